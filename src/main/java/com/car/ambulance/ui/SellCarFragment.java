/*
 * Presents two buttons that open an edit-ads screen or an add-ad screen. onCreateView captures the
 * fragment manager and binds both buttons to onViewClicked. onViewClicked replaces main_container
 * with EditAdsFragment or AddAdFragment through FactoryMethods.replaceFragment.
 */
package com.car.ambulance.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.car.ambulance.R;
import com.car.ambulance.utils.FactoryMethods;

public class SellCarFragment extends Fragment {
    @BindView(R.id.ads_edit)
    Button adsEdit;
    @BindView(R.id.ads_add)
    Button adsAdd;
    private FragmentManager manager;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_sell_car, container, false);
        // Captured here so the click handler can use it without looking it up again.
        manager = getFragmentManager();
        ButterKnife.bind(this,view);
        return view;
    }

    @OnClick({R.id.ads_edit, R.id.ads_add})
    public void onViewClicked(View view) {
        // Both buttons share this handler and are told apart by id; any other id does nothing.
        switch (view.getId()) {
            case R.id.ads_edit:
                FactoryMethods.replaceFragment(new EditAdsFragment(), manager, R.id.main_container, EditAdsFragment.class.getSimpleName(), true);
                break;
            case R.id.ads_add:
                FactoryMethods.replaceFragment(new AddAdFragment(), manager, R.id.main_container, AddAdFragment.class.getSimpleName(), true);
                break;
        }
    }
}
