/*
 * Declares a single-method callback that hands the implementer the int position of a clicked
 * entry.
 */
package com.calromex.Louca_Automotive.inertfaces;

public interface ProfileListPermitOnClick {
    public void permitOnClick(int position);
}
