/*
 * Feeds the party list: one row per attendee in party order, then an add-member button row and an
 * add-guest button row. Each button row is shown only while the party is under max and the enable
 * type allows it. addMembers, both addAttendeeGuests overloads and removeAttendee change the party
 * list in place and call notifyDataSetChanged, so the row count and button rows are worked out
 * again. Button taps and removals go out through Listener.
 */
package com.tordeno.android.golfer.attendees.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tordeno.android.golfer.R;
import com.tordeno.android.golfer.attendees.enums.AttendeeType;
import com.tordeno.android.golfer.attendees.fragments.AttendeesInviteFragment.AttendeesInviteEnableType;
import com.tordeno.android.golfer.attendees.model.Attendee;
import com.tordeno.android.golfer.entities.LightMember;
import com.tordeno.android.widget.SwipeViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * The party being built: one row per attendee, then the add-member and add-guest rows the enable
 * type allows while there is room left.
 */
public class AttendeesInviteAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public interface Listener {
        void addMemberSelected();

        void addGuestSelected();

        void guestRemoved();
    }

    /**
     * Row view types; both button types use ButtonViewHolder.
     */
    private static final int ATTENDEE = 0;
    private static final int ADD_MEMBER = 1;
    private static final int ADD_GUEST = 2;

    private final int max;
    private final String title;
    private final ArrayList<Attendee> party;
    private final AttendeesInviteEnableType enableType;
    private final Listener listener;

    public AttendeesInviteAdapter(int max, String title, ArrayList<Attendee> party, AttendeesInviteEnableType enableType, Listener listener) {
        this.max = max;
        this.title = title;
        // The list is kept by reference, so the caller's list and getAttendees see every change
        // made here.
        this.party = party != null ? party : new ArrayList<>();
        this.enableType = enableType;
        this.listener = listener;
    }

    /**
     * The member picker hands back its own member objects; each is turned into a golfer attendee.
     * Golfers already in the party are replaced by the picker's selection.
     */
    public void addMembers(List<?> members) {
        if (members == null) {
            return;
        }
        // Going backwards keeps unvisited indexes valid while removing; all golfers go so the
        // picker's list becomes the full golfer set, while guests stay.
        for (int i = party.size() - 1; i >= 0; i--) {
            if (party.get(i).type == AttendeeType.GOLFER) {
                party.remove(i);
            }
        }
        for (Object member : members) {
            Attendee attendee;
            if (member instanceof Attendee) {
                attendee = (Attendee) member;
            } else if (member instanceof LightMember) {
                LightMember lightMember = (LightMember) member;
                attendee = new Attendee();
                // golferId is parsed from its text form, so a value that is not a plain int throws
                // NumberFormatException.
                attendee.id = Integer.parseInt(lightMember.golferId.toString());
                // The whole name sits in firstName and lastName is empty, so getFullName gives the
                // name back trimmed.
                attendee.firstName = lightMember.fullName();
                attendee.lastName = "";
                attendee.type = AttendeeType.GOLFER;
            } else {
                continue;
            }
            // Members past the cap are dropped: with max 4 and one guest kept, only the first
            // three picked are added.
            if (party.size() < max) {
                party.add(attendee);
            }
        }
        notifyDataSetChanged();
    }

    public ArrayList<Attendee> getAttendees() {
        return party;
    }

    public HashMap<Integer, Attendee> getAttendeeGolfers() {
        return byType(AttendeeType.GOLFER);
    }

    public HashMap<Integer, Attendee> getAttendeeGuests() {
        return byType(AttendeeType.GUEST);
    }

    private HashMap<Integer, Attendee> byType(AttendeeType type) {
        // A LinkedHashMap keeps party order; a repeated id keeps its first position but takes the
        // later attendee.
        HashMap<Integer, Attendee> map = new LinkedHashMap<>();
        for (Attendee attendee : party) {
            if (attendee.type == type) {
                map.put(attendee.id, attendee);
            }
        }
        return map;
    }

    public void addAttendeeGuests(Attendee guest) {
        // A full party ignores the guest, and nothing is refreshed.
        if (party.size() < max) {
            party.add(guest);
            notifyDataSetChanged();
        }
    }

    /**
     * The guest list's selection replaces the guests in the party.
     */
    public void addAttendeeGuests(HashMap<Integer, Attendee> guests) {
        // Same backward removal as in addMembers, here for guests. The map then becomes the whole
        // guest set, added after the members in the map's own iteration order, which decides who
        // is cut when max is reached.
        for (int i = party.size() - 1; i >= 0; i--) {
            if (party.get(i).type == AttendeeType.GUEST) {
                party.remove(i);
            }
        }
        for (Attendee guest : guests.values()) {
            if (party.size() < max) {
                party.add(guest);
            }
        }
        notifyDataSetChanged();
    }

    public String getAttendeeName(int position) {
        return position >= 0 && position < party.size() ? party.get(position).getFullName() : "";
    }

    public void removeAttendee(int position) {
        if (position >= 0 && position < party.size()) {
            party.remove(position);
            notifyDataSetChanged();
            // Called after any removal, whether of a member or a guest.
            listener.guestRemoved();
        }
    }

    /**
     * Both button rows need room, so once party.size() reaches max neither is shown.
     */
    private boolean canAddMembers() {
        return party.size() < max && (enableType == AttendeesInviteEnableType.ALL || enableType == AttendeesInviteEnableType.MEMBERS_ONLY);
    }

    private boolean canAddGuests() {
        return party.size() < max && (enableType == AttendeesInviteEnableType.ALL || enableType == AttendeesInviteEnableType.GUEST_ONLY);
    }

    @Override
    public int getItemViewType(int position) {
        // Rows below party.size() are attendees, the next row is add-member when that is allowed,
        // and anything after is add-guest. With two attendees, max 4 and type ALL, rows 0 and 1
        // are attendees, row 2 is add member and row 3 is add guest.
        if (position < party.size()) {
            return ATTENDEE;
        }
        if (position == party.size() && canAddMembers()) {
            return ADD_MEMBER;
        }
        return ADD_GUEST;
    }

    @Override
    public int getItemCount() {
        // Must agree with getItemViewType: with GUEST_ONLY and room left the count is party.size()
        // + 1, and that extra row falls through to ADD_GUEST.
        return party.size() + (canAddMembers() ? 1 : 0) + (canAddGuests() ? 1 : 0);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == ATTENDEE) {
            return new AttendeeViewHolder(inflater.inflate(R.layout.attendee_invite_item, parent, false));
        }
        return new ButtonViewHolder(inflater.inflate(R.layout.attendee_invite_add_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Branches on the holder class; the button text comes from recomputing the view type for
        // this position.
        if (holder instanceof AttendeeViewHolder) {
            Attendee attendee = party.get(position);
            AttendeeViewHolder attendeeHolder = (AttendeeViewHolder) holder;
            attendeeHolder.name.setText(attendee.getFullName());
            attendeeHolder.type.setText(attendee.type == AttendeeType.GUEST ? R.string.guest : R.string.member);
            // One-based: with title "Tee" the third row reads "Tee 3"; a null title shows only the
            // number.
            attendeeHolder.number.setText(title != null ? title + " " + (position + 1) : String.valueOf(position + 1));
        } else {
            Button button = ((ButtonViewHolder) holder).button;
            if (getItemViewType(position) == ADD_MEMBER) {
                button.setText(R.string.attendees_add_member);
                button.setOnClickListener(v -> listener.addMemberSelected());
            } else {
                button.setText(R.string.attendees_add_guest);
                button.setOnClickListener(v -> listener.addGuestSelected());
            }
        }
    }

    static class AttendeeViewHolder extends SwipeViewHolder {
        final TextView number;
        final TextView name;
        final TextView type;

        AttendeeViewHolder(View itemView) {
            super(itemView);
            number = itemView.findViewById(R.id.attendee_invite_number);
            name = itemView.findViewById(R.id.attendee_invite_name);
            type = itemView.findViewById(R.id.attendee_invite_type);
        }
    }

    static class ButtonViewHolder extends RecyclerView.ViewHolder {
        final Button button;

        ButtonViewHolder(View itemView) {
            super(itemView);
            button = itemView.findViewById(R.id.attendee_invite_add_button);
        }
    }
}
