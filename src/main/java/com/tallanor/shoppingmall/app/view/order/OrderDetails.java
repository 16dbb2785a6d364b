/*
 * Order detail screen for one order, showing status, amount, shop, recipient, invoice, dates and,
 * for shipped or finished orders, logistics. onResume hides the content, reads isBuy and orderid
 * from the bundle and starts OrderDetailTask. initView takes a loaded OrderEntity, starts the
 * goods query, fills the fields and picks the action buttons from the status and the buyer or
 * seller role, then shows the content. Button taps go to OrderDetailsButtonListener and
 * CancelOrderClickListener. showPwdDialog asks for a trading password in a PassGuardEdit and hands
 * it to PayPasswordConfirmListener, and aboutCinfirmReceipt runs UpdateOrderStatusTask.
 */
package com.tallanor.shoppingmall.app.view.order;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import cn.passguard.PassGuardEdit;

import com.tallanor.shoppingmall.app.R;
import com.tallanor.shoppingmall.app.bean.order.OrderEntity;
import com.tallanor.shoppingmall.app.util.StringUtils;
import com.tallanor.shoppingmall.app.view.manager.BaseView;
import com.loopj.android.image.SmartImageView;

import net.tsz.afinal.FinalActivity;
import net.tsz.afinal.annotation.view.ViewInject;

public class OrderDetails extends BaseView {
    @ViewInject(id = R.id.lv_goods)
    ListView lvGoods;
    @ViewInject(id = R.id.payprice)
    TextView payprice;
    @ViewInject(id = R.id.order_state)
    TextView orderState;
    @ViewInject(id = R.id.tv_address)
    TextView address;
    @ViewInject(id = R.id.tv_name)
    TextView name;
    @ViewInject(id = R.id.tv_phone)
    TextView phone;
    @ViewInject(id = R.id.remark)
    TextView remark;
    @ViewInject(id = R.id.about_cinfirm_receipt)
    Button aboutCinfirmReceipt;
    @ViewInject(id = R.id.btn_undo)
    Button undo;
    @ViewInject(id = R.id.invoicetype)
    TextView invoicetype;
    @ViewInject(id = R.id.invoicename)
    TextView invoicename;
    @ViewInject(id = R.id.orderdate)
    TextView orderdate;
    @ViewInject(id = R.id.paydate)
    TextView paydate;
    @ViewInject(id = R.id.shopName)
    TextView shopName;
    @ViewInject(id = R.id.ll_main)
    LinearLayout ll_main;
    //物流信息
    @ViewInject(id = R.id.logistics)
    LinearLayout ll_logistics;
    @ViewInject(id = R.id.logcomname)
    TextView logcomname;
    @ViewInject(id = R.id.logcomorderid)
    TextView logcomorderid;
    @ViewInject(id = R.id.logcompic)
    SmartImageView logcompic;

    /**
     * true for the buyer's view and false for the seller's; it is reset from the bundle on every
     * resume and read by initView.
     */
    boolean isBuy = true;

    public OrderDetails(Context context, Bundle bundle) {
        super(context, bundle);
    }

    public OrderDetails(Context context) {
        super(context);
    }

    @Override
    public int getId() {
        return 116;
    }

    @Override
    protected void init() {
        // Views are injected from showInMiddle, so inflation has to come first.
        showInMiddle = (ViewGroup) View.inflate(context, R.layout.order_details, null);
        FinalActivity.initInjectedView(this, showInMiddle);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reset on each resume, so an earlier order's values stay hidden until initView fills the
        // fields and shows the layout again.
        ll_main.setVisibility(View.INVISIBLE);
        ll_logistics.setVisibility(View.GONE);
        // Cleared here because initView only ever sets it to true.
        showLogistics = false;
        // bundle must be non-null here, and a missing isBuy key reads as false, which gives the
        // seller view.
        isBuy = bundle.getBoolean("isBuy");
        orderid = bundle.getString("orderid");
        getOrderBaseInfo(orderid);

    }

    /**
     * 确认收货
     */
    @SuppressWarnings("deprecation")
    final void aboutCinfirmReceipt(String orderId) {
        // The order id goes both to the task's constructor and to execute.
        new UpdateOrderStatusTask(this, orderId).execute(orderId);
    }

    /**
     * 显示交易密码输入对话框
     */
    @SuppressWarnings("deprecation")
    final void showPwdDialog(final String orderId) {
        // 显示自定义对话框
        View view = View.inflate(context, R.layout.trading_password_dialog, null);
        final PassGuardEdit edit = (PassGuardEdit) view.findViewById(R.id.passGuardEdit);
        // A new random key is made for each dialog, and the same key is given to the edit and to
        // PayPasswordConfirmListener.
        final String cipherKey = StringUtils.randomUuid();// 创建随机数
        edit.setEncrypt(true);// 是否对密码进行加密
        edit.setCipherKey(cipherKey);// 设置加密随机数
        edit.setButtonPress(true);// 设置是否需要键盘响应反馈
        edit.initPassGuardKeyBoard();// 弹出数字键盘
        edit.setOnFocusChangeListener(new PasswordFocusListener(this, edit));

        // 使用native的AlertDialog布局:
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        // Not cancelable, so the back key or a tap outside does not close it; only the two buttons
        // do.
        builder.setCancelable(false);
        builder.setTitle("提交订单");
        builder.setView(view);
        builder.setPositiveButton("提交", new PayPasswordConfirmListener(this, edit, orderId, cipherKey));
        builder.setNegativeButton("取消", new DismissClickListener(this));
        builder.show();
    }

