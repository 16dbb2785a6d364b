/*
 * Calls the member SOAP services for registration, SMS codes and identity checks, and validates
 * registration input on the device. Each call turns a bean into XML with XmlUtil and hands it to
 * SoapClient with the shared namespace, a path on the AppGlobals.server base and an operation
 * name, then returns the resulting ResponseEntity. Registration also sends the password in a SOAP
 * header and, when it succeeds, logs in through LoginApi.
 */
package com.tallanor.shoppingmall.app.api;

import com.tallanor.shoppingmall.app.AppGlobals;
import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import com.tallanor.shoppingmall.app.bean.AuthcodeEntity;
import com.tallanor.shoppingmall.app.bean.NoticeEntity;
import com.tallanor.shoppingmall.app.bean.ResponseEntity;
import com.tallanor.shoppingmall.app.bean.user.CheckNameAndPidEntity;
import com.tallanor.shoppingmall.app.bean.user.UserEntity;
import com.tallanor.shoppingmall.app.config.LegalData;
import com.tallanor.shoppingmall.app.ssl.SoapClient;
import com.tallanor.shoppingmall.app.util.DialogUtil;
import com.tallanor.shoppingmall.app.util.StringUtils;
import com.tallanor.shoppingmall.app.util.XmlUtil;

import java.util.HashMap;
import java.util.Map;

public class UserService{
	/**
	 * The namespace passed to each of the three SoapClient calls in this class.
	 */
	private static String serviceNamespace="http://serviceImpl.mobile.webservice.mobile.com";
	
	public static ResponseEntity register(UserEntity user) {
		ResponseEntity responseEntity = new ResponseEntity();
		// 将user对象转换成xml字符串
		String xmlString = XmlUtil.toXml(user);
		
		// 设置header中的内容
		Map<String, Object> param = new HashMap<String, Object>(); 
		// The password also travels as a header entry under login_pwd, built into headers by
		// SoapClient.buildHeaders.
		param.put("login_pwd", user.getPwd());
		
		responseEntity = SoapClient.callSoapEntity(serviceNamespace, AppGlobals.server("https://203.0.113.10:443") + "/proxy/smms/login/MobileMemberWebService", "register", xmlString, UserEntity.class, SoapClient.buildHeaders(param));
		
		Log.i("reg", "returncode: "+responseEntity.getCode());
		// Code "0" is the only value acted on: it logs the new account in with the same mobile and
		// password, and the register reply is returned either way.
		if("0".equals(responseEntity.getCode())){
			// 注册成功后自动登录
			LoginApi.login(user.getMobile(), user.getPwd());
		}
		return responseEntity;
	}

	public static ResponseEntity sendIdentifyCode(String mobile,String type) {
		ResponseEntity responseEntity = new ResponseEntity();
		NoticeEntity noticeEntity = new NoticeEntity();
		noticeEntity.setMobile(mobile);
		noticeEntity.setType(type);
		// 将通知对象转换成xml字符串
		String xmlString = XmlUtil.toXml(noticeEntity);
		// The reply is mapped with AuthcodeEntity; mobile and type are copied into the
		// NoticeEntity as given, without checking.
		responseEntity = SoapClient.callSoap(serviceNamespace, AppGlobals.server("https://203.0.113.10:443") + "/proxy/smms/route/MobileNoticeService", "sendSMS", xmlString, AuthcodeEntity.class);
		Log.i("send identifycode",responseEntity.getDesc());
		return responseEntity;
	}

	//检查字符
	public static boolean checkRegisterInput(Context context,String mobile, String regPwd, String regRegainPwd) {

		// Checks run in a fixed order, and only the first failure is shown, leaving flag false.
		// For example, a password "abc" fails on length (3 < 6) and never reaches the strength or
		// confirm checks. The emptiness checks and the match use trimmed text, but the length and
		// strength checks use regPwd as typed.
		boolean flag = false;
		if (mobile.trim().equals("")) {
			Toast.makeText(context, "请输入手机号码", Toast.LENGTH_SHORT).show();
		} else if (regPwd.trim().equals("")) {
			Toast.makeText(context, "请设置登陆密码", Toast.LENGTH_SHORT).show();
		} else if(regPwd.length()<6||regPwd.length()>16){
			DialogUtil.showToast(context, "密码长度为6-16位，至少包含英文字母、数字、英文符号其中2种！");
		}else if (StringUtils.passwordStrength(regPwd).equals("弱")) {
			DialogUtil.showToast(context, "密码至少包含英文字母、数字、英文符号其中2种！");
		} else if (regRegainPwd.trim().equals("")) {
			Toast.makeText(context, "请确认登陆密码", Toast.LENGTH_SHORT).show();
		} else if (!regPwd.trim().equals(regRegainPwd.trim())) {
			Toast.makeText(context, "两次登陆密码输入不一致", Toast.LENGTH_SHORT).show();
		} else {
			flag = true;
		}

		return flag;
	}

	public static ResponseEntity checkIdentity(UserEntity user) {
		ResponseEntity responseEntity = new ResponseEntity();
		// Sets memberid on the caller's UserEntity from the current user before serializing, so
		// the passed object is changed.
		user.setMemberid(LegalData.getCurrentUser().getMemberid());
		// 将user对象转换成xml字符串
		String xmlString = XmlUtil.toXml(user);

		responseEntity = SoapClient.callSoap(serviceNamespace,
				AppGlobals.server("https://203.0.113.10:443") + "/proxy/smms/login/MobileAccountService", "checkIdcode", xmlString,
				CheckNameAndPidEntity.class);
		return responseEntity;
	}
}
