/*
 * Covers the pay password: the real-name check needed before the first one, setting it with a
 * security question, which also opens basic account "0", refusals of weak or unequal passwords
 * while tabs redirect to the set screen, changing it with the old password, and resetting it with
 * the security answer. typePassword() runs a field's focus listener around setText, because the
 * strength check fires on focus loss. Each test reads the member map afterwards to confirm what
 * the server stored or left unchanged.
 */
package com.tallanor.shoppingmall.app.view.usercontral;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.tallanor.shoppingmall.app.MallTestBase;
import com.tallanor.shoppingmall.app.R;
import com.tallanor.shoppingmall.app.config.LegalData;
import com.tallanor.shoppingmall.app.view.HomeView;
import com.tallanor.shoppingmall.app.view.MySelfView;
import com.tallanor.shoppingmall.app.view.register.RealNameVerifyView;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

public class PayPasswordTest extends MallTestBase {

	static void type(int id, String text) {
		((EditText) find(id)).setText(text);
	}

	/** Types into a password field the way a member does: focus in, type, focus out (the strength check). */
	static void typePassword(int id, String text) {
		EditText field = find(id);
		// The listener is called directly, since setText alone changes no focus; every field
		// passed here must have a focus listener set, or this call fails.
		field.getOnFocusChangeListener().onFocusChange(field, true);
		field.setText(text);
		field.getOnFocusChangeListener().onFocusChange(field, false);
	}

	static String toast() {
		return ShadowToast.getTextOfLatestToast();
	}

	/** Logs in and opens 我的. */
	void atMySelf(String phone) {
		login(phone, "abc123");
		launchHome();
		click(findInActivity(R.id.bnm_bottom_myself));
		assertTrue(current() instanceof MySelfView);
	}

	@Test
	public void firstPayPasswordAfterRealNameCheckOpensTheBasicAccount() {
		Map<String, Object> m = member("13912345678", "abc123");
		String id = (String) m.get("memberid");
		atMySelf("13912345678");
		click(find(R.id.rte_ChangePayPwd));
		waitForView(RealNameVerifyView.class);
		assertEquals("请先进行实名制验证。", toast());

		type(R.id.nameText, "张三");
		type(R.id.userPidText, "110105194912310021");
		click(find(R.id.btnSaveUserInfo));
		assertEquals("请输入您本人的身份证号", toast());
		// The first ID number is refused with the toast, and idcode stays empty on the server.
		assertEquals("", m.get("idcode"));
		type(R.id.userPidText, "11010519491231002X");
		click(find(R.id.btnSaveUserInfo));
		waitForView(HomeView.class);
		assertEquals("实名验证成功。", toast());
		assertEquals("11010519491231002X", m.get("idcode"));
		assertEquals("张三", m.get("truename"));

		click(findInActivity(R.id.bnm_bottom_myself));
		assertEquals("姓名：张三", ((TextView) find(R.id.tv_trueName)).getText().toString());
		// The personal screen masks the ID number, keeping the first six and last three characters
		// around nine stars.
		assertEquals("身份证号：110105*********02X", ((TextView) find(R.id.tv_idcode)).getText().toString());
		click(find(R.id.rte_ChangePayPwd));
		SetUserPaypwdQuestionView view = waitForView(SetUserPaypwdQuestionView.class);
		((Spinner) find(R.id.sp_mibao)).setSelection(3);
		// Selecting position 3 updates the view's question field asynchronously, so the test waits
		// for it before filling the answer.
		waitUntil(() -> "您的出生地是？".equals(view.mibaoQuestion));
		type(R.id.et_mibao, "北京");
		typePassword(R.id.et_newPassword, "pay123");
		typePassword(R.id.et_confirmPassword, "pay123");
		click(find(R.id.btn_setPaypwd));
		waitForView(HomeView.class);
		assertEquals("设置交易密码成功", toast());
		assertEquals("1", m.get("isbind"));
		assertEquals("pay123", m.get("payPwd"));
		// Setting the first pay password marks the member bound with "1", stores the password,
		// opens account "0" and saves exactly one question record.
		assertTrue(server.store.hasAccount(id, "0"));
		List<?> questions = (List<?>) m.get("_questions");
		assertEquals(1, questions.size());
		assertEquals("您的出生地是？", ((Map<?, ?>) questions.get(0)).get("pwdquestion"));
		click(findInActivity(R.id.bnm_bottom_myself));
		assertEquals("修改交易密码", ((TextView) find(R.id.tv_Paypwd)).getText().toString());
		// Logging in again reloads the current user, so LegalData reflects the stored real name,
		// ID and bound flag.
		login("13912345678", "abc123");
		assertEquals("张三", LegalData.getCurrentUser().getTruename());
		assertEquals("11010519491231002X", LegalData.getCurrentUser().getIdcode());
		assertEquals("1", LegalData.getCurrentUser().getIsbind());
		assertEquals("13912345678", LegalData.getUserName());
	}

