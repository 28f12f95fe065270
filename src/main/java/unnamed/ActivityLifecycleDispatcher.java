/*
 * Fans out every Android activity lifecycle callback to two trackers, an ActivityLifecycleTracker
 * and a PageLifecycleTracker, which the constructor builds around the same StatsAgent. Each
 * override passes its arguments on unchanged. It always calls the activity tracker first and the
 * page tracker second, so anything the first changes in the shared LifecycleState is visible when
 * the second handles the same event. @TargetApi(14) marks the API level where
 * Application.ActivityLifecycleCallbacks first exists.
 */
package unnamed;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

@TargetApi(14)
public class ActivityLifecycleDispatcher implements Application.ActivityLifecycleCallbacks {
	private ActivityLifecycleTracker primaryCallbacks;
	private PageLifecycleTracker secondaryCallbacks;

	public ActivityLifecycleDispatcher(StatsAgent applicationWrapper) {
		// Both trackers receive this one LifecycleState singleton, so they read and write a single
		// shared state rather than separate copies.
		LifecycleState lifecycleState = LifecycleState.getInstance();
		primaryCallbacks = new ActivityLifecycleTracker(applicationWrapper, lifecycleState);
		secondaryCallbacks = new PageLifecycleTracker(applicationWrapper, lifecycleState);
	}

	@Override
	public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
		primaryCallbacks.onActivityCreated(activity, savedInstanceState);
		secondaryCallbacks.onActivityCreated(activity, savedInstanceState);
	}

	@Override
	public void onActivityDestroyed(Activity activity) {
		primaryCallbacks.onActivityDestroyed(activity);
		secondaryCallbacks.onActivityDestroyed(activity);
	}

	@Override
	public void onActivityPaused(Activity activity) {
		primaryCallbacks.onActivityPaused(activity);
		secondaryCallbacks.onActivityPaused(activity);
	}

	@Override
	public void onActivityResumed(Activity activity) {
		primaryCallbacks.onActivityResumed(activity);
		secondaryCallbacks.onActivityResumed(activity);
	}

	@Override
	public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
		primaryCallbacks.onActivitySaveInstanceState(activity, outState);
		secondaryCallbacks.onActivitySaveInstanceState(activity, outState);
	}

	@Override
	public void onActivityStarted(Activity activity) {
		primaryCallbacks.onActivityStarted(activity);
		secondaryCallbacks.onActivityStarted(activity);
	}

	@Override
	public void onActivityStopped(Activity activity) {
		primaryCallbacks.onActivityStopped(activity);
		secondaryCallbacks.onActivityStopped(activity);
	}
}
