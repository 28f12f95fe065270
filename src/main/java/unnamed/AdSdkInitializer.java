/*
 * Initializes the TTAdSdk ad SDK through the hooks of AdSdkBase, with one static flag shared by
 * every subclass. checkSdkAvailable probes for a class by name. initSdk builds a TTAdConfig from
 * the configured app id and then runs the given continuation. notifyResult hands control to the
 * subclass's onInit on the main thread through MainThreadPoster.
 */
package unnamed;

import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdSdk;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class AdSdkInitializer extends AdSdkBase {

    /**
     * Static, so once any instance has set it, later initSdk calls skip TTAdSdk.init and run the
     * continuation at once.
     */
    private static AtomicBoolean initialized = new AtomicBoolean(false);

    protected abstract void onInit();

    @Override
    protected boolean checkSdkAvailable() {
        try {
            String className = com.support.ads.AdStrings.decode("");
            // An empty decoded name skips the probe, and the SDK is reported as available.
            if (!TextUtils.isEmpty(className)) {
                Class.forName(className);
            }
            return true;
        } catch (Throwable e) {
            logError(com.support.ads.AdStrings.decode("") + e.getMessage());
            return false;
        }
    }

    @Override
    protected void initSdk(Runnable runnable) {
        if (initialized.get()) {
            runnable.run();
            return;
        }
        String appId = config.getAppId();
        // Without an app id the continuation never runs; onInitFailed is reported instead.
        if (TextUtils.isEmpty(appId)) {
            onInitFailed(com.support.ads.AdStrings.decode(""));
            return;
        }
        TTAdSdk.init(getContext(), new TTAdConfig.Builder().appId(appId).appName(AppNameResolver.getAppName(getContext(), getContext().getPackageName())).debug(AdLog.isDebug()).coppa(0).build());
        // Set only after init returns, so later calls take the early return above.
        initialized.set(true);
        runnable.run();
    }

    @Override
    protected void notifyResult() {
        MainThreadPoster.post(() -> runInit());
    }

    private void runInit() {
        onInit();
    }

    @Override
    protected void release() {
    }
}
