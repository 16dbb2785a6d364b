/*
 * Changes the login password through three plain EditText fields. changePassword reads the old,
 * new and confirmation text. Only when new and confirmation match exactly does it build a
 * UserPwdEntity keyed by the current user's account and hand it to a new LoginPwdUpdateTask. A
 * mismatch only shows a toast and sends nothing.
 */
package com.tallanor.shoppingmall.app.ui;

import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.tallanor.shoppingmall.app.R;
import com.tallanor.shoppingmall.app.base.BaseActivity;
import com.tallanor.shoppingmall.app.bean.user.UserPwdEntity;
import com.tallanor.shoppingmall.app.config.LegalData;

public class UpdateUserPwdActivity extends BaseActivity {

	private EditText	oldPwdEditText;
	private EditText	newPwdEditText;
	private EditText	confirmPwdEditText;

	@Override
	protected void onHandleMessage(Message msg) {
	}

	public void initViews() {
		this.oldPwdEditText = (EditText) findViewById(R.id.et_oldPassword);
		this.newPwdEditText = (EditText) findViewById(R.id.et_newPassword);
		this.confirmPwdEditText = (EditText) findViewById(R.id.et_confirmPassword);

	}

	// 修改登录密码任务
	public void updatePassword(UserPwdEntity pwdEntity) {
		// A fresh task is created for every submission, because an AsyncTask instance can run only
		// once.
		LoginPwdUpdateTask pwdEntityTask = new LoginPwdUpdateTask(this);
		pwdEntityTask.execute(pwdEntity);
	}

	// 两次新密码一致时提交修改
	public void changePassword(View view) {

		String confirmPwd = this.confirmPwdEditText.getText().toString();
		String newLodinPwd = this.newPwdEditText.getText().toString();
		String oldLoginPwd = this.oldPwdEditText.getText().toString();

		// The check is exact and untrimmed, so two empty new-password fields pass and are sent
		// with the old password.
		if (newLodinPwd.equals(confirmPwd)) {
			UserPwdEntity pwdEntity = new UserPwdEntity();
			// The request is keyed by account name, unlike the trade-password screen, which uses
			// the member id; a current user must be logged in.
			pwdEntity.setAccount(LegalData.getCurrentUser().getAccount());
			pwdEntity.setOldpwd(oldLoginPwd);
			pwdEntity.setNewpwd(newLodinPwd);
			updatePassword(pwdEntity);
		} else {
			Toast.makeText(UpdateUserPwdActivity.this, "两次新密码输入不相同!", Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		super.setContentView(R.layout.activity_update_user_pwd);

		this.initViews();
	}

}
