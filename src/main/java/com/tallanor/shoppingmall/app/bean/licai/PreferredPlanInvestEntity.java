/*
 * Serializable request holder for investing in a plan. It carries the plan id, identity fields,
 * amount, account and payment password, plus msg and result fields for the outcome. toString joins
 * the request fields with '&' and adds no leading '?'.
 */
package com.tallanor.shoppingmall.app.bean.licai;

import java.io.Serializable;

/**
 * 定存宝投资请求实体类
 */
public class PreferredPlanInvestEntity implements Serializable {
	/**
	 * 定存宝ID
	 */
	private Integer preferredPlanId;

	private String idCardNo;

	private String realName;

	public String getAccount() {
		return account;
	}

	public void setAccount(String account) {
		this.account = account;
	}

	/**
	 * 投资金额
	 */
	private String investAmount;

	/**
	 * 资金账号
	 */
	private String account;

	/**
	 * 资金账号密码
	 */
	private String payPwd;
	
	private String msg;
	
	private Boolean result;
	
	

	public String getMsg() {
		return msg;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}

	public String getIdCardNo() {
		return idCardNo;
	}

	public void setIdCardNo(String idCardNo) {
		this.idCardNo = idCardNo;
	}

	public String getRealName() {
		return realName;
	}

	public void setRealName(String realName) {
		this.realName = realName;
	}

	/**
	 * Reads an unset (null) result as false instead of throwing during unboxing.
	 */
	public boolean isResult() {
		return result != null && result;
	}

	/**
	 * Takes a primitive, so once the field is set this setter can never make it null again.
	 */
	public void setResult(boolean result) {
		this.result = result;
	}

	/**
	 * 定存宝ID
	 */
	public Integer getPreferredPlanId() {
		return preferredPlanId;
	}

	/**
	 * 定存宝ID
	 */
	public void setPreferredPlanId(int preferredPlanId) {
		// Accepts only a primitive, so this setter cannot reset the id to null; getPreferredPlanId
		// still returns null if it was never called.
		this.preferredPlanId = preferredPlanId;
	}

	/**
	 * 投资金额
	 */
	public String getInvestAmount() {
		return investAmount;
	}

	/**
	 * 投资金额
	 */
	public void setInvestAmount(String investAmount) {
		this.investAmount = investAmount;
	}

	/**
	 * 资金账号密码
	 */
	public String getPayPwd() {
		return payPwd;
	}

	/**
	 * 资金账号密码
	 */
	public void setPayPwd(String payPwd) {
		this.payPwd = payPwd;
	}
	
	@Override
	public String toString() {
		// msg and result are not included; each pair is written as name=value, with null fields
		// rendered as "null".
		return "preferredPlanId=" +preferredPlanId
	    		 + "&idCardNo=" + idCardNo
	    		 + "&realName=" + realName
	    		 + "&investAmount=" + investAmount
	    		 + "&account=" + account
	    		 + "&payPwd=" + payPwd;
	}

}
