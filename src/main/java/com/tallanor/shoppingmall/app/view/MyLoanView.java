/*
 * Shows a borrower's current loan and lets them open its repayment plan or its deal list, or see
 * the overdue or prepayment figures. On each resume, onResume resets the screen and starts the
 * tasks that load the loan state and the borrowing history. The monetary fields, prepayOryuqi,
 * overduedate and loanid are held on the view so the dialog builders and click handlers can read
 * them. btn_up opens the overdue path when prepayOryuqi is true and the prepayment path otherwise.
 * The prepayment path goes through the fee dialog and then, in showquerenDialog, a balance check
 * that chooses between confirming and recharging.
 */
package com.tallanor.shoppingmall.app.view;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.tallanor.shoppingmall.app.R;
import com.tallanor.shoppingmall.app.adapter.BorrowHistoryAdapter;
import com.tallanor.shoppingmall.app.bean.lend.HistoricalRecordsResponse;
import com.tallanor.shoppingmall.app.bean.lend.HistoricalRecordsResponseList;
import com.tallanor.shoppingmall.app.bean.lend.RepaymentPlan;
import com.tallanor.shoppingmall.app.config.LegalData;
import com.tallanor.shoppingmall.app.util.AmountFormatter;
import com.tallanor.shoppingmall.app.view.lend.LoanDealListView;
import com.tallanor.shoppingmall.app.view.lend.RepaymentPlanView;
import com.tallanor.shoppingmall.app.view.manager.BaseView;
import com.tallanor.shoppingmall.app.view.manager.MiddleManager;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import net.tsz.afinal.FinalActivity;
import net.tsz.afinal.annotation.view.ViewInject;

/**
 * 借款人我的借款view
 */
public class MyLoanView extends BaseView {
    @ViewInject(id = R.id.btn_up)
    Button btn_up;

    @ViewInject(id = R.id.btn_watchdeal)
    Button btn_watchdeal;
    @ViewInject(id = R.id.btn_repaymentPlan)
    private Button btn_repaymentPlan;
    @ViewInject(id = R.id.tv_loanMoney)
    TextView tv_loanMoney;
    @ViewInject(id = R.id.tv_monthlyRateValue)
    TextView tv_monthlyRateValue;
    @ViewInject(id = R.id.tv_nopayMoneyValue)
    TextView tv_nopayMoneyValue;
    @ViewInject(id = R.id.tv_borrowtime)
    TextView tv_borrowtime;
    @ViewInject(id = R.id.tv_paytime)
    TextView tv_paytime;
    @ViewInject(id = R.id.tv_currentStatus)
    TextView tv_currentStatus;
    @ViewInject(id = R.id.tv_ptglf)
    TextView tv_ptglf;
    @ViewInject(id = R.id.tv_cjfwf)
    TextView tv_cjfwf;
    @ViewInject(id = R.id.tv_hzj)
    TextView tv_hzj;
    @ViewInject(id = R.id.tv_rzfuf)
    TextView tv_rzfuf;

    @ViewInject(id = R.id.lv_borrowHistory)
    ListView lv_borrowHistory;

    /**
     * 借款历史列表
     */
    BorrowHistoryAdapter adapter;

    HistoricalRecordsResponseList hrrList;
    @ViewInject(id = R.id.tv_applydate)
    TextView tv_applydate;
    @ViewInject(id = R.id.tv_paydate)
    TextView tv_paydate;

    /**
     * Prepayment amounts in yuan; prepaytotal is shown in the fee dialog, and showquerenDialog
     * subtracts accountBanlance from it to get the shortfall.
     */
    double prepaytotal;

    double prepayfee;

    double overduetotal;

    /**
     * These overdue amounts are read only by showOverdueInfoDialog, which converts each one with
     * Double.toString before formatting it.
     */
    double overduefee;

    double overduePenalty;

    double accountBanlance;

    /**
     * Chooses what btn_up does: true runs OverdueInstruction and false runs prepaymentInfo.
     */
    boolean prepayOryuqi;

    /**
     * Overdue start as epoch milliseconds; a value of zero or less leaves the date text blank in
     * the overdue dialog.
     */
    long overduedate;

