/*
 * Repayment schedule screen opened from MyFinancialList with a plan id and an investor id as
 * extras. onCreate reads both and starts RepayMentLoadTask, passing the plan id as a string
 * followed by the investor id. A missing "ppid" extra defaults to 0 and is sent as "0", and a
 * missing investor id is passed as null.
 */
package com.tallanor.shoppingmall.app.ui.financial;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.widget.ListView;

import com.tallanor.shoppingmall.app.R;
import com.tallanor.shoppingmall.app.base.BaseActivity;
import com.tallanor.shoppingmall.app.bean.licai.RepayMent;

import java.util.List;

public class MyRepayMent extends BaseActivity {

	ListView repayMentListView;
	List<RepayMent> repayMents;

	private void loadRepayMents(Integer ppid,String preferredPlaninvertorId) {
		new RepayMentLoadTask(this).execute(ppid+"", preferredPlaninvertorId);
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.my_repayment_list);

		repayMentListView = (ListView) findViewById(R.id.lv_repayMentList);
		Intent intent=getIntent();
		int ppid=intent.getIntExtra("ppid", 0);
		String preferredPlaninvertorId=intent.getStringExtra("preferredPlaninvertorId");
		loadRepayMents(ppid, preferredPlaninvertorId);
	}

	@Override
	protected void onHandleMessage(Message msg) {
		
	}

}
