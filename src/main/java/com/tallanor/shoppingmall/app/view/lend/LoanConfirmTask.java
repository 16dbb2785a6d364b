/*
 * Confirms a loan amount for the loan held on DealInfoServiceView and, on success, returns to the
 * home view. The request combines the typed amount, the view's loan id and the value from
 * LegalData.getUserAvatar() as the loan type. onPostExecute branches on the flag "1", "0" or
 * anything else, with a separate toast for a null response.
 */
package com.tallanor.shoppingmall.app.view.lend;

import android.content.Intent;
import android.os.AsyncTask;
import android.widget.Toast;

import com.tallanor.shoppingmall.app.api.LoanService;
import com.tallanor.shoppingmall.app.bean.lend.AmountRecognised;
import com.tallanor.shoppingmall.app.config.LegalData;
import com.tallanor.shoppingmall.app.view.HomeView;
import com.tallanor.shoppingmall.app.view.manager.MiddleManager;

/**
 * 贷款确认异步任务
 *
 */
class LoanConfirmTask extends AsyncTask<String, Integer, AmountRecognised> {
    final DealInfoServiceView dealInfoView;

    LoanConfirmTask(DealInfoServiceView view) {
        this.dealInfoView = view;
    }

    /**
     * Runs on the background thread and waits for the service reply. It reads dealInfoView.loanid,
     * so DealInfoBorrowingStateTask must have stored it first.
     */
    private AmountRecognised getAmountRecognised(String amountRecognised) {
        AmountRecognised amountRecognised1 = new AmountRecognised();
        amountRecognised1.setAmountRecognised(amountRecognised);
        amountRecognised1.setLoanid(dealInfoView.loanid);
        amountRecognised1.setLoanType(LegalData.getUserAvatar());
        AmountRecognised amountRecognisedRes = LoanService.getAmountRecognised(amountRecognised1);

        return amountRecognisedRes;
    }

    /**
     * 后台执行实现
     *
     * @param amountRecognised
     * @return
     */
    @Override
    protected AmountRecognised doInBackground(String... amountRecognised) {
        return getAmountRecognised(amountRecognised[0]);
    }

    /**
     * 后台执行结束返回
     *
     * @param result
     */
    @Override
    protected void onPostExecute(AmountRecognised result) {
        if (result != null) {
            String flag = result.getFlag();
            if ("1".equals(flag)) {
                // The stored user-avatar value is reset to "0" after success, so the next
                // confirmation sends that as its loan type.
                LegalData.setUserAvatar("0");
                Intent intent = new Intent();
                Toast.makeText(dealInfoView.context, "确认借款成功，筹款中，请等待", Toast.LENGTH_SHORT).show();
                MiddleManager.getInstance().changeView(HomeView.class);
            } else if ("0".equals(flag)) {
                Toast.makeText(dealInfoView.context, "确认借款失败", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(dealInfoView.context, "接口返回值异常", Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(dealInfoView.context, "贷款确认接口返回null", Toast.LENGTH_SHORT).show();
        }
    }
}
