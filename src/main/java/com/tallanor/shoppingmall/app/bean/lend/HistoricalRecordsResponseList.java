/*
 * Wraps a list of HistoricalRecordsResponse entries under the property lishi; the setter keeps the
 * given reference uncopied, and it is null until set.
 */
package com.tallanor.shoppingmall.app.bean.lend;

import java.io.Serializable;
import java.util.List;

// 历史记录列表
public class HistoricalRecordsResponseList implements Serializable{
	private List<HistoricalRecordsResponse> lishi;

	public List<HistoricalRecordsResponse> getLishi() {
		return lishi;
	}

	public void setLishi(List<HistoricalRecordsResponse> lishi) {
		this.lishi = lishi;
	}

}
