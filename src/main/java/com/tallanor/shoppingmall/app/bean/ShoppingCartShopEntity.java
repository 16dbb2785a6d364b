/*
 * Serializable bean for one shop in a shopping cart, holding an int id, the shop id String and
 * typeCount; the ints default to 0 and shopid to null until set.
 */
package com.tallanor.shoppingmall.app.bean;

import java.io.Serializable;

@SuppressWarnings("serial")
public class ShoppingCartShopEntity implements Serializable {
	private int id;
	private String shopid;
	private int typeCount;
	public int getId() {
		return id;
	}
	public String getShopid() {
		return shopid;
	}
	public int getTypeCount() {
		return typeCount;
	}
	public void setId(int id) {
		this.id = id;
	}
	public void setShopid(String shopid) {
		this.shopid = shopid;
	}
	public void setTypeCount(int typeCount) {
		this.typeCount = typeCount;
	}
	
	
}
