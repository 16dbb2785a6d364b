package com.tallanor.shoppingmall.app;

import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;

import com.tallanor.shoppingmall.app.api.LoginApi;
import com.tallanor.shoppingmall.app.bean.ResponseEntity;
import com.tallanor.shoppingmall.app.config.LegalData;
import com.tallanor.shoppingmall.app.view.manager.BaseView;
import com.tallanor.shoppingmall.app.view.manager.MiddleManager;

import java.io.File;
import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.time.Duration;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.function.BooleanSupplier;

import mallserver.MallServer;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/**
 * Starts the stand-in server in-process, points the app at it, clears the app's static state and
 * launches HomeActivity as the manifest starts it.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class MallTestBase {

	protected MallServer server;
	protected ActivityController<HomeActivity> controller;
	protected HomeActivity activity;

	@Before
	public void startServer() throws Exception {
		server = MallServer.start(0);
		System.setProperty("server.url", server.url());
		LegalData.setCurrentUser(null);
		LegalData.setUserEmail(null);
		LegalData.setUserToken(null);
		LegalData.setUserId(null);
		MiddleManager manager = MiddleManager.getInstance();
		((Map<?, ?>) field(MiddleManager.class, null, "VIEWCACHE")).clear();
		((LinkedList<?>) field(MiddleManager.class, manager, "HISTROY")).clear();
		setField(MiddleManager.class, manager, "currentView", null);
		manager.deleteObservers();
	}

	@After
	public void stopServer() {
		// A task still running would end in the next test, on this test's screens.
		ThreadPoolExecutor tasks = (ThreadPoolExecutor) AsyncTask.THREAD_POOL_EXECUTOR;
		waitUntil(() -> tasks.getActiveCount() == 0 && shadowOf(Looper.getMainLooper()).isIdle());
		if (controller != null) {
			controller.pause().stop().destroy();
		}
		server.stop();
	}

	/** Launches the app; firstRun false skips the guide pages as later launches do. */
	protected HomeActivity launch(boolean firstRun) {
		context().getSharedPreferences("setting.ini", 0).edit().putBoolean("FIRST", firstRun).commit();
		controller = Robolectric.buildActivity(HomeActivity.class).setup();
		activity = controller.get();
		return activity;
	}

	/** Launches past the welcome screen to HomeView. */
	protected HomeActivity launchHome() {
		launch(false);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
		return activity;
	}

	/** A member the stand-in server keeps, as registration leaves one: no pay password yet. */
	protected Map<String, Object> member(String phone, String pwd) {
		Map<String, Object> m = new LinkedHashMap<String, Object>();
		m.put("memberid", server.store.nextId());
		m.put("account", phone);
		m.put("mobile", phone);
		m.put("pwd", pwd);
		m.put("isbind", "0");
		m.put("isbindenter", "0");
		m.put("idcode", "");
		server.store.members.put((String) m.get("memberid"), m);
		return m;
	}

	/** A member with a verified name, a pay password and a basic account holding the balance. */
	protected Map<String, Object> payingMember(String phone, String pwd, String payPwd, String balance) {
		Map<String, Object> m = member(phone, pwd);
		m.put("payPwd", payPwd);
		m.put("isbind", "1");
		m.put("truename", "张三");
		m.put("idcode", "11010519491231002X");
		String id = (String) m.get("memberid");
		server.store.openAccount(id, "0");
		server.store.move(id, "0", new BigDecimal(balance), "充值");
		return m;
	}

	/** Logs in through the app's own LoginApi, as LoginView's task does. */
	protected void login(String phone, String pwd) {
		ResponseEntity r = LoginApi.login(phone, pwd);
		if (!"0".equals(r.getCode())) {
			throw new AssertionError("login failed: " + r.getDesc());
		}
	}

	protected static Context context() {
		return RuntimeEnvironment.getApplication();
	}

	protected static BaseView current() {
		return (BaseView) field(MiddleManager.class, MiddleManager.getInstance(), "currentView");
	}

	/** Runs the main looper and lets background tasks finish until the condition holds (10 s at most). */
	protected static void waitUntil(BooleanSupplier condition) {
		long end = System.currentTimeMillis() + 10000;
		while (true) {
			shadowOf(Looper.getMainLooper()).idle();
			if (condition.getAsBoolean()) {
				return;
			}
			if (System.currentTimeMillis() > end) {
				throw new AssertionError("timed out waiting");
			}
			try {
				Thread.sleep(20);
			} catch (InterruptedException e) {
				throw new AssertionError(e);
			}
		}
	}

	/** Runs the action with the AsyncTasks it starts held back, then runs them. */
	protected static void withTasksHeld(Runnable action) {
		List<Runnable> held = new ArrayList<Runnable>();
		ShadowPausedAsyncTask.overrideExecutor(held::add);
		action.run();
		ShadowPausedAsyncTask.overrideExecutor(null);
		held.forEach(Runnable::run);
	}

	/** Waits until the screen shown is of the given class. */
	protected static <T extends BaseView> T waitForView(Class<T> viewClass) {
		waitUntil(() -> viewClass.isInstance(current()));
		return viewClass.cast(current());
	}

	protected static void click(View v) {
		v.performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** The view of the given id on the current screen. */
	@SuppressWarnings("unchecked")
	protected static <V extends View> V find(int id) {
		return (V) current().getView().findViewById(id);
	}

	protected <V extends View> V findInActivity(int id) {
		return activity.findViewById(id);
	}

	protected static Object field(Class<?> type, Object target, String name) {
		try {
			Field f = type.getDeclaredField(name);
			f.setAccessible(true);
			return f.get(target);
		} catch (ReflectiveOperationException e) {
			throw new AssertionError(e);
		}
	}

	protected static void setField(Class<?> type, Object target, String name, Object value) {
		try {
			Field f = type.getDeclaredField(name);
			f.setAccessible(true);
			f.set(target, value);
		} catch (ReflectiveOperationException e) {
			throw new AssertionError(e);
		}
	}

	/** The device's media scanner, which the framework asks about a camera's file Uri: it knows the file. */
	public static class MediaScanner extends ContentProvider {
		@Override
		public Bundle call(String method, String arg, Bundle extras) {
			Bundle out = new Bundle();
			out.putParcelable(Intent.EXTRA_STREAM, Uri.fromFile(new File(arg)));
			return out;
		}

		@Override
		public boolean onCreate() {
			return true;
		}

		@Override
		public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
			return null;
		}

		@Override
		public String getType(Uri uri) {
			return null;
		}

		@Override
		public Uri insert(Uri uri, ContentValues values) {
			return null;
		}

		@Override
		public int delete(Uri uri, String selection, String[] args) {
			return 0;
		}

		@Override
		public int update(Uri uri, ContentValues values, String selection, String[] args) {
			return 0;
		}
	}
}
