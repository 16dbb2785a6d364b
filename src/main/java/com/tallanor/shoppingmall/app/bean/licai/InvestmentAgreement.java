/*
 * Holds an agreement's HTML text with a Boolean success flag, which stays null until setFlag is
 * called because it is a wrapper type.
 */
package com.tallanor.shoppingmall.app.bean.licai;

public class InvestmentAgreement {

	/**
	 * 成功状态（true、false）
	 */
	private Boolean flag;

	/**
	 * 协议内容
	 */
	private String htmlStr;

	/**
	 * 成功状态（true、false）
	 */
	public Boolean getFlag() {
		return flag;
	}

	public String getHtmlStr() {
		return htmlStr;
	}

	public void setFlag(Boolean flag) {
		this.flag = flag;
	}

	public void setHtmlStr(String htmlStr) {
		this.htmlStr = htmlStr;
	}

}
