/*
 * Logs a member in over SOAP. When the reply code is "0", it fills the shared LegalData session
 * from the returned user, then from further blocking calls for detail fields, company fields, a
 * bound account name and a company-check flag. Each follow-up reads LegalData.getCurrentUser(), so
 * setting the current user must come first. clearSession nulls the current user, token, email,
 * user name and page index.
 */
package com.tallanor.shoppingmall.app.api;

import org.ksoap2.HeaderProperty;
import java.util.List;
import com.tallanor.shoppingmall.app.AppGlobals;
import com.tallanor.shoppingmall.app.ssl.SoapClient;
import com.tallanor.shoppingmall.app.bean.ResponseEntity;
import com.tallanor.shoppingmall.app.bean.account.AccountEntity;
import com.tallanor.shoppingmall.app.bean.user.CheckCompanyInfo;
import com.tallanor.shoppingmall.app.bean.user.UserEntity;
import com.tallanor.shoppingmall.app.config.LegalData;
import com.tallanor.shoppingmall.app.util.XmlUtil;

import java.util.HashMap;
import java.util.Map;

public class LoginApi {
	
	private static String loginServiceNamespace = "http://serviceImpl.mobile.webservice.mobile.com";
	
	public static ResponseEntity login(String account,String pwd){
		ResponseEntity responseEntity = new ResponseEntity();
		UserEntity user = new UserEntity();
		user.setAccount(account);
		user.setPwd(pwd);
		String xml = XmlUtil.toXml(user);
		Map<String,String> params = new HashMap<String,String>();
		// The password goes both in the XML body and in a login_pwd header from
		// SoapClient.buildHeaders.
		params.put("login_pwd", user.getPwd());
		List<HeaderProperty> header = SoapClient.buildHeaders(params);
		responseEntity = SoapClient.callSoapEntity(loginServiceNamespace, AppGlobals.server("https://203.0.113.10:443") + "/proxy/smms/login/MobileMemberWebService", "login", xml, UserEntity.class,header);
		// Any code other than "0" returns the response as is and leaves LegalData untouched.
		if("0".equals(responseEntity.getCode())){
			// A "0" reply is assumed to hold at least one UserEntity, and index 0 becomes the
			// session user.
			UserEntity afterLoginResultUser = (UserEntity)responseEntity.getList().get(0);
			LegalData.setCurrentUser(afterLoginResultUser);
			ResponseEntity r = UserApi.getUserDetailInfo(LegalData.getCurrentUser().getMemberid());
			// Detail and company results overwrite fields only when their list is non-empty;
			// otherwise the values from login stay.
			if(r.getList()!=null&&r.getList().size()>0){
				UserEntity rUser = (UserEntity) r.getList().get(0);
				LegalData.getCurrentUser().setIdcode(rUser.getIdcode());
				LegalData.getCurrentUser().setGender(rUser.getGender());
				LegalData.getCurrentUser().setTruename(rUser.getTruename());
			}
			//调用获取公司信息的API
	        ResponseEntity responserEntity = UserApi.findCompanyInfoById(LegalData.getCurrentUser().getMemberid());
	        if(responserEntity.getList()!=null&&responserEntity.getList().size()>0){
				UserEntity newUserEntity = (UserEntity) responserEntity.getList().get(0);
				LegalData.getCurrentUser().setBusilicecseid(newUserEntity.getBusilicecseid());
				LegalData.getCurrentUser().setMerchantsType(newUserEntity.getMerchantsType());
				LegalData.getCurrentUser().setShoppic(newUserEntity.getShoppic());
				LegalData.getCurrentUser().setCompanyName(newUserEntity.getCompanyName());
				LegalData.getCurrentUser().setCompanypkid(newUserEntity.getCompanypkid());
			}
			// The type "0" account is queried only when isbind is "1"; a "0" reply with a
			// non-empty list sets LegalData's user name to its account.
			if("1".equals(afterLoginResultUser.getIsbind())){
				AccountEntity account1 = new AccountEntity();
				account1.setMemberid(afterLoginResultUser.getMemberid());
				account1.setAcctType("0");
				ResponseEntity accountResponse = AccountService.queryAccount(account1);
				if(accountResponse.getCode()!=null&&accountResponse.getCode().equals("0")&&accountResponse.getList()!=null&&accountResponse.getList().size()>0){
					account1 = (AccountEntity) accountResponse.getList().get(0);
					LegalData.setUserName(account1.getAccount());		
				}
			}
			
			ResponseEntity response = UserApi.checkCompanyInfo();
			// A null response, which checkCompanyInfo gives when no user is set, or a non-"0" code
			// falls back to isbindenter; a "0" code with an empty list leaves userId unchanged.
			if(response!=null&&"0".equals(response.getCode())){
				if(response.getList()!=null&&response.getList().size()>0){
					CheckCompanyInfo checkCompanyInfo = (CheckCompanyInfo)response.getList().get(0);
					LegalData.setUserId(checkCompanyInfo.getFlagtype());
				}
			}else{
				try{
				if(LegalData.getCurrentUser()!=null && LegalData.getCurrentUser().getIsbindenter() != null && !LegalData.getCurrentUser().getIsbindenter().equals(""))
				{
					// Example: isbindenter "2" sets userId 2, "" is skipped, and "x" throws
					// NumberFormatException, which is printed and ignored.
					LegalData.setUserId(Integer.valueOf(LegalData.getCurrentUser().getIsbindenter()));
				}
				}
				catch (NumberFormatException nfe)
				{
					nfe.printStackTrace();
				}
			}
		}
		return responseEntity;
	}
	
	/**
	 * The userId set during login is not cleared here.
	 */
	public static void clearSession(){
		LegalData.setCurrentUser(null);
		LegalData.setUserToken(null);
		LegalData.setUserEmail(null);
		LegalData.setUserName(null);
		LegalData.pageIndex = null;
	}
}
