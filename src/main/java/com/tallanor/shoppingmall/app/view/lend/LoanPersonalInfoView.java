/*
 * Collects the applicant's personal details and saves them to the "loanPersonInfo" preferences
 * that LoanMainView.readDataFromXml later reads. onResume rebuilds the whole screen each time: a
 * fresh LoanApplication, both spinner adapters, a locked name and ID number from the current user,
 * a gender code, a date dialog set to today, and any saved values. Saving copies the fields into
 * the LoanApplication and writes them with saveInfoForXml. It then sets the LegalData push flag
 * that LoanMainView uses to mark this section and returns there. A click relies on onResume having
 * run, because la and dateDialog are created there.
 */
package com.tallanor.shoppingmall.app.view.lend;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.Spinner;

import com.tallanor.shoppingmall.app.R;
import com.tallanor.shoppingmall.app.bean.lend.LoanApplication;
import com.tallanor.shoppingmall.app.config.LegalData;
import com.tallanor.shoppingmall.app.view.manager.BaseView;
import com.tallanor.shoppingmall.app.view.manager.MiddleManager;

import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import net.tsz.afinal.FinalActivity;
import net.tsz.afinal.annotation.view.ViewInject;

public class LoanPersonalInfoView extends BaseView {

	@ViewInject(id = R.id.et_custName)
	private EditText et_custName;
	@ViewInject(id = R.id.et_paperId)
	private EditText et_paperId;
	@ViewInject(id = R.id.tv_spousePid)
	private EditText tv_spousePid;
	@ViewInject(id = R.id.et_timeToCome)
	EditText et_timeToCome;
	/**
	 * Holds only the saved year restored in onResume; the save handler stores this rather than the
	 * field text.
	 */
	String liveDate;//本市居住年份
	@ViewInject(id = R.id.et_payamt)
	private EditText et_payamt;
	@ViewInject(id = R.id.et_verincome)
	private EditText et_verincome;
	@ViewInject(id = R.id.et_currproName)
	private EditText et_currproName;
	@ViewInject(id = R.id.et_curraddr)
	private EditText et_curraddr;
	@ViewInject(id = R.id.sp_jiekuanyongtu)
	private Spinner sp_jiekuanyongtu;
	@ViewInject(id = R.id.sp_education)
	private Spinner sp_education;
	/**
	 * 0 for an unrecognised gender, 1 for gender code "0" and 2 for code "1". It is saved as an
	 * int, so it must be set before saving.
	 */
	private Integer sexPosition;
	@ViewInject(id = R.id.btn_savepersonalInfo)
	private Button btn_savepersonalInfo;
	/**
	 * Both values are written with putInt on save, so each must be non-null by then.
	 */
	Integer jiekuanyongtuPosition;
	Integer educationPosition;
	Calendar c;
	DatePickerDialog dateDialog;

	public LoanPersonalInfoView(Context context) {
		super(context);
	}

	public LoanPersonalInfoView(Context context, Bundle bundle) {
		super(context, bundle);
	}
	
