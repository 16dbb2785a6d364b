/*
 * Adds or edits a shipping address. onResume reads the "isAdd" flag from the bundle and either
 * fills the form from a passed UserAddressEntity or clears it; submit validates the fields and
 * sends them through SaveAddressTask, and the delete row sends DeleteAddressTask. Province, city
 * and county come from an AddressSelector wired to the three spinners in init. When editing,
 * spinner positions are read back from the "addressArrays" SharedPreferences, keyed by the region
 * names that fillAddressEntity writes into the id fields.
 */
package com.tallanor.shoppingmall.app.view.usercontral;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.Toast;

import com.tallanor.shoppingmall.app.R;
import com.tallanor.shoppingmall.app.bean.user.UserAddressEntity;
import com.tallanor.shoppingmall.app.config.LegalData;
import com.tallanor.shoppingmall.app.util.AddressSelector;
import com.tallanor.shoppingmall.app.util.ValidateUtil;
import com.tallanor.shoppingmall.app.view.manager.BaseView;

import net.tsz.afinal.FinalActivity;
import net.tsz.afinal.annotation.view.ViewInject;

public class UserAddressEditeView extends BaseView {
	// 省,市，县,三联动,街道地址，收货人，电话号，
	AddressSelector addressUtils;
	// 省市县下拉框,删除一个地址的按钮图标
	@ViewInject(id = R.id.city_spinner)
	private Spinner city_spinner;
	@ViewInject(id = R.id.county_spinner)
	private Spinner county_spinner;
	@ViewInject(id = R.id.province_spinner)
	private Spinner province_spinner;
	@ViewInject(id = R.id.rlt_addressDelete1)
	private RelativeLayout delete;
	// 设置为默认地址选择框
	@ViewInject(id = R.id.cb_isdefault)
	private CheckBox isdefault;
	// 确认添加或修改按钮
	@ViewInject(id = R.id.btn_addresse)
	private Button btn_addresse;

	@ViewInject(id = R.id.et_address)
	private EditText etAddress;
	@ViewInject(id = R.id.et_recipient)
	private EditText etRecipient;
	@ViewInject(id = R.id.et_mobile)
	private EditText etMobile;
	@ViewInject(id = R.id.et_telephone)
	private EditText etTelephone;
	@ViewInject(id = R.id.et_Postcode)
	private EditText etPostcode;

	@ViewInject(id = R.id.et_city)
	private EditText etCity;
	/**
	 * Address being edited; set only in onResume when isAdd is false, and read by deleteAddress
	 * for its addressid.
	 */
	UserAddressEntity userAddressEntity;

	/** **判断是添加还是编辑,true为添加.false为编辑 */
	boolean isAdd;

	public UserAddressEditeView(Context context) {
		super(context);
	}

	public UserAddressEditeView(Context context, Bundle bundle) {
		super(context, bundle);
	}

	/**
	 * Reachable only in edit mode, because onResume hides the delete row when adding, so
	 * userAddressEntity is set by then; only memberid and addressid are sent.
	 */
	public void deleteAddress() {
		UserAddressEntity userAddress = new UserAddressEntity();
		userAddress.setMemberid(LegalData.getCurrentUser().getMemberid());
		userAddress.setAddressid(userAddressEntity.getAddressid());
		new DeleteAddressTask(this).execute(userAddress);
	}

	/**
	 * 将数据填充到实体类
	 * 
	 * @return
	 */
	public UserAddressEntity fillAddressEntity() {
		UserAddressEntity addressEntity = new UserAddressEntity();
		addressEntity.setMemberid(LegalData.getCurrentUser().getMemberid());
		addressEntity.setAddress(etAddress.getText().toString());
		addressEntity.setRecipient(etRecipient.getText().toString());
		addressEntity.setMobile(etMobile.getText().toString());
		addressEntity.setPostcode(etPostcode.getText().toString());
		// The region fields receive the selector's names, not numbers, and setWidgetText later
		// uses the same names as preference keys.
		addressEntity.setCityid(addressUtils.getCityName());
		addressEntity.setProvinceid(addressUtils.getProvinceName());
		addressEntity.setAreaid(addressUtils.getCountyName());
		// Starts at 0 and becomes 1 only when the checkbox is ticked.
		addressEntity.setIsdefault(0);
		if (isdefault.isChecked()) {
			addressEntity.setIsdefault(1);
		}
		addressEntity.setTelephone(etTelephone.getText().toString());
		return addressEntity;
	}

	@Override
	public int getId() {
		return 147;
	}

