/*
 * Holds a Gson-mapped pair of values, a credential config under the JSON key "cred-config" and a
 * set of site ids under "siteIds", and runs one shared timing routine before every read, string
 * form, equality check and hash. The routine resolves a static field through ReflectionCache and
 * reads the two-slot state array stored there. It compares that state's stamp with a clock value
 * read from MethodTable. It then either builds a fresh state seeded by one xorshift32 step or gets
 * one from a factory method loaded by reflection. The stamp is moved forward by an amount set per
 * method and the state is written back before the method does its real work. Field, class and
 * method names used along the way are rebuilt at run time by the companion's decode helpers, and
 * the branchState/branchSeed counters change on each call and pick some branches by parity.
 */
package com.selbevia.origo.network.crypto

import com.guard.runtime.StreamCipherState
import com.guard.runtime.reflect.MethodTable
import com.guard.runtime.reflect.ReflectionCache
import android.graphics.Color
import android.graphics.ImageFormat
import android.media.AudioTrack
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.google.gson.annotations.SerializedName
import com.selbevia.origo.provisioning.data.response.OrigoPositioningCredConfig
import java.lang.reflect.Field
import java.lang.reflect.Method

/**
 * Nothing in the class assigns the two fields, so their values come only from Gson's field
 * reflection, and an instance created directly keeps both null.
 */
class ReflectionRegistry {

    /**
     * Stays null when the JSON has no "cred-config" entry; hashCode then counts it as 0 and equals
     * treats two nulls as matching.
     */
    @SerializedName("cred-config")
    private var credConfig: OrigoPositioningCredConfig? = null

    /**
     * Compared with Set equality in equals, so element order never affects the result; null is
     * allowed and counts as 0 in the hash.
     */
    @SerializedName("siteIds")
    private var siteIds: Set<String>? = null

    // Refreshes the shared timing stamp before handing out the site ids.
    fun getSiteIds(): Set<String>? {
        // Each counter update takes the other counter plus a constant, modulo 128, so both
        // counters stay in 0..127.
        val step = branchSeed + 103
        branchState = step % 128
        // 86474412 is the cache key for the static field that holds the state array; every entry
        // point looks it up first and resolves it only when the cache returns null.
        var timingField = ReflectionCache.lookup(86474412)
        if (timingField == null) {
            // Resolver offset, length and key come from platform calls: a pid below 2^22 shifted
            // right by 22 gives a key of 0, and a pressed-state duration below 65536 shifted right
            // by 16 leaves the length at 19.
            val nameOffset = 960 - KeyEvent.getModifierMetaStateMask().toByte()
            val nameLength = 19 - (ViewConfiguration.getPressedStateDuration() shr 16)
            val nameKey = (Process.myPid() shr 22).toChar()
            val nameOut = arrayOfNulls<Any>(1)
            // Decode helpers return their string through slot 0 of a one-element array instead of
            // a return value.
            decodeFieldName(0, 0, 0, nameOut)
            timingField = ReflectionCache.resolve(nameOffset, nameLength, nameKey, 872400752, false, nameOut[0] as String, null)
        }
        // The field is static, hence get(null); a null value means no state is stored yet and
        // sends control straight to the factory path.
        val previous = (timingField as Field).get(null) as Array<Any?>?
        var clock = 0L
        var created: Array<Any?>? = null
        if (previous != null) {
            val check = branchSeed + 77
            branchState = check % 128
            val expiry: Long
            // Parity of the fresh counter decides which state slot is read as the expiry and
            // whether the clock method gets one null argument or none.
            if (check % 2 != 0) {
                expiry = (previous[1] as LongArray)[0]
                clock = (MethodTable.methods[0] as Method).invoke(null, *arrayOfNulls<Any>(1)) as Long
            } else {
                expiry = (previous[0] as LongArray)[0]
                clock = (MethodTable.methods[0] as Method).invoke(null) as Long
            }
            // Only a stamp still later than the clock leads to a fresh state built here; an
            // expired stamp falls through to the factory.
            if (expiry > clock) {
                // State layout: slot 0 is a one-element LongArray with the stamp, slot 1 a
                // one-element IntArray with a mixed seed; toString, equals and hashCode later read
                // slot 1.
                val fresh = arrayOfNulls<Any>(2)
                val stamp = LongArray(1)
                fresh[0] = stamp
                fresh[1] = IntArray(1)
                stamp[0] = (previous[0] as LongArray)[0]
                val identity = System.identityHashCode(this)
                val inverted = identity.inv()
                // Mixes this object's identity hash with fixed masks and multipliers, so the seed
                // differs between instances.
                val seed = ((inverted or 0x2bf1462).inv() or ((0xa38c9a54.toInt() or inverted).inv() or (0xfd40eb9d.toInt() or identity).inv())) * 959 -
                    1609170322 + ((identity or 0x2bf1462).inv() or ((inverted or 0xfd40eb9d.toInt()).inv() or (0xa38c9a54.toInt() or identity).inv())) * 959 - 697640548
                // This and the next two lines are one xorshift32 step with shifts 13, 17 and 5: a
                // seed of 1 gives shifted 8193, folded stays 8193, and the stored value is 8193
                // xor 262176 = 270369.
                val shifted = seed xor (seed shl 13)
                val folded = shifted xor (shifted ushr 17)
                (fresh[1] as IntArray)[0] = folded xor (folded shl 5)
                created = fresh
            }
        }
        val state: Array<Any?>
        if (created != null) {
            state = created
        } else {
            // Factory path: decodeString yields a class name that Class.forName loads, decodeName
            // yields a static method name, and that method is called with one fixed int; its
            // returned array becomes the state.
            state = try {
                val args = arrayOf<Any?>(-697640548)
                val classOffset = ExpandableListView.getPackedPositionChild(0L) + 128
                val classNameOut = arrayOfNulls<Any>(1)
                decodeString(classOffset, null, null, "", classNameOut)
                val factory = Class.forName((classNameOut[0] as String).intern())
                // Index 5 of the class-name table supplies both decodeName inputs here, with the
                // length seed one less than the base.
                val high = classNameData!![5]
                val low = (high - 1).toByte()
                val methodNameOut = arrayOfNulls<Any>(1)
                decodeName(low, low, high.toInt(), methodNameOut)
                factory.getMethod(methodNameOut[0] as String, Int::class.javaPrimitiveType).invoke(null, *args) as Array<Any?>
            } catch (e: Throwable) {
                // Reflective calls wrap failures in InvocationTargetException; rethrowing the
                // cause gives callers the invoked method's own exception, or the throwable itself
                // when it has no cause.
                throw e.cause ?: e
            }
            // On this path the clock is taken from the new state's own stamp, so the advance below
            // is relative to that stored value, not to a clock read.
            clock = (state[0] as LongArray)[0]
        }
        (state[0] as LongArray)[0] = clock + 5030L
        // The stamp now sits 5030 ahead of the clock and is stored back under the same key; for
        // example a clock of 1000 leaves 6030, and a later call whose clock reads below 6030 takes
        // the fresh-state branch.
        var stampField = ReflectionCache.lookup(86474412)
        if (stampField == null) {
            val nameOffset = 960 - ExpandableListView.getPackedPositionChild(0L)
            val nameLength = 19 - KeyEvent.keyCodeFromString("")
            val nameKey = View.MeasureSpec.getSize(0).toChar()
            val nameOut = arrayOfNulls<Any>(1)
            decodeFieldName(0, 0, 0, nameOut)
            stampField = ReflectionCache.resolve(nameOffset, nameLength, nameKey, 872400752, false, nameOut[0] as String, null)
        }
        (stampField as Field).set(null, state)
        // The timing work leaves siteIds untouched; the value returned is whatever Gson set,
        // possibly null.
        return siteIds
    }

