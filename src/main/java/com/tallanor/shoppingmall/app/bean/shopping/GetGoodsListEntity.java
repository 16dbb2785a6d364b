/*
 * Bundles the filters and paging values for a goods list query: brand, category and base ids, a
 * title, page index and size, and a price ordering option. Every field is boxed or a String, so an
 * unset filter stays null and can be told apart from a zero.
 */
package com.tallanor.shoppingmall.app.bean.shopping;

public class GetGoodsListEntity {
	
	private String brandid;
	
	private String catid;
	
	private String goodsbaseid;
	
	private Integer pageindex;
	
	private Integer pagesize;
	
	/**
	 * An Integer code whose values are not defined here; null means no value was set.
	 */
	private Integer priceOrderby;
	
	private String title;

	public String getBrandid() {
		return brandid;
	}

	public String getCatid() {
		return catid;
	}

	public String getGoodsbaseid() {
		return goodsbaseid;
	}

	public Integer getPageindex() {
		return pageindex;
	}

	public Integer getPagesize() {
		return pagesize;
	}

	public Integer getPriceOrderby() {
		return priceOrderby;
	}

	public String getTitle() {
		return title;
	}

	public void setBrandid(String brandid) {
		this.brandid = brandid;
	}

	public void setCatid(String catid) {
		this.catid = catid;
	}

	public void setGoodsbaseid(String goodsbaseid) {
		this.goodsbaseid = goodsbaseid;
	}

	public void setPageindex(Integer pageindex) {
		this.pageindex = pageindex;
	}

	public void setPagesize(Integer pagesize) {
		this.pagesize = pagesize;
	}

	public void setPriceOrderby(Integer priceOrderby) {
		this.priceOrderby = priceOrderby;
	}

	public void setTitle(String title) {
		this.title = title;
	}
}
