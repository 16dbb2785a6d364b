/*
 * Shows a code passed in through the view's bundle after an offline top-up, with a button that
 * returns to the previous view. The code is read under the key "code" on every resume, and a fixed
 * message is shown when that key is absent.
 */
package com.tallanor.shoppingmall.app.view.account;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.tallanor.shoppingmall.app.R;
import com.tallanor.shoppingmall.app.view.manager.BaseView;
import com.tallanor.shoppingmall.app.view.manager.MiddleManager;

import net.tsz.afinal.FinalActivity;
import net.tsz.afinal.annotation.view.ViewInject;

public class OfflineView extends BaseView {

    public OfflineView(Context context) {
        super(context);
    }

    @ViewInject(id = R.id.btn_known)
    private Button btn_known;

    @ViewInject(id = R.id.tv_code)
    TextView code;

    public OfflineView(Context ctx, Bundle args) {
        super(ctx, args);
    }

    @Override
    public int getId() {
        return 7;
    }

    @SuppressLint("NewApi")
    @Override
    protected void init() {
        showInMiddle = (ViewGroup) View.inflate(context, R.layout.show_offline_top_up, null);
        // showInMiddle is assigned first, then the @ViewInject fields are bound from getView().
        FinalActivity.initInjectedView(this, getView());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_known:
                // Goes back through MiddleManager instead of opening another view.
                MiddleManager.getInstance().goBack();
                break;
            default:
                break;
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // Bundle.getString with a default returns the message when "code" is missing, so a missing
        // key never shows null.
        String errorcode = bundle.getString("code", "无code，请重新进行线下充值操作，谢谢！");
        code.setText(errorcode);
    }

    @Override
    protected void setListener() {
        btn_known.setOnClickListener(this);
    }
}
