/*
 * Alarm that fires once a day at a fixed hour, minute and second. Each run recomputes the wait
 * until the next such time and calls onAlarm only if today's target passed less than a minute ago.
 */
package cn.daldaria.common.app.alarm;

import java.util.Calendar;

public abstract class EveryDayAlarm extends Alarm {
    private final int mHour;
    private final int mMinute;
    private final int mSecond;
    private static final long MINUTE = 1000 * 60;
    /**
     * Zero until the first run; after that, milliseconds until the next target time.
     */
    private long mInterval;

    public EveryDayAlarm(int hour, int minute, int second) {
        mHour = hour;
        mMinute = minute;
        mSecond = second;
    }

    @Override
    public long getInterval() {
        return mInterval;
    }

    @Override
    public void run() {
        Calendar c = Calendar.getInstance();
        c.set(Calendar.HOUR_OF_DAY, mHour);
        c.set(Calendar.MINUTE, mMinute);
        c.set(Calendar.SECOND, mSecond);
        c.set(Calendar.MILLISECOND, 0);

        Calendar now = Calendar.getInstance();
        // Target 08:00:00, run at 08:00:30: 30 s is under a minute, so onAlarm fires and the
        // interval becomes about 23 h 59 m 30 s until tomorrow's target.
        if (c.before(now)) {
            if (now.getTimeInMillis() - c.getTimeInMillis() < MINUTE) {
                onAlarm();
            }
            c.add(Calendar.DAY_OF_YEAR, 1);
        }

        mInterval = c.getTimeInMillis() - System.currentTimeMillis();
    }
}
