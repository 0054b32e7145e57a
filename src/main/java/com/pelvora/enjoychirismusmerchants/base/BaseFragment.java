package com.pelvora.enjoychirismusmerchants.base;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

/**
 * Plain base fragment: mContext is the activity it is attached to.
 */
public class BaseFragment extends Fragment {

    protected FragmentActivity mContext;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = getActivity();
    }

    /** Screens that implement a presenter's view show no loading state unless they override these. */
    public void showLoading() {
    }

    public void hideLoading() {
    }
}
