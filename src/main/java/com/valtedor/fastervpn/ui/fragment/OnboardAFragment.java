/*
 * Shows the first onboarding page, a layout with no click handling, and keeps a reference to the
 * hosting OnboardActivity taken from its static instance field.
 */
package com.valtedor.fastervpn.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.valtedor.fastervpn.R;
import com.valtedor.fastervpn.ui.activity.OnboardActivity;

public class OnboardAFragment extends BaseFragment {

    public static OnboardAFragment instance;
    OnboardActivity mActivity;

    public static OnboardAFragment newInstance() {
        return new OnboardAFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = this;
        // Reads OnboardActivity.instance at creation, so that activity must have set it before
        // adding this fragment.
        mActivity = OnboardActivity.instance;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_onboarda, container, false);
        return mView;
    }
}
