package com.selbevia.origo.analytics.data.sds.common

import com.guard.runtime.reflect.MethodTable
import com.guard.runtime.reflect.ReflectionCache
import android.content.SharedPreferences
import android.graphics.Color
import android.media.AudioTrack
import android.os.Process
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.selbevia.origo.analytics.data.sds.roomdb.CacheDao
import java.lang.reflect.Field
import java.lang.reflect.Method
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

class SdsCommon private constructor(private val prefsName: String) {

    private var prefs: SharedPreferences? = null
    private var prefsEditor: SharedPreferences.Editor? = null

    companion object Delayer : CoroutineScope {
        private val keyBytes: ByteArray? = null
        private var codeTable: IntArray? = null
        private var cacheDao: CacheDao? = null
        private var cacheReady = false
        private var cacheState = 0
        private lateinit var instance: SdsCommon

        private var stringBytes: ByteArray? = null
        private var stepCount = 0
        private var stepState = 0
        private var decodeChars: CharArray? = null
        private var decodeBase = 0
        private var decodeReady = false
        private var decodeFlag = false

        override val coroutineContext: CoroutineContext
            get() = Dispatchers.IO

        // Refreshes the timing record kept behind a reflected field, then runs the work and waits for it.
        private fun launchForKey(args: Array<Any?>): Any? {
            val continuation = args[2] as Continuation<Unit>
            val base = 2 % 2
            val first = stepCount + 91
            stepState = first % 128
            val firstParity = first % 2
            var timingField = ReflectionCache.lookup(86474412)
            if (timingField == null) {
                val lookupBase = 961 - Color.argb(0, 0, 0, 0)
                val lookupLength = 19 - (Process.myTid() shr 22)
                val lookupChar = Color.blue(0).toChar()
                val zero: Byte = 0
                val zeroCopy: Byte = zero
                val keyOut = arrayOfNulls<Any>(1)
                decodeFieldKey(zero.toShort(), zeroCopy, zeroCopy.toInt(), keyOut)
                timingField = ReflectionCache.resolve(lookupBase, lookupLength, lookupChar, 872400752, false, keyOut[0] as String, null)
            }
            val saved = (timingField as Field).get(null) as Array<Any?>?
            var now = 0L
            var freshState: Array<Any?>? = null
            if (saved != null) {
                val check = stepState + 3
                stepCount = check % 128
                val expired: Boolean
                if (check % 2 != 0) {
                    val stored = (saved[0] as LongArray)[0]
                    now = (MethodTable.methods[0] as Method).invoke(null) as Long
                    expired = stored <= now
                } else {
                    val stored = (saved[0] as LongArray)[0]
                    now = (MethodTable.methods[0] as Method).invoke(null) as Long
                    expired = stored <= now
                }
                if (!expired) {
                    val created = arrayOfNulls<Any>(2)
                    val stamp = LongArray(1)
                    created[0] = stamp
                    created[1] = IntArray(1)
                    stamp[0] = (saved[0] as LongArray)[0]
                    val time = System.currentTimeMillis().toInt()
                    val inverted = time.inv()
                    val mixed = 2071130681 +
                        (((time or 0x5145f0d9).inv() or ((0xfebb7fef.toInt() or inverted).inv() or 0xa2120602.toInt())) * -68) +
                        ((0xf357f6db.toInt() or inverted).inv() * -68) +
                        (((0xaeba0f26.toInt() or inverted).inv() or 0xf21376cb.toInt()) * 68) + 1293220034
                    val shifted = (mixed shl 13) xor mixed
                    val folded = shifted xor (shifted ushr 17)
                    (created[1] as IntArray)[0] = folded xor (folded shl 5)
                    freshState = created
                }
            }
            val state: Array<Any?> = freshState ?: run {
                val retry = stepCount + 37
                stepState = retry % 128
                val retryParity = retry % 2
                val fetched = try {
                    val seedArgs = arrayOf<Any?>(1293220034)
                    val nameLength = View.combineMeasuredStates(0, 0) + 127
                    val classOut = arrayOfNulls<Any>(1)
                    unscrambleString(nameLength, null, null, "", classOut)
                    val holder = Class.forName((classOut[0] as String).intern())
                    val table = stringBytes!!
                    val low = table[5]
                    val high = table[8]
                    val methodOut = arrayOfNulls<Any>(1)
                    decodeMethodName(low.toShort(), high.toShort(), low.toShort().toInt(), methodOut)
                    holder.getMethod(methodOut[0] as String, Int::class.javaPrimitiveType).invoke(null, *seedArgs) as Array<Any?>
                } catch (error: Throwable) {
                    val cause = error.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw error
                }
                now = (fetched[0] as LongArray)[0]
                fetched
            }
            val advanced = now + 4933L
            (state[0] as LongArray)[0] = advanced
            var storeField = ReflectionCache.lookup(86474412)
            if (storeField == null) {
                val lookupBase = 961 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24)
                val lookupLength = (ViewConfiguration.getWindowTouchSlop() shr 8) + 19
                val lookupChar = ExpandableListView.getPackedPositionGroup(0L).toChar()
                val zero: Byte = 0
                val zeroCopy: Byte = zero
                val keyOut = arrayOfNulls<Any>(1)
                decodeFieldKey(zero.toShort(), zeroCopy, zeroCopy.toInt(), keyOut)
                storeField = ReflectionCache.resolve(lookupBase, lookupLength, lookupChar, 872400752, false, keyOut[0] as String, null)
            }
            (storeField as Field).set(null, state)
            return suspend {
                val job: Job = coroutineScope {
                    launch { }
                }
                job.join()
            }.startCoroutineUninterceptedOrReturn(continuation)
        }

