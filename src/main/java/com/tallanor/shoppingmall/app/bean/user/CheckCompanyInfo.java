/*
 * Carries a single Integer flag type, which stays null until setFlagtype is called.
 */
package com.tallanor.shoppingmall.app.bean.user;

public class CheckCompanyInfo {
    private Integer flagtype;

    public Integer getFlagtype() {
        return flagtype;
    }

    public void setFlagtype(Integer flagtype) {
        this.flagtype = flagtype;
    }
}
