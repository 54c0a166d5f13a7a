/*
 * Callback taking a request code and one int grant result; the final modifiers do not bind
 * implementations.
 */
package com.calromex.Louca_Automotive.Interface_Onclick;

public interface OnPermitAllowAll {
    public void permitAll(final int requestCode, final int grantResults);
}
