/*
 * Holds one golfer's card data and an optional barcode whose image is rendered when the Barcode is
 * constructed. Barcode turns the identifier into the text to encode, then draws the bitmap through
 * Common.createBarcodeBitmap using the application instance as the Context.
 */
package com.tordeno.android.golfer.membershipcard

import android.content.Context
import android.graphics.Bitmap
import com.google.zxing.BarcodeFormat
import com.tordeno.android.application.ApplicationPS
import com.tordeno.android.util.Common
import java.util.Locale

data class MembershipCard(
    val golferId: Int?,
    val firstName: String?,
    val lastName: String?,
    val avatarPath: String?,
    val identifierFormat: String?,
    val identifiers: List<CardIdentifier>?
) {
    /**
     * Stays null until assigned from outside; the adapter hides the barcode and identifier views
     * for a card whose barcode is null.
     */
    var barcode: Barcode? = null

    /**
     * Matches the name case-insensitively and returns the first match's value; it yields null when
     * identifiers is null, no name matches, or the matched value is null.
     */
    fun getIdentifier(type: String): String? = identifiers?.find { it.name.equals(type, true) }?.value

    val fullName: String
        get() = "$firstName $lastName"

    /**
     *  If identifierFormat contains {MEMBER_NUMBER}, that placeholder is replaced by the identifier
     *  to build the encoded value; otherwise the identifier is encoded as is.
     *  The value is uppercased unless isUppercased is false or null.
     */
    data class Barcode(
        val identifier: String,
        val identifierFormat: String?,
        val format: BarcodeFormat,
        val height: Int,
        val width: Int,
        val isUppercased: Boolean? = true
    ) {
        var bitmap: Bitmap

        init {
            // For example, the format "GC-{MEMBER_NUMBER}" with identifier "ab12" gives "GC-ab12",
            // and then "GC-AB12" once uppercased; a format without the placeholder is ignored.
            val validatedIdentifierFormat = identifierFormat?.takeIf { it.contains("{MEMBER_NUMBER}") }
            val newIdentifier = if (validatedIdentifierFormat != null) {
                validatedIdentifierFormat.replace("{MEMBER_NUMBER}", identifier)
            } else identifier
            val finalIdentifier = if (isUppercased==true) newIdentifier.uppercase(Locale.ROOT) else newIdentifier
            // The bitmap is drawn on the calling thread whenever the constructor runs, and a
            // data-class copy also runs init, so it draws again.
            bitmap = Common.createBarcodeBitmap(ApplicationPS.getInstance() as Context, finalIdentifier, format, width, height)
        }

    }

    data class CardIdentifier(
        val name: String,
        val value: String?
    )
}
