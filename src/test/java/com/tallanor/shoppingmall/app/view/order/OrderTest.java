/*
 * Exercises orders between buyers and the seller member 9001 against the test server: the bought
 * and sold lists, details with logistics, cancelling, shipping with a photo, confirming receipt,
 * and the server's status and balance rules. Helpers place orders through OrderApi.settlement at
 * the seeded offers' prices and ship through OrderApi.updateOrderLogistics as the seller. Each
 * test therefore sets up its state without the UI and then opens the order tab. OrderApi calls act
 * as the logged-in member, so the order of login calls decides who places, ships or views each
 * order. offer and order look records up in the server's seed lists.
 */
package com.tallanor.shoppingmall.app.view.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.Spinner;
import android.widget.TextView;

import com.tallanor.shoppingmall.app.MallTestBase;
import com.tallanor.shoppingmall.app.R;
import com.tallanor.shoppingmall.app.api.OrderApi;
import com.tallanor.shoppingmall.app.bean.ResponseEntity;
import com.tallanor.shoppingmall.app.bean.order.OrderEntity;
import com.tallanor.shoppingmall.app.bean.order.OrderLogistics;
import com.tallanor.shoppingmall.app.bean.order.OrderRequstEntuty;
import com.tallanor.shoppingmall.app.bean.order.UpdateOrderEntity;
import com.tallanor.shoppingmall.app.config.LegalData;
import com.tallanor.shoppingmall.app.view.seller.DeliveryTPLView;
import com.tallanor.shoppingmall.app.view.seller.DeliveryView;

