/*
 * Stores one profit entry as four strings, two for the figures and two for the publication date
 * and time, with no parsing of numbers or dates; QueryWLBAcctResponse keeps a list of these.
 */
package com.tallanor.shoppingmall.app.bean.account;

public class ProfitEntity {
    private String profitMillion;
    private String profitRate;
    /**
     * Date and time are kept in separate fields, and nothing here joins, validates or orders them.
     */
    private String publicDate;
    private String publicTime;

    public String getProfitMillion() {
        return this.profitMillion;
    }

    public String getProfitRate() {
        return this.profitRate;
    }

    public String getPublicDate() {
        return this.publicDate;
    }

    public String getPublicTime() {
        return this.publicTime;
    }

    public void setProfitMillion(String profitMillion) {
        this.profitMillion = profitMillion;
    }

    public void setProfitRate(String profitRate) {
        this.profitRate = profitRate;
    }

    public void setPublicDate(String publicDate) {
        this.publicDate = publicDate;
    }

    public void setPublicTime(String publicTime) {
        this.publicTime = publicTime;
    }
}
