/*
 * Refills a cached shop-detail page each time it resumes. It reads the member id, company id, shop
 * name and business-scope index from the bundle, clears everything shown for a previous shop, then
 * shows a loading dialog and starts three tasks: two keyed by memberid and one by companypkid.
 * initGread, initPic and initializer fill the grade, photo and contact lines; until they run, the
 * cleared placeholders remain on screen.
 */
package com.tallanor.shoppingmall.app.view.community;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.tallanor.shoppingmall.app.R;
import com.tallanor.shoppingmall.app.adapter.ShopServiceAdapter;
import com.tallanor.shoppingmall.app.bean.community.GetShopByIdResponse;
import com.tallanor.shoppingmall.app.bean.community.ShopServiceResponse;
import com.tallanor.shoppingmall.app.bean.user.UserEntity;
import com.tallanor.shoppingmall.app.util.DialogUtil;
import com.tallanor.shoppingmall.app.view.manager.BaseView;
import com.loopj.android.image.SmartImageView;

import java.util.ArrayList;
import java.util.List;

import net.tsz.afinal.FinalActivity;
import net.tsz.afinal.annotation.view.ViewInject;

/**
 * 社区店详情：店名和经营范围来自列表页的 bundle（memberid, companypkid, shopName, businessscope），
 * 店铺等级来自 getshopByid，店铺照片、电话、地址和主营来自 findCompanyInfoById，服务列表来自 queryServices。
 */
public class CommunityShopDetailView extends BaseView {

	@ViewInject(id = R.id.iv_shoppic)
	SmartImageView iv_shoppic;
	@ViewInject(id = R.id.tv_shopName)
	TextView tv_shopName;
	@ViewInject(id = R.id.tv_businessscope)
	TextView tv_businessscope;
	@ViewInject(id = R.id.tv_shopgrade)
	TextView tv_shopgrade;
	@ViewInject(id = R.id.tv_mainBusiness)
	TextView tv_mainBusiness;
	@ViewInject(id = R.id.tv_linkphone)
	TextView tv_linkphone;
	@ViewInject(id = R.id.tv_address)
	TextView tv_address;
	@ViewInject(id = R.id.lv_shopservice)
	ListView lv_shopservice;

	String memberid;
	String companypkid;
	GetShopByIdResponse getShopByIdResponse;
	UserEntity user;
	List<ShopServiceResponse> list;
	ShopServiceAdapter adapter;

	public CommunityShopDetailView(Context context) {
		super(context);
	}

	public CommunityShopDetailView(Context context, Bundle bundle) {
		super(context, bundle);
	}

	@Override
	public int getId() {
		return 291;
	}

	@Override
	protected void init() {
		showInMiddle = (ViewGroup) View.inflate(context, R.layout.community_shop_detail, null);
		// Binds the @ViewInject fields to the inflated layout; the fields stay null until init has
		// run.
		FinalActivity.initInjectedView(this, showInMiddle);
	}

	@Override
	protected void setListener() {
	}

	/**
	 * The view is cached, so every visit shows the shop of the current bundle from scratch.
	 */
	@Override
	public void onResume() {
		super.onResume();
		memberid = bundle.getString("memberid");
		companypkid = bundle.getString("companypkid");
		// A missing, empty or whitespace-only name shows as blank.
		tv_shopName.setText(notEmpty(bundle.getString("shopName")) ? bundle.getString("shopName") : "");
		String scope = bundle.getString("businessscope");
		String[] scopes = context.getResources().getStringArray(R.array.business_scope);
		// businessscope is a decimal index into R.array.business_scope, as in the shop list.
		if (notEmpty(scope)) {
			// Example: "2" shows the array's third entry inside 【】. The value must parse as an int
			// within the array's bounds, or parseInt or the array index throws.
			tv_businessscope.setText("【" + scopes[Integer.parseInt(scope)] + "】");
		} else {
			tv_businessscope.setText("");
		}
		// Resetting these fields and views means a revisit never shows the previous shop's grade,
		// photo, services or contact text while the new tasks run.
		getShopByIdResponse = null;
		user = null;
		list = new ArrayList<ShopServiceResponse>();
		adapter = null;
		lv_shopservice.setAdapter(null);
		// This placeholder stays when the loaded photo field is empty, because initPic then leaves
		// the image alone.
		iv_shoppic.setImageResource(R.drawable.ic_launcher);
		tv_shopgrade.setText("店铺等级：");
		// Rewrites the three contact lines through the same initializer the loaded data uses, with
		// a fresh entity in place of loaded data.
		initializer(new UserEntity());

		// The tasks start only after the reset, so their results land on views that have already
		// been cleared.
		DialogUtil.showLoading(context);
		new ShopDetailTask(this).execute(memberid);
		new UserInfoTask(this).execute(memberid);
		new ShopServiceTask(this).execute(companypkid);
	}

	/**
	 * Null and whitespace-only text are treated alike, so the labelled lines show nothing after
	 * the colon.
	 */
	private static boolean notEmpty(String s) {
		return s != null && s.trim().length() > 0;
	}

	/**
	 * The shop's grade from getshopByid.
	 */
	void initGread(GetShopByIdResponse shop) {
		tv_shopgrade.setText("店铺等级：" + (notEmpty(shop.getShopgrade()) ? shop.getShopgrade() : ""));
	}

	/**
	 * The shop photo of the owner's company info.
	 */
	void initPic(UserEntity user) {
		if (notEmpty(user.getShoppic())) {
			// The two resources are the SmartImageView fallback and loading images for this URL.
			iv_shoppic.setImageUrl(user.getShoppic(), R.drawable.ic_launcher, R.drawable.loading);
		}
	}

	/**
	 * Main business, phone and business address of the owner's company info.
	 */
	void initializer(UserEntity user) {
		tv_mainBusiness.setText("主营：" + (notEmpty(user.getMainBusiness()) ? user.getMainBusiness() : ""));
		tv_linkphone.setText("电话：" + (notEmpty(user.getLinkphone()) ? user.getLinkphone() : ""));
		tv_address.setText("地址：" + (notEmpty(user.getBusinessAddress()) ? user.getBusinessAddress() : ""));
	}
}
