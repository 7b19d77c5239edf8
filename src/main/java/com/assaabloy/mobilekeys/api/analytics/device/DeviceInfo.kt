/*
 * Builds a JSON object of device attributes for one DeviceInfo, and also holds two static checks
 * that report through four-slot status arrays. putDeviceInfo writes each attribute in turn, using
 * values from the lazy fields and from a DeviceProperties built once from the stored Context.
 * Every JSON key and fixed value comes from decodeShifted or decodeTable, which write into a
 * one-element out array. runCheck and its nested counterpart verify run a series of steps: static
 * boolean methods on a class found by name, a time-based bit test, and the first lines of files.
 * Each step ends in statusOf, and a marker that differs from the seed stops the series. The
 * companion objects hold counters and decoder settings that every instance and every call share.
 */
package com.assaabloy.mobilekeys.api.analytics.device

import com.guard.runtime.StreamCipherState
import com.guard.runtime.reflect.ReflectionCache
import android.content.Context
import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.PointF
import android.media.AudioTrack
import android.os.Build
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
import com.assaabloy.mobilekeys.api.analytics.data.util.DeviceData
import org.json.JSONException
import org.json.JSONObject
import java.io.BufferedReader
import java.io.File
import java.io.FileReader
import java.io.Reader
import java.lang.reflect.Method
import java.util.UUID

/**
 * Holds the Context only so the nested initializer can build DeviceProperties from it through
 * contextOf, and reads no other state from it.
 */
public class DeviceInfo(private val context: Context) {

    /**
     * Generated on first read and then fixed for this instance, so a second DeviceInfo gets a
     * different id while repeated putDeviceInfo calls on one instance repeat the same id.
     */
    private val appId by lazy { UUID.randomUUID().toString() }
    /**
     * Build.VERSION.SDK_INT is turned into text once, because the JSON value is written as a
     * string rather than a number.
     */
    private val sdkVersion by lazy { Build.VERSION.SDK_INT.toString() }
    /**
     * Read only through loadDeviceName, which the dispatchDeviceName call in putDeviceInfo
     * reaches.
     */
    private val deviceName by lazy { Build.MODEL }
    /**
     * lazy with an initializer object uses Kotlin's default synchronized mode, so
     * DevicePropertiesInitializer.invoke runs at most once per DeviceInfo, even when several
     * threads read this first, and every loadDeviceData call returns that one instance.
     */
    private val deviceData by lazy(DevicePropertiesInitializer(this))

    /**
     * Returns appId and advances the shared companion counters by 75 and then 123, each step taken
     * modulo 128, so both counters stay in 0..127.
     */
    private fun loadAppId(): String {
        val first = evenCounter + 75
        oddCounter = first % 128
        val value: String
        if (first % 2 == 0) {
            value = appId
            25 / 0
        } else {
            value = appId
        }
        val second = oddCounter + 123
        evenCounter = second % 128
        if (second % 2 != 0) {
            throw NullPointerException()
        }
        return value
    }

    /**
     * Returns sdkVersion and moves oddCounter twice, each time from evenCounter plus a constant
     * modulo 128; evenCounter itself is not changed here.
     */
    private fun loadSdkVersion(): String {
        val first = evenCounter + 93
        oddCounter = first % 128
        val value = sdkVersion
        val second = evenCounter + 11
        oddCounter = second % 128
        if (second % 2 == 0) {
            throw NullPointerException()
        }
        return value
    }

    /**
     * Gives putDeviceInfo the lazily built DeviceProperties; every call returns the same object,
     * so the many calls below do not build it again.
     */
    private fun loadDeviceData(): DeviceProperties {
        val first = oddCounter + 17
        evenCounter = first % 128
        val value = deviceData
        val second = evenCounter + 11
        oddCounter = second % 128
        if (second % 2 == 0) {
            66 / 0
        }
        return value
    }

    /**
     * Gets the model name through dispatchDeviceName. Only the one-element array holding this
     * instance matters there; the two constants and the identity hash are passed but not read.
     */
    private fun resolveDeviceName(): String =
        dispatchDeviceName(arrayOf(this), -1165892077, 1165892077, System.identityHashCode(this)) as String

