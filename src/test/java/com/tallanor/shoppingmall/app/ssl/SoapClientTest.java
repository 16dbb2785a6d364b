/*
 * Exercises SoapClient.callSoap against a ProbeService handler registered on the in-process
 * server, whose reply is whatever Reply the test last put in next. SoapClient is given a Handler
 * on the main looper that records each message's what value in signals. call sets the reply, calls
 * synchronously and then idles the looper so any posted signal arrives, and the tests compare the
 * returned code, description and rows with the check_status header and stream.
 */
package com.tallanor.shoppingmall.app.ssl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.tallanor.shoppingmall.app.MallTestBase;
import com.tallanor.shoppingmall.app.bean.AuthcodeEntity;
import com.tallanor.shoppingmall.app.bean.ResponseEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import mallserver.Reply;

import org.junit.Before;
import org.junit.Test;

/** How SoapClient reads a reply: the check_status header first, then the Base64 stream and its rows. */
public class SoapClientTest extends MallTestBase {

	/**
	 * The what values in the order SoapClient sent them.
	 */
	private final List<Integer> signals = new ArrayList<Integer>();
	/**
	 * Read by the server handler when each request arrives, so setting it just before a call
	 * chooses that call's reply.
	 */
	private Reply next;

	@Before
	public void probe() {
		server.soap("ProbeService", "probe", call -> next);
		SoapClient.setHandler(new Handler(Looper.getMainLooper()) {
			@Override
			public void handleMessage(Message msg) {
				signals.add(msg.what);
			}
		});
	}

	/**
	 * rowClass is the type each returned row is mapped to; null is passed where no rows are
	 * expected.
	 */
	private ResponseEntity call(Reply reply, Class<?> rowClass) {
		next = reply;
		ResponseEntity r = SoapClient.callSoap("http://serviceImpl.mobile.webservice.mobile.com",
				server.url() + "/proxy/smms/route/ProbeService", "probe", "<?xml version=\"1.0\"?><stream/>", rowClass);
		// Delivers any signal SoapClient posted during the call.
		shadowOf(Looper.getMainLooper()).idle();
		return r;
	}

	/**
	 * A single row holding one key and value.
	 */
	private static List<Map<String, Object>> row(String key, Object value) {
		Map<String, Object> row = new LinkedHashMap<String, Object>();
		row.put(key, value);
		return Collections.singletonList(row);
	}

	@Test
	public void statusHeaderDecidesTheCode() {
		ResponseEntity ok = call(Reply.ok(row("authcode", "123456")), AuthcodeEntity.class);
		assertEquals("0", ok.getCode());
		assertEquals("123456", ((AuthcodeEntity) ok.getList().get(0)).getAuthcode());

		assertEquals("1", call(Reply.fail("验证码错误"), AuthcodeEntity.class).getCode());

		// Status "100" becomes code "-100" and signal -100, while "001" keeps its code and signals
		// 1, so two signals come in that order.
		ResponseEntity expired = call(Reply.ok(null).check("100"), null);
		assertEquals("-100", expired.getCode());
		assertEquals("001", call(Reply.ok(null).check("001"), null).getCode());
		assertEquals(List.of(-100, 1), signals);

		// Any other status, here "500", gives code "-1" with the generic error text and no signal.
		ResponseEntity other = call(Reply.ok(null).check("500"), null);
		assertEquals("-1", other.getCode());
		assertEquals("服务器返回出错，请稍后再试", other.getDesc());

		Reply noStatus = Reply.ok(null);
		noStatus.checkStatus = null;
		// A reply with no status header at all leaves the code null and, like "500", adds no
		// signal.
		assertNull(call(noStatus, null).getCode());
		assertEquals(2, signals.size());
	}

	@Test
	public void rowsMustMatchTheRowClass() {
		// An empty row list is still a success, with an empty list.
		ResponseEntity none = call(Reply.ok(new ArrayList<Map<String, Object>>()), null);
		assertEquals("0", none.getCode());
		assertTrue(none.getList().isEmpty());

		// A row whose key is not a field of AuthcodeEntity fails the whole reply as "-1".
		ResponseEntity stranger = call(Reply.ok(row("nickname", "x")), AuthcodeEntity.class);
		assertEquals("-1", stranger.getCode());
		assertEquals("服务器返回出错，请稍后再试", stranger.getDesc());

		// A body that cannot be Base64-decoded is also reported as "-1".
		next = Reply.soapRaw("not base64 at all");
		assertEquals("-1", call(next, null).getCode());
	}
}
