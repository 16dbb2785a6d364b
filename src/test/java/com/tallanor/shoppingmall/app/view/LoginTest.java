/*
 * Drives login, the remembered account, logout and session expiry through the app's screens under
 * Robolectric. It checks what the screens show and what LegalData and the fake server's session
 * store hold. Each test registers a member, launches HomeView and reaches LoginView through the 我的
 * tab, which shows LoginView only while nobody is logged in.
 */
package com.tallanor.shoppingmall.app.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.tallanor.shoppingmall.app.MallTestBase;
import com.tallanor.shoppingmall.app.R;
import com.tallanor.shoppingmall.app.config.LegalData;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class LoginTest extends MallTestBase {

	/** From HomeView: 我的 → LoginView, account and password typed, 登录. */
	private void typeLogin(String account, String pwd) {
		// The 我的 tab leads to LoginView only while no member is logged in, so this helper has to
		// run before any login in the test.
		click(findInActivity(R.id.bnm_bottom_myself));
		assertTrue(current() instanceof LoginView);
		((EditText) find(R.id.loginNameText)).setText(account);
		((EditText) find(R.id.passwordText)).setText(pwd);
		click(find(R.id.btnLogIn));
	}

	private static String toast() {
		// Robolectric keeps only the text of the latest toast, so each check reads what the last
		// action showed.
		return ShadowToast.getTextOfLatestToast();
	}

	@Test
	public void loginKeepsTheMemberAndMySelfShowsTheMaskedAccount() {
		member("13912345678", "abc123");
		launchHome();
		typeLogin("13912345678", "abc123");
		waitForView(HomeView.class);
		assertEquals("登录成功", toast());
		assertEquals("13912345678", LegalData.getCurrentUser().getAccount());
		// getUserEmail holds the member's memberid from the server store, the token has to be a
		// live key in the server's sessions, and getUserId is 0 for this member.
		assertEquals(server.store.memberByAccount("13912345678").get("memberid"), LegalData.getUserEmail());
		assertTrue(server.store.sessions.containsKey(LegalData.getUserToken()));
		assertEquals(Integer.valueOf(0), LegalData.getUserId());

		click(findInActivity(R.id.bnm_bottom_myself));
		assertTrue(current() instanceof MySelfView);
		// The account 13912345678 is masked to its first three and last four digits, 139****5678.
		// A member without real-name verification and without a pay password gets these fallback
		// texts.
		assertEquals("帐号：139****5678", ((TextView) find(R.id.tv_accounts)).getText().toString());
		assertEquals("姓名：未实名制验证", ((TextView) find(R.id.tv_trueName)).getText().toString());
		assertEquals("设置交易密码", ((TextView) find(R.id.tv_Paypwd)).getText().toString());
	}

	@Test
	public void wrongPasswordAndBadPhonesLogNobodyIn() {
		member("13912345678", "abc123");
		launchHome();
		typeLogin("13912345678", "wrong99");
		// A wrong password is only known once the server answers, so this waits for the toast. The
		// two checks below are asserted straight after the click.
		waitUntil(() -> "用户名或密码错误".equals(toast()));
		assertNull(LegalData.getCurrentUser());
		assertTrue(server.store.sessions.isEmpty());

		((EditText) find(R.id.loginNameText)).setText("");
		click(find(R.id.btnLogIn));
		assertEquals("用户名不能为空", toast());
		((EditText) find(R.id.loginNameText)).setText("1391234");
		((EditText) find(R.id.passwordText)).setText("abc123");
		click(find(R.id.btnLogIn));
		// 1391234 has only seven digits, so the phone format check refuses it and the view stays
		// on LoginView with no session opened.
		assertEquals("手机号码格式不正确", toast());
		assertTrue(current() instanceof LoginView);
		assertTrue(server.store.sessions.isEmpty());
	}

	@Test
	public void rememberedAccountIsShownByTheNextLoginView() {
		member("13912345678", "abc123");
		launchHome();
		click(findInActivity(R.id.bnm_bottom_myself));
		// Checking cb_autoLogin before logging in keeps the account in the sp shared preferences,
		// and the next LoginView reads it back with the box still checked.
		click(find(R.id.cb_autoLogin));
		typeLogin("13912345678", "abc123");
		waitForView(HomeView.class);
		assertEquals("13912345678", context().getSharedPreferences("sp", 0).getString("account", null));
		click(findInActivity(R.id.bnm_bottom_myself));
		click(find(R.id.btn_loginOut));
		click(findInActivity(R.id.bnm_bottom_myself));
		assertTrue(current() instanceof LoginView);
		assertEquals("13912345678", ((EditText) find(R.id.loginNameText)).getText().toString());
		assertTrue(((CheckBox) find(R.id.cb_autoLogin)).isChecked());
	}

	@Test
	public void logoutClearsTheSessionAndMyLeadsToLoginAgain() {
		member("13912345678", "abc123");
		launchHome();
		typeLogin("13912345678", "abc123");
		waitForView(HomeView.class);
		click(findInActivity(R.id.bnm_bottom_myself));
		click(find(R.id.btn_loginOut));
		assertTrue(current() instanceof HomeView);
		assertEquals("已退出登录！", toast());
		assertNull(LegalData.getCurrentUser());
		assertNull(LegalData.getUserToken());
		click(findInActivity(R.id.bnm_bottom_myself));
		assertTrue(current() instanceof LoginView);
		// Without the checkbox nothing is remembered, so the login name comes back empty.
		assertEquals("", ((EditText) find(R.id.loginNameText)).getText().toString());
	}

	@Test
	public void anExpiredSessionSendsTheMemberToLogin() {
		member("13912345678", "abc123");
		launchHome();
		typeLogin("13912345678", "abc123");
		waitForView(HomeView.class);
		click(findInActivity(R.id.bnm_bottom_myself));
		// Dropping every server session makes the kept token invalid without the app knowing. The
		// next request that needs a token leads to LoginView and clears the user and the token.
		server.store.sessions.clear();
		click(find(R.id.rte_showUserInfo)); // ShowUserInfoView asks getUserDetailInfo in the token zone
		waitForView(LoginView.class);
		assertNull(LegalData.getCurrentUser());
		assertNull(LegalData.getUserToken());
	}
}
