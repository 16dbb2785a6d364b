/*
 * Mutable, serializable request bean holding the String pair LBSLat and LBSLon plus paging
 * numbers, each kept exactly as set with no validation or defaults.
 */
package com.tallanor.shoppingmall.app.bean.community;

import java.io.Serializable;

// 门店列表
public class CommunityShopListRequest implements Serializable{

	private String LBSLat;

	private String LBSLon;

	/**
	 * pageindex and pagesize are boxed Integers, so they stay null rather than 0 until set, and
	 * unboxing them unset throws.
	 */
	private Integer pageindex;

	private Integer pagesize;

	public String getLBSLat() {
		return LBSLat;
	}

	public String getLBSLon() {
		return LBSLon;
	}

	public Integer getPageindex() {
		return pageindex;
	}

	public Integer getPagesize() {
		return pagesize;
	}

	/**
	 * The parameter name differs from the field only in its first letter, so the bare assignment
	 * targets the field; if the parameter were named LBSLat it would shadow the field and assign
	 * to itself.
	 */
	public void setLBSLat(String lBSLat) {
		LBSLat = lBSLat;
	}

	public void setLBSLon(String lBSLon) {
		LBSLon = lBSLon;
	}

	public void setPageindex(Integer pageindex) {
		this.pageindex = pageindex;
	}

	public void setPagesize(Integer pagesize) {
		this.pagesize = pagesize;
	}

}
