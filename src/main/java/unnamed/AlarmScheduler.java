/*
 * Schedules one-shot wake-up alarms for Task objects and re-arms them from the broadcast each
 * alarm fires. The first time schedule sees a task id, it registers a BroadcastReceiver filtered
 * on the task's action and keeps it with the task in a concurrent map keyed by id. It then sets an
 * RTC_WAKEUP alarm whose broadcast carries that id. The receiver looks the task up by id, computes
 * the next trigger for REPEAT and DAILY tasks and calls schedule again. cancelById undoes all
 * three steps: the map entry, the alarm and the receiver registration.
 */
package unnamed;

import scheduler.task.model.type.TaskType;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;

import java.util.Calendar;
import java.util.concurrent.ConcurrentHashMap;

public class AlarmScheduler {

    /**
     * Extra key under which schedule writes the task id and the receiver reads it back, so both
     * sides must use this same constant.
     */
    private static final String EXTRA_TASK_ID = "";

    /**
     * Created by the first getInstance call; the Context passed to later calls is ignored.
     */
    private static AlarmScheduler instance;

    private AlarmManager alarmManager;
    private ConcurrentHashMap<String, TaskRegistration> receivers;
    private Context context;

    private AlarmScheduler(Context context) {
        // With a null context every field stays null, so schedule and cancelById return at their
        // null checks. Since getInstance keeps this instance, a null first call leaves the
        // singleton inert for good.
        if (context == null) {
            return;
        }
        this.context = context;
        this.alarmManager = (AlarmManager) context.getSystemService(TextDecoder.decode(""));
        this.receivers = new ConcurrentHashMap<>();
    }

    public static synchronized AlarmScheduler getInstance(Context context) {
        if (instance == null) {
            instance = new AlarmScheduler(context);
        }
        return instance;
    }

    public void schedule(Task task) {
        if (context == null) {
            return;
        }
        if (alarmManager == null) {
            return;
        }
        if (task == null || TextUtils.isEmpty(task.getAction())) {
            return;
        }
        if (receivers == null) {
            return;
        }

        // 添加到receivers中
        synchronized (receivers) {
            // Only the first schedule for an id registers a receiver; re-scheduling from onReceive
            // reuses it. The stored Task stays the one passed first, even if a later call passes
            // another object with the same id.
            if (!this.receivers.containsKey(task.getId())) {
                TaskRegistration registration = createReceiver(task, this.context);
                this.receivers.put(task.getId(), registration);
            }
        }

        // 创建Intent
        Intent intent = new Intent(task.getAction());
        intent.putExtra(EXTRA_TASK_ID, task.getId());

        // PendingIntent
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        // Kept on the task so cancelById can cancel exactly this alarm.
        task.setPendingIntent(pendingIntent);

        // 触发时间
        long triggerAt = task.getTriggerAt();

        // 开始闹钟
        try {
            // set fires once; repetition comes only from onReceive calling schedule again. If
            // SecurityException is thrown, the alarm is not set but the receiver stays registered.
            alarmManager.set(AlarmManager.RTC_WAKEUP, triggerAt, pendingIntent);
        } catch (SecurityException e) {
            e.printStackTrace();
        }
    }

    public void cancelById(String taskId) {
        if (TextUtils.isEmpty(taskId)) {
            return;
        }
        if (receivers == null) {
            return;
        }
        TaskRegistration registration;
        // Removing under the lock means only one of two concurrent cancels gets the registration,
        // so the receiver is unregistered once.
        synchronized (receivers) {
            registration = receivers.remove(taskId);
        }
        if (registration != null) {

            // 取消闹钟
            Task task = registration.task;
            if (task != null) {
                // schedule does not clear this flag, so if this same Task object is scheduled
                // again, its new receiver skips it at the isCancelled check.
                task.setCancelled(true);
                PendingIntent pendingIntent = task.getPendingIntent();
                if (pendingIntent != null && alarmManager != null) {
                    alarmManager.cancel(pendingIntent);
                }
                task.clearPendingIntent();
            }

            // 取消广播
            BroadcastReceiver receiver = registration.receiver;
            if (receiver != null) {
                context.unregisterReceiver(receiver);
            }
        }
    }

