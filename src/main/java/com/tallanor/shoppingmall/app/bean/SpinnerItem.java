/*
 * Pairs a code with its display text; an int id is stored as its decimal string, so getId always
 * returns a String.
 */
package com.tallanor.shoppingmall.app.bean;

import java.io.Serializable;

/**
 * 下拉框选项：id 为选项的代码，label 为显示文字（ArrayAdapter 显示 toString）
 */
public class SpinnerItem implements Serializable {
	private String id;

	private String label;

	public SpinnerItem(int id, String label) {
		this(String.valueOf(id), label);
	}

	public SpinnerItem(String id, String label) {
		this.id = id;
		this.label = label;
	}

	public String getId() {
		return id;
	}

	public String getLabel() {
		return label;
	}

	@Override
	public String toString() {
		return label;
	}
}
