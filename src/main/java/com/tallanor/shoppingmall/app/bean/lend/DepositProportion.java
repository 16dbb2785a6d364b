/*
 * A single-field request; Serializable so it can be passed through Intent extras or Bundles.
 */
package com.tallanor.shoppingmall.app.bean.lend;

import java.io.Serializable;

/**
 * 保证金比例查询请求：借款ID
 */
public class DepositProportion implements Serializable {
	private String loanId;

	public String getLoanId() {
		return loanId;
	}

	public void setLoanId(String loanId) {
		this.loanId = loanId;
	}
}
