package com.tallanor.shoppingmall.app.bean;

/**
 * The sendSMS request: the phone number and the reason of the code ("userReg", "modifyPwd").
 */
public class NoticeEntity {

	private String mobile;
	private String type;

	public String getMobile() {
		return mobile;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}
}
