/*
 * Holds the logistics details of one order: carrier ID, name, logo and tracking number, plus the
 * order and seller IDs it belongs to. All fields are Strings with plain accessors and no defaults.
 * toString is overridden, so code that prints the object or shows it in a list displays only the
 * carrier name.
 */
package com.tallanor.shoppingmall.app.bean.order;

import java.io.Serializable;

/**
 * 物流信息
 */
public class OrderLogistics implements Serializable {

	private String logcomid;
	private String logcomname;
	private String logcomorderid;
	private String logcompic;
	private String orderid;
	private String salerid;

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

	public String getOrderid() {
		return orderid;
	}

	public String getSalerid() {
		return salerid;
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

	public void setOrderid(String orderid) {
		this.orderid = orderid;
	}

	public void setSalerid(String salerid) {
		this.salerid = salerid;
	}

	/**
	 * Returns only logcomname, so two entries with the same carrier but different tracking numbers
	 * print the same text, and an unset name yields null.
	 */
	@Override
	public String toString() {
		return logcomname;
	}
	
}
