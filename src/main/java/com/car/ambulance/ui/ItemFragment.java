/*
 * Shows the details of one product, fetched by id from the remote API, with a pull-to-refresh that
 * fetches it again. onCreateView binds the views, reads the product id and language, shows the
 * spinner and starts loadData. loadData checks the network, then enqueues a request whose callback
 * fills in the text, up to three colour swatches and the image carousel. Every toggle call leaves
 * exactly one of five panels visible: content, spinner, no data, issue or no network. mCall holds
 * the latest request so onDestroyView can cancel it before the views are unbound, and each
 * callback returns early once getView() is null.
 */
package com.car.ambulance.ui;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.car.ambulance.R;
import com.car.ambulance.adapter.ItemAdapter;
import com.car.ambulance.model.ItemModel;
import com.car.ambulance.model.SingleProductResponse;
import com.car.ambulance.remote.RetrofitClient;
import com.car.ambulance.utils.FactoryMethods;
import com.github.ybq.android.spinkit.SpinKitView;
import com.yarolegovich.discretescrollview.DiscreteScrollView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ItemFragment extends Fragment {
    @BindView(R.id.item_discrete_scroll_view)
    DiscreteScrollView mItemDiscreteSV;
    @BindView(R.id.item_label_tv)
    TextView itemLabelTv;
    @BindView(R.id.item_price_tv)
    TextView itemPriceTv;
    @BindView(R.id.item_price_after_desc_tv)
    TextView itemPriceAfterDescTv;
    @BindView(R.id.des_tv)
    TextView desTv;
    @BindView(R.id.color_1_iv)
    CircleImageView color1Iv;
    @BindView(R.id.color_2_iv)
    CircleImageView color2Iv;
    @BindView(R.id.color_3_iv)
    CircleImageView color3Iv;
    @BindView(R.id.buy_btn)
    LinearLayout buyBtn;
    @BindView(R.id.itemView)
    ConstraintLayout itemView;
    @BindView(R.id.spinners_progress_bar)
    SpinKitView spinnersProgressBar;
    @BindView(R.id.text_issue)
    TextView textIssue;
    @BindView(R.id.text_noData)
    TextView textNoData;
    @BindView(R.id.text_noNetwork)
    TextView textNoNetwork;
    @BindView(R.id.refresh)
    SwipeRefreshLayout refresh;
    @BindView(R.id.colorView)
    ConstraintLayout colorView;
    /**
     * Replaced with a new adapter on each successful load.
     */
    private ItemAdapter mItemAdapter;
    private FragmentManager mFragmentManager;
    private String lang;
    /**
     * gone and visible must be set before the first toggle call: an int field starts at 0, which
     * equals View.VISIBLE, so an earlier call would show every panel.
     */
    private int gone;
    private int visible;
    /**
     * Read from the fragment arguments once per view creation and reused on every refresh.
     */
    private int productID;
    private ArrayList<String> imgList;
    private Unbinder unbinder;
    /**
     * Only the request enqueued most recently is kept here, and only that one is cancelled in
     * onDestroyView.
     */
    private Call<SingleProductResponse> mCall;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_item, container, false);
        // Binding must happen before any view field is touched, since every bound field is null
        // until this call.
        unbinder = ButterKnife.bind(this, view);
        mFragmentManager = getFragmentManager();
        // The cast requires the host activity to be a MainActivity; any other host throws
        // ClassCastException. The resulting language string is sent with each request.
        lang = ((MainActivity) getActivity()).getCurrentLanguage().getLanguage();
        gone = View.GONE;
        visible = View.VISIBLE;
        // Arguments are spinner, no data, issue, no network after the first; here only the spinner
        // shows while the first load runs.
        toggle(gone, visible, gone, gone, gone);
        // The arguments bundle must exist or this throws NullPointerException; a bundle without
        // the key yields 0 from getInt, which is then sent as the product id.
        productID = getArguments().getInt("PRODUCT_ITEM_ID");
        // A swipe reruns the same request; each outcome below ends the refresh animation.
        refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadData();
            }
        });
        loadData();
        return view;
    }

    private void loadData() {
        // With no network, no request is sent and any earlier mCall stays as it was; the
        // no-network panel replaces whatever was shown.
        if (!FactoryMethods.isNetworkAvailable(getActivity())) {
            refresh.setRefreshing(false);
            toggle(gone, gone, gone, gone, visible);
            return;
        }
        // Each load replaces mCall, so the reference always points at the newest request.
        mCall = RetrofitClient.getApi().getSingleProductDetails(productID, lang);
        mCall.enqueue(new Callback<SingleProductResponse>() {
            @Override
            public void onResponse(Call<SingleProductResponse> call, Response<SingleProductResponse> response) {
                // An answer that comes after the view has gone is dropped.
                if (getView() == null) return;
                // isSuccessful means an HTTP status from 200 to 299; any other status shows the
                // issue panel.
                if (response.isSuccessful()) {
                    // Only the first product in the list is shown; an empty list shows a toast and
                    // the no-data panel.
                    if (response.body().getProduct().size() > 0) {
                        SingleProductResponse.Product model = response.body().getProduct().get(0);
                        itemLabelTv.setText(model.getProName());
                        desTv.setText(model.getDescrition());
                        itemPriceTv.setText(model.getPriceA());
                        // The two prices are shown as the strings the API returned, with no
                        // formatting here.
                        itemPriceAfterDescTv.setText(model.getPriceB());
                        // Up to three swatches are shown; a count above three shows the first
                        // three. Each entry must be a string
                        // Color.parseColor accepts, such as "#FF0000", or it throws
                        // IllegalArgumentException. Swatches beyond the count are not hidden here.
                        switch (model.getColor().size()) {
                            // Example: a list of four colours takes the default branch and tints
                            // swatches from entries 0, 1 and 2; a list of two fills the first two
                            // swatches only.
                            case 0:
                                colorView.setVisibility(gone);
                                break;
                            case 1:
                                colorView.setVisibility(visible);
                                color1Iv.setVisibility(visible);
                                color1Iv.setBorderColor(Color.parseColor(model.getColor().get(0)));
                                break;
                            case 2:
                                colorView.setVisibility(visible);
                                color1Iv.setVisibility(visible);
                                color1Iv.setBorderColor(Color.parseColor(model.getColor().get(0)));
                                color2Iv.setVisibility(visible);
                                color2Iv.setBorderColor(Color.parseColor(model.getColor().get(1)));
                                break;
                            case 3:
                            default:
                                colorView.setVisibility(visible);
                                color1Iv.setVisibility(visible);
                                color1Iv.setBorderColor(Color.parseColor(model.getColor().get(0)));
                                color2Iv.setVisibility(visible);
                                color2Iv.setBorderColor(Color.parseColor(model.getColor().get(1)));
                                color3Iv.setVisibility(visible);
                                color3Iv.setBorderColor(Color.parseColor(model.getColor().get(2)));
                                break;

                        }
                        // The carousel is rebuilt from scratch on every successful load.
                        initRecAndAdapter(model.getImg());
                        buyBtn.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                            }
                        });
                        // The content panel is shown only after every field above has been filled,
                        // so a parse failure earlier never reveals a half-filled view.
                        toggle(visible, gone, gone, gone, gone);
                        refresh.setRefreshing(false);
                    } else {
                        // The toast uses getContext(), which is non-null here because getView()
                        // was checked above.
                        Toast.makeText(getContext(), "no Data", Toast.LENGTH_SHORT).show();
                        toggle(gone, gone, visible, gone, gone);
                        refresh.setRefreshing(false);
                    }

                } else {
                    // A non-2xx reply is treated like a network failure and shows the same issue
                    // panel.
                    toggle(gone, gone, gone, visible, gone);
                    refresh.setRefreshing(false);
                }
            }

            @Override
            public void onFailure(Call<SingleProductResponse> call, Throwable t) {
                // Also reached when onDestroyView cancels the call; the view is gone by then, so
                // this returns before touching unbound fields.
                if (getView() == null) return;
                refresh.setRefreshing(false);
                toggle(gone, gone, gone, visible, gone);
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancel comes before unbind so no callback can touch a field after unbind nulls it; the
        // getView() checks cover any callback already queued.
        if (mCall != null) mCall.cancel();
        unbinder.unbind();
    }

    /**
     * Copies the image URLs into a new list owned by the adapter; a null listImg throws
     * NullPointerException in the loop.
     */
    private void initRecAndAdapter(List<String> listImg) {
        imgList = new ArrayList<>();
        for (String item : listImg) {
            imgList.add(item);
        }
        mItemAdapter = new ItemAdapter(getActivity(), imgList, new ItemAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(ItemModel item) {

            }
        });

        // Asks for index 1, the second image, as the starting position before the adapter is
        // attached; a list with one image has no index 1.
        mItemDiscreteSV.scrollToPosition(1);
        mItemDiscreteSV.setAdapter(mItemAdapter);
        // Three items are kept laid out outside the visible area.
        mItemDiscreteSV.setOffscreenItems(3);
        mItemDiscreteSV.setOverScrollEnabled(true);

    }

    /**
     * Parameters are, in order, content, spinner, no data, issue and no network, each a View
     * visibility constant; the first parameter's name hides the field of the same name, hence the
     * this prefixes.
     */
    private void toggle(int itemView, int progress, int textNoData, int textIssue, int textNoConnection) {
        this.itemView.setVisibility(itemView);
        this.spinnersProgressBar.setVisibility(progress);
        this.textNoData.setVisibility(textNoData);
        this.textIssue.setVisibility(textIssue);
        this.textNoNetwork.setVisibility(textNoConnection);
    }
}
