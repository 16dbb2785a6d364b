/*
 * Loads investment records with FinanceService.getInvestRecord off the main thread, then on the
 * main thread stores them in MyFinancialListView.list and attaches a new FinancialListAdapter.
 * execute needs at least one string, and only the first is passed on.
 */
package com.tallanor.shoppingmall.app.view.financial;

import android.os.AsyncTask;
import android.widget.Toast;

import com.tallanor.shoppingmall.app.api.FinanceService;
import com.tallanor.shoppingmall.app.bean.ResponseEntity;

class FinancialListTask extends AsyncTask<String, Integer, ResponseEntity>
{
	final MyFinancialListView listView;

	FinancialListTask(MyFinancialListView listView) {
		super();
		this.listView = listView;
	}

	@Override
	protected ResponseEntity doInBackground(String... params) {
		ResponseEntity responseEntity = FinanceService.getInvestRecord(params[0]);
		return responseEntity;
	}
	@Override
	protected void onPostExecute(ResponseEntity result) {
		showPlans(result);
	}
	
	protected void showPlans(ResponseEntity result){
		if("0".equals(result.getCode())){
			// The list is stored before the empty check, so a null or empty result still replaces
			// the previous list.
			listView.list=result.getList();
			//判断购买记录list是否为空来进行适配器列表的显示
			if (listView.list == null||!(listView.list.size()>0)) {
				Toast.makeText(
						listView.context,
						"您还没有购买理财产品，赶紧去购买吧。",
						Toast.LENGTH_SHORT).show();
			}else{
				listView.lv.setAdapter(new FinancialListAdapter(listView));
			}
		}else {
			Toast.makeText(listView.context, result.getDesc(),
					Toast.LENGTH_SHORT).show();
		}
	}
}
