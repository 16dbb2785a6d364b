/*
 * Shows a preliminary credit application form made of eight choice lists and three text fields,
 * and carries a LetterOfCredit handed in through the launching Intent. onCreate binds the views,
 * reads that extra, fills each list from its string-array resource and wires the save button, in
 * that order. The order matters because initSpinners uses the list fields that bindViews assigns.
 * validateInputs reads the Integer position fields, which start null and are not set by any method
 * of this class. submitApplication starts a SubmitTask built around this activity.
 */
package com.tallanor.shoppingmall.app.ui.lend;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Message;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Toast;

import com.tallanor.shoppingmall.app.R;
import com.tallanor.shoppingmall.app.base.BaseActivity;
import com.tallanor.shoppingmall.app.bean.lend.LetterOfCredit;

public class ApplyPreliminarySubmitActivity extends BaseActivity {

	private Spinner familyAssetsSpinner;
	private Spinner enterpriseAssetsSpinner;
	private Spinner workExperienceSpinner;
	private Spinner openingPeriodSpinner;
	private Spinner valueOfEquitySpinner;
	private Spinner enterpriseStatusSpinner;
	private Spinner investmentPeriodSpinner;
	private Spinner ownershipRatioSpinner;
	EditText openingPeriodValueEdit;
	EditText homeAddressEdit;
	EditText homeTelephoneEdit;
	private Button saveButton;
	
	LetterOfCredit letterOfCredit;
	
	/**
	 * Zero-based selected index per list. validateInputs treats 0 as "nothing chosen", so entry 0
	 * of each label array acts as the placeholder. Comparing these Integers with 0 unboxes them,
	 * so a field that is still null throws NullPointerException there.
	 */
	Integer familyAssetsPosition;
	Integer enterpriseAssetsPosition;
	Integer workExperiencePosition;
	Integer openingPeriodPosition;
	
	
	Integer valueOfEquityPosition;
	Integer enterpriseStatusPosition;
	Integer investmentPeriodPosition;
	Integer ownershipRatioPosition;
	
	ProgressDialog progressDialog;
	
	/**
	 * Builds a fresh SubmitTask around this activity on every call and starts it. It does not call
	 * validateInputs itself.
	 */
	public void submitApplication() {
		SubmitTask task = new SubmitTask(this);
		task.execute();
	}
	
	/**
	 * Must run after setContentView, because findViewById only finds views in the inflated layout
	 * and returns null otherwise.
	 */
	public void bindViews() {
		familyAssetsSpinner = (Spinner) findViewById(R.id.sp_familyAssets);
		enterpriseAssetsSpinner = (Spinner) findViewById(R.id.sp_enterpriseAssets);
		workExperienceSpinner = (Spinner) findViewById(R.id.sp_workExperience);
		openingPeriodSpinner = (Spinner) findViewById(R.id.sp_openingPeriod);
		valueOfEquitySpinner = (Spinner) findViewById(R.id.sp_valueOfEquity);
		enterpriseStatusSpinner = (Spinner) findViewById(R.id.sp_enterprisesTatusRecord);
		investmentPeriodSpinner = (Spinner) findViewById(R.id.sp_investmentPeriod);
		ownershipRatioSpinner = (Spinner) findViewById(R.id.sp_ownershipRatio);
		openingPeriodValueEdit = (EditText) findViewById(R.id.et_openingPeriod_val);
		homeAddressEdit = (EditText) findViewById(R.id.et_homeAddress);
		homeTelephoneEdit = (EditText) findViewById(R.id.et_homeTelephone);
		saveButton = (Button) findViewById(R.id.btn_saveapplyInfo);
	}

