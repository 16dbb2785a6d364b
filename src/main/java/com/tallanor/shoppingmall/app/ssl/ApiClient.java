/*
 * Sends HTTP POST requests with a string body and turns each reply into either a raw string or a
 * ResponseEntity whose str field holds the body, which parseJson and parseJsonList then convert
 * with Gson into one object or a list. postLogin, postForEntity and postJsonWithSession attach
 * user_id and token headers when LegalData holds an email. They read the body only when the
 * check_status response header is absent or "000". On "100" they post a message with what = -100
 * to the static Handler, so setHandler has to be called before such a reply can arrive.
 */
package com.tallanor.shoppingmall.app.ssl;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.tallanor.shoppingmall.app.bean.ResponseEntity;
import com.tallanor.shoppingmall.app.config.LegalData;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.lang.reflect.Type;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;

public class ApiClient {

	/**
	 * Static and shared by every request method, so the last Handler passed to setHandler receives
	 * the session-expired signal from all callers.
	 */
	private static Handler handler;

	/**
	 * 将响应中的json字符串解析为指定类型的对象
	 * @param response
	 * @param t
	 * @param <T>
	 * @return
	 */
	public static <T> ResponseEntity parseJson(ResponseEntity response , Class<T> t) {
		// Logs the raw body, then stores the Gson result as the entity's object; callers should
		// check the code before using that object.
		Log.i("json", response.getStr());

		Gson gson = new Gson();
		T entity = null;
		try{
			entity = gson.fromJson(response.getStr(), t);
		}catch (JsonSyntaxException e) {
			response.setCode("-1");
			response.setDesc("服务器返回数据不匹配！");
			e.printStackTrace();
		}
		response.setObject(entity);

		return response;
	}

	/**
	 * Same flow as parseJson, but for collections: the caller passes a generic Type because a
	 * Class alone cannot carry a List's element type, and the result goes into the entity's list.
	 */
	public static <T> ResponseEntity parseJsonList(ResponseEntity response , Type type) {
		Gson gson = new Gson();
		List<T> entity = null;
		try{
			entity = gson.fromJson(response.getStr(), type);
		}catch (JsonSyntaxException e) {
			response.setCode("-1");
			response.setDesc("服务器返回数据不匹配！");
			e.printStackTrace();
		}
		response.setList(entity);

		return response;
	}
	
	
	

	
	
