/*
 * Forwards a tap to HomePageView.openLinks with the advertisement fixed at construction, so each
 * view that uses it opens the links of one advertisement.
 */
package com.tallanor.shoppingmall.app.view.tobuy;

import android.view.View;
import android.view.View.OnClickListener;

import com.tallanor.shoppingmall.app.bean.shopping.AdvertisementEntity;

class AdvertisementClickListener implements OnClickListener {
	final HomePageView homePageView;
	private final AdvertisementEntity advertisement;

	AdvertisementClickListener(HomePageView homePageView, AdvertisementEntity advertisement) {
		this.homePageView = homePageView;
		this.advertisement = advertisement;
	}

	@Override
	public void onClick(View v) {
		homePageView.openLinks(advertisement);

	}

}
