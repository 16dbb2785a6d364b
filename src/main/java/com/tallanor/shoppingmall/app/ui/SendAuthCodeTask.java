/*
 * Background task that asks the user service to send a verification code and shows the outcome as
 * a toast. The reply is also stored in the recovery activity's static responseEntity, where
 * LoginPwdRecoveryClickListener later reads the expected code. Callers must pass at least two
 * strings, which are handed on in order to the service.
 */
package com.tallanor.shoppingmall.app.ui;

import android.os.AsyncTask;
import android.widget.Toast;

import com.tallanor.shoppingmall.app.bean.ResponseEntity;
import com.tallanor.shoppingmall.app.api.UserService;

/**
 * 認証コードの送信を要求し、結果を表示する非同期タスク。
 */
class SendAuthCodeTask extends AsyncTask<String, Void, Object> {

    final LoginPwdRecoveryActivity activity;

    SendAuthCodeTask(LoginPwdRecoveryActivity activity) {
        this.activity = activity;
    }

    protected ResponseEntity requestAuthCode(String... params) {
        // Written here on the background thread and read later by the click handler on the UI
        // thread.
        LoginPwdRecoveryActivity.responseEntity = UserService.sendIdentifyCode(params[0], params[1]);
        return LoginPwdRecoveryActivity.responseEntity;
    }

    protected void showAuthCodeResult(ResponseEntity entity) {
        // Code "0" shows the sent toast; any other code shows the server's description text
        // instead.
        if ("0".equals(entity.getCode())) {
            Toast.makeText(activity.getApplicationContext(), "验证码已发送", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(activity.getApplicationContext(), entity.getDesc(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected Object doInBackground(String... params) {
        return requestAuthCode(params);
    }

    @Override
    protected void onPostExecute(Object result) {
        showAuthCodeResult((ResponseEntity) result);
    }

}
