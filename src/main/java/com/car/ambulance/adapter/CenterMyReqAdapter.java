/*
 * Lists a center's requests in a RecyclerView. Each row is inflated from the stored context and
 * filled by its holder from one CenterMyReqModel, showing service type, date, total price and
 * client rating. Rows have no click handling.
 */
package com.car.ambulance.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.car.ambulance.R;
import com.car.ambulance.model.CenterMyReqModel;

import java.util.List;

public class CenterMyReqAdapter extends RecyclerView.Adapter<CenterMyReqAdapter.CenterMyReqHolderView> {
    private Context mContext;
    private List<CenterMyReqModel> mCenterMyReqList;

    public CenterMyReqAdapter(Context mContext, List<CenterMyReqModel> mCenterMyReqList) {
        this.mContext = mContext;
        this.mCenterMyReqList = mCenterMyReqList;
    }

    @NonNull
    @Override
    public CenterMyReqHolderView onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating with parent and attachToRoot false gives the row the parent's layout params
        // without adding it, since RecyclerView adds the row itself.
        View view = LayoutInflater.from(mContext)
                .inflate(R.layout.center_my_req_list_item, parent, false);
        return new CenterMyReqHolderView(view);
    }

    @Override
    public void onBindViewHolder(@NonNull CenterMyReqHolderView holder, int position) {

        // The position comes from RecyclerView and lies within 0..size-1 of the list as last
        // reported by getItemCount.
        holder.bindCenterMyReq(mCenterMyReqList.get(position));

    }

    @Override
    public int getItemCount() {
        // The list must not be null, because its size is read directly.
        return mCenterMyReqList.size();
    }

    public class CenterMyReqHolderView extends RecyclerView.ViewHolder {
        @BindView(R.id.services_type_tv)
        TextView mServiceType;
        @BindView(R.id.date_tv)
        TextView mDate;
        @BindView(R.id.total_price_tv)
        TextView mTotalPrice;
        @BindView(R.id.rate_bar)
        RatingBar mClientRate;

        public CenterMyReqHolderView(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Overwrites all four views on each bind, so a recycled holder shows nothing left over
         * from its previous row.
         */
        public void bindCenterMyReq(CenterMyReqModel centerMyReqModel) {

            mServiceType.setText(centerMyReqModel.getServicesType());
            mDate.setText(centerMyReqModel.getDate());
            mTotalPrice.setText(centerMyReqModel.getTotalPrice());
            mClientRate.setRating(centerMyReqModel.getClientRate());

        }
    }
}
