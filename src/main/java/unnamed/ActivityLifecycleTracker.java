/*
 * Tracks whether the app is in the foreground by counting started activities, and keeps a daily
 * timer (id 511) running only while it is. onActivityStarted marks a pending resume, and the next
 * onActivityResumed of a tracked activity enters the foreground, starts the timer, cancels the
 * scheduled task 213 and checks for a new day. When onActivityStopped brings the count to zero,
 * the timer pauses and task 213 is scheduled with this tracker as its target. Stops caused by
 * configuration changes are left out of the count, so the count stays balanced.
 */
package unnamed;

import android.annotation.TargetApi;
import android.app.Activity;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.TimeZone;

@TargetApi(14)
class ActivityLifecycleTracker extends BaseLifecycleCallbacks {
    private int activityCount = 0;
    private boolean configChanging = false;
    private boolean pendingResume = false;
    private boolean inForeground = false;
    /**
     * Read once, when the object is built; 0 is the default until checkDayChanged first stores a
     * day.
     */
    private int lastDay = SessionManager.get().getPrefs().getInt(ClassNameStrings.decode(""), 0);

    ActivityLifecycleTracker(AnalyticsClient client, TrackerConfig config) {
        super(client, config);
    }

    /**
     * Finds timer 511 and creates it only if the lookup returns null, so repeated resumes reuse
     * one timer.
     */
    private TimedAction getDailyTask() {
        TimedAction task = SessionManager.findTimer(511, ClassNameStrings.decode(""));
        if (task == null) {
            task = SessionManager.createTimer(511, ClassNameStrings.decode(""));
        }
        return task;
    }

    private void checkDayChanged() {
        Calendar calendar = new GregorianCalendar(TimeZone.getTimeZone(ClassNameStrings.decode("")));
        calendar.setTimeInMillis(System.currentTimeMillis());
        // Day of year never exceeds 366, so year*1000 + day is unique per day: year Y, day 45
        // gives Y*1000+45.
        int currentDay = calendar.get(Calendar.YEAR) * 1000 + calendar.get(Calendar.DAY_OF_YEAR);
        if (currentDay != lastDay) {
            SessionManager.obtainTimer(511, ClassNameStrings.decode("")).reset();
            lastDay = currentDay;
            // The new day is saved at once so a restarted process does not reset the timer again
            // on the same day.
            SessionManager.get().getPrefs().edit().putInt(ClassNameStrings.decode(""), lastDay).commit();
        }
    }

    @Override
    public void onInit() {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        SessionManager.activityWatcher().onDestroyed(activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {
        SessionManager.activityWatcher().onPaused(activity);
    }

    @Override
    public void onActivityResumed(Activity activity) {
        // A resume alone does nothing unless a start came first; if shouldTrack rejects this
        // activity, pendingResume stays set for the next resume.
        if (pendingResume) {
            if (shouldTrack(activity)) {
                inForeground = true;
                getDailyTask().startTimer();
                scheduler.cancel(213);
                checkDayChanged();
            }
        }
        // Cleared only after the foreground was entered, so an untracked activity cannot use up
        // the pending start.
        if (inForeground) {
            pendingResume = false;
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
        if (activityCount == 0 || !inForeground) {
            pendingResume = true;
        }
        // The matching stop returned early without decrementing, so this start must not increment
        // either; the flag is consumed here.
        if (configChanging) {
            configChanging = false;
            return;
        }

        // Clamped because a stop without a counted start could push the count below zero.
        if (activityCount < 0) {
            activityCount = 0;
        }
        ++activityCount;
    }

    @Override
    public void onActivityStopped(Activity activity) {
        if (activity.isChangingConfigurations()) {
            configChanging = true;
            return;
        }

        --activityCount;
        if (activityCount == 0) {
            inForeground = false;
            getDailyTask().pauseTimer();

            // Deferred work runs only if no tracked activity resumes first, since
            // onActivityResumed cancels id 213.
            scheduler.schedule(213, this);
        }
    }
}
