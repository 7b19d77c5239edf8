/*
 * Runs callbacks on IO coroutines, either immediately or after a delay, and keeps at most one
 * cancellable delayed task at a time.
 */
package com.selbevia.origo.analytics.scheduling

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class TaskRunner : DelayedTaskRunner {

    /**
     * Exceptions thrown by tasks are caught here and discarded, and the supervisor job keeps
     * sibling tasks running.
     */
    private val exceptionHandler: CoroutineExceptionHandler = CoroutineExceptionHandler { _, _ -> }
    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob() + exceptionHandler)
    private val ioScope = CoroutineScope(Dispatchers.IO + SupervisorJob() + exceptionHandler)

    private var scheduledJob: Job? = null

    override fun getScope(): CoroutineScope = scope

    override fun post(runnable: () -> Unit) {
        getScope().launch { runnable() }
    }

    override fun scheduleDelayed(delayMillis: Long, runnable: () -> Unit) {
        // While a delayed job is still active, later requests are dropped rather than queued.
        if (scheduledJob != null && scheduledJob!!.isActive) return
        scheduledJob = ioScope.launch { delay(delayMillis); runnable() }
    }

    override fun removeTask(function: () -> Unit) {
        // Cancels whichever delayed job is current, without consulting the passed function.
        scheduledJob?.cancel()
    }
}
