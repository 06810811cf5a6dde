// Stand-in for the in-app ad service's SDK, which is not to be had here: it shows no ad.
package com.pbowalsaux.qcgbmjbfuf156907;

public interface AdListener {

	enum AdType {
		smartwall
	}

	void onSmartWallAdShowing();

	void onSmartWallAdClosed();

	void onAdCached(AdType adtype);

	void noAdAvailableListener();

	void onSDKIntegrationError(String message);

	void onAdError(String message);

	interface MraidAdListener {
		void onAdLoadingListener();

		void onAdLoadedListener();

		void onAdClickListener();

		void onCloseListener();

		void onAdExpandedListner();

		void noAdAvailableListener();

		void onErrorListener(String message);
	}
}
