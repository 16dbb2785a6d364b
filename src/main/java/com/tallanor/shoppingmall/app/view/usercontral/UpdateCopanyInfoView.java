/*
 * Edits a merchant's company profile through two province/city/county selectors (registered and
 * business address), text fields, and merchant-type and business-scope spinners. init inflates the
 * layout and binds the fields, and setListener fills the spinners. When LegalData reports a
 * non-zero user id, onResume starts UpdateCompanyInfoTask; otherwise it blanks the form.
 * initializer copies a UserEntity into the widgets and restores selector positions from the
 * "addressArrays" preferences. saveCompanyInfo validates the form, writes it into the user object,
 * saves the selector choices and opens SetCompanyImgView with that object, while the static latLng
 * carries the business coordinate between initializer, getCoord and saveCompanyInfo.
 */
package com.tallanor.shoppingmall.app.view.usercontral;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;

import com.amap.api.maps.model.LatLng;
import com.tallanor.shoppingmall.app.R;
import com.tallanor.shoppingmall.app.bean.user.UserEntity;
import com.tallanor.shoppingmall.app.config.LegalData;
import com.tallanor.shoppingmall.app.util.AddressSelector;
import com.tallanor.shoppingmall.app.util.DialogUtil;
import com.tallanor.shoppingmall.app.util.StringUtils;
import com.tallanor.shoppingmall.app.view.manager.BaseView;

import net.tsz.afinal.FinalActivity;
import net.tsz.afinal.annotation.view.ViewInject;

public class UpdateCopanyInfoView extends BaseView {

    @ViewInject(id = R.id.et_companyName)
    private EditText etCompanyName;
    @ViewInject(id = R.id.et_businessLicence)
    private EditText etBusinessLicence;
    @ViewInject(id = R.id.bu_address)
    private EditText etCompanyAddress;
    @ViewInject(id = R.id.et_companyPhone)
    private EditText etCompanyPhone;
    @ViewInject(id = R.id.et_zyhy)
    private EditText etzyhy;
    @ViewInject(id = R.id.et_swdjh)
    private EditText etswdjh;
    @ViewInject(id = R.id.et_zzjgdm)
    private EditText etzzjgdm;
    @ViewInject(id = R.id.et_jyms)
    private EditText etjyms;
    @ViewInject(id = R.id.et_gsfr)
    private EditText etgsfr;
    @ViewInject(id = R.id.re_address)
    private EditText etzcdz;
    @ViewInject(id = R.id.btn_saveCompanyInfo)
    private Button btn_saveCompanyInfo;
    @ViewInject(id = R.id.re_province_spinner)
    private Spinner re_province_spinner;
    @ViewInject(id = R.id.re_city_spinner)
    private Spinner re_city_spinner;
    @ViewInject(id = R.id.re_county_spinner)
    private Spinner re_county_spinner;

    @ViewInject(id = R.id.bu_province_spinner)
    private Spinner bu_province_spinner;
    @ViewInject(id = R.id.bu_city_spinner)
    private Spinner bu_city_spinner;
    @ViewInject(id = R.id.bu_county_spinner)
    private Spinner bu_county_spinner;

    @ViewInject(id = R.id.merchants_type)
    Spinner merchants_type;
    @ViewInject(id = R.id.business_scope)
    Spinner business_scope;

    @ViewInject(id = R.id.et_place_community)
    EditText et_place_community;
    @ViewInject(id = R.id.btn_place_community)
    Button btn_place_community;

    /**
     * Built in setListener from the same array resources as merchantsTypeArray and
     * businessScopeArray, so a spinner position equals the array index stored as merchant type or
     * business scope.
     */
    private ArrayAdapter<CharSequence> business_scope_adapter;
    private ArrayAdapter<CharSequence> merchants_type_adapter;

    AddressSelector reAddress;
    AddressSelector buAddress;
    /**
     * Replaced with a fresh UserEntity on every onResume; saveCompanyInfo writes the form into
     * this same object before passing it on.
     */
    UserEntity user;
    /**
     * Loaded in init; initializer uses their lengths to bound a stored index before selecting it.
     */
    private String[] merchantsTypeArray;
    private String[] businessScopeArray;
    /**
     * Static, so it outlives this view and is shared by every instance; initializer sets it from
     * stored LBS values, getCoord passes it on, and saveCompanyInfo requires it for merchant type
     * position 1.
     */
    public static LatLng latLng;

