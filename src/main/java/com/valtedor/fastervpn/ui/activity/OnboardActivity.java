/*
 * Runs the first-launch flow: a three-page pager of onboarding fragments, plus a public
 * gotoNextActivity that routes by index. Indexes 0 and 1 open PrivacyActivity for the privacy
 * policy or the terms, 2 opens PremiumActivity in its onboarding mode, and 3 records agreement and
 * replaces this screen with MainActivity. The static instance lets PremiumActivity finish this
 * screen after a purchase made during onboarding.
 */
package com.valtedor.fastervpn.ui.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.valtedor.fastervpn.AppPreference;
import com.valtedor.fastervpn.R;
import com.valtedor.fastervpn.ui.fragment.OnboardAFragment;
import com.valtedor.fastervpn.ui.fragment.OnboardBFragment;
import com.valtedor.fastervpn.ui.fragment.OnboardCFragment;
import com.valtedor.fastervpn.ui.view.CustomDurationViewPager;

public class OnboardActivity extends BaseActivity {

    public static OnboardActivity instance;
    CustomDurationViewPager pager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = this;
        setContentView(R.layout.activity_onboard);
        OnboardPagerAdapter adapter = new OnboardPagerAdapter(getSupportFragmentManager());
        pager = findViewById(R.id.pager);
        pager.setScrollDurationFactor(3.0);
        pager.setAdapter(adapter);
        pager.setCurrentItem(0);
    }

    public void gotoNextActivity(int index) {
        if (index == 0) {
            // PrivacyActivity reads the static type in its onCreate, so type must be set before
            // startActivity; 0 selects the privacy policy.
            PrivacyActivity.type = 0;
            startActivity(new Intent(OnboardActivity.this, PrivacyActivity.class));
        } else if (index == 1) {
            PrivacyActivity.type = 1;
            startActivity(new Intent(OnboardActivity.this, PrivacyActivity.class));
        } else if (index == 2) {
            // With isMain false, a successful purchase finishes onboarding and opens MainActivity
            // instead of refreshing existing screens.
            PremiumActivity.isMain = false;
            startActivity(new Intent(OnboardActivity.this, PremiumActivity.class));
        } else if (index == 3) {
            // Persisting AGREE before switching to MainActivity records that onboarding is done;
            // finish() removes this screen from the back stack.
            AppPreference.setBool(AppPreference.KEY.AGREE, true);
            startActivity(new Intent(OnboardActivity.this, MainActivity.class));
            finish();
        }
    }

    class OnboardPagerAdapter extends FragmentStatePagerAdapter {
        public OnboardPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() { return 3; }

        @Override
        public Fragment getItem(int position) {
            // getCount is 3, so the pager only asks for positions 0 to 2 and the null default is
            // never returned.
            Fragment fragment = null;
            if (position == 0) {
                fragment = OnboardAFragment.newInstance();
            } else if (position == 1) {
                fragment = OnboardBFragment.newInstance();
            } else if (position == 2) {
                fragment = OnboardCFragment.newInstance();
            }
            return fragment;
        }
    }
}
