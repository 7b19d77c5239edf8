package com.selbevia.origo.api.logger

import com.guard.runtime.reflect.MethodTable
import com.guard.runtime.reflect.ReflectionCache
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import java.lang.reflect.Field
import java.lang.reflect.Method

class ReflectionRegistry {

    companion object {
        private var decodeTableD: ByteArray? = null
        private var cursor: Int = 0
        private var mask: Int = 0
        private var keyChars: CharArray? = null
        private var seed: Long = 0L
    }

    class Builder(context: Context) {

        companion object {
            private val keyTable: ByteArray? = null
            private var roundCounter: Int = 0
            private var cycleCounter: Int = 0
            private var status: Int = 0
        }

        private var count: Int = 0
        private var logSink: NameResolver? = null
        private var tag: String? = null
        private var index: Int = 0
        private var deadline: Long = 0L
        private var lastTime: Long = 0L
        private var tag2: String? = null
        private val context: Context = context

        // Refreshes the shared expiry entry in the reflected cache field, then returns the index.
        fun readIndex(): Int {
            val baseParity = 2 % 2
            var cacheField: Any? = ReflectionCache.lookup(86474412)
            if (cacheField == null) {
                val start = Drawable.resolveOpacity(0, 0) + 961
                val length = 19 - Drawable.resolveOpacity(0, 0)
                val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                val keyChar = (1 - (if (globalActionKeyTimeout < 0L) -1 else if (globalActionKeyTimeout == 0L) 0 else 1)).toChar()
                val zero = 0.toByte()
                val zeroCopy = zero
                val nameOut = arrayOfNulls<Any>(1)
                decodeFieldKey(zero, zeroCopy.toInt(), zeroCopy, nameOut)
                cacheField = ReflectionCache.resolve(start, length, keyChar, 872400752, false, nameOut[0] as String, null)
            }
            val cached = (cacheField as Field).get(null) as Array<Any?>?
            var longValue = 0L
            var fresh: Array<Any?>? = null
            if (cached != null) {
                val step = roundCounter + 109
                cycleCounter = step % 128
                val stepParity = step % 2
                val expiry = (cached[0] as LongArray)[0]
                longValue = (MethodTable.methods[0] as Method).invoke(null) as Long
                if (expiry > longValue) {
                    val built = arrayOfNulls<Any>(2)
                    val timestamps = LongArray(1)
                    built[0] = timestamps
                    built[1] = IntArray(1)
                    val current = (cached[0] as LongArray)[0]
                    timestamps[0] = current
                    val identityHashCode = System.identityHashCode(this)
                    val mixed = 377533196 + ((identityHashCode.inv() or 0x3f2a4587).inv() or 0xc0d58a78.toInt()) * 529 +
                            ((identityHashCode or 0x3f2a4587).inv() or 0xdff7cb79.toInt()) * 529 + 2093969535
                    val shifted = (mixed shl 13) xor mixed
                    val folded = shifted xor (shifted ushr 17)
                    (built[1] as IntArray)[0] = folded xor (folded shl 5)
                    fresh = built
                }
            }
            val entry: Array<Any?>
            if (fresh != null) {
                entry = fresh
            } else {
                val fetchStep = cycleCounter + 85
                roundCounter = fetchStep % 128
                val fetchParity = fetchStep % 2
                entry = try {
                    val args = arrayOf<Any?>(2093969535)
                    val classKey = KeyEvent.normalizeMetaState(0) + 265
                    val classOffset = 13 - ExpandableListView.getPackedPositionType(0L)
                    val classLength = TextUtils.indexOf("", '0', 0) + 52
                    val classNameOut = arrayOfNulls<Any>(1)
                    decodeClassName(false, classKey, classOffset, classLength,
                            "",
                            classNameOut)
                    val loaded = Class.forName((classNameOut[0] as String).intern())
                    val table = keyTable!!
                    val first = (table[62] - 1).toByte()
                    val second = table[114]
                    val methodOut = arrayOfNulls<Any>(1)
                    decodeText(110.toShort(), first, second, methodOut)
                    loaded.getMethod(methodOut[0] as String, Int::class.javaPrimitiveType).invoke(null, *args) as Array<Any?>
                } catch (error: Throwable) {
                    val cause = error.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw error
                }
                longValue = (entry[0] as LongArray)[0]
                val nextStep = roundCounter + 79
                cycleCounter = nextStep % 128
                val nextParity = nextStep % 2
            }
            val refreshed = longValue + 4871L
            (entry[0] as LongArray)[0] = refreshed
            var storeField: Any? = ReflectionCache.lookup(86474412)
            if (storeField == null) {
                val start = (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 961
                val length = 19 - TextUtils.indexOf("", "", 0, 0)
                val keyChar = (ViewConfiguration.getKeyRepeatTimeout() shr 16).toChar()
                val zero = 0.toByte()
                val zeroCopy = zero
                val nameOut = arrayOfNulls<Any>(1)
                decodeFieldKey(zero, zeroCopy.toInt(), zeroCopy, nameOut)
                storeField = ReflectionCache.resolve(start, length, keyChar, 872400752, false, nameOut[0] as String, null)
            }
            (storeField as Field).set(null, entry)
            return index
        }

        // Refreshes the shared expiry entry in the reflected cache field, then returns the last time.
        fun readLastTime(): Long {
            val baseParity = 2 % 2
            val step = cycleCounter + 77
            roundCounter = step % 128
            val cached: Array<Any?>?
            if (step % 2 != 0) {
                var cacheField: Any? = ReflectionCache.lookup(86474412)
                if (cacheField == null) {
                    val start = 961 - TextUtils.indexOf("", "", 0, 0)
                    val length = 19 - (ViewConfiguration.getWindowTouchSlop() shr 8)
                    val complexToFloat = TypedValue.complexToFloat(0)
                    val keyChar = (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1).toChar()
                    val zero = 0.toByte()
                    val zeroCopy = zero
                    val nameOut = arrayOfNulls<Any>(1)
                    decodeFieldKey(zero, zeroCopy.toInt(), zeroCopy, nameOut)
                    cacheField = ReflectionCache.resolve(start, length, keyChar, 872400752, false, nameOut[0] as String, null)
                }
                cached = (cacheField as Field).get(null) as Array<Any?>?
                val trap = 72 / 0
            } else {
                var cacheField: Any? = ReflectionCache.lookup(86474412)
                if (cacheField == null) {
                    val complexToFloat = TypedValue.complexToFloat(0)
                    val start = 961 - (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1)
                    val length = (ViewConfiguration.getScrollDefaultDelay() shr 16) + 19
                    val keyChar = View.MeasureSpec.getMode(0).toChar()
                    val zero = 0.toByte()
                    val zeroCopy = zero
                    val nameOut = arrayOfNulls<Any>(1)
                    decodeFieldKey(zero, zeroCopy.toInt(), zeroCopy, nameOut)
                    cacheField = ReflectionCache.resolve(start, length, keyChar, 872400752, false, nameOut[0] as String, null)
                }
                cached = (cacheField as Field).get(null) as Array<Any?>?
            }
            var longValue = 0L
            var fresh: Array<Any?>? = null
            if (cached != null) {
                val expiry = (cached[0] as LongArray)[0]
                longValue = (MethodTable.methods[0] as Method).invoke(null) as Long
                if (expiry > longValue) {
                    val built = arrayOfNulls<Any>(2)
                    val timestamps = LongArray(1)
                    built[0] = timestamps
                    built[1] = IntArray(1)
                    val current = (cached[0] as LongArray)[0]
                    timestamps[0] = current
                    val identityHashCode = System.identityHashCode(this)
                    val mixed = -2059282585 + ((identityHashCode.inv() or 0xbeb7ab89.toInt()).inv() or 0x1480416) * 446 +
                            ((identityHashCode or 0xbfffaf9f.toInt()).inv() or 0x1ca22181) * 446 + 1088908414
                    val shifted = (mixed shl 13) xor mixed
                    val folded = shifted xor (shifted ushr 17)
                    (built[1] as IntArray)[0] = folded xor (folded shl 5)
                    fresh = built
                }
            }
            val entry: Array<Any?>
            if (fresh != null) {
                entry = fresh
            } else {
                val fetchStep = cycleCounter + 63
                roundCounter = fetchStep % 128
                val fetchParity = fetchStep % 2
                entry = try {
                    val args = arrayOf<Any?>(91246122)
                    val classKey = (ViewConfiguration.getKeyRepeatDelay() shr 16) + 264
                    val classOffset = -TextUtils.indexOf("", '0')
                    val classLength = (ViewConfiguration.getScrollDefaultDelay() shr 16) + 40
                    val classNameOut = arrayOfNulls<Any>(1)
                    decodeClassName(false, classKey, classOffset, classLength,
                            "",
                            classNameOut)
                    val loaded = Class.forName((classNameOut[0] as String).intern())
                    val keyByte = keyTable!![5]
                    val keyShort = keyByte.toShort()
                    val methodOut = arrayOfNulls<Any>(1)
                    decodeText(keyShort, (keyShort.toInt() or 0x36).toByte(), keyByte, methodOut)
                    loaded.getMethod(methodOut[0] as String, Int::class.javaPrimitiveType).invoke(null, *args) as Array<Any?>
                } catch (error: Throwable) {
                    val cause = error.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw error
                }
                longValue = (entry[0] as LongArray)[0]
                val nextStep = cycleCounter + 67
                roundCounter = nextStep % 128
                val nextParity = nextStep % 2
            }
            val refreshed = longValue + 5035L
            (entry[0] as LongArray)[0] = refreshed
            var storeField: Any? = ReflectionCache.lookup(86474412)
            if (storeField == null) {
                val start = MotionEvent.axisFromString("") + 962
                val length = KeyEvent.getModifierMetaStateMask().toByte() + 20
                val keyChar = (android.os.Process.myTid() shr 22).toChar()
                val zero = 0.toByte()
                val zeroCopy = zero
                val nameOut = arrayOfNulls<Any>(1)
                decodeFieldKey(zero, zeroCopy.toInt(), zeroCopy, nameOut)
                storeField = ReflectionCache.resolve(start, length, keyChar, 872400752, false, nameOut[0] as String, null)
            }
            (storeField as Field).set(null, entry)
            return lastTime
        }

        // Refreshes the shared expiry entry in the reflected cache field, then returns the second tag.
        fun readTag2(): String? {
            val baseParity = 2 % 2
            var cacheField: Any? = ReflectionCache.lookup(86474412)
            if (cacheField == null) {
                val start = Color.argb(0, 0, 0, 0) + 961
                val length = TextUtils.getOffsetAfter("", 0) + 19
                val keyChar = View.MeasureSpec.getSize(0).toChar()
                val zero = 0.toByte()
                val zeroCopy = zero
                val nameOut = arrayOfNulls<Any>(1)
                decodeFieldKey(zero, zeroCopy.toInt(), zeroCopy, nameOut)
                cacheField = ReflectionCache.resolve(start, length, keyChar, 872400752, false, nameOut[0] as String, null)
            }
            val cached = (cacheField as Field).get(null) as Array<Any?>?
            var longValue = 0L
            var fresh: Array<Any?>? = null
            if (cached != null) {
                val step = roundCounter + 71
                cycleCounter = step % 128
                val stepParity = step % 2
                val expiry = (cached[0] as LongArray)[0]
                longValue = (MethodTable.methods[0] as Method).invoke(null) as Long
                if (expiry > longValue) {
                    val built = arrayOfNulls<Any>(2)
                    val timestamps = LongArray(1)
                    built[0] = timestamps
                    built[1] = IntArray(1)
                    val current = (cached[0] as LongArray)[0]
                    timestamps[0] = current
                    val inverted = System.identityHashCode(this).inv()
                    val mixed = 1770658549 + (0xefbfaede.toInt() or inverted) * 184 + ((inverted or 0x27b928da).inv() or 0xef3f8616.toInt()) * 184 +
                            476217315
                    val shifted = (mixed shl 13) xor mixed
                    val folded = shifted xor (shifted ushr 17)
                    (built[1] as IntArray)[0] = folded xor (folded shl 5)
                    fresh = built
                }
            }
            val entry: Array<Any?>
            if (fresh != null) {
                entry = fresh
            } else {
                val fetchStep = cycleCounter + 27
                roundCounter = fetchStep % 128
                val fetchParity = fetchStep % 2
                entry = try {
                    val args = arrayOf<Any?>(476217315)
                    val table = keyTable!!
                    val classFirst = table[135]
                    val classSecond = table[109]
                    val classNameOut = arrayOfNulls<Any>(1)
                    decodeText(143.toShort(), classFirst, classSecond, classNameOut)
                    val loaded = Class.forName(classNameOut[0] as String)
                    val methodFirst = (table[62] - 1).toByte()
                    val methodSecond = table[114]
                    val methodOut = arrayOfNulls<Any>(1)
                    decodeText(110.toShort(), methodFirst, methodSecond, methodOut)
                    loaded.getMethod(methodOut[0] as String, Int::class.javaPrimitiveType).invoke(null, *args) as Array<Any?>
                } catch (error: Throwable) {
                    val cause = error.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw error
                }
                longValue = (entry[0] as LongArray)[0]
            }
            val refreshed = longValue + 4905L
            (entry[0] as LongArray)[0] = refreshed
            var storeField: Any? = ReflectionCache.lookup(86474412)
            if (storeField == null) {
                val start = 961 - (ViewConfiguration.getDoubleTapTimeout() shr 16)
                val length = 19 - (ViewConfiguration.getLongPressTimeout() shr 16)
                val keyChar = Color.argb(0, 0, 0, 0).toChar()
                val zero = 0.toByte()
                val zeroCopy = zero
                val nameOut = arrayOfNulls<Any>(1)
                decodeFieldKey(zero, zeroCopy.toInt(), zeroCopy, nameOut)
                storeField = ReflectionCache.resolve(start, length, keyChar, 872400752, false, nameOut[0] as String, null)
            }
            (storeField as Field).set(null, entry)
            val value = tag2
            val exitStep = roundCounter + 17
            cycleCounter = exitStep % 128
            if (exitStep % 2 == 0) {
                throw NullPointerException()
            }
            return value
        }

        // Refreshes the shared expiry entry in the reflected cache field, then clears the count.
        fun resetCount(): Builder {
            val baseParity = 2 % 2
            val step = cycleCounter + 15
            roundCounter = step % 128
            val stepParity = step % 2
            var cacheField: Any? = ReflectionCache.lookup(86474412)
            if (cacheField == null) {
                val elapsedRealtime = SystemClock.elapsedRealtime()
                val start = (if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1) + 960
                val length = TextUtils.indexOf("", '0') + 20
                val uptimeMillis = SystemClock.uptimeMillis()
                val keyChar = (1 - (if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1)).toChar()
                val zero = 0.toByte()
                val zeroCopy = zero
                val nameOut = arrayOfNulls<Any>(1)
                decodeFieldKey(zero, zeroCopy.toInt(), zeroCopy, nameOut)
                cacheField = ReflectionCache.resolve(start, length, keyChar, 872400752, false, nameOut[0] as String, null)
            }
            val cached = (cacheField as Field).get(null) as Array<Any?>?
            var longValue = 0L
            var fresh: Array<Any?>? = null
            if (cached != null) {
                val expiry = (cached[0] as LongArray)[0]
                longValue = (MethodTable.methods[0] as Method).invoke(null) as Long
                if (expiry > longValue) {
                    val built = arrayOfNulls<Any>(2)
                    val timestamps = LongArray(1)
                    built[0] = timestamps
                    built[1] = IntArray(1)
                    val current = (cached[0] as LongArray)[0]
                    timestamps[0] = current
                    val identityHashCode = System.identityHashCode(this)
                    val inverted = identityHashCode.inv()
                    val mixed = 2133034341 + ((0xc4a1ac2b.toInt() or identityHashCode).inv() or (0x23d42639 or inverted).inv()) * -1808 +
                            ((0xdcabfdef.toInt() or identityHashCode).inv() or (inverted or 0x3bde77fd).inv()) * 904 +
                            ((identityHashCode or 0xdc2bd9c6.toInt()).inv() or 0x180a51c4 or (0x3b5e53d4 or inverted).inv()) * 904 +
                            953572698
                    val shifted = (mixed shl 13) xor mixed
                    val folded = shifted xor (shifted ushr 17)
                    (built[1] as IntArray)[0] = folded xor (folded shl 5)
                    fresh = built
                }
            }
            val entry: Array<Any?>
            if (fresh != null) {
                entry = fresh
            } else {
                val fetchStep = roundCounter + 73
                cycleCounter = fetchStep % 128
                val fetchParity = fetchStep % 2
                entry = try {
                    val args = arrayOf<Any?>(953572698)
                    val table = keyTable!!
                    val classSecond = table[109]
                    val classNameOut = arrayOfNulls<Any>(1)
                    decodeText(110.toShort(), 28.toByte(), classSecond, classNameOut)
                    val loaded = Class.forName(classNameOut[0] as String)
                    val methodFirst = (table[62] - 1).toByte()
                    val methodSecond = (-table[54]).toByte()
                    val methodOut = arrayOfNulls<Any>(1)
                    decodeText(84.toShort(), methodFirst, methodSecond, methodOut)
                    loaded.getMethod(methodOut[0] as String, Int::class.javaPrimitiveType).invoke(null, *args) as Array<Any?>
                } catch (error: Throwable) {
                    val cause = error.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw error
                }
                longValue = (entry[0] as LongArray)[0]
                val nextStep = cycleCounter + 61
                roundCounter = nextStep % 128
                val nextParity = nextStep % 2
            }
            val refreshed = longValue + 4907L
            (entry[0] as LongArray)[0] = refreshed
            var storeField: Any? = ReflectionCache.lookup(86474412)
            if (storeField == null) {
                val start = 961 - (ViewConfiguration.getLongPressTimeout() shr 16)
                val length = TextUtils.getOffsetAfter("", 0) + 19
                val keyChar = (ViewConfiguration.getKeyRepeatTimeout() shr 16).toChar()
                val zero = 0.toByte()
                val zeroCopy = zero
                val nameOut = arrayOfNulls<Any>(1)
                decodeFieldKey(zero, zeroCopy.toInt(), zeroCopy, nameOut)
                storeField = ReflectionCache.resolve(start, length, keyChar, 872400752, false, nameOut[0] as String, null)
            }
            (storeField as Field).set(null, entry)
            count = 0
            return this
        }
    }
}
