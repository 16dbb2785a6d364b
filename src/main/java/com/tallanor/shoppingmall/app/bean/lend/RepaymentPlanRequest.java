/*
 * Requests the repayment plan for one loan, identified by loanid, a String with no format check.
 */
package com.tallanor.shoppingmall.app.bean.lend;

import java.io.Serializable;

/**
 * @category 还款计划
 */
public class RepaymentPlanRequest implements Serializable {

    private String loanid;//贷款id

    public String getLoanid() {
        return loanid;
    }

    public void setLoanid(String loanid) {
        this.loanid = loanid;
    }
}
