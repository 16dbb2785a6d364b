/*
 * Tests two merchant info forms. The first is the plain form, which needs a community before
 * saving, then opens a map screen for the position and a photo screen whose save writes the info
 * and returns home. Reopening that form loads the saved values and passes the same user, photo
 * URLs included, to the photo screen. The second is the complete form reached from the loan entry,
 * which refuses missing fields. Once it is saved, the same entry goes straight to the loan
 * application screen. Results are read from the member map and the server's image store.
 */
package com.tallanor.shoppingmall.app.view.usercontral;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;
import android.widget.Spinner;

import com.tallanor.shoppingmall.app.R;
import com.tallanor.shoppingmall.app.bean.user.UserEntity;
import com.tallanor.shoppingmall.app.view.HomeView;
import com.tallanor.shoppingmall.app.view.lend.ApplyPreliminaryView;
import com.tallanor.shoppingmall.app.view.seller.SellerTestBase;

import java.util.Map;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class MerchantInfoTest extends SellerTestBase {

	private void type(int id, String text) {
		((EditText) find(id)).setText(text);
	}

	@Test
	public void merchantInfoIsSavedWithPositionAndPhotosAndComesBack() throws Exception {
		Map<String, Object> m = payingMember("13800000003", "abc123", "135790", "0");
		openMyself("13800000003");
		// Counting images first lets the five uploads be checked as a difference, whatever the
		// store held before.
		int images = server.store.images.size();
		click(find(R.id.rte_companyInfo));
		waitForView(UpdateCopanyInfoView.class);
		type(R.id.et_companyName, "前门洗衣");
		type(R.id.et_businessLicence, "110105000123");
		type(R.id.bu_address, "前门大街8号");
		type(R.id.et_companyPhone, "01065001234");
		((Spinner) find(R.id.merchants_type)).setSelection(1);
		click(find(R.id.btn_saveCompanyInfo));
		assertEquals("所属社区不能为空！", ShadowToast.getTextOfLatestToast());

		type(R.id.et_place_community, "前门社区");
		click(find(R.id.btn_place_community));
		MerchantsCoordinates map = started(activity, MerchantsCoordinates.class);
		// The map screen must have a position before confirming; that position ends up in LBSLat,
		// checked below.
		waitUntil(() -> map.mLatLng != null);
		click(map.findViewById(R.id.btn_confirm));
		click(find(R.id.btn_saveCompanyInfo));

		SetCompanyImgView photos = started(activity, SetCompanyImgView.class);
		for (int id : new int[] {R.id.iv_idfontpic, R.id.iv_personidpic, R.id.iv_idbackpic, R.id.iv_personshoppic,
				R.id.iv_shoppic}) {
			// Each of the five photo views gets one picture, which is why the image store grows by
			// exactly five.
			takePhoto(photos, photos.findViewById(id));
		}
		click(photos.findViewById(R.id.btn_save));
		waitUntil(photos::isFinishing);
		assertTrue(current() instanceof HomeView);
		assertEquals("保存商户信息成功！", ShadowToast.getTextOfLatestToast());
		assertEquals("前门洗衣", m.get("companyName"));
		assertEquals("1", m.get("merchantsType"));
		assertEquals("39.908722", m.get("LBSLat"));
		assertEquals(images + 5, server.store.images.size());
		String shoppic = (String) m.get("shoppic");
		assertTrue(shoppic.startsWith(server.url() + "/files/"));
		// The stored photo URL points into the server's /files/ path, and its last segment is a
		// key in the image store.
		assertTrue(server.store.images.containsKey(shoppic.substring(shoppic.lastIndexOf('/') + 1)));

		click(findInActivity(R.id.bnm_bottom_myself));
		click(find(R.id.rte_companyInfo));
		UpdateCopanyInfoView form = waitForView(UpdateCopanyInfoView.class);
		// The form fills itself from the server, so the test waits for the saved company id before
		// reading fields.
		waitUntil(() -> form.user.getCompanypkid() != null);
		assertEquals("前门洗衣", ((EditText) find(R.id.et_companyName)).getText().toString());
		assertEquals("前门社区", ((EditText) find(R.id.et_place_community)).getText().toString());
		click(find(R.id.btn_saveCompanyInfo));
		// Saving again hands the loaded user to the photo screen as the "user" extra; its shop
		// photo equals the saved URL, so a re-save keeps the photos.
		UserEntity again = (UserEntity) shadowOf(activity).getNextStartedActivity().getSerializableExtra("user");
		assertEquals(shoppic, again.getShoppic());
	}

	@Test
	public void completeFormForLoansRefusesAGapThenMakesTheInfoComplete() {
		Map<String, Object> m = merchant("13800000004", "0", "0");
		// All five pictures are preset to one server URL, so the photo screen can be saved later
		// without taking any photos.
		for (String pic : new String[] {"idfontpic", "idbackpic", "personidpic", "personshoppic", "shoppic"}) {
			m.put(pic, server.url() + "/files/shop9011.png");
		}
		openMyself("13800000004");
		click(findInActivity(R.id.bnm_bottom_home));
		click(findInActivity(R.id.rongzhi));
		click(find(R.id.ll_jiekuan));
		waitForView(UpdateCompleteCopanyInfoView.class);
		waitUntil(() -> "张三商行".equals(((EditText) find(R.id.et_companyName)).getText().toString()));
		type(R.id.et_businessLicence, "110105000123");
		type(R.id.re_address, "前门大街8号");
		type(R.id.bu_address, "前门大街8号");
		type(R.id.et_companyPhone, "01065001234");
		click(find(R.id.btn_saveCompanyInfo));
		// The fields typed so far are not enough: the complete form still wants the organisation
		// code and the other loan fields filled in below.
		assertEquals("请填写组织机构代码", ShadowToast.getTextOfLatestToast());

		type(R.id.et_zzjgdm, "12345678-9");
		type(R.id.et_swdjh, "110105123456789");
		type(R.id.et_gsfr, "张三");
		type(R.id.et_zyhy, "洗衣");
		type(R.id.et_jyms, "零售");
		click(find(R.id.btn_saveCompanyInfo));
		SetCompanyImgView photos = started(activity, SetCompanyImgView.class);
		click(photos.findViewById(R.id.btn_save));
		waitUntil(photos::isFinishing);
		assertTrue(current() instanceof ApplyPreliminaryView);
		// The complete form stores its fields under the server keys finaFiled, tradeType and
		// busilicecseid.
		assertEquals("12345678-9", m.get("finaFiled"));
		assertEquals("零售", m.get("tradeType"));
		assertEquals("110105000123", m.get("busilicecseid"));

		click(findInActivity(R.id.bnm_bottom_home));
		click(findInActivity(R.id.rongzhi));
		click(find(R.id.ll_jiekuan));
		// With the info now complete, the same loan entry opens the application screen directly
		// instead of the form.
		waitForView(ApplyPreliminaryView.class);
	}
}
