/*
 * Holds an ID card number and a loan number as request fields; both start null and the setters
 * store whatever they receive without checks.
 */
package com.tallanor.shoppingmall.app.bean.prepayment;

import java.io.Serializable;

/**
 * 
 * @ClassName: GetBorrowerRequest
 * @Description:获取借款人信息
 *
 */
public class GetBorrowerRequest implements Serializable{
	private String idCardNo;
	private String loanNo;
	public String getIdCardNo() {
		return idCardNo;
	}
	public String getLoanNo() {
		return loanNo;
	}
	public void setIdCardNo(String idCardNo) {
		this.idCardNo = idCardNo;
	}
	public void setLoanNo(String loanNo) {
		this.loanNo = loanNo;
	}
}
