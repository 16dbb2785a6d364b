/*
 * Calls SOAP web services through ksoap2 and turns the replies into ResponseEntity or
 * GooodInMainPageResponse objects. callSoapEntity and callSoapForProduct Base64-encode the request
 * and send it as oldchar, together with Encryptor's result over that text plus a fixed suffix and
 * the method name. They add the user_id and token headers from LegalData, then branch on the first
 * check_status response header. For login-type calls, "000" copies the returned token and user_id
 * back into LegalData. The payload is the reply text between "return=" and the first semicolon,
 * decoded and converted by XmlUtil or Gson. setHandler must be called before a "100" or "001"
 * status arrives.
 */
package com.tallanor.shoppingmall.app.ssl;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.tallanor.shoppingmall.app.bean.ResponseEntity;
import com.tallanor.shoppingmall.app.bean.shopping.GooodInMainPageResponse;
import com.tallanor.shoppingmall.app.config.LegalData;
import com.tallanor.shoppingmall.app.util.Base64Codec;
import com.tallanor.shoppingmall.app.util.Encryptor;
import com.tallanor.shoppingmall.app.util.XmlUtil;
import com.google.gson.Gson;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.ksoap2.HeaderProperty;
import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.MarshalBase64;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;
import org.xmlpull.v1.XmlPullParserException;

public class SoapClient {

	/**
	 * Static and shared by every SOAP call, so the Handler set last receives the "100" and "001"
	 * messages from all of them.
	 */
	private static Handler handler;

	/**
	 * 解析SOAP调用结果
	 * 
	 * @param soapString
	 * @param entity
	 * @param t
	 * @param <T>
	 * @return
	 */
	public static <T> ResponseEntity parseSoapEntity(String soapString, ResponseEntity entity, Class<T> t) {
		// Expects the SoapObject's toString form, where adding 7 skips the seven characters of
		// "return=". For example, in "anyType{return=QUJD; }" s = 15 and e = 19, which gives
		// "QUJD".
		try {

			// 获取"return="和分号的位置，取中间的字符串
			int s = soapString.indexOf("return=") + 7;
			int e = soapString.indexOf(";");
			soapString = soapString.substring(s, e);
			// 对返回的数据进行解码
			soapString = Base64Codec.decodeString(soapString);
			Log.i("response", soapString);

			// The passed-in entity is replaced by XmlUtil's result cast to ResponseEntity; on any
			// exception the original entity is kept and marked "-1".
			entity = (ResponseEntity) XmlUtil.fromXmlResponse(soapString, t);
		} catch (Exception e) {
			entity.setCode("-1");
			entity.setDesc("服务器返回出错，请稍后再试");
			e.printStackTrace();
		}
		return entity;
	}


	/**
	 * 调用SOAP接口请求，返回一个结果对象
	 * 
	 * @param soapUrl
	 * @param methodName
	 * @param soapNamespace
	 * @param data
	 * @param t
	 * @return
	 */
	public static ResponseEntity callSoap(String soapUrl, String soapNamespace, String methodName, String data, Class<?> t) {
		// Passes a null header list, so only the stored user_id and token headers are sent.
		return callSoapEntity(soapUrl, soapNamespace, methodName, data, t,null);
	}
	
