/*
 * Hub for wealth products with three rows. ll_licai and ll_weilibao each disable themselves, check
 * login and the isbind flag, then branch on LegalData.pageIndex. For ll_licai a positive index
 * opens MyhouseholdFinanceView, and flag and question type 1 are used. For ll_weilibao a positive
 * index runs a purchase check, and 0 is used for both. onResume enables both rows again, and
 * ll_jijin only shows a toast.
 */
package com.tallanor.shoppingmall.app.view;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.tallanor.shoppingmall.app.R;
import com.tallanor.shoppingmall.app.config.LegalData;
import com.tallanor.shoppingmall.app.util.DialogUtil;
import com.tallanor.shoppingmall.app.util.StringUtils;
import com.tallanor.shoppingmall.app.view.financial.FinancialRisk1;
import com.tallanor.shoppingmall.app.view.financial.MyhouseholdFinanceView;
import com.tallanor.shoppingmall.app.view.manager.BaseView;
import com.tallanor.shoppingmall.app.view.manager.MiddleManager;
import com.tallanor.shoppingmall.app.view.usercontral.SetUserPaypwdQuestionView;

import net.tsz.afinal.FinalActivity;
import net.tsz.afinal.annotation.view.ViewInject;

public class LiCaiView extends BaseView {
	@ViewInject(id = R.id.ll_licai)
	RelativeLayout ll_licai;
	@ViewInject(id = R.id.ll_weilibao)
	RelativeLayout ll_weilibao;
	@ViewInject(id = R.id.ll_jijin)
	RelativeLayout ll_jijin;

	public LiCaiView(Context context) {
		super(context);
	}

	@Override
	public int getId() {
		// Constant page id 305.
		return 305;
	}

	@Override
	protected void init() {
		showInMiddle = (ViewGroup) View.inflate(context,
				R.layout.woyaolicai_activity, null);
		FinalActivity.initInjectedView(this, showInMiddle);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ll_licai:
			// Disabled until onResume so a double tap can't start two flows.
			ll_licai.setEnabled(false);
			// Goes on only when redirectToLoginIfNeeded returns false; the getCurrentUser calls
			// below rely on that.
			if (!LegalData.redirectToLoginIfNeeded()) {
				// isbind "0" sends the user to set security questions; the alert below appears
				// only when idcode is non-empty.
				if("0".equals(LegalData.getCurrentUser().getIsbind())){
					if (!StringUtils
							.isEmpty((Object) LegalData.getCurrentUser().getIdcode())) {
						DialogUtil.showAlert(context,"您好，请设置密保问题和交易密码！");
					}// 设置用户密保问题
					MiddleManager.getInstance().changeView(SetUserPaypwdQuestionView.class);
				}else{
					// 是否进行过风险评估
					if (null != LegalData.pageIndex) {
						// Here a positive index opens the finance page directly, while ll_weilibao
						// runs a purchase check first.
						if (LegalData.pageIndex > 0)
							MiddleManager.getInstance().changeView(
									MyhouseholdFinanceView.class);
						// 进行风险评估
						else if (LegalData.pageIndex == 0) {
							Bundle bundle = new Bundle();
							// Flag 1 marks the questionnaire as reached from this entry;
							// ll_weilibao passes 0.
							bundle.putInt("flag", 1);
							MiddleManager.getInstance().changeView(
									FinancialRisk1.class, bundle);
						}
					} else {
						// 未做风险评估
						queryCustQuestionScores(1);
					}
				}
			}	
			break;
		case R.id.ll_weilibao:
			ll_weilibao.setEnabled(false);

			// This branch checks for a null user itself and opens LoginView, instead of using
			// redirectToLoginIfNeeded.
			if (LegalData.getCurrentUser() != null) {
				if("0".equals(LegalData.getCurrentUser().getIsbind())){
					if (!StringUtils
							.isEmpty((Object) LegalData.getCurrentUser().getIdcode())) {
						DialogUtil.showAlert(context,"您好，请设置密保问题和交易密码！");
					}// 设置用户密保问题
					MiddleManager.getInstance().changeView(SetUserPaypwdQuestionView.class);
				}else{
					// 是否进行过风险评估
					if (null != LegalData.pageIndex) {
						if (LegalData.pageIndex > 0){
							whetherBought();
						}
						// 进行风险评估
						else if (LegalData.pageIndex == 0) {
							Bundle bundle = new Bundle();
							bundle.putInt("flag", 0);
							MiddleManager.getInstance().changeView(
									FinancialRisk1.class, bundle);
						}
					} else {
						// 未做风险评估
						queryCustQuestionScores(0);
					}
				}
				
			} else {
				MiddleManager.getInstance().changeView(LoginView.class);
			}
			break;
		case R.id.ll_jijin:
			// Only a toast; this row opens no page.
			DialogUtil.showToast(context, "敬请期待");
			break;
		default:
			break;
		}

	}

	@Override
	protected void setListener() {
		ll_licai.setOnClickListener(this);
		ll_weilibao.setOnClickListener(this);
		ll_jijin.setOnClickListener(this);
	}

	@Override
	public void onResume() {
		super.onResume();
		ll_weilibao.setEnabled(true);
		ll_licai.setEnabled(true);
	}

	// 查询风险评估得分
	private void queryCustQuestionScores(int questionType) {
		// Same method name as in AccountBook, but this one runs AssessmentTypeTask, not
		// RiskScoreTask.
		AssessmentTypeTask task = new AssessmentTypeTask(this, this,
				questionType);
		task.execute();
	}
	
	// 查询是否已购买
	public void whetherBought() {
		// Runs WhetherBoughtTask2, which differs from AccountBook's WhetherBoughtTask.
		WhetherBoughtTask2 task = new WhetherBoughtTask2(this);
		task.execute();
	}
}
