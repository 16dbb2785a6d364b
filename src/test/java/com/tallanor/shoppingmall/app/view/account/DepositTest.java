/*
 * Moves money between the basic account (type 0) and the deposit account (type 1) through
 * AccountDepositView. Each test checks the screen, the server balances and the deposit history,
 * including refusals for short balances and bad pay passwords.
 */
package com.tallanor.shoppingmall.app.view.account;

import static org.junit.Assert.assertEquals;

import android.app.AlertDialog;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.tallanor.shoppingmall.app.R;

import java.math.BigDecimal;

import org.junit.Test;

/** The mall deposit: transfers between the basic account and the deposit account (type 1). */
public class DepositTest extends AccountTestBase {

	@Test
	public void transferToTheDepositAndBack() {
		openAccountBook("1000");
		click(find(R.id.rte_MyMargin));
		waitForView(AccountDepositView.class);
		// From 1000 in basic, 300 goes to the deposit, leaving 700 and 300. The later 100 back
		// gives 800 and 200.
		transfer(R.id.btn_balanceToDeposit, "300", "135790");
		toast("转账成功");
		waitUntil(() -> "300.00".equals(text(R.id.tv_outDepositAmount)));
		assertEquals("300.00", text(R.id.tv_DepositAmount));
		assertEquals(new BigDecimal("700.00"), balance("0"));
		assertEquals(new BigDecimal("300.00"), balance("1"));

		transfer(R.id.btn_DepositToBalance, "100", "135790");
		waitUntil(() -> "200.00".equals(text(R.id.tv_outDepositAmount)));
		assertEquals("200.00", text(R.id.tv_DepositAmount));
		assertEquals(new BigDecimal("800.00"), balance("0"));
		assertEquals(new BigDecimal("200.00"), balance("1"));
		ListView lv = find(R.id.lv_Deposit);
		waitUntil(() -> lv.getAdapter() != null && lv.getAdapter().getCount() == 2);
		// The history lists the newest move first: row 0 is the 100 going out and row 1 is the
		// earlier 300 coming in.
		View back = lv.getAdapter().getView(0, null, lv);
		assertEquals("转出", ((TextView) back.findViewById(R.id.tv_payMark)).getText().toString());
		assertEquals("-100.00", ((TextView) back.findViewById(R.id.tv_amount)).getText().toString());
		assertEquals("+300.00", ((TextView) lv.getAdapter().getView(1, null, lv).findViewById(R.id.tv_amount)).getText().toString());
	}

	@Test
	public void transfersAreRefusedBeyondTheSourceBalanceOrWithAWrongPassword() {
		openAccountBook("1000");
		click(find(R.id.rte_MyMargin));
		waitForView(AccountDepositView.class);
		// 1000.01 is one cent over the basic balance and the deposit holds 0, so neither transfer
		// goes through. The wrong-password toasts differ by direction only in their final mark.
		transfer(R.id.btn_balanceToDeposit, "1000.01", "135790");
		toast("账户余额不足");
		transfer(R.id.btn_DepositToBalance, "1", "135790");
		toast("保证金余额不足");
		transfer(R.id.btn_balanceToDeposit, "10", "000000");
		toast("交易密码错误");
		transfer(R.id.btn_DepositToBalance, "10", "000000");
		toast("交易密码错误！");
		transfer(R.id.btn_balanceToDeposit, "10", "");
		toast("请输入交易密码");
		// After every refusal, no money has moved in either account.
		assertEquals(new BigDecimal("1000.00"), balance("0"));
		assertEquals(new BigDecimal("0.00"), balance("1"));
	}

	/** Taps the transfer button and confirms its dialog with the amount and pay password. */
	private static void transfer(int button, String amount, String payPwd) {
		click(find(button));
		AlertDialog d = dialog();
		type(d, R.id.et_TopUpAmount, amount);
		type(d, R.id.et_paypwd, payPwd);
		// Passing 0 presses the dialog's positive button.
		press(d, 0);
	}
}