	@Test
	public void withoutPayPasswordTheTabsLeadToItsScreenWhichRefusesWeakOrUnequalOnes() {
		Map<String, Object> m = member("13912345678", "abc123");
		// A stored ID number skips the real-name check, so the tabs go straight to the
		// set-password screen.
		m.put("idcode", "11010519491231002X");
		login("13912345678", "abc123");
		launchHome();
		click(findInActivity(R.id.bnm_bottom_order));
		assertTrue(current() instanceof SetUserPaypwdQuestionView);
		assertEquals("您好，请设置密保问题和交易密码！", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		click(findInActivity(R.id.bnm_bottom_account));
		assertTrue(current() instanceof SetUserPaypwdQuestionView);
		click(findInActivity(R.id.bnm_bottom_home));
		click(find(R.id.btn_chongzhi));
		assertTrue(current() instanceof SetUserPaypwdQuestionView);
		click(findInActivity(R.id.bnm_bottom_home));
		click(find(R.id.btn_tixian));
		assertTrue(current() instanceof SetUserPaypwdQuestionView);

		type(R.id.et_mibao, "北京");
		typePassword(R.id.et_newPassword, "123456");
		// A digits-only password fails the strength check on focus loss and again on submit, as
		// the toast shows both times.
		assertEquals("密码长度为6-16位，至少包含英文字母、数字、英文符号其中2种！", toast());
		typePassword(R.id.et_confirmPassword, "123456");
		click(find(R.id.btn_setPaypwd));
		assertEquals("密码长度为6-16位，至少包含英文字母、数字、英文符号其中2种！", toast());
		typePassword(R.id.et_newPassword, "pay123");
		typePassword(R.id.et_confirmPassword, "pay124");
		click(find(R.id.btn_setPaypwd));
		assertEquals("两次输入的交易密码不一致", toast());
		// None of the refused attempts binds the member, saves a question or opens account "0".
		assertEquals("0", m.get("isbind"));
		assertNull(m.get("_questions"));
		assertFalse(server.store.hasAccount((String) m.get("memberid"), "0"));
	}

	@Test
	public void payPasswordIsChangedOnlyWithTheOldOne() {
		Map<String, Object> m = payingMember("13912345678", "abc123", "pay123", "0.00");
		atMySelf("13912345678");
		click(find(R.id.rte_ChangePayPwd));
		assertTrue(current() instanceof UpdateUserPayPwdView);
		typePassword(R.id.et_oldPassword, "pay999");
		typePassword(R.id.et_newPassword, "new456");
		typePassword(R.id.et_confirmPassword, "new456");
		click(find(R.id.btn_sub));
		waitUntil(() -> "原交易密码错误".equals(toast()));
		assertEquals("pay123", m.get("payPwd"));
		// Only the old password is retyped; the new and confirm fields keep their values from the
		// refused attempt.
		typePassword(R.id.et_oldPassword, "pay123");
		click(find(R.id.btn_sub));
		waitForView(MySelfView.class);
		assertEquals("交易密码修改成功", toast());
		assertEquals("new456", m.get("payPwd"));
	}

	@Test
	public void forgottenPayPasswordIsResetAfterTheRightAnswer() {
		Map<String, Object> m = payingMember("13912345678", "abc123", "pay123", "0.00");
		List<Map<String, Object>> questions = new ArrayList<Map<String, Object>>();
		Map<String, Object> q = new LinkedHashMap<String, Object>();
		q.put("pwdproid", "1");
		q.put("memberid", m.get("memberid"));
		q.put("mobile", "13912345678");
		q.put("pwdquestion", "您的出生地是？");
		// The "_answer" key holds the answer the server compares against; the question text is
		// what the recovery screen loads and shows.
		q.put("_answer", "北京");
		questions.add(q);
		m.put("_questions", questions);
		atMySelf("13912345678");
		click(find(R.id.rte_losepaypwd));
		PaypwdRecoveryView view = waitForView(PaypwdRecoveryView.class);
		waitUntil(() -> "您的出生地是？".equals(view.mibaoQuestion));
		type(R.id.et_mibao, "上海");
		typePassword(R.id.et_newPassword, "new456");
		typePassword(R.id.et_confirmPassword, "new456");
		click(find(R.id.btn_repaypwd));
		waitUntil(() -> "密保答案错误".equals(toast()));
		assertEquals("pay123", m.get("payPwd"));

		// Resubmitting with the right answer reuses the new passwords already typed, and the reset
		// returns to the personal screen.
		type(R.id.et_mibao, "北京");
		click(find(R.id.btn_repaypwd));
		waitForView(MySelfView.class);
		assertEquals("交易密码重设成功", toast());
		assertEquals("new456", m.get("payPwd"));
	}
}
