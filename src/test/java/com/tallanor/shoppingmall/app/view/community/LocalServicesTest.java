/*
 * Tests the local-services area reached from HomeView. It covers the business categories with
 * their thumbnails, which lead to goods lists and a goods detail. It covers the laundry row, which
 * lists nearby community shops page by page and opens a shop's details. It also covers the
 * collection tile, which hands off to an external app or to its download. Navigation helpers such
 * as openShangWu, tapRow and current come from SellerTestBase, and the shop screens are checked
 * through their fields directly.
 */
package com.tallanor.shoppingmall.app.view.community;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.tallanor.shoppingmall.app.R;
import com.tallanor.shoppingmall.app.bean.shopping.ChildCategoryEntity;
import com.tallanor.shoppingmall.app.view.ToCollectionView;
import com.tallanor.shoppingmall.app.view.seller.SellerTestBase;
import com.tallanor.shoppingmall.app.view.tobuy.GoodsDetailView;
import com.tallanor.shoppingmall.app.view.tobuy.NewGoodsListView;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class LocalServicesTest extends SellerTestBase {

	/**
	 * Reads a TextView inside a list row built by an adapter.
	 */
	private static String text(View row, int id) {
		return ((TextView) row.findViewById(id)).getText().toString();
	}

	@Test
	public void businessCategoriesWithPicturesOpenTheirGoodsAndAGoodsDetail() {
		launchHome();
		openShangWu();
		ListView categories = find(R.id.lv_shangwu);
		ChildCategoryEntity second = (ChildCategoryEntity) categories.getAdapter().getItem(1);
		assertEquals("耗材", second.getCatname());
		// The thumbnail is an absolute address on the test server, built from server.url().
		assertEquals(server.url() + "/files/cat102.png", second.getThumb());
		tapRow(categories, 1);
		waitForView(NewGoodsListView.class);
		AdapterView<?> goods = find(R.id.lv_goods);
		// Goods load asynchronously, so the count is polled until all three have arrived.
		waitUntil(() -> goods.getAdapter().getCount() == 3);
		tapRow(goods, 0);
		assertTrue(current() instanceof GoodsDetailView);
	}

	@Test
	public void laundryRowListsNearbyCommunityShopsFiveAPageWithALastPageOfOneAndOpensOne() {
		payingMember("13800000011", "abc123", "135790", "0");
		server.store.members.remove("9107"); // six shops near: the last page holds one
		launchHome();
		login("13800000011", "abc123");
		openShangWu();
		click(find(R.id.ll_xiyixi));
		CommunityShopView shops = waitForView(CommunityShopView.class);
		// The first page holds five of the six nearby shops.
		waitUntil(() -> shops.list.size() == 5);
		// A null convertView makes the adapter inflate and fill a new row, so the row can be read
		// without a layout pass.
		View first = shops.adapter.getView(0, null, shops.lv_shoplist);
		assertEquals("洁净洗衣坊", text(first, R.id.shop_title));
		assertEquals("111米", text(first, R.id.shop_distance));
		assertEquals("【洗衣店】", text(first, R.id.operate_scope));
		assertEquals("丽人美发", shops.list.get(4).getCompanyname());
		click(shops.moreTextView);
		// The footer hides once the next page comes back short: the second page holds one shop,
		// giving 5 + 1 = 6.
		waitUntil(() -> shops.footerView.getVisibility() == View.GONE);
		assertEquals(6, shops.list.size());
		assertEquals("干洗专家", shops.list.get(5).getCompanyname());

		tapRow(shops.lv_shoplist, 0);
		CommunityShopDetailView detail = waitForView(CommunityShopDetailView.class);
		// The member, the shop and the product adapter arrive separately, so all three are awaited
		// before the view is read.
		waitUntil(() -> detail.user != null && detail.getShopByIdResponse != null && detail.adapter != null);
		assertEquals("洁净洗衣坊", detail.tv_shopName.getText().toString());
		assertEquals("【洗衣店】", detail.tv_businessscope.getText().toString());
		assertEquals("店铺等级：1", detail.tv_shopgrade.getText().toString());
		assertEquals("电话：010-65009101", detail.tv_linkphone.getText().toString());
		assertEquals(2, detail.list.size());
		assertEquals("衬衫干洗", detail.list.get(0).getProductname());
	}

	@Test
	public void collectionTileOpensThePosAppOrItsDownload() {
		launchHome();
		click(find(R.id.btn_shoukuan));
		waitForView(ToCollectionView.class);
		// With the external package absent, the click shows an install hint and starts an
		// ACTION_VIEW intent for the download.
		click(find(R.id.btn));
		assertEquals("请安装“民生账账通”后，再次点击确定按钮。", ShadowToast.getTextOfLatestToast());
		Intent download = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, download.getAction());
		assertEquals(Uri.parse("https://wap.handpay.com.cn/mall/hpdownload/release/HPZZTongCMBC_BT_product_0724.apk"),
				download.getData());

		ComponentName pos = new ComponentName("com.handpay.zztong.cmbc", "com.handpay.zztong.cmbc.Main");
		// Registering an activity with a MAIN/LAUNCHER filter makes the package manager report the
		// package as installed and launchable.
		shadowOf(context().getPackageManager()).addActivityIfNotPresent(pos);
		IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
		launcher.addCategory(Intent.CATEGORY_LAUNCHER);
		shadowOf(context().getPackageManager()).addIntentFilterForActivity(pos, launcher);
		click(find(R.id.btn));
		// The same click now starts that activity instead of the download.
		assertEquals(pos, shadowOf(activity).getNextStartedActivity().getComponent());
	}
}
