package com.tordeno.android.golfer.guestregistration

import android.os.Parcel
import android.os.Parcelable
import com.tordeno.android.util.LauncherFactoryConfig

data class GuestRegistrationLauncherConfig(val configArray: ArrayList<Any>? = null): LauncherFactoryConfig, Parcelable {
    //Config parameters
    var previewBackgroundImage = ""
    var executableActionId = 0
    var addGuestTitle = "Add Guest"
    var editGuestTitle = "Edit Guest"
    var addGuestPersonTitle = "Person"
    var addGuestCompanyTitle = "Company"
    var searchGuestsText = "Search guests"
    var inviteGuestText = "Invite a Guest"
    /**
     * A null array parses as empty, leaving every default.
     */
    init {
        //Populate config parameters
        parseConfig(configArray ?: arrayListOf())
    }

    // Reads the string at the given index and converts it to the requested type; null when the index is out of range
    private inline fun <reified T> ArrayList<Any>.safeVal(index: Int): T?
    {
        if(index >= this.size) return null
        // A non-string element fails the whole parse rather than being skipped.
        if(this[index] !is String) throw Exception("Bad data")
        val tmp = this[index] as String
        return when(T::class) {
            // A non-numeric string gives null, so executableActionId falls back to 0.
            Int::class -> tmp.toIntOrNull() as T?
            Boolean::class -> tmp.toBoolean() as T?
            else -> tmp as T?
        }
    }

    /**
     * Fields fill in index order. A non-string element stops the parse, so earlier fields keep
     * parsed values and later ones keep their defaults.
     */
    override fun parseConfig(configs: ArrayList<Any>) {
        try {
            previewBackgroundImage = configs.safeVal(0) ?: ""
            executableActionId = configs.safeVal(1) ?: 0
            addGuestTitle = configs.safeVal(2) ?: "Add Guest"
            editGuestTitle = configs.safeVal(3) ?: "Edit Guest"
            addGuestPersonTitle = configs.safeVal(4) ?: "Person"
            addGuestCompanyTitle = configs.safeVal(5) ?: "Company"
            searchGuestsText = configs.safeVal(6) ?: "Search guests"
            inviteGuestText = configs.safeVal(7) ?: "Invite a Guest"
        }
        catch (e: Exception) {
            e.printStackTrace()
        }
    }


    override fun describeContents(): Int {
        return 0
    }

    /**
     * Only configArray is written, after a 0/1 null flag. createFromParcel reads the same order
     * and parses again, so changes made to the var fields are not carried over.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (configArray == null) dest.writeInt(0)
        else {
            dest.apply {
                writeInt(1)
                writeInt(configArray.size)
                for(item in configArray)
                    writeValue(item)
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR = object: Parcelable.Creator<GuestRegistrationLauncherConfig> {
            override fun createFromParcel(parcel: Parcel): GuestRegistrationLauncherConfig {
                val arrayList: ArrayList<Any>? = if(parcel.readInt() == 0) null else {
                    val size: Int = parcel.readInt()
                    ArrayList(size).apply {
                        for(i in 0 until size) {
                            add(parcel.readValue(GuestRegistrationLauncherConfig::class.java.classLoader))
                        }
                    }
                }
                return GuestRegistrationLauncherConfig(arrayList)
            }

            override fun newArray(size: Int): Array<GuestRegistrationLauncherConfig?> = arrayOfNulls(size)
        }
    }

}
