/*
 * Holds one id number, null until setPaperId is called; nothing here checks its format.
 */
package com.tallanor.shoppingmall.app.bean.lend;

import java.io.Serializable;

/**
 * 历史借款记录查询请求：借款人证件号
 */
public class HistoricalRecords implements Serializable {
	private String paperId;

	public String getPaperId() {
		return paperId;
	}

	public void setPaperId(String paperId) {
		this.paperId = paperId;
	}
}
