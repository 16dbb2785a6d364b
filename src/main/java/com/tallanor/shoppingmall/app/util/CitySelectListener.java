/*
 * Second stage of the province, city and county spinner chain kept on an AddressSelector, which is
 * reached through outer.outer. When a city is picked, it records the city's position and name and
 * looks up the county spinner by the id it was given. It then fills that spinner from the chosen
 * province's array of county lists, indexed by the city position, and reapplies a stored county
 * when the selector is selectable. Finally it installs a fresh DistrictSelectListener, so each
 * city pick replaces the county listener. ProvinceSelectListener creates a new instance of this
 * class on every province pick.
 */
package com.tallanor.shoppingmall.app.util;

import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Spinner;

/**
 * Installed on the city spinner; it keeps its ProvinceSelectListener so that
 * DistrictSelectListener can reach the shared AddressSelector state as outer.outer.outer.
 */
class CitySelectListener implements AdapterView.OnItemSelectedListener {
    /**
     * The parent listener; every field read or written below lives on outer.outer, the
     * AddressSelector.
     */
    final ProvinceSelectListener outer;
    /**
     * ProvinceSelectListener passes its districtSpinnerId here, so despite the name this holds the
     * county spinner's resource id.
     */
    private final int citySpinnerId;

    CitySelectListener(final ProvinceSelectListener outer, final int citySpinnerId) {
        this.outer = outer;
        this.citySpinnerId = citySpinnerId;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Reads the spinner's own selection rather than the position argument; cityId is an object
        // type, since toString is called on it below, and is boxed from the int position.
        outer.outer.cityId = outer.outer.citySpinner.getSelectedItemPosition();
        // The stored name is the selected item's toString, so it is whatever text the adapter
        // holds for that row.
        outer.outer.cityName = outer.outer.citySpinner.getSelectedItem().toString();
        Log.v("test", "city: " + outer.outer.citySpinner.getSelectedItem().toString()
                + outer.outer.cityId.toString());
        // Looked up again on each city pick and stored on the selector, so the county spinner
        // field is set before populateSpinner and selectCounty use it.
        outer.outer.countySpinner = (Spinner) outer.outer.rootView.findViewById(citySpinnerId);
        // Each case is a province position from the province spinner, and it picks that province's
        // array of county lists, which cityId indexes. For example, provinceId 2 with cityId 3
        // fills the counties from hebeiCityItems[3]. A province position outside 0 to 33 matches
        // no case and leaves the county spinner's contents as they were. cityId must be a valid
        // index into the chosen array.
        switch (outer.outer.provinceId) {
            case 0:
                // Position 0 is paired with the Beijing lists; ProvinceSelectListener indexes
                // provinceItems with the same provinceId, so both arrays and these cases share one
                // province order.
                outer.outer.populateSpinner(outer.outer.countySpinner, outer.outer.countyAdapter, outer.outer.beijingCityItems[outer.outer.cityId]);
                break;

            case 1:
                outer.outer
                        .populateSpinner(outer.outer.countySpinner, outer.outer.countyAdapter, outer.outer.tianjinCityItems[outer.outer.cityId]);
                break;

            case 2:
                outer.outer
                        .populateSpinner(outer.outer.countySpinner, outer.outer.countyAdapter, outer.outer.hebeiCityItems[outer.outer.cityId]);
                break;

            case 3:
                outer.outer
                        .populateSpinner(outer.outer.countySpinner, outer.outer.countyAdapter, outer.outer.shanxiCityItems[outer.outer.cityId]);
                break;

            case 4:
                outer.outer
                        .populateSpinner(outer.outer.countySpinner, outer.outer.countyAdapter, outer.outer.neimengguCityItems[outer.outer.cityId]);
                break;

            case 5:
                outer.outer
                        .populateSpinner(outer.outer.countySpinner, outer.outer.countyAdapter, outer.outer.liaoningCityItems[outer.outer.cityId]);
                break;

            case 6:
                outer.outer
                        .populateSpinner(outer.outer.countySpinner, outer.outer.countyAdapter, outer.outer.jilinCityItems[outer.outer.cityId]);
                break;

            case 7:
                outer.outer
                        .populateSpinner(outer.outer.countySpinner, outer.outer.countyAdapter, outer.outer.heilongjiangCityItems[outer.outer.cityId]);
                break;

            case 8:
                outer.outer
                        .populateSpinner(outer.outer.countySpinner, outer.outer.countyAdapter, outer.outer.shanghaiCityItems[outer.outer.cityId]);
                break;

            case 9:
                outer.outer
                        .populateSpinner(outer.outer.countySpinner, outer.outer.countyAdapter, outer.outer.jiangsuCityItems[outer.outer.cityId]);
                break;

            case 10:
                outer.outer
                        .populateSpinner(outer.outer.countySpinner, outer.outer.countyAdapter, outer.outer.zhejiangCityItems[outer.outer.cityId]);
                break;

            case 11:
                outer.outer
                        .populateSpinner(outer.outer.countySpinner, outer.outer.countyAdapter, outer.outer.anhuiCityItems[outer.outer.cityId]);
                break;

            case 12:
                outer.outer
                        .populateSpinner(outer.outer.countySpinner, outer.outer.countyAdapter, outer.outer.fujianCityItems[outer.outer.cityId]);
                break;

            case 13:
                outer.outer
                        .populateSpinner(outer.outer.countySpinner, outer.outer.countyAdapter, outer.outer.jiangxiCityItems[outer.outer.cityId]);
                break;

            case 14:
                outer.outer
                        .populateSpinner(outer.outer.countySpinner, outer.outer.countyAdapter, outer.outer.shandongCityItems[outer.outer.cityId]);
                break;

            case 15:
                outer.outer
                        .populateSpinner(outer.outer.countySpinner, outer.outer.countyAdapter, outer.outer.henanCityItems[outer.outer.cityId]);
                break;

            case 16:
                outer.outer
                        .populateSpinner(outer.outer.countySpinner, outer.outer.countyAdapter, outer.outer.hubeiCityItems[outer.outer.cityId]);
                break;

            case 17:
                outer.outer
                        .populateSpinner(outer.outer.countySpinner, outer.outer.countyAdapter, outer.outer.hunanCityItems[outer.outer.cityId]);
                break;

            // Position 18 is paired with the Guangdong lists; inserting a province anywhere in the
            // order shifts every later case number and array position.
            case 18:
                outer.outer
                        .populateSpinner(outer.outer.countySpinner, outer.outer.countyAdapter, outer.outer.guangdongCityItems[outer.outer.cityId]);
                break;

            case 19:
                outer.outer
                        .populateSpinner(outer.outer.countySpinner, outer.outer.countyAdapter, outer.outer.guangxiCityItems[outer.outer.cityId]);
                break;

            case 20:
                outer.outer
                        .populateSpinner(outer.outer.countySpinner, outer.outer.countyAdapter, outer.outer.hainanCityItems[outer.outer.cityId]);
                break;

            case 21:
                outer.outer
                        .populateSpinner(outer.outer.countySpinner, outer.outer.countyAdapter, outer.outer.chongqingCityItems[outer.outer.cityId]);
                break;

            case 22:
                outer.outer
                        .populateSpinner(outer.outer.countySpinner, outer.outer.countyAdapter, outer.outer.sichuanCityItems[outer.outer.cityId]);
                break;

            case 23:
                outer.outer
                        .populateSpinner(outer.outer.countySpinner, outer.outer.countyAdapter, outer.outer.guizhouCityItems[outer.outer.cityId]);
                break;

            case 24:
                outer.outer
                        .populateSpinner(outer.outer.countySpinner, outer.outer.countyAdapter, outer.outer.yunnanCityItems[outer.outer.cityId]);
                break;

            case 25:
                outer.outer
                        .populateSpinner(outer.outer.countySpinner, outer.outer.countyAdapter, outer.outer.tibetCityItems[outer.outer.cityId]);
                break;

            case 26:
                outer.outer
                        .populateSpinner(outer.outer.countySpinner, outer.outer.countyAdapter, outer.outer.shaanxiCityItems[outer.outer.cityId]);
                break;

            case 27:
                outer.outer
                        .populateSpinner(outer.outer.countySpinner, outer.outer.countyAdapter, outer.outer.gansuCityItems[outer.outer.cityId]);
                break;

            case 28:
                outer.outer
                        .populateSpinner(outer.outer.countySpinner, outer.outer.countyAdapter, outer.outer.qinghaiCityItems[outer.outer.cityId]);
                break;

            case 29:
                outer.outer
                        .populateSpinner(outer.outer.countySpinner, outer.outer.countyAdapter, outer.outer.ningxiaCityItems[outer.outer.cityId]);
                break;

            case 30:
                outer.outer
                        .populateSpinner(outer.outer.countySpinner, outer.outer.countyAdapter, outer.outer.xinjiangCityItems[outer.outer.cityId]);
                break;

            // Positions 31 to 33 are the last cases, Hong Kong, Macau and Taiwan, in that order.
            case 31:
                outer.outer
                        .populateSpinner(outer.outer.countySpinner, outer.outer.countyAdapter, outer.outer.hongkongCityItems[outer.outer.cityId]);
                break;

            case 32:
                outer.outer.populateSpinner(outer.outer.countySpinner, outer.outer.countyAdapter, outer.outer.macauCityItems[outer.outer.cityId]);
                break;

            case 33:
                outer.outer
                        .populateSpinner(outer.outer.countySpinner, outer.outer.countyAdapter, outer.outer.taiwanCityItems[outer.outer.cityId]);
                break;
        }
        // countyId still holds the stored value here, because DistrictSelectListener only
        // overwrites it once the county spinner reports a selection. This lets a saved province,
        // city and county be restored in turn, with the province stage restoring the city and this
        // stage the county.
        if (outer.outer.selectable) {
            outer.outer.selectCounty(outer.outer.countyId);
        }
        // Adds Listener to District spinner
        outer.outer.countySpinner.setOnItemSelectedListener(new DistrictSelectListener(this));
    }

    /**
     * With nothing selected, the last stored cityId and cityName are kept unchanged.
     */
    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
