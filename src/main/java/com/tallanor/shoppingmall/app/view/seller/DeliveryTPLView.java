/*
 * Ships an order through a third-party logistics company. onCreate loads the company list, wires
 * the listeners and reads the order id from the intent. Tapping the image opens a
 * camera-or-gallery popup, and onActivityResult saves the chosen picture to one fixed file.
 * Confirm uploads that file as base64 PNG. The upload reply arrives in onHandleMessage, which
 * fills logisticsEntity with the order id, image URL, waybill number and seller id, and then runs
 * DeliverGoodsTask.
 */
package com.tallanor.shoppingmall.app.view.seller;

import com.tallanor.shoppingmall.app.AppGlobals;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Message;
import android.provider.MediaStore;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.Toast;

import com.tallanor.shoppingmall.app.R;
import com.tallanor.shoppingmall.app.api.FileUploadLauncher;
import com.tallanor.shoppingmall.app.base.BaseActivity;
import com.tallanor.shoppingmall.app.bean.ResponseEntity;
import com.tallanor.shoppingmall.app.bean.UpLoadImgrResponse;
import com.tallanor.shoppingmall.app.bean.order.OrderLogistics;
import com.tallanor.shoppingmall.app.config.LegalData;
import com.tallanor.shoppingmall.app.util.Base64Codec;
import com.tallanor.shoppingmall.app.util.BitmapLoader;
import com.tallanor.shoppingmall.app.util.DialogUtil;
import com.tallanor.shoppingmall.app.util.FileUtils;
import com.tallanor.shoppingmall.app.util.ImageUtils;
import com.tallanor.shoppingmall.app.view.MySelfView;
import com.tallanor.shoppingmall.app.view.manager.MiddleManager;
import com.tallanor.shoppingmall.app.widget.UpLoadImgPopupWindow;

import java.io.IOException;
import java.util.List;

import net.tsz.afinal.FinalActivity;
import net.tsz.afinal.annotation.view.ViewInject;

public class DeliveryTPLView extends BaseActivity implements View.OnClickListener {

	ArrayAdapter<OrderLogistics> adapter;
	@ViewInject(id = R.id.title_goback)
	private LinearLayout goback;
	@ViewInject(id = R.id.title_my)
	private LinearLayout my;
	@ViewInject(id = R.id.affirm)
	private Button affirm;
	@ViewInject(id = R.id.Logistics)
	Spinner Logistics;
	@ViewInject(id = R.id.logcompic)
	private ImageView logcompic;
	@ViewInject(id = R.id.ll_main)
	LinearLayout ll_main;
	@ViewInject(id = R.id.logcomorderid)
	private EditText logcomorderid;

	/**
	 * CAMERA and PICTURE are the request codes that onActivityResult compares against.
	 */
	private final int CAMERA = 1;
	private final int PICTURE = 2;
	/**
	 * Every chosen image is written to this single path, so a new pick replaces the previous one;
	 * onDestroy deletes it.
	 */
	private String fileName = Environment.getExternalStorageDirectory().getPath() + "/buyforyou/uploadImages/logcompic/logcompic.png";
	
