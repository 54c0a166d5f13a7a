package com.calromex.Louca_Automotive.new_.ui.activitys;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.calromex.Louca_Automotive.R;
import com.calromex.Louca_Automotive.Utils.CommonCheck;
import com.calromex.Louca_Automotive.Utils.Constants;
import com.calromex.Louca_Automotive.new_.ui.adapters.ViewPagerAdapter;
import com.calromex.Louca_Automotive.new_.ui.fragments.LoginFra;
import com.calromex.Louca_Automotive.new_.ui.fragments.RegistrationFra;
import com.google.android.material.tabs.TabLayout;

/**
 * Sign-in screen: a Sign in tab (LoginFra) and a Sign up tab (RegistrationFra) in a pager, and a
 * Skip button that explores the app as a guest. LoginFra relabels the tabs and the Skip button
 * through the statics below when the language changes.
 */
public class LoginHome extends AppCompatActivity {

    /**
     * Static so LoginFra can reach them. Each onCreate points them at the newest instance's views.
     */
    public static TabLayout aTabLayout;
    public static TextView mSkip;
    private ViewPager mViewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_home);
        Variableinit();
    }

    private void Variableinit() {
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        Window w = getWindow();
        // setStatusBarColor only takes effect when translucent status is cleared and system bar
        // backgrounds are drawn.
        w.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        w.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        w.setStatusBarColor(getResources().getColor(R.color.bar_color));

        aTabLayout = findViewById(R.id.tabs);
        mViewPager = findViewById(R.id.viewpager);
        mSkip = findViewById(R.id.skiptoption);
        // Runs after aTabLayout is assigned, because SetupViewPager uses it.
        SetupViewPager(mViewPager);

        // The server's ShowSkip flag (kept in Constants.mSkipLogin) decides whether guests may skip
        // sign-in. The guest sign-in itself is LoginFra's skiptoption click.
        mSkip.setText(CommonCheck.GetLanguageObject("explore_guest"));
        // Read once here. A later change of Constants.mSkipLogin shows only when the screen is
        // created again.
        mSkip.setVisibility(Constants.mSkipLogin == 1 ? View.VISIBLE : View.GONE);
        mSkip.setOnClickListener(v -> {
            // Forwards the tap to every attached LoginFra. If none is attached yet, the tap does
            // nothing.
            for (Fragment fragment : getSupportFragmentManager().getFragments()) {
                if (fragment instanceof LoginFra) {
                    ((LoginFra) fragment).onClick(v);
                }
            }
        });
    }

    private void SetupViewPager(ViewPager viewPager) {
        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager());
        // LoginFra is added first, so Sign in is page and tab 0.
        adapter.addFrag(new LoginFra(), CommonCheck.GetLanguageObject("Signin"));
        if (isSignupShown()) {
            adapter.addFrag(new RegistrationFra(), CommonCheck.GetLanguageObject("Signup"));
            // The adapter is set before setupWithViewPager, so the tabs are built from its page
            // titles.
            viewPager.setAdapter(adapter);
            aTabLayout.setupWithViewPager(viewPager);
        } else {
            viewPager.setAdapter(adapter);
            // One page, so no tab strip. LoginFra still labels both tabs, so they exist unseen.
            aTabLayout.addTab(aTabLayout.newTab());
            aTabLayout.addTab(aTabLayout.newTab());
            aTabLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Whether the Sign up tab is offered; LoginActivity, opened when the shop hides sign-up, says
     * no.
     */
    protected boolean isSignupShown() {
        return true;
    }
}
