/*
 * Groups a status and an error message with one DebtInfoResponse, one InvestAssetsResponse and a
 * list of AccountInfoEntity into a single composite reply. Nothing here relates the parts to each
 * other or checks status against errMsg; each part is set and read on its own.
 */
package com.tallanor.shoppingmall.app.bean.account;

import java.util.List;

public class AccountPandectResponse {
    private DebtInfoResponse debtInfo;
    private String errMsg;
    private InvestAssetsResponse investAssets;
    private List<AccountInfoEntity> lstAccountInfo;
    private String status;

    public DebtInfoResponse getDebtInfo() {
        return this.debtInfo;
    }

    public String getErrMsg() {
        return this.errMsg;
    }

    public InvestAssetsResponse getInvestAssets() {
        return this.investAssets;
    }

    public List<AccountInfoEntity> getLstAccountInfo() {
        return this.lstAccountInfo;
    }

    public String getStatus() {
        return this.status;
    }

    public void setDebtInfo(DebtInfoResponse debtInfo) {
        this.debtInfo = debtInfo;
    }

    public void setErrMsg(String errMsg) {
        this.errMsg = errMsg;
    }

    public void setInvestAssets(InvestAssetsResponse investAssets) {
        this.investAssets = investAssets;
    }

    /**
     * Stores the caller's list itself rather than a copy, so later changes to that list show
     * through getLstAccountInfo; if this is never called, the getter returns null rather than an
     * empty list.
     */
    public void setLstAccountInfo(List<AccountInfoEntity> lstAccountInfo) {
        this.lstAccountInfo = lstAccountInfo;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
