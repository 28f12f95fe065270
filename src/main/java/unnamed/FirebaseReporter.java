/*
 * Sends stat events to Firebase Analytics by name only, with no parameters. reportEvent and
 * recordEvent both take this same path.
 */
package unnamed;

import android.content.Context;

import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * 事件统计
 */

public class FirebaseReporter implements StatsChannel {
    private static final String requiredClassName = StringCodec.decode("");
    private FirebaseAnalytics analytics;
    private Context context;

    FirebaseReporter(Context context) {
        this.context = context;
    }

    private void sendEvent(StatEvent event) {
        try {
            // The analytics instance is created lazily on first send, after Class.forName has
            // loaded the required class. If anything throws, the trace is printed, the event is
            // dropped and a later event tries again.
            if (analytics == null) {
                Class.forName(requiredClassName);
                analytics = FirebaseAnalytics.getInstance(context);
            }
            analytics.logEvent(event.getName(), null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void reportEvent(StatEvent event) {
        sendEvent(event);
    }

    @Override
    public void recordEvent(StatEvent event) {
        sendEvent(event);
    }
}
