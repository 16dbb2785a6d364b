package com.tallanor.shoppingmall.app.ui.lend;

import android.view.View;
import android.widget.AdapterView;

class IsPaymentSelectListener implements AdapterView.OnItemSelectedListener {
	final LinkmanInfoNextActivity activity;

	IsPaymentSelectListener(LinkmanInfoNextActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemSelected(AdapterView<?> adapter, View view, int position, long id) {
		// Whether housing fund is paid: the position is kept, and the application gets it as text.
		this.activity.ispaymentPosition = position;
		this.activity.loanApplication.setIspayment(position + "");
	}

	@Override
	public void onNothingSelected(AdapterView<?> adapterView) {
	}
}
