package com.selbevia.origo.api.sds

import com.selbevia.origo.api.sds.internal.SdsDao

/**
 * Holds the repository of the secured data store once the SDK has opened its database.
 */
object OrigoSecuredDataStorage {
    lateinit var origoSdsDataRepository: OrigoSdsDataRepository
}

/**
 * Entries of the secured data store, kept as pages under a key in the slot (page type) they belong to.
 */
class OrigoSdsDataRepository(private val dao: SdsDao) {

    suspend fun deleteEntry(slot: Int, key: String) {
        dao.deletePagesByType(slot, key)
    }

    suspend fun loadEntries(slot: Int, key: String): List<String> = dao.loadPagesByType(slot, key)
}
