/*
 * Last stage of the address spinner chain: when a county is picked, it copies the county spinner's
 * position and name into the AddressSelector, reached through CitySelectListener and then
 * ProvinceSelectListener.
 */
package com.tallanor.shoppingmall.app.util;

import android.view.View;
import android.widget.AdapterView;

class DistrictSelectListener implements AdapterView.OnItemSelectedListener {
    DistrictSelectListener(final CitySelectListener outer) {
        this.outer = outer;
    }

    final CitySelectListener outer;

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // The stored countyId is what CitySelectListener hands to selectCounty the next time it
        // repopulates the county spinner while selectable.
        outer.outer.outer.countyId = outer.outer.outer.countySpinner.getSelectedItemPosition();
        outer.outer.outer.countyName = outer.outer.outer.countySpinner.getSelectedItem().toString();
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
