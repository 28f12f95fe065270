/*
 * Lazily created singleton that offers three ways to run work. Tasks can be posted to the main
 * thread through a main-looper Handler, run on a WorkerPool built by the inner ExecutorProvider
 * subclass, or delayed on one dedicated HandlerThread. The constructor starts that thread and
 * builds both handlers before anything can be posted. Off the main thread, it tries to read a
 * field of the main Looper by reflection; when that does not yield a MessageQueue, it posts a task
 * that stores the main thread's queue in mainQueue.
 */
package unnamed;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.MessageQueue;

import java.util.concurrent.TimeUnit;

/**
 * 线程管理类
 */

public class ThreadManager {
	/**
	 * 线程池核心线程数
	 */
	private int poolSize = 1;
	private static volatile ThreadManager instance;

	private Handler mainHandler;
	private Handler workerHandler;
	private HandlerThread workerThread;
	private PoolFactory threadPool;
	private MessageQueue mainQueue;

	static {
		ThreadStringCodec.decode("");
		ThreadStringCodec.decode("");
	}

	public static ThreadManager getInstance() {
		// Double-checked locking: the volatile field publishes the fully built instance to other
		// threads, and the second check stops two threads from both constructing it.
		if (instance == null) {
			synchronized (ThreadManager.class) {
				if (instance == null) {
					instance = new ThreadManager();
				}
			}
		}
		return instance;
	}

	private ThreadManager() {
		poolSize = 2;
		// Clamps poolSize into 1 to 6. It stays 2 here and is read later by PoolFactory when the
		// pool is created.
		if (poolSize < 1) {
			poolSize = 1;
		}
		if (poolSize > 6) {
			poolSize = 6;
		}

		threadPool = new PoolFactory();
		workerThread = new HandlerThread(ThreadStringCodec.decode(""));
		workerThread.start();
		workerHandler = new Handler(workerThread.getLooper());
		mainHandler = new Handler(Looper.getMainLooper());

		if (Looper.getMainLooper() == Looper.myLooper()) {
			Looper.myQueue();
		} else {
			Object mainQueue = null;
			try {
				mainQueue = ReflectUtils.getFieldValue(Looper.getMainLooper(), ThreadStringCodec.decode(""));
			} catch (Throwable throwable) {
				AdLog.e(ThreadStringCodec.decode(""), ThreadStringCodec.decode(""), throwable);
			}
			if (mainQueue instanceof MessageQueue) {
				MessageQueue queue = (MessageQueue) mainQueue;
			} else {
				postToMain(new Runnable() {
					@Override
					public void run() {
						ThreadManager.this.mainQueue = Looper.myQueue();
					}
				});
			}
		}
	}

	public void postToMain(Runnable runnable) {
		mainHandler.post(runnable);
	}

	public void postToMainDelayed(Runnable runnable, long delay) {
		mainHandler.postDelayed(runnable, delay);
	}

	public void execute(Runnable runnable) {
		threadPool.execute(runnable);
	}

	/**
	 * Delayed work runs on the single HandlerThread, not the pool, so delayed tasks run one at a
	 * time in order of their due time.
	 */
	public void executeDelayed(Runnable runnable, long delay) {
		workerHandler.postDelayed(runnable, delay);
	}

	// 线程池工厂
	private class PoolFactory extends ExecutorProvider {
		@Override
		protected WorkerPool createExecutor() {
			String poolName = ThreadStringCodec.decode("");
			WorkerPool pool = WorkerPool.create(poolName, poolSize, 6, 60L, TimeUnit.SECONDS,
					false, getThreadFactory());
			pool.setAllowCoreTimeout(true);
			return pool;
		}
	}
}
