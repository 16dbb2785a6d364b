/*
 * Drives the checkout screen for one shop. On each resume it rebuilds the total and the joined id
 * strings from the shop's cart items, loads the goods and shows the chosen address. Submitting
 * checks the account, balance and address, fills an order request, then asks for the payment
 * password. The dialog's buttons either carry the request on or re-enable the submit button.
 */
package com.tallanor.shoppingmall.app.view.order;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import cn.passguard.PassGuardEdit;

import com.tallanor.shoppingmall.app.R;
import com.tallanor.shoppingmall.app.bean.ResponseEntity;
import com.tallanor.shoppingmall.app.bean.account.AccountEntity;
import com.tallanor.shoppingmall.app.bean.order.OrderRequstEntuty;
import com.tallanor.shoppingmall.app.bean.shopping.CartEntity;
import com.tallanor.shoppingmall.app.bean.shopping.GoodsEntity;
import com.tallanor.shoppingmall.app.bean.user.UserAddressEntity;
import com.tallanor.shoppingmall.app.config.LegalData;
import com.tallanor.shoppingmall.app.util.AmountFormatter;
import com.tallanor.shoppingmall.app.util.CartDao;
import com.tallanor.shoppingmall.app.util.DialogUtil;
import com.tallanor.shoppingmall.app.util.StringUtils;
import com.tallanor.shoppingmall.app.view.manager.BaseView;
import com.tallanor.shoppingmall.app.view.manager.MiddleManager;
import com.tallanor.shoppingmall.app.view.usercontral.ChooseShippingAddress;
import com.tallanor.shoppingmall.app.widget.RechargePopupWindow;

import java.util.List;

import net.tsz.afinal.FinalActivity;
import net.tsz.afinal.annotation.view.ViewInject;

public class TallyOrderView extends BaseView {

	@ViewInject(id = R.id.lv_commodityList)
	ListView lvCommodityList;

	@ViewInject(id = R.id.shopName)
	TextView shopName;

	@ViewInject(id = R.id.amountPayable)
	TextView amountPayable;

	@ViewInject(id = R.id.btn_chongzhi)
	Button chongzhi;
	@ViewInject(id = R.id.balance)
	TextView balance;
	@ViewInject(id = R.id.yuebuzu)
	TextView yuebuzu;

	@ViewInject(id = R.id.remark)
	EditText remark;

	@ViewInject(id = R.id.btn_submitOrder)
	Button submitOrder;

	/**
	 * Static, so every instance shares these three fields; setAddressData fills them.
	 */
	@ViewInject(id = R.id.tv_address)
	static TextView address;

	@ViewInject(id = R.id.noNeed)
	Button noNeed;

	@ViewInject(id = R.id.need)
	Button need;
	@ViewInject(id = R.id.ly_suborder1)
	RelativeLayout rladdress;
	@ViewInject(id = R.id.tv_name)
	static TextView name;
	@ViewInject(id = R.id.tv_phone)
	static TextView phone;
	@ViewInject(id = R.id.ll_invoice)
	LinearLayout ll_invoice;

	@ViewInject(id = R.id.invoicetype)
	Spinner invoicetype;
	@ViewInject(id = R.id.invoicename)
	EditText invoicename;

	String invoicetypeValue;
	/**
	 * Filled in init with the two invoice type labels and used by the spinner in setListener, so
	 * init must run first.
	 */
	String[] invoicetypeArr;

	public static final int ADDRESSWHAT = 1;

	GoodsListAdapter adapter;
	AccountEntity accountEntity;

	String shopid;

	/**
	 * Boxed total computed in setdata; the submit check unboxes it, so setdata must have run
	 * before a submit click.
	 */
	Double amount;
	public static Handler handler = new AddressHandler();
	List<CartEntity> cartList;
	List<GoodsEntity> goodsList;
	/**
	 * Semicolon-joined goods ids, quantities and unit prices built in setdata, position-aligned
	 * with cartList and copied into the order request.
	 */
	StringBuilder goodsids;
	StringBuilder goodssum;
	StringBuilder goodsprice;
	OrderRequstEntuty OrderRequst;
	UserAddressEntity addressEntity;
	/**
	 * Outlives onResume, which restores the need and noNeed backgrounds and the invoice panel from
	 * it.
	 */
	boolean needinvoice = false;

	protected ResponseEntity addressResponse;

	public TallyOrderView(Context context) {
		super(context);
	}

