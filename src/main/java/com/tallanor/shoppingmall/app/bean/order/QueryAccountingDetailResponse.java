/*
 * Holds the reply to an account-detail query: a status code, an error reason, a total record count
 * and a list of AccountingDetailEntity rows. The count is a separate String, so the code here
 * never ties it to the list size. Every field is null until set.
 */
package com.tallanor.shoppingmall.app.bean.order;

import java.util.List;

public class QueryAccountingDetailResponse {
	
	/**
	 * Null until set, so an unset list differs from an empty result list.
	 */
	private List<AccountingDetailEntity> lstDetails;
	/**
	 * Kept apart from the list, so "25" can arrive alongside a list holding fewer rows; this class
	 * does not compare them.
	 */
	private String totalNumber;// TotalNumber：查询账户上的交易记录返回总条数
	private String status;// Status：交易结果（0：成功，非0：错误代码）
	private String errMsg;// ErrMsg：错误原因
	/**
	 * ErrMsg：错误原因
	 * @return
	 */
	public String getErrMsg() {
		return errMsg;
	}
	/**
	 * 交易明细列表
	 * @return
	 */
	public List<AccountingDetailEntity> getLstDetails() {
		// Returns the stored list itself, not a copy, so edits through it change this response.
		return lstDetails;
	}
	/**
	 * Status：交易结果（0：成功，非0：错误代码）
	 * @return
	 */
	public String getStatus() {
		return status;
	}
	/**
	 * TotalNumber：查询账户上的交易记录返回总条数
	 * @return
	 */
	public String getTotalNumber() {
		return totalNumber;
	}
	
	public void setErrMsg(String errMsg) {
		this.errMsg = errMsg;
	}
	
	/**
	 * Keeps the caller's list reference, so later changes to that list show here.
	 */
	public void setLstDetails(List<AccountingDetailEntity> lstDetails) {
		this.lstDetails = lstDetails;
	}
	
	public void setStatus(String status) {
		this.status = status;
	}
	public void setTotalNumber(String totalNumber) {
		this.totalNumber = totalNumber;
	}
	
}
