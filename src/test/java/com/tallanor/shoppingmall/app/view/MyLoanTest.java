/*
 * Checks the 我的借款 screen for a member whose 12000 loan is funded on the fake server. It covers the
 * status and sums shown, the loan history, the repayment plan and the two agreements. It also
 * covers early repayment from the balance, the top-up offer when the balance is short, and the
 * overdue statement. repayingLoan sets up the loan and logs in, openMyLoan walks from HomeView to
 * MyLoanView and waits for the loan data, and each test then taps through the child views and
 * returns with back().
 */
package com.tallanor.shoppingmall.app.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import com.tallanor.shoppingmall.app.R;
import com.tallanor.shoppingmall.app.view.lend.LendTestBase;
import com.tallanor.shoppingmall.app.view.lend.LoanDealListView;
import com.tallanor.shoppingmall.app.view.lend.LoanHistoryRecordView;
import com.tallanor.shoppingmall.app.view.lend.LookLoandealView;
import com.tallanor.shoppingmall.app.view.lend.RepaymentPlanView;
import com.tallanor.shoppingmall.app.widget.RechargePopupWindow;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.util.Map;

import mallserver.LoanOps;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** AccountBook → 我的借款: the current loan, its plan and agreements, prepayment and the overdue statement. */
public class MyLoanTest extends LendTestBase {

	/** A member holding a funded 12000 loan over 6 months (1.4% a month, equal instalments) begun on begin. */
	private String repayingLoan(LocalDate begin) {
		// The member starts with 2000 in the basic account and pay password 123456. memberid is
		// kept in the inherited field so later balance checks can use it.
		Map<String, Object> m = payingMember("13800000001", "abc123", "123456", "2000.00");
		memberid = (String) m.get("memberid");
		// begin is the loan's start, and the instalments fall due one to six months after it. A
		// begin in the past therefore makes instalments already due.
		String loanid = LoanOps.fundedLoan(server, memberid, "12000", "6", begin);
		login("13800000001", "abc123");
		return loanid;
	}

	private MyLoanView openMyLoan() {
		launchHome();
		click(findInActivity(R.id.bnm_bottom_account));
		waitForView(AccountBook.class);
		click(find(R.id.rte_IBorrow));
		MyLoanView view = waitForView(MyLoanView.class);
		// The status text and the history adapter are both filled after the server answers, so the
		// view is only returned once both are there.
		waitUntil(() -> !view.tv_currentStatus.getText().toString().isEmpty() && view.lv_borrowHistory.getAdapter() != null);
		return view;
	}

	@Test
	public void myLoanShowsLoanPlanAgreementsAndPrepaysFromTheBalance() {
		String loanid = repayingLoan(LocalDate.now());
		// 2000 - 1200 deposit + 12000 less the one-off fees (1% + 1% + 2%)
		assertEquals(new BigDecimal("12320.00"), server.store.balance(memberid, "0"));
		MyLoanView view = openMyLoan();
		assertEquals("还款中", view.tv_currentStatus.getText().toString());
		assertEquals("提前还款", view.btn_up.getText().toString());
		assertEquals("12000.00", view.tv_loanMoney.getText().toString());
		assertEquals("1.40%", view.tv_monthlyRateValue.getText().toString());
		// 12,594.80 is five instalments of 2,099.14 plus a last one of 2,099.10, without the
		// monthly fee. The 216.00 is that fee of 36.00 taken over six months.
		assertEquals("12,594.80", view.tv_nopayMoneyValue.getText().toString());
		assertEquals("平台管理费（元）：216.00", view.tv_cjfwf.getText().toString());
		assertEquals(1, view.lv_borrowHistory.getAdapter().getCount());
		// The single history row opens the loan's record view, which repeats the principal, the
		// term and the amount owed.
		view.lv_borrowHistory.performItemClick(null, 0, 0);
		waitForView(LoanHistoryRecordView.class);
		assertEquals("12,000.00", text(R.id.tv_borrowing));
		assertEquals("6个月", text(R.id.tv_repaymentPeriod));
		assertEquals("12,594.80", text(R.id.tv_shouldTheAmount));
		back();

		click(view.getView().findViewById(R.id.btn_repaymentPlan));
		RepaymentPlanView plan = waitForView(RepaymentPlanView.class);
		ListView bill = find(R.id.lv_repaymentplan);
		waitUntil(() -> bill.getAdapter() != null);
		// There are six rows, one per month. The last instalment takes up the rounding and comes
		// to 2,099.10.
		assertEquals(6, bill.getAdapter().getCount());
		TextView last = bill.getAdapter().getView(5, null, bill).findViewById(R.id.tv_totalamt);
		assertEquals("2,099.10元", last.getText().toString());
		back();

		click(view.btn_watchdeal);
		waitForView(LoanDealListView.class);
		ListView deals = find(R.id.lv_loandeallistview);
		waitUntil(() -> deals.getAdapter() != null);
		// The loan has two agreements. The second one's contract number is the loan id with -2
		// appended.
		assertEquals(2, deals.getAdapter().getCount());
		deals.performItemClick(null, 1, 1);
		waitForView(LookLoandealView.class);
		assertEquals("合同编号：" + loanid + "-2", ((TextView) find(R.id.tv_no)).getText().toString());
		back();
		// Two backs return from LookLoandealView through LoanDealListView to MyLoanView.
		back();

		click(view.btn_up);
		AlertDialog quote = dialogWith(R.id.tv_repaytotal);
		// principal 12000 + this month's interest 168 + 1% penalty 120
		assertEquals("提前还款应缴总额（元）：12,288.00", ((TextView) quote.findViewById(R.id.tv_repaytotal)).getText().toString());
		assertEquals("提前还款应缴手续费（元）：288.00", ((TextView) quote.findViewById(R.id.tv_repayfee)).getText().toString());
		// Confirming the quote opens a second confirmation dialog. Idling the main looper lets it
		// show before it is fetched as the latest dialog.
		quote.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		AlertDialog sure = ShadowAlertDialog.getLatestAlertDialog();
		sure.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		waitForView(AccountBook.class);
		assertEquals("确认提前还款成功", ShadowToast.getTextOfLatestToast());
		// State 1 marks the loan repaid, while 0 is a loan still running.
		assertEquals("1", LoanOps.loan(server.store, loanid).get("state"));
		// 12320 - 12288 + the deposit returned
		assertEquals(new BigDecimal("1232.00"), server.store.balance(memberid, "0"));
		// The deposit account (type 1) ends empty once its 1200 has gone back to the basic
		// account.
		assertEquals(new BigDecimal("0.00"), server.store.balance(memberid, "1"));
	}

