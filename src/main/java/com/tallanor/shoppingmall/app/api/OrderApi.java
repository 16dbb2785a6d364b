/*
 * Client calls for orders and external sub-accounts. The order reads and updates serialize a bean
 * with XmlUtil and make a blocking SOAP call to the MobileUserOrderService path, returning its
 * ResponseEntity directly. The four sub-account calls instead serialize the request to JSON with
 * Gson, Base64-encode it and POST it through ApiClient. On code "0" they Base64-decode the body
 * and parse it into a typed result; otherwise they return null.
 */
package com.tallanor.shoppingmall.app.api;

import com.tallanor.shoppingmall.app.AppGlobals;
import android.util.Log;

import com.tallanor.shoppingmall.app.ssl.ApiClient;
import com.tallanor.shoppingmall.app.ssl.SoapClient;
import com.tallanor.shoppingmall.app.bean.ResponseEntity;
import com.tallanor.shoppingmall.app.bean.order.BindExternalAccountRequestEntity;
import com.tallanor.shoppingmall.app.bean.order.BindExternalAccountResponseEntity;
import com.tallanor.shoppingmall.app.bean.order.OrderDetailEntity;
import com.tallanor.shoppingmall.app.bean.order.OrderEntity;
import com.tallanor.shoppingmall.app.bean.order.OrderLogistics;
import com.tallanor.shoppingmall.app.bean.order.OrderQueryCustomerRequestEntity;
import com.tallanor.shoppingmall.app.bean.order.OrderQueryCustomerResponseEntity;
import com.tallanor.shoppingmall.app.bean.order.OrderRequstEntuty;
import com.tallanor.shoppingmall.app.bean.order.UpdateOrderEntity;
import com.tallanor.shoppingmall.app.bean.order.WithdrawRequestEntity;
import com.tallanor.shoppingmall.app.bean.order.WithdrawResponseEntity;
import com.tallanor.shoppingmall.app.util.Base64Codec;
import com.tallanor.shoppingmall.app.util.XmlUtil;
import com.google.gson.Gson;

public class OrderApi {
	
	/**
	 * Every SOAP call in this class uses this as its service namespace.
	 */
	static String serviceNamespace = "http://serviceImpl.mobile.webservice.mobile.com";
	
	public static ResponseEntity getUserOrderList(OrderEntity order){
		String xml = XmlUtil.toXml(order);
		return SoapClient.callSoap(serviceNamespace, AppGlobals.server("https://203.0.113.10:443") + "/proxy/smms/token/MobileUserOrderService", "getUserOrderList", xml, OrderEntity.class);
	}
	
	/**
	 * Sends the same OrderEntity shape as getUserOrderList; only the operation name differs.
	 */
	public static ResponseEntity getSalerOrderList(OrderEntity order){
		String xml = XmlUtil.toXml(order);
		return SoapClient.callSoap(serviceNamespace, AppGlobals.server("https://203.0.113.10:443") + "/proxy/smms/token/MobileUserOrderService", "getSalerOrderList", xml, OrderEntity.class);
	}
	
	public static ResponseEntity updateOrder(UpdateOrderEntity order){
		String xml = XmlUtil.toXml(order);
		// Passes null as the result class, unlike the read calls.
		return SoapClient.callSoap(serviceNamespace, AppGlobals.server("https://203.0.113.10:443") + "/proxy/smms/token/MobileUserOrderService", "updateOrder", xml, null);
	}
	
	public static ResponseEntity cancelOrder(String orderId){
		// Only the order id is set on a fresh UpdateOrderEntity before it is serialized.
		UpdateOrderEntity ue = new UpdateOrderEntity();
		ue.setOrderid(orderId);
		String xml = XmlUtil.toXml(ue);
		return SoapClient.callSoap(serviceNamespace, AppGlobals.server("https://203.0.113.10:443") + "/proxy/smms/token/MobileUserOrderService", "cancelOrder", xml, null);
	}
	
	public static ResponseEntity getOrderDetail(OrderEntity order){
		String xml = XmlUtil.toXml(order);
		// Expects OrderDetailEntity beans back, unlike the list calls, which use OrderEntity.
		return SoapClient.callSoap(serviceNamespace, AppGlobals.server("https://203.0.113.10:443") + "/proxy/smms/token/MobileUserOrderService", "getOrderDetail", xml, OrderDetailEntity.class);
	}
	
	public static ResponseEntity getOrderBaseInfo (String orderId){
		// Wraps the id in an OrderDetailEntity for the request but expects OrderEntity beans back.
		OrderDetailEntity odortder = new OrderDetailEntity();
		odortder.setOrderid(orderId);
		String xml = XmlUtil.toXml(odortder);
		return SoapClient.callSoap(serviceNamespace, AppGlobals.server("https://203.0.113.10:443") + "/proxy/smms/token/MobileUserOrderService", "getOrderBaseInfo", xml, OrderEntity.class);
	}
	
