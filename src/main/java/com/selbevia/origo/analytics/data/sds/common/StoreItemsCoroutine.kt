package com.selbevia.origo.analytics.data.sds.common

import kotlinx.coroutines.CoroutineScope

internal object StoreItemsCoroutine {

    // Coroutine body that hands the given items to the cache DAO.
    fun create(items: List<String>): suspend CoroutineScope.() -> Unit = {
        val cacheDao = SdsCommon.currentDao()
            ?: throw UninitializedPropertyAccessException("lateinit property  has not been initialized")
        cacheDao.insertItems(items)
    }
}
