/*
 * Holds a zone token made of a type code, an optional list of zone ids, an optional encrypted data
 * string and a timestamp, which Gson maps under the keys "type", "zids", "ed" and "dt". The init
 * block, getTimestamp, toString, hashCode, equals and selectEncryptedData each begin by reading a
 * static timing record through a reflectively resolved Field. If the record's expiry is still
 * ahead of the current time, they copy it; otherwise they get a new one by invoking a static
 * method on a class whose name is decoded at run time. Each then advances the time slot and writes
 * the record back. Slot 1 of the record holds an int seed, and toString, hashCode, equals and
 * selectEncryptedData derive arithmetic values from it. The companion's decoders supply class,
 * method and field names from tables set in its init block, and its counters are shared by all
 * instances.
 */
package com.selbevia.origo.network.error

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
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.google.gson.annotations.SerializedName
import java.lang.reflect.Field
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method

class ZoneToken @Throws(
    ClassNotFoundException::class,
    IllegalAccessException::class,
    NoSuchMethodException::class,
    InvocationTargetException::class
) private constructor(
    type: Int,
    zoneIds: ArrayList<String>?,
    encryptedData: String?,
    timestamp: Long
) {
    @SerializedName("type")
    private val type: Int

    /**
     * This is null when the secondary constructor's defaults mask has the value-2 bit set.
     * hashCode counts a null list as 0, and toString prints it as null.
     */
    @SerializedName("zids")
    private val zoneIds: ArrayList<String>?

    @SerializedName("ed")
    private val encryptedData: String?

    @SerializedName("dt")
    private val timestamp: Long

    /**
     * This block runs before the four properties are assigned. If any reflective step throws,
     * construction fails. The properties are set only after the refreshed timing record has been
     * written back.
     */
    init {
        // Every member refreshes the shared timing record held in a reflectively resolved static field.
        var fieldRef = ReflectionCache.lookup(86474412)
        // On a cache miss, the Field is resolved with arguments computed from platform calls.
        // Thread CPU time is never negative, so compareTo(-1L) gives 1 and the index is 961. A
        // double-tap timeout below 65536 ms shifts to 0, which gives a length of 19.
        if (fieldRef == null) {
            val threadTime = SystemClock.currentThreadTimeMillis()
            val index = threadTime.compareTo(-1L) + 960
            val length = (ViewConfiguration.getDoubleTapTimeout() shr 16) + 19
            val marker = (ViewConfiguration.getPressedStateDuration() shr 16).toChar()
            val fieldName = arrayOfNulls<Any>(1)
            // decodeFieldName writes the name into slot 0 of this one-element holder. With length
            // 0 it produces a single character from the seed and returns before reading its byte
            // table.
            decodeFieldName(0, 0, 0, fieldName)
            fieldRef = ReflectionCache.resolve(index, length, marker, 872400752, false, fieldName[0] as String, null)
        }
        // The field is read with a null receiver, so it must be static. A null value means no
        // timing record is stored yet, and the fetch path below runs.
        val stored = (fieldRef as Field).get(null) as Array<Any?>?
        var now = 0L
        // timing stays null unless a still-valid record is copied. Slot 0 will hold a one-element
        // LongArray with the time, and slot 1 a one-element IntArray with the derived seed.
        var timing: Array<Any?>? = null
        if (stored != null) {
            // Slot 0 of the stored LongArray is the expiry written by the last refresh. It is
            // compared with the time returned by the first MethodTable entry, which is invoked
            // with no arguments.
            val expiry = (stored[0] as LongArray)[0]
            now = (MethodTable.methods[0] as Method).invoke(null) as Long
            // The stored time is reused only when the expiry is strictly later than now. The copy
            // goes into new arrays, so the write-back below replaces the stored record object
            // rather than changing it.
            if (expiry > now) {
                timing = arrayOfNulls<Any>(2)
                val times = LongArray(1)
                timing[0] = times
                val keys = IntArray(1)
                timing[1] = keys
                times[0] = (stored[0] as LongArray)[0]
                // This seed depends only on type and fixed constants, so tokens built with the
                // same type derive the same seed on this path.
                val mixed = -1562209118 + (0xfb7fa7f7.toInt() or type) * -381 +
                    ((type.inv() or 0x396e2183).inv() or 0xe35586f6.toInt()) * 381 - 1930441595
                // These three steps apply the xorshift32 transform (left 13, unsigned right 17,
                // left 5) to scramble the mixed value into the stored seed.
                val shifted = (mixed shl 13) xor mixed
                val folded = shifted xor (shifted ushr 17)
                keys[0] = folded xor (folded shl 5)
            }
        }
        // This branch runs when no record existed or its expiry had passed. A new record comes
        // from a static method that takes one int, and its slot 0 becomes the current time.
        if (timing == null) {
            timing = try {
                val args = arrayOf<Any?>(-638793571)
                val cpuTime = android.os.Process.getElapsedCpuTime()
                // Elapsed CPU time is not negative, so compareTo(0L) is 0 or 1 and the
                // pair-decoder key is 123 or 124.
                val key = (cpuTime.compareTo(0L) + 123).toByte()
                val length = (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 42
                val className = arrayOfNulls<Any>(1)
                decodePairs(key, length, "", className)
                // The decoded class name is interned before Class.forName. A load failure raises
                // ClassNotFoundException, which the catch block rethrows.
                val clazz = Class.forName((className[0] as String).intern())
                // decodeSymbol's seed, offset and trim are all derived from byte 5 of symbolData.
                // The !! makes an unset table fail here with a NullPointerException.
                val base = symbolData!![5]
                val negated = (-base).toByte()
                val methodName = arrayOfNulls<Any>(1)
                decodeSymbol((base - 1).toByte().toInt(), negated.toShort(), negated.toInt() and 0x21, methodName)
                // getMethod finds a public method with one primitive int parameter. Its result
                // must be an array whose slot 0 is a LongArray and slot 1 an IntArray, because
                // later lines cast them that way.
                clazz.getMethod(methodName[0] as String, Int::class.javaPrimitiveType)
                    .invoke(null, *args) as Array<Any?>
            } catch (e: Throwable) {
                // Method.invoke wraps exceptions thrown by the target in
                // InvocationTargetException. Rethrowing the cause gives callers the original
                // exception, and a Throwable with no cause is rethrown unchanged.
                throw e.cause ?: e
            }
            // On this path, now comes from the new record rather than the time source, so the
            // expiry written next is measured from that value.
            now = (timing[0] as LongArray)[0]
        }
        // The new expiry is now plus this member's own constant. For example, now = 1000 stores
        // 5942. Another member that reads the record while its clock is below 5942 then copies it
        // instead of fetching a new one.
        val updated = now + 4942L
        (timing[0] as LongArray)[0] = updated
        // The cache is checked again instead of reusing fieldRef. If the entry is missing at this
        // point, a separate resolve with its own computed arguments runs.
        var refreshedRef = ReflectionCache.lookup(86474412)
        if (refreshedRef == null) {
            // TextUtils.indexOf finds nothing in an empty string and returns -1, which gives index
            // 961. complexToFloat(0) is 0, so the length stays 19.
            val index = TextUtils.indexOf("", '0', 0) + 962
            val fraction = TypedValue.complexToFloat(0)
            val length = 19 - (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1)
            val marker = (ViewConfiguration.getTapTimeout() shr 16).toChar()
            val fieldName = arrayOfNulls<Any>(1)
            decodeFieldName(0, 0, 0, fieldName)
            refreshedRef = ReflectionCache.resolve(index, length, marker, 872400752, false, fieldName[0] as String, null)
        }
        (refreshedRef as Field).set(null, timing)
        // These properties take the constructor parameters after the write-back. The secondary
        // constructor has already applied its defaults mask to zoneIds and encryptedData.
        this.type = type
        this.zoneIds = zoneIds
        this.encryptedData = encryptedData
        this.timestamp = timestamp
    }

    @Throws(
        ClassNotFoundException::class,
        IllegalAccessException::class,
        NoSuchMethodException::class,
        InvocationTargetException::class
    )
    /**
     * Builds a token from raw values and a defaults bitmask. The value-2 bit replaces zoneIds with
     * null, selectEncryptedData decides whether encryptedData is kept, and type and timestamp pass
     * through unchanged. For example, defaults = 0 keeps every value, while defaults = 2 drops the
     * zone list.
     */
    constructor(
        type: Int,
        zoneIds: ArrayList<String>?,
        encryptedData: String?,
        timestamp: Long,
        defaults: Int
    ) : this(
        type,
        if ((defaults and 2) != 0) null else zoneIds,
        selectEncryptedData(type, encryptedData, defaults),
        timestamp
    )

    /**
     * Returns the stored timestamp unchanged. Before that, it refreshes the shared timing record
     * with offset 4909. On the copy path it also derives a seed from this object's identity hash,
     * which the return value does not use.
     */
    fun getTimestamp(): Long {
        // memberPhase becomes memberParity + 3 modulo 128; with memberParity 0 it becomes 3.
        val entry = memberParity + 3
        memberPhase = entry % 128
        var fieldRef = ReflectionCache.lookup(86474412)
        if (fieldRef == null) {
            // normalizeMetaState(0) has no meta bits and returns 0, so the index is 961. A
            // positive global action key timeout gives a length of 19.
            val index = KeyEvent.normalizeMetaState(0) + 961
            val actionTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
            val length = actionTimeout.compareTo(0L) + 18
            val marker = (ViewConfiguration.getScrollDefaultDelay() shr 16).toChar()
            val fieldName = arrayOfNulls<Any>(1)
            decodeFieldName(0, 0, 0, fieldName)
            fieldRef = ReflectionCache.resolve(index, length, marker, 872400752, false, fieldName[0] as String, null)
        }
        val stored = (fieldRef as Field).get(null) as Array<Any?>?
        var now = 0L
        var timing: Array<Any?>? = null
        if (stored != null) {
            val expiry = (stored[0] as LongArray)[0]
            now = (MethodTable.methods[0] as Method).invoke(null) as Long
            if (expiry > now) {
                timing = arrayOfNulls<Any>(2)
                val times = LongArray(1)
                timing[0] = times
                timing[1] = IntArray(1)
                times[0] = (stored[0] as LongArray)[0]
                // Unlike the constructor, this path mixes the seed from
                // System.identityHashCode(this). The seed therefore follows the object's identity,
                // not its field values.
                val identity = System.identityHashCode(this)
                val inverted = identity.inv()
                // masked is identity with every bit of 0x35c0ad cleared, because the inverse of
                // (constant or inverted identity) keeps only identity bits outside the constant.
                val masked = (0x35c0ad or inverted).inv()
                val mixed = -124376091 + (0x5ec83940 or masked) * -712 +
                    ((identity or 0x5efdf9ed).inv() or (inverted or 0xa137c6bf.toInt()).inv()) * -712 +
                    (0xa103469f.toInt() or masked) * 712 - 1181790902
                val shifted = (mixed shl 13) xor mixed
                val folded = shifted xor (shifted ushr 17)
                (timing[1] as IntArray)[0] = folded xor (folded shl 5)
            }
        }
        // memberParity becomes memberPhase + 101 modulo 128 before the fetch; from memberPhase 3
        // it becomes 104.
        if (timing == null) {
            val step = memberPhase + 101
            memberParity = step % 128
            timing = try {
                val args = arrayOf<Any?>(-1181790902)
                // A key repeat timeout below 65536 ms shifts to 0, which makes the substitution
                // offset 127.
                val length = (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 127
                val className = arrayOfNulls<Any>(1)
                decodeSubstitution(length, null, null, "", className)
                val clazz = Class.forName((className[0] as String).intern())
                val base = symbolData!![5]
                val negated = (-base).toByte()
                val methodName = arrayOfNulls<Any>(1)
                decodeSymbol((base - 1).toByte().toInt(), negated.toShort(), negated.toInt() and 0x21, methodName)
                clazz.getMethod(methodName[0] as String, Int::class.javaPrimitiveType)
                    .invoke(null, *args) as Array<Any?>
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            now = (timing[0] as LongArray)[0]
        }
        // Each member adds a different constant when refreshing the expiry; this one uses 4909.
        val updated = now + 4909L
        (timing[0] as LongArray)[0] = updated
        var refreshedRef = ReflectionCache.lookup(86474412)
        if (refreshedRef == null) {
            // MeasureSpec.getSize(0) is 0, so the index is 961. Color.red(0) extracts bits 16 to
            // 23 of zero, which gives a zero marker character.
            val index = View.MeasureSpec.getSize(0) + 961
            val zoomTimeout = ViewConfiguration.getZoomControlsTimeout()
            val length = 20 - zoomTimeout.compareTo(0L)
            val marker = Color.red(0).toChar()
            val fieldName = arrayOfNulls<Any>(1)
            decodeFieldName(0, 0, 0, fieldName)
            refreshedRef = ReflectionCache.resolve(index, length, marker, 872400752, false, fieldName[0] as String, null)
        }
        (refreshedRef as Field).set(null, timing)
        // Returns the backing property, so the "dt" value is unaffected by the timing work above.
        return timestamp
    }

    /**
     * Builds a text form that interleaves decoded literal pieces with type, zoneIds, encryptedData
     * and timestamp, in that order. The first piece is a substring of two joined decoded strings,
     * and its start index is computed from the timing seed.
     */
    override fun toString(): String {
        val entry = memberPhase + 21
        memberParity = entry % 128
        var fieldRef = ReflectionCache.lookup(86474412)
        if (fieldRef == null) {
            val index = 961 - (ViewConfiguration.getJumpTapTimeout() shr 16)
            val minVolume = AudioTrack.getMinVolume()
            // AudioTrack.getMinVolume returns 0.0f, so the sign term is 0 and the length is 19.
            val length = (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1) + 19
            val zoomTimeout = ViewConfiguration.getZoomControlsTimeout()
            val marker = (1 - zoomTimeout.compareTo(0L)).toChar()
            val fieldName = arrayOfNulls<Any>(1)
            decodeFieldName(0, 0, 0, fieldName)
            fieldRef = ReflectionCache.resolve(index, length, marker, 872400752, false, fieldName[0] as String, null)
        }
        val stored = (fieldRef as Field).get(null) as Array<Any?>?
        var now = 0L
        var timing: Array<Any?>? = null
        if (stored != null) {
            val step = memberParity + 5
            memberPhase = step % 128
            val expiry: Long
            // The parity of memberParity + 5 picks the time source. An even value reads expiry
            // slot 1 and calls the second MethodTable entry with one null argument, so the stored
            // LongArray must have two slots. An odd value uses slot 0 and the first entry. With
            // memberParity 0 the step is 5, so the odd branch runs.
            if (step % 2 == 0) {
                expiry = (stored[0] as LongArray)[1]
                now = (MethodTable.methods[1] as Method).invoke(null, *arrayOfNulls<Any>(1)) as Long
            } else {
                expiry = (stored[0] as LongArray)[0]
                now = (MethodTable.methods[0] as Method).invoke(null) as Long
            }
            if (expiry > now) {
                timing = arrayOfNulls<Any>(2)
                val times = LongArray(1)
                timing[0] = times
                timing[1] = IntArray(1)
                times[0] = (stored[0] as LongArray)[0]
                val identity = System.identityHashCode(this)
                val inverted = identity.inv()
                val mixed = 1383149502 + ((0xe9d6ae2e.toInt() or identity).inv() or
                    ((0xdffb7ff1.toInt() or inverted).inv() or (0xf6ffd7df.toInt() or identity).inv())) * 765 +
                    (0x2004800e or (0xd6fb57d1.toInt() or inverted).inv()) * 1530 +
                    ((identity or 0xd6fb57d1.toInt()).inv() or (inverted or 0xe9d6ae2e.toInt()).inv()) * 765 -
                    1245448461
                val shifted = (mixed shl 13) xor mixed
                val folded = shifted xor (shifted ushr 17)
                (timing[1] as IntArray)[0] = folded xor (folded shl 5)
            }
        }
        // memberParity becomes memberPhase + 17 modulo 128. After the new record is read,
        // memberPhase becomes memberParity + 15 modulo 128.
        if (timing == null) {
            val step = memberPhase + 17
            memberParity = step % 128
            timing = try {
                val args = arrayOf<Any?>(-1245448461)
                // getCapsMode on empty text with no requested modes returns 0, which keeps the
                // offset at 127.
                val length = 127 - TextUtils.getCapsMode("", 0, 0)
                val className = arrayOfNulls<Any>(1)
                decodeSubstitution(length, null, null, "", className)
                val clazz = Class.forName((className[0] as String).intern())
                val data = symbolData!!
                val negated = (-data[5]).toByte()
                val methodName = arrayOfNulls<Any>(1)
                // Unlike the constructor path, the method-name seed here comes from byte 9 of
                // symbolData instead of byte 5 minus one.
                decodeSymbol(data[9].toInt(), negated.toShort(), negated.toInt() and 0x21, methodName)
                clazz.getMethod(methodName[0] as String, Int::class.javaPrimitiveType)
                    .invoke(null, *args) as Array<Any?>
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            now = (timing[0] as LongArray)[0]
            val exit = memberParity + 15
            memberPhase = exit % 128
        }
        val updated = now + 4889L
        (timing[0] as LongArray)[0] = updated
        var refreshedRef = ReflectionCache.lookup(86474412)
        if (refreshedRef == null) {
            // myPid shifted right by 22 is 0 for process ids below 4194304, so the index is 961.
            // axisFromString("") finds no axis and returns -1, which makes the marker character 0.
            val index = (android.os.Process.myPid() shr 22) + 961
            val zoomTimeout = ViewConfiguration.getZoomControlsTimeout()
            val length = 20 - zoomTimeout.compareTo(0L)
            val marker = (-1 - MotionEvent.axisFromString("")).toChar()
            val fieldName = arrayOfNulls<Any>(1)
            decodeFieldName(0, 0, 0, fieldName)
            refreshedRef = ReflectionCache.resolve(index, length, marker, 872400752, false, fieldName[0] as String, null)
        }
        (refreshedRef as Field).set(null, timing)
        // The builder starts with room for 128 characters and grows as needed, so long zone lists
        // are kept whole.
        val builder = StringBuilder(128)
        val openingLength = 127 - (ViewConfiguration.getTapTimeout() shr 16)
        val opening = arrayOfNulls<Any>(1)
        decodeSubstitution(openingLength, null, null, "", opening)
        val head = (opening[0] as String).intern()
        val uptime = SystemClock.elapsedRealtime()
        // elapsedRealtime is not negative, so the key is 54 or 55.
        val tailKey = (uptime.compareTo(0L) + 54).toByte()
        // Digits have no mirrored form, so getMirror('0') returns '0' itself and the length is 80
        // - 48 = 32.
        val tailLength = 80 - AndroidCharacter.getMirror('0').code
        val openingTail = arrayOfNulls<Any>(1)
        decodePairs(tailKey, tailLength, "", openingTail)
        val combined = head + (openingTail[0] as String).intern()
        // The seed from slot 1 drives the start index of the opening piece. The identity ((a or b)
        // shl 1) - (a xor b) = a + b means total is seed squared, minus 692160712 times seed, plus
        // 689333938 times seed, plus 503019129, all wrapping on Int overflow.
        val seed = (timing[1] as IntArray)[0]
        val squared = seed * seed
        val scaled = -(692160712 * seed)
        val summed = ((squared or scaled) shl 1) - (squared xor scaled)
        val shifted = -(seed * -689333938)
        val total = ((summed or shifted) shl 1) - (shifted xor summed) - -503019129
        // By the same identity, rounded is high + 1 and quotient is (middle + 0xfffc0001 as an
        // Int) / 131072.
        val high = ((total shr 22) - 2047) / 1024
        val rounded = ((high or 1) shl 1) - (high xor 1)
        val middle = total shr 15
        val quotient = (((middle or 0xfffc0001.toInt()) shl 1) - (middle xor 0xfffc0001.toInt())) / 131072
        // (a xor b) + ((a and b) shl 1) also equals a + b, so mixed is 6 minus ((total + rounded)
        // xor (quotient + 1)).
        val mixed = -(((total xor rounded) + ((rounded and total) shl 1)) xor
            (((quotient or 1) shl 1) - (quotient xor 1))) + 6
        val top = mixed shr 27
        // The mask 0x3e.inv() equals 0xffffffc1, so ratio is (top - 63) / 32, and step on the next
        // line is ratio + 1.
        val ratio = ((top xor 0xffffffc1.toInt()) + ((top and 0x3e.inv()) shl 1)) / 32
        val step = ((ratio or 1) shl 1) - (ratio xor 1)
        // The start index is 36390 / (m * 1213), where m is mixed masked with -(step + 1). With m
        // = 1 the substring starts at index 30, and the type follows it directly.
        builder.append(combined.substring(36390 / ((mixed and -(((step or 1) shl 1) - (step xor 1))) * 1213)))
            .append(type)
        // A long-press timeout below 65536 ms shifts to 0, which gives offset 127.
        val afterTypeLength = (ViewConfiguration.getLongPressTimeout() shr 16) + 127
        val afterType = arrayOfNulls<Any>(1)
        decodeSubstitution(afterTypeLength, null, null, "", afterType)
        // StringBuilder.append writes "null" for a null list. Otherwise it writes the list's
        // toString, which brackets the ids and separates them with commas.
        builder.append((afterType[0] as String).intern()).append(zoneIds)
        // Color.green(0) is 0, so the key is 18. CPU time is not negative, so the length is 12 or
        // 13.
        val afterZonesKey = (18 - Color.green(0)).toByte()
        val cpuTime = android.os.Process.getElapsedCpuTime()
        val afterZonesLength = 13 - cpuTime.compareTo(0L)
        val afterZones = arrayOfNulls<Any>(1)
        decodePairs(afterZonesKey, afterZonesLength, "", afterZones)
        // A null encryptedData is appended as the text null.
        builder.append((afterZones[0] as String).intern()).append(encryptedData)
        val afterDataLength = (ViewConfiguration.getTapTimeout() shr 16) + 127
        val afterData = arrayOfNulls<Any>(1)
        decodeSubstitution(afterDataLength, null, null, "", afterData)
        builder.append((afterData[0] as String).intern()).append(timestamp)
        // combineMeasuredStates(0, 0) merges two empty states into 0, which keeps the offset at
        // 127.
        val closingLength = View.combineMeasuredStates(0, 0) + 127
        val closing = arrayOfNulls<Any>(1)
        decodeSubstitution(closingLength, null, null, "", closing)
        return builder.append((closing[0] as String).intern()).toString()
    }

    /**
     * Combines type, zoneIds, encryptedData and timestamp with the multiplier 31, after scaling
     * the type hash by a factor computed from the timing seed. The shared timing record is
     * refreshed first with offset 4997.
     */
    override fun hashCode(): Int {
        var fieldRef = ReflectionCache.lookup(86474412)
        if (fieldRef == null) {
            val actionTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
            val index = actionTimeout.compareTo(0L) + 960
            val realtimeNanos = SystemClock.elapsedRealtimeNanos()
            val length = 20 - realtimeNanos.compareTo(0L)
            // A positive global action timeout gives index 961, and positive elapsedRealtimeNanos
            // gives length 19. keyCodeFromString("") matches no key and returns KEYCODE_UNKNOWN,
            // which is 0.
            val marker = KeyEvent.keyCodeFromString("").toChar()
            val fieldName = arrayOfNulls<Any>(1)
            decodeFieldName(0, 0, 0, fieldName)
            fieldRef = ReflectionCache.resolve(index, length, marker, 872400752, false, fieldName[0] as String, null)
        }
        val stored = (fieldRef as Field).get(null) as Array<Any?>?
        var now = 0L
        var timing: Array<Any?>? = null
        if (stored != null) {
            val expiry = (stored[0] as LongArray)[0]
            now = (MethodTable.methods[0] as Method).invoke(null) as Long
            if (expiry > now) {
                timing = arrayOfNulls<Any>(2)
                val times = LongArray(1)
                timing[0] = times
                timing[1] = IntArray(1)
                times[0] = (stored[0] as LongArray)[0]
                val identity = System.identityHashCode(this)
                val masked = (0xe8bd7350.toInt() or identity).inv()
                val inverted = identity.inv()
                val mixed = -1067345319 + (0x100000a1 or masked) * -280 +
                    (masked or (0xb81012a1.toInt() or identity).inv()) * 140 +
                    ((inverted or 0xbf529eaf.toInt()).inv() or
                        ((0xf8bd73f1.toInt() or identity).inv() or (0xefffff5e.toInt() or inverted).inv())) * 140 +
                    554023184
                val shifted = (mixed shl 13) xor mixed
                val folded = shifted xor (shifted ushr 17)
                (timing[1] as IntArray)[0] = folded xor (folded shl 5)
                // When the record is copied, memberPhase becomes memberParity + 117 modulo 128.
                val exit = memberParity + 117
                memberPhase = exit % 128
            }
        }
        if (timing == null) {
            val step = memberParity + 21
            memberPhase = step % 128
            timing = try {
                val args = arrayOf<Any?>(554023184)
                val data = symbolData!!
                val negated = (-data[5]).toByte()
                val className = arrayOfNulls<Any>(1)
                // Here the class name comes from decodeSymbol, seeded with byte 54 of symbolData.
                // It is passed to Class.forName without being interned.
                decodeSymbol(data[54].toInt(), negated.toShort(), (negated + 1).toByte().toInt(), className)
                val clazz = Class.forName(className[0] as String)
                val base = data[5]
                val negatedBase = (-base).toByte()
                val methodName = arrayOfNulls<Any>(1)
                decodeSymbol((base - 1).toByte().toInt(), negatedBase.toShort(), negatedBase.toInt() and 0x21, methodName)
                clazz.getMethod(methodName[0] as String, Int::class.javaPrimitiveType)
                    .invoke(null, *args) as Array<Any?>
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            now = (timing[0] as LongArray)[0]
        }
        val updated = now + 4997L
        (timing[0] as LongArray)[0] = updated
        var refreshedRef = ReflectionCache.lookup(86474412)
        if (refreshedRef == null) {
            val index = (ViewConfiguration.getPressedStateDuration() shr 16) + 961
            // axisFromString("") returns -1, so the length is 19. indexOf with an empty needle
            // matches at 0, which makes the marker character 0.
            val length = 18 - MotionEvent.axisFromString("")
            val marker = TextUtils.indexOf("", "", 0).toChar()
            val fieldName = arrayOfNulls<Any>(1)
            decodeFieldName(0, 0, 0, fieldName)
            refreshedRef = ReflectionCache.resolve(index, length, marker, 872400752, false, fieldName[0] as String, null)
        }
        (refreshedRef as Field).set(null, timing)
        // Int.hashCode() returns the value itself, so typeHash equals type.
        val typeHash = type.hashCode()
        val seed = (timing[1] as IntArray)[0]
        // Because a - b.inv() - 1 equals a + b, squared is seed squared minus 838389513 times
        // seed. summed then adds scaled and subtracts 879474432, wrapping on overflow.
        val squared = seed * seed - (-(838389513 * seed)).inv() - 1
        val scaled = -(seed * 1749736791)
        val summed = (squared xor scaled) + ((scaled and squared) shl 1) - 879474432
        val high = summed shr 28
        // The same identity gives adjusted = summed + (high - 31) / 16 + 1, since 0xffffffe1 is
        // -31 as an Int.
        val adjusted = summed - ((((high or 0xffffffe1.toInt()) shl 1) - (high xor 0xffffffe1.toInt())) / 16 + 1).inv() - 1
        val middle = summed shr 22
        // (a and b) + (a or b) equals a + b, so quotient is (middle + 0xfffff801 as an Int) /
        // 1024.
        val quotient = ((middle and 0x7fe.inv()) + (middle or 0xfffff801.toInt())) / 1024
        val mixed = -(adjusted xor (((quotient or 1) shl 1) - (quotient xor 1)))
        // By the same identity, combined is mixed + 3.
        val combined = ((mixed or 3) shl 1) - (mixed xor 3)
        val upper = combined shr 15
        val ratio = ((upper xor 0xfffc0001.toInt()) + ((upper and 0x3fffe.inv()) shl 1)) / 131072
        val step = (ratio and 1) + (ratio or 1)
        // step is ratio + 1, and the factor is 7998 / (m * 86), where m is combined masked with
        // -(step + 1). With m = 1 the factor is 93, so result is 93 times type.
        val result = typeHash * (7998 / ((-((step and 1) + (step or 1)) and combined) * 86))
        val zones = zoneIds
        val zonesHash: Int
        // A null list adds 0 to the hash and advances memberPhase to memberParity + 15 modulo 128.
        if (zones == null) {
            val counter = memberParity + 15
            memberPhase = counter % 128
            zonesHash = 0
        } else {
            zonesHash = zones.hashCode()
        }
        val partial = (result + zonesHash) * 31
        val data = encryptedData
        var dataHash = 0
        if (data == null) {
            val counter = memberPhase + 85
            memberParity = counter % 128
        } else {
            dataHash = data.hashCode()
        }
        // Long.hashCode folds the high and low 32 bits together. For example, type 2 with factor
        // 93, a null list, null data and timestamp 5 gives (186 * 31 + 0) * 31 + 5 = 178751.
        return (partial + dataHash) * 31 + timestamp.hashCode()
    }

    /**
     * Refreshes the timing record with offset 4943, then compares in order: reference, class,
     * type, zoneIds, encryptedData and timestamp. The answers for the same reference, a type
     * mismatch and a data mismatch come from counter parity or seed arithmetic, not from
     * constants.
     */
    override fun equals(other: Any?): Boolean {
        var fieldRef = ReflectionCache.lookup(86474412)
        if (fieldRef == null) {
            // convertQuartSecToDecDegrees(0) is 0.0, which gives index 961. resolveOpacity returns
            // its first argument when both are equal, so the length is 19.
            val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
            val index = (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1) + 961
            val length = 19 - Drawable.resolveOpacity(0, 0)
            val marker = (TextUtils.indexOf("", '0', 0) + 1).toChar()
            val fieldName = arrayOfNulls<Any>(1)
            decodeFieldName(0, 0, 0, fieldName)
            fieldRef = ReflectionCache.resolve(index, length, marker, 872400752, false, fieldName[0] as String, null)
        }
        val stored = (fieldRef as Field).get(null) as Array<Any?>?
        var now = 0L
        var timing: Array<Any?>? = null
        if (stored != null) {
            val expiry = (stored[0] as LongArray)[0]
            now = (MethodTable.methods[0] as Method).invoke(null) as Long
            if (expiry > now) {
                timing = arrayOfNulls<Any>(2)
                val times = LongArray(1)
                timing[0] = times
                timing[1] = IntArray(1)
                times[0] = (stored[0] as LongArray)[0]
                val identity = System.identityHashCode(this)
                val inverted = identity.inv()
                val mixed = 10689988 + (0xc88e944 or inverted) * -757 +
                    (0xaddeef76.toInt() or identity).inv() * 1514 +
                    ((identity or 0x5ea9f9cd).inv() or ((inverted or 0xad566f36.toInt()).inv() or 0x888040)) * 757 +
                    1370440871
                val shifted = (mixed shl 13) xor mixed
                val folded = shifted xor (shifted ushr 17)
                (timing[1] as IntArray)[0] = folded xor (folded shl 5)
            }
        }
        if (timing == null) {
            val step = memberParity + 19
            memberPhase = step % 128
            timing = try {
                val args = arrayOf<Any?>(1370440871)
                val data = symbolData!!
                // symbolSeed supplies the flags. Masked with 0x70 it becomes decodeSymbol's offset
                // for the class name, and masked with 0x77 it becomes the trim for the method
                // name.
                val flags = symbolSeed
                val trim = (data[13] - 1).toByte()
                val className = arrayOfNulls<Any>(1)
                decodeSymbol(data[54].toInt(), (flags and 0x70).toShort(), trim.toInt(), className)
                val clazz = Class.forName(className[0] as String)
                val methodName = arrayOfNulls<Any>(1)
                decodeSymbol(data[26].toInt(), data[20].toShort(), flags and 0x77, methodName)
                clazz.getMethod(methodName[0] as String, Int::class.javaPrimitiveType)
                    .invoke(null, *args) as Array<Any?>
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            now = (timing[0] as LongArray)[0]
        }
        val updated = now + 4943L
        (timing[0] as LongArray)[0] = updated
        var refreshedRef = ReflectionCache.lookup(86474412)
        if (refreshedRef == null) {
            val zoomTimeout = ViewConfiguration.getZoomControlsTimeout()
            // A positive zoom timeout gives index 961, and a touch slop below 256 gives length 19.
            // getPackedPositionType(0L) reports a group position, which is 0.
            val index = 962 - zoomTimeout.compareTo(0L)
            val length = 19 - (ViewConfiguration.getTouchSlop() shr 8)
            val marker = ExpandableListView.getPackedPositionType(0L).toChar()
            val fieldName = arrayOfNulls<Any>(1)
            decodeFieldName(0, 0, 0, fieldName)
            refreshedRef = ReflectionCache.resolve(index, length, marker, 872400752, false, fieldName[0] as String, null)
        }
        (refreshedRef as Field).set(null, timing)
        // For the same reference, the answer is the parity of memberPhase + 69, and that value
        // also becomes memberParity. For example, memberPhase 1 gives 70, which is even, so the
        // result is true.
        if (this === other) {
            val counter = memberPhase + 69
            memberParity = counter % 128
            return counter % 2 == 0
        }
        // Anything that is not a ZoneToken, including null, returns false before any field is
        // compared.
        if (other !is ZoneToken) return false
        // A type mismatch returns the parity of memberParity + 83. With memberParity 0 the counter
        // is 83, which is odd, so the result is false.
        if (type != other.type) {
            val counter = memberParity + 83
            memberPhase = counter % 128
            return counter % 2 == 0
        }
        // != calls equals on the lists, so two lists with the same ids in the same order match,
        // and two nulls match.
        if (zoneIds != other.zoneIds) return false
        // For mismatched data, the seed arithmetic ends in 0 divided by a product. For any nonzero
        // product the quotient is 0, so the result is false. The counters still advance.
        if (encryptedData != other.encryptedData) {
            val counter = memberParity + 69
            memberPhase = counter % 128
            val seed = (timing[1] as IntArray)[0]
            val squared = seed * seed
            val scaled = -(88573418 * seed)
            val summed = (squared and scaled) + (squared or scaled)
            val shifted = -(seed * -1100338252)
            val total = (summed and shifted) + (shifted or summed)
            val biased = ((total or 0x72edf761) shl 1) - (0x72edf761 xor total)
            val high = biased shr 21
            val quotient = ((high xor 0xfffff001.toInt()) + ((high and 0xffe.inv()) shl 1)) / 2048
            val rounded = (quotient xor 1) + ((quotient and 1) shl 1)
            val top = ((biased shr 26) - 127) / 64
            val mixed = -(((biased xor rounded) + ((rounded and biased) shl 1)) xor ((top and 1) + (top or 1))) + 9
            val ratio = ((mixed shr 19) - 16383) / 8192
            val step = ((ratio or 1) shl 1) - (ratio xor 1)
            return ((0 / ((mixed and -((step and 1) + (step or 1))) * 481)) and 1) != 0
        }
        // Timestamps are compared as primitive longs. A mismatch returns false after advancing
        // memberPhase.
        if (timestamp != other.timestamp) {
            val counter = memberParity + 53
            memberPhase = counter % 128
            return false
        }
        // Reaching this point means type, zoneIds, encryptedData and timestamp all matched.
        return true
    }

    /**
     * Holds the byte tables, seeds, alphabets, keys and flags used by the four decoders, plus the
     * counters shared by all instances. Its init block sets them once, when the class is first
     * initialized, so it runs before any constructor or member.
     */
    companion object {
        /**
         * decodeFieldName reads this byte table, and initFieldNameData replaces it.
         */
        private var fieldNameData: ByteArray? = null
        private var fieldNameSeed = 0
        /**
         * decodeMethodName reads this table. symbolData below feeds decodeSymbol, and callers also
         * index into it to pick seeds, offsets and trims.
         */
        private var methodNameData: ByteArray? = null
        private var symbolData: ByteArray? = null
        private var symbolSeed = 0
        private var methodNameSeed = 0
        /**
         * The decoders advance these two counters modulo 128. decodePairs also chooses its
         * odd-length branch by the parity of decoderPhase + 99.
         */
        private var decoderParity = 0
        private var decoderPhase = 0
        /**
         * All instances share these member counters, with no per-object copy. Several equals
         * results are read from their parity, so a call in one place changes what later calls
         * return.
         */
        private var memberParity = 0
        private var memberPhase = 0
        /**
         * Before use, each character of this alphabet is mapped through a reflective call.
         * decodePairs then indexes the result as a grid, row by row.
         */
        private var pairAlphabet: CharArray? = null
        private var pairKey = '\u0000'
        /**
         * substitutionKey is passed to a reflective call that returns the shift applied to every
         * character in decodeSubstitution.
         */
        private var substitutionAlphabet: CharArray? = null
        private var substitutionKey = 0
        /**
         * decodeSubstitution tests decodeFromBytes first, then decodeFromChars. When neither is
         * set, it falls back to the codes array.
         */
        private var decodeFromChars = false
        private var decodeFromBytes = false

        /**
         * Sets the method-name table, the symbol table and the field-name table, in that order,
         * then the counters, alphabets, keys and flags. Both counter pairs start with parity 0 and
         * phase 1.
         */
        init {
            symbolSeed = 0
            methodNameSeed = 0
            initMethodNameData()
            decoderParity = 0
            decoderPhase = 1
            initSymbolData()
            initFieldNameData()
            memberParity = 0
            memberPhase = 1
            // The decoders map these alphabets on every call. An empty alphabet yields an empty
            // mapped array.
            pairAlphabet = charArrayOf()
            pairKey = '\u50dd'
            substitutionAlphabet = charArrayOf()
            substitutionKey = 334568346
            decodeFromChars = true
            decodeFromBytes = true
        }

        /**
         * Returns encryptedData or null. It refreshes the timing record with offset 4870 and
         * derives a seed from type, then computes a bit mask from that seed. It returns null when
         * defaults shares any bit with the mask, so defaults = 0 always keeps the argument.
         */
        private fun selectEncryptedData(type: Int, encryptedData: String?, defaults: Int): String? {
            var fieldRef = ReflectionCache.lookup(86474412)
            if (fieldRef == null) {
                // lastIndexOf("", '0') is -1 and getDefaultSize(0, 0) is 0, which gives index 961
                // and length 19. A positive scroll friction makes the marker character 0.
                val index = TextUtils.lastIndexOf("", '0') + 962
                val length = 19 - View.getDefaultSize(0, 0)
                val friction = ViewConfiguration.getScrollFriction()
                val marker = ((if (friction > 0.0f) 1 else if (friction == 0.0f) 0 else -1) - 1).toChar()
                val fieldName = arrayOfNulls<Any>(1)
                decodeFieldName(0, 0, 0, fieldName)
                fieldRef = ReflectionCache.resolve(index, length, marker, 872400752, false, fieldName[0] as String, null)
            }
            val field = fieldRef as Field
            // This null is what the method returns when defaults overlaps the computed mask.
            val missing: String? = null
            val stored = field.get(null) as Array<Any?>?
            var now = 0L
            var timing: Array<Any?>? = null
            if (stored != null) {
                val expiry = (stored[0] as LongArray)[0]
                now = (MethodTable.methods[0] as Method).invoke(null) as Long
                if (expiry > now) {
                    timing = arrayOfNulls<Any>(2)
                    val times = LongArray(1)
                    timing[0] = times
                    val keys = IntArray(1)
                    timing[1] = keys
                    times[0] = (stored[0] as LongArray)[0]
                    // Like the constructor, this path builds the seed from type alone, so the same
                    // type yields the same seed whenever the record is copied.
                    val mixed = -1807738163 + ((0xb7034d60.toInt() or type).inv() or 0xe9ca3891.toInt()) * -964 +
                        ((0xb7034d60.toInt() or type.inv()).inv() or 0x48c83091) * -964 - 1018682572
                    val shifted = (mixed shl 13) xor mixed
                    val folded = shifted xor (shifted ushr 17)
                    keys[0] = folded xor (folded shl 5)
                }
            }
            if (timing == null) {
                timing = try {
                    val args = arrayOf<Any?>(-1018682572)
                    val friction = ViewConfiguration.getScrollFriction()
                    // A positive scroll friction gives key 59, and getCapsMode returns 0, which
                    // gives length 41.
                    val key = ((if (friction > 0.0f) 1 else if (friction == 0.0f) 0 else -1) + 58).toByte()
                    val length = 41 - TextUtils.getCapsMode("", 0, 0)
                    val className = arrayOfNulls<Any>(1)
                    decodePairs(key, length, "", className)
                    val clazz = Class.forName((className[0] as String).intern())
                    val data = symbolData!!
                    val negated = (-data[5]).toByte()
                    val methodName = arrayOfNulls<Any>(1)
                    decodeSymbol(data[9].toInt(), negated.toShort(), negated.toInt() and 0x21, methodName)
                    clazz.getMethod(methodName[0] as String, Int::class.javaPrimitiveType)
                        .invoke(null, *args) as Array<Any?>
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                now = (timing[0] as LongArray)[0]
            }
            val updated = now + 4870L
            (timing[0] as LongArray)[0] = updated
            var refreshedRef = ReflectionCache.lookup(86474412)
            if (refreshedRef == null) {
                val index = 960 - ExpandableListView.getPackedPositionChild(0L)
                val length = View.combineMeasuredStates(0, 0) + 19
                val marker = (-1 - MotionEvent.axisFromString("")).toChar()
                val fieldName = arrayOfNulls<Any>(1)
                decodeFieldName(0, 0, 0, fieldName)
                refreshedRef = ReflectionCache.resolve(index, length, marker, 872400752, false, fieldName[0] as String, null)
            }
            (refreshedRef as Field).set(null, timing)
            // (a and b) + (a or b) and ((a or b) shl 1) - (a xor b) both equal a + b. So total is
            // seed squared minus 1095345865 times seed minus 1438300807 times seed, and biased
            // adds 0xe3df6e40 as an Int.
            val seed = (timing[1] as IntArray)[0]
            val squared = seed * seed
            val scaled = -(1095345865 * seed)
            val summed = (squared and scaled) + (squared or scaled)
            val shifted = -(seed * 1438300807)
            val total = ((summed or shifted) shl 1) - (shifted xor summed)
            val biased = ((total or 0xe3df6e40.toInt()) shl 1) - (0xe3df6e40.toInt() xor total)
            val high = biased shr 20
            // The same identity makes rounded equal (high - 8191) / 4096 + 1, since 0xffffe001 is
            // -8191 as an Int.
            val rounded = (((high or 0xffffe001.toInt()) shl 1) - (high xor 0xffffe001.toInt())) / 4096 + 1
            val top = biased shr 28
            val mixed = -(((biased xor rounded) + ((rounded and biased) shl 1)) xor
                (((top and 0x1e.inv()) + (top or 0xffffffe1.toInt())) / 16 + 1))
            // By the same identity, combined is mixed + 9, and step below is ratio + 1.
            val combined = (mixed and 9) + (mixed or 9)
            val upper = combined shr 27
            val ratio = (((upper or 0xffffffc1.toInt()) shl 1) - (upper xor 0xffffffc1.toInt())) / 32
            val step = (ratio xor 1) + ((ratio and 1) shl 1)
            // The mask is 32364 / (m * 899), where m is combined masked with -(step + 1). With m =
            // 1 the mask is 36, so defaults with the bit value 4 or 32 set yields null, while
            // defaults 2 keeps the data.
            return if ((defaults and (32364 / ((-((step and 1) + (step or 1)) and combined) * 899))) == 0) {
                encryptedData
            } else {
                missing
            }
        }

        /**
         * Writes a decoded string into out[0]. First the alphabet is mapped through a reflective
         * char lookup, and an int shift is taken from substitutionKey. Then each output character
         * is the alphabet entry picked by a source value adjusted by offset, minus the shift.
         * Every branch reads its source (encoded bytes, text characters or codes) from the end, so
         * the output is reversed relative to the input.
         */
        private fun decodeSubstitution(
            offset: Int,
            text: String?,
            codes: IntArray?,
            encoded: String?,
            out: Array<Any?>
        ) {
            // bytes is filled only when encoded is non-null, and the bytes branch below requires
            // it.
            var bytes: ByteArray? = null
            if (encoded != null) {
                val step = decoderPhase + 19
                decoderParity = step % 128
                bytes = encoded.toByteArray(charset(""))
            }
            val chars = text?.toCharArray()
            val state = StreamCipherState()
            var alphabet = substitutionAlphabet
            // The mapped copy replaces the local alphabet only. substitutionAlphabet itself stays
            // unchanged, so every call maps it again.
            if (alphabet != null) {
                val step = decoderPhase + 49
                decoderParity = step % 128
                val length = alphabet.size
                val decoded = CharArray(length)
                var position = 0
                while (position < length) {
                    val code = alphabet[position]
                    val plain = try {
                        val args = arrayOf<Any?>(code.code)
                        var method = ReflectionCache.lookup(1407859033)
                        if (method == null) {
                            val index = 207 - ImageFormat.getBitsPerPixel(0)
                            val size = (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 19
                            val marker = (android.os.Process.myPid() shr 22).toChar()
                            // The resolve name is decodeMethodName with methodNameSeed doubled and
                            // truncated to a byte. The Class array lists one int parameter,
                            // matching the single Int in args.
                            method = ReflectionCache.resolve(
                                index, size, marker, 1697808517, false,
                                decodeMethodName((methodNameSeed shl 1).toByte().toShort(), 0, 0),
                                arrayOf<Class<*>?>(Int::class.javaPrimitiveType)
                            )
                        }
                        (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    decoded[position] = plain
                    // After each character, decoderPhase becomes decoderParity + 99 modulo 128.
                    position++
                    val next = decoderParity + 99
                    decoderPhase = next % 128
                }
                alphabet = decoded
            }
            // One shift is fetched per call and applied to every character.
            val shift = try {
                val args = arrayOf<Any?>(substitutionKey)
                var method = ReflectionCache.lookup(234821115)
                if (method == null) {
                    val packed = ExpandableListView.getPackedPositionForChild(0, 0)
                    val index = 1162 - packed.compareTo(0L)
                    val size = 19 - TextUtils.indexOf("", '0', 0)
                    val marker = (53157 - TextUtils.getOffsetBefore("", 0)).toChar()
                    method = ReflectionCache.resolve(
                        index, size, marker, 992455719, false,
                        decodeMethodName(57, 0, 0),
                        arrayOf<Class<*>?>(Int::class.javaPrimitiveType)
                    )
                }
                (method as Method).invoke(null, *args) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            if (decodeFromBytes) {
                // This branch requires encoded to be non-null, because bytes comes only from it.
                state.count = bytes!!.size
                val decoded = CharArray(state.count)
                state.position = 0
                // The loop never advances state.position itself. It stops only because the
                // reflective call below receives state and changes it.
                while (state.position < state.count) {
                    val step = decoderParity + 1
                    decoderPhase = step % 128
                    // The alphabet index is a signed byte plus offset. For example, offset 127 and
                    // byte -100 select index 27, and subtracting the shift and converting to Char
                    // wraps to 16 bits.
                    decoded[state.position] =
                        (alphabet!![bytes[state.count - 1 - state.position] + offset].code - shift).toChar()
                    try {
                        val args = arrayOf<Any?>(state, state)
                        var method = ReflectionCache.lookup(-506134966)
                        if (method == null) {
                            val index = 188 - TextUtils.lastIndexOf("", '0', 0)
                            val size = 19 - (ViewConfiguration.getDoubleTapTimeout() shr 16)
                            val marker = (ImageFormat.getBitsPerPixel(0) + 1).toChar()
                            method = ReflectionCache.resolve(
                                index, size, marker, -687061098, false,
                                decodeMethodName(55, 0, 0),
                                arrayOf<Class<*>?>(Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                // Storing the result and returning here means the later branches run only when
                // decodeFromBytes is false.
                out[0] = String(decoded)
                return
            }
            if (decodeFromChars) {
                state.count = chars!!.size
                val decoded = CharArray(state.count)
                state.position = 0
                while (state.position < state.count) {
                    decoded[state.position] =
                        (alphabet!![chars[state.count - 1 - state.position].code - offset].code - shift).toChar()
                    try {
                        val args = arrayOf<Any?>(state, state)
                        var method = ReflectionCache.lookup(-506134966)
                        if (method == null) {
                            val index = 189 - TextUtils.indexOf("", "", 0, 0)
                            val size = Gravity.getAbsoluteGravity(0, 0) + 19
                            val marker = (-1 - TextUtils.lastIndexOf("", '0', 0, 0)).toChar()
                            method = ReflectionCache.resolve(
                                index, size, marker, -687061098, false,
                                decodeMethodName(55, 0, 0),
                                arrayOf<Class<*>?>(Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                out[0] = String(decoded)
                return
            }
            // The fallback branch requires codes to be non-null.
            state.count = codes!!.size
            val decoded = CharArray(state.count)
            state.position = 0
            val step = decoderParity + 37
            decoderPhase = step % 128
            while (state.position < state.count) {
                val next = decoderPhase + 75
                decoderParity = next % 128
                val advanced: Int
                if (next % 2 != 0) {
                    decoded[state.position] =
                        (alphabet!![codes[(state.count % 0) shl state.position] - offset].code + shift).toChar()
                    advanced = state.position shr 1
                } else {
                    // The even branch reads codes from the end, like the other branches, subtracts
                    // the shift and moves forward by one.
                    decoded[state.position] =
                        (alphabet!![codes[state.count - 1 - state.position] - offset].code - shift).toChar()
                    advanced = state.position + 1
                }
                state.position = advanced
            }
            out[0] = String(decoded)
        }

        /**
         * Decodes text two characters at a time on a grid of width gridWidth, using the mapped
         * pairAlphabet. The result has exactly length characters, each XORed with 0x359a at the
         * end. For an odd length, the last character is decoded on its own by subtracting key.
         */
        private fun decodePairs(key: Byte, length: Int, text: String?, out: Array<Any?>) {
            val chars = text?.toCharArray()
            val state = StreamCipherState()
            var alphabet = pairAlphabet
            if (alphabet != null) {
                val decoded = CharArray(alphabet.size)
                for (position in alphabet.indices) {
                    val code = alphabet[position]
                    val plain = try {
                        val args = arrayOf<Any?>(code.code)
                        var method = ReflectionCache.lookup(982324106)
                        if (method == null) {
                            val origin = PointF.length(0.0f, 0.0f)
                            val index = (if (origin > 0.0f) 1 else if (origin == 0.0f) 0 else -1) + 1144
                            val size = (ViewConfiguration.getScrollBarSize() shr 8) + 19
                            val marker = (61730 - (ViewConfiguration.getScrollBarFadeDuration() shr 16)).toChar()
                            method = ReflectionCache.resolve(
                                index, size, marker, 206940758, false,
                                decodeMethodName(0, 0, 0),
                                arrayOf<Class<*>?>(Int::class.javaPrimitiveType)
                            )
                        }
                        (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    decoded[position] = plain
                }
                alphabet = decoded
            }
            // gridWidth is the character code returned for pairKey, and it serves as the row width
            // in every position calculation below.
            val gridWidth = try {
                val args = arrayOf<Any?>(pairKey.code)
                var method = ReflectionCache.lookup(982324106)
                if (method == null) {
                    val threadTime = SystemClock.currentThreadTimeMillis()
                    // Non-negative thread time gives index 1144, and complexToFraction of zero
                    // gives length 19.
                    val index = 1145 - threadTime.compareTo(-1L)
                    val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                    val size = 19 - (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1)
                    val marker = (61730 - (ViewConfiguration.getKeyRepeatTimeout() shr 16)).toChar()
                    method = ReflectionCache.resolve(
                        index, size, marker, 206940758, false,
                        decodeMethodName(0, 0, 0),
                        arrayOf<Class<*>?>(Int::class.javaPrimitiveType)
                    )
                }
                ((method as Method).invoke(null, *args) as Char).code
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            // The output is sized by length, not by text, so text must hold at least length
            // characters.
            val result = CharArray(length)
            val limit: Int
            if (length % 2 != 0) {
                val step = decoderPhase + 99
                decoderParity = step % 128
                if (step % 2 != 0) {
                    limit = length + 54
                    result[limit] = (chars!![limit].code shr key.toInt()).toChar()
                } else {
                    // For an odd length, the last character is decoded alone by subtracting key,
                    // and pairs stop before it. For example, length 5 gives limit 4: pairs (0,1)
                    // and (2,3), then index 4 alone.
                    limit = length - 1
                    result[limit] = (chars!![limit].code - key).toChar()
                }
            } else {
                // An even length puts every character into a pair.
                limit = length
            }
            // A limit of 0 or 1 skips the pair loop, leaving only the XOR step.
            if (limit > 1) {
                state.index = 0
                while (state.index < limit) {
                    val step = decoderParity + 23
                    decoderPhase = step % 128
                    state.first = chars!![state.index]
                    state.second = chars[state.index + 1]
                    // Two equal characters are each reduced by key without any grid lookup.
                    if (state.first == state.second) {
                        result[state.index] = (state.first.code - key).toChar()
                        result[state.index + 1] = (state.second.code - key).toChar()
                    } else {
                        // Locates both characters in the key grid.
                        val located = try {
                            val args = arrayOf<Any?>(
                                state, state, gridWidth, state, state, gridWidth, state,
                                state, gridWidth, state, state, gridWidth, state
                            )
                            var method = ReflectionCache.lookup(190660968)
                            if (method == null) {
                                method = ReflectionCache.resolve(
                                    49 - TextUtils.lastIndexOf("", '0'),
                                    Drawable.resolveOpacity(0, 0) + 17,
                                    ((android.os.Process.getThreadPriority(0) + 20) shr 6).toChar(),
                                    1032190132,
                                    false,
                                    "",
                                    arrayOf<Class<*>?>(
                                        Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                        Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                        Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                        Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                        Any::class.java
                                    )
                                )
                            }
                            (method as Method).invoke(null, *args) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        // The loop assigns none of state's row and column fields before the
                        // locating call, so these comparisons depend on what that call left in
                        // state. When the located value equals secondColumn, the first position
                        // comes from another reflective call, and the second from secondRow *
                        // gridWidth + secondColumn.
                        if (located == state.secondColumn) {
                            val firstPosition = try {
                                val args = arrayOf<Any?>(
                                    state, state, gridWidth, gridWidth, state, state,
                                    gridWidth, gridWidth, state, gridWidth, state
                                )
                                var method = ReflectionCache.lookup(651151445)
                                if (method == null) {
                                    val index = android.os.Process.getGidForName("") + 136
                                    val realtimeNanos = SystemClock.elapsedRealtimeNanos()
                                    method = ReflectionCache.resolve(
                                        index,
                                        realtimeNanos.compareTo(0L) + 16,
                                        (52760 - TextUtils.indexOf("", '0')).toChar(),
                                        269971849,
                                        false,
                                        "",
                                        arrayOf<Class<*>?>(
                                            Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                            Int::class.javaPrimitiveType, Any::class.java, Any::class.java,
                                            Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                                            Any::class.java, Int::class.javaPrimitiveType, Any::class.java
                                        )
                                    )
                                }
                                (method as Method).invoke(null, *args) as Int
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            val secondPosition = state.secondRow * gridWidth + state.secondColumn
                            result[state.index] = alphabet!![firstPosition]
                            result[state.index + 1] = alphabet[secondPosition]
                        } else if (state.firstRow == state.secondRow) {
                            val counter = decoderParity + 31
                            decoderPhase = counter % 128
                            state.firstColumn = (state.firstColumn + gridWidth - 1) % gridWidth
                            state.secondColumn = (state.secondColumn + gridWidth - 1) % gridWidth
                            val firstPosition = state.firstRow * gridWidth + state.firstColumn
                            val secondPosition = state.secondRow * gridWidth + state.secondColumn
                            result[state.index] = alphabet!![firstPosition]
                            result[state.index + 1] = alphabet[secondPosition]
                        } else {
                            // Otherwise the two columns are swapped. For example, (row 1, column
                            // 2) and (row 3, column 4) with width 5 select positions 9 and 17.
                            val firstPosition = state.firstRow * gridWidth + state.secondColumn
                            val secondPosition = state.secondRow * gridWidth + state.firstColumn
                            result[state.index] = alphabet!![firstPosition]
                            result[state.index + 1] = alphabet[secondPosition]
                        }
                    }
                    // Stepping by two keeps index + 1 below limit, because limit is always even
                    // here.
                    state.index += 2
                }
            }
            // The XOR reaches every character, including those decoded by subtracting key. XOR
            // with the same value undoes itself.
            for (position in 0 until length) {
                result[position] = (result[position].code xor 0x359a).toChar()
            }
            out[0] = String(result)
        }

        /**
         * Builds length * 3 + 1 bytes. The first byte is 122 - seed, and each later byte adds the
         * next table delta, truncated to a byte when stored.
         */
        private fun decodeMethodName(seed: Short, length: Byte, offset: Short): String {
            var value = 122 - seed
            val size = length * 3
            var position = 3 - offset * 4
            val data = methodNameData
            val bytes = ByteArray(size + 1)
            var index = 0
            // With a null table, the first byte comes from position + size instead of from the
            // seed.
            if (data == null) {
                value = position + size
            }
            while (true) {
                // position is incremented before the table read, so offset 0 reads its first delta
                // at index 4.
                position++
                bytes[index] = value.toByte()
                // The method returns after writing byte number size. Length 0 therefore returns a
                // single byte and never reads the table.
                if (index == size) {
                    // ISO_8859_1 maps each byte to the character with the same unsigned value, so
                    // the string length equals the byte count. A running value of 300, for
                    // example, is stored as byte 44.
                    return String(bytes, Charsets.ISO_8859_1)
                }
                val delta = data!![position]
                index++
                value += delta
            }
        }

        /**
         * Replaces the table and its seed. Calling this later changes what every following decode
         * produces.
         */
        internal fun initFieldNameData() {
            fieldNameData = byteArrayOf()
            fieldNameSeed = 36
        }

        internal fun initSymbolData() {
            symbolData = byteArrayOf()
            symbolSeed = 169
        }

        internal fun initMethodNameData() {
            methodNameData = byteArrayOf()
            methodNameSeed = 27
        }

        /**
         * Builds length * 2 + 1 bytes. The first byte is seed * 3 + 97, and each later byte
         * subtracts the next table delta. Reading starts at 4 - offset * 3 and advances after each
         * read.
         */
        private fun decodeFieldName(seed: Byte, length: Byte, offset: Short, out: Array<Any?>) {
            var value = seed * 3 + 97
            val size = length * 2 + 1
            var position = 4 - offset * 3
            val data = fieldNameData
            val bytes = ByteArray(size)
            var index = 0
            // With a null table, the first value becomes the start position minus the seed-derived
            // value, and position moves one ahead.
            if (data == null) {
                val start = position
                position++
                value = -value + start
            }
            while (true) {
                val next = index + 1
                bytes[index] = value.toByte()
                // Stopping when next reaches size means the table is read size - 1 times; for
                // length 0 it is not read at all.
                if (next == size) {
                    out[0] = String(bytes, Charsets.ISO_8859_1)
                    return
                }
                val delta = data!![position]
                position++
                value = -delta + value
                index = next
            }
        }

        /**
         * Builds 34 - trim bytes. The first byte is seed + 97, and each later byte subtracts the
         * next delta plus one. A trim above 34 makes the size negative, and ByteArray throws
         * NegativeArraySizeException.
         */
        private fun decodeSymbol(seed: Int, offset: Short, trim: Int, out: Array<Any?>) {
            val size = 34 - trim
            var value = seed + 97
            val data = symbolData
            var position = offset + 4
            val bytes = ByteArray(size)
            var index = 0
            if (data == null) {
                // With a null table, the first value becomes size - value - 1.
                value = size + -value - 1
            }
            while (true) {
                // position is incremented before each read, so offset 0 reads its first delta at
                // index 5.
                position++
                val next = index + 1
                bytes[index] = value.toByte()
                if (next == size) {
                    out[0] = String(bytes, Charsets.ISO_8859_1)
                    return
                }
                value = value + -data!![position] - 1
                index = next
            }
        }
    }
}
