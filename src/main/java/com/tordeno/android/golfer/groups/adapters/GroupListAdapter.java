package com.tordeno.android.golfer.groups.adapters;

import android.content.Context;
import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.tordeno.android.application.ApplicationPS;
import com.tordeno.android.golfer.R;
import com.tordeno.android.golfer.groups.models.SocialGroup;
import com.tordeno.android.util.Common;
import com.tordeno.android.util.FontType;
import com.tordeno.android.widget.CustomTextView;
import com.tordeno.android.widget.StickyHeaderItemDecoration;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

/**
 * Adapter over one mixed list. String entries are section headers and every other entry is treated
 * as a SocialGroup row. The same list answers the sticky header decoration's questions.
 */
public class GroupListAdapter extends RecyclerView.Adapter<GroupListAdapter.ViewHolder> implements StickyHeaderItemDecoration.StickyHeaderListener {

    /**
     * View type ids. getItemViewType returns HEADER only for String entries and GROUP for
     * everything else.
     */
    private static final int GROUP = 2;
    private static final int HEADER = 1;

    private Context mContext;
    private ArrayList<Object> mGroups;
    private GroupListClickListener mListener;


    public interface GroupListClickListener {
        void onGroupClicked(SocialGroup group, int position);
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{

        TextView groupName, lastUpdated, memberCount;
        CircleImageView avatar;
        ImageView userIcon, muteIcon;
        View divider;
        TextView avatarPlaceHolder;
        View indicator;
        FrameLayout avatarContainer;
        CustomTextView title;

        public RelativeLayout foregroundView;
        ConstraintLayout backgroundView;
        TextView backgroundActionText;
        TextView secondBackgroundActionText;

        public ViewHolder(View itemView, int viewType) {
            super(itemView);

            if(viewType == HEADER){
                title = itemView.findViewById(R.id.header_textview);
                title.setTextSizeMultiplierWithCustomFont(FontType.MEDIUM,15);
            } else {
                indicator = itemView.findViewById(R.id.sg_list_new_message_indicator);
                avatarContainer = itemView.findViewById(R.id.sg_list_avatar_container);
                avatar = itemView.findViewById(R.id.sg_list_avatar);
                avatarPlaceHolder = itemView.findViewById(R.id.sg_list_avatar_placeholder);
                avatarPlaceHolder.setTypeface(ApplicationPS.sharedInstance.getCustomFont(FontType.MEDIUM));
                groupName = itemView.findViewById(R.id.sg_list_group_name);
                groupName.setTypeface(ApplicationPS.sharedInstance.getCustomFont(FontType.BOLD));
                lastUpdated = itemView.findViewById(R.id.sg_list_last_updated);
                lastUpdated.setTypeface(ApplicationPS.sharedInstance.getCustomFont(FontType.MEDIUM));
                muteIcon = itemView.findViewById(R.id.sg_list_mute_icon);
                userIcon = itemView.findViewById(R.id.sg_list_user_icon);
                memberCount = itemView.findViewById(R.id.sg_list_member_count);
                divider = itemView.findViewById(R.id.sg_list_divider);
                foregroundView = itemView.findViewById(R.id.sg_list_item_foreground_option_container);
                backgroundView = itemView.findViewById(R.id.sg_list_item_background_option_container);
                backgroundActionText = itemView.findViewById(R.id.sg_list_item_background_action);
                secondBackgroundActionText = itemView.findViewById(R.id.sg_list_item_second_background_action);
                itemView.setOnClickListener(this);
            }
        }

        @Override
        public void onClick(View view) {
            // The click is forwarded only when the entry at the current adapter position is a
            // SocialGroup.
            if(mGroups.get(getAdapterPosition()) instanceof SocialGroup){
                mListener.onGroupClicked((SocialGroup)mGroups.get(getAdapterPosition()), getAdapterPosition());
            }
        }

        /**
         * LEFT shows the primary action text. Any other direction shows the second action text
         * instead.
         */
        public void updateSwipeActionView(int action) {
            if (action == ItemTouchHelper.LEFT) {
                backgroundActionText.setVisibility(View.VISIBLE);
                secondBackgroundActionText.setVisibility(View.GONE);
            } else {
                backgroundActionText.setVisibility(View.GONE);
                secondBackgroundActionText.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * The list is kept by reference, not copied, so the caller's changes to it appear only after a
     * notify call.
     */
    public GroupListAdapter(Context Context, GroupListClickListener listener, ArrayList<Object> groups) {
        this.mContext = Context;
        this.mGroups = groups;
        this.mListener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {


        if(viewType == HEADER){
            View view = LayoutInflater.from(mContext).inflate(R.layout.header_item, parent, false);
            return new ViewHolder(view, HEADER);
        } else {
            View view = LayoutInflater.from(mContext).inflate(R.layout.social_groups_list_item, parent, false);
            return new ViewHolder(view, GROUP);
        }
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        if(holder.getItemViewType() == HEADER){
            if(mGroups.get(position) instanceof String){
                holder.title.setText((String)mGroups.get(position));
            }
        } else {

            // If the entry is not a SocialGroup, nothing below runs and the holder keeps the
            // content it had before.
            SocialGroup group = null;

            if(mGroups.get(position) instanceof SocialGroup){
                group = (SocialGroup)mGroups.get(position);
            }

            if(group != null) {
                // Every branch sets the action texts and the mute icon because holders are
                // recycled. Invites get a grey action with accept and ignore texts and never show
                // the mute icon. Other groups get a red action plus mute or unmute, depending on
                // isMuted.
                if(group.isInvite()) {
                    holder.backgroundActionText.setBackgroundColor(mContext.getColor(R.color.gray));
                    holder.backgroundActionText.setText(mContext.getString(R.string.sg_list_invite_action_text));
                    holder.secondBackgroundActionText.setText(mContext.getString(R.string.sg_list_invite_ignore));
                    holder.muteIcon.setVisibility(View.GONE);
                } else {
                    holder.backgroundActionText.setBackgroundColor(mContext.getColor(R.color.errorred));
                    holder.backgroundActionText.setText(mContext.getString(R.string.sg_list_action_text));
                    if(group.isMuted){
                        holder.muteIcon.setVisibility(View.VISIBLE);
                        holder.secondBackgroundActionText.setText(mContext.getString(R.string.sg_list_unmute));
                    }else {
                        holder.muteIcon.setVisibility(View.GONE);
                        holder.secondBackgroundActionText.setText(mContext.getString(R.string.sg_list_mute));
                    }
                }

                // mutate() gives this view its own drawable state, so the color filter does not
                // spread to other rows that share the same background resource.
                holder.indicator.getBackground().mutate().setColorFilter(ApplicationPS.sharedInstance.getMenuSectionColor(), PorterDuff.Mode.SRC);

                if(group.unreadCount > 0){
                    holder.indicator.setVisibility(View.VISIBLE);
                } else{
                    // INVISIBLE rather than GONE keeps the indicator's space, so the row layout
                    // does not shift.
                    holder.indicator.setVisibility(View.INVISIBLE);
                }

                // With no avatar URL, the placeholder shows up to two initials taken from the
                // first two space-separated words. For example, "weekend four" gives "wf", which
                // setAllCaps renders as "WF". A name with a leading space, such as " golf", splits
                // into "" and "golf" and gives only "G".
                if(group.avatarUrl == null) {
                    if(group.groupName != null && group.groupName.length() > 0){
                        String[] outStringArray = group.groupName.split(" ");
                        StringBuilder stringBuilder = new StringBuilder();
                        for(int i = 0; i < Math.min(outStringArray.length, 2); i++){
                            // consecutive or leading spaces yield empty parts
                            if (outStringArray[i].length() > 0) {
                                stringBuilder.append(outStringArray[i].charAt(0));
                            }
                        }
                        holder.avatarPlaceHolder.setAllCaps(true);
                        holder.avatarPlaceHolder.setTextColor(ApplicationPS.sharedInstance.getMenuSectionFontColor());
                        holder.avatarPlaceHolder.setVisibility(View.VISIBLE);
                        holder.avatarPlaceHolder.setText(stringBuilder.toString());
                    }
                    holder.avatar.setVisibility(View.GONE);
                    // The container background is mutated for the same reason as the indicator, so
                    // the tint stays per row.
                    holder.avatarContainer.getBackground().mutate().setColorFilter(ApplicationPS.sharedInstance.getMenuSectionColor(), PorterDuff.Mode.SRC);
                } else {
                    holder.avatarPlaceHolder.setVisibility(View.GONE);
                    holder.avatar.setVisibility(View.VISIBLE);
                    // users_120 is shown while the image loads.
                    Picasso.get().load(group.avatarUrl).placeholder(R.drawable.users_120).into(holder.avatar);
                }

                holder.groupName.setText(group.groupName);

                // The subtitle follows this precedence: last message (never for invites), then
                // lastUpdatedLocal, then invite time for invites, then join time. If none applies,
                // the text is left unchanged.
                if(!group.isInvite() && Common.isStringValid(group.lastMessageBody)){
                    holder.lastUpdated.setText(mContext.getString(R.string.sg_detail_last_message, group.lastMessageSenderFirstName, group.lastMessageBody));
                } else if(Common.isStringValid(group.lastUpdatedLocal)){
                    holder.lastUpdated.setText(group.lastUpdatedLocal);
                } else if(group.isInvite()){
                    holder.lastUpdated.setText(mContext.getString(R.string.sg_detail_invited, group.invitedAtLocal));
                } else if(Common.isStringValid(group.joinedAtLocal)){
                    holder.lastUpdated.setText(mContext.getString(R.string.sg_detail_joined, group.joinedAtLocal));
                }
                holder.memberCount.setText(String.valueOf(group.memberCount));

                // The divider is hidden only on a row that is directly followed by a header. The
                // last row and rows followed by another group show it.
                int nextPosition = position + 1;
                if(nextPosition == getItemCount() && getItemCount() > 0){
                    holder.divider.setVisibility(View.VISIBLE);
                } else {
                    if(nextPosition < getItemCount() && mGroups.get(nextPosition) instanceof String){
                        holder.divider.setVisibility(View.GONE);
                    } else {
                        holder.divider.setVisibility(View.VISIBLE);
                    }
                }
            }
        }

    }

    @Override
    public int getItemCount() {
        return mGroups.size();
    }

    @Override
    public int getItemViewType(int position) {
        if(mGroups.get(position) instanceof String){
            return HEADER;
        } else {
            return GROUP;
        }
    }


    @Override
    public int getHeaderPositionForItem(int itemPosition) {
        int headerPosition = 0;
        int position = itemPosition;
        do {
            if (this.isHeader(position)) {
                headerPosition = position;
                break;
            }
            position -= 1;
        } while (position >= 0);
        return headerPosition;
    }

    @Override
    public int getHeaderLayout(int headerPosition) {
        return R.layout.header_item;
    }

    @Override
    public void bindHeaderData(View header, int headerPosition) {
        // This view comes from getHeaderLayout rather than from ViewHolder, so the text, size and
        // font are all set here.
        if(mGroups.size() > 0 && mGroups.get(headerPosition) instanceof String){
            String title = (String)(this.mGroups.get(headerPosition));
            TextView headerTextView = header.findViewById(R.id.header_textview);
            headerTextView.setText(title);
            headerTextView.setTextSize(15);
            headerTextView.setTypeface(ApplicationPS.sharedInstance.getCustomFont(FontType.MEDIUM));
        }
    }

    @Override
    public boolean isHeader(int itemPosition) {
        // An empty list reports that there is no header.
        if(mGroups.size() > 0){
            return mGroups.get(itemPosition) instanceof String;
        } else {
            return false;
        }
    }

    /**
     * Swaps in the new list reference and rebinds every row, with no per-item change animations.
     */
    public void refresh(ArrayList<Object> groups) {
        mGroups = groups;
        notifyDataSetChanged();
    }

}
