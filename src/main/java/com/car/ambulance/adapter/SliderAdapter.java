/*
 * Feeds an endlessly scrolling image strip. getItemCount reports Integer.MAX_VALUE for a non-empty
 * list, and binding, clicks and the page indicator each reduce a position modulo the list size
 * onto the real item. On attach the adapter casts its RecyclerView to DiscreteScrollView, so any
 * other RecyclerView would throw ClassCastException. Each holder keeps the listener that was
 * current when it was created.
 */
package com.car.ambulance.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.car.ambulance.R;
import com.car.ambulance.model.SliderModel;
import com.rd.PageIndicatorView;
import com.yarolegovich.discretescrollview.DiscreteScrollView;

import java.util.List;

public class SliderAdapter extends RecyclerView.Adapter<SliderAdapter.SliderHolder> {

    private Context context;
    private List<SliderModel> modelList;
    private PageIndicatorView pageIndicatorView ;
    private onClick listner ;
    public void setListner(onClick listner) { this.listner = listner; }
    public interface onClick{ void onImageClicked(int pos); }

    public SliderAdapter(Context context, List<SliderModel> modelList , PageIndicatorView pageIndicatorView) {
        this.context = context;
        // The list is kept by reference and its size is read on every bind, click and page change,
        // so it must stay non-empty while the strip shows items.
        this.modelList = modelList;
        this.pageIndicatorView = pageIndicatorView ;
    }

    @NonNull
    @Override
    public SliderHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view =
                LayoutInflater.from(
                        parent.getContext()).inflate(
                        R.layout.slider_list_item, parent, false);
        // The holder keeps the listener as it is now; a later setListner reaches only holders made
        // after it.
        return new SliderHolder(view , listner);
    }

    @Override
    public void onBindViewHolder(@NonNull SliderHolder holder, int position) {

        // Note: this Position is Used to implement Infinity Scroll.
        SliderModel sliderModel = modelList.get(position % modelList.size());
        // The wrapped index picks the model, so with 3 items position 7 shows item 1.
        holder.textView.setText(sliderModel.getTitle());
        Glide
                .with(context)
                .load(sliderModel.getImageUrl())
                .centerCrop().into(holder.imageView);
    }

    /** The indicator follows the item the strip settles on, with the same wrapped index. */
    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        ((DiscreteScrollView) recyclerView).addOnItemChangedListener((holder, position) ->
                pageIndicatorView.setSelected(position % modelList.size()));
    }

    @Override
    public int getItemCount() {
        // A practically unbounded count lets the strip scroll without reaching an end;
        // onBindViewHolder maps each position back onto the real items. No items, no strip.
        return modelList.isEmpty() ? 0 : Integer.MAX_VALUE;
    }

    public class SliderHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.text_view)
        TextView textView;
        @BindView(R.id.image_view)
        ImageView imageView;

        public SliderHolder(@NonNull View itemView , onClick listner) {
            super(itemView);
            // bind must come first, since the next line uses the bound imageView.
            ButterKnife.bind(this, itemView);
            imageView.setOnClickListener(v -> {
                // The raw position can be huge; with 4 items, position 10 reports image 2.
                if (listner != null) listner.onImageClicked(getAdapterPosition() % modelList.size());
            });
        }
    }
}
