/*
 * Holds one category record: ids and flags as strings, an ordering key as Long, and paging values
 * as Integer. Every field is a String or a boxed type, so any field not set stays null rather than
 * zero.
 */
package com.tallanor.shoppingmall.app.bean.shopping;

import java.io.Serializable;

/**
 * 
 * @ClassName: CategoryEntity
 * @Description:一级分类
 *
 */
public class CategoryEntity implements Serializable{
	/**
	 * "cannext":"1",
        "catid":"3",
        "catname":"数码配件",
	 */
	//是否有下级
	private String cannext;
	//分类ID
	private String catid;
	//分类名称
	private String catname;
	/**
	 * Set independently of cannext; nothing here keeps the two flags consistent with each other.
	 */
	private String haschild;

	private Long listorder;

	/**
	 * Paging values share the class with the record fields, so one object can carry paging input
	 * alongside category data.
	 */
	private Integer pageindex;

	private Integer pagesize;

	private String parentid;
	public String getCannext() {
		return cannext;
	}
	public String getCatid() {
		return catid;
	}
	public String getCatname() {
		return catname;
	}
	public String getHaschild() {
		return haschild;
	}
	public Long getListorder() {
		return listorder;
	}
	public Integer getPageindex() {
		return pageindex;
	}
	public Integer getPagesize() {
		return pagesize;
	}
	public String getParentid() {
		return parentid;
	}
	public void setCannext(String cannext) {
		this.cannext = cannext;
	}
	public void setCatid(String catid) {
		this.catid = catid;
	}
	public void setCatname(String catname) {
		this.catname = catname;
	}
	public void setHaschild(String haschild) {
		this.haschild = haschild;
	}
	public void setListorder(Long listorder) {
		this.listorder = listorder;
	}
	public void setPageindex(Integer pageindex) {
		this.pageindex = pageindex;
	}
	public void setPagesize(Integer pagesize) {
		this.pagesize = pagesize;
	}
	public void setParentid(String parentid) {
		this.parentid = parentid;
	}
}