    /**
     * Fills the given object in a fixed order. Each key is decoded into a fresh one-element array
     * and interned before use. A failing json.put throws JSONException and leaves the keys written
     * so far in place.
     */
    @Throws(JSONException::class)
    public fun putDeviceInfo(json: JSONObject) {
        // The entry counter step only updates the shared counters and does not change which keys
        // are written.
        val start = evenCounter + 113
        oddCounter = start % 128

        // Decoders hand back their result through slot 0 of a one-element array, so every key is
        // read back as out[0] and cast to String.
        val appIdKey = arrayOfNulls<Any>(1)
        decodeShifted(12 - Color.alpha(0), "", View.getDefaultSize(0, 0) + 13, true,
            270 - AndroidCharacter.getMirror('0').code, appIdKey)
        // Writes the per-instance random id created by the appId lazy field.
        json.put((appIdKey[0] as String).intern(), loadAppId())

        // decodeTable is called with null indices and null char input, so only its byte-input path
        // can produce this key.
        val sdkVersionKey = arrayOfNulls<Any>(1)
        decodeTable(TextUtils.lastIndexOf("", '0', 0, 0) + 128, null, null, "", sdkVersionKey)
        json.put((sdkVersionKey[0] as String).intern(), loadSdkVersion())

        // The arguments are built from platform calls with fixed results; for example
        // PointF.length(0, 0) is 0, so signOf gives 0 and the rotation argument is 3.
        val deviceNameKey = arrayOfNulls<Any>(1)
        decodeShifted(3 - signOf(PointF.length(0.0f, 0.0f)), "",
            ((android.os.Process.getThreadPriority(0) + 20) shr 6) + 6, true,
            signOf(CdmaCellLocation.convertQuartSecToDecDegrees(0)) + 214, deviceNameKey)
        // Calls dispatchDeviceName directly instead of going through resolveDeviceName; both
        // return the model read in loadDeviceName.
        json.put((deviceNameKey[0] as String).intern(),
            dispatchDeviceName(arrayOf(this), -1165892077, 1165892077, System.identityHashCode(this)) as String)

        // Both the key and the value of this entry come from decodeTable, so the entry has the
        // same content on every device.
        val firstFixedKey = arrayOfNulls<Any>(1)
        decodeTable(127 - (KeyEvent.getMaxKeyCode() shr 16), null, null, "", firstFixedKey)
        val firstFixedKeyText = (firstFixedKey[0] as String).intern()
        val firstFixedValue = arrayOfNulls<Any>(1)
        decodeTable(126 - ExpandableListView.getPackedPositionChild(0L), null, null, "", firstFixedValue)
        json.put(firstFixedKeyText, (firstFixedValue[0] as String).intern())

        // ViewConfiguration timeouts are small positive ints, so shifting them right by 16 gives 0
        // and leaves the plain constants as the decoder arguments.
        val releaseKey = arrayOfNulls<Any>(1)
        decodeShifted((ViewConfiguration.getJumpTapTimeout() shr 16) + 11, "",
            (ViewConfiguration.getLongPressTimeout() shr 16) + 11, true,
            (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 222, releaseKey)
        val releaseKeyText = (releaseKey[0] as String).intern()
        val release: String
        // Build.VERSION.RELEASE is a platform field that Kotlin sees as a platform type, so a
        // decoded fallback text is written in its place when it is null.
        if (Build.VERSION.RELEASE == null) {
            val fallback = arrayOfNulls<Any>(1)
            decodeShifted(signOf(AudioTrack.getMaxVolume()) + 4, "",
                (ViewConfiguration.getJumpTapTimeout() shr 16) + 7, true,
                201 - signOf(AudioTrack.getMaxVolume()), fallback)
            release = (fallback[0] as String).intern()
        } else {
            release = Build.VERSION.RELEASE
        }
        json.put(releaseKeyText, release)

        // The fourth argument is false here, so the decoded chars are rotated but not reversed.
        val secondFixedKey = arrayOfNulls<Any>(1)
        decodeShifted(11 - TextUtils.getCapsMode("", 0, 0), "", View.MeasureSpec.makeMeasureSpec(0, 0) + 14,
            false, (ViewConfiguration.getScrollDefaultDelay() shr 16) + 220, secondFixedKey)
        val secondFixedKeyText = (secondFixedKey[0] as String).intern()
        val secondFixedValue = arrayOfNulls<Any>(1)
        decodeTable(signOf(ViewConfiguration.getGlobalActionKeyTimeout()) + 126, null, null, "", secondFixedValue)
        json.put(secondFixedKeyText, (secondFixedValue[0] as String).intern())

        // The key and the value are decoded separately, and the value skips the reverse step
        // because its flag is false.
        val thirdFixedKey = arrayOfNulls<Any>(1)
        decodeShifted(4 - TextUtils.indexOf("", '0', 0), "", View.MeasureSpec.makeMeasureSpec(0, 0) + 12,
            true, 221 - Color.blue(0), thirdFixedKey)
        val thirdFixedKeyText = (thirdFixedKey[0] as String).intern()
        val thirdFixedValue = arrayOfNulls<Any>(1)
        decodeShifted(8 - Color.alpha(0), "", TextUtils.indexOf("", "", 0, 0) + 11, false,
            193 - Color.alpha(0), thirdFixedValue)
        json.put(thirdFixedKeyText, (thirdFixedValue[0] as String).intern())

        // Writes the device type that DeviceProperties reports.
        val deviceTypeKey = arrayOfNulls<Any>(1)
        decodeShifted(3 - (ViewConfiguration.getLongPressTimeout() shr 16), "", 5 - View.getDefaultSize(0, 0),
            false, 212 - ExpandableListView.getPackedPositionChild(0L), deviceTypeKey)
        json.put((deviceTypeKey[0] as String).intern(), loadDeviceData().deviceType())

        // One Configuration is fetched and reused for density, height and width, so all three come
        // from the same snapshot.
        val configuration = loadDeviceData().configuration()
        val densityKey = arrayOfNulls<Any>(1)
        decodeTable(Color.blue(0) + 127, null, null, "", densityKey)
        json.put((densityKey[0] as String).intern(), configuration.densityDpi)

        // Height is reported in pixels. DeviceData.toPixels gets the dp size and the density, so a
        // device with a 640 dp height at 480 dpi would get a result scaled by that density.
        val heightKey = arrayOfNulls<Any>(1)
        decodeShifted((android.os.Process.myTid() shr 22) + 9, "", signOf(SystemClock.elapsedRealtimeNanos()) + 13,
            true, 221 - signOf(SystemClock.elapsedRealtime()), heightKey)
        json.put((heightKey[0] as String).intern(),
            DeviceData.toPixels(configuration.screenHeightDp, configuration.densityDpi))

        // Width goes through the same dp to pixel conversion as height, using the same density.
        val widthKey = arrayOfNulls<Any>(1)
        decodeTable(signOf(PointF.length(0.0f, 0.0f)) + 127, null, null, "", widthKey)
        json.put((widthKey[0] as String).intern(),
            DeviceData.toPixels(configuration.screenWidthDp, configuration.densityDpi))

        // Without an operator both operator keys are left out entirely, rather than written as
        // null.
        val operator = loadDeviceData().networkOperator()
        if (operator != null) {
            val operatorKey = arrayOfNulls<Any>(1)
            decodeTable(127 - (ViewConfiguration.getMinimumFlingVelocity() shr 16), null, null, "", operatorKey)
            // The same operator text is stored under two different decoded keys, so readers of
            // either key see the same value.
            json.put((operatorKey[0] as String).intern(), operator)
            val operatorAliasKey = arrayOfNulls<Any>(1)
            decodeShifted((ViewConfiguration.getWindowTouchSlop() shr 8) + 12, "", View.resolveSize(0, 0) + 19,
                false, signOf(SystemClock.elapsedRealtimeNanos()) + 223, operatorAliasKey)
            json.put((operatorAliasKey[0] as String).intern(), operator)
        }

        // A null memory value omits both memory keys. Otherwise the number is cut to a Long and
        // written as decimal text, for example 3.9e9 becomes "3900000000".
        val memory = loadDeviceData().totalMemory()
        if (memory != null) {
            val counter = evenCounter + 21
            oddCounter = counter % 128
            val memoryText = memory.toLong().toString()
            val memoryKey = arrayOfNulls<Any>(1)
            decodeShifted(11 - (ViewConfiguration.getTouchSlop() shr 8), "", signOf(PointF.length(0.0f, 0.0f)) + 12,
                true, TextUtils.getCapsMode("", 0, 0) + 219, memoryKey)
            json.put((memoryKey[0] as String).intern(), memoryText)
            val memoryAliasKey = arrayOfNulls<Any>(1)
            decodeShifted(TextUtils.lastIndexOf("", '0') + 15, "", KeyEvent.getDeadChar(0, 0) + 17, false,
                TextUtils.lastIndexOf("", '0', 0, 0) + 222, memoryAliasKey)
            json.put((memoryAliasKey[0] as String).intern(), memoryText)
        } else {
            // When there is no memory value, this branch only advances the shared counters.
            val counter = evenCounter + 67
            oddCounter = counter % 128
        }

        // signOf(currentThreadTimeMillis, -1) is 1 for any non-negative thread time, so the length
        // argument is 8.
        val localeKey = arrayOfNulls<Any>(1)
        decodeShifted(KeyEvent.keyCodeFromString("") + 2, "", signOf(SystemClock.currentThreadTimeMillis(), -1L) + 7,
            false, 214 - View.MeasureSpec.getSize(0), localeKey)
        json.put((localeKey[0] as String).intern(), loadDeviceData().locale())

        // Writes the time zone text from DeviceProperties under a decoded key.
        val timeZoneKey = arrayOfNulls<Any>(1)
        decodeShifted(13 - (ViewConfiguration.getPressedStateDuration() shr 16), "",
            15 - signOf(android.os.Process.getElapsedCpuTime()), false,
            221 - signOf(ViewConfiguration.getScrollFriction()), timeZoneKey)
        json.put((timeZoneKey[0] as String).intern(), loadDeviceData().timeZone())

        // The value comes from DeviceProperties.dispatch and is cast to Boolean, so the JSON gets
        // true or false instead of text.
        val flagKey = arrayOfNulls<Any>(1)
        decodeTable(signOf(AudioTrack.getMaxVolume()) + 126, null, null, "", flagKey)
        val flagKeyText = (flagKey[0] as String).intern()
        val flagArgs = arrayOfNulls<Any>(1)
        flagArgs[0] = loadDeviceData()
        // dispatch receives the DeviceProperties in a one-element array, together with two
        // constants and that object's identity hash.
        json.put(flagKeyText,
            DeviceProperties.dispatch(flagArgs, -1789755242, 1789755243, System.identityHashCode(flagArgs[0])) as Boolean)

        // Manufacturer and brand come from DeviceProperties, each under its own decoded key.
        val manufacturerKey = arrayOfNulls<Any>(1)
        decodeTable((ViewConfiguration.getMinimumFlingVelocity() shr 16) + 127, null, null, "", manufacturerKey)
        json.put((manufacturerKey[0] as String).intern(), loadDeviceData().manufacturer())

        val brandKey = arrayOfNulls<Any>(1)
        decodeTable((android.os.Process.myPid() shr 22) + 127, null, null, "", brandKey)
        json.put((brandKey[0] as String).intern(), loadDeviceData().brand())

        // The optional text comes from DeviceProperties.dispatch as a nullable String; it is
        // written only when it is non-null and has at least one non-whitespace char.
        val textArgs = arrayOfNulls<Any>(1)
        textArgs[0] = loadDeviceData()
        val text = DeviceProperties.dispatch(textArgs, -1081210090, 1081210090,
            System.identityHashCode(textArgs[0])) as String?
        if (text != null && !text.isBlank()) {
            // The parity of the shared counter picks one of two decoder calls for the key. The odd
            // branch shifts the fading edge length by 16 and uses TextUtils.lastIndexOf on an
            // empty string.
            val counter = evenCounter + 47
            oddCounter = counter % 128
            val textKey: Any?
            if (counter % 2 == 0) {
                val out = arrayOfNulls<Any>(1)
                decodeShifted(4 shr (ViewConfiguration.getFadingEdgeLength() / 62), "",
                    TextUtils.lastIndexOf("", '\u0015', 1, 1) * 88, false,
                    2168 shl signOf(AudioTrack.getMinVolume()), out)
                textKey = out[0]
            } else {
                val out = arrayOfNulls<Any>(1)
                decodeShifted((ViewConfiguration.getFadingEdgeLength() shr 16) + 2, "",
                    7 - TextUtils.lastIndexOf("", '0', 0, 0), true,
                    217 - signOf(AudioTrack.getMinVolume()), out)
                textKey = out[0]
            }
            // The key decoded on whichever branch ran is interned and paired with the text.
            json.put((textKey as String).intern(), text)
        }
    }

    // Creates the device properties lazily; also carries the environment check used by the protection layer.
    private class DevicePropertiesInitializer(private val owner: DeviceInfo) : () -> DeviceProperties {

        /**
         * Builds DeviceProperties from the owner's Context. Reaching the private field through the
         * companion's contextOf also moves the outer counters, besides this class's own ticks.
         */
        private fun create(): DeviceProperties {
            val properties = DeviceProperties(contextOf(owner))
            val counter = evenTick + 71
            oddTick = counter % 128
            if (counter % 2 == 0) {
                62 / 0
            }
            return properties
        }

        /**
         * Called once by the lazy delegate. The tick parity is taken before create runs, so the
         * check after it uses the counter value from before create advanced the ticks again.
         */
        override fun invoke(): DeviceProperties {
            val counter = evenTick + 71
            oddTick = counter % 128
            val parity = counter % 2
            val properties = create()
            if (parity == 0) {
                31 / 0
            }
            return properties
        }

        /**
         * State for decodeChars and verify, kept apart from the outer class so that calling verify
         * does not move the outer counters.
         */
        companion object {
            /**
             * Read by buildAccessorName while it builds a name; the init block replaces null with
             * a non-null array before any use.
             */
            private var accessorDeltas: ByteArray? = null
            private var accessorSeed = 0
            /**
             * Read by buildSignatureName; set in the init block through initSignatureDeltas.
             */
            private var signatureDeltas: ByteArray? = null
            private var signatureSeed = 0
            /**
             * Advanced on every decodeChars pass, separately from evenTick and oddTick.
             */
            private var decodeEvenTick = 0
            private var decodeOddTick = 0
            /**
             * Counters advanced by create, invoke and verify, each step taken modulo 128 so they
             * stay in 0..127.
             */
            private var evenTick = 0
            private var oddTick = 0
            /**
             * The char source that decodeChars indexes from offset to offset + length - 1.
             */
            private var encodedChars: CharArray? = null
            /**
             * Passed as the third argument to the per-char mixing method in decodeChars, the same
             * for every char and every call.
             */
            private var charMask = 0L

            /**
             * The signature deltas are set before the accessor deltas; the two do not depend on
             * each other.
             */
            init {
                initSignatureDeltas()
                decodeEvenTick = 0
                decodeOddTick = 1
                initAccessorDeltas()
                evenTick = 0
                oddTick = 1
                encodedChars = charArrayOf()
                charMask = -7251805368292745106L
            }

            // Decodes a protected string: each char is expanded and mixed through resolved methods.
            private fun decodeChars(key: Char, length: Int, offset: Int, out: Array<Any?>) {
                // holder carries the loop position between the reflected calls, which receive it
                // as both of their arguments.
                val holder = StreamCipherState()
                val values = LongArray(length)
                holder.index = 0
                // The loop body never increments holder.index itself. It moves on only through the
                // reflected call at the end that receives holder, so the loop length depends on
                // that call.
                while (holder.index < length) {
                    val counter = decodeEvenTick + 79
                    decodeOddTick = counter % 128
                    val position = holder.index
                    val encoded = encodedChars!![offset + position]
                    // The encoded char goes in as its int code and comes back as a Long from a
                    // cached static method. The method is taken from ReflectionCache.lookup by its
                    // number, and ReflectionCache.resolve is called only when the lookup gives
                    // null.
                    val expanded = try {
                        var method = ReflectionCache.lookup(54395820)
                        if (method == null) {
                            method = ReflectionCache.resolve(ExpandableListView.getPackedPositionChild(0L) + 1735,
                                (TextUtils.getOffsetAfter("", 0) + 34815).toChar(),
                                signOf(ViewConfiguration.getGlobalActionKeyTimeout()) + 18, -107235204, false,
                                buildSignatureName(0, 1, 0), arrayOf<Class<*>>(Int::class.java))
                        }
                        (method as Method).invoke(null, encoded.code) as Long
                    } catch (e: Throwable) {
                        // A reflective call wraps the callee's exception in
                        // InvocationTargetException; throwing the cause lets callers see the
                        // original exception, with the throwable itself as fallback when there is
                        // no cause.
                        throw e.cause ?: e
                    }
                    // The second method mixes the expanded value with its position, the class-wide
                    // charMask and the caller's key. The same encoded char therefore gives
                    // different results at different positions.
                    val mixed = try {
                        var method = ReflectionCache.lookup(-1788821173)
                        if (method == null) {
                            method = ReflectionCache.resolve(1130 - TextUtils.indexOf("", '0'),
                                (signOf(AudioTrack.getMinVolume()) + 38425).toChar(),
                                18 - signOf(ExpandableListView.getPackedPositionForChild(0, 0)), 1875212955, false,
                                buildSignatureName(0, 0, 0),
                                arrayOf<Class<*>>(Long::class.java, Long::class.java, Long::class.java, Int::class.java))
                        }
                        (method as Method).invoke(null, expanded, position.toLong(), charMask, key.code) as Long
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // Values are kept as Long until the second pass, which cuts each one to a Char
                    // with toInt().toChar().
                    values[position] = mixed
                    // This call is the only step that moves holder onward between iterations; it
                    // uses the same cache number as the one in the second loop.
                    try {
                        var method = ReflectionCache.lookup(1407338989)
                        if (method == null) {
                            method = ReflectionCache.resolve(835 - (ViewConfiguration.getKeyRepeatDelay() shr 16),
                                (4650 - (ViewConfiguration.getScrollBarSize() shr 8)).toChar(),
                                17 - Gravity.getAbsoluteGravity(0, 0), -1454902723, false, "",
                                arrayOf<Class<*>>(Any::class.java, Any::class.java))
                        }
                        (method as Method).invoke(null, holder, holder)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                // The second pass turns the collected Longs into chars. It again relies on the
                // reflected call to move holder.index on.
                val chars = CharArray(length)
                holder.index = 0
                while (holder.index < length) {
                    val first = decodeEvenTick + 125
                    decodeOddTick = first % 128
                    chars[holder.index] = values[holder.index].toInt().toChar()
                    try {
                        var method = ReflectionCache.lookup(1407338989)
                        if (method == null) {
                            method = ReflectionCache.resolve(835 - (ViewConfiguration.getTouchSlop() shr 8),
                                (4650 - (ViewConfiguration.getLongPressTimeout() shr 16)).toChar(),
                                signOf(ExpandableListView.getPackedPositionForChild(0, 0)) + 18, -1454902723, false, "",
                                arrayOf<Class<*>>(Any::class.java, Any::class.java))
                        }
                        (method as Method).invoke(null, holder, holder)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    val second = decodeEvenTick + 13
                    decodeOddTick = second % 128
                }
                // The result is written to out[0]; callers intern it before using it as a method
                // name, a class name or a file path.
                out[0] = String(chars)
            }

            /**
             * Returns the first status that stops the series, or a final status whose marker
             * equals seed. Slot 3 holds the marker and slot 0 the hashed value derived from salt
             * and seed.
             */
            @JvmStatic
            fun verify(seed: Int, salt: Int): Array<Any?> {
                // Bitwise complement of seed, used together with seed in the masked expressions
                // that feed statusOf.
                val inverted = seed.inv()
                // Any Exception in the name and class step, such as an unknown class or a missing
                // method, leads to a status with marker seed xor 2.
                val status: Array<Any?> = try {
                    val names = arrayOfNulls<String>(2)
                    val firstName = arrayOfNulls<Any>(1)
                    decodeChars((-1 - KeyEvent.getModifierMetaStateMask().toByte()).toChar(),
                        19 - (ViewConfiguration.getWindowTouchSlop() shr 8), Color.green(0), firstName)
                    names[0] = (firstName[0] as String).intern()
                    val secondName = arrayOfNulls<Any>(1)
                    decodeChars((43385 - signOf(SystemClock.elapsedRealtimeNanos())).toChar(), Color.red(0) + 18,
                        TextUtils.getOffsetBefore("", 0) + 19, secondName)
                    names[1] = (secondName[0] as String).intern()
                    // Tries both decoded method names on the same decoded class and stops at the
                    // first one that returns true.
                    var index = 0
                    var found = false
                    while (index < 2) {
                        val name = names[index]
                        val className = arrayOfNulls<Any>(1)
                        decodeChars((TextUtils.lastIndexOf("", '0', 0) + 1).toChar(),
                            16 - signOf(CdmaCellLocation.convertQuartSecToDecDegrees(0)),
                            (ViewConfiguration.getScrollBarSize() shr 8) + 37, className)
                        // The class name is decoded again on every loop pass, so both names are
                        // looked up on the same class.
                        val type = Class.forName((className[0] as String).intern())
                        // getMethod(name) finds a public no-argument method, and the type object
                        // passed to invoke is ignored when that method is static. The 49 or 48
                        // value only restates the Boolean, so a true result leaves the loop with
                        // found set.
                        if ((if (type.getMethod(name).invoke(type) as Boolean) 49 else 48) != 49) {
                            index++
                            continue
                        }
                        found = true
                        break
                    }
                    // A true result gives marker seed xor 1, which differs from seed and so ends
                    // verify at the check below.
                    if (found) {
                        statusOf(seed, seed xor 1, null, salt + (1132297262
                                + ((0xffcfd6f7.toInt() or seed.inv()).inv() or 0xe04044d0.toInt()) * -591
                                + (0xffcfd6f7.toInt() or seed) * 591 + 16))
                    } else {
                        // When neither method returns true the marker equals seed, so the time
                        // step runs next.
                        val result = statusOf(seed, seed, null, salt + (157854336
                                + (seed.inv() or 0xfc7ebbf8.toInt()).inv() * 433
                                + ((0x3915fd7 or seed).inv() or 0xdc7ebbf0.toInt()) * -433
                                + ((0xdc7ebbf0.toInt() or seed).inv() or 0x101bd0) * 433))
                        val counter = oddTick + 49
                        evenTick = counter % 128
                        result
                    }
                } catch (e: Exception) {
                    // The hashed value still depends on seed and salt, so the caller can match
                    // this case by slot 0 as well as by the marker.
                    statusOf(seed, seed xor 2, null, salt + (-1986544131
                            + (seed.inv() or 0x20100458) * 1324
                            + ((0x33999c58 or seed).inv() or (0xec5647df.toInt() or seed).inv()) * -1324
                            - 1014911190))
                }
                // Returns at once for any marker that differs from seed, which covers found (seed
                // xor 1) and failed (seed xor 2).
                if (seed != (status[3] as IntArray)[0]) {
                    val counter = evenTick + 101
                    oddTick = counter % 128
                    if (counter % 2 == 0) {
                        throw NullPointerException()
                    }
                    return status
                }
                // Gets a Long from a cached no-argument static method; its name comes from
                // buildAccessorName only when the cache lookup gives null.
                val time = try {
                    var method = ReflectionCache.lookup(-1343707997)
                    if (method == null) {
                        val name = arrayOfNulls<Any>(1)
                        buildAccessorName(0, 0, -1, name)
                        method = ReflectionCache.resolve(2153 - Color.argb(0, 0, 0, 0),
                            TextUtils.getTrimmedLength("").toChar(),
                            19 - KeyEvent.getModifierMetaStateMask().toByte(), 1431117683, false,
                            name[0] as String, arrayOf<Class<*>>())
                    }
                    (method as Method).invoke(null) as Long
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // xor with -1 is bitwise NOT, so the inverted values below are complements. The
                // terms combine time, seed and the constant into one 64-bit value.
                val constant = -249716801L
                val linear = 371L
                val factor = -370L
                val allOnes = -1L
                val invertedTime = time xor allOnes
                val seedLong = seed.toLong()
                val invertedSeed = seedLong xor allOnes
                val invertedConstant = constant xor allOnes
                val invertedUnion = (time or constant) xor allOnes
                // Multiplying and adding Longs wraps modulo 2^64 in Kotlin, so mixed is defined
                // for every time and seed value.
                val mixed = linear * constant + linear * time +
                        (((invertedTime or invertedSeed) xor allOnes) or ((invertedConstant or seedLong) xor allOnes)) * factor +
                        factor * (((invertedConstant or invertedSeed) xor allOnes) or ((invertedTime or seedLong) xor allOnes) or invertedUnion) +
                        370 * invertedUnion + 1063969826
                // highMask and lowMask are Int values derived from seed alone; they select which
                // bits of mixed the test below keeps.
                val highMask = 449991538 +
                        ((0x858c75c4.toInt() or inverted).inv() or 0xd01ddfe6.toInt()) * -328 +
                        (0xd01ddfe6.toInt() or seed) * 164 +
                        ((0x7a738a3b or seed).inv() or 0x800c55c4.toInt() or (0xd59dffe6.toInt() or inverted).inv()) * 164
                // Same pattern as highMask, but it masks the low 32 bits of mixed.
                val lowMask = ((0xe35daeed.toInt() or seed).inv() or 0x10000010) * -566 + 173395381 +
                        (0xf35daefd.toInt() or seed).inv() * 566
                // The high half of mixed ANDed with highMask is ORed with the low half ANDed with
                // lowMask. Only a combined result of exactly 1 gives marker seed xor 0xa; any
                // other value keeps the marker at seed.
                val timeStatus: Array<Any?> =
                    if (((((mixed shr 32).toInt()) and highMask) or (mixed.toInt() and lowMask)) == 1) {
                        statusOf(seed, seed xor 0xa, null, salt + (-898526029
                                + (0xf0fa3fff.toInt() or seed) * -676
                                + ((0x10da1fdf or inverted).inv() or 0xf05c000) * 676
                                + ((0xf0ea3ba7.toInt() or inverted).inv() or 0x100458 or (0x1fdfdfdf or seed).inv()) * 676
                                + 16))
                    } else {
                        statusOf(seed, seed, null, salt + (-63816129
                                + ((0xe3484a56.toInt() or inverted).inv() or 0x302488 or (0xfcc7d171.toInt() or inverted).inv()) * -1136
                                + ((0xe3484a56.toInt() or seed).inv() or (0xfcc7d171.toInt() or seed).inv() or (0x1fbfbfaf or inverted).inv()) * -568
                                + ((0x1cb7b5a9 or inverted).inv() or (0x3382e8e or inverted).inv() or (0xffcfdb77.toInt() or seed).inv()) * 568))
                    }
                // Only a marker still equal to seed goes on to the file step.
                if (seed != (timeStatus[3] as IntArray)[0]) {
                    return timeStatus
                }
                // firstLine becomes the payload of the 0x14 status later, but only if it survives
                // the checks below as non-null.
                var firstLine: String? = null
                var parityBroken = false
                try {
                    val path = arrayOfNulls<Any>(1)
                    decodeChars((1758 - (ViewConfiguration.getKeyRepeatDelay() shr 16)).toChar(),
                        88 - AndroidCharacter.getMirror('0').code, Color.green(0) + 53, path)
                    // The path is decoded at run time; a file that cannot be read falls through to
                    // the else branch and leaves firstLine null.
                    val file = File((path[0] as String).intern())
                    if (file.canRead()) {
                        val reader: Reader = FileReader(file)
                        val buffered = BufferedReader(reader)
                        val matches = try {
                            // readLine returns null for an empty file; firstLine!! then throws,
                            // the handler closes both readers and rethrows, and the outer catch
                            // sets firstLine to null.
                            firstLine = buffered.readLine()
                            val expected = arrayOfNulls<Any>(1)
                            decodeChars((114 - TextUtils.lastIndexOf("", '0')).toChar(),
                                2 - TextUtils.indexOf("", '0', 0), AndroidCharacter.getMirror('0').code + 45, expected)
                            // Compared by value against a decoded expected line, not by identity,
                            // even though both sides are interned.
                            firstLine!! == (expected[0] as String).intern()
                        } catch (e: Throwable) {
                            reader.close()
                            buffered.close()
                            throw e
                        }
                        // A first line that equals the expected text is cleared, so only a line
                        // that differs is kept as a payload for the caller.
                        if (matches) {
                            reader.close()
                            buffered.close()
                            firstLine = null
                        } else {
                            // A non-matching first line keeps its text in firstLine and advances
                            // the tick counters before closing the file.
                            val counter = evenTick + 1
                            oddTick = counter % 128
                            reader.close()
                            buffered.close()
                            parityBroken = counter % 2 == 0
                        }
                    } else {
                        // An unreadable first file only moves the counters.
                        val counter = evenTick + 3
                        oddTick = counter % 128
                    }
                } catch (e: Exception) {
                    // Any Exception in this block, including failures to open or read the file,
                    // drops the payload.
                    firstLine = null
                }
                if (parityBroken) {
                    43 / 0
                }
                // The second file must exist, be readable and have a first line equal to its
                // decoded expected text, or the series skips to the final status.
                var secondMatches = false
                try {
                    val path = arrayOfNulls<Any>(1)
                    // The decoded path is wrapped in File and checked with canRead before it is
                    // opened.
                    decodeChars(Color.alpha(0).toChar(), KeyEvent.normalizeMetaState(0) + 31,
                        View.MeasureSpec.getSize(0) + 96, path)
                    val file = File((path[0] as String).intern())
                    if (file.canRead()) {
                        val reader: Reader = FileReader(file)
                        val buffered = BufferedReader(reader)
                        try {
                            val line = buffered.readLine()
                            val expected = arrayOfNulls<Any>(1)
                            decodeChars((signOf(SystemClock.currentThreadTimeMillis(), -1L) - 1).toChar(),
                                -TextUtils.indexOf("", '0', 0, 0), 127 - View.MeasureSpec.getMode(0), expected)
                            // finally closes both readers whether or not the comparison throws. An
                            // empty file gives a null line, so the !! throws and the catch below
                            // leaves secondMatches false.
                            secondMatches = line!! == (expected[0] as String).intern()
                        } finally {
                            reader.close()
                            buffered.close()
                        }
                    }
                } catch (e: Exception) {
                    secondMatches = false
                }
                // The third file is only looked at when the second one matched, so a missing
                // second file also skips the third.
                if (secondMatches) {
                    var thirdMatches = false
                    try {
                        val path = arrayOfNulls<Any>(1)
                        decodeChars(signOf(TypedValue.complexToFloat(0)).toChar(), Color.blue(0) + 36,
                            127 - signOf(ExpandableListView.getPackedPositionForChild(0, 0)), path)
                        val file = File((path[0] as String).intern())
                        if (file.canRead()) {
                            val reader: Reader = FileReader(file)
                            val buffered = BufferedReader(reader)
                            try {
                                val line = buffered.readLine()
                                val expected = arrayOfNulls<Any>(1)
                                decodeChars((KeyEvent.getModifierMetaStateMask().toByte() + 1).toChar(),
                                    1 - (ViewConfiguration.getMaximumFlingVelocity() shr 16),
                                    127 - TextUtils.getOffsetAfter("", 0), expected)
                                // Same pattern as the second file: read the first line, compare it
                                // to a decoded text, close in finally.
                                thirdMatches = line!! == (expected[0] as String).intern()
                            } finally {
                                reader.close()
                                buffered.close()
                            }
                        } else {
                            val counter = oddTick + 39
                            evenTick = counter % 128
                        }
                    } catch (e: Exception) {
                        thirdMatches = false
                    }
                    // Both later files must match and the first file must have given a
                    // non-matching line. For example, a first line that equals its expected text
                    // was set to null above, so this branch is skipped.
                    if (thirdMatches && firstLine != null) {
                        val counter = evenTick + 65
                        oddTick = counter % 128
                        // Returns marker seed xor 0x14 with the first file's line in slot 2, the
                        // only status here with a payload.
                        return statusOf(seed, seed xor 0x14, firstLine, salt + (764184183
                                + (seed or 0xbc125) * 988
                                + ((0x203bc96d or inverted).inv() or 0xdf841282.toInt()) * -1976
                                + (0xbc125 or (seed or 0x4be535).inv() or (0xffb41aca.toInt() or inverted).inv()) * 988
                                + 16))
                    }
                }
                // Reached when no step stopped the series; the marker equals seed and the payload
                // is null.
                val result = statusOf(seed, seed, null, salt + (1582179640
                        + ((0xdfeffbb7.toInt() or seed).inv() or (0x2931bdf9 or inverted).inv()) * 497
                        + ((seed or 0x2931bdf9).inv() or ((0xd6ee6216.toInt() or inverted).inv() or 0x90199a1)) * 497))
                val counter = evenTick + 61
                oddTick = counter % 128
                return result
            }

            /**
             * Builds a name of 1 - 3 * lengthSeed bytes read as ISO-8859-1. With lengthSeed 0 the
             * length is 1, so the loop writes one byte, 103 - 2 * valueSeed, and returns before it
             * reads any delta.
             */
            private fun buildSignatureName(indexSeed: Int, valueSeed: Int, lengthSeed: Int): String {
                val deltas = signatureDeltas
                var value = 103 - valueSeed * 2
                val length = 1 - lengthSeed * 3
                var index = 3 - indexSeed * 4
                val result = ByteArray(length)
                var position = 0
                // Only when signatureDeltas is still null does the first byte become index +
                // length in place of the valueSeed formula; the init block makes it non-null.
                if (deltas == null) {
                    value = index + length
                }
                // Each later byte adds the next delta to the previous value. index is incremented
                // before use, so the deltas are read from 3 - 4 * indexSeed + 1 onward.
                while (true) {
                    index++
                    val next = position + 1
                    result[position] = value.toByte()
                    if (next == length) {
                        return String(result, Charsets.ISO_8859_1)
                    }
                    val delta = deltas!![index]
                    position = next
                    value += delta
                }
            }

            /**
             * Writes a name of lastSeed * 2 + 1 bytes into out[0]. With lastSeed 0 the first byte
             * is valueSeed * 2 + 101 and nothing else is read; verify passes indexSeed -1, so
             * index starts at 3.
             */
            private fun buildAccessorName(valueSeed: Int, lastSeed: Int, indexSeed: Int, out: Array<Any?>) {
                val deltas = accessorDeltas
                val last = lastSeed * 2
                var value = valueSeed * 2 + 101
                var index = indexSeed + 4
                // Sized last + 1 because position counts from 0 up to last inclusive.
                val result = ByteArray(last + 1)
                var position = 0
                // With no delta table, the start value is lowered by the start index.
                if (deltas == null) {
                    value += -index
                }
                while (true) {
                    result[position] = value.toByte()
                    index++
                    if (position == last) {
                        out[0] = String(result, Charsets.ISO_8859_1)
                        return
                    }
                    position++
                    value += -deltas!![index]
                }
            }

            /**
             * Sets the accessor deltas and seed; the companion init calls it once before any
             * method here runs.
             */
            private fun initAccessorDeltas() {
                accessorDeltas = byteArrayOf()
                accessorSeed = 117
            }

            /**
             * Sets the signature deltas and seed; it runs first in the init block.
             */
            private fun initSignatureDeltas() {
                signatureDeltas = byteArrayOf()
                signatureSeed = 161
            }
        }
    }

    /**
     * Shared by every DeviceInfo, by runCheck and by the decoders; the counters and decoder
     * settings here have no per-instance copy.
     */
    companion object {
        /**
         * Read by buildNameInto, which runCheck uses to name the time method when the cache lookup
         * gives null.
         */
        private var nameDeltas: ByteArray? = null
        private var nameSeed = 0
        /**
         * Read by buildMethodName. methodSeed also feeds the first method name in decodeShifted as
         * (methodSeed ushr 2).toByte().
         */
        private var methodDeltas: ByteArray? = null
        private var methodSeed = 0
        /**
         * Advanced only inside decodeShifted and decodeTable, separately from evenCounter and
         * oddCounter.
         */
        private var decodeEvenCounter = 0
        private var decodeOddCounter = 0
        private var evenCounter = 0
        private var oddCounter = 0
        /**
         * Passed unchanged as the second int to the per-char mixing method in decodeShifted.
         */
        private var charKey = 0
        /**
         * The lookup table that decodeTable first maps char by char and then indexes.
         */
        private var charTable: CharArray? = null
        /**
         * Passed through a reflected Int to Int method in decodeTable to get the mask that is
         * subtracted from each looked-up char.
         */
        private var tableKey = 0
        /**
         * Select the input path in decodeTable. Bytes are tested first, so with both set to true
         * the byte path is the one taken.
         */
        private var decodeFromChars = false
        private var decodeFromBytes = false

        /**
         * methodSeed is set to 0 and then overwritten by initMethodDeltas, so it ends at 217.
         */
        init {
            methodSeed = 0
            // initMethodDeltas and initNameDeltas run before any decoder call, so the delta tables
            // are non-null when the name builders read them.
            initMethodDeltas()
            decodeEvenCounter = 0
            decodeOddCounter = 1
            initNameDeltas()
            evenCounter = 0
            oddCounter = 1
            charKey = 47215474
            charTable = charArrayOf()
            tableKey = 1357866003
            decodeFromChars = true
            decodeFromBytes = true
        }

        /**
         * Only args reaches loadDeviceName; selector, offset and identity are not read.
         */
        @JvmStatic
        fun dispatchDeviceName(args: Array<Any?>, selector: Int, offset: Int, identity: Int): Any =
            loadDeviceName(args)

        /**
         * Gives the nested initializer access to the private context and moves the shared counters
         * on the way.
         */
        @JvmStatic
        fun contextOf(info: DeviceInfo): Context {
            val first = oddCounter + 21
            evenCounter = first % 128
            val value = info.context
            val second = evenCounter + 51
            oddCounter = second % 128
            if (second % 2 == 0) {
                68 / 0
            }
            return value
        }

        /**
         * args[0] must be a DeviceInfo, or the cast throws ClassCastException; reading deviceName
         * triggers its lazy Build.MODEL read on first use.
         */
        private fun loadDeviceName(args: Array<Any?>): Any {
            val owner = args[0] as DeviceInfo
            val first = evenCounter + 85
            oddCounter = first % 128
            val value = owner.deviceName
            val second = evenCounter + 21
            oddCounter = second % 128
            if (second % 2 == 0) {
                throw NullPointerException()
            }
            return value
        }

        // Three-way comparisons as used to derive decoder arguments.
        private fun signOf(value: Long, pivot: Long = 0L): Int = if (value < pivot) -1 else if (value == pivot) 0 else 1

        /**
         * Plain three-way sign of a Float; NaN fails both tests and gives -1.
         */
        private fun signOf(value: Float): Int = if (value > 0.0f) 1 else if (value == 0.0f) 0 else -1

        private fun signOf(value: Double): Int = if (value > 0.0) 1 else if (value == 0.0) 0 else -1

        // Packs a check result: [0] xorshifted hash, [1] seed, [2] payload, [3] marker compared against the seed.
        private fun statusOf(seed: Int, marker: Int, payload: Any?, mixed: Int): Array<Any?> {
            // Slots 0, 1 and 3 are new IntArrays of size 1, so callers read the hash, the seed and
            // the marker as element 0 of each.
            val status = arrayOfNulls<Any>(4)
            val hash = IntArray(1)
            status[0] = hash
            status[1] = intArrayOf(seed)
            status[3] = intArrayOf(marker)
            status[2] = payload
            // A 32-bit xorshift with shifts 13, 17 and 5. For mixed = 1: first = 8193, second
            // stays 8193 because 8193 ushr 17 is 0, and the hash is 8193 xor 262176 = 270369.
            val first = mixed xor (mixed shl 13)
            val second = first xor (first ushr 17)
            hash[0] = second xor (second shl 5)
            return status
        }

        // Decodes a protected string: shifts and mixes each char, then rotates and optionally reverses the result.
        private fun decodeShifted(rotation: Int, encoded: String?, length: Int, reverse: Boolean, offset: Int, out: Array<Any?>) {
            // Plan per char: add offset to the source code, mix it with charKey through a
            // reflected method, then move on through a second reflected call that receives state.
            val source = encoded?.toCharArray()
            val state = StreamCipherState()
            var chars = CharArray(length)
            state.index = 0
            // As in decodeChars, the loop does not increment state.index itself and depends on the
            // reflected call at its end to move on.
            while (state.index < length) {
                // The source char is kept in state.current before its shifted code goes into
                // chars.
                state.current = source!![state.index]
                chars[state.index] = (offset + state.current.code).toChar()
                val position = state.index
                val shifted = chars[position]
                val key = charKey
                // The mixing method takes the shifted char's code and charKey and returns the
                // final Char for this position.
                val mixed = try {
                    var method = ReflectionCache.lookup(1043425371)
                    if (method == null) {
                        method = ReflectionCache.resolve(Color.green(0) + 2075,
                            (TextUtils.indexOf("", "") + 56697).toChar(),
                            (ViewConfiguration.getLongPressTimeout() shr 16) + 20, -996879477, false,
                            buildMethodName((methodSeed ushr 2).toByte().toInt(), 0, 0),
                            arrayOf<Class<*>>(Int::class.java, Int::class.java))
                    }
                    (method as Method).invoke(null, shifted.code, key) as Char
                } catch (e: Throwable) {
                    // Rethrows the invoked method's own exception, or the throwable itself when
                    // there is no cause.
                    throw e.cause ?: e
                }
                chars[position] = mixed
                // The same cache number, 794713868, is used here and in the reverse loop, so both
                // loops move state on with the same method.
                try {
                    var method = ReflectionCache.lookup(794713868)
                    if (method == null) {
                        method = ReflectionCache.resolve(TextUtils.indexOf("", "", 0, 0) + 1969,
                            (ViewConfiguration.getScrollDefaultDelay() shr 16).toChar(),
                            19 - (ViewConfiguration.getScrollBarSize() shr 8), -704912164, false,
                            buildMethodName(57, 0, 0), arrayOf<Class<*>>(Any::class.java, Any::class.java))
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Rotates left by rotation places. For length 5 and rotation 2, "abcde" becomes
            // "cdeab": the first two chars go to the end and the rest move to the front.
            if (rotation > 0) {
                state.shift = rotation
                val copy = CharArray(length)
                System.arraycopy(chars, 0, copy, 0, length)
                // Copies from a snapshot so the two arraycopy calls do not overwrite chars they
                // still need. A rotation larger than length would give negative copy sizes.
                System.arraycopy(copy, 0, chars, length - state.shift, state.shift)
                System.arraycopy(copy, state.shift, chars, 0, length - state.shift)
            }
            // Reversal runs after rotation, so "cdeab" from the example above would come out as
            // "baedc".
            if (reverse) {
                val first = decodeEvenCounter + 111
                decodeOddCounter = first % 128
                val reversed = CharArray(length)
                state.index = 0
                while (state.index < length) {
                    val second = decodeEvenCounter + 75
                    decodeOddCounter = second % 128
                    reversed[state.index] = chars[length - state.index - 1]
                    try {
                        var method = ReflectionCache.lookup(794713868)
                        if (method == null) {
                            method = ReflectionCache.resolve(-16775247 - Color.rgb(0, 0, 0),
                                KeyEvent.getDeadChar(0, 0).toChar(),
                                19 - (ViewConfiguration.getDoubleTapTimeout() shr 16), -704912164, false,
                                buildMethodName(57, 0, 0), arrayOf<Class<*>>(Any::class.java, Any::class.java))
                        }
                        (method as Method).invoke(null, state, state)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                // The reversed array replaces chars so the final string uses the reversed order.
                chars = reversed
            }
            // The single output goes into slot 0 of the caller's array.
            out[0] = String(chars)
        }

        // Decodes a protected string by looking up its reversed input in the mapped char table.
        private fun decodeTable(offset: Int, indices: IntArray?, encoded: String?, encodedBytes: String?, out: Array<Any?>) {
            // Fields and parameters both decide which input source is used; bytes stay null unless
            // encodedBytes is given.
            var bytes: ByteArray? = null
            if (encodedBytes != null) {
                val counter = decodeOddCounter + 5
                decodeEvenCounter = counter % 128
                bytes = (encodedBytes as java.lang.String).getBytes("")
            }
            val chars: CharArray?
            if (encoded != null) {
                val counter = decodeOddCounter + 123
                decodeEvenCounter = counter % 128
                if (counter % 2 != 0) {
                    encoded.toCharArray()
                    throw NullPointerException()
                }
                chars = encoded.toCharArray()
            } else {
                chars = null
            }
            // cursor carries index and length through the reflected calls of the byte and char
            // paths.
            val cursor = StreamCipherState()
            // The table is first passed char by char through a reflected Int to Char method, and
            // the mapped copy replaces it for this call only; charTable itself is not changed.
            var table = charTable
            if (table != null) {
                val counter = decodeOddCounter + 25
                decodeEvenCounter = counter % 128
                val length = table.size
                val mapped = CharArray(length)
                // The start position comes from the counter's parity, so the mapped copy is filled
                // from index 0 or index 1.
                var position = if (counter % 2 != 0) 1 else 0
                while (position < length) {
                    val value = table[position]
                    val converted = try {
                        var method = ReflectionCache.lookup(260993053)
                        if (method == null) {
                            method = ReflectionCache.resolve(886 - View.resolveSizeAndState(0, 0, 0),
                                signOf(AudioTrack.getMinVolume()).toChar(), View.MeasureSpec.getMode(0) + 17,
                                -181679155, false, "", arrayOf<Class<*>>(Int::class.java))
                        }
                        (method as Method).invoke(null, value.code) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    mapped[position] = converted
                    position++
                }
                table = mapped
            }
            // The mask is computed once per call from tableKey and applied to every output char.
            val key = tableKey
            val mask = try {
                var method = ReflectionCache.lookup(-541326406)
                if (method == null) {
                    method = ReflectionCache.resolve((ViewConfiguration.getLongPressTimeout() shr 16) + 2055,
                        (signOf(SystemClock.elapsedRealtime()) - 1).toChar(), Color.argb(0, 0, 0, 0) + 20,
                        622442602, false, buildMethodName(0, 0, 0), arrayOf<Class<*>>(Int::class.java))
                }
                (method as Method).invoke(null, key) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            // Input is read back to front and each value, plus offset, indexes the table. For
            // bytes [5, 9] and offset 127, result[0] is table[136] minus the mask and result[1] is
            // table[132] minus the mask; a signed byte of -3 gives index 124.
            if (decodeFromBytes) {
                cursor.length = bytes!!.size
                val result = CharArray(cursor.length)
                cursor.index = 0
                while (cursor.index < cursor.length) {
                    // Byte plus Int widens to Int before indexing, so negative bytes reach lower
                    // table indices.
                    result[cursor.index] = (table!![bytes[cursor.length - 1 - cursor.index] + offset].code - mask).toChar()
                    try {
                        var method = ReflectionCache.lookup(-1819948553)
                        if (method == null) {
                            method = ReflectionCache.resolve((ViewConfiguration.getMinimumFlingVelocity() shr 16) + 1316,
                                (ViewConfiguration.getPressedStateDuration() shr 16).toChar(),
                                19 - signOf(ExpandableListView.getPackedPositionForGroup(0)), 1763734055, false,
                                buildMethodName(52, 0, 0), arrayOf<Class<*>>(Any::class.java, Any::class.java))
                        }
                        (method as Method).invoke(null, cursor, cursor)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                out[0] = String(result)
                return
            }
            // The char path subtracts offset instead of adding it, so char code 200 with offset
            // 127 reads table[73].
            if (decodeFromChars) {
                cursor.length = chars!!.size
                val result = CharArray(cursor.length)
                cursor.index = 0
                while (cursor.index < cursor.length) {
                    // Like the byte path, it fills result in reverse input order and moves on
                    // through the reflected call on cursor.
                    result[cursor.index] = (table!![chars[cursor.length - 1 - cursor.index].code - offset].code - mask).toChar()
                    try {
                        var method = ReflectionCache.lookup(-1819948553)
                        if (method == null) {
                            method = ReflectionCache.resolve(1316 - Color.blue(0),
                                (-1 - TextUtils.indexOf("", '0', 0, 0)).toChar(), Color.alpha(0) + 19, 1763734055,
                                false, buildMethodName(52, 0, 0), arrayOf<Class<*>>(Any::class.java, Any::class.java))
                        }
                        (method as Method).invoke(null, cursor, cursor)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                out[0] = String(result)
                return
            }
            // Fallback when neither flag is set: reads indices back to front, subtracts offset and
            // increments the cursor directly, without a reflected step.
            cursor.length = indices!!.size
            val result = CharArray(cursor.length)
            cursor.index = 0
            while (cursor.index < cursor.length) {
                result[cursor.index] = (table!![indices[cursor.length - 1 - cursor.index] - offset].code - mask).toChar()
                cursor.index++
            }
            out[0] = String(result)
        }

        /**
         * Same series as verify (class methods, time test, three files) but uses this companion's
         * decoders and counters. It returns early with marker seed xor 1, 2 or 0xa, or with seed
         * xor 0x14 and a payload.
         */
        @JvmStatic
        fun runCheck(seed: Int, salt: Int): Array<Any?> {
            val start = oddCounter + 89
            evenCounter = start % 128
            val inverted = seed.inv()
            // An exception anywhere in the name decoding, class lookup or invocation turns into
            // the seed xor 2 status built in the catch block.
            val status: Array<Any?> = try {
                val names = arrayOfNulls<String>(2)
                val firstName = arrayOfNulls<Any>(1)
                decodeTable(ExpandableListView.getPackedPositionType(0L) + 127, null, null, "", firstName)
                names[0] = (firstName[0] as String).intern()
                val secondName = arrayOfNulls<Any>(1)
                decodeShifted(AndroidCharacter.getMirror('0').code - 31, "", MotionEvent.axisFromString("") + 19,
                    true, ImageFormat.getBitsPerPixel(0) + 224, secondName)
                names[1] = (secondName[0] as String).intern()
                val counter = evenCounter + 99
                oddCounter = counter % 128
                var index = 0
                var found = false
                // Each pass decodes the class name again, loads the class with Class.forName and
                // calls the named public no-argument method; the first true result stops the loop.
                while (index < 2) {
                    val name = names[index]
                    val className = arrayOfNulls<Any>(1)
                    decodeTable(127 - Gravity.getAbsoluteGravity(0, 0), null, null, "", className)
                    val type = Class.forName((className[0] as String).intern())
                    // The Boolean cast needs the method to return a boolean; any other return type
                    // throws ClassCastException, which the catch below turns into the seed xor 2
                    // status.
                    if (type.getMethod(name).invoke(type) as Boolean) {
                        found = true
                        break
                    }
                    index++
                }
                // found gives marker seed xor 1, which the check after the try block returns at
                // once.
                if (found) {
                    val next = oddCounter + 125
                    evenCounter = next % 128
                    statusOf(seed, seed xor 1, null, salt + (1191672302
                            + ((0xf99d2b4e.toInt() or inverted).inv() or 0xe672f079.toInt()) * -933
                            + ((inverted or 0xe672f079.toInt()).inv() or 0x198d0b06) * 933
                            - 1698322824))
                } else {
                    statusOf(seed, seed, null, salt + (-114883789
                            + ((seed or 0x23a90a0).inv() or 0xe24aac68.toInt()) * -668
                            + (0x23a90a0 or (0xe24aac68.toInt() or seed).inv()) * 1336
                            + (0xe27abce8.toInt() or seed) * 668))
                }
            } catch (e: Exception) {
                // masked is computed once and used twice, in both its plain and complemented
                // forms.
                val masked = seed.inv() or 0x2ad38dc2
                statusOf(seed, seed xor 2, null, salt + (553102950 + masked * 495 + (masked.inv() or 0x20100440) * 495 + 16))
            }
            // Only a marker equal to seed lets runCheck go on to the time test.
            if (seed != (status[3] as IntArray)[0]) {
                return status
            }
            // Same cache number as in verify, but on a cache miss the name comes from
            // buildNameInto and the resolve arguments come from other platform calls.
            val time = try {
                var method = ReflectionCache.lookup(-1343707997)
                if (method == null) {
                    val name = arrayOfNulls<Any>(1)
                    buildNameInto(0, 0, 0, name)
                    method = ReflectionCache.resolve(2153 - (ViewConfiguration.getScrollBarSize() shr 8),
                        Gravity.getAbsoluteGravity(0, 0).toChar(), View.resolveSize(0, 0) + 20, 1431117683, false,
                        name[0] as String, arrayOf<Class<*>>())
                }
                (method as Method).invoke(null) as Long
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            val constant = -570206436L
            val allOnes = -1L
            val invertedConstant = constant xor allOnes
            val invertedTime = time xor allOnes
            val factor = -948L
            val seedLong = seed.toLong()
            // Uses the same NOT-and-OR pattern as verify with other constants. Long arithmetic
            // wraps, so the result is defined for any time value.
            val mixed = -947 * constant + 949 * time +
                    (invertedConstant or ((invertedTime or seedLong) xor allOnes)) * factor +
                    factor * ((invertedConstant or invertedTime or (seedLong xor allOnes)) xor allOnes) +
                    948 * (invertedTime or constant) + 1384459461
            val highMask = 1738041050 +
                    ((0x4f8b63b1 or inverted).inv() or 0xa034984c.toInt() or (0x5aca46a3 or inverted).inv()) * -1136 +
                    ((0x4f8b63b1 or seed).inv() or (0x5aca46a3 or seed).inv() or (0xb575bd5e.toInt() or inverted).inv()) * -568 +
                    ((0xb0749c4e.toInt() or inverted).inv() or (0xa535b95c.toInt() or inverted).inv() or (0x5fcb67b3 or seed).inv()) * 568
            val lowMask = -402959590 +
                    ((0xf5a5cffd.toInt() or inverted).inv() or (0xeefeb5bf.toInt() or seed).inv() or (0x7b5fffee or seed).inv()) * 765 +
                    ((0xe4a485bd.toInt() or inverted).inv() or 0xa5a3002) * 1530 +
                    ((0xe4a485bd.toInt() or seed).inv() or (0x7b5fffee or inverted).inv()) * 765
            // Only a masked result of exactly 1 gives the early seed xor 0xa status.
            val timeStatus: Array<Any?> =
                if (((((mixed shr 32).toInt()) and highMask) or (mixed.toInt() and lowMask)) == 1) {
                    val masked = (0xf79b7bdd.toInt() or seed).inv()
                    statusOf(seed, seed xor 0xa, null, salt + (1276320779 + (0x178b5015 or masked) * -476 + masked * 952
                            + (0xf79b7bdd.toInt() or inverted).inv() * 476 + 16))
                } else {
                    statusOf(seed, seed, null, salt + (-1682505699
                            + ((0x1b365b37 or inverted).inv() or (0xc4d9c090.toInt() or seed).inv()) * 1900
                            + ((inverted or 0x3b263f6f).inv() or (seed or 0xe4c9a4c8.toInt()).inv()) * -950
                            + ((0x3b263f6f or seed).inv() or (inverted or 0xe4c9a4c8.toInt()).inv()) * 950))
                }
            if (seed != (timeStatus[3] as IntArray)[0]) {
                return timeStatus
            }
            // Keeps the first file's line only when it differs from the expected text, or when an
            // exception leaves it null.
            var firstLine: String? = null
            try {
                val path = arrayOfNulls<Any>(1)
                decodeShifted((ViewConfiguration.getScrollBarFadeDuration() shr 16) + 35, "",
                    ImageFormat.getBitsPerPixel(0) + 41, true, 219 - TextUtils.indexOf("", ""), path)
                val file = File((path[0] as String).intern())
                if (file.canRead()) {
                    val reader: Reader = FileReader(file)
                    val buffered = BufferedReader(reader)
                    val matches = try {
                        firstLine = buffered.readLine()
                        val expected = arrayOfNulls<Any>(1)
                        decodeTable(128 - signOf(AudioTrack.getMaxVolume()), null, null, "", expected)
                        firstLine!! == (expected[0] as String).intern()
                    } catch (e: Throwable) {
                        reader.close()
                        buffered.close()
                        throw e
                    }
                    reader.close()
                    buffered.close()
                    // Both readers are closed before this branch runs, whether the line matched or
                    // not.
                    if (matches) {
                        firstLine = null
                    } else {
                        val counter = oddCounter + 85
                        evenCounter = counter % 128
                    }
                } else {
                    val counter = evenCounter + 35
                    oddCounter = counter % 128
                }
            } catch (e: Exception) {
                firstLine = null
            }
            // The second file gates the third; a missing, unreadable or empty file leaves
            // secondMatches false.
            var secondMatches = false
            try {
                val path = arrayOfNulls<Any>(1)
                decodeTable(127 - (android.os.Process.myPid() shr 22), null, null, "", path)
                val file = File((path[0] as String).intern())
                if (file.canRead()) {
                    val reader: Reader = FileReader(file)
                    val buffered = BufferedReader(reader)
                    try {
                        val line = buffered.readLine()
                        val expected = arrayOfNulls<Any>(1)
                        decodeShifted(Color.red(0) + 1, "", -signOf(ExpandableListView.getPackedPositionForChild(0, 0)),
                            true, 170 - signOf(ViewConfiguration.getScrollFriction()), expected)
                        secondMatches = line!! == (expected[0] as String).intern()
                    } finally {
                        reader.close()
                        buffered.close()
                    }
                }
            } catch (e: Exception) {
                secondMatches = false
            }
            // The 0x14 result needs all three file conditions: a kept first line and matches on
            // the second and third files.
            if (secondMatches) {
                var thirdMatches = false
                try {
                    val path = arrayOfNulls<Any>(1)
                    decodeShifted((KeyEvent.getMaxKeyCode() shr 16) + 1, "",
                        36 - (ViewConfiguration.getPressedStateDuration() shr 16), true,
                        AndroidCharacter.getMirror('0').code + 170, path)
                    val file = File((path[0] as String).intern())
                    if (file.canRead()) {
                        val reader: Reader = FileReader(file)
                        val buffered = BufferedReader(reader)
                        try {
                            val line = buffered.readLine()
                            val expected = arrayOfNulls<Any>(1)
                            decodeShifted(signOf(TypedValue.complexToFraction(0, 0.0f, 0.0f)) + 1, "",
                                1 - (ViewConfiguration.getKeyRepeatDelay() shr 16), true,
                                (android.os.Process.myTid() shr 22) + 169, expected)
                            thirdMatches = line!! == (expected[0] as String).intern()
                        } finally {
                            reader.close()
                            buffered.close()
                        }
                    }
                } catch (e: Exception) {
                    thirdMatches = false
                }
                // The first file's line becomes slot 2 of the returned status, so the caller can
                // read it together with the marker.
                if (thirdMatches && firstLine != null) {
                    return statusOf(seed, seed xor 0x14, firstLine, salt + (393839971
                            + ((0x18eb8f07 or inverted).inv() or 0x7045030) * -108
                            + ((0xf8fbaacf.toInt() or seed).inv() or 0x18eb8a07 or (inverted or 0x7045530).inv()) * 54
                            + (seed or 0x18eb8a07) * 54 + 16))
                }
            }
            // Default result when no step stopped the series: the marker equals seed and the
            // payload is null.
            return statusOf(seed, seed, null, salt + (107335150
                    + ((0xdfffd9ff.toInt() or seed).inv() or (0xffefbe37.toInt() or seed).inv()) * 69
                    + ((seed or 0xeec32636.toInt()).inv() or ((0xced341fe.toInt() or seed).inv() or 0x112c9801)) * -69
                    - 1165029746))
        }

        /**
         * Returns a name of lengthSeed * 3 + 1 ISO-8859-1 bytes. Every call here passes lengthSeed
         * 0, so the result is one byte, 122 - valueSeed, and no delta is read.
         */
        private fun buildMethodName(valueSeed: Int, lengthSeed: Int, indexSeed: Int): String {
            var index = 3 - indexSeed * 3
            val deltas = methodDeltas
            var value = 122 - valueSeed
            // With lengthSeed 1 the name would be 4 bytes, each later byte taken from the previous
            // one minus the next delta.
            val length = lengthSeed * 3 + 1
            val result = ByteArray(length)
            var position = 0
            // Only while methodDeltas is null does the first byte become length minus the value;
            // the init block makes it non-null first.
            if (deltas == null) {
                value = -value + length
            }
            // position is incremented before the length test, so a length of 1 returns right after
            // the first byte is written.
            while (true) {
                result[position] = value.toByte()
                if (++position == length) {
                    return String(result, Charsets.ISO_8859_1)
                }
                index++
                value = -deltas!![index] + value
            }
        }

        /**
         * Sets nameDeltas and nameSeed; the companion init calls it once.
         */
        private fun initNameDeltas() {
            nameDeltas = byteArrayOf()
            nameSeed = 222
        }

        /**
         * Sets methodDeltas and methodSeed, the latter replacing the earlier 0 from the init
         * block.
         */
        private fun initMethodDeltas() {
            methodDeltas = byteArrayOf()
            methodSeed = 217
        }

        /**
         * Writes a name of lengthSeed * 3 + 1 bytes into out[0]. runCheck passes all zeros, giving
         * one byte of 101 - 3 * valueSeed.
         */
        private fun buildNameInto(valueSeed: Int, lengthSeed: Int, indexSeed: Int, out: Array<Any?>) {
            var index = 4 - indexSeed * 4
            val deltas = nameDeltas
            var value = 101 - valueSeed * 3
            val length = lengthSeed * 3 + 1
            val result = ByteArray(length)
            var position = 0
            // With no delta table the first byte becomes index + length and the delta index moves
            // one place on.
            if (deltas == null) {
                value = index + length
                index++
            }
            while (true) {
                result[position] = value.toByte()
                if (++position == length) {
                    out[0] = String(result, Charsets.ISO_8859_1)
                    return
                }
                value += deltas!![index]
                index++
            }
        }
    }
}
