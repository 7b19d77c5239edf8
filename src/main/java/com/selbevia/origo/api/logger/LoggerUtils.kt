/*
 * Provides static helpers for the logging module: a main-thread check, message formatting,
 * app-label lookup, directory creation, clearing and removal, a name default, and building a
 * Log4oReport from a folder's entries. Each public helper, directly or through formatWithArgs,
 * first refreshes a shared guard record kept in a static field found through ReflectionCache, and
 * only then does its own work. The refresh reads the record and compares its expiry with a stamp
 * from MethodTable. It then either builds a replacement or asks a reflectively named class for
 * one, advances the stored long by a fixed step and writes the record back. Text such as the
 * logger name, defaults and messages comes from the in-file decoders, which read the byte tables
 * and keys the init block installs, and the counters branchSeed, branchMark, decodeSeed and
 * decodeMark change along the way and choose between paths.
 */
package com.selbevia.origo.api.logger

import com.guard.runtime.ByteMixer
import com.guard.runtime.StreamCipherState
import com.guard.runtime.reflect.MethodTable
import com.guard.runtime.reflect.ReflectionCache
import android.content.Context
import android.content.pm.PackageItemInfo
import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.PointF
import android.media.AudioTrack
import android.os.Looper
import android.os.Process
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import com.selbevia.origo.logger.OrigoLogger
import java.io.File
import java.lang.reflect.Field
import java.lang.reflect.Method
import java.util.Arrays
import java.util.Locale

import org.slf4j.ILoggerFactory
import org.slf4j.Logger

/**
 * All state lives in this single process-wide object, so the tables, keys and counters below are
 * shared by every caller and thread; only createReport is synchronized, so the other helpers
 * update the counters without holding a lock.
 */
object LoggerUtils {

    /**
     * Table read by decodeFieldName: each output byte after the first is the previous value minus
     * the next entry here.
     */
    private var fieldNameBytes: ByteArray? = null
    private var fieldNameSeed: Int = 0
    /**
     * Table read by decodeMemberName, consumed one entry per output byte after the first.
     */
    private var memberNameBytes: ByteArray? = null
    /**
     * Table read by decodeReflectName, and also indexed directly at fixed positions (5, 7, 9, 28,
     * 54) by the guard refresh to derive that decoder's own arguments.
     */
    private var reflectNameBytes: ByteArray? = null
    private var reflectNameSeed: Int = 0
    private var memberNameSeed: Int = 0
    /**
     * Round and mask keys for decodeTea: firstMaskKey and firstRoundKey drive the recomputation of
     * a block's second char, secondMaskKey and secondRoundKey that of its first char; initKeys
     * sets all four.
     */
    private var secondRoundKey: Char = '\u0000'
    private var secondMaskKey: Char = '\u0000'
    /**
     * Key for decodeXor: xored with a fixed constant before it goes to ByteMixer.mix, and handed
     * unchanged to the per-char helper; it stays 0 until initKeys runs.
     */
    private var xorKey: Long = 0L
    private var firstRoundKey: Char = '\u0000'
    private var firstMaskKey: Char = '\u0000'
    /**
     * decodeMark and decodeSeed are counters that decodeXor and decodeTea advance; every update
     * ends in % 128 on a non-negative sum, so both stay within 0..127.
     */
    private var decodeMark: Int = 0
    private var decodeSeed: Int = 0
    /**
     * branchSeed and branchMark work the same way for the public helpers: each update adds a fixed
     * constant and reduces modulo 128, and the parity of the sum picks a path. Example: with
     * branchSeed at 29, isMainThread computes 29 + 119 = 148 and stores 148 % 128 = 20 in
     * branchMark.
     */
    private var branchSeed: Int = 0
    private var branchMark: Int = 0
    /**
     * Logger named by a decoded string; clearDirectory writes one debug entry through it for each
     * child it tries to delete.
     */
    private val logger: Logger

    /**
     * Order matters here: the three byte tables and the keys are filled before decodeTea produces
     * the logger name, because decodeTea mixes the keys into every round and looks up its helper
     * with a name from decodeMemberName.
     */
    init {
        initMemberNameBytes()
        decodeMark = 0
        // decodeSeed starts at 1, so the first decodeTea entry sum is 1 + 121 = 122, an even
        // value, and that decode proceeds.
        decodeSeed = 1
        initReflectNameBytes()
        initFieldNameBytes()
        branchSeed = 0
        branchMark = 1
        // Keys are installed after the tables and before the first decode; a decode run earlier
        // would see all four chars and xorKey at their zero defaults.
        initKeys()
        val loggerFactory: ILoggerFactory = OrigoLogger.getLoggerFactory()
        // For a thread id below 2^22 the shift yields 0, so the logger name is decoded with length
        // 21; decodeTea keeps only that many chars of its output.
        val nameLength = (Process.myTid() shr 22) + 21
        val name = arrayOfNulls<Any>(1)
        decodeTea("", nameLength, name)
        // The decoded name is interned and passed to the factory that OrigoLogger supplies, so
        // every use of logger goes to that one named logger.
        logger = loggerFactory.getLogger((name[0] as String).intern())
        // branchSeed is still 0 at this point, so next is 29 and branchMark starts out at 29.
        val next = branchSeed + 29
        branchMark = next % 128
        if (next % 2 == 0) {
            throw NullPointerException()
        }
    }

    /**
     * Hands only args to formatWithArgs and returns its result; args[0] must be the text or null
     * and args[1] an Array<Any?> of format values, the shape format builds.
     */
    @JvmStatic
    fun invokeFormat(args: Array<Any?>, keyLow: Int, keyHigh: Int, nonce: Int): Any? {
        return formatWithArgs(args)
    }

