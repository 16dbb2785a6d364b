/*
 * Builds one full-screen FIT_CENTER ImageView page per cached bitmap and shows the pages in a
 * ViewPager, opening at the requested position. It works on its own copies of BitmapLoader's
 * bitmap list, path list and sample count. PhotoPageChangeListener keeps currentIndex on the
 * visible page, and each of the three button listeners is constructed with this activity.
 * tempCopyOf maps an original image path to the file name of its copy under FileUtils.tempDir.
 */
package com.tallanor.shoppingmall.app.ui.uploadImage;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import com.tallanor.shoppingmall.app.R;
import com.tallanor.shoppingmall.app.util.BitmapLoader;
import com.tallanor.shoppingmall.app.util.FileUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 预览已选图片（extra "ID" 为打开时的位置），可以删除当前图片；“完成”才把删除结果写回上传缓存，
 * “取消”不改动
 */
public class PhotoActivity extends Activity {
	/** 上传缓存的副本：图片、原图路径与数量 */
	List<Bitmap> bitmaps;
	List<String> paths;
	int selectedCount;
	/** 已删除的图片的原图路径 */
	List<String> confirmedPaths = new ArrayList<String>();
	int currentIndex;
	ArrayList<View> pages = new ArrayList<View>();
	ViewPager pageContainer;
	PhotoPagerAdapter pagerAdapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_photo);
		// These are copied into new lists, so removing entries here does not touch BitmapLoader's
		// static lists.
		bitmaps = new ArrayList<Bitmap>(BitmapLoader.bitmapCache);
		paths = new ArrayList<String>(BitmapLoader.pathCache);
		selectedCount = BitmapLoader.sampleCount;
		for (Bitmap bitmap : bitmaps) {
			ImageView page = new ImageView(this);
			page.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.MATCH_PARENT));
			page.setScaleType(ImageView.ScaleType.FIT_CENTER);
			page.setImageBitmap(bitmap);
			pages.add(page);
		}
		pageContainer = (ViewPager) findViewById(R.id.vp_photo);
		pagerAdapter = new PhotoPagerAdapter(this, pages);
		pageContainer.setAdapter(pagerAdapter);
		pageContainer.setOnPageChangeListener(new PhotoPageChangeListener(this));
		// This is read after the adapter is set, so setCurrentItem has pages to move to; a missing
		// extra opens on page 0.
		currentIndex = getIntent().getIntExtra("ID", 0);
		pageContainer.setCurrentItem(currentIndex);
		((Button) findViewById(R.id.btn_photo_close)).setOnClickListener(new CloseClickListener(this));
		((Button) findViewById(R.id.btn_photo_delete)).setOnClickListener(new PhotoConfirmClickListener(this));
		((Button) findViewById(R.id.btn_photo_back)).setOnClickListener(new PhotoBackClickListener(this));
	}

	/**
	 * 选中图片保存在临时目录中的副本（FileUtils.saveBitmap 以原图文件名保存），上传时扫描的就是这些副本
	 */
	static String tempCopyOf(String path) {
		// Example: "/sdcard/DCIM/a.jpg" gives tempDir + "a.png". The last dot must come after the
		// last slash, or substring throws.
		return FileUtils.tempDir + path.substring(path.lastIndexOf("/") + 1, path.lastIndexOf(".")) + ".png";
	}
}
