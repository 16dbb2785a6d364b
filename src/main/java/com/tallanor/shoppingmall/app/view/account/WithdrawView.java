/*
 * Runs the withdraw-to-bank screen. onResume fills the name, masked account number and bank name
 * from the customer record in the bundle and starts a balance query. The withdraw button validates
 * the amount and password, then starts WithdrawTask. That task checks the password using the key
 * field and, on success, calls withdraw, which starts SubmitWithdrawTask with the bank code and
 * full account number. init must run before setListener and onResume, since it binds the annotated
 * fields they use.
 */
package com.tallanor.shoppingmall.app.view.account;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import cn.passguard.PassGuardEdit;

import com.tallanor.shoppingmall.app.R;
import com.tallanor.shoppingmall.app.bean.order.OrderQueryCustomerResponseEntity;
import com.tallanor.shoppingmall.app.bean.order.WithdrawResponseEntity;
import com.tallanor.shoppingmall.app.config.LegalData;
import com.tallanor.shoppingmall.app.util.AmountFormatter;
import com.tallanor.shoppingmall.app.util.StringUtils;
import com.tallanor.shoppingmall.app.view.manager.BaseView;
import com.tallanor.shoppingmall.app.widget.AccountEditText;

import net.tsz.afinal.FinalActivity;
import net.tsz.afinal.annotation.view.ViewInject;

public class WithdrawView extends BaseView {
	@ViewInject(id = R.id.btn_tixian)
	private Button btn_tixian;
	@ViewInject(id = R.id.et_amount)
	AccountEditText et_amount;

	@ViewInject(id = R.id.et_paypwd)
	PassGuardEdit paypwd;

	@ViewInject(id = R.id.tv_bank)
	private TextView tv_bank;

	@ViewInject(id = R.id.tv_realname)
	private TextView tv_realname;

	@ViewInject(id = R.id.tv_fee)
	private TextView tv_fee;
	@ViewInject(id = R.id.tv_balance1)
	TextView tv_balance;
	@ViewInject(id = R.id.tv_accountid)
	private TextView tv_accountid;
	/**
	 * Bank code and unmasked account number from the customer record, later sent with the
	 * withdrawal.
	 */
	String exSystemID;
	String account;
	/**
	 * Random cipher key shared by the password field and the password check in WithdrawTask.
	 */
	String key;

	/**
	 * Available balance as a numeric string. onClick parses it, so it must hold a number before a
	 * withdrawal is confirmed.
	 */
	String balance;

	/**
	 * Display copy of the account number, masked in onResume.
	 */
	private String exAccount;

	public WithdrawView(Context context) {
		super(context);
	}

	public WithdrawView(Context context, Bundle bundle) {
		super(context, bundle);
	}

	private void showDialog(Context context, String fee, String balance) {
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setCancelable(false);
		builder.setTitle("\u63d0\u73b0\u6210\u529f");
		builder.setMessage("\u5c0a\u656c\u7684\u5ba2\u6237\uff1a\u60a8\u7684\u63d0\u73b0\u7533\u8bf7\u5df2\u88ab\u53d7\u7406\uff0c\u63d0\u73b0\u8d44\u91d1\u5c06\u5728\u4e24\u4e2a\u5de5\u4f5c\u65e5\u5185\u5212\u8f6c\u5230\u60a8\u7684XXX\u884c\u7ed1\u5b9a\u8d26\u6237XXXXX*****XXX\u5185\u3002");
		builder.setPositiveButton("\u786e\u8ba4", new WithdrawNoticeListener(this));
	}

