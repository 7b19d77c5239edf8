package com.tordeno.android.golfer.guestregistration.fragments;

import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.tordeno.android.application.AppContext;
import com.tordeno.android.golfer.R;

/**
 * Tells a signed-in guest that their guest pass no longer gives access, with the club's
 * no-access text. It stays up (not cancelable) while the pass is expired; Home dismisses it when
 * the pass is active again and updates it when the guest info changes.
 */
public class GuestRegistrationExpiredDialogFragment extends DialogFragment {

    private static final String ARG_NO_ACCESS = "no_access";

    private AppContext.GuestInfo mGuestInfo;

    public static GuestRegistrationExpiredDialogFragment newInstance(AppContext.GuestInfo guestInfo) {
        GuestRegistrationExpiredDialogFragment fragment = new GuestRegistrationExpiredDialogFragment();
        fragment.mGuestInfo = guestInfo;
        Bundle args = new Bundle();
        args.putString(ARG_NO_ACCESS, guestInfo != null ? guestInfo.noAccess : null);
        fragment.setArguments(args);
        fragment.setCancelable(false);
        return fragment;
    }

    public void updateGuestInfo(AppContext.GuestInfo guestInfo) {
        mGuestInfo = guestInfo;
        if (getArguments() != null) {
            getArguments().putString(ARG_NO_ACCESS, guestInfo != null ? guestInfo.noAccess : null);
        }
        if (getDialog() instanceof AlertDialog) {
            ((AlertDialog) getDialog()).setMessage(message());
        }
    }

    private String message() {
        String noAccess = mGuestInfo != null ? mGuestInfo.noAccess
                : (getArguments() != null ? getArguments().getString(ARG_NO_ACCESS) : null);
        return noAccess != null ? noAccess : getString(R.string.gr_pass_expired_message);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        return new AlertDialog.Builder(requireContext())
                .setTitle(R.string.gr_pass_expired_title)
                .setMessage(message())
                .create();
    }
}
