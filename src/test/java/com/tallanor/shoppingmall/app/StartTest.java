/*
 * Checks how HomeActivity starts and moves between screens that MiddleManager swaps inside it. The
 * tests cover the guide pages on a first launch, the timed welcome screen on later launches, a
 * visitor's bottom-bar routing to login, the two-step back exit and the version check. Time on the
 * main looper only moves when a test idles it, which lets timed switches be checked on either side
 * of their delay.
 */
package com.tallanor.shoppingmall.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;

import com.tallanor.shoppingmall.app.view.HomeView;
import com.tallanor.shoppingmall.app.view.LoginView;
import com.tallanor.shoppingmall.app.view.StartPageView;
import com.tallanor.shoppingmall.app.view.WelcomeView;

import java.security.Permission;
import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Each test relaunches HomeActivity with its own value of the FIRST flag.
 */
public class StartTest extends MallTestBase {

	@Test
	public void firstLaunchShowsGuidePagesThenHome() {
		launch(true);
		assertTrue(current() instanceof StartPageView);
		ViewPager pager = find(R.id.whatsnew_viewpager);
		// Pages 1 to 3 are selected in turn, ending on the last guide page where the button is
		// found.
		for (int page = 1; page < 4; page++) {
			pager.setCurrentItem(page);
		}
		shadowOf(Looper.getMainLooper()).idle();
		click(pager.findViewById(R.id.lijitiyan));
		assertTrue(current() instanceof HomeView);
		assertEquals(View.VISIBLE, findInActivity(R.id.bnm_bottom).getVisibility());
		// The guide clears FIRST, so the next launch takes the welcome path.
		assertFalse(context().getSharedPreferences("setting.ini", 0).getBoolean("FIRST", true));
	}

	@Test
	public void laterLaunchShowsWelcomeThenHomeAfterThreeSeconds() {
		launch(false);
		assertTrue(current() instanceof WelcomeView);
		// At 2.9 s the welcome screen still shows; 0.2 s later (3.1 s in all) HomeView has
		// replaced it, so the switch falls between these two points.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2900));
		assertTrue(current() instanceof WelcomeView);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
		assertTrue(current() instanceof HomeView);
	}

	@Test
	public void bottomBarRoutesVisitorsToLoginAndBackReturnsThenExits() {
		launchHome();
		click(findInActivity(R.id.bnm_bottom_order));
		assertTrue(current() instanceof LoginView);
		back();
		assertTrue(current() instanceof HomeView);
		click(findInActivity(R.id.bnm_bottom_account));
		assertTrue(current() instanceof LoginView);
		click(findInActivity(R.id.bnm_bottom_home));
		assertTrue(current() instanceof HomeView);
		click(findInActivity(R.id.bnm_bottom_myself));
		assertTrue(current() instanceof LoginView);
		click(findInActivity(R.id.bnm_bottom_home));

		// The first back on HomeView only warns with a toast.
		back();
		assertEquals("再按一次退出", ShadowToast.getTextOfLatestToast());
		SecurityManager previous = System.getSecurityManager();
		// checkExit throws, so the app's System.exit surfaces as an exception instead of ending
		// the test JVM; the empty checkPermission allows everything else, including putting the
		// old manager back.
		System.setSecurityManager(new SecurityManager() {
			@Override
			public void checkExit(int status) {
				throw new SecurityException("exit " + status);
			}

			@Override
			public void checkPermission(Permission perm) {
			}
		});
		try {
			back();
			// Reached only if the second back did not try to exit.
			fail("a second back within 2 s ends the app");
		} catch (SecurityException e) {
			assertEquals("exit 0", e.getMessage());
		} finally {
			// Restored in finally, so a failure here cannot leave later tests under this manager.
			System.setSecurityManager(previous);
		}
	}

	@Test
	public void startChecksTheVersionAndOffersOnlyANewerOne() {
		// With no newer version in the store, the check raises no dialog.
		launchWithTasksRun();
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
		// Adds version 2.0; the dialog below names the app's own version as 1.0.
		server.store.seed("versions").add(new HashMap<String, Object>(Map.of("version", "2.0", "file", "files/mall-2.0.apk")));
		// The first launch is torn down before the second one replaces controller.
		controller.pause().stop().destroy();
		launchWithTasksRun();
		assertEquals("当前版本：1.0下载版本：2.0", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
	}

	/** A later launch whose background tasks (the version check among them) have run and answered. */
	private void launchWithTasksRun() {
		// The tasks queued during launch run directly on this thread once launch returns, so the
		// version reply has arrived before the looper is idled.
		withTasksHeld(() -> launch(false));
		shadowOf(Looper.getMainLooper()).idle();
	}

	private void back() {
		// Calls onKeyDown directly, then idles so the toast or screen change it posts takes
		// effect.
		activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		shadowOf(Looper.getMainLooper()).idle();
	}
}
