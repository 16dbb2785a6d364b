/*
 * Shows a date-range query screen for account detail records. Two date fields open date pickers,
 * and the query button starts QueryDetailTask for this view. onResume resets both dates to today
 * and rebuilds the pickers. setListener creates the list and its DetailAdapter and wires the click
 * and focus listeners. onResume must run before a date field is clicked, since the picker dialogs
 * are built there.
 */
package com.tallanor.shoppingmall.app.view.account;

import android.app.DatePickerDialog;
import android.content.Context;
import android.text.format.DateFormat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;

import com.tallanor.shoppingmall.app.R;
import com.tallanor.shoppingmall.app.bean.order.AccountingDetailEntity;
import com.tallanor.shoppingmall.app.view.manager.BaseView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import net.tsz.afinal.FinalActivity;
import net.tsz.afinal.annotation.view.ViewInject;

public class XpenseTrackerView extends BaseView {

	@ViewInject(id = R.id.startDate)
	EditText startDate;
	@ViewInject(id = R.id.endDate)
	EditText endDate;

	@ViewInject(id = R.id.query)
	private Button query;

	DatePickerDialog dateDialog;
	DatePickerDialog endDateDialog;
	Calendar calendar;
	Calendar endc;

	@ViewInject(id = R.id.lv_XpenseTracke)
	private ListView lv;
	DetailAdapter xtAdapter;
	/**
	 * Dates in yyyyMMdd form, kept alongside the yyyy-MM-dd text shown in the fields.
	 */
	String startStr;
	String endStr;

	List<AccountingDetailEntity> xtList;

	public XpenseTrackerView(Context context) {
		super(context);
	}

	@Override
	public int getId() {
		return 22;
	}

	@Override
	protected void init() {
		this.showInMiddle = (ViewGroup) View.inflate(context,
				R.layout.xpense_tracker_activity, null);
		FinalActivity.initInjectedView(this, this.showInMiddle);
	}

	public void initData() {
		new QueryDetailTask(this).execute(new Void[0]);
	}

	/**
	 * Needs calendar and endc set first, so onResume assigns them before calling this. Both
	 * pickers open on their calendar's current date.
	 */
	void initdateDialog() {
		dateDialog = new DatePickerDialog(context, new StartDateSetListener(
				this), calendar.get(Calendar.YEAR),
				calendar.get(Calendar.MONTH),
				calendar.get(Calendar.DAY_OF_MONTH));
		endDateDialog = new DatePickerDialog(context, new EndDateSetListener(
				this), endc.get(Calendar.YEAR), endc.get(Calendar.MONTH),
				endc.get(Calendar.DAY_OF_MONTH));
	}

	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.startDate:
			dateDialog.show();
			break;
		case R.id.endDate:
			endDateDialog.show();
			break;
		case R.id.query:
			initData();
			break;
		}
	}

	public void onResume() {
		super.onResume();
		calendar = Calendar.getInstance(Locale.CHINA);
		endc = Calendar.getInstance(Locale.CHINA);
		
		initdateDialog();
		startDate.setText(DateFormat.format("yyyy-MM-dd", new Date()));
		endDate.setText(DateFormat.format("yyyy-MM-dd", new Date()));
		// Both range ends start as today, once as display text and once in compact form.
		startStr = DateFormat.format("yyyyMMdd", new Date()).toString();
		endStr = DateFormat.format("yyyyMMdd", new Date()).toString();
	}

	protected void setListener() {
		// The list is created before the adapter, which receives this view instead of the list.
		this.xtList = new ArrayList();
		this.xtAdapter = new DetailAdapter(this);
		this.lv.setAdapter(this.xtAdapter);

		this.startDate.setOnClickListener(this);
		this.endDate.setOnClickListener(this);
		this.query.setOnClickListener(this);
		this.startDate.setOnFocusChangeListener(new StartDateFocusListener(this));
		this.endDate.setOnFocusChangeListener(new EndDateFocusListener(this));

	}

}
