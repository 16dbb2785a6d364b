/*
 * Walks the static help, terms, about and consult screens, then the title bar's dial button and
 * new-fans badge. page() returns the HTML last handed to the content web view, so a screen passes
 * whether it loads its text with loadData or with loadDataWithBaseURL. opens() taps a row, checks
 * the screen type and that the page equals a string resource, then goes back through the title
 * bar. That return to the list is what lets opens() calls be chained over the rows of one list.
 * row() populates a list before tapping the first item that contains the given text.
 */
package com.tallanor.shoppingmall.app.view.usercontral;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.tallanor.shoppingmall.app.MallTestBase;
import com.tallanor.shoppingmall.app.R;
import com.tallanor.shoppingmall.app.view.consult.CommonKnowledgeInLawDown;
import com.tallanor.shoppingmall.app.view.consult.ConsultThree;
import com.tallanor.shoppingmall.app.view.consult.ConsultTwo;
import com.tallanor.shoppingmall.app.view.consult.ContractDispute1View;
import com.tallanor.shoppingmall.app.view.consult.UserConsultView;
import com.tallanor.shoppingmall.app.view.manager.BaseView;
import com.tallanor.shoppingmall.app.view.manager.TitleManager;
import com.tallanor.shoppingmall.app.widget.ToastPopupWindow;

import java.math.BigDecimal;
import java.util.Map;

import org.junit.Test;
import org.robolectric.shadows.ShadowWebView;

public class HelpTest extends MallTestBase {

	private void atMySelf() {
		login("13912345678", "abc123");
		launchHome();
		click(findInActivity(R.id.bnm_bottom_myself));
	}

	private static String page() {
		ShadowWebView web = shadowOf((WebView) find(R.id.wv_content));
		// Falls back to the base-URL load only when plain loadData was never called on this web
		// view.
		return web.getLastLoadData() != null ? web.getLastLoadData().data : web.getLastLoadDataWithBaseURL().data;
	}

	private void opens(int row, Class<? extends BaseView> view, int text) {
		click(find(row));
		assertTrue(view.isInstance(current()));
		assertEquals(context().getString(text), page());
		// Going back returns to the list screen, which holds the next row the caller opens.
		click(findInActivity(R.id.bnm_title_goback));
	}

	private static void row(int list, String text) {
		ListView l = find(list);
		shadowOf(l).populateItems();
		shadowOf(l).clickFirstItemContainingText(text);
	}

	@Test
	public void helpTermsAndAboutScreensShowTheirTexts() {
		payingMember("13912345678", "abc123", "pay123", "0.00");
		atMySelf();
		opens(R.id.rte_evaluativeFeedback, IntroductionView.class, R.string.bangniying);
		// This row leads to the notice list holding the terms rows that the following opens()
		// calls tap, while the two rows before and after sit on the personal screen itself.
		click(find(R.id.rte_Share));
		assertTrue(current() instanceof UserNoticeView);
		opens(R.id.rte_regdeal, RgeOfBnyView.class, R.string.rgeofbny);
		opens(R.id.rte_regservice, RegOfMallView.class, R.string.rgeofmall);
		opens(R.id.rte_koudeal, DealOfWithholdView.class, R.string.dealofwithhold);
		opens(R.id.rte_rools, RulesOfBnyView.class, R.string.rulesofbny);
		opens(R.id.rte_noticeofwithdraw, ExplainOfWithdrawView.class, R.string.explainofwithdraw);
		opens(R.id.rte_jkdeal, LoanDealView.class, R.string.jkDeal);
		opens(R.id.rte_tzfwdeal, FinancialDealView.class, R.string.tzfwDeal);
		opens(R.id.rte_rzfwdeal, RongziDealView.class, R.string.rzfwDeal);
		// Leaves the notice list so the about row on the personal screen can be reached.
		click(findInActivity(R.id.bnm_title_goback));
		click(find(R.id.rte_About));
		assertTrue(current() instanceof AboutView);
		assertEquals("v1.0", ((TextView) find(R.id.tv_versions)).getText().toString());
	}

