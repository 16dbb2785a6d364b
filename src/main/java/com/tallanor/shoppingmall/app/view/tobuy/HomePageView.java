/*
 * Drives the home screen: a swipeable advertisement banner with one indicator dot per ad and a
 * title line, auto-advanced by a Timer, above a list of recommended goods grouped by category.
 * Each onResume starts HomeAdvLoadTask and RecommendGoodsLoadTask on the thread pool.
 * initViewPager builds the banner from advList. Dragging stops the timer and an idle pager
 * restarts it, while onPause stops it until the next onResume. Search and all-goods buttons switch
 * views through MiddleManager.
 */
package com.tallanor.shoppingmall.app.view.tobuy;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.tallanor.shoppingmall.app.R;
import com.tallanor.shoppingmall.app.bean.shopping.AdvertisementEntity;
import com.tallanor.shoppingmall.app.bean.shopping.GoodsEntity;
import com.tallanor.shoppingmall.app.bean.shopping.RecommendGoods;
import com.tallanor.shoppingmall.app.bean.shopping.RecommendGoodsResponse;
import com.tallanor.shoppingmall.app.util.DialogUtil;
import com.tallanor.shoppingmall.app.util.StringUtils;
import com.tallanor.shoppingmall.app.view.manager.BaseView;
import com.tallanor.shoppingmall.app.view.manager.MiddleManager;
import com.loopj.android.image.SmartImageView;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import net.tsz.afinal.FinalActivity;
import net.tsz.afinal.annotation.view.ViewInject;

/**
 * 首页显示列表
 */
@SuppressLint("NewApi")
public class HomePageView extends BaseView implements OnPageChangeListener {
	@ViewInject(id = R.id.lv_goods)
	ListView lv_goods;
	List<RecommendGoodsResponse> list;// 推荐商品集合
	HomePageAdapter adapter;
	@ViewInject(id = R.id.tv_image_description)
	private TextView tvDescription;

	@ViewInject(id = R.id.ll_point_group)
	private LinearLayout llPointGroup;

	@ViewInject(id = R.id.viewpager)
	private ViewPager viewPager;
	@ViewInject(id = R.id.btn_search)
	private Button btn_search;
	@ViewInject(id = R.id.btn_allgoods)
	private Button btn_allgoods;
	@ViewInject(id = R.id.et_search)
	EditText et_search;

	private int previousEnabledPosition = 0;

	List<SmartImageView> imageViewList;// 图片集合
	/**
	 * Ads behind the banner; initViewPager doubles this list in place when it holds exactly two,
	 * so later size checks see four.
	 */
	ArrayList<AdvertisementEntity> advList;
	@ViewInject(id = R.id.scrollView1)
	private ScrollView scrollView1;

	@SuppressLint("HandlerLeak")
	Handler mHandler = new HomePageHandler(this);
	/**
	 * True while the auto-scroll timer is scheduled; onPageScrollStateChanged checks it so it
	 * neither starts nor stops the timer twice.
	 */
	boolean isTaskRun;
	/**
	 * Set in onPause and cleared in onResume; while it is set, startTask returns at once.
	 */
	boolean isViewPaused;

	Timer mTimer;
	TimerTask mTask;

	public HomePageView(Context context) {
		super(context);
	}

	public HomePageView(Context context, Bundle b) {
		super(context, b);
	}

	// 设置当前点的位置
	private void changPoint(int position) {
		// The pager position can be very large, so it is reduced modulo the image count to pick
		// the title and modulo the dot count to pick the dot. With two ads doubled to four images
		// and two dots, position 3 shows the title of advList entry 3 and lights dot 1.
		int index = position % imageViewList.size();
		int pointIndex = position % llPointGroup.getChildCount();
		tvDescription.setText(advList.get(index).getTitle());

		if (llPointGroup.getChildCount() > previousEnabledPosition) {
			llPointGroup.getChildAt(previousEnabledPosition).setEnabled(false);
		}
		if (llPointGroup.getChildCount() > pointIndex) {
			llPointGroup.getChildAt(pointIndex).setEnabled(true);
		}

		previousEnabledPosition = pointIndex;
	}

