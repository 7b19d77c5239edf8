/*
 * Acts on the response header held in a shared Ref after endpoint setup. When a header is present,
 * its sub-status code is compared with a string produced by the companion's decode. A match starts
 * provisioning on the mobile-keys object. Any other value clears the last stored environment and
 * passes owner, sub-status and callback to EndpointSetup.handleFailure. With no header, only the
 * callback hears of it, through an unknown-error response and a provisioning-failed exception.
 * decode rebuilds characters through methods that ReflectionCache supplies, and nameFor builds one
 * of those method names from encodedBytes.
 */
package com.selbevia.origo.provisioning.endpoint

import com.guard.runtime.ByteMixer
import com.guard.runtime.reflect.ReflectionCache
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration

import com.selbevia.origo.OrigoMobileKeysImpl
import com.selbevia.origo.api.OrigoMobileKeysApiErrorCode
import com.selbevia.origo.api.OrigoMobileKeysException
import com.selbevia.origo.provisioning.OrigoProvisioning
import com.selbevia.origo.provisioning.data.response.OrigoEndpointSetupErrorResponse
import com.selbevia.origo.provisioning.data.response.ResponseHeader
import com.selbevia.origo.wallet.listener.OrigoEndPointSetupCallback

import java.lang.reflect.Method

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.CoroutineScope

internal class SubStatusHandler(
    private val responseHolder: Ref.ObjectRef<ResponseHeader>,
    private val mobileKeys: OrigoMobileKeysImpl,
    private val owner: EndpointSetup,
    private val callback: OrigoEndPointSetupCallback?
) {
    suspend fun runInScope(scope: CoroutineScope) {
        // The Ref is read only at this point, so whatever element it holds when runInScope runs
        // decides the branch.
        val holder = responseHolder.element
        if (holder != null) {
            val subStatus = holder.getSubStatusCode()
            val zoomTimeout = ViewConfiguration.getZoomControlsTimeout()
            // The seed is the sign of the platform zoom-controls timeout; for example, 3000 ms
            // gives 1. It goes into decode and from there to ByteMixer.mix.
            val seed = if (zoomTimeout < 0L) -1 else if (zoomTimeout == 0L) 0 else 1

            // Kotlin == calls equals, so the match depends on content and not on the interned
            // instance.
            if (subStatus == decode("", seed).intern()) {
                mobileKeys.initProvision()
            } else {
                // Unlike the matching branch, this branch drops the stored environment before
                // failure handling runs.
                mobileKeys.clearLastStoredEnvironment()
                // owner, subStatus and callback travel as one array, in that order.
                EndpointSetup.handleFailure(
                    arrayOf(owner, subStatus, callback),
                    953710640,
                    -953710640,
                    System.currentTimeMillis().toInt()
                )
            }
        } else {
            // This path leaves the stored environment alone, and with a null callback it does
            // nothing.
            callback?.onRedemptionFailure(
                OrigoEndpointSetupErrorResponse(OrigoProvisioning.SetupStatus.UNKNOWN_ERROR),
                OrigoMobileKeysException(
                    OrigoMobileKeysApiErrorCode.PROVISIONING_FAILED,
                    owner.getBaseUrl()
                )
            )
        }
    }

    private companion object {
        // Key mixed into every decoded character.
        private const val KEY = -6181168710712915112L

        /**
         * decode calls nameFor with all-zero arguments, which yields a single byte before any
         * element of this array is read.
         */
        private val encodedBytes: ByteArray? = byteArrayOf()

        // Decodes an obfuscated string constant through the protection runtime's reflective helpers.
        private fun decode(encoded: String, seed: Int): String {
            val state = ByteMixer()
            val chars = ByteMixer.mix(KEY xor 0x31bb2edd57b8d1e1L, encoded.toCharArray(), seed)
            // Positions 0 to 3 are never written by the loop, so every later character is XORed
            // against the same four leading characters.
            state.position = 4
            while (state.position < chars.size) {
                state.keyIndex = state.position - 4
                val target = state.position
                // For example, at position 9 the character is XORed with chars[1], and keyIndex is
                // 5.
                val mixed = (chars[state.position].code xor chars[state.position % 4].code).toLong()
                val keyIndex = state.keyIndex.toLong()
                val decodedChar = try {
                    // The Method is fetched by id and resolved only on a cache miss.
                    var charMethod = ReflectionCache.lookup(77458398)
                    if (charMethod == null) {
                        charMethod = ReflectionCache.resolve(
                            83 - KeyEvent.getModifierMetaStateMask().toByte(),
                            16 - KeyEvent.getModifierMetaStateMask().toByte(),
                            KeyEvent.normalizeMetaState(0).toChar(),
                            843403778,
                            false,
                            "",
                            arrayOf<Class<*>>(java.lang.Long.TYPE, java.lang.Long.TYPE, java.lang.Long.TYPE)
                        )
                    }
                    (charMethod as Method).invoke(null, mixed, keyIndex, KEY) as Char
                } catch (e: Throwable) {
                    // Reflective calls wrap failures in InvocationTargetException, so rethrowing
                    // the cause surfaces the helper's own exception.
                    throw e.cause ?: e
                }
                chars[target] = decodedChar
                // The loop body never increments position itself, so the loop advances only if
                // this reflective step changes state.position.
                try {
                    var stepMethod = ReflectionCache.lookup(2090716693)
                    if (stepMethod == null) {
                        stepMethod = ReflectionCache.resolve(
                            TextUtils.indexOf("", '0', 0, 0) + 153,
                            19 - View.MeasureSpec.getMode(0),
                            ((KeyEvent.getMaxKeyCode() shr 16) + 47166).toChar(),
                            1246066633,
                            false,
                            nameFor(0, 0, 0),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (stepMethod as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // The four leading XOR partners are left out of the returned text.
            return String(chars, 4, chars.size - 4)
        }

        // Builds the reflective method name used by the decoder from the encoded byte table.
        private fun nameFor(shift: Byte, lengthSeed: Int, valueSeed: Int): String {
            val source = encodedBytes
            var value = valueSeed * 4 + 118
            val lengthFactor = lengthSeed * 2
            var sourceIndex = 3 - shift * 4
            // The length is 1 - 2*lengthSeed and the loop stops at index -2*lengthSeed, so
            // lengthSeed 0 gives one byte. Each further byte subtracts the next source byte from
            // the running value.
            val result = ByteArray(1 - lengthFactor)
            val last = 0 - lengthFactor
            val index0 = 0
            var index = index0
            if (source == null) {
                value = -sourceIndex + last
            }
            while (true) {
                result[index] = value.toByte()
                sourceIndex++
                if (index == last) {
                    // The String(bytes, hibyte) constructor makes one char per byte, with the high
                    // byte set to zero.
                    return java.lang.String(result, 0).toString()
                }
                index++
                value = -source!![sourceIndex] + value
            }
        }
    }
}
