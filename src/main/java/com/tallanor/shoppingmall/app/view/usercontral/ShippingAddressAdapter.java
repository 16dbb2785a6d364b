/*
 * Binds the entries of ChooseShippingAddress's static address list to swipeable rows. Each row is
 * a SlideView that wraps the inflated shipping-address layout and keeps a
 * ShippingAddressViewHolder in its tag for reuse. The chooser supplies the context and acts as
 * both the slide listener and the click listener. LoadShippingAddressTask and
 * DeleteShippingAddressTask change the static list and then call notifyDataSetChanged here.
 */
package com.tallanor.shoppingmall.app.view.usercontral;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.tallanor.shoppingmall.app.R;
import com.tallanor.shoppingmall.app.bean.user.UserAddressEntity;
import com.tallanor.shoppingmall.app.widget.SlideView;

class ShippingAddressAdapter extends BaseAdapter {
    final ChooseShippingAddress chooseShippingAddress;

    ShippingAddressAdapter(ChooseShippingAddress chooseShippingAddress) {
        this.chooseShippingAddress = chooseShippingAddress;
    }

    @Override
    public int getCount() {
        // A null list, meaning nothing has been loaded yet, counts as zero rows, so getItem and
        // getView are not called before a load.
        return ChooseShippingAddress.list == null ? 0 : ChooseShippingAddress.list.size();
    }

    @Override
    public Object getItem(int i) {
        return ChooseShippingAddress.list.get(i);
    }

    @Override
    public long getItemId(int i) {
        return (long) i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        SlideView slideView;
        ShippingAddressViewHolder holder;
        // Only a new row gets a SlideView, a holder and the slide listener. A recycled row takes
        // its holder back from the tag.
        if (view == null) {
            slideView = new SlideView(chooseShippingAddress.context);
            View inflate = View.inflate(chooseShippingAddress.context, R.layout.listview_item_shippingaddress, null);
            slideView.setContentView(inflate);
            holder = new ShippingAddressViewHolder(slideView);
            slideView.setOnSlideListener(chooseShippingAddress);
            slideView.setTag(holder);
        } else {
            slideView = (SlideView) view;
            holder = (ShippingAddressViewHolder) slideView.getTag();
        }
        UserAddressEntity userAddressEntity = (UserAddressEntity) ChooseShippingAddress.list.get(i);
        // The entity points at the row now showing it. shrink is called on every bind, including
        // recycled rows that last showed another address.
        userAddressEntity.slideView = slideView;
        userAddressEntity.slideView.shrink();
        holder.nameView.setText(userAddressEntity.getRecipient());
        // Province, city and area ids are joined with no separator, so for example 11, 01 and 02
        // give "110102".
        holder.cityView.setText(new StringBuilder(String.valueOf(userAddressEntity.getProvinceid())).append(userAddressEntity.getCityid()).append(userAddressEntity.getAreaid()).toString());
        holder.addressView.setText(userAddressEntity.getAddress());
        holder.phoneView.setText(userAddressEntity.getMobile());
        holder.holderView.setOnClickListener(chooseShippingAddress);
        return slideView;
    }
}
