/*
 * Result envelope pairing a success flag and message with a String model, read and written through
 * plain accessors.
 */
package com.tallanor.shoppingmall.app.bean.lend;

import java.io.Serializable;

// 申请提交
public class BankCommitResponse implements Serializable {

	/**
	 * Keeping this value fixed lets serialized instances still read back after fields change.
	 */
	private static final long serialVersionUID = 4094970297494216775L;
	
	private String model;
	/**
	 * resultFlag is a primitive, so it reads false until explicitly set to true.
	 */
	private boolean resultFlag;
	private String resultMsg;
	public String getModel() {
		return model;
	}
	public String getResultMsg() {
		return resultMsg;
	}
	public boolean isResultFlag() {
		return resultFlag;
	}
	public void setModel(String model) {
		this.model = model;
	}
	public void setResultFlag(boolean resultFlag) {
		this.resultFlag = resultFlag;
	}
	public void setResultMsg(String resultMsg) {
		this.resultMsg = resultMsg;
	}

}
