/*
 * A dialog cancel listener that keeps the FinancialRisk it was given but runs no code on click.
 */
package com.tallanor.shoppingmall.app.view.financial;

import android.content.DialogInterface;

class RiskCancelListener implements DialogInterface.OnClickListener {

    final FinancialRisk risk;

    RiskCancelListener(FinancialRisk risk) {
        this.risk = risk;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

    }

}
