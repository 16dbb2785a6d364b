/*
 * Fetches pre-credit information for RongzhiView with an empty SaleofLetterRequest. onPreExecute
 * shows the loading dialog and onPostExecute dismisses it. The returned flag then chooses the
 * screen: "0" or "2" opens ApplyPreliminaryView, and "1" opens PreliminaryCreditView with the
 * response. A null result gives a toast.
 */
package com.tallanor.shoppingmall.app.view;

import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import com.tallanor.shoppingmall.app.api.LoanService;
import com.tallanor.shoppingmall.app.bean.lend.SaleOfLetter;
import com.tallanor.shoppingmall.app.bean.lend.SaleofLetterRequest;
import com.tallanor.shoppingmall.app.util.DialogUtil;
import com.tallanor.shoppingmall.app.view.lend.ApplyPreliminaryView;
import com.tallanor.shoppingmall.app.view.lend.PreliminaryCreditView;
import com.tallanor.shoppingmall.app.view.manager.MiddleManager;

/**
 * 查询预授信信息
 *
 */
class SaleOfLetterTask extends AsyncTask<String, Void, SaleOfLetter> {

    final RongzhiView rongzhiView;

    SaleOfLetterTask(RongzhiView view) {
        super();
        rongzhiView = view;
    }

    @Override
    protected void onPreExecute() {
        /**显示进度条*/
        DialogUtil.showLoading(rongzhiView.context);
    }

    protected SaleOfLetter doInBackground(String... params) {
        SaleofLetterRequest data = new SaleofLetterRequest();
        // No fields are set on the request before it is sent.
        return LoanService.getSaleOfLetter(data);
    }

    protected void onPostExecute(SaleOfLetter result) {
        /** 隐藏进度条 */
        DialogUtil.dismissProgress();
        if (result != null) {
            // Flags "0" and "2" lead to the same ApplyPreliminaryView.
            if ("0".equals(result.getFlag())) {
                MiddleManager.getInstance().changeView(
                        ApplyPreliminaryView.class);
            } else if ("1".equals(result.getFlag())) {
                Bundle data = new Bundle();
                // The whole response is passed under "percerdit", so PreliminaryCreditView can
                // show it without querying again.
                data.putSerializable("percerdit", result);
                Log.i("getPercerdit", result.getPercerdit());
                // "flags" is passed as the string "true", not as a boolean extra.
                data.putString("flags", "true");
                MiddleManager.getInstance().changeView(
                        PreliminaryCreditView.class, data);
            } else if ("2".equals(result.getFlag())) {
                MiddleManager.getInstance().changeView(
                        ApplyPreliminaryView.class);
            }
        } else {
            Toast.makeText(rongzhiView.context, "预授信查询接口返回null", 2).show();
        }
    }
}
