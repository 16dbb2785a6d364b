/*
 * Handles a tap on a row of ChooseShippingAddress by putting the chosen address into that view's
 * bundle and opening TallyOrderView with it.
 */
package com.tallanor.shoppingmall.app.view.usercontral;

import android.view.View;
import android.widget.AdapterView;

import com.tallanor.shoppingmall.app.view.manager.MiddleManager;
import com.tallanor.shoppingmall.app.view.order.TallyOrderView;

import java.io.Serializable;

class ShippingAddressClickListener implements AdapterView.OnItemClickListener {
    final ChooseShippingAddress chooseShippingAddress;

    ShippingAddressClickListener(ChooseShippingAddress chooseShippingAddress) {
        this.chooseShippingAddress = chooseShippingAddress;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
        // The chooser's own bundle is reused, so whatever it already holds reaches the order view
        // along with the address. Choosing again overwrites the addressEntity key.
        chooseShippingAddress.bundle.putSerializable("addressEntity", (Serializable) ChooseShippingAddress.list.get(i));
        MiddleManager.getInstance().changeView(TallyOrderView.class, chooseShippingAddress.bundle);
    }
}
