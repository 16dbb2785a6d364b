/*
 * Minimal reply that holds a status, an error message and a single balance string; all three are
 * null until set, and nothing ties the error message to the status.
 */
package com.tallanor.shoppingmall.app.bean.account;

public class WLBProductResponse {
    private String balance;
    private String errMsg;
    private String status;

    public String getBalance() {
        return this.balance;
    }

    public String getErrMsg() {
        return this.errMsg;
    }

    public String getStatus() {
        return this.status;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public void setErrMsg(String errMsg) {
        this.errMsg = errMsg;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
