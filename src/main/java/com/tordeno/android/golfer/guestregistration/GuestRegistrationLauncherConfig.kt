/*
 * Turns a positional list of string settings into named guest-registration labels, an action id
 * and a preview image, using built-in defaults for anything missing. The constructor copies the
 * list and runs parseConfig, which reads each index through safeVal. Only the raw list is
 * parcelled, and the receiving side rebuilds the object, so the parsed values come back by parsing
 * again.
 */
package com.tordeno.android.golfer.guestregistration

import android.os.Parcel
import android.os.Parcelable
import com.tordeno.android.util.LauncherFactoryConfig

private const val INVITE_GUESTS_TEXT_DEFAULT = "Invite a Guest"
private const val SEARCH_GUESTS_TEXT_DEFAULT = "Search guests"
private const val ADD_GUEST_TITLE_DEFAULT = "Add Guest"
private const val EDIT_GUEST_TITLE_DEFAULT = "Edit Guest"
private const val ADD_GUEST_PERSON_TITLE_DEFAULT = "Person"
private const val ADD_GUEST_COMPANY_TITLE_DEFAULT = "Company"
private const val PREVIEW_BACKGROUND_IMAGE_DEFAULT = ""
private const val EXECUTABLE_ACTION_ID_DEFAULT = 0

/**
 * Data-class equality, hashCode and copy use only configArray, so vars changed after construction
 * do not affect them.
 */
data class GuestRegistrationLauncherConfig(val configArray: ArrayList<out Any>? = null): LauncherFactoryConfig, Parcelable {
    //Config parameters
    var previewBackgroundImage = PREVIEW_BACKGROUND_IMAGE_DEFAULT
    var executableActionId = EXECUTABLE_ACTION_ID_DEFAULT
    var addGuestTitle = ADD_GUEST_TITLE_DEFAULT
    var editGuestTitle = EDIT_GUEST_TITLE_DEFAULT
    var addGuestPersonTitle = ADD_GUEST_PERSON_TITLE_DEFAULT
    var addGuestCompanyTitle = ADD_GUEST_COMPANY_TITLE_DEFAULT
    var searchGuestsText = SEARCH_GUESTS_TEXT_DEFAULT
    var inviteGuestText = INVITE_GUESTS_TEXT_DEFAULT
    /**
     * The property initializers above run before this block, so any field that parseConfig does
     * not reach keeps its default.
     */
    init {
        //Populate config parameters
        parseConfig(configArray?.let { ArrayList<Any>(it) } ?: arrayListOf())
    }

    // Reads the string at the given index and converts it to the requested type; null when the index is out of range
    private inline fun <reified T> ArrayList<Any>.safeVal(index: Int): T?
    {
        if(index >= this.size) return null
        if(this[index] !is String) throw Exception("Bad data")
        val tmp = this[index] as String
        return when(T::class) {
            // A non-numeric string gives null here; with a list of "bg.png" and "abc",
            // executableActionId stays 0.
            Int::class -> tmp.toIntOrNull() as T?
            Boolean::class -> tmp.toBoolean() as T?
            else -> tmp as T?
        }
    }

    override fun parseConfig(configs: ArrayList<Any>) {
        // A non-String entry makes safeVal throw, which stops parsing at that index: earlier
        // fields are set, and later ones keep their current values.
        try {
            previewBackgroundImage = configs.safeVal(0) ?: PREVIEW_BACKGROUND_IMAGE_DEFAULT
            executableActionId = configs.safeVal(1) ?: EXECUTABLE_ACTION_ID_DEFAULT
            addGuestTitle = configs.safeVal(2) ?: ADD_GUEST_TITLE_DEFAULT
            editGuestTitle = configs.safeVal(3) ?: EDIT_GUEST_TITLE_DEFAULT
            addGuestPersonTitle = configs.safeVal(4) ?: ADD_GUEST_PERSON_TITLE_DEFAULT
            addGuestCompanyTitle = configs.safeVal(5) ?: ADD_GUEST_COMPANY_TITLE_DEFAULT
            searchGuestsText = configs.safeVal(6) ?: SEARCH_GUESTS_TEXT_DEFAULT
            inviteGuestText = configs.safeVal(7) ?: INVITE_GUESTS_TEXT_DEFAULT
        }
        catch (e: Exception) {
            e.printStackTrace()
        }
    }


    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A 0 or 1 flag records whether the list was null, and the size and the items follow;
        // createFromParcel reads them back in the same order.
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
                    ArrayList<Any>(size).apply {
                        for(i in 0 until size) {
                            add(parcel.readValue(GuestRegistrationLauncherConfig::class.java.classLoader))
                        }
                    }
                }
                // The constructor parses the list again, so vars set directly after construction
                // are not carried across the parcel.
                return GuestRegistrationLauncherConfig(arrayList)
            }

            override fun newArray(size: Int): Array<GuestRegistrationLauncherConfig?> = arrayOfNulls(size)
        }
    }

}
