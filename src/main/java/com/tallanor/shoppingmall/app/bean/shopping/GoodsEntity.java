/*
 * Holds one goods record with shop details attached: identifiers, title and content, price fields,
 * stock and sales counts, five picture slots, property names and values, and dates. Almost
 * everything is a String, including prices, counts and dates, so values are kept exactly as
 * received and must be parsed before comparing or computing; only volume and weight are Double.
 * The no-argument constructor leaves every field null, and the second constructor sets only
 * goodsbaseid.
 */
package com.tallanor.shoppingmall.app.bean.shopping;

import java.io.Serializable;

public class GoodsEntity implements Serializable {
	private String address;

	private String aftersaleservice;

	private String businessarea;

	private String catid;

	private String freightmode;

	/**
	 * goodsid and goodsbaseid are separate keys; the one-argument constructor fills only
	 * goodsbaseid, so goodsid stays null on objects built that way.
	 */
	private String goodsid;

	private String goodsbaseid;

	private String goodsnum;

	private String goodscontent;

	/**
	 * This and the next field are flags held as Strings, so their true and false forms are
	 * whatever text the source uses; compare them as text, not as booleans.
	 */
	private String isbuyforyouborrowing;

	private String isthereabankloan;

	/**
	 * Dates here are plain strings with no format fixed by this class, so sorting them as text
	 * gives date order only if the source uses a sortable layout.
	 */
	private String lastsaledate;

	private String logo;

	/**
	 * Prices are Strings: "19.90" and "19.9" are unequal as text, and comparing "100" with "99" as
	 * text puts "100" first, so parse to a number before comparing.
	 */
	private String mallprice;

	private String marketprice;

	/**
	 * Nothing checks that minprice is not above maxprice or that mallprice falls between them.
	 */
	private String maxprice;

	private String minprice;

	private String modifydate;

	private String modifyerid;

	/**
	 * Five fixed picture slots instead of a list; an unused slot stays null, so callers should
	 * skip nulls rather than assume all five are set.
	 */
	private String pic01;

	private String pic02;

	private String pic03;

	private String pic04;

	private String pic05;

	/**
	 * propnames and propvalue are two independent strings; any pairing between their contents is
	 * left to the code that fills them.
	 */
	private String propnames;

	private String propvalue;

	private String publisherid;

	private String shopgrade;

	private String shopid;

	private String shopname;

	private String shopphone;

	private String shoppic;

	private String status;

	/**
	 * Stock and totalsales are text, so arithmetic such as decrementing stock needs parsing and
	 * then writing back through the setter.
	 */
	private String stock;

	private String title;

	private String totalsales;

	private String publishdate;

	/**
	 * Boxed Double, so an unset volume or weight is null, and unboxing it into a double throws
	 * NullPointerException.
	 */
	private Double volume;

	private Double weight;
	/**
	 * Calls Object's constructor and leaves every field null.
	 */
	public GoodsEntity() {
		super();
	}
	/**
	 * Sets only goodsbaseid; for example, new GoodsEntity("g1") gives getGoodsbaseid() = "g1" and
	 * null for every other field.
	 */
	public GoodsEntity(String goodsbaseid) {
		this.goodsbaseid = goodsbaseid;
	}

	public String getAddress() {
		return address;
	}

	public String getAftersaleservice() {
		return aftersaleservice;
	}

	public String getBusinessarea() {
		return businessarea;
	}

	public String getCatid() {
		return catid;
	}

	public String getFreightmode() {
		return freightmode;
	}

	public String getGoodsbaseid() {
		return goodsbaseid;
	}

	public String getGoodscontent() {
		return goodscontent;
	}

	public String getGoodsid() {
		return goodsid;
	}

	public String getGoodsnum() {
		return goodsnum;
	}

	public String getIsbuyforyouborrowing() {
		return isbuyforyouborrowing;
	}

	public String getIsthereabankloan() {
		return isthereabankloan;
	}

	public String getLastsaledate() {
		return lastsaledate;
	}

	public String getLogo() {
		return logo;
	}

	public String getMallprice() {
		return mallprice;
	}

	public String getMarketprice() {
		return marketprice;
	}

	public String getMaxprice() {
		return maxprice;
	}

	public String getMinprice() {
		return minprice;
	}

	public String getModifydate() {
		return modifydate;
	}

