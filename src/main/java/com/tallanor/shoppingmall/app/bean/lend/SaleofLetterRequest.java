/*
 * LoanInfoTask passes a new, unset instance, so the paper id is null until something sets it.
 */
package com.tallanor.shoppingmall.app.bean.lend;

import java.io.Serializable;

/**
 * 预授信查询请求：借款人证件号（LoanService 以当前用户的证件号覆盖）
 */
public class SaleofLetterRequest implements Serializable {
	private String paperId;

	public String getPaperId() {
		return paperId;
	}

	public void setPaperId(String paperId) {
		this.paperId = paperId;
	}
}
