/*
 * Result envelope whose model is a list of BankLoanEntity records, plus a boolean success flag and
 * a message.
 */
package com.tallanor.shoppingmall.app.bean.lend;

import java.io.Serializable;
import java.util.List;

public class BankLoanListResponse implements Serializable {

	private static final long serialVersionUID = 7154707300881883460L;

	/**
	 * setModel keeps the caller's list reference rather than a copy, so later changes to that list
	 * show through getModel; the field is null until set.
	 */
	private List<BankLoanEntity> model;
	private boolean resultFlag;
	private String resultMsg;

	public List<BankLoanEntity> getModel() {
		return model;
	}

	public String getResultMsg() {
		return resultMsg;
	}

	public boolean isResultFlag() {
		return resultFlag;
	}

	public void setModel(List<BankLoanEntity> model) {
		this.model = model;
	}

	public void setResultFlag(boolean resultFlag) {
		this.resultFlag = resultFlag;
	}

	public void setResultMsg(String resultMsg) {
		this.resultMsg = resultMsg;
	}

}
