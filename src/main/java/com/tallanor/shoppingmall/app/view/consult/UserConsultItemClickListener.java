/*
 * Opens ConsultTwo for the tapped top-level row, passing only its index as "position". ConsultTwo
 * loads a list for positions 0 and 1 and routes later taps by that same value.
 */
package com.tallanor.shoppingmall.app.view.consult;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.tallanor.shoppingmall.app.view.manager.MiddleManager;

class UserConsultItemClickListener implements AdapterView.OnItemClickListener {
    final UserConsultView owner;

    UserConsultItemClickListener(UserConsultView userconsultview) {
        this.owner = userconsultview;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterview, View view1, int i, long l) {
        Bundle args = new Bundle();
        args.putInt("position", i);
        MiddleManager.getInstance().changeView(ConsultTwo.class, args);
    }
}
