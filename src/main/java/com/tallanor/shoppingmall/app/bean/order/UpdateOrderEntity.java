/*
 * Carries an order ID, a buyer ID and a new status for an order status change.
 */
package com.tallanor.shoppingmall.app.bean.order;

import java.io.Serializable;

/**
 *   修改订单
 */
public  class UpdateOrderEntity implements Serializable{
	/**
	 * Primitive int, so it reads 0 until set and an unset status cannot be told apart from status
	 * 0, unlike OrderEntity's nullable Integer.
	 */
	private int status ;// 订单状态
	private  String orderid; //订单编号
	private  String buyerid; //用户id
	public int getStatus() {
		return status;
	}
	public String getOrderid() {
		return orderid;
	}
	public String getBuyerid() {
		return buyerid;
	}
	public void setStatus(int status) {
		this.status = status;
	}
	public void setOrderid(String orderid) {
		this.orderid = orderid;
	}
	public void setBuyerid(String buyerid) {
		this.buyerid = buyerid;
	}
	
	
}
