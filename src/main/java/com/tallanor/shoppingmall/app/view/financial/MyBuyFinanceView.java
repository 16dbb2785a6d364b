/*
 * Runs the purchase screen for one financial plan. Each resume makes a new random cipher key for
 * the password field and reads the PreferredPlan from the bundle. initView then starts a balance
 * query and fills the labels. The buy button starts disabled and turns on only while the agreement
 * box is ticked. Buy checks the amount and password, then starts PayPwdCheckTask. The treaty link
 * runs stricter checks, then starts PayPwdVerifyTask. The static isClear flag, set false by the
 * agreement view, keeps typed input across that round trip.
 */
package com.tallanor.shoppingmall.app.view.financial;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import cn.passguard.PassGuardEdit;

import com.tallanor.shoppingmall.app.R;
import com.tallanor.shoppingmall.app.bean.licai.PreferredPlan;
import com.tallanor.shoppingmall.app.bean.licai.PreferredPlanInvestEntity;
import com.tallanor.shoppingmall.app.util.DialogUtil;
import com.tallanor.shoppingmall.app.util.StringUtils;
import com.tallanor.shoppingmall.app.view.manager.BaseView;
import com.tallanor.shoppingmall.app.widget.RechargePopupWindow;

import java.text.SimpleDateFormat;
import java.util.Date;

import net.tsz.afinal.FinalActivity;
import net.tsz.afinal.annotation.view.ViewInject;

public class MyBuyFinanceView extends BaseView {

	@ViewInject(id = R.id.et_investAmount)
	private EditText etInvestAmount;// 输入的购买金额
	@ViewInject(id = R.id.tv_Balance)
	TextView tvBalance;// 余额
	@ViewInject(id = R.id.recharge)
	private Button recharge;
	@ViewInject(id = R.id.cb_agree)
	private CheckBox cbAgree;// 同意 协议
	@ViewInject(id = R.id.tv_treaty)
	private TextView tvTreaty;// 单击跳转协议
	@ViewInject(id = R.id.btn_buy)
	Button btnBuy;// 购买
	@ViewInject(id = R.id.CanPurchaseAmount)
	private TextView CanPurchaseAmount;// 可购买金额
	@ViewInject(id = R.id.tv_InterestRate)
	private TextView tvAnnualInterestRate;
	@ViewInject(id = R.id.tv_termCount)
	private TextView tvTermCount;
	@ViewInject(id = R.id.amount)
	private TextView amount;// 总金额
	@ViewInject(id = R.id.openDate)
	private TextView openDate;// 开标日期
	@ViewInject(id = R.id.openTime)
	private TextView openTime;// 开标时间
	@ViewInject(id = R.id.type)
	private TextView type;// 收益方式
	@ViewInject(id = R.id.tv_title)
	private TextView tvTitle;// 标题
	@ViewInject(id = R.id.et_payPwd)
	PassGuardEdit etPayPwd;// 交易密码
	/**
	 * Set in onResume before initView, so initView and the click checks may read it only after a
	 * resume.
	 */
	PreferredPlan plans;// 理财计划

	SimpleDateFormat dateformat;
	SimpleDateFormat timeformat;
	/**
	 * Replaced on every resume, so each visit's password field uses a new key.
	 */
	String buyKey;

	public MyBuyFinanceView(Context context) {
		super(context);
		dateformat = new SimpleDateFormat("yyyy-MM-dd");
		// 24-hour clock: 13:05 is shown as 13:05:00.
		timeformat = new SimpleDateFormat("HH:mm:ss");
	}

	public MyBuyFinanceView(Context context, Bundle bundle) {
		super(context, bundle);
		dateformat = new SimpleDateFormat("yyyy-MM-dd");
		timeformat = new SimpleDateFormat("HH:mm:ss");
	}

	/**
	 * 购买
	 * 
	 * @param preferredPlanInvestEntity
	 * @param pwd
	 */
	final void addAppPreferredPlanInvest(
			PreferredPlanInvestEntity preferredPlanInvestEntity, String pwd) {
		DialogUtil.showLoading(context);
		final InvestTask task = new InvestTask(this, pwd);
		task.execute(preferredPlanInvestEntity);
	}

