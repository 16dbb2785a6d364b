/*
 * Carries the fields of a recharge order sent to a merchant platform, all as Strings. Some
 * optional fields start as non-null defaults and the rest start null, so a freshly built object
 * has both kinds. Setters store values as given without encoding or checks.
 */
package com.tallanor.shoppingmall.app.bean.order;

public class OrderRechargeEntity {

	private String account;
	private String merOrderAmt;
	private String merOrderCount;
	private String user_id;
	private String price;
	private String custPhone;
	/**
	 * The remark, description, platform remark and sale-account fields start as empty strings
	 * rather than null, so they are present even when the caller never sets them.
	 */
	private String remark = "";
	/**
	 * Starts with a fixed placeholder value that stays in place unless setMerShortName replaces
	 * it.
	 */
	private String merShortName = "shortName";
	private String merOrderDesc = "";//商户订单描述
	private String merRemak = "";//平台商户备注
	private String saleAcct = "";//代售账户
	private String merNo;//平台商户编码
	private String merOrderName;//商品名称
	/**
	 * Left null by default; per the getter's note, server-internal requests may leave it unset.
	 */
	private String merOrderUrl;

	/**
	 * 必须进行UrlEncode编码
	 * @return
	 */
	public String getAccount() {
		return account;
	}
	public String getCustPhone() {
		return custPhone;
	}
	/**
	 * 平台商户编码
	 * @return
	 */
	public String getMerNo() {
		return merNo;
	}
	/**
	 * 每单位的金额数量
	 * @return
	 */
	public String getMerOrderAmt() {
		return merOrderAmt;
	}
	public String getMerOrderCount() {
		return merOrderCount;
	}
	public String getMerOrderDesc() {
		return merOrderDesc;
	}
	/**
	 * 商品名称
	 * @return
	 */
	public String getMerOrderName() {
		return merOrderName;
	}
	/**
	 * 服务器内部请求不需要填写
	 * @return
	 */
	public String getMerOrderUrl() {
		return merOrderUrl;
	}
	
	public String getMerRemak() {
		return merRemak;
	}
	public String getMerShortName() {
		return merShortName;
	}
	public String getPrice() {
		return price;
	}
	public String getRemark() {
		return remark;
	}
	public String getSaleAcct() {
		return saleAcct;
	}
	public String getUser_id() {
		return user_id;
	}
	/**
	 * Stores the account exactly as passed; the encoding required by the getter's note is not
	 * applied here and must be done by the caller.
	 */
	public void setAccount(String account) {
		this.account = account;
	}
	public void setCustPhone(String custPhone) {
		this.custPhone = custPhone;
	}
	public void setMerNo(String merNo) {
		this.merNo = merNo;
	}
	public void setMerOrderAmt(String merOrderAmt) {
		this.merOrderAmt = merOrderAmt;
	}
	public void setMerOrderCount(String merOrderCount) {
		this.merOrderCount = merOrderCount;
	}
	public void setMerOrderDesc(String merOrderDesc) {
		this.merOrderDesc = merOrderDesc;
	}
	public void setMerOrderName(String merOrderName) {
		this.merOrderName = merOrderName;
	}
	
	/**
	 * 服务器内部请求不需要填写
	 * @param merOrderUrl
	 */
	public void setMerOrderUrl(String merOrderUrl) {
		this.merOrderUrl = merOrderUrl;
	}
	
	public void setMerRemak(String merRemak) {
		this.merRemak = merRemak;
	}
	public void setMerShortName(String merShortName) {
		this.merShortName = merShortName;
	}
	public void setPrice(String price) {
		this.price = price;
	}
	public void setRemark(String remark) {
		this.remark = remark;
	}
	public void setSaleAcct(String saleAcct) {
		this.saleAcct = saleAcct;
	}
	public void setUser_id(String user_id) {
		this.user_id = user_id;
	}
	
}
