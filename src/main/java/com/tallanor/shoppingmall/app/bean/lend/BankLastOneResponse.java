/*
 * Result envelope whose model is a single BankLoanEntity, alongside a boolean success flag and a
 * message.
 */
package com.tallanor.shoppingmall.app.bean.lend;

import java.io.Serializable;

public class BankLastOneResponse implements Serializable {

	private static final long serialVersionUID = 7154707300881883460L;

	/**
	 * model stays null until setModel is called, so readers must handle a missing entity even when
	 * a message is present.
	 */
	private BankLoanEntity model;
	private boolean resultFlag;
	private String resultMsg;

	public BankLoanEntity getModel() {
		return model;
	}

	public String getResultMsg() {
		return resultMsg;
	}

	public boolean isResultFlag() {
		return resultFlag;
	}

	public void setModel(BankLoanEntity model) {
		this.model = model;
	}

	public void setResultFlag(boolean resultFlag) {
		this.resultFlag = resultFlag;
	}

	public void setResultMsg(String resultMsg) {
		this.resultMsg = resultMsg;
	}

}
