/*
 * Queries the preliminary credit letter in the background and routes by its flag. onPreExecute
 * stores a progress dialog in the account book's shared field, which the result handler dismisses
 * before choosing a screen. Flags "0" and "2" both open the application screen, and flag "1" opens
 * the credit screen with the letter attached. A null reply shows a toast instead.
 */
package com.tallanor.shoppingmall.app.ui.account;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import com.tallanor.shoppingmall.app.bean.lend.SaleOfLetter;
import com.tallanor.shoppingmall.app.bean.lend.SaleofLetterRequest;
import com.tallanor.shoppingmall.app.api.LoanService;
import com.tallanor.shoppingmall.app.ui.lend.ApplyPreliminaryActivity;
import com.tallanor.shoppingmall.app.ui.lend.PreliminaryCreditActivity;

/**
 * 預授信額度を照会し、結果のフラグに応じて
 * PreliminaryCreditActivity または ApplyPreliminaryActivity へ遷移するタスク。
 */
class PreliminaryCreditQueryTask extends AsyncTask<String, Void, Object> {

    final AccountBook accountBook;


    PreliminaryCreditQueryTask(final AccountBook accountBook) {
        this.accountBook = accountBook;
    }

    protected SaleOfLetter queryPreliminaryCredit(String... noUse) {
        // The request object is sent as newly constructed, with no fields set here; the task
        // arguments are ignored.
        return LoanService.getSaleOfLetter(new SaleofLetterRequest());
    }

    protected void routeByPreliminaryCredit(SaleOfLetter letter) {
        accountBook.progressDialog.dismiss();
        if (letter != null) {
            Intent intent = null;
            if ("0".equals(letter.getFlag())) {
                intent = new Intent(accountBook,
                        ApplyPreliminaryActivity.class);
            } else if ("1".equals(letter.getFlag())) {
                Bundle bundle = new Bundle();
                intent = new Intent(accountBook,
                        PreliminaryCreditActivity.class);
                // The whole letter travels under the key "percerdit", alongside a "flags" string
                // "true", for the credit screen to read.
                bundle.putSerializable("percerdit", letter);
                Log.i("getPercerdit", letter.getPercerdit());
                bundle.putString("flags", "true");
                intent.putExtras(bundle);
            } else if ("2".equals(letter.getFlag())) {
                intent = new Intent(accountBook,
                        ApplyPreliminaryActivity.class);
            }
            accountBook.startActivity(intent);
        } else {
            Toast.makeText(accountBook, "服务器预授信查询接口返回null",
                    2).show();

        }
    }

    @Override
    protected Object doInBackground(final String... noUse) {
        return queryPreliminaryCredit(noUse);
    }

    @Override
    protected void onPostExecute(final Object result) {
        routeByPreliminaryCredit((SaleOfLetter) result);
    }

    @Override
    protected void onPreExecute() {
        // This uses the three-argument show, so unlike the other tasks' dialogs this one is not
        // marked indeterminate.
        accountBook.progressDialog = ProgressDialog.show(accountBook, "请求中...",
                "预授信额度查询中...");
    }

}
