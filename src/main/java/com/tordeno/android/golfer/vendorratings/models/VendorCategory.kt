/*
 * One category name with its vendors, as fetchVendors returns a list of them.
 */
package com.tordeno.android.golfer.vendorratings.models

import com.google.gson.annotations.SerializedName

class VendorCategory(
    @SerializedName("category_name") @JvmField var categoryName: String? = null,
    @SerializedName("vendors") @JvmField var vendors: ArrayList<Vendor> = arrayListOf()
)
