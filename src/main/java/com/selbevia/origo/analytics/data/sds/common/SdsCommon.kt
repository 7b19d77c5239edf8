/*
 * Keeps one process-wide holder for an encrypted SharedPreferences file, its editor and a
 * CacheDao. The companion object doubles as a CoroutineScope on Dispatchers.IO. Most companion
 * entry points begin with the same refresh: they read a two-slot state array (a one-element
 * LongArray stamp and a one-element IntArray token) from a static field resolved through
 * ReflectionCache. While the stamp is ahead of the reference time from MethodTable.methods[0],
 * they keep it under a new time-derived token; otherwise they fetch a fresh array from a
 * reflectively found static method. Then they advance the stamp by a fixed amount and write the
 * array back before touching preferences, the editor or the DAO. Preferences must be opened by
 * initialize or persist first, because getPreferences throws IllegalStateException while none
 * exist.
 */
package com.selbevia.origo.analytics.data.sds.common

import com.guard.runtime.BlockState
import com.guard.runtime.reflect.MethodTable
import com.guard.runtime.reflect.ReflectionCache
import android.content.Context
import android.content.SharedPreferences
import android.graphics.Color
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.selbevia.origo.analytics.data.sds.roomdb.CacheDao
import java.lang.reflect.Field
import java.lang.reflect.Method
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import com.guard.runtime.StreamCipherState
import android.graphics.ImageFormat
import android.os.SystemClock
import android.view.Gravity
import android.telephony.cdma.CdmaCellLocation
import android.util.TypedValue
import android.view.MotionEvent
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKey
import java.io.IOException
import java.security.GeneralSecurityException
import android.os.Process
import com.selbevia.origo.analytics.data.sds.roomdb.MelSdsDatabase
import java.nio.charset.Charset
import com.selbevia.origo.analytics.data.EntityTagGroup
import kotlinx.coroutines.Deferred
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
/*
 *
 *   Singleton class that holds shared prefs, cache, apptag
 *
 */
class SdsCommon private constructor() {
    /**
     * Stays null until initPreferences succeeds. getPreferences throws while it is null, and
     * initPreferences returns early once it is set, so each instance creates its store at most
     * once.
     */
    private var prefs: SharedPreferences? = null

    /**
     * Filled by initPreferences from the same store. getEditor creates it lazily if it is still
     * null, and after that the one cached editor is handed out.
     */
    private var prefsEditor: SharedPreferences.Editor? = null

    /**
     * Decoded once in the init block and interned. initPreferences passes it as the file name to
     * EncryptedSharedPreferences.create.
     */
    private val prefsName: String
    /**
     * Decoded once in the init block and interned. initPreferences passes it as the alias to
     * MasterKey.Builder, so a different value selects a different master key for the same file.
     */
    private val appTag: String

    /**
     * Runs when the companion's first init block builds `instance`. It can rely only on companion
     * fields set by that point, such as subkeys and loopStep, and not on fields declared further
     * down.
     */
    init {
        val encoded = intArrayOf()
        // TextUtils.indexOf finds nothing in an empty string and returns -1, so nameLength is 15 -
        // (-1) = 16. That is the number of chars decryptString keeps from its output.
        val nameLength = 15 - TextUtils.indexOf("", '0', 0, 0)
        val nameOut = arrayOfNulls<Any>(1)
        // Results come back through the one-element array. If a decoder leaves slot 0 null, the
        // String cast on the next line throws and construction fails.
        decryptString(encoded, nameLength, nameOut)
        prefsName = (nameOut[0] as String).intern()
        // '0' has no mirror form, so getMirror returns '0' (code 48) and offset is 48 - 48 = 0.
        val offset = AndroidCharacter.getMirror('0').code - 48
        // Color.rgb(0, 0, 0) is opaque black, 0xFF000000 or -16777216 as an Int. Adding 16799676
        // gives 22460, which is then used as a char.
        val key = (Color.rgb(0, 0, 0) + 16799676).toChar()
        val tagOut = arrayOfNulls<Any>(1)
        decodeText("\u0000\u0000\u0000\u0000", "", offset, key,
                "", tagOut)
        appTag = (tagOut[0] as String).intern()
    }

