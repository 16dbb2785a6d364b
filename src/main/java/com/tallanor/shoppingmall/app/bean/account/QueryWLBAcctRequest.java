package com.tallanor.shoppingmall.app.bean.account;

/**
 * Request for the member's Weilibao account, identified by identity document type and number.
 */
public class QueryWLBAcctRequest {
    private String idType;
    private String idNumber;

    public String getIdNumber() {
        return this.idNumber;
    }

    public String getIdType() {
        return this.idType;
    }

    public void setIdNumber(String idNumber) {
        this.idNumber = idNumber;
    }

    public void setIdType(String idType) {
        this.idType = idType;
    }
}
