/*
 * Wraps a DisposableAd so that lifecycle events reach it. Resume is forwarded directly, and
 * destroy disposes the ad before the base class cleanup runs.
 */
package unnamed;

/**
 * can be disposed anytime
 */
public class DisposableHolder extends AdWrapper<DisposableAd> {
    public DisposableHolder(DisposableAd target) {
        super(target);
    }

    @Override
    public void onResume() {
        target.resume();
    }

    @Override
    public void onDestroy() {
        DisposableAd target = this.target;
        if (target != null) target.dispose();
        super.onDestroy();
    }
}
