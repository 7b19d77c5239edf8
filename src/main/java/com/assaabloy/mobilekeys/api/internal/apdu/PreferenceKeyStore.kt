/*
 * Supplies a byte key to BaseRequestClient that is kept across runs in SharedPreferences.
 * loadOrCreateKey reads a hex string under a preference name built at runtime by decode. When that
 * entry is missing, it generates a key, commits it hex-encoded and returns it. decode maps each
 * char through a method looked up once by id in ReflectionCache and invoked reflectively, then
 * rotates and optionally reverses the chars; decodeName builds the method names from NAME_TABLE.
 */
package com.assaabloy.mobilekeys.api.internal.apdu

import com.guard.runtime.StreamCipherState
import com.guard.runtime.reflect.ReflectionCache
import android.content.Context
import android.content.SharedPreferences
import com.assaabloy.mobilekeys.api.internal.InternalErrorCode
import com.assaabloy.mobilekeys.api.internal.util.ApiException
import com.assaabloy.seos.access.internal.util.HexUtils
import java.lang.reflect.Method

/**
 * Keeps no key field, so each getKey call reads prefs again; only the first call with no stored
 * entry writes one.
 */
class PreferenceKeyStore(
    context: Context,
    private val prefs: SharedPreferences
) : BaseRequestClient(context) {

    override fun getKey(): ByteArray {
        return loadOrCreateKey()
    }

    private fun loadOrCreateKey(): ByteArray {
        // The same decode arguments are used here and at the write below, so the read and the
        // write use one preference name; intern makes equal results share one String instance.
        val pref: String? = prefs.getString(decode(15, "", 21, false, 188).intern(), null)
        return if (pref != null) {
            HexUtils.toBytes(pref)
        } else {
            val key: ByteArray = generateKey()
            // commit writes synchronously and returns false on failure; the new key is then thrown
            // away with ApiException, so the next call generates another one instead of reusing
            // it.
            if (!prefs.edit().putString(decode(15, "", 21, false, 188).intern(), HexUtils.toHex(key)).commit()) {
                throw ApiException(InternalErrorCode.DATA_STORAGE_ENCRYPTION_FAILED)
            }
            key
        }
    }

    companion object {
        /**
         * Passed as the second int argument to the reflective char transform in decode.
         */
        private const val DECODE_KEY: Int = 47215461
        private val NAME_TABLE: ByteArray? = byteArrayOf()

        /**
         * Decodes an encoded string: each char is offset and transformed, then the result
         * is rotated by [rotation] and optionally reversed.
         */
        private fun decode(rotation: Int, encoded: String, length: Int, reverse: Boolean, offset: Int): String {
            val source = encoded.toCharArray()
            val state = StreamCipherState()
            var chars = CharArray(length)
            state.index = 0
            while (state.index < length) {
                state.current = source[state.index]
                // Each char is first shifted by offset and then replaced by the reflective result,
                // so the transform sees the shifted code, not the raw one.
                chars[state.index] = (offset + state.current.code).toChar()
                val index = state.index
                val transformed = unwrapping {
                    cachedMethod(1043425371) {
                        val nameBase = (NAME_TABLE!![0] - 1).toByte()
                        val nameStart = (nameBase - 1).toByte()
                        ReflectionCache.resolve(
                            2075, 56697.toChar(), 20, -996879477, false,
                            decodeName(nameBase.toShort(), nameStart.toInt(), nameStart.toInt()),
                            arrayOf<Class<*>>(Int::class.java, Int::class.java)
                        )
                    }.invoke(null, chars[index].code, DECODE_KEY) as Char
                }
                chars[index] = transformed
                // The loop ends only once advance has moved state.index up to length, because
                // nothing else in the body changes it.
                advance(state)
            }
            // Rotates left by rotation and needs rotation to be at most length. For example,
            // "abcde" with rotation 2 becomes "cdeab": copy[0..1] goes to the tail and copy[2..4]
            // to the front.
            if (rotation > 0) {
                state.shift = rotation
                val copy = CharArray(length)
                System.arraycopy(chars, 0, copy, 0, length)
                System.arraycopy(copy, 0, chars, length - state.shift, state.shift)
                System.arraycopy(copy, state.shift, chars, 0, length - state.shift)
            }
            // Reversal runs after rotation, so the two steps do not commute when both are set.
            if (reverse) {
                val reversed = CharArray(length)
                state.index = 0
                while (state.index < length) {
                    reversed[state.index] = chars[length - state.index - 1]
                    advance(state)
                }
                chars = reversed
            }
            return String(chars)
        }

        /**
         * Passes the same state object as both arguments to the resolved two-argument method.
         */
        private fun advance(state: StreamCipherState) {
            unwrapping {
                cachedMethod(794713868) {
                    ReflectionCache.resolve(
                        1969, '\u0000', 19, -704912164, false,
                        decodeName(0, 0, 0),
                        arrayOf<Class<*>>(Any::class.java, Any::class.java)
                    )
                }.invoke(null, state, state)
            }
        }

        /**
         * A cached Method is used when lookup finds one for id; resolve runs only on a miss, and a
         * non-Method result fails the cast.
         */
        private inline fun cachedMethod(id: Int, resolve: () -> Any): Method =
            (ReflectionCache.lookup(id) ?: resolve()) as Method

        // Rethrows the cause of a failed reflective call where there is one.
        private inline fun <T> unwrapping(block: () -> T): T =
            try {
                block()
            } catch (e: Throwable) {
                throw e.cause ?: e
            }

        /**
         * The output has size*2+1 bytes. The first byte is seed*3+65 (seed 2 gives 71), and each
         * later byte is the running value minus the next table entry.
         */
        private fun decodeName(seed: Short, start: Int, size: Int): String {
            val length = size * 2 + 1
            var position = 4 - start * 2
            val table = NAME_TABLE
            var value = seed * 3 + 65
            val out = ByteArray(length)
            // With no table the start value is negated and offset by the old position, and reading
            // begins one entry later.
            if (table == null) {
                val previous = position
                position++
                value = -value + previous
            }
            var index = 0
            while (true) {
                // toByte keeps only the low 8 bits of the running Int value.
                out[index] = value.toByte()
                index++
                if (index == length) {
                    return asciiString(out)
                }
                val next = table!![position]
                position++
                value = -next + value
            }
        }

        // Builds a string with each byte as the low byte of a char.
        private fun asciiString(bytes: ByteArray): String =
            String(CharArray(bytes.size) { (bytes[it].toInt() and 0xff).toChar() })
    }
}
