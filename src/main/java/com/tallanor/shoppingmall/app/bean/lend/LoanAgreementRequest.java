/*
 * Serializable request bean carrying an amount, customer name, flag, loanid and paperid, all as
 * Strings stored and returned exactly as set.
 */
package com.tallanor.shoppingmall.app.bean.lend;

import java.io.Serializable;

public class LoanAgreementRequest  implements Serializable{
	/**
	 * affirmAmount is kept as text; nothing here parses it or checks it against any other amount.
	 */
	private String affirmAmount;

	private String custName;

	private String flag;

	private String loanid;

	/**
	 * The property is paperid in lower case, unlike paperId elsewhere, so a property-name copy
	 * between beans leaves this field null.
	 */
	private String paperid;

	public String getAffirmAmount() {
		return affirmAmount;
	}

	public String getCustName() {
		return custName;
	}

	public String getFlag() {
		return flag;
	}

	public String getLoanid() {
		return loanid;
	}

	public String getPaperid() {
		return paperid;
	}

	public void setAffirmAmount(String affirmAmount) {
		this.affirmAmount = affirmAmount;
	}

	public void setCustName(String custName) {
		this.custName = custName;
	}

	public void setFlag(String flag) {
		this.flag = flag;
	}

	public void setLoanid(String loanid) {
		this.loanid = loanid;
	}

	public void setPaperid(String paperid) {
		this.paperid = paperid;
	}

}
