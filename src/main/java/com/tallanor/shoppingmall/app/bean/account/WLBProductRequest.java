package com.tallanor.shoppingmall.app.bean.account;

/**
 * Request to buy (转入) or sell (转出) Weilibao: the member's identity document and the amount in yuan.
 */
public class WLBProductRequest {
    private String idType;
    private String idNumber;
    private String amount;

    public String getAmount() {
        return this.amount;
    }

    public String getIdNumber() {
        return this.idNumber;
    }

    public String getIdType() {
        return this.idType;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setIdNumber(String idNumber) {
        this.idNumber = idNumber;
    }

    public void setIdType(String idType) {
        this.idType = idType;
    }
}
