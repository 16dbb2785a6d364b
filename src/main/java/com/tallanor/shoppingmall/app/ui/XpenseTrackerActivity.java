/*
 * Lists the current member's account records. onCreate builds a query entity and adapter, and
 * fills a type spinner with two options whose selection goes to DirectionSelectListener.
 * loadRecords runs ExpenseListLoadTask with that query. When reload is set, it first clears the
 * stored records and blanks the list.
 */
package com.tallanor.shoppingmall.app.ui;

import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Spinner;

import com.tallanor.shoppingmall.app.R;
import com.tallanor.shoppingmall.app.base.BaseActivity;
import com.tallanor.shoppingmall.app.bean.SpinnerItem;
import com.tallanor.shoppingmall.app.bean.account.XpenseTrackerEntity;
import com.tallanor.shoppingmall.app.config.LegalData;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class XpenseTrackerActivity extends BaseActivity {

	ListView				listView;
	Spinner		typeSpinner;

	XpenseTrackerEntity		queryEntity;
	XpenseTrackerAdapter	refresher;
	/**
	 * Starts false and is never changed in this class. When it is true, loadRecords discards old
	 * rows before querying.
	 */
	boolean					reload	= false;
	/**
	 * This list must be non-null before reload is set, because loadRecords clears it.
	 */
	List<XpenseTrackerEntity> records;
	public void loadRecords() {
		if (this.reload) {
			records.clear();
			// An empty ArrayAdapter clears the visible rows immediately.
			ArrayAdapter<String> adapter = new ArrayAdapter<String>(getApplicationContext(), android.R.layout.simple_list_item_1);
			listView.setAdapter(adapter);
		}

		// Each call starts a new task with the shared queryEntity, so changes made to that entity
		// affect the next load.
		new ExpenseListLoadTask(this).execute(this.queryEntity);

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.xpense_tracker_activity);
		this.listView = (ListView) findViewById(R.id.lv_XpenseTracke);
		// The fourth argument is today's date formatted as yyyyMMdd with the US locale, which
		// keeps the digits ASCII on any device language.
		this.queryEntity =
				new XpenseTrackerEntity(LegalData.getCurrentUser().getMemberid(), "0", "20140101",
						new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date()), "1", 1, 10);
		this.refresher = new XpenseTrackerAdapter(this);
		// The spinner codes "0" and "1" are labelled withdrawal and top-up.
		List<SpinnerItem> items = new ArrayList<SpinnerItem>();
		items.add(new SpinnerItem("0","提现"));
		items.add(new SpinnerItem("1","充值"));
		ArrayAdapter<SpinnerItem> adapter = new ArrayAdapter<SpinnerItem>(this, android.R.layout.simple_spinner_item, items);
		typeSpinner = (Spinner) findViewById(R.id.sp_direction);
		typeSpinner.setVisibility(View.VISIBLE);
		typeSpinner.setAdapter(adapter);
		// onCreate starts no load itself, and Android normally reports the spinner's initial
		// selection to this listener.
		typeSpinner.setOnItemSelectedListener(new DirectionSelectListener(this));
	}

	@Override
	protected void onHandleMessage(Message msg) {

	}

}
