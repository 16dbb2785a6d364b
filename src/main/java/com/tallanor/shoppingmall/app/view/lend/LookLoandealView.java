/*
 * Shows a loan contract. onResume takes a GetBorrowerResponse from the bundle, shows its contract
 * number, and runs BorrowHtmlTask with a request built from the current user's ID number and the
 * response's loan number and investor id. onPause replaces the WebView content with empty HTML.
 */
package com.tallanor.shoppingmall.app.view.lend;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.tallanor.shoppingmall.app.R;
import com.tallanor.shoppingmall.app.bean.prepayment.GetBorrowHtmlRequest;
import com.tallanor.shoppingmall.app.bean.prepayment.GetBorrowerResponse;
import com.tallanor.shoppingmall.app.config.LegalData;
import com.tallanor.shoppingmall.app.view.manager.BaseView;

import net.tsz.afinal.FinalActivity;
import net.tsz.afinal.annotation.view.ViewInject;

public class LookLoandealView extends BaseView {

    @ViewInject(id = R.id.wv_content)
    WebView wv_content;
    @ViewInject(id = R.id.tv_no)
    TextView tv_no;
    public LookLoandealView(Context context) {
        super(context);
    }

    public LookLoandealView(Context context, Bundle bundle) {
        super(context, bundle);
    }

    @Override
    public int getId() {
        return 281;
    }

    @Override
    protected void init() {
        showInMiddle = (ViewGroup) View.inflate(context, R.layout.loan_deal_th, null);
        FinalActivity.initInjectedView(this, showInMiddle);
    }

    @Override
    protected void setListener() {
    }

    @Override
    public void onResume() {
        GetBorrowHtmlRequest param=new GetBorrowHtmlRequest();
        // The bundle must carry a "getBorrowerResponse" entry. A missing one yields null, and the
        // next line then throws.
        GetBorrowerResponse response=(GetBorrowerResponse)bundle.getSerializable("getBorrowerResponse");
        tv_no.setText("合同编号："+response.getContractNo());
        param.setIdCardNo(LegalData.getCurrentUser().getIdcode());
        param.setLoanNo(response.getLoanNo());
        param.setLoanInvestorId(response.getLoanInvestorId());
        // The request is sent on every resume, so returning to this view fetches the contract
        // again.
        getBorrow(param);
    }

    public void getBorrow(GetBorrowHtmlRequest param) {
        BorrowHtmlTask bht=new BorrowHtmlTask(this);
        bht.execute(param);
    }

    @Override
    public void onClick(View view) {

    }

    @Override
    public void onPause() {
        super.onPause();
        // Clearing on pause means the WebView holds no contract while paused, and onResume's
        // request supplies it again.
        wv_content.loadData("", "text/html; charset=UTF-8", null);

    }
}
