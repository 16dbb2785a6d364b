/*
 * Runs a ten-question risk questionnaire. Each question is a RadioGroup injected from the layout.
 * On submit, onClick blocks the step unless every group has a selection, then shows a declaration
 * dialog whose buttons go to RiskConfirmListener and RiskCancelListener. calculate maps each
 * checked option to points, sums them into the totalPoints field, and only then starts
 * SubmitRiskTask with this view. flag comes from the bundle on resume when one is present.
 */
package com.tallanor.shoppingmall.app.view.financial;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioGroup;

import com.tallanor.shoppingmall.app.R;
import com.tallanor.shoppingmall.app.util.DialogUtil;
import com.tallanor.shoppingmall.app.view.manager.BaseView;

import net.tsz.afinal.FinalActivity;
import net.tsz.afinal.annotation.view.ViewInject;

/**
 * 金融评估的View
 * 
 * 
 */
public class FinancialRisk extends BaseView {
	@ViewInject(id = R.id.one)
	RadioGroup one;
	@ViewInject(id = R.id.two)
	RadioGroup two;
	@ViewInject(id = R.id.three)
	RadioGroup three;
	@ViewInject(id = R.id.four)
	RadioGroup four;
	@ViewInject(id = R.id.five)
	RadioGroup five;
	@ViewInject(id = R.id.six)
	RadioGroup six;
	@ViewInject(id = R.id.seven)
	RadioGroup seven;
	@ViewInject(id = R.id.eight)
	RadioGroup eight;
	@ViewInject(id = R.id.nine)
	RadioGroup nine;
	@ViewInject(id = R.id.ten)
	RadioGroup ten;
	@ViewInject(id = R.id.btn_submit)
	Button submit;

	int totalPoints;
	/**
	 * Keeps its previous value, initially 0, when onResume finds no bundle.
	 */
	int flag = 0;// 标志

	public FinancialRisk(Context context) {
		super(context);
	}

	public FinancialRisk(Context context, Bundle bundle) {
		super(context, bundle);
	}

	/**
	 * 风险测评量计算
	 */
	final void calculate() {
		// totalPoints is a field, so without this reset a second calculation would add onto the
		// previous sum.
		totalPoints = 0;
		int id;
		// 问题1
		final int p1 = one.getCheckedRadioButtonId();
		// An unanswered group returns -1, which matches no case, so it adds nothing through
		// default.
		switch (p1) {
		case R.id.one_a:
			totalPoints += 10;
			break;
		case R.id.one_b:
			totalPoints += 6;
			break;
		case R.id.one_c:
			totalPoints += 3;
			break;
		case R.id.one_d:
			totalPoints += 0;
			break;
		default:
			break;
		}
		// 问题2
		id = two.getCheckedRadioButtonId();
		// Option values are not ordered by letter here: b scores 10 and a scores 8.
		switch (id) {
		case R.id.two_a:
			totalPoints += 8;
			break;
		case R.id.two_b:
			totalPoints += 10;
			break;
		case R.id.two_c:
			totalPoints += 6;
			break;
		case R.id.two_d:
			totalPoints += 4;
			break;
		case R.id.two_e:
			totalPoints += 2;
			break;
		default:
			break;
		}
		// 问题3
		id = three.getCheckedRadioButtonId();
		switch (id) {
		case R.id.three_a:
			totalPoints += 8;
			break;
		case R.id.three_b:
			totalPoints += 10;
			break;
		case R.id.three_c:
			totalPoints += 6;
			break;
		case R.id.three_d:
			totalPoints += 4;
			break;
		default:
			break;
		}
		// 问题4
		id = four.getCheckedRadioButtonId();
		switch (id) {
		case R.id.four_a:
			totalPoints += 2;
			break;
		case R.id.four_b:
			totalPoints += 5;
			break;
		case R.id.four_c:
			totalPoints += 8;
			break;
		case R.id.four_d:
			totalPoints += 10;
			break;
		default:
			break;
		}
		// 问题5
		id = five.getCheckedRadioButtonId();
		switch (id) {
		case R.id.five_a:
			totalPoints += 2;
			break;
		case R.id.five_b:
			totalPoints += 4;
			break;
		case R.id.five_c:
			totalPoints += 6;
			break;
		case R.id.five_d:
			totalPoints += 8;
			break;
		case R.id.five_e:
			totalPoints += 10;
			break;
		default:
			break;
		}
		// 问题6
		id = six.getCheckedRadioButtonId();
		switch (id) {
		case R.id.six_a:
			totalPoints += 2;
			break;
		case R.id.six_b:
			totalPoints += 5;
			break;
		case R.id.six_c:
			totalPoints += 8;
			break;
		case R.id.six_d:
			totalPoints += 10;
			break;
		default:
			break;
		}
		// 问题7
		id = seven.getCheckedRadioButtonId();
		switch (id) {
		case R.id.seven_a:
			totalPoints += 2;
			break;
		case R.id.seven_b:
			totalPoints += 5;
			break;
		case R.id.seven_c:
			totalPoints += 8;
			break;
		case R.id.seven_d:
			totalPoints += 10;
			break;
		default:
			break;
		}
		// 问题8
		id = eight.getCheckedRadioButtonId();
		// This question scores in descending order, a = 10 down to d = 2.
		switch (id) {
		case R.id.eight_a:
			totalPoints += 10;
			break;
		case R.id.eight_b:
			totalPoints += 8;
			break;
		case R.id.eight_c:
			totalPoints += 5;
			break;
		case R.id.eight_d:
			totalPoints += 2;
			break;
		default:
			break;
		}
		// 问题9
		id = nine.getCheckedRadioButtonId();
		switch (id) {
		case R.id.nine_a:
			totalPoints += 2;
			break;
		case R.id.nine_b:
			totalPoints += 6;
			break;
		case R.id.nine_c:
			totalPoints += 10;
			break;
		default:
			break;
		}
		// 问题10
		id = ten.getCheckedRadioButtonId();
		// Every question gives at most 10, so the maximum total is 100. With all ten answered, the
		// minimum is 0+2+4+2+2+2+2+2+2+0 = 18. Answering a everywhere gives 10+8+8+2+2+2+2+10+2+0
		// = 46.
		switch (id) {
		case R.id.ten_a:
			totalPoints += 0;
			break;
		case R.id.ten_b:
			totalPoints += 3;
			break;
		case R.id.ten_c:
			totalPoints += 5;
			break;
		case R.id.ten_d:
			totalPoints += 8;
			break;
		case R.id.ten_e:
			totalPoints += 10;
			break;
		default:
			break;
		}
		// Runs only after all ten groups are read, so totalPoints is complete before the task
		// starts.
		updateCustQuestionScores();
	}

