/*
 * Covers a seller listing pending base goods, the deposit payment listing needs, refusals for
 * missing stock, a short balance or a duplicate listing, and restocking and taking down goods on
 * sale. pending() writes the pending ids, each followed by a comma, into the "groundgoodsList"
 * preferences before tapping the entry row; the screen reads them from there. fill() types into
 * the adapter's views for a row. offer() seeds an on-sale record into the server store directly,
 * and offers() filters those records by publisher so assertions can read what the server kept.
 */
package com.tallanor.shoppingmall.app.view.usercontral;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;

import com.tallanor.shoppingmall.app.R;
import com.tallanor.shoppingmall.app.view.MySelfView;
import com.tallanor.shoppingmall.app.view.seller.SellerTestBase;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class ListingTest extends SellerTestBase {

	/** Opens 待上架 with the given base goods pending and waits for their rows. */
	private ShangjiaListView openPending(String phone, String pending, int rows) {
		openMyself(phone);
		return pending(pending, rows);
	}

	private ShangjiaListView pending(String pending, int rows) {
		// commit() writes synchronously, so the ids are in place before the screen opens.
		context().getSharedPreferences("groundgoodsList", 0).edit().putString("goodsid", pending).commit();
		click(find(R.id.rte_I_stay_on_goods));
		ShangjiaListView view = waitForView(ShangjiaListView.class);
		waitUntil(() -> view.list.size() == rows);
		return view;
	}

	/** Types price and stock into row i as shown. */
	private void fill(ShangjiaListView view, int i, String price, String stock) {
		// The typed values reach the listing request, as the stored price and stock assertions
		// below show, even though the view is fetched from the adapter rather than from the
		// visible list.
		View row = view.adapter.getView(i, null, view.lv_goods);
		((EditText) row.findViewById(R.id.tv_price)).setText(price);
		((EditText) row.findViewById(R.id.tv_total)).setText(stock);
	}

	/** A goods the member sells, as listing leaves it on the server. */
	private void offer(String goodsid, String goodsbaseid, String memberid, String price, String stock) {
		// Same keys as a listed record, with sales starting at "0", so the server treats the seed
		// like goods it listed itself.
		Map<String, Object> o = new java.util.LinkedHashMap<String, Object>();
		o.put("goodsid", goodsid);
		o.put("goodsbaseid", goodsbaseid);
		o.put("publisherid", memberid);
		o.put("mallprice", price);
		o.put("stock", stock);
		o.put("totalsales", "0");
		server.store.seed("onsale").add(o);
	}

	private List<Map<String, Object>> offers(Object memberid) {
		List<Map<String, Object>> out = new java.util.ArrayList<Map<String, Object>>();
		// memberid must be non-null, because it is the receiver of equals.
		for (Map<String, Object> o : server.store.seed("onsale")) {
			if (memberid.equals(o.get("publisherid"))) {
				out.add(o);
			}
		}
		return out;
	}

	@Test
	public void pendingGoodsAreListedAfterOpeningAndPayingTheDeposit() {
		Map<String, Object> m = merchant("13800000006", "0", "500");
		String id = (String) m.get("memberid");
		ShangjiaListView view = openPending("13800000006", "60001,", 1);
		assertEquals("签字笔 0.5mm 黑色 12支装", view.list.get(0).getTitle());
		fill(view, 0, "50", "20");
		click(view.btn_shangjia);

		BalanceTobzjView deposit = waitForView(BalanceTobzjView.class);
		// Submitting the rows has already opened the deposit account "1" by the time the deposit
		// screen shows.
		assertTrue(server.store.hasAccount(id, "1"));
		waitUntil(() -> deposit.balance == 500);
		// Both tests fit a deposit of a tenth of the summed price times stock: 50×20=1000 gives
		// 100.00 here, and 100×2+30×1=230 gives 23.00 in the next test.
		assertEquals("100.00", ((android.widget.TextView) find(R.id.tv_money)).getText().toString());
		deposit.et_paypwd.setText("135790");
		click(find(R.id.btn_shangjia));
		waitForView(MySelfView.class);
		assertEquals("上架成功", ShadowToast.getTextOfLatestToast());
		assertFalse(context().getSharedPreferences("groundgoodsList", 0).contains("goodsid"));
		assertEquals(new BigDecimal("100.00"), server.store.balance(id, "1"));
		// Paying moves the 100 deposit out of the 500 basic balance, leaving 400, and the pending
		// ids are cleared from preferences.
		assertEquals(new BigDecimal("400.00"), server.store.balance(id, "0"));
		Map<String, Object> offer = offers(id).get(0);
		assertEquals("60001", offer.get("goodsbaseid"));
		assertEquals("50.00", offer.get("mallprice"));
		assertEquals("20", offer.get("stock"));
	}

	@Test
	public void listingNeedsPriceAndStockAndADepositTheBalanceCovers() {
		Map<String, Object> m = merchant("13800000007", "0", "5");
		server.store.openAccount((String) m.get("memberid"), "1");
		ShangjiaListView view = openPending("13800000007", "60001,60002,", 2);
		fill(view, 0, "100", "2");
		((EditText) view.adapter.getView(1, null, view.lv_goods).findViewById(R.id.tv_price)).setText("30");
		click(view.btn_shangjia);
		assertEquals("请填写上架商品库存", ShadowToast.getTextOfLatestToast());
		fill(view, 1, "30", "1");
		click(view.btn_shangjia);

		BalanceTobzjView deposit = waitForView(BalanceTobzjView.class);
		waitUntil(() -> deposit.balance == 5);
		assertEquals("23.00", ((android.widget.TextView) find(R.id.tv_money)).getText().toString());
		deposit.et_paypwd.setText("135790");
		click(find(R.id.btn_shangjia));
		// The 5 balance cannot cover the 23.00 deposit, and no goods reach the server.
		assertEquals("余额不足", ShadowToast.getTextOfLatestToast());
		assertFalse(offers(m.get("memberid")).iterator().hasNext());
	}

	@Test
	public void goodsTheSellerAlreadySellsAreNotListedTwice() {
		Map<String, Object> m = merchant("13800000012", "0", "500");
		String id = (String) m.get("memberid");
		server.store.openAccount(id, "1");
		server.store.move(id, "1", new BigDecimal("50"), "保证金");
		// The seller already sells base goods 60001, so listing it again fails and the seeded
		// 10.00 offer stays unchanged.
		offer("70003", "60001", id, "10.00", "1");
		ShangjiaListView view = openPending("13800000012", "60001,", 1);
		fill(view, 0, "9", "5");
		click(view.btn_shangjia);
		waitUntil(() -> "上架失败".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals(1, offers(id).size());
		assertEquals("10.00", offers(id).get(0).get("mallprice"));
	}

	@Test
	public void goodsOnSaleGetStockAndPriceAndOneIsTakenDown() {
		Map<String, Object> m = merchant("13800000008", "0", "0");
		String id = (String) m.get("memberid");
		server.store.openAccount(id, "1");
		server.store.move(id, "1", new BigDecimal("50"), "保证金");
		offer("70001", "60001", id, "10.00", "10");
		offer("70002", "60002", id, "20.00", "5");
		openMyself("13800000008");
		click(find(R.id.ll_sellingGoods));
		OnsellListView onsale = waitForView(OnsellListView.class);
		waitUntil(() -> onsale.goodsList.size() == 2);
		android.widget.ListView list = find(R.id.lv_onsellgoods);
		tapRow(list, 0);
		RukuView ruku = waitForView(RukuView.class);
		// The restock screen shows the current stock of 10, and adding 5 gives the 15 checked
		// after saving; the new price 12 is stored as "12.00".
		assertEquals("10", ((android.widget.TextView) find(R.id.tv_kucun)).getText().toString());
		ruku.et_addkucun.setText("5");
		ruku.et_price.setText("12");
		click(find(R.id.btn_add));
		waitForView(OnsellListView.class);
		assertEquals("入库成功", ShadowToast.getTextOfLatestToast());
		assertEquals("15", offers(id).get(0).get("stock"));
		assertEquals("12.00", offers(id).get(0).get("mallprice"));

		// The list reloads after returning from the restock screen, so the test waits for both
		// rows before fetching row 1's take-down button.
		waitUntil(() -> onsale.goodsList.size() == 2);
		click(onsale.adapter.getView(1, null, list).findViewById(R.id.btn_xiajia));
		// Taking down asks for confirmation; only the positive button removes 70002 from both the
		// screen list and the server.
		click(org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog().getButton(android.content.DialogInterface.BUTTON_POSITIVE));
		waitUntil(() -> "下架成功".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals(1, onsale.goodsList.size());
		assertEquals(1, offers(id).size());
		assertEquals("70001", offers(id).get(0).get("goodsid"));
	}
}
