/*
 * Detects whether the device runs below API 34 and reports a manufacturer or brand equal to a
 * vendor name decoded at runtime, and gives access to the "AndroidKeyStore" provider. decodeVendor
 * turns an encoded string into plain chars with a keyed char stream. Working copies of a key array
 * and a counter array are updated once per char through four reflectively invoked methods. Those
 * methods share a StreamCipherState cursor, whose value is XOR-combined with the input char and
 * fixed mix constants. Each method is looked up once by id in ReflectionCache.
 */
package com.assaabloy.mobilekeys.api.internal.apdu

import com.guard.runtime.StreamCipherState
import com.guard.runtime.reflect.ReflectionCache
import android.os.Build
import java.lang.reflect.Method
import java.security.KeyStore

/**
 * Has no instance state; every member sits in the companion object.
 */
internal class SecureStorage {

    companion object {
        /**
         * These three constants are XORed with MIX_MASK and narrowed to Long, Int and Char width
         * before being folded into every output char.
         */
        private const val MIX_LONG: Long = -2053564941477159612L
        private const val MIX_INT: Int = -468787900
        private const val MIX_CHAR: Char = '\ufdd6'
        private val MIX_MASK: Long = 0xe3804590e40edd44uL.toLong()
        private val NAME_TABLE: ByteArray? = byteArrayOf()

        /** True below API 34 when the manufacturer or brand matches the encoded vendor name. */
        val isAffectedVendor: Boolean by lazy {
            // Evaluated once on first access. The && stops at the SDK check, so on API 34 and up
            // decodeVendor never runs, and any stops at the first matching field.
            Build.VERSION.SDK_INT < 34 && listOf(Build.MANUFACTURER, Build.BRAND).any {
                it.equals(decodeVendor(0, "", '\ufe81', "\u0000\u0000\u0000\u0000", "").intern(), ignoreCase = true)
            }
        }

        /**
         * One provider instance is shared for the process, while androidKeyStore returns a fresh
         * one on each call.
         */
        val keyStore: KeyStore by lazy { androidKeyStore() }

        /**
         * KeyStore.getInstance returns an unloaded store, so load must be called before entries
         * are read; it throws KeyStoreException when no such provider exists.
         */
        fun androidKeyStore(): KeyStore = KeyStore.getInstance("AndroidKeyStore")

        private fun decodeVendor(increment: Int, encoded: String, seed: Char, counterSeed: String, key: String): String {
            val keyChars = key.toCharArray()
            val counterChars = counterSeed.toCharArray()
            val data = encoded.toCharArray()
            val cursor = StreamCipherState()
            val mixed = CharArray(keyChars.size)
            val counters = CharArray(counterChars.size)
            System.arraycopy(keyChars, 0, mixed, 0, keyChars.size)
            System.arraycopy(counterChars, 0, counters, 0, counterChars.size)
            // seed is XORed into the first key char and increment is added to counter 2; both
            // happen once, before the loop.
            mixed[0] = (mixed[0].code xor seed.code).toChar()
            counters[2] = counters[2] + increment
            val out = CharArray(data.size)
            cursor.index = 0
            while (cursor.index < data.size) {
                // first and second are read from the cursor and used as indices into counters and
                // mixed, so they must stay inside those arrays.
                val first = unwrapping {
                    cachedMethod(873914129) {
                        val nameBase = NAME_TABLE!!.size.toByte()
                        val nameStart = (nameBase - 4).toByte()
                        ReflectionCache.resolve(
                            2173, '\u0000', 19, -827104063, false,
                            decodeName(nameBase, nameStart, nameStart),
                            arrayOf<Class<*>>(Any::class.java)
                        )
                    }.invoke(null, cursor) as Int
                }
                val second = unwrapping {
                    cachedMethod(-1039370225) {
                        ReflectionCache.resolve(
                            1335, 13446.toChar(), 19, 950649823, false,
                            decodeName(0, 0, 0),
                            arrayOf<Class<*>>(Any::class.java)
                        )
                    }.invoke(null, cursor) as Int
                }
                // Key chars are picked cyclically by index % 4 and scaled by 32718 before being
                // passed on.
                val mixedValue = mixed[cursor.index % 4].code * 32718
                val counterValue = counters[first]
                // This call returns nothing used here; its effect shows up later through
                // cursor.value.
                unwrapping {
                    cachedMethod(-1601527265) {
                        ReflectionCache.resolve(
                            1949, 48516.toChar(), 20, 1513036239, false,
                            decodeName(2, 0, 0),
                            arrayOf<Class<*>>(Any::class.java, Int::class.java, Int::class.java)
                        )
                    }.invoke(null, cursor, mixedValue, counterValue.code)
                }
                val nextMixed = mixed[second].code * 32718
                val nextCounter = counters[first]
                val updated = unwrapping {
                    cachedMethod(-1818741584) {
                        ReflectionCache.resolve(
                            1567, 57245.toChar(), 27, 1765642080, false,
                            decodeName(1, 0, 0),
                            arrayOf<Class<*>>(Int::class.java, Int::class.java)
                        )
                    }.invoke(null, nextMixed, nextCounter.code) as Char
                }
                // The order matters: the counter is replaced first, and then mixed[second] takes
                // cursor.value, which feeds the output char below.
                counters[second] = updated
                mixed[second] = cursor.value
                // Each constant term is fixed, so every char is the XOR of mixed[second], the
                // input char and one constant; the final toInt().toChar() keeps the low 16 bits.
                out[cursor.index] = (mixed[second].code.toLong() xor data[cursor.index].code.toLong()
                        xor (MIX_LONG xor MIX_MASK)
                        xor (MIX_INT.toLong() xor MIX_MASK).toInt().toLong()
                        xor (MIX_CHAR.code.toLong() xor MIX_MASK).toInt().toChar().code.toLong()).toInt().toChar()
                // Here the cursor index is stepped directly, unlike the reflective advance in the
                // key store.
                cursor.index++
            }
            return String(out)
        }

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
         * The output has 1-size*3 bytes, starting at base+112 (base 2 gives 114). Position is
         * bumped before each read, so the first table entry used is 4-start*4.
         */
        private fun decodeName(base: Byte, start: Byte, size: Byte): String {
            var value = base + 112
            val table = NAME_TABLE
            val length = 1 - size * 3
            var position = 3 - start * 4
            val out = ByteArray(length)
            // With no table the start value becomes length minus position instead.
            if (table == null) {
                value = length - position
            }
            var index = 0
            while (true) {
                out[index] = value.toByte()
                position++
                index++
                if (index == length) {
                    return asciiString(out)
                }
                value -= table!![position]
            }
        }

        // Builds a string with each byte as the low byte of a char.
        private fun asciiString(bytes: ByteArray): String =
            String(CharArray(bytes.size) { (bytes[it].toInt() and 0xff).toChar() })
    }
}
