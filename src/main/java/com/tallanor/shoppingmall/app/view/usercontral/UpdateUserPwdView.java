/*
 * Shows the login password change form, checks its three fields on submit and hands a valid
 * request to UpdateLoginPwdTask. init inflates the layout and injects the annotated widgets, which
 * setListener needs before it attaches the click listener and one focus listener per field.
 * onResume empties all three fields every time the view is shown again.
 */
package com.tallanor.shoppingmall.app.view.usercontral;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.tallanor.shoppingmall.app.R;
import com.tallanor.shoppingmall.app.bean.user.UserPwdEntity;
import com.tallanor.shoppingmall.app.config.LegalData;
import com.tallanor.shoppingmall.app.util.DialogUtil;
import com.tallanor.shoppingmall.app.util.StringUtils;
import com.tallanor.shoppingmall.app.view.manager.BaseView;

import net.tsz.afinal.FinalActivity;
import net.tsz.afinal.annotation.view.ViewInject;

public class UpdateUserPwdView extends BaseView {
	// 旧密码框，新密码框，确认密码框
	@ViewInject(id = R.id.et_oldPassword)
	EditText et_oldPwd;
	@ViewInject(id = R.id.et_newPassword)
	EditText et_newPwd;
	@ViewInject(id = R.id.et_confirmPassword)
	EditText et_confirmPwd;

	// 确认提交按钮
	@ViewInject(id = R.id.bnt_sub)
	private Button bnt_sub;

	public UpdateUserPwdView(Context context) {
		super(context);
	}

	// 请求修改密码
	public void fixpwd(UserPwdEntity userPwd) {
		new UpdateLoginPwdTask(this).execute(userPwd);
	}

	@Override
	public int getId() {
		return 132;
	}

	@Override
	protected void init() {
		showInMiddle = (ViewGroup) View.inflate(context,
				R.layout.activity_update_user_pwd, null);
		FinalActivity.initInjectedView(this, showInMiddle);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.bnt_sub:
			// All inputs are trimmed, so surrounding spaces never become part of a password and a
			// field of only spaces counts as empty.
			String newPwdAgain = et_confirmPwd.getText().toString().trim();
			String newPwd = et_newPwd.getText().toString().trim();
			String oldPwd = et_oldPwd.getText().toString().trim();
			// Checks run in order and stop at the first failure with a toast: old, new and confirm
			// fields not empty, then the new password 6 to 16 characters and not rated "弱" by
			// passwordStrength, then both new entries equal. For example a new password "abc12"
			// has 5 characters and gets the length message before any match check.
			if (!oldPwd.equals("")) {
				if (!newPwd.equals("")) {
					if (!newPwdAgain.equals("")) {
						if (newPwd.length() >= 6 && newPwd.length() <= 16
								&& !StringUtils.passwordStrength(newPwd).equals("弱")) {
							if (newPwd.equals(newPwdAgain)) {
								// The request holds the logged in account with the old and new
								// passwords; the confirm entry is only used for the match check.
								UserPwdEntity pwd = new UserPwdEntity();
								pwd.setAccount(LegalData.getCurrentUser()
										.getAccount());
								pwd.setOldpwd(oldPwd);
								pwd.setNewpwd(newPwd);
								fixpwd(pwd);
							} else
								Toast.makeText(context, "两次新密码输入不一致", Toast.LENGTH_SHORT).show();
						} else {
							DialogUtil.showToast(context, "密码长度在6-16位，至少包含英文字母、数字、英文符号其中2种！");
						}
					} else
						DialogUtil.showToast(context, "请再次输入新的登录密码");
				} else
					DialogUtil.showToast(context, "请输入新的登录密码");
			} else
				DialogUtil.showToast(context, "请输入原登录密码");
			break;
		}
	}

	@Override
	public void onResume() {
		// 修改密码的输入框开始都清空
		et_oldPwd.setText("");
		et_newPwd.setText("");
		et_confirmPwd.setText("");
	}

	@Override
	protected void setListener() {
		bnt_sub.setOnClickListener(this);
		et_oldPwd.setOnFocusChangeListener(new OldLoginPwdFocusListener(this));
		et_newPwd.setOnFocusChangeListener(new NewLoginPwdFocusListener(this));
		et_confirmPwd.setOnFocusChangeListener(new ConfirmLoginPwdFocusListener(
				this));
	}
}