	public TallyOrderView(Context context, Bundle bundle) {
		super(context, bundle);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_chongzhi:
			// Hides the soft keyboard before opening the recharge popup over the decor view; this
			// needs context to be an Activity.
			InputMethodManager inputMethodManager = (InputMethodManager) context
					.getSystemService(Context.INPUT_METHOD_SERVICE);
			inputMethodManager.hideSoftInputFromWindow(
					chongzhi.getApplicationWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
			new RechargePopupWindow(context,
					((Activity) context).getWindow().getDecorView());
			break;
		case R.id.need:
			need.setBackgroundResource(R.drawable.js_xuyao);
			noNeed.setBackgroundResource(R.drawable.js_buxuyao);
			ll_invoice.setVisibility(View.VISIBLE);
			needinvoice = true;
			break;
		case R.id.noNeed:
			noNeed.setBackgroundResource(R.drawable.js_xuyao);
			need.setBackgroundResource(R.drawable.js_buxuyao);
			ll_invoice.setVisibility(View.GONE);
			needinvoice = false;
			break;
		case R.id.ly_suborder1:
			MiddleManager.getInstance().changeView(ChooseShippingAddress.class,
					bundle);
			break;
		case R.id.btn_submitOrder:
			/** 验证账户、余额和收货地址 */
			if (accountEntity == null) {
				DialogUtil.showAlert(context, "账户系统连接失败，请稍后再试！");
			} else if (amount > accountEntity.getAvlBalance()) {
				DialogUtil.showAlert(context, "余额不足，请充值！");
			} else if (addressEntity == null) {
				DialogUtil.showToast(context, "请选择收货地址！");
			} else {
				// Disabled so repeated taps don't build a second request; CancelPayDialogListener
				// turns it back on.
				submitOrder.setClickable(false);
				OrderRequst = new OrderRequstEntuty();
				OrderRequst.setBuyerid(LegalData.getCurrentUser().getMemberid());
				OrderRequst.setBuyer(LegalData.getCurrentUser().getTruename());
				OrderRequst.setGoodsid(goodsids.toString());
				OrderRequst.setGoodsnum(goodssum.toString());
				OrderRequst.setGoodsprice(goodsprice.toString());
				OrderRequst.setFee("1");
				// The seller comes from the first goods entry, so goodsList must be loaded and
				// non-empty by now.
				OrderRequst.setSalerid(goodsList.get(0).getPublisherid());
				OrderRequst.setRemark(remark.getText().toString());
				OrderRequst.setPhone(addressEntity.getMobile());
				OrderRequst.setRecipient(addressEntity.getRecipient());
				OrderRequst.setPostcode(addressEntity.getPostcode());

				OrderRequst.setAddress(addressEntity.getProvinceid()
						+ addressEntity.getCityid() + addressEntity.getAreaid()
						+ addressEntity.getAddress());
				OrderRequst.setAreaid(addressEntity.getProvinceid());

				// Sent as the Double's string form, for example 25.5 becomes "25.5", while the
				// screen shows the two-decimal formatted amount.
				OrderRequst.setPayprice(amount + "");
				// Invoice fields are set only when an invoice was requested; otherwise they stay
				// unset on the new request.
				if (needinvoice) {
					OrderRequst.setInvoicetype(invoicetypeValue);
					OrderRequst.setInvoicename(invoicename.getText().toString());
				}
				showPwdDialog();

			}
			break;

		}
	}

	@SuppressLint("NewApi")
	@Override
	public void onResume() {
		super.onResume();
		if(needinvoice){
			need.setBackgroundResource(R.drawable.js_xuyao);
			noNeed.setBackgroundResource(R.drawable.js_buxuyao);
			ll_invoice.setVisibility(View.VISIBLE);
		}else{
			noNeed.setBackgroundResource(R.drawable.js_xuyao);
			need.setBackgroundResource(R.drawable.js_buxuyao);
			ll_invoice.setVisibility(View.GONE);
		}
		// The address is cleared, then read again from the bundle, which gives null when none was
		// stored, so submit stays blocked until an address is chosen.
		addressResponse = null;
		addressEntity=null;
		
		addressEntity = (UserAddressEntity) bundle
				.getSerializable("addressEntity");
		shopid = bundle.getString("shopid");
		shopName.setText(bundle.getString("shopName", ""));
		setdata();
	}

	@Override
	protected void setListener() {
		chongzhi.setOnClickListener(this);
		submitOrder.setOnClickListener(this);
		noNeed.setOnClickListener(this);
		need.setOnClickListener(this);
		rladdress.setOnClickListener(this);

		ArrayAdapter adapter = new ArrayAdapter<String>(context,
				android.R.layout.simple_spinner_item, invoicetypeArr);
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		invoicetype.setAdapter(adapter);
		invoicetype
				.setOnItemSelectedListener(new InvoiceTypeSelectedListener(this));
	}

