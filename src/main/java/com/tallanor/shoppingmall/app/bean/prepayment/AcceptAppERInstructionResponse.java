/*
 * Carries a response as a loan id, several amounts held as doubles, an error message and a boolean
 * flag, all set and read through plain accessors with no logic between them. Nothing here computes
 * total from the other amounts or ties the flag to errMsg, so each value is stored exactly as
 * given. It implements Serializable without declaring serialVersionUID, so Java derives the stream
 * version from the class shape, and adding or removing a field changes it.
 */
package com.tallanor.shoppingmall.app.bean.prepayment;

import java.io.Serializable;

/**
 * 
 * @ClassName: AcceptAppERInstructionResponse
 * @Description:提前还款
 *
 */
public class AcceptAppERInstructionResponse implements Serializable{
	private String errMsg;

	private double interest;
	
	private String loanId;
	
	private double penalty;
	
	private double principal;
	
	/**
	 * Boxed, so it stays null until set, unlike the double fields, which read 0.0 when never set.
	 */
	private Integer sterm;
	
	private double total;
	
	private boolean flag;

	public String getErrMsg() {
		return errMsg;
	}

	public double getInterest() {
		return interest;
	}

	public String getLoanId() {
		return loanId;
	}

	public double getPenalty() {
		return penalty;
	}

	public double getPrincipal() {
		return principal;
	}

	public Integer getSterm() {
		return sterm;
	}

	public double getTotal() {
		return total;
	}

	public boolean isFlag() {
		return flag;
	}

	public void setErrMsg(String errMsg) {
		this.errMsg = errMsg;
	}

	public void setFlag(boolean flag) {
		this.flag = flag;
	}

	public void setInterest(double interest) {
		this.interest = interest;
	}

	public void setLoanId(String loanId) {
		this.loanId = loanId;
	}

	public void setPenalty(double penalty) {
		this.penalty = penalty;
	}

	public void setPrincipal(double principal) {
		this.principal = principal;
	}

	public void setSterm(Integer sterm) {
		this.sterm = sterm;
	}

	public void setTotal(double total) {
		this.total = total;
	}
	
	
	
}
