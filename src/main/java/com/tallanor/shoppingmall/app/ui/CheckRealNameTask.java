/*
 * Checks the name and ID code typed into RealNameVerifyActivity with UserService.checkIdentity in
 * the background. Only a passing result hands the user entity to the activity's submitRealName.
 * The fields checkedName and checkedIdCode carry the exact strings read in doInBackground over to
 * onPostExecute.
 */
package com.tallanor.shoppingmall.app.ui;

import android.os.AsyncTask;
import android.widget.Toast;

import com.tallanor.shoppingmall.app.bean.ResponseEntity;
import com.tallanor.shoppingmall.app.bean.user.CheckNameAndPidEntity;
import com.tallanor.shoppingmall.app.bean.user.UserEntity;
import com.tallanor.shoppingmall.app.api.UserService;
import com.tallanor.shoppingmall.app.util.DialogUtil;

class CheckRealNameTask extends AsyncTask<String, Void, ResponseEntity> {

    final RealNameVerifyActivity activity;

    /**
     * Written in doInBackground and read in onPostExecute; AsyncTask runs these two methods in
     * that order.
     */
    private String checkedName;
    private String checkedIdCode;

    CheckRealNameTask(RealNameVerifyActivity paRealNameVerifyActivity){
        this.activity = paRealNameVerifyActivity;
    }

    protected ResponseEntity doInBackground(String...strs) {

        UserEntity entity = new UserEntity();
        checkedName = activity.nameEdit.getText().toString();
        checkedIdCode = activity.idCodeEdit.getText().toString();
        entity.setTruename(checkedName);
        entity.setIdcode(checkedIdCode);

        ResponseEntity result2 = UserService.checkIdentity(entity);
        return result2;
    }

    protected void onPostExecute(ResponseEntity result2) {
        // A null response shows a network-failure toast and returns before the code is read.
        if (result2 == null) {
            Toast.makeText(activity, "网络故障", Toast.LENGTH_SHORT).show();
            return;
        }
        if ("0".equals(result2.getCode())) {

            // Only the first list element is inspected, and only a compStatus of exactly "3" leads
            // to submission; any other status shows the failed-verification toast.
            CheckNameAndPidEntity name = (CheckNameAndPidEntity) result2.getList().get(0);
            if ("3".equals(name.getCompStatus())) {

                // The values that were verified are submitted, not any edits made while the check
                // ran.
                activity.userEntity.setTruename(checkedName);
                activity.userEntity.setIdcode(checkedIdCode);
                activity.submitRealName(activity.userEntity);

            } else {
                DialogUtil.showToast(activity, "实名验证未通过，请输入正确的身份信息");

            }
        } else {
            Toast.makeText(activity, result2.getDesc(), Toast.LENGTH_SHORT).show();
        }
    }
}
