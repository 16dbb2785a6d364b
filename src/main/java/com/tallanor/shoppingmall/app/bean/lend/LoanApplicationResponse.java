/*
 * Returns the outcome of a loan application as two Strings, flag and loanid, both null until set
 * and never validated here.
 */
package com.tallanor.shoppingmall.app.bean.lend;

import java.io.Serializable;

/**
 * 
 * @category 贷款申请响应类
 *
 */
public class LoanApplicationResponse implements Serializable {
	private String  flag;
	private String  loanid;
	
	public String getFlag() {
		return flag;
	}
	public String getLoanid() {
		return loanid;
	}
	public void setFlag(String flag) {
		this.flag = flag;
	}
	public void setLoanid(String loanid) {
		this.loanid = loanid;
	}
	
	

}
