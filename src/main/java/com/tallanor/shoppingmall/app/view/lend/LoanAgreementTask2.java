/*
 * Requests the financing service agreement for the loan on DealView and shows the returned HTML in
 * its web view. It runs as a BaseView.MyHttpTask, so doInBackground wraps the response in a
 * Message. onPostExecute lets the base class handle that Message first and then unpacks msg.obj.
 */
package com.tallanor.shoppingmall.app.view.lend;

import android.os.Message;

import com.tallanor.shoppingmall.app.api.LoanService;
import com.tallanor.shoppingmall.app.bean.lend.LoanAgreementRequest;
import com.tallanor.shoppingmall.app.bean.lend.LoanAgreementResponse;
import com.tallanor.shoppingmall.app.config.LegalData;
import com.tallanor.shoppingmall.app.util.DialogUtil;
import com.tallanor.shoppingmall.app.view.manager.BaseView;

class LoanAgreementTask2 extends BaseView.MyHttpTask<String> {
    final DealView dealView;

    LoanAgreementTask2(DealView view, BaseView baseView) {
        super(baseView);
        dealView = view;
    }

    /**
     * 请求线程实现
     *
     * @param strings
     * @return
     */
    @Override
    protected Message doInBackground(String... strings) {
        LoanAgreementRequest req = new LoanAgreementRequest();
        req.setFlag("03");
        // dealView.loanid is filled by DealBorrowingStateTask, so that task's result must already
        // have arrived.
        req.setLoanid(dealView.loanid);
        req.setCustName(LegalData.getCurrentUser().getTruename());
        req.setPaperid(LegalData.getCurrentUser().getIdcode());

        LoanAgreementResponse ret = LoanService.getLoanAgreement(req);

        Message msg = new Message();

        msg.obj = ret;

        return msg;
    }

    /**
     * 执行完成后操作
     *
     * @param msg
     */
    @Override
    protected void onPostExecute(Message msg) {
        super.onPostExecute(msg);
        LoanAgreementResponse ret = (LoanAgreementResponse) msg.obj;
        if (ret != null) {
            // A present response must carry a non-null flag, which is compared with the string
            // "true"; its code field holds the HTML page loaded below.
            if (ret.getFlag().equals("true")) {
                dealView.wv_content.loadData(ret.getCode(), "text/html; charset=UTF-8", null);
            } else {
                DialogUtil.showToast(dealView.context, "获取融资服务协议接口返回false");
            }
        } else {
            DialogUtil.showToast(dealView.context, "获取融资服务协议接口不通");
        }
    }

}
