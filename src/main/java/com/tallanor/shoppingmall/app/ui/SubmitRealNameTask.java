/*
 * Registers the verified user in the background with UserService.register, and finishes
 * RealNameVerifyActivity on a "0" code. Both outcomes show the response desc.
 */
package com.tallanor.shoppingmall.app.ui;

import android.os.AsyncTask;
import android.widget.Toast;

import com.tallanor.shoppingmall.app.bean.ResponseEntity;
import com.tallanor.shoppingmall.app.bean.user.UserEntity;
import com.tallanor.shoppingmall.app.api.UserService;

class SubmitRealNameTask extends AsyncTask<UserEntity, Void, ResponseEntity> {

    final RealNameVerifyActivity activity;

    SubmitRealNameTask(RealNameVerifyActivity paRealNameVerifyActivity){
        this.activity = paRealNameVerifyActivity;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    protected ResponseEntity doInBackground(UserEntity... params) {
        // The response is also kept on activity.responseEntity, written from the background thread
        // before onPostExecute runs.
        activity.responseEntity = UserService.register(params[0]);
        return activity.responseEntity;
    }

    @Override
    protected void onPostExecute(ResponseEntity result) {
        if ("0".equals(result.getCode())) {
            Toast.makeText(activity.getApplicationContext(), result.getDesc(), Toast.LENGTH_SHORT).show();
            // Only success closes the screen; on failure the user stays on it and can edit and try
            // again.
            activity.finish();
        } else {
            Toast.makeText(activity.getApplicationContext(), result.getDesc(), Toast.LENGTH_SHORT).show();
        }
        super.onPostExecute(result);
    }
}