    /**
     * Refreshes the guard record, then reports whether the calling thread runs the main Looper.
     * The result comes from an identity comparison of Looper objects, and a thread that never
     * prepared a Looper gets null from myLooper and so returns false.
     */
    @JvmStatic
    fun isMainThread(): Boolean {
        val entry = branchSeed + 119
        branchMark = entry % 128
        if (entry % 2 == 0) {
            var cached = ReflectionCache.lookup(86474412)
            if (cached == null) {
                val i3 = 961 - (ViewConfiguration.getFadingEdgeLength() shr 16)
                val i4 = 19 - ExpandableListView.getPackedPositionGroup(0L)
                val c1 = (ViewConfiguration.getMinimumFlingVelocity() shr 16).toChar()
                val name = arrayOfNulls<Any>(1)
                decodeFieldName(0, 0, 0, name)
                cached = ReflectionCache.resolve(i3, i4, c1, 872400752, false, name[0] as String, null)
            }
            (cached as Field).get(null) as Array<Any?>?
            throw NullPointerException()
        }
        // Finds the static field that holds the guard record: a cached entry is reused, otherwise
        // one is resolved from two ints, a char and a name from decodeFieldName. For a thread
        // priority p between -20 and 19, (p + 20) shr 6 is 0, so i3 is 961.
        var cached = ReflectionCache.lookup(86474412)
        if (cached == null) {
            val i3 = 961 - (Process.getThreadPriority(0) + 20 shr 6)
            val i4 = (ViewConfiguration.getLongPressTimeout() shr 16) + 19
            val c1 = (ViewConfiguration.getTapTimeout() shr 16).toChar()
            val name = arrayOfNulls<Any>(1)
            decodeFieldName(0, 0, 0, name)
            cached = ReflectionCache.resolve(i3, i4, c1, 872400752, false, name[0] as String, null)
        }
        // The field holds an Array<Any?> whose slot 0 is a LongArray, with the expiry in its first
        // long, and whose slot 1 is an IntArray; a null value skips the comparison and goes
        // straight to the reflective rebuild.
        val state = (cached as Field).get(null) as Array<Any?>?
        var stamp = 0L
        var fresh: Array<Any?>? = null
        if (state != null) {
            val expiry = (state[0] as LongArray)[0]
            // The stamp is the Long returned by invoking the first entry of MethodTable.methods as
            // a static method with no arguments.
            stamp = (MethodTable.methods[0] as Method).invoke(null) as Long
            // When the stored expiry is still ahead of the stamp, a fresh record keeps that expiry
            // and gets a new int derived from the clock; in every other case the record is rebuilt
            // reflectively below.
            if (expiry > stamp) {
                fresh = arrayOf<Any?>(LongArray(1), IntArray(1))
                (fresh[0] as LongArray)[0] = (state[0] as LongArray)[0]
                val i3 = System.currentTimeMillis().toInt()
                val i4 = i3.inv()
                // Folds the low 32 bits of the current time into fixed masks and weights; all of
                // it is wrapping Int arithmetic, so overflow only changes the bits and never
                // throws.
                val i5 = -2021488703 + (0xeffffe9b.toInt() or i3) * -676 +
                        ((0x27dd7699 or i4).inv() or 0x10000164) * 676 +
                        ((i3 or 0x37dd77fd).inv() or ((i4 or 0xc8aafc8b.toInt()).inv() or 0x27550210)) * 676 +
                        420189081
                // Three xor-shift steps (left 13, unsigned right 17, left 5) scramble that seed,
                // and the result becomes slot 1 of the fresh record, the slot that createReport
                // and resolveName later feed into their own arithmetic.
                val i6 = (i5 shl 13) xor i5
                val i7 = i6 xor (i6 ushr 17)
                (fresh[1] as IntArray)[0] = i7 xor (i7 shl 5)
                val i8 = branchSeed + 33
                branchMark = i8 % 128
            }
        }
        val guard: Array<Any?>
        if (fresh != null) {
            guard = fresh
        } else {
            // Rebuild path: decodeXor yields a class name and decodeReflectName yields a method
            // name from bytes at fixed positions of reflectNameBytes. Together they select a
            // public static method taking one int, which is called with the seed and whose result
            // must be the record array.
            guard = try {
                val seedArgs = arrayOf<Any?>(420189081)
                val packed = ExpandableListView.getPackedPositionForGroup(0)
                val i3 = 1 - compareSign(packed)
                val className = arrayOfNulls<Any>(1)
                decodeXor("", i3, className)
                val cls = Class.forName((className[0] as String).intern())
                val bs = reflectNameBytes!!
                val b1 = (bs[5] - 1).toByte()
                val b2 = bs[9]
                val b3 = (-bs[7]).toByte()
                val methodName = arrayOfNulls<Any>(1)
                decodeReflectName(b1, b2.toShort(), b3.toInt(), methodName)
                cls.getMethod(methodName[0] as String, Int::class.javaPrimitiveType).invoke(null, *seedArgs) as Array<Any?>
            } catch (e: Throwable) {
                // Any failure in the rebuild goes through unwrap, so the caller sees the
                // underlying cause instead of the reflection wrapper.
                unwrap(e)
            }
            // Reading the stamp back from the new record means the step below advances the
            // record's own stored value rather than a MethodTable reading.
            stamp = (guard[0] as LongArray)[0]
        }
        (guard[0] as LongArray)[0] = stamp + 4943L
        // The record is written back through the same field id. Each helper adds its own step,
        // 4943 here, so a stamp of 1,000 becomes 5,943; the other helpers use steps between 4899
        // and 5001.
        var target = ReflectionCache.lookup(86474412)
        if (target == null) {
            val i3 = (Process.getThreadPriority(0) + 20 shr 6) + 961
            val i4 = (Process.myTid() shr 22) + 19
            val c1 = (-1 - TextUtils.lastIndexOf("", '0', 0, 0)).toChar()
            val name = arrayOfNulls<Any>(1)
            decodeFieldName(0, 0, 0, name)
            target = ReflectionCache.resolve(i3, i4, c1, 872400752, false, name[0] as String, null)
        }
        (target as Field).set(null, guard)
        // The check is an identity comparison, so it holds only on the thread that owns the main
        // Looper.
        val isMain = Looper.myLooper() == Looper.getMainLooper()
        val exit = branchMark + 105
        branchSeed = exit % 128
        return isMain
    }

    /**
     * Decodes into out[0]. ByteMixer.mix turns encoded, the length and a key derived from xorKey
     * into a char array whose first four chars serve as key material for the rest; those four are
     * dropped from the result.
     */
    private fun decodeXor(encoded: String?, length: Int, out: Array<Any?>) {
        // entry and mark only advance decodeMark and decodeSeed; both stay within 0..127 through
        // the % 128.
        val entry = decodeSeed + 15
        var mark = entry % 128
        decodeMark = mark
        val chars: CharArray?
        if (encoded != null) {
            mark += 33
            decodeSeed = mark % 128
            if (mark % 2 == 0) {
                chars = encoded.toCharArray()
                val trap = 72 / 0
            } else {
                chars = encoded.toCharArray()
            }
        } else {
            chars = null
        }
        // The cursor carries the loop state shared with the reflected helper: index walks from 4
        // toward the end, and offset trails it by four.
        val cursor = ByteMixer()
        val decoded = ByteMixer.mix(xorKey xor 0x31bb2edd57b8d1e1L, chars, length)
        cursor.index = 4
        // The loop has no increment of its own; it ends only because the second reflected call,
        // which is handed the cursor, moves cursor.index forward.
        while (cursor.index < decoded.size) {
            cursor.offset = cursor.index - 4
            val position = cursor.index
            // Each char is first xored with one of the four leading chars, chosen by index % 4
            // (index 9 uses decoded[1]), and the result is passed with the offset and xorKey to a
            // three-long helper whose Char return replaces the char.
            val mixed = (decoded[cursor.index].code xor decoded[cursor.index % 4].code).toLong()
            val offset = cursor.offset.toLong()
            val key = xorKey
            decoded[position] = try {
                val args = arrayOfNulls<Any>(3)
                args[2] = key
                args[1] = offset
                args[0] = mixed
                // The helper is looked up by id 77458398 and resolved only when that lookup gives
                // null, with an empty name and three primitive long parameter types.
                var method = ReflectionCache.lookup(77458398)
                if (method == null) {
                    method = ReflectionCache.resolve(
                        ExpandableListView.getPackedPositionChild(0L) + 85,
                        TextUtils.indexOf("", '0', 0) + 18,
                        (TextUtils.lastIndexOf("", '0', 0) + 1).toChar(),
                        843403778, false, "",
                        arrayOf<Class<*>?>(Long::class.javaPrimitiveType, Long::class.javaPrimitiveType, Long::class.javaPrimitiveType)
                    )
                }
                (method as Method).invoke(null, *args) as Char
            } catch (e: Throwable) {
                unwrap(e)
            }
            try {
                val args = arrayOfNulls<Any>(2)
                args[1] = cursor
                args[0] = cursor
                var method = ReflectionCache.lookup(2090716693)
                if (method == null) {
                    // PointF.length(0, 0) is 0.0f, so compareSign gives 0 and i6 is 152.
                    val pointLength = PointF.length(0.0f, 0.0f)
                    val i6 = 152 - compareSign(pointLength)
                    val i7 = ExpandableListView.getPackedPositionGroup(0L) + 19
                    val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                    val c2 = (compareSign(degrees) + 47166).toChar()
                    method = ReflectionCache.resolve(
                        i6, i7, c2, 1246066633, false, decodeMemberName(0, 0, 0),
                        arrayOf<Class<*>?>(Any::class.java, Any::class.java)
                    )
                }
                (method as Method).invoke(null, *args)
            } catch (e: Throwable) {
                unwrap(e)
            }
        }
        // Chars 0 to 3 are key material only, so the string starts at index 4 and is four chars
        // shorter than the mixed array.
        out[0] = String(decoded, 4, decoded.size - 4)
    }

