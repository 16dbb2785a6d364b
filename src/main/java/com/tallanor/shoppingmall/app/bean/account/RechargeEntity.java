/*
 * Serializable bean that ties a member id and an account to an amount and an available balance,
 * all as unchecked strings; it declares no serialVersionUID, so its stream identity follows its
 * field layout.
 */
package com.tallanor.shoppingmall.app.bean.account;

import java.io.Serializable;

public class RechargeEntity implements Serializable {
    private String account;
    private String amount;
    private String avlBalance;
    private String memberid;

    public String getAccount() {
        return this.account;
    }

    public String getAmount() {
        return this.amount;
    }

    public String getAvlBalance() {
        return this.avlBalance;
    }

    public String getMemberid() {
        return this.memberid;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setAvlBalance(String avlBalance) {
        this.avlBalance = avlBalance;
    }

    public void setMemberid(String memberid) {
        this.memberid = memberid;
    }
}
