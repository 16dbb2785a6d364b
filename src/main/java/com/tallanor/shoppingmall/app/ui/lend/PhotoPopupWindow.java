/*
 * Full-screen popup anchored at the bottom that offers three ways to add a picture to
 * UploadOneImg: camera, photo picker or cancel. The constructor inflates, animates and shows the
 * popup itself, so creating one is enough to display it. Each button gets a listener that holds
 * this popup, which lets it reach the owner and dismiss the popup.
 */
package com.tallanor.shoppingmall.app.ui.lend;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.tallanor.shoppingmall.app.R;

public class PhotoPopupWindow extends PopupWindow {
	final UploadOneImg owner;

	@SuppressWarnings("deprecation")
	public PhotoPopupWindow(UploadOneImg owner, Context context, View parent) {

		super();

		this.owner = owner;

		View view = View
				.inflate(context, R.layout.item_popupwindows, null);
		view.startAnimation(AnimationUtils.loadAnimation(context,
				R.anim.fade_ins));
		LinearLayout bottom_linear = (LinearLayout) view
				.findViewById(R.id.ll_popup);
		bottom_linear.startAnimation(AnimationUtils.loadAnimation(context,
				R.anim.push_bottom_in_2));

		setWidth(LayoutParams.FILL_PARENT);
		setHeight(LayoutParams.FILL_PARENT);
		// A background drawable is set so that touches outside the popup can dismiss it.
		setBackgroundDrawable(new BitmapDrawable());
		setFocusable(true);
		setOutsideTouchable(true);
		setContentView(view);
		// The popup is shown before the buttons are wired; clicks arrive on the UI thread only
		// after the constructor returns.
		showAtLocation(parent, Gravity.BOTTOM, 0, 0);
		update();

		Button bt1 = (Button) view
				.findViewById(R.id.item_popupwindows_camera);
		final Button bt2 = (Button) view
				.findViewById(R.id.item_popupwindows_Photo);
		Button bt3 = (Button) view
				.findViewById(R.id.item_popupwindows_cancel);

		bt1.setOnClickListener(new PopupCameraClickListener(this));

		bt2.setOnClickListener(new PopupPhotoClickListener(this));

		bt3.setOnClickListener(new PopupCancelClickListener(this));
	}
}
