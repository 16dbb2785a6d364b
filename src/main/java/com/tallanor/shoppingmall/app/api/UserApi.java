/*
 * SOAP calls for member profile, company info, login and pay passwords, and password-protection
 * questions. Most methods serialize a bean with XmlUtil, make one blocking call against a member
 * or account service path and return the ResponseEntity as received. Password values are also sent
 * as named SOAP headers built by SoapClient.buildHeaders and passed to callSoapEntity.
 * saveCompanyInfo and checkCompanyInfo read the shared LegalData current user, and saveCompanyInfo
 * writes refreshed company fields back into it.
 */
package com.tallanor.shoppingmall.app.api;

import org.ksoap2.HeaderProperty;
import java.util.List;
import com.tallanor.shoppingmall.app.AppGlobals;
import com.tallanor.shoppingmall.app.ssl.SoapClient;
import com.tallanor.shoppingmall.app.bean.ResponseEntity;
import com.tallanor.shoppingmall.app.bean.user.CheckCompanyInfo;
import com.tallanor.shoppingmall.app.bean.user.CheckpwdQuesution;
import com.tallanor.shoppingmall.app.bean.user.GetPwdQuestionRequest;
import com.tallanor.shoppingmall.app.bean.user.PasswordProtection;
import com.tallanor.shoppingmall.app.bean.user.PasswordProtectionRequest;
import com.tallanor.shoppingmall.app.bean.user.UserEntity;
import com.tallanor.shoppingmall.app.bean.user.UserPwdEntity;
import com.tallanor.shoppingmall.app.config.LegalData;
import com.tallanor.shoppingmall.app.util.XmlUtil;

import java.util.HashMap;
import java.util.Map;

public class UserApi {
	
	/**
	 * Every call in this class uses this namespace, the same string the login and order services
	 * use.
	 */
	static String userServiceNamespace = "http://serviceImpl.mobile.webservice.mobile.com";
	
	public static ResponseEntity findCompanyInfoById(String memberid){
		UserEntity user = new UserEntity();
		user.setMemberid(memberid);
		String xml = XmlUtil.toXml(user);
		android.util.Log.i("xml", xml);
		return SoapClient.callSoap(userServiceNamespace, AppGlobals.server("https://203.0.113.10:443") + "/proxy/smms/token/MobileMemberWebService", "findCompanyInfoById", xml, UserEntity.class);
	}
	
	public static ResponseEntity saveCompanyInfo(UserEntity user){
		String xml = XmlUtil.toXml(user);
		android.util.Log.i("xml", xml);
		ResponseEntity response= SoapClient.callSoap(userServiceNamespace, AppGlobals.server("https://203.0.113.10:443") + "/proxy/smms/token/MobileMemberWebService", "saveCompanyInfo", xml, UserEntity.class);
		if(response.getCode().equals("0")){//保存成功则再去获取公司信息
			// Needs a current user in LegalData. The refreshed company fields are copied in only
			// when the lookup list is non-empty, and the save response is returned either way.
			ResponseEntity responserEntity = findCompanyInfoById(LegalData.getCurrentUser().getMemberid());
        	if(responserEntity.getList()!=null&&responserEntity.getList().size()>0){
				UserEntity newUserEntity = (UserEntity) responserEntity.getList().get(0);
				LegalData.getCurrentUser().setBusilicecseid(newUserEntity.getBusilicecseid());
				LegalData.getCurrentUser().setMerchantsType(newUserEntity.getMerchantsType());
				LegalData.getCurrentUser().setShoppic(newUserEntity.getShoppic());
				LegalData.getCurrentUser().setCompanyName(newUserEntity.getCompanyName());
				LegalData.getCurrentUser().setCompanypkid(newUserEntity.getCompanypkid());
			}
		}
		return response;
		
	}
	
