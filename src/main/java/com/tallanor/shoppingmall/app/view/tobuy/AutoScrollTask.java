/*
 * On each timer tick, posts an empty message with what 0 to HomePageView.mHandler, which hands the
 * tick to that handler's thread.
 */
package com.tallanor.shoppingmall.app.view.tobuy;

import java.util.TimerTask;

class AutoScrollTask extends TimerTask {
	final HomePageView homePageView;

	AutoScrollTask(HomePageView homePageView) {
		this.homePageView = homePageView;
	}

	@Override
	public void run() {
		homePageView.mHandler.sendEmptyMessage(0);
	}

}
