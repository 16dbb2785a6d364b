/*
 * Checks the chosen password-protection question and the typed answer for the current user's
 * account. On success it compares the two new-password fields and then hands the password to the
 * activity's verifyAnswer. A wrong answer or a mismatch only shows a toast.
 */
package com.tallanor.shoppingmall.app.ui;

import android.os.AsyncTask;
import android.widget.Toast;

import com.tallanor.shoppingmall.app.bean.ResponseEntity;
import com.tallanor.shoppingmall.app.bean.user.PasswordProtection;
import com.tallanor.shoppingmall.app.config.LegalData;
import com.tallanor.shoppingmall.app.api.UserApi;

class VerifyPwdAnswerTask extends AsyncTask<String, Void, ResponseEntity> {

    final PaypwdRecoveryActivity activity;

    VerifyPwdAnswerTask(PaypwdRecoveryActivity paPaypwdRecoveryActivity){
        this.activity = paPaypwdRecoveryActivity;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    protected ResponseEntity doInBackground(String... params) {

        PasswordProtection entity = new PasswordProtection();
        entity.setMobile(LegalData.getCurrentUser().getAccount());
        // selectedQuestion is whatever PwdQuestionSelectListener last stored.
        entity.setPwdquestion(activity.selectedQuestion);
        entity.setPwdanswer(activity.answerEdit.getText().toString());

        ResponseEntity result = UserApi.checkPasswordProtection(entity);
        return result;
    }

    @Override
    protected void onPostExecute(ResponseEntity result) {
        if ("0".equals(result.getCode())) {
            // getOutput1 is read only after the server accepts the answer.
            String pwd = activity.newPasswordEdit.getOutput1();
            String ppwd = activity.confirmPasswordEdit.getOutput1();

            // The two passwords must be equal strings; "123456" and "123457" stop here with a
            // mismatch toast.
            if (pwd.equals(ppwd)) {
                activity.verifyAnswer(pwd);
            } else {
                Toast.makeText(activity.getApplicationContext(), "两次密码不相同", Toast.LENGTH_SHORT).show();
            }
        } else {
            // Every code other than "0" shows the same wrong-answer toast, and the server's desc
            // is not shown.
            Toast.makeText(activity.getApplicationContext(), "密保答案错误", Toast.LENGTH_SHORT).show();
        }
    }
}