	public static ResponseEntity findPassword(UserEntity user) {
		String xml = XmlUtil.toXml(user);
		Map<String,String> params = new HashMap<String,String>();
		// user.getPwd() goes into the login_pwd header, the same header name login uses.
		params.put("login_pwd", user.getPwd());
		List<HeaderProperty> header = SoapClient.buildHeaders(params);
		// Posts to the findlpwd path rather than the token path that the profile calls use.
		return SoapClient.callSoapEntity(userServiceNamespace, AppGlobals.server("https://203.0.113.10:443") + "/proxy/smms/findlpwd/MobileMemberWebService", "findPwd", xml,UserEntity.class,header);
	}
	
	public static ResponseEntity updatePassword(UserPwdEntity user){
		String xml = XmlUtil.toXml(user);
		Map<String,String> params = new HashMap<String,String>();
		// The old and new passwords go in login_pwd and login_pwd2, and the XML body carries the
		// UserPwdEntity as well.
		params.put("login_pwd", user.getOldpwd());
		params.put("login_pwd2", user.getNewpwd());
		List<HeaderProperty> header = SoapClient.buildHeaders(params);
		return SoapClient.callSoapEntity(userServiceNamespace, AppGlobals.server("https://203.0.113.10:443") + "/proxy/smms/lpwd/MobileMemberWebService", "updatePwd", xml,UserPwdEntity.class,header);
	}
	
	/**
	 * LoginApi.login uses this to copy idcode, gender and truename into the session user.
	 */
	public static ResponseEntity getUserDetailInfo(String memberid){
		UserEntity user = new UserEntity();
		user.setMemberid(memberid);
		String xml = XmlUtil.toXml(user);
		return SoapClient.callSoap(userServiceNamespace, AppGlobals.server("https://203.0.113.10:443") + "/proxy/smms/token/MobileMemberWebService", "getUserDetailInfo", xml, UserEntity.class);
	}
	
	public static ResponseEntity updatePersonal(UserEntity user){
		String xml = XmlUtil.toXml(user);
		// Passes null as the result class.
		return SoapClient.callSoap(userServiceNamespace, AppGlobals.server("https://203.0.113.10:443") + "/proxy/smms/token/MobileMemberWebService", "updatepersonal", xml, null);
	}
	
	public static ResponseEntity updateCompanyInfo(UserEntity user){
		String xml = XmlUtil.toXml(user);
		android.util.Log.i("xml", xml);
		return SoapClient.callSoap(userServiceNamespace, AppGlobals.server("https://203.0.113.10:443") + "/proxy/smms/token/MobileMemberWebService", "updateCompanyInfo", xml, UserEntity.class);
	}
	
	public static ResponseEntity registerAccount(UserPwdEntity user,String pwdKey){
		String xml = XmlUtil.toXml(user);
		Map<String,String> params = new HashMap<String,String>();
		// pwd_key travels alongside the pay password in pass_wd, and findPayPassword,
		// changePayPassword and checkPayPassword reuse the same pair.
		params.put("pwd_key", pwdKey);
		params.put("pass_wd", user.getPayPwd());
		List<HeaderProperty> header = SoapClient.buildHeaders(params);
		// The operation name sent to the server is regisgerAccount.
		return SoapClient.callSoapEntity(userServiceNamespace, AppGlobals.server("https://203.0.113.10:443") + "/proxy/smms/pwd/MobileAccountService", "regisgerAccount", xml, UserPwdEntity.class, header);
	}
	
	public static ResponseEntity findPayPassword(UserPwdEntity user,String pwdKey){
		String xml = XmlUtil.toXml(user);
		Map<String,String> params = new HashMap<String,String>();
		params.put("pwd_key", pwdKey);
		params.put("pass_wd", user.getPayPwd());
		List<HeaderProperty> header = SoapClient.buildHeaders(params);
		// Uses the same headers and service as registerAccount; only the operation findPwd
		// differs, the same name findPassword uses on the member service.
		return SoapClient.callSoapEntity(userServiceNamespace, AppGlobals.server("https://203.0.113.10:443") + "/proxy/smms/pwd/MobileAccountService", "findPwd", xml, UserPwdEntity.class, header);
	}
	
