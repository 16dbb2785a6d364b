/*
 * Pairs an interest value and a principal value, both kept as unparsed strings that stay null
 * until their setters run; AccountPandectResponse nests one of these.
 */
package com.tallanor.shoppingmall.app.bean.account;

public class DebtInfoResponse {
    private String interest;
    private String principal;

    public String getInterest() {
        return this.interest;
    }

    public String getPrincipal() {
        return this.principal;
    }

    public void setInterest(String interest) {
        this.interest = interest;
    }

    public void setPrincipal(String principal) {
        this.principal = principal;
    }
}
