/*
 * Converts byte arrays to text and turns text into lowercase hex digests, producing every charset,
 * digest, class, method and field name it needs at run time from private decoders instead of
 * string literals. Each public method first reads a shared state array from a static field found
 * by reflection. If that array's first long is greater than the time from MethodTable, the method
 * makes a copy with a new xorshift seed. Otherwise it asks a reflectively loaded class for a fresh
 * array. It then stores the time plus a fixed offset as the new expiry, writes the array back to
 * the field, and only then decodes its charset name and does the conversion. The decoders read the
 * tables and keys that init sets, and the counter fields are advanced modulo 128 as calls go by,
 * with their parity choosing branches in several places.
 */
package com.selbevia.origo.crypto

import com.guard.runtime.StreamCipherState
import com.guard.runtime.reflect.MethodTable
import com.guard.runtime.reflect.ReflectionCache
import android.graphics.Color
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.media.AudioTrack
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

import com.assaabloy.seos.access.internal.util.HexUtils
import java.lang.reflect.Field
import java.lang.reflect.Method
import java.nio.charset.Charset
import java.security.MessageDigest
import java.util.Locale

/**
 * A Kotlin object, so all fields below are one shared set per class loader, and init runs once
 * before the first member is used.
 */
object StringDecoder {
    // XOR masks applied to the encoded tables and keys
    private val CIPHER_MASK: Long = 0xfae3954de3471c89uL.toLong()
    /**
     * Xored with indexKey, lengthKey and each byteTable or shortTable entry in decodeTableString
     * before the value is used. CIPHER_MASK does the same for maskLong, maskInt and maskChar in
     * decodeCipherString.
     */
    private val TABLE_MASK: Long = 0x8b5df8d5900b67e2uL.toLong()

    /**
     * Table of deltas for decodeFieldName: each output byte after the first is the previous byte
     * minus the next entry.
     */
    private var nameBytes: ByteArray? = null
    private var nameSeed = 0
    /**
     * Table of deltas for decodeMethodName. Its size also feeds the arguments of one method lookup
     * in decodeCipherString.
     */
    private var methodNameBytes: ByteArray? = null
    /**
     * Table of deltas for decodeClassName. Entries 5 and 8 also serve as seed arguments when the
     * public methods fall back to a fresh state array.
     */
    private var classNameBytes: ByteArray? = null
    private var classNameSeed = 0
    private var methodNameSeed = 0
    /**
     * Read by decodeTableString when byteTable is null or when its parity check picks the short
     * path. Entries are xored with TABLE_MASK before use.
     */
    private var shortTable: ShortArray? = null
    /**
     * flowCounter and flowToggle each get (the other + constant) % 128 inside the decoders. The
     * parity of the sum picks a branch in decodeTableString.
     */
    private var flowCounter = 0
    private var flowToggle = 0
    /**
     * Same scheme as flowCounter/flowToggle, but advanced by the public methods. In hashHex and
     * stringFromBytes, the parity of the step chooses which branch runs.
     */
    private var stateCounter = 0
    private var stateToggle = 0
    /**
     * indexKey and lengthKey are passed raw to the reflective index helper and also xored with
     * TABLE_MASK to give offsets. charKey goes only to the helper that yields the first character.
     */
    private var indexKey = 0
    private var lengthKey = 0
    private var charKey = 0
    /**
     * When non-null, decodeTableString builds unmasked copies of this table on each call. The
     * field itself is never rewritten there.
     */
    private var byteTable: ByteArray? = null
    /**
     * These three are each xored with CIPHER_MASK and folded into every output char of
     * decodeCipherString. Only their low 16 bits reach the result.
     */
    private var maskLong = 0L
    private var maskInt = 0
    private var maskChar = '\u0000'

    /**
     * Kotlin runs property initialisers and init blocks in text order, so this block runs after
     * the defaults above. The values set here are the ones the decoders see.
     */
    init {
        initMethodNameBytes()
        flowCounter = 0
        flowToggle = 1
        initClassNameBytes()
        initNameBytes()
        stateCounter = 0
        stateToggle = 1
        indexKey = -1625486879
        lengthKey = -1878300715
        charKey = -1469395379
        byteTable = byteArrayOf()
        maskLong = 2746480487304196729L
        maskInt = -481878903
        maskChar = '\u1c89'
    }

