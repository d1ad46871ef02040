// Stand-in for the Chartboost SDK, which can't be had here: an ad service is not rebuilt. There is
// no ad server, so every cache request fills; the delegate hears of it as the SDK tells it.
package com.chartboost.sdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.chartboost.sdk.Model.CBError;

import java.util.HashSet;
import java.util.Set;

public final class Chartboost {

	private static final Set<String> cached = new HashSet<>();
	private static ChartboostDelegate delegate = new ChartboostDelegate() {};
	private static String onScreen;

	private Chartboost() {
	}

	/** Starts a session: no ad is cached or on screen yet. */
	public static void startWithAppId(Activity activity, String appId, String appSignature) {
		cached.clear();
		onScreen = null;
	}

	/**
	 * These lifecycle calls do nothing here, while the real SDK uses them to follow the host
	 * activity. startWithAppId also ignores its ids and only resets state.
	 */
	public static void onCreate(Activity activity) {
	}

	public static void onStart(Activity activity) {
	}

	public static void onResume(Activity activity) {
	}

	public static void onPause(Activity activity) {
	}

	public static void onStop(Activity activity) {
	}

	public static void onDestroy(Activity activity) {
	}

	public static void setDelegate(ChartboostDelegate chartboostDelegate) {
		delegate = chartboostDelegate;
	}

	public static void cacheInterstitial(final String location) {
		cached.add(location);
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				delegate.didCacheInterstitial(location);
			}
		});
	}

	public static boolean hasInterstitial(String location) {
		return cached.contains(location);
	}

	public static void showInterstitial(String location) {
		if (!cached.remove(location)) {
			delegate.didFailToLoadInterstitial(location, CBError.CBImpressionError.NO_AD_FOUND);
			return;
		}
		onScreen = location;
		delegate.didDisplayInterstitial(location);
	}

	/** Closes the ad on screen, if there is one; true when it did. */
	public static boolean onBackPressed() {
		if (onScreen == null) {
			return false;
		}
		String location = onScreen;
		onScreen = null;
		delegate.didCloseInterstitial(location);
		return true;
	}
}
