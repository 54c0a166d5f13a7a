/*
 * Signup confirmation callbacks that report success or a validation failure, each as a bare int
 * code.
 */
package com.calromex.Louca_Automotive.new_.views;

import com.calromex.Louca_Automotive.new_.interfaces.ICommonProgress;

public interface Signup_Cnfrm_View extends ICommonProgress {
    void signUpSuccess(int value);

    void validationError(int value);
}
