/*
 * Copies sixteen text fields from LoanPersonalInfoLastActivity into its loan application:
 * registered and current address, workplace details and wage details. It then saves the
 * application with saveToPrefs and calls navigateToMain. Text is stored exactly as typed, with no
 * check for empty input. The wage type comes from WagesTypeSpinnerListener, not from this handler.
 */
package com.tallanor.shoppingmall.app.ui.lend;

import android.view.View;

/**
 * 保存信息
 */
class PersonalInfoSaveClickListener implements View.OnClickListener {
	final LoanPersonalInfoLastActivity activity;

	PersonalInfoSaveClickListener(LoanPersonalInfoLastActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		this.activity.loanApplication.setRegproName(this.activity.regProName.getText().toString());
		this.activity.loanApplication.setRegaddr(this.activity.regAddr.getText().toString());
		this.activity.loanApplication.setCurrproName(this.activity.currProName.getText().toString());
		this.activity.loanApplication.setCurraddr(this.activity.currAddr.getText().toString());
		this.activity.loanApplication.setCurrPost(this.activity.currPost.getText().toString());
		this.activity.loanApplication.setWorkName(this.activity.workName.getText().toString());
		this.activity.loanApplication.setWorkTel(this.activity.workTel.getText().toString());
		this.activity.loanApplication.setUnitaddr(this.activity.unitAddr.getText().toString());
		this.activity.loanApplication.setWorkLeader(this.activity.workLeader.getText().toString());
		this.activity.loanApplication.setWorkDate(this.activity.workDate.getText().toString());
		this.activity.loanApplication.setWorkRoom(this.activity.workRoom.getText().toString());
		this.activity.loanApplication.setWorkSign(this.activity.workSign.getText().toString());
		this.activity.loanApplication.setMonthwage(this.activity.monthWage.getText().toString());
		this.activity.loanApplication.setPayDay(this.activity.payDay.getText().toString());
		this.activity.loanApplication.setUnitproName(this.activity.unitProName.getText().toString());
		this.activity.loanApplication.setUnitPost(this.activity.unitPost.getText().toString());
		// The saved object now carries this screen's text plus the spinner indexes the listeners
		// stored earlier.
		this.activity.saveToPrefs(this.activity.loanApplication);
		// Navigation happens only after the save call has returned.
		this.activity.navigateToMain();
	}
}
