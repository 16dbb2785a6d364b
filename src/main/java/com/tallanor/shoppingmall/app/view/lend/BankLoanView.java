/*
 * Entry screen for bank loans: each resume shows a loading indicator and starts LastBankLoanTask.
 * From here the user can view the open cities, request a new loan amount or open the loan history.
 * A valid amount goes as "money" to BankLoanApplyView, and loanListResponse goes as "loanList" to
 * BankLoanListView, both through MiddleManager. getMonth and isMonth compare two dates in whole
 * months.
 */
package com.tallanor.shoppingmall.app.view.lend;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tallanor.shoppingmall.app.R;
import com.tallanor.shoppingmall.app.bean.lend.BankLoanListResponse;
import com.tallanor.shoppingmall.app.util.DialogUtil;
import com.tallanor.shoppingmall.app.view.manager.BaseView;
import com.tallanor.shoppingmall.app.view.manager.MiddleManager;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import net.tsz.afinal.FinalActivity;
import net.tsz.afinal.annotation.view.ViewInject;

public class BankLoanView extends BaseView {

	SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());

	@ViewInject(id = R.id.btn_query_open_city)
	Button btn_query_open_city;
	@ViewInject(id = R.id.ll_zanwushenqing)
	LinearLayout ll_zanwushenqing;
	@ViewInject(id = R.id.rl_apply_for) 
	RelativeLayout rl_apply_for;
	
	@ViewInject(id = R.id.loan_number)
	TextView loan_number;
	@ViewInject(id = R.id.loan_amount)
	TextView loan_amount;
	@ViewInject(id = R.id.application_date)
	TextView application_date;
	@ViewInject(id = R.id.accept_region)
	TextView accept_region;
	@ViewInject(id = R.id.receiving_bank)
	TextView receiving_bank;
	@ViewInject(id = R.id.AppState)
	TextView AppState;
	@ViewInject(id = R.id.btn_apply)
	Button btn_apply;
	
	@ViewInject(id = R.id.rl_lastone)
	RelativeLayout rl_lastone;
	@ViewInject(id = R.id.et_jine)
	EditText et_jine;
	@ViewInject(id = R.id.btn_history)
	Button btn_history;
	@ViewInject(id = R.id.ll_cannot)
	LinearLayout ll_cannot;
	@ViewInject(id = R.id.iv_shuiyin)
	ImageView iv_shuiyin;
	@ViewInject(id=R.id.textview3)
	TextView loanSum;
	
	/**
	 * Read by the history button, which opens the list only when this holds a non-empty model.
	 */
	BankLoanListResponse loanListResponse;

	public BankLoanView(Context context) {
		super(context);
	}

	public BankLoanView(Context context, Bundle bundle) {
		super(context, bundle);
	}

	@Override
	public int getId() {
		return 308;
	}

	@Override
	protected void init() {
		showInMiddle = (ViewGroup) View.inflate(context,
				R.layout.bankloan_activity, null);
		FinalActivity.initInjectedView(this, showInMiddle);
	}

	@Override
	public void onResume() {
		super.onResume();
		getLastOne();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_query_open_city:
			// 查看开通城市
			AlertDialog.Builder builder = new AlertDialog.Builder(context)
					.setIcon(R.drawable.logo)
					.setTitle("  ")
					.setMessage(
							"开通城市：内蒙古呼和浩特；\n开通银行：中国民生银行、民生村镇银行")
					.setNegativeButton(
							context.getString(R.string.is_positive), null);
			builder.show();
			break;
		case R.id.btn_apply:
			// Empty input stops here with a toast; non-numeric text reaches Double.valueOf, which
			// throws NumberFormatException.
			if (TextUtils.isEmpty(et_jine.getText())) {
				DialogUtil.showToast(context, "请填写申请金额");
				return;
			}

			Double amount = Double
					.valueOf(et_jine.getText().toString());
			// Both bounds are inclusive: 100000 and 3000000 pass, 99999 is rejected.
			if (amount < 100000 || amount > 3000000) {
				DialogUtil
						.showToast(context, "申请金额只能在100,000 -- 3,000,000之间");
				return;
			}

			// For example 150000 % 10000 is 0 and passes, while 155000 leaves 5000 and is
			// rejected.
			if ((amount % 10000) != 0) {
				DialogUtil.showToast(context, "申请金额必须为10000的整数倍");
				return;
			}

			// This local bundle shadows the view's own bundle field, which stays unchanged.
			Bundle bundle = new Bundle();
			bundle.putDouble("money", amount);
			MiddleManager.getInstance().changeView(BankLoanApplyView.class,
					bundle);
			break;
		case R.id.btn_history:
			if (loanListResponse != null && loanListResponse.getModel() != null
					&& loanListResponse.getModel().size() > 0) {
				Bundle bundle1 = new Bundle();
				bundle1.putSerializable("loanList", loanListResponse);
				MiddleManager.getInstance().changeView(BankLoanListView.class,
						bundle1);
			}
			break;
		}
	}
	
	
	final void getLoanList(){
		new BankLoanListTask(this, this).execute();
	}

	@Override
	protected void setListener() {
		btn_query_open_city.setOnClickListener(this);
		btn_apply.setOnClickListener(this);
		btn_history.setOnClickListener(this);

	}
	/**
	 * The loading indicator is shown before the task starts, and LastBankLoanTask gets this view
	 * for both constructor arguments.
	 */
	public void getLastOne() {
		DialogUtil.showLoading(context);
		new LastBankLoanTask(this, this)
				.execute();
	}

	/**
	 * Counts whole months from c1 to c2: the year difference times 12 plus the month difference,
	 * minus one when c2's day of month is earlier than c1's. Example: c1 on the 15th of month 2
	 * and c2 on the 10th of month 8 of the same year give 6 - 1 = 5. Zero-based Calendar.MONTH
	 * values cancel out in the difference, and a c2 before c1 gives a negative count.
	 */
	public int getMonth( Calendar c1, Calendar c2){
		int c1Year = c1.get(Calendar.YEAR);
		int c1Month = c1.get(Calendar.MONTH);
		int c2Year = c2.get(Calendar.YEAR);
		int c2Month = c2.get(Calendar.MONTH);
		int month = (c2Year - c1Year) * 12 + c2Month - c1Month;
		int day = c2.get(Calendar.DATE) - c1.get(Calendar.DATE) >= 0 ? 0 : -1;
		return month + day;
	}
	/**
	 * True when at least 6 whole months, as counted by getMonth, separate one from two; a two
	 * earlier than one yields a negative count and false.
	 */
	public boolean isMonth(Date one, Date two){
        Calendar c1 = Calendar.getInstance();
        c1.setTime(one);
        Calendar c2 = Calendar.getInstance();
		c2.setTime(two);
        int month = getMonth(c1, c2);
		return month >= 6;
	}
}
