/*
 * First page of the personal-information form. onCreate binds the views, sets up the loan-usage
 * and education spinners, and prefills name and ID number from LegalData's current user. It
 * derives genderPosition from that user's gender code, then overrides fields with non-empty values
 * saved in the "loanPersonInfo" preferences and restores the spinner selections. The save button's
 * SavePersonalInfoClickListener gets this activity, which offers saveToPrefs to write a
 * LoanApplication and the positions back under the same keys. It also offers navigateToMain, which
 * enables push in LegalData and opens LoanMainActivity.
 */
package com.tallanor.shoppingmall.app.ui.lend;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Message;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;

import com.tallanor.shoppingmall.app.R;
import com.tallanor.shoppingmall.app.base.BaseActivity;
import com.tallanor.shoppingmall.app.bean.lend.LoanApplication;
import com.tallanor.shoppingmall.app.config.LegalData;

/**
 * borrow_personalinfo => 基本信息
 *
 */
public class LoanPersonalInfoActivity extends BaseActivity {

	private Spinner loanUsageSpinner;     // 借款用途
	private Spinner educationSpinner;      // 教育程度

	// 配偶信息
	EditText spousePaperId;  // 配偶证件号

	EditText custName;       // 客户名称
	EditText paperId;        // 证件号码

	// 住宅信息
	EditText currProName;           // 所在省
	EditText currAddr;              // 住址

	EditText timeToCome;        // 居住时长
	EditText payAmount;         // 住房月还款
	EditText verIncome;         // 月收入

	private Button saveButton;     // 保存按钮

	// 借款用途选择
	Integer loanUsagePosition;
	Integer educationPosition;
	/**
	 * Only set in onCreate, from the current user's gender code.
	 */
	private Integer genderPosition;

	LoanApplication loanApplication = new LoanApplication();

	public void initViews() {
		loanUsageSpinner = (Spinner) findViewById(R.id.sp_jiekuanyongtu);
		educationSpinner = (Spinner) findViewById(R.id.sp_education);

		spousePaperId = (EditText) findViewById(R.id.tv_spousePid);

		custName = (EditText) findViewById(R.id.et_custName);
		paperId = (EditText) findViewById(R.id.et_paperId);

		currProName = (EditText) findViewById(R.id.et_currproName);
		currAddr = (EditText) findViewById(R.id.et_curraddr);

		timeToCome = (EditText) findViewById(R.id.et_timeToCome);
		payAmount = (EditText) findViewById(R.id.et_payamt);
		verIncome = (EditText) findViewById(R.id.et_verincome);

		saveButton = (Button) findViewById(R.id.btn_savepersonalInfo);

	}

	// 保存到共享参数
	public void saveToPrefs(LoanApplication application) {

		SharedPreferences.Editor editor = getSharedPreferences(
				"loanPersonInfo", MODE_PRIVATE).edit();
		editor.putString("custName", application.getCustName());
		editor.putString("paperId", application.getPaperId());
		editor.putString("spousePaperId", application.getSpousePaperId());
		editor.putString("timeToCome", application.getTimeToCome());
		editor.putString("payamt", application.getPayamt());
		editor.putString("verincome", application.getVerincome());
		editor.putString("currproName", application.getCurrproName());
		editor.putString("curraddr", application.getCurraddr());
		editor.putInt("jiekuanyongtuPosition", loanUsagePosition);
		editor.putInt("educationPosition", educationPosition);
		editor.putInt("sexPosition", genderPosition);
		editor.commit();
	}
	public void navigateToMain() {

		Intent intent = new Intent();
		// Set before startActivity, so the flag has already changed when LoanMainActivity is
		// created.
		LegalData.setPushEnabled(true);
		intent.setClass( getApplicationContext(), LoanMainActivity.class);
		startActivity(intent);
	}
	// 初始化下拉选
	public void initSpinners() {
		// 借款用途
		ArrayAdapter<CharSequence> loanUsageAdapter = ArrayAdapter
				.createFromResource(this, R.array.i_loanusage_item_labels,
						android.R.layout.simple_spinner_item);
		loanUsageAdapter
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

		loanUsageSpinner.setAdapter(loanUsageAdapter);

		loanUsageSpinner
				.setOnItemSelectedListener(new LoanUsageSpinnerListener(
						this));

		// 教育程度
		ArrayAdapter<CharSequence> educationAdapter = ArrayAdapter
				.createFromResource(this, R.array.education_labels,
						android.R.layout.simple_spinner_item);
		educationAdapter
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

		educationSpinner.setAdapter(educationAdapter);

		educationSpinner
				.setOnItemSelectedListener(new EducationSpinnerListener(
						this));
	}


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.borrow_personalinfo);

		initViews();

		// 配置下拉选
		initSpinners();

		// 获取本地存储
		custName.setText(LegalData.getCurrentUser().getTruename());

		// Gender code "1" maps to position 2. Anything else maps to 1, including null, since
		// "1".equals(null) is false; for example, gender "0" gives 1.
		if (("1").equals(LegalData.getCurrentUser().getGender())) {
			genderPosition = 2;
		} else {
			genderPosition = 1;
		}
		paperId.setText(LegalData.getCurrentUser().getIdcode());

		SharedPreferences sharedPreferences = getSharedPreferences(
				"loanPersonInfo", Context.MODE_PRIVATE);

		String spousePid = sharedPreferences.getString("spousePaperId", "");

		String userName = sharedPreferences.getString("custName", "");
		String userPaperId = sharedPreferences.getString("paperId", "");

		String timeToc = sharedPreferences.getString("timeToCome", "");
		String payamt = sharedPreferences.getString("payamt", "");
		String verincome = sharedPreferences.getString("verincome", "");
		String proName = sharedPreferences.getString("currproName", "");
		String addr = sharedPreferences.getString("curraddr", "");

		// Default 0 selects the first entry when nothing was saved.
		Integer jiekuanyongtuposition = sharedPreferences.getInt(
				"jiekuanyongtuPosition", 0);
		Integer educationposition = sharedPreferences.getInt(
				"educationPosition", 0);

		// Each field is written only when its saved value is non-empty. An empty saved string
		// leaves the view as it was, which for name and ID is the current user's data.
		if ((null != spousePid) && (!spousePid.equals(""))) {
			spousePaperId.setText(spousePid);
		}

		if ((null != userName) && (!userName.equals(""))) {
			custName.setText(userName);
		}

		if ((null != userPaperId) && (!userPaperId.equals(""))) {
			paperId.setText(userPaperId);
		}

		if ((null != timeToc) && (!timeToc.equals(""))) {
			timeToCome.setText(timeToc);
		}

		if ((null != payamt) && (!payamt.equals(""))) {
			payAmount.setText(payamt);
		}

		if ((null != verincome) && (!verincome.equals(""))) {
			verIncome.setText(verincome);
		}

		if ((null != proName) && (!proName.equals(""))) {
			currProName.setText(proName);
		}

		if ((null != addr) && (!addr.equals(""))) {
			currAddr.setText(addr);
		}

		// Restored after initSpinners set the adapters, since a selection index refers to the
		// adapter's entries.
		loanUsageSpinner.setSelection(jiekuanyongtuposition);
		educationSpinner.setSelection(educationposition);

		saveButton.setOnClickListener(new SavePersonalInfoClickListener(this));
	}


	@Override
	protected void onHandleMessage(Message msg) {

	}

}
