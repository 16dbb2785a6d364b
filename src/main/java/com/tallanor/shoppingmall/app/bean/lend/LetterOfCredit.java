/*
 * Serializable bean of twenty-five String fields holding a borrower's personal, household and
 * enterprise details, from which LetterOfCreditResponse carries a result. Each setter stores the
 * given text and each getter returns it unchanged, with no validation, trimming or conversion
 * between fields. Because bean tools derive property names from the accessor spellings, the exact
 * field names here are what any property-based mapping must use.
 */
package com.tallanor.shoppingmall.app.bean.lend;

import java.io.Serializable;

// 信用证明
public class LetterOfCredit implements Serializable{

	/**
	 * The property name follows the getter spelling, so introspection finds ageIinterval, and a
	 * source key spelled differently will not bind.
	 */
	private String ageIinterval;

	private String allowCompanyAddress;

	/**
	 * allowCompanyAddressval is stored separately from allowCompanyAddress; setting one never
	 * updates the other, so a caller must set both when both are needed.
	 */
	private String allowCompanyAddressval;

	private String businessTelephone;

	private String conditionOfChildren;

	private String custName;

	private String enterpriseAssets;

	/**
	 * Introspection decapitalizes only the first letter of EnterprisesTatusRecord, giving the
	 * property enterprisesTatusRecord with the capital T kept inside it.
	 */
	private String enterprisesTatusRecord;

	/**
	 * enterprose is a separate field from enterpriseAssets; the two are unrelated here.
	 */
	private String enterprose;

	private String familyAssets;

	/**
	 * Contact fields are held as entered; no phone or address format is checked.
	 */
	private String homeAddress;

	private String homeTelephone;

	private String householdType;

	private String housingConditions;

	private String industry;

	private String investmentPeriod;

	private String maritalStatus;

	private String mobilePhoneNumber;

	/**
	 * openingPeriod and openingPeriod_val are independent fields, and the second maps to a
	 * property named openingPeriod_val with the underscore kept.
	 */
	private String openingPeriod;

	private String openingPeriod_val;

	/**
	 * ownershipRatio is text with no range check, so a value such as 150 is stored as readily as
	 * 50.
	 */
	private String ownershipRatio;

	/**
	 * paperId here differs in case from the paperid property of LoanAgreementRequest, so copying
	 * between the two by property name will not match it.
	 */
	private String paperId;

	private String sex;

	private String valueOfEquity;

	/**
	 * No serialVersionUID is declared, so the serialized form changes whenever any of these fields
	 * is added or removed.
	 */
	private String workExperience;

	public String getAgeIinterval() {
		return ageIinterval;
	}

	public String getAllowCompanyAddress() {
		return allowCompanyAddress;
	}

	public String getAllowCompanyAddressval() {
		return allowCompanyAddressval;
	}

	public String getBusinessTelephone() {
		return businessTelephone;
	}

	public String getConditionOfChildren() {
		return conditionOfChildren;
	}

	public String getCustName() {
		return custName;
	}

	public String getEnterpriseAssets() {
		return enterpriseAssets;
	}

	public String getEnterprisesTatusRecord() {
		return enterprisesTatusRecord;
	}

	public String getEnterprose() {
		return enterprose;
	}

	public String getFamilyAssets() {
		return familyAssets;
	}

	public String getHomeAddress() {
		return homeAddress;
	}

	public String getHomeTelephone() {
		return homeTelephone;
	}

	public String getHouseholdType() {
		return householdType;
	}

	public String getHousingConditions() {
		return housingConditions;
	}

	public String getIndustry() {
		return industry;
	}

	public String getInvestmentPeriod() {
		return investmentPeriod;
	}

	public String getMaritalStatus() {
		return maritalStatus;
	}

	public String getMobilePhoneNumber() {
		return mobilePhoneNumber;
	}

	public String getOpeningPeriod() {
		return openingPeriod;
	}

	public String getOpeningPeriod_val() {
		return openingPeriod_val;
	}

	public String getOwnershipRatio() {
		return ownershipRatio;
	}

	public String getPaperId() {
		return paperId;
	}

	public String getSex() {
		return sex;
	}

	public String getValueOfEquity() {
		return valueOfEquity;
	}

	public String getWorkExperience() {
		return workExperience;
	}

	public void setAgeIinterval(String ageIinterval) {
		this.ageIinterval = ageIinterval;
	}

	public void setAllowCompanyAddress(String allowCompanyAddress) {
		this.allowCompanyAddress = allowCompanyAddress;
	}

	public void setAllowCompanyAddressval(String allowCompanyAddressval) {
		this.allowCompanyAddressval = allowCompanyAddressval;
	}

	public void setBusinessTelephone(String businessTelephone) {
		this.businessTelephone = businessTelephone;
	}

	public void setConditionOfChildren(String conditionOfChildren) {
		this.conditionOfChildren = conditionOfChildren;
	}

	public void setCustName(String custName) {
		this.custName = custName;
	}

	public void setEnterpriseAssets(String enterpriseAssets) {
		this.enterpriseAssets = enterpriseAssets;
	}

	public void setEnterprisesTatusRecord(String enterprisesTatusRecord) {
		this.enterprisesTatusRecord = enterprisesTatusRecord;
	}

	public void setEnterprose(String enterprose) {
		this.enterprose = enterprose;
	}

	public void setFamilyAssets(String familyAssets) {
		this.familyAssets = familyAssets;
	}

	public void setHomeAddress(String homeAddress) {
		this.homeAddress = homeAddress;
	}

	public void setHomeTelephone(String homeTelephone) {
		this.homeTelephone = homeTelephone;
	}

	public void setHouseholdType(String householdType) {
		this.householdType = householdType;
	}

	public void setHousingConditions(String housingConditions) {
		this.housingConditions = housingConditions;
	}

	public void setIndustry(String industry) {
		this.industry = industry;
	}

	public void setInvestmentPeriod(String investmentPeriod) {
		this.investmentPeriod = investmentPeriod;
	}

	public void setMaritalStatus(String maritalStatus) {
		this.maritalStatus = maritalStatus;
	}

	public void setMobilePhoneNumber(String mobilePhoneNumber) {
		this.mobilePhoneNumber = mobilePhoneNumber;
	}

	public void setOpeningPeriod(String openingPeriod) {
		this.openingPeriod = openingPeriod;
	}

	public void setOpeningPeriod_val(String openingPeriod_val) {
		this.openingPeriod_val = openingPeriod_val;
	}

	public void setOwnershipRatio(String ownershipRatio) {
		this.ownershipRatio = ownershipRatio;
	}

	public void setPaperId(String paperId) {
		this.paperId = paperId;
	}

	public void setSex(String sex) {
		this.sex = sex;
	}

	public void setValueOfEquity(String valueOfEquity) {
		this.valueOfEquity = valueOfEquity;
	}

	public void setWorkExperience(String workExperience) {
		this.workExperience = workExperience;
	}

}
