/*
 * Shows one row of a dining reservation summary: an icon, a title and, depending on its
 * DiningReservationSummaryDetailType, an Add button, a comment field, a required-info field, a
 * bulleted extra line or tag lists. Each constructor only stores its arguments and then calls
 * setupUI, which inflates the layout and shows or hides the parts by type. Only the tag views can
 * change after that, through updateTags. The Add button reports clicks to the listener, and
 * getInputText reads back whichever text field the type selects.
 */
package com.tordeno.android.golfer.diningreservation.views;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.tordeno.android.golfer.R;
import com.tordeno.android.golfer.diningreservation.enums.DiningReservationSummaryDetailType;
import com.tordeno.android.util.Common;
import com.tordeno.android.util.FontType;
import com.tordeno.android.util.StringUtilKt;
import com.tordeno.android.widget.CustomTextView;
import com.tordeno.android.widget.EditTextField;
import com.tordeno.android.widget.PSButton;

import java.util.ArrayList;

public class DiningReservationSummaryDetailView extends ConstraintLayout {

    private String mTitle;
    private SpannableStringBuilder mSpannableTitle;
    private String mImageName;
    private DiningReservationDetailViewListener mListener;
    private ImageView mIconImageView;

    private PSButton mAddButton;
    /**
     * Defaults to DEFAULT, so rows built without a type hide the Add button, both text fields, the
     * extra line and the tags.
     */
    private DiningReservationSummaryDetailType mType = DiningReservationSummaryDetailType.DEFAULT;

    private EditTextField mNotesTextField;
    private EditTextField mRequiredTextField;

    private String mPrimaryHeader;
    private String mSecondaryHeader;

    private LinearLayout mTagsContainerLayout;
    private LinearLayout mExtraDetailContainerLayout;

    /**
     * Tags shown under the matching headers; a tag view is created only for a non-empty list, so
     * either view may stay null.
     */
    private ArrayList<String> mPrimaryTags;
    private ArrayList<String> mSecondaryTags;
    private DiningReservationSummaryTagsView mPrimaryTagsView;
    private DiningReservationSummaryTagsView mSecondaryTagsView;

    private String mExtraDetailString;
    /**
     * Prefills the notes field, and only for the COMMENT type.
     */
    private String mInitialTextValue;

    public DiningReservationSummaryDetailView(Context context) {
        super(context);
        this.setupUI();
    }

    public DiningReservationSummaryDetailView(Context context, String imageName, String title) {
        super(context);
        mTitle = title;
        mImageName = imageName;
        mType = DiningReservationSummaryDetailType.DEFAULT;
        this.setupUI();
    }

    public DiningReservationSummaryDetailView(Context context, String imageName, String title, String initialTextValue,
                                              DiningReservationSummaryDetailType type,
                                              DiningReservationDetailViewListener listener) {
        super(context);
        mTitle = title;
        mImageName = imageName;
        mType = type;
        mListener = listener;
        mInitialTextValue = initialTextValue;
        this.setupUI();
    }

    public DiningReservationSummaryDetailView(Context context, String imageName,
                                              String title,
                                              String primaryHeader,
                                              ArrayList<String> primaryTags,
                                              String secondaryHeader,
                                              ArrayList<String> secondaryTags,
                                              DiningReservationSummaryDetailType type,
                                              DiningReservationDetailViewListener listener) {
        super(context);
        mTitle = title;
        mImageName = imageName;
        mListener = listener;
        mType = type;
        mPrimaryHeader = primaryHeader;
        mPrimaryTags = primaryTags;
        mSecondaryHeader = secondaryHeader;
        mSecondaryTags = secondaryTags;
        this.setupUI();
    }

    /**
     * Always of type EXTRA_TEXT. A spannable title takes priority over a plain title in setupUI.
     */
    public DiningReservationSummaryDetailView(Context context, String imageName,
                                              SpannableStringBuilder spannableTitle, String extraDetailString,
                                              DiningReservationDetailViewListener listener) {
        super(context);
        mSpannableTitle = spannableTitle;
        mImageName = imageName;
        mType = DiningReservationSummaryDetailType.EXTRA_TEXT;
        mListener = listener;

        mExtraDetailString = extraDetailString;
        this.setupUI();
    }

