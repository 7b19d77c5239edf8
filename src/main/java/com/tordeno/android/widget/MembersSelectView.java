/*
 * Form field made of a title over one line that names the chosen members. Tapping anywhere on it
 * calls the listener so that the screen can open its own picker. The screen then passes the result
 * to updateSelectedMembers, which stores the list and redraws the names. The limit given at
 * construction is only stored here and read back through getSelectionLimit.
 */
package com.tordeno.android.widget;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tordeno.android.golfer.entities.LightMember;

import java.util.ArrayList;

/** Form field listing the members picked (up to a limit); tapping it asks the screen to open the picker. */
public class MembersSelectView extends LinearLayout {

    public interface MembersSelectViewListener {
        void selectMembersRequested();
    }

    private final TextView membersView;
    private final int selectionLimit;
    private ArrayList<LightMember> selectedMembers = new ArrayList<>();

    public MembersSelectView(Context context, String title, int selectionLimit) {
        super(context);
        this.selectionLimit = selectionLimit;
        setOrientation(VERTICAL);
        TextView titleView = new TextView(context);
        titleView.setText(title);
        membersView = new TextView(context);
        addView(titleView);
        addView(membersView);
    }

    public void setMembersSelectViewListener(MembersSelectViewListener listener) {
        // Each call replaces the click handler, so only the latest listener is called.
        setOnClickListener(v -> { if (listener != null) listener.selectMembersRequested(); });
    }

    public ArrayList<LightMember> getSelectedMembers() {
        // Returns the stored list itself; changes the caller makes to it are not redrawn until
        // updateSelectedMembers runs.
        return selectedMembers;
    }

    public int getSelectionLimit() {
        return selectionLimit;
    }

    public void updateSelectedMembers(ArrayList<LightMember> members) {
        // Null is stored as an empty list, so getSelectedMembers never returns null.
        selectedMembers = members != null ? members : new ArrayList<>();
        StringBuilder names = new StringBuilder();
        for (LightMember member : selectedMembers) {
            // A separator goes before every name but the first, so two members give "A, B".
            if (names.length() > 0) names.append(", ");
            names.append(member.getFullName());
        }
        membersView.setText(names.toString());
    }
}
