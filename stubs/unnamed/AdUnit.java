// Stand-in for a mediation ad unit: load() readies a plain ad; showing it reports shown (and rewarded for a video),
// and it closes at once, or on a tap when it was shown in a container.
package unnamed;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class AdUnit {
    private final int positionId;
    private final List<AdListener> listeners = new ArrayList<>();
    private ViewGroup container;
    private int containerIndex;
    private AdInstance loaded;

    AdUnit(int positionId) {
        this.positionId = positionId;
    }

    /** The plain ad shows in its container (or nowhere), so it needs no activity. */
    public void setActivity(Activity activity) {
    }

    public void setContainer(ViewGroup container, int index) {
        this.container = container;
        this.containerIndex = index;
    }

    public void addListener(AdListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void setListener(AdListener listener) {
        listeners.clear();
        listeners.add(listener);
    }

    void removeListener(AdListener listener) {
        listeners.remove(listener);
    }

    public void load() {
        loaded = new AdInstance();
        for (AdListener listener : new ArrayList<>(listeners)) {
            listener.onAdLoaded(loaded);
        }
    }

    public void show(Bundle options) {
        show(options, false);
    }

    public void showVideo(Bundle options) {
        show(options, true);
    }

    private void show(Bundle options, boolean video) {
        AdInstance ad = loaded;
        loaded = null;
        List<AdListener> current = new ArrayList<>(listeners);
        if (ad == null) {
            for (AdListener listener : current) {
                listener.onAdShowFailed(null, AdErrorType.NO_FILL);
            }
            return;
        }
        String tag = options.getString("tag");
        for (AdListener listener : current) {
            listener.onAdShowed(ad);
        }
        AdTracker.report("ad_show", positionId, tag);
        if (video) {
            for (AdListener listener : current) {
                listener.onRewarded(ad, new ValueBuilder().setValue(tag).build());
            }
            AdTracker.report("ad_reward", positionId, tag);
        }
        if (container == null) {
            close(ad, tag, current);
            return;
        }
        ViewGroup parent = container;
        View adView = new View(parent.getContext());
        adView.setBackgroundColor(Color.DKGRAY);
        adView.setOnClickListener(v -> {
            for (AdListener listener : current) {
                listener.onAdClicked(ad);
            }
            parent.removeView(adView);
            close(ad, tag, current);
        });
        parent.addView(adView, Math.min(containerIndex, parent.getChildCount()),
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    private void close(AdInstance ad, String tag, List<AdListener> current) {
        for (AdListener listener : current) {
            listener.onAdClosed(ad);
        }
        AdTracker.report("ad_close", positionId, tag);
    }
}
