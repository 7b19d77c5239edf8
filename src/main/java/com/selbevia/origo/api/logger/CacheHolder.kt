package com.selbevia.origo.api.logger

import com.guard.runtime.reflect.MethodTable
import com.guard.runtime.reflect.ReflectionCache
import android.content.Context
import android.graphics.Color
import android.graphics.ImageFormat
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import java.lang.reflect.Field
import java.lang.reflect.Method

class CacheHolder {

    companion object {
        private val encodedTable: ByteArray? = null
        private var cycleCounter: Int = 0
        private var cycleState: Int = 0
        private var charPool: CharArray? = null
        private var charKey: Long = 0L
    }

    class Builder(private val context: Context) {
        private var level: Int = 0
        private var logSink: NameResolver? = null
        private var enabled: Boolean = false
        private var tag: String? = null
        private var index: Int = 0
        private var deadline: Long = 0L
        private var next: Long = 0L
        private var tag2: String? = null

        companion object {
            private val nameTable: ByteArray? = null
            private var flowCounter: Int = 0
            private var flowState: Int = 0
            private var charSeed: Char = '\u0000'
            private var charOffset: Int = 0

            /**
             * Refreshes the shared stamp record held in the reflection cache and marks the builder as enabled.
             */
            @Suppress("UNCHECKED_CAST")
            private fun enable(os: Array<Any?>): Any {
                val builder = os[0] as Builder
                val i1 = 2 % 2
                var o1 = ReflectionCache.lookup(86474412)
                if (o1 == null) {
                    val i2 = 961 - (android.os.Process.myPid() shr 22)
                    val i3 = AndroidCharacter.getMirror('0').code - 29
                    val c1 = (-1 - KeyEvent.getModifierMetaStateMask().toByte()).toChar()
                    val b1 = 0.toByte()
                    val b2 = b1
                    val os1 = arrayOfNulls<Any>(1)
                    decodeFieldKey(b1, b2.toInt(), b2, os1)
                    o1 = ReflectionCache.resolve(i2, i3, c1, 872400752, false, os1[0] as String, null)
                }
                val os1 = (o1 as Field).get(null) as Array<*>?
                var longValue = 0L
                lateinit var os2: Array<Any?>
                l1@ do {
                    if (os1 != null) {
                        val i2 = flowCounter + 115
                        flowState = i2 % 128
                        val i3 = i2 % 2
                        val l = (os1[0] as LongArray)[0]
                        longValue = (MethodTable.methods[0] as Method).invoke(null) as Long
                        if (l > longValue) {
                            os2 = arrayOfNulls(2)
                            val ls = LongArray(1)
                            os2[0] = ls
                            os2[1] = IntArray(1)
                            val l1 = (os1[0] as LongArray)[0]
                            ls[0] = l1
                            val i4 = System.currentTimeMillis().toInt()
                            val i5 = i4.inv()
                            val i6 = 820654075 +
                                    ((0xf9d86e4b.toInt() or i5).inv() or (i4 or 0x590ae859).inv()) * 333 +
                                    ((i4 or 0xf9d86e4b.toInt()).inv() or (i5 or 0x590ae859).inv()) * 333 + 1309964826
                            val i7 = (i6 shl 13) xor i6
                            val i8 = i7 xor (i7 ushr 17)
                            (os2[1] as IntArray)[0] = i8 xor (i8 shl 5)
                            break@l1
                        }
                    }
                    try {
                        val os3 = arrayOf<Any?>(1309964826)
                        val bs = nameTable!!
                        val b1 = (bs[22] + 1).toByte()
                        val b2 = bs[109]
                        val os4 = arrayOfNulls<Any>(1)
                        decodeName(84.toShort(), b1, b2, os4)
                        val c1 = Class.forName(os4[0] as String)
                        val b3 = (bs[62] - 1).toByte()
                        val b4 = bs[114]
                        val os5 = arrayOfNulls<Any>(1)
                        decodeName(110.toShort(), b3, b4, os5)
                        os2 = c1.getMethod(os5[0] as String, Int::class.javaPrimitiveType)
                            .invoke(null, *os3) as Array<Any?>
                    } catch (e: Throwable) {
                        val cause = e.cause
                        if (cause != null) {
                            throw cause
                        }
                        throw e
                    }
                    longValue = (os2[0] as LongArray)[0]
                    val i2 = flowState + 113
                    flowCounter = i2 % 128
                    if (i2 % 2 != 0) {
                        val i3 = 3 / 4
                    }
                } while (false)
                val l = longValue + 5030L
                (os2[0] as LongArray)[0] = l
                var o2 = ReflectionCache.lookup(86474412)
                if (o2 == null) {
                    val i2 = View.getDefaultSize(0, 0) + 961
                    val i3 = 18 - KeyEvent.getModifierMetaStateMask().toByte()
                    val c1 = (TextUtils.indexOf("", '0') + 1).toChar()
                    val b1 = 0.toByte()
                    val b2 = b1
                    val os3 = arrayOfNulls<Any>(1)
                    decodeFieldKey(b1, b2.toInt(), b2, os3)
                    o2 = ReflectionCache.resolve(i2, i3, c1, 872400752, false, os3[0] as String, null)
                }
                (o2 as Field).set(null, os2)
                builder.enabled = true
                return builder
            }

            /**
             * Refreshes the shared stamp record and sets [next] to 15 MiB.
             */
            @Suppress("UNCHECKED_CAST")
            private fun applyDefaultNext(os: Array<Any?>): Any {
                val builder = os[0] as Builder
                val i1 = 2 % 2
                var o1 = ReflectionCache.lookup(86474412)
                if (o1 == null) {
                    val i2 = 961 - (ViewConfiguration.getWindowTouchSlop() shr 8)
                    val i3 = (ViewConfiguration.getJumpTapTimeout() shr 16) + 19
                    val convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                    val c1 = (if (convertQuartSecToDecDegrees > 0.0) 1
                    else if (convertQuartSecToDecDegrees == 0.0) 0 else -1).toChar()
                    val b1 = 0.toByte()
                    val b2 = b1
                    val os1 = arrayOfNulls<Any>(1)
                    decodeFieldKey(b1, b2.toInt(), b2, os1)
                    o1 = ReflectionCache.resolve(i2, i3, c1, 872400752, false, os1[0] as String, null)
                }
                val os1 = (o1 as Field).get(null) as Array<*>?
                var longValue = 0L
                lateinit var os2: Array<Any?>
                l1@ do {
                    l2@ do {
                        if (os1 != null) {
                            val i2 = flowCounter + 125
                            flowState = i2 % 128
                            if (i2 % 2 == 0) {
                                val l = (os1[0] as LongArray)[1]
                                longValue = (MethodTable.methods[1] as Method).invoke(null, *arrayOfNulls<Any>(1)) as Long
                                if (l <= longValue) {
                                    break@l2
                                }
                            } else {
                                val l = (os1[0] as LongArray)[0]
                                longValue = (MethodTable.methods[0] as Method).invoke(null) as Long
                                if (l <= longValue) {
                                    break@l2
                                }
                            }
                            os2 = arrayOfNulls(2)
                            val ls = LongArray(1)
                            os2[0] = ls
                            os2[1] = IntArray(1)
                            val l = (os1[0] as LongArray)[0]
                            ls[0] = l
                            val i3 = System.currentTimeMillis().toInt()
                            val i4 = 579627832 + (i3.inv() or 0xef5efad6.toInt()).inv() * 433 +
                                    ((0xb4af152b.toInt() or i3).inv() or 0xec1e70c6.toInt()) * -433 +
                                    ((i3 or 0xec1e70c6.toInt()).inv() or 0xa40e1002.toInt()) * 433 - 1668810078
                            val i5 = (i4 shl 13) xor i4
                            val i6 = i5 xor (i5 ushr 17)
                            (os2[1] as IntArray)[0] = i6 xor (i6 shl 5)
                            break@l1
                        }
                    } while (false)
                    try {
                        val os3 = arrayOf<Any?>(-1668810078)
                        val i2 = 263 - TextUtils.indexOf("", "")
                        val i3 = KeyEvent.getDeadChar(0, 0) + 14
                        val i4 = Color.blue(0) + 44
                        val os4 = arrayOfNulls<Any>(1)
                        val os5 = os4
                        decodeScrambled(false, i2, i3, i4,
                            "",
                            os4)
                        val c1 = Class.forName((os5[0] as String).intern())
                        val bs = nameTable!!
                        val s = bs[5].toShort()
                        val b1 = bs[8]
                        val os6 = arrayOfNulls<Any>(1)
                        decodeName(s, (s.toInt() or 0x36).toByte(), b1, os6)
                        os2 = c1.getMethod(os6[0] as String, Int::class.javaPrimitiveType)
                            .invoke(null, *os3) as Array<Any?>
                    } catch (e: Throwable) {
                        val cause = e.cause
                        if (cause != null) {
                            throw cause
                        }
                        throw e
                    }
                    longValue = (os2[0] as LongArray)[0]
                    val i2 = flowCounter + 39
                    flowState = i2 % 128
                    val i3 = i2 % 2
                } while (false)
                val l = longValue + 4852L
                (os2[0] as LongArray)[0] = l
                var o2 = ReflectionCache.lookup(86474412)
                if (o2 == null) {
                    val i2 = 1009 - AndroidCharacter.getMirror('0').code
                    val i3 = KeyEvent.normalizeMetaState(0) + 19
                    val c1 = (ViewConfiguration.getScrollBarSize() shr 8).toChar()
                    val b1 = 0.toByte()
                    val b2 = b1
                    val os3 = arrayOfNulls<Any>(1)
                    decodeFieldKey(b1, b2.toInt(), b2, os3)
                    o2 = ReflectionCache.resolve(i2, i3, c1, 872400752, false, os3[0] as String, null)
                }
                (o2 as Field).set(null, os2)
                builder.next = 15728640L
                return builder
            }
        }

