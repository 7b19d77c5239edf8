package com.tordeno.android.golfer.externalauth

import android.os.Parcel
import android.os.Parcelable
import android.webkit.URLUtil

import com.tordeno.android.golfer.url.UrlConfiguration
import com.tordeno.android.golfer.url.UrlLaunchType
import com.tordeno.android.golfer.url.UrlType
import com.tordeno.android.util.LauncherFactoryConfig

import java.net.MalformedURLException

/**
 * Launcher config for an external authentication URL, built from a raw config array.
 */
data class ExternalAuthUrlLauncherConfig(val configArray: ArrayList<Any>) : LauncherFactoryConfig,
    Parcelable {

    enum class ExternalAuthUrlType(val value: String) {
        SSO("sso"),
        SSO_TOKEN("sso_token"),
        SSO_NATIVE_TOKEN("sso_native_token");

        companion object {
            /**
             * Null or any unrecognised value falls back to SSO; matching is exact and
             * case-sensitive.
             */
            fun getType(value: String?): ExternalAuthUrlType {
                return when(value) {
                    SSO_TOKEN.value -> {
                        SSO_TOKEN
                    }
                    SSO_NATIVE_TOKEN.value -> {
                        SSO_NATIVE_TOKEN
                    }
                    else -> SSO
                }
            }
        }
    }

    /**
     * Set during init; stays null when the array is empty or its first element is not a String.
     */
    private var url: String? = null
    var title: String? = null
    var type: ExternalAuthUrlType? = null

    init {
        parseConfig(configArray)
    }

    /**
     * Reads the [url] (index 0) and the [type] (optional, index 1) from the array list of configurations.
     * This function is called during the initialization of an [ExternalAuthUrlLauncherConfig] object.
     * The [type] falls back to [ExternalAuthUrlType.SSO] when it is missing.
     * If the array list [configs] is empty, if an element read is not a string, or if the URL is not a valid URL,
     * an exception is thrown and its stack trace is printed.
     *
     * @param configs the ArrayList object containing the list of configurations for the [ExternalAuthUrlLauncherConfig].
     */
    override fun parseConfig(configs: ArrayList<Any>) {
        // Failures are printed and swallowed, so construction never throws. Fields keep whatever
        // was parsed before the failing check, and a URL that fails isValidUrl is still kept.
        try {
            if (configs.size <= 0) {
                throw Exception("Missing config")
            }
            if (configs[0] !is String) {
                throw Exception("Bad data")
            }
            url = configs[0] as String

            var parsedType: ExternalAuthUrlType? = null
            if (1 < configs.size) {
                if (configs[1] !is String) {
                    throw Exception("Bad data")
                }
                parsedType = ExternalAuthUrlType.getType(configs[1] as String)
            }
            // Reached only when both elements are Strings; a non-String second element leaves type
            // null rather than SSO.
            type = parsedType ?: ExternalAuthUrlType.SSO

            if (!URLUtil.isValidUrl(url)) {
                throw MalformedURLException()
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    /**
     * Copies the internal url configuration into a [UrlConfiguration] object and returns it.
     *
     * @return A [UrlConfiguration] object that contains the url configuration.
     */
    fun toURLConfiguration(): UrlConfiguration {
        // A null url becomes an empty string. Parsing never sets title, so it holds whatever a
        // caller assigned. Only SSO_NATIVE_TOKEN launches natively; SSO and a null type launch on
        // the web.
        return UrlConfiguration(
            url ?: "",
            title,
            getUrlType(),
            null,
            if (type == ExternalAuthUrlType.SSO_NATIVE_TOKEN) UrlLaunchType.NATIVE else UrlLaunchType.WEB
        )
    }

    /**
     * Both token types map to UrlType.SSO_TOKEN; SSO and a null type map to UrlType.SSO.
     */
    private fun getUrlType(): UrlType {
        return if (type == ExternalAuthUrlType.SSO_TOKEN || type == ExternalAuthUrlType.SSO_NATIVE_TOKEN) UrlType.SSO_TOKEN else UrlType.SSO
    }

    /**
     * Equality and hash use configArray only, so title is not compared; url and type are derived
     * from the array.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ExternalAuthUrlLauncherConfig) return false
        if (configArray != other.configArray) return false

        return true
    }

    override fun hashCode(): Int {
        return configArray.hashCode()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The size prefix tells createFromParcel how many values to read back.
        parcel.writeInt(configArray.size)
        for (config in configArray) {
            parcel.writeValue(config)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ExternalAuthUrlLauncherConfig> {
        override fun createFromParcel(parcel: Parcel): ExternalAuthUrlLauncherConfig {
            val size = parcel.readInt()
            val configArray = ArrayList<Any?>(size)
            for (i in 0 until size) {
                configArray.add(parcel.readValue(ExternalAuthUrlLauncherConfig::class.java.classLoader))
            }
            // readValue can yield null elements and they are kept, so the list may hold nulls; a
            // null first element then fails parseConfig's String check.
            @Suppress("UNCHECKED_CAST")
            return ExternalAuthUrlLauncherConfig(configArray as ArrayList<Any>)
        }

        override fun newArray(size: Int): Array<ExternalAuthUrlLauncherConfig?> {
            return arrayOfNulls(size)
        }
    }

}