	/**
	 * Shows a non-cancelable dialog with the available balance and fee from the withdraw response,
	 * each formatted to two decimals. Its confirm button is handled by WithdrawDialogListener.
	 */
	final void showDialogLayout(Context context, WithdrawResponseEntity respon) {// 展现对话框
		LayoutInflater layoutInflater = LayoutInflater.from(context);
		View layout = layoutInflater.inflate(R.layout.withdraw_dialog, null);

		TextView tv_balance = (TextView) layout.findViewById(R.id.tv_balance);
		TextView tv_fee = (TextView) layout.findViewById(R.id.tv_fee);
		tv_balance.setText(AmountFormatter.formatTwoDecimals(respon.getAvlBalance()));

		tv_fee.setText(AmountFormatter.formatTwoDecimals(respon.getFee()));

		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setCancelable(false);
		builder.setTitle("\u63d0\u73b0\u6210\u529f");
		builder.setView(layout);
		builder.setPositiveButton("\u786e\u8ba4", new WithdrawDialogListener(this));
		builder.show();
	}

	@Override
	public int getId() {
		return 96;
	}

	@Override
	protected void init() {
		this.showInMiddle = (ViewGroup) View.inflate(context,
				R.layout.withdraw, null);
		// Binds each @ViewInject field to its view in the inflated layout; the fields stay null
		// until this runs.
		FinalActivity.initInjectedView(this, this.showInMiddle);
	}

