/*
 * Drives a deregistration and reports each stage to the service helper. start registers with the
 * flow and, if the flow is available and nothing is running, sets the running flag, reports
 * INITIATED and asks the registrar to begin. stopAll sends the deregister request, whose outcome
 * returns through onError. On success with a stored session, the session is cleared, location
 * handling is stopped and cached fields are removed on an IO coroutine before completion is
 * reported. mStopValue is the running flag shared by these paths, and onStop cancels the coroutine
 * job and unregisters from the flow.
 */
package com.selbevia.origo.ip.helper.sync

import com.selbevia.origo.api.OrigoMobileKeysApi
import com.selbevia.origo.api.OrigoMobileKeysApiErrorCode
import com.selbevia.origo.api.sds.internal.FieldCache
import com.selbevia.origo.ip.OrigoLocationListener
import com.selbevia.origo.ip.helper.OrigoServiceHelper
import com.selbevia.origo.ip.helper.SessionInfo
import com.selbevia.origo.logger.OrigoLogger
import com.selbevia.origo.network.provider.OrigoDataProvider
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class BaseRequestClient(
    private val serviceHelper: OrigoServiceHelper,
    private val registrar: Listener,
    private val sdsClient: FieldCache,
    private val dataProvider: OrigoDataProvider,
    private val flow: DeregistrationFlow,
    private val credentials: SessionInfo
) : CoroutineScope,
    DeregistrationFlow.Callback2,
    OrigoDataProvider.ErrorCallback {

    /**
     * Set only by beginDeregistration and cleared by every outcome or by loss of the flow; while
     * true, start reports IN_PROGRESS instead of beginning a second deregistration.
     */
    private var mStopValue = false
    private val log = OrigoLogger.getLoggerFactory()
        .getLogger("" + BaseRequestClient::class.simpleName)

    /**
     * Coroutines launched here run on the IO dispatcher as children of job, so cancelling job in
     * onStop cancels them too.
     */
    override val coroutineContext: CoroutineContext
        get() = job + Dispatchers.IO

    private var job: Job = Job()

    init {
        log.info("")
    }

    /**
     * Sends the deregistration request; the result arrives in [onError].
     * */
     @JvmName("stopAll")
    fun stopAll() {
        log.info("")
        dataProvider.deregister(
            this.credentials.current(),
            this
        )
    }

    fun isActive() = (mStopValue)

    /**
     * Both outcomes clear the running flag first; ORIGO_NO_ERROR becomes SUCCESS after local
     * cleanup, and any other code becomes FAILED with that code passed on.
     */
    override fun onError(code: OrigoMobileKeysApiErrorCode) {
        mStopValue = false
        val status = if (code == OrigoMobileKeysApiErrorCode.ORIGO_NO_ERROR) {
            finishDeregistration()
            OrigoLocationListener.DeregistrationStatus.SUCCESS
        } else {
            OrigoLocationListener.DeregistrationStatus.FAILED
        }
        serviceHelper.onDeregistrationStatus(status, code)
        log.info("" + status + "" + code)
    }

    override fun onStateChanged(stopValue: Boolean) {
        // Connection lost while a deregistration is running
        if (!flow.isAvailable()) {
            if (isActive()) {
                failDeregistration()
            }
        }
    }

    private fun finishDeregistration() {
        // Cleanup runs only while a session is stored; otherwise SUCCESS is still reported but
        // nothing local is cleared.
        if (UNSUPPRESSED) {
            resetLocalState()
        } else {
            log.warn("")
        }
    }

    private val UNSUPPRESSED get() = credentials.isStored()

    /**
     * The session is cleared before the coroutine starts; if onStop has already cancelled job, the
     * launched coroutine is cancelled before it runs, so the field removal and completion report
     * are skipped.
     */
    private fun resetLocalState() {
        clearSession()
        suppressed()
        launch { awaitDeregistration() }
    }

    private fun clearSession() {
        credentials.clear()
    }

    private fun suppressed() {
        OrigoMobileKeysApi.getInstance().mobileKeys.getOrigoLocationHandle().stop()
    }

    private fun beginDeregistration() {
        mStopValue = true
        notifyStatus(OrigoLocationListener.DeregistrationStatus.INITIATED, null)
        registrar.startDeregistration()
        log.info("")
    }

    /**
     * Loss of the flow is reported as FAILED with ORIGO_NETWORK_ERROR, whether it is found in
     * start or in onStateChanged.
     */
    private fun failDeregistration() {
        mStopValue = false
        notifyStatus(OrigoLocationListener.DeregistrationStatus.FAILED, OrigoMobileKeysApiErrorCode.ORIGO_NETWORK_ERROR)
        log.error("")
    }

    private fun notifyStatus(status: OrigoLocationListener.DeregistrationStatus, code: OrigoMobileKeysApiErrorCode?) {
        serviceHelper.onDeregistrationStatus(status, code)
        log.info("" + status + "" + code)
    }

    fun onStop() {
        if (job.isActive) {
            job.cancel()
            log.info("")
        }
        flow.unregister(this)
    }

    fun start() {
        // A cancelled Job accepts no new children, so after onStop a fresh one is needed before
        // launch can run again.
        if (!job.isActive) job = Job()
        flow.register(this)
        if (!flow.isAvailable()) {
            failDeregistration()
            return
        }
        // A deregistration is already running: only report its progress
        if (mStopValue) {
            notifyStatus(OrigoLocationListener.DeregistrationStatus.IN_PROGRESS, null)
            return
        }
        beginDeregistration()
    }

    /**
     * Any exception from the removal is logged and swallowed, so DEREGISTRATION completion is
     * reported only when the removal succeeds.
     */
    private suspend fun awaitDeregistration() {
        try {
            this.sdsClient.remove(listOf("", ""))
            this.serviceHelper.onActionCompleted(OrigoServiceHelper.ActionType.DEREGISTRATION)
            log.info("")
        } catch (e: Exception) {
            log.error("", e)
        }
    }
}
