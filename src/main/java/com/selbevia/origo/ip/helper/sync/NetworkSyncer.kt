/*
 * Holds a list of Reader2 entries that is filled from a FieldCache and can be replaced by callers.
 * At construction a coroutine on the given scope reads a JSON list from the store, parses it with
 * Gson and keeps it only if it is non-empty. Until that finishes, or if it fails, getSites returns
 * an empty list. Writes from the initial load and from sync take the shared mutex, but reads do
 * not.
 */
package com.selbevia.origo.ip.helper.sync

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.selbevia.origo.api.sds.internal.FieldCache
import com.selbevia.origo.logger.OrigoLogger
import com.selbevia.origo.network.crypto.Deployment.Reader2

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.supervisorScope
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

import org.slf4j.Logger

class NetworkSyncer(private val store: FieldCache, private val scope: CoroutineScope) {
    private val logger: Logger = OrigoLogger.getLoggerFactory().getLogger("" + NetworkSyncer::class.simpleName)

    private var items: List<Reader2> = emptyList()
    private val gson = Gson()

    private val mutex = Mutex()

    init {
        scope.launch {
            supervisorScope {
                val freshData = fetchItems()
                if (freshData.isNotEmpty()) {
                    // An empty or failed fetch leaves in place any list that sync has already set,
                    // rather than clearing it.
                    mutex.withLock { items = freshData }
                }
            }
        }
    }

    fun getSites(): List<Reader2> {
        return items;
    }

    private fun parseItems(jsonString: String): List<Reader2> {
        // The anonymous TypeToken subclass keeps the List<Reader2> element type at runtime, which
        // erasure would otherwise lose, so Gson builds Reader2 objects rather than maps.
        val listType = object : TypeToken<List<Reader2>>() {}.type
        return gson.fromJson(jsonString, listType)
    }

    // Yields an empty list when the first lookup finds nothing or any step fails.
    private suspend fun fetchItems(): List<Reader2> {
        return try {
            val entries = store.fetchList("")
            if (entries.isEmpty()) {
                return emptyList()
            }
            // A non-String result fails the cast and, like a parse error, is caught below and
            // becomes an empty list.
            parseItems(store.fetchJson("") as String)
        } catch (e: Exception) {
            logger.error("" + e.message, e)
            emptyList()
        }
    }

    fun sync(items: List<Reader2>) {
        // The update runs asynchronously, so getSites called right after sync may still return the
        // previous list.
        scope.launch {
            mutex.withLock { this@NetworkSyncer.items = items }
        }
    }

    companion object {
        // What the sync lambda (SyncLambda) reaches this syncer's state through.
        @JvmStatic
        fun getMutex(syncer: NetworkSyncer): Mutex = syncer.mutex

        @JvmStatic
        fun getLogger(syncer: NetworkSyncer): Logger = syncer.logger

        @JvmStatic
        fun getStore(syncer: NetworkSyncer): FieldCache = syncer.store

        @JvmStatic
        fun getItems(syncer: NetworkSyncer): List<Reader2> = syncer.items

        @JvmStatic
        fun storeItems(syncer: NetworkSyncer, items: List<Reader2>) {
            // Unlike sync, this write does not take the mutex.
            syncer.items = items
        }

        @JvmStatic
        suspend fun loadItems(syncer: NetworkSyncer): List<Reader2> = syncer.fetchItems()
    }
}
