/*
 * Second page of the loan form, for family details. onCreate binds the views and sets up the
 * children, education and living-arrangement spinners. It fills each text field from the
 * "loanPersonInfonext" preferences when the saved value is non-empty, restores the three spinner
 * positions and gives this activity to NextInfoSaveClickListener. saveToPrefs writes a
 * LoanApplication's strings and the three positions under the keys onCreate reads. navigateToLast
 * opens the third page, LoanPersonalInfoLastActivity, without touching LegalData.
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

/**
 * 第二页  家庭信息
 *
 */
public class LoanPersonalInfoNextActivity extends BaseActivity {

	private Spinner conditionOfChildrenSpinner;  //子女状态
	private Spinner educFlagSpinner;             //借款人教育程度
	private Spinner liveTogetherSpinner;         //居住状态

	// 家庭信息
	EditText userNumber;      // 家庭人数
	EditText homeEtel;        // 家庭电话
	/**
	 * timeToCome, payAmount and verIncome use the same keys as the first page, but in their own
	 * preferences file, so values entered on each page are kept apart.
	 */
	EditText timeToCome;      // 居住时长（年）
	EditText rentAmount;      // 住房月租金
	EditText payAmount;       // 住房月还款
	EditText verIncome;       // 月收入
	EditText credItCardQuota; // 信用卡额度

	private Button saveButton; // 保存按钮

	// 子女状态选择
	Integer conditionOfChildrenPosition;
	Integer educFlagPosition;
	Integer liveTogetherPosition;

	LoanApplication loanApplication = new LoanApplication();


	// 初始化下拉选
	public void initSpinners() {
		// 子女状态
		ArrayAdapter<CharSequence> conditionOfChildrenAdapter = ArrayAdapter
				.createFromResource(this, R.array.conditionOfChildren_labels,
						android.R.layout.simple_spinner_item);
		conditionOfChildrenAdapter
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

		conditionOfChildrenSpinner.setAdapter(conditionOfChildrenAdapter);

		conditionOfChildrenSpinner
				.setOnItemSelectedListener(new ChildrenConditionSpinnerListener(
						this));

		// 教育程度
		ArrayAdapter<CharSequence> educFlagAdapter = ArrayAdapter
				.createFromResource(this, R.array.educFlag_labels,
						android.R.layout.simple_spinner_item);
		educFlagAdapter
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

		educFlagSpinner.setAdapter(educFlagAdapter);

		educFlagSpinner
				.setOnItemSelectedListener(new EducFlagSpinnerListener(this));

		// 住宿状态
		ArrayAdapter<CharSequence> liveTogetherAdapter = ArrayAdapter
				.createFromResource(this, R.array.livetogether_labels,
						android.R.layout.simple_spinner_item);
		liveTogetherAdapter
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

		liveTogetherSpinner.setAdapter(liveTogetherAdapter);

		liveTogetherSpinner
				.setOnItemSelectedListener(new LivetogetherSpinnerListener(
						this));
	}

	// 保存到共享参数
	public void saveToPrefs(LoanApplication application) {

		SharedPreferences.Editor editor = getSharedPreferences(
				"loanPersonInfonext", MODE_PRIVATE).edit();
		editor.putString("userNumber", application.getUserNumber());
		editor.putString("homeEtel", application.getHomeEtel());
		editor.putString("timeToCome", application.getTimeToCome());
		editor.putString("rentamt", application.getRentamt());
		editor.putString("payamt", application.getPayamt());
		editor.putString("verincome", application.getVerincome());
		editor.putString("credItCardQuota", application.getCredItCardQuota());
		editor.putInt("conditionOfChildrenPosition", conditionOfChildrenPosition);
		editor.putInt("educFlagPosition", educFlagPosition);
		editor.putInt("livetogetherPosition", liveTogetherPosition);
		// commit writes synchronously and its boolean result is ignored.
		editor.commit();
	}

	// 初始化 显示界面
	public void initViews() {

		conditionOfChildrenSpinner = (Spinner) findViewById(R.id.sp_conditionOfChildren);
		educFlagSpinner = (Spinner) findViewById(R.id.sp_educFlag);
		liveTogetherSpinner = (Spinner) findViewById(R.id.sp_livetogether);

		userNumber = (EditText) findViewById(R.id.et_userNumber);
		homeEtel = (EditText) findViewById(R.id.et_homeEtel);
		timeToCome = (EditText) findViewById(R.id.et_timeToCome);

		rentAmount = (EditText) findViewById(R.id.et_rentamt);
		payAmount = (EditText) findViewById(R.id.et_payamt);
		verIncome = (EditText) findViewById(R.id.et_verincome);

		credItCardQuota = (EditText) findViewById(R.id.et_credItCardQuota);

		saveButton = (Button) findViewById(R.id.btn_savepersonalInfo);

	}



	/**
	 * Unlike the other pages' navigateToMain, it does not set the push flag; the intent targets
	 * the next page through the application context.
	 */
	public void navigateToLast() {

		Intent intent = new Intent();
		intent.setClass(getApplicationContext(), LoanPersonalInfoLastActivity.class);
		startActivity(intent);
	}
	

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.borrow_personalinfo2);

		initViews();
		// 配置下拉选
		initSpinners();

		// Never-saved keys read as "" for strings and 0 for positions, so a first visit shows the
		// layout's defaults and the first spinner entries.
		SharedPreferences sharedPreferences = getSharedPreferences(
				"loanPersonInfonext", Context.MODE_PRIVATE);

		String userNum = sharedPreferences.getString("userNumber", "");
		String homEtel = sharedPreferences.getString("homeEtel", "");
		String timeToCo = sharedPreferences.getString("timeToCome", "");
		String rentamt = sharedPreferences.getString("rentamt", "");
		String payamt = sharedPreferences.getString("payamt", "");
		String verincome = sharedPreferences.getString("verincome", "");
		String credCardQuota = sharedPreferences.getString("credItCardQuota", "");
		Integer conofChildposition = sharedPreferences.getInt(
				"conditionOfChildrenPosition", 0);
		Integer educfslagposition = sharedPreferences.getInt(
				"educFlagPosition", 0);
		Integer livetogeposition = sharedPreferences.getInt(
				"livetogetherPosition", 0);


		// An empty saved value is skipped, leaving the field unchanged rather than blanked.
		if ((null != userNum) && (!userNum.equals(""))) {
			userNumber.setText(userNum);
		}

		if ((null != homEtel) && (!homEtel.equals(""))) {
			homeEtel.setText(homEtel);
		}
		if ((null != timeToCo) && (!timeToCo.equals(""))) {
			timeToCome.setText(timeToCo);
		}

		if ((null != rentamt) && (!rentamt.equals(""))) {
			rentAmount.setText(rentamt);
		}
		if ((null != payamt) && (!payamt.equals(""))) {
			payAmount.setText(payamt);
		}
		if ((null != verincome) && (!verincome.equals(""))) {
			verIncome.setText(verincome);
		}
		if ((null != credCardQuota) && (!credCardQuota.equals(""))) {
			credItCardQuota.setText(credCardQuota);
		}

		// Restored after initSpinners attached the adapters, since an index means nothing without
		// them.
		conditionOfChildrenSpinner.setSelection(conofChildposition);
		educFlagSpinner.setSelection(educfslagposition);
		liveTogetherSpinner.setSelection(livetogeposition);

		saveButton.setOnClickListener(new NextInfoSaveClickListener(this));
	}

	/**
	 * Required by BaseActivity; this screen ignores messages.
	 */
	@Override
	protected void onHandleMessage(Message msg) {
	}

}
