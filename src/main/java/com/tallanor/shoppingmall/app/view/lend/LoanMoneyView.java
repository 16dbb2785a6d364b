/*
 * Lets the user enter the amount to borrow and checks it against an approved amount, the account
 * balance and a required deposit. onResume prefills the amount from the "loanInfo" preferences and
 * starts AccountBalanceTask and BorrowingStateTask. getDepositProportion and getAmountRecognised
 * start DepositProportionTask and LoanAmountConfirmTask. balanceValue, bzjlv, yjnbaozhengjin and
 * flag are shared state read by refreshMoney and onClick. refreshMoney turns the amount and the
 * deposit percentage into a required deposit, and onClick validates everything before opening
 * DealInfoServiceView with the amount.
 */
package com.tallanor.shoppingmall.app.view.lend;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.tallanor.shoppingmall.app.R;
import com.tallanor.shoppingmall.app.ui.lend.UploadImages;
import com.tallanor.shoppingmall.app.view.manager.BaseView;
import com.tallanor.shoppingmall.app.view.manager.MiddleManager;
import com.tallanor.shoppingmall.app.widget.AccountEditText;
import com.tallanor.shoppingmall.app.widget.RechargePopupWindow;

import java.text.DecimalFormat;

import net.tsz.afinal.FinalActivity;
import net.tsz.afinal.annotation.view.ViewInject;

public class LoanMoneyView extends BaseView {

    @ViewInject(id = R.id.btn_confirmborrow)
    Button btn_confirmborrow;
    @ViewInject(id = R.id.et_applyamount)
    private AccountEditText et_applyamount;
    @ViewInject(id = R.id.tv_checkamountvalue)//已核准金额
    TextView tv_checkamountvalue;
    @ViewInject(id = R.id.tv_monthlyRateValue)
    TextView tv_monthlyRateValue;
    @ViewInject(id = R.id.tv_borrowcycleValue)//借款周期
    TextView tv_borrowcycleValue;
    @ViewInject(id = R.id.tv_repaywayvalue)
    TextView tv_repaywayvalue;
    @ViewInject(id = R.id.tv_currentStatus)//当前状态
    TextView tv_currentStatus;

    String loanid;//借款标的号
    /**
     * Starts at 0.0, so any positive deposit fails the balance check until a real balance is
     * stored.
     */
    Double balanceValue = 0.0;//当前账户余额
    /**
     * Deposit ratio as text, read as a percentage: refreshMoney divides it by 100.
     */
    String bzjlv;//保证金比例
    private Double yjnbaozhengjin;//应缴纳保证金的值
    /**
     * When true, the confirm button opens UploadImages and skips all amount checks. onResume
     * resets it to false.
     */
    boolean flag;

    public void getstatus() {
        BorrowingStateTask bst = new BorrowingStateTask(this);
        bst.execute();
    }

    public LoanMoneyView(Context context) {
        super(context);
    }

    public LoanMoneyView(Context context, Bundle bundle) {
        super(context, bundle);
    }

    @Override
    public int getId() {
        return 72;
    }

    @Override
    protected void init() {
        showInMiddle = (ViewGroup) View.inflate(context, R.layout.borrow_moneychecked, null);
        FinalActivity.initInjectedView(this, showInMiddle);
    }

    /**
     * Formats to two decimals with no grouping, e.g. "5000" gives "5000.00" and "1234.5" gives
     * "1234.50". Non-numeric or empty input throws NumberFormatException from parseDouble.
     */
    public String formate(String money) {
        DecimalFormat df = new DecimalFormat("######0.00");
        double data = Double.parseDouble(money);
        return df.format(data);
    }

