/*
 * Reacts to a city selection by recording the chosen city and refilling the county spinner with
 * that city's counties. All the state it reads and writes lives on host.outer: provinceId picks
 * one per-province array, cityId indexes into it, and populateSpinner fills countySpinner through
 * countyAdapter. After the list is refilled, it may restore a saved county, and then it attaches a
 * SpinnerPositionListener so that later county picks are recorded. provinceId is read as already
 * set, so the province must be stored before a city selection arrives.
 */
package com.tallanor.shoppingmall.app.util;

import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.Spinner;

class CitySpinnerListener implements OnItemSelectedListener
{
   
    /**
     * The spinner handed in at construction; each city selection stores it as host.outer's county
     * spinner, replacing whatever was stored there before.
     */
    private final Spinner spinner;
    /**
     * Kept package-visible so that SpinnerPositionListener can reach the same host.outer state
     * through its parent reference.
     */
    final SpinnerSelectListener host;

    CitySpinnerListener(final SpinnerSelectListener host,
            final Spinner spinner)
    {
        this.host = host;
        this.spinner = spinner;
    }

    /**
     * The callback arguments are ignored. Position and label are read back from
     * host.outer.citySpinner, so the stored values match that spinner's current selection.
     */
    @Override
    public void onItemSelected(final AdapterView<?> arg0, final View arg1,
            final int arg2, final long arg3)
    {
        // The position doubles as the index into the chosen province's array below. cityId is an
        // object type, since toString is called on it in the log line.
        host.outer.cityId = host.outer.citySpinner.getSelectedItemPosition();
        host.outer.cityName = host.outer.citySpinner.getSelectedItem()
                .toString();
        // Writes the city name followed directly by its index, with no separator between them.
        Log.v("test", "city: "
                + host.outer.citySpinner.getSelectedItem().toString()
                + host.outer.cityId.toString());
        // Assigned before the switch so that populateSpinner fills this listener's spinner.
        host.outer.countySpinner = spinner;
        // fill the county spinner from the selected province's city list
        switch (host.outer.provinceId)
        {
            // Each case maps one provinceId from 0 to 33 to its own array; for example, provinceId
            // 0 with cityId 2 fills the counties from beijingCityItems[2]. cityId must lie within
            // that array's range, otherwise the index throws.
            case 0:
                host.outer.populateSpinner(host.outer.countySpinner,
                        host.outer.countyAdapter,
                        host.outer.beijingCityItems[host.outer.cityId]);
                // Each case ends in break; without it, the next province's list would overwrite
                // the county spinner.
                break;
            case 1:
                host.outer.populateSpinner(host.outer.countySpinner,
                        host.outer.countyAdapter,
                        host.outer.tianjinCityItems[host.outer.cityId]);
                break;
            case 2:
                host.outer.populateSpinner(host.outer.countySpinner,
                        host.outer.countyAdapter,
                        host.outer.hebeiCityItems[host.outer.cityId]);
                break;
            case 3:
                host.outer.populateSpinner(host.outer.countySpinner,
                        host.outer.countyAdapter,
                        host.outer.shanxiCityItems[host.outer.cityId]);
                break;
            case 4:
                host.outer.populateSpinner(host.outer.countySpinner,
                        host.outer.countyAdapter,
                        host.outer.neimengguCityItems[host.outer.cityId]);
                break;
            case 5:
                host.outer.populateSpinner(host.outer.countySpinner,
                        host.outer.countyAdapter,
                        host.outer.liaoningCityItems[host.outer.cityId]);
                break;
            case 6:
                host.outer.populateSpinner(host.outer.countySpinner,
                        host.outer.countyAdapter,
                        host.outer.jilinCityItems[host.outer.cityId]);
                break;
            case 7:
                host.outer.populateSpinner(host.outer.countySpinner,
                        host.outer.countyAdapter,
                        host.outer.heilongjiangCityItems[host.outer.cityId]);
                break;
            case 8:
                host.outer.populateSpinner(host.outer.countySpinner,
                        host.outer.countyAdapter,
                        host.outer.shanghaiCityItems[host.outer.cityId]);
                break;
            case 9:
                host.outer.populateSpinner(host.outer.countySpinner,
                        host.outer.countyAdapter,
                        host.outer.jiangsuCityItems[host.outer.cityId]);
                break;
            case 10:
                host.outer.populateSpinner(host.outer.countySpinner,
                        host.outer.countyAdapter,
                        host.outer.zhejiangCityItems[host.outer.cityId]);
                break;
            case 11:
                host.outer.populateSpinner(host.outer.countySpinner,
                        host.outer.countyAdapter,
                        host.outer.anhuiCityItems[host.outer.cityId]);
                break;
            case 12:
                host.outer.populateSpinner(host.outer.countySpinner,
                        host.outer.countyAdapter,
                        host.outer.fujianCityItems[host.outer.cityId]);
                break;
            case 13:
                host.outer.populateSpinner(host.outer.countySpinner,
                        host.outer.countyAdapter,
                        host.outer.jiangxiCityItems[host.outer.cityId]);
                break;
            case 14:
                host.outer.populateSpinner(host.outer.countySpinner,
                        host.outer.countyAdapter,
                        host.outer.shandongCityItems[host.outer.cityId]);
                break;
            case 15:
                host.outer.populateSpinner(host.outer.countySpinner,
                        host.outer.countyAdapter,
                        host.outer.henanCityItems[host.outer.cityId]);
                break;
            case 16:
                host.outer.populateSpinner(host.outer.countySpinner,
                        host.outer.countyAdapter,
                        host.outer.hubeiCityItems[host.outer.cityId]);
                break;
            case 17:
                host.outer.populateSpinner(host.outer.countySpinner,
                        host.outer.countyAdapter,
                        host.outer.hunanCityItems[host.outer.cityId]);
                break;
            case 18:
                host.outer.populateSpinner(host.outer.countySpinner,
                        host.outer.countyAdapter,
                        host.outer.guangdongCityItems[host.outer.cityId]);
                break;
            case 19:
                host.outer.populateSpinner(host.outer.countySpinner,
                        host.outer.countyAdapter,
                        host.outer.guangxiCityItems[host.outer.cityId]);
                break;
            case 20:
                host.outer.populateSpinner(host.outer.countySpinner,
                        host.outer.countyAdapter,
                        host.outer.hainanCityItems[host.outer.cityId]);
                break;
            case 21:
                host.outer.populateSpinner(host.outer.countySpinner,
                        host.outer.countyAdapter,
                        host.outer.chongqingCityItems[host.outer.cityId]);
                break;
            case 22:
                host.outer.populateSpinner(host.outer.countySpinner,
                        host.outer.countyAdapter,
                        host.outer.sichuanCityItems[host.outer.cityId]);
                break;
            case 23:
                host.outer.populateSpinner(host.outer.countySpinner,
                        host.outer.countyAdapter,
                        host.outer.guizhouCityItems[host.outer.cityId]);
                break;
            case 24:
                host.outer.populateSpinner(host.outer.countySpinner,
                        host.outer.countyAdapter,
                        host.outer.yunnanCityItems[host.outer.cityId]);
                break;
            case 25:
                host.outer.populateSpinner(host.outer.countySpinner,
                        host.outer.countyAdapter,
                        host.outer.tibetCityItems[host.outer.cityId]);
                break;
            case 26:
                host.outer.populateSpinner(host.outer.countySpinner,
                        host.outer.countyAdapter,
                        host.outer.shaanxiCityItems[host.outer.cityId]);
                break;
            case 27:
                host.outer.populateSpinner(host.outer.countySpinner,
                        host.outer.countyAdapter,
                        host.outer.gansuCityItems[host.outer.cityId]);
                break;
            case 28:
                host.outer.populateSpinner(host.outer.countySpinner,
                        host.outer.countyAdapter,
                        host.outer.qinghaiCityItems[host.outer.cityId]);
                break;
            case 29:
                host.outer.populateSpinner(host.outer.countySpinner,
                        host.outer.countyAdapter,
                        host.outer.ningxiaCityItems[host.outer.cityId]);
                break;
            case 30:
                host.outer.populateSpinner(host.outer.countySpinner,
                        host.outer.countyAdapter,
                        host.outer.xinjiangCityItems[host.outer.cityId]);
                break;
            case 31:
                host.outer.populateSpinner(host.outer.countySpinner,
                        host.outer.countyAdapter,
                        host.outer.hongkongCityItems[host.outer.cityId]);
                break;
            case 32:
                host.outer.populateSpinner(host.outer.countySpinner,
                        host.outer.countyAdapter,
                        host.outer.macauCityItems[host.outer.cityId]);
                break;
            case 33:
                host.outer.populateSpinner(host.outer.countySpinner,
                        host.outer.countyAdapter,
                        host.outer.taiwanCityItems[host.outer.cityId]);
                break;
        }

        // There is no default branch, so a provinceId outside 0 to 33 leaves the county items as
        // they were, and the steps below still run.
        if (host.outer.selectable)
        {
            // The saved countyId is applied only on the first city selection after selectable is
            // set. Clearing the flag stops later city changes from reapplying it.
            host.outer.selectCounty(host.outer.countyId);
            host.outer.selectable = false;
        }
        // Every city selection attaches a fresh SpinnerPositionListener to the county spinner,
        // after that spinner's list has been refilled.
        host.outer.countySpinner
                .setOnItemSelectedListener(new SpinnerPositionListener(this));
    }

    /**
     * An empty selection changes nothing, so cityId, cityName and the county list keep their last
     * values.
     */
    @Override
    public void onNothingSelected(final AdapterView<?> arg0)
    {
    }

}