    @Override
    protected void setListener() {
        aboutCinfirmReceipt.setOnClickListener(new OrderDetailsButtonListener(this));
        undo.setOnClickListener(new CancelOrderClickListener(this));

    }

    // 订单

    OrderEntity order;
    String orderid;

    /**
     * 获取订单详情
     *
     * @param orderEntity
     */
    void getOrderBaseInfo(OrderEntity orderEntity) {
        // This overload uses OrderDeliveryTask, while onResume calls the String overload, which
        // uses OrderDetailTask.
        new OrderDeliveryTask(this, orderEntity).execute(orderEntity.getOrderid());
    }

    /**
     * 获取订单详情
     *
     * @param orderId 订单id
     */
    void getOrderBaseInfo(String orderId) {
        new OrderDetailTask(this, this).executeProxy(orderId);
    }

    /**
     * 获取订单商品详情
     */
    @SuppressLint("NewApi")
    private void getOrderDetail(String orderId) {
        // The thread pool lets this query run alongside other AsyncTasks instead of queuing on the
        // default serial executor. executeOnExecutor needs API 11, hence the lint suppression.
        new OrderGoodsTask(this, this).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, orderId);
    }

    boolean showLogistics;
    final void initView(OrderEntity order) {
        // The goods query starts before the fields are filled and runs in parallel with the rest
        // of this method.
        getOrderDetail(order.getOrderid());

        // Both action buttons start hidden, and the status switch shows only the ones that status
        // allows.
        aboutCinfirmReceipt.setVisibility(View.INVISIBLE);
        undo.setVisibility(View.GONE);
        if (order.getShopname() != null) {
            shopName.setText(order.getShopname());
        }
        // A null status leaves the status label as it was, and an unknown number shows "状态："
        // followed by empty text.
        if (order.getOrderstatus() != null) {
            String status = "";
            switch (order.getOrderstatus()) {
                // Status 0 shows the cancel button to both roles and a ship button to the seller.
                // Status 2 shows confirm receipt to the buyer. Only statuses 2 and 3 turn on
                // logistics.
                case 0:
                    status = "等待卖家发货";
                    undo.setVisibility(View.VISIBLE);
                    if (!isBuy) {
                        aboutCinfirmReceipt.setText("发货");
                        aboutCinfirmReceipt.setVisibility(View.VISIBLE);
                    }
                    break;
                case 1:
                    status = "已付款";
                    break;
                case 2:
                    status = "卖家已发货";
                    showLogistics = true;
                    if (isBuy) {
                        aboutCinfirmReceipt.setText("确认收货");
                        aboutCinfirmReceipt.setVisibility(View.VISIBLE);
                    }
                    break;
                case 3:
                    status = "交易完成";
                    showLogistics = true;
                    break;
                case 4:
                    status = "交易取消";
                    break;
                case 5:
                    status = "交易关闭";
                    break;
                default:
                    break;
            }

            orderState.setText("状态：" + status);
        }
        if (order.getPayprice() != null) {
            payprice.setText("¥" + order.getPayprice());
        }
        if (order.getRemark() != null) {
            remark.setText(order.getRemark());
        }
        if (order.getAddress() != null) {
            address.setText(order.getAddress());
        }
        if (order.getPhone() != null) {
            phone.setText(order.getPhone());
        }
        if (order.getRecipient() != null) {
            name.setText(order.getRecipient());
        }
        // A null or whitespace-only invoice type or name shows "不需要发票" instead.
        if (order.getInvoicetype() != null && order.getInvoicetype().trim().length() > 0) {
            invoicetype.setText(order.getInvoicetype());
        } else {
            invoicetype.setText("不需要发票");
        }
        if (order.getInvoicename() != null && order.getInvoicename().trim().length() > 0) {
            invoicename.setText(order.getInvoicename());
        } else {
            invoicename.setText("不需要发票");
        }
        if (order.getOrderdate() != null) {
            orderdate.setText(order.getOrderdate());
        } else {
            orderdate.setText("");
        }
        // A null pay date shows "未付款", while a null order date just clears its label.
        if (order.getPaydate() != null) {
            paydate.setText(order.getPaydate());
        } else {
            paydate.setText("未付款");
        }
        // Logistics fields are filled only here; for other statuses the section stays GONE as set
        // in onResume.
        if(showLogistics){
            ll_logistics.setVisibility(View.VISIBLE);
            logcomname.setText("物流公司："+order.getLogcomname());
            logcomorderid.setText("运单号："+order.getLogcomorderid());
            logcompic.setImageUrl(order.getLogcompic());
        }
        ll_main.setVisibility(View.VISIBLE);
    }
}
