/*
 * Second step of the credit application: it collects the applicant's household and enterprise
 * details and submits them together with the LetterOfCredit built in the first step. init inflates
 * the layout, binds the @ViewInject fields and reads that LetterOfCredit from the bundle.
 * setListener fills eight spinners from string-array resources, attaches one listener object per
 * spinner, and wires the save button and the registration-date field. onResume builds the calendar
 * and date dialog and writes today's date into that field. A save click runs nullvalidate and then
 * apply, which starts a LetterOfCreditSubmitTask.
 */
package com.tallanor.shoppingmall.app.view.lend;

import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Toast;

import com.tallanor.shoppingmall.app.R;
import com.tallanor.shoppingmall.app.bean.lend.LetterOfCredit;
import com.tallanor.shoppingmall.app.view.manager.BaseView;

import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import net.tsz.afinal.FinalActivity;
import net.tsz.afinal.annotation.view.ViewInject;

public class ApplyPreliminarySubmitView extends BaseView {
	@ViewInject(id = R.id.sp_workExperience)
	private Spinner sp_workExperience;
	@ViewInject(id = R.id.sp_familyAssets)
	private Spinner sp_familyAssets;
	@ViewInject(id = R.id.sp_enterpriseAssets)
	private Spinner sp_enterpriseAssets;
	@ViewInject(id = R.id.sp_openingPeriod)
	private Spinner sp_openingPeriod;
	@ViewInject(id = R.id.sp_valueOfEquity)
	private Spinner sp_valueOfEquity;
	@ViewInject(id = R.id.sp_enterprisesTatusRecord)
	private Spinner sp_enterprisesTatusRecord;
	@ViewInject(id = R.id.sp_investmentPeriod)
	private Spinner sp_investmentPeriod;
	@ViewInject(id = R.id.sp_ownershipRatio)
	private Spinner sp_ownershipRatio;
	@ViewInject(id = R.id.et_homeTelephone)
	EditText et_homeTelephone;
	@ViewInject(id = R.id.et_homeAddress)
	EditText et_homeAddress;
	@ViewInject(id = R.id.et_openingPeriod_val)
	EditText et_openingPeriod_val;
	@ViewInject(id = R.id.btn_saveapplyInfo)
	private Button btn_saveapplyInfo;
	LetterOfCredit letterOfCredit;

	/**
	 * Package-visible, so code in the same package can set them. They start as null until
	 * something assigns them.
	 */
	Integer workExperiencePosition;
	Integer familyAssetsPosition;
	Integer enterpriseAssetsPosition;
	Integer openingPeriodPosition;
	Integer valueOfEquityPostion;
	Integer enterprisesTatusRecordPostion;
	Integer investmentPeriodPostion;
	Integer ownershipRatioPostion;
	String regdate;

	DatePickerDialog dateDialog;
	Calendar calendar;
	ProgressDialog progressDialog;

	public ApplyPreliminarySubmitView(Context context, Bundle bundle) {
		super(context, bundle);
	}

	public ApplyPreliminarySubmitView(Context context) {
		super(context);
	}

