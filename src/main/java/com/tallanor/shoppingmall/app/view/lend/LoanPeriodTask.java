/*
 * Loads the available loan periods and fills PreliminaryCreditView's period spinner with them. For
 * each row it fills three view arrays with the period value, initial rate and repayment type. It
 * then attaches a LoanTimeSelectListener, which reads those arrays by spinner position. Finally it
 * restores the last chosen position from the "loanInfo" preferences, defaulting to 0.
 */
package com.tallanor.shoppingmall.app.view.lend;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.widget.ArrayAdapter;
import android.widget.Toast;

import com.tallanor.shoppingmall.app.api.LoanService;
import com.tallanor.shoppingmall.app.bean.lend.LoanPeriod;
import com.tallanor.shoppingmall.app.bean.lend.LoanPeriodRow;

/**
 * 获取贷款周期利率
 * */
class LoanPeriodTask extends AsyncTask<String, Void, Object> {

	final PreliminaryCreditView view;

	LoanPeriodTask(PreliminaryCreditView view) {
		super();
		this.view = view;
	}

	/* [异步线程] 1.获取后台数据 */
	protected LoanPeriod loadLoanPeriod(String... params) {
		return LoanService.getLoanPeriod();
	}

	/* [渲染线程] 1.展示数据 */
	protected void showLoanPeriod(LoanPeriod response) {
		// [渲染线程] 1.1刷新界面
		if (response != null) {
			// Every array gets the row count, so index i in the spinner, lendtimes, lilv and
			// repayWayItems always refers to the same row; with zero rows the spinner is empty.
			int listSize = response.getRows().size();
			String[] loanPeriodItems = new String[listSize];
			view.lilv = new String[listSize];
			view.repayWayItems = new String[listSize]; // 还款类型 1:按月付息到期还本 其他:等额本息
			view.lendtimes = new String[listSize];
			for (int i = 0; i < listSize; i++) {
				view.lendtimes[i] = ((LoanPeriodRow) response.getRows().get(i)).getLoanPeriod();
				// Spinner text is the period plus "个月", for example "12个月"; LoanTimeSelectListener
				// cuts the number back out of this text.
				loanPeriodItems[i] = ((LoanPeriodRow) response.getRows().get(i)).getLoanPeriod() + "个月";
				view.lilv[i] = ((LoanPeriodRow) response.getRows().get(i)).getInitialRate();
				view.repayWayItems[i] = ((LoanPeriodRow) response.getRows().get(i)).getMethodrepayment();
			}

			// 设置借款周期下拉框
			ArrayAdapter adapter = new ArrayAdapter(view.context, android.R.layout.simple_spinner_item,
					loanPeriodItems);
			adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			// 将adapter添加到spinner中
			view.sp_lendtime.setAdapter(adapter);
			// 添加Spinner事件监听
			view.sp_lendtime.setOnItemSelectedListener(new LoanTimeSelectListener(this));

			// 获取本地SharedPreferences文件中相应的数据，当SharedPreferences没有数据时，使用默认值
			SharedPreferences sharedPreferences = view.context.getSharedPreferences("loanInfo", Context.MODE_PRIVATE);
			// The listener is attached before setSelection so the restored row fills the rate and
			// repayment labels.
			Integer loanTimePosition = sharedPreferences.getInt("loanTimePosition", 0);
			// 设置借款周期默认选中
			view.sp_lendtime.setSelection(loanTimePosition);
		} else {
			Toast.makeText(view.context, "获取贷款周期利率接口返回null", Toast.LENGTH_SHORT).show();
		}
	}

	@SuppressWarnings("rawtypes")
	@Override
	protected Object doInBackground(String... params) {
		return this.loadLoanPeriod(params);
	}

	@SuppressWarnings("unchecked")
	@Override
	protected void onPostExecute(Object result) {
		this.showLoanPeriod((LoanPeriod) result);
	}

}
