/*
 * Drives the single title bar of the activity: init() looks up the title views and binds click
 * listeners, and update() takes a screen id from an Observable and picks the title layout and text
 * to show. Two inner layouts share one container: showHomeTitle() reveals only the home part,
 * while showCommonTitle() reveals the common part with the back button and fan count, and starts a
 * fan query. Every view field is null until init() runs, so init() must come before any show, set
 * or update call. All state lives in the one eagerly created instance, so every caller works on
 * the same views.
 */
package com.tallanor.shoppingmall.app.view.manager;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tallanor.shoppingmall.app.R;
import com.tallanor.shoppingmall.app.bean.user.QueryCustIDResponse;
import com.tallanor.shoppingmall.app.config.LegalData;
import com.tallanor.shoppingmall.app.util.StringUtils;
import com.tallanor.shoppingmall.app.widget.ToastPopupWindow;

import java.util.Observable;
import java.util.Observer;

/**
 * Because update() changes views directly, notifications must arrive on the activity's UI thread,
 * as Android requires for any view change.
 */
public class TitleManager  implements Observer {
	//单例模式
	private static TitleManager instance = new TitleManager();
	/**
	 * The private constructor keeps getInstance() the only source of this manager.
	 */
	private TitleManager() {
		
	}
	public static TitleManager getInstance() {
		return instance;
	}
	//属性
	private RelativeLayout titleContainer;
	private RelativeLayout commonContainer;
	private RelativeLayout homeContainer;
	Activity activity;
	QueryCustIDResponse queryCustIDResponse;
	TextView tv_addedFans;
	private TextView titleContent;//头部文字
	private TextView titleContentMyself;//头部文字
	private LinearLayout goback;
	private TextView tel;

	protected static final String TAG = "shoppingmall";
	//新增粉丝数
	int addedFans;
	ToastPopupWindow toastPopup;
	//粉丝数
	TextView tv_fans;
	
	RelativeLayout rl_fans;
	/**
	 * 初始化所有布局
	 */
	private void initTitle() {
		/*#common_container，#title_home设置不显示*/
		commonContainer.setVisibility(View.GONE);
		homeContainer.setVisibility(View.GONE);
	}
	//初始化控件
	public void init(Activity activity) {
		// Calling init() again with another activity replaces every view reference and binds fresh
		// listeners to the new views.
		this.activity = activity;
		// findViewById returns null when an id is absent from the current layout, and the later
		// show methods would then throw NullPointerException.
		titleContainer = (RelativeLayout) activity.findViewById(R.id.bnm_title);
		commonContainer = (RelativeLayout) activity.findViewById(R.id.bnm_common_container);
		homeContainer = (RelativeLayout) activity.findViewById(R.id.bnm_title_home);
		
		tv_addedFans=(TextView) activity.findViewById(R.id.tv_addedFans);
		rl_fans=(RelativeLayout) activity.findViewById(R.id.rl_fans);
		tv_fans=(TextView) activity.findViewById(R.id.tv_fans);
		goback = (LinearLayout) activity.findViewById(R.id.bnm_title_goback);
		tel = (TextView) activity.findViewById(R.id.title_tel);
		titleContent = (TextView) activity.findViewById(R.id.bnm_title_content);//头部文字
		
		// Listeners are bound last because setListener() dereferences goback, tel and rl_fans,
		// which only the lookups above assign.
		setListener(activity);
	}
	/**
	 * A null title is ignored and the previous text stays; an empty string still clears it.
	 */
	public void setTitleContent(String model) {
		if (model != null) {
			titleContent.setText(model);
		}
		
	}
	
	public void setTitleContentMyself(String model) {
		if (model != null) {
			titleContentMyself.setText(model);
		}
		
	}
	/**
	 * Each listener gets this manager, and the tel and fans listeners also get the activity passed
	 * to init().
	 */
	private void setListener(Activity activity) {
		goback.setOnClickListener(new TitleBackListener(this));
		tel.setOnClickListener(new TelClickListener(this,activity));
		rl_fans.setOnClickListener(new FansClickListener(this,activity));
		
	}
	/**
	 * Visibility is set only when it differs; for example, passing View.GONE while the bar is
	 * VISIBLE hides the whole bar, and passing the current value does nothing.
	 */
	public void changeTitleVisiblity(int visiblity) {
		int titleVisibility = this.titleContainer.getVisibility();
		if (titleVisibility != visiblity) {
			this.titleContainer.setVisibility(visiblity);
		}
	}
	@SuppressLint("NewApi")
	public void getfans() {
		//查询粉丝数
				if(LegalData.getCurrentUser()!=null){
					// The query starts only for a current user with a non-empty getIdcode();
					// otherwise nothing is queried and the fan views keep what they last showed.
					if(!StringUtils.isEmpty((Object) LegalData.getCurrentUser().getIdcode())){
					// A new task object is created on each call, so every showCommonTitle() that
					// passes the checks starts another query.
					QueryFansTask queryFansTask = new QueryFansTask(this);
					queryFansTask.execute();
					
					}
		}
		
	}
	
