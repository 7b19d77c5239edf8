/*
 * Keeps a SharedPreferences handle and key prefix whose names are produced at construction by
 * per-character decoders, and a companion of static helpers that store booleans, string sets and
 * bytes, remove keys and read numbers. Each write helper, plus getBytes and the second companion
 * init, first reads a two-slot state array from a static field cached under 86474412. It keeps
 * that state while its stored time is ahead of the Long from MethodTable.methods[0], or else loads
 * a new one through a reflectively found method. It then moves the time forward and writes the
 * array back. A seed-derived number then becomes a substring start, divisor or Base64 flag set
 * before the preference work runs. Editor access and numeric reads go through dispatch, which
 * picks one of three bridges from the sum of two arguments.
 */
package com.selbevia.origo.api.sds.internal

import com.guard.runtime.StreamCipherState
import com.guard.runtime.reflect.MethodTable
import com.guard.runtime.reflect.ReflectionCache
import android.content.Context
import android.content.SharedPreferences
import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.selbevia.origo.logger.OrigoLogger
import java.lang.reflect.Field
import java.lang.reflect.Method
import org.slf4j.ILoggerFactory
import org.slf4j.Logger
import android.util.Base64
import android.util.TypedValue
import android.view.Gravity
import org.slf4j.LoggerFactory
import kotlin.jvm.internal.Intrinsics
/**
 * Holds the SDS preferences handle together with its logger. Its names are decoded at runtime.
 */
class SecurePrefs private constructor() {

    /**
     * Both start null and the constructor leaves them so; only prefsName and keyPrefix are filled
     * when an instance is built.
     */
    private var prefs: SharedPreferences? = null
    private var editor: SharedPreferences.Editor? = null
    private val prefsName: String
    private val keyPrefix: String

    init {
        // The length is 16 minus the maximum fling velocity shifted right by 16 bits, so it stays
        // 16 while that velocity is below 65536; the offset two lines down is likewise 0 while the
        // thread id is below 2^22.
        val nameLength = 16 - (ViewConfiguration.getMaximumFlingVelocity() shr 16)
        val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
        // compareTo yields -1, 0 or 1, so the key character has code 0, 1 or 2; a negative packed
        // position, as a child position with the top type bit set would give, makes it code 0.
        val nameKey = (packedPositionForChild.compareTo(0L) + 1).toChar()
        val nameOffset = android.os.Process.myTid() shr 22
        val nameOut = arrayOfNulls<Any>(1)
        // decodeName reads nameLength pool characters from nameOffset onward, so charPool must
        // already hold at least nameOffset + nameLength entries when the companion creates the
        // instance.
        decodeName(nameLength, nameKey, nameOffset, nameOut)
        // The cast assumes decodeName filled slot 0; an empty slot would make the cast throw
        // NullPointerException, and intern makes equal names share one String instance.
        this.prefsName = (nameOut[0] as String).intern()
        // The key is 38431 while the jump-tap timeout is below 65536, because the shift then
        // contributes 0.
        val prefixKey = 38431 - (ViewConfiguration.getJumpTapTimeout() shr 16)
        val prefixOut = arrayOfNulls<Any>(1)
        decodeString("", prefixKey, prefixOut)
        keyPrefix = (prefixOut[0] as String).intern()
    }

