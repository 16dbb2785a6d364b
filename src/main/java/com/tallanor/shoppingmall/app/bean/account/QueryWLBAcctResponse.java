/*
 * Gathers a status and error message with a balance, a buy amount, several profit figures and a
 * list of ProfitEntity rows into one reply object. Every figure is a string. The class does not
 * compute totalProfit from the other figures or check the list against them.
 */
package com.tallanor.shoppingmall.app.bean.account;

import java.util.List;

public class QueryWLBAcctResponse {
    private String balance;
    private String buyAmt;
    private String errMsg;
    /**
     * The list is stored and returned by reference, with no copy and no empty default, so it stays
     * null until setLstProfits runs.
     */
    private List<ProfitEntity> lstProfits;
    private String profit;
    /**
     * profit7 and profit30 are set independently of profit and of each other; no code here derives
     * one from another.
     */
    private String profit30;
    private String profit7;
    private String status;
    private String totalProfit;

    public String getBalance() {
        return this.balance;
    }

    public String getBuyAmt() {
        return this.buyAmt;
    }

    public String getErrMsg() {
        return this.errMsg;
    }

    public List<ProfitEntity> getLstProfits() {
        return this.lstProfits;
    }

    public String getProfit() {
        return this.profit;
    }

    public String getProfit30() {
        return this.profit30;
    }

    public String getProfit7() {
        return this.profit7;
    }

    public String getStatus() {
        return this.status;
    }

    public String getTotalProfit() {
        return this.totalProfit;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public void setBuyAmt(String buyAmt) {
        this.buyAmt = buyAmt;
    }

    public void setErrMsg(String errMsg) {
        this.errMsg = errMsg;
    }

    public void setLstProfits(List<ProfitEntity> lstProfits) {
        this.lstProfits = lstProfits;
    }

    public void setProfit(String profit) {
        this.profit = profit;
    }

    public void setProfit30(String profit30) {
        this.profit30 = profit30;
    }

    public void setProfit7(String profit7) {
        this.profit7 = profit7;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTotalProfit(String totalProfit) {
        this.totalProfit = totalProfit;
    }
}
