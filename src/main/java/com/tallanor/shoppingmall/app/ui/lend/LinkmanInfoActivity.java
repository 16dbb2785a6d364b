/*
 * Edits three sets of contact person details and keeps them in the "linkmanInfo" SharedPreferences
 * file. onCreate binds nine text fields and refills them from the stored values, using an empty
 * string for any absent key. It then hands the save button to LinkmanSaveClickListener.
 * saveLinkmanInfo writes a LoanApplication's contact fields back under the same keys.
 * LoanMainActivity.collectLoanApplication reads these keys, so the key names must stay identical
 * in both classes.
 */
package com.tallanor.shoppingmall.app.ui.lend;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Message;
import android.widget.Button;
import android.widget.EditText;

import com.tallanor.shoppingmall.app.R;
import com.tallanor.shoppingmall.app.base.BaseActivity;
import com.tallanor.shoppingmall.app.bean.lend.LoanApplication;

public class LinkmanInfoActivity extends BaseActivity {
	
	EditText linkmanNameEdit;
	EditText linkmanMobileEdit;
	EditText relationEdit;
	EditText contactNameEdit;
	EditText mobileEdit;
	EditText relationEdit2;
	EditText contactNameEdit2;
	EditText mobileEdit2;
	EditText relationEdit3;
	private Button saveButton;
	
	/**
	 * Not read by any method shown here; saveLinkmanInfo works on its own parameter of the same
	 * name.
	 */
	LoanApplication loanApplication = new LoanApplication();
	
	public void bindViews() {
		linkmanNameEdit = (EditText) findViewById(R.id.et_linkmanName);
		linkmanMobileEdit = (EditText) findViewById(R.id.et_linkmanMobile);
		relationEdit = (EditText) findViewById(R.id.et_relaflag_val);
		contactNameEdit = (EditText) findViewById(R.id.et_contactNamel);
		mobileEdit = (EditText) findViewById(R.id.et_mobilel);
		relationEdit2 = (EditText) findViewById(R.id.et_relaflag_vall);
		contactNameEdit2 = (EditText) findViewById(R.id.et_contactNamek);
		mobileEdit2 = (EditText) findViewById(R.id.et_mobilelk);
		relationEdit3 = (EditText) findViewById(R.id.et_relaflag_valk);
		saveButton = (Button) findViewById(R.id.btn_saveLinkmanInfo);
	}

	/**
	 * "linkmanName" and "linkmanMobile" hold getContactName and getMobile. collectLoanApplication
	 * reads them back into setContactName and setMobile, so the pairing must not change on either
	 * side.
	 */
	public void saveLinkmanInfo(LoanApplication loanApplication) {
		
		SharedPreferences sp  = getSharedPreferences("linkmanInfo",MODE_PRIVATE);
		SharedPreferences.Editor editor = sp.edit();
		editor.putString("linkmanName", loanApplication.getContactName());
		editor.putString("linkmanMobile", loanApplication.getMobile());
		editor.putString("relaflag_val", loanApplication.getRelaflag_val());
		editor.putString("contactNamel", loanApplication.getContactNamel());
		editor.putString("mobilel", loanApplication.getMobilel());
		editor.putString("relaflag_vall", loanApplication.getRelaflag_vall());
		editor.putString("contactNamek", loanApplication.getContactNamek());
		editor.putString("mobilelk", loanApplication.getMobilelk());
		editor.putString("relaflag_valk", loanApplication.getRelaflag_valk());
		// commit writes synchronously before returning. Its boolean success result is discarded.
		editor.commit();
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.borrow_linkmaninfo);

		bindViews();
		
		// Keys never saved come back as "", so a first visit shows empty fields.
		SharedPreferences sp = getSharedPreferences("linkmanInfo",MODE_PRIVATE);
		String linkmanName = sp.getString("linkmanName", "");
		String linkmanMobile = sp.getString("linkmanMobile", "");
		String relaflag_val =sp.getString("relaflag_val", "");
		String contactNamel = sp.getString("contactNamel", "");
		String mobilel = sp.getString("mobilel", "");
		String relaflag_vall = sp.getString("relaflag_vall", "");
		String contactNamek = sp.getString("contactNamek", "");
		String mobilelk = sp.getString("mobilelk", "");
		String relaflag_valk = sp.getString("relaflag_valk", "");
		
		linkmanNameEdit.setText(linkmanName);
		linkmanMobileEdit.setText(linkmanMobile);
		relationEdit.setText(relaflag_val);
		contactNameEdit.setText(contactNamel);
		mobileEdit.setText(mobilel);
		relationEdit2.setText(relaflag_vall);
		contactNameEdit2.setText(contactNamek);
		mobileEdit2.setText(mobilelk);
		relationEdit3.setText(relaflag_valk);
		
		// Saving goes through the listener, which receives this activity.
		saveButton.setOnClickListener(new LinkmanSaveClickListener(this));
	}
	
	@Override
	protected void onHandleMessage(Message msg) {
	}
	
}
