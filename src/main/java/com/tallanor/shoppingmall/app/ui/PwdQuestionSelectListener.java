/*
 * Keeps PaypwdRecoveryActivity.selectedQuestion equal to the text of the spinner's current item,
 * which VerifyPwdAnswerTask later sends as the question.
 */
package com.tallanor.shoppingmall.app.ui;

import android.view.View;
import android.widget.AdapterView;

class PwdQuestionSelectListener implements AdapterView.OnItemSelectedListener {

    final PaypwdRecoveryActivity activity;

    PwdQuestionSelectListener(PaypwdRecoveryActivity activity){
        this.activity = activity;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int pos,
                               long id) {
        activity.selectedQuestion = parent.getItemAtPosition(pos).toString();
    }

    /**
     * Clearing the selection leaves selectedQuestion at its last value.
     */
    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
