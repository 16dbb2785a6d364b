/*
 * Screen hosted by MiddleManager that offers three entries: a loan entry, a bank-loan entry and a
 * placeholder. Clicks check login and the user's isbind flag, then either open another view or
 * start a background task. The loan entry goes through CompanyCheckTask, which may call back into
 * toJieKuan or queryRepresentStatus. onResume loads the tobuy_first preference that
 * CompanyCheckTask reads and re-enables the entries that onClick disables.
 */
package com.tallanor.shoppingmall.app.view;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.tallanor.shoppingmall.app.R;
import com.tallanor.shoppingmall.app.config.LegalData;
import com.tallanor.shoppingmall.app.util.DialogUtil;
import com.tallanor.shoppingmall.app.util.StringUtils;
import com.tallanor.shoppingmall.app.view.lend.BankLoanView;
import com.tallanor.shoppingmall.app.view.manager.BaseView;
import com.tallanor.shoppingmall.app.view.manager.MiddleManager;
import com.tallanor.shoppingmall.app.view.usercontral.SetUserPaypwdQuestionView;

import net.tsz.afinal.FinalActivity;
import net.tsz.afinal.annotation.view.ViewInject;

/**
 * 融资界面
 *
 */
public class RongzhiView extends BaseView {
	@ViewInject(id = R.id.ll_jiekuan)
	RelativeLayout ll_jiekuan;
	@ViewInject(id = R.id.ll_shouxin)
	RelativeLayout ll_shouxin;
	@ViewInject(id = R.id.ll_yinhangdai)
	RelativeLayout ll_yinhangdai;

	/** 是否第一次点击购买 */
	Boolean tobuy_first;

	public RongzhiView(Context context) {
		super(context);
	}

	@Override
	public int getId() {
		return 304;
	}

	public void getsaleofletter() {
		new SaleOfLetterTask(this).execute(new String[0]);
	}

	@Override
	protected void init() {
		showInMiddle = (ViewGroup) View.inflate(context,
				R.layout.woyaorongzhi_activity, null);
		FinalActivity.initInjectedView(this, showInMiddle);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ll_jiekuan:
			// Disabled at once so repeat taps are ignored. It is re-enabled just before the
			// company check; otherwise it stays off until onResume.
			ll_jiekuan.setEnabled(false);
			if (LegalData.redirectToLoginIfNeeded()) {
				break;
			}
			if (!"0".equals(LegalData.getCurrentUser().getIsbind())) {
				// The loading dialog opened here is dismissed by
				// CompanyCheckTask.handleCompanyInfo.
				DialogUtil.showLoading(context);
				ll_jiekuan.setEnabled(true);
				checkCompanyInfoById(1);
			} else {
				// isbind "0" sends the user to SetUserPaypwdQuestionView; the alert is added only
				// when idcode is non-empty.
				if (!StringUtils.isEmpty((Object) LegalData.getCurrentUser().getIdcode()))
					DialogUtil.showAlert(context, "您好，请设置密保问题和交易密码！");
				MiddleManager.getInstance().changeView(
						SetUserPaypwdQuestionView.class);
			}
			break;
		case R.id.ll_yinhangdai:
			// Unlike ll_jiekuan, this entry is not re-enabled in onClick; only onResume turns it
			// back on.
			ll_yinhangdai.setEnabled(false);
			if (LegalData.redirectToLoginIfNeeded()) {
				break;
			}
			if (!"0".equals(LegalData.getCurrentUser().getIsbind())) {
				MiddleManager.getInstance().changeView(BankLoanView.class);
			} else {
				if (!StringUtils.isEmpty((Object) LegalData.getCurrentUser().getIdcode()))
					DialogUtil.showAlert(context, "您好，请设置密保问题和交易密码！");
				MiddleManager.getInstance().changeView(
						SetUserPaypwdQuestionView.class);
			}
			break;
		case R.id.ll_shouxin:
			DialogUtil.showToast(context, "敬请期待");
			break;
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		SharedPreferences sp = context.getSharedPreferences("setting.ini",
				Context.MODE_PRIVATE);
		// Defaults to true when the key is absent; kept as a Boolean field so CompanyCheckTask can
		// read it.
		tobuy_first = sp.getBoolean("TOBUY_FIRST", true);
		ll_jiekuan.setEnabled(true);
		ll_yinhangdai.setEnabled(true);
	}

	@Override
	protected void setListener() {
		ll_jiekuan.setOnClickListener(this);
		ll_yinhangdai.setOnClickListener(this);
		ll_shouxin.setOnClickListener(this);
	}

	public void toJieKuan() {
		DialogUtil.showLoading(context);
		new BorrowingStateTask(this).execute(new String[0]);
	}

	/**
	 * 查询公司信息是否写完整
	 * 
	 * @param checkType
	 *            1表示借款，0表示商户服务，2表示代言
	 */
	void checkCompanyInfoById(int checkType) {
		// Passes this view twice: once as the callback target and once as the BaseView the task is
		// bound to.
		new CompanyCheckTask(this, this, checkType).executeProxy(new Void[0]);
	}

	final void queryRepresentStatus() {
		new DaiYanStatusTask2(this, this).executeProxy(new Void[0]);
	}
}
