/*
 * Shows the loan agreement text. On each onResume it refills the signing date with today's date
 * and fills the borrower's name and ID number from the current user. It has no listeners or input.
 */
package com.tallanor.shoppingmall.app.view.lend;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tallanor.shoppingmall.app.R;
import com.tallanor.shoppingmall.app.config.LegalData;
import com.tallanor.shoppingmall.app.view.manager.BaseView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import net.tsz.afinal.FinalActivity;
import net.tsz.afinal.annotation.view.ViewInject;

public class BankLoanAgreementView extends BaseView {
	@ViewInject(id = R.id.tv_name)
	TextView tv_name;
	@ViewInject(id = R.id.tv_idcode)
	TextView tv_idcode;
	@ViewInject(id = R.id.tv_date)
	TextView tv_date;
	/**
	 * Formats the date as year, month and day with Chinese unit characters, using the device's
	 * default locale.
	 */
	SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy年MM月dd日",
			Locale.getDefault());

	public BankLoanAgreementView(Context context, Bundle bundle) {
		super(context, bundle);
	}

	public BankLoanAgreementView(Context context) {
		super(context);
	}

	@Override
	protected void setListener() {

	}

	@Override
	protected void init() {
		showInMiddle = (ViewGroup) View.inflate(context,
				R.layout.bankloan_agreement_activity, null);
		FinalActivity.initInjectedView(this, showInMiddle);
	}

	@Override
	public void onResume() {
		super.onResume();
		// The leading spaces indent each paragraph. The date is recomputed on every resume.
		tv_date.setText("        本协议由以下双方于" + dateFormat.format(new Date())
				+ "在中华人民共和国北京市签署");
		tv_name.setText("        甲方（借款人）："
				+ LegalData.getCurrentUser().getTruename());
		tv_idcode.setText("        证件号："
				+ LegalData.getCurrentUser().getIdcode());

	}

	@Override
	public int getId() {
		return 312;
	}
}
