/*
 * Shows the terms of use menu and opens one agreement page per row. init inflates user_notice and
 * injects the eight rows, setListener makes this view the click listener of each, and onClick maps
 * the clicked row's id to the view class that MiddleManager switches to.
 */
package com.tallanor.shoppingmall.app.view.usercontral;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.tallanor.shoppingmall.app.R;
import com.tallanor.shoppingmall.app.view.manager.BaseView;
import com.tallanor.shoppingmall.app.view.manager.MiddleManager;

import net.tsz.afinal.FinalActivity;
import net.tsz.afinal.annotation.view.ViewInject;

/**
 * 用户中心--使用条款
 */
public class UserNoticeView extends BaseView {
	// 会员注册及协议
	@ViewInject(id = R.id.rte_regdeal)
	private RelativeLayout rte_regdeal;
	// 会员注册
	@ViewInject(id = R.id.rte_regservice)
	private RelativeLayout rte_regservice;
	// 会员提现及委托扣款协议
	@ViewInject(id = R.id.rte_koudeal)
	private RelativeLayout rte_koudeal;
	// 商城规则
	@ViewInject(id = R.id.rte_rools)
	private RelativeLayout rte_rools;
	// 提现须知
	@ViewInject(id = R.id.rte_noticeofwithdraw)
	private RelativeLayout rte_noticeofwithdraw;
	// 贷款协议
	@ViewInject(id = R.id.rte_jkdeal)
	private RelativeLayout rte_jkdeal;
	// 投资服务协议
	@ViewInject(id = R.id.rte_tzfwdeal)
	private RelativeLayout rte_tzfwdeal;
	// 融资服务协议
	@ViewInject(id = R.id.rte_rzfwdeal)
	private RelativeLayout rte_rzfwdeal;

	public UserNoticeView(Context context) {
		super(context);
	}

	@Override
	public int getId() {
		return 152;
	}

	@Override
	protected void init() {
		showInMiddle = (ViewGroup) View.inflate(context, R.layout.user_notice, null);
		FinalActivity.initInjectedView(this, showInMiddle);
	}

	@Override
	public void onClick(View v) {
		// Each listed id opens exactly one view, and an id with no case does nothing, so a new row
		// needs both a case here and a listener in setListener.
		switch (v.getId()) {
		case R.id.rte_regdeal:
			MiddleManager.getInstance().changeView(RgeOfBnyView.class);
			break;
		case R.id.rte_regservice:
			MiddleManager.getInstance().changeView(RegOfMallView.class);
			break;
		case R.id.rte_koudeal:
			MiddleManager.getInstance().changeView(DealOfWithholdView.class);
			break;
		case R.id.rte_rools:
			MiddleManager.getInstance().changeView(RulesOfBnyView.class);
			break;
		case R.id.rte_noticeofwithdraw:
			MiddleManager.getInstance().changeView(ExplainOfWithdrawView.class);
			break;
		case R.id.rte_jkdeal:
			MiddleManager.getInstance().changeView(LoanDealView.class);
			break;
		case R.id.rte_tzfwdeal:
			MiddleManager.getInstance().changeView(FinancialDealView.class);
			break;
		case R.id.rte_rzfwdeal:
			MiddleManager.getInstance().changeView(RongziDealView.class);
			break;
		}
	}

	@Override
	protected void setListener() {
		// A row left out here never reaches its case in onClick, since this view is only the
		// listener of the rows registered below.
		rte_regdeal.setOnClickListener(this);
		rte_regservice.setOnClickListener(this);
		rte_koudeal.setOnClickListener(this);
		rte_rools.setOnClickListener(this);
		rte_noticeofwithdraw.setOnClickListener(this);
		rte_jkdeal.setOnClickListener(this);
		rte_tzfwdeal.setOnClickListener(this);
		rte_rzfwdeal.setOnClickListener(this);
	}

}
