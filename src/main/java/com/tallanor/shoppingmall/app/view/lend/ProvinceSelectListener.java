/*
 * When a province is picked, stores that element of business_provinceList on BankLoanApplyView and
 * refills sp_management_in_city with its second list, so the city options follow the province.
 */
package com.tallanor.shoppingmall.app.view.lend;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

class ProvinceSelectListener implements AdapterView.OnItemSelectedListener {
    private final BankLoanApplyView bankLoanView;

    ProvinceSelectListener(BankLoanApplyView bankLoanApplyView) {
        this.bankLoanView = bankLoanApplyView;
    }
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // This reads from business_provinceList by index rather than from the adapter, so that
        // list must keep the same order as the spinner's items.
        bankLoanView.province = bankLoanView.business_provinceList.get(position);
        ArrayAdapter provinceAdapetr = new ArrayAdapter(bankLoanView.context, android.R.layout.simple_spinner_item, bankLoanView.province.second);
        provinceAdapetr.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        bankLoanView.sp_management_in_city.setAdapter(provinceAdapetr);
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }
}