	public void isBindingOfBank() {
		QueryCustomerTask queryCustomerTask = new QueryCustomerTask(this);
		queryCustomerTask.execute(new String[0]);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_tixian:

			// Only the exact texts "" and "0" get this prompt. A value such as "0.0" passes here
			// and is caught by the minimum check below.
			if ("".equals(this.et_amount.getText().toString())
					|| "0".equals(this.et_amount.getText().toString())) {
				Toast.makeText(context, "\u8bf7\u8f93\u5165\u63d0\u73b0\u91d1\u989d", Toast.LENGTH_SHORT).show();
			} else {
				double amountdouble = Double.parseDouble(this.et_amount
						.getText().toString());
				// The allowed range is 100 to 200000 inclusive: 99.99 is refused as too low and
				// 200000.01 as too high.
				if (amountdouble < 100) {
					Toast.makeText(context, "\u63d0\u73b0\u6700\u4f4e\u989d\u4e3a100\u5143", Toast.LENGTH_SHORT).show();
				} else if (amountdouble > 200000) {
					Toast.makeText(context, "\u5355\u7b14\u965020\u4e07\u5143,\u63d0\u73b0\u5931\u8d25", Toast.LENGTH_SHORT).show();
				} else {
					String paypass = paypwd.getOutput1();
					if ((paypass == null) || (paypass.trim().length() <= 0)) {
						Toast.makeText(context, "\u8bf7\u8f93\u5165\u4ea4\u6613\u5bc6\u7801", Toast.LENGTH_SHORT).show();
					} else if (amountdouble <= Double.parseDouble(balance)) {
						WithdrawTask withdrawTask = new WithdrawTask(this);
						withdrawTask.execute(paypass);
					} else {
						Toast.makeText(context, "\u8d26\u6237\u4f59\u989d\u4e0d\u8db3", Toast.LENGTH_SHORT).show();
					}
				}
			}
			break;
			default:
				break;
		}

	}

	@Override
	public void onResume() {
		// The amount and password inputs are cleared each time the view resumes.
		this.et_amount.setText("");
		this.paypwd.clear();
		// The bundle must carry the customer record under "result", and its bank code and account
		// fill the fields below.
		OrderQueryCustomerResponseEntity	customer = (OrderQueryCustomerResponseEntity) this.bundle.getSerializable("result");
		this.tv_realname.setText(LegalData.getCurrentUser().getTruename());
		this.exSystemID = customer.getExSystemId();
		this.exAccount = customer.getExAccount();
		this.account = customer.getExAccount();
		// Masking keeps the first and last four characters and stars the rest. A 16-digit account
		// becomes 4 digits, 8 stars and 4 digits, and a 9-digit one gets a single star. Accounts
		// of 8 digits or fewer are shown in full.
		if (this.exAccount.length() > 8) {
			String accountSub = "";
			for (int i = 0; i < this.exAccount.length() - 8; i++) {
				accountSub = accountSub + "*";
			}
			this.exAccount = (this.exAccount.substring(0, 4) + accountSub + this.exAccount
					.substring(this.exAccount.length() - 4));
		}
		this.tv_accountid.setText(this.exAccount);
		String bankName = "";
		// Maps the bank code to a display name; a code not listed here leaves the bank label
		// empty.
		if (this.exSystemID.equals("CMB")) {
			bankName = "\u62db\u5546\u94f6\u884c";
		} else if (this.exSystemID.equals("ICBC")) {
			bankName = "\u5de5\u5546\u94f6\u884c";
		} else if (this.exSystemID.equals("CCB")) {
			bankName = "\u5efa\u8bbe\u94f6\u884c";
		} else if (this.exSystemID.equals("ABC")) {
			bankName = "\u519c\u4e1a\u94f6\u884c";
		} else if (this.exSystemID.equals("BOC")) {
			bankName = "\u4e2d\u56fd\u94f6\u884c";
		} else if (this.exSystemID.equals("SPDB")) {
			bankName = "\u4e0a\u6d77\u6d66\u4e1c\u53d1\u5c55\u94f6\u884c";
		} else if (this.exSystemID.equals("BCOM")) {
			bankName = "\u4ea4\u901a\u94f6\u884c";
		} else if (this.exSystemID.equals("CMBC")) {
			bankName = "\u6c11\u751f\u94f6\u884c";
		} else if (this.exSystemID.equals("SDB")) {
			bankName = "\u6df1\u5733\u53d1\u5c55\u94f6\u884c";
		} else if (this.exSystemID.equals("GDB")) {
			bankName = "\u5e7f\u4e1c\u53d1\u5c55\u94f6\u884c";
		} else if (this.exSystemID.equals("CITIC")) {
			bankName = "\u4e2d\u4fe1\u94f6\u884c";
		} else if (this.exSystemID.equals("HXB")) {
			bankName = "\u534e\u590f\u94f6\u884c";
		} else if (this.exSystemID.equals("CIB")) {
			bankName = "\u5174\u4e1a\u94f6\u884c";
		} else if (this.exSystemID.equals("PSBC")) {
			bankName = "\u4e2d\u56fd\u90ae\u653f\u50a8\u84c4";
		} else if (this.exSystemID.equals("CUP")) {
			bankName = "\u94f6\u8054";
		} else if (this.exSystemID.equals("CEB")) {
			bankName = "\u4e2d\u56fd\u5149\u5927\u94f6\u884c";
		}
		this.tv_bank.setText(bankName);
		// Refreshes the balance each time the screen resumes.
		queryAccount();
	}

	public void queryAccount() {
		LoadBalanceTask trustAccountTask = new LoadBalanceTask(this);
		trustAccountTask.execute(new String[0]);
	}

	@Override
	protected void setListener() {
		// A new random key is made each time listeners are set. The password field encrypts with
		// it, and WithdrawTask sends the same key with the check.
		this.key = StringUtils.randomUuid();
		this.paypwd.setEncrypt(true);
		this.paypwd.setCipherKey(this.key);
		this.paypwd.setButtonPress(true);
		this.paypwd.initPassGuardKeyBoard();
		/**
		 * 密码控件获取焦点
		 */
		this.paypwd
				.setOnFocusChangeListener(new WithdrawFocusClearListener(this));
		this.btn_tixian.setOnClickListener(this);
		et_amount.addTextChangedListener(new AmountTextWatcher(this));

	}

	public void unBindingOfBank() {
		UnbindExternalAccountTask unbindExternalAccount = new UnbindExternalAccountTask(
				this);
		unbindExternalAccount.execute(new String[0]);
	}

	public void withdraw(String exSystemID, String account) {
		SubmitWithdrawTask withdrawTask = new SubmitWithdrawTask(this);
		// Arguments are ordered bank code, then account number.
		withdrawTask.execute(new String[] { exSystemID, account });
	}
}
