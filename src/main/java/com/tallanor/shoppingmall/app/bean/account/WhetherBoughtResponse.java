/*
 * Holds only a status and an error message as strings, and leaves the meaning of status values to
 * whoever reads them.
 */
package com.tallanor.shoppingmall.app.bean.account;

public class WhetherBoughtResponse {
    private String errMsg;
    private String status;

    public String getErrMsg() {
        return this.errMsg;
    }

    public String getStatus() {
        return this.status;
    }

    public void setErrMsg(String errMsg) {
        this.errMsg = errMsg;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
