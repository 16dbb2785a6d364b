package com.tallanor.shoppingmall.app.bean.order;

/**
 * Reply to createOrderOffline: status "0" on success, with the remittance code to quote.
 */
public class OrderOfflineResultEntity {

	private String status;// 0：正常
	private String errMsg;// 错误信息
	private String code;// 线下充值识别码

	public String getCode() {
		return code;
	}
	public String getErrMsg() {
		return errMsg;
	}
	public String getStatus() {
		return status;
	}
	public void setCode(String code) {
		this.code = code;
	}
	public void setErrMsg(String errMsg) {
		this.errMsg = errMsg;
	}
	public void setStatus(String status) {
		this.status = status;
	}

}
