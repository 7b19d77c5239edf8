/*
 * Binds a list of work orders to expandable RecyclerView rows. Each row shows the number, a status
 * badge, the title and the last status date, and a tap toggles a details section with status notes
 * and description. The ViewHolder constructor applies fonts, colors and fixed header text once per
 * inflated row, and onBindViewHolder writes only per-item data. The expanded flag lives on the
 * WorkOrder itself, so it survives view recycling. onCreateViewHolder captures the Context that
 * binding later uses.
 */
package com.tordeno.android.golfer.workorder.adapters;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.graphics.BlendModeColorFilterCompat;
import androidx.core.graphics.BlendModeCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.tordeno.android.application.ApplicationPS;
import com.tordeno.android.golfer.R;
import com.tordeno.android.golfer.workorder.model.WorkOrder;
import com.tordeno.android.util.Common;
import com.tordeno.android.util.FontType;
import com.tordeno.android.widget.CustomTextView;

import java.util.ArrayList;

public class WorkOrdersAdapter extends RecyclerView.Adapter<WorkOrdersAdapter.ViewHolder> {

    /**
     * Held by reference, not copied; refresh swaps in a new list.
     */
    private ArrayList<WorkOrder> workOrders;
    /**
     * Set from the parent in onCreateViewHolder and used in onBindViewHolder for colors and
     * strings, so binding depends on a holder having been created first.
     */
    private Context context;
    /**
     * Sizes given to the custom font setter: 17 for the number and status badges, 21 for the title
     * and section headers, 18 for body text.
     */
    private static final int TOP_DETAIL_FONT_SIZE = 17;
    private static final int HEADER_FONT_SIZE = 21;
    private static final int DETAIL_FONT_SIZE = 18;

    public WorkOrdersAdapter(ArrayList<WorkOrder> workOrders) {
        this.workOrders = workOrders;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        context = parent.getContext();
        return new ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.work_orders_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        WorkOrder workOrder = workOrders.get(position);
        holder.workOrderNumberTV.setText(workOrder.number);
        holder.statusTV.setText(workOrder.getStatusString());
        GradientDrawable drawable = (GradientDrawable) holder.statusTV.getBackground();
        // mutate gives this row its own drawable state; without it the tint would be shared by
        // views using the same background resource, and the last bound status would recolor the
        // other badges.
        drawable = (GradientDrawable) drawable.mutate();
        // getStatusColor returns a color resource id, which context.getColor resolves to the
        // actual color before SRC_ATOP tints the badge shape.
        drawable.setColorFilter(BlendModeColorFilterCompat.createBlendModeColorFilterCompat(context.getColor(getStatusColor(workOrder.status)), BlendModeCompat.SRC_ATOP));
        holder.titleTV.setText(workOrder.title);
        holder.statusDateTimeTV.setText(context.getString(R.string.work_orders_item_status_date_time, workOrder.lastStatusUpdateDate));
        // Reapplied on every bind because a recycled view may still show the previous item's
        // expanded state.
        holder.detailsContainer.setVisibility(workOrder.expanded ? View.VISIBLE : View.GONE);
        // Header and text share one test, so a work order without valid status notes hides both;
        // the description pair below follows the same rule.
        holder.statusUpdateHeaderTV.setVisibility(Common.isStringValid(workOrder.statusNotes) ? View.VISIBLE : View.GONE);
        holder.statusNotesTV.setVisibility(Common.isStringValid(workOrder.statusNotes) ? View.VISIBLE : View.GONE);
        holder.statusNotesTV.setText(workOrder.statusNotes);
        holder.descriptionHeaderTV.setVisibility(Common.isStringValid(workOrder.details) ? View.VISIBLE : View.GONE);
        holder.descriptionTV.setVisibility(Common.isStringValid(workOrder.details) ? View.VISIBLE : View.GONE);
        holder.descriptionTV.setText(workOrder.details);

        // Flips the model flag and this holder's container directly, without notifying the
        // adapter, so only the tapped row changes; the lambda captures this bind's workOrder, and
        // a rebind installs a new listener.
        holder.itemView.setOnClickListener(v -> {
            workOrder.expanded = !workOrder.expanded;
            holder.detailsContainer.setVisibility(workOrder.expanded ? View.VISIBLE : View.GONE);
        });
    }

