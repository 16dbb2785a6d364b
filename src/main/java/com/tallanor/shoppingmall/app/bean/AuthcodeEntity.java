package com.tallanor.shoppingmall.app.bean;

/**
 * The row of a sendSMS reply: the verification code the server sent to the phone. The register
 * and password-recovery screens compare the typed code with it.
 */
public class AuthcodeEntity {

	private String authcode;

	public String getAuthcode() {
		return authcode;
	}

	public void setAuthcode(String authcode) {
		this.authcode = authcode;
	}
}
