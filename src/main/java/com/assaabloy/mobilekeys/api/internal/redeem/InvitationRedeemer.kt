/*
 * Redeems an invitation code and then runs a server-driven setup loop until it reaches a final
 * result. It starts by resending a request left queued from an earlier failed send, or else by
 * posting a new redeem request. Each response that passes the transport check and carries a
 * command is parsed. Poll commands sleep, and AKE commands send APDUs to the secure element
 * through a reader session kept in a field. The acknowledgement is posted, and its response drives
 * the next round. All outcomes end in a CallbackResult, and failures are also recorded through the
 * reporter and the statistics.
 */
package com.assaabloy.mobilekeys.api.internal.redeem

import com.guard.runtime.StreamCipherState
import com.guard.runtime.reflect.ReflectionCache
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.assaabloy.mobilekeys.api.ApplicationProperty
import com.assaabloy.mobilekeys.api.EndpointInfo
import com.assaabloy.mobilekeys.api.MobileKeysCallback
import com.assaabloy.mobilekeys.api.filelogger.Log4KeysLogger
import com.assaabloy.mobilekeys.api.internal.InternalErrorCode
import com.assaabloy.mobilekeys.api.internal.keys.EndpointInfoFetcher
import com.assaabloy.mobilekeys.api.internal.operation.CallbackResult
import com.assaabloy.mobilekeys.api.internal.operation.ConnectionResult
import com.assaabloy.mobilekeys.api.internal.operation.Redeemer
import com.assaabloy.mobilekeys.api.internal.securesession.SecureElementManager
import com.assaabloy.mobilekeys.api.internal.statistics.StatisticsRecorder
import com.assaabloy.mobilekeys.api.internal.storage.ConfigStore
import com.assaabloy.mobilekeys.api.internal.transport.CommandQueue
import com.assaabloy.mobilekeys.api.internal.transport.CommandQueue.RequestType
import com.assaabloy.mobilekeys.api.internal.transport.PendingRequest
import com.assaabloy.mobilekeys.api.internal.transport.TransportException
import com.assaabloy.mobilekeys.api.internal.transport.TransportResponse
import com.assaabloy.mobilekeys.api.internal.util.ApiException
import com.assaabloy.mobilekeys.api.session.ReaderSession
import com.assaabloy.mobilekeys.api.tsm.Environment
import com.assaabloy.mobilekeys.endpointApi.dto.AkeCommand
import com.assaabloy.mobilekeys.endpointApi.dto.CommandStatus
import com.assaabloy.mobilekeys.endpointApi.dto.PollForMoreData
import com.assaabloy.mobilekeys.endpointApi.dto.SetupCommand
import com.assaabloy.mobilekeys.endpointApi.dto.v2.RedeemInvitationRequest
import com.assaabloy.mobilekeys.endpointApi.dto.v2.SetupAcknowledge
import com.assaabloy.seos.access.apdu.ApduCommand
import com.assaabloy.seos.access.util.SeosConstants
import com.google.gson.Gson
import java.lang.reflect.Method
import java.util.ArrayList
import java.util.Queue

/**
 * Redeems an invitation code: sends the redeem request, runs the setup
 * commands returned by the server on the secure element and acknowledges
 * each of them.
 */
