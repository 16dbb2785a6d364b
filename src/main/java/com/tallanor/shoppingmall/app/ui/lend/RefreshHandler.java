/*
 * UI-thread handler for the image loader: a message with what 1 makes the owner's imageAdapter
 * redraw, and any other code only reaches the base Handler.
 */
package com.tallanor.shoppingmall.app.ui.lend;

import android.os.Handler;
import android.os.Message;

class RefreshHandler extends Handler {

	RefreshHandler(ImageGridAdapter adapter) {
		this.adapter = adapter;
	}

	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 1:

			adapter.owner.imageAdapter.notifyDataSetChanged();

			break;
		}

		super.handleMessage(msg);
	}

	final ImageGridAdapter adapter;
}
