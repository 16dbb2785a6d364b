/*
 * Serializable bean for one goods line in a shopping cart, pairing goods and shop id Strings with
 * an int id and count; setters store values as given, so zero or negative counts are accepted.
 */
package com.tallanor.shoppingmall.app.bean;

import java.io.Serializable;

@SuppressWarnings("serial")
public class ShoppingCartGoodsEntity implements Serializable 
{
	private int count;
	private int id;
	private String goodsid;
	private String shopid;
	
	public int getCount() {
		return count;
	}
	public String getGoodsid() {
		return goodsid;
	}
	public int getId() {
		return id;
	}
	public String getShopid() {
		return shopid;
	}
	public void setCount(int count) {
		this.count = count;
	}
	public void setGoodsid(String goodsid) {
		this.goodsid = goodsid;
	}
	public void setId(int id) {
		this.id = id;
	}
	public void setShopid(String shopid) {
		this.shopid = shopid;
	}
	
}
