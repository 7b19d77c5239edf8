/*
 * Holds the Bundle key for the dialog's details argument and the dialog's fragment tag.
 */
@file:JvmName("MyReservationDetailsDialogFragmentKt")

package com.tordeno.android.golfer.myreservations.fragments.DetailsFragment

const val MY_RESERVATIONS_DETAILS = "details"
const val MY_RESERVATIONS_DIALOG_TAG = "my_reservation_details_dialog"
