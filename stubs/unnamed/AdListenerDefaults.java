// Stand-in for the default bodies of the mediation SDK's listener methods: they do nothing.
package unnamed;

public class AdListenerDefaults {
    public static void onAdLoaded(AdListener listener, AdInstance ad) {
    }

    public static void onAdLoadFailed(AdListener listener, AdErrorType error) {
    }

    public static void onAdShowed(AdListener listener, AdInstance ad) {
    }

    public static void onAdShowFailed(AdListener listener, AdInstance ad, AdErrorType error) {
    }

    public static void onAdClicked(AdListener listener, AdInstance ad) {
    }

    public static void onRewarded(AdListener listener, AdInstance ad, ValueBuilder reward) {
    }

    public static void onAdClosed(AdListener listener, AdInstance ad) {
    }
}