	/**
	 * Despite its name, it configures the eight spinners. Each spinner gets the same steps: an
	 * adapter from its string-array resource, the standard item and dropdown layouts, and a
	 * listener built with this view so the listener can reach its fields.
	 */
	public void getGenders() {
		// 家庭资产选框设置
		ArrayAdapter<CharSequence> adapter6 = ArrayAdapter
				.createFromResource(context, R.array.familyAssets_labels,
						android.R.layout.simple_spinner_item);
		adapter6.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		sp_familyAssets.setAdapter(adapter6);
		sp_familyAssets
				.setOnItemSelectedListener(new FamilyAssetsSelectListener(this));

		// 企业资产
		ArrayAdapter<CharSequence> adapter3 = ArrayAdapter
				.createFromResource(context, R.array.enterpriseAssets_labels,
						android.R.layout.simple_spinner_item);
		adapter3.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		sp_enterpriseAssets.setAdapter(adapter3);
		sp_enterpriseAssets
				.setOnItemSelectedListener(new EnterpriseAssetsSelectListener(
						this));

		// 从业年限
		ArrayAdapter<CharSequence> adapter4 = ArrayAdapter
				.createFromResource(context, R.array.workExperience_labels,
						android.R.layout.simple_spinner_item);
		adapter4.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		sp_workExperience.setAdapter(adapter4);
		sp_workExperience
				.setOnItemSelectedListener(new WorkExperienceSelectListener(
						this));

		// 开办时间
		ArrayAdapter<CharSequence> adapter1 = ArrayAdapter
				.createFromResource(context, R.array.openingPeriod_labels,
						android.R.layout.simple_spinner_item);
		adapter1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		sp_openingPeriod.setAdapter(adapter1);
		sp_openingPeriod
				.setOnItemSelectedListener(new OpeningPeriodSelectListener(
						this));

		// 股权价值
		ArrayAdapter<CharSequence> adapter7 = ArrayAdapter
				.createFromResource(context, R.array.valueOfEquity_labels,
						android.R.layout.simple_spinner_item);
		adapter7.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		sp_valueOfEquity.setAdapter(adapter7);
		sp_valueOfEquity
				.setOnItemSelectedListener(new EquityValueSelectListener(this));

		// 企业状态
		ArrayAdapter<CharSequence> adapter2 = ArrayAdapter
				.createFromResource(context,
						R.array.enterprisesTatusRecord_labels,
						android.R.layout.simple_spinner_item);
		adapter2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		sp_enterprisesTatusRecord.setAdapter(adapter2);
		sp_enterprisesTatusRecord
				.setOnItemSelectedListener(new EnterpriseStatusSelectListener(
						this));

		// 投资期限
		ArrayAdapter<CharSequence> adapter = ArrayAdapter
				.createFromResource(context, R.array.investmentPeriod_labels,
						android.R.layout.simple_spinner_item);
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		sp_investmentPeriod.setAdapter(adapter);
		sp_investmentPeriod
				.setOnItemSelectedListener(new InvestmentPeriodSelectListener(
						this));

		// 持股比例
		ArrayAdapter<CharSequence> adapter5 = ArrayAdapter
				.createFromResource(context, R.array.ownershipRatio_labels,
						android.R.layout.simple_spinner_item);
		adapter5.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		sp_ownershipRatio.setAdapter(adapter5);
		sp_ownershipRatio
				.setOnItemSelectedListener(new OwnershipRatioSelectListener(
						this));
	}

	/**
	 * Needs calendar to be set first, which onResume does just before calling this. The dialog
	 * opens on today's year, month and day. Calendar.MONTH is zero-based, as DatePickerDialog
	 * expects.
	 */
	void initdateDialog() {
		dateDialog = new DatePickerDialog(context,
				new RegisterDateSetListener(this),
				calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
				calendar.get(Calendar.DAY_OF_MONTH));
	}

	/**
	 * Uses the injected views, so init must have run first.
	 */
	@Override
	protected void setListener() {
		getGenders();
		btn_saveapplyInfo.setOnClickListener(this);
		et_openingPeriod_val.setOnClickListener(this);
		// The date field has both a click listener and a focus listener, so either path can be
		// handled.
		et_openingPeriod_val.setOnFocusChangeListener(new DateFocusListener(this));
	}

	@Override
	protected void init() {
		showInMiddle = (ViewGroup) View.inflate(context,
				R.layout.apply_preliminary_creditsubmit, null);
		// Binds each @ViewInject field to the view with its id in the inflated layout. This must
		// follow inflation and come before any field is used.
		FinalActivity.initInjectedView(this, showInMiddle);
		// ApplyPreliminaryView stores the object under this same key. If the key is missing,
		// getSerializable gives null.
		letterOfCredit = (LetterOfCredit) bundle
				.getSerializable("letterOfCredit");
	}

	public void apply() {
		new LetterOfCreditSubmitTask(this).execute();
	}

	/**
	 * Checks the address before the telephone, so only the first empty field is reported. It
	 * returns true only when both are non-empty. A field holding only spaces counts as filled.
	 */
	public boolean nullvalidate() {
		boolean flag = false;
		if (et_homeAddress.getText().toString().equals("")) {
			Toast.makeText(context, "家庭地址未填写", Toast.LENGTH_SHORT).show();
		} else if (et_homeTelephone.getText().toString().equals("")) {
			Toast.makeText(context, "家庭电话未填写", Toast.LENGTH_SHORT).show();
		} else {
			flag = true;
		}
		return flag;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_saveapplyInfo:
			if (nullvalidate()) {
				apply();
			}
			break;
		case R.id.et_openingPeriod_val:
			// dateDialog is created in onResume, so this relies on onResume having run before the
			// field is tapped.
			dateDialog.show();
			break;
		default:
			break;
		}
	}

	@Override
	public void onResume() {
		// Taken fresh on each resume, so the date dialog always opens on the current day.
		calendar = Calendar.getInstance(Locale.CHINA);
		initdateDialog();
		// Overwrites the field on every resume, so a date picked earlier is replaced by the label
		// plus today's date in yyyy-MM-dd form.
		et_openingPeriod_val
				.setText("本企业注册时间："
						+ DateFormat.format("yyyy-MM-dd",
								new Date()));
	}

	@Override
	public int getId() {
		// Fixed id of this view. The first step returns 64 and the agreement view returns 312.
		return 65;
	}
}