    @Override
    protected void setListener() {
        // A LoanMoneyTextWatcher bound to this view is attached, so every edit of the amount
        // reaches it.
        et_applyamount.addTextChangedListener(new LoanMoneyTextWatcher(this));
        btn_confirmborrow.setOnClickListener(this);
        findViewById(R.id.btn_chongzhi).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_confirmborrow:
                if (flag) {
                    Intent intent = new Intent(context, UploadImages.class);
                    context.startActivity(intent);
                } else {
                    // The checks run in order: amount present, not above the approved amount,
                    // deposit known, balance covers deposit, multiple of 1000. Only the first
                    // failure shows a toast.
                    if (et_applyamount.getText() != null && !et_applyamount.getText().toString().equals("")) {
                        Double checkamountvalue = Double.parseDouble(et_applyamount.getText().toString());
                        // The approved amount is read back from its TextView, so that text must
                        // hold a plain number or parseDouble throws.
                        Double affirmamount = Double.parseDouble(tv_checkamountvalue.getText().toString());
                        if (checkamountvalue > affirmamount) {
                            Toast.makeText(context, "申请贷款额度不能大于审核额度", Toast.LENGTH_SHORT).show();
                        } else {
                            // yjnbaozhengjin starts null and is set only by refreshMoney once the
                            // deposit ratio is known. Until then the click does nothing.
                            if (yjnbaozhengjin == null) {
                                // Deposit not known yet.
                            } else if (balanceValue < yjnbaozhengjin) {
                                Toast.makeText(context, "您的账户余额不足，请充值后再借款", Toast.LENGTH_SHORT).show();
                            } else {
                                // Works on the double value. 5500 % 1000 is 500 and is rejected,
                                // 5000 passes, and a fractional amount such as 5000.5 is also
                                // rejected.
                                if (checkamountvalue % 1000 != 0) {
                                    Toast.makeText(context, "借款金额必须为1000的整数倍", Toast.LENGTH_SHORT).show();
                                } else {
                                    Bundle newbundle = new Bundle();
                                    // The amount is passed as the raw entered text under
                                    // "affirmAmount", not the parsed number.
                                    newbundle.putSerializable("affirmAmount", et_applyamount.getText().toString());
                                    MiddleManager.getInstance().changeView(DealInfoServiceView.class, newbundle);
                                }

                            }
                        }
                    } else {
                        Toast.makeText(context, "借款金额不能为空，请填写借款金额", Toast.LENGTH_SHORT).show();
                    }
                }

                break;
            // Builds a RechargePopupWindow from the context and its window's decor view. The cast
            // requires the context to be an Activity, and the popup object is not kept.
            case R.id.btn_chongzhi:
                //弹出对话框
                RechargePopupWindow rp=new RechargePopupWindow(context,((Activity) context).getWindow()
                        .getDecorView());
                break;
        }
    }

    @Override
    public void onResume() {
        SharedPreferences sharedPreferences = context.getSharedPreferences("loanInfo", Context.MODE_PRIVATE);
        String loanlilv = sharedPreferences.getString("loanlilv", "");
        String loanMoney = sharedPreferences.getString("loanMoney", "");
        String loanTime = sharedPreferences.getString("loanTime", "");
        String repayWay = sharedPreferences.getString("repayWay", "");
        // Each resume drops back to the validating path of the confirm button.
        flag = false;
        // Only a saved amount is formatted, since formate would throw on the empty default.
        if (!loanMoney.equals("")) {
            et_applyamount.setText((formate(loanMoney)));
        }
        // Balance and status are requested asynchronously, so balanceValue may still be stale when
        // the user first taps confirm.
        queryAccount();
        // The button starts enabled with blank text on each resume. refreshMoney can later disable
        // it if no deposit ratio is known.
        btn_confirmborrow.setText("");
        btn_confirmborrow.setEnabled(true);
        //获取状态
        getstatus();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    public void queryAccount() {
        AccountBalanceTask at = new AccountBalanceTask(this);
        at.execute();
    }

    public void getDepositProportion() {
        DepositProportionTask dp = new DepositProportionTask(this);
        dp.execute();
    }

    /**
     * Recomputes the required deposit from the current text. Example: amount 5000 with bzjlv "10"
     * gives 5000 * 10 / 100 = 500.
     */
    final void refreshMoney() {
        //重新计算金额
        if (et_applyamount.getText().toString() != null && !et_applyamount.getText().toString().equals("")) {
            Double applyMoney;
            try {
                applyMoney = Double.parseDouble(et_applyamount.getText()
                        .toString());
            } catch (NumberFormatException e) {
                // Text that is not a number leaves the previous deposit and the button state as
                // they were.
                return;
            }
            Log.i("applyMoney", applyMoney + "");

            // Without a ratio the deposit cannot be computed, so confirm is disabled and
            // yjnbaozhengjin keeps its earlier value.
            if (bzjlv == null || "".equals(bzjlv)) {
                btn_confirmborrow.setEnabled(false);
            } else {
                Double yjnbzj = applyMoney * Double.parseDouble(bzjlv) / 100;
                Log.i("bzjlv", bzjlv + "");
                Log.i("yjnbzj", yjnbzj + "");
                yjnbaozhengjin = yjnbzj;
                btn_confirmborrow.setEnabled(true);
            }
        }
    }

    /**
     * Runs LoanAmountConfirmTask with the customer number as its single argument.
     */
    public void getAmountRecognised(String custNo) {
        LoanAmountConfirmTask lat = new LoanAmountConfirmTask(this);
        lat.execute(custNo);
    }

}