	/**
	 * Rebuilds the banner from advList, one image and one disabled dot per ad, with each image
	 * opening its ad when tapped. It touches views, so it must run on the main thread after
	 * advList is set.
	 */
	final void initViewPager() {
		imageViewList = new ArrayList<SmartImageView>();

		SmartImageView view;

		// 初始化图片资源
		BannerPagerAdapter adapter = new BannerPagerAdapter(this);
		viewPager.setAdapter(adapter);
		viewPager.setOnPageChangeListener(this);
		// 数据改变，重新生成数据
		llPointGroup.removeAllViews();

		for (AdvertisementEntity adv : advList) {
			view = new SmartImageView(context);
			view.setScaleType(ImageView.ScaleType.FIT_XY);

			view.setClickable(true);
			view.setImageUrl(adv.getPicurl(), R.drawable.ic_launcher,
					R.drawable.loading);
			view.setOnClickListener(new AdvertisementClickListener(this, adv));
			imageViewList.add(view);

			View pointView = new View(context);
			pointView.setBackgroundResource(R.drawable.point_background);
			LayoutParams layout = new LayoutParams(15, 15);
			layout.leftMargin = 8;
			pointView.setEnabled(false);
			pointView.setLayoutParams(layout);
			llPointGroup.addView(pointView);
		}

		// With exactly two ads the list is appended to itself, and two more images are made for
		// entries 2 and 3. That gives four pages but still two dots, and the extra images use
		// AdvertisementLinkClickListener.
		if (advList.size() == 2) {
			advList.addAll(advList);
			AdvertisementEntity adv;
			for (int i = 2; i < 4; i++) {
				adv = advList.get(i);
				view = new SmartImageView(context);
				view.setScaleType(ImageView.ScaleType.FIT_XY);

				view.setClickable(true);
				view.setImageUrl(adv.getPicurl(), R.drawable.ic_launcher,
						R.drawable.loading);
				view.setOnClickListener(new AdvertisementLinkClickListener(
						this, adv));
				imageViewList.add(view);

			}
		}

		adapter.notifyDataSetChanged();

		// 设置当前item显示在中间位置
		if (imageViewList.size() > 2) {
			// This is the largest multiple of the image count not above 1073741823, so the start
			// page maps to image 0 and dot 0. For 3 images it is 1073741823 itself, and for 4 it
			// is 1073741820.
			int item = 1073741823 - (1073741823 % imageViewList.size());
			viewPager.setCurrentItem(item);
			startTask();
		} else {
			// With one ad there is nothing to cycle: the pager stays on page 0, the first dot is
			// lit and no timer starts.
			viewPager.setCurrentItem(0);
			changPoint(0);
		}
	}

	/**
	 * Opens the ad's destination URL in whatever app handles browsable VIEW intents. Any
	 * exception, such as ActivityNotFoundException when nothing can open it, is dropped with no
	 * feedback.
	 */
	final void openLinks(AdvertisementEntity ai) {
		try {
			Intent intent = new Intent();
			intent.setAction(Intent.ACTION_VIEW);
			intent.addCategory(Intent.CATEGORY_BROWSABLE);
			Log.i("urlitem", ai.getDestinationurl());
			intent.setData(Uri.parse(ai.getDestinationurl()));
			context.startActivity(intent);
			return;
		} catch (Exception e) {
			return;
		}
	}

	final void setCurrentItem() {
		viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
	}

	/**
	 * Cancels any existing timer first, so at most one AutoScrollTask is scheduled. It fires three
	 * seconds after start and every three seconds after that, on the Timer's own thread.
	 */
	private void startTask() {
		if (isViewPaused) {
			return;
		}
		if (mTimer != null) {
			mTimer.cancel();
		}
		isTaskRun = true;
		mTimer = new Timer();
		mTask = new AutoScrollTask(this);
		mTimer.schedule(mTask, 3000, 3000); // 开启定时任务
	}

	private void stopTask() {
		isTaskRun = false;
		if (mTimer != null) {
			mTimer.cancel();
		}
	}

	public void getAdvertisement() {
		HomeAdvLoadTask homeAdvLoadTask = new HomeAdvLoadTask(this);
		homeAdvLoadTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
	}

	@Override
	public int getId() {
		return 260;
	}

