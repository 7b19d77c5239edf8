/*
 * Shows a styled confirmation dialog with an optional title, message, positive and negative
 * buttons, and an optional switch. The factory methods store the texts, the switch settings and
 * the positive colour in the fragment arguments. onCreate reads them back, and onViewCreated uses
 * them to show, hide and style each view. Button taps dismiss the dialog and then call the
 * matching listener, and any dismissal calls the dismiss listener. The listeners and the negative
 * colour live only in fields and are set after construction. When forceSwitch is set, the positive
 * button stays disabled and grey until the user turns the switch on.
 */
package com.tordeno.android.golfer;

import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.DialogFragment;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.tordeno.android.application.ApplicationPS;
import com.tordeno.android.util.BrandAttribute;
import com.tordeno.android.util.Common;
import com.tordeno.android.util.FontType;

public class DialogView extends DialogFragment {
    public interface DialogPositiveButtonListener {
        void onPositiveButtonClicked();
    }

    public interface DialogNegativeButtonListener {
        void onNegativeButtonClicked();
    }

    public interface DialogOnDismissListener {
        void onDismiss();
    }

    /**
     * Keys into the arguments bundle. Values stored under them are read back in onCreate,
     * including when the fragment is recreated.
     */
    private static final String DIALOG_TITLE = "dialog_title";
    private static final String DIALOG_MESSAGE = "dialog_message";
    private static final String DIALOG_SWITCH_MESSAGE = "dialog_switch_message";
    private static final String DIALOG_FORCE_SWITCH = "dialog_force_switch";
    private static final String DIALOG_POSITIVE_BUTTON = "dialog_positive_button";
    private static final String DIALOG_NEGATIVE_BUTTON = "dialog_negative_button";
    private static final String DIALOG_POSITIVE_BUTTON_COLOR = "dialog_positive_button_color";

    private String mTitle;
    private String mMessage;
    private String mPositiveText;
    private String mNegativeText;
    private String mSwitchMessage;
    private TextView mMessageTextView;
    private Button mPositiveButton;
    private SwitchCompat mSwitch;
    /**
     * A value of 0 means no colour was chosen, and the menu section colour is used instead.
     */
    private int mPositiveButtonColor;
    /**
     * Kept only in this field, not in the arguments, and 0 selects grey. It must be set before the
     * view is created to have any effect.
     */
    private int mNegativeButtonColor;
    private boolean mForceSwitch;

    /**
     * These are not saved in the arguments, and onDetach clears them. The host must set them again
     * for a recreated dialog.
     */
    private DialogPositiveButtonListener mPositiveListener;
    private DialogNegativeButtonListener mNegativeListener;
    private DialogOnDismissListener mOnDismissListener;

    /**
     * Shows no switch and colours the positive button with the brand section colour.
     */
    public static DialogView newInstance(String title, String message, String positiveText, String negativeText) {
        return createInstance(title, message, positiveText, negativeText, null, false, BrandAttribute.brandSectionColor());
    }

    public static DialogView newInstance(String title, String message, String positiveText, String negativeText,
                                         String switchText, boolean forceSwitch, int positiveButtonColor) {
        return createInstance(title, message, positiveText, negativeText, switchText, forceSwitch, positiveButtonColor);
    }

    /**
     * Packs every setting into the arguments instead of fields, so the dialog can be rebuilt from
     * them after recreation.
     */
    private static DialogView createInstance(String title, String message, String positiveText, String negativeText,
                                             String switchText, boolean forceSwitch, int positiveButtonColor) {
        DialogView dialogView = new DialogView();
        Bundle args = new Bundle();
        args.putString(DIALOG_TITLE, title);
        args.putString(DIALOG_MESSAGE, message);
        args.putString(DIALOG_SWITCH_MESSAGE, switchText);
        args.putBoolean(DIALOG_FORCE_SWITCH, forceSwitch);
        args.putString(DIALOG_POSITIVE_BUTTON, positiveText);
        args.putString(DIALOG_NEGATIVE_BUTTON, negativeText);
        args.putInt(DIALOG_POSITIVE_BUTTON_COLOR, positiveButtonColor);
        dialogView.setArguments(args);
        return dialogView;
    }

