/*
 * Shows members in a RecyclerView, with one extra loading spinner row at the end until endReached
 * is set, and lets the caller pick members depending on the list mode. In directory and
 * worker-chat modes rows have no checkbox, and taps on the row or avatar go straight to the
 * listener. In the other modes a tick adds the member to selectedMembers and an untick removes it.
 * Outside WATC mode, a new tick is refused once baseMembers plus selectedMembers has reached
 * limit. Members whose golferId is in selectedBaseMembersId are marked as already present and
 * cannot be ticked, and allMembers returns baseMembers followed by selectedMembers.
 */
package com.tordeno.android.golfer.groups.adapters;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tordeno.android.golfer.R;
import com.tordeno.android.golfer.entities.CustomField;
import com.tordeno.android.golfer.entities.LightMember;
import com.tordeno.android.golfer.groups.enums.CustomFieldLocation;
import com.tordeno.android.golfer.groups.enums.MemberListMode;
import com.tordeno.android.util.Common;
import com.tordeno.android.util.FontType;
import com.tordeno.android.widget.CustomTextView;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

public class MemberListAdapter extends RecyclerView.Adapter<MemberListAdapter.ViewHolder> {

    public interface MemberListAdapterListener {
        void onMemberItemClicked(View view, int position, LightMember member);

        void onMemberImageItemClicked(View view, int position, LightMember member);
    }

    private final Context context;
    public ArrayList<LightMember> members;
    public ArrayList<LightMember> baseMembers = new ArrayList<>();
    public ArrayList<LightMember> selectedMembers = new ArrayList<>();
    public ArrayList<Integer> selectedBaseMembersId = new ArrayList<>();
    private final MemberListMode mode;

    private final MemberListAdapterListener listener;
    /**
     * These are the view type codes returned by getItemViewType: MEMBER for rows backed by
     * members, SPINNER for the extra trailing row.
     */
    private final int MEMBER = 0;
    private final int SPINNER = 1;

    /**
     * While this is false, getItemCount adds one row past the members to hold the loading spinner.
     */
    public Boolean endReached = false;
    /**
     * Upper bound on baseMembers plus selectedMembers, checked when a new member is ticked outside
     * WATC mode.
     */
    private final int limit;


    public MemberListAdapter(Context context, ArrayList<LightMember> members, MemberListAdapterListener listener, MemberListMode mode, int limit) {
        this.context = context;
        this.members = members;
        this.listener = listener;
        this.mode = mode;
        this.limit = limit;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView memberName;
        TextView memberStatus;
        CheckBox checkBox;
        CircleImageView avatar;
        LinearLayout customFieldsLinearLayout;
        ProgressBar progressBar;
        int viewType;

        public ViewHolder(View itemView, int viewType) {
            super(itemView);

            // Only member rows look up these views. Spinner holders leave them null, so the
            // binding code touches them only for MEMBER holders.
            if (viewType == MEMBER) {
                checkBox = itemView.findViewById(R.id.sg_add_member_checkbox);
                if (mode == MemberListMode.WATC) {
                    checkBox.setButtonDrawable(context.getDrawable(R.drawable.rounded_checkbox_selector));
                }
                avatar = itemView.findViewById(R.id.ivMemberAvatar);
                memberName = itemView.findViewById(R.id.tvMemberName);
                memberStatus = itemView.findViewById(R.id.tvMemberStatus);
                customFieldsLinearLayout = itemView.findViewById(R.id.llCustomFieldsContainer);
            } else if (viewType == SPINNER) {
                progressBar = itemView.findViewById(R.id.progressBar);
                progressBar.getIndeterminateDrawable().setColorFilter(Color.LTGRAY, PorterDuff.Mode.MULTIPLY);
            }

            this.viewType = viewType;
            // In directory and worker-chat modes the click handlers are installed once here, and
            // each tap looks up the member at the holder's current binding position. In the other
            // modes the row click is set in onBindViewHolder instead.
            if (viewType == MEMBER && listener != null && (mode == MemberListMode.MEMBER_DIRECTORY || mode == MemberListMode.WORKER_INITIATE_CHAT)) {
                itemView.setOnClickListener(v -> listener.onMemberItemClicked(v, getBindingAdapterPosition(), members.get(getBindingAdapterPosition())));
                if (avatar != null) {
                    avatar.setOnClickListener(v -> listener.onMemberImageItemClicked(v, getBindingAdapterPosition(), members.get(getBindingAdapterPosition())));
                }
            }
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == MEMBER) {
            View view = LayoutInflater.from(context).inflate(R.layout.social_groups_add_member_list_item, parent, false);
            return new ViewHolder(view, viewType);
        } else {
            View view = LayoutInflater.from(context).inflate(R.layout.layout_progress_bar, parent, false);
            return new ViewHolder(view, viewType);
        }
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        if (holder.viewType == MEMBER) {
            LightMember member = members.get(position);
            // Cancels any pending image load for this recycled avatar view, so that a picture
            // requested for an earlier member cannot land on this row.
            Picasso.get().cancelRequest(holder.avatar);

            if (Common.isStringValid(member.avatarPath)) {
                Picasso.get().load(member.avatarPath).error(R.drawable.user_profile_icon)
                        .placeholder(R.drawable.user_profile_icon).into(holder.avatar);
            } else {
                holder.avatar.setImageResource(R.drawable.user_profile_icon);
            }
            holder.memberName.setText(member.fullName());


            setupCustomFieldTextViews(holder, member.customFields);

            if (mode == MemberListMode.MEMBER_DIRECTORY || mode == MemberListMode.WORKER_INITIATE_CHAT) {
                holder.checkBox.setVisibility(View.GONE);
            } else {
                holder.checkBox.setVisibility(View.VISIBLE);
                // The old listener is removed before the ticked state is restored from
                // selectedMembers. Otherwise setChecked would fire the listener left by an earlier
                // binding of this recycled holder.
                holder.checkBox.setOnCheckedChangeListener(null);
                holder.checkBox.setChecked(selectedMembers.contains(member));
                holder.checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
                        if (isChecked && mode != MemberListMode.WATC) {
                            // Example of a refused tick: with limit 5, 3 base members and 2 picks,
                            // the count is 5, so the member is not added. The full rebind then
                            // resets this checkbox to unticked, because selectedMembers does not
                            // contain the member.
                            if (selectedMemberCount() >= limit) {
                                notifyDataSetChanged();
                                return;
                            }
                        }
                        if (isChecked) {
                            selectedMembers.add(member);
                        } else {
                            selectedMembers.remove(member);
                        }
                        // The listener is told about every accepted tick or untick, using the
                        // position captured when this row was bound.
                        listener.onMemberItemClicked(holder.itemView, position, members.get(position));
                });
            }
            
