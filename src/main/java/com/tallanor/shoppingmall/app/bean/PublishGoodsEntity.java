/*
 * Serializable bean for one goods item to be published, grouping stock, price, freight and id
 * values behind plain getters and setters that store and return values without validation or
 * conversion.
 */
package com.tallanor.shoppingmall.app.bean;

import java.io.Serializable;

@SuppressWarnings("serial")
public class PublishGoodsEntity implements Serializable 
{
	/**
	 * Every field, including prices and stock counts, is a String, so callers parse numbers
	 * themselves, and a field never set stays null.
	 */
	private String stock;
	private String mallprice;
	private String warningsstock;
	private String freightmode;
	private String goodsbaseid;
	private String publisherid;
	
	public String getFreightmode() {
		return freightmode;
	}
	public String getGoodsbaseid() {
		return goodsbaseid;
	}
	public String getMallprice() {
		return mallprice;
	}
	public String getPublisherid() {
		return publisherid;
	}
	
	public String getStock() {
		return stock;
	}
	
	public String getWarningsstock() {
		return warningsstock;
	}
	public void setFreightmode(String freightmode) {
		this.freightmode = freightmode;
	}
	public void setGoodsbaseid(String goodsbaseid) {
		this.goodsbaseid = goodsbaseid;
	}
	public void setMallprice(String mallprice) {
		this.mallprice = mallprice;
	}
	public void setPublisherid(String publisherid) {
		this.publisherid = publisherid;
	}
	public void setStock(String stock) {
		this.stock = stock;
	}
	public void setWarningsstock(String warningsstock) {
		this.warningsstock = warningsstock;
	}
	
}
