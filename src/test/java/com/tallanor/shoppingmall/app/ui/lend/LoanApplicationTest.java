/*
 * Walks a borrower through a loan application from the borrowing screens to approval. The steps
 * are the financing agreement, the hub's personal, contact and loan sections with their
 * validation, a refusal above the credit line, then an accepted application whose four documents
 * are uploaded by camera or album until the server approves it. LendTestBase supplies the borrower
 * and the helpers select and text. MediaStoreImages is registered as the media provider so that
 * the camera's output Uri and the album's image list come from this file.
 */
package com.tallanor.shoppingmall.app.ui.lend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.PopupWindow;

import com.tallanor.shoppingmall.app.R;
import com.tallanor.shoppingmall.app.ui.uploadImage.ImageFolders;
import com.tallanor.shoppingmall.app.ui.uploadImage.ImageGridActivity;
import com.tallanor.shoppingmall.app.ui.uploadImage.TestPicActivity;
import com.tallanor.shoppingmall.app.util.BitmapLoader;
import com.tallanor.shoppingmall.app.view.lend.DealView;
import com.tallanor.shoppingmall.app.view.lend.LendTestBase;
import com.tallanor.shoppingmall.app.view.lend.LinkmanInfoView;
import com.tallanor.shoppingmall.app.view.lend.LoanMainView;
import com.tallanor.shoppingmall.app.view.lend.LoanMoneyView;
import com.tallanor.shoppingmall.app.view.lend.LoanPersonalInfoView;
import com.tallanor.shoppingmall.app.view.lend.PreliminaryCreditView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;
import java.util.Map;

import mallserver.LoanOps;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The application: the financing agreement, the hub with personal info, contacts and loan info,
 * 确认借款, then the four documents, each photographed or picked from the album and uploaded.
 */
public class LoanApplicationTest extends LendTestBase {

	/**
	 * 确认借款 on the loan-info screen for amount, through the confirmation dialog and the agreement
	 * (whose box stays ticked once ticked).
	 */
	private void confirmAmount(String amount, boolean firstVisit) {
		// The loan-info screen fills its period spinner asynchronously, so the test waits for its
		// adapter before selecting.
		PreliminaryCreditView credit = waitForView(PreliminaryCreditView.class);
		waitUntil(() -> ((android.widget.Spinner) find(R.id.sp_borrowcycleValue)).getAdapter() != null);
		// Position 1 is the period the dialog below reports as 6 months.
		select(find(R.id.sp_borrowcycleValue), 1);
		((EditText) find(R.id.et_applyamount)).setText(amount);
		click(find(R.id.btn_confirmborrow));
		AlertDialog sure = ShadowAlertDialog.getLatestAlertDialog();
		// The dialog text is built from the typed amount, which is why it must match for both
		// 60000 and 40000.
		assertEquals("您申请" + amount + "元借款,借款周期6个月,年利率为1.4%,还款方式为等额本息,您确认借款吗？",
				shadowOf(sure).getMessage().toString());
		sure.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		waitForView(DealView.class);
		WebView agreement = find(R.id.wv_content);
		// The agreement arrives through loadData once its text has loaded; it must name the
		// borrower and ID number set up for this member.
		waitUntil(() -> shadowOf(agreement).getLastLoadData() != null);
		assertTrue(shadowOf(agreement).getLastLoadData().data.contains("甲方（借款人）：张三，身份证号：11010519491231002X"));
		// On a first visit, continuing without the box ticked is refused with a toast, and the box
		// is then ticked. Later visits skip this because a second click would untick the box.
		if (firstVisit) {
			click(find(R.id.btnloanrzDeal));
			assertEquals("同意协议条款您才能继续！", ShadowToast.getTextOfLatestToast());
			click(find(R.id.cb1_deal));
		}
		click(find(R.id.btnloanrzDeal));
		waitForView(LoanMainView.class);
	}