    /**
     * Backs format: refreshes the guard record, swaps a decoded placeholder for a decoded
     * replacement in the text, then runs String.format unless there are no values. A wrong
     * argument shape fails the casts on the first two lines.
     */
    private fun formatWithArgs(args: Array<Any?>): Any {
        val textArg = args[0] as String?
        val values = args[1] as Array<Any?>
        var cached = ReflectionCache.lookup(86474412)
        if (cached == null) {
            val elapsedRealtime = SystemClock.elapsedRealtime()
            val i2 = 962 - compareSign(elapsedRealtime)
            // Color.rgb(0, 0, 0) is opaque black, 0xFF000000 or -16777216, so i3 is 19.
            val i3 = Color.rgb(0, 0, 0) + 16777235
            val scrollFriction = ViewConfiguration.getScrollFriction()
            val c1 = (compareSign(scrollFriction) - 1).toChar()
            val name = arrayOfNulls<Any>(1)
            decodeFieldName(0, 0, 0, name)
            cached = ReflectionCache.resolve(i2, i3, c1, 872400752, false, name[0] as String, null)
        }
        val state = (cached as Field).get(null) as Array<Any?>?
        var stamp = 0L
        var fresh: Array<Any?>? = null
        if (state != null) {
            val expiry = (state[0] as LongArray)[0]
            stamp = (MethodTable.methods[0] as Method).invoke(null) as Long
            if (expiry > stamp) {
                fresh = arrayOf<Any?>(LongArray(1), IntArray(1))
                (fresh[0] as LongArray)[0] = (state[0] as LongArray)[0]
                val i2 = System.currentTimeMillis().toInt()
                val i3 = ((0xf6efdec5.toInt() or i2).inv() or 0x9102128) * -566 + 1759234173 +
                        (i2 or 0xffffffed.toInt()).inv() * 566 + 1845796272
                val i4 = (i3 shl 13) xor i3
                val i5 = i4 xor (i4 ushr 17)
                (fresh[1] as IntArray)[0] = i5 xor (i5 shl 5)
            }
        }
        val guard: Array<Any?>
        if (fresh != null) {
            guard = fresh
        } else {
            val next = branchSeed + 111
            branchMark = next % 128
            guard = try {
                val seedArgs = arrayOf<Any?>(1845796272)
                val i4 = -ExpandableListView.getPackedPositionChild(0L)
                val className = arrayOfNulls<Any>(1)
                decodeXor("", i4, className)
                val cls = Class.forName((className[0] as String).intern())
                val bs = reflectNameBytes!!
                val b1 = (bs[5] - 1).toByte()
                val b2 = (-bs[7]).toByte()
                val methodName = arrayOfNulls<Any>(1)
                decodeReflectName(b1, b1.toShort(), b2.toInt(), methodName)
                cls.getMethod(methodName[0] as String, Int::class.javaPrimitiveType).invoke(null, *seedArgs) as Array<Any?>
            } catch (e: Throwable) {
                unwrap(e)
            }
            stamp = (guard[0] as LongArray)[0]
        }
        (guard[0] as LongArray)[0] = stamp + 4970L
        var target = ReflectionCache.lookup(86474412)
        if (target == null) {
            // Color.blue(0) is 0, so i2 is 961.
            val i2 = 961 - Color.blue(0)
            val i3 = TextUtils.indexOf("", '0', 0) + 20
            val minVolume = AudioTrack.getMinVolume()
            val c1 = compareSign(minVolume).toChar()
            val name = arrayOfNulls<Any>(1)
            decodeFieldName(0, 0, 0, name)
            target = ReflectionCache.resolve(i2, i3, c1, 872400752, false, name[0] as String, null)
        }
        (target as Field).set(null, guard)
        val text: String
        // A null text is replaced by a decoded default, so format(null) still returns a string
        // instead of throwing.
        if (textArg == null) {
            val i2 = -TextUtils.indexOf("", '0', 0, 0)
            val fallback = arrayOfNulls<Any>(1)
            decodeXor("", i2, fallback)
            text = (fallback[0] as String).intern()
        } else {
            text = textArg
        }
        val childPosition = ExpandableListView.getPackedPositionForChild(0, 0)
        val i2 = -compareSign(childPosition)
        val placeholderOut = arrayOfNulls<Any>(1)
        decodeXor("", i2, placeholderOut)
        // The placeholder comes from decodeXor and its replacement from decodeTea; both are
        // interned before use.
        val placeholder = (placeholderOut[0] as String).intern()
        val groupPosition = ExpandableListView.getPackedPositionForGroup(0)
        val i3 = 2 - compareSign(groupPosition)
        val replacementOut = arrayOfNulls<Any>(1)
        decodeTea("", i3, replacementOut)
        val replacement = (replacementOut[0] as String).intern()
        // Replaces every occurrence, matching case exactly; text that does not contain the
        // placeholder passes through unchanged.
        val replaced = text.replace(placeholder, replacement, false)
        // With no values the text is returned as it stands, so a literal % survives; with values,
        // String.format runs, and a stray % or a missing value throws an IllegalFormatException
        // subclass.
        if (values.isEmpty()) {
            val mark = branchMark
            val i20 = mark + 113
            branchSeed = i20 % 128
            val i22 = mark + 69
            branchSeed = i22 % 128
            if (i22 % 2 != 0) {
                throw NullPointerException()
            }
            return replaced
        }
        // values is copied, then that copy is copied again for the spread; Locale.ENGLISH keeps
        // digits and decimal separators the same on every device, so 1.5 with %.1f always gives
        // "1.5".
        val copy = Arrays.copyOf(values, values.size)
        return String.format(Locale.ENGLISH, replaced, *Arrays.copyOf(copy, copy.size))
    }