	@Test
	public void consultScreensLeadToTheirArticles() {
		payingMember("13912345678", "abc123", "pay123", "0.00");
		atMySelf();
		click(find(R.id.rte_zixun));
		assertTrue(current() instanceof UserConsultView);
		row(R.id.lv_consult, "法律常识");
		assertTrue(current() instanceof ConsultTwo);
		row(R.id.lv_consult_two, "合同纠纷");
		assertTrue(current() instanceof CommonKnowledgeInLawDown);
		row(R.id.lv_FAQ, "买卖合同的欺诈防范");
		assertTrue(current() instanceof ContractDispute1View);
		assertEquals(context().getString(R.string.contractdispute6), page());
		// Two steps back lead from the article through the question list to the second-level list,
		// where the next category is picked.
		click(findInActivity(R.id.bnm_title_goback));
		click(findInActivity(R.id.bnm_title_goback));
		row(R.id.lv_consult_two, "劳动纠纷");
		row(R.id.lv_FAQ, "劳动纠纷一问一答");
		assertEquals(context().getString(R.string.laborDisputeQuestion4), page());

		// Three steps back reach the top consult list. Its second branch ends in ConsultThree,
		// whose list reuses the lv_consult id, so row() is called with that id again.
		click(findInActivity(R.id.bnm_title_goback));
		click(findInActivity(R.id.bnm_title_goback));
		click(findInActivity(R.id.bnm_title_goback));
		row(R.id.lv_consult, "征管流程");
		row(R.id.lv_consult_two, "纳税知识");
		assertTrue(current() instanceof ConsultThree);
		row(R.id.lv_consult, "税收优惠");
		assertTrue(current() instanceof ContractDispute1View);
		assertEquals(context().getString(R.string.taxKnowledge3), page());
	}

	@Test
	public void titleBarShowsNewFansWithTheFeesAndDialsItsNumber() {
		Map<String, Object> m = payingMember("13912345678", "abc123", "pay123", "0.00");
		// Two members name the paying member as introducer and a third names one of them. The
		// badge still counts three, so fans include the indirect one.
		member("13700000001", "abc123").put("introducer", "13912345678");
		member("13700000002", "abc123").put("introducer", "13912345678");
		member("13700000003", "abc123").put("introducer", "13700000001");
		// Moves 12.5 into account "0" under this label; the popup later shows it as 12.50元.
		server.store.move((String) m.get("memberid"), "0", new BigDecimal("12.5"), "代言费");
		launchHome();
		// The dial button is tapped before login, so it does not need a session.
		click(findInActivity(R.id.title_tel));
		Intent dial = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_DIAL, dial.getAction());
		assertEquals("tel:4008008000", dial.getDataString());

		login("13912345678", "abc123");
		click(findInActivity(R.id.bnm_bottom_myself));
		TextView fans = findInActivity(R.id.tv_fans);
		waitUntil(() -> "粉丝（3）".equals(fans.getText().toString()));
		member("13700000004", "abc123").put("introducer", "13912345678");
		// Opening another screen refreshes the title bar. It then shows four fans and a badge of
		// 1, the fans added since the count of three was shown.
		click(find(R.id.rte_Share));
		TextView added = findInActivity(R.id.tv_addedFans);
		waitUntil(() -> "粉丝（4）".equals(fans.getText().toString()));
		assertEquals(View.VISIBLE, added.getVisibility());
		assertEquals("1", added.getText().toString());

		click(findInActivity(R.id.rl_fans));
		// The popup is held in a private field of the TitleManager singleton, so it is read by
		// reflection; tapping the fans area shows it and hides the badge.
		ToastPopupWindow popup = (ToastPopupWindow) field(TitleManager.class, TitleManager.getInstance(), "toastPopup");
		assertTrue(popup.isShowing());
		assertEquals("新增粉丝数：1，代言费：12.50元", popup.getMsg());
		assertEquals(View.GONE, added.getVisibility());
	}
}
