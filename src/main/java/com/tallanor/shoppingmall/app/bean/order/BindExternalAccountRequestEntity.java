/*
 * Carries the fields of a request to bind a user to an account in an external account system. Each
 * of the seven values is a String set and read through plain accessors, with no defaults, so any
 * unset field is null. Nothing here checks the pairing of ID type and ID number or the account
 * type code; callers fill in every field they need before the object is sent.
 */
package com.tallanor.shoppingmall.app.bean.order;

public class BindExternalAccountRequestEntity {

	/**
	 * The type, system ID and account together identify the external account, and each needs its
	 * own setter call.
	 */
	private String exAcctType;// ExAcctType：第三方账户系统类型
	private String exSystemID;// ExSystemID：第三方账户系统ID
	private String exAccount;// ExAccount：第三方账户
	/**
	 * Stored as text, so the personal-account code must be passed as the string "0", not as a
	 * number.
	 */
	private String exAcctProperty;// ExAcctProperty：账户性质，个人账户为0
	private String idNumber;// IDNumber：证件号
	private String exAcctName;// ExAcctName：第三方账户户名
	private String idType;// IDType：证件类型
	/**
	 * ExAcctType：第三方账户系统类型
	 * @return
	 */
	public String getExAcctType() {
		return exAcctType;
	}
	/**
	 * ExSystemID：第三方账户系统ID
	 * @return
	 */
	public String getExSystemID() {
		return exSystemID;
	}
	
	/**
	 * ExAccount：第三方账户
	 * @return
	 */
	public String getExAccount() {
		return exAccount;
	}
	
	public String getExAcctProperty() {
		return exAcctProperty;
	}
	/**
	 * ExAcctName：第三方账户户名
	 * @return
	 */
	public String getExAcctName() {
		return exAcctName;
	}
	public String getIdNumber() {
		return idNumber;
	}
	public String getIdType() {
		return idType;
	}
	
	/**
	 * ExAcctType：第三方账户系统类型
	 * @param exAcctType
	 */
	public void setExAcctType(String exAcctType) {
		this.exAcctType = exAcctType;
	}
	
	/**
	 * ExAccount：第三方账户
	 * @param exAccount
	 */
	public void setExAccount(String exAccount) {
		this.exAccount = exAccount;
	}
	public void setExAcctName(String exAcctName) {
		this.exAcctName = exAcctName;
	}
	/**
	 * ExAcctProperty：账户性质，个人账户为0
	 * @param exAcctProperty
	 */
	public void setExAcctProperty(String exAcctProperty) {
		this.exAcctProperty = exAcctProperty;
	}
	/**
	 * ExSystemID：第三方账户系统ID
	 * @param exSystemID
	 */
	public void setExSystemID(String exSystemID) {
		this.exSystemID = exSystemID;
	}
	/**
	 * No format check is done on the ID number or ID type; both are stored as given.
	 */
	public void setIdNumber(String idNumber) {
		this.idNumber = idNumber;
	}
	public void setIdType(String idType) {
		this.idType = idType;
	}
	
}
