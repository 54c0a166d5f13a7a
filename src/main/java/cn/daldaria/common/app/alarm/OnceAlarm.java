/*
 * Fires onAlarm after the given delay, then reports interval -1.
 */
package cn.daldaria.common.app.alarm;

public abstract class OnceAlarm extends RepeatAlarm {
    public OnceAlarm(long delay) {
        super(delay);
    }

    @Override
    public void run() {
        mInterval = -1;
        super.run();
    }
}
