/*
 * Lists a client's requests in a RecyclerView, filling five text fields per row from a
 * ClientMyReqModel. The listener given at construction is passed down on every bind. It is called
 * with that row's model when the center-location text is tapped, so the click reports the item
 * itself rather than a position.
 */
package com.car.ambulance.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.car.ambulance.R;
import com.car.ambulance.model.ClientMyReqModel;

import java.util.List;

public class ClientMyReqAdapter extends RecyclerView.Adapter<ClientMyReqAdapter.ClientMyReqViewHolder> {
    private Context mContext;
    private List<ClientMyReqModel> mClientMyReqModels;
    /**
     * Must be non-null by the time a location is tapped, because it is used as given with no null
     * check.
     */
    private OnItemClickListener mListener;
    public ClientMyReqAdapter(Context mContext, List<ClientMyReqModel> mClientMyReqModels,OnItemClickListener listener) {
        this.mContext = mContext;
        this.mClientMyReqModels = mClientMyReqModels;
        this.mListener = listener;
    }

    @NonNull
    @Override
    public ClientMyReqViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.client_my_req_list_item,
                parent,false);
        return new ClientMyReqViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ClientMyReqAdapter.ClientMyReqViewHolder holder, int position) {
        // The listener is handed to the holder on each bind rather than at creation.
        holder.bindClientMyReq(mClientMyReqModels.get(position),mListener);
    }

    @Override
    public int getItemCount() {
        // The list is read directly, so it must not be null.
        return mClientMyReqModels.size();
    }

    public class ClientMyReqViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.client_num_tv)
        TextView mClientNum;
        @BindView(R.id.client_name_tv)
        TextView mClientName;
        @BindView(R.id.mobile_num_tv)
        TextView mMobileNum;
        @BindView(R.id.services_date_tv)
        TextView mServicesDate;
        @BindView(R.id.center_location_tv)
        TextView mCenterLocation;

        public ClientMyReqViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }

        /**
         * Sets all five texts and replaces the location click listener on every bind. A recycled
         * holder therefore reports the model it now shows, not the one it showed before.
         */
        public void bindClientMyReq(ClientMyReqModel clientMyReqModel, OnItemClickListener listener) {
            mClientNum.setText(clientMyReqModel.getClientNum());
            mClientName.setText(clientMyReqModel.getClientName());
            mMobileNum.setText(clientMyReqModel.getMobileNum());
            mServicesDate.setText(clientMyReqModel.getServicesDate());
            mCenterLocation.setText(clientMyReqModel.getCenterLocation());

            // Only the location view is clickable here; taps elsewhere on the row do nothing.
            mCenterLocation.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onItemClick(clientMyReqModel);
                }
            });
        }
    }
    public interface OnItemClickListener
    {
        void onItemClick(ClientMyReqModel item);
    }
}
