/*
 * Adapts a Chartboost rewarded video to AdBase: onCreate registers with registry and caches the
 * video for placementId, and the callbacks forward clicks, rewards, displays and completion to the
 * base class.
 */
package unnamed;

import com.chartboost.sdk.Chartboost;
import com.chartboost.sdk.Model.CBError;
import com.common.enum2.Style;

public class RewardedVideoAd extends AdBase {
    /**
     * Set by the first showAd or onAdFailed and never cleared here, so at most one of onAdReady or
     * reportError reaches the base class per instance.
     */
    private boolean loaded = false;

    public void showAd(String location) {
        if(this.loaded) return;

        VideoRequestParams params = new VideoRequestParams(this.placementId);
        VideoRequest request = new VideoRequest(params);
        request.setDelegate(this);
        request.setPlacementId(this.placementId);
        request.setStyle(Style.chartboost_rewards_video);
        this.onAdReady(request);
        this.loaded = true;
    }

    public void onAdClicked(String ads) {
        this.notifyClicked();
    }

    public void onRewardEarned(String ads) {
        this.notifyReward();
    }

    @Override
    protected void onCreate() {
        registry.register(this);
        this.getPlacementId();
        Chartboost.cacheRewardedVideo(this.placementId);
    }

    public void onAdDisplayed(String ads) {
        this.notifyImpression();
    }

    @Override
    public void onDestroy() {
        // Undoes the registration made in onCreate.
        registry.unregister(this);
    }

    public void onAdFailed(String ads, CBError.CBImpressionError error) {
        if(loaded) return;

        this.reportError(error.toString());
        this.loaded = true;
    }

    public void onAdCompleted(String location, int count) {
        this.logEvent(new ValueBuilder());
    }

    public void onAdImpression(String ads) {

    }

}