	@Test
	public void applicationWithItsFourDocumentsIsApproved() throws Exception {
		// Registered under the "media" authority, so both scan calls and image queries reach
		// MediaStoreImages.
		Robolectric.setupContentProvider(MediaStoreImages.class, MediaStore.AUTHORITY);
		// _precredit sets the credit line to 50000, which the first amount of 60000 exceeds.
		borrower("5000.00").put("_precredit", "50000");
		openBorrowing();
		confirmAmount("60000", true);
		// The hub checks its sections in order: personal info first, then contacts.
		click(find(R.id.btn_confirmborrow));
		assertEquals("请填写个人信息", ShadowToast.getTextOfLatestToast());

		click(find(R.id.ly_borrowmoney1));
		waitForView(LoanPersonalInfoView.class);
		assertEquals("11010519491231002X", text(R.id.et_paperId));
		select(find(R.id.sp_jiekuanyongtu), 2);
		select(find(R.id.sp_education), 3);
		((EditText) find(R.id.et_payamt)).setText("12000");
		((EditText) find(R.id.et_verincome)).setText("200000");
		((EditText) find(R.id.et_currproName)).setText("内蒙古呼和浩特市");
		((EditText) find(R.id.et_curraddr)).setText("回民区中山西路1号");
		click(find(R.id.btn_savepersonalInfo));
		waitForView(LoanMainView.class);
		// back on the form, the saved choices show again
		click(find(R.id.ly_borrowmoney1));
		waitForView(LoanPersonalInfoView.class);
		assertEquals(2, ((android.widget.Spinner) find(R.id.sp_jiekuanyongtu)).getSelectedItemPosition());
		assertEquals("12000", text(R.id.et_payamt));
		click(find(R.id.btn_savepersonalInfo));
		waitForView(LoanMainView.class);
		click(find(R.id.btn_confirmborrow));
		assertEquals("请填写联系人信息", ShadowToast.getTextOfLatestToast());

		click(find(R.id.ly_borrowmoney4));
		waitForView(LinkmanInfoView.class);
		// Each call fails one rule in turn: a contact named like the borrower, a 7-digit mobile,
		// then the same mobile used twice.
		contacts("张三", "13911112222", "王芳", "13933334444", "赵六", "13955556666");
		assertEquals("联系人姓名不能为借款人本人", ShadowToast.getTextOfLatestToast());
		contacts("李明", "1391111", "王芳", "13933334444", "赵六", "13955556666");
		assertEquals("联系人手机号码格式不正确", ShadowToast.getTextOfLatestToast());
		contacts("李明", "13911112222", "王芳", "13911112222", "赵六", "13955556666");
		assertEquals("联系人、工作证明人、其他联系人三者手机号码都不能相同", ShadowToast.getTextOfLatestToast());
		contacts("李明", "13911112222", "王芳", "13933334444", "赵六", "13955556666");
		waitForView(LoanMainView.class);

		// 60000 is above the line of 50000: the server refuses the application
		click(find(R.id.btn_confirmborrow));
		waitUntil(() -> "贷款申请信息提交失败".equals(ShadowToast.getTextOfLatestToast()));
		// The refusal leaves no current loan on the server.
		assertTrue(LoanOps.current(server.store, borrower) == null);

		// Returns to loan info; the agreement box is still ticked, so firstVisit is false.
		click(find(R.id.ly_borrowmoney3));
		confirmAmount("40000", false);
		click(find(R.id.btn_confirmborrow));
		waitUntil(() -> "贷款申请数据提交成功，请等待审核".equals(ShadowToast.getTextOfLatestToast()));
		Map<String, Object> loan = LoanOps.current(server.store, borrower);
		// The accepted application waits in state "5" until its documents are in, for 40000.00
		// over 6 months.
		assertEquals("5", loan.get("state"));
		assertEquals("40000.00", loan.get("amount").toString());
		assertEquals(6, loan.get("period"));
		@SuppressWarnings("unchecked")
		Map<String, String> form = (Map<String, String>) loan.get("application");
		assertEquals("13933334444", form.get("mobilel"));
		// Spinner position 2 is stored as "3", one above the position.
		assertEquals("3", form.get("i_loanusage_item"));

		// A successful submission starts UploadImages, the documents hub.
		Intent next = shadowOf(activity).getNextStartedActivity();
		ActivityController<UploadImages> images = Robolectric.buildActivity(UploadImages.class, next).setup();
		UploadImages hub = images.get();
		byCamera(hub, R.id.iv_PersonalCreditReport);
		byCamera(hub, R.id.iv_TheBankOfTheWater);
		byCamera(hub, R.id.iv_WaterAndElectricityPaymentList);
		// Three of the four kinds do not change the state; the fourth moves it to "3".
		assertEquals("5", loan.get("state"));
		byAlbum(hub, R.id.iv_PropertyOwnershipCertificate);
		// one document of each kind: the application is approved
		assertEquals("3", loan.get("state"));
		@SuppressWarnings("unchecked")
		Map<String, List<String>> docs = (Map<String, List<String>>) loan.get("documents");
		// Each document kind holds a list of image ids, and each id refers to an image stored on
		// the server.
		assertEquals(1, docs.get("L8").size());
		assertTrue(server.store.images.containsKey(docs.get("O1").get(0)));
		// Pausing and resuming makes the hub reload its counts, and the credit-report folder then
		// holds one picture.
		images.pause().resume();
		assertEquals(1, ImageFolders.loadPersonalCreditReport().count);

		click(hub.findViewById(R.id.btn_save));
		assertTrue(hub.isFinishing());
		waitForView(LoanMoneyView.class);
		// LoanMoneyView loads its status asynchronously, hence the wait before the approved amount
		// is read.
		waitUntil(() -> "审核通过".equals(text(R.id.tv_currentStatus)));
		assertEquals("40000.00", text(R.id.tv_checkamountvalue));
	}

