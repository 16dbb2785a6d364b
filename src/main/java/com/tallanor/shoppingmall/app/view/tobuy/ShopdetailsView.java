/*
 * Shows one shop, taken from a GoodsEntity in the bundle: header fields, a favourite star, and a
 * two-page pager with the publisher's on-sale goods list and the owner's details. init builds both
 * pages once and binds them to MyPagerAdapter. onResume resets all per-visit state, fills the
 * header with a label and an empty value wherever a field is blank, and then starts tasks: a
 * favourite check when a user is logged in, and an on-sale goods request plus an owner request
 * when the shop has a publisher id. onClick adds or removes the favourite, switches pages, or
 * opens the comment view.
 */
package com.tallanor.shoppingmall.app.view.tobuy;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.loopj.android.image.SmartImageView;
import com.tallanor.shoppingmall.app.R;
import com.tallanor.shoppingmall.app.bean.shopping.GoodsEntity;
import com.tallanor.shoppingmall.app.bean.user.FavoriteEntity;
import com.tallanor.shoppingmall.app.bean.user.UserEntity;
import com.tallanor.shoppingmall.app.config.LegalData;
import com.tallanor.shoppingmall.app.util.DialogUtil;
import com.tallanor.shoppingmall.app.view.manager.BaseView;
import com.tallanor.shoppingmall.app.view.manager.MiddleManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 店铺详细信息: the shop of a GoodsEntity passed under "shop", its favourite star (favtype 2), the
 * goods its publisher has on sale (page 0) and the owner's details (page 1).
 */
public class ShopdetailsView extends BaseView {

	GoodsEntity shop;
	ImageView favorites;
	/**
	 * Id of the favourite record; onClick sends a remove request only while this is non-null.
	 */
	String favid;
	/**
	 * Chooses in onClick between removing and adding the favourite; reset to false on every
	 * resume.
	 */
	boolean isfavorite;
	/**
	 * Null when the shop has no non-blank publisher id, in which case neither on-sale goods nor
	 * owner details are requested.
	 */
	String publishierid;
	/**
	 * Replaced by a new empty list on every resume.
	 */
	List list = new ArrayList();
	ListView lv_shopGoodsList;
	/**
	 * Cleared on every resume, so an earlier shop's owner does not linger.
	 */
	UserEntity user;

	private SmartImageView shopLogo;
	private TextView shopName;
	private TextView businessArea;
	private TextView shopPhone;
	private TextView shopAddress;
	private TextView tabGoods;
	private TextView tabOwner;
	private Button commentButton;
	private ViewPager viewPager;
	private MyPagerAdapter pagerAdapter;

	private SmartImageView ownerShopPic;
	private SmartImageView ownerLicencePic;
	private TextView ownerName;
	private TextView ownerPhone;
	private TextView ownerCompany;
	private TextView ownerBusiness;

	public ShopdetailsView(Context context) {
		super(context);
	}

	public ShopdetailsView(Context context, Bundle bundle) {
		super(context, bundle);
	}

	@Override
	public int getId() {
		return 98;
	}