	public static ResponseEntity updateOrderLogistics(OrderLogistics order){
		String xml = XmlUtil.toXml(order);
		// The server operation is named updateOrderWuliu.
		return SoapClient.callSoap(serviceNamespace, AppGlobals.server("https://203.0.113.10:443") + "/proxy/smms/token/MobileUserOrderService", "updateOrderWuliu", xml, OrderEntity.class);
	}
	/**
	 * 
	*<b>描述:</b>更新支付信息
	 */
	public static ResponseEntity settlement(OrderRequstEntuty order){
		String xml = XmlUtil.toXml(order);
		return SoapClient.callSoap(serviceNamespace, AppGlobals.server("https://203.0.113.10:443") + "/proxy/smms/token/MobileUserOrderService", "settlement", xml, OrderEntity.class);
	}
	
	/**
	 * 绑定子账户
	 */
	public static BindExternalAccountResponseEntity bindExternalAccount(BindExternalAccountRequestEntity request){
		// A new Gson is made per call; the request is written as JSON, then the whole JSON string
		// is Base64-encoded before posting.
		Gson gson = new Gson();
        String jsonStr = gson.toJson(request);
        jsonStr=Base64Codec.encodeString(jsonStr);
		String url = AppGlobals.server("https://203.0.113.10:443") + "/proxy/smps/pwd/bindingExternalAccount";		
		// When the code is "0", the str of the returned ResponseEntity holds the body still
		// Base64-encoded, which is why it is decoded next.
		ResponseEntity response = ApiClient.postForEntity(url, jsonStr);
		BindExternalAccountResponseEntity result=null;		
		// Any code other than "0" yields null, and the server's code and message are dropped, so
		// callers must null-check the result.
		if("0".equals(response.getCode())){		
			// The decoded text replaces str in place and is then parsed and logged.
			response.setStr(Base64Codec.decodeString(response.getStr()));
			result=gson.fromJson(response.getStr(), BindExternalAccountResponseEntity.class);
			Log.i("responseStr", response.getStr());
		}			
		return result;
	}
	
	/**
	 * 查询子账户
	 */
	public static OrderQueryCustomerResponseEntity queryExternalAccount(OrderQueryCustomerRequestEntity request){
		// Follows the same encode, post, decode and parse sequence as bindExternalAccount, against
		// the query endpoint.
		Gson gson = new Gson();
        String jsonStr = gson.toJson(request);
        jsonStr=Base64Codec.encodeString(jsonStr);
		String url = AppGlobals.server("https://203.0.113.10:443") + "/proxy/smps/pwd/queryExternalAccount";		
		ResponseEntity response = ApiClient.postForEntity(url, jsonStr);
		OrderQueryCustomerResponseEntity result=null;		
		if("0".equals(response.getCode())){		
			response.setStr(Base64Codec.decodeString(response.getStr()));
			result=gson.fromJson(response.getStr(), OrderQueryCustomerResponseEntity.class);
			Log.i("responseStr", response.getStr());
		}			
		return result;
	}
	
	/**
	 * 子账户提现
	 */
	public static WithdrawResponseEntity withdraw(WithdrawRequestEntity request){
		// Same sequence again; returns null unless the withdraw post reports "0".
		Gson gson = new Gson();
        String jsonStr = gson.toJson(request);
        jsonStr=Base64Codec.encodeString(jsonStr);
		String url = AppGlobals.server("https://203.0.113.10:443") + "/proxy/smps/pwd/withdraw";		
		ResponseEntity response = ApiClient.postForEntity(url, jsonStr);
		WithdrawResponseEntity result=null;		
		if("0".equals(response.getCode())){		
			response.setStr(Base64Codec.decodeString(response.getStr()));
			result=gson.fromJson(response.getStr(), WithdrawResponseEntity.class);
			Log.i("responseStr", response.getStr());
		}			
		return result;
	}
	/**
	 * 
	*<b>描述:</b>解绑银行账户
	 */
	public static BindExternalAccountResponseEntity unbindExternalAccount(BindExternalAccountRequestEntity request){
		// Reuses the bind request and response types but posts to the unbinding endpoint.
		Gson gson = new Gson();
        String jsonStr = gson.toJson(request);
        jsonStr=Base64Codec.encodeString(jsonStr);
		String url = AppGlobals.server("https://203.0.113.10:443") + "/proxy/smps/pwd/unbindingExternalAccount";		
		ResponseEntity response = ApiClient.postForEntity(url, jsonStr);
		BindExternalAccountResponseEntity result=null;		
		if("0".equals(response.getCode())){		
			response.setStr(Base64Codec.decodeString(response.getStr()));
			result=gson.fromJson(response.getStr(), BindExternalAccountResponseEntity.class);
			Log.i("responseStr", response.getStr());
		}			
		return result;
	}
	
}
