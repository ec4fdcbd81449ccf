/*
 * Shows a user's ads as folding cards. Each row shows an AdsDetail's id, production date, engine
 * cc, brand, model, price, description and ad date. It also resets and wires the folding animation
 * and fills a nested DiscreteScrollView with the ad's images through a fresh ImageDrawerAdapter.
 * The buy button reports the row's current position through Clicks.onEdit, using the listener
 * captured when the holder was created. A null ads list shows no rows.
 */
package com.car.ambulance.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.car.ambulance.R;
import com.car.ambulance.model.UserAdsModel;
import com.ramotion.foldingcell.FoldingCell;
import com.yarolegovich.discretescrollview.DiscreteScrollView;

import java.util.List;

public class UserAdsAdapter extends RecyclerView.Adapter<UserAdsAdapter.UserAdsHolder> {

    public Clicks listner ;
    private List<UserAdsModel.AdsDetail> ads;
    private Activity activity;

    public UserAdsAdapter(Activity activity, List<UserAdsModel.AdsDetail> ads) {
        this.activity = activity;
        this.ads = ads;
    }

    /**
     * Only holders created after this call receive the listener, so set it before the list first
     * lays out.
     */
    public void setListner(Clicks listner) { this.listner = listner; }
    public interface  Clicks{  void onEdit(int pos) ;}

    @NonNull
    @Override
    public UserAdsHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.user_ads_item_list , parent , false);
        // Passes the listener current at creation; the holder keeps that reference for its
        // lifetime.
        return new UserAdsHolder(view , listner);

    }

    /**
     * Suppresses the lint warning about concatenated text passed to setText, as done for adId
     * below.
     */
    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull UserAdsHolder holder, int position) {

        // Safe for any position RecyclerView asks for, since getItemCount is the list size.
        UserAdsModel.AdsDetail detail = ads.get(position);

        // Top of The CardView
         ColorDrawable colorDrawable = new ColorDrawable(Color.parseColor(
                 "#000000"));
         // The swatch is always a fixed black drawable that Glide crops to a circle; no ad data
         // feeds it.
         Glide.with(activity).load(colorDrawable).apply(RequestOptions.circleCropTransform()).into(holder.carColor);
         // For example, an id of 42 shows as "# 42".
         holder.adId.setText("# " + detail.getId());
         // Only the first entry of the date, cc, brand and model lists is shown; an empty list
         // throws IndexOutOfBoundsException.
         holder.pDate.setText(detail.getProDate().get(0).getDate());
         holder.cc.setText(detail.getCc().get(0).getCc());

        // BOTTOM OF THE CARD VIEW
        holder.description.setText(detail.getDescription());
        holder.adDate.setText(detail.getAdDate());
        // Brand and model both show their getTitleUr value.
        holder.carBrand.setText(detail.getBrand().get(0).getTitleUr());
        holder.carModel.setText(detail.getModel().get(0).getTitleUr());
        holder.carPrice.setText(detail.getPrice());

        // Animation
        holder.foldingCell.initialize(1000, Color.WHITE, 3);
        // A recycled cell starts folded, whatever the ad it showed before.
        if (holder.foldingCell.isUnfolded()) holder.foldingCell.fold(true);
        // The listener is set again on each bind, so tapping a recycled card toggles that card's
        // own cell.
        holder.foldingCell.setOnClickListener(view -> holder.foldingCell.toggle(false));


        // SET UP Picker
         ImageDrawerAdapter adapter  = new ImageDrawerAdapter(activity ,detail.getImg());
         // A new image adapter per bind means a recycled card never keeps the previous ad's
         // images.
         holder.picker.setAdapter(adapter );
         // With two or more images the second becomes current; with one or none the picker keeps
         // its start position.
         if (adapter.getItemCount() > 1) holder.picker.scrollToPosition(1);
         holder.picker.setOffscreenItems(3);
         holder.picker.setOverScrollEnabled(true);

    }

    @Override
    public int getItemCount() {
        // Guards against a null list, which then shows as empty rather than throwing.
        return ads!= null ? ads.size() : 0;
    }

    public class UserAdsHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.picker)
        DiscreteScrollView picker;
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
        @BindView(R.id.car_color)
        ImageView carColor;
        @BindView(R.id.ad_id)
        TextView adId;
        @BindView(R.id.folding_cell)
        FoldingCell foldingCell;

        /**
         * Requires a non-null listener here, because the click handler calls it without a check.
         */
        public UserAdsHolder(@NonNull View itemView ,Clicks listner) {
            super(itemView);
            ButterKnife.bind(this,itemView);

             buyBtn.setOnClickListener(new View.OnClickListener() {
                 @Override
                 public void onClick(View v) {
                     // The position is read at click time, so a recycled holder reports the ad it
                     // shows now, not the one it was created for.
                     listner.onEdit(getAdapterPosition());
                 }
             });
        }
    }
}
