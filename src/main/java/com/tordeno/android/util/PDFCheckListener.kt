package com.tordeno.android.util

/**
 * Interface to listen to the result of a PDF check
 *
 * @param requestUrl The url that was checked
 */
fun interface PDFCheckListener {
    /**
     * Passing requestUrl back lets one listener tell separate checks apart.
     */
    fun onResult(isPdf: Boolean, requestUrl: String)
}
