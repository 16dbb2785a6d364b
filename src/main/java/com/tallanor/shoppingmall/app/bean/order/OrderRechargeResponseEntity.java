/*
 * Holds the reply to a recharge order: a status, a message meant for the user, the merchant code
 * and the submitted order ID. All are Strings, null until set.
 */
package com.tallanor.shoppingmall.app.bean.order;

public class OrderRechargeResponseEntity {

	/**
	 * A String code, so callers test it with equals("0") and not by reference or as a number.
	 */
	private String status;// 0:正常,-1：请求失败
	private String errMsg;// 通过该字段内容提示用户
	private String merNo;// 平台商户编码
	private String merOrderId;// 提交商户订单ID
	
	/**
	 * 通过该字段内容提示用户
	 * @return
	 */
	public String getErrMsg() {
		return errMsg;
	}
	/**
	 * 平台商户编码
	 * @return
	 */
	public String getMerNo() {
		return merNo;
	}
	/**
	 * 提交商户订单ID
	 * @return
	 */
	public String getMerOrderId() {
		return merOrderId;
	}
	/**
	 * 0:正常,-1：请求失败
	 * @return
	 */
	public String getStatus() {
		return status;
	}
	public void setErrMsg(String errMsg) {
		this.errMsg = errMsg;
	}
	public void setMerNo(String merNo) {
		this.merNo = merNo;
	}
	public void setMerOrderId(String merOrderId) {
		this.merOrderId = merOrderId;
	}
	public void setStatus(String status) {
		this.status = status;
	}
	
}