    public UpdateCopanyInfoView(Context context, Bundle bundle) {
        super(context, bundle);
    }

    public UpdateCopanyInfoView(Context context) {
        super(context);
    }

    @Override
    public int getId() {
        return 137;
    }

    @Override
    protected void init() {
        // The injected fields exist only after initInjectedView binds them to this inflated tree,
        // so every later step that touches a widget must come after it.
        this.showInMiddle = (ViewGroup) View.inflate(context,
                R.layout.update_compayinfo_actitity, null);
        FinalActivity.initInjectedView(this, showInMiddle);

        // Each selector receives its own separately inflated copy of the layout; the spinners it
        // drives are handed over explicitly in setupProvinceSpinners below.
        reAddress = new AddressSelector(context, View.inflate(context,
                R.layout.update_compayinfo_actitity, null));
        buAddress = new AddressSelector(context, View.inflate(context,
                R.layout.update_compayinfo_actitity, null));
        reAddress.setupProvinceSpinners(re_province_spinner, re_city_spinner,
                re_county_spinner);
        re_province_spinner.setPrompt("请选择注册地址所在省份");
        re_city_spinner.setPrompt("请选择注册地址所在城市");
        re_county_spinner.setPrompt("请选择注册地址所在县区");
        buAddress.setupProvinceSpinners(bu_province_spinner, bu_city_spinner,
                bu_county_spinner);
        bu_province_spinner.setPrompt("请选择营业地址所在省份");
        bu_city_spinner.setPrompt("请选择营业地址所在城市");
        bu_county_spinner.setPrompt("请选择营业地址所在县区");

        merchantsTypeArray = context.getResources().getStringArray(
                R.array.merchants_type);
        businessScopeArray = context.getResources().getStringArray(
                R.array.business_scope);
    }

