package com.tallanor.shoppingmall.app.view.account;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.tallanor.shoppingmall.app.MallTestBase;
import com.tallanor.shoppingmall.app.R;
import com.tallanor.shoppingmall.app.view.AccountBook;

import java.math.BigDecimal;
import java.util.Map;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** A member with a pay password, logged in, on the 账户 tab; helpers for the account screens' dialogs. */
public abstract class AccountTestBase extends MallTestBase {

	protected Map<String, Object> m;
	protected String id;

	/** Logs a paying member with this basic balance in and opens the 账户 tab. */
	protected AccountBook openAccountBook(String balance) {
		m = payingMember("13800000001", "abc123", "135790", balance);
		id = (String) m.get("memberid");
		login("13800000001", "abc123");
		launchHome();
		click(findInActivity(R.id.bnm_bottom_account));
		AccountBook book = waitForView(AccountBook.class);
		waitUntil(() -> text(R.id.tv_balance).length() > 0);
		return book;
	}

	protected BigDecimal balance(String type) {
		return server.store.balance(id, type);
	}

	protected static String text(int id) {
		return ((TextView) find(id)).getText().toString();
	}

	protected static void type(int id, String s) {
		((EditText) find(id)).setText(s);
	}

	/** The latest dialog that is not the loading dialog, once it shows. */
	protected static AlertDialog dialog() {
		waitUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog
				&& !(ShadowDialog.getLatestDialog() instanceof ProgressDialog) && ShadowDialog.getLatestDialog().isShowing());
		return (AlertDialog) ShadowDialog.getLatestDialog();
	}

	protected static void type(Dialog d, int id, String s) {
		((EditText) d.findViewById(id)).setText(s);
	}

	protected static void press(AlertDialog d, int which) {
		d.getButton(which == 0 ? DialogInterface.BUTTON_POSITIVE : which).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Waits for a toast with this text. */
	protected static void toast(String expected) {
		waitUntil(() -> expected.equals(ShadowToast.getTextOfLatestToast()));
	}
}
