/*
 * Collects a merchant's company details from a form and hands them to the next screen. init
 * inflates the layout, binds the annotated spinners and button, builds two address selectors over
 * the same view tree, and looks up the text fields. setListener then links each selector to its
 * own province, city and county spinners and fills the type and scope spinners. On a save click,
 * saveCompanyInfo copies the fields and both addresses into a new UserEntity and starts
 * SetCompanyImgView with it. setListener uses the button and the selectors made in init, so init
 * must run first.
 */
package com.tallanor.shoppingmall.app.view.usercontral;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;

import com.tallanor.shoppingmall.app.R;
import com.tallanor.shoppingmall.app.bean.user.UserEntity;
import com.tallanor.shoppingmall.app.config.LegalData;
import com.tallanor.shoppingmall.app.util.AddressSelector;
import com.tallanor.shoppingmall.app.util.DialogUtil;
import com.tallanor.shoppingmall.app.view.manager.BaseView;

import net.tsz.afinal.FinalActivity;
import net.tsz.afinal.annotation.view.ViewInject;

public class SetCompanyInfoView extends BaseView{

	/**
	 * These fields are looked up in initializer, not injected. etCompanyAddress is bound to the
	 * business address field and etzcdz to the registered address field.
	 */
	private EditText etCompanyName, etBusinessLicence, etCompanyAddress, etCompanyPhone, etzzjgdm, etswdjh, etzyhy, etjyms, etgsfr, etzcdz;

	/**
	 * The two selectors share one layout: reAddress drives the registered-address spinners and
	 * buAddress the business-address spinners, once setListener gives each its spinner ids.
	 */
	AddressSelector reAddress, buAddress;
	
	@ViewInject(id = R.id.merchants_type)
	Spinner merchants_type;
	private ArrayAdapter<CharSequence> merchants_type_adapter;
	
	@ViewInject(id = R.id.business_scope)
	Spinner business_scope;
	private ArrayAdapter<CharSequence> business_scope_adapter;

	@ViewInject(id = R.id.btn_saveCompanyInfo)
	private Button btn_saveCompanyInfo;

    @ViewInject(id = R.id.re_province_spinner)
    Spinner re_province;
    @ViewInject(id = R.id.re_city_spinner)
    Spinner re_city;
    @ViewInject(id = R.id.re_county_spinner)
    Spinner re_county;
    @ViewInject(id = R.id.bu_province_spinner)
    Spinner bu_province;
    @ViewInject(id = R.id.bu_city_spinner)
    Spinner bu_city;
    @ViewInject(id = R.id.bu_county_spinner)
    Spinner bu_county;
    @ViewInject(id = R.id.et_place_community)
    EditText et_place_community;
	
	public SetCompanyInfoView(Context context) {
		super(context);
	}

	@Override
	public int getId() {
		return 48;
	}
	
	@Override
	protected void init() {
		showInMiddle = (ViewGroup) View.inflate(context,R.layout.set_compayinfo_actitity, null);

		FinalActivity.initInjectedView(this, showInMiddle);
		
		reAddress = new AddressSelector(context, showInMiddle);
		buAddress = new AddressSelector(context, showInMiddle);
		
		// Runs after the inflate and injection above, so the lookups have a built layout to
		// search.
		initializer();
	}

