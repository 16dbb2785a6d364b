/*
 * Screen with a single button that starts another installed app by its package name. If that
 * fails, it sends the user to a download address for that app.
 */
package com.tallanor.shoppingmall.app.view;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.tallanor.shoppingmall.app.R;
import com.tallanor.shoppingmall.app.util.DialogUtil;
import com.tallanor.shoppingmall.app.view.manager.BaseView;

import net.tsz.afinal.FinalActivity;
import net.tsz.afinal.annotation.view.ViewInject;

/**
 * 去收款
 * 
 */
public class ToCollectionView extends BaseView {
	@ViewInject(id = R.id.btn)
	Button btn;
	
	public ToCollectionView(Context context) {
		super(context);
	}

	@Override
	protected void init() {
		showInMiddle = (ViewGroup) View.inflate(context, R.layout.pos, null);
		FinalActivity.initInjectedView(this, showInMiddle);
	}

	@Override
	protected void setListener() {
		btn.setOnClickListener(this);		
	}

	@Override
	public int getId() {
		return 9;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn:
			try {
				// getLaunchIntentForPackage returns null when the package is not installed.
				// startActivity then throws, and that exception, like any other thrown here, lands
				// in the catch.
				PackageManager packageManager=context.getPackageManager();
            	Intent intent=packageManager.getLaunchIntentForPackage("com.handpay.zztong.cmbc");
            	context.startActivity(intent);
            } catch (Exception e) {
            	// The fallback toasts an instruction and opens the download address with
            	// ACTION_VIEW, leaving the download to whichever app handles that action.
            	DialogUtil.showToast(context, "请安装“民生账账通”后，再次点击确定按钮。");
            	Uri uri = Uri.parse("https://wap.handpay.com.cn/mall/hpdownload/release/HPZZTongCMBC_BT_product_0724.apk");  
            	Intent intent = new Intent(Intent.ACTION_VIEW, uri);  
            	context.startActivity(intent);            	
            }
			break;
		}
	}
}
