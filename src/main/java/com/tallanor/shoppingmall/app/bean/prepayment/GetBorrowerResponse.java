/*
 * Carries borrower and loan details back from a lookup, all as strings except one date held in the
 * project's JsonDate type. Values are stored as received, and the amount stays text, so any
 * arithmetic on it needs parsing first.
 */
package com.tallanor.shoppingmall.app.bean.prepayment;

import com.tallanor.shoppingmall.app.bean.JsonDate;

import java.io.Serializable;

/**
 * 
 * @ClassName: GetBorrowerResponse
 * @Description:获取借款人信息
 *
 */
public class GetBorrowerResponse implements Serializable{
	//借款金额(格式:49999.00)
	private String amount;
	//合同编号
	private String contractNo;
	//产品ID
	private String loanInvestorId;
	//借款编号
	private String loanNo;
	//到期日
	private JsonDate releaseTime;
	//产品名称
	private String title;
	//借款人姓名
	private String userName;
	
	public String getAmount() {
		return amount;
	}
	public String getContractNo() {
		return contractNo;
	}
	public String getLoanInvestorId() {
		return loanInvestorId;
	}
	public String getLoanNo() {
		return loanNo;
	}
	/**
	 * Returns the stored JsonDate reference directly rather than a copy.
	 */
	public JsonDate getReleaseTime() {
		return releaseTime;
	}
	public String getTitle() {
		return title;
	}
	public String getUserName() {
		return userName;
	}
	/**
	 * Stores the text unparsed, so a value not in the two-decimal form noted on the field is kept
	 * as is.
	 */
	public void setAmount(String amount) {
		this.amount = amount;
	}
	public void setContractNo(String contractNo) {
		this.contractNo = contractNo;
	}
	public void setLoanInvestorId(String loanInvestorId) {
		this.loanInvestorId = loanInvestorId;
	}
	public void setLoanNo(String loanNo) {
		this.loanNo = loanNo;
	}
	public void setReleaseTime(JsonDate releaseTime) {
		this.releaseTime = releaseTime;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public void setUserName(String userName) {
		this.userName = userName;
	}
	
}
