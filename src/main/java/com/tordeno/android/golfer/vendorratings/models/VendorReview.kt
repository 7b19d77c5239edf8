/*
 * A vendor review as sent to and returned by the reviews endpoints, parcelable so it can pass
 * between screens.
 */
package com.tordeno.android.golfer.vendorratings.models

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
class VendorReview(
    @SerializedName("reviewer_id") @JvmField var reviewerId: String = "",
    @SerializedName("reviewer_first_name") @JvmField var reviewerFirstName: String? = null,
    @SerializedName("reviewer_last_name") @JvmField var reviewerLastName: String? = null,
    @SerializedName("reviewer_avatar_path") @JvmField var reviewerAvatarPath: String? = null,
    @SerializedName("rating") @JvmField var rating: Int = 0,
    // Epoch seconds, as a string.
    @SerializedName("updated_date") @JvmField var updatedDate: String? = null,
    @SerializedName("comment") @JvmField var comment: String? = null
) : Parcelable {
    /**
     * Joins the non-null name parts with a space and trims the result. A null last name gives the
     * first name alone, and an empty first name with a last name gives just the last name, because
     * the leading space is trimmed.
     */
    fun getReviewerFullName(): String = listOfNotNull(reviewerFirstName, reviewerLastName).joinToString(" ").trim()
}
