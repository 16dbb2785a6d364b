/*
 * Fragment listing the signed-in user's buy orders. onCreateView inflates and injects the layout
 * and asks LoadOrdersTask for page 1. initOrderDetail opens a loading dialog and starts one
 * LoadOrderGoodsTask per entry of list. setAdapter closes that dialog and binds list to the
 * ListView through an OrderListAdapter that also receives the handler. list has to be filled
 * before initOrderDetail, getOrderDetail or setAdapter runs.
 */
package com.tallanor.shoppingmall.app.view.order;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.tallanor.shoppingmall.app.R;
import com.tallanor.shoppingmall.app.adapter.OrderListAdapter;
import com.tallanor.shoppingmall.app.bean.order.OrderEntity;
import com.tallanor.shoppingmall.app.config.LegalConstants;
import com.tallanor.shoppingmall.app.config.UserSession;
import com.tallanor.shoppingmall.app.util.DialogUtil;

import java.util.List;

import net.tsz.afinal.FinalActivity;
import net.tsz.afinal.annotation.view.ViewInject;

public class BuyOrderList extends Fragment {


    private View view;
    private OrderListAdapter adapter;
    Handler handler;
    @ViewInject(id = R.id.lv_buyOrder)
    private ListView lv;

    public BuyOrderList() {
        // Built in the constructor with a reference to this fragment; it is handed to the adapter
        // in setAdapter.
        handler = new OrderListHandler(this);
    }

    /**
     * 获取带分页的买单列表
     *
     * @param pageNo
     */
    final void getOrderByBuyId(int pageNo) {
        // A logged-in user is required, because getCurrentUser() is dereferenced. The page size
        // comes from LegalConstants.orderPageSize.
        OrderEntity order = new OrderEntity();
        order.setMemberid(UserSession.getCurrentUser().getMemberid());
        order.setPageindex(pageNo);
        order.setPagesize(LegalConstants.orderPageSize);
        new LoadOrdersTask(this).execute(order);
    }

    /**
     * 加载所有订单详情
     */
    final void initOrderDetail() {

        // show progress dialog
        DialogUtil.showLoading(getActivity());

        // An empty list starts no task, so the dialog opened above stays up until setAdapter is
        // called.
        for (int i = 0; i < list.size(); i++) {
            getOrderDetail(i);
        }
    }

    public void getOrderDetail(int i) {
        // i indexes list and is passed to the task together with that order's id.
        new LoadOrderGoodsTask(this, i).execute(list.get(i).getOrderid());
    }

    List<OrderEntity> list;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        System.out
                .println("--BuyOrderList---onCreateView-----");
        // attachToRoot is false, so the pager only supplies layout parameters and the view comes
        // back unattached.
        view = inflater.inflate(R.layout.my_orderbuylist, (ViewGroup) getActivity().findViewById(R.id.order_viewPager), false);
        FinalActivity.initInjectedView(this, view);

        ViewGroup parent = (ViewGroup) view.getParent();
        if (parent != null) {
            parent.removeAllViews();
        }
        // Paging starts at 1.
        getOrderByBuyId(1);
        return view;
    }

    /**
     * 设置列表数据
     */
    void setAdapter() {
        DialogUtil.dismissProgress();
        adapter = new OrderListAdapter(list, getActivity(), true, handler);
        lv.setAdapter(adapter);
    }

    //Fragment可见和不可见会调用这个函数
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

}
