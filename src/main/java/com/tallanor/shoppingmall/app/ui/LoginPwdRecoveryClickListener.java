/*
 * Handles clicks on the password recovery screen. One button asks the activity to request a code.
 * The next button compares the typed code with the code in the activity's static responseEntity,
 * which SendAuthCodeTask writes. On a match, the phone and id fields are forwarded to the reset
 * screen and this screen closes; otherwise an error toast appears.
 */
package com.tallanor.shoppingmall.app.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.tallanor.shoppingmall.app.R;
import com.tallanor.shoppingmall.app.bean.AuthcodeEntity;

/**
 * パスワード回復画面のクリックリスナー。
 * 認証コードの取得と、認証コード確認後のパスワード再設定画面への遷移を行う。
 */
class LoginPwdRecoveryClickListener implements View.OnClickListener {

    final LoginPwdRecoveryActivity activity;


    LoginPwdRecoveryClickListener(final LoginPwdRecoveryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_getAuthCode:
                activity.requestAuthCode();
                break;
            case R.id.btn_pwdRecNext:// 次へボタン
                String authcoe = activity.authCodeEdit.getText().toString();
                // The null check comes first, so pressing next while no response is stored always
                // shows the error toast. The match is an exact string comparison against the first
                // list entry.
                if (LoginPwdRecoveryActivity.responseEntity != null
                        && authcoe.equals(((AuthcodeEntity) LoginPwdRecoveryActivity.responseEntity.getList().get(0)).getAuthcode())) {
                    Bundle bundle = new Bundle();
                    String phone = activity.mobileEdit.getText().toString();
                    String idcode = activity.pidCodeEdit.getText().toString();

                    Intent intent = new Intent();

                    intent.setClass(activity, LoginPwdRestActivity.class);
                    bundle.putSerializable("phone", phone);
                    bundle.putSerializable("idcode", idcode);
                    intent.putExtras(bundle);
                    activity.startActivity(intent);
                    // Finishing removes the recovery screen from the back stack, so back from the
                    // reset screen does not return here.
                    activity.finish();
                } else {
                    Toast.makeText(activity.getApplicationContext(), "验证码错误", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

}
