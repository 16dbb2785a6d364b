/*
 * Account book screen that shows balances and routes to the top-up, ledger, deposit, borrowing and
 * financial screens. onCreate binds the views, hooks each clickable view to one
 * AccountBookClickListener and starts AccountBalanceTask. Top-up runs from showTopUpDialog through
 * TransferConfirmListener and TradePasswordVerifyTask back to submitRecharge, which starts
 * RechargeTask. The tasks share the package-private progressDialog: the one that shows a dialog
 * stores it here, and its result handler dismisses it. A request started before the previous one
 * ends replaces the reference.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.passguard.PassGuardEdit;

import com.tallanor.shoppingmall.app.R;
import com.tallanor.shoppingmall.app.base.BaseActivity;
import com.tallanor.shoppingmall.app.bean.account.RechargeEntity;
import com.tallanor.shoppingmall.app.config.LegalData;
import com.tallanor.shoppingmall.app.util.StringUtils;

/**
 * 口座帳簿画面。
 * 残高の表示、充値、借入状態の照会などを行う。
 */
public class AccountBook extends BaseActivity {

    private Button topUpButton;
    private Button withdrawButton;
    private RelativeLayout accountBookLayout;
    private RelativeLayout iBorrowLayout;
    private RelativeLayout myFinancialLayout;
    private RelativeLayout myMarginLayout;

    TextView balanceText;
    private TextView borrowingText;

    /**
     * Each new progress dialog is stored here, and dismissing goes to whichever dialog was stored
     * last.
     */
    ProgressDialog progressDialog = null;
    /**
     * Created with the activity object before onCreate runs; the listener only keeps the
     * reference, so it needs no views yet.
     */
    View.OnClickListener clickListener = new AccountBookClickListener(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.accountbook);
        // Views must be bound first because the balance task later writes to balanceText and
        // availableBalanceText.
        initViews();

        // 初期データを読み込む一度
        loadBalance();
    }

    /**
     * Called by TradePasswordVerifyTask once the trade password is accepted. The context is the
     * one the top-up dialog was built with, and RechargeTask uses it for its progress dialog and
     * toasts.
     */
    final void submitRecharge(RechargeEntity rechargeEntity, Context context) {
        RechargeTask rechargeTask = new RechargeTask(this, context);
        rechargeTask.execute(new RechargeEntity[]{rechargeEntity});
    }

    private RelativeLayout borrowLayout;

    /**
     * 口座残高をロード
     */
    private void loadBalance() {
        // Shown before execute so that AccountBalanceTask can dismiss it when both queries end;
        // true | true simply evaluates to true for the indeterminate flag.
        progressDialog = ProgressDialog.show(this, "请稍等...", "获取数据中...",
                true | true);
        AccountBalanceTask balanceTask = new AccountBalanceTask(this);
        balanceTask.execute(new String[]{LegalData.getCurrentUser().getMemberid()});
    }

    /**
     * ビューを取得し、クリックリスナーを設定する
     */
    private void initViews() {
        balanceText = (TextView) findViewById(R.id.tv_balance);

        borrowingText = (TextView) findViewById(R.id.tv_borrowing);
        topUpButton = (Button) findViewById(R.id.btn_topUp);

        withdrawButton = (Button) findViewById(R.id.btn_Withdraw);
        accountBookLayout = (RelativeLayout) findViewById(R.id.rte_accountBook);
        iBorrowLayout = (RelativeLayout) findViewById(R.id.rte_IBorrow);
        myFinancialLayout = (RelativeLayout) findViewById(R.id.rte_MyFinancial);
        myMarginLayout = (RelativeLayout) findViewById(R.id.rte_MyMargin);
        // Looks up the same id as iBorrowLayout, so both fields hold one view and the second
        // setOnClickListener call sets the same listener again.
        borrowLayout = (RelativeLayout) findViewById(R.id.rte_IBorrow);
        availableBalanceText = (TextView) findViewById(R.id.tv_availableBalance);

        topUpButton.setOnClickListener(clickListener);
        withdrawButton.setOnClickListener(clickListener);
        accountBookLayout.setOnClickListener(clickListener);
        iBorrowLayout.setOnClickListener(clickListener);
        myFinancialLayout.setOnClickListener(clickListener);
        myMarginLayout.setOnClickListener(clickListener);

        borrowLayout.setOnClickListener(clickListener);

    }

    // 借入状態を照会し、状態に応じて画面を遷移する
    public void checkBorrowingState() {
        BorrowingStateTask borrowingState = new BorrowingStateTask(this);
        borrowingState.execute(new String[0]);
    }

    String availableBalanceValue;// 利用可能残高

    TextView availableBalanceText;

    /**
     * 充値ダイアログを表示する
     */
    public void showTopUpDialog(final Context context) {
        View view = LayoutInflater.from(this).inflate(R.layout.topup_dialog,
                null);

        final EditText amountEdit = (EditText) view
                .findViewById(R.id.et_TopUpAmount);
        final PassGuardEdit passGuardEdit = (PassGuardEdit) view
                .findViewById(R.id.et_paypwd);
        // A fresh random key for each dialog; the same string goes to the confirm listener and
        // from there into the password check.
        final String cipherKey = StringUtils.randomUuid();
        passGuardEdit.setEncrypt(true);
        passGuardEdit.setCipherKey(cipherKey);
        passGuardEdit.setButtonPress(true);
        passGuardEdit.initPassGuardKeyBoard();

        // Refocusing the password field wipes what was typed, so the user re-enters the whole
        // password.
        passGuardEdit
                .setOnFocusChangeListener(new PassGuardFocusClearListener(this, passGuardEdit));

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        // Not cancelable, so the back key or an outside tap does not close it; only the two
        // buttons do.
        builder.setCancelable(false);
        builder.setTitle("充值");
        builder.setView(view);

        builder.setPositiveButton("确认", new TransferConfirmListener(this, passGuardEdit,
                amountEdit, cipherKey, context));
        builder.setNegativeButton("取消", new DismissDialogListener(this));
        builder.show();
    }

    // 預授信額度を照会し、結果に応じて画面を遷移する
    public void checkPreliminaryCredit() {
        // Started by BorrowingStateTask for borrowing state "3", after that task has dismissed its
        // own progress dialog.
        PreliminaryCreditQueryTask saleOfLetter = new PreliminaryCreditQueryTask(this);
        saleOfLetter.execute(new String[0]);
    }


    @Override
    protected void onHandleMessage(Message msg) {

    }

}
