/*
 * Holds a slot and key and, when invoked, deletes that entry through the shared storage
 * repository.
 */
package com.selbevia.origo.api.sds

import kotlinx.coroutines.CoroutineScope

internal class DeleteEntry(
    private val slot: Int,
    private val key: String,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        OrigoSecuredDataStorage.origoSdsDataRepository.deleteEntry(slot, key)
    }
}
