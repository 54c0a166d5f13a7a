/*
 * Alarm with an interval fixed at construction; each run only calls onAlarm, and subclasses may
 * change mInterval.
 */
package cn.daldaria.common.app.alarm;

public abstract class RepeatAlarm extends Alarm {
    protected long mInterval;

    public RepeatAlarm(long interval) {
        mInterval = interval;
    }

    @Override
    public long getInterval() {
        return mInterval;
    }

    @Override
    public void run() {
        onAlarm();
    }
}
