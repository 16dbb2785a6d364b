/*
 * Edits one further contact's details plus a choice list position, and stores them in the separate
 * "linkmanInfonext" SharedPreferences file. onCreate fills the list from its array resource, then
 * restores every field and the list selection from that file. saveLinkmanNextInfo writes the
 * values back under the same keys. Three keys share their names with keys in "linkmanInfo", but
 * the two files are independent. collectLoanApplication in LoanMainActivity reads only
 * "linkmanInfo", so it does not pick up these values.
 */
package com.tallanor.shoppingmall.app.ui.lend;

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

public class LinkmanInfoNextActivity extends BaseActivity {
	
	private Spinner ispaymentSpinner;
	EditText contactNameEdit;
	EditText mobileEdit;
	EditText companyEdit;
	EditText jobEdit;
	EditText relationEdit;
	EditText addressEdit;
	EditText remarkEdit;
	private Button saveButton;
	/**
	 * Read by saveLinkmanNextInfo. The local variable of the same name in onCreate shadows it, so
	 * restoring the selection leaves this field unchanged.
	 */
	Integer ispaymentPosition;
	
	LoanApplication loanApplication = new LoanApplication();
	
	
	public void bindViews() {
		ispaymentSpinner = (Spinner) findViewById(R.id.sp_ispayment);
		contactNameEdit = (EditText) findViewById(R.id.et_contactNamek);
		mobileEdit = (EditText) findViewById(R.id.et_mobilelk);
		companyEdit = (EditText) findViewById(R.id.et_compnayk);
		jobEdit = (EditText) findViewById(R.id.et_jobk);
		relationEdit = (EditText) findViewById(R.id.et_relaflag_valk);
		addressEdit = (EditText) findViewById(R.id.et_addressk);
		remarkEdit = (EditText) findViewById(R.id.et_remark);
		saveButton = (Button) findViewById(R.id.btn_saveLkInfo);
	}

	public void saveLinkmanNextInfo(LoanApplication loanApplication)
	{
		SharedPreferences sp  = getSharedPreferences("linkmanInfonext",MODE_PRIVATE);
		SharedPreferences.Editor editor = sp.edit();
		editor.putString("contactNamek", loanApplication.getContactNamek());
		editor.putString("mobilelk", loanApplication.getMobilelk());
		editor.putString("compnayk", loanApplication.getCompnayk());
		editor.putString("jobk", loanApplication.getJobk());
		editor.putString("relaflag_valk", loanApplication.getRelaflag_valk());
		editor.putString("addressk", loanApplication.getAddressk());
		editor.putString("remark", loanApplication.getRemark());
		// putInt unboxes this Integer, so a null position throws NullPointerException here.
		editor.putInt("ispaymentPosition", ispaymentPosition);
		editor.commit();
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.borrow_linkmaninfotwo);
		bindViews();
		
		ArrayAdapter<CharSequence> adapter;
		adapter = ArrayAdapter.createFromResource(this, R.array.ispayment_labels, android.R.layout.simple_spinner_item);
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		// The adapter has to be attached before setSelection further down, because the selection
		// indexes into the adapter's items.
		ispaymentSpinner.setAdapter(adapter);
		ispaymentSpinner.setOnItemSelectedListener(new IsPaymentSelectListener(this));
		
		SharedPreferences sp  = getSharedPreferences("linkmanInfonext",MODE_PRIVATE);
		String contactNamek = sp.getString("contactNamek", "");
		String mobilelk = sp.getString("mobilelk", "");
		String compnayk = sp.getString("compnayk", "");
		String jobk = sp.getString("jobk", "");
		String relaflag_valk = sp.getString("relaflag_valk", "");
		String addressk = sp.getString("addressk", "");
		String remark = sp.getString("remark", "");
		// Defaults to 0 when nothing was saved, which selects the first label.
		Integer ispaymentPosition = sp.getInt("ispaymentPosition", 0);
		
		contactNameEdit.setText(contactNamek);
		mobileEdit.setText(mobilelk);
		companyEdit.setText(compnayk);
		jobEdit.setText(jobk);
		relationEdit.setText(relaflag_valk);
		addressEdit.setText(addressk);
		remarkEdit.setText(remark);
		ispaymentSpinner.setSelection(ispaymentPosition);
		
		// The click listener gets this activity and is the route to saveLinkmanNextInfo.
		saveButton.setOnClickListener(new LinkmanNextSaveClickListener(this));
	}
	
	@Override
	protected void onHandleMessage(Message msg) {
	}
	
}
