/*
 * Builds the preliminary credit application form. onCreate inflates apply_preliminary_credit,
 * binds the views, fills the two-level industry spinners and the seven resource-backed spinners,
 * then prefills name and ID number from the current user and locks those fields. The spinner
 * listeners and the next-button listener are each handed this activity, and the package-visible
 * index fields, views and creditApplication are open to them. buildIndustryCode reads the category
 * and industry indexes, and validateInput reads the selection indexes. Gender from the user
 * profile sets both the gender spinner and the sex code on creditApplication.
 */
package com.tallanor.shoppingmall.app.ui.lend;

import android.os.Bundle;
import android.os.Message;
import android.util.Log;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Toast;

import com.tallanor.shoppingmall.app.R;
import com.tallanor.shoppingmall.app.base.BaseActivity;
import com.tallanor.shoppingmall.app.bean.lend.LetterOfCredit;
import com.tallanor.shoppingmall.app.config.LegalData;

public class ApplyPreliminaryActivity extends BaseActivity {

	private Spinner categorySpinner;
	Spinner industrySpinner;

	private Spinner genderSpinner;
	private Spinner maritalStatusSpinner;
	private Spinner ageIntervalSpinner;
	private Spinner childrenSpinner;
	private Spinner householdTypeSpinner;
	private Spinner housingSpinner;
	private Spinner companyAddressSpinner;

	/**
	 * Selected positions for their spinners. validateInput treats 0 as nothing chosen for marital
	 * status, age interval, children, household type, housing and business region, and does not
	 * check genderIndex.
	 */
	Integer genderIndex;
	Integer maritalStatusIndex;
	Integer ageIntervalIndex;
	Integer childrenIndex;
	Integer householdTypeIndex;

	// 房屋状况
	Integer housingCondition;

	// 经营所在区域
	Integer companyAddressRegion;

	EditText nameEditText;
	EditText idcodeEditText;
	EditText addressEditText;
	EditText telephoneEditText;
	private Button nextButton;

	/**
	 * Collects the application data; onCreate already writes the sex code into it.
	 */
	LetterOfCredit creditApplication = new LetterOfCredit();
	ArrayAdapter<String> categoryAdapter = null;
	ArrayAdapter<String> industryAdapter = null;

	/**
	 * Both start at 0, so the first industry list shown is the 制造业 one and buildIndustryCode has a
	 * category before any choice is made.
	 */
	Integer categoryIndex = 0;
	Integer industryIndex = 0;

	private String[] categoryNames = { "制造业", "批发", "零售贸易", "服务业" };
	/**
	 * Row i lists the industries of categoryNames[i], so both arrays must stay in the same order.
	 * The code above each row is the prefix buildIndustryCode uses for that category, and
	 * industryIndex points within the row.
	 */
	String[][] industryNames = {
			// 00100
			{ "食品生产业", "饮料制造业", "服装制造业", "皮革、毛皮、羽绒及其制品业", "家具制造业", "其他制造业" },
			// 00200
			{ "饮料批发", "食品批发", "家电批发业", "数码、手机", "电脑办公", "母婴用品", "美妆护肤", "户外运动", "皮具箱包", "鞋子",
					"服装服饰", "图书音像" },
			// 00300
			{ "饮料零售", "食品零售", "家电零售", "数码、手机", "电脑办公", "母婴用品", "美妆护肤", "户外运动", "皮具箱包", "鞋子",
					"服装服饰", "图书音像" },
			// 00400
			{ "法律援助", "税务服务", "中介服务", "娱乐服务业", "出境旅游", "餐饮业", "居民服务业", "旅馆住宿", "租赁服务业",
					"排版复印", "健身运动", "装潢设计", "美容美发美甲", "家政服务", "教育培训" } };

	@Override
	protected void onHandleMessage(Message msg) {
	}

