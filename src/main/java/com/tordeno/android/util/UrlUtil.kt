/*
 * Builds the app's ways of opening links: a brand-coloured Custom Tab, an Intent for the in-app
 * GolferWebView screen, and two checks that pick out app-link URLs. Both checks return false
 * unless enableBranch() on the shared ApplicationPS is on.
 */
package com.tordeno.android.util

import android.content.Context
import android.content.Intent
import androidx.appcompat.content.res.AppCompatResources
import androidx.browser.customtabs.CustomTabColorSchemeParams
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.graphics.drawable.toBitmap
import com.tordeno.android.application.ApplicationPS
import com.tordeno.android.golfer.GolferWebView
import com.tordeno.android.golfer.R

object UrlUtil
{
    @JvmStatic
    fun getUrlIntent(context: Context): CustomTabsIntent
    {
        val intent = CustomTabsIntent.Builder()
                .setDefaultColorSchemeParams(CustomTabColorSchemeParams.Builder().setToolbarColor(BrandAttribute.brandSectionColor()).build())
                .setUrlBarHidingEnabled(true)
                .setShowTitle(true)

        // If the back-arrow drawable fails to load, the tab keeps its default close button.
        // Otherwise it is tinted with the brand font colour and turned into a bitmap, the form
        // setCloseButtonIcon takes.
        AppCompatResources.getDrawable(context, R.drawable.arrow_back_24px)?.let { closeIconDrawable ->
            DrawableCompat.setTint(closeIconDrawable, BrandAttribute.brandFontColor())
            intent.setCloseButtonIcon(closeIconDrawable.toBitmap())
        }

        return intent.build()
    }

    @JvmStatic
    fun getWebViewIntent(context: Context, url: String, title: String?, signed: Boolean): Intent
    {
        val intent = Intent(context, GolferWebView::class.java)
        intent.putExtra("url", url)
        intent.putExtra("title", title)
        intent.putExtra("signed", signed)

        return intent
    }

    @JvmStatic
    fun isUrlBranchIntent(url: String?): Boolean
    {
        return ApplicationPS.sharedInstance.enableBranch() && url != null && (url.startsWith("${getLocalizableString(R.string.short_code)}://") || url.startsWith("market://"))
    }

    @JvmStatic
    fun isDeepLinkUrl(url: String?): Boolean
    {
        if (!ApplicationPS.sharedInstance.enableBranch())
            return false

        url?.let {
            if (!url.isStringValid())
                return false

            return url.startsWith("https://${getLocalizableString(R.string.branch_app_link_1)}") ||
                url.startsWith("https://${getLocalizableString(R.string.branch_app_link_2)}") ||
                url.startsWith("https://${getLocalizableString(R.string.branch_app_link_3)}") ||
                url.startsWith("https://${getLocalizableString(R.string.branch_app_link_4)}")
        }

        return false
    }
}