    private List<RepaymentPlan> repayplanlist;

    List<HistoricalRecordsResponse> list;

    private ProgressDialog pd;

    /**
     * Sent under the key "loanid" in the Bundle passed to RepaymentPlanView and to
     * LoanDealListView; if it is still null, the bundle carries null.
     */
    String loanid;

    /**
     * A fixed id for this view, distinct from the 3 that MySelfView returns.
     */
    @Override
    public int getId() {
        return 6;
    }

    public MyLoanView(Context context) {
        super(context);
    }

    @Override
    protected void init() {
        // The layout is inflated first because initInjectedView binds the annotated fields from
        // showInMiddle; setListener depends on those fields being bound.
        showInMiddle = (ViewGroup) View.inflate(context,
                R.layout.borrow_status_repaying, null);
        FinalActivity.initInjectedView(this, showInMiddle);
    }

    @Override
    protected void setListener() {
        btn_repaymentPlan.setOnClickListener(this);
        btn_up.setOnClickListener(this);
        btn_watchdeal.setOnClickListener(this);
        // Item taps on the history list are handled by HistoryItemClickListener, which is given
        // this view.
        lv_borrowHistory.setOnItemClickListener(new HistoryItemClickListener(
                this));
    }

    @Override
    public void onClick(View v) {
        Bundle bundle;
        switch (v.getId()) {
            case R.id.btn_repaymentPlan:
                bundle = new Bundle();
                bundle.putString("loanid", loanid);
                MiddleManager.getInstance().changeView(RepaymentPlanView.class,
                        bundle);
                break;
            case R.id.btn_up:
                /**
                 * 逾期为true
                 * 不是逾期为false
                 */
                if (prepayOryuqi == true) {
                    OverdueInstruction();
                } else if (prepayOryuqi == false) {
                    prepaymentInfo();
                }

                break;
            case R.id.btn_watchdeal:
                bundle = new Bundle();
                bundle.putString("loanid", loanid);
                MiddleManager.getInstance().changeView(LoanDealListView.class,
                        bundle);
                break;

        }

    }

    @Override
    public void onResume() {
        // Each resume hides the action buttons and the four fee labels and sets the unpaid amount
        // back to "0.00". Both loading tasks are started in the same call.
        btn_up.setVisibility(View.GONE);
        btn_watchdeal.setVisibility(View.GONE);
        toJieKuan();
        showHistory();
        tv_ptglf.setVisibility(View.GONE);
        tv_cjfwf.setVisibility(View.GONE);
        tv_hzj.setVisibility(View.GONE);
        tv_rzfuf.setVisibility(View.GONE);
        tv_nopayMoneyValue.setText("0.00");
    }

    /**
     * 显示历史还款金额和状态
     */

    public void showHistory() {
        new HistoryLoadTask(this)
                .execute();
    }

    final void getBalance() {
        // Reads the member id from LegalData.getCurrentUser(), so a current user must exist when
        // this runs.
        new AccountBalanceTask2(this).execute(LegalData
                .getCurrentUser().getMemberid());
    }

    public void prepaymentInfo() {
        new PrepayFeeTask(this, this).executeTask();
    }

    /**
     * prepaymentInfo starts PrepayFeeTask and this method starts AcceptPrepaymentTask. Each task
     * receives this view for both constructor arguments.
     */
    public void prepaymentExecute() {
        new AcceptPrepaymentTask(this, this).executeTask();
    }

    public void OverdueInstruction() {
        new OverdueInfoTask(this, this).executeTask();
    }

