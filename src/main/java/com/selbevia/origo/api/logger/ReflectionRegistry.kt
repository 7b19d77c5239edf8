/*
 * Keeps a shared two-slot record in a static field that is located by name at run time: slot 0 is
 * a one-element LongArray timestamp and slot 1 a one-element IntArray. Each Builder accessor and
 * the ReflectiveAccessor constructor refresh this record before doing their own small job. The
 * refresh reads the record through ReflectionCache and compares its timestamp with the value from
 * MethodTable.methods[0]. It then either builds a new record or fetches one from a static method
 * loaded by class name, adds a fixed step to the timestamp and writes the record back. The names
 * for these lookups come from decoder helpers, and those in ReflectiveAccessor rebuild them from
 * byte tables by running sums.
 */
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
import com.guard.runtime.StreamCipherState
import android.graphics.ImageFormat
import java.lang.reflect.InvocationTargetException
/**
 * Holds the Builder passed to its constructor as cache; the nested Builder, DefaultLogFormatter
 * and ReflectiveAccessor carry the logic.
 */
class ReflectionRegistry(private val cache: Builder) {

    companion object {
        private var decodeTableD: ByteArray? = null
        private var cursor: Int = 0
        private var mask: Int = 0
        private var keyChars: CharArray? = null
        private var seed: Long = 0L
    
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

    /**
     * Holds logger state (tags, index, times, count) around a Context. Each public method first
     * refreshes the shared static record and only then reads or clears one of these fields, so an
     * exception during the refresh means the field is never reached.
     */
    class Builder(context: Context) {

        companion object {
            /**
             * Byte table indexed by the fetch branches to derive the byte arguments of decodeText;
             * it is read with !!, so it must be non-null there.
             */
            private val keyTable: ByteArray? = null
            /**
             * Pair of step counters shared by all Builder instances. Each method adds a fixed
             * amount to one and stores the result modulo 128 in the other, so both stay in 0..127;
             * for example cycleCounter 1 plus 77 in readLastTime gives roundCounter 78.
             */
            private var roundCounter: Int = 0
            private var cycleCounter: Int = 1
            private var status: Int = 0

            // The name decoders of this piece are not in the tree: the names they stand for are hidden.
            private fun decodeFieldKey(start: Byte, length: Int, key: Byte, out: Array<Any?>) {
                // Raises IllegalStateException for every input. The field lookups call it outside
                // any try block, so when ReflectionCache.lookup returns null the exception leaves
                // the calling method before any record is read or written.
                throw IllegalStateException("hidden name: decodeFieldKey")
            }

            /**
             * Also raises IllegalStateException on every call; in readIndex and readLastTime it
             * runs inside the fetch try, whose catch finds no cause and rethrows the exception
             * itself.
             */
            private fun decodeClassName(flag: Boolean, key: Int, offset: Int, length: Int, text: String, out: Array<Any?>) {
                throw IllegalStateException("hidden name: decodeClassName")
            }

            /**
             * Same unconditional IllegalStateException; the fetch branches call it for method
             * names, and readTag2 and resetCount also for class names, always inside the fetch
             * try.
             */
            private fun decodeText(base: Short, first: Byte, second: Byte, out: Array<Any?>) {
                throw IllegalStateException("hidden name: decodeText")
            }
        }

        /**
         * Cleared by resetCount after the record refresh.
         */
        private var count: Int = 0
        private var logSink: NameResolver? = null
        private var tag: String? = null
        /**
         * Returned by readIndex once the shared record has been written back.
         */
        private var index: Int = 0
        private var deadline: Long = 0L
        private var lastTime: Long = 0L
        private var tag2: String? = null
        private val context: Context = context

        // Refreshes the shared expiry entry in the reflected cache field, then returns the index.
        fun readIndex(): Int {
            val baseParity = 2 % 2
            // Field handles are cached under the id 86474412. Only on a cache miss is the name
            // decoded and passed to ReflectionCache.resolve with the start, length and key values,
            // and the result is then used as a java.lang.reflect.Field.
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
            // Field.get(null) reads a static field; a null value means no record exists yet, and
            // control goes straight to the fetch branch below.
            val cached = (cacheField as Field).get(null) as Array<Any?>?
            var longValue = 0L
            var fresh: Array<Any?>? = null
            if (cached != null) {
                // Advances the shared counters by adding 109 to roundCounter modulo 128, e.g. 0
                // gives 109 and 30 gives 11; this happens only when a record is already stored.
                val step = roundCounter + 109
                cycleCounter = step % 128
                val stepParity = step % 2
                val expiry = (cached[0] as LongArray)[0]
                // The current value comes from invoking the first entry of MethodTable.methods as
                // a static, no-argument method returning Long. It is kept in longValue because the
                // new timestamp is built from it, not from the stored one.
                longValue = (MethodTable.methods[0] as Method).invoke(null) as Long
                // Only a stored timestamp strictly greater than the current value yields a fresh
                // record; an equal or smaller value falls through to the fetch. E.g. stored 1000,
                // current 900: a new record is built and later gets 900 + 4871 = 5771.
                if (expiry > longValue) {
                    // The new record copies the stored layout: slot 0 a one-element LongArray
                    // seeded with the stored timestamp, slot 1 a one-element IntArray filled
                    // below.
                    val built = arrayOfNulls<Any>(2)
                    val timestamps = LongArray(1)
                    built[0] = timestamps
                    built[1] = IntArray(1)
                    val current = (cached[0] as LongArray)[0]
                    timestamps[0] = current
                    val identityHashCode = System.identityHashCode(this)
                    // Mixes this Builder's identity hash with fixed masks through NOT/OR terms and
                    // a multiplier; all arithmetic wraps at 32 bits, so overflow is part of the
                    // result rather than an error.
                    val mixed = 377533196 + ((identityHashCode.inv() or 0x3f2a4587).inv() or 0xc0d58a78.toInt()) * 529 +
                            ((identityHashCode or 0x3f2a4587).inv() or 0xdff7cb79.toInt()) * 529 + 2093969535
                    // Three xorshift steps (left 13, unsigned right 17, left 5) scramble the mix.
                    // For mixed = 1: 1 xor 8192 = 8193, and 8193 ushr 17 is 0, so folded stays
                    // 8193. Then 8193 xor 262176 = 270369 goes into slot 1.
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
                // The fetch path advances the counters the other way: cycleCounter + 85 modulo 128
                // into roundCounter.
                val fetchStep = cycleCounter + 85
                roundCounter = fetchStep % 128
                val fetchParity = fetchStep % 2
                // Loads a class by decoded name and invokes its static method taking one Int,
                // passing 2093969535. It expects back an Array<Any?> record with a LongArray at
                // index 0.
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
                    // Reflection wraps an exception thrown by the called method in
                    // InvocationTargetException, so the cause is rethrown when present. Throwables
                    // with no cause are rethrown unchanged.
                    val cause = error.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw error
                }
                // On the fetch path the base for the new timestamp is the fetched record's own
                // value, not the current value used on the fresh path.
                longValue = (entry[0] as LongArray)[0]
                val nextStep = roundCounter + 79
                cycleCounter = nextStep % 128
                val nextParity = nextStep % 2
            }
            // Advances the timestamp by a fixed 4871 before storing; a fetched value of 2000 is
            // written back as 6871. The accessors use steps 4871, 5035, 4905 and 4907, and the
            // constructor uses 5008.
            val refreshed = longValue + 4871L
            (entry[0] as LongArray)[0] = refreshed
            // The field is looked up again rather than reusing cacheField. On a miss it is
            // resolved with the same id and name decoder.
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
            // index is read only after the record write succeeded; any exception above skips it.
            return index
        }

        // Refreshes the shared expiry entry in the reflected cache field, then returns the last time.
        fun readLastTime(): Long {
            val baseParity = 2 % 2
            // The parity of this counter step picks which of two field-resolution branches runs;
            // both look up id 86474412 and read the same static field.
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
                // As in readIndex, the current value from MethodTable.methods[0] becomes the base
                // for the refreshed timestamp when the stored one is ahead.
                longValue = (MethodTable.methods[0] as Method).invoke(null) as Long
                if (expiry > longValue) {
                    val built = arrayOfNulls<Any>(2)
                    val timestamps = LongArray(1)
                    built[0] = timestamps
                    built[1] = IntArray(1)
                    val current = (cached[0] as LongArray)[0]
                    timestamps[0] = current
                    val identityHashCode = System.identityHashCode(this)
                    // Same shape of identity-hash mix as readIndex, but with this method's own
                    // masks and multiplier 446, followed by the identical three-step xorshift.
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
                // Fetch path: cycleCounter + 63 modulo 128 goes into roundCounter, e.g. 70 gives
                // 5.
                val fetchStep = cycleCounter + 63
                roundCounter = fetchStep % 128
                val fetchParity = fetchStep % 2
                entry = try {
                    // Passes 91246122 to the single-Int static method of the loaded class.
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
                    // The method name's arguments come from keyTable[5]: the same byte is used as
                    // the short base and, ORed with 0x36, as the first byte argument.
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
            // Adds 5035, so a current value of 100 on the fresh path becomes 5135.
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
            // Returns lastTime only after the record is stored.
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
                // Adds 71 to roundCounter modulo 128 into cycleCounter; this happens only when a
                // record was already stored.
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
                    // This mix works from the inverted identity hash with multiplier 184 before
                    // the same xorshift steps.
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
                    // Passes 476217315. Both the class name and the method name come from
                    // decodeText, and the class name is used without interning.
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
            // Step 4905: a fetched value of 10 is stored as 4915.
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
            // tag2 is read after the record write, and the counters advance again by 17 before the
            // value is returned.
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
            // Advances the counters on entry, before any lookup: cycleCounter + 15 modulo 128 into
            // roundCounter.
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
                    // Four-term mix of the identity hash and its inverse with multipliers -1808,
                    // 904 and 904, wrapping at 32 bits, then the shared xorshift.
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
                // The fetch path takes roundCounter + 73 modulo 128 into cycleCounter, and later
                // cycleCounter + 61 back into roundCounter.
                val fetchStep = roundCounter + 73
                cycleCounter = fetchStep % 128
                val fetchParity = fetchStep % 2
                entry = try {
                    val args = arrayOf<Any?>(953572698)
                    val table = keyTable!!
                    val classSecond = table[109]
                    val classNameOut = arrayOfNulls<Any>(1)
                    // The class name comes from decodeText with base 110 and a fixed first byte;
                    // the method name uses base 84 with two table bytes, one of them negated.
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
            // Step 4907: a current value of 1000 is stored as 5907.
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
            // count is cleared only after the refresh wrote the record, so an exception during the
            // refresh leaves it unchanged.
            count = 0
            // Returns the same Builder so calls can be chained.
            return this
        }
    }

    /**
     * Keeps the format pattern it was constructed with; its companion carries a byte-table string
     * decoder and a rethrow helper.
     */
    class DefaultLogFormatter(private val formatPattern: String) : LogFormatter {

        companion object {
            private var methodNameBytes: ByteArray? = null
            private var entryNameBytes: ByteArray? = null
            private var entryNameSeed: Int = 0
            private var methodNameSeed: Int = 0

            /**
             * Installs the table that decodeString reads and records its seed 188.
             */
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
                // Output has count*3 + 1 bytes. The first is base*4 + 97, and each later one
                // subtracts the next table byte, read from start + 5 onward because position is
                // advanced before each read. E.g. count 1, start 0: four bytes, with deltas from
                // indices 5, 6 and 7.
                var position: Int = start + 4
                val size: Int = count * 3 + 1
                var value: Int = base * 4 + 97
                val table: ByteArray? = entryNameBytes
                val result: ByteArray = ByteArray(size)
                var index: Int
                // If the table is null, the starting value is lowered by position. A one-byte
                // result needs no table read, while any longer result fails at the !! dereference.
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
                        // ISO-8859-1 maps each byte to the char with the same unsigned value, so
                        // only the low eight bits of each running value survive; 353 is stored as
                        // 97.
                        out[0] = String(result, Charsets.ISO_8859_1)
                        return
                    }
                    position++
                    value += -table!![position]
                    index = next
                }
            }

            /**
             * Declared to return Nothing so call sites can write throw rethrow(e); it throws the
             * same Throwable without wrapping.
             */
            private fun rethrow(thrown: Throwable): Nothing = throw thrown
        }
    }

    /**
     * Implements NameResolver; constructing it runs the same record refresh as Builder, with names
     * produced by this companion's decoders.
     */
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

            /**
             * Static setup that runs before the constructor's first use of the decoders. It
             * installs the method, entry and field tables, sets the branch counters to 0 and 1,
             * empties encodedChars and sets decodeKey, all of which decodeChars and the name
             * decoders read.
             */
            init {
                methodNameSeed = 0
                initMethodNames()
                branchCounter = 0
                branchToggle = 1
                initEntryNames()
                initFieldNames()
                encodedChars = charArrayOf()
                // decodeKey is passed as the third Long to the per-char transform in decodeChars.
                decodeKey = 6175319568322217306L
            }

            // Decodes [length] chars of encodedChars starting at [offset], passing each one
            // through reflectively loaded transforms keyed by [key] and decodeKey.
            private fun decodeChars(length: Int, key: Char, offset: Int, out: Array<Any?>) {
                // Works in two passes over a shared counter. The first pass turns each encoded
                // char into a Long with one reflective static method, then passes it with its
                // position, decodeKey and key to a second; the second pass narrows each Long to a
                // char. Counter advancement is delegated to a third reflective method, so the
                // loops end only if that call moves counter.index.
                try {
                    val zero = 2 % 2
                    // Its index field drives both passes and is reset to 0 before each one.
                    val counter = StreamCipherState()
                    val transformed = LongArray(length)
                    counter.index = 0
                    lateinit var failure: Throwable
                    while (true) {
                        if (counter.index < length) {
                            val index = counter.index
                            val encoded = encodedChars[offset + index]
                            // Resolved by id -1798077343 with a decoded method name and one int
                            // parameter; resolution happens only on a cache miss, not for every
                            // char.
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
                                // Any failure in the first pass breaks out of the outer loop
                                // straight to the rethrow at the end, leaving out untouched.
                                failure = thrown
                                break
                            }
                            val position = index.toLong()
                            val keyValue = decodeKey
                            // Arguments are filled from the highest index down, but their
                            // positions match the resolved signature (Long, Long, Long, Int):
                            // charCode, position, decodeKey, then the key code.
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
                            // Advances counter.index. The loop continues without incrementing
                            // anything locally, so this call is the only thing moving the first
                            // pass forward.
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
                        // Reached once counter.index is no longer below length; the counter is
                        // then reset for the second pass.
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
                            // toInt().toChar() keeps the low 16 bits of each Long; e.g. 65601
                            // becomes char code 65.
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
                        // Reached only after a second-pass failure, because a complete pass
                        // returns; it leaves the outer loop for the rethrow.
                        break
                    }
                    // failure is always set here, because every path to this point assigns it
                    // before breaking. Its cause is preferred, which unwraps reflective wrappers.
                    val cause = failure.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw failure
                } catch (undeclared: Throwable) {
                    // The outer catch hands every throwable to rethrow, which throws it unchanged,
                    // so callers see the same exception types.
                    throw rethrow(undeclared)
                }
            }

            // Rebuilds a string from the running sum of deltas in methodNameBytes.
            private fun decodeMethodName(base: Short, length: Int, start: Byte): String {
                // Produces length*4 + 1 bytes starting at base*2 + 106, each later byte adding the
                // next table byte. position starts at 3 - start*2 and is increased before each
                // read. E.g. length 1, start 0: five bytes, with deltas from indices 4 to 7.
                var value: Int = base * 2 + 106
                val size: Int = length * 4 + 1
                var position: Int = 3 - start * 2
                val table: ByteArray? = methodNameBytes
                val result: ByteArray = ByteArray(size)
                var index: Int
                // With a null table the first byte becomes position + size, and only a one-byte
                // result avoids the !! read.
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
                // Writes length*2 + 1 bytes, starting from base*3 + 97 and adding table bytes read
                // from 4 - start*4 onward, each read happening before the increment. E.g. length
                // 2, start 0: five bytes, with deltas at indices 4 to 7.
                var value: Int = base * 3 + 97
                val lastIndex: Int = length * 2
                val table: ByteArray? = fieldNameBytes
                var position: Int = 4 - start * 4
                val result: ByteArray = ByteArray(lastIndex + 1)
                var index: Int
                // Without a table the first byte is position + lastIndex and position moves one
                // ahead; only length 0 finishes without reading the table.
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
                // Size is 1 - length*4, so length must be zero or negative: length 1 would ask for
                // a negative array size, while length -1 gives five bytes. The first byte is
                // base*3 + 101, and each later one subtracts table[position]; position starts at 3
                // - start*4 and is advanced after each write, so the first delta comes from 4 -
                // start*4.
                var position: Int = 3 - start * 4
                val scaled: Int = length * 4
                var value: Int = base * 3 + 101
                val table: ByteArray? = entryNameBytes
                val result: ByteArray = ByteArray(1 - scaled)
                val lastIndex: Int = 0 - scaled
                var index: Int = -1
                // With no table the start value is lastIndex minus position, and only a one-byte
                // result avoids the table read.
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

            /**
             * Installs the table read by decodeFieldName and records its seed 243.
             */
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

            /**
             * Same contract as the formatter's helper: it returns Nothing and throws its argument
             * unchanged.
             */
            private fun rethrow(thrown: Throwable): Nothing = throw thrown
        }

        // Reads the timestamp record kept in a reflectively resolved static field, creates a
        // fresh one if it is missing or not ahead of the current value, then advances it.
        @Throws(ClassNotFoundException::class, IllegalAccessException::class, NoSuchMethodException::class,
                InvocationTargetException::class)
        /**
         * Unlike the Builder methods, this mix is seeded with System.currentTimeMillis() cut to
         * Int, so two records built in the same millisecond get the same slot-1 value.
         */
        constructor() {
            try {
                // Looks up the same cache id, 86474412, that the Builder methods use for their
                // record field.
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
                // do-while(false) with a labeled break acts as a one-shot block: building a fresh
                // record jumps past the fetch, and otherwise control falls into it.
                resolved@ do {
                    if (stored != null) {
                        val storedTime = (stored[0] as LongArray)[0]
                        timestamp = (MethodTable.methods[0] as Method).invoke(null) as Long
                        // Only a stored time strictly ahead of the current value yields a fresh
                        // record; timestamp then holds the current value, which gets the 5008
                        // step.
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
                        // The class name comes from decodeChars, and the result is interned before
                        // Class.forName.
                        decodeChars(length, key, offset, classNameOut)
                        val holderClass = Class.forName((classNameOut[0] as String).intern())
                        // All three decodeEntryName arguments come from entryNameBytes[1], so that
                        // one byte serves as start, base and length; decodeEntryName needs it to
                        // be zero or negative.
                        val nameStart = entryNameBytes!![1]
                        val nameBase = nameStart
                        val methodNameOut = arrayOfNulls<Any>(1)
                        decodeEntryName(nameStart, nameBase, nameBase.toInt(), methodNameOut)
                        // Invokes the holder's static method with the Int 1647707522. The returned
                        // array must hold a LongArray at index 0, which is read next.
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
                // Step 5008: stored 1000 and current 900 give a fresh record stamped 5908, and a
                // fetched record at 3000 becomes 8008.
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
                // Every throwable from the refresh leaves the constructor unchanged through
                // rethrow, so no instance is returned when the refresh fails.
                throw rethrow(undeclared)
            }
        }

        // The resolver's own members are in none of the pieces of this class: the names they give are hidden.
        override fun resolveName(codeId: Long): String = throw IllegalStateException("hidden member: resolveName")

        /**
         * Throws IllegalStateException on every call, as resolveName does, whatever codeId and
         * parameters are given.
         */
        override fun formatMessage(codeId: Long, param1: String?, param2: String?, param3: String?): String =
            throw IllegalStateException("hidden member: formatMessage")
    }
}
