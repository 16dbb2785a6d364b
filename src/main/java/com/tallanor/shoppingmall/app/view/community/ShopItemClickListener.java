/*
 * Opens the detail view for a tapped shop row. The shop's member id, company id, name and business
 * scope go to MiddleManager in a Bundle.
 */
package com.tallanor.shoppingmall.app.view.community;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.tallanor.shoppingmall.app.bean.community.CommunityShopListResponse;
import com.tallanor.shoppingmall.app.view.manager.MiddleManager;

class ShopItemClickListener implements AdapterView.OnItemClickListener {
    final CommunityShopView shopView;

    ShopItemClickListener(final CommunityShopView shopView) {
        this.shopView = shopView;
    }

    public void onItemClick(final AdapterView<?> adapterView, final View view, final int n, final long n2) {
        // Positions at or past the list size belong to the footer added by CommunityShopView. For
        // example, with 5 shops a tap at position 5 hits the footer and is ignored.
        if (n < this.shopView.list.size()) {
            final CommunityShopListResponse communityShopListResponse = this.shopView.list.get(n);
            final Bundle bundle = new Bundle();
            bundle.putString("memberid", communityShopListResponse.getMemberid());
            bundle.putString("companypkid", communityShopListResponse.getCompanypkid());
            bundle.putString("shopName", communityShopListResponse.getCompanyname());
            bundle.putString("businessscope", communityShopListResponse.getBusinessscope());
            MiddleManager.getInstance().changeView(CommunityShopDetailView.class, bundle);
        }
    }
}
