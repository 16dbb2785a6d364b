/*
 * Shows a loan's repayment plan in a list. Every onResume reads "loanid" from the bundle and
 * starts a RepaymentPlanTask with a request holding it. init only inflates repayment_plan and
 * injects the list view, and setListener sets no listeners.
 */
package com.tallanor.shoppingmall.app.view.lend;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.tallanor.shoppingmall.app.R;
import com.tallanor.shoppingmall.app.bean.lend.RepaymentPlan;
import com.tallanor.shoppingmall.app.bean.lend.RepaymentPlanRequest;
import com.tallanor.shoppingmall.app.view.manager.BaseView;

import java.util.List;

import net.tsz.afinal.FinalActivity;
import net.tsz.afinal.annotation.view.ViewInject;

/**
 * 还款计划页面
 */
public class RepaymentPlanView extends BaseView{

	@ViewInject(id = R.id.lv_repaymentplan)
	ListView lv_repaymentplan;
	List<RepaymentPlan> repayplanlist;
	
	public RepaymentPlanView(Context context,Bundle bundle) {
		super(context,bundle);
	}

	public RepaymentPlanView(Context context) {
		super(context);
	}

	@Override
	public int getId() {
		return 80;
	}


	/** 以下代码为网络访问 **/

	/** 获取还款计划 **/
	public void getRepaymentPlan(RepaymentPlanRequest repayplanrq) {
		RepaymentPlanTask repaymentPlanTask = new RepaymentPlanTask(this);
		// The request is passed as a one-element array, the task's single input.
		repaymentPlanTask.execute(new RepaymentPlanRequest[]{repayplanrq});
	}

	/** 以下代码为界面处理 **/


	/** 初始化View数据 **/
	@Override
	protected void init() {
		showInMiddle = (ViewGroup) View.inflate(context,R.layout.repayment_plan, null);
		FinalActivity.initInjectedView(this, showInMiddle);
	}
	
	/** 设置监听器 **/
	@Override
	protected void setListener() {
		
		
	}

	@Override
	public void onResume() {
		// A new request is sent on every resume, so returning to this view reloads the plan; a
		// missing "loanid" key leaves a null id in the request.
		String loanid = bundle.getString("loanid");
		RepaymentPlanRequest repayplanrq = new RepaymentPlanRequest();
		repayplanrq.setLoanid(loanid);
		getRepaymentPlan(repayplanrq);//获取用户的还款计划
	}
}