    final void showOverdueInfoDialog(Context context) {

        LayoutInflater factory = LayoutInflater.from(context);// 提示框
        final View view = factory.inflate(R.layout.overdue_info_dialog, null);
        Log.i("dialog", "+++++++++++++");
        final TextView tv_overduetotal = (TextView) view
                .findViewById(R.id.tv_overduetotal);
        final TextView tv_overduefee = (TextView) view
                .findViewById(R.id.tv_overduefee);
        final TextView tv_overduePenalty = (TextView) view
                .findViewById(R.id.tv_overduePenalty);
        final TextView tv_overdue_date = (TextView) view
                .findViewById(R.id.tv_overduedate);

        String dateString = "";
        // new Date(long) reads the value as milliseconds since the epoch. The pattern uses the
        // default time zone, so 0 or a negative value skips formatting and leaves the date empty.
        if (overduedate > 0) {
            Date date = new Date(overduedate);
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy年MM月dd日");
            dateString = dateFormat.format(date);
        }

        tv_overduetotal.setText("逾期应还总额（元）："
                + AmountFormatter
                .formatTwoDecimals(Double.toString(overduetotal)));

        tv_overduefee.setText("逾期管理费（元）："
                + AmountFormatter
                .formatTwoDecimals(Double.toString(overduefee))
        );

        tv_overduePenalty.setText("累计罚息（元）："
                + AmountFormatter
                .formatTwoDecimals(Double.toString(overduePenalty)));
        tv_overdue_date
                .setText("逾期开始日期：" + dateString);

        AlertDialog.Builder builder = new AlertDialog.Builder(context);// 构造对话框
        // With cancelable off, the back key and outside taps do not close the dialog; only the
        // "关闭" button does.
        builder.setCancelable(false);
        builder.setTitle("逾期查询");
        builder.setView(view);

        builder.setNegativeButton("关闭", new CancelClickListener(this));
        builder.show();
    }

    final void showrepayInfoDialog(Context context) {


        LayoutInflater factory = LayoutInflater.from(context);// 提示框
        final View view = factory.inflate(R.layout.prepay_info_dialog, null);

        final TextView tv_repayfee = (TextView) view
                .findViewById(R.id.tv_repayfee);
        final TextView tv_repaytotal = (TextView) view
                .findViewById(R.id.tv_repaytotal);
        final TextView tv_account = (TextView) view
                .findViewById(R.id.tv_account);


        tv_repayfee.setText("提前还款应缴手续费（元）："
                + AmountFormatter
                .formatTwoDecimals(Double.toString(prepayfee)));

        tv_repaytotal.setText("提前还款应缴总额（元）："
                + AmountFormatter
                .formatTwoDecimals(Double.toString(prepaytotal))
        );

        tv_account
                .setText("您的帐户余额（元）："
                        + AmountFormatter
                        .formatTwoDecimals(Double.toString(accountBanlance)));

        AlertDialog.Builder builder = new AlertDialog.Builder(context);// 构造对话框
        builder.setCancelable(false);
        builder.setTitle("提前还款");
        builder.setView(view);

        // The dialog cannot be cancelled, so the user must pick the confirm button
        // (ShowQueryDialogListener) or the cancel button (NoOpDialogListener).
        builder.setPositiveButton("确认提前还款",
                new ShowQueryDialogListener(this));

        builder.setNegativeButton("取消", new NoOpDialogListener(this));

        builder.show();
    }

    public void showquerenDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this.context);
        builder.setTitle("提前还款确认");

        // Shortfall is the total minus the balance. For example, a total of 1200.5 and a balance
        // of 1000 give 200.5, which takes the recharge branch. A balance of 1500 gives -299.5,
        // which offers confirmation.
        double chargeforMonney = prepaytotal - accountBanlance;
        String chargeformoneyString = AmountFormatter.formatTwoDecimals(Double
                .toString(chargeforMonney));
        // Zero counts as enough: a balance exactly equal to the total lets the user confirm the
        // prepayment.
        if (chargeforMonney <= 0) {
            builder.setMessage("您可以进行提前还款，请确认提前还款");
            builder.setPositiveButton("确认提前还款", new ConfirmPrepaymentListener(
                    this));
            builder.setNegativeButton("暂不提前还款", new DismissClickListener(this));
        } else {
            builder.setMessage("您的账户余额小于提前还款总额，需再充值"
                    + chargeformoneyString + "元" + "，您可以：");
            builder.setPositiveButton("在线充值", new RechargeClickListener(this));
            builder.setNegativeButton("线下充值", new RechargeDialogClickListener(
                    this));
        }
        builder.show();

    }

    public void toJieKuan() {
        // Starts BorrowingStateTask2 with this view. onResume calls it on each resume, before
        // showHistory.
        new BorrowingStateTask2(this).execute();
    }


}
