/*
 * Reads the entry for its session id from the cache store that SdsCommon.loadCacheStore returns.
 */
package com.selbevia.origo.analytics.data.sds.common

import kotlinx.coroutines.CoroutineScope

internal class SessionUploadCoroutine(private val sessionId: Long) {

    suspend fun runCoroutine(scope: CoroutineScope) {
        SdsCommon.loadCacheStore()
            .get(sessionId)
    }
}
