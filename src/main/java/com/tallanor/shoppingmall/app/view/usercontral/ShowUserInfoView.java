/*
 * Shows the current user's nickname, email and gender, and opens UpdateUserInfoView with the user
 * on request. onResume starts ShowUserInfoTask with the logged-in member id, and initialize writes
 * the non-null fields into the injected views.
 */
package com.tallanor.shoppingmall.app.view.usercontral;

import android.app.ProgressDialog;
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

public class ShowUserInfoView extends BaseView {
	/**
	 * Static, so one value is shared by every instance of this view; onClick passes it to the
	 * update screen, and initialize does not assign it.
	 */
	static UserEntity user;

	ProgressDialog progressDialog = null;

	@ViewInject(id = R.id.tv_updateUserInfo)
	private Button tv_updateUserInfo;

	@ViewInject(id = R.id.tv_nickname)
	private TextView tvnickname;

	@ViewInject(id = R.id.tv_gender)
	private TextView tvgender;

	@ViewInject(id = R.id.tv_email)
	private TextView tvemail;

	public ShowUserInfoView(Context context, Bundle bundle) {
		super(context, bundle);
	}

	public ShowUserInfoView(Context context) {
		super(context);
	}

	@Override
	public int getId() {
		return 134;
	}

	@Override
	protected void init() {
		showInMiddle = (ViewGroup) View.inflate(context,
				R.layout.show_userinfo_actitity, null);
		FinalActivity.initInjectedView(this, showInMiddle);
	}

	public void initialize(UserEntity user) {
		if (user.getEmail() != null) {
			tvemail.setText(user.getEmail());
		}
		if (user.getNickname() != null) {
			tvnickname.setText(user.getNickname());
		}

		// The trimmed length check rejects blank values, but parseInt gets the untrimmed string,
		// so gender must be a bare integer. "0" shows the male label, "1" the female label, and
		// any other number leaves the view unchanged.
		if (user.getGender() != null && user.getGender().trim().length() >= 1) {
			switch (Integer.parseInt(user.getGender())) {
			case 0:
				tvgender.setText("男");
				break;

			case 1:
				tvgender.setText("女");
				break;
			}
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tv_updateUserInfo:
			Bundle bundle = new Bundle();
			// Carries the static user under the key "user", the same key ShowCompanyInfoView uses.
			bundle.putSerializable("user", user);
			MiddleManager.getInstance().changeView(UpdateUserInfoView.class,
					bundle);
			break;
		default:
			break;
		}
	}

	@Override
	public void onResume() {
		showUserInfo();
	}

	@Override
	protected void setListener() {
		tv_updateUserInfo.setOnClickListener(this);
	}

	public void showUserInfo() {
		new ShowUserInfoTask(this).execute(new String[] { LegalData
				.getCurrentUser().getMemberid() });
	}

}
