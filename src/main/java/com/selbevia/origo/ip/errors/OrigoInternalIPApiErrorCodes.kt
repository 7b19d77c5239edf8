package com.selbevia.origo.ip.errors

/**
 * Outcomes of the Identity Positioning server calls, by the status code the server answers with.
 */
enum class OrigoInternalIPApiErrorCodes(val code: Int) {
    ORIGO_INTERNAL_IP_NO_ERROR(0),
    ORIGO_INTERNAL_IP_PASS_UPDATED(1),
    ORIGO_INTERNAL_IP_PASS_REVOKED(2),
    ORIGO_INTERNAL_IP_INVALID_DATE_TIME(3),
    ORIGO_INTERNAL_IP_SERVER_NOT_REACHED_TEMPORARILY(4),
    ORIGO_INTERNAL_IP_PASS_ACTIVE(5),
    ORIGO_INTERNAL_IP_NETWORK_ERROR(6),
    ORIGO_INTERNAL_IP_SERVER_ERROR(7),
    ORIGO_INTERNAL_IP_CLEAR_ALL_INGESTION_DATA(8);

    companion object {
        /** The outcome for a status code; an unknown code is a server error. */
        @JvmStatic
        fun fromCode(code: Int): OrigoInternalIPApiErrorCodes =
            values().firstOrNull { it.code == code } ?: ORIGO_INTERNAL_IP_SERVER_ERROR
    }
}