    /**
     * Hashes value and returns the digest as lowercase hex. Before hashing it refreshes the shared
     * state array, because the charset offset below is derived from that array's seed.
     */
    @JvmStatic
    fun hashHex(value: String): String {
        // With stateToggle at its init value 1, this gives 44. The branchStep below is then 77,
        // which is odd, so the first call after init takes the index-0 branch.
        val toggleStep = stateToggle + 43
        stateCounter = toggleStep % 128
        // Looks up the cached field by id and only resolves it by name on a miss. The same id is
        // used again before the write-back, so both reads and writes target one field.
        var storedField = ReflectionCache.lookup(86474412)
        if (storedField == null) {
            val scrollFriction = ViewConfiguration.getScrollFriction()
            val offset = (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1) + 960
            val size = 19 - Gravity.getAbsoluteGravity(0, 0)
            val key = View.combineMeasuredStates(0, 0).toChar()
            val zero: Byte = 0
            val name = arrayOfNulls<Any>(1)
            decodeFieldName(zero.toShort(), zero.toShort(), zero.toInt(), name)
            storedField = ReflectionCache.resolve(offset, size, key, 872400752, false, name[0] as String, null)
        }
        // A null result means no state has been stored yet, so the code skips straight to the
        // fallback fetch below.
        val storedState = (storedField as Field).get(null) as Array<Any?>?
        var currentTime = 0L
        var keyState: Array<Any?>? = null
        if (storedState != null) {
            val branchStep = stateCounter + 33
            stateToggle = branchStep % 128
            val expiry: Long
            // Even steps compare against element 1 of the second stored array using
            // MethodTable.methods[1]. Odd steps use element 0 of the first array and methods[0].
            if (branchStep % 2 == 0) {
                expiry = (storedState[1] as LongArray)[1]
                currentTime = (MethodTable.methods[1] as Method).invoke(null, *arrayOfNulls<Any>(1)) as Long
            } else {
                expiry = (storedState[0] as LongArray)[0]
                currentTime = (MethodTable.methods[0] as Method).invoke(null) as Long
            }
            // The stored array is reused only while its expiry is strictly later than the current
            // time. An equal time counts as expired and forces a fresh fetch.
            if (expiry > currentTime) {
                // Stored state is still valid: copy it with a fresh time-based seed
                val times = LongArray(1)
                keyState = arrayOf(times, IntArray(1))
                times[0] = (storedState[0] as LongArray)[0]
                val now = System.currentTimeMillis().toInt()
                val inverted = now.inv()
                var seed = 64916055 + ((0xce5eb3d6.toInt() or now).inv() or 0x21810c20 or (inverted or 0x3db16ded).inv()) * 886 +
                        ((inverted or 0x31a14c29).inv() or 0x2d912de4) * -1772 + (inverted or 0x2d912de4).inv() * 886 + 439178438
                // Three xorshift steps (left 13, right 17, left 5) scramble the time-derived
                // value. The result becomes the seed in the copy's int array, leaving the stored
                // array's seed untouched.
                seed = (seed shl 13) xor seed
                seed = seed xor (seed ushr 17)
                (keyState[1] as IntArray)[0] = seed xor (seed shl 5)
                val nextStep = stateCounter + 43
                stateToggle = nextStep % 128
            }
        }
        // Taken when there is no stored array or it has expired. A class name is decoded and
        // loaded, and the decoded static method, which takes one int, returns the new state array.
        if (keyState == null) {
            keyState = try {
                val start = Process.getGidForName("") - 945924427
                val packedPosition = ExpandableListView.getPackedPositionForGroup(0)
                val lengthSeed = -56 - (if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1)
                val mask = ((ViewConfiguration.getLongPressTimeout() shr 16) - 20).toByte()
                val elapsedRealtime = SystemClock.elapsedRealtime()
                val delta = (71 - (if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1)).toShort()
                val position = -253128196 - TextUtils.lastIndexOf("", '0')
                val className = arrayOfNulls<Any>(1)
                decodeTableString(start, lengthSeed, mask, delta, position, className)
                // intern returns the canonical instance of the decoded name. Class.forName
                // resolves it through the caller's class loader.
                val holder = Class.forName((className[0] as String).intern())
                val nameByte = (classNameBytes!![8] - 1).toByte()
                val methodName = arrayOfNulls<Any>(1)
                decodeClassName(nameByte, nameByte.toShort(), nameByte, methodName)
                holder.getMethod(methodName[0] as String, Int::class.javaPrimitiveType).invoke(null, 439178438) as Array<Any?>
            } catch (e: Throwable) {
                // Method.invoke wraps what the target throws in an exception whose cause is the
                // original. Rethrowing the cause surfaces that original, while exceptions without
                // a cause are rethrown as they are.
                throw e.cause ?: e
            }
            currentTime = (keyState[0] as LongArray)[0]
        }
        (keyState[0] as LongArray)[0] = currentTime + 4968L
        var stateField = ReflectionCache.lookup(86474412)
        if (stateField == null) {
            val offset = KeyEvent.normalizeMetaState(0) + 961
            val size = TextUtils.lastIndexOf("", '0') + 20
            val key = (ViewConfiguration.getTouchSlop() shr 8).toChar()
            val zero: Byte = 0
            val name = arrayOfNulls<Any>(1)
            decodeFieldName(zero.toShort(), zero.toShort(), zero.toInt(), name)
            stateField = ReflectionCache.resolve(offset, size, key, 872400752, false, name[0] as String, null)
        }
        (stateField as Field).set(null, keyState)
        try {
            // The charset name text is built from two parts: a prefix from the cipher decoder and
            // a suffix from the table decoder.
            val cipherOffset = TextUtils.indexOf("", "", 0) - 1194907067
            val cipherMask = TextUtils.getOffsetAfter("", 0).toChar()
            val prefix = arrayOfNulls<Any>(1)
            decodeCipherString("", "", cipherOffset, cipherMask, "", prefix)
            val prefixText = (prefix[0] as String).intern()
            val start = -945924442 - (Process.myPid() shr 22)
            val lengthSeed = (ViewConfiguration.getKeyRepeatDelay() shr 16) - 56
            val mask = (99 - (ViewConfiguration.getScrollBarFadeDuration() shr 16)).toByte()
            val delta = ((ViewConfiguration.getKeyRepeatDelay() shr 16) - 109).toShort()
            val threadTime = SystemClock.currentThreadTimeMillis()
            val position = -253128143 - (if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1)
            val suffix = arrayOfNulls<Any>(1)
            decodeTableString(start, lengthSeed, mask, delta, position, suffix)
            // The two parts are joined before slicing, so the offset computed below may start
            // inside either part.
            val charsetNames = prefixText + (suffix[0] as String).intern()
            // Derives the start offset of the charset name from the key seed
            val seedValue = (keyState[1] as IntArray)[0]
            val square = seedValue * seedValue
            val scaledA = -(1961296668 * seedValue)
            val sumA = ((square or scaledA) shl 1) - (square xor scaledA)
            val scaledB = -(seedValue * -1417054650)
            val sumB = (sumA xor scaledB) + ((scaledB and sumA) shl 1)
            val mixed = (sumB xor 0xbbd37261.toInt()) + ((0xbbd37261.toInt() and sumB) shl 1)
            val highA = ((mixed shr 18) - 32767) / 16384
            val highAOdd = ((highA or 1) shl 1) - (highA xor 1)
            val shiftedB = mixed shr 15
            val highB = (((shiftedB or 0xfffc0001.toInt()) shl 1) - (shiftedB xor 0xfffc0001.toInt())) / 131072
            val folded = -(((mixed xor highAOdd) + ((highAOdd and mixed) shl 1)) xor ((highB and 1) + (highB or 1)))
            val biased = (folded xor 9) + ((folded and 9) shl 1)
            val topBits = biased shr 29
            val topScaled = ((topBits and 0xe.inv()) + (topBits or 0xfffffff1.toInt())) / 8
            val topOdd = (topScaled and 1) + (topScaled or 1)
            // The substring start is 157869 divided by a product masked from the derived seed
            // value. Every seed therefore has to map to an offset that leaves a valid charset
            // name.
            val charset = Charset.forName(charsetNames.substring(157869 / ((-((topOdd and 1) + (topOdd or 1)) and biased) * 1949)))
            // String.toByteArray encodes value with that charset. Characters the charset cannot
            // encode are replaced with its replacement bytes rather than raising an error.
            val bytes = value.toByteArray(charset)
            val algorithmStart = View.MeasureSpec.getSize(0) - 945924444
            val algorithmLengthSeed = -56 - (ViewConfiguration.getMaximumFlingVelocity() shr 16)
            val algorithmMask = (-38 - Color.blue(0)).toByte()
            val algorithmDelta = (TextUtils.getTrimmedLength("") - 23).toShort()
            val algorithmPosition = -253128139 - TextUtils.getTrimmedLength("")
            val algorithm = arrayOfNulls<Any>(1)
            decodeTableString(algorithmStart, algorithmLengthSeed, algorithmMask, algorithmDelta, algorithmPosition, algorithm)
            // Both the digest algorithm and the charset are decoded names. An unknown algorithm
            // makes getInstance throw NoSuchAlgorithmException.
            val digest = MessageDigest.getInstance((algorithm[0] as String).intern()).digest(bytes)
            val hex = HexUtils.toHex(digest)
            val locale = Locale.getDefault()
            // Lowercasing with the default locale means any uppercase letters in the hex from
            // HexUtils come out lowercase.
            return hex.lowercase(locale)
        } catch (e: Exception) {
            // Any checked or runtime failure in the block, such as an unknown charset or algorithm
            // or an arithmetic error while deriving the offset, reaches the caller as a
            // RuntimeException with the original as its cause.
            throw RuntimeException(e)
        }
    }

