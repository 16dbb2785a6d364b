/*
 * Changes the user's payment password through three PassGuardEdit fields for the old, new and
 * confirmed entries. init binds the fields, gives all three one random key and attaches a focus
 * listener to each, and onResume clears them. The submit button checks the entries in order. On
 * success, fixpaypwd passes a UserPwdEntity holding the member id and the old and new values to
 * UpdatePayPwdTask.
 */
package com.tallanor.shoppingmall.app.view.usercontral;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Toast;

import cn.passguard.PassGuardEdit;

import com.tallanor.shoppingmall.app.R;
import com.tallanor.shoppingmall.app.bean.user.UserPwdEntity;
import com.tallanor.shoppingmall.app.config.LegalData;
import com.tallanor.shoppingmall.app.util.DialogUtil;
import com.tallanor.shoppingmall.app.util.StringUtils;
import com.tallanor.shoppingmall.app.view.manager.BaseView;

import net.tsz.afinal.FinalActivity;
import net.tsz.afinal.annotation.view.ViewInject;

/**
 * 修改用户交易密码
 */
public class UpdateUserPayPwdView extends BaseView {

	@ViewInject(id = R.id.et_oldPassword)
	PassGuardEdit et_oldPwd;
	@ViewInject(id = R.id.et_newPassword)
	PassGuardEdit et_newPwd;
	@ViewInject(id = R.id.et_confirmPassword)
	PassGuardEdit et_confirmPwd;
	@ViewInject(id = R.id.btn_sub)
	private Button btn_sub;
	String key;

	public UpdateUserPayPwdView(Context context) {
		super(context);
	}

	public void fixpaypwd(UserPwdEntity user) {
		new UpdatePayPwdTask(this).execute(user);
	}

	@Override
	public int getId() {
		return 131;
	}

	@Override
	protected void init() {
		this.showInMiddle = (ViewGroup) View.inflate(context,
				R.layout.activity_update_user_paypwd, null);
		FinalActivity.initInjectedView(this, showInMiddle);

		// A new key is generated each time init runs, and this one key is set as the cipher key of
		// all three fields before their keyboards are initialised.
		key = StringUtils.randomUuid();
		et_oldPwd.setEncrypt(true);
		et_oldPwd.setCipherKey(key);
		et_oldPwd.setButtonPress(true);
		et_oldPwd.initPassGuardKeyBoard();
		et_oldPwd
				.setOnFocusChangeListener(new OldPayPwdFocusListener(this));
		et_newPwd.setEncrypt(true);
		et_newPwd.setCipherKey(key);
		et_newPwd.setButtonPress(true);
		et_newPwd.initPassGuardKeyBoard();
		et_newPwd.setOnFocusChangeListener(new NewPayPwdFocusListener2(this));
		et_confirmPwd.setEncrypt(true);
		et_confirmPwd.setCipherKey(key);
		et_confirmPwd.setButtonPress(true);
		et_confirmPwd.initPassGuardKeyBoard();
		et_confirmPwd
				.setOnFocusChangeListener(new ConfirmPayPwdFocusListener2(this));

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_sub:
			// Checks stop at the first failure with a toast: old, new and confirm must each be
			// non-blank, then the length and strength of the new entry are tested, then new must
			// equal confirm.
			String confirmPwd = et_confirmPwd.getOutput1();
			String newPwd = et_newPwd.getOutput1();
			String oldPwd = et_oldPwd.getOutput1();
			if (oldPwd == null || oldPwd.trim().length() < 1) {
				DialogUtil.showToast(context, "请输入原交易密码");
				break;
			}
			if (newPwd == null || newPwd.trim().length() < 1) {
				DialogUtil.showToast(context, "请输入新的交易密码");
				break;
			}
			if (confirmPwd == null || confirmPwd.trim().length() < 1) {
				DialogUtil.showToast(context, "请再次输入新的交易密码");
				break;
			}
			// The length bound is inclusive: 6 and 16 pass, while 5 or 17 are rejected with the
			// 6-16 rule message.
			if (et_newPwd.getOutput3() < 6 || et_newPwd.getOutput3() > 16) {
				DialogUtil.showToast(context,
						"密码长度为6-16位，至少包含英文字母、数字、英文符号其中2种！");
				break;
			}
			// A strength level of 0 or 1 is rejected with the same message as a bad length.
			if (et_newPwd.getPassLevel()[0] == 0
					|| et_newPwd.getPassLevel()[0] == 1) {
				DialogUtil.showToast(context,
						"密码长度为6-16位，至少包含英文字母、数字、英文符号其中2种！");
				break;
			}
			// Compares the getOutput1 strings, which are also the values placed in the request.
			if (!newPwd.equals(confirmPwd)) {
				Toast.makeText(context, "两次新密码输入不一致", Toast.LENGTH_SHORT)
						.show();
				break;
			}
			UserPwdEntity user = new UserPwdEntity();
			user.setMemberid(LegalData.getCurrentUser().getMemberid());
			user.setPayPwd(oldPwd);
			user.setNewPayPwd(newPwd);
			fixpaypwd(user);
			break;
		default:
			break;
		}

	}

	@Override
	protected void setListener() {

		btn_sub.setOnClickListener(this);
	}

	@Override
	public void onResume() {
		// Clears all three fields whenever the view resumes, so entries do not survive leaving the
		// screen.
		et_oldPwd.clear();
		et_newPwd.clear();
		et_confirmPwd.clear();
	}
}
