/*
 * Tests binding a bank card and withdrawing to it, through the account screens of AccountTestBase,
 * for a member holding 1000 in account "0". The bind form writes the card into m under "_card",
 * and WithdrawView then reads it from there. Tests that only need a bound card put it there
 * directly with bound(). A withdrawal takes a 2.00 fee on top of the amount, so the balance must
 * cover both.
 */
package com.tallanor.shoppingmall.app.view.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.AlertDialog;
import android.widget.Spinner;
import android.widget.TextView;

import com.tallanor.shoppingmall.app.R;
import com.tallanor.shoppingmall.app.view.AccountBook;
import com.tallanor.shoppingmall.app.view.HomeView;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;

/** Binding a bank card, and withdrawing to it. */
public class WithdrawTest extends AccountTestBase {

	@Test
	public void withdrawWithoutCardBindsOneThenOpensWithdraw() {
		openAccountBook("1000");
		click(find(R.id.btn_Withdraw));
		waitForView(BindExternalaccountView.class);
		// The holder's name is filled from the member record, not typed; position 5 of the bank
		// spinner picks the bank code that ends up in the card map checked below.
		assertEquals("张三", text(R.id.tv_truename));
		((Spinner) find(R.id.sp_banks)).setSelection(5);
		type(R.id.et_accountid, "6222020200112233445");
		type(R.id.et_paypwd, "135790");
		click(find(R.id.btn_bind));
		toast("银行卡绑定成功");
		waitForView(WithdrawView.class);
		assertEquals(Map.of("exSystemID", "ICBC", "exAccount", "6222020200112233445", "exAcctName", "张三"), m.get("_card"));
		assertEquals("工商银行", text(R.id.tv_bank));
		// Of the 19 digits only the first four and the last four are shown, with 11 stars between
		// them.
		assertEquals("6222***********3445", text(R.id.tv_accountid));
		waitUntil(() -> "1,000.00".equals(text(R.id.tv_balance1)));
	}

	@Test
	public void bindingNeedsTheRightPayPasswordAndACardNumber() {
		openAccountBook("1000");
		click(find(R.id.btn_Withdraw));
		waitForView(BindExternalaccountView.class);
		type(R.id.et_paypwd, "135790");
		click(find(R.id.btn_bind));
		toast("请输入要绑定的银行卡号");
		type(R.id.et_accountid, "6222020200112233445");
		type(R.id.et_paypwd, "000000");
		click(find(R.id.btn_bind));
		toast("交易密码错误");
		// Eight digits with the right password are refused for the card number's format; none of
		// the three attempts stores a card.
		type(R.id.et_accountid, "62220202");
		type(R.id.et_paypwd, "135790");
		click(find(R.id.btn_bind));
		toast("银行卡号格式不正确");
		assertNull(m.get("_card"));
	}

	@Test
	public void withdrawFromHomeTakesAmountAndFee() {
		openAccountBook("1000");
		// The card goes straight into m, so the withdraw buttons open WithdrawView without the
		// bind screen.
		bound();
		click(findInActivity(R.id.bnm_bottom_home));
		waitForView(HomeView.class);
		click(find(R.id.btn_tixian));
		waitForView(WithdrawView.class);
		waitUntil(() -> "1,000.00".equals(text(R.id.tv_balance1)));
		type(R.id.et_amount, "500");
		type(R.id.et_paypwd, "135790");
		click(find(R.id.btn_tixian));
		AlertDialog d = dialog();
		// 1000 - 500 - 2.00 fee = 498.00 is left, and the server has already debited it while the
		// dialog is showing.
		assertEquals("498.00", ((TextView) d.findViewById(R.id.tv_balance)).getText().toString());
		assertEquals("2.00", ((TextView) d.findViewById(R.id.tv_fee)).getText().toString());
		assertEquals(new BigDecimal("498.00"), balance("0"));
		press(d, 0);
		waitForView(AccountBook.class);
		waitUntil(() -> "¥498.00".equals(text(R.id.tv_balance)));
	}

	@Test
	public void withdrawIsRefusedBelow100AboveTheBalanceOrWithoutRoomForTheFee() {
		openAccountBook("1000");
		bound();
		click(find(R.id.btn_Withdraw));
		waitForView(WithdrawView.class);
		waitUntil(() -> "1,000.00".equals(text(R.id.tv_balance1)));
		// Each row gives an amount, a pay password and the expected toast: 99 is under the 100
		// minimum, 1000.01 is over the balance, and 1000 fits the balance but not once the 2.00
		// fee is added.
		String[][] cases = {{"99", "135790", "提现最低额为100元"}, {"1000.01", "135790", "账户余额不足"},
				{"500", "", "请输入交易密码"}, {"500", "000000", "交易密码错误！"},
				{"1000", "135790", "账户余额不足（含手续费2.00元）"}};
		for (String[] c : cases) {
			type(R.id.et_amount, c[0]);
			type(R.id.et_paypwd, c[1]);
			click(find(R.id.btn_tixian));
			toast(c[2]);
		}
		// 998 + 2.00 fee = 1000 exactly, which is accepted and empties the account.
		type(R.id.et_amount, "998");
		type(R.id.et_paypwd, "135790");
		click(find(R.id.btn_tixian));
		dialog();
		assertEquals(new BigDecimal("0.00"), balance("0"));
	}

	private void bound() {
		// Copied into a HashMap so that the stored card map is mutable, unlike one made by Map.of.
		m.put("_card", new HashMap<String, Object>(Map.of("exSystemID", "ICBC", "exAccount", "6222020200112233445", "exAcctName", "张三")));
	}
}
