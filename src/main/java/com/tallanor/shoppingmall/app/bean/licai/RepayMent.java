/*
 * Serializable repayment-schedule entry for one investment, holding the due date, planned
 * principal, planned interest, overdue interest, the investor record id and a status. The amount
 * getter derives its value from the BigDecimal parts when principal and interest are both present.
 * Otherwise it falls back to the value passed to setAmount.
 */
package com.tallanor.shoppingmall.app.bean.licai;

import com.tallanor.shoppingmall.app.bean.JsonDate;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * 定存宝还款计划实体类
 */
public class RepayMent implements Serializable {
	
	/**
	 * Fixed serialization id; changing it breaks deserialization of instances serialized with the
	 * current value.
	 */
	private static final long serialVersionUID = 8004912008755953595L;

	/**
	 * 金额（读取时按本金、利息与罚息之和计算）
	 */
	private Double amount;

	/**
	 * 应收还款时间
	 */
	private JsonDate repayMentDate;
	
	/**
	 * 应收本金
	 */
	private BigDecimal plannedTermPrincipal;
	
	/**
	 * 应收利息
	 */
	private BigDecimal plannedTermInterest;
	
	/***
	 * 罚息利息
	 */
	private BigDecimal overDueInterest;
	
	/**
	 * 预约ID
	 */
	private String preferredPlaninvertorId;
	
	/**
	 * 状态
	 */
	private String status;

	public Double getAmount() {
		// Sum of principal, interest and overdue interest, e.g. 1000.00 + 12.50 + 0.00 = 1012.5.
		// Without principal and interest the stored amount is returned, and a missing overdue
		// interest counts as 0. The final doubleValue conversion can drop exact decimal digits.
		if (plannedTermPrincipal == null || plannedTermInterest == null) {
			return amount;
		}
		return plannedTermPrincipal.add(plannedTermInterest).add(overDueInterest == null ? BigDecimal.ZERO : overDueInterest).doubleValue();
	}

	public BigDecimal getOverDueInterest() {
		return overDueInterest;
	}

	public BigDecimal getPlannedTermInterest() {
		return plannedTermInterest;
	}

	public BigDecimal getPlannedTermPrincipal() {
		return plannedTermPrincipal;
	}

	public String getPreferredPlaninvertorId() {
		return preferredPlaninvertorId;
	}

	public JsonDate getRepayMentDate() {
		return repayMentDate;
	}

	public String getStatus() {
		return status;
	}

	/**
	 * getAmount returns this stored value only while principal or interest is null. Once both are
	 * set, the value is kept but ignored on reads.
	 */
	public void setAmount(Double amount) {
		this.amount = amount;
	}

	public void setOverDueInterest(BigDecimal overDueInterest) {
		this.overDueInterest = overDueInterest;
	}

	public void setPlannedTermInterest(BigDecimal plannedTermInterest) {
		this.plannedTermInterest = plannedTermInterest;
	}

	public void setPlannedTermPrincipal(BigDecimal plannedTermPrincipal) {
		this.plannedTermPrincipal = plannedTermPrincipal;
	}

	public void setPreferredPlaninvertorId(String preferredPlaninvertorId) {
		this.preferredPlaninvertorId = preferredPlaninvertorId;
	}

	public void setRepayMentDate(JsonDate repayMentDate) {
		this.repayMentDate = repayMentDate;
	}

	public void setStatus(String status) {
		this.status = status;
	}

}