	/**
	 * Starts at 0, so any positive amount fails the balance check in onClick until this field is
	 * updated.
	 */
	double avlBalance = 0;

	/**
	 * 余额查询
	 */
	private void getBalance() {
		AccountBalanceTask balanceTask = new AccountBalanceTask(this);
		balanceTask.execute("");
	}

	/**
	 * Static, so it is shared by every instance and by MyFinancialAgreementView, which sets it
	 * false.
	 */
	public static boolean isClear = true;// 从协议界面返回时保留已输入内容

	private void initView() {

		getBalance();
		cbAgree.setChecked(false);
		// Trace: the agreement view sets false, and on return this branch skips clearing and
		// resets to true, so only that one return keeps the input and the next resume clears
		// again.
		if (isClear) {
			etInvestAmount.setText("");
			etPayPwd.clear();
		} else {
			isClear = true;
		}
		tvTitle.setText(plans.getTitle());
		try {
			// Remaining amount is total minus already bid, e.g. 100000 − 30000 gives 70000元. If
			// parsing fails, the label keeps its old text and the error is only printed.
			CanPurchaseAmount.setText("可购买金额："
					+ (Integer.valueOf(plans.getAmount()) - Integer
							.valueOf(plans.getBiddingAmount())) + "元");
		} catch (NumberFormatException e) {
			e.printStackTrace();
		}
		tvTermCount.setText("期限：" + plans.getTermCount() + "个月");
		tvAnnualInterestRate.setText(plans.getAnnualInterestRate() + "%");
		amount.setText("总金额：" + plans.getAmount() + "元");

		// Both labels format the same instant, one as date and one as 24-hour time.
		Date date = new Date(plans.getOpenTime().getTime());
		openDate.setText("开标日期：" + dateformat.format(date));
		openTime.setText("开标时间：" + timeformat.format(date));

		// A type other than 1 or 3 leaves the label showing whatever it held before.
		if (plans.getType() == 1) {
			type.setText("收益方式：按月付息到期还本");
		} else if (plans.getType() == 3) {
			type.setText("收益方式：等额本息");
		}

		// Matches the checkbox just cleared above, so a resumed screen always needs a fresh tick
		// before buying.
		btnBuy.setBackgroundResource(R.drawable.wdbzjbutton);
		btnBuy.setEnabled(false);

	}

	@Override
	public int getId() {
		return 38;
	}

