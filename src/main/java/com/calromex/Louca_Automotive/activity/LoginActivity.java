package com.calromex.Louca_Automotive.activity;

import com.calromex.Louca_Automotive.new_.ui.activitys.LoginHome;

/**
 * The sign-in screen without the Sign up tab. HomePage and Register_NewUser open it instead of
 * LoginHome when the shop hides sign-up (Constants.mShowSignupTab is 0).
 */
public class LoginActivity extends LoginHome {

    /**
     * This is the only difference from LoginHome: the Sign up tab is hidden.
     */
    @Override
    protected boolean isSignupShown() {
        return false;
    }
}
