/*
 * Runs background checks for hooking and for an attached debugger, and ends the process through
 * Process.killProcess when one fires. Each public or static entry point first refreshes an
 * integrity record kept in a static field that it finds through ReflectionCache. If the record's
 * stored time is still ahead of the current reading, a new two-slot array is built locally;
 * otherwise a static method named by a decoder supplies it. The time is then pushed ahead by a
 * fixed amount between 4853 and 5050, and the array is written back. Both guards launch
 * GlobalScope coroutines that call isGuardDue (a two-second gate on lastCheckTime) before they
 * reach runGuardCheck. Names come from small decoders over key byte tables, delta-encoded tables
 * or a character stream, and the nested StateProvider builds new records with a reuse window.
 */
package com.selbevia.origo.api.dynamicGuard

import com.guard.runtime.StreamCipherState
import com.guard.runtime.reflect.MethodTable
import com.guard.runtime.reflect.ReflectionCache
import android.content.Context
import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.Debug
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.assaabloy.seos.access.apdu.ApduResult
import java.lang.reflect.Constructor
import java.lang.reflect.Field
import java.lang.reflect.Method
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * Runs the hook and debugger guards on [GlobalScope] coroutines and kills the process
 * when a guard fires. Every entry point first refreshes a shared integrity record that
 * is looked up by reflection.
 */
class ReflectiveGuard(private val context: Context) : DynamicGuards() {

    /**
     * Wall-clock milliseconds of the last hook check. It starts at 0, so the first
     * isIntervalElapsed call sees a gap far above two seconds and returns true. Only
     * setLastCheckTime writes it, and only the hook path calls that. The debugger path therefore
     * reads a time set by the most recent hook check, not by its own runs.
     */
    private var lastCheckTime: Long = 0L

