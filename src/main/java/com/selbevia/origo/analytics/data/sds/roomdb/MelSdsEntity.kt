package com.selbevia.origo.analytics.data.sds.roomdb

/**
 * One stored analytics event: its row id, key, event type and JSON payload.
 */
data class MelSdsEntity(
    val id: Long,
    val key: String,
    val type: Int,
    val payload: String
)
