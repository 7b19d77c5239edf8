/*
 * Continuation for a suspending CacheDao.runTask call. Each resumption stores the incoming value
 * in savedF, sets the sign bit of label and calls runTask again with the same continuation,
 * returning whatever runTask returns. The suppressions give access to the internal
 * ContinuationImpl and to Result.value.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package com.selbevia.origo.analytics.data.sds.roomdb

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Continuation of the suspending [CacheDao.runTask] call.
 */
internal class SdsTaskContinuation(
    private val cacheDao: CacheDao,
    completion: Continuation<in SdsTaskContinuation>?
) : ContinuationImpl(completion as Continuation<Any?>?) {

    @JvmField
    var spilled0: Any? = null

    @JvmField
    var spilled1: Any? = null

    @JvmField
    var spilled2: Any? = null

    @JvmField
    var spilled3: Any? = null

    @JvmField
    var spilled4: Any? = null

    // Result passed in on the last resumption.
    @JvmField
    var savedF: Any? = null

    // Current suspension point; the sign bit marks a resumed call.
    @JvmField
    var label: Int = 0

    @JvmField
    var spilledInt: Int = 0

    /**
     * Passes the raw Result.value, so a failure reaches runTask as a wrapper object rather than as
     * a thrown exception.
     */
    override fun invokeSuspend(result: Result<Any?>): Any? {
        return resume(
            arrayOf(this, result.value),
            1128176497,
            -1128176497,
            System.identityHashCode(this)
        )
    }

    companion object {
        private var labelCounter: Int = 0
        private var labelIndex: Int = 1

        fun resume(args: Array<Any?>, first: Int, second: Int, third: Int): Any? {
            // args[0] must be an SdsTaskContinuation, or the cast throws ClassCastException.
            val continuation = args[0] as SdsTaskContinuation
            val value = args[1]
            val zero = 2 % 2
            val counter = labelCounter
            val step = (counter xor 0x77) + ((counter and 0x77) shl 1)
            labelIndex = step % 128
            val parity = step % 2

            continuation.savedF = value

            val current = continuation.label
            val flipped = current xor Int.MIN_VALUE
            val signBit = current and Int.MIN_VALUE
            // Sets the sign bit whatever its earlier state: label 0 becomes Int.MIN_VALUE, and a
            // label that already has the bit set stays unchanged.
            continuation.label = (signBit and flipped) or (flipped xor signBit)

            // runTask receives this same continuation object, so its fields carry state from one
            // resumption to the next.
            val outcome = continuation.cacheDao.runTask(0, continuation)
            val next = labelCounter
            val low = next and 7
            val mixed = low + ((next xor 7) or low)
            labelIndex = mixed % 128
            val mixedParity = mixed % 2

            return outcome
        }
    }
}
