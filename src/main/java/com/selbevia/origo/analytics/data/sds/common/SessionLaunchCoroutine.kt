/*
 * Launches the upload work for one session in the caller's scope and hands back its Job.
 */
package com.selbevia.origo.analytics.data.sds.common

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

internal class SessionLaunchCoroutine(private val sessionId: Long) {

    suspend fun runCoroutine(scope: CoroutineScope): Job {
        // Returns without waiting for the upload to finish.
        return scope.launch { SessionUploadCoroutine(sessionId).runCoroutine(this) }
    }
}
