/*
 * Third page of the loan form, for household-register, current-address and work details. onCreate
 * binds the views and sets up the company-type spinner. It fills each field from the
 * "loanPersonInfolast" preferences when the saved value is non-empty, restores the spinner
 * position and hands this activity to PersonalInfoSaveClickListener. saveToPrefs writes a
 * LoanApplication's strings and wagesTypePosition under the same keys read back in onCreate.
 * navigateToMain enables push in LegalData before opening LoanMainActivity.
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
 * 第三页  工作信息
 *
 */
public class LoanPersonalInfoLastActivity extends BaseActivity {

	/**
	 * What saveToPrefs stores for this spinner is wagesTypePosition, an index, not the label text.
	 */
	private Spinner wagesTypeSpinner;   //公司性质

	// 居住地址信息

	EditText regProName;      // 户籍 省
	EditText regAddr;         // 户籍地址

	/**
	 * These share key names with the first page, but live in a separate preferences file, so the
	 * two pages never overwrite each other.
	 */
	EditText currProName;     // 现居省
	EditText currAddr;        // 现居地址

	EditText currPost;        // 居住邮编

	// 工作信息
	EditText workName;        // 工作单位
	EditText workTel;         // 工作电话
	EditText unitAddr;        // 单位地址
	EditText workLeader;      // 主管领导
	EditText workDate;        // 入职年月
	EditText workRoom;        // 所在部门
	EditText workSign;        // 现任职务
	EditText monthWage;       // 月工资
	EditText payDay;          // 发薪日

	EditText unitProName;     // 单位所在省
	EditText unitPost;        // 单位邮编

	private Button saveButton;    // 保存按钮


	// 公司性质选择
	Integer wagesTypePosition;

	LoanApplication loanApplication = new LoanApplication();
	

	// 公司性质下拉选
	public void initSpinner() {
		ArrayAdapter<CharSequence> wagesTypeAdapter = ArrayAdapter
				.createFromResource(this, R.array.wagesType_labels,
						android.R.layout.simple_spinner_item);
		wagesTypeAdapter
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

		wagesTypeSpinner.setAdapter(wagesTypeAdapter);

		wagesTypeSpinner
				.setOnItemSelectedListener(new WagesTypeSpinnerListener(
						this));
	}

	// 将数据保存到共享参数
	public void saveToPrefs(LoanApplication application) {

		SharedPreferences.Editor editor = getSharedPreferences(
				"loanPersonInfolast", MODE_PRIVATE).edit();
		editor.putString("regproName", application.getRegproName());
		editor.putString("regaddr", application.getRegaddr());
		editor.putString("currproName", application.getCurrproName());
		editor.putString("curraddr", application.getCurraddr());
		editor.putString("currPost", application.getCurrPost());

		editor.putString("workName", application.getWorkName());
		editor.putString("workTel", application.getWorkTel());
		editor.putString("unitaddr", application.getUnitaddr());
		editor.putString("workLeader", application.getWorkLeader());
		editor.putString("workDate", application.getWorkDate());
		editor.putString("workRoom", application.getWorkRoom());
		editor.putString("workSign", application.getWorkSign());
		editor.putString("monthwage", application.getMonthwage());
		editor.putString("payDay", application.getPayDay());
		editor.putString("unitproName", application.getUnitproName());
		editor.putString("unitPost", application.getUnitPost());
		editor.putInt("wagesTypePosition", wagesTypePosition);
		// commit writes synchronously on the calling thread; its result is not checked.
		editor.commit();
	}

	
	// 初始化显示界面
	public void initViews() {

		wagesTypeSpinner = (Spinner) findViewById(R.id.sp_wagesType);

		regProName = (EditText) findViewById(R.id.et_regproName);
		regAddr = (EditText) findViewById(R.id.et_regaddr);

		currProName = (EditText) findViewById(R.id.et_currproName);
		currAddr = (EditText) findViewById(R.id.et_curraddr);

		currPost = (EditText) findViewById(R.id.et_currPost);

		workName = (EditText) findViewById(R.id.et_workName);
		workTel = (EditText) findViewById(R.id.et_workTel);

		unitAddr = (EditText) findViewById(R.id.et_unitaddr);
		workLeader = (EditText) findViewById(R.id.et_workLeader);
		workDate = (EditText) findViewById(R.id.et_workDate);
		workRoom = (EditText) findViewById(R.id.et_workRoom);
		workSign = (EditText) findViewById(R.id.et_workSign);

		monthWage = (EditText) findViewById(R.id.et_monthwage);
		payDay = (EditText) findViewById(R.id.et_payDay);

		unitProName = (EditText) findViewById(R.id.et_unitproName);
		unitPost = (EditText) findViewById(R.id.et_unitPost);

		saveButton = (Button) findViewById(R.id.btn_saveInfo);

	}

