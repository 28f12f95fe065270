// Stand-in for the mediation SDK's ad listener.
package unnamed;

public interface AdListener {
    void onAdLoaded(AdInstance ad);

    void onAdLoadFailed(AdErrorType error);

    void onAdShowed(AdInstance ad);

    void onAdShowFailed(AdInstance ad, AdErrorType error);

    void onAdClicked(AdInstance ad);

    void onRewarded(AdInstance ad, ValueBuilder reward);

    void onAdClosed(AdInstance ad);
}
