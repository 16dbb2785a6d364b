/*
 * Form for adding or editing a shipping address. onCreate attaches an AddressSelector to the
 * province, city and county spinners, then reads the "isAdd" extra. In edit mode it takes the
 * serialized "userAddress" extra, fills the form from it and shows the delete row. saveAddress
 * builds an entity from the form and starts AddressSaveTask. deleteAddress sends only the member
 * id and the edited address's id to AddressDeleteTask.
 */
package com.tallanor.shoppingmall.app.ui;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import com.tallanor.shoppingmall.app.R;
import com.tallanor.shoppingmall.app.base.BaseActivity;
import com.tallanor.shoppingmall.app.bean.user.UserAddressEntity;
import com.tallanor.shoppingmall.app.config.LegalData;
import com.tallanor.shoppingmall.app.util.AddressSelector;

public class UserAddressEdit extends BaseActivity {

	private EditText		cityEdit;
	private EditText		addressEdit;
	private EditText		recipientEdit;
	private EditText		mobileEdit;
	private EditText		postcodeEdit;
	private EditText		telephoneEdit;
	private CheckBox		defaultCheckBox;
	private RelativeLayout	deleteLayout;
	/**
	 * Taken from the "isAdd" extra, which defaults to false, so a missing extra means edit mode.
	 */
	boolean					isAddMode;
	/**
	 * Set only in edit mode, and deleteAddress depends on it.
	 */
	UserAddressEntity		addressEntity;

	private ProgressDialog	progressDialog	= null;
	AddressSelector			addressPicker;

	public void initViews() {
		this.deleteLayout = (RelativeLayout) findViewById(R.id.rlt_addressDelete1);
		this.cityEdit = (EditText) findViewById(R.id.et_city);
		this.addressEdit = (EditText) findViewById(R.id.et_address);
		this.recipientEdit = (EditText) findViewById(R.id.et_recipient);
		this.mobileEdit = (EditText) findViewById(R.id.et_mobile);
		this.postcodeEdit = (EditText) findViewById(R.id.et_Postcode);
		this.telephoneEdit = (EditText) findViewById(R.id.et_telephone);
		this.defaultCheckBox = (CheckBox) findViewById(R.id.cb_isdefault);
	}

	/**
	 * The province, city and area values of the address serve as keys into the "addressArrays"
	 * preferences to get stored indexes for the picker. A key with no stored entry gives 0, so an
	 * unknown province selects the picker's index 0.
	 */
	public void fillForm(UserAddressEntity address) {

		SharedPreferences sp = getSharedPreferences("addressArrays", Context.MODE_PRIVATE);

		if (null != address.getProvinceid()) {
			int provinceid = sp.getInt(address.getProvinceid(), 0);

			// Selection is enabled before the province is chosen. The city is applied only when a
			// province exists, and the area only when both exist.
			addressPicker.setSelectable(true); // 设置状态为可选
			addressPicker.selectProvince(provinceid);
			if (null != address.getCityid()) {
				int cityid = sp.getInt(address.getCityid(), 0);

				addressPicker.setCityId(cityid);
				if (null != address.getAreaid()) {
					int areaid = sp.getInt(address.getAreaid(), 0);

					addressPicker.setCountyId(areaid);
				}
			}
		}
		// Each null field is skipped, leaving whatever text that field already holds.
		if (null != address.getAddress()) {
			this.addressEdit.setText(address.getAddress());
		}
		if (null != address.getRecipient()) {
			this.recipientEdit.setText(address.getRecipient());
		}
		if (null != address.getMobile()) {
			this.mobileEdit.setText(address.getMobile());
		}
		if (null != address.getTelephone()) {
			this.telephoneEdit.setText(address.getTelephone());
		}
		if (null != address.getPostcode()) {
			this.postcodeEdit.setText(address.getPostcode());
		}
		// The box is cleared first, so only an isdefault value of exactly 1 checks it; 0 or any
		// other number leaves it unchecked.
		this.defaultCheckBox.setChecked(false);
		if (address.getIsdefault() == 1) {
			this.defaultCheckBox.setChecked(true);
		}
	}

	/**
	 * Builds a new entity from the current form contents and never sets an address id, for either
	 * add or edit.
	 */
	public UserAddressEntity buildEntity() {
		UserAddressEntity entity = new UserAddressEntity();
		entity.setMemberid(LegalData.getCurrentUser().getMemberid());
		entity.setAddress(this.addressEdit.getText().toString());
		entity.setRecipient(this.recipientEdit.getText().toString());
		entity.setMobile(this.mobileEdit.getText().toString());
		entity.setPostcode(this.postcodeEdit.getText().toString());
		// The province, city and area fields get the picker's currently selected names.
		entity.setCityid(this.addressPicker.getCityName());
		entity.setProvinceid(this.addressPicker.getProvinceName());
		entity.setAreaid(this.addressPicker.getCountyName());
		// The flag defaults to 0 and becomes 1 only when the box is checked, the same encoding
		// fillForm reads.
		entity.setIsdefault(0);
		if (this.defaultCheckBox.isChecked()) {
			entity.setIsdefault(1);
		}
		entity.setTelephone(this.telephoneEdit.getText().toString());
		return entity;
	}

	public void saveAddress(View view) {
		UserAddressEntity entity = this.buildEntity();
		new AddressSaveTask(this).execute(entity);
	}

	public void deleteAddress(View view) {

		UserAddressEntity entity = new UserAddressEntity();
		entity.setMemberid(LegalData.getCurrentUser().getMemberid());
		// addressEntity is set only in edit mode, which is also the only mode that makes the
		// delete row visible.
		entity.setAddressid(this.addressEntity.getAddressid());
		new AddressDeleteTask(this).execute(entity);

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_shippingaddress_edit);

		this.addressPicker =
				new AddressSelector(this, View.inflate(this, R.layout.activity_shippingaddress_edit, null));

		// The selector is bound to the three spinners of the displayed layout found here.
		this.addressPicker.setupProvinceSpinners((Spinner) findViewById(R.id.province_spinner),
				(Spinner) findViewById(R.id.city_spinner), (Spinner) findViewById(R.id.county_spinner));

		// This must run before fillForm, which writes into the fields that initViews looks up.
		this.initViews();

		Intent parent = this.getIntent();
		this.isAddMode = parent.getBooleanExtra("isAdd", false);
		if (!this.isAddMode) {
			// Edit mode needs a Bundle of extras holding a UserAddressEntity under "userAddress".
			this.addressEntity = (UserAddressEntity) parent.getExtras().getSerializable("userAddress");
			this.fillForm(this.addressEntity);
			this.deleteLayout.setVisibility(View.VISIBLE);
		}

	}

	@Override
	protected void onHandleMessage(Message msg) {

	}
}
