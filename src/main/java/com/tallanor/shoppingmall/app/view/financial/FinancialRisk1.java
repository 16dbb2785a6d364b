/*
 * Shows the intro screen for the risk questionnaire. Its only action is the start button, which
 * switches the middle area to FinancialRisk. It forwards this view's own bundle, so the "flag"
 * that FinancialRisk reads on resume is whatever the opener of this screen supplied.
 */
package com.tallanor.shoppingmall.app.view.financial;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.tallanor.shoppingmall.app.R;
import com.tallanor.shoppingmall.app.view.manager.BaseView;
import com.tallanor.shoppingmall.app.view.manager.MiddleManager;

import net.tsz.afinal.FinalActivity;
import net.tsz.afinal.annotation.view.ViewInject;

public class FinancialRisk1 extends BaseView {
	@ViewInject(id = R.id.btn_start)
	Button btn_start;

	public FinancialRisk1(Context context) {
		super(context);
	}

	public FinancialRisk1(Context context, Bundle bundle) {
		super(context, bundle);
	}

	@Override
	public int getId() {
		return 282;
	}

	@Override
	protected void init() {
		showInMiddle = (ViewGroup) View.inflate(context,
				R.layout.financiclrisk1, null);
		// Must follow the inflate so btn_start exists before setListener registers the click
		// handler.
		FinalActivity.initInjectedView(this, showInMiddle);
	}

	@Override
	protected void setListener() {
		btn_start.setOnClickListener(this);
	}

	/**
	 * 按钮
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_start:
			// The bundle is passed unchanged and may be null if this view was built with the
			// one-argument constructor.
			MiddleManager.getInstance().changeView(FinancialRisk.class, bundle);
			break;
		default:
			break;
		}
	}
}