    public void initializer(){
    	etCompanyName = (EditText) findViewById(R.id.et_companyName);
		etBusinessLicence = (EditText) findViewById(R.id.et_businessLicence);
		etCompanyAddress = (EditText) findViewById(R.id.bu_address);
		etCompanyPhone = (EditText) findViewById(R.id.et_companyPhone);
		etzyhy = (EditText) findViewById(R.id.et_zyhy); //主营行业
		etswdjh = (EditText) findViewById(R.id.et_swdjh); //税务登记号
		etzzjgdm = (EditText) findViewById(R.id.et_zzjgdm); //组织结构代码
		etjyms = (EditText) findViewById(R.id.et_jyms); //经营模式
		etgsfr = (EditText) findViewById(R.id.et_gsfr); //公司法人
		etzcdz = (EditText) findViewById(R.id.re_address); //注册地址
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.btn_saveCompanyInfo:
				saveCompanyInfo();
				break;
			default:
		}
	}

	public void saveCompanyInfo() {
		UserEntity userInfo = new UserEntity();
		// Only the company name is required. The check trims, so a name of only spaces is
		// rejected, but a name such as " ab " passes and is stored untrimmed on the next line.
		if (etCompanyName.getText().toString().trim().length()<1) {
			DialogUtil.showToast(context, "商户名称不能为空！");
		} else {
			userInfo.setCompanyName(etCompanyName.getText().toString());
			// The registered address comes from the three spinner levels of reAddress plus the
			// free-text etzcdz field.
			userInfo.setRegisterProvinceid(reAddress.getProvinceName());
			userInfo.setRegisterCityid(reAddress.getCityName());
			userInfo.setRegisterAreaid(reAddress.getCountyName());
			userInfo.setRegisterAddress(etzcdz.getText().toString());
			// The business address follows the same pattern, using buAddress and etCompanyAddress.
			userInfo.setBusinessProvinceid(buAddress.getProvinceName());
			userInfo.setBusinessCityid(buAddress.getCityName());
			userInfo.setBusinessAreaid(buAddress.getCountyName());
			userInfo.setBusinessAddress(etCompanyAddress.getText().toString());
			// Takes the member id from the current user in LegalData, so a current user must be
			// present when saving.
			userInfo.setMemberid(LegalData.getCurrentUser().getMemberid());
			userInfo.setLinkphone(etCompanyPhone.getText().toString());// 联系人手机
			userInfo.setBusilicecseid(etBusinessLicence.getText().toString());
			userInfo.setTaxRegNum(etswdjh.getText().toString());
			userInfo.setTaxNumThumb(etgsfr.getText().toString());
			userInfo.setFinaFiled(etzzjgdm.getText().toString());//组织结构代码
			userInfo.setMainBusiness(etzyhy.getText().toString());//主营行业
			userInfo.setTradeType(etjyms.getText().toString());//经营模式                        

			// Called on buAddress but passed both selectors, so the registered and business
			// choices go to saveAddresses together before the next activity starts.
			buAddress.saveAddresses(context, new AddressSelector[]{reAddress,buAddress});
			Intent intent = new Intent(context, SetCompanyImgView.class);
			// The entity travels as an Intent extra under the key "user", so UserEntity must be a
			// type that putExtra accepts.
			intent.putExtra("user", userInfo);
			context.startActivity(intent);
		}
	}

	@Override
	protected void setListener() {
		// Only the save button is routed here, and onClick handles no other id.
		btn_saveCompanyInfo.setOnClickListener(this);
		// Each selector is bound to its own set of province, city and county spinner ids. Swapping
		// the two sets would put registered-address picks into the business fields when saving.
		reAddress.setupProvinceSpinnerById(R.id.re_province_spinner, R.id.re_city_spinner, R.id.re_county_spinner);
		buAddress.setupProvinceSpinnerById(R.id.bu_province_spinner, R.id.bu_city_spinner, R.id.bu_county_spinner);

		re_province.setPrompt("请选择注册地址所在省份");
		re_city.setPrompt("请选择注册地址所在城市");
		re_county.setPrompt("请选择注册地址所在县区");

		bu_province.setPrompt("请选择营业地址所在省份");
		bu_city.setPrompt("请选择营业地址所在城市");
		bu_county.setPrompt("请选择营业地址所在县区");
		
		merchants_type_adapter = ArrayAdapter.createFromResource(context,
				R.array.merchants_type, android.R.layout.simple_spinner_item);
		business_scope_adapter = ArrayAdapter.createFromResource(context,
				R.array.business_scope, android.R.layout.simple_spinner_item);
		
		merchants_type_adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);  
		business_scope_adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		
		merchants_type.setAdapter(merchants_type_adapter);
		business_scope.setAdapter(business_scope_adapter);
		
		merchants_type.setPrompt("请选择商户类型");
		business_scope.setPrompt("请选择经营范围");
	}
}
