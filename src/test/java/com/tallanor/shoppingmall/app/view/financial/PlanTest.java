/*
 * Tests the financial plans flow for a member with 50000.00 in account "0" and a risk score of 70.
 * It covers the plans list, buying a plan after reading its agreement, the income schedule of a
 * finished investment, and the checks on amount and pay password made by the screen and by the
 * server. Plans come from the server's "plans" seed and are looked up with plan(). Past
 * investments are planted into the member's "_investments" list by invested(), and the server
 * reads that list when listing and scheduling them. Plan 11 starts with 25000 bid and 75000 still
 * purchasable.
 */
package com.tallanor.shoppingmall.app.view.financial;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.KeyEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.tallanor.shoppingmall.app.MallTestBase;
import com.tallanor.shoppingmall.app.R;
import com.tallanor.shoppingmall.app.config.LegalData;

import com.tallanor.shoppingmall.app.api.FinanceService;
import com.tallanor.shoppingmall.app.bean.ResponseEntity;
import com.tallanor.shoppingmall.app.bean.licai.PreferredPlanInvestEntity;
import com.tallanor.shoppingmall.app.bean.licai.RepayMent;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class PlanTest extends MallTestBase {

	Map<String, Object> m;

	/** A member who took the risk test (score 70) and has 50000.00, on the plans list. */
	@Before
	public void atPlans() {
		// pageIndex is static, and clearing it makes the plans entry depend on the score stored in
		// m rather than on a value left by another test.
		LegalData.pageIndex = null;
		m = payingMember("13800000002", "abc123", "666888", "50000.00");
		m.put("_questionScores", 70);
		login("13800000002", "abc123");
		launchHome();
		click(find(R.id.licai));
		click(find(R.id.ll_licai));
		waitForView(MyhouseholdFinanceView.class);
	}

	/**
	 * getView with a null convertView builds a fresh row, so any row can be read whether or not
	 * the ListView has laid it out.
	 */
	static String text(ListView lv, int row, int id) {
		View v = lv.getAdapter().getView(row, null, lv);
		return ((TextView) v.findViewById(id)).getText().toString();
	}

	/**
	 * Plan ids are stored as strings in the seed, so the int is compared through String.valueOf;
	 * an unknown id fails the test.
	 */
	Map<String, Object> plan(int id) {
		for (Map<String, Object> p : server.store.seed("plans")) {
			if (String.valueOf(id).equals(p.get("preferredPlanId"))) {
				return p;
			}
		}
		throw new AssertionError("no plan " + id);
	}

	@Test
	public void plansListsCurrentAndPastPlans() {
		ListView current = find(R.id.lv_householdFinance);
		ListView past = find(R.id.lv_PastFinancialProducts);
		// Both lists load asynchronously, so the test waits until each has two rows.
		waitUntil(() -> current.getAdapter().getCount() == 2 && past.getAdapter().getCount() == 2);
		assertEquals("月月盈 第12期", text(current, 0, R.id.tv_title));
		assertEquals("可购买金额：75000元", text(current, 0, R.id.CanPurchaseAmount));
		assertEquals("期限：6个月", text(current, 1, R.id.tv_termCount));
		assertEquals("5月20日售完", text(past, 0, R.id.tv_date)); // full time
		assertEquals("4月30日售完", text(past, 1, R.id.tv_date)); // no full time: open end time
	}

	@Test
	public void buyingAPlanAfterReadingTheAgreementMovesTheMoney() {
		ListView current = find(R.id.lv_householdFinance);
		waitUntil(() -> current.getAdapter().getCount() == 2);
		current.performItemClick(null, 0, 0);
		MyBuyFinanceView buy = waitForView(MyBuyFinanceView.class);
		// The balance arrives from the server after the screen opens.
		waitUntil(() -> buy.tvBalance.getText().toString().equals("¥50,000.00"));
		((TextView) find(R.id.et_investAmount)).setText("5000");
		buy.etPayPwd.setText("666888");
		click(find(R.id.tv_treaty));
		MyFinancialAgreementView agreement = waitForView(MyFinancialAgreementView.class);
		// The WebView receives its HTML through loadData, which the shadow records, and the text
		// includes the amount typed before the agreement was opened.
		waitUntil(() -> shadowOf(agreement.wv).getLastLoadData() != null);
		assertTrue(shadowOf(agreement.wv).getLastLoadData().data.contains("出借金额：5000元"));

		// Going back from the agreement must return to the same buy screen with the typed amount
		// kept.
		activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		waitForView(MyBuyFinanceView.class);
		assertEquals("5000", ((TextView) find(R.id.et_investAmount)).getText().toString());
		click(find(R.id.cb_agree));
		click(find(R.id.btn_buy));
		MyFinancialListView mine = waitForView(MyFinancialListView.class);
		assertEquals("投标成功", ShadowToast.getTextOfLatestToast());
		waitUntil(() -> mine.lv.getAdapter() != null);
		assertEquals("5000", text(mine.lv, 0, R.id.tv_investAmount));
		// 50000.00 - 5000 = 45000.00.
		assertEquals(new BigDecimal("45000.00"), server.store.balance((String) m.get("memberid"), "0"));
		// Plan 11's bid total goes from 25000 to 30000.
		assertEquals("30000", plan(11).get("biddingAmount"));
		assertEquals(1, ((List<?>) m.get("_investments")).size());
	}

	/** An investment the member made the given number of months ago. */
	Map<String, Object> invested(int planId, String amount, int monthsAgo) {
		Calendar when = Calendar.getInstance();
		when.add(Calendar.MONTH, -monthsAgo);
		// One extra day back puts the start strictly before the point monthsAgo months ago, so for
		// 12 months the twelfth term date has already passed.
		when.add(Calendar.DATE, -1);
		Map<String, Object> inv = new LinkedHashMap<String, Object>();
		inv.put("id", server.store.nextId());
		inv.put("preferredPlanId", String.valueOf(planId));
		inv.put("amount", amount);
		inv.put("time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(when.getTime()));
		// The list is created on first use, so one test can plant several investments.
		@SuppressWarnings("unchecked")
		List<Map<String, Object>> list = (List<Map<String, Object>>) m.computeIfAbsent("_investments", k -> new ArrayList<Object>());
		list.add(inv);
		return inv;
	}

	@Test
	public void aFinishedInvestmentOpensItsIncomeSchedule() {
		invested(11, "12000", 12); // monthly interest, twelve terms: all paid
		invested(12, "6000", 2); // equal instalments, six terms: running
		click(findInActivity(R.id.bnm_bottom_account));
		click(find(R.id.rte_MyFinancial));
		MyFinancialListView mine = waitForView(MyFinancialListView.class);
		waitUntil(() -> mine.lv.getAdapter() != null);
		// Both planted investments are listed, with the finished plan 11 investment in row 0 and
		// the running one in row 1.
		assertEquals(2, mine.lv.getAdapter().getCount());
		mine.lv.performItemClick(null, 1, 1);
		// A running investment has no schedule yet, so tapping it only shows a toast.
		assertEquals("该产品正在进行中，结束后才能查看收益计划哦！", ShadowToast.getTextOfLatestToast());

		mine.lv.performItemClick(null, 0, 0);
		MyRepayMentView schedule = waitForView(MyRepayMentView.class);
		ListView lv = find(R.id.lv_repayMentList);
		waitUntil(() -> lv.getAdapter().getCount() == 12);
		assertEquals("第1次收款", text(lv, 0, R.id.tv_repayMentTitle));
		assertEquals("85.00元", text(lv, 0, R.id.tv_plannedTermInterest)); // 12000 * 8.5% / 12
		// Monthly-interest terms pay no principal until the last term.
		assertEquals("0.00元", text(lv, 0, R.id.tv_plannedTermPrincipal));
		assertEquals("已收款", text(lv, 0, R.id.tv_status));
		// The last term returns the 12000 principal together with 85.00 interest, giving 12085.00.
		assertEquals("12,085.00元", text(lv, 11, R.id.tv_bxhjNum));
	}

	@Test
	public void equalInstalmentsRepayThePrincipalExactly() {
		// The investment was made just now, so every term is still pending.
		Map<String, Object> inv = invested(12, "6000", 0);
		ResponseEntity r = FinanceService.getRePaymentPlan("12", (String) inv.get("id"));
		List<RepayMent> terms = r.getList();
		assertEquals(6, terms.size());
		// The terms are summed as BigDecimal so the cents are checked exactly, with no
		// floating-point drift.
		BigDecimal principal = BigDecimal.ZERO;
		BigDecimal interest = BigDecimal.ZERO;
		for (RepayMent t : terms) {
			principal = principal.add(t.getPlannedTermPrincipal());
			interest = interest.add(t.getPlannedTermInterest());
			assertEquals("待收款", t.getStatus());
		}
		assertEquals(new BigDecimal("6000.00"), principal);
		assertEquals(new BigDecimal("60.00"), terms.get(0).getPlannedTermInterest()); // 6000 * 12% / 12
		// An annuity at a monthly rate of 1% gives 6000 × 0.01 / (1 - 1.01^-6) ≈ 1035.29.
		assertEquals(1035.29, terms.get(0).getAmount(), 0.001); // the same instalment each month
		assertEquals(1035.29, terms.get(4).getAmount(), 0.001);
		assertEquals(new BigDecimal("211.75"), interest); // 6 x 1035.29 - 6000, the last term one cent more
	}

	@Test
	public void amountsAndPayPasswordAreChecked() {
		ListView current = find(R.id.lv_householdFinance);
		waitUntil(() -> current.getAdapter().getCount() == 2);
		current.performItemClick(null, 0, 0);
		MyBuyFinanceView buy = waitForView(MyBuyFinanceView.class);
		// The balance check below needs avlBalance, which is filled from the server after the
		// screen opens.
		waitUntil(() -> buy.avlBalance == 50000.0);
		click(find(R.id.cb_agree));
		TextView amount = find(R.id.et_investAmount);
		// 500 is under the 1000 minimum, 80000 is over the 75000 still purchasable, 60000 is over
		// the 50000.00 balance, and 3000 passes these checks but has no pay password.
		String[][] refused = {{"500", "购买金额不得小于1000元！"}, {"80000", "您输入的购买金额不能大于可购买金额。"},
				{"60000", "余额不足，请充值。"}, {"3000", "请输入交易密码！"}};
		for (String[] c : refused) {
			amount.setText(c[0]);
			click(find(R.id.btn_buy));
			// The amount labels the failing case in the assertion message.
			assertEquals(c[0], c[1], ShadowToast.getTextOfLatestToast());
		}
		amount.setText("2500");
		// 2500 is not a multiple of the 1000 starting amount, and opening the agreement checks
		// this.
		click(find(R.id.tv_treaty));
		assertEquals("购买金额需为起投金额的整数倍！", ShadowToast.getTextOfLatestToast());

		buy.etPayPwd.setText("111111");
		click(find(R.id.btn_buy));
		// The wrong-password toast comes asynchronously, so it is polled; the member stays on the
		// buy screen and nothing is debited.
		waitUntil(() -> "交易密码错误！".equals(ShadowToast.getTextOfLatestToast()));
		assertTrue(current() instanceof MyBuyFinanceView);
		assertEquals(new BigDecimal("50000.00"), server.store.balance((String) m.get("memberid"), "0"));

		// what the server refuses by itself
		PreferredPlanInvestEntity e = new PreferredPlanInvestEntity();
		e.setPreferredPlanId(11);
		e.setIdCardNo((String) m.get("idcode"));
		e.setRealName("张三");
		e.setAccount("13800000002");
		e.setPayPwd("666888");
		// These requests go straight to the API, past the screen: 60000 is over the balance, 999
		// is under the 1000 starting amount, and 75001 is one over the 75000 purchasable.
		String[][] serverRefused = {{"60000", "余额不足"}, {"999", "投资金额不得小于起投金额"}, {"75001", "投资金额超过可投金额"}};
		for (String[] c : serverRefused) {
			e.setInvestAmount(c[0]);
			PreferredPlanInvestEntity reply = (PreferredPlanInvestEntity) FinanceService
					.addPreferredPlanInvest(e, "666888", "key").getObject();
			assertEquals(c[1], reply.getMsg());
			assertFalse(reply.isResult());
		}
		// No refused request changed plan 11's bid total.
		assertEquals("25000", plan(11).get("biddingAmount"));
	}
}
