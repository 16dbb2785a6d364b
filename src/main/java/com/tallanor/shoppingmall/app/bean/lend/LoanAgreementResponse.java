/*
 * Both fields are plain strings: flag is text, not a boolean, so callers must test for "true" with
 * equals.
 */
package com.tallanor.shoppingmall.app.bean.lend;

import java.io.Serializable;

/**
 * 协议查询结果：flag "true" 时 code 为协议的 HTML 内容
 */
public class LoanAgreementResponse implements Serializable {
	private String flag;

	private String code;

	public String getFlag() {
		return flag;
	}

	public void setFlag(String flag) {
		this.flag = flag;
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}
}
