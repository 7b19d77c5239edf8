/*
 * Builds one Room database from this abstract class, creates it lazily under a lock and keeps it
 * in a volatile field. Before it returns, getDatabase reads an entry array from a static field
 * that ReflectionCache locates, gives it a new expiry and a hashed int, and writes it back. The
 * companion's first initializer does the same once. The database file name and the reflected class
 * and member names are built at run time by decryptChars and the three table decoders. The cached
 * instance is read and written only in readInstance and storeInstance. dispatch chooses between
 * them from its integer arguments, and both methods step the shared counters initState and
 * stateIndex.
 */
package com.selbevia.origo.analytics.data.sds.roomdb

import com.guard.runtime.StreamCipherState
import com.guard.runtime.reflect.MethodTable
import com.guard.runtime.reflect.ReflectionCache
import android.content.Context
import android.graphics.Color
import android.media.AudioTrack
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.room.Room
import androidx.room.RoomDatabase
import java.lang.reflect.Field
import java.lang.reflect.Method

/**
 * Room.databaseBuilder in getDatabase creates the concrete instance of this abstract class.
 */
abstract class MelSdsDatabase : RoomDatabase() {

    /**
     * Room supplies the implementation of this DAO accessor on the built instance.
     */
    abstract fun getSdsDao(): MelSdsDao

