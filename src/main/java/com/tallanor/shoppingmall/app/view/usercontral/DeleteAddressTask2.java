/*
 * Deletes one address on a background thread. On success it removes that entry from
 * UserAddressListView's static list and refreshes the list adapter. The caller passes the entity
 * to execute and its row position to the constructor. doInBackground and onPostExecute only
 * forward to the two helper methods.
 */
package com.tallanor.shoppingmall.app.view.usercontral;

import android.os.AsyncTask;
import android.widget.Toast;

import com.tallanor.shoppingmall.app.bean.ResponseEntity;
import com.tallanor.shoppingmall.app.bean.user.UserAddressEntity;
import com.tallanor.shoppingmall.app.api.UserAddressService;

class DeleteAddressTask2 extends AsyncTask<UserAddressEntity, Void, ResponseEntity> {
    final UserAddressListView addressListView;
    private final int position;

    DeleteAddressTask2(UserAddressListView addressListView, int i) {
        this.addressListView = addressListView;
        // The position is captured when the task is created but used after the server replies, so
        // it must still point at the same entry in the static list at that time.
        this.position = i;
    }

    protected ResponseEntity deleteAddress(UserAddressEntity... userAddressEntityArr) {
        // Only the first entity passed to execute is deleted; any others are ignored.
        return UserAddressService.deleteUserAddress(userAddressEntityArr[0]);
    }

    protected void handleDeleteResult(ResponseEntity responseEntity) {
        super.onPostExecute(responseEntity);
        // Code "0" means success. Any other code leaves the list as it is and shows the server's
        // description.
        if ("0".equals(responseEntity.getCode())) {
            Toast.makeText(addressListView.context, "删除成功！", Toast.LENGTH_SHORT).show();
            UserAddressListView.list.remove(this.position);
            addressListView.adapter.notifyDataSetChanged();
        } else {
            Toast.makeText(addressListView.context, responseEntity.getDesc(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected ResponseEntity doInBackground(UserAddressEntity... objArr) {
        return deleteAddress(objArr);
    }

    @Override
    protected void onPostExecute(ResponseEntity obj) {
        handleDeleteResult(obj);
    }
}