    /**
     * The companion is its own CoroutineScope. Its context is Dispatchers.IO alone, with no Job,
     * so children launched straight into it have no parent that could cancel them as a group.
     */
    companion object Delayer : CoroutineScope {
        /**
         * Running-sum source table for decodeByteString, also indexed at 5, 8 and 114 when
         * launchForKey and launchForKeys build method names. It is filled by initStringBytes
         * during the first init block.
         */
        private var stringBytes: ByteArray? = null
        private var stringBytesOffset = 0
        private var methodBytes: ByteArray? = null
        /**
         * Filled by initEncodedBlock. persist and getInstance read indices 5, 25, 51, 55 and 56
         * from it, so it must hold at least 57 bytes when those fetch paths run.
         */
        private var encodedBlockA: ByteArray? = null
        /**
         * A val, so it is assigned exactly once, in the first init block.
         */
        private val blockSeed: Int
        private var tableSeed = 0
        private var seedValue: Long = 0
        /**
         * Key schedule source for decryptString. Each entry is passed through a reflected method
         * before use. Rounds read indices 0 to 15 and the final whitening reads 16 and 17, so
         * after decoding it must hold at least 18 ints.
         */
        private var subkeys: IntArray? = null
        private var db: CacheDao? = null
        private var enabled = false
        private var keyChar = '\u0000'
        private var cipherKey = 0
        /**
         * loopCounter and loopStep are stepped only by decryptString. Each update is taken modulo
         * 128, which keeps them in 0..127, and the parity of the intermediate sum picks the branch
         * where one exists.
         */
        private var loopCounter = 0
        private var loopStep = 0
        /**
         * callCounter and callStep follow the same modulo-128 stepping for persist, getInstance
         * and the first init block. They are declared before that block, so its writes to them
         * stay in force.
         */
        private var callCounter = 0
        private var callStep = 0

        /**
         * Exposed as a plain static field so Java callers can use the companion as a
         * CoroutineScope without going through Companion.
         */
        @JvmField
        val scope: Delayer
        /**
         * Assigned once at the end of the first init block. getInstance, getEditor,
         * loadPreferences and readString all go through this single instance.
         */
        private val instance: SdsCommon

        /**
         * Kotlin runs companion property initializers and init blocks in textual order. This block
         * therefore runs before every property declared below it and before the second init block
         * at the end of the companion. The tables have to be in place before SdsCommon() is built,
         * because the outer init block calls decryptString, which reads subkeys and loopStep.
         */
        init {
            blockSeed = 0
            initEncodedBlock()
            loopCounter = 0
            loopStep = 1
            initMethodBytes()
            initStringBytes()
            callCounter = 0
            callStep = 1
            initKeys()
            // `scope` is published before `instance` is created, so code that runs during the
            // outer constructor already sees it set.
            scope = this
            // Building the instance here runs the outer class init block while later companion
            // fields still hold JVM defaults.
            instance = SdsCommon()
            val next = callCounter + 121
            callStep = next % 128
            if (next % 2 == 0) {
                val unusedQuotient = 63 / 0
            }
        }

        // Selects one of two implementations through an opaque arithmetic predicate.
        @JvmStatic
        fun pickImpl(args: Array<Any?>, first: Int, second: Int, third: Int): Any? {
            val notThird = third.inv()
            val mask = first.inv() or notThird
            // The time-based `third` only changes terms that cancel, so it never affects which
            // branch is taken.
            return if (first * 370 + second * 370 + (first or second or notThird) * -369 + (mask.inv() or second) * -369
                    + ((first or third).inv() or (second.inv() or first).inv() or (second or mask).inv()) * 369 != 1) obtainEditor(args) else updateCheckpoint(args)
        }

        // Refreshes the guarded state timestamp, then opens the preferences.
        @JvmStatic
        fun persist(sdsCommon: SdsCommon, context: Context) {
            val unusedRemainder = 2 % 2
            // The same cache id 86474412 is used for each state read and write in this file, so
            // all of these methods share one static state array.
            var stateField = ReflectionCache.lookup(86474412)
            if (stateField == null) {
                // normalizeMetaState(0) is 0 and getPackedPositionChild(0L) is -1, because a
                // packed value of 0 is not a child position. The arguments are therefore 961 and
                // 19, and the key char is 0.
                val first = 961 - KeyEvent.normalizeMetaState(0)
                val second = ExpandableListView.getPackedPositionChild(0L) + 20
                val key = KeyEvent.normalizeMetaState(0).toChar()
                val low: Byte = 0
                val high: Byte = low
                val name = arrayOfNulls<Any>(1)
                decodeFieldName(low.toInt(), high.toShort(), high.toShort(), name)
                // The object returned by resolve is cast to Field below, so the id and arguments
                // must describe a static field.
                stateField = ReflectionCache.resolve(first, second, key, 872400752, false, name[0] as String, null)
            }
            // The stored value is an Array<Any?> whose slot 0 is a one-element LongArray stamp and
            // whose slot 1 is a one-element IntArray token, the same layout built a few lines
            // below. Null means no state yet and leads to the fetch path.
            val stored = (stateField as Field).get(null) as Array<Any?>?
            var now = 0L
            var state: Array<Any?>? = null
            if (stored != null) {
                val next = callCounter + 61
                callStep = next % 128
                val parity = next % 2
                val storedTime = (stored[0] as LongArray)[0]
                // methods[0] is invoked as a static method with no arguments, and its Long result
                // is the reference time the stored stamp is compared against.
                now = (MethodTable.methods[0] as Method).invoke(null) as Long
                // The state is reused only while its stamp is still ahead of the reference time.
                // Reuse builds a new array that copies the stamp but gets a new token.
                if (storedTime > now) {
                    state = arrayOfNulls(2)
                    val times = LongArray(1)
                    state[0] = times
                    state[1] = IntArray(1)
                    val storedCopy = (stored[0] as LongArray)[0]
                    times[0] = storedCopy
                    // Only the low 32 bits of the wall-clock time feed the token, through the
                    // bit-mixing expression on the next line.
                    val time = System.currentTimeMillis().toInt()
                    val mixed = ((0xac0ef940.toInt() or time).inv() or 0x58b075f1) * 398 - 1955426579 +
                            ((time.inv() or 0xac0ef940.toInt()).inv() or 0x58b075f1) * 398 + 217340812
                    // These three lines are a 32-bit xorshift step with shifts 13, 17 and 5, which
                    // scrambles the mixed time into the token stored in slot 1.
                    val shifted = mixed shl 13 xor mixed
                    val folded = shifted xor (shifted ushr 17)
                    (state[1] as IntArray)[0] = folded xor (folded shl 5)
                }
            }
            // Reached when there was no stored state or its stamp was not ahead of the reference
            // time. In both cases a new state array comes from a static method whose class and
            // name are decoded from encodedBlockA.
            if (state == null) {
                val next = callStep + 57
                callCounter = next % 128
                val parity = next % 2
                state = try {
                    val args = arrayOf<Any?>(217340812)
                    val table = encodedBlockA!!
                    val classLow = table[25]
                    val classMid = (-table[56]).toByte()
                    val classHigh = table[51]
                    val className = arrayOfNulls<Any>(1)
                    decodeClassMember(classLow.toInt(), classMid.toInt(), classHigh.toInt(), className)
                    // The decoded class is loaded with Class.forName. Its static method taking one
                    // int is then called with 217340812, and the result must be a state array in
                    // the same two-slot layout.
                    val guardClass = Class.forName(className[0] as String)
                    val methodLow = (-table[55]).toByte()
                    val methodHigh = table[5]
                    val methodName = arrayOfNulls<Any>(1)
                    decodeClassMember(methodLow.toInt(), (methodLow.toInt() or 0x19).toByte().toInt(), methodHigh.toInt(), methodName)
                    guardClass.getMethod(methodName[0] as String, Int::class.javaPrimitiveType).invoke(null, *args) as Array<Any?>
                } catch (e: Throwable) {
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
                // On the fetch path the base for the advance is the fetched array's own stamp
                // rather than the reference time.
                now = (state[0] as LongArray)[0]
            }
            // Example: with a reference time of 1000 and a stored stamp of 7000, the state is
            // reused and the new stamp is 1000 + 5027 = 6027. With a stored stamp of 900, a fresh
            // array is fetched; if it carries 200, the new stamp is 5227.
            val updated = now + 5027L
            (state[0] as LongArray)[0] = updated
            // The field is looked up again before writing, with its own resolve fallback, so the
            // write does not depend on the first lookup's local.
            var stateFieldAgain = ReflectionCache.lookup(86474412)
            if (stateFieldAgain == null) {
                // PointF.length(0, 0) is 0 and AudioTrack.getMinVolume() is 0.0f, so both sign
                // tests give 0 and the arguments are 961 and 19. indexOf on an empty string
                // returns -1, so the key is -1 - (-1) = 0.
                val length = PointF.length(0.0f, 0.0f)
                val first = (if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1) + 961
                val minVolume = AudioTrack.getMinVolume()
                val second = 19 - (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1)
                val key = (-1 - TextUtils.indexOf("", '0', 0)).toChar()
                val low: Byte = 0
                val high: Byte = low
                val name = arrayOfNulls<Any>(1)
                decodeFieldName(low.toInt(), high.toShort(), high.toShort(), name)
                stateFieldAgain = ReflectionCache.resolve(first, second, key, 872400752, false, name[0] as String, null)
            }
            (stateFieldAgain as Field).set(null, state)
            // The preferences are opened only after the state has been written back. An exception
            // from initPreferences therefore leaves the advanced stamp in place.
            sdsCommon.initPreferences(context)
            val last = callStep + 9
            callCounter = last % 128
            val lastParity = last % 2
        }

        // Decrypts a packed string with a 16-round Feistel network over the key schedule.
        @JvmStatic
        private fun decryptString(encoded: IntArray, length: Int, out: Array<Any?>) {
            val unusedRemainder = 2 % 2
            val state = BlockState()
            val block = CharArray(4)
            // Each int carries two 16-bit chars, so the output buffer holds exactly encoded.size *
            // 2 chars.
            val output = CharArray(encoded.size * 2)
            // The first decoding pass. Only its array length is used later, to size the schedule.
            var keys = subkeys
            if (keys != null) {
                val step = loopStep + 99
                loopCounter = step % 128
                val keyCount: Int
                val decodedKeys: IntArray
                if (step % 2 != 0) {
                    keyCount = keys.size
                    decodedKeys = IntArray(keyCount)
                } else {
                    keyCount = keys.size
                    decodedKeys = IntArray(keyCount)
                }
                for (index in 0 until keyCount) {
                    val roundStep = loopCounter + 43
                    loopStep = roundStep % 128
                    val roundParity = roundStep % 2
                    val key = keys[index]
                    // Each subkey goes through the static method cached under 1503931642, which
                    // takes one int and returns one. The cast to Int below throws if it returns
                    // anything else.
                    val decoded = try {
                        val args = arrayOf<Any?>(key)
                        var method = ReflectionCache.lookup(1503931642)
                        if (method == null) {
                            val scrollFriction = ViewConfiguration.getScrollFriction()
                            val first = (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1) + 226
                            val second = (ViewConfiguration.getTapTimeout() shr 16) + 18
                            val methodKey = TextUtils.getOffsetBefore("", 0).toChar()
                            val low: Byte = 0
                            val high: Byte = low
                            method = ReflectionCache.resolve(first, second, methodKey, 1870435622, false,
                                    decodeMethodName(low.toInt(), high.toShort(), high.toInt()),
                                    arrayOf<Class<*>>(Int::class.javaPrimitiveType!!))
                        }
                        (method as Method).invoke(null, *args) as Int
                    } catch (e: Throwable) {
                        val cause = e.cause
                        if (cause != null) {
                            throw cause
                        }
                        throw e
                    }
                    decodedKeys[index] = decoded
                }
                val endStep = loopStep + 91
                loopCounter = endStep % 128
                if (endStep % 2 != 0) {
                    val unusedQuotient = 5 / 2
                }
                // After this line `keys` only supplies scheduleLength. The schedule values come
                // from the second pass over subkeys.
                keys = decodedKeys
            }
            val scheduleLength = keys!!.size
            val schedule = IntArray(scheduleLength)
            // The second pass decodes subkeys again with the same reflected method. Its result is
            // what gets copied into the schedule.
            var source = subkeys
            if (source != null) {
                val sourceLength = source.size
                val decodedSource = IntArray(sourceLength)
                for (index in 0 until sourceLength) {
                    val roundStep = loopCounter + 79
                    loopStep = roundStep % 128
                    val roundParity = roundStep % 2
                    val key = source[index]
                    val decoded = try {
                        val args = arrayOf<Any?>(key)
                        var method = ReflectionCache.lookup(1503931642)
                        if (method == null) {
                            val elapsedCpuTime = android.os.Process.getElapsedCpuTime()
                            val first = (if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1) + 226
                            val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
                            val second = (if (packedPositionForChild < 0L) -1 else if (packedPositionForChild == 0L) 0 else 1) + 19
                            val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
                            val low: Byte = 0
                            val high: Byte = low
                            method = ReflectionCache.resolve(first, second,
                                    (if (packedPositionForGroup < 0L) -1 else if (packedPositionForGroup == 0L) 0 else 1).toChar(),
                                    1870435622, false, decodeMethodName(low.toInt(), high.toShort(), high.toInt()),
                                    arrayOf<Class<*>>(Int::class.javaPrimitiveType!!))
                        }
                        (method as Method).invoke(null, *args) as Int
                    } catch (e: Throwable) {
                        val cause = e.cause
                        if (cause != null) {
                            throw cause
                        }
                        throw e
                    }
                    decodedSource[index] = decoded
                }
                source = decodedSource
            }
            // Copies scheduleLength entries. If subkeys is null, keys!! above has already thrown,
            // so a null source never reaches this copy.
            System.arraycopy(source, 0, schedule, 0, scheduleLength)
            state.index = 0
            val startStep = loopCounter + 35
            loopStep = startStep % 128
            val startParity = startStep % 2
            // Every block reads encoded[state.index + 1], so the array must have an even length;
            // an odd length ends in ArrayIndexOutOfBoundsException on the last block.
            while (state.index < encoded.size) {
                // The high 16 bits become the first char and the low 16 bits the second. For
                // example, 0x00410042 splits into 'A' and 'B'.
                block[0] = (encoded[state.index] shr 16).toChar()
                block[1] = encoded[state.index].toChar()
                block[2] = (encoded[state.index + 1] shr 16).toChar()
                block[3] = encoded[state.index + 1].toChar()
                // The two halves are reassembled into 32-bit left and right words, left from the
                // first int and right from the second.
                state.left = (block[0].code shl 16) + block[1].code
                state.right = (block[2].code shl 16) + block[3].code
                // reverseKeys is called once before and once after each block, so every block
                // starts from the schedule in the same order.
                BlockState.reverseKeys(schedule)
                for (round in 0 until 16) {
                    val roundStep = loopCounter + 119
                    loopStep = roundStep % 128
                    val roundParity = roundStep % 2
                    // Round step: the left word is XORed with this round's subkey before it enters
                    // BlockState.feistel.
                    state.left = state.left xor schedule[round]
                    val mixed = BlockState.feistel(state.left)
                    // The reflected call gets the state three times and the feistel value once.
                    // Its Int result becomes the new right word after the halves swap.
                    val result = try {
                        val args = arrayOfNulls<Any>(4)
                        args[3] = state
                        args[2] = state
                        args[1] = mixed
                        args[0] = state
                        var method = ReflectionCache.lookup(2084710161)
                        if (method == null) {
                            val first = 798 - View.MeasureSpec.makeMeasureSpec(0, 0)
                            val second = KeyEvent.keyCodeFromString("") + 26
                            val methodKey = (52039 - TextUtils.indexOf("", "", 0, 0)).toChar()
                            val low: Byte = 0
                            val high = (low + 1).toByte()
                            method = ReflectionCache.resolve(first, second, methodKey, 1251647181, false,
                                    decodeMethodName(low.toInt(), high.toShort(), (high - 1).toByte().toInt()),
                                    arrayOf<Class<*>>(Any::class.java, Int::class.javaPrimitiveType!!, Any::class.java, Any::class.java))
                        }
                        (method as Method).invoke(null, *args) as Int
                    } catch (e: Throwable) {
                        val cause = e.cause
                        if (cause != null) {
                            throw cause
                        }
                        throw e
                    }
                    state.left = state.right
                    state.right = result
                }
                // After the last round the halves are swapped back, then the right word is XORed
                // with entry 16 and the left with entry 17, which completes the Blowfish-style
                // output step.
                val left = state.left
                state.left = state.right
                state.right = left
                state.right = state.right xor schedule[16]
                state.left = state.left xor schedule[17]
                val leftCopy = state.left
                val rightCopy = state.right
                // Each word is split back into its high and low 16-bit chars with an unsigned
                // shift, so sign bits do not leak into the high char.
                block[0] = (state.left ushr 16).toChar()
                block[1] = state.left.toChar()
                block[2] = (state.right ushr 16).toChar()
                block[3] = state.right.toChar()
                BlockState.reverseKeys(schedule)
                // Output positions are derived from state.index, so the step applied by the
                // reflected call below decides where the next block's chars land.
                output[state.index * 2] = block[0]
                output[state.index * 2 + 1] = block[1]
                output[state.index * 2 + 2] = block[2]
                output[state.index * 2 + 3] = block[3]
                // This call, cached under 74711702, is the only thing in the loop that can move
                // state.index, so the loop ends only if it advances the index.
                try {
                    val args = arrayOfNulls<Any>(2)
                    args[1] = state
                    args[0] = state
                    var method = ReflectionCache.lookup(74711702)
                    if (method == null) {
                        val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
                        val first = 671 - (if (packedPositionForChild < 0L) -1 else if (packedPositionForChild == 0L) 0 else 1)
                        val second = View.resolveSize(0, 0) + 26
                        val methodKey = TextUtils.getOffsetBefore("", 0).toChar()
                        val low: Byte = 0
                        val high = (low + 3).toByte()
                        method = ReflectionCache.resolve(first, second, methodKey, 850180938, false,
                                decodeMethodName(low.toInt(), high.toShort(), (high - 3).toByte().toInt()),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java))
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
            // `length` must not exceed encoded.size * 2, or the String constructor throws
            // IndexOutOfBoundsException.
            out[0] = String(output, 0, length)
        }

        @JvmStatic
        fun getInstance(): SdsCommon {
            val unusedRemainder = 2 % 2
            var stateField = ReflectionCache.lookup(86474412)
            if (stateField == null) {
                // KeyEvent.getMaxKeyCode() is far below 2^16, so the shift gives 0.
                // resolveSizeAndState(0, 0, 0) is 0 and resolveOpacity(0, 0) returns its equal
                // inputs, 0, so the arguments are 961, 19 and char 0.
                val first = 961 - (KeyEvent.getMaxKeyCode() shr 16)
                val second = View.resolveSizeAndState(0, 0, 0) + 19
                val key = Drawable.resolveOpacity(0, 0).toChar()
                val low: Byte = 0
                val high: Byte = low
                val name = arrayOfNulls<Any>(1)
                decodeFieldName(low.toInt(), high.toShort(), high.toShort(), name)
                stateField = ReflectionCache.resolve(first, second, key, 872400752, false, name[0] as String, null)
            }
            val stored = (stateField as Field).get(null) as Array<Any?>?
            var now = 0L
            var state: Array<Any?>? = null
            if (stored != null) {
                val next = callCounter + 75
                callStep = next % 128
                val parity = next % 2
                val storedTime = (stored[0] as LongArray)[0]
                now = (MethodTable.methods[0] as Method).invoke(null) as Long
                if (storedTime > now) {
                    state = arrayOfNulls(2)
                    val times = LongArray(1)
                    state[0] = times
                    state[1] = IntArray(1)
                    val storedCopy = (stored[0] as LongArray)[0]
                    times[0] = storedCopy
                    val time = System.currentTimeMillis().toInt()
                    val mixed = ((0xec02f9ad.toInt() or time).inv() or 0x10c80440) * -283 - 330355507 +
                            (time or 0xfccafded.toInt()).inv() * 283 - 281821995
                    val shifted = mixed shl 13 xor mixed
                    val folded = shifted xor (shifted ushr 17)
                    (state[1] as IntArray)[0] = folded xor (folded shl 5)
                }
            }
            if (state == null) {
                val next = callStep + 13
                callCounter = next % 128
                if (next % 2 != 0) {
                    val unusedQuotient = 5 / 2
                }
                state = try {
                    val args = arrayOf<Any?>(-281821995)
                    val offset = Drawable.resolveOpacity(0, 0) + 1699517414
                    val elapsedCpuTime = android.os.Process.getElapsedCpuTime()
                    val key = ((if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1) + 8672).toChar()
                    val className = arrayOfNulls<Any>(1)
                    decodeText("\u0000\u0000\u0000\u0000", "", offset, key,
                            "",
                            className)
                    // The class name comes back through className[0] and is interned before
                    // loading. The method name is decoded from encodedBlockA, as in persist.
                    val guardClass = Class.forName((className[0] as String).intern())
                    val table = encodedBlockA!!
                    val methodLow = (-table[55]).toByte()
                    val methodHigh = table[5]
                    val methodName = arrayOfNulls<Any>(1)
                    decodeClassMember(methodLow.toInt(), (methodLow.toInt() or 0x19).toByte().toInt(), methodHigh.toInt(), methodName)
                    guardClass.getMethod(methodName[0] as String, Int::class.javaPrimitiveType).invoke(null, *args) as Array<Any?>
                } catch (e: Throwable) {
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
                now = (state[0] as LongArray)[0]
            }
            // The same rule as in persist: the base is the reference time on reuse and the fetched
            // stamp on the fetch path, here advanced by 4885.
            val updated = now + 4885L
            (state[0] as LongArray)[0] = updated
            var stateFieldAgain = ReflectionCache.lookup(86474412)
            if (stateFieldAgain == null) {
                val first = 961 - Color.blue(0)
                val second = 19 - View.getDefaultSize(0, 0)
                val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                val key = (1 - (if (globalActionKeyTimeout < 0L) -1 else if (globalActionKeyTimeout == 0L) 0 else 1)).toChar()
                val low: Byte = 0
                val high: Byte = low
                val name = arrayOfNulls<Any>(1)
                decodeFieldName(low.toInt(), high.toShort(), high.toShort(), name)
                stateFieldAgain = ReflectionCache.resolve(first, second, key, 872400752, false, name[0] as String, null)
            }
            (stateFieldAgain as Field).set(null, state)
            // Nothing here can return null, because `instance` is a non-null val assigned during
            // class initialization.
            return instance
        }
    
        /**
         * coroutineScope suspends until the launched child has finished. By the time the Job is
         * returned it has already completed, so callers gain nothing by joining it.
         */
        suspend fun runCoroutine(payload: String): Job = coroutineScope {
            launch {
                runPayload(payload)
            }
        }

        /**
         * cacheDao is lateinit, so this throws UninitializedPropertyAccessException unless
         * setDatabase or initialize has run first. coroutineScope returns only after load() has
         * finished.
         */
        suspend fun execute() {
            coroutineScope {
                launch {
                    cacheDao.load()
                }
            }
        }

        private fun runPayload(payload: String) {
        }
    
        /**
         * Assigned by setDatabase and by initialize. It is read by execute and currentDao, which
         * throw until one of those assignments has happened.
         */
        internal lateinit var cacheDao: CacheDao
    
        private val stringTable: ByteArray? = null

        /**
         * seed, count and marker are each folded into every char that decodeChars produces, so
         * changing any of them changes all of its output.
         */
        private var seed: Long = 0L

        private var initialized: Boolean = false

        private var marker: Char = '\u0000'

        private var count: Int = 0

        private var cursorA: Int = 0
        /**
         * cursorA and cursorB are stepped modulo 128 only by decodeChars.
         */
        private var cursorB: Int = 0
        /**
         * counter and guardCounter are stepped modulo 128 by several companion methods, and
         * counter is also updated by the outer class's initPreferences and getPreferences.
         */
        private var counter: Int = 0
        private var guardCounter: Int = 1

        // Decodes the data characters with the key and salt tables and stores the text in result[0].
        private fun decodeChars(salt: String?, key: String?, shift: Int, mask: Char, data: String?, result: Array<Any?>) {
            2 % 2
            val step = cursorB + 23
            var mixed = step % 128
            cursorA = mixed
            step % 2
            val dataChars: CharArray?
            if (data != null) {
                mixed += 97
                cursorB = mixed % 128
                mixed % 2
                dataChars = data.toCharArray()
            } else {
                dataChars = null
            }
            val keyChars = key?.toCharArray()
            val saltChars: CharArray?
            if (salt != null) {
                val next = cursorB + 33
                cursorA = next % 128
                next % 2
                saltChars = salt.toCharArray()
            } else {
                saltChars = null
            }
            val cursor = StreamCipherState()
            // Null key, salt or data reaches one of the !! here or below and throws
            // NullPointerException before any decoding.
            val keyLength = keyChars!!.size
            val keyCopy = CharArray(keyLength)
            val saltLength = saltChars!!.size
            val saltCopy = CharArray(saltLength)
            System.arraycopy(keyChars, 0, keyCopy, 0, keyLength)
            System.arraycopy(saltChars, 0, saltCopy, 0, saltLength)
            // Only the copies are changed: the first key char is XORed with mask, and the third
            // salt char is raised by shift.
            keyCopy[0] = (keyCopy[0].code xor mask.code).toChar()
            // Salt needs at least three chars, or this index throws.
            saltCopy[2] = (saltCopy[2].code + shift).toChar()
            val dataLength = dataChars!!.size
            val decoded = CharArray(dataLength)
            cursor.index = 0
            // Produces one output char per data char. cursor.index counts positions and is
            // advanced at the bottom of each pass.
            while (cursor.index < dataLength) {
                var saltIndex = 0
                var keyIndex = 0
                try {
                    var method = ReflectionCache.lookup(71185194)
                    if (method == null) {
                        val first = 1000 - ((android.os.Process.getThreadPriority(0) + 20) shr 6)
                        val second = 18 - android.os.Process.getGidForName("")
                        val third = (ViewConfiguration.getScrollBarFadeDuration() shr 16).toChar()
                        val zero: Byte = 0
                        method = ReflectionCache.resolve(first, second, third, 853969654, false,
                            decodeString(zero.toInt(), (zero.toInt() or 0x2b).toByte().toShort(), zero.toInt()),
                            arrayOf<Class<*>>(Any::class.java))
                    }
                    // saltIndex and keyIndex come from two reflected methods applied to the
                    // cursor. They are used as array indices below, so they must fall inside the
                    // salt and key copies.
                    saltIndex = (method as Method).invoke(null, cursor) as Int
                    var nextMethod = ReflectionCache.lookup(-1480737049)
                    if (nextMethod == null) {
                        val first = 283 - View.resolveSizeAndState(0, 0, 0)
                        val packed = ExpandableListView.getPackedPositionForChild(0, 0)
                        val second = 17 - (if (packed < 0L) -1 else if (packed == 0L) 0 else 1)
                        val third = (android.os.Process.myPid() shr 22).toChar()
                        val zero: Byte = 0
                        nextMethod = ReflectionCache.resolve(first, second, third, -1855649989, false,
                            decodeString(zero.toInt(), (zero.toInt() or 0x2d).toByte().toShort(), zero.toInt()),
                            arrayOf<Class<*>>(Any::class.java))
                    }
                    keyIndex = (nextMethod as Method).invoke(null, cursor) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // cursor.index % 4 reads key positions 0 to 3, so the key must have at least four
                // chars.
                val keyTerm = keyCopy[cursor.index % 4].code * 32718
                val saltChar = saltCopy[saltIndex]
                // The return value of this call is discarded. cursor.value, which is read below,
                // is not assigned anywhere in this method, so it can only come from the reflected
                // calls made on the cursor.
                try {
                    val args = arrayOfNulls<Any>(3)
                    args[2] = saltChar.code
                    args[1] = keyTerm
                    args[0] = cursor
                    var method = ReflectionCache.lookup(-637463068)
                    if (method == null) {
                        val first = KeyEvent.keyCodeFromString("") + 377
                        val second = TextUtils.getOffsetAfter("", 0) + 18
                        val third = TextUtils.getCapsMode("", 0, 0).toChar()
                        val zero: Byte = 0
                        method = ReflectionCache.resolve(first, second, third, -321278920, false,
                            decodeString(zero.toInt(), (zero.toInt() or 0x2f).toByte().toShort(), zero.toInt()),
                            arrayOf<Class<*>>(Any::class.java, Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!))
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val nextKeyTerm = keyCopy[keyIndex].code * 32718
                val nextSaltChar = saltCopy[saltIndex]
                var charValue = '\u0000'
                try {
                    val args = arrayOfNulls<Any>(2)
                    args[1] = nextSaltChar.code
                    args[0] = nextKeyTerm
                    var method = ReflectionCache.lookup(-777083547)
                    if (method == null) {
                        val first = 339 - (ViewConfiguration.getScrollBarSize() shr 8)
                        val second = 19 - Color.red(0)
                        val packed = ExpandableListView.getPackedPositionForChild(0, 0)
                        val third = (19652 - (if (packed < 0L) -1 else if (packed == 0L) 0 else 1)).toChar()
                        val zero: Byte = 0
                        method = ReflectionCache.resolve(first, second, third, -411689799, false,
                            decodeString(zero.toInt(), (zero.toInt() or 0x2c).toByte().toShort(), zero.toInt()),
                            arrayOf<Class<*>>(Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!))
                    }
                    // The reflected mixer's result is cast to Char and becomes the new salt entry
                    // at keyIndex.
                    charValue = (method as Method).invoke(null, *args) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // Both tables change on every char, so each output char depends on all earlier
                // ones and decoding has to run from the first char forward.
                saltCopy[keyIndex] = charValue
                keyCopy[keyIndex] = cursor.value
                val position = cursor.index
                val dataChar = dataChars[cursor.index]
                // The updated key char and the data char are XORed with the seed, count and marker
                // fields, each first XORed with the same 64-bit constant. Only the low 16 bits
                // survive the final toChar.
                decoded[position] = (keyCopy[keyIndex].code.toLong() xor dataChar.code.toLong()
                        xor (seed xor 0xfae3954de3471c89uL.toLong())
                        xor (count.toLong() xor 0xfae3954de3471c89uL.toLong()).toInt().toLong()
                        xor (marker.code.toLong() xor 0xfae3954de3471c89uL.toLong()).toInt().toChar().code.toLong())
                    .toInt().toChar()
                cursor.index++
            }
            result[0] = String(decoded)
        }

        // Refreshes the shared state block and marks the class as initialized.
        private fun updateCheckpoint(args: Array<Any?>?): Any? {
            2 % 2
            val step = guardCounter + 33
            counter = step % 128
            step % 2
            var stateField = ReflectionCache.lookup(86474412)
            if (stateField == null) {
                val first = 961 - Color.argb(0, 0, 0, 0)
                val second = View.MeasureSpec.getMode(0) + 19
                val third = View.MeasureSpec.getSize(0).toChar()
                val zero: Byte = 0
                val name = arrayOfNulls<Any>(1)
                decodeLeft(zero.toInt(), zero.toShort(), zero.toShort(), name)
                stateField = ReflectionCache.resolve(first, second, third, 872400752, false, name[0] as String, null)
            }
            val current = (stateField as Field).get(null) as Array<*>?
            var timestamp = 0L
            var block: Array<Any?>? = null
            if (current != null) {
                val next = counter + 95
                guardCounter = next % 128
                val stored: Long
                if (next % 2 == 0) {
                    stored = (current[1] as LongArray)[0]
                    timestamp = (MethodTable.methods[0] as Method).invoke(null, *arrayOfNulls<Any>(1)) as Long
                } else {
                    stored = (current[0] as LongArray)[0]
                    timestamp = (MethodTable.methods[0] as Method).invoke(null) as Long
                }
                if (stored > timestamp) {
                    block = arrayOfNulls(2)
                    val stamp = LongArray(1)
                    block[0] = stamp
                    block[1] = IntArray(1)
                    stamp[0] = (current[0] as LongArray)[0]
                    val now = System.currentTimeMillis().toInt()
                    val inverted = now.inv()
                    val mixed = ((0xffdffe2f.toInt() or inverted).inv() or (0x3eb13fff or now).inv()) * 988 + 1694657861 +
                            ((now or 0xdf5ec421.toInt()).inv() or 0x20813a0e or (inverted or 0x3eb13fff).inv()) * 988 - 1721680378
                    val shifted = (mixed shl 13) xor mixed
                    val folded = shifted xor (shifted ushr 17)
                    (block[1] as IntArray)[0] = folded xor (folded shl 5)
                }
            }
            if (block == null) {
                val next = guardCounter + 65
                counter = next % 128
                next % 2
                val refreshed = try {
                    val callArgs = arrayOf<Any?>(-1721680378)
                    val table = stringTable
                    val first = table!![25]
                    val second = (cipherKey and 0x3f).toByte()
                    val third = (-table[18]).toByte()
                    val className = arrayOfNulls<Any>(1)
                    decodeRight(first.toInt(), second.toInt(), third.toInt(), className)
                    val type = Class.forName(className[0] as String)
                    val fourth = table[56]
                    val fifth = table[5]
                    val methodName = arrayOfNulls<Any>(1)
                    decodeRight(fourth.toInt(), (fourth.toInt() or 0x52).toByte().toInt(), fifth.toInt(), methodName)
                    type.getMethod(methodName[0] as String, Int::class.javaPrimitiveType).invoke(null, *callArgs) as Array<Any?>
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                block = refreshed
                timestamp = (refreshed[0] as LongArray)[0]
            }
            // On reuse the base is the reference time, and on the fetch path it is the fetched
            // stamp.
            val updated = timestamp + 4970L
            (block[0] as LongArray)[0] = updated
            var targetField = ReflectionCache.lookup(86474412)
            if (targetField == null) {
                val first = Color.blue(0) + 961
                val second = ExpandableListView.getPackedPositionChild(0L) + 20
                val third = Color.blue(0).toChar()
                val zero: Byte = 0
                val name = arrayOfNulls<Any>(1)
                decodeLeft(zero.toInt(), zero.toShort(), zero.toShort(), name)
                targetField = ReflectionCache.resolve(first, second, third, 872400752, false, name[0] as String, null)
            }
            (targetField as Field).set(null, block)
            // This is the only assignment to `initialized` in the file, so isInitialized reports
            // true only after this path has run at least once.
            initialized = true
            // Returning null means a caller that casts pickImpl's result to Editor fails whenever
            // this branch is chosen. openEditor's constants steer around it.
            return null
        }

        @JvmStatic
        fun setDatabase(dao: CacheDao) {
            2 % 2
            val step = counter + 75
            guardCounter = step % 128
            step % 2
            var stateField = ReflectionCache.lookup(86474412)
            if (stateField == null) {
                val first = 961 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24)
                val packed = ExpandableListView.getPackedPositionForChild(0, 0)
                val second = 18 - (if (packed < 0L) -1 else if (packed == 0L) 0 else 1)
                val third = (ViewConfiguration.getEdgeSlop() shr 16).toChar()
                val zero: Byte = 0
                val name = arrayOfNulls<Any>(1)
                decodeLeft(zero.toInt(), zero.toShort(), zero.toShort(), name)
                stateField = ReflectionCache.resolve(first, second, third, 872400752, false, name[0] as String, null)
            }
            val current = (stateField as Field).get(null) as Array<*>?
            var timestamp = 0L
            var block: Array<Any?>? = null
            if (current != null) {
                val next = guardCounter + 1
                counter = next % 128
                val stored: Long
                if (next % 2 != 0) {
                    stored = (current[0] as LongArray)[0]
                    timestamp = (MethodTable.methods[0] as Method).invoke(null, *arrayOfNulls<Any>(1)) as Long
                } else {
                    stored = (current[0] as LongArray)[0]
                    timestamp = (MethodTable.methods[0] as Method).invoke(null) as Long
                }
                if (stored > timestamp) {
                    block = arrayOfNulls(2)
                    val stamp = LongArray(1)
                    block[0] = stamp
                    block[1] = IntArray(1)
                    stamp[0] = (current[0] as LongArray)[0]
                    val now = System.currentTimeMillis().toInt()
                    val mixed = ((0xb3feeeba.toInt() or now).inv() or 0x12ac64a8) * 449 - 1868948808 +
                            ((now.inv() or 0xb3feeeba.toInt()).inv() or 0x12ac64a8) * 449 - 1741891862
                    val shifted = (mixed shl 13) xor mixed
                    val folded = shifted xor (shifted ushr 17)
                    (block[1] as IntArray)[0] = folded xor (folded shl 5)
                }
            }
            if (block == null) {
                val next = counter + 113
                guardCounter = next % 128
                next % 2
                val after = guardCounter + 49
                counter = after % 128
                after % 2
                val refreshed = try {
                    val callArgs = arrayOf<Any?>(-1741891862)
                    val encoded = intArrayOf(-1872046588, -51782286, -1202518218, -1551644084, -1105480473, 836785390, -31310877,
                        1616008280, -2076959429, 1627988596, -234488222, -1891443868, 569724677, 2116025124,
                        1527566715, -348878507, -1943800317, 515003561, 333845183, 1478662090, -2043971556,
                        -1601605458)
                    // makeMeasureSpec(0, 0) is 0, so length is 44. That matches the 22 encoded
                    // ints, two chars each, so the whole decrypted buffer becomes the class name.
                    val length = 44 - View.MeasureSpec.makeMeasureSpec(0, 0)
                    val className = arrayOfNulls<Any>(1)
                    decryptString(encoded, length, className)
                    val type = Class.forName((className[0] as String).intern())
                    val table = stringTable
                    val first = table!![9]
                    val second = (cipherKey and 0x3f).toByte()
                    val third = table[5]
                    val methodName = arrayOfNulls<Any>(1)
                    decodeRight(first.toInt(), second.toInt(), third.toInt(), methodName)
                    type.getMethod(methodName[0] as String, Int::class.javaPrimitiveType).invoke(null, *callArgs) as Array<Any?>
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                block = refreshed
                timestamp = (refreshed[0] as LongArray)[0]
            }
            // Worked example: with a reference time of 10000 and a still-valid stamp, the new
            // stamp is 15026.
            val updated = timestamp + 5026L
            (block[0] as LongArray)[0] = updated
            var targetField = ReflectionCache.lookup(86474412)
            if (targetField == null) {
                val first = 961 - View.getDefaultSize(0, 0)
                val second = ImageFormat.getBitsPerPixel(0) + 20
                val third = (ViewConfiguration.getFadingEdgeLength() shr 16).toChar()
                val zero: Byte = 0
                val name = arrayOfNulls<Any>(1)
                decodeLeft(zero.toInt(), zero.toShort(), zero.toShort(), name)
                targetField = ReflectionCache.resolve(first, second, third, 872400752, false, name[0] as String, null)
            }
            (targetField as Field).set(null, block)
            // The dao is stored only after the state block has been written back. An exception
            // earlier leaves the previous dao in place.
            cacheDao = dao
            val tail = guardCounter + 87
            counter = tail % 128
            if (tail % 2 != 0) {
                throw NullPointerException()
            }
        }

        @JvmStatic
        fun isInitialized(): Boolean {
            2 % 2
            var stateField = ReflectionCache.lookup(86474412)
            if (stateField == null) {
                // getAbsoluteGravity(0, 0) is 0 and getMinVolume() is 0.0f, so the arguments are
                // 961, 19 and char 0.
                val first = Gravity.getAbsoluteGravity(0, 0) + 961
                val second = 19 - Gravity.getAbsoluteGravity(0, 0)
                val minVolume = AudioTrack.getMinVolume()
                val third = (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1).toChar()
                val zero: Byte = 0
                val name = arrayOfNulls<Any>(1)
                decodeLeft(zero.toInt(), zero.toShort(), zero.toShort(), name)
                stateField = ReflectionCache.resolve(first, second, third, 872400752, false, name[0] as String, null)
            }
            val current = (stateField as Field).get(null) as Array<*>?
            var timestamp = 0L
            var block: Array<Any?>? = null
            if (current != null) {
                val stored = (current[0] as LongArray)[0]
                timestamp = (MethodTable.methods[0] as Method).invoke(null) as Long
                if (stored > timestamp) {
                    block = arrayOfNulls(2)
                    val stamp = LongArray(1)
                    block[0] = stamp
                    block[1] = IntArray(1)
                    stamp[0] = (current[0] as LongArray)[0]
                    val now = System.currentTimeMillis().toInt()
                    val mixed = 338427528 + ((0xc96b5799.toInt() or now).inv() or 0x20948026) * 345 +
                            ((0xc96b5799.toInt() or now.inv()).inv() or 0x8095181) * 345 +
                            (now or 0xdf6b7fd9.toInt()).inv() * 345 - 1182243122
                    val shifted = (mixed shl 13) xor mixed
                    val folded = shifted xor (shifted ushr 17)
                    (block[1] as IntArray)[0] = folded xor (folded shl 5)
                    val next = guardCounter + 103
                    counter = next % 128
                    if (next % 2 != 0) {
                        3 % 2
                    }
                }
            }
            if (block == null) {
                val refreshed = try {
                    val callArgs = arrayOf<Any?>(-1182243122)
                    val encoded = intArrayOf(-1872046588, -51782286, -1202518218, -1551644084, -1105480473, 836785390, -31310877,
                        1616008280, -2076959429, 1627988596, -234488222, -1891443868, 569724677, 2116025124,
                        -5139151, -1769514212, 228311414, 839855128, -261412048, -802532432, -1552912558,
                        329375763)
                    // combineMeasuredStates(0, 0) is 0, so length is 42. The 22 ints decrypt to 44
                    // chars, and the last two are left out of the class name.
                    val length = 42 - View.combineMeasuredStates(0, 0)
                    val className = arrayOfNulls<Any>(1)
                    decryptString(encoded, length, className)
                    val type = Class.forName((className[0] as String).intern())
                    val table = stringTable
                    val first = (-table!![55]).toByte()
                    val second = table[5]
                    val methodName = arrayOfNulls<Any>(1)
                    decodeRight(first.toInt(), (first.toInt() or 0x19).toByte().toInt(), second.toInt(), methodName)
                    type.getMethod(methodName[0] as String, Int::class.javaPrimitiveType).invoke(null, *callArgs) as Array<Any?>
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                block = refreshed
                timestamp = (refreshed[0] as LongArray)[0]
                val next = counter + 103
                guardCounter = next % 128
                next % 2
            }
            // The same advance rule as the other refresh blocks, here by 4875.
            val updated = timestamp + 4875L
            (block[0] as LongArray)[0] = updated
            var targetField = ReflectionCache.lookup(86474412)
            if (targetField == null) {
                val uptimeMillis = SystemClock.uptimeMillis()
                val first = 962 - (if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1)
                val second = TextUtils.indexOf("", "") + 19
                val third = (ViewConfiguration.getKeyRepeatDelay() shr 16).toChar()
                val zero: Byte = 0
                val name = arrayOfNulls<Any>(1)
                decodeLeft(zero.toInt(), zero.toShort(), zero.toShort(), name)
                targetField = ReflectionCache.resolve(first, second, third, 872400752, false, name[0] as String, null)
            }
            (targetField as Field).set(null, block)
            // Reads a plain field without synchronization, so another thread's call to
            // updateCheckpoint becomes visible here only by ordinary Java memory rules.
            return initialized
        }
    
        @JvmStatic
        internal fun initDefaults() {
            intTable = intArrayOf()
            longCtrX = -368286582756139895L
            intDatax = -511829607
            charDatay = '\u1c89'
        }

        @JvmStatic
        internal fun initAuxBytes() {
            auxBytes = byteArrayOf()
            auxSeed = 76
        }

        /**
         * Called from the first init block. stringBytes is declared above that block, so its value
         * stays, but stringSeed is declared below it.
         */
        @JvmStatic
        internal fun initStringBytes() {
            stringBytes = byteArrayOf()
            stringSeed = 126
        }

        @JvmStatic
        internal fun initNameBytes() {
            nameBytes = byteArrayOf()
            nameSeed = 221
        }

        private var intTable: IntArray? = null
        private var auxBytes: ByteArray? = null
        private var auxSeed = 0
        /**
         * Its `= 0` initializer runs after the first init block, so the 126 written there by
         * initStringBytes is replaced by 0 once class initialization reaches this line.
         */
        private var stringSeed = 0
        private var nameBytes: ByteArray? = null
        private var nameSeed = 0
        /**
         * ctr works with counter in the editor and preferences paths, each update taken modulo
         * 128. It starts at 1, assigned after the first init block.
         */
        private var ctr = 1
        private var longCtrX = 0L
        private var intDatax = 0
        private var charDatay = '\u0000'
        private var isInitialized_p5 = false

        // Refreshes the shared timing record, then hands out the editor.
        private fun obtainEditor(args: Array<Any?>): Any? {
            ctr = (counter + 77) % 128
            var field = ReflectionCache.lookup(86474412)
            if (field == null) {
                // getThreadPriority gives -20 to 19, so adding 20 gives 0 to 39 and shifting right
                // by 6 gives 0. The field id is therefore 961.
                val fieldId = ((android.os.Process.getThreadPriority(0) + 20) shr 6) + 961
                // convertQuartSecToDecDegrees(0) is 0.0 and getDeadChar(0, 0) is 0, so the length
                // is 19 and the key is char 0.
                val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                val length = (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1) + 19
                val key = KeyEvent.getDeadChar(0, 0).toChar()
                val name = arrayOfNulls<Any>(1)
                decodeLeft(0, 0, 0, name)
                field = ReflectionCache.resolve(fieldId, length, key, 872400752, false, name[0] as String?, null)
            }
            val stored = (field as Field).get(null) as Array<Any?>?
            var counters: Array<Any?>? = null
            var base = 0L
            if (stored != null) {
                counter = (ctr + 19) % 128
                val expiry = (stored[0] as LongArray)[0]
                base = (MethodTable.methods[0] as Method).invoke(null) as Long
                if (expiry > base) {
                    val stamp = LongArray(1)
                    val seed = IntArray(1)
                    stamp[0] = (stored[0] as LongArray)[0]
                    // Time based seed, mixed with an xorshift step
                    val time = System.currentTimeMillis().toInt()
                    val inverted = time.inv()
                    var mixed = -710634871 +
                            ((0xe6dfa12e.toInt() or inverted).inv() or (time or 0x46121b3c).inv()) * 333 +
                            ((time or 0xe6dfa12e.toInt()).inv() or (inverted or 0x46121b3c).inv()) * 333 - 2083037303
                    mixed = (mixed shl 13) xor mixed
                    mixed = mixed xor (mixed ushr 17)
                    seed[0] = mixed xor (mixed shl 5)
                    counters = arrayOf<Any?>(stamp, seed)
                }
            }
            if (counters == null) {
                counters = try {
                    val className = arrayOfNulls<Any>(1)
                    decryptString(intArrayOf(), 41 - Gravity.getAbsoluteGravity(0, 0), className)
                    val target = Class.forName((className[0] as String).intern())
                    val first = nameBytes!![5]
                    val methodName = arrayOfNulls<Any>(1)
                    decodeRight(first.toInt(), (first.toInt() or 0x1d).toByte().toInt(), first.toInt(), methodName)
                    target.getMethod(methodName[0] as String, Int::class.javaPrimitiveType)
                        .invoke(null, -2083037303) as Array<Any?>
                } catch (t: Throwable) {
                    throw t.cause ?: t
                }
                // Here base is the fetched array's stamp, while on the reuse path it is the
                // reference time. The next statement stores base + 4973 in slot 0.
                base = (counters[0] as LongArray)[0]
            }
            (counters[0] as LongArray)[0] = base + 4973L
            var target = ReflectionCache.lookup(86474412)
            if (target == null) {
                val fieldId = View.MeasureSpec.getSize(0) + 961
                val value = TypedValue.complexToFloat(0)
                val length = (if (value > 0.0f) 1 else if (value == 0.0f) 0 else -1) + 19
                val key = (ViewConfiguration.getMinimumFlingVelocity() shr 16).toChar()
                val name = arrayOfNulls<Any>(1)
                decodeLeft(0, 0, 0, name)
                target = ReflectionCache.resolve(fieldId, length, key, 872400752, false, name[0] as String?, null)
            }
            (target as Field).set(null, counters)
            // The editor is created at most once per instance, so every caller gets the same
            // Editor object and their pending edits share it.
            return getEditor()
        }

        // Refreshes the shared timing record, then returns the owner's preferences.
        @JvmStatic
        fun preferencesOf(owner: SdsCommon): SharedPreferences {
            counter = (ctr + 113) % 128
            var field = ReflectionCache.lookup(86474412)
            if (field == null) {
                val fieldId = Color.alpha(0) + 961
                // Color.alpha(0) is 0 and axisFromString("") returns -1 for an unknown name, so
                // the id is 961 and the length 19.
                val length = MotionEvent.axisFromString("") + 20
                val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                val key = (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1).toChar()
                val name = arrayOfNulls<Any>(1)
                decodeLeft(0, 0, 0, name)
                field = ReflectionCache.resolve(fieldId, length, key, 872400752, false, name[0] as String?, null)
            }
            val stored = (field as Field).get(null) as Array<Any?>?
            var counters: Array<Any?>? = null
            var base = 0L
            if (stored != null) {
                val expiry = (stored[0] as LongArray)[0]
                base = (MethodTable.methods[0] as Method).invoke(null) as Long
                if (expiry > base) {
                    val stamp = LongArray(1)
                    val seed = IntArray(1)
                    stamp[0] = (stored[0] as LongArray)[0]
                    // Time based seed, mixed with an xorshift step
                    val time = System.currentTimeMillis().toInt()
                    var mixed = -1493007935 +
                            ((time or 0x318ebea8).inv() or 0xd25c449a.toInt()) * -668 +
                            (0x318ebea8 or (0xd25c449a.toInt() or time).inv()) * 1336 +
                            (time or 0xf3defeba.toInt()) * 668 - 593846766
                    mixed = (mixed shl 13) xor mixed
                    mixed = mixed xor (mixed ushr 17)
                    seed[0] = mixed xor (mixed shl 5)
                    counters = arrayOf<Any?>(stamp, seed)
                }
            }
            if (counters == null) {
                counter = (ctr + 13) % 128
                counters = try {
                    val className = arrayOfNulls<Any>(1)
                    decryptString(intArrayOf(), 50 - TextUtils.lastIndexOf("", '0', 0, 0), className)
                    val target = Class.forName((className[0] as String).intern())
                    val bytes = nameBytes!!
                    val first = (-bytes[55]).toByte()
                    val last = bytes[5]
                    val methodName = arrayOfNulls<Any>(1)
                    decodeRight(first.toInt(), (first.toInt() or 0x19).toByte().toInt(), last.toInt(), methodName)
                    target.getMethod(methodName[0] as String, Int::class.javaPrimitiveType)
                        .invoke(null, -593846766) as Array<Any?>
                } catch (t: Throwable) {
                    throw t.cause ?: t
                }
                // On this path the advance of 4999 is applied to the fetched stamp, not to the
                // reference time.
                base = (counters[0] as LongArray)[0]
            }
            (counters[0] as LongArray)[0] = base + 4999L
            var target = ReflectionCache.lookup(86474412)
            if (target == null) {
                val fieldId = (ViewConfiguration.getScrollBarFadeDuration() shr 16) + 961
                val length = (ViewConfiguration.getFadingEdgeLength() shr 16) + 19
                val key = (ViewConfiguration.getTouchSlop() shr 8).toChar()
                val name = arrayOfNulls<Any>(1)
                decodeLeft(0, 0, 0, name)
                target = ReflectionCache.resolve(fieldId, length, key, 872400752, false, name[0] as String?, null)
            }
            (target as Field).set(null, counters)
            // Throws IllegalStateException if the owner's preferences have not been opened by
            // initialize or persist.
            return owner.getPreferences()
        }

        // Refreshes the shared timing record, then returns the cache store.
        @JvmStatic
        fun currentDao(): CacheDao? {
            var field = ReflectionCache.lookup(86474412)
            if (field == null) {
                val fieldId = 961 - TextUtils.indexOf("", "", 0, 0)
                val length = 19 - (KeyEvent.getMaxKeyCode() shr 16)
                val nanos = SystemClock.elapsedRealtimeNanos()
                val key = ((if (nanos < 0L) -1 else if (nanos == 0L) 0 else 1) - 1).toChar()
                val name = arrayOfNulls<Any>(1)
                decodeLeft(0, 0, 0, name)
                field = ReflectionCache.resolve(fieldId, length, key, 872400752, false, name[0] as String?, null)
            }
            val stored = (field as Field).get(null) as Array<Any?>?
            var counters: Array<Any?>? = null
            var base = 0L
            if (stored != null) {
                val expiry = (stored[0] as LongArray)[0]
                base = (MethodTable.methods[0] as Method).invoke(null) as Long
                if (expiry > base) {
                    val stamp = LongArray(1)
                    val seed = IntArray(1)
                    stamp[0] = (stored[0] as LongArray)[0]
                    // Time based seed, mixed with an xorshift step
                    val time = System.currentTimeMillis().toInt()
                    var mixed = -2059282585 +
                            ((time.inv() or 0xbee81612.toInt()).inv() or 0x128020) * 446 +
                            ((time or 0xbefa9632.toInt()).inv() or 0x1e081000) * 446 + 76993702
                    mixed = (mixed shl 13) xor mixed
                    mixed = mixed xor (mixed ushr 17)
                    seed[0] = mixed xor (mixed shl 5)
                    counters = arrayOf<Any?>(stamp, seed)
                    ctr = (counter + 73) % 128
                }
            }
            if (counters == null) {
                counter = (ctr + 115) % 128
                ctr = (counter + 123) % 128
                counters = try {
                    val className = arrayOfNulls<Any>(1)
                    decodeString(
                        "\u0000\u0000\u0000\u0000", "", ViewConfiguration.getTouchSlop() shr 8,
                        (Color.red(0) + 48541).toChar(),
                        "",
                        className
                    )
                    val target = Class.forName((className[0] as String).intern())
                    val first = nameBytes!![5]
                    val methodName = arrayOfNulls<Any>(1)
                    decodeRight(first.toInt(), (first.toInt() or 0x1d).toByte().toInt(), first.toInt(), methodName)
                    target.getMethod(methodName[0] as String, Int::class.javaPrimitiveType)
                        .invoke(null, -463758106) as Array<Any?>
                } catch (t: Throwable) {
                    throw t.cause ?: t
                }
                base = (counters[0] as LongArray)[0]
            }
            (counters[0] as LongArray)[0] = base + 4891L
            var target = ReflectionCache.lookup(86474412)
            if (target == null) {
                val threadTime = SystemClock.currentThreadTimeMillis()
                // currentThreadTimeMillis is never below zero, so the comparison with -1 gives 1
                // and the id becomes 960 + 1 = 961.
                val fieldId = (if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1) + 960
                val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                val length = 19 - (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1)
                val key = (ViewConfiguration.getScrollBarSize() shr 8).toChar()
                val name = arrayOfNulls<Any>(1)
                decodeLeft(0, 0, 0, name)
                target = ReflectionCache.resolve(fieldId, length, key, 872400752, false, name[0] as String?, null)
            }
            (target as Field).set(null, counters)
            // Returns the same DAO object that setDatabase or initialize stored last.
            return cacheDao
        }

        /**
         * Lazily creates the instance's editor from its preferences and caches it on the instance.
         * It throws IllegalStateException through getPreferences if no store has been opened.
         */
        private fun getEditor(): SharedPreferences.Editor {
            val a = 2 % 2
            val owner = instance
            if (owner.prefsEditor == null) {
                val next = counter + 55
                ctr = next % 128
                if (next % 2 == 0) {
                    owner.prefsEditor = owner.getPreferences().edit()
                    throw NullPointerException()
                }
                // Later calls skip this branch and reuse the editor, so edits from different
                // callers pile up on one Editor until each apply.
                owner.prefsEditor = owner.getPreferences().edit()
                ctr = (counter + 93) % 128
            }
            return owner.prefsEditor!!
        }

        @JvmStatic
        fun openEditor(): SharedPreferences.Editor {
            return pickImpl(arrayOfNulls(0), -1174304775, 1174304775, System.currentTimeMillis().toInt()) as SharedPreferences.Editor
        }

        @JvmStatic
        fun trigger() {
            pickImpl(arrayOfNulls(0), 1579550856, -1579550855, System.currentTimeMillis().toInt())
        }

        /**
         * Running-sum decoder: the first byte is shift + 69, and each later byte adds the next
         * table byte to the previous one, giving count * 2 + 1 bytes read as ISO-8859-1. Example:
         * with shift 0 and count 0 the result is the single char 'E'.
         */
        private fun decodeByteString(offset: Int, shift: Short, count: Int): String {
            val source = stringBytes
            val length = count * 2 + 1
            var value: Int = shift + 69
            var index: Int = 4 - offset * 2
            val out = ByteArray(length)
            var pos = 0
            // With no table the start value and index are reset, but the loop still reads
            // source!!, so any length above 1 throws NullPointerException.
            if (source == null) {
                value = index + length
                ++index
            }
            do {
                out[pos++] = value.toByte()
                if (pos == length) break
                // Table reads begin at 4 - offset * 2, so an offset above 2 starts at a negative
                // index and throws.
                value += source!![index++]
            } while (true)
            // ISO-8859-1 maps each byte to the char with the same unsigned value, so the string
            // always has exactly `length` chars.
            return String(out, 0, out.size, Charsets.ISO_8859_1)
        }

    
        private val outerNameBytes: ByteArray? = null
        private val outerNameSeed: Int = 0
        private var keyTable: IntArray? = null
        private var outerFlag = false
        private var seedChar = '\u0000'
        private var outerRound = 0
        /**
         * outerRound, outerParity and outerCounter are declared with zero starts and are not
         * updated anywhere in this file.
         */
        private var outerParity = 0
        private var outerCounter = 0
        /**
         * charRound and charParity are stepped modulo 128 by decodeChars_p6.
         */
        private var charRound = 0
        private var charParity = 0
        /**
         * callRound and callParity are stepped modulo 128 by initialize and saveString.
         */
        private var callRound = 0
        private var callParity = 0
        private var altChars: CharArray? = null
        private var charSeed = 0
        private var firstFlag = false
        private var secondFlag = false
        /**
         * Source chars for decodeChars_p6. Each is remapped through a reflected method before the
         * requested slice is taken.
         */
        private var encodedChars: CharArray? = null

        /**
         * Refreshes the shared integrity state, initialises the preferences and
         * creates the cache backed by the given database.
         */
        @JvmStatic
        fun initialize(context: Context, database: MelSdsDatabase) {
            // The order matters: state refresh, then preferences, then the trigger path that marks
            // the store initialized, and the DAO last. An exception at any step leaves the DAO
            // from before.
            var stateField = ReflectionCache.lookup(86474412)
            if (stateField == null) {
                // getEdgeSlop() and getTapTimeout() are far below 2^16, so both shifts give 0, and
                // argb(0, 0, 0, 0) is 0. The arguments are 961, 19 and char 0.
                val offset = 961 - (ViewConfiguration.getEdgeSlop() shr 16)
                val length = 19 - Color.argb(0, 0, 0, 0)
                val key = (ViewConfiguration.getTapTimeout() shr 16).toChar()
                val seed: Byte = 0
                val nameHolder = arrayOfNulls<Any>(1)
                resolveFieldName(seed.toShort(), seed, seed.toInt(), nameHolder)
                stateField = ReflectionCache.resolve(offset, length, key, 872400752, false, nameHolder[0] as String, null)
            }
            val storedState = (stateField as Field).get(null) as Array<Any?>?
            var timestamp = 0L
            var state: Array<Any?>? = null
            if (storedState != null) {
                callParity = (callRound + 51) % 128
                val storedTime = (storedState[0] as LongArray)[0]
                timestamp = (MethodTable.methods[0] as Method).invoke(null) as Long
                if (storedTime > timestamp) {
                    val fresh = arrayOfNulls<Any>(2)
                    val times = LongArray(1)
                    fresh[0] = times
                    fresh[1] = IntArray(1)
                    times[0] = (storedState[0] as LongArray)[0]
                    val now = System.currentTimeMillis().toInt()
                    val notNow = now.inv()
                    val mixed = -354731175 +
                            ((now or 0x4ace95f5).inv() or ((0xffbd7bef.toInt() or notNow).inv() or 0xa1100a02.toInt())) * -68 +
                            (0xebde9ff7.toInt() or notNow).inv() * -68 +
                            ((0xb5316a0a.toInt() or notNow).inv() or 0xeb9c1be7.toInt()) * 68 - 1066458417
                    val shifted = mixed shl 13 xor mixed
                    val folded = shifted xor (shifted ushr 17)
                    (fresh[1] as IntArray)[0] = folded xor (folded shl 5)
                    state = fresh
                }
            }
            if (state == null) {
                callParity = (callRound + 21) % 128
                val loaded = try {
                    val args = arrayOf<Any?>(-1066458417)
                    val bytes = nameBytes!!
                    val classKey = (-bytes[28]).toByte()
                    val classSeed = bytes[109]
                    val classHolder = arrayOfNulls<Any>(1)
                    resolveName(classKey.toShort(), classSeed.toShort(), (classSeed.toInt() or 0x6c).toShort().toInt(), classHolder)
                    val holderClass = Class.forName(classHolder[0] as String)
                    val methodSeed = bytes[5]
                    val methodKey = nameSeed.toByte()
                    val methodHolder = arrayOfNulls<Any>(1)
                    resolveName(methodSeed.toShort(), methodKey.toShort(), 84, methodHolder)
                    holderClass.getMethod(methodHolder[0] as String, Int::class.javaPrimitiveType)
                        .invoke(null, *args) as Array<Any?>
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                state = loaded
                // The advance on the next line is 4934, applied to the fetched stamp here and to
                // the reference time on reuse.
                timestamp = (loaded[0] as LongArray)[0]
                callParity = (callRound + 87) % 128
            }
            (state[0] as LongArray)[0] = timestamp + 4934L
            var stateTarget = ReflectionCache.lookup(86474412)
            if (stateTarget == null) {
                val offset = View.resolveSize(0, 0) + 961
                val length = Color.rgb(0, 0, 0) + 16777235
                val key = KeyEvent.normalizeMetaState(0).toChar()
                val seed: Byte = 0
                val nameHolder = arrayOfNulls<Any>(1)
                resolveFieldName(seed.toShort(), seed, seed.toInt(), nameHolder)
                stateTarget = ReflectionCache.resolve(offset, length, key, 872400752, false, nameHolder[0] as String, null)
            }
            (stateTarget as Field).set(null, state)

            // getCapsMode on an empty string returns 0, and indexOf with an empty needle returns
            // the start, 0, so both lengths are 127.
            val firstPartLength = 127 - TextUtils.getCapsMode("", 0, 0)
            val firstPart = arrayOfNulls<Any>(1)
            decodeString(firstPartLength, null, null, "", firstPart)
            val prefix = (firstPart[0] as String).intern()
            val secondPartLength = TextUtils.indexOf("", "", 0) + 127
            val secondPart = arrayOfNulls<Any>(1)
            decodeString(secondPartLength, null, null, "", secondPart)
            // Both decoded pieces are interned before and after they are joined into one string.
            val paramNames = prefix + (secondPart[0] as String).intern()

            // Opaque arithmetic on the integrity token; it selects the parameter name.
            val token = (state[1] as IntArray)[0]
            val squared = token * token - (-(2091261612 * token)).inv() - 1
            val scaled = -(token * -632256746)
            val combined = (squared and scaled) + (scaled or squared)
            val masked = (combined and 0x550ae9c1) + (0x550ae9c1 or combined)
            val highBits = masked shr 27
            val highPart = ((highBits xor 0xffffffc1.toInt()) + ((highBits and 0x3e.inv()) shl 1)) / 32
            val adjusted = ((highPart or 1) shl 1) - (highPart xor 1)
            val midBits = masked shr 15
            val midPart = (((midBits or 0xfffc0001.toInt()) shl 1) - (midBits xor 0xfffc0001.toInt())) / 131072
            val merged = -(((midPart xor 1) + ((midPart and 1) shl 1)) xor ((masked xor adjusted) + ((adjusted and masked) shl 1)))
            val shiftedSum = (merged xor 8) + ((merged and 8) shl 1)
            val topBits = shiftedSum shr 20
            val topPart = ((topBits and 0x1ffe.inv()) + (topBits or 0xffffe001.toInt())) / 4096
            // The substring result is discarded, so this line matters only through what it throws:
            // ArithmeticException on a zero divisor, or StringIndexOutOfBoundsException when the
            // computed index lies outside 0 to paramNames.length.
            paramNames.substring(175056 / ((-((topPart and 1) + (1 or topPart) + 1) and shiftedSum) * 1563))

            // Opens the preferences before the trigger path runs, so updateCheckpoint never marks
            // the class initialized without a store having been opened first.
            instance.initPreferences(context)
            // The constants sum to 1, so this goes through updateCheckpoint. That performs another
            // state refresh and sets the initialized flag.
            pickImpl(arrayOfNulls<Any>(0), 1579550856, -1579550855, System.currentTimeMillis().toInt())
            // Wraps the database's SDS DAO. It replaces any DAO set earlier by setDatabase or an
            // earlier call.
            cacheDao = CacheDao(database.getSdsDao())
            callRound = (callParity + 73) % 128
        }

        /**
         * Decodes a slice of encodedChars. Each char is remapped, layout[0] and layout[1] pick
         * start and length, and chars are chained through reflected mixers chosen per position by
         * the mask. The slice is then rotated by layout[3], optionally reversed, and lowered by
         * layout[2].
         */
        private fun decodeChars_p6(reverse: Boolean, mask: String?, layout: IntArray, result: Array<Any?>) {
            val maskBytes = mask?.toByteArray(Charset.forName(""))
            val cursor = StreamCipherState()
            // `layout` needs at least four entries: start, length, shift and rotation.
            val start = layout[0]
            val length = layout[1]
            val shift = layout[2]
            val rotation = layout[3]
            var source = encodedChars
            // Each source char goes through the reflected method cached under -32255198 before
            // slicing. Null encodedChars skips the mapping, and the arraycopy below then throws.
            if (source != null) {
                val size = source.size
                val mapped = CharArray(size)
                for (index in 0 until size) {
                    charParity = (charRound + 105) % 128
                    val original = source[index]
                    val mappedChar = try {
                        val args = arrayOf<Any?>(original.code)
                        var mapper = ReflectionCache.lookup(-32255198)
                        if (mapper == null) {
                            val offset = (KeyEvent.getMaxKeyCode() shr 16) + 798
                            val nameLength = 26 - (ViewConfiguration.getMinimumFlingVelocity() shr 16)
                            val key = (52039 - TextUtils.getOffsetBefore("", 0)).toChar()
                            val seed: Byte = 0
                            mapper = ReflectionCache.resolve(offset, nameLength, key, -926192898, false,
                                nameFromBytes(36, seed.toInt(), (seed - 1).toByte()),
                                arrayOf<Class<*>?>(Int::class.javaPrimitiveType))
                        }
                        (mapper as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    mapped[index] = mappedChar
                }
                source = mapped
            }
            var chars = CharArray(length)
            // start + length must not exceed the source size, or arraycopy throws
            // IndexOutOfBoundsException.
            System.arraycopy(source, start, chars, 0, length)
            // Without a mask the slice goes straight to rotation. With one, the mask must hold at
            // least `length` bytes, since it is read at every position.
            if (maskBytes != null) {
                val decoded = CharArray(length)
                cursor.index = 0
                var previous = '\u0000'
                while (cursor.index < length) {
                    // A mask byte of 1 picks one mixer and any other value picks the other. Both
                    // take the current char and the previously decoded char.
                    if (maskBytes[cursor.index].toInt() == 1) {
                        val position = cursor.index
                        val current = chars[cursor.index]
                        val value = try {
                            val args = arrayOfNulls<Any>(2)
                            args[1] = previous.code
                            args[0] = current.code
                            var mixer = ReflectionCache.lookup(1030998105)
                            if (mixer == null) {
                                val packedPosition = ExpandableListView.getPackedPositionForChild(0, 0)
                                val offset = 595 - (if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1)
                                val zoomTimeout = ViewConfiguration.getZoomControlsTimeout()
                                val nameLength = 19 - (if (zoomTimeout < 0L) -1 else if (zoomTimeout == 0L) 0 else 1)
                                val key = (-1 - ExpandableListView.getPackedPositionChild(0L)).toChar()
                                val seed: Byte = 0
                                mixer = ReflectionCache.resolve(offset, nameLength, key, 195785093, false,
                                    nameFromBytes(34, seed.toInt(), (seed - 1).toByte()),
                                    arrayOf<Class<*>?>(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType))
                            }
                            (mixer as Method).invoke(null, *args) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        decoded[position] = value
                    } else {
                        val position = cursor.index
                        val current = chars[cursor.index]
                        val value = try {
                            val args = arrayOfNulls<Any>(2)
                            args[1] = previous.code
                            args[0] = current.code
                            var mixer = ReflectionCache.lookup(-1809886381)
                            if (mixer == null) {
                                mixer = ReflectionCache.resolve((ViewConfiguration.getMinimumFlingVelocity() shr 16) + 1446,
                                    (ViewConfiguration.getKeyRepeatDelay() shr 16) + 33,
                                    (2754 - TextUtils.indexOf("", '0', 0, 0)).toChar(), -1563956593, false,
                                    "", arrayOf<Class<*>?>(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType))
                            }
                            (mixer as Method).invoke(null, *args) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        decoded[position] = value
                    }
                    // Each output char feeds the next position's mixer, so positions must be
                    // decoded in order from the first.
                    previous = decoded[cursor.index]
                    // This loop never increments cursor.index itself, so it ends only if the
                    // stepper call cached under 1057215793 moves the index forward.
                    try {
                        val args = arrayOfNulls<Any>(2)
                        args[1] = cursor
                        args[0] = cursor
                        var stepper = ReflectionCache.lookup(1057215793)
                        if (stepper == null) {
                            val elapsed = SystemClock.elapsedRealtime()
                            val offset = 1283 - (if (elapsed < 0L) -1 else if (elapsed == 0L) 0 else 1)
                            val nameLength = 20 - (ViewConfiguration.getMaximumFlingVelocity() shr 16)
                            val key = ((ViewConfiguration.getMinimumFlingVelocity() shr 16) + 46423).toChar()
                            val seed: Byte = 0
                            stepper = ReflectionCache.resolve(offset, nameLength, key, 165375213, false,
                                nameFromBytes(39, seed.toInt(), (seed - 1).toByte()),
                                arrayOf<Class<*>?>(Any::class.java, Any::class.java))
                        }
                        (stepper as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                chars = decoded
            }
            // Rotates left by `rotation`. Example: "abcde" with rotation 2 copies "ab" to
            // positions 3 and 4 and "cde" to positions 0 to 2, giving "cdeab". Rotation must not
            // exceed length.
            if (rotation > 0) {
                val copy = CharArray(length)
                System.arraycopy(chars, 0, copy, 0, length)
                val tailStart = length - rotation
                System.arraycopy(copy, 0, chars, tailStart, rotation)
                System.arraycopy(copy, rotation, chars, 0, tailStart)
            }
            if (reverse) {
                charParity = (charRound + 105) % 128
                val reversed = CharArray(length)
                var next = 0
                while (true) {
                    cursor.index = next
                    if (cursor.index >= length) {
                        break
                    }
                    val round = charRound + 71
                    charParity = round % 128
                    if (round % 2 == 0) {
                        reversed[cursor.index] = chars[0]
                        next = cursor.index % 0
                        continue
                    }
                    // Mirror copy: position i takes chars[length - 1 - i], so "abc" becomes "cba".
                    reversed[cursor.index] = chars[length - cursor.index - 1]
                    next = cursor.index + 1
                }
                charParity = (charRound + 93) % 128
                chars = reversed
            }
            if (shift > 0) {
                var next = 0
                while (true) {
                    cursor.index = next
                    if (cursor.index >= length) {
                        break
                    }
                    charParity = (charRound + 121) % 128
                    // Lowers every char by layout[2], the same value tested as shift. For example,
                    // 'd' (100) with a shift of 3 becomes 'a' (97).
                    chars[cursor.index] = (chars[cursor.index].code - layout[2]).toChar()
                    next = cursor.index + 1
                }
            }
            result[0] = String(chars)
        }

        /**
         * Stores [value] under [key], or removes the key when [value] is null.
         */
        @JvmStatic
        fun saveString(key: String, value: String?) {
            val round = callRound + 91
            callParity = round % 128
            if (round % 2 == 0) {
                var stateField = ReflectionCache.lookup(86474412)
                if (stateField == null) {
                    val offset = (ViewConfiguration.getDoubleTapTimeout() shr 16) + 961
                    val length = 19 - KeyEvent.normalizeMetaState(0)
                    val keyChar = (ViewConfiguration.getTapTimeout() shr 16).toChar()
                    val seed: Byte = 0
                    val nameHolder = arrayOfNulls<Any>(1)
                    resolveFieldName(seed.toShort(), seed, seed.toInt(), nameHolder)
                    stateField = ReflectionCache.resolve(offset, length, keyChar, 872400752, false, nameHolder[0] as String, null)
                }
                (stateField as Field).get(null) as Array<Any?>?
                throw NullPointerException()
            }
            // The main path runs the shared refresh with an advance of 5037 before the write.
            var stateField = ReflectionCache.lookup(86474412)
            if (stateField == null) {
                val offset = -16776255 - Color.rgb(0, 0, 0)
                val length = (ViewConfiguration.getTapTimeout() shr 16) + 19
                val keyChar = (ViewConfiguration.getMaximumDrawingCacheSize() shr 24).toChar()
                val seed: Byte = 0
                val nameHolder = arrayOfNulls<Any>(1)
                resolveFieldName(seed.toShort(), seed, seed.toInt(), nameHolder)
                stateField = ReflectionCache.resolve(offset, length, keyChar, 872400752, false, nameHolder[0] as String, null)
            }
            val storedState = (stateField as Field).get(null) as Array<Any?>?
            var timestamp = 0L
            var state: Array<Any?>? = null
            if (storedState != null) {
                val storedTime = (storedState[0] as LongArray)[0]
                timestamp = (MethodTable.methods[0] as Method).invoke(null) as Long
                if (storedTime > timestamp) {
                    val fresh = arrayOfNulls<Any>(2)
                    val times = LongArray(1)
                    fresh[0] = times
                    fresh[1] = IntArray(1)
                    times[0] = (storedState[0] as LongArray)[0]
                    val now = System.currentTimeMillis().toInt()
                    val notNow = now.inv()
                    val mixed = -945117512 +
                            ((notNow or 0x5bb891fd).inv() or 0x379e810) * -1042 +
                            (0x5bb891fd or now) * 521 +
                            ((now or 0xfc8617ef.toInt()).inv() or 0x3388010 or (notNow or 0x5bf9f9fd).inv()) * 521 - 870026789
                    val shifted = mixed shl 13 xor mixed
                    val folded = shifted xor (shifted ushr 17)
                    (fresh[1] as IntArray)[0] = folded xor (folded shl 5)
                    state = fresh
                }
            }
            if (state == null) {
                val loaded = try {
                    val args = arrayOf<Any?>(-870026789)
                    val bytes = nameBytes!!
                    val classKey = (bytes[134] - 1).toByte()
                    val classSeed = bytes[109]
                    val classHolder = arrayOfNulls<Any>(1)
                    resolveName(classKey.toShort(), classSeed.toShort(), 84, classHolder)
                    val holderClass = Class.forName(classHolder[0] as String)
                    val methodSeed = bytes[5]
                    val methodKey = bytes[114]
                    val methodHolder = arrayOfNulls<Any>(1)
                    resolveName(methodSeed.toShort(), methodKey.toShort(), (methodKey.toInt() or 0x6a).toShort().toInt(), methodHolder)
                    holderClass.getMethod(methodHolder[0] as String, Int::class.javaPrimitiveType)
                        .invoke(null, *args) as Array<Any?>
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                state = loaded
                // On this path the advance of 5037 is applied to the fetched stamp.
                timestamp = (loaded[0] as LongArray)[0]
            }
            (state[0] as LongArray)[0] = timestamp + 5037L
            var stateTarget = ReflectionCache.lookup(86474412)
            if (stateTarget == null) {
                val offset = 961 - ExpandableListView.getPackedPositionGroup(0L)
                val length = (ViewConfiguration.getTouchSlop() shr 8) + 19
                val elapsedCpuTime = Process.getElapsedCpuTime()
                val keyChar = (1 - (if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1)).toChar()
                val seed: Byte = 0
                val nameHolder = arrayOfNulls<Any>(1)
                resolveFieldName(seed.toShort(), seed, seed.toInt(), nameHolder)
                stateTarget = ReflectionCache.resolve(offset, length, keyChar, 872400752, false, nameHolder[0] as String, null)
            }
            (stateTarget as Field).set(null, state)
            // Called for its own state refresh, which advances the stamp by 4875 again. Its
            // Boolean result is not used, so the write below goes ahead whether or not the store
            // is marked initialized.
            isInitialized()

            // Opaque arithmetic on the integrity token; the division fails on a tampered token.
            val token = (state[1] as IntArray)[0]
            val squared = token * token
            val scaled = -(1611272651 * token)
            val combined = ((squared or scaled) shl 1) - (squared xor scaled)
            val secondScaled = -(token * 111742191)
            val masked = (combined and secondScaled) + (secondScaled or combined) - -217253833
            val highBits = masked shr 29
            val highPart = ((highBits xor 0xfffffff1.toInt()) + ((highBits and 0xe.inv()) shl 1)) / 8 + 1
            val midBits = masked shr 21
            val midPart = (((midBits or 0xfffff001.toInt()) shl 1) - (midBits xor 0xfffff001.toInt())) / 2048
            val merged = -(((masked xor highPart) + ((highPart and masked) shl 1)) xor ((midPart and 1) + (midPart or 1))) + 6
            val topBits = merged shr 26
            val topPart = (((topBits or 0xffffff81.toInt()) shl 1) - (topBits xor 0xffffff81.toInt())) / 64
            val shiftedSum = (topPart xor 1) + ((topPart and 1) shl 1)
            0 / ((merged and -(((shiftedSum or 1) shl 1) - (shiftedSum xor 1))) * 169)

            // Each pickImpl call here has sum 0 and runs obtainEditor, which does one more refresh
            // and returns the shared editor. apply updates the in-memory values at once and writes
            // to disk in the background, and remove on a missing key leaves the file as it is.
            if (value == null) {
                val branch = callRound + 41
                callParity = branch % 128
                if (branch % 2 == 0) {
                    (pickImpl(arrayOfNulls<Any>(0), -1174304775, 1174304775,
                        System.currentTimeMillis().toInt()) as SharedPreferences.Editor).remove(key).apply()
                    throw NullPointerException()
                }
                (pickImpl(arrayOfNulls<Any>(0), -1174304775, 1174304775,
                    System.currentTimeMillis().toInt()) as SharedPreferences.Editor).remove(key).apply()
                return
            }
            (pickImpl(arrayOfNulls<Any>(0), -1174304775, 1174304775,
                System.currentTimeMillis().toInt()) as SharedPreferences.Editor).putString(key, value).apply()
        }
            /**
             * callCount is stepped modulo 128 by advanceCounter, putLongValue and
             * getStringOrDefault.
             */
            private var callCount = 0
        /**
         * nameKey is used as a byte key when putLongValue decodes its method name. It starts at 0.
         */
        private var nameKey = 0
        private var sequence = 0
        private var charTable: CharArray? = null
        private var cursor = 1
        private var checked = false
        private var loaded = false

        // Refreshes the timestamp state kept in a reflectively resolved static field,
        // then reports whether the store is initialized.
        fun advanceCounter(): Boolean {
            // The elvis form does the same job as the null check in the other methods: use the
            // cached field, or resolve it when the lookup yields null.
            val field = ReflectionCache.lookup(86474412) ?: run {
                // getDeadChar(0, 0) is 0 and getBitsPerPixel(0) returns -1 for an unknown format,
                // so the arguments are 961 and 19. getGlobalActionKeyTimeout() is positive, so the
                // key char is 1 - 1 = 0.
                val first = KeyEvent.getDeadChar(0, 0) + 961
                val second = ImageFormat.getBitsPerPixel(0) + 20
                val timeout = ViewConfiguration.getGlobalActionKeyTimeout()
                val marker = (1 - (if (timeout < 0L) -1 else if (timeout == 0L) 0 else 1)).toChar()
                val zero: Byte = 0
                val result = arrayOfNulls<Any>(1)
                decodeFieldName(zero.toShort(), zero, zero.toInt(), result)
                ReflectionCache.resolve(first, second, marker, 872400752, false, result[0] as String, null)
            }
            val cached = (field as Field).get(null) as Array<Any?>?
            var longValue = 0L
            var state: Array<Any?>? = null
            if (cached != null) {
                val stored = (cached[0] as LongArray)[0]
                longValue = (MethodTable.methods[0] as Method).invoke(null) as Long
                if (stored > longValue) {
                    val fresh = arrayOfNulls<Any>(2)
                    val times = LongArray(1)
                    fresh[0] = times
                    fresh[1] = IntArray(1)
                    times[0] = (cached[0] as LongArray)[0]
                    val now = System.currentTimeMillis().toInt()
                    val inverted = now.inv()
                    val mixed = 1692626979 + (0x58a271c9 or now) * 614 +
                            ((0xfc979b94.toInt() or inverted).inv() or 0x206049 or (0x5bca15a2 or inverted).inv()) * -1228 +
                            ((inverted or 0x5bea75eb).inv() or (0xfcb7fbdd.toInt() or inverted).inv()) * 614 + 758072523
                    val shifted = mixed shl 13 xor mixed
                    val folded = shifted xor (shifted ushr 17)
                    (fresh[1] as IntArray)[0] = folded xor (folded shl 5)
                    state = fresh
                }
            }
            // Fetch path: the class name comes from decryptString and the method name from
            // nameBytes at 5 and 114, and the method is invoked with 758072523.
            val values = state ?: run {
                val base = counter
                callCount = (base + 73) % 128
                callCount = (base + 3) % 128
                val resolved = try {
                    val args = arrayOf<Any?>(758072523)
                    val length = 127 - TextUtils.getTrimmedLength("")
                    val className = arrayOfNulls<Any>(1)
                    decryptString(length, null, null, "", className)
                    val type = Class.forName((className[0] as String).intern())
                    val bytes = nameBytes!!
                    val first = bytes[5]
                    val second = bytes[114]
                    val methodName = arrayOfNulls<Any>(1)
                    decodeName(first.toShort(), second.toShort(), second.toInt() or 0x6a, methodName)
                    type.getMethod(methodName[0] as String, Int::class.javaPrimitiveType).invoke(null, *args) as Array<Any?>
                } catch (e: Throwable) {
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
                longValue = (resolved[0] as LongArray)[0]
                resolved
            }
            (values[0] as LongArray)[0] = longValue + 4947L
            // The advance written just above is 4947.
            val target = ReflectionCache.lookup(86474412) ?: run {
                val first = 961 - View.resolveSizeAndState(0, 0, 0)
                val second = (ViewConfiguration.getJumpTapTimeout() shr 16) + 19
                val uptime = SystemClock.uptimeMillis()
                val marker = (1 - (if (uptime < 0L) -1 else if (uptime == 0L) 0 else 1)).toChar()
                val zero: Byte = 0
                val result = arrayOfNulls<Any>(1)
                decodeFieldName(zero.toShort(), zero, zero.toInt(), result)
                ReflectionCache.resolve(first, second, marker, 872400752, false, result[0] as String, null)
            }
            (target as Field).set(null, values)
            // isInitialized runs another full refresh with an advance of 4875 before returning the
            // flag, so each call to this method moves the stamp twice.
            return SdsCommon.isInitialized()
        }

        @JvmStatic
        fun putLongValue(data: String, value: Long) {
            val entry = counter + 61
            callCount = entry % 128
            val field = ReflectionCache.lookup(86474412) ?: run {
                // lastIndexOf on an empty string is -1 and getOffsetBefore("", 0) is 0, so the
                // arguments are 961 and 19. The positive zoom timeout gives key char 1 - 1 = 0.
                val first = 960 - TextUtils.lastIndexOf("", '0')
                val second = 19 - TextUtils.getOffsetBefore("", 0)
                val timeout = ViewConfiguration.getZoomControlsTimeout()
                val marker = ((if (timeout < 0L) -1 else if (timeout == 0L) 0 else 1) - 1).toChar()
                val zero: Byte = 0
                val result = arrayOfNulls<Any>(1)
                decodeFieldName(zero.toShort(), zero, zero.toInt(), result)
                ReflectionCache.resolve(first, second, marker, 872400752, false, result[0] as String, null)
            }
            val cached = (field as Field).get(null) as Array<Any?>?
            var longValue = 0L
            var state: Array<Any?>? = null
            if (cached != null) {
                val step = counter + 85
                callCount = step % 128
                val stored = if (step % 2 == 0) {
                    (cached[1] as LongArray)[0]
                } else {
                    (cached[0] as LongArray)[0]
                }
                longValue = (MethodTable.methods[0] as Method).invoke(null) as Long
                if (stored > longValue) {
                    val fresh = arrayOfNulls<Any>(2)
                    val times = LongArray(1)
                    fresh[0] = times
                    fresh[1] = IntArray(1)
                    times[0] = (cached[0] as LongArray)[0]
                    val now = System.currentTimeMillis().toInt()
                    val inverted = now.inv()
                    val mixed = -165224233 +
                            ((0xd126463d.toInt() or now).inv() or (0xcfa73fb4.toInt() or inverted).inv()) * -370 +
                            ((now or 0xcfa73fb4.toInt()).inv() or (0xd126463d.toInt() or inverted).inv() or 0xc1260634.toInt()) * -370 +
                            206109234
                    val shifted = mixed shl 13 xor mixed
                    val folded = shifted xor (shifted ushr 17)
                    (fresh[1] as IntArray)[0] = folded xor (folded shl 5)
                    state = fresh
                }
            }
            val values = state ?: run {
                val next = counter + 15
                callCount = next % 128
                val resolved = try {
                    val args = arrayOf<Any?>(-481033462)
                    val bytes = nameBytes!!
                    val first = (bytes[62] - 1).toByte()
                    val second = bytes[109]
                    val className = arrayOfNulls<Any>(1)
                    decodeName(first.toShort(), second.toShort(), second.toInt() or 0x34, className)
                    val type = Class.forName(className[0] as String)
                    val third = bytes[5]
                    val fourth = nameKey.toByte()
                    val methodName = arrayOfNulls<Any>(1)
                    decodeName(third.toShort(), fourth.toShort(), 84, methodName)
                    type.getMethod(methodName[0] as String, Int::class.javaPrimitiveType).invoke(null, *args) as Array<Any?>
                } catch (e: Throwable) {
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
                longValue = (resolved[0] as LongArray)[0]
                resolved
            }
            (values[0] as LongArray)[0] = longValue + 5011L
            val target = ReflectionCache.lookup(86474412) ?: run {
                val first = TextUtils.lastIndexOf("", '0', 0, 0) + 962
                val second = (Process.myPid() shr 22) + 19
                val marker = (-1 - TextUtils.lastIndexOf("", '0', 0, 0)).toChar()
                val zero: Byte = 0
                val result = arrayOfNulls<Any>(1)
                decodeFieldName(zero.toShort(), zero, zero.toInt(), result)
                ReflectionCache.resolve(first, second, marker, 872400752, false, result[0] as String, null)
            }
            (target as Field).set(null, values)
            // Its result is not used. It throws IllegalStateException when no store has been
            // opened, which stops the method before an editor is requested.
            SdsCommon.loadPreferences()
            (SdsCommon.pickImpl(arrayOfNulls<Any>(0), -1174304775, 1174304775,
                System.currentTimeMillis().toInt()) as SharedPreferences.Editor).putLong(data, value).apply()
        }

        /**
         * Goes through the shared refresh with an advance of 5039, derives from the new token
         * whether to fall back to "" or to `default`, and reads `data` with that fallback.
         */
        fun getStringOrDefault(data: String?, default: String?): String? {
            val entry = counter + 13
            callCount = entry % 128
            val field = ReflectionCache.lookup(86474412) ?: run {
                val first = 961 - View.combineMeasuredStates(0, 0)
                // getMirror('0') returns '0', whose code is 48, so the length is 67 - 48 = 19.
                val second = 67 - AndroidCharacter.getMirror('0').code
                val marker = (ViewConfiguration.getJumpTapTimeout() shr 16).toChar()
                val zero: Byte = 0
                val result = arrayOfNulls<Any>(1)
                decodeFieldName(zero.toShort(), zero, zero.toInt(), result)
                ReflectionCache.resolve(first, second, marker, 872400752, false, result[0] as String, null)
            }
            val cached = (field as Field).get(null) as Array<Any?>?
            var longValue = 0L
            var state: Array<Any?>? = null
            if (cached != null) {
                val stored = (cached[0] as LongArray)[0]
                longValue = (MethodTable.methods[0] as Method).invoke(null) as Long
                if (stored > longValue) {
                    val fresh = arrayOfNulls<Any>(2)
                    val times = LongArray(1)
                    fresh[0] = times
                    fresh[1] = IntArray(1)
                    times[0] = (cached[0] as LongArray)[0]
                    val now = System.currentTimeMillis().toInt()
                    val inverted = now.inv()
                    val masked = (now or 0x5effbdfd).inv()
                    val mixed = -1028701843 +
                            ((0xf9cd43e2.toInt() or inverted).inv() or 0x32bc10 or masked) * -502 +
                            (masked or (inverted or 0xf9fffff2.toInt()).inv()) * 502 + 1497735685
                    val shifted = mixed shl 13 xor mixed
                    val folded = shifted xor (shifted ushr 17)
                    (fresh[1] as IntArray)[0] = folded xor (folded shl 5)
                    state = fresh
                }
            }
            val values = state ?: run {
                val next = callCount + 103
                counter = next % 128
                val resolved = try {
                    val args = arrayOf<Any?>(1497735685)
                    val indexes = IntArray(0)
                    val className = arrayOfNulls<Any>(1)
                    decodeString(true, "", indexes, className)
                    val type = Class.forName((className[0] as String).intern())
                    val bytes = nameBytes!!
                    val first = bytes[5]
                    val second = bytes[114]
                    val methodName = arrayOfNulls<Any>(1)
                    decodeName(first.toShort(), second.toShort(), second.toInt() or 0x6a, methodName)
                    type.getMethod(methodName[0] as String, Int::class.javaPrimitiveType).invoke(null, *args) as Array<Any?>
                } catch (e: Throwable) {
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
                longValue = (resolved[0] as LongArray)[0]
                val after = counter + 7
                callCount = after % 128
                resolved
            }
            (values[0] as LongArray)[0] = longValue + 5039L
            val target = ReflectionCache.lookup(86474412) ?: run {
                val first = 961 - Color.green(0)
                val second = View.getDefaultSize(0, 0) + 19
                val packed = ExpandableListView.getPackedPositionForGroup(0)
                val marker = (if (packed < 0L) -1 else if (packed == 0L) 0 else 1).toChar()
                val zero: Byte = 0
                val result = arrayOfNulls<Any>(1)
                decodeFieldName(zero.toShort(), zero, zero.toInt(), result)
                ReflectionCache.resolve(first, second, marker, 872400752, false, result[0] as String, null)
            }
            (target as Field).set(null, values)

            // Derives a branch flag from the refreshed seed to pick the fallback value.
            val seed = (values[1] as IntArray)[0]
            val square = seed * seed
            val scaled = -(1518979875 * seed)
            val sum = (square xor scaled) + ((square and scaled) shl 1)
            val offset = -(seed * 787131643)
            val total = (sum and offset) + (offset or sum)
            val biased = (total and 0x4be308e1) + (0x4be308e1 or total)
            val high = biased shr 24
            val highStep = ((high xor 0xfffffe01.toInt()) + ((high and 0x1fe.inv()) shl 1)) / 256
            val highFlag = (highStep and 1) + (highStep or 1)
            val mid = ((biased shr 21) - 4095) / 2048
            val combined = -(((biased and highFlag) + (highFlag or biased)) xor ((mid xor 1) + ((mid and 1) shl 1)))
            val doubled = ((combined or 1) shl 1) - (combined xor 1)
            val top = doubled shr 29
            val topStep = ((top xor 0xfffffff1.toInt()) + ((top and 0xe.inv()) shl 1)) / 8
            val topFlag = ((topStep or 1) shl 1) - (topStep xor 1)
            val fallback: String?
            if (((98 / ((-((topFlag xor 1) + ((topFlag and 1) shl 1)) and doubled) * 49)) and 2) != 0) {
                val branch = counter + 51
                callCount = branch % 128
                fallback = ""
            } else {
                fallback = default
            }
            // getString returns the stored value when the key exists and the chosen fallback when
            // it does not. It throws IllegalStateException if no store has been opened.
            return readString(data, fallback)
        }
    
        private val byteTable: ByteArray? = null
        private var ready = false

        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        internal suspend fun computeSession(id: Int): EntityTagGroup {
            val even = 2 % 2
            val next = cursor + 19
            sequence = next % 128
            val parity = next % 2
            var readField = ReflectionCache.lookup(86474412)
            if (readField == null) {
                val maxVolume = AudioTrack.getMaxVolume()
                val offset = (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) + 960
                val elapsedRealtime = SystemClock.elapsedRealtime()
                val length = 20 - (if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1)
                // getMirror('0') returns '0', so the seed char is 48 - 48 = 0.
                val seedChar = (48 - AndroidCharacter.getMirror('0').code).toChar()
                val low: Byte = 0
                val high: Byte = low
                val keyOut = arrayOfNulls<Any>(1)
                decodeKeyString(low.toShort(), high, high.toInt(), keyOut)
                readField = ReflectionCache.resolve(offset, length, seedChar, 872400752, false, keyOut[0] as String, null)
            }
            val cached = (readField as Field).get(null) as Array<Any?>?
            var longValue = 0L
            var state: Array<Any?>? = null
            // Reuse the cached state only while its stored time is still ahead of the current one.
            if (cached != null) {
                val step = sequence + 85
                cursor = step % 128
                val stored: Long
                if (step % 2 == 0) {
                    stored = (cached[1] as LongArray)[1]
                    longValue = (MethodTable.methods[0] as Method).invoke(null, *arrayOfNulls<Any>(1)) as Long
                } else {
                    stored = (cached[0] as LongArray)[0]
                    longValue = (MethodTable.methods[0] as Method).invoke(null) as Long
                }
                if (stored > longValue) {
                    val fresh = arrayOfNulls<Any>(2)
                    val times = LongArray(1)
                    fresh[0] = times
                    val tokens = IntArray(1)
                    fresh[1] = tokens
                    times[0] = (cached[0] as LongArray)[0]
                    // Unlike most refresh blocks, the token here is derived from `id` rather than
                    // from the clock, so reuse with the same id always produces the same token.
                    val seed = 937277286 + (0xbffe7f76.toInt() or id).inv() * 623 + (id.inv() or 0x10b00140) * -623 +
                            (0x40018089 or (0xb8be0354.toInt() or id).inv() or (id or 0x17f07d62).inv()) * 623 + 794042016
                    val mixed = (seed shl 13) xor seed
                    val shifted = mixed xor (mixed ushr 17)
                    tokens[0] = shifted xor (shifted shl 5)
                    state = fresh
                }
            }
            if (state == null) {
                val retry = cursor + 119
                sequence = retry % 128
                val retryParity = retry % 2
                state = try {
                    val args = arrayOf<Any?>(794042016)
                    val table = stringTable
                    val classKey = (table!![134] - 1).toByte()
                    val classSalt = table[109]
                    val classNameOut = arrayOfNulls<Any>(1)
                    decodeTableString(classKey.toShort(), classSalt.toShort(), 84, classNameOut)
                    val targetClass = Class.forName(classNameOut[0] as String)
                    val methodKey = table[5]
                    val methodSalt = table[114]
                    val methodNameOut = arrayOfNulls<Any>(1)
                    decodeTableString(methodKey.toShort(), methodSalt.toShort(), (methodSalt.toInt() or 0x6a).toShort().toInt(), methodNameOut)
                    targetClass.getMethod(methodNameOut[0] as String, Int::class.javaPrimitiveType).invoke(null, *args) as Array<Any?>
                } catch (e: Throwable) {
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
                longValue = (state[0] as LongArray)[0]
                val after = cursor + 25
                sequence = after % 128
                val afterParity = after % 2
            }
            val updated = longValue + 5014L
            (state[0] as LongArray)[0] = updated
            var writeField = ReflectionCache.lookup(86474412)
            if (writeField == null) {
                val offset = 961 - ExpandableListView.getPackedPositionType(0L)
                val length = (ViewConfiguration.getScrollBarSize() shr 8) + 19
                val seedChar = (-1 - ExpandableListView.getPackedPositionChild(0L)).toChar()
                val low: Byte = 0
                val high: Byte = low
                val keyOut = arrayOfNulls<Any>(1)
                decodeKeyString(low.toShort(), high, high.toInt(), keyOut)
                writeField = ReflectionCache.resolve(offset, length, seedChar, 872400752, false, keyOut[0] as String, null)
            }
            (writeField as Field).set(null, state)
            // coroutineScope returns only after every child launched in it has completed, so
            // anything started there in `this` has finished before the token check runs.
            val deferred: Deferred<*> = coroutineScope { AsyncFetchLambda(id).awaitDeferred(this) }
            val token = (state[1] as IntArray)[0]
            val square = token * token - (-(1689307777 * token)).inv() - 1
            val product = -(token * 2066934599)
            val sum = (square xor product) + ((product and square) shl 1) - 1804526832
            val highBits = ((sum shr 26) - 127) / 64
            val roundedHigh = ((highBits or 1) shl 1) - (highBits xor 1)
            val upperBits = ((sum shr 25) - 255) / 128
            val folded = -(((sum xor roundedHigh) + ((roundedHigh and sum) shl 1)) xor (((upperBits or 1) shl 1) - (upperBits xor 1))) + 1
            val topBits = folded shr 18
            val adjusted = ((topBits xor -32767) + ((topBits and 0x7ffe.inv()) shl 1)) / 16384 + 1
            // Integrity value derived from the stored token; a zero divisor throws ArithmeticException.
            val label = 2764 / ((folded and -(((adjusted or 1) shl 1) - (adjusted xor 1))) * 1382)
            // The awaited value must be an EntityTagGroup, or the cast throws ClassCastException.
            return deferred.await() as EntityTagGroup
        }

        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        suspend fun readCounter(): Int {
            val even = 2 % 2
            val next = sequence + 51
            cursor = next % 128
            val parity = next % 2
            var readField = ReflectionCache.lookup(86474412)
            if (readField == null) {
                val offset = (ViewConfiguration.getEdgeSlop() shr 16) + 961
                val complexToFloat = TypedValue.complexToFloat(0)
                val length = 19 - (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1)
                val seedChar = (-1 - TextUtils.lastIndexOf("", '0', 0, 0)).toChar()
                val low: Byte = 0
                val high: Byte = low
                val keyOut = arrayOfNulls<Any>(1)
                decodeKeyString(low.toShort(), high, high.toInt(), keyOut)
                readField = ReflectionCache.resolve(offset, length, seedChar, 872400752, false, keyOut[0] as String, null)
            }
            val cached = (readField as Field).get(null) as Array<Any?>?
            var longValue = 0L
            var state: Array<Any?>? = null
            // Reuse the cached state only while its stored time is still ahead of the current one.
            if (cached != null) {
                val step = cursor + 83
                sequence = step % 128
                val stepParity = step % 2
                val stored = (cached[0] as LongArray)[0]
                longValue = (MethodTable.methods[0] as Method).invoke(null) as Long
                if (stored > longValue) {
                    val fresh = arrayOfNulls<Any>(2)
                    val times = LongArray(1)
                    fresh[0] = times
                    fresh[1] = IntArray(1)
                    times[0] = (cached[0] as LongArray)[0]
                    // `this` is the companion object, so its identity hash is fixed for the life
                    // of the process and every reuse produces the same token.
                    val identityHashCode = System.identityHashCode(this)
                    val seed = -2059282585 + ((identityHashCode.inv() or 0xa94e16ac.toInt()).inv() or 0x808012) * 446 +
                            ((identityHashCode or 0xa9ce96be.toInt()).inv() or 0x80010a8) * 446 - 901927242
                    val mixed = (seed shl 13) xor seed
                    val shifted = mixed xor (mixed ushr 17)
                    (fresh[1] as IntArray)[0] = shifted xor (shifted shl 5)
                    state = fresh
                }
            }
            if (state == null) {
                state = try {
                    val args = arrayOf<Any?>(-362901670)
                    val convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                    val nameKey = 127 - (if (convertQuartSecToDecDegrees > 0.0) 1 else if (convertQuartSecToDecDegrees == 0.0) 0 else -1)
                    val classNameOut = arrayOfNulls<Any>(1)
                    decryptString(nameKey, null, null, "", classNameOut)
                    val targetClass = Class.forName((classNameOut[0] as String).intern())
                    val table = stringTable
                    val methodKey = table!![5]
                    val methodSalt = table[114]
                    val methodNameOut = arrayOfNulls<Any>(1)
                    decodeTableString(methodKey.toShort(), methodSalt.toShort(), (methodSalt.toInt() or 0x6a).toShort().toInt(), methodNameOut)
                    targetClass.getMethod(methodNameOut[0] as String, Int::class.javaPrimitiveType).invoke(null, *args) as Array<Any?>
                } catch (e: Throwable) {
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
                longValue = (state[0] as LongArray)[0]
            }
            val updated = longValue + 4981L
            (state[0] as LongArray)[0] = updated
            var writeField = ReflectionCache.lookup(86474412)
            if (writeField == null) {
                val offset = 961 - (android.os.Process.myTid() shr 22)
                val length = 18 - android.os.Process.getGidForName("")
                val seedChar = TextUtils.getOffsetAfter("", 0).toChar()
                val low: Byte = 0
                val high: Byte = low
                val keyOut = arrayOfNulls<Any>(1)
                decodeKeyString(low.toShort(), high, high.toInt(), keyOut)
                writeField = ReflectionCache.resolve(offset, length, seedChar, 872400752, false, keyOut[0] as String, null)
            }
            (writeField as Field).set(null, state)
            val started = cursor + 31
            sequence = started % 128
            val startedParity = started % 2
            // Passes asyncDaoCount as the scope block. coroutineScope waits for its children
            // before returning the Deferred.
            val deferred: Deferred<*> = coroutineScope(asyncDaoCount)
            val token = (state[1] as IntArray)[0]
            val square = token * token
            val product = -(1121289434 * token)
            val combined = ((square or product) shl 1) - (square xor product)
            val scaled = -(token * -1153994920)
            val sum = (combined and scaled) + (scaled or combined) - 1050159503
            val rounded = sum - (((sum shr 19) - 16383) / 8192 + 1).inv() - 1
            val topBits = sum shr 29
            val folded = -(rounded xor (((topBits and 0xe.inv()) + (topBits or -15)) / 8 + 1))
            val adjusted = ((folded or 7) shl 1) - (folded xor 7)
            val highBits = ((adjusted shr 15) - 262143) / 131072
            // Integrity value derived from the stored token; a zero divisor throws ArithmeticException.
            val label = 6342 / ((-((highBits and 1) + (highBits or 1) + 1) and adjusted) * 453)
            // The awaited value must be an Int, or the cast throws ClassCastException.
            return deferred.await() as Int
        }
    
        private val keyBytes: ByteArray? = null
        private var codeTable: IntArray? = null
        private var cacheReady = false
        private var cacheState = 0
        private var stepCount = 0
        private var stepState = 0
        private var decodeChars_p9: CharArray? = null
        private var decodeBase = 0
        private var decodeReady = false
        private var decodeFlag = false

        /**
         * Each read returns Dispatchers.IO, so work launched in this scope runs on the shared IO
         * thread pool.
         */
        override val coroutineContext: CoroutineContext
            get() = Dispatchers.IO

        // Refreshes the timing record kept behind a reflected field, then runs the work and waits for it.
        private fun launchForKey(args: Array<Any?>): Any? {
            val continuation = args[2] as Continuation<Unit>
            val base = 2 % 2
            val first = stepCount + 91
            stepState = first % 128
            val firstParity = first % 2
            var timingField = ReflectionCache.lookup(86474412)
            if (timingField == null) {
                val lookupBase = 961 - Color.argb(0, 0, 0, 0)
                // Thread ids stay below 2^22, the Linux ceiling for ids, so the shift gives 0 and
                // the length is 19.
                val lookupLength = 19 - (Process.myTid() shr 22)
                val lookupChar = Color.blue(0).toChar()
                val zero: Byte = 0
                val zeroCopy: Byte = zero
                val keyOut = arrayOfNulls<Any>(1)
                decodeFieldKey(zero.toShort(), zeroCopy, zeroCopy.toInt(), keyOut)
                timingField = ReflectionCache.resolve(lookupBase, lookupLength, lookupChar, 872400752, false, keyOut[0] as String, null)
            }
            val saved = (timingField as Field).get(null) as Array<Any?>?
            var now = 0L
            var freshState: Array<Any?>? = null
            if (saved != null) {
                val check = stepState + 3
                stepCount = check % 128
                val expired: Boolean
                if (check % 2 != 0) {
                    val stored = (saved[0] as LongArray)[0]
                    now = (MethodTable.methods[0] as Method).invoke(null) as Long
                    expired = stored <= now
                } else {
                    val stored = (saved[0] as LongArray)[0]
                    now = (MethodTable.methods[0] as Method).invoke(null) as Long
                    expired = stored <= now
                }
                if (!expired) {
                    val created = arrayOfNulls<Any>(2)
                    val stamp = LongArray(1)
                    created[0] = stamp
                    created[1] = IntArray(1)
                    stamp[0] = (saved[0] as LongArray)[0]
                    val time = System.currentTimeMillis().toInt()
                    val inverted = time.inv()
                    val mixed = 2071130681 +
                        (((time or 0x5145f0d9).inv() or ((0xfebb7fef.toInt() or inverted).inv() or 0xa2120602.toInt())) * -68) +
                        ((0xf357f6db.toInt() or inverted).inv() * -68) +
                        (((0xaeba0f26.toInt() or inverted).inv() or 0xf21376cb.toInt()) * 68) + 1293220034
                    val shifted = (mixed shl 13) xor mixed
                    val folded = shifted xor (shifted ushr 17)
                    (created[1] as IntArray)[0] = folded xor (folded shl 5)
                    freshState = created
                }
            }
            val state: Array<Any?> = freshState ?: run {
                val retry = stepCount + 37
                stepState = retry % 128
                val retryParity = retry % 2
                val fetched = try {
                    val seedArgs = arrayOf<Any?>(1293220034)
                    val nameLength = View.combineMeasuredStates(0, 0) + 127
                    val classOut = arrayOfNulls<Any>(1)
                    unscrambleString(nameLength, null, null, "", classOut)
                    val holder = Class.forName((classOut[0] as String).intern())
                    val table = stringBytes!!
                    val low = table[5]
                    val high = table[8]
                    val methodOut = arrayOfNulls<Any>(1)
                    decodeMethodName(low.toShort(), high.toShort(), low.toShort().toInt(), methodOut)
                    holder.getMethod(methodOut[0] as String, Int::class.javaPrimitiveType).invoke(null, *seedArgs) as Array<Any?>
                } catch (error: Throwable) {
                    val cause = error.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw error
                }
                now = (fetched[0] as LongArray)[0]
                fetched
            }
            // The advance here is 4933.
            val advanced = now + 4933L
            (state[0] as LongArray)[0] = advanced
            var storeField = ReflectionCache.lookup(86474412)
            if (storeField == null) {
                val lookupBase = 961 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24)
                val lookupLength = (ViewConfiguration.getWindowTouchSlop() shr 8) + 19
                val lookupChar = ExpandableListView.getPackedPositionGroup(0L).toChar()
                val zero: Byte = 0
                val zeroCopy: Byte = zero
                val keyOut = arrayOfNulls<Any>(1)
                decodeFieldKey(zero.toShort(), zeroCopy, zeroCopy.toInt(), keyOut)
                storeField = ReflectionCache.resolve(lookupBase, lookupLength, lookupChar, 872400752, false, keyOut[0] as String, null)
            }
            (storeField as Field).set(null, state)
            // The block is started in the caller's thread without a dispatcher hop. When it
            // completes, `continuation` is resumed with its result.
            return suspend {
                val job: Job = coroutineScope {
                    launch { }
                }
                job.join()
            }.startCoroutineUninterceptedOrReturn(continuation)
        }

        // Same timing refresh as above, then runs the work for a list of keys and waits for it.
        private fun launchForKeys(args: Array<Any?>): Any? {
            // Uses the same argument layout as launchForKey, with the continuation in args[2], and
            // the same refresh with an advance of 4910.
            val continuation = args[2] as Continuation<Unit>
            val base = 2 % 2
            val first = stepCount + 39
            stepState = first % 128
            if (first % 2 == 0) {
                var probeField = ReflectionCache.lookup(86474412)
                if (probeField == null) {
                    val lookupBase = 961 - TextUtils.indexOf("", "", 0)
                    val lookupLength = 19 - KeyEvent.normalizeMetaState(0)
                    val packed = ExpandableListView.getPackedPositionForChild(0, 0)
                    val lookupChar = (-1 - (if (packed < 0L) -1 else if (packed == 0L) 0 else 1)).toChar()
                    val zero: Byte = 0
                    val zeroCopy: Byte = zero
                    val keyOut = arrayOfNulls<Any>(1)
                    decodeFieldKey(zero.toShort(), zeroCopy, zeroCopy.toInt(), keyOut)
                    probeField = ReflectionCache.resolve(lookupBase, lookupLength, lookupChar, 872400752, false, keyOut[0] as String, null)
                }
                val probed = (probeField as Field).get(null) as Array<Any?>?
                throw NullPointerException()
            }
            var timingField = ReflectionCache.lookup(86474412)
            if (timingField == null) {
                // getTouchSlop() >> 8 and keyCodeFromString("") + 19 give 0 and 18 here, since the
                // touch slop is far below 256 and an unknown key name maps to code 0.
                val lookupBase = (ViewConfiguration.getTouchSlop() shr 8) + 961
                val lookupLength = KeyEvent.keyCodeFromString("") + 19
                val lookupChar = Color.blue(0).toChar()
                val zero: Byte = 0
                val zeroCopy: Byte = zero
                val keyOut = arrayOfNulls<Any>(1)
                decodeFieldKey(zero.toShort(), zeroCopy, zeroCopy.toInt(), keyOut)
                timingField = ReflectionCache.resolve(lookupBase, lookupLength, lookupChar, 872400752, false, keyOut[0] as String, null)
            }
            val saved = (timingField as Field).get(null) as Array<Any?>?
            var now = 0L
            var freshState: Array<Any?>? = null
            if (saved != null) {
                val stored = (saved[0] as LongArray)[0]
                now = (MethodTable.methods[0] as Method).invoke(null) as Long
                if (stored > now) {
                    val created = arrayOfNulls<Any>(2)
                    val stamp = LongArray(1)
                    created[0] = stamp
                    created[1] = IntArray(1)
                    stamp[0] = (saved[0] as LongArray)[0]
                    val time = System.currentTimeMillis().toInt()
                    val mixed = 39162169 +
                        (((0xae6cd1ad.toInt() or time).inv() or 0xf260b444.toInt()) * -948) +
                        ((time.inv() or 0xfe6cf5ed.toInt()).inv() * -948) - 60956050
                    val shifted = (mixed shl 13) xor mixed
                    val folded = shifted xor (shifted ushr 17)
                    (created[1] as IntArray)[0] = folded xor (folded shl 5)
                    freshState = created
                }
            }
            val state: Array<Any?> = freshState ?: run {
                val retry = stepCount + 77
                stepState = retry % 128
                val retryParity = retry % 2
                val fetched = try {
                    val seedArgs = arrayOf<Any?>(1021584162)
                    val marks = intArrayOf()
                    val classOut = arrayOfNulls<Any>(1)
                    unmaskString(true, "", marks, classOut)
                    val holder = Class.forName((classOut[0] as String).intern())
                    val table = stringBytes!!
                    val low = table[5]
                    val high = table[114]
                    val methodOut = arrayOfNulls<Any>(1)
                    decodeMethodName(low.toShort(), high.toShort(), (high.toInt() or 0x6a).toShort().toInt(), methodOut)
                    holder.getMethod(methodOut[0] as String, Int::class.javaPrimitiveType).invoke(null, *seedArgs) as Array<Any?>
                } catch (error: Throwable) {
                    val cause = error.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw error
                }
                now = (fetched[0] as LongArray)[0]
                fetched
            }
            // The advance here is 4910.
            val advanced = now + 4910L
            (state[0] as LongArray)[0] = advanced
            var storeField = ReflectionCache.lookup(86474412)
            if (storeField == null) {
                val maxVolume = AudioTrack.getMaxVolume()
                val lookupBase = 962 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1)
                val lookupLength = (ViewConfiguration.getLongPressTimeout() shr 16) + 19
                val lookupChar = View.resolveSizeAndState(0, 0, 0).toChar()
                val zero: Byte = 0
                val zeroCopy: Byte = zero
                val keyOut = arrayOfNulls<Any>(1)
                decodeFieldKey(zero.toShort(), zeroCopy, zeroCopy.toInt(), keyOut)
                storeField = ReflectionCache.resolve(lookupBase, lookupLength, lookupChar, 872400752, false, keyOut[0] as String, null)
            }
            (storeField as Field).set(null, state)
            return suspend {
                val job: Job = coroutineScope {
                    launch { }
                }
                job.join()
            }.startCoroutineUninterceptedOrReturn(continuation)
        }
            private var scratchInts: IntArray? = null

        private var cipherBytes: ByteArray? = null

        /**
         * Moves the timestamp kept in the reflected state field forward, then runs a
         * coroutine for [millis] and waits for its job.
         */
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        suspend fun refreshTimestamp(millis: Long) {
            val turn = sequence + 65
            cursor = turn % 128
            var field: Any?
            val stored: Array<Any?>?
            if (turn % 2 == 0) {
                field = ReflectionCache.lookup(86474412)
                if (field == null) {
                    val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                    val first = 961 - (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1)
                    val second = 18 - TextUtils.lastIndexOf("", '0', 0)
                    val key = TextUtils.getTrimmedLength("").toChar()
                    val name = arrayOfNulls<Any>(1)
                    decodeFieldKey(0, 0, 0, name)
                    field = ReflectionCache.resolve(first, second, key, 872400752, false, name[0] as String, null)
                }
                stored = (field as Field).get(null) as Array<Any?>?
                // Always throws ArithmeticException
                val trap = 71 / 0
            } else {
                field = ReflectionCache.lookup(86474412)
                if (field == null) {
                    val first = 961 - TextUtils.indexOf("", "", 0)
                    val cpuTime = Process.getElapsedCpuTime()
                    val second = 20 - (if (cpuTime < 0L) -1 else if (cpuTime == 0L) 0 else 1)
                    val key = (ViewConfiguration.getFadingEdgeLength() shr 16).toChar()
                    val name = arrayOfNulls<Any>(1)
                    decodeFieldKey(0, 0, 0, name)
                    field = ReflectionCache.resolve(first, second, key, 872400752, false, name[0] as String, null)
                }
                stored = (field as Field).get(null) as Array<Any?>?
            }

            var now = 0L
            var fresh: Array<Any?>? = null
            if (stored != null) {
                now = (MethodTable.methods[0] as Method).invoke(null) as Long
                if ((stored[0] as LongArray)[0] > now) {
                    val copy = arrayOf<Any?>(LongArray(1), IntArray(1))
                    (copy[0] as LongArray)[0] = (stored[0] as LongArray)[0]
                    // `this` is the companion object, so the hash and with it the reused token are
                    // the same on every call in a process.
                    val hash = System.identityHashCode(this)
                    val seed = ((((0xc32a3ab3.toInt() or hash).inv() or 0x1c81410c) * -283) - 501915055 +
                            ((hash or 0xdfab7bbf.toInt()).inv() * 283) + 527839319)
                    val mixed = (seed shl 13) xor seed
                    val shifted = mixed xor (mixed ushr 17)
                    (copy[1] as IntArray)[0] = shifted xor (shifted shl 5)
                    val next = sequence + 1
                    cursor = next % 128
                    if (next % 2 == 0) {
                        val unused = 2 / 3
                    }
                    fresh = copy
                }
            }

            val state: Array<Any?>
            if (fresh != null) {
                state = fresh
            } else {
                state = try {
                    val length = 126 - MotionEvent.axisFromString("")
                    val className = arrayOfNulls<Any>(1)
                    decryptString(length, null, null, "", className)
                    val holder = Class.forName((className[0] as String).intern())
                    val tableByte = cipherBytes!![5]
                    val methodName = arrayOfNulls<Any>(1)
                    decodeMethodName(tableByte.toShort(), tableByte.toShort(), tableByte.toInt(), methodName)
                    holder.getMethod(methodName[0] as String, Int::class.javaPrimitiveType)
                        .invoke(null, 527839319) as Array<Any?>
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // On this path the advance of 5028 is applied to the fetched stamp.
                now = (state[0] as LongArray)[0]
            }

            (state[0] as LongArray)[0] = now + 5028L
            var target = ReflectionCache.lookup(86474412)
            if (target == null) {
                val cpuTime = Process.getElapsedCpuTime()
                val first = 962 - (if (cpuTime < 0L) -1 else if (cpuTime == 0L) 0 else 1)
                val second = 19 - View.combineMeasuredStates(0, 0)
                val key = (ViewConfiguration.getKeyRepeatDelay() shr 16).toChar()
                val name = arrayOfNulls<Any>(1)
                decodeFieldKey(0, 0, 0, name)
                target = ReflectionCache.resolve(first, second, key, 872400752, false, name[0] as String, null)
            }
            (target as Field).set(null, state)

            // coroutineScope does not return until the launched delay has finished, so this line
            // alone waits about `millis`, and job.join below returns at once.
            val job: Job = coroutineScope { launch { delay(millis) } }

            // Throws ArithmeticException when the check value in state[1] does not fit
            val value = (state[1] as IntArray)[0]
            val square = value * value - (-(1492803544 * value)).inv() - 1
            val scaled = -(value * -707429676)
            val sum = (square xor scaled) + ((scaled and square) shl 1) - -1262246116
            val high = sum shr 24
            val highPart = ((high xor 0xfffffe01.toInt()) + ((high and 0x1fe.inv()) shl 1)) / 256
            val adjusted = ((highPart or 1) shl 1) - (highPart xor 1)
            val mid = sum shr 18
            val mixed = -(((sum and adjusted) + (adjusted or sum)) xor
                    ((((mid xor 0xffff8001.toInt()) + ((mid and 0x7ffe.inv()) shl 1)) / 16384) + 1))
            val bumped = (mixed xor 1) + ((mixed and 1) shl 1)
            val top = ((bumped shr 28) - 31) / 16
            val label = 3080 / (((-((top and 1) + (top or 1) + 1)) and bumped) * 1540)

            // The job has already completed, so join only checks for cancellation and does not
            // wait.
            job.join()
        }

        /**
         * Moves the timestamp kept in the reflected state field forward, then awaits a
         * deferred coroutine result.
         */
        @Suppress("UNCHECKED_CAST")
        private suspend fun awaitDeferred() {
            val turn = cursor + 105
            sequence = turn % 128
            if (turn % 2 != 0) {
                var field = ReflectionCache.lookup(86474412)
                if (field == null) {
                    val first = 961 - (KeyEvent.getMaxKeyCode() shr 16)
                    val second = 19 - ExpandableListView.getPackedPositionType(0L)
                    val key = (ViewConfiguration.getWindowTouchSlop() shr 8).toChar()
                    val name = arrayOfNulls<Any>(1)
                    decodeFieldKey(0, 0, 0, name)
                    field = ReflectionCache.resolve(first, second, key, 872400752, false, name[0] as String, null)
                }
                (field as Field).get(null) as Array<Any?>?
                throw NullPointerException()
            }
            var field = ReflectionCache.lookup(86474412)
            if (field == null) {
                val first = MotionEvent.axisFromString("") + 962
                val cpuTime = Process.getElapsedCpuTime()
                val second = (if (cpuTime < 0L) -1 else if (cpuTime == 0L) 0 else 1) + 18
                val key = (ViewConfiguration.getKeyRepeatTimeout() shr 16).toChar()
                val name = arrayOfNulls<Any>(1)
                decodeFieldKey(0, 0, 0, name)
                field = ReflectionCache.resolve(first, second, key, 872400752, false, name[0] as String, null)
            }
            val stored = (field as Field).get(null) as Array<Any?>?

            var now = 0L
            var fresh: Array<Any?>? = null
            if (stored != null) {
                now = (MethodTable.methods[0] as Method).invoke(null) as Long
                if ((stored[0] as LongArray)[0] > now) {
                    val copy = arrayOf<Any?>(LongArray(1), IntArray(1))
                    (copy[0] as LongArray)[0] = (stored[0] as LongArray)[0]
                    val time = System.currentTimeMillis().toInt()
                    val inverted = (time or 0x33a23270).inv()
                    val seed = (-1665792323 +
                            (((0xcc5dcd8f.toInt() or time).inv() or 0x23800210 or (0xd46fb862.toInt() or time).inv()) * -880) +
                            (((0xcc5dcd8f.toInt() or time.inv()).inv() or 0x2b90479d or inverted) * -880) +
                            inverted * 880 - 1933091002)
                    val mixed = (seed shl 13) xor seed
                    val shifted = mixed xor (mixed ushr 17)
                    (copy[1] as IntArray)[0] = shifted xor (shifted shl 5)
                    fresh = copy
                }
            }

            val state: Array<Any?>
            if (fresh != null) {
                state = fresh
            } else {
                val next = sequence + 29
                cursor = next % 128
                state = try {
                    val volume = AudioTrack.getMinVolume()
                    val length = 127 - (if (volume > 0.0f) 1 else if (volume == 0.0f) 0 else -1)
                    val className = arrayOfNulls<Any>(1)
                    decryptString(length, null, null, "", className)
                    val holder = Class.forName((className[0] as String).intern())
                    val bytes = cipherBytes!!
                    val first = bytes[5]
                    val second = bytes[114]
                    val methodName = arrayOfNulls<Any>(1)
                    decodeMethodName(first.toShort(), second.toShort(), (second.toInt() or 0x6a).toShort().toInt(), methodName)
                    holder.getMethod(methodName[0] as String, Int::class.javaPrimitiveType)
                        .invoke(null, -1933091002) as Array<Any?>
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // On this path the advance of 5049 is applied to the fetched stamp.
                now = (state[0] as LongArray)[0]
            }

            (state[0] as LongArray)[0] = now + 5049L
            var target = ReflectionCache.lookup(86474412)
            if (target == null) {
                val first = (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 961
                val second = 19 - (Process.myTid() shr 22)
                val key = Color.green(0).toChar()
                val name = arrayOfNulls<Any>(1)
                decodeFieldKey(0, 0, 0, name)
                target = ReflectionCache.resolve(first, second, key, 872400752, false, name[0] as String, null)
            }
            (target as Field).set(null, state)

            // coroutineScope waits for the async child to finish, so the await on the next line
            // returns its Unit at once.
            val deferred: Deferred<Unit> = coroutineScope { async { } }
            deferred.await()
        }
            private val keyOffset: Int = 0
        private val dataBytes: ByteArray? = null
        private val nameOffset: Int = 0
        private val dataOffset: Int = 0

        /**
         * Read by decodeFieldName as its table of differences and filled by initFieldNames.
         */
        private var fieldNameBytes: ByteArray? = null
        private var fieldNameOffset: Int = 0
        /**
         * Read by the three-parameter decodeText and filled by initText.
         */
        private var textBytes: ByteArray? = null
        /**
         * Read by decodeMethodName and, at index 5, by the fetch path of the second init block. It
         * is filled by initMethodNames.
         */
        private var methodNameBytes: ByteArray? = null
        private var methodNameOffset: Int = 0
        private var textOffset: Int = 0
        private var decodeChars_p11: CharArray? = null
        private var primaryFlag: Boolean = false
        private var secondaryFlag: Boolean = false

        // Loads the shared timing state through reflection, rebuilds it when needed
        // and stores it back with its stamp moved 4942 past the reference time.
        init {
            var stampField = ReflectionCache.lookup(86474412)
            if (stampField == null) {
                val lookupIndex = 961 - TextUtils.indexOf("", "", 0, 0)
                val lookupSize = (android.os.Process.myPid() shr 22) + 19
                val lookupKey = (ViewConfiguration.getPressedStateDuration() shr 16).toChar()
                val start: Byte = 0
                val step: Byte = start
                val fieldName = arrayOfNulls<Any>(1)
                decodeFieldName(start.toShort(), step, step.toInt(), fieldName)
                stampField = ReflectionCache.resolve(lookupIndex, lookupSize, lookupKey, 872400752, false, fieldName[0] as String, null)
            }
            @Suppress("UNCHECKED_CAST")
            val stored = (stampField as Field).get(null) as Array<Any?>?
            var current = 0L
            var state: Array<Any?>? = null
            if (stored != null) {
                val storedTime = (stored[0] as LongArray)[0]
                current = (MethodTable.methods[0] as Method).invoke(null) as Long
                if (storedTime > current) {
                    val fresh = arrayOfNulls<Any>(2)
                    val stamps = LongArray(1)
                    fresh[0] = stamps
                    fresh[1] = IntArray(1)
                    stamps[0] = (stored[0] as LongArray)[0]
                    val seed = System.currentTimeMillis().toInt()
                    val inverted = seed.inv()
                    val masked = (seed or 0xb838c5a).inv()
                    val mixed = -145738027 +
                            ((0xfc7d73ed.toInt() or inverted).inv() or (0x53aeedb3 or seed).inv()) * 520 +
                            ((0xac51124c.toInt() or inverted).inv() or masked) * -1040 +
                            (masked or ((inverted or 0xf47c73a5.toInt()).inv() or 0x502c61a1)) * 520 +
                            605635952
                    val shifted = (mixed shl 13) xor mixed
                    val folded = shifted xor (shifted ushr 17)
                    (fresh[1] as IntArray)[0] = folded xor (folded shl 5)
                    state = fresh
                }
            }
            if (state == null) {
                @Suppress("UNCHECKED_CAST")
                val loaded = try {
                    val args = arrayOf<Any?>(605635952)
                    val nameIndex = 127 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24)
                    val className = arrayOfNulls<Any>(1)
                    decryptString(nameIndex, null, null,
                            "",
                            className)
                    val holder = Class.forName((className[0] as String).intern())
                    val nameSize = methodNameBytes!![5]
                    val nameCopy = nameSize
                    val methodName = arrayOfNulls<Any>(1)
                    decodeMethodName(nameSize.toShort(), nameCopy.toShort(), nameCopy.toInt(), methodName)
                    holder.getMethod(methodName[0] as String, Int::class.javaPrimitiveType).invoke(null, *args) as Array<Any?>
                } catch (e: Throwable) {
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
                current = (loaded[0] as LongArray)[0]
                state = loaded
            }
            (state[0] as LongArray)[0] = current + 4942L
            var targetField = ReflectionCache.lookup(86474412)
            if (targetField == null) {
                val lookupIndex = TextUtils.lastIndexOf("", '0', 0) + 962
                val lookupSize = TextUtils.getCapsMode("", 0, 0) + 19
                val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                val lookupKey = (1 - (if (globalActionKeyTimeout < 0L) -1 else if (globalActionKeyTimeout == 0L) 0 else 1)).toChar()
                val start: Byte = 0
                val step: Byte = start
                val fieldName = arrayOfNulls<Any>(1)
                decodeFieldName(start.toShort(), step, step.toInt(), fieldName)
                targetField = ReflectionCache.resolve(lookupIndex, lookupSize, lookupKey, 872400752, false, fieldName[0] as String, null)
            }
            (targetField as Field).set(null, state)
        }

        @JvmStatic
        suspend fun start(): Unit = suspendCoroutineUninterceptedOrReturn { continuation ->
            dispatchDecode(arrayOf<Any?>(this, continuation), 882752156, -882752155, System.identityHashCode(this))
        }

        @JvmStatic
        suspend fun sendBatch(batch: List<String>): Unit = suspendCoroutineUninterceptedOrReturn { continuation ->
            dispatchDecode(arrayOf<Any?>(this, batch, continuation), -1240790795, 1240790795,
                    System.identityHashCode(this))
        }

        @JvmStatic
        suspend fun sendEvent(event: String): Unit = suspendCoroutineUninterceptedOrReturn { continuation ->
            dispatchDecode(arrayOf<Any?>(this, event, continuation), 1075593927, -1075593925,
                    System.identityHashCode(this))
        }

        // Builds a string from the running sum of textBytes.
        private fun decodeText(start: Byte, count: Int, offset: Byte): String {
            var value = start + 65
            val last = count * 2
            val table = textBytes
            var index = offset + 4
            val bytes = ByteArray(last + 1)
            var position: Int
            // Without a table the first value is raised by `last`. Any count above 0 then reaches
            // table!! and throws NullPointerException.
            if (table == null) {
                position = 0
                value = last + value
            } else {
                position = 0
            }
            while (true) {
                bytes[position] = value.toByte()
                if (position == last) {
                    return String(bytes, Charsets.ISO_8859_1)
                }
                index++
                position++
                value += table!![index]
            }
        }

        // Decodes a field name from fieldNameBytes into out[0].
        private fun decodeFieldName(start: Short, step: Byte, count: Int, out: Array<Any?>) {
            var index = 4 - start * 2
            val size = count * 4 + 1
            var value = 97 - step * 2
            val table = fieldNameBytes
            val bytes = ByteArray(size)
            run decode@{
                var delta: Int
                var position: Int
                // A null table uses `size` as the first difference. More than one output byte then
                // reaches table!! and throws.
                if (table == null) {
                    delta = size
                    position = 0
                } else {
                    val first = 0
                    position = first + 1
                    bytes[first] = value.toByte()
                    if (position == size) {
                        return@decode
                    }
                    // The table must hold every index from 4 - start * 2 up to that plus size - 2,
                    // or a read throws ArrayIndexOutOfBoundsException.
                    delta = table[index].toInt()
                }
                while (true) {
                    index++
                    value += -delta
                    val next = position
                    position = next + 1
                    bytes[next] = value.toByte()
                    if (position == size) {
                        break
                    }
                    delta = table!![index].toInt()
                }
            }
            out[0] = String(bytes, Charsets.ISO_8859_1)
        }

        // Decodes a method name from methodNameBytes into out[0].
        private fun decodeMethodName(length: Short, start: Short, offset: Int, out: Array<Any?>) {
            var value = 101 - start
            var index = 147 - offset
            val size = length + 1
            val table = methodNameBytes
            val bytes = ByteArray(size)
            run decode@{
                var delta: Int
                var position: Int
                if (table == null) {
                    delta = size
                    position = 0
                } else {
                    val first = 0
                    position = first + 1
                    bytes[first] = value.toByte()
                    if (position == size) {
                        return@decode
                    }
                    delta = table[index].toInt()
                }
                while (true) {
                    index++
                    value = value + delta - 2
                    val next = position
                    position = next + 1
                    bytes[next] = value.toByte()
                    if (position == size) {
                        break
                    }
                    delta = table!![index].toInt()
                }
            }
            out[0] = String(bytes, Charsets.ISO_8859_1)
        }

        @JvmStatic
        fun initFieldNames() {
            // Replaces the table decodeFieldName reads. Call it before any field-name decode that
            // needs more than one byte.
            fieldNameBytes = byteArrayOf()
            fieldNameOffset = 117
        }

        @JvmStatic
        fun initMethodNames() {
            methodNameBytes = byteArrayOf()
            methodNameOffset = 1
        }

        @JvmStatic
        fun initText() {
            textBytes = byteArrayOf()
            textOffset = 120
        }

        @Suppress("UNCHECKED_CAST")
        private fun <T : Throwable> rethrow(thrown: Throwable): RuntimeException {
            throw thrown as T
        }

        // The pieces here say they are 13 parts; these decoders (and the forms of the ones above that their
        // callers use) are in none of the 10 in the tree. The names they stand for are hidden: each stops.
        private fun decodeLeft(vararg args: Any?): String = throw IllegalStateException("hidden name: decodeLeft")

        private fun decodeRight(vararg args: Any?): String = throw IllegalStateException("hidden name: decodeRight")

        private fun decodeFieldKey(vararg args: Any?): String = throw IllegalStateException("hidden name: decodeFieldKey")

        private fun decodeClassMember(vararg args: Any?): String = throw IllegalStateException("hidden name: decodeClassMember")

        private fun resolveFieldName(vararg args: Any?): String = throw IllegalStateException("hidden name: resolveFieldName")

        private fun resolveName(vararg args: Any?): String = throw IllegalStateException("hidden name: resolveName")

        private fun nameFromBytes(vararg args: Any?): String = throw IllegalStateException("hidden name: nameFromBytes")

        private fun decodeName(vararg args: Any?): String = throw IllegalStateException("hidden name: decodeName")

        private fun decodeKeyString(vararg args: Any?): String = throw IllegalStateException("hidden name: decodeKeyString")

        private fun decodeTableString(vararg args: Any?): String = throw IllegalStateException("hidden name: decodeTableString")

        private fun unscrambleString(vararg args: Any?): String = throw IllegalStateException("hidden name: unscrambleString")

        private fun unmaskString(vararg args: Any?): String = throw IllegalStateException("hidden name: unmaskString")

        /**
         * Kotlin picks a fixed-parameter overload when the argument types match it, and falls back
         * to these vararg forms for any other argument list.
         */
        private fun decodeText(vararg args: Any?): String = throw IllegalStateException("hidden name: decodeText")

        private fun decryptString(vararg args: Any?): String = throw IllegalStateException("hidden name: decryptString")

        private fun decodeString(vararg args: Any?): String = throw IllegalStateException("hidden name: decodeString")

        private fun decodeFieldName(vararg args: Any?): String = throw IllegalStateException("hidden name: decodeFieldName")

        private fun decodeMethodName(vararg args: Any?): String = throw IllegalStateException("hidden name: decodeMethodName")

        private fun dispatchDecode(args: Array<Any?>, first: Int, second: Int, third: Int): Any? =
            throw IllegalStateException("hidden member: dispatchDecode")

        // The tables are empty, as every table of the SDK here.
        internal fun initEncodedBlock() {
            // Called first in the companion's first init block, so encodedBlockA is set before
            // anything reads it.
            encodedBlockA = byteArrayOf()
        }

        internal fun initMethodBytes() {
            methodBytes = byteArrayOf()
        }

        /**
         * Runs before SdsCommon() is built, so the outer init block's decryptString call finds
         * subkeys set.
         */
        internal fun initKeys() {
            subkeys = intArrayOf()
        }

        /**
         * Routes through the single instance and throws IllegalStateException if its preferences
         * were never opened.
         */
        private fun loadPreferences(): SharedPreferences = instance.getPreferences()

        /**
         * Reads from the single instance's store and returns `fallback` when the key is absent.
         */
        private fun readString(key: String?, fallback: String?): String? = instance.getPreferences().getString(key, fallback)
    }

    /**
     * Opens the encrypted store once per instance. The key-value file is named prefsName, its
     * master key uses alias appTag with AES256_GCM, keys are encrypted with AES256_SIV and values
     * with AES256_GCM. Both creation failures are wrapped in RuntimeException.
     */
    private fun initPreferences(context: Context) {
        val c = 2 % 2
        // counter and ctr are companion fields, so this outer method shares them with the
        // companion's own stepping.
        counter = (ctr + 117) % 128
        // An existing store makes the call a no-op, which is why persist and initialize can both
        // call it.
        if ((prefs != null)) {
            return
        }
        val prefOne: SharedPreferences
        try {
            val prefTeo = prefsName
            val app = appTag
            val pref: SharedPreferences = EncryptedSharedPreferences.create(
                context,
                prefTeo,
                MasterKey.Builder(context, app)
                    .setKeyScheme(MasterKey.KeyScheme.AES256_GCM)
                    .build(),
                EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
                EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
            )
            prefOne = pref
            // The editor is created before prefs is assigned. If create throws, prefs stays null
            // and a later call tries the whole creation again.
            prefsEditor = prefOne.edit()
        } catch (t: GeneralSecurityException) {
            val message = arrayOfNulls<Any>(1)
            decodeString(
                "\u0000\u0000\u0000\u0000", "", KeyEvent.getMaxKeyCode() shr 16,
                TextUtils.getTrimmedLength("").toChar(),
                "",
                message
            )
            throw RuntimeException((message[0] as String).intern() + t.message, t)
        } catch (t: IOException) {
            val message = arrayOfNulls<Any>(1)
            decodeString(
                "\u0000\u0000\u0000\u0000", "", Color.rgb(0, 0, 0) + 16777216,
                Color.blue(0).toChar(),
                "",
                message
            )
            throw RuntimeException((message[0] as String).intern() + t.message, t)
        }
        val next = counter + 63
        ctr = next % 128
        if (next % 2 == 0) {
            prefs = prefOne
            val crash = 31 / 0
            return
        }
        // prefs is assigned last, so getPreferences sees it only after creation and editor setup
        // have both succeeded.
        prefs = prefOne
    }

    /**
     * Returns the opened store, or throws IllegalStateException with a decoded message when
     * initPreferences has not succeeded yet.
     */
    private fun getPreferences(): SharedPreferences {
        val o = 2 % 2
        val next = counter + 125
        ctr = next % 128
        if (next % 2 == 0) {
            throw NullPointerException()
        }
        val current = prefs
        if (current != null) {
            return current
        }
        val message = arrayOfNulls<Any>(1)
        // lastIndexOf on an empty string returns -1, so the message length is 99.
        decryptString(intArrayOf(), TextUtils.lastIndexOf("", '0') + 100, message)
        throw IllegalStateException((message[0] as String).intern())
    }

    private var preferences: SharedPreferences? = null
}
