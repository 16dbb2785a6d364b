/*
 * Holds one order-placement request as plain Strings, covering buyer, seller, one goods ID with
 * its quantity and price, totals, invoice and delivery details. Numeric values such as fee,
 * goodsnum, goodsprice and payprice stay text here. OrderEntity and OrderDetailEntity use Integer,
 * Long and Double for the same ideas, so moving values between them needs parsing or formatting.
 * There are no defaults or checks, and every unset field is null.
 */
package com.tallanor.shoppingmall.app.bean.order;

import java.io.Serializable;

/**
 * 下单请求实体
 */
public class OrderRequstEntuty implements Serializable {
	private String address;
	private String areaid;
	private String buyer;
	private String buyerid;
	/**
	 * Text here but Integer in OrderEntity, so "5" has to be parsed to 5 when converting.
	 */
	private String fee;
	/**
	 * A single goodsid and goodsnum pair, so one request names exactly one goods item, unlike
	 * OrderEntity's goodsList.
	 */
	private String goodsid;
	private String goodsnum;
	private String goodsprice;
	private String invoicename;
	private String invoicetype;
	private String payprice;
	private String phone;
	private String postcode;
	private String recipient;
	private String remark;
	private String salerid;

	public String getAddress() {
		return address;
	}

	public String getAreaid() {
		return areaid;
	}

	public String getBuyer() {
		return buyer;
	}

	public String getBuyerid() {
		return buyerid;
	}

	public String getFee() {
		return fee;
	}

	public String getGoodsid() {
		return goodsid;
	}

	public String getGoodsnum() {
		return goodsnum;
	}

	public String getGoodsprice() {
		return goodsprice;
	}

	public String getInvoicename() {
		return invoicename;
	}

	public String getInvoicetype() {
		return invoicetype;
	}

	public String getPayprice() {
		return payprice;
	}

	public String getPhone() {
		return phone;
	}

	public String getPostcode() {
		return postcode;
	}

	public String getRecipient() {
		return recipient;
	}

	public String getRemark() {
		return remark;
	}

	public String getSalerid() {
		return salerid;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public void setAreaid(String areaid) {
		this.areaid = areaid;
	}

	public void setBuyer(String buyer) {
		this.buyer = buyer;
	}

	public void setBuyerid(String buyerid) {
		this.buyerid = buyerid;
	}

	public void setFee(String fee) {
		this.fee = fee;
	}

	public void setGoodsid(String goodsid) {
		this.goodsid = goodsid;
	}

	public void setGoodsnum(String goodsnum) {
		this.goodsnum = goodsnum;
	}

	public void setGoodsprice(String goodsprice) {
		this.goodsprice = goodsprice;
	}

	public void setInvoicename(String invoicename) {
		this.invoicename = invoicename;
	}

	public void setInvoicetype(String invoicetype) {
		this.invoicetype = invoicetype;
	}

	public void setPayprice(String payprice) {
		this.payprice = payprice;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public void setPostcode(String postcode) {
		this.postcode = postcode;
	}

	public void setRecipient(String recipient) {
		this.recipient = recipient;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public void setSalerid(String salerid) {
		this.salerid = salerid;
	}


}
