/*
 * Changes the trade password through three PassGuardEdit fields: old, new and confirmation.
 * initViews gives each field encrypted input under one shared cipher key and attaches a separate
 * focus listener to each. changePassword reads each field's getOutput1 value and requires the new
 * and confirmation values to be equal. It then builds a UserPwdEntity for the current member and
 * submits it through TradePwdUpdateTask.
 */
package com.tallanor.shoppingmall.app.ui;

import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

import cn.passguard.PassGuardEdit;

import com.tallanor.shoppingmall.app.R;
import com.tallanor.shoppingmall.app.base.BaseActivity;
import com.tallanor.shoppingmall.app.bean.user.UserPwdEntity;
import com.tallanor.shoppingmall.app.config.LegalData;
import com.tallanor.shoppingmall.app.util.StringUtils;

// 输入新密码使用安全控件
public class UpdateUserPayPwdActivity extends BaseActivity{

	PassGuardEdit	oldPwdEdit;
	PassGuardEdit	newPwdEdit;
	PassGuardEdit	confirmPwdEdit;

	/**
	 * A random key is created for each activity instance, and that same key is given to all three
	 * fields. changePassword then compares their outputs directly.
	 */
	final String	cipherKey	= StringUtils.randomUuid();

	@Override
	protected void onHandleMessage(Message msg) {

	}

	public void initViews() {
		this.oldPwdEdit = (PassGuardEdit) findViewById(R.id.et_oldPassword);

		this.newPwdEdit = (PassGuardEdit) findViewById(R.id.et_newPassword);

		this.confirmPwdEdit = (PassGuardEdit) findViewById(R.id.et_confirmPassword);

		// Each field gets the same four-step setup, with initPassGuardKeyBoard called last and the
		// focus listener attached after it.
		this.oldPwdEdit.setEncrypt(true);
		this.oldPwdEdit.setCipherKey(this.cipherKey);
		this.oldPwdEdit.setButtonPress(true);
		this.oldPwdEdit.initPassGuardKeyBoard();

		this.oldPwdEdit.setOnFocusChangeListener(new OldPwdFocusListener(UpdateUserPayPwdActivity.this));

		this.newPwdEdit.setEncrypt(true);
		this.newPwdEdit.setCipherKey(this.cipherKey);
		this.newPwdEdit.setButtonPress(true);
		this.newPwdEdit.initPassGuardKeyBoard();

		this.newPwdEdit.setOnFocusChangeListener(new NewPwdFocusListener(UpdateUserPayPwdActivity.this));

		this.confirmPwdEdit.setEncrypt(true);
		this.confirmPwdEdit.setCipherKey(this.cipherKey);
		this.confirmPwdEdit.setButtonPress(true);
		this.confirmPwdEdit.initPassGuardKeyBoard();

		this.confirmPwdEdit.setOnFocusChangeListener(new ConfirmPwdFocusListener(UpdateUserPayPwdActivity.this));

	}

	// 修改交易密码任务
	public void updatePayPwd(UserPwdEntity pwdEntity) {
		// A new task is created per call, because an AsyncTask instance can be executed only once.
		new TradePwdUpdateTask(this).execute(pwdEntity);
	}

	// 修改交易密码
	public void changePassword(View view) {
		// Values come from getOutput1, not from raw text. The old password is only sent to the
		// server and never compared here.
		String confirmPwd = this.confirmPwdEdit.getOutput1();
		String newPwd = this.newPwdEdit.getOutput1();
		String oldpayPwd = this.oldPwdEdit.getOutput1();
		// newPwd must be non-null for this call. Equal outputs, including two empty ones, go on to
		// the server.
		if (newPwd.equals(confirmPwd)) {
			UserPwdEntity pwdEntity = new UserPwdEntity();
			// LegalData.getCurrentUser() must return a logged-in user, whose member id selects the
			// account being changed.
			pwdEntity.setMemberid(LegalData.getCurrentUser().getMemberid());
			pwdEntity.setPayPwd(oldpayPwd);
			pwdEntity.setNewPayPwd(newPwd);
			updatePayPwd(pwdEntity);
		} else {
			Toast.makeText(UpdateUserPayPwdActivity.this, "两次新密码输入不相同!", Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		super.setContentView(R.layout.activity_update_user_paypwd);

		this.initViews();

	}

}
