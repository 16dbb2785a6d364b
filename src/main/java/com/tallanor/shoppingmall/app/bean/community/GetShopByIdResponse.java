/*
 * Serializable bean of four String values and an Integer status for one shop, filled and read only
 * through plain accessors that store references as given.
 */
package com.tallanor.shoppingmall.app.bean.community;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the serialized form is tied to the current field set and
 * changes whenever a field is added or removed.
 */
public class GetShopByIdResponse  implements Serializable{

	private String isbuyforyouborrowing;

	private String isthereabankloan;

	private String shopgrade;

	private String shopid;

	/**
	 * status is boxed, so an absent value reads as null rather than 0 and must be null-checked
	 * before unboxing.
	 */
	private Integer status;

	public String getIsbuyforyouborrowing() {
		return isbuyforyouborrowing;
	}

	public String getIsthereabankloan() {
		return isthereabankloan;
	}

	public String getShopgrade() {
		return shopgrade;
	}

	public String getShopid() {
		return shopid;
	}

	public Integer getStatus() {
		return status;
	}

	public void setIsbuyforyouborrowing(String isbuyforyouborrowing) {
		this.isbuyforyouborrowing = isbuyforyouborrowing;
	}

	public void setIsthereabankloan(String isthereabankloan) {
		this.isthereabankloan = isthereabankloan;
	}

	public void setShopgrade(String shopgrade) {
		this.shopgrade = shopgrade;
	}

	public void setShopid(String shopid) {
		this.shopid = shopid;
	}

	public void setStatus(Integer status) {
		this.status = status;
	}

}
