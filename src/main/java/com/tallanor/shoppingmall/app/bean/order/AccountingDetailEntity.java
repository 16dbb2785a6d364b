/*
 * Holds one transaction record from an account-detail query, with every value kept as a String
 * exactly as it was set. A QueryAccountingDetailResponse carries a list of these. The class does
 * no parsing, defaulting or validation, so any field left unset stays null.
 */
package com.tallanor.shoppingmall.app.bean.order;

public class AccountingDetailEntity {

	/**
	 * Kept as text with no unit or number format applied here, so arithmetic or comparison on it
	 * needs parsing by the caller.
	 */
	private String amount; // Amount：交易金额
	/**
	 * Compared as text: a value such as "1" only matches when callers use equals, and any string
	 * other than the two documented codes is stored unchanged.
	 */
	private String payMark;// PayMark：账款方向（0：收，1：付）
	private String time;// Time：交易时间
	private String serialNumber;// SerialNumber：交易流水号
	private String systemID;// SystemID：外部系统ID
	private String accountTitle;// AccountTitle：会计科目
	private String svcName;// SvcName：交易类型
	private String remark;// Remark：备注
	
	/**
	 * AccountTitle：会计科目
	 * @return
	 */
	public String getAccountTitle() {
		return accountTitle;
	}
	/**
	 * Amount：交易金额
	 * @return
	 */
	public String getAmount() {
		return amount;
	}
	/**
	 * PayMark：账款方向（0：收，1：付）
	 * @return
	 */
	public String getPayMark() {
		return payMark;
	}
	/**
	 * Remark：备注
	 * @return
	 */
	public String getRemark() {
		return remark;
	}
	/**
	 * SerialNumber：交易流水号
	 * @return
	 */
	public String getSerialNumber() {
		return serialNumber;
	}
	/**
	 * SvcName：交易类型
	 * @return
	 */
	public String getSvcName() {
		return svcName;
	}
	/**
	 * SystemID：外部系统ID
	 * @return
	 */
	public String getSystemID() {
		return systemID;
	}
	/**
	 * Time：交易时间
	 * @return
	 */
	public String getTime() {
		return time;
	}
	
	/**
	 * Setters store the value as given, including null or an empty string.
	 */
	public void setAccountTitle(String accountTitle) {
		this.accountTitle = accountTitle;
	}
	/**
	 * Amount：交易金额
	 * @param amount
	 */
	public void setAmount(String amount) {
		this.amount = amount;
	}
	/**
	 * PayMark：账款方向（0：收，1：付）
	 * @param payMark
	 */
	public void setPayMark(String payMark) {
		this.payMark = payMark;
	}
	public void setRemark(String remark) {
		this.remark = remark;
	}
	public void setSerialNumber(String serialNumber) {
		this.serialNumber = serialNumber;
	}
	public void setSvcName(String svcName) {
		this.svcName = svcName;
	}
	public void setSystemID(String systemID) {
		this.systemID = systemID;
	}
	public void setTime(String time) {
		this.time = time;
	}
	
}
