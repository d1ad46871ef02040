// Stand-in for the Google Mobile Ads SDK's banner, which can't be had here: a plain view that
// loads as AdRequest answers and shows no ad; its size and unit id go nowhere.
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

public class AdView extends View {

	private AdListener listener = new AdListener() {};

	public AdView(Context context) {
		super(context);
	}

	public void setAdSize(AdSize size) {
	}

	public void setAdUnitId(String unitId) {
	}

	public void setAdListener(AdListener adListener) {
		listener = adListener;
	}

	/**
	 * The SDK throws if the ad size or unit id is unset; this stub loads anyway.
	 */
	public void loadAd(AdRequest request) {
		request.answer(getContext(), () -> listener.onAdLoaded(),
				() -> listener.onAdFailedToLoad(AdRequest.ERROR_CODE_NETWORK_ERROR));
	}
}
