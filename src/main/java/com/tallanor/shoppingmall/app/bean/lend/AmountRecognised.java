/*
 * Serializable bean carrying an amount, a flag, a loan type and the fields loanid and paypwd.
 * Every value is a String stored and returned exactly as set, with no conversion.
 */
package com.tallanor.shoppingmall.app.bean.lend;

import java.io.Serializable;

// 贷款金额审定
public class AmountRecognised  implements Serializable{

	/**
	 * The amount stays text, so its formatting survives a round trip, but any arithmetic must
	 * parse it first.
	 */
	private String amountRecognised;

	/**
	 * flag is a String, not a boolean, so callers compare it against string values, and it is null
	 * until set.
	 */
	private String flag;

	private String loanType;
	
	private String loanid;

	private String paypwd;

	public String getAmountRecognised() {
		return amountRecognised;
	}

	public String getFlag() {
		return flag;
	}

	public String getLoanType() {
		return loanType;
	}
	

	public String getLoanid() {
		return loanid;
	}

	public String getPaypwd() {
		return paypwd;
	}

	public void setAmountRecognised(String amountRecognised) {
		this.amountRecognised = amountRecognised;
	}

	public void setFlag(String flag) {
		this.flag = flag;
	}

	public void setLoanType(String loanType) {
		this.loanType = loanType;
	}
	
	public void setLoanid(String loanid) {
		this.loanid = loanid;
	}

	public void setPaypwd(String paypwd) {
		this.paypwd = paypwd;
	}

}
