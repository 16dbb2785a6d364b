/*
 * Shows the current user's company details. onResume starts ShowCompanyInfoTask with the logged-in
 * member id from LegalData, and initialize fills the text views from a UserEntity. It skips null
 * fields, so their views keep the text they already had. The update button sends the user field,
 * under the key "user", to UpdateCopanyInfoView through MiddleManager. setListener needs the
 * injected button, so init must have run first.
 */
package com.tallanor.shoppingmall.app.view.usercontral;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.tallanor.shoppingmall.app.R;
import com.tallanor.shoppingmall.app.bean.user.UserEntity;
import com.tallanor.shoppingmall.app.config.LegalData;
import com.tallanor.shoppingmall.app.view.manager.BaseView;
import com.tallanor.shoppingmall.app.view.manager.MiddleManager;

import net.tsz.afinal.FinalActivity;
import net.tsz.afinal.annotation.view.ViewInject;

public class ShowCompanyInfoView extends BaseView {

	@ViewInject(id = R.id.tv_companyName)
	private TextView tvCompanyName;

	@ViewInject(id = R.id.tv_businessLicence)
	private TextView tvBusinessLicence;

	@ViewInject(id = R.id.tv_companyAddress)
	private TextView tvCompanyAddress;

	@ViewInject(id = R.id.tv_companyPhone)
	private TextView tvCompanyPhone;

	@ViewInject(id = R.id.tv_zyhy)
	private TextView tvzyhy;

	@ViewInject(id = R.id.tv_zzjgdm)
	private TextView tvzzjgdm;

	@ViewInject(id = R.id.tv_gsfr)
	private TextView tvgsfr;

	@ViewInject(id = R.id.tv_jyms)
	private TextView tvjyms;

	@ViewInject(id = R.id.tv_swdjh)
	private TextView tvswdjh;

	@ViewInject(id = R.id.tv_zcdz)
	private TextView tvzcdz;

	@ViewInject(id = R.id.tv_updateCompanyInfo)
	private Button tv_updateCompanyInfo;

	/**
	 * Sent to the update screen on click; initialize does not assign it, since its parameter of
	 * the same name shadows it.
	 */
	UserEntity user;

	public ShowCompanyInfoView(Context context) {
		super(context);
	}

	public ShowCompanyInfoView(Context context, Bundle bundle) {
		super(context, bundle);
	}

	@Override
	public int getId() {
		return 136;
	}

	@Override
	protected void init() {
		showInMiddle = (ViewGroup) View.inflate(context,
				R.layout.show_companyinfo_actitity, null);
		FinalActivity.initInjectedView(this, showInMiddle);
	}

	/**
	 * Each view is set only when its source field is non-null; calling this with a null user
	 * throws at the first getter.
	 */
	public void initialize(UserEntity user) {
		if (user.getCompanyName() != null) {
			tvCompanyName.setText(user.getCompanyName());
		}
		if (user.getBusilicecseid() != null) {
			tvBusinessLicence.setText(user.getBusilicecseid());
		}

		if (user.getBusinessProvinceid() != null) {
			// Province, city and area ids are turned to strings and joined with no separator,
			// followed by the street address when present; the whole block is skipped when the
			// province id is null.
			String stext = (String.valueOf(user.getBusinessProvinceid()))
					+ String.valueOf(user.getBusinessCityid())
					+ String.valueOf(user.getBusinessAreaid());
			if (user.getBusinessAddress() != null) {
				stext += user.getBusinessAddress();
			}
			tvCompanyAddress.setText(stext);
		}

		if (user.getLinkphone() != null) {
			tvCompanyPhone.setText(user.getLinkphone());
		}
		if (user.getMainBusiness() != null) {
			tvzyhy.setText(user.getMainBusiness());
		}
		if (user.getFinaFiled() != null) {
			tvzzjgdm.setText(user.getFinaFiled());
		}
		if (user.getTaxNumThumb() != null) {
			tvgsfr.setText(user.getTaxNumThumb());
		}
		if (user.getTradeType() != null) {
			tvjyms.setText(user.getTradeType());
		}
		if (user.getTaxRegNum() != null) {
			tvswdjh.setText(user.getTaxRegNum());
		}
		// Registered address, built the same way as the business address above but from the
		// register ids.
		if (user.getRegisterProvinceid() != null) {
			String stext = (String.valueOf(user.getRegisterProvinceid()))
					+ String.valueOf(user.getRegisterCityid())
					+ String.valueOf(user.getRegisterAreaid());
			if (user.getRegisterAddress() != null) {
				stext += user.getRegisterAddress();
			}
			tvzcdz.setText(stext);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tv_updateCompanyInfo:
			Bundle bundle = new Bundle();
			bundle.putSerializable("user", user);
			MiddleManager.getInstance().changeView(UpdateCopanyInfoView.class,
					bundle);
			break;
		default:
			break;
		}

	}

	@Override
	public void onResume() {
		showCompanyInfo();
	}

	@Override
	protected void setListener() {
		tv_updateCompanyInfo.setOnClickListener(this);
	}

	/**
	 * Requires LegalData to hold a current user; its member id is the only argument passed to the
	 * task.
	 */
	public void showCompanyInfo() {
		new ShowCompanyInfoTask(this).execute(new String[] { LegalData
				.getCurrentUser().getMemberid() });

	}

}
