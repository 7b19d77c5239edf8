/*
 * Turns a title and a list of string entries into launcher settings: the first entry sets
 * isAnonymous, the second sets hideAddToContactsForWebsiteOnly and the third replaces the vendor
 * title. The init block calls parseConfig, so every instance, including one rebuilt from a Parcel,
 * derives its fields from configArray. Parceling writes the title, the entry count and then each
 * entry, and CREATOR reads them back in that order.
 */
package com.tordeno.android.golfer.vendorratings

import android.os.Parcel
import android.os.Parcelable
import com.tordeno.android.util.LauncherFactoryConfig

// Config entries must be strings; they are converted to T when T is Int or Boolean.
private inline fun <reified T> Any?.safeVal(): T? {
    // A non-string entry throws here, and parseConfig catches it.
    if (this !is String) throw Exception("Bad data")
    val text: String = this
    val parser: ((String) -> T?)? = when (T::class) {
        Int::class -> { value: String -> value.toIntOrNull() as T? }
        Boolean::class -> { value: String -> value.toBoolean() as T? }
        else -> null
    }
    return if (parser != null) {
        // For Int, "12" gives 12 and "x" gives null.
        if (parser(text) != null) parser(text) else null
    } else if (text is T) {
        text as T
    } else {
        null
    }
}

data class VendorRatingsLauncherConfig (val title:String, val configArray: ArrayList<Any>): LauncherFactoryConfig, Parcelable {

    var isAnonymous = false
    var hideAddToContactsForWebsiteOnly = false
    var overrideVendorTitle:String? = null

    init {
        parseConfig(configArray)
    }

    override fun parseConfig(configs: ArrayList<Any>) {
        overrideVendorTitle = "Vendor"
        try {
            // When an entry is missing the value is null, and null.equals("anonymous", true) is
            // false, so that flag stays off.
            isAnonymous = (if (configs.size > 0) configs[0].safeVal<String>() else null).equals("anonymous", true)
            hideAddToContactsForWebsiteOnly = (if (configs.size > 1) configs[1].safeVal<String>() else null).equals("websitehidecontacts", true)
            overrideVendorTitle = "Vendor"
            if (configs.size > 2) {
                // If this entry is not a string, safeVal throws after both flags are already set,
                // so the title stays "Vendor".
                overrideVendorTitle = configs[2].safeVal<String>()
            }
        } catch (ex:Exception) {
            ex.printStackTrace()
        }
    }

    override fun describeContents(): Int {
        return 0;
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        // The count is written first so that createFromParcel knows how many readValue calls to
        // make.
        dest.writeInt(configArray.size)
        for (s in configArray) {
            dest.writeValue(s)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<VendorRatingsLauncherConfig> {
            override fun createFromParcel(parcel: Parcel): VendorRatingsLauncherConfig {
                val t = parcel.readString()
                val count = parcel.readInt()
                val configs = ArrayList<Any?>(count)
                repeat(count) {
                    configs.add(parcel.readValue(VendorRatingsLauncherConfig::class.java.classLoader))
                }
                @Suppress("UNCHECKED_CAST")
                return VendorRatingsLauncherConfig(t!!, configs as ArrayList<Any>)
            }

            override fun newArray(size: Int): Array<VendorRatingsLauncherConfig?> {
                return arrayOfNulls(size)
            }
        }
    }
}