    /**
     * Holds the decoder tables, the cached instance and the counters that all helper methods
     * share. Its two initializer blocks run once, in source order.
     */
    companion object DatabaseProvider {
        /**
         * Byte table for decodeTableC. Each entry read is subtracted from the running value to
         * give the next output byte.
         */
        private var cipherTableC: ByteArray? = byteArrayOf()
        private var cipherOffsetC = 74
        private var cursorA = 0
        private var cursorB = 1
        /**
         * Table for decodeTableD. The first initializer and getDatabase also read its entries 8
         * and 5 directly to build the decoder arguments.
         */
        private var cipherTableD: ByteArray? = byteArrayOf()
        private var cipherOffsetD = 35
        /**
         * Byte table for decodeTableA, read the same way, by subtracting each entry from the
         * running value.
         */
        private var cipherTableA: ByteArray? = byteArrayOf()
        private var cipherOffsetA = 178
        /**
         * Passed as the second argument to the per-character method that decryptChars resolves.
         */
        private val seed = 1495356866

        @Volatile
        private var instance: MelSdsDatabase? = null

        /**
         * Set by storeInstance and read by readInstance. Its value decides the parity checks in
         * both methods.
         */
        private var initState: Int = 1

        /**
         * Declared without an initializer. The second init block sets it first, then readInstance
         * and storeInstance step it.
         */
        private var stateIndex: Int

        init {
            // Stores a timestamped entry in the runtime's shared field.
            var cacheField = ReflectionCache.lookup(86474412)
            // On a cache miss, the field is resolved with arguments from fixed platform calls.
            // Color.rgb(0, 0, 0) is -16777216, so first is 961; an empty string gives second 19
            // and key char 0.
            if (cacheField == null) {
                val first = -16776255 - Color.rgb(0, 0, 0)
                val second = TextUtils.getTrimmedLength("") + 19
                val key = (TextUtils.indexOf("", '0') + 1).toChar()
                val low: Byte = -1
                val high = (low + 1).toByte()
                val nameOut = arrayOfNulls<Any>(1)
                decodeTableA(low.toInt(), high.toInt(), high.toInt(), nameOut)
                cacheField = ReflectionCache.resolve(first, second, key, 872400752, false, nameOut[0] as String, null)
            }
            // Entries built here hold a one-element LongArray with the expiry in slot 0 and a
            // one-element IntArray in slot 1. Null means no entry has been stored yet.
            val stored = (cacheField as Field).get(null) as Array<*>?
            var baseTime = 0L
            val entry: Array<Any?> = run fresh@{
                if (stored != null) {
                    val expiry = (stored[0] as LongArray)[0]
                    baseTime = (MethodTable.methods[0] as Method).invoke(null) as Long
                    // An entry that has not expired is replaced by a new array with the same
                    // expiry and a fresh hashed int, so the reflected factory below is not called.
                    if (expiry > baseTime) {
                        val created = arrayOfNulls<Any>(2)
                        val stamp = LongArray(1)
                        created[0] = stamp
                        created[1] = IntArray(1)
                        stamp[0] = (stored[0] as LongArray)[0]
                        val time = System.currentTimeMillis().toInt()
                        val inverted = time.inv()
                        val masked = (time or 0x3eef77fd).inv()
                        // Mixes the current time with fixed masks, then applies one xorshift step
                        // with shifts 13, 17 and 5 before the result is stored.
                        val mixed = ((0xc314ad26.toInt() or inverted).inv() or 0x20430210 or masked) * -252 + 556302797 +
                            (masked or (inverted or 0xe357af36.toInt()).inv()) * 252 + 858896431
                        val shifted = (mixed shl 13) xor mixed
                        val folded = shifted xor (shifted ushr 17)
                        (created[1] as IntArray)[0] = folded xor (folded shl 5)
                        return@fresh created
                    }
                }
                // Expired or absent entry: a class and a static method taking one Int are located
                // by names from decodeTableD and invoked to create the array, and baseTime is
                // taken from its slot 0.
                val created = try {
                    val callArgs = arrayOf<Any?>(858896431)
                    val table = cipherTableD
                    val low = table!![8]
                    val negated = (-low).toByte()
                    val classOut = arrayOfNulls<Any>(1)
                    decodeTableD((low + 1).toByte().toShort(), negated, negated.toShort(), classOut)
                    val holder = Class.forName(classOut[0] as String)
                    val start = (-table[8]).toByte()
                    val end = (start - 1).toByte()
                    val methodOut = arrayOfNulls<Any>(1)
                    decodeTableD(start.toShort(), end, end.toShort(), methodOut)
                    holder.getMethod(methodOut[0] as String, Int::class.javaPrimitiveType)
                        .invoke(null, *callArgs) as Array<Any?>
                } catch (e: Throwable) {
                    // Unwraps InvocationTargetException, so callers see the exception thrown
                    // inside the invoked method rather than the reflection wrapper.
                    throw e.cause ?: e
                }
                baseTime = (created[0] as LongArray)[0]
                created
            }
            (entry[0] as LongArray)[0] = baseTime + 4900L
            // The entry is written back under the same cache id, and the field is resolved again
            // only if that id is still missing.
            var targetField = ReflectionCache.lookup(86474412)
            if (targetField == null) {
                val first = KeyEvent.getModifierMetaStateMask().toByte() + 962
                val second = TextUtils.indexOf("", '0') + 20
                val key = (ViewConfiguration.getKeyRepeatDelay() shr 16).toChar()
                val low: Byte = -1
                val high = (low + 1).toByte()
                val nameOut = arrayOfNulls<Any>(1)
                decodeTableA(low.toInt(), high.toInt(), high.toInt(), nameOut)
                targetField = ReflectionCache.resolve(first, second, key, 872400752, false, nameOut[0] as String, null)
            }
            (targetField as Field).set(null, entry)
        }

        /**
         * Seeds stateIndex. With initState 1, (1 xor 0x5c) is 93 and (1 and 0x5c) is 0, so step is
         * 92 and stateIndex is 92.
         */
        init {
            val state = initState
            val step = (state xor 0x5c) + ((state and 0x5c) shl 1) - 1
            stateIndex = step % 128
            val parity = step % 2
        }

        /**
         * Builds length chars. Each source char is offset by base and passed with seed to a
         * resolved static method that returns the decoded char, then the StreamCipherState goes to
         * a second resolved method before the loop test. The buffer is then rotated left by
         * rotation places and, if reverse is set, reversed. The resulting string is put in out[0].
         */
        private fun decryptChars(
            reverse: Boolean,
            base: Int,
            rotation: Int,
            length: Int,
            source: String?,
            out: Array<Any?>
        ) {
            val zero = 2 % 2
            val step = cursorA + 125
            cursorB = step % 128
            val parity = step % 2
            val chars: CharArray? = source?.toCharArray()
            val state = StreamCipherState()
            var result = CharArray(length)
            state.index = 0
            // The resolved method advances state.index.
            while (state.index < length) {
                val loopStep = cursorA + 5
                cursorB = loopStep % 128
                val loopParity = loopStep % 2
                state.current = chars!![state.index]
                // Example: base 292 and a source char with code 10 give code 302 before the
                // per-char method runs.
                result[state.index] = (base + state.current.code).toChar()
                val position = state.index
                val shifted = result[position]
                val key = seed
                val decoded = try {
                    val callArgs = arrayOf<Any?>(shifted.code, key)
                    var method = ReflectionCache.lookup(-1849096007)
                    // With a positive uptime, second is 19 - 1 = 18. methodKey is 0 because
                    // axisFromString returns -1 for an unknown name.
                    if (method == null) {
                        val first = 171 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24)
                        val elapsed = SystemClock.elapsedRealtime()
                        val second = 19 - (if (elapsed < 0L) -1 else if (elapsed == 0L) 0 else 1)
                        val methodKey = (-1 - MotionEvent.axisFromString("")).toChar()
                        val low: Byte = 0
                        val high = low
                        method = ReflectionCache.resolve(
                            first, second, methodKey, -1492012699, false,
                            decodeTableC(low.toShort(), high, (high + 1).toByte().toShort()),
                            arrayOf<Class<*>?>(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                        )
                    }
                    (method as Method).invoke(null, *callArgs) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                result[position] = decoded
                try {
                    val callArgs = arrayOf<Any?>(state, state)
                    var method = ReflectionCache.lookup(-1303977496)
                    if (method == null) {
                        val first = 1124 - (ViewConfiguration.getMaximumFlingVelocity() shr 16)
                        val second = 20 - Color.red(0)
                        val methodKey = (61669 - TextUtils.getOffsetAfter("", 0)).toChar()
                        val low: Byte = 0
                        val high = low
                        method = ReflectionCache.resolve(
                            first, second, methodKey, -2069997516, false,
                            decodeTableC(low.toShort(), high, high.toShort()),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, *callArgs)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Left rotation: the first rotation chars move to the end, so length 5 and rotation 2
            // turn abcde into cdeab. Rotation equal to length leaves the order unchanged, and a
            // rotation larger than length makes arraycopy throw.
            if (rotation > 0) {
                val shiftStep = cursorB + 89
                cursorA = shiftStep % 128
                val shiftParity = shiftStep % 2
                state.shift = rotation
                val copy = CharArray(length)
                System.arraycopy(result, 0, copy, 0, length)
                System.arraycopy(copy, 0, result, length - state.shift, state.shift)
                System.arraycopy(copy, state.shift, result, 0, length - state.shift)
            }
            // Reversal runs after rotation, so the two steps cannot be swapped: abcde rotated by 2
            // and then reversed gives baedc.
            if (reverse) {
                val reversed = CharArray(length)
                state.index = 0
                while (state.index < length) {
                    reversed[state.index] = result[length - state.index - 1]
                    try {
                        val callArgs = arrayOf<Any?>(state, state)
                        var method = ReflectionCache.lookup(-1303977496)
                        if (method == null) {
                            val first = 1124 - TextUtils.getCapsMode("", 0, 0)
                            val second = TextUtils.getCapsMode("", 0, 0) + 20
                            val maxVolume = AudioTrack.getMaxVolume()
                            val methodKey =
                                (61670 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1)).toChar()
                            val low: Byte = 0
                            val high = low
                            method = ReflectionCache.resolve(
                                first, second, methodKey, -2069997516, false,
                                decodeTableC(low.toShort(), high, high.toShort()),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, *callArgs)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                result = reversed
            }
            out[0] = String(result)
        }

        /**
         * Emits 1 - 3 * lengthSeed bytes, starting from 115 - 4 * valueSeed. Each later byte is
         * the previous one minus the table entry at index, which starts at 4 * indexSeed + 4 and
         * rises by one per byte. With lengthSeed 0 only the first byte is written and the table is
         * never read. The bytes map one-to-one to chars through ISO-8859-1.
         */
        private fun decodeTableC(indexSeed: Short, lengthSeed: Byte, valueSeed: Short): String {
            var value = 115 - valueSeed * 4
            var index = indexSeed * 4 + 4
            val length = 1 - lengthSeed * 3
            val table = cipherTableC
            val bytes = ByteArray(length)
            run fill@{
                var delta: Int
                var written: Int
                // With no table, the first step subtracts length, so the first byte is the start
                // value minus length.
                if (table == null) {
                    delta = length
                    written = 0
                } else {
                    val first = 0
                    written = first + 1
                    bytes[first] = value.toByte()
                    if (written == length) {
                        return@fill
                    }
                    delta = table[index].toInt()
                }
                while (true) {
                    value += -delta
                    index++
                    val position = written
                    written = position + 1
                    bytes[position] = value.toByte()
                    if (written == length) {
                        break
                    }
                    delta = table!![index].toInt()
                }
            }
            return String(bytes, Charsets.ISO_8859_1)
        }

        /**
         * Writes lengthSeed * 4 + 1 bytes, starting at valueSeed * 4 + 97 and subtracting
         * table[index] after each byte, where the first read is at indexSeed + 5. Callers pass -1,
         * 0, 0, which gives a single byte, so the table is not read on that path.
         */
        private fun decodeTableA(indexSeed: Int, lengthSeed: Int, valueSeed: Int, out: Array<Any?>) {
            val table = cipherTableA
            var value = valueSeed * 4 + 97
            val length = lengthSeed * 4 + 1
            var index = indexSeed + 4
            val bytes = ByteArray(length)
            var written: Int
            if (table == null) {
                written = 0
                value += -length
            } else {
                written = 0
            }
            while (true) {
                index++
                bytes[written] = value.toByte()
                if (++written == length) {
                    out[0] = String(bytes, Charsets.ISO_8859_1)
                    return
                }
                value += -table!![index]
            }
        }

        /**
         * Output length is 34 - 33 * lengthSeed, so lengthSeed 0 gives 34 bytes and 1 gives one,
         * and position stops at last. Values start at 97 + 2 * valueSeed, and each next byte
         * subtracts table[index], with index starting at 37 - 33 * indexSeed.
         */
        private fun decodeTableD(lengthSeed: Short, valueSeed: Byte, indexSeed: Short, out: Array<Any?>) {
            var value = valueSeed * 2 + 97
            var index = 37 - indexSeed * 33
            val offset = lengthSeed * 33
            val table = cipherTableD
            val bytes = ByteArray(34 - offset)
            val last = 33 - offset
            var position = -1
            if (table == null) {
                value = last + -index
                index++
                position = -1
            }
            while (true) {
                position++
                bytes[position] = value.toByte()
                if (position == last) {
                    out[0] = String(bytes, Charsets.ISO_8859_1)
                    return
                }
                value += -table!![index]
                index++
            }
        }

        /**
         * Refreshes the shared timed entry the same way the initializer does, but with expiry
         * offset 4950 and a hash seeded from the companion's identity. It then returns the cached
         * database, or builds and caches one under the companion's lock.
         */
        fun getDatabase(context: Context): MelSdsDatabase {
            // Stores a timestamped entry in the runtime's shared field.
            var cacheField = ReflectionCache.lookup(86474412)
            if (cacheField == null) {
                // Thread priority lies in -20..19, so priority + 20 is 0..39 and shifting right by
                // 6 gives 0, making first 961. getAbsoluteGravity(0, 0) is 0, so second is 19.
                val first = 961 - ((Process.getThreadPriority(0) + 20) shr 6)
                val second = 19 - Gravity.getAbsoluteGravity(0, 0)
                val key = (ViewConfiguration.getEdgeSlop() shr 16).toChar()
                val low: Byte = -1
                val high = (low + 1).toByte()
                val nameOut = arrayOfNulls<Any>(1)
                decodeTableA(low.toInt(), high.toInt(), high.toInt(), nameOut)
                cacheField = ReflectionCache.resolve(first, second, key, 872400752, false, nameOut[0] as String, null)
            }
            val stored = (cacheField as Field).get(null) as Array<*>?
            var baseTime = 0L
            val entry: Array<Any?> = run fresh@{
                if (stored != null) {
                    val expiry = (stored[0] as LongArray)[0]
                    baseTime = (MethodTable.methods[0] as Method).invoke(null) as Long
                    if (expiry > baseTime) {
                        val created = arrayOfNulls<Any>(2)
                        val stamp = LongArray(1)
                        created[0] = stamp
                        created[1] = IntArray(1)
                        stamp[0] = (stored[0] as LongArray)[0]
                        // The companion's identity hash stays fixed for the life of the object, so
                        // this branch stores the same int on every call within a process.
                        val identityHashCode = System.identityHashCode(this)
                        val inverted = identityHashCode.inv()
                        val mixed = 1763713211 +
                            ((0xd4fa7751.toInt() or identityHashCode).inv() or 0xb0108a0 or
                                (0x342cf15f or identityHashCode).inv()) * -754 +
                            ((inverted or 0x3f2df9ff).inv() or (0xf4fef75f.toInt() or identityHashCode).inv()) * -754 +
                            (inverted or 0xd4fa7751.toInt()) * 754 + 1462562455
                        val shifted = (mixed shl 13) xor mixed
                        val folded = shifted xor (shifted ushr 17)
                        (created[1] as IntArray)[0] = folded xor (folded shl 5)
                        return@fresh created
                    }
                }
                val created = try {
                    val callArgs = arrayOf<Any?>(1462562455)
                    // makeMeasureSpec(0, 0) is 0, so base is 292, and rotation is 29. With a
                    // positive global action timeout, length is 40.
                    val first = View.MeasureSpec.makeMeasureSpec(0, 0) + 292
                    val second = 29 - (ViewConfiguration.getDoubleTapTimeout() shr 16)
                    val actionTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                    val length = 41 - (if (actionTimeout < 0L) -1 else if (actionTimeout == 0L) 0 else 1)
                    val classOut = arrayOfNulls<Any>(1)
                    decryptChars(true, first, second, length, "", classOut)
                    val holder = Class.forName((classOut[0] as String).intern())
                    val table = cipherTableD
                    val low = table!![8]
                    val high = table[5]
                    val methodOut = arrayOfNulls<Any>(1)
                    decodeTableD((-low).toByte().toShort(), high, (-low).toByte().toShort(), methodOut)
                    holder.getMethod(methodOut[0] as String, Int::class.javaPrimitiveType)
                        .invoke(null, *callArgs) as Array<Any?>
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                baseTime = (created[0] as LongArray)[0]
                created
            }
            (entry[0] as LongArray)[0] = baseTime + 4950L
            var targetField = ReflectionCache.lookup(86474412)
            if (targetField == null) {
                val first = (ViewConfiguration.getLongPressTimeout() shr 16) + 961
                val second = TextUtils.indexOf("", '0', 0) + 20
                val key = KeyEvent.keyCodeFromString("").toChar()
                val low: Byte = -1
                val high = (low + 1).toByte()
                val nameOut = arrayOfNulls<Any>(1)
                decodeTableA(low.toInt(), high.toInt(), high.toInt(), nameOut)
                targetField = ReflectionCache.resolve(first, second, key, 872400752, false, nameOut[0] as String, null)
            }
            (targetField as Field).set(null, entry)

            // Fast path without the lock: dispatch receives arguments that sum to 0 and returns
            // the cached instance if there is one.
            MelSdsDatabase.getInstance()?.let { return it }
            return synchronized(this) {
                // Uses the application context, so the database keeps no reference to the context
                // the caller passed in.
                val applicationContext: Context = context.applicationContext
                val first = 278 - Color.blue(0)
                // getPackedPositionChild(0L) returns -1 for a group position, so rotation is 16.
                // With a positive uptime, length is also 16, and a rotation equal to the length
                // leaves the order unchanged.
                val second = ExpandableListView.getPackedPositionChild(0L) + 17
                val uptime = SystemClock.elapsedRealtimeNanos()
                val length = 17 - (if (uptime < 0L) -1 else if (uptime == 0L) 0 else 1)
                val nameOut = arrayOfNulls<Any>(1)
                decryptChars(true, first, second, length, "", nameOut)

                // Room opens the database file named by the decoded string, and the new instance
                // is cached through cacheInstance before it is returned.
                Room.databaseBuilder(
                    applicationContext,
                    MelSdsDatabase::class.java,
                    (nameOut[0] as String).intern()
                )
                    .build()
                    .also { MelSdsDatabase.cacheInstance(it) }
            }
        }

        /**
         * Arguments sum to 0, which selects readInstance. The time argument has no effect on the
         * choice.
         */
        fun getInstance(): MelSdsDatabase? {
            return dispatch(
                arrayOf(),
                -1026642329,
                1026642329,
                System.currentTimeMillis().toInt()
            ) as MelSdsDatabase?
        }

        /**
         * Arguments sum to 1, which selects storeInstance. The database is passed as args[0].
         */
        fun cacheInstance(database: MelSdsDatabase) {
            dispatch(
                arrayOf(database),
                -635235518,
                635235519,
                System.currentTimeMillis().toInt()
            )
        }

        /**
         * Sends args to storeInstance when the selector equals 1 and to readInstance for any other
         * value. For example, -635235518 and 635235519 give 1.
         */
        private fun dispatch(args: Array<Any?>, first: Int, second: Int, third: Int): Any? {
            val notSecond = second.inv()
            val notThird = third.inv()
            // The selector reduces to first + second.
            return if (first * 319 + second * -317 +
                ((first.inv() or third).inv() or notSecond) * -318 +
                ((notSecond or third).inv() or (notThird or first or second).inv()) * 318 +
                ((first or second or third).inv() or (notSecond or notThird or first).inv()) * 318 != 1
            ) {
                readInstance(args)
            } else {
                storeInstance(args)
            }
        }

        private fun readInstance(args: Array<Any?>): Any? {
            val zero = 2 % 2
            val state = initState
            val mask = state xor 0x71
            // This is initState + 113, written as twice (initState or 0x71) minus (initState xor
            // 0x71). From initState 1 it gives 114 with even parity, so the cached instance is
            // returned.
            val next = (((state and 0x71) or mask) shl 1) - (-mask).inv() - 1
            stateIndex = next % 128
            val parity = next % 2
            val current = instance
            if (parity != 0) {
                val trap = 33 / 0
            }
            return current
        }

        /**
         * Assigns instance before any parity check. It then sets initState to stateIndex + 83 and
         * stateIndex to initState + 91, each modulo 128. In getDatabase this follows a
         * readInstance call: stateIndex 114 gives 197, so initState becomes 69 with odd parity,
         * then 160 makes stateIndex 32 with even parity, and null is returned.
         */
        private fun storeInstance(args: Array<Any?>): Any? {
            val database = args[0] as MelSdsDatabase
            val zero = 2 % 2
            val index = stateIndex
            val next = ((index and 0x53.inv()) or (index.inv() and 0x53)) + ((index and 0x53) shl 1)
            initState = next % 128
            val parity = next % 2
            instance = database
            if (parity == 0) {
                throw NullPointerException()
            }
            val step = initState + 91
            stateIndex = step % 128
            if (step % 2 != 0) {
                throw NullPointerException()
            }
            return null
        }
    }
}
