/*
 * Checks AccountAssetView, EarningsOverview and XpenseTrackerView against data put straight into
 * the fake server: account moves, a 10000 investment made three months and a day ago, a funded
 * loan and a Weilibao profit. The investment and profits are attached to the member map m before
 * the screen is opened. months and investedAt work out from today's date the figures the screens
 * should show.
 */
package com.tallanor.shoppingmall.app.view.account;

import static org.junit.Assert.assertEquals;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.tallanor.shoppingmall.app.R;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;

import mallserver.LoanOps;

import org.junit.Test;

/** The asset and earnings overviews and the statement, reached from AccountBook. */
public class OverviewTest extends AccountTestBase {

	@Test
	public void assetOverviewAddsAccountsAndRunningInvestmentAndShowsTheLoanOwed() {
		openAccountBook("2000");
		server.store.move(id, "1", new BigDecimal("200"), "基本账户转入保证金账户");
		server.store.move(id, "3", new BigDecimal("500"), "转入微利宝");
		investedThreeMonthsAgo();
		LoanOps.fundedLoan(server, id, "10000", "3", LocalDate.now());
		BigDecimal accounts = BigDecimal.ZERO;
		for (String type : new String[] {"0", "1", "3", "4"}) {
			accounts = accounts.add(balance(type));
		}
		// The total adds every account balance and 10,637.47, which is the 10000 invested plus its
		// expected earnings. Nine of the twelve monthly interest payments of 70.83 are still to
		// come, and 9 × 70.83 = 637.47.
		String total = yuan(accounts.add(new BigDecimal("10637.47")));
		click(find(R.id.rte_accountAsset));
		waitForView(AccountAssetView.class);
		waitUntil(() -> total.equals(text(R.id.total_assets_num)));
		assertEquals(yuan(balance("0")), text(R.id.keyongnum));
		assertEquals(yuan(balance("1")), text(R.id.mall_deposit_num));
		assertEquals("500.00元", text(R.id.weilibao_num));
		assertEquals("10,000.00元", text(R.id.Principal_num));
		assertEquals("637.47元", text(R.id.prospective_earnings_num));
		// The 10000 loan over three months owes 450.00 interest, so the total liability is
		// 10,450.00.
		assertEquals("10,000.00元", text(R.id.payable_num));
		assertEquals("450.00元", text(R.id.payable_interest_num));
		assertEquals("10,450.00元", text(R.id.gross_liability_num));
	}

	private static String yuan(BigDecimal amount) {
		return String.format("%,.2f元", amount);
	}

	@Test
	public void earningsOverviewSumsInterestReceivedAndWeilibaoProfits() {
		openAccountBook("1000");
		investedThreeMonthsAgo();
		List<Map<String, Object>> profits = new ArrayList<Map<String, Object>>();
		profits.add(Map.of("date", new SimpleDateFormat("yyyyMMdd").format(new Date()), "amount", new BigDecimal("0.57")));
		m.put("_wlbProfits", profits);
		click(find(R.id.rte_earnings));
		waitForView(EarningsOverview.class);
		// 213.06 is the three interest payments already made, 3 × 70.83 = 212.49, plus today's
		// 0.57 Weilibao profit.
		waitUntil(() -> "213.06元".equals(text(R.id.total_revenue_num)));
		assertEquals("212.49元", text(R.id.financial_income_num));
		assertEquals("0.57元", text(R.id.weilibao_income_num));
		ListView lv = find(R.id.lv_earings);
		assertEquals(months(), lv.getAdapter().getCount());
		// Row 0 is the current month, which holds the Weilibao profit. Row 1 is an earlier month
		// with one interest payment.
		View thisMonth = lv.getAdapter().getView(0, null, lv);
		assertEquals(new SimpleDateFormat("MM").format(new Date()) + "月收益报告", row(thisMonth, R.id.report_month));
		assertEquals("0.57元", row(thisMonth, R.id.wlb_month_income));
		assertEquals("10,000.00元", row(thisMonth, R.id.lc_fund));
		assertEquals("70.83元", row(lv.getAdapter().getView(1, null, lv), R.id.lc_month_income));
	}

