/*
 * Lists requestable client settings, each with its request key string.
 */
package com.tordeno.android.application.clientsettings

/**
 * Client setting types
 */
enum class ClientSettingType(val value: String) {
    ENABLE_BACKEND_MOBILE("enable_backend_mobile")
}
