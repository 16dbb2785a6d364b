/*
 * A single string field, null until set; Serializable so it can pass between screens in an Intent.
 */
package com.tallanor.shoppingmall.app.bean.prepayment;

import java.io.Serializable;

/**
 * 提前还款试算/执行请求：借款ID
 */
public class AcceptAppERInstructionRequest implements Serializable {
	private String loanId;

	public String getLoanId() {
		return loanId;
	}

	public void setLoanId(String loanId) {
		this.loanId = loanId;
	}
}
