/*
 * Lets a merchant pick up to six identity and shop photos, uploads the newly picked ones and then
 * saves the user's record with the returned image URLs. Tapping an image slot stores the slot
 * number in downImg and its file name in fileName, and the popup window is given the path dir +
 * fileName; onActivityResult shows the result in that slot. save() checks the required slots,
 * Base64-encodes each photo present in dir and uploads it tagged with its slot index.
 * onHandleMessage writes each returned URL into user and calls saveCompanyInfo once enough replies
 * have succeeded. dir is created in onCreate and deleted in onDestroy, so picked photos last for
 * one visit only.
 */
package com.tallanor.shoppingmall.app.view.usercontral;

import com.tallanor.shoppingmall.app.AppGlobals;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.Message;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.tallanor.shoppingmall.app.R;
import com.tallanor.shoppingmall.app.api.FileUploadLauncher;
import com.tallanor.shoppingmall.app.base.BaseActivity;
import com.tallanor.shoppingmall.app.bean.ResponseEntity;
import com.tallanor.shoppingmall.app.bean.UpLoadImgrResponse;
import com.tallanor.shoppingmall.app.bean.user.QueryCustIDResponse;
import com.tallanor.shoppingmall.app.bean.user.UserEntity;
import com.tallanor.shoppingmall.app.ui.uploadImage.ImageCount;
import com.tallanor.shoppingmall.app.util.AmountFormatter;
import com.tallanor.shoppingmall.app.util.Base64Codec;
import com.tallanor.shoppingmall.app.util.BitmapLoader;
import com.tallanor.shoppingmall.app.util.DialogUtil;
import com.tallanor.shoppingmall.app.util.FileUtils;
import com.tallanor.shoppingmall.app.util.ImageUtils;
import com.tallanor.shoppingmall.app.util.StringUtils;
import com.tallanor.shoppingmall.app.widget.ToastPopupWindow;
import com.tallanor.shoppingmall.app.widget.UpLoadImgPopupWindow;
import com.loopj.android.image.SmartImageView;

import java.io.IOException;

import net.tsz.afinal.FinalActivity;
import net.tsz.afinal.annotation.view.ViewInject;

public class SetCompanyImgView extends BaseActivity implements View.OnClickListener {
	@ViewInject(id = R.id.bnm_title_goback)
	private LinearLayout goback;
	@ViewInject(id = R.id.iv_idfontpic)
	private SmartImageView idfontpic;
	@ViewInject(id = R.id.iv_idbackpic)
	private SmartImageView idbackpic;
	@ViewInject(id = R.id.iv_personidpic)
	private SmartImageView personidpic;
	@ViewInject(id = R.id.iv_busilicecsethumb)
	private SmartImageView busilicecsethumb;
	@ViewInject(id = R.id.iv_personshoppic)
	private SmartImageView personshoppic;
	@ViewInject(id = R.id.iv_shoppic)
	private SmartImageView shoppic;
	@ViewInject(id = R.id.rl_fans)
	private RelativeLayout rl_fans;
	private UserEntity user;

	private ToastPopupWindow toastPopup;

	/**
	 * These request codes are compared in onActivityResult to tell a camera shot from a gallery
	 * pick.
	 */
	private final int CAMERA = 1;
	private final int PICTURE = 2;
	/**
	 * Counts the successful upload replies in the current save; onHandleMessage compares it with
	 * imgCount.count.
	 */
	private int index = 0;
	/**
	 * Message code handed to FileUploadLauncher and matched in onHandleMessage; because it is a
	 * final field with a constant value, it can serve as a case label.
	 */
	private final int what = 3;
	String dir; // 图片存放的路径
	String fileName;// 图片名称
	int downImg;// 点击的下载图片

	boolean flag; // 判断照片目录是否可用
	private ImageCount imgCount; // 需要上传的图片的数量

