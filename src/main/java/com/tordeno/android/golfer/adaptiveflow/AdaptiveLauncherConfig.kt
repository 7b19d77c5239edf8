/*
 * Builds a titled launcher config that can be parceled, and on construction reads the workflow and
 * optional variation strings from the raw config list. Only title and configArray are parceled, so
 * the other two fields are rebuilt when the init block runs parseConfig again on unparceling.
 */
package com.tordeno.android.golfer.adaptiveflow

import android.os.Parcelable
import com.tordeno.android.util.LauncherFactoryConfig
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.RawValue

@Parcelize
data class AdaptiveLauncherConfig(
    val title: String,
    val configArray: @RawValue ArrayList<Any>,
 )
    : LauncherFactoryConfig, Parcelable
{
    @IgnoredOnParcel
    var workflow: String? = null
    @IgnoredOnParcel
    var variation: String? = null

    // Must stay below the workflow and variation initializers, since they run in declaration order
    // and would otherwise reset the parsed values to null.
    init {
        parseConfig(configArray)
    }

    override fun parseConfig(configs: ArrayList<Any>) {
        try {
            // An empty list leaves workflow null, because the exception is caught below.
            if (0 >= configs.size) throw Exception("Missing config")
            if (configs[0] !is String) throw Exception("Bad data")
            val number: ((String) -> String?)? = when (String::class) {
                Int::class -> { s: String -> s.toIntOrNull() as String? }
                Boolean::class -> { s: String -> s.toBoolean() as String? }
                else -> null
            }
            this.workflow = if (number != null) {
                number(configs[0] as String) ?: throw Exception("Wrong type")
            }
            else {
                (configs[0] as? String) ?: throw Exception("Wrong type")
            }

            // The variation is optional; it is cleared when absent
            this.variation = if (1 < configs.size) {
                // A non-String second entry aborts here, leaving workflow set and variation
                // unchanged.
                if (configs[1] !is String) throw Exception("Bad data")
                val number2: ((String) -> String?)? = when (String::class) {
                    Int::class -> { s: String -> s.toIntOrNull() as String? }
                    Boolean::class -> { s: String -> s.toBoolean() as String? }
                    else -> null
                }
                if (number2 != null) {
                    number2(configs[1] as String)
                }
                else {
                    configs[1] as? String
                }
            }
            else {
                null
            }

        }
        catch (ex: Exception) {
            // Errors are only logged, so construction still succeeds with whatever fields were
            // assigned before the failure.
            ex.printStackTrace()
        }
    }

}
