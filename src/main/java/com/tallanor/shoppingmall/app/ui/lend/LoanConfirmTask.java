/*
 * Sends the confirmed loan amount together with the current loan id from LoanMoneyActivity, and on
 * success closes that activity. Failure and a null reply each show a toast and leave the screen
 * open.
 */
package com.tallanor.shoppingmall.app.ui.lend;

import android.content.Intent;
import android.os.AsyncTask;
import android.widget.Toast;

import com.tallanor.shoppingmall.app.api.LoanService;
import com.tallanor.shoppingmall.app.bean.lend.AmountRecognised;

class LoanConfirmTask extends AsyncTask<String, Void, AmountRecognised>
{

    protected AmountRecognised recognizeAmount(
            final String... paperIds)
    {
        AmountRecognised amountRecognised = new AmountRecognised();

        // The first execute argument becomes the recognised amount, so at least one must be
        // passed; loanid comes from loanTime as BorrowingStateTask left it.
        amountRecognised.setAmountRecognised(paperIds[0]);
        amountRecognised.setLoanid(activity.loanTime);

        return LoanService.getAmountRecognised(amountRecognised);
    }

    protected void handleLoanConfirm(
            AmountRecognised result)
    {
        if (result != null)
        {
            // Only flag "1" counts as success, and a null flag goes to the failure toast. finish()
            // ends LoanMoneyActivity, returning to whatever screen is beneath it.
            if ("1".equals(result.getFlag()))
            {
                Intent i = new Intent();
                Toast.makeText(activity.getApplicationContext(), "确认借款成功", Toast.LENGTH_SHORT).show();
                activity.finish();;

            } else
            {
                Toast.makeText(activity.getApplicationContext(), "贷款确认失败", Toast.LENGTH_SHORT).show();
            }
        } else
        {
            Toast.makeText(activity.getApplicationContext(), "贷款确认接口返回null", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected AmountRecognised doInBackground(final String... arg0)
    {
        return recognizeAmount(arg0);
    }

    @Override
    protected void onPostExecute(final AmountRecognised result)
    {
        handleLoanConfirm(result);
    }

    LoanConfirmTask(final LoanMoneyActivity activity)
    {
        super();
        this.activity = activity;
    }

    final LoanMoneyActivity activity;
}
