/*
 * Carries account, code, status, a start and end date and two paging values, all as strings, with
 * no check that the dates are in order or that the numbers parse.
 */
package com.tallanor.shoppingmall.app.bean.account;

public class RechargeOfflineHistoryRequest {
    private String account;
    private String code;
    private String endDate;
    /**
     * Paging values here are strings and null when unset, while DepositEntity and
     * XpenseTrackerEntity keep fields of these names as ints defaulting to 0; a caller moving
     * values between them must convert them and decide what null means.
     */
    private String queryNumber;
    private String startDate;
    private String startNumber;
    private String status;

    public String getAccount() {
        return this.account;
    }

    public String getCode() {
        return this.code;
    }

    public String getEndDate() {
        return this.endDate;
    }

    public String getQueryNumber() {
        return this.queryNumber;
    }

    public String getStartDate() {
        return this.startDate;
    }

    public String getStartNumber() {
        return this.startNumber;
    }

    public String getStatus() {
        return this.status;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public void setQueryNumber(String queryNumber) {
        this.queryNumber = queryNumber;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public void setStartNumber(String startNumber) {
        this.startNumber = startNumber;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
