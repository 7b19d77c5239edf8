/*
 * Binds VendorReview objects to review rows with an avatar, name, date, comment, rating and
 * divider. When the launcher config is anonymous, avatars are hidden and every name becomes a
 * fixed label. The list is held by reference and replaced wholesale by refreshList.
 */
package com.tordeno.android.golfer.vendorratings.adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tordeno.android.application.ApplicationPS;
import com.tordeno.android.golfer.R;
import com.tordeno.android.golfer.vendorratings.VendorRatingsLauncherConfig;
import com.tordeno.android.golfer.vendorratings.models.VendorReview;
import com.tordeno.android.util.DateUtil;
import com.tordeno.android.util.FontType;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class VendorReviewsAdapter extends RecyclerView.Adapter<VendorReviewsAdapter.ViewHolder> {
    private Context mContext;
    private ArrayList<VendorReview> mReviews;
    private VendorRatingsLauncherConfig mVendorRatingsLauncherConfig;
    /**
     * Pattern gives an abbreviated month, two-digit day and four-digit year, in the locale
     * returned by DateUtil.
     */
    private SimpleDateFormat mDateFormatter;

    public class ViewHolder extends RecyclerView.ViewHolder {
        CircleImageView avatar;
        TextView reviewerName;
        TextView reviewDate;
        TextView comment;
        TextView rating;
        View divider;

        public ViewHolder(View itemView) {
            super(itemView);

            avatar = itemView.findViewById(R.id.vr_reviewer_image);
            reviewerName = itemView.findViewById(R.id.vr_reviewer_name);
            reviewerName.setTypeface(ApplicationPS.sharedInstance.getCustomFont(FontType.MEDIUM));
            // One regular typeface is shared by the date and comment views.
            Typeface regularFont = ApplicationPS.sharedInstance.getCustomFont(FontType.REGULAR);
            reviewDate = itemView.findViewById(R.id.vr_reviewer_date);
            reviewDate.setTypeface(regularFont);
            comment = itemView.findViewById(R.id.vr_reviewer_review);
            comment.setTypeface(regularFont);
            rating = itemView.findViewById(R.id.vr_reviewer_rating);
            divider = itemView.findViewById(R.id.vr_reviewer_divider);
        }
    }

    public VendorReviewsAdapter(Context context, ArrayList<VendorReview> reviews, VendorRatingsLauncherConfig vendorRatingsLauncherConfig) {
        mContext = context;
        mReviews = reviews;
        mVendorRatingsLauncherConfig = vendorRatingsLauncherConfig;
        mDateFormatter = new SimpleDateFormat("MMM dd, yyyy", DateUtil.getLocale());
    }

    @Override
    public VendorReviewsAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.vendor_rating_review_item, parent, false);
        return new VendorReviewsAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(VendorReviewsAdapter.ViewHolder holder, int position) {
        VendorReview review = mReviews.get(position);

        // Recycled holders may still have a pending Picasso load; cancelling it keeps an older
        // request from overwriting the avatar chosen below.
        Picasso.get().cancelRequest(holder.avatar);
        // Anonymity is checked first, so an avatar path is ignored whenever the config is
        // anonymous.
        if (mVendorRatingsLauncherConfig.isAnonymous()) {
            holder.avatar.setVisibility(View.GONE);
        } else if (review.reviewerAvatarPath != null) {
            holder.avatar.setVisibility(View.VISIBLE);
            Picasso.get()
                    .load(review.reviewerAvatarPath)
                    .placeholder(R.drawable.user_profile_icon)
                    .error(R.drawable.user_profile_icon)
                    .into(holder.avatar);
        } else {
            holder.avatar.setVisibility(View.VISIBLE);
            holder.avatar.setImageResource(R.drawable.user_profile_icon);
        }

        if (mVendorRatingsLauncherConfig.isAnonymous()) {
            holder.reviewerName.setVisibility(View.VISIBLE);
            holder.reviewerName.setText("A Fellow Member");
        } else if (review.getReviewerFullName().length() > 0) {
            holder.reviewerName.setText(review.getReviewerFullName());
            holder.reviewerName.setVisibility(View.VISIBLE);
        } else {
            holder.reviewerName.setVisibility(View.GONE);
        }

        // updatedDate holds seconds since the epoch as text; multiplying by 1000L converts to
        // milliseconds in long arithmetic, so "1000" becomes 1,000,000 ms. Integer.valueOf throws
        // NumberFormatException on non-numeric text.
        if (review.updatedDate != null) {
            int updatedTs = Integer.valueOf(review.updatedDate);
            holder.reviewDate.setText(mDateFormatter.format(new Date(updatedTs * 1000L)));
            holder.reviewDate.setVisibility(View.VISIBLE);
        } else {
            holder.reviewDate.setVisibility(View.GONE);
        }


        if (review.comment != null && review.comment.length() > 0) {
            holder.comment.setText(review.comment);
            holder.comment.setVisibility(View.VISIBLE);
        } else {
            holder.comment.setVisibility(View.GONE);
        }

        holder.rating.setText(String.valueOf(review.rating));

        // Only the last row hides its divider; INVISIBLE keeps its space. With 5 reviews, position
        // 4 hides it and positions 0 to 3 show it.
        if (position + 1 == getItemCount()) {
            holder.divider.setVisibility(View.INVISIBLE);
        } else {
            holder.divider.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return mReviews.size();
    }

    /**
     * Stores the caller's list reference rather than a copy, then redraws every row.
     */
    public void refreshList(ArrayList<VendorReview> reviews) {
        mReviews = reviews;
        notifyDataSetChanged();
    }
}