    /**
     * Decodes encoded two chars at a time. Each pair runs 16 rounds in which a reflected four-int
     * helper recomputes the second char and then the first, each from the other char, a running
     * sum and a key; the first length chars of the result become out[0].
     */
    private fun decodeTea(encoded: String?, length: Int, out: Array<Any?>) {
        val entry = decodeSeed + 121
        var mark = entry % 128
        decodeMark = mark
        if (entry % 2 != 0) {
            throw NullPointerException()
        }
        val chars: CharArray?
        if (encoded != null) {
            mark += 27
            decodeSeed = mark % 128
            chars = encoded.toCharArray()
        } else {
            chars = null
        }
        val cursor = StreamCipherState()
        // chars must be non-null for the !! to pass, and because each pass reads position and
        // position + 1, it must hold an even number of chars.
        val result = CharArray(chars!!.size)
        cursor.position = 0
        val block = CharArray(2)
        // As in decodeXor, the loop relies on the reflected call made after the rounds, handed the
        // cursor, to advance cursor.position.
        while (cursor.position < chars.size) {
            block[0] = chars[cursor.position]
            block[1] = chars[cursor.position + 1]
            // sum starts at 58224 and drops by 40503 each round in wrapping Int arithmetic: 58224,
            // 17721, -22782, and so on for 16 rounds.
            var sum = 58224
            var round = 0
            while (round < 16) {
                val right = block[1]
                val left = block[0]
                // i8 mixes the first char with the sum and with that char shifted left 4 plus the
                // low 16 bits of firstMaskKey xored with a fixed constant; i9 is the char shifted
                // right 5; both go to the helper with the second char and firstRoundKey.
                val i8 = (left.code + sum) xor
                        ((left.code shl 4) + ((firstMaskKey.code.toLong() xor 0x934e27514ee85543uL.toLong()).toInt() and 0xFFFF))
                val i9 = left.code ushr 5
                val roundKey = firstRoundKey
                val charValue = try {
                    val args = arrayOfNulls<Any>(4)
                    args[3] = roundKey.code
                    args[2] = i9
                    args[1] = i8
                    args[0] = right.code
                    var method = ReflectionCache.lookup(190962593)
                    if (method == null) {
                        val i10 = (ViewConfiguration.getPressedStateDuration() shr 16) + 1282
                        val i11 = 19 - ImageFormat.getBitsPerPixel(0)
                        val c3 = (46422 - MotionEvent.axisFromString("")).toChar()
                        method = ReflectionCache.resolve(
                            i10, i11, c3, 1035559549, false, decodeMemberName(0, 0, 1),
                            arrayOf<Class<*>?>(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                        )
                    }
                    (method as Method).invoke(null, *args) as Char
                } catch (e: Throwable) {
                    unwrap(e)
                }
                // The new second char feeds the update of the first char straight away, so the two
                // halves must be updated in this order.
                block[1] = charValue
                val current = block[0]
                // Same mix again, now built from the new second char and secondMaskKey; the helper
                // combines it with the old first char and secondRoundKey.
                val i10 = (charValue.code + sum) xor
                        ((charValue.code shl 4) + ((secondMaskKey.code.toLong() xor 0x934e27514ee85543uL.toLong()).toInt() and 0xFFFF))
                val i11 = charValue.code ushr 5
                val secondKey = secondRoundKey
                val charValue1 = try {
                    val args = arrayOfNulls<Any>(4)
                    args[3] = secondKey.code
                    args[2] = i11
                    args[1] = i10
                    args[0] = current.code
                    var method = ReflectionCache.lookup(190962593)
                    if (method == null) {
                        val i12 = 1282 - TextUtils.indexOf("", "", 0, 0)
                        val i13 = 20 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24)
                        val c4 = (46423 - View.MeasureSpec.makeMeasureSpec(0, 0)).toChar()
                        method = ReflectionCache.resolve(
                            i12, i13, c4, 1035559549, false, decodeMemberName(0, 0, 1),
                            arrayOf<Class<*>?>(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                        )
                    }
                    (method as Method).invoke(null, *args) as Char
                } catch (e: Throwable) {
                    unwrap(e)
                }
                block[0] = charValue1
                sum -= 40503
                round++
            }
            // After the 16 rounds both chars are stored at their original positions in result.
            result[cursor.position] = block[0]
            result[cursor.position + 1] = block[1]
            try {
                val args = arrayOfNulls<Any>(2)
                args[1] = cursor
                args[0] = cursor
                var method = ReflectionCache.lookup(-2083172280)
                if (method == null) {
                    val i8 = 50 - TextUtils.indexOf("", "")
                    val i9 = 16 - KeyEvent.getModifierMetaStateMask().toByte()
                    val pointLength = PointF.length(0.0f, 0.0f)
                    method = ReflectionCache.resolve(
                        i8, i9, compareSign(pointLength).toChar(),
                        -1257379436, false, "", arrayOf<Class<*>?>(Any::class.java, Any::class.java)
                    )
                }
                (method as Method).invoke(null, *args)
            } catch (e: Throwable) {
                unwrap(e)
            }
            val next = decodeSeed + 29
            decodeMark = next % 128
        }
        // Only the first length chars are kept; a length larger than the array makes the String
        // constructor throw StringIndexOutOfBoundsException.
        out[0] = String(result, 0, length)
    }

    /**
     * Refreshes the guard record, then returns the application's label: the string resource when
     * labelRes is set, otherwise the non-localized label when it is not empty, otherwise a decoded
     * default.
     */
    @JvmStatic
    fun getAppLabel(context: Context): String {
        var cached = ReflectionCache.lookup(86474412)
        if (cached == null) {
            val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
            val i2 = 962 - compareSign(globalActionKeyTimeout)
            val i3 = 19 - View.MeasureSpec.getMode(0)
            val c1 = View.resolveSizeAndState(0, 0, 0).toChar()
            val name = arrayOfNulls<Any>(1)
            decodeFieldName(0, 0, 0, name)
            cached = ReflectionCache.resolve(i2, i3, c1, 872400752, false, name[0] as String, null)
        }
        val state = (cached as Field).get(null) as Array<Any?>?
        var stamp = 0L
        var fresh: Array<Any?>? = null
        if (state != null) {
            // The parity of branchMark + 27 chooses which expiry slot and which MethodTable entry
            // to compare: an odd sum uses index 1 of each, an even sum index 0.
            val i2 = branchMark + 27
            branchSeed = i2 % 128
            val expiry: Long
            if (i2 % 2 != 0) {
                expiry = (state[0] as LongArray)[1]
                stamp = (MethodTable.methods[1] as Method).invoke(null) as Long
            } else {
                expiry = (state[0] as LongArray)[0]
                stamp = (MethodTable.methods[0] as Method).invoke(null) as Long
            }
            if (expiry > stamp) {
                fresh = arrayOf<Any?>(LongArray(1), IntArray(1))
                (fresh[0] as LongArray)[0] = (state[0] as LongArray)[0]
                val i3 = System.currentTimeMillis().toInt()
                val i4 = i3.inv()
                val i5 = 302970156 + ((0xd978fbb9.toInt() or i4).inv() or 0xc7548a38.toInt()) * -865 +
                        (i3 or 0x26870446).inv() * 865 +
                        ((0xc7548a38.toInt() or i4).inv() or (i4 or 0x26870446).inv()) * 865 + 1249328273
                val i6 = i5 xor (i5 shl 13)
                val i7 = i6 xor (i6 ushr 17)
                (fresh[1] as IntArray)[0] = i7 xor (i7 shl 5)
            }
        }
        val guard: Array<Any?>
        if (fresh != null) {
            guard = fresh
        } else {
            val i2 = branchSeed + 21
            branchMark = i2 % 128
            guard = try {
                val seedArgs = arrayOf<Any?>(1249328273)
                // Color.red(0) is 0, so decodeTea is asked for 51 chars for the class name.
                val i4 = Color.red(0) + 51
                val className = arrayOfNulls<Any>(1)
                decodeTea("", i4, className)
                val cls = Class.forName((className[0] as String).intern())
                val bs = reflectNameBytes!!
                val b1 = (bs[5] - 1).toByte()
                val b2 = bs[9]
                val b3 = (-bs[7]).toByte()
                val methodName = arrayOfNulls<Any>(1)
                decodeReflectName(b1, b2.toShort(), b3.toInt(), methodName)
                cls.getMethod(methodName[0] as String, Int::class.javaPrimitiveType).invoke(null, *seedArgs) as Array<Any?>
            } catch (e: Throwable) {
                unwrap(e)
            }
            stamp = (guard[0] as LongArray)[0]
            val i4 = branchMark + 89
            branchSeed = i4 % 128
        }
        (guard[0] as LongArray)[0] = stamp + 4906L
        var target = ReflectionCache.lookup(86474412)
        if (target == null) {
            val i2 = 960 - ImageFormat.getBitsPerPixel(0)
            val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
            val i3 = compareSign(elapsedRealtimeNanos) + 18
            val c1 = (KeyEvent.getModifierMetaStateMask().toByte() + 1).toChar()
            val name = arrayOfNulls<Any>(1)
            decodeFieldName(0, 0, 0, name)
            target = ReflectionCache.resolve(i2, i3, c1, 872400752, false, name[0] as String, null)
        }
        (target as Field).set(null, guard)
        // labelRes is 0 when no label resource is declared; a positive id is resolved against the
        // context's current configuration, so the result follows the device language.
        val applicationInfo: PackageItemInfo = context.applicationInfo
        val labelRes = applicationInfo.labelRes
        if (labelRes > 0) {
            return context.getString(labelRes)
        }
        // nonLocalizedLabel may be null, and TextUtils.isEmpty treats null and "" alike, so both
        // fall through to the decoded default.
        if (!TextUtils.isEmpty(applicationInfo.nonLocalizedLabel)) {
            val label = applicationInfo.nonLocalizedLabel.toString()
            val i18 = branchMark + 65
            branchSeed = i18 % 128
            if (i18 % 2 != 0) {
                throw NullPointerException()
            }
            return label
        }
        // Color.alpha(0) is 0, so the default is decoded with length 3.
        val i18 = 3 - Color.alpha(0)
        val fallback = arrayOfNulls<Any>(1)
        decodeTea("", i18, fallback)
        return (fallback[0] as String).intern()
    }

    /**
     * Makes output an existing directory. An existing directory returns true at once, and any
     * other existing entry at the path is deleted first, with false returned if that deletion
     * fails. mkdir then creates the directory and its result is returned; it creates one level
     * only, so a missing parent gives false.
     */
    @JvmStatic
    fun ensureDirectory(output: File): Boolean {
        val entry = branchSeed + 59
        branchMark = entry % 128
        var cached = ReflectionCache.lookup(86474412)
        if (cached == null) {
            val i4 = 961 - TextUtils.indexOf("", "", 0)
            val i5 = 19 - Color.red(0)
            val c1 = (TextUtils.indexOf("", '0', 0, 0) + 1).toChar()
            val name = arrayOfNulls<Any>(1)
            decodeFieldName(0, 0, 0, name)
            cached = ReflectionCache.resolve(i4, i5, c1, 872400752, false, name[0] as String, null)
        }
        val state = (cached as Field).get(null) as Array<Any?>?
        var stamp = 0L
        var fresh: Array<Any?>? = null
        if (state != null) {
            val i4 = branchSeed + 67
            branchMark = i4 % 128
            val expiry = (state[0] as LongArray)[0]
            stamp = (MethodTable.methods[0] as Method).invoke(null) as Long
            if (expiry > stamp) {
                fresh = arrayOf<Any?>(LongArray(1), IntArray(1))
                (fresh[0] as LongArray)[0] = (state[0] as LongArray)[0]
                val i6 = System.currentTimeMillis().toInt()
                val i7 = ((0xeb5f61ce.toInt() or i6).inv() or 0x14200421) * -566 - 570713341 +
                        (i6 or 0xff7f65ef.toInt()).inv() * 566 - 1217065382
                val i8 = (i7 shl 13) xor i7
                val i9 = i8 xor (i8 ushr 17)
                (fresh[1] as IntArray)[0] = i9 xor (i9 shl 5)
            }
        }
        val guard: Array<Any?>
        if (fresh != null) {
            guard = fresh
        } else {
            guard = try {
                val seedArgs = arrayOf<Any?>(-1217065382)
                // Color.rgb(0, 0, 0) is -16777216, so i4 is -16777176 + 16777216 = 40, the length
                // decodeTea uses for the class name.
                val i4 = -16777176 - Color.rgb(0, 0, 0)
                val className = arrayOfNulls<Any>(1)
                decodeTea("", i4, className)
                val cls = Class.forName((className[0] as String).intern())
                val bs = reflectNameBytes!!
                val b1 = (bs[5] - 1).toByte()
                val b2 = (-bs[7]).toByte()
                val methodName = arrayOfNulls<Any>(1)
                decodeReflectName(b1, b1.toShort(), b2.toInt(), methodName)
                cls.getMethod(methodName[0] as String, Int::class.javaPrimitiveType).invoke(null, *seedArgs) as Array<Any?>
            } catch (e: Throwable) {
                unwrap(e)
            }
            stamp = (guard[0] as LongArray)[0]
        }
        (guard[0] as LongArray)[0] = stamp + 4916L
        var target = ReflectionCache.lookup(86474412)
        if (target == null) {
            val i4 = TextUtils.indexOf("", "") + 961
            val i5 = 19 - (ViewConfiguration.getLongPressTimeout() shr 16)
            val c1 = (ViewConfiguration.getScrollDefaultDelay() shr 16).toChar()
            val name = arrayOfNulls<Any>(1)
            decodeFieldName(0, 0, 0, name)
            target = ReflectionCache.resolve(i4, i5, c1, 872400752, false, name[0] as String, null)
        }
        (target as Field).set(null, guard)
        // The existence check comes first because mkdir returns false whenever anything already
        // occupies the path.
        if (output.exists()) {
            val i21 = branchSeed + 105
            branchMark = i21 % 128
            if (output.isDirectory) {
                val seed = branchSeed
                val i23 = seed + 89
                branchMark = i23 % 128
                val i25 = seed + 125
                branchMark = i25 % 128
                if (i25 % 2 == 0) {
                    throw NullPointerException()
                }
                return true
            }
            // A file in the way is removed so the directory can take its place; if removal fails,
            // mkdir is not attempted.
            if (!output.delete()) {
                return false
            }
        }
        return output.mkdir()
    }

    /**
     * Deletes [file] when it exists but is not a regular file; throws when that deletion fails.
     */
    @JvmStatic
    fun deleteFile(file: File) {
        // Same guard refresh as the other helpers; its rebuild path decodes both the class name
        // and the method name with decodeReflectName.
        var cached = ReflectionCache.lookup(86474412)
        if (cached == null) {
            val i2 = KeyEvent.normalizeMetaState(0) + 961
            val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
            val i3 = compareSign(zoomControlsTimeout) + 18
            val elapsedRealtime = SystemClock.elapsedRealtime()
            // elapsedRealtime is positive on a running device, so compareSign gives 1 and c1 is
            // char 0.
            val c1 = (1 - compareSign(elapsedRealtime)).toChar()
            val name = arrayOfNulls<Any>(1)
            decodeFieldName(0, 0, 0, name)
            cached = ReflectionCache.resolve(i2, i3, c1, 872400752, false, name[0] as String, null)
        }
        val state = (cached as Field).get(null) as Array<Any?>?
        var stamp = 0L
        var fresh: Array<Any?>? = null
        if (state != null) {
            val i2 = branchSeed + 101
            branchMark = i2 % 128
            val expiry = (state[0] as LongArray)[0]
            stamp = (MethodTable.methods[0] as Method).invoke(null) as Long
            if (expiry > stamp) {
                fresh = arrayOf<Any?>(LongArray(1), IntArray(1))
                (fresh[0] as LongArray)[0] = (state[0] as LongArray)[0]
                val i4 = System.currentTimeMillis().toInt()
                val i5 = 338427528 + ((0xc98ea149.toInt() or i4).inv() or 0x20411a16) * 345 +
                        ((0xc98ea149.toInt() or i4.inv()).inv() or 0x8800141) * 345 +
                        (i4 or 0xdfbee5e9.toInt()).inv() * 345 - 1101444645
                val i6 = (i5 shl 13) xor i5
                val i7 = i6 xor (i6 ushr 17)
                (fresh[1] as IntArray)[0] = i7 xor (i7 shl 5)
                val i8 = branchMark + 37
                branchSeed = i8 % 128
            }
        }
        val guard: Array<Any?>
        if (fresh != null) {
            guard = fresh
        } else {
            guard = try {
                val seedArgs = arrayOf<Any?>(-1101444645)
                val bs = reflectNameBytes!!
                val b1 = bs[54]
                val b2 = (-bs[7]).toByte()
                val className = arrayOfNulls<Any>(1)
                decodeReflectName(33, b1.toShort(), b2.toInt(), className)
                val cls = Class.forName(className[0] as String)
                val b3 = (bs[5] - 1).toByte()
                val b4 = bs[9]
                val b5 = (-bs[7]).toByte()
                val methodName = arrayOfNulls<Any>(1)
                decodeReflectName(b3, b4.toShort(), b5.toInt(), methodName)
                cls.getMethod(methodName[0] as String, Int::class.javaPrimitiveType).invoke(null, *seedArgs) as Array<Any?>
            } catch (e: Throwable) {
                unwrap(e)
            }
            stamp = (guard[0] as LongArray)[0]
        }
        (guard[0] as LongArray)[0] = stamp + 4991L
        var target = ReflectionCache.lookup(86474412)
        if (target == null) {
            val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
            val i2 = 961 - compareSign(degrees)
            val i3 = 18 - TextUtils.indexOf("", '0', 0, 0)
            val c1 = (ViewConfiguration.getWindowTouchSlop() shr 8).toChar()
            val name = arrayOfNulls<Any>(1)
            decodeFieldName(0, 0, 0, name)
            target = ReflectionCache.resolve(i2, i3, c1, 872400752, false, name[0] as String, null)
        }
        (target as Field).set(null, guard)
        // A missing path or an existing regular file returns without change; File.delete removes a
        // directory only when it is empty, so a directory with contents falls through to the
        // exception below.
        if (file.exists()) {
            val i20 = branchSeed + 77
            branchMark = i20 % 128
            if (i20 % 2 == 0) {
                file.isFile
                throw NullPointerException()
            }
            if (!file.isFile) {
                val i21 = branchMark + 25
                branchSeed = i21 % 128
                if (i21 % 2 != 0) {
                    val delete = file.delete()
                    val trap = 86 / 0
                    if (delete) {
                        return
                    }
                } else if (file.delete()) {
                    return
                }
                val absolutePath = file.absolutePath
                // The message is a decoded prefix, the absolute path and a decoded suffix; 74 is
                // only the builder's initial capacity and does not limit the length.
                val builder = StringBuilder(74)
                val i22 = KeyEvent.getModifierMetaStateMask().toByte() + 58
                val prefix = arrayOfNulls<Any>(1)
                decodeTea("", i22, prefix)
                val withPath = builder.append((prefix[0] as String).intern()).append(absolutePath)
                val complexToFloat = TypedValue.complexToFloat(0)
                val i23 = 1 - compareSign(complexToFloat)
                val suffix = arrayOfNulls<Any>(1)
                decodeXor("", i23, suffix)
                val message = withPath.append((suffix[0] as String).intern()).toString()
                // The failure reaches the caller only as this IllegalStateException; nothing is
                // logged.
                throw IllegalStateException(message)
            }
        }
    }

    /**
     * Builds a Log4oReport that lists the absolute paths of the entries directly inside
     * documentFolderPath and carries email as its recipient. A path that is not a directory gives
     * an empty report with no recipient set, and a null path fails the String cast and throws.
     * Synchronized on the object, so concurrent calls run one at a time.
     */
    @Synchronized
    fun createReport(email: String?, documentFolderPath: String?): Log4oReport {
        var cached = ReflectionCache.lookup(86474412)
        if (cached == null) {
            val i2 = 961 - TextUtils.getCapsMode("", 0, 0)
            val i3 = 19 - (ViewConfiguration.getJumpTapTimeout() shr 16)
            val maxVolume = AudioTrack.getMaxVolume()
            val c1 = (1 - compareSign(maxVolume)).toChar()
            val name = arrayOfNulls<Any>(1)
            decodeFieldName(0, 0, 0, name)
            cached = ReflectionCache.resolve(i2, i3, c1, 872400752, false, name[0] as String, null)
        }
        val state = (cached as Field).get(null) as Array<Any?>?
        var stamp = 0L
        var fresh: Array<Any?>? = null
        if (state != null) {
            val expiry = (state[0] as LongArray)[0]
            stamp = (MethodTable.methods[0] as Method).invoke(null) as Long
            if (expiry > stamp) {
                fresh = arrayOf<Any?>(LongArray(1), IntArray(1))
                (fresh[0] as LongArray)[0] = (state[0] as LongArray)[0]
                // Unlike the other helpers, the seed here comes from this object's identity hash
                // rather than from the clock, so it stays the same for the life of the process.
                val i2 = System.identityHashCode(this).inv()
                val i3 = -187482192 + (0xfed7fff3.toInt() or i2).inv() * -783 +
                        ((i2 or 0x5e0675e1).inv() or 0xfed3fbd3.toInt()) * 783 - 1130566403
                val i4 = (i3 shl 13) xor i3
                val i5 = i4 xor (i4 ushr 17)
                (fresh[1] as IntArray)[0] = i5 xor (i5 shl 5)
            }
        }
        val guard: Array<Any?>
        if (fresh != null) {
            guard = fresh
        } else {
            val i2 = branchMark + 115
            branchSeed = i2 % 128
            guard = try {
                val seedArgs = arrayOf<Any?>(-1130566403)
                val bs = reflectNameBytes!!
                val b1 = (bs[28] - 1).toByte()
                val b2 = bs[54]
                val className = arrayOfNulls<Any>(1)
                // Both the class and the method name are decoded with decodeReflectName, using
                // bytes taken from positions 28, 54 and 5 of reflectNameBytes.
                decodeReflectName(b1, b2.toShort(), (b2.toInt() or 0x18).toByte().toInt(), className)
                val cls = Class.forName(className[0] as String)
                val b3 = bs[5]
                val b4 = b3
                val methodName = arrayOfNulls<Any>(1)
                decodeReflectName((b3 - 1).toByte(), b4.toShort(), (b4 - 1).toByte().toInt(), methodName)
                cls.getMethod(methodName[0] as String, Int::class.javaPrimitiveType).invoke(null, *seedArgs) as Array<Any?>
            } catch (e: Throwable) {
                unwrap(e)
            }
            stamp = (guard[0] as LongArray)[0]
        }
        (guard[0] as LongArray)[0] = stamp + 4899L
        var target = ReflectionCache.lookup(86474412)
        if (target == null) {
            val i2 = (Process.myTid() shr 22) + 961
            val i3 = Color.argb(0, 0, 0, 0) + 19
            val c1 = TextUtils.indexOf("", "", 0, 0).toChar()
            val name = arrayOfNulls<Any>(1)
            decodeFieldName(0, 0, 0, name)
            target = ReflectionCache.resolve(i2, i3, c1, 872400752, false, name[0] as String, null)
        }
        (target as Field).set(null, guard)
        val documentFolder = File(documentFolderPath as String)
        if (!documentFolder.isDirectory) {
            return Log4oReport()
        } else {
            val log4oReport = Log4oReport()
            // listFiles returns null on an I/O error, which the !! turns into a
            // NullPointerException; the entries come in no guaranteed order.
            val files = documentFolder.listFiles()!!
            // Opaque arithmetic yielding the start index of the listing loop.
            val i2 = (guard[1] as IntArray)[0]
            val i3 = i2 * i2
            val i4 = -(2074180335 * i2)
            val i5 = (i3 xor i4) + ((i3 and i4) shl 1)
            val i6 = -(i2 * -1440078965)
            val i7 = (i5 and i6) + (i6 or i5)
            val i8 = (i7 and 0xfee5b489.toInt()) + (0xfee5b489.toInt() or i7)
            val i9 = i8 shr 18
            val i10 = ((i9 xor 0xffff8001.toInt()) + ((i9 and 0x7ffe.inv()) shl 1)) / 16384
            val i11 = ((i10 or 1) shl 1) - (i10 xor 1)
            val i12 = i8 shr 26
            val i13 = (((i12 or 0xffffff81.toInt()) shl 1) - (i12 xor 0xffffff81.toInt())) / 64
            val i14 = -(((i13 and 1) + (i13 or 1)) xor ((i8 and i11) + (i11 or i8)))
            val i15 = (i14 and 4) + (i14 or 4)
            val i16 = i15 shr 17
            val i17 = ((i16 xor 0xffff0001.toInt()) + ((i16 and 0xfffe.inv()) shl 1)) / 32768
            val i18 = (i17 and 1) + (i17 or 1)
            var index = 0 / ((-(((i18 or 1) shl 1) - (i18 xor 1)) and i15) * 1951)
            val length = files.size
            // Every entry, file or subdirectory alike, contributes its absolute path to uris;
            // subdirectories are not descended into.
            while (index < length) {
                val i20 = branchSeed + 5
                branchMark = i20 % 128
                if (i20 % 2 == 0) {
                    val file = files[index]
                    log4oReport.uris.add(file.absolutePath)
                    index += 88
                    continue
                }
                val file = files[index]
                log4oReport.uris.add(file.absolutePath)
                index++
            }
            // The recipient is set only on this path, after all paths are added, and email is
            // passed on as given, null included.
            log4oReport.setMailTo(email)
            return log4oReport
        }
    }

    /**
     * Returns name unchanged when it is non-null. For null it builds a default from two decodeXor
     * parts and returns the tail of that string, starting at an index computed from slot 1 of the
     * guard record.
     */
    @JvmStatic
    fun resolveName(name: String?): String {
        var cached = ReflectionCache.lookup(86474412)
        if (cached == null) {
            val i2 = 961 - Gravity.getAbsoluteGravity(0, 0)
            val i3 = TextUtils.indexOf("", "") + 19
            val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
            val c1 = (1 - compareSign(globalActionKeyTimeout)).toChar()
            val fieldName = arrayOfNulls<Any>(1)
            decodeFieldName(0, 0, 0, fieldName)
            cached = ReflectionCache.resolve(i2, i3, c1, 872400752, false, fieldName[0] as String, null)
        }
        val state = (cached as Field).get(null) as Array<Any?>?
        var stamp = 0L
        var fresh: Array<Any?>? = null
        if (state != null) {
            val i2 = branchMark + 67
            branchSeed = i2 % 128
            val expiry = (state[0] as LongArray)[0]
            stamp = (MethodTable.methods[0] as Method).invoke(null) as Long
            if (expiry > stamp) {
                fresh = arrayOf<Any?>(LongArray(1), IntArray(1))
                (fresh[0] as LongArray)[0] = (state[0] as LongArray)[0]
                val i4 = System.currentTimeMillis().toInt()
                val i5 = i4.inv()
                val i6 = -1278398524 + ((0xd4590eed.toInt() or i5).inv() or 0xcc747704.toInt()) * -865 +
                        (i4 or 0x2ba6f112).inv() * 865 +
                        ((0xcc747704.toInt() or i5).inv() or (i5 or 0x2ba6f112).inv()) * 865 - 387276255
                val i7 = (i6 shl 13) xor i6
                val i8 = i7 xor (i7 ushr 17)
                (fresh[1] as IntArray)[0] = i8 xor (i8 shl 5)
                val i9 = branchSeed + 19
                branchMark = i9 % 128
            }
        }
        val guard: Array<Any?>
        if (fresh != null) {
            guard = fresh
        } else {
            guard = try {
                val seedArgs = arrayOf<Any?>(-387276255)
                val bs = reflectNameBytes!!
                val b1 = bs[54]
                val className = arrayOfNulls<Any>(1)
                decodeReflectName(30, b1.toShort(), (b1 - 2).toByte().toInt(), className)
                val cls = Class.forName(className[0] as String)
                val b2 = (bs[5] - 1).toByte()
                val b3 = bs[9]
                val b4 = (-bs[7]).toByte()
                val methodName = arrayOfNulls<Any>(1)
                decodeReflectName(b2, b3.toShort(), b4.toInt(), methodName)
                cls.getMethod(methodName[0] as String, Int::class.javaPrimitiveType).invoke(null, *seedArgs) as Array<Any?>
            } catch (e: Throwable) {
                unwrap(e)
            }
            stamp = (guard[0] as LongArray)[0]
        }
        (guard[0] as LongArray)[0] = stamp + 5001L
        var target = ReflectionCache.lookup(86474412)
        if (target == null) {
            val complexToFloat = TypedValue.complexToFloat(0)
            val i2 = 961 - compareSign(complexToFloat)
            val i3 = 19 - View.MeasureSpec.makeMeasureSpec(0, 0)
            val c1 = (ViewConfiguration.getKeyRepeatDelay() shr 16).toChar()
            val fieldName = arrayOfNulls<Any>(1)
            decodeFieldName(0, 0, 0, fieldName)
            target = ReflectionCache.resolve(i2, i3, c1, 872400752, false, fieldName[0] as String, null)
        }
        (target as Field).set(null, guard)
        if (name == null) {
            val i2 = branchSeed + 49
            branchMark = i2 % 128
            // Process.getGidForName returns -1 when no group has the name, as with "", so the
            // first part is decoded with length 1.
            val i4 = -Process.getGidForName("")
            val head = arrayOfNulls<Any>(1)
            decodeXor("", i4, head)
            val s1 = (head[0] as String).intern()
            // A jump-tap timeout below 65536 ms shifts to 0, so the second part is also decoded
            // with length 1.
            val i5 = (ViewConfiguration.getJumpTapTimeout() shr 16) + 1
            val tail = arrayOfNulls<Any>(1)
            decodeXor("", i5, tail)
            val s2 = s1 + (tail[0] as String).intern()
            // Opaque arithmetic yielding the start of the default name.
            val i6 = (guard[1] as IntArray)[0]
            val i7 = i6 * i6 - (-(1070858439 * i6)).inv() - 1
            val i8 = -(i6 * -246994307)
            val i9 = (i7 xor i8) + ((i8 and i7) shl 1)
            val i10 = (i9 xor 0x8be9fa84.toInt()) + ((0x8be9fa84.toInt() and i9) shl 1)
            val i11 = i10 shr 25
            val i12 = ((i11 xor 0xffffff01.toInt()) + ((i11 and 0xfe.inv()) shl 1)) / 128
            val i13 = (i12 xor 1) + ((i12 and 1) shl 1)
            val i14 = i10 shr 17
            val i15 = (((i14 or 0xffff0001.toInt()) shl 1) - (i14 xor 0xffff0001.toInt())) / 32768
            val i16 = -(((i15 xor 1) + ((i15 and 1) shl 1)) xor (((i10 or i13) shl 1) - (i13 xor i10)))
            val i17 = (i16 and 1) + (i16 or 1)
            val i18 = i17 shr 29
            val i19 = ((i18 xor 0xfffffff1.toInt()) + ((i18 and 0xe.inv()) shl 1)) / 8
            val i20 = (i19 xor 1) + ((i19 and 1) shl 1)
            // substring throws StringIndexOutOfBoundsException if the computed start exceeds the
            // combined length of the two parts.
            return s2.substring(8296 / ((-((i20 xor 1) + ((i20 and 1) shl 1)) and i17) * 1037))
        }
        return name
    }

    /**
     * Deletes each direct child when file is an existing directory and logs every result at debug
     * level; file itself stays. There is no recursion, so a non-empty subdirectory survives and
     * its attempt is logged as false.
     */
    @JvmStatic
    fun clearDirectory(file: File) {
        val entry = branchSeed + 11
        branchMark = entry % 128
        var cached = ReflectionCache.lookup(86474412)
        if (cached == null) {
            val i4 = ExpandableListView.getPackedPositionGroup(0L) + 961
            val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
            val i5 = 19 - compareSign(complexToFraction)
            val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
            val c1 = compareSign(packedPositionForGroup).toChar()
            val name = arrayOfNulls<Any>(1)
            decodeFieldName(0, 0, 0, name)
            cached = ReflectionCache.resolve(i4, i5, c1, 872400752, false, name[0] as String, null)
        }
        val state = (cached as Field).get(null) as Array<Any?>?
        var stamp = 0L
        var fresh: Array<Any?>? = null
        if (state != null) {
            val i4 = branchSeed + 69
            branchMark = i4 % 128
            val expiry = (state[0] as LongArray)[0]
            stamp = (MethodTable.methods[0] as Method).invoke(null) as Long
            if (expiry > stamp) {
                fresh = arrayOf<Any?>(LongArray(1), IntArray(1))
                (fresh[0] as LongArray)[0] = (state[0] as LongArray)[0]
                val i6 = System.currentTimeMillis().toInt()
                val i7 = ((0xdbfb7159.toInt() or i6).inv() or 0x4000480) * -283 - 885558387 +
                        (i6 or 0xdffb75d9.toInt()).inv() * 283 + 1547861796
                val i8 = (i7 shl 13) xor i7
                val i9 = i8 xor (i8 ushr 17)
                (fresh[1] as IntArray)[0] = i9 xor (i9 shl 5)
            }
        }
        val guard: Array<Any?>
        if (fresh != null) {
            guard = fresh
        } else {
            val i4 = branchMark + 107
            branchSeed = i4 % 128
            guard = try {
                val seedArgs = arrayOf<Any?>(1547861796)
                // Color.red(0) is 0, so the class name is decoded by decodeXor with length 1.
                val i6 = 1 - Color.red(0)
                val className = arrayOfNulls<Any>(1)
                decodeXor("", i6, className)
                val cls = Class.forName((className[0] as String).intern())
                val bs = reflectNameBytes!!
                val b1 = (bs[5] - 1).toByte()
                val b2 = bs[9]
                val b3 = (-bs[7]).toByte()
                val methodName = arrayOfNulls<Any>(1)
                decodeReflectName(b1, b2.toShort(), b3.toInt(), methodName)
                cls.getMethod(methodName[0] as String, Int::class.javaPrimitiveType).invoke(null, *seedArgs) as Array<Any?>
            } catch (e: Throwable) {
                unwrap(e)
            }
            stamp = (guard[0] as LongArray)[0]
        }
        (guard[0] as LongArray)[0] = stamp + 4996L
        var target = ReflectionCache.lookup(86474412)
        if (target == null) {
            val i4 = 960 - MotionEvent.axisFromString("")
            val maxVolume = AudioTrack.getMaxVolume()
            val i5 = 20 - compareSign(maxVolume)
            val c1 = (ViewConfiguration.getEdgeSlop() shr 16).toChar()
            val name = arrayOfNulls<Any>(1)
            decodeFieldName(0, 0, 0, name)
            target = ReflectionCache.resolve(i4, i5, c1, 872400752, false, name[0] as String, null)
        }
        (target as Field).set(null, guard)
        if (file.exists()) {
            val i18 = branchMark + 91
            branchSeed = i18 % 128
            if (i18 % 2 != 0) {
                file.isDirectory
                throw NullPointerException()
            }
            if (file.isDirectory) {
                // listFiles is declared non-null here, so a null from an I/O error surfaces as a
                // NullPointerException at this assignment.
                val files: Array<File> = file.listFiles()
                val length = files.size
                var index = 0
                while (index < length) {
                    // A failed deletion does not stop the loop; each Boolean outcome goes to debug
                    // as the single argument of the decoded message.
                    val delete = files[index].delete()
                    val log = logger
                    // TextUtils.lastIndexOf on an empty string finds nothing and returns -1, so
                    // the message is decoded with length 36.
                    val i20 = 35 - TextUtils.lastIndexOf("", '0')
                    val message = arrayOfNulls<Any>(1)
                    decodeTea("", i20, message)
                    log.debug((message[0] as String).intern(), delete)
                    index++
                    val i21 = branchMark + 5
                    branchSeed = i21 % 128
                }
                return
            }
        }
    }

    /**
     * Sets xorKey for decodeXor and the four mask and round chars for decodeTea. The init block
     * calls it before the first decode, and a later call rewrites the same values.
     */
    @JvmStatic
    internal fun initKeys() {
        xorKey = 1971668284258687614L
        secondMaskKey = '\ufa8a'
        secondRoundKey = '\u5346'
        firstMaskKey = '\ufc59'
        firstRoundKey = '\u59df'
    }

    /**
     * Public entry for formatting: packs text and the vararg array into the two-slot array
     * invokeFormat expects and casts the result to String. Example: format("%d files", 2) yields
     * "2 files" when the decoded placeholder does not occur in the text.
     */
    @JvmStatic
    fun format(text: String?, vararg args: Any?): String {
        return invokeFormat(arrayOf<Any?>(text, args), -1616180278, 1616180278, System.currentTimeMillis().toInt()) as String
    }

    /**
     * Builds a Latin-1 string of 1 - 3·count bytes, so count must be 0 or negative. The first byte
     * is base·2 + 118 truncated to a byte. Each later byte is the previous value minus the next
     * entry of memberNameBytes, read from index start·4 + 4 onward.
     */
    private fun decodeMemberName(start: Int, count: Byte, base: Int): String {
        var value = base * 2 + 118
        val span = count * 3
        val bs = memberNameBytes
        var cursor = start * 4 + 4
        val bytes = ByteArray(1 - span)
        val last = 0 - span
        var step: Int
        var index: Int
        // Without a table the loop starts at index 0 with the cursor as the value, and the bs!!
        // inside it is reached only when count is below 0.
        if (bs == null) {
            value = cursor
            step = last
            index = 0
        } else {
            bytes[0] = value.toByte()
            index = 1
            if (0 == last) {
                return String(bytes, Charsets.ISO_8859_1)
            }
            step = bs[cursor].toInt()
        }
        while (true) {
            cursor++
            value += -step
            val current = index
            bytes[current] = value.toByte()
            index = current + 1
            if (current == last) {
                break
            }
            step = bs!![cursor].toInt()
        }
        return String(bytes, Charsets.ISO_8859_1)
    }

    /**
     * Same scheme with other constants: 1 - 2·count bytes, the first being 97 - 2·base. Each later
     * byte is the previous one minus fieldNameBytes[cursor], where cursor starts at 3 - 2·start
     * and advances before each read, so the first read is at index 4 - 2·start.
     */
    private fun decodeFieldName(base: Int, count: Short, start: Byte, out: Array<Any?>) {
        var value = 97 - base * 2
        var cursor = 3 - start * 2
        val bs = fieldNameBytes
        val span = count * 2
        val bytes = ByteArray(1 - span)
        val last = 0 - span
        var index = 0
        if (bs == null) {
            value = cursor + -last
        }
        while (true) {
            bytes[index] = value.toByte()
            if (index == last) {
                out[0] = String(bytes, Charsets.ISO_8859_1)
                return
            }
            cursor++
            index++
            value += -bs!![cursor]
        }
    }

    /**
     * Installs the table decodeFieldName reads; the init block runs it before any helper can look
     * up the guard field.
     */
    @JvmStatic
    internal fun initFieldNameBytes() {
        fieldNameBytes = byteArrayOf()
        fieldNameSeed = 243
    }

    /**
     * Installs the table decodeReflectName reads and the guard rebuild paths index directly.
     */
    @JvmStatic
    internal fun initReflectNameBytes() {
        reflectNameBytes = byteArrayOf()
        reflectNameSeed = 178
    }

    /**
     * Installs the table decodeMemberName reads; the init block runs it first, ahead of every
     * decode.
     */
    @JvmStatic
    internal fun initMemberNameBytes() {
        memberNameBytes = byteArrayOf()
        memberNameSeed = 205
    }

    /**
     * Produces a Latin-1 string of count + 1 bytes; a count below -1 gives a negative array size
     * and throws. The first byte is 101 - base truncated to a byte, and each next byte is the
     * previous one minus reflectNameBytes[cursor] minus 1. cursor starts at 62 - start and
     * advances before each read, so the first read is at index 63 - start.
     */
    private fun decodeReflectName(count: Byte, base: Short, start: Int, out: Array<Any?>) {
        val bs = reflectNameBytes
        var value = 101 - base
        var cursor = 62 - start
        val size = count + 1
        val bytes = ByteArray(size)
        var index = 0
        if (bs == null) {
            value = size + -cursor - 1
        }
        while (true) {
            cursor++
            bytes[index] = value.toByte()
            if (++index == size) {
                out[0] = String(bytes, Charsets.ISO_8859_1)
                return
            }
            value = value + -bs!![cursor] - 1
        }
    }

    // Rethrows the cause of a reflective failure when there is one.
    private fun unwrap(e: Throwable): Nothing {
        // Typed Nothing so each catch block can serve as the value of its try expression; for an
        // InvocationTargetException the cause is the exception the invoked method itself threw.
        val cause = e.cause
        if (cause != null) {
            throw cause
        }
        throw e
    }

    /**
     * Maps a Long to -1, 0 or 1 by its sign; for example -7 gives -1, 0 gives 0 and 42 gives 1.
     */
    private fun compareSign(value: Long): Int = if (value < 0L) -1 else if (value == 0L) 0 else 1

    /**
     * NaN fails both tests and yields -1, as negative values do, while -0.0f equals 0.0f and
     * yields 0.
     */
    private fun compareSign(value: Float): Int = if (value > 0.0f) 1 else if (value == 0.0f) 0 else -1

    /**
     * Double version with the same results: NaN and negatives give -1, both zeros give 0, and
     * positives give 1.
     */
    private fun compareSign(value: Double): Int = if (value > 0.0) 1 else if (value == 0.0) 0 else -1
}
