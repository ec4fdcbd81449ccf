/*
 * Shows ads as folding cards in a RecyclerView, one row per AdsDetail in the list given at
 * construction and kept by reference. onCreateViewHolder inflates a row and builds an AdsHolder
 * that keeps the current Clicks listener. onBindViewHolder fills that row's texts and images and
 * attaches a fresh image carousel. Taps on call, buy and navigate report only the row's adapter
 * position, and the caller looks up the ad.
 */
package com.car.ambulance.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.car.ambulance.R;
import com.car.ambulance.model.AllAdsResponse;
import com.ramotion.foldingcell.FoldingCell;
import com.yarolegovich.discretescrollview.DiscreteScrollView;

import java.util.List;

public class AllAdsAdapter extends RecyclerView.Adapter<AllAdsAdapter.AdsHolder> {

    private Activity activity;
    private List<AllAdsResponse.AdsDetail> ads;
    public Clicks listner;

    public AllAdsAdapter(Activity activity, List<AllAdsResponse.AdsDetail> ads) {
        this.activity = activity;
        this.ads = ads;
    }

    public void setListner(Clicks listner) {
        this.listner = listner;
    }

    @Override
    public AdsHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.ads_item_list, parent, false);
        // The listener is captured here, so setListner has to be called before the list creates
        // its first rows. A later change reaches only holders built afterwards.
        return new AdsHolder(view, listner);
    }

    @Override
    public void onBindViewHolder(AdsHolder holder, int position) {
        AllAdsResponse.AdsDetail ad = ads.get(position);
        Glide.with(activity).load(ad.getUserPhoto()).placeholder(R.drawable.user_image_place_holder)
                .apply(RequestOptions.circleCropTransform()).into(holder.usertIV);

        // Every row gets the same black circle; no field of the ad chooses this color.
        ColorDrawable cd = new ColorDrawable(Color.parseColor("#000000"));
        Glide.with(activity).load(cd).apply(RequestOptions.circleCropTransform()).into(holder.carColor);


        // The id is prefixed with a hash and a space, so id 42 shows as "# 42".
        holder.adId.setText("# "+ad.getId());
        holder.userName.setText(ad.getUserName());
        holder.pDate.setText(ad.getProDate());
        holder.cc.setText(ad.getCc());
        holder.description.setText(ad.getDescription());
        holder.adDate.setText(ad.getAdDate());

        holder.carBrand.setText(ad.getBrand());
        holder.carModel.setText(ad.getModel());
        holder.carPrice.setText(ad.getPrice());

        // Fold settings are applied again on every bind because holders are reused for other ads.
        holder.foldingCell.initialize(1000,-1, 3);
        // A recycled cell starts folded, whatever the ad it showed before.
        if (holder.foldingCell.isUnfolded()) holder.foldingCell.fold(true);
        // The new listener replaces the one from the previous bind, so a tap toggles this holder's
        // own cell.
        holder.foldingCell.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                holder.foldingCell.toggle(false);
            }
        });

        // init adapter with the cars urls
        ImageDrawerAdapter imagesAdapter = new ImageDrawerAdapter(activity, ad.getImg());
        // A new carousel adapter on each bind keeps a recycled row from showing the previous ad's
        // pictures.
        holder.picker.setAdapter(imagesAdapter);
        // The carousel starts on the second picture only when there is more than one. For example,
        // three images open on index 1, while a single image stays at 0.
        if (imagesAdapter.getItemCount() > 1) holder.picker.scrollToPosition(1);
        holder.picker.setOffscreenItems(3);
        holder.picker.setOverScrollEnabled(true);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no rows are created.
        return ads != null ? ads.size() : 0;
    }

    /**
     * The fields are package-private so that the generated AllAdsAdapter$AdsHolder_ViewBinding can
     * assign them.
     */
    public class AdsHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.picker)
        DiscreteScrollView picker;
        @BindView(R.id.folding_cell)
        FoldingCell foldingCell;
        @BindView(R.id.usert_IV)
        ImageView usertIV;
        @BindView(R.id.user_name)
        TextView userName;
        @BindView(R.id.call_btn)
        TextView callBtn;
        @BindView(R.id.navigate_btn)
        TextView navigateBtn;
        @BindView(R.id.p_date)
        TextView pDate;
        @BindView(R.id.cc)
        TextView cc;
        @BindView(R.id.description)
        TextView description;
        @BindView(R.id.buy_btn)
        Button buyBtn;
        @BindView(R.id.car_brand)
        TextView carBrand;
        @BindView(R.id.car_model)
        TextView carModel;
        @BindView(R.id.ad_date)
        TextView adDate;
        @BindView(R.id.car_price)
        TextView carPrice;
        @BindView(R.id.ad_id)
        TextView adId;
        @BindView(R.id.car_color)
        ImageView carColor;

        public AdsHolder(View itemView, Clicks listner) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            callBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getAdapterPosition is read at tap time, so it reflects later insertions and
                    // removals. It is passed on unchecked, including RecyclerView.NO_POSITION
                    // while the row is being removed.
                    listner.onCall(getAdapterPosition());
                }
            });

            buyBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listner.onBuy(getAdapterPosition());
                }
            });

            navigateBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listner.onMap(getAdapterPosition());
                }
            });
        }
    }

    /**
     * Each callback gets the tapped row's adapter position, which is an index into the ads list
     * given to the constructor.
     */
    public interface Clicks {
        void onCall(int pos);

        void onMap(int pos);

        void onBuy(int pos);
    }
}
