/*
 * Fetches the current user's password-protection questions and fills PaypwdRecoveryActivity with
 * them. The entities go to passwordProtections, their question texts go to questionLabels, and
 * setupSpinner is then called. Any code other than "0" shows the response desc.
 */
package com.tallanor.shoppingmall.app.ui;

import android.os.AsyncTask;
import android.widget.Toast;

import com.tallanor.shoppingmall.app.bean.ResponseEntity;
import com.tallanor.shoppingmall.app.bean.user.GetPwdQuestionRequest;
import com.tallanor.shoppingmall.app.bean.user.PasswordProtection;
import com.tallanor.shoppingmall.app.config.LegalData;
import com.tallanor.shoppingmall.app.api.UserApi;

class LoadPwdQuestionsTask extends AsyncTask<String, Void, ResponseEntity> {

    final PaypwdRecoveryActivity activity;

    LoadPwdQuestionsTask(PaypwdRecoveryActivity paPaypwdRecoveryActivity){
        this.activity = paPaypwdRecoveryActivity;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    protected ResponseEntity doInBackground(String... params) {
        GetPwdQuestionRequest request = new GetPwdQuestionRequest();
        // The current user's account is sent as the request's mobile field.
        request.setMobile(LegalData.getCurrentUser().getAccount());
        ResponseEntity response = UserApi.getPwdQuestion(request);
        return response;
    }

    @Override
    protected void onPostExecute(ResponseEntity result) {
        if ("0".equals(result.getCode())) {
            if (result.getList() != null && result.getList().size() > 0) {
                activity.passwordProtections = result.getList();
                // questionLabels matches the list one to one, so label i is the question of
                // passwordProtections entry i; with three entries the array has length 3.
                activity.questionLabels = new String[result.getList().size()];
                for (int i = 0; i < result.getList().size(); i ++) {
                    activity.questionLabels[i] = ((PasswordProtection) activity.passwordProtections.get(i)).getPwdquestion();
                }
                // setupSpinner runs after both arrays are filled, and not at all for a null or
                // empty list.
                activity.setupSpinner();
            }
        } else {
            Toast.makeText(activity.getApplicationContext(), result.getDesc(), Toast.LENGTH_SHORT).show();
        }
    }
}
