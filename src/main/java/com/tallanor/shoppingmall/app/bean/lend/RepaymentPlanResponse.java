/*
 * Wraps a loan's RepaymentPlan installments in the bill list, stored and returned as given,
 * possibly null.
 */
package com.tallanor.shoppingmall.app.bean.lend;

import java.io.Serializable;
import java.util.List;

/**
 * 还款计划
 */
public class RepaymentPlanResponse implements Serializable {
    private List<RepaymentPlan> bill;

    public List<RepaymentPlan> getBill() {
        return bill;
    }

    public void setBill(List<RepaymentPlan> bill) {
        this.bill = bill;
    }
}