	@ViewInject(id = R.id.btn_save)
	Button save;
	@ViewInject(id = R.id.tv_addedFans)
	TextView tv_addedFans;
	@ViewInject(id = R.id.tv_fans)
	TextView tv_fans;
	boolean completeFlag;
	QueryCustIDResponse queryCustIDResponse;
	int addedFans;
	/**
	 * An index into imgs is the slot number used everywhere: downImg, the upload's arg1, and the
	 * switches in onActivityResult and onHandleMessage. For example, 2 is idbackpic.png; imgsName
	 * gives the label for the same index.
	 */
	private final String[] imgs = { "idfontpic.png", "personidpic.png",
			"idbackpic.png", "personshoppic.png", "shoppic.png",
			"busilicecsethumb.png" };
	private final String[] imgsName = { "身份证正面照片", "本人持身份证照片", "身份证反面照片",
			"本人与店铺合影", "店铺门面照片", "营业执照照片" };

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.set_compayinfo_image_actitity);
		FinalActivity.initInjectedView(this);
		// user must be present in the intent, because showImg and save read its fields without a
		// null check.
		user = (UserEntity) getIntent().getSerializableExtra("user");
		completeFlag = getIntent().getBooleanExtra("flag", false);
		showImg();
		setListener();
		// The directory holds camera output and gallery copies. flag records whether ensureDir
		// succeeded; when it is false the popup gets a null path and picked photos are neither
		// decoded nor saved.
		dir = Environment.getExternalStorageDirectory().getPath()
				+ "/buyforyou/uploadImages/mall/";
		flag = FileUtils.ensureDir(dir);
		getfans();
	}

	@Override
	public void onClick(View v) {
		// 点击图片或其他未处理的控件时弹出选图窗口
		boolean choosePicture = false;
		switch (v.getId()) {

		case R.id.bnm_title_goback:
			finish();
			break;
		case R.id.rl_fans:
			if (toastPopup == null) {

				toastPopup = new ToastPopupWindow(this, null);
			}
			// The popup is created even when nothing is shown. With no fans response yet, or with
			// status "800", the tap does nothing.
			if (StringUtils.isEmpty(queryCustIDResponse)
					|| "800".equals(queryCustIDResponse.getStatus())) {
				return;
			}
			toastPopup.setMsg("新增粉丝数："
					+ addedFans
					+ "，代言费："
					+ AmountFormatter.formatTwoDecimals(queryCustIDResponse
							.getRepresentFee()) + "元");
			toastPopup.showAsDropDown(rl_fans, 0,
					BaseActivity.dip2px(this, 10));
			// After one display the new-fans count is reset and its badge hidden, so the next tap
			// reports 0 until addedFans is set again.
			addedFans = 0;
			if (tv_addedFans.getVisibility() != View.GONE) {
				tv_addedFans.setVisibility(View.GONE);
			}

			break;

		case R.id.btn_save:
			save.setEnabled(false);
			save();
			break;

		case R.id.iv_idfontpic:
			fileName = imgs[0];
			downImg = 0;
			choosePicture = true;
			break;
		case R.id.iv_idbackpic:
			downImg = 2;
			fileName = imgs[2];
			choosePicture = true;
			break;
		case R.id.iv_personidpic:
			downImg = 1;
			fileName = imgs[1];
			choosePicture = true;
			break;
		case R.id.iv_personshoppic:
			downImg = 3;
			fileName = imgs[3];
			choosePicture = true;
			break;
		case R.id.iv_shoppic:
			downImg = 4;
			fileName = imgs[4];
			choosePicture = true;
			break;
		// There is no choosePicture assignment here: the case falls through into default, which
		// sets it.
		case R.id.iv_busilicecsethumb:

			downImg = 5;
			fileName = imgs[5];

		default:
			choosePicture = true;
			break;
		}

		// onActivityResult expects a camera shot at this same dir + fileName path, and save()
		// later checks that path.
		if (choosePicture) {
			if (flag) {
				new UpLoadImgPopupWindow(this, this.getWindow().getDecorView(),
						dir + fileName);
			} else {
				new UpLoadImgPopupWindow(this, this.getWindow().getDecorView(),
						null);
			}
		}

	}

	protected void setListener() {
		goback.setOnClickListener(this);
		rl_fans.setOnClickListener(this);
		save.setOnClickListener(this);
		idfontpic.setOnClickListener(this);
		idbackpic.setOnClickListener(this);
		personidpic.setOnClickListener(this);
		personshoppic.setOnClickListener(this);
		shoppic.setOnClickListener(this);
		busilicecsethumb.setOnClickListener(this);
	}

	void showImg() {
		// A stored URL is shown only if it is longer than one character after trimming, so a blank
		// or one-character value leaves the slot's default image.
		if (user.getBusilicecsethumb() != null
				&& user.getBusilicecsethumb().trim().length() > 1) {
			busilicecsethumb.setImageUrl(user.getBusilicecsethumb());
		}
		if (user.getIdfontpic() != null
				&& user.getIdfontpic().trim().length() > 1) {
			idfontpic.setImageUrl(user.getIdfontpic());
		}
		if (user.getIdbackpic() != null
				&& user.getIdbackpic().trim().length() > 1) {
			idbackpic.setImageUrl(user.getIdbackpic());
		}
		if (user.getPersonidpic() != null
				&& user.getPersonidpic().trim().length() > 1) {
			personidpic.setImageUrl(user.getPersonidpic());
		}
		if (user.getPersonshoppic() != null
				&& user.getPersonshoppic().trim().length() > 1) {
			personshoppic.setImageUrl(user.getPersonshoppic());
		}
		if (user.getShoppic() != null && user.getShoppic().trim().length() > 1) {
			shoppic.setImageUrl(user.getShoppic());
		}

	}

	@Override
	protected void onDestroy() {// 程序退出时，删除文件夹及其包含的所有文件
		super.onDestroy();
		FileUtils.deleteDir(dir);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		Bitmap bitmap = null;
		try {
			// -1 is Activity.RESULT_OK; any other result changes nothing.
			if (resultCode == -1) {
				if (requestCode == CAMERA) { // 拍照成功
					if (flag) {
						// The camera branch decodes the file at dir + fileName, so it relies on
						// fileName still naming the slot tapped before the camera opened.
						bitmap = ImageUtils.decodeSampledBitmap(dir + fileName,
								150, 80);
					}
				} else if (requestCode == PICTURE) { // 选择本地照片成功
					if (flag) {
						Uri uri = data.getData();
						// The gallery returns a content Uri, and the MediaStore DATA column gives
						// its file path. That path is decoded for the thumbnail and copied to dir
						// + fileName, so save() will upload it.
						String[] filePathColumn = { MediaStore.Images.Media.DATA };
						Cursor cursor = getContentResolver().query(uri,
								filePathColumn, null, null, null);

						cursor.moveToFirst();
						String picturePath = cursor.getString(cursor
								.getColumnIndex(filePathColumn[0]));
						bitmap = ImageUtils.decodeSampledBitmap(picturePath, 150,
								80);
						boolean succ = FileUtils.copyFileByPath(picturePath, dir
								+ fileName);
						// If the copy fails the thumbnail is not updated, so the slot keeps
						// showing what will actually be uploaded.
						if (!succ) {
							Toast.makeText(this.getApplicationContext(),
									"图片保存失败，请重试！", Toast.LENGTH_LONG).show();
							return;
						}
					}
				}
				if (bitmap != null) {
					// downImg is the same slot number as the imgs index; for example, 3 updates
					// personshoppic.
					switch (downImg) {
					case 0:
						idfontpic.setImageBitmap(bitmap);
						break;
					case 1:
						personidpic.setImageBitmap(bitmap);
						break;
					case 2:
						idbackpic.setImageBitmap(bitmap);
						break;
					case 3:
						personshoppic.setImageBitmap(bitmap);
						break;
					case 4:
						shoppic.setImageBitmap(bitmap);
						break;
					case 5:
						busilicecsethumb.setImageBitmap(bitmap);
						break;

					default:
						break;
					}
				}
			}
		} catch (Exception e) {
			// Any failure while reading or decoding the picture ends here with a toast, including
			// a null Intent or cursor.
			DialogUtil.showToast(this, "图片选择出错，请确定该图片是否损坏。");
			e.printStackTrace();
		}

	}

	/**
	 * 保存公司信息
	 * */
	public void saveCompanyInfo(UserEntity user) {
		new SaveCompanyInfoTask(SetCompanyImgView.this, user)
				.execute(user);
	}

	/**
	 * 查询粉丝信息
	 * */
	public void getfans() {

		new QueryFansTask(this)
				.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

	}

	private void save() {
		// 上传图片
		imgCount = ImageUtils.loadImageFolder(dir, "上传图片列表");
		boolean conditionFlag=false;
		// Slots 0 to 4 are required. A slot with no local file and no stored URL sets
		// conditionFlag, which is acted on at the start of the next pass, so a gap in slot 4 is
		// reported during pass 5. Slot 5 is never checked.
		for (int i = 0; i < imgs.length; i++) {
			if (conditionFlag) {

				DialogUtil.showToast(this, "除营业执照照片外的其他照片不能为空！");
				save.setEnabled(true);
				return;
			}
			if (!FileUtils.fileExists(dir+imgs[i])) {
				if (i < 5) {
				switch (i) {
				case 0:
					if (user.getIdfontpic() == null
							|| user.getIdfontpic().trim().length() < 1) {
						conditionFlag = true;
							}
					break;
				case 1:
					if (user.getPersonidpic() == null
							|| user.getPersonidpic().trim().length() < 1) {
						conditionFlag = true;
							}
					break;
				case 2:
					if (user.getIdbackpic() == null
							|| user.getIdbackpic().trim().length() < 1) {
						conditionFlag = true;
							}
					break;
				case 3:
					if (user.getPersonshoppic() == null
							|| user.getPersonshoppic().trim().length() < 1) {
						conditionFlag = true;
							}
					break;
				case 4:
					if (user.getShoppic() == null
							|| user.getShoppic().trim().length() < 1) {
						conditionFlag = true;
							}

					break;
				}	
			}
			}
				
		}

		// With nothing in dir the stored URLs are kept and the record is saved at once.
		if (imgCount == null || imgCount.count < 1) {
			saveCompanyInfo(user);
		} else {
			DialogUtil.showLoading(this);
			index = 0;
			for (int i = 0; i < imgs.length; i++) {

				// Only slots with a local file are uploaded; the other slots keep their existing
				// URL in user.
				String nameString = dir + imgs[i];

				if (FileUtils.fileExists(nameString)) {
					try {

						Bitmap bitmap = BitmapLoader.loadBitmap(nameString);

						byte[] bytes = ImageUtils.toPngBytes(bitmap);
						// The extension is taken after the last dot, so "shoppic.png" gives "png".
						// i goes along as arg1 so the reply can be matched to its slot.
						String code = new String(Base64Codec.encode(bytes));
						FileUploadLauncher.uploadFileWithArg(getDefaultHandler(),
								code,
								imgs[i].substring(imgs[i].lastIndexOf(".") + 1),
								what, i);
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
			}
		}
	}

	protected void onHandleMessage(Message msg) {
		switch (msg.what) {

		case what:
			ResponseEntity res = (ResponseEntity) msg.obj;
			// Success needs code "0" on both the outer response and the upload result.
			if ("0".equals(res.getCode())) {
				UpLoadImgrResponse checkeResponse = (UpLoadImgrResponse) res
						.getObject();
				if ("0".equals(checkeResponse.getCode())) {
					System.out.println("------imgURL-----" + AppGlobals.server("http://203.0.113.10:80") + "/"
							+ checkeResponse.getFilePath()
							+ checkeResponse.getFileName());
					// The URL is the server base from AppGlobals.server, then a slash, then the
					// returned path and file name joined without a separator.
					String imgURL = AppGlobals.server("http://203.0.113.10:80") + "/"
							+ checkeResponse.getFilePath()
							+ checkeResponse.getFileName();

					switch (msg.arg1) {
					case 0:
						user.setIdfontpic(imgURL);

						break;
					case 1:
						user.setPersonidpic(imgURL);

						break;
					case 2:
						user.setIdbackpic(imgURL);

						break;
					case 3:
						user.setPersonshoppic(imgURL);

						break;
					case 4:
						user.setShoppic(imgURL);

						break;
					case 5:
						user.setBusilicecsethumb(imgURL);

						break;

					default:
						break;
					}
					// Slots are chosen by arg1, so the order of replies does not matter; only the
					// count does. For example, with three photos the third success saves the
					// record carrying all three new URLs.
					index = index + 1;
					if (index == imgCount.count) {// 图片上传完成
						index = 0;
						saveCompanyInfo(user);
					}
				} else {
					// On a failed image the progress dialog is closed, save is re-enabled so the
					// user can retry, and index is lowered by one.
					DialogUtil.dismissProgress();
					save.setEnabled(true);
					DialogUtil.showToast(this, imgsName[msg.arg1] + "上传失败！错误信息："
							+ checkeResponse.getErrMsg());
					index = index - 1;
				}
			} else {
				DialogUtil.dismissProgress();
				save.setEnabled(true);
				DialogUtil.showToast(this, imgsName[msg.arg1] + "上传失败！错误信息："
						+ res.getDesc());
				index = index - 1;
			}

			break;
		default:
			break;
		}

	}

}
