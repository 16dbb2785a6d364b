/*
 * Describes one purchased goods line inside an order, and OrderEntity keeps a list of these.
 * Quantity and prices use boxed types, so each may be null until set. Unboxing a null one in
 * arithmetic throws a NullPointerException.
 */
package com.tallanor.shoppingmall.app.bean.order;

import java.io.Serializable;

 public  class OrderDetailEntity implements Serializable{

    private String goodsid ;  //商品id
    private String goodsname ;//商品名称
    /**
     * Long rather than int, so a count above 2147483647 still fits.
     */
    private Long goodsnum ; //商品数量
    private String goodspic ; //商品图片地址
    private Double goodsprice ; //商品单价
    private String orderid ; //订单id
    /**
     * Stored on its own and never derived here: with goodsnum 3 and goodsprice 2.5, payprice still
     * stays null until setPayprice is called, rather than becoming 7.5.
     */
    private Double payprice  ; //支付金额
    private String skuid ; //产品规格
    public String getGoodsid() {
		return goodsid;
	}
	public String getGoodsname() {
		return goodsname;
	}
	public Long getGoodsnum() {
		return goodsnum;
	}
	public String getGoodspic() {
		return goodspic;
	}
	public Double getGoodsprice() {
		return goodsprice;
	}
	public String getOrderid() {
		return orderid;
	}
	public Double getPayprice() {
		return payprice;
	}
	public String getSkuid() {
		return skuid;
	}
	public void setGoodsid(String goodsid) {
		this.goodsid = goodsid;
	}
	public void setGoodsname(String goodsname) {
		this.goodsname = goodsname;
	}
	public void setGoodsnum(Long goodsnum) {
		this.goodsnum = goodsnum;
	}
	public void setGoodspic(String goodspic) {
		this.goodspic = goodspic;
	}
	public void setGoodsprice(Double goodsprice) {
		this.goodsprice = goodsprice;
	}
	public void setOrderid(String orderid) {
		this.orderid = orderid;
	}
	public void setPayprice(Double payprice) {
		this.payprice = payprice;
	}
	public void setSkuid(String skuid) {
		this.skuid = skuid;
	}
	
}
