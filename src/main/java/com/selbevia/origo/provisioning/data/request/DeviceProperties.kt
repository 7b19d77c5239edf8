package com.selbevia.origo.provisioning.data.request

import com.guard.runtime.BlockState
import com.guard.runtime.StreamCipherState
import com.guard.runtime.reflect.MethodTable
import com.guard.runtime.reflect.ReflectionCache
import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.Process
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
import java.lang.reflect.Method

/**
 * The constructor parameters are plain parameters, not val or var, so each is copied into a
 * private Gson-annotated property further down; the class exposes no Kotlin properties and all
 * access goes through the explicit get, set and componentN methods.
 */
class DeviceProperties(
    capabilities: Capabilities,
    deviceType: String,
    manufacturer: String,
    model: String,
    osVersion: String
) {

    /**
     * Kotlin runs init blocks and property initializers in declaration order, so this block runs
     * before the five fields below are assigned; it touches only the shared static state and never
     * reads those fields.
     */
    init {
        // Refreshes the shared guard state kept in a reflected static field.
        var stateField = ReflectionCache.lookup(86474412)
        // On a cache miss the field is resolved by name from slot, span and salt built from
        // platform calls on zero arguments: PointF.length(0, 0) is 0, so the slot is 961, and for
        // a touch slop under 256 the shift is 0, giving span 19, while the mirror of a digit is
        // the digit itself, so salt is 0.
        if (stateField == null) {
            val length = PointF.length(0.0f, 0.0f)
            val slot = (if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1) + 961
            val span = 19 - (ViewConfiguration.getTouchSlop() shr 8)
            val salt = (AndroidCharacter.getMirror('0').code - 48).toChar()
            val fieldName = arrayOfNulls<Any>(1)
            decodeStringA(0, 0, 0, fieldName)
            stateField = ReflectionCache.resolve(slot, span, salt, 872400752, false, fieldName[0] as String, null)
        }
        // The static value stays null until some member has stored state; a null skips the
        // deadline check and goes straight to the factory path below.
        val previous = (stateField as Field).get(null) as Array<Any?>?
        var now = 0L
        var state: Array<Any?>? = null
        if (previous != null) {
            // Slot 0 of the stored array holds the deadline, which is compared with a long
            // returned by MethodTable.methods[0] invoked with no arguments.
            val expiry = (previous[0] as LongArray)[0]
            now = (MethodTable.methods[0] as Method).invoke(null) as Long
            // While the deadline is still ahead, no factory call is made: a new two-slot array
            // copies the old deadline and only the int in slot 1 is regenerated.
            if (expiry > now) {
                val stamp = LongArray(1)
                state = arrayOf<Any?>(stamp, IntArray(1))
                stamp[0] = (previous[0] as LongArray)[0]
                // Here the int is mixed from the low 32 bits of the wall clock, whereas the other
                // members mix from an identity hash or, in copy$default, from the mask.
                val millis = System.currentTimeMillis().toInt()
                val mixed = -1362487287 + ((0xbc82e6ab.toInt() or millis).inv() or 0xe44a9f46.toInt()) * -948 +
                    (millis.inv() or 0xfccaffef.toInt()).inv() * -948 + 1767028822
                // These three lines are one xorshift round (left 13, unsigned right 17, left 5);
                // an input of 1 gives 8193, then 8193 again, then 270369.
                val shifted = (mixed shl 13) xor mixed
                val folded = shifted xor (shifted ushr 17)
                (state[1] as IntArray)[0] = folded xor (folded shl 5)
            }
        }
        // This path is taken when nothing was stored or the stored deadline has passed. The class
        // and method names come from the companion decoders, the method takes one int and is
        // called statically, and the casts here and below expect the result to be an array with a
        // LongArray in slot 0 and an IntArray in slot 1.
        if (state == null) {
            state = try {
                val wordCount = 41 - MotionEvent.axisFromString("")
                val className = arrayOfNulls<Any>(1)
                decodeWords(IntArray(0), wordCount, className)
                val factory = Class.forName((className[0] as String).intern())
                val table = decodeTableD!!
                val methodName = arrayOfNulls<Any>(1)
                decodeStringB(143, table[0].toInt(), table[5].toInt(), methodName)
                factory.getMethod(methodName[0] as String, Int::class.javaPrimitiveType)
                    .invoke(null, 1951419354) as Array<Any?>
            } catch (e: Throwable) {
                // A reflective invoke wraps anything the target throws in
                // InvocationTargetException, so rethrowing the cause surfaces the factory's own
                // exception; an exception that has no cause, such as a failed forName, is rethrown
                // unchanged.
                throw e.cause ?: e
            }
            // On this path the new deadline is based on the fresh array's own stamp, not on the
            // clock reading. For example, with a stored deadline of 10,000 and a clock of 9,000
            // the deadline becomes 9,000 + 4901 = 13,901; once the deadline has passed, it becomes
            // the fresh stamp plus 4901.
            now = (state[0] as LongArray)[0]
        }
        (state[0] as LongArray)[0] = now + 4901L
        // The field is looked up again rather than reusing the earlier reference, and the
        // resolution arguments again work out to 961, 19 and 0: Color.argb(0, 0, 0, 0) is 0, and
        // TextUtils.lastIndexOf and indexOf on an empty string return -1.
        var storeField = ReflectionCache.lookup(86474412)
        if (storeField == null) {
            val slot = 961 - Color.argb(0, 0, 0, 0)
            val span = 18 - TextUtils.lastIndexOf("", '0', 0, 0)
            val salt = (-1 - TextUtils.indexOf("", '0', 0)).toChar()
            val fieldName = arrayOfNulls<Any>(1)
            decodeStringA(0, 0, 0, fieldName)
            storeField = ReflectionCache.resolve(slot, span, salt, 872400752, false, fieldName[0] as String, null)
        }
        (storeField as Field).set(null, state)
        val head = arrayOfNulls<Any>(1)
        decodeChars(true, "", IntArray(0), head)
        val prefix = (head[0] as String).intern()
        val tailLength = 9 - (ViewConfiguration.getMinimumFlingVelocity() shr 16)
        val tail = arrayOfNulls<Any>(1)
        decodeWords(IntArray(0), tailLength, tail)
        val message = prefix + (tail[0] as String).intern()
        val key = (state[1] as IntArray)[0]
        val square = key * key
        val product = -(305253704 * key)
        val sum = (square xor product) + ((square and product) shl 1) - (-(key * -944565848)).inv() - 1
        val offset = (sum xor 0x2f694840) + ((0x2f694840 and sum) shl 1)
        val top = offset shr 28
        val topPart = ((top xor 0xffffffe1.toInt()) + ((top and 0x1e.inv()) shl 1)) / 16 + 1
        val middle = offset shr 22
        val middlePart = (((middle or 0xfffff801.toInt()) shl 1) - (middle xor 0xfffff801.toInt())) / 1024
        val mixed = -(((offset xor topPart) + ((topPart and offset) shl 1)) xor ((middlePart and 1) + (middlePart or 1)))
        val adjusted = ((mixed or 1) shl 1) - (mixed xor 1)
        val high = adjusted shr 24
        val highPart = ((high and 0x1fe.inv()) + (high or 0xfffffe01.toInt())) / 256
        val bound = (highPart and 1) + (highPart or 1)
        message.substring(3580 / (((-((bound xor 1) + ((bound and 1) shl 1))) and adjusted) * 716))
    }

    /**
     * Serialized under the key capabilities. The property is private, so Gson reaches it by
     * reflection while Kotlin callers go through getCapabilities, setCapabilities and component1.
     */
    @SerializedName("capabilities")
    private var capabilities: Capabilities = capabilities

    /**
     * Serialized under deviceType; read by getDeviceType and component2 and compared second in
     * equals.
     */
    @SerializedName("deviceType")
    private var deviceType: String = deviceType

    /**
     * Serialized under manufacturer; copy$default picks this field through a mask bit that is
     * computed at run time rather than written as a literal.
     */
    @SerializedName("manufacturer")
    private var manufacturer: String = manufacturer

    /**
     * Serialized under model; compared fourth in equals and folded into hashCode after the scaled
     * base.
     */
    @SerializedName("model")
    private var model: String = model

    /**
     * The JSON key is all lower case, osversion, unlike the property name, and Gson matches keys
     * case-sensitively, so payloads must use that exact spelling.
     */
    @SerializedName("osversion")
    private var osVersion: String = osVersion

    /**
     * Performs the same deadline check and write-back as the init block, with an offset of 4884,
     * and then returns the stored value unchanged.
     */
    fun getCapabilities(): Capabilities {
        var stateField = ReflectionCache.lookup(86474412)
        if (stateField == null) {
            val minVolume = AudioTrack.getMinVolume()
            val slot = (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1) + 961
            val span = 19 - View.MeasureSpec.makeMeasureSpec(0, 0)
            val salt = (ViewConfiguration.getScrollBarSize() shr 8).toChar()
            val fieldName = arrayOfNulls<Any>(1)
            decodeStringA(0, 0, 0, fieldName)
            stateField = ReflectionCache.resolve(slot, span, salt, 872400752, false, fieldName[0] as String, null)
        }
        val previous = (stateField as Field).get(null) as Array<Any?>?
        var now = 0L
        var state: Array<Any?>? = null
        if (previous != null) {
            // sequenceA and sequenceB are companion counters kept in 0..127; each update reads one
            // and writes the other, so with sequenceA at 120 this sets sequenceB to (120 + 9) %
            // 128 = 1.
            val tick = sequenceA + 9
            sequenceB = tick % 128
            val expiry = (previous[0] as LongArray)[0]
            now = (MethodTable.methods[0] as Method).invoke(null) as Long
            if (expiry > now) {
                val stamp = LongArray(1)
                state = arrayOf<Any?>(stamp, IntArray(1))
                stamp[0] = (previous[0] as LongArray)[0]
                // Here the int is mixed from System.identityHashCode(this), so the value written
                // depends on which instance is being called, not only on the time.
                val hash = System.identityHashCode(this)
                val inverted = hash.inv()
                val low = (0xca37d6d2.toInt() or hash).inv()
                val mixed = -1932372262 + ((0xd695af1f.toInt() or inverted).inv() or low) * 1150 +
                    ((0x35c8292d or inverted).inv() or low) * -575 +
                    ((hash or 0xd695af1f.toInt()).inv() or (inverted or 0x296a50e0).inv()) * 575 - 1340199781
                val shifted = (mixed shl 13) xor mixed
                val folded = shifted xor (shifted ushr 17)
                (state[1] as IntArray)[0] = folded xor (folded shl 5)
            }
        }
        if (state == null) {
            // The counter updates sit inside the branches they mark, so which counter moves
            // depends on whether the stored deadline was still valid.
            val tick = sequenceB + 49
            sequenceA = tick % 128
            state = try {
                val wordCount = View.MeasureSpec.makeMeasureSpec(0, 0) + 41
                val className = arrayOfNulls<Any>(1)
                decodeWords(IntArray(0), wordCount, className)
                val factory = Class.forName((className[0] as String).intern())
                val table = decodeTableD!!
                val methodName = arrayOfNulls<Any>(1)
                decodeStringB(143, table[0].toInt(), table[114].toInt(), methodName)
                factory.getMethod(methodName[0] as String, Int::class.javaPrimitiveType)
                    .invoke(null, -1340199781) as Array<Any?>
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            now = (state[0] as LongArray)[0]
        }
        (state[0] as LongArray)[0] = now + 4884L
        // The write-back always stores the array built in this call, replacing whatever another
        // member stored before; the last caller's array is the one left in the field.
        var storeField = ReflectionCache.lookup(86474412)
        if (storeField == null) {
            val minVolume = AudioTrack.getMinVolume()
            val slot = 961 - (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1)
            val span = 18 - TextUtils.indexOf("", '0')
            val salt = (ViewConfiguration.getWindowTouchSlop() shr 8).toChar()
            val fieldName = arrayOfNulls<Any>(1)
            decodeStringA(0, 0, 0, fieldName)
            storeField = ReflectionCache.resolve(slot, span, salt, 872400752, false, fieldName[0] as String, null)
        }
        (storeField as Field).set(null, state)
        // The getter adds no copying or validation: it returns the same Capabilities reference
        // that was stored.
        return capabilities
    }

    /**
     * The field is assigned only after the shared state has been refreshed and written back, so an
     * exception from the factory or the reflected lookups leaves the old value in place.
     */
    fun setCapabilities(capabilities: Capabilities) {
        val entry = sequenceB + 81
        sequenceA = entry % 128
        var stateField = ReflectionCache.lookup(86474412)
        if (stateField == null) {
            val slot = (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 961
            val span = KeyEvent.getDeadChar(0, 0) + 19
            val salt = (-1 - ImageFormat.getBitsPerPixel(0)).toChar()
            val fieldName = arrayOfNulls<Any>(1)
            decodeStringA(0, 0, 0, fieldName)
            stateField = ReflectionCache.resolve(slot, span, salt, 872400752, false, fieldName[0] as String, null)
        }
        val previous = (stateField as Field).get(null) as Array<Any?>?
        var now = 0L
        var state: Array<Any?>? = null
        if (previous != null) {
            val expiry = (previous[0] as LongArray)[0]
            now = (MethodTable.methods[0] as Method).invoke(null) as Long
            if (expiry > now) {
                val stamp = LongArray(1)
                state = arrayOf<Any?>(stamp, IntArray(1))
                stamp[0] = (previous[0] as LongArray)[0]
                // The identity hash is inverted before mixing, and the xorshift round below then
                // turns the mixed value into the stored int.
                val inverted = System.identityHashCode(this).inv()
                val mixed = ((0xc2cb0bf7.toInt() or inverted).inv() or 0x21348400) * -241 - 462956712 +
                    ((inverted or 0xe3ff8ff7.toInt()).inv() or 0xc90205) * 241 + 422316903
                val shifted = (mixed shl 13) xor mixed
                val folded = shifted xor (shifted ushr 17)
                (state[1] as IntArray)[0] = folded xor (folded shl 5)
            }
        }
        if (state == null) {
            state = try {
                val wordCount = View.getDefaultSize(0, 0) + 51
                val className = arrayOfNulls<Any>(1)
                decodeWords(IntArray(0), wordCount, className)
                val factory = Class.forName((className[0] as String).intern())
                val table = decodeTableD!!
                val methodName = arrayOfNulls<Any>(1)
                decodeStringB(143, table[0].toInt(), table[5].toInt(), methodName)
                factory.getMethod(methodName[0] as String, Int::class.javaPrimitiveType)
                    .invoke(null, 422316903) as Array<Any?>
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            now = (state[0] as LongArray)[0]
        }
        (state[0] as LongArray)[0] = now + 4931L
        var storeField = ReflectionCache.lookup(86474412)
        if (storeField == null) {
            val slot = 961 - Color.alpha(0)
            val span = 18 - ImageFormat.getBitsPerPixel(0)
            val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
            val salt = packedPositionForGroup.compareTo(0L).toChar()
            val fieldName = arrayOfNulls<Any>(1)
            decodeStringA(0, 0, 0, fieldName)
            storeField = ReflectionCache.resolve(slot, span, salt, 872400752, false, fieldName[0] as String, null)
        }
        (storeField as Field).set(null, state)
        val head = arrayOfNulls<Any>(1)
        decodeChars(true, "", IntArray(0), head)
        val prefix = (head[0] as String).intern()
        val tail = arrayOfNulls<Any>(1)
        decodeChars(false, "", IntArray(0), tail)
        val message = prefix + (tail[0] as String).intern()
        val key = (state[1] as IntArray)[0]
        val square = key * key
        val product = -(280800413 * key)
        val sum = (square and product) + (square or product)
        val term = -(key * 1563964539)
        val total = (sum and term) + (term or sum)
        val offset = ((total or 0x12eacc90) shl 1) - (0x12eacc90 xor total)
        val top = offset shr 29
        val topMask = top or 0xfffffff1.toInt()
        val topPart = ((top and 0xe.inv()) + topMask) / 8
        val topBit = (topPart and 1) + (topPart or 1)
        val adjusted = -(((offset xor topBit) + ((offset and topBit) shl 1)) xor
            (((topMask shl 1) - (top xor 0xfffffff1.toInt())) / 8 + 1)) + 8
        val high = adjusted shr 19
        val highPart = ((high and 0x3ffe.inv()) + (high or 0xffffc001.toInt())) / 8192
        val bound = ((highPart or 1) shl 1) - (highPart xor 1)
        message.substring(16816 / ((adjusted and -(((bound or 1) shl 1) - (1 xor bound))) * 1051))
        // This is the only assignment in the method, and it is the last step before the exit
        // counter update, as in the other setters.
        this.capabilities = capabilities
        val exit = sequenceB + 115
        sequenceA = exit % 128
    }

    /**
     * Returns deviceType after the usual refresh, with a deadline offset of 4873; the value is
     * read into a local before the exit counter moves.
     */
    fun getDeviceType(): String {
        val entry = sequenceA + 9
        sequenceB = entry % 128
        var stateField = ReflectionCache.lookup(86474412)
        if (stateField == null) {
            val slot = TextUtils.indexOf("", "", 0) + 961
            val span = 19 - ExpandableListView.getPackedPositionGroup(0L)
            val salt = View.MeasureSpec.getSize(0).toChar()
            val fieldName = arrayOfNulls<Any>(1)
            decodeStringA(0, 0, 0, fieldName)
            stateField = ReflectionCache.resolve(slot, span, salt, 872400752, false, fieldName[0] as String, null)
        }
        val previous = (stateField as Field).get(null) as Array<Any?>?
        var now = 0L
        var state: Array<Any?>? = null
        if (previous != null) {
            val expiry = (previous[0] as LongArray)[0]
            now = (MethodTable.methods[0] as Method).invoke(null) as Long
            if (expiry > now) {
                val stamp = LongArray(1)
                state = arrayOf<Any?>(stamp, IntArray(1))
                stamp[0] = (previous[0] as LongArray)[0]
                val hash = System.identityHashCode(this)
                val inverted = hash.inv()
                val mixed = 81765241 +
                    ((0xd07b42b5.toInt() or inverted).inv() or 0xd052433c.toInt() or (0x2f84bd4a or hash).inv()) * -564 +
                    (hash or 0xffd6ff7e.toInt()).inv() * 1128 +
                    ((0xd052433c.toInt() or inverted).inv() or 0xd0524234.toInt()) * 564 + 1531449663
                val shifted = (mixed shl 13) xor mixed
                val folded = shifted xor (shifted ushr 17)
                (state[1] as IntArray)[0] = folded xor (folded shl 5)
            }
        }
        if (state == null) {
            state = try {
                val className = arrayOfNulls<Any>(1)
                decodeChars(false, "", IntArray(0), className)
                val factory = Class.forName((className[0] as String).intern())
                val table = decodeTableD!!
                val methodName = arrayOfNulls<Any>(1)
                decodeStringB(143, table[0].toInt(), table[114].toInt(), methodName)
                factory.getMethod(methodName[0] as String, Int::class.javaPrimitiveType)
                    .invoke(null, 1531449663) as Array<Any?>
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            now = (state[0] as LongArray)[0]
            val tick = sequenceA + 101
            sequenceB = tick % 128
        }
        (state[0] as LongArray)[0] = now + 4873L
        var storeField = ReflectionCache.lookup(86474412)
        if (storeField == null) {
            val slot = View.combineMeasuredStates(0, 0) + 961
            val span = Color.green(0) + 19
            val salt = ExpandableListView.getPackedPositionGroup(0L).toChar()
            val fieldName = arrayOfNulls<Any>(1)
            decodeStringA(0, 0, 0, fieldName)
            storeField = ReflectionCache.resolve(slot, span, salt, 872400752, false, fieldName[0] as String, null)
        }
        (storeField as Field).set(null, state)
        val current = deviceType
        val exit = sequenceA + 25
        sequenceB = exit % 128
        if (exit % 2 == 0) {
            throw NullPointerException()
        }
        return current
    }

    /**
     * Follows the same refresh sequence with offset 4925, then assigns deviceType as its final
     * step.
     */
    fun setDeviceType(deviceType: String) {
        var stateField = ReflectionCache.lookup(86474412)
        if (stateField == null) {
            val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
            val slot = 962 - zoomControlsTimeout.compareTo(0L)
            val span = 19 - Color.red(0)
            val salt = View.getDefaultSize(0, 0).toChar()
            val fieldName = arrayOfNulls<Any>(1)
            decodeStringA(0, 0, 0, fieldName)
            stateField = ReflectionCache.resolve(slot, span, salt, 872400752, false, fieldName[0] as String, null)
        }
        val previous = (stateField as Field).get(null) as Array<Any?>?
        var now = 0L
        var state: Array<Any?>? = null
        if (previous != null) {
            val tick = sequenceA + 25
            sequenceB = tick % 128
            val expiry = (previous[0] as LongArray)[0]
            now = (MethodTable.methods[0] as Method).invoke(null) as Long
            if (expiry > now) {
                val stamp = LongArray(1)
                state = arrayOf<Any?>(stamp, IntArray(1))
                stamp[0] = (previous[0] as LongArray)[0]
                val inverted = System.identityHashCode(this).inv()
                val mixed = 1935861003 + (0xf1bebefe.toInt() or inverted).inv() * -783 +
                    ((inverted or 0x30beacec).inv() or 0xd18c32de.toInt()) * 783 + 1859400232
                val shifted = (mixed shl 13) xor mixed
                val folded = shifted xor (shifted ushr 17)
                (state[1] as IntArray)[0] = folded xor (folded shl 5)
            }
        }
        if (state == null) {
            val tick = sequenceB + 63
            sequenceA = tick % 128
            state = try {
                // Unlike most members, both the class name and the method name come from
                // decodeStringB here, and the class name is passed to forName without being
                // interned.
                val table = decodeTableD!!
                val className = arrayOfNulls<Any>(1)
                decodeStringB(143, table[135].toInt(), table[109].toInt(), className)
                val factory = Class.forName(className[0] as String)
                val methodName = arrayOfNulls<Any>(1)
                decodeStringB(143, table[0].toInt(), table[5].toInt(), methodName)
                factory.getMethod(methodName[0] as String, Int::class.javaPrimitiveType)
                    .invoke(null, 1859400232) as Array<Any?>
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            now = (state[0] as LongArray)[0]
        }
        (state[0] as LongArray)[0] = now + 4925L
        var storeField = ReflectionCache.lookup(86474412)
        if (storeField == null) {
            val slot = 961 - TextUtils.indexOf("", "")
            val length = PointF.length(0.0f, 0.0f)
            val span = 19 - (if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1)
            val salt = View.resolveSize(0, 0).toChar()
            val fieldName = arrayOfNulls<Any>(1)
            decodeStringA(0, 0, 0, fieldName)
            storeField = ReflectionCache.resolve(slot, span, salt, 872400752, false, fieldName[0] as String, null)
        }
        (storeField as Field).set(null, state)
        val headLength = 2 - (ViewConfiguration.getScrollDefaultDelay() shr 16)
        val head = arrayOfNulls<Any>(1)
        decodeWords(IntArray(0), headLength, head)
        val prefix = (head[0] as String).intern()
        val tail = arrayOfNulls<Any>(1)
        decodeChars(false, "", IntArray(0), tail)
        val message = prefix + (tail[0] as String).intern()
        val key = (state[1] as IntArray)[0]
        val square = key * key - (-(1040287813 * key)).inv() - 1
        val product = -(key * -1728121243)
        val sum = ((square or product) shl 1) - (product xor square)
        val offset = ((sum or 0x72aaf239) shl 1) - (0x72aaf239 xor sum)
        val top = offset shr 29
        val topPart = ((top and 0xe.inv()) + (top or 0xfffffff1.toInt())) / 8
        val topBit = ((topPart or 1) shl 1) - (topPart xor 1)
        val middlePart = ((offset shr 17) - 65535) / 32768
        val adjusted = -(((offset and topBit) + (topBit or offset)) xor
            (((middlePart or 1) shl 1) - (middlePart xor 1))) + 9
        val high = adjusted shr 17
        val bound = ((high and 0xfffe.inv()) + (high or 0xffff0001.toInt())) / 32768 + 1
        message.substring(10602 / ((adjusted and -((bound and 1) + (1 or bound))) * 589))
        this.deviceType = deviceType
    }

    /**
     * Returns manufacturer after the refresh; this member builds its factory class name from
     * tableSeedD rather than from a fixed start value.
     */
    fun getManufacturer(): String {
        val entry = sequenceB + 11
        sequenceA = entry % 128
        var stateField = ReflectionCache.lookup(86474412)
        if (stateField == null) {
            val slot = View.getDefaultSize(0, 0) + 961
            val span = Process.getGidForName("") + 20
            val salt = (KeyEvent.getMaxKeyCode() shr 16).toChar()
            val fieldName = arrayOfNulls<Any>(1)
            decodeStringA(0, 0, 0, fieldName)
            stateField = ReflectionCache.resolve(slot, span, salt, 872400752, false, fieldName[0] as String, null)
        }
        val previous = (stateField as Field).get(null) as Array<Any?>?
        var now = 0L
        var state: Array<Any?>? = null
        if (previous != null) {
            val tick = sequenceA + 85
            sequenceB = tick % 128
            val expiry: Long
            if (tick % 2 == 0) {
                expiry = (previous[1] as LongArray)[0]
                now = (MethodTable.methods[1] as Method).invoke(null) as Long
            } else {
                expiry = (previous[0] as LongArray)[0]
                now = (MethodTable.methods[0] as Method).invoke(null) as Long
            }
            if (expiry > now) {
                val stamp = LongArray(1)
                state = arrayOf<Any?>(stamp, IntArray(1))
                stamp[0] = (previous[0] as LongArray)[0]
                val inverted = System.identityHashCode(this).inv()
                val mixed = -222694187 + (0xff73bdfa.toInt() or inverted) * 184 +
                    ((inverted or 0x3f739c08).inv() or 0xdf32bdf2.toInt()) * 184 - 995041716
                val shifted = (mixed shl 13) xor mixed
                val folded = shifted xor (shifted ushr 17)
                (state[1] as IntArray)[0] = folded xor (folded shl 5)
            }
        }
        if (state == null) {
            val tick = sequenceB + 85
            sequenceA = tick % 128
            state = try {
                // tableSeedD with bit 0x20 forced on, cut to a Short, is the start argument; with
                // the seed of 78 set in the companion init, that is 78 or 32 = 110.
                val start = (tableSeedD or 0x20).toShort()
                val table = decodeTableD!!
                val className = arrayOfNulls<Any>(1)
                decodeStringB(start, 28, table[109].toInt(), className)
                val factory = Class.forName(className[0] as String)
                val methodName = arrayOfNulls<Any>(1)
                decodeStringB(84, table[0].toInt(), table[8].toInt(), methodName)
                factory.getMethod(methodName[0] as String, Int::class.javaPrimitiveType)
                    .invoke(null, -995041716) as Array<Any?>
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            now = (state[0] as LongArray)[0]
            val next = sequenceB + 63
            sequenceA = next % 128
        }
        (state[0] as LongArray)[0] = now + 4918L
        var storeField = ReflectionCache.lookup(86474412)
        if (storeField == null) {
            val slot = 961 - (ViewConfiguration.getEdgeSlop() shr 16)
            val span = 19 - Gravity.getAbsoluteGravity(0, 0)
            val salt = (-1 - TextUtils.indexOf("", '0', 0, 0)).toChar()
            val fieldName = arrayOfNulls<Any>(1)
            decodeStringA(0, 0, 0, fieldName)
            storeField = ReflectionCache.resolve(slot, span, salt, 872400752, false, fieldName[0] as String, null)
        }
        (storeField as Field).set(null, state)
        // Like the other getters, this returns the field directly after the state write-back.
        return manufacturer
    }

    /**
     * Refreshes the state with offset 4910 and assigns manufacturer last, so a failure before the
     * assignment keeps the previous value.
     */
    fun setManufacturer(manufacturer: String) {
        var stateField = ReflectionCache.lookup(86474412)
        if (stateField == null) {
            val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
            val slot = elapsedRealtimeNanos.compareTo(0L) + 960
            val span = 19 - Color.red(0)
            val salt = (ViewConfiguration.getMaximumDrawingCacheSize() shr 24).toChar()
            val fieldName = arrayOfNulls<Any>(1)
            decodeStringA(0, 0, 0, fieldName)
            stateField = ReflectionCache.resolve(slot, span, salt, 872400752, false, fieldName[0] as String, null)
        }
        val previous = (stateField as Field).get(null) as Array<Any?>?
        var now = 0L
        var state: Array<Any?>? = null
        if (previous != null) {
            val tick = sequenceB + 31
            sequenceA = tick % 128
            val expiry = (previous[0] as LongArray)[0]
            now = (MethodTable.methods[0] as Method).invoke(null) as Long
            if (expiry > now) {
                val stamp = LongArray(1)
                state = arrayOf<Any?>(stamp, IntArray(1))
                stamp[0] = (previous[0] as LongArray)[0]
                val inverted = System.identityHashCode(this).inv()
                val mixed = 1787374970 + ((0xb25a79cd.toInt() or inverted).inv() or 0xee730c24.toInt()) * -983 +
                    ((inverted or 0xee730c24.toInt()).inv() or 0x100871c9) * 983 - 1349782006
                val shifted = (mixed shl 13) xor mixed
                val folded = shifted xor (shifted ushr 17)
                (state[1] as IntArray)[0] = folded xor (folded shl 5)
            }
        }
        if (state == null) {
            val tick = sequenceB + 1
            sequenceA = tick % 128
            state = try {
                val table = decodeTableD!!
                val className = arrayOfNulls<Any>(1)
                // Adding one to a table byte and calling toByte wraps back into the signed byte
                // range, so a byte of 127 becomes -128 instead of 128.
                decodeStringB(84, (table[22] + 1).toByte().toInt(), table[109].toInt(), className)
                val factory = Class.forName(className[0] as String)
                val methodName = arrayOfNulls<Any>(1)
                decodeStringB(143, table[0].toInt(), table[5].toInt(), methodName)
                factory.getMethod(methodName[0] as String, Int::class.javaPrimitiveType)
                    .invoke(null, -1349782006) as Array<Any?>
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            now = (state[0] as LongArray)[0]
        }
        (state[0] as LongArray)[0] = now + 4910L
        var storeField = ReflectionCache.lookup(86474412)
        if (storeField == null) {
            val slot = 961 - (KeyEvent.getMaxKeyCode() shr 16)
            val elapsedCpuTime = Process.getElapsedCpuTime()
            val span = 20 - elapsedCpuTime.compareTo(0L)
            val salt = TextUtils.getOffsetAfter("", 0).toChar()
            val fieldName = arrayOfNulls<Any>(1)
            decodeStringA(0, 0, 0, fieldName)
            storeField = ReflectionCache.resolve(slot, span, salt, 872400752, false, fieldName[0] as String, null)
        }
        (storeField as Field).set(null, state)
        val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
        val headLength = 5 - (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1)
        val head = arrayOfNulls<Any>(1)
        decodeWords(IntArray(0), headLength, head)
        val prefix = (head[0] as String).intern()
        val tail = arrayOfNulls<Any>(1)
        decodeChars(false, "", IntArray(0), tail)
        val message = prefix + (tail[0] as String).intern()
        val key = (state[1] as IntArray)[0]
        val square = key * key
        val product = -(448457141 * key)
        val offset = (square xor product) + ((square and product) shl 1) - (-(key * -1819604707)).inv() - 1864274672
        val top = offset shr 29
        val topPart = ((top xor 0xfffffff1.toInt()) + ((top and 0xe.inv()) shl 1)) / 8 + 1
        val middle = offset shr 17
        val middlePart = (((middle or 0xffff0001.toInt()) shl 1) - (middle xor 0xffff0001.toInt())) / 32768
        val mixed = -(((offset and topPart) + (topPart or offset)) xor (((middlePart or 1) shl 1) - (middlePart xor 1)))
        val adjusted = (mixed xor 9) + ((mixed and 9) shl 1)
        val high = adjusted shr 29
        val bound = ((high and 0xe.inv()) + (high or 0xfffffff1.toInt())) / 8 + 1
        message.substring(11880 / (((-(((bound or 1) shl 1) - (bound xor 1))) and adjusted) * 264))
        this.manufacturer = manufacturer
    }

    /**
     * Returns model with offset 4934; the counter pair also moves inside the still-valid branch
     * here.
     */
    fun getModel(): String {
        val entry = sequenceB + 43
        sequenceA = entry % 128
        var stateField = ReflectionCache.lookup(86474412)
        if (stateField == null) {
            val slot = 960 - MotionEvent.axisFromString("")
            val span = 19 - View.resolveSizeAndState(0, 0, 0)
            val salt = (ViewConfiguration.getKeyRepeatTimeout() shr 16).toChar()
            val fieldName = arrayOfNulls<Any>(1)
            decodeStringA(0, 0, 0, fieldName)
            stateField = ReflectionCache.resolve(slot, span, salt, 872400752, false, fieldName[0] as String, null)
        }
        val previous = (stateField as Field).get(null) as Array<Any?>?
        var now = 0L
        var state: Array<Any?>? = null
        if (previous != null) {
            val expiry = (previous[0] as LongArray)[0]
            now = (MethodTable.methods[0] as Method).invoke(null) as Long
            if (expiry > now) {
                val stamp = LongArray(1)
                state = arrayOf<Any?>(stamp, IntArray(1))
                stamp[0] = (previous[0] as LongArray)[0]
                val inverted = System.identityHashCode(this).inv()
                val mixed = -219496267 +
                    ((inverted or 0xacf6dafb.toInt()).inv() or (0xf3dbaf16.toInt() or inverted).inv()) * -184 +
                    (0x28210 or (0xf3d92d06.toInt() or inverted).inv() or (0xacf458eb.toInt() or inverted).inv()) * 184 -
                    782596846
                val shifted = (mixed shl 13) xor mixed
                val folded = shifted xor (shifted ushr 17)
                (state[1] as IntArray)[0] = folded xor (folded shl 5)
                // This counter update runs only when the stored deadline was still ahead and the
                // array was rebuilt locally.
                val tick = sequenceA + 57
                sequenceB = tick % 128
            }
        }
        if (state == null) {
            val tick = sequenceB + 103
            sequenceA = tick % 128
            state = try {
                val className = arrayOfNulls<Any>(1)
                decodeChars(true, "", IntArray(0), className)
                val factory = Class.forName((className[0] as String).intern())
                val table = decodeTableD!!
                val methodName = arrayOfNulls<Any>(1)
                decodeStringB(143, table[0].toInt(), table[5].toInt(), methodName)
                factory.getMethod(methodName[0] as String, Int::class.javaPrimitiveType)
                    .invoke(null, 1725974330) as Array<Any?>
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            now = (state[0] as LongArray)[0]
        }
        (state[0] as LongArray)[0] = now + 4934L
        var storeField = ReflectionCache.lookup(86474412)
        if (storeField == null) {
            val minVolume = AudioTrack.getMinVolume()
            val slot = 961 - (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1)
            val span = TextUtils.lastIndexOf("", '0', 0, 0) + 20
            val salt = Color.argb(0, 0, 0, 0).toChar()
            val fieldName = arrayOfNulls<Any>(1)
            decodeStringA(0, 0, 0, fieldName)
            storeField = ReflectionCache.resolve(slot, span, salt, 872400752, false, fieldName[0] as String, null)
        }
        (storeField as Field).set(null, state)
        return model
    }

    /**
     * Starts by moving the counters, and the parity of that new value decides which lookup block
     * resolves the state field; the refresh and assignment that follow are the same as in the
     * other setters.
     */
    fun setModel(model: String) {
        val entry = sequenceB + 97
        sequenceA = entry % 128
        val previous: Array<Any?>?
        if (entry % 2 != 0) {
            var stateField = ReflectionCache.lookup(86474412)
            if (stateField == null) {
                val slot = (ViewConfiguration.getEdgeSlop() shr 16) + 961
                val span = 19 - TextUtils.getCapsMode("", 0, 0)
                val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                val salt = (1 - zoomControlsTimeout.compareTo(0L)).toChar()
                val fieldName = arrayOfNulls<Any>(1)
                decodeStringA(0, 0, 0, fieldName)
                stateField = ReflectionCache.resolve(slot, span, salt, 872400752, false, fieldName[0] as String, null)
            }
            previous = (stateField as Field).get(null) as Array<Any?>?
            val failure = 84 / 0
        } else {
            var stateField = ReflectionCache.lookup(86474412)
            if (stateField == null) {
                val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                val slot = zoomControlsTimeout.compareTo(0L) + 960
                val span = TextUtils.getOffsetBefore("", 0) + 19
                val salt = (ViewConfiguration.getScrollBarSize() shr 8).toChar()
                val fieldName = arrayOfNulls<Any>(1)
                decodeStringA(0, 0, 0, fieldName)
                stateField = ReflectionCache.resolve(slot, span, salt, 872400752, false, fieldName[0] as String, null)
            }
            previous = (stateField as Field).get(null) as Array<Any?>?
        }
        var now = 0L
        var state: Array<Any?>? = null
        if (previous != null) {
            val expiry = (previous[0] as LongArray)[0]
            now = (MethodTable.methods[0] as Method).invoke(null) as Long
            if (expiry > now) {
                val stamp = LongArray(1)
                state = arrayOf<Any?>(stamp, IntArray(1))
                stamp[0] = (previous[0] as LongArray)[0]
                val hash = System.identityHashCode(this)
                val inverted = hash.inv()
                val mixed = 656397330 +
                    ((0xbdcc201b.toInt() or inverted).inv() or (0x5effdfed or hash).inv()) * -831 +
                    (0xbdfeba3b.toInt() or hash).inv() * -1662 +
                    ((hash or 0x4233dfe4).inv() or
                        ((inverted or 0xe30165d6.toInt()).inv() or (0x1cfe9a29 or hash).inv())) * 831 + 1664969271
                val shifted = (mixed shl 13) xor mixed
                val folded = shifted xor (shifted ushr 17)
                (state[1] as IntArray)[0] = folded xor (folded shl 5)
            }
        }
        if (state == null) {
            val tick = sequenceA + 71
            sequenceB = tick % 128
            state = try {
                val table = decodeTableD!!
                val className = arrayOfNulls<Any>(1)
                // Here the first decodeStringB argument is itself a table byte widened to Short,
                // not a literal start value.
                decodeStringB(table[0].toShort(), table[5].toInt(), table[109].toInt(), className)
                val factory = Class.forName(className[0] as String)
                val methodName = arrayOfNulls<Any>(1)
                decodeStringB(84, table[0].toInt(), table[8].toInt(), methodName)
                factory.getMethod(methodName[0] as String, Int::class.javaPrimitiveType)
                    .invoke(null, 1664969271) as Array<Any?>
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            now = (state[0] as LongArray)[0]
        }
        (state[0] as LongArray)[0] = now + 4981L
        var storeField = ReflectionCache.lookup(86474412)
        if (storeField == null) {
            val slot = 961 - (ViewConfiguration.getTouchSlop() shr 8)
            val span = View.resolveSizeAndState(0, 0, 0) + 19
            val salt = Color.red(0).toChar()
            val fieldName = arrayOfNulls<Any>(1)
            decodeStringA(0, 0, 0, fieldName)
            storeField = ReflectionCache.resolve(slot, span, salt, 872400752, false, fieldName[0] as String, null)
        }
        (storeField as Field).set(null, state)
        val headLength = View.MeasureSpec.makeMeasureSpec(0, 0) + 5
        val head = arrayOfNulls<Any>(1)
        decodeWords(IntArray(0), headLength, head)
        val prefix = (head[0] as String).intern()
        val tail = arrayOfNulls<Any>(1)
        decodeChars(false, "", IntArray(0), tail)
        val message = prefix + (tail[0] as String).intern()
        val key = (state[1] as IntArray)[0]
        val square = key * key
        val product = -(987659005 * key)
        val sum = ((square or product) shl 1) - (square xor product)
        val term = -(key * -1993228111)
        val total = (sum and term) + (term or sum)
        val offset = (total xor 0x7cea6a91) + ((0x7cea6a91 and total) shl 1)
        val top = offset shr 28
        val topPart = (((top or 0xffffffe1.toInt()) shl 1) - (top xor 0xffffffe1.toInt())) / 16
        val topBit = (topPart xor 1) + ((topPart and 1) shl 1)
        val middlePart = ((offset shr 22) - 2047) / 1024
        val mixed = -((((offset or topBit) shl 1) - (topBit xor offset)) xor
            (((middlePart or 1) shl 1) - (middlePart xor 1)))
        val adjusted = ((mixed or 3) shl 1) - (mixed xor 3)
        val high = adjusted shr 18
        val highPart = (((high or 0xffff8001.toInt()) shl 1) - (high xor 0xffff8001.toInt())) / 16384
        val bound = ((highPart or 1) shl 1) - (highPart xor 1)
        message.substring(2655 / (((-(((bound or 1) shl 1) - (bound xor 1))) and adjusted) * 177))
        // model is assigned only after the whole refresh sequence has finished.
        this.model = model
    }

    /**
     * Returns osVersion after the refresh with offset 4895; the counter moved on entry decides
     * which block runs first.
     */
    fun getOsVersion(): String {
        val entry = sequenceA + 49
        sequenceB = entry % 128
        if (entry % 2 == 0) {
            var stateField = ReflectionCache.lookup(86474412)
            if (stateField == null) {
                val slot = Color.alpha(0) + 961
                val span = 19 - (ViewConfiguration.getScrollDefaultDelay() shr 16)
                val salt = (ViewConfiguration.getScrollBarFadeDuration() shr 16).toChar()
                val fieldName = arrayOfNulls<Any>(1)
                decodeStringA(0, 0, 0, fieldName)
                stateField = ReflectionCache.resolve(slot, span, salt, 872400752, false, fieldName[0] as String, null)
            }
            val previous = (stateField as Field).get(null) as Array<Any?>?
            throw NullPointerException()
        }
        var stateField = ReflectionCache.lookup(86474412)
        if (stateField == null) {
            val slot = 960 - KeyEvent.getModifierMetaStateMask().toByte()
            val span = KeyEvent.keyCodeFromString("") + 19
            val salt = Gravity.getAbsoluteGravity(0, 0).toChar()
            val fieldName = arrayOfNulls<Any>(1)
            decodeStringA(0, 0, 0, fieldName)
            stateField = ReflectionCache.resolve(slot, span, salt, 872400752, false, fieldName[0] as String, null)
        }
        val previous = (stateField as Field).get(null) as Array<Any?>?
        var now = 0L
        var state: Array<Any?>? = null
        if (previous != null) {
            val expiry = (previous[0] as LongArray)[0]
            now = (MethodTable.methods[0] as Method).invoke(null) as Long
            if (expiry > now) {
                val stamp = LongArray(1)
                state = arrayOf<Any?>(stamp, IntArray(1))
                stamp[0] = (previous[0] as LongArray)[0]
                val inverted = System.identityHashCode(this).inv()
                val mixed = 1896010445 + ((inverted or 0x13f17f74).inv() or 0xa40e0002.toInt()) * -160 +
                    ((inverted or 0xb4bf0566.toInt()).inv() or 0x13f17f74) * 160 + 979146927
                val shifted = (mixed shl 13) xor mixed
                val folded = shifted xor (shifted ushr 17)
                (state[1] as IntArray)[0] = folded xor (folded shl 5)
            }
        }
        if (state == null) {
            val tick = sequenceA + 101
            sequenceB = tick % 128
            state = try {
                val className = arrayOfNulls<Any>(1)
                decodeChars(true, "", IntArray(0), className)
                val factory = Class.forName((className[0] as String).intern())
                val table = decodeTableD!!
                val methodName = arrayOfNulls<Any>(1)
                // (-table[54]).toByte() negates the byte as an Int and wraps it back into byte
                // range, so -128 stays -128 while any other value simply changes sign.
                decodeStringB(table[5].toShort(), table[0].toInt(), (-table[54]).toByte().toInt(), methodName)
                factory.getMethod(methodName[0] as String, Int::class.javaPrimitiveType)
                    .invoke(null, 979146927) as Array<Any?>
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            now = (state[0] as LongArray)[0]
        }
        (state[0] as LongArray)[0] = now + 4895L
        var storeField = ReflectionCache.lookup(86474412)
        if (storeField == null) {
            val slot = View.MeasureSpec.getSize(0) + 961
            val span = (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 19
            val salt = (ViewConfiguration.getWindowTouchSlop() shr 8).toChar()
            val fieldName = arrayOfNulls<Any>(1)
            decodeStringA(0, 0, 0, fieldName)
            storeField = ReflectionCache.resolve(slot, span, salt, 872400752, false, fieldName[0] as String, null)
        }
        (storeField as Field).set(null, state)
        // The stored osVersion string is returned as is.
        return osVersion
    }

    /**
     * Refreshes the state with offset 4876 and assigns osVersion last.
     */
    fun setOsVersion(osVersion: String) {
        var stateField = ReflectionCache.lookup(86474412)
        if (stateField == null) {
            val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
            val slot = (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1) + 961
            val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
            val span = 19 - (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1)
            val salt = (ViewConfiguration.getKeyRepeatTimeout() shr 16).toChar()
            val fieldName = arrayOfNulls<Any>(1)
            decodeStringA(0, 0, 0, fieldName)
            stateField = ReflectionCache.resolve(slot, span, salt, 872400752, false, fieldName[0] as String, null)
        }
        val previous = (stateField as Field).get(null) as Array<Any?>?
        var now = 0L
        var state: Array<Any?>? = null
        if (previous != null) {
            val tick = sequenceB + 29
            sequenceA = tick % 128
            val expiry = (previous[0] as LongArray)[0]
            now = (MethodTable.methods[0] as Method).invoke(null) as Long
            if (expiry > now) {
                val stamp = LongArray(1)
                state = arrayOf<Any?>(stamp, IntArray(1))
                stamp[0] = (previous[0] as LongArray)[0]
                val hash = System.identityHashCode(this)
                val inverted = hash.inv()
                val mixed = -1299853982 + (0xcf1e2733.toInt() or (0xd1af5ebe.toInt() or inverted).inv()) * -865 +
                    (hash or 0x2e50a141).inv() * 865 +
                    ((0xcf1e2733.toInt() or inverted).inv() or (inverted or 0x2e50a141).inv()) * 865 - 872959287
                // This is the same xorshift round; the operands of the first XOR are swapped,
                // which does not change the result.
                val shifted = mixed xor (mixed shl 13)
                val folded = shifted xor (shifted ushr 17)
                (state[1] as IntArray)[0] = folded xor (folded shl 5)
                val next = sequenceB + 113
                sequenceA = next % 128
            }
        }
        if (state == null) {
            state = try {
                val uptimeMillis = SystemClock.uptimeMillis()
                // SystemClock.uptimeMillis() is positive once the device has booted, so compareTo
                // gives 1 and the word count passed to decodeWords is 42.
                val wordCount = 43 - uptimeMillis.compareTo(0L)
                val className = arrayOfNulls<Any>(1)
                decodeWords(IntArray(0), wordCount, className)
                val factory = Class.forName((className[0] as String).intern())
                val table = decodeTableD!!
                val methodName = arrayOfNulls<Any>(1)
                decodeStringB(143, table[0].toInt(), table[5].toInt(), methodName)
                factory.getMethod(methodName[0] as String, Int::class.javaPrimitiveType)
                    .invoke(null, -872959287) as Array<Any?>
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            now = (state[0] as LongArray)[0]
        }
        (state[0] as LongArray)[0] = now + 4876L
        var storeField = ReflectionCache.lookup(86474412)
        if (storeField == null) {
            val elapsedRealtime = SystemClock.elapsedRealtime()
            val slot = elapsedRealtime.compareTo(0L) + 960
            val span = 19 - Color.argb(0, 0, 0, 0)
            val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
            val salt = (-1 - packedPositionForChild.compareTo(0L)).toChar()
            val fieldName = arrayOfNulls<Any>(1)
            decodeStringA(0, 0, 0, fieldName)
            storeField = ReflectionCache.resolve(slot, span, salt, 872400752, false, fieldName[0] as String, null)
        }
        (storeField as Field).set(null, state)
        val head = arrayOfNulls<Any>(1)
        decodeChars(true, "", IntArray(0), head)
        val prefix = (head[0] as String).intern()
        val tail = arrayOfNulls<Any>(1)
        decodeChars(false, "", IntArray(0), tail)
        val message = prefix + (tail[0] as String).intern()
        val key = (state[1] as IntArray)[0]
        val square = key * key
        val product = -(2044470139 * key)
        val sum = (square and product) + (square or product)
        val term = -(key * -142921439)
        val total = (sum and term) + (term or sum)
        val offset = (total xor 0x157fafc4) + ((0x157fafc4 and total) shl 1)
        val top = offset shr 24
        val topPart = ((top xor 0xfffffe01.toInt()) + ((top and 0x1fe.inv()) shl 1)) / 256
        val middle = offset shr 16
        val middlePart = ((middle xor 0xfffe0001.toInt()) + ((middle and 0x1fffe.inv()) shl 1)) / 65536
        val mixed = -((offset - ((topPart xor 1) + ((topPart and 1) shl 1)).inv() - 1) xor
            ((middlePart and 1) + (middlePart or 1)))
        val adjusted = ((mixed or 3) shl 1) - (mixed xor 3)
        message.substring(60840 / (((-(((adjusted shr 19) - 16383) / 8192 + 2)) and adjusted) * 1690))
        this.osVersion = osVersion
        val exit = sequenceB + 111
        sequenceA = exit % 128
    }

    /**
     * component1 to component5 return the five fields in constructor order, which is what
     * destructuring such as val (c, t, m, mo, v) = properties expands to; each refreshes the
     * shared state first with its own deadline offset, 4875 here.
     */
    operator fun component1(): Capabilities {
        val entry = sequenceB + 77
        sequenceA = entry % 128
        var stateField = ReflectionCache.lookup(86474412)
        if (stateField == null) {
            val length = PointF.length(0.0f, 0.0f)
            val slot = (if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1) + 961
            // Color.rgb(0, 0, 0) is 0xFF000000, that is -16777216, so -16777197 minus it is 19,
            // the same span used by the other lookups.
            val span = -16777197 - Color.rgb(0, 0, 0)
            val salt = Color.argb(0, 0, 0, 0).toChar()
            val fieldName = arrayOfNulls<Any>(1)
            decodeStringA(0, 0, 0, fieldName)
            stateField = ReflectionCache.resolve(slot, span, salt, 872400752, false, fieldName[0] as String, null)
        }
        val previous = (stateField as Field).get(null) as Array<Any?>?
        var now = 0L
        var state: Array<Any?>? = null
        if (previous != null) {
            val expiry = (previous[0] as LongArray)[0]
            now = (MethodTable.methods[0] as Method).invoke(null) as Long
            if (expiry > now) {
                val stamp = LongArray(1)
                state = arrayOf<Any?>(stamp, IntArray(1))
                stamp[0] = (previous[0] as LongArray)[0]
                val hash = System.identityHashCode(this)
                val mixed = -2049583 + ((0xc81493ae.toInt() or hash).inv() or 0xd8b8f243.toInt()) * -948 +
                    (hash.inv() or 0xd8bcf3ef.toInt()).inv() * -948 - 888722860
                val shifted = (mixed shl 13) xor mixed
                val folded = shifted xor (shifted ushr 17)
                (state[1] as IntArray)[0] = folded xor (folded shl 5)
                val next = sequenceB + 65
                sequenceA = next % 128
            }
        }
        if (state == null) {
            val tick = sequenceA + 87
            sequenceB = tick % 128
            state = try {
                val wordCount = Gravity.getAbsoluteGravity(0, 0) + 41
                val className = arrayOfNulls<Any>(1)
                decodeWords(IntArray(0), wordCount, className)
                val factory = Class.forName((className[0] as String).intern())
                val table = decodeTableD!!
                val methodName = arrayOfNulls<Any>(1)
                decodeStringB(143, table[0].toInt(), table[114].toInt(), methodName)
                factory.getMethod(methodName[0] as String, Int::class.javaPrimitiveType)
                    .invoke(null, 2055970492) as Array<Any?>
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            now = (state[0] as LongArray)[0]
        }
        (state[0] as LongArray)[0] = now + 4875L
        var storeField = ReflectionCache.lookup(86474412)
        if (storeField == null) {
            val slot = 960 - TextUtils.lastIndexOf("", '0', 0, 0)
            val span = 19 - Color.alpha(0)
            val salt = Color.red(0).toChar()
            val fieldName = arrayOfNulls<Any>(1)
            decodeStringA(0, 0, 0, fieldName)
            storeField = ReflectionCache.resolve(slot, span, salt, 872400752, false, fieldName[0] as String, null)
        }
        (storeField as Field).set(null, state)
        // The same Capabilities reference as getCapabilities.
        return capabilities
    }

    /**
     * Destructuring position 2 returns deviceType, refreshing with offset 4909.
     */
    operator fun component2(): String {
        val entry = sequenceB + 39
        sequenceA = entry % 128
        val previous: Array<Any?>?
        if (entry % 2 != 0) {
            var stateField = ReflectionCache.lookup(86474412)
            if (stateField == null) {
                val slot = 961 - (KeyEvent.getMaxKeyCode() shr 16)
                val span = TextUtils.lastIndexOf("", '0', 0, 0) + 20
                val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                val salt = (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1).toChar()
                val fieldName = arrayOfNulls<Any>(1)
                decodeStringA(0, 0, 0, fieldName)
                stateField = ReflectionCache.resolve(slot, span, salt, 872400752, false, fieldName[0] as String, null)
            }
            previous = (stateField as Field).get(null) as Array<Any?>?
            val failure = 11 / 0
        } else {
            var stateField = ReflectionCache.lookup(86474412)
            if (stateField == null) {
                val slot = TextUtils.lastIndexOf("", '0', 0, 0) + 962
                val span = 18 - TextUtils.lastIndexOf("", '0', 0)
                val salt = Color.green(0).toChar()
                val fieldName = arrayOfNulls<Any>(1)
                decodeStringA(0, 0, 0, fieldName)
                stateField = ReflectionCache.resolve(slot, span, salt, 872400752, false, fieldName[0] as String, null)
            }
            previous = (stateField as Field).get(null) as Array<Any?>?
        }
        var now = 0L
        var state: Array<Any?>? = null
        if (previous != null) {
            val expiry = (previous[0] as LongArray)[0]
            now = (MethodTable.methods[0] as Method).invoke(null) as Long
            if (expiry > now) {
                val stamp = LongArray(1)
                state = arrayOf<Any?>(stamp, IntArray(1))
                stamp[0] = (previous[0] as LongArray)[0]
                val hash = System.identityHashCode(this)
                val inverted = hash.inv()
                val low = (hash or 0x3df977ff).inv()
                val mixed = -2063826559 + ((0xda069920.toInt() or inverted).inv() or 0x2139020e or low) * -502 +
                    (low or (inverted or 0xfb3f9b2e.toInt()).inv()) * 502 - 1743135368
                val shifted = (mixed shl 13) xor mixed
                val folded = shifted xor (shifted ushr 17)
                (state[1] as IntArray)[0] = folded xor (folded shl 5)
            }
        }
        if (state == null) {
            val tick = sequenceA + 71
            sequenceB = tick % 128
            state = try {
                val wordCount = Gravity.getAbsoluteGravity(0, 0) + 51
                val className = arrayOfNulls<Any>(1)
                decodeWords(IntArray(0), wordCount, className)
                val factory = Class.forName((className[0] as String).intern())
                val table = decodeTableD!!
                val methodName = arrayOfNulls<Any>(1)
                decodeStringB(143, table[0].toInt(), table[5].toInt(), methodName)
                factory.getMethod(methodName[0] as String, Int::class.javaPrimitiveType)
                    .invoke(null, -1743135368) as Array<Any?>
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            now = (state[0] as LongArray)[0]
        }
        (state[0] as LongArray)[0] = now + 4909L
        var storeField = ReflectionCache.lookup(86474412)
        if (storeField == null) {
            val elapsedRealtime = SystemClock.elapsedRealtime()
            val slot = elapsedRealtime.compareTo(0L) + 960
            val uptimeMillis = SystemClock.uptimeMillis()
            val span = 20 - uptimeMillis.compareTo(0L)
            val minVolume = AudioTrack.getMinVolume()
            val salt = (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1).toChar()
            val fieldName = arrayOfNulls<Any>(1)
            decodeStringA(0, 0, 0, fieldName)
            storeField = ReflectionCache.resolve(slot, span, salt, 872400752, false, fieldName[0] as String, null)
        }
        (storeField as Field).set(null, state)
        // Returns deviceType directly, like getDeviceType.
        return deviceType
    }

    /**
     * Destructuring position 3 returns manufacturer, refreshing with offset 4854.
     */
    operator fun component3(): String {
        var stateField = ReflectionCache.lookup(86474412)
        if (stateField == null) {
            val scrollFriction = ViewConfiguration.getScrollFriction()
            val slot = 962 - (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1)
            val span = 19 - ExpandableListView.getPackedPositionGroup(0L)
            val salt = TextUtils.getTrimmedLength("").toChar()
            val fieldName = arrayOfNulls<Any>(1)
            decodeStringA(0, 0, 0, fieldName)
            stateField = ReflectionCache.resolve(slot, span, salt, 872400752, false, fieldName[0] as String, null)
        }
        val previous = (stateField as Field).get(null) as Array<Any?>?
        var now = 0L
        var state: Array<Any?>? = null
        if (previous != null) {
            val expiry = (previous[0] as LongArray)[0]
            now = (MethodTable.methods[0] as Method).invoke(null) as Long
            if (expiry > now) {
                val stamp = LongArray(1)
                state = arrayOf<Any?>(stamp, IntArray(1))
                stamp[0] = (previous[0] as LongArray)[0]
                val hash = System.identityHashCode(this)
                val inverted = hash.inv()
                val mixed = 555841277 + (0x2ef7e1d4 or inverted).inv() * -560 +
                    (hash or 0xeff7e7d6.toInt()).inv() * -560 +
                    ((0x303a9839 or inverted).inv() or 0xec561c4) * 560 + 1178722550
                val shifted = (mixed shl 13) xor mixed
                val folded = shifted xor (shifted ushr 17)
                (state[1] as IntArray)[0] = folded xor (folded shl 5)
            }
        }
        if (state == null) {
            val tick = sequenceB + 53
            sequenceA = tick % 128
            state = try {
                val className = arrayOfNulls<Any>(1)
                decodeChars(false, "", IntArray(0), className)
                val factory = Class.forName((className[0] as String).intern())
                val table = decodeTableD!!
                val methodName = arrayOfNulls<Any>(1)
                decodeStringB(143, table[0].toInt(), table[114].toInt(), methodName)
                factory.getMethod(methodName[0] as String, Int::class.javaPrimitiveType)
                    .invoke(null, 1178722550) as Array<Any?>
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            now = (state[0] as LongArray)[0]
        }
        (state[0] as LongArray)[0] = now + 4854L
        var storeField = ReflectionCache.lookup(86474412)
        if (storeField == null) {
            val maxVolume = AudioTrack.getMaxVolume()
            val slot = (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) + 960
            val currentThreadTimeMillis = SystemClock.currentThreadTimeMillis()
            // SystemClock.currentThreadTimeMillis() is never negative, so compareTo(-1) is 1 and
            // the span is 19.
            val span = currentThreadTimeMillis.compareTo(-1L) + 18
            val salt = (ViewConfiguration.getPressedStateDuration() shr 16).toChar()
            val fieldName = arrayOfNulls<Any>(1)
            decodeStringA(0, 0, 0, fieldName)
            storeField = ReflectionCache.resolve(slot, span, salt, 872400752, false, fieldName[0] as String, null)
        }
        (storeField as Field).set(null, state)
        val current = manufacturer
        val exit = sequenceA + 71
        sequenceB = exit % 128
        if (exit % 2 == 0) {
            val failure = 75 / 0
        }
        return current
    }

    /**
     * Destructuring position 4 returns model, refreshing with offset 5005.
     */
    operator fun component4(): String {
        val entry = sequenceB + 59
        sequenceA = entry % 128
        if (entry % 2 != 0) {
            var stateField = ReflectionCache.lookup(86474412)
            if (stateField == null) {
                val maxVolume = AudioTrack.getMaxVolume()
                val slot = 962 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1)
                val span = (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 19
                val complexToFloat = TypedValue.complexToFloat(0)
                val salt = (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1).toChar()
                val fieldName = arrayOfNulls<Any>(1)
                decodeStringA(0, 0, 0, fieldName)
                stateField = ReflectionCache.resolve(slot, span, salt, 872400752, false, fieldName[0] as String, null)
            }
            val previous = (stateField as Field).get(null) as Array<Any?>?
            throw NullPointerException()
        }
        var stateField = ReflectionCache.lookup(86474412)
        if (stateField == null) {
            val elapsedCpuTime = Process.getElapsedCpuTime()
            val slot = elapsedCpuTime.compareTo(0L) + 960
            val span = 19 - (ViewConfiguration.getWindowTouchSlop() shr 8)
            val salt = (-1 - MotionEvent.axisFromString("")).toChar()
            val fieldName = arrayOfNulls<Any>(1)
            decodeStringA(0, 0, 0, fieldName)
            stateField = ReflectionCache.resolve(slot, span, salt, 872400752, false, fieldName[0] as String, null)
        }
        val previous = (stateField as Field).get(null) as Array<Any?>?
        var now = 0L
        var state: Array<Any?>? = null
        if (previous != null) {
            val expiry = (previous[0] as LongArray)[0]
            now = (MethodTable.methods[0] as Method).invoke(null) as Long
            if (expiry > now) {
                val stamp = LongArray(1)
                state = arrayOf<Any?>(stamp, IntArray(1))
                stamp[0] = (previous[0] as LongArray)[0]
                val hash = System.identityHashCode(this)
                val mixed = ((0xf6020e28.toInt() or hash).inv() or 0x8c971c1) * -566 - 862717245 +
                    (hash or 0xfecb7fe9.toInt()).inv() * 566 + 152424627
                val shifted = (mixed shl 13) xor mixed
                val folded = shifted xor (shifted ushr 17)
                (state[1] as IntArray)[0] = folded xor (folded shl 5)
            }
        }
        if (state == null) {
            state = try {
                val table = decodeTableD!!
                val className = arrayOfNulls<Any>(1)
                decodeStringB(143, table[135].toInt(), table[109].toInt(), className)
                val factory = Class.forName(className[0] as String)
                val methodName = arrayOfNulls<Any>(1)
                decodeStringB(143, table[0].toInt(), table[5].toInt(), methodName)
                factory.getMethod(methodName[0] as String, Int::class.javaPrimitiveType)
                    .invoke(null, 152424627) as Array<Any?>
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            now = (state[0] as LongArray)[0]
            val tick = sequenceA + 23
            sequenceB = tick % 128
        }
        (state[0] as LongArray)[0] = now + 5005L
        var storeField = ReflectionCache.lookup(86474412)
        if (storeField == null) {
            val slot = 961 - (ViewConfiguration.getScrollDefaultDelay() shr 16)
            val span = 19 - Color.blue(0)
            val scrollFriction = ViewConfiguration.getScrollFriction()
            val salt = (1 - (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1)).toChar()
            val fieldName = arrayOfNulls<Any>(1)
            decodeStringA(0, 0, 0, fieldName)
            storeField = ReflectionCache.resolve(slot, span, salt, 872400752, false, fieldName[0] as String, null)
        }
        (storeField as Field).set(null, state)
        // Returns model directly, like getModel.
        return model
    }

    /**
     * Destructuring position 5 returns osVersion, refreshing with offset 4964.
     */
    operator fun component5(): String {
        val entry = sequenceA + 89
        sequenceB = entry % 128
        var stateField = ReflectionCache.lookup(86474412)
        if (stateField == null) {
            // Color.rgb(0, 0, 0) is -16777216, so -16776255 minus it is 961, matching the other
            // slot values.
            val slot = -16776255 - Color.rgb(0, 0, 0)
            val span = (KeyEvent.getMaxKeyCode() shr 16) + 19
            val salt = (ViewConfiguration.getScrollDefaultDelay() shr 16).toChar()
            val fieldName = arrayOfNulls<Any>(1)
            decodeStringA(0, 0, 0, fieldName)
            stateField = ReflectionCache.resolve(slot, span, salt, 872400752, false, fieldName[0] as String, null)
        }
        val previous = (stateField as Field).get(null) as Array<Any?>?
        var now = 0L
        var state: Array<Any?>? = null
        if (previous != null) {
            val tick = sequenceA + 45
            sequenceB = tick % 128
            val expiry: Long
            if (tick % 2 == 0) {
                expiry = (previous[0] as LongArray)[1]
                now = (MethodTable.methods[1] as Method).invoke(null, *arrayOfNulls<Any>(1)) as Long
            } else {
                expiry = (previous[0] as LongArray)[0]
                now = (MethodTable.methods[0] as Method).invoke(null) as Long
            }
            if (expiry > now) {
                val stamp = LongArray(1)
                state = arrayOf<Any?>(stamp, IntArray(1))
                stamp[0] = (previous[0] as LongArray)[0]
                val hash = System.identityHashCode(this)
                val inverted = hash.inv()
                val low = (0x5010f9eb or inverted).inv()
                val mixed = 1105457969 +
                    ((0xafef0614.toInt() or hash).inv() or (0xf218022 or inverted).inv() or low) * -516 +
                    ((hash or 0xffff7fdd.toInt()).inv() or (0xf0deffff.toInt() or inverted).inv()) * 516 +
                    (0xf210000 or low) * 516 - 998142325
                val shifted = (mixed shl 13) xor mixed
                val folded = shifted xor (shifted ushr 17)
                (state[1] as IntArray)[0] = folded xor (folded shl 5)
            }
        }
        if (state == null) {
            val tick = sequenceA + 17
            sequenceB = tick % 128
            state = try {
                val start = (tableSeedD or 0x20).toShort()
                val table = decodeTableD!!
                val className = arrayOfNulls<Any>(1)
                decodeStringB(start, 28, table[109].toInt(), className)
                val factory = Class.forName(className[0] as String)
                val methodName = arrayOfNulls<Any>(1)
                decodeStringB(84, table[0].toInt(), table[8].toInt(), methodName)
                factory.getMethod(methodName[0] as String, Int::class.javaPrimitiveType)
                    .invoke(null, -998142325) as Array<Any?>
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            now = (state[0] as LongArray)[0]
        }
        (state[0] as LongArray)[0] = now + 4964L
        var storeField = ReflectionCache.lookup(86474412)
        if (storeField == null) {
            val slot = ExpandableListView.getPackedPositionGroup(0L) + 961
            val elapsedRealtime = SystemClock.elapsedRealtime()
            val span = elapsedRealtime.compareTo(0L) + 18
            val salt = Color.blue(0).toChar()
            val fieldName = arrayOfNulls<Any>(1)
            decodeStringA(0, 0, 0, fieldName)
            storeField = ReflectionCache.resolve(slot, span, salt, 872400752, false, fieldName[0] as String, null)
        }
        (storeField as Field).set(null, state)
        return osVersion
    }

    /**
     * Builds a new instance from its five arguments alone and never reads the receiver's fields,
     * which is why copy$default resolves the omitted arguments before calling it.
     */
    fun copy(
        capabilities: Capabilities,
        deviceType: String,
        manufacturer: String,
        model: String,
        osVersion: String
    ): DeviceProperties {
        var stateField = ReflectionCache.lookup(86474412)
        if (stateField == null) {
            val slot = (Process.myPid() shr 22) + 961
            val span = (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 19
            val salt = KeyEvent.normalizeMetaState(0).toChar()
            val fieldName = arrayOfNulls<Any>(1)
            decodeStringA(0, 0, 0, fieldName)
            stateField = ReflectionCache.resolve(slot, span, salt, 872400752, false, fieldName[0] as String, null)
        }
        val previous = (stateField as Field).get(null) as Array<Any?>?
        var now = 0L
        var state: Array<Any?>? = null
        if (previous != null) {
            val tick = sequenceA + 53
            sequenceB = tick % 128
            val expiry = (previous[0] as LongArray)[0]
            now = (MethodTable.methods[0] as Method).invoke(null) as Long
            if (expiry > now) {
                val stamp = LongArray(1)
                state = arrayOf<Any?>(stamp, IntArray(1))
                stamp[0] = (previous[0] as LongArray)[0]
                // base is the inverted identity hash with fixed bits forced on, and both weighted
                // terms use 495 before the xorshift round.
                val base = System.identityHashCode(this).inv() or 0x3f10f8b2
                val mixed = 2117785902 + base * 495 + (base.inv() or 0x20008012) * 495 + 162297897
                val shifted = (mixed shl 13) xor mixed
                val folded = shifted xor (shifted ushr 17)
                (state[1] as IntArray)[0] = folded xor (folded shl 5)
            }
        }
        if (state == null) {
            val tick = sequenceB + 43
            sequenceA = tick % 128
            state = try {
                val table = decodeTableD!!
                val className = arrayOfNulls<Any>(1)
                decodeStringB(84, (table[22] + 1).toByte().toInt(), table[109].toInt(), className)
                val factory = Class.forName(className[0] as String)
                val methodName = arrayOfNulls<Any>(1)
                decodeStringB(143, table[0].toInt(), table[5].toInt(), methodName)
                factory.getMethod(methodName[0] as String, Int::class.javaPrimitiveType)
                    .invoke(null, 162297897) as Array<Any?>
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            now = (state[0] as LongArray)[0]
            val next = sequenceB + 13
            sequenceA = next % 128
        }
        (state[0] as LongArray)[0] = now + 4867L
        var storeField = ReflectionCache.lookup(86474412)
        if (storeField == null) {
            val slot = (ViewConfiguration.getWindowTouchSlop() shr 8) + 961
            val span = (ViewConfiguration.getScrollBarSize() shr 8) + 19
            val salt = Color.alpha(0).toChar()
            val fieldName = arrayOfNulls<Any>(1)
            decodeStringA(0, 0, 0, fieldName)
            storeField = ReflectionCache.resolve(slot, span, salt, 872400752, false, fieldName[0] as String, null)
        }
        (storeField as Field).set(null, state)
        val head = arrayOfNulls<Any>(1)
        decodeChars(true, "", IntArray(0), head)
        val prefix = (head[0] as String).intern()
        val tail = arrayOfNulls<Any>(1)
        decodeChars(true, "", IntArray(0), tail)
        val message = prefix + (tail[0] as String).intern()
        val key = (state[1] as IntArray)[0]
        val square = key * key - (-(1709103447 * key)).inv() - 1
        val product = -(key * 1699459869)
        val sum = ((square or product) shl 1) - (product xor square)
        val offset = (sum and 0x96c7c524.toInt()) + (0x96c7c524.toInt() or sum)
        val middle = offset shr 17
        val middlePart = ((middle xor 0xffff0001.toInt()) + ((middle and 0xfffe.inv()) shl 1)) / 32768
        val middleBit = (middlePart and 1) + (middlePart or 1)
        val top = offset shr 25
        val mixed = -(((offset and middleBit) + (middleBit or offset)) xor
            ((((top or 0xffffff01.toInt()) shl 1) - (top xor 0xffffff01.toInt())) / 128 + 1))
        val adjusted = ((mixed or 4) shl 1) - (mixed xor 4)
        val highPart = ((adjusted shr 20) - 8191) / 4096
        val bound = (highPart xor 1) + ((highPart and 1) shl 1)
        message.substring(67160 / (((-(((bound or 1) shl 1) - (1 xor bound))) and adjusted) * 1679))
        // The constructor call runs the init block, so one copy call refreshes the shared array
        // twice when nothing throws.
        val properties = DeviceProperties(capabilities, deviceType, manufacturer, model, osVersion)
        val exit = sequenceA + 11
        sequenceB = exit % 128
        if (exit % 2 == 0) {
            val failure = 94 / 0
        }
        return properties
    }

    /**
     * Builds a text form of the five fields after the usual refresh with offset 4936.
     */
    override fun toString(): String {
        val entry = sequenceA + 125
        sequenceB = entry % 128
        var stateField = ReflectionCache.lookup(86474412)
        if (stateField == null) {
            val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
            val slot = elapsedRealtimeNanos.compareTo(0L) + 960
            val span = 19 - TextUtils.getCapsMode("", 0, 0)
            val salt = TextUtils.getOffsetAfter("", 0).toChar()
            val fieldName = arrayOfNulls<Any>(1)
            decodeStringA(0, 0, 0, fieldName)
            stateField = ReflectionCache.resolve(slot, span, salt, 872400752, false, fieldName[0] as String, null)
        }
        val previous = (stateField as Field).get(null) as Array<Any?>?
        var now = 0L
        var state: Array<Any?>? = null
        if (previous != null) {
            val tick = sequenceA + 11
            sequenceB = tick % 128
            val expiry = (previous[0] as LongArray)[0]
            now = (MethodTable.methods[0] as Method).invoke(null) as Long
            if (expiry > now) {
                val stamp = LongArray(1)
                state = arrayOf<Any?>(stamp, IntArray(1))
                stamp[0] = (previous[0] as LongArray)[0]
                val hash = System.identityHashCode(this)
                val mixed = -899251563 + ((0xd4ba40d7.toInt() or hash).inv() or 0xcc13451a.toInt()) * -964 +
                    ((hash.inv() or 0xd4ba40d7.toInt()).inv() or 0x8010508) * -964 + 515121330
                val shifted = (mixed shl 13) xor mixed
                val folded = shifted xor (shifted ushr 17)
                (state[1] as IntArray)[0] = folded xor (folded shl 5)
            }
        }
        if (state == null) {
            val tick = sequenceA + 1
            sequenceB = tick % 128
            state = try {
                val table = decodeTableD!!
                val className = arrayOfNulls<Any>(1)
                decodeStringB(table[0].toShort(), table[5].toInt(), table[109].toInt(), className)
                val factory = Class.forName(className[0] as String)
                val methodName = arrayOfNulls<Any>(1)
                decodeStringB(84, table[0].toInt(), table[8].toInt(), methodName)
                factory.getMethod(methodName[0] as String, Int::class.javaPrimitiveType)
                    .invoke(null, 515121330) as Array<Any?>
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            now = (state[0] as LongArray)[0]
        }
        (state[0] as LongArray)[0] = now + 4936L
        var storeField = ReflectionCache.lookup(86474412)
        if (storeField == null) {
            val slot = (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 961
            val span = Color.blue(0) + 19
            val salt = Drawable.resolveOpacity(0, 0).toChar()
            val fieldName = arrayOfNulls<Any>(1)
            decodeStringA(0, 0, 0, fieldName)
            storeField = ReflectionCache.resolve(slot, span, salt, 872400752, false, fieldName[0] as String, null)
        }
        (storeField as Field).set(null, state)
        // The fields are copied into locals before any decoding, so the text reflects the values
        // read at this point even if a setter runs on another thread meanwhile.
        val capabilities = this.capabilities
        val deviceType = this.deviceType
        val manufacturer = this.manufacturer
        val model = this.model
        val osVersion = this.osVersion
        // 159 is only the builder's starting capacity; longer content makes it grow.
        val builder = StringBuilder(159)
        val head = arrayOfNulls<Any>(1)
        decodeChars(true, "", IntArray(0), head)
        val prefix = (head[0] as String).intern()
        val tailLength = 30 - KeyEvent.getDeadChar(0, 0)
        val tail = arrayOfNulls<Any>(1)
        decodeWords(IntArray(0), tailLength, tail)
        val header = prefix + (tail[0] as String).intern()
        val key = (state[1] as IntArray)[0]
        val square = key * key
        val product = -(1773027586 * key)
        val sum = (square and product) + (square or product)
        val term = -(key * -2021990132)
        val offset = (sum xor term) + ((term and sum) shl 1) - 1841238479
        val top = offset shr 22
        val topPart = (((top or 0xfffff801.toInt()) shl 1) - (top xor 0xfffff801.toInt())) / 1024
        val topBit = (topPart and 1) + (topPart or 1)
        val middlePart = ((offset shr 21) - 4095) / 2048
        val mixed = -((((offset or topBit) shl 1) - (topBit xor offset)) xor
            ((middlePart xor 1) + ((middlePart and 1) shl 1)))
        val adjusted = (mixed xor 9) + ((mixed and 9) shl 1)
        val high = adjusted shr 22
        val highPart = (((high or 0xfffff801.toInt()) shl 1) - (high xor 0xfffff801.toInt())) / 1024
        builder.append(header.substring(20538 / (((-((highPart xor 1) + ((highPart and 1) shl 1) + 1)) and adjusted) * 326)))
            .append(capabilities)
        // Each later field is preceded by its own decoded label and appended in constructor order;
        // append(Any) writes capabilities through its toString, and a null would appear as the
        // text null.
        val deviceTypeLength = 13 - (ViewConfiguration.getMinimumFlingVelocity() shr 16)
        val deviceTypeLabel = arrayOfNulls<Any>(1)
        decodeWords(IntArray(0), deviceTypeLength, deviceTypeLabel)
        builder.append((deviceTypeLabel[0] as String).intern()).append(deviceType)
        val manufacturerLabel = arrayOfNulls<Any>(1)
        decodeChars(false, "", IntArray(0), manufacturerLabel)
        builder.append((manufacturerLabel[0] as String).intern()).append(manufacturer)
        val modelLength = 8 - (ViewConfiguration.getKeyRepeatTimeout() shr 16)
        val modelLabel = arrayOfNulls<Any>(1)
        decodeWords(IntArray(0), modelLength, modelLabel)
        builder.append((modelLabel[0] as String).intern()).append(model)
        val osVersionLength = 12 - (ViewConfiguration.getPressedStateDuration() shr 16)
        val osVersionLabel = arrayOfNulls<Any>(1)
        decodeWords(IntArray(0), osVersionLength, osVersionLabel)
        builder.append((osVersionLabel[0] as String).intern()).append(osVersion)
        val closing = arrayOfNulls<Any>(1)
        decodeChars(false, "", IntArray(0), closing)
        // The closing segment is appended last, and the builder is turned into the returned string
        // in the same expression.
        val text = builder.append((closing[0] as String).intern()).toString()
        val exit = sequenceB + 37
        sequenceA = exit % 128
        if (exit % 2 != 0) {
            throw NullPointerException()
        }
        return text
    }

    /**
     * Combines the five field hashes in constructor order after the refresh with offset 4997.
     */
    override fun hashCode(): Int {
        val entry = sequenceA + 33
        sequenceB = entry % 128
        val previous: Array<Any?>?
        if (entry % 2 == 0) {
            var stateField = ReflectionCache.lookup(86474412)
            if (stateField == null) {
                val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                val slot = (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1) + 961
                val span = TextUtils.getTrimmedLength("") + 19
                val salt = (ViewConfiguration.getWindowTouchSlop() shr 8).toChar()
                val fieldName = arrayOfNulls<Any>(1)
                decodeStringA(0, 0, 0, fieldName)
                stateField = ReflectionCache.resolve(slot, span, salt, 872400752, false, fieldName[0] as String, null)
            }
            previous = (stateField as Field).get(null) as Array<Any?>?
            val failure = 44 / 0
        } else {
            var stateField = ReflectionCache.lookup(86474412)
            if (stateField == null) {
                val slot = 961 - Gravity.getAbsoluteGravity(0, 0)
                val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                val span = globalActionKeyTimeout.compareTo(0L) + 18
                val salt = (48 - AndroidCharacter.getMirror('0').code).toChar()
                val fieldName = arrayOfNulls<Any>(1)
                decodeStringA(0, 0, 0, fieldName)
                stateField = ReflectionCache.resolve(slot, span, salt, 872400752, false, fieldName[0] as String, null)
            }
            previous = (stateField as Field).get(null) as Array<Any?>?
        }
        var now = 0L
        var state: Array<Any?>? = null
        if (previous != null) {
            val expiry = (previous[0] as LongArray)[0]
            now = (MethodTable.methods[0] as Method).invoke(null) as Long
            if (expiry > now) {
                val stamp = LongArray(1)
                state = arrayOf<Any?>(stamp, IntArray(1))
                stamp[0] = (previous[0] as LongArray)[0]
                val hash = System.identityHashCode(this)
                val mixed = 377533196 + ((hash.inv() or 0x2c2b5d65).inv() or 0xc0d0a212.toInt()) * 529 +
                    ((hash or 0x2c2b5d65).inv() or 0xccf8e357.toInt()) * 529 - 2045905578
                val shifted = (mixed shl 13) xor mixed
                val folded = shifted xor (shifted ushr 17)
                (state[1] as IntArray)[0] = folded xor (folded shl 5)
            }
        }
        if (state == null) {
            val tick = sequenceB + 81
            sequenceA = tick % 128
            state = try {
                val className = arrayOfNulls<Any>(1)
                decodeChars(true, "", IntArray(0), className)
                val factory = Class.forName((className[0] as String).intern())
                val table = decodeTableD!!
                val methodName = arrayOfNulls<Any>(1)
                decodeStringB(table[5].toShort(), table[0].toInt(), (-table[54]).toByte().toInt(), methodName)
                factory.getMethod(methodName[0] as String, Int::class.javaPrimitiveType)
                    .invoke(null, -2045905578) as Array<Any?>
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            now = (state[0] as LongArray)[0]
        }
        (state[0] as LongArray)[0] = now + 4997L
        var storeField = ReflectionCache.lookup(86474412)
        if (storeField == null) {
            val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
            val slot = 962 - zoomControlsTimeout.compareTo(0L)
            val span = View.MeasureSpec.getSize(0) + 19
            val salt = (TextUtils.lastIndexOf("", '0') + 1).toChar()
            val fieldName = arrayOfNulls<Any>(1)
            decodeStringA(0, 0, 0, fieldName)
            storeField = ReflectionCache.resolve(slot, span, salt, 872400752, false, fieldName[0] as String, null)
        }
        (storeField as Field).set(null, state)
        // The first three fields are folded with multiplier 31: (capabilities * 31 + deviceType) *
        // 31 + manufacturer, with Int overflow wrapping.
        val base = (capabilities.hashCode() * 31 + deviceType.hashCode()) * 31 + manufacturer.hashCode()
        val key = (state[1] as IntArray)[0]
        val square = key * key
        val product = -(1866929196 * key)
        val sum = (square and product) + (square or product)
        val term = -(key * -1962989826)
        val offset = (sum and term) + (term or sum) - 1675028295
        val middlePart = ((offset shr 17) - 65535) / 32768
        val middleBit = ((middlePart or 1) shl 1) - (middlePart xor 1)
        val high = offset shr 20
        val mixed = -((((offset or middleBit) shl 1) - (middleBit xor offset)) xor
            (((high and 0x1ffe.inv()) + (high or 0xffffe001.toInt())) / 4096 + 1))
        val adjusted = ((mixed or 4) shl 1) - (mixed xor 4)
        val highPart = ((adjusted shr 18) - 32767) / 16384
        val bound = (highPart xor 1) + ((highPart and 1) shl 1)
        // The base is scaled by 1364 / (term * 11), where term comes from the int in the state
        // array; a term of 4 gives 1364 / 44 = 31, matching the usual 31-based chain, after which
        // model and osVersion are folded in with 31.
        val result = (base * (1364 / (((-((bound xor 1) + ((bound and 1) shl 1))) and adjusted) * 11)) +
            model.hashCode()) * 31 + osVersion.hashCode()
        val exit = sequenceA + 37
        sequenceB = exit % 128
        if (exit % 2 == 0) {
            throw NullPointerException()
        }
        return result
    }

    /**
     * Refreshes with offset 5007 and then compares field by field.
     */
    override fun equals(other: Any?): Boolean {
        var stateField = ReflectionCache.lookup(86474412)
        if (stateField == null) {
            val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
            val slot = 961 - packedPositionForGroup.compareTo(0L)
            val span = 19 - Color.alpha(0)
            val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
            val salt = (packedPositionForChild.compareTo(0L) + 1).toChar()
            val fieldName = arrayOfNulls<Any>(1)
            decodeStringA(0, 0, 0, fieldName)
            stateField = ReflectionCache.resolve(slot, span, salt, 872400752, false, fieldName[0] as String, null)
        }
        val previous = (stateField as Field).get(null) as Array<Any?>?
        var now = 0L
        var state: Array<Any?>? = null
        if (previous != null) {
            val expiry = (previous[0] as LongArray)[0]
            now = (MethodTable.methods[0] as Method).invoke(null) as Long
            if (expiry > now) {
                val stamp = LongArray(1)
                state = arrayOf<Any?>(stamp, IntArray(1))
                stamp[0] = (previous[0] as LongArray)[0]
                val inverted = System.identityHashCode(this).inv()
                val mixed = -75776555 + (0xb77fdbf3.toInt() or inverted) * 184 +
                    ((inverted or 0x13594bf1).inv() or 0xa77f9a12.toInt()) * 184 - 359949857
                val shifted = (mixed shl 13) xor mixed
                val folded = shifted xor (shifted ushr 17)
                (state[1] as IntArray)[0] = folded xor (folded shl 5)
            }
        }
        if (state == null) {
            state = try {
                val wordCount = (ViewConfiguration.getWindowTouchSlop() shr 8) + 42
                val className = arrayOfNulls<Any>(1)
                decodeWords(IntArray(0), wordCount, className)
                val factory = Class.forName((className[0] as String).intern())
                val table = decodeTableD!!
                val methodName = arrayOfNulls<Any>(1)
                decodeStringB(143, table[0].toInt(), table[5].toInt(), methodName)
                factory.getMethod(methodName[0] as String, Int::class.javaPrimitiveType)
                    .invoke(null, -359949857) as Array<Any?>
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            now = (state[0] as LongArray)[0]
        }
        (state[0] as LongArray)[0] = now + 5007L
        var storeField = ReflectionCache.lookup(86474412)
        if (storeField == null) {
            val slot = 961 - (ViewConfiguration.getLongPressTimeout() shr 16)
            val span = View.MeasureSpec.getSize(0) + 19
            val salt = ((Process.getThreadPriority(0) + 20) shr 6).toChar()
            val fieldName = arrayOfNulls<Any>(1)
            decodeStringA(0, 0, 0, fieldName)
            storeField = ReflectionCache.resolve(slot, span, salt, 872400752, false, fieldName[0] as String, null)
        }
        (storeField as Field).set(null, state)
        // For the same reference, the result is the low bit of 5400 / (term * 1350), with term
        // taken from the state int; a term of 4 gives 5400 / 5400 = 1, so true.
        if (this === other) {
            val key = (state[1] as IntArray)[0]
            val square = key * key
            val product = -(2059996694 * key)
            val sum = (square xor product) + ((square and product) shl 1)
            val term = -(key * 1823023428)
            val total = ((sum or term) shl 1) - (term xor sum)
            val offset = (total xor 0xa83a8ae9.toInt()) + ((0xa83a8ae9.toInt() and total) shl 1)
            val top = offset shr 25
            val topMask = top and 0xfe.inv()
            val topPart = ((top xor 0xffffff01.toInt()) + (topMask shl 1)) / 128
            val topBit = ((topPart or 1) shl 1) - (topPart xor 1)
            val lowPart = (topMask + (top or 0xffffff01.toInt())) / 128
            val mixed = -(((lowPart xor 1) + ((lowPart and 1) shl 1)) xor
                (((offset or topBit) shl 1) - (offset xor topBit)))
            val adjusted = (mixed and 4) + (mixed or 4)
            val high = adjusted shr 19
            val highPart = ((high and 0x3ffe.inv()) + (high or 0xffffc001.toInt())) / 8192
            val bound = (highPart and 1) + (highPart or 1)
            return ((5400 / (((-(((bound or 1) shl 1) - (bound xor 1))) and adjusted) * 1350)) and 1) != 0
        }
        // Any other type, including null, is unequal, since !is is true for null.
        if (other !is DeviceProperties) {
            val tick = sequenceB + 123
            sequenceA = tick % 128
            return false
        }
        // Fields are compared with equals in constructor order, stopping at the first difference.
        if (capabilities != other.capabilities) {
            val tick = sequenceB + 19
            sequenceA = tick % 128
            return false
        }
        // A deviceType mismatch skips the remaining checks and reaches the final return false
        // after two counter updates.
        if (deviceType == other.deviceType) {
            if (manufacturer != other.manufacturer) {
                return false
            }
            if (model != other.model) {
                return false
            }
            if (osVersion != other.osVersion) {
                val tick = sequenceB + 39
                sequenceA = tick % 128
                return false
            }
            return true
        }
        val tick = sequenceA + 75
        sequenceB = tick % 128
        val next = sequenceB + 17
        sequenceA = next % 128
        return false
    }

    /**
     * Shared static state for every instance: the byte and char tables read by the decoders, their
     * seeds, and the counters moved by the members and helpers.
     */
    companion object {
        /**
         * decodeTableA feeds decodeStringA, decodeTableC feeds decodeStringC and decodeTableD
         * feeds decodeStringB; the members also index decodeTableD directly for decoder arguments.
         */
        private var decodeTableA: ByteArray? = null
        private var tableSeedA = 0
        private var decodeTableC: ByteArray? = null
        private var decodeTableD: ByteArray? = null
        private var tableSeedD = 0
        private var tableSeedC = 0
        /**
         * counterA and counterB are advanced only inside the decode helpers, each write taking the
         * other plus a constant modulo 128.
         */
        private var counterA = 0
        private var counterB = 0
        /**
         * sequenceA and sequenceB are the matching pair for the public members, starting at 0 and
         * 1.
         */
        private var sequenceA = 0
        private var sequenceB = 0
        /**
         * scrambledWords supplies the key schedule for decodeWords and scrambledChars the
         * character source for decodeChars; each element passes through a reflected method before
         * use.
         */
        private var scrambledWords: IntArray? = null
        private var scrambledChars: CharArray? = null

        /**
         * Every table starts empty here, and tableSeedD is written twice, ending at 78.
         */
        init {
            tableSeedD = 0
            decodeTableC = ByteArray(0)
            tableSeedC = 236
            counterA = 0
            counterB = 1
            decodeTableD = ByteArray(0)
            tableSeedD = 78
            decodeTableA = ByteArray(0)
            tableSeedA = 156
            sequenceA = 0
            sequenceB = 1
            scrambledWords = IntArray(0)
            scrambledChars = CharArray(0)
        }

        /**
         * Matches the Kotlin default-argument bridge for copy: a set bit in mask means that
         * parameter was omitted and the receiver's value is used instead, and the resolved values
         * are then passed to copy.
         */
        @JvmStatic
        fun `copy$default`(
            properties: DeviceProperties,
            capabilities: Capabilities,
            deviceType: String,
            manufacturer: String,
            model: String,
            osVersion: String,
            mask: Int,
            marker: Any?
        ): DeviceProperties {
            val entry = sequenceA + 33
            sequenceB = entry % 128
            var stateField = ReflectionCache.lookup(86474412)
            if (stateField == null) {
                val slot = 961 - (ViewConfiguration.getJumpTapTimeout() shr 16)
                val uptimeMillis = SystemClock.uptimeMillis()
                val span = uptimeMillis.compareTo(0L) + 18
                val salt = ExpandableListView.getPackedPositionGroup(0L).toChar()
                val fieldName = arrayOfNulls<Any>(1)
                decodeStringA(0, 0, 0, fieldName)
                stateField = ReflectionCache.resolve(slot, span, salt, 872400752, false, fieldName[0] as String, null)
            }
            val previous = (stateField as Field).get(null) as Array<Any?>?
            var now = 0L
            var state: Array<Any?>? = null
            if (previous != null) {
                val tick = sequenceA + 65
                sequenceB = tick % 128
                val expiry: Long
                if (tick % 2 == 0) {
                    expiry = (previous[0] as LongArray)[0]
                    now = (MethodTable.methods[1] as Method).invoke(null, *arrayOfNulls<Any>(1)) as Long
                } else {
                    expiry = (previous[0] as LongArray)[0]
                    now = (MethodTable.methods[0] as Method).invoke(null) as Long
                }
                if (expiry > now) {
                    val stamp = LongArray(1)
                    val seeds = IntArray(1)
                    state = arrayOf<Any?>(stamp, seeds)
                    stamp[0] = (previous[0] as LongArray)[0]
                    // Here the int is mixed from the inverted mask rather than from an identity
                    // hash, so different omission patterns give different values.
                    val inverted = mask.inv()
                    val mixed = -2117069286 + ((0xc617edd4.toInt() or inverted).inv() or 0xdab5981d.toInt()) * -933 +
                        ((inverted or 0xdab5981d.toInt()).inv() or 0x40265c0) * 933 - 1937890994
                    val shifted = (mixed shl 13) xor mixed
                    val folded = shifted xor (shifted ushr 17)
                    seeds[0] = folded xor (folded shl 5)
                }
            }
            if (state == null) {
                val tick = sequenceB + 67
                sequenceA = tick % 128
                state = try {
                    val className = arrayOfNulls<Any>(1)
                    decodeChars(true, "", IntArray(0), className)
                    val factory = Class.forName((className[0] as String).intern())
                    val table = decodeTableD!!
                    val methodName = arrayOfNulls<Any>(1)
                    decodeStringB(143, table[0].toInt(), table[5].toInt(), methodName)
                    factory.getMethod(methodName[0] as String, Int::class.javaPrimitiveType)
                        .invoke(null, 872755306) as Array<Any?>
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                now = (state[0] as LongArray)[0]
                val next = sequenceA + 125
                sequenceB = next % 128
            }
            (state[0] as LongArray)[0] = now + 4975L
            var storeField = ReflectionCache.lookup(86474412)
            if (storeField == null) {
                val slot = View.MeasureSpec.getSize(0) + 961
                val span = 19 - View.getDefaultSize(0, 0)
                val salt = TextUtils.getTrimmedLength("").toChar()
                val fieldName = arrayOfNulls<Any>(1)
                decodeStringA(0, 0, 0, fieldName)
                storeField = ReflectionCache.resolve(slot, span, salt, 872400752, false, fieldName[0] as String, null)
            }
            (storeField as Field).set(null, state)
            // Bit 1 selects the receiver's capabilities, bit 2 its deviceType, bit 8 its model and
            // bit 16 its osVersion.
            val newCapabilities = if ((mask and 1) != 0) properties.capabilities else capabilities
            val newDeviceType: String
            if ((mask and 2) != 0) {
                val tick = sequenceB + 35
                sequenceA = tick % 128
                if (tick % 2 != 0) {
                    val unused = properties.deviceType
                    throw NullPointerException()
                }
                newDeviceType = properties.deviceType
            } else {
                newDeviceType = deviceType
            }
            val key = (state[1] as IntArray)[0]
            val square = key * key
            val product = -(415518879 * key)
            val sum = (square xor product) + ((square and product) shl 1) - (-(key * 971526071)).inv() - 1
            val offset = ((sum or 0xbbfee739.toInt()) shl 1) - (0xbbfee739.toInt() xor sum)
            val topPart = ((offset shr 23) - 1023) / 512
            val topBit = (topPart xor 1) + ((topPart and 1) shl 1)
            val middlePart = ((offset shr 19) - 16383) / 8192
            val mixed = -(((offset xor topBit) + ((topBit and offset) shl 1)) xor
                ((middlePart xor 1) + ((middlePart and 1) shl 1)))
            val adjusted = ((mixed or 2) shl 1) - (mixed xor 2)
            val high = adjusted shr 18
            val highPart = ((high and 0x7ffe.inv()) + (high or 0xffff8001.toInt())) / 16384
            val bound = (highPart and 1) + (highPart or 1)
            // The manufacturer bit is computed as 10864 / (term * 1358); a term of 2 gives 10864 /
            // 2716 = 4, the bit between 2 and 8. With that value, a mask of 18 takes deviceType
            // and osVersion from the receiver and the other three from the arguments.
            val manufacturerFlag = 10864 / (((-((bound xor 1) + ((bound and 1) shl 1))) and adjusted) * 1358)
            val newManufacturer: String
            // A computed flag of 0 would never select the receiver's manufacturer, since mask and
            // 0 is always 0.
            if ((mask and manufacturerFlag) != 0) {
                val tick = sequenceB + 53
                sequenceA = tick % 128
                newManufacturer = properties.manufacturer
            } else {
                newManufacturer = manufacturer
            }
            val newModel: String
            if ((mask and 8) != 0) {
                val tick = sequenceB + 5
                sequenceA = tick % 128
                if (tick % 2 != 0) {
                    val unused = properties.model
                    throw NullPointerException()
                }
                newModel = properties.model
            } else {
                newModel = model
            }
            // copy refreshes the state itself and its constructor runs init, so a copy$default
            // call that completes updates the shared array three times.
            return properties.copy(
                newCapabilities, newDeviceType, newManufacturer, newModel,
                if ((mask and 0x10) != 0) properties.osVersion else osVersion
            )
        }

        // Builds a string from the byte table, one running difference per byte.
        private fun decodeStringC(offset: Byte, length: Byte, start: Short): String {
            // The first byte is 104 minus start, reading begins at table index offset * 3 + 4, and
            // the result has length * 3 + 1 bytes.
            var value = 104 - start
            var index = offset * 3 + 4
            val table = decodeTableC
            val last = length * 3
            val bytes = ByteArray(last + 1)
            val position0 = 0
            var position = position0
            // A null table moves the seed to index minus value and advances the index; when length
            // is 0, only this seed byte is written and the table is never read.
            if (table == null) {
                val next = index + 1
                value = index + -value
                index = next
            }
            while (true) {
                // Each byte keeps only the low 8 bits of the running value; the next value
                // subtracts the table delta, so 70 with a delta of 5 gives 65 and with -5 gives
                // 75.
                bytes[position] = value.toByte()
                if (position == last) {
                    // ISO-8859-1 maps each byte to the char with the same unsigned code, so a
                    // stored -1 becomes char 255 rather than a replacement character.
                    return String(bytes, Charsets.ISO_8859_1)
                }
                position++
                val delta = table!![index]
                index++
                value += -delta
            }
        }

        /**
         * Uses the same running-difference scheme as decodeStringC, with its own table and
         * constants: the first byte is 97 - 2 * start, reading starts at index 4 * offset + 4, and
         * the result is 3 * length + 1 bytes, returned through out[0].
         */
        private fun decodeStringA(start: Byte, length: Short, offset: Short, out: Array<Any?>) {
            var index = offset * 4 + 4
            val table = decodeTableA
            var value = 97 - start * 2
            val last = length * 3
            val bytes = ByteArray(last + 1)
            // position starts at -1 because the loop increments it before writing, so the seed
            // lands at index 0.
            var position = -1
            if (table == null) {
                value = index + -value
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
                // The delta is subtracted after the length check, so the table is read exactly
                // last times.
                value += -table!![index]
                index++
            }
        }

        /**
         * Running-sum variant over decodeTableD that returns through out[0]: the first byte is
         * base + 97, reading starts at 147 - start, and each step adds the table byte and
         * subtracts 2, so 100 with a byte of 5 gives 103.
         */
        private fun decodeStringB(start: Short, offset: Int, base: Int, out: Array<Any?>) {
            var value = base + 97
            val table = decodeTableD
            var index = 147 - start
            // The output has 55 - offset bytes, so offset 10 gives 45; an offset above 54 leaves
            // no room for the first byte written at position 0.
            val bytes = ByteArray(55 - offset)
            val last = 54 - offset
            var position = 0
            // A null table replaces the seed with the index plus last minus 2 and advances the
            // index.
            if (table == null) {
                val previousIndex = index
                index++
                value = previousIndex + last - 2
            }
            while (true) {
                bytes[position] = value.toByte()
                if (position == last) {
                    out[0] = String(bytes, Charsets.ISO_8859_1)
                    return
                }
                // The position is compared with last before each read, so exactly last table bytes
                // are consumed.
                val delta = table!![index]
                position++
                index++
                value = value + delta - 2
            }
        }

        // Decodes packed words with a 16-round Feistel network over the unscrambled key schedule.
        private fun decodeWords(words: IntArray, length: Int, out: Array<Any?>) {
            // block carries left, right and index through the rounds and into the reflected
            // helpers, which receive it as Any.
            val block = BlockState()
            val halves = CharArray(4)
            // Each input word yields two 16-bit chars, so chars has room for words.size * 2
            // characters.
            val chars = CharArray(words.size * 2)
            var keys = scrambledWords
            // Each scrambled key word passes through a reflected static int-to-int method, looked
            // up under id 1503931642 and resolved by name when missing.
            if (keys != null) {
                val size = keys.size
                val unscrambled = IntArray(size)
                val tick = counterB + 99
                counterA = tick % 128
                var index = 0
                while (index < size) {
                    val step = counterA + 101
                    counterB = step % 128
                    if (step % 2 == 0) {
                        val word = keys[index]
                        val decoded = try {
                            var method = ReflectionCache.lookup(1503931642)
                            if (method == null) {
                                val slot = KeyEvent.keyCodeFromString("") + 227
                                val span = TextUtils.indexOf("", '0', 0) + 19
                                val salt = (ViewConfiguration.getKeyRepeatTimeout() shr 16).toChar()
                                method = ReflectionCache.resolve(
                                    slot, span, salt, 1870435622, false, decodeStringC(0, 0, 0x23),
                                    arrayOf<Class<*>?>(Int::class.javaPrimitiveType)
                                )
                            }
                            (method as Method).invoke(null, word) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        unscrambled[index] = decoded
                        continue
                    }
                    val word = keys[index]
                    val decoded = try {
                        var method = ReflectionCache.lookup(1503931642)
                        if (method == null) {
                            val maxVolume = AudioTrack.getMaxVolume()
                            val slot = (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) + 226
                            val elapsedCpuTime = Process.getElapsedCpuTime()
                            val span = elapsedCpuTime.compareTo(0L) + 17
                            val salt = (KeyEvent.getMaxKeyCode() shr 16).toChar()
                            method = ReflectionCache.resolve(
                                slot, span, salt, 1870435622, false, decodeStringC(0, 0, 0x23),
                                arrayOf<Class<*>?>(Int::class.javaPrimitiveType)
                            )
                        }
                        (method as Method).invoke(null, word) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    unscrambled[index] = decoded
                    index++
                }
                keys = unscrambled
            }
            // Only the size comes from this first unscrambled copy; the schedule itself is filled
            // from a second pass over scrambledWords below.
            val size = keys!!.size
            val schedule = IntArray(size)
            // This pass applies the same per-word method, with counter updates and lookup
            // arguments that differ by branch.
            var source = scrambledWords
            if (source != null) {
                val tick = counterA + 33
                counterB = tick % 128
                val sourceSize = source.size
                val unscrambled = IntArray(sourceSize)
                for (index in 0 until sourceSize) {
                    val step = counterA + 39
                    counterB = step % 128
                    if (step % 2 == 0) {
                        val word = source[index]
                        val decoded = try {
                            var method = ReflectionCache.lookup(1503931642)
                            if (method == null) {
                                val slot = 227 - (ViewConfiguration.getScrollDefaultDelay() shr 16)
                                val span = 17 - TextUtils.lastIndexOf("", '0')
                                val salt = ExpandableListView.getPackedPositionGroup(0L).toChar()
                                method = ReflectionCache.resolve(
                                    slot, span, salt, 1870435622, false, decodeStringC(0, 0, 0x23),
                                    arrayOf<Class<*>?>(Int::class.javaPrimitiveType)
                                )
                            }
                            (method as Method).invoke(null, word) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        unscrambled[index] = decoded
                    } else {
                        val word = source[index]
                        val decoded = try {
                            var method = ReflectionCache.lookup(1503931642)
                            if (method == null) {
                                val slot = 227 - Color.red(0)
                                val length2 = PointF.length(0.0f, 0.0f)
                                val span = (if (length2 > 0.0f) 1 else if (length2 == 0.0f) 0 else -1) + 18
                                val salt = (ViewConfiguration.getMinimumFlingVelocity() shr 16).toChar()
                                method = ReflectionCache.resolve(
                                    slot, span, salt, 1870435622, false, decodeStringC(0, 0, 0x23),
                                    arrayOf<Class<*>?>(Int::class.javaPrimitiveType)
                                )
                            }
                            (method as Method).invoke(null, word) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        unscrambled[index] = decoded
                    }
                }
                source = unscrambled
            }
            // Only the first size entries of the second unscrambled copy go into the schedule.
            System.arraycopy(source, 0, schedule, 0, size)
            block.index = 0
            while (block.index < words.size) {
                val tick = counterA + 125
                counterB = tick % 128
                // Two 32-bit words are split into four 16-bit halves and rejoined as left and
                // right; for example, 0x00010002 splits into 0x0001 and 0x0002 and rejoins to the
                // same value.
                halves[0] = (words[block.index] shr 16).toChar()
                halves[1] = words[block.index].toChar()
                halves[2] = (words[block.index + 1] shr 16).toChar()
                halves[3] = words[block.index + 1].toChar()
                block.left = (halves[0].code shl 16) + halves[1].code
                block.right = (halves[2].code shl 16) + halves[3].code
                // reverseKeys is applied to the schedule before the rounds and again after them,
                // once per block.
                BlockState.reverseKeys(schedule)
                var round = 0
                while (round < 16) {
                    // Each round XORs left with the next subkey, passes block and the F value to a
                    // reflected four-argument helper, and then moves right into left and the
                    // helper's result into right.
                    block.left = block.left xor schedule[round]
                    val feistel = BlockState.feistel(block.left)
                    val next = try {
                        var method = ReflectionCache.lookup(2084710161)
                        if (method == null) {
                            val slot = Color.argb(0, 0, 0, 0) + 798
                            val span = 26 - TextUtils.getOffsetBefore("", 0)
                            val salt = (52038 - ExpandableListView.getPackedPositionChild(0L)).toChar()
                            method = ReflectionCache.resolve(
                                slot, span, salt, 1251647181, false, decodeStringC(0, 0, 0x22),
                                arrayOf<Class<*>?>(Any::class.java, Int::class.javaPrimitiveType, Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, block, feistel, block, block) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    block.left = block.right
                    block.right = next
                    round++
                    val step = counterA + 53
                    counterB = step % 128
                }
                // After 16 rounds the halves are swapped back and XORed with subkeys 16 and 17, so
                // the schedule needs at least 18 entries.
                val swapped = block.left
                block.left = block.right
                block.right = swapped
                block.right = block.right xor schedule[16]
                block.left = block.left xor schedule[17]
                halves[0] = (block.left ushr 16).toChar()
                halves[1] = block.left.toChar()
                halves[2] = (block.right ushr 16).toChar()
                halves[3] = block.right.toChar()
                BlockState.reverseKeys(schedule)
                // The four output chars for a block are written starting at block.index * 2, in
                // the same order as the input halves.
                chars[block.index * 2] = halves[0]
                chars[block.index * 2 + 1] = halves[1]
                chars[block.index * 2 + 2] = halves[2]
                chars[block.index * 2 + 3] = halves[3]
                // Nothing else in this loop changes block.index, so the loop moves on only through
                // this reflected call on block.
                try {
                    var method = ReflectionCache.lookup(74711702)
                    if (method == null) {
                        val scrollFriction = ViewConfiguration.getScrollFriction()
                        val slot = (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1) + 671
                        val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
                        val span = 26 - packedPositionForGroup.compareTo(0L)
                        val salt = Color.argb(0, 0, 0, 0).toChar()
                        method = ReflectionCache.resolve(
                            slot, span, salt, 850180938, false, decodeStringC(0, 0, 0x20),
                            arrayOf<Class<*>?>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, block, block)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // The result is cut to length chars, dropping anything past it in the last block.
            out[0] = String(chars, 0, length)
        }

        // Decodes a slice of the character table, then rotates, reverses and shifts it as the parameters ask.
        private fun decodeChars(reverse: Boolean, text: String, params: IntArray, out: Array<Any?>) {
            val flags: ByteArray? = (text as java.lang.String).getBytes("")
            // cursor holds the position shared with the reflected step method, so the loops below
            // read cursor.position rather than a local index.
            val cursor = StreamCipherState()
            // params supplies offset, length, shift and rotation at indices 0 to 3, and the shift
            // path also reads a divisor at index 5, so at least four entries are needed, and six
            // when shift is positive.
            val offset = params[0]
            val length = params[1]
            val shift = params[2]
            val rotation = params[3]
            var source = scrambledChars
            // Every char of the table passes through a reflected int-to-char method before the
            // slice is taken.
            if (source != null) {
                val size = source.size
                val unscrambled = CharArray(size)
                for (index in 0 until size) {
                    val tick = counterB + 39
                    counterA = tick % 128
                    val ch = source[index]
                    val decoded = try {
                        var method = ReflectionCache.lookup(-32255198)
                        if (method == null) {
                            val slot = Gravity.getAbsoluteGravity(0, 0) + 798
                            val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
                            val span = packedPositionForChild.compareTo(0L) + 27
                            val salt = (52039 - (Process.myPid() shr 22)).toChar()
                            method = ReflectionCache.resolve(
                                slot, span, salt, -926192898, false, decodeStringC(0, 0, 3),
                                arrayOf<Class<*>?>(Int::class.javaPrimitiveType)
                            )
                        }
                        (method as Method).invoke(null, ch.code) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    unscrambled[index] = decoded
                }
                source = unscrambled
            }
            var chars = CharArray(length)
            // Only chars from offset up to offset + length are kept; a slice outside the table
            // makes arraycopy throw IndexOutOfBoundsException.
            System.arraycopy(source, offset, chars, 0, length)
            if (flags != null) {
                val mixed = CharArray(length)
                cursor.position = 0
                // previous starts at char 0 and then holds the last output char, so each result
                // depends on every earlier one; both mixing methods take the current and previous
                // char codes.
                var previous = '\u0000'
                while (cursor.position < length) {
                    // A flag byte of 1 selects the first mixing method and any other value selects
                    // the second, one flag per position, so flags must be at least length bytes
                    // long.
                    if (flags[cursor.position].toInt() == 1) {
                        val index = cursor.position
                        val ch = chars[cursor.position]
                        val decoded = try {
                            var method = ReflectionCache.lookup(1030998105)
                            if (method == null) {
                                val slot = TextUtils.indexOf("", "") + 596
                                val span = TextUtils.lastIndexOf("", '0') + 19
                                val salt = (Process.myPid() shr 22).toChar()
                                method = ReflectionCache.resolve(
                                    slot, span, salt, 195785093, false, decodeStringC(0, 0, 5),
                                    arrayOf<Class<*>?>(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                                )
                            }
                            (method as Method).invoke(null, ch.code, previous.code) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        mixed[index] = decoded
                        val tick = counterB + 121
                        counterA = tick % 128
                    } else {
                        val index = cursor.position
                        val ch = chars[cursor.position]
                        val decoded = try {
                            var method = ReflectionCache.lookup(-1809886381)
                            if (method == null) {
                                val slot = View.MeasureSpec.getMode(0) + 1446
                                val elapsedRealtime = SystemClock.elapsedRealtime()
                                method = ReflectionCache.resolve(
                                    slot, 34 - elapsedRealtime.compareTo(0L),
                                    ((ViewConfiguration.getMinimumFlingVelocity() shr 16) + 2755).toChar(),
                                    -1563956593, false, "",
                                    arrayOf<Class<*>?>(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                                )
                            }
                            (method as Method).invoke(null, ch.code, previous.code) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        mixed[index] = decoded
                        val tick = counterA + 73
                        counterB = tick % 128
                    }
                    previous = mixed[cursor.position]
                    // Nothing else in this loop changes cursor.position, so the loop advances only
                    // through this reflected call.
                    try {
                        var method = ReflectionCache.lookup(1057215793)
                        if (method == null) {
                            val slot = 1282 - (KeyEvent.getMaxKeyCode() shr 16)
                            val pointLength = PointF.length(0.0f, 0.0f)
                            val span = 20 - (if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1)
                            val salt = (Gravity.getAbsoluteGravity(0, 0) + 46423).toChar()
                            method = ReflectionCache.resolve(
                                slot, span, salt, 165375213, false, decodeStringC(0, 0, 0),
                                arrayOf<Class<*>?>(Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, cursor, cursor)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                chars = mixed
            }
            var position = 0
            // Rotation moves the first rotation chars to the end, so for length 5 and rotation 2
            // abcde becomes cdeab; rotation must not exceed length.
            if (rotation > 0) {
                val copy = CharArray(length)
                System.arraycopy(chars, 0, copy, 0, length)
                val split = length - rotation
                System.arraycopy(copy, 0, chars, split, rotation)
                System.arraycopy(copy, rotation, chars, 0, split)
            }
            // Reversal runs after rotation, so with both applied, abcde with rotation 2 ends as
            // baedc.
            if (reverse) {
                val reversed = CharArray(length)
                while (true) {
                    cursor.position = position
                    if (cursor.position >= length) {
                        break
                    }
                    reversed[cursor.position] = chars[length - cursor.position - 1]
                    position = cursor.position + 1
                }
                chars = reversed
            }
            // The shift step runs last: each visited char code is lowered by params[2] when the
            // counter value is even, for example 100 with a shift of 3 becomes 97, or divided by
            // params[5] otherwise.
            if (shift > 0) {
                val tick = counterA + 55
                counterB = tick % 128
                var next = 0
                outer@ while (true) {
                    cursor.position = next
                    while (cursor.position < length) {
                        val step = counterB + 109
                        counterA = step % 128
                        if (step % 2 == 0) {
                            chars[cursor.position] = (chars[cursor.position].code - params[2]).toChar()
                            next = cursor.position + 1
                            continue@outer
                        }
                        chars[cursor.position] = (chars[cursor.position].code / params[5]).toChar()
                    }
                    break
                }
            }
            // The transformed chars become the result through out[0], following the out-parameter
            // convention of the other decoders.
            out[0] = String(chars)
        }
    }
}
