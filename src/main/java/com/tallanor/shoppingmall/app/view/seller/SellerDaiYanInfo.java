/*
 * Collects a seller's application, made of text fields plus four store photos, uploads the photos
 * and then submits the whole record. Tapping a photo slot records the slot in fileName and downImg
 * and opens UpLoadImgPopupWindow. onActivityResult decodes the picked or captured picture, copies
 * gallery picks into dir, and previews it in that slot. Submit runs save, which validates the form
 * and then uploads each saved image tagged with its slot index. onHandleMessage stores each
 * returned URL on daiYan and, once every upload has succeeded, launches SubmitDaiYanTask.
 * onDestroy deletes the working folder.
 */
package com.tallanor.shoppingmall.app.view.seller;

import com.tallanor.shoppingmall.app.AppGlobals;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Message;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.tallanor.shoppingmall.app.R;
import com.tallanor.shoppingmall.app.api.FileUploadLauncher;
import com.tallanor.shoppingmall.app.base.BaseActivity;
import com.tallanor.shoppingmall.app.bean.ResponseEntity;
import com.tallanor.shoppingmall.app.bean.UpLoadImgrResponse;
import com.tallanor.shoppingmall.app.bean.shopping.DaiYanEntity;
import com.tallanor.shoppingmall.app.ui.uploadImage.ImageCount;
import com.tallanor.shoppingmall.app.util.Base64Codec;
import com.tallanor.shoppingmall.app.util.BitmapLoader;
import com.tallanor.shoppingmall.app.util.DialogUtil;
import com.tallanor.shoppingmall.app.util.FileUtils;
import com.tallanor.shoppingmall.app.util.ImageUtils;
import com.tallanor.shoppingmall.app.util.StringUtils;
import com.tallanor.shoppingmall.app.util.ValidateUtil;
import com.tallanor.shoppingmall.app.view.MySelfView;
import com.tallanor.shoppingmall.app.view.manager.MiddleManager;
import com.tallanor.shoppingmall.app.widget.AccountEditText;
import com.tallanor.shoppingmall.app.widget.UpLoadImgPopupWindow;

import java.io.IOException;

import net.tsz.afinal.FinalActivity;
import net.tsz.afinal.annotation.view.ViewInject;

public class SellerDaiYanInfo extends BaseActivity implements View.OnClickListener {
	/**
	 * CAMERA and PICTURE are request codes compared in onActivityResult to tell a camera shot from
	 * a gallery pick.
	 */
	private static final int CAMERA = 1;
	private static final int PICTURE = 2;
	/**
	 * Message type passed to uploadFileWithArg and matched in onHandleMessage to pick out upload
	 * results.
	 */
	private static final int what = 3;
	/**
	 * 已上传成功的图片计数
	 */
	private int index = 0;

	@ViewInject(id = R.id.store_gate_pictures)
	ImageView store_gate_pictures;
	@ViewInject(id = R.id.store_inside_pictures1)
	ImageView store_inside_pictures1;
	@ViewInject(id = R.id.store_inside_pictures2)
	ImageView store_inside_pictures2;
	@ViewInject(id = R.id.store_inside_pictures3)
	ImageView store_inside_pictures3;
	@ViewInject(id = R.id.community_name)
	EditText community_name;
	@ViewInject(id = R.id.mailing_address)
	EditText mailing_address;
	@ViewInject(id = R.id.postalcode)
	EditText postalcode;
	@ViewInject(id = R.id.linkman)
	EditText linkman;
	@ViewInject(id = R.id.phone)
	EditText phone;
	@ViewInject(id = R.id.shop_name)
	EditText shop_name;
	@ViewInject(id = R.id.business_category)
	EditText business_category;
	@ViewInject(id = R.id.store_business_area_of)
	AccountEditText store_business_area_of;
	@ViewInject(id = R.id.number_of_store_clerk)
	EditText number_of_store_clerk;
	@ViewInject(id = R.id.store_the_average_daily_traffic)
	EditText store_the_average_daily_traffic;
	@ViewInject(id = R.id.submit)
	Button subtim;
	@ViewInject(id = R.id.title_goback)
	private LinearLayout goback;
	@ViewInject(id = R.id.title_my)
	private LinearLayout my;

