/*
 * Supplies impression-derived values to the AdSdkBase contract from the most recent IronSource
 * impression: network, revenue, lifetime revenue, raw JSON and instance id. A single static
 * ImpressionHandler stores each successful impression into the static lastImpression.
 * isSdkAvailable registers that handler with IronSource while initialized is false. Every subclass
 * instance reads this same shared last impression, and each getter returns an empty string before
 * one has arrived. initSdk sets the hashed user id, the adapter debug flag and the app key on
 * IronSource, then calls IronSource.init.
 */
package unnamed;

import android.app.Activity;
import android.text.TextUtils;

import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.impressionData.ImpressionData;
import com.ironsource.mediationsdk.impressionData.ImpressionDataListener;
import com.ironsource.mediationsdk.integration.IntegrationHelper;
import com.support.ads.AdStrings;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 带有impression的基类
 * 这里只有ironsource
 */
public abstract class AdImpressionBase extends AdSdkBase {
    /**
     * Static, so all subclasses share it; only setImpressionData writes it, and every getter below
     * reads it.
     */
    private static ImpressionData lastImpression;
    protected static AtomicBoolean initialized = new AtomicBoolean(false);
    private static ImpressionHandler impressionHandler = new ImpressionHandler();

    @Override
    protected String getNetworkName() {
        if (lastImpression == null) {
            return "";
        }

        String oriNetworkName = lastImpression.getAdNetwork();
        if (TextUtils.isEmpty(oriNetworkName)) {
            return AdStrings.decode("");
        }
        String result = oriNetworkName;
        // Matching uses contains on the lower-cased name, so the first branch whose substring
        // appears wins. A name matching no branch falls through and is returned with its original
        // casing.
        String oriLower = oriNetworkName.toLowerCase();

        if (oriLower.contains(AdStrings.decode(""))) {
            result = AdStrings.decode("");

        } else if (oriLower.contains(AdStrings.decode(""))) {
            result = AdStrings.decode("");

        } else if (oriLower.contains(AdStrings.decode(""))) {
            result = AdStrings.decode("");

        } else if (oriLower.contains(AdStrings.decode(""))) {
            result = AdStrings.decode("");

        } else if (oriLower.contains(AdStrings.decode(""))) {
            result = AdStrings.decode("");

        } else if (oriLower.contains(AdStrings.decode(""))) {
            result = AdStrings.decode("");

        } else if (oriLower.contains(AdStrings.decode(""))) {
            result = AdStrings.decode("");

        } else if (oriLower.contains(AdStrings.decode(""))) {
            result = AdStrings.decode("");

        } else if (oriLower.contains(AdStrings.decode(""))) {
            result = AdStrings.decode("");

        } else if (oriLower.contains(AdStrings.decode(""))) {
            result = AdStrings.decode("");

        } else if (oriLower.contains(AdStrings.decode(""))) {
            result = AdStrings.decode("");
        }

        log(AdStrings.decode("") + oriLower + AdStrings.decode("") + result);
        return result;
    }

    @Override
    protected String getRevenue() {
        if (lastImpression == null) {
            return "";
        }

        // Any exception from the revenue accessor is swallowed and becomes an empty string, the
        // same result as having no impression.
        try {
            return String.valueOf(lastImpression.getRevenue());

        } catch (Exception e) {
            // ignore
        }
        return "";
    }

    @Override
    protected String getLifetimeRevenue() {
        if (lastImpression == null) {
            return "";
        }

        try {
            return String.valueOf(lastImpression.getLifetimeRevenue());
        } catch (Exception e) {
            // ignore
        }

        return "";
    }

    @Override
    protected String getImpressionJson() {
        // Both the impression and its all-data object must be present; otherwise an empty string
        // is returned rather than dereferencing null.
        if (lastImpression == null || lastImpression.getAllData() == null) {
            return "";
        }

        return lastImpression.getAllData().toString();
    }

    @Override
    protected String getInstanceId() {
        if (lastImpression == null) {
            return "";
        }
        return lastImpression.getInstanceId();
    }

    @Override
    protected boolean isSdkAvailable() {
        // Probes for a class by name via reflection, and an empty name skips the probe and counts
        // as available. Any Throwable, including a missing class, returns false before the
        // listener is registered.
        try {
            String clsName = AdStrings.decode("");
            if (!TextUtils.isEmpty(clsName)) {
                Class.forName(clsName);
            }

        } catch (Throwable e) {
            log(AdStrings.decode("") + e.getMessage());
            return false;
        }

        // The impression listener is registered here rather than in initSdk, and only while the
        // initialized flag is still false.
        if (!initialized.get()) {
            IronSource.addImpressionDataListener(impressionHandler);
        }
        return true;
    }

    protected void initSdk(Activity activity) {
        if (AdLog.isDebug()) {
            IntegrationHelper.validateIntegration(activity);
        }

        String userId = settings.getUserId();
        // Only the hashed form of the user id is handed to IronSource.
        IronSource.setUserId(Hashing.hash(userId));
        IronSource.setAdaptersDebug(AdLog.isDebug());

        String appKey = settings.getAppKey();
        // Init comes last, so the user id and the debug flag are already set when the SDK starts.
        IronSource.init(activity, appKey);
    }

    protected static void setImpressionData(ImpressionData data) {
        lastImpression = data;
    }

    /**
     * Stateless listener: each successful impression replaces the shared last impression, and in
     * debug builds its full data is also logged.
     */
    private static class ImpressionHandler implements ImpressionDataListener {
        @Override
        public void onImpressionSuccess(ImpressionData impressionData) {
            setImpressionData(impressionData);
            if (AdLog.isDebug()) {
                AdLog.debug(AdStrings.decode(""),
                    AdStrings.decode("") + impressionData.getAllData().toString());
            }
        }
    }

    @Override
    protected boolean supportsImpressionData() {
        return true;
    }
}
