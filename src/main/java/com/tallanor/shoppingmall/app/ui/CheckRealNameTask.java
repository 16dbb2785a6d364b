package com.tallanor.shoppingmall.app.ui;

import android.os.AsyncTask;
import android.widget.Toast;

import com.tallanor.shoppingmall.app.bean.ResponseEntity;
import com.tallanor.shoppingmall.app.bean.user.CheckNameAndPidEntity;
import com.tallanor.shoppingmall.app.bean.user.UserEntity;
import com.tallanor.shoppingmall.app.api.UserService;
import com.tallanor.shoppingmall.app.util.DialogUtil;

/**
 * Verifies the name and ID number with the server. Only a compStatus of "3" leads to registration.
 */
class CheckRealNameTask extends AsyncTask<String, Void, ResponseEntity> {

    final RealNameVerifyActivity activity;

    CheckRealNameTask(RealNameVerifyActivity paRealNameVerifyActivity){
        this.activity = paRealNameVerifyActivity;
    }

    protected ResponseEntity doInBackground(String...strs) {

        UserEntity entity = new UserEntity();
        entity.setTruename(activity.nameEdit.getText().toString());
        entity.setIdcode(activity.idCodeEdit.getText().toString());

        ResponseEntity result2 = UserService.checkIdentity(entity);
        return result2;
    }

    protected void onPostExecute(ResponseEntity result2) {
        // A null result is treated as a network fault.
        if (result2 == null) {
            Toast.makeText(activity, "网络故障", Toast.LENGTH_SHORT).show();
            return;
        }
        if ("0".equals(result2.getCode())) {

            // Success must carry at least one CheckNameAndPidEntity; only the first one is read.
            CheckNameAndPidEntity name = (CheckNameAndPidEntity) result2.getList().get(0);
            if ("3".equals(name.getCompStatus())) {

                // The fields are read again from the edit texts, so any edits made while the check
                // ran are what gets submitted.
                activity.userEntity.setTruename(activity.nameEdit.getText().toString());
                activity.userEntity.setIdcode(activity.idCodeEdit.getText().toString());
                activity.submitRealName(activity.userEntity);

            } else {
                DialogUtil.showToast(activity, "实名验证未通过，请输入正确的身份信息");

            }
        } else {
            Toast.makeText(activity, result2.getDesc(), Toast.LENGTH_SHORT).show();
        }
    }
}