	public String getModifyerid() {
		return modifyerid;
	}

	public String getPic01() {
		return pic01;
	}

	public String getPic02() {
		return pic02;
	}

	public String getPic03() {
		return pic03;
	}

	public String getPic04() {
		return pic04;
	}

	public String getPic05() {
		return pic05;
	}

	public String getPropnames() {
		return propnames;
	}

	public String getPropvalue() {
		return propvalue;
	}

	public String getPublishdate() {
		return publishdate;
	}

	public String getPublisherid() {
		return publisherid;
	}

	public String getShopgrade() {
		return shopgrade;
	}

	public String getShopid() {
		return shopid;
	}

	public String getShopname() {
		return shopname;
	}

	public String getShopphone() {
		return shopphone;
	}

	public String getShoppic() {
		return shoppic;
	}

	public String getStatus() {
		return status;
	}

	public String getStock() {
		return stock;
	}

	public String getTitle() {
		return title;
	}

	public String getTotalsales() {
		return totalsales;
	}

	public Double getVolume() {
		return volume;
	}

	public Double getWeight() {
		return weight;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public void setAftersaleservice(String aftersaleservice) {
		this.aftersaleservice = aftersaleservice;
	}

	public void setBusinessarea(String businessarea) {
		this.businessarea = businessarea;
	}

	public void setCatid(String catid) {
		this.catid = catid;
	}

	public void setFreightmode(String freightmode) {
		this.freightmode = freightmode;
	}

	public void setGoodsbaseid(String goodsbaseid) {
		this.goodsbaseid = goodsbaseid;
	}

	public void setGoodscontent(String goodscontent) {
		this.goodscontent = goodscontent;
	}

	public void setGoodsid(String goodsid) {
		this.goodsid = goodsid;
	}

	public void setGoodsnum(String goodsnum) {
		this.goodsnum = goodsnum;
	}

	public void setIsbuyforyouborrowing(String isbuyforyouborrowing) {
		this.isbuyforyouborrowing = isbuyforyouborrowing;
	}

	public void setIsthereabankloan(String isthereabankloan) {
		this.isthereabankloan = isthereabankloan;
	}

	public void setLastsaledate(String lastsaledate) {
		this.lastsaledate = lastsaledate;
	}

	public void setLogo(String logo) {
		this.logo = logo;
	}

	public void setMallprice(String mallprice) {
		this.mallprice = mallprice;
	}

	public void setMarketprice(String marketprice) {
		this.marketprice = marketprice;
	}

	public void setMaxprice(String maxprice) {
		this.maxprice = maxprice;
	}

	public void setMinprice(String minprice) {
		this.minprice = minprice;
	}

	public void setModifydate(String modifydate) {
		this.modifydate = modifydate;
	}

	public void setModifyerid(String modifyerid) {
		this.modifyerid = modifyerid;
	}

	public void setPic01(String pic01) {
		this.pic01 = pic01;
	}

	public void setPic02(String pic02) {
		this.pic02 = pic02;
	}

	public void setPic03(String pic03) {
		this.pic03 = pic03;
	}

	public void setPic04(String pic04) {
		this.pic04 = pic04;
	}

	public void setPic05(String pic05) {
		this.pic05 = pic05;
	}

	public void setPropnames(String propnames) {
		this.propnames = propnames;
	}

	public void setPropvalue(String propvalue) {
		this.propvalue = propvalue;
	}

	public void setPublishdate(String publishdate) {
		this.publishdate = publishdate;
	}

	public void setPublisherid(String publisherid) {
		this.publisherid = publisherid;
	}

	public void setShopgrade(String shopgrade) {
		this.shopgrade = shopgrade;
	}

	public void setShopid(String shopid) {
		this.shopid = shopid;
	}

	public void setShopname(String shopname) {
		this.shopname = shopname;
	}

	public void setShopphone(String shopphone) {
		this.shopphone = shopphone;
	}

	public void setShoppic(String shoppic) {
		this.shoppic = shoppic;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public void setStock(String stock) {
		this.stock = stock;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setTotalsales(String totalsales) {
		this.totalsales = totalsales;
	}

	public void setVolume(Double volume) {
		this.volume = volume;
	}

	public void setWeight(Double weight) {
		this.weight = weight;
	}

}