	private void contacts(String name, String mobile, String nameL, String mobileL, String nameK, String mobileK) {
		((EditText) find(R.id.et_linkmanName)).setText(name);
		((EditText) find(R.id.et_linkmanMobile)).setText(mobile);
		((EditText) find(R.id.et_relaflag_val)).setText("朋友");
		((EditText) find(R.id.et_contactNamel)).setText(nameL);
		((EditText) find(R.id.et_mobilel)).setText(mobileL);
		((EditText) find(R.id.et_relaflag_vall)).setText("同事");
		((EditText) find(R.id.et_contactNamek)).setText(nameK);
		((EditText) find(R.id.et_mobilelk)).setText(mobileK);
		((EditText) find(R.id.et_relaflag_valk)).setText("亲属");
		click(find(R.id.btn_saveLinkmanInfo));
	}

	/** Opens the document's upload screen from its tile; waits for the loan id. */
	private ActivityController<UploadOneImg> open(UploadImages hub, int tile) {
		click(hub.findViewById(tile));
		ActivityController<UploadOneImg> c = Robolectric.buildActivity(UploadOneImg.class,
				shadowOf(hub).getNextStartedActivity()).setup();
		// pendingPath is set only once the loan id has arrived, and uploads need it.
		waitUntil(() -> c.get().pendingPath != null);
		return c;
	}

	private PopupWindow addPicture(UploadOneImg one) {
		GridView grid = one.findViewById(R.id.noScrollgridview);
		// The grid's add tile sits after the pictures already held, at position
		// bitmapCache.size(), which is 0 while none are held.
		grid.performItemClick(null, BitmapLoader.bitmapCache.size(), 0);
		return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
	}

