/*
 * Declares a single-method callback that gives the implementer the int position passed to Approve.
 */
package com.calromex.Louca_Automotive.inertfaces;

public interface onApproveVehicle {
    void Approve(int position);
}
