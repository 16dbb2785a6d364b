/*
 * Saves an address entered in UserAddressEditeView on a background thread. Whether it is saved as
 * a new address or as an update of the one being edited depends on the view's isAdd flag. On
 * success it stores the selected province, city and area indexes in the addressArrays preferences,
 * shows an add or edit toast and goes back. On failure it shows the server's description for a
 * long duration and stays on the screen.
 */
package com.tallanor.shoppingmall.app.view.usercontral;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.widget.Toast;

import com.tallanor.shoppingmall.app.bean.ResponseEntity;
import com.tallanor.shoppingmall.app.bean.user.UserAddressEntity;
import com.tallanor.shoppingmall.app.api.UserAddressService;
import com.tallanor.shoppingmall.app.view.manager.MiddleManager;

class SaveAddressTask extends AsyncTask<UserAddressEntity, Void, ResponseEntity> {
    final UserAddressEditeView editeView;

    SaveAddressTask(UserAddressEditeView editeView) {
        this.editeView = editeView;
    }

    protected ResponseEntity saveAddress(UserAddressEntity... userAddressEntityArr) {
        // The new-address path sends the entity as given, with no address id set here.
        if (editeView.isAdd) {
            return UserAddressService.saveUserAddress(userAddressEntityArr[0]);
        }
        // For an edit, the entity built from the form gets the address id of the entry being
        // edited. The same saveUserAddress call serves both cases; only this id differs.
        userAddressEntityArr[0].setAddressid(editeView.userAddressEntity.getAddressid());
        return UserAddressService.saveUserAddress(userAddressEntityArr[0]);
    }

    protected void handleSaveResult(ResponseEntity responseEntity) {
        if ("0".equals(responseEntity.getCode())) {
            // Remember the selected region positions for the next edit
            SharedPreferences.Editor edit = editeView.context.getSharedPreferences("addressArrays", Context.MODE_PRIVATE).edit();
            // The indexes are written only after a successful save, so a failed save keeps the
            // previously stored selections.
            edit.putInt(editeView.addressUtils.getProvinceKey(), editeView.addressUtils.getProvinceIndex());
            edit.putInt(editeView.addressUtils.getCityKey(), editeView.addressUtils.getCityIndex());
            edit.putInt(editeView.addressUtils.getAreaKey(), editeView.addressUtils.getAreaIndex());
            edit.commit();
            if (editeView.isAdd) {
                Toast.makeText(editeView.context, "添加收货地址成功！", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(editeView.context, "修改收货地址成功！", Toast.LENGTH_SHORT).show();
            }
            // goBack runs only on success and after the preferences are committed.
            MiddleManager.getInstance().goBack();
        } else {
            // No navigation happens on failure, so the form and its input stay on screen.
            Toast.makeText(editeView.context, responseEntity.getDesc(), Toast.LENGTH_LONG).show();
        }
        super.onPostExecute(responseEntity);
    }

    @Override
    protected ResponseEntity doInBackground(UserAddressEntity... objArr) {
        return saveAddress(objArr);
    }

    @Override
    protected void onPostExecute(ResponseEntity obj) {
        handleSaveResult(obj);
    }
}
