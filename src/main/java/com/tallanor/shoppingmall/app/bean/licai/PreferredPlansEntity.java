/*
 * Serializable holder for one investment order in a plan. Money fields (amount, investAmount,
 * minInvestAmount, biddingAmount) are doubles, rate, phase, term, status and record count are
 * strings, and the times are JsonDate values, except fullTime, which is a string. Every accessor
 * stores or returns its field unchanged, with no validation, trimming or derived value.
 */
package com.tallanor.shoppingmall.app.bean.licai;

import com.tallanor.shoppingmall.app.bean.JsonDate;

import java.io.Serializable;

/**
 * 定存宝投资订单
 */
public class PreferredPlansEntity implements Serializable {
	/**
	 * 利率
	 */
	private String annualInterestRate;
	
	/**
	 * 定存宝ID
	 */
	private int preferredPlanId;
	
	/**
	 * 定存宝主题
	 */
	private String title;
	
	/**
	 * 定存宝期数
	 */
	private String phase;
	
	/**
	 * 投资金额
	 */
	private double investAmount;

    /**
     * 年化增强率
     */
    private Integer exannualInterestRate;

    /**
     * 申购期限
     */
    private String termCount;

    /**
     * 终于期限
     */
    private String fullTime;

    /**
     * 预售金额
     */
    private double amount;

    /**
     * 定存宝状态
     */
    private String status;

    /**
     * 投资次数
     */
    private String recordNum;
    
    /**
     * 投资时间
     */
    private JsonDate investTime;
    
    /**
     * 简介
     */
    private String description;
    
    /**
     * 创建时间
     */
    private JsonDate createTime;
    
    /**
     * 起投金额
     */
    private double minInvestAmount;
    
    /**
     * 预约时间
     */
    private JsonDate openTime;
    
    /**
     * 结束时间
     */
    private JsonDate openEndTime;
    
    /**
     * 已投金额
     */
    private double biddingAmount;

	/**
	 * The double money fields read 0.0 when never set, unlike the String and JsonDate fields,
	 * which read null. Binary doubles cannot hold every decimal exactly, so for example 0.1 + 0.2
	 * yields 0.30000000000000004.
	 */
	public double getAmount() {
		return amount;
	}

	public String getAnnualInterestRate() {
		return annualInterestRate;
	}

	public double getBiddingAmount() {
		return biddingAmount;
	}

	public JsonDate getCreateTime() {
		return createTime;
	}

	public String getDescription() {
		return description;
	}

	/**
	 * Returns a boxed Integer that is null when unset; assigning it straight to an int unboxes it
	 * and throws NullPointerException in that case.
	 */
	public Integer getExannualInterestRate() {
		return exannualInterestRate;
	}

	/**
	 * fullTime is plain text here, unlike the JsonDate time fields, so it is returned exactly as
	 * set.
	 */
	public String getFullTime() {
		return fullTime;
	}

	public double getInvestAmount() {
		return investAmount;
	}

	public JsonDate getInvestTime() {
		return investTime;
	}

	public double getMinInvestAmount() {
		return minInvestAmount;
	}

	public JsonDate getOpenEndTime() {
		return openEndTime;
	}

	public JsonDate getOpenTime() {
		return openTime;
	}

	/**
	 * phase, termCount, recordNum and status are strings, so numeric ordering needs parsing by the
	 * caller; as text, "10" sorts before "9".
	 */
	public String getPhase() {
		return phase;
	}

	/**
	 * preferredPlanId is a primitive int and reads 0 when never set.
	 */
	public int getPreferredPlanId() {
		return preferredPlanId;
	}

	public String getRecordNum() {
		return recordNum;
	}

	public String getStatus() {
		return status;
	}

	public String getTermCount() {
		return termCount;
	}

	public String getTitle() {
		return title;
	}

	public void setAmount(double amount) {
		this.amount = amount;
	}

	public void setAnnualInterestRate(String annualInterestRate) {
		this.annualInterestRate = annualInterestRate;
	}

	public void setBiddingAmount(double biddingAmount) {
		this.biddingAmount = biddingAmount;
	}

	public void setCreateTime(JsonDate createTime) {
		this.createTime = createTime;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public void setExannualInterestRate(Integer exannualInterestRate) {
		this.exannualInterestRate = exannualInterestRate;
	}

	public void setFullTime(String fullTime) {
		this.fullTime = fullTime;
	}

	public void setInvestAmount(double investAmount) {
		this.investAmount = investAmount;
	}

	public void setInvestTime(JsonDate investTime) {
		this.investTime = investTime;
	}

	public void setMinInvestAmount(double minInvestAmount) {
		this.minInvestAmount = minInvestAmount;
	}

	public void setOpenEndTime(JsonDate openEndTime) {
		this.openEndTime = openEndTime;
	}

	public void setOpenTime(JsonDate openTime) {
		this.openTime = openTime;
	}

	public void setPhase(String phase) {
		this.phase = phase;
	}

	public void setPreferredPlanId(int preferredPlanId) {
		this.preferredPlanId = preferredPlanId;
	}

	public void setRecordNum(String recordNum) {
		this.recordNum = recordNum;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public void setTermCount(String termCount) {
		this.termCount = termCount;
	}

	public void setTitle(String title) {
		this.title = title;
	}
    
  
}
