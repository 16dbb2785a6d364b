/*
 * Reacts to a loan period choice by storing the position and the month count taken from the item
 * text before "个", so "12个月" gives "12". It then shows the matching rate from the static lilv
 * array and the repayment way from repayWayItems, both filled by LoanPeriodTask. Type "1" shows
 * the monthly-interest, principal-at-maturity text, and any other type shows the equal-instalment
 * text.
 */
package com.tallanor.shoppingmall.app.view.lend;

import android.view.View;
import android.widget.AdapterView;

class LoanTimeSelectListener implements AdapterView.OnItemSelectedListener {

	final LoanPeriodTask task;

	LoanTimeSelectListener(LoanPeriodTask task) {
		super();
		this.task = task;
	}

	public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
		task.view.loanTimePosition = arg2;
		String item = arg0.getItemAtPosition(arg2).toString();
		if (item != null && !item.equals("")) {
			int index = item.indexOf("个");
			task.view.loanTimeStr = item.substring(0, index);
		}
		task.view.tv_borrowlilv.setText(PreliminaryCreditView.lilv[arg2] + "%".toString());
		if (task.view.repayWayItems[arg2].equals("1")) {
			task.view.tv_repaywayValue.setText("按月付息到期还本");
		} else {
			task.view.tv_repaywayValue.setText("等额本息");
		}
	}

	public void onNothingSelected(AdapterView<?> arg0) {
	}

}