    /**
     * An empty public constructor, which the fragment framework needs in order to recreate the
     * dialog.
     */
    public DialogView() { }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.AlertDialogTheme);
        // Reports the dialog as the "Popup" screen to Firebase Analytics, but only while it is
        // attached to an activity.
        if (getContext() != null && getActivity() != null) {
            FirebaseAnalytics.getInstance(getContext()).setCurrentScreen(getActivity(), "Popup", null);
        }

        if (getArguments() != null) {
            mTitle = getArguments().getString(DIALOG_TITLE);
            mMessage = getArguments().getString(DIALOG_MESSAGE);
            mSwitchMessage = getArguments().getString(DIALOG_SWITCH_MESSAGE);
            mForceSwitch = getArguments().getBoolean(DIALOG_FORCE_SWITCH, false);
            mPositiveText = getArguments().getString(DIALOG_POSITIVE_BUTTON);
            mNegativeText = getArguments().getString(DIALOG_NEGATIVE_BUTTON);
            // Falls back to the brand section colour when the arguments hold no colour.
            mPositiveButtonColor = getArguments().getInt(DIALOG_POSITIVE_BUTTON_COLOR, BrandAttribute.brandSectionColor());
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_view, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        if (getDialog() != null) {
            // Don't allow the dialog to be dismissed by touching outside it.
            getDialog().setCanceledOnTouchOutside(false);
        }

        // Title
        TextView dialogTitle = view.findViewById(R.id.dialog_title);
        dialogTitle.setTypeface(ApplicationPS.sharedInstance.getCustomFont(FontType.MEDIUM));
        // Hides the title when Common.isStringValid rejects it; the message below follows the same
        // rule.
        if (Common.isStringValid(mTitle)) {
            dialogTitle.setText(mTitle);
        } else {
            dialogTitle.setVisibility(View.GONE);
        }

        // Message
        mMessageTextView = view.findViewById(R.id.dialog_message);
        mMessageTextView.setTypeface(ApplicationPS.sharedInstance.getCustomFont(FontType.REGULAR));
        if (Common.isStringValid(mMessage)) {
            mMessageTextView.setText(mMessage);
        } else {
            mMessageTextView.setVisibility(View.GONE);
        }

        View divider = view.findViewById(R.id.dialog_button_divider);

        // Positive button
        mPositiveButton = view.findViewById(R.id.dialog_positive_button);
        mPositiveButton.setTypeface(ApplicationPS.sharedInstance.getCustomFont(FontType.MEDIUM));
        // 0 means no colour was set, so the menu section colour is used.
        if (mPositiveButtonColor != 0) {
            mPositiveButton.setTextColor(mPositiveButtonColor);
        } else {
            mPositiveButton.setTextColor(ApplicationPS.sharedInstance.getMenuSectionColor());
        }
        if (Common.isStringValid(mPositiveText)) {
            mPositiveButton.setText(mPositiveText);
            // Dismisses first, then calls the listener, so the listener runs with the dialog
            // already closing.
            mPositiveButton.setOnClickListener((View clickedView) -> {
                dismiss();
                if (mPositiveListener != null) {
                    mPositiveListener.onPositiveButtonClicked();
                }
            });
        } else {
            mPositiveButton.setVisibility(View.GONE);
            // The divider is hidden when either button is missing, since it only separates two
            // buttons.
            divider.setVisibility(View.GONE);
        }

        // Negative button
        Button negativeButton = view.findViewById(R.id.dialog_negative_button);
        negativeButton.setTypeface(ApplicationPS.sharedInstance.getCustomFont(FontType.MEDIUM));
        if (mNegativeButtonColor != 0) {
            negativeButton.setTextColor(mNegativeButtonColor);
        } else {
            negativeButton.setTextColor(Color.GRAY);
        }
        if (Common.isStringValid(mNegativeText)) {
            negativeButton.setText(mNegativeText);
            negativeButton.setOnClickListener((View clickedView) -> {
                dismiss();
                if (mNegativeListener != null) {
                    mNegativeListener.onNegativeButtonClicked();
                }
            });
        } else {
            negativeButton.setVisibility(View.GONE);
            divider.setVisibility(View.GONE);
        }

        // Switch
        mSwitch = view.findViewById(R.id.dialog_switch);
        // The switch and the forced-consent logic apply only when switch text was given.
        if (Common.isStringValid(mSwitchMessage)) {
            mSwitch.setVisibility(View.VISIBLE);
            mSwitch.setText(mSwitchMessage);
            mSwitch.setTypeface(ApplicationPS.sharedInstance.getCustomFont(FontType.REGULAR));
            if (mForceSwitch) {
                // The listener is attached only in forced mode. It enables and recolours the
                // positive button from the switch state, reading the current positive colour each
                // time.
                mSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
                    mPositiveButton.setEnabled(isChecked);
                    mPositiveButton.setTextColor(isChecked ? (mPositiveButtonColor != 0 ? mPositiveButtonColor
                            : ApplicationPS.sharedInstance.getMenuSectionColor()) : Color.LTGRAY);
                });
            }
            // Unchecking a switch that is already unchecked does not call the listener. The lines
            // below therefore set the button's starting state themselves.
            mSwitch.setChecked(false);
            // Messages shown together with a switch are aligned to the start edge.
            mMessageTextView.setGravity(Gravity.START);
            mPositiveButton.setEnabled(!mForceSwitch);
            if (mForceSwitch) {
                mPositiveButton.setTextColor(Color.LTGRAY);
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();

        // Dim the background behind the dialog
        if (getDialog() != null) {
            Window window = getDialog().getWindow();
            if (window != null) {
                WindowManager.LayoutParams windowParams = window.getAttributes();
                // 0.8 darkens the content behind the dialog strongly. FLAG_DIM_BEHIND has to be
                // set for dimAmount to take effect.
                windowParams.dimAmount = 0.8f;
                windowParams.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
                window.setAttributes(windowParams);
            }
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mPositiveListener = null;
        mNegativeListener = null;
        mOnDismissListener = null;
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        if (mOnDismissListener != null) {
            mOnDismissListener.onDismiss();
        }
    }

    public void setOnPositiveButtonClickListener(DialogPositiveButtonListener listener) {
        mPositiveListener = listener;
    }

    public void setOnNegativeButtonClickListener(DialogNegativeButtonListener listener) {
        mNegativeListener = listener;
    }

    public void setOnDismissListener(DialogOnDismissListener dismissListener) {
        mOnDismissListener = dismissListener;
    }

    /**
     * Also writes the colour into the arguments so that it survives recreation. The button is
     * coloured in onViewCreated and in the forced-switch listener, so a call made after the view
     * exists shows up only when the switch next changes.
     */
    public void setPositiveButtonColor(int color) {
        mPositiveButtonColor = color;
        if (getArguments() != null) {
            getArguments().putInt(DIALOG_POSITIVE_BUTTON_COLOR, color);
        }
    }

    /**
     * Only the field is set. The colour is read once, in onViewCreated.
     */
    public void setNegativeButtonColor(int color) {
        mNegativeButtonColor = color;
    }
}
