/*
 * Creates and loads a Facebook Audience Network banner for this placement. onCreate picks the
 * banner size and builds the AdView. It also builds a listener that wraps a loaded view and hands
 * it to onAdReady, forwards clicks and impressions, and reports errors. The load is then posted
 * through AdSdkBase.post.
 */
package unnamed;

import android.content.Context;

import com.common.enum2.Style;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.support.ads.StringDecoder;

/**
 * Facebook Banner 广告
 */
public class FacebookBannerAd extends BannerAdBase {

    /**
     * The listener travels inside the load config, so callbacks for this load reach it.
     */
    private static void loadBanner(AdView adView, AdListener listener) {
        adView.loadAd(adView.buildLoadAdConfig()
                .withAdListener(listener)
                .build());
    }

    @Override
    protected void onCreate() {
        Context context = this.getContext();

        //默认值
        AdSize bannerAdSize = AdSize.BANNER_HEIGHT_50;

        String configSizeName = this.getAdSystem()
                .getBannerSize(this.sizeKey);
        AdSize configSize = Style.parseFbBannerSize(configSizeName);

        // Second source for the size, read from limiter; a null parse result makes the choice
        // below fall through.
        String abTestSize = this.limiter.checkNotExpired();
        AdSize abTestSizeValue = Style.parseFbBannerSize(abTestSize);

        //判断应用哪一个样式参数
        if (configSize != null) {
            bannerAdSize = configSize;
        } else if (abTestSizeValue != null) {
            bannerAdSize = abTestSizeValue;
        }

        AdView adView = new AdView(context, this.placementId, bannerAdSize);
        // bannerAdSize is reassigned above, so it is not effectively final; this copy lets the
        // anonymous listener capture it.
        AdSize adSize = bannerAdSize;
        AdListener adListener = new AdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
                AdLog.log(StringDecoder.decode(""), StringDecoder.decode("")
                        + adError.getErrorMessage());
                String message = StringDecoder.decode("");
                if (adError != null) {
                    message += adError.getErrorCode() + StringDecoder.decode("")
                            + adError.getErrorMessage();
                } else {
                    message += StringDecoder.decode("");
                }
                reportError(message);
            }

            @Override
            public void onAdLoaded(Ad ad) {
                AdLog.log(StringDecoder.decode(""), StringDecoder.decode(""));
                // The wrapper carries placementId, size and sizeKey along with the loaded view to
                // whatever receives onAdReady.
                AdWrapper<AdView> adWrapper = new FacebookBannerWrapper(adView);
                adWrapper.setPlacementId(placementId);
                adWrapper.setSize(adSize);
                adWrapper.setSizeKey(sizeKey);
                onAdReady(adWrapper);
            }

            @Override
            public void onAdClicked(Ad ad) {
                AdLog.log(StringDecoder.decode(""), StringDecoder.decode(""));
                notifyClicked();
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                AdLog.log(StringDecoder.decode(""), StringDecoder.decode(""));
                notifyImpression();
            }
        };


        //创建并加载广告
        AdSdkBase.post(() -> {
            loadBanner(adView, adListener);
        });
    }

    @Override
    String getPlacementId() {
        return StringDecoder.decode("");
    }
}
