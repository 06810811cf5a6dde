// Stand-in for the second ad service's SDK, which is not to be had here: it shows no ad.
package com.startapp.android.publish;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.startapp.android.publish.splash.SplashConfig;

public class StartAppAd {

	public StartAppAd(Context context) {
	}

	/**
	 * Both ids are ignored, unlike the SDK.
	 */
	public static void init(Activity activity, String developerId, String appId) {
	}

	public static void showSlider(Activity activity) {
	}

	public static void showSplash(Activity activity, Bundle savedInstanceState,
			SplashConfig config) {
	}

	public void loadAd() {
	}

	public void showAd() {
	}

	public void onBackPressed() {
	}

	public void onPause() {
	}
}
