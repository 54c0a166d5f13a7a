package cn.daldaria.common.app.alarm;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;

import cn.daldaria.common.app.SystemManager;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * A task run by the AlarmManager. start schedules the first run getInterval() ms from now; each
 * run calls run() and schedules the next one, until getInterval() is negative. Needs
 * SystemManager.init.
 */
public abstract class Alarm implements Runnable {
    private static final String ACTION_ALARM = "cn.daldaria.common.app.alarm.ALARM.";
    private static final AtomicInteger sNextId = new AtomicInteger();

    /**
     * Each instance gets its own action, so its receiver and pending intent fire only for it.
     */
    private final String mAction = ACTION_ALARM + sNextId.incrementAndGet();
    private BroadcastReceiver mReceiver;
    private PendingIntent mOperation;

    /**
     * Delay in ms before the next run; negative means no more runs.
     */
    public abstract long getInterval();

    protected abstract void onAlarm();

    public void start() {
        Context context = SystemManager.getContext();
        // Registration happens once; later start calls only reschedule.
        if (mReceiver == null) {
            mReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    // run() comes before schedule(), so getInterval() can depend on what the run
                    // did.
                    run();
                    schedule();
                }
            };
            IntentFilter filter = new IntentFilter(mAction);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                // Android 13 and later require an export flag for receivers registered at runtime.
                // NOT_EXPORTED accepts only this app's broadcasts.
                context.registerReceiver(mReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
            } else {
                context.registerReceiver(mReceiver, filter);
            }
            // Limited to this package, so the broadcast reaches only this app. FLAG_IMMUTABLE is
            // required from Android 12.
            Intent intent = new Intent(mAction).setPackage(context.getPackageName());
            mOperation = PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_IMMUTABLE);
        }
        schedule();
    }

    /**
     * Removes the pending run; start may be called again afterwards.
     */
    public void cancel() {
        if (mReceiver != null) {
            SystemManager.getAlarmManager().cancel(mOperation);
            SystemManager.getContext().unregisterReceiver(mReceiver);
            mReceiver = null;
            mOperation = null;
        }
    }

    private void schedule() {
        long interval = getInterval();
        if (interval < 0) {
            // A negative interval also unregisters the receiver, so start must be called again to
            // resume.
            cancel();
            return;
        }
        // RTC_WAKEUP wakes the device. On newer Android set() may be batched, so the run time is
        // not exact.
        SystemManager.getAlarmManager().set(AlarmManager.RTC_WAKEUP,
                System.currentTimeMillis() + interval, mOperation);
    }
}
