/*
 * Runs the hub screen of a loan application. Three tiles open the personal-info, loan-info
 * (PreliminaryCreditView) and linkman-info screens, and a confirm button submits the application.
 * Three LegalData flags track the sections: isAutoLogin for the loan tile, isPushEnabled for
 * personal info and isSoundEnabled for linkmen. init and onResume paint each tile whose flag is
 * set, and onClick checks all three before submitting. On submit, readDataFromXml merges the three
 * SharedPreferences files those screens write into one LoanApplication, which
 * LoanApplicationSubmitTask sends. setListener also starts HistoricalRecordsTask so past records
 * load when the screen is wired.
 */
package com.tallanor.shoppingmall.app.view.lend;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.tallanor.shoppingmall.app.R;
import com.tallanor.shoppingmall.app.bean.lend.HistoricalRecordsResponseList;
import com.tallanor.shoppingmall.app.bean.lend.LoanApplication;
import com.tallanor.shoppingmall.app.config.LegalData;
import com.tallanor.shoppingmall.app.view.manager.BaseView;
import com.tallanor.shoppingmall.app.view.manager.MiddleManager;

import net.tsz.afinal.FinalActivity;
import net.tsz.afinal.annotation.view.ViewInject;

public class LoanMainView extends BaseView {

	@ViewInject(id = R.id.ly_borrowmoney1)
	private RelativeLayout personalInfo;
	@ViewInject(id = R.id.ly_borrowmoney3)
	private RelativeLayout loanInfo;
	@ViewInject(id = R.id.ly_borrowmoney4)
	private RelativeLayout linkmanInfo;
	@ViewInject(id = R.id.btn_confirmborrow)
	private Button btn_confirmborrow;

	/**
	 * Holds the application built on the latest successful confirm click; it is rebuilt from
	 * preferences every time.
	 */
	private LoanApplication loanApplication;
	
	HistoricalRecordsResponseList hrrList;
	@ViewInject(id = R.id.lv_borrowHistory)
	ListView lv_borrowHistory;

	
	public LoanMainView(Context context) {
		super(context);
	}

	public LoanMainView(Context context, Bundle bundle) {
		super(context, bundle);
	}

	@Override
	public int getId() {
		return 67;
	}
	
	ProgressDialog pd;
	/**
	 * Starts an asynchronous HistoricalRecordsTask bound to this view. setListener calls it, so
	 * history is requested once per listener setup.
	 */
	public void getHistory() {
		HistoricalRecordsTask hrt = new HistoricalRecordsTask(this);
		hrt.execute();
	}
	
	/**
	 * Submits la by running LoanApplicationSubmitTask with it as the single argument.
	 */
	public void getLoanApplication(LoanApplication la) {
		LoanApplicationSubmitTask ldt = new LoanApplicationSubmitTask(this);
		ldt.execute(la);
	}
	@Override
	protected void init() {
		// Inflation must come before initInjectedView, because the @ViewInject fields are looked
		// up inside showInMiddle and stay null until then.
		showInMiddle = (ViewGroup) View.inflate(context, R.layout.borrow_money_withoutlend, null);
		FinalActivity.initInjectedView(this, showInMiddle);
		// A tile is only ever painted, never reset to its old color, so a flag that goes from true
		// to false leaves the highlight in place.
		if (LegalData.isAutoLogin()) {
			loanInfo.setBackgroundColor(Color.parseColor("#FFA500"));
		}
		if (LegalData.isPushEnabled()) {
			personalInfo.setBackgroundColor(Color.parseColor("#FFA500"));
		}

		if (LegalData.isSoundEnabled()) {
			linkmanInfo.setBackgroundColor(Color.parseColor("#FFA500"));
		}
	}

