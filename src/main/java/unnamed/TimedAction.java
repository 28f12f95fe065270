/*
 * Measures how long an action takes with a lazily created ElapsedTimer and reports the result when
 * the action ends. pause and resume touch the timer only while timerEnabled is set. Every ending,
 * whether finish or the static cancel, complete or abort, goes through stop. If the action is
 * tracking, stop records the elapsed time, reports and notifies TimedActionNotifier by outcome; in
 * all cases it then ends the action in StatsAgent and flags it.
 */
package unnamed;

import com.android.WDFKy.WDFKy.WDFKy;

import java.util.concurrent.TimeUnit;

/**
 * 定时操作
 */

public class TimedAction extends ParamBuilder<TimedAction> {
	private ElapsedTimer timer;
	private boolean timerEnabled = true;
	private TimeUnit unit = TimeUnit.MILLISECONDS;

	public TimedAction(int id, String name) {
		super(id, name);
	}

	public static void abort(TimedAction action) {
		action.stop(WDFKy.uRYnt);
	}

	private ElapsedTimer getTimer() {
		if (timer == null) {
			timer = new ElapsedTimer(unit);
		}
		return timer;
	}

	/**
	 * @param reason
	 *            null for successful
	 */
	private void stop(WDFKy reason) {
		if (isTracking()) {
			putNumber(StringCodec.decode(""), getElapsed());
			report();
			// A null reason means success. Each of the three WDFKy values maps to one notifier
			// callback, and any other value reports without a callback.
			if (reason == null) {
				TimedActionNotifier.getInstance().onSucceeded(this);
			} else if (reason == WDFKy.WDFKy) {
				TimedActionNotifier.getInstance().onCancelled(this);
			} else if (reason == WDFKy.pUxXt) {
				TimedActionNotifier.getInstance().onCompleted(this);
			} else if (reason == WDFKy.uRYnt) {
				TimedActionNotifier.getInstance().onAborted(this);
			}
		}
		// These two steps run whether or not the action was tracking.
		StatsAgent.getInstance().endAction(this);
		setFlagged(true);
	}

	/**
	 * Cancelled
	 */
	public static void cancel(TimedAction action) {
		action.stop(WDFKy.WDFKy);
	}
	/**
	 * Completed
	 */
	public static void complete(TimedAction action) {
		action.stop(WDFKy.pUxXt);
	}

	public void pause() {
		if (timerEnabled) {
			pauseTimer();
		}
	}

	/**
	 * Gets get elapsed time in millisecond.
	 *
	 * @return the elapsed time in millisecond.
	 */
	public long getElapsed() {
		return getTimer().getElapsed();
	}

	public void pauseTimer() {
		getTimer().pause();
	}

	public void resume() {
		if (timerEnabled) {
			startTimer();
		}
	}

	public void finish() {
		stop(null);
	}

	public void startTimer() {
		getTimer().start(System.currentTimeMillis());
	}
}
