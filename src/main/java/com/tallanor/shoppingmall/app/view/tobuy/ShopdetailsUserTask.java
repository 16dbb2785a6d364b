/*
 * Loads the shop owner's user record in the background. It then dismisses the progress dialog,
 * stores the user on ShopdetailsView and fills in the picture and details.
 */
package com.tallanor.shoppingmall.app.view.tobuy;

import android.os.AsyncTask;
import android.widget.Toast;

import com.tallanor.shoppingmall.app.bean.ResponseEntity;
import com.tallanor.shoppingmall.app.bean.user.UserEntity;
import com.tallanor.shoppingmall.app.api.UserApi;
import com.tallanor.shoppingmall.app.util.DialogUtil;

class ShopdetailsUserTask extends AsyncTask<String, Void, Object> {
    final ShopdetailsView view;

    ShopdetailsUserTask(final ShopdetailsView view) {
        super();
        this.view = view;
    }

    // Loads the shop owner's user data for the given user id.
    protected ResponseEntity loadUser(final String... userid) {
        return UserApi.getUserDetailInfo(userid[0]);
    }

    protected void showUser(final ResponseEntity result) {
        // Dismissed first, so the dialog also closes when the call fails.
        DialogUtil.dismissProgress();
        if ("0".equals(result.getCode())) {
            // The first list entry is taken as the user, so a success code is relied on to come
            // with at least one entry.
            this.view.user = (UserEntity) result.getList().get(0);
            // initPic and then initializer both read the user just stored on the view.
            this.view.initPic(this.view.user);
            this.view.initializer(this.view.user);
        }
        else {
            Toast.makeText(this.view.context, result.getDesc(), Toast.LENGTH_SHORT).show();
        }
        super.onPostExecute(result);
    }

    @Override
    protected Object doInBackground(final String... params) {
        return loadUser(params);
    }

    @Override
    protected void onPostExecute(final Object result) {
        showUser((ResponseEntity)result);
    }
}
