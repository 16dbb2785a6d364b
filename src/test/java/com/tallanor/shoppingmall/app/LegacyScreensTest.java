/*
 * Drives the older Activity screens under Robolectric against the in-process mall server that
 * MallTestBase starts before each test. The tests cover several areas: every manifest Activity
 * opened with a shared bundle of extras, MainActivity's buttons, the address list and edit
 * screens, legacy registration, remembered-account login and the on-device shopping cart. Most
 * tests first put a member into server.store and log in through LoginApi, so
 * LegalData.getCurrentUser() can feed the "user" extra. Started Activities are never launched by
 * Robolectric itself: each test takes the next started Intent from the shadow and opens it with
 * open, which also runs settle so background tasks and their posted results have landed before any
 * assertion.
 */
package com.tallanor.shoppingmall.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.os.AsyncTask;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.tallanor.shoppingmall.app.api.FinanceService;
import com.tallanor.shoppingmall.app.bean.lend.HistoricalRecordsResponse;
import com.tallanor.shoppingmall.app.bean.lend.LetterOfCredit;
import com.tallanor.shoppingmall.app.bean.lend.RepaymentCalculationRequest;
import com.tallanor.shoppingmall.app.bean.lend.SaleOfLetter;
import com.tallanor.shoppingmall.app.bean.licai.PreferredPlan;
import com.tallanor.shoppingmall.app.bean.shopping.CategoryEntity;
import com.tallanor.shoppingmall.app.bean.shopping.GoodsEntity;
import com.tallanor.shoppingmall.app.bean.user.UserAddressEntity;
import com.tallanor.shoppingmall.app.config.LegalData;
import com.tallanor.shoppingmall.app.ui.CategoryActivity;
import com.tallanor.shoppingmall.app.ui.DealOfRegisterActivity;
import com.tallanor.shoppingmall.app.ui.GoodsInfoActivity;
import com.tallanor.shoppingmall.app.ui.RealNameVerifyActivity;
import com.tallanor.shoppingmall.app.ui.SellCategoryActivity;
import com.tallanor.shoppingmall.app.ui.ShoppingCartListActivity;
import com.tallanor.shoppingmall.app.ui.ShoppingCartShopListActivity;
import com.tallanor.shoppingmall.app.ui.UserAddressEdit;
import com.tallanor.shoppingmall.app.ui.UserAddressList;
import com.tallanor.shoppingmall.app.ui.UserRegisterActivity;
import com.tallanor.shoppingmall.app.ui.financial.MyhouseholdFinance;
import com.tallanor.shoppingmall.app.ui.lend.ApplyPreliminaryActivity;
import com.tallanor.shoppingmall.app.util.ShoppingDbHelper;

import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** The Activities of the older screens, MainActivity and the other top-level screens. */
public class LegacyScreensTest extends MallTestBase {

	/** Lets the tasks a screen started finish and their results reach the screen. */
	private static void settle() throws InterruptedException {
		// Three rounds, because a task's result delivered on the main looper may itself start
		// another task that needs its own round.
		for (int i = 0; i < 3; i++) {
			CountDownLatch done = new CountDownLatch(1);
			// SERIAL_EXECUTOR runs its jobs one after another, so this empty marker job only
			// counts the latch down after every task queued before it has run its background part.
			AsyncTask.SERIAL_EXECUTOR.execute(done::countDown);
			// The boolean result is ignored: after 10 s without the marker running, settle simply
			// carries on and the assertions that follow report what is missing.
			done.await(10, TimeUnit.SECONDS);
			// A short pause before the looper is idled gives a finishing task time to post its
			// result to the main looper.
			Thread.sleep(50);
			// Runs what is now queued on the main thread, such as onPostExecute callbacks that
			// fill the screen.
			shadowOf(Looper.getMainLooper()).idle();
		}
	}

	/**
	 * setup() takes the Activity through create, start, post-create, resume and visible. The
	 * caller owns the returned controller and is the one who pauses, stops and destroys it.
	 */
	private <T extends Activity> ActivityController<T> open(Class<T> cls, Intent intent) throws Exception {
		ActivityController<T> c = Robolectric.buildActivity(cls, intent).setup();
		settle();
		return c;
	}

