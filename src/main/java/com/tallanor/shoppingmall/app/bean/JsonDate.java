package com.tallanor.shoppingmall.app.bean;

import java.io.Serializable;

/**
 * A date as the P2P server writes it: a json-lib Date object,
 * {"time":ms,"year":y-1900,"month":0-11,"date":d,"day":weekday,"hours":h,"minutes":m,
 * "seconds":s,"timezoneOffset":-480}. Gson fills the fields by name.
 */
public class JsonDate implements Serializable {

	private static final long serialVersionUID = 1L;

	private long time;
	private int year;
	private int month;
	private int date;
	private int day;
	private int hours;
	private int minutes;
	private int seconds;
	private int timezoneOffset;

	/** 毫秒时间戳 */
	public long getTime() {
		return time;
	}

	/** 月份，从0开始 */
	public int getMonth() {
		return month;
	}

	/** 日 */
	public int getDate() {
		return date;
	}

	/** yyyy-MM-dd */
	@Override
	public String toString() {
		return String.format("%04d-%02d-%02d", year + 1900, month + 1, date);
	}
}
