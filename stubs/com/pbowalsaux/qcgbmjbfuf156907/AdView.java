// Stand-in for the in-app ad service's SDK, which is not to be had here: it shows no ad.
package com.pbowalsaux.qcgbmjbfuf156907;

import android.content.Context;

public class AdView {

	public AdView(Context context, String placementType, String bannerType,
			boolean testMode, boolean canShowMR, String animation) {
	}

	public void setAdListener(AdListener.MraidAdListener listener) {
	}
}
