/*
 * Tests the risk assessment that gates the plans list. It covers answering the questionnaire, the
 * type and key the server derives from a score, and the warning that keeps conservative members
 * away from riskier plans. LegalData.pageIndex caches the assessment key on the client. The tests
 * clear it to act like a fresh app start, after which the key comes from the score stored in the
 * member record.
 */
package com.tallanor.shoppingmall.app.view.financial;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;

import com.tallanor.shoppingmall.app.MallTestBase;
import com.tallanor.shoppingmall.app.R;
import com.tallanor.shoppingmall.app.config.LegalData;
import com.tallanor.shoppingmall.app.view.HomeView;

import android.widget.ListView;

import com.tallanor.shoppingmall.app.api.FinanceService;
import com.tallanor.shoppingmall.app.bean.licai.CommonResponseEntity;
import com.tallanor.shoppingmall.app.bean.licai.QueryCustQuestionScoresResponseEntity;
import com.tallanor.shoppingmall.app.bean.licai.UpdateCustQuestionScoresRequestEntity;

import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

public class RiskTest extends MallTestBase {

	@Before
	public void noAssessmentYet() {
		// pageIndex is static and survives between tests, so it is cleared before each one.
		LegalData.pageIndex = null;
	}

	/** A logged-in member with a pay password, on HomeView. */
	Map<String, Object> atHome() {
		Map<String, Object> m = payingMember("13800000001", "abc123", "666888", "50000.00");
		login("13800000001", "abc123");
		launchHome();
		return m;
	}

	@Test
	public void riskTestGivesTheTypeTheServerDerivesThenPlansOpenDirectly() {
		Map<String, Object> m = atHome();
		click(find(R.id.licai));
		click(find(R.id.ll_licai));
		waitForView(FinancialRisk1.class);
		click(find(R.id.btn_start));
		waitForView(FinancialRisk.class);
		int[] answers = {R.id.one_b, R.id.two_b, R.id.three_a, R.id.four_c, R.id.five_c, R.id.six_b,
				R.id.seven_c, R.id.eight_b, R.id.nine_b, R.id.ten_c}; // 6+10+8+8+6+5+8+8+6+5 = 70
		for (int id : answers) {
			click(find(id));
		}
		click(find(R.id.btn_submit));
		AlertDialog declaration = ShadowAlertDialog.getLatestAlertDialog();
		// Confirming the declaration submits the answers.
		declaration.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		AssessmentResult result = waitForView(AssessmentResult.class);
		waitUntil(() -> result.tv_assessment_result.getText().toString().contains("稳健偏进取型"));
		// The server stores the total of 70 in the member record.
		assertEquals(70, m.get("_questionScores"));
		// The client caches key 3, the key that the score cases below give for 稳健偏进取型.
		assertEquals(Integer.valueOf(3), LegalData.pageIndex);

		click(find(R.id.btn_next));
		// btn_next returns to HomeView.
		assertTrue(current() instanceof HomeView);
		LegalData.pageIndex = null; // as after a new start: the server's key decides
		click(find(R.id.licai));
		click(find(R.id.ll_licai));
		// The stored score of 70 now lets the plans open without the questionnaire.
		waitForView(MyhouseholdFinanceView.class);
	}

	@Test
	public void theServerDerivesTheTypeFromTheScore() {
		atHome();
		// Each row gives a score, the expected type and the expected key. 18 and 35 give key 1 as
		// 保守型, 36 keeps key 1 under a different type name, and 51, 66 and 81 give keys 2, 3 and 4.
		String[][] cases = {{"18", "保守型", "1"}, {"35", "保守型", "1"}, {"36", "稳健偏保守型", "1"},
				{"51", "稳健型", "2"}, {"66", "稳健偏进取型", "3"}, {"81", "进取型", "4"}, {"100", "进取型", "4"}};
		QueryCustQuestionScoresResponseEntity q = (QueryCustQuestionScoresResponseEntity) FinanceService
				.queryCustQuestionScores().getObject();
		// With no score stored the key is "0".
		assertEquals("0", q.getAssessmentTypeKey()); // not assessed yet
		for (String[] c : cases) {
			CommonResponseEntity saved = (CommonResponseEntity) FinanceService
					.updateCustQuestionScores(new UpdateCustQuestionScoresRequestEntity(c[0])).getObject();
			// Status "0" means the score was saved.
			assertEquals("0", saved.getStatus());
			q = (QueryCustQuestionScoresResponseEntity) FinanceService.queryCustQuestionScores().getObject();
			assertEquals(c[0], q.getQuestionScores());
			assertEquals(c[1], q.getAssessmentType());
			assertEquals(c[2], q.getAssessmentTypeKey());
		}
		CommonResponseEntity refused = (CommonResponseEntity) FinanceService
				.updateCustQuestionScores(new UpdateCustQuestionScoresRequestEntity("17")).getObject();
		// 17, one under the 18 accepted above, is refused with status "1", and the stored score
		// stays at the last accepted value of 100.
		assertEquals("1", refused.getStatus());
		assertEquals("100", ((QueryCustQuestionScoresResponseEntity) FinanceService.queryCustQuestionScores()
				.getObject()).getQuestionScores());
	}

	@Test
	public void unansweredQuestionsAreRefusedAndConservativeMembersAreWarnedOffRiskierPlans() {
		Map<String, Object> m = atHome();
		click(find(R.id.licai));
		click(find(R.id.ll_licai));
		waitForView(FinancialRisk1.class);
		click(find(R.id.btn_start));
		waitForView(FinancialRisk.class);
		click(find(R.id.one_a));
		click(find(R.id.btn_submit));
		// One answer out of ten is refused with a toast, and no score reaches the member record.
		assertEquals("所有选项不能为空！", ShadowToast.getTextOfLatestToast());
		assertNull(m.get("_questionScores"));

		// 30 lies between the 18 and 35 that the cases above map to key 1.
		m.put("_questionScores", 30); // 保守型
		LegalData.pageIndex = null;
		click(findInActivity(R.id.bnm_bottom_home));
		click(find(R.id.licai));
		click(find(R.id.ll_licai));
		MyhouseholdFinanceView plans = waitForView(MyhouseholdFinanceView.class);
		ListView current = find(R.id.lv_householdFinance);
		waitUntil(() -> current.getAdapter().getCount() == 2);
		current.performItemClick(null, 1, 1); // 帮你盈 第5期
		// Tapping that plan opens a warning dialog instead of the buy screen.
		AlertDialog warning = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(shadowOf(warning).getMessage().toString().startsWith("您好，您属于保守型客户"));
		warning.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		// The negative button leaves the member on the plans list.
		assertSame(plans, current());
		current.performItemClick(null, 0, 0); // 月月盈: no warning
		waitForView(MyBuyFinanceView.class);
	}
}