    // Refreshes the shared timing stamp before handing out the credential config.
    fun getCredConfig(): OrigoPositioningCredConfig? {
        // Same routine as getSiteIds with its own counter step and a 5022 advance; here the
        // counter moves from branchState into branchSeed.
        val step = branchState + 69
        branchSeed = step % 128
        var timingField = ReflectionCache.lookup(86474412)
        if (timingField == null) {
            // Color.blue(0) is 0, so the offset is 961.
            val nameOffset = Color.blue(0) + 961
            val nameLength = 19 - (ViewConfiguration.getJumpTapTimeout() shr 16)
            val nameKey = (MotionEvent.axisFromString("") + 1).toChar()
            val nameOut = arrayOfNulls<Any>(1)
            decodeFieldName(0, 0, 0, nameOut)
            timingField = ReflectionCache.resolve(nameOffset, nameLength, nameKey, 872400752, false, nameOut[0] as String, null)
        }
        val previous = (timingField as Field).get(null) as Array<Any?>?
        var clock = 0L
        var created: Array<Any?>? = null
        if (previous != null) {
            // Unlike getSiteIds, the expiry always comes from slot 0 and the clock method is
            // always called with no arguments.
            val expiry = (previous[0] as LongArray)[0]
            clock = (MethodTable.methods[0] as Method).invoke(null) as Long
            if (expiry > clock) {
                val fresh = arrayOfNulls<Any>(2)
                val stamp = LongArray(1)
                fresh[0] = stamp
                fresh[1] = IntArray(1)
                stamp[0] = (previous[0] as LongArray)[0]
                val identity = System.identityHashCode(this)
                val inverted = identity.inv()
                // Identity-hash mix with this method's own masks and multipliers, feeding the same
                // xorshift32 step below.
                val seed = -327263687 +
                    ((identity or 0x5d9e53d9).inv() or ((0xfe6bfdef.toInt() or inverted).inv() or 0xa2618802.toInt())) * -68 +
                    (inverted or 0xffffdbdb.toInt()).inv() * -68 +
                    ((0xa261ac26.toInt() or inverted).inv() or 0xfe6bd9cb.toInt()) * 68 - 438625538
                val shifted = (seed shl 13) xor seed
                val folded = shifted xor (shifted ushr 17)
                (fresh[1] as IntArray)[0] = folded xor (folded shl 5)
                created = fresh
            }
        }
        val state: Array<Any?>
        if (created != null) {
            state = created
        } else {
            // The counter moves on this path only when no fresh state was built.
            val fallback = branchState + 89
            branchSeed = fallback % 128
            state = try {
                val args = arrayOf<Any?>(-438625538)
                val classOffset = (ViewConfiguration.getJumpTapTimeout() shr 16) + 127
                val classNameOut = arrayOfNulls<Any>(1)
                decodeString(classOffset, null, null, "", classNameOut)
                val factory = Class.forName((classNameOut[0] as String).intern())
                // Indices 9 and 5 of the class-name table give the method-name inputs; the length
                // seed is four less than the base.
                val names = classNameData!!
                val first = names[9]
                val third = names[5]
                val methodNameOut = arrayOfNulls<Any>(1)
                decodeName(first, (first - 4).toByte(), third.toInt(), methodNameOut)
                factory.getMethod(methodNameOut[0] as String, Int::class.javaPrimitiveType).invoke(null, *args) as Array<Any?>
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            clock = (state[0] as LongArray)[0]
        }
        (state[0] as LongArray)[0] = clock + 5022L
        // The stored stamp is the clock plus 5022; a clock of 2000 gives 7022.
        var stampField = ReflectionCache.lookup(86474412)
        if (stampField == null) {
            val nameOffset = 960 - TextUtils.lastIndexOf("", '0', 0, 0)
            val nameLength = 19 - Color.alpha(0)
            val uptime = SystemClock.uptimeMillis()
            // uptimeMillis is positive on a running system, so the sign term is 1 and the key
            // character is 0.
            val nameKey = (1 - (if (uptime < 0L) -1 else if (uptime == 0L) 0 else 1)).toChar()
            val nameOut = arrayOfNulls<Any>(1)
            decodeFieldName(0, 0, 0, nameOut)
            stampField = ReflectionCache.resolve(nameOffset, nameLength, nameKey, 872400752, false, nameOut[0] as String, null)
        }
        (stampField as Field).set(null, state)
        // Returned as Gson set it; null when the JSON lacked the key.
        return credConfig
    }

    override fun toString(): String {
        val step = branchState + 1
        branchSeed = step % 128
        // Runs the timing routine with a 4915 advance before building the text, so each call to
        // toString also rewrites the shared state.
        var timingField = ReflectionCache.lookup(86474412)
        if (timingField == null) {
            val nameOffset = Color.blue(0) + 961
            val zoomTimeout = ViewConfiguration.getZoomControlsTimeout()
            // The sign of the zoom-controls timeout is added to 18; a positive timeout gives a
            // length of 19.
            val nameLength = (if (zoomTimeout < 0L) -1 else if (zoomTimeout == 0L) 0 else 1) + 18
            val nameKey = View.MeasureSpec.getSize(0).toChar()
            val nameOut = arrayOfNulls<Any>(1)
            decodeFieldName(0, 0, 0, nameOut)
            timingField = ReflectionCache.resolve(nameOffset, nameLength, nameKey, 872400752, false, nameOut[0] as String, null)
        }
        val previous = (timingField as Field).get(null) as Array<Any?>?
        var clock = 0L
        var created: Array<Any?>? = null
        if (previous != null) {
            val check = branchSeed + 51
            branchState = check % 128
            val expiry: Long
            // An odd counter reads the clock from method 1 of MethodTable and an even one from
            // method 0; the expiry is slot 0 in both cases.
            if (check % 2 != 0) {
                expiry = (previous[0] as LongArray)[0]
                clock = (MethodTable.methods[1] as Method).invoke(null) as Long
            } else {
                expiry = (previous[0] as LongArray)[0]
                clock = (MethodTable.methods[0] as Method).invoke(null) as Long
            }
            if (expiry > clock) {
                val fresh = arrayOfNulls<Any>(2)
                val stamp = LongArray(1)
                fresh[0] = stamp
                fresh[1] = IntArray(1)
                stamp[0] = (previous[0] as LongArray)[0]
                val identity = System.identityHashCode(this)
                val inverted = identity.inv()
                // This method's own identity-hash mix, followed by the shared xorshift32 step.
                val seed = 454159958 + ((0xb91592e5.toInt() or inverted).inv() or 0x18480cf3) * -90 +
                    ((0xb91592e5.toInt() or identity).inv() or 0xa1159204.toInt()) * -45 +
                    ((0xe7b7f30c.toInt() or identity).inv() or 0xb91592e5.toInt() or (inverted or 0x18480cf3).inv()) * 45 + 1168929188
                val shifted = seed xor (seed shl 13)
                val folded = shifted xor (shifted ushr 17)
                (fresh[1] as IntArray)[0] = folded xor (folded shl 5)
                created = fresh
            }
        }
        val state: Array<Any?>
        if (created != null) {
            state = created
        } else {
            state = try {
                // The factory gets this method's own fixed argument; the class-name offset comes
                // from a platform delay shifted right by 16.
                val args = arrayOf<Any?>(1168929188)
                val classOffset = 127 - (ViewConfiguration.getScrollDefaultDelay() shr 16)
                val classNameOut = arrayOfNulls<Any>(1)
                decodeString(classOffset, null, null, "", classNameOut)
                val factory = Class.forName((classNameOut[0] as String).intern())
                val high = classNameData!![5]
                val low = (high - 1).toByte()
                val methodNameOut = arrayOfNulls<Any>(1)
                decodeName(low, low, high.toInt(), methodNameOut)
                factory.getMethod(methodNameOut[0] as String, Int::class.javaPrimitiveType).invoke(null, *args) as Array<Any?>
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            clock = (state[0] as LongArray)[0]
        }
        (state[0] as LongArray)[0] = clock + 4915L
        // The stamp stored here is the clock plus 4915.
        var stampField = ReflectionCache.lookup(86474412)
        if (stampField == null) {
            // Thread priorities lie in -20..19, so priority plus 20 is at most 39, shifting right
            // by 6 gives 0, and the offset is 961.
            val nameOffset = ((Process.getThreadPriority(0) + 20) shr 6) + 961
            val nameLength = 19 - View.resolveSize(0, 0)
            val nanos = SystemClock.elapsedRealtimeNanos()
            val nameKey = (1 - (if (nanos < 0L) -1 else if (nanos == 0L) 0 else 1)).toChar()
            val nameOut = arrayOfNulls<Any>(1)
            decodeFieldName(0, 0, 0, nameOut)
            stampField = ReflectionCache.resolve(nameOffset, nameLength, nameKey, 872400752, false, nameOut[0] as String, null)
        }
        (stampField as Field).set(null, state)
        // Both fields are read only after the state is stored; the builder starts with room for 88
        // chars.
        val ids = siteIds
        val config = credConfig
        val builder = StringBuilder(88)
        val minVolume = AudioTrack.getMinVolume()
        // The sign of the volume value shifts the table offset by at most one: a zero minimum
        // gives 127, a positive one 126.
        val firstOffset = 127 - (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1)
        val firstOut = arrayOfNulls<Any>(1)
        decodeString(firstOffset, null, null, "", firstOut)
        val withIds = builder.append((firstOut[0] as String).intern()).append(ids)
        val packed = ExpandableListView.getPackedPositionForGroup(0)
        // A packed position of 0 for group 0 would give a sign of 0 and an offset of 127.
        val secondOffset = (if (packed < 0L) -1 else if (packed == 0L) 0 else 1) + 127
        val secondOut = arrayOfNulls<Any>(1)
        decodeString(secondOffset, null, null, "", secondOut)
        val withConfig = withIds.append((secondOut[0] as String).intern()).append(config)
        val maxVolume = AudioTrack.getMaxVolume()
        val thirdOffset = (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) + 126
        val thirdOut = arrayOfNulls<Any>(1)
        decodeString(thirdOffset, null, null, "", thirdOut)
        // The closing text is two decoded pieces joined; only its suffix from the computed index
        // onward is appended.
        val prefix = (thirdOut[0] as String).intern()
        val fourthOffset = KeyEvent.getModifierMetaStateMask().toByte() + 128
        val fourthOut = arrayOfNulls<Any>(1)
        decodeString(fourthOffset, null, null, "", fourthOut)
        val suffix = prefix + (fourthOut[0] as String).intern()
        // Opaque arithmetic on the stamp that always yields the start index of the closing text.
        val seed = (state[1] as IntArray)[0]
        val square = seed * seed
        val scaled = -(1939147627 * seed)
        // (a and b) + (a or b) equals a + b, and subtracting y.inv() then 1 adds y, so sum is
        // seed² − 1939147627·seed − 634858527·seed in wrapping Int arithmetic.
        val sum = (square and scaled) + (square or scaled) - (-(seed * 634858527)).inv() - 1
        val folded = (sum and 0x771f2599) + (0x771f2599 or sum)
        // The shift-and-divide pairs pull single high bits of folded into small carry terms, which
        // are then recombined through the same add/or/xor identities.
        val high21 = folded shr 21
        val carry = ((high21 and 0xffe.inv()) + (high21 or 0xfffff001.toInt())) / 2048
        // Equals carry + 1, since (a xor b) + 2·(a and b) = a + b.
        val bit = (carry xor 1) + ((carry and 1) shl 1)
        val high29 = folded shr 29
        val mixed = -(((folded and bit) + (bit or folded)) xor (((high29 xor 0xfffffff1.toInt()) + ((high29 and 0xe.inv()) shl 1)) / 8 + 1))
        val adjusted = (mixed xor 5) + ((mixed and 5) shl 1)
        val high25 = adjusted shr 25
        val carry2 = (((high25 or 0xffffff01.toInt()) shl 1) - (high25 xor 0xffffff01.toInt())) / 128
        val bit2 = (carry2 xor 1) + ((carry2 and 1) shl 1)
        // 25455 is 1697 × 15, so the substring starts at index 15 when the masked term in the
        // divisor comes out as 1.
        val result = withConfig.append(suffix.substring(25455 / ((-(((bit2 or 1) shl 1) - (1 xor bit2)) and adjusted) * 1697)))
            .toString()
        // The counter moves once more after the text is built, so later parity checks see a
        // different value.
        val exit = branchState + 11
        branchSeed = exit % 128
        return result
    }

    override fun equals(other: Any?): Boolean {
        // The timing routine with a 4933 advance runs before any comparison, even when other is
        // this same object.
        var timingField = ReflectionCache.lookup(86474412)
        if (timingField == null) {
            val nameOffset = (ViewConfiguration.getTapTimeout() shr 16) + 961
            // Color.rgb(0, 0, 0) is 0xFF000000, which is -16777216, so the length is -16777216 +
            // 16777235 = 19.
            val nameLength = Color.rgb(0, 0, 0) + 16777235
            val nameKey = (ViewConfiguration.getWindowTouchSlop() shr 8).toChar()
            val nameOut = arrayOfNulls<Any>(1)
            decodeFieldName(0, 0, 0, nameOut)
            timingField = ReflectionCache.resolve(nameOffset, nameLength, nameKey, 872400752, false, nameOut[0] as String, null)
        }
        val previous = (timingField as Field).get(null) as Array<Any?>?
        var clock = 0L
        var created: Array<Any?>? = null
        if (previous != null) {
            val check = branchSeed + 47
            branchState = check % 128
            // The expiry always comes from slot 0 here, and the clock always from method 0.
            val expiry = (previous[0] as LongArray)[0]
            clock = (MethodTable.methods[0] as Method).invoke(null) as Long
            if (expiry > clock) {
                val fresh = arrayOfNulls<Any>(2)
                val stamp = LongArray(1)
                fresh[0] = stamp
                fresh[1] = IntArray(1)
                stamp[0] = (previous[0] as LongArray)[0]
                val identity = System.identityHashCode(this)
                // Identity-hash mix with only the identity itself (no separate inverted value),
                // then the shared xorshift32 step.
                val seed = -435003003 + ((0xa6d012ca.toInt() or identity).inv() or 0x28c10) * 336 +
                    (0xa0d01202.toInt() or (identity or 0x6028cd8).inv()) * -168 +
                    ((identity.inv() or 0x6028cd8).inv() or 0xa6d012ca.toInt()) * 168 + 1460801857
                val shifted = (seed shl 13) xor seed
                val folded = shifted xor (shifted ushr 17)
                (fresh[1] as IntArray)[0] = folded xor (folded shl 5)
                created = fresh
            }
        }
        val state: Array<Any?>
        if (created != null) {
            state = created
        } else {
            state = try {
                val args = arrayOf<Any?>(1460801857)
                // Here the class name comes from decodeName, using index 21 and index 5 of the
                // class-name table, instead of from decodeString, and it is not interned.
                val names = classNameData!!
                val first = names[21]
                val third = names[5]
                val classNameOut = arrayOfNulls<Any>(1)
                decodeName(first, (first.toInt() or 0x18).toByte(), third.toInt(), classNameOut)
                val factory = Class.forName(classNameOut[0] as String)
                val high = names[5]
                val low = (high - 1).toByte()
                val methodNameOut = arrayOfNulls<Any>(1)
                // Index 5 serves as base while its value minus one is both length seed and offset
                // seed, a different pairing from the other call sites.
                decodeName(high, low, low.toInt(), methodNameOut)
                factory.getMethod(methodNameOut[0] as String, Int::class.javaPrimitiveType).invoke(null, *args) as Array<Any?>
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            clock = (state[0] as LongArray)[0]
        }
        (state[0] as LongArray)[0] = clock + 4933L
        // The stamp stored here is the clock plus 4933.
        var stampField = ReflectionCache.lookup(86474412)
        if (stampField == null) {
            val complex = TypedValue.complexToFloat(0)
            // complexToFloat(0) is 0, so the sign term is 0 and the offset is 961.
            val nameOffset = 961 - (if (complex > 0.0f) 1 else if (complex == 0.0f) 0 else -1)
            val nameLength = (ViewConfiguration.getEdgeSlop() shr 16) + 19
            val nameKey = (-1 - TextUtils.lastIndexOf("", '0', 0)).toChar()
            val nameOut = arrayOfNulls<Any>(1)
            decodeFieldName(0, 0, 0, nameOut)
            stampField = ReflectionCache.resolve(nameOffset, nameLength, nameKey, 872400752, false, nameOut[0] as String, null)
        }
        (stampField as Field).set(null, state)
        if (this === other) {
            val same = branchSeed + 109
            branchState = same % 128
            return same % 2 == 0
        }
        // Any object that is not a ReflectionRegistry, null included, is unequal.
        if (other !is ReflectionRegistry) {
            val mismatch = branchState + 65
            branchSeed = mismatch % 128
            return false
        }
        // Kotlin's != on nullable values calls equals, so two null siteIds match and set order is
        // ignored.
        if (siteIds != other.siteIds) {
            val mismatch = branchSeed + 67
            branchState = mismatch % 128
            return false
        }
        // Uses OrigoPositioningCredConfig's equals; two null configs also match.
        if (credConfig == other.credConfig) {
            // Opaque arithmetic on the stamp that always yields true.
            val seed = (state[1] as IntArray)[0]
            val square = seed * seed - (-(753622758 * seed)).inv() - 1
            val scaled = -(seed * 1478568138)
            val sum = (square xor scaled) + ((scaled and square) shl 1)
            val folded = ((sum or 0x781ac640) shl 1) - (0x781ac640 xor sum)
            val high23 = folded shr 23
            val carry = ((high23 and 0x3fe.inv()) + (high23 or 0xfffffc01.toInt())) / 512
            val high29 = folded shr 29
            val carry2 = ((high29 and 0xe.inv()) + (high29 or 0xfffffff1.toInt())) / 8
            val mixed = -((folded - ((carry xor 1) + ((carry and 1) shl 1)).inv() - 1) xor (((carry2 or 1) shl 1) - (carry2 xor 1)))
            val adjusted = (mixed and 9) + (mixed or 9)
            val high27 = adjusted shr 27
            val carry3 = ((high27 and 0x3e.inv()) + (high27 or 0xffffffc1.toInt())) / 32
            val bit = (carry3 and 1) + (carry3 or 1)
            // 2052 is 228 × 9; when the masked term is 1 the quotient 9 has its low bit set, so
            // the result is true.
            return (2052 / ((-(((bit or 1) shl 1) - (bit xor 1)) and adjusted) * 228) and 1) != 0
        }
        // Reached only when siteIds matched and credConfig did not.
        return false
    }

    override fun hashCode(): Int {
        // Hands a one-element array holding this object to the companion; dispatchHashCode passes
        // only that array on to computeHashCode.
        return dispatchHashCode(arrayOf<Any?>(this), 140841990, -140841990, System.identityHashCode(this)) as Int
    }

    companion object {
        /**
         * Packed table read by decodeMethodName; its entry 1 also seeds every resolver lookup in
         * decodeString.
         */
        private val methodNameData: ByteArray? = byteArrayOf()
        private val methodNameKey = 218
        /**
         * decodeString's own counters, separate from branchState and branchSeed; both stay in
         * 0..127.
         */
        private var decodeBranchState = 0
        private var decodeBranchSeed = 1
        /**
         * Read by decodeName and, at fixed indices 5, 9 and 21, by the factory paths of the entry
         * points.
         */
        private val classNameData: ByteArray? = byteArrayOf()
        private val classNameKey = 224
        /**
         * Packed table read by decodeFieldName when building the timing field's name.
         */
        private val fieldNameData: ByteArray? = byteArrayOf()
        private val fieldNameKey = 83
        /**
         * These live in the companion, so every instance and every entry point shares and updates
         * the same pair.
         */
        private var branchState = 0
        private var branchSeed = 1
        /**
         * Char table that decodeString maps entry by entry before indexing; alphabetKey is mapped
         * separately into the shift subtracted from each char.
         */
        private var alphabet: CharArray? = charArrayOf()
        private var alphabetKey = 334568241
        /**
         * Choose decodeString's path: useBytePath is checked first, then useCharPath, and the
         * int-code path runs only when both are false.
         */
        private var useCharPath = true
        private var useBytePath = true

        @JvmStatic
        fun dispatchHashCode(args: Array<Any?>, tag: Int, mask: Int, identity: Int): Any {
            return computeHashCode(args)
        }

        private fun computeHashCode(args: Array<Any?>): Any {
            // args[0] must be a ReflectionRegistry, or the cast throws ClassCastException.
            val target = args[0] as ReflectionRegistry
            val step = branchSeed + 57
            branchState = step % 128
            var timingField = ReflectionCache.lookup(86474412)
            if (timingField == null) {
                val nameOffset = 961 - Gravity.getAbsoluteGravity(0, 0)
                val nameLength = ImageFormat.getBitsPerPixel(0) + 20
                val nameKey = KeyEvent.normalizeMetaState(0).toChar()
                val nameOut = arrayOfNulls<Any>(1)
                decodeFieldName(0, 0, 0, nameOut)
                timingField = ReflectionCache.resolve(nameOffset, nameLength, nameKey, 872400752, false, nameOut[0] as String, null)
            }
            val previous = (timingField as Field).get(null) as Array<Any?>?
            var clock = 0L
            var created: Array<Any?>? = null
            if (previous != null) {
                // An odd counter reads the clock from method 1 of MethodTable, an even one from
                // method 0.
                val check = branchSeed + 11
                branchState = check % 128
                val expiry: Long
                if (check % 2 != 0) {
                    expiry = (previous[0] as LongArray)[0]
                    clock = (MethodTable.methods[1] as Method).invoke(null) as Long
                } else {
                    expiry = (previous[0] as LongArray)[0]
                    clock = (MethodTable.methods[0] as Method).invoke(null) as Long
                }
                if (expiry > clock) {
                    val fresh = arrayOfNulls<Any>(2)
                    val stamp = LongArray(1)
                    fresh[0] = stamp
                    fresh[1] = IntArray(1)
                    stamp[0] = (previous[0] as LongArray)[0]
                    // Unlike the instance methods, this seed mixes the low 32 bits of the
                    // wall-clock time, not an identity hash, so it varies between calls.
                    val now = System.currentTimeMillis().toInt()
                    val inverted = now.inv()
                    val seed = -1366665623 + ((inverted or 0x5bda75f7).inv() or 0x3580416) * 220 +
                        ((inverted or 0x4b5874f6).inv() or 0x13da0517) * -440 + (now or 0x5bda75f7) * 220 + 1243656102
                    val shifted = (seed shl 13) xor seed
                    val folded = shifted xor (shifted ushr 17)
                    (fresh[1] as IntArray)[0] = folded xor (folded shl 5)
                    created = fresh
                }
            }
            val state: Array<Any?>
            if (created != null) {
                state = created
            } else {
                // The counter moves on this path only when no fresh state was built.
                val fallback = branchState + 59
                branchSeed = fallback % 128
                state = try {
                    val callArgs = arrayOf<Any?>(1243656102)
                    val names = classNameData!!
                    val first = names[21]
                    val third = (names[5] - 1).toByte()
                    val classNameOut = arrayOfNulls<Any>(1)
                    // The class name uses index 21 as base, a fixed length seed of 33, and index 5
                    // minus one as the offset seed.
                    decodeName(first, 33, third.toInt(), classNameOut)
                    val factory = Class.forName(classNameOut[0] as String)
                    val second = names[9]
                    val fourth = names[5]
                    val methodNameOut = arrayOfNulls<Any>(1)
                    decodeName(second, (second - 4).toByte(), fourth.toInt(), methodNameOut)
                    factory.getMethod(methodNameOut[0] as String, Int::class.javaPrimitiveType).invoke(null, *callArgs) as Array<Any?>
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                clock = (state[0] as LongArray)[0]
            }
            (state[0] as LongArray)[0] = clock + 4942L
            // The stamp stored here is the clock plus 4942.
            var stampField = ReflectionCache.lookup(86474412)
            if (stampField == null) {
                val maxVolume = AudioTrack.getMaxVolume()
                // A positive maximum volume gives a sign of 1 and an offset of 961.
                val nameOffset = (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) + 960
                val nameLength = MotionEvent.axisFromString("") + 20
                val nameKey = Color.blue(0).toChar()
                val nameOut = arrayOfNulls<Any>(1)
                decodeFieldName(0, 0, 0, nameOut)
                stampField = ReflectionCache.resolve(nameOffset, nameLength, nameKey, 872400752, false, nameOut[0] as String, null)
            }
            (stampField as Field).set(null, state)
            // Any?.hashCode() returns 0 for null, so a missing siteIds contributes nothing.
            val siteHash = target.siteIds.hashCode()
            // Opaque arithmetic on the stamp that always yields the multiplier 31.
            val seed = (state[1] as IntArray)[0]
            val square = seed * seed
            val scaled = -(1997212524 * seed)
            val sum = (square and scaled) + (square or scaled)
            val offset = -(seed * 175551446)
            val combined = ((sum or offset) shl 1) - (offset xor sum)
            val folded = ((combined or 0xb4d9e341.toInt()) shl 1) - (0xb4d9e341.toInt() xor combined)
            val carry = ((folded shr 23) - 1023) / 512
            val bit = ((carry or 1) shl 1) - (carry xor 1)
            val high17 = folded shr 17
            val mixed = -(((folded and bit) + (bit or folded)) xor (((high17 xor 0xffff0001.toInt()) + ((high17 and 0xfffe.inv()) shl 1)) / 32768 + 1))
            val adjusted = (mixed and 1) + (mixed or 1)
            val high18 = adjusted shr 18
            val carry2 = (((high18 or 0xffff8001.toInt()) shl 1) - (high18 xor 0xffff8001.toInt())) / 16384
            val bit2 = ((carry2 or 1) shl 1) - (carry2 xor 1)
            // 22289 is 719 × 31, so when the masked divisor term is 1 the result is
            // 31·hash(siteIds) + hash(credConfig), wrapping on Int overflow.
            return siteHash * (22289 / ((-((bit2 and 1) + (bit2 or 1)) and adjusted) * 719)) + target.credConfig.hashCode()
        }

        // Decodes a string from the character table, mapping each entry and the key through reflective helpers.
        private fun decodeString(offset: Int, chars: String?, codes: IntArray?, bytesSource: String?, out: Array<Any?>) {
            // When bytesSource is given it is converted to bytes for the byte path; otherwise raw
            // stays null.
            var raw: Any? = bytesSource
            if (bytesSource != null) {
                val step = decodeBranchSeed + 105
                decodeBranchState = step % 128
                raw = bytesSource.toByteArray(charset(""))
            }
            val bytes = raw as ByteArray?
            val charData = chars?.toCharArray()
            // The state object carries length and index through the decode loops and is passed in
            // both argument slots of the reflective advance call.
            val state = StreamCipherState()
            var table = alphabet
            // Each alphabet char goes through a reflectively resolved int-to-char method into a
            // new array; only the local table is replaced, and the stored alphabet keeps its
            // contents.
            if (table != null) {
                val length = table.size
                val mapped = CharArray(length)
                var position = 0
                while (position < length) {
                    val step = decodeBranchState + 109
                    decodeBranchSeed = step % 128
                    val source = table[position]
                    val charValue = try {
                        val args = arrayOf<Any?>(source.code)
                        // The mapper is cached under its own key and resolved once, with a name
                        // built by decodeMethodName and a single int parameter.
                        var mapper = ReflectionCache.lookup(1407859033)
                        if (mapper == null) {
                            val nameOffset = 208 - Gravity.getAbsoluteGravity(0, 0)
                            val nameLength = 19 - Gravity.getAbsoluteGravity(0, 0)
                            val nameKey = TextUtils.getTrimmedLength("").toChar()
                            // Entry 1 of the method-name table supplies all three decodeMethodName
                            // arguments.
                            val seed = methodNameData!![1]
                            mapper = ReflectionCache.resolve(nameOffset, nameLength, nameKey, 1697808517, false,
                                decodeMethodName(seed.toInt(), seed.toShort(), seed.toShort()),
                                arrayOf<Class<*>?>(Int::class.javaPrimitiveType))
                        }
                        (mapper as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    mapped[position] = charValue
                    position++
                    val next = decodeBranchSeed + 65
                    decodeBranchState = next % 128
                }
                table = mapped
            }
            val key = alphabetKey
            // The key goes through a second reflective int-to-int method, and its result is the
            // shift used for every decoded char.
            val shift = try {
                val args = arrayOf<Any?>(key)
                var keyMapper = ReflectionCache.lookup(234821115)
                if (keyMapper == null) {
                    val nameOffset = ImageFormat.getBitsPerPixel(0) + 1164
                    val nameLength = ImageFormat.getBitsPerPixel(0) + 21
                    val nameKey = (53157 - Color.blue(0)).toChar()
                    val seed = methodNameData!![1]
                    // Base 3 sets this name apart from the mapper's, which uses entry 1 of the
                    // table as base.
                    keyMapper = ReflectionCache.resolve(nameOffset, nameLength, nameKey, 992455719, false,
                        decodeMethodName(3, seed.toShort(), seed.toShort()),
                        arrayOf<Class<*>?>(Int::class.javaPrimitiveType))
                }
                (keyMapper as Method).invoke(null, *args) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            // Byte path: the input bytes are required here, and each decoded char is the mapped
            // table entry minus the shift.
            if (useBytePath) {
                state.length = bytes!!.size
                val decoded = CharArray(state.length)
                state.index = 0
                while (state.index < state.length) {
                    // Bytes are read back to front, so with length 3 index 0 reads bytes[2]; bytes
                    // are signed, so offset plus each byte must land inside the table.
                    decoded[state.index] = (table!![bytes[state.length - 1 - state.index] + offset].code - shift).toChar()
                    // The loop never increments state.index itself; it ends only when the invoked
                    // method moves the index forward.
                    try {
                        val args = arrayOfNulls<Any>(2)
                        args[1] = state
                        args[0] = state
                        var advance = ReflectionCache.lookup(-506134966)
                        if (advance == null) {
                            val nameOffset = TextUtils.indexOf("", '0', 0) + 190
                            val nameLength = 19 - (ViewConfiguration.getEdgeSlop() shr 16)
                            val nameKey = View.MeasureSpec.getMode(0).toChar()
                            val seed = methodNameData!![1]
                            advance = ReflectionCache.resolve(nameOffset, nameLength, nameKey, -687061098, false,
                                decodeMethodName((seed + 1).toByte().toInt(), seed.toShort(), seed.toShort()),
                                arrayOf<Class<*>?>(Any::class.java, Any::class.java))
                        }
                        (advance as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                // The decoded chars go out through slot 0 and the method returns, so the later
                // paths never run once this one is taken.
                out[0] = String(decoded)
                return
            }
            // Char path: requires chars, and the decode counter is updated once per char.
            if (useCharPath) {
                state.length = charData!!.size
                val decoded = CharArray(state.length)
                state.index = 0
                while (state.index < state.length) {
                    val step = decodeBranchState + 1
                    decodeBranchSeed = step % 128
                    // Parity of the updated counter picks one of two index formulas for each char.
                    if (step % 2 == 0) {
                        // Even branch: the index comes from shifted length and code values, and
                        // the mapped char is divided by the shift instead of reduced by it.
                        decoded[state.index] = (table!![charData[(state.length ushr 1) ushr state.index].code ushr offset].code / shift).toChar()
                        try {
                            val args = arrayOfNulls<Any>(2)
                            args[1] = state
                            args[0] = state
                            var advance = ReflectionCache.lookup(-506134966)
                            if (advance == null) {
                                val nameOffset = 189 - View.MeasureSpec.getMode(0)
                                val cpuTime = Process.getElapsedCpuTime()
                                val nameLength = 20 - (if (cpuTime < 0L) -1 else if (cpuTime == 0L) 0 else 1)
                                val nameKey = Color.red(0).toChar()
                                val seed = methodNameData!![1]
                                advance = ReflectionCache.resolve(nameOffset, nameLength, nameKey, -687061098, false,
                                    decodeMethodName((seed + 1).toByte().toInt(), seed.toShort(), seed.toShort()),
                                    arrayOf<Class<*>?>(Any::class.java, Any::class.java))
                            }
                            (advance as Method).invoke(null, *args)
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    } else {
                        // Odd branch mirrors the byte path: chars are read back to front, offset
                        // is subtracted, then the shift.
                        decoded[state.index] = (table!![charData[state.length - 1 - state.index].code - offset].code - shift).toChar()
                        try {
                            val args = arrayOfNulls<Any>(2)
                            args[1] = state
                            args[0] = state
                            var advance = ReflectionCache.lookup(-506134966)
                            if (advance == null) {
                                val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                                val nameOffset = (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1) + 189
                                val nameLength = 19 - Color.blue(0)
                                val nameKey = Color.red(0).toChar()
                                val seed = methodNameData!![1]
                                advance = ReflectionCache.resolve(nameOffset, nameLength, nameKey, -687061098, false,
                                    decodeMethodName((seed + 1).toByte().toInt(), seed.toShort(), seed.toShort()),
                                    arrayOf<Class<*>?>(Any::class.java, Any::class.java))
                            }
                            (advance as Method).invoke(null, *args)
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                }
                out[0] = String(decoded)
                return
            }
            // Int-code path: the only loop that advances state.index itself; codes are read back
            // to front, reduced by offset, then the shift is taken from the mapped char.
            state.length = codes!!.size
            val decoded = CharArray(state.length)
            state.index = 0
            while (state.index < state.length) {
                decoded[state.index] = (table!![codes[state.length - 1 - state.index] - offset].code - shift).toChar()
                state.index++
                val step = decodeBranchSeed + 69
                decodeBranchState = step % 128
            }
            out[0] = String(decoded)
        }

        // Builds a reflective member name from the packed method-name table.
        private fun decodeMethodName(base: Int, lengthSeed: Short, offsetSeed: Short): String {
            // Output length is 1 − 2·lengthSeed, so lengthSeed must be 0 or negative: 0 gives one
            // byte, −2 gives five.
            val doubled = lengthSeed * 2
            // Reading starts at 4 − 3·offsetSeed; each later byte is the previous value minus the
            // table entry at the current position.
            var position = 4 - offsetSeed * 3
            var current = 68 - base
            val data = methodNameData
            val bytes = ByteArray(1 - doubled)
            val last = 0 - doubled
            var index = -1
            // With no table, the start value and position are reset from the length and start
            // position.
            if (data == null) {
                current = last + -position
                position++
                index = -1
            }
            // The first byte is 68 − base; with lengthSeed 0 it is written and returned before the
            // table is read.
            while (true) {
                index++
                bytes[index] = current.toByte()
                if (index == last) {
                    // ISO-8859-1 maps each byte to exactly one char, so the string length equals
                    // the allocated size.
                    return String(bytes, Charsets.ISO_8859_1)
                }
                current += -data!![position]
                position++
            }
        }

        // Builds a reflective field name from the packed field-name table.
        private fun decodeFieldName(lengthSeed: Byte, offsetSeed: Short, base: Int, out: Array<Any?>) {
            // Length is 1 − 4·lengthSeed, so lengthSeed −1 gives 5 bytes; reading starts at 4 −
            // 4·offsetSeed.
            var position = 4 - offsetSeed * 4
            val data = fieldNameData
            // The first byte is 4·base + 97, and each later byte adds the next table entry,
            // truncated to a byte when stored.
            var current = base * 4 + 97
            val scaled = lengthSeed * 4
            val bytes = ByteArray(1 - scaled)
            val last = 0 - scaled
            var index = -1
            if (data == null) {
                current += last
                position++
            }
            while (true) {
                index++
                bytes[index] = current.toByte()
                if (index == last) {
                    out[0] = String(bytes, Charsets.ISO_8859_1)
                    return
                }
                current += data!![position]
                position++
            }
        }

        // Builds a class or method name from the packed class-name table.
        private fun decodeName(base: Byte, lengthSeed: Byte, offsetSeed: Int, out: Array<Any?>) {
            val data = classNameData
            // Position starts at 29 − 26·offsetSeed and is incremented before each read, so the
            // first entry used is one past that start.
            var position = 29 - offsetSeed * 26
            // Unlike the other two decoders the length is lengthSeed + 1, so a seed of 4 gives 5
            // bytes.
            val size = lengthSeed + 1
            // The first byte is 101 − base.
            var current = 101 - base
            val bytes = ByteArray(size)
            var written: Int
            if (data == null) {
                current = size + -position - 1
                written = 0
            } else {
                written = 0
            }
            while (true) {
                position++
                val next = written + 1
                bytes[written] = current.toByte()
                if (next == size) {
                    out[0] = String(bytes, Charsets.ISO_8859_1)
                    return
                }
                // Each next byte is the previous value minus the table entry minus 1, truncated to
                // a byte when stored.
                current = current + -data!![position] - 1
                written = next
            }
        }
    }

}
