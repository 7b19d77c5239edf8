/*
 * Looks up the asset file name for a font weight in the "fonts" object of the app's
 * "PacesetterCustomFontDetails" dictionary.
 */
package com.tordeno.android.util

import com.tordeno.android.application.ApplicationPS

object FontUtil {
    @JvmStatic
    fun getFontName(fontType: FontType): String? {
        try {
            // A null dictionary gives null. A missing "fonts" object or key makes the getter
            // throw, which is caught and also gives null.
            ApplicationPS.getInstance().getDictionary("PacesetterCustomFontDetails")?.let { fontMetadata ->
                val fontDetails = fontMetadata.getJSONObject("fonts")
                return when (fontType) {
                    FontType.THIN -> fontDetails.getString("thin")
                    FontType.REGULAR -> fontDetails.getString("regular")
                    FontType.ITALIC -> fontDetails.getString("italic")
                    FontType.MEDIUM -> fontDetails.getString("medium")
                    FontType.BOLD -> fontDetails.getString("bold")
                    FontType.HEAVY -> fontDetails.getString("heavy")
                }
            }
        }
        catch(e: Exception){
            e.printStackTrace()
        }

        return null
    }
}
