/*
 * Lists item photos in a RecyclerView, one photo string per row, each loaded into the row's image
 * view with Glide.
 */
package com.car.ambulance.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.car.ambulance.R;
import com.car.ambulance.model.ItemModel;

import java.util.List;

public class ItemAdapter extends RecyclerView.Adapter<ItemAdapter.ItemViewHolder> {
    /**
     * The caller's list, read by position at bind time.
     */
    private List<String> mItemPhotosList;
    private Context mContext;
    private OnItemClickListener mListener;

    public ItemAdapter(Context context, List<String> itemPhotosList, OnItemClickListener listener) {
        mContext = context;
        mItemPhotosList = itemPhotosList;
        mListener = listener;
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Rows are inflated from the adapter's stored context without attaching them to the
        // parent.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_list_item, parent, false);
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        // The holder receives the adapter-wide listener along with the photo string at this
        // position.
        holder.bindItemPhotos(mItemPhotosList.get(position), mListener);
    }

    @Override
    public int getItemCount() {
        return mItemPhotosList.size();
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.image_view)
        ImageView mItemImages;

        public ItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Loading into the same ImageView on each bind replaces any request left from the row this
         * recycled holder showed before.
         */
        public void bindItemPhotos(String itemPhoto, OnItemClickListener listener) {
            Glide.with(mContext).load(itemPhoto).into(mItemImages);
        }
    }

    /**
     * The callback takes an ItemModel, while rows are built from plain photo strings.
     */
    public interface OnItemClickListener {
        void onItemClick(ItemModel itemModel);
    }
}
