/*
 * Popup that shows a text message in a wrap-content window with a fade-in animation, placing it in
 * the layout's msg TextView and closing when touched outside. The constructor only builds the
 * window, so the caller must show it.
 */
package com.tallanor.shoppingmall.app.widget;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.tallanor.shoppingmall.app.R;
import com.tallanor.shoppingmall.app.util.StringUtils;

public class ToastPopupWindow extends PopupWindow{

	TextView text;
	public ToastPopupWindow(Context context,String msgs) {
		super();
		// 加载布局
		View view = View.inflate(context, R.layout.toast_popup, null);

		view.startAnimation(AnimationUtils.loadAnimation(context,
				R.anim.fade_ins));
		// 设置弹出窗体的View
		this.setContentView(view);
		// 设置弹出窗体的宽
		this.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
		// 设置弹出窗体的高
		this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
		// 设置弹出窗体的背景
		this.setBackgroundDrawable(new BitmapDrawable());

		this.setOutsideTouchable(true);
		// 刷新状态
		this.update();

		text = (TextView) view.findViewById(R.id.msg);
		setMsg(msgs);

	}

	/**
	 * Returns null only when the msg view was not found in the layout.
	 */
	public String getMsg(){
		if(text != null){
			String msg = text.getText().toString();
			return msg;
		}else{
			return null;
		}
	}

	//设置写入
	public void setMsg(String msg){
		// A message StringUtils.isEmpty reports as empty is ignored, and the previous text stays.
		if(!StringUtils.isEmpty((Object) msg)){
			text.setText(msg);
		}
	}

}
