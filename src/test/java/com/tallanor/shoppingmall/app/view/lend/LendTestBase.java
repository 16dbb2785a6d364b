package com.tallanor.shoppingmall.app.view.lend;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.view.KeyEvent;
import android.widget.Spinner;
import android.widget.TextView;

import com.tallanor.shoppingmall.app.MallTestBase;
import com.tallanor.shoppingmall.app.R;
import com.tallanor.shoppingmall.app.config.LegalData;
import com.tallanor.shoppingmall.app.view.RongzhiView;

import java.util.Map;

import org.junit.Before;
import org.robolectric.shadows.ShadowAlertDialog;

/** A borrower (pay password, complete merchant info) and the way to 融资 → 借款. */
public abstract class LendTestBase extends MallTestBase {

	protected Map<String, Object> borrower;
	protected String memberid;

	@Before
	public void clearLoanFlags() {
		LegalData.setAutoLogin(false);
		LegalData.setPushEnabled(false);
		LegalData.setSoundEnabled(false);
		LegalData.setVibrateEnabled(false);
		LegalData.setUserAvatar(null);
	}

	/** A member with a pay password, the balance in the basic account and complete merchant info. */
	protected Map<String, Object> borrower(String balance) {
		borrower = payingMember("13900000001", "abc123", "123456", balance);
		memberid = (String) borrower.get("memberid");
		String[][] company = { { "companyName", "张三服装店" }, { "busilicecseid", "150102000012345" },
				{ "registerAddress", "呼和浩特市新城区" }, { "businessAddress", "呼和浩特市回民区" },
				{ "linkphone", "04711234567" }, { "finaFiled", "服装零售" }, { "taxRegNum", "150102123456789" },
				{ "taxNumThumb", "tax.png" }, { "mainBusiness", "服装" }, { "tradeType", "1" } };
		for (String[] f : company) {
			borrower.put(f[0], f[1]);
		}
		return borrower;
	}

	/** Logs the borrower in, starts the app and taps 融资 → 借款. */
	protected void openBorrowing() {
		login("13900000001", "abc123");
		launchHome();
		click(findInActivity(R.id.rongzhi));
		waitForView(RongzhiView.class);
		click(find(R.id.ll_jiekuan));
	}

	protected static void select(Spinner spinner, int position) {
		spinner.setSelection(position);
		shadowOf(Looper.getMainLooper()).idle();
	}

	protected static String text(int id) {
		return ((TextView) find(id)).getText().toString();
	}

	/** Waits for the dialog that shows the view of that id. */
	protected static AlertDialog dialogWith(int id) {
		waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null
				&& ShadowAlertDialog.getLatestAlertDialog().findViewById(id) != null);
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	protected void back() {
		activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		shadowOf(Looper.getMainLooper()).idle();
	}
}
