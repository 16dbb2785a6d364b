/*
 * Drives three cascading Spinners (province, city and county) from a JSON region table that the
 * constructor reads once into provinceNames, provinceItems and countyItems, with one adapter per
 * spinner. A setup method fills the province spinner and attaches a province listener that refills
 * the lower spinners. setCityId and setCountyId store positions for those listeners and apply them
 * at once when the spinner already lists the right items. The getters report the selected names
 * and positions, and saveAddresses writes them to shared preferences. A setup method must run
 * before selectProvince, selectCity or selectCounty, because these dereference the spinner fields.
 */
package com.tallanor.shoppingmall.app.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import com.tallanor.shoppingmall.app.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * 省 → 市 → 县区 三级联动下拉框。地区表在 res/raw/regions.json，省份按固定顺序排列（下标 0 北京 …
 * 33 台湾），各省的县区表放在以省命名的字段里，由选择监听器按省份下标取用。
 * 选中的下标以地区名为键保存在 "addressArrays" 中，下次编辑时据此恢复。
 */
public class AddressSelector {

    Context context;
    View rootView;
    Spinner provinceSpinner;
    Spinner citySpinner;
    Spinner countySpinner;
    ArrayAdapter<String> provinceAdapter;
    ArrayAdapter<String> cityAdapter;
    ArrayAdapter<String> countyAdapter;
    /**
     * These start at 0 and are only assigned ints here, so the int-returning getters never unbox
     * null, and countyItems[provinceId] is valid before any selection.
     */
    Integer provinceId = 0;
    Integer cityId = 0;
    Integer countyId = 0;
    /**
     * The names start null; saveAddresses skips a null name, so a level that was never set is not
     * stored.
     */
    String provinceName;
    String cityName;
    String countyName;
    /** While true, the listeners move the city and county spinners to cityId and countyId. */
    boolean selectable;

    /** Province names, in the order of the listeners' switch. */
    String[] provinceNames;
    /** provinceItems[province] = the city names of that province. */
    String[][] provinceItems;
    /** <province>CityItems[city] = the county names of that city. */
    String[][] beijingCityItems, tianjinCityItems, hebeiCityItems, shanxiCityItems,
            neimengguCityItems, liaoningCityItems, jilinCityItems, heilongjiangCityItems,
            shanghaiCityItems, jiangsuCityItems, zhejiangCityItems, anhuiCityItems,
            fujianCityItems, jiangxiCityItems, shandongCityItems, henanCityItems,
            hubeiCityItems, hunanCityItems, guangdongCityItems, guangxiCityItems,
            hainanCityItems, chongqingCityItems, sichuanCityItems, guizhouCityItems,
            yunnanCityItems, tibetCityItems, shaanxiCityItems, gansuCityItems,
            qinghaiCityItems, ningxiaCityItems, xinjiangCityItems, hongkongCityItems,
            macauCityItems, taiwanCityItems;
    /** countyItems[province][city] = the county names of that city (the lists above, by province). */
    String[][][] countyItems;

    public AddressSelector(Context context, View rootView) {
        this.context = context;
        this.rootView = rootView;
        // counties and countyItems are the same array, and each named field below refers to
        // countyItems[i] rather than a copy. Index i must follow the province order of
        // regions.json.
        String[][][] counties = countyItems = loadRegions(context);
        beijingCityItems = counties[0];
        tianjinCityItems = counties[1];
        hebeiCityItems = counties[2];
        shanxiCityItems = counties[3];
        neimengguCityItems = counties[4];
        liaoningCityItems = counties[5];
        jilinCityItems = counties[6];
        heilongjiangCityItems = counties[7];
        shanghaiCityItems = counties[8];
        jiangsuCityItems = counties[9];
        zhejiangCityItems = counties[10];
        anhuiCityItems = counties[11];
        fujianCityItems = counties[12];
        jiangxiCityItems = counties[13];
        shandongCityItems = counties[14];
        henanCityItems = counties[15];
        hubeiCityItems = counties[16];
        hunanCityItems = counties[17];
        guangdongCityItems = counties[18];
        guangxiCityItems = counties[19];
        hainanCityItems = counties[20];
        chongqingCityItems = counties[21];
        sichuanCityItems = counties[22];
        guizhouCityItems = counties[23];
        yunnanCityItems = counties[24];
        tibetCityItems = counties[25];
        shaanxiCityItems = counties[26];
        gansuCityItems = counties[27];
        qinghaiCityItems = counties[28];
        ningxiaCityItems = counties[29];
        xinjiangCityItems = counties[30];
        hongkongCityItems = counties[31];
        macauCityItems = counties[32];
        taiwanCityItems = counties[33];
        // The adapters start empty; populateSpinner fills one when its spinner is set up.
        provinceAdapter = newAdapter();
        cityAdapter = newAdapter();
        countyAdapter = newAdapter();
    }

