package com.tordeno.android.golfer.mobilekeys

import android.content.Context

interface MobileKeysDialogHandler {
    /**
     * Returns the dialog contents for a new status; messages may be null.
     */
    fun statusUpdated(context: Context, status: MobileKeysStatus, messages: Array<String>?): MobileKeysDialogAttributes
}
