/*
 * Collects three contacts for a loan application (a contact person, a work reference and another
 * contact), each with a name, a mobile number and a relationship, and keeps them in the
 * "linkmanInfo" SharedPreferences file. init binds the nine EditTexts and refills them from that
 * file, so earlier entries reappear when the view is rebuilt. A save click copies the fields into
 * loanApplication and runs the checks in a fixed order. The first failed check shows a toast and
 * stops the click. Only when every check passes are the values written back under the same keys
 * and LoanMainView shown. The key strings in init and savelinkmanInfoForXml must stay identical
 * for this round trip to work.
 */
package com.tallanor.shoppingmall.app.view.lend;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import com.tallanor.shoppingmall.app.R;
import com.tallanor.shoppingmall.app.bean.lend.LoanApplication;
import com.tallanor.shoppingmall.app.config.LegalData;
import com.tallanor.shoppingmall.app.util.DialogUtil;
import com.tallanor.shoppingmall.app.util.StringUtils;
import com.tallanor.shoppingmall.app.util.ValidateUtil;
import com.tallanor.shoppingmall.app.view.manager.BaseView;
import com.tallanor.shoppingmall.app.view.manager.MiddleManager;

import net.tsz.afinal.FinalActivity;
import net.tsz.afinal.annotation.view.ViewInject;

/**
 * 借款人联系人信息
 */
public class LinkmanInfoView extends BaseView  {

	public LinkmanInfoView(Context context) {
		super(context);

	}

	public LinkmanInfoView(Context context, Bundle bundle) {
		super(context, bundle);
	}

	@Override
	public int getId() {

		return 70;
	}


	// 联系方式一
	@ViewInject(id=R.id.et_linkmanName)private EditText  et_linkmanName;//联系人姓名
	@ViewInject(id=R.id.et_linkmanMobile)private EditText    et_linkmanMobile;//联系人手机号码
	@ViewInject(id=R.id.et_relaflag_val)private EditText  et_relaflag_val;//关系类型

	// 联系方式二
	@ViewInject(id=R.id.et_contactNamel)private EditText  et_contactNamel; //工作证明人姓名
	@ViewInject(id=R.id.et_mobilel)private EditText  et_mobilel;//工作证明人手机号码
	@ViewInject(id=R.id.et_relaflag_vall)private EditText  et_relaflag_vall;//关系类型
	
	// 联系方式三
	@ViewInject(id=R.id.et_contactNamek)private EditText  et_contactNamek;//其他联系人姓名
	@ViewInject(id=R.id.et_mobilelk)private EditText  et_mobilelk;//其他联系人手机号
	@ViewInject(id=R.id.et_relaflag_valk)private EditText  et_relaflag_valk;//关系类型
	
	@ViewInject(id=R.id.btn_saveLinkmanInfo)private Button    btn_saveLinkmanInfo;
	private LoanApplication loanApplication;

	@Override
	protected void init() {
		showInMiddle = (ViewGroup) View.inflate(context, R.layout.borrow_linkmaninfo, null);
		// Binding has to follow the inflate, because the @ViewInject fields stay unset until then
		// and the setText calls below would fail on them.
		FinalActivity.initInjectedView(this, showInMiddle);
		// One bean per view instance, reused by every save click; each click overwrites all nine
		// fields before any check runs.
		loanApplication=new LoanApplication();

		// Every key defaults to "", so on first use, before any save, all nine fields start blank.
		SharedPreferences selectedaddressinfo=context.getSharedPreferences("linkmanInfo", Context.MODE_PRIVATE);
		
		String linkmanName=selectedaddressinfo.getString("linkmanName", "");
		String linkmanMobile=selectedaddressinfo.getString("linkmanMobile", "");
		String relaflag_val=selectedaddressinfo.getString("relaflag_val", "");
		String contactNamel=selectedaddressinfo.getString("contactNamel", "");
		String mobilel=selectedaddressinfo.getString("mobilel", "");
		String relaflag_vall=selectedaddressinfo.getString("relaflag_vall", "");
		String contactNamek=selectedaddressinfo.getString("contactNamek", "");
		String mobilelk=selectedaddressinfo.getString("mobilelk", "");
		String relaflag_valk=selectedaddressinfo.getString("relaflag_valk", "");
			
			et_linkmanName.setText(linkmanName);
			et_linkmanMobile.setText(linkmanMobile);
			et_relaflag_val.setText(relaflag_val);
			et_contactNamel.setText(contactNamel);
			et_mobilel.setText(mobilel);
			et_relaflag_vall.setText(relaflag_vall);
			et_contactNamek.setText(contactNamek);
			et_mobilelk.setText(mobilelk);
			et_relaflag_valk.setText(relaflag_valk);
			
	}

