package com.selbevia.origo.analytics.data.sds.common

import com.selbevia.origo.analytics.data.EntityTagGroup
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async

internal class AsyncFetchLambda(private val fetchIndex: Int) {
    // Starts the cache lookup for the captured index in the given scope without awaiting it.
    suspend fun awaitDeferred(scope: CoroutineScope): Deferred<EntityTagGroup> {
        return scope.async {
            val dao = SdsCommon.cacheDao
            dao.fetch(fetchIndex)
        }
    }
}
