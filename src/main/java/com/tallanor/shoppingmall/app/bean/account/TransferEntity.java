/*
 * Serializable bean for a single entry made of a member id, a trsType, a transaction amount, a
 * balance, a description and a remark, all kept as strings without validation.
 */
package com.tallanor.shoppingmall.app.bean.account;

import java.io.Serializable;

public class TransferEntity implements Serializable {
    private String balance;
    private String desc;
    private String memberid;
    private String remark;
    /**
     * Any text is accepted here, null included, because this class does not restrict the values of
     * trsType.
     */
    private String trsType;
    private String txAmt;

    public String getBalance() {
        return this.balance;
    }

    public String getDesc() {
        return this.desc;
    }

    public String getMemberid() {
        return this.memberid;
    }

    public String getRemark() {
        return this.remark;
    }

    public String getTrsType() {
        return this.trsType;
    }

    public String getTxAmt() {
        return this.txAmt;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setMemberid(String memberid) {
        this.memberid = memberid;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setTrsType(String trsType) {
        this.trsType = trsType;
    }

    public void setTxAmt(String txAmt) {
        this.txAmt = txAmt;
    }
}
