/*
 * Carries the single member id, null until set; Serializable so it can pass through Intent extras.
 */
package com.tallanor.shoppingmall.app.bean.community;

import java.io.Serializable;

// 查询已开通店铺的请求
public class GetShopByIdRequest implements Serializable {

	private String memberid;

	public String getMemberid() {
		return memberid;
	}

	public void setMemberid(String memberid) {
		this.memberid = memberid;
	}
}
