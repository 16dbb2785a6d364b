/*
 * Wraps a response envelope of code, desc, errCode and interfaceName strings around a list of
 * RecommendGoodsResponse items. The list is stored and returned as the same reference, so changes
 * made to the returned list show up in this object. It stays null until set.
 */
package com.tallanor.shoppingmall.app.bean.shopping;

import java.util.List;

public class GooodInMainPageResponse {
	private String code;

	private String desc;

	private String errCode;

	private String interfaceName;

	private List<RecommendGoodsResponse> list;

	public String getCode() {
		return code;
	}

	public String getDesc() {
		return desc;
	}

	public String getErrCode() {
		return errCode;
	}

	public String getInterfaceName() {
		return interfaceName;
	}

	public List<RecommendGoodsResponse> getList() {
		return list;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public void setDesc(String desc) {
		this.desc = desc;
	}

	public void setErrCode(String errCode) {
		this.errCode = errCode;
	}

	public void setInterfaceName(String interfaceName) {
		this.interfaceName = interfaceName;
	}

	public void setList(List<RecommendGoodsResponse> list) {
		this.list = list;
	}
}
