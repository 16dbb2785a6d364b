/*
 * Holds a text flag and an HTML string from a response; the flag is a String, not a boolean, so
 * callers compare its text rather than test it.
 */
package com.tallanor.shoppingmall.app.bean.prepayment;

import java.io.Serializable;

/**
 * 
 * @ClassName: GetBorrowHtmlResponse
 * @Description:获取借款协议
 *
 */
public class GetBorrowHtmlResponse implements Serializable{

	//返回标志
	private String flag;
	//认购协议
	private String htmlStr;
	
	public String getFlag() {
		return flag;
	}
	public String getHtmlStr() {
		return htmlStr;
	}
	public void setFlag(String flag) {
		this.flag = flag;
	}
	public void setHtmlStr(String htmlStr) {
		this.htmlStr = htmlStr;
	}
}
