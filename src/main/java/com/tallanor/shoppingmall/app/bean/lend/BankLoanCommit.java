/*
 * Serializable bean collecting the fields of a loan application: borrower identity and contact,
 * location and industry codes, household details as int codes, and a requested amount. Each setter
 * stores its argument directly and each getter returns it, so the object is filled field by field
 * before being passed on. Nothing checks that required fields are present or that codes are in
 * range.
 */
package com.tallanor.shoppingmall.app.bean.lend;

import java.io.Serializable;

// 申请提交
public class BankLoanCommit implements Serializable {

	/**
	 * A fixed serialVersionUID keeps the serialized form readable across field additions as long
	 * as this value is unchanged.
	 */
	private static final long serialVersionUID = -4539067076174059855L;


	private String borrower;
	private String cardNumber;
	/**
	 * children, education, house and marriage are primitive ints, so an unset field reads 0 and
	 * cannot be told apart from an explicit 0.
	 */
	private int children;
	private String cityCode;
	private String companyName;
	private int education;
	private int house;
	private String industryCode;
	/**
	 * loanAmount is a boxed Double that stays null when unset; reading it into a double, as in
	 * double d = getLoanAmount(), then throws NullPointerException.
	 */
	private Double loanAmount;
	private int marriage;
	private String mobilePhone;
	/**
	 * operationDate is free text; no date format is enforced here.
	 */
	private String operationDate;
	private String registerCode;

	public String getBorrower() {
		return borrower;
	}

	public String getCardNumber() {
		return cardNumber;
	}

	public int getChildren() {
		return children;
	}

	public String getCityCode() {
		return cityCode;
	}

	public String getCompanyName() {
		return companyName;
	}

	public int getEducation() {
		return education;
	}

	public int getHouse() {
		return house;
	}

	public String getIndustryCode() {
		return industryCode;
	}

	public Double getLoanAmount() {
		return loanAmount;
	}
	

	public int getMarriage() {
		return marriage;
	}

	public String getMobilePhone() {
		return mobilePhone;
	}

	public String getOperationDate() {
		return operationDate;
	}

	public String getRegisterCode() {
		return registerCode;
	}

	public void setBorrower(String borrower) {
		this.borrower = borrower;
	}

	public void setCardNumber(String cardNumber) {
		this.cardNumber = cardNumber;
	}

	public void setChildren(int children) {
		this.children = children;
	}

	public void setCityCode(String cityCode) {
		this.cityCode = cityCode;
	}

	public void setCompanyName(String companyName) {
		this.companyName = companyName;
	}

	public void setEducation(int education) {
		this.education = education;
	}

	public void setHouse(int house) {
		this.house = house;
	}

	public void setIndustryCode(String industryCode) {
		this.industryCode = industryCode;
	}

	public void setLoanAmount(Double loanAmount) {
		this.loanAmount = loanAmount;
	}

	public void setMarriage(int marriage) {
		this.marriage = marriage;
	}

	public void setMobilePhone(String mobilePhone) {
		this.mobilePhone = mobilePhone;
	}

	public void setOperationDate(String operationDate) {
		this.operationDate = operationDate;
	}

	public void setRegisterCode(String registerCode) {
		this.registerCode = registerCode;
	}
	

}