	/**
	 * Unlike showCommonTitle(), this sets no title text, leaves tv_addedFans alone and starts no
	 * fan query.
	 */
	public void showHomeTitle() {
		int titleVisibility = this.titleContainer.getVisibility();
		if (titleVisibility == View.GONE || titleVisibility == View.INVISIBLE) {
			this.titleContainer.setVisibility(View.VISIBLE);
		}
		
		// initTitle() hides both inner layouts first, so afterwards only the home layout shows,
		// even if the common one was visible before.
		initTitle();
		homeContainer.setVisibility(View.VISIBLE);
	}
	/**
	 * Order matters: showCommonTitleView() makes goback and rl_fans visible, so a caller that
	 * wants either hidden must change it after this returns, as update() does for ids 2 to 5.
	 */
	public void showCommonTitle() {
		/*隐藏新增粉丝*/
		if(tv_addedFans.getVisibility()!=View.GONE){
			tv_addedFans.setVisibility(View.GONE);
		}
		
		int titleVisibility = this.titleContainer.getVisibility();
		if (titleVisibility == View.GONE || titleVisibility == View.INVISIBLE) {
			this.titleContainer.setVisibility(View.VISIBLE);
		}
		initTitle();
		/*显示大ICON，粉丝数，和返回按钮*/
		showCommonTitleView();
		/*加载粉丝数*/
		getfans();
		//#common_container设置显示
		commonContainer.setVisibility(View.VISIBLE);
	}
	/**
	 * Only raises visibility and never hides these views, leaving that to callers.
	 */
	public void showCommonTitleView(){
		/*显示大ICON，粉丝数，和返回按钮*/
		if(rl_fans.getVisibility()!=View.VISIBLE){
			rl_fans.setVisibility(View.VISIBLE);
		}
		
		if(goback.getVisibility()!=View.VISIBLE){
			goback.setVisibility(View.VISIBLE);
		}
		
		
		}
	
	
	