	public static ResponseEntity changePayPassword(UserPwdEntity user,String pwdKey){
		String xml = XmlUtil.toXml(user);
		Map<String,String> params = new HashMap<String,String>();
		params.put("pwd_key", pwdKey);
		params.put("pass_wd", user.getPayPwd());
		
		// The same pwdKey is sent twice, paired with the current pay password in pass_wd and with
		// the new one in pass_wd2.
		params.put("pwd_key2", pwdKey);
		params.put("pass_wd2", user.getNewPayPwd());
		List<HeaderProperty> header = SoapClient.buildHeaders(params);
		return SoapClient.callSoapEntity(userServiceNamespace, AppGlobals.server("https://203.0.113.10:443") + "/proxy/smms/pwd/MobileAccountService", "changePwd", xml, UserPwdEntity.class, header);
	}
	
	public static ResponseEntity checkPayPassword(String pwd,String memberid,String pwdKey){
		// Builds a fresh UserEntity holding only the pay password and memberid; the pay password
		// goes in both the XML body and the pass_wd header.
		UserEntity user = new UserEntity();
		user.setPayPwd(pwd);
		user.setMemberid(memberid);
		String xml = XmlUtil.toXml(user);
		Map<String,String> params = new HashMap<String,String>();
		params.put("pwd_key", pwdKey);
		params.put("pass_wd", user.getPayPwd());
		List<HeaderProperty> header = SoapClient.buildHeaders(params);
		return SoapClient.callSoapEntity(userServiceNamespace, AppGlobals.server("https://203.0.113.10:443") + "/proxy/smms/pwd/MobileAccountService", "checkPwd", xml, null, header);
	}
	
	public static ResponseEntity checkCompanyInfo(){
		
		UserEntity userEntity = new UserEntity();
		
		// Returns null when no current user is set, and LoginApi.login then takes its else branch
		// and uses isbindenter.
		if(LegalData.getCurrentUser()!=null){
			userEntity.setMemberid(LegalData.getCurrentUser().getMemberid());
			String xml = XmlUtil.toXml(userEntity);
			return SoapClient.callSoap(userServiceNamespace, AppGlobals.server("https://203.0.113.10:443") + "/proxy/smms/token/MobileMemberWebService", "checkCompanyInfoById", xml, CheckCompanyInfo.class);
		}else {
			
			return null;
		}
				
	}
	
	public static ResponseEntity getPwdQuestion(GetPwdQuestionRequest getPwdQuestion){
		
		String xml = XmlUtil.toXml(getPwdQuestion);
		android.util.Log.i("xml", xml);
		// Goes through the route path rather than token and expects PasswordProtection beans back.
		return SoapClient.callSoap(userServiceNamespace, AppGlobals.server("https://203.0.113.10:443") + "/proxy/smms/route/MobileMemberWebService", "getPwdQuesByMob", xml, PasswordProtection.class);
		
	}
	
	public static ResponseEntity checkPasswordProtection(PasswordProtection PasswordProtectionEntity){
		String xml = XmlUtil.toXml(PasswordProtectionEntity);
		// Only the length of the XML is logged, not its contents.
		android.util.Log.i("xml", "checkPwdProt request length " + xml.length());
		return SoapClient.callSoap(userServiceNamespace, AppGlobals.server("https://203.0.113.10:443") + "/proxy/smms/route/MobileMemberWebService", "checkPwdProt", xml, CheckpwdQuesution.class);
		
	}
	
	public static ResponseEntity savePasswordProtection(PasswordProtectionRequest passwordProtectionEntity){
		// Serialized with PasswordProtection.class passed as the alias to toXmlWithAlias, rather
		// than under its own type.
		String xml = XmlUtil.toXmlWithAlias(passwordProtectionEntity,PasswordProtection.class);
		android.util.Log.i("xml", "savePasswordProtection request length " + xml.length());
		// Sent on the token path, unlike the get and check calls on route, and with no result
		// class.
		return SoapClient.callSoap(userServiceNamespace, AppGlobals.server("https://203.0.113.10:443") + "/proxy/smms/token/MobileMemberWebService", "savePasswordProtection", xml, null);
		
	}
	
	
}
