/*
 * Returns a status, an error message and a list of RechargeOfflineRecordEntity rows, with the list
 * held by reference and null until set.
 */
package com.tallanor.shoppingmall.app.bean.account;

import java.util.List;

public class RechargeOfflineHistoryResponse {
    private String errMsg;
    /**
     * Unlike the other fields this one is package-private, so any class in this package can read
     * or replace it without using the accessors.
     */
    List<RechargeOfflineRecordEntity> lstRecords;
    private String status;

    public String getErrMsg() {
        return this.errMsg;
    }

    public List<RechargeOfflineRecordEntity> getLstRecords() {
        return this.lstRecords;
    }

    public String getStatus() {
        return this.status;
    }

    public void setErrMsg(String errMsg) {
        this.errMsg = errMsg;
    }

    public void setLstRecords(List<RechargeOfflineRecordEntity> lstRecords) {
        this.lstRecords = lstRecords;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
