/*
 * Opens a pass URI with an ACTION_VIEW intent and tells the caller whether any activity took it.
 */
package com.tordeno.android.util

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri

object WalletUtil
{
    @JvmStatic
    fun launchSavePassFlow(context: Context, passUri: String): Boolean
    {
        val launchIntent = Intent(Intent.ACTION_VIEW, Uri.parse(passUri))

        return try
        {
            context.startActivity(launchIntent)
            true
        }
        catch (ex: ActivityNotFoundException)
        {
            // No app can handle the URI, so the failure is logged and false is returned instead of
            // crashing.
            ex.printStackTrace()
            false
        }
    }
}
