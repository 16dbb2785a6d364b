package cn.drabevo.tftpay.pluginlib;

/**
 * Receives the payment plugin's answer: the action message (result code), its text, and the
 * callBackInfo the merchant passed to TempusPayHelper.applyPay.
 */
public interface ITempusCallInfo {
	void callInfo(int actionMessage, String actionInfo, String callBackInfo);
}
