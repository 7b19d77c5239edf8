package com.selbevia.origo.analytics.data.sds.common

import com.guard.runtime.reflect.MethodTable
import com.guard.runtime.reflect.ReflectionCache
import android.content.SharedPreferences
import android.media.AudioTrack
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.selbevia.origo.analytics.data.EntityTagGroup
import com.selbevia.origo.analytics.data.sds.roomdb.CacheDao
import java.lang.reflect.Field
import java.lang.reflect.Method
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.coroutineScope

class SdsCommon {

    private var prefs: SharedPreferences? = null
    private val name: String

    companion object Delayer : CoroutineScope {
        private val byteTable: ByteArray? = null
        private var intTable: IntArray? = null
        private var cacheDao: CacheDao? = null
        private var initialized = false
        private var counter = 0
        private val instance: SdsCommon

        private var stringTable: ByteArray? = null
        private var sequence = 0
        private var cursor = 0
        private var charTable: CharArray? = null
        private var ready = false

        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        suspend fun computeSession(id: Int): EntityTagGroup {
            val even = 2 % 2
            val next = cursor + 19
            sequence = next % 128
            val parity = next % 2
            var readField = ReflectionCache.lookup(86474412)
            if (readField == null) {
                val maxVolume = AudioTrack.getMaxVolume()
                val offset = (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) + 960
                val elapsedRealtime = SystemClock.elapsedRealtime()
                val length = 20 - (if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1)
                val seedChar = (48 - AndroidCharacter.getMirror('0').code).toChar()
                val low: Byte = 0
                val high: Byte = low
                val keyOut = arrayOfNulls<Any>(1)
                decodeKeyString(low.toShort(), high, high.toInt(), keyOut)
                readField = ReflectionCache.resolve(offset, length, seedChar, 872400752, false, keyOut[0] as String, null)
            }
            val cached = (readField as Field).get(null) as Array<Any?>?
            var longValue = 0L
            var state: Array<Any?>? = null
            // Reuse the cached state only while its stored time is still ahead of the current one.
            if (cached != null) {
                val step = sequence + 85
                cursor = step % 128
                val stored: Long
                if (step % 2 == 0) {
                    stored = (cached[1] as LongArray)[1]
                    longValue = (MethodTable.methods[0] as Method).invoke(null, *arrayOfNulls<Any>(1)) as Long
                } else {
                    stored = (cached[0] as LongArray)[0]
                    longValue = (MethodTable.methods[0] as Method).invoke(null) as Long
                }
                if (stored > longValue) {
                    val fresh = arrayOfNulls<Any>(2)
                    val times = LongArray(1)
                    fresh[0] = times
                    val tokens = IntArray(1)
                    fresh[1] = tokens
                    times[0] = (cached[0] as LongArray)[0]
                    val seed = 937277286 + (0xbffe7f76.toInt() or id).inv() * 623 + (id.inv() or 0x10b00140) * -623 +
                            (0x40018089 or (0xb8be0354.toInt() or id).inv() or (id or 0x17f07d62).inv()) * 623 + 794042016
                    val mixed = (seed shl 13) xor seed
                    val shifted = mixed xor (mixed ushr 17)
                    tokens[0] = shifted xor (shifted shl 5)
                    state = fresh
                }
            }
            if (state == null) {
                val retry = cursor + 119
                sequence = retry % 128
                val retryParity = retry % 2
                state = try {
                    val args = arrayOf<Any?>(794042016)
                    val table = stringTable
                    val classKey = (table!![134] - 1).toByte()
                    val classSalt = table[109]
                    val classNameOut = arrayOfNulls<Any>(1)
                    decodeTableString(classKey.toShort(), classSalt.toShort(), 84, classNameOut)
                    val targetClass = Class.forName(classNameOut[0] as String)
                    val methodKey = table[5]
                    val methodSalt = table[114]
                    val methodNameOut = arrayOfNulls<Any>(1)
                    decodeTableString(methodKey.toShort(), methodSalt.toShort(), (methodSalt.toInt() or 0x6a).toShort().toInt(), methodNameOut)
                    targetClass.getMethod(methodNameOut[0] as String, Int::class.javaPrimitiveType).invoke(null, *args) as Array<Any?>
                } catch (e: Throwable) {
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
                longValue = (state[0] as LongArray)[0]
                val after = cursor + 25
                sequence = after % 128
                val afterParity = after % 2
            }
            val updated = longValue + 5014L
            (state[0] as LongArray)[0] = updated
            var writeField = ReflectionCache.lookup(86474412)
            if (writeField == null) {
                val offset = 961 - ExpandableListView.getPackedPositionType(0L)
                val length = (ViewConfiguration.getScrollBarSize() shr 8) + 19
                val seedChar = (-1 - ExpandableListView.getPackedPositionChild(0L)).toChar()
                val low: Byte = 0
                val high: Byte = low
                val keyOut = arrayOfNulls<Any>(1)
                decodeKeyString(low.toShort(), high, high.toInt(), keyOut)
                writeField = ReflectionCache.resolve(offset, length, seedChar, 872400752, false, keyOut[0] as String, null)
            }
            (writeField as Field).set(null, state)
            val deferred: Deferred<*> = coroutineScope(AsyncFetchLambda(id, null))
            val token = (state[1] as IntArray)[0]
            val square = token * token - (-(1689307777 * token)).inv() - 1
            val product = -(token * 2066934599)
            val sum = (square xor product) + ((product and square) shl 1) - 1804526832
            val highBits = ((sum shr 26) - 127) / 64
            val roundedHigh = ((highBits or 1) shl 1) - (highBits xor 1)
            val upperBits = ((sum shr 25) - 255) / 128
            val folded = -(((sum xor roundedHigh) + ((roundedHigh and sum) shl 1)) xor (((upperBits or 1) shl 1) - (upperBits xor 1))) + 1
            val topBits = folded shr 18
            val adjusted = ((topBits xor -32767) + ((topBits and 0x7ffe.inv()) shl 1)) / 16384 + 1
            // Integrity value derived from the stored token; a zero divisor throws ArithmeticException.
            val label = 2764 / ((folded and -(((adjusted or 1) shl 1) - (adjusted xor 1))) * 1382)
            return deferred.await() as EntityTagGroup
        }

        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        suspend fun readCounter(): Int {
            val even = 2 % 2
            val next = sequence + 51
            cursor = next % 128
            val parity = next % 2
            var readField = ReflectionCache.lookup(86474412)
            if (readField == null) {
                val offset = (ViewConfiguration.getEdgeSlop() shr 16) + 961
                val complexToFloat = TypedValue.complexToFloat(0)
                val length = 19 - (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1)
                val seedChar = (-1 - TextUtils.lastIndexOf("", '0', 0, 0)).toChar()
                val low: Byte = 0
                val high: Byte = low
                val keyOut = arrayOfNulls<Any>(1)
                decodeKeyString(low.toShort(), high, high.toInt(), keyOut)
                readField = ReflectionCache.resolve(offset, length, seedChar, 872400752, false, keyOut[0] as String, null)
            }
            val cached = (readField as Field).get(null) as Array<Any?>?
            var longValue = 0L
            var state: Array<Any?>? = null
            // Reuse the cached state only while its stored time is still ahead of the current one.
            if (cached != null) {
                val step = cursor + 83
                sequence = step % 128
                val stepParity = step % 2
                val stored = (cached[0] as LongArray)[0]
                longValue = (MethodTable.methods[0] as Method).invoke(null) as Long
                if (stored > longValue) {
                    val fresh = arrayOfNulls<Any>(2)
                    val times = LongArray(1)
                    fresh[0] = times
                    fresh[1] = IntArray(1)
                    times[0] = (cached[0] as LongArray)[0]
                    val identityHashCode = System.identityHashCode(this)
                    val seed = -2059282585 + ((identityHashCode.inv() or 0xa94e16ac.toInt()).inv() or 0x808012) * 446 +
                            ((identityHashCode or 0xa9ce96be.toInt()).inv() or 0x80010a8) * 446 - 901927242
                    val mixed = (seed shl 13) xor seed
                    val shifted = mixed xor (mixed ushr 17)
                    (fresh[1] as IntArray)[0] = shifted xor (shifted shl 5)
                    state = fresh
                }
            }
            if (state == null) {
                state = try {
                    val args = arrayOf<Any?>(-362901670)
                    val convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                    val nameKey = 127 - (if (convertQuartSecToDecDegrees > 0.0) 1 else if (convertQuartSecToDecDegrees == 0.0) 0 else -1)
                    val classNameOut = arrayOfNulls<Any>(1)
                    decryptString(nameKey, null, null, "", classNameOut)
                    val targetClass = Class.forName((classNameOut[0] as String).intern())
                    val table = stringTable
                    val methodKey = table!![5]
                    val methodSalt = table[114]
                    val methodNameOut = arrayOfNulls<Any>(1)
                    decodeTableString(methodKey.toShort(), methodSalt.toShort(), (methodSalt.toInt() or 0x6a).toShort().toInt(), methodNameOut)
                    targetClass.getMethod(methodNameOut[0] as String, Int::class.javaPrimitiveType).invoke(null, *args) as Array<Any?>
                } catch (e: Throwable) {
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
                longValue = (state[0] as LongArray)[0]
            }
            val updated = longValue + 4981L
            (state[0] as LongArray)[0] = updated
            var writeField = ReflectionCache.lookup(86474412)
            if (writeField == null) {
                val offset = 961 - (android.os.Process.myTid() shr 22)
                val length = 18 - android.os.Process.getGidForName("")
                val seedChar = TextUtils.getOffsetAfter("", 0).toChar()
                val low: Byte = 0
                val high: Byte = low
                val keyOut = arrayOfNulls<Any>(1)
                decodeKeyString(low.toShort(), high, high.toInt(), keyOut)
                writeField = ReflectionCache.resolve(offset, length, seedChar, 872400752, false, keyOut[0] as String, null)
            }
            (writeField as Field).set(null, state)
            val started = cursor + 31
            sequence = started % 128
            val startedParity = started % 2
            val deferred: Deferred<*> = coroutineScope(CounterBlock(null))
            val token = (state[1] as IntArray)[0]
            val square = token * token
            val product = -(1121289434 * token)
            val combined = ((square or product) shl 1) - (square xor product)
            val scaled = -(token * -1153994920)
            val sum = (combined and scaled) + (scaled or combined) - 1050159503
            val rounded = sum - (((sum shr 19) - 16383) / 8192 + 1).inv() - 1
            val topBits = sum shr 29
            val folded = -(rounded xor (((topBits and 0xe.inv()) + (topBits or -15)) / 8 + 1))
            val adjusted = ((folded or 7) shl 1) - (folded xor 7)
            val highBits = ((adjusted shr 15) - 262143) / 131072
            // Integrity value derived from the stored token; a zero divisor throws ArithmeticException.
            val label = 6342 / ((-((highBits and 1) + (highBits or 1) + 1) and adjusted) * 453)
            return deferred.await() as Int
        }
    }
}
