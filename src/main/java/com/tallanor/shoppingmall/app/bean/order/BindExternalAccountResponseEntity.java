/*
 * Holds the result of a bind-account call: a text status code and an error message, both null
 * until set.
 */
package com.tallanor.shoppingmall.app.bean.order;

public class BindExternalAccountResponseEntity {
	private String status;// Status：返回码，0：正常，非0：错误代码
	private String errMsg;// ErrMsg：错误信息
	/**
	 * ErrMsg：错误信息
	 * @return
	 */
	public String getErrMsg() {
		return errMsg;
	}
	/**
	 * Status：返回码，0：正常，非0：错误代码
	 * @return
	 */
	public String getStatus() {
		return status;
	}
	
	public void setErrMsg(String errMsg) {
		this.errMsg = errMsg;
	}
	public void setStatus(String status) {
		this.status = status;
	}
	
}
