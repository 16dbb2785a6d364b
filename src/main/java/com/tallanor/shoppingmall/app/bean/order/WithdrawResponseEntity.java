package com.tallanor.shoppingmall.app.bean.order;

public class WithdrawResponseEntity {

	private String avlBalance;//AvlBalance：可用余额
	private String errMsg;//ErrMsg：错误原因
	/**
	 * Also in fen, e.g. "200" is a 2.00 yuan fee.
	 */
	private String fee;//Fee：手续费  以分为单位
	/**
	 * "0" means only that the withdrawal request was accepted, not that the withdrawal has
	 * completed.
	 */
	private String status;//Status：交易结果（注 这个只是提现申请成功的Status 0：申请成功）
	
	/**
	 * AvlBalance：可用余额
	 * @return
	 */
	public String getAvlBalance() {
		return avlBalance;
	}
	/**
	 * ErrMsg：错误原因
	 * @return
	 */
	public String getErrMsg() {
		return errMsg;
	}
	/**
	 * Fee：手续费  以分为单位
	 * @return
	 */
	public String getFee() {
		return fee;
	}
	/**
	 * Status：交易结果（注 这个只是提现申请成功的Status 0：申请成功）
	 * @return
	 */
	public String getStatus() {
		return status;
	}
	public void setAvlBalance(String avlBalance) {
		this.avlBalance = avlBalance;
	}
	public void setErrMsg(String errMsg) {
		this.errMsg = errMsg;
	}
	
	public void setFee(String fee) {
		this.fee = fee;
	}
	public void setStatus(String status) {
		this.status = status;
	}
}
