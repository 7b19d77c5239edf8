package com.selbevia.origo.api.sds.internal

import com.google.gson.Gson

/** Values the SDK keeps in its secured data store, read by key through the store's DAO. */
class FieldCache(private val dao: SdsDao) {

    /** The pages stored after [key], in key order. */
    suspend fun fetchList(key: String): List<String> = dao.loadPagesByKey(key)

    /** The first page stored under [key], or null. */
    suspend fun fetchJson(key: String): Any? = dao.findPage(key)

    /** The pages stored under exactly [key]. */
    suspend fun queryAll(key: String): List<String> = dao.loadPages(key)

    /** Stores [items] as JSON under [key], page [pageId]. */
    suspend fun insertAll(pageId: Long, items: List<*>, key: String) {
        dao.insertPage(pageId, key, Gson().toJson(items))
    }

    /** Replaces what is stored under [key] with [items]. */
    suspend fun replaceAll(pageId: Long, items: List<*>, key: String) {
        dao.deletePage(key)
        insertAll(pageId, items, key)
    }
}