	@Override
	protected void init() {
		showInMiddle = (ViewGroup) View.inflate(context, R.layout.buy_goods_shopdetails, null);
		shopLogo = (SmartImageView) findViewById(R.id.iv_shopLogo);
		favorites = (ImageView) findViewById(R.id.isfavorites);
		shopName = (TextView) findViewById(R.id.tv_shopName);
		businessArea = (TextView) findViewById(R.id.major);
		shopPhone = (TextView) findViewById(R.id.phone);
		shopAddress = (TextView) findViewById(R.id.address);
		tabGoods = (TextView) findViewById(R.id.tv_tab_goods);
		tabOwner = (TextView) findViewById(R.id.tv_tab_owner);
		commentButton = (Button) findViewById(R.id.btn_comment);
		viewPager = (ViewPager) findViewById(R.id.vp_shop);

		// Both pages are inflated here, once, so their child views can be found before the pager
		// adds them; the same page views are reused on every visit.
		View goodsPage = View.inflate(context, R.layout.shopdetails_goods_page, null);
		lv_shopGoodsList = (ListView) goodsPage.findViewById(R.id.lv_shopGoodsList);
		View ownerPage = View.inflate(context, R.layout.shopdetails_owner_page, null);
		ownerShopPic = (SmartImageView) ownerPage.findViewById(R.id.iv_ownerShopPic);
		ownerLicencePic = (SmartImageView) ownerPage.findViewById(R.id.iv_ownerLicence);
		ownerName = (TextView) ownerPage.findViewById(R.id.tv_ownerName);
		ownerPhone = (TextView) ownerPage.findViewById(R.id.tv_ownerPhone);
		ownerCompany = (TextView) ownerPage.findViewById(R.id.tv_ownerCompany);
		ownerBusiness = (TextView) ownerPage.findViewById(R.id.tv_ownerBusiness);

		List<View> pages = new ArrayList<View>();
		pages.add(goodsPage);
		pages.add(ownerPage);
		// The pager holds exactly these two pages in this order, so the goods tab is index 0 and
		// the owner tab index 1.
		pagerAdapter = new MyPagerAdapter(this, pages);
		viewPager.setAdapter(pagerAdapter);
	}

	@Override
	protected void setListener() {
		favorites.setOnClickListener(this);
		tabGoods.setOnClickListener(this);
		tabOwner.setOnClickListener(this);
		commentButton.setOnClickListener(this);
		// The item listener gets the pager adapter, which holds a reference back to this view.
		lv_shopGoodsList.setOnItemClickListener(new ShopdetailsGoodsClickListener(pagerAdapter));
	}

	/**
	 * The view is cached, so every visit shows the shop of the current bundle from scratch.
	 */
	@Override
	public void onResume() {
		super.onResume();
		shop = (GoodsEntity) bundle.getSerializable("shop");
		// Per-visit state and the goods list are cleared before the new shop is shown, and the
		// star goes back to the isfavorites1 image.
		favid = null;
		isfavorite = false;
		user = null;
		list = new ArrayList();
		lv_shopGoodsList.setAdapter(null);
		favorites.setImageResource(R.drawable.isfavorites1);
		viewPager.setCurrentItem(0);

		// Falls back to the shop picture when the logo is blank, e.g. logo "  " with a non-blank
		// shoppic loads the shoppic; if both are blank the launcher icon is shown.
		String logo = notEmpty(shop.getLogo()) ? shop.getLogo() : shop.getShoppic();
		if (notEmpty(logo)) {
			shopLogo.setImageUrl(logo, R.drawable.ic_launcher, R.drawable.loading);
		} else {
			shopLogo.setImageResource(R.drawable.ic_launcher);
		}
		shopName.setText(notEmpty(shop.getShopname()) ? shop.getShopname() : "");
		businessArea.setText("主营：" + (notEmpty(shop.getBusinessarea()) ? shop.getBusinessarea() : ""));
		shopAddress.setText("地址：" + (notEmpty(shop.getAddress()) ? shop.getAddress() : ""));
		shopPhone.setText("电话：" + (notEmpty(shop.getShopphone()) ? shop.getShopphone() : ""));
		// Filling the owner page from a newly created UserEntity replaces whatever the previous
		// shop's owner left there.
		initializer(new UserEntity());
		publishierid = notEmpty(shop.getPublisherid()) ? shop.getPublisherid() : null;

		// The check runs only with a logged-in user, because isfavorites reads the current user's
		// member id.
		if (LegalData.getCurrentUser() != null) {
			isfavorites(shop.getShopid());
		}
		if (publishierid != null) {
			// The on-sale request and the owner request both depend on the publisher id, and the
			// loading dialog is shown between starting them.
			new ShopdetailsOnsellTask(this).execute();
			DialogUtil.showLoading(context);
			new ShopdetailsUserTask(this).execute(publishierid);
		}
	}

