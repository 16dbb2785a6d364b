/*
 * Serializable bean of fifteen String fields describing a financing state, covering the balance,
 * the dates, the rate and fee figures and the identifiers. Every value, numeric or date, is
 * carried as text and stored or returned unchanged, and no field is computed from another.
 */
package com.tallanor.shoppingmall.app.bean.lend;

import java.io.Serializable;

// 融资提交
public class BorrowingState implements Serializable{

	private String acflag;

	private String bal;

	/**
	 * begindate and enddate are plain strings, so nothing ensures the start comes before the end.
	 */
	private String begindate;

	private String borrowing;

	private String enddate;

	/**
	 * The cost and fee fields are text; any total must parse each one, and a null or blank entry
	 * would make that parse fail.
	 */
	private String financingCosts;

	private String interate;

	private String loanid;

	private String managementFee;

	private String mutualFund;

	private String paperId;

	/**
	 * Property names follow the getter spelling, so introspection turns getProcyc_val into a
	 * property named procyc_val with the underscore kept, and mapped keys must match it exactly.
	 */
	private String procyc_val;

	private String repayment_val;

	/**
	 * state is an uninterpreted String; the class defines no allowed values.
	 */
	private String state;

	private String transactionCosts;

	public String getAcflag() {
		return acflag;
	}

	public String getBal() {
		return bal;
	}

	public String getBegindate() {
		return begindate;
	}

	public String getBorrowing() {
		return borrowing;
	}

	public String getEnddate() {
		return enddate;
	}

	public String getFinancingCosts() {
		return financingCosts;
	}

	public String getInterate() {
		return interate;
	}

	public String getLoanid() {
		return loanid;
	}

	public String getManagementFee() {
		return managementFee;
	}

	public String getMutualFund() {
		return mutualFund;
	}

	public String getPaperId() {
		return paperId;
	}

	public String getProcyc_val() {
		return procyc_val;
	}

	public String getRepayment_val() {
		return repayment_val;
	}

	public String getState() {
		return state;
	}

	public String getTransactionCosts() {
		return transactionCosts;
	}

	public void setAcflag(String acflag) {
		this.acflag = acflag;
	}

	public void setBal(String bal) {
		this.bal = bal;
	}

	public void setBegindate(String begindate) {
		this.begindate = begindate;
	}

	public void setBorrowing(String borrowing) {
		this.borrowing = borrowing;
	}

	public void setEnddate(String enddate) {
		this.enddate = enddate;
	}

	public void setFinancingCosts(String financingCosts) {
		this.financingCosts = financingCosts;
	}

	public void setInterate(String interate) {
		this.interate = interate;
	}

	public void setLoanid(String loanid) {
		this.loanid = loanid;
	}

	public void setManagementFee(String managementFee) {
		this.managementFee = managementFee;
	}

	public void setMutualFund(String mutualFund) {
		this.mutualFund = mutualFund;
	}

	public void setPaperId(String paperId) {
		this.paperId = paperId;
	}

	public void setProcyc_val(String procyc_val) {
		this.procyc_val = procyc_val;
	}

	public void setRepayment_val(String repayment_val) {
		this.repayment_val = repayment_val;
	}

	public void setState(String state) {
		this.state = state;
	}

	public void setTransactionCosts(String transactionCosts) {
		this.transactionCosts = transactionCosts;
	}

}
