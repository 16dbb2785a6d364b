/*
 * Shows one album's images in a grid, taking the list from the TestPicActivity.EXTRA_IMAGE_LIST
 * extra and an optional title from EXTRA_TITLE. The adapter is handed the handler so it can post
 * message 0, which the handler turns into a toast. Selection-count updates, item clicks and the
 * confirm button are handled by separate listener classes, each constructed with this activity so
 * it can reach the images, adapter and button fields.
 */
package com.tallanor.shoppingmall.app.ui.uploadImage;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.Button;
import android.widget.GridView;
import android.widget.TextView;
import android.widget.Toast;

import com.tallanor.shoppingmall.app.R;

import java.util.List;

/**
 * 一个相册的图片：多选（已有图片加上本次选择最多 9 张），“完成”把选中的图片加入上传缓存
 */
public class ImageGridActivity extends Activity {
	public static final String EXTRA_TITLE = "title";

	List<ImageItem> images;
	GridView gridView;
	ImageGridAdapter adapter;
	Button confirmButton;

	/** 消息 0：选择数量已达上限 */
	Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			if (msg.what == 0) {
				Toast.makeText(ImageGridActivity.this, "最多选择9张图片", Toast.LENGTH_SHORT).show();
			}
		}
	};

	@SuppressWarnings("unchecked")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_image_grid);
		// The cast is unchecked, hence the suppression; if the extra is missing, images stays null
		// and is passed to the adapter as null.
		images = (List<ImageItem>) getIntent().getSerializableExtra(TestPicActivity.EXTRA_IMAGE_LIST);
		String title = getIntent().getStringExtra(EXTRA_TITLE);
		if (title != null) {
			((TextView) findViewById(R.id.tv_grid_title)).setText(title);
		}
		gridView = (GridView) findViewById(R.id.gv_images);
		adapter = new ImageGridAdapter(this, images, handler);
		gridView.setAdapter(adapter);
		adapter.setSelectionListener(new SelectionCountUpdater(this));
		gridView.setOnItemClickListener(new GridItemClickListener(this));
		confirmButton = (Button) findViewById(R.id.btn_grid_confirm);
		confirmButton.setOnClickListener(new ConfirmSelectionClickListener(this));
	}
}
