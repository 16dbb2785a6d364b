/*
 * Covers the 我是卖家 entrance of 我的 for three kinds of member: a community merchant, a member with no
 * company info, and a goods merchant. The goods merchant browses goods to sell by category and
 * page and adds them to a pending list. The community merchant adds and deletes a service and
 * applies for an endorsement with four photos. Each test seeds a member on the test server, logs
 * in through the real screens and waits with waitUntil for loads that run in the background. Most
 * tests then check toasts, the server's stored collections and shared preferences. The private
 * helpers put a merchant on a known screen, with the terms already accepted.
 */
package com.tallanor.shoppingmall.app.view.seller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.tallanor.shoppingmall.app.R;
import com.tallanor.shoppingmall.app.view.usercontral.UpdateCopanyInfoView;

import java.util.Map;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class SellerTest extends SellerTestBase {

	@Test
	public void sellerRowShowsTermsFirstThenACommunityMerchantsServices() {
		// merchantsType "1" gives a community merchant, which lands on service management once the
		// terms are accepted.
		merchant("13800000002", "1", "0");
		openMyself("13800000002");
		click(find(R.id.ll_woshimaijia));
		waitForView(SellServiceDeal.class);
		click(find(R.id.btnRegDeal));
		assertTrue(current() instanceof SellerServiceManagement);
		// Accepting the terms stores TOBUY_FIRST as false, so the second tap on 我是卖家 goes straight
		// to service management.
		assertFalse(context().getSharedPreferences("setting.ini", 0).getBoolean("TOBUY_FIRST", true));
		click(findInActivity(R.id.bnm_bottom_myself));
		click(find(R.id.ll_woshimaijia));
		waitForView(SellerServiceManagement.class);
	}

	@Test
	public void sellerRowSendsAMemberWithoutCompanyInfoToTheForm() {
		// A paying member has none of the company fields that merchant adds, so 我是卖家 sends them to
		// the company form with a toast.
		payingMember("13800000001", "abc123", "135790", "0");
		openMyself("13800000001");
		click(find(R.id.ll_woshimaijia));
		waitForView(UpdateCopanyInfoView.class);
		assertEquals("您好，请先注册商户信息", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void goodsToSellAreBrowsedByCategoryInPagesAndAddedToThePendingList() {
		SellGoodsListView goods = openGoodsToSell();
		// The second page holds one goods, giving 10 + 1 = 11 rows; the footer is hidden because
		// no further page remains.
		click(goods.moreTextView);
		waitUntil(() -> goods.footerView.getVisibility() == View.GONE);
		assertEquals(11, goods.list.size());
		String id = goods.list.get(10).getGoodsbaseid();
		tapRow(goods.lv, 10);
		SellGoodsInfoView info = waitForView(SellGoodsInfoView.class);
		waitUntil(() -> info.goodsName.getText().length() > 0);
		click(info.listViews.get(0).findViewById(R.id.btn_addPending));
		assertEquals("成功加入待上架列表", ShadowToast.getTextOfLatestToast());
		// The pending list is kept in shared preferences as ids, each followed by a comma, so one
		// added goods gives "id,".
		assertEquals(id + ",", context().getSharedPreferences("groundgoodsList", 0).getString("goodsid", ""));
	}

	@Test
	public void goodsToSellShowWhyTheNextPageFailedToLoad() {
		SellGoodsListView goods = openGoodsToSell();
		// Pointing the server URL at a port on the local host that nothing answers makes the next
		// page request fail; the first page of 10 stays.
		System.setProperty("server.url", "http://127.0.0.1:1");
		click(goods.moreTextView);
		waitUntil(() -> goods.footerView.getVisibility() == View.GONE);
		assertEquals("服务器维护中", ShadowToast.getTextOfLatestToast());
		assertEquals(10, goods.list.size());
	}

	/** 我是卖家 down to 书写工具's goods, 11 of them, with the first page of 10 shown. */
	private SellGoodsListView openGoodsToSell() {
		// Drops the seeded goods 60012 before anything loads, so the category holds 11 goods: a
		// full page of 10 and one more.
		server.store.seed("goods").removeIf(g -> "60012".equals(g.get("goodsbaseid")));
		merchant("13800000005", "0", "0");
		// Marks the terms as already accepted, so 我是卖家 skips the terms screen.
		context().getSharedPreferences("setting.ini", 0).edit().putBoolean("TOBUY_FIRST", false).commit();
		openMyself("13800000005");
		click(find(R.id.ll_woshimaijia));
		SellerCategoryView top = waitForView(SellerCategoryView.class);
		waitUntil(() -> top.list != null);
		assertEquals("办公用品", top.list.get(0).getCatname());
		tapRow(top.lv, 0);
		SellerCategory2View second = waitForView(SellerCategory2View.class);
		// The second level screen lists two subcategories.
		waitUntil(() -> second.list != null && second.list.size() == 2);
		tapRow(second.lv, 0);
		// Tapping a row reloads the same screen with that row's children; the parent id "111"
		// shows the reload has finished.
		waitUntil(() -> "111".equals(second.list.get(0).getParentid()));
		assertEquals("所有商品  > 办公用品 > 书写工具", second.title.getText().toString());
		// This row is a leaf, so tapping it opens the goods list instead of another level.
		tapRow(second.lv, 0);

		SellGoodsListView goods = waitForView(SellGoodsListView.class);
		waitUntil(() -> goods.list.size() == 10);
		return goods;
	}

	private void back() {
		// Idling the main looper lets the back key's finish and the screen shown under it run
		// before the caller asserts.
		activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** A community merchant past the terms, at 我是卖家's service management. */
	private SellerServiceManagement openServices(String phone) {
		merchant(phone, "1", "0");
		context().getSharedPreferences("setting.ini", 0).edit().putBoolean("TOBUY_FIRST", false).commit();
		openMyself(phone);
		click(find(R.id.ll_woshimaijia));
		return waitForView(SellerServiceManagement.class);
	}

	@Test
	public void communityMerchantAddsAServiceAndDeletesIt() {
		SellerServiceManagement services = openServices("13800000009");
		// The new merchant has no services yet, so loading the list ends with this toast.
		waitUntil(() -> "您还没添加服务哦，赶快添加吧！".equals(ShadowToast.getTextOfLatestToast()));
		click(services.btn_add);
		AddShopService add = waitForView(AddShopService.class);
		add.et_name.setText("衬衫熨烫");
		add.et_price.setText("12");
		click(add.btn_confirm);
		waitUntil(() -> "服务添加成功！".equals(ShadowToast.getTextOfLatestToast()));
		// The store starts with 3 seeded services, so the new one is at index 3; after the delete
		// the count is back to 3.
		Map<String, Object> added = server.store.seed("services").get(3);
		// The service is filed under "c" plus the member id, the same value merchant stores as
		// companypkid and shopid.
		assertEquals("c" + server.store.memberByAccount("13800000009").get("memberid"), added.get("companyid"));
		// The typed price "12" is stored as "12.0", and the list row shows it as "12.00元".
		assertEquals("12.0", added.get("productprice"));

		back();
		assertTrue(current() == services);
		waitUntil(() -> services.list.size() == 1);
		View row = services.adapter.getView(0, null, services.lv);
		assertEquals("衬衫熨烫", ((TextView) row.findViewById(R.id.tv_service_name)).getText().toString());
		assertEquals("12.00元", ((TextView) row.findViewById(R.id.tv_price)).getText().toString());
		click(row.findViewById(R.id.btn_delete));
		waitUntil(() -> services.list.isEmpty());
		assertEquals("删除成功！", ShadowToast.getTextOfLatestToast());
		assertEquals(3, server.store.seed("services").size());
	}

	@Test
	public void endorsementIsAppliedForWithFourPhotosAndThenInReview() throws Exception {
		SellerServiceManagement services = openServices("13800000010");
		click(services.shenqing);
		waitForView(SellerDaiYanDealView.class);
		// Tapping next before ticking the terms only shows a toast and starts nothing.
		click(find(R.id.next_step));
		assertEquals("同意协议条款您才能进行下一步！", ShadowToast.getTextOfLatestToast());
		click(find(R.id.Terms_of_Service));
		click(find(R.id.next_step));
		SellerDaiYanInfo form = started(activity, SellerDaiYanInfo.class);
		// The two arrays are parallel: texts[i] is typed into the field ids[i], and both hold 10
		// entries.
		String[] texts = {"前门社区", "前门大街8号", "100051", "张三", "01065001234", "张三洗衣", "洗衣", "60", "3", "200"};
		int[] ids = {R.id.community_name, R.id.mailing_address, R.id.postalcode, R.id.linkman, R.id.phone, R.id.shop_name,
				R.id.business_category, R.id.store_business_area_of, R.id.number_of_store_clerk,
				R.id.store_the_average_daily_traffic};
		for (int i = 0; i < ids.length; i++) {
			((EditText) form.findViewById(ids[i])).setText(texts[i]);
		}
		click(form.subtim);
		// The text fields alone are not enough; submitting is refused until all four pictures are
		// set.
		assertEquals("所有图片不能为空！", ShadowToast.getTextOfLatestToast());
		// Each slot gets its own camera picture, through the popup picker and a camera result.
		for (View slot : new View[] {form.store_gate_pictures, form.store_inside_pictures1, form.store_inside_pictures2,
				form.store_inside_pictures3}) {
			takePhoto(form, slot);
		}
		click(form.subtim);
		// The form finishes itself once the server has accepted the application.
		waitUntil(form::isFinishing);
		assertEquals("已提交申请！", ShadowToast.getTextOfLatestToast());
		@SuppressWarnings("unchecked")
		Map<String, Object> application = (Map<String, Object>) server.store.memberByAccount("13800000010").get("_represent");
		assertEquals(0, application.get("status"));
		assertEquals("张三洗衣", application.get("shopName"));
		String gate = (String) application.get("storeGatePictures");
		// The stored picture URL ends in the uploaded file's name, which must be a key of the
		// store's images.
		assertTrue(server.store.images.containsKey(gate.substring(gate.lastIndexOf('/') + 1)));

		click(findInActivity(R.id.bnm_bottom_myself));
		click(find(R.id.ll_woshimaijia));
		waitForView(SellerServiceManagement.class);
		waitUntil(() -> "审核中".equals(services.shenqing.getText().toString()));
		// While the application is under review, the apply button is disabled.
		assertFalse(services.shenqing.isEnabled());
	}
}
