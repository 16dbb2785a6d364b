/*
 * First stage of the address spinner chain. When a province is picked, it stores the province's
 * position and name on the AddressSelector and finds the city and county spinners by id. It then
 * fills the city spinner from provinceItems[provinceId] and reapplies the stored cityId when
 * selectable. Finally it installs a new CitySelectListener, which carries the county spinner id
 * forward to the next stage.
 */
package com.tallanor.shoppingmall.app.util;

import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Spinner;

class ProvinceSelectListener implements AdapterView.OnItemSelectedListener {
    final AddressSelector outer;
    /**
     * The county spinner's id; it is used here and passed to CitySelectListener, which looks the
     * spinner up again.
     */
    private final int provinceSpinnerId;
    private final int districtSpinnerId;

    ProvinceSelectListener(final AddressSelector outer, final int provinceSpinnerId, final int districtSpinnerId) {
        this.outer = outer;
        this.provinceSpinnerId = provinceSpinnerId;
        this.districtSpinnerId = districtSpinnerId;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        outer.provinceId = outer.provinceSpinner.getSelectedItemPosition();
        outer.provinceName = outer.provinceSpinner.getSelectedItem().toString();
        outer.citySpinner = (Spinner) outer.rootView.findViewById(provinceSpinnerId);
        Log.v("test", "province: "
                + outer.provinceSpinner.getSelectedItem().toString() + outer.provinceId.toString());
        outer.countySpinner = (Spinner) outer.rootView.findViewById(districtSpinnerId);
        outer.citySpinner = (Spinner) outer.rootView.findViewById(provinceSpinnerId);
        // provinceItems is indexed by the same province position that CitySelectListener uses to
        // pick a province's county arrays; provinceId must be a valid index into it.
        outer.populateSpinner(outer.citySpinner, outer.cityAdapter, outer.provinceItems[outer.provinceId]);
        // The stored cityId is reapplied after repopulating, so a saved address can be restored;
        // the county is restored later by the city stage.
        if (outer.selectable) {
            outer.selectCity(outer.cityId);
        }

        // Adds Listener to city spinner
        outer.citySpinner.setOnItemSelectedListener(new CitySelectListener(this, districtSpinnerId));
    }

    /**
     * With nothing selected, the stored province fields stay as they were.
     */
    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
