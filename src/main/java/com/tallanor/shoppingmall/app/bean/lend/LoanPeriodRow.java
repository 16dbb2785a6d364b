/*
 * Describes one loan period option as three Strings: a rate, a period and a repayment method, with
 * no parsing or validation.
 */
package com.tallanor.shoppingmall.app.bean.lend;

import java.io.Serializable;

/**
 * 贷款期数rows
 */
public class LoanPeriodRow implements Serializable {

    /**
     * Kept as text; any conversion to a number is left to the reader, and non-numeric values are
     * accepted.
     */
    private String initialRate;
    private String loanPeriod;
    private String methodrepayment;

    public String getInitialRate() {
        return initialRate;
    }

    public String getLoanPeriod() {
        return loanPeriod;
    }

    public String getMethodrepayment() {
        return methodrepayment;
    }

    public void setInitialRate(String initialRate) {
        this.initialRate = initialRate;
    }

    public void setLoanPeriod(String loanPeriod) {
        this.loanPeriod = loanPeriod;
    }

    public void setMethodrepayment(String methodrepayment) {
        this.methodrepayment = methodrepayment;
    }
}
