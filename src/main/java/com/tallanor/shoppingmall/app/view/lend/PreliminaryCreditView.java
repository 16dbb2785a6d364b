/*
 * Loan application screen: it shows the pre-approved credit, takes an amount and a term, and
 * either opens a repayment trial or confirms the application. init inflates borrow_money and fills
 * the credit label from the bundle according to its "flags" value. setListener starts
 * LoanPeriodTask and wires the two buttons. Confirming saves the form to the "loanInfo"
 * preferences and opens one of two dialogs depending on the amount. The "huixian" flag later
 * restores some of the saved values.
 */
package com.tallanor.shoppingmall.app.view.lend;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.tallanor.shoppingmall.app.R;
import com.tallanor.shoppingmall.app.bean.lend.LetterOfCreditResponse;
import com.tallanor.shoppingmall.app.bean.lend.LoanApplication;
import com.tallanor.shoppingmall.app.bean.lend.RepaymentCalculationRequest;
import com.tallanor.shoppingmall.app.bean.lend.SaleOfLetter;
import com.tallanor.shoppingmall.app.config.LegalData;
import com.tallanor.shoppingmall.app.view.manager.BaseView;
import com.tallanor.shoppingmall.app.view.manager.MiddleManager;
import com.tallanor.shoppingmall.app.widget.AccountEditText;

import net.tsz.afinal.FinalActivity;
import net.tsz.afinal.annotation.view.ViewInject;

/**
 * 借款申请主页面
 *
 */
public class PreliminaryCreditView extends BaseView {

	@ViewInject(id = R.id.btn_trial)
	private Button btn_repaycount;
	@ViewInject(id = R.id.btn_confirmborrow)
	private Button btn_submiteapply;
	@ViewInject(id = R.id.tv_monthlyRateValue)
	TextView tv_borrowlilv;
	@ViewInject(id = R.id.et_applyamount)
	AccountEditText et_lendlimit;
	@ViewInject(id = R.id.sp_borrowcycleValue)
	Spinner sp_lendtime;
	@ViewInject(id = R.id.tv_repaywayValue)
	TextView tv_repaywayValue;
	@ViewInject(id = R.id.tv_precredit)
	private TextView tv_precredit;
	
	private LoanApplication loanApplication;
	String[] lendtimes;
	/**
	 * Unboxed in onClick and saveData, so it must be set before either button is tapped.
	 */
	Integer loanTimePosition;
	String loanTimeStr;
	String[] repayWayItems;
	private String repayWayStr;
	public static String[] lilv;
	
	public PreliminaryCreditView(Context context) {
		super(context);
	}

	public PreliminaryCreditView(Context context, Bundle bundle) {
		super(context, bundle);
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public int getId() {
		return 66;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_trial:
			Intent intent0 = new Intent();
			Bundle bundle = new Bundle();
			RepaymentCalculationRequest rc = new RepaymentCalculationRequest();
			String percerdit = et_lendlimit.getText().toString();
			// An empty amount stops the trial with a toast; text that is not a number makes
			// parseDouble throw NumberFormatException.
			if("".equals(et_lendlimit.getText().toString())){
				Toast.makeText(context, "试算时,请您填写借款金额", Toast.LENGTH_SHORT).show();
				break;
			}
			Double percerddits = Double.valueOf(Double.parseDouble(percerdit));
			// The remainder must be exactly zero: 3000 passes, while 3500 leaves 500 and 1500.5
			// leaves 500.5, so both are rejected.
			double percerditsds = percerddits%1000;
			if(percerditsds!=0){
				Toast.makeText(context, "借款金额必须为1000的整数倍", Toast.LENGTH_SHORT).show();
				break;
			}
			rc.setPercerdit(et_lendlimit.getText().toString());
			// The period is looked up in lendtimes by loanTimePosition, so both must be filled
			// before the trial works.
			rc.setLoanPeriod(lendtimes[loanTimePosition]);
			bundle.putSerializable("rc", rc);
			MiddleManager.getInstance().changeView(LoanCalculationView.class,bundle);
			break;
		case R.id.btn_confirmborrow:
			if("".equals(et_lendlimit.getText().toString())){
				Toast.makeText(context, "请您填写借款金额", Toast.LENGTH_SHORT).show();
				break;
			}
			// Repeats the trial button's empty and multiple-of-1000 checks, since each case breaks
			// out of the switch on its own.
			Double ipercerddit = Double.parseDouble(et_lendlimit.getText().toString());
			double percerditsd = ipercerddit%1000;
			if(percerditsd!=0){
				Toast.makeText(context, "借款金额必须为1000的整数倍", Toast.LENGTH_SHORT).show();
				break;
			}
			// Amounts above 200000 open the bank loan dialog, while 200000 itself and anything
			// below get the plain confirmation; both paths save the form first.
			if(ipercerddit>200000) {
				saveData();
				showbankDialog();
			}else{
				saveData();
				showDialog();
			}
			break;
		}
	}

