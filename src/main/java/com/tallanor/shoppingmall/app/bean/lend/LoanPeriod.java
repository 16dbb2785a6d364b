/*
 * Wraps a list of LoanPeriodRow entries; the list reference is stored and returned as given,
 * possibly null.
 */
package com.tallanor.shoppingmall.app.bean.lend;

import java.io.Serializable;
import java.util.List;

/**
 * 贷款期数实体类
 */
public class LoanPeriod implements Serializable {

	private List<LoanPeriodRow> rows;

	public List<LoanPeriodRow> getRows() {
		return rows;
	}

	public void setRows(List<LoanPeriodRow> rows) {
		this.rows = rows;
	}

}
