/*
 * Backs the risk assessment result screen. init inflates the layout and injects the annotated
 * widgets. setListener then wires the next button, which switches the middle area to HomeView. On
 * every resume the screen re-reads "flag" from the bundle and starts a new AssessmentTask that is
 * given this view. showDialog builds a confirm/cancel dialog whose message depends on the type
 * field, with each button handled by a listener object holding this view.
 */
package com.tallanor.shoppingmall.app.view.financial;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import com.tallanor.shoppingmall.app.R;
import com.tallanor.shoppingmall.app.view.HomeView;
import com.tallanor.shoppingmall.app.view.manager.BaseView;
import com.tallanor.shoppingmall.app.view.manager.MiddleManager;

import net.tsz.afinal.FinalActivity;
import net.tsz.afinal.annotation.view.ViewInject;

/**
 * 风险测评结果
 * 
 * 
 */
public class AssessmentResult extends BaseView {
	@ViewInject(id = R.id.btn_next)
	Button btn;
	@ViewInject(id = R.id.tv_assessment_result)
	TextView tv_assessment_result;
	@ViewInject(id = R.id.cb)
	CheckBox cb;

	int totalPoints;
	String type;
	protected String AssessmentTypeKey;
	String text;
	int flag;

	public AssessmentResult(Context context) {
		super(context);
	}

	public AssessmentResult(Context context, Bundle bundle) {
		super(context, bundle);
	}

	/**
	 * 确定对话框
	 */
	private void showDialog() {
		String details = "";
		String confirm = "确定";
		String cancel = "取消";

		// Only these two exact type strings get the restricted-products message; any other value
		// falls to the message allowing every product.
		if (type.equals("保守型") || type.equals("稳健偏保守型")) {
			details = "您可购买微利宝和月月盈。";
		} else {
			details = "您可购买本平台任意产品。";
		}

		new AlertDialog.Builder(context)
				.setTitle("  ")
				.setMessage(details)
				.setIcon(R.drawable.logo)
				.setPositiveButton(confirm,
						new AssessmentDoneListener(AssessmentResult.this))
				.setNegativeButton(cancel,
						new AssessmentCancelListener(AssessmentResult.this))
				.create().show();
	}

	@Override
	public int getId() {
		return 279;
	}

	@Override
	protected void init() {
		// 引入注入框架
		showInMiddle = (ViewGroup) View.inflate(context,
				R.layout.assessment_result, null);
		// Injection searches showInMiddle for each @ViewInject id, so it must follow the inflate;
		// until it runs btn is null and setListener would fail.
		FinalActivity.initInjectedView(this, showInMiddle);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_next:
			MiddleManager.getInstance().changeView(HomeView.class);
			break;

		default:
			break;
		}
		// The base handler runs for every click, after any view switch made above.
		super.onClick(v);
	}

	@Override
	public void onResume() {
		super.onResume();
		// Read again on each resume, defaulting to 0 when the key is absent.
		flag = bundle.getInt("flag", 0);
		queryCustQuestionScores();
	}

	/**
	 * 风险测评结果
	 */
	void queryCustQuestionScores() {
		new AssessmentTask(AssessmentResult.this, AssessmentResult.this)
				.execute();
	}

	@Override
	protected void setListener() {
		btn.setOnClickListener(this);
	}

}
