/*
 * Holds a slot and key and, when invoked, returns the list of strings the shared repository loads
 * for them.
 */
package com.selbevia.origo.api.sds

import kotlinx.coroutines.CoroutineScope

internal class ListEntries(
    private val slot: Int,
    private val key: String,
) : suspend (CoroutineScope) -> List<String> {
    override suspend fun invoke(scope: CoroutineScope): List<String> {
        return OrigoSecuredDataStorage.origoSdsDataRepository.loadEntries(slot, key)
    }
}
