/*
 * Holds one vendor as the vendor API describes it. Gson maps the fields by their serialized names,
 * and the class is parcelable so screens can pass it in intents; page and lastVendorInCategory
 * have no serialized name.
 */
package com.tordeno.android.golfer.vendorratings.models

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.tordeno.android.golfer.entities.ExecutableAction
import kotlinx.parcelize.Parcelize

@Parcelize
class Vendor(
    @SerializedName("vendor_id") @JvmField var vendorId: Int = 0,
    @SerializedName("vendor_name") @JvmField var vendorName: String? = null,
    @SerializedName("image_url") @JvmField var imageUrl: String? = null,
    @SerializedName("image_width") @JvmField var imageWidth: Int = 0,
    @SerializedName("image_height") @JvmField var imageHeight: Int = 0,
    @SerializedName("rating") @JvmField var rating: Float = 0f,
    @SerializedName("total_ratings") @JvmField var totalRatings: Int = 0,
    @SerializedName("last_reviewer_name") @JvmField var lastReviewerName: String? = null,
    @SerializedName("category_name") @JvmField var categoryName: String? = null,
    @SerializedName("description") @JvmField var description: String? = null,
    @SerializedName("email_address") @JvmField var emailAddress: String? = null,
    @SerializedName("phone_number") @JvmField var phoneNumber: String? = null,
    @SerializedName("website") @JvmField var website: String? = null,
    @SerializedName("linked_feature_config") @JvmField var linkedFeatureConfig: String? = null,
    // Next page of reviews to load on the detail screen; not part of the server's vendor.
    @JvmField var page: Int = 1,
    @JvmField var lastVendorInCategory: Boolean = false
) : Parcelable {
    /**
     * Builds a new ExecutableAction from linkedFeatureConfig on each call. A null or empty config
     * gives null, and a config whose constructor throws is printed and also gives null, so callers
     * need only a null check.
     */
    fun getLinkedFeatureAction(): ExecutableAction? =
        if (linkedFeatureConfig.isNullOrEmpty()) null else try {
            ExecutableAction(linkedFeatureConfig!!)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
}
