/*
 * Feeds a RecyclerView in which each row is a list of products. The row title comes from the first
 * product, up to three product images load through Glide, and taps on the images or the more link
 * go to one OnItemClickListener.
 */
package com.car.ambulance.adapter;

import android.content.Context;
import android.util.Log;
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
import com.car.ambulance.model.ProDepartModel;

import java.util.List;

public class HomePageAdapter extends RecyclerView.Adapter<HomePageAdapter.HomeHolder> {
    public static final String TAG = HomePageAdapter.class.getSimpleName();
    /**
     * The outer index is the row position; each inner list holds that row's products, and only the
     * first three of them are shown.
     */
    private List<List<ProDepartModel.Product>> mProDepList;
    private Context mContext;
    private OnItemClickListener mListener;

    public HomePageAdapter(Context context, List<List<ProDepartModel.Product>> proDepList, OnItemClickListener listener) {
        mContext = context;
        mProDepList = proDepList;
        mListener = listener;
    }

    @Override
    public HomeHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.home_page_list_item, parent, false);
        return new HomeHolder(view);
    }

    @Override
    public void onBindViewHolder(HomeHolder holder, int position) {
        // Passes the same listener to every row; the holder wraps it in view click handlers.
        holder.bindProducts(mProDepList.get(position), mListener);
    }

    @Override
    public int getItemCount() {
        return mProDepList.size();
    }

    /**
     * A null product still goes through Glide, so the new load replaces any earlier request on the
     * recycled ImageView.
     */
    private void loadImg(ProDepartModel.Product product, ImageView imageView){
        Glide.with(mContext)
                .load(product == null ? null : product.getImg())
                .into(imageView);
    }
    public class HomeHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.title_Label)
        TextView mTitleLabel;
        @BindView(R.id.more)
        TextView mShowAllProducts;
        @BindView(R.id.image1)
        ImageView mImageView1;
        @BindView(R.id.image2)
        ImageView mImageView2;
        @BindView(R.id.image3)
        ImageView mImageView3;

        public HomeHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Shows up to three products. A missing one leaves its image empty and without a click
         * listener, so nothing stays from the row this recycled holder last showed.
         */
        public void bindProducts(List<ProDepartModel.Product> product, OnItemClickListener listener) {
            // Any exception is logged and the remaining steps are skipped, leaving the views as
            // they were; an empty inner list, for example, fails at get(0).
            try {
                // The title is the first product's department name, empty when it has none.
                mTitleLabel.setText(product.get(0).getDepartName());

                // For a list of two products, images 1 and 2 load those products and image 3 gets
                // null.
                loadImg(product.get(0),mImageView1);
                loadImg(product.size() > 1 ? product.get(1) : null,mImageView2);
                loadImg(product.size() > 2 ? product.get(2) : null,mImageView3);

                mImageView1.setOnClickListener(v -> {
                    listener.onFirstItemClick(product.get(0));
                });
                // Passing null removes any listener a recycled holder still has, so in a row with
                // one product image 2 does nothing when tapped.
                mImageView2.setOnClickListener(product.size() < 2 ? null : v -> {
                    listener.onSecondItemClick(product.get(1));
                });
                mImageView3.setOnClickListener(product.size() < 3 ? null : v -> {
                    listener.onThirdItemClick(product.get(2));
                });
                // The more link reports the first product, the same one the title comes from.
                mShowAllProducts.setOnClickListener(v -> {
                    listener.onMoreClicked(product.get(0));
                });

            } catch (Exception e) {
                Log.e(TAG, "bindProducts: " + e.getLocalizedMessage());
            }
        }

    }

    public interface OnItemClickListener {
        void onFirstItemClick(ProDepartModel.Product product);

        void onSecondItemClick(ProDepartModel.Product product);

        void onThirdItemClick(ProDepartModel.Product product);

        void onMoreClicked(ProDepartModel.Product product);
    }
}
