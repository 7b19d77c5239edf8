/*
 * Exposes static checks whose outcome is a flag. Three of them return a Boolean that is true
 * unless a method resolved at run time returns exactly 1, and isAppRunningOnRootedDevice reports
 * through a RootDetectionCallback instead. Before its check, each entry point (like the
 * companion's init block) refreshes a two-slot state array held in a static field found through
 * ReflectionCache: slot 0 is a one-element LongArray stamp and slot 1 is a one-element IntArray
 * holding an xorshift-mixed seed. Class names, member names and log text are produced at run time
 * by the private decoders, which return their result through one-slot arrays.
 */
package com.selbevia.origo.api.dynamicGuard

import com.guard.runtime.ByteMixer
import com.guard.runtime.StreamCipherState
import com.guard.runtime.reflect.MethodTable
import com.guard.runtime.reflect.ReflectionCache
import com.guard.runtime.reflect.bridge.NativeCallbacks
import android.content.Context
import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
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

public abstract class DynamicGuards {
    /**
     * Left to subclasses; none of the companion's methods call it.
     */
    public abstract fun invokeDebuggerDetectionGuard()

    /**
     * Also left to subclasses and not called from the companion.
     */
    public abstract fun invokeHookDetectionGuard()

    public companion object {
        // Encoded tables and keys read by the text decoders below.
        private val encodedBytes: ByteArray? = byteArrayOf()
        // Never used on its own: decodeLoggerName xors it with a second constant and xors each
        // transformed character value with the result.
        private val loggerSeedKey: Long = 2388532953531541091L
        // Delta table read by decodeTextG, which supplies the member names for the transform and
        // advance lookups inside decodeStringWithKey and decodeChars.
        private val stringTableC: ByteArray? = byteArrayOf()
        // Delta table read by decodeShortB; single entries of it also serve as the length, offset
        // and limit arguments when the factory class and method names are decoded.
        private val stringTableD: ByteArray? = byteArrayOf()
        // Every use masks it with 0x3b, and the result becomes the length argument of decodeShortB
        // for the factory method name.
        private val stringTableEKey: Int = 229
        // Read by decodeShortA; its size, truncated to a byte, is the limit that every state-field
        // lookup passes when decoding the field name.
        private val stringTableA: ByteArray? = byteArrayOf()
        // Every entry is mapped through a resolved transform at the start of each decodeChars
        // call, before any slice is taken.
        private val charTable: CharArray? = charArrayOf()
        // decodeStringWithKey uses it in two ways: xored with a constant as the ByteMixer.mix key,
        // and unchanged as the third argument of every per-character transform call.
        private val seedKey: Long = 7481826872547915396L

        // Runs once, when the companion is initialized. Kotlin runs initializers in declaration
        // order, so the tables above are already set when this block reads stringTableA and
        // stringTableD. The logger below is built only after this block has stored the shared
        // state.
        init {
            // Refreshes the shared guard state held in a reflectively resolved field.
            var stateField: Any? = ReflectionCache.lookup(86474412)
            if (stateField == null) {
                val offset = (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 961
                val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
                val nameLength = 18 - packedPositionForChild.compareTo(0L)
                val key = (ViewConfiguration.getKeyRepeatDelay() shr 16).toChar()
                val name = arrayOfNulls<Any>(1)
                decodeShortA(0, 0, stringTableA!!.size.toByte().toInt(), name)
                stateField = ReflectionCache.resolve(offset, nameLength, key, 872400752, false, name[0] as String, null)
            }
            // The field is static, so the receiver is null. A null value means no state exists yet
            // and sends control straight to the factory call below.
            val previousState = (stateField as Field).get(null) as Array<Any?>?
            var now = 0L
            var state: Array<Any?>? = null
            if (previousState != null) {
                // Existing state is reused only while its stamp is greater than the Long returned
                // by MethodTable.methods[0]. Once that value catches up, state stays null and a
                // new array comes from the factory method.
                val expiry = (previousState[0] as LongArray)[0]
                now = (MethodTable.methods[0] as Method).invoke(null) as Long
                if (expiry > now) {
                    // A new array replaces the old one instead of mutating it, so previousState
                    // and its LongArray keep their old contents.
                    val refreshed = arrayOfNulls<Any>(2)
                    val stamp = LongArray(1)
                    refreshed[0] = stamp
                    refreshed[1] = IntArray(1)
                    stamp[0] = (previousState[0] as LongArray)[0]
                    // Only the low 32 bits of the wall clock enter the seed. The constants mix
                    // them with bitwise operations and Int arithmetic that wraps on overflow.
                    val time = System.currentTimeMillis().toInt()
                    val inverted = time.inv()
                    val seed = -2009785529 +
                        ((0xc7fe5d1c.toInt() or inverted).inv() or (0xd8cf28d5.toInt() or time).inv()) * 210 +
                        ((time or 0xe7fedf3e.toInt()).inv() or (inverted or 0xf8cfaaf7.toInt()).inv()) * 210 +
                        289177629
                    // Three xorshift steps with shifts 13, 17 and 5. For seed 1, the first step
                    // gives 1 xor 8192 = 8193, the second leaves 8193 because 8193 ushr 17 is 0,
                    // and the third gives 8193 xor 262176 = 270369. A zero seed stays zero.
                    val shifted = (seed shl 13) xor seed
                    val mixed = shifted xor (shifted ushr 17)
                    (refreshed[1] as IntArray)[0] = mixed xor (mixed shl 5)
                    state = refreshed
                }
            }
            if (state == null) {
                // The factory is a public static method taking one Int, found through
                // Class.forName and getMethod with names decoded from the tables; it returns the
                // whole two-slot array.
                state = try {
                    val args = arrayOf<Any?>(289177629)
                    val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                    val classKey = elapsedRealtimeNanos.compareTo(0L)
                    val className = arrayOfNulls<Any>(1)
                    // The key is elapsedRealtimeNanos().compareTo(0L), so it is -1, 0 or 1.
                    decodeStringWithKey("", classKey, className)
                    val stateClass = Class.forName((className[0] as String).intern())
                    val methodBase = (stringTableEKey and 0x3b).toByte()
                    val table = stringTableD!!
                    val methodStart = (table[5] - 1).toByte()
                    val methodLimit = table[9]
                    val methodName = arrayOfNulls<Any>(1)
                    // The method name takes its length argument from the masked key, its table
                    // offset from entry 5 minus 1 and its limit from entry 9. The root check and
                    // invokeDetection repeat this triple, while the emulator and hook checks vary
                    // it.
                    decodeShortB(methodBase.toShort(), methodStart, methodLimit.toInt(), methodName)
                    // The Int argument is the same constant that closes the seed expression above.
                    stateClass.getMethod(methodName[0] as String, Int::class.java).invoke(null, *args) as Array<Any?>
                } catch (e: Throwable) {
                    // Method.invoke wraps anything the target throws in InvocationTargetException.
                    // Rethrowing the cause lets the target's own exception reach the caller, and e
                    // itself is rethrown when there is no cause.
                    throw e.cause ?: e
                }
                // On this path, the base for the new stamp is read back from the factory's own
                // array instead of from MethodTable.methods[0]; the stamp is then pushed forward
                // by 4977.
                now = (state[0] as LongArray)[0]
            }
            (state[0] as LongArray)[0] = now + 4977L
            // The field is looked up again before the write instead of reusing stateField. The
            // write uses the same lookup id 86474412, resolve id 872400752 and decoded name as the
            // read.
            var updateField: Any? = ReflectionCache.lookup(86474412)
            if (updateField == null) {
                val offset = 961 - (ViewConfiguration.getTouchSlop() shr 8)
                val elapsedCpuTime = android.os.Process.getElapsedCpuTime()
                val nameLength = elapsedCpuTime.compareTo(0L) + 18
                val key = (TextUtils.lastIndexOf("", '0', 0, 0) + 1).toChar()
                val name = arrayOfNulls<Any>(1)
                decodeShortA(0, 0, stringTableA!!.size.toByte().toInt(), name)
                updateField = ReflectionCache.resolve(offset, nameLength, key, 872400752, false, name[0] as String, null)
            }
            (updateField as Field).set(null, state)
        }

        // Declared after the init block, so it is created only once the shared state has been
        // stored. The name passed to the factory from OrigoLogger is decoded, interned and
        // appended to an empty builder.
        private val logger: Logger = run {
            val loggerFactory: ILoggerFactory = OrigoLogger.getLoggerFactory()
            val builder = StringBuilder(27)
            val nameKey = 19949 - (ViewConfiguration.getScrollBarSize() shr 8)
            val name = arrayOfNulls<Any>(1)
            decodeLoggerName("", nameKey, name)
            loggerFactory.getLogger(builder.append((name[0] as String).intern()).append("").toString())
        }

        // Makes two passes over the input. The first turns each character into a Long through a
        // resolved transform that also receives the StreamCipherState (whose seed is set from the
        // argument) and xors it with a derived key. The second narrows each Long to a Char. A null
        // text throws NullPointerException at chars!!; an empty one yields an empty string.
        private fun decodeLoggerName(text: String?, seed: Int, out: Array<Any?>) {
            val chars = text?.toCharArray()
            val cursor = StreamCipherState()
            cursor.seed = seed
            val length = chars!!.size
            val values = LongArray(length)
            cursor.index = 0
            // Neither loop increments cursor.index itself. Progress depends on the resolved
            // advance method, invoked with the cursor as both arguments, moving the index forward.
            while (cursor.index < chars.size) {
                // The index is captured before the calls because the transform receives the
                // cursor, and the value must be stored at the index the character was read from.
                val position = cursor.index
                val current = chars[cursor.index]
                val value = try {
                    val args = arrayOf<Any?>(current.code, cursor, cursor)
                    // Resolved with parameter types (Int, Object, Object) to match the character
                    // code and the two cursor references placed in args.
                    var transform: Any? = ReflectionCache.lookup(1170797338)
                    if (transform == null) {
                        val elapsedRealtime = SystemClock.elapsedRealtime()
                        val offset = elapsedRealtime.compareTo(0L) + 300
                        val nameLength = Drawable.resolveOpacity(0, 0) + 19
                        val key = (-1 - TextUtils.indexOf("", '0', 0)).toChar()
                        transform = ReflectionCache.resolve(offset, nameLength, key, 1930447558, false,
                            decodeLoggerBytes(-1, 1, 0),
                            arrayOf<Class<*>>(Int::class.java, Any::class.java, Any::class.java))
                    }
                    (transform as Method).invoke(null, *args) as Long
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // The xor key is loggerSeedKey xor a fixed constant; it is recomputed for every
                // character but is the same each time.
                values[position] = value xor (loggerSeedKey xor 0x76ef350f82177115L)
                try {
                    val args = arrayOf<Any?>(cursor, cursor)
                    var advance: Any? = ReflectionCache.lookup(-890715054)
                    if (advance == null) {
                        val offset = ((android.os.Process.getThreadPriority(0) + 20) shr 6) + 1242
                        val nameLength = Color.argb(0, 0, 0, 0) + 20
                        val key = (ViewConfiguration.getMaximumFlingVelocity() shr 16).toChar()
                        advance = ReflectionCache.resolve(offset, nameLength, key, -63930994, false,
                            decodeLoggerBytes(-1, 0, 0), arrayOf<Class<*>>(Any::class.java, Any::class.java))
                    }
                    (advance as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // In the second pass, only the low 16 bits of each Long survive toInt().toChar().
            val decoded = CharArray(length)
            cursor.index = 0
            while (cursor.index < chars.size) {
                decoded[cursor.index] = values[cursor.index].toInt().toChar()
                try {
                    val args = arrayOf<Any?>(cursor, cursor)
                    var advance: Any? = ReflectionCache.lookup(-890715054)
                    if (advance == null) {
                        val offset = 1290 - AndroidCharacter.getMirror('0').code
                        val nameLength = 20 - KeyEvent.keyCodeFromString("")
                        val key = Drawable.resolveOpacity(0, 0).toChar()
                        advance = ReflectionCache.resolve(offset, nameLength, key, -63930994, false,
                            decodeLoggerBytes(-1, 0, 0), arrayOf<Class<*>>(Any::class.java, Any::class.java))
                    }
                    (advance as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // The result goes out through the one-slot array instead of a return value.
            // decodeShortA, decodeShortB, decodeStringWithKey and decodeChars follow the same
            // convention.
            out[0] = String(decoded)
        }

        // Rebuilds a byte string from a running sum. The first byte is step*51+66, and each later
        // byte adds the next entry of encodedBytes, read from base+5 onward. The output has 1 -
        // 3*count bytes, so count must be 0 or negative; count -1 gives four bytes and reads three
        // entries. Both callers pass count 0, so one byte is stored and the method returns before
        // reading the table. Bytes map to chars one to one through ISO-8859-1.
        private fun decodeLoggerBytes(base: Byte, step: Int, count: Int): String {
            val table = encodedBytes
            val last = count * 3
            var value = step * 51 + 66
            var position = base + 4
            val bytes = ByteArray(1 - last)
            val end = 0 - last
            var index = 0
            // Without a table, the starting value becomes position + end.
            if (table == null) {
                value = position + end
            }
            while (true) {
                position++
                bytes[index] = value.toByte()
                val next = index + 1
                // The byte is stored before the check, so the last byte is written in the same
                // pass in which index reaches end.
                if (index == end) {
                    return String(bytes, Charsets.ISO_8859_1)
                }
                val delta = table!![position]
                index = next
                value += delta
            }
        }

        // Reports its verdict only through callback. After refreshing the shared state and
        // logging, it hands a ResultCallback to a method resolved at run time, and onRootResult
        // turns each (result, expected) pair that method delivers into true or false. If that call
        // fails with UnsatisfiedLinkError, the error is logged and callback is not called.
        @JvmStatic
        public fun isAppRunningOnRootedDevice(context: Context, callback: RootDetectionCallback) {
            var stateField: Any? = ReflectionCache.lookup(86474412)
            if (stateField == null) {
                val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
                val offset = 961 - packedPositionForGroup.compareTo(0L)
                val nameLength = KeyEvent.keyCodeFromString("") + 19
                val key = (-1 - ImageFormat.getBitsPerPixel(0)).toChar()
                val name = arrayOfNulls<Any>(1)
                decodeShortA(0, 0, stringTableA!!.size.toByte().toInt(), name)
                stateField = ReflectionCache.resolve(offset, nameLength, key, 872400752, false, name[0] as String, null)
            }
            // Same state refresh as the init block, with its own seed expression and factory
            // argument; the stamp is pushed forward by 5049.
            val previousState = (stateField as Field).get(null) as Array<Any?>?
            var now = 0L
            var state: Array<Any?>? = null
            if (previousState != null) {
                val expiry = (previousState[0] as LongArray)[0]
                now = (MethodTable.methods[0] as Method).invoke(null) as Long
                if (expiry > now) {
                    val refreshed = arrayOfNulls<Any>(2)
                    val stamp = LongArray(1)
                    refreshed[0] = stamp
                    refreshed[1] = IntArray(1)
                    stamp[0] = (previousState[0] as LongArray)[0]
                    val time = System.currentTimeMillis().toInt()
                    // Another mix of the low clock bits; its trailing constant is again the
                    // factory argument below.
                    val seed = (0x2175c8 or (0xfff3fffa.toInt() or time).inv()) * 501 + 104525788 +
                        (time.inv() or 0xfff3fffa.toInt()).inv() * 501 + 1766245092
                    val shifted = (seed shl 13) xor seed
                    val mixed = shifted xor (shifted ushr 17)
                    (refreshed[1] as IntArray)[0] = mixed xor (mixed shl 5)
                    state = refreshed
                }
            }
            if (state == null) {
                state = try {
                    val args = arrayOf<Any?>(1766245092)
                    val table = stringTableD!!
                    // Entry 51 supplies the length argument and, with 0xc ORed in, the table
                    // offset for the factory class name; entry 21 is the limit.
                    val classBase = table[51]
                    val classLimit = table[21]
                    val className = arrayOfNulls<Any>(1)
                    decodeShortB(classBase.toShort(), (classBase.toInt() or 0xc).toByte(), classLimit.toInt(), className)
                    val stateClass = Class.forName(className[0] as String)
                    val methodBase = (stringTableEKey and 0x3b).toByte()
                    val methodStart = (table[5] - 1).toByte()
                    val methodLimit = table[9]
                    val methodName = arrayOfNulls<Any>(1)
                    decodeShortB(methodBase.toShort(), methodStart, methodLimit.toInt(), methodName)
                    stateClass.getMethod(methodName[0] as String, Int::class.java).invoke(null, *args) as Array<Any?>
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                now = (state[0] as LongArray)[0]
            }
            (state[0] as LongArray)[0] = now + 5049L
            var updateField: Any? = ReflectionCache.lookup(86474412)
            if (updateField == null) {
                val offset = Color.green(0) + 961
                val currentThreadTimeMillis = SystemClock.currentThreadTimeMillis()
                val nameLength = currentThreadTimeMillis.compareTo(-1L) + 18
                val key = (KeyEvent.getModifierMetaStateMask().toByte() + 1).toChar()
                val name = arrayOfNulls<Any>(1)
                decodeShortA(0, 0, stringTableA!!.size.toByte().toInt(), name)
                updateField = ReflectionCache.resolve(offset, nameLength, key, 872400752, false, name[0] as String, null)
            }
            (updateField as Field).set(null, state)
            val startMessage = arrayOfNulls<Any>(1)
            // Passing a null text skips the flag-driven pass of decodeChars, so only slicing,
            // rotation, reversal and shift apply.
            decodeChars(true, null, intArrayOf(), startMessage)
            logger.debug((startMessage[0] as String).intern())
            try {
                // The lambda only forwards to onRootResult with the captured callback; the verdict
                // is delivered whenever the resolved method calls it.
                val resultCallback = NativeCallbacks.ResultCallback { result, expected ->
                    onRootResult(callback, result, expected)
                }
                try {
                    // The arguments must match the parameter types given to resolve: Context, Int
                    // and ResultCallback, with 9999 as the Int.
                    val args = arrayOf<Any?>(context, 9999, resultCallback)
                    var rootCheck: Any? = ReflectionCache.lookup(619704807)
                    if (rootCheck == null) {
                        val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
                        val offset = packedPositionForGroup.compareTo(0L) + 653
                        val nameLength = 19 - (ViewConfiguration.getLongPressTimeout() shr 16)
                        val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                        val key = (zoomControlsTimeout.compareTo(0L) + 19212).toChar()
                        val name = arrayOfNulls<Any>(1)
                        decodeShortA(0, 0, 3, name)
                        rootCheck = ReflectionCache.resolve(offset, nameLength, key, 305612859, false, name[0] as String,
                            arrayOf<Class<*>>(Context::class.java, Int::class.java, NativeCallbacks.ResultCallback::class.java))
                    }
                    (rootCheck as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    // Unwrapping here is what lets an UnsatisfiedLinkError raised inside the
                    // target reach the catch below instead of arriving as
                    // InvocationTargetException.
                    throw e.cause ?: e
                }
            } catch (e: UnsatisfiedLinkError) {
                val localizedMessage = e.localizedMessage
                val builder = StringBuilder(95)
                val text = arrayOfNulls<Any>(1)
                decodeChars(true, "", intArrayOf(), text)
                // StringBuilder.append writes "null" when the error has no localized message.
                logger.debug(builder.append((text[0] as String).intern()).append(localizedMessage).toString())
            }
        }

        // Returns true unless the resolved check returns exactly 1. The shared state is refreshed
        // first, with the stamp pushed forward by 4972, and a log message is sliced from an offset
        // computed from the state's mixed seed.
        @JvmStatic
        public fun isAppRunningOnEmulator(context: Context): Boolean {
            var stateField: Any? = ReflectionCache.lookup(86474412)
            if (stateField == null) {
                val offset = android.os.Process.getGidForName("") + 962
                val nameLength = TextUtils.lastIndexOf("", '0', 0, 0) + 20
                val uptimeMillis = SystemClock.uptimeMillis()
                val key = (1 - uptimeMillis.compareTo(0L)).toChar()
                val name = arrayOfNulls<Any>(1)
                decodeShortA(0, 0, stringTableA!!.size.toByte().toInt(), name)
                stateField = ReflectionCache.resolve(offset, nameLength, key, 872400752, false, name[0] as String, null)
            }
            val previousState = (stateField as Field).get(null) as Array<Any?>?
            var now = 0L
            var state: Array<Any?>? = null
            if (previousState != null) {
                val expiry = (previousState[0] as LongArray)[0]
                now = (MethodTable.methods[0] as Method).invoke(null) as Long
                if (expiry > now) {
                    val refreshed = arrayOfNulls<Any>(2)
                    val stamp = LongArray(1)
                    refreshed[0] = stamp
                    refreshed[1] = IntArray(1)
                    stamp[0] = (previousState[0] as LongArray)[0]
                    val time = System.currentTimeMillis().toInt()
                    val inverted = time.inv()
                    val seed = 919013415 + (0x1cad79c1 or time) * 614 +
                        ((0xde9c3799.toInt() or inverted).inv() or 0x214840 or (0x3dceb1a7 or inverted).inv()) * -1228 +
                        ((inverted or 0x3deff9e7).inv() or (0xdebd7fd9.toInt() or inverted).inv()) * 614 - 1232571483
                    val shifted = (seed shl 13) xor seed
                    val mixed = shifted xor (shifted ushr 17)
                    (refreshed[1] as IntArray)[0] = mixed xor (mixed shl 5)
                    state = refreshed
                }
            }
            if (state == null) {
                state = try {
                    val args = arrayOf<Any?>(-1232571483)
                    val table = stringTableD!!
                    // Here, the class-name offset comes from shifting the negated entry 48 left by
                    // 2, and the method name uses entries 49 and 5 instead of 5 and 9.
                    val classBase = (-table[48]).toByte()
                    val classLimit = table[21]
                    val className = arrayOfNulls<Any>(1)
                    decodeShortB(classBase.toShort(), (classBase.toInt() shl 2).toByte(), classLimit.toInt(), className)
                    val stateClass = Class.forName(className[0] as String)
                    val methodBase = (stringTableEKey and 0x3b).toByte()
                    val methodStart = (table[49] + 1).toByte()
                    val methodLimit = table[5]
                    val methodName = arrayOfNulls<Any>(1)
                    decodeShortB(methodBase.toShort(), methodStart, methodLimit.toInt(), methodName)
                    stateClass.getMethod(methodName[0] as String, Int::class.java).invoke(null, *args) as Array<Any?>
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                now = (state[0] as LongArray)[0]
            }
            (state[0] as LongArray)[0] = now + 4972L
            var updateField: Any? = ReflectionCache.lookup(86474412)
            if (updateField == null) {
                val elapsedRealtime = SystemClock.elapsedRealtime()
                val offset = 962 - elapsedRealtime.compareTo(0L)
                val nameLength = (ViewConfiguration.getJumpTapTimeout() shr 16) + 19
                val key = (ViewConfiguration.getScrollBarFadeDuration() shr 16).toChar()
                val name = arrayOfNulls<Any>(1)
                decodeShortA(0, 0, stringTableA!!.size.toByte().toInt(), name)
                updateField = ReflectionCache.resolve(offset, nameLength, key, 872400752, false, name[0] as String, null)
            }
            (updateField as Field).set(null, state)
            val startKey = 1 - KeyEvent.normalizeMetaState(0)
            val startMessage = arrayOfNulls<Any>(1)
            decodeStringWithKey("", startKey, startMessage)
            logger.debug((startMessage[0] as String).intern())
            // Stays -1 when the call below throws one of the caught errors, and -1 counts as
            // detected.
            var resultCode = -1
            try {
                try {
                    // Matches the resolved parameter list (Context, Int).
                    val args = arrayOf<Any?>(context, 1)
                    var emulatorCheck: Any? = ReflectionCache.lookup(-1001374257)
                    if (emulatorCheck == null) {
                        val offset = 283 - (ViewConfiguration.getMinimumFlingVelocity() shr 16)
                        val nameLength = TextUtils.lastIndexOf("", '0', 0, 0) + 19
                        val key = TextUtils.indexOf("", "", 0).toChar()
                        val name = arrayOfNulls<Any>(1)
                        decodeShortA(0, 0, 0, name)
                        emulatorCheck = ReflectionCache.resolve(offset, nameLength, key, -225934317, false, name[0] as String,
                            arrayOf<Class<*>>(Context::class.java, Int::class.java))
                    }
                    resultCode = (emulatorCheck as Method).invoke(null, *args) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val builder = StringBuilder(55)
                val textKey = 1 - Color.blue(0)
                val text = arrayOfNulls<Any>(1)
                decodeStringWithKey("", textKey, text)
                logger.debug(builder.append((text[0] as String).intern()).append(resultCode).toString())
            } catch (e: UnsatisfiedLinkError) {
                logger.debug(e.toString())
            } catch (e: NoClassDefFoundError) {
                logger.debug(e.toString())
            } catch (e: ExceptionInInitializerError) {
                logger.debug(e.toString())
            }
            // Only a result code of exactly 1 means nothing was detected: 1 gives false, while 0,
            // -1 or any other value gives true.
            val detected = resultCode != 1
            val builder = StringBuilder(41)
            val firstPart = arrayOfNulls<Any>(1)
            decodeChars(false, "", intArrayOf(), firstPart)
            val prefix = (firstPart[0] as String).intern()
            val secondPart = arrayOfNulls<Any>(1)
            decodeChars(false, "", intArrayOf(), secondPart)
            // Both parts are joined first, so the start index computed below counts over the
            // combined text.
            val message = prefix + (secondPart[0] as String).intern()
            // Start index of the message, derived from the guard state.
            val mixSeed = (state[1] as IntArray)[0]
            // Because (-z).inv() is z - 1, firstSum equals mixSeed² - 1105489643·mixSeed. All of
            // this arithmetic wraps at 32 bits.
            val firstSum = mixSeed * mixSeed - (-(1105489643 * mixSeed)).inv() - 1
            val secondTerm = -(mixSeed * 1364660093)
            // (a xor b) + ((a and b) shl 1) is a + b, so secondSum = firstSum + secondTerm, and
            // masked adds 0xbc96a290 to it the same way.
            val secondSum = (firstSum xor secondTerm) + ((secondTerm and firstSum) shl 1)
            val masked = (secondSum xor 0xbc96a290.toInt()) + ((0xbc96a290.toInt() and secondSum) shl 1)
            val topBits = masked shr 25
            // ((x or c) shl 1) - (x xor c) is x + c. With c = 0xffffff01 (-255) and topBits in
            // -64..63, truncating division makes topQuotient -1 when masked is non-negative and -2
            // when it is negative.
            val topQuotient = (((topBits or 0xffffff01.toInt()) shl 1) - (topBits xor 0xffffff01.toInt())) / 128
            // masked shr 21 lies in -1024..1023, so upperQuotient is likewise -1 for non-negative
            // masked and -2 otherwise.
            val upperQuotient = ((masked shr 21) - 4095) / 2048
            // (q and 1) + (q or 1) is q + 1, and masked - x.inv() - 1 is masked + x. So combined =
            // -((masked + topQuotient + 1) xor (upperQuotient + 1)). For non-negative masked, both
            // inner additions collapse, leaving combined = -masked.
            val combined = -((masked - ((topQuotient and 1) + (topQuotient or 1)).inv() - 1) xor
                ((upperQuotient and 1) + (upperQuotient or 1)))
            // offsetMask = combined + 2, so a non-negative masked of 1 gives offsetMask 1.
            val offsetMask = (combined and 2) + (combined or 2)
            // Same pattern as upperQuotient: carry is -1 when offsetMask is non-negative and -2
            // when it is negative.
            val carry = ((offsetMask shr 21) - 4095) / 2048
            // (carry and 1) + (carry or 1) - -1 is carry + 2. With carry -1 the mask is -1, so the
            // divisor is offsetMask·560; offsetMask 1 gives start 15680 / 560 = 28.
            logger.debug(builder.append(message.substring(15680 / ((-((carry and 1) + (carry or 1) - -1) and offsetMask) * 560)))
                .append(detected).toString())
            return detected
        }

        // Always goes through dispatch, passing an empty argument array and a clock-derived last
        // argument. dispatch ignores everything except args, and invokeDetection ignores args, so
        // the result is invokeDetection's Boolean.
        @JvmStatic
        public fun isAppRunningOnDebuggerDevice(): Boolean {
            return dispatch(arrayOfNulls(0), -965786615, 965786615, System.currentTimeMillis().toInt()) as Boolean
        }

        // Returns true unless the resolved check, called with (context, 1, 1), returns exactly 1.
        // Unlike the emulator and debugger checks, this one does not catch
        // ExceptionInInitializerError, so it reaches the caller.
        @JvmStatic
        public fun isApplicationHooked(context: Context): Boolean {
            var stateField: Any? = ReflectionCache.lookup(86474412)
            if (stateField == null) {
                val elapsedRealtime = SystemClock.elapsedRealtime()
                val offset = elapsedRealtime.compareTo(0L) + 960
                val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
                val nameLength = 18 - packedPositionForChild.compareTo(0L)
                val elapsedCpuTime = android.os.Process.getElapsedCpuTime()
                val key = (elapsedCpuTime.compareTo(0L) - 1).toChar()
                val name = arrayOfNulls<Any>(1)
                decodeShortA(0, 0, stringTableA!!.size.toByte().toInt(), name)
                stateField = ReflectionCache.resolve(offset, nameLength, key, 872400752, false, name[0] as String, null)
            }
            val previousState = (stateField as Field).get(null) as Array<Any?>?
            var now = 0L
            var state: Array<Any?>? = null
            if (previousState != null) {
                val expiry = (previousState[0] as LongArray)[0]
                now = (MethodTable.methods[0] as Method).invoke(null) as Long
                if (expiry > now) {
                    val refreshed = arrayOfNulls<Any>(2)
                    val stamp = LongArray(1)
                    refreshed[0] = stamp
                    refreshed[1] = IntArray(1)
                    stamp[0] = (previousState[0] as LongArray)[0]
                    val time = System.currentTimeMillis().toInt()
                    val seed = ((0xefff9b37.toInt() or time).inv() or 0x11101) * 501 + 207026096 +
                        (time.inv() or 0xefff9b37.toInt()).inv() * 501 - 1955698673
                    val shifted = (seed shl 13) xor seed
                    val mixed = shifted xor (shifted ushr 17)
                    (refreshed[1] as IntArray)[0] = mixed xor (mixed shl 5)
                    state = refreshed
                }
            }
            if (state == null) {
                state = try {
                    val args = arrayOf<Any?>(-1955698673)
                    val className = arrayOfNulls<Any>(1)
                    // The factory class name comes from decodeChars here instead of decodeShortB,
                    // and the method name's table offset is five below the masked key.
                    decodeChars(false, "", intArrayOf(), className)
                    val stateClass = Class.forName((className[0] as String).intern())
                    val methodBase = (stringTableEKey and 0x3b).toByte()
                    val methodLimit = (stringTableD!![5] - 1).toByte()
                    val methodName = arrayOfNulls<Any>(1)
                    decodeShortB(methodBase.toShort(), (methodBase - 5).toByte(), methodLimit.toInt(), methodName)
                    stateClass.getMethod(methodName[0] as String, Int::class.java).invoke(null, *args) as Array<Any?>
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                now = (state[0] as LongArray)[0]
            }
            (state[0] as LongArray)[0] = now + 4874L
            var updateField: Any? = ReflectionCache.lookup(86474412)
            if (updateField == null) {
                val offset = MotionEvent.axisFromString("") + 962
                val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                val nameLength = 20 - globalActionKeyTimeout.compareTo(0L)
                val pointLength = PointF.length(0.0f, 0.0f)
                val key = (if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1).toChar()
                val name = arrayOfNulls<Any>(1)
                decodeShortA(0, 0, stringTableA!!.size.toByte().toInt(), name)
                updateField = ReflectionCache.resolve(offset, nameLength, key, 872400752, false, name[0] as String, null)
            }
            (updateField as Field).set(null, state)
            val firstPart = arrayOfNulls<Any>(1)
            decodeChars(false, "", intArrayOf(), firstPart)
            val prefix = (firstPart[0] as String).intern()
            val secondPart = arrayOfNulls<Any>(1)
            decodeChars(false, "", intArrayOf(), secondPart)
            val message = prefix + (secondPart[0] as String).intern()
            // Start index of the message, derived from the guard state.
            val mixSeed = (state[1] as IntArray)[0]
            val square = mixSeed * mixSeed
            val firstTerm = -(1210259122 * mixSeed)
            // (a xor b) + ((a and b) shl 1) is a + b, so firstSum = mixSeed² - 1210259122·mixSeed
            // and secondSum subtracts a further 215831272·mixSeed.
            val firstSum = (square xor firstTerm) + ((square and firstTerm) shl 1)
            val secondTerm = -(mixSeed * 215831272)
            val secondSum = (firstSum xor secondTerm) + ((secondTerm and firstSum) shl 1)
            // (a and c) + (c or a) is a + c, so masked = secondSum + 0x1be3ec29.
            val masked = (secondSum and 0x1be3ec29) + (0x1be3ec29 or secondSum)
            // masked shr 27 lies in -16..15, so highQuotient is 0 for non-negative masked and -1
            // otherwise.
            val highQuotient = ((masked shr 27) - 63) / 32 - -1
            val upperBits = masked shr 22
            // c = 0xfffff801 is -2047 and upperBits lies in -512..511, so upperQuotient is -1 for
            // non-negative masked and -2 otherwise.
            val upperQuotient = (((upperBits or 0xfffff801.toInt()) shl 1) - (upperBits xor 0xfffff801.toInt())) / 1024
            // Both halves reduce to sums: combined = -((upperQuotient + 1) xor (masked +
            // highQuotient)). For non-negative masked, this is -masked.
            val combined = -(((upperQuotient xor 1) + ((upperQuotient and 1) shl 1)) xor
                (((masked or highQuotient) shl 1) - (highQuotient xor masked)))
            // offsetMask = combined + 4, so a masked of 3 gives offsetMask 1.
            val offsetMask = (combined and 4) + (combined or 4)
            val topBits = offsetMask shr 25
            // carry is -1 when offsetMask is non-negative and -2 otherwise.
            val carry = (((topBits or 0xffffff01.toInt()) shl 1) - (topBits xor 0xffffff01.toInt())) / 128
            // With carry -1, the mask is -1 and the divisor is offsetMask·480; offsetMask 1 gives
            // start 9600 / 480 = 20.
            logger.debug(message.substring(9600 / ((-((carry and 1) + (carry or 1) - -1) and offsetMask) * 480)))
            var resultCode = -1
            try {
                try {
                    val args = arrayOf<Any?>(context, 1, 1)
                    var hookCheck: Any? = ReflectionCache.lookup(-2097614394)
                    if (hookCheck == null) {
                        val offset = 358 - KeyEvent.normalizeMetaState(0)
                        val nameLength = View.MeasureSpec.getMode(0) + 19
                        val key = (ViewConfiguration.getTouchSlop() shr 8).toChar()
                        val name = arrayOfNulls<Any>(1)
                        decodeShortA(0, 0, 1, name)
                        hookCheck = ReflectionCache.resolve(offset, nameLength, key, -1272952806, false, name[0] as String,
                            arrayOf<Class<*>>(Context::class.java, Int::class.java, Int::class.java))
                    }
                    resultCode = (hookCheck as Method).invoke(null, *args) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val builder = StringBuilder(52)
                val text = arrayOfNulls<Any>(1)
                decodeChars(false, "", intArrayOf(), text)
                logger.debug(builder.append((text[0] as String).intern()).append(resultCode).toString())
            } catch (e: UnsatisfiedLinkError) {
                logger.debug(e.toString())
            } catch (e: NoClassDefFoundError) {
                logger.debug(e.toString())
            }
            val detected: Boolean
            // Any code other than 1 logs a second message carrying the code before reporting true;
            // a code of 1 skips that log and yields false.
            if (resultCode != 1) {
                val builder = StringBuilder(51)
                val text = arrayOfNulls<Any>(1)
                decodeChars(false, "", intArrayOf(), text)
                logger.debug(builder.append((text[0] as String).intern()).append(resultCode).toString())
                detected = true
            } else {
                detected = false
            }
            return detected
        }

        // Ignores argsCount, jobType and paramCount and forwards args unchanged; because it is
        // public, other callers can reach the same check.
        public fun dispatch(args: Array<Any?>, argsCount: Int, jobType: Int, paramCount: Int): Any? {
            return invokeDetection(args)
        }

        // Refreshes the shared state, pushing the stamp forward by 4953, then logs a message
        // sliced from a seed-derived start. It then calls a resolved method with the single Int 1
        // and returns true unless that method returns exactly 1. The caught errors leave the code
        // at -1, which counts as detected.
        private fun invokeDetection(args: Array<Any?>): Any {
            var stateField: Any? = ReflectionCache.lookup(86474412)
            if (stateField == null) {
                val offset = 961 - TextUtils.getCapsMode("", 0, 0)
                val nameLength = TextUtils.indexOf("", "", 0) + 19
                val key = (KeyEvent.getMaxKeyCode() shr 16).toChar()
                val name = arrayOfNulls<Any>(1)
                decodeShortA(0, 0, stringTableA!!.size.toByte().toInt(), name)
                stateField = ReflectionCache.resolve(offset, nameLength, key, 872400752, false, name[0] as String, null)
            }
            val previousState = (stateField as Field).get(null) as Array<Any?>?
            var now = 0L
            var state: Array<Any?>? = null
            if (previousState != null) {
                val expiry = (previousState[0] as LongArray)[0]
                now = (MethodTable.methods[0] as Method).invoke(null) as Long
                if (expiry > now) {
                    val refreshed = arrayOfNulls<Any>(2)
                    val stamp = LongArray(1)
                    refreshed[0] = stamp
                    refreshed[1] = IntArray(1)
                    stamp[0] = (previousState[0] as LongArray)[0]
                    val time = System.currentTimeMillis().toInt()
                    val inverted = time.inv()
                    val seed = 1753732097 + (0xadf5e6f3.toInt() or time) * -676 +
                        (0x520a190c or (0xcf460e1 or inverted).inv()) * 676 +
                        ((time or 0x5efe79ed).inv() or ((inverted or 0xadc1e6d3.toInt()).inv() or 0x340020)) * 676 -
                        1612371620
                    val shifted = (seed shl 13) xor seed
                    val mixed = shifted xor (shifted ushr 17)
                    (refreshed[1] as IntArray)[0] = mixed xor (mixed shl 5)
                    state = refreshed
                }
            }
            if (state == null) {
                state = try {
                    val methodArgs = arrayOf<Any?>(-1612371620)
                    val table = stringTableD!!
                    val classBase = (table[5] - 1).toByte()
                    val classLimit = table[21]
                    val className = arrayOfNulls<Any>(1)
                    // Entry 5 minus 1 is both the length argument and the table offset for the
                    // factory class name.
                    decodeShortB(classBase.toShort(), classBase, classLimit.toInt(), className)
                    val stateClass = Class.forName(className[0] as String)
                    val methodBase = (stringTableEKey and 0x3b).toByte()
                    val methodStart = (table[5] - 1).toByte()
                    val methodLimit = table[9]
                    val methodName = arrayOfNulls<Any>(1)
                    decodeShortB(methodBase.toShort(), methodStart, methodLimit.toInt(), methodName)
                    stateClass.getMethod(methodName[0] as String, Int::class.java).invoke(null, *methodArgs) as Array<Any?>
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                now = (state[0] as LongArray)[0]
            }
            (state[0] as LongArray)[0] = now + 4953L
            var updateField: Any? = ReflectionCache.lookup(86474412)
            if (updateField == null) {
                val pointLength = PointF.length(0.0f, 0.0f)
                val offset = 961 - (if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1)
                val nameLength = View.MeasureSpec.getMode(0) + 19
                val key = (ViewConfiguration.getJumpTapTimeout() shr 16).toChar()
                val name = arrayOfNulls<Any>(1)
                decodeShortA(0, 0, stringTableA!!.size.toByte().toInt(), name)
                updateField = ReflectionCache.resolve(offset, nameLength, key, 872400752, false, name[0] as String, null)
            }
            (updateField as Field).set(null, state)
            // The prefix comes from decodeStringWithKey and the suffix from decodeChars with
            // reverse true; the other two sliced messages are built only from decodeChars.
            val prefixKey = 1 - (ViewConfiguration.getDoubleTapTimeout() shr 16)
            val firstPart = arrayOfNulls<Any>(1)
            decodeStringWithKey("", prefixKey, firstPart)
            val prefix = (firstPart[0] as String).intern()
            val secondPart = arrayOfNulls<Any>(1)
            decodeChars(true, "", intArrayOf(), secondPart)
            val message = prefix + (secondPart[0] as String).intern()
            // Start index of the message, derived from the guard state.
            val mixSeed = (state[1] as IntArray)[0]
            val square = mixSeed * mixSeed
            val firstTerm = -(924719102 * mixSeed)
            // Because (-z).inv() is z - 1, firstSum = mixSeed² - 924719102·mixSeed +
            // 1858690902·mixSeed, with all products wrapping.
            val firstSum = (((square or firstTerm) shl 1) - (square xor firstTerm)) - (-(mixSeed * -1858690902)).inv() - 1
            val masked = (firstSum xor 0xcdc7b90) + ((0xcdc7b90 and firstSum) shl 1)
            val middleBits = masked shr 15
            // 0x3fffe.inv() is 0xfffc0001 (-262143), so the sum is middleBits - 262143.
            // middleQuotient is -1 for non-negative masked and -2 otherwise, which makes increment
            // 0 or -1.
            val middleQuotient = ((middleBits and 0x3fffe.inv()) + (middleBits or 0xfffc0001.toInt())) / 131072
            val increment = middleQuotient - -1
            // masked shr 18 lies in -8192..8191, so upperQuotient is -1 for non-negative masked
            // and -2 otherwise.
            val upperQuotient = ((masked shr 18) - 32767) / 16384
            // Both halves reduce to sums, so for non-negative masked, combined = -(masked xor 0) =
            // -masked.
            val combined = -(((masked and increment) + (increment or masked)) xor
                (((upperQuotient or 1) shl 1) - (upperQuotient xor 1)))
            // ((c or 5) shl 1) - (5 xor c) is c + 5, so offsetMask = 5 - masked when masked is
            // non-negative.
            val offsetMask = ((combined or 5) shl 1) - (5 xor combined)
            val topBits = offsetMask shr 16
            // topBits - 131071 divided by 65536 is -1 or -2, so carry ends at 0 for non-negative
            // offsetMask and -1 otherwise.
            val carry = ((topBits and 0x1fffe.inv()) + (topBits or 0xfffe0001.toInt())) / 65536 - -1
            // (carry xor 1) + ((carry and 1) shl 1) is carry + 1. With carry 0 the mask is -1, so
            // a masked of 4 gives offsetMask 1 and start 5275 / 211 = 25.
            logger.debug(message.substring(5275 / ((-((carry xor 1) + ((carry and 1) shl 1)) and offsetMask) * 211)))
            var resultCode = -1
            try {
                try {
                    val checkArgs = arrayOf<Any?>(1)
                    var debuggerCheck: Any? = ReflectionCache.lookup(1812015370)
                    if (debuggerCheck == null) {
                        val offset = (ViewConfiguration.getLongPressTimeout() shr 16) + 245
                        val nameLength = 19 - TextUtils.getTrimmedLength("")
                        val key = (ViewConfiguration.getDoubleTapTimeout() shr 16).toChar()
                        val name = arrayOfNulls<Any>(1)
                        decodeShortA(0, 0, 0, name)
                        debuggerCheck = ReflectionCache.resolve(offset, nameLength, key, 1524207830, false, name[0] as String,
                            arrayOf<Class<*>>(Int::class.java))
                    }
                    resultCode = (debuggerCheck as Method).invoke(null, *checkArgs) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val builder = StringBuilder(61)
                val text = arrayOfNulls<Any>(1)
                decodeChars(false, "", intArrayOf(), text)
                logger.debug(builder.append((text[0] as String).intern()).append(resultCode).toString())
            } catch (e: UnsatisfiedLinkError) {
                logger.debug(e.toString())
            } catch (e: NoClassDefFoundError) {
                logger.debug(e.toString())
            } catch (e: ExceptionInInitializerError) {
                logger.debug(e.toString())
            }
            val detected = resultCode != 1
            val builder = StringBuilder(37)
            val text = arrayOfNulls<Any>(1)
            decodeChars(false, "", intArrayOf(), text)
            logger.debug(builder.append((text[0] as String).intern()).append(detected).toString())
            return detected
        }

        // Equality of the two values is the only "not detected" outcome: (5, 5) reports false and
        // (5, 7) reports true.
        private fun onRootResult(callback: RootDetectionCallback, result: Int, expected: Int) {
            if (result == expected) {
                callback.isRootDetected(false)
                return
            }
            callback.isRootDetected(true)
        }

        // ByteMixer.mix first turns the text into a char array, using a key derived from seedKey.
        // Its first four chars act as a header. Each later char is xored with header char position
        // % 4 and passed to a resolved transform, together with its offset past the header and the
        // raw seedKey; the transform's Char result overwrites that char. The header is dropped, so
        // the result is four chars shorter than the mixed array.
        private fun decodeStringWithKey(text: String?, key: Int, out: Array<Any?>) {
            val chars = text?.toCharArray()
            val cursor = ByteMixer()
            val decoded = ByteMixer.mix(seedKey xor 0x31bb2edd57b8d1e1L, chars, key)
            cursor.position = 4
            // Writes go only to positions 4 and up, so the header chars read through position % 4
            // keep their mixed values throughout; for example, position 9 is xored with header
            // char 1.
            while (cursor.position < decoded.size) {
                // The offset counts from the end of the header: position 4 is offset 0 and
                // position 9 is offset 5.
                cursor.offset = cursor.position - 4
                val position = cursor.position
                val mixed = (decoded[cursor.position].code xor decoded[cursor.position % 4].code).toLong()
                val offset = cursor.offset.toLong()
                val currentKey = seedKey
                val value = try {
                    val args = arrayOf<Any?>(mixed, offset, currentKey)
                    var transform: Any? = ReflectionCache.lookup(77458398)
                    if (transform == null) {
                        val classOffset = 84 - Gravity.getAbsoluteGravity(0, 0)
                        val elapsedCpuTime = android.os.Process.getElapsedCpuTime()
                        transform = ReflectionCache.resolve(classOffset, elapsedCpuTime.compareTo(0L) + 16,
                            TextUtils.indexOf("", "", 0, 0).toChar(), 843403778, false, "",
                            arrayOf<Class<*>>(Long::class.java, Long::class.java, Long::class.java))
                    }
                    (transform as Method).invoke(null, *args) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                decoded[position] = value
                // The advance method must move cursor.position forward, because the loop has no
                // step of its own.
                try {
                    val args = arrayOf<Any?>(cursor, cursor)
                    var advance: Any? = ReflectionCache.lookup(2090716693)
                    if (advance == null) {
                        val classOffset = (android.os.Process.myTid() shr 22) + 152
                        val nameLength = TextUtils.indexOf("", '0') + 20
                        val nameKey = (Drawable.resolveOpacity(0, 0) + 47166).toChar()
                        advance = ReflectionCache.resolve(classOffset, nameLength, nameKey, 1246066633, false,
                            decodeTextG(0, 0x13, 0), arrayOf<Class<*>>(Any::class.java, Any::class.java))
                    }
                    (advance as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            out[0] = String(decoded, 4, decoded.size - 4)
        }

        // Produces a slice of charTable, after mapping every table char through a resolved
        // transform. It then applies up to four optional steps in a fixed order: a chained
        // per-char transform chosen by the flag bytes of text, a left rotation, a reversal, and a
        // subtraction of a constant from every char code. params holds start, length, shift and
        // rotation in that order, and start + length must lie within the table.
        private fun decodeChars(reverse: Boolean, text: String?, params: IntArray, out: Array<Any?>) {
            var encoded: Any? = text
            if (text != null) {
                // The flag bytes come from encoding text with getBytes; a null text skips the
                // chained step entirely.
                encoded = (text as java.lang.String).getBytes("")
            }
            val flags = encoded as ByteArray?
            val cursor = StreamCipherState()
            val start = params[0]
            val length = params[1]
            val shift = params[2]
            val rotation = params[3]
            // Only the local reference is replaced by the mapped copy; charTable itself keeps its
            // contents, so every call maps it again.
            var table = charTable
            if (table != null) {
                val mapped = CharArray(table.size)
                for (index in 0 until table.size) {
                    val current = table[index]
                    val value = try {
                        val args = arrayOf<Any?>(current.code)
                        var transform: Any? = ReflectionCache.lookup(-32255198)
                        if (transform == null) {
                            val offset = 798 - TextUtils.indexOf("", "")
                            val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                            val nameLength = (if (complexToFraction > 0.0f) 1 else if (complexToFraction == 0.0f) 0 else -1) + 26
                            val key = (52039 - Color.argb(0, 0, 0, 0)).toChar()
                            transform = ReflectionCache.resolve(offset, nameLength, key, -926192898, false,
                                decodeTextG(0, 2, 0), arrayOf<Class<*>>(Int::class.java))
                        }
                        (transform as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    mapped[index] = value
                }
                table = mapped
            }
            var result = CharArray(length)
            System.arraycopy(table, start, result, 0, length)
            if (flags != null) {
                val mixed = CharArray(length)
                cursor.index = 0
                var previous = '\u0000'
                while (cursor.index < length) {
                    // A flag byte of exactly 1 selects the first transform, and any other value
                    // selects the second. flags must hold at least length bytes.
                    if (flags[cursor.index].toInt() == 1) {
                        val position = cursor.index
                        val current = result[cursor.index]
                        val value = try {
                            val args = arrayOf<Any?>(current.code, previous.code)
                            var transform: Any? = ReflectionCache.lookup(1030998105)
                            if (transform == null) {
                                val offset = MotionEvent.axisFromString("") + 597
                                val nameLength = 18 - View.MeasureSpec.makeMeasureSpec(0, 0)
                                val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                                val key = (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1).toChar()
                                transform = ReflectionCache.resolve(offset, nameLength, key, 195785093, false,
                                    decodeTextG(0, 0, 0), arrayOf<Class<*>>(Int::class.java, Int::class.java))
                            }
                            (transform as Method).invoke(null, *args) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        mixed[position] = value
                    } else {
                        val position = cursor.index
                        val current = result[cursor.index]
                        val value = try {
                            val args = arrayOf<Any?>(current.code, previous.code)
                            var transform: Any? = ReflectionCache.lookup(-1809886381)
                            if (transform == null) {
                                val offset = TextUtils.indexOf("", '0') + 1447
                                val pointLength = PointF.length(0.0f, 0.0f)
                                transform = ReflectionCache.resolve(offset,
                                    33 - (if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1),
                                    (Color.alpha(0) + 2755).toChar(), -1563956593, false, "",
                                    arrayOf<Class<*>>(Int::class.java, Int::class.java))
                            }
                            (transform as Method).invoke(null, *args) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        mixed[position] = value
                    }
                    // previous takes the transformed char, not the input char.
                    previous = mixed[cursor.index]
                    try {
                        val args = arrayOf<Any?>(cursor, cursor)
                        var advance: Any? = ReflectionCache.lookup(1057215793)
                        if (advance == null) {
                            val pointLength = PointF.length(0.0f, 0.0f)
                            val offset = (if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1) + 1282
                            val nameLength = 20 - (ViewConfiguration.getWindowTouchSlop() shr 8)
                            val key = (View.resolveSize(0, 0) + 46423).toChar()
                            advance = ReflectionCache.resolve(offset, nameLength, key, 165375213, false,
                                decodeTextG(0, 5, 0), arrayOf<Class<*>>(Any::class.java, Any::class.java))
                        }
                        (advance as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                result = mixed
            }
            var next: Int
            // Rotates left by rotation: for length 5 and rotation 2, "abcde" becomes "cdeab", as
            // copy[2..5) moves to the front and copy[0..2) to the end.
            if (rotation > 0) {
                val copy = CharArray(length)
                next = 0
                System.arraycopy(result, 0, copy, 0, length)
                val tail = length - rotation
                System.arraycopy(copy, 0, result, tail, rotation)
                System.arraycopy(copy, rotation, result, 0, tail)
            } else {
                next = 0
            }
            // Reversal runs after the rotation, so "cdeab" becomes "baedc". next is 0 on both
            // branches, so the loop always starts at index 0.
            if (reverse) {
                val reversed = CharArray(length)
                while (true) {
                    cursor.index = next
                    if (cursor.index >= length) {
                        break
                    }
                    reversed[cursor.index] = result[length - cursor.index - 1]
                    next = cursor.index + 1
                }
                result = reversed
            }
            // Each char code drops by params[2]; a shift of 3 turns 'd' (100) into 'a' (97). A
            // zero or negative shift leaves the chars unchanged.
            if (shift > 0) {
                cursor.index = 0
                while (cursor.index < length) {
                    result[cursor.index] = (result[cursor.index].code - params[2]).toChar()
                    cursor.index++
                }
            }
            out[0] = String(result)
        }

        // Uses the same running-sum scheme as decodeLoggerBytes, but over stringTableC. The first
        // byte is start + 99, each later byte adds the next table entry read from base*4+4 onward,
        // and the output has count*2 + 1 bytes. Every caller passes count 0, so one byte is
        // produced and the table is not read.
        private fun decodeTextG(base: Byte, start: Byte, count: Int): String {
            val last = count * 2
            var position = base * 4 + 4
            val table = stringTableC
            var value = start + 99
            val bytes = ByteArray(last + 1)
            var index = 0
            // Without a table, the starting value is raised by last and the read position moves on
            // by one.
            if (table == null) {
                position++
                value = last + value
            }
            while (true) {
                bytes[index] = value.toByte()
                if (index == last) {
                    return String(bytes, Charsets.ISO_8859_1)
                }
                index++
                val delta = table!![position]
                position++
                value += delta
            }
        }

        // Builds a running difference over stringTableA. It starts at 101 - limit and subtracts
        // each entry read from 4 - 2*second onward. The output has 1 - 2*first bytes, so first
        // must be 0 or negative; first -2 gives five bytes and reads four entries. All callers
        // pass first 0, so the loop stops after the starting byte and no table entry is read.
        private fun decodeShortA(first: Short, second: Short, limit: Int, out: Array<Any?>) {
            var value = 101 - limit
            var position = 4 - second * 2
            val last = first * 2
            val table = stringTableA
            val bytes = ByteArray(1 - last)
            val end = 0 - last
            var index = 0
            // Without a table, the starting value drops by position and position moves on by one.
            if (table == null) {
                var next = position
                next++
                value = -position + value
                position = next
            }
            while (true) {
                bytes[index] = value.toByte()
                if (index == end) {
                    out[0] = String(bytes, Charsets.ISO_8859_1)
                    return
                }
                val delta = table!![position]
                index++
                position++
                value = -delta + value
            }
        }

        // Counts down over stringTableD. It starts at 101 - limit, and each later byte subtracts
        // the next entry plus one, reading from 60 - 2*second onward. The output always has 34 -
        // first bytes, so first must be at most 33; first 30 gives four bytes and reads three
        // entries.
        private fun decodeShortB(first: Short, second: Byte, limit: Int, out: Array<Any?>) {
            var value = 101 - limit
            val table = stringTableD
            var position = 59 - second * 2
            val bytes = ByteArray(34 - first)
            val end = 33 - first
            var index = -1
            // Without a table, the starting value becomes end - value - 1.
            if (table == null) {
                value = end + -value - 1
            }
            while (true) {
                position++
                index++
                bytes[index] = value.toByte()
                if (index == end) {
                    out[0] = String(bytes, Charsets.ISO_8859_1)
                    return
                }
                value = value + -table!![position] - 1
            }
        }
    }
}
