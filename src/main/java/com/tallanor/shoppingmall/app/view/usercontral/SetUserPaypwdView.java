/*
 * Lets the user set a trade password in two protected input fields and passes it to SetPaypwdTask
 * once it passes the checks. setListener gives both fields one fresh random key and attaches focus
 * listeners. A button click runs setpayPassword, which validates the input and calls setPaypwd on
 * success.
 */
package com.tallanor.shoppingmall.app.view.usercontral;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Toast;

import cn.passguard.PassGuardEdit;

import com.tallanor.shoppingmall.app.R;
import com.tallanor.shoppingmall.app.util.DialogUtil;
import com.tallanor.shoppingmall.app.util.StringUtils;
import com.tallanor.shoppingmall.app.view.manager.BaseView;

import net.tsz.afinal.FinalActivity;
import net.tsz.afinal.annotation.view.ViewInject;

public class SetUserPaypwdView extends BaseView {

	@ViewInject(id = R.id.btn_setPaypwd)
	private Button btnnext;
	@ViewInject(id = R.id.et_newPassword)
	PassGuardEdit et_paypwd;
	@ViewInject(id = R.id.et_confirmPassword)
	PassGuardEdit et_confirmPaypwd;

	private String paypwd;
	/**
	 * Gates submission in setpayPassword. A boolean field starts false, so the strength check
	 * fails until the field is set to true.
	 */
	boolean PassLevel;
	String key;


	public SetUserPaypwdView(Context context) {
		super(context);
	}

	@Override
	public int getId() {
		return 32;
	}

	@Override
	protected void init() {
		showInMiddle = (ViewGroup) View.inflate(context,
				R.layout.activity_set_user_paypwd, null);
		FinalActivity.initInjectedView(this, showInMiddle);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_setPaypwd: // 设置交易密码
			setpayPassword();
			break;
		}
	}
	
	@Override
	protected void setListener() {
		// A fresh key is made on each setListener call and shared by both fields, so
		// setpayPassword can compare their outputs with equals.
		key = StringUtils.randomUuid();
    	et_paypwd.setEncrypt(true); // 将要加密
    	et_paypwd.setCipherKey(key); // 同一个key
    	et_paypwd.setButtonPress(true);// 设置静音
    	et_paypwd.initPassGuardKeyBoard();// 初始化键盘
    	et_confirmPaypwd.setEncrypt(true); // 将要加密
    	et_confirmPaypwd.setCipherKey(key); // 同一个key
    	et_confirmPaypwd.setButtonPress(true);// 设置静音
    	et_confirmPaypwd.initPassGuardKeyBoard();// 初始化键盘
    	
    	// 密码强度监听
    	et_paypwd.setOnFocusChangeListener(new SetPaypwdFocusListener(this));
    	// 确认密码强度监听
    	et_confirmPaypwd.setOnFocusChangeListener(new SetPaypwdConfirmFocusListener(this));
		btnnext.setOnClickListener(this);
	}

	/**
	 * 设置支付密码
	 */
	public void setPaypwd(String paypwd) {
		// Validation failures only show a toast; the loading dialog appears only on this path,
		// just before the task starts.
		DialogUtil.showLoading(context);
		new SetPaypwdTask(this).execute(paypwd);
		
	}
	
	public void setpayPassword() {
		// The checks run in order: non-blank password, getOutput3 between 6 and 16, PassLevel,
		// non-blank confirmation, then equality. Only passing all of them reaches setPaypwd, so a
		// getOutput3 of 5 stops at the length toast.
		paypwd = et_paypwd.getOutput1();
		// 获取输入框的值
		String confirmPaypwd = et_confirmPaypwd.getOutput1();

		if (paypwd == null || paypwd.trim().equalsIgnoreCase("")) {
			Toast.makeText(context, "请输入交易密码", Toast.LENGTH_SHORT).show();
		} else if (et_paypwd.getOutput3() < 6 || et_paypwd.getOutput3() > 16) {
			DialogUtil.showToast(context, "密码长度为6-16位，至少包含英文字母、数字、英文符号其中2种！");
		} else {
			
			if (!PassLevel) {
		        DialogUtil.showToast(context, "密码长度为6-16位，至少包含英文字母、数字、英文符号其中2种！");
			} else if (confirmPaypwd == null
					|| confirmPaypwd.trim().equalsIgnoreCase("")) {
				Toast.makeText(context, "确认交易密码不能为空", Toast.LENGTH_SHORT).show();
			} else {
				if (paypwd.equals(confirmPaypwd)) {
					setPaypwd(paypwd);
				} else {
					Toast.makeText(context, "两次输入的交易密码不一致", Toast.LENGTH_SHORT).show();
				}
			}
		}
		
	}
	
}