	/**
	 * Takes methodName before soapNamespace, the reverse of callSoap. soapNamespace is the
	 * endpoint given to HttpTransportSE, and soapUrl is the SoapObject namespace. data is sent as
	 * is, with no Base64 encoding, and no check_status handling follows.
	 */
	public static ResponseEntity callSoapWithBizName(String soapUrl, String methodName, String soapNamespace, String data, String imgType, String bizName, Class<?> t) {
		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
		Log.i("tag", "Call webservice: " + soapNamespace);
		ResponseEntity entity = new ResponseEntity();

		HttpTransportSE httpTransportSE = new HttpTransportSE(soapNamespace, 30000);
		SoapObject rpc = new SoapObject(soapUrl, methodName);
		
		rpc.addProperty("data", data);
		
		rpc.addProperty("imgType",imgType);
		rpc.addProperty("platformCode", "App");
		rpc.addProperty("bizName", bizName);
		
		envelope.bodyOut = rpc;
		envelope.setOutputSoapObject(rpc);
		// 设置是否调用的是.Net开发的建立的webservice
		envelope.dotNet = false;

		httpTransportSE.debug = true;
		
		List<HeaderProperty> headerList = new ArrayList<HeaderProperty>();
		String user_id = LegalData.getUserEmail();
		if (user_id != null) {
			headerList.add(new HeaderProperty("user_id", user_id));
			headerList.add(new HeaderProperty("token", LegalData.getUserToken()));
			
		}
		
		try {

			// The SOAPAction is soapUrl + "/" + methodName; the header list is empty unless an
			// email is stored.
			httpTransportSE.call(soapUrl + "/" + methodName, envelope,headerList);
			Object result = envelope.bodyIn;
			// parseSoapEntityData reads the payload without decoding it. IOException and
			// XmlPullParserException map to "-1" with different descriptions, and any other
			// exception reaches the caller.
			entity = parseSoapEntityData(result.toString(), entity, t);
			System.out.println("result:===" + result.toString());
			System.out.println("req: " + httpTransportSE.requestDump);
			System.out.println("res: " + httpTransportSE.responseDump);
			System.out.println("imgType==============" + imgType);
		} catch (IOException e) {
			e.printStackTrace();
			entity.setCode("-1");
			entity.setDesc("服务器连接出错！");
		} catch (XmlPullParserException e) {
			e.printStackTrace();
			entity.setCode("-1");
			entity.setDesc("网络正忙，请稍后再试。");
		}

		return entity;
	}
	/**
	 * Builds the request and handles check_status the same way as callSoapEntity, but reads the
	 * decoded payload as JSON with Gson. There is no "001" branch, and statuses other than "000"
	 * or "100" leave the parsed object untouched.
	 */
	public static GooodInMainPageResponse callSoapForProduct(String soapUrl, String soapNamespace, String methodName, String data, Class<?> t,List<HeaderProperty> headerList) {
		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
		Log.i("tag", "Call webservice: " + soapNamespace);
		Log.i("tag", "methodName： " + methodName);
		Log.i("tag",data);
		GooodInMainPageResponse entity = new GooodInMainPageResponse();

		HttpTransportSE httpTransportSE = new HttpTransportSE(soapNamespace, 30000);
		
		//加密
		String data666  = Base64Codec.encodeString(data);
		// The encrypt property is Encryptor's result over the Base64 text plus a fixed suffix;
		// that Base64 text itself travels as oldchar.
		String encrypt = Encryptor.encrypt(data666+"E392799709829714E040007F01004AD8");
		
	
		SoapObject rpc = new SoapObject(soapUrl, methodName);

		rpc.addProperty("oldchar", data666);

		rpc.addProperty("encrypt", encrypt);
		rpc.addProperty("type", methodName);

		envelope.bodyOut = rpc;
		envelope.setOutputSoapObject(rpc);
		// 设置是否调用的是.Net开发的建立的webservice
		envelope.dotNet = true;
		// Registering MarshalBase64 lets the envelope serialize byte[] values as base64Binary.
		final MarshalBase64 marshalBase64 = new MarshalBase64();

		marshalBase64.register(envelope);
		// A list passed in by the caller is modified in place, because the stored user_id and
		// token headers are appended to it.
		if (headerList==null) {
			headerList = new ArrayList<HeaderProperty>();
		}
		
		String user_id = LegalData.getUserEmail();
		if (user_id != null) {
			headerList.add(new HeaderProperty("user_id", user_id));
			headerList.add(new HeaderProperty("token", LegalData.getUserToken()));
			
		}
		
		httpTransportSE.debug = true;
		try {
			
			httpTransportSE.call(soapUrl + "/" + methodName, envelope,headerList);
			// Response headers are read from the transport's connection after the call, printed
			// once, then scanned for check_status.
			List<HeaderProperty> cookies = httpTransportSE.getConnection().getResponseProperties();
			for (HeaderProperty c:cookies) {
				System.out.println(c.getKey()+"========="+c.getValue());
			}
			// 只处理第一个check_status响应头
			for (HeaderProperty cookie : cookies) {

				// The key match ignores case, and the break below stops the scan at the first
				// match. Without a check_status header the fresh, empty entity is returned.
				if ("check_status".equalsIgnoreCase(cookie.getKey())) {
					SoapObject result = (SoapObject) envelope.bodyIn;
					if(result!=null) {
					
						String  responseString = result.toString();
			  			int length1 = responseString.indexOf("return=");
			  			int length2 = responseString.indexOf(";");
			  			responseString = responseString.substring(length1+7,length2);
			  			responseString = Base64Codec.decodeString(responseString);
			  		
								System.out.println("-------"+responseString);
						
						Gson gson = new Gson();
						GooodInMainPageResponse b;
						// The decoded JSON replaces the entity, so its code and description come
						// from the body unless the "100" branch below overwrites them.
						b = gson.fromJson(responseString, GooodInMainPageResponse.class);
						
						entity = b;
					}
					
					
					if (cookie.getValue().equals("000")) {
						// Only login and register calls take the token and user_id from the
						// response headers, so later requests carry the new session.
						if(methodName.equalsIgnoreCase("login") || methodName.equalsIgnoreCase("register")){
							for (HeaderProperty oo:cookies) {
								if (oo.getKey()!= null && oo.getKey().equals("token")) {
									LegalData.setUserToken(oo.getValue());
								}
								if (oo.getKey()!= null &&oo.getKey().equals("user_id")) {
									LegalData.setUserEmail(oo.getValue());
									System.out.println("set  user_id:"+LegalData.getUserEmail());
								}
							}
						}
					
					} else if (cookie.getValue().equals("100")) {

						entity.setCode("-100");
						entity.setDesc("密码已过期，请重新登录！");
						Message message = new Message();
						message.what = -100;
						handler.sendMessage(message);
						
					}
					break;
				}

			}

		} catch (IOException e) {
			e.printStackTrace();
			entity.setCode("-1");
			entity.setDesc("服务器维护中！");
		} catch (XmlPullParserException e) {
			e.printStackTrace();
			entity.setCode("-1");
			entity.setDesc("服务器连接失败！");
		}catch(Exception e){
			e.printStackTrace();
			entity.setCode("-1");
			entity.setDesc("服务器连接失败！");
		}
		return entity;
	}
	
	

