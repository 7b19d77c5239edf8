/*
 * Builds the dialog from its arguments each time it is created. Each tag object is paired with a
 * display label in two parallel lists, so a list index maps straight back to its tag. Check
 * changes set the tag objects' selected flags immediately, and no path undoes them. The OK button
 * has no action of its own; dismissing the dialog runs onDismiss, which reports back. A listener
 * set through the setter is used first; otherwise the hosting activity is used if it implements
 * the interface.
 */
package com.tordeno.android.golfer.diningreservation.fragments;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.tordeno.android.golfer.R;
import com.tordeno.android.golfer.diningreservation.models.DiningReservationTag;
import com.tordeno.android.golfer.diningreservation.models.DiningReservationTags;

import java.util.ArrayList;

/**
 * Multi-choice list of dining tags. Type 0 shows the dietary restrictions (the member's own, then
 * the guests'), type 1 the special occasions. Choices are written straight into the tags object;
 * the listener is told which type was edited, and given that object, when the dialog closes.
 */
public class DiningReservationTagsSelectionDialog extends DialogFragment {

    public interface TagsSelectionDialogListener {
        void onDismiss(int selectionType, DiningReservationTags tags);
    }

    private DiningReservationTags mTags;
    /**
     * A value of 1 selects special occasions; any other value, not only 0, selects dietary
     * restrictions.
     */
    private int mType;
    private TagsSelectionDialogListener mListener;

    public static DiningReservationTagsSelectionDialog newInstance(DiningReservationTags tags, int type) {
        DiningReservationTagsSelectionDialog dialog = new DiningReservationTagsSelectionDialog();
        Bundle args = new Bundle();
        args.putSerializable("tags", tags);
        args.putInt("type", type);
        dialog.setArguments(args);
        return dialog;
    }

    public void setTagsSelectionDialogListener(TagsSelectionDialogListener listener) {
        mListener = listener;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        mTags = (DiningReservationTags) requireArguments().getSerializable("tags");
        mType = requireArguments().getInt("type");
        // A listener passed with the setter is not kept in the arguments, so after the fragment is
        // recreated only the activity fallback remains.
        if (mListener == null && getActivity() instanceof TagsSelectionDialogListener) {
            mListener = (TagsSelectionDialogListener) getActivity();
        }
        ArrayList<DiningReservationTag> tags = new ArrayList<>();
        ArrayList<String> labels = new ArrayList<>();
        if (mTags != null) {
            if (mType == 1) {
                add(mTags.specialOccasions, null, tags, labels);
            } else {
                add(mTags.primaryDietaryRestrictions, getString(R.string.dr_tags_yours), tags, labels);
                add(mTags.secondaryDietaryRestrictions, getString(R.string.dr_tags_guests), tags, labels);
            }
        }
        // The initial check states come from each tag's selected flag, so reopening the dialog on
        // the same tags object shows the earlier choices.
        boolean[] checked = new boolean[tags.size()];
        for (int i = 0; i < tags.size(); i++) {
            checked[i] = tags.get(i).selected;
        }
        // The click's index points into labels and, because add fills both lists together, into
        // tags as well.
        return new AlertDialog.Builder(requireContext())
                .setTitle(mType == 1 ? R.string.dr_tags_special_occasions : R.string.dr_tags_dietary_restrictions)
                .setMultiChoiceItems(labels.toArray(new String[0]), checked, (dialog, which, isChecked) -> tags.get(which).selected = isChecked)
                .setPositiveButton(R.string.ok, null)
                .create();
    }

    /**
     * Appends to both lists in step, so they keep the same length and order. A null source list
     * adds nothing. A non-null prefix labels a tag named Vegan as the prefix, a colon and a space,
     * then Vegan.
     */
    private static void add(ArrayList<DiningReservationTag> from, String prefix, ArrayList<DiningReservationTag> tags, ArrayList<String> labels) {
        if (from != null) {
            for (DiningReservationTag tag : from) {
                tags.add(tag);
                labels.add(prefix != null ? prefix + ": " + tag.name : tag.name);
            }
        }
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        // Dismissal by OK, back or an outside tap all report here with the tags as edited. mTags
        // is null if the arguments held none.
        if (mListener != null) {
            mListener.onDismiss(mType, mTags);
        }
    }
}
