/*
 * Holds one row of a repayment trial calculation, a month label and the amounts for that month,
 * all as Strings. RepaymentCalculationResponse carries a list of these in its shisuan field. The
 * class only stores what it is given and never adds or cross-checks the amounts, so any relation
 * between principal, interest, fees, balance and alsoOnTheAmount comes only from whoever fills the
 * object.
 */
package com.tallanor.shoppingmall.app.bean.lend;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class shape; adding, removing
 * or renaming a member changes it and stops older serialized forms from being read.
 */
public class RepaymentCalculation implements Serializable{

    private String alsoOnTheAmount;
    /**
     * A String, so sorting rows by this field compares text: "10" comes before "2" unless the
     * reader parses it first.
     */
    private String month;
    private String transactionServiceCharge;
    private String monthlyInterest;
    private String monthlyServiceFee;
    private String onPrincipal;
    private String mutualFundProportion;
    private String principalBalance;
    private String managementExpense;

    public String getAlsoOnTheAmount() {
        return alsoOnTheAmount;
    }

    public String getManagementExpense() {
        return managementExpense;
    }

    public String getMonth() {
        return month;
    }

    public String getMonthlyInterest() {
        return monthlyInterest;
    }

    public String getMonthlyServiceFee() {
        return monthlyServiceFee;
    }

    public String getMutualFundProportion() {
        return mutualFundProportion;
    }

    public String getOnPrincipal() {
        return onPrincipal;
    }

    public String getPrincipalBalance() {
        return principalBalance;
    }

    public String getTransactionServiceCharge() {
        return transactionServiceCharge;
    }

    public void setAlsoOnTheAmount(String alsoOnTheAmount) {
        this.alsoOnTheAmount = alsoOnTheAmount;
    }

    public void setManagementExpense(String managementExpense) {
        this.managementExpense = managementExpense;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public void setMonthlyInterest(String monthlyInterest) {
        this.monthlyInterest = monthlyInterest;
    }

    public void setMonthlyServiceFee(String monthlyServiceFee) {
        this.monthlyServiceFee = monthlyServiceFee;
    }

    public void setMutualFundProportion(String mutualFundProportion) {
        this.mutualFundProportion = mutualFundProportion;
    }

    public void setOnPrincipal(String onPrincipal) {
        this.onPrincipal = onPrincipal;
    }

    public void setPrincipalBalance(String principalBalance) {
        this.principalBalance = principalBalance;
    }

    public void setTransactionServiceCharge(String transactionServiceCharge) {
        this.transactionServiceCharge = transactionServiceCharge;
    }
}
