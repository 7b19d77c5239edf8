/*
 * Checks that a delayed task removed before its delay ends does not run.
 */
package com.selbevia.origo.analytics.scheduling

import java.util.concurrent.atomic.AtomicBoolean
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Scheduling and removing the analytics SDK's delayed tasks. */
@RunWith(RobolectricTestRunner::class)
class TaskRunnerTest {

    @Test
    fun removedTaskDoesNotRun() {
        val runner = TaskRunner()
        val ran = AtomicBoolean(false)
        val task: () -> Unit = { ran.set(true) }
        runner.scheduleDelayed(200L, task)
        // Removal is given the same function object that was scheduled.
        runner.removeTask(task)
        // 600 ms is three times the 200 ms delay, which leaves the task time to run had it stayed
        // queued.
        Thread.sleep(600L)
        assertFalse(ran.get())
    }
}