	/**
	 * id_key and email go out as the pwd_key and pass_wd headers. The result code is "0" with the
	 * body in str, "-100" on check_status "100", "-2" on any other status, or "-1" whenever an
	 * exception escapes.
	 */
	public static ResponseEntity postLogin(String url, String content,String id_key,String email) {
		ResponseEntity response = new ResponseEntity();
		System.out.println("content: " + content);
		System.out.println("call url: " + url);
		String responseData = "";

		try {
			URL httpUrl = new URL(url);

			HttpURLConnection httpConn = (HttpURLConnection) httpUrl.openConnection();

			httpConn.setRequestMethod("POST");
			httpConn.setDoOutput(true);
			// Both timeouts are 30 seconds, half of postJsonForString's 60.
			httpConn.setConnectTimeout(30000);
			httpConn.setReadTimeout(30000);
			// 固定的请求
			String user_id = LegalData.getUserEmail();
			// Headers are added only when an email is stored, so a call made before login sends
			// neither user_id nor token.
			if (user_id != null) {
				httpConn.setRequestProperty("user_id", user_id);
				httpConn.setRequestProperty("token", LegalData.getUserToken());

			}

			httpConn.setRequestProperty("pwd_key", id_key);
			httpConn.setRequestProperty("pass_wd", email);
			httpConn.setRequestProperty("User-Agent", "Mozilla/4.0 (compatible; MSIE 5.0; Windows NT; DigExt)");
			httpConn.setRequestProperty("x-requested-with", "application/x-www-form-urlencoded");

			// The body is written and closed before any response header is read, because reading a
			// header completes the request.
			httpConn.connect();
			OutputStream os = httpConn.getOutputStream();

			os.write(content.getBytes("UTF-8")); // json参数
			os.flush();
			os.close();

			// A missing check_status header counts the same as "000", so the body is read in both
			// cases.
			if (httpConn.getHeaderField("check_status")==null || httpConn.getHeaderField("check_status").equalsIgnoreCase("000")) {
				final BufferedReader in = new BufferedReader(new InputStreamReader(
						httpConn.getInputStream(), "UTF-8"));
				String line;

				try {
					while ((line = in.readLine()) != null) {
						// Lines are joined with no separator, so line breaks in the body are
						// dropped; a read error partway through keeps whatever was collected so
						// far.
						responseData += line;
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
				
				in.close();
				httpConn.disconnect();
				response.setCode("0");
				response.setStr(responseData);
			}else{
				
				// Reached only when check_status is present and not "000"; "100" means the
				// password expired, and every other value is reported as busy.
				if (httpConn.getHeaderField("check_status").equalsIgnoreCase("100")) {
					response.setCode("-100");
					response.setDesc("密码已过期，请重新登录！");
					Message message = new Message();
					message.what = -100;
					handler.sendMessage(message);
				}else{
					response.setCode("-2");
					response.setDesc("网络正忙，请稍后再试。");
				}
				
			}
			

		} catch (Exception e) {
			response.setCode("-1");
			response.setDesc("服务器连接出错！");
		}
		System.out.println("response: " + response.getCode() + "---" +response.getStr());
		return response;
	}

	/**
	 * 
	 * 发送json格式的字符串，返回响应内容
	 * 
	 * @param url
	 * @param content
	 * @return String
	 */

	public static String postJsonForString(String url, String content) {
		// Sends no user_id or token and ignores check_status, returning the body, or "" on any
		// exception, so an empty result can mean either an empty body or a failure.
		String responseData = "";

		try {
			Log.i("UriPath", url);
			URL httpUrl = new URL(url);

			HttpURLConnection httpConn = (HttpURLConnection) httpUrl.openConnection();

			httpConn.setRequestMethod("POST");
			httpConn.setDoOutput(true);
			// 60-second timeouts, twice those of the other request methods.
			httpConn.setConnectTimeout(60000);
			httpConn.setReadTimeout(60000);
			httpConn.setRequestProperty("Accept", "application/json");
			// 固定的请求
			httpConn.setRequestProperty("Content-Type", "application/json");
			httpConn.setRequestProperty("User-Agent", "Mozilla/4.0 (compatible; MSIE 5.0; Windows NT; DigExt)");

			httpConn.connect();
			OutputStream os = httpConn.getOutputStream();

			os.write(content.getBytes("UTF-8")); // json参数
			os.flush();
			os.close();
			final BufferedReader in = new BufferedReader(new InputStreamReader(
						httpConn.getInputStream(), "UTF-8"));
				String line;

				try {
					while ((line = in.readLine()) != null) {
						responseData += line;
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			in.close();
			httpConn.disconnect();
			Log.i("UriPath11111",url);
		} catch (Exception e) {
			e.printStackTrace();
			Log.i("UriPath1111122222",url);
			return "";

		}
		return responseData;
	}

	
	
	
	
	public static void setHandler(Handler handler) {
		ApiClient.handler = handler;
	}

	/**
	 * Returns a plain string: the body when check_status is absent or "000", the literal
	 * login-timeout text after signalling the handler on "100", and "" for any other status or
	 * exception.
	 */
	public static String postJsonWithSession(String url, String content) {
		System.out.println("call url: " + url);
		String responseData = "";

		try {

			URL httpUrl = new URL(url);

			HttpURLConnection httpConn = (HttpURLConnection) httpUrl.openConnection();

			httpConn.setRequestMethod("POST");
			httpConn.setDoOutput(true);
			httpConn.setConnectTimeout(30000);
			httpConn.setReadTimeout(30000);
			// 固定的请求
			String user_id = LegalData.getUserEmail();
			if (user_id != null) {
				httpConn.setRequestProperty("user_id", user_id);
				httpConn.setRequestProperty("token", LegalData.getUserToken());

			}

			httpConn.setRequestProperty("Accept", "application/json");
			httpConn.setRequestProperty("Content-Type", "application/json");
			
			

			httpConn.connect();
			OutputStream os = httpConn.getOutputStream();

			os.write(content.getBytes("UTF-8")); // json参数
			os.flush();
			os.close();
System.out.println("user_id:"+user_id);
			
			System.out.println("check_status:"+httpConn.getHeaderField("check_status"));

			if (httpConn.getHeaderField("check_status")==null || httpConn.getHeaderField("check_status").equalsIgnoreCase("000")) {
			final BufferedReader in = new BufferedReader(new InputStreamReader(
						httpConn.getInputStream(), "UTF-8"));
				String line;

				try {
					while ((line = in.readLine()) != null) {
						responseData += line;
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
				in.close();
				httpConn.disconnect();
			}else{
				if (httpConn.getHeaderField("check_status").equalsIgnoreCase("100")) {
					// This branch returns immediately, so the connection is released here before
					// the handler is notified.
					httpConn.disconnect();
					Message message = new Message();
					message.what = -100;
					handler.sendMessage(message);
					return "登录超时！";
				}
			}
			System.out.println("responseData: " + responseData);

		} catch (Exception e) {
			responseData = "";
		}

		return responseData;
	}
	
	
	
	
	
	
	/**
	 * 发送请求，将结果放入ResponseEntity返回
	 * @param url
	 * @param content
	 * @return
	 */
	public static ResponseEntity postForEntity(String url, String content) {
		// Same flow and result codes as postLogin, but without the pwd_key and pass_wd headers;
		// when the code is "0" the entity's str is ready for parseJson or parseJsonList.
		ResponseEntity response = new ResponseEntity();
		System.out.println("content: " + content);
		System.out.println("call url: " + url);
		String responseData = "";

		try {
			URL httpUrl = new URL(url);

			HttpURLConnection httpConn = (HttpURLConnection) httpUrl.openConnection();

			httpConn.setRequestMethod("POST");
			httpConn.setDoOutput(true);
			httpConn.setConnectTimeout(30000);
			httpConn.setReadTimeout(30000);
			// 固定的请求
			String user_id = LegalData.getUserEmail();
			if (user_id != null) {
				httpConn.setRequestProperty("user_id", user_id);
				httpConn.setRequestProperty("token", LegalData.getUserToken());

			}
			httpConn.setRequestProperty("User-Agent", "Mozilla/4.0 (compatible; MSIE 5.0; Windows NT; DigExt)");
			httpConn.setRequestProperty("x-requested-with", "application/x-www-form-urlencoded");

			httpConn.connect();
			OutputStream os = httpConn.getOutputStream();

			os.write(content.getBytes("UTF-8")); // json参数
			os.flush();
			os.close();
			if (httpConn.getHeaderField("check_status")==null || httpConn.getHeaderField("check_status").equalsIgnoreCase("000")) {
				final BufferedReader in = new BufferedReader(new InputStreamReader(
						httpConn.getInputStream(), "UTF-8"));
				String line;

				try {
					while ((line = in.readLine()) != null) {
						responseData += line;
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
				in.close();
				httpConn.disconnect();
				response.setCode("0");
				response.setStr(responseData);
				}else{
					if (httpConn.getHeaderField("check_status").equalsIgnoreCase("100")) {
						response.setCode("-100");
						response.setDesc("密码已过期，请重新登录！");
						Message message = new Message();
						message.what = -100;
						handler.sendMessage(message);
					}else{
						response.setCode("-2");
						response.setDesc("网络正忙，请稍后再试。");
					}
				}
			
			

		} catch (Exception e) {
			response.setCode("-1");
			response.setDesc("服务器连接出错！");
		}
		System.out.println(url + "callPostLiCaiUrl response.getCode："
				+ response.getCode() + "------response.getStr："
				+ response.getStr());
		
		return response;
	}
	
	
	
	
}