    /**
     * Runs once per instance, after the companion setup. It only refreshes the shared record: the
     * result lives in the static field it writes, and nothing is kept on this instance.
     */
    init {
        // Refresh the shared integrity record.
        var cacheField = ReflectionCache.lookup(86474412)
        // A null lookup falls back to resolve, given an id-specific argument set and a name from
        // decodeFieldName. The result is cast to Field, so any other type from either call raises
        // ClassCastException here.
        if (cacheField == null) {
            // The zoom-controls timeout is a positive platform constant, so signum gives 1 and
            // offset evaluates to 961, the same offset the other call sites for this id compute by
            // different means.
            val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
            val offset = java.lang.Long.signum(zoomControlsTimeout) + 960
            val length = (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 19
            // TextUtils.lastIndexOf finds no '0' in an empty range and returns -1, so the tag is
            // -1 - (-1) = 0.
            val tag = (-1 - TextUtils.lastIndexOf("", '0', 0, 0)).toChar()
            val name = arrayOfNulls<Any>(1)
            // decodeFieldName returns nothing and writes the name into slot 0 of this one-element
            // array, which serves as its out parameter.
            decodeFieldName(0, 0, 0, name)
            cacheField = ReflectionCache.resolve(offset, length, tag, 872400752, false, name[0] as String, null)
        }
        // The field is read with a null receiver, so it must be static. Its value is null or an
        // array whose slot 0 holds a one-element LongArray time and whose slot 1 holds a
        // one-element IntArray seed, the layout every write-back below produces.
        val cached = (cacheField as Field).get(null) as Array<Any?>?
        var now = 0L
        var expiry = 0L
        // With no record yet, now and expiry both stay 0. The strict freshness test then fails and
        // forces the reflective rebuild.
        if (cached != null) {
            expiry = (cached[0] as LongArray)[0]
            // The current reading is the first entry of MethodTable.methods, invoked statically
            // with no arguments and cast to Long. Its unit must match the stored time, since the
            // two are compared directly.
            now = (MethodTable.methods[0] as Method).invoke(null) as Long
        }
        val state: Array<Any?>
        // Fresh record: the stored time is still ahead of the reading. Example: expiry 10_000 and
        // now 9_000 take this branch, but now 10_000 does not, because the comparison is strict.
        if (cached != null && expiry > now) {
            state = arrayOfNulls<Any>(2)
            val times = LongArray(1)
            state[0] = times
            state[1] = IntArray(1)
            times[0] = (cached[0] as LongArray)[0]
            // toInt keeps only the low 32 bits of the wall clock, so the seed input wraps around
            // about every 49.7 days of milliseconds.
            val time = System.currentTimeMillis().toInt()
            val inverted = time.inv()
            // The clock and its complement are combined with fixed masks through OR, NOT and
            // signed multiplication. Int arithmetic wraps on overflow, so every clock value yields
            // a defined seed.
            val mixed = -282659531 +
                ((0xd6d5c6de.toInt() or time).inv() or (0x360840ec or inverted).inv()) * -1808 +
                ((0xdff7ffdf.toInt() or time).inv() or (inverted or 0x3f2a79ed).inv()) * 904 +
                ((time or 0xc9f7bf13.toInt()).inv() or 0x9223901 or (inverted or 0x292a3921).inv()) * 904 -
                724858088
            // Three xorshift steps follow: left 13, unsigned right 17, left 5. ushr keeps the
            // middle step from spreading the sign bit. The scrambled value is what lands in slot
            // 1.
            val shifted = (mixed shl 13) xor mixed
            val folded = shifted xor (shifted ushr 17)
            (state[1] as IntArray)[0] = folded xor (folded shl 5)
        } else {
            // Stale or missing record: a class is loaded by a decoded name, and its public static
            // method taking one int is invoked with a fixed seed. The result must be an array with
            // the same two-slot layout, since slot 0 is read as a LongArray just below.
            state = try {
                // classNameKey!! throws NullPointerException if the companion init has not
                // assigned it. Bytes at fixed indices of that table become the decoder's
                // arguments.
                val key = classNameKey!!
                val className = arrayOfNulls<Any>(1)
                decodeClassName(key[105].toInt(), key[5].toInt(), (-key[4]).toByte().toShort(), className)
                val owner = Class.forName(className[0] as String)
                val methodName = arrayOfNulls<Any>(1)
                decodeClassName(key[9].toInt(), key[103].toInt(), 27, methodName)
                owner.getMethod(methodName[0] as String, Int::class.javaPrimitiveType)
                    .invoke(null, -724858088) as Array<Any?>
            } catch (e: Throwable) {
                // Reflective calls wrap the callee's exception. Rethrowing the cause lets the
                // original exception propagate, and a throwable with no cause is rethrown as is.
                throw e.cause ?: e
            }
            // On this branch the time comes from the returned record itself, not from MethodTable.
            now = (state[0] as LongArray)[0]
        }
        (state[0] as LongArray)[0] = now + 4975L
        // By now the record's time holds now + 4975 on either branch. For example, a reading of
        // 1_000 stores 5_975, and later refreshes treat the record as fresh until their reading
        // reaches that value.
        var stateField = ReflectionCache.lookup(86474412)
        if (stateField == null) {
            val offset = View.getDefaultSize(0, 0) + 961
            val length = 19 - View.combineMeasuredStates(0, 0)
            val tag = (ViewConfiguration.getMaximumDrawingCacheSize() shr 24).toChar()
            val name = arrayOfNulls<Any>(1)
            decodeFieldName(0, 0, 0, name)
            stateField = ReflectionCache.resolve(offset, length, tag, 872400752, false, name[0] as String, null)
        }
        (stateField as Field).set(null, state)
    }

    /**
     * Refreshes the record on the caller's thread and then returns at once. The hook test runs
     * later on a GlobalScope coroutine, so its exceptions go to the coroutine's handler and never
     * reach this caller.
     */
    @OptIn(DelicateCoroutinesApi::class)
    override fun invokeHookDetectionGuard() {
        // Advances the shared counters. The parity of step picks which of two lookup branches
        // reads the cached record.
        val step = flowCounter + 55
        flowState = step % 128
        val cached: Array<Any?>?
        if (step % 2 == 0) {
            var cacheField = ReflectionCache.lookup(86474412)
            if (cacheField == null) {
                // MotionEvent.axisFromString returns -1 for an unknown label, so offset is 960 -
                // (-1) = 961 here too.
                val offset = 960 - MotionEvent.axisFromString("")
                val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                val length = java.lang.Long.signum(zoomControlsTimeout) + 18
                val tag = (ViewConfiguration.getMaximumDrawingCacheSize() shr 24).toChar()
                val name = arrayOfNulls<Any>(1)
                decodeFieldName(0, 0, 0, name)
                cacheField = ReflectionCache.resolve(offset, length, tag, 872400752, false, name[0] as String, null)
            }
            cached = (cacheField as Field).get(null) as Array<Any?>?
            27 / 0
        } else {
            // Odd step: same field id, with arguments computed from different platform calls.
            var cacheField = ReflectionCache.lookup(86474412)
            if (cacheField == null) {
                // TextUtils.indexOf finds no '0' in an empty string and returns -1, so offset is
                // 961. Drawable.resolveOpacity(0, 0) returns 0 because both opacities match, so
                // length is 19.
                val offset = 960 - TextUtils.indexOf("", '0')
                val length = Drawable.resolveOpacity(0, 0) + 19
                val uptimeMillis = SystemClock.uptimeMillis()
                // uptimeMillis is positive once the device has booted, so the tag is 1 - 1 = 0.
                val tag = (1 - java.lang.Long.signum(uptimeMillis)).toChar()
                val name = arrayOfNulls<Any>(1)
                decodeFieldName(0, 0, 0, name)
                cacheField = ReflectionCache.resolve(offset, length, tag, 872400752, false, name[0] as String, null)
            }
            cached = (cacheField as Field).get(null) as Array<Any?>?
        }
        var now = 0L
        var expiry = 0L
        if (cached != null) {
            expiry = (cached[0] as LongArray)[0]
            now = (MethodTable.methods[0] as Method).invoke(null) as Long
        }
        val state: Array<Any?>
        // On the fresh path here, the seed comes from this guard's identity hash instead of the
        // clock. Separate guard instances therefore usually start from different seeds.
        if (cached != null && expiry > now) {
            state = arrayOfNulls<Any>(2)
            val times = LongArray(1)
            state[0] = times
            state[1] = IntArray(1)
            times[0] = (cached[0] as LongArray)[0]
            val identityHashCode = System.identityHashCode(this)
            val inverted = identityHashCode.inv()
            val mixed = -435003003 +
                ((0xd2fce0d3.toInt() or inverted).inv() or 0x20031a20) * 168 +
                (0xdffce5df.toInt() or identityHashCode).inv() * 168 +
                ((identityHashCode or 0xf2fffaf3.toInt()).inv() or
                    ((inverted or 0xcdd0a51e.toInt()).inv() or 0x122c40c1)) * 168 +
                594018277
            val shifted = (mixed shl 13) xor mixed
            val folded = shifted xor (shifted ushr 17)
            (state[1] as IntArray)[0] = folded xor (folded shl 5)
        } else {
            // The stale path advances flowCounter from flowState before the rebuild and advances
            // flowState again after it.
            val next = flowState + 61
            flowCounter = next % 128
            state = try {
                // The class name here comes from decodeString with a large fixed index, not from
                // decodeClassName. View.resolveSize(0, 0) returns 0 for an unspecified spec, so
                // offset equals the literal.
                val offset = View.resolveSize(0, 0) + 1040038097
                val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                // The global-action key timeout is positive, so signum gives 1 and the length key
                // passed to decodeString is -7.
                val length = -6 - java.lang.Long.signum(globalActionKeyTimeout)
                val mask = (Color.green(0) - 60).toByte()
                val shift = (15 - ExpandableListView.getPackedPositionChild(0L)).toShort()
                val index = (ViewConfiguration.getScrollDefaultDelay() shr 16) + 2058305368
                val className = arrayOfNulls<Any>(1)
                decodeString(offset, length, mask, shift, index, className)
                // intern returns the canonical instance of the decoded name. Class.forName throws
                // ClassNotFoundException for a name that does not resolve, and the catch below
                // rethrows it.
                val owner = Class.forName((className[0] as String).intern())
                val key = classNameKey!!
                val methodName = arrayOfNulls<Any>(1)
                decodeClassName(key[5].toInt(), key[103].toInt(), 27, methodName)
                owner.getMethod(methodName[0] as String, Int::class.javaPrimitiveType)
                    .invoke(null, 594018277) as Array<Any?>
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            now = (state[0] as LongArray)[0]
            val after = flowCounter + 83
            flowState = after % 128
        }
        (state[0] as LongArray)[0] = now + 4853L
        // The write-back stores now + 4853, the smallest advance among the refresh sites.
        var stateField = ReflectionCache.lookup(86474412)
        if (stateField == null) {
            val offset = 961 - (android.os.Process.myPid() shr 22)
            val length = 19 - ExpandableListView.getPackedPositionGroup(0L)
            val tag = TextUtils.indexOf("", "").toChar()
            val name = arrayOfNulls<Any>(1)
            decodeFieldName(0, 0, 0, name)
            stateField = ReflectionCache.resolve(offset, length, tag, 872400752, false, name[0] as String, null)
        }
        (stateField as Field).set(null, state)
        // Without a dispatcher argument, GlobalScope.launch runs on Dispatchers.Default.
        // isGuardDue, setLastCheckTime and the hook test all run off the caller's thread and may
        // overlap with other launches.
        GlobalScope.launch {
            // lastCheckTime is set before the hook test. A call within two seconds of a previous
            // test therefore skips the test, even if that earlier test found nothing.
            if (isGuardDue(this@ReflectiveGuard)) {
                setLastCheckTime(this@ReflectiveGuard, System.currentTimeMillis())
                // A positive hook result goes to runGuardCheck, which refreshes the record once
                // more and then ends the process.
                if (DynamicGuards.isApplicationHooked(getContext(this@ReflectiveGuard))) runGuardCheck()
            }
        }
    }

    /**
     * Passes this guard in a one-element array; runDebuggerGuard unpacks it from slot 0.
     */
    override fun invokeDebuggerDetectionGuard() {
        dispatchDebuggerGuard(arrayOf<Any?>(this), 1069221651, -1069221651, System.identityHashCode(this))
    }

    /** True when more than two seconds have passed since the last check. */
    private fun isIntervalElapsed(): Boolean {
        // The test is strict: with lastCheckTime 10_000, a clock of 12_001 returns true and 12_000
        // returns false. If the wall clock is set back, the difference goes negative and the
        // result stays false until the clock passes the stored value plus two seconds.
        if (System.currentTimeMillis() - lastCheckTime > 2000L) {
            // Each outcome advances a different member of the counter pair before returning.
            val step = flowState + 119
            flowCounter = step % 128
            return true
        }
        val step = flowCounter + 9
        flowState = step % 128
        if (step % 2 == 0) {
            29 / 0
        }
        return false
    }

    /**
     * Holds the key tables, decoder parameters and flow counters that all instances share. Its
     * init runs when the class is initialized, before any instance's init block.
     */
    companion object {

        /** 0x8b5df8d5900b67e2 as a signed long. */
        private const val DECODE_MASK = -0x74a2072a6ff4981eL

        /**
         * Key table that decodeFieldName adds from; assigned by initFieldNameKey.
         */
        private var fieldNameKey: ByteArray? = null
        private var fieldKeySize = 0
        /**
         * Key table that the companion's decodeMethodName subtracts from. When it is null, that
         * decoder can only build one-character names.
         */
        private var methodNameKey: ByteArray? = null
        private var methodKeySize = 0
        /**
         * Key table that decodeClassName subtracts from. The guard methods also index it at fixed
         * positions to pick decoder arguments, so it must be long enough for those indices.
         */
        private var classNameKey: ByteArray? = null
        private var classKeySize = 0
        /**
         * decodeBase, decodeSeed and decodeIndexBase are passed to reflective helpers as they are,
         * or xored with DECODE_MASK inside decodeString. Only initDecoderKeys sets them.
         */
        private var decodeBase = 0
        private var decodeSeed = 0
        private var decodeIndexBase = 0
        /**
         * Byte form of the delta-encoded table that decodeString reads. When it is null, the
         * length and the characters are taken from encodedShorts.
         */
        private var encodedBytes: ByteArray? = null
        /**
         * Short form of the delta-encoded table. decodeString reads it through !!, so a null here
         * throws NullPointerException on that path.
         */
        private var encodedShorts: ShortArray? = null
        /**
         * decodeState and decodeCounter are decodeString's own pair of mod-128 counters, kept
         * separate from flowCounter and flowState.
         */
        private var decodeState = 0
        private var decodeCounter = 0
        /**
         * flowCounter and flowState start at 0 and 1 and are only assigned non-negative sums taken
         * modulo 128, so both stay within 0..127.
         */
        private var flowCounter = 0
        private var flowState = 0

        /**
         * The three key tables and the decoder parameters are assigned first. StateProvider(0)
         * then performs one record refresh during class setup; constructing it initializes
         * StateProvider and runs its companion init before its constructor body.
         */
        init {
            initMethodNameKey()
            decodeState = 0
            decodeCounter = 1
            initClassNameKey()
            initFieldNameKey()
            flowCounter = 0
            flowState = 1
            initDecoderKeys()
            StateProvider(0)
            val step = flowState + 25
            flowCounter = step % 128
            if (step % 2 != 0) {
                21 / 0
            }
        }

        /**
         * Static entry used by invokeDebuggerDetectionGuard. It forwards only args to
         * runDebuggerGuard and so returns null whenever it completes normally.
         */
        @JvmStatic
        fun dispatchDebuggerGuard(args: Array<Any?>, key: Int, negatedKey: Int, identityHash: Int): Any? =
            runDebuggerGuard(args)

        /**
         * Runs no test of its own. It refreshes the record like the other entry points and then
         * calls killProcess, so every caller that reaches it ends the process.
         */
        @JvmStatic
        fun runGuardCheck() {
            var cacheField = ReflectionCache.lookup(86474412)
            if (cacheField == null) {
                // AndroidCharacter.getMirror returns '0' unchanged (code 48), since digits have no
                // mirror, so offset is 961. indexOf on an empty string returns -1, which makes
                // length 19.
                val offset = AndroidCharacter.getMirror('0').code + 913
                val length = TextUtils.indexOf("", '0', 0, 0) + 20
                val tag = (-1 - TextUtils.lastIndexOf("", '0', 0)).toChar()
                val name = arrayOfNulls<Any>(1)
                decodeFieldName(0, 0, 0, name)
                cacheField = ReflectionCache.resolve(offset, length, tag, 872400752, false, name[0] as String, null)
            }
            val cached = (cacheField as Field).get(null) as Array<Any?>?
            var now = 0L
            var expiry = 0L
            if (cached != null) {
                expiry = (cached[0] as LongArray)[0]
                now = (MethodTable.methods[0] as Method).invoke(null) as Long
            }
            val state: Array<Any?>
            if (cached != null && expiry > now) {
                state = arrayOfNulls<Any>(2)
                val times = LongArray(1)
                state[0] = times
                state[1] = IntArray(1)
                times[0] = (cached[0] as LongArray)[0]
                val inverted = System.currentTimeMillis().toInt().inv()
                // Only the complement of the clock's low 32 bits enters this seed, through two
                // masked terms, before the xorshift.
                val mixed = ((0xce73c366.toInt() or inverted).inv() or 0x21843c10) * -241 - 2136230407 +
                    ((inverted or 0xeff7ff76.toInt()).inv() or 0xc220164) * 241 - 1884501832
                val shifted = (mixed shl 13) xor mixed
                val folded = shifted xor (shifted ushr 17)
                (state[1] as IntArray)[0] = folded xor (folded shl 5)
                val next = flowState + 1
                flowCounter = next % 128
            } else {
                val next = flowCounter + 67
                flowState = next % 128
                state = try {
                    val key = classNameKey!!
                    val className = arrayOfNulls<Any>(1)
                    // Decoder arguments are classNameKey bytes at fixed indices. The third is
                    // sign-extended from a byte to a short, so negative key bytes stay negative.
                    decodeClassName(key[105].toInt(), key[103].toInt(), key[5].toShort(), className)
                    val owner = Class.forName(className[0] as String)
                    val methodName = arrayOfNulls<Any>(1)
                    decodeClassName(key[9].toInt(), key[103].toInt(), 27, methodName)
                    owner.getMethod(methodName[0] as String, Int::class.javaPrimitiveType)
                        .invoke(null, -1884501832) as Array<Any?>
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                now = (state[0] as LongArray)[0]
            }
            (state[0] as LongArray)[0] = now + 4997L
            // The write-back advance here is 4997, the same as in isGuardDue.
            var stateField = ReflectionCache.lookup(86474412)
            if (stateField == null) {
                val offset = KeyEvent.getDeadChar(0, 0) + 961
                val length = Drawable.resolveOpacity(0, 0) + 19
                val tag = Color.red(0).toChar()
                val name = arrayOfNulls<Any>(1)
                decodeFieldName(0, 0, 0, name)
                stateField = ReflectionCache.resolve(offset, length, tag, 872400752, false, name[0] as String, null)
            }
            (stateField as Field).set(null, state)
            // The process is ended only after the record is written back. Callers should not count
            // on any code after this call running.
            killProcess()
        }

        /**
         * Both guards' coroutines call this. It refreshes the record and then hands the timing
         * decision to the guard's isIntervalElapsed, so it has no time test of its own.
         */
        @JvmStatic
        fun isGuardDue(guard: ReflectiveGuard): Boolean {
            val entry = flowState + 65
            flowCounter = entry % 128
            var cacheField = ReflectionCache.lookup(86474412)
            if (cacheField == null) {
                // The tap timeout is far below 65536, so shifting right by 16 gives 0 and offset
                // stays 961. Gravity.getAbsoluteGravity(0, 0) is 0, so length is 19.
                val offset = 961 - (ViewConfiguration.getTapTimeout() shr 16)
                val length = 19 - Gravity.getAbsoluteGravity(0, 0)
                // MeasureSpec.makeMeasureSpec(0, 0) packs size 0 with mode 0 into 0, so the tag is
                // 0.
                val tag = View.MeasureSpec.makeMeasureSpec(0, 0).toChar()
                val name = arrayOfNulls<Any>(1)
                decodeFieldName(0, 0, 0, name)
                cacheField = ReflectionCache.resolve(offset, length, tag, 872400752, false, name[0] as String, null)
            }
            val cached = (cacheField as Field).get(null) as Array<Any?>?
            var now = 0L
            var expiry = 0L
            if (cached != null) {
                expiry = (cached[0] as LongArray)[0]
                now = (MethodTable.methods[0] as Method).invoke(null) as Long
            }
            val state: Array<Any?>
            if (cached != null && expiry > now) {
                state = arrayOfNulls<Any>(2)
                val times = LongArray(1)
                state[0] = times
                state[1] = IntArray(1)
                times[0] = (cached[0] as LongArray)[0]
                val time = System.currentTimeMillis().toInt()
                val inverted = time.inv()
                val mixed = -1238548349 +
                    ((0xcb07530a.toInt() or inverted).inv() or (0xd5c632e7.toInt() or time).inv()) * 210 +
                    ((time or 0xeb3fdf1a.toInt()).inv() or (inverted or 0xf5febef7.toInt()).inv()) * 210 -
                    1859288972
                val shifted = (mixed shl 13) xor mixed
                val folded = shifted xor (shifted ushr 17)
                (state[1] as IntArray)[0] = folded xor (folded shl 5)
                val next = flowState + 125
                flowCounter = next % 128
            } else {
                val next = flowCounter + 109
                flowState = next % 128
                state = try {
                    val offset = TextUtils.indexOf("", "") + 1040038097
                    val length = -7 - TextUtils.getTrimmedLength("")
                    // PointF.length(0, 0) is 0, so the sign term is 0 and mask evaluates to -71.
                    val pointLength = PointF.length(0.0f, 0.0f)
                    val mask = (-71 - (if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1)).toByte()
                    // getThreadPriority(0) returns the calling thread's nice value, in -20..19. (p
                    // + 20) shr 6 is then 0, so shift is 121.
                    val shift = (((android.os.Process.getThreadPriority(0) + 20) shr 6) + 121).toShort()
                    val index = TextUtils.indexOf("", "") + 2058305409
                    val className = arrayOfNulls<Any>(1)
                    decodeString(offset, length, mask, shift, index, className)
                    val owner = Class.forName((className[0] as String).intern())
                    val methodName = arrayOfNulls<Any>(1)
                    // This method-name call passes 40 as the key start directly instead of reading
                    // it from a key byte.
                    decodeClassName(classNameKey!![21].toInt(), 40, 27, methodName)
                    owner.getMethod(methodName[0] as String, Int::class.javaPrimitiveType)
                        .invoke(null, -1859288972) as Array<Any?>
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                now = (state[0] as LongArray)[0]
            }
            (state[0] as LongArray)[0] = now + 4997L
            // The write-back advances the time by 4997 before the interval test runs.
            var stateField = ReflectionCache.lookup(86474412)
            if (stateField == null) {
                val offset = 961 - (ViewConfiguration.getWindowTouchSlop() shr 8)
                val length = 19 - ((android.os.Process.getThreadPriority(0) + 20) shr 6)
                val tag = (ViewConfiguration.getPressedStateDuration() shr 16).toChar()
                val name = arrayOfNulls<Any>(1)
                decodeFieldName(0, 0, 0, name)
                stateField = ReflectionCache.resolve(offset, length, tag, 872400752, false, name[0] as String, null)
            }
            (stateField as Field).set(null, state)
            // Returns the interval result without touching lastCheckTime. The hook path records
            // the time separately through setLastCheckTime after this returns true.
            return guard.isIntervalElapsed()
        }

        /** Decodes an obfuscated string from the byte/short tables into out[0]. */
        private fun decodeString(seed: Int, lengthKey: Int, mask: Byte, shift: Short, index: Int, out: Array<Any?>) {
            // StreamCipherState carries the running index, the count and the previous and current
            // characters across the first-character helper and the loop.
            val state = StreamCipherState()
            val builder = StringBuilder()
            // base is a snapshot of decodeBase, passed only to the length helper. Later steps read
            // the field directly.
            val base = decodeBase
            // The length comes from a reflectively resolved static (int, int) -> Int helper, given
            // lengthKey and decodeBase.
            var length: Int = try {
                var method = ReflectionCache.lookup(983985381)
                if (method == null) {
                    val offset = 941 - ExpandableListView.getPackedPositionGroup(0L)
                    val size = 20 - Color.blue(0)
                    val tag = KeyEvent.keyCodeFromString("").toChar()
                    method = ReflectionCache.resolve(
                        offset, size, tag, 209638713, false, decodeMethodName(1, 0, 0),
                        arrayOf<Class<*>?>(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                    )
                }
                (method as Method).invoke(null, lengthKey, base) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            // A helper result of -1 means the length is held in the table itself. marker is then
            // 1, which also moves the start index one position further.
            val marker = if (length == -1) 1 else 0
            if (marker != 0) {
                val step = decodeCounter + 69
                decodeState = step % 128
                var decoded = encodedBytes
                if (decoded != null) {
                    val size = decoded.size
                    val bytes = ByteArray(size)
                    for (position in 0 until size) {
                        val value = decoded[position]
                        val converted: Byte = try {
                            var method = ReflectionCache.lookup(-1656171005)
                            if (method == null) {
                                val offset = View.getDefaultSize(0, 0) + 1222
                                val span = 20 - View.resolveSize(0, 0)
                                val tag = (Color.rgb(0, 0, 0) + 16777216).toChar()
                                method = ReflectionCache.resolve(
                                    offset, span, tag, -1416597537, false, decodeMethodName(3, 0, 0),
                                    arrayOf<Class<*>?>(Int::class.javaPrimitiveType)
                                )
                            }
                            (method as Method).invoke(null, value.toInt()) as Byte
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        bytes[position] = converted
                    }
                    decoded = bytes
                }
                // The byte table is used when encodedBytes exists; otherwise the length entry is
                // read from encodedShorts.
                if (decoded != null) {
                    val table = encodedBytes
                    val indexBase = decodeIndexBase
                    // The table position comes from the same (int, int) helper, this time given
                    // index and decodeIndexBase.
                    val tableIndex: Int = try {
                        var method = ReflectionCache.lookup(983985381)
                        if (method == null) {
                            val offset = (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 941
                            val scrollFriction = ViewConfiguration.getScrollFriction()
                            val span = 21 - (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1)
                            val tag = (-1 - TextUtils.indexOf("", '0', 0)).toChar()
                            method = ReflectionCache.resolve(
                                offset, span, tag, 209638713, false, decodeMethodName(1, 0, 0),
                                arrayOf<Class<*>?>(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                            )
                        }
                        (method as Method).invoke(null, index, indexBase) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // The entry and decodeBase are each xored with DECODE_MASK and narrowed to
                    // Int, then summed, and the sum is narrowed to a signed byte. The length
                    // therefore lies in -128..127, and a negative one produces an empty result.
                    length = ((table!![tableIndex].toLong() xor DECODE_MASK).toInt().toByte() +
                        (decodeBase.toLong() xor DECODE_MASK).toInt()).toByte().toInt()
                } else {
                    // On the short path, the entry sits at index plus the unmasked
                    // decodeIndexBase, and the sum is narrowed to a short, so the length lies in
                    // -32768..32767.
                    length = ((encodedShorts!![index + (decodeIndexBase.toLong() xor DECODE_MASK).toInt()].toLong() xor
                        DECODE_MASK).toInt().toShort() +
                        (decodeBase.toLong() xor DECODE_MASK).toInt()).toShort().toInt()
                }
            }
            // A zero or negative length skips decoding entirely, and out[0] receives the text of
            // the untouched builder.
            if (length > 0) {
                // Characters after the first are read downward from this start. Example: index
                // 100, length 5, an unmasked base of 0 and marker 0 give a start of 103, and the
                // loop then reads 103, 102, 101 and 100, as long as the first-character helper
                // leaves the index as set.
                state.index = index + length - 2 + (decodeIndexBase.toLong() xor DECODE_MASK).toInt() + marker
                val seedValue = decodeSeed
                // The first character comes from a reflective helper given the state, the seed,
                // decodeSeed and builder. Its result is cast to StringBuilder and receives
                // state.current. The output is taken from builder, so that character reaches
                // out[0] only if the helper returns the same builder.
                val target: Any? = try {
                    var method = ReflectionCache.lookup(-285492684)
                    if (method == null) {
                        val offset = Color.blue(0) + 227
                        val maxVolume = AudioTrack.getMaxVolume()
                        val span = (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) + 17
                        val maxVolume1 = AudioTrack.getMaxVolume()
                        val tag = ((if (maxVolume1 > 0.0f) 1 else if (maxVolume1 == 0.0f) 0 else -1) - 1).toChar()
                        method = ReflectionCache.resolve(
                            offset, span, tag, -668793880, false, decodeMethodName(0, 0, 0),
                            arrayOf<Class<*>?>(
                                Any::class.java, Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType, Any::class.java
                            )
                        )
                    }
                    (method as Method).invoke(null, state, seed, seedValue, builder)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                (target as StringBuilder).append(state.current)
                // Every later character is the previous one plus a decoded delta, so one wrong
                // entry shifts every character after it.
                state.previous = state.current
                var decoded = encodedBytes
                if (decoded != null) {
                    val size = decoded.size
                    val bytes = ByteArray(size)
                    for (position in 0 until size) {
                        bytes[position] = (decoded[position].toLong() xor DECODE_MASK).toInt().toByte()
                    }
                    decoded = bytes
                }
                val useBytes: Int
                // The byte table is read only when it exists and decodeCounter + 105 is even. In
                // every other case the loop reads encodedShorts.
                if (decoded != null) {
                    val step = decodeCounter + 105
                    decodeState = step % 128
                    useBytes = if (step % 2 == 0) 1 else 0
                } else {
                    useBytes = 0
                }
                // count starts at 1 because the first character was produced above. The loop adds
                // length - 1 more, one table entry each.
                state.count = 1
                while (state.count < length) {
                    // (useBytes xor 1) is 0 exactly when useBytes is 1, so this branch is the byte
                    // path.
                    if ((useBytes xor 1) != 1) {
                        val step = decodeCounter + 45
                        decodeState = step % 128
                        val value = (encodedBytes!![state.index--].toLong() xor DECODE_MASK).toInt().toByte()
                        // The unmasked entry plus shift is narrowed to a byte, xored with the
                        // sign-extended mask, and added to the previous code. toChar keeps the low
                        // 16 bits. Example: previous 'a' (97), entry 3, shift 2 and mask 0 give 97
                        // + 5 = 102, which is 'f'.
                        state.current = (state.previous.code + ((value + shift).toByte().toInt() xor mask.toInt())).toChar()
                    } else {
                        val value = (encodedShorts!![state.index--].toLong() xor DECODE_MASK).toInt().toShort()
                        // Short entries follow the same rule but are narrowed to 16 bits before
                        // the xor, so deltas can exceed the byte range.
                        state.current = (state.previous.code + ((value + shift).toShort().toInt() xor mask.toInt())).toChar()
                    }
                    builder.append(state.current)
                    state.previous = state.current
                    state.count++
                }
            }
            out[0] = builder.toString()
        }

        @JvmStatic
        fun setLastCheckTime(guard: ReflectiveGuard, time: Long) {
            var cacheField = ReflectionCache.lookup(86474412)
            if (cacheField == null) {
                val offset = View.MeasureSpec.getSize(0) + 961
                val length = (ViewConfiguration.getWindowTouchSlop() shr 8) + 19
                val tag = (ExpandableListView.getPackedPositionChild(0L) + 1).toChar()
                val name = arrayOfNulls<Any>(1)
                decodeFieldName(0, 0, 0, name)
                cacheField = ReflectionCache.resolve(offset, length, tag, 872400752, false, name[0] as String, null)
            }
            val cached = (cacheField as Field).get(null) as Array<Any?>?
            var now = 0L
            var expiry = 0L
            if (cached != null) {
                // Unlike the other refresh sites, this one advances the counters inside the null
                // check, so only an existing record moves them here.
                val step = flowCounter + 121
                flowState = step % 128
                expiry = (cached[0] as LongArray)[0]
                now = (MethodTable.methods[0] as Method).invoke(null) as Long
            }
            val state: Array<Any?>
            if (cached != null && expiry > now) {
                state = arrayOfNulls<Any>(2)
                val times = LongArray(1)
                state[0] = times
                state[1] = IntArray(1)
                times[0] = (cached[0] as LongArray)[0]
                // The fresh-path seed here also starts from the clock's low 32 bits. The shared
                // term outer appears twice, with opposite signs on its multipliers.
                val current = System.currentTimeMillis().toInt()
                val outer = (current or 0x241c33d3).inv()
                val mixed = -1665792323 +
                    ((0xdbe3cc2c.toInt() or current).inv() or 0x20140212 or (0xc4e9b9c5.toInt() or current).inv()) * -880 +
                    ((0xdbe3cc2c.toInt() or current.inv()).inv() or 0x3b16463a or outer) * -880 +
                    outer * 880 + 2144145309
                val shifted = (mixed shl 13) xor mixed
                val folded = shifted xor (shifted ushr 17)
                (state[1] as IntArray)[0] = folded xor (folded shl 5)
                val next = flowCounter + 45
                flowState = next % 128
            } else {
                val next = flowCounter + 87
                flowState = next % 128
                state = try {
                    // myPid() shr 22 is 0 for any process id below 4194304, so offset equals the
                    // literal.
                    val offset = 1040038097 - (android.os.Process.myPid() shr 22)
                    val length = -7 - ((android.os.Process.getThreadPriority(0) + 20) shr 6)
                    // getFadingEdgeLength is far below 65536, so mask is 116. The packed position
                    // of group 0 is 0, so its signum is 0 and shift is 96.
                    val mask = ((ViewConfiguration.getFadingEdgeLength() shr 16) + 116).toByte()
                    val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
                    val shift = (96 - java.lang.Long.signum(packedPositionForGroup)).toShort()
                    val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                    // complexToFraction(0, 0, 0) is 0, so the sign term is 0 and index equals the
                    // literal.
                    val index = (if (complexToFraction > 0.0f) 1 else if (complexToFraction == 0.0f) 0 else -1) +
                        2058305453
                    val className = arrayOfNulls<Any>(1)
                    decodeString(offset, length, mask, shift, index, className)
                    val owner = Class.forName((className[0] as String).intern())
                    val key = classNameKey!!
                    val methodName = arrayOfNulls<Any>(1)
                    decodeClassName(key[5].toInt(), key[103].toInt(), 27, methodName)
                    owner.getMethod(methodName[0] as String, Int::class.javaPrimitiveType)
                        .invoke(null, 2144145309) as Array<Any?>
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                now = (state[0] as LongArray)[0]
            }
            (state[0] as LongArray)[0] = now + 4933L
            var stateField = ReflectionCache.lookup(86474412)
            if (stateField == null) {
                val offset = 961 - Gravity.getAbsoluteGravity(0, 0)
                val length = Gravity.getAbsoluteGravity(0, 0) + 19
                val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                val tag = (java.lang.Long.signum(zoomControlsTimeout) - 1).toChar()
                val name = arrayOfNulls<Any>(1)
                decodeFieldName(0, 0, 0, name)
                stateField = ReflectionCache.resolve(offset, length, tag, 872400752, false, name[0] as String, null)
            }
            (stateField as Field).set(null, state)
            // This is set only after the refresh succeeds. If the refresh throws, the old time
            // stays, and the next isGuardDue still measures from it.
            guard.lastCheckTime = time
        }

        @JvmStatic
        fun getContext(guard: ReflectiveGuard): Context {
            val entry = flowState + 109
            flowCounter = entry % 128
            var cacheField = ReflectionCache.lookup(86474412)
            if (cacheField == null) {
                val offset = (ViewConfiguration.getTouchSlop() shr 8) + 961
                val length = Color.blue(0) + 19
                val tag = (ViewConfiguration.getWindowTouchSlop() shr 8).toChar()
                val name = arrayOfNulls<Any>(1)
                decodeFieldName(0, 0, 0, name)
                cacheField = ReflectionCache.resolve(offset, length, tag, 872400752, false, name[0] as String, null)
            }
            val cached = (cacheField as Field).get(null) as Array<Any?>?
            var now = 0L
            var expiry = 0L
            if (cached != null) {
                expiry = (cached[0] as LongArray)[0]
                now = (MethodTable.methods[0] as Method).invoke(null) as Long
            }
            val state: Array<Any?>
            if (cached != null && expiry > now) {
                state = arrayOfNulls<Any>(2)
                val times = LongArray(1)
                state[0] = times
                state[1] = IntArray(1)
                times[0] = (cached[0] as LongArray)[0]
                val time = System.currentTimeMillis().toInt()
                val inverted = time.inv()
                val mixed = -416463534 +
                    ((0xe0bd7fe9.toInt() or time).inv() or ((inverted or 0x1fc7a076).inv() or 0xc0100608.toInt())) * 717 +
                    ((0xe0bd7fe9.toInt() or inverted).inv() or 0xc0100608.toInt() or (time or 0x1fc7a076).inv()) * 717 +
                    1736838685
                val shifted = (mixed shl 13) xor mixed
                val folded = shifted xor (shifted ushr 17)
                (state[1] as IntArray)[0] = folded xor (folded shl 5)
            } else {
                state = try {
                    val offset = 1040038097 - View.MeasureSpec.getSize(0)
                    val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
                    val length = -7 - java.lang.Long.signum(packedPositionForGroup)
                    // ImageFormat.getBitsPerPixel returns -1 for the unknown format 0, so mask is
                    // -68 - (-1) = -67.
                    val mask = (-68 - ImageFormat.getBitsPerPixel(0)).toByte()
                    val shift = (TextUtils.indexOf("", "", 0, 0) + 29).toShort()
                    // The edge slop is small, so shifting right by 16 gives 0 and index equals the
                    // literal.
                    val index = 2058305495 - (ViewConfiguration.getEdgeSlop() shr 16)
                    val className = arrayOfNulls<Any>(1)
                    decodeString(offset, length, mask, shift, index, className)
                    val owner = Class.forName((className[0] as String).intern())
                    val methodName = arrayOfNulls<Any>(1)
                    // The first argument is a classNameKey byte, negated and narrowed back to a
                    // byte. A byte of -128 therefore stays -128 instead of becoming 128.
                    decodeClassName((-classNameKey!![51]).toByte().toInt(), 40, 27, methodName)
                    owner.getMethod(methodName[0] as String, Int::class.javaPrimitiveType)
                        .invoke(null, 1736838685) as Array<Any?>
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                now = (state[0] as LongArray)[0]
            }
            (state[0] as LongArray)[0] = now + 4988L
            var stateField = ReflectionCache.lookup(86474412)
            if (stateField == null) {
                val offset = (ViewConfiguration.getTapTimeout() shr 16) + 961
                val length = 19 - Color.red(0)
                val tag = TextUtils.getTrimmedLength("").toChar()
                val name = arrayOfNulls<Any>(1)
                decodeFieldName(0, 0, 0, name)
                stateField = ReflectionCache.resolve(offset, length, tag, 872400752, false, name[0] as String, null)
            }
            (stateField as Field).set(null, state)
            // The refresh does not change context; it is the value captured at construction.
            val result = guard.context
            val step = flowCounter + 91
            flowState = step % 128
            if (step % 2 == 0) {
                throw NullPointerException()
            }
            return result
        }

        @OptIn(DelicateCoroutinesApi::class)
        private fun runDebuggerGuard(args: Array<Any?>): Any? {
            val guard = args[0] as ReflectiveGuard
            val entry = flowCounter + 31
            flowState = entry % 128
            var cacheField = ReflectionCache.lookup(86474412)
            if (cacheField == null) {
                // View.resolveSizeAndState(0, 0, 0) is 0, so offset is 961. getMirror('0') is '0',
                // so the tag is 48 - 48 = 0.
                val offset = 961 - View.resolveSizeAndState(0, 0, 0)
                val length = (ViewConfiguration.getScrollDefaultDelay() shr 16) + 19
                val tag = (AndroidCharacter.getMirror('0').code - 48).toChar()
                val name = arrayOfNulls<Any>(1)
                decodeFieldName(0, 0, 0, name)
                cacheField = ReflectionCache.resolve(offset, length, tag, 872400752, false, name[0] as String, null)
            }
            val cached = (cacheField as Field).get(null) as Array<Any?>?
            var now = 0L
            var expiry = 0L
            if (cached != null) {
                val step = flowCounter + 125
                flowState = step % 128
                expiry = (cached[0] as LongArray)[0]
                now = (MethodTable.methods[0] as Method).invoke(null) as Long
            }
            val state: Array<Any?>
            if (cached != null && expiry > now) {
                state = arrayOfNulls<Any>(2)
                val times = LongArray(1)
                state[0] = times
                state[1] = IntArray(1)
                times[0] = (cached[0] as LongArray)[0]
                val time = System.currentTimeMillis().toInt()
                val mixed = -589714737 +
                    ((0xdfbb7f79.toInt() or time).inv() or (time.inv() or 0x3eedf987).inv()) * -318 +
                    ((0x3a44d987 or time).inv() or 0x4a92000) * -318 +
                    ((time or 0xc5bb2678.toInt()).inv() or 0xdb125f79.toInt()) * 318 +
                    1477054202
                val shifted = (mixed shl 13) xor mixed
                val folded = shifted xor (shifted ushr 17)
                (state[1] as IntArray)[0] = folded xor (folded shl 5)
                val next = flowState + 77
                flowCounter = next % 128
            } else {
                var current = flowState
                flowCounter = (current + 89) % 128
                current += 37
                flowCounter = current % 128
                state = try {
                    val key = classNameKey!!
                    val className = arrayOfNulls<Any>(1)
                    // The third argument is classNameKey[65], negated and narrowed to a byte, then
                    // widened to a short. Negation of -128 wraps back to -128.
                    decodeClassName(key[105].toInt(), 40, (-key[65]).toByte().toShort(), className)
                    val owner = Class.forName(className[0] as String)
                    val methodName = arrayOfNulls<Any>(1)
                    decodeClassName(key[5].toInt(), key[103].toInt(), 27, methodName)
                    owner.getMethod(methodName[0] as String, Int::class.javaPrimitiveType)
                        .invoke(null, 1477054202) as Array<Any?>
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                now = (state[0] as LongArray)[0]
            }
            (state[0] as LongArray)[0] = now + 4880L
            var stateField = ReflectionCache.lookup(86474412)
            if (stateField == null) {
                val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                val offset = 962 - java.lang.Long.signum(globalActionKeyTimeout)
                val length = 18 - KeyEvent.getModifierMetaStateMask().toByte()
                val tag = ExpandableListView.getPackedPositionGroup(0L).toChar()
                val name = arrayOfNulls<Any>(1)
                decodeFieldName(0, 0, 0, name)
                stateField = ReflectionCache.resolve(offset, length, tag, 872400752, false, name[0] as String, null)
            }
            (stateField as Field).set(null, state)
            // isGuardDue runs first, so the record refresh and the interval check happen even with
            // no debugger attached. The && short-circuits, so Debug.isDebuggerConnected is queried
            // only after the interval has elapsed.
            GlobalScope.launch {
                if (isGuardDue(guard) && Debug.isDebuggerConnected())
                    runGuardCheck()
            }
            // Nothing is returned. The launched test runs later and reports only by ending the
            // process.
            return null
        }

        /**
         * Both parity branches call Process.killProcess on the current pid, so the process ends
         * whatever state the counters are in.
         */
        private fun killProcess() {
            val step = flowCounter + 117
            flowState = step % 128
            if (step % 2 == 0) {
                android.os.Process.killProcess(android.os.Process.myPid())
                throw NullPointerException()
            }
            android.os.Process.killProcess(android.os.Process.myPid())
        }

        /**
         * Assigns the parameters that decodeString reads. The companion init calls this after the
         * key tables are set and before StateProvider(0).
         */
        internal fun initDecoderKeys() {
            decodeIndexBase = 358328151
            decodeBase = -1878300700
            decodeSeed = 1376329840
            encodedBytes = byteArrayOf()
        }

        /** Builds a method name from [methodNameKey]. */
        private fun decodeMethodName(base: Short, count: Int, offsetKey: Byte): String {
            val key = methodNameKey
            var keyIndex = 3 - offsetKey * 4
            var value = 110 - base
            val last = count * 2
            // A negative count gives a negative array size and throws NegativeArraySizeException.
            val bytes = ByteArray(last + 1)
            // With a null key, only count 0 completes: the shift by -last is then 0, and any
            // further character reaches key!! and throws.
            if (key == null) {
                value += -last
            }
            var position = 0
            while (true) {
                bytes[position] = value.toByte()
                val next = position + 1
                if (position == last) {
                    return java.lang.String(bytes, 0).toString()
                }
                keyIndex++
                value += -key!![keyIndex]
                position = next
            }
        }

        /** Builds a field name from [fieldNameKey] into out[0]. */
        private fun decodeFieldName(keyOffset: Byte, step: Int, lengthKey: Byte, out: Array<Any?>) {
            var value = 97 - step * 3
            val key = fieldNameKey
            var keyIndex = 3 - keyOffset * 2
            val span = lengthKey * 4
            val bytes = ByteArray(1 - span)
            val last = 0 - span
            var position = -1
            // With a null key, only a one-character name completes, and the value += last shift is
            // then 0. Longer names throw at key!!.
            if (key == null) {
                value += last
            }
            while (true) {
                position++
                bytes[position] = value.toByte()
                keyIndex++
                if (position == last) {
                    out[0] = java.lang.String(bytes, 0).toString()
                    return
                }
                value += key!![keyIndex]
            }
        }

        /**
         * Assigns the field-name key table and its recorded size.
         */
        internal fun initFieldNameKey() {
            fieldNameKey = byteArrayOf()
            fieldKeySize = 66
        }

        /**
         * Assigns the class-name key table and its recorded size. The guard methods index the
         * table directly, so its contents fix their decoder arguments.
         */
        internal fun initClassNameKey() {
            classNameKey = byteArrayOf()
            classKeySize = 7
        }

        /**
         * Assigns the method-name key table and its recorded size, read by decodeMethodName.
         */
        internal fun initMethodNameKey() {
            methodNameKey = byteArrayOf()
            methodKeySize = 68
        }

        /** Builds a class or method name from [classNameKey] into out[0]. */
        private fun decodeClassName(base: Int, keyStart: Int, lengthKey: Short, out: Array<Any?>) {
            var value = base + 97
            val key = classNameKey
            var keyIndex = keyStart * 2 + 4
            val span = lengthKey * 2
            val bytes = ByteArray(55 - span)
            val last = 54 - span
            var position = -1
            // With a null key, the first character becomes last - keyIndex - 2, and only a
            // one-character name finishes before key!! throws.
            if (key == null) {
                value = last + -keyIndex - 2
                keyIndex++
            }
            while (true) {
                position++
                bytes[position] = value.toByte()
                if (position == last) {
                    out[0] = java.lang.String(bytes, 0).toString()
                    return
                }
                value = value + -key!![keyIndex] - 2
                keyIndex++
            }
        }
    }

    /**
     * Nested class whose public constructor performs one record refresh, using its own companion's
     * key tables, decoders and decipher. Unqualified names inside it resolve to that companion,
     * not to the outer one.
     */
    class StateProvider private constructor() {

        constructor(marker: Byte) : this() {
            var cacheField = ReflectionCache.lookup(86474412)
            if (cacheField == null) {
                // Color.argb(0, 0, 0, 0) is 0 and lastIndexOf on an empty range is -1, so offset
                // is 961 and length 19.
                val offset = 961 - Color.argb(0, 0, 0, 0)
                val length = 18 - TextUtils.lastIndexOf("", '0', 0, 0)
                val scrollFriction = ViewConfiguration.getScrollFriction()
                val tag = ((if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1) - 1).toChar()
                // The name's shape follows this companion's key table size s. Both start and
                // length key are s - 4, giving 1 - 2 * (s - 4) = 9 - 2s characters, so s must be
                // at most 4. toByte also wraps sizes from 128 on.
                val nameBase = fieldNameKey!!.size.toByte()
                val nameStep = (nameBase - 4).toByte()
                val name = arrayOfNulls<Any>(1)
                decodeFieldName(nameBase.toInt(), nameStep, nameStep, name)
                cacheField = ReflectionCache.resolve(offset, length, tag, 872400752, false, name[0] as String, null)
            }
            val cached = (cacheField as Field).get(null) as Array<Any?>?
            var now = 0L
            var expiry = 0L
            if (cached != null) {
                expiry = (cached[0] as LongArray)[0]
                now = (MethodTable.methods[0] as Method).invoke(null) as Long
            }
            val state: Array<Any?>
            // The fresh path seeds from the clock here too; only the fixed masks and multipliers
            // differ from the outer refresh sites.
            if (cached != null && expiry > now) {
                state = arrayOfNulls<Any>(2)
                val times = LongArray(1)
                state[0] = times
                state[1] = IntArray(1)
                times[0] = (cached[0] as LongArray)[0]
                val time = System.currentTimeMillis().toInt()
                val inverted = time.inv()
                val mixed = -1826935287 +
                    ((time or 0x4f3786ff).inv() or ((0xf0cd7df1.toInt() or inverted).inv() or 0xb0000800.toInt())) * -68 +
                    (0xff378eff.toInt() or inverted).inv() * -68 +
                    ((0xb0c87900.toInt() or inverted).inv() or 0xf0050cf1.toInt()) * 68 +
                    1335654757
                val shifted = (mixed shl 13) xor mixed
                val folded = shifted xor (shifted ushr 17)
                (state[1] as IntArray)[0] = folded xor (folded shl 5)
            } else {
                // On the stale path, the class name comes from decipher and the method name from
                // the nested decodeClassName. The static method found is invoked with a fixed
                // seed.
                state = try {
                    // The key-repeat timeout is far below 65536, so the shift gives 0.
                    // getBitsPerPixel(0) is -1, so the tag is 0.
                    val offset = (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 1602635742
                    val tag = (ImageFormat.getBitsPerPixel(0) + 1).toChar()
                    val className = arrayOfNulls<Any>(1)
                    decipher("\u0000\u0000\u0000\u0000", "", offset, tag, "", className)
                    val owner = Class.forName((className[0] as String).intern())
                    val methodName = arrayOfNulls<Any>(1)
                    decodeClassName(0, 0, 0, methodName)
                    owner.getMethod(methodName[0] as String, Int::class.javaPrimitiveType)
                        .invoke(null, 1335654757) as Array<Any?>
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                now = (state[0] as LongArray)[0]
            }
            (state[0] as LongArray)[0] = now + 5050L
            // The write-back advance here is 5050, the largest among the refresh sites.
            var stateField = ReflectionCache.lookup(86474412)
            if (stateField == null) {
                val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                // elapsedRealtimeNanos is positive, so signum gives 1 and offset is 961.
                val offset = java.lang.Long.signum(elapsedRealtimeNanos) + 960
                val length = View.MeasureSpec.getSize(0) + 19
                val scrollFriction = ViewConfiguration.getScrollFriction()
                val tag = (1 - (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1)).toChar()
                val nameBase = fieldNameKey!!.size.toByte()
                val nameStep = (nameBase - 4).toByte()
                val name = arrayOfNulls<Any>(1)
                decodeFieldName(nameBase.toInt(), nameStep, nameStep, name)
                stateField = ReflectionCache.resolve(offset, length, tag, 872400752, false, name[0] as String, null)
            }
            (stateField as Field).set(null, state)
        }

        /**
         * Separate copies of the key tables, counters and cipher constants. They share names with
         * the outer companion but are distinct fields, so assigning one set leaves the other
         * unchanged.
         */
        companion object {

            /** 0xfae3954de3471c89 as a signed long. */
            private const val CIPHER_MASK = -0x051c6ab21cb8e377L

            private var fieldNameKey: ByteArray? = null
            private var fieldKeySize = 0
            private var methodNameKey: ByteArray? = null
            private var classNameKey: ByteArray? = null
            private var classKeySize = 0
            private var methodKeySize = 0
            private var decodeState = 0
            private var decodeCounter = 0
            private var flowCounter = 0
            private var flowState = 0
            /**
             * cipherLong, cipherInt and cipherChar are set in init and unmasked with CIPHER_MASK
             * inside decipher. There they xor into every output character.
             */
            private var cipherLong = 0L
            private var cipherInt = 0
            private var cipherChar = '\u0000'

            /**
             * Runs when StateProvider is first initialized, before its constructor body. The key
             * tables and cipher constants must be in place because the constructor and newState
             * decode with them.
             */
            init {
                fieldKeySize = 0
                methodNameKey = null
                classNameKey = null
                initMethodNameKey()
                decodeState = 0
                decodeCounter = 1
                initClassNameKey()
                initFieldNameKey()
                flowCounter = 0
                flowState = 1
                cipherLong = -368286582756139895L
                cipherInt = -481878903
                cipherChar = '\uc75b'
            }

            /** Deciphers [encoded] with the given key material into out[0]. */
            private fun decipher(key: String?, table: String?, shift: Int, mask: Char, encoded: String?, out: Array<Any?>) {
                val entry = decodeCounter + 81
                decodeState = entry % 128
                val input = encoded?.toCharArray()
                val tableChars = table?.toCharArray()
                val keyChars = key?.toCharArray()
                val cipher = StreamCipherState()
                // table, key and input pass through !!, so a null argument throws
                // NullPointerException before any helper runs.
                val tableLength = tableChars!!.size
                val tableCopy = CharArray(tableLength)
                val keyLength = keyChars!!.size
                val keyCopy = CharArray(keyLength)
                System.arraycopy(tableChars, 0, tableCopy, 0, tableLength)
                System.arraycopy(keyChars, 0, keyCopy, 0, keyLength)
                // Before the loop, the first table character is xored with mask, and the third key
                // character is raised by shift narrowed to 16 bits. For example, a shift of 65537
                // adds 1.
                tableCopy[0] = (tableCopy[0].code xor mask.code).toChar()
                keyCopy[2] = (keyCopy[2].code + shift.toChar().code).toChar()
                val size = input!!.size
                val output = CharArray(size)
                // position is both the loop index and the output index. The helpers see it through
                // the shared state object.
                cipher.position = 0
                val start = decodeState + 37
                decodeCounter = start % 128
                while (cipher.position < size) {
                    val step = decodeCounter + 3
                    decodeState = step % 128
                    val first: Int = try {
                        var method = ReflectionCache.lookup(71185194)
                        if (method == null) {
                            val offset = Gravity.getAbsoluteGravity(0, 0) + 1000
                            val length = 18 - ImageFormat.getBitsPerPixel(0)
                            val tag = View.resolveSize(0, 0).toChar()
                            // The helper's name follows the method key table size s: keyStart and
                            // lengthKey are both s - 4, which gives 1 - 4 * (s - 4) characters.
                            val nameBase = methodNameKey!!.size.toByte()
                            val nameStep = (nameBase - 4).toByte()
                            method = ReflectionCache.resolve(
                                offset, length, tag, 853969654, false,
                                decodeMethodName(nameBase, nameStep.toShort(), nameStep.toInt()),
                                arrayOf<Class<*>?>(Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, cipher) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    val second: Int = try {
                        var method = ReflectionCache.lookup(-1480737049)
                        if (method == null) {
                            val offset = 283 - (android.os.Process.myTid() shr 22)
                            val length = 18 - (ViewConfiguration.getMaximumFlingVelocity() shr 16)
                            val tag = TextUtils.getTrimmedLength("").toChar()
                            method = ReflectionCache.resolve(
                                offset, length, tag, -1855649989, false, decodeMethodName(2, 0, 0),
                                arrayOf<Class<*>?>(Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, cipher) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // The index position % 4 cycles through 0, 1, 2 and 3, so this entry is read
                    // in a fixed four-slot rotation.
                    val rotated = tableCopy[cipher.position % 4].code * 32718
                    val keyChar = keyCopy[first]
                    try {
                        var method = ReflectionCache.lookup(-637463068)
                        if (method == null) {
                            val offset = 377 - (ViewConfiguration.getKeyRepeatDelay() shr 16)
                            val length = (ViewConfiguration.getKeyRepeatDelay() shr 16) + 18
                            val tag = KeyEvent.normalizeMetaState(0).toChar()
                            method = ReflectionCache.resolve(
                                offset, length, tag, -321278920, false, decodeMethodName(0, 0, 0),
                                arrayOf<Class<*>?>(Any::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                            )
                        }
                        (method as Method).invoke(null, cipher, rotated, keyChar.code)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    val scaled = tableCopy[second].code * 32718
                    // This reads the same slot, keyCopy[first], as keyChar, but after the third
                    // helper has run.
                    val nextKeyChar = keyCopy[first]
                    val mixedChar: Char = try {
                        var method = ReflectionCache.lookup(-777083547)
                        if (method == null) {
                            val offset = Color.red(0) + 339
                            val length = ExpandableListView.getPackedPositionType(0L) + 19
                            val tag = (19652 - TextUtils.lastIndexOf("", '0', 0, 0)).toChar()
                            method = ReflectionCache.resolve(
                                offset, length, tag, -411689799, false, decodeMethodName(3, 0, 0),
                                arrayOf<Class<*>?>(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                            )
                        }
                        (method as Method).invoke(null, scaled, nextKeyChar.code) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // Writing slot second in both copies feeds the mixed values into the
                    // characters that follow.
                    keyCopy[second] = mixedChar
                    tableCopy[second] = cipher.output
                    val position = cipher.position
                    val inputChar = input[cipher.position]
                    // The three masked fields do not change after init, so they reduce to one
                    // constant per process. Only tableCopy[second] and the input character vary
                    // from one character to the next.
                    output[position] = (tableCopy[second].code xor inputChar.code xor
                        (cipherLong xor CIPHER_MASK).toInt() xor
                        (cipherInt.toLong() xor CIPHER_MASK).toInt() xor
                        (cipherChar.code.toLong() xor CIPHER_MASK).toInt().toChar().code).toChar()
                    cipher.position++
                }
                val decoded = String(output)
                val end = decodeState + 53
                decodeCounter = end % 128
                if (end % 2 == 0) {
                    throw NullPointerException()
                }
                out[0] = decoded
            }

            @JvmStatic
            fun newState(seed: Int): Array<Any?> {
                val entry = flowCounter + 119
                flowState = entry % 128
                // The same layout that the refresh sites expect: slot 0 holds a one-element
                // LongArray time and slot 1 a one-element IntArray seed.
                val state = arrayOf<Any?>(LongArray(1), IntArray(1))
                val capsMode = TextUtils.getCapsMode("", 0, 0)
                val clockTag = (TextUtils.indexOf("", '0') + 1).toChar()
                val clockClassName = arrayOfNulls<Any>(1)
                // The clock class and method names are deciphered on every call but used only at
                // the end.
                decipher("\u0000\u0000\u0000\u0000", "", capsMode, clockTag, "", clockClassName)
                val clockClass = Class.forName((clockClassName[0] as String).intern())
                val clockOffset = 1876832870 - (ViewConfiguration.getFadingEdgeLength() shr 16)
                val clockMethodTag = ((ViewConfiguration.getScrollBarFadeDuration() shr 16) + 62031).toChar()
                val clockMethodName = arrayOfNulls<Any>(1)
                decipher("\u0000\u0000\u0000\u0000", "", clockOffset, clockMethodTag, "", clockMethodName)
                val clockMethod = (clockMethodName[0] as String).intern()
                var timeField = ReflectionCache.lookup(307430264)
                if (timeField == null) {
                    val offset = 653 - (ViewConfiguration.getPressedStateDuration() shr 16)
                    val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                    val length = 20 - java.lang.Long.signum(elapsedRealtimeNanos)
                    val tag = (19212 - android.os.Process.getGidForName("")).toChar()
                    val name = arrayOfNulls<Any>(1)
                    decodeFieldName(0, 0, 0, name)
                    timeField = ReflectionCache.resolve(offset, length, tag, 613137060, false, name[0] as String, null)
                }
                // A stored timestamp of -1 skips the reuse test, so the record is always rebuilt.
                val lastTime = (timeField as Field).getLong(null)
                var cachedRecord: Array<Any?>? = null
                if (lastTime != -1L) {
                    val limitOffset = ViewConfiguration.getLongPressTimeout() shr 16
                    val limitTag = (-1 - MotionEvent.axisFromString("")).toChar()
                    val limitClassName = arrayOfNulls<Any>(1)
                    decipher("\u0000\u0000\u0000\u0000", "", limitOffset, limitTag, "", limitClassName)
                    val limitClass = Class.forName((limitClassName[0] as String).intern())
                    val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
                    val limitMethodOffset = java.lang.Long.signum(packedPositionForGroup) + 1876832870
                    val limitMethodTag = ((ViewConfiguration.getDoubleTapTimeout() shr 16) + 62031).toChar()
                    val limitMethodName = arrayOfNulls<Any>(1)
                    decipher("\u0000\u0000\u0000\u0000", "", limitMethodOffset, limitMethodTag, "", limitMethodName)
                    // The reuse test is inclusive. With lastTime 10_000, a returned value of
                    // 11_874 still reuses the stored record, and 11_875 rebuilds it.
                    if (lastTime + 1874L >=
                        limitClass.getDeclaredMethod((limitMethodName[0] as String).intern()).invoke(null) as Long
                    ) {
                        var recordField = ReflectionCache.lookup(304659701)
                        if (recordField == null) {
                            val complexToFloat = TypedValue.complexToFloat(0)
                            val offset = 653 - (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1)
                            val packedPositionForGroup1 = ExpandableListView.getPackedPositionForGroup(0)
                            val length = java.lang.Long.signum(packedPositionForGroup1) + 19
                            val tag = (19213 - (ViewConfiguration.getScrollBarFadeDuration() shr 16)).toChar()
                            // This record field's name is shaped from fieldKeySize shifted right
                            // by 2, not from the key table's length as in the constructor.
                            val nameBase = (fieldKeySize ushr 2).toByte()
                            val nameStep = (nameBase - 3).toByte()
                            val name = arrayOfNulls<Any>(1)
                            decodeFieldName(nameBase.toInt(), nameStep, nameStep, name)
                            recordField = ReflectionCache.resolve(offset, length, tag, 619709737, false, name[0] as String, null)
                        }
                        // stored must have four slots: IntArrays at 1 and 2 and a nullable String
                        // at 3. Its slot 0 is not copied.
                        val stored = (recordField as Field).get(null) as Array<Any?>
                        // A new array is built instead of changing stored, so the record in the
                        // static field keeps its old seed.
                        val fresh = arrayOfNulls<Any>(4)
                        val seeds = IntArray(1)
                        fresh[0] = seeds
                        val lows = IntArray(1)
                        fresh[1] = lows
                        val highs = IntArray(1)
                        fresh[2] = highs
                        val high = (stored[2] as IntArray)[0]
                        val low = (stored[1] as IntArray)[0]
                        val label = stored[3] as String?
                        highs[0] = high
                        lows[0] = low
                        fresh[3] = label
                        // The reused record's new seed comes only from the caller's seed, through
                        // fixed masks and the xorshift.
                        val inverted = seed.inv()
                        val mixed = -1324931889 +
                            ((0xf367e7c3.toInt() or seed).inv() or 0x4981004 or (0x2f987aff or inverted).inv()) * 886 +
                            ((0xc98183c or inverted).inv() or 0x279872c7) * -1772 +
                            (inverted or 0x279872c7).inv() * 886 - 2002361006
                        val shifted = (mixed shl 13) xor mixed
                        val folded = shifted xor (shifted ushr 17)
                        seeds[0] = folded xor (folded shl 5)
                        cachedRecord = fresh
                    }
                }
                val record: Array<Any?>
                if (cachedRecord != null) {
                    record = cachedRecord
                } else {
                    // No reusable record: a one-int constructor, taken from the cache or resolved,
                    // is invoked with a fixed argument. Reflective failures are unwrapped and
                    // rethrown.
                    val instance: Any? = try {
                        val constructor = ReflectionCache.lookup(1256231937)
                        (
                            if (constructor == null) {
                                ReflectionCache.resolve(
                                    633 - ExpandableListView.getPackedPositionType(0L), 20 - Color.alpha(0),
                                    Gravity.getAbsoluteGravity(0, 0).toChar(), 2084056541, false, null,
                                    arrayOf<Class<*>?>(Int::class.javaPrimitiveType)
                                )
                            } else {
                                constructor
                            } as Constructor<*>
                            ).newInstance(-1073963957)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // ApduResult.`c$485ffb31` turns the seed and that instance into the record.
                    // The result is cast to Array<Any?> and must have the four-slot layout read
                    // below.
                    record = ApduResult.`c$485ffb31`(seed, instance) as Array<Any?>
                    var recordField = ReflectionCache.lookup(304659701)
                    if (recordField == null) {
                        val uptimeMillis = SystemClock.uptimeMillis()
                        val offset = java.lang.Long.signum(uptimeMillis) + 652
                        val length = 18 - TextUtils.indexOf("", '0', 0, 0)
                        val tag = ((ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 19213).toChar()
                        val nameBase = (fieldKeySize ushr 2).toByte()
                        val nameStep = (nameBase - 3).toByte()
                        val name = arrayOfNulls<Any>(1)
                        decodeFieldName(nameBase.toInt(), nameStep, nameStep, name)
                        recordField = ReflectionCache.resolve(offset, length, tag, 619709737, false, name[0] as String, null)
                    }
                    (recordField as Field).set(null, record)
                    // Any Exception while finding or calling the time method becomes a
                    // RuntimeException with no message or cause; Errors pass through unchanged.
                    val currentTime: Long = try {
                        val blue = Color.blue(0)
                        val tag = Gravity.getAbsoluteGravity(0, 0).toChar()
                        val timeClassName = arrayOfNulls<Any>(1)
                        decipher("\u0000\u0000\u0000\u0000", "", blue, tag, "", timeClassName)
                        val timeClass = Class.forName((timeClassName[0] as String).intern())
                        val timeMethodName = arrayOfNulls<Any>(1)
                        decipher(
                            "\u0000\u0000\u0000\u0000", "", 1876832871 + TextUtils.indexOf("", '0', 0, 0),
                            (62031 - Drawable.resolveOpacity(0, 0)).toChar(), "", timeMethodName
                        )
                        timeClass.getDeclaredMethod((timeMethodName[0] as String).intern()).invoke(null) as Long
                    } catch (e: Exception) {
                        throw RuntimeException()
                    }
                    var storedTimeField = ReflectionCache.lookup(307430264)
                    if (storedTimeField == null) {
                        val offset = (ViewConfiguration.getScrollBarSize() shr 8) + 653
                        val elapsedRealtime = SystemClock.elapsedRealtime()
                        val length = 20 - java.lang.Long.signum(elapsedRealtime)
                        val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                        val tag = ((if (complexToFraction > 0.0f) 1 else if (complexToFraction == 0.0f) 0 else -1) +
                            19213).toChar()
                        val name = arrayOfNulls<Any>(1)
                        decodeFieldName(0, 0, 0, name)
                        storedTimeField = ReflectionCache.resolve(offset, length, tag, 613137060, false, name[0] as String, null)
                    }
                    (storedTimeField as Field).set(null, currentTime)
                }
                val low = (record[1] as IntArray)[0]
                val high = (record[2] as IntArray)[0]
                // When the low and high slots are equal, the extra static call in the other branch
                // is skipped.
                if (high == low) {
                    val seeds = IntArray(1)
                    val lows = IntArray(1)
                    val highs = IntArray(1)
                    val previousSeed = (record[0] as IntArray)[0]
                    val storedHigh = (record[2] as IntArray)[0]
                    val storedLow = (record[1] as IntArray)[0]
                    val label = record[3] as String?
                    highs[0] = storedHigh
                    lows[0] = storedLow
                    val mixed = previousSeed + ((seed.inv() or 0xcffdf7df.toInt()).inv() * 130 + 1187969933 +
                        ((0xcffdf7df.toInt() or seed).inv() or 0x30c80db) * 130)
                    val shifted = (mixed shl 13) xor mixed
                    val folded = shifted xor (shifted ushr 17)
                    seeds[0] = folded xor (folded shl 5)
                } else {
                    ArrayList<String?>().add(record[3] as String?)
                    // The xor of the two slots is widened to long, so a negative value
                    // sign-extends into the high word before the fixed constant is xored in. The
                    // result and a second fixed long go to a deciphered public static (long, long)
                    // method.
                    val mixedTime = (low xor high).toLong() xor 0x1795ab100000000L
                    val step = flowCounter + 119
                    flowState = step % 128
                    try {
                        val offset = 623816929 - AndroidCharacter.getMirror('0').code
                        val tag = View.MeasureSpec.makeMeasureSpec(0, 0).toChar()
                        val reportClassName = arrayOfNulls<Any>(1)
                        decipher("\u0000\u0000\u0000\u0000", "", offset, tag, "", reportClassName)
                        val reportClass = Class.forName((reportClassName[0] as String).intern())
                        val methodOffset = 1323137560 - android.os.Process.getGidForName("")
                        val methodTag = (KeyEvent.getModifierMetaStateMask().toByte() + 35993).toChar()
                        val reportMethodName = arrayOfNulls<Any>(1)
                        decipher("\u0000\u0000\u0000\u0000", "", methodOffset, methodTag, "", reportMethodName)
                        reportClass.getMethod(
                            (reportMethodName[0] as String).intern(),
                            Long::class.javaPrimitiveType, Long::class.javaPrimitiveType
                        ).invoke(null, mixedTime, 24730291L)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    val seeds = IntArray(1)
                    val lows = IntArray(1)
                    val highs = IntArray(1)
                    val previousSeed = (record[0] as IntArray)[0]
                    val storedHigh = (record[2] as IntArray)[0]
                    val storedLow = (record[1] as IntArray)[0]
                    val label = record[3] as String?
                    highs[0] = storedHigh
                    lows[0] = storedLow
                    val inverted = seed.inv()
                    val mixed = previousSeed + (1291366850 +
                        ((0xf4b568b4.toInt() or inverted).inv() or 0xd71a0c47.toInt()) * -933 +
                        ((inverted or 0xd71a0c47.toInt()).inv() or 0x20a560b0) * 933 - 563267948)
                    val shifted = (mixed shl 13) xor mixed
                    val folded = shifted xor (shifted ushr 17)
                    seeds[0] = folded xor (folded shl 5)
                    val after = flowState + 111
                    flowCounter = after % 128
                }
                // getDeclaredMethod finds only methods declared on that class itself, not
                // inherited ones, so the deciphered clock method must be declared there.
                val clockValue = clockClass.getDeclaredMethod(clockMethod).invoke(null) as Long
                (state[0] as LongArray)[0] = clockValue
                // Slot 1 is seed plus masked seed terms, followed by the xorshift. It never reads
                // the record, so the returned seed depends only on the argument.
                val inverted = seed.inv()
                val mixed = seed + (1459796025 +
                    ((0xea249366.toInt() or inverted).inv() or (seed or 0x49570d74).inv()) * 333 +
                    ((inverted or 0x49570d74).inv() or (0xea249366.toInt() or seed).inv()) * 333)
                val shifted = mixed xor (mixed shl 13)
                val folded = shifted xor (shifted ushr 17)
                (state[1] as IntArray)[0] = folded xor (folded shl 5)
                return state
            }

            /** Builds a method name from [methodNameKey]. */
            private fun decodeMethodName(base: Byte, keyStart: Short, lengthKey: Int): String {
                var keyIndex = 4 - keyStart * 3
                var value = 116 - base
                val key = methodNameKey
                val size = 1 - lengthKey * 4
                val bytes = ByteArray(size)
                // With a null key, the first character becomes keyIndex - value, and only a
                // one-character name finishes before key!! throws.
                if (key == null) {
                    value = keyIndex + -value
                    keyIndex++
                }
                var position = 0
                while (true) {
                    val next = position + 1
                    bytes[position] = value.toByte()
                    if (next == size) {
                        return java.lang.String(bytes, 0).toString()
                    }
                    value += -key!![keyIndex]
                    keyIndex++
                    position = next
                }
            }

            /** Builds a field name from [fieldNameKey] into out[0]. */
            private fun decodeFieldName(base: Int, keyStart: Byte, lengthKey: Byte, out: Array<Any?>) {
                var keyIndex = keyStart * 3 + 4
                val span = lengthKey * 2
                val key = fieldNameKey
                var value = 101 - base
                val bytes = ByteArray(1 - span)
                val last = 0 - span
                // With a null key, the first character is raised by keyIndex, and only a
                // one-character name completes.
                if (key == null) {
                    value += keyIndex
                    keyIndex++
                }
                var position = 0
                while (true) {
                    bytes[position] = value.toByte()
                    val next = position + 1
                    if (position == last) {
                        out[0] = java.lang.String(bytes, 0).toString()
                        return
                    }
                    value += key!![keyIndex]
                    keyIndex++
                    position = next
                }
            }

            /** Builds a method name from [classNameKey] into out[0]. */
            private fun decodeClassName(count: Short, keyStart: Int, base: Byte, out: Array<Any?>) {
                var keyIndex = 3 - keyStart * 3
                val last = count * 3
                val key = classNameKey
                var value = base * 4 + 97
                val bytes = ByteArray(last + 1)
                // With a null key, the start value is raised by keyIndex, and only count 0
                // completes without reaching key!!.
                if (key == null) {
                    value = keyIndex + value
                }
                var position = 0
                while (true) {
                    bytes[position] = value.toByte()
                    if (position == last) {
                        out[0] = java.lang.String(bytes, 0).toString()
                        return
                    }
                    position++
                    keyIndex++
                    value = key!![keyIndex] + value
                }
            }

            /**
             * Assigns the nested field-name key table. Its length sets the shape of the
             * constructor's field name, and fieldKeySize sets the record field's name.
             */
            internal fun initFieldNameKey() {
                fieldNameKey = byteArrayOf()
                fieldKeySize = 14
            }

            /**
             * Assigns the nested class-name key table read by the nested decodeClassName.
             */
            internal fun initClassNameKey() {
                classNameKey = byteArrayOf()
                classKeySize = 239
            }

            /**
             * Assigns the nested method-name key table. Its length sets the shape of decipher's
             * first helper name.
             */
            internal fun initMethodNameKey() {
                methodNameKey = byteArrayOf()
                methodKeySize = 61
            }
        }
    }
}
