/*
 * Purchase screen for one plan, which arrives as the serialized extra "PreferredPlan". onCreate
 * reads the plan and builds the views, which also starts a balance query. The buy button stays
 * disabled until MyBuyFinanceClickListener sees the agreement box checked. A purchase then runs
 * VerifyPayPasswordTask followed by AddPlanInvestTask. A top-up runs the showRechargeDialog
 * dialog, then VerifyRechargePasswordTask and RechargeTask. The package-private fields are the
 * state these helpers read and write, including the single progressDialog that the balance, invest
 * and recharge tasks replace and dismiss.
 */
package com.tallanor.shoppingmall.app.ui.financial;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import cn.passguard.PassGuardEdit;

import com.tallanor.shoppingmall.app.R;
import com.tallanor.shoppingmall.app.base.BaseActivity;
import com.tallanor.shoppingmall.app.bean.account.RechargeEntity;
import com.tallanor.shoppingmall.app.bean.licai.PreferredPlan;
import com.tallanor.shoppingmall.app.bean.licai.PreferredPlanInvestEntity;
import com.tallanor.shoppingmall.app.util.AmountFormatter;
import com.tallanor.shoppingmall.app.util.StringUtils;

import java.util.Date;

/**
 * 购买理财产品
 * 
 */
public class MyBuyFinance extends BaseActivity {
	/**
	 * 标题
	 */
	private TextView titleView;
	/**
	 * 期数
	 */
	private TextView phaseView;
	/**
	 * 年化利率
	 */
	private TextView interestRateView;
	/**
	 * 起点金额
	 */
	private TextView minAmountView;
	/**
	 * 投资期限
	 */
	private TextView termCountView;
	/**
	 * 账户余额
	 */
	TextView balanceView;
	/**
	 * 投资金额
	 */
	EditText investAmountEdit;
	/**
	 * 支付密码
	 */
	PassGuardEdit payPwdEdit;
	/**
	 * 理财计划
	 */
	PreferredPlan plan;
	/**
	 * 协议
	 */
	CheckBox agreeCheckBox;
	/**
	 * 立即购买
	 */
	Button buyButton;
	/**
	 * 协议链接
	 */
	private TextView treatyView;
	/**
	 * 对话框
	 */
	ProgressDialog progressDialog = null;
	/**
	 * 支付密码加密随机数
	 */
	final String cipherKey = StringUtils.randomUuid();
	/**
	 * 点击事件
	 */
	private View.OnClickListener clickListener = new MyBuyFinanceClickListener(this);

	/**
	 * 初始化View
	 */
	private void initViews() {
		buyButton = (Button) findViewById(R.id.btn_buy);
		agreeCheckBox = (CheckBox) findViewById(R.id.cb_agree);
		treatyView = (TextView) findViewById(R.id.tv_treaty);
		titleView = (TextView) findViewById(R.id.tv_title);
		phaseView = (TextView) findViewById(R.id.tv_phase);
		interestRateView = (TextView) findViewById(R.id.tv_InterestRate);
		termCountView = (TextView) findViewById(R.id.tv_termCount);
		minAmountView = (TextView) findViewById(R.id.tv_minAmount);
		balanceView = (TextView) findViewById(R.id.tv_Balance);
		// The balance task starts before the password field is set up. Its onPreExecute shows the
		// progress dialog at once, and its result later writes into balanceView, which is already
		// assigned here.
		loadBalance();
		investAmountEdit = (EditText) findViewById(R.id.et_investAmount);
		payPwdEdit = (PassGuardEdit) findViewById(R.id.et_payPwd);
		// The field encrypts with cipherKey, which is fixed for the activity's lifetime.
		// VerifyPayPasswordTask and AddPlanInvestTask send that same key to the server along with
		// the field's output.
		payPwdEdit.setEncrypt(true);
		payPwdEdit.setCipherKey(cipherKey);
		payPwdEdit.setButtonPress(true);
		payPwdEdit.initPassGuardKeyBoard();
		payPwdEdit.setOnFocusChangeListener(new ClearPayPwdOnFocusListener(this));
		titleView.setText(plan.getTitle());
		phaseView.setText(plan.getPhase() + "");
		// 起投金额
		minAmountView.setText(AmountFormatter.formatTwoDecimals(plan
				.getMinInvestAmount() + ""));
		// 投资期限
		termCountView.setText(plan.getTermCount() + "个月");
		interestRateView.setText(plan.getAnnualInterestRate() + "%");
		Date date = new Date();
		int month = date.getMonth() + 1;
		int day = date.getDate();
		// Buying starts disabled and grey; only checking the agreement box enables it.
		buyButton.setBackgroundColor(Color.GRAY);
		buyButton.setEnabled(false);
		buyButton.setOnClickListener(clickListener);
		agreeCheckBox.setOnClickListener(clickListener);
		treatyView.setOnClickListener(clickListener);
	}

	@Override
	protected void onHandleMessage(Message msg) {
	}

	/**
	 * 执行充值
	 * 
	 * @param recharge
	 */
	void startRecharge(RechargeEntity recharge, Context context) {
		new RechargeTask(this, context).execute(recharge);
	}

	/**
	 * 执行购买理财产品
	 * 
	 * @param invest
	 */
	void startInvest(PreferredPlanInvestEntity invest, String payPwd) {
		new AddPlanInvestTask(this, payPwd).execute(invest);
	}

	/**
	 * 查询账户余额
	 */
	private void loadBalance() {
		new LoadBalanceTask(this).execute("");
	}

	/**
	 * 显示充值对话框
	 */
	public void showRechargeDialog(final Context context) {
		View rechargeView = LayoutInflater.from(this).inflate(
				R.layout.topup_dialog, null);
		final EditText amountEdit = (EditText) rechargeView
				.findViewById(R.id.et_TopUpAmount);
		final PassGuardEdit edit = (PassGuardEdit) rechargeView
				.findViewById(R.id.et_paypwd);
		// The top-up dialog gets its own random key, separate from cipherKey. TopUpConfirmListener
		// later passes that key to VerifyRechargePasswordTask with the field's output, so the
		// field and the check must use the same key.
		final String key = StringUtils.randomUuid();
		edit.setEncrypt(true);
		edit.setCipherKey(key);
		edit.setButtonPress(true);
		edit.initPassGuardKeyBoard();
		edit.setOnFocusChangeListener(new ClearOnFocusListener(this, edit));
		AlertDialog.Builder ab = new AlertDialog.Builder(context);
		// The dialog is not cancelable, so it closes only through its confirm and cancel buttons.
		ab.setCancelable(false);
		ab.setTitle("充值");
		ab.setView(rechargeView);
		ab.setPositiveButton("确认", new TopUpConfirmListener(this, edit,
				amountEdit, key, context));
		ab.setNegativeButton("取消", new DismissDialogListener(this));
		ab.show();
	}

	/**
	 * 充值
	 */
	public void recharge(View view) {
		// Shows the top-up dialog with this activity as the dialog's context.
		showRechargeDialog(this);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.my_buy_finance);
		plan = (PreferredPlan) getIntent().getSerializableExtra(
				"PreferredPlan");
		initViews();
	}
}
