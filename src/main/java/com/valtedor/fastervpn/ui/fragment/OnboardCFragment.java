/*
 * Last onboarding page, offering continue, subscribe, terms and privacy buttons. It creates the
 * same way as the second page, and each click passes through BaseFragment's onClick before its
 * code goes to OnboardActivity.gotoNextActivity.
 */
package com.valtedor.fastervpn.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.valtedor.fastervpn.R;
import com.valtedor.fastervpn.ui.activity.OnboardActivity;

public class OnboardCFragment extends BaseFragment {

    public static OnboardCFragment instance;
    OnboardActivity mActivity;

    public static OnboardCFragment newInstance() {
        return new OnboardCFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = this;
        // Reads the activity's static field at creation, so OnboardActivity must have assigned it
        // first; a null here fails on the first button click.
        mActivity = OnboardActivity.instance;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_onboardc, container, false);
        // All four buttons share this fragment as their listener and are told apart by view id in
        // onClick.
        mView.findViewById(R.id.btn_continue).setOnClickListener(this);
        mView.findViewById(R.id.btn_subscribe).setOnClickListener(this);
        mView.findViewById(R.id.btn_terms).setOnClickListener(this);
        mView.findViewById(R.id.btn_privacy).setOnClickListener(this);
        return mView;
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            // Codes passed to gotoNextActivity: continue 3 (used only on this page), subscribe 2,
            // terms 1, privacy 0.
            case R.id.btn_continue:
                mActivity.gotoNextActivity(3);
                break;
            case R.id.btn_subscribe:
                mActivity.gotoNextActivity(2);
                break;
            case R.id.btn_terms:
                mActivity.gotoNextActivity(1);
                break;
            case R.id.btn_privacy:
                mActivity.gotoNextActivity(0);
                break;
        }
    }
}
