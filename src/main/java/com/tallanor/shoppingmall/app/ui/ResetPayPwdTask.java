/*
 * Sends a new payment password for the current user in the background. On success it opens
 * UserControlActivity and finishes PaypwdRecoveryActivity. The request carries the user's member
 * id and ID code from LegalData, and the activity's cipherKey is passed to UserApi.findPayPassword
 * with it. Any code other than "0" shows the response desc and leaves the screen open.
 */
package com.tallanor.shoppingmall.app.ui;

import android.content.Intent;
import android.os.AsyncTask;
import android.widget.Toast;

import com.tallanor.shoppingmall.app.bean.ResponseEntity;
import com.tallanor.shoppingmall.app.bean.user.UserPwdEntity;
import com.tallanor.shoppingmall.app.config.LegalData;
import com.tallanor.shoppingmall.app.api.UserApi;

class ResetPayPwdTask extends AsyncTask<String, Void, ResponseEntity> {

    final PaypwdRecoveryActivity activity;

    ResetPayPwdTask(PaypwdRecoveryActivity paPaypwdRecoveryActivity){
        this.activity = paPaypwdRecoveryActivity;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    protected ResponseEntity doInBackground(String... args) {

        UserPwdEntity entity = new UserPwdEntity();
        entity.setMemberid(LegalData.getCurrentUser().getMemberid());
        entity.setIdcode(LegalData.getCurrentUser().getIdcode());
        // args[0] is the new password, so execute must be given at least one argument.
        entity.setPayPwd(args[0]);

        ResponseEntity responseEntity = UserApi.findPayPassword(entity, activity.cipherKey);

        return responseEntity;
    }

    @Override
    protected void onPostExecute(ResponseEntity result) {
        if ("0".equals(result.getCode())) {
            Toast.makeText(activity, "交易密码重设成功", Toast.LENGTH_SHORT).show();
            Intent intent = new Intent();
            intent.setClass(activity, UserControlActivity.class);
            activity.startActivity(intent);
            // Finishing after starting the next activity keeps the recovery screen off the back
            // stack.
            activity.finish();
        } else {
            Toast.makeText(activity, result.getDesc(), Toast.LENGTH_SHORT).show();
        }
        super.onPostExecute(result);
    }
}
