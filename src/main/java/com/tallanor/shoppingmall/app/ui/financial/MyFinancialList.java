/*
 * Lists the plans the current user has bought. onCreate starts LoadFinancialListTask with the
 * user's identity code, and that task fills planList and sets the adapter when the response
 * arrives. The item listener registered right after reads planList by row position to open the
 * repayment screen.
 */
package com.tallanor.shoppingmall.app.ui.financial;

import android.os.Bundle;
import android.os.Message;
import android.widget.ListView;

import com.tallanor.shoppingmall.app.R;
import com.tallanor.shoppingmall.app.base.BaseActivity;
import com.tallanor.shoppingmall.app.bean.licai.PreferredPlan;
import com.tallanor.shoppingmall.app.config.LegalData;

import java.util.List;

/**
 * 我购买的理财产品
 * 
 */
public class MyFinancialList extends BaseActivity {
	ListView planListView;
	List<PreferredPlan> planList;

	/**
	 * 加载已购买的理财产品
	 */
	private void loadFinancialList() {
		new LoadFinancialListTask(this).execute(LegalData.getCurrentUser()
				.getIdcode());
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.my_financial_list);
		planListView = (ListView) findViewById(R.id.lv_myfinancial);
		loadFinancialList();
		planListView.setOnItemClickListener(new FinancialItemClickListener(this));
	}

	@Override
	protected void onHandleMessage(Message msg) {
	}
}
