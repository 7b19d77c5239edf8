package com.selbevia.origo.api.logger;

import com.guard.runtime.StreamCipherState
import com.guard.runtime.reflect.MethodTable
import com.guard.runtime.reflect.ReflectionCache
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;


import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

class ReflectionRegistry(private val cache: Builder) {

    companion object {
        private var fieldNameBytes: ByteArray? = null
        private var methodNameBytes: ByteArray? = null
        private var entryNameBytes: ByteArray? = null
        private var entryNameSeed: Int = 0
        private var methodNameSeed: Int = 0
        private var branchCounter: Int = 0
        private var branchToggle: Int = 0
        private var encodedChars: CharArray? = null
        private var decodeKey: Long = 0L
    }

    class DefaultLogFormatter(private val formatPattern: String) : LogFormatter {

        companion object {
            private var methodNameBytes: ByteArray? = null
            private var entryNameBytes: ByteArray? = null
            private var entryNameSeed: Int = 0
            private var methodNameSeed: Int = 0

            private fun initEntryNames() {
                entryNameBytes = byteArrayOf()
                entryNameSeed = 188
            }

            private fun initMethodNames() {
                methodNameBytes = byteArrayOf()
                methodNameSeed = 196
            }

            // Rebuilds a string from the running sum of negated deltas in entryNameBytes.
            private fun decodeString(base: Int, start: Byte, count: Byte, out: Array<Any?>) {
                var position: Int = start + 4
                val size: Int = count * 3 + 1
                var value: Int = base * 4 + 97
                val table: ByteArray? = entryNameBytes
                val result: ByteArray = ByteArray(size)
                var index: Int
                if (table == null) {
                    value += -position
                    index = 0
                } else {
                    index = 0
                }
                while (true) {
                    val next: Int = index + 1
                    result[index] = value.toByte()
                    if (next == size) {
                        out[0] = String(result, Charsets.ISO_8859_1)
                        return
                    }
                    position++
                    value += -table!![position]
                    index = next
                }
            }

            private fun rethrow(thrown: Throwable): Nothing = throw thrown
        }
    }

    class ReflectiveAccessor : NameResolver {

