/*
 * Lists a branch's specialties, each with a three-way status shown as three shine buttons, only
 * one of which is checked at a time. Binding checks the button that matches the model's status
 * string. Tapping a button checks it, unchecks the other two and reports the specialty with the
 * new status code to one OnItemClickListener.
 */
package com.car.ambulance.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.car.ambulance.R;
import com.car.ambulance.model.BranchesSpecialisModel;
import com.sackcentury.shinebuttonlib.ShineButton;

import java.util.ArrayList;

public class MyServiceAdapter extends RecyclerView.Adapter<MyServiceAdapter.MyServiceViewHolder> {

    /**
     * Held by reference; rows read it at bind time.
     */
    private ArrayList<BranchesSpecialisModel.Special> mBranchesSpecialis;
    private Context mContext;
    private OnItemClickListener mListener;

    public MyServiceAdapter(Context context, ArrayList<BranchesSpecialisModel.Special> branchesSpecialis, OnItemClickListener listener) {
        mContext = context;
        mBranchesSpecialis = branchesSpecialis;
        mListener = listener;
    }

    @Override
    public MyServiceViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.my_services_list_item, parent, false);
        return new MyServiceViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyServiceViewHolder holder, int position) {
        holder.bindMyServices(mBranchesSpecialis.get(position), mListener);
    }

    @Override
    public int getItemCount() {
        return mBranchesSpecialis.size();
    }

    public class MyServiceViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.specialist_tv)
        TextView mSpecialTv;
        @BindView(R.id.po_image1)
        ShineButton mOnShineBtn;
        @BindView(R.id.po_image2)
        ShineButton mOffShineBtn;
        @BindView(R.id.po_image3)
        ShineButton mBasedShineBtn;

        public MyServiceViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Handlers are replaced on every bind and capture this row's model, so taps on a recycled
         * row report its current specialty.
         */
        public void bindMyServices(final BranchesSpecialisModel.Special branchesSpecialisModel, final OnItemClickListener listener) {
            mSpecialTv.setText(branchesSpecialisModel.getSpecial());
            // Status "1" checks the on button, "0" the off button and "2" the based button. Any
            // other value matches no case and leaves the buttons in their previous state, and a
            // null status throws.
            switch (branchesSpecialisModel.getSpecialStatus()) {
                case "0":
                    mOffShineBtn.setChecked(true);
                    mOnShineBtn.setChecked(false);
                    mBasedShineBtn.setChecked(false);
                    break;
                case "1":
                    mOnShineBtn.setChecked(true);
                    mOffShineBtn.setChecked(false);
                    mBasedShineBtn.setChecked(false);
                    break;
                case "2":
                    mBasedShineBtn.setChecked(true);
                    mOnShineBtn.setChecked(false);
                    mOffShineBtn.setChecked(false);
                    break;
            }
            // Each handler sets all three buttons explicitly, so after a tap exactly one is
            // checked.
            mOnShineBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnShineBtn.setChecked(true);
                    mOffShineBtn.setChecked(false);
                    mBasedShineBtn.setChecked(false);
                    // The model object is not updated here, so a later bind shows whatever
                    // getSpecialStatus returns at that time.
                    listener.onItemOn(branchesSpecialisModel, "1");
                }
            });

            // Reports "0", the same code the switch maps to this button.
            mOffShineBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnShineBtn.setChecked(false);
                    mOffShineBtn.setChecked(true);
                    mBasedShineBtn.setChecked(false);
                    listener.onItemOn(branchesSpecialisModel, "0");
                }
            });
            // Reports "2", matching the switch case for this button.
            mBasedShineBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnShineBtn.setChecked(false);
                    mOffShineBtn.setChecked(false);
                    mBasedShineBtn.setChecked(true);
                    listener.onItemOn(branchesSpecialisModel, "2");
                }
            });

        }
    }

    /**
     * The status is passed as the same string code the model carries, not as a number.
     */
    public interface OnItemClickListener {
        void onItemOn(BranchesSpecialisModel.Special modelSpecial, String status);
    }
}
