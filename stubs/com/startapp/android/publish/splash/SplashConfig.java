// Stand-in for the second ad service's SDK, which is not to be had here: it shows no splash ad.
package com.startapp.android.publish.splash;

public class SplashConfig {

	public enum Theme {
		OCEAN
	}

	public enum Orientation {
		PORTRAIT
	}

	/**
	 * Setters discard values the SDK keeps.
	 */
	public SplashConfig setTheme(Theme theme) {
		return this;
	}

	public SplashConfig setAppName(String appName) {
		return this;
	}

	public SplashConfig setLogo(int resId) {
		return this;
	}

	public SplashConfig setOrientation(Orientation orientation) {
		return this;
	}
}
