/*
 * Province listener that receives spinner objects instead of resource ids. On a province pick it
 * stores the position and name and sets the selector's city and county spinners from its two
 * arguments. It then fills the city spinner from provinceItems[provinceId], reapplies the stored
 * cityId when selectable, and installs a CitySpinnerListener given the county spinner.
 */
package com.tallanor.shoppingmall.app.util;

import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Spinner;

class SpinnerSelectListener implements AdapterView.OnItemSelectedListener {
    final AddressSelector outer;
    /**
     * Despite its name, this spinner becomes outer.citySpinner, the one filled with the province's
     * cities.
     */
    private final Spinner provinceSpinner;
    /**
     * Despite its name, this spinner becomes outer.countySpinner and is handed to
     * CitySpinnerListener.
     */
    private final Spinner citySpinner;

    SpinnerSelectListener(final AddressSelector outer, final Spinner provinceSpinner, final Spinner citySpinner) {
        this.outer = outer;
        this.provinceSpinner = provinceSpinner;
        this.citySpinner = citySpinner;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        outer.provinceId = outer.provinceSpinner.getSelectedItemPosition();
        outer.provinceName = outer.provinceSpinner.getSelectedItem().toString();
        // Update the city spinner based on the selected province.
        outer.citySpinner = provinceSpinner;
        Log.v("test", "province: "
                + outer.provinceSpinner.getSelectedItem().toString() + outer.provinceId.toString());
        outer.countySpinner = citySpinner;
        outer.citySpinner = provinceSpinner;
        // provinceId must be a valid index into provinceItems.
        outer.populateSpinner(outer.citySpinner, outer.cityAdapter, outer.provinceItems[outer.provinceId]);
        if (outer.selectable) {
            // Restores a saved city after the list is refilled; a new listener then replaces any
            // earlier one on the city spinner.
            outer.selectCity(outer.cityId);
        }
        outer.citySpinner.setOnItemSelectedListener(new CitySpinnerListener(this, citySpinner));
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
