/*
 * Drives the buyer side against the test server and its store: the purchase agreement and home
 * page, search, category drill-down with paging, and goods details with after-sale info, shops and
 * comments. It also covers favourites of goods and shops, the local cart kept by CartDao, and
 * checkout paid from the account balance. Tests create members, preferences, addresses and cart
 * rows as needed, click through the real screens and wait with waitUntil for loads that run in the
 * background. They then assert on views, toasts, dialogs and the store's collections. Helpers at
 * the end open common screens, fill the add-to-cart popup and pay, and read private fields of the
 * app's screens through field(...) by reflection.
 */
package com.tallanor.shoppingmall.app.view.tobuy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.tallanor.shoppingmall.app.MallTestBase;
import com.tallanor.shoppingmall.app.R;
import com.tallanor.shoppingmall.app.api.UserAddressService;
import com.tallanor.shoppingmall.app.bean.shopping.CategoryEntity;
import com.tallanor.shoppingmall.app.bean.user.UserAddressEntity;
import com.tallanor.shoppingmall.app.config.LegalData;
import com.tallanor.shoppingmall.app.ui.CategoryToGoodsActivity;
import com.tallanor.shoppingmall.app.ui.GoodsDetailsActivity;
import com.tallanor.shoppingmall.app.util.CartDao;
import com.tallanor.shoppingmall.app.view.LoginView;
import com.tallanor.shoppingmall.app.view.order.MyOrder;
import com.tallanor.shoppingmall.app.view.order.TallyOrderView;
import com.tallanor.shoppingmall.app.view.usercontral.ChooseShippingAddress;
import com.tallanor.shoppingmall.app.view.usercontral.FavoriteView;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Tests that need the buyer home page call buyerHome; tests that log in call login before moving
 * on to other screens.
 */
public class BuyingTest extends MallTestBase {

	@Test
	public void buyShowsAgreementOnceThenHomeWithRecommendationsAndBanner() {
		launchHome();
		click(findInActivity(R.id.btn_buy));
		waitForView(BuyServiceDeal.class);
		click(find(R.id.btnRegDeal));
		HomePageView home = waitForView(HomePageView.class);
		// Accepting the agreement stores TOBUY_FIRST as false, so the second tap at the end opens
		// HomePageView directly.
		assertFalse(context().getSharedPreferences("setting.ini", 0).getBoolean("TOBUY_FIRST", true));
		ListView goods = find(R.id.lv_goods);
		// Recommendations and banner images load separately, so the wait covers both: three
		// category rows and a non-null image list.
		waitUntil(() -> goods.getAdapter().getCount() == 3 && home.imageViewList != null);
		assertEquals("耗材 笔 电脑配件", home.list.get(0).getCatname() + " " + home.list.get(1).getCatname() + " "
				+ home.list.get(2).getCatname());
		assertEquals(3, home.imageViewList.size());
		assertEquals("开学季 文具满100减20", ((TextView) find(R.id.tv_image_description)).getText().toString());

		click(findInActivity(R.id.bnm_bottom_home));
		click(findInActivity(R.id.btn_buy));
		assertTrue(current() instanceof HomePageView);
	}

