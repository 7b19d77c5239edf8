// Stand-in for Sendbird Chat SDK internal helpers (SDK not served): the device clock and a
// completed future.
package com.sendbird.android.internal.utils

import java.util.concurrent.CompletableFuture
import java.util.concurrent.Future

fun getDeviceTimestamp(): Long = System.currentTimeMillis()

object TaskQueue {
    @JvmStatic
    fun <T> dummyFuture(value: T): Future<T> = CompletableFuture.completedFuture(value)
}