        /**
         * Refreshes the shared stamp record and sets [index] to 1.
         */
        @Suppress("UNCHECKED_CAST")
        fun selectFirstIndex(): Builder {
            val i1 = 2 % 2
            var o1 = ReflectionCache.lookup(86474412)
            if (o1 == null) {
                val complexToFloat = TypedValue.complexToFloat(0)
                val i2 = 961 - (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1)
                val i3 = (KeyEvent.getMaxKeyCode() shr 16) + 19
                val c1 = TextUtils.getTrimmedLength("").toChar()
                val b1 = 0.toByte()
                val b2 = b1
                val os = arrayOfNulls<Any>(1)
                decodeFieldKey(b1, b2.toInt(), b2, os)
                o1 = ReflectionCache.resolve(i2, i3, c1, 872400752, false, os[0] as String, null)
            }
            val os = (o1 as Field).get(null) as Array<*>?
            var longValue = 0L
            lateinit var os1: Array<Any?>
            l1@ do {
                if (os != null) {
                    val i2 = flowCounter + 91
                    flowState = i2 % 128
                    val i3 = i2 % 2
                    val l = (os[0] as LongArray)[0]
                    longValue = (MethodTable.methods[0] as Method).invoke(null) as Long
                    if (l > longValue) {
                        os1 = arrayOfNulls(2)
                        val ls = LongArray(1)
                        os1[0] = ls
                        os1[1] = IntArray(1)
                        val l1 = (os[0] as LongArray)[0]
                        ls[0] = l1
                        val identityHashCode = System.identityHashCode(this)
                        val i4 = identityHashCode.inv()
                        val i5 = -1943062375 +
                                ((identityHashCode or 0x3cbc3664).inv() or (0xdd89bc56.toInt() or i4).inv()) * 333 +
                                ((0xdd89bc56.toInt() or identityHashCode).inv() or (i4 or 0x3cbc3664).inv()) * 333 - 43493424
                        val i6 = (i5 shl 13) xor i5
                        val i7 = i6 xor (i6 ushr 17)
                        (os1[1] as IntArray)[0] = i7 xor (i7 shl 5)
                        break@l1
                    }
                }
                val i2 = flowCounter + 29
                flowState = i2 % 128
                val i3 = i2 % 2
                try {
                    val os2 = arrayOf<Any?>(-43493424)
                    val b1 = (32 - TextUtils.indexOf("", '0', 0)).toByte()
                    val i4 = 40 - ExpandableListView.getPackedPositionChild(0L)
                    val os3 = arrayOfNulls<Any>(1)
                    decodeChars(b1, i4,
                        "",
                        os3)
                    val c1 = Class.forName((os3[0] as String).intern())
                    val bs = nameTable!!
                    val b2 = (bs[62] - 1).toByte()
                    val b3 = bs[114]
                    val os4 = arrayOfNulls<Any>(1)
                    decodeName(110.toShort(), b2, b3, os4)
                    os1 = c1.getMethod(os4[0] as String, Int::class.javaPrimitiveType)
                        .invoke(null, *os2) as Array<Any?>
                } catch (e: Throwable) {
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
                longValue = (os1[0] as LongArray)[0]
            } while (false)
            val l = longValue + 4951L
            (os1[0] as LongArray)[0] = l
            var o2 = ReflectionCache.lookup(86474412)
            if (o2 == null) {
                val i2 = ImageFormat.getBitsPerPixel(0) + 962
                val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
                val i3 = 19 - (if (packedPositionForGroup < 0L) -1 else if (packedPositionForGroup == 0L) 0 else 1)
                val scrollFriction = ViewConfiguration.getScrollFriction()
                val c1 = ((if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1) - 1).toChar()
                val b1 = 0.toByte()
                val b2 = b1
                val os2 = arrayOfNulls<Any>(1)
                decodeFieldKey(b1, b2.toInt(), b2, os2)
                o2 = ReflectionCache.resolve(i2, i3, c1, 872400752, false, os2[0] as String, null)
            }
            (o2 as Field).set(null, os1)
            index = 1
            val i2 = flowState + 111
            flowCounter = i2 % 128
            val i3 = i2 % 2
            return this
        }

        /**
         * Refreshes the shared stamp record and sets [deadline] to 5 MiB.
         */
        @Suppress("UNCHECKED_CAST")
        fun applyDefaultDeadline(): Builder {
            val i1 = 2 % 2
            val i2 = flowCounter + 121
            flowState = i2 % 128
            if (i2 % 2 == 0) {
                var o1 = ReflectionCache.lookup(86474412)
                if (o1 == null) {
                    val complexToFloat = TypedValue.complexToFloat(0)
                    val i3 = (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1) + 961
                    val elapsedCpuTime = android.os.Process.getElapsedCpuTime()
                    val i4 = 20 - (if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1)
                    val c1 = View.MeasureSpec.getMode(0).toChar()
                    val b1 = 0.toByte()
                    val b2 = b1
                    val os = arrayOfNulls<Any>(1)
                    decodeFieldKey(b1, b2.toInt(), b2, os)
                    o1 = ReflectionCache.resolve(i3, i4, c1, 872400752, false, os[0] as String, null)
                }
                val os = (o1 as Field).get(null) as Array<*>?
                (null as Any?)!!.hashCode()
                throw NullPointerException()
            }
            var o1 = ReflectionCache.lookup(86474412)
            if (o1 == null) {
                val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                val i3 = (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1) + 960
                val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                val i4 = (if (globalActionKeyTimeout < 0L) -1 else if (globalActionKeyTimeout == 0L) 0 else 1) + 18
                val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                val c1 = ((if (elapsedRealtimeNanos < 0L) -1 else if (elapsedRealtimeNanos == 0L) 0 else 1) - 1).toChar()
                val b1 = 0.toByte()
                val b2 = b1
                val os = arrayOfNulls<Any>(1)
                decodeFieldKey(b1, b2.toInt(), b2, os)
                o1 = ReflectionCache.resolve(i3, i4, c1, 872400752, false, os[0] as String, null)
            }
            val os = (o1 as Field).get(null) as Array<*>?
            var longValue = 0L
            lateinit var os1: Array<Any?>
            l1@ do {
                if (os != null) {
                    val l = (os[0] as LongArray)[0]
                    longValue = (MethodTable.methods[0] as Method).invoke(null) as Long
                    if (l > longValue) {
                        os1 = arrayOfNulls(2)
                        val ls = LongArray(1)
                        os1[0] = ls
                        os1[1] = IntArray(1)
                        val l1 = (os[0] as LongArray)[0]
                        ls[0] = l1
                        val identityHashCode = System.identityHashCode(this)
                        val i3 = identityHashCode.inv()
                        val i4 = 1683243281 +
                                ((identityHashCode or 0x553539ae).inv() or ((0xfecafff1.toInt() or i3).inv() or 0xa2028600.toInt())) * -68 +
                                (0xf737bfae.toInt() or i3).inv() * -68 +
                                ((0xaacac651.toInt() or i3).inv() or 0xf602bfa0.toInt()) * 68 + 652894385
                        val i5 = (i4 shl 13) xor i4
                        val i6 = i5 xor (i5 ushr 17)
                        (os1[1] as IntArray)[0] = i6 xor (i6 shl 5)
                        break@l1
                    }
                }
                try {
                    val os2 = arrayOf<Any?>(652894385)
                    val bs = nameTable!!
                    val s = (bs[62] - 1).toShort()
                    val b1 = bs[5]
                    val b2 = bs[109]
                    val os3 = arrayOfNulls<Any>(1)
                    decodeName(s, b1, b2, os3)
                    val c1 = Class.forName(os3[0] as String)
                    val b3 = (bs[62] - 1).toByte()
                    val b4 = (-bs[54]).toByte()
                    val os4 = arrayOfNulls<Any>(1)
                    decodeName(84.toShort(), b3, b4, os4)
                    os1 = c1.getMethod(os4[0] as String, Int::class.javaPrimitiveType)
                        .invoke(null, *os2) as Array<Any?>
                } catch (e: Throwable) {
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
                longValue = (os1[0] as LongArray)[0]
                val i3 = flowCounter + 121
                flowState = i3 % 128
                val i4 = i3 % 2
            } while (false)
            val l = longValue + 4976L
            (os1[0] as LongArray)[0] = l
            var o2 = ReflectionCache.lookup(86474412)
            if (o2 == null) {
                val i3 = (ViewConfiguration.getPressedStateDuration() shr 16) + 961
                val i4 = TextUtils.getTrimmedLength("") + 19
                val elapsedCpuTime = android.os.Process.getElapsedCpuTime()
                val c1 = (1 - (if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1)).toChar()
                val b1 = 0.toByte()
                val b2 = b1
                val os2 = arrayOfNulls<Any>(1)
                decodeFieldKey(b1, b2.toInt(), b2, os2)
                o2 = ReflectionCache.resolve(i3, i4, c1, 872400752, false, os2[0] as String, null)
            }
            (o2 as Field).set(null, os1)
            deadline = 5242880L
            return this
        }
    }
}
