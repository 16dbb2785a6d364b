/*
 * Loads the shop owner's company profile on a worker thread for CommunityShopDetailView. On code
 * "0" the first element is stored as the view's user and passed to initPic and then to
 * initializer, in that order. Otherwise the server's description is shown in a toast. The progress
 * dialog is dismissed before the result is examined, whatever the code.
 */
package com.tallanor.shoppingmall.app.view.community;

import android.os.AsyncTask;
import android.widget.Toast;

import com.tallanor.shoppingmall.app.api.UserApi;
import com.tallanor.shoppingmall.app.bean.ResponseEntity;
import com.tallanor.shoppingmall.app.bean.user.UserEntity;
import com.tallanor.shoppingmall.app.util.DialogUtil;

class UserInfoTask extends AsyncTask<String, Void, ResponseEntity> {
    final CommunityShopDetailView detailView;

    UserInfoTask(final CommunityShopDetailView detailView) {
        this.detailView = detailView;
    }

    protected ResponseEntity requestUser(final String... array) {
        // array[0] is the shop owner's member id passed to findCompanyInfoById.
        return UserApi.findCompanyInfoById(array[0]);
    }

    protected void showUser(final ResponseEntity responseEntity) {
        DialogUtil.dismissProgress();
        if ("0".equals(responseEntity.getCode())) {
            // Needs a non-empty list whose first element is a UserEntity. Otherwise get(0) or the
            // cast throws.
            this.detailView.user = (UserEntity) responseEntity.getList().get(0);
            this.detailView.initPic(this.detailView.user);
            this.detailView.initializer(this.detailView.user);
        }
        else {
            Toast.makeText(this.detailView.context, responseEntity.getDesc(), Toast.LENGTH_SHORT).show();
        }
        super.onPostExecute(responseEntity);
    }

    protected ResponseEntity doInBackground(final String... array) {
        return this.requestUser(array);
    }

    protected void onPostExecute(final ResponseEntity responseEntity) {
        this.showUser(responseEntity);
    }
}
