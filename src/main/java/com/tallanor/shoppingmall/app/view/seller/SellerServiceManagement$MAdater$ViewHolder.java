package com.tallanor.shoppingmall.app.view.seller;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.tallanor.shoppingmall.app.R;

import net.tsz.afinal.FinalActivity;
import net.tsz.afinal.annotation.view.ViewInject;

/**
 * Holds one row's views. The injection looks them up by id inside the row view, so
 * listview_item_seller_service must contain all three ids.
 */
public class SellerServiceManagement$MAdater$ViewHolder
{
    @ViewInject(
        id=R.id.tv_service_name
    )
    public TextView name;
    @ViewInject(
        id=R.id.tv_price
    )
    public TextView price;
    @ViewInject(
        id=R.id.btn_delete
    )
    public Button delete;

    public SellerServiceManagement$MAdater$ViewHolder(final SellerServiceManagement$MAdater sm, final View view)
    {
        FinalActivity.initInjectedView(this, view);
    }
}
