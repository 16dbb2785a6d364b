/*
 * When an item is picked, fills sp_jingyinghangyexiao with the second list of the matching
 * vocationList entry and stores the picked Vocation in jingyinghangyeda on BankLoanApplyView.
 */
package com.tallanor.shoppingmall.app.view.lend;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

class IndustryVocationSelectListener implements AdapterView.OnItemSelectedListener {
    private final BankLoanApplyView bankLoanView;

    IndustryVocationSelectListener(BankLoanApplyView bankLoanApplyView) {
        this.bankLoanView = bankLoanApplyView;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // The options come from vocationList by index, so vocationList must line up with this
        // spinner's adapter items.
        ArrayAdapter vocationAdapter = new ArrayAdapter(bankLoanView.context, android.R.layout.simple_spinner_item, bankLoanView.vocationList.get(position).second);
        vocationAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        bankLoanView.sp_jingyinghangyexiao.setAdapter(vocationAdapter);
        // The cast requires Vocation items in this spinner's adapter.
        bankLoanView.jingyinghangyeda = (Vocation) parent.getItemAtPosition(position);
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }
}
