package com.selbevia.origo.api.sds.internal

/** Values the SDK keeps in its secured data store, read by key through the store's DAO. */
class FieldCache(private val dao: SdsDao) {

    /** The pages stored after [key], in key order. */
    suspend fun fetchList(key: String): List<String> = dao.loadPagesByKey(key)

    /** The first page stored under [key], or null. */
    suspend fun fetchJson(key: String): Any? = dao.findPage(key)
}
