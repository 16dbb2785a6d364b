/*
 * Queries the media store once in onCreate, groups the image rows by bucket into ImageCount albums
 * and shows them in a grid. Tapping an album starts ImageGridActivity with that album's image list
 * and folder name as extras, then finishes this activity. The cancel button is handled by
 * TestPicCloseClickListener.
 */
package com.tallanor.shoppingmall.app.ui.uploadImage;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;

import com.tallanor.shoppingmall.app.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 相册列表：按文件夹列出手机里的图片，点击一个相册进入 ImageGridActivity 选择图片
 */
public class TestPicActivity extends Activity implements AdapterView.OnItemClickListener {
	/** ImageGridActivity 读取的图片列表 */
	public static final String EXTRA_IMAGE_LIST = "imagelist";

	List<ImageCount> albums;
	GridView albumGrid;
	ImageBucketAdapter albumAdapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_image_bucket);
		albums = loadAlbums(getContentResolver());
		albumGrid = (GridView) findViewById(R.id.gv_bucket);
		albumAdapter = new ImageBucketAdapter(this, albums);
		albumGrid.setAdapter(albumAdapter);
		albumGrid.setOnItemClickListener(this);
		Button cancel = (Button) findViewById(R.id.btn_bucket_cancel);
		cancel.setOnClickListener(new TestPicCloseClickListener(this));
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Intent intent = new Intent(this, ImageGridActivity.class);
		// The list goes out as a Serializable; loadAlbums builds each list as an ArrayList, which
		// serializes.
		intent.putExtra(EXTRA_IMAGE_LIST, (Serializable) albums.get(position).images);
		intent.putExtra(ImageGridActivity.EXTRA_TITLE, albums.get(position).folderName);
		startActivity(intent);
		// 选完图片后直接回到上传页面
		finish();
	}

	/**
	 * 查询媒体库中的图片，按所在文件夹分组，最新的在前
	 */
	static List<ImageCount> loadAlbums(ContentResolver resolver) {
		// A LinkedHashMap keeps albums in first-seen order, and rows arrive newest first, so the
		// album holding the latest modified image comes first.
		Map<String, ImageCount> albums = new LinkedHashMap<String, ImageCount>();
		String[] columns = { MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA,
				MediaStore.Images.Media.BUCKET_ID, MediaStore.Images.Media.BUCKET_DISPLAY_NAME };
		// The columns are read by index below: 0 is the id, 1 the file path, 2 the bucket id and 3
		// the bucket display name, matching this array's order.
		Cursor cursor = resolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, columns, null, null,
				MediaStore.Images.Media.DATE_MODIFIED + " DESC");
		// A null cursor yields an empty album list.
		if (cursor != null) {
			try {
				while (cursor.moveToNext()) {
					String path = cursor.getString(1);
					// Rows without a file path are skipped, so they are neither listed nor
					// counted.
					if (path == null) {
						continue;
					}
					String bucketId = cursor.getString(2);
					// The key is the bucket id, not the display name, so two folders with the same
					// name stay separate albums.
					ImageCount album = albums.get(bucketId);
					if (album == null) {
						album = new ImageCount();
						album.folderName = cursor.getString(3);
						album.label = album.folderName;
						album.images = new ArrayList<ImageItem>();
						albums.put(bucketId, album);
					}
					ImageItem item = new ImageItem();
					item.imageKey = cursor.getString(0);
					item.filePath = path;
					album.images.add(item);
					album.count++;
				}
			} finally {
				// The cursor is closed in finally, so an exception while reading rows still
				// releases it.
				cursor.close();
			}
		}
		return new ArrayList<ImageCount>(albums.values());
	}
}
