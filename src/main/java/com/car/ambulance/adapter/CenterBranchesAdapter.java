/*
 * Shows a list of branch users in a RecyclerView, with one inflated row per entry. Taps on each
 * row's two edit views are forwarded to an OnEdit listener by adapter position. The listener is
 * read when a holder is created, so setListner must be called before rows are first laid out.
 * Holders made earlier keep the value they were given, which is null if none was set.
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
import com.car.ambulance.model.CenterBranchesResponse;

import java.util.List;

public class CenterBranchesAdapter extends RecyclerView.Adapter<CenterBranchesAdapter.CenterHolder> {
    private Context context;
    private List<CenterBranchesResponse.User> branches;
    private OnEdit listner;

    public CenterBranchesAdapter(Context context, List<CenterBranchesResponse.User> branches) {
        this.context = context;
        this.branches = branches;
    }

    public void setListner(OnEdit listner) {
        this.listner = listner;
    }

    @NonNull
    @Override
    public CenterHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.center_profile_list_item, parent, false);
        return new CenterHolder(view,listner);
    }

    @Override
    public void onBindViewHolder(@NonNull CenterHolder holder, int position) {

        // A null entry returns early, so a recycled holder keeps the texts of whatever row it
        // showed before.
        if (branches.get(position) == null) {
            return;
        }
        holder.branchNameTv.setText(branches.get(position).getBranchName());
        holder.techNameTv.setText(branches.get(position).getTechnicalName());
        holder.mobileNumTv.setText(branches.get(position).getTechnicalMobile());
        // Only the first special is shown. When there are none, speNameTv is cleared.
        if (branches.get(position).getSpecials().size() > 0) {
            holder.speNameTv.setText(branches.get(position).getSpecials().get(0).getSpecial());
        } else {
            holder.speNameTv.setText("");
        }

    }

    @Override
    public int getItemCount() {
        // A null list is reported as empty, so no row is ever bound from it.
        return branches != null ? branches.size() : 0;
    }
    public class CenterHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.branch_name_tv)
        TextView branchNameTv;
        @BindView(R.id.tech_name_tv)
        TextView techNameTv;
        @BindView(R.id.spe_name_tv)
        TextView speNameTv;
        @BindView(R.id.mobile_num_tv)
        TextView mobileNumTv;
        @BindView(R.id.edit_profile_tv)
        TextView editProfileTv;
        @BindView(R.id.edit_work_time_tv)
        TextView editWorkTimeTv;
        /**
         * listner is the adapter's value at creation time. It is called with getAdapterPosition(),
         * which is RecyclerView.NO_POSITION (-1) if the row is being removed when tapped.
         */
        public CenterHolder(@NonNull View itemView,OnEdit listner) {
            super(itemView);
            ButterKnife.bind(this,itemView);
            editProfileTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listner.onEdit(getAdapterPosition());
                }
            });
            editWorkTimeTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listner.onTime(getAdapterPosition());
                }
            });

        }
    }

    /**
     * Receives the adapter position of a tapped row: onEdit comes from the edit-profile view and
     * onTime from the edit-work-time view.
     */
    public interface OnEdit{
        void onEdit(int position);
        void onTime(int position);
    }
}
