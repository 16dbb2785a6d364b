/*
 * Submits company details in the background. On a "0" code it saves both address selectors, sets
 * LegalData's user id to 1, opens ShowCompanyInfoActivity and finishes SetCompanyInfoActivity. Any
 * other code shows the response desc and keeps the form open.
 */
package com.tallanor.shoppingmall.app.ui;

import android.content.Intent;
import android.os.AsyncTask;
import android.widget.Toast;

import com.tallanor.shoppingmall.app.bean.ResponseEntity;
import com.tallanor.shoppingmall.app.bean.user.UserEntity;
import com.tallanor.shoppingmall.app.config.LegalData;
import com.tallanor.shoppingmall.app.api.UserApi;
import com.tallanor.shoppingmall.app.util.AddressSelector;

class SaveCompanyInfoTask extends AsyncTask<UserEntity, Void, ResponseEntity> {


    final SetCompanyInfoActivity activity;

    SaveCompanyInfoTask(SetCompanyInfoActivity paSetCompanyInfoActivity){
        this.activity = paSetCompanyInfoActivity;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    protected ResponseEntity doInBackground(UserEntity... params) {

        // Only params[0] is sent.
        ResponseEntity result = UserApi.saveCompanyInfo(params[0]);
        return result;
    }

    @Override
    protected void onPostExecute(ResponseEntity result) {
        if ("0".equals(result.getCode())) {
            // saveAddresses is called on the register selector but is handed both the register and
            // business selectors, so both are stored, and only after the server accepts the data.
            activity.registerAddressSelector.saveAddresses(activity, new AddressSelector[]{activity.registerAddressSelector, activity.businessAddressSelector});
            // The user id stored in LegalData is set to 1 only after a successful save.
            LegalData.setUserId(Integer.valueOf(1));
            Toast.makeText(activity.getApplicationContext(), "公司信息绑定成功", Toast.LENGTH_SHORT).show();
            Intent intent = new Intent();
            intent.setClass(activity, ShowCompanyInfoActivity.class);
            activity.startActivity(intent);
            activity.finish();
        } else {
            Toast.makeText(activity.getApplicationContext(), result.getDesc(), Toast.LENGTH_SHORT).show();
        }
        super.onPostExecute(result);
    }
}
