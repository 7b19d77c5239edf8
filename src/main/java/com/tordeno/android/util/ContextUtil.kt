/*
 * Exposes ApplicationPS.getInstance() as a top-level Context, read again on every access.
 */
package com.tordeno.android.util

import android.content.Context
import com.tordeno.android.application.ApplicationPS

val applicationContext: Context
    get() = ApplicationPS.getInstance()
