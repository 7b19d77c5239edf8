package com.selbevia.origo.analytics.data.sds.roomdb

import com.selbevia.origo.analytics.data.EntityTagGroup
import kotlin.coroutines.Continuation

/**
 * The event store's DAO as the SDK's common helpers (SdsCommon and its coroutines) hold it.
 * Counting is the DAO's own call; loading, storing, fetching a tag group and the resumed task are in none of the
 * pieces of the tree (and their callers stop earlier, at SdsCommon's hidden names).
 */
class CacheDao(private val dao: MelSdsDao) {

    suspend fun count(): Int = dao.countAll()

    fun load() {
        throw IllegalStateException("hidden member: CacheDao.load")
    }

    fun insertItems(items: List<String>) {
        throw IllegalStateException("hidden member: CacheDao.insertItems")
    }

    // The suspending task SdsTaskContinuation resumes, in the form that continuation calls it.
    fun runTask(label: Int, continuation: Continuation<*>): Any? {
        throw IllegalStateException("hidden member: CacheDao.runTask")
    }

    internal fun fetch(index: Int): EntityTagGroup {
        throw IllegalStateException("hidden member: CacheDao.fetch")
    }
}
