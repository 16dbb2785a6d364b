/*
 * Serializable bean for one historical loan record, with amounts, times, a repayment period and
 * the loan id, all kept as Strings. The class computes nothing, so keeping borrowing,
 * actualRepayment and remainingPrincipal consistent is left to whoever fills it. It is the element
 * type of HistoricalRecordsResponseList.
 */
package com.tallanor.shoppingmall.app.bean.lend;

import java.io.Serializable;

// 历史记录详情
public class HistoricalRecordsResponse implements Serializable {

	/**
	 * With this explicit value, adding a field does not stop older serialized records from reading
	 * back.
	 */
	private static final long serialVersionUID = 4471493720250137703L;


	private String actualRepayment;

	private String borrowing;

	/**
	 * endOfTime and lendingTime are strings with no format enforced, so ordering records by them
	 * as text is only correct if every value uses the same layout.
	 */
	private String endOfTime;

	private String lendingTime;

	private String loanid;

	/**
	 * remainingPrincipal is set independently and never derived from borrowing minus
	 * actualRepayment.
	 */
	private String remainingPrincipal;

	private String repaymentPeriod;

	private String shouldTheAmount;

	public String getActualRepayment() {
		return actualRepayment;
	}

	public String getBorrowing() {
		return borrowing;
	}

	public String getEndOfTime() {
		return endOfTime;
	}

	public String getLendingTime() {
		return lendingTime;
	}

	public String getLoanid() {
		return loanid;
	}

	public String getRemainingPrincipal() {
		return remainingPrincipal;
	}

	public String getRepaymentPeriod() {
		return repaymentPeriod;
	}

	public String getShouldTheAmount() {
		return shouldTheAmount;
	}

	public void setActualRepayment(String actualRepayment) {
		this.actualRepayment = actualRepayment;
	}

	public void setBorrowing(String borrowing) {
		this.borrowing = borrowing;
	}

	public void setEndOfTime(String endOfTime) {
		this.endOfTime = endOfTime;
	}

	public void setLendingTime(String lendingTime) {
		this.lendingTime = lendingTime;
	}

	public void setLoanid(String loanid) {
		this.loanid = loanid;
	}

	public void setRemainingPrincipal(String remainingPrincipal) {
		this.remainingPrincipal = remainingPrincipal;
	}

	public void setRepaymentPeriod(String repaymentPeriod) {
		this.repaymentPeriod = repaymentPeriod;
	}

	public void setShouldTheAmount(String shouldTheAmount) {
		this.shouldTheAmount = shouldTheAmount;
	}

}
