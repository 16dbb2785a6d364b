/*
 * On focus gain, clears SetUserPaypwdView's payment password field. On focus loss, grades it from
 * the first element of getPassLevel and stores the result in view.PassLevel.
 */
package com.tallanor.shoppingmall.app.view.usercontral;

import android.view.View;
import android.view.View.OnFocusChangeListener;

import com.tallanor.shoppingmall.app.util.DialogUtil;

class SetPaypwdFocusListener implements OnFocusChangeListener {
	final SetUserPaypwdView view;

	SetPaypwdFocusListener(SetUserPaypwdView setUserPaypwdView) {
		view = setUserPaypwdView;
	}

	@Override
	public void onFocusChange(View arg0, boolean arg1) {

		if (arg1) {

			view.et_paypwd.clear();
		} else {

			// 0 or 1 counts as too weak and shows the rule toast; any other value, for example 2,
			// sets PassLevel true with no message.
			switch (view.et_paypwd.getPassLevel()[0]) {
			case 0:
			case 1:
				view.PassLevel=false;
				
				DialogUtil
				.showToast(view.context, "密码长度为6-16位，至少包含英文字母、数字、英文符号其中2种！");
				break;
			default:
				view.PassLevel=true;
				break;
			}
		}
	}

}
