package com.selbevia.origo.analytics.data.sds.common

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

internal object LaunchStoreCoroutine {

    // Launches the store coroutine in the receiving scope with the default context and start.
    fun create(items: List<String>): suspend CoroutineScope.() -> Job = {
        launch(block = StoreItemsCoroutine.create(items))
    }
}
