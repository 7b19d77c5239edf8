@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.selbevia.origo.analytics.data.sds.common

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

// Continuation of Delayer.refreshTimestamp: on resume it stores the result,
// marks the label as resumed and re-enters the function.
internal class ResumeContinuation(
    private val delayer: SdsCommon.Delayer,
    continuation: Continuation<Any?>?
) : ContinuationImpl(continuation) {
    @JvmField
    var label = 0

    @JvmField
    var result: Any? = null

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        this.label = this.label or Int.MIN_VALUE
        return delayer.refreshTimestamp(
            0L,
            this
        )
    }
}
