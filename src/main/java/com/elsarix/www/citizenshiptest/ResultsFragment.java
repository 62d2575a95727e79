/*
 * Holds no state or logic. It only inflates fragment_results, so anything it shows comes from that
 * layout.
 */
package com.elsarix.www.citizenshiptest;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Shown when a chapter has no questions left.
 */
public class ResultsFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the view itself.
        return inflater.inflate(R.layout.fragment_results, container, false);
    }
}
