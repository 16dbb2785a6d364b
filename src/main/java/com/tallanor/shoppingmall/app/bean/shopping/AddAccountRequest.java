/*
 * Holds only the member id, null until set; nothing here checks it.
 */
package com.tallanor.shoppingmall.app.bean.shopping;

import java.io.Serializable;

// 开通保证金账户的请求
public class AddAccountRequest implements Serializable {

	private String memberid;

	public String getMemberid() {
		return memberid;
	}

	public void setMemberid(String memberid) {
		this.memberid = memberid;
	}
}
