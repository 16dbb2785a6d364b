/*
 * Dispatches the registration screen's three buttons: back, request a code and next. "Next"
 * compares the typed code with the code held in UserRegisterActivity.responseEntity, which
 * VerifyCodeTask fills, validates the phone and passwords, then carries the entered data to the
 * real-name step.
 */
package com.tallanor.shoppingmall.app.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.tallanor.shoppingmall.app.R;
import com.tallanor.shoppingmall.app.bean.AuthcodeEntity;
import com.tallanor.shoppingmall.app.bean.ResponseEntity;
import com.tallanor.shoppingmall.app.bean.user.UserEntity;
import com.tallanor.shoppingmall.app.api.UserService;

class RegisterClickListener implements View.OnClickListener {
	final UserRegisterActivity activity;

	ResponseEntity response;

	RegisterClickListener(UserRegisterActivity activity) {
		this.activity = activity;
		this.response = new ResponseEntity();
	}

	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_returnToLogin:
			activity.finish();
			break;
		case R.id.btnIdentifyCode:
			// 获取手机验证码
			activity.sendRegisterCode();
			break;
		case R.id.btnSaveUserInfo:
			// 点击下一步进入实名认证菜单
			if (activity.identifyCodeEdit.getText().toString().equals(
					((AuthcodeEntity) UserRegisterActivity.responseEntity.getList().get(
							0)).getAuthcode())) {
				boolean flag = UserService.checkRegisterInput(activity,
						activity.phoneEdit.getText().toString(), activity.passwordEdit.getText().toString(),
						activity.repeatPasswordEdit.getText().toString());
				// When validation fails nothing more happens here and the user stays on the form.
				if (flag) {
					UserEntity user = new UserEntity();
					user.setMobile(activity.phoneEdit.getText().toString());
					user.setPwd(activity.passwordEdit.getText().toString());
					user.setVerifycode(activity.identifyCodeEdit.getText().toString());
					// 将用户信息手机号和登陆密码传递到实名认证页面
					Bundle bundle = new Bundle();
					Intent intent = new Intent(activity,
							RealNameVerifyActivity.class);
					// The user entity travels as a Serializable extra under "user" and this screen
					// is closed.
					bundle.putSerializable("user", user);
					intent.putExtras(bundle);
					activity.startActivity(intent);
					activity.finish();
				}
			} else {
				Toast.makeText(activity.getApplicationContext(), "验证码错误",
						Toast.LENGTH_SHORT).show();
			}
			break;
		default:
			break;
		}

	}
}