	@Test
	public void prepaymentShortOfBalanceOffersTopUp() {
		String loanid = repayingLoan(LocalDate.now());
		// Taking 12000 out leaves 320, so the 12,288.00 owed needs 11,968.00 more, which is the
		// figure the dialog must show.
		server.store.move(memberid, "0", new BigDecimal("-12000.00"), "消费");
		MyLoanView view = openMyLoan();
		click(view.btn_up);
		dialogWith(R.id.tv_repaytotal).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		AlertDialog shortDialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("您的账户余额小于提前还款总额，需再充值11,968.00元，您可以：",
				shadowOf(shortDialog).getMessage().toString());
		assertEquals("在线充值", shortDialog.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
		shortDialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		// Choosing 在线充值 opens RechargePopupWindow, and the loan stays unpaid in state 0.
		assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() instanceof RechargePopupWindow);
		assertEquals("0", LoanOps.loan(server.store, loanid).get("state"));
	}

	@Test
	public void overdueLoanShowsTheOverdueStatement() {
		// Going back two months and ten days puts the first two due dates in the past and the
		// third still ahead, so exactly two instalments are overdue.
		LocalDate begin = LocalDate.now().minusMonths(2).minusDays(10);
		String loanid = repayingLoan(begin);
		// Emptying the basic account leaves nothing there toward the two instalments already due.
		server.store.move(memberid, "0", server.store.balance(memberid, "0").negate(), "消费");
		MyLoanView view = openMyLoan();
		assertEquals("逾期中", view.tv_currentStatus.getText().toString());
		assertEquals("逾期查询", view.btn_up.getText().toString());
		click(view.btn_up);
		AlertDialog d = dialogWith(R.id.tv_overduetotal);
		// two instalments of 2099.14 with the 36.00 monthly fee: owed 4270.28, 1% fee 42.70,
		// 0.05% a day on each from its due date (one and two months after begin)
		long daysLate = java.time.temporal.ChronoUnit.DAYS.between(begin.plusMonths(1), LocalDate.now())
				+ java.time.temporal.ChronoUnit.DAYS.between(begin.plusMonths(2), LocalDate.now());
		BigDecimal daily = new BigDecimal("1.07"); // 2135.14 x 0.05%, to the cent
		// For example, if the two due dates were 41 and 10 days ago, daysLate is 51 and the
		// penalty is 51 × 1.07 = 54.57.
		BigDecimal penalty = daily.multiply(new BigDecimal(daysLate));
		assertEquals("累计罚息（元）：" + String.format("%,.2f", penalty), ((TextView) d.findViewById(R.id.tv_overduePenalty)).getText().toString());
		assertEquals("逾期管理费（元）：42.70", ((TextView) d.findViewById(R.id.tv_overduefee)).getText().toString());
		// 4,312.98 is the 4,270.28 owed plus the 42.70 fee, and the penalty is added on top.
		assertEquals("逾期应还总额（元）：" + String.format("%,.2f", new BigDecimal("4312.98").add(penalty)),
				((TextView) d.findViewById(R.id.tv_overduetotal)).getText().toString());
		// The overdue start is the first missed due date, one month after begin.
		assertEquals("逾期开始日期：" + begin.plusMonths(1).format(java.time.format.DateTimeFormatter.ofPattern("yyyy年MM月dd日")),
				((TextView) d.findViewById(R.id.tv_overduedate)).getText().toString());
		// The overdue loan keeps state 0.
		assertEquals("0", LoanOps.loan(server.store, loanid).get("state"));
	}
}
