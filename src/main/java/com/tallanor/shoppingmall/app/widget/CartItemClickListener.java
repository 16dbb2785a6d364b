/*
 * Single click handler shared by the cart's rows, dispatching on the clicked view's id. The delete
 * button carries everything needed for removal as keyed view tags and opens a confirmation dialog
 * whose buttons are ConfirmDeleteListener and CancelDeleteListener. The checkout button first
 * requires a logged-in user whose bind flag is not "0", then opens the order view for the shop
 * taken from the button's plain tag.
 */
package com.tallanor.shoppingmall.app.widget;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.tallanor.shoppingmall.app.R;
import com.tallanor.shoppingmall.app.bean.shopping.GoodsEntity;
import com.tallanor.shoppingmall.app.config.LegalData;
import com.tallanor.shoppingmall.app.util.DialogUtil;
import com.tallanor.shoppingmall.app.view.manager.MiddleManager;
import com.tallanor.shoppingmall.app.view.order.TallyOrderView;
import com.tallanor.shoppingmall.app.view.usercontral.SetUserPaypwdQuestionView;

import java.util.List;

/**
 * 购物车item内的点击事件：包括单个item的删除按钮、结算按钮
 */
class CartItemClickListener implements View.OnClickListener {

    final CartListView cartListView;

    CartItemClickListener(CartListView cartListView) {
        this.cartListView = cartListView;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.delete:

                // These keyed tags must have been set on the delete button when the row was built;
                // they are read now and captured by the confirm listener, so a later confirmation
                // acts on this row's objects.
                final GoodsEntity goods = (GoodsEntity) v.getTag(R.string.cart_goods_tag);
                final List<GoodsEntity> goodsList = (List<GoodsEntity>) v.getTag(R.string.cart_list_tag);
                final LinearLayout goodsLayout = (LinearLayout) v.getTag(R.string.cart_goods_layout_tag);
                final View goodsView = (View) v.getTag(R.string.cart_goods_view_tag);
                final View cartView = (View) v.getTag(R.string.cart_view_tag);

                new AlertDialog.Builder(cartListView.getContext()).setTitle("提示！").setMessage("确定将该商品从购物车删除？")
                        .setPositiveButton("确定", new ConfirmDeleteListener(this, goodsList, goods, goodsLayout, goodsView, cartView))
                        .setNegativeButton("取消", new CancelDeleteListener(this)).show();

                break;

            case R.id.jiesuan:
                // When this reports true the click ends here with no dialog or view change from
                // this method.
                if (LegalData.redirectToLoginIfNeeded()) {
                    return;
                }
                // make sure user has set payment password and secret questions
                if ("0".equals((LegalData.getCurrentUser().getIsbind()))) {
                    DialogUtil.showAlert(cartListView.getContext(), "您好，请设置密保问题和交易密码！");
                    MiddleManager.getInstance().changeView(SetUserPaypwdQuestionView.class);
                    return;
                }
                // Checkout reads the unkeyed tag slot, which must hold a GoodsEntity of that shop,
                // unlike the keyed tags the delete button uses.
                GoodsEntity tag = (GoodsEntity) v.getTag();
                // Only the shop id and shop name reach the order view, under the keys shopid and
                // shopName.
                Bundle carttally = new Bundle();
                carttally.putString("shopid", tag.getShopid());
                carttally.putString("shopName", tag.getShopname());
                MiddleManager.getInstance().changeView(TallyOrderView.class, carttally);
                break;

            default:
                break;
        }
    }


}
