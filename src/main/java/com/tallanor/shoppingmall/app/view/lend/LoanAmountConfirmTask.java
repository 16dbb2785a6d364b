/*
 * Sends the amount the user confirmed on LoanMoneyView, with the view's loan id, to the
 * amount-recognition service and reports the result. Flag "1" shows success and switches to
 * DealInfoServiceView. Flag "0" and any other flag, null included, each get their own error toast,
 * and a null response gets another.
 */
package com.tallanor.shoppingmall.app.view.lend;

import android.os.AsyncTask;
import android.widget.Toast;

import com.tallanor.shoppingmall.app.api.LoanService;
import com.tallanor.shoppingmall.app.bean.lend.AmountRecognised;
import com.tallanor.shoppingmall.app.view.manager.MiddleManager;

/**
 * 贷款确认异步任务
 *
 */
class LoanAmountConfirmTask extends AsyncTask<String, Integer, AmountRecognised> {
    final LoanMoneyView loanMoneyView;

    LoanAmountConfirmTask(LoanMoneyView view) {
        this.loanMoneyView = view;
    }


    @Override
    protected AmountRecognised doInBackground(String... strings) {
        AmountRecognised amountRecognised = new AmountRecognised();
        // The first execute() argument is the amount as text, so execute must be given at least
        // one string.
        amountRecognised.setAmountRecognised(strings[0]);
        amountRecognised.setLoanid(loanMoneyView.loanid);

        AmountRecognised amountRecognisedRes = LoanService.getAmountRecognised(amountRecognised);
        return amountRecognisedRes;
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
            // Putting the constant first keeps a null flag from throwing and sends it to the last
            // branch.
            if ("1".equals(flag)) {
                Toast.makeText(loanMoneyView.context, "确认借款成功", Toast.LENGTH_SHORT).show();
                MiddleManager.getInstance().changeView(DealInfoServiceView.class);

            } else if ("0".equals(flag)) {
                Toast.makeText(loanMoneyView.context, "保证金扣除失败", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(loanMoneyView.context, "接口返回值异常", Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(loanMoneyView.context, "贷款确认接口返回null", Toast.LENGTH_SHORT).show();
        }
    }
}
