/*
 * Inflates the fragment_fast layout and returns it, with no binding, data loading or listeners.
 * The empty public constructor lets the framework recreate the fragment.
 */
package com.car.ambulance.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.car.ambulance.R;

public class FastServiceFragment extends Fragment {

    public FastServiceFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_fast, container, false);

        return view;
    }


}
