/*
 * Shows products in a paged list. Rows are compared through Product.CALLBACK, each row is inflated
 * in onCreateViewHolder, and the holder's views are bound in its constructor. onBindViewHolder
 * passes getItem(position) and the click listener to bindItemList, which fills the image, name,
 * description, both prices, the discount percentage and the click handler. The discount scratch
 * values live on the adapter, so every holder overwrites the same two fields.
 */
package com.car.ambulance.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.paging.PagedListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.car.ambulance.R;
import com.car.ambulance.model.ProductsModel;

public class ProductListAdapter extends PagedListAdapter<ProductsModel.Product, ProductListAdapter.listViewHolder> {


    public static final String TAG = ProductListAdapter.class.getSimpleName();
    /**
     * Scratch results written by every bindItemList call; after a pass they hold only the last
     * row's numbers.
     */
    private Double mDisValue, mDisPer;
    private Context mContext ;
    private OnItemClickListener mListener;

    public interface OnItemClickListener {

        void onItemClick(ProductsModel.Product model);

    }
    public ProductListAdapter(Context context, OnItemClickListener listener) {
        // The paging diff uses this callback to decide which rows changed between page lists.
        super(ProductsModel.Product.CALLBACK);
        this.mContext = context;
        this.mListener = listener;

    }

    @NonNull
    @Override
    public listViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // parent is passed so the row's layout params resolve, while false leaves attaching the
        // row to RecyclerView.
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.product_list_item_list , parent , false);
        return new listViewHolder(itemView);

    }

    @Override
    public void onBindViewHolder(@NonNull listViewHolder holder, int position) {
        // Through getItem the paged list also learns which position is on screen, which is what
        // drives loading of nearby pages.
        holder.bindItemList(getItem(position),mListener);
    }

    /**
     * Non-static so holders can read the adapter's mContext and write its discount fields.
     */
    public class listViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.discount_tv)
        TextView mDiscountTv;
        @BindView(R.id.item_iv)
        ImageView mItemIv;
        @BindView(R.id.item_name_Label_tv)
        TextView mItemName;
        @BindView(R.id.item_des_tv)
        TextView mItemDes;
        @BindView(R.id.item_cl)
        ConstraintLayout mItemCl;
        @BindView(R.id.rate_bar)
        RatingBar mRateBar;
        @BindView(R.id.item_price_tv)
        TextView mItemPrice;
        @BindView(R.id.item_price_after_desc_tv)
        TextView mItemPriceAfterDesc;


        public listViewHolder(View itemView) {
            super(itemView);
            // Must run before bindItemList, because it is what fills every @BindView field used
            // there.
            ButterKnife.bind(this,itemView);
        }


        /**
         * Sets every view in the row from one product; a recycled holder is fully overwritten,
         * including its click handler.
         */
        public void bindItemList(ProductsModel.Product productModel , OnItemClickListener listener) {
            // bind all Data

            // Set Img
            String imgUrl = "";
            // With no images imgUrl stays empty; otherwise only the first image is shown.
            if(productModel.getImg().size() > 0)
                imgUrl = productModel.getImg().get(0);
            // centerCrop scales the image to fill the ImageView and crops the overflow.
            Glide.with(mContext).load(imgUrl )
                    .apply(RequestOptions.centerCropTransform()).into(mItemIv)
            ;

            // Set item Name
            mItemName.setText(productModel.getProName());
            mItemDes.setText(productModel.getDescrition());

            // Set Item Price
            mItemPrice.setText(productModel.getPriceA());
            mItemPriceAfterDesc.setText(productModel.getPriceB());
            // Both prices arrive as strings and are parsed here, so a non-numeric price throws
            // NumberFormatException; for example priceA "200" and priceB "150" give 50.0.
            mDisValue = Double.parseDouble(productModel.getPriceA()) - Double.parseDouble(productModel.getPriceB());
            // Continuing the example, 100 * 50 / 200 gives 25.0; a priceA of 0 yields Infinity or
            // NaN, not an exception.
            mDisPer = ((100 * mDisValue) / Double.parseDouble(productModel.getPriceA()));
            // Math.round returns a long, so 12.5 shows as "13%" and 25.0 as "25%".
            mDiscountTv.setText(Math.round(mDisPer) + "%");

            // listner
            mItemCl.setOnClickListener(view -> listener.onItemClick(productModel));


        }




    }


}
