/*
 * First step of the credit application: it gathers personal and business details into a new
 * LetterOfCredit and hands it to ApplyPreliminarySubmitView. init inflates the layout, binds
 * views, creates the empty LetterOfCredit and builds the sector list with a parallel table of
 * industries per sector. setListener fills the sector and industry spinners from those arrays and
 * six more spinners from resources, and sets sex from the current user's gender. onResume fills
 * the name from the current user and clears the two business fields. On a next click, the industry
 * code and text fields are copied into the object, validated, and then the object is passed on in
 * a bundle through MiddleManager.
 */
package com.tallanor.shoppingmall.app.view.lend;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Toast;

import com.tallanor.shoppingmall.app.R;
import com.tallanor.shoppingmall.app.bean.lend.LetterOfCredit;
import com.tallanor.shoppingmall.app.config.LegalData;
import com.tallanor.shoppingmall.app.view.manager.BaseView;
import com.tallanor.shoppingmall.app.view.manager.MiddleManager;

import net.tsz.afinal.FinalActivity;
import net.tsz.afinal.annotation.view.ViewInject;

public class ApplyPreliminaryView extends BaseView {
	@ViewInject(id = R.id.et_name)
	private EditText et_name;
	@ViewInject(id = R.id.sp_maritalStatus)
	private Spinner sp_maritalStatus;
	@ViewInject(id = R.id.sp_ageIinterval)
	private Spinner sp_ageIinterval;
	@ViewInject(id = R.id.sp_conditionOfChildren)
	private Spinner sp_conditionOfChildren;
	@ViewInject(id = R.id.sp_householdType)
	private Spinner sp_householdType;
	@ViewInject(id = R.id.sp_housingConditions)
	private Spinner sp_housingConditions;
	@ViewInject(id = R.id.et_allowCompanyAddressval)
	private EditText et_allowCompanyAddressval;
	@ViewInject(id = R.id.sp_allowCompanyAddress)
	private Spinner sp_allowCompanyAddress;
	@ViewInject(id = R.id.btn_next)
	private Button btn_next;
	@ViewInject(id = R.id.et_businessTelephone)
	private EditText et_businessTelephone;
	@ViewInject(id = R.id.sp_suoshuhangye)
	private Spinner sp_suoshuhangye;
	@ViewInject(id = R.id.sp_industry)
	Spinner sp_industry;
	// user info
	private Integer sexPosition;
	// lend info
	Integer maritalStatusPosition;
	Integer ageIintervalPosition;
	Integer conditionOfChildrenPosition;
	Integer householdTypePostion;
	Integer allowCompanyAddressPostion;
	Integer housingConditionsPostion;

	/**
	 * Sector labels. Index i here pairs with row i of industry and with the i-th prefix in
	 * getIndustry.
	 */
	private String[] hangye;
	String[][] industry;
	LetterOfCredit letterOfCredit;
	ArrayAdapter<String> hangyeAdapter = null;
	ArrayAdapter<String> industryAdapter = null;
	/**
	 * Start at 0, matching the default selections made in setSpinner, so getIndustry yields a code
	 * even if no selection event arrives.
	 */
	Integer hangyePosition = 0;
	Integer industryPosition = 0;

	public ApplyPreliminaryView(Context context, Bundle bundle) {
		super(context, bundle);
	}

	public ApplyPreliminaryView(Context context) {
		super(context);
	}

