/*
 * Adapter over a mixed list in which each String is a category header row and any other element is
 * drawn as a Vendor row. It also acts as the sticky header source. getItemViewType picks the row
 * type with instanceof String, onCreateViewHolder inflates the matching layout, and ViewHolder
 * looks up only that type's views. Vendor rows show an image or up to two initials, then either
 * rating details or a no-rating label, and pass taps to the VendorClickListener. The sticky-header
 * methods walk back from a position to the nearest String element and bind it into a header view.
 */
package com.tordeno.android.golfer.vendorratings.adapters;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tordeno.android.application.ApplicationPS;
import com.tordeno.android.golfer.R;
import com.tordeno.android.golfer.vendorratings.VendorRatingsLauncherConfig;
import com.tordeno.android.golfer.vendorratings.models.Vendor;
import com.tordeno.android.util.FontType;
import com.tordeno.android.util.Util;
import com.tordeno.android.widget.CustomTextView;
import com.tordeno.android.widget.StickyHeaderItemDecoration;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class VendorsAdapter extends RecyclerView.Adapter<VendorsAdapter.ViewHolder> implements StickyHeaderItemDecoration.StickyHeaderListener   {
    /**
     * View type codes shared by getItemViewType, onCreateViewHolder and the ViewHolder switch.
     */
    private static final int HEADER = 1;
    private static final int VENDOR = 2;

    private Context mContext;
    /**
     * The list is held by reference from the caller, and refreshList swaps it.
     */
    private ArrayList<Object> mObject;
    private LayoutInflater mLayoutInflater;
    public VendorClickListener mListener;
    private VendorRatingsLauncherConfig mVendorRatingsLauncherConfig;

    public interface VendorClickListener {
        void onVendorClicked(Vendor vendor);
    }

    /**
     * Only the fields for the holder's own view type are assigned; the rest stay null, so binding
     * must follow getItemViewType.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        // Header views
        TextView header;
        // Data view views
        ImageView iconImageView;
        FrameLayout iconContainer;
        CustomTextView iconTextView;
        TextView vendorName;
        RatingBar ratingBar;
        TextView noRatingText;
        TextView ratingText;
        TextView vendorInfo;

        public ViewHolder(View itemView, int viewType) {
            super(itemView);

            // Set the font
            Typeface font = ApplicationPS.sharedInstance.getCustomFont(FontType.MEDIUM);

            switch(viewType) {
                case HEADER:
                    header = itemView.findViewById(R.id.header_textview);
                    header.setTypeface(font);
                    header.setTextSize(15.0f);
                    break;
                case VENDOR:
                    iconImageView = itemView.findViewById(R.id.vendor_icon_image_view);
                    iconContainer = itemView.findViewById(R.id.vendor_icon_container);
                    // mutate() gives this row its own copy of the background drawable, so the
                    // color filter does not leak into other views sharing that resource.
                    iconContainer.getBackground().mutate().setColorFilter(ApplicationPS.sharedInstance.getMenuSectionColor(), PorterDuff.Mode.SRC);
                    iconTextView = itemView.findViewById(R.id.vendor_icon_text_view);
                    iconTextView.setTextSizeMultiplierWithCustomFont(FontType.MEDIUM, 20f);
                    iconTextView.setAllCaps(true);
                    iconTextView.setTextColor(ApplicationPS.sharedInstance.getMenuSectionFontColor());
                    vendorName = itemView.findViewById(R.id.vendor_item_name);
                    vendorName.setTypeface(font);
                    ratingBar = itemView.findViewById(R.id.vendor_item_rating_bar);
                    noRatingText = itemView.findViewById(R.id.vendor_item_no_rating_text_view);
                    ratingText = itemView.findViewById(R.id.vendor_item_rating_text_view);
                    ratingText.setTypeface(ApplicationPS.sharedInstance.getCustomFont(FontType.REGULAR));
                    vendorInfo = itemView.findViewById(R.id.vendor_item_info);
                    vendorInfo.setTypeface(font);
                    break;
            }
        }
    }

    public VendorsAdapter(Context context, ArrayList<Object> object, VendorRatingsLauncherConfig vendorRatingsLauncherConfig, VendorClickListener listener) {
        mContext = context;
        mObject = object;
        mVendorRatingsLauncherConfig = vendorRatingsLauncherConfig;
        mListener = listener;
        mLayoutInflater = LayoutInflater.from(mContext);
    }

    @Override
    public VendorsAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // getItemViewType only returns HEADER or VENDOR, so one of the cases below assigns the
        // view.
        View view = null;

        switch (viewType) {
            case HEADER:
                view = mLayoutInflater.inflate(R.layout.header_item, parent, false);
                break;
            case VENDOR:
                view = mLayoutInflater.inflate(R.layout.vendor_rating_item, parent, false);
                break;
        }

        return new VendorsAdapter.ViewHolder(view, viewType);
    }

    @Override
    public void onBindViewHolder(VendorsAdapter.ViewHolder holder, int position) {
        // The holder's type matches the element at this position, so each branch touches only the
        // fields that branch's ViewHolder set.
        switch (holder.getItemViewType()) {
            case HEADER:
                holder.header.setText((String)mObject.get(position));
                break;
            case VENDOR:
                // Every non-String element is cast to Vendor here; a null element passes the cast
                // and skips the block below.
                final Vendor vendor = (Vendor)mObject.get(position);

                if (vendor != null) {
                    // A non-empty image URL hides the initials and loads the image with a
                    // placeholder. Otherwise initials are shown, or nothing if there is no name.
                    if (vendor.imageUrl != null && vendor.imageUrl.length() != 0) {
                        holder.iconTextView.setVisibility(View.GONE);
                        holder.iconImageView.setVisibility(View.VISIBLE);
                        Picasso.get()
                                .load(vendor.imageUrl)
                                .placeholder(R.drawable.users_120)
                                .into(holder.iconImageView);
                    } else {
                        if (vendor.vendorName != null && vendor.vendorName.length() > 0) {
                            // Takes the first character of the first two non-empty space-separated
                            // words. "Pro  Golf Shop" splits into ["Pro", "", "Golf", "Shop"]; the
                            // empty word is skipped, giving "PG". A single word "Caddies" gives
                            // "C". setAllCaps makes the text upper case.
                            StringBuilder initialsStringBuilder = new StringBuilder();
                            String[] components = vendor.vendorName.split(" ");
                            for (int i = 0, count = 0; i < components.length && count < 2; i++) {
                                if (components[i].length() > 0) {
                                    initialsStringBuilder.append(components[i].charAt(0));
                                    count++;
                                }
                            }
                            holder.iconTextView.setVisibility(View.VISIBLE);
                            holder.iconTextView.setText(initialsStringBuilder.toString());
                        } else {
                            holder.iconTextView.setVisibility(View.GONE);
                        }
                        holder.iconImageView.setVisibility(View.GONE);
                    }

                    if (vendor.vendorName != null) {
                        holder.vendorName.setText(vendor.vendorName);
                    } else {
                        holder.vendorName.setText("");
                    }
                    // With zero ratings, only the no-rating text shows, and the rating bar,
                    // average and reviewer info are hidden.
                    if (vendor.totalRatings > 0) {
                        holder.ratingBar.setVisibility(View.VISIBLE);
                        holder.ratingText.setVisibility(View.VISIBLE);
                        holder.vendorInfo.setVisibility(View.VISIBLE);
                        holder.noRatingText.setVisibility(View.GONE);
                        holder.ratingBar.setRating(vendor.rating);
                        holder.ratingText.setText(mContext.getString(R.string.vendor_rating_average_count, Util.round(vendor.rating, 1).toString()));
                        if (vendor.lastReviewerName != null) {
                            if (mVendorRatingsLauncherConfig.isAnonymous()) {
                                // Anonymous mode shows only the count, with plural suffix "s" when
                                // totalRatings > 1.
                                holder.vendorInfo.setText(mContext.getString(R.string.vendor_rating_reviewed_by_anonymous, vendor.totalRatings, vendor.totalRatings > 1 ? "s" : ""));
                            } else if (vendor.totalRatings > 1) {
                                // The last reviewer is named and the rest are counted: 3 ratings
                                // give 2 "others", 2 ratings give 1 "other".
                                int othersCount = vendor.totalRatings - 1;
                                holder.vendorInfo.setText(mContext.getString(R.string.vendor_rating_reviewed_by_multiple,
                                        vendor.lastReviewerName,
                                        othersCount,
                                        othersCount > 1 ? "others" : "other"));
                            } else {
                                holder.vendorInfo.setText(mContext.getString(R.string.vendor_rating_reviewed_by, vendor.lastReviewerName));
                            }
                        } else {
                            holder.vendorInfo.setText("");
                        }
                    } else {
                        holder.ratingBar.setVisibility(View.GONE);
                        holder.ratingText.setVisibility(View.GONE);
                        holder.vendorInfo.setVisibility(View.GONE);
                        holder.noRatingText.setVisibility(View.VISIBLE);
                    }
                }

                // Each bind replaces the row's listener, so a recycled row reports the vendor
                // captured for its current position.
                holder.itemView.setOnClickListener(v -> mListener.onVendorClicked(vendor));
                break;
        }
    }

    @Override
    public int getItemCount() {
        return mObject.size();
    }

    @Override
    public int getItemViewType(int position) {
        Object object = mObject.get(position);

        if (object instanceof String) return HEADER;
        else return VENDOR;
    }

    public void refreshList(ArrayList<Object> object) {
        mObject = object;
        notifyDataSetChanged();
    }

    @Override
    public int getHeaderPositionForItem(int itemPosition) {
        int headerPosition = 0;
        do {
            if (this.isHeader(itemPosition)) {
                headerPosition = itemPosition;
                break;
            }
            itemPosition -= 1;
        } while (itemPosition >= 0);
        return headerPosition;
    }

    @Override
    public int getHeaderLayout(int headerPosition) {
        // Sticky headers use the same layout as in-list header rows.
        return R.layout.header_item;
    }

    @Override
    public void bindHeaderData(View header, int headerPosition) {
        Object object = mObject.get(headerPosition);
        String item;
        if (object instanceof String) {
            item = (String) mObject.get(headerPosition);
            TextView headerTextView = header.findViewById(R.id.header_textview);
            headerTextView.setText(item);
            headerTextView.setTextSize(15.0f);
            Typeface font = ApplicationPS.sharedInstance.getCustomFont(FontType.MEDIUM);
            headerTextView.setTypeface(font);
        }
    }

    @Override
    public boolean isHeader(int itemPosition) {
        Object object = mObject.get(itemPosition);
        return object instanceof String;
    }
}
