/*
 * Lists a user's ads in a RecyclerView with brand, model and price per row. Tapping a row's edit
 * layout calls the listener stored at construction with that row's AdsDetail.
 */
package com.car.ambulance.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.car.ambulance.R;
import com.car.ambulance.model.UserAdsModel;

import java.util.ArrayList;

public class EditAdsAdapter extends RecyclerView.Adapter<EditAdsAdapter.EditAdsHolder> {
    /**
     * Must not be null, since getItemCount reads its size directly.
     */
    private ArrayList<UserAdsModel.AdsDetail> mUserAdsModels;
    private Context mContext;
    private OnItemClickListener mListener;

    public EditAdsAdapter(Context mContext, ArrayList<UserAdsModel.AdsDetail> mUserAdsModels, OnItemClickListener listener) {
        this.mContext = mContext;
        this.mUserAdsModels = mUserAdsModels;
        this.mListener = listener;
    }


    @NonNull
    @Override
    public EditAdsHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Rows come from edite_ads_item_list, inflated with the stored context and not attached,
        // because RecyclerView attaches them itself.
        View view = LayoutInflater.from(mContext).inflate(R.layout.edite_ads_item_list,parent,false);
        return new EditAdsHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull EditAdsHolder holder, int position) {
        holder.bindEditAds(mUserAdsModels.get(position),mListener);
    }

    @Override
    public int getItemCount() {
        return mUserAdsModels.size();
    }

    public class EditAdsHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.client_brand_tv)
        TextView mBrandTv;
        @BindView(R.id.client_model_tv)
        TextView mModelTv;
        @BindView(R.id.client_price_tv)
        TextView mPriceTv;
        @BindView(R.id.edit_ads_ll)
        LinearLayout mEditAdsLl;

        public EditAdsHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }

        /**
         * Brand and model each show the first entry's getTitleUr, so both lists must hold at least
         * one element or get(0) throws.
         */
        public void bindEditAds(UserAdsModel.AdsDetail adsDetail, OnItemClickListener listener) {

            mBrandTv.setText(adsDetail.getBrand().get(0).getTitleUr());
            mModelTv.setText(adsDetail.getModel().get(0).getTitleUr());
            mPriceTv.setText(adsDetail.getPrice());

            // The click handler calls the adapter's mListener, not the listener parameter. Both
            // are the same object, because onBindViewHolder passes mListener.
            mEditAdsLl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mListener.onItemClick(adsDetail);
                }
            });
        }
    }
    /**
     * Receives the AdsDetail whose edit area was tapped.
     */
    public interface OnItemClickListener
    {
        void onItemClick(UserAdsModel.AdsDetail item);
    }
}
