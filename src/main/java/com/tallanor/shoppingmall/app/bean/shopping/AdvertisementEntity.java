/*
 * Holds three strings, destinationurl, picurl and title, set and read through plain accessors with
 * no validation, so a null or malformed value is stored and returned as given.
 */
package com.tallanor.shoppingmall.app.bean.shopping;

import java.io.Serializable;

/**
 * 
 * @ClassName: AdvertisementEntity
 * @Description:广告详情
 *
 */
public class AdvertisementEntity implements Serializable{

	private String destinationurl;

	private String picurl;

	private String title;

	public String getDestinationurl() {
		return destinationurl;
	}

	public String getPicurl() {
		return picurl;
	}

	public String getTitle() {
		return title;
	}

	public void setDestinationurl(String destinationurl) {
		this.destinationurl = destinationurl;
	}

	public void setPicurl(String picurl) {
		this.picurl = picurl;
	}

	public void setTitle(String title) {
		this.title = title;
	}

}
