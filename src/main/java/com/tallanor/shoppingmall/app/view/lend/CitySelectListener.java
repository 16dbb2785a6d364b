/*
 * When a city is picked, stores it on BankLoanApplyView and rebuilds the business-district spinner
 * from that city's second list, so the district choices follow the current city.
 */
package com.tallanor.shoppingmall.app.view.lend;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

class CitySelectListener implements AdapterView.OnItemSelectedListener {
    private final BankLoanApplyView bankLoanView;

    CitySelectListener(BankLoanApplyView bankLoanApplyView) {
        this.bankLoanView = bankLoanApplyView;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // The cast requires the city spinner's adapter to hold Vocation items; any other item type
        // throws ClassCastException here.
        bankLoanView.city = (Vocation) parent.getItemAtPosition(position);
        ArrayAdapter provinceAdapetr = new ArrayAdapter(bankLoanView.context, android.R.layout.simple_spinner_item, bankLoanView.city.second);
        provinceAdapetr.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        bankLoanView.sp_business_district.setAdapter(provinceAdapetr);
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }
}
