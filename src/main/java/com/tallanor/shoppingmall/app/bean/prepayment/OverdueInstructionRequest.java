/*
 * Same shape as the prepayment request: one loan id string, null until setLoanId is called.
 */
package com.tallanor.shoppingmall.app.bean.prepayment;

import java.io.Serializable;

/**
 * 逾期查询请求：借款ID
 */
public class OverdueInstructionRequest implements Serializable {
	private String loanId;

	public String getLoanId() {
		return loanId;
	}

	public void setLoanId(String loanId) {
		this.loanId = loanId;
	}
}
