/*
 * Opens the address edit screen for a tapped row of the user address list. The selected entry
 * comes from UserAddressListView's static list and travels in a Bundle, together with an isAdd
 * flag set to false.
 */
package com.tallanor.shoppingmall.app.view.usercontral;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.tallanor.shoppingmall.app.view.manager.MiddleManager;

import java.io.Serializable;

class AddressItemClickListener implements AdapterView.OnItemClickListener {
    final UserAddressListView addressListView;

    AddressItemClickListener(UserAddressListView addressListView) {
        this.addressListView = addressListView;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
        Bundle bundle = new Bundle();
        // Row index i can be used directly because the adapter binds row i to list.get(i).
        bundle.putSerializable("userAddress", (Serializable) UserAddressListView.list.get(i));
        bundle.putSerializable("isAdd", Boolean.valueOf(false));
        MiddleManager.getInstance().changeView(UserAddressEditeView.class, bundle);
    }
}
