/*
 * Declares a single no-argument stop() signal that an implementing class receives.
 */
package com.calromex.Louca_Automotive.inertfaces;

public interface DataCallBack {
    void stop();
}
