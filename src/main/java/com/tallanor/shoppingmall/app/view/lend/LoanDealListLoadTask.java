/*
 * Loads the borrower agreement list for LoanDealListView and binds it to the view's list.
 * onPreExecute shows a shared loading dialog, and the background step calls the finance service
 * with the first request passed to execute(). onPostExecute hides the dialog and branches on the
 * response code. Code "0" stores the list and either sets the adapter or reports that there are
 * none. Code "-100" shows an alert, clears the login session and switches to LoginView. Any other
 * code toasts the response description.
 */
package com.tallanor.shoppingmall.app.view.lend;

import android.os.AsyncTask;
import android.widget.Toast;

import com.tallanor.shoppingmall.app.api.FinanceService;
import com.tallanor.shoppingmall.app.api.LoginApi;
import com.tallanor.shoppingmall.app.bean.ResponseEntity;
import com.tallanor.shoppingmall.app.bean.prepayment.GetBorrowerRequest;
import com.tallanor.shoppingmall.app.bean.prepayment.GetBorrowerResponse;
import com.tallanor.shoppingmall.app.util.DialogUtil;
import com.tallanor.shoppingmall.app.view.LoginView;
import com.tallanor.shoppingmall.app.view.manager.MiddleManager;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 借款协议异步加载
 *
 */
class LoanDealListLoadTask extends AsyncTask<GetBorrowerRequest, Integer, ResponseEntity> {
    final LoanDealListView dealListView;

    LoanDealListLoadTask(LoanDealListView view) {
        this.dealListView = view;
    }

    @Override
    protected ResponseEntity doInBackground(GetBorrowerRequest... getBorrowerRequests) {
        ResponseEntity entity = null;
        entity = FinanceService.getBorrowerServiceList(getBorrowerRequests[0]);
        return entity;
    }

    @Override
    protected void onPostExecute(ResponseEntity result) {
        DialogUtil.dismissProgress();
        String ret = result.getCode();
        if ("0".equals(ret)) {
            // Stored on the view before the adapter is made, because LoanDealListAdapter and
            // LoanDealItemClickListener both read dealListView.list through the view.
            dealListView.list = result.getList();

            if (dealListView.list != null && dealListView.list.size() > 0) {
                GetBorrowerResponse gbr = (GetBorrowerResponse) dealListView.list.get(0);
                long releaseTime = gbr.getReleaseTime().getTime();
                Date date = new Date(releaseTime);
                SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
                String dateString = formatter.format(date);

                dealListView.lv_loandeallistview.setAdapter(new LoanDealListAdapter(dealListView));
            } else {
                Toast.makeText(dealListView.context, "暂无借款协议", Toast.LENGTH_SHORT).show();
            }
        } else if (result.getCode().equalsIgnoreCase("-100")) {
            DialogUtil.showAlert(dealListView.context, result.getDesc());
            LoginApi.clearSession();
            MiddleManager.getInstance().changeView(LoginView.class);
        } else {
            Toast.makeText(dealListView.context, result.getDesc(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onPreExecute() {
        DialogUtil.showLoading(dealListView.context);
    }
}