	@Override
	protected void setListener() {
		// History loading is triggered here rather than in init, so it runs when listeners are
		// attached.
		getHistory();
		personalInfo.setOnClickListener(this);
		loanInfo.setOnClickListener(this);
		linkmanInfo.setOnClickListener(this);
		btn_confirmborrow.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ly_borrowmoney1:
			MiddleManager.getInstance().changeView(LoanPersonalInfoView.class);
			break;
		case R.id.ly_borrowmoney3:
			Bundle newbundle = new Bundle();
			// PreliminaryCreditView receives a "flags" string in its bundle. The other two tiles
			// open their screens with no bundle.
			newbundle.putString("flags", "huixian");
			MiddleManager.getInstance().changeView(PreliminaryCreditView.class,
					newbundle);
			break;
		case R.id.ly_borrowmoney4:
			MiddleManager.getInstance().changeView(LinkmanInfoView.class);
			break;
		case R.id.btn_confirmborrow:
			// The checks run loan, then personal, then linkman, and only the first missing section
			// is reported. For example, with loan and personal info done but no linkmen, the toast
			// asks for contact info.
			if (LegalData.isAutoLogin()) {
				if (LegalData.isPushEnabled()) {
					if (LegalData.isSoundEnabled()) {
						loanApplication = new LoanApplication();
						// The empty object built on the previous line is replaced by the one
						// readDataFromXml returns.
						loanApplication = readDataFromXml();
						getLoanApplication(loanApplication);
					} else {
						Toast.makeText(context, "请填写联系人信息", Toast.LENGTH_SHORT)
								.show();
					}

				} else {
					Toast.makeText(context, "请填写个人信息", Toast.LENGTH_SHORT)
							.show();
				}
			} else {
				Toast.makeText(context, "请填写借款信息", Toast.LENGTH_SHORT)
						.show();
			}
			break;
		}
	}

	@Override
	public void onResume() {
		// Re-applies the highlights on return from a section screen, e.g. after
		// LoanPersonalInfoView sets the push flag and switches back here.
		if (LegalData.isAutoLogin()) {
			loanInfo.setBackgroundColor(Color.parseColor("#FFA500"));
		}
		if (LegalData.isPushEnabled()) {
			personalInfo.setBackgroundColor(Color.parseColor("#FFA500"));
		}
		if (LegalData.isSoundEnabled()) {
			linkmanInfo.setBackgroundColor(Color.parseColor("#FFA500"));
		}
		// Enables confirm only when all three flags are set. Nothing in this method disables it.
		if (LegalData.isAutoLogin() && LegalData.isPushEnabled()
				&& LegalData.isSoundEnabled()) {
			btn_confirmborrow.setEnabled(true);
		} 
	}

	/**
	 * Reads "loanInfo", "loanPersonInfo" and "linkmanInfo". Any missing string key comes back as
	 * empty text and any missing int key as 0, so the result is never null and may be partly
	 * empty.
	 */
	public LoanApplication readDataFromXml() {
		LoanApplication l = new LoanApplication();
		String ss = "";
		// 读取借款信息
		SharedPreferences sharedPreferences = context.getSharedPreferences(
				"loanInfo", Context.MODE_PRIVATE);
		String loanMoney = sharedPreferences.getString("loanMoney", "");
		String loanTime = sharedPreferences.getString("loanTime", "");
		// 读取个人信息
		SharedPreferences sharedPreferences1 = context.getSharedPreferences(
				"loanPersonInfo", Context.MODE_PRIVATE);
		String spousePaperId = sharedPreferences1.getString("spousePaperId", "");
		String custName = sharedPreferences1.getString("custName", "");
		String paperId = sharedPreferences1.getString("paperId", "");
		// Spinner positions are stored as ints and sent as their decimal text, e.g. a stored 3
		// becomes "3".
		Integer jiekuanyongtuPosition = sharedPreferences1.getInt(
				"jiekuanyongtuPosition", 0);
		Integer educationPosition = sharedPreferences1.getInt(
				"educationPosition", 0);
		Integer sexPosition = sharedPreferences1.getInt(
				"sexPosition", 0);
		l.setLoanLimit(loanMoney);
		l.setLoanPeriod(loanTime);
		l.setSpousePaperId(spousePaperId);
		l.setCustName(custName);
		l.setPaperId(paperId);
		l.setI_loanusage_item(jiekuanyongtuPosition + ss);
		l.setEducation(educationPosition + ss);			
			
		// A stored sexPosition of 0 is what LoanPersonalInfoView saves for an unrecognised gender,
		// so it is sent as an empty sex. 1 or 2 are sent as "1" or "2".
		if(sexPosition == 0){
			l.setSex("");
		}else{
			l.setSex(sexPosition + ss);
		}


		// These three values come from the same personal-info file as the name and ID fields
		// above.
		String timeToCome = sharedPreferences1.getString("timeToCome", "");		
		String payamt = sharedPreferences1.getString("payamt", "");
		String verincome = sharedPreferences1.getString("verincome", "");
		l.setTimeToCome(timeToCome);
		l.setPayamt(payamt);
		l.setVerincome(verincome);

		String currproName = sharedPreferences1.getString("currproName", "");
		String curraddr = sharedPreferences1.getString("curraddr", "");
		l.setCurrproName(currproName);
		l.setCurraddr(curraddr);

		// 联系人信息
		SharedPreferences sharedPreferences2 = context.getSharedPreferences(
				"linkmanInfo", Context.MODE_PRIVATE);
		// Up to three contacts are stored: plain keys, then "l"-suffixed and "k"-suffixed keys.
		// Each contact has a name, a mobile and a relation value.
		String linkmanName = sharedPreferences2.getString("linkmanName", "");
		String linkmanMobile = sharedPreferences2.getString("linkmanMobile", "");
		String relaflag_val = sharedPreferences2.getString("relaflag_val", "");
		// 联系人信息L
		String contactNamel = sharedPreferences2.getString("contactNamel", "");
		String mobilel = sharedPreferences2.getString("mobilel", "");
		String relaflag_vall = sharedPreferences2.getString("relaflag_vall", "");

		l.setContactName(linkmanName);
		l.setMobile(linkmanMobile);
		l.setRelaflag_val(relaflag_val);
		l.setContactNamel(contactNamel);
		l.setMobilel(mobilel);
		l.setRelaflag_vall(relaflag_vall);

		// 联系人信息k
		String contactNamek = sharedPreferences2.getString("contactNamek", "");
		String mobilelk = sharedPreferences2.getString("mobilelk", "");
		String relaflag_valk = sharedPreferences2.getString("relaflag_valk", "");
		l.setContactNamek(contactNamek);
		l.setMobilelk(mobilelk);
		l.setRelaflag_valk(relaflag_valk);

		return l;
	}

}
