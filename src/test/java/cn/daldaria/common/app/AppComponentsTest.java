/*
 * Robolectric tests for the shared app components: the crash reporter, the managers, the three
 * alarm kinds and DialogAsyncTask. Before every test, initManagers hands the Robolectric
 * Application to SystemManager and ResourcesManager, which the other code reads from. Alarms are
 * driven through ShadowAlarmManager, and work posted to the main thread is run by idling its
 * looper, so the counts and dialog states are checked only after that work has run.
 */
package cn.daldaria.common.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.os.Looper;

import cn.daldaria.common.app.alarm.EveryDayAlarm;
import cn.daldaria.common.app.alarm.OnceAlarm;
import cn.daldaria.common.app.alarm.RepeatAlarm;
import cn.daldaria.common.crashreport.CrashReporter;
import cn.daldaria.common.util.DialogAsyncTask;
import cn.daldaria.common.util.FileUtils;

import java.util.Calendar;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class AppComponentsTest {
    private Application mApp;

    @Before
    public void initManagers() {
        mApp = RuntimeEnvironment.getApplication();
        SystemManager.init(mApp);
        ResourcesManager.init(mApp);
    }

    @Test
    public void crashReporterWritesReport() {
        // A no-op handler is installed first, so the test can check that disable puts exactly this
        // one back.
        Thread.UncaughtExceptionHandler before = (thread, e) -> { };
        Thread.setDefaultUncaughtExceptionHandler(before);
        CrashReporter.init(mApp);
        // The cast holds only because init installs the reporter as the default handler.
        CrashReporter reporter = (CrashReporter) Thread.getDefaultUncaughtExceptionHandler();
        try {
            reporter.setCrashReportEnable(true); // turned on again while on
            reporter.addCustomData("user", "42");
            // This is called directly on the test thread, so a report is written while the test
            // keeps running.
            reporter.uncaughtException(Thread.currentThread(), new IllegalStateException("boom"));
        } finally {
            // finally restores the earlier handler even if a step above throws.
            reporter.disable();
        }
        assertSame(before, Thread.getDefaultUncaughtExceptionHandler());
        // The global handler is cleared so later tests don't inherit the no-op one.
        Thread.setDefaultUncaughtExceptionHandler(null);
        String report = FileUtils.readFileText(reporter.getCrashReportFile().getPath());
        assertTrue(report, report.contains("PackageName=" + mApp.getPackageName()));
        // The Java literal is the text user \= 42, with the equals sign inside the stored value
        // escaped.
        assertTrue(report, report.contains("CustomData=user \\= 42"));
        assertTrue(report, report.contains("java.lang.IllegalStateException: boom"));
    }

    @Test
    public void managersAnswerFromAppContext() {
        assertEquals(mApp.getApplicationInfo().loadLabel(mApp.getPackageManager()).toString(),
                ResourcesManager.getString("app_name"));
        assertSame(mApp, SystemManager.getContext());
        assertSame(mApp.getSystemService(Context.ALARM_SERVICE), SystemManager.getAlarmManager());
        assertSame(mApp.getPackageManager(), SystemManager.getPackageManager());
    }

    @Test
    public void alarmsScheduleAndFire() {
        ShadowAlarmManager alarms = shadowOf((AlarmManager) mApp.getSystemService(Context.ALARM_SERVICE));
        final AtomicInteger fired = new AtomicInteger();

        // Each firing must schedule the next run 60000 ms on; otherwise the second fireNext would
        // find no alarm to fire.
        RepeatAlarm repeat = new RepeatAlarm(60000) {
            @Override
            protected void onAlarm() {
                fired.incrementAndGet();
            }
        };
        repeat.start();
        fireNext(alarms);
        fireNext(alarms);
        assertEquals(2, fired.get());
        repeat.cancel();
        // After cancel no alarm may remain scheduled.
        assertNull(alarms.peekNextScheduledAlarm());

        new OnceAlarm(1000) {
            @Override
            protected void onAlarm() {
                fired.incrementAndGet();
            }
        }.start();
        fireNext(alarms);
        assertEquals(3, fired.get());
        assertNull(alarms.peekNextScheduledAlarm());

        // The target time of day is one second in the past. For example, at 10:00:00 the target is
        // 09:59:59, and after the first firing the next one must be about 23 h 59 m 59 s ahead,
        // hence the 23 to 24 hour bounds below.
        Calendar target = Calendar.getInstance();
        target.add(Calendar.SECOND, -1);
        new EveryDayAlarm(target.get(Calendar.HOUR_OF_DAY), target.get(Calendar.MINUTE), target.get(Calendar.SECOND)) {
            @Override
            protected void onAlarm() {
                fired.incrementAndGet();
            }
        }.start();
        fireNext(alarms);
        assertEquals(4, fired.get());
        long untilNext = alarms.peekNextScheduledAlarm().triggerAtTime - System.currentTimeMillis();
        assertTrue(untilNext > 23 * 3600 * 1000L && untilNext <= 24 * 3600 * 1000L);
    }

    private static void fireNext(ShadowAlarmManager alarms) {
        alarms.fireAlarm(alarms.peekNextScheduledAlarm());
        // Idling runs what the firing posted to the main thread, so onAlarm has run before the
        // counts are checked.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void dialogAsyncTaskShowsDialogWhileWorking() throws Exception {
        // setup creates, starts and resumes the Activity the task's dialog needs.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        final CountDownLatch release = new CountDownLatch(1);
        DialogAsyncTask<Void, Void, String> task = waitingFor(activity, release);
        task.execute();
        // The latest dialog is the one the task showed on execute, while its work is still blocked
        // on the latch.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());

        release.countDown();
        // get waits up to ten seconds for the result; the dialog is closed through the main
        // looper, so the looper is idled before the check.
        assertEquals("done", task.get(10, TimeUnit.SECONDS));
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());

        DialogAsyncTask<Void, Void, String> cancelled = waitingFor(activity, new CountDownLatch(1));
        cancelled.execute();
        Dialog cancelledDialog = ShadowDialog.getLatestDialog();
        assertTrue(cancelledDialog.isShowing());
        // cancel(true) interrupts the worker blocked on a latch that is never counted down. The
        // dialog then closes through the main looper, so the loop idles it for up to ten seconds.
        cancelled.cancel(true);
        for (long end = System.currentTimeMillis() + 10000; cancelledDialog.isShowing() && System.currentTimeMillis() < end; ) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertFalse(cancelledDialog.isShowing());
    }

    /** A dialog task whose work waits for the latch (ten seconds at most) and then gives "done". */
    private static DialogAsyncTask<Void, Void, String> waitingFor(Activity activity, final CountDownLatch latch) {
        return new DialogAsyncTask<Void, Void, String>(activity) {
            @Override
            protected String doInBackground(Void... params) {
                try {
                    // await returns after ten seconds even if the latch was never released, and
                    // the task gives "done" either way.
                    latch.await(10, TimeUnit.SECONDS);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
                return "done";
            }
        };
    }
}
