/*
 * Describes a link to open and how to open it, and carries its five fields across a Parcel. The
 * url getter rebuilds the final address from baseUrl, type and accessToken on every read, so
 * getUri and launch both see any later change to accessToken.
 */
package com.tordeno.android.golfer.url

import android.content.Context
import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import com.tordeno.android.util.isStringValid
import com.tordeno.com.shared.utils.UrlUtil
import com.tordeno.android.util.UrlUtil as AndroidUrlUtil

data class UrlConfiguration(
    val baseUrl: String,
    val title: String? = null,
    val type: UrlType = UrlType.URL,
    var accessToken: String? = null,
    val launchType: UrlLaunchType = UrlLaunchType.NATIVE
) :
    Parcelable {

    val url: String
        get() {
            if (UrlType.URL == type) return baseUrl
            var url: String = UrlUtil.generateSSOUrl(baseUrl)
            if (type == UrlType.SSO_TOKEN && accessToken.isStringValid()) {
                url = UrlType.appendQuery(url, type, accessToken!!)
            }
            return url
        }

    fun getUri(): Uri {
        return Uri.parse(url)
    }

    fun launch(context: Context) {
        if (launchType == UrlLaunchType.WEB) {
            // The last argument is false only for a plain URL.
            context.startActivity(AndroidUrlUtil.getWebViewIntent(context, url, title, type != UrlType.URL))
        } else {
            AndroidUrlUtil.getUrlIntent(context).launchUrl(context, getUri())
        }
    }

    class Creator : Parcelable.Creator<UrlConfiguration> {
        override fun createFromParcel(parcel: Parcel): UrlConfiguration {
            return UrlConfiguration(
                parcel.readString()!!,
                parcel.readString(),
                UrlType.valueOf(parcel.readString()!!),
                parcel.readString(),
                UrlLaunchType.valueOf(parcel.readString()!!)
            )
        }

        override fun newArray(size: Int): Array<UrlConfiguration?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UrlConfiguration> = Creator()
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes in exactly the order createFromParcel reads, and enums travel as names for valueOf.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(baseUrl)
        dest.writeString(title)
        dest.writeString(type.name)
        dest.writeString(accessToken)
        dest.writeString(launchType.name)
    }
}
