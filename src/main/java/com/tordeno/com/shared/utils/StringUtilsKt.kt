/*
 * Strips only space characters; tabs and newlines stay in place.
 */
package com.tordeno.com.shared.utils

fun String.removeWhitespaces() : String {
    return this.replace(" ", "")
}
