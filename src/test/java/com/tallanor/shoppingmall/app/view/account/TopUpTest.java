/*
 * Checks the 账户 tab's balance and its top-up flows. Online top-up goes through a payment plugin
 * bound as a Robolectric service, with checks on its amount limits and on the card requirement.
 * Offline top-up goes through a code screen and the offline history. The card, orders and offline
 * records are read and written under underscore keys of the member map m.
 */
package com.tallanor.shoppingmall.app.view.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import cn.drabevo.tftpay.plugin.TempusPayService;

import com.tallanor.shoppingmall.app.R;
import com.tallanor.shoppingmall.app.view.AccountBook;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;

/** 账户 tab: the balance, top-up online (through the payment plugin) and offline, the offline history. */
public class TopUpTest extends AccountTestBase {

	@Test
	public void accountTabShowsBalance() {
		openAccountBook("1234.5");
		// A balance of 1234.5 shows with a yuan sign, thousands grouping and two decimals.
		assertEquals("¥1,234.50", text(R.id.tv_balance));
	}

	@Test
	public void onlineTopUpGoesToThePluginWhichLeavesItUnpaid() {
		openAccountBook("10");
		bindCard();
		installPlugin();
		AlertDialog d = topUpDialog(R.id.Online_top_up);
		type(d, R.id.et_TopUpAmount, "500");
		press(d, 0);
		toast("订单状态：未支付");
		// The plugin reports the order unpaid, so exactly one 500.00 order is recorded and the
		// balance stays at 10.00.
		List<Map<String, Object>> orders = list("_orders");
		assertEquals(1, orders.size());
		assertEquals(new BigDecimal("500.00"), orders.get(0).get("amount"));
		assertEquals(false, orders.get(0).get("paid"));
		assertEquals(new BigDecimal("10.00"), balance("0"));
		assertEquals("¥10.00", text(R.id.tv_balance));
	}

	@Test
	public void onlineTopUpTakes100To20000Only() {
		openAccountBook("10");
		bindCard();
		// Each pair is an amount and the toast it must raise: one cent under 100, one cent over
		// 20000, empty, and a lone decimal point.
		for (String[] c : new String[][] {{"99.99", "充值金额不能小于100元"}, {"20000.01", "单笔限额2W，充值失败"}, {"", "金额不能为空"}, {".", "请输入正确的金额"}}) {
			AlertDialog d = topUpDialog(R.id.Online_top_up);
			type(d, R.id.et_TopUpAmount, c[0]);
			press(d, 0);
			toast(c[1]);
			// Dismissing the dialog lets the next round open a fresh one from the popup.
			d.dismiss();
		}
		assertTrue(list("_orders").isEmpty());
		assertTrue(current() instanceof AccountBook);
	}

	@Test
	public void onlineTopUpWithoutCardOpensBinding() {
		openAccountBook("10");
		AlertDialog d = topUpDialog(R.id.Online_top_up);
		type(d, R.id.et_TopUpAmount, "500");
		press(d, 0);
		// With no card under _card, the app goes to binding and no order is made.
		waitForView(BindExternalaccountView.class);
		assertTrue(list("_orders").isEmpty());
	}

	@Test
	public void offlineTopUpShowsTheCodeAndTheHistoryListsItAsWaiting() {
		openAccountBook("10");
		AlertDialog d = topUpDialog(R.id.Offline_top_up);
		type(d, R.id.et_TopUpAmount, "1500");
		press(d, 0);
		waitForView(OfflineView.class);
		Map<String, Object> record = list("_offline").get(0);
		// The offline record keeps the amount as a string and status 0, which the history shows as
		// 待对账.
		assertEquals("1500.00", record.get("amount"));
		assertEquals("0", record.get("status"));
		assertEquals(record.get("code"), text(R.id.tv_code));
		click(find(R.id.btn_known));
		waitForView(AccountBook.class);
		assertEquals(new BigDecimal("10.00"), balance("0"));

		click(find(R.id.rte_offlineHis));
		waitForView(OfflineHistoryView.class);
		ListView lv = find(R.id.lv_offlineHis);
		waitUntil(() -> lv.getAdapter() != null && lv.getAdapter().getCount() == 1);
		View row = lv.getAdapter().getView(0, null, lv);
		assertEquals(record.get("code"), ((TextView) row.findViewById(R.id.tv_code)).getText().toString());
		assertEquals("1,500.00", ((TextView) row.findViewById(R.id.tv_amount)).getText().toString());
		assertEquals("待对账", ((TextView) row.findViewById(R.id.tv_ststus)).getText().toString());
		assertFalse(((TextView) row.findViewById(R.id.tv_date)).getText().toString().isEmpty());
	}

	/** 充值 on AccountBook, then the popup's online or offline button: the amount dialog. */
	private AlertDialog topUpDialog(int button) {
		click(find(R.id.btn_topUp));
		// 充值 opens a popup, and the online or offline button inside it opens the amount dialog.
		click(shadowOf((Application) context()).getLatestPopupWindow().getContentView().findViewById(button));
		return dialog();
	}

	private void bindCard() {
		// A card record under _card makes the member count as having a bound card.
		m.put("_card", new HashMap<String, Object>(Map.of("exSystemID", "ICBC", "exAccount", "6222020200112233445", "exAcctName", "张三")));
	}

	/** The plugin app installed on the device, its service answering the helper's bind. */
	private static void installPlugin() {
		PackageInfo pi = new PackageInfo();
		pi.packageName = "cn.drabevo.tftpay.plugin";
		shadowOf(context().getPackageManager()).installPackage(pi);
		// Robolectric hands the binder of an in-process TempusPayService to a bindService with
		// this action and package.
		Intent bind = new Intent("cn.drabevo.tftpay.plugin.applications").setPackage(pi.packageName);
		shadowOf((Application) context()).setComponentNameAndServiceForBindServiceForIntent(bind,
				new ComponentName(pi.packageName, TempusPayService.class.getName()),
				Robolectric.setupService(TempusPayService.class).onBind(bind));
	}

	@SuppressWarnings("unchecked")
	private List<Map<String, Object>> list(String key) {
		Object l = m.get(key);
		// A key that was never set yields an empty list, so tests can check that no order was
		// made.
		return l == null ? List.of() : (List<Map<String, Object>>) l;
	}
}