    @Override
    public int getItemCount() {
        return workOrders.size();
    }

    /**
     * Maps a status to a color resource id: PENDING and ON_HOLD to gray, REJECTED and CANCELED to
     * the error color, anything else to greylight. A null status makes the switch throw
     * NullPointerException, so each bound work order needs one.
     */
    private int getStatusColor(WorkOrder.Status status) {
        switch (status) {
            // Gray
            case PENDING:
            case ON_HOLD:
                return R.color.gray_400;
            case IN_PROGRESS:
                return R.color.activity_list_wait_list;
            case COMPLETED:
                return R.color.activity_list_signed_up;
            case REJECTED:
            case CANCELED:
                return R.color.errorred;
            default:
                return R.color.greylight;
        }
    }

    /**
     * Replaces the list reference and redraws every row; expanded flags carry over only for
     * WorkOrder objects reused in the new list.
     */
    public void refresh(ArrayList<WorkOrder> workOrders) {
        this.workOrders = workOrders;
        notifyDataSetChanged();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        CustomTextView workOrderNumberTV, statusTV, titleTV, statusDateTimeTV, statusUpdateHeaderTV,
                statusNotesTV, descriptionHeaderTV, descriptionTV;
        ConstraintLayout detailsContainer;

        /**
         * Looks up each child view once and applies fonts, the menu section text color and tint,
         * and the fixed header labels, so binding only sets data.
         */
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            workOrderNumberTV = itemView.findViewById(R.id.work_order_item_number_text_view);
            workOrderNumberTV.setTextSizeMultiplierWithCustomFont(FontType.BOLD, TOP_DETAIL_FONT_SIZE);
            workOrderNumberTV.setTextColor(ApplicationPS.sharedInstance.getMenuSectionFontColor());
            GradientDrawable drawable = (GradientDrawable) workOrderNumberTV.getBackground();
            drawable = (GradientDrawable) drawable.mutate();
            drawable.setColorFilter(BlendModeColorFilterCompat.createBlendModeColorFilterCompat(ApplicationPS.sharedInstance.getMenuSectionColor(), BlendModeCompat.SRC_ATOP));
            statusTV = itemView.findViewById(R.id.work_order_item_status_text_view);
            statusTV.setTextSizeMultiplierWithCustomFont(FontType.BOLD, TOP_DETAIL_FONT_SIZE);
            drawable = (GradientDrawable) workOrderNumberTV.getBackground();
            drawable = (GradientDrawable) drawable.mutate();
            drawable.setColorFilter(BlendModeColorFilterCompat.createBlendModeColorFilterCompat(ApplicationPS.sharedInstance.getMenuSectionColor(), BlendModeCompat.SRC_ATOP));
            titleTV = itemView.findViewById(R.id.work_order_item_title_text_view);
            titleTV.setTextSizeMultiplierWithCustomFont(FontType.MEDIUM, HEADER_FONT_SIZE);
            statusDateTimeTV = itemView.findViewById(R.id.work_order_item_status_date_time);
            statusDateTimeTV.setTextSizeMultiplierWithCustomFont(FontType.REGULAR, DETAIL_FONT_SIZE);
            statusUpdateHeaderTV = itemView.findViewById(R.id.work_order_status_update_header);
            statusUpdateHeaderTV.setTextSizeMultiplierWithCustomFont(FontType.MEDIUM, HEADER_FONT_SIZE);
            statusUpdateHeaderTV.setText("Status Update");
            statusNotesTV = itemView.findViewById(R.id.work_order_item_status_notes);
            statusNotesTV.setTextSizeMultiplierWithCustomFont(FontType.REGULAR, DETAIL_FONT_SIZE);
            descriptionHeaderTV = itemView.findViewById(R.id.work_order_item_description_header);
            descriptionHeaderTV.setTextSizeMultiplierWithCustomFont(FontType.MEDIUM, HEADER_FONT_SIZE);
            descriptionHeaderTV.setText("Description");
            descriptionTV = itemView.findViewById(R.id.work_order_item_description);
            descriptionTV.setTextSizeMultiplierWithCustomFont(FontType.REGULAR, DETAIL_FONT_SIZE);
            detailsContainer = itemView.findViewById(R.id.work_order_details_container);
        }

    }

}
