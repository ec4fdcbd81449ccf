/*
 * Lists service branches as folding cards, one row per Branch in the list given at construction.
 * Each holder keeps the OnClick listener that was set when it was created. It forwards taps on the
 * call and navigate icons, the location group, the specials text and the working-days text as
 * adapter positions. Binding fills the centre logo, the names, the opening hours and the technical
 * name, and attaches a new image carousel for that branch.
 */
package com.car.ambulance.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.car.ambulance.R;
import com.car.ambulance.model.AllBranchesResponse;
import com.ramotion.foldingcell.FoldingCell;
import com.yarolegovich.discretescrollview.DiscreteScrollView;

import java.util.List;

public class AllBranchesAdapter extends RecyclerView.Adapter<AllBranchesAdapter.BranchHolder> {
    private Context context;
    private List<AllBranchesResponse.Branch> branches;
    /**
     * Holders copy this reference when they are created, so setListner belongs before the list
     * lays out its rows.
     */
    private OnClick listner;

    public AllBranchesAdapter(Context context, List<AllBranchesResponse.Branch> branches) {
        this.context = context;
        this.branches = branches;
    }

    public void setListner(OnClick listner) {
        this.listner = listner;
    }

    @Override
    public BranchHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.branches_item_list, parent, false);
        return new BranchHolder(view, listner);
    }

    @Override
    public void onBindViewHolder(BranchHolder holder, int position) {
        AllBranchesResponse.Branch branch = branches.get(position);
        Glide.with(context).load(branch.getCenterLogo()).into(holder.branchImage);
        holder.centerName.setText(branch.getCenterName());
        holder.branchName.setText(branch.getBranchName());
        // Each time shows its value, then a space, then its type, so "8" and "PM" become "8 PM". A
        // null part prints as "null".
        holder.timeTo.setText(String.format("%s %s", branch.getTimeTo(), branch.getTypeTimeTo()));
        holder.timeFrom.setText(String.format("%s %s", branch.getTimeFrom(), branch.getTypeTimeFrom()));
        // rateBar, workingDays and specials are never filled here; the last two only get click
        // listeners in the holder.
        holder.techName.setText(branch.getTechnicalName());

        // Fold settings are applied again on each bind, and the cell keeps whatever fold state the
        // holder already had.
        holder.foldingCell.initialize(1000, -1, 3);

        // Replacing the listener on each bind keeps the tap tied to this holder's own cell.
        holder.foldingCell.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                holder.foldingCell.toggle(false);
            }
        });

        // init adapter with the branch images
        ImageDrawerAdapter imagesAdapter = new ImageDrawerAdapter(context, branch.getImages());
        holder.picker.scrollToPosition(1);
        // A new carousel adapter on each bind keeps another branch's images from staying in a
        // reused row.
        holder.picker.setAdapter(imagesAdapter);
        holder.picker.setOffscreenItems(3);
        holder.picker.setOverScrollEnabled(true);
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows.
        return branches != null ? branches.size() : 0;
    }

    /**
     * The package-private fields let the generated binding in this package fill them.
     */
    public class BranchHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.picker)
        DiscreteScrollView picker;
        @BindView(R.id.tech_name)
        TextView techName;
        @BindView(R.id.rate_bar)
        RatingBar rateBar;
        @BindView(R.id.time_from)
        TextView timeFrom;
        @BindView(R.id.time_to)
        TextView timeTo;
        @BindView(R.id.working_days)
        TextView workingDays;
        @BindView(R.id.specials)
        TextView specials;
        @BindView(R.id.send_location_btn)
        LinearLayout sendLocationBtn;
        @BindView(R.id.folding_cell)
        FoldingCell foldingCell;
        @BindView(R.id.center_name)
        TextView centerName;
        @BindView(R.id.branch_name)
        TextView branchName;

        @BindView(R.id.call)
        ImageView call;
        @BindView(R.id.navigate)
        ImageView navigate;
        @BindView(R.id.branch_image)
        ImageView branchImage;

        public BranchHolder(View itemView, OnClick listner) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            navigate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Positions come from getAdapterPosition at tap time and can be
                    // RecyclerView.NO_POSITION during a removal. They are forwarded as they are.
                    listner.onNavigate(getAdapterPosition());
                }
            });
            call.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listner.onCall(getAdapterPosition());
                }
            });
            sendLocationBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listner.onSend(getAdapterPosition());
                }
            });
            specials.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listner.specials(getAdapterPosition());
                }
            });
            workingDays.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listner.days(getAdapterPosition());
                }
            });
        }
    }

    /**
     * Callbacks receive adapter positions into the branches list. specials and days fire from the
     * text views of the same names.
     */
    public interface OnClick {
        void onCall(int pos);

        void onSend(int pos);

        void onNavigate(int pos);

        void specials(int pos);

        void days(int pos);
    }
}