	/**
	 * Must run after setContentView and before the setup methods, which use these fields.
	 */
	public void bindViews() {
		categorySpinner = (Spinner) findViewById(R.id.sp_suoshuhangye);
		industrySpinner = (Spinner) findViewById(R.id.sp_industry);
		genderSpinner = (Spinner) findViewById(R.id.sp_gender);
		maritalStatusSpinner = (Spinner) findViewById(R.id.sp_maritalStatus);
		ageIntervalSpinner = (Spinner) findViewById(R.id.sp_ageIinterval);
		childrenSpinner = (Spinner) findViewById(R.id.sp_conditionOfChildren);
		householdTypeSpinner = (Spinner) findViewById(R.id.sp_householdType);
		housingSpinner = (Spinner) findViewById(R.id.sp_housingConditions);
		companyAddressSpinner = (Spinner) findViewById(R.id.sp_allowCompanyAddress);
		// 这一串是基本用户信息
		nameEditText = (EditText) findViewById(R.id.et_name);
		idcodeEditText = (EditText) findViewById(R.id.et_paperId);
		addressEditText = (EditText) findViewById(R.id.et_allowCompanyAddressval);
		telephoneEditText = (EditText) findViewById(R.id.et_businessTelephone);
		nextButton = (Button) findViewById(R.id.btn_next);
	}

	/**
	 * 初始化行业
	 */
	public void setupIndustrySpinners() {
		categoryAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, categoryNames);
		categoryAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		categorySpinner.setAdapter(categoryAdapter);
		// Both spinners start at their first entries to match the initial indexes of 0, and the
		// category listener is attached only after that.
		categorySpinner.setSelection(0, true);

		industryAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item,
				industryNames[categoryIndex]);
		industrySpinner.setAdapter(industryAdapter);
		industrySpinner.setSelection(0, true);
		categorySpinner.setOnItemSelectedListener(new SpinnerItemSelectedListener(this));
	}

	/**
	 * 构造行业CODE
	 * 
	 * 制造业为00100，批发为00200，零售贸易为00300，服务业为00400，后接行业序号（从1开始）
	 */
	public String buildIndustryCode() {
		// The code is the category prefix plus the 1-based industry number, with no padding.
		// categoryIndex 2 with industryIndex 4 gives 003005, and categoryIndex 1 with
		// industryIndex 11 gives 0020012. A categoryIndex outside 0 to 3 leaves the empty string.
		String industryStr = "";
		if (categoryIndex == 0) {
			industryStr = new StringBuffer("00100").append((industryIndex + 1)).toString();
		} else if (categoryIndex == 1) {
			industryStr = new StringBuffer("00200").append((industryIndex + 1)).toString();
		} else if (categoryIndex == 2) {
			industryStr = new StringBuffer("00300").append((industryIndex + 1)).toString();
		} else if (categoryIndex == 3) {
			industryStr = new StringBuffer("00400").append((industryIndex + 1)).toString();
		}
		Log.i("industryStr", industryStr);
		System.out.println("industryStr:" + industryStr);
		return industryStr;
	}

	/**
	 * Each of the seven spinners gets an adapter over its string-array resource and its own
	 * listener holding this activity.
	 */
	public void setupSpinners() {
		// 性别
		ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(this, R.array.gender_labels,
				android.R.layout.simple_spinner_item);
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		genderSpinner.setAdapter(adapter);
		genderSpinner.setOnItemSelectedListener(new ApplyTypeSelectListener(this));

		// 婚姻状况
		adapter = ArrayAdapter.createFromResource(this, R.array.maritalStatus_labels,
				android.R.layout.simple_spinner_item);
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		maritalStatusSpinner.setAdapter(adapter);
		maritalStatusSpinner.setOnItemSelectedListener(new MaritalStatusSelectListener(this));

		// 年龄区间
		adapter = ArrayAdapter.createFromResource(this, R.array.ageIinterval_labels,
				android.R.layout.simple_spinner_item);
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		ageIntervalSpinner.setAdapter(adapter);
		ageIntervalSpinner.setOnItemSelectedListener(new AgeIntervalSelectListener(this));

		// 子女情况
		adapter = ArrayAdapter.createFromResource(this, R.array.conditionOfChildren_labels,
				android.R.layout.simple_spinner_item);
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		childrenSpinner.setAdapter(adapter);
		childrenSpinner.setOnItemSelectedListener(new ChildrenConditionSelectListener(this));

		// 户籍种类
		adapter = ArrayAdapter.createFromResource(this, R.array.householdType_labels,
				android.R.layout.simple_spinner_item);
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		householdTypeSpinner.setAdapter(adapter);
		householdTypeSpinner.setOnItemSelectedListener(new HouseholdTypeSelectListener(this));

		// 房屋状况
		adapter = ArrayAdapter.createFromResource(this, R.array.housingConditions_labels,
				android.R.layout.simple_spinner_item);
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		housingSpinner.setAdapter(adapter);
		housingSpinner.setOnItemSelectedListener(new HousingConditionsSelectListener(this));

		// 经营所在区域
		adapter = ArrayAdapter.createFromResource(this, R.array.allowCompanyAddress_labels,
				android.R.layout.simple_spinner_item);
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		companyAddressSpinner.setAdapter(adapter);
		companyAddressSpinner.setOnItemSelectedListener(new CompanyAddressSelectListener(this));

	}

	/**
	 * Checks run in a fixed order and only the first failing one is toasted; for example, with
	 * marital status and age both unset, only 婚姻状况未选择 appears. It returns true only when all six
	 * selections are nonzero and both text fields are non-empty. Name and ID number are not
	 * checked here; onCreate prefills them from the current user.
	 */
	public boolean validateInput() {
		boolean verify = false;
		if (maritalStatusIndex == 0) {
			Toast.makeText(getApplicationContext(), "婚姻状况未选择", Toast.LENGTH_SHORT).show();
		} else if (ageIntervalIndex == 0) {
			Toast.makeText(getApplicationContext(), "年龄区间未选择", Toast.LENGTH_SHORT).show();
		} else if (childrenIndex == 0) {
			Toast.makeText(getApplicationContext(), "子女情况未选择", Toast.LENGTH_SHORT).show();
		} else if (householdTypeIndex == 0) {
			Toast.makeText(getApplicationContext(), "户籍种类未选择", Toast.LENGTH_SHORT).show();
		} else if (housingCondition == 0) {
			Toast.makeText(getApplicationContext(), "住房状况未选择", Toast.LENGTH_SHORT).show();
		} else if (companyAddressRegion == 0) {
			Toast.makeText(getApplicationContext(), "经营所在区域未选择", Toast.LENGTH_SHORT).show();
		} else if (addressEditText.getText().toString().equals("")) {
			Toast.makeText(getApplicationContext(), "经营场所详细地址未填写", Toast.LENGTH_SHORT).show();
		} else if (telephoneEditText.getText().toString().equals("")) {
			Toast.makeText(getApplicationContext(), "经营场所电话未填写", Toast.LENGTH_SHORT).show();
		} else {
			verify = true;
		}
		return verify;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// setContentView must come first so bindViews finds the views, and bindViews must precede
		// the two setup calls that use them.
		setContentView(R.layout.apply_preliminary_credit);
		bindViews();
		setupIndustrySpinners();
		setupSpinners();

		// 姓名控件
		nameEditText.setText(LegalData.getCurrentUser().getTruename());
		// 身份证控件
		idcodeEditText.setText(LegalData.getCurrentUser().getIdcode());
		// Disabled so the values taken from the current user cannot be edited in the form.
		nameEditText.setEnabled(false);
		idcodeEditText.setEnabled(false);
		// 性别控件
		if ("1".equals(LegalData.getCurrentUser().getGender())) {
			genderSpinner.setSelection(2);
			creditApplication.setSex("2");
		} else {
			genderSpinner.setSelection(1);
			creditApplication.setSex("1");
		}
		nextButton.setOnClickListener(new ApplyPreliminaryClickListener(this));
	}

}