	@Override
	protected void init() {
		showInMiddle = (ViewGroup) View.inflate(context,
				R.layout.activity_shippingaddress_edit, null);
		FinalActivity.initInjectedView(this, showInMiddle);
		addressUtils = new AddressSelector(context, View.inflate(context,
				R.layout.activity_shippingaddress_edit, null));
		// The spinners must already be injected, which initInjectedView above does, before the
		// selector is wired to them.
		addressUtils.setupProvinceSpinners(province_spinner, city_spinner,
				county_spinner);
		province_spinner.setPrompt("请选择收货地址所在省份");
		city_spinner.setPrompt("请选择收货地址所在城市");
		county_spinner.setPrompt("请选择收货地址所在县区");
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.rlt_addressDelete1:
			deleteAddress();
			break;
		case R.id.btn_addresse:
			// Checks stop at the first failure with a toast: street address, recipient, mobile
			// present, mobile valid by ValidateUtil.isValidPhone, postcode present, postcode valid
			// by isPostcode; the telephone field is not checked. For example mobile "123" passes
			// the empty check but is rejected by the phone check.
			if (!etAddress.getText().toString().equals("")) {
				if (!etRecipient.getText().toString().equals("")) {
					if (!etMobile.getText().toString().equals("")) {
						if (ValidateUtil.isValidPhone(etMobile.getText().toString())) {
							if (!etPostcode.getText().toString().equals("")) {
								if (ValidateUtil.isPostcode(etPostcode.getText()
										.toString())) {
									saveAddress();
								} else {
									Toast.makeText(context, "请输入正确的邮编",
											Toast.LENGTH_SHORT).show();
								}
							} else {
								Toast.makeText(context, "请输入邮编",
										Toast.LENGTH_SHORT).show();
							}
						} else {
							Toast.makeText(context, "请填写正确的手机号码",
									Toast.LENGTH_SHORT).show();
						}
					} else {
						Toast.makeText(context, "请输入手机号码",
								Toast.LENGTH_SHORT).show();
					}
				} else {
					Toast.makeText(context, "请输入收货人姓名", Toast.LENGTH_SHORT)
							.show();
				}
			} else {
				Toast.makeText(context, "请输入街道地址", Toast.LENGTH_SHORT).show();
			}
			break;

		}
	}

	@Override
	public void onResume() {
		// The bundle must hold "isAdd"; a missing entry unboxes null and throws
		// NullPointerException.
		isAdd = (Boolean) bundle.getSerializable("isAdd");
		// 默认地址选中框一开始是没被选中的
		isdefault.setChecked(false);
		if (!isAdd) {
			// Edit mode expects the address under the "userAddress" key of the same bundle.
			userAddressEntity = (UserAddressEntity) bundle
					.getSerializable("userAddress");
			setWidgetText(userAddressEntity);
			// 编辑一个收货地址时删除按钮是显示的
			delete.setVisibility(View.VISIBLE);
			btn_addresse.setText("确认修改");
		} else {
			// 添加一个收货地址时删除按钮是隐藏的
			delete.setVisibility(View.GONE);
			// Add mode clears text left from an earlier edit; the region spinners are not reset
			// here and keep their last selection.
			etAddress.setText("");
			etRecipient.setText("");
			etMobile.setText("");
			etPostcode.setText("");
			etTelephone.setText("");
			btn_addresse.setText("确认添加");
		}

	}

	public void saveAddress() {
		UserAddressEntity addressEntity = fillAddressEntity();
		new SaveAddressTask(this).execute(addressEntity);
	}

	@Override
	protected void setListener() {
		delete.setOnClickListener(this);
		btn_addresse.setOnClickListener(this);
	}

	public void setWidgetText(UserAddressEntity addressEntity) {
		// 从文件中读取地址在下拉框中的位置
		SharedPreferences preferences = context.getSharedPreferences("addressArrays",
				Context.MODE_PRIVATE);
		String addressInfo;
		// Lookups nest: the city is set only when a province name exists, the county only when a
		// city name exists, and a name never stored maps to position 0. For example a province
		// stored at 5 with an unknown city name selects province 5 and city 0.
		if ((addressInfo = addressEntity.getProvinceid()) != null) {
			int position = preferences.getInt(addressInfo, 0);
			addressUtils.setSelectable(true);
			addressUtils.selectProvince(position);
			if ((addressInfo = addressEntity.getCityid()) != null) {
				int positionCity = preferences.getInt(addressInfo, 0);
				addressUtils.setCityId(positionCity);
				if ((addressInfo = addressEntity.getAreaid()) != null) {
					int positionCounty = preferences.getInt(addressInfo, 0);
					addressUtils.setCountyId(positionCounty);
				}
			}
		}
		// A null field clears the text box.
		if ((addressInfo = addressEntity.getAddress()) != null) {
			etAddress.setText(addressInfo);
		} else {
			etAddress.setText("");
		}
		if ((addressInfo = addressEntity.getRecipient()) != null) {
			etRecipient.setText(addressInfo);
		} else {
			etRecipient.setText("");
		}
		if ((addressInfo = addressEntity.getMobile()) != null) {
			etMobile.setText(addressInfo);
		} else {
			etMobile.setText("");
		}
		if ((addressInfo = addressEntity.getTelephone()) != null) {
			etTelephone.setText(addressInfo);
		} else {
			etTelephone.setText("");
		}
		if ((addressInfo = addressEntity.getPostcode()) != null) {
			etPostcode.setText(addressInfo);
		} else {
			etPostcode.setText("");
		}
		// 是否为默认收货地址，为1是默认地址，为0不是默认地址
		isdefault.setChecked(false);
		if (addressEntity.getIsdefault() == 1) {
			isdefault.setChecked(true);
		}
	}
}
