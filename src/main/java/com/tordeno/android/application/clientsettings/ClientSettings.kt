/*
 * Fetches a client's settings over the network and wraps the returned key-value map so values can
 * be read by setting type. The companion's getSettings joins the requested keys, enqueues the
 * request and always hands the completion a ClientSettings instance; getSetting then reads a value
 * by the type's key.
 */
package com.tordeno.android.application.clientsettings

import com.tordeno.android.application.ApplicationPS
import com.tordeno.android.golfer.api.ApiManager
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ClientSettings {
    var settings: Map<String, Any> = mapOf()

    /**
     * Retrieve a specific setting type
     */
    fun getSetting(type: ClientSettingType): Any? {
        return if (settings.containsKey(type.value)) {
            settings[type.value]
        } else null
    }

    companion object {
        /**
         * Retrieve the client settings for a specific client ID, calls completion when done
         */
        fun getSettings(clientId: String, clientSettingTypes: Array<ClientSettingType>, completion: ((ClientSettings) -> Unit)?) {
            // Keys are joined with a comma and a space, so ENABLE_BACKEND_MOBILE alone becomes the
            // single query value "enable_backend_mobile".
            val clientSettingsString = clientSettingTypes.joinToString(", ") { it.value }
            val applicationContext = ApplicationPS.sharedInstance.applicationContext
            val service = ApiManager.createService(applicationContext, ClientSettingsService::class.java)
            val call = service.getSettings(clientId, clientSettingsString)
            call.enqueue(object : Callback<Map<String, Any>> {
                override fun onResponse(call: Call<Map<String, Any>?>, response: Response<Map<String, Any>?>) {
                    val clientSettings = ClientSettings()
                    // A response with no body, such as an error status, yields empty settings.
                    clientSettings.settings = response.body() ?: mapOf()
                    completion?.invoke(clientSettings)
                }

                override fun onFailure(call: Call<Map<String, Any>?>, t: Throwable) {
                    // The completion still runs on failure, with empty settings, so callers always
                    // get a callback.
                    completion?.invoke(ClientSettings())
                }
            })
        }
    }
}