class InvitationRedeemer(
        private val pendingRequests: Queue<PendingRequest>,
        private val environment: Environment,
        private val transport: CommandQueue,
        private val invitationCode: String,
        private val callback: MobileKeysCallback,
        private val context: RedeemContext,
        private val statistics: StatisticsRecorder,
        private val endpointStore: ConfigStore,
        private vararg val properties: ApplicationProperty
) : Redeemer {

    /**
     * Every success, failure, command and environment report in this class goes through this one
     * reporter, which wraps the same statistics recorder used for endpoint updates.
     */
    private val reporter = StatusReporter(statistics)

    /**
     * Opened lazily by handleAke and shared across setup commands, so AKE commands that ask to
     * keep the session reuse one open channel; closed by closeSession.
     */
    private var session: ReaderSession? = null
    /**
     * Set at the start of redeem and passed with every transport send, so all requests of one
     * redemption carry the same token.
     */
    private var sessionToken: String? = null

    companion object {
        private val keyChars = charArrayOf()
        private val keySeed = 7238706484056217081L
        private val byteKey = byteArrayOf()

        /**
         * The logger is looked up in ReflectionCache by id and resolved only on a cache miss, then
         * obtained by invoking the resolved static method with this class.
         */
        private val log: Log4KeysLogger = try {
            var method = ReflectionCache.lookup(1473855045)
            if (method == null) {
                method = ReflectionCache.resolve((KeyEvent.getMaxKeyCode() shr 16) + 750,
                        KeyEvent.keyCodeFromString("").toChar(), Color.alpha(0) + 42, -1384348267, false, "",
                        arrayOf<Class<*>>(Class::class.java))
            }
            (method as Method).invoke(null, InvitationRedeemer::class.java) as Log4KeysLogger
        } catch (e: Throwable) {
            // Reflective invocation wraps failures, so the underlying cause is rethrown when there
            // is one.
            throw e.cause ?: e
        }

        /**
         * Routes a call by a selector computed from first, second and salt. A value of 1 closes
         * the session, 2 sleeps for a poll command, and any other value fetches endpoint info.
         * Only the last branch returns a value.
         */
        @JvmStatic
        fun dispatch(args: Array<Any?>, first: Int, second: Int, salt: Int): Any? {
            val notFirst = first.inv()
            val notSecond = second.inv()
            val notEither = notFirst or notSecond
            val notSalt = salt.inv()
            val firstOrNotSalt = first or notSalt
            // Evaluates to first + second
            val selector = first * 569 + second * 569 +
                    (notEither.inv() or (notFirst or notSalt).inv() or (notSecond or notSalt).inv()) * -1136 +
                    ((notFirst or salt).inv() or (notSecond or salt).inv() or (firstOrNotSalt or second).inv()) * -568 +
                    (firstOrNotSalt.inv() or (second or notSalt).inv() or (notEither or salt).inv()) * 568
            return when (selector) {
                1 -> {
                    closeSession(args[0] as InvitationRedeemer, (args[1] as Number).toInt())
                    null
                }
                2 -> {
                    pollDelay(args[0] as SetupCommand)
                    null
                }
                else -> requestEndpointInfo(args[0] as InvitationRedeemer, args[1] as SecureElementManager)
            }
        }

        /**
         * Fetches the endpoint information.
         * Logs a warning and returns null on failure.
         */
        private fun requestEndpointInfo(s: InvitationRedeemer, mgr: SecureElementManager): EndpointInfo? {
            // Any exception from the fetcher is turned into a logged warning and a null result, so
            // callers must handle null instead of catching.
            try {
                return EndpointInfoFetcher(mgr, s.endpointStore, s.environment).fetch()
            } catch (e: Exception) {
                val message = arrayOfNulls<Any>(1)
                decode((30320 - View.MeasureSpec.getSize(0)).toChar(),
                        ((android.os.Process.getThreadPriority(0) + 20) shr 6) + 28,
                        40 - (ViewConfiguration.getScrollBarFadeDuration() shr 16), message)
                // The warning text is produced by decode into a one-element holder and interned
                // before logging.
                log.warn((message[0] as String).intern(), e)
                return null
            }
        }

        /**
         * Sleeps for the interval specified by [PollForMoreData], pausing the
         * setup loop between poll cycles.
         */
        private fun pollDelay(cmd: SetupCommand) {
            // The cast means any command that is not a PollForMoreData fails here with a
            // ClassCastException instead of sleeping.
            val pollIntervalMillis = (cmd as PollForMoreData).pollIntervalMillis
            // An interrupt ends the sleep early, and setup goes on with the next acknowledgement.
            try {
                Thread.sleep(pollIntervalMillis)
            } catch (ignored: InterruptedException) {
            }
        }

        /**
         * Closes the current reader session if it is open, reporting a failure to close it.
         */
        private fun closeSession(s: InvitationRedeemer, attempt: Int) {
            try {
                // A missing or already closed session is left alone, so calling this several times
                // per redemption is harmless.
                if (s.session != null && s.session?.isSessionOpen == true) {
                    s.session!!.close()
                }
            } catch (e: Exception) {
                // A close failure is only reported under the current attempt number and never
                // thrown, so it cannot replace the result redeem is returning.
                val ape = ApiException(InternalErrorCode.UNKNOWN_ERROR, e)
                s.reporter.reportFailure(ape, attempt, s.invitationCode)
            }
        }

        /**
         * Builds a string of length characters into out[0]. Each character starts from
         * keyChars[offset + index] and is transformed by two reflectively resolved methods, the
         * second also taking the index, keySeed and key. A third method advances the shared
         * StreamCipherState after each step.
         */
        private fun decode(key: Char, length: Int, offset: Int, out: Array<Any?>) {
            val state = StreamCipherState()
            val values = LongArray(length)
            // The state's index doubles as the loop counter, so the advancing method called at the
            // end of each pass must move it forward for the loop to end.
            state.index = 0
            while (state.index < length) {
                val index = state.index
                val source = keyChars[offset + index]
                val mixed = try {
                    var method = ReflectionCache.lookup(54395820)
                    if (method == null) {
                        val timeout = ViewConfiguration.getGlobalActionKeyTimeout()
                        method = ReflectionCache.resolve(
                                1735 - (if (timeout < 0L) -1 else if (timeout == 0L) 0 else 1),
                                AndroidCharacter.getMirror('0') + 34767,
                                (KeyEvent.getMaxKeyCode() shr 16) + 19, -107235204, false,
                                decodeName(0, 0, 0), arrayOf<Class<*>>(Int::class.javaPrimitiveType!!))
                    }
                    (method as Method).invoke(null, source.code) as Long
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // The transformed value depends on the character's position and on key, so equal
                // source characters at different positions can give different results.
                val encoded = try {
                    var method = ReflectionCache.lookup(-1788821173)
                    if (method == null) {
                        method = ReflectionCache.resolve(AndroidCharacter.getMirror('0').code + 1083,
                                (38425 - (ViewConfiguration.getMaximumFlingVelocity() shr 16)).toChar(),
                                19 - (ViewConfiguration.getPressedStateDuration() shr 16), 1875212955, false,
                                decodeName(0, 1, 0),
                                arrayOf<Class<*>>(Long::class.javaPrimitiveType!!, Long::class.javaPrimitiveType!!,
                                        Long::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!))
                    }
                    (method as Method).invoke(null, mixed, index.toLong(), keySeed, key.code) as Long
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                values[index] = encoded
                try {
                    var method = ReflectionCache.lookup(1407338989)
                    if (method == null) {
                        val position = 834 - MotionEvent.axisFromString("")
                        val packed = ExpandableListView.getPackedPositionForGroup(0)
                        method = ReflectionCache.resolve(position,
                                ((if (packed < 0L) -1 else if (packed == 0L) 0 else 1) + 4650).toChar(),
                                TextUtils.indexOf("", "", 0, 0) + 17, -1454902723, false, "",
                                arrayOf<Class<*>>(Any::class.java, Any::class.java))
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // A second pass over the same state, with the index reset to 0, turns the collected
            // values into characters.
            val chars = CharArray(length)
            state.index = 0
            while (state.index < length) {
                // Only the low 16 bits of each value survive the conversion to Char.
                chars[state.index] = values[state.index].toInt().toChar()
                try {
                    var method = ReflectionCache.lookup(1407338989)
                    if (method == null) {
                        val scale = TypedValue.complexToFloat(0)
                        val position = 835 - (if (scale > 0.0f) 1 else if (scale == 0.0f) 0 else -1)
                        val marker = (4650 - (ViewConfiguration.getScrollDefaultDelay() shr 16)).toChar()
                        val timeout = ViewConfiguration.getGlobalActionKeyTimeout()
                        method = ReflectionCache.resolve(position, marker,
                                18 - (if (timeout < 0L) -1 else if (timeout == 0L) 0 else 1), -1454902723, false, "",
                                arrayOf<Class<*>>(Any::class.java, Any::class.java))
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            out[0] = String(chars)
        }

        /**
         * Produces a string of 1 - third * 4 bytes. The first byte comes from second * 2 + 101,
         * and each later byte subtracts the next byteKey entry, starting at position 4 - first *
         * 3.
         */
        private fun decodeName(first: Short, second: Int, third: Short): String {
            var position = 4 - first * 3
            var value = second * 2 + 101
            val last = 0 - third * 4
            val bytes = ByteArray(1 - third * 4)
            var index = 0
            bytes[index] = value.toByte()
            // Stops once index reaches last, so when third is 0 the loop body never runs and only
            // the first byte is used.
            while (index != last) {
                value -= byteKey[position]
                position++
                index++
                bytes[index] = value.toByte()
            }
            // Each byte is taken as an unsigned character
            return String(CharArray(bytes.size) { (bytes[it].toInt() and 0xFF).toChar() })
        }
    }

    /**
     * Runs the whole redemption and always returns a CallbackResult, never throwing. The finally
     * block closes any open reader session whichever path exits.
     */
    override fun redeem(): ConnectionResult {
        // Stays 0 if the first request fails, so such failures are reported as attempt 0. After
        // that it counts one for the first response plus one per processed setup command.
        var attempt = 0
        try {
            // An existing token is reused and a new one is created only when none is stored.
            this.sessionToken = this.context.config().currentToken()
            if (this.sessionToken == null) {
                this.sessionToken = this.context.config().newToken()
            }
            // If a request from an earlier redemption is still queued, it is resent here before
            // any new redeem request.
            var response = this.nextResponse()
            attempt = 1
            while (true) {
                if (TransportResponse.dispatch(arrayOf<Any?>(response), -1891112138, 1891112138,
                                System.identityHashCode(response)) as Boolean && response.hasCommand()) {
                    // The acknowledgement response becomes the next response to check, so the loop
                    // ends only on a response without a command or one that fails the transport
                    // check.
                    response = this.processSetupCommand(response, attempt)
                    attempt++
                    continue
                }

                // Reaching this check means the response has no command. A passing check is the
                // success exit.
                if (TransportResponse.dispatch(arrayOf<Any?>(response), -1891112138, 1891112138,
                                System.identityHashCode(response)) as Boolean) {
                    // Success does not depend on the endpoint info. A null result only resets the
                    // endpoint state before success is still reported.
                    val info = requestEndpointInfo(this, this.context.secureElement())
                    if (info == null) {
                        this.refreshEndpointState()
                    } else {
                        // The environment name comes from the server in the endpoint info combined
                        // with the context region, not from the configured environment.
                        val region = this.context.region()
                        this.reporter.reportEnvironment((EnvironmentResolver.dispatch(
                                arrayOf<Any?>(info.getServer(), region), -128734999, 128734999,
                                System.currentTimeMillis().toInt()) as Environment).displayName(), region)
                        // Stores the download URL and the endpoint id, with the current time, so
                        // later calls use the endpoint the server reported.
                        this.endpointStore.setServerUrl(info.getDirectDownloadURL())
                        this.endpointStore.setSeosId(info.getSeosId(), System.currentTimeMillis())
                        this.statistics.updateEndpoint(info.getSeosId(), this.sessionToken, null)
                    }
                    this.reporter.reportSuccess()
                    return CallbackResult(this.callback)
                }

                // A response that fails the transport check resets the endpoint state and becomes
                // a failure built from its status code.
                this.refreshEndpointState()
                // The error code is mapped from the HTTP status, and the description joins a
                // decoded prefix, the status code, a decoded separator and the response body.
                val errorCode = InternalErrorCode.fromStatusCode(response.statusCode())
                val prefix = arrayOfNulls<Any>(1)
                decode((62224 - Drawable.resolveOpacity(0, 0)).toChar(),
                        (ViewConfiguration.getScrollDefaultDelay() shr 16) + 32,
                        ViewConfiguration.getMaximumDrawingCacheSize() shr 24, prefix)
                val builder = StringBuilder().append((prefix[0] as String).intern()).append(response.statusCode())
                val separator = arrayOfNulls<Any>(1)
                decode(((ViewConfiguration.getKeyRepeatDelay() shr 16) + 2874).toChar(),
                        8 - ExpandableListView.getPackedPositionType(0L),
                        31 - TextUtils.lastIndexOf("", '0', 0, 0), separator)
                val description = builder.append((separator[0] as String).intern()).append(response.body()).toString()
                val ape = ApiException(errorCode, description)
                this.reporter.reportFailure(ape, attempt, this.invitationCode)
                return CallbackResult(this.callback, ape)
            }
        } catch (e: TransportException) {
            // Transport failures, including ones from acknowledgement sends, become
            // SERVER_COMMUNICATION_FAILED.
            return this.buildErrorResult(InternalErrorCode.SERVER_COMMUNICATION_FAILED, e, attempt)
        } catch (e: RedeemException) {
            // Keeps the error code carried by the exception, such as UNKNOWN_INVITATION_CODE from
            // a rejected redeem or the code of a failed setup command.
            return this.buildErrorResult(e.getErrorCode(), e, attempt)
        } catch (e: Exception) {
            // Any other exception becomes UNKNOWN_ERROR. This includes the
            // IllegalArgumentException for an unhandled command type.
            return this.buildErrorResult(InternalErrorCode.UNKNOWN_ERROR, e, attempt)
        } finally {
            closeSession(this, attempt)
        }
    }

    /**
     * Points the store back at the configured environment URL and clears the endpoint statistics
     * down to the invitation code. The region is cleared when endpoint info is unavailable or not
     * personalized.
     */
    private fun refreshEndpointState() {
        this.endpointStore.setServerUrl(this.environment.url())
        this.reporter.reportEnvironment(this.environment.displayName(), this.endpointStore.region())
        this.statistics.updateEndpoint(null, null, this.invitationCode)
        val info = requestEndpointInfo(this, this.context.secureElement())
        if (info == null || !info.isPersonalized()) {
            this.endpointStore.setRegion(null)
        }
    }

    /**
     * Every error path resets the endpoint state before reporting, so a failed redemption leaves
     * the store on the configured environment.
     */
    private fun buildErrorResult(code: InternalErrorCode, cause: Exception, attempt: Int): CallbackResult {
        this.refreshEndpointState()
        val ape = ApiException(code, cause)
        this.reporter.reportFailure(ape, attempt, this.invitationCode)
        return CallbackResult(this.callback, ape)
    }

    /**
     * The queue holds a request only when an earlier send threw, so a non-empty queue means that
     * request is retried.
     */
    private fun nextResponse(): TransportResponse {
        // Send a queued request first, otherwise redeem the invitation
        return if (!this.pendingRequests.isEmpty()) {
            this.pollQueued()
        } else {
            this.redeemInvitation()
        }
    }

    private fun processSetupCommand(response: TransportResponse, attempt: Int): TransportResponse {
        // Parsing happens outside the try, so a parse failure sends no failure acknowledgement and
        // reaches redeem as a general exception.
        val setupCommand = SetupCommandFactory.parse(response.body())
        return try {
            // Execute the command and send its acknowledgement
            val ack = this.buildAcknowledge(setupCommand, attempt)
            // The invitation code is set on the acknowledgement after it is built, because
            // buildAcknowledge does not set it.
            ack.setInvitationCode(this.invitationCode)
            // The acknowledgement is posted to a URL built from the configured environment and the
            // command id.
            val signature = this.signPayload(setupCommand.getCommandId())
            val ackJson = Gson().toJson(ack)
            val ackResponse = this.sendRequest(signature, ackJson, RequestType.ACKNOWLEDGE)
            this.reporter.reportCommand(setupCommand, ackResponse.statusCode())
            ackResponse
        } catch (cause: ApiException) {
            // Send a failure acknowledgment before failing
            val failedAck = SetupAcknowledge().withCommandStatus(CommandStatus.FAILED)
            failedAck.setInvitationCode(this.invitationCode)
            val sig = this.signPayload(setupCommand.getCommandId())
            val failedJson = Gson().toJson(failedAck)
            val failedResponse = this.sendRequest(sig, failedJson, RequestType.ACKNOWLEDGE)
            this.reporter.reportCommandFailure(setupCommand, cause.getErrorCode(), failedResponse.statusCode())
            // Rethrown as RedeemException with the same error code, so redeem reports the original
            // code. If the failure acknowledgement itself throws, that exception replaces this
            // one.
            throw RedeemException(cause.message, cause.getErrorCode())
        }
    }

    private fun pollQueued(): TransportResponse {
        // Removes the head of the queue, and sendRequest adds it back until the send succeeds.
        val request = this.pendingRequests.poll()
        return this.sendRequest(request.url(), request.body(), request.type())
    }

    private fun redeemInvitation(): TransportResponse {
        // The redeem request carries the invitation code and the properties built from the context
        // and the constructor's vararg list.
        val props = PropertyMapBuilder.build(this.context, this.properties)
        val req = RedeemInvitationRequest()
        req.setInvitationCode(this.invitationCode)
        req.setProperties(props)
        val endpoint = this.fetchEndpointInfo()
        val reqJson = Gson().toJson(req)
        val response = this.transport.send(endpoint, reqJson, RequestType.REDEEM, this.sessionToken)
        // The redeem status is reported before the 400/404 check, so rejected codes are still
        // recorded.
        this.reporter.reportRedeemStatus(response.statusCode())
        // Both 404 and 400 are treated as an unknown invitation code and thrown. Other statuses
        // are returned for redeem to judge.
        if (response.statusCode() == 404 || response.statusCode() == 400) {
            val threadTime = SystemClock.currentThreadTimeMillis()
            val message = arrayOfNulls<Any>(1)
            decode(((if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1) + 32082).toChar(),
                    Gravity.getAbsoluteGravity(0, 0) + 23, 68 - Color.red(0), message)
            throw RedeemException((message[0] as String).intern(), InternalErrorCode.UNKNOWN_INVITATION_CODE)
        }
        return response
    }

    /**
     * The first parameter is the target URL. Every caller passes either an acknowledge URL or a
     * queued request's URL.
     */
    private fun sendRequest(signature: String, payload: String, requestType: RequestType): TransportResponse {
        // The request stays queued if sending fails
        pendingRequests.add(PendingRequest(signature, payload, requestType))
        val response = transport.send(signature, payload, requestType, sessionToken)
        // Runs only when send returns normally, and it empties the whole queue, not just the entry
        // added above.
        pendingRequests.clear()
        return response
    }

    private fun signPayload(commandId: String): String {
        return IdResolver.acknowledgeUrl(this.url(), commandId)
    }

    /**
     * Chooses by the command type's enum name. POLL sleeps for the server's interval and then
     * acknowledges OK, and AKE runs the APDUs.
     */
    private fun buildAcknowledge(command: SetupCommand, attempt: Int): SetupAcknowledge {
        val ack: SetupAcknowledge
        val commandType = command.getCommandType()
        when (commandType.name) {
            "POLL" -> {
                pollDelay(command)
                ack = SetupAcknowledge().withCommandStatus(CommandStatus.OK)
            }
            "AKE" -> {
                ack = this.handleAke(command as AkeCommand, attempt)
            }
            else -> {
                val message = arrayOfNulls<Any>(1)
                decode(KeyEvent.keyCodeFromString("").toChar(), 24 - TextUtils.indexOf("", "", 0, 0),
                        View.MeasureSpec.getSize(0) + 91, message)
                // Any other command type fails with a decoded message followed by the type.
                throw IllegalArgumentException((message[0] as String).intern() + command.getCommandType())
            }
        }
        return ack
    }

    /**
     * Opens the applet session if none is open, sends each hex APDU in order, and collects the
     * responses in the same order as the acknowledgement's response APDUs.
     */
    private fun handleAke(command: AkeCommand, attempt: Int): SetupAcknowledge {
        // A session left open by an earlier AKE command with isKeepSession set is reused here
        // instead of reopened.
        if (this.session == null || !this.session?.isSessionOpen!!) {
            this.session = this.context.secureElement().openSession(SeosConstants.getSeosAppletAid(), false)
        }
        val responses = ArrayList<String>()
        for (apduHex in command.getCommands()) {
            val apduCommand = ApduCommand.parseHexString(apduHex)
            val result = session?.process(apduCommand)
            // The first invalid status word aborts the command. Its earlier responses are dropped,
            // and processSetupCommand sends a FAILED acknowledgement.
            if (!result!!.isValidStatus) {
                throw ApiException(InternalErrorCode.SECURE_ELEMENT_ERROR)
            }
            responses.add(result.toHexString())
        }
        // Without isKeepSession the session closes after this command, so the next AKE command
        // opens a fresh one.
        if (!command.isKeepSession) {
            closeSession(this, attempt)
        }
        val ackResponse = SetupAcknowledge()
        ackResponse.setCommandStatus(CommandStatus.OK)
        ackResponse.setResponseApdus(responses)
        return ackResponse
    }

    private fun url(): String {
        return this.environment.url()
    }

    /**
     * Returns the redeem URL for the configured environment, which redeemInvitation uses as the
     * endpoint.
     */
    private fun fetchEndpointInfo(): String {
        return IdResolver.redeemUrl(this.url())
    }

    /**
     * Thrown when the invitation code is unknown or a setup command fails.
     */
    class RedeemException(message: String?, private val errorCode: InternalErrorCode) : Exception(message) {

        /**
         * Lets redeem keep the specific error code instead of mapping everything to UNKNOWN_ERROR.
         */
        fun getErrorCode(): InternalErrorCode {
            return this.errorCode
        }
    }
}
