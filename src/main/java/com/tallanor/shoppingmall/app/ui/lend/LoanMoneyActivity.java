/*
 * Loan request form. onCreate binds the views and fills amount, monthly rate, loan cycle and
 * repayment way from the "loanInfo" preferences. It then starts AccountBalanceTask through
 * loadRepayPlan and BorrowingStateTask with no arguments, and hooks up focus and click listeners
 * that each receive this activity. The password and top-up dialogs share one setup: a
 * PassGuardEdit field is switched to encrypted input with a fresh random cipher key, and that same
 * key is handed, with the field, to the confirm listener. Fields left package-visible can be
 * reached by those helper classes in this package.
 */
package com.tallanor.shoppingmall.app.ui.lend;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import cn.passguard.PassGuardEdit;

import com.tallanor.shoppingmall.app.R;
import com.tallanor.shoppingmall.app.base.BaseActivity;
import com.tallanor.shoppingmall.app.util.StringUtils;
import com.tallanor.shoppingmall.app.widget.AccountEditText;

/**
 * 借款信息表单
 *
 */
public class LoanMoneyActivity extends BaseActivity {

	TextView currentStatus;    // 当前进度   
	TextView checkAmount;      // 预计审批额度
	private TextView borrowCycle;     //借款周期
	private TextView monthlyRate;     // 月利率
	private TextView repayWay;        //  还款方式

	EditText applyAmount;           //申请金额

	Button confirmButton;           // 确定借款按钮
	private Button resetButton;     // 重置按钮

	TextView payTimeView;               //周期内月数总额
	TextView totalView ;                 //总额
	String loanTime;
	Double loanRate;
	String repayMode;

	// 输入支付密码
	final void showPasswordDialog(Context context) {
		View passwordView = LayoutInflater.from(this).inflate(
				R.layout.loan_dialog, null);

		AccountEditText loanMoneyTotal = (AccountEditText) passwordView
				.findViewById(R.id.et_loanMoneyTotal);

		PassGuardEdit pwd = (PassGuardEdit) passwordView
				.findViewById(R.id.et_paypwd);

		// 传入随机密钥
		String PASSGUARD_CIPHER_KEY = StringUtils.randomUuid();

		// 使能加密
		pwd.setEncrypt(true);
		// 设置密钥
		pwd.setCipherKey(PASSGUARD_CIPHER_KEY);
		// 设置提示图片
		pwd.setButtonPress(true);
		// 初始化键盘
		pwd.initPassGuardKeyBoard();

		pwd.setOnFocusChangeListener(new PasswordEditFocusListener(this, pwd));

		AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(context);
		// Not cancelable, so back or an outside touch does not close it; only the confirm or
		// cancel button does.
		dialogBuilder.setCancelable(false);
		dialogBuilder.setView(passwordView);
		dialogBuilder.setPositiveButton("确认",
				new TransferPasswordDialogListener(this, pwd, loanMoneyTotal, PASSGUARD_CIPHER_KEY));
		dialogBuilder.setNegativeButton("取消",
				new EmptyDialogClickListener(this));
		dialogBuilder.show();
	}

	/**
	 * Holds the most recent popup; each showPopupWindow call replaces it.
	 */
	private RechargePopupWindow2 popupWindow;

	public void showPopupWindow(Context context) {
		// context is cast to Activity to reach its decor view, so passing a non-Activity context
		// throws ClassCastException.
		popupWindow =new RechargePopupWindow2(this,context,((Activity) context).getWindow().getDecorView());
	}

	/**
	 * Same password setup as showPasswordDialog, but on topup_dialog with a plain EditText for the
	 * amount. isLoan and context are passed through to RechargeDialogClickListener, and the dialog
	 * carries the title 充值.
	 */
	public void showTopUpDialog(Context context,boolean isLoan) {
		View topUpView = LayoutInflater.from(context).inflate(R.layout.topup_dialog, null);
		EditText topUpMoney = (EditText) topUpView.findViewById(R.id.et_TopUpAmount);

		PassGuardEdit pwd = (PassGuardEdit) topUpView.findViewById(R.id.et_paypwd);

		// 传入随机密钥
		String PASSGUARD_CIPHER_KEY = StringUtils.randomUuid();

		// 使能加密
		pwd.setEncrypt(true);
		// 设置密钥
		pwd.setCipherKey(PASSGUARD_CIPHER_KEY);
		// 设置提示图片
		pwd.setButtonPress(true);
		// 初始化键盘
		pwd.initPassGuardKeyBoard();

		pwd.setOnFocusChangeListener(new PasswordEditClearFocusListener(this, pwd));

		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setCancelable(false);
		builder.setTitle("充值");
		builder.setView(topUpView);
		builder.setPositiveButton("确认",
				new RechargeDialogClickListener(this, pwd, topUpMoney, isLoan, context));
		builder.setNegativeButton("取消",new DismissDialogListener(this));
		builder.show();
	}

	/**
	 * Forwards params to BorrowingStateTask; onCreate starts the same task directly with an empty
	 * array instead.
	 */
	public void requestLoanStatus(String params) {
		// 请求借款状态
		new BorrowingStateTask(this).execute(params);
	}

	// 请求还款计划
	public void loadRepayPlan(){
		new AccountBalanceTask(this).execute();
	}

	public void loadCurrentLoan(){
		new DepositProportionTask(this).execute();
	}

	/**
	 * Needs the borrow_moneychecked layout set first, since every lookup goes through findViewById
	 * on it.
	 */
	public void initViews() {
		currentStatus=(TextView) findViewById(R.id.tv_currentStatus);
		checkAmount=(TextView) findViewById(R.id.tv_checkamountvalue);
		borrowCycle=(TextView) findViewById(R.id.tv_borrowcycleValue);
		monthlyRate=(TextView) findViewById(R.id.tv_monthlyRateValue);
		repayWay=(TextView) findViewById(R.id.tv_repaywayvalue);
		totalView=(TextView) findViewById(R.id.tv_accountBalance);
		payTimeView=(TextView) findViewById(R.id.tv_depositProportion);
		applyAmount=(EditText) findViewById(R.id.et_applyamount);
		confirmButton=(Button) findViewById(R.id.btn_confirmborrow);
		resetButton=(Button) findViewById(R.id.btn_chongzhi);
	}


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.borrow_moneychecked);
		//初始化显示界面
		initViews();

		SharedPreferences sharedPreferences = getSharedPreferences("loanInfo",
				Context.MODE_PRIVATE);
		String lilv = sharedPreferences.getString("loanlilv", "");
		String money = sharedPreferences.getString("loanMoney", "");

		// Missing keys yield "", leaving the matching views empty.
		String time = sharedPreferences.getString("loanTime","");
		String repay = sharedPreferences.getString("repayWay","");


		applyAmount.setText(money);
		monthlyRate.setText(lilv);
		borrowCycle.setText(time);
		repayWay.setText(repay);

		loadRepayPlan();

		// The empty array starts the task with no arguments at all.
		new BorrowingStateTask(this).execute(new String[0]);

		//监听焦点改变事件
		applyAmount.setOnFocusChangeListener(new EmptyFocusListener(this));

		//重置按钮 监听器
		resetButton.setOnClickListener(new ConfirmClickListener(this));

		//确认申请按钮 监听器
		confirmButton.setOnClickListener(new ValidateAmountClickListener(this));
	}


	@Override
	protected void onHandleMessage(Message msg) {

	}

}
