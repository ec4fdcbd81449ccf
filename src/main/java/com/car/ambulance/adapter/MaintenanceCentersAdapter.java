/*
 * Lists maintenance branches in a RecyclerView. Each row loads the branch's center logo through
 * Glide with a spinning placeholder and a cross-fade. Taps on the row or on its call text are
 * passed, with the branch, to an OnItemClickListener.
 */
package com.car.ambulance.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.CircularProgressDrawable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.car.ambulance.R;
import com.car.ambulance.model.AllBranchesResponse;

import java.util.List;

public class MaintenanceCentersAdapter extends RecyclerView.Adapter<MaintenanceCentersAdapter.MaintenanceCentersVH> {

    private List<AllBranchesResponse.Branch> mBranchList;
    private Context mContext;
    private OnItemClickListener mListener;

    public MaintenanceCentersAdapter(Context context, List<AllBranchesResponse.Branch> branchList, OnItemClickListener listener) {
        this.mContext = context;
        this.mBranchList = branchList;
        this.mListener = listener;
    }

    @Override
    public MaintenanceCentersVH onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.maintenance_centers_list_item, parent, false);
        return new MaintenanceCentersVH(view);
    }

    @Override
    public void onBindViewHolder(MaintenanceCentersVH holder, int position) {
        holder.bindBranch(mBranchList.get(position), mListener);
    }

    @Override
    public int getItemCount() {
        return mBranchList.size();
    }

    public class MaintenanceCentersVH extends RecyclerView.ViewHolder {
        @BindView(R.id.center_iv)
        ImageView mCenterIV;

        @BindView(R.id.call_center_tv)
        TextView mCallCenterTV;

        public MaintenanceCentersVH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }

        public void bindBranch(AllBranchesResponse.Branch branch, OnItemClickListener listener) {
            // A fresh spinner drawable is built and started for each bind so that it animates
            // while the logo loads; the stroke width of 5 and center radius of 30 are in pixels.
            CircularProgressDrawable drawable = new CircularProgressDrawable(mContext);
            drawable.setStrokeWidth(5f);
            drawable.setCenterRadius(30f);
            drawable.start();

            // The later placeholder(drawable) call replaces the earlier resource placeholder, so
            // the spinner shows while loading and the center logo resource shows only on error.
            // Skipping the memory cache makes each bind fetch again from the disk cache or the
            // network.
            RequestOptions options = new RequestOptions()
                    .centerCrop()
                    .placeholder(R.drawable.ic_center_logo)
                    .error(R.drawable.ic_center_logo)
                    .skipMemoryCache(true)
                    .placeholder(drawable)
                    .priority(Priority.HIGH);

            Glide.with(mContext)
                    .load(branch.getCenterLogo())
                    .apply(options)
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into(mCenterIV);

            // Handlers are set again on every bind and capture this branch, so a recycled row
            // reports its current branch, not an earlier one.
            mCallCenterTV.setOnClickListener(v -> listener.onCallCenterClicked(branch));
            itemView.setOnClickListener(v -> listener.onItemClick(branch));
        }
    }

    /**
     * Both callbacks receive the whole branch object of the tapped row.
     */
    public interface OnItemClickListener {
        void onItemClick(AllBranchesResponse.Branch branch);

        void onCallCenterClicked(AllBranchesResponse.Branch branch);
    }
}
