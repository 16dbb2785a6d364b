package com.tallanor.shoppingmall.app.view.seller;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.tallanor.shoppingmall.app.MallTestBase;
import com.tallanor.shoppingmall.app.R;
import com.tallanor.shoppingmall.app.view.MySelfView;
import com.tallanor.shoppingmall.app.view.ShangWuView;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.Map;

import javax.imageio.ImageIO;

import org.robolectric.Robolectric;

/** Helpers of the seller area's tests: merchants, the seller entrance, photos and started screens. */
public abstract class SellerTestBase extends MallTestBase {

	/** A member with a pay password whose company info is saved (merchantsType "0" or "1"). */
	protected Map<String, Object> merchant(String phone, String merchantsType, String balance) {
		Map<String, Object> m = payingMember(phone, "abc123", "135790", balance);
		m.put("companyName", "张三商行");
		m.put("merchantsType", merchantsType);
		m.put("businessAddress", "前门大街8号");
		m.put("companypkid", "c" + m.get("memberid"));
		m.put("shopid", "c" + m.get("memberid"));
		m.put("shopgrade", "1");
		m.put("isbindenter", "1");
		return m;
	}

	/** Launches the app, logs in and opens 我的. */
	protected MySelfView openMyself(String phone) {
		launchHome();
		login(phone, "abc123");
		click(findInActivity(R.id.bnm_bottom_myself));
		return waitForView(MySelfView.class);
	}

	/** HomeView's 商务 tile, once the location stand-in has reported its position. */
	protected ShangWuView openShangWu() {
		click(find(R.id.shangwu));
		ShangWuView view = waitForView(ShangWuView.class);
		ListView categories = find(R.id.lv_shangwu);
		waitUntil(() -> categories.getAdapter() != null && categories.getAdapter().getCount() == 3);
		return view;
	}

	/** Taps row i of a list, as a finger on the row does. */
	protected static void tapRow(AdapterView<?> list, int i) {
		list.performItemClick(list.getAdapter().getView(i, null, list), i, i);
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** The Activity the app started last, created as Android would create it. */
	protected <A extends Activity> A started(Activity from, Class<A> type) {
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertEquals(type.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	/** Taps the photo slot, chooses the camera in the picker and returns a picture as the camera does. */
	protected void takePhoto(Activity activity, View slot) throws Exception {
		Robolectric.setupContentProvider(MediaScanner.class, MediaStore.AUTHORITY);
		click(slot);
		PopupWindow picker = shadowOf((Application) context()).getLatestPopupWindow();
		click(picker.getContentView().findViewById(R.id.item_popupwindows_camera));
		Intent camera = shadowOf(activity).getNextStartedActivityForResult().intent;
		Uri out = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
		BufferedImage image = new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB);
		image.setRGB(3, 3, 0xff0000);
		ImageIO.write(image, "png", new File(out.getPath()));
		shadowOf(activity).receiveResult(camera, Activity.RESULT_OK, null);
		shadowOf(Looper.getMainLooper()).idle();
	}
}