	/** 以下代码为网络访问 **/
	 /**获取利率的网络访问**/
	public void getlilv() {
		LoanPeriodTask asyncClickTask = new LoanPeriodTask(this);
		asyncClickTask.execute(new String[0]);
	}

	/** 以下代码为界面处理 **/

	/** 存储借款信息 **/
	private void saveData() {
		// Written to the private "loanInfo" file; init reads precredit, loanMoney and loanlilv
		// back when flags is "huixian". commit writes synchronously before returning.
		SharedPreferences.Editor editor = context.getSharedPreferences("loanInfo", Context.MODE_PRIVATE).edit();
		editor.putString("precredit", tv_precredit.getText().toString());
		editor.putString("loanMoney", et_lendlimit.getText().toString());
		editor.putString("loanTime", loanTimeStr);
		editor.putInt("loanTimePosition", loanTimePosition);
		editor.putString("loanlilv", tv_borrowlilv.getText().toString());
		repayWayStr = tv_repaywayValue.getText().toString();
		editor.putString("repayWay",repayWayStr);
		editor.commit();
		LegalData.setAutoLogin(true);
		
	}
	
	/** 显示银行信息确认框 **/
	private void showbankDialog() {
		// The custom applyforbankloans_dialog layout is shown with accept and reject buttons
		// handled by BankLoansDialogListener and CancelDialogListener.
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
	    View view = View.inflate(context, R.layout.applyforbankloans_dialog,
				null);
	    builder.setView(view);
		builder.setIcon(R.drawable.logo);
		builder.setTitle("  ");
		builder.setPositiveButton("接受",new BankLoansDialogListener(this));
		builder.setNegativeButton("拒绝",new CancelDialogListener(this));
		builder.show();
	}
	
	/** 显示借款确认对话框 **/
	public void showDialog() {
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		// Built from the current field texts: for example, amount 5000 and term 12 produce a
		// prompt naming 5000 yuan over 12 months, followed by the shown rate and repayment method.
		builder.setTitle("提示信息").setMessage("您申请" + et_lendlimit.getText().toString()
				+ "元借款,借款周期" + loanTimeStr + "个月,年利率为"
				+ tv_borrowlilv.getText().toString() + ",还款方式为"
				+ tv_repaywayValue.getText().toString() + ",您确认借款吗？");
		builder.setPositiveButton("确定", new DealDialogListener(this));
		builder.setNegativeButton("取消", new DismissDialogListener(this));
		builder.show();
	}
	
	/** 初始化view数据 **/
	@Override
	protected void init() {
		showInMiddle = (ViewGroup) View.inflate(context, R.layout.borrow_money,
				null);
		FinalActivity.initInjectedView(this, showInMiddle);
		// The bundle must carry "flags". "true" reads a SaleOfLetter under "percerdit", "false"
		// reads a LetterOfCreditResponse under "letterOfCredit", and "huixian" restores saved
		// values; any other value leaves the labels as the layout set them.
		String flag = bundle.getString("flags");
		Log.i("flag",flag);
		if(flag.equals("true")){
			SaleOfLetter bean = (SaleOfLetter) bundle.getSerializable("percerdit");
			Log.i("sl",bean+"");
			// Either branch displays the credit value unchanged, "0" included.
			if("0".equals(bean.getPercerdit())){
				tv_precredit.setText(bean.getPercerdit());
			}else{
				tv_precredit.setText(bean.getPercerdit());
			}
		}
		else if(flag.equals("false")){
			LetterOfCreditResponse bean = (LetterOfCreditResponse) bundle.getSerializable("letterOfCredit");
			if("0".equals(bean.getPercerdit())){
				tv_precredit.setText(bean.getPercerdit());
			}
			else{
				tv_precredit.setText(bean.getPercerdit());

			}
		}else if(flag.equals("huixian")){
			// Only the credit, amount and rate are restored; the saved term, position and
			// repayment method are not read here, and a missing key gives an empty string.
			SharedPreferences loanInfo = context.getSharedPreferences("loanInfo",Context.MODE_PRIVATE);
			String precredit = loanInfo.getString("precredit", "");
			String loanMoney = loanInfo.getString("loanMoney", "");
			String loanlilv = loanInfo.getString("loanlilv", "");
			tv_precredit.setText(precredit);
			et_lendlimit.setText(loanMoney);
			tv_borrowlilv.setText(loanlilv);
		}
	}

	/** 设置监听器 **/
	@Override
	protected void setListener() {
		// The rate request is started each time listeners are set up, before the buttons are
		// wired.
		getlilv();
		btn_repaycount.setOnClickListener(this);
		btn_submiteapply.setOnClickListener(this);
	}

}