    public void cancelTask(Task task) {
        if (task != null) {
            cancelById(task.getId());
        }
    }

    /**
     * Registers the receiver immediately, so only cancelById unregisters it from the context.
     */
    private TaskRegistration createReceiver(Task task, Context context) {
        BroadcastReceiver receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(final Context context, final Intent intent) {

                // 任务id和action
                final String action = intent.getAction();
                final String taskId = intent.getStringExtra(EXTRA_TASK_ID);
                // Broadcasts with this action but no task id are ignored.
                if (TextUtils.isEmpty(taskId) || TextUtils.isEmpty(action)) {
                    return;
                }
                if (receivers == null) {
                    return;
                }

                // 取得任务对象
                TaskRegistration registration;
                synchronized (receivers) {
                    registration = receivers.get(taskId);
                }
                if (registration == null) {
                    return;
                }
                final Task task = registration.task;
                if (task == null || task.isCancelled()) {
                    return;
                }

                // 任务类型
                TaskType taskType = task.getType();

                // 重复任务
                if (taskType == TaskType.REPEAT) {
                    // 任务运行了一次，调整
                    task.markRun();
                    // 重复间隔
                    long interval = task.getIntervalMillis();
                    // The next trigger counts from when the broadcast is handled, not from the
                    // previous trigger: with a 60000 ms interval, a broadcast handled at
                    // 10:00:00.5 re-arms for 10:01:00.5. An interval of zero or less ends the task
                    // through cancelTask.
                    if (interval > 0) {
                        // 任务下次触发时间
                        long triggerAtMillis = System.currentTimeMillis() + interval; // 往后加一个时间段
                        task.setTriggerAt(triggerAtMillis);
                        schedule(task);
                    } else {
                        // 不再重复了
                        cancelTask(task);
                    }
                } else if (taskType == TaskType.DAILY) { // 每天一次
                    // 日历
                    Calendar calendar = Calendar.getInstance();

                    int hour = task.getHourOfDay();
                    // A negative hour means no daily time, so the task is cancelled.
                    if (hour < 0) {
                        cancelTask(task);
                    } else {
                        int nowHour = calendar.get(Calendar.HOUR_OF_DAY);
                        int nowMinute = calendar.get(Calendar.MINUTE);
                        // A broadcast within the first ten minutes of the target hour counts as
                        // the run: for hour 8 handled at 8:03, the next alarm is tomorrow at 8:00.
                        if (nowHour == hour && nowMinute < 10) {
                            // 任务运行了一次，调整
                            task.markRun();
                            calendar.add(Calendar.DAY_OF_MONTH, 1);
                            calendar.set(Calendar.HOUR_OF_DAY, hour);
                        } else if (nowHour < hour) {
                            // Before the target hour, adding the difference and then zeroing
                            // minutes gives today's slot: at 6:40 with hour 8, adding 2 gives
                            // 8:40, then 8:00:00.
                            calendar.add(Calendar.HOUR_OF_DAY, hour - nowHour);
                        } else {
                            // Past that ten-minute window, for example 8:15 with hour 8, the alarm
                            // moves to tomorrow without markRun.
                            calendar.add(Calendar.DAY_OF_MONTH, 1);
                            calendar.set(Calendar.HOUR_OF_DAY, hour);
                        }
                        calendar.set(Calendar.MINUTE, 0);
                        calendar.set(Calendar.SECOND, 0);
                        // Milliseconds are not cleared, so the trigger keeps the current
                        // millisecond within its second.
                        long triggerAt = calendar.getTimeInMillis();
                        task.setTriggerAt(triggerAt);
                        schedule(task);
                    }
                }
            }
        };

        // 设置广播接受者
        context.registerReceiver(receiver, new IntentFilter(task.getAction()));

        return new TaskRegistration(task, receiver);
    }

    /**
     * Pairs a task with its receiver so cancelById can cancel the alarm and unregister in one
     * step.
     */
    private class TaskRegistration {
        Task task;
        BroadcastReceiver receiver;
        private TaskRegistration(Task task, BroadcastReceiver receiver) {
            this.task = task;
            this.receiver = receiver;
        }
    }
}
