/*
 * Runs AccountService.queryFansNumber in the background and wraps the response in a Message for
 * BaseView.MyHttpTask. On the main thread it calls the base class's onPostExecute first and then
 * shows toasts for errors only. A successful reply changes nothing in the UI.
 */
package com.tallanor.shoppingmall.app.view;

import android.os.Message;

import com.tallanor.shoppingmall.app.api.AccountService;
import com.tallanor.shoppingmall.app.bean.ResponseEntity;
import com.tallanor.shoppingmall.app.bean.user.QueryCustIDResponse;
import com.tallanor.shoppingmall.app.util.DialogUtil;
import com.tallanor.shoppingmall.app.view.manager.BaseView;

class CustIdQueryTask extends BaseView.MyHttpTask<Void> {

    final AccountBook accountBook;

    CustIdQueryTask(AccountBook accountBook, BaseView view) {
        super(view);
        this.accountBook = accountBook;
    }

    @Override
    protected Message doInBackground(Void... params) {
        ResponseEntity r = AccountService.queryFansNumber();
        Message m = new Message();
        m.obj = r;
        return m;
    }

    @Override
    protected void onPostExecute(Message result) {
        // The base handling runs before the checks below, so it happens even when the response is
        // null.
        super.onPostExecute(result);
        ResponseEntity r = (ResponseEntity) result.obj;
        if (r != null) {
            // The outer code "0" leads to the inner status check, where any status other than "0"
            // shows errMsg; a non-"0" code shows desc; a null response shows nothing.
            if ("0".equals(r.getCode())) {
                QueryCustIDResponse m = (QueryCustIDResponse) r.getObject();
                if (m != null) {
                    if (!"0".equals(m.getStatus())) {
                        DialogUtil.showToast(accountBook.context, m.getErrMsg());
                    }
                }
            } else {
                DialogUtil.showToast(accountBook.context, r.getDesc());
            }
        }
    }

}