	/**
	 * Trims only the argument, then compares it case-insensitively with the logged-in user's real
	 * name: " zhang " against "Zhang" gives true. A true result is what rejects a contact name.
	 */
	public boolean isSelf(String truename) {	
	boolean rb = true;
	  if (truename.trim().equalsIgnoreCase(LegalData.getCurrentUser().getTruename()))
	     rb = true;
	  else
	     rb = false;
	  return rb;
	}

	/**
	 * Compares the trimmed number with the logged-in user's account, case-insensitively, so a
	 * contact number equal to the borrower's account is rejected.
	 */
	public boolean isSelfPhone(String mobile) {
	boolean rb = true;
	 if  (mobile.trim().equalsIgnoreCase(LegalData.getCurrentUser().getAccount()))
	  rb = true;
	else
	 rb = false;
	return rb;
	}


	@Override
	protected void setListener() {
		btn_saveLinkmanInfo.setOnClickListener(this);
	}

	@Override
	public void onClick(View view) {
		// The bean is filled before validation, so it holds the entered values even when a check
		// fails; they are only persisted after every check below passes.
		switch (view.getId()) {
		case R.id.btn_saveLinkmanInfo://保存联系人信息
			loanApplication.setContactName(et_linkmanName.getText().toString());
			loanApplication.setMobile(et_linkmanMobile.getText().toString());
			loanApplication.setRelaflag_val(et_relaflag_val.getText().toString());
			
			loanApplication.setContactNamel(et_contactNamel.getText().toString());
			loanApplication.setMobilel(et_mobilel.getText().toString());
			loanApplication.setRelaflag_vall(et_relaflag_vall.getText().toString());
			
			loanApplication.setContactNamek(et_contactNamek.getText().toString());
			loanApplication.setMobilelk(et_mobilelk.getText().toString());
			loanApplication.setRelaflag_valk(et_relaflag_valk.getText().toString());
			
			// Each contact is checked in this order: empty name, name equal to the borrower, empty
			// mobile, bad mobile format, mobile equal to the borrower's account. The first contact
			// is checked, then the second, then the third, and the cross-contact checks come last.
			if (StringUtils.isEmpty((Object) et_linkmanName.getText().toString())) {
				//借款人联系人
				DialogUtil.showToast(context, "联系人姓名不能为空");
				return;
		     } else if (isSelf(et_linkmanName.getText().toString())) {
				DialogUtil.showToast(context, "联系人姓名不能为借款人本人");
				return;
			}
			// Because of the trim, a mobile field holding only spaces takes the "cannot be empty"
			// branch rather than the format check.
			if (!et_linkmanMobile.getText().toString().trim().equals("")) {
				if (!ValidateUtil.isValidPhone(et_linkmanMobile.getText()
						.toString())) {
					DialogUtil.showToast(context, "联系人手机号码格式不正确");
					// break leaves the switch and ends the method, so like return it skips the
					// save and the view change.
					break;
				} else if (isSelfPhone(et_linkmanMobile.getText().toString())) {
					DialogUtil.showToast(context, "联系人手机不能为借款人本人");
					break;
				}
			} else {
				DialogUtil.showToast(context, "联系人手机号码不能为空");
				return;

			}
			if (StringUtils.isEmpty((Object) et_contactNamel.getText().toString())) {
				//借款人工作证明人
				DialogUtil.showToast(context, "工作证明人姓名不能为空");
				return;
		     } else if (isSelf(et_contactNamel.getText().toString())) {
				DialogUtil.showToast(context, "工作证明人姓名不能为借款人本人");
				return;
			}
			
			if (!et_mobilel.getText().toString().trim().equals("")) {
				if (!ValidateUtil.isValidPhone(et_mobilel.getText().toString())) {
					DialogUtil.showToast(context, "工作证明人手机号码格式不正确");
					break;
				} else if (isSelfPhone(et_mobilel.getText().toString())) {
					DialogUtil.showToast(context, "工作证明人手机不能为借款人本人");
					break;
				}
			} else {
				DialogUtil.showToast(context, "工作证明人手机号码不能为空");
				return;
			}
			if (StringUtils.isEmpty((Object) et_contactNamek.getText().toString())) {
				//借款人其他联系人
				DialogUtil.showToast(context, "其他联系人姓名不能为空");
				return;
		     } else if (isSelf(et_contactNamek.getText().toString())) {
				DialogUtil.showToast(context, "其他联系人姓名不能为借款人本人");
				return;
			}
			if (!et_mobilelk.getText().toString().trim().equals("")) {
				if (!ValidateUtil.isValidPhone(et_mobilelk.getText().toString())) {
					DialogUtil.showToast(context, "其他联系人手机号码格式不正确");
					break;
				} else if (isSelfPhone(et_mobilelk.getText().toString())) {
					DialogUtil.showToast(context, "其他联系人手机不能为借款人本人");
					break;
			}
		}else {
			DialogUtil.showToast(context, "其他联系人手机号码不能为空");
			return;
		}
			
			// Names are compared pairwise after trimming and case-sensitively. If any pair
			// matches, the duplicate-name toast shows and the phone comparison is skipped: "Wang",
			// "Wang " and "Li" fail because the first two match once trimmed.
			if(!et_linkmanName.getText().toString().trim().equals(et_contactNamel.getText().toString().trim())
					&&!et_contactNamel.getText().toString().trim().equals(et_contactNamek.getText().toString().trim())
					&&!et_contactNamek.getText().toString().trim().equals(et_linkmanName.getText().toString().trim())){
				// Reached only when all three names differ; any two trimmed mobile numbers that
				// are equal block the save.
				if(et_linkmanMobile.getText().toString().trim().equals(et_mobilel.getText().toString().trim())
						||et_mobilel.getText().toString().trim().equals(et_mobilelk.getText().toString().trim())
						||et_linkmanMobile.getText().toString().trim().equals(et_mobilelk.getText().toString().trim())){
					//借款人的联系人、工作证明人、其他联系人三者手机号码都不能相同
					DialogUtil.showToast(context, "联系人、工作证明人、其他联系人三者手机号码都不能相同");
					break;
				}
			}else{
				//借款人的联系人、工作证明人、其他联系人三者姓名都不能相同
				DialogUtil.showToast(context, "联系人、工作证明人、其他联系人三者姓名都不能相同");
				break;
			}
			
			// Reached only after every check passes. The values are stored first, so the fields
			// are refilled from them the next time init reads the file.
			savelinkmanInfoForXml(loanApplication);
			LegalData.setSoundEnabled(true);
			MiddleManager.getInstance().changeView(LoanMainView.class);
			break;
		}

	}

	/**
	 * Writes the nine bean values under the same keys init reads. commit writes synchronously, and
	 * its boolean result is not checked here.
	 */
	public void savelinkmanInfoForXml(LoanApplication loanApplication){
		SharedPreferences savelinkmanInfo=context.getSharedPreferences("linkmanInfo", Context.MODE_PRIVATE);
		SharedPreferences.Editor edit=savelinkmanInfo.edit();

			edit.putString("linkmanName", loanApplication.getContactName());
			edit.putString("linkmanMobile", loanApplication.getMobile());
			edit.putString("relaflag_val", loanApplication.getRelaflag_val());
			
			//联系人信息二
			edit.putString("contactNamel", loanApplication.getContactNamel());
			edit.putString("mobilel", loanApplication.getMobilel());
			edit.putString("relaflag_vall", loanApplication.getRelaflag_vall());
			//联系人信息三
			edit.putString("contactNamek", loanApplication.getContactNamek());
			edit.putString("mobilelk", loanApplication.getMobilelk());
			edit.putString("relaflag_valk", loanApplication.getRelaflag_valk());
			edit.commit();	
	}

}
