/*
 * Bean of four String fields tying an image path and type to a loanid and a flag, with plain
 * accessors.
 */
package com.tallanor.shoppingmall.app.bean.lend;

/**
 * This class does not implement Serializable, so Java object serialization of an instance fails
 * with NotSerializableException.
 */
public class ImageUploadEntity {

	private String flag;

	private String imageType;

	private String loanid;

	private String photoPath;

	public String getFlag() {
		return flag;
	}

	public String getImageType() {
		return imageType;
	}

	public String getLoanid() {
		return loanid;
	}

	public String getPhotoPath() {
		return photoPath;
	}

	public void setFlag(String flag) {
		this.flag = flag;
	}

	public void setImageType(String imageType) {
		this.imageType = imageType;
	}

	public void setLoanid(String loanid) {
		this.loanid = loanid;
	}

	public void setPhotoPath(String photoPath) {
		this.photoPath = photoPath;
	}

}
