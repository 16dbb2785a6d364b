/*
 * Checks the pre-credit path for a borrower with no line. applyForLine fills both application
 * forms, and the scoring then either grants a line, shown on PreliminaryCreditView, or refuses it
 * on work experience. With a line, the test picks a period and rejects an amount that is not a
 * multiple of 1000 on both buttons. It then reads the trial schedule row by row through cell,
 * which builds each row view from the list's adapter.
 */
package com.tallanor.shoppingmall.app.view.lend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.tallanor.shoppingmall.app.R;

import java.math.BigDecimal;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** 借款 without a line: the two pre-credit forms, the line, the period, the amount rule and the trial. */
public class PreCreditTest extends LendTestBase {

	/** Step 1 (aged 26–35, own home without a loan) and step 2 with the given work experience. */
	private void applyForLine(int workExperience) {
		waitForView(ApplyPreliminaryView.class);
		assertEquals("张三", text(R.id.et_name));
		select(find(R.id.sp_ageIinterval), 1);
		select(find(R.id.sp_maritalStatus), 1);
		((EditText) find(R.id.et_allowCompanyAddressval)).setText("回民区中山西路1号");
		((EditText) find(R.id.et_businessTelephone)).setText("04711234567");
		click(find(R.id.btn_next));
		waitForView(ApplyPreliminarySubmitView.class);
		select(find(R.id.sp_familyAssets), 2);
		select(find(R.id.sp_enterpriseAssets), 1);
		select(find(R.id.sp_workExperience), workExperience);
		select(find(R.id.sp_openingPeriod), 3);
		((EditText) find(R.id.et_homeAddress)).setText("新城区北街2号");
		click(find(R.id.btn_saveapplyInfo));
		// The second form refuses to save without a home telephone; the retry below adds it.
		assertEquals("家庭电话未填写", ShadowToast.getTextOfLatestToast());
		((EditText) find(R.id.et_homeTelephone)).setText("04717654321");
		click(find(R.id.btn_saveapplyInfo));
	}

	@Test
	public void preCreditLineThenTrialOfTheChosenPeriod() {
		borrower("0.00");
		openBorrowing();
		// Work experience at spinner position 2 passes the scoring, while position 0 is refused in
		// the other test.
		applyForLine(2);
		PreliminaryCreditView credit = waitForView(PreliminaryCreditView.class);
		assertEquals("申请预授信成功", ShadowToast.getTextOfLatestToast());
		// 20000 + family 50000 + enterprise 30000 + own home 30000 + experience 10000 + 3–5 years 20000 + normal 20000
		assertEquals("180000", text(R.id.tv_precredit));
		// The granted line is also written to the borrower's member record.
		assertEquals("180000", borrower.get("_precredit"));

		// The periods arrive after the screen opens, so the spinner is set only once lendtimes is
		// filled.
		waitUntil(() -> credit.lendtimes != null);
		select(credit.sp_lendtime, 2);
		assertEquals("1.2%", text(R.id.tv_monthlyRateValue));
		assertEquals("等额本息", text(R.id.tv_repaywayValue));

		credit.et_lendlimit.setText("30500");
		click(find(R.id.btn_trial));
		assertEquals("借款金额必须为1000的整数倍", ShadowToast.getTextOfLatestToast());
		click(find(R.id.btn_confirmborrow));
		assertEquals("借款金额必须为1000的整数倍", ShadowToast.getTextOfLatestToast());

		credit.et_lendlimit.setText("30000");
		click(find(R.id.btn_trial));
		waitForView(LoanCalculationView.class);
		ListView rows = find(R.id.lvv_borrowtiral);
		waitUntil(() -> rows.getAdapter() != null);
		ListAdapter schedule = rows.getAdapter();
		// The chosen period gives 12 monthly rows. Month 1 interest is 30000 × 1.2% = 360.00, the
		// equal payment is 2699.26, and the remaining principal reaches 0.00 in the last row.
		assertEquals(12, schedule.getCount());
		assertEquals("第1月", cell(rows, 0, R.id.tv_borrowtrial));
		assertEquals("2699.26", cell(rows, 0, R.id.tv_repaymoneyValue));
		assertEquals("360.00", cell(rows, 0, R.id.tv_repayInterestValue));
		assertEquals("0.00", cell(rows, 11, R.id.tv_benjinyueValue));
		BigDecimal paid = BigDecimal.ZERO;
		BigDecimal principal = BigDecimal.ZERO;
		BigDecimal interest = BigDecimal.ZERO;
		// Summing all rows checks that the rounded principal parts add back to exactly 30000.00
		// and that the payments total principal plus interest.
		for (int i = 0; i < 12; i++) {
			paid = paid.add(new BigDecimal(cell(rows, i, R.id.tv_repaymoneyValue)));
			principal = principal.add(new BigDecimal(cell(rows, i, R.id.tv_repayPrincipalValue)));
			interest = interest.add(new BigDecimal(cell(rows, i, R.id.tv_repayInterestValue)));
		}
		assertEquals(new BigDecimal("30000.00"), principal);
		assertEquals(principal.add(interest), paid);
	}

	@Test
	public void refusedScoringSendsTheMemberToApplyAgain() {
		borrower("0.00");
		openBorrowing();
		applyForLine(0);
		waitUntil(() -> "行业经验验证未通过".equals(ShadowToast.getTextOfLatestToast()));
		// A refused scoring stores no line, so tapping 借款 again leads back to the first
		// application form.
		assertNull(borrower.get("_precredit"));
		while (!(current() instanceof com.tallanor.shoppingmall.app.view.RongzhiView)) {
			back();
		}
		click(find(R.id.ll_jiekuan));
		waitForView(ApplyPreliminaryView.class);
	}

	private static String cell(ListView list, int row, int id) {
		return ((TextView) list.getAdapter().getView(row, null, list).findViewById(id)).getText().toString();
	}
}
