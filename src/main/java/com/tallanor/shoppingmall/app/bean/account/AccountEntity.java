/*
 * Holds one account's record as a mutable bean: three double balances plus string identifiers,
 * open and close times and a status. Each field is read and written only through its own getter
 * and setter, with no validation or conversion. The class implements Serializable but declares no
 * serialVersionUID, so Java derives one from the class shape; adding, removing or retyping a field
 * changes it and makes earlier serialized instances unreadable.
 */
package com.tallanor.shoppingmall.app.bean.account;

import java.io.Serializable;

public class AccountEntity implements Serializable {
    private String account;
    private String acctType;
    /**
     * AccountInfoEntity has String fields of these same names, but here the balances are
     * primitives that start at 0.0, so an unset balance cannot be told apart from a zero one.
     */
    private double avlBalance;
    private String closeTime;
    private double frzBalance;
    private String memberid;
    private String openTime;
    private String status;
    private double tstBalance;

    public String getAccount() {
        return this.account;
    }

    public String getAcctType() {
        return this.acctType;
    }

    public double getAvlBalance() {
        return this.avlBalance;
    }

    public String getCloseTime() {
        return this.closeTime;
    }

    public double getFrzBalance() {
        return this.frzBalance;
    }

    public String getMemberid() {
        return this.memberid;
    }

    public String getOpenTime() {
        return this.openTime;
    }

    public String getStatus() {
        return this.status;
    }

    public double getTstBalance() {
        return this.tstBalance;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public void setAcctType(String acctType) {
        this.acctType = acctType;
    }

    public void setAvlBalance(double avlBalance) {
        this.avlBalance = avlBalance;
    }

    public void setCloseTime(String closeTime) {
        this.closeTime = closeTime;
    }

    public void setFrzBalance(double frzBalance) {
        this.frzBalance = frzBalance;
    }

    public void setMemberid(String memberid) {
        this.memberid = memberid;
    }

    public void setOpenTime(String openTime) {
        this.openTime = openTime;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTstBalance(double tstBalance) {
        this.tstBalance = tstBalance;
    }
}
