/*
 * Holds a credential's application identifiers, id, token string and validity as read-only values,
 * and runs a bookkeeping step before the getters, the componentN functions, copy, toString,
 * hashCode and equals return. That step resolves a static field through ReflectionCache and reads
 * the two-slot array held there. It compares the array's long slot with the long returned by
 * MethodTable.methods[0], then either builds a fresh array or gets one from a static method of a
 * class loaded by name. It adds a per-member constant to the long slot and writes the array back
 * to the same field. The companion object holds the byte arrays, seeds and character tables from
 * which the decoders rebuild those field, class and method names at runtime, plus the flowIndex
 * and flowSeed counters that members advance modulo 128; toString, hashCode and equals also feed
 * the array's int slot into the arithmetic behind their results.
 */
package com.selbevia.origo.sso.response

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
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import java.lang.reflect.Field
import java.lang.reflect.Method

/**
 * Contains a tokenized credential.
 *
 * [applicationIds] contain application identifiers.
 * [id] contains this token's identifier.
 * [token] contains the token representation.
 * [validity] contains the token's validity state.
 *
 * Every member first re-stamps the shared snapshot held in a reflectively resolved static field.
 */
class IssuanceToken internal constructor(
    applicationIds: List<Any>,
    id: String,
    token: String,
    validity: Validity
) {
    /**
     * Runs on each construction, including the one inside copy, so creating an instance stamps the
     * shared array before any property is read. Its fresh-array seed comes from the wall clock
     * rather than from the instance.
     */
    init {
        // The cached lookup is tried first; the name arguments are built and resolve is called
        // only when it returns null. Every field lookup and resolve for the shared array in this
        // class uses the cache id 86474412 and the key 872400752.
        var stateField = ReflectionCache.lookup(86474412)
        if (stateField == null) {
            // Color.red(0) is 0, so nameStart is 961. A touch slop below 256 shifts to 0, giving
            // nameLength 19. TextUtils.lastIndexOf over an empty range returns -1, so -1 - (-1)
            // gives nameKey char 0. The other members reach 961, 19 and char 0 through different
            // platform calls with fixed arguments.
            val nameStart = Color.red(0) + 961
            val nameLength = 19 - (ViewConfiguration.getTouchSlop() shr 8)
            val nameKey = (-1 - TextUtils.lastIndexOf("", '0', 0, 0)).toChar()
            val zero: Byte = 0
            val name = arrayOfNulls<Any>(1)
            // decodeFieldName returns its result through slot 0 of the one-element out array,
            // which is why name is allocated just before the call and read as name[0] afterwards.
            decodeFieldName(zero, zero.toInt(), (zero - 1).toByte(), name)
            // The resolve call for a field passes null as the parameter list, while the method
            // resolves in the companion pass Class arrays. The result is cast to Field below, so
            // this id must resolve to a field.
            stateField = ReflectionCache.resolve(nameStart, nameLength, nameKey, 872400752, false, name[0] as String, null)
        }
        // Field.get(null) reads a static field, so the value is shared by all instances. The code
        // reads it as null or as an array whose slot 0 is a LongArray and slot 1 an IntArray,
        // which is the layout built in the fresh branch.
        val stored = (stateField as Field).get(null) as Array<Any?>?
        var stamp = 0L
        var created: Array<Any?>? = null
        // With nothing stored, stamp stays 0 and created stays null, so control goes to the
        // fallback fetch below.
        if (stored != null) {
            val previous = (stored[0] as LongArray)[0]
            // MethodTable.methods[0] is invoked as a static method with no arguments, and its
            // result is cast to Long. That value becomes the base of the new stamp only when a
            // fresh array is built.
            stamp = (MethodTable.methods[0] as Method).invoke(null) as Long
            // A fresh array is built only when the stored stamp is ahead of the current one. For
            // example, a stored 10000 and a current 9000 give a fresh array stamped 9000 + 4881 =
            // 13881. If the stored stamp is not ahead, created stays null and the fallback fetch
            // runs even though an array is stored.
            if (previous > stamp) {
                val fresh = arrayOfNulls<Any>(2)
                val times = LongArray(1)
                fresh[0] = times
                fresh[1] = IntArray(1)
                times[0] = (stored[0] as LongArray)[0]
                // The int slot is seeded from the low 32 bits of the wall-clock time here. The
                // other members seed it from System.identityHashCode(this).
                val seed = System.currentTimeMillis().toInt()
                // masked and mixed combine the seed with fixed masks and multipliers in Int
                // arithmetic that wraps on overflow, so any seed gives a defined value.
                val masked = (0xe0b6b4fa.toInt() or seed).inv() or 0x1f490b00
                val mixed = -312082211 + masked * 992 + (masked or (seed.inv() or 0x3fe96f0d).inv()) * -496 +
                    (seed or 0x3fe92f08) * 496 - 1917225167
                // The shifts 13, 17 and 5 make one 32-bit xorshift step. The right shift is
                // unsigned, so the sign bit is not copied down. The result fills the IntArray that
                // toString, hashCode and equals later read from their own snapshot.
                val round13 = mixed xor (mixed shl 13)
                val round17 = round13 xor (round13 ushr 17)
                (fresh[1] as IntArray)[0] = round17 xor (round17 shl 5)
                created = fresh
            }
        }
        // snapshot is the fresh array when one was built. Otherwise it comes from the fallback,
        // and then its own stamp replaces the one read from MethodTable.
        val snapshot: Array<Any?>
        if (created != null) {
            snapshot = created
        } else {
            // The fallback decodes a class name and a method name, loads the class with
            // Class.forName, and calls its public static method that takes one int with a fixed
            // argument. The result is cast to the snapshot array, so that method must return an
            // array with the same two-slot layout.
            snapshot = try {
                // The bytes at indexes 29, 76 and 138 of classNameData become decodeBytes' start,
                // first and last arguments. The last argument also fixes that decode's buffer at
                // last + 1 bytes.
                val data = classNameData!!
                val className = arrayOfNulls<Any>(1)
                decodeBytes(data[29], data[76].toShort(), (-data[138]).toByte().toShort(), className)
                val holder = Class.forName(className[0] as String)
                val methodName = arrayOfNulls<Any>(1)
                decodeBytes((classNameSeed - 2).toByte(), data[8].toShort(), data[5].toShort(), methodName)
                // getMethod finds only public methods, and the null receiver requires the method
                // to be static. A wrong decoded name fails here or at Class.forName, before
                // anything is written back.
                holder.getMethod(methodName[0] as String, Integer.TYPE).invoke(null, -1917225167) as Array<Any?>
            } catch (e: Throwable) {
                // Reflective calls wrap the callee's exception in InvocationTargetException.
                // Rethrowing e.cause passes on the callee's own exception. Exceptions that have no
                // cause are rethrown as they are.
                throw e.cause ?: e
            }
            // On this path the fetched array's stamp becomes the base, so the MethodTable value
            // read earlier is not used.
            stamp = (snapshot[0] as LongArray)[0]
        }
        (snapshot[0] as LongArray)[0] = stamp + 4881L
        // The stamp written back is the base plus 4881, and toString adds the same amount. The
        // write side derives the same resolve arguments as the read side: -16776255 plus 16777216
        // from Color.rgb(0, 0, 0) gives 961, -1 + 20 gives 19, and the child packed position has
        // its sign bit set, so compareTo gives -1 and adding 1 gives char 0.
        var writeField = ReflectionCache.lookup(86474412)
        if (writeField == null) {
            val nameStart = -16776255 - Color.rgb(0, 0, 0)
            val nameLength = TextUtils.lastIndexOf("", '0', 0) + 20
            val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
            val nameKey = (packedPositionForChild.compareTo(0L) + 1).toChar()
            val zero: Byte = 0
            val name = arrayOfNulls<Any>(1)
            decodeFieldName(zero, zero.toInt(), (zero - 1).toByte(), name)
            // After this resolve, Field.set(null, snapshot) replaces the static value, so the next
            // member call on any instance reads this array and its new stamp.
            writeField = ReflectionCache.resolve(nameStart, nameLength, nameKey, 872400752, false, name[0] as String, null)
        }
        (writeField as Field).set(null, snapshot)
    }

    /**
     * The getter returns the list passed to the constructor. Its body only advances the shared
     * counters and runs the stamping step, adding 4866.
     */
    val applicationIds: List<Any> = applicationIds
        get() {
            val remainder = 2 % 2
            // flowSeed and flowIndex belong to the companion, so calls on any instance advance the
            // same pair. With the initial flowSeed 1, entry is 4 and flowIndex becomes 4.
            val entry = flowSeed + 3
            flowIndex = entry % 128
            val entryParity = entry % 2
            var stateField = ReflectionCache.lookup(86474412)
            if (stateField == null) {
                val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                // A positive zoom-controls timeout compares as 1, so 962 - 1 gives 961.
                // complexToFloat(0) is 0.0, so nameLength stays 19. The mirror of '0' is '0', so
                // 48 - 48 gives nameKey char 0.
                val nameStart = 962 - zoomControlsTimeout.compareTo(0L)
                val complexToFloat = TypedValue.complexToFloat(0)
                val nameLength = (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1) + 19
                val nameKey = (AndroidCharacter.getMirror('0').code - 48).toChar()
                val zero: Byte = 0
                val name = arrayOfNulls<Any>(1)
                decodeFieldName(zero, zero.toInt(), (zero - 1).toByte(), name)
                stateField = ReflectionCache.resolve(nameStart, nameLength, nameKey, 872400752, false, name[0] as String, null)
            }
            val stored = (stateField as Field).get(null) as Array<Any?>?
            var stamp = 0L
            var created: Array<Any?>? = null
            if (stored != null) {
                // Each counter step writes (other counter + constant) % 128, keeping both counters
                // in 0..127 while they stay non-negative. For example, flowIndex 4 gives check
                // 103, and flowSeed becomes 103.
                val check = flowIndex + 99
                flowSeed = check % 128
                val checkParity = check % 2
                val previous = (stored[0] as LongArray)[0]
                stamp = (MethodTable.methods[0] as Method).invoke(null) as Long
                if (previous > stamp) {
                    val fresh = arrayOfNulls<Any>(2)
                    val times = LongArray(1)
                    fresh[0] = times
                    fresh[1] = IntArray(1)
                    times[0] = (stored[0] as LongArray)[0]
                    // Here the int slot is seeded from System.identityHashCode(this). The
                    // multipliers 407 and -814 and the masks are specific to this getter, but it
                    // ends in the same 13, 17, 5 xorshift step as the other members.
                    val identity = System.identityHashCode(this)
                    val masked = (0x1dff8e4f or identity).inv()
                    val mixed = -1534016019 + (0x400061b0 or masked) * -814 +
                        (masked or ((identity.inv() or 0xbecd1441.toInt()).inv() or 0x1ccd0441)) * 407 +
                        ((identity or 0x4132ebbe).inv() or ((0xe20071b0.toInt() or identity).inv() or 0x1ccd0441)) * 407 -
                        1793996030
                    val round13 = (mixed shl 13) xor mixed
                    val round17 = round13 xor (round13 ushr 17)
                    (fresh[1] as IntArray)[0] = round17 xor (round17 shl 5)
                    created = fresh
                }
            }
            val snapshot: Array<Any?>
            if (created != null) {
                snapshot = created
            } else {
                // This fallback builds the class name from classNameSeed - 2 and the byte at index
                // 76, with 0x1c OR-ed into that byte for the last argument. It then calls the
                // holder's int method with -1793996030.
                snapshot = try {
                    val data = classNameData!!
                    val prefix = data[76]
                    val className = arrayOfNulls<Any>(1)
                    // After the companion init, classNameSeed is 44, so the start byte is 42 and
                    // decodeBytes begins reading classNameData at 113 - 84 = 29 plus one.
                    decodeBytes((classNameSeed - 2).toByte(), prefix.toShort(), (prefix.toInt() or 0x1c).toByte().toShort(), className)
                    val holder = Class.forName(className[0] as String)
                    val mark = data[5]
                    val methodName = arrayOfNulls<Any>(1)
                    decodeBytes(27, mark.toShort(), mark.toShort(), methodName)
                    holder.getMethod(methodName[0] as String, Integer.TYPE).invoke(null, -1793996030) as Array<Any?>
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                stamp = (snapshot[0] as LongArray)[0]
                // The exit step runs only on the fallback path. It moves flowIndex to (flowSeed +
                // 93) % 128.
                val exit = flowSeed + 93
                flowIndex = exit % 128
                val exitParity = exit % 2
            }
            (snapshot[0] as LongArray)[0] = stamp + 4866L
            // The increment here is 4866, so a base of 20000 becomes 24866. TextUtils.indexOf on
            // an empty string returns -1, so 960 + 1 gives 961. Color.argb(0, 0, 0, 0) is 0,
            // leaving 19. MeasureSpec.makeMeasureSpec(0, 0) is 0, giving char 0.
            var writeField = ReflectionCache.lookup(86474412)
            if (writeField == null) {
                val nameStart = 960 - TextUtils.indexOf("", '0', 0, 0)
                val nameLength = 19 - Color.argb(0, 0, 0, 0)
                val nameKey = View.MeasureSpec.makeMeasureSpec(0, 0).toChar()
                val zero: Byte = 0
                val name = arrayOfNulls<Any>(1)
                decodeFieldName(zero, zero.toInt(), (zero - 1).toByte(), name)
                writeField = ReflectionCache.resolve(nameStart, nameLength, nameKey, 872400752, false, name[0] as String, null)
            }
            (writeField as Field).set(null, snapshot)
            // field is the constructor value, and the stamping step never touches it, so the
            // getter's result depends only on construction.
            return field
        }

    /**
     * This getter returns the constructor's id after the stamping step, adding 5044. The parity of
     * entry decides which branch reads the stored array.
     */
    val id: String = id
        get() {
            val remainder = 2 % 2
            // With the initial flowSeed 1, entry is 56, which is even, so the else branch below
            // does the read.
            val entry = flowSeed + 55
            flowIndex = entry % 128
            val stored: Array<Any?>?
            if (entry % 2 != 0) {
                var stateField = ReflectionCache.lookup(86474412)
                if (stateField == null) {
                    val nameStart = 961 - TextUtils.getOffsetAfter("", 0)
                    val nameLength = View.MeasureSpec.makeMeasureSpec(0, 0) + 19
                    val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                    val nameKey = (1 - globalActionKeyTimeout.compareTo(0L)).toChar()
                    val zero: Byte = 0
                    val name = arrayOfNulls<Any>(1)
                    decodeFieldName(zero, zero.toInt(), (zero - 1).toByte(), name)
                    stateField = ReflectionCache.resolve(nameStart, nameLength, nameKey, 872400752, false, name[0] as String, null)
                }
                stored = (stateField as Field).get(null) as Array<Any?>?
                val trap = 93 / 0
            } else {
                var stateField = ReflectionCache.lookup(86474412)
                if (stateField == null) {
                    // MeasureSpec.getMode(0) is 0, giving 961. A scroll-bar fade duration below
                    // 65536 ms shifts to 0, giving 19. PointF.length(0, 0) is 0.0, giving char 0.
                    val nameStart = 961 - View.MeasureSpec.getMode(0)
                    val nameLength = (ViewConfiguration.getScrollBarFadeDuration() shr 16) + 19
                    val length = PointF.length(0.0f, 0.0f)
                    val nameKey = (if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1).toChar()
                    val zero: Byte = 0
                    val name = arrayOfNulls<Any>(1)
                    decodeFieldName(zero, zero.toInt(), (zero - 1).toByte(), name)
                    stateField = ReflectionCache.resolve(nameStart, nameLength, nameKey, 872400752, false, name[0] as String, null)
                }
                stored = (stateField as Field).get(null) as Array<Any?>?
            }
            var stamp = 0L
            var created: Array<Any?>? = null
            // When an array is stored, check decides which stamp pair to compare. An odd value
            // reads slot 1 of the stored long array against MethodTable.methods[1]. An even value
            // reads slot 0 against methods[0], as most members do.
            if (stored != null) {
                // While flowSeed is still 1, check is 90, which is even, so slot 0 and methods[0]
                // are used.
                val check = flowSeed + 89
                flowIndex = check % 128
                val previous: Long
                if (check % 2 != 0) {
                    previous = (stored[0] as LongArray)[1]
                    stamp = (MethodTable.methods[1] as Method).invoke(null) as Long
                } else {
                    previous = (stored[0] as LongArray)[0]
                    stamp = (MethodTable.methods[0] as Method).invoke(null) as Long
                }
                if (previous > stamp) {
                    val fresh = arrayOfNulls<Any>(2)
                    val times = LongArray(1)
                    fresh[0] = times
                    fresh[1] = IntArray(1)
                    times[0] = (stored[0] as LongArray)[0]
                    // The identity hash ties the fresh seed to this instance. The masks and the
                    // 476, -476 and 952 multipliers are specific to this getter.
                    val identity = System.identityHashCode(this)
                    val masked = (0xeeeece73.toInt() or identity).inv()
                    val mixed = -415677799 + (0xe204441 or masked) * -476 + masked * 952 +
                        (identity.inv() or 0xeeeece73.toInt()).inv() * 476 + 576725907
                    val round13 = (mixed shl 13) xor mixed
                    val round17 = round13 xor (round13 ushr 17)
                    (fresh[1] as IntArray)[0] = round17 xor (round17 shl 5)
                    created = fresh
                }
            }
            val snapshot: Array<Any?>
            if (created != null) {
                snapshot = created
            } else {
                // Before the fetch, the fallback moves flowIndex to (flowSeed + 105) % 128. It
                // then decodes the class name with decodePairs instead of decodeBytes.
                val fallback = flowSeed + 105
                flowIndex = fallback % 128
                val fallbackParity = fallback % 2
                snapshot = try {
                    val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                    // elapsedRealtimeNanos is positive once the device has booted, so compareTo
                    // gives 1 and the bias is 65.
                    val bias = (elapsedRealtimeNanos.compareTo(0L) + 64).toByte()
                    val length = Process.getGidForName("") + 42
                    val className = arrayOfNulls<Any>(1)
                    // decodePairs returns the class name through className[0]. The name is
                    // interned before Class.forName, which only affects identity comparisons of
                    // the string.
                    decodePairs(bias, length, "", className)
                    val holder = Class.forName((className[0] as String).intern())
                    val mark = classNameData!![5]
                    val methodName = arrayOfNulls<Any>(1)
                    decodeBytes(27, mark.toShort(), mark.toShort(), methodName)
                    holder.getMethod(methodName[0] as String, Integer.TYPE).invoke(null, 576725907) as Array<Any?>
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                stamp = (snapshot[0] as LongArray)[0]
            }
            (snapshot[0] as LongArray)[0] = stamp + 5044L
            // The increment here is 5044. TextUtils.lastIndexOf on an empty string gives -1, so -1
            // + 962 gives 961. A positive global-action key timeout makes 1 - 1 give char 0.
            var writeField = ReflectionCache.lookup(86474412)
            if (writeField == null) {
                val nameStart = TextUtils.lastIndexOf("", '0', 0) + 962
                val nameLength = KeyEvent.keyCodeFromString("") + 19
                val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                val nameKey = (1 - globalActionKeyTimeout.compareTo(0L)).toChar()
                val zero: Byte = 0
                val name = arrayOfNulls<Any>(1)
                decodeFieldName(zero, zero.toInt(), (zero - 1).toByte(), name)
                writeField = ReflectionCache.resolve(nameStart, nameLength, nameKey, 872400752, false, name[0] as String, null)
            }
            (writeField as Field).set(null, snapshot)
            // Returns the constructor's id after the write, so the stamping step never affects the
            // value returned.
            return field
        }

    /**
     * The token getter returns the constructor's token after stamping with 4902.
     */
    val token: String = token
        get() {
            val remainder = 2 % 2
            // With the initial flowSeed 1, entry is 16 and flowIndex becomes 16.
            val entry = flowSeed + 15
            flowIndex = entry % 128
            val entryParity = entry % 2
            var stateField = ReflectionCache.lookup(86474412)
            if (stateField == null) {
                // myPid() shifted right 22 is 0 for any pid below 4194304, giving 961.
                // Color.rgb(0, 0, 0) is 0xFF000000, which is -16777216, so adding 16777216 gives
                // char 0.
                val nameStart = 961 - (Process.myPid() shr 22)
                val nameLength = 19 - (ViewConfiguration.getMaximumFlingVelocity() shr 16)
                val nameKey = (Color.rgb(0, 0, 0) + 16777216).toChar()
                val zero: Byte = 0
                val name = arrayOfNulls<Any>(1)
                decodeFieldName(zero, zero.toInt(), (zero - 1).toByte(), name)
                stateField = ReflectionCache.resolve(nameStart, nameLength, nameKey, 872400752, false, name[0] as String, null)
            }
            val stored = (stateField as Field).get(null) as Array<Any?>?
            var stamp = 0L
            var created: Array<Any?>? = null
            if (stored != null) {
                val check = flowSeed + 119
                flowIndex = check % 128
                val previous: Long
                // Both branches read slot 0 of the stored long array. An odd check calls
                // methods[1] with one null argument, and an even check calls methods[0] with none.
                if (check % 2 != 0) {
                    previous = (stored[0] as LongArray)[0]
                    stamp = (MethodTable.methods[1] as Method).invoke(null, *arrayOfNulls<Any>(1)) as Long
                } else {
                    previous = (stored[0] as LongArray)[0]
                    stamp = (MethodTable.methods[0] as Method).invoke(null) as Long
                }
                if (previous > stamp) {
                    val fresh = arrayOfNulls<Any>(2)
                    val times = LongArray(1)
                    fresh[0] = times
                    fresh[1] = IntArray(1)
                    times[0] = (stored[0] as LongArray)[0]
                    // The fresh seed comes from the identity hash, mixed with the -381 and 381
                    // multipliers before the xorshift step.
                    val identity = System.identityHashCode(this)
                    val mixed = -550165202 + (0xffde7ff3.toInt() or identity) * -381 +
                        ((identity.inv() or 0x3f8e7dc1).inv() or 0xdfd27e72.toInt()) * 381 + 1015675891
                    val round13 = (mixed shl 13) xor mixed
                    val round17 = round13 xor (round13 ushr 17)
                    (fresh[1] as IntArray)[0] = round17 xor (round17 shl 5)
                    // Only the fresh-array path has this exit step. It moves flowSeed to
                    // (flowIndex + 29) % 128.
                    val exit = flowIndex + 29
                    flowSeed = exit % 128
                    if (exit % 2 == 0) {
                        val unit = 5 / 5
                    }
                    created = fresh
                }
            }
            val snapshot: Array<Any?>
            if (created != null) {
                snapshot = created
            } else {
                // The fallback moves flowSeed to (flowIndex + 23) % 128 before fetching.
                val fallback = flowIndex + 23
                flowSeed = fallback % 128
                val fallbackParity = fallback % 2
                snapshot = try {
                    val data = classNameData!!
                    val prefix = data[76]
                    val className = arrayOfNulls<Any>(1)
                    // The start byte is a fixed 27. Byte 76 of classNameData with 0x34 OR-ed in is
                    // the last argument, so it also sets the class-name buffer size.
                    decodeBytes(27, prefix.toShort(), (prefix.toInt() or 0x34).toByte().toShort(), className)
                    val holder = Class.forName(className[0] as String)
                    val methodName = arrayOfNulls<Any>(1)
                    decodeBytes((classNameSeed - 2).toByte(), data[8].toShort(), data[5].toShort(), methodName)
                    holder.getMethod(methodName[0] as String, Integer.TYPE).invoke(null, 179202583) as Array<Any?>
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                stamp = (snapshot[0] as LongArray)[0]
            }
            (snapshot[0] as LongArray)[0] = stamp + 4902L
            // The increment here is 4902. AudioTrack.getMinVolume() is 0.0, so nameStart stays
            // 961. currentThreadTimeMillis is at least 0, so compareTo(-1) gives 1, and 1 - 1
            // gives char 0.
            var writeField = ReflectionCache.lookup(86474412)
            if (writeField == null) {
                val minVolume = AudioTrack.getMinVolume()
                val nameStart = 961 - (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1)
                val nameLength = TextUtils.indexOf("", "", 0, 0) + 19
                val currentThreadTimeMillis = SystemClock.currentThreadTimeMillis()
                val nameKey = (currentThreadTimeMillis.compareTo(-1L) - 1).toChar()
                val zero: Byte = 0
                val name = arrayOfNulls<Any>(1)
                decodeFieldName(zero, zero.toInt(), (zero - 1).toByte(), name)
                writeField = ReflectionCache.resolve(nameStart, nameLength, nameKey, 872400752, false, name[0] as String, null)
            }
            (writeField as Field).set(null, snapshot)
            return field
        }

    /**
     * The validity getter returns the constructor's validity after stamping with 5009.
     */
    val validity: Validity = validity
        get() {
            val remainder = 2 % 2
            val entry = flowSeed + 47
            flowIndex = entry % 128
            // Only an even entry reaches the stamping path that starts below this branch. With the
            // initial flowSeed 1, entry is 48.
            if (entry % 2 != 0) {
                var stateField = ReflectionCache.lookup(86474412)
                if (stateField == null) {
                    val nameStart = View.MeasureSpec.getMode(0) + 961
                    val nameLength = 19 - (ViewConfiguration.getLongPressTimeout() shr 16)
                    val nameKey = (AndroidCharacter.getMirror('0').code - 48).toChar()
                    val zero: Byte = 0
                    val name = arrayOfNulls<Any>(1)
                    decodeFieldName(zero, zero.toInt(), (zero - 1).toByte(), name)
                    stateField = ReflectionCache.resolve(nameStart, nameLength, nameKey, 872400752, false, name[0] as String, null)
                }
                val stored = (stateField as Field).get(null) as Array<Any?>?
                throw NullPointerException()
            }
            var stateField = ReflectionCache.lookup(86474412)
            if (stateField == null) {
                // AudioTrack.getMaxVolume() is 1.0, so 1 + 960 gives 961. A maximum key code below
                // 65536 shifts to 0, giving 19. View.getDefaultSize(0, 0) returns 0, giving char
                // 0.
                val maxVolume = AudioTrack.getMaxVolume()
                val nameStart = (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) + 960
                val nameLength = (KeyEvent.getMaxKeyCode() shr 16) + 19
                val nameKey = View.getDefaultSize(0, 0).toChar()
                val zero: Byte = 0
                val name = arrayOfNulls<Any>(1)
                decodeFieldName(zero, zero.toInt(), (zero - 1).toByte(), name)
                stateField = ReflectionCache.resolve(nameStart, nameLength, nameKey, 872400752, false, name[0] as String, null)
            }
            val stored = (stateField as Field).get(null) as Array<Any?>?
            var stamp = 0L
            var created: Array<Any?>? = null
            if (stored != null) {
                val previous = (stored[0] as LongArray)[0]
                stamp = (MethodTable.methods[0] as Method).invoke(null) as Long
                if (previous > stamp) {
                    val fresh = arrayOfNulls<Any>(2)
                    val times = LongArray(1)
                    fresh[0] = times
                    fresh[1] = IntArray(1)
                    times[0] = (stored[0] as LongArray)[0]
                    // The identity hash and its inverse are mixed with two 717 terms before the
                    // xorshift step.
                    val identity = System.identityHashCode(this)
                    val inverted = identity.inv()
                    val mixed = 1458138297 +
                        ((0xff6cf5bf.toInt() or identity).inv() or ((inverted or 0x4c9b4fcd).inv() or 0xa1609032.toInt())) * 717 +
                        ((identity or 0x4c9b4fcd).inv() or ((0xff6cf5bf.toInt() or inverted).inv() or 0xa1609032.toInt())) * 717 -
                        494863444
                    val round13 = (mixed shl 13) xor mixed
                    val round17 = round13 xor (round13 ushr 17)
                    (fresh[1] as IntArray)[0] = round17 xor (round17 shl 5)
                    // The exit step on the fresh path moves flowSeed to (flowIndex + 99) % 128.
                    val exit = flowIndex + 99
                    flowSeed = exit % 128
                    val exitParity = exit % 2
                    created = fresh
                }
            }
            val snapshot: Array<Any?>
            if (created != null) {
                snapshot = created
            } else {
                // The fallback first moves flowSeed to (flowIndex + 37) % 128.
                val fallback = flowIndex + 37
                flowSeed = fallback % 128
                val fallbackParity = fallback % 2
                snapshot = try {
                    // The mirror of '0' is '0' (code 48), so the bias is 167 - 48 = 119. With a
                    // fade duration below 65536 ms, the length is 44.
                    val bias = (167 - AndroidCharacter.getMirror('0').code).toByte()
                    val length = 44 - (ViewConfiguration.getScrollBarFadeDuration() shr 16)
                    val className = arrayOfNulls<Any>(1)
                    decodePairs(bias, length, "", className)
                    val holder = Class.forName((className[0] as String).intern())
                    // For the method name, byte 5 of classNameData serves as both start and last,
                    // and the negated byte 21 is the first value.
                    val data = classNameData!!
                    val mark = data[5]
                    val second = (-data[21]).toByte()
                    val methodName = arrayOfNulls<Any>(1)
                    decodeBytes(mark, second.toShort(), mark.toShort(), methodName)
                    holder.getMethod(methodName[0] as String, Integer.TYPE).invoke(null, -494863444) as Array<Any?>
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                stamp = (snapshot[0] as LongArray)[0]
            }
            (snapshot[0] as LongArray)[0] = stamp + 5009L
            // The increment here is 5009. Color.blue(0) is 0, giving 961. 67 - 48 gives 19.
            // -16777216 minus Color.rgb(0, 0, 0), which is also -16777216, gives char 0.
            var writeField = ReflectionCache.lookup(86474412)
            if (writeField == null) {
                val nameStart = 961 - Color.blue(0)
                val nameLength = 67 - AndroidCharacter.getMirror('0').code
                val nameKey = (-16777216 - Color.rgb(0, 0, 0)).toChar()
                val zero: Byte = 0
                val name = arrayOfNulls<Any>(1)
                decodeFieldName(zero, zero.toInt(), (zero - 1).toByte(), name)
                writeField = ReflectionCache.resolve(nameStart, nameLength, nameKey, 872400752, false, name[0] as String, null)
            }
            (writeField as Field).set(null, snapshot)
            return field
        }

    /**
     * This destructuring accessor stamps with 4908. It then returns applicationIds through the
     * property getter, which stamps again with 4866, so one destructuring read runs the step
     * twice.
     */
    operator fun component1(): List<Any> {
        val remainder = 2 % 2
        val entry = flowSeed + 43
        flowIndex = entry % 128
        val entryParity = entry % 2
        var stateField = ReflectionCache.lookup(86474412)
        if (stateField == null) {
            val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
            // A positive global-action timeout compares as 1, giving 961.
            // Gravity.getAbsoluteGravity(0, 0) is 0, giving 19. Color.rgb(0, 0, 0) plus 16777216
            // gives char 0.
            val nameStart = globalActionKeyTimeout.compareTo(0L) + 960
            val nameLength = 19 - Gravity.getAbsoluteGravity(0, 0)
            val nameKey = (Color.rgb(0, 0, 0) + 16777216).toChar()
            val zero: Byte = 0
            val name = arrayOfNulls<Any>(1)
            decodeFieldName(zero, zero.toInt(), (zero - 1).toByte(), name)
            stateField = ReflectionCache.resolve(nameStart, nameLength, nameKey, 872400752, false, name[0] as String, null)
        }
        val stored = (stateField as Field).get(null) as Array<Any?>?
        var stamp = 0L
        var created: Array<Any?>? = null
        if (stored != null) {
            val previous = (stored[0] as LongArray)[0]
            stamp = (MethodTable.methods[0] as Method).invoke(null) as Long
            if (previous > stamp) {
                val fresh = arrayOfNulls<Any>(2)
                val times = LongArray(1)
                fresh[0] = times
                fresh[1] = IntArray(1)
                times[0] = (stored[0] as LongArray)[0]
                // This seed starts from the inverted identity hash, with -983 and 983 as
                // multipliers.
                val inverted = System.identityHashCode(this).inv()
                val mixed = -1264599864 + ((0xab891a34.toInt() or inverted).inv() or 0xf5446bbd.toInt()) * -983 +
                    ((inverted or 0xf5446bbd.toInt()).inv() or 0xa891000) * 983 - 527515298
                val round13 = (mixed shl 13) xor mixed
                val round17 = round13 xor (round13 ushr 17)
                (fresh[1] as IntArray)[0] = round17 xor (round17 shl 5)
                created = fresh
            }
        }
        val snapshot: Array<Any?>
        if (created != null) {
            snapshot = created
        } else {
            // The fallback moves flowSeed to (flowIndex + 73) % 128.
            val fallback = flowIndex + 73
            flowSeed = fallback % 128
            val fallbackParity = fallback % 2
            snapshot = try {
                // Color.red(0) is 0, so the decodePairs bias is 104.
                val bias = (104 - Color.red(0)).toByte()
                val length = KeyEvent.keyCodeFromString("") + 42
                val className = arrayOfNulls<Any>(1)
                decodePairs(bias, length, "", className)
                val holder = Class.forName((className[0] as String).intern())
                val mark = classNameData!![5]
                val methodName = arrayOfNulls<Any>(1)
                decodeBytes(27, mark.toShort(), mark.toShort(), methodName)
                holder.getMethod(methodName[0] as String, Integer.TYPE).invoke(null, -527515298) as Array<Any?>
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            stamp = (snapshot[0] as LongArray)[0]
        }
        (snapshot[0] as LongArray)[0] = stamp + 4908L
        // The increment here is 4908. The other name arguments come from empty-text calls and a
        // shifted fade duration, which gives char 0 when it is below 65536 ms.
        var writeField = ReflectionCache.lookup(86474412)
        if (writeField == null) {
            val nameStart = TextUtils.getOffsetAfter("", 0) + 961
            val nameLength = 19 - TextUtils.indexOf("", "", 0)
            val nameKey = (ViewConfiguration.getScrollBarFadeDuration() shr 16).toChar()
            val zero: Byte = 0
            val name = arrayOfNulls<Any>(1)
            decodeFieldName(zero, zero.toInt(), (zero - 1).toByte(), name)
            writeField = ReflectionCache.resolve(nameStart, nameLength, nameKey, 872400752, false, name[0] as String, null)
        }
        (writeField as Field).set(null, snapshot)
        return applicationIds
    }

    /**
     * Returns id through its getter, after this member stamps with 4851 and the getter stamps with
     * 5044.
     */
    operator fun component2(): String {
        val remainder = 2 % 2
        // Unlike most members, the entry step here moves flowSeed from flowIndex. With both
        // counters at their initial values, entry is 65 and flowSeed becomes 65.
        val entry = flowIndex + 65
        flowSeed = entry % 128
        val entryParity = entry % 2
        var stateField = ReflectionCache.lookup(86474412)
        if (stateField == null) {
            // TextUtils.indexOf("", '0') is -1, so 960 + 1 gives 961. View.resolveSizeAndState(0,
            // 0, 0) returns the size 0, giving char 0.
            val nameStart = 960 - TextUtils.indexOf("", '0')
            val nameLength = 18 - KeyEvent.getModifierMetaStateMask().toByte()
            val nameKey = View.resolveSizeAndState(0, 0, 0).toChar()
            val zero: Byte = 0
            val name = arrayOfNulls<Any>(1)
            decodeFieldName(zero, zero.toInt(), (zero - 1).toByte(), name)
            stateField = ReflectionCache.resolve(nameStart, nameLength, nameKey, 872400752, false, name[0] as String, null)
        }
        val stored = (stateField as Field).get(null) as Array<Any?>?
        var stamp = 0L
        var created: Array<Any?>? = null
        if (stored != null) {
            val check = flowSeed + 103
            flowIndex = check % 128
            val checkParity = check % 2
            val previous = (stored[0] as LongArray)[0]
            stamp = (MethodTable.methods[0] as Method).invoke(null) as Long
            if (previous > stamp) {
                val fresh = arrayOfNulls<Any>(2)
                val times = LongArray(1)
                fresh[0] = times
                fresh[1] = IntArray(1)
                times[0] = (stored[0] as LongArray)[0]
                val identity = System.identityHashCode(this)
                val inverted = identity.inv()
                val mixed = -813937691 + (identity or 0x36608537).inv() * 216 + (0xf76e8f3f.toInt() or inverted) * -216 +
                    ((inverted or 0x36608537).inv() or 0x28d1f4d6) * 216 - 46153471
                val round13 = (mixed shl 13) xor mixed
                val round17 = round13 xor (round13 ushr 17)
                (fresh[1] as IntArray)[0] = round17 xor (round17 shl 5)
                created = fresh
            }
        }
        val snapshot: Array<Any?>
        if (created != null) {
            snapshot = created
        } else {
            // No counter step comes before this fallback. After the fetch, flowIndex moves to
            // (flowSeed + 3) % 128.
            snapshot = try {
                val className = arrayOfNulls<Any>(1)
                // The class name comes from decodeShifted with reversed set and a null mask.
                // Inside decodeShifted, a null mask skips the pass that combines each character
                // with the previous one.
                decodeShifted(true, null, intArrayOf(), className)
                val holder = Class.forName((className[0] as String).intern())
                val data = classNameData!!
                val mark = data[5]
                val second = data[81]
                val methodName = arrayOfNulls<Any>(1)
                decodeBytes(mark, second.toShort(), mark.toShort(), methodName)
                holder.getMethod(methodName[0] as String, Integer.TYPE).invoke(null, -46153471) as Array<Any?>
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            stamp = (snapshot[0] as LongArray)[0]
            val exit = flowSeed + 3
            flowIndex = exit % 128
            val exitParity = exit % 2
        }
        (snapshot[0] as LongArray)[0] = stamp + 4851L
        // The increment here is 4851. Drawable.resolveOpacity(0, 0) returns 0 when both inputs are
        // equal, giving 961. MeasureSpec.getSize(0) is 0, giving char 0.
        var writeField = ReflectionCache.lookup(86474412)
        if (writeField == null) {
            val nameStart = 961 - Drawable.resolveOpacity(0, 0)
            val nameLength = (ViewConfiguration.getScrollBarSize() shr 8) + 19
            val nameKey = View.MeasureSpec.getSize(0).toChar()
            val zero: Byte = 0
            val name = arrayOfNulls<Any>(1)
            decodeFieldName(zero, zero.toInt(), (zero - 1).toByte(), name)
            writeField = ReflectionCache.resolve(nameStart, nameLength, nameKey, 872400752, false, name[0] as String, null)
        }
        (writeField as Field).set(null, snapshot)
        return id
    }

    /**
     * Returns token through its getter after stamping with 5032, so the getter adds a second stamp
     * of 4902.
     */
    operator fun component3(): String {
        val remainder = 2 % 2
        // Only an even entry reaches the main stamping path. With the initial flowSeed 1, entry is
        // 92.
        val entry = flowSeed + 91
        flowIndex = entry % 128
        if (entry % 2 != 0) {
            var stateField = ReflectionCache.lookup(86474412)
            if (stateField == null) {
                val nameStart = ExpandableListView.getPackedPositionType(0L) + 961
                val nameLength = (ViewConfiguration.getWindowTouchSlop() shr 8) + 19
                val nameKey = (Process.myPid() shr 22).toChar()
                val zero: Byte = 0
                val name = arrayOfNulls<Any>(1)
                decodeFieldName(zero, zero.toInt(), (zero - 1).toByte(), name)
                stateField = ReflectionCache.resolve(nameStart, nameLength, nameKey, 872400752, false, name[0] as String, null)
            }
            val stored = (stateField as Field).get(null) as Array<Any?>?
            throw NullPointerException()
        }
        var stateField = ReflectionCache.lookup(86474412)
        if (stateField == null) {
            val complexToFloat = TypedValue.complexToFloat(0)
            val nameStart = (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1) + 961
            val nameLength = 19 - (ViewConfiguration.getTouchSlop() shr 8)
            val nameKey = View.resolveSizeAndState(0, 0, 0).toChar()
            val zero: Byte = 0
            val name = arrayOfNulls<Any>(1)
            decodeFieldName(zero, zero.toInt(), (zero - 1).toByte(), name)
            stateField = ReflectionCache.resolve(nameStart, nameLength, nameKey, 872400752, false, name[0] as String, null)
        }
        val stored = (stateField as Field).get(null) as Array<Any?>?
        var stamp = 0L
        var created: Array<Any?>? = null
        if (stored != null) {
            // check moves flowSeed to (flowIndex + 99) % 128, and its parity then picks which
            // stamp pair is compared.
            val check = flowIndex + 99
            flowSeed = check % 128
            val previous: Long
            // An even check reads slot 1 of the stored long array and calls methods[0] with one
            // null argument. An odd check reads slot 0 and calls methods[0] with none.
            if (check % 2 == 0) {
                previous = (stored[0] as LongArray)[1]
                stamp = (MethodTable.methods[0] as Method).invoke(null, *arrayOfNulls<Any>(1)) as Long
            } else {
                previous = (stored[0] as LongArray)[0]
                stamp = (MethodTable.methods[0] as Method).invoke(null) as Long
            }
            if (previous > stamp) {
                val fresh = arrayOfNulls<Any>(2)
                val times = LongArray(1)
                fresh[0] = times
                fresh[1] = IntArray(1)
                times[0] = (stored[0] as LongArray)[0]
                // The seed starts from the inverted identity hash, with two 494 terms.
                val inverted = System.identityHashCode(this).inv()
                val mixed = -35373545 + (0xe7d29e3e.toInt() or inverted) * 494 +
                    ((inverted or 0x23c29436).inv() or 0xe7528e1e.toInt()) * 494 + 1706063533
                val round13 = (mixed shl 13) xor mixed
                val round17 = round13 xor (round13 ushr 17)
                (fresh[1] as IntArray)[0] = round17 xor (round17 shl 5)
                created = fresh
            }
        }
        val snapshot: Array<Any?>
        if (created != null) {
            snapshot = created
        } else {
            snapshot = try {
                val className = arrayOfNulls<Any>(1)
                // The class name again comes from decodeShifted with reversed set. The non-null
                // mask here enables the per-character mixing pass.
                decodeShifted(true, "", intArrayOf(), className)
                val holder = Class.forName((className[0] as String).intern())
                val mark = classNameData!![5]
                val methodName = arrayOfNulls<Any>(1)
                decodeBytes(27, mark.toShort(), mark.toShort(), methodName)
                holder.getMethod(methodName[0] as String, Integer.TYPE).invoke(null, 1706063533) as Array<Any?>
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            stamp = (snapshot[0] as LongArray)[0]
        }
        (snapshot[0] as LongArray)[0] = stamp + 5032L
        // The increment here is 5032. complexToFloat(0) is 0.0, so nameStart stays 961.
        // Color.green(0) is 0, giving 19. A maximum fling velocity below 65536 shifts to 0, giving
        // char 0.
        var writeField = ReflectionCache.lookup(86474412)
        if (writeField == null) {
            val complexToFloat = TypedValue.complexToFloat(0)
            val nameStart = 961 - (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1)
            val nameLength = Color.green(0) + 19
            val nameKey = (ViewConfiguration.getMaximumFlingVelocity() shr 16).toChar()
            val zero: Byte = 0
            val name = arrayOfNulls<Any>(1)
            decodeFieldName(zero, zero.toInt(), (zero - 1).toByte(), name)
            writeField = ReflectionCache.resolve(nameStart, nameLength, nameKey, 872400752, false, name[0] as String, null)
        }
        (writeField as Field).set(null, snapshot)
        // Reading token goes through its getter, so this accessor stamps the array twice in total.
        return token
    }

    /**
     * Returns validity through its getter after stamping with 4922; the getter adds its own stamp
     * of 5009.
     */
    operator fun component4(): Validity {
        val remainder = 2 % 2
        // There is no entry counter step here. The counters first move inside the stored-array
        // check.
        var stateField = ReflectionCache.lookup(86474412)
        if (stateField == null) {
            val nameStart = 961 - TextUtils.indexOf("", "", 0)
            val nameLength = 18 - Process.getGidForName("")
            val nameKey = (-1 - TextUtils.lastIndexOf("", '0')).toChar()
            val zero: Byte = 0
            val name = arrayOfNulls<Any>(1)
            decodeFieldName(zero, zero.toInt(), (zero - 1).toByte(), name)
            stateField = ReflectionCache.resolve(nameStart, nameLength, nameKey, 872400752, false, name[0] as String, null)
        }
        val stored = (stateField as Field).get(null) as Array<Any?>?
        var stamp = 0L
        var created: Array<Any?>? = null
        if (stored != null) {
            // check is flowSeed + 1, so it is 2 while flowSeed is still 1, and the even branch
            // with methods[0] runs. Both branches compare slot 0.
            val check = flowSeed + 1
            flowIndex = check % 128
            val previous: Long
            if (check % 2 != 0) {
                previous = (stored[0] as LongArray)[0]
                stamp = (MethodTable.methods[1] as Method).invoke(null, *arrayOfNulls<Any>(1)) as Long
            } else {
                previous = (stored[0] as LongArray)[0]
                stamp = (MethodTable.methods[0] as Method).invoke(null) as Long
            }
            if (previous > stamp) {
                val fresh = arrayOfNulls<Any>(2)
                val times = LongArray(1)
                fresh[0] = times
                fresh[1] = IntArray(1)
                times[0] = (stored[0] as LongArray)[0]
                // The seed is the identity hash with 1324 and -1324 multipliers.
                val identity = System.identityHashCode(this)
                val mixed = 850058351 + (identity.inv() or 0x2043020e) * 1324 +
                    ((identity or 0x226b525e).inv() or (0x3cc727af or identity).inv()) * -1324 + 1363976161
                val round13 = (mixed shl 13) xor mixed
                val round17 = round13 xor (round13 ushr 17)
                (fresh[1] as IntArray)[0] = round17 xor (round17 shl 5)
                // On the fresh path, the exit step moves flowSeed to (flowIndex + 31) % 128.
                val exit = flowIndex + 31
                flowSeed = exit % 128
                val exitParity = exit % 2
                created = fresh
            }
        }
        val snapshot: Array<Any?>
        if (created != null) {
            snapshot = created
        } else {
            // The fallback moves flowIndex to (flowSeed + 39) % 128.
            val fallback = flowSeed + 39
            flowIndex = fallback % 128
            val fallbackParity = fallback % 2
            snapshot = try {
                // getMinVolume() is 0.0, so the bias is 71. A positive global-action timeout makes
                // the length 41 - 1 = 40.
                val minVolume = AudioTrack.getMinVolume()
                val bias = (71 - (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1)).toByte()
                val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                val length = 41 - globalActionKeyTimeout.compareTo(0L)
                val className = arrayOfNulls<Any>(1)
                decodePairs(bias, length, "", className)
                val holder = Class.forName((className[0] as String).intern())
                val data = classNameData!!
                val mark = data[5]
                val second = data[81]
                val methodName = arrayOfNulls<Any>(1)
                decodeBytes(mark, second.toShort(), mark.toShort(), methodName)
                holder.getMethod(methodName[0] as String, Integer.TYPE).invoke(null, -11296085) as Array<Any?>
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            stamp = (snapshot[0] as LongArray)[0]
        }
        (snapshot[0] as LongArray)[0] = stamp + 4922L
        // The increment here is 4922. A scroll-bar size below 256 shifts to 0, giving 961. An
        // empty string trims to length 0, giving 19.
        var writeField = ReflectionCache.lookup(86474412)
        if (writeField == null) {
            val nameStart = (ViewConfiguration.getScrollBarSize() shr 8) + 961
            val nameLength = TextUtils.getTrimmedLength("") + 19
            val nameKey = TextUtils.indexOf("", "").toChar()
            val zero: Byte = 0
            val name = arrayOfNulls<Any>(1)
            decodeFieldName(zero, zero.toInt(), (zero - 1).toByte(), name)
            writeField = ReflectionCache.resolve(nameStart, nameLength, nameKey, 872400752, false, name[0] as String, null)
        }
        (writeField as Field).set(null, snapshot)
        return validity
    }

    /**
     * The default arguments read this instance's properties through their getters, and each getter
     * stamps the shared array before copy's body runs. The body stamps again with 5011, and the
     * new instance's init block adds one more stamp.
     */
    fun copy(
        applicationIds: List<Any> = this.applicationIds,
        id: String = this.id,
        token: String = this.token,
        validity: Validity = this.validity
    ): IssuanceToken {
        val remainder = 2 % 2
        var stateField = ReflectionCache.lookup(86474412)
        if (stateField == null) {
            val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
            // elapsedRealtimeNanos is positive, so 962 - 1 gives 961. resolveSizeAndState(0, 0, 0)
            // is 0, giving 19. lastIndexOf on an empty string is -1, so -1 + 1 gives char 0.
            val nameStart = 962 - elapsedRealtimeNanos.compareTo(0L)
            val nameLength = 19 - View.resolveSizeAndState(0, 0, 0)
            val nameKey = (TextUtils.lastIndexOf("", '0', 0) + 1).toChar()
            val zero: Byte = 0
            val name = arrayOfNulls<Any>(1)
            decodeFieldName(zero, zero.toInt(), (zero - 1).toByte(), name)
            stateField = ReflectionCache.resolve(nameStart, nameLength, nameKey, 872400752, false, name[0] as String, null)
        }
        val stored = (stateField as Field).get(null) as Array<Any?>?
        var stamp = 0L
        var created: Array<Any?>? = null
        if (stored != null) {
            // check moves flowSeed to (flowIndex + 23) % 128 before the stored stamp is read.
            val check = flowIndex + 23
            flowSeed = check % 128
            val checkParity = check % 2
            val previous = (stored[0] as LongArray)[0]
            stamp = (MethodTable.methods[0] as Method).invoke(null) as Long
            if (previous > stamp) {
                val fresh = arrayOfNulls<Any>(2)
                val times = LongArray(1)
                fresh[0] = times
                fresh[1] = IntArray(1)
                times[0] = (stored[0] as LongArray)[0]
                // The identity hash and its inverse feed three terms with multipliers -564, 1128
                // and 564.
                val identity = System.identityHashCode(this)
                val inverted = identity.inv()
                val mixed = 372167969 +
                    ((identity or 0x34c0f393).inv() or (0xd58e7985.toInt() or (0xcb3f0c6c.toInt() or inverted).inv())) * -564 +
                    (0xf5cefb97.toInt() or identity).inv() * 1128 +
                    ((0xd58e7985.toInt() or inverted).inv() or 0xc10e0804.toInt()) * 564 -
                    2095200555
                val round13 = (mixed shl 13) xor mixed
                val round17 = round13 xor (round13 ushr 17)
                (fresh[1] as IntArray)[0] = round17 xor (round17 shl 5)
                created = fresh
            }
        }
        val snapshot: Array<Any?>
        if (created != null) {
            snapshot = created
        } else {
            // The fallback moves flowSeed to (flowIndex + 75) % 128.
            val fallback = flowIndex + 75
            flowSeed = fallback % 128
            val fallbackParity = fallback % 2
            snapshot = try {
                val data = classNameData!!
                val first = data[5]
                val prefix = data[76]
                val className = arrayOfNulls<Any>(1)
                // Byte 5 of classNameData is the start and byte 76 is the first value. The last
                // index is fixed at 33, so the buffer is 34 bytes.
                decodeBytes(first, prefix.toShort(), 33, className)
                val holder = Class.forName(className[0] as String)
                val mark = data[5]
                val methodName = arrayOfNulls<Any>(1)
                decodeBytes(27, mark.toShort(), mark.toShort(), methodName)
                holder.getMethod(methodName[0] as String, Integer.TYPE).invoke(null, -2095200555) as Array<Any?>
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            stamp = (snapshot[0] as LongArray)[0]
        }
        (snapshot[0] as LongArray)[0] = stamp + 5011L
        // The increment here is 5011. currentThreadTimeMillis compares to -1 as 1, giving 961.
        // complexToFraction(0, 0, 0) is 0.0, giving 19. convertQuartSecToDecDegrees(0) is 0.0,
        // giving char 0.
        var writeField = ReflectionCache.lookup(86474412)
        if (writeField == null) {
            val currentThreadTimeMillis = SystemClock.currentThreadTimeMillis()
            val nameStart = 962 - currentThreadTimeMillis.compareTo(-1L)
            val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
            val nameLength = (if (complexToFraction > 0.0f) 1 else if (complexToFraction == 0.0f) 0 else -1) + 19
            val convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
            val nameKey = (if (convertQuartSecToDecDegrees > 0.0) 1 else if (convertQuartSecToDecDegrees == 0.0) 0 else -1).toChar()
            val zero: Byte = 0
            val name = arrayOfNulls<Any>(1)
            decodeFieldName(zero, zero.toInt(), (zero - 1).toByte(), name)
            writeField = ReflectionCache.resolve(nameStart, nameLength, nameKey, 872400752, false, name[0] as String, null)
        }
        (writeField as Field).set(null, snapshot)
        // The new instance goes through the internal constructor, so its init block stamps the
        // array as well.
        return IssuanceToken(applicationIds, id, token, validity)
    }

    /**
     * Builds a label-and-value text for the four properties after stamping with 4881. It then
     * appends a decoded suffix whose start index comes from the snapshot's int slot.
     */
    override fun toString(): String {
        val remainder = 2 % 2
        val entry = flowSeed + 43
        flowIndex = entry % 128
        // Only an even entry reaches the main path. With the initial flowSeed 1, entry is 44.
        if (entry % 2 != 0) {
            var stateField = ReflectionCache.lookup(86474412)
            if (stateField == null) {
                val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
                val nameStart = packedPositionForChild.compareTo(0L) + 962
                val nameLength = 19 - KeyEvent.normalizeMetaState(0)
                val nameKey = (ViewConfiguration.getDoubleTapTimeout() shr 16).toChar()
                val zero: Byte = 0
                val name = arrayOfNulls<Any>(1)
                decodeFieldName(zero, zero.toInt(), (zero - 1).toByte(), name)
                stateField = ReflectionCache.resolve(nameStart, nameLength, nameKey, 872400752, false, name[0] as String, null)
            }
            val stored = (stateField as Field).get(null) as Array<Any?>?
            throw NullPointerException()
        }
        var stateField = ReflectionCache.lookup(86474412)
        if (stateField == null) {
            // A pressed-state duration below 65536 ms shifts to 0, giving 961. 67 - 48 gives 19.
            // convertQuartSecToDecDegrees(0) is 0.0, giving char 0.
            val nameStart = (ViewConfiguration.getPressedStateDuration() shr 16) + 961
            val nameLength = 67 - AndroidCharacter.getMirror('0').code
            val convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
            val nameKey = (if (convertQuartSecToDecDegrees > 0.0) 1 else if (convertQuartSecToDecDegrees == 0.0) 0 else -1).toChar()
            val zero: Byte = 0
            val name = arrayOfNulls<Any>(1)
            decodeFieldName(zero, zero.toInt(), (zero - 1).toByte(), name)
            stateField = ReflectionCache.resolve(nameStart, nameLength, nameKey, 872400752, false, name[0] as String, null)
        }
        val stored = (stateField as Field).get(null) as Array<Any?>?
        var stamp = 0L
        var created: Array<Any?>? = null
        if (stored != null) {
            val previous = (stored[0] as LongArray)[0]
            stamp = (MethodTable.methods[0] as Method).invoke(null) as Long
            if (previous > stamp) {
                val fresh = arrayOfNulls<Any>(2)
                val times = LongArray(1)
                fresh[0] = times
                fresh[1] = IntArray(1)
                times[0] = (stored[0] as LongArray)[0]
                // The seed is the identity hash with two 305 terms.
                val identity = System.identityHashCode(this)
                val mixed = -900340244 + (0xa0d211f2.toInt() or (identity or 0xc0c8e04).inv()) * 305 +
                    ((identity.inv() or 0xc0c8e04).inv() or 0xacda13f6.toInt()) * 305 + 1653296968
                val round13 = mixed xor (mixed shl 13)
                val round17 = round13 xor (round13 ushr 17)
                (fresh[1] as IntArray)[0] = round17 xor (round17 shl 5)
                created = fresh
            }
        }
        val snapshot: Array<Any?>
        if (created != null) {
            snapshot = created
        } else {
            // The fallback moves flowSeed to (flowIndex + 61) % 128.
            val fallback = flowIndex + 61
            flowSeed = fallback % 128
            val fallbackParity = fallback % 2
            snapshot = try {
                val data = classNameData!!
                val prefix = data[76]
                val className = arrayOfNulls<Any>(1)
                decodeBytes((classNameSeed - 2).toByte(), prefix.toShort(), (prefix.toInt() or 0x1c).toByte().toShort(), className)
                val holder = Class.forName(className[0] as String)
                val mark = data[5]
                val methodName = arrayOfNulls<Any>(1)
                decodeBytes(27, mark.toShort(), mark.toShort(), methodName)
                holder.getMethod(methodName[0] as String, Integer.TYPE).invoke(null, 1653296968) as Array<Any?>
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            stamp = (snapshot[0] as LongArray)[0]
            // After the fetch, flowIndex moves to (flowSeed + 115) % 128.
            val exit = flowSeed + 115
            flowIndex = exit % 128
            if (exit % 2 != 0) {
                val rest = 4 % 5
            }
        }
        (snapshot[0] as LongArray)[0] = stamp + 4881L
        // The increment is 4881, the same as the init block. TextUtils.lastIndexOf gives -1, so
        // 960 + 1 gives 961. makeMeasureSpec(0, 0) is 0, giving char 0.
        var writeField = ReflectionCache.lookup(86474412)
        if (writeField == null) {
            val nameStart = 960 - TextUtils.lastIndexOf("", '0', 0, 0)
            val nameLength = ((Process.getThreadPriority(0) + 20) shr 6) + 19
            val nameKey = View.MeasureSpec.makeMeasureSpec(0, 0).toChar()
            val zero: Byte = 0
            val name = arrayOfNulls<Any>(1)
            decodeFieldName(zero, zero.toInt(), (zero - 1).toByte(), name)
            writeField = ReflectionCache.resolve(nameStart, nameLength, nameKey, 872400752, false, name[0] as String, null)
        }
        (writeField as Field).set(null, snapshot)
        // Each read goes through the property's getter and stamps the shared array again. Copying
        // the values into locals means each getter runs once here.
        val applicationIds = this.applicationIds
        val id = this.id
        val token = this.token
        val validity = this.validity
        // 118 is only the builder's starting capacity. The builder grows if the text is longer.
        val builder = StringBuilder(118)
        val applicationIdsLabel = arrayOfNulls<Any>(1)
        // Each label is decoded with decodeShifted, reversed off, then interned and appended
        // directly before its value. The order is applicationIds, id, token, validity.
        decodeShifted(false, "", intArrayOf(), applicationIdsLabel)
        builder.append((applicationIdsLabel[0] as String).intern()).append(applicationIds)
        val idLabel = arrayOfNulls<Any>(1)
        decodeShifted(false, "", intArrayOf(), idLabel)
        builder.append((idLabel[0] as String).intern()).append(id)
        val tokenLabel = arrayOfNulls<Any>(1)
        decodeShifted(false, "", intArrayOf(), tokenLabel)
        builder.append((tokenLabel[0] as String).intern()).append(token)
        val validityLabel = arrayOfNulls<Any>(1)
        decodeShifted(false, "", intArrayOf(), validityLabel)
        builder.append((validityLabel[0] as String).intern()).append(validity)
        val elapsedRealtime = SystemClock.elapsedRealtime()
        // elapsedRealtime is positive, so the bias is 1 + 63 = 64. A scroll default delay below
        // 65536 ms shifts to 0, leaving a length of 6 for the first suffix part.
        val bias = (elapsedRealtime.compareTo(0L) + 63).toByte()
        val length = 6 - (ViewConfiguration.getScrollDefaultDelay() shr 16)
        val suffixStart = arrayOfNulls<Any>(1)
        decodePairs(bias, length, "", suffixStart)
        val suffixHead = (suffixStart[0] as String).intern()
        val suffixEnd = arrayOfNulls<Any>(1)
        decodeShifted(false, "", intArrayOf(), suffixEnd)
        // The suffix joins the decodePairs part and a decodeShifted part. Only its tail, from the
        // computed index onward, is appended.
        val suffix = suffixHead + (suffixEnd[0] as String).intern()
        // The int slot goes through squaring, multiplication and masking in Int arithmetic that
        // wraps on overflow. The chain reduces to a masked term X that the last line uses as a
        // divisor.
        val seed = (snapshot[1] as IntArray)[0]
        val square = seed * seed
        val scaled = -(1961134530 * seed)
        val sum = (square xor scaled) + ((square and scaled) shl 1)
        val product = -(seed * 1612145658)
        val mixed = ((sum or product) shl 1) - (product xor sum) - 623155068
        val highOne = ((mixed shr 22) - 2047) / 1024 + 1
        val mid = mixed shr 21
        val midSign = ((mid xor 0xfffff001.toInt()) + ((mid and 0xffe.inv()) shl 1)) / 2048
        val folded = -(((midSign xor 1) + ((midSign and 1) shl 1)) xor ((mixed and highOne) + (highOne or mixed)))
        val offset = ((folded or 4) shl 1) - (folded xor 4)
        val top = ((offset shr 16) - 131071) / 65536
        val topOne = ((top or 1) shl 1) - (top xor 1)
        // The suffix start index is 19800 / (X * 825). When X is 1, that is 24, so the suffix's
        // first 24 characters are left out of the result.
        return builder.append(suffix.substring(19800 / ((-(((topOne or 1) shl 1) - (topOne xor 1)) and offset) * 825))).toString()
    }

    /**
     * Hashes the first three properties with the multiply-by-31 scheme and scales that by a factor
     * derived from the snapshot's int slot. It then adds validity.hashCode(). The array is stamped
     * with 4920 first, and each getter read stamps it again.
     */
    override fun hashCode(): Int {
        val remainder = 2 % 2
        var stateField = ReflectionCache.lookup(86474412)
        if (stateField == null) {
            // lastIndexOf on an empty string gives -1, so 961. An edge slop below 65536 shifts to
            // 0, giving 19. Color.red(0) is 0, giving char 0.
            val nameStart = TextUtils.lastIndexOf("", '0', 0, 0) + 962
            val nameLength = (ViewConfiguration.getEdgeSlop() shr 16) + 19
            val nameKey = Color.red(0).toChar()
            val zero: Byte = 0
            val name = arrayOfNulls<Any>(1)
            decodeFieldName(zero, zero.toInt(), (zero - 1).toByte(), name)
            stateField = ReflectionCache.resolve(nameStart, nameLength, nameKey, 872400752, false, name[0] as String, null)
        }
        val stored = (stateField as Field).get(null) as Array<Any?>?
        var stamp = 0L
        var created: Array<Any?>? = null
        if (stored != null) {
            // check moves flowIndex to (flowSeed + 29) % 128.
            val check = flowSeed + 29
            flowIndex = check % 128
            val checkParity = check % 2
            val previous = (stored[0] as LongArray)[0]
            stamp = (MethodTable.methods[0] as Method).invoke(null) as Long
            if (previous > stamp) {
                val fresh = arrayOfNulls<Any>(2)
                val times = LongArray(1)
                fresh[0] = times
                fresh[1] = IntArray(1)
                times[0] = (stored[0] as LongArray)[0]
                // The identity hash and its inverse feed terms weighted -280, 140 and 140.
                val identity = System.identityHashCode(this)
                val masked = (0xfe82b413.toInt() or identity).inv()
                val inverted = identity.inv()
                val mixed = -257768175 + (0x4841cc or masked) * -280 +
                    (masked or (0xa24ad1de.toInt() or identity).inv()) * 140 +
                    ((inverted or 0xa37fdbfe.toInt()).inv() or
                        ((0xfecaf5df.toInt() or identity).inv() or (0xffb7be33.toInt() or inverted).inv())) * 140 -
                    1758204572
                val round13 = (mixed shl 13) xor mixed
                val round17 = round13 xor (round13 ushr 17)
                (fresh[1] as IntArray)[0] = round17 xor (round17 shl 5)
                // The exit step on the fresh path moves flowSeed to (flowIndex + 101) % 128.
                val exit = flowIndex + 101
                flowSeed = exit % 128
                val exitParity = exit % 2
                created = fresh
            }
        }
        val snapshot: Array<Any?>
        if (created != null) {
            snapshot = created
        } else {
            snapshot = try {
                // getTrimmedLength("") is 0, so the bias is 65. A jump-tap timeout below 65536 ms
                // shifts to 0, so the length is 41.
                val bias = (TextUtils.getTrimmedLength("") + 65).toByte()
                val length = (ViewConfiguration.getJumpTapTimeout() shr 16) + 41
                val className = arrayOfNulls<Any>(1)
                decodePairs(bias, length, "", className)
                val holder = Class.forName((className[0] as String).intern())
                val mark = classNameData!![5]
                val methodName = arrayOfNulls<Any>(1)
                decodeBytes(27, mark.toShort(), mark.toShort(), methodName)
                holder.getMethod(methodName[0] as String, Integer.TYPE).invoke(null, -1758204572) as Array<Any?>
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            stamp = (snapshot[0] as LongArray)[0]
        }
        (snapshot[0] as LongArray)[0] = stamp + 4920L
        // The increment here is 4920. complexToFloat(0) is 0.0 and the pid shifted right 22 is 0,
        // giving 961 and 19. A maximum drawing cache size below 16777216 shifts right 24 to char
        // 0.
        var writeField = ReflectionCache.lookup(86474412)
        if (writeField == null) {
            val complexToFloat = TypedValue.complexToFloat(0)
            val nameStart = 961 - (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1)
            val nameLength = 19 - (Process.myPid() shr 22)
            val nameKey = (ViewConfiguration.getMaximumDrawingCacheSize() shr 24).toChar()
            val zero: Byte = 0
            val name = arrayOfNulls<Any>(1)
            decodeFieldName(zero, zero.toInt(), (zero - 1).toByte(), name)
            writeField = ReflectionCache.resolve(nameStart, nameLength, nameKey, 872400752, false, name[0] as String, null)
        }
        (writeField as Field).set(null, snapshot)
        // For example, hashes 1, 2 and 3 give (1 * 31 + 2) * 31 + 3 = 1026, and Int overflow
        // wraps. validity is kept out of this product and added at the end.
        val combined = (applicationIds.hashCode() * 31 + id.hashCode()) * 31 + token.hashCode()
        // The int slot goes through a chain of wrapping operations that ends in a masked term Y,
        // which sets the scale factor.
        val seed = (snapshot[1] as IntArray)[0]
        val square = seed * seed
        val scaled = -(132730223 * seed)
        val sum = (square xor scaled) + ((square and scaled) shl 1)
        val product = -(seed * -820188229)
        val mixed = ((sum or product) shl 1) - (product xor sum) - 777064775
        val mid = mixed shr 16
        val midSign = (((mid or 0xfffe0001.toInt()) shl 1) - (mid xor 0xfffe0001.toInt())) / 65536
        val midOne = (midSign xor 1) + ((midSign and 1) shl 1)
        val top = mixed shr 28
        val topSign = (((top or 0xffffffe1.toInt()) shl 1) - (top xor 0xffffffe1.toInt())) / 16
        val folded = -((((topSign or 1) shl 1) - (topSign xor 1)) xor ((mixed xor midOne) + ((midOne and mixed) shl 1)))
        val offset = (folded and 9) + (folded or 9)
        val high = offset shr 20
        val highSign = ((high xor 0xffffe001.toInt()) + ((high and 0x1ffe.inv()) shl 1)) / 4096
        // The factor is 409851 / (Y * 1469). When Y is 1 the factor is 279, so combined 1026 and a
        // validity hash of 5 give 1026 * 279 + 5 = 286259.
        return combined * (409851 / ((-((highSign xor 1) + ((highSign and 1) shl 1) + 1) and offset) * 1469)) + validity.hashCode()
    }

    /**
     * Compares after stamping the shared array with 4951. The checks run in order: identity, type,
     * applicationIds, id, token, validity. The first mismatch ends the comparison.
     */
    override fun equals(other: Any?): Boolean {
        val remainder = 2 % 2
        var stateField = ReflectionCache.lookup(86474412)
        if (stateField == null) {
            // A pressed-state duration below 65536 ms shifts to 0, giving 961. The packed position
            // of group 0 compares to 0 as 0, giving 19. A scroll default delay below 65536 ms
            // gives char 0.
            val nameStart = (ViewConfiguration.getPressedStateDuration() shr 16) + 961
            val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
            val nameLength = 19 - packedPositionForGroup.compareTo(0L)
            val nameKey = (ViewConfiguration.getScrollDefaultDelay() shr 16).toChar()
            val zero: Byte = 0
            val name = arrayOfNulls<Any>(1)
            decodeFieldName(zero, zero.toInt(), (zero - 1).toByte(), name)
            stateField = ReflectionCache.resolve(nameStart, nameLength, nameKey, 872400752, false, name[0] as String, null)
        }
        val stored = (stateField as Field).get(null) as Array<Any?>?
        var stamp = 0L
        var created: Array<Any?>? = null
        if (stored != null) {
            val previous = (stored[0] as LongArray)[0]
            stamp = (MethodTable.methods[0] as Method).invoke(null) as Long
            if (previous > stamp) {
                val fresh = arrayOfNulls<Any>(2)
                val times = LongArray(1)
                fresh[0] = times
                fresh[1] = IntArray(1)
                times[0] = (stored[0] as LongArray)[0]
                // The seed is the identity hash with 1444 and -1444 multipliers.
                val identity = System.identityHashCode(this)
                val mixed = -489275037 + (identity.inv() or 0xe0d68a16.toInt()) * 1444 +
                    ((identity or 0x2b05c2f3).inv() or ((0x342cb71a or identity).inv() or 0xc0d20804.toInt())) * -1444 +
                    382473728
                val round13 = (mixed shl 13) xor mixed
                val round17 = round13 xor (round13 ushr 17)
                (fresh[1] as IntArray)[0] = round17 xor (round17 shl 5)
                created = fresh
            }
        }
        val snapshot: Array<Any?>
        if (created != null) {
            snapshot = created
        } else {
            // The fallback passes 870157022 to the holder method. It has no counter step before
            // the fetch.
            snapshot = try {
                val data = classNameData!!
                val prefix = data[76]
                val className = arrayOfNulls<Any>(1)
                decodeBytes(27, prefix.toShort(), (prefix.toInt() or 0x34).toByte().toShort(), className)
                val holder = Class.forName(className[0] as String)
                val methodName = arrayOfNulls<Any>(1)
                decodeBytes((classNameSeed - 2).toByte(), data[8].toShort(), data[5].toShort(), methodName)
                holder.getMethod(methodName[0] as String, Integer.TYPE).invoke(null, 870157022) as Array<Any?>
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            stamp = (snapshot[0] as LongArray)[0]
        }
        (snapshot[0] as LongArray)[0] = stamp + 4951L
        // The increment here is 4951. A positive zoom-controls timeout gives 961.
        // complexToFloat(0) is 0.0, giving 19. resolveSizeAndState(0, 0, 0) gives char 0.
        var writeField = ReflectionCache.lookup(86474412)
        if (writeField == null) {
            val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
            val nameStart = zoomControlsTimeout.compareTo(0L) + 960
            val complexToFloat = TypedValue.complexToFloat(0)
            val nameLength = 19 - (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1)
            val nameKey = View.resolveSizeAndState(0, 0, 0).toChar()
            val zero: Byte = 0
            val name = arrayOfNulls<Any>(1)
            decodeFieldName(zero, zero.toInt(), (zero - 1).toByte(), name)
            writeField = ReflectionCache.resolve(nameStart, nameLength, nameKey, 872400752, false, name[0] as String, null)
        }
        (writeField as Field).set(null, snapshot)
        // The identity check comes after the stamping step, so even x.equals(x) updates the shared
        // array. flowSeed moves to (flowIndex + 121) % 128 before true is returned.
        if (this === other) {
            val exit = flowIndex + 121
            flowSeed = exit % 128
            val exitParity = exit % 2
            return true
        }
        // For any other type, including null, the result comes from the snapshot's int slot.
        if (other !is IssuanceToken) {
            val seed = (snapshot[1] as IntArray)[0]
            val square = seed * seed
            val scaled = -(375547642 * seed)
            val sum = (square xor scaled) + ((square and scaled) shl 1) - (-(seed * -1376867808)).inv() - 1
            val biased = (sum and 0xe8e61da9.toInt()) + (0xe8e61da9.toInt() or sum)
            val highSign = ((biased shr 22) - 2047) / 1024
            val highOne = ((highSign or 1) shl 1) - (highSign xor 1)
            val mid = biased shr 18
            val midSign = ((mid and 0x7ffe.inv()) + (mid or 0xffff8001.toInt())) / 16384
            val folded = -((((biased or highOne) shl 1) - (highOne xor biased)) xor ((midSign xor 1) + ((midSign and 1) shl 1)))
            val offset = (folded xor 2) + ((folded and 2) shl 1)
            val top = offset shr 26
            val topSign = ((top and 0x7e.inv()) + (top or 0xffffff81.toInt())) / 64
            val topOne = (topSign and 1) + (topSign or 1)
            // The expression has the form (0 / (Z * 1423)) and 1. Zero divided by any nonzero
            // value is 0, so this path returns false.
            return ((0 / ((-((topOne and 1) + (topOne or 1)) and offset) * 1423)) and 1) != 0
        }
        // Each property read here and on other goes through a getter. One equals call can
        // therefore stamp the shared array several times, once per getter on each side.
        if (applicationIds != other.applicationIds) {
            val exit = flowSeed + 87
            flowIndex = exit % 128
            val exitParity = exit % 2
            return false
        }
        // A matching id moves on to the token and validity checks. A different id falls through to
        // the final false.
        if (id == other.id) {
            if (token != other.token) {
                return false
            }
            if (validity != other.validity) {
                val exit = flowSeed + 109
                flowIndex = exit % 128
                val exitParity = exit % 2
                return false
            }
            return true
        }
        return false
    }

    /**
     * Holds the decoder inputs and the two counter pairs shared by every instance. Its init block
     * fills them once, when the companion is first initialized.
     */
    private companion object {
        // Encoded data and seeds for the name decoders.
        private var fieldNameData: ByteArray? = null
        private var fieldNameSeed = 0
        private var methodNameData: ByteArray? = null
        private var classNameData: ByteArray? = null
        /**
         * initClassNameData sets this to 44. Fallbacks pass classNameSeed - 2 as decodeBytes'
         * start, which sets that decode's base position to 113 - 2 * 42 = 29.
         */
        private var classNameSeed = 0
        private var methodNameSeed = 0

        // Counters steering the decoders' branches.
        private var cipherFlowIndex = 0
        private var cipherFlowSeed = 0

        // Counters steering the members' branches.
        private var flowIndex = 0
        private var flowSeed = 0

        /**
         * decodePairs maps each pairTable cell through a helper before using the table as its
         * character grid. pairKey, mapped by the same helper, gives the grid width.
         */
        private var pairTable: CharArray? = null
        private var pairKey = '\u0000'
        /**
         * decodeShifted maps shiftTable through a helper and then slices it to produce its text.
         */
        private var shiftTable: CharArray? = null

        /**
         * The init block sets classNameSeed to 0 and then calls initClassNameData, so the seed
         * ends at 44. flowSeed starts at 1 and flowIndex at 0, which gives the first entry values
         * traced in the members, such as 1 + 47 = 48 in the validity getter.
         */
        init {
            classNameSeed = 0
            initMethodNameData()
            cipherFlowIndex = 0
            cipherFlowSeed = 1
            initClassNameData()
            initFieldNameData()
            flowIndex = 0
            flowSeed = 1
            pairTable = charArrayOf()
            pairKey = '\u50dd'
            shiftTable = charArrayOf()
        }

        // Decodes text from a character table, resolving each table entry and each step through reflective helpers.
        private fun decodeShifted(reversed: Boolean, mask: String?, spec: IntArray, out: Array<Any?>) {
            val remainder = 2 % 2
            // A non-null mask becomes flags, one byte per output character, which picks the
            // combining helper in the mixing pass. A null mask skips that pass.
            val flags = mask?.toByteArray(charset(""))
            // cursor is a StreamCipherState whose index field counts positions in the mixing,
            // reversing and shifting passes. The mixing loop has no increment of its own, so it
            // moves on only through the helper called with cursor at the end of each step.
            val cursor = StreamCipherState()
            // The first four slots of spec hold the slice offset, length, shift amount and
            // rotation count.
            val offset = spec[0]
            val length = spec[1]
            val shift = spec[2]
            val rotation = spec[3]
            // When shiftTable is set, each character goes through the static helper cached under
            // -32255198, which takes one int and returns a Char. The result is the decoded table
            // that the slice below copies from.
            var table = shiftTable
            if (table != null) {
                val size = table.size
                val decoded = CharArray(size)
                var index = 0
                while (index < size) {
                    val step = cipherFlowIndex + 61
                    cipherFlowSeed = step % 128
                    if (step % 2 == 0) {
                        val source = table[index]
                        val value = try {
                            val args = arrayOf<Any?>(source.code)
                            var method = ReflectionCache.lookup(-32255198)
                            if (method == null) {
                                val nameStart = (Process.myPid() shr 22) + 798
                                val nameLength = (ViewConfiguration.getDoubleTapTimeout() shr 16) + 26
                                val nameKey = (52038 - ImageFormat.getBitsPerPixel(0)).toChar()
                                val marker: Byte = -1
                                val zero = (marker + 1).toByte()
                                // The helper's own name is produced by decodeMethodName and
                                // resolved with a single int parameter type.
                                method = ReflectionCache.resolve(nameStart, nameLength, nameKey, -926192898, false,
                                    decodeMethodName(marker, zero.toShort(), (zero.toInt() or 0x15).toByte()),
                                    arrayOf<Class<*>>(Integer.TYPE))
                            }
                            (method as Method).invoke(null, *args) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        decoded[index] = value
                        index = 0
                        continue
                    }
                    val source = table[index]
                    val value = try {
                        val args = arrayOf<Any?>(source.code)
                        var method = ReflectionCache.lookup(-32255198)
                        if (method == null) {
                            val nameStart = TextUtils.getTrimmedLength("") + 798
                            val nameLength = TextUtils.indexOf("", "", 0) + 26
                            val nameKey = (52038 - TextUtils.indexOf("", '0', 0, 0)).toChar()
                            val marker: Byte = -1
                            val zero = (marker + 1).toByte()
                            method = ReflectionCache.resolve(nameStart, nameLength, nameKey, -926192898, false,
                                decodeMethodName(marker, zero.toShort(), (zero.toInt() or 0x15).toByte()),
                                arrayOf<Class<*>>(Integer.TYPE))
                        }
                        (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    decoded[index] = value
                    index++
                }
                table = decoded
            }
            var result = CharArray(length)
            // The slice table[offset until offset + length] becomes the working text, which
            // requires offset + length not to exceed the table size.
            System.arraycopy(table, offset, result, 0, length)
            if (flags != null) {
                val mixed = CharArray(length)
                cursor.index = 0
                var previous = '\u0000'
                while (cursor.index < length) {
                    val step = cipherFlowIndex + 99
                    cipherFlowSeed = step % 128
                    // Both parity cases test the same condition, so a flag byte of 1 selects the
                    // helper cached under 1030998105 and any other value selects the one under
                    // -1809886381. Each helper receives the current character and the previous
                    // output character.
                    if (if (step % 2 == 0) flags[cursor.index].toInt() == 1 else flags[cursor.index].toInt() == 1) {
                        val position = cursor.index
                        val source = result[cursor.index]
                        val value = try {
                            val args = arrayOfNulls<Any>(2)
                            args[1] = previous.code
                            args[0] = source.code
                            var method = ReflectionCache.lookup(1030998105)
                            if (method == null) {
                                val nameStart = 596 - View.getDefaultSize(0, 0)
                                val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
                                val nameLength = packedPositionForChild.compareTo(0L) + 19
                                val nameKey = View.getDefaultSize(0, 0).toChar()
                                val marker: Byte = -1
                                val zero = (marker + 1).toByte()
                                method = ReflectionCache.resolve(nameStart, nameLength, nameKey, 195785093, false,
                                    decodeMethodName(marker, zero.toShort(), (zero.toInt() or 0x17).toByte()),
                                    arrayOf<Class<*>>(Integer.TYPE, Integer.TYPE))
                            }
                            (method as Method).invoke(null, *args) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        mixed[position] = value
                    } else {
                        val position = cursor.index
                        val source = result[cursor.index]
                        val value = try {
                            val args = arrayOfNulls<Any>(2)
                            args[1] = previous.code
                            args[0] = source.code
                            var method = ReflectionCache.lookup(-1809886381)
                            if (method == null) {
                                method = ReflectionCache.resolve(1446 - (ViewConfiguration.getMinimumFlingVelocity() shr 16),
                                    33 - Color.alpha(0), (2755 - KeyEvent.getDeadChar(0, 0)).toChar(),
                                    -1563956593, false, "", arrayOf<Class<*>>(Integer.TYPE, Integer.TYPE))
                            }
                            (method as Method).invoke(null, *args) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        mixed[position] = value
                    }
                    // previous carries the character just written into the next step, chaining
                    // each output character to the one before it. It starts at char 0.
                    previous = mixed[cursor.index]
                    // The helper cached under 1057215793 receives cursor in both argument slots.
                    // Nothing else here changes cursor.index, so this call must move it forward
                    // for the loop to end.
                    try {
                        val args = arrayOfNulls<Any>(2)
                        args[1] = cursor
                        args[0] = cursor
                        var method = ReflectionCache.lookup(1057215793)
                        if (method == null) {
                            val nameStart = ((Process.getThreadPriority(0) + 20) shr 6) + 1282
                            val nameLength = (ViewConfiguration.getScrollBarFadeDuration() shr 16) + 20
                            val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                            val nameKey = (46423 - (if (complexToFraction > 0.0f) 1 else if (complexToFraction == 0.0f) 0 else -1)).toChar()
                            val marker: Byte = -1
                            val zero = (marker + 1).toByte()
                            method = ReflectionCache.resolve(nameStart, nameLength, nameKey, 165375213, false,
                                decodeMethodName(marker, zero.toShort(), (zero.toInt() or 0x12).toByte()),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java))
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                result = mixed
            }
            var next = 0
            // A positive rotation turns the text left by that many places. For length 5 and
            // rotation 2, "abcde" becomes "cdeab": copy[0..1] lands at result[3..4] and copy[2..4]
            // at result[0..2].
            if (rotation > 0) {
                val copy = CharArray(length)
                System.arraycopy(result, 0, copy, 0, length)
                val split = length - rotation
                System.arraycopy(copy, 0, result, split, rotation)
                System.arraycopy(copy, rotation, result, 0, split)
            }
            // reversed writes the text back to front into a new array, so "cdeab" becomes "baedc".
            // It moves cipherFlowIndex on every character.
            if (reversed) {
                val flipped = CharArray(length)
                while (true) {
                    cursor.index = next
                    if (cursor.index >= length) {
                        break
                    }
                    val step = cipherFlowSeed + 103
                    cipherFlowIndex = step % 128
                    val parity = step % 2
                    flipped[cursor.index] = result[length - cursor.index - 1]
                    next = cursor.index + 1
                }
                result = flipped
            }
            // A positive shift subtracts spec[2] from every character code, so a shift of 3 turns
            // 'd' into 'a'. A code below the shift wraps around when converted back to Char.
            if (shift > 0) {
                var position = 0
                while (true) {
                    cursor.index = position
                    if (cursor.index >= length) {
                        break
                    }
                    val step = cipherFlowSeed + 69
                    cipherFlowIndex = step % 128
                    val parity = step % 2
                    result[cursor.index] = (result[cursor.index].code - spec[2]).toChar()
                    position = cursor.index + 1
                }
            }
            // The finished characters become a new String in slot 0 of out.
            out[0] = String(result)
        }

        // Decodes text pair by pair against a character grid, resolving the grid positions through reflective helpers.
        private fun decodePairs(bias: Byte, length: Int, text: String?, out: Array<Any?>) {
            val remainder = 2 % 2
            val chars: CharArray?
            if (text != null) {
                // A null text leaves chars null. The odd-tail and pair steps dereference chars
                // with !!, so null text works only with length 0, where both steps are skipped.
                chars = text.toCharArray()
                val step = cipherFlowSeed + 63
                cipherFlowIndex = step % 128
                val parity = step % 2
            } else {
                chars = null
            }
            // state carries the pair position and the row and column fields that the grid helpers
            // read and write.
            val state = StreamCipherState()
            // When pairTable is set, each grid cell goes through the helper cached under 982324106
            // before use. The same helper turns pairKey into the grid width below.
            var table = pairTable
            if (table != null) {
                val size = table.size
                val decoded = CharArray(size)
                var index = 0
                while (index < size) {
                    val step = cipherFlowIndex + 113
                    cipherFlowSeed = step % 128
                    if (step % 2 == 0) {
                        val source = table[index]
                        val value = try {
                            val args = arrayOf<Any?>(source.code)
                            var method = ReflectionCache.lookup(982324106)
                            if (method == null) {
                                val nameStart = 1144 - (KeyEvent.getMaxKeyCode() shr 16)
                                val nameLength = 19 - (ViewConfiguration.getScrollDefaultDelay() shr 16)
                                val nameKey = (View.combineMeasuredStates(0, 0) + 61730).toChar()
                                val marker: Byte = -1
                                val zero = (marker + 1).toByte()
                                method = ReflectionCache.resolve(nameStart, nameLength, nameKey, 206940758, false,
                                    decodeMethodName(marker, zero.toShort(), zero), arrayOf<Class<*>>(Integer.TYPE))
                            }
                            (method as Method).invoke(null, *args) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        decoded[index] = value
                        continue
                    }
                    val source = table[index]
                    val value = try {
                        val args = arrayOf<Any?>(source.code)
                        var method = ReflectionCache.lookup(982324106)
                        if (method == null) {
                            val nameStart = (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 1144
                            val nameLength = 18 - TextUtils.lastIndexOf("", '0', 0)
                            val nameKey = (61730 - TextUtils.getTrimmedLength("")).toChar()
                            val marker: Byte = -1
                            val zero = (marker + 1).toByte()
                            method = ReflectionCache.resolve(nameStart, nameLength, nameKey, 206940758, false,
                                decodeMethodName(marker, zero.toShort(), zero), arrayOf<Class<*>>(Integer.TYPE))
                        }
                        (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    decoded[index] = value
                    index++
                }
                table = decoded
            }
            val key = pairKey
            // The code of width is the number of grid columns, so the cell at row r and column c
            // is at index r * width + c.
            val width = try {
                val args = arrayOf<Any?>(key.code)
                var method = ReflectionCache.lookup(982324106)
                if (method == null) {
                    val nameStart = KeyEvent.getDeadChar(0, 0) + 1144
                    val currentThreadTimeMillis = SystemClock.currentThreadTimeMillis()
                    val nameLength = 20 - currentThreadTimeMillis.compareTo(-1L)
                    val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                    val nameKey = (elapsedRealtimeNanos.compareTo(0L) + 61729).toChar()
                    val marker: Byte = -1
                    val zero = (marker + 1).toByte()
                    method = ReflectionCache.resolve(nameStart, nameLength, nameKey, 206940758, false,
                        decodeMethodName(marker, zero.toShort(), zero), arrayOf<Class<*>>(Integer.TYPE))
                }
                (method as Method).invoke(null, *args) as Char
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            val result = CharArray(length)
            val pairEnd: Int
            // An odd length leaves the last character unpaired. It is decoded alone by subtracting
            // bias, so 'F' (70) with bias 5 gives 'A' (65). pairEnd stops the pair loop before
            // that character.
            if (length % 2 != 0) {
                val step = cipherFlowIndex + 49
                cipherFlowSeed = step % 128
                val parity = step % 2
                pairEnd = length - 1
                result[pairEnd] = (chars!![pairEnd].code - bias).toChar()
            } else {
                pairEnd = length
            }
            // The pair loop runs only when there are at least two characters before pairEnd,
            // taking them two at a time from position 0.
            if (pairEnd > 1) {
                state.position = 0
                while (state.position < pairEnd) {
                    val step = cipherFlowSeed + 31
                    cipherFlowIndex = step % 128
                    // The even case pairs position with position + 1. The odd case takes the
                    // second character from position ushr 1 instead.
                    if (step % 2 != 0) {
                        state.firstChar = chars!![state.position]
                        state.secondChar = chars[state.position ushr 1]
                    } else {
                        state.firstChar = chars!![state.position]
                        state.secondChar = chars[state.position + 1]
                    }
                    // Two equal characters skip the grid, and each is decoded by subtracting bias,
                    // just like the odd tail.
                    if (state.firstChar == state.secondChar) {
                        val same = cipherFlowIndex + 95
                        cipherFlowSeed = same % 128
                        val sameParity = same % 2
                        result[state.position] = (state.firstChar.code - bias).toChar()
                        result[state.position + 1] = (state.secondChar.code - bias).toChar()
                    } else {
                        // The helper cached under 190660968 receives state and the width, and its
                        // Int result is compared with state.secondColumn to pick one of three
                        // cases. This method never assigns the row and column fields read below,
                        // so their values are whatever the helpers leave in state.
                        val column = try {
                            val args = arrayOf<Any?>(state, state, width.code, state, state, width.code, state, state,
                                width.code, state, state, width.code, state)
                            var method = ReflectionCache.lookup(190660968)
                            if (method == null) {
                                method = ReflectionCache.resolve(50 - Color.green(0), View.MeasureSpec.makeMeasureSpec(0, 0) + 17,
                                    (Process.myPid() shr 22).toChar(), 1032190132, false, "",
                                    arrayOf<Class<*>>(Any::class.java, Any::class.java, Integer.TYPE, Any::class.java,
                                        Any::class.java, Integer.TYPE, Any::class.java, Any::class.java, Integer.TYPE,
                                        Any::class.java, Any::class.java, Integer.TYPE, Any::class.java))
                            }
                            (method as Method).invoke(null, *args) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        // When the helper's result equals secondColumn, another helper, cached
                        // under 651151445, gives the first cell index. The second cell is taken
                        // from state's own row and column.
                        if (column == state.secondColumn) {
                            val first = try {
                                val args = arrayOf<Any?>(state, state, width.code, width.code, state, state, width.code,
                                    width.code, state, width.code, state)
                                var method = ReflectionCache.lookup(651151445)
                                if (method == null) {
                                    val nameStart = (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 135
                                    val nameLength = (ViewConfiguration.getEdgeSlop() shr 16) + 17
                                    val elapsedRealtime = SystemClock.elapsedRealtime()
                                    method = ReflectionCache.resolve(nameStart, nameLength,
                                        (elapsedRealtime.compareTo(0L) + 52760).toChar(), 269971849, false, "",
                                        arrayOf<Class<*>>(Any::class.java, Any::class.java, Integer.TYPE, Integer.TYPE,
                                            Any::class.java, Any::class.java, Integer.TYPE, Integer.TYPE, Any::class.java,
                                            Integer.TYPE, Any::class.java))
                                }
                                (method as Method).invoke(null, *args) as Int
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            val second = state.secondRow * width.code + state.secondColumn
                            result[state.position] = table!![first]
                            result[state.position + 1] = table[second]
                        } else if (state.firstRow == state.secondRow) {
                            val sameRow = cipherFlowIndex + 61
                            cipherFlowSeed = sameRow % 128
                            val sameRowParity = sameRow % 2
                            state.firstColumn = (state.firstColumn + width.code - 1) % width.code
                            state.secondColumn = (state.secondColumn + width.code - 1) % width.code
                            val first = state.firstRow * width.code + state.firstColumn
                            val second = state.secondRow * width.code + state.secondColumn
                            result[state.position] = table!![first]
                            result[state.position + 1] = table[second]
                        } else {
                            val first = state.firstRow * width.code + state.secondColumn
                            val second = state.secondRow * width.code + state.firstColumn
                            result[state.position] = table!![first]
                            result[state.position + 1] = table[second]
                        }
                    }
                    // position advances by two, so each character belongs to exactly one pair.
                    state.position += 2
                }
            }
            // The last step XORs every output character with 0x359a, including those decoded by
            // bias alone. Applying the same XOR twice restores the input: 0x0041 becomes 0x35db
            // and back.
            for (index in 0 until length) {
                result[index] = (result[index].code xor 0x359a).toChar()
            }
            // The result string goes into slot 0 of out for the caller.
            out[0] = String(result)
        }

        // Decodes the names of methods resolved through ReflectionCache.
        private fun decodeMethodName(start: Byte, half: Short, first: Byte): String {
            // The output is 1 - 2 * half bytes long, so half must be 0 or negative: half 0 gives 1
            // byte, and half -2 gives 5.
            val length = 1 - half * 2
            var position = start + 4
            val data = methodNameData
            // The first byte is 122 - first. Each later byte subtracts the next data byte from the
            // running value, reading from start + 5 onward.
            var value = 122 - first
            val bytes = ByteArray(length)
            var written = 0
            // Without a data array, the starting value becomes position - length.
            if (data == null) {
                value = position + -length
            }
            while (true) {
                position++
                val next = written + 1
                bytes[written] = value.toByte()
                if (next == length) {
                    // ISO-8859-1 maps each byte to the char with the same code from 0 to 255, so
                    // the byte values become the name's characters directly.
                    return String(bytes, Charsets.ISO_8859_1)
                }
                val delta = data!![position]
                written = next
                value += -delta
            }
        }

        // Decodes the name of the shared snapshot field.
        private fun decodeFieldName(start: Byte, count: Int, offset: Byte, out: Array<Any?>) {
            // Reading starts at offset + 5, because position begins at offset + 4 and is bumped
            // after each write, before the next data byte is added.
            var position = offset + 4
            // The first byte is 97 - 2 * start. Each later byte adds the next data byte to the
            // running value, and the Byte conversion keeps only the low 8 bits.
            var value = 97 - start * 2
            val data = fieldNameData
            val scaled = count * 3
            // The buffer holds 1 - 3 * count bytes, and the loop ends when written reaches -3 *
            // count, its last index. count must be 0 or negative; count -1 gives four bytes.
            val bytes = ByteArray(1 - scaled)
            val last = 0 - scaled
            var written = -1
            // Without data, position is added to the starting value.
            if (data == null) {
                value += position
                written = -1
            }
            while (true) {
                written++
                bytes[written] = value.toByte()
                position++
                if (written == last) {
                    // The bytes are read as ISO-8859-1 and the name is returned through slot 0 of
                    // out.
                    out[0] = String(bytes, Charsets.ISO_8859_1)
                    return
                }
                value = data!![position] + value
            }
        }

        // Decodes class and method names used for the snapshot fallback.
        private fun decodeBytes(start: Byte, first: Short, last: Short, out: Array<Any?>) {
            // The first byte is first + 97, and the base position is 113 - 2 * start. Each later
            // byte adds the next data byte minus 2, reading from 114 - 2 * start onward.
            var value = first + 97
            val data = classNameData
            var position = 113 - start * 2
            // The buffer is last + 1 bytes, and the loop ends once index last is written. For last
            // 3, it writes four bytes.
            val bytes = ByteArray(last + 1)
            var written = 0
            // Without data, the starting value becomes position + value - 2.
            if (data == null) {
                value = position + value - 2
            }
            while (true) {
                bytes[written] = value.toByte()
                position++
                val next = written + 1
                if (written == last.toInt()) {
                    // The bytes are read as ISO-8859-1, so each byte value becomes one character
                    // of the class or method name.
                    out[0] = String(bytes, Charsets.ISO_8859_1)
                    return
                }
                val delta = data!![position]
                written = next
                value = value + delta - 2
            }
        }

        /**
         * Fills the field-name data and sets its seed to 64. It is called once, from the companion
         * init.
         */
        private fun initFieldNameData() {
            fieldNameData = byteArrayOf()
            fieldNameSeed = 64
        }

        /**
         * Fills the class-name data and sets classNameSeed to 44, the value the fallbacks reduce
         * by 2 for decodeBytes.
         */
        private fun initClassNameData() {
            classNameData = byteArrayOf()
            classNameSeed = 44
        }

        /**
         * Fills the method-name data read by decodeMethodName and sets methodNameSeed to 59.
         */
        private fun initMethodNameData() {
            methodNameData = byteArrayOf()
            methodNameSeed = 59
        }
    }
}
