/*
 * Formats amounts as currency with a new NumberFormat for Common.getCurrencyLocale() on each call.
 */
package com.tordeno.android.util

import java.text.NumberFormat

object CurrencyUtil {
    @JvmStatic
    fun getCurrencyFormatter(): NumberFormat = NumberFormat.getCurrencyInstance(Common.getCurrencyLocale())

    @JvmStatic
    fun convertToCurrency(value:Double): String {
        return getCurrencyFormatter().format(value)
    }
}
