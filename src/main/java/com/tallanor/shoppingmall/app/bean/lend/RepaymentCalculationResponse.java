/*
 * Wraps the RepaymentCalculation rows returned for a trial calculation; the list is stored and
 * returned as given, possibly null.
 */
package com.tallanor.shoppingmall.app.bean.lend;

import java.io.Serializable;
import java.util.List;

/**
 * @category 试算响应类
 *
 */
public class RepaymentCalculationResponse implements Serializable{
	
	private List<RepaymentCalculation> shisuan;

	
	
	public List<RepaymentCalculation> getShisuan() {
		return shisuan;
	}

	public void setShisuan(List<RepaymentCalculation> shisuan) {
		this.shisuan = shisuan;
	}
	

}
