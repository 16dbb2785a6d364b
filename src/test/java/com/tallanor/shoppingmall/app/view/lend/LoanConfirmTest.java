/*
 * Follows an approved 30000 loan through 确认借款 for a borrower holding 1000.00. Each invalid amount
 * is rejected with its toast, then the agreement page, its checkbox and the pay-password dialog
 * follow. amount types into the form and presses the confirm button. payPassword opens the dialog
 * from the agreement's button, so it must run after the agreement is shown and its checkbox
 * ticked.
 */
package com.tallanor.shoppingmall.app.view.lend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.webkit.WebView;
import android.widget.EditText;

import com.tallanor.shoppingmall.app.R;
import com.tallanor.shoppingmall.app.view.HomeView;

import java.math.BigDecimal;
import java.util.Map;

import mallserver.LoanOps;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** An approved loan: 确认借款 checks the amount and the deposit, then the agreement and the pay password. */
public class LoanConfirmTest extends LendTestBase {

	@Test
	public void approvedLoanIsConfirmedWithTheDepositAndThePayPassword() {
		borrower("1000.00");
		String loanid = LoanOps.approvedLoan(server, memberid, "30000", "6");
		openBorrowing();
		LoanMoneyView money = waitForView(LoanMoneyView.class);
		// Waits for the loan details to load, bzjlv included, before any amount is tried.
		waitUntil(() -> "审核通过".equals(text(R.id.tv_currentStatus)) && money.bzjlv != null);
		assertEquals("30000.00", text(R.id.tv_checkamountvalue));
		assertEquals("6个月", text(R.id.tv_borrowcycleValue));
		assertEquals("等额本息", text(R.id.tv_repaywayvalue));
		assertEquals("确认借款", money.btn_confirmborrow.getText().toString());

		amount(money, "."); // the field drops a leading point
		assertEquals("借款金额不能为空，请填写借款金额", ShadowToast.getTextOfLatestToast());
		amount(money, "31000");
		assertEquals("申请贷款额度不能大于审核额度", ShadowToast.getTextOfLatestToast());
		// a deposit of 10% (3000) is more than the balance of 1000
		amount(money, "30000");
		assertEquals("您的账户余额不足，请充值后再借款", ShadowToast.getTextOfLatestToast());
		// The top-up button shows a popup window and leaves the form in place.
		click(find(R.id.btn_chongzhi)); // the top-up popup
		assertTrue(shadowOf((Application) context()).getLatestPopupWindow().isShowing());
		amount(money, "9500");
		assertEquals("借款金额必须为1000的整数倍", ShadowToast.getTextOfLatestToast());
		// 10000 needs a deposit of 1000, exactly the balance, so every check passes and the
		// agreement page opens.
		amount(money, "10000");

		waitForView(DealInfoServiceView.class);
		WebView agreement = find(R.id.wv_contents);
		waitUntil(() -> shadowOf(agreement).getLastLoadData() != null);
		// The agreement page carries the confirmed amount and its deposit, both with two decimals.
		assertTrue(shadowOf(agreement).getLastLoadData().data.contains("确认借款金额：10000.00元"));
		assertTrue(shadowOf(agreement).getLastLoadData().data.contains("保证金：1000.00元"));
		click(find(R.id.btnloanxfDeal));
		assertEquals("同意协议条款您才能继续！", ShadowToast.getTextOfLatestToast());
		click(find(R.id.cb_deal));

		payPassword("654321");
		waitUntil(() -> "交易密码错误！".equals(ShadowToast.getTextOfLatestToast()));
		// A wrong pay password leaves the loan's state unchanged at 3.
		assertEquals("3", LoanOps.loan(server.store, loanid).get("state"));

		payPassword("123456");
		waitForView(HomeView.class);
		assertEquals("确认借款成功，筹款中，请等待", ShadowToast.getTextOfLatestToast());
		Map<String, Object> loan = LoanOps.loan(server.store, loanid);
		assertEquals("4", loan.get("state"));
		assertEquals(new BigDecimal("10000.00"), loan.get("confirmed"));
		// The 1000.00 deposit leaves account 0 empty and shows up in account 1.
		assertEquals(new BigDecimal("0.00"), server.store.balance(memberid, "0"));
		assertEquals(new BigDecimal("1000.00"), server.store.balance(memberid, "1"));
	}

	private void amount(LoanMoneyView money, String amount) {
		((EditText) find(R.id.et_applyamount)).setText(amount);
		click(money.btn_confirmborrow);
	}

	/** 确认 on the agreement opens the dialog with the amount; the pay password is typed and confirmed. */
	private void payPassword(String pwd) {
		click(find(R.id.btnloanxfDeal));
		AlertDialog dialog = dialogWith(R.id.et_paypwd);
		// The dialog repeats the amount typed on the form, 10000, without decimals.
		assertEquals("10000", ((EditText) dialog.findViewById(R.id.et_loanMoneyTotal)).getText().toString());
		((EditText) dialog.findViewById(R.id.et_paypwd)).setText(pwd);
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
	}
}