    /**
     * Decodes cipherText char by char into out[0]. The work happens on copies of seedText and
     * keyText, mixed by four reflectively resolved helpers that share the StreamCipherState
     * cursor. Null texts fail at the !! checks below.
     */
    private fun decodeCipherString(
        keyText: String?,
        seedText: String?,
        keyOffset: Int,
        seedMask: Char,
        cipherText: String?,
        out: Array<Any?>,
    ) {
        val cipherChars: CharArray?
        if (cipherText != null) {
            val step = flowToggle + 15
            flowCounter = step % 128
            cipherChars = cipherText.toCharArray()
        } else {
            cipherChars = null
        }
        val seedChars: CharArray?
        if (seedText != null) {
            val step = flowToggle + 43
            flowCounter = step % 128
            seedChars = seedText.toCharArray()
        } else {
            seedChars = null
        }
        val keyChars = keyText?.toCharArray()
        val cursor = StreamCipherState()
        // The copies let the loop overwrite seed and key chars without touching the arrays from
        // toCharArray. Before the loop, the first seed char is xored with seedMask and the third
        // key char is shifted by keyOffset.
        val seedLength = seedChars!!.size
        val seedCopy = CharArray(seedLength)
        val keyLength = keyChars!!.size
        val keyCopy = CharArray(keyLength)
        System.arraycopy(seedChars, 0, seedCopy, 0, seedLength)
        System.arraycopy(keyChars, 0, keyCopy, 0, keyLength)
        seedCopy[0] = (seedCopy[0].code xor seedMask.code).toChar()
        keyCopy[2] = (keyCopy[2].code + keyOffset).toChar()
        val cipherLength = cipherChars!!.size
        val result = CharArray(cipherLength)
        cursor.index = 0
        val step = flowCounter + 71
        flowToggle = step % 128
        // Each round does four things in order: it asks two helpers for a key index and a seed
        // index, lets a third update the cursor from a scaled seed char and a key char, and takes
        // a replacement char from the fourth. This order matters because the third helper sets
        // cursor.value, which is read right after.
        while (cursor.index < cipherLength) {
            val keyIndex = try {
                var method = ReflectionCache.lookup(71185194)
                if (method == null) {
                    val offset = (ViewConfiguration.getTouchSlop() shr 8) + 1000
                    val minVolume = AudioTrack.getMinVolume()
                    val size = (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1) + 19
                    val key = KeyEvent.keyCodeFromString("").toChar()
                    val nameLength = methodNameBytes!!.size.toByte()
                    method = ReflectionCache.resolve(offset, size, key, 853969654, false,
                            decodeMethodName(0, nameLength.toInt(), (nameLength - 4).toByte()),
                            arrayOf<Class<*>?>(Any::class.java))
                }
                (method as Method).invoke(null, cursor) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            val seedIndex = try {
                var method = ReflectionCache.lookup(-1480737049)
                if (method == null) {
                    val pointLength = PointF.length(0.0f, 0.0f)
                    val offset = (if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1) + 283
                    val size = 18 - View.MeasureSpec.getMode(0)
                    val key = (TextUtils.indexOf("", '0') + 1).toChar()
                    val zero: Byte = 0
                    val two = (zero + 2).toByte()
                    method = ReflectionCache.resolve(offset, size, key, -1855649989, false,
                            decodeMethodName(zero, two.toInt(), (two - 2).toByte()),
                            arrayOf<Class<*>?>(Any::class.java))
                }
                (method as Method).invoke(null, cursor) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            // The multiplication is done on Int, so large seed codes wrap. For example, code 3
            // gives 98154.
            val scaledSeed = seedCopy[cursor.index % 4].code * 32718
            val keyChar = keyCopy[keyIndex]
            try {
                var method = ReflectionCache.lookup(-637463068)
                if (method == null) {
                    val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                    val offset = 377 - (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1)
                    val size = 18 - Drawable.resolveOpacity(0, 0)
                    val key = View.getDefaultSize(0, 0).toChar()
                    val zero: Byte = 0
                    method = ReflectionCache.resolve(offset, size, key, -321278920, false,
                            decodeMethodName(zero, zero.toInt(), zero),
                            arrayOf<Class<*>?>(Any::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType))
                }
                (method as Method).invoke(null, cursor, scaledSeed, keyChar.code)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            // Unlike scaledSeed, this scaled value uses the seed char at the helper-chosen index
            // rather than cursor.index % 4.
            val mixedSeed = seedCopy[seedIndex].code * 32718
            val currentKeyChar = keyCopy[keyIndex]
            val replacement = try {
                var method = ReflectionCache.lookup(-777083547)
                if (method == null) {
                    val offset = (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 339
                    val size = View.combineMeasuredStates(0, 0) + 19
                    val key = (Process.getGidForName("") + 19654).toChar()
                    val zero: Byte = 0
                    val three = (zero + 3).toByte()
                    method = ReflectionCache.resolve(offset, size, key, -411689799, false,
                            decodeMethodName(zero, three.toInt(), (three - 3).toByte()),
                            arrayOf<Class<*>?>(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType))
                }
                (method as Method).invoke(null, mixedSeed, currentKeyChar.code) as Char
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            // Writing both copies at seedIndex lets later rounds see the mixed values. This is
            // what makes each output char depend on all earlier ones.
            keyCopy[seedIndex] = replacement
            seedCopy[seedIndex] = cursor.value
            val cipherChar = cipherChars[cursor.index]
            // The output char is the updated seed char xor the cipher char xor the three unmasked
            // values. The final toChar keeps only 16 bits, so only the low 16 bits of each term
            // matter.
            result[cursor.index] = ((seedCopy[seedIndex].code xor cipherChar.code).toLong()
                    xor (maskLong xor CIPHER_MASK)
                    xor (maskInt.toLong() xor CIPHER_MASK).toInt().toLong()
                    xor (maskChar.code.toLong() xor CIPHER_MASK).toInt().toChar().code.toLong()).toInt().toChar()
            cursor.index++
        }
        // out[0] is the only result. Any failure throws before this point, so out stays unset in
        // that case.
        out[0] = String(result)
    }

    /**
     * Decodes bytes into a String using a charset whose name is decoded at run time. First it
     * refreshes the shared state array in the same way as hashHex, but with no parity branch and
     * with an expiry offset of 4902.
     */
    @JvmStatic
    fun bytesToString(bytes: ByteArray): String {
        var storedField = ReflectionCache.lookup(86474412)
        if (storedField == null) {
            val offset = 961 - TextUtils.indexOf("", "")
            val size = ExpandableListView.getPackedPositionChild(0L) + 20
            val key = (ViewConfiguration.getTapTimeout() shr 16).toChar()
            val zero: Byte = 0
            val name = arrayOfNulls<Any>(1)
            decodeFieldName(zero.toShort(), zero.toShort(), zero.toInt(), name)
            storedField = ReflectionCache.resolve(offset, size, key, 872400752, false, name[0] as String, null)
        }
        val storedState = (storedField as Field).get(null) as Array<Any?>?
        var currentTime = 0L
        var keyState: Array<Any?>? = null
        // Only element 0 and MethodTable.methods[0] are consulted here, unlike the
        // parity-dependent choice in hashHex.
        if (storedState != null) {
            val step = stateCounter + 69
            stateToggle = step % 128
            val expiry = (storedState[0] as LongArray)[0]
            currentTime = (MethodTable.methods[0] as Method).invoke(null) as Long
            if (expiry > currentTime) {
                // Stored state is still valid: copy it with a fresh time-based seed
                val times = LongArray(1)
                keyState = arrayOf(times, IntArray(1))
                times[0] = (storedState[0] as LongArray)[0]
                val now = System.currentTimeMillis().toInt()
                val inverted = now.inv()
                var seed = 401116673 + ((now or 0x3ae2061f).inv() or (0xdbaf8c11.toInt() or (0xc51df9e0.toInt() or inverted).inv())) * -564 +
                        (now or 0xfbef8e1f.toInt()).inv() * 1128 + ((0xdbaf8c11.toInt() or inverted).inv() or 0xc10d8800.toInt()) * 564 + 1719194057
                seed = (seed shl 13) xor seed
                seed = seed xor (seed ushr 17)
                (keyState[1] as IntArray)[0] = seed xor (seed shl 5)
                val nextStep = stateCounter + 99
                stateToggle = nextStep % 128
            }
        }
        // The class name comes from decodeTableString as in hashHex, but the method name is
        // decoded with two different seeds taken from classNameBytes entries 8 and 5, and the
        // fetch passes a different int argument.
        if (keyState == null) {
            keyState = try {
                val start = -945924429 - TextUtils.indexOf("", '0', 0, 0)
                val lengthSeed = TextUtils.lastIndexOf("", '0', 0, 0) - 55
                val mask = (85 - (KeyEvent.getMaxKeyCode() shr 16)).toByte()
                val delta = (48 - Color.blue(0)).toShort()
                val position = TextUtils.indexOf("", "", 0, 0) - 253128134
                val className = arrayOfNulls<Any>(1)
                decodeTableString(start, lengthSeed, mask, delta, position, className)
                val holder = Class.forName((className[0] as String).intern())
                val table = classNameBytes
                val first = (table!![8] - 1).toByte()
                val second = (-table[5]).toByte()
                val methodName = arrayOfNulls<Any>(1)
                decodeClassName(first, second.toShort(), (second - 2).toByte(), methodName)
                holder.getMethod(methodName[0] as String, Int::class.javaPrimitiveType).invoke(null, 1719194057) as Array<Any?>
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            currentTime = (keyState[0] as LongArray)[0]
        }
        (keyState[0] as LongArray)[0] = currentTime + 4902L
        var stateField = ReflectionCache.lookup(86474412)
        if (stateField == null) {
            val actionTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
            val offset = (if (actionTimeout < 0L) -1 else if (actionTimeout == 0L) 0 else 1) + 960
            val size = 18 - MotionEvent.axisFromString("")
            val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
            val key = (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1).toChar()
            val zero: Byte = 0
            val name = arrayOfNulls<Any>(1)
            decodeFieldName(zero.toShort(), zero.toShort(), zero.toInt(), name)
            stateField = ReflectionCache.resolve(offset, size, key, 872400752, false, name[0] as String, null)
        }
        (stateField as Field).set(null, keyState)
        // Seeds for the charset name. Several terms use well-known results, such as
        // TextUtils.indexOf on an empty string returning -1, which makes delta 108.
        val start = -945924454 - (ViewConfiguration.getDoubleTapTimeout() shr 16)
        val lengthSeed = (ViewConfiguration.getJumpTapTimeout() shr 16) - 56
        val mask = (Process.getGidForName("") - 36).toByte()
        val delta = (TextUtils.indexOf("", '0') + 109).toShort()
        val position = Color.argb(0, 0, 0, 0) - 253128079
        val charsetName = arrayOfNulls<Any>(1)
        decodeTableString(start, lengthSeed, mask, delta, position, charsetName)
        val charset = Charset.forName((charsetName[0] as String).intern())
        // String(ByteArray, Charset) replaces malformed or unmappable input with the charset's
        // replacement string instead of throwing. An unknown charset name still throws from
        // Charset.forName, unwrapped.
        return String(bytes, charset)
    }

    /**
     * Also decodes bytes into a String. It differs from bytesToString in its state handling: a
     * parity branch, the fallback class name coming from decodeClassName, and an expiry offset of
     * 5025.
     */
    @JvmStatic
    fun stringFromBytes(bytes: ByteArray): String {
        // With stateToggle at its init value 1, step is 48, which is even, so the else branch
        // reads the stored field. The state fields shift with every call, so later calls can land
        // on the odd branch.
        val step = stateToggle + 47
        stateCounter = step % 128
        var currentTime = 0L
        var keyState: Array<Any?>? = null
        val storedState: Array<Any?>?
        if (step % 2 != 0) {
            var storedField = ReflectionCache.lookup(86474412)
            if (storedField == null) {
                val offset = 961 - (ViewConfiguration.getFadingEdgeLength() shr 16)
                val size = (ViewConfiguration.getKeyRepeatDelay() shr 16) + 19
                val key = ((Process.getThreadPriority(0) + 20) shr 6).toChar()
                val zero: Byte = 0
                val name = arrayOfNulls<Any>(1)
                decodeFieldName(zero.toShort(), zero.toShort(), zero.toInt(), name)
                storedField = ReflectionCache.resolve(offset, size, key, 872400752, false, name[0] as String, null)
            }
            storedState = (storedField as Field).get(null) as Array<Any?>?
            // Always throws ArithmeticException on this branch
            88 / 0
        } else {
            var storedField = ReflectionCache.lookup(86474412)
            if (storedField == null) {
                val offset = TextUtils.indexOf("", '0') + 962
                val size = TextUtils.lastIndexOf("", '0') + 20
                val key = (ViewConfiguration.getTouchSlop() shr 8).toChar()
                val zero: Byte = 0
                val name = arrayOfNulls<Any>(1)
                decodeFieldName(zero.toShort(), zero.toShort(), zero.toInt(), name)
                storedField = ReflectionCache.resolve(offset, size, key, 872400752, false, name[0] as String, null)
            }
            storedState = (storedField as Field).get(null) as Array<Any?>?
        }
        // Here the seed of a reused copy does not advance stateToggle, unlike in the other two
        // methods. stateToggle is only advanced on the fallback path.
        if (storedState != null) {
            val expiry = (storedState[0] as LongArray)[0]
            currentTime = (MethodTable.methods[0] as Method).invoke(null) as Long
            if (expiry > currentTime) {
                // Stored state is still valid: copy it with a fresh time-based seed
                val times = LongArray(1)
                keyState = arrayOf(times, IntArray(1))
                times[0] = (storedState[0] as LongArray)[0]
                val now = System.currentTimeMillis().toInt()
                val inverted = now.inv()
                var seed = 432339724 + ((0xc55a59d8.toInt() or inverted).inv() or (0x3eadf7e7 or now).inv()) * -831 +
                        (0xe5dedbfe.toInt() or now).inv() * -1662 +
                        ((now or 0x3aa5a627).inv() or ((inverted or 0xdb732c19.toInt()).inv() or (0x248cd3e6 or now).inv())) * 831 + 1226971687
                seed = (seed shl 13) xor seed
                seed = seed xor (seed ushr 17)
                (keyState[1] as IntArray)[0] = seed xor (seed shl 5)
            }
        }
        // Both names are decoded by decodeClassName from classNameBytes entry 8. The class name is
        // not interned here, which Class.forName does not need.
        if (keyState == null) {
            keyState = try {
                val table = classNameBytes
                val first = table!![8]
                val same = first
                val className = arrayOfNulls<Any>(1)
                decodeClassName((first - 1).toByte(), same.toShort(), same, className)
                val holder = Class.forName(className[0] as String)
                val nameByte = (table[8] - 1).toByte()
                val methodName = arrayOfNulls<Any>(1)
                decodeClassName(nameByte, nameByte.toShort(), nameByte, methodName)
                holder.getMethod(methodName[0] as String, Int::class.javaPrimitiveType).invoke(null, 1226971687) as Array<Any?>
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            currentTime = (keyState[0] as LongArray)[0]
            val nextStep = stateCounter + 59
            stateToggle = nextStep % 128
        }
        (keyState[0] as LongArray)[0] = currentTime + 5025L
        var stateField = ReflectionCache.lookup(86474412)
        if (stateField == null) {
            val offset = 960 - TextUtils.indexOf("", '0', 0)
            val maxVolume = AudioTrack.getMaxVolume()
            val size = (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) + 18
            val key = (ViewConfiguration.getPressedStateDuration() shr 16).toChar()
            val zero: Byte = 0
            val name = arrayOfNulls<Any>(1)
            decodeFieldName(zero.toShort(), zero.toShort(), zero.toInt(), name)
            stateField = ReflectionCache.resolve(offset, size, key, 872400752, false, name[0] as String, null)
        }
        (stateField as Field).set(null, keyState)
        // Same sequence as in bytesToString: decode the charset name, then convert. Only the seeds
        // differ, so the two methods can decode with different charsets.
        val start = TextUtils.indexOf("", '0') - 945924441
        val lengthSeed = -56 - (KeyEvent.getMaxKeyCode() shr 16)
        val mask = (Gravity.getAbsoluteGravity(0, 0) + 99).toByte()
        val complexValue = TypedValue.complexToFloat(0)
        val delta = ((if (complexValue > 0.0f) 1 else if (complexValue == 0.0f) 0 else -1) - 109).toShort()
        val position = -253128144 - KeyEvent.keyCodeFromString("")
        val charsetName = arrayOfNulls<Any>(1)
        decodeTableString(start, lengthSeed, mask, delta, position, charsetName)
        val charset = Charset.forName((charsetName[0] as String).intern())
        // As in bytesToString, malformed input is replaced rather than rejected.
        return String(bytes, charset)
    }

    /**
     * Builds a string from a slice of shortTable or byteTable into out[0]. The length comes from a
     * helper, or from the table itself when the helper returns -1. A helper gives the first char,
     * and each later char is the previous one plus a masked table entry, read from the end of the
     * slice backwards.
     */
    private fun decodeTableString(seed: Int, lengthSeed: Int, mask: Byte, delta: Short, position: Int, out: Array<Any?>) {
        val state = StreamCipherState()
        val builder = StringBuilder()
        val lengthKeyValue = lengthKey
        // The helper maps lengthSeed and the raw lengthKey to a length. A result of -1 means the
        // length is stored inside the table instead.
        var length = try {
            var method = ReflectionCache.lookup(983985381)
            if (method == null) {
                val offset = Color.rgb(0, 0, 0) + 16778157
                val size = 19 - TextUtils.indexOf("", '0', 0, 0)
                val key = (-1 - MotionEvent.axisFromString("")).toChar()
                val zero: Byte = 0
                method = ReflectionCache.resolve(offset, size, key, 209638713, false,
                        decodeMethodName(zero, zero.toInt() or 7, zero),
                        arrayOf<Class<*>?>(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType))
            }
            (method as Method).invoke(null, lengthSeed, lengthKeyValue) as Int
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
        // fromTable also adds 1 to the start position below, to step past the table entry that
        // held the length.
        val fromTable = if (length == -1) 1 else 0
        if (fromTable != 0) {
            var table = byteTable
            if (table != null) {
                val decoded = ByteArray(table.size)
                for (index in 0 until table.size) {
                    val raw = table[index]
                    decoded[index] = try {
                        var method = ReflectionCache.lookup(-1656171005)
                        if (method == null) {
                            val offset = ExpandableListView.getPackedPositionType(0L) + 1222
                            val size = 20 - (ViewConfiguration.getMaximumFlingVelocity() shr 16)
                            val key = View.resolveSizeAndState(0, 0, 0).toChar()
                            val zero: Byte = 0
                            method = ReflectionCache.resolve(offset, size, key, -1416597537, false,
                                    decodeMethodName(zero, zero.toInt() or 9, zero),
                                    arrayOf<Class<*>?>(Int::class.javaPrimitiveType))
                        }
                        (method as Method).invoke(null, raw.toInt()) as Byte
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                table = decoded
            }
            if (table != null) {
                val currentTable = byteTable
                val indexKeyValue = indexKey
                val tableIndex = try {
                    var method = ReflectionCache.lookup(983985381)
                    if (method == null) {
                        val offset = 941 - View.MeasureSpec.getSize(0)
                        val size = 19 - MotionEvent.axisFromString("")
                        val key = ((Process.getThreadPriority(0) + 20) shr 6).toChar()
                        val zero: Byte = 0
                        method = ReflectionCache.resolve(offset, size, key, 209638713, false,
                                decodeMethodName(zero, zero.toInt() or 7, zero),
                                arrayOf<Class<*>?>(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType))
                    }
                    (method as Method).invoke(null, position, indexKeyValue) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // The length is the unmasked table byte plus the unmasked lengthKey, truncated to
                // a signed byte, so anything above 127 wraps negative. For example, 120 + 10 gives
                // -126.
                length = ((currentTable!![tableIndex].toLong() xor TABLE_MASK).toInt().toByte() +
                        (lengthKey.toLong() xor TABLE_MASK).toInt()).toByte().toInt()
            } else {
                // Without byteTable, the length is read from shortTable at position plus the
                // unmasked indexKey, and truncated to a short instead of a byte.
                length = ((shortTable!![position + (indexKey.toLong() xor TABLE_MASK).toInt()].toLong() xor TABLE_MASK).toInt().toShort() +
                        (lengthKey.toLong() xor TABLE_MASK).toInt()).toShort().toInt()
            }
        }
        // A length of zero or less skips decoding, and out[0] gets an empty string.
        if (length > 0) {
            // Sets the cursor to the last entry of the slice. The loop below walks it down with
            // position--, so entries are consumed from the end towards position.
            state.position = position + length - 2 + (indexKey.toLong() xor TABLE_MASK).toInt() + (if (fromTable != 1) 0 else 1)
            val charKeyValue = charKey
            // The helper receives the state, seed, charKey and builder, and returns the builder.
            // The cast relies on that, and state.current then holds the first char.
            val target = try {
                var method = ReflectionCache.lookup(-285492684)
                if (method == null) {
                    val offset = KeyEvent.normalizeMetaState(0) + 227
                    val size = (Process.myPid() shr 22) + 18
                    val key = (-1 - MotionEvent.axisFromString("")).toChar()
                    val zero: Byte = 0
                    method = ReflectionCache.resolve(offset, size, key, -668793880, false,
                            decodeMethodName(zero, zero.toInt() or 6, zero),
                            arrayOf<Class<*>?>(Any::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Any::class.java))
                }
                (method as Method).invoke(null, state, seed, charKeyValue, builder)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            (target as StringBuilder).append(state.current)
            state.previous = state.current
            var table = byteTable
            if (table != null) {
                val decoded = ByteArray(table.size)
                for (index in 0 until table.size) {
                    val step = flowToggle + 47
                    flowCounter = step % 128
                    decoded[index] = (table[index].toLong() xor TABLE_MASK).toInt().toByte()
                }
                table = decoded
            }
            // With byteTable present, the parity of flowToggle + 13 picks the source: an odd sum
            // reads shortTable and an even sum reads byteTable. Without byteTable it always reads
            // shortTable.
            val useBytes: Int
            if (table != null) {
                val step = flowToggle + 13
                var next = step % 128
                flowCounter = next
                useBytes = if (step % 2 != 0) 0 else 1
                next += 89
                flowToggle = next % 128
            } else {
                useBytes = 0
            }
            state.count = 1
            // Each entry is unmasked, added to delta, truncated and xored with mask. mask.toInt()
            // sign-extends, so a negative mask also flips the high bits. Example: previous 'a'
            // (97) with entry + delta = 3 and mask 0 gives 'd' (100).
            while (state.count < length) {
                if (useBytes != 1) {
                    val entry = (shortTable!![state.position--].toLong() xor TABLE_MASK).toInt().toShort()
                    // The char is cumulative: an error in one entry shifts every later char of the
                    // string.
                    state.current = (state.previous.code + ((entry + delta).toShort().toInt() xor mask.toInt())).toChar()
                } else {
                    val step = flowToggle + 87
                    flowCounter = step % 128
                    if (step % 2 != 0) {
                        val currentTable = byteTable
                        val index = state.position
                        state.position = index % 0
                        val entry = (currentTable!![index].toLong() * -8404287733475088414L).toInt().toByte()
                        state.current = (state.previous.code shl ((entry + delta).toByte().toInt() xor mask.toInt())).toChar()
                    } else {
                        val entry = (byteTable!![state.position--].toLong() xor TABLE_MASK).toInt().toByte()
                        state.current = (state.previous.code + ((entry + delta).toByte().toInt() xor mask.toInt())).toChar()
                    }
                }
                builder.append(state.current)
                state.previous = state.current
                state.count++
            }
        }
        // out[0] receives the builder contents even when the length was not positive, so callers
        // always find a String there.
        out[0] = builder.toString()
    }

    /**
     * Builds a Latin-1 name from methodNameBytes. The first byte is 116 - valueSeed, and each
     * later byte adds the next table entry, starting from index 4 - 3 * indexSeed.
     */
    private fun decodeMethodName(lengthSeed: Byte, valueSeed: Int, indexSeed: Byte): String {
        var current = 116 - valueSeed
        val doubled = lengthSeed * 2
        val source = methodNameBytes
        var sourceIndex = 3 - indexSeed * 3
        // The output holds 1 - 2 * lengthSeed bytes, so lengthSeed must be 0 or negative. A value
        // of 1 already makes ByteArray throw NegativeArraySizeException.
        val output = ByteArray(1 - doubled)
        val last = 0 - doubled
        var index = 0
        if (source == null) {
            current += last
        }
        // With lengthSeed 0, the first pass returns after writing one byte, so no table entry is
        // read.
        while (true) {
            output[index] = current.toByte()
            if (index == last) {
                // The String(byte[], hibyte) constructor with hibyte 0 maps each byte to the char
                // with the same unsigned value, so byte -1 becomes U+00FF.
                return java.lang.String(output, 0).toString()
            }
            sourceIndex++
            index++
            current += source!![sourceIndex]
        }
    }

    /**
     * Called from init. Calling it again replaces the table that every later decodeFieldName call
     * reads.
     */
    @JvmStatic
    internal fun initNameBytes() {
        nameBytes = byteArrayOf()
        nameSeed = 173
    }

    @JvmStatic
    internal fun initClassNameBytes() {
        classNameBytes = byteArrayOf()
        classNameSeed = 209
    }

    /**
     * Runs first in init, before any decoder can read methodNameBytes.
     */
    @JvmStatic
    internal fun initMethodNameBytes() {
        methodNameBytes = byteArrayOf()
        methodNameSeed = 24
    }

    /**
     * Writes a Latin-1 name from nameBytes into out[0]. The first byte is 97 + 2 * valueSeed, and
     * each later byte subtracts the next entry, starting at index 4 - 2 * indexSeed.
     */
    private fun decodeFieldName(indexSeed: Short, valueSeed: Short, lengthSeed: Int, out: Array<Any?>) {
        val doubled = lengthSeed * 2
        var current = valueSeed * 2 + 97
        val source = nameBytes
        // The output size is 1 - 2 * lengthSeed, so as in decodeMethodName, only lengthSeed values
        // of 0 or less are accepted.
        var sourceIndex = 3 - indexSeed * 2
        val output = ByteArray(1 - doubled)
        val last = 0 - doubled
        var index = 0
        if (source == null) {
            current = -current + last
        }
        while (true) {
            output[index] = current.toByte()
            sourceIndex++
            val next = index + 1
            if (index == last) {
                out[0] = java.lang.String(output, 0).toString()
                return
            }
            current = -source!![sourceIndex] + current
            index = next
        }
    }

    /**
     * Writes a Latin-1 name from classNameBytes into out[0]. The first byte is 97 + 2 * valueSeed,
     * and each later byte adds the next entry, starting at index 4 - 4 * indexSeed.
     */
    private fun decodeClassName(indexSeed: Byte, valueSeed: Short, lengthSeed: Byte, out: Array<Any?>) {
        var sourceIndex = 3 - indexSeed * 4
        var current = valueSeed * 2 + 97
        val source = classNameBytes
        // The length grows in steps of 33. For example, lengthSeed 0 gives 1 byte and 1 gives 34,
        // while a negative lengthSeed makes ByteArray throw.
        val length = lengthSeed * 33 + 1
        val output = ByteArray(length)
        var index = 0
        if (source == null) {
            current = sourceIndex + length
        }
        while (true) {
            sourceIndex++
            output[index] = current.toByte()
            if (++index == length) {
                out[0] = java.lang.String(output, 0).toString()
                return
            }
            // Adding signed entries and keeping the low 8 bits lets a step move the byte value
            // down as well as up.
            current = source!![sourceIndex] + current
        }
    }
}