    /** Reads res/raw/regions.json into provinceNames, provinceItems and the county lists it returns. */
    private String[][][] loadRegions(Context context) {
        try {
            // The whole raw resource is read into memory in 4 KB chunks, because JSONArray parses
            // complete text.
            InputStream in = context.getResources().openRawResource(R.raw.regions);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            in.close();
            // The expected shape is an array of {name, cities:[{name, counties:[...]}]}. A missing
            // key or a wrong type throws JSONException, which is rethrown below as
            // IllegalStateException.
            JSONArray provinces = new JSONArray(out.toString("UTF-8"));
            provinceNames = new String[provinces.length()];
            provinceItems = new String[provinces.length()][];
            // There are at least 34 slots, so counties[0] through counties[33] in the constructor
            // are always valid indexes; with fewer than 34 provinces, the extra slots stay null.
            String[][][] counties = new String[Math.max(34, provinces.length())][][];
            for (int p = 0; p < provinces.length(); p++) {
                JSONObject province = provinces.getJSONObject(p);
                provinceNames[p] = province.getString("name");
                JSONArray cities = province.getJSONArray("cities");
                provinceItems[p] = new String[cities.length()];
                counties[p] = new String[cities.length()][];
                for (int c = 0; c < cities.length(); c++) {
                    JSONObject city = cities.getJSONObject(c);
                    provinceItems[p][c] = city.getString("name");
                    JSONArray names = city.getJSONArray("counties");
                    counties[p][c] = new String[names.length()];
                    for (int k = 0; k < names.length(); k++) {
                        counties[p][c][k] = names.getString(k);
                    }
                }
            }
            return counties;
        } catch (IOException e) {
            throw new IllegalStateException("regions.json unreadable", e);
        } catch (JSONException e) {
            throw new IllegalStateException("regions.json malformed", e);
        }
    }

    private ArrayAdapter<String> newAdapter() {
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(context,
                android.R.layout.simple_spinner_item);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        return adapter;
    }

    /**
     * Fills the spinner with the items; setting the adapter again makes the spinner report its selection anew.
     * A spinner that lists these items already keeps its selection, as a listener may run again for the same choice.
     */
    void populateSpinner(Spinner spinner, ArrayAdapter<String> adapter, String[] items) {
        // The adapter is checked by identity, then the items are matched one by one against it;
        // any difference in count or text clears and rebuilds the list.
        if (spinner.getAdapter() == adapter && holds(adapter, items)) {
            return;
        }
        adapter.clear();
        adapter.addAll(items);
        spinner.setAdapter(adapter);
    }

    /** Uses the three given spinners. */
    public void setupProvinceSpinners(Spinner province, Spinner city, Spinner county) {
        provinceSpinner = province;
        citySpinner = city;
        countySpinner = county;
        populateSpinner(provinceSpinner, provinceAdapter, provinceNames);
        // This listener receives the city and county Spinner objects themselves, while
        // setupProvinceSpinnerById gives its listener their view ids.
        provinceSpinner.setOnItemSelectedListener(new SpinnerSelectListener(this, city, county));
    }

    /** Uses the spinners with these ids in the root view. */
    public void setupProvinceSpinnerById(int provinceSpinnerId, int citySpinnerId, int countySpinnerId) {
        provinceSpinner = (Spinner) rootView.findViewById(provinceSpinnerId);
        citySpinner = (Spinner) rootView.findViewById(citySpinnerId);
        countySpinner = (Spinner) rootView.findViewById(countySpinnerId);
        populateSpinner(provinceSpinner, provinceAdapter, provinceNames);
        // ProvinceSelectListener receives the view ids rather than the Spinner objects, unlike the
        // listener set up in setupProvinceSpinners.
        provinceSpinner.setOnItemSelectedListener(
                new ProvinceSelectListener(this, citySpinnerId, countySpinnerId));
    }

