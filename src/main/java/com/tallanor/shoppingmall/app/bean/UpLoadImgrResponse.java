/*
 * Stores only what is set and does no joining or checking, so callers test code first and
 * concatenate filePath and fileName themselves; Serializable lets it travel in Intent extras.
 */
package com.tallanor.shoppingmall.app.bean;

import java.io.Serializable;

// 图片上传结果：code 为 "0" 时图片地址为 filePath + fileName
public class UpLoadImgrResponse implements Serializable {

	private String code;

	private String filePath;

	private String fileName;

	private String errMsg;

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getFilePath() {
		return filePath;
	}

	public void setFilePath(String filePath) {
		this.filePath = filePath;
	}

	public String getFileName() {
		return fileName;
	}

	public void setFileName(String fileName) {
		this.fileName = fileName;
	}

	public String getErrMsg() {
		return errMsg;
	}

	public void setErrMsg(String errMsg) {
		this.errMsg = errMsg;
	}
}
