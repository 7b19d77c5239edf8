/*
 * Immutable states carry the timestamps of a single connection attempt and build
 * WebSocketConnectionStat values from them. Idle begins an attempt by stamping the device time.
 * ConnectionStarted carries that start time into WsOpened and fixes the open latency at that
 * moment. Each createStat measures the remaining latency at the moment it is called, always
 * relative to connectionStartedAt. It returns null, so that nothing is appended, when the recorded
 * start time is not positive. For WsOpened it also returns null when the open latency is not
 * positive.
 */
package com.sendbird.android.internal.network.connection

import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.internal.network.DnsLookUpResult
import com.sendbird.android.internal.network.commands.ws.LogiEventCommand
import com.sendbird.android.internal.stats.WebSocketConnectionStat
import com.sendbird.android.internal.utils.getDeviceTimestamp

internal sealed interface WebSocketStatCollectorState {
    object Idle : WebSocketStatCollectorState {

        /**
         * The start time is taken from the device clock at call time, and every later latency is
         * measured from it.
         */
        fun toConnectionStarted(hostUrl: String) = ConnectionStarted(hostUrl, connectionStartedAt = getDeviceTimestamp())
    }

    data class ConnectionStarted(
        val hostUrl: String,
        val connectionStartedAt: Long,
    ) : WebSocketStatCollectorState {
        fun createStat(e: SendbirdException): WebSocketConnectionStat? {
            // The socket never opened here, so webSocketOpenedLatency holds the time from start
            // until the failure.
            return if (connectionStartedAt <= 0) null else {
                WebSocketConnectionStat(
                    hostUrl = hostUrl,
                    isSucceeded = false,
                    webSocketOpenedLatency = getDeviceTimestamp() - connectionStartedAt,
                    logiReceivedLatency = null,
                    errorCode = e.code,
                    errorMessage = e.message,
                )
            }
        }

        /**
         * Example: a start at 1000 and an open at 1250 give webSocketOpenedLatency 250.
         * connectionStartedAt is kept so the login latency can still be measured from the start.
         */
        fun toWsOpened(dnsLookUpResult: DnsLookUpResult?) =
            WsOpened(
                hostUrl = hostUrl,
                connectionStartedAt = connectionStartedAt,
                webSocketOpenedLatency = getDeviceTimestamp() - connectionStartedAt,
                dnsLookUpResult = dnsLookUpResult,
            )
    }

    data class WsOpened(
        val hostUrl: String,
        val connectionStartedAt: Long,
        val webSocketOpenedLatency: Long,
        val dnsLookUpResult: DnsLookUpResult? = null,
    ) : WebSocketStatCollectorState {
        fun createStat(logiEventCommand: LogiEventCommand): WebSocketConnectionStat? {
            // A zero open latency, meaning the open was stamped at the same timestamp as the
            // start, also suppresses the stat.
            return if (connectionStartedAt <= 0 || webSocketOpenedLatency <= 0) null else {
                // This is measured from the start, not from the open: a start at 1000, an open at
                // 1250 and a login at 1400 give 400, not 150.
                val logiReceivedLatency = getDeviceTimestamp() - connectionStartedAt
                // A Failed login's exception code and message take priority. Only when the login
                // succeeded, or those fields are null, does the DNS lookup result fill them in. So
                // a stat with isSucceeded true can still carry an error code and message.
                WebSocketConnectionStat(
                    hostUrl = hostUrl,
                    isSucceeded = logiEventCommand is LogiEventCommand.Succeeded,
                    webSocketOpenedLatency = webSocketOpenedLatency,
                    logiReceivedLatency = logiReceivedLatency,
                    errorCode = when (logiEventCommand) {
                        is LogiEventCommand.Succeeded -> null
                        is LogiEventCommand.Failed -> logiEventCommand.exception.code
                    }
                        ?: when (dnsLookUpResult) {
                            // reported when the connection only succeeded through the fallback DNS
                            DnsLookUpResult.SUCCEEDED_WITH_FALLBACK_DNS -> 800210
                            else -> null
                        },
                    errorMessage = when (logiEventCommand) {
                        is LogiEventCommand.Succeeded -> null
                        is LogiEventCommand.Failed -> logiEventCommand.exception.message
                    }
                        ?: when (dnsLookUpResult) {
                            DnsLookUpResult.SUCCEEDED_WITH_FALLBACK_DNS -> "WebSocket connection succeeded with fallback DNS"
                            else -> null
                        },
                )
            }
        }

        fun createStat(e: SendbirdException): WebSocketConnectionStat? {
            // This uses the same guard as the login stat. A failure after opening records both
            // latencies, and logiReceivedLatency is the time from start until the failure.
            return if (connectionStartedAt <= 0 || webSocketOpenedLatency <= 0) null else {
                WebSocketConnectionStat(
                    hostUrl = hostUrl,
                    isSucceeded = false,
                    webSocketOpenedLatency = webSocketOpenedLatency,
                    logiReceivedLatency = getDeviceTimestamp() - connectionStartedAt,
                    errorCode = e.code,
                    errorMessage = e.message,
                )
            }
        }
    }
}