	@Test
	public void statementListsTheMovesOfTheDatesChosen() {
		openAccountBook("1000");
		// Backdating the member's first entry to 2015-01-05 keeps it out of the default query.
		// Only the three basic-account moves made here are listed, and the type 1 move is not.
		server.store.entries.get(0).put("time", "2015-01-05 10:00:00");
		server.store.move(id, "0", new BigDecimal("-500"), "提现");
		server.store.move(id, "0", new BigDecimal("-2"), "提现手续费");
		server.store.move(id, "0", new BigDecimal("-300"), "转出商品保证金");
		server.store.move(id, "1", new BigDecimal("300"), "转出商品保证金");
		click(find(R.id.rte_accountBook));
		waitForView(XpenseTrackerView.class);
		ListView lv = find(R.id.lv_XpenseTracke);
		click(find(R.id.query));
		waitUntil(() -> lv.getAdapter().getCount() == 3);
		// Rows run newest first, so the last move made is at row 0.
		View last = lv.getAdapter().getView(0, null, lv);
		assertEquals("转出商品保证金", row(last, R.id.tv_direction));
		assertEquals("-300.00", row(last, R.id.tv_amount));
		assertEquals("-2.00", row(lv.getAdapter().getView(1, null, lv), R.id.tv_amount));
		assertEquals("提现", row(lv.getAdapter().getView(2, null, lv), R.id.tv_direction));

		// Months are zero-based, so 0 is January. Starting on 2015-01-01 brings the backdated 1000
		// in as the fourth and oldest row.
		pick(R.id.startDate, 2015, 0, 1);
		click(find(R.id.query));
		waitUntil(() -> lv.getAdapter().getCount() == 4);
		View first = lv.getAdapter().getView(3, null, lv);
		assertEquals("+1,000.00", row(first, R.id.tv_amount));
		assertEquals("2015-01-05", row(first, R.id.tv_procTime));

		// Ending on 2015-01-04 leaves out even the 2015-01-05 entry, so the range has no records.
		pick(R.id.endDate, 2015, 0, 4);
		click(find(R.id.query));
		toast("该时间段无记录！");
		assertEquals(0, lv.getAdapter().getCount());
	}

	/** 10000 in plan 11 (8.5 %, monthly interest 70.83, 12 months) three months and a day ago. */
	private void investedThreeMonthsAgo() {
		Calendar c = investedAt();
		List<Map<String, Object>> investments = new ArrayList<Map<String, Object>>();
		investments.add(Map.of("id", "1", "preferredPlanId", "11", "amount", "10000",
				"time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(c.getTime())));
		m.put("_investments", investments);
	}

	/** The months with income: the three interest payments' and this month (Weilibao profit). */
	private static int months() {
		// The set merges months that coincide. The third interest payment falls a day ago, usually
		// in this month, so the count is 3, or 4 when today is the first of a month.
		java.util.Set<String> months = new java.util.HashSet<String>();
		months.add(new SimpleDateFormat("yyyyMM").format(new Date()));
		Calendar c = investedAt();
		for (int t = 0; t < 3; t++) {
			c.add(Calendar.MONTH, 1);
			months.add(new SimpleDateFormat("yyyyMM").format(c.getTime()));
		}
		return months.size();
	}

	private static Calendar investedAt() {
		Calendar c = Calendar.getInstance();
		// The start is three months back and then one more day, so the third monthly payment has
		// just passed.
		c.add(Calendar.MONTH, -3);
		c.add(Calendar.DATE, -1);
		return c;
	}

	/** Taps the date field and sets the picker's date. */
	private static void pick(int field, int year, int month, int day) {
		click(find(field));
		AlertDialog d = dialog();
		((DatePickerDialog) d).updateDate(year, month, day);
		press(d, 0);
	}

	private static String row(View row, int id) {
		return ((TextView) row.findViewById(id)).getText().toString();
	}
}
