/*
 * Holds an account, an amount and an account type for an offline order payment, all as Strings.
 */
package com.tallanor.shoppingmall.app.bean.order;

public class OrderOfflineEntity {

	private String account;
	private String amount;
	/**
	 * Starts as "0" instead of null, so an object whose type was never set still carries "0";
	 * setAccType(null) replaces it with null.
	 */
	private String accType = "0";
	
	public String getAccType() {
		return accType;
	}
	public String getAccount() {
		return account;
	}
	public String getAmount() {
		return amount;
	}
	public void setAccType(String accType) {
		this.accType = accType;
	}
	public void setAccount(String account) {
		this.account = account;
	}
	public void setAmount(String amount) {
		this.amount = amount;
	}
	
}
