/*
 * Serializable bean for one loan record, holding an approval status code, city and supplier names,
 * a creation timestamp, the amounts asked and granted, and the loan id. It is the element type of
 * BankLastOneResponse.model and BankLoanListResponse.model.
 */
package com.tallanor.shoppingmall.app.bean.lend;

import java.io.Serializable;

public class BankLoanEntity implements Serializable {

	private static final long serialVersionUID = -392521926106192776L;

	/**
	 * approveStatus is a primitive int, so a record whose status was never set reports 0.
	 */
	private int approveStatus;
	private String cityName;
	/**
	 * createTime is a boxed Long, null when absent; no unit is fixed by this class.
	 */
	private Long createTime;
	/**
	 * grantAmount and loanAmount are independent boxed Doubles; the class neither relates nor
	 * checks them, and either may be null.
	 */
	private Double grantAmount;
	private Double loanAmount;
	private String loanId;
	private String supplierName;
	public int getApproveStatus() {
		return approveStatus;
	}
	public String getCityName() {
		return cityName;
	}
	public Long getCreateTime() {
		return createTime;
	}
	public Double getGrantAmount() {
		return grantAmount;
	}
	public Double getLoanAmount() {
		return loanAmount;
	}
	public String getLoanId() {
		return loanId;
	}
	public String getSupplierName() {
		return supplierName;
	}
	public void setApproveStatus(int approveStatus) {
		this.approveStatus = approveStatus;
	}
	public void setCityName(String cityName) {
		this.cityName = cityName;
	}
	public void setCreateTime(Long createTime) {
		this.createTime = createTime;
	}
	public void setGrantAmount(Double grantAmount) {
		this.grantAmount = grantAmount;
	}
	public void setLoanAmount(Double loanAmount) {
		this.loanAmount = loanAmount;
	}
	public void setLoanId(String loanId) {
		this.loanId = loanId;
	}
	public void setSupplierName(String supplierName) {
		this.supplierName = supplierName;
	}
	

}