	/** 拍照: the camera writes its picture where it is asked to, then 上传. */
	private void byCamera(UploadImages hub, int tile) throws IOException {
		ActivityController<UploadOneImg> c = open(hub, tile);
		UploadOneImg one = c.get();
		click(addPicture(one).getContentView().findViewById(R.id.item_popupwindows_camera));
		ShadowActivity.IntentForResult shot = shadowOf(one).getNextStartedActivityForResult();
		assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, shot.intent.getAction());
		// The camera is asked to write to the Uri the provider's scan returned; the provider
		// records the path it was asked about in scanned.
		assertEquals(MediaStoreImages.SCANNED, shot.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT));
		picture(new File(MediaStoreImages.scanned), Color.BLUE);
		// Hands the camera's OK result back to the screen, as if the picture had been taken.
		shadowOf(one).receiveResult(shot.intent, Activity.RESULT_OK, null);
		// A full restart cycle makes the screen load the picture now present on disk.
		c.pause().stop().restart().start().resume();
		// The picture has been decoded and sampled exactly once.
		waitUntil(() -> BitmapLoader.bitmapCache.size() == 1 && BitmapLoader.sampleCount == 1);
		upload(c, one.imageType);
	}

	/** 相册: the media store lists one picture; it is picked in its album, then 上传. */
	private void byAlbum(UploadImages hub, int tile) throws IOException {
		// The photo file is written first and its path placed in the provider's row, so the album
		// list finds it.
		File photo = new File(context().getExternalFilesDir(null), "DCIM/lease.png");
		picture(photo, Color.GREEN);
		MediaStoreImages.photo = photo.getPath();

		ActivityController<UploadOneImg> c = open(hub, tile);
		UploadOneImg one = c.get();
		click(addPicture(one).getContentView().findViewById(R.id.item_popupwindows_Photo));
		TestPicActivity albums = Robolectric.buildActivity(TestPicActivity.class,
				shadowOf(one).getNextStartedActivity()).setup().get();
		GridView albumGrid = albums.findViewById(R.id.gv_bucket);
		assertEquals(1, albumGrid.getAdapter().getCount());
		// Opens the only bucket, which starts the picture grid.
		albumGrid.performItemClick(null, 0, 0);
		ImageGridActivity grid = Robolectric.buildActivity(ImageGridActivity.class,
				shadowOf(albums).getNextStartedActivity()).setup().get();
		GridView pictures = grid.findViewById(R.id.gv_images);
		// Tapping the image view in the first cell selects that picture; confirming then finishes
		// the grid.
		click(pictures.getAdapter().getView(0, null, pictures).findViewById(R.id.image));
		click(grid.findViewById(R.id.btn_grid_confirm));
		assertTrue(grid.isFinishing());
		c.pause().stop().restart().start().resume();
		// After the restart, the upload screen holds the one picked path.
		assertEquals(1, BitmapLoader.pathCache.size());
		upload(c, one.imageType);
	}

	private void upload(ActivityController<UploadOneImg> c, String type) {
		// The documents map is read before uploading; the server fills the same map, so the wait
		// below sees the new entry.
		Map<String, Object> loan = LoanOps.current(server.store, borrower);
		@SuppressWarnings("unchecked")
		Map<String, List<String>> docs = (Map<String, List<String>>) loan.get("documents");
		// Upload finishes the screen at once, while the upload itself continues in the background
		// until the server records the type.
		click(c.get().findViewById(R.id.btn_upload));
		assertTrue(c.get().isFinishing());
		waitUntil(() -> docs.get(type) != null);
		c.pause().stop().destroy();
	}

	/**
	 * Writes a 40×30 PNG in one colour, creating the parent folders first.
	 */
	private static void picture(File file, int color) throws IOException {
		file.getParentFile().mkdirs();
		Bitmap b = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
		b.eraseColor(color);
		try (FileOutputStream out = new FileOutputStream(file)) {
			b.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
	}

	/**
	 * The media store: its images as the album list queries them (one picture in the Camera bucket);
	 * the file a camera is asked to write is scanned to a content uri that stands for that file.
	 */
	public static class MediaStoreImages extends MediaScanner {
		/**
		 * Every scan answers with this one Uri, whatever file it was asked about.
		 */
		static final Uri SCANNED = Uri.parse("content://media/external/images/media/2");
		static String photo;
		static String scanned;

		@Override
		public Bundle call(String method, String arg, Bundle extras) {
			// Records the path of the file being scanned, which byCamera then writes the picture
			// to.
			scanned = arg;
			Bundle out = new Bundle();
			out.putParcelable(Intent.EXTRA_STREAM, SCANNED);
			return out;
		}

		@Override
		public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
			// One row for every query, whatever the Uri or selection, with its values in the
			// column order of the projection the album list asks for.
			MatrixCursor media = new MatrixCursor(projection);
			media.addRow(new Object[] { "1", photo, "7", "Camera" });
			return media;
		}

		@Override
		public String getType(Uri uri) {
			// Every Uri is reported as a PNG image.
			return "image/png";
		}
	}
}