	private static boolean notEmpty(String s) {
		// True only for a non-null string with at least one non-whitespace character; null, "" and
		// "  " all give false.
		return s != null && s.trim().length() > 0;
	}

	/**
	 * Asks whether the shop is a favourite of the current member (favtype "2").
	 */
	void isfavorites(String shopid) {
		// Precondition: LegalData.getCurrentUser() is non-null, since its member id goes into the
		// request.
		FavoriteEntity fe = new FavoriteEntity();
		fe.setObjectid(shopid);
		fe.setFavtype("2");
		fe.setMemberid(LegalData.getCurrentUser().getMemberid());
		new ShopdetailsFavoriteCheckTask(this).execute(fe);
	}

	/**
	 * The owner's shop photo and business licence.
	 */
	void initPic(UserEntity user) {
		// Each picture loads only when its URL is non-blank; otherwise that image view keeps what
		// it already showed.
		if (notEmpty(user.getShoppic())) {
			ownerShopPic.setImageUrl(user.getShoppic(), R.drawable.ic_launcher, R.drawable.loading);
		}
		if (notEmpty(user.getBusilicecsethumb())) {
			ownerLicencePic.setImageUrl(user.getBusilicecsethumb(), R.drawable.ic_launcher, R.drawable.loading);
		}
	}

	/**
	 * The owner's name, phone, company and main business.
	 */
	void initializer(UserEntity user) {
		// Each line keeps its label even when the value is blank, e.g. a null truename shows just
		// "店主：".
		ownerName.setText("店主：" + (notEmpty(user.getTruename()) ? user.getTruename() : ""));
		ownerPhone.setText("电话：" + (notEmpty(user.getMobile()) ? user.getMobile() : ""));
		ownerCompany.setText("公司：" + (notEmpty(user.getCompanyName()) ? user.getCompanyName() : ""));
		ownerBusiness.setText("主营：" + (notEmpty(user.getMainBusiness()) ? user.getMainBusiness() : ""));
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.isfavorites:
			// When the user is sent to log in, the favourite is left unchanged.
			if (LegalData.redirectToLoginIfNeeded()) {
				return;
			}
			// A known favourite is removed only when its record id is known; a known favourite
			// with a null favid sends nothing.
			if (isfavorite) {
				if (favid != null) {
					new ShopdetailsRemoveFavoriteTask(this).execute(favid);
				}
			} else {
				new ShopdetailsAddFavoriteTask(this).execute();
			}
			break;
		case R.id.tv_tab_goods:
			viewPager.setCurrentItem(0);
			break;
		case R.id.tv_tab_owner:
			viewPager.setCurrentItem(1);
			break;
		case R.id.btn_comment:
			// ShopcommentView takes the shop under "memberid" and sends it as the shopid.
			Bundle b = new Bundle();
			b.putString("memberid", shop.getShopid());
			MiddleManager.getInstance().changeView(ShopcommentView.class, b);
			break;
		default:
			break;
		}
	}

	/**
	 * Pages of the shop: on-sale goods and owner details.
	 */
	static class MyPagerAdapter extends PagerAdapter {
		/**
		 * The owning view, passed in at construction.
		 */
		final ShopdetailsView shopdetailsView;
		private final List<View> pages;

		MyPagerAdapter(ShopdetailsView shopdetailsView, List<View> pages) {
			this.shopdetailsView = shopdetailsView;
			this.pages = pages;
		}

		@Override
		public int getCount() {
			return pages.size();
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			// instantiateItem returns the page view itself as the key, so an identity comparison
			// is enough.
			return view == object;
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			// Pages stay in the list and are only added to and removed from the container, so the
			// views found in init stay valid across page changes.
			container.addView(pages.get(position));
			return pages.get(position);
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			container.removeView((View) object);
		}
	}
}