	/**
	 * The same code tags the upload request and selects the case in onHandleMessage.
	 */
	private static final int what = 3;
	private String orderId;

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		Bitmap bitmap = null;
		super.onActivityResult(requestCode, resultCode, data);
		try {
			// Only RESULT_OK is handled; cancelled picks leave the previous image and file as they
			// were.
			if (resultCode == RESULT_OK) {
				if (requestCode == CAMERA) {
					// For the camera, the photo is already at fileName; it is decoded with
					// rotation applied and written back to the same path.
					bitmap = ImageUtils.decodeRotatedBitmap(fileName);
					ImageUtils.saveBitmapToFile(fileName, bitmap);
				} else if (requestCode == PICTURE) {
					// For the gallery, the file path is read from the MediaStore DATA column of
					// the returned URI, then decoded and copied into fileName.
					Uri uri = data.getData();
					String[] proj = { MediaStore.Images.Media.DATA };
					Cursor cursor = getContentResolver().query(uri, proj, null, null, null);
					cursor.moveToFirst();
					int index = cursor.getColumnIndex(proj[0]);
					
					String sourceFileName = cursor.getString(index);
					bitmap = ImageUtils.decodeRotatedBitmap(sourceFileName);
					// If the copy fails the preview is not updated, so the old file, if any, is
					// the one that gets uploaded.
					if (!ImageUtils.saveBitmapToFile(fileName, bitmap)) {
						Toast.makeText(getApplicationContext(), "图片保存失败，请重试！", Toast.LENGTH_LONG).show();
						return;
					}
				}
				// The preview is shown only when decoding produced a bitmap.
				if (bitmap != null) {
					logcompic.setImageBitmap(bitmap);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.logcompic:
			// Hides the soft keyboard; any exception, such as no focused view, is ignored.
			try {
				InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
				imm.hideSoftInputFromWindow(getCurrentFocus().getApplicationWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
			} catch (Exception e) {
			}
			// The directory part is cut just after the last "/", e.g. ".../logcompic/"; the picker
			// opens only if that directory exists or can be made.
			if (FileUtils.ensureDir(fileName.substring(0, fileName.lastIndexOf("/") + 1))) {
				new UpLoadImgPopupWindow(this, getWindow().getDecorView(), fileName);
			} else {
				DialogUtil.showToast(this, "SD卡不可用！");
			}
			break;
		case R.id.title_goback:
			finish();
			break;
		case R.id.title_my:
			// Closes this activity and then switches the middle area of the main screen to
			// MySelfView.
			finish();
			MiddleManager.getInstance().changeView(MySelfView.class);
			break;
		case R.id.affirm:
			// A waybill number made only of spaces counts as empty after trim.
			if (logcomorderid.getText().toString().trim().length() < 1) {
				DialogUtil.showToast(this, "运单号不能为空！");
			} else {
				upLoad();
			}
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.delivery_tpl);
		FinalActivity.initInjectedView(this);
		// The main layout starts hidden while the logistics list loads.
		ll_main.setVisibility(View.INVISIBLE);
		queryLogisticsInfo();
		setListener();
		// The order id comes from the "orderid" extra that DeliveryView puts on the intent.
		orderId = getIntent().getStringExtra("orderid");
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Removes the temporary image file when the activity is destroyed.
		FileUtils.deleteFile(fileName);
		System.gc();
	}

	/**
	 * 处理接收到的消息
	 * */
	@SuppressWarnings("unchecked")
	@Override
	protected void onHandleMessage(Message msg) {
		switch (msg.what) {
		
			case what:
				ResponseEntity res = (ResponseEntity) msg.obj;
				// Both the outer response code and the upload result code must be "0"; otherwise
				// nothing is shown and no delivery update is sent.
				if ("0".equals(res.getCode())) {
					UpLoadImgrResponse rs = (UpLoadImgrResponse)res.getObject();
					if ("0".equals(rs.getCode())) {
						// The URL is the server base, then "/", then the file path and file name
						// joined directly, e.g. "upload/" and "a.png" give base/upload/a.png.
						String imgURL = AppGlobals.server("http://203.0.113.10:80") + "/" + rs.getFilePath() + rs.getFileName();
						System.out.println("------imgURL-----:  "+imgURL);
						// If no company has been selected, the first list entry is used, which
						// needs logisList to be loaded and non-empty.
						if(null == logisticsEntity){
							logisticsEntity = logisList.get(0);
						}
						logisticsEntity.setOrderid(orderId);
						logisticsEntity.setLogcompic(imgURL);
						logisticsEntity.setLogcomorderid(logcomorderid.getText().toString());
						logisticsEntity.setSalerid(LegalData.getCurrentUser().getMemberid());
						updateOrderWuliu();
					}

				}
				break;
		}
	}

	// 上传图片
	private void upLoad() {

		// Upload needs a saved picture at fileName; without one the user is asked to choose a
		// photo.
		if (!FileUtils.fileExists(fileName)) {
			DialogUtil.showToast(DeliveryTPLView.this, "请选择订单照片！");
			return;
		}
		try {
			// The saved file is loaded, re-encoded as PNG bytes and then base64-encoded into a
			// string for the request.
			byte[] b = ImageUtils.toPngBytes(BitmapLoader.loadBitmap(fileName));// 压缩
			String imgStr = new String(Base64Codec.encode(b));// 将字节流形式的图片数据base64编码格式
			// The text after the last "." in the path, "png" here, is sent as the file type.
			String gallery = fileName.substring(fileName.lastIndexOf(".") + 1);
			FileUploadLauncher.uploadFile(getDefaultHandler(), imgStr, gallery, what);

		} catch (IOException e) {
			DialogUtil.showToast(DeliveryTPLView.this, "图片出错，请重新选择图片！");
			e.printStackTrace();
		}
	}

	/** 拉取物流信息 */
	void queryLogisticsInfo() {
		// A loading dialog is shown before the task starts.
		DialogUtil.showLoading(this);
		new LoadLogisticsTask(this).execute(new Void[0]);
	}

	protected void setListener() {
		my.setOnClickListener(this);
		goback.setOnClickListener(this);
		Logistics.setOnItemSelectedListener(new LogisticsSpinnerListener(this));
		logcompic.setOnClickListener(this);
		affirm.setOnClickListener(this);
	}

	/**
	 * logisList holds the loaded companies; logisticsEntity is the selected company and also
	 * carries the delivery details sent by DeliverGoodsTask.
	 */
	List<OrderLogistics> logisList;
	OrderLogistics logisticsEntity;

	void updateOrderWuliu() {
		new DeliverGoodsTask(this).execute(new Void[0]);
	}
}
