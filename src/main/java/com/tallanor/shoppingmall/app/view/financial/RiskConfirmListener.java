/*
 * A dialog confirm listener that calls calculate on its FinancialRisk, so that calculation runs
 * only when the user confirms.
 */
package com.tallanor.shoppingmall.app.view.financial;

import android.content.DialogInterface;

class RiskConfirmListener implements DialogInterface.OnClickListener {

    final FinancialRisk risk;

    RiskConfirmListener(FinancialRisk risk) {
        this.risk = risk;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        risk.calculate();
    }

}
