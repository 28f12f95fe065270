/*
 * Wraps an AppLovinIncentivizedInterstitial so AdWrapper callers can show it. show passes the
 * public context and the four listener fields as they stand at call time, so they need to be set
 * beforehand.
 */
package unnamed;

import android.content.Context;

import com.applovin.adview.AppLovinIncentivizedInterstitial;
import com.applovin.sdk.AppLovinAdClickListener;
import com.applovin.sdk.AppLovinAdDisplayListener;
import com.applovin.sdk.AppLovinAdRewardListener;
import com.applovin.sdk.AppLovinAdVideoPlaybackListener;

public class IncentivizedAdWrapper extends AdWrapper<AppLovinIncentivizedInterstitial> {
    public AppLovinAdClickListener clickListener;
    public Context context;
    public AppLovinAdDisplayListener displayListener;
    public AppLovinAdRewardListener rewardListener;
    public AppLovinAdVideoPlaybackListener videoListener;

    @Override
    protected void destroy() {
        super.destroy();
    }

    public IncentivizedAdWrapper(AppLovinIncentivizedInterstitial appLovinIncentivizedInterstitial) {
        super(appLovinIncentivizedInterstitial);
    }

    @Override
    public void show() {
        // The listeners go in the order that AppLovin's show signature takes: reward, video
        // playback, display, click.
        this.ad.show(this.context, this.rewardListener, this.videoListener, this.displayListener, this.clickListener);
    }
}