import java.io.File;
import java.io.FileOutputStream;
import java.math.BigDecimal;
import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class OrderTest extends MallTestBase {

	/**
	 * The seller's login phone. Orders placed while it is logged in carry member 9001 as buyerid.
	 */
	static final String SELLER = "13900009001";

	@Test
	public void orderTabListsBoughtAndSoldOrdersWithTheirLines() {
		String buyer = buyer("13800000011", "200.00");
		// Two of 50001 at 12.50 and one of 50015 at 22.00 make a 47.00 order, which the seller's
		// sold tab shows.
		placeOrder("9001", "50001;50015", "2;1");
		Map<String, Object> seller = server.store.members.get("9001");
		// The seller gets account 0 topped up with 50, so it can pay for its own 18.00 order from
		// 9002 and appear as a buyer.
		server.store.openAccount("9001", "0");
		server.store.move("9001", "0", new BigDecimal("50"), "充值");
		login(SELLER, "123456");
		placeOrder("9002", "50019", "1");
		openOrders();
		// Logged in as the seller, the bought tab holds only its order from 9002, with one line.
		ListView bought = list(R.id.lv_buyOrder, 1);
		View row = bought.getAdapter().getView(0, null, bought);
		assertEquals("商家：鑫达耗材商行", text(row, R.id.shopname));
		assertEquals("等待卖家发货", text(row, R.id.orderstatus));
		assertEquals("¥18.00", text(row, R.id.payprice));
		assertEquals(1, ((ListView) row.findViewById(R.id.lv_order_item)).getAdapter().getCount());

		click(find(R.id.tv_sellOrder));
		ListView sold = list(R.id.lv_sellOrder, 1);
		row = sold.getAdapter().getView(0, null, sold);
		assertEquals("¥47.00", text(row, R.id.payprice));
		assertEquals("发货", text(row, R.id.pay));
		assertEquals(View.VISIBLE, row.findViewById(R.id.pay).getVisibility());
		ListView lines = row.findViewById(R.id.lv_order_item);
		assertEquals(2, lines.getAdapter().getCount());
		assertEquals("¥12.50×2", text(lines.getAdapter().getView(0, null, lines), R.id.payprice));
		// Orders are kept in the order they were placed: the first has the buyer as buyerid and
		// the second the seller.
		assertEquals(buyer, server.store.seed("orders").get(0).get("buyerid"));
		assertEquals(seller.get("memberid"), server.store.seed("orders").get(1).get("buyerid"));
	}

	@Test
	public void detailsShowGoodsTotalsAddressAndTheLogisticsOnceShipped() {
		buyer("13800000012", "200.00");
		String orderid = placeOrder("9001", "50001;50015", "2;1");
		// Shipping through the helper switches the login to the seller, so the buyer logs in again
		// before opening the list.
		ship(orderid, "2", "YT20150601");
		login("13800000012", "abc123");
		openOrders();
		ListView bought = list(R.id.lv_buyOrder, 1);
		click(bought.getAdapter().getView(0, null, bought).findViewById(R.id.btn_look));
		OrderDetails details = waitForView(OrderDetails.class);
		waitUntil(() -> details.ll_main.getVisibility() == View.VISIBLE && details.lvGoods.getAdapter() != null);
		assertEquals("状态：卖家已发货", text(details.getView(), R.id.order_state));
		assertEquals("¥47.0", details.payprice.getText().toString());
		assertEquals("王五", text(details.getView(), R.id.tv_name));
		assertEquals("北京市北京市海淀区学院路1号", text(details.getView(), R.id.tv_address));
		assertEquals("不需要发票", text(details.getView(), R.id.invoicetype));
		assertEquals(2, details.lvGoods.getAdapter().getCount());
		assertEquals(View.VISIBLE, details.ll_logistics.getVisibility());
		assertEquals("物流公司：圆通速递", text(details.getView(), R.id.logcomname));
		assertEquals("运单号：YT20150601", text(details.getView(), R.id.logcomorderid));
		assertEquals("确认收货", details.aboutCinfirmReceipt.getText().toString());
		assertEquals(View.GONE, details.undo.getVisibility());
	}

	@Test
	public void cancellingAnUnshippedOrderFromListOrDetailsRefundsTheBuyer() {
		String buyer = buyer("13800000013", "200.00");
		String first = placeOrder("9001", "50001", "2");
		placeOrder("9001", "50015", "1");
		// 200.00 less the 25.00 and 22.00 paid at settlement.
		assertEquals(new BigDecimal("153.00"), server.store.balance(buyer, "0"));
		openOrders();
		ListView bought = list(R.id.lv_buyOrder, 2);
		// The list shows the newest order first, so row 1 is the first order placed, the 25.00
		// one.
		click(bought.getAdapter().getView(1, null, bought).findViewById(R.id.btn_undo));
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		waitUntil(() -> "4".equals(String.valueOf(order(first).get("orderstatus"))));
		waitUntil(() -> {
			ListView l = find(R.id.lv_buyOrder);
			return "交易取消".equals(text(l.getAdapter().getView(1, null, l), R.id.orderstatus));
		});
		// Cancelling refunds 25.00 and returns the two units to stock.
		assertEquals(new BigDecimal("178.00"), server.store.balance(buyer, "0"));
		assertEquals("100", offer("50001").get("stock"));

		click(((ListView) find(R.id.lv_buyOrder)).getAdapter().getView(0, null, null).findViewById(R.id.btn_look));
		OrderDetails details = waitForView(OrderDetails.class);
		waitUntil(() -> details.ll_main.getVisibility() == View.VISIBLE);
		click(details.undo);
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		waitUntil(() -> "状态：交易取消".equals(text(details.getView(), R.id.order_state)));
		// The second cancel, made from the details screen, refunds the remaining 22.00.
		assertEquals(new BigDecimal("200.00"), server.store.balance(buyer, "0"));
	}

	@Test
	public void sellerShipsWithCarrierWaybillAndItsPhotoAndTheBuyerSeesThem() throws Exception {
		buyer("13800000014", "200.00");
		String orderid = placeOrder("9001", "50001", "2");
		login(SELLER, "123456");
		openOrders();
		click(find(R.id.tv_sellOrder));
		ListView sold = list(R.id.lv_sellOrder, 1);
		click(sold.getAdapter().getView(0, null, sold).findViewById(R.id.pay));
		DeliveryView delivery = waitForView(DeliveryView.class);
		assertEquals("订单号：" + orderid, text(delivery.getView(), R.id.orderId));
		assertEquals(1, ((ListView) find(R.id.goodsList)).getAdapter().getCount());
		click(find(R.id.TheirOwnLogistics));
		assertEquals("本模块建设中，敬请期待！", ShadowToast.getTextOfLatestToast());
		click(find(R.id.TPL));
		// Robolectric records the started activity instead of starting it, so DeliveryTPLView is
		// built from that intent by hand.
		Intent intent = shadowOf(activity).getNextStartedActivity();
		DeliveryTPLView tpl = Robolectric.buildActivity(DeliveryTPLView.class, intent).setup().get();
		Spinner carriers = tpl.findViewById(R.id.Logistics);
		// The carrier spinner fills after the screen opens. Position 1 is the carrier later stored
		// as 圆通速递.
		waitUntil(() -> carriers.getAdapter() != null && carriers.getAdapter().getCount() == 3);
		carriers.setSelection(1);
		shadowOf(Looper.getMainLooper()).idle();
		((EditText) tpl.findViewById(R.id.logcomorderid)).setText("YT88886666");
		// Registers MediaScanner under the MediaStore authority before the photo step runs.
		Robolectric.setupContentProvider(MediaScanner.class, MediaStore.AUTHORITY);
		click(tpl.findViewById(R.id.logcompic));
		PopupWindow picker = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		click(picker.getContentView().findViewById(R.id.item_popupwindows_camera));
		Intent camera = shadowOf(tpl).getNextStartedActivityForResult().intent;
		assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
		// No camera runs, so the test writes a 40×30 PNG to the path the app passed as
		// EXTRA_OUTPUT. It then returns RESULT_OK as a camera would.
		File photo = new File(((Uri) camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath());
		photo.getParentFile().mkdirs();
		try (FileOutputStream out = new FileOutputStream(photo)) {
			Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		shadowOf(tpl).receiveResult(camera, Activity.RESULT_OK, null);
		click(tpl.findViewById(R.id.affirm));
		waitUntil(() -> "发货成功！".equals(ShadowToast.getTextOfLatestToast()));
		assertTrue(tpl.isFinishing());
		waitForView(MyOrder.class);
		Map<String, Object> order = order(orderid);
		// Status 2 is the shipped state, the same one ship() leaves.
		assertEquals(2, order.get("orderstatus"));
		assertEquals("圆通速递", order.get("logcomname"));
		assertEquals("YT88886666", order.get("logcomorderid"));
		String pic = (String) order.get("logcompic");
		// The photo was uploaded: the order holds a /files/ URL on the test server, and its file
		// name maps to non-empty bytes in the image store.
		assertTrue(pic, pic.startsWith(server.url() + "/files/"));
		assertTrue(server.store.images.get(pic.substring(pic.lastIndexOf('/') + 1)).length > 0);

		login("13800000014", "abc123");
		// The activity is still open, so openOrders will not relaunch it. The home tab is tapped
		// before the order tab is opened again.
		click(findInActivity(R.id.bnm_bottom_home));
		openOrders();
		ListView bought = list(R.id.lv_buyOrder, 1);
		click(bought.getAdapter().getView(0, null, bought).findViewById(R.id.btn_look));
		OrderDetails details = waitForView(OrderDetails.class);
		waitUntil(() -> details.ll_main.getVisibility() == View.VISIBLE);
		assertEquals("物流公司：圆通速递", text(details.getView(), R.id.logcomname));
		assertEquals("运单号：YT88886666", text(details.getView(), R.id.logcomorderid));
	}

	@Test
	public void confirmingReceiptWithThePayPasswordCompletesTheOrderAndPaysTheSeller() {
		buyer("13800000015", "200.00");
		String orderid = placeOrder("9001", "50001;50015", "2;1");
		ship(orderid, "1", "SF1001");
		login("13800000015", "abc123");
		openOrders();
		ListView bought = list(R.id.lv_buyOrder, 1);
		View row = bought.getAdapter().getView(0, null, bought);
		assertEquals("卖家已发货", text(row, R.id.orderstatus));
		// Once the order is shipped, the row hides the cancel button, and its pay button starts
		// the receipt confirmation.
		assertEquals(View.GONE, row.findViewById(R.id.btn_undo).getVisibility());
		click(row.findViewById(R.id.pay));
		payPassword("000000");
		waitUntil(() -> "交易密码错误！".equals(ShadowToast.getTextOfLatestToast()));
		// A wrong password keeps the order shipped and pays the seller nothing.
		assertEquals(2, order(orderid).get("orderstatus"));
		assertEquals(new BigDecimal("0.00"), server.store.balance("9001", "0"));

		payPassword("666888");
		waitUntil(() -> "确认收货成功！".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals(3, order(orderid).get("orderstatus"));
		// The 47.00 reaches the seller's account 0 only on confirmation.
		assertEquals(new BigDecimal("47.00"), server.store.balance("9001", "0"));
		waitUntil(() -> {
			ListView l = find(R.id.lv_buyOrder);
			return "交易完成".equals(text(l.getAdapter().getView(0, null, l), R.id.orderstatus));
		});
	}

	@Test
	public void serverKeepsTheStatusRulesAndMovesMoneyOnce() {
		// 60.00 covers the two orders below, 25.00 and 22.00, leaving 13.00.
		String buyer = buyer("13800000016", "60.00");
		String shipped = placeOrder("9001", "50001", "2");
		String open = placeOrder("9001", "50015", "1");
		// A 58.0 total exceeds the 13.00 left, so settlement is refused.
		assertEquals("余额不足，请充值！", settle("9001", "50007", "1", 58.0).getDesc());
		// 99 units at 12.50 is 1237.5, and the stock check fails. The next two assertions show
		// that neither failed settlement added an order or changed stock.
		assertEquals("签字笔 0.5mm 黑色 12支装 库存不足", settle("9001", "50001", "99", 1237.5).getDesc());
		assertEquals(2, server.store.seed("orders").size());
		assertEquals("98", offer("50001").get("stock"));
		ship(shipped, "1", "SF1002");

		login("13800000016", "abc123");
		// Cancelling is allowed only while waiting for shipment, and receipt only after shipment.
		assertEquals("只有等待卖家发货的订单可以取消", OrderApi.cancelOrder(shipped).getDesc());
		assertEquals("卖家发货后才能确认收货", receive(open, buyer).getDesc());
		assertEquals("0", OrderApi.cancelOrder(open).getCode());
		// A second cancel of the same order is refused, so the 22.00 refund happens once: 13.00 +
		// 22.00 = 35.00.
		assertEquals("只有等待卖家发货的订单可以取消", OrderApi.cancelOrder(open).getDesc());
		assertEquals(new BigDecimal("35.00"), server.store.balance(buyer, "0"));

		payingMember("13800000017", "abc123", "666888", "10.00");
		login("13800000017", "abc123");
		// A member who is neither buyer nor seller gets 订单不存在 both when viewing and when receiving
		// the order.
		assertEquals("订单不存在", OrderApi.getOrderBaseInfo(shipped).getDesc());
		assertEquals("订单不存在", receive(shipped, buyer).getDesc());
		login(SELLER, "123456");
		OrderLogistics l = new OrderLogistics();
		l.setOrderid(open);
		l.setSalerid("9001");
		l.setLogcomid("1");
		l.setLogcomorderid("SF1003");
		l.setLogcompic(server.url() + "/files/carrier1.png");
		// Shipping a cancelled order is refused, and both orders keep their statuses.
		assertEquals("该订单不是待发货状态", OrderApi.updateOrderLogistics(l).getDesc());
		assertEquals(4, order(open).get("orderstatus"));
		assertEquals(2, order(shipped).get("orderstatus"));
	}

	// ---- helpers

	/** Types the pay password into the latest password dialog and submits it. */
	private static void payPassword(String pwd) {
		// Works on the latest dialog, so the password dialog must already be open.
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		((EditText) dialog.findViewById(R.id.passGuardEdit)).setText(pwd);
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static ResponseEntity receive(String orderid, String buyerid) {
		UpdateOrderEntity u = new UpdateOrderEntity();
		u.setOrderid(orderid);
		// Status 3 is the one a confirmed receipt leaves on the order.
		u.setStatus(3);
		u.setBuyerid(buyerid);
		return OrderApi.updateOrder(u);
	}

	/** A buyer with a pay password (666888) and the balance, logged in. */
	private String buyer(String phone, String balance) {
		Map<String, Object> m = payingMember(phone, "abc123", "666888", balance);
		login(phone, "abc123");
		return (String) m.get("memberid");
	}

	/** The logged-in member buys the seller's offers (ids and quantities "a;b") through OrderApi. */
	private String placeOrder(String salerid, String goodsids, String nums) {
		// Totals price × quantity for each offer with BigDecimal. goodsids and nums must list the
		// same number of items.
		BigDecimal total = BigDecimal.ZERO;
		String[] n = nums.split(";");
		String[] ids = goodsids.split(";");
		for (int i = 0; i < ids.length; i++) {
			total = total.add(new BigDecimal(String.valueOf(offer(ids[i]).get("mallprice"))).multiply(new BigDecimal(n[i])));
		}
		ResponseEntity e = settle(salerid, goodsids, nums, total.doubleValue());
		// Fails with the server's description unless settlement returns code 0. The first order in
		// the reply gives the id.
		assertEquals(e.getDesc(), "0", e.getCode());
		return ((OrderEntity) e.getList().get(0)).getOrderid();
	}

	/** Settlement as TallyOrderView sends it, at the offers' current prices. */
	private ResponseEntity settle(String salerid, String goodsids, String nums, double total) {
		StringBuilder prices = new StringBuilder();
		for (String id : goodsids.split(";")) {
			// Prices go as doubles joined by ';' in goodsids order, so 50001;50015 sends
			// 12.5;22.0.
			prices.append(prices.length() > 0 ? ";" : "").append(Double.valueOf(String.valueOf(offer(id).get("mallprice"))));
		}
		OrderRequstEntuty r = new OrderRequstEntuty();
		r.setBuyerid(LegalData.getCurrentUser().getMemberid());
		r.setGoodsid(goodsids);
		r.setGoodsnum(nums);
		r.setGoodsprice(prices.toString());
		r.setSalerid(salerid);
		r.setFee("1");
		r.setRecipient("王五");
		r.setPhone("13812345678");
		r.setPostcode("100083");
		r.setAddress("北京市北京市海淀区学院路1号");
		r.setPayprice(String.valueOf(total));
		return OrderApi.settlement(r);
	}

	/** The seller (9001) ships the order through OrderApi. */
	private void ship(String orderid, String carrier, String waybill) {
		// Leaves the seller logged in, so callers log the buyer back in afterwards.
		login(SELLER, "123456");
		OrderLogistics l = new OrderLogistics();
		l.setOrderid(orderid);
		l.setSalerid("9001");
		l.setLogcomid(carrier);
		l.setLogcomorderid(waybill);
		// The logistics photo URL names a file on the test server after the carrier id.
		l.setLogcompic(server.url() + "/files/carrier" + carrier + ".png");
		assertEquals("0", OrderApi.updateOrderLogistics(l).getCode());
	}

	private void openOrders() {
		// Launches only when no activity exists, so later calls reuse the running screen.
		if (activity == null) {
			launchHome();
		}
		click(findInActivity(R.id.bnm_bottom_order));
		waitForView(MyOrder.class);
	}

	/** The list of the current tab once it shows that many orders. */
	private static ListView list(int id, int orders) {
		// Waits for the exact count, so callers state how many orders the tab must list.
		waitUntil(() -> {
			ListView l = find(id);
			return l != null && l.getAdapter() != null && l.getAdapter().getCount() == orders;
		});
		return find(id);
	}

	private static String text(View root, int id) {
		return ((TextView) root.findViewById(id)).getText().toString();
	}

	private Map<String, Object> offer(String goodsid) {
		for (Map<String, Object> o : server.store.seed("onsale")) {
			if (goodsid.equals(o.get("goodsid"))) {
				return o;
			}
		}
		// An unknown offer id fails the test at once.
		throw new AssertionError("no offer " + goodsid);
	}

	private Map<String, Object> order(String orderid) {
		for (Map<String, Object> o : server.store.seed("orders")) {
			if (orderid.equals(o.get("orderid"))) {
				return o;
			}
		}
		throw new AssertionError("no order " + orderid);
	}
}
