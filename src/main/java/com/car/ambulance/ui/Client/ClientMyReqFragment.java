/*
 * Shows a vertical list of request entries. onCreateView inflates the layout and binds the
 * RecyclerView through ButterKnife, then initRecAndAdapter fills a list with four fixed
 * ClientMyReqModel entries and hands it to a ClientMyReqAdapter. The click listener given to the
 * adapter has an empty body, so tapping a row does nothing here.
 */
package com.car.ambulance.ui.Client;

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
import com.car.ambulance.adapter.ClientMyReqAdapter;
import com.car.ambulance.model.ClientMyReqModel;

import java.util.ArrayList;

public class ClientMyReqFragment extends Fragment {
    @BindView(R.id.client_my_req_rc)
    RecyclerView mClientMyReqRv;
    private ArrayList<ClientMyReqModel> mClientMyReqModels;
    private ClientMyReqAdapter mClientMyReqAdapter;
    private FragmentManager mFragmentManager;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_client_my_req, container, false);
        // Binding has to run before initRecAndAdapter, which dereferences mClientMyReqRv; with the
        // calls in the other order that field would still be null.
        ButterKnife.bind(this, view);

        initRecAndAdapter();
        mFragmentManager = getFragmentManager();
        return view;
    }

    private void initRecAndAdapter() {
        mClientMyReqModels = new ArrayList<>();

        mClientMyReqModels.add(new ClientMyReqModel("a", "mnnn", "0123456", "10/2/2016", "mjjjh"));
        mClientMyReqModels.add(new ClientMyReqModel("b", "aa", "32145", "2/5/2019", "mjjjh"));
        mClientMyReqModels.add(new ClientMyReqModel("c", "ddd", "854654", "4/2/2016", "mjjjh"));
        mClientMyReqModels.add(new ClientMyReqModel("d", "fff", "87945", "5/12/2005", "mjjjh"));

        // The item click callback is supplied at construction time, so any reaction to a tapped
        // row belongs in this anonymous listener.
        mClientMyReqAdapter = new ClientMyReqAdapter(getActivity(), mClientMyReqModels, new ClientMyReqAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(ClientMyReqModel item) {
            }
        });

        mClientMyReqRv.setLayoutManager(new LinearLayoutManager(getActivity()));
        mClientMyReqRv.setAdapter(mClientMyReqAdapter);
        // setHasFixedSize tells RecyclerView that changes to the adapter's items will not change
        // the RecyclerView's own size, so it can skip a full relayout when items change.
        mClientMyReqRv.setHasFixedSize(true);
    }

}
