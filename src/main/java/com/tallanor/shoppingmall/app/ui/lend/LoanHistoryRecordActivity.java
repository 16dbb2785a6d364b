/*
 * Shows one historical loan record passed in through the Intent under "historicalRecord". The
 * start and end date strings are cut into year, month and day parts and rejoined with Chinese date
 * characters. The other four values are shown as they come.
 */
package com.tallanor.shoppingmall.app.ui.lend;

import android.os.Bundle;
import android.os.Message;
import android.widget.TextView;

import com.tallanor.shoppingmall.app.R;
import com.tallanor.shoppingmall.app.base.BaseActivity;
import com.tallanor.shoppingmall.app.bean.lend.HistoricalRecordsResponse;

public class LoanHistoryRecordActivity extends BaseActivity{
	
	private TextView startTimeView;
	private TextView endTimeView;
	private TextView repaymentPeriodView;
	private TextView shouldRepayView;
	private TextView borrowingView;
	private TextView actualRepaymentView;
	
	private HistoricalRecordsResponse historicalRecord;
	
	public void bindViews() {
		startTimeView = (TextView) findViewById(R.id.tv_statrtTime);
		endTimeView = (TextView) findViewById(R.id.tv_endTime);
		repaymentPeriodView = (TextView) findViewById(R.id.tv_repaymentPeriod);
		shouldRepayView = (TextView) findViewById(R.id.tv_shouldTheAmount);
		borrowingView = (TextView) findViewById(R.id.tv_borrowing);
		actualRepaymentView = (TextView) findViewById(R.id.tv_actualRepayment);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.history_records);
		
		bindViews();
		historicalRecord = (HistoricalRecordsResponse) getIntent().getExtras().getSerializable("historicalRecord");
		
		// These starting values are always overwritten below.
		String yearstar ="",monstar="",daystar="";
		String yearend="",monend="",dayend="";
		
		// The first four characters become the year, the next two the month and the next two the
		// day. Example: "12345678" is shown as "1234年56月78日". Characters after the eighth are
		// dropped. A string shorter than eight characters throws StringIndexOutOfBoundsException.
		String startime=historicalRecord.getLendingTime();
		 yearstar = startime.substring(0, 4);    // 年
		 monstar = startime.substring(4, 6);   // 月
		 daystar= startime.substring(6, 8);      // 日
		 String endtime=historicalRecord.getEndOfTime();
		 yearend = endtime.substring(0, 4);    // 年
		 monend = endtime.substring(4, 6);   // 月
		 dayend= endtime.substring(6, 8);      // 日
		 
		startTimeView.setText(""+yearstar+"年"+monstar+"月"+daystar+"日");
		endTimeView.setText(""+yearend+"年"+monend+"月"+dayend+"日");
		// Each remaining getter result goes straight into setText without formatting.
		repaymentPeriodView.setText(historicalRecord.getRepaymentPeriod());
		borrowingView.setText(historicalRecord.getBorrowing());
		shouldRepayView.setText(historicalRecord.getShouldTheAmount());
		actualRepaymentView.setText(historicalRecord.getActualRepayment());
		
	}

	@Override
	protected void onHandleMessage(Message msg) {
		
	}
	
}
