/*
 * Sends the tapped row's title as "name" to the next level, choosing the target by the owner's
 * flag at click time. Flag 0 opens CommonKnowledgeInLawDown and any other value opens
 * ConsultThree. For example, with flag 1 the title at index 2 of arr goes to ConsultThree.
 */
package com.tallanor.shoppingmall.app.view.consult;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.tallanor.shoppingmall.app.view.manager.MiddleManager;

class ConsultTwoItemClickListener implements AdapterView.OnItemClickListener {
    final ConsultTwo owner;

    ConsultTwoItemClickListener(ConsultTwo consulttwo) {
        this.owner = consulttwo;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterview, View view1, int i, long l) {
        Bundle args = new Bundle();
        args.putString("name", (String) owner.arr.get(i));
        if (owner.flag == 0) {
            MiddleManager.getInstance().changeView(CommonKnowledgeInLawDown.class, args);
        } else {
            MiddleManager.getInstance().changeView(ConsultThree.class, args);
        }
    }
}