    /**
     * The companion holds every static table, key and counter, plus the logger and the one
     * SecurePrefs instance. Its two init blocks and the property initializers declared between
     * them run once, in declaration order, when the companion is first touched.
     */
    companion object Accessor {
        /**
         * These tables are lateinit; reading any of them before an initializer assigns it throws
         * UninitializedPropertyAccessException.
         */
        private lateinit var seedTable: ByteArray
        private var seedShift = 0
        private lateinit var lookupTable: ByteArray
        private lateinit var nameTable: ByteArray
        private var lookupShift = 0
        private var nameShift = 0
        /**
         * charKey is the third argument of decodeName's per-character method, and stringKey is
         * combined with every Long that decodeString gets back, so both need their final values
         * before any decoding.
         */
        private var charKey = 0L
        private var stringKey = 0L
        private lateinit var charPool: CharArray
        /**
         * stepCounter/stepSeed and branchCounter/branchSeed are updated as the partner plus a
         * constant, modulo 128, so they stay in 0..127; only their parity steers branches, such as
         * decodeString choosing the add or the xor form.
         */
        private var stepCounter = 0
        private var stepSeed = 0
        private var branchCounter = 0
        private var branchSeed = 0
        private val logger: Logger
        /**
         * Created at the end of the first init block. Its constructor decodes through charPool,
         * charKey and stringKey, so it has to follow the table and key initializer calls above it.
         */
        private val instance: SecurePrefs

        init {
            initNameTables()
            stepCounter = 0
            // With stepSeed at 1 when decodeString later runs, its branch value is 1 + 125 = 126,
            // which is even, so every character takes the xor form.
            stepSeed = 1
            initLookupTables()
            initSeedTables()
            branchCounter = 0
            branchSeed = 1
            initKeys()
            val loggerFactory: ILoggerFactory = OrigoLogger.getLoggerFactory()
            // getMirror returns its argument for characters with no mirror form, so with '0' (code
            // 48) the key is 48 + 53081 = 53129.
            val loggerKey = AndroidCharacter.getMirror('0').code + 53081
            val loggerName = arrayOfNulls<Any>(1)
            decodeString("",
                    loggerKey, loggerName)
            // The logger comes from the OrigoLogger factory, not from the slf4j LoggerFactory;
            // every debug line in storeBoolean and storeStringSet goes through it.
            logger = loggerFactory.getLogger((loggerName[0] as String).intern())
            // Built only after the initializers, the counter resets and the logger, since the
            // constructor calls decodeName and decodeString, which read the companion's pool and
            // keys.
            instance = SecurePrefs()
            // With branchCounter still 0 this leaves branchSeed at 115, so the first
            // applyContextDefaults call computes 115 + 71 = 186 and sets branchCounter to 58.
            val step = branchCounter + 115
            branchSeed = step % 128
            val stepParity = step % 2
        }

        /**
         * Routes [args] to a bridge chosen by the sum of [selector] and [offset]; [salt] does not
         * change the choice.
         */
        @JvmStatic
        fun dispatch(args: Array<Any?>, selector: Int, offset: Int, salt: Int): Any? {
            // Worked case: selector 1, offset 0 and salt 0 give the terms -1529, 765 and 765, so
            // route is 1. The callers' pairs sum to 0, 1 or 2; for example, getLong's -2075702695
            // + 2075702696 = 1 selects invokeBridge.
            val notSelector = selector.inv()
            val notOffset = offset.inv()
            val notBoth = notSelector or notOffset
            val notSalt = salt.inv()
            val route = selector * -1529 + offset * -764 +
                    ((offset or notSelector or salt).inv() or (notBoth or notSalt).inv() or
                            (notOffset or selector or salt).inv()) * 765 +
                    (notBoth.inv() or (notSelector or notSalt).inv()) * 1530 +
                    ((selector or (notOffset or notSalt)).inv() or (notSelector or salt).inv()) * 765
            // Route 1 goes to invokeBridge, 2 to initPreferences and every other value to
            // invokeFallback. The editor calls in this class pass 25881705 and -25881705, which
            // sum to 0, and cast the fallback result to SharedPreferences.Editor, which throws
            // ClassCastException for any other type.
            return if (route != 1) if (route != 2) invokeFallback(args) else initPreferences(args) else invokeBridge(args)
        }

        /**
         * Refreshes the shared state array (slot 0 a one-element LongArray time, slot 1 a
         * one-element IntArray seed) with a step of 5030. It then hands the prefs object and the
         * context to initPreferences through route 2 of dispatch.
         */
        @JvmStatic
        fun applyContextDefaults(securePrefs: SecurePrefs, context: Context) {
            val parity = 2 % 2
            val step = branchSeed + 71
            branchCounter = step % 128
            val stepParity = step % 2
            // The field is looked up by id and only resolved when the cache gives null; resolving
            // takes the name from decodeFieldName and the id 872400752, and the same lookup
            // repeats before the write further down.
            var timerField = ReflectionCache.lookup(86474412)
            if (timerField == null) {
                // Color.red(0) is 0, so the index is 961; the length is 19 while the thread id is
                // below 2^22.
                val fieldIndex = 961 - Color.red(0)
                val fieldLength = (android.os.Process.myTid() shr 22) + 19
                val fieldKey = KeyEvent.getDeadChar(0, 0).toChar()
                val zero: Byte = 0
                val zeroCopy: Byte = zero
                val fieldName = arrayOfNulls<Any>(1)
                decodeFieldName(zero.toInt(), zeroCopy.toShort(), zeroCopy.toShort(), fieldName)
                timerField = ReflectionCache.resolve(fieldIndex, fieldLength, fieldKey, 872400752, false,
                        fieldName[0] as String, null)
            }
            // get(null) reads a static field. A null result means no state has been stored yet,
            // and control drops to the loader below with state still null.
            val timerState = (timerField as Field).get(null) as Array<Any?>?
            var baseTime = 0L
            var state: Array<Any?>? = null
            if (timerState != null) {
                val checkStep = branchSeed + 77
                branchCounter = checkStep % 128
                val checkParity = checkStep % 2
                // The stored time is compared with the Long from MethodTable.methods[0]; only a
                // stored time strictly greater keeps the state, and an equal value counts as
                // passed.
                val expiry = (timerState[0] as LongArray)[0]
                baseTime = ((MethodTable.methods[0] as Method).invoke(null) as Long)
                if (expiry > baseTime) {
                    // A new array replaces the stored one instead of changing it in place. It
                    // copies the stored time, gets a fresh seed, and is written back only after
                    // its time has been moved on.
                    state = arrayOfNulls(2)
                    val times = LongArray(1)
                    state[0] = times
                    state[1] = IntArray(1)
                    val storedExpiry = (timerState[0] as LongArray)[0]
                    times[0] = storedExpiry
                    val millis = System.currentTimeMillis().toInt()
                    // Only the low 32 bits of the clock enter, via toInt, mixed with fixed masks
                    // before the shift steps below.
                    val mixed = -992022691 + ((0xff6d7f7f.toInt() or millis.inv()).inv() or (0x5e9ff98d or millis).inv()) * -272 +
                            ((0xe5641776.toInt() or millis).inv() or 0x1a096809) * -272 +
                            ((millis or 0x1a9be889).inv() or 0x44969184) * 272 -
                            1522198908
                    // These three lines are one round of the 32-bit xorshift with shifts 13, 17
                    // and 5; a zero input stays zero, and any other input gives a non-zero seed.
                    val shifted = mixed shl 13 xor mixed
                    val folded = shifted xor (shifted ushr 17)
                    (state[1] as IntArray)[0] = folded xor (folded shl 5)
                }
            }
            // Reached when no state is stored or its time is not ahead. Here the loaded array
            // becomes the state, and its own stored time, not the reference value, is the base.
            if (state == null) {
                val fallbackStep = branchSeed + 41
                branchCounter = fallbackStep % 128
                val fallbackParity = fallbackStep % 2
                // The holder class comes from decodeName and the method name from
                // decodeMethodName. The method takes one int and must return an array shaped like
                // the state, or the cast or the index read below fails.
                state = try {
                    val args = arrayOf<Any?>(-1522198908)
                    val nameLength = 41 - View.MeasureSpec.makeMeasureSpec(0, 0)
                    val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                    val nameKey = (zoomControlsTimeout.compareTo(0L) - 1).toChar()
                    val nameOffset = 173 - ExpandableListView.getPackedPositionType(0L)
                    val className = arrayOfNulls<Any>(1)
                    decodeName(nameLength, nameKey, nameOffset, className)
                    val timerClass = Class.forName((className[0] as String).intern())
                    val table = nameTable
                    // nameTable[116] minus one becomes decodeMethodName's count and nameTable[5]
                    // both its base and its start, so nameTable must be assigned and hold at least
                    // 117 bytes.
                    val first = (table[116] - 1).toByte()
                    val second = table[5]
                    val methodName = arrayOfNulls<Any>(1)
                    decodeMethodName(first, second.toShort(), second, methodName)
                    timerClass.getMethod(methodName[0] as String, Int::class.javaPrimitiveType)
                            .invoke(null, *args) as Array<Any?>
                } catch (e: Throwable) {
                    // Rethrowing the cause unwraps InvocationTargetException, so callers see the
                    // invoked method's own exception; a throwable with no cause, such as
                    // ClassNotFoundException, passes through unchanged.
                    throw e.cause ?: e
                }
                baseTime = (state[0] as LongArray)[0]
            }
            // Example: with a reference value of 1000 and a stored time of 2000, the state is kept
            // and stores 1000 + 5030 = 6030; a loaded state holding 700 is stored as 5730.
            val updated = baseTime + 5030L
            (state[0] as LongArray)[0] = updated
            var storeField = ReflectionCache.lookup(86474412)
            if (storeField == null) {
                val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
                val fieldIndex = packedPositionForChild.compareTo(0L) + 962
                val fieldLength = View.MeasureSpec.getSize(0) + 19
                val fieldKey = TextUtils.getTrimmedLength("").toChar()
                val zero: Byte = 0
                val zeroCopy: Byte = zero
                val fieldName = arrayOfNulls<Any>(1)
                decodeFieldName(zero.toInt(), zeroCopy.toShort(), zeroCopy.toShort(), fieldName)
                storeField = ReflectionCache.resolve(fieldIndex, fieldLength, fieldKey, 872400752, false,
                        fieldName[0] as String, null)
            }
            (storeField as Field).set(null, state)
            // The pair sums to 1139920438 - 1139920436 = 2, so initPreferences gets both
            // arguments; the identity hash only fills the salt.
            dispatch(arrayOf(securePrefs, context), 1139920438, -1139920436, System.identityHashCode(securePrefs))
        }

        /** Decodes [s] with [key] through runtime-resolved helpers and stores the result in [out]. */
        private fun decodeString(s: String?, key: Int, out: Array<Any?>) {
            val parity = 2 % 2
            val step = stepSeed + 111
            stepCounter = step % 128
            val stepParity = step % 2
            // A null s fails here, since casting null to CharArray throws NullPointerException.
            val chars = s?.toCharArray() as CharArray
            // The cursor carries the key and the index and is passed to both resolved methods.
            // Nothing else in the loop changes cursor.index, so the loop ends only if those
            // methods advance it.
            val cursor = StreamCipherState()
            cursor.key = key
            val length = chars.size
            val decoded = LongArray(length)
            cursor.index = 0
            while (cursor.index < chars.size) {
                // stepSeed is not written inside this function, so every character takes the same
                // branch; only stepCounter changes here.
                val branch = stepSeed + 125
                stepCounter = branch % 128
                if (branch % 2 != 0) {
                    val index = cursor.index
                    val ch = chars[cursor.index]
                    val value = try {
                        // The arguments are the character code and the cursor twice, matching the
                        // (int, Object, Object) signature given to the resolver; the Long result
                        // is then combined with stringKey.
                        val args = arrayOfNulls<Any>(3)
                        args[2] = cursor
                        args[1] = cursor
                        args[0] = ch.code
                        var method = ReflectionCache.lookup(1170797338)
                        if (method == null) {
                            val methodIndex = 301 - View.resolveSize(0, 0)
                            val methodLength = 19 - View.MeasureSpec.getMode(0)
                            val methodKey = (ViewConfiguration.getFadingEdgeLength() shr 16).toChar()
                            val zero: Byte = 0
                            method = ReflectionCache.resolve(methodIndex, methodLength, methodKey, 1930447558, false,
                                    lookupName(zero.toShort(), (zero.toInt() or 0x33).toByte(), zero.toInt()),
                                    arrayOf<Class<*>?>(Int::class.javaPrimitiveType, Any::class.java, Any::class.java))
                        }
                        (method as Method).invoke(null, *args) as Long
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // Odd branch: the value is offset by stringKey plus a fixed constant, and Long
                    // overflow wraps.
                    decoded[index] = value + (stringKey + 8570126956632699157L)
                    // The method cached as -890715054 takes the cursor twice and its return value
                    // is ignored; it is the step that moves to the next character.
                    try {
                        val args = arrayOfNulls<Any>(2)
                        args[1] = cursor
                        args[0] = cursor
                        var method = ReflectionCache.lookup(-890715054)
                        if (method == null) {
                            val elapsedCpuTime = android.os.Process.getElapsedCpuTime()
                            val methodIndex = 1243 - elapsedCpuTime.compareTo(0L)
                            val methodLength = 20 - ExpandableListView.getPackedPositionType(0L)
                            val methodKey = (ViewConfiguration.getMaximumDrawingCacheSize() shr 24).toChar()
                            val zero: Byte = 0
                            val zeroCopy: Byte = zero
                            method = ReflectionCache.resolve(methodIndex, methodLength, methodKey, -63930994, false,
                                    lookupName(zero.toShort(), zeroCopy, zeroCopy.toInt()),
                                    arrayOf<Class<*>?>(Any::class.java, Any::class.java))
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                } else {
                    val index = cursor.index
                    val ch = chars[cursor.index]
                    val value = try {
                        val args = arrayOfNulls<Any>(3)
                        args[2] = cursor
                        args[1] = cursor
                        args[0] = ch.code
                        var method = ReflectionCache.lookup(1170797338)
                        if (method == null) {
                            val methodIndex = 300 - MotionEvent.axisFromString("")
                            val methodLength = 19 - (ViewConfiguration.getWindowTouchSlop() shr 8)
                            val methodKey = TextUtils.indexOf("", "", 0).toChar()
                            val zero: Byte = 0
                            method = ReflectionCache.resolve(methodIndex, methodLength, methodKey, 1930447558, false,
                                    lookupName(zero.toShort(), (zero.toInt() or 0x33).toByte(), zero.toInt()),
                                    arrayOf<Class<*>?>(Int::class.javaPrimitiveType, Any::class.java, Any::class.java))
                        }
                        (method as Method).invoke(null, *args) as Long
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // Even branch: the value is xored with stringKey, itself xored with a fixed
                    // constant.
                    decoded[index] = value xor (stringKey xor 0x76ef350f82177115L)
                    try {
                        val args = arrayOfNulls<Any>(2)
                        args[1] = cursor
                        args[0] = cursor
                        var method = ReflectionCache.lookup(-890715054)
                        if (method == null) {
                            val methodIndex = Drawable.resolveOpacity(0, 0) + 1242
                            val methodLength = ExpandableListView.getPackedPositionChild(0L) + 21
                            val pointLength = PointF.length(0.0f, 0.0f)
                            val methodKey = pointLength.compareTo(0.0f).toChar()
                            val zero: Byte = 0
                            val zeroCopy: Byte = zero
                            method = ReflectionCache.resolve(methodIndex, methodLength, methodKey, -63930994, false,
                                    lookupName(zero.toShort(), zeroCopy, zeroCopy.toInt()),
                                    arrayOf<Class<*>?>(Any::class.java, Any::class.java))
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
            }
            // The second pass keeps only the low 16 bits of each Long, via toInt then toChar, and
            // steps through the same advance method, starting again from index 0.
            val result = CharArray(length)
            cursor.index = 0
            while (cursor.index < chars.size) {
                result[cursor.index] = decoded[cursor.index].toInt().toChar()
                try {
                    val args = arrayOfNulls<Any>(2)
                    args[1] = cursor
                    args[0] = cursor
                    var method = ReflectionCache.lookup(-890715054)
                    if (method == null) {
                        val methodIndex = 1242 - (android.os.Process.myTid() shr 22)
                        val scrollFriction = ViewConfiguration.getScrollFriction()
                        val methodLength = 21 - scrollFriction.compareTo(0.0f)
                        val methodKey = (ViewConfiguration.getKeyRepeatDelay() shr 16).toChar()
                        val zero: Byte = 0
                        val zeroCopy: Byte = zero
                        method = ReflectionCache.resolve(methodIndex, methodLength, methodKey, -63930994, false,
                                lookupName(zero.toShort(), zeroCopy, zeroCopy.toInt()),
                                arrayOf<Class<*>?>(Any::class.java, Any::class.java))
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            out[0] = String(result)
        }

        /** Decodes [length] characters of the char pool from [offset] with [key] into [out]. */
        private fun decodeName(length: Int, key: Char, offset: Int, out: Array<Any?>) {
            val parity = 2 % 2
            val counter = StreamCipherState()
            val decoded = LongArray(length)
            counter.index = 0
            while (counter.index < length) {
                val index = counter.index
                // offset + length must stay within charPool, otherwise this throws
                // ArrayIndexOutOfBoundsException.
                val ch = charPool[offset + index]
                // The first resolved method, cached as -1798077343, maps the pool character's code
                // to a Long.
                val mixed = try {
                    val args = arrayOf<Any?>(ch.code)
                    var method = ReflectionCache.lookup(-1798077343)
                    if (method == null) {
                        val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
                        val methodIndex = 961 - packedPositionForGroup.compareTo(0L)
                        val methodLength = (ViewConfiguration.getJumpTapTimeout() shr 16) + 19
                        val methodKey = (-16777216 - Color.rgb(0, 0, 0)).toChar()
                        val zero: Byte = 0
                        method = ReflectionCache.resolve(methodIndex, methodLength, methodKey, -1576321603, false,
                                lookupName(zero.toShort(), (zero.toInt() or 0x28).toByte(), zero.toInt()),
                                arrayOf<Class<*>?>(Int::class.javaPrimitiveType))
                    }
                    (method as Method).invoke(null, *args) as Long
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val position = index.toLong()
                val seed = charKey
                // The second method takes that Long, the position, charKey and the key's code as
                // (long, long, long, int), and its result is stored as the decoded value for this
                // position.
                val value = try {
                    val args = arrayOfNulls<Any>(4)
                    args[3] = key.code
                    args[2] = seed
                    args[1] = position
                    args[0] = mixed
                    var method = ReflectionCache.lookup(-1963151086)
                    if (method == null) {
                        method = ReflectionCache.resolve(33 - ExpandableListView.getPackedPositionChild(0L), 16 - Color.red(0),
                                (Drawable.resolveOpacity(0, 0) + 5250).toChar(), -1138489138, false, "",
                                arrayOf<Class<*>?>(Long::class.javaPrimitiveType, Long::class.javaPrimitiveType,
                                        Long::class.javaPrimitiveType, Int::class.javaPrimitiveType))
                    }
                    (method as Method).invoke(null, *args) as Long
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                decoded[index] = value
                // The counter moves through the method cached as -1492614406, not by incrementing
                // the index here; this method is separate from decodeString's advance method.
                try {
                    val args = arrayOfNulls<Any>(2)
                    args[1] = counter
                    args[0] = counter
                    var method = ReflectionCache.lookup(-1492614406)
                    if (method == null) {
                        val methodIndex = 413 - View.combineMeasuredStates(0, 0)
                        val methodLength = 19 - (android.os.Process.myTid() shr 22)
                        val maxVolume = AudioTrack.getMaxVolume()
                        val methodKey = (10212 - maxVolume.compareTo(0.0f)).toChar()
                        val zero: Byte = 0
                        method = ReflectionCache.resolve(methodIndex, methodLength, methodKey, -1848624346, false,
                                lookupName(zero.toShort(), (zero.toInt() or 0x2a).toByte(), zero.toInt()),
                                arrayOf<Class<*>?>(Any::class.java, Any::class.java))
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // Unlike decodeString, stepCounter changes on every character here, and stepSeed
                // is set from it before the output loop.
                val step = stepSeed + 63
                stepCounter = step % 128
                val stepParity = step % 2
            }
            val result = CharArray(length)
            counter.index = 0
            val step = stepCounter + 29
            stepSeed = step % 128
            val stepParity = step % 2
            while (counter.index < length) {
                val branch = stepCounter + 103
                stepSeed = branch % 128
                if (branch % 2 == 0) {
                    result[counter.index] = decoded[counter.index].toInt().toChar()
                    try {
                        val args = arrayOfNulls<Any>(2)
                        args[1] = counter
                        args[0] = counter
                        var method = ReflectionCache.lookup(-1492614406)
                        if (method == null) {
                            val methodIndex = TextUtils.lastIndexOf("", '0', 0, 0) + 414
                            val methodLength = TextUtils.getCapsMode("", 0, 0) + 19
                            val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                            val methodKey = (elapsedRealtimeNanos.compareTo(0L) + 10210).toChar()
                            val zero: Byte = 0
                            method = ReflectionCache.resolve(methodIndex, methodLength, methodKey, -1848624346, false,
                                    lookupName(zero.toShort(), (zero.toInt() or 0x2a).toByte(), zero.toInt()),
                                    arrayOf<Class<*>?>(Any::class.java, Any::class.java))
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    throw NullPointerException()
                }
                // Each Long is narrowed to a Char as in decodeString, keeping its low 16 bits.
                result[counter.index] = decoded[counter.index].toInt().toChar()
                try {
                    val args = arrayOfNulls<Any>(2)
                    args[1] = counter
                    args[0] = counter
                    var method = ReflectionCache.lookup(-1492614406)
                    if (method == null) {
                        val maxVolume = AudioTrack.getMaxVolume()
                        val methodIndex = 414 - maxVolume.compareTo(0.0f)
                        val methodLength = 18 - ImageFormat.getBitsPerPixel(0)
                        val methodKey = (10211 - (ViewConfiguration.getMinimumFlingVelocity() shr 16)).toChar()
                        val zero: Byte = 0
                        method = ReflectionCache.resolve(methodIndex, methodLength, methodKey, -1848624346, false,
                                lookupName(zero.toShort(), (zero.toInt() or 0x2a).toByte(), zero.toInt()),
                                arrayOf<Class<*>?>(Any::class.java, Any::class.java))
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            out[0] = String(result)
        }
            /**
             * decodeTable supplies the bytes that storeBoolean, storeStringSet and storeBytes pass
             * to decodeMethodName when they load a new state; being lateinit, it must be assigned
             * before those paths run.
             */
            private lateinit var decodeTable: ByteArray
        /**
         * Another parity counter, set from stepCounter in storeBytes and storeStringSet.
         */
        private var baseCounter = 0

        /**
         * Refreshes the shared state like applyContextDefaults but with a step of 5015. It then
         * logs the key between a decoded prefix and suffix and writes the boolean through the
         * editor from route 0 of dispatch.
         */
        @JvmStatic
        fun storeBoolean(key: String, value: Boolean) {
            val unusedRemainder = 2 % 2
            var stateField = ReflectionCache.lookup(86474412)
            if (stateField == null) {
                val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                val lookupId = 961 - (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1)
                val lookupLength = 19 - (ViewConfiguration.getFadingEdgeLength() shr 16)
                val lookupKey = View.resolveSizeAndState(0, 0, 0).toChar()
                val zero: Byte = 0
                val minusOne = (zero - 1).toByte()
                val fieldName = arrayOfNulls<Any>(1)
                // These byte sums hand decodeStringInto a base of 0, a start of -1 and a count of
                // 0.
                decodeStringInto(zero, minusOne.toShort(), (minusOne + 1).toByte().toShort(), fieldName)
                stateField = ReflectionCache.resolve(lookupId, lookupLength, lookupKey, 872400752, false, fieldName[0] as String, null)
            }
            val previous = (stateField as Field).get(null) as Array<Any?>?
            // Keep the stored time while it lies ahead of the current one; otherwise load a new state.
            var baseTime = 0L
            // refreshed stays null when no state is stored or its time is not ahead; the run block
            // below then loads one and takes the loaded time as base.
            var refreshed: Array<Any?>? = null
            if (previous != null) {
                val storedTime = (previous[0] as LongArray)[0]
                baseTime = (MethodTable.methods[0] as Method).invoke(null) as Long
                if (storedTime > baseTime) {
                    val fresh = arrayOfNulls<Any>(2)
                    val times = LongArray(1)
                    fresh[0] = times
                    fresh[1] = IntArray(1)
                    times[0] = (previous[0] as LongArray)[0]
                    val clock = System.currentTimeMillis().toInt()
                    val inverted = clock.inv()
                    val masked = (clock or 0x3f2ff9fd).inv()
                    val seed = 605657453 + ((0xdcd43f8b.toInt() or inverted).inv() or 0x20028010 or masked) * -502 +
                            (masked or (inverted or 0xfcd6bf9b.toInt()).inv()) * 502 - 879904553
                    val shifted = (seed shl 13) xor seed
                    val mixed = shifted xor (shifted ushr 17)
                    (fresh[1] as IntArray)[0] = mixed xor (mixed shl 5)
                    refreshed = fresh
                }
            }
            val state = refreshed ?: run {
                val entryStep = baseCounter + 117
                stepCounter = entryStep % 128
                val entryParity = entryStep % 2
                val loaded: Array<Any?> = try {
                    val args = arrayOf<Any?>(-879904553)
                    val table = decodeTable
                    val classKey = table[26]
                    val className = arrayOfNulls<Any>(1)
                    // decodeTable[26] goes in as decodeMethodName's base and the same byte or-ed
                    // with 0x38 as its start, with 30 as its count.
                    decodeMethodName(30.toByte(), classKey, (classKey.toInt() or 0x38).toShort(), className)
                    val holder = Class.forName(className[0] as String)
                    val nameStart = table[5]
                    val nameKey = table[27]
                    // The parameter order is count, base, start, so decodeTable[5] is the count,
                    // decodeTable[27] the base and the negated decodeTable[54] the start position.
                    val nameLength = (-table[54]).toShort()
                    val methodName = arrayOfNulls<Any>(1)
                    decodeMethodName(nameStart, nameKey, nameLength, methodName)
                    holder.getMethod(methodName[0] as String, Int::class.javaPrimitiveType).invoke(null, *args) as Array<Any?>
                } catch (e: Throwable) {
                    // Unwraps the reflective wrapper exception, as in applyContextDefaults.
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
                baseTime = (loaded[0] as LongArray)[0]
                val exitStep = baseCounter + 67
                stepCounter = exitStep % 128
                if (exitStep % 2 == 0) {
                    val unusedQuotient = 2 / 2
                }
                loaded
            }
            // Example: a kept state with a reference value of 1000 is stored as 6015; a loaded
            // state holding 200 is stored as 5215.
            val nextTime = baseTime + 5015L
            (state[0] as LongArray)[0] = nextTime
            var targetField = ReflectionCache.lookup(86474412)
            if (targetField == null) {
                val lookupId = View.MeasureSpec.getMode(0) + 961
                val maxVolume = AudioTrack.getMaxVolume()
                val lookupLength = (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) + 18
                val lookupKey = TextUtils.getCapsMode("", 0, 0).toChar()
                val zero: Byte = 0
                val minusOne = (zero - 1).toByte()
                val fieldName = arrayOfNulls<Any>(1)
                decodeStringInto(zero, minusOne.toShort(), (minusOne + 1).toByte().toShort(), fieldName)
                targetField = ReflectionCache.resolve(lookupId, lookupLength, lookupKey, 872400752, false, fieldName[0] as String, null)
            }
            (targetField as Field).set(null, state)
            val log = logger
            // 41 is only the builder's starting capacity; a longer message grows it.
            val builder = StringBuilder(41)
            val logFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
            val prefixId = 254 - (if (logFraction > 0.0f) 1 else if (logFraction == 0.0f) 0 else -1)
            val prefixStart = Gravity.getAbsoluteGravity(0, 0) + 5
            val prefixLength = 5 - TextUtils.indexOf("", "", 0, 0)
            val prefix = arrayOfNulls<Any>(1)
            // transformChars and decryptString fill the prefix, the suffix head and the suffix
            // tail; the key is appended between the prefix and the suffix.
            transformChars(true, prefixId, prefixStart, prefixLength, "", prefix)
            val withKey = builder.append((prefix[0] as String).intern()).append(key)
            val suffixId = KeyEvent.getModifierMetaStateMask().toByte() + 238
            val minVolume = AudioTrack.getMinVolume()
            val suffixStart = 1 - (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1)
            val zoomTimeout = ViewConfiguration.getZoomControlsTimeout()
            val suffixLength = 7 - zoomTimeout.compareTo(0L)
            val suffixHead = arrayOfNulls<Any>(1)
            transformChars(false, suffixId, suffixStart, suffixLength, "", suffixHead)
            val head = (suffixHead[0] as String).intern()
            val minVolumeAgain = AudioTrack.getMinVolume()
            val tailKey = if (minVolumeAgain > 0.0f) 1 else if (minVolumeAgain == 0.0f) 0 else -1
            val suffixTail = arrayOfNulls<Any>(1)
            decryptString("", tailKey, suffixTail)
            val suffix = head + (suffixTail[0] as String).intern()
            // Derives the start of the logged suffix from the state's seed.
            val noise = (state[1] as IntArray)[0]
            // The chain below works in 32-bit Int arithmetic where overflow wraps. shr keeps the
            // sign, so the divisions by 32768 and 16384 see sign-extended values and round toward
            // zero.
            val square = noise * noise
            val termOne = -(1802921630 * noise)
            val sumOne = (square xor termOne) + ((square and termOne) shl 1)
            val termTwo = -(noise * 312081718)
            val sumTwo = (sumOne and termTwo) + (termTwo or sumOne)
            val salted = (sumTwo xor 0x545b69e4) + ((0x545b69e4 and sumTwo) shl 1)
            val high17 = salted shr 17
            val roundHigh17 = (((high17 or 0xffff0001.toInt()) shl 1) - (high17 xor 0xffff0001.toInt())) / 32768
            val carryOne = (roundHigh17 and 1) + (roundHigh17 or 1)
            val high18 = salted shr 18
            val roundHigh18 = ((high18 xor 0xffff8001.toInt()) + ((high18 and 0x7ffe.inv()) shl 1)) / 16384
            val negated = -(((roundHigh18 and 1) + (roundHigh18 or 1)) xor ((salted and carryOne) + (carryOne or salted)))
            val adjusted = (negated xor 4) + ((negated and 4) shl 1)
            val highAdjusted = adjusted shr 17
            val roundAdjusted = ((highAdjusted and 0xfffe.inv()) + (0xffff0001.toInt() or highAdjusted)) / 32768 + 1
            // The substring start is 10680 divided by the masked value times 445. A zero product
            // throws ArithmeticException before anything is logged or written; a start beyond the
            // suffix length throws StringIndexOutOfBoundsException. Example: a masked value of 24
            // gives 10680 / 10680 = 1.
            log.debug(withKey.append(suffix.substring(10680 / ((-((roundAdjusted and 1) + (1 or roundAdjusted)) and adjusted) * 445))).toString())
            // The editor comes from route 0 of dispatch; apply changes the in-memory values at
            // once and writes to disk in the background without reporting failure.
            instance
            (dispatch(arrayOf<Any?>(), 25881705, -25881705, System.currentTimeMillis().toInt()) as SharedPreferences.Editor)
                .putBoolean(key, value).apply()
        }

        /**
         * Refreshes the shared state with a step of 4868, then logs the key and either removes it
         * or writes the set, each time through the route 0 editor.
         */
        @JvmStatic
        fun storeStringSet(key: String, value: Set<String>?) {
            val unusedRemainder = 2 % 2
            var stateField = ReflectionCache.lookup(86474412)
            if (stateField == null) {
                val actionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                // For a positive timeout this is 962 - 1 = 961, the same index the other resolvers
                // compute.
                val lookupId = 962 - actionKeyTimeout.compareTo(0L)
                val lookupLength = 18 - android.os.Process.getGidForName("")
                val lookupKey = View.MeasureSpec.makeMeasureSpec(0, 0).toChar()
                val zero: Byte = 0
                val minusOne = (zero - 1).toByte()
                val fieldName = arrayOfNulls<Any>(1)
                decodeStringInto(zero, minusOne.toShort(), (minusOne + 1).toByte().toShort(), fieldName)
                stateField = ReflectionCache.resolve(lookupId, lookupLength, lookupKey, 872400752, false, fieldName[0] as String, null)
            }
            val previous = (stateField as Field).get(null) as Array<Any?>?
            // Keep the stored time while it lies ahead of the current one; otherwise load a new state.
            var baseTime = 0L
            var refreshed: Array<Any?>? = null
            if (previous != null) {
                val storedTime = (previous[0] as LongArray)[0]
                baseTime = (MethodTable.methods[0] as Method).invoke(null) as Long
                if (storedTime > baseTime) {
                    val fresh = arrayOfNulls<Any>(2)
                    val times = LongArray(1)
                    fresh[0] = times
                    fresh[1] = IntArray(1)
                    times[0] = (previous[0] as LongArray)[0]
                    val clock = System.currentTimeMillis().toInt()
                    val inverted = clock.inv()
                    val seed = -842885469 + (0x1ec24129 or (0x403c2ed4 or inverted).inv()) * -108 +
                            ((inverted or 0x1ef64b39).inv() or ((0xe109b4c6.toInt() or clock).inv() or 0x400824c4)) * 54 +
                            (clock or 0x400824c4) * 54 - 573471671
                    val shifted = seed xor (seed shl 13)
                    val mixed = shifted xor (shifted ushr 17)
                    (fresh[1] as IntArray)[0] = mixed xor (mixed shl 5)
                    refreshed = fresh
                }
            }
            val state = refreshed ?: run {
                val entryStep = baseCounter + 37
                stepCounter = entryStep % 128
                val entryParity = entryStep % 2
                val loaded: Array<Any?> = try {
                    // Here decryptString supplies the holder class name, while the method name
                    // still comes from decodeMethodName with decodeTable bytes 5, 27 and 54 in the
                    // count, base, start order.
                    val args = arrayOf<Any?>(-573471671)
                    val pointLength = PointF.length(0.0f, 0.0f)
                    val classKey = if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1
                    val className = arrayOfNulls<Any>(1)
                    decryptString("", classKey, className)
                    val holder = Class.forName((className[0] as String).intern())
                    val table = decodeTable
                    val nameStart = table[5]
                    val nameKey = table[27]
                    val nameLength = (-table[54]).toShort()
                    val methodName = arrayOfNulls<Any>(1)
                    decodeMethodName(nameStart, nameKey, nameLength, methodName)
                    holder.getMethod(methodName[0] as String, Int::class.javaPrimitiveType).invoke(null, *args) as Array<Any?>
                } catch (e: Throwable) {
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
                baseTime = (loaded[0] as LongArray)[0]
                // Unlike storeBoolean, the exit step writes baseCounter from stepCounter.
                val exitStep = stepCounter + 5
                baseCounter = exitStep % 128
                val exitParity = exitStep % 2
                loaded
            }
            // Example: a kept state with a reference value of 1000 is stored as 5868.
            val nextTime = baseTime + 4868L
            (state[0] as LongArray)[0] = nextTime
            var targetField = ReflectionCache.lookup(86474412)
            if (targetField == null) {
                val lookupId = TextUtils.lastIndexOf("", '0', 0, 0) + 962
                val lookupLength = 19 - (ViewConfiguration.getLongPressTimeout() shr 16)
                val minVolume = AudioTrack.getMinVolume()
                val lookupKey = (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1).toChar()
                val zero: Byte = 0
                val minusOne = (zero - 1).toByte()
                val fieldName = arrayOfNulls<Any>(1)
                decodeStringInto(zero, minusOne.toShort(), (minusOne + 1).toByte().toShort(), fieldName)
                targetField = ReflectionCache.resolve(lookupId, lookupLength, lookupKey, 872400752, false, fieldName[0] as String, null)
            }
            (targetField as Field).set(null, state)
            instance
            // The seed chain ends in a division of 0 by a masked product, so a zero product throws
            // ArithmeticException before any logging or writing; any other product leaves the flow
            // unchanged.
            val noise = (state[1] as IntArray)[0]
            val square = noise * noise
            val termOne = -(11790220 * noise)
            val sumOne = ((square or termOne) shl 1) - (square xor termOne)
            val termTwo = -(noise * 924978008)
            val sumTwo = (sumOne xor termTwo) + ((termTwo and sumOne) shl 1)
            val salted = ((sumTwo or 0x376f6c4) shl 1) - (0x376f6c4 xor sumTwo)
            val high28 = salted shr 28
            val roundHigh28 = ((high28 xor 0xffffffe1.toInt()) + ((high28 and 0x1e.inv()) shl 1)) / 16
            val carryOne = ((roundHigh28 or 1) shl 1) - (roundHigh28 xor 1)
            val high20 = salted shr 20
            val roundHigh20 = (((high20 or 0xffffe001.toInt()) shl 1) - (high20 xor 0xffffe001.toInt())) / 4096
            val negated = -(((roundHigh20 and 1) + (roundHigh20 or 1)) xor ((salted xor carryOne) + ((carryOne and salted) shl 1)))
            val adjusted = (negated and 8) + (negated or 8)
            val high17 = adjusted shr 17
            val checkValue = 0 / ((-((((high17 or 0xffff0001.toInt()) shl 1) - (high17 xor 0xffff0001.toInt())) / 32768 + 2) and adjusted) * 351)
            // A null set removes the key instead of storing it.
            if (value == null) {
                val log = logger
                val builder = StringBuilder(49)
                val cpuTime = android.os.Process.getElapsedCpuTime()
                // While elapsed CPU time is positive, compareTo gives 1 and decryptString receives
                // 0.
                val prefixKey = 1 - cpuTime.compareTo(0L)
                val prefix = arrayOfNulls<Any>(1)
                decryptString("", prefixKey, prefix)
                val withKey = builder.append((prefix[0] as String).intern()).append(key)
                val suffixKey = ViewConfiguration.getTapTimeout() shr 16
                val suffix = arrayOfNulls<Any>(1)
                decryptString("", suffixKey, suffix)
                log.debug(withKey.append((suffix[0] as String).intern()).toString())
                (dispatch(arrayOf<Any?>(), 25881705, -25881705,
                    System.currentTimeMillis().toInt()) as SharedPreferences.Editor).remove(key).apply()
                return
            }
            // Non-null path: it uses its own decoded prefix and suffix and then stores the set
            // with putStringSet through the route 0 editor.
            val log = logger
            val builder = StringBuilder(49)
            val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
            val prefixKey = if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1
            val prefix = arrayOfNulls<Any>(1)
            decryptString("", prefixKey, prefix)
            val withKey = builder.append((prefix[0] as String).intern()).append(key)
            val realtimeNanos = SystemClock.elapsedRealtimeNanos()
            // elapsedRealtimeNanos is positive on a running device, so the suffix key here is 1 -
            // 1 = 0.
            val suffixKey = realtimeNanos.compareTo(0L) - 1
            val suffix = arrayOfNulls<Any>(1)
            decryptString("", suffixKey, suffix)
            log.debug(withKey.append((suffix[0] as String).intern()).toString())
            (dispatch(arrayOf<Any?>(), 25881705, -25881705, System.currentTimeMillis().toInt()) as SharedPreferences.Editor)
                .putStringSet(key, value).apply()
        }

        /**
         * Refreshes the shared state with a step of 4853, then Base64-encodes value with
         * seed-derived flags and passes key and text to ReflectionRegistry.storePreference, not to
         * the dispatch editor.
         */
        @JvmStatic
        fun storeBytes(key: String, value: ByteArray) {
            val unusedRemainder = 2 % 2
            val entryStep = stepCounter + 63
            // baseCounter is set from stepCounter on entry and read again at the exit step, so the
            // two counters move together across calls.
            baseCounter = entryStep % 128
            val entryParity = entryStep % 2
            var stateField = ReflectionCache.lookup(86474412)
            if (stateField == null) {
                val threadTime = SystemClock.currentThreadTimeMillis()
                val lookupId = threadTime.compareTo(-1L) + 960
                val lookupLength = 18 - TextUtils.lastIndexOf("", '0')
                val lookupKey = (ViewConfiguration.getMaximumFlingVelocity() shr 16).toChar()
                val zero: Byte = 0
                val minusOne = (zero - 1).toByte()
                val fieldName = arrayOfNulls<Any>(1)
                decodeStringInto(zero, minusOne.toShort(), (minusOne + 1).toByte().toShort(), fieldName)
                stateField = ReflectionCache.resolve(lookupId, lookupLength, lookupKey, 872400752, false, fieldName[0] as String, null)
            }
            val previous = (stateField as Field).get(null) as Array<Any?>?
            // Keep the stored time while it lies ahead of the current one; otherwise load a new state.
            var baseTime = 0L
            var refreshed: Array<Any?>? = null
            if (previous != null) {
                val storedTime = (previous[0] as LongArray)[0]
                baseTime = (MethodTable.methods[0] as Method).invoke(null) as Long
                if (storedTime > baseTime) {
                    val fresh = arrayOfNulls<Any>(2)
                    val times = LongArray(1)
                    fresh[0] = times
                    fresh[1] = IntArray(1)
                    times[0] = (previous[0] as LongArray)[0]
                    val clock = System.currentTimeMillis().toInt()
                    val inverted = clock.inv()
                    val seed = -988937267 + (0x1e096008 or inverted) * -192 + (0x928502 or (0xbf696afc.toInt() or inverted).inv()) * -384 +
                            ((clock or 0x5e9ff50b).inv() or ((inverted or 0xbffbeffe.toInt()).inv() or (0xff6d7afd.toInt() or clock).inv())) * 192 - 106020960
                    val shifted = (seed shl 13) xor seed
                    val mixed = shifted xor (shifted ushr 17)
                    (fresh[1] as IntArray)[0] = mixed xor (mixed shl 5)
                    refreshed = fresh
                }
            }
            val state = refreshed ?: run {
                val loaded: Array<Any?> = try {
                    val args = arrayOf<Any?>(-106020960)
                    val table = decodeTable
                    val classStart = (table[89] + 1).toByte()
                    val classKey = table[26]
                    val className = arrayOfNulls<Any>(1)
                    // decodeTable[89] + 1 becomes decodeMethodName's count, decodeTable[26] its
                    // base and 88 its start; the method name then uses bytes 5, 54 and
                    // decodeTable[35] minus one in the same order.
                    decodeMethodName(classStart, classKey, 88.toShort(), className)
                    val holder = Class.forName(className[0] as String)
                    val nameStart = table[5]
                    val nameKey = table[54]
                    val nameLength = (table[35] - 1).toShort()
                    val methodName = arrayOfNulls<Any>(1)
                    decodeMethodName(nameStart, nameKey, nameLength, methodName)
                    holder.getMethod(methodName[0] as String, Int::class.javaPrimitiveType).invoke(null, *args) as Array<Any?>
                } catch (e: Throwable) {
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
                baseTime = (loaded[0] as LongArray)[0]
                loaded
            }
            // Example: a loaded state holding 300 is stored as 5153.
            val nextTime = baseTime + 4853L
            (state[0] as LongArray)[0] = nextTime
            var targetField = ReflectionCache.lookup(86474412)
            if (targetField == null) {
                val complexValue = TypedValue.complexToFloat(0)
                val lookupId = 961 - (if (complexValue > 0.0f) 1 else if (complexValue == 0.0f) 0 else -1)
                val lookupLength = (ViewConfiguration.getScrollDefaultDelay() shr 16) + 19
                val lookupKey = (KeyEvent.getMaxKeyCode() shr 16).toChar()
                val zero: Byte = 0
                val minusOne = (zero - 1).toByte()
                val fieldName = arrayOfNulls<Any>(1)
                decodeStringInto(zero, minusOne.toShort(), (minusOne + 1).toByte().toShort(), fieldName)
                targetField = ReflectionCache.resolve(lookupId, lookupLength, lookupKey, 872400752, false, fieldName[0] as String, null)
            }
            (targetField as Field).set(null, state)
            // Derives the Base64 flags from the state's seed.
            val noise = (state[1] as IntArray)[0]
            val square = noise * noise
            val termOne = -(1050946649 * noise)
            val sumOne = (square xor termOne) + ((square and termOne) shl 1) - (-(noise * 742506741)).inv() - 1
            val salted = (sumOne and 0xc06160f1.toInt()) + (0xc06160f1.toInt() or sumOne)
            val carryOne = ((salted shr 18) - 32767) / 16384 + 1
            val high29 = salted shr 29
            val roundHigh29 = ((high29 and 0xe.inv()) + (high29 or 0xfffffff1.toInt())) / 8
            val negated = -((((roundHigh29 or 1) shl 1) - (roundHigh29 xor 1)) xor ((salted xor carryOne) + ((carryOne and salted) shl 1)))
            val adjusted = (negated and 3) + (negated or 3)
            val high17 = adjusted shr 17
            val roundHigh17 = ((high17 and 0xfffe.inv()) + (high17 or 0xffff0001.toInt())) / 32768
            val carryTwo = (roundHigh17 and 1) + (roundHigh17 or 1)
            // The flags are 11376 divided by the masked value times 1896, so a zero product throws
            // ArithmeticException before anything is stored. Example: a masked value of 2 gives
            // 11376 / 3792 = 3.
            ReflectionRegistry.storePreference(key, Base64.encodeToString(value, 11376 / ((-((carryTwo xor 1) + ((carryTwo and 1) shl 1)) and adjusted) * 1896)))
            // The exit step moves stepCounter from baseCounter, which this call set on entry from
            // stepCounter + 63.
            val exitStep = baseCounter + 75
            stepCounter = exitStep % 128
            val exitParity = exitStep % 2
        }
    
        private val outerFieldTable: ByteArray? = null
        private val outerTableKey: Int = 0
        private val outerLocalTable: ByteArray? = null
        private val outerMethodTable: ByteArray? = null
        private var lastSeed: Long = 0
        private var lastTimestamp: Long = 0

        private var fieldNameTable: ByteArray? = null
        private var fieldNameKey: Int = 0
        private val localNameTable: ByteArray? = null
        private val methodNameTable: ByteArray? = null
        /**
         * flowIndex starts at 1 and only remove writes it; getBytes and remove add a constant to
         * it and store the result in flowState.
         */
        private var flowState: Int = 0
        private var flowIndex: Int = 1
        private var seedValue: Long = 0
        private var seedIndex: Int = 0

        // Returns the Base64-decoded stored value, or the default when nothing is stored.
        @JvmStatic
        private fun getBytes(key: String, defaultValue: ByteArray): ByteArray {
            val parity = 2 % 2
            // Same state refresh as the store helpers with a step of 4880, except that the new
            // seed is mixed from the companion's identity hash instead of the clock.
            var fieldRef = ReflectionCache.lookup(86474412)
            if (fieldRef == null) {
                // indexOf on an empty string finds nothing and returns -1, so the index is 961;
                // Color.rgb(0, 0, 0) is opaque black, -16777216, so the length is 19.
                val offset = TextUtils.indexOf("", '0', 0, 0) + 962
                val length = Color.rgb(0, 0, 0) + 16777235
                val marker = (KeyEvent.getModifierMetaStateMask().toByte() + 1).toChar()
                val zero = 0.toByte()
                val minusOne = (zero - 1).toByte()
                val fieldName = arrayOfNulls<Any>(1)
                decodeFieldName(zero, minusOne.toShort(), (minusOne + 1).toByte().toShort(), fieldName)
                fieldRef = ReflectionCache.resolve(offset, length, marker, 872400752, false, fieldName[0] as String, null)
            }
            val cached = (fieldRef as Field).get(null) as Array<Any?>?
            var now = 0L
            var timing: Array<Any?>? = null
            if (cached != null) {
                // With flowIndex at its starting 1, 1 + 79 = 80 is even; both branches read the
                // same slot and reference value here.
                val branch = flowIndex + 79
                flowState = branch % 128
                val expiry: Long
                if (branch % 2 != 0) {
                    expiry = (cached[0] as LongArray)[0]
                    now = (MethodTable.methods[0] as Method).invoke(null) as Long
                } else {
                    expiry = (cached[0] as LongArray)[0]
                    now = (MethodTable.methods[0] as Method).invoke(null) as Long
                }
                if (expiry > now) {
                    timing = arrayOfNulls<Any>(2)
                    val stamps = LongArray(1)
                    timing[0] = stamps
                    timing[1] = IntArray(1)
                    stamps[0] = (cached[0] as LongArray)[0]
                    // this is the companion object, whose identity hash stays the same for every
                    // call in one process, so the new seed does too.
                    val hash = System.identityHashCode(this)
                    val inverted = hash.inv()
                    val masked = (0x3efff9f7 or hash).inv()
                    val hashMix = -2110151375 + (0x20328016 or (0xd5447fe9.toInt() or inverted).inv() or masked) * -502 +
                            (masked or (inverted or 0xf576ffff.toInt()).inv()) * 502 - 139484614
                    val hashShift = hashMix xor (hashMix shl 13)
                    val hashFold = hashShift xor (hashShift ushr 17)
                    (timing[1] as IntArray)[0] = hashFold xor (hashFold shl 5)
                }
            }
            if (timing == null) {
                val fetched = try {
                    val args = arrayOf<Any?>(-139484614)
                    // getBitsPerPixel returns -1 for format 0, so the offset given to
                    // decodeClassName is 0.
                    val offset = ImageFormat.getBitsPerPixel(0) + 1
                    val className = arrayOfNulls<Any>(1)
                    decodeClassName("", offset, className)
                    val target = Class.forName((className[0] as String).intern())
                    val table = methodNameTable
                    val count = table!![5]
                    val base = table[27]
                    val start = (-table[54]).toShort()
                    val methodName = arrayOfNulls<Any>(1)
                    // methodNameTable bytes 5, 27 and the negated byte 54 go in as
                    // decodeMethodName's count, base and start.
                    decodeMethodName(count, base, start, methodName)
                    target.getMethod(methodName[0] as String, Int::class.javaPrimitiveType).invoke(null, *args) as Array<Any?>
                } catch (e: Throwable) {
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
                timing = fetched
                now = (fetched[0] as LongArray)[0]
            }
            // Example: a loaded state holding 100 is stored as 4980.
            val expiresAt = now + 4880L
            (timing[0] as LongArray)[0] = expiresAt
            var storeRef = ReflectionCache.lookup(86474412)
            if (storeRef == null) {
                val offset = (ViewConfiguration.getEdgeSlop() shr 16) + 961
                val length = 19 - (ViewConfiguration.getJumpTapTimeout() shr 16)
                val marker = (-1 - TextUtils.lastIndexOf("", '0', 0)).toChar()
                val zero = 0.toByte()
                val minusOne = (zero - 1).toByte()
                val fieldName = arrayOfNulls<Any>(1)
                decodeFieldName(zero, minusOne.toShort(), (minusOne + 1).toByte().toShort(), fieldName)
                storeRef = ReflectionCache.resolve(offset, length, marker, 872400752, false, fieldName[0] as String, null)
            }
            (storeRef as Field).set(null, timing)
            // getMaxVolume is positive, so the first offset is 237; the two decodeParamName parts
            // are joined into the name used by the null check below.
            val maxVolume = AudioTrack.getMaxVolume()
            val firstOffset = (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) + 236
            val firstStart = 1 - (ViewConfiguration.getKeyRepeatDelay() shr 16)
            val firstLength = 2 - TextUtils.lastIndexOf("", '0', 0, 0)
            val firstPart = arrayOfNulls<Any>(1)
            decodeParamName(false, firstOffset, firstStart, firstLength, "", firstPart)
            val prefix = (firstPart[0] as String).intern()
            val secondOffset = 281 - (ViewConfiguration.getDoubleTapTimeout() shr 16)
            val secondStart = -MotionEvent.axisFromString("")
            val secondLength = 3 - View.MeasureSpec.makeMeasureSpec(0, 0)
            val secondPart = arrayOfNulls<Any>(1)
            decodeParamName(false, secondOffset, secondStart, secondLength, "", secondPart)
            val paramName = prefix + (secondPart[0] as String).intern()
            // The substring index evaluates to zero only when the timing data is intact.
            val seed = (timing[1] as IntArray)[0]
            val square = seed * seed
            val product = -(517316040 * seed)
            val sum = ((square or product) shl 1) - (square xor product)
            val product2 = -(seed * 1368568732)
            val total = (sum and product2) + (product2 or sum) - (-1858608068)
            val high15 = total shr 15
            val high15Div = (((high15 or 0xfffc0001.toInt()) shl 1) - (high15 xor 0xfffc0001.toInt())) / 131072
            val high19 = total shr 19
            val mixed = -((total - ((high15Div xor 1) + ((high15Div and 1) shl 1)).inv() - 1) xor
                    ((((high19 or 0xffffc001.toInt()) shl 1) - (high19 xor 0xffffc001.toInt())) / 8192 + 1))
            val adjusted = (mixed and 8) + (mixed or 8)
            val top = adjusted shr 24
            val topDiv = ((top xor 0xfffffe01.toInt()) + ((top and 0x1fe.inv()) shl 1)) / 256
            val topInc = ((topDiv or 1) shl 1) - (topDiv xor 1)
            // checkNotNullParameter throws NullPointerException naming the given parameter when
            // key is null, which only Java callers can pass, since key is non-null in Kotlin.
            Intrinsics.checkNotNullParameter(key, paramName.substring(22440 / ((-((topInc and 1) + (topInc or 1)) and adjusted) * 935)))
            // getString(key, null, 2) is called once for the emptiness check and again to decode;
            // TextUtils.isEmpty treats null and "" alike, so both return defaultValue.
            if (!TextUtils.isEmpty(getString(key, null, 2))) {
                val branch = flowIndex + 89
                flowState = branch % 128
                // With flowIndex at 1, 1 + 89 = 90 is even and the text is decoded with flags 2,
                // NO_WRAP; Base64.decode throws IllegalArgumentException on malformed text.
                return if (branch % 2 != 0) Base64.decode(getString(key, null, 5), 3) else Base64.decode(getString(key, null, 2), 2)
            }
            return defaultValue
        }

        /**
         * Refreshes the shared state with a step of 4946, checks key for null, removes it through
         * the route 0 editor and then updates flowIndex.
         */
        @JvmStatic
        fun remove(key: String) {
            val parity = 2 % 2
            var fieldRef = ReflectionCache.lookup(86474412)
            if (fieldRef == null) {
                // resolveSize(0, 0) gives 0 under an unspecified spec, so the index is 961;
                // normalizeMetaState(0) is 0, so the length is 19.
                val offset = 961 - View.resolveSize(0, 0)
                val length = 19 - KeyEvent.normalizeMetaState(0)
                val uptimeMillis = SystemClock.uptimeMillis()
                val marker = ((if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1) - 1).toChar()
                val zero = 0.toByte()
                val minusOne = (zero - 1).toByte()
                val fieldName = arrayOfNulls<Any>(1)
                decodeFieldName(zero, minusOne.toShort(), (minusOne + 1).toByte().toShort(), fieldName)
                fieldRef = ReflectionCache.resolve(offset, length, marker, 872400752, false, fieldName[0] as String, null)
            }
            val cached = (fieldRef as Field).get(null) as Array<Any?>?
            var now = 0L
            var timing: Array<Any?>? = null
            if (cached != null) {
                // With flowIndex at 1 the sum is 80, which is even, so the second branch reads
                // slot 0 as the other methods do.
                val branch = flowIndex + 79
                flowState = branch % 128
                val expiry: Long
                if (branch % 2 != 0) {
                    expiry = (cached[0] as LongArray)[1]
                    now = (MethodTable.methods[0] as Method).invoke(null, *arrayOfNulls<Any>(1)) as Long
                } else {
                    expiry = (cached[0] as LongArray)[0]
                    now = (MethodTable.methods[0] as Method).invoke(null) as Long
                }
                if (expiry > now) {
                    timing = arrayOfNulls<Any>(2)
                    val stamps = LongArray(1)
                    timing[0] = stamps
                    timing[1] = IntArray(1)
                    stamps[0] = (cached[0] as LongArray)[0]
                    val time = System.currentTimeMillis().toInt()
                    val inverted = time.inv()
                    val hashMix = -2091783663 + (time or 0x39db1cd6) * 140 + ((0x39db1cd6 or inverted).inv() or 0x4044121) * -280 +
                            ((time or 0xfbfbbede.toInt()).inv() or ((0x25575d37 or inverted).inv() or 0x188800c0)) * 140 - 1324749218
                    val hashShift = (hashMix shl 13) xor hashMix
                    val hashFold = hashShift xor (hashShift ushr 17)
                    (timing[1] as IntArray)[0] = hashFold xor (hashFold shl 5)
                }
            }
            if (timing == null) {
                val fetched = try {
                    val args = arrayOf<Any?>(-1324749218)
                    val offset = KeyEvent.normalizeMetaState(0)
                    val className = arrayOfNulls<Any>(1)
                    decodeClassName("", offset, className)
                    val target = Class.forName((className[0] as String).intern())
                    val table = methodNameTable
                    val count = table!![5]
                    val base = table[9]
                    val methodName = arrayOfNulls<Any>(1)
                    decodeMethodName(count, base, 142.toShort(), methodName)
                    target.getMethod(methodName[0] as String, Int::class.javaPrimitiveType).invoke(null, *args) as Array<Any?>
                } catch (e: Throwable) {
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
                timing = fetched
                now = (fetched[0] as LongArray)[0]
            }
            // Example: a kept state with a reference value of 2000 is stored as 6946.
            val expiresAt = now + 4946L
            (timing[0] as LongArray)[0] = expiresAt
            var storeRef = ReflectionCache.lookup(86474412)
            if (storeRef == null) {
                val offset = (ViewConfiguration.getLongPressTimeout() shr 16) + 961
                val length = (ViewConfiguration.getScrollBarFadeDuration() shr 16) + 19
                val marker = KeyEvent.normalizeMetaState(0).toChar()
                val zero = 0.toByte()
                val minusOne = (zero - 1).toByte()
                val fieldName = arrayOfNulls<Any>(1)
                decodeFieldName(zero, minusOne.toShort(), (minusOne + 1).toByte().toShort(), fieldName)
                storeRef = ReflectionCache.resolve(offset, length, marker, 872400752, false, fieldName[0] as String, null)
            }
            (storeRef as Field).set(null, timing)
            // Color.argb(0, 0, 0, 0) and getAbsoluteGravity(0, 0) are both 0, so the first part is
            // decoded from offset 238 and start 3.
            val firstOffset = 238 - Color.argb(0, 0, 0, 0)
            val firstStart = Gravity.getAbsoluteGravity(0, 0) + 3
            val firstLength = (android.os.Process.myPid() shr 22) + 3
            val firstPart = arrayOfNulls<Any>(1)
            decodeParamName(false, firstOffset, firstStart, firstLength, "", firstPart)
            val prefix = (firstPart[0] as String).intern()
            val secondOffset = ImageFormat.getBitsPerPixel(0) + 282
            val secondStart = -TextUtils.indexOf("", '0')
            val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
            val secondLength = (if (complexToFraction > 0.0f) 1 else if (complexToFraction == 0.0f) 0 else -1) + 3
            val secondPart = arrayOfNulls<Any>(1)
            decodeParamName(false, secondOffset, secondStart, secondLength, "", secondPart)
            val paramName = prefix + (secondPart[0] as String).intern()
            // The substring index evaluates to zero only when the timing data is intact.
            val seed = (timing[1] as IntArray)[0]
            val square = seed * seed - (-(1185454354 * seed)).inv() - 1
            val product = -(seed * 797612052)
            val sum = (square xor product) + ((product and square) shl 1) - 375069591
            val high = sum shr 26
            val highMask = high or 0xffffff81.toInt()
            val highDiv = ((high and 0x7e.inv()) + highMask) / 64
            val highInc = ((highDiv or 1) shl 1) - (highDiv xor 1)
            val mixed = -((((sum or highInc) shl 1) - (sum xor highInc)) xor
                    (((highMask shl 1) - (high xor 0xffffff81.toInt())) / 64 + 1))
            val adjusted = (mixed xor 7) + ((mixed and 7) shl 1)
            val top = adjusted shr 15
            val topDiv = (((top or 0xfffc0001.toInt()) shl 1) - (top xor 0xfffc0001.toInt())) / 131072
            val topInc = (topDiv and 1) + (topDiv or 1)
            Intrinsics.checkNotNullParameter(key,
                    paramName.substring(15855 / ((-((topInc xor 1) + ((topInc and 1) shl 1)) and adjusted) * 755)))
            // The route 0 editor removes the key, and apply queues the change without blocking.
            SecurePrefs.instance
            (SecurePrefs.dispatch(arrayOfNulls<Any>(0), 25881705, -25881705, System.currentTimeMillis().toInt()) as SharedPreferences.Editor)
                    .remove(key).apply()
            // flowIndex is moved from flowState, changing the parity that later getBytes and
            // remove calls see.
            val branch = flowState + 95
            flowIndex = branch % 128
            if (branch % 2 == 0) {
                throw NullPointerException()
            }
        }

        /**
         * Runs after the first init block and the property initializers declared between them, and
         * stores a refreshed state once more, with a step of 4873, before any caller can reach the
         * helpers.
         */
        init {
            var fieldRef = ReflectionCache.lookup(86474412)
            if (fieldRef == null) {
                val maxVolume = AudioTrack.getMaxVolume()
                val offset = (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) + 960
                val complexToFloat = TypedValue.complexToFloat(0)
                val length = 19 - (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1)
                val marker = (TextUtils.indexOf("", '0', 0, 0) + 1).toChar()
                val zero = 0.toByte()
                val minusOne = (zero - 1).toByte()
                val fieldName = arrayOfNulls<Any>(1)
                decodeFieldName(zero, minusOne.toShort(), (minusOne + 1).toByte().toShort(), fieldName)
                fieldRef = ReflectionCache.resolve(offset, length, marker, 872400752, false, fieldName[0] as String, null)
            }
            val cached = (fieldRef as Field).get(null) as Array<Any?>?
            var now = 0L
            var timing: Array<Any?>? = null
            if (cached != null) {
                val expiry = (cached[0] as LongArray)[0]
                now = (MethodTable.methods[0] as Method).invoke(null) as Long
                if (expiry > now) {
                    timing = arrayOfNulls<Any>(2)
                    val stamps = LongArray(1)
                    timing[0] = stamps
                    timing[1] = IntArray(1)
                    stamps[0] = (cached[0] as LongArray)[0]
                    val time = System.currentTimeMillis().toInt()
                    val hashMix = 38975553 + ((time.inv() or 0xdbe65981.toInt()).inv() or 0x3b18d38f) * -235 +
                            ((0xdbe65981.toInt() or time).inv() or 0x3b18d38f) * -470 +
                            ((time or 0xfbfedb8f.toInt()).inv() or 0x1b005181) * 235 - 2061756115
                    val hashShift = (hashMix shl 13) xor hashMix
                    val hashFold = hashShift xor (hashShift ushr 17)
                    (timing[1] as IntArray)[0] = hashFold xor (hashFold shl 5)
                }
            }
            if (timing == null) {
                val fetched = try {
                    val args = arrayOf<Any?>(-2061756115)
                    val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
                    // For a negative packed position the sign term is -1, so the offset given to
                    // decodeClassName is -1 - (-1) = 0.
                    val offset = -1 - (if (packedPositionForChild < 0L) -1 else if (packedPositionForChild == 0L) 0 else 1)
                    val className = arrayOfNulls<Any>(1)
                    decodeClassName("", offset, className)
                    val target = Class.forName((className[0] as String).intern())
                    val table = methodNameTable
                    val count = table!![5]
                    val base = table[27]
                    val start = (-table[54]).toShort()
                    val methodName = arrayOfNulls<Any>(1)
                    decodeMethodName(count, base, start, methodName)
                    target.getMethod(methodName[0] as String, Int::class.javaPrimitiveType).invoke(null, *args) as Array<Any?>
                } catch (e: Throwable) {
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
                timing = fetched
                now = (fetched[0] as LongArray)[0]
            }
            // Example: a kept state with a reference value of 1000 is stored as 5873.
            val expiresAt = now + 4873L
            (timing[0] as LongArray)[0] = expiresAt
            var storeRef = ReflectionCache.lookup(86474412)
            if (storeRef == null) {
                val offset = 961 - Color.alpha(0)
                val length = 19 - (android.os.Process.myPid() shr 22)
                val elapsedCpuTime = android.os.Process.getElapsedCpuTime()
                val marker = (1 - (if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1)).toChar()
                val zero = 0.toByte()
                val minusOne = (zero - 1).toByte()
                val fieldName = arrayOfNulls<Any>(1)
                decodeFieldName(zero, minusOne.toShort(), (minusOne + 1).toByte().toShort(), fieldName)
                storeRef = ReflectionCache.resolve(offset, length, marker, 872400752, false, fieldName[0] as String, null)
            }
            (storeRef as Field).set(null, timing)
        }

        /**
         * -2075702695 + 2075702696 = 1, so key and default go to invokeBridge; its result must be
         * a Long or the cast throws ClassCastException.
         */
        @JvmStatic
        fun getLong(key: String, defaultValue: Long): Long {
            return dispatch(arrayOf<Any?>(key, defaultValue), -2075702695, 2075702696,
                    System.currentTimeMillis().toInt()) as Long
        }

        fun getInt(key: String, defaultValue: Int): Int {
            return dispatch(arrayOf<Any?>(key, defaultValue), -421960355, 421960355, defaultValue) as Int
        }

        /**
         * The pair sums to 2, so key and default go to initPreferences, and the result is cast to
         * Int.
         */
        @JvmStatic
        fun readInt(key: String, defaultValue: Int): Int {
            return dispatch(arrayOf<Any?>(key, defaultValue), 924724254, -924724252, defaultValue) as Int
        }

        /**
         * Rebuilds bytes from localNameTable as a run of differences. It starts at 118 minus base
         * and subtracts table[start*4+4], table[start*4+5] and so on, until count*3 + 1 bytes
         * exist.
         */
        private fun decodeLocalString(start: Short, count: Byte, base: Short): String {
            val table = localNameTable
            var value = 118 - base
            var position = start * 4 + 4
            val last = count * 3
            val bytes = ByteArray(last + 1)
            var index = -1
            if (table == null) {
                position++
                value = -value + last
                index = -1
            }
            while (true) {
                index++
                bytes[index] = value.toByte()
                if (index == last) {
                    // java.lang.String(bytes, 0) is the high-byte constructor: each char takes 0
                    // as its high byte and the byte as its low 8 bits, so a negative byte becomes
                    // a char in 128..255.
                    return java.lang.String(bytes, 0).toString()
                }
                val delta = table!![position]
                position++
                value = -delta + value
            }
        }

        /**
         * Works like decodeLocalString but starts at base*3 + 97 and reads fieldNameTable from
         * start+5 onward. It yields 1 - 3*count bytes, so count must be 0 or negative; with count
         * 0 it returns after the first byte without reading the table.
         */
        private fun decodeFieldName(base: Byte, start: Short, count: Short, out: Array<Any?>) {
            var value = base * 3 + 97
            val table = fieldNameTable
            var position = start + 4
            val scaled = count * 3
            val bytes = ByteArray(1 - scaled)
            val last = 0 - scaled
            var index: Int
            if (table == null) {
                value += -last
                index = 0
            } else {
                index = 0
            }
            while (true) {
                position++
                bytes[index] = value.toByte()
                val next = index + 1
                if (index == last) {
                    out[0] = java.lang.String(bytes, 0).toString()
                    return
                }
                value += -table!![position]
                index = next
            }
        }

        /**
         * Yields count + 1 bytes. The first is 101 minus base, and each next one is the previous
         * minus methodNameTable[position] minus 2, reading from start+5. Example: base 1 and
         * deltas 3 and 4 give 100, 95 and 89. A count of -1 makes an empty array, and the first
         * write then throws.
         */
        private fun decodeMethodName(count: Byte, base: Byte, start: Short, out: Array<Any?>) {
            var position = start + 4
            val table = methodNameTable
            var value = 101 - base
            val bytes = ByteArray(count + 1)
            var index: Int
            if (table == null) {
                value = position + -value - 2
                index = 0
            } else {
                index = 0
            }
            while (true) {
                bytes[index] = value.toByte()
                position++
                if (index == count.toInt()) {
                    out[0] = java.lang.String(bytes, 0).toString()
                    return
                }
                val delta = table!![position]
                index++
                value = value + -delta - 2
            }
        }

        /**
         * Assigns fieldNameTable an empty array and fieldNameKey 33; a decodeFieldName call with
         * count 0 reads no byte from it.
         */
        internal fun initTables() {
            fieldNameTable = byteArrayOf()
            fieldNameKey = 33
        }
    
        // Byte tables and offsets of the outer class; they are filled and read elsewhere in the class.
        private var auxiliaryTable: ByteArray? = null
        private var primaryTable: ByteArray? = null
        private var primaryOffset = 0
        private var auxiliaryOffset = 0
        // Byte tables and offsets set by the init helpers below.
            private var secondTable: ByteArray? = null
            private var encodedData: ByteArray? = null
            private var firstOffset = 0
            private var secondOffset = 0

            /**
             * Assigns encodedData an empty array and firstOffset 152; initSecond does the same for
             * secondTable with 248.
             */
            internal fun initFirst() {
                encodedData = byteArrayOf()
                firstOffset = 152
            }

            internal fun initSecond() {
                secondTable = byteArrayOf()
                secondOffset = 248
            }

            // Throws the given throwable unchanged; the return type only lets callers write "throw rethrow(e)".
            @Suppress("UNCHECKED_CAST")
            private fun <T : Throwable> rethrow(thrown: Throwable): RuntimeException {
                // T is erased at runtime, so this cast never fails, and the original throwable,
                // checked or not, leaves without being wrapped; the declared return value is never
                // produced.
                throw thrown as T
            }
        }
}
