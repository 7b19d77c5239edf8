package com.selbevia.origo.analytics.data.sds.common

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async

// Starts the DAO call in the receiving scope and hands back its pending result.
internal val asyncDaoCount: suspend CoroutineScope.() -> Deferred<Int> = {
    async {
        SdsCommon.cacheDao.count()
    }
}
