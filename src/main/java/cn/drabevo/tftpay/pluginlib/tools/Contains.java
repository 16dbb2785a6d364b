package cn.drabevo.tftpay.pluginlib.tools;

/**
 * The pending payment request, kept so a restart broadcast can send it again.
 */
public class Contains {
	public static String merchantId;
	public static String orderNumber;
	public static String sendParam;
	public static String callBackInfo;

	/** Forgets the pending request once the plugin has answered. */
	public static void initParamater() {
		merchantId = null;
		orderNumber = null;
		sendParam = null;
		callBackInfo = null;
	}
}
