/*
 * Carries account fields as plain strings, balances included, so any number arrives as text and no
 * parsing, rounding or checking happens in this class; it is the element type of the list that
 * AccountPandectResponse holds.
 */
package com.tallanor.shoppingmall.app.bean.account;

public class AccountInfoEntity {
    private String account;
    private String acctType;
    /**
     * Every field is null until set, so a caller that formats or sums these balances must handle
     * null and non-numeric text itself.
     */
    private String avlBalance;
    private String frzBalance;
    private String status;
    private String tstBalance;

    public String getAccount() {
        return this.account;
    }

    public String getAcctType() {
        return this.acctType;
    }

    public String getAvlBalance() {
        return this.avlBalance;
    }

    public String getFrzBalance() {
        return this.frzBalance;
    }

    public String getStatus() {
        return this.status;
    }

    public String getTstBalance() {
        return this.tstBalance;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public void setAcctType(String acctType) {
        this.acctType = acctType;
    }

    public void setAvlBalance(String avlBalance) {
        this.avlBalance = avlBalance;
    }

    public void setFrzBalance(String frzBalance) {
        this.frzBalance = frzBalance;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTstBalance(String tstBalance) {
        this.tstBalance = tstBalance;
    }
}