	/**
	 * Builds one HeaderProperty per map entry from the toString of the key and the value, looking
	 * the value up by the key's string form. A null map gives null, which the SOAP calls replace
	 * with an empty list.
	 */
	public static List<HeaderProperty> buildHeaders(final Map<?, ?> map) {
		if (map == null) {
			return null;
		}
		final List<HeaderProperty> l = new ArrayList<HeaderProperty>();
		for (Object k : map.keySet()) {
			final String key = k.toString();
			System.out.println("putHeader: "+key+"-----"+map.get(key).toString());
			l.add(new HeaderProperty(key, map.get(key).toString()));
		}
		return l;
	}

	public static void setHandler(Handler handler) {
		SoapClient.handler = handler;
	}

	/**
	 * 解析SOAP调用结果，取其中的data节点
	 * 
	 * @param soapString
	 * @param entity
	 * @param t
	 * @param <T>
	 * @return
	 */
	public static <T> ResponseEntity parseSoapEntityData(String soapString, ResponseEntity entity, Class<T> t) {
		// Unlike parseSoapEntity, it does not Base64-decode the payload or replace the entity; it
		// stores XmlUtil's result for the "data" element as the object and sets code "0".
		try {

			// 获取"return="和分号的位置，取中间的字符串
			int s = soapString.indexOf("return=") + 7;
			int e = soapString.indexOf(";");
			soapString = soapString.substring(s, e);
			Log.i("response", soapString);

			entity.setObject(XmlUtil.fromXmlAlias(soapString, "data", t));
			entity.setCode("0");
		} catch (Exception e) {
			entity.setCode("-1");
			entity.setDesc("服务器返回出错，请稍后再试");
			e.printStackTrace();
		}
		return entity;
	}

