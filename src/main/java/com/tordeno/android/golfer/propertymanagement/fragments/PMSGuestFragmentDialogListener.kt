/*
 * Host callback that receives the dialog and the guest its view model posts.
 */
package com.tordeno.android.golfer.propertymanagement.fragments

import com.tordeno.android.golfer.propertymanagement.models.PMSGuest

interface PMSGuestFragmentDialogListener {
    fun loginWithPMSGuest(dialog: PMSGuestFragmentDialog, guest: PMSGuest)
}