            // The status line shows the member number in worker-chat mode when one is present,
            // stays hidden in directory mode, and in the picking modes carries a note for members
            // already in the base set.
            if (mode == MemberListMode.WORKER_INITIATE_CHAT) {
                if(Common.isStringValid(member.memberNumber)){
                    holder.memberStatus.setText(member.memberNumber);
                    holder.memberStatus.setVisibility(View.VISIBLE);
                } else {
                    holder.memberStatus.setVisibility(View.GONE);
                }
            } else if (mode == MemberListMode.MEMBER_DIRECTORY) {
                holder.memberStatus.setVisibility(View.GONE);
            } else {
                holder.memberStatus.setVisibility(View.VISIBLE);
                // Base members, matched by golferId, get a note, an invisible checkbox and no row
                // click. The wording of the note depends on whether the mode is WATC.
                if (selectedBaseMembersId.contains(member.golferId)) {
                    holder.memberStatus.setText(mode == MemberListMode.WATC ? "Already a friend." : "Already in group.");
                    holder.memberStatus.setVisibility(View.VISIBLE);
                    holder.checkBox.setVisibility(View.INVISIBLE);
                    holder.itemView.setOnClickListener(null);
                } else {
                    holder.memberStatus.setVisibility(View.GONE);
                    holder.checkBox.setVisibility(View.VISIBLE);
                    // Tapping the row flips the checkbox, which runs the checked listener above
                    // and so passes through the same limit check.
                    holder.itemView.setOnClickListener(view -> holder.checkBox.setChecked(!selectedMembers.contains(member)));
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        // For example, 10 members with endReached false give 11 rows, and getItemViewType maps
        // position 10 to SPINNER.
        return members.size() + ((endReached) ? 0 : 1);
    }

    @Override
    public int getItemViewType(int position) {
        return (position >= members.size()) ? SPINNER : MEMBER;
    }

    /**
     * Counts base members together with the current picks, so the limit covers both.
     */
    private Integer selectedMemberCount() {
        return baseMembers.size() + selectedMembers.size();
    }

    private void setupCustomFieldTextViews(ViewHolder viewHolder, ArrayList<CustomField> customFields) {
        // The views are cleared before the early return, so a recycled holder never keeps the
        // previous member's fields, even when this member has none.
        if (viewHolder != null)
            viewHolder.customFieldsLinearLayout.removeAllViews();

        if (viewHolder == null || customFields == null || customFields.size() == 0)
            return;

        for (int i = 0; i < customFields.size(); i++) {
            CustomField customField = customFields.get(i);
            // Only fields whose location is the list or both are shown.
            if (customField.getLocation() == CustomFieldLocation.BOTH || customField.getLocation() == CustomFieldLocation.LIST) {
                CustomTextView customTextView = new CustomTextView(context);
                customTextView.setTextSizeMultiplierWithCustomFont(FontType.REGULAR, 14);
                // The index counts every field, including ones skipped above, so fields at index 0
                // to 2 get two lines and later ones get one.
                customTextView.setLines((i > 2) ? 1 : 2);
                customTextView.setText(customField.value);
                customTextView.setTextColor(viewHolder.itemView.getResources().getColor(R.color.grey, null));
                customTextView.setLayoutParams(new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                viewHolder.customFieldsLinearLayout.addView(customTextView);
            }
        }
        // A new layout pass is requested because the number of child views in the container may
        // have changed.
        viewHolder.itemView.invalidate();
        viewHolder.itemView.requestLayout();
    }

    public ArrayList<LightMember> allMembers() {
        // Builds a new list with base members first and then the picks, so adding to or removing
        // from it leaves the adapter's own lists unchanged. A member held in both lists appears
        // twice.
        ArrayList<LightMember> set = new ArrayList<>();
        set.addAll(baseMembers);
        set.addAll(selectedMembers);
        return set;
    }
}
