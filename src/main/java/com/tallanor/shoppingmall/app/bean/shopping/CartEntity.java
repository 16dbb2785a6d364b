/*
 * Groups a goods id, shop id, count and price, which the only constructor requires, while id is
 * left null until assigned through setId.
 */
package com.tallanor.shoppingmall.app.bean.shopping;

import java.io.Serializable;

/**
 * 
 * @ClassName: CartEntity
 * @Description:购物车
 *
 */
public class CartEntity implements Serializable{
	private Integer id;

	private String goodsid;
	
	private String shopid;
	
	private Integer sum;
	
	private Double price;
	
	/**
	 * No no-argument constructor exists, so code that instantiates the class reflectively without
	 * arguments cannot create it.
	 */
	public CartEntity(String goodsid, String shopid, Integer sum,
			Double price) {
		this.goodsid = goodsid;
		this.shopid = shopid;
		this.sum = sum;
		this.price = price;
	}

	public String getGoodsid() {
		return goodsid;
	}

	public Integer getId() {
		return id;
	}

	public Double getPrice() {
		return price;
	}

	public String getShopid() {
		return shopid;
	}

	public Integer getSum() {
		return sum;
	}

	public void setGoodsid(String goodsid) {
		this.goodsid = goodsid;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public void setPrice(Double price) {
		this.price = price;
	}

	public void setShopid(String shopid) {
		this.shopid = shopid;
	}

	public void setSum(Integer sum) {
		this.sum = sum;
	}

	
}
