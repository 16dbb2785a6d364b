/*
 * Shows a list of orders and wires each row's buttons to the flows that act on them. getView
 * inflates a row, fills shop name, id, date, formatted price and status, and decides button
 * visibility from the status code and sellerMode. The pay button goes to OrderItemClickListener,
 * which calls back into prepareOrder or showPasswordDialog; the cancel button goes to
 * CancelOrderClickListener and the look button to OrderDetailClickListener. Delivery loading and
 * receipt confirmation run in tasks that are handed this adapter.
 */
package com.tallanor.shoppingmall.app.adapter;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import cn.passguard.PassGuardEdit;

import com.tallanor.shoppingmall.app.R;
import com.tallanor.shoppingmall.app.bean.order.OrderEntity;
import com.tallanor.shoppingmall.app.util.AmountFormatter;
import com.tallanor.shoppingmall.app.util.ListViewUtil;
import com.tallanor.shoppingmall.app.util.StringUtils;

import java.util.List;

/**
 * 订单
 */
@SuppressLint("NewApi")
public class OrderListAdapter extends BaseAdapter {

    /**
     * Decides what a row shows and which flow the pay button starts. The default true is always
     * overwritten by the constructor.
     */
    boolean sellerMode = true;
    Context context;
    Handler handler;
    private List<OrderEntity> orders;

    public OrderListAdapter(List<OrderEntity> orders, Context context,
                            boolean sellerMode, Handler handler) {
        this.orders = orders;
        this.context = context;
        this.sellerMode = sellerMode;
        this.handler = handler;
    }

    /**
     * LoadDeliveryOrderTask receives the whole order at construction, and the order id as its
     * execute argument.
     */
    void prepareOrder(final OrderEntity order) {
        LoadDeliveryOrderTask task = new LoadDeliveryOrderTask(this, order);
        task.execute(order.getOrderid());
    }

    // 输入交易密码提交订单

    void showPasswordDialog(final String order) {
        View view = View.inflate(this.context,
                R.layout.trading_password_dialog, null);
        final PassGuardEdit pgEdit = (PassGuardEdit) view
                .findViewById(R.id.passGuardEdit);

        // A fresh random UUID becomes the PassGuardEdit cipher key for each dialog. The same value
        // is handed, with the order id, to ConfirmPasswordListener.
        String uuid = StringUtils.randomUuid();
        pgEdit.setEncrypt(true);
        pgEdit.setCipherKey(uuid);
        pgEdit.setButtonPress(true);
        pgEdit.initPassGuardKeyBoard();
        pgEdit.setOnFocusChangeListener(new PasswordFocusListener(this, pgEdit));
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        // With cancel disabled, back presses and outside taps do nothing, so the dialog closes
        // only through its two buttons.
        builder.setCancelable(false);
        builder.setTitle("提交订单");
        builder.setView(view);
        builder.setPositiveButton("提交", new ConfirmPasswordListener(this,
                pgEdit, order, uuid));
        builder.setNegativeButton("取消", new CancelDialogListener(this));
        builder.show();
    }

    /**
     * Runs ConfirmReceiptTask with the order id; the task is also given this adapter.
     */
    final void confirmReceipt(final String orderId) {
        new ConfirmReceiptTask(this).execute(orderId);
    }

    @Override
    public int getCount() {
        return orders.size();
    }

    @Override
    public Object getItem(int position) {
        return orders.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        View view = null;
        view = View.inflate(context, R.layout.listview_item_order_buy, null);

        // OrderItemHolder binds the widgets of the freshly inflated row.
        OrderItemHolder holder = new OrderItemHolder(this, view);

        OrderEntity order = (OrderEntity) getItem(position);

        // In sellerMode the shop name is shown only when present. Otherwise the shop name and pay
        // button are both hidden.
        if (sellerMode) {
            if (order.getShopname() != null) {
                holder.shopNameText.setText("商家：" + order.getShopname());
                holder.shopNameText.setVisibility(View.VISIBLE);
            }
        } else {
            holder.shopNameText.setVisibility(View.GONE);
            holder.payButton.setVisibility(View.GONE);
        }

        if (order.getOrderid() != null) {
            holder.orderIdText.setText("订单号：" + order.getOrderid());
        }

        if (order.getOrderdate() != null) {
            holder.orderDateText.setText(order.getOrderdate());
        }

        // The price gets a ¥ prefix after AmountFormatter.formatTwoDecimals. Appending an empty
        // string turns the value into its string form first.
        if (order.getPayprice() != null) {
            holder.payPriceText.setText("¥"
                    + AmountFormatter.formatTwoDecimals(order.getPayprice() + ""));
        }

        // Both buttons are reset before the status switch: cancel becomes GONE, and pay becomes
        // INVISIBLE, so it keeps its space. This also replaces the GONE set above for non-seller
        // rows, and only the switch below reveals either button.
        holder.undoButton.setVisibility(View.GONE);
        holder.payButton.setVisibility(View.INVISIBLE);
        if (order.getOrderstatus() != null) {

            String statusText = "";
            // Status 0 shows the cancel button, plus a 发货 pay button outside sellerMode. Status 2
            // shows 确认收货 in sellerMode. Statuses 1, 3, 4 and 5 only set text, and any other code
            // leaves the status empty. For example, status 2 with sellerMode false shows 卖家已发货 and
            // no pay button.
            switch (order.getOrderstatus()) {
                case 0:
                    holder.undoButton.setVisibility(View.VISIBLE);
                    statusText = "等待卖家发货";
                    if (!sellerMode) {
                        holder.payButton.setText("发货");
                        holder.payButton.setVisibility(View.VISIBLE);
                    }
                    break;
                case 1:
                    statusText = "已付款";
                    break;
                case 2:
                    statusText = "卖家已发货";
                    if (sellerMode) {
                        holder.payButton.setText("确认收货");
                        holder.payButton.setVisibility(View.VISIBLE);
                    }
                    break;
                case 3:
                    statusText = "交易完成";
                    break;
                case 4:
                    statusText = "交易取消";
                    break;
                case 5:
                    statusText = "交易关闭";
                    break;
            }

            holder.orderStatusText.setText(statusText);

            // Listeners are attached only when the status is non-null, and hidden buttons get them
            // too.
            holder.payButton.setOnClickListener(new OrderItemClickListener(this,
                    order));

            holder.undoButton.setOnClickListener(new CancelOrderClickListener(this,
                    order));

            holder.lookButton.setOnClickListener(new OrderDetailClickListener(this,
                    order));
        }

        // The nested list is filled only for a non-empty goods list. The progress view is then
        // hidden, and fitListViewHeight runs after setAdapter, so the new items are already in
        // place when it is called.
        if (order.getGoodsList() != null && order.getGoodsList().size() > 0) {
            holder.loadProgress.setVisibility(View.GONE);
            holder.orderItemList.setAdapter(new OrderItemAdapter(order
                    .getGoodsList(), context));
            ListViewUtil.fitListViewHeight(holder.orderItemList);
        }

        return view;
    }
}