	/**
	 * Picks a five-character prefix from the sector index (0 to 00100, 1 to 00200, 2 to 00300, 3
	 * to 00400) and appends industryPosition + 1 in decimal. For example, sector 1 with industry 4
	 * gives "002005". Index 11 gives "0020012", so the code gets longer from the tenth industry
	 * on. Any sector index outside 0..3 returns an empty string.
	 */
	public String getIndustry() {
		String industryCode = "";
		if (hangyePosition == 0) {
			industryCode = new StringBuffer("00100").append(
					industryPosition + 1).toString();
		} else if (hangyePosition == 1) {
			industryCode = new StringBuffer("00200").append(
					industryPosition + 1).toString();
		} else if (hangyePosition == 2) {
			industryCode = new StringBuffer("00300").append(
					industryPosition + 1).toString();
		} else if (hangyePosition == 3) {
			industryCode = new StringBuffer("00400").append(
					industryPosition + 1).toString();
		}

		Log.i("industryStr", industryCode);
		System.out.println("industryStr:" + industryCode);

		return industryCode;
	}

	public void getSpinners() {
		// 婚姻状况
		ArrayAdapter<CharSequence> adapter2 = ArrayAdapter
				.createFromResource(context, R.array.maritalStatus_labels,
						android.R.layout.simple_spinner_item);
		adapter2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		sp_maritalStatus.setAdapter(adapter2);
		sp_maritalStatus
				.setOnItemSelectedListener(new MaritalStatusSelectListener(this));
		// 年龄区间
		ArrayAdapter<CharSequence> adapter = ArrayAdapter
				.createFromResource(context, R.array.ageIinterval_labels,
						android.R.layout.simple_spinner_item);
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		sp_ageIinterval.setAdapter(adapter);
		sp_ageIinterval
				.setOnItemSelectedListener(new AgeIntervalSelectListener(this));

		// 子女状况
		ArrayAdapter<CharSequence> adapter1 = ArrayAdapter
				.createFromResource(context,
						R.array.conditionOfChildren_labels,
						android.R.layout.simple_spinner_item);
		adapter1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		sp_conditionOfChildren.setAdapter(adapter1);
		sp_conditionOfChildren
				.setOnItemSelectedListener(new ChildrenConditionSelectListener(
						this));

		// 户籍类型
		ArrayAdapter<CharSequence> adapter4 = ArrayAdapter
				.createFromResource(context, R.array.householdType_labels,
						android.R.layout.simple_spinner_item);
		adapter4.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		sp_householdType.setAdapter(adapter4);
		sp_householdType
				.setOnItemSelectedListener(new HouseholdTypeSelectListener(
						this));

		// 住房情况
		ArrayAdapter<CharSequence> adapter5 = ArrayAdapter
				.createFromResource(context,
						R.array.housingConditions_labels,
						android.R.layout.simple_spinner_item);
		adapter5.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		sp_housingConditions.setAdapter(adapter5);
		sp_housingConditions
				.setOnItemSelectedListener(new HousingConditionsSelectListener(
						this));

		// 经营场所地址
		ArrayAdapter<CharSequence> adapter6 = ArrayAdapter
				.createFromResource(context,
						R.array.allowCompanyAddress_labels,
						android.R.layout.simple_spinner_item);
		adapter6.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		sp_allowCompanyAddress.setAdapter(adapter6);
		sp_allowCompanyAddress
				.setOnItemSelectedListener(new CompanyAddressSelectListener(
						this));

	}

	@Override
	protected void setListener() {
		setSpinner();
		getSpinners();
		// Maps the account gender to the application's sex code: "1" becomes "2" and "0" becomes
		// "1". Any other value, including null, becomes "".
		if ("1".equals(LegalData.getCurrentUser().getGender())) {
			letterOfCredit.setSex("2");
		} else if ("0".equals(LegalData.getCurrentUser().getGender())) {
			letterOfCredit.setSex("1");
		} else {
			letterOfCredit.setSex("");
		}

		btn_next.setOnClickListener(this);
	}

