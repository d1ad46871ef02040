// Stand-in for the Google Mobile Ads SDK's interstitial, which can't be had here: it loads as
// AdRequest answers, its unit id goes nowhere, and it has no ad screen, so a shown ad opens and
// closes at once.
package com.google.android.gms.ads;

import android.content.Context;

public final class InterstitialAd {

	private final Context context;
	private AdListener listener = new AdListener() {};
	private boolean loaded;

	public InterstitialAd(Context context) {
		this.context = context;
	}

	public void setAdUnitId(String unitId) {
	}

	public void setAdListener(AdListener adListener) {
		listener = adListener;
	}

	/**
	 * The SDK throws when no ad unit id was set; this stub loads regardless.
	 */
	public void loadAd(AdRequest request) {
		request.answer(context, () -> {
			loaded = true;
			listener.onAdLoaded();
		}, () -> listener.onAdFailedToLoad(AdRequest.ERROR_CODE_NETWORK_ERROR));
	}

	public boolean isLoaded() {
		return loaded;
	}

	/** Shows the loaded ad, which is then used up; with none loaded it shows nothing. */
	public void show() {
		if (!loaded) {
			return;
		}
		loaded = false;
		listener.onAdOpened();
		listener.onAdClosed();
	}
}
