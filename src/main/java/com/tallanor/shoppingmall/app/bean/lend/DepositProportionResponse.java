/*
 * Serializable pair of String values, flag and proportion, stored and returned unchanged.
 */
package com.tallanor.shoppingmall.app.bean.lend;

import java.io.Serializable;

// 存保比例确定
public class DepositProportionResponse implements Serializable{

	private String flag;

	/**
	 * proportion is text, so it must be parsed before any numeric use.
	 */
	private String proportion;

	public String getFlag() {
		return flag;
	}

	public String getProportion() {
		return proportion;
	}

	public void setFlag(String flag) {
		this.flag = flag;
	}

	public void setProportion(String proportion) {
		this.proportion = proportion;
	}

}
