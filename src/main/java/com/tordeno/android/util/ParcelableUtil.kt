package com.tordeno.android.util

import android.content.Intent
import android.os.Build
import android.os.Parcelable

/**
 * The class-typed getter exists only from API 33 (TIRAMISU). Older releases use the untyped call.
 */
object ParcelableUtil {
    /**
     * Retrieves a [ArrayList] of [Parcelable] type from [Intent]s to ensure backwards compatibility
     */
    inline fun <reified T : Parcelable> Intent.getParcelableArrayListExtraCompat(key: String): ArrayList<T>? =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) getParcelableArrayListExtra(key, T::class.java)
        else getParcelableArrayListExtra(key)
}
