/*
 * Keeps a process-wide singleton that holds one enabled flag. isEnabled returns the flag, and
 * setEnabled stores it and passes it to the event manager of OrigoMobileKeysApi when that manager
 * exists. Before the flag or the stored instance is used, each accessor runs the same refresh: it
 * reads a static two-slot array through a reflectively found field. It then either copies that
 * array with a freshly mixed seed, when the array's stamp is ahead of a reflective clock, or asks
 * a reflectively named static factory for a new array. Finally it adds a fixed offset to the stamp
 * and writes the array back. Names for these lookups come from the companion's byte-table
 * decoders, so the companion init must set tables and keys first.
 */
package com.selbevia.origo.api

import com.guard.runtime.ByteMixer
import com.guard.runtime.StreamCipherState
import com.guard.runtime.reflect.MethodTable
import com.guard.runtime.reflect.ReflectionCache
import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.media.AudioTrack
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
import java.lang.reflect.Field
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method

/**
 * The constructor declares the checked reflection exceptions because its init block runs the
 * refresh, which finds classes, fields and methods by name and invokes them. getInstance is the
 * path that constructs it and stores the result.
 */
class OrigoAnalyticsConfiguration @Throws(
    ClassNotFoundException::class,
    IllegalAccessException::class,
    NoSuchMethodException::class,
    InvocationTargetException::class
) constructor() {
    /**
     * Starts false, then the init block assigns the value derived from the refreshed seed.
     * setEnabled overwrites it, and isEnabled returns it only after running its own refresh.
     */
    private var enabled = false

    init {
        // Refresh the shared integrity state, then derive the initial flag from it.
        var stateField = ReflectionCache.lookup(86474412)
        if (stateField == null) {
            val first = 961 - (ViewConfiguration.getWindowTouchSlop() shr 8)
            val second = 19 - TextUtils.getTrimmedLength("")
            val marker = (ViewConfiguration.getTapTimeout() shr 16).toChar()
            val keyA: Byte = 0
            val keyB = keyA
            val nameOut = arrayOfNulls<Any>(1)
            // decodeTextA returns its text through nameOut[0] rather than as a return value. With
            // both keys and the length at zero it writes only its starting cursor byte and reads
            // no table entry.
            decodeTextA(keyA, keyB, keyB.toInt(), nameOut)
            stateField = ReflectionCache.resolve(first, second, marker, 872400752, false, nameOut[0] as String, null)
        }
        // The field is static, so get takes null. A null value skips the copy branch, and the
        // fresh array then comes from the reflective factory below.
        val stored = (stateField as Field).get(null) as Array<Any?>?
        var now = 0L
        lateinit var next: Array<Any?>
        // The labelled do-while(false) runs its body once. break@refresh after the copy branch
        // skips the factory call, while falling out of the if runs the factory instead.
        refresh@ do {
            if (stored != null) {
                val storedStamp = (stored[0] as LongArray)[0]
                // MethodTable.methods[0] is invoked as a static, argument-free method, and its
                // Long result serves as the clock. The stored stamp must be strictly greater for
                // the copy branch to run, so an equal value falls through to the factory.
                now = (MethodTable.methods[0] as Method).invoke(null) as Long
                if (storedStamp > now) {
                    // The new array keeps the shape that every reader expects: slot 0 is a
                    // one-element LongArray holding the stamp, and slot 1 is a one-element
                    // IntArray holding the seed.
                    next = arrayOfNulls(2)
                    val stamps = LongArray(1)
                    next[0] = stamps
                    next[1] = IntArray(1)
                    val previous = (stored[0] as LongArray)[0]
                    stamps[0] = previous
                    // Only the low 32 bits of the wall-clock time feed the mix, so the resulting
                    // seed follows the time of each call.
                    val time = System.currentTimeMillis().toInt()
                    val inverted = time.inv()
                    // Int multiplication and addition wrap silently on overflow, so every
                    // intermediate here stays a 32-bit value and any int is a valid result for
                    // mixed.
                    val mixed = (((0xc0bf28dd.toInt() or inverted).inv()) or ((time or 0x1ff1a2eb).inv())) * 959 + 360571843 +
                            (((time or 0xc0bf28dd.toInt()).inv()) or ((inverted or 0x1ff1a2eb).inv())) * 959 - 925432306
                    // These three lines are one xorshift32 step: shift left 13, unsigned shift
                    // right 17, shift left 5, each xored back in. For mixed = 1, shifted is 8193,
                    // folded stays 8193 because 8193 ushr 17 is 0, and the stored seed is 8193 xor
                    // 262176 = 270369.
                    val shifted = (mixed shl 13) xor mixed
                    val folded = shifted xor (shifted ushr 17)
                    (next[1] as IntArray)[0] = folded xor (folded shl 5)
                    break@refresh
                }
            }
            // Factory path. A class and a static method taking one int are found by decoded names
            // and called with the int in args. The return value is cast straight to Array<Any?>
            // and becomes next, so it must have the same slot layout.
            try {
                val args = arrayOf<Any?>(-925432306)
                // tableD is set by initTableD during the companion init, so the !! depends on that
                // init having run. The key bytes come from fixed positions in the table, and some
                // are negated before use.
                val table = tableD!!
                val keyA = table[56]
                val keyB = (-table[4]).toByte()
                val keyC = table[51]
                val classOut = arrayOfNulls<Any>(1)
                // decodeTextC also returns through a one-slot array, and classOut[0] is cast to
                // String for Class.forName.
                decodeTextC(keyA.toShort(), keyB.toShort(), keyC, classOut)
                val owner = Class.forName(classOut[0] as String)
                val keyD = table[9]
                val keyE = (-table[18]).toByte()
                val keyF = table[5]
                val methodOut = arrayOfNulls<Any>(1)
                decodeTextC(keyD.toShort(), keyE.toShort(), keyF, methodOut)
                // Passing Int::class.javaPrimitiveType makes getMethod match a primitive int
                // parameter rather than Integer. invoke unboxes the boxed Int held in args.
                next = owner.getMethod(methodOut[0] as String, Int::class.javaPrimitiveType).invoke(null, *args) as Array<Any?>
            } catch (e: Throwable) {
                // Method.invoke wraps anything thrown by the called method in
                // InvocationTargetException, so rethrowing the cause surfaces the original
                // exception. Failures from the lookups themselves usually have no cause and are
                // rethrown as caught.
                val cause = e.cause
                if (cause != null) {
                    throw cause
                }
                throw e
            }
            // On the factory path the clock value is taken from the stamp already in the new
            // array, not from MethodTable.
            now = (next[0] as LongArray)[0]
        } while (false)
        // After either path the stamp becomes the clock value plus a fixed offset, which puts it
        // ahead of the clock read in this pass. On the copy path this replaces the stamp copied
        // from the old array. With now = 1000, the stored stamp becomes 5867.
        val stamp = now + 4867L
        (next[0] as LongArray)[0] = stamp
        // The field is looked up under the same id as the read above. Because set(null, next)
        // writes the static value, later readers in any accessor see this array.
        var targetField = ReflectionCache.lookup(86474412)
        if (targetField == null) {
            val first = 961 - ExpandableListView.getPackedPositionType(0L)
            val second = 18 - ImageFormat.getBitsPerPixel(0)
            val marker = View.getDefaultSize(0, 0).toChar()
            val keyA: Byte = 0
            val keyB = keyA
            val nameOut = arrayOfNulls<Any>(1)
            decodeTextA(keyA, keyB, keyB.toInt(), nameOut)
            targetField = ReflectionCache.resolve(first, second, marker, 872400752, false, nameOut[0] as String, null)
        }
        (targetField as Field).set(null, next)
        // The seed just stored is folded into the initial flag using identities that reduce to
        // plain sums. (a and b) + (a or b) equals a + b, so for a = 5 and b = 3 it gives 1 + 7 =
        // 8. (a xor b) + ((a and b) shl 1) and ((a or b) shl 1) - (a xor b) are also a + b; for
        // the last, 14 - 6 = 8.
        val seed = (next[1] as IntArray)[0]
        val square = seed * seed
        val negScaled = -(1894515805 * seed)
        // By the first identity, sumA is seed squared minus 1894515805 times seed, wrapped to 32
        // bits.
        val sumA = (square and negScaled) + (square or negScaled)
        val negScaledB = -(seed * -1044194465)
        // Adding negScaledB through the second identity gives seed squared minus 850321340 times
        // seed, again in wrapped int arithmetic.
        val sumB = (sumA xor negScaledB) + ((negScaledB and sumA) shl 1)
        // The same and/or identity makes sumC equal to sumB plus the constant.
        val sumC = (sumB and 0x95c64484.toInt()) + (0x95c64484.toInt() or sumB)
        // The arithmetic shift leaves the top four bits signed, so high lies in -8..7. highScaled
        // is (high - 31) / 16, truncated toward zero. highAdjusted is that value plus one, because
        // (x xor 1) + ((x and 1) shl 1) is x + 1.
        val high = sumC shr 28
        val highScaled = (((high or 0xffffffe1.toInt()) shl 1) - (high xor 0xffffffe1.toInt())) / 16
        val highAdjusted = (highScaled xor 1) + ((highScaled and 1) shl 1)
        val mid = sumC shr 18
        // mid keeps the top 14 bits, signed. Since 0xffff8001 is the inverse of 0x7ffe, the sum is
        // mid minus 32767, which is then divided by 16384 with truncation.
        val midScaled = ((mid and 0x7ffe.inv()) + (mid or 0xffff8001.toInt())) / 16384
        // combined is the negated xor of midScaled + 1 with sumC + highAdjusted. The next line
        // adds 7 to it through the and/or identity.
        val combined = -((((midScaled or 1) shl 1) - (midScaled xor 1)) xor (((sumC or highAdjusted) shl 1) - (highAdjusted xor sumC)))
        val rounded = (combined and 7) + (combined or 7)
        // rounded shr 27 lies in -16..15, so sign is 0 when rounded is zero or positive and -1
        // when it is negative. The divisor mask -(sign + 1) is therefore -1 or 0.
        val sign = (((rounded shr 27) - 63) / 32) + 1
        // 806 is even, so the quotient times 806 is even and its low bit is clear. Whenever this
        // line completes, enabled starts out false.
        enabled = ((5642 / ((-((sign and 1) + (sign or 1))) and rounded) * 806) and 1) != 0
    }

    /**
     * Runs the same refresh as the constructor, but mixes the identity hash of this instead of the
     * time and uses its own stamp offset, then returns enabled. Nothing in this getter assigns
     * enabled.
     */
    val isEnabled: Boolean
        get() {
            val pad = 2 % 2
            // flowSeed and flowIndex are companion counters shared by all instances. Each step
            // adds a constant and keeps the result in 0..127 with % 128. Starting from flowSeed =
            // 1, tick is 78 and flowIndex becomes 78, an even tick, so the getter continues past
            // the odd-tick branch.
            val tick = flowSeed + 77
            flowIndex = tick % 128
            if (tick % 2 != 0) {
                var stateField = ReflectionCache.lookup(86474412)
                if (stateField == null) {
                    val first = (ViewConfiguration.getScrollDefaultDelay() shr 16) + 961
                    val complexToFloat = TypedValue.complexToFloat(0)
                    val second = 19 - (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1)
                    val marker = (ViewConfiguration.getWindowTouchSlop() shr 8).toChar()
                    val keyA: Byte = 0
                    val keyB = keyA
                    val nameOut = arrayOfNulls<Any>(1)
                    decodeTextA(keyA, keyB, keyB.toInt(), nameOut)
                    stateField = ReflectionCache.resolve(first, second, marker, 872400752, false, nameOut[0] as String, null)
                }
                val stored = (stateField as Field).get(null) as Array<Any?>?
                throw NullPointerException()
            }
            // The state field is read under the same id as everywhere else. The copy-or-factory
            // choice, stamp update and write-back below follow the constructor's order.
            var stateField = ReflectionCache.lookup(86474412)
            if (stateField == null) {
                val first = 961 - TextUtils.indexOf("", "", 0, 0)
                val second = 18 - android.os.Process.getGidForName("")
                val marker = Color.argb(0, 0, 0, 0).toChar()
                val keyA: Byte = 0
                val keyB = keyA
                val nameOut = arrayOfNulls<Any>(1)
                decodeTextA(keyA, keyB, keyB.toInt(), nameOut)
                stateField = ReflectionCache.resolve(first, second, marker, 872400752, false, nameOut[0] as String, null)
            }
            val stored = (stateField as Field).get(null) as Array<Any?>?
            var now = 0L
            lateinit var next: Array<Any?>
            refresh@ do {
                if (stored != null) {
                    val storedStamp = (stored[0] as LongArray)[0]
                    now = (MethodTable.methods[0] as Method).invoke(null) as Long
                    if (storedStamp > now) {
                        next = arrayOfNulls(2)
                        val stamps = LongArray(1)
                        next[0] = stamps
                        next[1] = IntArray(1)
                        val previous = (stored[0] as LongArray)[0]
                        stamps[0] = previous
                        // The identity hash replaces the clock as mix input, so the new seed
                        // depends on which object is asked rather than on when.
                        val identityHashCode = System.identityHashCode(this)
                        val inverted = identityHashCode.inv()
                        val mixed = 1508547152 + (((0xbc08a0ac.toInt() or inverted).inv()) or 0x1b3b1aba) * 226 +
                                (((inverted or 0xbf3bbabe.toInt()).inv()) or (0x180800a8 or ((0xe4c4e545.toInt() or identityHashCode).inv()))) * -113 +
                                (identityHashCode or 0xbc08a0ac.toInt()).inv() * 113 - 174158637
                        val shifted = (mixed shl 13) xor mixed
                        val folded = shifted xor (shifted ushr 17)
                        (next[1] as IntArray)[0] = folded xor (folded shl 5)
                        // The counters are stepped again on the copy path, with flowSeed feeding
                        // flowIndex as at the start of the getter.
                        val after = flowSeed + 39
                        flowIndex = after % 128
                        if (after % 2 != 0) {
                            val pad2 = 4 % 5
                        }
                        break@refresh
                    }
                }
                // On the factory path the roles swap: flowIndex feeds the step and flowSeed
                // receives it.
                val step = flowIndex + 13
                flowSeed = step % 128
                if (step % 2 == 0) {
                    val pad2 = 5 % 3
                }
                try {
                    val args = arrayOf<Any?>(-174158637)
                    val length = PointF.length(0.0f, 0.0f)
                    // The key for decodeString is the sign of PointF.length(0, 0) plus one. The
                    // decoded class name is interned before being passed to Class.forName.
                    val seed = (if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1) + 1
                    val classOut = arrayOfNulls<Any>(1)
                    decodeString("", seed, classOut)
                    val owner = Class.forName((classOut[0] as String).intern())
                    val table = tableD!!
                    val keyA = table[9]
                    val keyB = (-table[18]).toByte()
                    val keyC = table[5]
                    val methodOut = arrayOfNulls<Any>(1)
                    decodeTextC(keyA.toShort(), keyB.toShort(), keyC, methodOut)
                    next = owner.getMethod(methodOut[0] as String, Int::class.javaPrimitiveType).invoke(null, *args) as Array<Any?>
                } catch (e: Throwable) {
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
                now = (next[0] as LongArray)[0]
            } while (false)
            // This getter's offset is 5033, so with now = 2000 the stored stamp becomes 7033.
            val stamp = now + 5033L
            (next[0] as LongArray)[0] = stamp
            // Same id as the read, so the write replaces the array read at the start of the
            // getter.
            var targetField = ReflectionCache.lookup(86474412)
            if (targetField == null) {
                val currentThreadTimeMillis = SystemClock.currentThreadTimeMillis()
                val first = currentThreadTimeMillis.compareTo(-1L) + 960
                val second = TextUtils.indexOf("", "", 0, 0) + 19
                val marker = View.combineMeasuredStates(0, 0).toChar()
                val keyA: Byte = 0
                val keyB = keyA
                val nameOut = arrayOfNulls<Any>(1)
                decodeTextA(keyA, keyB, keyB.toInt(), nameOut)
                targetField = ReflectionCache.resolve(first, second, marker, 872400752, false, nameOut[0] as String, null)
            }
            (targetField as Field).set(null, next)
            // The flag is read after the write-back and holds the value last set by setEnabled or
            // by the constructor.
            return enabled
        }

    /**
     * Refreshes the shared array like the other accessors, then stores the flag and forwards it to
     * the event manager when OrigoMobileKeysApi holds one. The instance field is assigned before
     * forwarding, so it already holds the new value when the manager is told.
     */
    fun setEnabled(enabled: Boolean) {
        val pad = 2 % 2
        // flowIndex feeds the first step here and flowSeed receives it, the reverse of isEnabled,
        // so the two counters take turns as source and target across accessors.
        val tick = flowIndex + 59
        flowSeed = tick % 128
        if (tick % 2 == 0) {
            var stateField = ReflectionCache.lookup(86474412)
            if (stateField == null) {
                val first = View.combineMeasuredStates(0, 0) + 961
                val second = View.MeasureSpec.getSize(0) + 19
                val marker = TextUtils.indexOf("", "", 0).toChar()
                val keyA: Byte = 0
                val keyB = keyA
                val nameOut = arrayOfNulls<Any>(1)
                decodeTextA(keyA, keyB, keyB.toInt(), nameOut)
                stateField = ReflectionCache.resolve(first, second, marker, 872400752, false, nameOut[0] as String, null)
            }
            val stored = (stateField as Field).get(null) as Array<Any?>?
            throw NullPointerException()
        }
        // The state field is looked up under the shared id, and on a miss it is resolved with a
        // decodeTextA name, as in the other accessors.
        var stateField = ReflectionCache.lookup(86474412)
        if (stateField == null) {
            val first = (ViewConfiguration.getKeyRepeatDelay() shr 16) + 961
            val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
            val second = packedPositionForChild.compareTo(0L) + 20
            val marker = (android.os.Process.myTid() shr 22).toChar()
            val keyA: Byte = 0
            val keyB = keyA
            val nameOut = arrayOfNulls<Any>(1)
            decodeTextA(keyA, keyB, keyB.toInt(), nameOut)
            stateField = ReflectionCache.resolve(first, second, marker, 872400752, false, nameOut[0] as String, null)
        }
        val stored = (stateField as Field).get(null) as Array<Any?>?
        var now = 0L
        lateinit var next: Array<Any?>
        refresh@ do {
            if (stored != null) {
                // On the copy path the counters step before the clock is read.
                val step = flowSeed + 85
                flowIndex = step % 128
                val stepParity = step % 2
                val storedStamp = (stored[0] as LongArray)[0]
                now = (MethodTable.methods[0] as Method).invoke(null) as Long
                if (storedStamp > now) {
                    next = arrayOfNulls(2)
                    val stamps = LongArray(1)
                    next[0] = stamps
                    next[1] = IntArray(1)
                    val previous = (stored[0] as LongArray)[0]
                    stamps[0] = previous
                    // As in isEnabled, the identity hash of this is the mix input, combined with
                    // this method's own constants.
                    val identityHashCode = System.identityHashCode(this)
                    val mixed = -1158941731 + (((0xc255874e.toInt() or identityHashCode).inv()) or 0x21880010) * 1504 +
                            (identityHashCode or 0xe3dd875e.toInt()).inv() * -1504 - 1963404159
                    val shifted = (mixed shl 13) xor mixed
                    val folded = shifted xor (shifted ushr 17)
                    (next[1] as IntArray)[0] = folded xor (folded shl 5)
                    val after = flowIndex + 25
                    flowSeed = after % 128
                    val afterParity = after % 2
                    break@refresh
                }
            }
            val step = flowSeed + 93
            flowIndex = step % 128
            val stepParity = step % 2
            try {
                // In this method both the class name and the method name come from decodeTextC,
                // with their key bytes read from tableD.
                val args = arrayOf<Any?>(-441275311)
                val table = tableD!!
                val keyA = table[56]
                val keyB = (-table[18]).toByte()
                val classOut = arrayOfNulls<Any>(1)
                decodeTextC(keyA.toShort(), keyB.toShort(), keyB, classOut)
                val owner = Class.forName(classOut[0] as String)
                val keyC = table[5]
                val keyD = keyC
                val methodOut = arrayOfNulls<Any>(1)
                decodeTextC(keyC.toShort(), keyD.toShort(), keyD, methodOut)
                next = owner.getMethod(methodOut[0] as String, Int::class.javaPrimitiveType).invoke(null, *args) as Array<Any?>
            } catch (e: Throwable) {
                val cause = e.cause
                if (cause != null) {
                    throw cause
                }
                throw e
            }
            now = (next[0] as LongArray)[0]
        } while (false)
        // This method's offset is 5029, so with now = 100 the new stamp is 5129.
        val stamp = now + 5029L
        (next[0] as LongArray)[0] = stamp
        // Same id as the read, so the refreshed array replaces the one read at the top of
        // setEnabled.
        var targetField = ReflectionCache.lookup(86474412)
        if (targetField == null) {
            val first = (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 961
            val second = (ViewConfiguration.getEdgeSlop() shr 16) + 19
            val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
            val marker = (if (complexToFraction > 0.0f) 1 else if (complexToFraction == 0.0f) 0 else -1).toChar()
            val keyA: Byte = 0
            val keyB = keyA
            val nameOut = arrayOfNulls<Any>(1)
            decodeTextA(keyA, keyB, keyB.toInt(), nameOut)
            targetField = ReflectionCache.resolve(first, second, marker, 872400752, false, nameOut[0] as String, null)
        }
        (targetField as Field).set(null, next)
        // The parameter shadows the property, so this. is required. Without it the line would
        // assign the parameter, which Kotlin rejects because parameters are read-only.
        this.enabled = enabled
        // Without an event manager, only the instance flag changes and the method ends after the
        // final counter step.
        if (OrigoMobileKeysApi.getInstance().eventManagerMel != null) {
            val step = flowIndex + 17
            flowSeed = step % 128
            if (step % 2 == 0) {
                OrigoMobileKeysApi.getInstance().eventManagerMel.setEnabled(enabled)
                throw NullPointerException()
            }
            OrigoMobileKeysApi.getInstance().eventManagerMel.setEnabled(enabled)
        }
        // This final step leaves flowSeed at (flowIndex + 91) % 128, so a flowIndex of 40 gives 3.
        val step = flowIndex + 91
        flowSeed = step % 128
        val stepParity = step % 2
    }

    /**
     * Holds the decode tables, offsets and keys used to build reflective names, two counter pairs
     * stepped by the accessors, and the singleton instance. The declarations with initializers sit
     * above init, so they run first and the values assigned in init are the ones that remain.
     */
    companion object {
        /**
         * Set by initTableA. decodeTextA subtracts bytes from it, starting at an offset computed
         * from its second key.
         */
        private var tableA: ByteArray? = null
        private var offsetB = 0
        private var tableC: ByteArray? = null
        /**
         * Set by initTableD. decodeTextC reads it, and the accessors index it directly for their
         * key bytes.
         */
        private var tableD: ByteArray? = null
        private var offsetE = 0
        /**
         * init clears this to 0 and initTableC then sets it to 2. decodeString derives
         * decodeTextB's key bytes from offsetF - 2.
         */
        private var offsetF = 0
        /**
         * Set by initKey. decodeString xors it with a constant for ByteMixer and passes the plain
         * value to each per-character call.
         */
        private var key = 0L
        /**
         * Read by readInstance and written by writeInstance. It stays null until getInstance
         * stores the first configuration.
         */
        private var instance: OrigoAnalyticsConfiguration? = null
        /**
         * Stepped modulo 128 by decodeString each time it runs.
         */
        private var decodeIndex = 0
        private var decodeSeed = 0
        /**
         * Start at 0 and 1 from init and are stepped modulo 128 by the instance accessors,
         * readInstance and writeInstance.
         */
        private var flowIndex = 0
        private var flowSeed = 0

        /**
         * A second, separate set of tables, offsets, counters and key, used by the companion init,
         * getInstance and the companion decoders.
         */
        private var companionTableA: ByteArray? = null
        private var companionOffsetB = 0
        private var companionTableC: ByteArray? = null
        private var companionTableD: ByteArray? = null
        private var companionOffsetE = 0
        private var companionOffsetF = 0
        private var companionDecodeIndex = 0
        private var companionDecodeSeed = 0
        private var companionFlowIndex = 0
        private var companionFlowSeed = 0
        /**
         * Assigned in init. companionDecodeString xors each per-character Long with this key and a
         * constant.
         */
        private var companionKey = 0L

        /**
         * Order matters here. Tables, offsets and keys must be set before any decode call, and
         * companionTableA must be filled before the refresh below reads companionTableA!![1].
         */
        init {
            offsetF = 0
            // initTableC overwrites the 0 just assigned, so offsetF ends at 2.
            initTableC()
            decodeIndex = 0
            decodeSeed = 1
            initTableD()
            initTableA()
            flowIndex = 0
            flowSeed = 1
            // initKey runs after the tables are set and before any decodeString call can use key.
            initKey()

            companionOffsetE = 0
            companionInitTableC()
            companionDecodeIndex = 0
            companionDecodeSeed = 1
            companionInitTableD()
            companionInitTableA()
            companionFlowIndex = 0
            companionFlowSeed = 1
            // Set before the refresh below, whose factory path calls companionDecodeString, which
            // reads this key.
            companionKey = 8850109155462231160L

            // Refresh the shared integrity state while the companion is set up.
            var stateField = ReflectionCache.lookup(86474412)
            if (stateField == null) {
                val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
                val first = packedPositionForGroup.compareTo(0L) + 961
                val second = ImageFormat.getBitsPerPixel(0) + 20
                val marker = (ViewConfiguration.getMinimumFlingVelocity() shr 16).toChar()
                // The key bytes come from companionTableA, which companionInitTableA filled a few
                // lines earlier. The second key is one less than the first.
                val keyA = companionTableA!![1]
                val keyB = keyA
                val nameOut = arrayOfNulls<Any>(1)
                companionDecodeTextA(keyB.toShort(), (keyB - 1).toByte(), keyA.toShort(), nameOut)
                stateField = ReflectionCache.resolve(first, second, marker, 872400752, false, nameOut[0] as String, null)
            }
            val stored = (stateField as Field).get(null) as Array<Any?>?
            var now = 0L
            lateinit var next: Array<Any?>
            refresh@ do {
                if (stored != null) {
                    val storedStamp = (stored[0] as LongArray)[0]
                    now = (MethodTable.methods[0] as Method).invoke(null) as Long
                    if (storedStamp > now) {
                        next = arrayOfNulls(2)
                        val stamps = LongArray(1)
                        next[0] = stamps
                        next[1] = IntArray(1)
                        val previous = (stored[0] as LongArray)[0]
                        stamps[0] = previous
                        val time = System.currentTimeMillis().toInt()
                        // The companion refresh mixes the low 32 bits of the time with its own
                        // constants before the same xorshift32 step.
                        val mixed = -1928382731 + (0xe3dd9a12.toInt() or time) * 376 +
                                (((time.inv() or 0x39aa2e74).inv()) or 0xc2559002.toInt()) * -376 +
                                (((time or 0xc655d18b.toInt()).inv()) or 0x25884b99) * 376 - 1961096579
                        val shifted = (mixed shl 13) xor mixed
                        val folded = shifted xor (shifted ushr 17)
                        (next[1] as IntArray)[0] = folded xor (folded shl 5)
                        break@refresh
                    }
                }
                try {
                    val args = arrayOf<Any?>(-1961096579)
                    val seed = 23557 - (ViewConfiguration.getFadingEdgeLength() shr 16)
                    val classOut = arrayOfNulls<Any>(1)
                    // companionDecodeString supplies the class name and companionDecodeTextC,
                    // called with zero keys, supplies the method name.
                    companionDecodeString("", seed, classOut)
                    val owner = Class.forName((classOut[0] as String).intern())
                    val keyA: Byte = 0
                    val keyB = keyA
                    val methodOut = arrayOfNulls<Any>(1)
                    companionDecodeTextC(keyA.toShort(), keyB.toInt(), keyB.toInt(), methodOut)
                    next = owner.getMethod(methodOut[0] as String, Int::class.javaPrimitiveType).invoke(null, *args) as Array<Any?>
                } catch (e: Throwable) {
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
                now = (next[0] as LongArray)[0]
            } while (false)
            // The companion init uses offset 4856, so with now = 0 the stored stamp is 4856.
            val stamp = now + 4856L
            (next[0] as LongArray)[0] = stamp
            // The write-back uses the same field id as the read at the top of the block.
            var targetField = ReflectionCache.lookup(86474412)
            if (targetField == null) {
                val first = 961 - (ViewConfiguration.getTapTimeout() shr 16)
                val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                val second = zoomControlsTimeout.compareTo(0L) + 18
                val uptimeMillis = SystemClock.uptimeMillis()
                val marker = (uptimeMillis.compareTo(0L) - 1).toChar()
                val keyA = companionTableA!![1]
                val keyB = keyA
                val nameOut = arrayOfNulls<Any>(1)
                companionDecodeTextA(keyB.toShort(), (keyB - 1).toByte(), keyA.toShort(), nameOut)
                targetField = ReflectionCache.resolve(first, second, marker, 872400752, false, nameOut[0] as String, null)
            }
            (targetField as Field).set(null, next)

            // The instance counters take their first step here: with flowSeed = 1 from above, tick
            // is 56 and flowIndex becomes 56.
            val tick = flowSeed + 55
            flowIndex = tick % 128
            if (tick % 2 != 0) {
                throw NullPointerException()
            }
        }

        /**
         * Runs from init after the tables are set and stores the key that decodeString reads.
         */
        private fun initKey() {
            key = -5368661229668970696L
        }

        /**
         * Runs the refresh with the clock as mix input and offset 4995, then returns the stored
         * instance, which stays null until writeInstance stores one. Nothing here creates an
         * instance; getInstance handles a null result.
         */
        private fun readInstance(): OrigoAnalyticsConfiguration? {
            val pad = 2 % 2
            // Starting from flowSeed = 1, tick is 14 and flowIndex becomes 14.
            val tick = flowSeed + 13
            flowIndex = tick % 128
            val parity = tick % 2
            var stateField = ReflectionCache.lookup(86474412)
            if (stateField == null) {
                val uptimeMillis = SystemClock.uptimeMillis()
                val first = 962 - uptimeMillis.compareTo(0L)
                val second = (ViewConfiguration.getScrollBarFadeDuration() shr 16) + 19
                val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                val marker = (zoomControlsTimeout.compareTo(0L) - 1).toChar()
                val keyA: Byte = 0
                val keyB = keyA
                val nameOut = arrayOfNulls<Any>(1)
                decodeTextA(keyA, keyB, keyB.toInt(), nameOut)
                stateField = ReflectionCache.resolve(first, second, marker, 872400752, false, nameOut[0] as String, null)
            }
            val stored = (stateField as Field).get(null) as Array<Any?>?
            var now = 0L
            lateinit var next: Array<Any?>
            refresh@ do {
                if (stored != null) {
                    // Inside the copy check, flowIndex feeds flowSeed; with flowIndex 14 this
                    // gives 71.
                    val step = flowIndex + 57
                    flowSeed = step % 128
                    val stepParity = step % 2
                    val storedStamp = (stored[0] as LongArray)[0]
                    now = (MethodTable.methods[0] as Method).invoke(null) as Long
                    if (storedStamp > now) {
                        next = arrayOfNulls(2)
                        val stamps = LongArray(1)
                        next[0] = stamps
                        next[1] = IntArray(1)
                        val previous = (stored[0] as LongArray)[0]
                        stamps[0] = previous
                        val time = System.currentTimeMillis().toInt()
                        val inverted = time.inv()
                        val masked = (time or 0xc86dd4).inv()
                        val mixed = -1887684811 + (((0xffb7f3ef.toInt() or inverted).inv()) or ((0x5e6a0c39 or time).inv())) * 520 +
                                (((0xa195f3c6.toInt() or inverted).inv()) or masked) * -1040 +
                                (masked or (((inverted or 0xff37922b.toInt()).inv()) or 0x5e220029)) * 520 + 2085726420
                        val shifted = (mixed shl 13) xor mixed
                        val folded = shifted xor (shifted ushr 17)
                        (next[1] as IntArray)[0] = folded xor (folded shl 5)
                        break@refresh
                    }
                }
                val step = flowIndex + 95
                flowSeed = step % 128
                val stepParity = step % 2
                try {
                    val args = arrayOf<Any?>(2085726420)
                    val uptimeMillis = SystemClock.uptimeMillis()
                    // The key for decodeString is the sign of the uptime compared with zero.
                    val seed = uptimeMillis.compareTo(0L)
                    val classOut = arrayOfNulls<Any>(1)
                    decodeString("", seed, classOut)
                    val owner = Class.forName((classOut[0] as String).intern())
                    val table = tableD!!
                    // The method name comes from decodeTextC, with keys read from tableD[25] and
                    // tableD[5].
                    val keyA = table[25]
                    val keyB = table[5]
                    val methodOut = arrayOfNulls<Any>(1)
                    decodeTextC(keyA.toShort(), keyB.toShort(), keyB, methodOut)
                    next = owner.getMethod(methodOut[0] as String, Int::class.javaPrimitiveType).invoke(null, *args) as Array<Any?>
                } catch (e: Throwable) {
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
                now = (next[0] as LongArray)[0]
                val after = flowIndex + 9
                flowSeed = after % 128
                val afterParity = after % 2
            } while (false)
            // With now = 3000 the stored stamp becomes 7995.
            val stamp = now + 4995L
            (next[0] as LongArray)[0] = stamp
            var targetField = ReflectionCache.lookup(86474412)
            if (targetField == null) {
                val first = KeyEvent.keyCodeFromString("") + 961
                val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                val second = 19 - (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1)
                val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                val marker = (zoomControlsTimeout.compareTo(0L) - 1).toChar()
                val keyA: Byte = 0
                val keyB = keyA
                val nameOut = arrayOfNulls<Any>(1)
                decodeTextA(keyA, keyB, keyB.toInt(), nameOut)
                targetField = ReflectionCache.resolve(first, second, marker, 872400752, false, nameOut[0] as String, null)
            }
            (targetField as Field).set(null, next)
            return instance
        }

        /**
         * Runs the same refresh with offset 4855, then replaces the stored instance with value. A
         * null value clears the instance, and a later getInstance would then build a new one.
         */
        private fun writeInstance(value: OrigoAnalyticsConfiguration?) {
            val pad = 2 % 2
            var stateField = ReflectionCache.lookup(86474412)
            if (stateField == null) {
                val first = View.getDefaultSize(0, 0) + 961
                val second = KeyEvent.keyCodeFromString("") + 19
                val marker = Drawable.resolveOpacity(0, 0).toChar()
                val keyA: Byte = 0
                val keyB = keyA
                val nameOut = arrayOfNulls<Any>(1)
                decodeTextA(keyA, keyB, keyB.toInt(), nameOut)
                stateField = ReflectionCache.resolve(first, second, marker, 872400752, false, nameOut[0] as String, null)
            }
            val stored = (stateField as Field).get(null) as Array<Any?>?
            var now = 0L
            lateinit var next: Array<Any?>
            refresh@ do {
                if (stored != null) {
                    // This is the same counter step as in readInstance, so calling the two in a
                    // row advances flowSeed twice.
                    val step = flowIndex + 57
                    flowSeed = step % 128
                    val stepParity = step % 2
                    val storedStamp = (stored[0] as LongArray)[0]
                    now = (MethodTable.methods[0] as Method).invoke(null) as Long
                    if (storedStamp > now) {
                        next = arrayOfNulls(2)
                        val stamps = LongArray(1)
                        next[0] = stamps
                        next[1] = IntArray(1)
                        val previous = (stored[0] as LongArray)[0]
                        stamps[0] = previous
                        val time = System.currentTimeMillis().toInt()
                        val inverted = time.inv()
                        val mixed = -1112801379 + (((0x45133c67 or inverted).inv()) or 0x1a0c0180) * -108 +
                                (((inverted or 0x1a1f3da6).inv()) or (((0xe5e0c259.toInt() or time).inv()) or 0x45000041)) * 54 +
                                (time or 0x45000041) * 54 - 2128967602
                        val shifted = (mixed shl 13) xor mixed
                        val folded = shifted xor (shifted ushr 17)
                        (next[1] as IntArray)[0] = folded xor (folded shl 5)
                        val after = flowSeed + 81
                        flowIndex = after % 128
                        if (after % 2 != 0) {
                            val pad2 = 3 % 3
                        }
                        break@refresh
                    }
                }
                val step = flowIndex + 69
                flowSeed = step % 128
                val stepParity = step % 2
                try {
                    val args = arrayOf<Any?>(-2128967602)
                    // The decodeString key is the long-press timeout shifted right by 16, plus
                    // one.
                    val seed = (ViewConfiguration.getLongPressTimeout() shr 16) + 1
                    val classOut = arrayOfNulls<Any>(1)
                    decodeString("", seed, classOut)
                    val owner = Class.forName((classOut[0] as String).intern())
                    val table = tableD!!
                    val keyA = table[9]
                    val keyB = (-table[18]).toByte()
                    val keyC = table[5]
                    val methodOut = arrayOfNulls<Any>(1)
                    decodeTextC(keyA.toShort(), keyB.toShort(), keyC, methodOut)
                    next = owner.getMethod(methodOut[0] as String, Int::class.javaPrimitiveType).invoke(null, *args) as Array<Any?>
                } catch (e: Throwable) {
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
                now = (next[0] as LongArray)[0]
            } while (false)
            // With now = 145 the stored stamp becomes 5000.
            val stamp = now + 4855L
            (next[0] as LongArray)[0] = stamp
            var targetField = ReflectionCache.lookup(86474412)
            if (targetField == null) {
                val elapsedRealtime = SystemClock.elapsedRealtime()
                val first = 962 - elapsedRealtime.compareTo(0L)
                val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                val second = 20 - elapsedRealtimeNanos.compareTo(0L)
                val marker = (ViewConfiguration.getMaximumFlingVelocity() shr 16).toChar()
                val keyA: Byte = 0
                val keyB = keyA
                val nameOut = arrayOfNulls<Any>(1)
                decodeTextA(keyA, keyB, keyB.toInt(), nameOut)
                targetField = ReflectionCache.resolve(first, second, marker, 872400752, false, nameOut[0] as String, null)
            }
            (targetField as Field).set(null, next)
            // The instance is assigned only after the write-back has completed.
            instance = value
        }

        /**
         * Decodes input into result[0]. ByteMixer.mix turns the key-derived value, the characters
         * and the key argument into a working array whose first four characters act as a repeating
         * mask. Each later character is xored with the mask character at position % 4 and passed,
         * together with its offset past the mask and the current key, to a reflective method whose
         * Char result replaces it. Only the characters after the mask are returned.
         */
        private fun decodeString(input: String?, key: Int, result: Array<Any?>) {
            val pad = 2 % 2
            // decodeSeed receives the stepped decodeIndex. With decodeIndex = 0, the step is 35
            // and decodeSeed becomes 35.
            val step = decodeIndex + 35
            var next = step % 128
            decodeSeed = next
            val parity = step % 2
            val chars: CharArray?
            if (input != null) {
                next += 57
                decodeIndex = next % 128
                if (next % 2 != 0) {
                    input.toCharArray()
                    throw NullPointerException()
                }
                chars = input.toCharArray()
            } else {
                chars = null
            }
            val stringWrapper = StreamCipherState()
            // The parameter named key shadows the companion field, so the field is written
            // OrigoAnalyticsConfiguration.key. The field, xored with a constant, is the first
            // argument, and the parameter is the third.
            val keyedStr: CharArray = ByteMixer.mix(OrigoAnalyticsConfiguration.key xor 0x31bb2edd57b8d1e1L, chars, key)
            // Starting at 4 leaves the four mask characters untouched, so every later position
            // reads an unchanged mask.
            stringWrapper.index = 4
            // The second reflective call advances the cursor.
            while (stringWrapper.index < keyedStr.size) {
                // offset counts from the end of the mask, so position 9 gives offset 5 and mask
                // index 9 % 4 = 1.
                stringWrapper.offset = stringWrapper.index - 4
                val position = stringWrapper.index
                val mixed = (keyedStr[stringWrapper.index].code xor keyedStr[stringWrapper.index % 4].code).toLong()
                val offset = stringWrapper.offset.toLong()
                val currentKey = OrigoAnalyticsConfiguration.key
                val charValue = try {
                    val args = arrayOf<Any?>(mixed, offset, currentKey)
                    // The per-character method has its own id. On a miss it is resolved with an
                    // empty name and three primitive long parameter types, matching the boxed
                    // Longs in args.
                    var method = ReflectionCache.lookup(77458398)
                    if (method == null) {
                        val minVolume = AudioTrack.getMinVolume()
                        val first = (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1) + 84
                        val second = MotionEvent.axisFromString("") + 18
                        val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                        method = ReflectionCache.resolve(
                            first, second,
                            (elapsedRealtimeNanos.compareTo(0L) - 1).toChar(),
                            843403778, false, "",
                            arrayOf<Class<*>?>(Long::class.javaPrimitiveType, Long::class.javaPrimitiveType, Long::class.javaPrimitiveType)
                        )
                    }
                    (method as Method).invoke(null, *args) as Char
                } catch (e: Throwable) {
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
                // The write goes to position, the index saved before the reflective call, because
                // the cursor is moved by the call that follows.
                keyedStr[position] = charValue
                try {
                    val args = arrayOf<Any?>(stringWrapper, stringWrapper)
                    var method = ReflectionCache.lookup(2090716693)
                    if (method == null) {
                        val elapsedCpuTime = android.os.Process.getElapsedCpuTime()
                        val first = elapsedCpuTime.compareTo(0L) + 151
                        val second = 19 - View.MeasureSpec.makeMeasureSpec(0, 0)
                        val marker = ((ViewConfiguration.getFadingEdgeLength() shr 16) + 47166).toChar()
                        // decodeTextB's keys come from offsetF - 2, so they depend on initTableC
                        // having set offsetF during init.
                        val keyA = (offsetF - 2).toByte()
                        val keyB = keyA
                        method = ReflectionCache.resolve(
                            first, second, marker, 1246066633, false, decodeTextB(keyA, keyB, keyB.toInt()),
                            arrayOf<Class<*>?>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
            }
            // String(chars, 4, size - 4) drops the four mask characters, so a working array of
            // exactly four characters yields an empty result.
            result[0] = String(keyedStr, 4, keyedStr.size - 4)
        }

        /**
         * Sets tableC for decodeTextB and sets offsetF, which decodeString's key bytes depend on.
         */
        private fun initTableC() {
            tableC = ByteArray(0)
            offsetF = 2
        }

        /**
         * Builds len * 2 + 1 bytes. The first is the starting cursor 118 - a * 3, and each later
         * one subtracts the next tableC byte, read from index 4 - b * 2 onward. Bytes are cut to 8
         * bits and read as ISO-8859-1, so each byte becomes one character. With len 0 only the
         * first byte is written and no table entry is read.
         */
        private fun decodeTextB(a: Byte, b: Byte, len: Int): String {
            val table = tableC
            var offset = 4 - b * 2
            val last = len * 2
            var cursor = 118 - a * 3
            val result = ByteArray(last + 1)
            var i = 0
            if (table == null) {
                offset++
                cursor += -last
            }
            while (true) {
                result[i] = cursor.toByte()
                if (i == last) break
                i++
                cursor += -table!![offset]
                offset++
            }
            return String(result, Charsets.ISO_8859_1)
        }

        /**
         * Sets tableA for decodeTextA and the offset paired with it.
         */
        private fun initTableA() {
            tableA = ByteArray(0)
            offsetB = 233
        }

        /**
         * The buffer holds 1 - len * 4 bytes, so len must be zero or negative; len = -1 gives five
         * bytes and len = 0 gives one. The first byte is the starting cursor a * 2 + 97. The
         * offset is advanced before each write, so the first table read is at 4 - b * 3, and each
         * later byte subtracts one table byte.
         */
        private fun decodeTextA(a: Byte, b: Byte, len: Int, result: Array<Any?>) {
            val table = tableA
            val scaled = len * 4
            var offset = 3 - b * 3
            var cursor = a * 2 + 97
            val buffer = ByteArray(1 - scaled)
            val last = 0 - scaled
            var i = 0
            if (table == null) {
                cursor = -cursor + last
            }
            while (true) {
                offset++
                buffer[i] = cursor.toByte()
                if (i == last) break
                i++
                cursor = -table!![offset] + cursor
            }
            result[0] = String(buffer, Charsets.ISO_8859_1)
        }

        /**
         * Sets tableD, which decodeTextC and the accessors' key reads use, and the offset paired
         * with it.
         */
        private fun initTableD() {
            tableD = ByteArray(0)
            offsetE = 184
        }

        /**
         * Builds len * 6 + 1 bytes, so len = 1 gives seven. The first byte is 100 - a. Each later
         * byte is the previous value minus the next tableD byte minus 2, with reads starting at
         * index 88 - b * 6 because the offset is advanced before each write.
         */
        private fun decodeTextC(a: Short, b: Short, len: Byte, result: Array<Any?>) {
            val size = len * 6 + 1
            val table = tableD
            var offset = 87 - b * 6
            var cursor = 100 - a
            val buffer = ByteArray(size)
            var i = 0
            if (table == null) {
                cursor = offset + -size - 2
            }
            while (true) {
                offset++
                val nextIndex = i + 1
                buffer[i] = cursor.toByte()
                if (nextIndex == size) break
                val value = table!![offset]
                i = nextIndex
                cursor = cursor + -value - 2
            }
            result[0] = String(buffer, Charsets.ISO_8859_1)
        }

        /**
         * Steps the companion counters, runs the companion refresh with offset 5034, then returns
         * the stored configuration, constructing and storing one on the first call. A fallback
         * block nests inside the refresh block: a null array or a stamp not ahead of the clock
         * breaks out of fallback to the factory, while the copy branch breaks out of refresh and
         * skips the factory.
         */
        fun getInstance(): OrigoAnalyticsConfiguration {
            val pad = 2 % 2
            // companionFlowIndex starts at 0, so tick is 1 and companionFlowSeed becomes 1. An odd
            // tick reads the state field through the second branch.
            val tick = companionFlowIndex + 1
            companionFlowSeed = tick % 128
            var now = 0L
            lateinit var next: Array<Any?>
            refresh@ do {
                fallback@ do {
                    val stored: Array<Any?>?
                    if (tick % 2 == 0) {
                        var stateField = ReflectionCache.lookup(86474412)
                        if (stateField == null) {
                            val first = 961 - View.resolveSize(0, 0)
                            val elapsedRealtime = SystemClock.elapsedRealtime()
                            val second = 20 - elapsedRealtime.compareTo(0L)
                            val marker = (TextUtils.lastIndexOf("", '0') + 1).toChar()
                            val keyA = companionTableA!![1]
                            val keyB = keyA
                            val nameOut = arrayOfNulls<Any>(1)
                            companionDecodeTextA(keyB.toShort(), (keyB - 1).toByte(), keyA.toShort(), nameOut)
                            stateField = ReflectionCache.resolve(first, second, marker, 872400752, false, nameOut[0] as String, null)
                        }
                        stored = (stateField as Field).get(null) as Array<Any?>?
                        val trap = 49 / 0
                    } else {
                        var stateField = ReflectionCache.lookup(86474412)
                        if (stateField == null) {
                            val first = Gravity.getAbsoluteGravity(0, 0) + 961
                            val second = 19 - (ViewConfiguration.getScrollDefaultDelay() shr 16)
                            val marker = (ViewConfiguration.getScrollDefaultDelay() shr 16).toChar()
                            val keyA = companionTableA!![1]
                            val keyB = keyA
                            val nameOut = arrayOfNulls<Any>(1)
                            companionDecodeTextA(keyB.toShort(), (keyB - 1).toByte(), keyA.toShort(), nameOut)
                            stateField = ReflectionCache.resolve(first, second, marker, 872400752, false, nameOut[0] as String, null)
                        }
                        stored = (stateField as Field).get(null) as Array<Any?>?
                    }
                    // A missing array goes straight to the factory path, as in the other
                    // accessors.
                    if (stored == null) {
                        break@fallback
                    }
                    // With companionFlowIndex at 0 the step is 31, which is odd, so the stamp is
                    // read from slot 0.
                    val step = companionFlowIndex + 31
                    companionFlowSeed = step % 128
                    if (step % 2 == 0) {
                        val storedStamp = (stored[1] as LongArray)[0]
                        now = (MethodTable.methods[0] as Method).invoke(null) as Long
                        if (storedStamp <= now) {
                            break@fallback
                        }
                    } else {
                        val storedStamp = (stored[0] as LongArray)[0]
                        now = (MethodTable.methods[0] as Method).invoke(null) as Long
                        // A stamp equal to the clock counts as expired here too, and the code
                        // takes the factory path.
                        if (storedStamp <= now) {
                            break@fallback
                        }
                    }
                    next = arrayOfNulls(2)
                    val stamps = LongArray(1)
                    next[0] = stamps
                    next[1] = IntArray(1)
                    val previous = (stored[0] as LongArray)[0]
                    stamps[0] = previous
                    val time = System.currentTimeMillis().toInt()
                    val inverted = time.inv()
                    val mixed = 1015071448 + (0x22e4df66 or inverted) * -757 + (0xe3f6ff7e.toInt() or time).inv() * 1514 +
                            (((time or 0x3eeddfe7).inv()) or (((inverted or 0xc3b26558.toInt()).inv()) or 0x20449a26)) * 757 + 1398159051
                    val shifted = (mixed shl 13) xor mixed
                    val folded = shifted xor (shifted ushr 17)
                    (next[1] as IntArray)[0] = folded xor (folded shl 5)
                    break@refresh
                } while (false)
                try {
                    val args = arrayOf<Any?>(1398159051)
                    // The companionDecodeString seed is 839 minus Gravity.getAbsoluteGravity(0,
                    // 0).
                    val seed = 839 - Gravity.getAbsoluteGravity(0, 0)
                    val classOut = arrayOfNulls<Any>(1)
                    companionDecodeString("", seed, classOut)
                    val owner = Class.forName((classOut[0] as String).intern())
                    // The first method-name key is the low bit of companionOffsetE, which
                    // companionInitTableD set, and the second key is one less.
                    val keyA = (companionOffsetE and 1).toByte()
                    val keyB = (keyA - 1).toByte()
                    val methodOut = arrayOfNulls<Any>(1)
                    companionDecodeTextC(keyA.toShort(), keyB.toInt(), keyB.toInt(), methodOut)
                    next = owner.getMethod(methodOut[0] as String, Int::class.javaPrimitiveType).invoke(null, *args) as Array<Any?>
                } catch (e: Throwable) {
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
                now = (next[0] as LongArray)[0]
            } while (false)
            // With now = 966 the stored stamp becomes 6000.
            val stamp = now + 5034L
            (next[0] as LongArray)[0] = stamp
            // The write-back uses the same field id as both state reads above.
            var targetField = ReflectionCache.lookup(86474412)
            if (targetField == null) {
                val first = TextUtils.getTrimmedLength("") + 961
                val elapsedRealtime = SystemClock.elapsedRealtime()
                val second = 20 - elapsedRealtime.compareTo(0L)
                val length = PointF.length(0.0f, 0.0f)
                val marker = (if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1).toChar()
                val keyA = companionTableA!![1]
                val keyB = keyA
                val nameOut = arrayOfNulls<Any>(1)
                companionDecodeTextA(keyB.toShort(), (keyB - 1).toByte(), keyA.toShort(), nameOut)
                targetField = ReflectionCache.resolve(first, second, marker, 872400752, false, nameOut[0] as String, null)
            }
            (targetField as Field).set(null, next)
            // readInstance, writeInstance and the constructor each run their own refresh. On a
            // first call the shared array is therefore refreshed five times: here, in each
            // readInstance, in the constructor and in writeInstance.
            if (readInstance() == null) {
                writeInstance(OrigoAnalyticsConfiguration())
            }
            val configuration = readInstance()
            // The !! depends on writeInstance having stored a non-null configuration when the
            // first read came back null.
            return configuration!!
        }

        /**
         * Works in two passes. The first sends each character code with the cursor to a reflective
         * method returning a Long, and keeps that Long xored with companionKey and a constant. The
         * second turns each kept value into a character. Both passes move cursor.index through the
         * same reflective advance call. input must be non-null, because chars!! throws otherwise.
         */
        private fun companionDecodeString(input: String?, seed: Int, result: Array<Any?>) {
            val pad = 2 % 2
            // companionDecodeSeed receives the step. With companionDecodeIndex = 0 it becomes 51,
            // and each loop round then adds 11 to it for companionDecodeIndex.
            val step = companionDecodeIndex + 51
            companionDecodeSeed = step % 128
            val parity = step % 2
            val chars = input?.toCharArray()
            val cursor = StreamCipherState()
            // The seed is set once on the cursor before either pass, and the cursor is passed to
            // every reflective call.
            cursor.seed = seed
            val length = chars!!.size
            val values = LongArray(length)
            cursor.index = 0
            // The reflective calls advance the cursor.
            while (cursor.index < chars.size) {
                val round = companionDecodeSeed + 11
                companionDecodeIndex = round % 128
                val roundParity = round % 2
                // The position is saved before the calls because the advance call changes
                // cursor.index before values is written.
                val position = cursor.index
                val current = chars[cursor.index]
                val longValue = try {
                    val args = arrayOf<Any?>(current.code, cursor, cursor)
                    var method = ReflectionCache.lookup(1170797338)
                    if (method == null) {
                        val first = 301 - (ViewConfiguration.getWindowTouchSlop() shr 8)
                        val second = View.MeasureSpec.makeMeasureSpec(0, 0) + 19
                        val marker = TextUtils.indexOf("", "").toChar()
                        val keyA: Byte = 0
                        val keyB = keyA
                        method = ReflectionCache.resolve(
                            first, second, marker, 1930447558, false, companionDecodeTextB(keyA, keyB.toShort(), keyB),
                            arrayOf<Class<*>?>(Int::class.javaPrimitiveType, Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, *args) as Long
                } catch (e: Throwable) {
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
                // Both xor operands are fixed for a given companionKey, so each stored value is
                // the reflective result xored with a single mask.
                values[position] = longValue xor (companionKey xor 0x76ef350f82177115L)
                try {
                    val args = arrayOf<Any?>(cursor, cursor)
                    var method = ReflectionCache.lookup(-890715054)
                    if (method == null) {
                        val first = -16775974 - Color.rgb(0, 0, 0)
                        val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                        val second = 21 - zoomControlsTimeout.compareTo(0L)
                        val marker = View.getDefaultSize(0, 0).toChar()
                        val keyA: Byte = 0
                        val keyB = (keyA + 1).toByte()
                        method = ReflectionCache.resolve(
                            first, second, marker, -63930994, false, companionDecodeTextB(keyA, keyB.toShort(), (keyB - 1).toByte()),
                            arrayOf<Class<*>?>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
            }
            val decoded = CharArray(length)
            // The index is reset so the second pass walks the characters again from the start.
            cursor.index = 0
            while (cursor.index < chars.size) {
                // toInt().toChar() keeps the low 16 bits, so a kept value of 65601 becomes
                // character code 65.
                decoded[cursor.index] = values[cursor.index].toInt().toChar()
                try {
                    val args = arrayOf<Any?>(cursor, cursor)
                    // The advance call is looked up under the same id, -890715054, as in the first
                    // pass. On a miss it is resolved with different computed arguments but the
                    // same id, name keys and parameter types.
                    var method = ReflectionCache.lookup(-890715054)
                    if (method == null) {
                        val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                        val first = zoomControlsTimeout.compareTo(0L) + 1241
                        val second = 20 - (ViewConfiguration.getPressedStateDuration() shr 16)
                        val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                        val marker = (1 - elapsedRealtimeNanos.compareTo(0L)).toChar()
                        val keyA: Byte = 0
                        val keyB = (keyA + 1).toByte()
                        method = ReflectionCache.resolve(
                            first, second, marker, -63930994, false, companionDecodeTextB(keyA, keyB.toShort(), (keyB - 1).toByte()),
                            arrayOf<Class<*>?>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
            }
            result[0] = String(decoded)
        }

        /**
         * Builds 1 - len * 4 bytes, so len must be zero or negative, and len = 0 gives one byte
         * with no table read. The first byte is 117 - b * 51. Each later byte adds the next
         * companionTableC byte, reading from index 4 - a * 3 onward.
         */
        private fun companionDecodeTextB(a: Byte, b: Short, len: Byte): String {
            val size = 1 - len * 4
            val table = companionTableC
            var offset = 4 - a * 3
            var cursor = 117 - b * 51
            val result = ByteArray(size)
            var i = 0
            if (table == null) {
                val start = offset
                cursor = start + size
                offset = start + 1
            }
            while (true) {
                val nextIndex = i + 1
                result[i] = cursor.toByte()
                if (nextIndex == size) break
                val value = table!![offset]
                offset++
                i = nextIndex
                cursor = value + cursor
            }
            return String(result, Charsets.ISO_8859_1)
        }

        /**
         * Builds a * 2 + 1 bytes, starting from cursor c * 3 + 97. The offset is advanced after
         * each write, so the first table read is at b + 5, and each later byte subtracts one
         * companionTableA byte. The result is stored and the method returns from inside the loop
         * once the last byte is written.
         */
        private fun companionDecodeTextA(a: Short, b: Byte, c: Short, result: Array<Any?>) {
            val last = a * 2
            val table = companionTableA
            var offset = b + 4
            var cursor = c * 3 + 97
            val buffer = ByteArray(last + 1)
            var i = 0
            if (table == null) {
                cursor = offset + -last
            }
            while (true) {
                buffer[i] = cursor.toByte()
                val nextIndex = i + 1
                offset++
                if (i == last) {
                    result[0] = String(buffer, Charsets.ISO_8859_1)
                    return
                }
                cursor += -table!![offset]
                i = nextIndex
            }
        }

        /**
         * Builds len * 2 + 1 bytes, starting from cursor a * 4 + 97. Table reads begin at index b
         * * 3 + 4 and each later byte subtracts one companionTableD byte. With len 0 the single
         * starting byte is stored and no table entry is read.
         */
        private fun companionDecodeTextC(a: Short, b: Int, len: Int, result: Array<Any?>) {
            val last = len * 2
            val table = companionTableD
            var cursor = a * 4 + 97
            var offset = b * 3 + 4
            val buffer = ByteArray(last + 1)
            var i = 0
            if (table == null) {
                val start = offset
                cursor = last + -start
                offset = start + 1
            }
            while (true) {
                buffer[i] = cursor.toByte()
                if (i == last) {
                    result[0] = String(buffer, Charsets.ISO_8859_1)
                    return
                }
                val value = table!![offset]
                i++
                offset++
                cursor += -value
            }
        }

        /**
         * Sets companionTableA, which the companion init and getInstance read for their key bytes,
         * so it must run before the refresh in init.
         */
        private fun companionInitTableA() {
            companionTableA = ByteArray(0)
            companionOffsetB = 40
        }

        /**
         * Sets companionTableD for companionDecodeTextC and companionOffsetE, whose low bit
         * getInstance uses as a key.
         */
        private fun companionInitTableD() {
            companionTableD = ByteArray(0)
            companionOffsetE = 215
        }

        /**
         * Sets companionTableC, which companionDecodeTextB reads when it builds names for
         * companionDecodeString's reflective calls.
         */
        private fun companionInitTableC() {
            companionTableC = ByteArray(0)
            companionOffsetF = 6
        }
    }
}
