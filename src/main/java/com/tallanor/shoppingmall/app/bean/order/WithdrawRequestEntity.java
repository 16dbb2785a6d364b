/*
 * Holds a withdrawal request: the user account, the amount and the target external account with
 * its system ID, all as Strings.
 */
package com.tallanor.shoppingmall.app.bean.order;

public class WithdrawRequestEntity {

	private String account;//用户账号
	/**
	 * Whole fen as text: one yuan is sent as "100", and nothing here converts or checks the value.
	 */
	private String amount;//金额，以分为单位
	private String exAccount;//第三方账户
	private String exSystemID;//第三方账户系统ID
	
	public String getAccount() {
		return account;
	}
	public String getAmount() {
		return amount;
	}
	
	public String getExAccount() {
		return exAccount;
	}
	/**
	 * ExSystemID：第三方账户系统ID
	 * @return
	 */
	public String getExSystemID() {
		return exSystemID;
	}
	public void setAccount(String account) {
		this.account = account;
	}
	public void setAmount(String amount) {
		this.amount = amount;
	}
	
	public void setExAccount(String exAccount) {
		this.exAccount = exAccount;
	}
	public void setExSystemID(String exSystemID) {
		this.exSystemID = exSystemID;
	}
	
}
