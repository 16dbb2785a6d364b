/*
 * Shows shops near a latitude and longitude taken from the view's bundle, as a paged list with a
 * load-more footer. onResume resets the list, adapter and page index and runs ShopListTask for
 * page one. Tapping the footer's more text starts LoadMoreRunnable on a new thread, which calls
 * chageListView for the next page and then sends message 1 to the handler. The list append and the
 * later adapter refresh are both queued on that handler, so they run in order on its thread.
 */
package com.tallanor.shoppingmall.app.view.community;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.tallanor.shoppingmall.app.R;
import com.tallanor.shoppingmall.app.api.ShopService;
import com.tallanor.shoppingmall.app.bean.ResponseEntity;
import com.tallanor.shoppingmall.app.bean.community.CommunityShopListRequest;
import com.tallanor.shoppingmall.app.bean.community.CommunityShopListResponse;
import com.tallanor.shoppingmall.app.config.LegalConstants;
import com.tallanor.shoppingmall.app.view.manager.BaseView;

import java.util.ArrayList;
import java.util.List;

import net.tsz.afinal.FinalActivity;
import net.tsz.afinal.annotation.view.ViewInject;

public class CommunityShopView extends BaseView {
	@ViewInject(id=R.id.lv_shoplist)
	ListView lv_shoplist;
	private String Longitude;
	private String Latitude;
	/**
	 * Starts at 1 and is reset to 1 by onResume. chageListView raises it before each further
	 * request.
	 */
	private Integer pageindex=1;
	private CommunityShopListRequest communityShopListRequest;
	private final int pageType = 1;

	ShopListAdapter adapter;
	List<CommunityShopListResponse> list;
	/**
	 * True when the last page fetched was full, so more may follow. Written by chageListView on a
	 * worker thread and read by the handler.
	 */
	boolean flag;
	TextView moreTextView; // 更多标签TextView
	LinearLayout loadProgressBar; // 进度条布局轮询控件
	View footerView;

	/**
	 * Built in a field initializer, so it binds to the looper of the thread that constructs the
	 * view. Posts and messages run there in the order they were sent.
	 */
	Handler handler = new CommunityShopHandler(this);

	/**
	 * 跳页查询
	 */
	final void chageListView() {
		// Raised before the request and never rolled back, so a failed request still moves the
		// next request one page further.
		pageindex++;
		CommunityShopListRequest shopListRequest=new CommunityShopListRequest();
		shopListRequest.setLBSLat(Latitude);
		shopListRequest.setLBSLon(Longitude);
		shopListRequest.setPageindex(pageindex);
		shopListRequest.setPagesize(LegalConstants.shopPageSize);
		ResponseEntity shopListResponse	= ShopService.getShopListAround(shopListRequest);
		if("0".equals(shopListResponse.getCode())){
			final List list2 = shopListResponse.getList();
			if(list2!=null && list2.size()>0){
				flag=true;
				// A short page ends paging. With a page size of 10, a page of 7 rows sets flag to
				// false, so the handler hides the footer. An empty page leaves flag as it was.
				if(list2.size()<LegalConstants.shopPageSize){
					flag=false;
				}
				// Appended on the UI thread through the handler. The adapter is told about it later,
				// through the handler.
				handler.post(new Runnable() {
					@Override
					public void run() {
						list.addAll(list2);
					}
				});
			}
		}else{
			flag=false;
			// 在后台线程中调用，提示需切回主线程显示
			final String desc = shopListResponse.getDesc();
			handler.post(new Runnable() {
				@Override
				public void run() {
					Toast.makeText(context, desc, Toast.LENGTH_SHORT).show();
				}
			});
		}
	}

	/**
	 * 不带传值的构造函数
	 */
	public CommunityShopView(Context context) {
		super(context);
	}

	/**
	 * 带有视图跳转传值的构造函数
	 * @param context
	 * @param bundle
	 */
	public CommunityShopView(Context context, Bundle bundle) {
		super(context, bundle);
	}

	@Override
	protected void setListener() {
		lv_shoplist.setOnItemClickListener(new ShopItemClickListener(this));
	}

	@Override
	protected void init() {
		showInMiddle = (ViewGroup) View.inflate(context,R.layout.community_shop_activity, null);
		FinalActivity.initInjectedView(this, showInMiddle);
		communityShopListRequest=new CommunityShopListRequest();
		addPageMore();
	}

	/**
	 *  初始化数据
	 */
	@Override
	public void onResume() {
		super.onResume();
		Latitude = bundle.getString("Latitude");
		Longitude = bundle.getString("Longitude");
		list = new ArrayList<CommunityShopListResponse>();
		adapter= new ShopListAdapter(this);
		lv_shoplist.setAdapter(adapter);
		pageindex=1;
		//获取商户信息
		getShopListAround();
	}

	public void getShopListAround() {
		communityShopListRequest.setLBSLat(Latitude);
		communityShopListRequest.setLBSLon(Longitude);
		communityShopListRequest.setPageindex(pageindex);
		communityShopListRequest.setPagesize(LegalConstants.shopPageSize);

		new ShopListTask(this).execute(communityShopListRequest);
	}

	@Override
	public int getId() {
		return 289;
	}

	/**
	 * 创建加载更多的底部布局
	 */
	private void addPageMore(){
		footerView = LayoutInflater.from(context).inflate(R.layout.list_page_load,null);
		moreTextView=(TextView) footerView.findViewById(R.id.more_id);
		loadProgressBar=(LinearLayout) footerView.findViewById(R.id.load_id);
		moreTextView.setOnClickListener(new LoadMoreClickListener(this));
		lv_shoplist.addFooterView(footerView);
	}

}