	@Override
	protected void init() {
		// Inflates the checkout layout and binds the annotated fields from it; every other method
		// relies on those fields being bound.
		showInMiddle = (ViewGroup) View.inflate(context,
				R.layout.submit_order_activity, null);
		FinalActivity.initInjectedView(this, showInMiddle);
		invoicetypeArr = new String[] { "办公用品", "耗材" };
	}

	@Override
	public int getId() {
		return 113;
	}

	/**
	 * Writes the recipient, the mobile number, and the province, city and area ids joined with the
	 * street address into the static views; addressEntity must be non-null.
	 */
	@SuppressWarnings("static-access")
	final void setAddressData() {
		name.setText(addressEntity.getRecipient());
		phone.setText(addressEntity.getMobile());
		address.setText(addressEntity.getProvinceid()
				+ addressEntity.getCityid() + addressEntity.getAreaid()
				+ addressEntity.getAddress());
	}

	private void setdata() {
		
		
		if (addressEntity != null)
			setAddressData();
		// Cart items for the shop id read from the bundle in onResume; the total below starts from
		// zero each time.
		cartList = CartDao.queryItemsByShop(context, shopid);
		amount = 0.0;
		StringBuilder ids = new StringBuilder();
		goodsids = new StringBuilder();
		goodssum = new StringBuilder();
		goodsprice = new StringBuilder();
		// Each cart item adds price times quantity to the total and one entry to each joined
		// string. For example, A at 10 × 2 and B at 5.5 × 1 give amount 25.5, ids "A,B", goodsids
		// "A;B" and goodssum "2;1".
		for (CartEntity entity : cartList) {
			amount += entity.getPrice()*entity.getSum();
			ids.append(entity.getGoodsid() + ",");
			goodsids.append(entity.getGoodsid() + ";");
			goodssum.append(entity.getSum() + ";");
			goodsprice.append(entity.getPrice() + ";");
		}
		// All four builders get one entry per item, so checking ids alone is enough before
		// stripping each trailing separator; with an empty cart, all four stay empty.
		if (ids.length() > 0) {
			ids = ids.delete(ids.length() - 1, ids.length());
			goodsids = goodsids.delete(goodsids.length() - 1, goodsids.length());
			goodssum = goodssum.delete(goodssum.length() - 1, goodssum.length());
			goodsprice = goodsprice.delete(goodsprice.length() - 1,
					goodsprice.length());
		}
		amountPayable.setText("¥" + AmountFormatter.formatTwoDecimals(amount+""));
		// The goods lookup takes the comma-joined ids, unlike the semicolon-joined strings used in
		// the request.
		getGoodsList(ids.toString());
	}

	private void getGoodsList(String ids) {
		new LoadTallyDataTask(this, this).executeProxy(new String[] { ids });
	}

	/**
	 * @param request
	 *            结算请求
	 */
	final void settlement(OrderRequstEntuty request) {
		new SettlementTask(this, this).executeProxy(new OrderRequstEntuty[] { request });
	}

	@SuppressLint("InflateParams")
	private void showPwdDialog() {
		View trading_password_layout = View.inflate(context,
				R.layout.trading_password_dialog, null);
		// The password field encrypts with a fresh random UUID as its key each time the dialog
		// opens; the same key goes to the confirm listener.
		final PassGuardEdit et_dialog_trading_password = (PassGuardEdit) trading_password_layout
				.findViewById(R.id.passGuardEdit);
		final String random = StringUtils.randomUuid();
		et_dialog_trading_password.setEncrypt(true);
		et_dialog_trading_password.setCipherKey(random);
		et_dialog_trading_password.setButtonPress(true);
		et_dialog_trading_password.initPassGuardKeyBoard();
		et_dialog_trading_password
				.setOnFocusChangeListener(new TallyPasswordFocusListener(this, et_dialog_trading_password));

		AlertDialog.Builder b = new AlertDialog.Builder(context);
		// Not cancelable, so only the two buttons close it, and the cancel button is what makes
		// submit clickable again.
		b.setCancelable(false);
		b.setTitle("提交订单");
		b.setView(trading_password_layout);

		b.setPositiveButton("提交", new TallyPayConfirmListener(this, et_dialog_trading_password,random));
		b.setNegativeButton("取消", new CancelPayDialogListener(this));
		b.show();
	}
}
