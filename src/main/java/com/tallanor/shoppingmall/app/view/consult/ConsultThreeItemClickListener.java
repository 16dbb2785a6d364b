/*
 * Handles taps on ConsultThree's rows. The title at the tapped index is read from the owner's arr
 * when the tap happens and passed as "name" to ContractDispute1View, which uses it to pick the
 * content to display.
 */
package com.tallanor.shoppingmall.app.view.consult;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.tallanor.shoppingmall.app.view.manager.MiddleManager;

class ConsultThreeItemClickListener implements AdapterView.OnItemClickListener {
    final ConsultThree owner;

    ConsultThreeItemClickListener(ConsultThree consultthree) {
        this.owner = consultthree;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterview, View view1, int i, long l) {
        Bundle args = new Bundle();
        args.putString("name", (String) owner.arr.get(i));
        MiddleManager.getInstance().changeView(ContractDispute1View.class, args);
    }
}
