/*
 * Shows a vertical list of request entries: onCreateView inflates the layout, lets ButterKnife
 * fill the RecyclerView field, then builds a fixed list of six CenterMyReqModel items and hands it
 * to CenterMyReqAdapter.
 */
package com.car.ambulance.ui.Center;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.car.ambulance.R;
import com.car.ambulance.adapter.CenterMyReqAdapter;
import com.car.ambulance.model.CenterMyReqModel;

import java.util.ArrayList;

public class CenterMyReqFragment extends Fragment {

    private FragmentManager mFragmentManager;
    @BindView(R.id.center_my_req_rc)
    RecyclerView mCenterMyReqRV;
    private ArrayList<CenterMyReqModel> mCenterMyReqModels;
    private CenterMyReqAdapter mCenterMyReqAdapter;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_center_my_req, container, false);
        ButterKnife.bind(this, view);
        // Must follow the bind call, since initRecAndAdapter uses mCenterMyReqRV, which stays null
        // until ButterKnife sets it.
        initRecAndAdapter();
        mFragmentManager = getFragmentManager();
        return view;
    }

    private void initRecAndAdapter() {
        // A new list is built on each onCreateView, so coming back to the fragment rebuilds the
        // same six rows instead of adding to old ones.
        mCenterMyReqModels = new ArrayList<>();
        mCenterMyReqModels.add(new CenterMyReqModel("sssss", "sssss", "sssss", 5));
        mCenterMyReqModels.add(new CenterMyReqModel("aaa", "zzzzxxxxxxxxx", "b", 4));
        mCenterMyReqModels.add(new CenterMyReqModel("ddd", "ZZZZZZZZ", "b", 3));
        mCenterMyReqModels.add(new CenterMyReqModel("vv", "aaaaaaa", "vv", 2));
        mCenterMyReqModels.add(new CenterMyReqModel("vvv", "sssvvvvvvvvvvss", "dd", 1));
        mCenterMyReqModels.add(new CenterMyReqModel("xxxxxxx", "svvvssssssssscccccccssss", "xx", 2));

        mCenterMyReqAdapter = new CenterMyReqAdapter(getActivity(), mCenterMyReqModels);
        // LinearLayoutManager with default settings lays the rows out top to bottom in one column.
        mCenterMyReqRV.setLayoutManager(new LinearLayoutManager(getActivity()));
        mCenterMyReqRV.setAdapter(mCenterMyReqAdapter);
        // Tells the RecyclerView that adapter changes will not change its own size, so it can skip
        // relaying out itself when items change.
        mCenterMyReqRV.setHasFixedSize(true);
    }
}
