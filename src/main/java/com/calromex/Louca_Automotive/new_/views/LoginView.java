/*
 * Login screen callbacks that report success or a validation failure as int codes.
 */
package com.calromex.Louca_Automotive.new_.views;

import com.calromex.Louca_Automotive.new_.interfaces.ICommonProgress;

public interface LoginView extends ICommonProgress {

    void loginSuccess(int value);

    void validationError(int value);
}
