/*
 * Serializable bean that keeps a member id, a start and end date and two paging numbers alongside
 * an account title, amount, balance, pay mark, serial number, service name, system id and time.
 * All amounts and dates are strings, while the two paging values are ints. No serialVersionUID is
 * declared, so the runtime computes one from the class shape, and any field change breaks the
 * reading of older serialized forms.
 */
package com.tallanor.shoppingmall.app.bean.account;

import java.io.Serializable;

public class DepositEntity implements Serializable {
    private String accountTitle;
    /**
     * Amount and balance are free text and nothing here parses them, so a malformed value surfaces
     * only where a caller converts it.
     */
    private String amount;
    private String balance;
    private String endDate;
    private String memberid;
    private String payMark;
    /**
     * Both paging fields are primitive ints that default to 0, so an unset start or count reads as
     * zero; RechargeOfflineHistoryRequest holds fields of these names as strings, and nothing here
     * converts between the two.
     */
    private int queryNumber;
    private String serialNumber;
    private String startDate;
    private int startNumber;
    private String svcName;
    private String systemID;
    private String time;

    public String getAccountTitle() {
        return this.accountTitle;
    }

    public String getAmount() {
        return this.amount;
    }

    public String getBalance() {
        return this.balance;
    }

    public String getEndDate() {
        return this.endDate;
    }

    public String getMemberid() {
        return this.memberid;
    }

    public String getPayMark() {
        return this.payMark;
    }

    public int getQueryNumber() {
        return this.queryNumber;
    }

    public String getSerialNumber() {
        return this.serialNumber;
    }

    public String getStartDate() {
        return this.startDate;
    }

    public int getStartNumber() {
        return this.startNumber;
    }

    public String getSvcName() {
        return this.svcName;
    }

    public String getSystemID() {
        return this.systemID;
    }

    public String getTime() {
        return this.time;
    }

    public void setAccountTitle(String accountTitle) {
        this.accountTitle = accountTitle;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public void setMemberid(String memberid) {
        this.memberid = memberid;
    }

    public void setPayMark(String payMark) {
        this.payMark = payMark;
    }

    public void setQueryNumber(int queryNumber) {
        this.queryNumber = queryNumber;
    }

    public void setSerialNumber(String serialNumber) {
        this.serialNumber = serialNumber;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public void setStartNumber(int startNumber) {
        this.startNumber = startNumber;
    }

    public void setSvcName(String svcName) {
        this.svcName = svcName;
    }

    public void setSystemID(String systemID) {
        this.systemID = systemID;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
