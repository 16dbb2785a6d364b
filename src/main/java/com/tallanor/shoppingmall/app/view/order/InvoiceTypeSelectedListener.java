/*
 * Copies the invoice type chosen in an AdapterView into TallyOrderView.invoicetypeValue, which
 * keeps the choice for later use.
 */
package com.tallanor.shoppingmall.app.view.order;

import android.view.View;
import android.widget.AdapterView;

// 消费发票类型选择监听器
class InvoiceTypeSelectedListener implements AdapterView.OnItemSelectedListener {

    final TallyOrderView tallyView;

    InvoiceTypeSelectedListener(TallyOrderView tallyView) {
        this.tallyView = tallyView;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position,
                               long id) {
        // Position indexes invoicetypeArr directly, so position 2 stores invoicetypeArr[2]. The
        // adapter's items must line up with that array.
        this.tallyView.invoicetypeValue = this.tallyView.invoicetypeArr[position];
    }

    /**
     * Clearing the selection keeps the last stored value.
     */
    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
