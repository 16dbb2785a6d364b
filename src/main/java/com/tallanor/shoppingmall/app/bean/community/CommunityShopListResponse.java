/*
 * Serializable holder of six String values describing one entry of a shop listing. Each getter and
 * setter returns or stores the reference unchanged, with no parsing or checks.
 */
package com.tallanor.shoppingmall.app.bean.community;

import java.io.Serializable;

// 门店列表
public class CommunityShopListResponse implements Serializable{

	private String businessscope;

	private String companyname;

	private String companypkid;

	/**
	 * distance is kept as a String, so ordering shops by it needs parsing first; as text, "10"
	 * sorts before "9".
	 */
	private String distance;

	private String memberid;

	private String shoppic;

	public String getBusinessscope() {
		return businessscope;
	}

	public String getCompanyname() {
		return companyname;
	}

	public String getCompanypkid() {
		return companypkid;
	}

	public String getDistance() {
		return distance;
	}

	public String getMemberid() {
		return memberid;
	}

	public String getShoppic() {
		return shoppic;
	}

	public void setBusinessscope(String businessscope) {
		this.businessscope = businessscope;
	}

	public void setCompanyname(String companyname) {
		this.companyname = companyname;
	}

	public void setCompanypkid(String companypkid) {
		this.companypkid = companypkid;
	}

	public void setDistance(String distance) {
		this.distance = distance;
	}

	public void setMemberid(String memberid) {
		this.memberid = memberid;
	}

	public void setShoppic(String shoppic) {
		this.shoppic = shoppic;
	}

}