	@Test
	public void searchListsGoodsWhoseTitleMatchesAndNothingFoundShowsMessage() {
		buyerHome();
		((EditText) find(R.id.et_search)).setText("复印纸");
		click(find(R.id.btn_search));
		GoodsListView list = waitForView(GoodsListView.class);
		// "复印纸" matches two titles, fewer than the page of 10, so the more footer stays hidden.
		waitUntil(() -> list.list.size() == 2);
		assertEquals("A4 复印纸 70g 500张", list.list.get(0).getTitle());
		assertEquals(View.GONE, list.footerView.getVisibility());

		back();
		((EditText) find(R.id.et_search)).setText("火箭");
		((EditText) find(R.id.et_search)).onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
		waitForView(GoodsListView.class);
		// "火箭" matches nothing, so the list screen opens with this toast and a hidden list.
		waitUntil(() -> "暂无您要搜索的商品".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals(View.GONE, list.lv.getVisibility());
	}

	@Test
	public void categoriesDrillDownToPagedGoodsAndRootLeafOpensActivity() {
		buyerHome();
		click(find(R.id.btn_allgoods));
		CategoryView roots = waitForView(CategoryView.class);
		waitUntil(() -> roots.list != null);
		assertEquals(3, roots.list.size());
		// Row 0 of the roots opens Category2View; each tap on one of its rows reloads the same
		// screen one level deeper, and the title grows with the path.
		clickItem(roots.lv, 0);
		Category2View sub = waitForView(Category2View.class);
		waitUntil(() -> "所有商品  > 办公用品".equals(sub.title.getText().toString()));
		assertEquals("书写工具", ((CategoryEntity) sub.list.get(0)).getCatname());
		clickItem(sub.lv, 0);
		waitUntil(() -> "所有商品  > 办公用品 > 书写工具".equals(sub.title.getText().toString()));
		// 书写工具 has no children, so this third tap opens the paged goods list.
		clickItem(sub.lv, 0);
		GoodsListView goods = waitForView(GoodsListView.class);
		waitUntil(() -> goods.list.size() == 10);
		// A full first page of 10 shows the more footer.
		assertEquals(View.VISIBLE, goods.footerView.getVisibility());
		click(goods.moreTextView);
		// The next page adds the remaining 2 goods, giving 12, and the footer hides because no
		// page remains.
		waitUntil(() -> goods.list.size() == 12 && goods.footerView.getVisibility() == View.GONE);
		assertEquals("自动铅笔 0.5mm", goods.list.get(11).getTitle());

		// Two backs leave the goods list and the second level, returning to the root categories.
		back();
		back();
		waitForView(CategoryView.class);
		// Root row 1 opens CategoryToGoodsActivity, a separate Activity, so it is built from the
		// started intent instead of being waited for as a view.
		clickItem(roots.lv, 1);
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(CategoryToGoodsActivity.class.getName(), intent.getComponent().getClassName());
		CategoryToGoodsActivity leaf = Robolectric.buildActivity(CategoryToGoodsActivity.class, intent).setup().get();
		ListView leafList = leaf.findViewById(R.id.lv_goods);
		waitUntil(() -> leafList.getAdapter() != null && leafList.getAdapter().getCount() == 4);
		clickItem(leafList, 0);
		Intent details = shadowOf(leaf).getNextStartedActivity();
		// Tapping a goods row starts GoodsDetailsActivity with the goods id as the "goodsid"
		// extra.
		assertEquals("60041", details.getStringExtra("goodsid"));
		GoodsDetailsActivity detail = Robolectric.buildActivity(GoodsDetailsActivity.class, details).setup().get();
		waitUntil(() -> "黑色硒鼓 通用型".equals(((TextView) detail.findViewById(R.id.tv_goodsName)).getText().toString()));
		// The price is shown as lowest——highest offer; with one price both ends are ¥180.00.
		assertEquals("¥180.00——¥180.00", ((TextView) detail.findViewById(R.id.tv_jiage)).getText().toString());
	}

	@Test
	public void goodsDetailShowsInfoAfterSaleAndShopsWhoseDetailsNeedLoginAndTakeComments() {
		Map<String, Object> buyer = member("13800000001", "abc123");
		HomePageView home = buyerHome();
		waitUntil(() -> home.list.size() == 3);
		// The tap goes to pic01 of recommendation row 1, which opens that goods' detail view.
		click(home.lv_goods.getAdapter().getView(1, null, home.lv_goods).findViewById(R.id.pic01));
		GoodsDetailView detail = waitForView(GoodsDetailView.class);
		waitUntil(() -> "签字笔 0.5mm 黑色 12支装".equals(((TextView) find(R.id.tv_goodsName)).getText().toString()));
		// The pen has two shop offers, 12.50 at 文华 and 13.00 at 鑫达, which give the two ends of the
		// range.
		assertEquals("¥12.50——¥13.00", ((TextView) find(R.id.tv_jiage)).getText().toString());
		assertEquals(3, ((ListView) find(R.id.lv_props)).getAdapter().getCount());
		assertEquals(3, ((ViewGroup) find(R.id.ll_img)).getChildCount());
		click(find(R.id.tv_text2));
		// Tab tv_text2 loads the after-sale HTML into the WebView as data with a base URL.
		assertTrue(shadowOf((WebView) find(R.id.goodscontent)).getLastLoadDataWithBaseURL().data.contains("七天无理由退换货"));

		click(find(R.id.tv_text3));
		ListView shops = find(R.id.lv_shopList);
		waitUntil(() -> shops.getAdapter() != null && shops.getAdapter().getCount() == 2);
		// Row 0 is 文华办公用品店, the shop offering 12.50.
		View cheapest = shops.getAdapter().getView(0, null, shops);
		assertEquals("文华办公用品店", ((TextView) cheapest.findViewById(R.id.tv_shop_name)).getText().toString());
		clickItem(shops, 0);
		// Opening a shop's details requires login, so a logged-out tap shows this toast and
		// switches to LoginView.
		assertEquals("您好，登录后才可进行该操作", ShadowToast.getTextOfLatestToast());
		assertTrue(current() instanceof LoginView);
		login("13800000001", "abc123");
		back();
		// After logging in, back returns to the same detail view instance, with its shop list
		// still loaded.
		assertTrue(current() == detail);
		clickItem(shops, 1);
		ShopdetailsView shop = waitForView(ShopdetailsView.class);
		assertEquals("鑫达耗材商行", ((TextView) find(R.id.tv_shopName)).getText().toString());
		assertEquals("主营：打印耗材", ((TextView) find(R.id.major)).getText().toString());
		// The shop page loads its goods (8) and its owner separately; the owner line is read only
		// after both arrive.
		waitUntil(() -> shop.list.size() == 8 && shop.user != null);
		assertEquals("店主：王鑫达", ((TextView) find(R.id.tv_ownerName)).getText().toString());

		click(find(R.id.btn_comment));
		ShopcommentView comments = waitForView(ShopcommentView.class);
		waitUntil(() -> "还没有人做出评价".equals(ShadowToast.getTextOfLatestToast()));
		((EditText) find(R.id.et_comments)).setText("   ");
		click(find(R.id.btn_tijiao));
		// Content that is only spaces is refused on the device, before anything is sent.
		assertEquals("评论内容不能为纯空格或换行", ShadowToast.getTextOfLatestToast());
		((EditText) find(R.id.et_comments)).setText("价格实惠，发货快");
		click(find(R.id.btn_tijiao));
		waitUntil(() -> comments.list.size() == 1);
		View row = comments.adapter.getView(0, null, null);
		assertEquals("价格实惠，发货快", ((TextView) row.findViewById(R.id.tv_comment)).getText().toString());
		// The commenter's phone is masked: "13800000001" keeps its first 6 and last 1 digits, with
		// the 4 between them replaced by "****".
		assertEquals("138000****1", ((TextView) row.findViewById(R.id.tv_mobile)).getText().toString());
		// The new comment sits second in the comments collection, filed under shop 9012, the 鑫达
		// shop opened from row 1.
		Map<String, Object> kept = server.store.seed("comments").get(1);
		assertEquals("9012", kept.get("shopid"));
		assertEquals(buyer.get("memberid"), kept.get("memberid"));
	}

	@Test
	public void starsAddAndRemoveFavouritesAndFavoriteViewListsAndRemovesBoth() {
		member("13800000002", "abc123");
		login("13800000002", "abc123");
		buyerHome();
		((EditText) find(R.id.et_search)).setText("A4");
		click(find(R.id.btn_search));
		GoodsListView list = waitForView(GoodsListView.class);
		waitUntil(() -> list.list.size() == 1);
		clickItem(list.lv, 0);
		GoodsDetailView detail = waitForView(GoodsDetailView.class);
		waitUntil(() -> "A4 复印纸 70g 500张".equals(((TextView) find(R.id.tv_goodsName)).getText().toString()));
		Object pager = detail.viewPager.getAdapter();
		click(find(R.id.iv_favorite));
		// favorited is a private field of the pager adapter, read by reflection once the server
		// has answered.
		waitUntil(() -> (Boolean) field(pager.getClass(), pager, "favorited"));
		assertEquals("已加入收藏夹！", ShadowToast.getTextOfLatestToast());
		// Goods 60031 is the A4 paper this test searched for.
		assertEquals("60031", server.store.seed("favorites").get(0).get("objectid"));
		click(find(R.id.iv_favorite));
		waitUntil(() -> server.store.seed("favorites").isEmpty() && "已取消收藏！".equals(ShadowToast.getTextOfLatestToast()));
		// The goods is starred again so that one goods favourite remains for FavoriteView.
		click(find(R.id.iv_favorite));
		waitUntil(() -> (Boolean) field(pager.getClass(), pager, "favorited"));

		click(find(R.id.tv_text3));
		ListView shops = find(R.id.lv_shopList);
		waitUntil(() -> shops.getAdapter() != null && shops.getAdapter().getCount() == 2);
		// For this goods, row 0 of the shop list is 鑫达耗材商行.
		clickItem(shops, 0);
		ShopdetailsView shop = waitForView(ShopdetailsView.class);
		assertEquals("鑫达耗材商行", ((TextView) find(R.id.tv_shopName)).getText().toString());
		click(find(R.id.isfavorites));
		// The shop page keeps favid, the server's id of the favourite, which removing it later
		// needs.
		waitUntil(() -> shop.isfavorite && shop.favid != null);
		// Index 1, because the goods favourite kept above is at index 0.
		assertEquals("9012", server.store.seed("favorites").get(1).get("objectid"));
		click(find(R.id.isfavorites));
		waitUntil(() -> !shop.isfavorite && server.store.seed("favorites").size() == 1);
		click(find(R.id.isfavorites));
		// Starring the shop again leaves two favourites: the goods and the shop.
		waitUntil(() -> shop.isfavorite && shop.favid != null && server.store.seed("favorites").size() == 2);

		click(findInActivity(R.id.bnm_bottom_myself));
		click(find(R.id.rte_FavoritesManagement));
		waitForView(FavoriteView.class);
		ListView wishes = find(R.id.lv_CommodityWishlist);
		waitUntil(() -> wishes.getAdapter() != null && wishes.getAdapter().getCount() == 1);
		View wish = wishes.getAdapter().getView(0, null, wishes);
		// The wishlist shows the price range with spaces around the dashes, unlike the detail
		// page.
		assertEquals("¥21.50 —— ¥22.00", ((TextView) wish.findViewById(R.id.tv_price)).getText().toString());
		click(wish.findViewById(R.id.iv_isfavorite));
		// Removing the goods favourite leaves only the shop's, so one entry stays in the store.
		waitUntil(() -> wishes.getAdapter().getCount() == 0 && server.store.seed("favorites").size() == 1);

		// tab2 lists the favourite shops.
		click(find(R.id.tab2));
		ListView shopFavs = find(R.id.lv_shop);
		waitUntil(() -> shopFavs.getAdapter() != null && shopFavs.getAdapter().getCount() == 1);
		View row = shopFavs.getAdapter().getView(0, null, shopFavs);
		assertEquals("鑫达耗材商行", ((TextView) row.findViewById(R.id.tv_shopName)).getText().toString());
		clickItem(shopFavs, 0);
		waitForView(ShopdetailsView.class);
		waitUntil(() -> shop.isfavorite && shop.list.size() == 8);
		back();
		// The star on the row view built above removes the shop favourite, which empties both the
		// list and the store.
		click(row.findViewById(R.id.iv_isfavorite));
		waitUntil(() -> shopFavs.getAdapter().getCount() == 0 && server.store.seed("favorites").isEmpty());
	}

	@Test
	public void addToCartMergesIntoLocalCartWhichGroupsByShopEditsAndDeletes() {
		HomePageView home = buyerHome();
		waitUntil(() -> home.list.size() == 3);
		click(home.lv_goods.getAdapter().getView(1, null, home.lv_goods).findViewById(R.id.pic01));
		GoodsDetailView detail = waitForView(GoodsDetailView.class);
		waitUntil(() -> "签字笔 0.5mm 黑色 12支装".equals(((TextView) find(R.id.tv_goodsName)).getText().toString()));
		// 2 is typed into offer row 0 (goods 50001); the dialog's negative button keeps the buyer
		// on the detail page.
		addToCart(detail, 2, 0);
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		// 1 is typed into both rows; the cart merges it with the earlier 2, so 50001 now has 3.
		addToCart(detail, 1, 0, 1);
		assertEquals(3, (int) CartDao.getQuantity(context(), "50001"));
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		CartView cart = waitForView(CartView.class);
		// Two shops and two lines: 3 × 12.5 + 1 × 13.0 = 50.5.
		waitUntil(() -> "2个供应商，2件商品，共¥50.5".equals(cart.title.getText().toString()));

		View wenhua = shopBlock(cart, "文华办公用品店");
		EditText count = wenhua.findViewById(R.id.count);
		assertEquals("3", count.getText().toString());
		count.setText("500");
		assertEquals("亲，该宝贝不能购买更多哦。", ShadowToast.getTextOfLatestToast());
		// 500 exceeds the limit, so the field is reset to 100 with a toast.
		assertEquals("100", count.getText().toString());
		count.setText("4");
		shadowOf(Looper.getMainLooper()).idle();
		// 4 × 12.5 = 50.0, plus 鑫达's 13.0, gives 63.0.
		assertEquals("2个供应商，2件商品，共¥63.0", cart.title.getText().toString());
		assertEquals("¥50.00", ((TextView) wenhua.findViewById(R.id.amount)).getText().toString());

		click(shopBlock(cart, "鑫达耗材商行").findViewById(R.id.delete));
		// Deleting asks for confirmation; the positive button removes the shop's lines from
		// CartDao.
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("1个供应商，1件商品，共¥50.0", cart.title.getText().toString());
		assertEquals(1, ((ViewGroup) cart.lv.getChildAt(0)).getChildCount());
		// Only 文华's 4 × 12.5 = 50.0 remains, and goods 50023 has no quantity left in the local
		// cart.
		assertEquals(0, (int) CartDao.getQuantity(context(), "50023"));
	}

	@Test
	public void checkoutPaysShopsCartFromBalanceCreatesOrderAndOpensMyOrder() {
		// The buyer starts with a balance of 100.00 and the pay password 666888.
		Map<String, Object> buyer = payingMember("13800000003", "abc123", "666888", "100.00");
		String id = (String) buyer.get("memberid");
		login("13800000003", "abc123");
		// The first saved address is the default, so checkout opens with 李四.
		saveAddress("李四");
		saveAddress("赵六");
		// Shop 9011 holds 2 × 12.5 + 1 × 22.0 = 47.00; shop 9012 holds one line, which stays for
		// the second checkout.
		CartDao.insertItem(context(), "9011", "50001", 2, 12.5);
		CartDao.insertItem(context(), "9011", "50015", 1, 22.0);
		CartDao.insertItem(context(), "9012", "50023", 1, 13.0);
		TallyOrderView tally = openCheckout("文华办公用品店");
		assertEquals("¥47.00", ((TextView) find(R.id.amountPayable)).getText().toString());
		assertEquals("¥100.00", ((TextView) find(R.id.balance)).getText().toString());
		// 100.00 covers 47.00, so the insufficient-balance hint stays hidden.
		assertEquals(View.GONE, find(R.id.yuebuzu).getVisibility());
		assertEquals("李四", ((TextView) find(R.id.tv_name)).getText().toString());
		click(find(R.id.ly_suborder1));
		waitForView(ChooseShippingAddress.class);
		ListView addresses = find(R.id.lv_UserAddress);
		waitUntil(() -> addresses.getAdapter() != null && addresses.getAdapter().getCount() == 2);
		// The order of the two addresses in the list is not assumed: the row whose recipient is 赵六
		// is picked.
		clickItem(addresses, "赵六".equals(((UserAddressEntity) addresses.getAdapter().getItem(0)).getRecipient()) ? 0 : 1);
		waitForView(TallyOrderView.class);
		assertEquals("赵六", ((TextView) find(R.id.tv_name)).getText().toString());
		// Tapping need asks for an invoice, which shows the invoice name field filled next.
		click(find(R.id.need));
		((EditText) find(R.id.invoicename)).setText("某某科技有限公司");
		((EditText) find(R.id.remark)).setText("工作日送货");
		pay("666888");
		waitForView(MyOrder.class);
		assertEquals("下单成功！", ShadowToast.getTextOfLatestToast());

		// 100.00 − 47.00 = 53.00 left in the balance account "0".
		assertEquals(new BigDecimal("53.00"), server.store.balance(id, "0"));
		Map<String, Object> order = server.store.seed("orders").get(0);
		assertEquals(new BigDecimal("47.00"), order.get("payprice"));
		assertEquals("9001", order.get("salerid"));
		assertEquals("某某科技有限公司", order.get("invoicename"));
		assertEquals("办公用品", order.get("invoicetype"));
		assertEquals("赵六", order.get("recipient"));
		assertEquals(2, ((List<?>) order.get("_lines")).size());
		// Stock of goods 50001 drops by the 2 bought, to 98.
		assertEquals("98", offer("50001").get("stock"));
		assertEquals(0, CartDao.queryItemsByShop(context(), "9011").size());
		// Only the paid shop's lines leave the cart; shop 9012's line stays.
		assertEquals(1, CartDao.queryItemsByShop(context(), "9012").size());
		ListView orders = find(R.id.lv_buyOrder);
		waitUntil(() -> orders.getAdapter() != null && orders.getAdapter().getCount() == 1);

		click(findInActivity(R.id.bnm_bottom_myself)); // a second checkout, of a shop with fewer lines
		withTasksHeld(() -> { // its goods not loaded yet: the first shop's rows show
			click(find(R.id.rte_MyCart));
			CartView cart = waitForView(CartView.class);
			waitUntil(() -> cart.lv.getChildAt(0) != null && ((ViewGroup) cart.lv.getChildAt(0)).getChildCount() > 0);
			click(shopBlock(cart, "鑫达耗材商行").findViewById(R.id.jiesuan));
			// Lays out the commodity list while the loads are held, so its rows come from the
			// goods list already in place.
			shadowOf((ListView) find(R.id.lv_commodityList)).populateItems();
		});
		// The same TallyOrderView instance is reused; once released, its private goodsList holds
		// the one line of shop 9012.
		waitUntil(() -> ((List<?>) field(TallyOrderView.class, tally, "goodsList")).size() == 1);
		pay("666888");
		waitForView(MyOrder.class);
		assertEquals(2, server.store.seed("orders").size());
		// 53.00 − 13.00 = 40.00.
		assertEquals(new BigDecimal("40.00"), server.store.balance(id, "0"));
		ListView both = find(R.id.lv_buyOrder);
		waitUntil(() -> both.getAdapter() != null && both.getAdapter().getCount() == 2);
	}

	@Test
	public void checkoutStopsOnWrongPayPasswordShortBalanceOrChangedPrice() {
		// A balance of 40.00 covers the first cart (25.00) but not the one built later.
		Map<String, Object> buyer = payingMember("13800000004", "abc123", "666888", "40.00");
		String id = (String) buyer.get("memberid");
		login("13800000004", "abc123");
		saveAddress("李四");
		CartDao.insertItem(context(), "9011", "50001", 2, 12.5);
		openCheckout("文华办公用品店");
		pay("111111");
		waitUntil(() -> "交易密码错误！".equals(ShadowToast.getTextOfLatestToast()));
		// A wrong pay password only shows a toast; the submit button stays clickable so the buyer
		// can retry.
		assertTrue(find(R.id.btn_submitOrder).isClickable());

		// The server's price for 50001 now differs from the 12.5 saved in the cart, so payment is
		// refused and the page stays open.
		offer("50001").put("mallprice", "11.00");
		pay("666888");
		waitUntil(() -> "签字笔 0.5mm 黑色 12支装 价格已变动，请重新加入购物车".equals(ShadowToast.getTextOfLatestToast()));
		assertTrue(current() instanceof TallyOrderView);

		// 2 × 12.5 + 58.0 = 83.0, more than the 40.00 balance.
		CartDao.insertItem(context(), "9011", "50007", 1, 58.0);
		click(findInActivity(R.id.bnm_bottom_myself));
		openCheckout("文华办公用品店");
		assertEquals(View.VISIBLE, find(R.id.yuebuzu).getVisibility());
		click(find(R.id.btn_submitOrder));
		// With a short balance, submitting shows this dialog instead of the pay password dialog.
		assertEquals("余额不足，请充值！", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		assertTrue(server.store.seed("orders").isEmpty());
		assertEquals(new BigDecimal("40.00"), server.store.balance(id, "0"));
		// Nothing was ordered, so the balance and both cart lines of shop 9011 stay.
		assertEquals(2, CartDao.queryItemsByShop(context(), "9011").size());
	}

	// ---- helpers

	/** Opens the buyer's home page as a later use does (agreement already accepted). */
	private HomePageView buyerHome() {
		// commit writes at once, so the launched app already reads TOBUY_FIRST as false and skips
		// the agreement.
		context().getSharedPreferences("setting.ini", 0).edit().putBoolean("TOBUY_FIRST", false).commit();
		launchHome();
		click(findInActivity(R.id.btn_buy));
		return waitForView(HomePageView.class);
	}

	/** Buy button of the goods page: the popup lists each shop's offer; quantity typed into one row, saved. */
	private void addToCart(GoodsDetailView detail, int quantity, int... rows) {
		click(find(R.id.btn_buy));
		Object pager = detail.viewPager.getAdapter();
		// The add-to-cart popup is a private field "pop" of the pager adapter, reached by
		// reflection.
		PopupWindow pop = (PopupWindow) field(pager.getClass(), pager, "pop");
		ListView offers = pop.getContentView().findViewById(R.id.lv_tocart);
		// Each goods used here has two shop offers, and their rows are filled only after they
		// load.
		waitUntil(() -> offers.getAdapter() != null && offers.getAdapter().getCount() == 2);
		for (int row : rows) {
			((EditText) offers.getAdapter().getView(row, null, offers).findViewById(R.id.et_goodsum))
					.setText(String.valueOf(quantity));
		}
		click(pop.getContentView().findViewById(R.id.save));
		// Saving writes the quantities to the local cart and closes the popup.
		assertFalse(pop.isShowing());
	}

	/** The cart's block of one shop. */
	private static View shopBlock(CartView cart, String shopName) {
		// The cart list's first child holds one block per shop; blocks are matched by their shop
		// name text.
		ViewGroup blocks = (ViewGroup) cart.lv.getChildAt(0);
		for (int i = 0; i < blocks.getChildCount(); i++) {
			View block = blocks.getChildAt(i);
			if (shopName.equals(((TextView) block.findViewById(R.id.shopName)).getText().toString())) {
				return block;
			}
		}
		// No block with that shop name fails the test with the name in the message.
		throw new AssertionError("no cart block of " + shopName);
	}

	/** An address of the buyer (the first one is the default), saved through the app's address service. */
	private static void saveAddress(String recipient) {
		UserAddressEntity a = new UserAddressEntity();
		// Reads the logged-in user, so it must run after login.
		a.setMemberid(LegalData.getCurrentUser().getMemberid());
		a.setRecipient(recipient);
		a.setMobile("13812345678");
		a.setProvinceid("北京市");
		a.setCityid("北京市");
		a.setAreaid("海淀区");
		a.setAddress("学院路1号");
		a.setPostcode("100083");
		// The address service answers code "0" when the address is saved.
		assertEquals("0", UserAddressService.saveUserAddress(a).getCode());
	}

	/** 我的 → 购物车 → the shop's 结算: the checkout page with its goods, balance and address loaded. */
	private TallyOrderView openCheckout(String shopName) {
		// With no activity yet, the app is launched and 我的 opened; otherwise the caller must
		// already be on 我的.
		if (activity == null) {
			launchHome();
			click(findInActivity(R.id.bnm_bottom_myself));
		}
		click(find(R.id.rte_MyCart));
		CartView cart = waitForView(CartView.class);
		waitUntil(() -> cart.lv.getChildAt(0) != null && ((ViewGroup) cart.lv.getChildAt(0)).getChildCount() > 0);
		click(shopBlock(cart, shopName).findViewById(R.id.jiesuan));
		TallyOrderView tally = waitForView(TallyOrderView.class);
		// Goods, account and address load separately, so all three private fields must be set
		// before the page is used.
		waitUntil(() -> field(TallyOrderView.class, tally, "goodsList") != null
				&& field(TallyOrderView.class, tally, "accountEntity") != null
				&& field(TallyOrderView.class, tally, "addressEntity") != null);
		return tally;
	}

	/** 提交订单 and the pay password typed into its dialog. */
	private void pay(String payPwd) {
		click(find(R.id.btn_submitOrder));
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		((EditText) dialog.findViewById(R.id.passGuardEdit)).setText(payPwd);
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// Idling runs the payment's answer, so the caller sees its toast or the next screen.
		shadowOf(Looper.getMainLooper()).idle();
	}

	private Map<String, Object> offer(String goodsid) {
		// Looks up the seeded on-sale offer whose goodsid matches, by a linear scan.
		for (Map<String, Object> o : server.store.seed("onsale")) {
			if (goodsid.equals(o.get("goodsid"))) {
				return o;
			}
		}
		throw new AssertionError("no offer " + goodsid);
	}

	private void back() {
		// Idling the main looper lets the back key's finish and the screen shown under it run
		// before the caller asserts.
		activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Taps row position of a list (its footer counts as a row after the items). */
	static void clickItem(ListView lv, int position) {
		// The id passed is the adapter's item id for that position, as a real tap would pass.
		lv.performItemClick(lv.getAdapter().getView(position, null, lv), position, lv.getAdapter().getItemId(position));
		shadowOf(Looper.getMainLooper()).idle();
	}
}