	/**
	 * Checks run in a fixed order and stop at the first failure, which shows one short toast
	 * naming the missing item. Example: family assets at 2 and enterprise assets at 0 gives only
	 * the enterprise net assets toast and returns false. True comes back only when all eight
	 * positions are non-zero and both the address and the telephone are non-empty.
	 * openingPeriodValueEdit is not checked.
	 */
	public boolean validateInputs(){
		boolean validated=false;
		
		if(familyAssetsPosition==0){
			Toast.makeText(getApplicationContext(), "家庭净资产未选择", Toast.LENGTH_SHORT).show();
		}else if(enterpriseAssetsPosition==0){
			Toast.makeText(getApplicationContext(), "企业净资产未选择", Toast.LENGTH_SHORT).show();
		}else if(workExperiencePosition==0){
			Toast.makeText(getApplicationContext(), "企业本行业从业年限未选择", Toast.LENGTH_SHORT).show();
		}else if(openingPeriodPosition==0){
			Toast.makeText(getApplicationContext(), "本企业注册开业年限未选择", Toast.LENGTH_SHORT).show();
		}else if(valueOfEquityPosition==0){
			Toast.makeText(getApplicationContext(), "当前对外投资股权价值未选择", Toast.LENGTH_SHORT).show();
		}else if(enterpriseStatusPosition==0){
			Toast.makeText(getApplicationContext(), "名下企业状态记录未选择", Toast.LENGTH_SHORT).show();
		}else if(investmentPeriodPosition==0){
			Toast.makeText(getApplicationContext(), "企业的出资年限未选择", Toast.LENGTH_SHORT).show();
		}else if(ownershipRatioPosition==0){
			Toast.makeText(getApplicationContext(), "本企业股权比例未选择", Toast.LENGTH_SHORT).show();
		}else if(homeAddressEdit.getText().toString().equals("")){
			Toast.makeText(getApplicationContext(), "家庭地址未填写", Toast.LENGTH_SHORT).show();
		}else if(homeTelephoneEdit.getText().toString().equals("")){
			Toast.makeText(getApplicationContext(), "家庭电话未填写", Toast.LENGTH_SHORT).show();
		}else{
			validated=true;
		}
		return validated;
	}
	
	/**
	 * Repeats the same four steps for each list: load labels from the array resource, set the
	 * dropdown layout, attach the adapter, and attach a listener constructed with this activity.
	 * The adapter variable is reused, but each list gets its own new adapter.
	 */
	public void initSpinners() {
		ArrayAdapter<CharSequence> adapter;
		adapter = ArrayAdapter.createFromResource(this, R.array.familyAssets_labels, android.R.layout.simple_spinner_item);
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		familyAssetsSpinner.setAdapter(adapter);
		familyAssetsSpinner.setOnItemSelectedListener(new FamilyAssetsSelectListener(this));
		
		adapter = ArrayAdapter.createFromResource(this, R.array.enterpriseAssets_labels, android.R.layout.simple_spinner_item);
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		enterpriseAssetsSpinner.setAdapter(adapter);
		enterpriseAssetsSpinner.setOnItemSelectedListener(new EnterpriseAssetsSelectListener(this));
		
		adapter = ArrayAdapter.createFromResource(this, R.array.workExperience_labels, android.R.layout.simple_spinner_item);
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		workExperienceSpinner.setAdapter(adapter);
		workExperienceSpinner.setOnItemSelectedListener(new WorkExperienceSelectListener(this));
		
		adapter = ArrayAdapter.createFromResource(this, R.array.openingPeriod_labels, android.R.layout.simple_spinner_item);
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		openingPeriodSpinner.setAdapter(adapter);
		openingPeriodSpinner.setOnItemSelectedListener(new OpeningPeriodSelectListener(this));
		
		adapter = ArrayAdapter.createFromResource(this, R.array.valueOfEquity_labels, android.R.layout.simple_spinner_item);
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		valueOfEquitySpinner.setAdapter(adapter);
		valueOfEquitySpinner.setOnItemSelectedListener(new EquityValueSelectListener(this));
		
		adapter = ArrayAdapter.createFromResource(this, R.array.enterprisesTatusRecord_labels, android.R.layout.simple_spinner_item);
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		enterpriseStatusSpinner.setAdapter(adapter);
		enterpriseStatusSpinner.setOnItemSelectedListener(new EnterpriseStatusSelectListener(this));
		
		adapter = ArrayAdapter.createFromResource(this, R.array.investmentPeriod_labels, android.R.layout.simple_spinner_item);
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		investmentPeriodSpinner.setAdapter(adapter);
		investmentPeriodSpinner.setOnItemSelectedListener(new InvestmentPeriodSelectListener(this));
		
		adapter = ArrayAdapter.createFromResource(this, R.array.ownershipRatio_labels, android.R.layout.simple_spinner_item);
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		ownershipRatioSpinner.setAdapter(adapter);
		ownershipRatioSpinner.setOnItemSelectedListener(new OwnershipRatioSelectListener(this));
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.apply_preliminary_creditsubmit);
		
		bindViews();
		// getExtras returns null when the Intent carries no extras, which makes this line throw.
		// The "letterOfCredit" value must be a LetterOfCredit, or the cast fails.
		letterOfCredit = (LetterOfCredit) getIntent().getExtras().getSerializable("letterOfCredit");
		
		initSpinners();
		saveButton.setOnClickListener(new SubmitClickListener(this));
	}
	
	/**
	 * Messages delivered to this activity are ignored.
	 */
	@Override
	protected void onHandleMessage(Message msg) {
	}
	
}
