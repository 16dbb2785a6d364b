/*
 * Runs one member's shipping addresses through adding, a refused field, editing and deleting. Each
 * step is checked against the toasts, the list screen, and the address list the server keeps in
 * the member map under "_addresses". add() starts from the list screen's add button and leaves the
 * edit screen open after submitting, so a refused field can be retyped and resubmitted. rows()
 * waits for the adapter to reach a count before populating, so lookups by row text only run once
 * the data has arrived.
 */
package com.tallanor.shoppingmall.app.view.usercontral;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;

import com.tallanor.shoppingmall.app.MallTestBase;
import com.tallanor.shoppingmall.app.R;
import com.tallanor.shoppingmall.app.bean.user.UserAddressEntity;

import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class AddressTest extends MallTestBase {

	private static void type(int id, String text) {
		((EditText) find(id)).setText(text);
	}

	private static String toast() {
		return ShadowToast.getTextOfLatestToast();
	}

	/** The list's rows once they are shown. */
	private static ListView rows(int count) {
		ListView list = find(R.id.lv_UserAddress);
		// Populating before the adapter reaches the count would lay out stale rows, and the text
		// lookups would miss the new entry.
		waitUntil(() -> list.getAdapter().getCount() == count);
		shadowOf(list).populateItems();
		return list;
	}

	private static void select(int id, int position) {
		((Spinner) find(id)).setSelection(position);
		// Waits until the spinner reports the new position before the test moves on to the next
		// field.
		waitUntil(() -> ((Spinner) find(id)).getSelectedItemPosition() == position);
	}

	private static void add(String recipient, String address, String postcode, boolean isDefault) {
		click(find(R.id.btn_address));
		assertTrue(current() instanceof UserAddressEditeView);
		select(R.id.province_spinner, isDefault ? 0 : 8); // 北京, or 上海 / 上海市 / 徐汇区
		// Province 8 with county 1 is the entry whose area the server later stores as 徐汇区; the
		// default address keeps both spinners at 0.
		select(R.id.county_spinner, isDefault ? 0 : 1);
		type(R.id.et_recipient, recipient);
		type(R.id.et_address, address);
		type(R.id.et_mobile, "13912345678");
		type(R.id.et_Postcode, postcode);
		if (isDefault) {
			click(find(R.id.cb_isdefault));
		}
		click(find(R.id.btn_addresse));
	}

	@SuppressWarnings("unchecked")
	@Test
	public void addressesAreAddedEditedAndDeletedWithOneDefault() {
		Map<String, Object> m = payingMember("13912345678", "abc123", "pay123", "0.00");
		login("13912345678", "abc123");
		launchHome();
		click(findInActivity(R.id.bnm_bottom_myself));
		click(find(R.id.rte_MyAddress));
		waitUntil(() -> "您还没有添加收货地址，快去添加一个吧。".equals(toast()));

		// The five-digit postcode is refused, but the form stays open, so below only the postcode
		// is retyped and the form resubmitted.
		add("张三", "朝阳路1号", "10002", false);
		assertEquals("请输入正确的邮编", toast());
		type(R.id.et_Postcode, "063000");
		click(find(R.id.btn_addresse));
		waitForView(UserAddressListView.class);
		assertEquals("添加收货地址成功！", toast());
		rows(1);
		add("李四", "人民路2号", "100010", true);
		waitForView(UserAddressListView.class);
		ListView list = rows(2);
		assertEquals("李四", ((UserAddressEntity) list.getAdapter().getItem(0)).getRecipient()); // the default first
		List<Map<String, Object>> kept = (List<Map<String, Object>>) m.get("_addresses");
		assertEquals(2, kept.size());
		// The server keeps the entries in insertion order, with the first one marked 0 and the
		// later default one marked 1.
		assertEquals(0, kept.get(0).get("isdefault"));
		assertEquals(1, kept.get(1).get("isdefault"));
		assertEquals("徐汇区", kept.get(0).get("areaid"));

		shadowOf(list).clickFirstItemContainingText("张三");
		assertTrue(current() instanceof UserAddressEditeView);
		assertEquals("朝阳路1号", ((EditText) find(R.id.et_address)).getText().toString());
		assertFalse(((CheckBox) find(R.id.cb_isdefault)).isChecked());
		type(R.id.et_address, "朝阳路3号");
		click(find(R.id.btn_addresse));
		waitForView(UserAddressListView.class);
		assertEquals("修改收货地址成功！", toast());
		list = rows(2);
		// Editing replaces the entry in place: there are still two entries, and the city and area
		// keep the spinner choices made when the entry was created, though they were not touched.
		assertEquals(2, kept.size());
		assertEquals("朝阳路3号", kept.get(0).get("address"));
		assertEquals("上海市", kept.get(0).get("cityid"));
		assertEquals("徐汇区", kept.get(0).get("areaid"));

		// Tapping the row's holder view deletes the address; the test only waits for the toast,
		// with no confirm step in between.
		click(shadowOf(list).findItemContainingText("朝阳路3号").findViewById(R.id.holder));
		waitUntil(() -> "删除成功！".equals(toast()));
		assertEquals(1, kept.size());
		assertEquals("李四", kept.get(0).get("recipient"));
		assertEquals(1, rows(1).getAdapter().getCount());
	}
}
