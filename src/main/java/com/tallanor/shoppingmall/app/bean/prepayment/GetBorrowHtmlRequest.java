/*
 * Holds three string identifiers for a request. All start as null and no setter checks its
 * argument, so null or empty values pass through unchanged to whatever reads them.
 */
package com.tallanor.shoppingmall.app.bean.prepayment;

import java.io.Serializable;

/**
 * 
 * @ClassName: GetBorrowHtmlRequest
 * @Description:获取借款协议
 *
 */
public class GetBorrowHtmlRequest implements Serializable{
	private String idCardNo;
	private String loanInvestorId;
	private String loanNo;
	public String getIdCardNo() {
		return idCardNo;
	}
	public String getLoanInvestorId() {
		return loanInvestorId;
	}
	public String getLoanNo() {
		return loanNo;
	}
	public void setIdCardNo(String idCardNo) {
		this.idCardNo = idCardNo;
	}
	public void setLoanInvestorId(String loanInvestorId) {
		this.loanInvestorId = loanInvestorId;
	}
	public void setLoanNo(String loanNo) {
		this.loanNo = loanNo;
	}
}
