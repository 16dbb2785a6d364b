/*
 * Holds one installment of a repayment plan: its sequence number, due principal and interest,
 * total due, amount already repaid, penalty total and monthly service fee, all as Strings.
 * RepaymentPlanResponse holds a list of these under bill, and nothing here computes or checks the
 * amounts.
 */
package com.tallanor.shoppingmall.app.bean.lend;

import java.io.Serializable;

/**
 * 还款计划
 */
public class RepaymentPlan implements Serializable {

    /**
     * Stored as a String, so a flag value such as "true" must be compared as text; no Boolean
     * conversion happens here.
     */
    private String sdate;//未还款(true/false)
    /**
     * Text, so ordering installments by it compares strings: "12" sorts before "3" unless parsed.
     */
    private String month;//期序
    private String scapi;//应还本金
    private String sinte;//应还利息
    private String totalamt;//本期应还款
    private String preretutotalamt;//已还本期
    private String sumamt;//罚息总额
    private String monthglfw;//月服务费


    public String getMonth() {
        return month;
    }

    public String getMonthglfw() {
        return monthglfw;
    }

    public String getPreretutotalamt() {
        return preretutotalamt;
    }

    public String getScapi() {
        return scapi;
    }

    public String getSdate() {
        return sdate;
    }

    public String getSinte() {
        return sinte;
    }

    public String getSumamt() {
        return sumamt;
    }

    public String getTotalamt() {
        return totalamt;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public void setMonthglfw(String monthglfw) {
        this.monthglfw = monthglfw;
    }

    public void setPreretutotalamt(String preretutotalamt) {
        this.preretutotalamt = preretutotalamt;
    }

    public void setScapi(String scapi) {
        this.scapi = scapi;
    }

    public void setSdate(String sdate) {
        this.sdate = sdate;
    }

    public void setSinte(String sinte) {
        this.sinte = sinte;
    }

    public void setSumamt(String sumamt) {
        this.sumamt = sumamt;
    }

    public void setTotalamt(String totalamt) {
        this.totalamt = totalamt;
    }
}
