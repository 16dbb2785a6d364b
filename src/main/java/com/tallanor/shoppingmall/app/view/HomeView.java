/*
 * Home page with entries for three sections, collection, recharge, withdrawal and a buy button.
 * Recharge and withdrawal share one gate: with no current user they open LoginView; when isbind is
 * "0" they open SetUserPaypwdQuestionView, with an alert first if idcode is non-empty; otherwise
 * they open the recharge popup or start the withdraw query. Both buttons disable themselves when
 * tapped, and onPause enables them again. onResume reads TOBUY_FIRST from setting.ini, and that
 * value decides where btn_buy leads.
 */
package com.tallanor.shoppingmall.app.view;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.tallanor.shoppingmall.app.R;
import com.tallanor.shoppingmall.app.config.LegalData;
import com.tallanor.shoppingmall.app.util.DialogUtil;
import com.tallanor.shoppingmall.app.util.StringUtils;
import com.tallanor.shoppingmall.app.util.WithdrawQueryStarter;
import com.tallanor.shoppingmall.app.view.manager.BaseView;
import com.tallanor.shoppingmall.app.view.manager.MiddleManager;
import com.tallanor.shoppingmall.app.view.tobuy.BuyServiceDeal;
import com.tallanor.shoppingmall.app.view.tobuy.HomePageView;
import com.tallanor.shoppingmall.app.view.usercontral.SetUserPaypwdQuestionView;
import com.tallanor.shoppingmall.app.widget.RechargePopupWindow;

import net.tsz.afinal.FinalActivity;
import net.tsz.afinal.annotation.view.ViewInject;

public class HomeView extends BaseView {

	@ViewInject(id = R.id.rongzhi)
	ImageView rongzhi;
	@ViewInject(id = R.id.licai)
	ImageView licai;
	@ViewInject(id = R.id.shangwu)
	ImageView shangwu;
	@ViewInject(id = R.id.btn_shoukuan)
	ImageView btn_shoukuan;
	@ViewInject(id = R.id.btn_chongzhi)
	ImageView btn_chongzhi;
	@ViewInject(id = R.id.btn_tixian)
	ImageView btn_tixian;
	
	Boolean tobuy_first;

	public HomeView(Context context, Bundle param) {
		super(context, param);
	}

	public HomeView(Context context) {
		super(context);
	}

	@Override
	public int getId() {
		// Constant page id 1.
		return 1;
	}

	@Override
	protected void init() {
		showInMiddle = (ViewGroup) View.inflate(context,
				R.layout.activity_main, null);
		// btn_buy has no injected field; setListener finds it by id instead.
		FinalActivity.initInjectedView(this, showInMiddle);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.rongzhi:
			MiddleManager.getInstance().changeView(RongzhiView.class);
			break;
		case R.id.licai:
			MiddleManager.getInstance().changeView(LiCaiView.class);
			break;
		case R.id.shangwu:
			MiddleManager.getInstance().changeView(ShangWuView.class);
			break;
		case R.id.btn_shoukuan:
			MiddleManager.getInstance().changeView(ToCollectionView.class);
			break;
		case R.id.btn_chongzhi:
			// darkMode is set before any check, true for recharge and false for withdrawal, so it
			// changes even when the tap ends in a login redirect.
			LegalData.darkMode = true;
			// Disabled to block repeat taps; in this branch only the popup path enables it again,
			// and onPause covers the others.
			btn_chongzhi.setEnabled(false);
			if (LegalData.getCurrentUser() != null) {
				// The literal goes on the left, so a null isbind takes the else branch: isbind "0"
				// leads to the security-question page, while "1" or null opens the recharge popup.
				if("0".equals(LegalData.getCurrentUser().getIsbind())){
					if (!StringUtils
							.isEmpty((Object) LegalData.getCurrentUser().getIdcode())) {
						DialogUtil.showAlert(
								context,
								"您好，请设置密保问题和交易密码！");
					}// 设置用户密保问题
					MiddleManager.getInstance().changeView(SetUserPaypwdQuestionView.class);
				}else{
					// 充值
					new RechargePopupWindow(context,
							((Activity) context).getWindow().getDecorView());
					btn_chongzhi.setEnabled(true);
				}
				

			} else {
				MiddleManager.getInstance().changeView(LoginView.class);
			}
			break;
		case R.id.btn_tixian:
			LegalData.darkMode = false;
			btn_tixian.setEnabled(false);
			if (LegalData.getCurrentUser() != null) {
				if("0".equals(LegalData.getCurrentUser().getIsbind())){
					if (!StringUtils
							.isEmpty((Object) LegalData.getCurrentUser()
									.getIdcode())) {
						DialogUtil.showAlert(context,"您好，请设置密保问题和交易密码！");
					}// 设置用户密保问题
					MiddleManager.getInstance().changeView(SetUserPaypwdQuestionView.class);
				}else{
					// Once login and binding have passed, the withdrawal flow is handed to
					// WithdrawQueryStarter.
					WithdrawQueryStarter.startWithdrawQuery(context);
				}

			} else {
				MiddleManager.getInstance().changeView(LoginView.class);
			}
			break;
		case R.id.btn_buy:
			// tobuy_first comes from onResume: true, which is also the value when the key is
			// missing, opens BuyServiceDeal, and false opens HomePageView.
			if(tobuy_first){
				MiddleManager.getInstance().changeView(BuyServiceDeal.class);
			}else{
				MiddleManager.getInstance().changeView(HomePageView.class);
			}
			break;

		default:
			break;
		}
	}

	@Override
	protected void setListener() {
		rongzhi.setOnClickListener(this);
		licai.setOnClickListener(this);
		shangwu.setOnClickListener(this);
		btn_shoukuan.setOnClickListener(this);
		btn_chongzhi.setOnClickListener(this);
		btn_tixian.setOnClickListener(this);
		findViewById(R.id.btn_buy).setOnClickListener(this);
	}

	@Override
	public void onPause() {
		super.onPause();
		// Enables again the buttons that onClick disabled, so they respond when the page comes
		// back.
		btn_shoukuan.setEnabled(true);
		btn_chongzhi.setEnabled(true);
		btn_tixian.setEnabled(true);
	}

	@Override
	public void onResume() {
		super.onResume();
		// 判断是否进入买服务界面
				SharedPreferences sp = context.getSharedPreferences("setting.ini",
						Context.MODE_PRIVATE);
				// Read on every resume, so a change to TOBUY_FIRST elsewhere takes effect the next
				// time this page is shown.
				tobuy_first = sp.getBoolean("TOBUY_FIRST", true);
	}
}
