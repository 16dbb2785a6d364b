/*
 * Screen for moving money in either direction between the user's balance and the mall deposit
 * account. Each button disables itself and opens a non-cancelable dialog with an amount field and
 * a PassGuard password field. The password field's cipher key is a fresh UUID, and the dialog's
 * confirm listener gets that same key along with both fields. Both amounts are reloaded through
 * LoadDepositTask on every resume. transfer() starts TransferDepositTask with a prepared entity.
 */
package com.tallanor.shoppingmall.app.view.account;

import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import cn.passguard.PassGuardEdit;

import com.tallanor.shoppingmall.app.R;
import com.tallanor.shoppingmall.app.bean.account.DepositEntity;
import com.tallanor.shoppingmall.app.bean.account.TransferEntity;
import com.tallanor.shoppingmall.app.util.StringUtils;
import com.tallanor.shoppingmall.app.view.manager.BaseView;

import java.util.List;

import net.tsz.afinal.FinalActivity;
import net.tsz.afinal.annotation.view.ViewInject;

public class AccountDepositView extends BaseView {

    @ViewInject(id = R.id.btn_balanceToDeposit)
    Button btnBalanceToDeposit;
    @ViewInject(id = R.id.btn_DepositToBalance)
    Button btnDepositToBalance;
    @ViewInject(id = R.id.lv_Deposit)
    ListView lv;
    @ViewInject(id = R.id.tv_DepositAmount)
    TextView tvDepositAmount;
    @ViewInject(id = R.id.tv_outDepositAmount)
    TextView tvOutDepositAmount;
    /**
     * Package-private and never written in this class, so these amounts and the list can only be
     * filled from code in this package.
     */
    String outDepositAmount;
    String DepositAmount;
    List<DepositEntity> list;

    /**
     * 余额转商城保证金
     */
    private void balanceToDepositDialog() {

        //布局
        LayoutInflater factory = LayoutInflater.from(context);
        // Inflated with a null parent, so the layout root's own layout params are ignored; the
        // AlertDialog becomes its container through setView.
        View view = factory.inflate(R.layout.topup_dialog, null);
        TextView tv = (TextView) view.findViewById(R.id.tv_loanMoneyTotal);
        // topup_dialog is shared with other screens, so its heading is relabeled here for a
        // transfer amount.
        tv.setText("转账金额（元）");
        final EditText et_value = (EditText) view.findViewById(R.id.et_TopUpAmount);
        final PassGuardEdit et_paypwd = (PassGuardEdit) view.findViewById(R.id.et_paypwd);

        //passguard安全键盘
        final String key = StringUtils.randomUuid();
        // The key is generated per dialog and set as the cipher key before initPassGuardKeyBoard.
        // The same key goes to the confirm listener, so the password output and its key travel
        // together and a new dialog never reuses an old key.
        et_paypwd.setEncrypt(true);
        et_paypwd.setCipherKey(key);//设置启用密码键盘的类型和键值
        et_paypwd.setButtonPress(true);
        et_paypwd.initPassGuardKeyBoard();
        et_paypwd.setOnFocusChangeListener(new ClearPasswordFocusListener(this, et_paypwd));

        //初始化对话框
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        // Not cancelable: back or an outside tap won't close it, so the dialog ends only through
        // Confirm or Cancel.
        builder.setCancelable(false);
        builder.setTitle("余额转商城保证金");
        builder.setView(view);
        builder.setPositiveButton("确认", new TransferConfirmListener(this, et_paypwd, et_value, key));
        builder.setNegativeButton("取消", new CancelDialogListener(this));
        builder.show();
    }

    /**
     * 商城保证金转余额
     */
    private void depositToBalanceDialog() {
        // Built the same way as balanceToDepositDialog; only the title and the focus, confirm and
        // cancel listener classes differ.
        LayoutInflater factory = LayoutInflater.from(context);
        View view = factory.inflate(R.layout.topup_dialog, null);
        TextView tv = (TextView) view.findViewById(R.id.tv_loanMoneyTotal);
        tv.setText("转账金额（元）");
        final EditText et_value = (EditText) view.findViewById(R.id.et_TopUpAmount);
        final PassGuardEdit et_paypwd = (PassGuardEdit) view.findViewById(R.id.et_paypwd);

        //passguard安全键盘
        final String key = StringUtils.randomUuid();
        et_paypwd.setEncrypt(true);
        et_paypwd.setCipherKey(key);//设置启用密码键盘的类型和键值
        et_paypwd.setButtonPress(true);
        et_paypwd.initPassGuardKeyBoard();
        et_paypwd.setOnFocusChangeListener(new AccountDepositFocusListener(this, et_paypwd));

        //对话框
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setCancelable(false);
        builder.setTitle("商城保证金转余额");
        builder.setView(view);
        builder.setPositiveButton("确认", new AccountDepositConfirmListener(this, et_paypwd, et_value, key));
        builder.setNegativeButton("取消", new AccountDepositCancelListener(this));
        builder.show();
    }

    final void initData() {
        // 获取用户余额和商城账户余额
        LoadDepositTask task = new LoadDepositTask(this);
        // The task gets an empty string as its only argument and holds this view.
        task.execute("");
    }

    final void transfer(TransferEntity entity) {
        // 余额和商城账户余额相互转账
        TransferDepositTask task = new TransferDepositTask(this);
        // The direction of the transfer is decided by the entity, not by this method.
        task.execute(entity);
    }

    public AccountDepositView(Context context) {
        super(context);
    }

    @Override
    public int getId() {
        return 19;
    }

    @Override
    protected void init() {
        showInMiddle = (ViewGroup) View.inflate(context, R.layout.account_deposit, null);
        // Binds every @ViewInject field from the inflated layout; this has to happen before
        // setListener, which dereferences the injected buttons.
        FinalActivity.initInjectedView(this, showInMiddle);
    }

    @Override
    protected void setListener() {
        btnBalanceToDeposit.setOnClickListener(this);
        btnDepositToBalance.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_balanceToDeposit:
                // Disabled before the dialog opens so a second tap can't stack another dialog;
                // nothing in this class makes it clickable again.
                btnBalanceToDeposit.setClickable(false);
                //余额转商城保证金
                balanceToDepositDialog();
                break;
            case R.id.btn_DepositToBalance:
                //商城保证金转余额
                btnDepositToBalance.setClickable(false);
                depositToBalanceDialog();
                break;
            default:
                break;
        }
    }

    @Override
    public void onResume() {
        // Both amounts are reloaded on every resume, so the figures are fresh after returning from
        // a transfer or another view.
        super.onResume();
        //获取余额和保证金
        this.initData();
    }

}
