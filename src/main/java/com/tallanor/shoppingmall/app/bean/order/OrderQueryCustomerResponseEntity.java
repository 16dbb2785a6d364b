/*
 * Holds the result of a customer query: a status code, an error message and the linked external
 * system ID and account. Unlike the request classes, it spells the accessors getExSystemId and
 * setExSystemId, so code copying this value into an exSystemID field must map it by hand.
 */
package com.tallanor.shoppingmall.app.bean.order;

import java.io.Serializable;

public class OrderQueryCustomerResponseEntity implements Serializable{

	private String status; //0:正常，-1：错误代码
	private String errMsg;//错误信息
	/**
	 * Lowercase "Id" here, unlike the "ID" field names in the bind and withdraw request classes.
	 */
	private String exSystemId;//ExSystemID：第三方账户系统ID
	private String exAccount;//ExAccount：第三方账户
	
	public String getErrMsg() {
		return errMsg;
	}
	public String getExAccount() {
		return exAccount;
	}
	public String getExSystemId() {
		return exSystemId;
	}
	public String getStatus() {
		return status;
	}
	public void setErrMsg(String errMsg) {
		this.errMsg = errMsg;
	}
	public void setExAccount(String exAccount) {
		this.exAccount = exAccount;
	}
	public void setExSystemId(String exSystemId) {
		this.exSystemId = exSystemId;
	}
	public void setStatus(String status) {
		this.status = status;
	}
	
}
