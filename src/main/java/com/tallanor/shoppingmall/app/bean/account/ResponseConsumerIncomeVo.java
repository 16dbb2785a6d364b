/*
 * Summarizes a customer's income with a customer id, an identity card, a report date, lc and wlb
 * income sums, and a list of per-month ReportCustMonth rows. The sums are stored rather than
 * computed, so nothing here keeps them equal to the totals of the monthly list.
 */
package com.tallanor.shoppingmall.app.bean.account;

import java.util.List;

public class ResponseConsumerIncomeVo {
    private String cust_id;
    private String id_card;
    private String lc_income_sum;
    /**
     * Held and returned by reference and null until set; the class neither sorts the months nor
     * drops duplicates.
     */
    private List<ReportCustMonth> month_income_list;
    private String report_date;
    private String wlb_income_sum;

    public String getCust_id() {
        return this.cust_id;
    }

    public String getId_card() {
        return this.id_card;
    }

    public String getLc_income_sum() {
        return this.lc_income_sum;
    }

    public List<ReportCustMonth> getMonth_income_list() {
        return this.month_income_list;
    }

    public String getReport_date() {
        return this.report_date;
    }

    public String getWlb_income_sum() {
        return this.wlb_income_sum;
    }

    public void setCust_id(String cust_id) {
        this.cust_id = cust_id;
    }

    public void setId_card(String id_card) {
        this.id_card = id_card;
    }

    public void setLc_income_sum(String lc_income_sum) {
        this.lc_income_sum = lc_income_sum;
    }

    public void setMonth_income_list(List<ReportCustMonth> month_income_list) {
        this.month_income_list = month_income_list;
    }

    public void setReport_date(String report_date) {
        this.report_date = report_date;
    }

    public void setWlb_income_sum(String wlb_income_sum) {
        this.wlb_income_sum = wlb_income_sum;
    }
}
