/*
 * Robolectric UI tests for the profile screens. Each test seeds a member, signs in and opens the
 * MySelf tab, then types into the edit views and clicks through them. It checks three things: the
 * toast shown, the seeded member map (which the saves are expected to change), and what the
 * screens show afterwards.
 */
package com.tallanor.shoppingmall.app.view.usercontral;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.TextView;

import com.tallanor.shoppingmall.app.MallTestBase;
import com.tallanor.shoppingmall.app.R;
import com.tallanor.shoppingmall.app.api.LoginApi;
import com.tallanor.shoppingmall.app.view.MySelfView;

import java.util.Map;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class ProfileTest extends MallTestBase {

	private static void type(int id, String text) {
		((EditText) find(id)).setText(text);
	}

	private static String text(int id) {
		return ((TextView) find(id)).getText().toString();
	}

	private static String toast() {
		return ShadowToast.getTextOfLatestToast();
	}

	/**
	 * Shared start for both tests. It logs in with the phone and password that each test seeds,
	 * and fails at once if the tab opens anything but MySelfView.
	 */
	private void atMySelf() {
		login("13912345678", "abc123");
		launchHome();
		click(findInActivity(R.id.bnm_bottom_myself));
		assertTrue(current() instanceof MySelfView);
	}

	@Test
	public void nicknameAndEmailAreKeptAndShownNextTime() {
		Map<String, Object> m = payingMember("13912345678", "abc123", "pay123", "0.00");
		// Gender "1" is set on the seeded member before login, so the info screen is expected to
		// show it as 女.
		m.put("gender", "1");
		atMySelf();
		click(find(R.id.rte_showUserInfo));
		waitUntil(() -> "女".equals(text(R.id.tv_gender)));
		click(find(R.id.tv_updateUserInfo));
		assertTrue(current() instanceof UpdateUserInfoView);
		type(R.id.et_nickname, "小张");
		type(R.id.et_Email, "zhang@mall");
		click(find(R.id.btn_saveUserInfo));
		// "zhang@mall" has no dot after the @, so it is expected to be refused with this toast
		// while the editor stays open.
		assertEquals("邮箱格式不正确", toast());
		type(R.id.et_Email, "zhang@mall.cn");
		click(find(R.id.btn_saveUserInfo));
		waitForView(MySelfView.class);
		assertEquals("修改个人信息成功。", toast());
		assertEquals("小张", m.get("nickname"));
		assertEquals("zhang@mall.cn", m.get("email"));

		// Reopening the info screen shows the values that were saved to the member, not the ones
		// in the edit form.
		click(find(R.id.rte_showUserInfo));
		waitUntil(() -> "小张".equals(text(R.id.tv_nickname)));
		assertEquals("zhang@mall.cn", text(R.id.tv_email));
	}

	@Test
	public void loginPasswordChangesOnlyWithTheOldOne() {
		Map<String, Object> m = member("13912345678", "abc123");
		atMySelf();
		click(find(R.id.rte_ChangePassword));
		assertTrue(current() instanceof UpdateUserPwdView);
		type(R.id.et_oldPassword, "abc999");
		type(R.id.et_newPassword, "xyz789");
		type(R.id.et_confirmPassword, "xyz789");
		click(find(R.id.bnt_sub));
		// The wrong old password must be refused and must leave the stored password unchanged.
		waitUntil(() -> "原登录密码错误".equals(toast()));
		assertEquals("abc123", m.get("pwd"));
		// Only the old password is retyped; the new and confirm fields still hold xyz789 from the
		// failed attempt.
		type(R.id.et_oldPassword, "abc123");
		click(find(R.id.bnt_sub));
		waitForView(MySelfView.class);
		assertEquals("登录密码修改成功", toast());
		assertEquals("xyz789", m.get("pwd"));
		// After the change, the old password gives login code "1" and the new one gives "0".
		assertEquals("1", LoginApi.login("13912345678", "abc123").getCode());
		assertEquals("0", LoginApi.login("13912345678", "xyz789").getCode());
	}
}