    public void setSelectable(boolean selectable) {
        // Turn this on before restoring a saved address, so the listeners apply cityId and
        // countyId as they refill the lower spinners.
        this.selectable = selectable;
    }

    public void selectProvince(int position) {
        // An out-of-range position is ignored and leaves provinceId unchanged. provinceId is set
        // before setSelection, so a listener that reads it sees the new index.
        if (position >= 0 && position < provinceAdapter.getCount()) {
            provinceId = position;
            provinceSpinner.setSelection(position);
        }
    }

    /**
     * Stored for the listeners; applied at once too when the city spinner lists the province's cities
     * already (the province did not change, or its listener has run).
     */
    public void setCityId(int cityId) {
        this.cityId = cityId;
        // provinceItems[provinceId] lists the current province's cities. Example: just after
        // selectProvince(9), the city spinner may still hold the previous province's cities, so
        // only the stored value is kept and the listener applies it later.
        if (citySpinner != null && holds(cityAdapter, provinceItems[provinceId])) {
            selectCity(cityId);
        }
    }

    /** Stored for the listeners; applied at once too when the county spinner lists the city's counties already. */
    public void setCountyId(int countyId) {
        this.countyId = countyId;
        String[][] cities = countyItems[provinceId];
        // The cityId < cities.length check keeps a cityId left over from a larger province from
        // indexing past the current province's city list; in that case countyId is only stored.
        if (countySpinner != null && cityId < cities.length && holds(countyAdapter, cities[cityId])) {
            selectCounty(countyId);
        }
    }

    /**
     * Compares the count first, then each text in order; an empty items array matches an empty
     * adapter.
     */
    private static boolean holds(ArrayAdapter<String> adapter, String[] items) {
        if (adapter.getCount() != items.length) {
            return false;
        }
        for (int i = 0; i < items.length; i++) {
            if (!items[i].equals(adapter.getItem(i))) {
                return false;
            }
        }
        return true;
    }

    void selectCity(int position) {
        // Bounds are checked against the adapter's current contents, so a position valid only for
        // another city's list is ignored.
        if (position >= 0 && position < cityAdapter.getCount()) {
            citySpinner.setSelection(position);
        }
    }

    void selectCounty(int position) {
        if (position >= 0 && position < countyAdapter.getCount()) {
            countySpinner.setSelection(position);
        }
    }

    public String getProvinceName() {
        return provinceName;
    }

    public String getCityName() {
        return cityName;
    }

    public String getCountyName() {
        return countyName;
    }

    public Integer getProvinceId() {
        return provinceId;
    }

    public Integer getCityId() {
        return cityId;
    }

    public Integer getCountyId() {
        return countyId;
    }

    /**
     * Each *Key getter returns the same name, and each *Index getter the same position unboxed to
     * int, as the getters above.
     */
    public String getProvinceKey() {
        return provinceName;
    }

    public int getProvinceIndex() {
        return provinceId;
    }

    public String getCityKey() {
        return cityName;
    }

    public int getCityIndex() {
        return cityId;
    }

    public String getAreaKey() {
        return countyName;
    }

    public int getAreaIndex() {
        return countyId;
    }

    /** Stores each selector's province, city and county name with its position in "addressArrays". */
    public static void saveAddresses(Context context, AddressSelector[] selectors) {
        // All selectors write to one file, and the keys are the place names themselves, so equal
        // names at different levels or in different selectors share one entry, and the later write
        // wins.
        SharedPreferences.Editor editor = context.getSharedPreferences("addressArrays",
                Context.MODE_PRIVATE).edit();
        for (AddressSelector selector : selectors) {
            if (selector.provinceName != null) {
                editor.putInt(selector.provinceName, selector.provinceId);
            }
            if (selector.cityName != null) {
                editor.putInt(selector.cityName, selector.cityId);
            }
            if (selector.countyName != null) {
                editor.putInt(selector.countyName, selector.countyId);
            }
        }
        // commit writes the edits before it returns.
        editor.commit();
    }
}
