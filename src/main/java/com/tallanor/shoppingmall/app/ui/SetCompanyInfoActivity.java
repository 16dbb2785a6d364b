/*
 * Company profile form. onCreate builds two AddressSelector instances over the window's decor
 * view, one for the registered-address province, city and county spinners and one for the
 * business-address spinners, then looks up ten text fields. saveCompanyInfo has the View parameter
 * of a layout click handler; it copies the selector names and field text into a new UserEntity,
 * adds the current user's member id and passes the entity to SaveCompanyInfoTask. Nothing is
 * validated first, so empty fields are sent as empty strings.
 */
package com.tallanor.shoppingmall.app.ui;

import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.EditText;

import com.tallanor.shoppingmall.app.R;
import com.tallanor.shoppingmall.app.base.BaseActivity;
import com.tallanor.shoppingmall.app.bean.user.UserEntity;
import com.tallanor.shoppingmall.app.config.LegalData;
import com.tallanor.shoppingmall.app.util.AddressSelector;

public class SetCompanyInfoActivity extends BaseActivity {

	private EditText companyNameEdit;
	private EditText businessLicenceEdit;
	private EditText businessAddressEdit;
	private EditText companyPhoneEdit;
	private EditText organizationCodeEdit;
	private EditText taxRegNumEdit;
	private EditText legalPersonEdit;
	private EditText mainBusinessEdit;
	private EditText tradeTypeEdit;
	private EditText registerAddressEdit;

	/**
	 * Both address selectors work on the spinners of this screen's own layout.
	 */
	AddressSelector registerAddressSelector;
	
	
	AddressSelector businessAddressSelector;
	
	
	public void findViews() {
		companyNameEdit = (EditText) findViewById(R.id.et_companyName);
		businessLicenceEdit = (EditText) findViewById(R.id.et_businessLicence);
		businessAddressEdit = (EditText) findViewById(R.id.bu_address);
		companyPhoneEdit = (EditText) findViewById(R.id.et_companyPhone);
		mainBusinessEdit = (EditText) findViewById(R.id.et_zyhy);
		taxRegNumEdit = (EditText) findViewById(R.id.et_swdjh);
		organizationCodeEdit = (EditText) findViewById(R.id.et_zzjgdm);
		tradeTypeEdit = (EditText) findViewById(R.id.et_jyms);
		legalPersonEdit = (EditText) findViewById(R.id.et_gsfr);
		registerAddressEdit = (EditText) findViewById(R.id.re_address);
	}

	public void submitCompanyInfo(UserEntity userEntity) {
		new SaveCompanyInfoTask(this).execute(userEntity);

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.set_compayinfo_actitity);
		// Both selectors search the whole decor view; they differ only in the spinner ids passed
		// to them next.
		registerAddressSelector = new AddressSelector(this, getWindow().getDecorView());
		businessAddressSelector = new AddressSelector(this, getWindow().getDecorView());
		registerAddressSelector
				.setupProvinceSpinnerById(R.id.re_province_spinner,
						R.id.re_city_spinner, R.id.re_county_spinner);
		businessAddressSelector
		.setupProvinceSpinnerById(R.id.bu_province_spinner,
				R.id.bu_city_spinner, R.id.bu_county_spinner);
		// Runs after the selectors are set up; saveCompanyInfo needs both done before the first
		// click.
		findViews();
	}

	@Override
	protected void onHandleMessage(Message msg) {
	}

	public void saveCompanyInfo(View view) {
		UserEntity userEntity = new UserEntity();
		// The setters ending in id receive the province, city and county names returned by the
		// selectors.
		userEntity.setRegisterProvinceid(registerAddressSelector.getProvinceName());
		userEntity.setRegisterCityid(registerAddressSelector.getCityName());
		userEntity.setRegisterAreaid(registerAddressSelector.getCountyName());
		userEntity.setRegisterAddress(registerAddressEdit.getText().toString());
		userEntity.setBusinessProvinceid(businessAddressSelector.getProvinceName());
		userEntity.setBusinessCityid(businessAddressSelector.getCityName());
		userEntity.setBusinessAreaid(businessAddressSelector.getCountyName());
		userEntity.setBusinessAddress(businessAddressEdit.getText().toString());
		// Requires a current user in LegalData; the member id ties the saved record to that user.
		userEntity.setMemberid(LegalData.getCurrentUser().getMemberid());
		userEntity.setLinkphone(companyPhoneEdit.getText().toString());
		userEntity.setCompanyName(companyNameEdit.getText().toString());
		// The pairing of fields to setters is fixed here: the phone text goes to linkphone, the
		// legal person text to taxNumThumb and the organization code text to finaFiled.
		userEntity.setBusilicecseid(businessLicenceEdit.getText().toString());
		userEntity.setTaxRegNum(taxRegNumEdit.getText().toString());
		userEntity.setTaxNumThumb(legalPersonEdit.getText().toString());

		userEntity.setFinaFiled(organizationCodeEdit.getText().toString());
		userEntity.setMainBusiness(mainBusinessEdit.getText().toString());
		userEntity.setTradeType(tradeTypeEdit.getText().toString());
		// Each tap builds a new entity and starts a separate save task.
		submitCompanyInfo(userEntity);
	}
}
