/*
 * Holds a group of analytics entities with a label and a list of tags, and hands them back through
 * getLabel, getTags, toString, hashCode and equals. Each of these calls, and the constructor,
 * begins by reading a shared static state array reached through a reflected Field. On its normal
 * path it then either rebuilds that array with a new int key from xorshift mixing or gets one from
 * a reflected factory, moves the array's stamp forward and stores it back. toString and hashCode
 * then fold the key into their arithmetic, and equals does so when entities differ. The companion
 * holds the byte tables and parity counters that the private decoders read to build class, method
 * and field names.
 */
package com.selbevia.origo.analytics.data

import com.guard.runtime.StreamCipherState
import com.guard.runtime.reflect.MethodTable
import com.guard.runtime.reflect.ReflectionCache
import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.PointF
import android.media.AudioTrack
import android.os.Process
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.selbevia.origo.analytics.data.sds.roomdb.MelSdsEntity
import java.lang.reflect.Field
import java.lang.reflect.Method

/**
 * Keeps its three constructor values in private read-only properties; equals compares them in the
 * order entities, label, tags, and hashCode mixes entities and label before adding the tags hash.
 */
internal class EntityTagGroup(
    private val entities: List<MelSdsEntity>,
    private val label: String,
    private val tags: List<String>,
) {
    /**
     * Runs the shared state step once per construction, so creating an instance already replaces
     * the static state array and moves its stamp 4875 past the base time chosen in this block.
     */
    init {
        // Reuse the stored state while its stamp is ahead of the check value, otherwise request a new one
        var holder: Any? = ReflectionCache.lookup(86474412)
        if (holder == null) {
            val start = (Process.myPid() shr 22) + 961
            val size = KeyEvent.keyCodeFromString("") + 19
            val key = (48 - AndroidCharacter.getMirror('0').code).toChar()
            val seed: Byte = 0
            val sameSeed: Byte = seed
            val fieldName = arrayOfNulls<Any>(1)
            // decodeByteArrayA writes its result into fieldName[0] rather than returning it, which
            // is why a one-slot array is passed and read back afterwards.
            decodeByteArrayA(seed, sameSeed, sameSeed.toShort(), fieldName)
            holder = ReflectionCache.resolve(start, size, key, 872400752, false, fieldName[0] as String, null)
        }
        // The field holds either null or an array whose slot 0 is a one-element LongArray stamp
        // and slot 1 a one-element IntArray key; a null value skips the comparison and goes
        // straight to the reflected factory below.
        val saved = (holder as Field).get(null) as Array<Any?>?
        var time = 0L
        var fresh: Array<Any?>? = null
        // time stays 0 while no state is saved, and in that case only the factory path below gives
        // it a value.
        if (saved != null) {
            val stamp = (saved[0] as LongArray)[0]
            // The comparison value comes from the first entry of MethodTable.methods, invoked as a
            // static method with no arguments and cast to Long; time keeps this value for the
            // stamp update further down.
            time = (MethodTable.methods[0] as Method).invoke(null) as Long
            if (stamp > time) {
                // The new array copies only the old stamp; the key in slot 1 is always freshly
                // derived here, so the previous key is dropped.
                fresh = arrayOfNulls(2)
                val stamps = LongArray(1)
                fresh[0] = stamps
                fresh[1] = IntArray(1)
                stamps[0] = (saved[0] as LongArray)[0]
                // The key seed comes from the low 32 bits of the wall clock, so constructions in
                // different milliseconds can get different keys.
                val millis = System.currentTimeMillis().toInt()
                val inverted = millis.inv()
                // The masked and scaled terms mix the clock bits arithmetically, and the trailing
                // constant is the same number that the factory path passes as its single argument.
                val seed = 1530574128 + ((0xcde35a77.toInt() or inverted).inv() or 0xd2ea2b7a.toInt()) * -865 +
                    (millis or 0x321ca588).inv() * 865 +
                    ((0xd2ea2b7a.toInt() or inverted).inv() or (inverted or 0x321ca588).inv()) * 865 + 546774072
                // These three lines are the xorshift32 steps with shifts 13, 17 and 5; the step is
                // a bijection on 32-bit values, so a nonzero seed always yields a nonzero key and
                // a seed of 0 stays 0.
                val mixed = seed xor (seed shl 13)
                val shifted = mixed xor (mixed ushr 17)
                (fresh[1] as IntArray)[0] = shifted xor (shifted shl 5)
            }
        }
        val state: Array<Any?>
        // A fresh array is used only when a saved state existed and its stamp was ahead of the
        // time value; a missing saved state and a stamp that is not ahead both fall through to the
        // factory.
        if (fresh != null) {
            state = fresh
        } else {
            // The factory is a static method on a class whose name comes from decodeChars, looked
            // up by a name from decodeByteArrayD and taking one int; its result is cast to an
            // array and must use the same two-slot layout.
            state = try {
                val args = arrayOf<Any?>(546774072)
                val timeoutSign = ViewConfiguration.getGlobalActionKeyTimeout().compareTo(0L)
                val className = arrayOfNulls<Any>(1)
                decodeChars("", timeoutSign + 50, className)
                val cls = Class.forName((className[0] as String).intern())
                val lengthSeed = (byteArrayE - 2).toByte()
                val bytes = byteArrayD!!
                val valueSeed = bytes[12]
                val indexSeed = bytes[5]
                val methodName = arrayOfNulls<Any>(1)
                decodeByteArrayD(lengthSeed, valueSeed.toShort(), indexSeed, methodName)
                cls.getMethod(methodName[0] as String, Int::class.javaPrimitiveType).invoke(null, *args) as Array<Any?>
            } catch (e: Throwable) {
                // Reflection wraps failures thrown by the invoked method, so the cause is rethrown
                // when present to surface the original exception instead of the wrapper.
                val cause = e.cause
                if (cause != null) {
                    throw cause
                }
                throw e
            }
            // On this path the base time is the factory's own stamp rather than the clock value,
            // so the stamp stored below becomes that stamp plus 4875; the increment is applied in
            // place before the array is stored.
            time = (state[0] as LongArray)[0]
        }
        (state[0] as LongArray)[0] = time + 4875L
        // The same cache id is looked up again for the write; Field.set with a null receiver then
        // replaces the shared static state for every instance and for the next caller's
        // comparison.
        var target: Any? = ReflectionCache.lookup(86474412)
        if (target == null) {
            val start = AndroidCharacter.getMirror('0').code + 913
            val size = (ViewConfiguration.getEdgeSlop() shr 16) + 19
            val key = (ViewConfiguration.getWindowTouchSlop() shr 8).toChar()
            val seed: Byte = 0
            val sameSeed: Byte = seed
            val fieldName = arrayOfNulls<Any>(1)
            decodeByteArrayA(seed, sameSeed, sameSeed.toShort(), fieldName)
            target = ReflectionCache.resolve(start, size, key, 872400752, false, fieldName[0] as String, null)
        }
        (target as Field).set(null, state)
    }

    /**
     * Returns label after the shared state step, which here moves the stamp 4895 past its base
     * time.
     */
    fun getLabel(): String {
        val unused = 2 % 2
        // intFieldE and intFieldD are companion counters held in 0..127 by the modulo, and only
        // the parity of step picks the branch; with the initial intFieldE of 0, step is 45, which
        // is odd, so the normal path runs.
        val step = intFieldE + 45
        intFieldD = step % 128
        // On an even step the field is read and a NullPointerException is thrown, so no label is
        // returned and the state is not written back.
        if (step % 2 == 0) {
            var holder: Any? = ReflectionCache.lookup(86474412)
            if (holder == null) {
                val start = View.MeasureSpec.makeMeasureSpec(0, 0) + 961
                val size = ExpandableListView.getPackedPositionGroup(0L) + 19
                val maxVolume = AudioTrack.getMaxVolume()
                val key = (1 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1)).toChar()
                val seed: Byte = 0
                val sameSeed: Byte = seed
                val fieldName = arrayOfNulls<Any>(1)
                decodeByteArrayA(seed, sameSeed, sameSeed.toShort(), fieldName)
                holder = ReflectionCache.resolve(start, size, key, 872400752, false, fieldName[0] as String, null)
            }
            (holder as Field).get(null)
            throw NullPointerException()
        }
        // The normal path repeats the constructor's read, rebuild or fetch, advance and store
        // sequence, differing in the key seed, the factory name decoding and the increment.
        var holder: Any? = ReflectionCache.lookup(86474412)
        if (holder == null) {
            val start = 961 - (ViewConfiguration.getTapTimeout() shr 16)
            val size = 18 - ExpandableListView.getPackedPositionForChild(0, 0).compareTo(0L)
            val key = ((Process.getThreadPriority(0) + 20) shr 6).toChar()
            val seed: Byte = 0
            val sameSeed: Byte = seed
            val fieldName = arrayOfNulls<Any>(1)
            decodeByteArrayA(seed, sameSeed, sameSeed.toShort(), fieldName)
            holder = ReflectionCache.resolve(start, size, key, 872400752, false, fieldName[0] as String, null)
        }
        val saved = (holder as Field).get(null) as Array<Any?>?
        var time = 0L
        var fresh: Array<Any?>? = null
        if (saved != null) {
            val stamp = (saved[0] as LongArray)[0]
            time = (MethodTable.methods[0] as Method).invoke(null) as Long
            if (stamp > time) {
                fresh = arrayOfNulls(2)
                val stamps = LongArray(1)
                fresh[0] = stamps
                fresh[1] = IntArray(1)
                stamps[0] = (saved[0] as LongArray)[0]
                // This seed comes from the identity hash of the instance, so repeated calls on one
                // object derive the same key each time this branch runs.
                val identity = System.identityHashCode(this)
                val seed = -435003003 + ((0xcf5df649.toInt() or identity).inv() or 0x20800016) * 336 +
                    (0xc14d8608.toInt() or (identity or 0x2e907057).inv()) * -168 +
                    ((identity.inv() or 0x2e907057).inv() or 0xcf5df649.toInt()) * 168 + 980184009
                val mixed = (seed shl 13) xor seed
                val shifted = mixed xor (mixed ushr 17)
                (fresh[1] as IntArray)[0] = shifted xor (shifted shl 5)
            }
        }
        val state: Array<Any?>
        if (fresh != null) {
            state = fresh
        } else {
            // This factory's class name comes from decodeWithOffset without reversal, and its
            // method name from byteArrayD with a value seed one more than the index seed
            // byteArrayD[5].
            state = try {
                val args = arrayOf<Any?>(980184009)
                val base = ExpandableListView.getPackedPositionGroup(0L) + 243
                val length = PointF.length(0.0f, 0.0f)
                val offset = (if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1) + 16
                val count = (ViewConfiguration.getScrollBarFadeDuration() shr 16) + 40
                val className = arrayOfNulls<Any>(1)
                decodeWithOffset(false, base, offset, count, "", className)
                val cls = Class.forName((className[0] as String).intern())
                val lengthSeed = (byteArrayE - 2).toByte()
                val indexSeed = byteArrayD!![5]
                val methodName = arrayOfNulls<Any>(1)
                decodeByteArrayD(lengthSeed, (indexSeed + 1).toByte().toShort(), indexSeed, methodName)
                cls.getMethod(methodName[0] as String, Int::class.javaPrimitiveType).invoke(null, *args) as Array<Any?>
            } catch (e: Throwable) {
                val cause = e.cause
                if (cause != null) {
                    throw cause
                }
                throw e
            }
            // The base time is the clock value when a fresh array was built, or the factory's
            // stamp otherwise, so the stored stamp ends up 4895 past one of those two.
            time = (state[0] as LongArray)[0]
            val afterStep = intFieldD + 7
            intFieldE = afterStep % 128
            val afterParity = afterStep % 2
        }
        (state[0] as LongArray)[0] = time + 4895L
        var target: Any? = ReflectionCache.lookup(86474412)
        if (target == null) {
            val length = PointF.length(0.0f, 0.0f)
            val start = (if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1) + 961
            val size = ExpandableListView.getPackedPositionGroup(0L) + 19
            val key = (1 - SystemClock.uptimeMillis().compareTo(0L)).toChar()
            val seed: Byte = 0
            val sameSeed: Byte = seed
            val fieldName = arrayOfNulls<Any>(1)
            decodeByteArrayA(seed, sameSeed, sameSeed.toShort(), fieldName)
            target = ReflectionCache.resolve(start, size, key, 872400752, false, fieldName[0] as String, null)
        }
        (target as Field).set(null, state)
        return label
    }

    /**
     * Builds text of the form prefix, entities, a label part, label, a tags part, tags and a
     * closing parenthesis, after the shared state step with an increment of 4969.
     */
    override fun toString(): String {
        val unused = 2 % 2
        var holder: Any? = ReflectionCache.lookup(86474412)
        if (holder == null) {
            val start = 960 - Process.getGidForName("")
            val size = 18 - ExpandableListView.getPackedPositionForChild(0, 0).compareTo(0L)
            val key = View.resolveSize(0, 0).toChar()
            val seed: Byte = 0
            val sameSeed: Byte = seed
            val fieldName = arrayOfNulls<Any>(1)
            decodeByteArrayA(seed, sameSeed, sameSeed.toShort(), fieldName)
            holder = ReflectionCache.resolve(start, size, key, 872400752, false, fieldName[0] as String, null)
        }
        val saved = (holder as Field).get(null) as Array<Any?>?
        var time = 0L
        var fresh: Array<Any?>? = null
        if (saved != null) {
            // The counter parity picks which MethodTable entry supplies the time: index 1 for an
            // even step, index 0 for an odd one; with the initial intFieldE of 0, step is 59, so
            // index 0 is used.
            val step = intFieldE + 59
            intFieldD = step % 128
            val stamp: Long
            if (step % 2 == 0) {
                stamp = (saved[0] as LongArray)[0]
                time = (MethodTable.methods[1] as Method).invoke(null) as Long
            } else {
                stamp = (saved[0] as LongArray)[0]
                time = (MethodTable.methods[0] as Method).invoke(null) as Long
            }
            if (stamp > time) {
                fresh = arrayOfNulls(2)
                val stamps = LongArray(1)
                fresh[0] = stamps
                fresh[1] = IntArray(1)
                stamps[0] = (saved[0] as LongArray)[0]
                val identity = System.identityHashCode(this)
                val inverted = identity.inv()
                val seed = -310478833 +
                    ((inverted or 0x5e9fef8d).inv() or ((0xbd691172.toInt() or identity).inv() or 0x928a80)) * 886 +
                    ((0x4296ee8d or inverted).inv() or 0x1c9b8b80) * -1772 +
                    (inverted or 0x1c9b8b80).inv() * 886 + 1589658682
                val mixed = (seed shl 13) xor seed
                val shifted = mixed xor (mixed ushr 17)
                (fresh[1] as IntArray)[0] = shifted xor (shifted shl 5)
            }
        }
        val state: Array<Any?>
        if (fresh != null) {
            state = fresh
        } else {
            val step = intFieldE + 101
            intFieldD = step % 128
            val parity = step % 2
            state = try {
                val args = arrayOf<Any?>(1589658682)
                // Both the class name and the method name are decoded from byteArrayD with bytes
                // at fixed positions as seeds, so this path needs byteArrayD non-null and long
                // enough for index 48.
                val bytes = byteArrayD!!
                val lengthSeed = bytes[48]
                val valueSeed = bytes[8]
                val indexSeed = bytes[5]
                val className = arrayOfNulls<Any>(1)
                decodeByteArrayD(lengthSeed, valueSeed.toShort(), indexSeed, className)
                val cls = Class.forName(className[0] as String)
                val nameLengthSeed = (byteArrayE - 2).toByte()
                val nameValueSeed = (-bytes[5]).toByte()
                val methodName = arrayOfNulls<Any>(1)
                decodeByteArrayD(
                    nameLengthSeed,
                    nameValueSeed.toShort(),
                    (nameValueSeed.toInt() or 0x18).toByte(),
                    methodName
                )
                cls.getMethod(methodName[0] as String, Int::class.javaPrimitiveType).invoke(null, *args) as Array<Any?>
            } catch (e: Throwable) {
                val cause = e.cause
                if (cause != null) {
                    throw cause
                }
                throw e
            }
            time = (state[0] as LongArray)[0]
        }
        (state[0] as LongArray)[0] = time + 4969L
        var target: Any? = ReflectionCache.lookup(86474412)
        if (target == null) {
            val start = TextUtils.getOffsetBefore("", 0) + 961
            val size = ImageFormat.getBitsPerPixel(0) + 20
            val key = (TextUtils.lastIndexOf("", '0') + 1).toChar()
            val seed: Byte = 0
            val sameSeed: Byte = seed
            val fieldName = arrayOfNulls<Any>(1)
            decodeByteArrayA(seed, sameSeed, sameSeed.toShort(), fieldName)
            target = ReflectionCache.resolve(start, size, key, 872400752, false, fieldName[0] as String, null)
        }
        (target as Field).set(null, state)
        // The prefix joins two decodeWithOffset results, each reversed because the first argument
        // is true, and each interned before use.
        val builder = StringBuilder()
        val firstBase = (ViewConfiguration.getDoubleTapTimeout() shr 16) + 199
        val firstOffset = 6 - (ViewConfiguration.getFadingEdgeLength() shr 16)
        val firstCount = ExpandableListView.getPackedPositionForGroup(0).compareTo(0L) + 14
        val firstPart = arrayOfNulls<Any>(1)
        decodeWithOffset(true, firstBase, firstOffset, firstCount, "", firstPart)
        val head = (firstPart[0] as String).intern()
        val secondBase = 245 - SystemClock.uptimeMillis().compareTo(0L)
        val secondOffset = 16 - ImageFormat.getBitsPerPixel(0)
        val secondCount = TextUtils.getCapsMode("", 0, 0) + 23
        val secondPart = arrayOfNulls<Any>(1)
        decodeWithOffset(true, secondBase, secondOffset, secondCount, "", secondPart)
        val prefix = head + (secondPart[0] as String).intern()
        // The key from the state array just stored drives the substring start, so the prefix shown
        // depends on that key as well as on the decoded text.
        val key = (state[1] as IntArray)[0]
        val squared = key * key
        val product = -(907018188 * key)
        // (squared xor product) + ((squared and product) shl 1) equals squared + product in 32-bit
        // arithmetic, so sum is key*key - 907018188*key, wrapping on overflow.
        val sum = (squared xor product) + ((squared and product) shl 1)
        val secondProduct = -(key * 619610216)
        // By the same identity, total is sum - 619610216*key - 841416028, again with wrapping Int
        // arithmetic.
        val total = (sum xor secondProduct) + ((secondProduct and sum) shl 1) - 841416028
        val high18 = total shr 18
        // The shift and division extract a small value from the high bits of total; Kotlin integer
        // division truncates toward zero, which the added masks and constants account for.
        val quotient = ((high18 and 0x7ffe.inv()) + (high18 or 0xffff8001.toInt())) / 16384
        val adjusted = (quotient xor 1) + ((quotient and 1) shl 1)
        val high20 = total shr 20
        val negated = -(((total xor adjusted) + ((adjusted and total) shl 1)) xor
            (((high20 and 0x1ffe.inv()) + (high20 or 0xffffe001.toInt())) / 4096 + 1))
        // (negated xor 8) + ((negated and 8) shl 1) is simply negated + 8.
        val offset = (negated xor 8) + ((negated and 8) shl 1)
        // The substring start is 22064 divided by a value built from offset; substring throws
        // StringIndexOutOfBoundsException if that start lies past the end of prefix, and the
        // division throws ArithmeticException on a zero divisor.
        val withEntities = builder.append(
            prefix.substring(22064 / (((-(((offset shr 18) - 32767) / 16384 + 2)) and offset) * 197))
        ).append(entities)
        val labelCount = (ViewConfiguration.getKeyRepeatDelay() shr 16) + 18
        val labelPart = arrayOfNulls<Any>(1)
        decodeChars("", labelCount, labelPart)
        val withLabel = withEntities.append((labelPart[0] as String).intern()).append(label)
        val tagsBase = (ViewConfiguration.getScrollBarFadeDuration() shr 16) + 237
        val tagsOffset = 10 - ExpandableListView.getPackedPositionType(0L)
        val tagsCount = 12 - TextUtils.getOffsetBefore("", 0)
        val tagsPart = arrayOfNulls<Any>(1)
        decodeWithOffset(true, tagsBase, tagsOffset, tagsCount, "", tagsPart)
        // StringBuilder.append(Any) uses each list's toString, which for standard Kotlin lists
        // renders the elements comma-separated in square brackets.
        return withLabel.append((tagsPart[0] as String).intern()).append(tags).append(')').toString()
    }

    /**
     * Combines the entities, label and tags hashes after the shared state step, which here uses an
     * increment of 4908.
     */
    override fun hashCode(): Int {
        val unused = 2 % 2
        // With the initial intFieldD of 1, step is 100, which is even, so the normal branch runs;
        // an odd step reads the field and throws ArithmeticException carrying the usual message
        // for integer division by zero.
        val step = intFieldD + 99
        intFieldE = step % 128
        val saved: Array<Any?>?
        if (step % 2 != 0) {
            var holder: Any? = ReflectionCache.lookup(86474412)
            if (holder == null) {
                val start = 961 - KeyEvent.keyCodeFromString("")
                val size = TextUtils.indexOf("", "") + 19
                val key = Color.argb(0, 0, 0, 0).toChar()
                val seed: Byte = 0
                val sameSeed: Byte = seed
                val fieldName = arrayOfNulls<Any>(1)
                decodeByteArrayA(seed, sameSeed, sameSeed.toShort(), fieldName)
                holder = ReflectionCache.resolve(start, size, key, 872400752, false, fieldName[0] as String, null)
            }
            (holder as Field).get(null)
            throw ArithmeticException("/ by zero")
        } else {
            var holder: Any? = ReflectionCache.lookup(86474412)
            if (holder == null) {
                val start = 961 - (ViewConfiguration.getTapTimeout() shr 16)
                val size = 19 - (ViewConfiguration.getTouchSlop() shr 8)
                val key = (ViewConfiguration.getLongPressTimeout() shr 16).toChar()
                val seed: Byte = 0
                val sameSeed: Byte = seed
                val fieldName = arrayOfNulls<Any>(1)
                decodeByteArrayA(seed, sameSeed, sameSeed.toShort(), fieldName)
                holder = ReflectionCache.resolve(start, size, key, 872400752, false, fieldName[0] as String, null)
            }
            saved = (holder as Field).get(null) as Array<Any?>?
        }
        var time = 0L
        var fresh: Array<Any?>? = null
        if (saved != null) {
            val stamp = (saved[0] as LongArray)[0]
            time = (MethodTable.methods[0] as Method).invoke(null) as Long
            if (stamp > time) {
                fresh = arrayOfNulls(2)
                val stamps = LongArray(1)
                fresh[0] = stamps
                fresh[1] = IntArray(1)
                stamps[0] = (saved[0] as LongArray)[0]
                // As in getLabel, the key seed comes from the identity hash, so the key depends
                // only on this instance whenever the fresh branch runs.
                val identity = System.identityHashCode(this)
                val inverted = identity.inv()
                val seed = -953822188 +
                    ((0xd8bfa79c.toInt() or inverted).inv() or (0xc80dde55.toInt() or inverted).inv()) * -867 +
                    ((0xc80dde55.toInt() or identity).inv() or 0x27400022 or (0xd8bfa79c.toInt() or identity).inv()) * -1734 +
                    ((identity or 0xffffa7be.toInt()).inv() or
                        ((0xd8bfffdd.toInt() or inverted).inv() or (0xef4dde77.toInt() or identity).inv())) * 867 - 942996563
                val mixed = (seed shl 13) xor seed
                val shifted = mixed xor (mixed ushr 17)
                (fresh[1] as IntArray)[0] = shifted xor (shifted shl 5)
            }
        }
        val state: Array<Any?>
        if (fresh != null) {
            state = fresh
        } else {
            val fallbackStep = intFieldE + 53
            intFieldD = fallbackStep % 128
            val parity = fallbackStep % 2
            state = try {
                val args = arrayOf<Any?>(-942996563)
                // The class name here is decoded with a fixed index seed of 25 and a length seed
                // negated from byteArrayD[51], so the table must reach index 51.
                val bytes = byteArrayD!!
                val lengthSeed = (-bytes[51]).toByte()
                val valueSeed = bytes[8]
                val className = arrayOfNulls<Any>(1)
                decodeByteArrayD(lengthSeed, valueSeed.toShort(), 25.toByte(), className)
                val cls = Class.forName(className[0] as String)
                val nameLengthSeed = (byteArrayE - 2).toByte()
                val nameValueSeed = bytes[12]
                val nameIndexSeed = bytes[5]
                val methodName = arrayOfNulls<Any>(1)
                decodeByteArrayD(nameLengthSeed, nameValueSeed.toShort(), nameIndexSeed, methodName)
                cls.getMethod(methodName[0] as String, Int::class.javaPrimitiveType).invoke(null, *args) as Array<Any?>
            } catch (e: Throwable) {
                val cause = e.cause
                if (cause != null) {
                    throw cause
                }
                throw e
            }
            time = (state[0] as LongArray)[0]
            val afterStep = intFieldD + 87
            intFieldE = afterStep % 128
            val afterParity = afterStep % 2
        }
        (state[0] as LongArray)[0] = time + 4908L
        var target: Any? = ReflectionCache.lookup(86474412)
        if (target == null) {
            val start = 960 - TextUtils.lastIndexOf("", '0', 0, 0)
            val size = ExpandableListView.getPackedPositionChild(0L) + 20
            val key = (ViewConfiguration.getTouchSlop() shr 8).toChar()
            val seed: Byte = 0
            val sameSeed: Byte = seed
            val fieldName = arrayOfNulls<Any>(1)
            decodeByteArrayA(seed, sameSeed, sameSeed.toShort(), fieldName)
            target = ReflectionCache.resolve(start, size, key, 872400752, false, fieldName[0] as String, null)
        }
        (target as Field).set(null, state)
        // combined is the usual 31-multiplier mix of the entities and label hashes, with Int
        // overflow wrapping.
        val combined = entities.hashCode() * 31 + label.hashCode()
        val key = (state[1] as IntArray)[0]
        // Since x.inv() equals -x - 1, squared works out to key*key - 897027586*key.
        val squared = key * key - (-(897027586 * key)).inv() - 1
        val product = -(key * 177416188)
        // sum is squared - 177416188*key + 1850624513, the subtraction of a negative constant
        // being an addition.
        val sum = (squared xor product) + ((product and squared) shl 1) - -1850624513
        val high22 = sum shr 22
        val quotient = ((high22 xor 0xfffff801.toInt()) + ((high22 and 0x7fe.inv()) shl 1)) / 1024
        val adjusted = (quotient xor 1) + ((quotient and 1) shl 1)
        val high21 = sum shr 21
        val negated = -(((sum and adjusted) + (adjusted or sum)) xor
            (((high21 xor 0xfffff001.toInt()) + ((high21 and 0xffe.inv()) shl 1)) / 2048 + 1))
        // (negated and 2) + (2 or negated) equals negated + 2, because (a and b) + (a or b) = a +
        // b for any ints.
        val masked = (negated and 2) + (2 or negated)
        val high20 = masked shr 20
        val scaled = (((high20 or 0xffffe001.toInt()) shl 1) - (high20 xor 0xffffe001.toInt())) / 4096
        val rounded = (scaled and 1) + (scaled or 1)
        // The result is combined times a quotient derived from the key, plus tags.hashCode(); that
        // quotient throws ArithmeticException if its divisor is zero.
        return combined * (38750 / (((-((rounded and 1) + (rounded or 1))) and masked) * 625)) + tags.hashCode()
    }

    /**
     * Compares by identity first, then type, then entities, label and tags in that order, after
     * the shared state step with an increment of 4986.
     */
    override fun equals(other: Any?): Boolean {
        val unused = 2 % 2
        var holder: Any? = ReflectionCache.lookup(86474412)
        if (holder == null) {
            val start = 961 - TextUtils.indexOf("", "")
            val size = 19 - Color.red(0)
            val key = (Process.getElapsedCpuTime().compareTo(0L) - 1).toChar()
            val seed: Byte = 0
            val sameSeed: Byte = seed
            val fieldName = arrayOfNulls<Any>(1)
            decodeByteArrayA(seed, sameSeed, sameSeed.toShort(), fieldName)
            holder = ReflectionCache.resolve(start, size, key, 872400752, false, fieldName[0] as String, null)
        }
        val saved = (holder as Field).get(null) as Array<Any?>?
        var time = 0L
        var fresh: Array<Any?>? = null
        if (saved != null) {
            // An odd step reads the stamp from saved[1] and the time from MethodTable index 1, an
            // even step uses saved[0] and index 0 like the other methods; with the initial
            // intFieldD of 1, step is 2, so the even branch runs.
            val step = intFieldD + 1
            intFieldE = step % 128
            val stamp: Long
            if (step % 2 != 0) {
                stamp = (saved[1] as LongArray)[1]
                time = (MethodTable.methods[1] as Method).invoke(null) as Long
            } else {
                stamp = (saved[0] as LongArray)[0]
                time = (MethodTable.methods[0] as Method).invoke(null) as Long
            }
            if (stamp > time) {
                fresh = arrayOfNulls(2)
                val stamps = LongArray(1)
                fresh[0] = stamps
                fresh[1] = IntArray(1)
                stamps[0] = (saved[0] as LongArray)[0]
                // The key seed again comes from the identity hash of this instance, not from the
                // other object being compared.
                val identity = System.identityHashCode(this)
                val inverted = identity.inv()
                val seed = 1508547152 + ((0xba497b89.toInt() or inverted).inv() or 0x197bf597) * 226 +
                    ((inverted or 0xbb7bff9f.toInt()).inv() or (0x18497181 or (0xe6840a68.toInt() or identity).inv())) * -113 +
                    (identity or 0xba497b89.toInt()).inv() * 113 + 1392304483
                val mixed = (seed shl 13) xor seed
                val shifted = mixed xor (mixed ushr 17)
                (fresh[1] as IntArray)[0] = shifted xor (shifted shl 5)
            }
        }
        val state: Array<Any?>
        if (fresh != null) {
            state = fresh
        } else {
            val step = intFieldD + 101
            intFieldE = step % 128
            val parity = step % 2
            state = try {
                val args = arrayOf<Any?>(1392304483)
                val base = 243 - TextUtils.indexOf("", '0', 0, 0)
                val offset = KeyEvent.keyCodeFromString("") + 34
                val count = 41 - View.combineMeasuredStates(0, 0)
                val className = arrayOfNulls<Any>(1)
                decodeWithOffset(true, base, offset, count, "", className)
                val cls = Class.forName((className[0] as String).intern())
                val lengthSeed = (byteArrayE - 2).toByte()
                val bytes = byteArrayD!!
                val valueSeed = bytes[12]
                val indexSeed = bytes[5]
                val methodName = arrayOfNulls<Any>(1)
                decodeByteArrayD(lengthSeed, valueSeed.toShort(), indexSeed, methodName)
                cls.getMethod(methodName[0] as String, Int::class.javaPrimitiveType).invoke(null, *args) as Array<Any?>
            } catch (e: Throwable) {
                val cause = e.cause
                if (cause != null) {
                    throw cause
                }
                throw e
            }
            time = (state[0] as LongArray)[0]
        }
        (state[0] as LongArray)[0] = time + 4986L
        var target: Any? = ReflectionCache.lookup(86474412)
        if (target == null) {
            val start = 960 - ImageFormat.getBitsPerPixel(0)
            val size = (Process.myPid() shr 22) + 19
            val key = Color.argb(0, 0, 0, 0).toChar()
            val seed: Byte = 0
            val sameSeed: Byte = seed
            val fieldName = arrayOfNulls<Any>(1)
            decodeByteArrayA(seed, sameSeed, sameSeed.toShort(), fieldName)
            target = ReflectionCache.resolve(start, size, key, 872400752, false, fieldName[0] as String, null)
        }
        (target as Field).set(null, state)
        // The identity check runs only after the state update, so even x.equals(x) rewrites the
        // shared state and advances its stamp.
        if (this === other) return true
        if (other !is EntityTagGroup) {
            // For an object of another type an even counter step throws NullPointerException,
            // otherwise false is returned.
            val step = intFieldE + 79
            intFieldD = step % 128
            if (step % 2 == 0) {
                throw NullPointerException()
            }
            return false
        }
        // When the entity lists differ, the key from the stored state feeds the arithmetic below
        // before the answer is produced.
        if (entities != other.entities) {
            val key = (state[1] as IntArray)[0]
            val squared = key * key
            val product = -(1681971621 * key)
            val sum = (squared xor product) + ((squared and product) shl 1)
            val secondProduct = -(key * 2124300795)
            val total = ((sum or secondProduct) shl 1) - (secondProduct xor sum)
            val shiftedTotal = (total and 0xe8eec900.toInt()) + (0xe8eec900.toInt() or total)
            val high25 = shiftedTotal shr 25
            val quotient = (((high25 or 0xffffff01.toInt()) shl 1) - (high25 xor 0xffffff01.toInt())) / 128
            val adjusted = ((quotient or 1) shl 1) - (quotient xor 1)
            val high21 = ((shiftedTotal shr 21) - 4095) / 2048
            val negated = -(((shiftedTotal and adjusted) + (adjusted or shiftedTotal)) xor
                ((high21 xor 1) + ((high21 and 1) shl 1)))
            val offset = (negated xor 8) + ((negated and 8) shl 1)
            val high27 = offset shr 27
            val last = ((high27 and 0x3e.inv()) + (high27 or 0xffffffc1.toInt())) / 32
            // 0 divided by any nonzero divisor is 0, and 0 and 1 is 0, so this returns false
            // whenever the divisor is nonzero; a zero divisor throws ArithmeticException instead.
            return ((0 / (((-((last xor 1) + ((last and 1) shl 1) + 1)) and offset) * 1408)) and 1) != 0
        }
        // Labels are compared by value with String equality, and differing labels give false
        // without touching the counters.
        if (label != other.label) return false
        // Equal tags after equal entities and label give true; the counter steps on either exit do
        // not change the result.
        if (tags == other.tags) {
            val step = intFieldD + 37
            intFieldE = step % 128
            val parity = step % 2
            return true
        }
        val step = intFieldE + 119
        intFieldD = step % 128
        val parity = step % 2
        return false
    }

    /**
     * Goes through the static dispatch with the instance in a one-element array; the three int
     * arguments are passed along, but dispatch ignores them.
     */
    fun getTags(): List<String> =
        dispatch(arrayOf<Any?>(this), 1484389760, -1484389760, System.identityHashCode(this)) as List<String>

    /**
     * Shared by all instances: the byte tables read by the decoders, small ints and chars used as
     * decoder seeds and round keys, and four counters that are only ever stepped and reduced
     * modulo 128.
     */
    companion object {
        // Each table is read by the decoder of the matching letter: A by decodeByteArrayA, C by
        // decodeByteArrayC, and D by decodeByteArrayD and also directly for seed bytes at fixed
        // indexes.
        private var byteArrayA: ByteArray? = byteArrayOf()
        private var byteArrayB: Int = 227
        private var byteArrayC: ByteArray? = byteArrayOf()
        private var byteArrayD: ByteArray? = byteArrayOf()
        // byteArrayE minus 2, truncated to a byte, is the length seed for every method-name decode
        // from byteArrayD.
        private var byteArrayE: Int = 35
        private var byteArrayF: Int = 65
        private var byteFieldC: Char = '\ufe1d'
        private var byteFieldE: Char = '\uf99c'
        private var byteFieldI: Char = '\u8034'
        private var byteFieldJ: Char = '\ud462'
        // charMixKey is passed with each char to the reflected mixing method in decodeWithOffset.
        private var charMixKey: Int = 1495356819
        private var intFieldA: Int = 1
        private var intFieldB: Int = 0
        // intFieldD and intFieldE are stepped against each other by the instance methods,
        // intFieldA and intFieldB by the decoders, and only their parity ever selects a branch.
        private var intFieldD: Int = 1
        private var intFieldE: Int = 0

        // Marked JvmStatic so it is callable as a plain static method; it forwards args to
        // extractTags and returns its result unchanged.
        @JvmStatic
        fun dispatch(args: Array<Any?>, key: Int, negatedKey: Int, hash: Int): Any? {
            return extractTags(args)
        }

        // Works on two chars at a time, sixteen rounds through reflected mixing methods
        private fun decodeChars(s: String?, length: Int, c: Array<Any?>) {
            val unused = 2 % 2
            // A null source leaves chars null, and chars!! below then throws NullPointerException,
            // so callers must pass a string.
            val chars: CharArray?
            if (s != null) {
                val step = intFieldA + 69
                intFieldB = step % 128
                val parity = step % 2
                chars = s.toCharArray()
            } else {
                chars = null
            }
            val cursor = StreamCipherState()
            val decodedChars = CharArray(chars!!.size)
            cursor.index = 0
            val chunkBuffer = CharArray(2)
            // cursor.index is the only loop position, and the reflected call at the end of each
            // pass is the only code here that can move it.
            while (cursor.index < chars.size) {
                val step = intFieldB + 31
                intFieldA = step % 128
                val parity = step % 2
                var delta = 58224
                // On an even counter step both halves of the pair are the same char; on an odd
                // step they are two neighbouring chars, which needs index + 1 to be in range.
                if (parity == 0) {
                    chunkBuffer[0] = chars[cursor.index]
                    chunkBuffer[1] = chars[cursor.index]
                } else {
                    chunkBuffer[0] = chars[cursor.index]
                    chunkBuffer[1] = chars[cursor.index + 1]
                }
                // Each of the 16 rounds updates the right half from the left, then the left from
                // the new right, in a Feistel-like pattern; delta starts at 58224 and drops by
                // 40503 per round, so it is 17721 in round two and -22782 in round three.
                var round = 0
                while (round < 16) {
                    val roundStep = intFieldA + 53
                    intFieldB = roundStep % 128
                    val roundParity = roundStep % 2
                    val right = chunkBuffer[1]
                    val left = chunkBuffer[0]
                    // mixed adds delta to the left code and xors it with the left code shifted
                    // left by 4 plus the key char derived from byteFieldJ.
                    val mixed = (left.code + delta) xor
                        ((left.code shl 4) + (byteFieldJ.code.toLong() xor 0x934e27514ee85543uL.toLong()).toInt().toChar().code)
                    val shifted = left.code ushr 5
                    val roundKey = byteFieldI
                    val first: Char = try {
                        val args = arrayOfNulls<Any>(4)
                        args[3] = roundKey.code
                        args[2] = shifted
                        args[1] = mixed
                        args[0] = right.code
                        // The round method is cached under one id and takes four ints in the order
                        // half to update, mixed, shifted, round key; its Char result replaces the
                        // right half.
                        var method: Any? = ReflectionCache.lookup(190962593)
                        if (method == null) {
                            val start = 1282 - KeyEvent.getDeadChar(0, 0)
                            val size = 20 - Color.red(0)
                            val key = (46423 - (ViewConfiguration.getTapTimeout() shr 16)).toChar()
                            val seed: Byte = 0
                            method = ReflectionCache.resolve(
                                start, size, key, 1035559549, false,
                                decodeByteArrayC(seed.toInt(), (seed.toInt() or 9).toByte().toInt(), seed.toShort()),
                                arrayOf<Class<*>?>(
                                    Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                                    Int::class.javaPrimitiveType, Int::class.javaPrimitiveType
                                )
                            )
                        }
                        (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        val cause = e.cause
                        if (cause != null) {
                            throw cause
                        }
                        throw e
                    }
                    // The new right half immediately becomes the input for the second update, so
                    // the two calls in a round must stay in this order.
                    chunkBuffer[1] = first
                    val secondLeft = chunkBuffer[0]
                    val secondMixed = (first.code + delta) xor
                        ((first.code shl 4) + (byteFieldE.code.toLong() xor 0x934e27514ee85543uL.toLong()).toInt().toChar().code)
                    val secondShifted = first.code ushr 5
                    val secondKey = byteFieldC
                    val second: Char = try {
                        val args = arrayOfNulls<Any>(4)
                        args[3] = secondKey.code
                        args[2] = secondShifted
                        args[1] = secondMixed
                        args[0] = secondLeft.code
                        var method: Any? = ReflectionCache.lookup(190962593)
                        if (method == null) {
                            val start = TextUtils.indexOf("", "", 0, 0) + 1282
                            val length = PointF.length(0.0f, 0.0f)
                            val size = (if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1) + 20
                            val key = (46423 - TextUtils.getCapsMode("", 0, 0)).toChar()
                            val seed: Byte = 0
                            method = ReflectionCache.resolve(
                                start, size, key, 1035559549, false,
                                decodeByteArrayC(seed.toInt(), (seed.toInt() or 9).toByte().toInt(), seed.toShort()),
                                arrayOf<Class<*>?>(
                                    Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                                    Int::class.javaPrimitiveType, Int::class.javaPrimitiveType
                                )
                            )
                        }
                        (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        val cause = e.cause
                        if (cause != null) {
                            throw cause
                        }
                        throw e
                    }
                    chunkBuffer[0] = second
                    delta -= 40503
                    round++
                }
                // Both halves are written back at index and index + 1, so the source length must
                // be even for the last pair to fit.
                decodedChars[cursor.index] = chunkBuffer[0]
                decodedChars[cursor.index + 1] = chunkBuffer[1]
                // This reflected call receives the cursor object as both arguments, so any change
                // it makes to cursor.index decides where the next pair starts and when the loop
                // ends.
                try {
                    val args = arrayOfNulls<Any>(2)
                    args[1] = cursor
                    args[0] = cursor
                    var method: Any? = ReflectionCache.lookup(-2083172280)
                    if (method == null) {
                        method = ReflectionCache.resolve(
                            ((Process.getThreadPriority(0) + 20) shr 6) + 50,
                            17 - (ViewConfiguration.getWindowTouchSlop() shr 8),
                            Color.green(0).toChar(),
                            -1257379436, false, "",
                            arrayOf<Class<*>?>(Any::class.java, Any::class.java)
                        )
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
            // Only the first length chars of the decoded buffer become the result, so length may
            // trim the buffer but must not exceed its size.
            c[0] = String(decodedChars, 0, length)
        }

        // Shifts and mixes each char, then optionally rotates by offset and reverses the result
        private fun decodeWithOffset(
            reverse: Boolean,
            base: Int,
            offset: Int,
            length: Int,
            s: String?,
            c: Array<Any?>
        ) {
            val unused = 2 % 2
            val chars = s?.toCharArray()
            val state = StreamCipherState()
            // decoded always has length chars regardless of the source size; a null source makes
            // chars!! throw, and a source shorter than length runs out of range.
            var decoded = CharArray(length)
            state.index = 0
            while (state.index < length) {
                state.current = chars!![state.index]
                // Each char is first shifted by base, with the sum cut to 16 bits by toChar, and
                // then passed with charMixKey to the reflected mixing method whose result replaces
                // it.
                decoded[state.index] = (base + state.current.code).toChar()
                val position = state.index
                val ch = decoded[position]
                val mixKey = charMixKey
                val mixed: Char = try {
                    val args = arrayOfNulls<Any>(2)
                    args[1] = mixKey
                    args[0] = ch.code
                    var method: Any? = ReflectionCache.lookup(-1849096007)
                    if (method == null) {
                        val start = 170 - Process.getGidForName("")
                        val size = 18 - (Process.myPid() shr 22)
                        val key = View.resolveSizeAndState(0, 0, 0).toChar()
                        val seed: Byte = 0
                        val sameSeed: Byte = seed
                        method = ReflectionCache.resolve(
                            start, size, key, -1492012699, false,
                            decodeByteArrayC(seed.toInt(), sameSeed.toInt(), sameSeed.toShort()),
                            arrayOf<Class<*>?>(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                        )
                    }
                    (method as Method).invoke(null, *args) as Char
                } catch (e: Throwable) {
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
                decoded[position] = mixed
                // The second reflected call receives the state object twice, and as in decodeChars
                // any change it makes to state.index decides the next position and when the loop
                // ends.
                try {
                    val args = arrayOfNulls<Any>(2)
                    args[1] = state
                    args[0] = state
                    var method: Any? = ReflectionCache.lookup(-1303977496)
                    if (method == null) {
                        val start = 1124 - (Process.myTid() shr 22)
                        val size = 20 - Color.blue(0)
                        val key = ((ViewConfiguration.getFadingEdgeLength() shr 16) + 61669).toChar()
                        // The method name for this call is decoded from byteArrayC using the table
                        // size, truncated to a byte, as value seed and that size minus 4 as index
                        // seed.
                        val tableSize = byteArrayC!!.size.toByte()
                        method = ReflectionCache.resolve(
                            start, size, key, -2069997516, false,
                            decodeByteArrayC(0, tableSize.toInt(), (tableSize - 4).toByte().toShort()),
                            arrayOf<Class<*>?>(Any::class.java, Any::class.java)
                        )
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
            // A positive offset rotates left, with chars from offset onward moving to the front
            // and the first offset chars going to the end; length 5 with offset 2 turns abcde into
            // cdeab, and offset must not exceed length.
            if (offset > 0) {
                val step = intFieldA + 101
                intFieldB = step % 128
                val parity = step % 2
                state.offset = offset
                val copy = CharArray(length)
                System.arraycopy(decoded, 0, copy, 0, length)
                System.arraycopy(copy, 0, decoded, length - state.offset, state.offset)
                System.arraycopy(copy, state.offset, decoded, 0, length - state.offset)
            }
            // Reversal fills a new array from the end and relies on the same reflected call to
            // step state.index from 0 up to length.
            if (reverse) {
                val step = intFieldA + 123
                intFieldB = step % 128
                val parity = step % 2
                val reversed = CharArray(length)
                state.index = 0
                while (state.index < length) {
                    reversed[state.index] = decoded[length - state.index - 1]
                    try {
                        val args = arrayOfNulls<Any>(2)
                        args[1] = state
                        args[0] = state
                        var method: Any? = ReflectionCache.lookup(-1303977496)
                        if (method == null) {
                            val start = 1124 - (ViewConfiguration.getJumpTapTimeout() shr 16)
                            val length2d = PointF.length(0.0f, 0.0f)
                            val size = 20 - (if (length2d > 0.0f) 1 else if (length2d == 0.0f) 0 else -1)
                            val key = (61668 - ExpandableListView.getPackedPositionChild(0L)).toChar()
                            val tableSize = byteArrayC!!.size.toByte()
                            method = ReflectionCache.resolve(
                                start, size, key, -2069997516, false,
                                decodeByteArrayC(0, tableSize.toInt(), (tableSize - 4).toByte().toShort()),
                                arrayOf<Class<*>?>(Any::class.java, Any::class.java)
                            )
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
                decoded = reversed
            }
            // The result goes into c[0] rather than being returned, matching the other array-out
            // decoders.
            c[0] = String(decoded)
        }

        // Builds a string from byteArrayA, one char per byte with a zero high byte
        private fun decodeByteArrayA(lengthSeed: Byte, indexSeed: Byte, valueSeed: Short, c: Array<Any?>) {
            // length is 1 - 4*lengthSeed, so a seed of 0 gives one output byte and the table is
            // never read; each later byte is the previous value plus the next table byte, so the
            // table holds differences rather than the bytes themselves.
            val length = 1 - lengthSeed * 4
            var value = 97 - valueSeed * 2
            var index = 3 - indexSeed * 4
            val bytes = byteArrayA
            val out = ByteArray(length)
            var written = 0
            // With a null table the start value becomes index + length, and a table read happens
            // only when length exceeds 1, where bytes!! throws.
            if (bytes == null) {
                value = index + length
            }
            while (true) {
                // index is advanced before the value is written, so the first table read uses
                // index 4 - 4*indexSeed.
                index++
                out[written] = value.toByte()
                if (++written == length) {
                    c[0] = String(out, Charsets.ISO_8859_1)
                    return
                }
                value += bytes!![index]
            }
        }

        // Builds a string from byteArrayD, one char per byte with a zero high byte
        private fun decodeByteArrayD(lengthSeed: Byte, valueSeed: Short, indexSeed: Byte, c: Array<Any?>) {
            // The output has 34 - lengthSeed bytes, written at positions 0 through 33 -
            // lengthSeed, starting from 101 - valueSeed; each next byte is the previous one plus
            // the table byte minus 1, so a lengthSeed of 30 yields four bytes.
            var index = indexSeed + 4
            val bytes = byteArrayD
            var value = 101 - valueSeed
            val out = ByteArray(34 - lengthSeed)
            val last = 33 - lengthSeed
            var written = 0
            // With a null table the start value is shifted by last - 1, and any read past the
            // first byte makes bytes!! throw.
            if (bytes == null) {
                value = value + last - 1
            }
            while (true) {
                out[written] = value.toByte()
                if (written == last) {
                    c[0] = String(out, Charsets.ISO_8859_1)
                    return
                }
                // index is pre-incremented, so the first table byte read is at indexSeed + 5.
                index++
                val next = bytes!![index]
                written++
                value = value + next - 1
            }
        }

        // Builds a string from byteArrayC, one char per byte with a zero high byte
        private fun decodeByteArrayC(lengthSeed: Int, valueSeed: Int, indexSeed: Short): String {
            // The output has 1 - 4*lengthSeed bytes starting from valueSeed + 111, each next byte
            // adding the table byte at index, which starts at 2*indexSeed + 4 and then moves up by
            // one; a lengthSeed of 0 returns only the start byte.
            val bytes = byteArrayC
            var value = valueSeed + 111
            val scaled = lengthSeed * 4
            var index = indexSeed * 2 + 4
            val out = ByteArray(1 - scaled)
            val last = 0 - scaled
            var written = 0
            // A null table shifts the start value by last and index by one; reads happen only past
            // the first byte, where bytes!! would throw.
            if (bytes == null) {
                value = last + value
                index++
            }
            while (true) {
                out[written] = value.toByte()
                if (written == last) {
                    return String(out, Charsets.ISO_8859_1)
                }
                written++
                value += bytes!![index]
                index++
            }
        }

        // Runs the shared state step with an increment of 4969, the same as toString, then returns
        // the tags of the instance in args[0]; a non-EntityTagGroup there makes the cast throw
        // ClassCastException.
        private fun extractTags(args: Array<Any?>): Any? {
            val instance = args[0] as EntityTagGroup
            val unused = 2 % 2
            var holder: Any? = ReflectionCache.lookup(86474412)
            if (holder == null) {
                val start = 961 - (KeyEvent.getMaxKeyCode() shr 16)
                val size = (Process.myTid() shr 22) + 19
                val key = TextUtils.indexOf("", "").toChar()
                val seed: Byte = 0
                val sameSeed: Byte = seed
                val fieldName = arrayOfNulls<Any>(1)
                decodeByteArrayA(seed, sameSeed, sameSeed.toShort(), fieldName)
                holder = ReflectionCache.resolve(start, size, key, 872400752, false, fieldName[0] as String, null)
            }
            val saved = (holder as Field).get(null) as Array<Any?>?
            var time = 0L
            var fresh: Array<Any?>? = null
            if (saved != null) {
                val stamp = (saved[0] as LongArray)[0]
                time = (MethodTable.methods[0] as Method).invoke(null) as Long
                if (stamp > time) {
                    fresh = arrayOfNulls(2)
                    val stamps = LongArray(1)
                    fresh[0] = stamps
                    fresh[1] = IntArray(1)
                    stamps[0] = (saved[0] as LongArray)[0]
                    // This seed uses the wall clock like the constructor rather than an identity
                    // hash, so it does not depend on which instance is in args.
                    val inverted = System.currentTimeMillis().toInt().inv()
                    val seed = ((0xfde8726d.toInt() or inverted).inv() or 0x128c12) * -241 - 607808474 +
                        ((inverted or 0xfdfafe7f.toInt()).inv() or 0x5d086069) * 241 + 152973887
                    val mixed = (seed shl 13) xor seed
                    val shifted = mixed xor (mixed ushr 17)
                    (fresh[1] as IntArray)[0] = shifted xor (shifted shl 5)
                    val step = intFieldE + 49
                    intFieldD = step % 128
                    val parity = step % 2
                }
            }
            val state: Array<Any?>
            if (fresh != null) {
                state = fresh
            } else {
                val step = intFieldD + 35
                intFieldE = step % 128
                val parity = step % 2
                state = try {
                    val callArgs = arrayOf<Any?>(152973887)
                    val bytes = byteArrayD!!
                    // The class name seeds are bytes 5, 8 and 77 of byteArrayD, so the factory
                    // path here needs that table to hold at least 78 bytes.
                    val lengthSeed = (bytes[5] + 1).toByte()
                    val valueSeed = bytes[8]
                    val indexSeed = bytes[77]
                    val className = arrayOfNulls<Any>(1)
                    decodeByteArrayD(lengthSeed, valueSeed.toShort(), indexSeed, className)
                    val cls = Class.forName(className[0] as String)
                    val nameLengthSeed = (byteArrayE - 2).toByte()
                    val nameValueSeed = bytes[12]
                    val nameIndexSeed = bytes[5]
                    val methodName = arrayOfNulls<Any>(1)
                    decodeByteArrayD(nameLengthSeed, nameValueSeed.toShort(), nameIndexSeed, methodName)
                    cls.getMethod(methodName[0] as String, Int::class.javaPrimitiveType).invoke(null, *callArgs) as Array<Any?>
                } catch (e: Throwable) {
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
                time = (state[0] as LongArray)[0]
            }
            (state[0] as LongArray)[0] = time + 4969L
            // The write-back uses the same cache id as the read, so the stored state, with its
            // stamp 4969 past the base time, is what the next call on any instance compares
            // against.
            var target: Any? = ReflectionCache.lookup(86474412)
            if (target == null) {
                val start = 961 - View.MeasureSpec.getSize(0)
                val size = 19 - View.getDefaultSize(0, 0)
                val key = TextUtils.indexOf("", "").toChar()
                val seed: Byte = 0
                val sameSeed: Byte = seed
                val fieldName = arrayOfNulls<Any>(1)
                decodeByteArrayA(seed, sameSeed, sameSeed.toShort(), fieldName)
                target = ReflectionCache.resolve(start, size, key, 872400752, false, fieldName[0] as String, null)
            }
            (target as Field).set(null, state)
            // tags is returned as the stored list itself, not a copy, after the state has been
            // written back.
            return instance.tags
        }
    }
}
