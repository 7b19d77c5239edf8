/*
 * Configures and builds a logger holder. A Builder collects an enabled flag, a level, a tag, an
 * optional sink and some numeric limits, and build() checks them before it wraps the builder in a
 * CacheHolder. The enabling, index, deadline and default calls, build() and each formatter call
 * all first refresh a two-slot record kept in a static field reached through ReflectionCache. Slot
 * 0 of that record is a LongArray stamp and slot 1 an IntArray holding a mixed int. That shared
 * record carries state from call to call, and its mixed int later feeds arithmetic that picks
 * string offsets, an array index or a buffer capacity. DefaultLogFormatter is the sink used when
 * none is set, and it renders a log line through String.format with a pattern derived once in its
 * constructor.
 */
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
import com.guard.runtime.StreamCipherState
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import java.text.SimpleDateFormat
import java.util.Date
import android.os.Process
import java.util.Locale
/**
 * Holds the Builder that build() checked. The constructor is private, so within this code an
 * instance comes only from Builder.build(), which passes the builder itself rather than a copy.
 */
class CacheHolder
private constructor(
        private val cache: Builder
        ) {

    companion object {
        private val encodedTable: ByteArray? = null
        private var cycleCounter: Int = 0
        private var cycleState: Int = 0
        private var charPool: CharArray? = null
        private var charKey: Long = 0L
    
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
    
        private var stringTable: ByteArray? = null
        private var stringTableKey = 0
        private var constantTable: ByteArray? = null
        private var branchState = 0
        private var branchCounter = 0
        private var charTable: CharArray? = null
}

    // Collects logger settings as a chain of calls that each return this same Builder. The
    // context-only constructor starts disabled at level 0. The internal primary constructor lets
    // code in the same module set both values at once. build() reads enabled, level, index and
    // next to decide which checks apply.
    class Builder internal constructor(
            internal val context: Context,
            internal var enabled: Boolean,
            internal var level: Int,
    ) {
        /**
         * With enabled false, build() skips the sink and level checks entirely. Level 0 would also
         * pass them once enabled, because only negative levels, level 1 and level 2 are tested.
         */
        constructor(context: Context) : this(context, false, 0)

        /**
         * selectFirstIndex() sets this to 1. An enabled builder at level 1 fails in build() while
         * it is still 0 or less.
         */
        private var index: Int = 0
        private var deadline: Long = 0L
        /**
         * applyDefaultNext() sets this. At level 2, build() requires it to be above zero, so
         * applyDefaults() has to run before build() for that level.
         */
        private var next: Long = 0L
        private var tag2: String? = null

        /**
         * The counters here step by fixed amounts modulo 128 as the methods run, and some branches
         * test their parity. These values are shared by every Builder in the process, not kept per
         * instance.
         */
        companion object {
            private val nameTable: ByteArray? = null
            private var flowCounter: Int = 0
            private var flowState: Int = 1
            private var charSeed: Char = '\u0000'
            private var charOffset: Int = 0

            /**
             * Refreshes the shared stamp record held in the reflection cache and marks the builder as enabled.
             */
            @Suppress("UNCHECKED_CAST")
            private fun enable(os: Array<Any?>): Any {
                // args[0] is the Builder that applyConfig() passed through dispatch. This method
                // sets the builder's flag and returns the builder, so the call chain keeps going.
                val builder = os[0] as Builder
                val i1 = 2 % 2
                // Finds the static Field that holds the shared record. On a cache miss it decodes
                // the field name and asks ReflectionCache.resolve for the Field, passing arguments
                // computed from framework calls. The same lookup-or-resolve pattern opens and
                // closes every refresh in this file.
                var o1 = ReflectionCache.lookup(86474412)
                if (o1 == null) {
                    val i2 = 961 - (android.os.Process.myPid() shr 22)
                    val i3 = AndroidCharacter.getMirror('0').code - 29
                    val c1 = (-1 - KeyEvent.getModifierMetaStateMask().toByte()).toChar()
                    val b1 = 0.toByte()
                    val b2 = b1
                    val os1 = arrayOfNulls<Any>(1)
                    decodeFieldName(b1, b2.toInt(), b2, os1)
                    o1 = ReflectionCache.resolve(i2, i3, c1, 872400752, false, os1[0] as String, null)
                }
                // The field is static, so get(null) reads it. A null value means no record has
                // been stored yet, and control then goes straight to the factory call below. A
                // value of another type would fail the cast with ClassCastException.
                val os1 = (o1 as Field).get(null) as Array<*>?
                var longValue = 0L
                lateinit var os2: Array<Any?>
                // This do-while(false) runs once and exists only to give break@l1 a target. A
                // stored stamp that is still newer breaks out with a record built here. Every
                // other case falls through to the factory call.
                l1@ do {
                    if (os1 != null) {
                        val i2 = flowCounter + 115
                        flowState = i2 % 128
                        val i3 = i2 % 2
                        // Compares the stored stamp with the long returned by
                        // MethodTable.methods[0]. Only a stamp strictly greater than that value
                        // keeps the local path, so equal values go to the factory as well.
                        val l = (os1[0] as LongArray)[0]
                        longValue = (MethodTable.methods[0] as Method).invoke(null) as Long
                        if (l > longValue) {
                            // Builds a new two-slot record instead of changing the stored one.
                            // Slot 0 receives a copy of the stamp and slot 1 receives a mixed int,
                            // matching the layout the factory returns.
                            os2 = arrayOfNulls(2)
                            val ls = LongArray(1)
                            os2[0] = ls
                            os2[1] = IntArray(1)
                            val l1 = (os1[0] as LongArray)[0]
                            ls[0] = l1
                            // Mixes the low 32 bits of the wall clock through fixed masks and the
                            // multiplier 333. It then applies one xorshift step with shifts 13, 17
                            // and 5 to spread the bits before storing them in slot 1.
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
                    // The other way to get a record is to call a static method, found through
                    // decoded class and method names, with one int argument. Its result must be an
                    // Array with a LongArray in slot 0, because that stamp is read right after.
                    try {
                        // The int passed to the factory equals the constant that ends the mixing
                        // sum above. Each refresh in this file pairs its own constant this way, in
                        // both its local mixing and its factory argument.
                        val os3 = arrayOf<Any?>(1309964826)
                        val bs = nameTable!!
                        val b1 = (bs[22] + 1).toByte()
                        val b2 = bs[109]
                        val os4 = arrayOfNulls<Any>(1)
                        decodeGetterName(84.toShort(), b1, b2, os4)
                        val c1 = Class.forName(os4[0] as String)
                        val b3 = (bs[62] - 1).toByte()
                        val b4 = bs[114]
                        val os5 = arrayOfNulls<Any>(1)
                        decodeGetterName(110.toShort(), b3, b4, os5)
                        os2 = c1.getMethod(os5[0] as String, Int::class.javaPrimitiveType)
                            .invoke(null, *os3) as Array<Any?>
                    } catch (e: Throwable) {
                        // Reflection wraps the target's own exception in
                        // InvocationTargetException. Rethrowing the cause lets callers see the
                        // original exception, and a throwable with no cause is rethrown as it is.
                        val cause = e.cause
                        if (cause != null) {
                            throw cause
                        }
                        throw e
                    }
                    // The factory record's own stamp becomes the base for the update below. On the
                    // local path the base is instead the value methods[0] just returned.
                    longValue = (os2[0] as LongArray)[0]
                    val i2 = flowState + 113
                    flowCounter = i2 % 128
                    if (i2 % 2 != 0) {
                        val i3 = 3 / 4
                    }
                } while (false)
                // Writes the base plus 5030 into the record, which replaces the copied stamp on
                // the local path. For example, if methods[0] returns 1000 and the stored stamp is
                // 2000, the new record holds 6030.
                val l = longValue + 5030L
                (os2[0] as LongArray)[0] = l
                // Looks the field up again before writing. On a miss the resolve arguments are
                // computed with different framework calls, but the name is decoded from the same
                // inputs as before.
                var o2 = ReflectionCache.lookup(86474412)
                if (o2 == null) {
                    val i2 = View.getDefaultSize(0, 0) + 961
                    val i3 = 18 - KeyEvent.getModifierMetaStateMask().toByte()
                    val c1 = (TextUtils.indexOf("", '0') + 1).toChar()
                    val b1 = 0.toByte()
                    val b2 = b1
                    val os3 = arrayOfNulls<Any>(1)
                    decodeFieldName(b1, b2.toInt(), b2, os3)
                    o2 = ReflectionCache.resolve(i2, i3, c1, 872400752, false, os3[0] as String, null)
                }
                (o2 as Field).set(null, os2)
                // This is the only place shown that sets enabled. build() runs its sink defaulting
                // and level checks only when it is true.
                builder.enabled = true
                return builder
            }

            /**
             * Refreshes the shared stamp record and sets [next] to 15 MiB.
             */
            @Suppress("UNCHECKED_CAST")
            private fun applyDefaultNext(os: Array<Any?>): Any {
                // args[0] is the Builder that applyDefaults() passed through dispatch. The same
                // builder is returned after next is set.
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
                    decodeFieldName(b1, b2.toInt(), b2, os1)
                    o1 = ReflectionCache.resolve(i2, i3, c1, 872400752, false, os1[0] as String, null)
                }
                val os1 = (o1 as Field).get(null) as Array<*>?
                var longValue = 0L
                lateinit var os2: Array<Any?>
                l1@ do {
                    // These are two nested single-pass loops. break@l2 leaves the inner one when
                    // the compared stamp is not newer, which leads to the factory call. break@l1
                    // skips the factory call once a local record has been built.
                    l2@ do {
                        if (os1 != null) {
                            val i2 = flowCounter + 125
                            flowState = i2 % 128
                            // The parity of flowCounter + 125 decides which stamp slot and which
                            // MethodTable entry are compared. From the initial flowCounter of 0
                            // the sum is 125, which is odd, so slot 0 is checked against
                            // methods[0]. An even sum reads slot 1 and calls methods[1] with a
                            // single null argument.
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
                            // Whichever slot was compared, the new record copies slot 0 of the
                            // stored stamp array.
                            os2 = arrayOfNulls(2)
                            val ls = LongArray(1)
                            os2[0] = ls
                            os2[1] = IntArray(1)
                            val l = (os1[0] as LongArray)[0]
                            ls[0] = l
                            // This is the same clock mixing as in enable(), but with multipliers
                            // of 433 and -433, other masks, and the same xorshift step at the end.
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
                        // intern() returns the pooled copy of the decoded class name before
                        // Class.forName looks it up.
                        val c1 = Class.forName((os5[0] as String).intern())
                        val bs = nameTable!!
                        val s = bs[5].toShort()
                        val b1 = bs[8]
                        val os6 = arrayOfNulls<Any>(1)
                        decodeGetterName(s, (s.toInt() or 0x36).toByte(), b1, os6)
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
                // Adds 4852 to the base. Each method uses its own increment, so the stored stamp
                // shows which call wrote it last. For example, a base of 1000 gives 5852 here.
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
                    decodeFieldName(b1, b2.toInt(), b2, os3)
                    o2 = ReflectionCache.resolve(i2, i3, c1, 872400752, false, os3[0] as String, null)
                }
                (o2 as Field).set(null, os2)
                // Any positive next satisfies build()'s level-2 check, and this value is positive.
                builder.next = 15728640L
                return builder
            }
        
            /**
             * These decoder tables start null. initFieldNames, initGetterNames and initLabels
             * replace them with arrays. Each decoder takes a different start path depending on
             * whether its table is still null.
             */
            private var fieldNameBytes: ByteArray? = null
            private var fieldNameSeed: Int = 0
            private var labelBytes: ByteArray? = null
            private var getterNameBytes: ByteArray? = null
            private var getterNameSeed: Int = 0
            private var labelSeed: Int = 0
            private var stepA: Int = 0
            private var stepB: Int = 1
            private var builderChars: CharArray? = null
            private var builderCharKey: Int = 0

            /**
             * Produces count*2+1 bytes. The first byte is seed + 111 truncated to a byte, and each
             * later byte adds the next table entry to the running value, reading from position
             * first*2+4 upward. For count 2 it emits 5 bytes, using the table positions first*2+4
             * through first*2+7.
             */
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
                        // java.lang.String(bytes, 0) gives each char its byte as the low 8 bits
                        // and 0 as the high 8 bits. The result therefore holds only chars 0 to
                        // 255, one per byte.
                        return java.lang.String(out, 0).toString()
                    }
                    value += table!![pos]
                    pos++
                    index = next
                }
            }

            /**
             * Installs the table that decodeFieldName reads. Until this runs, decodeFieldName
             * starts from its null-table path.
             */
            internal fun initFieldNames() {
                fieldNameBytes = byteArrayOf()
                fieldNameSeed = 9
            }

            /**
             * Installs the table that decodeGetterName reads. The seed is stored next to it.
             */
            internal fun initGetterNames() {
                getterNameBytes = byteArrayOf()
                getterNameSeed = 41
            }

            /**
             * Installs the table that decodeLabel reads.
             */
            internal fun initLabels() {
                labelBytes = byteArrayOf()
                labelSeed = 133
            }

            // The char-table decoders of this class are in none of its pieces: the names they stand for are hidden.
            private fun decodeString(reverse: Boolean, offset: Int, key: Int, length: Int, text: String, out: Array<Any?>) {
                throw IllegalStateException("hidden name: decodeString")
            }

            private fun decodeScrambled(reverse: Boolean, offset: Int, key: Int, length: Int, text: String, out: Array<Any?>) {
                throw IllegalStateException("hidden name: decodeScrambled")
            }

            private fun decodeChars(key: Byte, length: Int, text: String, out: Array<Any?>) {
                throw IllegalStateException("hidden name: decodeChars")
            }

            private fun decodeMessage(key: Byte, length: Int, text: String, out: Array<Any?>) {
                throw IllegalStateException("hidden name: decodeMessage")
            }

            // Selects the implementation of applyConfig / applyDefaults; resolveValue's is in no piece.
            private fun dispatch(args: Array<Any?>, first: Int, second: Int, hash: Int): Any = when (first) {
                // applyConfig() reaches this method through its first-argument constant.
                896779284 -> enable(args)
                // applyDefaults() reaches this method through its own constant. The other two
                // arguments take no part in the choice.
                868998727 -> applyDefaultNext(args)
                else -> throw IllegalStateException("hidden member: resolveValue")
            }

            /**
             * Builds count*2+1 bytes starting from first*3+97, adding the table entry at each
             * position from offset*2+4 upward. With count 3 and offset 1 it emits 7 bytes and
             * reads table positions 6 to 11. Every field lookup in this file calls it with the
             * same inputs, so they all ask ReflectionCache for one name.
             */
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
                        // The name goes back to the caller through out[0] instead of being
                        // returned. The caller then casts that slot to String.
                        out[0] = java.lang.String(bytes, 0).toString()
                        return
                    }
                    val step = table!![pos]
                    index++
                    value += step
                    pos++
                }
            }

            /**
             * Emits 55 - first bytes, with the value starting at 101 - second. Before each later
             * byte, the position is moved forward first and then read, and the entry minus 2 is
             * added. With first 50 it emits 5 bytes, reading table positions 147 - base through
             * 150 - base.
             */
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

            /**
             * Throws the given throwable itself. The cast to T is unchecked and erased, so checked
             * exceptions leave without being wrapped, and the declared RuntimeException result is
             * never actually produced.
             */
            @Suppress("UNCHECKED_CAST")
            private fun <T : Throwable> rethrow(thrown: Throwable): RuntimeException {
                throw thrown as T
            }
        }

        /**
         * Refreshes the shared stamp record and sets [index] to 1.
         */
        @Suppress("UNCHECKED_CAST")
        fun selectFirstIndex(): Builder {
            val i1 = 2 % 2
            // This is the same record refresh as enable(). Here, though, the local record's mixed
            // int comes from this builder's identity hash instead of the clock.
            var o1 = ReflectionCache.lookup(86474412)
            if (o1 == null) {
                val complexToFloat = TypedValue.complexToFloat(0)
                val i2 = 961 - (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1)
                val i3 = (KeyEvent.getMaxKeyCode() shr 16) + 19
                val c1 = TextUtils.getTrimmedLength("").toChar()
                val b1 = 0.toByte()
                val b2 = b1
                val os = arrayOfNulls<Any>(1)
                decodeFieldName(b1, b2.toInt(), b2, os)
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
                        // System.identityHashCode(this) ties the mixed int to this Builder object
                        // and stays the same for its lifetime. Two builders refreshing at the same
                        // moment therefore store different ints.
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
                // Reached when there is no stored record or its stamp is not newer than
                // methods[0]. In that case the factory supplies the record.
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
                    decodeGetterName(110.toShort(), b2, b3, os4)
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
            // The increment here is 4951. With a base of 1000, the stored stamp becomes 5951.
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
                decodeFieldName(b1, b2.toInt(), b2, os2)
                o2 = ReflectionCache.resolve(i2, i3, c1, 872400752, false, os2[0] as String, null)
            }
            (o2 as Field).set(null, os1)
            // Marks that the first index was selected. An enabled builder at level 1 passes
            // build() only with index above 0.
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
            // The parity of flowCounter + 121 chooses the path. From flowCounter 0 the sum 121 is
            // odd, so control goes on to the refresh below.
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
                    decodeFieldName(b1, b2.toInt(), b2, os)
                    o1 = ReflectionCache.resolve(i3, i4, c1, 872400752, false, os[0] as String, null)
                }
                val os = (o1 as Field).get(null) as Array<*>?
                (null as Any?)!!.hashCode()
                throw NullPointerException()
            }
            // The record refresh follows the same steps as selectFirstIndex(), with its own
            // resolve arguments, masks and increment.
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
                decodeFieldName(b1, b2.toInt(), b2, os)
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
                        // This mixing uses the multiplier 68 over four masked terms of the
                        // identity hash, then the same xorshift step. Only the int stored in slot
                        // 1 differs, not the record layout.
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
                    decodeGetterName(s, b1, b2, os3)
                    val c1 = Class.forName(os3[0] as String)
                    val b3 = (bs[62] - 1).toByte()
                    val b4 = (-bs[54]).toByte()
                    val os4 = arrayOfNulls<Any>(1)
                    decodeGetterName(84.toShort(), b3, b4, os4)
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
            // With a factory stamp of 1000, the stored value becomes 5976.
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
                decodeFieldName(b1, b2.toInt(), b2, os2)
                o2 = ReflectionCache.resolve(i3, i4, c1, 872400752, false, os2[0] as String, null)
            }
            (o2 as Field).set(null, os1)
            deadline = 5242880L
            return this
        }
    
        /**
         * This is the sink that formats messages. build() installs a DefaultLogFormatter when the
         * builder is enabled and none was set.
         */
        internal var logSink: NameResolver? = null
        /**
         * When this is null or empty at build(), it is replaced with
         * LoggerUtils.getAppLabel(context).
         */
        internal var tag: String? = null
        internal var message: String? = null

        private var lastTime: Long = 0
        private var counterA: Int = 0
        private var count: Int = 0

        @Suppress("UNCHECKED_CAST")
        fun build(): CacheHolder {
            // The whole body is wrapped so that any throwable, checked or not, leaves through
            // rethrow() unchanged.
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
                // A null field value means there is no record yet. state then stays null and the
                // factory supplies one below.
                val stored = (timeField as Field).get(null) as Array<Any?>?
                var longValue = 0L
                var state: Array<Any?>? = null
                if (stored != null) {
                    val storedTime = (stored[0] as LongArray)[0]
                    longValue = (MethodTable.methods[0] as Method).invoke(null) as Long
                    // A stored stamp greater than methods[0]'s value keeps the local path. The
                    // identity hash of this builder seeds slot 1.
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
                // This factory path is taken whenever state is still null. The returned Array must
                // hold a LongArray in slot 0, because the base stamp is read from it next.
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
                // build() uses an increment of 4984, so a base of 1000 stores 5984.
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

                // TextUtils.isEmpty is true for both null and "", so either one gets the
                // application label as the tag. From stepA 0 the sum 9 is odd, so the lower
                // assignment runs.
                if (TextUtils.isEmpty(tag)) {
                    val next = stepA + 9
                    stepB = next % 128
                    if (next % 2 == 0) {
                        tag = LoggerUtils.getAppLabel(context)
                        throw NullPointerException()
                    }
                    tag = LoggerUtils.getAppLabel(context)
                    val after = stepA + 47
                    stepB = after % 128
                    val afterParity = after % 2
                }

                // The sink default and level checks run only after enable() has set this flag. A
                // builder that is not enabled goes straight to the constructor with whatever it
                // holds.
                if (enabled) {
                    val next = stepA + 101
                    stepB = next % 128
                    val nextParity = next % 2
                    // The default sink is created only here. A builder that was never enabled
                    // therefore keeps a null logSink unless one was set directly.
                    if (logSink == null) logSink = DefaultLogFormatter()

                    val level = this.level
                    // A negative level is rejected with an IllegalArgumentException whose message
                    // ends with the level itself. For example, level -1 gives a message ending in
                    // -1.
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
                    // Level 1 needs selectFirstIndex() to have run, so that index is above 0.
                    // Level 2 needs applyDefaults() to have run, so that next is above 0. Levels 0
                    // and 3 or higher pass with no further check.
                    if (level != 1) {
                        if (level == 2 && this.next <= 0L) {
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
                            // The chain below builds sums through identities. For example, ((a or
                            // b) shl 1) - (a xor b) and (a xor b) + ((a and b) shl 1) both equal a
                            // + b in wrapping Int arithmetic. The final division sets where the
                            // message substring starts.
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
                    } else if (index <= 0) {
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
                // All checks passed. The holder keeps a reference to this same builder, so later
                // changes to the builder are visible through it.
                return CacheHolder(this)
            } catch (undeclared: Throwable) {
                throw rethrow<RuntimeException>(undeclared)
            }
        }

        /**
         * Routes to enable() through dispatch, with this builder as args[0]. The result is cast
         * back to Builder so the chain can continue.
         */
        fun applyConfig(): Builder {
            return dispatch(arrayOf<Any?>(this), 896779284, -896779282, System.identityHashCode(this)) as Builder
        }

        /**
         * Routes to applyDefaultNext(), which refreshes the record, sets next and returns this
         * builder.
         */
        fun applyDefaults(): Builder {
            return dispatch(arrayOf<Any?>(this), 868998727, -868998727, System.identityHashCode(this)) as Builder
        }

        fun resolveValue(): Int {
            return dispatch(arrayOf<Any?>(this), -1635095261, 1635095262, System.identityHashCode(this)) as Int
        }
}

    /**
     * Формат сообщения по умолчанию
     */
    class DefaultLogFormatter : NameResolver {

        /**
         * This state is shared by all formatter instances. cursorA and cursorB step through
         * transformString, index and phase are set once in init, and seed feeds the char
         * transform.
         */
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

            /**
             * This runs once, when the class is first initialized and before any formatter's own
             * init. That order matters because the instance init calls transformString, which
             * reads seed.
             */
            init {
                initKey2()
                cursorA = 0
                cursorB = 1
                initKey1()
                initKey0()
                index = 0
                phase = 1
                // transformString XORs each encoded value with seed xor a fixed constant. Changing
                // seed therefore changes every string it produces.
                seed = -6427044371785134807L
            }

            /**
             * Returns a string of the same length as message, through out[0]. Each char goes with
             * the shared StreamCipherState to a reflected encode method, and the long it returns
             * is XORed with a key derived from seed. After all chars are processed, each stored
             * long is narrowed back to a char.
             */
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
                    // A null message stops here with a NullPointerException. An empty one skips
                    // both loops and yields an empty string without any reflected call.
                    val mc = chars!!
                    val transformer = StreamCipherState()
                    // Stores the caller's key on the state object that every reflected call in
                    // both loops receives.
                    transformer.key = key
                    val length = mc.size
                    val c = LongArray(length)
                    transformer.position = 0
                    lateinit var failure: Throwable
                    // Neither loop increments position itself. It moves only through the reflected
                    // advance method, which receives the state object in both of its argument
                    // slots.
                    outer@ while (true) {
                        if (transformer.position >= mc.size) {
                            val result = CharArray(length)
                            transformer.position = 0
                            while (true) {
                                if (transformer.position >= mc.size) {
                                    out[0] = String(result)
                                    return
                                }
                                // The parity of cursorB + 99 picks the branch. With cursorA at 0
                                // on entry, cursorB becomes 15 and 15 + 99 = 114 is even, so the
                                // lower branch runs. cursorB is not changed inside the loop, so
                                // every char takes that same branch.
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
                                                    decodeConstant(first.toInt(), second.toInt(), (second + 1).toByte().toShort()),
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
                                // Narrows each stored long to Int and then to Char, so only its
                                // low 16 bits reach the result.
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
                                                decodeConstant(first.toInt(), second.toInt(), (second + 1).toByte().toShort()),
                                                arrayOf(Any::class.java, Any::class.java))
                                    }
                                    (advance as Method).invoke(null, *args)
                                } catch (e1: Throwable) {
                                    // A failing reflected call ends both loops through
                                    // break@outer. The failure is rethrown below, unwrapped to its
                                    // cause when it has one.
                                    failure = e1
                                    break@outer
                                }
                            }
                        }
                        // The position is captured before the reflected calls, so the encoded
                        // value lands in the slot of the char just read, whatever the state object
                        // does to position.
                        val position = transformer.position
                        val current = mc[transformer.position]
                        val longValue: Long
                        try {
                            val args = arrayOfNulls<Any>(3)
                            args[2] = transformer
                            args[1] = transformer
                            // args[0] is the UTF-16 code of the current char, and the state object
                            // fills both remaining slots. The reflected method must return a Long,
                            // or the cast fails.
                            args[0] = current.code
                            var encode = ReflectionCache.lookup(1170797338)
                            if (encode == null) {
                                val offset = (ViewConfiguration.getDoubleTapTimeout() shr 16) + 301
                                val size = 18 - TextUtils.indexOf("", '0')
                                val mask = TextUtils.indexOf("", "").toChar()
                                val first: Byte = 0
                                val second: Byte = first
                                encode = ReflectionCache.resolve(offset, size, mask, 1930447558, false,
                                        decodeConstant(first.toInt(), second.toInt(), second.toShort()),
                                        arrayOf(Int::class.javaPrimitiveType, Any::class.java, Any::class.java))
                            }
                            longValue = (encode as Method).invoke(null, *args) as Long
                        } catch (e1: Throwable) {
                            failure = e1
                            break
                        }
                        // Only the low 16 bits of each long survive the later narrowing. The
                        // output char is therefore the encoded value's low 16 bits XORed with the
                        // low 16 bits of the seed-derived key.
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
                                        decodeConstant(first.toInt(), second.toInt(), (second + 1).toByte().toShort()),
                                        arrayOf(Any::class.java, Any::class.java))
                            }
                            (advance as Method).invoke(null, *args)
                            // continue goes back to the position check, so the loop ends once the
                            // advance method has moved position past the last char.
                            continue
                        } catch (e1: Throwable) {
                            failure = e1
                        }
                        break
                    }
                    // This is reached only after a reflected call failed. An
                    // InvocationTargetException gives way to the exception thrown inside the
                    // target.
                    val cause = failure.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw failure
                } catch (undeclared: Throwable) {
                    throw undeclared
                }
            }
        
            private var stringTable: ByteArray? = null
            private var stringTableKey = 0
            private var constantTable: ByteArray? = null
            private var branchState = 0
            private var branchCounter = 0
            private var seedValue: Long = 0

            /**
             * Emits length*2+1 bytes, starting from 117 - key*51. Each later byte subtracts the
             * next table entry from the running value, reading from position 4 - offset*2 upward.
             * With length 2 and offset 1 it emits 5 bytes and reads table positions 2 to 5.
             */
            private fun decodeConstant(length: Int, offset: Int, key: Short): String {
                var current = 117 - key * 51
                val table = constantTable
                val last = length * 2
                var position = 4 - offset * 2
                val decoded = ByteArray(last + 1)
                var index: Int
                if (table == null) {
                    var next = position
                    index = 0
                    next++
                    current = position + -last
                    position = next
                } else {
                    index = 0
                }
                while (true) {
                    decoded[index] = current.toByte()
                    if (index == last) {
                        // As in the other decoders, each byte becomes a char with a zero high
                        // byte.
                        return java.lang.String(decoded, 0).toString()
                    }
                    index++
                    val delta = table!![position]
                    position++
                    current += -delta
                }
            }

            // Decodes a string from stringTable and hands it back through out[0]
            private fun decodeString(key: Byte, offset: Short, length: Int, out: Array<Any?>) {
                // The size is length*2+1 and the start value is key*4+97. Table reads begin at
                // offset*4+4 and move one step per byte, each adding its entry. With length 1 and
                // offset 2 it emits 3 bytes and reads positions 12 and 13.
                val size = length * 2 + 1
                var current = key * 4 + 97
                val table = stringTable
                var position = offset * 4 + 4
                val decoded = ByteArray(size)
                var index: Int
                if (table == null) {
                    val previous = position
                    position++
                    current += previous
                    index = 0
                } else {
                    index = 0
                }
                while (true) {
                    val next = index + 1
                    decoded[index] = current.toByte()
                    if (next == size) {
                        out[0] = java.lang.String(decoded, 0).toString()
                        return
                    }
                    val delta = table!![position]
                    position++
                    current = delta + current
                    index = next
                }
            }

            /**
             * Installs the table that decodeString reads. Until it runs, decodeString starts from
             * its null-table path.
             */
            internal fun initTables() {
                stringTable = byteArrayOf()
                stringTableKey = 254
            }

            // The key tables are empty, as every table of the SDK here.
            private fun initKey0() {
                keyTableA = byteArrayOf()
            }

            private fun initKey1() {
                decodeTableC = byteArrayOf()
            }

            private fun initKey2() {
                decodeTableD = byteArrayOf()
            }

            private fun decodeSymbol(first: Int, second: Byte, third: Byte, out: Array<Any?>) {
                throw IllegalStateException("hidden name: decodeSymbol")
            }
        }

        private val currentDate = ThreadLocal<Date>()
        private val formatters = ThreadLocal<SimpleDateFormat>()
        private val dateFormatters = ThreadLocal<SimpleDateFormat>()

        private val formatPattern = "yyyy-MM-dd HH:mm:ss.SSSSSS"
    

        /**
         * Each thread gets its own formatter and Date from these ThreadLocals. SimpleDateFormat
         * keeps internal state while formatting and is not safe to share between threads.
         */
        private val formatters_p2: ThreadLocal<SimpleDateFormat> = DateFormatThreadLocal()
        private val dateFormatters_p2: ThreadLocal<SimpleDateFormat> = DateFormatThreadLocal()
        private val currentDate_p2: ThreadLocal<Date> = ThreadDateCache()
        /**
         * This is set once in init from two transformed strings. formatMessage passes it to
         * String.format with six arguments.
         */
        private val formatPattern_p2: String

        /**
         * Refreshes the shared record the same way the Builder methods do, using increment 4922
         * and clock mixing. It then derives formatPattern_p2, so the pattern is ready before any
         * formatMessage call on this instance.
         */
        init {
            val field = ReflectionCache.lookup(86474412)
                ?: run {
                    val slot = (ViewConfiguration.getEdgeSlop() shr 16) + 961
                    val size = 19 - (ViewConfiguration.getFadingEdgeLength() shr 16)
                    val key = Drawable.resolveOpacity(0, 0).toChar()
                    val keyByte = 0.toByte()
                    val shiftByte = keyByte
                    val nameOut = arrayOfNulls<Any>(1)
                    // This call resolves to the companion's own four-argument decodeString, which
                    // reads stringTable, not to the Builder's decoders.
                    decodeString(keyByte, shiftByte.toShort(), shiftByte.toInt(), nameOut)
                    ReflectionCache.resolve(
                        slot,
                        size,
                        key,
                        872400752,
                        false,
                        nameOut[0] as String,
                        null
                    )
                }
            val cachedArray = (field as Field).get(null) as Array<Any?>?
            var now = 0L
            var state: Array<Any?>? = null
            if (cachedArray != null) {
                val expiry = (cachedArray[0] as LongArray)[0]
                now = (MethodTable.methods[0] as Method).invoke(null) as Long
                // As in the Builder, only a stored stamp strictly greater than methods[0]'s value
                // gives a locally built record.
                if (expiry > now) {
                    val fresh = arrayOfNulls<Any?>(2)
                    val stamps = LongArray(1)
                    fresh[0] = stamps
                    fresh[1] = IntArray(1)
                    val storedExpiry = (cachedArray[0] as LongArray)[0]
                    stamps[0] = storedExpiry
                    // Mixes the low 32 bits of the wall clock with the multipliers 338 and -338
                    // and fixed masks. It then runs the usual 13, 17, 5 xorshift step.
                    val clock = System.currentTimeMillis().toInt()
                    val masked = (0xdfeceebd.toInt() or clock.inv()).inv()
                    val mixed = (0x1f0c6889 or masked or (0x20131142 or clock).inv()) * -338 + 1570012911 +
                            ((clock or 0x3f1f79cb).inv() or masked) * 338 + 243665823
                    val shifted = (mixed shl 13) xor mixed
                    val spread = shifted xor (shifted ushr 17)
                    (fresh[1] as IntArray)[0] = spread xor (spread shl 5)
                    state = fresh
                }
            }
            if (state == null) {
                state = try {
                    val seedArgs = arrayOf<Any?>(243665823)
                    val classKey = Color.red(0) + 7741
                    val classNameOut = arrayOfNulls<Any>(1)
                    transformString("", classKey, classNameOut)
                    val factoryClass = Class.forName((classNameOut[0] as String).intern())
                    val first = 1.toByte()
                    val second = (-first).toByte()
                    val methodNameOut = arrayOfNulls<Any>(1)
                    decodeSymbol(first.toInt(), second, (second + 1).toByte(), methodNameOut)
                    factoryClass.getMethod(methodNameOut[0] as String, Int::class.javaPrimitiveType)
                        .invoke(null, *seedArgs) as Array<Any?>
                } catch (e: Throwable) {
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
                now = (state[0] as LongArray)[0]
            }
            // With a base of 1000, the constructor's increment of 4922 stores 5922.
            val stamp = now + 4922L
            (state[0] as LongArray)[0] = stamp
            val field2 = ReflectionCache.lookup(86474412)
                ?: run {
                    val fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F)
                    val slot = (if (fraction > 0.0F) 1 else if (fraction == 0.0F) 0 else -1) + 961
                    val minVolume = AudioTrack.getMinVolume()
                    val size = (if (minVolume > 0.0F) 1 else if (minVolume == 0.0F) 0 else -1) + 19
                    val fraction2 = TypedValue.complexToFraction(0, 0.0F, 0.0F)
                    val key = (if (fraction2 > 0.0F) 1 else if (fraction2 == 0.0F) 0 else -1).toChar()
                    val keyByte = 0.toByte()
                    val shiftByte = keyByte
                    val nameOut = arrayOfNulls<Any>(1)
                    decodeString(keyByte, shiftByte.toShort(), shiftByte.toInt(), nameOut)
                    ReflectionCache.resolve(
                        slot,
                        size,
                        key,
                        872400752,
                        false,
                        nameOut[0] as String,
                        null
                    )
                }
            (field2 as Field).set(null, state)
//формат записи в лог
            val headKey = 25013 - Color.red(0)
            val headOut = arrayOfNulls<Any>(1)
            transformString("", headKey, headOut)
            val head = (headOut[0] as String).intern()
            val uptimeNanos = SystemClock.elapsedRealtimeNanos()
            val tailKey = 57792 - (if (uptimeNanos < 0L) -1 else if (uptimeNanos == 0L) 0 else 1)
            val tailOut = arrayOfNulls<Any>(1)
            transformString("", tailKey, tailOut)
            // The pattern is two transformed strings joined end to end, and it is then cut at a
            // start index computed from the record's mixed int.
            val joined = head + (tailOut[0] as String).intern()
            val seed = (state[1] as IntArray)[0]
            val square = seed * seed
            val scaled = -(1854884712 * seed)
            // -(w).inv() - 1 equals w. These lines therefore compute seed² − 1854884712·seed −
            // 1254453612·seed, in wrapping Int arithmetic.
            val combined = (square xor scaled) + ((square and scaled) shl 1) - (-(seed * 1254453612)).inv() - 1
            // ((a or b) shl 1) - (b xor a) equals a + b. folded is therefore combined plus
            // 0xb79a03e4, wrapped to an Int.
            val folded = ((combined or 0xb79a03e4.toInt()) shl 1) - (0xb79a03e4.toInt() xor combined)
            val topBits = folded shr 25
            val topCarry = (((topBits or 0xffffff01.toInt()) shl 1) - (topBits xor 0xffffff01.toInt())) / 128
            val midCarry = ((folded shr 18) - 32767) / 16384
            val blended = -((folded - (((topCarry or 1) shl 1) - (topCarry xor 1)).inv() - 1) xor
                    ((midCarry and 1) + (midCarry or 1)))
            val biased = (blended and 5) + (blended or 5)
            val signCarry = ((biased shr 28) - 31) / 16
            val signStep = ((signCarry or 1) shl 1) - (signCarry xor 1)
            // substring keeps everything from the computed index to the end. An index beyond the
            // joined length would throw StringIndexOutOfBoundsException during construction.
            formatPattern_p2 = joined.substring(
                37900 / ((-((signStep xor 1) + ((signStep and 1) shl 1)) and biased) * 1516)
            )
        }

        /**
         * Refreshes the shared record with increment 4995 and identity-hash mixing. It then
         * formats six arguments with formatPattern_p2: the formatted time, pid, tid, thread name,
         * tag and message.
         */
        override fun formatMessage(
            timeMillis: Long,
            threadName: String,
            tag: String,
            message: String
        ): String {
            val baseParity = 2 % 2
            val entryState = branchCounter + 81
            branchState = entryState % 128
            val entryParity = entryState % 2
            val field = ReflectionCache.lookup(86474412)
                ?: run {
                    val slot = (ViewConfiguration.getTapTimeout() shr 16) + 961
                    val size = (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 19
                    val key = (ViewConfiguration.getMaximumFlingVelocity() shr 16).toChar()
                    val keyByte = 0.toByte()
                    val shiftByte = keyByte
                    val nameOut = arrayOfNulls<Any>(1)
                    decodeString(keyByte, shiftByte.toShort(), shiftByte.toInt(), nameOut)
                    ReflectionCache.resolve(
                        slot,
                        size,
                        key,
                        872400752,
                        false,
                        nameOut[0] as String,
                        null
                    )
                }
            val cachedArray = (field as Field).get(null) as Array<Any?>?
            var now = 0L
            var state: Array<Any?>? = null
            if (cachedArray != null) {
                val expiry = (cachedArray[0] as LongArray)[0]
                // The local path is kept only while the stored stamp is strictly greater than the
                // value methods[0] returns now.
                now = (MethodTable.methods[0] as Method).invoke(null) as Long
                if (expiry > now) {
                    val fresh = arrayOfNulls<Any?>(2)
                    val stamps = LongArray(1)
                    fresh[0] = stamps
                    fresh[1] = IntArray(1)
                    val storedExpiry = (cachedArray[0] as LongArray)[0]
                    stamps[0] = storedExpiry
                    val hash = System.identityHashCode(this)
                    val inverted = hash.inv()
                    // The identity hash of this formatter is mixed with the multipliers 369 and
                    // -369, then put through the 13, 17, 5 xorshift step.
                    val mixed = -1762367798 + (0x5ef9eff7 or inverted) * -369 +
                            ((0xebc755a9.toInt() or inverted).inv() or 0x4af9cfb7) * -369 +
                            ((hash or 0x1438aa56).inv() or 0x4ac145a1 or (inverted or 0xebffdfbf.toInt()).inv()) * 369 -
                            452578063
                    val shifted = (mixed shl 13) xor mixed
                    val spread = shifted xor (shifted ushr 17)
                    (fresh[1] as IntArray)[0] = spread xor (spread shl 5)
                    state = fresh
                }
            }
            if (state == null) {
                state = try {
                    val seedArgs = arrayOf<Any?>(-452578063)
                    val classKey = View.MeasureSpec.getSize(0) + 8039
                    val classNameOut = arrayOfNulls<Any>(1)
                    transformString("", classKey, classNameOut)
                    val factoryClass = Class.forName((classNameOut[0] as String).intern())
                    val first = 0.toByte()
                    val second = (first - 1).toByte()
                    val methodNameOut = arrayOfNulls<Any>(1)
                    decodeSymbol(first.toInt(), second, (second + 1).toByte(), methodNameOut)
                    factoryClass.getMethod(methodNameOut[0] as String, Int::class.javaPrimitiveType)
                        .invoke(null, *seedArgs) as Array<Any?>
                } catch (e: Throwable) {
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
                now = (state[0] as LongArray)[0]
                val exitState = branchState + 77
                branchCounter = exitState % 128
                val exitParity = exitState % 2
            }
            // With a base of 1000, the stored stamp becomes 5995.
            val stamp = now + 4995L
            (state[0] as LongArray)[0] = stamp
            val field2 = ReflectionCache.lookup(86474412)
                ?: run {
                    val slot = 960 - TextUtils.indexOf("", '0', 0)
                    val size = TextUtils.getCapsMode("", 0, 0) + 19
                    val key = (-1 - ExpandableListView.getPackedPositionChild(0L)).toChar()
                    val keyByte = 0.toByte()
                    val shiftByte = keyByte
                    val nameOut = arrayOfNulls<Any>(1)
                    decodeString(keyByte, shiftByte.toShort(), shiftByte.toInt(), nameOut)
                    ReflectionCache.resolve(
                        slot,
                        size,
                        key,
                        872400752,
                        false,
                        nameOut[0] as String,
                        null
                    )
                }
            (field2 as Field).set(null, state)
            // Reuses this thread's Date by setting its time, then formats it with this thread's
            // formatter. Each get() must return a non-null value for the calling thread.
            currentDate_p2.get().time = timeMillis
            val now2 = formatters_p2.get().format(currentDate_p2.get())
            val pid = Process.myPid()
            val tid = Process.myTid()
            // Locale.ENGLISH keeps digits and text in the formatted line the same whatever the
            // device locale is.
            val locale = Locale.ENGLISH
            val pattern = formatPattern_p2
            val args = arrayOfNulls<Any?>(6)
            args[0] = now2
            args[1] = pid
            val seed = (state[1] as IntArray)[0]
            val square = seed * seed
            val scaled = -(2082492621 * seed)
            // (a and b) + (a or b) equals a + b. So sum is square plus scaled, and total adds
            // shift in the same way.
            val sum = (square and scaled) + (square or scaled)
            val shift = -(seed * 1576976013)
            val total = (sum and shift) + (shift or sum)
            // This adds 0x802deae9 to total through the same (or shl 1) minus xor identity.
            val folded = ((total or 0x802deae9.toInt()) shl 1) - (0x802deae9.toInt() xor total)
            val highCarry = ((folded shr 21) - 4095) / 2048
            val highStep = ((highCarry or 1) shl 1) - (highCarry xor 1)
            val midBits = folded shr 19
            val blended = -(((folded xor highStep) + ((highStep and folded) shl 1)) xor
                    (((midBits and 0x3ffe.inv()) + (midBits or 0xffffc001.toInt())) / 8192 + 1))
            val biased = ((blended or 5) shl 1) - (blended xor 5)
            val topBits = biased shr 25
            val topCarry = ((topBits and 0xfe.inv()) + (topBits or 0xffffff01.toInt())) / 128
            val topStep = (topCarry and 1) + (topCarry or 1)
            // Places tid at an index derived by the division from the record's mixed int. The
            // other five slots are filled directly.
            args[14700 / ((-(((topStep or 1) shl 1) - (topStep xor 1)) and biased) * 1470)] = tid
            args[3] = threadName
            args[4] = tag
            args[5] = message
            // String.format throws an IllegalFormatException subclass when a conversion in the
            // pattern does not fit its argument. Arguments beyond those the pattern uses are
            // ignored.
            return String.format(locale, pattern, *args)
        }

        /**
         * Refreshes the shared record with increment 4937. It returns the time formatted by the
         * per-thread date formatter, followed by a transformed suffix.
         */
        override fun resolveName(timeMillis: Long): String {
            val baseParity = 2 % 2
            val field = ReflectionCache.lookup(86474412)
                ?: run {
                    val groupPosition = ExpandableListView.getPackedPositionForGroup(0)
                    val slot = 961 - (if (groupPosition < 0L) -1 else if (groupPosition == 0L) 0 else 1)
                    val size = (ViewConfiguration.getTapTimeout() shr 16) + 19
                    val key = (ViewConfiguration.getMaximumFlingVelocity() shr 16).toChar()
                    val keyByte = 0.toByte()
                    val shiftByte = keyByte
                    val nameOut = arrayOfNulls<Any>(1)
                    decodeString(keyByte, shiftByte.toShort(), shiftByte.toInt(), nameOut)
                    ReflectionCache.resolve(
                        slot,
                        size,
                        key,
                        872400752,
                        false,
                        nameOut[0] as String,
                        null
                    )
                }
            val cachedArray = (field as Field).get(null) as Array<Any?>?
            var now = 0L
            var state: Array<Any?>? = null
            if (cachedArray != null) {
                // Here the branch counters move only when a stored record exists, before its stamp
                // is compared.
                val entryState = branchState + 105
                branchCounter = entryState % 128
                val entryParity = entryState % 2
                val expiry = (cachedArray[0] as LongArray)[0]
                now = (MethodTable.methods[0] as Method).invoke(null) as Long
                if (expiry > now) {
                    val fresh = arrayOfNulls<Any?>(2)
                    val stamps = LongArray(1)
                    fresh[0] = stamps
                    fresh[1] = IntArray(1)
                    val storedExpiry = (cachedArray[0] as LongArray)[0]
                    stamps[0] = storedExpiry
                    val hash = System.identityHashCode(this)
                    // The identity hash is mixed with the multipliers 623 and -623, then put
                    // through the usual xorshift step.
                    val mixed = -80543950 + (0xafddbade.toInt() or hash).inv() * 623 +
                            (hash.inv() or 0x81030cc) * -623 + ((hash or 0xb9032dc).inv() or
                            ((0xac5db8ce.toInt() or hash).inv() or 0x50224521)) * 623 + 1811747204
                    val shifted = (mixed shl 13) xor mixed
                    val spread = shifted xor (shifted ushr 17)
                    (fresh[1] as IntArray)[0] = spread xor (spread shl 5)
                    state = fresh
                }
            }
            if (state == null) {
                val retryState = branchState + 17
                branchCounter = retryState % 128
                val retryParity = retryState % 2
                state = try {
                    val seedArgs = arrayOf<Any?>(1811747204)
                    val classKey = 10956 - ImageFormat.getBitsPerPixel(0)
                    val classNameOut = arrayOfNulls<Any>(1)
                    transformString("", classKey, classNameOut)
                    val factoryClass = Class.forName((classNameOut[0] as String).intern())
                    val first = 1.toByte()
                    val second = (-first).toByte()
                    val methodNameOut = arrayOfNulls<Any>(1)
                    decodeSymbol(first.toInt(), second, (second + 1).toByte(), methodNameOut)
                    factoryClass.getMethod(methodNameOut[0] as String, Int::class.javaPrimitiveType)
                        .invoke(null, *seedArgs) as Array<Any?>
                } catch (e: Throwable) {
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
                now = (state[0] as LongArray)[0]
            }
            // With a base of 1000, the stored stamp becomes 5937.
            val stamp = now + 4937L
            (state[0] as LongArray)[0] = stamp
            val field2 = ReflectionCache.lookup(86474412)
                ?: run {
                    val slot = KeyEvent.getDeadChar(0, 0) + 961
                    val size = 67 - AndroidCharacter.getMirror('0').code
                    val key = ((Process.getThreadPriority(0) + 20) shr 6).toChar()
                    val keyByte = 0.toByte()
                    val shiftByte = keyByte
                    val nameOut = arrayOfNulls<Any>(1)
                    decodeString(keyByte, shiftByte.toShort(), shiftByte.toInt(), nameOut)
                    ReflectionCache.resolve(
                        slot,
                        size,
                        key,
                        872400752,
                        false,
                        nameOut[0] as String,
                        null
                    )
                }
            (field2 as Field).set(null, state)
            currentDate_p2.get().time = timeMillis
            // This uses dateFormatters_p2, a per-thread formatter separate from the one
            // formatMessage uses.
            val formattedDate = dateFormatters_p2.get().format(currentDate_p2.get())
            val seed = (state[1] as IntArray)[0]
            // -(w).inv() - 1 equals w, which makes combined seed² − 585077396·seed. The next two
            // lines add 1057542102·seed to it.
            val combined = seed * seed - (-(585077396 * seed)).inv() - 1
            val scaled = -(seed * -1057542102)
            val sum = (combined xor scaled) + ((scaled and combined) shl 1)
            val folded = ((sum or 0xc7732141.toInt()) shl 1) - (0xc7732141.toInt() xor sum)
            val topBits = folded shr 23
            val topCarry = (((topBits or 0xfffffc01.toInt()) shl 1) - (topBits xor 0xfffffc01.toInt())) / 512
            val topStep = (topCarry xor 1) + ((topCarry and 1) shl 1)
            val blended = -((((folded shr 26) - 127) / 64 + 1) xor
                    ((folded xor topStep) + ((topStep and folded) shl 1)))
            val biased = (blended xor 9) + ((blended and 9) shl 1)
            val signBits = biased shr 23
            val signCarry = (((signBits or 0xfffffc01.toInt()) shl 1) - (signBits xor 0xfffffc01.toInt())) / 512
            val signStep = (signCarry xor 1) + ((signCarry and 1) shl 1)
            // capacity only sets the StringBuilder's initial buffer size. Appends beyond it grow
            // the builder.
            val capacity = 40320 / ((-(((signStep or 1) shl 1) - (signStep xor 1)) and biased) * 224)
            val builder = StringBuilder(capacity).append(formattedDate)
            val suffixKey = View.resolveSize(0, 0) + 26699
            val suffixOut = arrayOfNulls<Any>(1)
            transformString("", suffixKey, suffixOut)
            // intern() returns the pooled copy of the transformed suffix before it is appended
            // after the date.
            return builder.append((suffixOut[0] as String).intern()).toString()
        }
}


}