	@Override
	public int getId() {
		return 68;
	}
	LoanApplication la;
	@Override
	protected void init() {
		showInMiddle = (ViewGroup) View.inflate(context, R.layout.borrow_personalinfo, null);
		FinalActivity.initInjectedView(this, showInMiddle);
		
	}
	@Override
	protected void setListener() {
		//提交个人信息
		btn_savepersonalInfo.setOnClickListener(this);
		//年历触发事件
		et_timeToCome.setOnClickListener(this);
		// A DateFieldFocusListener bound to this view is added, so focus changes on the year field
		// are handled as well as clicks.
		et_timeToCome.setOnFocusChangeListener(new DateFieldFocusListener(this));
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.et_timeToCome:
			// dateDialog exists only after onResume has called initdateDialog.
			dateDialog.show();//显示对话框
			break;
		case R.id.btn_savepersonalInfo:
			// la is the instance created in the last onResume, so a save never reuses an object
			// from an earlier visit.
			la.setSpousePaperId(tv_spousePid.getText().toString());			
			la.setCustName(et_custName.getText().toString());
			la.setPaperId(et_paperId.getText().toString());
			// The year comes from liveDate because the field text carries a label in front of the
			// year.
			la.setTimeToCome(liveDate);
			la.setPayamt(et_payamt.getText().toString());
			la.setVerincome(et_verincome.getText().toString());
			la.setCurrproName(et_currproName.getText().toString());
			la.setCurraddr(et_curraddr.getText().toString());
			//保存信息到文件
			saveInfoForXml(la);
			// This is the flag LoanMainView checks for the personal-info section before
			// submitting.
			LegalData.setPushEnabled(true);
			MiddleManager.getInstance().changeView(LoanMainView.class);
			break;
		}
	}
	
	@Override
	public void onResume() {
		// Each resume starts a new LoanApplication, discarding anything set on the previous one.
		la = new LoanApplication();
		getGender();
		// Assumes LegalData has a current user; name and ID are taken from it and locked against
		// editing just below.
		et_custName.setText(LegalData.getCurrentUser().getTruename());
		String sex=LegalData.getCurrentUser().getGender();
		// Maps the user's gender code to a position: "1" gives 2, "0" gives 1, and anything else,
		// including null, gives 0.
		if("1".equals(sex)){
			sexPosition=2;
		}else if("0".equals(sex)){
			sexPosition=1;
		}else{
			sexPosition=0;
		}		
		et_paperId.setText(LegalData.getCurrentUser().getIdcode());
		et_custName.setEnabled(false);
		et_paperId.setEnabled(false);
		//初始化日期
		c = Calendar.getInstance(Locale.CHINA);
		// The dialog must be built after c, since initdateDialog reads the date from it.
		initdateDialog();
		
		// Shows the current year as a default label. A saved year, if present, replaces it below.
		et_timeToCome.setText("本市居住年份(年)："+DateFormat.format("yyyy", new Date()));
		
		SharedPreferences sharedPreferences = context.getSharedPreferences("loanPersonInfo", Context.MODE_PRIVATE);
		 String spousePaperId = sharedPreferences.getString("spousePaperId", "");
		 String timeToCome = sharedPreferences.getString("timeToCome", "");		
		 String payamt = sharedPreferences.getString("payamt", "");
		 String verincome = sharedPreferences.getString("verincome", "");
		 String currproName = sharedPreferences.getString("currproName", "");
		 String curraddr = sharedPreferences.getString("curraddr", "");
		 Integer jiekuanyongtuPosition = sharedPreferences.getInt("jiekuanyongtuPosition", 0);
		 Integer educationPosition = sharedPreferences.getInt("educationPosition", 0);
		 // Only non-empty saved values overwrite the fields, so empty entries keep their current
		 // text.
		 if(spousePaperId != null && !spousePaperId.equals("")){
			 tv_spousePid.setText(spousePaperId);
		 }
		 
		 if(timeToCome != null && !timeToCome.equals("")){
			 et_timeToCome.setText("本市居住年份(年)："+timeToCome);
			 liveDate = timeToCome;
		 }
		 if(payamt != null && !payamt.equals("")){
			 et_payamt.setText(payamt);			 
		 }
		 if(verincome != null && !verincome.equals("")){
			 et_verincome.setText(verincome);			 
		 }
		 if(currproName != null && !currproName.equals("")){
			 et_currproName.setText(currproName);			 
		 }
		 if(curraddr != null && !curraddr.equals("")){
			 et_curraddr.setText(curraddr);			 
		 }
		 // The saved values are the 1-based codes the listeners store (0 when none), so the item
		 // is one position lower.
		 sp_jiekuanyongtu.setSelection(Math.max(jiekuanyongtuPosition - 1, 0));
		 sp_education.setSelection(Math.max(educationPosition - 1, 0));
	}

	
	//初始化借款用途和学历下拉框
	public void getGender(){
		//借款用途
		ArrayAdapter<CharSequence> adapter1 = ArrayAdapter.createFromResource(context,
        		R.array.i_loanusage_item_labels, android.R.layout.simple_spinner_item);
        // Adapters are rebuilt on every onResume from string-array resources, and each spinner
        // gets a listener bound to this view.
        adapter1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        sp_jiekuanyongtu.setAdapter(adapter1);     
        sp_jiekuanyongtu.setOnItemSelectedListener(new LoanUsageSelectListener(this));
        //学历
        ArrayAdapter<CharSequence> adapter2 = ArrayAdapter.createFromResource(context,
        		R.array.education_labels, android.R.layout.simple_spinner_item);
        adapter2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        sp_education.setAdapter(adapter2);     
        sp_education.setOnItemSelectedListener(new EducationSelectListener(this));
	}

	
    /**
     * Opens on the date held in c, and picks go to a YearDateSetListener bound to this view.
     */
    void initdateDialog(){
    	dateDialog = new DatePickerDialog(context,
    			//设置年月日监听
    		    new YearDateSetListener(this),
    			//设置初始日期
    		   c.get(Calendar.YEAR), c.get(Calendar.MONTH),c.get(Calendar.DAY_OF_MONTH));
    }
    
    
    /**
     * Depth-first search through nested ViewGroups that returns the first DatePicker found, or
     * null when group is null or holds none.
     */
    final DatePicker findDatePicker(ViewGroup group) {
    	  if (group != null) {
    	    for (int i = 0, j = group.getChildCount(); i < j; i++) {
    	      View child = group.getChildAt(i);
    	      if (child instanceof DatePicker) {
    	        return (DatePicker) child;
    	      }
    	      else if (child instanceof ViewGroup) {
    	        DatePicker result = findDatePicker((ViewGroup) child);
    	        if (result != null) 
    	          return result;
    	      }
    	    }
    	  }
    	  return null;
    	}
    
    //保存信息到文件
    public void saveInfoForXml(LoanApplication la) {
		//保存个人信息
		SharedPreferences sharedPreferences = context.getSharedPreferences("loanPersonInfo",Context.MODE_PRIVATE);
    	// These keys match the ones read in onResume and in LoanMainView.readDataFromXml, so
    	// renaming one breaks restoring and submitting.
    	SharedPreferences.Editor editor = sharedPreferences.edit();
    	editor.putString("custName", la.getCustName());    	
    	editor.putString("paperId", la.getPaperId());    	    	
    	editor.putString("spousePaperId", la.getSpousePaperId());
    	editor.putString("timeToCome", la.getTimeToCome());
    	editor.putString("payamt", la.getPayamt());
    	editor.putString("verincome", la.getVerincome());
    	editor.putString("currproName", la.getCurrproName());
    	editor.putString("curraddr", la.getCurraddr());
    	// putInt unboxes the Integer fields, so a null position here throws NullPointerException.
    	editor.putInt("jiekuanyongtuPosition", jiekuanyongtuPosition);
    	editor.putInt("educationPosition", educationPosition);
    	editor.putInt("sexPosition", sexPosition);
    	// commit writes synchronously, so the values are stored before the switch to LoanMainView,
    	// which reads them on submit.
    	editor.commit();
    	
	}


}