	@Override
	protected void init() {
		showInMiddle = (ViewGroup) View.inflate(context,
				R.layout.apply_preliminary_credit, null);
		FinalActivity.initInjectedView(this, showInMiddle);
		letterOfCredit = new LetterOfCredit();
		// There are four sectors, and industry has one row per sector with 6, 12, 12 and 15
		// entries. Adding a sector needs a new row here and a new branch in getIndustry.
		hangye = new String[] { "制造业", "批发", "零售贸易", "服务业" };
		industry = new String[][] {
				{ "食品生产业", "饮料制造业", "服装制造业", "皮革、毛皮、羽绒及其制品业",
						"家具制造业", "其他制造业" },
				{ "饮料批发", "食品批发", "家电批发业", "数码、手机", "电脑办公", "母婴用品",
						"美妆护肤", "户外运动", "皮具箱包", "鞋子", "服装服饰", "图书音像" },
				{ "饮料零售", "食品零售", "家电零售", "数码、手机", "电脑办公", "母婴用品",
						"美妆护肤", "户外运动", "皮具箱包", "鞋子", "服装服饰", "图书音像" },
				{ "法律援助", "税务服务", "中介服务", "娱乐服务业", "出境旅游", "餐饮业",
						"居民服务业", "旅馆住宿", "租赁服务业", "排版复印", "健身运动", "装潢设计",
						"美容美发美甲", "家政服务", "教育培训" } };
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_next:
			// These fields are written before nullvalidate, so they are stored in letterOfCredit
			// even when validation fails and no navigation happens.
			letterOfCredit.setIndustry(getIndustry());
			letterOfCredit.setCustName(LegalData.getCurrentUser().getTruename());
			letterOfCredit.setPaperId(LegalData.getCurrentUser().getIdcode());
			letterOfCredit.setAllowCompanyAddressval(et_allowCompanyAddressval
					.getText().toString());
			letterOfCredit.setBusinessTelephone(et_businessTelephone.getText()
					.toString());
			if (nullvalidate()) {
				Bundle bundle = new Bundle();
				// The key must match the one ApplyPreliminarySubmitView.init reads.
				bundle.putSerializable("letterOfCredit", letterOfCredit);
				MiddleManager.getInstance().changeView(
						ApplyPreliminarySubmitView.class, bundle);
			}
			break;
		default:
			break;
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		et_name.setText(LegalData.getCurrentUser().getTruename());
		// The name comes from the logged-in account and cannot be edited.
		et_name.setEnabled(false);
		// Clearing on every resume means returning to this view discards the address and telephone
		// typed earlier.
		et_allowCompanyAddressval.setText("");
		et_businessTelephone.setText("");
	}

	/**
	 * Checks the address first and then the telephone, toasting only the first empty one. It
	 * returns true only when both are non-empty.
	 */
	public boolean nullvalidate() {
		boolean flag = false;
		if (et_allowCompanyAddressval.getText().toString().equals("")) {
			Toast.makeText(context, "经营场所详细地址未填写", Toast.LENGTH_SHORT).show();
		} else if (et_businessTelephone.getText().toString().equals("")) {
			Toast.makeText(context, "经营场所电话未填写", Toast.LENGTH_SHORT).show();
		} else {
			flag = true;
		}
		return flag;
	}

	/**
	 * The industry spinner first shows industry[0], the list for the default first sector. Row
	 * order must match hangye.
	 */
	public void setSpinner() {
		hangyeAdapter = new ArrayAdapter<String>(context,
				android.R.layout.simple_spinner_item, hangye);
		hangyeAdapter
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		sp_suoshuhangye.setAdapter(hangyeAdapter);
		sp_suoshuhangye.setSelection(0, true); // 设置默认选中项， 此处为默认选中第1个值
		industryAdapter = new ArrayAdapter<String>(context,
				android.R.layout.simple_spinner_item, industry[0]);
		industryAdapter
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		sp_industry.setAdapter(industryAdapter);
		sp_industry.setSelection(0, true); // 设置默认选中项， 此处为默认选中第1个值
		// The sector listener is attached only after both default selections are set.
		sp_suoshuhangye
				.setOnItemSelectedListener(new IndustrySelectListener(this));
	}

	@Override
	public int getId() {
		return 64;
	}
}
