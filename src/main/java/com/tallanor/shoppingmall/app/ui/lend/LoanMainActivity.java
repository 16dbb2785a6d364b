/*
 * Drives the main loan screen. Four step tiles are painted orange when their matching LegalData
 * flag is true, and the confirm button is enabled when three of those flags hold. onCreate also
 * starts HistoricalRecordsTask and wires a click listener to each tile and to the button.
 * collectLoanApplication gathers a LoanApplication from the SharedPreferences files the step
 * screens write. submitLoan passes such an application to a LoanApplicationTask.
 */
package com.tallanor.shoppingmall.app.ui.lend;

import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Message;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.tallanor.shoppingmall.app.R;
import com.tallanor.shoppingmall.app.base.BaseActivity;
import com.tallanor.shoppingmall.app.bean.lend.HistoricalRecordsResponseList;
import com.tallanor.shoppingmall.app.bean.lend.LoanApplication;
import com.tallanor.shoppingmall.app.config.LegalData;

public class LoanMainActivity extends BaseActivity{
	
	private RelativeLayout loanLayout1;
	private RelativeLayout loanLayout3;
	private RelativeLayout loanLayout4;
	private RelativeLayout loanLayout2;
	private Button confirmButton;
	
	/**
	 * historyRecords and progressDialog are not assigned by any method of this class.
	 */
	ListView historyListView;
	HistoricalRecordsResponseList historyRecords;
	ProgressDialog progressDialog;
	
	/**
	 * collectLoanApplication builds and returns a new instance rather than filling this one.
	 */
	LoanApplication loanApplication = new LoanApplication();
	
	public void bindViews() {
		loanLayout1 = (RelativeLayout) findViewById(R.id.ly_borrowmoney1);
		loanLayout2 = (RelativeLayout) findViewById(R.id.ly_borrowmoney2);
		loanLayout3 = (RelativeLayout) findViewById(R.id.ly_borrowmoney3);
		loanLayout4 = (RelativeLayout) findViewById(R.id.ly_borrowmoney4);
		confirmButton = (Button) findViewById(R.id.btn_confirmborrow);
		historyListView = (ListView) findViewById(R.id.lv_borrowHistory);
	}

	/**
	 * The given application is passed as the task's execute argument; a new task is created on
	 * every call.
	 */
	public void submitLoan(LoanApplication loanApplication) {
		LoanApplicationTask task = new LoanApplicationTask(this);
		task.execute(loanApplication);
	}
	