	// 获取推荐商品列表
	public void getRecommendGoods() {
		RecommendGoodsLoadTask recoomendGoodsLoadTask = new RecommendGoodsLoadTask(
				this);
		recoomendGoodsLoadTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new GoodsEntity[0]);
	}

	@Override
	protected void init() {
		showInMiddle = (ViewGroup) View.inflate(context, R.layout.home_page,
				null);
		FinalActivity.initInjectedView(this, showInMiddle);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_search:// 搜索
			// A blank or whitespace-only keyword only shows a toast. Otherwise the untrimmed text
			// goes to GoodsListView as title, with flag false.
			if (et_search.getText().toString() == null
					|| et_search.getText().toString().trim()
							.equalsIgnoreCase("")) {
				DialogUtil.showToast(context, "请输入搜索关键字");
			} else {
				Bundle b = new Bundle();
				b.putBoolean("flag", false);
				b.putString("title", et_search.getText().toString());
				MiddleManager.getInstance().changeView(GoodsListView.class, b);
			}
			break;
		case R.id.btn_allgoods:// 所有商品分类
			MiddleManager.getInstance().changeView(CategoryView.class);
			break;
		}
	}

	@Override
	public void onPageScrollStateChanged(int arg0) {
		// Only banners with three or more entries auto-scroll, and two ads count as four here
		// after doubling. Dragging stops the timer and settling idle restarts it.
		if (advList.size() >= 3) {
			if (arg0 == ViewPager.SCROLL_STATE_IDLE && !isTaskRun) {
				startTask();
			} else if (arg0 == ViewPager.SCROLL_STATE_DRAGGING && isTaskRun) {
				stopTask();
			}
		}
	}

	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {
	}

	@Override
	public void onPageSelected(int arg0) {
		changPoint(arg0);
	}

	@Override
	public void onPause() {
		super.onPause();
		// Set before stopTask so a scroll-idle callback arriving later cannot restart the timer
		// while the view is hidden.
		isViewPaused = true;
		stopTask();
	}

	@Override
	public void onResume() {
		// The search box is cleared and the banner and recommendations are reloaded every time the
		// view is shown.
		isViewPaused = false;
		et_search.setText("");
		getAdvertisement();
		getRecommendGoods();
	}

	@Override
	protected void setListener() {
		// Needs lv_goods injected by init. The adapter reads the outer list field on every call,
		// so replacing that field and notifying the adapter shows new data.
		list = new ArrayList<RecommendGoodsResponse>();
		adapter = new HomePageAdapter(context);
		lv_goods.setAdapter(adapter);
		btn_allgoods.setOnClickListener(this);
		btn_search.setOnClickListener(this);
		et_search.setOnEditorActionListener(new HomeSearchEditorListener(this));
	}

	/**
	 * Shows one row per recommended category, with up to three product images that open goods
	 * details when tapped.
	 */
	public class HomePageAdapter extends BaseAdapter {
		private Context context;

		public HomePageAdapter(Context context) {
			this.context = context;
		}

		ItemViewHolder holder;
		RecommendGoods recommendGoods;

		@Override
		public int getCount() {
			return list.size();
		}

		@Override
		public Object getItem(int position) {
			return list.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {

			if (convertView == null) {
				convertView = View.inflate(context, R.layout.home_page_item,
						null);
				holder = new ItemViewHolder(this, convertView);
				convertView.setTag(holder);// 打包
			} else {
				holder = (ItemViewHolder) convertView.getTag();
			}
			RecommendGoodsResponse response = list.get(position);

			if (response.getBasegoods().size() > 0) {
				String goodsbaseid;
				// 每一条集合的item
				for (int i = 0; i < response.getBasegoods().size(); i++) {
					recommendGoods = response.getBasegoods().get(i);
					if (i == 0) {
						goodsbaseid = recommendGoods.getGoodsbaseid();
						if (StringUtils.isEmpty(recommendGoods.getPic01()))
							;
						else
							holder.pic01.setImageUrl(recommendGoods.getPic01());
						holder.pic01
								.setOnClickListener(new GoodsDetailClickListener(
										this, goodsbaseid));
					}
					if (i == 1) {
						goodsbaseid = recommendGoods.getGoodsbaseid();
						if (recommendGoods.getPic01() == null
								|| recommendGoods.getPic01().trim().length() < 1)
							;
						else
							holder.pic03.setImageUrl(recommendGoods.getPic01());
						holder.pic03
								.setOnClickListener(new GoodsDetailButtonClickListener(
										this, goodsbaseid));
					}
					if (i == 2) {
						goodsbaseid = recommendGoods.getGoodsbaseid();
						if (recommendGoods.getPic01() == null
								|| recommendGoods.getPic01().trim().length() < 1)
							;
						else
							holder.pic02.setImageUrl(recommendGoods.getPic01());
						holder.pic02
								.setOnClickListener(new GoodsDetailLinkClickListener(
										this, goodsbaseid));
					}

				}
			}
			if (response.getCatname() != null && !response.getCatname().equals("")) {
				holder.tvCategory.setText(response.getCatname());
			}
			return convertView;
		}
	}

}