	/**
	 * A test that must list every broken screen in one run rather than stopping at the first one.
	 */
	@Test
	public void everyDeclaredActivityOpensOnItsLayout() throws Exception {
		// The returned map is the member record the server keeps, so adding companyName here
		// stores it for the logged-in user as well.
		payingMember("13800000001", "abc123", "123456", "500").put("companyName", "测试公司");
		login("13800000001", "abc123");
		// One Intent carries every extra any screen may read; each Activity gets its own copy with
		// its own component, so the shared one is never changed.
		Intent extras = new Intent();
		extras.putExtra("user", LegalData.getCurrentUser());
		GoodsEntity goods = new GoodsEntity();
		goods.setShopname("测试店铺");
		extras.putExtra("shop", goods);
		extras.putExtra("bond", "100.00");
		extras.putExtra("fileName", "/tmp/photo.png");
		extras.putExtra("flags", "true");
		extras.putExtra("percerdit", new SaleOfLetter());
		extras.putExtra("letterOfCredit", new LetterOfCredit());
		HistoricalRecordsResponse record = new HistoricalRecordsResponse();
		record.setLendingTime("20150312");
		record.setEndOfTime("20160312");
		extras.putExtra("historicalRecord", record);
		extras.putExtra("categoryEntity", new CategoryEntity());
		UserAddressEntity address = new UserAddressEntity();
		address.setIsdefault(0);
		extras.putExtra("userAddress", address);
		// Fetches plans from the server through the app's FinanceService; an empty list throws
		// here, before the loop, and fails the whole test rather than one screen.
		extras.putExtra("PreferredPlan", (PreferredPlan) FinanceService.getPreferredPlans().getList().get(0));
		extras.putExtra("rc", new RepaymentCalculationRequest());
		extras.putExtra("phone", "13800000001");
		extras.putExtra("idcode", "11010519491231002X");
		extras.putExtra("loanid", "1");
		extras.putExtra("shopid", "1");
		// GET_ACTIVITIES fills the activities array from the manifest this test build runs with.
		ActivityInfo[] declared = context().getPackageManager()
				.getPackageInfo(context().getPackageName(), PackageManager.GET_ACTIVITIES).activities;
		// Guards against a short or empty manifest list letting the loop pass without checking
		// anything.
		assertTrue(declared.length > 70);
		// Collects one line per failing screen, so the single assertion at the end shows all of
		// them.
		StringBuilder failed = new StringBuilder();
		for (ActivityInfo info : declared) {
			try {
				Class<?> type = Class.forName(info.name);
				// Manifest entries whose class is not an Activity cannot be built by Robolectric
				// and are skipped.
				if (!Activity.class.isAssignableFrom(type)) {
					continue; // ShopCollection and CommodityWishlist are Fragments
				}
				Class<? extends Activity> cls = type.asSubclass(Activity.class);
				// A fresh copy of the shared extras with this class as its target.
				ActivityController<? extends Activity> c = open(cls, new Intent(extras).setClass(context(), cls));
				// android.R.id.content is the frame that setContentView fills, so zero children
				// means the screen set no layout.
				ViewGroup content = (ViewGroup) c.get().findViewById(android.R.id.content);
				// AddActivity sets no layout of its own.
				if (!info.name.endsWith(".AddActivity") && content.getChildCount() == 0) {
					failed.append(info.name).append(": no layout\n");
				}
				// Tears the screen down before the next one opens, so its tasks and views do not
				// carry over.
				c.pause().stop().destroy();
			} catch (Throwable e) {
				// Walks to the innermost cause. For example, a RuntimeException thrown by setup()
				// that wraps a NullPointerException is reported as the NullPointerException
				// together with its top frame.
				Throwable root = e;
				while (root.getCause() != null) {
					root = root.getCause();
				}
				failed.append(info.name).append(": ").append(root).append(" at ").append(root.getStackTrace()[0]).append('\n');
			}
		}
		// Comparing against the empty string makes a failure print the whole accumulated list.
		assertEquals("", failed.toString());
	}