	@Override
	public void update(Observable observable, Object data) {
		// Any exception inside, such as a NullPointerException for null data or a
		// NumberFormatException for non-numeric text, is caught and printed, so it never reaches
		// the notifier; views changed before the failure stay changed.
		try {
			//转换ID
			int activityId = Integer.parseInt(data.toString());
			// data is parsed through its toString(), so an Integer or a numeric String both work;
			// for example "22" gives 22 and sets the title to 账户明细 with the common layout.
			switch (activityId) {
				case 1 :
					showHomeTitle();
					break;
				case 2 :
					setTitleContent("账户");
					showCommonTitle();
					// This must follow showCommonTitle(), which just made goback VISIBLE;
					// INVISIBLE keeps its space in the layout, unlike GONE.
					goback.setVisibility(View.INVISIBLE);
					break;
				case 3 :
					setTitleContent("个人中心");
					showCommonTitle();
					goback.setVisibility(View.INVISIBLE);
					break;
				case 4 :
					setTitleContent("订单");
					showCommonTitle();
					goback.setVisibility(View.INVISIBLE);
					break;
				case 5 :
					setTitleContent("登录");
					showCommonTitle();
					// Hides the fan count on the login screen after showCommonTitle() made it
					// visible; getfans() has already been called by then.
					rl_fans.setVisibility(View.GONE);
					break;
				// From here on each case only sets its text and shows the common title, leaving
				// the back button and fan count visible.
				case 6 :
					setTitleContent("我的借款");
					showCommonTitle();
					break;
				case 7 :
					setTitleContent("转账充值");
					showCommonTitle();
					break;
				case 9 :
					setTitleContent("我要收款");
					showCommonTitle();
					break;
				case 16 :
					setTitleContent("注册");
					showCommonTitle();
					break;
				case 17 :
					setTitleContent("惠购通用户注册服务协议");
					showCommonTitle();
					break;
				case 18 :
					setTitleContent("实名制验证");
					showCommonTitle();
					break;
				case 19 :
					setTitleContent("商城保证金");
					showCommonTitle();
					break;
				case 20 :
					setTitleContent("理财产品列表");
					showCommonTitle();
					break;
				case 21 :
					setTitleContent("收益计划");
					showCommonTitle();
					break;
				case 22 :
					setTitleContent("账户明细");
					showCommonTitle();
					break;
				case 23 :
					setTitleContent("忘记登录密码");
					showCommonTitle();
					break;
				// Several ids share the same text, like 23 and 24 here, yet each keeps its own
				// case.
				case 24 :
					setTitleContent("忘记登录密码");
					showCommonTitle();
					break;
				case 32 :
					setTitleContent("设置交易密码");
					showCommonTitle();
					break;
				case 33 :
					setTitleContent("在售商品");
					showCommonTitle();
					break;
				case 34 :
					setTitleContent("入库");
					showCommonTitle();
					break;
				case 35 :
					setTitleContent("银联代扣服务条款");
					showCommonTitle();
					break;
				case 36 :
					setTitleContent("惠购通移动商城用户服务协议");
					showCommonTitle();
					break;
				case 37 :
					setTitleContent("我要投资");
					showCommonTitle();
					break;
				case 38 :
					setTitleContent("我要投资");
					showCommonTitle();
					break;
				case 39 :
					setTitleContent("投资服务协议");
					showCommonTitle();
					break;
				case 48 :
					setTitleContent("注册商户信息");
					showCommonTitle();
					break;
				case 49 :
					setTitleContent("我的收藏");
					showCommonTitle();
					break;
				case 50 :
					setTitleContent("我是卖家");
					showCommonTitle();
					break;
				case 51 :
					setTitleContent("我是卖家");
					showCommonTitle();
					break;
				case 53 :
					setTitleContent("商品详情");
					showCommonTitle();
					break;
				case 54 :
					setTitleContent("发货");
					showCommonTitle();
					break;
				case 64 :
					setTitleContent("预授信申请");
					showCommonTitle();
					break;
				case 65 :
					setTitleContent("预授信申请");
					showCommonTitle();
					break;
				case 66 :
					setTitleContent("预申请");
					showCommonTitle();
					break;
				case 67 :
					setTitleContent("借款申请");
					showCommonTitle();
					break;
				case 68 :
					setTitleContent("个人信息");
					showCommonTitle();
					break;
				case 69 :
					setTitleContent("上传图片资料");
					showCommonTitle();
					break;
				case 70 :
					setTitleContent("联系人信息");
					showCommonTitle();
					break;
				case 71 :
					setTitleContent("借款协议");
					showCommonTitle();
					break;
				case 72 :
					setTitleContent("确认借款");
					showCommonTitle();
					break;
				case 73 :
					setTitleContent("还款试算");
					showCommonTitle();
					break;
				case 80 :
					setTitleContent("还款计划");
					showCommonTitle();
					break;
				case 81 :
					setTitleContent("借款历史记录");
					showCommonTitle();
					break;
				case 96 :
					setTitleContent("提现");
					showCommonTitle();
					break;
				case 97 :
					setTitleContent("绑定银行卡");
					showCommonTitle();
					break;
				case 98 :
					setTitleContent("店铺详细信息");
					showCommonTitle();
					break;
				case 112 :
					setTitleContent("我的购物车");
					showCommonTitle();
					break;
				case 113 :
					setTitleContent("结算订单");
					showCommonTitle();
					break;
				case 114 :
					setTitleContent("我是买家");
					showCommonTitle();
					break;
				case 115 :
					setTitleContent("我是买家");
					showCommonTitle();
					break;
				case 116 :
					setTitleContent("订单详情");
					showCommonTitle();
					break;
				case 117 :
					setTitleContent("商品列表");
					showCommonTitle();
					break;
				case 118 :
					setTitleContent("商品信息");
					showCommonTitle();
					break;
				case 128 :
					setTitleContent("微利宝协议");
					showCommonTitle();
					break;
				case 129 :
					setTitleContent("微利宝 - 示例资管合作出品");
					showCommonTitle();
					break;
				case 130 :
					setTitleContent("转账充值记录");
					showCommonTitle();
					break;
				case 131 :
					setTitleContent("修改交易密码");
					showCommonTitle();
					break;
				case 132 :
					setTitleContent("修改登录密码");
					showCommonTitle();
					break;
				case 133 :
					setTitleContent("重置交易密码");
					showCommonTitle();
					break;
				case 134 :
					setTitleContent("用户个人信息");
					showCommonTitle();
					break;
				case 135 :
					setTitleContent("编辑用户个人信息");
					showCommonTitle();
					break;
				case 136 :
					setTitleContent("商户信息");
					showCommonTitle();
					break;
				case 137 :
					setTitleContent("商户信息");
					showCommonTitle();
					break;
				case 144 :
					setTitleContent("我的待上架商品");
					showCommonTitle();
					break;
				case 145 :
					setTitleContent("余额转保证金");
					showCommonTitle();
					break;
				case 146 :
					setTitleContent("收货地址管理");
					showCommonTitle();
					break;
				case 147 :
					setTitleContent("修改收货地址");
					showCommonTitle();
					break;
				case 148 :
					setTitleContent("融资服务协议");
					showCommonTitle();
					break;
				case 149 :
					setTitleContent("信息中介服务协议");
					showCommonTitle();
					break;
				case 150 :
					setTitleContent("关于我们");
					showCommonTitle();
					break;
				case 151 :
					setTitleContent("惠购通简介");
					showCommonTitle();
					break;
				case 152 :
					setTitleContent("协议模板");
					showCommonTitle();
					break;
				case 153 :
					setTitleContent("惠购通用户注册服务协议");
					showCommonTitle();
					break;
				case 256 :
					setTitleContent("惠购通移动商城用户服务协议");
					showCommonTitle();
					break;
				case 257 :
					setTitleContent("银联代扣服务条款");
					showCommonTitle();
					break;
				case 258 :
					setTitleContent("惠购通交易规则");
					showCommonTitle();
					break;
				case 259 :
					setTitleContent("收费说明");
					showCommonTitle();
					break;
				case 260 :
					setTitleContent("我是买家");
					showCommonTitle();
					break;
				case 261 :
					setTitleContent("店铺评价");
					showCommonTitle();
					break;
				case 262 :
					setTitleContent("账户总览");
					showCommonTitle();
					break;
				case 263 :
					setTitleContent("我要代言");
					showCommonTitle();
					break;
				// Stacked case labels fall through, so ids 264, 265, 272, 273 and 274 all get the
				// same title.
				case 264 :
				case 265 :
				case 272 :
				case 273 :
				case 274 :
					setTitleContent("我要咨询");
					showCommonTitle();
					break;
				case 276 :
					setTitleContent("收益总览");
					showCommonTitle();
					break;
				case 277 :
					setTitleContent("设置密保问题");
					showCommonTitle();
					break;
				case 278 :
				case 279 :
				case 282 :
					setTitleContent("理财风险测评");
					showCommonTitle();
					break;
				case 280 :
					setTitleContent("借款协议列表");
					showCommonTitle();
					break;
				case 281 :
					setTitleContent("借款协议");
					showCommonTitle();
					break;
				case 288 :
					setTitleContent("银行贷款");
					showCommonTitle();
					break;
				case 289 :
					setTitleContent("社区洗衣店");
					showCommonTitle();
					break;
				case 291 :
					setTitleContent("社区商户详细信息");
					showCommonTitle();
					break;
				case 292 :
					setTitleContent("服务管理");
					showCommonTitle();
					break;
				case 293 :
					setTitleContent("添加服务");
					showCommonTitle();
					break;
				case 294 :
					setTitleContent("借款协议");
					showCommonTitle();
					break;
				case 295 :
					setTitleContent("投资服务协议");
					showCommonTitle();
					break;
				case 296 :
					setTitleContent("融资服务协议");
					showCommonTitle();
					break;
				case 297 :
					setTitleContent("洗衣洗");
					showCommonTitle();
					break;
				case 304 :
					setTitleContent("我要融资");
					showCommonTitle();
					break;
				case 305 :
					setTitleContent("我要理财");
					showCommonTitle();
					break;
				case 306 :
					setTitleContent("移动生活");
					showCommonTitle();
					break;
				case 307 :
					setTitleContent("示例小店");
					showCommonTitle();
					break;
				case 308 :
					setTitleContent("申请银行贷款");
					showCommonTitle();
					break;
				case 309 :
					setTitleContent("申请资料");
					showCommonTitle();
					break;
				case 310 :
					setTitleContent("历史记录");
					showCommonTitle();
					break;
				case 311 :
					setTitleContent("历史记录详情");
					showCommonTitle();
					break;
				case 312 :
					setTitleContent("银行贷款服务协议");
					showCommonTitle();
					break;
				// Ids with no case, such as 8, land here and leave every view untouched.
				default :
					break;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
