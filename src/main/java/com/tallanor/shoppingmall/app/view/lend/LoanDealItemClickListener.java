/*
 * Opens LookLoandealView for the tapped borrowing agreement and passes the selected record under
 * the key "getBorrowerResponse".
 */
package com.tallanor.shoppingmall.app.view.lend;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.tallanor.shoppingmall.app.view.manager.MiddleManager;

import java.io.Serializable;

/**
 * 借款协议点击监听器
 *
 */
class LoanDealItemClickListener implements AdapterView.OnItemClickListener{
    final LoanDealListView dealListView;

    LoanDealItemClickListener(LoanDealListView view){
        this.dealListView = view;
    }
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int i, long l) {
        Bundle bd=new Bundle();
        // Index i maps straight into dealListView.list, the same list LoanDealListAdapter shows,
        // so the tapped row and the record match.
        bd.putSerializable("getBorrowerResponse",(Serializable)dealListView.list.get(i));
        MiddleManager.getInstance().changeView(LookLoandealView.class,bd);
    }
}
