/*
 * Reacts to the outcome of an analytics batch upload wrapped in a SecureHolder. A success value
 * deletes the batch's stored entries by their keys and asks the EventBatcher to flush again. An
 * error whose value is 401 reads two stored strings, requests a token through
 * RemoteAnalyticsClient and, if that succeeds with a body, stores one field of the JSON body and
 * flushes again. Any other error, or a failed token request, goes to the batcher's error handler
 * if one is set. Storage key names are built at run time by decryptString, which writes its result
 * into slot 0 of a one-element array.
 */
package com.selbevia.origo.analytics.batch

import com.guard.runtime.ByteMixer
import com.guard.runtime.reflect.ReflectionCache
import android.graphics.Color
import android.os.Process
import android.os.SystemClock
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.selbevia.origo.analytics.codec.SecureHolder
import com.selbevia.origo.analytics.data.remote.RemoteAnalyticsClient
import com.selbevia.origo.analytics.data.sds.common.SdsCommon
import java.lang.reflect.Method
import org.json.JSONObject

/**
 * keys names the SdsCommon entries that belong to the batch being handled, and client is the
 * batcher that is flushed or asked for its error handler.
 */
internal class ResultHandler(
    private val keys: List<String>,
    private val client: EventBatcher
) {
    // Rebuilds a short string from the key table by subtracting successive table bytes.
    private fun decodeString(fileIndex: Short, entrySize: Byte, offset: Int): String {
        // keySiteKey is a running value that each step lowers, and keySiteKey2 is the index of the
        // next table byte to read.
        var keySiteKey = 118 - entrySize * 4
        var keySiteKey2 = fileIndex * 3 + 4
        val table = keyBytes
        // With all arguments zero, as at the only call site, length is 1.
        val length = 1 - offset * 3
        val out = ByteArray(length)
        var written = 0
        var step: Int
        if (table == null) {
            step = length
        } else {
            out[written++] = keySiteKey.toByte()
            // When length is 1, the method returns here before any table byte is read, so an empty
            // keyBytes is never indexed.
            if (written == length) {
                return latinText(out)
            }
            step = table[keySiteKey2].toInt()
        }
        // Each pass moves to the next table index, subtracts the previous step from the running
        // value and writes its low byte.
        while (true) {
            keySiteKey2++
            keySiteKey -= step
            out[written++] = keySiteKey.toByte()
            if (written == length) {
                break
            }
            step = table!![keySiteKey2].toInt()
        }
        return latinText(out)
    }

    // Decodes an encrypted string literal; each character step and the cursor advance
    // are done by helpers resolved through reflection.
    private fun decryptString(
        input: String?,
        depth: Int,
        nextAction: Array<Any?>,
    ) {
        val mutableString = input?.toCharArray()
        // decodedData is read as chars, and its first four entries act as a repeating mask for
        // everything after them.
        val decodedData = ByteMixer.mix(xorKey xor 0x31bb2edd57b8d1e1L, mutableString, depth)
        val engineRef = ByteMixer()
        engineRef.position = 4
        // Nothing in this loop body changes position except the second helper, so the loop ends
        // only if that helper advances the cursor.
        while (engineRef.position < decodedData.size) {
            engineRef.offset = engineRef.position - 4
            val currentIdx = engineRef.position
            val currentByte =
                (decodedData[engineRef.position].code xor decodedData[engineRef.position % 4].code).toLong()
            val decodedChar = try {
                // A cached Method is used when present; otherwise one taking three longs is
                // resolved and then invoked statically to yield the decoded Char.
                var method = ReflectionCache.lookup(77458398)
                if (method == null) {
                    val threadTime = SystemClock.currentThreadTimeMillis()
                    val first = 85 - (if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1)
                    val second = Process.getGidForName("") + 18
                    val uptimeNanos = SystemClock.elapsedRealtimeNanos()
                    method = ReflectionCache.resolve(
                        first,
                        second,
                        (1 - (if (uptimeNanos < 0L) -1 else if (uptimeNanos == 0L) 0 else 1)).toChar(),
                        843403778,
                        false,
                        "",
                        arrayOf<Class<*>>(Long::class.java, Long::class.java, Long::class.java)
                    )
                }
                (method as Method).invoke(null, currentByte, engineRef.offset.toLong(), xorKey) as Char
            } catch (e: Throwable) {
                // Rethrowing the cause unwraps reflection's wrapper, so the helper's own exception
                // reaches the caller.
                throw e.cause ?: e
            }
            // Only positions from 4 upward are overwritten, so the mask read through position % 4
            // stays intact for the whole pass.
            decodedData[currentIdx] = decodedChar
            try {
                var method = ReflectionCache.lookup(2090716693)
                if (method == null) {
                    val zero: Byte = 0
                    method = ReflectionCache.resolve(
                        -16777064 - Color.rgb(0, 0, 0),
                        19 - KeyEvent.normalizeMetaState(0),
                        ((ViewConfiguration.getDoubleTapTimeout() shr 16) + 47166).toChar(),
                        1246066633,
                        false,
                        decodeString(zero.toShort(), zero, zero.toInt()),
                        arrayOf<Class<*>>(Any::class.java, Any::class.java)
                    )
                }
                (method as Method).invoke(null, engineRef, engineRef)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }
        // The four mask characters are dropped, so the result holds only the decoded part.
        nextAction[0] = String(decodedData, 4, decodedData.size - 4)
    }

    suspend fun handleResult(result: SecureHolder<org.json.JSONObject>) {
        when (result) {
            is SecureHolder.ValueBox -> {
                SdsCommon.removeEntries(keys)
                client.flushIfReady(0)
            }

            is SecureHolder.ErrorBox -> {
                // Only the value 401 triggers a token request.
                if (result.getValue() == 401) {
                    val remoteClient = RemoteAnalyticsClient(client.getBuilder())
                    // The one-element arrays serve as out-parameters, because decryptString
                    // returns Unit.
                    val userKey = arrayOfNulls<Any?>(1)
                    decryptString("", Color.green(0), userKey)
                    // A missing stored value becomes an empty string, so requestToken is still
                    // called.
                    val user = SdsCommon.getString((userKey[0] as String).intern(), null) ?: ""
                    val secretKey = arrayOfNulls<Any?>(1)
                    decryptString("", -1 - MotionEvent.axisFromString(""), secretKey)
                    val secret = SdsCommon.getString((secretKey[0] as String).intern(), null) ?: ""
                    val response = remoteClient.requestToken(user, secret)
                    if (response.isSuccessful() && response.hasBody()) {
                        val storeKey = arrayOfNulls<Any?>(1)
                        decryptString("", ExpandableListView.getPackedPositionGroup(0L), storeKey)
                        val storedName = (storeKey[0] as String).intern()
                        val body = JSONObject(response.body() ?: "")
                        val fieldKey = arrayOfNulls<Any?>(1)
                        decryptString("", ViewConfiguration.getLongPressTimeout() shr 16, fieldKey)
                        // org.json's getString throws JSONException when the field is absent, and
                        // that exception leaves handleResult without a flush.
                        SdsCommon.putString(storedName, body.getString((fieldKey[0] as String).intern()))
                        client.flushIfReady(0)
                    } else {
                        // The original 401 result is reported, not the token response, and nothing
                        // happens if no handler is set.
                        client.getErrorHandler()
                            ?.invoke(result.toMelSdkError())
                    }
                } else {
                    client.getErrorHandler()
                        ?.invoke(result.toMelSdkError())
                }
            }

            else -> Unit
        }
    }

    private companion object {
        /**
         * xorKey feeds the ByteMixer key and is also passed to every per-character helper call.
         */
        private var xorKey: Long = -6577859510072939833L
        private val keyOffset: Int = 211
        /**
         * keyBytes is non-null but empty, which is safe only because decodeString returns before
         * reading it when length is 1.
         */
        private var keyBytes: ByteArray? = byteArrayOf()

        // Each byte becomes one character with a zero high byte.
        private fun latinText(bytes: ByteArray): String =
            String(CharArray(bytes.size) { i -> (bytes[i].toInt() and 0xFF).toChar() })
    }
}
