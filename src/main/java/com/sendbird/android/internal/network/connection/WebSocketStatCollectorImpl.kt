/*
 * Follows one WebSocket connection attempt through a small state machine (started, opened, then a
 * login reply or a failure) and turns its timings into a connection stat appended to the stats
 * collector manager. Every callback is synchronized on the instance, so state changes never
 * interleave. A callback that arrives out of order resets the state to Idle instead of advancing
 * it. The login and failure callbacks end the attempt by resetting to Idle. They return the append
 * future, or a dummy future of false when no stat was built.
 */
package com.sendbird.android.internal.network.connection

import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.internal.network.DnsLookUpResult
import com.sendbird.android.internal.network.commands.ws.LogiEventCommand
import com.sendbird.android.internal.stats.StatCollectorManager
import com.sendbird.android.internal.utils.TaskQueue
import java.util.concurrent.Future

internal class WebSocketStatCollectorImpl(
    private val statsCollectorManager: StatCollectorManager,
) : WebSocketStatCollector {
    /**
     * This holds the current attempt and is only read or replaced inside synchronized methods.
     */
    private var webSocketStatCollectorState: WebSocketStatCollectorState = WebSocketStatCollectorState.Idle

    @Synchronized
    override fun onWebSocketConnectionStarted(hostUrl: String) {
        // A second start while an attempt is in progress drops to Idle without starting; only a
        // following start call begins a fresh attempt.
        webSocketStatCollectorState = when (val state = webSocketStatCollectorState) {
            is WebSocketStatCollectorState.Idle -> {
                state.toConnectionStarted(hostUrl)
            }
            else -> WebSocketStatCollectorState.Idle
        }
    }

    @Synchronized
    override fun onWebSocketOpened(dnsLookUpResult: DnsLookUpResult?) {
        // An open is accepted only after a start; otherwise the attempt is discarded and nothing
        // is recorded for it.
        webSocketStatCollectorState = when (val state = webSocketStatCollectorState) {
            is WebSocketStatCollectorState.ConnectionStarted -> {
                state.toWsOpened(dnsLookUpResult)
            }
            else -> WebSocketStatCollectorState.Idle
        }
    }

    @Synchronized
    override fun onLogiReceived(logiEventCommand: LogiEventCommand): Future<Boolean> {
        val future = when (val state = webSocketStatCollectorState) {
            is WebSocketStatCollectorState.WsOpened -> {
                state.createStat(logiEventCommand)?.let(statsCollectorManager::append)
            }
            else -> null
        }
        // The reset happens whether or not a stat was appended, so a repeated login reply without
        // a new start yields the false future.
        webSocketStatCollectorState = WebSocketStatCollectorState.Idle
        return future ?: TaskQueue.dummyFuture(false)
    }

    @Synchronized
    override fun onConnectionFailed(e: SendbirdException): Future<Boolean> {
        // A failure is recorded both before and after the socket opened; from Idle nothing is
        // appended.
        val future = when (val state = webSocketStatCollectorState) {
            is WebSocketStatCollectorState.ConnectionStarted -> {
                state.createStat(e)?.let(statsCollectorManager::append)
            }
            is WebSocketStatCollectorState.WsOpened -> {
                state.createStat(e)?.let(statsCollectorManager::append)
            }
            else -> null
        }
        webSocketStatCollectorState = WebSocketStatCollectorState.Idle
        return future ?: TaskQueue.dummyFuture(false)
    }

    @Synchronized
    override fun onEnterBackground() {
        // Backgrounding discards any attempt in progress without reporting it.
        webSocketStatCollectorState = WebSocketStatCollectorState.Idle
    }
}
