package com.tordeno.android.golfer.membershipcard;

/**
 * Told by the host activity when the membership card dialog closes.
 */
public interface MembershipCardFragmentDialogListener {
    void onDismiss(MembershipCardFragmentDialog membershipCardFragmentDialog);
}
