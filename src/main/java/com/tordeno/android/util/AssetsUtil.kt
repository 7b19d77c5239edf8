/*
 * Reads an app asset file as text and can parse it into a typed object with Gson; both functions
 * return null on any failure.
 */
package com.tordeno.android.util

import android.content.Context

import com.google.gson.Gson

import java.io.InputStream

object AssetsUtil {
    fun getJsonFromAssets(context: Context, fileName: String): String? {
        return try {
            var json: String?
            val inputStream: InputStream = context.assets.open(fileName)
            // use closes the reader, and the stream under it, even when readText throws.
            json = inputStream.bufferedReader().use { it.readText() }
            json
        } catch (ex: Exception) {
            ex.printStackTrace()
            null
        }
    }

    /**
     * reified lets T::class.java be resolved at the call site; a missing asset and bad JSON both
     * end in null.
     */
    inline fun <reified T> getObjectFromJsonAsset(context: Context, fileName: String): T? {
        try {
            val jsonString: String? = getJsonFromAssets(context, fileName)
            if (jsonString != null) {
                val gson = Gson()
                return gson.fromJson(jsonString, T::class.java)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }
}
