// Stand-in for the Google Mobile Ads SDK's ad request, which can't be had here: an ad service is
// not rebuilt. There is no ad server, so a request fills while the device has an active network.
package com.google.android.gms.ads;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;

public final class AdRequest {

	/**
	 * These codes keep the SDK's values, but the stubs only ever report ERROR_CODE_NETWORK_ERROR.
	 */
	public static final int ERROR_CODE_INTERNAL_ERROR = 0;
	public static final int ERROR_CODE_INVALID_REQUEST = 1;
	public static final int ERROR_CODE_NETWORK_ERROR = 2;
	public static final int ERROR_CODE_NO_FILL = 3;

	private AdRequest() {
	}

	/** Answers the load later on the main thread: filled with an active network, failed without. */
	void answer(Context context, Runnable filled, Runnable failed) {
		ConnectivityManager connectivity =
				(ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo network = connectivity.getActiveNetworkInfo();
		new Handler(Looper.getMainLooper()).post(network != null && network.isConnected() ? filled : failed);
	}

	public static final class Builder {

		public AdRequest build() {
			return new AdRequest();
		}
	}
}
