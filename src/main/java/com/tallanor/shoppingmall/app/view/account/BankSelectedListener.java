/*
 * Turns the position chosen in BindExternalaccountView's bank list into a bank code stored in
 * bindView.bank. BindExternalAccountTask later sends that code as the external system id.
 */
package com.tallanor.shoppingmall.app.view.account;

import android.view.View;
import android.widget.AdapterView;

class BankSelectedListener implements AdapterView.OnItemSelectedListener{
	final BindExternalaccountView bindView;
	
	BankSelectedListener(BindExternalaccountView bindView){
		this.bindView = bindView;
	}
	
	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int pos,
			long id) {
		String str = parent.getItemAtPosition(pos).toString();
		
		// The mapping goes by position, not by the item text; position 3, for example, stores
		// "BOC". Positions above 9 leave bank unchanged, so the list order must match these
		// branches.
		if(pos==0){ //建设银行
			bindView.bank = "CCB";
		}else if(pos==1){ //光大银行
			bindView.bank = "CEB";
		}else if(pos==2){ //交通银行
			bindView.bank = "BCOM";
		}else if(pos==3){ // 中国银行
			bindView.bank = "BOC";
		}else if(pos==4){ // 招商银行
			bindView.bank = "CMB";
		}else if(pos==5){ // 工商银行
			bindView.bank = "ICBC";
		}else if(pos==6){ // 中信银行
			bindView.bank = "CITIC";
		}else if(pos==7){ // 农业银行
			bindView.bank = "ABC";
		}else if(pos==8){ // 深发银行
			bindView.bank = "SDB";
		}else if(pos==9){ // 邮政储蓄
			bindView.bank = "PSBC";
		}
	}

	/**
	 * With nothing selected, bindView.bank keeps its previous value.
	 */
	@Override
	public void onNothingSelected(AdapterView<?> arg0) {
		
	}
}
