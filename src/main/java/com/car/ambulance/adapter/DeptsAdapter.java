/*
 * Shows departments in a RecyclerView, one row each with the department name. Tapping anywhere on
 * a row calls the listener given at construction with that row's Dept. The click handler is reset
 * on each bind so that it matches the current item.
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
import com.car.ambulance.model.DepartmentModel;

import java.util.List;

public class DeptsAdapter extends RecyclerView.Adapter<DeptsAdapter.DeptsViewHolder> {

    private Context mContext;
    private List<DepartmentModel.Dept> mDeptList;
    private OnItemClickListener mListener;

    public DeptsAdapter(Context mContext, List<DepartmentModel.Dept> mDeptList, OnItemClickListener listener) {
        this.mContext = mContext;
        this.mDeptList = mDeptList;
        this.mListener = listener;
    }

    @NonNull
    @Override
    public DeptsViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with the stored context rather than the parent's context.
        View view = LayoutInflater.from(mContext).inflate(R.layout.home_depts_list_item, parent, false);
        return new DeptsViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull DeptsViewHolder holder, int position) {

        holder.bindDept(mDeptList.get(position), mListener);
    }

    @Override
    public int getItemCount() {
        // The list must not be null; an empty list shows no rows.
        return mDeptList.size();
    }

    public class DeptsViewHolder extends RecyclerView.ViewHolder {


        @BindView(R.id.dept_name_tv)
        TextView mDeptNameTv;

        public DeptsViewHolder(@NonNull View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }

        public void bindDept(DepartmentModel.Dept dept, OnItemClickListener listener) {

            mDeptNameTv.setText(dept.getDept());

            // The lambda captures dept and listener from this bind. Setting it on itemView makes
            // the whole row the click target and drops the handler left from the row's earlier
            // use.
            itemView.setOnClickListener(view -> listener.onItemClick(dept));
        }
    }

    public interface OnItemClickListener {
        void onItemClick(DepartmentModel.Dept item);
    }
}
