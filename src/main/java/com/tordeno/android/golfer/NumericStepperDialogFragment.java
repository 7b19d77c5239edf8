/*
 * Shows a dialog with a title, a numeric stepper and cancel and confirm buttons, and reports the
 * chosen value through NumericStepperDialogListener. Callers must call setupDialog before the view
 * is created, because onViewCreated reads the title, header, initial value, minimum and listener
 * from fields. The buttons only call the listener and do not close the dialog themselves.
 */
package com.tordeno.android.golfer;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.tordeno.android.application.ApplicationPS;
import com.tordeno.android.util.Common;
import com.tordeno.android.util.FontType;
import com.tordeno.android.widget.CustomTextView;
import com.tordeno.android.widget.NumericStepperView;

public class NumericStepperDialogFragment extends DialogFragment {
    private CustomTextView mTitleTextView;
    private NumericStepperView mNumericStepperView;
    private NumericStepperDialogListener mListener;

    private String mTitle;
    private String mStepperHeader;
    private int mInitialValue;
    private int mMinValue;

    /**
     * Values are kept only in fields, so the fragment's view shows whatever was set here last.
     */
    public void setupDialog(String title, String stepperHeader, int initialValue, int minValue, NumericStepperDialogListener listener) {
        mTitle = title;
        mStepperHeader = stepperHeader;
        mInitialValue = initialValue;
        mMinValue = minValue;
        mListener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // STYLE_NO_TITLE drops the platform title bar, since the layout has its own title view.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.AlertDialogTheme);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.numeric_stepper_dialog, container, false);

        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        if (getDialog() != null) {
            // Touching outside does not dismiss the dialog, so the user has to choose a button or
            // use back.
            getDialog().setCanceledOnTouchOutside(false);
        }

        mTitleTextView = view.findViewById(R.id.ns_dialog_title);
        // The layout's default title and header text stay in place when the given string is not
        // valid.
        if (Common.isStringValid(mTitle)) {
            mTitleTextView.setText(mTitle);
        }

        mNumericStepperView = view.findViewById(R.id.ns_dialog_stepper);
        // The minimum is passed together with the initial value, and NumericStepperView applies
        // both.
        mNumericStepperView.setInitialValue(mInitialValue, mMinValue);
        if (Common.isStringValid(mStepperHeader)) {
            mNumericStepperView.setHeaderTitle(mStepperHeader);
        }

        Button cancelButton = view.findViewById(R.id.ns_dialog_negative_button);
        cancelButton.setTypeface(ApplicationPS.sharedInstance.getCustomFont(FontType.MEDIUM));
        cancelButton.setTextColor(Color.GRAY);
        // With no listener set, both buttons do nothing, and the dialog stays open.
        cancelButton.setOnClickListener((View v) -> {
            if (mListener != null) {
                mListener.onCancelClicked();
            }
        });

        Button okButton = view.findViewById(R.id.ns_dialog_positive_button);
        okButton.setTypeface(ApplicationPS.sharedInstance.getCustomFont(FontType.MEDIUM));
        okButton.setTextColor(ApplicationPS.sharedInstance.getMenuSectionColor());
        okButton.setOnClickListener((View v) -> {
            if (mListener != null) {
                // Reports the stepper's value at the moment of the tap, not the initial value.
                mListener.onConfirmClicked(mNumericStepperView.getValue());
            }
        });
    }

    public interface NumericStepperDialogListener {
        void onConfirmClicked(int value);
        void onCancelClicked();
    }
}