	@Override
	protected void init() {
		// 引入注入框架
		showInMiddle = (ViewGroup) View.inflate(context,
				R.layout.my_buy_finance, null);
		FinalActivity.initInjectedView(this, showInMiddle);
		// Configures the secure password field once, right after injection makes etPayPwd
		// available.
		etPayPwd.setButtonPress(true);
		etPayPwd.initPassGuardKeyBoard();
		etPayPwd.setEncrypt(true);
		isClear = true;// 界面初始化时 未从协议界面进入
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_buy:
			// Blocks repeated taps. Each rejecting branch restores clickability, but the path that
			// starts PayPwdCheckTask leaves the button unclickable here.
			btnBuy.setClickable(false);
			String investStr = this.etInvestAmount.getText().toString();
			if (!investStr.equalsIgnoreCase("")) {
				// The checks run in order: minimum amount, then remaining amount, then balance,
				// then password, and the first failure shows its message and stops.
				if (Double.valueOf(investStr) < Double.valueOf(plans
						.getMinInvestAmount())) {
					Toast.makeText(context, "购买金额不得小于1000元！",
							Toast.LENGTH_LONG).show();
					btnBuy.setClickable(true);
					break;
				}
				// With 70000 remaining, entering 80000 is rejected here.
				double canBuyAmount = Double.valueOf(plans.getAmount())
						- Double.valueOf(plans.getBiddingAmount());
				if (Double.valueOf(investStr) > canBuyAmount) {
					DialogUtil.showToast(context, "您输入的购买金额不能大于可购买金额。");
					btnBuy.setClickable(true);
					break;
				}

				if (Double.valueOf(investStr) > avlBalance) {
					DialogUtil.showToast(context, "余额不足，请充值。");
					btnBuy.setClickable(true);
					break;
				}

				String enPwd = etPayPwd.getOutput1();
				// A null or blank output counts as no password entered.
				if (enPwd == null || enPwd.trim().equalsIgnoreCase("")) {
					Toast.makeText(context, "请输入交易密码！", Toast.LENGTH_LONG)
							.show();
					btnBuy.setClickable(true);
					break;
				}
				PayPwdCheckTask payPwdCheckTask = new PayPwdCheckTask(this,
						enPwd, investStr);
				payPwdCheckTask.execute(enPwd);
			} else {
				Toast.makeText(context, "请输入购买金额！", Toast.LENGTH_LONG).show();
				btnBuy.setClickable(true);
			}
			break;
		case R.id.recharge:
			// Casts context to Activity to anchor the popup on its decor view, so this view must
			// be hosted by an Activity.
			new RechargePopupWindow(context, ((Activity) context).getWindow()
					.getDecorView());
			break;
		case R.id.cb_agree:// 勾选后启用购买按钮，取消勾选则禁用
			// Keeps the button's enabled state and background in step with the checkbox on every
			// tap.
			if (cbAgree.isChecked()) {
				btnBuy.setEnabled(true);
				btnBuy.setBackgroundResource(R.drawable.wdbzjbutton1);
			} else {
				btnBuy.setBackgroundResource(R.drawable.wdbzjbutton);
				btnBuy.setEnabled(false);
			}
			break;
		case R.id.tv_treaty:
			String amount = this.etInvestAmount.getText().toString();
			if (amount.trim().length() > 0) {
				if (Double.valueOf(amount) < Double.valueOf(plans
						.getMinInvestAmount())) {
					Toast.makeText(context, "购买金额不得小于1000元！",
							Toast.LENGTH_LONG).show();
					break;
				}
				double canBuyAmount = Double.valueOf(plans.getAmount())
						- Double.valueOf(plans.getBiddingAmount());
				if (Double.valueOf(amount) > canBuyAmount) {
					DialogUtil.showToast(context, "您输入的购买金额不能大于可购买金额。");
					break;
				}
				// Uses whole-number parsing, unlike the Double checks above.
				if (Integer.valueOf(amount).intValue() > 1000000) {
					DialogUtil.showToast(context, "购买金额不能超过一百万。");
					break;
				}
				// For example, 1500 gives a remainder of 500 and is rejected, while 2000 passes.
				if ((Integer.valueOf(amount).intValue() % 1000) != 0) {
					DialogUtil.showToast(context, "购买金额需为起投金额的整数倍！");
					break;
				}

				String enPwd = etPayPwd.getOutput1();
				if (enPwd != null && !enPwd.trim().equalsIgnoreCase("")) {
					// Gets both the amount and the password, which it also receives as its execute
					// argument.
					PayPwdVerifyTask payPwdVerifyTask = new PayPwdVerifyTask(
							this, amount, enPwd);
					payPwdVerifyTask.execute(enPwd);

				} else {
					Toast.makeText(context, "请输入支付密码！", Toast.LENGTH_LONG).show();
					break;
				}
			} else {
				Toast.makeText(context, "请输入购买金额！", Toast.LENGTH_LONG).show();
				break;
			}
			break;
		}

	}

	@Override
	public void onResume() {

		buyKey = StringUtils.randomUuid();
		// The key is set before initView may clear the field, so all new input on this visit uses
		// the fresh key.
		etPayPwd.setCipherKey(buyKey);
		plans = (PreferredPlan) bundle.getSerializable("PreferredPlan");
		initView();
		// The base resume runs only after the plan and labels are set up.
		super.onResume();
	}

	@Override
	protected void setListener() {
		btnBuy.setOnClickListener(this);
		cbAgree.setOnClickListener(this);
		tvTreaty.setOnClickListener(this);
		recharge.setOnClickListener(this);
		// Password focus changes are handled by a separate listener holding this view.
		etPayPwd.setOnFocusChangeListener(new BuyPwdFocusListener(this));
	}
}
