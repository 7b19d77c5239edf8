// Stand-in for Sendbird Chat SDK internals (SDK not served): a connection stat and the manager
// that queues stats, answering with a future that tells whether the stat was taken.
package com.sendbird.android.internal.stats

import java.util.concurrent.CompletableFuture
import java.util.concurrent.Future

data class WebSocketConnectionStat(
    val hostUrl: String,
    val isSucceeded: Boolean,
    val webSocketOpenedLatency: Long,
    val logiReceivedLatency: Long?,
    val errorCode: Int?,
    val errorMessage: String?,
)

class StatCollectorManager {
    private val stats = ArrayList<WebSocketConnectionStat>()

    @Synchronized
    fun append(stat: WebSocketConnectionStat): Future<Boolean> {
        stats.add(stat)
        return CompletableFuture.completedFuture(true)
    }

    @Synchronized
    fun getStats(): List<WebSocketConnectionStat> = ArrayList(stats)
}