        // Same timing refresh as above, then runs the work for a list of keys and waits for it.
        private fun launchForKeys(args: Array<Any?>): Any? {
            val continuation = args[2] as Continuation<Unit>
            val base = 2 % 2
            val first = stepCount + 39
            stepState = first % 128
            if (first % 2 == 0) {
                var probeField = ReflectionCache.lookup(86474412)
                if (probeField == null) {
                    val lookupBase = 961 - TextUtils.indexOf("", "", 0)
                    val lookupLength = 19 - KeyEvent.normalizeMetaState(0)
                    val packed = ExpandableListView.getPackedPositionForChild(0, 0)
                    val lookupChar = (-1 - (if (packed < 0L) -1 else if (packed == 0L) 0 else 1)).toChar()
                    val zero: Byte = 0
                    val zeroCopy: Byte = zero
                    val keyOut = arrayOfNulls<Any>(1)
                    decodeFieldKey(zero.toShort(), zeroCopy, zeroCopy.toInt(), keyOut)
                    probeField = ReflectionCache.resolve(lookupBase, lookupLength, lookupChar, 872400752, false, keyOut[0] as String, null)
                }
                val probed = (probeField as Field).get(null) as Array<Any?>?
                throw NullPointerException()
            }
            var timingField = ReflectionCache.lookup(86474412)
            if (timingField == null) {
                val lookupBase = (ViewConfiguration.getTouchSlop() shr 8) + 961
                val lookupLength = KeyEvent.keyCodeFromString("") + 19
                val lookupChar = Color.blue(0).toChar()
                val zero: Byte = 0
                val zeroCopy: Byte = zero
                val keyOut = arrayOfNulls<Any>(1)
                decodeFieldKey(zero.toShort(), zeroCopy, zeroCopy.toInt(), keyOut)
                timingField = ReflectionCache.resolve(lookupBase, lookupLength, lookupChar, 872400752, false, keyOut[0] as String, null)
            }
            val saved = (timingField as Field).get(null) as Array<Any?>?
            var now = 0L
            var freshState: Array<Any?>? = null
            if (saved != null) {
                val stored = (saved[0] as LongArray)[0]
                now = (MethodTable.methods[0] as Method).invoke(null) as Long
                if (stored > now) {
                    val created = arrayOfNulls<Any>(2)
                    val stamp = LongArray(1)
                    created[0] = stamp
                    created[1] = IntArray(1)
                    stamp[0] = (saved[0] as LongArray)[0]
                    val time = System.currentTimeMillis().toInt()
                    val mixed = 39162169 +
                        (((0xae6cd1ad.toInt() or time).inv() or 0xf260b444.toInt()) * -948) +
                        ((time.inv() or 0xfe6cf5ed.toInt()).inv() * -948) - 60956050
                    val shifted = (mixed shl 13) xor mixed
                    val folded = shifted xor (shifted ushr 17)
                    (created[1] as IntArray)[0] = folded xor (folded shl 5)
                    freshState = created
                }
            }
            val state: Array<Any?> = freshState ?: run {
                val retry = stepCount + 77
                stepState = retry % 128
                val retryParity = retry % 2
                val fetched = try {
                    val seedArgs = arrayOf<Any?>(1021584162)
                    val marks = intArrayOf()
                    val classOut = arrayOfNulls<Any>(1)
                    unmaskString(true, "", marks, classOut)
                    val holder = Class.forName((classOut[0] as String).intern())
                    val table = stringBytes!!
                    val low = table[5]
                    val high = table[114]
                    val methodOut = arrayOfNulls<Any>(1)
                    decodeMethodName(low.toShort(), high.toShort(), (high.toInt() or 0x6a).toShort().toInt(), methodOut)
                    holder.getMethod(methodOut[0] as String, Int::class.javaPrimitiveType).invoke(null, *seedArgs) as Array<Any?>
                } catch (error: Throwable) {
                    val cause = error.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw error
                }
                now = (fetched[0] as LongArray)[0]
                fetched
            }
            val advanced = now + 4910L
            (state[0] as LongArray)[0] = advanced
            var storeField = ReflectionCache.lookup(86474412)
            if (storeField == null) {
                val maxVolume = AudioTrack.getMaxVolume()
                val lookupBase = 962 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1)
                val lookupLength = (ViewConfiguration.getLongPressTimeout() shr 16) + 19
                val lookupChar = View.resolveSizeAndState(0, 0, 0).toChar()
                val zero: Byte = 0
                val zeroCopy: Byte = zero
                val keyOut = arrayOfNulls<Any>(1)
                decodeFieldKey(zero.toShort(), zeroCopy, zeroCopy.toInt(), keyOut)
                storeField = ReflectionCache.resolve(lookupBase, lookupLength, lookupChar, 872400752, false, keyOut[0] as String, null)
            }
            (storeField as Field).set(null, state)
            return suspend {
                val job: Job = coroutineScope {
                    launch { }
                }
                job.join()
            }.startCoroutineUninterceptedOrReturn(continuation)
        }
    }
}
