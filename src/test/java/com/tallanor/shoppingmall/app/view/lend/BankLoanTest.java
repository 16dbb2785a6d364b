/*
 * Tests the bank-loan flow under 融资 for a logged-in member with no earlier loan. It covers the
 * amount check on the entry screen, the application form with its spinners and date wheel, and the
 * list and details of submitted applications. Submitted applications are kept in the member record
 * under "_bankLoans", each with the fields sent in "_application". bankLoans() reads that list
 * back for the assertions.
 */
package com.tallanor.shoppingmall.app.view.lend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ListView;

import com.tallanor.shoppingmall.app.MallTestBase;
import com.tallanor.shoppingmall.app.R;
import com.tallanor.shoppingmall.app.view.RongzhiView;

import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** 融资 → 银行贷: the last application, the application form with its date wheel, the list and details. */
public class BankLoanTest extends MallTestBase {

	private BankLoanView openBankLoan() {
		payingMember("13800000002", "abc123", "123456", "0.00");
		login("13800000002", "abc123");
		launchHome();
		click(findInActivity(R.id.rongzhi));
		waitForView(RongzhiView.class);
		click(find(R.id.ll_yinhangdai));
		BankLoanView view = waitForView(BankLoanView.class);
		// Either panel becoming visible shows that the last-application query has come back.
		waitUntil(() -> view.ll_zanwushenqing.getVisibility() == View.VISIBLE || view.rl_lastone.getVisibility() == View.VISIBLE);
		return view;
	}

	private BankLoanApplyView apply(BankLoanView view, String amount) {
		view.et_jine.setText(amount);
		click(view.btn_apply);
		// Returns once the form screen is showing.
		return waitForView(BankLoanApplyView.class);
	}

	/** Fills the form: clothing/women's wear, a working date from the wheel, Hohhot 回民区, the choices. */
	private void fill(BankLoanApplyView form) {
		form.organization_name.setText("呼和浩特市张三服装店");
		select(form.sp_jingyinghangye, 1);
		select(form.sp_jingyinghangyexiao, 1);
		// sp_working_time opens a wheel dialog, and confirming it keeps the wheel's default date.
		click(form.sp_working_time);
		AlertDialog wheel = ShadowAlertDialog.getLatestAlertDialog();
		wheel.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		select(form.sp_business_province, 1);
		select(form.sp_management_in_city, 0);
		select(form.sp_business_district, 1);
		select(form.sp_education, 4);
		select(form.sp_marital_status, 2);
		select(form.sp_children_num, 2);
		select(form.sp_housing_conditions, 5);
		form.cb_consent.setChecked(true);
	}

	private static void select(android.widget.Spinner spinner, int position) {
		spinner.setSelection(position);
		// Idling the main looper runs the listeners triggered by one selection before the next
		// spinner is set.
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void bankLoanApplicationIsListedWithItsDetails() {
		BankLoanView view = openBankLoan();
		// There is no earlier application, so the empty panel shows.
		assertEquals(View.VISIBLE, view.ll_zanwushenqing.getVisibility());
		BankLoanApplyView form = apply(view, "150000");
		fill(form);
		// The wheel writes its date as yyyy-MM-dd.
		assertTrue(form.sp_working_time.getText().toString().matches("\\d{4}-\\d{2}-\\d{2}"));
		click(form.tv_agreement);
		waitForView(BankLoanAgreementView.class);
		activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		// The looper is idled so that the return to the form completes before submitting.
		shadowOf(Looper.getMainLooper()).idle();
		click(form.btn_submit);
		waitForView(BankLoanView.class);
		assertEquals("申请提交成功", ShadowToast.getTextOfLatestToast());
		// After the submit, the entry screen reloads the last application.
		waitUntil(() -> view.AppState.getText().toString().equals("审批状态：审批中"));
		waitUntil(() -> view.loanListResponse != null);
		assertEquals(View.VISIBLE, view.ll_cannot.getVisibility());
		// 150000 is shown with grouping and two decimals.
		assertEquals("贷款金额：150,000.00", view.loan_amount.getText().toString());
		assertEquals("受理银行：民生村镇银行", view.receiving_bank.getText().toString());
		assertEquals("您一共有1笔贷款", view.loanSum.getText().toString());

		List<Map<String, Object>> stored = bankLoans();
		assertEquals(1, stored.size());
		@SuppressWarnings("unchecked")
		Map<String, String> sent = (Map<String, String>) stored.get(0).get("_application");
		// The spinner positions reach the server as codes: education position 4 is sent as "4" and
		// housing position 5 as "5".
		assertEquals("1002", sent.get("industryCode"));
		assertEquals("86150103", sent.get("cityCode"));
		assertEquals("4", sent.get("education"));
		assertEquals("5", sent.get("house"));
		assertEquals("呼和浩特市张三服装店", sent.get("companyName"));

		click(view.btn_history);
		waitForView(BankLoanListView.class);
		ListView list = find(R.id.lv_loanList);
		assertEquals(1, list.getAdapter().getCount());
		list.performItemClick(null, 0, 0);
		BankLoanDetailsView details = waitForView(BankLoanDetailsView.class);
		// The loan number shown is the id the server gave the stored application.
		assertEquals("贷款编号：" + stored.get(0).get("loanId"), details.loan_number.getText().toString());
		assertEquals("审批状态：审批中", details.AppState.getText().toString());
	}

	@Test
	public void bankLoanAmountOutOfRangeAndMissingConsentAreRefused() {
		BankLoanView view = openBankLoan();
		// 90000 is below the 100,000 minimum.
		view.et_jine.setText("90000");
		click(view.btn_apply);
		assertEquals("申请金额只能在100,000 -- 3,000,000之间", ShadowToast.getTextOfLatestToast());
		// 155000 is in range but not a multiple of 10000, and neither case leaves BankLoanView.
		view.et_jine.setText("155000");
		click(view.btn_apply);
		assertEquals("申请金额必须为10000的整数倍", ShadowToast.getTextOfLatestToast());
		assertTrue(current() instanceof BankLoanView);

		BankLoanApplyView form = apply(view, "800000");
		// An empty form is refused at its first field, the organisation name.
		click(form.btn_submit);
		assertEquals("请输入单位名称!", ShadowToast.getTextOfLatestToast());
		fill(form);
		// Every field is filled except consent, which is unchecked.
		form.cb_consent.setChecked(false);
		click(form.btn_submit);
		assertEquals("请先阅读并同意协议!", ShadowToast.getTextOfLatestToast());
		assertTrue(current() instanceof BankLoanApplyView);
		// None of the refusals stored an application.
		assertTrue(bankLoans().isEmpty());
	}

	/**
	 * Reads the member's stored applications through an unchecked cast.
	 */
	@SuppressWarnings("unchecked")
	private List<Map<String, Object>> bankLoans() {
		return (List<Map<String, Object>>) server.store.memberByAccount("13800000002").get("_bankLoans");
	}
}
