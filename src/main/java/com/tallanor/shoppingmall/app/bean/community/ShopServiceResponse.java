/*
 * One row of the service list: a numeric id, the owning company id, and the name and price. The
 * price is kept as a string, so any arithmetic needs parsing by the caller; Serializable lets rows
 * travel in Intent extras.
 */
package com.tallanor.shoppingmall.app.bean.community;

import java.io.Serializable;

// 社区店提供的一条服务
public class ShopServiceResponse implements Serializable {

	private int id;

	private String companyid;

	private String productname;

	private String productprice;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getCompanyid() {
		return companyid;
	}

	public void setCompanyid(String companyid) {
		this.companyid = companyid;
	}

	public String getProductname() {
		return productname;
	}

	public void setProductname(String productname) {
		this.productname = productname;
	}

	public String getProductprice() {
		return productprice;
	}

	public void setProductprice(String productprice) {
		this.productprice = productprice;
	}
}
