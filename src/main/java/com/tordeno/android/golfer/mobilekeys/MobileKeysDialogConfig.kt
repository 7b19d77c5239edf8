/*
 * Builds the mobile keys dialog's launch settings from a loosely typed argument list and carries
 * them across a Parcel. When a list is given, init parses it into a mode and, for manual unlock,
 * an info string; with no list the mode is UNLOCK. Only the raw list and the mode go into the
 * Parcel, so after restore init parses the list again to rebuild manualUnlockInfo.
 */
package com.tordeno.android.golfer.mobilekeys

import android.os.Parcel
import android.os.Parcelable
import com.tordeno.android.util.LauncherFactoryConfig

class MobileKeysDialogConfig(
    private val configArray: ArrayList<Any>?,
    var mode: MobileKeysDialog.Companion.Mode? = null
) :
    LauncherFactoryConfig, Parcelable {

    /**
     * Null unless parsing reached MANUAL_UNLOCK with a String second element; it is never written
     * to the Parcel and comes back only by reparsing configArray.
     */
    var manualUnlockInfo: String? = null
        private set

    init {
        if (configArray != null)
            parseConfig(configArray)
        else
            mode = MobileKeysDialog.Companion.Mode.UNLOCK
    }

    /**
     * Exceptions are printed and swallowed, so bad input leaves fields as far as parsing got: a
     * non-String first element throws before mode is assigned, keeping the constructor's mode.
     */
    override fun parseConfig(configs: ArrayList<Any>) {
        try {
            var index = 0
            var nextValue: Any?

            // first arg always MobileKeysDialogMode (String)
            index = 0
            nextValue = if (configs.size > index && configs[index] is String)
                MobileKeysDialog.Companion.Mode.getMode(configs[index] as String)
            else if (configs.size > index)
                throw Exception("Bad data")
            else null
            // An empty list, or a null from getMode, falls back to UNLOCK.
            mode = if (nextValue != null) nextValue as MobileKeysDialog.Companion.Mode else MobileKeysDialog.Companion.Mode.UNLOCK

            // manual unlock carries extra info
            if (mode == MobileKeysDialog.Companion.Mode.MANUAL_UNLOCK) {
                val userReturnTypeFunc: ((String) -> Any?)? = when (String::class) {
                    Int::class -> { it -> it.toIntOrNull() }
                    Boolean::class -> { it -> it.toBoolean() }
                    else -> null
                }

                // second arg is the manual unlock info (String)
                index = 1
                // Example: a list whose first String maps to MANUAL_UNLOCK and whose second
                // element is "A" sets manualUnlockInfo to "A"; a one-element list leaves it null,
                // and a non-String second element throws into the catch below.
                nextValue = if (configs.size > index) {
                    if (configs[index] is String) {
                        if (userReturnTypeFunc != null) {
                            userReturnTypeFunc(configs[index] as String)
                        } else if (configs[index] is String) {
                            configs[index] as String
                        } else null
                    } else throw Exception("Bad data")
                } else null
                manualUnlockInfo = nextValue as String?
            }
        } catch (all: Exception) { all.printStackTrace() }
    }

    // Parcelable

    class Creator : Parcelable.Creator<MobileKeysDialogConfig> {
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(source: Parcel): MobileKeysDialogConfig {
            var configObj: ArrayList<Any?>? = null

            // Reads in the exact order writeToParcel writes: a presence flag, then the size and
            // each value, then a flag and the mode name.
            if (source.readInt() != 0) {
                val size = source.readInt()
                configObj = ArrayList(size)
                for (i in 0..< size)
                    configObj.add(source.readValue(MobileKeysDialogConfig::class.java.classLoader))
            }

            var pMode: MobileKeysDialog.Companion.Mode? = null
            if (source.readInt() != 0)
                // valueOf needs the exact enum name written below and throws on any other string.
                pMode = MobileKeysDialog.Companion.Mode.valueOf(source.readString()!!)

            return MobileKeysDialogConfig(configObj as ArrayList<Any>?, pMode)
        }

        override fun newArray(size: Int): Array<MobileKeysDialogConfig?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * Exposes CREATOR as a static field, which Android's Parcelable machinery looks up by
         * name.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<MobileKeysDialogConfig> = Creator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        when (configArray) {
            null -> dest.writeInt(0)
            else -> {
                dest.writeInt(1)
                dest.writeInt(configArray.size)
                for (value in configArray)
                    dest.writeValue(value)
            }
        }
        when (mode) {
            null -> dest.writeInt(0)
            else -> {
                dest.writeInt(1)
                dest.writeString(mode?.name)
            }
        }
    }
}
