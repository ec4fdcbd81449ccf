/*
 * Reports zero items, so RecyclerView never asks it for a row. Creating a holder would return
 * null, and binding does nothing. CenterHolder only wraps the item view it is given.
 */
package com.car.ambulance.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public class AvailableMaintenanceCenterAdapter extends RecyclerView.Adapter<AvailableMaintenanceCenterAdapter.CenterHolder> {

    @Override
    public CenterHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return null;
    }

    @Override
    public void onBindViewHolder(CenterHolder holder, int position) {

    }

    @Override
    public int getItemCount() {
        return 0;
    }

    public class CenterHolder extends RecyclerView.ViewHolder {
        public CenterHolder(View itemView) {
            super(itemView);
        }
    }
}
