/*
 * Decodes Base64 text into a Bitmap.
 */
package com.tordeno.android.util

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Base64

object ImageUtil {
    @JvmStatic
    fun getBitmapFromBase64(string: String): Bitmap? {
        // Malformed Base64 makes decode throw IllegalArgumentException, which is not caught here.
        val decodedBytes = Base64.decode(string, Base64.DEFAULT)
        return if (decodedBytes != null && decodedBytes.isNotEmpty()) {
            // Returns null when the bytes are not a decodable image.
            BitmapFactory.decodeByteArray(decodedBytes, 0, decodedBytes.size)
        } else {
            null
        }
    }
}
