// Stand-in for the Sendbird Chat SDK internals (SDK not served) that the app's copies of
// WebSocketStatCollectorImpl/State (src/main/java/com/sendbird/...) build on: the collector
// interface, DNS lookup result, logi command, connection stat and the stat queue they append to.
@file:JvmName("InternalsKt")
package com.sendbird.android.internal.network.connection

import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.internal.network.DnsLookUpResult
import com.sendbird.android.internal.network.commands.ws.LogiEventCommand
import java.util.concurrent.Future

internal interface WebSocketStatCollector {
    fun onWebSocketConnectionStarted(hostUrl: String)
    fun onWebSocketOpened(dnsLookUpResult: DnsLookUpResult?)
    fun onLogiReceived(logiEventCommand: LogiEventCommand): Future<Boolean>
    fun onConnectionFailed(e: SendbirdException): Future<Boolean>
    fun onEnterBackground()
}
