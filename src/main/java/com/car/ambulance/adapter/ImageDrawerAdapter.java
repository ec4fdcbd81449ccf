/*
 * Shows a list of image strings in a RecyclerView, one per row, each loaded with Glide and
 * center-cropped into the row's image view.
 */
package com.car.ambulance.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.car.ambulance.R;

import java.util.List;

public class ImageDrawerAdapter extends RecyclerView.Adapter<ImageDrawerAdapter.ImageHolder> {
    /**
     * Each entry is handed to Glide as the load model; the adapter keeps the caller's list itself,
     * not a copy.
     */
    private List<String> modelList;
    private Context context;

    public ImageDrawerAdapter(Context cx, List<String> list) {
        context = cx;
        modelList = list;

    }

    @Override
    public ImageHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated without attaching it to the parent, since RecyclerView attaches it
        // itself.
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.slider_list_item, parent, false);
        return new ImageHolder(v);
    }

    @Override
    public void onBindViewHolder(ImageHolder holder, int position) {
        // Starting a new load into the holder's image view replaces whatever an earlier binding of
        // that recycled holder requested.
        Glide.with(context).load(modelList.get(position))
                .centerCrop()
                .into(holder.imageView);
    }

    @Override
    public int getItemCount() {
        return modelList.size();
    }


    public class ImageHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.text_view)
        TextView textView;
        @BindView(R.id.image_view)
        ImageView imageView;

        public ImageHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
