/*
 * Deposit account screen that moves money between the available balance and the deposit. onCreate
 * binds the two transfer buttons to AccountDepositClickListener and starts BalanceLoadTask. Each
 * button builds a non-cancelable dialog from the top-up layout with its label changed. The dialog
 * holds a password field set up with a fresh cipher key, plus confirm and cancel listeners
 * specific to its direction. transferBalanceToDeposit runs TransferTask. The fields are left
 * package-private so that classes in this package can reach them.
 */
package com.tallanor.shoppingmall.app.ui.account;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import cn.passguard.PassGuardEdit;

import com.tallanor.shoppingmall.app.R;
import com.tallanor.shoppingmall.app.base.BaseActivity;
import com.tallanor.shoppingmall.app.bean.account.DepositEntity;
import com.tallanor.shoppingmall.app.bean.account.TransferEntity;
import com.tallanor.shoppingmall.app.util.StringUtils;

import java.util.List;

/**
 * 保証金口座画面。
 * 保証金の表示と、残高・保証金間の振替を行う。
 */
public class AccountDeposit extends BaseActivity {

    private Button balanceToDepositButton;
    private Button depositToBalanceButton;


    ListView depositList;
    List<DepositEntity> deposits;

    String depositBankAccount;

    String depositOwnerId;

    TextView depositAmountText;
    TextView outDepositAmountText;

    ProgressDialog progressDialog = null;
    /**
     * Built at construction; the listener only stores this activity, so it needs no views yet.
     */
    View.OnClickListener clickListener = new AccountDepositClickListener(this);

    private void initViews() {

        depositAmountText = (TextView) findViewById(R.id.tv_DepositAmount);
        outDepositAmountText = (TextView) findViewById(R.id.tv_outDepositAmount);
        depositList = (ListView) findViewById(R.id.lv_Deposit);

        balanceToDepositButton = (Button) findViewById(R.id.btn_balanceToDeposit);
        depositToBalanceButton = (Button) findViewById(R.id.btn_DepositToBalance);

        balanceToDepositButton.setOnClickListener(clickListener);
        depositToBalanceButton.setOnClickListener(clickListener);

    }


    /**
     * 口座残高を保証金に振り替えるダイアログを表示する
     *
     * @param context ダイアログを表示するコンテキスト
     */
    void showBalanceToDepositDialog(final Context context) {
        View view = LayoutInflater.from(this).inflate(R.layout.topup_dialog,
                null);

        // The top-up layout is reused, so this label's text is overwritten to read as a transfer
        // amount.
        TextView dialogTitle = (TextView) view.findViewById(R.id.tv_loanMoneyTotal);
        dialogTitle.setText("转账金额");
        final EditText amountEdit = (EditText) view
                .findViewById(R.id.et_TopUpAmount);
        final PassGuardEdit passGuardEdit = (PassGuardEdit) view
                .findViewById(R.id.et_paypwd);
        // A new cipher key for each dialog. The password field is given it, and the same string
        // goes to the confirm listener, so both sides use one key per dialog.
        final String cipherKey = StringUtils.randomUuid();
        passGuardEdit.setEncrypt(true);
        passGuardEdit.setCipherKey(cipherKey);
        passGuardEdit.setButtonPress(true);
        passGuardEdit.initPassGuardKeyBoard();
        // Focus listener for this direction; the deposit-to-balance dialog uses a different class.
        DepositPasswordFocusListener focusListener = new DepositPasswordFocusListener(this, passGuardEdit);
        passGuardEdit.setOnFocusChangeListener(focusListener);

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        // Non-cancelable, so only the confirm or cancel button closes it.
        builder.setCancelable(false);
        builder.setTitle("余额转保证金");
        builder.setView(view);

        // Receives the password field, the amount field and the key, so it can read both inputs
        // when pressed.
        builder.setPositiveButton("确认", new WithdrawConfirmListener(this, passGuardEdit,
                amountEdit, cipherKey));
        builder.setNegativeButton("取消", new DismissDialogListener2(this));
        builder.show();

    }

    /**
     * 振替処理を非同期で実行する
     */
    void transferBalanceToDeposit(TransferEntity tranEntity) {
        // Takes an entity prepared by the caller and runs the transfer off the UI thread.
        TransferTask transferTask = new TransferTask(this);
        transferTask.execute(new TransferEntity[]{tranEntity});
    }

    /**
     * 保証金データをロードする
     */
    final void loadDepositList() {
        BalanceLoadTask loadList = new BalanceLoadTask(this);
        loadList.execute(new String[]{""});
    }

    /**
     * 保証金を残高に振り替えるダイアログを表示する
     *
     * @param context ダイアログを表示するコンテキスト
     */
    final void showDepositToBalanceDialog(Context context) {
        View view = LayoutInflater.from(this).inflate(R.layout.topup_dialog,
                null);

        // Same label reuse as the other dialog; only the title, the focus listener and the two
        // button listeners differ between directions.
        final TextView dialogTitle = (TextView) view.findViewById(R.id.tv_loanMoneyTotal);
        dialogTitle.setText("转账金额");
        final EditText amountEdit = (EditText) view
                .findViewById(R.id.et_TopUpAmount);
        final PassGuardEdit passGuardEdit = (PassGuardEdit) view.findViewById(R.id.et_paypwd);
        final String cipherKey = StringUtils.randomUuid();
        passGuardEdit.setEncrypt(true);
        passGuardEdit.setCipherKey(cipherKey);
        passGuardEdit.setButtonPress(true);
        passGuardEdit.initPassGuardKeyBoard();
        TransferPasswordFocusListener focusListener = new TransferPasswordFocusListener(this, passGuardEdit);
        passGuardEdit.setOnFocusChangeListener(focusListener);

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setCancelable(false);
        builder.setTitle("保证金转余额");
        builder.setView(view);

        builder.setPositiveButton("确认", new DepositConfirmListener(this, passGuardEdit, amountEdit,
                cipherKey));
        builder.setNegativeButton("取消", new CancelDialogListener(this));
        builder.show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.account_deposit);
        initViews();
        // Runs after initViews, so the views are already bound when loading starts.
        loadDepositList();
    }

    @Override
    protected void onHandleMessage(Message msg) {

    }
}
