/*
 * Holds a child category record with ids and names as strings, an ordering key as Long, and paging
 * and status values as primitive ints. It declares a fixed serialVersionUID, so the stream version
 * does not change when fields change, and compatibility then follows Java's rules for added or
 * removed fields.
 */
package com.tallanor.shoppingmall.app.bean.shopping;

import java.io.Serializable;

public class ChildCategoryEntity implements Serializable {

	private static final long serialVersionUID = 850927154741790329L;

	private String catid;

	private String catname;

	/**
	 * Separate from catname; the accessors never derive one name from the other.
	 */
	private String catname2;
	// 排序
	private Long listorder;

	/**
	 * Primitive int, so an unset page index, page size or status reads 0, not null, unlike the
	 * Integer paging fields of CategoryEntity.
	 */
	private int pageindex;

	private int pagesize;
	// 父ID
	private String parentid;
	// 属性
	private String prop;
	// 状态
	private int status;
	// 缩略图
	private String thumb;

	public String getCatid() {
		return catid;
	}

	public String getCatname() {
		return catname;
	}

	public String getCatname2() {
		return catname2;
	}

	public Long getListorder() {
		return listorder;
	}

	public int getPageindex() {
		return pageindex;
	}

	public int getPagesize() {
		return pagesize;
	}

	public String getParentid() {
		return parentid;
	}

	public String getProp() {
		return prop;
	}

	public int getStatus() {
		return status;
	}

	public String getThumb() {
		return thumb;
	}

	public void setCatid(String catid) {
		this.catid = catid;
	}

	public void setCatname(String catname) {
		this.catname = catname;
	}

	public void setCatname2(String catname2) {
		this.catname2 = catname2;
	}

	public void setListorder(Long listorder) {
		this.listorder = listorder;
	}

	public void setPageindex(int pageindex) {
		this.pageindex = pageindex;
	}

	public void setPagesize(int pagesize) {
		this.pagesize = pagesize;
	}

	public void setParentid(String parentid) {
		this.parentid = parentid;
	}

	public void setProp(String prop) {
		this.prop = prop;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public void setThumb(String thumb) {
		this.thumb = thumb;
	}
}
