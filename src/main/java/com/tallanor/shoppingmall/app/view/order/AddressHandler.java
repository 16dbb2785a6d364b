/*
 * Fills the recipient, phone and address views that TallyOrderView holds as static fields, using a
 * UserAddressEntity posted with what code 1. Other codes, and a null entity, change nothing.
 */
package com.tallanor.shoppingmall.app.view.order;

import android.os.Handler;
import android.os.Message;

import com.tallanor.shoppingmall.app.bean.user.UserAddressEntity;

class AddressHandler extends Handler{

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 1:
			UserAddressEntity addressEntity = (UserAddressEntity)msg.obj;
			if(addressEntity !=null){
				TallyOrderView.name.setText(addressEntity.getRecipient());
			    TallyOrderView.phone.setText(addressEntity.getMobile());
			    // The province id, city id, area id and street address are joined with no
			    // separator between them.
			    TallyOrderView.address.setText(addressEntity.getProvinceid()+""+addressEntity.getCityid()+""+addressEntity.getAreaid()+addressEntity.getAddress());
			}
			break;

		default:
			break;
		}
	}
	
}
