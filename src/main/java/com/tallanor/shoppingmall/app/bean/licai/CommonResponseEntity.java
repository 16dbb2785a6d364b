/*
 * Plain response carrier: status holds the success state and errMsg the failure message, each set
 * and read independently with no checks.
 */
package com.tallanor.shoppingmall.app.bean.licai;

/**
 * 一般常规的公共返回
 */
public class CommonResponseEntity {
	/**
	 * 成功状态
	 */
	private String status;

	/**
	 * 失败时的错误信息
	 */
	private String errMsg;

	/**
	 * 成功状态
	 */
	public String getStatus() {
		return status;
	}

	/**
	 * 失败时的错误信息
	 */
	public String getErrMsg() {
		return errMsg;
	}

	public void setErrMsg(String errMsg) {
		this.errMsg = errMsg;
	}

	public void setStatus(String status) {
		this.status = status;
	}
}
