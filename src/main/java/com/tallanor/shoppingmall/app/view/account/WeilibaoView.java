/*
 * Account screen for the product, showing balances and earnings loaded by QueryWlbAcctTask on
 * every resume. The two buttons open purchase and redemption dialogs built the same way: an amount
 * field plus a PassGuard password field. Each dialog's cipher key is a fresh UUID, passed to its
 * confirm listener with the fields and context. Redemption opens only when the shown balance isn't
 * the text "0.00". buyWLB and sellWLB start WLBPurchaseTask and WlbTransferOutTask with amount,
 * password output and key in that order.
 */
package com.tallanor.shoppingmall.app.view.account;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import cn.passguard.PassGuardEdit;

import com.tallanor.shoppingmall.app.R;
import com.tallanor.shoppingmall.app.bean.account.ProfitEntity;
import com.tallanor.shoppingmall.app.util.StringUtils;
import com.tallanor.shoppingmall.app.view.manager.BaseView;
import com.tallanor.shoppingmall.app.widget.AccountEditText;

import java.util.List;

import net.tsz.afinal.FinalActivity;
import net.tsz.afinal.annotation.view.ViewInject;

public class WeilibaoView extends BaseView {
    @ViewInject(id = R.id.tv_weilibaobalance)
    TextView tv_weilibaobalance;
    @ViewInject(id = R.id.tv_zaitubalance)
    TextView tv_zaitubalance;
    @ViewInject(id = R.id.tv_totalshouyi)
    TextView tv_totalshouyi;
    @ViewInject(id = R.id.tv_wanfenshouyi)
    TextView tv_wanfenshouyi;
    @ViewInject(id = R.id.tv_latestshouyi)
    TextView tv_latestshouyi;
    @ViewInject(id = R.id.tv_weekshouyi)
    TextView tv_weekshouyi;
    @ViewInject(id = R.id.tv_moonthshouyi)
    TextView tv_moonthshouyi;

    @ViewInject(id = R.id.lv_sevenshouyi)
    ListView lv_sevenshouyi;

    @ViewInject(id = R.id.scrollView1)
    private ScrollView scrollView;

    @ViewInject(id = R.id.btn_zhuanru)
    private Button btn_zhuanru;

    @ViewInject(id = R.id.btn_zhuanchu)
    private Button btn_zhuanchu;

    /**
     * pflist and amount are package-private and never written in this class.
     */
    List<ProfitEntity> pflist;

    String amount;

    public WeilibaoView(Context ctx) {
        super(ctx);
    }

    public WeilibaoView(Context ctx, Bundle args) {
        super(ctx, args);
    }

    // 申购微利宝
    private void showBuyDialogLayout(Context context) {
        // The context parameter shadows the inherited field; onClick passes that field in.
        LayoutInflater factory = LayoutInflater.from(context);
        View view = factory.inflate(R.layout.weilibao_buy_dialog, null);
        final AccountEditText et_value = (AccountEditText) view.findViewById(R.id.et_Amount);
        final PassGuardEdit et_paypwd = (PassGuardEdit) view.findViewById(R.id.et_paypwd);

        //passguard安全键盘
        final String key = StringUtils.randomUuid();
        // A new key per dialog; the confirm listener receives it so the password output is sent
        // with the key that produced it.
        et_paypwd.setEncrypt(true);
        et_paypwd.setCipherKey(key);//设置启用密码键盘的类型和键值
        et_paypwd.setButtonPress(true);
        et_paypwd.initPassGuardKeyBoard();
        et_paypwd.setOnFocusChangeListener(new WeilibaoFocusListener(this, et_paypwd));

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        // Not cancelable, so the dialog closes only through its two buttons; setMessage adds a
        // fixed note beside the custom view.
        builder.setCancelable(false);
        builder.setTitle("申购微利宝");
        builder.setMessage("申购金额将于下一工作日确认");
        builder.setView(view);
        builder.setPositiveButton("确认", new WLBPurchaseClickListener(this, et_paypwd, et_value, context, key));
        builder.setNegativeButton("取消", new CancelClickListener(this));
        builder.show();
    }


    // 微利宝赎回
    private void showSellDialogLayout(Context context) {
        // Mirrors showBuyDialogLayout with the sell layout, no message line, and its own focus,
        // confirm and cancel listener classes.
        LayoutInflater factory = LayoutInflater.from(context);
        View view = factory.inflate(R.layout.weilibao_sell_dialog, null);
        final AccountEditText et_value = (AccountEditText) view.findViewById(R.id.et_Amount);
        final PassGuardEdit et_paypwd = (PassGuardEdit) view.findViewById(R.id.et_paypwd);

        //passguard安全键盘
        final String key = StringUtils.randomUuid();
        et_paypwd.setEncrypt(true);
        et_paypwd.setCipherKey(key);//设置启用密码键盘的类型和键值
        et_paypwd.setButtonPress(true);
        et_paypwd.initPassGuardKeyBoard();
        et_paypwd.setOnFocusChangeListener(new PasswordFocusClearListener(this, et_paypwd));

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setCancelable(false);
        builder.setTitle("赎回微利宝");
        builder.setView(view);
        builder.setPositiveButton("确认", new RedeemConfirmListener(this, et_paypwd, et_value, context, key));
        builder.setNegativeButton("取消", new NoopDialogListener(this));
        builder.show();

    }

    public void buyWLB(String amount, String paypwd, String key) {
        //申购金额、交易密码、标识
        WLBPurchaseTask task = new WLBPurchaseTask(this);
        // Parameters pass straight through in the order amount, password output, key.
        task.execute(amount, paypwd, key);
    }

    @Override
    public int getId() {
        return 129;
    }

    @Override
    protected void init() {
        showInMiddle = (ViewGroup) View.inflate(context, R.layout.weilibao, null);
        FinalActivity.initInjectedView(this, showInMiddle);
    }

    @Override
    protected void setListener() {

        // Both buttons route to onClick through this view.
        btn_zhuanru.setOnClickListener(this);
        btn_zhuanchu.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            //转入
            case R.id.btn_zhuanru:
                this.showBuyDialogLayout(context);
                break;
            case R.id.btn_zhuanchu:
                //赎回
                if (tv_weilibaobalance.getText().toString().equals("0.00")) {
                    Toast.makeText(context, "您还没有可赎回金额", Toast.LENGTH_SHORT).show();
                } else {
                    this.showSellDialogLayout(context);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Scrolls back to the top before querying, so each visit starts at the summary; the account
     * query runs on every resume.
     */
    @Override
    public void onResume() {
        //滚动到顶端
        scrollView.scrollTo(0, 0);
        //查询微利宝账户
        this.queryWLBAcct();
    }

    /**
     * Started without arguments; the task is given this view.
     */
    public void queryWLBAcct() {
        //查询微利宝账户
        QueryWlbAcctTask task = new QueryWlbAcctTask(this);
        task.execute();
    }

    /**
     * Same argument order as buyWLB: amount, password output, key.
     */
    public void sellWLB(String amount, String paypwd, String key) {
        //赎回金额、交易密码、标识
        WlbTransferOutTask task = new WlbTransferOutTask(this);
        task.execute(amount, paypwd, key);
    }

}