    public void initializer(UserEntity user) {
        // Stored location ids are turned into spinner positions through this preference file; a
        // key that is not present yields 0, the first entry.
        SharedPreferences sp = context.getSharedPreferences("addressArrays",
                Context.MODE_PRIVATE);
        // Restoration is nested: city is applied only when a province id is present, county only
        // when a city id is, and the street text only when all three are, so a missing province
        // skips the whole registered address.
        if (user.getRegisterProvinceid() != null) {
            int id = sp.getInt(user.getRegisterProvinceid(), 0);
            reAddress.setSelectable(true);
            reAddress.selectProvince(id);
            if (user.getRegisterCityid() != null) {
                int id1 = sp.getInt(user.getRegisterCityid(), 0);
                reAddress.setCityId(id1);
                if (user.getRegisterAreaid() != null) {
                    int id2 = sp.getInt(user.getRegisterAreaid(), 0);
                    reAddress.setCountyId(id2);
                    if (user.getRegisterAddress() != null) {
                        etzcdz.setText(user.getRegisterAddress());
                    }
                }
            }
        }
        // Same nested restore for the business address, using its own ids and the buAddress
        // selector.
        if (user.getBusinessProvinceid() != null) {
            int id = sp.getInt(user.getBusinessProvinceid(), 0);
            buAddress.setSelectable(true);
            buAddress.selectProvince(id);
            if (user.getBusinessCityid() != null) {
                int id1 = sp.getInt(user.getBusinessCityid(), 0);
                buAddress.setCityId(id1);
                if (user.getBusinessAreaid() != null) {
                    int id2 = sp.getInt(user.getBusinessAreaid(), 0);
                    buAddress.setCountyId(id2);
                    if (user.getBusinessAddress() != null) {
                        etCompanyAddress.setText(user.getBusinessAddress());
                    }
                }
            }
        }
        if (user.getCompanyName() != null) {
            etCompanyName.setText(user.getCompanyName());
        }
        if (user.getBusilicecseid() != null) {
            etBusinessLicence.setText(user.getBusilicecseid());
        }
        if (user.getLinkphone() != null) {
            etCompanyPhone.setText(user.getLinkphone());
        }

        if (user.getMainBusiness() != null) {
            etzyhy.setText(user.getMainBusiness());
        }
        if (user.getFinaFiled() != null) {
            etzzjgdm.setText(user.getFinaFiled());
        }

        if (user.getTaxNumThumb() != null) {
            etgsfr.setText(user.getTaxNumThumb());
        }
        if (user.getTradeType() != null) {
            etjyms.setText(user.getTradeType());
        }
        if (user.getTaxRegNum() != null) {
            etswdjh.setText(user.getTaxRegNum());
        }
        // Merchant type is stored as a spinner position in text, e.g. "1"; a non-numeric value is
        // caught and leaves type at 0.
        if (user.getMerchantsType() != null
                && !StringUtils.isEmpty(user.getMerchantsType())) {
            Integer type = 0;
            try {
                type = Integer.valueOf(user.getMerchantsType());
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
            // Bounds the position against the array: with three entries, "1" selects index 1,
            // while "5" leaves the spinner unchanged.
            if (merchantsTypeArray != null
                    && merchantsTypeArray.length > type) {
                merchants_type.setSelection(type);
            }

            // Only position 1 restores business scope, community and coordinates, which matches
            // saveCompanyInfo filling those fields only for that position and nulling them
            // otherwise.
            if (type == 1) {
                merchants_type.setEnabled(true);

                if (user.getBusinessScope() != null
                        && !StringUtils.isEmpty(user.getBusinessScope())) {
                    Integer bsType = 0;
                    try {
                        bsType = Integer.valueOf(user.getBusinessScope());
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                    if (businessScopeArray != null
                            && businessScopeArray.length > bsType) {
                        business_scope.setSelection(bsType);
                    }
                }
                if (user.getPlaceCommunity() != null) {
                    et_place_community.setText(user.getPlaceCommunity());
                }
                System.out.println("----------" + user.getLBSLat());
                // Both coordinate strings must be non-empty before latLng is rebuilt; otherwise
                // any earlier static value is left in place.
                if (user.getLBSLat() != null
                        && !StringUtils.isEmpty(user.getLBSLat())
                        && user.getLBSLon() != null
                        && !StringUtils.isEmpty(user.getLBSLon())) {
                    double latitude = Double.valueOf(user.getLBSLat());
                    double longitude = Double.valueOf(user.getLBSLon());
                    latLng = new LatLng(latitude, longitude);
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Dispatches the two buttons registered in setListener; any other id is ignored.
        switch (v.getId()) {
            case R.id.btn_saveCompanyInfo:
                saveCompanyInfo();
                break;
            case R.id.btn_place_community:
                getCoord();
                break;
        }
    }

    /**
     * 商圈坐标点
     */
    private void getCoord() {
        // Joins province, city, county and street text with no separators to form the full
        // business address handed to MerchantsCoordinates.
        String rea = buAddress.getProvinceName() + buAddress.getCityName()
                + buAddress.getCountyName() + etCompanyAddress.getText();
        String city = buAddress.getCityName();
        Intent intent = new Intent(context, MerchantsCoordinates.class);
        intent.putExtra("city", city);
        intent.putExtra("CompanyAddress", rea);
        // An existing coordinate is sent along only when a user id is set and latLng is non-null.
        if (LegalData.getUserId() != 0) {
            if (latLng != null) {
                intent.putExtra("latLng", latLng);
            }
        }
        context.startActivity(intent);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Because user is recreated here, nothing from an earlier visit is kept in it. For a
        // logged-in user the data comes back through showCompanyInfo, and merchant type is then
        // locked against editing.
        user = new UserEntity();
        if (LegalData.getUserId() != 0) {
            showCompanyInfo();
            merchants_type.setEnabled(false);
        } else {
            merchants_type.setEnabled(true);
            etCompanyName.setText("");
            etBusinessLicence.setText("");
            etCompanyAddress.setText("");
            etCompanyPhone.setText("");
            etzyhy.setText("");
            etswdjh.setText("");
            etzzjgdm.setText("");
            etjyms.setText("");
            etgsfr.setText("");
            etzcdz.setText("");
            et_place_community.setText("");
        }
    }

    public void saveCompanyInfo() {
        // Checks run in this order and stop at the first failure with a toast: company name after
        // trimming, then for merchant type 1 the community and the coordinate, then the business
        // street address.
        if (etCompanyName.getText().toString().trim().length() < 1) {
            DialogUtil.showToast(context, "商户名称不能为空！");
            return;
        }

        // userEntity is the user field itself, not a copy, so values set here stay on it even if a
        // later check returns early.
        UserEntity userEntity = user;
        // Position 1 requires a community and a bound coordinate and records scope as its position
        // string. Any other type clears scope, community and coordinates so values from a previous
        // type are not submitted.
        if (merchants_type.getSelectedItemPosition() == 1) {
            if (StringUtils
                    .isEmpty(((EditText) et_place_community).getText()
                            .toString())) {
                DialogUtil.showToast(context, "所属社区不能为空！");
                return;
            }
            userEntity.setPlaceCommunity(et_place_community.getText()
                    .toString());
            userEntity.setBusinessScope(business_scope
                    .getSelectedItemPosition() + "");
            if (latLng == null) {
                DialogUtil.showToast(context, "请为营业街道地址绑定坐标点！");
                return;
            } else {
                // Coordinates are stored as decimal strings, the same form initializer parses back
                // with Double.valueOf.
                userEntity.setLBSLat(latLng.latitude + "");
                userEntity.setLBSLon(latLng.longitude + "");
            }
        } else {
            userEntity.setBusinessScope(null);
            userEntity.setPlaceCommunity(null);
            userEntity.setLBSLat(null);
            userEntity.setLBSLon(null);
        }
        if (StringUtils.isEmpty((etCompanyAddress).getText()
                .toString())) {
            DialogUtil.showToast(context, "营业街道地址不能为空！");
            return;
        }

        userEntity.setMerchantsType(merchants_type.getSelectedItemPosition()
                + "");
        // The id fields receive the selectors' names, and initializer later uses those same
        // strings as preference keys to find spinner positions.
        userEntity.setRegisterProvinceid(reAddress.getProvinceName());
        userEntity.setRegisterCityid(reAddress.getCityName());
        userEntity.setRegisterAreaid(reAddress.getCountyName());
        userEntity.setRegisterAddress(etzcdz.getText().toString());

        userEntity.setBusinessProvinceid(buAddress.getProvinceName());
        userEntity.setBusinessCityid(buAddress.getCityName());
        userEntity.setBusinessAreaid(buAddress.getCountyName());
        userEntity.setBusinessAddress(etCompanyAddress.getText().toString());

        userEntity.setLinkphone(etCompanyPhone.getText().toString());
        userEntity.setCompanyName(etCompanyName.getText().toString());
        userEntity.setBusilicecseid(etBusinessLicence.getText().toString());
        userEntity.setTaxRegNum(etswdjh.getText().toString());
        userEntity.setTaxNumThumb(etgsfr.getText().toString());
        userEntity.setFinaFiled(etzzjgdm.getText().toString());
        userEntity.setMainBusiness(etzyhy.getText().toString());
        userEntity.setTradeType(etjyms.getText().toString());
        // Dereferences LegalData.getCurrentUser(), so a current user must exist when saving.
        userEntity.setMemberid(LegalData.getCurrentUser().getMemberid());

        // 保存选择的地址ID
        buAddress.saveAddresses(context, new AddressSelector[]{reAddress,
                buAddress});
        // The entity is passed to SetCompanyImgView instead of being submitted here; putExtra
        // accepts it only as a Serializable or Parcelable value.
        Intent intent = new Intent(context, SetCompanyImgView.class);
        intent.putExtra("user", userEntity);
        context.startActivity(intent);
    }

    @Override
    protected void setListener() {
        btn_place_community.setOnClickListener(this);
        btn_saveCompanyInfo.setOnClickListener(this);
        merchants_type_adapter = ArrayAdapter.createFromResource(context,
                R.array.merchants_type, android.R.layout.simple_spinner_item);

        business_scope_adapter = ArrayAdapter.createFromResource(context,
                R.array.business_scope, android.R.layout.simple_spinner_item);

        merchants_type_adapter
                .setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        business_scope_adapter
                .setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        merchants_type.setAdapter(merchants_type_adapter);
        business_scope.setAdapter(business_scope_adapter);
        merchants_type.setPrompt("请选择商户类型");
        business_scope.setPrompt("请选择经营范围");
        // Only the merchant-type spinner gets a selection listener, and that listener is given
        // this view.
        merchants_type
                .setOnItemSelectedListener(new CompanyScopeListener(this));
    }

    public void showCompanyInfo() {
        // Shows a loading dialog, then runs UpdateCompanyInfoTask with the current member id; like
        // saving, this requires LegalData.getCurrentUser() to be set.
        DialogUtil.showLoading(context);
        new UpdateCompanyInfoTask(this).execute(LegalData.getCurrentUser()
                .getMemberid());
    }

}
