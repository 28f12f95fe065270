package bsll.fand;

import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import bsll.fand.multilan.LanguageManager;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.draranex.game.AdPointId;
import com.draranex.game.GameApp;

/**
 * The Android start: sets up the platform layer, then runs the game in libGDX's Android backend.
 */
public class GameActivity extends AndroidApplication {
    /** The container that AdSdkImpl shows the open (splash) ad in, above the game view. */
    public FrameLayout splashAdLayout;
    AdSdkImpl adSdkImpl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LanguageManager.getInstance().init(this);
        splashAdLayout = new FrameLayout(this);
        adSdkImpl = new AdSdkImpl(this);
        adSdkImpl.initAds();
        // The open ad shows in the splash container as the app starts.
        adSdkImpl.loadOpenAd(AdPointId.OPEN_AD);
        adSdkImpl.showOpenAd(AdPointId.OPEN_AD);
        try {
            initialize(new GameApp(adSdkImpl), new AndroidApplicationConfiguration());
        } finally {
            // Above the game view; added even when libGDX cannot start its GL surface (no EGL, as under Robolectric).
            addContentView(splashAdLayout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    @Override
    protected void onDestroy() {
        if (adSdkImpl != null) {
            adSdkImpl.removeAdListeners();
        }
        super.onDestroy();
    }
}
