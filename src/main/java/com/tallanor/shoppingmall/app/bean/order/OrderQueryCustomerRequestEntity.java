package com.tallanor.shoppingmall.app.bean.order;

/**
 * Request to query the third-party account bound to a member's identity document.
 */
public class OrderQueryCustomerRequestEntity {

	private String idType;// IDType：证件类型
	private String idNumber;// IDNumber：证件号

	public String getIdNumber() {
		return idNumber;
	}
	public String getIdType() {
		return idType;
	}
	public void setIdNumber(String idNumber) {
		this.idNumber = idNumber;
	}
	public void setIdType(String idType) {
		this.idType = idType;
	}

}
