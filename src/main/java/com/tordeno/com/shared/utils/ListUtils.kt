/*
 * Reports whether index lies in 0 until the list's size.
 */
package com.tordeno.com.shared.utils

object ListUtils {
    fun isValidIndex(index: Int, list: List<Any>): Boolean {
        return index >= 0 && index < list.size
    }
}
