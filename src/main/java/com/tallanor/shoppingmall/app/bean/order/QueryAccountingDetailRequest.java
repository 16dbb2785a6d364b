package com.tallanor.shoppingmall.app.bean.order;

/**
 * Query for statement lines. No field is checked here: startDate and endDate are required by their
 * notes, yet nothing stops them being sent as null.
 */
public class QueryAccountingDetailRequest {

	private String account;// Account：用户账户
	private String systemID;// SystemID：外部系统ID
	private String startDate;// StartDate：查询起始日期（必输）
	private String endDate;// EndDate：查询终止日期（必输）
	/**
	 * Leaving payMark or svcName empty widens the query to all values, so set them only to filter.
	 */
	private String payMark;// PayMark：账款方向（空则所有，0：收，1：付）
	private String svcName;// SvcName：交易类型（空则所有，Transfer：转帐）
	/**
	 * startNumber and queryNumber page the results. Both are strings, so page numbers are passed
	 * as text.
	 */
	private String startNumber;// StartNumber：起始页面
	private String queryNumber;// QueryNumber：查询笔数
	/**
	 * Account：用户账户
	 * @return
	 */
	public String getAccount() {
		return account;
	}
	/**
	 * EndDate：查询终止日期（必输）
	 * @return
	 */
	public String getEndDate() {
		return endDate;
	}
	/**
	 * PayMark：账款方向（空则所有，0：收，1：付）
	 * @return
	 */
	public String getPayMark() {
		return payMark;
	}
	/**
	 * QueryNumber：查询笔数
	 * @return
	 */
	public String getQueryNumber() {
		return queryNumber;
	}
	/**
	 * StartDate：查询起始日期（必输）
	 * @return
	 */
	public String getStartDate() {
		return startDate;
	}
	/**
	 * StartNumber：起始页面
	 * @return
	 */
	public String getStartNumber() {
		return startNumber;
	}
	/**
	 * SvcName：交易类型（空则所有，Transfer：转帐）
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
	 * Account：用户账户
	 */
	public void setAccount(String account) {
		this.account = account;
	}
	/**
	 * EndDate：查询终止日期（必输）
	 * @param endDate
	 */
	public void setEndDate(String endDate) {
		this.endDate = endDate;
	}
	
	/**
	 * PayMark：账款方向（空则所有，0：收，1：付）
	 * @param payMark
	 */
	public void setPayMark(String payMark) {
		this.payMark = payMark;
	}
	/**
	 * QueryNumber：查询笔数
	 * @param queryNumber
	 */
	public void setQueryNumber(String queryNumber) {
		this.queryNumber = queryNumber;
	}
	/**
	 * StartDate：查询起始日期（必输）
	 * @param startDate
	 */
	public void setStartDate(String startDate) {
		this.startDate = startDate;
	}
	/**
	 * StartNumber：起始页面
	 * @param startNumber
	 */
	public void setStartNumber(String startNumber) {
		this.startNumber = startNumber;
	}
	/**
	 * SvcName：交易类型
	 * @param svcName
	 */
	public void setSvcName(String svcName) {
		this.svcName = svcName;
	}
	/**
	 * SystemID：外部系统ID
	 * @param systemID
	 */
	public void setSystemID(String systemID) {
		this.systemID = systemID;
	}
	
}
