// Stand-in for the Chartboost SDK's errors, which can't be had here.
package com.chartboost.sdk.Model;

public final class CBError {

	public enum CBImpressionError {
		NO_AD_FOUND
	}
}