	/**
	 * A test of MainActivity's buttons; it is logged in because the paying member is needed for
	 * the screens behind them.
	 */
	@Test
	public void mainActivityButtonsOpenTheScreensTheyName() throws Exception {
		payingMember("13800000002", "abc123", "123456", "500");
		login("13800000002", "abc123");
		Activity main = open(MainActivity.class, new Intent(context(), MainActivity.class)).get();
		// Parallel to buttons: index i pairs each button with the class it must start.
		Class<?>[] targets = { CategoryActivity.class, SellCategoryActivity.class, MyhouseholdFinance.class,
				ApplyPreliminaryActivity.class };
		int[] buttons = { R.id.btn_buy, R.id.btn_sell, R.id.btn_licai, R.id.btn_jiekuan };
		for (int i = 0; i < buttons.length; i++) {
			main.findViewById(buttons[i]).performClick();
			settle();
			// getNextStartedActivity removes the Intent it returns, so each round sees only the
			// Intent its own click started.
			Intent next = shadowOf(main).getNextStartedActivity();
			// The message names the button index, so a missing Intent points at the button that
			// failed.
			assertNotNull("button " + i, next);
			assertEquals(targets[i].getName(), next.getComponent().getClassName());

		}
		// 收款 opens the collection app, or its download page when it is not installed.
		main.findViewById(R.id.btn_shoukuan).performClick();
		// Both the installed and the not-installed branch start an ACTION_VIEW Intent, and the
		// toast asserted below marks the branch for an app that is not installed.
		settle();
		assertEquals(Intent.ACTION_VIEW, shadowOf(main).getNextStartedActivity().getAction());
		assertEquals("请安装“民生账账通”后，再次点击确定按钮。", ShadowToast.getTextOfLatestToast());
	}

	/**
	 * A test of adding and deleting an address from the screens, with the result checked in the
	 * server's member record.
	 */
	@Test
	public void addressButtonsJoinedInTheLayoutsAddAndDeleteOnTheServer() throws Exception {
		// Keeps the member map, whose _addresses list is the server's own list for this member.
		Map<String, Object> m = payingMember("13800000004", "abc123", "123456", "500");
		login("13800000004", "abc123");
		Activity list = open(UserAddressList.class, new Intent(context(), UserAddressList.class)).get();
		list.findViewById(R.id.btn_address).performClick();
		// Opens the edit screen from the Intent the list's add button started.
		Activity edit = open(UserAddressEdit.class, shadowOf(list).getNextStartedActivity()).get();
		((EditText) edit.findViewById(R.id.et_recipient)).setText("张三");
		((EditText) edit.findViewById(R.id.et_address)).setText("学院路1号");
		((EditText) edit.findViewById(R.id.et_mobile)).setText("13912345678");
		((EditText) edit.findViewById(R.id.et_Postcode)).setText("100083");
		edit.findViewById(R.id.btn_addresse).performClick();
		settle();
		// Holds the list object itself, so the later delete can be checked on the same reference
		// without reading it again.
		List<?> kept = (List<?>) m.get("_addresses");
		assertEquals(1, kept.size());
		// After saving, the edit screen starts the list again; that Intent is opened to reach the
		// saved entry.
		list = open(UserAddressList.class, shadowOf(edit).getNextStartedActivity()).get();
		((ListView) list.findViewById(R.id.lv_UserAddress)).performItemClick(null, 0, 0);
		edit = open(UserAddressEdit.class, shadowOf(list).getNextStartedActivity()).get();
		edit.findViewById(R.id.rlt_addressDelete1).performClick();
		settle();
		// The delete on the edit screen has emptied the server list that kept the added address.
		assertTrue(kept.isEmpty());
	}

