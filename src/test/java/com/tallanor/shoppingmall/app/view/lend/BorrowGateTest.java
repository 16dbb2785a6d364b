/*
 * Drives the 借款 entry of the 融资 screen and checks which screen or toast each member and loan state
 * leads to. Each case edits the server store directly. Then again() walks back to RongzhiView and
 * taps 借款, so the app reads the new state. againToast does the same for states that only show a
 * toast and leave the member on RongzhiView.
 */
package com.tallanor.shoppingmall.app.view.lend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.tallanor.shoppingmall.app.R;
import com.tallanor.shoppingmall.app.view.AccountBook;
import com.tallanor.shoppingmall.app.view.RongzhiView;
import com.tallanor.shoppingmall.app.view.usercontral.SetUserPaypwdQuestionView;
import com.tallanor.shoppingmall.app.view.usercontral.UpdateCompleteCopanyInfoView;

import java.time.LocalDate;
import java.util.function.BooleanSupplier;

import mallserver.LoanOps;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** 融资 → 借款: the pay-password and merchant-info gate, then the loan state decides the screen. */
public class BorrowGateTest extends LendTestBase {

	@Test
	public void borrowingNeedsPayPasswordThenCompleteMerchantInfo() {
		// The member has an id number but no pay password, so the first gate stops at the
		// pay-password setup screen.
		member("13900000001", "abc123").put("idcode", "11010519491231002X");
		openBorrowing();
		waitForView(SetUserPaypwdQuestionView.class);

		server.store.memberByAccount("13900000001").put("payPwd", "123456");
		server.store.memberByAccount("13900000001").put("isbind", "1");
		// Of the merchant fields, only companyName is set. The second gate therefore sends the
		// member to the merchant-info form with its toast.
		server.store.memberByAccount("13900000001").put("companyName", "张三服装店");
		login("13900000001", "abc123");
		again();
		waitForView(UpdateCompleteCopanyInfoView.class);
		assertEquals("您好，借款需要填写所有的商户信息项", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void loanStateDecidesTheNextScreen() {
		// Without a stored pre-credit line or any loan, 借款 opens the line application form.
		borrower("5000.00");
		openBorrowing();
		waitForView(ApplyPreliminaryView.class);

		// A stored pre-credit line with no loan leads to the line screen, which shows that amount.
		borrower.put("_precredit", "50000");
		again();
		waitForView(PreliminaryCreditView.class);
		assertEquals("50000", text(R.id.tv_precredit));

		String loanid = LoanOps.approvedLoan(server, memberid, "30000", "6");
		again();
		waitForView(LoanMoneyView.class);

		// States 4 and 2 each end in a toast on the 融资 screen rather than a new screen.
		LoanOps.loan(server.store, loanid).put("state", "4");
		againToast("您已提交确认贷款申请，筹款中请等待");
		LoanOps.loan(server.store, loanid).put("state", "2");
		againToast("您的借款未被通过");

		LoanOps.fundedLoan(server, memberid, "20000", "3", LocalDate.now());
		again();
		waitForView(AccountBook.class);
		assertEquals("已放款，还款中", ShadowToast.getTextOfLatestToast());
	}

	/** Back to 我要融资 and 借款 again. */
	private void again() {
		while (!(current() instanceof RongzhiView)) {
			back();
		}
		click(find(R.id.ll_jiekuan));
	}

	private void againToast(String toast) {
		// Clearing the toasts first keeps a toast from an earlier step from satisfying the wait.
		ShadowToast.reset();
		again();
		BooleanSupplier shown = () -> toast.equals(ShadowToast.getTextOfLatestToast());
		waitUntil(shown);
		assertTrue(current() instanceof RongzhiView);
	}
}