        companion object {
            private var fieldNameBytes: ByteArray? = null
            private var fieldNameSeed: Int = 0
            private var methodNameBytes: ByteArray? = null
            private var entryNameBytes: ByteArray? = null
            private var entryNameSeed: Int = 0
            private var methodNameSeed: Int = 0
            private var branchCounter: Int = 0
            private var branchToggle: Int = 0
            private lateinit var encodedChars: CharArray
            private var decodeKey: Long = 0L

            init {
                methodNameSeed = 0
                initMethodNames()
                branchCounter = 0
                branchToggle = 1
                initEntryNames()
                initFieldNames()
                encodedChars = charArrayOf()
                decodeKey = 6175319568322217306L
            }

            // Decodes [length] chars of encodedChars starting at [offset], passing each one
            // through reflectively loaded transforms keyed by [key] and decodeKey.
            private fun decodeChars(length: Int, key: Char, offset: Int, out: Array<Any?>) {
                try {
                    val zero = 2 % 2
                    val counter = StreamCipherState()
                    val transformed = LongArray(length)
                    counter.index = 0
                    lateinit var failure: Throwable
                    while (true) {
                        if (counter.index < length) {
                            val index = counter.index
                            val encoded = encodedChars[offset + index]
                            val charCode: Long = try {
                                val args = arrayOf<Any?>(encoded.code)
                                var cached = ReflectionCache.lookup(-1798077343)
                                if (cached == null) {
                                    val loadStart = (android.os.Process.myPid() shr 22) + 961
                                    val loadLength = 19 - TextUtils.getOffsetAfter("", 0)
                                    val loadKey = View.MeasureSpec.makeMeasureSpec(0, 0).toChar()
                                    val nameOffset: Byte = 0
                                    val nameLength: Byte = nameOffset
                                    cached = ReflectionCache.resolve(loadStart, loadLength, loadKey, -1576321603, false,
                                            decodeMethodName(nameOffset.toShort(), nameLength.toInt(), nameLength),
                                            arrayOf<Class<*>>(Integer.TYPE))
                                }
                                (cached as Method).invoke(null, *args) as Long
                            } catch (thrown: Throwable) {
                                failure = thrown
                                break
                            }
                            val position = index.toLong()
                            val keyValue = decodeKey
                            val transformedValue: Long = try {
                                val args = arrayOfNulls<Any>(4)
                                args[3] = key.code
                                args[2] = keyValue
                                args[1] = position
                                args[0] = charCode
                                var cached = ReflectionCache.lookup(-1963151086)
                                if (cached == null) {
                                    cached = ReflectionCache.resolve(34 - (ViewConfiguration.getScrollBarFadeDuration() shr 16),
                                            16 - ((android.os.Process.getThreadPriority(0) + 20) shr 6),
                                            (TextUtils.getOffsetAfter("", 0) + 5250).toChar(), -1138489138, false, "",
                                            arrayOf<Class<*>>(java.lang.Long.TYPE, java.lang.Long.TYPE, java.lang.Long.TYPE, Integer.TYPE))
                                }
                                (cached as Method).invoke(null, *args) as Long
                            } catch (thrown: Throwable) {
                                failure = thrown
                                break
                            }
                            transformed[index] = transformedValue
                            try {
                                val args = arrayOfNulls<Any>(2)
                                args[1] = counter
                                args[0] = counter
                                var cached = ReflectionCache.lookup(-1492614406)
                                if (cached == null) {
                                    val loadStart = 412 - ExpandableListView.getPackedPositionChild(0L)
                                    val loadLength = (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 19
                                    val loadKey = (Color.green(0) + 10211).toChar()
                                    val nameOffset = (methodNameSeed and 7).toByte()
                                    val nameLength = (nameOffset - 1).toByte()
                                    cached = ReflectionCache.resolve(loadStart, loadLength, loadKey, -1848624346, false,
                                            decodeMethodName(nameOffset.toShort(), nameLength.toInt(), nameLength),
                                            arrayOf<Class<*>>(Any::class.java, Any::class.java))
                                }
                                (cached as Method).invoke(null, *args)
                            } catch (thrown: Throwable) {
                                failure = thrown
                                break
                            }
                            val step = branchCounter + 105
                            branchToggle = step % 128
                            val stepParity = step % 2
                            continue
                        }
                        val chars = CharArray(length)
                        counter.index = 0
                        while (true) {
                            if (counter.index >= length) {
                                out[0] = String(chars)
                                return
                            }
                            val step = branchToggle + 75
                            branchCounter = step % 128
                            val stepParity = step % 2
                            chars[counter.index] = transformed[counter.index].toInt().toChar()
                            try {
                                val args = arrayOfNulls<Any>(2)
                                args[1] = counter
                                args[0] = counter
                                var cached = ReflectionCache.lookup(-1492614406)
                                if (cached == null) {
                                    val loadStart = ImageFormat.getBitsPerPixel(0) + 414
                                    val loadLength = (android.os.Process.myTid() shr 22) + 19
                                    val loadKey = (Color.alpha(0) + 10211).toChar()
                                    val nameOffset = (methodNameSeed and 7).toByte()
                                    val nameLength = (nameOffset - 1).toByte()
                                    cached = ReflectionCache.resolve(loadStart, loadLength, loadKey, -1848624346, false,
                                            decodeMethodName(nameOffset.toShort(), nameLength.toInt(), nameLength),
                                            arrayOf<Class<*>>(Any::class.java, Any::class.java))
                                }
                                (cached as Method).invoke(null, *args)
                            } catch (thrown: Throwable) {
                                failure = thrown
                                break
                            }
                            val nextStep = branchCounter + 9
                            branchToggle = nextStep % 128
                            val nextParity = nextStep % 2
                        }
                        break
                    }
                    val cause = failure.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw failure
                } catch (undeclared: Throwable) {
                    throw rethrow(undeclared)
                }
            }

            // Rebuilds a string from the running sum of deltas in methodNameBytes.
            private fun decodeMethodName(base: Short, length: Int, start: Byte): String {
                var value: Int = base * 2 + 106
                val size: Int = length * 4 + 1
                var position: Int = 3 - start * 2
                val table: ByteArray? = methodNameBytes
                val result: ByteArray = ByteArray(size)
                var index: Int
                if (table == null) {
                    index = 0
                    value = position + size
                } else {
                    index = 0
                }
                while (true) {
                    val next: Int = index + 1
                    result[index] = value.toByte()
                    if (next == size) {
                        return String(result, Charsets.ISO_8859_1)
                    }
                    position++
                    val delta = table!![position]
                    index = next
                    value += delta
                }
            }

            // Rebuilds a string from the running sum of deltas in fieldNameBytes.
            private fun decodeFieldName(length: Int, start: Byte, base: Short, out: Array<Any?>) {
                var value: Int = base * 3 + 97
                val lastIndex: Int = length * 2
                val table: ByteArray? = fieldNameBytes
                var position: Int = 4 - start * 4
                val result: ByteArray = ByteArray(lastIndex + 1)
                var index: Int
                if (table == null) {
                    var nextPosition = position
                    nextPosition++
                    index = 0
                    value = position + lastIndex
                    position = nextPosition
                } else {
                    index = 0
                }
                while (true) {
                    result[index] = value.toByte()
                    if (index == lastIndex) {
                        out[0] = String(result, Charsets.ISO_8859_1)
                        return
                    }
                    index++
                    val delta = table!![position]
                    position++
                    value = delta + value
                }
            }

            // Rebuilds a string from the running sum of negated deltas in entryNameBytes.
            private fun decodeEntryName(start: Byte, base: Byte, length: Int, out: Array<Any?>) {
                var position: Int = 3 - start * 4
                val scaled: Int = length * 4
                var value: Int = base * 3 + 101
                val table: ByteArray? = entryNameBytes
                val result: ByteArray = ByteArray(1 - scaled)
                val lastIndex: Int = 0 - scaled
                var index: Int = -1
                if (table == null) {
                    index = -1
                    value = -position + lastIndex
                }
                while (true) {
                    index++
                    result[index] = value.toByte()
                    position++
                    if (index == lastIndex) {
                        out[0] = String(result, Charsets.ISO_8859_1)
                        return
                    }
                    value = -table!![position] + value
                }
            }

            private fun initFieldNames() {
                fieldNameBytes = byteArrayOf()
                fieldNameSeed = 243
            }

            private fun initEntryNames() {
                entryNameBytes = byteArrayOf()
                entryNameSeed = 98
            }

            private fun initMethodNames() {
                methodNameBytes = byteArrayOf()
                methodNameSeed = 201
            }

            private fun rethrow(thrown: Throwable): Nothing = throw thrown
        }

        // Reads the timestamp record kept in a reflectively resolved static field, creates a
        // fresh one if it is missing or not ahead of the current value, then advances it.
        @Throws(ClassNotFoundException::class, IllegalAccessException::class, NoSuchMethodException::class,
                InvocationTargetException::class)
        constructor() {
            try {
                var fieldRef = ReflectionCache.lookup(86474412)
                if (fieldRef == null) {
                    val loadStart = (ViewConfiguration.getWindowTouchSlop() shr 8) + 961
                    val loadLength = 19 - ExpandableListView.getPackedPositionType(0L)
                    val loadKey = TextUtils.getCapsMode("", 0, 0).toChar()
                    val nameOffset: Byte = 0
                    val nameLength: Byte = nameOffset
                    val nameOut = arrayOfNulls<Any>(1)
                    decodeFieldName(nameOffset.toInt(), nameLength, nameLength.toShort(), nameOut)
                    fieldRef = ReflectionCache.resolve(loadStart, loadLength, loadKey, 872400752, false, nameOut[0] as String, null)
                }
                val stored = (fieldRef as Field).get(null) as Array<Any?>?
                var timestamp: Long
                var record: Array<Any?>
                resolved@ do {
                    if (stored != null) {
                        val storedTime = (stored[0] as LongArray)[0]
                        timestamp = (MethodTable.methods[0] as Method).invoke(null) as Long
                        if (storedTime > timestamp) {
                            record = arrayOfNulls(2)
                            val timeSlot = LongArray(1)
                            record[0] = timeSlot
                            record[1] = IntArray(1)
                            val storedTimeCopy = (stored[0] as LongArray)[0]
                            timeSlot[0] = storedTimeCopy
                            val clock = System.currentTimeMillis().toInt()
                            val clockInverted = clock.inv()
                            val mask = (0xc8288826.toInt() or clock).inv()
                            val mixed = -1932372262 + ((0xd8a4fdcb.toInt() or clockInverted).inv() or mask) * 1150 +
                                    ((0x37d777d9 or clockInverted).inv() or mask) * -575 +
                                    ((clock or 0xd8a4fdcb.toInt()).inv() or (clockInverted or 0x275b0234).inv()) * 575 +
                                    1647707522
                            val shiftedLeft = mixed xor (mixed shl 13)
                            val shiftedRight = shiftedLeft xor (shiftedLeft ushr 17)
                            (record[1] as IntArray)[0] = shiftedRight xor (shiftedRight shl 5)
                            break@resolved
                        }
                    }
                    try {
                        val args = arrayOf<Any?>(1647707522)
                        val length = (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 40
                        val key = ((ViewConfiguration.getPressedStateDuration() shr 16) + 16313).toChar()
                        val offset = TextUtils.indexOf("", "", 0)
                        val classNameOut = arrayOfNulls<Any>(1)
                        decodeChars(length, key, offset, classNameOut)
                        val holderClass = Class.forName((classNameOut[0] as String).intern())
                        val nameStart = entryNameBytes!![1]
                        val nameBase = nameStart
                        val methodNameOut = arrayOfNulls<Any>(1)
                        decodeEntryName(nameStart, nameBase, nameBase.toInt(), methodNameOut)
                        record = holderClass.getMethod(methodNameOut[0] as String, Integer.TYPE).invoke(null, *args) as Array<Any?>
                    } catch (thrown: Throwable) {
                        val cause = thrown.cause
                        if (cause != null) {
                            throw cause
                        }
                        throw thrown
                    }
                    timestamp = (record[0] as LongArray)[0]
                } while (false)
                val advanced = timestamp + 5008L
                (record[0] as LongArray)[0] = advanced
                var targetField = ReflectionCache.lookup(86474412)
                if (targetField == null) {
                    val loadStart = 961 - TextUtils.indexOf("", "", 0)
                    val loadLength = KeyEvent.normalizeMetaState(0) + 19
                    val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                    val loadKey = (1 - (if (elapsedRealtimeNanos < 0L) -1 else if (elapsedRealtimeNanos == 0L) 0 else 1)).toChar()
                    val nameOffset: Byte = 0
                    val nameLength: Byte = nameOffset
                    val nameOut = arrayOfNulls<Any>(1)
                    decodeFieldName(nameOffset.toInt(), nameLength, nameLength.toShort(), nameOut)
                    targetField = ReflectionCache.resolve(loadStart, loadLength, loadKey, 872400752, false, nameOut[0] as String, null)
                }
                (targetField as Field).set(null, record)
            } catch (undeclared: Throwable) {
                throw rethrow(undeclared)
            }
        }
    }
}
