/*
 * Carries one company id. The no-argument constructor leaves it null for setter-based filling,
 * while the other sets it at once.
 */
package com.tallanor.shoppingmall.app.bean.community;

import java.io.Serializable;

// 查询社区店服务的请求
public class ShopServiceRequest implements Serializable {

	private String companyid;

	public ShopServiceRequest() {
	}

	public ShopServiceRequest(String companyid) {
		this.companyid = companyid;
	}

	public String getCompanyid() {
		return companyid;
	}

	public void setCompanyid(String companyid) {
		this.companyid = companyid;
	}
}
