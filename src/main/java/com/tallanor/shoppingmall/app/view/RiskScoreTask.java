/*
 * Fetches the user's risk-assessment result and decides where to go next. The assessment type key
 * is parsed into the shared LegalData.pageIndex. A value of 0 opens FinancialRisk1 with the
 * caller's flag. A positive value either calls accountBook.whetherBought() for flag 0 or opens
 * MyhouseholdFinanceView for flag 1. This override does not call the base class's onPostExecute.
 */
package com.tallanor.shoppingmall.app.view;

import android.os.Bundle;
import android.os.Message;

import com.tallanor.shoppingmall.app.api.FinanceService;
import com.tallanor.shoppingmall.app.bean.ResponseEntity;
import com.tallanor.shoppingmall.app.bean.licai.QueryCustQuestionScoresResponseEntity;
import com.tallanor.shoppingmall.app.config.LegalData;
import com.tallanor.shoppingmall.app.util.DialogUtil;
import com.tallanor.shoppingmall.app.view.financial.FinancialRisk1;
import com.tallanor.shoppingmall.app.view.financial.MyhouseholdFinanceView;
import com.tallanor.shoppingmall.app.view.manager.BaseView;
import com.tallanor.shoppingmall.app.view.manager.MiddleManager;

/**
 * 查询风险测评结果
 *
 */

class RiskScoreTask extends BaseView.MyHttpTask<Void> {

    final AccountBook accountBook;
    /**
     * Set by the caller: 0 continues to the purchase check, 1 opens the household finance view,
     * and any other value does nothing once an assessment exists.
     */
    private final int flag;

    RiskScoreTask(AccountBook accountBook, BaseView view, int flag) {
        super(view);
        this.accountBook = accountBook;
        this.flag = flag;
    }

    @Override
    protected Message doInBackground(Void... params) {
        ResponseEntity r = FinanceService.queryCustQuestionScores();
        Message m = new Message();
        m.obj = r;
        return m;
    }

    @Override
    protected void onPostExecute(Message result) {
        ResponseEntity r = (ResponseEntity) result.obj;
        if ("0".equals(r.getCode())) {
            QueryCustQuestionScoresResponseEntity response = (QueryCustQuestionScoresResponseEntity) r.getObject();
            // Only an inner status of "0" with a non-null key goes on; other statuses show
            // nothing.
            if ("0".equals(response.getStatus())) {
                if (response.getAssessmentTypeKey() != null) {
                    try {
                        // The parsed value is also kept in LegalData.pageIndex for other code to
                        // read. A key such as "A" throws NumberFormatException, which is caught,
                        // so pageIndex keeps its old value and nothing opens.
                        LegalData.pageIndex = Integer.valueOf(response.getAssessmentTypeKey());
                        if (LegalData.pageIndex == 0) {
                            Bundle data = new Bundle();
                            // The flag is forwarded under "flag" so FinancialRisk1 gets the same
                            // choice.
                            data.putInt("flag",flag);
                            MiddleManager.getInstance().changeView(FinancialRisk1.class,data);
                        } else if (LegalData.pageIndex > 0) {

                            if (flag ==0){
                                accountBook.whetherBought();
                            }else if (flag ==1){
                                MiddleManager.getInstance().changeView(MyhouseholdFinanceView.class);
                            }
                        }

                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                }
            }
        } else {
            DialogUtil.showToast(accountBook.context, r.getDesc());
        }
    }
}
