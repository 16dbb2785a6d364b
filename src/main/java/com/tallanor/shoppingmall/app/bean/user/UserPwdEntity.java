/*
 * Groups seven String values that travel together: paired old and new values for pwd and payPwd,
 * alongside account, idcode and memberid, each with a plain getter and setter. No method compares
 * oldpwd with newpwd, checks any value or derives one from another, so matching and validation
 * fall to the code that receives the object.
 */
package com.tallanor.shoppingmall.app.bean.user;

import java.io.Serializable;

public class UserPwdEntity implements Serializable {
	private String account;
	private String idcode;
	private String memberid;
	private String newPayPwd;

	private String newpwd;

	private String oldpwd;

	private String payPwd;

	public String getAccount() {
		return account;
	}

	public String getIdcode() {
		return idcode;
	}

	public String getMemberid() {
		return memberid;
	}

	public String getNewPayPwd() {
		return newPayPwd;
	}

	public String getNewpwd() {
		return newpwd;
	}

	public String getOldpwd() {
		return oldpwd;
	}

	public String getPayPwd() {
		return payPwd;
	}

	public void setAccount(String account) {
		this.account = account;
	}

	public void setIdcode(String idcode) {
		this.idcode = idcode;
	}

	public void setMemberid(String memberid) {
		this.memberid = memberid;
	}

	public void setNewPayPwd(String newPayPwd) {
		this.newPayPwd = newPayPwd;
	}

	public void setNewpwd(String newpwd) {
		this.newpwd = newpwd;
	}

	public void setOldpwd(String oldpwd) {
		this.oldpwd = oldpwd;
	}

	public void setPayPwd(String payPwd) {
		this.payPwd = payPwd;
	}

}
