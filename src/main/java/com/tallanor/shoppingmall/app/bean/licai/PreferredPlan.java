/*
 * Serializable data holder for one fixed-term product, with amounts, rates and raised totals kept
 * as strings, times as JsonDate values and counters as ints. Most accessors store and return
 * fields unchanged. setTitle and setDescription trim their input, and getTermCount maps a missing
 * term count to 0. toString renders the fields as a query string that begins with '?'.
 */
package com.tallanor.shoppingmall.app.bean.licai;

import com.tallanor.shoppingmall.app.bean.JsonDate;

import java.io.Serializable;

/**
 * 定存宝产品
 */
public class PreferredPlan implements Serializable {
	
	/**
	 * Fixed serialization id; changing it makes previously serialized instances fail to
	 * deserialize with an InvalidClassException.
	 */
	private static final long serialVersionUID = 8121007932430563107L;

	private Integer preferredPlanId;

    private String amount;

    private String title;//定存宝名字

    private String description;

    private String annualInterestRate;

    /**
     * Kept as a wrapper so "not set" is distinct from 0 internally, though getTermCount hides that
     * difference from callers.
     */
    private Integer termCount;

    private String biddingAmount;//已募集的金额

    private JsonDate createTime;

    private JsonDate openTime;

    private JsonDate openEndTime;

    private JsonDate fullTime;

    private Short status;

    /**
     * Primitive int fields such as this one read 0 when never set, while the wrapper, String and
     * JsonDate fields read null.
     */
    private int recordNum;

    private String exannualInterestRate;

    private String minInvestAmount;
    
    private int publishId;
    
    private int phase;
    
    private int type;
    
    private String investAmount;

    private String preferredPlaninvertorId;
    
	public Integer getPreferredPlanId() {
		return preferredPlanId;
	}

	public String getAmount() {
		return amount;
	}

	public String getTitle() {
		return title;
	}

	public String getDescription() {
		return description;
	}

	public String getAnnualInterestRate() {
		return annualInterestRate;
	}

	/**
	 * Null-guarded unboxing: a missing term count reads as 0 instead of throwing
	 * NullPointerException during auto-unboxing.
	 */
	public int getTermCount() {
		return termCount == null ? 0 : termCount;
	}

	public String getBiddingAmount() {
		return biddingAmount;
	}

	public JsonDate getCreateTime() {
		return createTime;
	}

	public JsonDate getOpenTime() {
		return openTime;
	}

	public JsonDate getOpenEndTime() {
		return openEndTime;
	}

	public JsonDate getFullTime() {
		return fullTime;
	}

	public Short getStatus() {
		return status;
	}

	public int getRecordNum() {
		return recordNum;
	}

	public String getExannualInterestRate() {
		return exannualInterestRate;
	}

	public String getMinInvestAmount() {
		return minInvestAmount;
	}
	
	public int getPublishId() {
		return publishId;
	}

	public int getPhase() {
		return phase;
	}

	public int getType() {
		return type;
	}

	public void setPreferredPlanId(Integer preferredPlanId) {
		this.preferredPlanId = preferredPlanId;
	}

	public void setTitle(String title) {
		// Trims surrounding whitespace, so "  Plan A " is stored as "Plan A"; null passes through
		// unchanged instead of failing on trim().
		this.title = title == null ? null : title.trim();
	}

	public void setAmount(String amount) {
		this.amount = amount;
	}

	public void setDescription(String description) {
		this.description = description == null ? null : description.trim();
	}

	public void setAnnualInterestRate(String annualInterestRate) {
		this.annualInterestRate = annualInterestRate;
	}

	/**
	 * Two overloads accept a primitive or a boxed value. A literal call such as setTermCount(12)
	 * resolves to this int version, while setTermCount(null) can only match the Integer version
	 * and clears the field.
	 */
	public void setTermCount(int termCount) {
		this.termCount = termCount;
	}

	public void setTermCount(Integer termCount) {
		this.termCount = termCount;
	}

	public void setBiddingAmount(String biddingAmount) {
		this.biddingAmount = biddingAmount;
	}

	public void setCreateTime(JsonDate createTime) {
		this.createTime = createTime;
	}

	public void setOpenTime(JsonDate openTime) {
		this.openTime = openTime;
	}

	public void setOpenEndTime(JsonDate openEndTime) {
		this.openEndTime = openEndTime;
	}

	public void setFullTime(JsonDate fullTime) {
		this.fullTime = fullTime;
	}

	public void setStatus(Short status) {
		this.status = status;
	}

	public void setRecordNum(int recordNum) {
		this.recordNum = recordNum;
	}

	public void setExannualInterestRate(String exannualInterestRate) {
		this.exannualInterestRate = exannualInterestRate;
	}

	public void setMinInvestAmount(String minInvestAmount) { 
		this.minInvestAmount = minInvestAmount;
	}

	public void setPublishId(int publishId) {
		this.publishId = publishId;
	}

	public void setPhase(int phase) {
		this.phase = phase;
	}

	public void setType(int type) {
		this.type = type;
	}

	public String getInvestAmount() {
		return investAmount;
	}

	public void setInvestAmount(String investAmount) {
		this.investAmount = investAmount;
	}

	public String getPreferredPlaninvertorId() {
		return preferredPlaninvertorId;
	}

	public void setPreferredPlaninvertorId(String preferredPlaninvertorId) {
		this.preferredPlaninvertorId = preferredPlaninvertorId;
	}

	@Override
	public String toString() {
		// Builds name=value pairs joined by '&'. Null fields are appended as the text "null", and
		// no value is URL-encoded.
		StringBuilder sb = new StringBuilder();
        sb.append("preferredPlanId=").append(preferredPlanId);
        sb.append("&amount=").append(amount);
        sb.append("&title=").append(title);
        sb.append("&description=").append(description);
        sb.append("&annualInterestRate=").append(annualInterestRate);
        sb.append("&termCount=").append(termCount);
        sb.append("&biddingAmount=").append(biddingAmount);
        sb.append("&createTime=").append(createTime);
        sb.append("&openTime=").append(openTime);
        sb.append("&openEndTime=").append(openEndTime);
        sb.append("&fullTime=").append(fullTime);
        sb.append("&status=").append(status);
        sb.append("&recordNum=").append(recordNum);
        sb.append("&exannualInterestRate=").append(exannualInterestRate);
        sb.append("&minInvestAmount=").append(minInvestAmount);
        sb.append("&publishId=").append(publishId);
        sb.append("&phase=").append(phase);
        sb.append("&type=").append(type);
        sb.append("&investAmount=").append(investAmount);
        // The '?' is prefixed after the pairs are built, so the result starts like
        // "?preferredPlanId=5&amount=1000&title=...".
        sb.insert(0, '?');
        return sb.toString();
    }
}
