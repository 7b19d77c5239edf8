package com.selbevia.origo.api.logger

import com.guard.runtime.StreamCipherState
import com.guard.runtime.reflect.MethodTable
import com.guard.runtime.reflect.ReflectionCache
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import java.lang.reflect.Field
import java.lang.reflect.Method
import java.text.SimpleDateFormat
import java.util.Date

class CacheHolder
private constructor(
        private val cache: Builder
        ) {

    companion object {
        private var nameBytes: ByteArray? = null
        private var nameSeed: Int = 0
        private var textBytes: ByteArray? = null
        private var messageBytes: ByteArray? = null
        private var messageSeed: Int = 0
        private var textSeed: Int = 0
        private var loopA: Int = 0
        private var loopB: Int = 0
        private var flowA: Int = 0
        private var flowB: Int = 0
        private var cipherChars: CharArray? = null
        private var cipherKey: Long = 0
    }

    class Builder internal constructor(
            internal val context: Context,
            internal var enabled: Boolean,
            internal var level: Int,
    ) {
        internal var logSink: NameResolver? = null
        internal var tag: String? = null
        internal var message: String? = null

        private var lastTime: Long = 0
        private var counterA: Int = 0
        private var count: Int = 0

        @Suppress("UNCHECKED_CAST")
        fun build(): CacheHolder {
            try {
                val parity = 2 % 2
                // Integrity timestamp kept in a static field that is resolved by reflection
                var timeField = ReflectionCache.lookup(86474412)
                if (timeField == null) {
                    val offset = 960 - TextUtils.indexOf("", '0')
                    val length = 19 - (KeyEvent.getMaxKeyCode() shr 16)
                    val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                    val key = ((if (globalActionKeyTimeout < 0L) -1 else if (globalActionKeyTimeout == 0L) 0 else 1) - 1).toChar()
                    val first: Byte = 0
                    val second: Byte = first
                    val name = arrayOfNulls<Any>(1)
                    decodeFieldName(first, second.toInt(), second, name)
                    timeField = ReflectionCache.resolve(offset, length, key, 872400752, false, name[0] as String, null)
                }
                val stored = (timeField as Field).get(null) as Array<Any?>?
                var longValue = 0L
                var state: Array<Any?>? = null
                if (stored != null) {
                    val storedTime = (stored[0] as LongArray)[0]
                    longValue = (MethodTable.methods[0] as Method).invoke(null) as Long
                    if (storedTime > longValue) {
                        state = arrayOfNulls(2)
                        val times = LongArray(1)
                        state[0] = times
                        state[1] = IntArray(1)
                        times[0] = (stored[0] as LongArray)[0]
                        val hash = System.identityHashCode(this)
                        val inverted = hash.inv()
                        val scrambled = -817288694 + (((0xffdfef1f.toInt() or hash).inv()) or ((0xf8bbfbed.toInt() or inverted).inv())
                                or ((0xaf759ef6.toInt() or hash).inv())) * 765 + (0x7440412 or (0xf89beb0d.toInt() or inverted).inv()) * 1530
                                + (((0xf89beb0d.toInt() or hash).inv()) or ((inverted or 0xaf759ef6.toInt()).inv())) * 765 - 1130240915
                        val shifted = (scrambled shl 13) xor scrambled
                        val folded = shifted xor (shifted ushr 17)
                        (state[1] as IntArray)[0] = folded xor (folded shl 5)
                    }
                }
                if (state == null) {
                    val next = stepB + 65
                    stepA = next % 128
                    val nextParity = next % 2
                    state = try {
                        val args = arrayOf<Any?>(-1130240915)
                        val offset = 258 - View.resolveSizeAndState(0, 0, 0)
                        val key = 36 - TextUtils.lastIndexOf("", '0')
                        val length = 42 - (KeyEvent.getMaxKeyCode() shr 16)
                        val className = arrayOfNulls<Any>(1)
                        decodeString(false, offset, key, length,
                                "",
                                className)
                        val holder = Class.forName((className[0] as String).intern())
                        val table = getterNameBytes
                        val first = (table!![62] - 1).toByte()
                        val second = table[114]
                        val methodName = arrayOfNulls<Any>(1)
                        decodeGetterName(110.toShort(), first, second, methodName)
                        holder.getMethod(methodName[0] as String, Int::class.javaPrimitiveType).invoke(null, *args) as Array<Any?>
                    } catch (e: Throwable) {
                        val cause = e.cause
                        if (cause != null) {
                            throw cause
                        }
                        throw e
                    }
                    longValue = (state[0] as LongArray)[0]
                    val after = stepB + 5
                    stepA = after % 128
                    val afterParity = after % 2
                }
                val deadline = longValue + 4984L
                (state[0] as LongArray)[0] = deadline
                var storeField = ReflectionCache.lookup(86474412)
                if (storeField == null) {
                    val offset = 961 - Drawable.resolveOpacity(0, 0)
                    val length = 19 - KeyEvent.keyCodeFromString("")
                    val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                    val key = (1 - (if (globalActionKeyTimeout < 0L) -1 else if (globalActionKeyTimeout == 0L) 0 else 1)).toChar()
                    val first: Byte = 0
                    val second: Byte = first
                    val name = arrayOfNulls<Any>(1)
                    decodeFieldName(first, second.toInt(), second, name)
                    storeField = ReflectionCache.resolve(offset, length, key, 872400752, false, name[0] as String, null)
                }
                (storeField as Field).set(null, state)

                if (TextUtils.isEmpty(tag)) {
                    val next = stepA + 9
                    stepB = next % 128
                    if (next % 2 == 0) {
                        tag = LoggerUtils.defaultTag(context)
                        throw NullPointerException()
                    }
                    tag = LoggerUtils.defaultTag(context)
                    val after = stepA + 47
                    stepB = after % 128
                    val afterParity = after % 2
                }

                if (enabled) {
                    val next = stepA + 101
                    stepB = next % 128
                    val nextParity = next % 2
                    if (logSink == null) logSink = DefaultLogFormatter()

                    val level = this.level
                    if (level < 0) {
                        val builder = StringBuilder(37)
                        val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
                        val offset = 263 - (if (packedPositionForChild < 0L) -1 else if (packedPositionForChild == 0L) 0 else 1)
                        val key = 4 - TextUtils.indexOf("", "", 0, 0)
                        val length = 26 - TextUtils.indexOf("", "")
                        val text = arrayOfNulls<Any>(1)
                        decodeString(true, offset, key, length,
                                "",
                                text)
                        val msg = builder.append((text[0] as String).intern()).append(level).toString()
                        throw IllegalArgumentException(msg)
                    }
                    val checked = stepA + 47
                    stepB = checked % 128
                    val checkedParity = checked % 2
                    if (level != 1) {
                        if (level == 2 && lastTime <= 0L) {
                            val first = (View.MeasureSpec.getSize(0) + 35).toByte()
                            val elapsedRealtime = SystemClock.elapsedRealtime()
                            val length = 13 - (if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1)
                            val head = arrayOfNulls<Any>(1)
                            decodeMessage(first, length, "", head)
                            val prefix = (head[0] as String).intern()
                            val offset = android.os.Process.getGidForName("") + 255
                            val elapsedCpuTime = android.os.Process.getElapsedCpuTime()
                            val key = if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1
                            val tailLength = Drawable.resolveOpacity(0, 0) + 26
                            val tail = arrayOfNulls<Any>(1)
                            decodeString(true, offset, key, tailLength,
                                    "",
                                    tail)
                            val full = prefix + (tail[0] as String).intern()
                            // Start offset derived from the integrity hash
                            val hash = (state[1] as IntArray)[0]
                            val square = hash * hash
                            val scaledA = -(1975554449 * hash)
                            val sumA = ((square or scaledA) shl 1) - (square xor scaledA)
                            val scaledB = -(hash * -1323130979)
                            val sumB = (sumA xor scaledB) + ((scaledB and sumA) shl 1)
                            val mixed = ((sumB or 0x7a41a911) shl 1) - (0x7a41a911 xor sumB)
                            val highQuotient = ((mixed shr 16) - 131071) / 65536
                            val highTerm = ((highQuotient or 1) shl 1) - (highQuotient xor 1)
                            val shiftedMix = mixed shr 18
                            val lowQuotient = (((shiftedMix or 0xffff8001.toInt()) shl 1) - (shiftedMix xor 0xffff8001.toInt())) / 16384
                            val combined = -((((mixed or highTerm) shl 1) - (highTerm xor mixed))
                                    xor ((lowQuotient xor 1) + ((lowQuotient and 1) shl 1)))
                            val masked = (combined xor 7) + ((combined and 7) shl 1)
                            val upper = masked shr 16
                            val upperQuotient = (((upper or 0xfffe0001.toInt()) shl 1) - (upper xor 0xfffe0001.toInt())) / 65536
                            val upperTerm = (upperQuotient xor 1) + ((upperQuotient and 1) shl 1)
                            val start = 141708 / (((-((upperTerm xor 1) + ((upperTerm and 1) shl 1))) and masked) * 1687)
                            val msg = full.substring(start)
                            throw IllegalArgumentException(msg)
                        }
                    } else if (count <= 0) {
                        val offset = (ViewConfiguration.getKeyRepeatDelay() shr 16) + 253
                        val key = 24 - (ViewConfiguration.getKeyRepeatTimeout() shr 16)
                        val length = 26 - (ViewConfiguration.getKeyRepeatTimeout() shr 16)
                        val text = arrayOfNulls<Any>(1)
                        decodeString(false, offset, key, length,
                                "",
                                text)
                        val msg = (text[0] as String).intern()
                        throw IllegalArgumentException(msg)
                    }
                }
                return CacheHolder(this, 0.toByte())
            } catch (undeclared: Throwable) {
                throw rethrow<RuntimeException>(undeclared)
            }
        }

        fun applyConfig(): Builder {
            return dispatch(arrayOf<Any?>(this), 896779284, -896779282, System.identityHashCode(this)) as Builder
        }

        fun applyDefaults(): Builder {
            return dispatch(arrayOf<Any?>(this), 868998727, -868998727, System.identityHashCode(this)) as Builder
        }

        fun resolveValue(): Int {
            return dispatch(arrayOf<Any?>(this), -1635095261, 1635095262, System.identityHashCode(this)) as Int
        }

        companion object {
            private var fieldNameBytes: ByteArray? = null
            private var fieldNameSeed: Int = 0
            private var labelBytes: ByteArray? = null
            private var getterNameBytes: ByteArray? = null
            private var getterNameSeed: Int = 0
            private var labelSeed: Int = 0
            private var stepA: Int = 0
            private var stepB: Int = 0
            private var builderChars: CharArray? = null
            private var builderCharKey: Int = 0

            private fun decodeLabel(first: Byte, count: Int, seed: Short): String {
                var pos = first * 2 + 4
                var value = seed + 111
                val table = labelBytes
                val size = count * 2 + 1
                val out = ByteArray(size)
                var index: Int
                if (table == null) {
                    value = pos + size
                    pos++
                    index = 0
                } else {
                    index = 0
                }
                while (true) {
                    val next = index + 1
                    out[index] = value.toByte()
                    if (next == size) {
                        return java.lang.String(out, 0).toString()
                    }
                    value += table!![pos]
                    pos++
                    index = next
                }
            }

            internal fun initFieldNames() {
                fieldNameBytes = byteArrayOf()
                fieldNameSeed = 9
            }

            internal fun initGetterNames() {
                getterNameBytes = byteArrayOf()
                getterNameSeed = 41
            }

            internal fun initLabels() {
                labelBytes = byteArrayOf()
                labelSeed = 133
            }

            private fun decodeFieldName(first: Byte, count: Int, offset: Byte, out: Array<Any?>) {
                var pos = offset * 2 + 4
                val table = fieldNameBytes
                var value = first * 3 + 97
                val last = count * 2
                val bytes = ByteArray(last + 1)
                var index: Int
                if (table == null) {
                    index = 0
                    value += last
                    pos++
                } else {
                    index = 0
                }
                while (true) {
                    bytes[index] = value.toByte()
                    if (index == last) {
                        out[0] = java.lang.String(bytes, 0).toString()
                        return
                    }
                    val step = table!![pos]
                    index++
                    value += step
                    pos++
                }
            }

            private fun decodeGetterName(base: Short, first: Byte, second: Byte, out: Array<Any?>) {
                var value = 101 - second
                val table = getterNameBytes
                var pos = 146 - base
                val bytes = ByteArray(55 - first)
                val last = 54 - first
                var index: Int
                if (table == null) {
                    index = 0
                    value = pos + value - 2
                } else {
                    index = 0
                }
                while (true) {
                    bytes[index] = value.toByte()
                    if (index == last) {
                        out[0] = java.lang.String(bytes, 0).toString()
                        return
                    }
                    pos++
                    val step = table!![pos]
                    index++
                    value = value + step - 2
                }
            }

            @Suppress("UNCHECKED_CAST")
            private fun <T : Throwable> rethrow(thrown: Throwable): RuntimeException {
                throw thrown as T
            }
        }

    }

    class DefaultLogFormatter : NameResolver {

        companion object {
            private var keyTableA: ByteArray? = null
            private var keyOffset: Int = 0
            private var decodeTableC: ByteArray? = null
            private var decodeTableD: ByteArray? = null
            private var decodeOffsetE: Int = 0
            private var decodeOffsetF: Int = 0
            private var cursorA: Int = 0
            private var cursorB: Int = 0
            private var index: Int = 0
            private var phase: Int = 0
            private var seed: Long = 0

            init {
                initKey2()
                cursorA = 0
                cursorB = 1
                initKey1()
                initKey0()
                index = 0
                phase = 1
                seed = -6427044371785134807L
            }

            private fun transformString(message: String?, key: Int, out: Array<Any?>) {
                try {
                    val parity = 2 % 2
                    val chars: CharArray?
                    if (message != null) {
                        chars = message.toCharArray()
                        val next = cursorA + 15
                        cursorB = next % 128
                        val nextParity = next % 2
                    } else {
                        chars = null
                    }
                    val mc = chars!!
                    val transformer = StreamCipherState()
                    transformer.key = key
                    val length = mc.size
                    val c = LongArray(length)
                    transformer.position = 0
                    lateinit var failure: Throwable
                    outer@ while (true) {
                        if (transformer.position >= mc.size) {
                            val result = CharArray(length)
                            transformer.position = 0
                            while (true) {
                                if (transformer.position >= mc.size) {
                                    out[0] = String(result)
                                    return
                                }
                                val next = cursorB + 99
                                cursorA = next % 128
                                if (next % 2 != 0) {
                                    result[transformer.position] = c[transformer.position].toInt().toChar()
                                    try {
                                        val args = arrayOfNulls<Any>(2)
                                        args[1] = transformer
                                        args[0] = transformer
                                        var advance = ReflectionCache.lookup(-890715054)
                                        if (advance == null) {
                                            val offset = View.MeasureSpec.makeMeasureSpec(0, 0) + 1242
                                            val size = 20 - (ViewConfiguration.getDoubleTapTimeout() shr 16)
                                            val mask = Color.green(0).toChar()
                                            val first: Byte = 0
                                            val second: Byte = first
                                            advance = ReflectionCache.resolve(offset, size, mask, -63930994, false,
                                                    decodeCallName(first.toInt(), second.toInt(), (second + 1).toByte().toShort()),
                                                    arrayOf(Any::class.java, Any::class.java))
                                        }
                                        (advance as Method).invoke(null, *args)
                                    } catch (e1: Throwable) {
                                        failure = e1
                                        break@outer
                                    }
                                    val trap = 17 / 0
                                    continue
                                }
                                result[transformer.position] = c[transformer.position].toInt().toChar()
                                try {
                                    val args = arrayOfNulls<Any>(2)
                                    args[1] = transformer
                                    args[0] = transformer
                                    var advance = ReflectionCache.lookup(-890715054)
                                    if (advance == null) {
                                        val minVolume = AudioTrack.getMinVolume()
                                        val offset = 1242 - (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1)
                                        val size = 19 - TextUtils.indexOf("", '0', 0, 0)
                                        val mask = (ViewConfiguration.getTapTimeout() shr 16).toChar()
                                        val first: Byte = 0
                                        val second: Byte = first
                                        advance = ReflectionCache.resolve(offset, size, mask, -63930994, false,
                                                decodeCallName(first.toInt(), second.toInt(), (second + 1).toByte().toShort()),
                                                arrayOf(Any::class.java, Any::class.java))
                                    }
                                    (advance as Method).invoke(null, *args)
                                } catch (e1: Throwable) {
                                    failure = e1
                                    break@outer
                                }
                            }
                        }
                        val position = transformer.position
                        val current = mc[transformer.position]
                        val longValue: Long
                        try {
                            val args = arrayOfNulls<Any>(3)
                            args[2] = transformer
                            args[1] = transformer
                            args[0] = current.code
                            var encode = ReflectionCache.lookup(1170797338)
                            if (encode == null) {
                                val offset = (ViewConfiguration.getDoubleTapTimeout() shr 16) + 301
                                val size = 18 - TextUtils.indexOf("", '0')
                                val mask = TextUtils.indexOf("", "").toChar()
                                val first: Byte = 0
                                val second: Byte = first
                                encode = ReflectionCache.resolve(offset, size, mask, 1930447558, false,
                                        decodeCallName(first.toInt(), second.toInt(), second.toShort()),
                                        arrayOf(Int::class.javaPrimitiveType, Any::class.java, Any::class.java))
                            }
                            longValue = (encode as Method).invoke(null, *args) as Long
                        } catch (e1: Throwable) {
                            failure = e1
                            break
                        }
                        c[position] = longValue xor (seed xor 0x76ef350f82177115L)
                        try {
                            val args = arrayOfNulls<Any>(2)
                            args[1] = transformer
                            args[0] = transformer
                            var advance = ReflectionCache.lookup(-890715054)
                            if (advance == null) {
                                val offset = View.MeasureSpec.getSize(0) + 1242
                                val size = (ViewConfiguration.getTapTimeout() shr 16) + 20
                                val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                                val mask = (1
                                        - (if (globalActionKeyTimeout < 0L) -1 else if (globalActionKeyTimeout == 0L) 0 else 1)).toChar()
                                val first: Byte = 0
                                val second: Byte = first
                                advance = ReflectionCache.resolve(offset, size, mask, -63930994, false,
                                        decodeCallName(first.toInt(), second.toInt(), (second + 1).toByte().toShort()),
                                        arrayOf(Any::class.java, Any::class.java))
                            }
                            (advance as Method).invoke(null, *args)
                            continue
                        } catch (e1: Throwable) {
                            failure = e1
                        }
                        break
                    }
                    val cause = failure.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw failure
                } catch (undeclared: Throwable) {
                    throw rethrow<RuntimeException>(undeclared)
                }
            }
        }

        private val currentDate = ThreadLocal<Date>()
        private val formatters = ThreadLocal<SimpleDateFormat>()
        private val dateFormatters = ThreadLocal<SimpleDateFormat>()

        private val formatPattern = "yyyy-MM-dd HH:mm:ss.SSSSSS"
    }


}
