package com.selbevia.origo.provisioning.data.response

import com.guard.runtime.StreamCipherState
import com.guard.runtime.reflect.MethodTable
import com.guard.runtime.reflect.ReflectionCache
import android.graphics.Color
import android.graphics.ImageFormat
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
import java.lang.reflect.Method

/**
 * The three constructor values become the only per-instance data; the properties are declared
 * after the init block, so their initializers run after it. By default Gson builds instances of a
 * class without a no-argument constructor without calling the constructor, and then neither this
 * guard cycle nor those initializers run.
 */
class OrigoPositioningRead(interval: Long, type: String, event: Int) {

    // Every member first refreshes the shared guard state held in a reflectively resolved static field.
    init {
        // The guard field is looked up by the fixed id 86474412 first, and only a cache miss
        // resolves it from a decoded name. Every member uses this same id for both its read and
        // its write, so all of them share one slot.
        var guardField = ReflectionCache.lookup(86474412)
        if (guardField == null) {
            // getPackedPositionGroup(0L) extracts the group bits of a packed position of zero,
            // which are 0, so the offset passed to resolve is 961; most other members reach 961
            // through other platform calls that yield fixed values.
            val nameOffset = ExpandableListView.getPackedPositionGroup(0L) + 961
            val nameLength = 18 - TextUtils.indexOf("", '0', 0, 0)
            // View.MeasureSpec.getSize(0) is 0, so the key character handed to the resolver is
            // U+0000.
            val nameKey = View.MeasureSpec.getSize(0).toChar()
            val name = arrayOfNulls<Any>(1)
            // With all three seeds at zero, decodeFieldName's length formula gives 1, so it writes
            // a single byte and returns without reading keyBytesA, whether or not that table is
            // null.
            decodeFieldName(0, 0, 0, name)
            // The resolver receives offset, length, key, a second fixed id, a flag and the decoded
            // name, and no parameter types; its result is used as a static Field, read with a null
            // receiver.
            guardField = ReflectionCache.resolve(nameOffset, nameLength, nameKey, 872400752, false, name[0] as String, null)
        }
        // The stored value is either null or a two-slot array whose slot 0 holds a one-element
        // LongArray with the expiry and whose slot 1 holds a one-element IntArray with the seed;
        // each member's renew path builds exactly that shape.
        val stored = (guardField as Field).get(null) as Array<Any?>?
        var now = 0L
        var fresh: Array<Any?>? = null
        if (stored != null) {
            val expiry = (stored[0] as LongArray)[0]
            // The clock is the first MethodTable entry, invoked statically with no arguments, and
            // its Long result is compared with the stored expiry.
            now = (MethodTable.methods[0] as Method).invoke(null) as Long
            // Only an unexpired state is renewed without the reflective fetch: the new array keeps
            // the old expiry and gets a seed mixed from event. An expired state (expiry at or
            // before now) or an absent one falls through to the fetch below.
            if (expiry > now) {
                val created = arrayOfNulls<Any>(2)
                val times = LongArray(1)
                created[0] = times
                val seeds = IntArray(1)
                created[1] = seeds
                times[0] = (stored[0] as LongArray)[0]
                // The constructor argument event is combined with fixed masks and multipliers of
                // opposite sign; all of this is 32-bit Int arithmetic that wraps on overflow
                // instead of failing, so any event value is accepted.
                val mixed = -489275037 + (event.inv() or 0xa3558612.toInt()) * 1444 +
                        ((0x11e45930 or event).inv() or 0xa2118602.toInt() or (0x4d4e20dd or event).inv()) * -1444 +
                        646090575
                // Shift left 13, unsigned right 17 and left 5, each xored back in, form a 32-bit
                // xorshift round; it is a bijection that maps 0 to 0 and any nonzero input to a
                // nonzero output.
                val shifted = (mixed shl 13) xor mixed
                val folded = shifted xor (shifted ushr 17)
                seeds[0] = folded xor (folded shl 5)
                fresh = created
            }
        }
        val state: Array<Any?>
        // A fresh array is used only if the renew step ran; otherwise the state comes from a
        // public static method taking one primitive int, whose class and method names are decoded
        // from keyBytesD.
        if (fresh != null) {
            state = fresh
        } else {
            state = try {
                val table = keyBytesD!!
                val first = table[5]
                val className = arrayOfNulls<Any>(1)
                // decodeMemberName takes a position seed (start index seed * 3 + 4), a length seed
                // (length 55 minus it) and a value seed (first byte value plus a fixed base); here
                // all three come from bytes of keyBytesD itself, and or-ing with 0x18 sets bits 3
                // and 4 of the length seed.
                decodeMemberName(first.toShort(), (first.toInt() or 0x18).toByte().toInt(), table[50].toInt(), className)
                val owner = Class.forName(className[0] as String)
                val methodName = arrayOfNulls<Any>(1)
                decodeMemberName(table[15].toShort(), (table[33] - 1).toByte().toInt(), table[5].toInt(), methodName)
                // getMethod only finds a public method with exactly one int parameter; -843665179
                // is the argument and the result is cast to the same two-slot array shape.
                owner.getMethod(methodName[0] as String, Int::class.javaPrimitiveType).invoke(null, -843665179) as Array<Any?>
            } catch (e: Throwable) {
                // Method.invoke wraps anything the callee throws in InvocationTargetException;
                // rethrowing the cause passes the callee's own exception on, and an exception with
                // no cause, such as ClassNotFoundException from Class.forName, is rethrown as is.
                throw e.cause ?: e
            }
            // On the fetch path now is the fetched array's own expiry, not the clock, so the new
            // expiry is counted from that value.
            now = (state[0] as LongArray)[0]
        }
        (state[0] as LongArray)[0] = now + 5031L
        // The field is looked up again rather than reusing guardField, but with the same id
        // 86474412, so the write lands in the slot read above.
        var storeField = ReflectionCache.lookup(86474412)
        if (storeField == null) {
            val nameOffset = 961 - (ViewConfiguration.getTouchSlop() shr 8)
            val nameLength = (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 19
            val nameKey = Color.alpha(0).toChar()
            val name = arrayOfNulls<Any>(1)
            decodeFieldName(0, 0, 0, name)
            storeField = ReflectionCache.resolve(nameOffset, nameLength, nameKey, 872400752, false, name[0] as String, null)
        }
        (storeField as Field).set(null, state)
    }

    /**
     * Gson maps this property to the JSON key interval; because the key is named explicitly,
     * renaming the Kotlin property keeps the wire format.
     */
    @SerializedName("interval")
    private var interval: Long = interval

    /**
     * Gson maps this property to the JSON key type, independent of the property name.
     */
    @SerializedName("type")
    private var type: String = type

    /**
     * Gson maps this property to the JSON key event, independent of the property name.
     */
    @SerializedName("event")
    private var event: Int = event

    /**
     * Returns interval unchanged after one guard cycle; the cycle can only affect the result by
     * throwing, since nothing in it writes the property.
     */
    fun getInterval(): Long {
        var guardField = ReflectionCache.lookup(86474412)
        if (guardField == null) {
            // With its own platform calls this variant still builds its offset, length and key for
            // the same field id; only a cache miss evaluates them.
            val nameOffset = 960 - TextUtils.indexOf("", '0', 0)
            val nameLength = View.MeasureSpec.getMode(0) + 19
            val nameKey = TextUtils.getOffsetAfter("", 0).toChar()
            val name = arrayOfNulls<Any>(1)
            decodeFieldName(0, 0, 0, name)
            guardField = ReflectionCache.resolve(nameOffset, nameLength, nameKey, 872400752, false, name[0] as String, null)
        }
        val stored = (guardField as Field).get(null) as Array<Any?>?
        var now = 0L
        var fresh: Array<Any?>? = null
        if (stored != null) {
            // stateHead + 3 sets stateTail modulo 128, and its parity picks the clock: an even sum
            // invokes the second MethodTable entry with one null argument, an odd sum the first
            // entry with none.
            val step = stateHead + 3
            stateTail = step % 128
            val expiry: Long
            if (step % 2 == 0) {
                expiry = (stored[0] as LongArray)[0]
                now = (MethodTable.methods[1] as Method).invoke(null, *arrayOfNulls<Any>(1)) as Long
            } else {
                expiry = (stored[0] as LongArray)[0]
                now = (MethodTable.methods[0] as Method).invoke(null) as Long
            }
            if (expiry > now) {
                val created = arrayOfNulls<Any>(2)
                val times = LongArray(1)
                created[0] = times
                created[1] = IntArray(1)
                times[0] = (stored[0] as LongArray)[0]
                // The seed here comes from System.identityHashCode(this), not from a property, so
                // two objects that are equal by value can still produce different seeds.
                val identity = System.identityHashCode(this)
                // Two terms built from the identity hash and the same two masks are each scaled by
                // 449; the fixed addends are 1941149852 and -1765622406, all wrapping in Int
                // arithmetic before the xorshift round.
                val mixed = ((0xf9bd9fd6.toInt() or identity).inv() or 0x188005c4) * 449 + 1941149852 +
                        ((identity.inv() or 0xf9bd9fd6.toInt()).inv() or 0x188005c4) * 449 - 1765622406
                val shifted = (mixed shl 13) xor mixed
                val folded = shifted xor (shifted ushr 17)
                (created[1] as IntArray)[0] = folded xor (folded shl 5)
                // stateTail is overwritten again, dropping the value just set from stateHead + 3,
                // so only this later step counts for the next member.
                stateTail = (stateHead + 11) % 128
                fresh = created
            }
        }
        val state: Array<Any?>
        if (fresh != null) {
            state = fresh
        } else {
            // stateHead is advanced only on the fetch path; the renew path leaves it to the
            // earlier counter updates.
            stateHead = (stateTail + 1) % 128
            state = try {
                val className = arrayOfNulls<Any>(1)
                // AndroidCharacter.getMirror('0') returns '0' itself, code 48, since a digit has
                // no mirror image, so the offset passed to decodeTableString is 175 - 48 = 127.
                decodeTableString(175 - AndroidCharacter.getMirror('0').code, null, null, "", className)
                // intern() returns the canonical String instance for the decoded class name before
                // Class.forName loads it.
                val owner = Class.forName((className[0] as String).intern())
                val table = keyBytesD!!
                val methodName = arrayOfNulls<Any>(1)
                decodeMemberName(table[15].toShort(), (table[33] - 1).toByte().toInt(), table[5].toInt(), methodName)
                // The argument -1765622406 is the same constant that closes the seed mix above.
                owner.getMethod(methodName[0] as String, Int::class.javaPrimitiveType).invoke(null, -1765622406) as Array<Any?>
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            now = (state[0] as LongArray)[0]
        }
        (state[0] as LongArray)[0] = now + 4953L
        var storeField = ReflectionCache.lookup(86474412)
        if (storeField == null) {
            // getScrollBarSize() shr 8 is 0 for any size below 256, so the offset stays 961.
            val nameOffset = (ViewConfiguration.getScrollBarSize() shr 8) + 961
            val nameLength = 18 - ExpandableListView.getPackedPositionChild(0L)
            val nameKey = (AndroidCharacter.getMirror('0').code - 48).toChar()
            val name = arrayOfNulls<Any>(1)
            decodeFieldName(0, 0, 0, name)
            storeField = ReflectionCache.resolve(nameOffset, nameLength, nameKey, 872400752, false, name[0] as String, null)
        }
        (storeField as Field).set(null, state)
        // The property is read only after the refreshed state has been written back.
        return interval
    }

    /**
     * Stores the new interval only after the guard cycle; if any reflective step throws, interval
     * keeps its old value.
     */
    fun setInterval(interval: Long) {
        var guardField = ReflectionCache.lookup(86474412)
        if (guardField == null) {
            val nameOffset = 961 - ExpandableListView.getPackedPositionGroup(0L)
            val packedGroup = ExpandableListView.getPackedPositionForGroup(0)
            val nameLength = 19 - packedGroup.compareTo(0L)
            // Color.rgb(0, 0, 0) is opaque black, 0xFF000000, which is -16777216 as an Int, so
            // adding 16777216 gives a key character of 0.
            val nameKey = (Color.rgb(0, 0, 0) + 16777216).toChar()
            val name = arrayOfNulls<Any>(1)
            decodeFieldName(0, 0, 0, name)
            guardField = ReflectionCache.resolve(nameOffset, nameLength, nameKey, 872400752, false, name[0] as String, null)
        }
        val stored = (guardField as Field).get(null) as Array<Any?>?
        var now = 0L
        var fresh: Array<Any?>? = null
        if (stored != null) {
            val expiry = (stored[0] as LongArray)[0]
            now = (MethodTable.methods[0] as Method).invoke(null) as Long
            if (expiry > now) {
                val created = arrayOfNulls<Any>(2)
                val times = LongArray(1)
                created[0] = times
                created[1] = IntArray(1)
                times[0] = (stored[0] as LongArray)[0]
                // masked is the complement of the identity hash or-ed with a mask; both terms of
                // the mix use it, scaled by -658 and 658.
                val masked = (System.identityHashCode(this) or 0x79684d3).inv()
                val mixed = (0x500d71e9 or masked) * -658 + 1769761311 + (masked or 0x50097128) * 658 + 469308996
                val shifted = (mixed shl 13) xor mixed
                val folded = shifted xor (shifted ushr 17)
                (created[1] as IntArray)[0] = folded xor (folded shl 5)
                // The renew path sets stateHead from stateTail + 113, while the fetch path below
                // uses stateTail + 117.
                stateHead = (stateTail + 113) % 128
                fresh = created
            }
        }
        val state: Array<Any?>
        if (fresh != null) {
            state = fresh
        } else {
            stateHead = (stateTail + 117) % 128
            state = try {
                val table = keyBytesD!!
                val className = arrayOfNulls<Any>(1)
                // Here both the position seed and the length seed come from keyBytesD, with
                // table[50] as the value seed.
                decodeMemberName(table[15].toShort(), table[5].toInt(), table[50].toInt(), className)
                val owner = Class.forName(className[0] as String)
                val methodName = arrayOfNulls<Any>(1)
                // The literal 28 as position seed starts the read at 28 * 3 + 4 = 88 in keyBytesD.
                decodeMemberName(28, (table[33] - 1).toByte().toInt(), table[8].toInt(), methodName)
                // The argument 469308996 matches the last addend of this member's seed mix.
                owner.getMethod(methodName[0] as String, Int::class.javaPrimitiveType).invoke(null, 469308996) as Array<Any?>
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            now = (state[0] as LongArray)[0]
        }
        (state[0] as LongArray)[0] = now + 5017L
        var storeField = ReflectionCache.lookup(86474412)
        if (storeField == null) {
            // Color.argb(0, 0, 0, 0) packs all four channels as zero, so the offset is 961 - 0.
            val nameOffset = 961 - Color.argb(0, 0, 0, 0)
            val nameLength = (ViewConfiguration.getKeyRepeatDelay() shr 16) + 19
            val packedGroup = ExpandableListView.getPackedPositionForGroup(0)
            val nameKey = packedGroup.compareTo(0L).toChar()
            val name = arrayOfNulls<Any>(1)
            decodeFieldName(0, 0, 0, name)
            storeField = ReflectionCache.resolve(nameOffset, nameLength, nameKey, 872400752, false, name[0] as String, null)
        }
        (storeField as Field).set(null, state)
        // Assignment comes last, so other code sees the new interval only after the shared state
        // has already been stored.
        this.interval = interval
    }

    /**
     * Returns type after the guard cycle. stateTail + 117 sets stateHead; an odd sum resolves and
     * reads the guard field, discards the value and throws NullPointerException. If no other
     * member has run yet, stateTail is 1 and 1 + 117 = 118 is even, so the normal path runs.
     */
    fun getType(): String {
        val step = stateTail + 117
        stateHead = step % 128
        if (step % 2 != 0) {
            var guardField = ReflectionCache.lookup(86474412)
            if (guardField == null) {
                val nameOffset = 961 - Color.alpha(0)
                val nameLength = 19 - (KeyEvent.getMaxKeyCode() shr 16)
                val nameKey = (ExpandableListView.getPackedPositionChild(0L) + 1).toChar()
                val name = arrayOfNulls<Any>(1)
                decodeFieldName(0, 0, 0, name)
                guardField = ReflectionCache.resolve(nameOffset, nameLength, nameKey, 872400752, false, name[0] as String, null)
            }
            (guardField as Field).get(null) as Array<Any?>?
            throw NullPointerException()
        }
        var guardField = ReflectionCache.lookup(86474412)
        if (guardField == null) {
            // getZoomControlsTimeout() is positive, so compareTo(0L) is 1 and the offset is 961;
            // currentThreadTimeMillis() is never negative, so compareTo(-1L) is 1 and the length
            // is 20 - 1 = 19.
            val zoomTimeout = ViewConfiguration.getZoomControlsTimeout()
            val nameOffset = zoomTimeout.compareTo(0L) + 960
            val threadTime = SystemClock.currentThreadTimeMillis()
            val nameLength = 20 - threadTime.compareTo(-1L)
            // getKeyRepeatDelay() shr 16 is 0 for any delay below 65536 ms, giving a key character
            // of 0.
            val nameKey = (ViewConfiguration.getKeyRepeatDelay() shr 16).toChar()
            val name = arrayOfNulls<Any>(1)
            decodeFieldName(0, 0, 0, name)
            guardField = ReflectionCache.resolve(nameOffset, nameLength, nameKey, 872400752, false, name[0] as String, null)
        }
        val stored = (guardField as Field).get(null) as Array<Any?>?
        var now = 0L
        var fresh: Array<Any?>? = null
        if (stored != null) {
            val expiry = (stored[0] as LongArray)[0]
            now = (MethodTable.methods[0] as Method).invoke(null) as Long
            if (expiry > now) {
                val created = arrayOfNulls<Any>(2)
                val times = LongArray(1)
                created[0] = times
                created[1] = IntArray(1)
                times[0] = (stored[0] as LongArray)[0]
                val identity = System.identityHashCode(this)
                // Each of the two identity-hash terms is scaled by 305; the closing addend
                // -2012376978 reappears as the fetch argument below.
                val mixed = -900340244 + ((identity or 0x1827c3da).inv() or 0xa0d00804.toInt()) * 305 +
                        ((identity.inv() or 0x1827c3da).inv() or 0xb8f549cc.toInt()) * 305 - 2012376978
                val shifted = (mixed shl 13) xor mixed
                val folded = shifted xor (shifted ushr 17)
                (created[1] as IntArray)[0] = folded xor (folded shl 5)
                fresh = created
            }
        }
        val state: Array<Any?>
        if (fresh != null) {
            state = fresh
        } else {
            // Only the fetch path moves stateHead here, by stateTail + 29.
            stateHead = (stateTail + 29) % 128
            state = try {
                val className = arrayOfNulls<Any>(1)
                // The key passed to decodeKeyedString is 56687 minus getDoubleTapTimeout() shr 16,
                // which is 0 for any timeout below 65536 ms.
                decodeKeyedString("", 56687 - (ViewConfiguration.getDoubleTapTimeout() shr 16), className)
                val owner = Class.forName((className[0] as String).intern())
                val table = keyBytesD!!
                val methodName = arrayOfNulls<Any>(1)
                // (-table[56]).toByte() negates the byte in Int and narrows it again, so every
                // byte maps to its negation except -128, which stays -128.
                decodeMemberName(28, (table[33] - 1).toByte().toInt(), (-table[56]).toByte().toInt(), methodName)
                owner.getMethod(methodName[0] as String, Int::class.javaPrimitiveType).invoke(null, -2012376978) as Array<Any?>
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            now = (state[0] as LongArray)[0]
        }
        (state[0] as LongArray)[0] = now + 4859L
        var storeField = ReflectionCache.lookup(86474412)
        if (storeField == null) {
            val nameOffset = View.MeasureSpec.getSize(0) + 961
            val nameLength = 19 - (ViewConfiguration.getMinimumFlingVelocity() shr 16)
            val nameKey = Color.argb(0, 0, 0, 0).toChar()
            val name = arrayOfNulls<Any>(1)
            decodeFieldName(0, 0, 0, name)
            storeField = ReflectionCache.resolve(nameOffset, nameLength, nameKey, 872400752, false, name[0] as String, null)
        }
        (storeField as Field).set(null, state)
        // type is returned after the state has been stored.
        return type
    }

    /**
     * Sets type after the guard cycle. stateHead + 65 sets stateTail, and here an even sum takes
     * the path that reads the guard field and throws NullPointerException, the reverse parity of
     * getType; from the starting stateHead of 0 the sum 65 is odd and the normal path runs.
     */
    fun setType(type: String) {
        val step = stateHead + 65
        stateTail = step % 128
        if (step % 2 == 0) {
            var guardField = ReflectionCache.lookup(86474412)
            if (guardField == null) {
                val nameOffset = View.getDefaultSize(0, 0) + 961
                val nameLength = 18 - ExpandableListView.getPackedPositionChild(0L)
                val nameKey = (AndroidCharacter.getMirror('0').code - 48).toChar()
                val name = arrayOfNulls<Any>(1)
                decodeFieldName(0, 0, 0, name)
                guardField = ReflectionCache.resolve(nameOffset, nameLength, nameKey, 872400752, false, name[0] as String, null)
            }
            (guardField as Field).get(null) as Array<Any?>?
            throw NullPointerException()
        }
        var guardField = ReflectionCache.lookup(86474412)
        if (guardField == null) {
            // getDeadChar returns the combined character for an accent and a letter, or 0 when
            // they do not combine, which is the case for these inputs.
            val nameOffset = KeyEvent.getDeadChar(0, 0) + 961
            // Thread priorities lie in -20..19, so adding 20 gives 0..39 and shr 6 gives 0,
            // leaving a length of 19.
            val nameLength = (android.os.Process.getThreadPriority(0) + 20 shr 6) + 19
            val uptime = SystemClock.uptimeMillis()
            // uptimeMillis() is positive once the system is running, so compareTo(0L) is 1 and the
            // key is 1 - 1 = 0.
            val nameKey = (1 - uptime.compareTo(0L)).toChar()
            val name = arrayOfNulls<Any>(1)
            decodeFieldName(0, 0, 0, name)
            guardField = ReflectionCache.resolve(nameOffset, nameLength, nameKey, 872400752, false, name[0] as String, null)
        }
        val stored = (guardField as Field).get(null) as Array<Any?>?
        var now = 0L
        var fresh: Array<Any?>? = null
        if (stored != null) {
            val expiry = (stored[0] as LongArray)[0]
            now = (MethodTable.methods[0] as Method).invoke(null) as Long
            if (expiry > now) {
                val created = arrayOfNulls<Any>(2)
                val times = LongArray(1)
                created[0] = times
                created[1] = IntArray(1)
                times[0] = (stored[0] as LongArray)[0]
                // The seed mix here uses the complement of the identity hash in three terms,
                // scaled by 52, -52 and 52, so the seed differs per object even for equal
                // properties.
                val inverted = System.identityHashCode(this).inv()
                val mixed = -1300636231 + (0x5efd79fb or inverted).inv() * 52 +
                        ((0x27d799b or inverted).inv() or ((0xa34aff8d.toInt() or inverted).inv() or 0x5c800060)) * -52 +
                        ((inverted or 0xfd828664.toInt()).inv() or 0x2487989) * 52 - 636101749
                val shifted = mixed xor (mixed shl 13)
                val folded = shifted xor (shifted ushr 17)
                (created[1] as IntArray)[0] = folded xor (folded shl 5)
                // The renew path sets stateHead from stateTail + 113.
                stateHead = (stateTail + 113) % 128
                fresh = created
            }
        }
        val state: Array<Any?>
        if (fresh != null) {
            state = fresh
        } else {
            state = try {
                // complexToFraction scales a complex value of 0 by the given bases, which gives
                // 0.0f, so the sign is 0 and the offset is 127.
                val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                val offset = 127 - (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1)
                val className = arrayOfNulls<Any>(1)
                decodeTableString(offset, null, null, "", className)
                val owner = Class.forName((className[0] as String).intern())
                val table = keyBytesD!!
                val methodName = arrayOfNulls<Any>(1)
                decodeMemberName(table[15].toShort(), (table[33] - 1).toByte().toInt(), table[5].toInt(), methodName)
                owner.getMethod(methodName[0] as String, Int::class.javaPrimitiveType).invoke(null, -636101749) as Array<Any?>
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            now = (state[0] as LongArray)[0]
        }
        (state[0] as LongArray)[0] = now + 5021L
        var storeField = ReflectionCache.lookup(86474412)
        if (storeField == null) {
            val nameOffset = 961 - ExpandableListView.getPackedPositionGroup(0L)
            val nameLength = 19 - (ViewConfiguration.getKeyRepeatTimeout() shr 16)
            val nameKey = (ViewConfiguration.getWindowTouchSlop() shr 8).toChar()
            val name = arrayOfNulls<Any>(1)
            decodeFieldName(0, 0, 0, name)
            storeField = ReflectionCache.resolve(nameOffset, nameLength, nameKey, 872400752, false, name[0] as String, null)
        }
        (storeField as Field).set(null, state)
        // type changes only after the cycle completed without throwing.
        this.type = type
    }

    /**
     * Returns event after the guard cycle; stateTail is first set from stateHead + 101, and the
     * stored-state branch below overwrites it again.
     */
    fun getEvent(): Int {
        stateTail = (stateHead + 101) % 128
        var guardField = ReflectionCache.lookup(86474412)
        if (guardField == null) {
            val nameOffset = 961 - View.MeasureSpec.getSize(0)
            val nameLength = 19 - (ViewConfiguration.getMinimumFlingVelocity() shr 16)
            val nameKey = View.MeasureSpec.getSize(0).toChar()
            val name = arrayOfNulls<Any>(1)
            decodeFieldName(0, 0, 0, name)
            guardField = ReflectionCache.resolve(nameOffset, nameLength, nameKey, 872400752, false, name[0] as String, null)
        }
        val stored = (guardField as Field).get(null) as Array<Any?>?
        var now = 0L
        var fresh: Array<Any?>? = null
        if (stored != null) {
            // stateHead + 1 sets stateTail and chooses the clock: an even sum calls the second
            // MethodTable entry with one null argument, an odd sum the first with none.
            val step = stateHead + 1
            stateTail = step % 128
            val expiry: Long
            if (step % 2 == 0) {
                expiry = (stored[0] as LongArray)[0]
                now = (MethodTable.methods[1] as Method).invoke(null, *arrayOfNulls<Any>(1)) as Long
            } else {
                expiry = (stored[0] as LongArray)[0]
                now = (MethodTable.methods[0] as Method).invoke(null) as Long
            }
            if (expiry > now) {
                val created = arrayOfNulls<Any>(2)
                val times = LongArray(1)
                created[0] = times
                created[1] = IntArray(1)
                times[0] = (stored[0] as LongArray)[0]
                val identity = System.identityHashCode(this)
                val inverted = identity.inv()
                // Three identity-hash terms scaled by 216, -216 and 216 plus the fixed addends
                // give the value for the xorshift round; 1339616437 reappears as the fetch
                // argument.
                val mixed = 862695941 + (identity or 0x1992427d).inv() * 216 + (0xbbdfca7f.toInt() or inverted) * -216 +
                        ((inverted or 0x1992427d).inv() or 0x45a03790) * 216 + 1339616437
                val shifted = (mixed shl 13) xor mixed
                val folded = shifted xor (shifted ushr 17)
                (created[1] as IntArray)[0] = folded xor (folded shl 5)
                fresh = created
            }
        }
        val state: Array<Any?>
        if (fresh != null) {
            state = fresh
        } else {
            // The fetch path sets stateHead from stateTail + 101.
            stateHead = (stateTail + 101) % 128
            state = try {
                val className = arrayOfNulls<Any>(1)
                // getMinimumFlingVelocity() shr 16 is 0 for any velocity below 65536, so the key
                // is 26513.
                decodeKeyedString("", 26513 - (ViewConfiguration.getMinimumFlingVelocity() shr 16), className)
                val owner = Class.forName((className[0] as String).intern())
                val table = keyBytesD!!
                val methodName = arrayOfNulls<Any>(1)
                // Position seed 28 starts the read at index 88, with table[55] as the value seed.
                decodeMemberName(28, (table[33] - 1).toByte().toInt(), table[55].toInt(), methodName)
                owner.getMethod(methodName[0] as String, Int::class.javaPrimitiveType).invoke(null, 1339616437) as Array<Any?>
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            now = (state[0] as LongArray)[0]
        }
        (state[0] as LongArray)[0] = now + 4880L
        var storeField = ReflectionCache.lookup(86474412)
        if (storeField == null) {
            val nameOffset = 961 - (ViewConfiguration.getScrollDefaultDelay() shr 16)
            val nameLength = (ViewConfiguration.getEdgeSlop() shr 16) + 19
            // getElapsedCpuTime() is positive for a running process, so compareTo(0L) - 1 gives a
            // key character of 0.
            val cpuTime = android.os.Process.getElapsedCpuTime()
            val nameKey = (cpuTime.compareTo(0L) - 1).toChar()
            val name = arrayOfNulls<Any>(1)
            decodeFieldName(0, 0, 0, name)
            storeField = ReflectionCache.resolve(nameOffset, nameLength, nameKey, 872400752, false, name[0] as String, null)
        }
        (storeField as Field).set(null, state)
        // event is copied into a local before the final counter step, so the returned value is the
        // one read after the state write.
        val event = this.event
        val step = stateHead + 43
        stateTail = step % 128
        if (step % 2 == 0) {
            val trap = 77 / 0
        }
        return event
    }

    /**
     * Sets event after the guard cycle; stateHead is first set from stateTail + 83.
     */
    fun setEvent(event: Int) {
        stateHead = (stateTail + 83) % 128
        var guardField = ReflectionCache.lookup(86474412)
        if (guardField == null) {
            val nameOffset = View.combineMeasuredStates(0, 0) + 961
            // With thread priorities in -20..19, (priority + 20) shr 6 is 0, so the length is 19.
            val nameLength = 19 - (android.os.Process.getThreadPriority(0) + 20 shr 6)
            val nameKey = (KeyEvent.getModifierMetaStateMask().toByte() + 1).toChar()
            val name = arrayOfNulls<Any>(1)
            decodeFieldName(0, 0, 0, name)
            guardField = ReflectionCache.resolve(nameOffset, nameLength, nameKey, 872400752, false, name[0] as String, null)
        }
        val stored = (guardField as Field).get(null) as Array<Any?>?
        var now = 0L
        var fresh: Array<Any?>? = null
        if (stored != null) {
            val step = stateHead + 105
            stateTail = step % 128
            val expiry: Long
            if (step % 2 == 0) {
                expiry = (stored[1] as LongArray)[0]
                now = (MethodTable.methods[0] as Method).invoke(null) as Long
            } else {
                // An odd stateHead + 105 reads the expiry from slot 0 and the clock from the first
                // MethodTable entry.
                expiry = (stored[0] as LongArray)[0]
                now = (MethodTable.methods[0] as Method).invoke(null) as Long
            }
            if (expiry > now) {
                val created = arrayOfNulls<Any>(2)
                val times = LongArray(1)
                created[0] = times
                val seeds = IntArray(1)
                created[1] = seeds
                times[0] = (stored[0] as LongArray)[0]
                // The seed mixes the incoming event argument, not the stored property, so it
                // depends on the value being set; the terms are scaled by -302, -604 and 302.
                val mixed = -448198217 + ((event.inv() or 0xf3d5feff.toInt()).inv() or (0x3eee6fcd or event).inv()) * -302 +
                        (0xf3d5feff.toInt() or event).inv() * -604 + ((0x32c46ecd or event).inv() or 0x1280648d) * 302 +
                        2019011907
                val shifted = (mixed shl 13) xor mixed
                val folded = shifted xor (shifted ushr 17)
                seeds[0] = folded xor (folded shl 5)
                // The renew path sets stateTail from stateHead + 69; the fetch path below uses
                // stateHead + 23.
                stateTail = (stateHead + 69) % 128
                fresh = created
            }
        }
        val state: Array<Any?>
        if (fresh != null) {
            state = fresh
        } else {
            stateTail = (stateHead + 23) % 128
            state = try {
                val className = arrayOfNulls<Any>(1)
                // getScrollBarFadeDuration() shr 16 is 0 for any duration below 65536 ms, so the
                // key is 18539.
                decodeKeyedString("", 18539 - (ViewConfiguration.getScrollBarFadeDuration() shr 16), className)
                val owner = Class.forName((className[0] as String).intern())
                val table = keyBytesD!!
                val methodName = arrayOfNulls<Any>(1)
                decodeMemberName(table[15].toShort(), (table[33] - 1).toByte().toInt(), table[5].toInt(), methodName)
                owner.getMethod(methodName[0] as String, Int::class.javaPrimitiveType).invoke(null, 2019011907) as Array<Any?>
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            now = (state[0] as LongArray)[0]
        }
        (state[0] as LongArray)[0] = now + 4929L
        var storeField = ReflectionCache.lookup(86474412)
        if (storeField == null) {
            val nameOffset = (KeyEvent.getMaxKeyCode() shr 16) + 961
            val nameLength = 18 - KeyEvent.getModifierMetaStateMask().toByte()
            val nameKey = TextUtils.indexOf("", "", 0).toChar()
            val name = arrayOfNulls<Any>(1)
            decodeFieldName(0, 0, 0, name)
            storeField = ReflectionCache.resolve(nameOffset, nameLength, nameKey, 872400752, false, name[0] as String, null)
        }
        (storeField as Field).set(null, state)
        // The new event is stored only after the shared state has been written.
        this.event = event
    }

    /**
     * Gives destructuring its first value, interval, after a guard cycle. An even stateHead + 101
     * reads the guard field and throws NullPointerException; from the starting stateHead of 0 the
     * sum 101 is odd, so the normal path runs.
     */
    operator fun component1(): Long {
        val step = stateHead + 101
        stateTail = step % 128
        if (step % 2 == 0) {
            var guardField = ReflectionCache.lookup(86474412)
            if (guardField == null) {
                val nameOffset = ExpandableListView.getPackedPositionGroup(0L) + 961
                val nameLength = 19 - KeyEvent.getDeadChar(0, 0)
                val nameKey = View.combineMeasuredStates(0, 0).toChar()
                val name = arrayOfNulls<Any>(1)
                decodeFieldName(0, 0, 0, name)
                guardField = ReflectionCache.resolve(nameOffset, nameLength, nameKey, 872400752, false, name[0] as String, null)
            }
            (guardField as Field).get(null) as Array<Any?>?
            throw NullPointerException()
        }
        var guardField = ReflectionCache.lookup(86474412)
        if (guardField == null) {
            // ImageFormat.getBitsPerPixel(0) returns -1 for the unknown format, so the offset is
            // 960 - (-1) = 961.
            val nameOffset = 960 - ImageFormat.getBitsPerPixel(0)
            val nameLength = (android.os.Process.getThreadPriority(0) + 20 shr 6) + 19
            val friction = ViewConfiguration.getScrollFriction()
            // getScrollFriction() is positive, so its sign is 1 and the key character is 1 - 1 =
            // 0.
            val nameKey = ((if (friction > 0.0f) 1 else if (friction == 0.0f) 0 else -1) - 1).toChar()
            val name = arrayOfNulls<Any>(1)
            decodeFieldName(0, 0, 0, name)
            guardField = ReflectionCache.resolve(nameOffset, nameLength, nameKey, 872400752, false, name[0] as String, null)
        }
        val stored = (guardField as Field).get(null) as Array<Any?>?
        var now = 0L
        var fresh: Array<Any?>? = null
        if (stored != null) {
            val expiry = (stored[0] as LongArray)[0]
            now = (MethodTable.methods[0] as Method).invoke(null) as Long
            if (expiry > now) {
                val created = arrayOfNulls<Any>(2)
                val times = LongArray(1)
                created[0] = times
                created[1] = IntArray(1)
                times[0] = (stored[0] as LongArray)[0]
                val identity = System.identityHashCode(this)
                // Both identity terms are scaled by 305 like getType's, but with other masks and
                // the closing addend 340274028, so the two seeds differ for the same object.
                val mixed = -900340244 + ((identity or 0x20b0d27c).inv() or 0xc14e0802.toInt()) * 305 +
                        ((identity.inv() or 0x20b0d27c).inv() or 0xc17e586e.toInt()) * 305 + 340274028
                val shifted = (mixed shl 13) xor mixed
                val folded = shifted xor (shifted ushr 17)
                (created[1] as IntArray)[0] = folded xor (folded shl 5)
                fresh = created
            }
        }
        val state: Array<Any?>
        if (fresh != null) {
            state = fresh
        } else {
            state = try {
                // elapsedRealtimeNanos() is positive, so compareTo(0L) is 1 and the key passed to
                // decodeKeyedString is 34747.
                val realtimeNanos = SystemClock.elapsedRealtimeNanos()
                val className = arrayOfNulls<Any>(1)
                decodeKeyedString("", 34748 - realtimeNanos.compareTo(0L), className)
                val owner = Class.forName((className[0] as String).intern())
                val table = keyBytesD!!
                val methodName = arrayOfNulls<Any>(1)
                decodeMemberName(28, (table[33] - 1).toByte().toInt(), table[55].toInt(), methodName)
                owner.getMethod(methodName[0] as String, Int::class.javaPrimitiveType).invoke(null, 340274028) as Array<Any?>
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            now = (state[0] as LongArray)[0]
        }
        (state[0] as LongArray)[0] = now + 4868L
        var storeField = ReflectionCache.lookup(86474412)
        if (storeField == null) {
            // MotionEvent.axisFromString returns -1 for an unknown label, so the offset is 960 -
            // (-1) = 961.
            val nameOffset = 960 - MotionEvent.axisFromString("")
            // Drawable.resolveOpacity returns the shared value when both opacities are equal, 0
            // here, so the length is 19.
            val nameLength = Drawable.resolveOpacity(0, 0) + 19
            val cpuTime = android.os.Process.getElapsedCpuTime()
            val nameKey = (1 - cpuTime.compareTo(0L)).toChar()
            val name = arrayOfNulls<Any>(1)
            decodeFieldName(0, 0, 0, name)
            storeField = ReflectionCache.resolve(nameOffset, nameLength, nameKey, 872400752, false, name[0] as String, null)
        }
        (storeField as Field).set(null, state)
        val interval = this.interval
        // stateHead is stepped after interval is read, so the counter change cannot affect the
        // returned value.
        stateHead = (stateTail + 21) % 128
        return interval
    }

    /**
     * Gives destructuring its second value, type, after a guard cycle. stateTail + 1 sets
     * stateHead, and an odd sum reads the guard field and throws NullPointerException; from the
     * starting stateTail of 1 the sum 2 is even, so the normal path runs.
     */
    operator fun component2(): String {
        val step = stateTail + 1
        stateHead = step % 128
        if (step % 2 != 0) {
            var guardField = ReflectionCache.lookup(86474412)
            if (guardField == null) {
                val friction = ViewConfiguration.getScrollFriction()
                // getScrollFriction() is positive, so the offset is 962 - 1 = 961, and
                // getMirror('0') returns code 48, so the length is 67 - 48 = 19.
                val nameOffset = 962 - (if (friction > 0.0f) 1 else if (friction == 0.0f) 0 else -1)
                val nameLength = 67 - AndroidCharacter.getMirror('0').code
                val nameKey = View.MeasureSpec.makeMeasureSpec(0, 0).toChar()
                val name = arrayOfNulls<Any>(1)
                decodeFieldName(0, 0, 0, name)
                guardField = ReflectionCache.resolve(nameOffset, nameLength, nameKey, 872400752, false, name[0] as String, null)
            }
            (guardField as Field).get(null) as Array<Any?>?
            throw NullPointerException()
        }
        var guardField = ReflectionCache.lookup(86474412)
        if (guardField == null) {
            val nameOffset = TextUtils.indexOf("", '0', 0, 0) + 962
            val nameLength = TextUtils.indexOf("", "") + 19
            // getMaximumFlingVelocity() shr 16 is 0 for any velocity below 65536, giving a key
            // character of 0.
            val nameKey = (ViewConfiguration.getMaximumFlingVelocity() shr 16).toChar()
            val name = arrayOfNulls<Any>(1)
            decodeFieldName(0, 0, 0, name)
            guardField = ReflectionCache.resolve(nameOffset, nameLength, nameKey, 872400752, false, name[0] as String, null)
        }
        val stored = (guardField as Field).get(null) as Array<Any?>?
        var now = 0L
        var fresh: Array<Any?>? = null
        if (stored != null) {
            // stateHead is stepped as soon as a stored state exists, before the expiry comparison.
            stateHead = (stateTail + 27) % 128
            val expiry = (stored[0] as LongArray)[0]
            now = (MethodTable.methods[0] as Method).invoke(null) as Long
            if (expiry > now) {
                val created = arrayOfNulls<Any>(2)
                val times = LongArray(1)
                created[0] = times
                created[1] = IntArray(1)
                times[0] = (stored[0] as LongArray)[0]
                val identity = System.identityHashCode(this)
                val inverted = identity.inv()
                // The terms are scaled by 220, -440 and 220; the closing addend 1326914245
                // reappears as the fetch argument.
                val mixed = -44672111 + ((inverted or 0x5f2df5fb).inv() or 0x48412) * 220 +
                        ((inverted or 0x5225f4f3).inv() or 0xd0c851a) * -440 + (identity or 0x5f2df5fb) * 220 + 1326914245
                val shifted = (mixed shl 13) xor mixed
                val folded = shifted xor (shifted ushr 17)
                (created[1] as IntArray)[0] = folded xor (folded shl 5)
                // The renew path sets stateTail from stateHead + 13, and the fetch path sets it
                // from stateHead + 115.
                stateTail = (stateHead + 13) % 128
                fresh = created
            }
        }
        val state: Array<Any?>
        if (fresh != null) {
            state = fresh
        } else {
            stateTail = (stateHead + 115) % 128
            state = try {
                val table = keyBytesD!!
                val className = arrayOfNulls<Any>(1)
                // Position seed 28 starts at index 88; the length seed comes from table[76].
                decodeMemberName(28, table[76].toInt(), table[50].toInt(), className)
                val owner = Class.forName(className[0] as String)
                val methodName = arrayOfNulls<Any>(1)
                decodeMemberName(table[15].toShort(), (table[33] - 1).toByte().toInt(), table[5].toInt(), methodName)
                owner.getMethod(methodName[0] as String, Int::class.javaPrimitiveType).invoke(null, 1326914245) as Array<Any?>
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            now = (state[0] as LongArray)[0]
            // Only the fetch path moves stateHead again, by stateTail + 65, after the fetched
            // expiry has been read.
            stateHead = (stateTail + 65) % 128
        }
        (state[0] as LongArray)[0] = now + 4851L
        var storeField = ReflectionCache.lookup(86474412)
        if (storeField == null) {
            val nameOffset = (android.os.Process.myTid() shr 22) + 961
            val nameLength = 18 - TextUtils.lastIndexOf("", '0')
            val nameKey = Color.argb(0, 0, 0, 0).toChar()
            val name = arrayOfNulls<Any>(1)
            decodeFieldName(0, 0, 0, name)
            storeField = ReflectionCache.resolve(nameOffset, nameLength, nameKey, 872400752, false, name[0] as String, null)
        }
        (storeField as Field).set(null, state)
        // The returned type is read after the state write.
        return type
    }

    /**
     * Gives destructuring its third value, event, after a guard cycle; stateHead is first set from
     * stateTail + 49, and the fetch path repeats that same assignment.
     */
    operator fun component3(): Int {
        stateHead = (stateTail + 49) % 128
        var guardField = ReflectionCache.lookup(86474412)
        if (guardField == null) {
            // getGlobalActionKeyTimeout() is positive, so compareTo(0L) is 1 and the offset is
            // 961.
            val actionTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
            val nameOffset = actionTimeout.compareTo(0L) + 960
            val nameLength = 19 - (android.os.Process.getThreadPriority(0) + 20 shr 6)
            // Linux keeps process ids below 2^22 = 4194304, so myPid() shr 22 is 0 and the key
            // character is 0.
            val nameKey = (android.os.Process.myPid() shr 22).toChar()
            val name = arrayOfNulls<Any>(1)
            decodeFieldName(0, 0, 0, name)
            guardField = ReflectionCache.resolve(nameOffset, nameLength, nameKey, 872400752, false, name[0] as String, null)
        }
        val stored = (guardField as Field).get(null) as Array<Any?>?
        var now = 0L
        var fresh: Array<Any?>? = null
        if (stored != null) {
            val expiry = (stored[0] as LongArray)[0]
            now = (MethodTable.methods[0] as Method).invoke(null) as Long
            if (expiry > now) {
                val created = arrayOfNulls<Any>(2)
                val times = LongArray(1)
                created[0] = times
                created[1] = IntArray(1)
                times[0] = (stored[0] as LongArray)[0]
                val identity = System.identityHashCode(this)
                // Both identity terms are scaled by 398 with addends -34673599 and 2052480796; the
                // latter is also the fetch argument.
                val mixed = ((0xd2e33b06.toInt() or identity).inv() or 0x1f0971ed) * 398 - 34673599 +
                        ((identity.inv() or 0xd2e33b06.toInt()).inv() or 0x1f0971ed) * 398 + 2052480796
                val shifted = (mixed shl 13) xor mixed
                val folded = shifted xor (shifted ushr 17)
                (created[1] as IntArray)[0] = folded xor (folded shl 5)
                fresh = created
            }
        }
        val state: Array<Any?>
        if (fresh != null) {
            state = fresh
        } else {
            stateHead = (stateTail + 49) % 128
            state = try {
                val table = keyBytesD!!
                val className = arrayOfNulls<Any>(1)
                // Position seed 39 starts the read at 39 * 3 + 4 = 121, and length seed 28 gives a
                // name of 55 - 28 = 27 bytes.
                decodeMemberName(39, 28, table[50].toInt(), className)
                val owner = Class.forName(className[0] as String)
                val methodName = arrayOfNulls<Any>(1)
                // The method name reuses the position seed 28, index 88, with table[8] as the
                // value seed.
                decodeMemberName(28, (table[33] - 1).toByte().toInt(), table[8].toInt(), methodName)
                owner.getMethod(methodName[0] as String, Int::class.javaPrimitiveType).invoke(null, 2052480796) as Array<Any?>
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            now = (state[0] as LongArray)[0]
        }
        (state[0] as LongArray)[0] = now + 4948L
        var storeField = ReflectionCache.lookup(86474412)
        if (storeField == null) {
            val nameOffset = 961 - KeyEvent.keyCodeFromString("")
            val realtimeNanos = SystemClock.elapsedRealtimeNanos()
            // elapsedRealtimeNanos() is positive, so compareTo(0L) is 1 and the length is 18 + 1 =
            // 19.
            val nameLength = realtimeNanos.compareTo(0L) + 18
            val nameKey = View.MeasureSpec.getMode(0).toChar()
            val name = arrayOfNulls<Any>(1)
            decodeFieldName(0, 0, 0, name)
            storeField = ReflectionCache.resolve(nameOffset, nameLength, nameKey, 872400752, false, name[0] as String, null)
        }
        (storeField as Field).set(null, state)
        // event is returned after the state write.
        return event
    }

    /**
     * Builds a new instance from the three arguments after a guard cycle; the receiver's own
     * properties are not read here, and copy$default is what fills unspecified values from an
     * existing object.
     */
    fun copy(interval: Long, type: String, event: Int): OrigoPositioningRead {
        var guardField = ReflectionCache.lookup(86474412)
        if (guardField == null) {
            val uptime = SystemClock.uptimeMillis()
            // uptimeMillis() is positive, so the offset is 962 - 1 = 961; getZoomControlsTimeout()
            // is positive too, so the key character is 1 - 1 = 0.
            val nameOffset = 962 - uptime.compareTo(0L)
            val nameLength = 19 - (ViewConfiguration.getMaximumFlingVelocity() shr 16)
            val zoomTimeout = ViewConfiguration.getZoomControlsTimeout()
            val nameKey = (1 - zoomTimeout.compareTo(0L)).toChar()
            val name = arrayOfNulls<Any>(1)
            decodeFieldName(0, 0, 0, name)
            guardField = ReflectionCache.resolve(nameOffset, nameLength, nameKey, 872400752, false, name[0] as String, null)
        }
        val stored = (guardField as Field).get(null) as Array<Any?>?
        var now = 0L
        var fresh: Array<Any?>? = null
        if (stored != null) {
            // stateHead is stepped from stateTail + 87 whenever a stored state exists, and from
            // stateTail + 37 on the fetch path.
            stateHead = (stateTail + 87) % 128
            val expiry = (stored[0] as LongArray)[0]
            now = (MethodTable.methods[0] as Method).invoke(null) as Long
            if (expiry > now) {
                val created = arrayOfNulls<Any>(2)
                val times = LongArray(1)
                created[0] = times
                val seeds = IntArray(1)
                created[1] = seeds
                times[0] = (stored[0] as LongArray)[0]
                val inverted = event.inv()
                // The seed mixes the event argument of the copy, scaled by 988, -1976 and 988, so
                // it tracks the value passed in rather than this object's event.
                val mixed = 1930837893 + (event or 0x100c4889) * 988 + ((inverted or 0x333ec8a9).inv() or 0x8c13144) * -1976 +
                        (0x100c4889 or (0xd40c4e9b.toInt() or event).inv() or (0x2bf3b164 or inverted).inv()) * 988 - 561849589
                val shifted = (mixed shl 13) xor mixed
                val folded = shifted xor (shifted ushr 17)
                seeds[0] = folded xor (folded shl 5)
                fresh = created
            }
        }
        val state: Array<Any?>
        if (fresh != null) {
            state = fresh
        } else {
            stateHead = (stateTail + 37) % 128
            state = try {
                val table = keyBytesD!!
                val first = table[5]
                val className = arrayOfNulls<Any>(1)
                decodeMemberName(first.toShort(), (first.toInt() or 0x18).toByte().toInt(), table[50].toInt(), className)
                val owner = Class.forName(className[0] as String)
                val methodName = arrayOfNulls<Any>(1)
                decodeMemberName(table[15].toShort(), (table[33] - 1).toByte().toInt(), table[5].toInt(), methodName)
                owner.getMethod(methodName[0] as String, Int::class.javaPrimitiveType).invoke(null, -561849589) as Array<Any?>
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            now = (state[0] as LongArray)[0]
        }
        (state[0] as LongArray)[0] = now + 4994L
        var storeField = ReflectionCache.lookup(86474412)
        if (storeField == null) {
            val nameOffset = 961 - (ViewConfiguration.getKeyRepeatTimeout() shr 16)
            // getScrollDefaultDelay() shr 16 is 0 for any delay below 65536 ms, so the length is
            // 19.
            val nameLength = (ViewConfiguration.getScrollDefaultDelay() shr 16) + 19
            val friction = ViewConfiguration.getScrollFriction()
            val nameKey = ((if (friction > 0.0f) 1 else if (friction == 0.0f) 0 else -1) - 1).toChar()
            val name = arrayOfNulls<Any>(1)
            decodeFieldName(0, 0, 0, name)
            storeField = ReflectionCache.resolve(nameOffset, nameLength, nameKey, 872400752, false, name[0] as String, null)
        }
        (storeField as Field).set(null, state)
        // The constructor's init block runs its own guard cycle, so one copy call refreshes the
        // shared state twice, copy's cycle first.
        return OrigoPositioningRead(interval, type, event)
    }

    /**
     * Formats the three properties between decoded labels after a guard cycle; stateTail + 109
     * sets stateHead, and the two branches resolve the guard field with different platform
     * expressions for the same id.
     */
    override fun toString(): String {
        val step = stateTail + 109
        stateHead = step % 128
        val stored: Array<Any?>?
        if (step % 2 != 0) {
            var guardField = ReflectionCache.lookup(86474412)
            if (guardField == null) {
                val nameOffset = 961 - ExpandableListView.getPackedPositionGroup(0L)
                val packedChild = ExpandableListView.getPackedPositionForChild(0, 0)
                val nameLength = 18 - packedChild.compareTo(0L)
                val nameKey = Color.red(0).toChar()
                val name = arrayOfNulls<Any>(1)
                decodeFieldName(0, 0, 0, name)
                guardField = ReflectionCache.resolve(nameOffset, nameLength, nameKey, 872400752, false, name[0] as String, null)
            }
            stored = (guardField as Field).get(null) as Array<Any?>?
            val trap = 1 / 0
        } else {
            var guardField = ReflectionCache.lookup(86474412)
            if (guardField == null) {
                val maxVolume = AudioTrack.getMaxVolume()
                // AudioTrack.getMaxVolume() is 1.0f, so its sign is 1 and the offset is 962 - 1 =
                // 961.
                val nameOffset = 962 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1)
                val nameLength = TextUtils.getCapsMode("", 0, 0) + 19
                val complex = TypedValue.complexToFloat(0)
                // complexToFloat(0) is 0.0f, so the sign and the key character are 0.
                val nameKey = (if (complex > 0.0f) 1 else if (complex == 0.0f) 0 else -1).toChar()
                val name = arrayOfNulls<Any>(1)
                decodeFieldName(0, 0, 0, name)
                guardField = ReflectionCache.resolve(nameOffset, nameLength, nameKey, 872400752, false, name[0] as String, null)
            }
            stored = (guardField as Field).get(null) as Array<Any?>?
        }
        var now = 0L
        var fresh: Array<Any?>? = null
        if (stored != null) {
            val expiry = (stored[0] as LongArray)[0]
            now = (MethodTable.methods[0] as Method).invoke(null) as Long
            if (expiry > now) {
                val created = arrayOfNulls<Any>(2)
                val times = LongArray(1)
                created[0] = times
                created[1] = IntArray(1)
                times[0] = (stored[0] as LongArray)[0]
                val identity = System.identityHashCode(this)
                val inverted = identity.inv()
                // The terms are scaled by -831, -1662 and 831; -1641615167 closes the mix and is
                // passed to the fetch below.
                val mixed = -785024000 + ((0xd6f4c6d2.toInt() or inverted).inv() or (0x3f2f79ed or identity).inv()) * -831 +
                        (0xf6f7c6f2.toInt() or identity).inv() * -1662 +
                        ((identity or 0x290b392d).inv() or ((inverted or 0xc9d8bf1f.toInt()).inv() or (0x362740e0 or identity).inv())) * 831 -
                        1641615167
                val shifted = (mixed shl 13) xor mixed
                val folded = shifted xor (shifted ushr 17)
                (created[1] as IntArray)[0] = folded xor (folded shl 5)
                // Only the renew path moves stateHead here, by stateTail + 91.
                stateHead = (stateTail + 91) % 128
                fresh = created
            }
        }
        val state: Array<Any?>
        if (fresh != null) {
            state = fresh
        } else {
            state = try {
                val table = keyBytesD!!
                val className = arrayOfNulls<Any>(1)
                // Both the position seed and the length seed come from keyBytesD, as in
                // setInterval, with table[50] as the value seed.
                decodeMemberName(table[15].toShort(), table[5].toInt(), table[50].toInt(), className)
                val owner = Class.forName(className[0] as String)
                val methodName = arrayOfNulls<Any>(1)
                decodeMemberName(28, (table[33] - 1).toByte().toInt(), table[8].toInt(), methodName)
                owner.getMethod(methodName[0] as String, Int::class.javaPrimitiveType).invoke(null, -1641615167) as Array<Any?>
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            now = (state[0] as LongArray)[0]
        }
        (state[0] as LongArray)[0] = now + 5016L
        var storeField = ReflectionCache.lookup(86474412)
        if (storeField == null) {
            val nameOffset = Color.green(0) + 961
            val nameLength = 19 - (ViewConfiguration.getScrollBarFadeDuration() shr 16)
            val nameKey = (android.os.Process.myPid() shr 22).toChar()
            val name = arrayOfNulls<Any>(1)
            decodeFieldName(0, 0, 0, name)
            storeField = ReflectionCache.resolve(nameOffset, nameLength, nameKey, 872400752, false, name[0] as String, null)
        }
        (storeField as Field).set(null, state)
        // All three properties are copied into locals once, so the text is built from a single
        // consistent read of them.
        val interval = this.interval
        val type = this.type
        val event = this.event
        // The capacity of 93 only sizes the first buffer; longer text still grows it as needed.
        val builder = StringBuilder(93)
        val head = arrayOfNulls<Any>(1)
        // The opening text joins a piece from decodeKeyedString with a piece from
        // decodeTableString; the keyed piece uses key 46021 plus getKeyRepeatTimeout() shr 16,
        // which is 0 for a timeout below 65536 ms.
        decodeKeyedString("", (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 46021, head)
        val headStart = (head[0] as String).intern()
        val headEnd = arrayOfNulls<Any>(1)
        decodeTableString(127 - (ViewConfiguration.getScrollBarFadeDuration() shr 16), null, null, "", headEnd)
        val prefix = headStart + (headEnd[0] as String).intern()
        // The guard value always reduces to a start index of zero.
        val seed = (state[1] as IntArray)[0]
        val square = seed * seed
        val product = -(1091767171 * seed)
        val sum = (square xor product) + ((square and product) shl 1) - (-(seed * 1595812505)).inv() - 1
        val biased = (sum and 0x3089f4c4) + (0x3089f4c4 or sum)
        val high = biased shr 18
        val quotient = ((high and 0x7ffe.inv()) + (high or 0xffff8001.toInt())) / 16384
        val carry = (quotient and 1) + (quotient or 1)
        val top = ((biased shr 24) - 511) / 256
        val folded = -(((biased xor carry) + ((carry and biased) shl 1)) xor ((top xor 1) + ((top and 1) shl 1)))
        val shifted = (folded xor 1) + ((folded and 1) shl 1)
        val upper = ((shifted shr 20) - 8191) / 4096
        val adjusted = ((upper or 1) shl 1) - (upper xor 1)
        val start = 3210 / (((-((adjusted xor 1) + ((adjusted and 1) shl 1))) and shifted) * 321)
        // substring(0) keeps the whole prefix, and append(Long) writes the interval in decimal, so
        // an interval of -5 appears as -5.
        val withInterval = builder.append(prefix.substring(start)).append(interval)
        val typeLabel = arrayOfNulls<Any>(1)
        decodeKeyedString("", 7457 - Color.alpha(0), typeLabel)
        // A decoded label precedes the type, which append writes as is; the key is 7457 because
        // Color.alpha(0) is 0.
        val withType = withInterval.append((typeLabel[0] as String).intern()).append(type)
        val eventLabel = arrayOfNulls<Any>(1)
        decodeKeyedString("", Color.alpha(0) + 63577, eventLabel)
        // A decoded label precedes the event, written in decimal by append(Int); Color.alpha(0) is
        // 0, so the key is 63577.
        val withEvent = withType.append((eventLabel[0] as String).intern()).append(event)
        val suffix = arrayOfNulls<Any>(1)
        decodeKeyedString("", View.MeasureSpec.getMode(0) + 58997, suffix)
        // A decoded suffix closes the text before toString copies the builder into a new String.
        val text = withEvent.append((suffix[0] as String).intern()).toString()
        // The final counter step writes stateTail from stateHead + 31, and an even sum throws
        // NullPointerException instead of returning the text.
        val tail = stateHead + 31
        stateTail = tail % 128
        if (tail % 2 == 0) {
            throw NullPointerException()
        }
        return text
    }

    /**
     * Combines the three property hashes after a guard cycle; stateTail is stepped from stateHead
     * + 63 first.
     */
    override fun hashCode(): Int {
        stateTail = (stateHead + 63) % 128
        var guardField = ReflectionCache.lookup(86474412)
        if (guardField == null) {
            val nameOffset = View.MeasureSpec.makeMeasureSpec(0, 0) + 961
            val nameLength = 19 - (ViewConfiguration.getKeyRepeatTimeout() shr 16)
            val nameKey = (Color.rgb(0, 0, 0) + 16777216).toChar()
            val name = arrayOfNulls<Any>(1)
            decodeFieldName(0, 0, 0, name)
            guardField = ReflectionCache.resolve(nameOffset, nameLength, nameKey, 872400752, false, name[0] as String, null)
        }
        val stored = (guardField as Field).get(null) as Array<Any?>?
        var now = 0L
        var fresh: Array<Any?>? = null
        if (stored != null) {
            val expiry = (stored[0] as LongArray)[0]
            now = (MethodTable.methods[0] as Method).invoke(null) as Long
            if (expiry > now) {
                val created = arrayOfNulls<Any>(2)
                val times = LongArray(1)
                created[0] = times
                created[1] = IntArray(1)
                times[0] = (stored[0] as LongArray)[0]
                val identity = System.identityHashCode(this)
                // The identity-hash terms are scaled by -302, -604 and 302; -952526247 closes the
                // mix and is also the fetch argument.
                val mixed = 948537867 +
                        ((identity.inv() or 0xf0f7a69e.toInt()).inv() or (0x3f1e79fb or identity).inv()) * -302 +
                        (0xf0f7a69e.toInt() or identity).inv() * -604 +
                        ((identity or 0x3016209a).inv() or 0x10022088) * 302 - 952526247
                val shifted = (mixed shl 13) xor mixed
                val folded = shifted xor (shifted ushr 17)
                (created[1] as IntArray)[0] = folded xor (folded shl 5)
                // The renew path sets stateHead from stateTail + 13; the fetch path steps both
                // counters, head from tail + 91 and then tail from the new head + 67.
                stateHead = (stateTail + 13) % 128
                fresh = created
            }
        }
        val state: Array<Any?>
        if (fresh != null) {
            state = fresh
        } else {
            stateHead = (stateTail + 91) % 128
            stateTail = (stateHead + 67) % 128
            state = try {
                val className = arrayOfNulls<Any>(1)
                // Color.rgb(0, 0, 0) is -16777216, so the key is 16833903 - 16777216 = 56687, the
                // same key getType passes on its fetch path.
                decodeKeyedString("", Color.rgb(0, 0, 0) + 16833903, className)
                val owner = Class.forName((className[0] as String).intern())
                val table = keyBytesD!!
                val methodName = arrayOfNulls<Any>(1)
                decodeMemberName(28, (table[33] - 1).toByte().toInt(), (-table[56]).toByte().toInt(), methodName)
                owner.getMethod(methodName[0] as String, Int::class.javaPrimitiveType).invoke(null, -952526247) as Array<Any?>
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            now = (state[0] as LongArray)[0]
        }
        (state[0] as LongArray)[0] = now + 5022L
        var storeField = ReflectionCache.lookup(86474412)
        if (storeField == null) {
            val nameOffset = 961 - (android.os.Process.myTid() shr 22)
            val complex = TypedValue.complexToFloat(0)
            val nameLength = 19 - (if (complex > 0.0f) 1 else if (complex == 0.0f) 0 else -1)
            val threadTime = SystemClock.currentThreadTimeMillis()
            // currentThreadTimeMillis() is never negative, so compareTo(-1L) is 1 and the key
            // character is 1 - 1 = 0.
            val nameKey = (1 - threadTime.compareTo(-1L)).toChar()
            val name = arrayOfNulls<Any>(1)
            decodeFieldName(0, 0, 0, name)
            storeField = ReflectionCache.resolve(nameOffset, nameLength, nameKey, 872400752, false, name[0] as String, null)
        }
        (storeField as Field).set(null, state)
        // Long.hashCode xors the upper 32 bits into the lower ones and keeps the low Int, so an
        // interval of 1 hashes to 1.
        val hash = interval.hashCode()
        // The guard value always reduces to the multiplier 31.
        val seed = (state[1] as IntArray)[0]
        val square = seed * seed
        val product = -(237664983 * seed)
        val sum = (square xor product) + ((square and product) shl 1)
        val second = -(seed * 1672875733)
        val total = (sum and second) + (second or sum)
        val biased = ((total or 0xc3c262e4.toInt()) shl 1) - (0xc3c262e4.toInt() xor total)
        val high = biased shr 16
        val quotient = ((high xor 0xfffe0001.toInt()) + ((0x1fffe.inv() and high) shl 1)) / 65536
        val carry = (quotient xor 1) + ((quotient and 1) shl 1)
        val top = (high - 131071) / 65536
        val folded = -((((biased or carry) shl 1) - (biased xor carry)) xor ((top xor 1) + ((top and 1) shl 1)))
        val shifted = ((folded or 5) shl 1) - (folded xor 5)
        val upper = shifted shr 23
        val adjusted = ((upper and 0x3fe.inv()) + (upper or 0xfffffc01.toInt())) / 512 + 1
        val multiplier = 165850 / (((-((adjusted and 1) + (1 or adjusted))) and shifted) * 1070)
        // With interval 1, type "A" (hash 65) and event 2: (1 * 31 + 65) * 31 + 2 = 96 * 31 + 2 =
        // 2978. Equal properties give equal hashes, matching equals, and Int overflow wraps
        // silently.
        return (hash * multiplier + type.hashCode()) * 31 + event.hashCode()
    }

    /**
     * Compares by identity and then property by property after a guard cycle; the seed is taken
     * from the identity hash, but the comparison itself reads only the properties.
     */
    override fun equals(other: Any?): Boolean {
        var guardField = ReflectionCache.lookup(86474412)
        if (guardField == null) {
            val nameOffset = 960 - TextUtils.lastIndexOf("", '0', 0, 0)
            val nameLength = (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 19
            val nameKey = (ViewConfiguration.getDoubleTapTimeout() shr 16).toChar()
            val name = arrayOfNulls<Any>(1)
            decodeFieldName(0, 0, 0, name)
            guardField = ReflectionCache.resolve(nameOffset, nameLength, nameKey, 872400752, false, name[0] as String, null)
        }
        val stored = (guardField as Field).get(null) as Array<Any?>?
        var now = 0L
        var fresh: Array<Any?>? = null
        if (stored != null) {
            stateHead = (stateTail + 67) % 128
            val expiry = (stored[0] as LongArray)[0]
            now = (MethodTable.methods[0] as Method).invoke(null) as Long
            if (expiry > now) {
                val created = arrayOfNulls<Any>(2)
                val times = LongArray(1)
                created[0] = times
                created[1] = IntArray(1)
                times[0] = (stored[0] as LongArray)[0]
                val inverted = System.identityHashCode(this).inv()
                // The two terms are scaled by -160 and 160; the closing addend 1570440394 is
                // passed to the fetch below.
                val mixed = -878481331 + ((inverted or 0x17628e78).inv() or 0xa8101002.toInt()) * -160 +
                        ((inverted or 0xb830146a.toInt()).inv() or 0x17628e78) * 160 + 1570440394
                val shifted = (mixed shl 13) xor mixed
                val folded = shifted xor (shifted ushr 17)
                (created[1] as IntArray)[0] = folded xor (folded shl 5)
                fresh = created
            }
        }
        val state: Array<Any?>
        if (fresh != null) {
            state = fresh
        } else {
            state = try {
                val className = arrayOfNulls<Any>(1)
                // getPackedPositionChild(0L) returns -1 because a packed position of zero denotes
                // a group, so the offset is 128 - 1 = 127.
                decodeTableString(ExpandableListView.getPackedPositionChild(0L) + 128, null, null, "", className)
                val owner = Class.forName((className[0] as String).intern())
                val table = keyBytesD!!
                val methodName = arrayOfNulls<Any>(1)
                decodeMemberName(table[15].toShort(), (table[33] - 1).toByte().toInt(), table[5].toInt(), methodName)
                owner.getMethod(methodName[0] as String, Int::class.javaPrimitiveType).invoke(null, 1570440394) as Array<Any?>
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            now = (state[0] as LongArray)[0]
        }
        (state[0] as LongArray)[0] = now + 5043L
        var storeField = ReflectionCache.lookup(86474412)
        if (storeField == null) {
            // getTouchSlop() shr 8 is 0 for a slop below 256, and Gravity.getAbsoluteGravity(0, 0)
            // is 0 for no gravity bits, giving offset 961 and length 19.
            val nameOffset = (ViewConfiguration.getTouchSlop() shr 8) + 961
            val nameLength = Gravity.getAbsoluteGravity(0, 0) + 19
            val nameKey = TextUtils.indexOf("", "").toChar()
            val name = arrayOfNulls<Any>(1)
            decodeFieldName(0, 0, 0, name)
            storeField = ReflectionCache.resolve(nameOffset, nameLength, nameKey, 872400752, false, name[0] as String, null)
        }
        (storeField as Field).set(null, state)
        // Identity is tested first, so an object compared with itself returns before its
        // properties are read.
        if (this === other) {
            // The guard value always reduces to true here.
            val seed = (state[1] as IntArray)[0]
            val square = seed * seed
            val product = -(1131133125 * seed)
            val sum = (square and product) + (square or product)
            val second = -(seed * -1604370189)
            val total = ((sum or second) shl 1) - (second xor sum)
            val biased = (total xor 0xd67ddd10.toInt()) + ((0xd67ddd10.toInt() and total) shl 1)
            val top = ((biased shr 24) - 511) / 256
            val carry = (top and 1) + (top or 1)
            val high = biased shr 21
            val quotient = ((high xor 0xfffff001.toInt()) + ((high and 0xffe.inv()) shl 1)) / 2048
            val folded = -(((biased xor carry) + ((carry and biased) shl 1)) xor ((quotient xor 1) + ((quotient and 1) shl 1)))
            val shifted = (folded and 9) + (folded or 9)
            val upper = ((shifted shr 25) - 255) / 128
            val adjusted = ((upper or 1) shl 1) - (upper xor 1)
            return ((17667 / (((-(((adjusted or 1) shl 1) - (adjusted xor 1))) and shifted) * 1963)) and 1) != 0
        }
        if (other !is OrigoPositioningRead) {
            val step = stateTail + 51
            stateHead = step % 128
            return step % 2 != 0
        }
        if (interval != other.interval) {
            val step = stateHead + 115
            stateTail = step % 128
            return step % 2 == 0
        }
        // Kotlin's != on Strings calls equals, so equal text held in distinct String objects
        // counts as a match.
        if (type != other.type) {
            stateHead = (stateTail + 41) % 128
            return false
        }
        // event is compared as a primitive Int, the last property checked.
        if (event != other.event) {
            stateHead = (stateTail + 71) % 128
            return false
        }
        val step = stateHead + 75
        stateTail = step % 128
        if (step % 2 == 0) {
            throw NullPointerException()
        }
        return true
    }

    companion object {
        /**
         * Byte table read by decodeFieldName as successive subtractive steps.
         */
        private val keyBytesA: ByteArray? = byteArrayOf()
        private val keyOffsetA = 75
        /**
         * Byte table read by decodeMethodName as successive additive steps.
         */
        private val keyBytesC: ByteArray? = byteArrayOf()
        /**
         * Byte table read by decodeMemberName as additive steps minus 2; many members also take
         * their decoding seeds from its bytes.
         */
        private val keyBytesD: ByteArray? = byteArrayOf()
        private val keyOffsetD = 100
        private val keyOffsetC = 180
        /**
         * callCounter and callIndex are stepped modulo 128 by decodeTableString and
         * decodeKeyedString, apart from stateHead and stateTail.
         */
        private var callCounter = 0
        private var callIndex = 1
        /**
         * stateHead and stateTail start at 0 and 1 and are plain statics shared by all instances
         * and threads; most members read one and write the other modulo 128, so the parity each
         * branch tests depends on every earlier call in the process.
         */
        private var stateHead = 0
        private var stateTail = 1
        /**
         * Each decodeTableString call translates a copy of this table char by char through a
         * reflective mapper; the field itself is never replaced.
         */
        private var charTable: CharArray? = charArrayOf()
        /**
         * Passed to the reflective key method in decodeTableString, whose Int result is subtracted
         * from every decoded character.
         */
        private var seedInt = 334568411
        /**
         * useCharTable selects decodeTableString's byte path first; only when it is false does
         * reverseFlag choose between the int-code path (false) and the text path (true).
         */
        private var reverseFlag = true
        private var useCharTable = true
        /**
         * Combined with a fixed constant and then xored into each transformed value in
         * decodeKeyedString.
         */
        private var xorKey = -8618424903029646858L

        /**
         * Supplies default arguments for copy: bit 1 of mask takes the receiver's interval, the
         * bit derived from the seed takes its type and bit 4 its event, while unset bits keep the
         * passed values, and marker is not read. For read(10, "a", 3) with arguments (99, null, 7)
         * and mask 6 the result is copy(99, "a", 3); a null type with that bit clear fails at
         * type!! with NullPointerException.
         */
        @JvmStatic
        fun `copy$default`(
                read: OrigoPositioningRead,
                interval: Long,
                type: String?,
                event: Int,
                mask: Int,
                marker: Any?
        ): OrigoPositioningRead {
            // stateTail is stepped from stateHead + 69 before the guard field is touched.
            stateTail = (stateHead + 69) % 128
            var guardField = ReflectionCache.lookup(86474412)
            if (guardField == null) {
                val nameOffset = 961 - (android.os.Process.myTid() shr 22)
                val nameLength = (android.os.Process.myTid() shr 22) + 19
                val nameKey = (ViewConfiguration.getFadingEdgeLength() shr 16).toChar()
                val name = arrayOfNulls<Any>(1)
                decodeFieldName(0, 0, 0, name)
                guardField = ReflectionCache.resolve(nameOffset, nameLength, nameKey, 872400752, false, name[0] as String, null)
            }
            val stored = (guardField as Field).get(null) as Array<Any?>?
            var now = 0L
            var fresh: Array<Any?>? = null
            if (stored != null) {
                // stateTail + 39 sets stateHead; both parities read the first MethodTable entry,
                // an odd sum with one null argument and an even one with none.
                val step = stateTail + 39
                stateHead = step % 128
                val expiry: Long
                if (step % 2 != 0) {
                    expiry = (stored[0] as LongArray)[0]
                    now = (MethodTable.methods[0] as Method).invoke(null, *arrayOfNulls<Any>(1)) as Long
                } else {
                    expiry = (stored[0] as LongArray)[0]
                    now = (MethodTable.methods[0] as Method).invoke(null) as Long
                }
                if (expiry > now) {
                    val created = arrayOfNulls<Any>(2)
                    val times = LongArray(1)
                    created[0] = times
                    val seeds = IntArray(1)
                    created[1] = seeds
                    times[0] = (stored[0] as LongArray)[0]
                    // The seed mixes the event argument passed for the copy, scaled by -272, -272
                    // and 272, so the seed changes with that argument even when the mask later
                    // picks read.event.
                    val mixed = 2045561149 + ((0xdfebffdf.toInt() or event.inv()).inv() or (0x3f1e79ed or event).inv()) * -272 +
                            ((0xd7e1b697.toInt() or event).inv() or 0x80a4948) * -272 +
                            ((0x281e4968 or event).inv() or 0x371430a5) * 272 + 1302824889
                    val shifted = (mixed shl 13) xor mixed
                    val folded = shifted xor (shifted ushr 17)
                    seeds[0] = folded xor (folded shl 5)
                    fresh = created
                }
            }
            val state: Array<Any?>
            if (fresh != null) {
                state = fresh
            } else {
                state = try {
                    val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                    // complexToFraction(0, 0f, 0f) is 0.0f, so the offset is 0 + 127 = 127, the
                    // same offset setType passes.
                    val offset = (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1) + 127
                    val className = arrayOfNulls<Any>(1)
                    decodeTableString(offset, null, null, "", className)
                    val owner = Class.forName((className[0] as String).intern())
                    val table = keyBytesD!!
                    val methodName = arrayOfNulls<Any>(1)
                    decodeMemberName(table[15].toShort(), (table[33] - 1).toByte().toInt(), table[5].toInt(), methodName)
                    owner.getMethod(methodName[0] as String, Int::class.javaPrimitiveType).invoke(null, 1302824889) as Array<Any?>
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                now = (state[0] as LongArray)[0]
                // Only the fetch path moves stateHead again, by stateTail + 17, after the fetched
                // expiry has been read.
                stateHead = (stateTail + 17) % 128
            }
            (state[0] as LongArray)[0] = now + 5049L
            var storeField = ReflectionCache.lookup(86474412)
            if (storeField == null) {
                // Thread priorities in -20..19 shift to 0, so the offset is 961;
                // getElapsedCpuTime() is positive, so the length is 20 - 1 = 19.
                val nameOffset = (android.os.Process.getThreadPriority(0) + 20 shr 6) + 961
                val cpuTime = android.os.Process.getElapsedCpuTime()
                val nameLength = 20 - cpuTime.compareTo(0L)
                // View.getDefaultSize(0, 0) returns the suggested size 0 for an unspecified spec,
                // so the key character is 0.
                val nameKey = View.getDefaultSize(0, 0).toChar()
                val name = arrayOfNulls<Any>(1)
                decodeFieldName(0, 0, 0, name)
                storeField = ReflectionCache.resolve(nameOffset, nameLength, nameKey, 872400752, false, name[0] as String, null)
            }
            (storeField as Field).set(null, state)
            // copyInterval starts as the passed value and is replaced by read.interval only when
            // bit 1 of mask is set.
            var copyInterval = interval
            if ((mask and 1) != 0) {
                val step = stateTail + 89
                stateHead = step % 128
                if (step % 2 != 0) {
                    copyInterval = read.interval
                    val trap = 37 / 0
                } else {
                    copyInterval = read.interval
                }
            }
            // The guard value always reduces to the type bit 2.
            val seed = (state[1] as IntArray)[0]
            val square = seed * seed
            val product = -(1026801336 * seed)
            val sum = (square and product) + (square or product)
            val second = -(seed * -1540045834)
            val total = ((sum or second) shl 1) - (second xor sum)
            val biased = ((total or 0x13054b91) shl 1) - (0x13054b91 xor total)
            val high = biased shr 19
            val adjusted = biased - ((high - 16383) / 8192 + 1).inv() - 1
            val quotient = ((high and 0x3ffe.inv()) + (high or 0xffffc001.toInt())) / 8192
            val folded = -((((quotient or 1) shl 1) - (quotient xor 1)) xor adjusted)
            val shifted = (folded xor 1) + ((folded and 1) shl 1)
            val upper = ((shifted shr 21) - 4095) / 2048
            val carry = (upper xor 1) + ((upper and 1) shl 1)
            val typeBit = 722 / (((-((carry xor 1) + ((carry and 1) shl 1))) and shifted) * 361)
            // read.copy runs its own guard cycle and then the constructor's, so one defaulted copy
            // refreshes the shared state three times: here, in copy and in init.
            return read.copy(
                    copyInterval,
                    if ((mask and typeBit) != 0) read.type else type!!,
                    if ((mask and 4) != 0) read.event else event
            )
        }

        // Decodes the guard field name from keyBytesA.
        private fun decodeFieldName(lengthSeed: Short, positionSeed: Short, valueSeed: Int, out: Array<Any?>) {
            // value first holds the starting table position, 4 - positionSeed * 3, which is copied
            // to position before value is replaced by the initial byte value derived from
            // valueSeed * 3.
            val table = keyBytesA
            var value = 4 - positionSeed * 3
            val initial = 97 - valueSeed * 3
            // The length is 1 - lengthSeed * 3, so a seed of 0 gives 1 byte and a seed of -2 gives
            // 7 bytes; a positive seed gives a negative size and ByteArray throws
            // NegativeArraySizeException.
            val length = 1 - lengthSeed * 3
            val bytes = ByteArray(length)
            var position = value
            var written = 0
            var step = length
            var finished = false
            // With a non-null table the first byte is written at once and, unless that already
            // fills the name, the first step is read from the table; with a null table step keeps
            // the value of length for the loop.
            if (table != null) {
                value = initial
                bytes[written++] = value.toByte()
                if (written == length) {
                    finished = true
                } else {
                    step = table[position].toInt()
                }
            }
            if (!finished) {
                while (true) {
                    // Each further byte is the previous value minus the current step, and the next
                    // step comes from the next table byte; toByte keeps the low 8 bits, so values
                    // outside -128..127 wrap.
                    value += -step
                    position++
                    bytes[written++] = value.toByte()
                    if (written == length) {
                        break
                    }
                    step = table!![position].toInt()
                }
            }
            // ISO-8859-1 maps each byte to the char with the same unsigned code, so a byte of -1
            // becomes U+00FF and the name holds exactly the decoded bytes.
            out[0] = String(bytes, Charsets.ISO_8859_1)
        }

        // Decodes the name of a registry method from keyBytesC.
        private fun decodeMethodName(lengthSeed: Short, valueSeed: Int, positionSeed: Int): String {
            // The length is lengthSeed * 3 + 1; every call in this file passes 0, so each returns
            // a one-character name and the loop returns before it would read keyBytesC.
            val length = lengthSeed * 3 + 1
            var position = 3 - positionSeed * 3
            var value = 117 - valueSeed
            val table = keyBytesC
            val bytes = ByteArray(length)
            var written = 0
            if (table == null) {
                // With a null table the starting position is added into the first value instead of
                // being used as an index.
                value += position
            }
            while (true) {
                val next = written + 1
                bytes[written] = value.toByte()
                position++
                if (next == length) {
                    return String(bytes, Charsets.ISO_8859_1)
                }
                // Each later byte adds the next table byte to the previous value, wrapping to 8
                // bits when stored.
                value = table!![position] + value
                written = next
            }
        }

        // Decodes a class or method name from keyBytesD.
        private fun decodeMemberName(positionSeed: Short, lengthSeed: Int, valueSeed: Int, out: Array<Any?>) {
            val table = keyBytesD
            // The length is 55 - lengthSeed and the read starts at positionSeed * 3 + 4; with
            // seeds 39 and 28 it reads a 27-byte name starting at index 121.
            val length = 55 - lengthSeed
            var position = positionSeed * 3 + 4
            var value = valueSeed + 97
            val bytes = ByteArray(length)
            var written = 0
            if (table == null) {
                // With a null table the first value absorbs the starting position minus 2 and the
                // position advances once; any name longer than one byte would then stop at
                // table!!.
                value = position++ + value - 2
            }
            while (true) {
                val next = written + 1
                bytes[written] = value.toByte()
                if (next == length) {
                    out[0] = String(bytes, Charsets.ISO_8859_1)
                    return
                }
                // Each later byte is the previous value plus the next table byte minus 2, computed
                // in Int and wrapped when stored as a byte.
                val delta = table!![position]
                position++
                value = value + delta - 2
                written = next
            }
        }

        // Decodes a string by looking its characters up in the translated char table.
        private fun decodeTableString(offset: Int, text: String?, codes: IntArray?, encoded: String?, out: Array<Any?>) {
            val bytes = if (encoded != null) encoded.toByteArray(charset("")) else null
            val chars: CharArray?
            if (text != null) {
                callIndex = (callCounter + 55) % 128
                chars = text.toCharArray()
            } else {
                chars = null
            }
            // The StreamCipherState carries the index and length that the decoding loops and the
            // reflective advance method share.
            val state = StreamCipherState()
            var table = charTable
            // Translation works on a fresh array of the same size, so charTable keeps its contents
            // and the work is repeated on every call.
            if (table != null) {
                val length = table.size
                val mapped = CharArray(length)
                var position = 0
                while (position < length) {
                    val step = callIndex + 73
                    callCounter = step % 128
                    if (step % 2 != 0) {
                        val original = table[position]
                        val converted = try {
                            var mapper = ReflectionCache.lookup(1407859033)
                            if (mapper == null) {
                                val nameOffset = TextUtils.indexOf("", '0') + 209
                                val nameLength = 19 - (ViewConfiguration.getScrollBarFadeDuration() shr 16)
                                val nameKey = View.resolveSize(0, 0).toChar()
                                mapper = ReflectionCache.resolve(nameOffset, nameLength, nameKey, 1697808517, false,
                                        decodeMethodName(0, 0x31, 0), arrayOf<Class<*>?>(Int::class.javaPrimitiveType))
                            }
                            (mapper as Method).invoke(null, original.code) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        mapped[position] = converted
                        position--
                        continue
                    }
                    // This branch sends table[position] as its char code through a static
                    // char-returning method resolved by id 1407859033 with one int parameter,
                    // stores the result in the same slot and moves forward one slot.
                    val original = table[position]
                    val converted = try {
                        var mapper = ReflectionCache.lookup(1407859033)
                        if (mapper == null) {
                            val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                            // convertQuartSecToDecDegrees(0) is 0.0, so its sign is 0 and the
                            // offset is 208.
                            val nameOffset = 208 - (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1)
                            val nameLength = View.MeasureSpec.getSize(0) + 19
                            val nameKey = (ViewConfiguration.getDoubleTapTimeout() shr 16).toChar()
                            mapper = ReflectionCache.resolve(nameOffset, nameLength, nameKey, 1697808517, false,
                                    decodeMethodName(0, 0x31, 0), arrayOf<Class<*>?>(Int::class.javaPrimitiveType))
                        }
                        (mapper as Method).invoke(null, original.code) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    mapped[position] = converted
                    position++
                }
                table = mapped
            }
            // The key comes from a static method resolved by id 234821115 applied to seedInt, and
            // it is fetched once per call and reused for every character.
            val seed = seedInt
            val key = try {
                var keyMethod = ReflectionCache.lookup(234821115)
                if (keyMethod == null) {
                    val nameOffset = 1163 - (ViewConfiguration.getTouchSlop() shr 8)
                    val nameLength = 20 - (ViewConfiguration.getFadingEdgeLength() shr 16)
                    val nameKey = (TextUtils.indexOf("", '0', 0) + 53158).toChar()
                    keyMethod = ReflectionCache.resolve(nameOffset, nameLength, nameKey, 992455719, false,
                            decodeMethodName(0, 0x34, 0), arrayOf<Class<*>?>(Int::class.javaPrimitiveType))
                }
                (keyMethod as Method).invoke(null, seed) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            // The three output paths are exclusive: the byte path returns first, then the int-code
            // path when reverseFlag is false, otherwise the text path runs.
            if (useCharTable) {
                state.length = bytes!!.size
                val result = CharArray(state.length)
                state.index = 0
                // The loop body never increments state.index itself, so the loop ends only through
                // the reflective advance call that receives state.
                while (state.index < state.length) {
                    // Bytes are read from the end backwards and shifted by offset into the
                    // translated table before the key is subtracted; with length 3, slot 0 reads
                    // bytes[2] and slot 2 reads bytes[0].
                    result[state.index] = (table!![bytes[state.length - 1 - state.index] + offset].code - key).toChar()
                    try {
                        var advance = ReflectionCache.lookup(-506134966)
                        if (advance == null) {
                            val nameOffset = 189 - Color.blue(0)
                            val nameLength = (ViewConfiguration.getScrollBarSize() shr 8) + 19
                            val uptime = SystemClock.uptimeMillis()
                            val nameKey = (uptime.compareTo(0L) - 1).toChar()
                            advance = ReflectionCache.resolve(nameOffset, nameLength, nameKey, -687061098, false,
                                    decodeMethodName(0, 0x32, 0), arrayOf<Class<*>?>(Any::class.java, Any::class.java))
                        }
                        (advance as Method).invoke(null, state, state)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                out[0] = String(result)
                return
            }
            if (!reverseFlag) {
                state.length = codes!!.size
                val result = CharArray(state.length)
                state.index = 0
                while (state.index < state.length) {
                    val step = callIndex + 35
                    callCounter = step % 128
                    val next: Int
                    if (step % 2 != 0) {
                        result[state.index] = (table!![codes[state.length shr state.index] ushr offset].code - key).toChar()
                        next = state.index / 0
                    } else {
                        // The int-code path also reads backwards, but subtracts offset from each
                        // code before indexing the table and then subtracts key.
                        result[state.index] = (table!![codes[state.length - 1 - state.index] - offset].code - key).toChar()
                        next = state.index + 1
                    }
                    state.index = next
                }
                out[0] = String(result)
                return
            }
            // The text path requires a non-null text; each char code minus offset indexes the
            // table, read from the last char to the first.
            state.length = chars!!.size
            val result = CharArray(state.length)
            state.index = 0
            while (state.index < state.length) {
                // As in the byte path, state.index changes only through the advance call below, so
                // that call decides how far the loop goes.
                result[state.index] = (table!![chars[state.length - 1 - state.index].code - offset].code - key).toChar()
                try {
                    var advance = ReflectionCache.lookup(-506134966)
                    if (advance == null) {
                        val threadTime = SystemClock.currentThreadTimeMillis()
                        val nameOffset = 190 - threadTime.compareTo(-1L)
                        val nameLength = 19 - (ViewConfiguration.getKeyRepeatDelay() shr 16)
                        val uptime = SystemClock.uptimeMillis()
                        val nameKey = (uptime.compareTo(0L) - 1).toChar()
                        advance = ReflectionCache.resolve(nameOffset, nameLength, nameKey, -687061098, false,
                                decodeMethodName(0, 0x32, 0), arrayOf<Class<*>?>(Any::class.java, Any::class.java))
                    }
                    (advance as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            out[0] = String(result)
        }

        // Decodes a string whose characters are transformed by registry methods and xored with xorKey.
        private fun decodeKeyedString(text: String?, key: Int, out: Array<Any?>) {
            // callIndex is stepped from callCounter + 93; a non-null text then steps it again by
            // 19 from the same base.
            var counter = callCounter
            callIndex = (counter + 93) % 128
            val chars: CharArray?
            if (text != null) {
                counter += 19
                callIndex = counter % 128
                if (counter % 2 == 0) {
                    text.toCharArray()
                    throw NullPointerException()
                }
                chars = text.toCharArray()
            } else {
                chars = null
            }
            val cursor = StreamCipherState()
            // The cursor carries the key into the reflective transform, which gets the char code
            // and the cursor twice as its three arguments.
            cursor.key = key
            val length = chars!!.size
            val values = LongArray(length)
            cursor.index = 0
            while (cursor.index < chars.size) {
                // The index is captured before the reflective calls, so the value lands in the
                // slot of the character that was read, whatever those calls do to cursor.index.
                val position = cursor.index
                val original = chars[cursor.index]
                val transformed = try {
                    var transform = ReflectionCache.lookup(1170797338)
                    if (transform == null) {
                        val nameOffset = (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 301
                        val nameLength = 19 - Color.blue(0)
                        val nameKey = (MotionEvent.axisFromString("") + 1).toChar()
                        transform = ReflectionCache.resolve(nameOffset, nameLength, nameKey, 1930447558, false,
                                decodeMethodName(0, 0, 0),
                                arrayOf<Class<*>?>(Int::class.javaPrimitiveType, Any::class.java, Any::class.java))
                    }
                    (transform as Method).invoke(null, original.code, cursor, cursor) as Long
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // The fixed constant is xored into xorKey before the combined value is xored into
                // the transformed Long.
                values[position] = transformed xor (xorKey xor 0x76ef350f82177115L)
                try {
                    // Advancing is delegated to a static method resolved by id -890715054 that
                    // receives the cursor twice; the loop body itself never changes cursor.index.
                    var advance = ReflectionCache.lookup(-890715054)
                    if (advance == null) {
                        val nameOffset = (android.os.Process.myPid() shr 22) + 1242
                        val nameLength = View.MeasureSpec.makeMeasureSpec(0, 0) + 20
                        val minVolume = AudioTrack.getMinVolume()
                        val nameKey = (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1).toChar()
                        advance = ReflectionCache.resolve(nameOffset, nameLength, nameKey, -63930994, false,
                                decodeMethodName(0, 0x33, 0), arrayOf<Class<*>?>(Any::class.java, Any::class.java))
                    }
                    (advance as Method).invoke(null, cursor, cursor)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            val result = CharArray(length)
            cursor.index = 0
            while (cursor.index < chars.size) {
                // toInt().toChar() keeps only the low 16 bits, so a value of 0x10041 becomes the
                // char 0x0041.
                result[cursor.index] = values[cursor.index].toInt().toChar()
                try {
                    // The second pass restarts the cursor at 0 and again relies on the same
                    // advance method to move through the values.
                    var advance = ReflectionCache.lookup(-890715054)
                    if (advance == null) {
                        val nameOffset = 1242 - KeyEvent.normalizeMetaState(0)
                        val nameLength = KeyEvent.normalizeMetaState(0) + 20
                        val nameKey = TextUtils.getCapsMode("", 0, 0).toChar()
                        advance = ReflectionCache.resolve(nameOffset, nameLength, nameKey, -63930994, false,
                                decodeMethodName(0, 0x33, 0), arrayOf<Class<*>?>(Any::class.java, Any::class.java))
                    }
                    (advance as Method).invoke(null, cursor, cursor)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // The output is a new String built from the collected chars.
            out[0] = String(result)
        }
    }
}
