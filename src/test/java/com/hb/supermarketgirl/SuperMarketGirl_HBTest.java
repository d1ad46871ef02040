/*
 * Launches the game through Robolectric and checks what its static calls on SuperMarketGirl_HB do
 * to the Chartboost and AdMob ads, the banner and the exit dialog. Results are read from log lines
 * grouped by tag and from the view tree. Each test starts with launch(), which drains the main
 * looper so the ad loads begun during startup have answered. After each static call, idle() has to
 * run before anything is checked, because the ad stubs post their callbacks to the main thread.
 */
package com.hb.supermarketgirl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdView;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SuperMarketGirl_HBTest {

	/** Starts the game as the launcher does: from the package's MAIN/LAUNCHER intent. */
	static Activity launch() throws ClassNotFoundException {
		Context context = RuntimeEnvironment.getApplication();
		// If the manifest declares no MAIN/LAUNCHER activity this returns null, and the next line
		// then fails with a NullPointerException.
		Intent intent = context.getPackageManager().getLaunchIntentForPackage("com.hb.supermarketgirl");
		Class<? extends Activity> launcher =
				Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
		// setup() takes the activity through create, start and resume. The idle that follows runs
		// the ad callbacks posted during those steps.
		Activity activity = Robolectric.buildActivity(launcher, intent).setup().get();
		idle();
		return activity;
	}

	static void idle() {
		// Runs only the tasks already due on the main looper. Anything posted later needs another
		// call.
		shadowOf(Looper.getMainLooper()).idle();
	}

	static List<String> logs(String tag) {
		List<String> messages = new ArrayList<>();
		// The assertions compare whole lists, so they depend on these messages keeping the order
		// in which they were logged.
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
			messages.add(item.msg);
		}
		return messages;
	}

	@Test
	public void launcherStartsTheGameWithItsViewAdsAndHiddenBanner() throws Exception {
		Activity activity = launch();

		// The static field must point at the activity that was just launched, since the static
		// show methods act through it.
		assertSame(activity, SuperMarketGirl_HB.me);
		ViewGroup content = activity.findViewById(android.R.id.content);
		// The engine activity sets a FrameLayout holding the GL view as the content, so the GL
		// view sits one level down. The banner is the next child of content.
		View game = ((ViewGroup) content.getChildAt(0)).getChildAt(0);
		assertTrue(game instanceof Cocos2dxGLSurfaceView);
		View banner = content.getChildAt(1);
		assertTrue(banner instanceof AdView);
		assertEquals(View.GONE, banner.getVisibility());
		assertEquals(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL,
				((FrameLayout.LayoutParams) banner.getLayoutParams()).gravity);
		assertEquals(4, logs("Chartboost Interstial").size());
		// Robolectric reports a connected network by default, so the stub AdRequest fills both
		// loads.
		assertEquals(List.of("ad loaded", "banner onAdLoaded"), logs("AdMob"));
	}

	@Test
	public void sceneKeysShowChartboostOrFallBackToAdMob() throws Exception {
		Activity activity = launch();
		// Clearing the log first means only lines from the calls below are counted.
		ShadowLog.clear();

		// "main" was cached during launch, so Chartboost shows it and AdMob stays silent. Showing
		// also removes "main" from the stub's cache.
		SuperMarketGirl_HB.showChartBoostInterstital("main");
		idle();
		assertEquals(List.of("didDisplayInterstitial"), logs("Chartboost"));
		assertEquals(List.of(), logs("AdMob"));

		// Main Menu's ad is on screen, so none is cached there: AdMob's is shown instead.
		SuperMarketGirl_HB.showChartBoostInterstital("main");
		idle();
		assertEquals(List.of("ad opened", "ad closed", "ad loaded"), logs("AdMob"));

		// Closing the ad caches its location again.
		ShadowLog.clear();
		activity.onBackPressed();
		idle();
		assertEquals(1, logs("Chartboost Close Interstial").size());
		SuperMarketGirl_HB.showChartBoostInterstital("main");
		idle();
		assertEquals(List.of("didDisplayInterstitial"), logs("Chartboost"));

		// "quit" with none cached shows nothing, and an unknown key does nothing.
		SuperMarketGirl_HB.showChartBoostInterstital("quit");
		SuperMarketGirl_HB.showChartBoostInterstital("quit");
		SuperMarketGirl_HB.showChartBoostInterstital("pause");
		idle();
		// One line comes from the main ad shown again above and one from the quit calls. A third
		// line would mean the repeated quit or the unknown key reached Chartboost.
		assertEquals(2, logs("Chartboost").size());
		assertEquals(List.of(), logs("AdMob"));
	}

	@Test
	public void admobInterstitialShowsAndLoadsTheNext() throws Exception {
		launch();
		ShadowLog.clear();

		SuperMarketGirl_HB.showAdmobInterstital();
		idle();
		// The stub interstitial opens and closes at once; the "ad loaded" line comes after that,
		// once the next load's answer has run.
		assertEquals(List.of("ad opened", "ad closed", "ad loaded"), logs("AdMob"));
	}

	@Test
	public void bannerShowsOnlyForExactlyTrue() throws Exception {
		View banner = ((ViewGroup) launch().findViewById(android.R.id.content)).getChildAt(1);

		SuperMarketGirl_HB.setAdmobBannerVisibility("true");
		idle();
		// Only the exact string "true" shows the banner. The test then shows that "True" hides it
		// again.
		assertEquals(View.VISIBLE, banner.getVisibility());
		SuperMarketGirl_HB.setAdmobBannerVisibility("True");
		idle();
		assertEquals(View.GONE, banner.getVisibility());
	}

	@Test
	public void bannerWithoutNetworkLogsItsError() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		// This has to be set before launch, because the banner starts loading during launch and
		// the stub AdRequest checks the network when it answers.
		shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE))
				.setActiveNetworkInfo(null);

		launch();
		assertEquals(List.of("ad error", "banner onAdFailedToLoad Network Error"), logs("AdMob"));
	}

	@Test
	public void exitDialogNotNowKeepsPlayingAndExitEndsTheProcess() throws Exception {
		Activity activity = launch();

		SuperMarketGirl_HB.showExitDialog();
		idle();
		AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		ShadowAlertDialog shadow = shadowOf(dialog);
		assertEquals("SuperMarketGirl", shadow.getTitle());
		assertEquals("Are you sure you want to exit!", shadow.getMessage());
		// The dialog is not cancelable, so only its buttons can close it.
		assertFalse(shadow.isCancelable());
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		idle();
		assertFalse(dialog.isShowing());
		assertFalse(activity.isFinishing());

		SuperMarketGirl_HB.showExitDialog();
		idle();
		final List<Integer> statuses = new ArrayList<>();
		// System.exit calls checkExit. Throwing there records the status and keeps the JVM
		// running. The empty checkPermission lets every other check pass, including removing this
		// manager later.
		System.setSecurityManager(new SecurityManager() {
			@Override
			public void checkPermission(java.security.Permission permission) {
			}

			@Override
			public void checkExit(int status) {
				statuses.add(status);
				throw new SecurityException("exit " + status);
			}
		});
		try {
			((AlertDialog) ShadowAlertDialog.getLatestDialog())
					.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
			idle();
			// This line is reached only if the click returned without calling System.exit.
			fail("Exit did not end the process");
		} catch (SecurityException expected) {
		} finally {
			// Removing the manager in finally means later code can exit normally even if this test
			// fails.
			System.setSecurityManager(null);
		}
		assertEquals(List.of(0), statuses);
		// The exception thrown from checkExit stops the click handler, so finish() must have been
		// called before System.exit(0).
		assertTrue(activity.isFinishing());
	}

	@Test
	public void backClosesAChartboostAdElseLeavesTheActivity() throws Exception {
		Activity activity = launch();
		SuperMarketGirl_HB.showChartBoostInterstital("mid");
		idle();

		// No idle is needed here: the stub closes the ad and calls the delegate synchronously. It
		// returns true, so the activity stays open.
		activity.onBackPressed();
		assertEquals(1, logs("Chartboost Close Interstial").size());
		assertFalse(activity.isFinishing());
		// No ad is on screen any more, so back falls through to the activity and finishes it.
		activity.onBackPressed();
		assertTrue(activity.isFinishing());
	}
}
