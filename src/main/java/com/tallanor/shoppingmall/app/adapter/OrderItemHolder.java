/*
 * Holds the views of one order row, found through afinal's ViewInject annotations when the
 * constructor calls initInjectedView on the inflated row.
 */
package com.tallanor.shoppingmall.app.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.tallanor.shoppingmall.app.R;

import net.tsz.afinal.FinalActivity;
import net.tsz.afinal.annotation.view.ViewInject;

/**
 * order item Holder
 *
 */
class OrderItemHolder {

    @ViewInject(id = R.id.orderid)
    TextView orderIdText;

    @ViewInject(id = R.id.orderstatus)
    TextView orderStatusText;

    @ViewInject(id = R.id.orderdate)
    TextView orderDateText;

    @ViewInject(id = R.id.shopname)
    TextView shopNameText;

    @ViewInject(id = R.id.lv_order_item)
    ListView orderItemList;

    @ViewInject(id = R.id.payprice)
    TextView payPriceText;

    @ViewInject(id = R.id.btn_undo)
    Button undoButton;

    @ViewInject(id = R.id.btn_look)
    Button lookButton;
    
    @ViewInject(id = R.id.pb_order_load)
    ProgressBar loadProgress;
    
    @ViewInject(id = R.id.pay)
    Button payButton;


    public OrderItemHolder(OrderListAdapter owner, View view) {

        this.owner = owner;
        // Injection runs inside the constructor, so the annotated fields are looked up in the
        // given row before any caller can use the holder.
        FinalActivity.initInjectedView(this, view);
    }

    /**
     * The owner is assigned before injection and is not read by this class.
     */
    final OrderListAdapter owner;
}