	public static ResponseEntity callSoapEntity(String soapUrl, String soapNamespace, String methodName, String data, Class<?> t,List<HeaderProperty> headerList) {
		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
		Log.i("tag", "Call webservice: " + soapNamespace);
		Log.i("tag", "methodName： " + methodName);
		// data must not be null, since its length is logged before it is encoded.
		Log.i("tag", "request length " + data.length());
		ResponseEntity entity = new ResponseEntity();

		HttpTransportSE httpTransportSE = new HttpTransportSE(soapNamespace, 30000);
		
		//加密
		String data666  = Base64Codec.encodeString(data);
		String encrypt = Encryptor.encrypt(data666+"E392799709829714E040007F01004AD8");
		
	
		SoapObject rpc = new SoapObject(soapUrl, methodName);

		rpc.addProperty("oldchar", data666);

		rpc.addProperty("encrypt", encrypt);
		rpc.addProperty("type", methodName);

		envelope.bodyOut = rpc;
		envelope.setOutputSoapObject(rpc);
		// 设置是否调用的是.Net开发的建立的webservice
		envelope.dotNet = true;
		final MarshalBase64 marshalBase64 = new MarshalBase64();

		marshalBase64.register(envelope);
		if (headerList==null) {
			headerList = new ArrayList<HeaderProperty>();
		}
		
		String user_id = LegalData.getUserEmail();
		if (user_id != null) {
			headerList.add(new HeaderProperty("user_id", user_id));
			headerList.add(new HeaderProperty("token", LegalData.getUserToken()));
			
		}
		
		httpTransportSE.debug = true;
		try {
			
			httpTransportSE.call(soapUrl + "/" + methodName, envelope,headerList);
			List<HeaderProperty> cookies = httpTransportSE.getConnection().getResponseProperties();
			for (HeaderProperty c:cookies) {
				System.out.println(c.getKey()+"========="+c.getValue());
			}
			// 只处理第一个check_status响应头
			for (HeaderProperty cookie : cookies) {

				if ("check_status".equalsIgnoreCase(cookie.getKey())) {
					SoapObject result = (SoapObject) envelope.bodyIn;
					if(result!=null) {
						
						// The body is parsed before the status is checked, so the branches below
						// overwrite the parsed code.
						entity = parseSoapEntity(result.toString(), entity, t);
					}
					
					
					if (cookie.getValue().equals("000")) {
						// checkidcode counts as a login-type call here, but not in
						// callSoapForProduct.
						if(methodName.equalsIgnoreCase("login") || methodName.equalsIgnoreCase("register") || methodName.equalsIgnoreCase("checkidcode")){
							for (HeaderProperty oo:cookies) {
								if (oo.getKey()!= null && oo.getKey().equals("token")) {
									LegalData.setUserToken(oo.getValue());
								}
								if (oo.getKey()!= null &&oo.getKey().equals("user_id")) {
									LegalData.setUserEmail(oo.getValue());
									System.out.println("set  user_id:"+LegalData.getUserEmail());
								}
							}
						}
					
					} else if (cookie.getValue().equals("100")) {

						entity.setCode("-100");
						entity.setDesc("密码已过期，请重新登录");
						Message message = new Message();
						message.what = -100;
						handler.sendMessage(message);
					}else if(cookie.getValue().equals("001")){
						 
						// "001" keeps "001" as the code and sends what = 1; any other unknown
						// status becomes "-1".
						entity.setCode("001");
						Message message = new Message();
						message.what = 1;
						handler.sendMessage(message);
						 
					}else{
						entity.setCode("-1");
						entity.setDesc("服务器返回出错，请稍后再试");
					}
					break;
				}

			}

		} catch (IOException e) {
			e.printStackTrace();
			entity.setCode("-1");
			entity.setDesc("服务器维护中");
		} catch (XmlPullParserException e) {
			e.printStackTrace();
			entity.setCode("-1");
			entity.setDesc("服务器连接失败！");
		}
		return entity;
	}

}
