/*
 * Lists the current user's shipping addresses and lets the user add or delete one. Each onResume
 * starts LoadShippingAddressTask with the member id. Each onPause empties the list and refreshes
 * the adapter, so the rows are loaded again on every return. Rows slide open one at a time through
 * onSlide.
 */
package com.tallanor.shoppingmall.app.view.usercontral;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.tallanor.shoppingmall.app.R;
import com.tallanor.shoppingmall.app.bean.user.UserAddressEntity;
import com.tallanor.shoppingmall.app.config.LegalData;
import com.tallanor.shoppingmall.app.view.manager.BaseView;
import com.tallanor.shoppingmall.app.view.manager.MiddleManager;
import com.tallanor.shoppingmall.app.widget.ListViewCompat;
import com.tallanor.shoppingmall.app.widget.SlideView;

import java.util.List;

import net.tsz.afinal.FinalActivity;
import net.tsz.afinal.annotation.view.ViewInject;

public class ChooseShippingAddress extends BaseView implements
        SlideView.OnSlideListener{
    @ViewInject(id = R.id.btn_address)
    private Button btn_address;
    @ViewInject(id = R.id.lv_UserAddress)
    private ListViewCompat addressList;
    ShippingAddressAdapter adapter;

    /**
     * Static, so every instance reads and clears the same list. It is null until assigned, which
     * is why onPause checks it first.
     */
    static List<UserAddressEntity> list;
    public ChooseShippingAddress(Context context) {
        super(context);
    }

    public ChooseShippingAddress(Context context, Bundle data) {
        super(context, data);
    }

    @Override
    public int getId() {
        return 55;
    }

    @Override
    protected void init() {
        showInMiddle = (ViewGroup) View.inflate(context, R.layout.choose_shipping_address, null);
        FinalActivity.initInjectedView(this, showInMiddle);
        adapter = new ShippingAddressAdapter(this);
    }

    @Override
    protected void setListener() {
        addressList.setAdapter(adapter);
        addressList.setOnItemClickListener(new ShippingAddressClickListener(this));
        btn_address.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_address:
                Bundle b = new Bundle();
                b.putSerializable("isAdd", true);

                MiddleManager.getInstance().changeView(UserAddressEditeView.class, b);
                break;
            case R.id.holder:
                // Maps the clicked view back to its row. -1 means the view is not in the list, and
                // nothing is deleted; otherwise that row's address id and position go to the
                // delete task.
                int position = addressList.getPositionForView(v);
                if (position != -1) {
                    deleteAddress(list.get(position).getAddressid(), position);
                }
                break;

            default:
                break;
        }
    }

    public void getUserAddressList() {
        new LoadShippingAddressTask(this).execute(LegalData.getCurrentUser().getMemberid());
    }

    public void deleteAddress(String addressId, int position) {
        UserAddressEntity uae = new UserAddressEntity();
        // The request carries only the member id and the address id; the row position is handed to
        // the task's constructor.
        uae.setMemberid(LegalData.getCurrentUser().getMemberid());
        uae.setAddressid(addressId);
        new DeleteShippingAddressTask(this, position).execute(uae);

    }

    @Override
    public void onPause() {
        super.onPause();
        if (list != null) {
            list.clear();
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onResume() {
        getUserAddressList();
    }

    private SlideView mLastSlideViewWithStatusOn;
    @Override
    public void onSlide(View view, int status) {
        // Only one row stays slid open: when a different row slides, the one recorded earlier is
        // shrunk back. A row that reports status 2 becomes the recorded row.
        if (mLastSlideViewWithStatusOn != null && mLastSlideViewWithStatusOn != view) {
            mLastSlideViewWithStatusOn.shrink();
        }

        if (status == 2) {
            mLastSlideViewWithStatusOn = (SlideView) view;
        }
    }
}
