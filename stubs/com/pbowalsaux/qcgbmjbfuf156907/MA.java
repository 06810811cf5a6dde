// Stand-in for the in-app ad service's SDK, which is not to be had here: it shows no ad.
package com.pbowalsaux.qcgbmjbfuf156907;

import android.app.Activity;

public class MA {

	/**
	 * Unlike the SDK, never calls the listener.
	 */
	public MA(Activity activity, AdListener listener, boolean caching) {
	}

	public void callSmartWallAd() {
	}

	public void showCachedAd(Activity activity, AdListener.AdType adType) {
	}
}
