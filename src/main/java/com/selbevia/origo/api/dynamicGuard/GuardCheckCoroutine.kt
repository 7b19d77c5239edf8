/*
 * Runs the reflective guard check from a coroutine only when a dispatched condition returns true.
 */
package com.selbevia.origo.api.dynamicGuard

import kotlinx.coroutines.CoroutineScope

internal class GuardCheckCoroutine(val owner: ReflectiveGuard) {

    suspend fun runSuspend(coroutineScope: CoroutineScope) {
        val i = 2 % 2
        // The dispatch result is cast to Boolean, so a non-Boolean result throws
        // ClassCastException.
        val dynamicGuard = DynamicGuards.dispatch(arrayOf<Any?>(), -965786615, 965786615, System.currentTimeMillis().toInt()) as Boolean
        if (dynamicGuard) {
            val i2 = sequenceCounter + 63
            sequenceIndex = i2 % 128
            val i3 = i2 % 2
            // This is called on the type rather than on owner, so owner is not used here.
            ReflectiveGuard.runGuardCheck()
            val i4 = sequenceIndex + 109
            sequenceCounter = i4 % 128
            val i5 = i4 % 2
        }
    }

    companion object {
        private var sequenceIndex: Int
        private var sequenceCounter: Int

        init {
            sequenceIndex = 0
            sequenceCounter = 1
        }
    }
}
