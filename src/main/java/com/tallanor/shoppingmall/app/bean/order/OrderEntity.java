/*
 * Holds one order as a single object: buyer, shop and seller IDs, delivery address, invoice
 * details, logistics fields, payment fields and a list of OrderDetailEntity lines. It also carries
 * pageindex and pagesize, so the same type can describe a paged order query. There are no checks
 * or computed values. Each getter returns the stored field as is, and each setter overwrites it.
 * Every field starts null except orderid when the one-argument constructor is used.
 */
package com.tallanor.shoppingmall.app.bean.order;

import java.io.Serializable;
import java.util.List;

 public  class OrderEntity implements Serializable{
	    private  String address; //详细地址
	    private  String buyerid;  //买家id
	    /**
	     * Integer while payprice is Double, so fee and payprice cannot be added without converting
	     * one of them.
	     */
	    private Integer fee ;//支付手续费
	    /**
	     * The list reference is shared rather than copied: the getter returns this same list, so
	     * adding or removing lines through it changes this order.
	     */
	    private  List<OrderDetailEntity> goodsList;    //购买商品集合
	    private  String invoicename;  //发票抬头
	    private  String invoicetype;//发票类型
	    private  String logcomid; //物流公司id
	    private  String logcomname; //物流公司名称
	    private  String logcomorderid ; //物流订单号
	    private  String logcompic; //物流公司logo
	    private  String memberid;
	    private  String orderdate ; //订单时间
	    private  String orderid;//订单号
	    /**
	     * Boxed, so null means "not set", as distinct from any real status code.
	     */
	    private  Integer orderstatus ; //订单状态
	    /**
	     * Paging is held in the same object as the order data, and the overloaded setters below
	     * accept either int or Integer.
	     */
	    private Integer pageindex; //当前页
	    private Integer pagesize ; //页大小
	    private  String paydate; //支付时间
	    private  Double payprice;  //支付金额
	    private  Integer paytype ;//支付类型
	    private  String phone; //联系电话
	    private  String postcode;//邮编
	    private  String recipient;//收件人
	    private  String remark;//备注
	    private  String salerid; //卖家id
	    private  String shopid; //商家id
	    private  String shopname ; //商家名称
	    
	    /**
	     * Leaves every field null, including goodsList, so callers must check for null before
	     * iterating the list.
	     */
	    public OrderEntity() {}
	    /**
	     * Sets only the order number, which is enough for a lookup by ID; all other fields stay
	     * null.
	     */
	    public OrderEntity(String orderid) {
	    	this.orderid=orderid;
	    }
	    
		public String getAddress() {
			return address;
		}
		public String getBuyerid() {
			return buyerid;
		}
		public Integer getFee() {
			return fee;
		}
		/**
		 * Returns null if setGoodsList was never called, and never returns an empty list in its
		 * place.
		 */
		public List<OrderDetailEntity> getGoodsList() {
			return goodsList;
		}
		public String getInvoicename() {
			return invoicename;
		}
		public String getInvoicetype() {
			return invoicetype;
		}
		public String getLogcomid() {
			return logcomid;
		}
		public String getLogcomname() {
			return logcomname;
		}
		public String getLogcomorderid() {
			return logcomorderid;
		}
		public String getLogcompic() {
			return logcompic;
		}
		public String getMemberid() {
			return memberid;
		}
		public String getOrderdate() {
			return orderdate;
		}
		public String getOrderid() {
			return orderid;
		}
		public Integer getOrderstatus() {
			return orderstatus;
		}
		/**
		 * Null until pageindex is set.
		 */
		public Integer getPageindex() {
			return pageindex;
		}
		/**
		 * Null until pagesize is set.
		 */
		public Integer getPagesize() {
			return pagesize;
		}
		public String getPaydate() {
			return paydate;
		}
		public Double getPayprice() {
			return payprice;
		}
		public Integer getPaytype() {
			return paytype;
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
		public String getShopid() {
			return shopid;
		}
		public String getShopname() {
			return shopname;
		}
		public void setAddress(String address) {
			this.address = address;
		}
		public void setBuyerid(String buyerid) {
			this.buyerid = buyerid;
		}
		public void setFee(Integer fee) {
			this.fee = fee;
		}
		/**
		 * Stores the caller's list itself, so changes the caller later makes to that list show up
		 * here.
		 */
		public void setGoodsList(List<OrderDetailEntity> goodsList) {
			this.goodsList = goodsList;
		}
		public void setInvoicename(String invoicename) {
			this.invoicename = invoicename;
		}
		public void setInvoicetype(String invoicetype) {
			this.invoicetype = invoicetype;
		}
		public void setLogcomid(String logcomid) {
			this.logcomid = logcomid;
		}
		public void setLogcomname(String logcomname) {
			this.logcomname = logcomname;
		}
		public void setLogcomorderid(String logcomorderid) {
			this.logcomorderid = logcomorderid;
		}
		public void setLogcompic(String logcompic) {
			this.logcompic = logcompic;
		}
		public void setMemberid(String memberid) {
			this.memberid = memberid;
		}
		public void setOrderdate(String orderdate) {
			this.orderdate = orderdate;
		}
		public void setOrderid(String orderid) {
			this.orderid = orderid;
		}
		public void setOrderstatus(Integer orderstatus) {
			this.orderstatus = orderstatus;
		}
		/**
		 * Chosen for a primitive argument: setPageindex(2) binds here and boxes 2 into the Integer
		 * field, so the value is never null through this path.
		 */
		public void setPageindex(int pageindex) {
			this.pageindex = pageindex;
		}
		/**
		 * Chosen for an Integer argument, including a null one, so setPageindex((Integer) null)
		 * clears the field and throws no exception.
		 */
		public void setPageindex(Integer pageindex) {
			this.pageindex = pageindex;
		}
		/**
		 * Same overload pair as pageindex: an int argument lands here, and an Integer argument,
		 * including null, goes to the next setter.
		 */
		public void setPagesize(int pagesize) {
			this.pagesize = pagesize;
		}
		public void setPagesize(Integer pagesize) {
			this.pagesize = pagesize;
		}
		public void setPaydate(String paydate) {
			this.paydate = paydate;
		}
		public void setPayprice(Double payprice) {
			this.payprice = payprice;
		}
		public void setPaytype(Integer paytype) {
			this.paytype = paytype;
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
		public void setShopid(String shopid) {
			this.shopid = shopid;
		}
		public void setShopname(String shopname) {
			this.shopname = shopname;
		}
		
	    
}
