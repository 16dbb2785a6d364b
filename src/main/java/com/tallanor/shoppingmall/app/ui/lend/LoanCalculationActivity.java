/*
 * Shows the loan trial screen. onCreate sets the layout, finds the list view, and starts a
 * LoanTrialTask built around this activity on every creation. Messages sent to the activity are
 * ignored.
 */
package com.tallanor.shoppingmall.app.ui.lend;

import android.os.Bundle;
import android.os.Message;
import android.widget.ListView;

import com.tallanor.shoppingmall.app.R;
import com.tallanor.shoppingmall.app.base.BaseActivity;

public class LoanCalculationActivity extends BaseActivity{
	
	ListView trialListView;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.borrow_trial);
		trialListView = (ListView) findViewById(R.id.lvv_borrowtiral);
		LoanTrialTask task = new LoanTrialTask(this);
		task.execute();
	}

	@Override
	protected void onHandleMessage(Message msg) {
		
	}
	
}
