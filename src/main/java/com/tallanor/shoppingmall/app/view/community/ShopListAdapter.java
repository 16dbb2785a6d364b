/*
 * Adapts CommunityShopView's shared list to the shop ListView, reading that list on every call so
 * appended shops appear after notifyDataSetChanged. getView inflates a row for the position and
 * fills in the image, name, business scope and distance. Each one is set only when its value is
 * non-null and non-empty; otherwise the layout's default content stays.
 */
package com.tallanor.shoppingmall.app.view.community;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.tallanor.shoppingmall.app.R;
import com.tallanor.shoppingmall.app.bean.community.CommunityShopListResponse;
import com.loopj.android.image.SmartImageView;

class ShopListAdapter extends BaseAdapter {
    final CommunityShopView shopView;

    ShopListAdapter(final CommunityShopView shopView) {
        this.shopView = shopView;
    }

    public int getCount() {
        return this.shopView.list.size();
    }

    public Object getItem(final int n) {
        return this.shopView.list.get(n);
    }

    public long getItemId(final int n) {
        // The row position doubles as the id, so an id names a different shop once the list
        // changes order or content.
        return n;
    }

    public View getView(final int position, final View view, final ViewGroup viewGroup) {
        final CommunityShopListResponse communityShopListResponse = this.shopView.list.get(position);
        final View inflate = View.inflate(this.shopView.context, R.layout.community_shop_item, (ViewGroup) null);
        final SmartImageView smartImageView = (SmartImageView) inflate.findViewById(R.id.IV_shop);
        final TextView textView = (TextView) inflate.findViewById(R.id.shop_distance);
        final TextView textView2 = (TextView) inflate.findViewById(R.id.shop_title);
        final TextView textView3 = (TextView) inflate.findViewById(R.id.operate_scope);
        if (communityShopListResponse.getShoppic() != null && !communityShopListResponse.getShoppic().equals("")) {
            smartImageView.setImageUrl(communityShopListResponse.getShoppic());
        }
        if (communityShopListResponse.getCompanyname() != null && !communityShopListResponse.getCompanyname().equals("")) {
            textView2.setText((CharSequence) communityShopListResponse.getCompanyname());
        }
        final String[] stringArray = this.shopView.context.getResources().getStringArray(R.array.business_scope);
        if (communityShopListResponse.getBusinessscope() != null && !communityShopListResponse.getBusinessscope().equals("")) {
            // The business scope string is an index into the business_scope array, so "2" shows
            // the third entry as 【entry】. A non-numeric value throws NumberFormatException, and an
            // index out of range throws ArrayIndexOutOfBoundsException.
            textView3.setText((CharSequence) ("【" + stringArray[Integer.parseInt(communityShopListResponse.getBusinessscope())] + "】"));
        }
        if (communityShopListResponse.getDistance() != null && !communityShopListResponse.getDistance().equals("")) {
            // The distance is shown as given with 米 appended, so "350" becomes "350米".
            textView.setText((CharSequence) (communityShopListResponse.getDistance() + "米"));
        }
        return inflate;
    }
}
