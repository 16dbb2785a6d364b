/*
 * Serializable bean holding a return code, a description, a current page, the returned goods id
 * and a bond value, each with a plain getter and setter and no conversion.
 */
package com.tallanor.shoppingmall.app.bean;

import java.io.Serializable;

@SuppressWarnings("serial")
public class PublishGoodsResponse implements Serializable 
{

	/**
	 * The code and page number are kept as Strings, so callers compare or parse them themselves
	 * and must handle null when unset.
	 */
	private String type;//返回码
	private String currentPage;//当前页
	private String desc;//返回描述
	private String goodsid;//商品返回id
	private String bond;

	public String getBond() {
		return bond;
	}

	public String getCurrentPage() {
		return currentPage;
	}

	public String getDesc() {
		return desc;
	}

	public String getGoodsid() {
		return goodsid;
	}

	public String getType() {
		return type;
	}

	public void setBond(String bond) {
		this.bond = bond;
	}

	public void setCurrentPage(String currentPage) {
		this.currentPage = currentPage;
	}

	public void setDesc(String desc) {
		this.desc = desc;
	}

	public void setGoodsid(String goodsid) {
		this.goodsid = goodsid;
	}

	public void setType(String type) {
		this.type = type;
	}

}
