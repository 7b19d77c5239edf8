package com.selbevia.origo.analytics.data.sds.common

import com.guard.runtime.reflect.MethodTable
import com.guard.runtime.reflect.ReflectionCache
import android.content.SharedPreferences
import android.graphics.Color
import android.media.AudioTrack
import android.os.Process
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.selbevia.origo.analytics.data.sds.roomdb.CacheDao
import java.lang.reflect.Field
import java.lang.reflect.Method
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class SdsCommon {

    private var prefs: SharedPreferences? = null
    private val prefsName = ""

    companion object Delayer : CoroutineScope {
        private val stringTable: ByteArray? = null
        private var scratchInts: IntArray? = null
        private var database: CacheDao? = null
        private var initialized = false
        private var counter = 0
        private val instance: SdsCommon = SdsCommon()

        private var cipherBytes: ByteArray? = null
        private var sequence = 0
        private var cursor = 0
        private var charTable: CharArray? = null
        private var ready = false
        private var enabled = false

        /**
         * Moves the timestamp kept in the reflected state field forward, then runs a
         * coroutine for [millis] and waits for its job.
         */
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        suspend fun refreshTimestamp(millis: Long) {
            val turn = sequence + 65
            cursor = turn % 128
            var field: Any?
            val stored: Array<Any?>?
            if (turn % 2 == 0) {
                field = ReflectionCache.lookup(86474412)
                if (field == null) {
                    val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                    val first = 961 - (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1)
                    val second = 18 - TextUtils.lastIndexOf("", '0', 0)
                    val key = TextUtils.getTrimmedLength("").toChar()
                    val name = arrayOfNulls<Any>(1)
                    decodeFieldKey(0, 0, 0, name)
                    field = ReflectionCache.resolve(first, second, key, 872400752, false, name[0] as String, null)
                }
                stored = (field as Field).get(null) as Array<Any?>?
                // Always throws ArithmeticException
                val trap = 71 / 0
            } else {
                field = ReflectionCache.lookup(86474412)
                if (field == null) {
                    val first = 961 - TextUtils.indexOf("", "", 0)
                    val cpuTime = Process.getElapsedCpuTime()
                    val second = 20 - (if (cpuTime < 0L) -1 else if (cpuTime == 0L) 0 else 1)
                    val key = (ViewConfiguration.getFadingEdgeLength() shr 16).toChar()
                    val name = arrayOfNulls<Any>(1)
                    decodeFieldKey(0, 0, 0, name)
                    field = ReflectionCache.resolve(first, second, key, 872400752, false, name[0] as String, null)
                }
                stored = (field as Field).get(null) as Array<Any?>?
            }

            var now = 0L
            var fresh: Array<Any?>? = null
            if (stored != null) {
                now = (MethodTable.methods[0] as Method).invoke(null) as Long
                if ((stored[0] as LongArray)[0] > now) {
                    val copy = arrayOf<Any?>(LongArray(1), IntArray(1))
                    (copy[0] as LongArray)[0] = (stored[0] as LongArray)[0]
                    val hash = System.identityHashCode(this)
                    val seed = ((((0xc32a3ab3.toInt() or hash).inv() or 0x1c81410c) * -283) - 501915055 +
                            ((hash or 0xdfab7bbf.toInt()).inv() * 283) + 527839319)
                    val mixed = (seed shl 13) xor seed
                    val shifted = mixed xor (mixed ushr 17)
                    (copy[1] as IntArray)[0] = shifted xor (shifted shl 5)
                    val next = sequence + 1
                    cursor = next % 128
                    if (next % 2 == 0) {
                        val unused = 2 / 3
                    }
                    fresh = copy
                }
            }

            val state: Array<Any?>
            if (fresh != null) {
                state = fresh
            } else {
                state = try {
                    val length = 126 - MotionEvent.axisFromString("")
                    val className = arrayOfNulls<Any>(1)
                    decryptString(length, null, null, "", className)
                    val holder = Class.forName((className[0] as String).intern())
                    val tableByte = cipherBytes!![5]
                    val methodName = arrayOfNulls<Any>(1)
                    decodeMethodName(tableByte.toShort(), tableByte.toShort(), tableByte.toInt(), methodName)
                    holder.getMethod(methodName[0] as String, Int::class.javaPrimitiveType)
                        .invoke(null, 527839319) as Array<Any?>
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                now = (state[0] as LongArray)[0]
            }

            (state[0] as LongArray)[0] = now + 5028L
            var target = ReflectionCache.lookup(86474412)
            if (target == null) {
                val cpuTime = Process.getElapsedCpuTime()
                val first = 962 - (if (cpuTime < 0L) -1 else if (cpuTime == 0L) 0 else 1)
                val second = 19 - View.combineMeasuredStates(0, 0)
                val key = (ViewConfiguration.getKeyRepeatDelay() shr 16).toChar()
                val name = arrayOfNulls<Any>(1)
                decodeFieldKey(0, 0, 0, name)
                target = ReflectionCache.resolve(first, second, key, 872400752, false, name[0] as String, null)
            }
            (target as Field).set(null, state)

            val job: Job = coroutineScope { launch { delay(millis) } }

            // Throws ArithmeticException when the check value in state[1] does not fit
            val value = (state[1] as IntArray)[0]
            val square = value * value - (-(1492803544 * value)).inv() - 1
            val scaled = -(value * -707429676)
            val sum = (square xor scaled) + ((scaled and square) shl 1) - -1262246116
            val high = sum shr 24
            val highPart = ((high xor 0xfffffe01.toInt()) + ((high and 0x1fe.inv()) shl 1)) / 256
            val adjusted = ((highPart or 1) shl 1) - (highPart xor 1)
            val mid = sum shr 18
            val mixed = -(((sum and adjusted) + (adjusted or sum)) xor
                    ((((mid xor 0xffff8001.toInt()) + ((mid and 0x7ffe.inv()) shl 1)) / 16384) + 1))
            val bumped = (mixed xor 1) + ((mixed and 1) shl 1)
            val top = ((bumped shr 28) - 31) / 16
            val label = 3080 / (((-((top and 1) + (top or 1) + 1)) and bumped) * 1540)

            job.join()
        }

        /**
         * Moves the timestamp kept in the reflected state field forward, then awaits a
         * deferred coroutine result.
         */
        @Suppress("UNCHECKED_CAST")
        private suspend fun awaitDeferred() {
            val turn = cursor + 105
            sequence = turn % 128
            if (turn % 2 != 0) {
                var field = ReflectionCache.lookup(86474412)
                if (field == null) {
                    val first = 961 - (KeyEvent.getMaxKeyCode() shr 16)
                    val second = 19 - ExpandableListView.getPackedPositionType(0L)
                    val key = (ViewConfiguration.getWindowTouchSlop() shr 8).toChar()
                    val name = arrayOfNulls<Any>(1)
                    decodeFieldKey(0, 0, 0, name)
                    field = ReflectionCache.resolve(first, second, key, 872400752, false, name[0] as String, null)
                }
                (field as Field).get(null) as Array<Any?>?
                throw NullPointerException()
            }
            var field = ReflectionCache.lookup(86474412)
            if (field == null) {
                val first = MotionEvent.axisFromString("") + 962
                val cpuTime = Process.getElapsedCpuTime()
                val second = (if (cpuTime < 0L) -1 else if (cpuTime == 0L) 0 else 1) + 18
                val key = (ViewConfiguration.getKeyRepeatTimeout() shr 16).toChar()
                val name = arrayOfNulls<Any>(1)
                decodeFieldKey(0, 0, 0, name)
                field = ReflectionCache.resolve(first, second, key, 872400752, false, name[0] as String, null)
            }
            val stored = (field as Field).get(null) as Array<Any?>?

            var now = 0L
            var fresh: Array<Any?>? = null
            if (stored != null) {
                now = (MethodTable.methods[0] as Method).invoke(null) as Long
                if ((stored[0] as LongArray)[0] > now) {
                    val copy = arrayOf<Any?>(LongArray(1), IntArray(1))
                    (copy[0] as LongArray)[0] = (stored[0] as LongArray)[0]
                    val time = System.currentTimeMillis().toInt()
                    val inverted = (time or 0x33a23270).inv()
                    val seed = (-1665792323 +
                            (((0xcc5dcd8f.toInt() or time).inv() or 0x23800210 or (0xd46fb862.toInt() or time).inv()) * -880) +
                            (((0xcc5dcd8f.toInt() or time.inv()).inv() or 0x2b90479d or inverted) * -880) +
                            inverted * 880 - 1933091002)
                    val mixed = (seed shl 13) xor seed
                    val shifted = mixed xor (mixed ushr 17)
                    (copy[1] as IntArray)[0] = shifted xor (shifted shl 5)
                    fresh = copy
                }
            }

            val state: Array<Any?>
            if (fresh != null) {
                state = fresh
            } else {
                val next = sequence + 29
                cursor = next % 128
                state = try {
                    val volume = AudioTrack.getMinVolume()
                    val length = 127 - (if (volume > 0.0f) 1 else if (volume == 0.0f) 0 else -1)
                    val className = arrayOfNulls<Any>(1)
                    decryptString(length, null, null, "", className)
                    val holder = Class.forName((className[0] as String).intern())
                    val bytes = cipherBytes!!
                    val first = bytes[5]
                    val second = bytes[114]
                    val methodName = arrayOfNulls<Any>(1)
                    decodeMethodName(first.toShort(), second.toShort(), (second.toInt() or 0x6a).toShort().toInt(), methodName)
                    holder.getMethod(methodName[0] as String, Int::class.javaPrimitiveType)
                        .invoke(null, -1933091002) as Array<Any?>
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                now = (state[0] as LongArray)[0]
            }

            (state[0] as LongArray)[0] = now + 5049L
            var target = ReflectionCache.lookup(86474412)
            if (target == null) {
                val first = (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 961
                val second = 19 - (Process.myTid() shr 22)
                val key = Color.green(0).toChar()
                val name = arrayOfNulls<Any>(1)
                decodeFieldKey(0, 0, 0, name)
                target = ReflectionCache.resolve(first, second, key, 872400752, false, name[0] as String, null)
            }
            (target as Field).set(null, state)

            val deferred: Deferred<Unit> = coroutineScope { async { } }
            deferred.await()
        }
    }
}
