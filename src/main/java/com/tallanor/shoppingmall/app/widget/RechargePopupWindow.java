/*
 * A bottom popup offering online recharge, offline recharge and cancel, each button wired to a
 * listener class that is given this window. The dialog methods inflate an amount form, the online
 * one with a PassGuardEdit password field under a fresh random cipher key, and hand the fields to
 * confirm listeners. isRecharge and isOfflineRecharge show a loading indicator and start an order
 * task for the amount. Payment results arrive through callInfo, which posts them to
 * RechargeHandler and dismisses the window.
 */
package com.tallanor.shoppingmall.app.widget;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.passguard.PassGuardEdit;
import cn.drabevo.tftpay.pluginlib.ITempusCallInfo;
import cn.drabevo.tftpay.pluginlib.TempusPayHelper;

import com.tallanor.shoppingmall.app.R;
import com.tallanor.shoppingmall.app.util.DialogUtil;
import com.tallanor.shoppingmall.app.util.StringUtils;

public class RechargePopupWindow extends PopupWindow implements ITempusCallInfo{
	/**
	 * Receives the result messages posted by callInfo.
	 */
	Handler mHandler = new RechargeHandler(this);
	Context context;
	private TempusPayHelper tempusPayHelper;


	public RechargePopupWindow(Context context, View parent) {
		this.context = context;
		View view = View.inflate(context, R.layout.chongzhi_popupwindows, null);

		// The whole view fades in while the inner panel slides up from the bottom.
		view.startAnimation(AnimationUtils.loadAnimation(context,
				R.anim.fade_ins));
		LinearLayout ll_popup = (LinearLayout) view
				.findViewById(R.id.ll_popup);
		ll_popup.startAnimation(AnimationUtils.loadAnimation(context,
				R.anim.push_bottom_in_2));

		setWidth(LayoutParams.MATCH_PARENT);
		setHeight(LayoutParams.MATCH_PARENT);
		// A background drawable is set so that touches outside the window and the back key can
		// dismiss it.
		setBackgroundDrawable(new BitmapDrawable());
		setFocusable(true);
		setOutsideTouchable(true);
		setContentView(view);
		// 设置layout在PopupWindow中显示的位置
		showAtLocation(parent, Gravity.BOTTOM, 0, 0);

		// 刷新状态
		update();

		Button Onlinebt = (Button) view
				.findViewById(R.id.Online_top_up);
		Button Offlinebt = (Button) view
				.findViewById(R.id.Offline_top_up);
		Button cancelBt = (Button) view
				.findViewById(R.id.item_popupwindows_cancel);

		// 在线充值
		Onlinebt.setOnClickListener(new RechargeDialogClickListener(this));

		// 线下充值
		Offlinebt.setOnClickListener(new OfflineDialogClickListener(this));

		// 关闭窗口
		cancelBt.setOnClickListener(new DismissClickListener(this));

	}


	/**
	 * 判断是否离线充值
	 * 
	 * @param amount
	 */
	final void isOfflineRecharge(String amount) {
		DialogUtil.showLoading(this.context);
		// The amount string is passed unchanged to OfflineOrderTask after the loading indicator is
		// shown.
		new OfflineOrderTask(this).execute(amount);

	}


	final void isRecharge(String amount) {

		DialogUtil.showLoading(this.context);
		// A new helper for this context is built on each call and passed to RechargeOrderTask
		// along with the amount.
		TempusPayHelper tempusPayHelper = new TempusPayHelper(this.context);

		new RechargeOrderTask(this, tempusPayHelper).execute(amount);

	}

	@Override
	public void callInfo(int arg0, String arg1, String arg2) {
		// arg0 becomes the message's what and arg1 its obj; arg2 is not forwarded. The window
		// closes as soon as any result arrives.
		mHandler.obtainMessage(arg0, arg1).sendToTarget();
		dismiss();
	}
	
	/**
	 * 判断是否需要绑定银行卡或验证银行卡
	 */
	public void isBindingOfBank(Context context, String amount){
		// The task gets the caller's context, which may differ from the window's own context.
		new BindingCheckTask(this, context, amount).execute();
	}

	/**
	 * 线下充值弹窗
	 */
	void offlineRechargeDialog(){
		
		LayoutInflater factory = LayoutInflater.from(context);
		final View textEntryView = factory.inflate(R.layout.offline_dialog,
				null);
		final EditText topUpAmount = (EditText) textEntryView
				.findViewById(R.id.et_TopUpAmount);

		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		TextView tv = (TextView)textEntryView.findViewById(R.id.tv_info);
		
		// Hidden here; the same layout is used by rechargeDialog1, which sets a hint instead.
		tv.setVisibility(View.INVISIBLE);
		// Not cancelable, so only the confirm or cancel button closes the dialog.
		builder.setCancelable(false);
		builder.setTitle("充值");
		builder.setView(textEntryView);
		// 为对话框设置一个“确认”按钮
		builder.setPositiveButton("确认", new OfflineAmountConfirmListener(this, topUpAmount));

		// 为对话框设置一个“取消”按钮
		builder.setNegativeButton("取消", new CancelDialogListener(this));
		builder.show();
	}

	

	/**
	 * 充值弹窗，需输入支付密码
	 */
	public void rechargeDialog(){
			
		LayoutInflater factory = LayoutInflater.from(context);
		final View textEntryView = factory.inflate(R.layout.topup_dialog,
				null);
		final EditText topUpAmount = (EditText) textEntryView
				.findViewById(R.id.et_TopUpAmount);

		final PassGuardEdit payPwd = (PassGuardEdit) textEntryView
				.findViewById(R.id.et_paypwd);

		// A new random key per dialog is set on the password field and also handed to the confirm
		// listener, so the listener holds the key the field encrypts with.
		final String cipherKey = StringUtils.randomUuid();
		payPwd.setEncrypt(true);
		payPwd.setCipherKey(cipherKey);
		payPwd.setButtonPress(true);
		payPwd.initPassGuardKeyBoard();
		payPwd.setOnFocusChangeListener(new PasswordFocusListener(this, payPwd));

		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setCancelable(false);
		builder.setTitle("充值");
		builder.setView(textEntryView);
		// 为对话框设置一个“确认”按钮
		builder.setPositiveButton("确认", new ConfirmRechargeListener(this, payPwd, topUpAmount, cipherKey));

		// 为对话框设置一个“取消”按钮
		builder.setNegativeButton("取消", new CancelRechargeListener(this));
		builder.show();
	}

	void rechargeDialog1() {
		LayoutInflater factory = LayoutInflater.from(context);
		final View textEntryView = factory.inflate(R.layout.offline_dialog,
				null);
		final EditText topUpAmount = (EditText) textEntryView
				.findViewById(R.id.et_TopUpAmount);
		// Shares offline_dialog with offlineRechargeDialog but confirms through
		// OnlineAmountConfirmListener.
		topUpAmount.setHint("100元起充");

		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setCancelable(false);
		builder.setTitle("充值");
		builder.setView(textEntryView);
		// 为对话框设置一个“确认”按钮
		builder.setPositiveButton("确认", new OnlineAmountConfirmListener(
				this, topUpAmount));

		// 为对话框设置一个“取消”按钮
		builder.setNegativeButton("取消", new DialogDismissListener(this));
		builder.show();
	}

}