	@Override
	public int getId() {
		return 278;
	}

	@Override
	protected void init() {
		// 引入注入框架
		showInMiddle = (ViewGroup) View.inflate(context,
				R.layout.financiclrisk, null);
		FinalActivity.initInjectedView(this, showInMiddle);
	}

	@Override
	public void onClick(View v) {

		switch (v.getId()) {
		// RadioGroup reports -1 when nothing is checked. A single empty group out of the ten shows
		// the toast instead of the dialog.
		case R.id.btn_submit:
			// 判断所有问题是否完成选择
			boolean isNotdown = one.getCheckedRadioButtonId() == -1
					|| two.getCheckedRadioButtonId() == -1
					|| three.getCheckedRadioButtonId() == -1
					|| four.getCheckedRadioButtonId() == -1
					|| five.getCheckedRadioButtonId() == -1
					|| six.getCheckedRadioButtonId() == -1
					|| seven.getCheckedRadioButtonId() == -1
					|| eight.getCheckedRadioButtonId() == -1
					|| nine.getCheckedRadioButtonId() == -1
					|| ten.getCheckedRadioButtonId() == -1;

			if (isNotdown) {
				// 当出现未完成选择的情况
				DialogUtil.showToast(context, "所有选项不能为空！");
			} else {
				// 当完成选择场景时
				String title = "  ";
				String details = "本人确认已填妥上述问卷并确认本人完全明白问卷及接纳界定本人的投资关系。"
						+ "本人声明，本人完全依据自己的判断做出上述答案。";
				String confirm = "确定";
				String cancel = "重新测评";
				// Each button delegates to a listener object that holds this view, so the
				// follow-up step runs outside this class.
				new AlertDialog.Builder(context)
						.setTitle(title)
						.setMessage(details)
						.setIcon(R.drawable.logo)
						.setPositiveButton(confirm,
								new RiskConfirmListener(FinancialRisk.this))
						.setNegativeButton(cancel,
								new RiskCancelListener(FinancialRisk.this))
						.create().show();

			}

			break;
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		// With no bundle, flag is left as it was rather than reset.
		if (bundle != null)
			flag = bundle.getInt("flag", 0);
	}

	@Override
	protected void setListener() {
		submit.setOnClickListener(this);
	}

	/**
	 * 风险测评结果保存
	 */
	void updateCustQuestionScores() {
		// A new task object is created for every submission.
		new SubmitRiskTask(FinancialRisk.this, FinancialRisk.this).execute();
	}

}
