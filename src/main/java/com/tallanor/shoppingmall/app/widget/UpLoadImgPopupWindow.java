/*
 * Full-screen popup with camera, photo and cancel buttons that shows itself at the bottom of
 * parent as soon as it is built, sliding the button panel in. Each button's listener is given this
 * window. photo starts the camera to write into fileName; the result is requested with code
 * CAMERA, so the context must be an Activity.
 */
package com.tallanor.shoppingmall.app.widget;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.tallanor.shoppingmall.app.R;
import com.tallanor.shoppingmall.app.util.DialogUtil;

import java.io.File;

public class UpLoadImgPopupWindow extends PopupWindow{
	Context context;
	public static final int PICTURE = 2;
	/**
	 * Request code passed to startActivityForResult by photo, so the activity's result handler
	 * sees 1; PICTURE is 2.
	 */
	public static final int CAMERA = 1;
	/**
	 * File path for the camera to write to; null means there is no path to save into.
	 */
	private String fileName;


		/**
		 * The window is shown inside the constructor, so parent must already be attached to a
		 * window.
		 */
		public UpLoadImgPopupWindow(Context context, View parent ,String name ) {
			super();
			this.context = context;
			this.fileName = name;
			// 加载布局
			View view = View.inflate(context, R.layout.item_popupwindows, null);

            view.startAnimation(AnimationUtils.loadAnimation(context,
					R.anim.fade_ins));
            LinearLayout ll_popup = (LinearLayout) view.findViewById(R.id.ll_popup);
            ll_popup.startAnimation(AnimationUtils.loadAnimation(context,
					R.anim.push_bottom_in_2));
			// 设置弹出窗体的View
			this.setContentView(view);
			// 设置弹出窗体的宽
			this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
			// 设置弹出窗体的高
			this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
			// 设置弹出窗体可点击
			this.setFocusable(true);
			// 设置弹出窗体的背景
			this.setBackgroundDrawable(new BitmapDrawable());

			this.setOutsideTouchable(true);


			this.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
			// 刷新状态
			this.update();
			Button bt1 = (Button) view.findViewById(R.id.item_popupwindows_camera);
			Button bt2 = (Button) view.findViewById(R.id.item_popupwindows_Photo);
			Button bt3 = (Button) view.findViewById(R.id.item_popupwindows_cancel);
			// 设置按钮监听
			bt1.setOnClickListener(new PopupCameraListener(this));

			bt2.setOnClickListener(new PopupPhotoListener(this));

			bt3.setOnClickListener(new PopupCancelListener(this));
		}
		/**
		 * Without a path the camera has nowhere to save, so a toast is shown instead; the cast
		 * fails if context is not an Activity.
		 */
		protected void photo() {
			// 没有保存文件路径时无法拍照
			if(fileName != null)
			{
				Intent intent=new Intent(MediaStore.ACTION_IMAGE_CAPTURE);// "android.media.action.IMAGE_CAPTURE"
				// EXTRA_OUTPUT makes the camera write the full image to this file rather than
				// return a thumbnail in the result Intent.
				intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(fileName)));
				((Activity) context).startActivityForResult(intent,CAMERA);
			}else
			{
				DialogUtil.showToast(context, "\u624b\u673a\u6ca1\u6709SD\u5361\uff0c\u65e0\u6cd5\u4f7f\u7528\u76f8\u673a\uff01");
			}
		}

}