	/**
	 * 收集贷款申请表对象信息
	 */
	public LoanApplication collectLoanApplication(){
		// Missing keys default to "" for strings and 0 for positions, so an untouched step yields
		// empty strings and "0".
		LoanApplication loanApplication=new LoanApplication();
		
		//========================================================================================贷款金额期限信息
		SharedPreferences loan=getSharedPreferences("loanInfo",MODE_PRIVATE);
		// Amount and term come from the "loanInfo" file.
		String loanMoney=loan.getString("loanMoney", "");
		String loanTime=loan.getString("loanTime", "");
		//=========================================================================================借款人信息
		SharedPreferences spsNo=getSharedPreferences("loanPersonInfo",MODE_PRIVATE);
		String spousePaperId=spsNo.getString("spousePaperId", "");//配偶身份证
		String custName=spsNo.getString("custName","");//借款申请人姓名
		String paperId=spsNo.getString("paperId", "");//身份证号
		Integer jiekuanyongtuPosition = spsNo.getInt("jiekuanyongtuPosition", 0);
		Integer educationPosition = spsNo.getInt("educationPosition", 0);//学历
		Integer sex = spsNo.getInt("sexPosition", 0);//性别
		
		loanApplication.setLoanLimit(loanMoney);
		loanApplication.setLoanPeriod(loanTime);
		loanApplication.setSpousePaperId(spousePaperId);
		loanApplication.setCustName(custName);
		loanApplication.setPaperId(paperId);
		
		// Positions are turned into strings by concatenation. Example: educationPosition 3 is
		// stored as "3".
		loanApplication.setI_loanusage_item(""+jiekuanyongtuPosition);
		loanApplication.setEducation(""+educationPosition);
		loanApplication.setSex(""+sex);
		//=========================================================================================工作资料的信息
		SharedPreferences com_info=getSharedPreferences("loanPersonInfo",MODE_PRIVATE);
		// com_info and address_info open the same "loanPersonInfo" file that spsNo reads.
		String timeToCome=com_info.getString("timeToCome", "");//任职年限
		String payamt=com_info.getString("payamt", "");//月支出
		String verincome=com_info.getString("verincome", "");//月收入
		
		loanApplication.setTimeToCome(timeToCome);
		loanApplication.setPayamt(payamt);
		loanApplication.setVerincome(verincome);
		//============================================================================================居住信息
		SharedPreferences address_info=getSharedPreferences("loanPersonInfo",MODE_PRIVATE);
		String currproName=address_info.getString("currproName", "");//所在小区
		String curraddr=address_info.getString("curraddr", "");
		
		loanApplication.setCurrproName(currproName);
		loanApplication.setCurraddr(curraddr);
		
		//===========================================================================================联系人信息
		SharedPreferences shServiceNo=getSharedPreferences("linkmanInfo",MODE_PRIVATE);
		// Keys map onto different setter names. "linkmanName" feeds setContactName and
		// "linkmanMobile" feeds setMobile, mirroring LinkmanInfoActivity.saveLinkmanInfo.
		String contactName=shServiceNo.getString("linkmanName", "");//联系人姓名
		String mobile=shServiceNo.getString("linkmanMobile", "");//联系人电话
		String relaflag_val=shServiceNo.getString("relaflag_val", "");//联系人关系
		String contactNamel=shServiceNo.getString("contactNamel", "");
		String mobilel=shServiceNo.getString("mobilel", "");
		String relaflag_vall=shServiceNo.getString("relaflag_vall", "");
		
		loanApplication.setContactName(contactName);
		loanApplication.setMobile(mobile);
		loanApplication.setRelaflag_val(relaflag_val);
		loanApplication.setContactNamel(contactNamel);
		loanApplication.setMobilel(mobilel);
		loanApplication.setRelaflag_vall(relaflag_vall);
		
		// These keys are read from "linkmanInfo". Values stored under the same names in
		// "linkmanInfonext" by LinkmanInfoNextActivity do not reach this object.
		String contactNamek=shServiceNo.getString("contactNamek", "");
		String mobilelk=shServiceNo.getString("mobilelk", "");
		String relaflag_valk=shServiceNo.getString("relaflag_valk", "");
		
		loanApplication.setContactNamek(contactNamek);
		loanApplication.setMobilelk(mobilelk);
		loanApplication.setRelaflag_valk(relaflag_valk);
		
		return loanApplication;
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.borrow_money_withoutlend);
		bindViews();
		// Tile-to-flag mapping: loanLayout3 follows isAutoLogin, loanLayout1 follows
		// isPushEnabled, loanLayout4 follows isSoundEnabled and loanLayout2 follows
		// isVibrateEnabled. "#FFA500" is orange.
		if(LegalData.isAutoLogin())
		{
			loanLayout3.setBackgroundColor(Color.parseColor("#FFA500"));
		}
		if(LegalData.isPushEnabled())
		{
			loanLayout1.setBackgroundColor(Color.parseColor("#FFA500"));
		}
		if(LegalData.isSoundEnabled())
		{
			loanLayout4.setBackgroundColor(Color.parseColor("#FFA500"));
		}
		if(LegalData.isVibrateEnabled())
		{
			loanLayout2.setBackgroundColor(Color.parseColor("#FFA500"));
		}
		// Needs only the flags of tiles 3, 1 and 4; the tile 2 flag plays no part. This code only
		// ever enables the button and never disables it, so its initial state comes from the
		// layout.
		if(LegalData.isAutoLogin() && LegalData.isPushEnabled() && LegalData.isSoundEnabled())
		{
			confirmButton.setEnabled(true);
		}
		// Each tile opens its own step through a listener built around this activity.
		loanLayout1.setOnClickListener(new LoanLayout1ClickListener(this));
		loanLayout2.setOnClickListener(new OpenUploadImagesClickListener(this));
		loanLayout3.setOnClickListener(new HuixianClickListener(this));
		loanLayout4.setOnClickListener(new LinkmanInfoClickListener(this));
		//历史还款记录
		HistoricalRecordsTask task2 = new HistoricalRecordsTask(this);
		// A new history task starts on every onCreate, including when the activity is recreated.
		task2.execute();
		
		// The confirm button is given LoanCalcClickListener, wired after the history task has
		// started.
		confirmButton.setOnClickListener(new LoanCalcClickListener(this));
	}

	@Override
	protected void onHandleMessage(Message msg) {
		
	}
	
	
}
