/*
 * Holds the five views of one address row. Each ViewInject annotation maps a field to a layout id,
 * and the constructor fills the fields by looking up those ids in the given row view.
 */
package com.tallanor.shoppingmall.app.view.usercontral;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tallanor.shoppingmall.app.R;

import net.tsz.afinal.FinalActivity;
import net.tsz.afinal.annotation.view.ViewInject;

class AddressViewHolder {
    @ViewInject(id = R.id.tv_address)
    TextView addressView;
    @ViewInject(id = R.id.tv_city)
    TextView cityView;
    @ViewInject(id = R.id.holder)
    ViewGroup holderView;
    @ViewInject(id = R.id.tv_name)
    TextView nameView;
    @ViewInject(id = R.id.tv_phone)
    TextView phoneView;

    public AddressViewHolder(View view) {
        FinalActivity.initInjectedView(this, view);
    }
}
