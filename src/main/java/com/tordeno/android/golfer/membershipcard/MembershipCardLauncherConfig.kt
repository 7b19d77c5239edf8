/*
 * Holds the settings for a membership card screen, read from a list of values in fixed positions.
 * The constructor's init block runs parseConfig on that list and fills the typed properties by
 * index. Equality, hashing, toString and parceling use only the raw list. Parceling writes the
 * list's size and then each value. The creator reads them back and builds a new instance, which
 * parses the list again. LiveDateConfig and LiveDateType turn an optional text key into a text
 * size and a date pattern.
 */
package com.tordeno.android.golfer.membershipcard

import android.graphics.Color
import android.os.Parcel
import android.os.Parcelable
import com.tordeno.android.util.Common
import com.tordeno.android.util.LauncherFactoryConfig

data class MembershipCardLauncherConfig(val configArray: ArrayList<Any>) :
    LauncherFactoryConfig, Parcelable {
    var barcodeType: String? = null
    var identifierType: String? = null
    var clubLogoImageName: String? = null
    var style: String? = null
    /**
     * This default only lasts until parseConfig runs. A list with fewer than three entries sets
     * backgroundColor to null, and the same happens to textColor below six entries.
     */
    var backgroundColor: Int? = Color.WHITE
    var textColor: Int? = Color.BLACK
    var enableLiveDate: Boolean? = false
    var liveDateConfig: LiveDateConfig? = null
    var showIdentifier: Boolean? = false
    var lowercasedIdentifier: Boolean? = false
    var showAddToWalletButton: Boolean? = false

    @Suppress("ComplexCondition")
    override fun parseConfig(configs: ArrayList<Any>) {
        // Comma-separated values go through the config color parser, anything else is a color string
        val parseColor = { hex: String ->
            if (hex.contains(",")) {
                Common.getColorFromConfig(hex, Color.WHITE)
            } else {
                Color.parseColor(hex)
            }
        }
        // A non-String entry throws and is only logged. Properties assigned before the failing
        // index keep their parsed values, and later ones keep their defaults. A malformed color
        // string from Color.parseColor, which throws IllegalArgumentException, is caught the same
        // way.
        try {
            style = if (configs.size > 0) {
                if (configs[0] is String) {
                    configs[0] as String
                } else {
                    throw Exception("Bad data")
                }
            } else {
                null
            }

            identifierType = if (configs.size > 1) {
                if (configs[1] is String) {
                    configs[1] as String
                } else {
                    throw Exception("Bad data")
                }
            } else {
                null
            }

            backgroundColor = if (configs.size > 2) {
                if (configs[2] is String) {
                    parseColor(configs[2] as String)
                } else {
                    throw Exception("Bad data")
                }
            } else {
                null
            }

            clubLogoImageName = if (configs.size > 3) {
                if (configs[3] is String) {
                    configs[3] as String
                } else {
                    throw Exception("Bad data")
                }
            } else {
                null
            }
            barcodeType = if (configs.size > 4) {
                if (configs[4] is String) {
                    configs[4] as String
                } else {
                    throw Exception("Bad data")
                }

            } else {
                null
            }

            textColor = if (configs.size > 5) {
                if (configs[5] is String) {
                    parseColor(configs[5] as String)
                } else {
                    throw Exception("Bad data")
                }

            } else {
                null
            }

            // String.toBoolean is true only for "true" in any letter case. Any other text, such as
            // "yes", gives false.
            enableLiveDate = if (configs.size > 6) {
                if (configs[6] is String) {
                    (configs[6] as String).toBoolean()
                } else {
                    throw Exception("Bad data")
                }

            } else {
                null
            }

            // A LiveDateConfig is always created, even when index 7 is missing. Its null type then
            // resolves to FULL.
            liveDateConfig = LiveDateConfig(
                if (configs.size > 7) {
                    if (configs[7] is String) {
                        LiveDateType.getType(configs[7] as String)
                    } else {
                        throw Exception("Bad data")
                    }

                } else {
                    null
                }
            )

            // The elvis operator applies to the whole if expression, so a missing index 8 gives
            // true. This differs from indices 9 and 10, which default to false. For example, an
            // eight-entry list gives showIdentifier true and lowercasedIdentifier false.
            showIdentifier = if (configs.size > 8) {
                if (configs[8] is String) {
                    (configs[8] as String).toBoolean()
                } else {
                    throw Exception("Bad data")
                }
            } else {
                null
            } ?: true

            lowercasedIdentifier = if (configs.size > 9) {
                if (configs[9] is String) {
                    (configs[9] as String).toBoolean()
                } else {
                    throw Exception("Bad data")
                }
            } else {
                null
            } ?: false

            showAddToWalletButton = if (configs.size > 10) {
                if (configs[10] is String) {
                    (configs[10] as String).toBoolean()
                } else {
                    throw Exception("Bad data")
                }
            } else {
                null
            } ?: false

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun toString(): String {
        // Joins the raw entries, not the parsed values. For example, ["classic", "member"] gives
        // "classic|member".
        return configArray.joinToString("|") { it.toString() }
    }

    /**
     * Only type takes part in the generated equals and hashCode. textSize and dateFormat are
     * derived from it in init.
     */
    data class LiveDateConfig(var type: LiveDateType?) {
        var textSize = 16f
        private val shortTextSize = 30f
        private val shortLargeTextSize = 38f
        private val fullTextSize = 16f
        var dateFormat = "h:mm:ss a, EEEE, MMMM d, yyyy"
        private val shortDateFormat = "h:mm:ss a"
        /**
         * This initializer runs before init, so it captures the full pattern before setDateFormat
         * may replace dateFormat with the short one.
         */
        private val fullDateFormat = dateFormat

        init {
            val currentType = type ?: LiveDateType.FULL
            type = currentType
            setTextSize(currentType)
            setDateFormat(currentType)
        }

        private fun setTextSize(type: LiveDateType) {
            // SHORT and any other non-listed type give 30f, SHORT_LARGE gives 38f, and FULL gives
            // 16f.
            textSize = when (type) {
                LiveDateType.SHORT_LARGE -> shortLargeTextSize
                LiveDateType.FULL -> fullTextSize
                else -> shortTextSize
            }
        }

        private fun setDateFormat(type: LiveDateType) {
            // Both SHORT and SHORT_LARGE share the time-only pattern. Only FULL keeps the long
            // date.
            dateFormat = when (type) {
                LiveDateType.FULL -> fullDateFormat
                else -> shortDateFormat
            }
        }
    }

    enum class LiveDateType(val value: String) {
        SHORT("short"),
        SHORT_LARGE("short_large"),
        FULL("full");

        companion object {
            /**
             * Matching is exact and case-sensitive. "Short", null or an unknown key all fall back
             * to FULL.
             */
            fun getType(value: String?) =
                when (value) {
                    SHORT.value -> SHORT
                    SHORT_LARGE.value -> SHORT_LARGE
                    else -> FULL
                }
        }
    }

    /**
     * Two configs are equal when their raw lists are equal element by element. The parsed
     * properties are not compared.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is MembershipCardLauncherConfig) {
            return false
        }
        if (configArray != other.configArray) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        return configArray.hashCode()
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<MembershipCardLauncherConfig> {
            override fun createFromParcel(parcel: Parcel): MembershipCardLauncherConfig {
                // Reads must mirror writeToParcel: first the count, then exactly that many values
                // in the same order.
                val configArraySize = parcel.readInt()
                val lilConfigArray = ArrayList<Any?>(configArraySize)
                for (i in 0 until configArraySize) {
                    // Passing this class's loader lets readValue rebuild Parcelable or
                    // Serializable entries. Entries can come back as null.
                    val thisValue = parcel.readValue(MembershipCardLauncherConfig::class.java.classLoader)
                    lilConfigArray.add(thisValue)
                }
                // The cast is unchecked, so null elements read from the parcel pass into a list
                // typed as non-null Any.
                @Suppress("UNCHECKED_CAST")
                return MembershipCardLauncherConfig(lilConfigArray as ArrayList<Any>)
            }

            override fun newArray(size: Int): Array<out MembershipCardLauncherConfig?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Writing the size first tells createFromParcel how many readValue calls to make.
        dest.writeInt(configArray.size)
        for (configItem in configArray) {
            dest.writeValue(configItem)
        }
    }

    /**
     * This block is declared after every property initializer, so it runs last. The parsed values
     * therefore overwrite the defaults rather than being overwritten by them.
     */
    init {
        parseConfig(this.configArray)
    }
}
