/*
 * Spinner listener that stores the selected investment period as a 1-based position, so index 2
 * becomes 3. It copies the position as a string into the letterOfCredit request that
 * LetterOfCreditSubmitTask submits.
 */
package com.tallanor.shoppingmall.app.view.lend;

import android.view.View;
import android.widget.AdapterView;

class InvestmentPeriodSelectListener implements AdapterView.OnItemSelectedListener {

	final ApplyPreliminarySubmitView view;

	InvestmentPeriodSelectListener(ApplyPreliminarySubmitView view) {
		super();
		this.view = view;
	}

	public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
		arg0.getItemAtPosition(arg2).toString();
		view.investmentPeriodPostion = arg2 + 1;
		view.letterOfCredit.setInvestmentPeriod("" + view.investmentPeriodPostion);
	}

	public void onNothingSelected(AdapterView<?> arg0) {
	}
}
