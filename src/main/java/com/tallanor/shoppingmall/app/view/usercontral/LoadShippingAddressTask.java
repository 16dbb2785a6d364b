/*
 * Loads the user's addresses for the shipping-address chooser on a background thread. The member
 * id is the first string passed to execute. On success with entries, the returned list replaces
 * ChooseShippingAddress's static list and its adapter is notified. An empty or missing list shows
 * a prompt to add an address, and an error code shows the server's description.
 */
package com.tallanor.shoppingmall.app.view.usercontral;

import android.os.AsyncTask;
import android.widget.Toast;

import com.tallanor.shoppingmall.app.bean.ResponseEntity;
import com.tallanor.shoppingmall.app.bean.user.UserEntity;
import com.tallanor.shoppingmall.app.config.LegalConstants;
import com.tallanor.shoppingmall.app.api.UserAddressService;

import java.util.List;

class LoadShippingAddressTask extends AsyncTask<String, Void, ResponseEntity> {
    final ChooseShippingAddress chooseShippingAddress;

    LoadShippingAddressTask(ChooseShippingAddress chooseShippingAddress) {
        this.chooseShippingAddress = chooseShippingAddress;
    }

    protected ResponseEntity loadAddresses(String... strArr) {
        UserEntity userEntity = new UserEntity();
        // strArr[0] must hold the member id; any further strings are ignored.
        userEntity.setMemberid(strArr[0]);
        userEntity.setPageindex(1);
        // Only page 1 is requested, with LegalConstants.addressPageSize (30) entries, so addresses beyond one page
        // are never listed here.
        userEntity.setPagesize(LegalConstants.addressPageSize);
        return UserAddressService.getUserAddress(userEntity);
    }

    protected void handleLoadResult(ResponseEntity responseEntity) {
        if ("0".equals(responseEntity.getCode())) {
            List list = responseEntity.getList();
            // On an empty or null result the static list keeps whatever it held before, so earlier
            // rows stay visible.
            if (list == null || list.size() <= 0) {
                Toast.makeText(chooseShippingAddress.context, "您还没有添加收货地址，快去添加一个吧。", Toast.LENGTH_SHORT).show();
            } else {
                // The response's list object becomes the shared list that ShippingAddressAdapter
                // displays, that ShippingAddressClickListener picks from and that
                // DeleteShippingAddressTask removes from.
                ChooseShippingAddress.list = list;
                chooseShippingAddress.adapter.notifyDataSetChanged();
            }
        } else {
            Toast.makeText(chooseShippingAddress.context, responseEntity.getDesc(), Toast.LENGTH_SHORT).show();
        }
        super.onPostExecute(responseEntity);
    }

    @Override
    protected ResponseEntity doInBackground(String... objArr) {
        return loadAddresses(objArr);
    }

    @Override
    protected void onPostExecute(ResponseEntity obj) {
        handleLoadResult(obj);
    }
}