	/**
	 * File name of each slot under dir. The array position is the slot index, used as downImg, as
	 * the upload arg1 and to look up the label in imgsName.
	 */
	String[] imgs = { "sgp.png", "sip1.png", "sip2.png", "sip3.png" };
	String[] imgsName = { "店面门口照片", "店面内部照片1", "店面内部照片2", "店面内部照片3" };
	/**
	 * Working folder on external storage. The flag field below records whether FileUtils.ensureDir
	 * managed to create it.
	 */
	String dir;
	String fileName;
	boolean flag;
	/**
	 * Filled field by field by save and by the upload callbacks, then sent whole by
	 * SubmitDaiYanTask.
	 */
	DaiYanEntity daiYan;
	/**
	 * Slot index (0 to 3) of the photo last tapped. onActivityResult uses it to choose which
	 * ImageView shows the preview.
	 */
	int downImg;
	/* 上传图片列表 */
	private ImageCount imgCount;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.seller_daiyan_info);
		// Injection must run before setListener, because it is what fills the view fields that
		// setListener uses.
		FinalActivity.initInjectedView(this);
		setListener();
		this.dir = Environment.getExternalStorageDirectory().getPath()
				+ "/buyforyou/uploadImages/daiyan/";
		this.flag = FileUtils.ensureDir(dir);
		daiYan = new DaiYanEntity();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Discards the photos copied or captured into dir during this screen's life.
		FileUtils.deleteDir(dir);
	}

	/**
	 * Called only from onHandleMessage, after the last expected upload has reported success.
	 */
	private void applyRepresent() {
		SubmitDaiYanTask task = new SubmitDaiYanTask(this);
		task.execute();

	}

	/**
	 * Every empty field sets flag, but each value is still copied into daiYan. Each failure branch
	 * dismisses the loading dialog and re-enables submit, because onClick disabled the button and
	 * showed loading before calling save.
	 */
	private void save() {
		boolean flag = false;
		if (StringUtils.isEmpty(community_name.getText().toString())) {
			flag = true;
		}
		daiYan.setCommunityName(community_name.getText().toString());
		if (StringUtils.isEmpty(mailing_address.getText().toString())) {
			flag = true;
		}
		daiYan.setMailingAddress(mailing_address.getText().toString());
		if (StringUtils.isEmpty(postalcode.getText().toString())) {
			flag = true;
		}
		daiYan.setPostalcode(postalcode.getText().toString());
		if (StringUtils.isEmpty(linkman.getText().toString())) {
			flag = true;
		}
		daiYan.setLinkman(linkman.getText().toString());
		if (StringUtils.isEmpty(phone.getText().toString())) {
			flag = true;
		}
		daiYan.setPhone(phone.getText().toString());
		if (StringUtils.isEmpty(shop_name.getText().toString())) {
			flag = true;
		}
		daiYan.setShopName(shop_name.getText().toString());
		if (StringUtils.isEmpty(business_category.getText().toString())) {
			flag = true;
		}
		daiYan.setBusinessCategory(business_category.getText().toString());
		if (StringUtils.isEmpty(store_business_area_of.getText().toString())) {
			flag = true;
		}
		daiYan.setStoreBusinessAreaOf(store_business_area_of.getText()
				.toString());
		if (StringUtils.isEmpty(number_of_store_clerk.getText().toString())) {
			flag = true;
		}
		daiYan.setNumberOfStoreClerk(number_of_store_clerk.getText().toString());
		if (StringUtils.isEmpty(store_the_average_daily_traffic.getText()
				.toString())) {
			flag = true;
		}
		daiYan.setStoreTheAverageDailyTraffic(store_the_average_daily_traffic
				.getText().toString());
		if (flag) {
			DialogUtil.dismissProgress();
			subtim.setEnabled(true);
			DialogUtil.showToast(this, "所有信息都不能为空！");
		} else {
			// The check counts the image files found in dir, not filled slots. At least 4 are
			// required.
			imgCount = ImageUtils.loadImageFolder(dir, "上传图片列表");
			if (imgCount == null || imgCount.count < 4) {
				DialogUtil.dismissProgress();
				DialogUtil.showToast(this, "所有图片不能为空！");
				subtim.setEnabled(true);
			} else {
				if (!ValidateUtil.isPostcode(postalcode.getText().toString())) {
					DialogUtil.dismissProgress();
					DialogUtil.showToast(this, "邮编格式不正确!");
					subtim.setEnabled(true);
				} else if (!ValidateUtil.isPhoneNumber(phone.getText()
						.toString())) {
					DialogUtil.showToast(this, "联系电话格式不正确!");
					DialogUtil.dismissProgress();
					subtim.setEnabled(true);
				} else {

					// index counts successful uploads, and responses arrive later through the
					// handler. Each upload carries its slot i, so results can come back in any
					// order and still land in the right field.
					index = 0;
					for (int i = 0; i < imgs.length; i++) {
						String imgPath = dir + imgs[i];
						if (FileUtils.fileExists(imgPath)) {
							Bitmap bitmap;
							try {
								bitmap = BitmapLoader.loadBitmap(imgPath);
								// Each image is re-encoded as PNG and then Base64. The extension
								// is taken from the slot name, so "sip1.png" gives "png".
								byte[] data = ImageUtils.toPngBytes(bitmap);
								String encoded = new String(Base64Codec
										.encode(data));
								String extension = imgs[i].substring(imgs[i]
										.lastIndexOf(".") + 1);
								FileUploadLauncher.uploadFileWithArg(
										getDefaultHandler(), encoded, extension, what,
										i);
							} catch (IOException e) {
								e.printStackTrace();
							}
						}
					}
				}
			}
		}
	}

	protected void setListener() {
		store_gate_pictures.setOnClickListener(this);
		store_inside_pictures1.setOnClickListener(this);
		store_inside_pictures2.setOnClickListener(this);
		store_inside_pictures3.setOnClickListener(this);
		subtim.setOnClickListener(this);
		my.setOnClickListener(this);
		goback.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// true when the click needs no image picker popup
		boolean flag = false;
		InputMethodManager im = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		switch (v.getId()) {
		case R.id.store_gate_pictures:
			im.hideSoftInputFromWindow(
					store_gate_pictures.getApplicationWindowToken(),
					InputMethodManager.HIDE_NOT_ALWAYS);
			fileName = imgs[0];
			downImg = 0;
			flag = false;
			break;
		case R.id.store_inside_pictures1:
			im.hideSoftInputFromWindow(
					store_inside_pictures1.getApplicationWindowToken(),
					InputMethodManager.HIDE_NOT_ALWAYS);
			fileName = imgs[1];
			downImg = 1;
			flag = false;
			break;
		case R.id.store_inside_pictures2:
			im.hideSoftInputFromWindow(
					store_inside_pictures2.getApplicationWindowToken(),
					InputMethodManager.HIDE_NOT_ALWAYS);
			fileName = imgs[2];
			downImg = 2;
			flag = false;
			break;
		case R.id.store_inside_pictures3:
			im.hideSoftInputFromWindow(
					store_inside_pictures3.getApplicationWindowToken(),
					InputMethodManager.HIDE_NOT_ALWAYS);
			fileName = imgs[3];
			downImg = 3;
			flag = false;
			break;
		case R.id.submit:
			subtim.setEnabled(false);
			DialogUtil.showLoading(SellerDaiYanInfo.this);
			save();
			flag = true;
			break;
		case R.id.title_goback:
			finish();
			flag = true;
			break;
		case R.id.title_my:
			finish();
			MiddleManager.getInstance().changeView(MySelfView.class);
			flag = true;
			break;
		default:
			break;
		}

		// Reached only for the four photo slots. If dir exists, the popup gets the slot's full
		// target path; otherwise it gets null.
		if (!flag) {
			if (SellerDaiYanInfo.this.flag) {
				new UpLoadImgPopupWindow(SellerDaiYanInfo.this,
						getWindow().getDecorView(), dir + fileName);
			} else {
				new UpLoadImgPopupWindow(SellerDaiYanInfo.this,
						getWindow().getDecorView(), null);
			}
		}

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent intent) {
		super.onActivityResult(requestCode, resultCode, intent);
		try {
			if (resultCode == Activity.RESULT_OK) {
				Bitmap bitmap = null;
				// A camera result is read back from dir + fileName, which is the path given to the
				// popup. It is decoded down to about 450×240.
				if (requestCode == CAMERA) {
					if (flag) {
						bitmap = ImageUtils.decodeSampledBitmap(dir + fileName,
								450, 240);
					}
				} else if (requestCode == PICTURE) {
					// A gallery pick resolves its content URI to a file path through the
					// MediaStore DATA column and is decoded for preview. It is then copied into
					// dir under the slot's name so that save will find it.
					if (!flag) {
						return;
					}
					Uri selectedImage = intent.getData();
					String[] filePathColumn = { MediaStore.Images.Media.DATA };
					Cursor cursor = getContentResolver().query(selectedImage,
							filePathColumn, null, null, null);
					cursor.moveToFirst();
					int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
					String picturePath = cursor.getString(columnIndex);
					bitmap = ImageUtils.decodeSampledBitmap(picturePath, 450,
							240);
					// If the copy fails, the user sees a toast and no preview is set, so the slot
					// still looks empty.
					if (!FileUtils.copyFileByPath(picturePath, dir + fileName)) {
						Toast.makeText(getApplicationContext(), "图片保存失败，请重试！",
								Toast.LENGTH_LONG).show();
						return;
					}
				}
				if (bitmap != null) {
					switch (downImg) {
					case 0:
						store_gate_pictures.setImageBitmap(bitmap);
						break;
					case 1:
						store_inside_pictures1.setImageBitmap(bitmap);
						break;
					case 2:
						store_inside_pictures2.setImageBitmap(bitmap);
						break;
					case 3:
						store_inside_pictures3.setImageBitmap(bitmap);
						break;
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	@Override
	protected void onHandleMessage(Message msg) {
		switch (msg.what) {
		case what:
			ResponseEntity response = (ResponseEntity) msg.obj;
			if ("0".equals(response.getCode())) {
				UpLoadImgrResponse imgResponse = (UpLoadImgrResponse) response
						.getObject();
				if ("0".equals(imgResponse.getCode())) {
					String imgURL = null;
					System.out.println("------imgURL-----" + AppGlobals.server("http://203.0.113.10:80") + "/"
							+ imgResponse.getFilePath()
							+ imgResponse.getFileName());
					// The URL is the server base, then "/", then filePath and fileName joined
					// directly. For example, filePath "up/" and fileName "a.png" give base +
					// "/up/a.png".
					imgURL = AppGlobals.server("http://203.0.113.10:80") + "/" + imgResponse.getFilePath()
							+ imgResponse.getFileName();

					// arg1 is the slot index i given to uploadFileWithArg in save, so it selects
					// the matching picture field on daiYan.
					switch (msg.arg1) {
					case 0:
						daiYan.setStoreGatePictures(imgURL);
						break;
					case 1:
						daiYan.setStoreInsidePictures1(imgURL);
						break;
					case 2:
						daiYan.setStoreInsidePictures2(imgURL);
						break;
					case 3:
						daiYan.setStoreInsidePictures3(imgURL);
						break;

					default:
						break;
					}
					index++;

					// When the success count equals the number of files counted in save, the
					// counter is reset and the application is submitted.
					if (index == imgCount.count) {
						index = 0;
						applyRepresent();
					}

				} else {
					// Failures at the transport level and at the upload level both reset the
					// counter, re-enable submit and close the progress dialog, so the user can try
					// again.
					DialogUtil.showToast(this, imgsName[msg.arg1] + "上传失败！错误信息："
							+ imgResponse.getErrMsg());
					index = 0;
					subtim.setEnabled(true);
					DialogUtil.dismissProgress();
				}
			} else {
				DialogUtil.showToast(this, imgsName[msg.arg1] + "上传失败！错误信息："
						+ response.getDesc());
				index = 0;
				subtim.setEnabled(true);
				DialogUtil.dismissProgress();
			}
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		try {
			InputMethodManager imm = (InputMethodManager) this
					.getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(getCurrentFocus()
					.getApplicationWindowToken(),
					InputMethodManager.HIDE_NOT_ALWAYS);
		} catch (Exception e) {
		}
		return super.onTouchEvent(event);
	}
}
