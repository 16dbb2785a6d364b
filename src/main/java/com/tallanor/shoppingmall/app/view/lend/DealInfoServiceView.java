/*
 * Loan agreement screen holding a WebView, a checkbox and a confirm button. Confirming with the
 * box ticked opens a non-cancelable dialog with the confirmed amount and a PassGuardEdit trade
 * password field. Each onResume only starts DealInfoBorrowingStateTask, while agreement()
 * separately loads affirmAmount from the bundle and runs LoanAgreementTask. The dialog's confirm
 * button hands the password widget, amount field, context and cipher key to
 * TradePasswordDialogListener. getAmountRecognised passes text on to LoanConfirmTask.
 */
package com.tallanor.shoppingmall.app.view.lend;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.Toast;

import cn.passguard.PassGuardEdit;

import com.tallanor.shoppingmall.app.R;
import com.tallanor.shoppingmall.app.util.StringUtils;
import com.tallanor.shoppingmall.app.view.manager.BaseView;
import com.tallanor.shoppingmall.app.widget.AccountEditText;

import net.tsz.afinal.FinalActivity;
import net.tsz.afinal.annotation.view.ViewInject;

public class DealInfoServiceView extends BaseView {
	/**
	 * Filled only by agreement(); the dialog displays it, so agreement() must run before
	 * confirming for the amount to appear.
	 */
	String affirmAmount;
	String loanid, querenMoney;
	@ViewInject(id = R.id.wv_contents)
	WebView wv_contents;
	@ViewInject(id = R.id.cb_deal)
	private CheckBox cb1;
	@ViewInject(id = R.id.btnloanxfDeal)
	Button btnloanxfDeal;

	public DealInfoServiceView(Context context) {
		super(context);
	}

	public DealInfoServiceView(Context context, Bundle bundle) {
		super(context, bundle);
	}

	@Override
	public int getId() {
		return 149;
	}

	@Override
	protected void init() {
		showInMiddle = (ViewGroup) View.inflate(context,
				R.layout.loan_deal_two, null);
		FinalActivity.initInjectedView(this, showInMiddle);
	}

	@Override
	public void onResume() {
		getstatus();
	}

	final void agreement() {
		affirmAmount=(String)this.bundle.getSerializable("affirmAmount");
		new LoanAgreementTask(this, this).executeProxy();
	}

	public void getstatus() {
		new DealInfoBorrowingStateTask(this).execute();
	}

	@Override
	protected void setListener() {
		cb1.setOnClickListener(this);
		btnloanxfDeal.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.cb_deal:
			if (cb1.isChecked()) {
				btnloanxfDeal.setEnabled(true);
			}
			break;
		case R.id.btnloanxfDeal:
			// The box is tested again because unchecking it never disables the button.
			if (cb1.isChecked()) {
				showDialogLayout(context);
			} else {
				Toast.makeText(context, "同意协议条款您才能继续！", Toast.LENGTH_SHORT).show();
			}
			break;
		}
	}

	private void showDialogLayout(Context context) {
		LayoutInflater inflater=LayoutInflater.from(context);
		final View layout=inflater.inflate(R.layout.loan_dialog,null);
		final AccountEditText loanMoneyTotal=(AccountEditText)layout.findViewById(R.id.et_loanMoneyTotal);
		loanMoneyTotal.setText(affirmAmount);
		// 已经确认的金额不可编辑
		loanMoneyTotal.setEnabled(false);
		loanMoneyTotal.setBackgroundResource(R.color.NonEditableBackgoundColor);
		final PassGuardEdit password = (PassGuardEdit) layout.findViewById(R.id.et_paypwd);
		// A fresh random UUID is the cipher key for this dialog's password field and is also given
		// to the confirm listener, so both use the same key.
		final String passwordRandom = StringUtils.randomUuid();
		password.setEncrypt(true);
		password.setCipherKey(passwordRandom);
		password.setButtonPress(true);
		password.initPassGuardKeyBoard();
		password.setOnFocusChangeListener(new PasswordClearFocusListener(this,
				password));

		AlertDialog.Builder builder=new AlertDialog.Builder(context);
		// Not cancelable, so the dialog closes only through its confirm or cancel button.
		builder.setCancelable(false);
		builder.setView(layout);
		builder.setPositiveButton("确认", new TradePasswordDialogListener(this,
				password, loanMoneyTotal, context, passwordRandom));
		builder.setNegativeButton("取消", new DialogCancelListener(this));
		builder.show();
	}
    

	public void getAmountRecognised(String text) {
		new LoanConfirmTask(this).execute(text);
	}
}