	// 跳转到首页
	public void navigateToMain() {

		// Built with the application context via setClass. No flags are set, so this activity
		// stays on the back stack beneath LoanMainActivity.
		Intent intent = new Intent();
		// Set before startActivity, so the flag has already changed when LoanMainActivity is
		// created.
		LegalData.setPushEnabled(true);
		intent.setClass( getApplicationContext(), LoanMainActivity.class);
		startActivity(intent);
	}

	

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.borrow_personalinfo3);

		// Must precede initSpinner and the restores below, which all use the bound fields.
		initViews();
		
	
		initSpinner();

		SharedPreferences sharedPreferences = getSharedPreferences(
				"loanPersonInfolast", Context.MODE_PRIVATE);

		// Any key never saved reads as "", which the checks below treat as nothing to restore.
		String regpName = sharedPreferences.getString("regproName", "");
		String regaddr = sharedPreferences.getString("regaddr", "");
		String curpName = sharedPreferences.getString("currproName", "");
		String curraddr = sharedPreferences.getString("curraddr", "");
		String currpost = sharedPreferences.getString("currPost", "");
		String workname = sharedPreferences.getString("workName", "");
		String worktel = sharedPreferences.getString("workTel", "");
		String unitaddr = sharedPreferences.getString("unitaddr", "");
		String workleader = sharedPreferences.getString("workLeader", "");
		String workdate = sharedPreferences.getString("workDate", "");
		String workroom = sharedPreferences.getString("workRoom", "");
		String worksign = sharedPreferences.getString("workSign", "");
		String monthwage = sharedPreferences.getString("monthwage", "");
		String payday = sharedPreferences.getString("payDay", "");
		String unitproName = sharedPreferences.getString("unitproName", "");
		String unitpost = sharedPreferences.getString("unitPost", "");

		// Defaults to 0, the first company type, on a first visit.
		Integer wagestypeposition = sharedPreferences.getInt(
				"wagesTypePosition", 0);

		// An empty saved value leaves the field at whatever the layout shows instead of clearing
		// it.
		if ((null != regpName) && (!regpName.equals(""))) {
			regProName.setText(regpName);
		}
		if ((null != regaddr) && (!regaddr.equals(""))) {
			regAddr.setText(regaddr);
		}

		if ((null != curpName) && (!curpName.equals(""))) {
			currProName.setText(curpName);
		}

		if ((null != curraddr) && (!curraddr.equals(""))) {
			currAddr.setText(curraddr);
		}
		if ((null != currpost) && (!currpost.equals(""))) {
			currPost.setText(currpost);
		}
		if ((null != workname) && (!workname.equals(""))) {
			workName.setText(workname);
		}
		if ((null != worktel) && (!worktel.equals(""))) {
			workTel.setText(worktel);
		}
		if ((null != unitaddr) && (!unitaddr.equals(""))) {
			unitAddr.setText(unitaddr);
		}
		if ((null != workleader) && (!workleader.equals(""))) {
			workLeader.setText(workleader);
		}
		if ((null != workdate) && (!workdate.equals(""))) {
			workDate.setText(workdate);
		}
		if ((null != workroom) && (!workroom.equals(""))) {
			workRoom.setText(workroom);
		}
		if ((null != worksign) && (!worksign.equals(""))) {
			workSign.setText(worksign);
		}
		if ((null != monthwage) && (!monthwage.equals(""))) {
			monthWage.setText(monthwage);
		}
		if ((null != payday) && (!payday.equals(""))) {
			payDay.setText(payday);
		}
		if ((null != unitproName) && (!unitproName.equals(""))) {
			unitProName.setText(unitproName);
		}
		if ((null != unitpost) && (!unitpost.equals(""))) {
			unitPost.setText(unitpost);
		}

		// Called after initSpinner set the adapter, so the saved index refers to its entries.
		wagesTypeSpinner.setSelection(wagestypeposition);

		saveButton.setOnClickListener(new PersonalInfoSaveClickListener(this));

	}


	/**
	 * Required by BaseActivity; messages are ignored here.
	 */
	@Override
	protected void onHandleMessage(Message msg) {

	}

}
