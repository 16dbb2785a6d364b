/*
 * Shows an editable form of a merchant's company details, fills it in from a UserEntity, and on
 * save checks the input and passes the filled entity to SetCompanyImgView. init inflates the
 * layout, binds the annotated widgets, attaches two AddressSelector objects to the
 * registered-address and business-address spinner triples, and loads the two string arrays.
 * setListener then sets up the adapters and click handlers. onResume creates a fresh UserEntity
 * and, when LegalData reports a non-zero user id, starts UpdateCompleteCompanyInfoTask through
 * showCompanyInfo. The static latLng links the form with the map screen: initializer can set it
 * from stored coordinates, getCoord forwards it, and saveCompanyInfo requires it for merchant type
 * 1.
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

public class UpdateCompleteCopanyInfoView extends  BaseView{
    /**
     * Static, so one value is shared by every instance of this view and outlives any single
     * screen; within this class it is written only in initializer and read in saveCompanyInfo and
     * getCoord.
     */
    public static LatLng latLng;
    @ViewInject(id = R.id.re_address)
    private EditText etzcdz;
    @ViewInject(id = R.id.et_gsfr)
    private EditText etgsfr;
    @ViewInject(id = R.id.bu_address)
    private EditText etCompanyAddress;
    @ViewInject(id = R.id.et_companyPhone)
    private EditText etCompanyPhone;
    @ViewInject(id = R.id.et_companyName)
    private EditText etCompanyName;
    @ViewInject(id = R.id.et_swdjh)
    private EditText etswdjh;
    @ViewInject(id = R.id.et_zzjgdm)
    private EditText etzzjgdm;
    @ViewInject(id = R.id.et_zyhy)
    private EditText etzyhy;
    @ViewInject(id = R.id.et_jyms)
    private EditText etjyms;
    @ViewInject(id = R.id.et_businessLicence)
    private EditText etBusinessLicence;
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


    /**
     * Replaced by a new, empty entity on every onResume; saveCompanyInfo writes the form values
     * into it before passing it on.
     */
    UserEntity user ;
    /**
     * reAddress drives the three registered-address spinners and buAddress the three
     * business-address spinners; their selected names become the entity's province, city and area
     * values on save.
     */
    AddressSelector reAddress;
    AddressSelector buAddress;
    @ViewInject(id = R.id.merchants_type)
    Spinner merchants_type;

    @ViewInject(id = R.id.business_scope)
    Spinner business_scope;

    @ViewInject(id = R.id.btn_place_community)
    Button btn_place_community;

    @ViewInject(id = R.id.et_place_community)
    EditText et_place_community;

    /**
     * Loaded in init and used only as upper bounds before setSelection in initializer, so a stored
     * index past the end of the list is ignored.
     */
    private String[] merchantsTypeArray, businessScopeArray;

    private ArrayAdapter<CharSequence> merchants_type_adapter, business_scope_adapter;

    public UpdateCompleteCopanyInfoView(Context context, Bundle bundle) {
        super(context, bundle);
    }

    public UpdateCompleteCopanyInfoView(Context context) {
        super(context);
    }

    /**
     * Returns a fixed value, the same for every instance.
     */
    @Override
    public int getId() {
        return 0x89;
    }

    @Override
    protected void init() {
        // The inflated layout becomes showInMiddle, and initInjectedView resolves every
        // @ViewInject field against it, so no widget field may be used before this line.
        showInMiddle = (ViewGroup) View.inflate(context, R.layout.update_compayinfo_actitity, null);
        FinalActivity.initInjectedView(this, showInMiddle);
        // Each selector gets its own separately inflated copy of the layout, while the spinners it
        // drives are the injected ones handed to setupProvinceSpinners below.
        reAddress =new  AddressSelector(context, View.inflate(context, R.layout.update_compayinfo_actitity, null));
        buAddress =new  AddressSelector(context, View.inflate(context, R.layout.update_compayinfo_actitity, null));
        reAddress.setupProvinceSpinners(re_province_spinner,re_city_spinner,re_county_spinner);
        re_province_spinner.setPrompt("请选择注册地址所在省份");
        re_city_spinner.setPrompt("请选择注册地址所在城市");
        re_county_spinner.setPrompt("请选择注册地址所在县区");

        buAddress.setupProvinceSpinners(bu_province_spinner,bu_city_spinner,bu_county_spinner);
        bu_province_spinner.setPrompt("请选择营业地址所在省份");
        bu_city_spinner.setPrompt("请选择营业地址所在城市");
        bu_county_spinner.setPrompt("请选择营业地址所在县区");

        merchantsTypeArray = context.getResources().getStringArray(R.array.merchants_type);
        businessScopeArray = context.getResources().getStringArray(R.array.business_scope);
    }
    /**
     * Restores the form from an entity supplied by the caller. The "addressArrays" preferences map
     * a stored id string to a spinner position, and a missing key gives position 0. Each address
     * level is applied only when the level above it is present, so a null city id leaves the
     * county and street fields untouched.
     */
    public void initializer(UserEntity userEntity) {
        SharedPreferences addressArrays = this.context.getSharedPreferences("addressArrays", Context.MODE_PRIVATE);
        if (userEntity.getRegisterProvinceid()!=null) {
            int provincePosition = addressArrays.getInt(userEntity.getRegisterProvinceid(), 0);
            reAddress.setSelectable(true);
            reAddress.selectProvince(provincePosition);
            if (userEntity.getRegisterCityid()!=null) {
                int cityPosition = addressArrays.getInt(userEntity.getRegisterCityid(),0);
                reAddress.setCityId(cityPosition);
                if (userEntity.getRegisterAreaid()!=(null)) {
                    int areaPosition = addressArrays.getInt(userEntity.getRegisterAreaid(), 0);
                    reAddress.setCountyId(areaPosition);
                    if (userEntity.getRegisterAddress()!=null) {
                        etzcdz.setText(userEntity.getRegisterAddress());
                    }
                }

            }
        }
        // Same nested restore as above, applied to the business address selector and the business
        // street field.
        if (userEntity.getBusinessProvinceid()!=null) {
            int provincePosition = addressArrays.getInt(userEntity.getBusinessProvinceid(), 0);
            buAddress.setSelectable(true);
            buAddress.selectProvince(provincePosition);
            if (userEntity.getBusinessCityid()!=null) {
                int cityPosition = addressArrays.getInt(userEntity.getBusinessCityid(),0);
                buAddress.setCityId(cityPosition);
                if (userEntity.getBusinessAreaid()!=(null)) {
                    int areaPosition = addressArrays.getInt(userEntity.getBusinessAreaid(), 0);
                    buAddress.setCountyId(areaPosition);
                    if (userEntity.getBusinessAddress()!=null) {
                        etCompanyAddress.setText(userEntity.getBusinessAddress());
                    }
                }

            }
        }
        if (userEntity.getCompanyName()!=null) {
            etCompanyName.setText(userEntity.getCompanyName());

        }
        if (userEntity.getBusilicecseid()!=null) {
            etBusinessLicence.setText(userEntity.getBusilicecseid());
        }
        if (userEntity.getLinkphone()!=null) {
            etCompanyPhone.setText(userEntity.getLinkphone());
        }
        if (userEntity.getMainBusiness()!=null) {
            etzyhy.setText(userEntity.getMainBusiness());
        }
        if (userEntity.getFinaFiled()!=null) {
            etzzjgdm.setText(userEntity.getFinaFiled());
        }

        if (userEntity.getTaxNumThumb() !=null) {
            etgsfr.setText(userEntity.getTaxNumThumb());
        }
        if (userEntity.getTradeType()!=null) {
            etjyms.setText(userEntity.getTradeType());
        }

        if (userEntity.getTaxRegNum() !=null) {
            etswdjh.setText(userEntity.getTaxRegNum());
        }



        // The merchant type is stored as the decimal string of a spinner position. "1" selects
        // position 1 and enters the type-1 branch. Non-numeric text falls back to 0. A number at
        // or past the array length skips setSelection but is still compared with 1 below.
        if ((userEntity.getMerchantsType()) != null && !StringUtils.isEmpty(userEntity.getMerchantsType())) {
            Integer merchantsTypeSelect = null;
            try {
                merchantsTypeSelect = Integer.valueOf(userEntity.getMerchantsType());
            } catch (NumberFormatException e) {
                merchantsTypeSelect=0;
                e.printStackTrace();
            }
            if (merchantsTypeArray!=null && merchantsTypeArray.length>merchantsTypeSelect) {
                merchants_type.setSelection(merchantsTypeSelect);
            }

            // Only merchant type 1 restores business scope, community and coordinates, which
            // matches saveCompanyInfo requiring those fields only for position 1.
            if (merchantsTypeSelect == 1) {
                merchants_type.setEnabled(true);
                // Business scope uses the same position-as-string encoding and fallback to 0 as
                // the merchant type above.
                if (userEntity.getBusinessScope() != null && !StringUtils.isEmpty(userEntity.getBusinessScope())) {
                    Integer buSelec = null;
                    try {
                        buSelec = Integer.valueOf(userEntity.getBusinessScope());
                    } catch (NumberFormatException e) {
                        buSelec = 0;
                        e.printStackTrace();
                    }
                    if (businessScopeArray!=null && businessScopeArray.length>buSelec) {
                        business_scope.setSelection(buSelec);
                    }
                }
                if (userEntity.getPlaceCommunity() != null) {
                    et_place_community.setText(userEntity.getPlaceCommunity());
                }
                System.out.println("----------" +userEntity.getLBSLat());
                // Coordinates are restored only when both latitude and longitude strings are
                // non-empty, and they overwrite the shared static latLng.
                if ((userEntity.getLBSLat() != null && !StringUtils.isEmpty(userEntity.getLBSLat())) && (userEntity.getLBSLon() != null && !StringUtils.isEmpty(userEntity.getLBSLon()))){
                    double latitude = Double.valueOf(userEntity.getLBSLat());
                    double longitude = Double.valueOf(userEntity.getLBSLon());
                    latLng = new LatLng(latitude, longitude);
                }

            }
        }

    }

    @Override
    public void onClick(View v) {
        // Both buttons register this view as their listener in setListener, so each click arrives
        // here and is routed by view id.
        switch (v.getId()){
            case R.id.btn_saveCompanyInfo:
                saveCompanyInfo();
                break;
            case R.id.btn_place_community:
                getCoord();
                break;
            default:
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        user = new UserEntity();
        // With a non-zero user id the stored info is loaded and the merchant type spinner is
        // disabled, so the type cannot be changed on this screen.
        if (LegalData.getUserId()!=0) {
            showCompanyInfo();
            merchants_type.setEnabled(false);
        }
    }

    /**
     * Checks run in a fixed order, and the first failing one shows a toast and returns, so the
     * user sees one message at a time. The entity is passed on only after every check passes.
     */
    public void saveCompanyInfo() {
        if (etCompanyName.getText().toString().trim().length()<1){
            DialogUtil.showToast(context,"请填写商户名称");
            return;
        }
        // match is the same object as user, not a copy. The type-1 fields set here stay on user
        // even if a later check returns early, until the next onResume replaces it.
        UserEntity match = user;
        if (merchants_type.getSelectedItemPosition() == 1) {
            if (StringUtils.isEmpty(et_place_community.getText().toString())) {
                DialogUtil.showToast(context, "请填写所属社区");
                return;
            }
            match.setPlaceCommunity(et_place_community.getText().toString());
            match.setBusinessScope(business_scope.getSelectedItemPosition()+"");
            // For type 1 a bound coordinate is required, and saving stops here if none has been
            // set.
            if (latLng == null) {
                DialogUtil.showToast(context, "请为营业街道地址绑定坐标点！");
                return;
            }
            match.setLBSLat(latLng.latitude + "");
            match.setLBSLon(latLng.longitude + "");
        } else {
            match.setBusinessScope(null);
            match.setPlaceCommunity(null);
            match.setLBSLat(null);
            match.setLBSLon(null);
        }
        if (StringUtils.isEmpty(etBusinessLicence.getText().toString())) {
            DialogUtil.showToast(context,"请填写营业执照注册号");
            return;
        }

        if (StringUtils.isEmpty(etzcdz.getText().toString())) {
            DialogUtil.showToast(context,"请填写注册街道地址");
            return;
        }
        if (StringUtils.isEmpty(etCompanyAddress.getText().toString())) {
            DialogUtil.showToast(context, "请填写营业街道地址");
            return;
        }
        if (StringUtils.isEmpty(etCompanyPhone.getText().toString())) {
            DialogUtil.showToast(context,"请填写联系电话");
            return;
        }
        if (StringUtils.isEmpty(etzzjgdm.getText().toString())) {
            DialogUtil.showToast(context, "请填写组织机构代码");
            return;
        }

        if (StringUtils.isEmpty(etswdjh.getText().toString())) {
            DialogUtil.showToast(context, "请填写税务登记号");
            return;
        }
        if (StringUtils.isEmpty(etgsfr.getText().toString())) {
            DialogUtil.showToast(context, "请填写法定代表人");
            return;
        }
        if (StringUtils.isEmpty(etzyhy.getText().toString())) {
            DialogUtil.showToast(context, "请填写主营行业");
            return;
        }
        if (StringUtils.isEmpty(etjyms.getText().toString())) {
            DialogUtil.showToast(context, "请填写经营模式");
            return;
        }
        // Uses the same encoding that initializer parses: spinner position 1 becomes "1".
        user.setMerchantsType(merchants_type.getSelectedItemPosition()+"");
        // Setters named for ids receive the selectors' names here, while initializer looks up
        // stored ids in the preferences to get positions.
        user.setRegisterProvinceid(reAddress.getProvinceName());
        user.setRegisterCityid(reAddress.getCityName());
        user.setRegisterAreaid(reAddress.getCountyName());
        user.setRegisterAddress(etzcdz.getText().toString());
        user.setBusinessProvinceid(buAddress.getProvinceName());
        user.setBusinessCityid(buAddress.getCityName());
        user.setBusinessAreaid(buAddress.getCountyName());
        user.setBusinessAddress(etCompanyAddress.getText().toString());
        user.setLinkphone(etCompanyPhone.getText().toString());
        user.setCompanyName(etCompanyName.getText().toString());
        user.setBusilicecseid(etBusinessLicence.getText().toString());
        user.setTaxRegNum(etswdjh.getText().toString());
        user.setTaxNumThumb(etgsfr.getText().toString());
        user.setFinaFiled(etzzjgdm.getText().toString());
        user.setMainBusiness(etzyhy.getText().toString());
        user.setTradeType(etjyms.getText().toString());
        user.setMemberid(LegalData.getCurrentUser().getMemberid());
        // Called on buAddress but given both selectors, so both address selections are stored
        // together.
        buAddress.saveAddresses(context,new AddressSelector[]{reAddress,buAddress} );
        // The entity travels as an Intent extra, so UserEntity must be Serializable or Parcelable
        // for this putExtra call to compile. The extra "flag" is always true here.
        Intent intent = new Intent(context, SetCompanyImgView.class);
        intent.putExtra("user", user);
        intent.putExtra("flag", true);
        context.startActivity(intent);
    }

    @Override
    protected void setListener() {
        //为地图选址添加监听事件
        btn_place_community.setOnClickListener(this);
        //提交保存门店信息
        btn_saveCompanyInfo.setOnClickListener(this);

        // Both adapters come from the same array resources init loads, so spinner positions line
        // up with the bounds checks in initializer.
        merchants_type_adapter = ArrayAdapter.createFromResource(context, R.array.merchants_type, android.R.layout.simple_spinner_item);
        business_scope_adapter = ArrayAdapter.createFromResource(context, R.array.business_scope, android.R.layout.simple_spinner_item);
        merchants_type_adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        business_scope_adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        merchants_type.setAdapter(merchants_type_adapter);
        business_scope.setAdapter(business_scope_adapter);
        merchants_type.setPrompt("请选择商户类型");
        business_scope.setPrompt("请选择经营范围");
        // Only the merchant type spinner gets a selection listener, and it is given this view.
        merchants_type.setOnItemSelectedListener(new CompleteCompanyScopeListener(this));
    }

    public void showCompanyInfo() {
        // The loading dialog is shown here before the task starts, and nothing in this class
        // dismisses it.
        DialogUtil.showLoading(this.context);
        UpdateCompleteCompanyInfoTask getShopCompanyNameTask = new UpdateCompleteCompanyInfoTask(this);
        // The current member id is the task's only argument.
        getShopCompanyNameTask.execute(new String[]{LegalData.getCurrentUser().getMemberid()});

    }

    /**
     * Builds one address string by joining province, city, county and street with no separators.
     * For example, "A", "B", "C" and "12 Road" give "ABC12 Road". The city is also sent on its
     * own.
     */
    private void getCoord() {

        String city = buAddress.getCityName();
        String address_lochtion = new StringBuilder(String.valueOf(buAddress.getProvinceName()))
                .append(buAddress.getCityName()).append(buAddress.getCountyName()).
                        append(etCompanyAddress.getText().toString()).toString();

        Intent intent2 = new Intent(context, MerchantsCoordinates.class);
        intent2.putExtra("city", city);
        intent2.putExtra("CompanyAddress", address_lochtion);
        // An existing coordinate is forwarded only when the user id is non-zero and latLng has
        // been set.
        if (LegalData.getUserId()!= 0 && latLng != null){
            intent2.putExtra("latLng", latLng);
        }
        context.startActivity(intent2);

    }
}
