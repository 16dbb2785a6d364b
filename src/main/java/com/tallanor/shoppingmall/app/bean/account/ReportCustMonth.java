/*
 * Holds one month of figures for a customer: a report month, a customer id, an identity card, and
 * a fund and month-income pair for each of three categories prefixed flow, lc and wlb. Field names
 * use underscores, and the accessors mirror them, as in getCust_id and setWlb_fund, so JavaBeans
 * property names follow that spelling and renaming a field without its accessors, or the reverse,
 * changes what bean tools see. ResponseConsumerIncomeVo keeps a list of these rows.
 */
package com.tallanor.shoppingmall.app.bean.account;

public class ReportCustMonth {
    private String cust_id;
    private String flow_fund;
    /**
     * Each category has its fund and month-income fields side by side; all six are independent
     * strings, and this class keeps no sum across categories.
     */
    private String flow_month_income;
    private String id_card;
    private String lc_fund;
    private String lc_month_income;
    private String report_month;
    private String wlb_fund;
    private String wlb_month_income;

    public String getCust_id() {
        return this.cust_id;
    }

    public String getFlow_fund() {
        return this.flow_fund;
    }

    public String getFlow_month_income() {
        return this.flow_month_income;
    }

    public String getId_card() {
        return this.id_card;
    }

    public String getLc_fund() {
        return this.lc_fund;
    }

    public String getLc_month_income() {
        return this.lc_month_income;
    }

    public String getReport_month() {
        return this.report_month;
    }

    public String getWlb_fund() {
        return this.wlb_fund;
    }

    public String getWlb_month_income() {
        return this.wlb_month_income;
    }

    public void setCust_id(String cust_id) {
        this.cust_id = cust_id;
    }

    public void setFlow_fund(String flow_fund) {
        this.flow_fund = flow_fund;
    }

    public void setFlow_month_income(String flow_month_income) {
        this.flow_month_income = flow_month_income;
    }

    public void setId_card(String id_card) {
        this.id_card = id_card;
    }

    public void setLc_fund(String lc_fund) {
        this.lc_fund = lc_fund;
    }

    public void setLc_month_income(String lc_month_income) {
        this.lc_month_income = lc_month_income;
    }

    public void setReport_month(String report_month) {
        this.report_month = report_month;
    }

    public void setWlb_fund(String wlb_fund) {
        this.wlb_fund = wlb_fund;
    }

    public void setWlb_month_income(String wlb_month_income) {
        this.wlb_month_income = wlb_month_income;
    }
}
