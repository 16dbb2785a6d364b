/*
 * Holds a code and a message alongside current interest and principal strings, an identity card
 * number and a JsonDate timestamp, all as independent mutable fields with no validation.
 */
package com.tallanor.shoppingmall.app.bean.account;

import com.tallanor.shoppingmall.app.bean.JsonDate;

public class InvestAssetsResponse {
    private String code;
    private String currInterest;
    private String currPrincipal;
    /**
     * This is the only field that is neither a String nor a primitive; getCurrTime returns the
     * very object passed to setCurrTime, not a copy.
     */
    private JsonDate currTime;
    private String idCardNo;
    private String msg;

    public String getCode() {
        return this.code;
    }

    public String getCurrInterest() {
        return this.currInterest;
    }

    public String getCurrPrincipal() {
        return this.currPrincipal;
    }

    public JsonDate getCurrTime() {
        return this.currTime;
    }

    public String getIdCardNo() {
        return this.idCardNo;
    }

    public String getMsg() {
        return this.msg;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setCurrInterest(String currInterest) {
        this.currInterest = currInterest;
    }

    public void setCurrPrincipal(String currPrincipal) {
        this.currPrincipal = currPrincipal;
    }

    public void setCurrTime(JsonDate currTime) {
        this.currTime = currTime;
    }

    public void setIdCardNo(String idCardNo) {
        this.idCardNo = idCardNo;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
