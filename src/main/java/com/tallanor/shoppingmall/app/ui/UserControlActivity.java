/*
 * User center screen made of eight rows, each opening another screen. onCreate chooses two row
 * labels from the current user's state and registers this activity as the click listener for every
 * row. onClick switches on the clicked view id. For the company and trade-password rows it reads
 * the label text set in onCreate to pick the destination, so those labels also carry state.
 */
package com.tallanor.shoppingmall.app.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tallanor.shoppingmall.app.R;
import com.tallanor.shoppingmall.app.base.BaseActivity;
import com.tallanor.shoppingmall.app.config.LegalData;

//我的(用户中心)
public class UserControlActivity extends BaseActivity implements View.OnClickListener {

	RelativeLayout userInfoLayout, companyInfoLayout, favoritesLayout, changePwdLayout, payPwdLayout, addressLayout,
			losePayPwdLayout, stayOnGoodsLayout;
	private TextView	payPwdText, companyText;

	@Override
	protected void onHandleMessage(Message msg) {
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_user_control);
		userInfoLayout = (RelativeLayout)findViewById(R.id.rte_showUserInfo);
		changePwdLayout = (RelativeLayout)findViewById(R.id.rte_ChangePassword);
		companyInfoLayout = (RelativeLayout)findViewById(R.id.rte_companyInfo);
		favoritesLayout = (RelativeLayout)findViewById(R.id.rte_FavoritesManagement);
		payPwdLayout = (RelativeLayout)findViewById(R.id.rte_ChangePayPwd);
		addressLayout = (RelativeLayout)findViewById(R.id.rte_MyAddress);
		losePayPwdLayout = (RelativeLayout)findViewById(R.id.rte_losepaypwd);
		stayOnGoodsLayout = (RelativeLayout)findViewById(R.id.rte_I_stay_on_goods);
		payPwdText = (TextView)findViewById(R.id.tv_Paypwd);
		companyText = (TextView)findViewById(R.id.tv_company);
		// Only an isbind value equal to "0" gives the set-password label; any other value,
		// including null, gives the change label.
		if("0".equals(LegalData.getCurrentUser().getIsbind())){
			payPwdText.setText("设置交易密码");
		}else{
			payPwdText.setText("修改交易密码");
		}
		// String.valueOf turns whatever getUserId returns into text, so only a textual "0" gives
		// the bind-company label and any other id, or null, gives the plain label.
		if("0".equals(String.valueOf(LegalData.getUserId()))){
			companyText.setText("绑定公司信息");
		}else{
			companyText.setText("公司信息");
		}
		// All eight rows share the onClick below, so a new row needs both a registration here and
		// a case there.
		addressLayout.setOnClickListener(this);
		payPwdLayout.setOnClickListener(this);
		changePwdLayout.setOnClickListener(this);
		companyInfoLayout.setOnClickListener(this);
		favoritesLayout.setOnClickListener(this);
		userInfoLayout.setOnClickListener(this);
		losePayPwdLayout.setOnClickListener(this);
		stayOnGoodsLayout.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// One intent is made per click, and a view id matching no case starts nothing.
		Intent intent = new Intent();
		switch (v.getId()) {
		
		case R.id.rte_MyAddress:
			intent.setClass(UserControlActivity.this, UserAddressList.class);
			startActivity(intent);
			break;

		case R.id.rte_FavoritesManagement:
			intent.setClass(UserControlActivity.this, FavoriteActivity.class);
			startActivity(intent);
			break;

		case R.id.rte_companyInfo:
			// Routing depends on the exact label text from onCreate. If that literal changes in
			// only one place, every click goes to the show screen.
			if("绑定公司信息".equals(companyText.getText().toString())){
				intent.setClass(UserControlActivity.this, SetCompanyInfoActivity.class);
			}else{
				intent.setClass(UserControlActivity.this, ShowCompanyInfoActivity.class);
			}
			startActivity(intent);
			break;
		case R.id.rte_showUserInfo:
			intent.setClass(UserControlActivity.this, ShowUserInfoActivity.class);
			startActivity(intent);
			break;
		case R.id.rte_ChangePayPwd:
			// The same coupling applies here: this text must match the label set in onCreate, or
			// every click opens the update screen.
			if("设置交易密码".equals(payPwdText.getText().toString())){
				intent.setClass(UserControlActivity.this, SetUserPaypwdActivity.class);
				startActivity(intent);
			}else{
				intent.setClass(UserControlActivity.this, UpdateUserPayPwdActivity.class);
				startActivity(intent);
			}
			
			break;
		case R.id.rte_ChangePassword:
			intent.setClass(UserControlActivity.this, UpdateUserPwdActivity.class);
			startActivity(intent);
			break;
		case R.id.rte_losepaypwd:
			// The lost-pay-password row opens the recovery screen.
			intent.setClass(UserControlActivity.this, PaypwdRecoveryActivity.class);
			startActivity(intent);
			break;
		case R.id.rte_I_stay_on_goods:
			intent.setClass(UserControlActivity.this, ShangjiaListActivity.class);
			startActivity(intent);
			break;

		}
	}

}