    /**
     * Reads the fields once, so every constructor must assign them before calling this; setting a
     * field later does not change the view.
     */
    private void setupUI() {
        inflate(this.getContext(), R.layout.dining_reservation_summary_detail_view, this);
        mIconImageView = this.findViewById(R.id.dr_summary_detail_icon);

        // Only a positive resource id is applied; otherwise the icon from the layout stays.
        int mId = Common.getImageResource(this.getContext(), mImageName);
        if (mId > 0) {
            mIconImageView.setImageResource(mId);
        }

        CustomTextView titleTextView = this.findViewById(R.id.dr_summary_detail_title);
        titleTextView.setTextSizeMultiplierWithCustomFont(FontType.REGULAR, 16f);
        // If neither a spannable title nor a valid plain title is present, the layout's own text
        // is left in place.
        if (mSpannableTitle != null) {
            titleTextView.setText(mSpannableTitle);
        } else if (StringUtilKt.isStringValid(mTitle)) {
            titleTextView.setText(mTitle);
        }
        mAddButton = this.findViewById(R.id.dr_summary_detail_add_button);
        // The Add button shows only for special occasions, dietary restrictions and members, and a
        // click does nothing when no listener was given.
        if (mType == DiningReservationSummaryDetailType.SPECIAL_OCCASIONS ||
                mType == DiningReservationSummaryDetailType.DIETARY_RESTRICTIONS ||
                mType == DiningReservationSummaryDetailType.MEMBERS) {
            mAddButton.setVisibility(View.VISIBLE);
            mAddButton.setOnClickListener(view -> {
                if (mListener != null) {
                    mListener.onAddClicked(DiningReservationSummaryDetailView.this);
                }
            });
        } else {
            mAddButton.setVisibility(View.GONE);
        }
        mExtraDetailContainerLayout = this.findViewById(R.id.dr_summary_detail_extra_container_layout);
        mTagsContainerLayout = this.findViewById(R.id.dr_summary_detail_tags_container_layout);

        mNotesTextField = this.findViewById(R.id.dr_summary_detail_comment_edit_text);
        if (mType == DiningReservationSummaryDetailType.COMMENT) {
            mNotesTextField.setText(mInitialTextValue);
            mNotesTextField.setVisibility(View.VISIBLE);
        } else {
            mNotesTextField.setVisibility(View.GONE);
        }
        
        mRequiredTextField = this.findViewById(R.id.dr_summary_detail_required_edit_text);
        if (mType == DiningReservationSummaryDetailType.REQUIRED_INFO) {
            mRequiredTextField.setVisibility(View.VISIBLE);
        } else {
            mRequiredTextField.setVisibility(View.GONE);
        }
        
        // MEMBERS shows the Add button but gets no tag views here; only special occasions and
        // dietary restrictions build tags at setup.
        if (mType == DiningReservationSummaryDetailType.EXTRA_TEXT) {
            this.addExtraStringDetailView();
        } else if (mType == DiningReservationSummaryDetailType.SPECIAL_OCCASIONS ||
                mType == DiningReservationSummaryDetailType.DIETARY_RESTRICTIONS) {
            this.addTagsView();
        }
    }

    /**
     * Adds nothing when the extra text fails isStringValid. For "Patio" the row shows four spaces,
     * a bullet and the text, in black at size 15.
     */
    private void addExtraStringDetailView() {
        if (Common.isStringValid(mExtraDetailString)) {
            CustomTextView detailTV = new CustomTextView(this.getContext());
            detailTV.setText(String.format("    \u2022 %s", mExtraDetailString));
            detailTV.setIncludeFontPadding(false);
            detailTV.setTextSizeMultiplierWithCustomFont(FontType.REGULAR, 15f);
            detailTV.setTextColor(0xFF000000);
            detailTV.enableAutoSize();
            mExtraDetailContainerLayout.addView(detailTV);
        }
    }

    /**
     * Each list gets its own view only when it has at least one item. The primary view is added
     * first, so it comes before the secondary one in the container.
     */
    private void addTagsView() {
        if (mPrimaryTags != null && mPrimaryTags.size() > 0) {
            mPrimaryTagsView = new DiningReservationSummaryTagsView(this.getContext(), mPrimaryHeader, mPrimaryTags);
            mTagsContainerLayout.addView(mPrimaryTagsView);
        }

        if (mSecondaryTags != null && mSecondaryTags.size() > 0) {
            mSecondaryTagsView = new DiningReservationSummaryTagsView(this.getContext(), mSecondaryHeader, mSecondaryTags);
            mTagsContainerLayout.addView(mSecondaryTagsView);
        }
    }

    /**
     * For each side, an existing tag view is refreshed with the new list, even an empty one. If no
     * view exists yet and the list is non-empty, a view is created and appended with the header
     * given at construction. A null list leaves that side untouched.
     */
    public void updateTags(ArrayList<String> primaryTags, ArrayList<String> secondaryTags) {

        if (mPrimaryTagsView != null && primaryTags != null) {
            mPrimaryTagsView.updateTags(primaryTags);

        } else if (primaryTags != null && primaryTags.size() > 0) {
            mPrimaryTags = primaryTags;
            mPrimaryTagsView = new DiningReservationSummaryTagsView(this.getContext(), mPrimaryHeader, mPrimaryTags);
            mTagsContainerLayout.addView(mPrimaryTagsView);
        }

        if (mSecondaryTagsView != null && secondaryTags != null) {
            mSecondaryTagsView.updateTags(secondaryTags);

        } else if (secondaryTags != null && secondaryTags.size() > 0) {
            mSecondaryTags = secondaryTags;
            mSecondaryTagsView = new DiningReservationSummaryTagsView(this.getContext(), mSecondaryHeader, mSecondaryTags);
            mTagsContainerLayout.addView(mSecondaryTagsView);
        }

        // update add button when add tag success
        if (mAddButton != null) {
            // The label follows the lists passed in, not what is on screen, and it changes even
            // when the button is hidden. For example, primary [] with secondary null gives "+
            // Add", while primary ["Birthday"] gives "Update".
            if ((primaryTags != null && primaryTags.size() > 0) || (secondaryTags != null && secondaryTags.size() > 0)) {
                mAddButton.setText("Update");
            } else {
                mAddButton.setText("+ Add");
            }
        }
    }

    public DiningReservationSummaryDetailType getType() {
        return mType;
    }

    /**
     * COMMENT reads the notes field; every other type reads the required-info field, even when
     * that field is hidden.
     */
    public String getInputText() {
        if(mType == DiningReservationSummaryDetailType.COMMENT){
            return mNotesTextField.getText().toString();
        }
        else{
            return mRequiredTextField.getText().toString();
        }
    }

    /**
     * Receives the clicked row itself, so one listener can serve several rows and tell them apart
     * with getType.
     */
    public interface DiningReservationDetailViewListener {
        void onAddClicked(DiningReservationSummaryDetailView detailView);
    }
}
