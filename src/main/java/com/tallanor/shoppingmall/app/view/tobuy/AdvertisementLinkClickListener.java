/*
 * Forwards a click on a link view to HomePageView.openLinks with the advertisement bound at
 * construction. The clicked View is ignored, so one instance always serves one advertisement.
 */
package com.tallanor.shoppingmall.app.view.tobuy;

import android.view.View;
import android.view.View.OnClickListener;

import com.tallanor.shoppingmall.app.bean.shopping.AdvertisementEntity;

class AdvertisementLinkClickListener implements OnClickListener {
	final HomePageView homePageView;
	private final AdvertisementEntity advertisement;

	AdvertisementLinkClickListener(HomePageView homePageView, AdvertisementEntity advertisement) {
		this.homePageView = homePageView;
		this.advertisement = advertisement;
	}

	@Override
	public void onClick(View v) {
		homePageView.openLinks(advertisement);
	}

}
