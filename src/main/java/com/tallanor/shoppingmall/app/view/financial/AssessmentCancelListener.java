/*
 * A dialog button listener that keeps the AssessmentResult it was given but runs no code when
 * clicked.
 */
package com.tallanor.shoppingmall.app.view.financial;

import android.content.DialogInterface;

class AssessmentCancelListener implements DialogInterface.OnClickListener {

    final AssessmentResult result;

    AssessmentCancelListener(AssessmentResult result) {
        this.result = result;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

    }
}
