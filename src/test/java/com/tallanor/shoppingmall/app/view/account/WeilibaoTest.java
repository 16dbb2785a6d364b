/*
 * Drives the Weilibao screens and the account API against the test server, for a member who starts
 * with 20000.00 in account "0". Each test gets a fresh member from loggedIn and steers the server
 * by putting underscore keys into m: "_questionScores" marks the risk test as taken, "_wlbBought"
 * skips the agreement page, and "_wlbSince" sets when the holding began. Account "3" holds the
 * Weilibao money, so each move between "0" and "3" is checked on both sides.
 */
package com.tallanor.shoppingmall.app.view.account;

import static org.junit.Assert.assertEquals;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.TextView;

import com.tallanor.shoppingmall.app.MallTestBase;
import com.tallanor.shoppingmall.app.R;
import com.tallanor.shoppingmall.app.api.AccountService;
import com.tallanor.shoppingmall.app.bean.account.QueryWLBAcctRequest;
import com.tallanor.shoppingmall.app.bean.account.QueryWLBAcctResponse;
import com.tallanor.shoppingmall.app.bean.account.WLBProductRequest;
import com.tallanor.shoppingmall.app.config.LegalData;
import com.tallanor.shoppingmall.app.view.financial.FinancialRisk1;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

public class WeilibaoTest extends MallTestBase {

	/**
	 * The member record returned by payingMember; entries added here change what the server
	 * answers in later calls.
	 */
	Map<String, Object> m;
	/**
	 * The member id read from m, used to look up balances in server.store.
	 */
	String id;

	@Before
	public void loggedIn() {
		// pageIndex is static, so a value left by another test would otherwise change the risk
		// gate this test expects.
		LegalData.pageIndex = null;
		m = payingMember("13800000003", "abc123", "666888", "20000.00");
		id = (String) m.get("memberid");
		login("13800000003", "abc123");
		launchHome();
	}

	/**
	 * Reads a TextView's text on the current screen by view id.
	 */
	static String shown(int id) {
		return ((TextView) find(id)).getText().toString();
	}

	/** Fills the open 转入/转出 dialog and confirms it. */
	static void confirm(String amount, String payPwd) {
		// Both the 转入 and 转出 buttons open an AlertDialog, so the latest one is the dialog just
		// opened.
		AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
		((TextView) d.findViewById(R.id.et_Amount)).setText(amount);
		((TextView) d.findViewById(R.id.et_paypwd)).setText(payPwd);
		d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
	}

	@Test
	public void firstVisitShowsTheAgreementThenMoneyMovesInAndOut() {
		// A recorded score lets the entry pass the risk gate and reach the agreement page.
		m.put("_questionScores", 40);
		click(find(R.id.licai));
		click(find(R.id.ll_weilibao));
		waitForView(DealOfWeilibaoView.class);
		click(find(R.id.btnRegDeal));
		waitForView(WeilibaoView.class);
		// Before any purchase the holding is 0.00, so 转出 is refused with a toast and no dialog.
		waitUntil(() -> shown(R.id.tv_weilibaobalance).equals("0.00"));
		click(find(R.id.btn_zhuanchu));
		assertEquals("您还没有可赎回金额", ShadowToast.getTextOfLatestToast());

		click(find(R.id.btn_zhuanru));
		confirm("5000", "666888");
		waitUntil(() -> shown(R.id.tv_weilibaobalance).equals("5,000.00"));
		assertEquals("购买成功", ShadowToast.getTextOfLatestToast());
		// 20000.00 - 5000 = 15000.00 is left in account "0".
		assertEquals(new BigDecimal("15000.00"), server.store.balance(id, "0"));

		click(find(R.id.btn_zhuanchu));
		confirm("1200.50", "666888");
		// 5000 - 1200.50 = 3799.50, shown with a thousands separator.
		waitUntil(() -> shown(R.id.tv_weilibaobalance).equals("3,799.50"));
		assertEquals("转出成功", ShadowToast.getTextOfLatestToast());
		// 15000.00 + 1200.50 = 16200.50 is back in account "0".
		assertEquals(new BigDecimal("16200.50"), server.store.balance(id, "0"));
		assertEquals(new BigDecimal("3799.50"), server.store.balance(id, "3"));
	}

	@Test
	public void accountBookWeilibaoButtonGoesThroughTheRiskGate() {
		click(findInActivity(R.id.bnm_bottom_account));
		click(find(R.id.btn_Weilibao));
		waitForView(FinancialRisk1.class);

		m.put("_questionScores", 80); // the test was taken; the app starts afresh
		// With "_wlbBought" set, the second visit skips the agreement and lands on WeilibaoView.
		m.put("_wlbBought", "1");
		LegalData.pageIndex = null;
		click(findInActivity(R.id.bnm_bottom_account));
		click(find(R.id.btn_Weilibao));
		waitForView(WeilibaoView.class);
	}

	@Test
	public void profitsAccrueDailyAndTheServerRefusesWhatTheHoldingCannotCover() {
		server.store.openAccount(id, "3");
		server.store.move(id, "3", new BigDecimal("10000"), "转入微利宝");
		Calendar since = Calendar.getInstance();
		// Three days back, formatted as yyyyMMdd, gives three daily profits.
		since.add(Calendar.DATE, -3);
		m.put("_wlbSince", new SimpleDateFormat("yyyyMMdd").format(since.getTime()));
		QueryWLBAcctRequest q = new QueryWLBAcctRequest();
		q.setIdType("0");
		q.setIdNumber((String) m.get("idcode"));
		QueryWLBAcctResponse r = AccountService.queryWlbAcct(q);
		// 4.2% a year: 1.1507 per 10000 a day, three days of 1.15
		assertEquals("1.1507", r.getLstProfits().get(0).getProfitMillion());
		assertEquals("3.45", r.getTotalProfit());
		assertEquals("1.15", r.getProfit());
		// 10000 + 3.45 = 10003.45.
		assertEquals("10003.45", r.getBalance());

		WLBProductRequest w = new WLBProductRequest();
		w.setIdType("0");
		w.setIdNumber((String) m.get("idcode"));
		// One cent more than the 10003.45 holding.
		w.setAmount("10003.46");
		assertEquals("微利宝余额不足", AccountService.sellWlb(w, "key", "666888").getErrMsg());
		// One cent more than the 20000.00 in account "0".
		w.setAmount("20000.01");
		assertEquals("余额不足", AccountService.buyWlb(w, "key", "666888").getErrMsg());
		w.setAmount("100");
		assertEquals("交易密码错误", AccountService.buyWlb(w, "key", "111111").getErrMsg());
		// All three requests were refused, so account "0" still holds its opening 20000.00.
		assertEquals(new BigDecimal("20000.00"), server.store.balance(id, "0"));
	}
}
