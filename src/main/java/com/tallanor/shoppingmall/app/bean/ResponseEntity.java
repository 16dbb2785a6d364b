package com.tallanor.shoppingmall.app.bean;

import java.util.List;

/**
 * The reply of every server call: code "0" for success, desc its message, list the rows,
 * object a parsed body and str the raw body. The field names are the XML element names of the
 * SOAP replies (stream/code/desc/list).
 */
public class ResponseEntity {

	private String code;
	private String desc;
	@SuppressWarnings("rawtypes")
	private List list;
	private Object object;
	private String str;

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getDesc() {
		return desc;
	}

	public void setDesc(String desc) {
		this.desc = desc;
	}

	@SuppressWarnings("rawtypes")
	public List getList() {
		return list;
	}

	@SuppressWarnings("rawtypes")
	public void setList(List list) {
		this.list = list;
	}

	public Object getObject() {
		return object;
	}

	public void setObject(Object object) {
		this.object = object;
	}

	public String getStr() {
		return str;
	}

	public void setStr(String str) {
		this.str = str;
	}
}
