/*
 * Opens the detail page for a tapped case-analysis title. The title at the tapped index is read
 * from the owner's caList at click time, so it matches the list the owner last gave its adapter,
 * and it is sent as "name" to ContractDispute1View.
 */
package com.tallanor.shoppingmall.app.view.consult;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.tallanor.shoppingmall.app.view.manager.MiddleManager;

class CaseItemClickListener implements AdapterView.OnItemClickListener {
    final CommonKnowledgeInLawDown owner;

    CaseItemClickListener(CommonKnowledgeInLawDown commonknowledgeinlawdown) {
        this.owner = commonknowledgeinlawdown;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterview, View view1, int i, long l) {
        Bundle args = new Bundle();
        args.putString("name", owner.caList.get(i));
        MiddleManager.getInstance().changeView(ContractDispute1View.class, args);
    }
}
