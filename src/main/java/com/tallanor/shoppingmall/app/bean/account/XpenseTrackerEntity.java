/*
 * Serves both as a set of search criteria and as a result record: one constructor fills only the
 * member, direction, date range, status and paging fields, while account, amount, fee, serial
 * number, the ex-prefixed fields and the request and processing times are reached through setters.
 * Amount and fee are doubles and the paging values are ints, so unset ones read as 0.0 and 0. The
 * class is Serializable without a declared serialVersionUID, so its stream identity changes with
 * any field change.
 */
package com.tallanor.shoppingmall.app.bean.account;

import java.io.Serializable;

public class XpenseTrackerEntity implements Serializable {
    private String account;
    private double amount;
    private String direction;
    private String endDate;
    private String exAccount;
    private String exName;
    private String exSystemID;
    /**
     * Fee, like amount, is a primitive, so a record with no fee set reports 0.0 rather than null.
     */
    private double fee;
    private String memberid;
    private String procTime;
    private int queryNumber;
    private String reqTime;
    private String serialNumber;
    private String startDate;
    private int startNumber;
    private String status;

    /**
     * Declared explicitly because defining the seven-argument constructor removes Java's implicit
     * no-argument one; without it, new XpenseTrackerEntity() would not compile. It leaves every
     * String null and every number zero.
     */
    public XpenseTrackerEntity() {

    }

    /**
     * The arguments are positional in the order memberid, direction, startDate, endDate, status,
     * startNumber, queryNumber, so swapping the two dates or the two ints compiles without error.
     * For example, (m, d, s, e, st, 0, 20) sets startNumber to 0 and queryNumber to 20, while
     * account, amount and fee keep their defaults of null, 0.0 and 0.0.
     */
    public XpenseTrackerEntity(String memberid, String direction, String startDate, String endDate, String status, int startNumber, int queryNumber) {
        this.memberid = memberid;
        this.direction = direction;
        this.startDate = startDate;
        this.endDate = endDate;
        this.status = status;
        this.startNumber = startNumber;
        this.queryNumber = queryNumber;
    }

    public String getAccount() {
        return this.account;
    }

    public double getAmount() {
        return this.amount;
    }

    public String getDirection() {
        return this.direction;
    }

    public String getEndDate() {
        return this.endDate;
    }

    public String getExAccount() {
        return this.exAccount;
    }

    public String getExName() {
        return this.exName;
    }

    public String getExSystemID() {
        return this.exSystemID;
    }

    public double getFee() {
        return this.fee;
    }

    public String getMemberid() {
        return this.memberid;
    }

    public String getProcTime() {
        return this.procTime;
    }

    public int getQueryNumber() {
        return this.queryNumber;
    }

    public String getReqTime() {
        return this.reqTime;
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

    public String getStatus() {
        return this.status;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public void setDirection(String direction) {
        this.direction = direction;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public void setExAccount(String exAccount) {
        this.exAccount = exAccount;
    }

    public void setExName(String exName) {
        this.exName = exName;
    }

    public void setExSystemID(String exSystemID) {
        this.exSystemID = exSystemID;
    }

    public void setFee(double fee) {
        this.fee = fee;
    }

    public void setMemberid(String memberid) {
        this.memberid = memberid;
    }

    public void setProcTime(String procTime) {
        this.procTime = procTime;
    }

    public void setQueryNumber(int queryNumber) {
        this.queryNumber = queryNumber;
    }

    public void setReqTime(String reqTime) {
        this.reqTime = reqTime;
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

    public void setStatus(String status) {
        this.status = status;
    }
}