	/**
	 * No member exists beforehand; the phone number is new to the server.
	 */
	@Test
	public void legacyRegistrationSendsTheCodeAndOpensTheRealNameStep() throws Exception {
		Activity deal = open(DealOfRegisterActivity.class, new Intent(context(), DealOfRegisterActivity.class)).get();
		// The register button starts disabled until the agreement box is ticked.
		assertFalse(deal.findViewById(R.id.btnRegDeal).isEnabled());
		deal.findViewById(R.id.cb1_deal).performClick();
		deal.findViewById(R.id.btnRegDeal).performClick();
		Activity form = open(UserRegisterActivity.class, shadowOf(deal).getNextStartedActivity()).get();
		((EditText) form.findViewById(R.id.userPhoneNumText)).setText("13800000005");
		form.findViewById(R.id.btnIdentifyCode).performClick();
		settle();
		// The server records each code it sends under "sms"; the first entry is the one this click
		// caused, and its code is typed back into the form.
		Map<String, Object> sms = server.store.seed("sms").get(0);
		assertEquals("13800000005", sms.get("mobile"));
		((EditText) form.findViewById(R.id.identifyCodeText)).setText((String) sms.get("authcode"));
		((EditText) form.findViewById(R.id.registerPasswordText)).setText("abc123");
		((EditText) form.findViewById(R.id.registerPasswordRepatText)).setText("abc123");
		form.findViewById(R.id.btnSaveUserInfo).performClick();
		// Asserted right after the save click with no settle, so the next-screen Intent is already
		// queued by then.
		assertEquals(RealNameVerifyActivity.class.getName(), shadowOf(form).getNextStartedActivity().getComponent().getClassName());
	}

	/**
	 * A test of logging in from saved settings when MainActivity starts.
	 */
	@Test
	public void mainActivityLogsInWithTheRememberedAccountOnFirstLaunch() throws Exception {
		member("13800000003", "abc123");
		// The settings file "sp" holds the remember flag together with the account and password
		// that MainActivity uses.
		context().getSharedPreferences("sp", 0).edit().putBoolean("AUTO_ISCHECK", true)
				.putString("account", "13800000003").putString("pwd", "abc123").commit();
		// launchCount is static, so the reflective write passes a null target; this is the value
		// the test expects to trigger the automatic login.
		setField(MainActivity.class, null, "launchCount", 1);
		open(MainActivity.class, new Intent(context(), MainActivity.class));
		assertEquals("13800000003", LegalData.getCurrentUser().getAccount());
		assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
	}

	/**
	 * A test that the cart is kept on the device and the tapped shop opens its goods.
	 */
	@Test
	public void legacyCartKeepsShopsAndGoodsOnTheDeviceAndOpensTheTappedShop() throws Exception {
		Activity info = open(GoodsInfoActivity.class, new Intent(context(), GoodsInfoActivity.class).putExtra("goodsid", "60001")).get();
		// Two adds that are each answered with the negative button, which keeps the goods screen
		// open.
		for (int i = 0; i < 2; i++) {
			info.findViewById(R.id.btn_gouwuche).performClick();
			ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		}
		// The third add is answered with the positive button, which starts the cart's shop list.
		info.findViewById(R.id.btn_gouwuche).performClick();
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		Intent toCart = shadowOf(info).getNextStartedActivity();
		Activity shops = open(ShoppingCartShopListActivity.class, toCart).get();
		ListView list = shops.findViewById(R.id.lv_shoplist);
		// Three adds of one item from one shop give a single shop row.
		assertEquals(1, list.getAdapter().getCount());
		// Builds row 0 directly from the adapter, without a layout pass.
		View row = list.getAdapter().getView(0, null, list);
		assertEquals("1", ((TextView) row.findViewById(R.id.tv_count)).getText().toString());
		list.performItemClick(row, 0, 0);
		Intent next = shadowOf(shops).getNextStartedActivity();
		assertEquals(ShoppingCartListActivity.class.getName(), next.getComponent().getClassName());
		// The shop id travels to the goods list as the shopid extra; 9011 is the shop of goods
		// 60001 as the server serves it.
		assertEquals("9011", next.getStringExtra("shopid"));
		// Reads the local SQLite cart directly: the goods row for shop 9011 has count 3, one for
		// each add.
		Cursor goods = new ShoppingDbHelper(context()).query2("ShoppingCartGoods", "shopid=?", new String[] { "9011" });
		assertTrue(goods.moveToNext());
		assertEquals(3, goods.getInt(goods.getColumnIndex("count")));
	}
}
