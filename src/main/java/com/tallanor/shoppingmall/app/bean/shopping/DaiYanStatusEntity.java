/*
 * status is a primitive int, so an object whose status was never set reports 0, the same value as
 * 审核中.
 */
package com.tallanor.shoppingmall.app.bean.shopping;

import java.io.Serializable;

// 代言申请状态：0 审核中，1 已通过，2 未通过
public class DaiYanStatusEntity implements Serializable {

	private int status;

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}
}
