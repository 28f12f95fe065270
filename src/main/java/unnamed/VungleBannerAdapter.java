/*
 * Places the loaded Vungle banner into a view and renders it. show logs the ad unit name and
 * fetches the banner from the loader; when there is none, nothing else happens. Otherwise it
 * clears the container, or the root container when container is null, adds the banner centered at
 * wrap-content size, and calls renderAd.
 */
package unnamed;

import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.support.ads.AdStrings;
import com.vungle.warren.VungleBanner;

public class VungleBannerAdapter extends BannerAdapter<VungleAdRequest, VungleBannerLoader> {
    @Override
    public void show() {
        AdLog.info(AdStrings.decode(""),
            AdStrings.decode("") + request.adUnit.getName());

        VungleBanner banner = loader.getBanner();
        if (banner != null) {
            banner.disableLifeCycleManagement(true);

            if (container != null) {
                container.removeAllViews();
                FrameLayout.LayoutParams param =
                    new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                param.gravity = Gravity.CENTER;

                container.addView(banner, param);

            } else {
                // Failures while attaching to the root container are swallowed, and renderAd still
                // runs afterwards.
                try {
                    FrameLayout.LayoutParams param =
                        new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    param.gravity = Gravity.CENTER;

                    rootContainer.removeAllViews();
                    rootContainer.addView(banner, param);
                } catch (Exception e) {
                    // ignore
                }
            }

            banner.renderAd();
        }
    }
}
