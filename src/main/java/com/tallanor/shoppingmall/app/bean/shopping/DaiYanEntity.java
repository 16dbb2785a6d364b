/*
 * Holds a record of shop and contact details entirely as Strings, including counts, areas and
 * picture references. It does not implement Serializable, unlike most beans in this package.
 * Because even numeric values are text, they arrive and leave exactly as supplied and need parsing
 * before any arithmetic or comparison.
 */
package com.tallanor.shoppingmall.app.bean.shopping;

public class DaiYanEntity {
	private String businessCategory;
	
	private String communityName;
	
	private String linkman;
	
	private String mailingAddress;
	
	private String memberid;
	
	/**
	 * Kept as text, so a value such as "3" must be parsed before use, and a non-numeric entry is
	 * stored without complaint.
	 */
	private String numberOfStoreClerk;
	
	/**
	 * Phone and postal code are text, which keeps leading zeros and symbols that a numeric type
	 * would lose.
	 */
	private String phone;
	
	private String postalcode;
	
	private String shopName;
	
	/**
	 * The area is text too; no unit or format is enforced here.
	 */
	private String storeBusinessAreaOf;
	
	/**
	 * One picture string for the gate and three numbered fields for inside pictures, each set
	 * separately; there is no list, so a fourth inside picture has no place in this record.
	 */
	private String storeGatePictures;
	
	private String storeInsidePictures1;
	
	private String storeInsidePictures2;
	
	private String storeInsidePictures3;
	
	/**
	 * Also a String, stored exactly as supplied with no range check.
	 */
	private String storeTheAverageDailyTraffic;
	
	private String truename;
	

	public String getBusinessCategory() {
		return businessCategory;
	}

	public String getCommunityName() {
		return communityName;
	}

	public String getLinkman() {
		return linkman;
	}

	public String getMailingAddress() {
		return mailingAddress;
	}

	public String getMemberid() {
		return memberid;
	}

	public String getNumberOfStoreClerk() {
		return numberOfStoreClerk;
	}

	public String getPhone() {
		return phone;
	}

	public String getPostalcode() {
		return postalcode;
	}

	public String getShopName() {
		return shopName;
	}

	public String getStoreBusinessAreaOf() {
		return storeBusinessAreaOf;
	}

	public String getStoreGatePictures() {
		return storeGatePictures;
	}

	public String getStoreInsidePictures1() {
		return storeInsidePictures1;
	}

	public String getStoreInsidePictures2() {
		return storeInsidePictures2;
	}

	public String getStoreInsidePictures3() {
		return storeInsidePictures3;
	}

	public String getStoreTheAverageDailyTraffic() {
		return storeTheAverageDailyTraffic;
	}

	public String getTruename() {
		return truename;
	}

	public void setBusinessCategory(String businessCategory) {
		this.businessCategory = businessCategory;
	}

	public void setCommunityName(String communityName) {
		this.communityName = communityName;
	}

	public void setLinkman(String linkman) {
		this.linkman = linkman;
	}

	public void setMailingAddress(String mailingAddress) {
		this.mailingAddress = mailingAddress;
	}

	public void setMemberid(String memberid) {
		this.memberid = memberid;
	}

	public void setNumberOfStoreClerk(String numberOfStoreClerk) {
		this.numberOfStoreClerk = numberOfStoreClerk;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public void setPostalcode(String postalcode) {
		this.postalcode = postalcode;
	}

	public void setShopName(String shopName) {
		this.shopName = shopName;
	}

	public void setStoreBusinessAreaOf(String storeBusinessAreaOf) {
		this.storeBusinessAreaOf = storeBusinessAreaOf;
	}

	public void setStoreGatePictures(String storeGatePictures) {
		this.storeGatePictures = storeGatePictures;
	}

	public void setStoreInsidePictures1(String storeInsidePictures1) {
		this.storeInsidePictures1 = storeInsidePictures1;
	}

	public void setStoreInsidePictures2(String storeInsidePictures2) {
		this.storeInsidePictures2 = storeInsidePictures2;
	}

	public void setStoreInsidePictures3(String storeInsidePictures3) {
		this.storeInsidePictures3 = storeInsidePictures3;
	}

	public void setStoreTheAverageDailyTraffic(String storeTheAverageDailyTraffic) {
		this.storeTheAverageDailyTraffic = storeTheAverageDailyTraffic;
	}

	public void setTruename(String truename) {
		this.truename = truename;
	}
}
