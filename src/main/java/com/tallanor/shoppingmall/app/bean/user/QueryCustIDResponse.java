/*
 * Holds a customer id with status and error text plus three further String values, each passed
 * through its accessors unchanged. status and errMsg are independent fields, so a caller checks
 * status itself; setting one never updates the other.
 */
package com.tallanor.shoppingmall.app.bean.user;

import java.io.Serializable;

public class QueryCustIDResponse implements Serializable {
    private String fansA;
    private String custId;
    private String fansB;
    private String errMsg;
    private String status;
    /**
     * representFee is a String, so it is not parsed or checked as an amount here.
     */
    private String representFee;

    public String getFansA() {
        return fansA;
    }

    public void setFansA(String fansA) {
        this.fansA = fansA;
    }

    public String getCustId() {
        return custId;
    }

    public void setCustId(String custId) {
        this.custId = custId;
    }

    public String getFansB() {
        return fansB;
    }

    public void setFansB(String fansB) {
        this.fansB = fansB;
    }

    public String getErrMsg() {
        return errMsg;
    }

    public void setErrMsg(String errMsg) {
        this.errMsg = errMsg;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getRepresentFee() {
        return representFee;
    }

    public void setRepresentFee(String representFee) {
        this.representFee = representFee;
    }
}
