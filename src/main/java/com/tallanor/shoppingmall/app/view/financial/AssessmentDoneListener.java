/*
 * Handles the confirming click on the assessment-result dialog. It copies the result's type key
 * into LegalData.pageIndex and then navigates based on result.flag: 1 opens
 * MyhouseholdFinanceView, 0 opens the account deal view, and any other value stays on the current
 * screen.
 */
package com.tallanor.shoppingmall.app.view.financial;

import android.content.DialogInterface;

import com.tallanor.shoppingmall.app.config.LegalData;
import com.tallanor.shoppingmall.app.view.account.DealOfWeilibaoView;
import com.tallanor.shoppingmall.app.view.manager.MiddleManager;

class AssessmentDoneListener implements DialogInterface.OnClickListener {

    final AssessmentResult result;

    AssessmentDoneListener(AssessmentResult result) {
        this.result = result;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    	try{
    		 // A null, non-numeric or padded key throws NumberFormatException, which is caught and
    		 // printed; pageIndex then keeps its old value and navigation still happens.
    		 LegalData.pageIndex = Integer.valueOf(result.AssessmentTypeKey);
    	}catch(NumberFormatException e){
			e.printStackTrace();
    	}
       

        if (result.flag == 1) {
            MiddleManager.getInstance().changeView(MyhouseholdFinanceView.class, null, true);
        }
        else if (result.flag == 0) {
            MiddleManager.getInstance().changeView(
                    DealOfWeilibaoView.class);
        }
    }
}
