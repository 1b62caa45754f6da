/*
 * Fragment base with an empty click handler for subclasses and an mView field.
 */
package com.valtedor.fastervpn.ui.fragment;

import android.view.View;

import androidx.fragment.app.Fragment;

public class BaseFragment extends Fragment implements View.OnClickListener {

    View mView;

    @Override
    public void onClick(View view) {
    }
}
