/*
 * Walks through registering a member by SMS code and recovering a forgotten login password,
 * reading each code from the server's stored SMS records. type and toast wrap form input and the
 * latest toast. smsCode scans the sms seed for the phone and returns null if no code was sent to
 * it.
 */
package com.tallanor.shoppingmall.app.view.register;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.EditText;
import android.widget.TextView;

import com.tallanor.shoppingmall.app.MallTestBase;
import com.tallanor.shoppingmall.app.R;
import com.tallanor.shoppingmall.app.config.LegalData;
import com.tallanor.shoppingmall.app.view.HomeView;
import com.tallanor.shoppingmall.app.view.LoginView;
import com.tallanor.shoppingmall.app.view.MySelfView;

import java.util.Map;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class RegisterTest extends MallTestBase {

	private static void type(int id, String text) {
		((EditText) find(id)).setText(text);
	}

	private static String toast() {
		return ShadowToast.getTextOfLatestToast();
	}

	/** The code the server sent to the phone by SMS. */
	private String smsCode(String phone) {
		for (Map<String, Object> sms : server.store.seed("sms")) {
			if (phone.equals(sms.get("mobile"))) {
				return (String) sms.get("authcode");
			}
		}
		return null;
	}

	@Test
	public void registerCreatesTheMemberAndLogsIn() {
		launchHome();
		click(findInActivity(R.id.bnm_bottom_myself));
		click(find(R.id.btnRegister));
		assertTrue(current() instanceof RegisterView);
		TextView terms = find(R.id.regDealView1);
		((Spanned) terms.getText()).getSpans(0, terms.length(), ClickableSpan.class)[0].onClick(terms);
		assertTrue(current() instanceof DealOfRegisterView);
		assertTrue(((TextView) find(R.id.regDealText)).getText().length() > 0);
		click(findInActivity(R.id.bnm_title_goback));
		assertTrue(current() instanceof RegisterView);

		// A ten-digit number fails the format check, and no SMS is recorded.
		type(R.id.userPhoneNumText, "1370000111");
		click(find(R.id.btnIdentifyCode));
		assertEquals("手机号码格式不正确", toast());
		assertTrue(server.store.seed("sms").isEmpty());

		type(R.id.userPhoneNumText, "13700001111");
		click(find(R.id.btnIdentifyCode));
		waitUntil(() -> "验证码已发送".equals(toast()));
		String code = smsCode("13700001111");
		// Picks a code that must differ from the real one: 111111 if the real code is 000000, and
		// 000000 otherwise.
		type(R.id.identifyCodeText, code.equals("000000") ? "111111" : "000000");
		type(R.id.registerPasswordText, "abc123");
		type(R.id.registerPasswordRepatText, "abc123");
		click(find(R.id.cb1_deal));
		click(find(R.id.btnSaveUserInfo));
		assertEquals("验证码错误", toast());
		// A wrong code creates no member.
		assertNull(server.store.memberByAccount("13700001111"));

		type(R.id.identifyCodeText, code);
		click(find(R.id.btnSaveUserInfo));
		waitForView(MySelfView.class);
		assertEquals("注册成功", toast());
		Map<String, Object> m = server.store.memberByAccount("13700001111");
		assertEquals("abc123", m.get("pwd"));
		// A new member starts with an empty id number and both bind flags at 0.
		assertEquals("", m.get("idcode"));
		assertEquals("0", m.get("isbind"));
		assertEquals("0", m.get("isbindenter"));
		// Registration also logs the new member in as the current user.
		assertEquals(m.get("memberid"), LegalData.getCurrentUser().getMemberid());
		// The account is shown with its middle four digits masked.
		assertEquals("帐号：137****1111", ((TextView) find(R.id.tv_accounts)).getText().toString());
	}

	@Test
	public void forgottenLoginPasswordIsReplacedAfterSmsAndIdNumber() {
		Map<String, Object> m = payingMember("13912345678", "abc123", "666888", "0.00");
		launchHome();
		click(findInActivity(R.id.bnm_bottom_myself));
		click(find(R.id.btnLosePassWord));
		assertTrue(current() instanceof LoginPwdRecoveryView);
		type(R.id.et_mobileNumbre, "13912345678");
		click(find(R.id.btn_getAuthCode));
		waitUntil(() -> "验证码已发送".equals(toast()));
		type(R.id.et_AuthCode, smsCode("13912345678"));
		// Recovery needs both the SMS code and the id number stored for the member.
		type(R.id.et_pidcode, "11010519491231002X");
		click(find(R.id.btn_pwdRecNext));
		assertTrue(current() instanceof LoginPwdRestView);
		type(R.id.et_newPassword, "xyz789");
		type(R.id.et_confirmPassword, "xyz789");
		click(find(R.id.btn_changePassword));
		waitForView(LoginView.class);
		assertEquals("密码重设成功", toast());
		// The member map that payingMember returned shows the new password.
		assertEquals("xyz789", m.get("pwd"));

		type(R.id.loginNameText, "13912345678");
		type(R.id.passwordText, "abc123");
		click(find(R.id.btnLogIn));
		// After the reset, the old password is rejected and the new one logs in.
		waitUntil(() -> "用户名或密码错误".equals(toast()));
		type(R.id.passwordText, "xyz789");
		click(find(R.id.btnLogIn));
		waitForView(HomeView.class);
		assertEquals("13912345678", LegalData.getCurrentUser().getAccount());
	}
}
