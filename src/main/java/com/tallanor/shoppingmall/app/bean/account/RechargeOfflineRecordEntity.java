/*
 * Describes one row of RechargeOfflineHistoryResponse with an amount, code, procDate and status,
 * all stored as unparsed strings.
 */
package com.tallanor.shoppingmall.app.bean.account;

public class RechargeOfflineRecordEntity {
    private String amount;
    private String code;
    /**
     * The date stays as text, so any ordering or date formatting of rows is left to callers.
     */
    private String procDate;
    private String status;

    public String getAmount() {
        return this.amount;
    }

    public String getCode() {
        return this.code;
    }

    public String getProcDate() {
        return this.procDate;
    }

    public String getStatus() {
        return this.status;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setProcDate(String procDate) {
        this.procDate = procDate;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
