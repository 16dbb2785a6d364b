/*
 * Carries the inputs for a repayment trial calculation, a loan period and a credit amount, as
 * Strings with no validation.
 */
package com.tallanor.shoppingmall.app.bean.lend;

import java.io.Serializable;

/**
 * @category 试算请求类
 */
public class RepaymentCalculationRequest implements Serializable {
    private String loanPeriod;// 贷款期数
    /**
     * Same name and type as the field in SaleOfLetter, so a value can be passed across without
     * conversion.
     */
    private String percerdit;//贷款额度

    public String getLoanPeriod() {
        return loanPeriod;
    }

    public String getPercerdit() {
        return percerdit;
    }

    public void setLoanPeriod(String loanPeriod) {
        this.loanPeriod = loanPeriod;
    }

    public void setPercerdit(String percerdit) {
        this.percerdit = percerdit;
    }
}
