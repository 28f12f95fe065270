/*
 * Holds an interstitial ad and the activity to show it in. showAd shows the ad only when both are
 * set and reports whether it did, while release clears both references.
 */
package unnamed;

import android.app.Activity;

import com.anythink.interstitial.api.ATInterstitial;
import com.support.ads.AdStringCodec;

public class InterstitialAdHolder {
	ATInterstitial ad;
	Activity activity;

	public InterstitialAdHolder(ATInterstitial ad) {
		this.ad = ad;
	}

	public void release() {
		activity = null;
		ad = null;
	}

	public void setActivity(Activity activity) {
		this.activity = activity;
	}

	public void onEvent(AdEvent event) {
	}

	public boolean showAd() {
		if (ad != null) {
			if (activity == null) {
				AdLog.d(AdStringCodec.decode(""), AdStringCodec.decode(""));
				return false;
			}
			ad.show(activity);
			return true;
		}
		return false;
	}
}
