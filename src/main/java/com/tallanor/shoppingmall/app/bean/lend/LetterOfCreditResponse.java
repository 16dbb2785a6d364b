/*
 * Serializable pair of String values, flag and percerdit, stored and returned unchanged.
 */
package com.tallanor.shoppingmall.app.bean.lend;

import java.io.Serializable;

// 信用分数
public class LetterOfCreditResponse implements Serializable{
	private String flag;

	/**
	 * percerdit is text, so any numeric use has to parse it first.
	 */
	private String percerdit;

	public String getFlag() {
		return flag;
	}

	public String getPercerdit() {
		return percerdit;
	}

	public void setFlag(String flag) {
		this.flag = flag;
	}

	public void setPercerdit(String percerdit) {
		this.percerdit = percerdit;
	}

}
