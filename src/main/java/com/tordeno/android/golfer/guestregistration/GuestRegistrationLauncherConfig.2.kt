package com.tordeno.android.golfer.guestregistration

/**
 * File-private defaults written as literal strings, not resources, so they show as written in
 * every locale.
 */
private const val INVITE_GUESTS_TEXT_DEFAULT = "Invite a Guest"
private const val SEARCH_GUESTS_TEXT_DEFAULT = "Search guests"
private const val ADD_GUEST_TITLE_DEFAULT = "Add Guest"
private const val EDIT_GUEST_TITLE_DEFAULT = "Edit Guest"
private const val ADD_GUEST_PERSON_TITLE_DEFAULT = "Person"
private const val ADD_GUEST_COMPANY_TITLE_DEFAULT = "Company"
private const val PREVIEW_BACKGROUND_IMAGE_DEFAULT = ""
private const val EXECUTABLE_ACTION_ID_DEFAULT = 0
