package com.selbevia.origo.sso.browser

import com.guard.runtime.StreamCipherState
import com.guard.runtime.reflect.MethodTable
import com.guard.runtime.reflect.ReflectionCache
import android.content.Context
import android.content.Intent
import android.content.pm.ResolveInfo
import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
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
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.browser.customtabs.CustomTabColorSchemeParams
import androidx.browser.customtabs.CustomTabsIntent
import com.selbevia.origo.OrigoMobileKeysImpl
import com.selbevia.origo.analytics.data.remote.AnalyticsRemoteHelper
import com.selbevia.origo.api.OrigoMobileKeysApi
import com.selbevia.origo.api.internal.OrigoSSOErrorCode
import com.selbevia.origo.api.sds.internal.SdsPreferences
import com.selbevia.origo.logger.OrigoLogger
import com.selbevia.origo.network.apiendpoint.state.EndpointState
import com.selbevia.origo.sso.config.SsoConfiguration
import com.selbevia.origo.sso.listener.AuthorizationRequestListener
import com.selbevia.origo.sso.response.AuthResponse
import org.slf4j.ILoggerFactory
import org.slf4j.Logger
import java.lang.reflect.Constructor
import java.lang.reflect.Field
import java.lang.reflect.Method

/**
 * The code relies on lifecycle order. The instance initializer sets logger and serviceAction
 * before attachBaseContext and onCreate run. onCreate assigns authorizationListener and
 * customTabIntent before launching. onNewIntent must set handled within one second of the tab
 * result, or the timer in launchBrowser reports a cancelled login.
 */
class SsoBrowserActivity : ComponentActivity() {
    /**
     * Null when OrigoMobileKeysImpl has no SSO listener set. Every use goes through a null check
     * or a safe call, and without a listener handleRedirect and the timer only log and finish
     * instead of reporting.
     */
    private var authorizationListener: AuthorizationRequestListener? = null
    /**
     * Assigned twice along onCreate: buildCustomTabIntent stores the intent and returns the same
     * object, which onCreate stores again. customTabIntentOf reads it too, so calling that before
     * onCreate throws UninitializedPropertyAccessException.
     */
    private lateinit var customTabIntent: Intent
    /**
     * Starts false and only onNewIntent assigns it, from the runtime token. The delayed runnable
     * posted in launchBrowser reads it on the main looper to decide whether the login was
     * abandoned.
     */
    private var handled: Boolean = false
    /**
     * Assigned in the initializer from OrigoLogger's factory under a decoded name; used only for
     * debug messages.
     */
    private val logger: Logger
    /**
     * Action of the probe service intent in queryServiceHandlers; a browser package is kept only
     * if it resolves a service for this action. The initializer sets it to the tail of a decoded
     * string.
     */
    private val serviceAction: String

    /**
     * Runs once per instance, before attachBaseContext. The state is refreshed first because the
     * token that ends up in state[1] is the input for the substring offset of serviceAction at the
     * end of this block.
     */
    init {
        // refresh the protected runtime state before the activity is set up
        var stateField = ReflectionCache.lookup(86474412)
        // ReflectionCache.lookup returns null until something is cached under this id. Only then
        // is the one-byte field name decoded and ReflectionCache.resolve asked for the Field.
        // Reading and writing both use id 86474412, so both steps touch one static field.
        if (stateField == null) {
            val fieldName = arrayOfNulls<Any>(1)
            decodeFieldName(0, 0, 0, fieldName)
            stateField = ReflectionCache.resolve(
                TextUtils.indexOf("", '0', 0) + 962,
                TextUtils.indexOf("", "", 0, 0) + 19,
                ExpandableListView.getPackedPositionGroup(0L).toChar(),
                872400752, false, fieldName[0] as String, null,
            )
        }
        // A static field, hence get(null). It holds null until some entry point has stored a
        // state, which sends the code to the factory branch below. Slot 0 is a one-element
        // LongArray and slot 1 a one-element IntArray holding the token.
        val stored = (stateField as Field).get(null) as Array<Any?>?
        var state: Array<Any?>? = null
        var timestamp = 0L
        if (stored != null) {
            val storedTime = (stored[0] as LongArray)[0]
            timestamp = (MethodTable.methods[0] as Method).invoke(null) as Long
            // The stored array is reused only while its long is greater than the value returned by
            // MethodTable.methods[0]; an equal or smaller value falls through to the factory call.
            // Even on reuse a new array is built, so the stored object itself is not mutated.
            if (storedTime > timestamp) {
                state = arrayOf<Any?>(longArrayOf((stored[0] as LongArray)[0]), IntArray(1))
                // The seed comes from the low 32 bits of the current time, so two calls within the
                // same millisecond produce the same token.
                val masked = (System.currentTimeMillis().toInt() or 0x367e3cc1).inv()
                val seed = (0x164a0081 or masked) * -196 - 941835311 + (masked or 0x20343c40) * 196 - 1957348239
                // Shift-xor by 13 left, 17 unsigned right and 5 left (the xorshift32 step).
                // Example: seed 1 gives 8193 after the first step, still 8193 after the second and
                // 270369 after the third. A seed of 0 stays 0.
                val shifted = seed shl 13 xor seed
                val mixed = shifted xor (shifted ushr 17)
                (state[1] as IntArray)[0] = mixed xor (mixed shl 5)
            }
        }
        // Factory path, taken when no state is stored or the stored long is not ahead of the
        // MethodTable value. A static method found through decoded class and method names is
        // called with a fixed int and must return the two-slot array.
        if (state == null) {
            state = try {
                val className = arrayOfNulls<Any>(1)
                decodeChars(
                    40 - TextUtils.getOffsetBefore("", 0),
                    (54 - TextUtils.indexOf("", "", 0, 0)).toChar(),
                    ViewConfiguration.getKeyRepeatTimeout() shr 16,
                    className,
                )
                // Class.forName(String) loads through the caller's class loader and initialises
                // the class, so its static initialiser runs on the first use here.
                val owner = Class.forName((className[0] as String).intern())
                val data = classNameData!!
                val methodName = arrayOfNulls<Any>(1)
                decodeClassName((data[89] + 1).toByte().toInt(), 89, data[5].toInt(), methodName)
                // getMethod finds only public methods, inherited ones included, that take exactly
                // one int parameter. The unchecked cast to Array<Any?> fails if the method returns
                // anything else.
                owner.getMethod(methodName[0] as String, Int::class.java).invoke(null, -1957348239) as Array<Any?>
            } catch (e: Throwable) {
                // Method.invoke wraps exceptions thrown by the target in
                // InvocationTargetException. Rethrowing e.cause surfaces the target's own
                // exception, and an exception without a cause, such as a failed lookup or cast, is
                // rethrown unchanged.
                throw e.cause ?: e
            }
            // On this path the timestamp is the factory array's own long, so the increment below
            // is added to that value rather than to the MethodTable value.
            timestamp = (state[0] as LongArray)[0]
        }
        (state[0] as LongArray)[0] = timestamp + 4977L
        // Writes the state back with its long raised by 4977. Each entry point uses its own
        // increment: 4881 in onCreate, 4853 in onNewIntent, 5025 in attachBaseContext, 5043 in
        // onPause, and 4947, 4923 and 4973 in the companion. The next reuse test therefore depends
        // on which entry point wrote last.
        var storeField = ReflectionCache.lookup(86474412)
        if (storeField == null) {
            val fieldName = arrayOfNulls<Any>(1)
            decodeFieldName(0, 0, 0, fieldName)
            storeField = ReflectionCache.resolve(
                TextUtils.indexOf("", '0') + 962,
                19 - (ViewConfiguration.getScrollDefaultDelay() shr 16),
                TextUtils.getTrimmedLength("").toChar(),
                872400752, false, fieldName[0] as String, null,
            )
        }
        (storeField as Field).set(null, state)

        // The logger name, both service-action parts and other texts come from decodeChars or
        // decodePairs. intern() returns the canonical String instance for each.
        val loggerFactory: ILoggerFactory = OrigoLogger.getLoggerFactory()
        val loggerName = arrayOfNulls<Any>(1)
        decodePairs("", ExpandableListView.getPackedPositionForChild(0, 0).compareTo(0L) + 30, loggerName)
        logger = loggerFactory.getLogger((loggerName[0] as String).intern())
        val actionPrefix = arrayOfNulls<Any>(1)
        decodePairs("", (KeyEvent.getMaxKeyCode() shr 16) + 5, actionPrefix)
        val prefix = (actionPrefix[0] as String).intern()
        // maxVolume only feeds a sign term (1, 0 or -1) in the length passed to decodeChars. The
        // same float-to-sign pattern appears wherever a platform float enters an argument.
        val maxVolume = AudioTrack.getMaxVolume()
        val actionSuffix = arrayOfNulls<Any>(1)
        decodeChars(
            52 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1),
            ExpandableListView.getPackedPositionGroup(0L).toChar(),
            TextUtils.indexOf("", '0') + 41,
            actionSuffix,
        )
        // Concatenation of the two decoded parts; only the tail starting at the offset computed
        // below is kept.
        val action = prefix + (actionSuffix[0] as String).intern()

        // the start offset is derived from the runtime state
        val token = (state[1] as IntArray)[0]
        // The square of the token and two scaled copies of it are summed with a constant to form
        // base. All arithmetic is 32-bit and wraps on overflow.
        val square = token * token
        val scaled = -(1136069887 * token)
        // ((a or b) shl 1) - (a xor b) equals a + b, because a or b is a xor b plus a and b. With
        // a = 5 and b = 3 it gives (7 shl 1) - 6 = 8. The other sums in this block use the same
        // kind of identity.
        val sum1 = ((square or scaled) shl 1) - (square xor scaled)
        val scaled2 = -(token * -422061771)
        val sum2 = ((sum1 or scaled2) shl 1) - (scaled2 xor sum1)
        val base = ((sum2 or 0x502c5ea4) shl 1) - (0x502c5ea4 xor sum2)
        // The shr 27, shr 16 and shr 17 terms fold high bits of base back into the value. shr is
        // an arithmetic shift, so a negative base brings sign bits in.
        val high = base shr 27
        val highPart = ((high xor 0xffffffc1.toInt()) + ((high and 0x3e.inv()) shl 1)) / 32
        val highTerm = (highPart xor 1) + ((highPart and 1) shl 1)
        val middle = base shr 16
        val middlePart = ((middle and 0x1fffe.inv()) + (middle or 0xfffe0001.toInt())) / 65536
        val folded = -(((middlePart and 1) + (middlePart or 1)) xor ((base xor highTerm) + ((highTerm and base) shl 1)))
        val adjusted = (folded and 1) + (folded or 1)
        val top = adjusted shr 17
        val topTerm = ((top and 0xfffe.inv()) + (top or 0xffff0001.toInt())) / 32768 + 1
        // The start index is 7880 / (m * 1576), where m is the token-derived term anded with
        // adjusted. For m = 1 this is 7880 / 1576 = 5. m = 0 makes the divisor zero and throws
        // ArithmeticException, and an index past the string's length throws
        // StringIndexOutOfBoundsException.
        serviceAction = action.substring(7880 / ((-((topTerm xor 1) + ((topTerm and 1) shl 1)) and adjusted) * 1576))
    }

    /**
     * Refreshes the state as the initializer does, then sets up and launches the tab, then runs
     * the check-array comparison. Because of this order, an exception in the check code happens
     * after the browser has already been launched.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        var stateField = ReflectionCache.lookup(86474412)
        if (stateField == null) {
            val minVolume = AudioTrack.getMinVolume()
            val fieldName = arrayOfNulls<Any>(1)
            decodeFieldName(0, 0, 0, fieldName)
            stateField = ReflectionCache.resolve(
                (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1) + 961,
                TextUtils.lastIndexOf("", '0', 0, 0) + 20,
                (ViewConfiguration.getScrollBarFadeDuration() shr 16).toChar(),
                872400752, false, fieldName[0] as String, null,
            )
        }
        val stored = (stateField as Field).get(null) as Array<Any?>?
        var state: Array<Any?>? = null
        var timestamp = 0L
        if (stored != null) {
            val storedTime = (stored[0] as LongArray)[0]
            timestamp = (MethodTable.methods[0] as Method).invoke(null) as Long
            // Same reuse rule as the initializer, but the token is seeded from
            // System.identityHashCode(this) instead of the clock, so it depends on the activity
            // instance.
            if (storedTime > timestamp) {
                state = arrayOf<Any?>(longArrayOf((stored[0] as LongArray)[0]), IntArray(1))
                val identity = System.identityHashCode(this)
                val seed = 765451469 + ((0xc9212829.toInt() or identity).inv() or 0x20528216) * 576 +
                    ((identity.inv() or 0xe973aa3f.toInt()).inv() or 0x8012021) * 576 - 1990236047
                val shifted = seed shl 13 xor seed
                val mixed = shifted xor (shifted ushr 17)
                (state[1] as IntArray)[0] = mixed xor (mixed shl 5)
            }
        }
        if (state == null) {
            state = try {
                val data = classNameData!!
                val className = arrayOfNulls<Any>(1)
                decodeClassName((-data[135]).toByte().toInt(), 89, data[26].toInt(), className)
                val owner = Class.forName(className[0] as String)
                val methodName = arrayOfNulls<Any>(1)
                decodeClassName((data[89] + 1).toByte().toInt(), (-data[21]).toByte().toInt(), data[27].toInt(), methodName)
                // Factory fallback with a different fixed argument; the returned array replaces
                // any stored one after its long is raised by 4881.
                owner.getMethod(methodName[0] as String, Int::class.java).invoke(null, -809847055) as Array<Any?>
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            timestamp = (state[0] as LongArray)[0]
        }
        (state[0] as LongArray)[0] = timestamp + 4881L
        var storeField = ReflectionCache.lookup(86474412)
        if (storeField == null) {
            val fieldName = arrayOfNulls<Any>(1)
            decodeFieldName(0, 0, 0, fieldName)
            storeField = ReflectionCache.resolve(
                ExpandableListView.getPackedPositionForGroup(0).compareTo(0L) + 961,
                KeyEvent.normalizeMetaState(0) + 19,
                ExpandableListView.getPackedPositionForGroup(0).compareTo(0L).toChar(),
                872400752, false, fieldName[0] as String, null,
            )
        }
        (storeField as Field).set(null, state)

        // super.onCreate runs only after the state write. It must run before
        // registerForActivityResult in launchBrowser, since the activity-result API accepts
        // registration only before the activity reaches STARTED.
        super.onCreate(savedInstanceState)
        // The cast requires mobileKeys to be an OrigoMobileKeysImpl; any other implementation
        // throws ClassCastException here. The listener itself may be null.
        this.authorizationListener = (OrigoMobileKeysApi.getInstance().mobileKeys as OrigoMobileKeysImpl).origoSSOAuthorizationListener
        // Built before the handler query, so customTabIntent is initialised even when the activity
        // finishes right below.
        this.customTabIntent = buildCustomTabIntent()
        // An empty list means no browser that views the SSO URI also exposes the probe service.
        // finish() is called first, then the listener, if any, gets BROWSER_APP_NOT_SUPPORTED.
        // onCreate continues to the check code either way.
        if (queryServiceHandlers().isEmpty()) {
            finish()
            this.authorizationListener?.onAuthorizationFailed(AuthResponse(OrigoSSOErrorCode.BROWSER_APP_NOT_SUPPORTED))
        } else {
            launchBrowser()
        }

        // verify the check state and report a mismatch
        var expiryField = ReflectionCache.lookup(307430264)
        // Field 307430264 holds a long time mark. The value -1 skips the reuse test and leads
        // straight to building a fresh check array. Its longer name is decoded from fieldNameData
        // using the table's size.
        if (expiryField == null) {
            val size = fieldNameData!!.size.toByte()
            val fieldName = arrayOfNulls<Any>(1)
            decodeFieldName(0, size.toShort(), (size - 4).toByte().toShort(), fieldName)
            expiryField = ReflectionCache.resolve(
                652 - ExpandableListView.getPackedPositionChild(0L),
                19 - Color.argb(0, 0, 0, 0),
                (19212 - ExpandableListView.getPackedPositionChild(0L)).toChar(),
                613137060, false, fieldName[0] as String, null,
            )
        }
        val expiry = (expiryField as Field).getLong(null)
        var check: Array<Any?>? = null
        if (expiry != -1L) {
            // Moves callParity on. The counters only matter where another method later tests their
            // parity.
            callParity = (callCounter + 81) % 128
            val clockClass = arrayOfNulls<Any>(1)
            decodeChars(View.MeasureSpec.makeMeasureSpec(0, 0) + 22, Color.alpha(0).toChar(), 168 - Color.red(0), clockClass)
            val clock = Class.forName((clockClass[0] as String).intern())
            val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
            val clockMethod = arrayOfNulls<Any>(1)
            decodeChars(
                15 - TextUtils.getTrimmedLength(""),
                View.combineMeasuredStates(0, 0).toChar(),
                (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1) + 190,
                clockMethod,
            )
            // The previous check array is reused while expiry plus a large fixed offset is at
            // least the value returned by the decoded no-argument static method. Long addition
            // wraps silently, so the comparison uses the wrapped sum.
            if (expiry + 4611686018427387814L >= clock.getDeclaredMethod((clockMethod[0] as String).intern()).invoke(null) as Long) {
                var checkField = ReflectionCache.lookup(304659701)
                if (checkField == null) {
                    val fieldName = arrayOfNulls<Any>(1)
                    decodeFieldName(0, 1, 0, fieldName)
                    checkField = ReflectionCache.resolve(
                        654 - SystemClock.currentThreadTimeMillis().compareTo(-1L),
                        19 - KeyEvent.normalizeMetaState(0),
                        (19213 - TextUtils.getOffsetAfter("", 0)).toChar(),
                        619709737, false, fieldName[0] as String, null,
                    )
                }
                // Reuse keeps slots 1, 2 and 3 of the stored array and puts a fresh
                // identity-seeded value into slot 0. The new array is not written back, so the
                // stored one stays as it was.
                val previous = (checkField as Field).get(null) as Array<Any?>
                check = arrayOf<Any?>(IntArray(1), IntArray(1), IntArray(1), null)
                (check[2] as IntArray)[0] = (previous[2] as IntArray)[0]
                (check[1] as IntArray)[0] = (previous[1] as IntArray)[0]
                check[3] = previous[3] as String?
                val identity = System.identityHashCode(this)
                val inverted = identity.inv()
                val masked = (identity or 0xeddbd78f.toInt()).inv()
                val seed = -461924370 + ((0xdef5ae74.toInt() or inverted).inv() or 0x20084083 or masked) * -713 +
                    masked * 1426 + (0xecd9c687.toInt() or inverted).inv() * 713 + 1928340363
                val shifted = seed shl 13 xor seed
                val mixed = shifted xor (shifted ushr 17)
                (check[0] as IntArray)[0] = mixed xor (mixed shl 5)
            }
        }
        // Fresh check array. EndpointState.createState gets an int that a decoded helper computes
        // from this activity, plus an object made by a cached one-int constructor. The result goes
        // into field 304659701, and the decoded method's current value goes into field 307430264,
        // which enables the reuse test on later calls.
        if (check == null) {
            val minVolume = AudioTrack.getMinVolume()
            val helperClass = arrayOfNulls<Any>(1)
            decodeChars(
                16 - Color.alpha(0),
                ((if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1) + 21326).toChar(),
                ExpandableListView.getPackedPositionForChild(0, 0).compareTo(0L) + 206,
                helperClass,
            )
            val helper = Class.forName((helperClass[0] as String).intern())
            val helperMethod = arrayOfNulls<Any>(1)
            decodePairs("", (ViewConfiguration.getKeyRepeatDelay() shr 16) + 16, helperMethod)
            // The helper must be a public static method taking a single Any; it receives this
            // activity and its result is cast to Int.
            val token = helper.getMethod((helperMethod[0] as String).intern(), Any::class.java).invoke(null, this) as Int
            val seedObject = try {
                // lookup may already return the Constructor; otherwise resolve is called with a
                // null name and an int parameter list. newInstance exceptions are unwrapped by the
                // catch below.
                val constructor = ReflectionCache.lookup(1256231937) ?: ReflectionCache.resolve(
                    633 - TextUtils.indexOf("", "", 0, 0),
                    Gravity.getAbsoluteGravity(0, 0) + 20,
                    Color.red(0).toChar(),
                    2084056541, false, null, arrayOf<Class<*>>(Int::class.java),
                )
                (constructor as Constructor<*>).newInstance(-524582718)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            // The result is treated as a four-slot array: slot 0 an IntArray written by the mixing
            // code, slots 1 and 2 the compared IntArrays, and slot 3 a nullable String.
            check = EndpointState.createState(token, seedObject) as Array<Any?>
            var checkField = ReflectionCache.lookup(304659701)
            if (checkField == null) {
                val scrollFriction = ViewConfiguration.getScrollFriction()
                val fieldName = arrayOfNulls<Any>(1)
                decodeFieldName(0, 1, 0, fieldName)
                checkField = ReflectionCache.resolve(
                    View.resolveSizeAndState(0, 0, 0) + 653,
                    20 - SystemClock.elapsedRealtime().compareTo(0L),
                    (19214 - (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1)).toChar(),
                    619709737, false, fieldName[0] as String, null,
                )
            }
            (checkField as Field).set(null, check)
            val now: Long = try {
                val clockClass = arrayOfNulls<Any>(1)
                decodeChars(
                    View.resolveSize(0, 0) + 22,
                    (android.os.Process.myTid() shr 22).toChar(),
                    View.MeasureSpec.makeMeasureSpec(0, 0) + 168,
                    clockClass,
                )
                val clock = Class.forName((clockClass[0] as String).intern())
                val clockMethod = arrayOfNulls<Any>(1)
                decodeChars(
                    TextUtils.lastIndexOf("", '0', 0, 0) + 16,
                    Drawable.resolveOpacity(0, 0).toChar(),
                    190 - ExpandableListView.getPackedPositionGroup(0L),
                    clockMethod,
                )
                clock.getDeclaredMethod((clockMethod[0] as String).intern()).invoke(null) as Long
            } catch (e: Exception) {
                // Any Exception while reading the time mark becomes a RuntimeException with no
                // message or cause; Errors are not caught here.
                throw RuntimeException()
            }
            // The time mark is stored only on the fresh-array path. A reused array leaves the old
            // mark, so the reuse window counts from the last fresh build.
            var expiryStore = ReflectionCache.lookup(307430264)
            if (expiryStore == null) {
                val size = fieldNameData!!.size.toByte()
                val fieldName = arrayOfNulls<Any>(1)
                decodeFieldName(0, size.toShort(), (size - 4).toByte().toShort(), fieldName)
                expiryStore = ReflectionCache.resolve(
                    SystemClock.elapsedRealtimeNanos().compareTo(0L) + 652,
                    19 - (ViewConfiguration.getKeyRepeatDelay() shr 16),
                    (19212 - MotionEvent.axisFromString("")).toChar(),
                    613137060, false, fieldName[0] as String, null,
                )
            }
            (expiryStore as Field).set(null, now)
        }
        // Slots 1 and 2 are the compared pair. When they are equal onCreate returns without
        // reporting.
        val left = (check[1] as IntArray)[0]
        val right = (check[2] as IntArray)[0]
        if (right == left) {
            callParity = (callCounter + 7) % 128
            val refreshed = arrayOf<Any?>(IntArray(1), IntArray(1), IntArray(1), null)
            val base = (check[0] as IntArray)[0]
            (refreshed[2] as IntArray)[0] = (check[2] as IntArray)[0]
            (refreshed[1] as IntArray)[0] = (check[1] as IntArray)[0]
            refreshed[3] = check[3] as String?
            val identity = System.identityHashCode(this)
            val inverted = identity.inv()
            val seed = base + (1848175190 + (0xfffff9f3.toInt() or inverted) * -369 +
                ((0xc205664c.toInt() or inverted).inv() or 0xf635f150.toInt()) * -369 +
                ((identity or 0x3dfa99b3).inv() or 0xc2056040.toInt() or (inverted or 0xf635f75c.toInt()).inv()) * 369)
            val shifted = seed shl 13 xor seed
            val mixed = shifted xor (shifted ushr 17)
            (refreshed[0] as IntArray)[0] = mixed xor (mixed shl 5)
            return
        }
        ArrayList<String?>().add(check[3] as String?)
        // The low 32 bits of the report keep left xor right, because the constant's low 32 bits
        // are zero. The high bits are the constant's, flipped when the xor is negative and
        // sign-extends. Example: left 5 and right 3 put 6 into the low word.
        val report = (left xor right).toLong() xor -0x133c34f200000000L
        callCounter = (callParity + 119) % 128
        try {
            val reporterClass = arrayOfNulls<Any>(1)
            decodePairs("", 38 - Color.green(0), reporterClass)
            val reporter = Class.forName((reporterClass[0] as String).intern())
            val reporterMethod = arrayOfNulls<Any>(1)
            decodePairs("", 3 - TextUtils.getOffsetBefore("", 0), reporterMethod)
            // The reporter must be a public static method taking two longs; the second argument is
            // fixed for this call site. Any exception from it propagates out of onCreate after
            // unwrapping.
            reporter.getMethod((reporterMethod[0] as String).intern(), Long::class.java, Long::class.java)
                .invoke(null, report, -322712820L)
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
        val reported = arrayOf<Any?>(IntArray(1), IntArray(1), IntArray(1), null)
        val reportBase = (check[0] as IntArray)[0]
        (reported[2] as IntArray)[0] = (check[2] as IntArray)[0]
        (reported[1] as IntArray)[0] = (check[1] as IntArray)[0]
        reported[3] = check[3] as String?
        val identity = System.identityHashCode(this)
        val seed = reportBase + ((identity or 0x28933a45).inv() * 420 - 1212293301 +
            ((identity.inv() or 0x28933a45).inv() or 0x8911004) * 420)
        val shifted = seed shl 13 xor seed
        val mixed = shifted xor (shifted ushr 17)
        (reported[0] as IntArray)[0] = mixed xor (mixed shl 5)
    }

    /**
     * Delivers the redirect. The state refresh comes first because its token decides handled,
     * which must be set before the one-second timer in launchBrowser checks it.
     */
    override fun onNewIntent(intent: Intent?) {
        var stateField = ReflectionCache.lookup(86474412)
        if (stateField == null) {
            val fieldName = arrayOfNulls<Any>(1)
            decodeFieldName(0, 0, 0, fieldName)
            stateField = ReflectionCache.resolve(
                961 - TextUtils.indexOf("", "", 0),
                TextUtils.lastIndexOf("", '0', 0, 0) + 20,
                ExpandableListView.getPackedPositionGroup(0L).toChar(),
                872400752, false, fieldName[0] as String, null,
            )
        }
        // Stays null unless the intent carries a data URI with the decoded query parameter. A null
        // value is still passed to handleRedirect and leads to the UNKNOWN_ERROR report.
        var redirectToken: String? = null
        val stored = (stateField as Field).get(null) as Array<Any?>?
        var state: Array<Any?>? = null
        var timestamp = 0L
        var counterStep = 0
        if (stored != null) {
            val storedTime = (stored[0] as LongArray)[0]
            timestamp = (MethodTable.methods[0] as Method).invoke(null) as Long
            if (storedTime > timestamp) {
                state = arrayOf<Any?>(longArrayOf((stored[0] as LongArray)[0]), IntArray(1))
                val identity = System.identityHashCode(this)
                val inverted = identity.inv()
                val seed = -1785484389 + (0x208860e5 or (0x1f658f18 or inverted).inv()) * -108 +
                    ((inverted or 0x3fcceaf5).inv() or ((0xc033150a.toInt() or identity).inv() or 0x210508)) * 54 +
                    (identity or 0x210508) * 54 + 1536584349
                val shifted = seed xor (seed shl 13)
                val mixed = shifted xor (shifted ushr 17)
                (state[1] as IntArray)[0] = mixed xor (mixed shl 5)
                // counterStep records which branch ran, so that callParity is set afterwards from
                // the counter as read inside that branch.
                counterStep = callCounter + 123
            }
        }
        if (state == null) {
            callParity = (callCounter + 29) % 128
            state = try {
                // 157 and 0x7e is 28, so the decoded class name here is 55 - 28 = 27 bytes long.
                val mask = (classNameMask and 0x7e).toByte()
                val data = classNameData!!
                val className = arrayOfNulls<Any>(1)
                decodeClassName(mask.toInt(), (-data[21]).toByte().toInt(), data[26].toInt(), className)
                val owner = Class.forName(className[0] as String)
                val methodName = arrayOfNulls<Any>(1)
                decodeClassName((data[89] + 1).toByte().toInt(), 30, data[54].toInt(), methodName)
                owner.getMethod(methodName[0] as String, Int::class.java).invoke(null, 1536584349) as Array<Any?>
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            timestamp = (state[0] as LongArray)[0]
            counterStep = callCounter + 79
        }
        // Both branches set counterStep, so callParity is always assigned here; its value is
        // non-negative, so the result stays within 0..127.
        callParity = counterStep % 128
        (state[0] as LongArray)[0] = timestamp + 4853L
        var storeField = ReflectionCache.lookup(86474412)
        if (storeField == null) {
            val fieldName = arrayOfNulls<Any>(1)
            decodeFieldName(0, 0, 0, fieldName)
            storeField = ReflectionCache.resolve(
                (ViewConfiguration.getScrollBarSize() shr 8) + 961,
                SystemClock.elapsedRealtime().compareTo(0L) + 18,
                (ViewConfiguration.getKeyRepeatDelay() shr 16).toChar(),
                872400752, false, fieldName[0] as String, null,
            )
        }
        (storeField as Field).set(null, state)

        // the flag value is derived from the runtime state
        val token = (state[1] as IntArray)[0]
        // Same bitwise-sum style as in the initializer, with different multipliers and constant.
        // (a and b) + (a or b) is also a + b, because a or b counts the shared bits once and a and
        // b adds them again.
        val square = token * token
        val scaled = -(1530127037 * token)
        val sum1 = (square xor scaled) + ((square and scaled) shl 1)
        val scaled2 = -(token * -2137904309)
        val sum2 = (sum1 and scaled2) + (scaled2 or sum1)
        val base = (sum2 xor 0xd9493810.toInt()) + ((0xd9493810.toInt() and sum2) shl 1)
        val upper = base shr 23
        val upperPart = ((upper and 0x3fe.inv()) + (upper or 0xfffffc01.toInt())) / 512
        val upperTerm = ((upperPart or 1) shl 1) - (upperPart xor 1)
        val high = base shr 26
        val folded = -(((base xor upperTerm) + ((upperTerm and base) shl 1)) xor
            (((high xor 0xffffff81.toInt()) + ((high and 0x7e.inv()) shl 1)) / 64 + 1))
        val adjusted = (folded xor 7) + ((folded and 7) shl 1)
        val top = adjusted shr 27
        val topPart = (((top or 0xffffffc1.toInt()) shl 1) - (top xor 0xffffffc1.toInt())) / 32
        val topTerm = (topPart and 1) + (topPart or 1)
        // handled is bit 0 of 12299 / (m * 1757), where m is the masked token value. For m = 1 the
        // quotient is 7, whose low bit is 1, so handled becomes true. m = 0 throws
        // ArithmeticException.
        this.handled = (12299 / ((-((topTerm and 1) + (topTerm or 1)) and adjusted) * 1757) and 1) != 0

        // super.onNewIntent does not call setIntent, so getIntent() still returns the launch
        // intent. The code below reads the parameter instead.
        super.onNewIntent(intent)
        if (intent != null) {
            callCounter = (callParity + 49) % 128
            val data: Uri? = intent.data
            if (data != null) {
                val parameterName = arrayOfNulls<Any>(1)
                decodeChars(
                    TextUtils.indexOf("", '0') + 8,
                    (View.combineMeasuredStates(0, 0) + 645).toChar(),
                    (KeyEvent.getMaxKeyCode() shr 16) + 247,
                    parameterName,
                )
                // getQueryParameter returns the first decoded value for the name, or null when it
                // is absent. It throws UnsupportedOperationException for an opaque,
                // non-hierarchical URI.
                redirectToken = data.getQueryParameter((parameterName[0] as String).intern())
                callParity = (callCounter + 101) % 128
            }
        }
        // Called on every onNewIntent, including with a null intent or one without data.
        handleRedirect(redirectToken)
    }

    /**
     * Runs before onCreate. super.attachBaseContext is called before anything else, so the
     * activity has a base context first. The method then runs the check comparison and only
     * afterwards the state refresh.
     */
    public override fun attachBaseContext(newBase: Context) {
        val entry = callParity + 9
        callCounter = entry % 128
        var check: Array<Any?>? = null
        val expiry: Long
        if (entry % 2 != 0) {
            super.attachBaseContext(newBase)
            var expiryField = ReflectionCache.lookup(307430264)
            if (expiryField == null) {
                val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                val size = fieldNameData!!.size.toByte()
                val fieldName = arrayOfNulls<Any>(1)
                decodeFieldName(0, size.toShort(), (size - 4).toByte().toShort(), fieldName)
                expiryField = ReflectionCache.resolve(
                    ExpandableListView.getPackedPositionForChild(0, 0).compareTo(0L) + 654,
                    (ViewConfiguration.getJumpTapTimeout() shr 16) + 19,
                    (19213 - (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1)).toChar(),
                    613137060, false, fieldName[0] as String, null,
                )
            }
            expiry = (expiryField as Field).getLong(null)
            val trap = 42 / 0
        } else {
            super.attachBaseContext(newBase)
            var expiryField = ReflectionCache.lookup(307430264)
            if (expiryField == null) {
                val size = fieldNameData!!.size.toByte()
                val fieldName = arrayOfNulls<Any>(1)
                decodeFieldName(0, size.toShort(), (size - 4).toByte().toShort(), fieldName)
                expiryField = ReflectionCache.resolve(
                    (ViewConfiguration.getScrollDefaultDelay() shr 16) + 653,
                    20 - SystemClock.elapsedRealtime().compareTo(0L),
                    (19212 - KeyEvent.getModifierMetaStateMask().toByte()).toChar(),
                    613137060, false, fieldName[0] as String, null,
                )
            }
            expiry = (expiryField as Field).getLong(null)
        }
        // Mirrors onCreate's check with a different fixed offset: reuse while expiry plus the
        // offset is not below the decoded method's value, otherwise build a fresh array and record
        // the time mark.
        if (expiry != -1L) {
            val limit = expiry + 4611686018427387863L
            val clockClass = arrayOfNulls<Any>(1)
            decodeChars(
                -16777194 - Color.rgb(0, 0, 0),
                (-1 - TextUtils.lastIndexOf("", '0')).toChar(),
                168 - (android.os.Process.myTid() shr 22),
                clockClass,
            )
            val clock = Class.forName((clockClass[0] as String).intern())
            val clockMethod = arrayOfNulls<Any>(1)
            decodeChars(
                View.getDefaultSize(0, 0) + 15,
                Color.red(0).toChar(),
                191 - SystemClock.currentThreadTimeMillis().compareTo(-1L),
                clockMethod,
            )
            if (limit >= clock.getDeclaredMethod((clockMethod[0] as String).intern()).invoke(null) as Long) {
                var checkField = ReflectionCache.lookup(304659701)
                if (checkField == null) {
                    val fieldName = arrayOfNulls<Any>(1)
                    decodeFieldName(0, 1, 0, fieldName)
                    checkField = ReflectionCache.resolve(
                        (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 653,
                        (ViewConfiguration.getFadingEdgeLength() shr 16) + 19,
                        (SystemClock.elapsedRealtime().compareTo(0L) + 19212).toChar(),
                        619709737, false, fieldName[0] as String, null,
                    )
                }
                // As in onCreate, the reused copy keeps slots 1 to 3 and is not stored; only slot
                // 0 gets a new identity-seeded value.
                val previous = (checkField as Field).get(null) as Array<Any?>
                check = arrayOf<Any?>(IntArray(1), IntArray(1), IntArray(1), null)
                (check[2] as IntArray)[0] = (previous[2] as IntArray)[0]
                (check[1] as IntArray)[0] = (previous[1] as IntArray)[0]
                check[3] = previous[3] as String?
                val identity = System.identityHashCode(this)
                val inverted = identity.inv()
                val seed = -2029597920 + ((0xf65631ac.toInt() or inverted).inv() or (0x2baffef3 or identity).inv()) * -831 +
                    (0xfed6bdbc.toInt() or identity).inv() * -1662 +
                    ((identity or 0x9a9ce53).inv() or ((inverted or 0xd579434f.toInt()).inv() or (0x2a86bcb0 or identity).inv())) * 831 -
                    870569552
                val shifted = seed shl 13 xor seed
                val mixed = shifted xor (shifted ushr 17)
                (check[0] as IntArray)[0] = mixed xor (mixed shl 5)
            }
        }
        if (check == null) {
            val helperClass = arrayOfNulls<Any>(1)
            decodeChars(
                (ViewConfiguration.getScrollBarFadeDuration() shr 16) + 16,
                (Gravity.getAbsoluteGravity(0, 0) + 21326).toChar(),
                (ViewConfiguration.getScrollDefaultDelay() shr 16) + 205,
                helperClass,
            )
            val helper = Class.forName((helperClass[0] as String).intern())
            val helperMethod = arrayOfNulls<Any>(1)
            decodePairs("", 17 - ViewConfiguration.getZoomControlsTimeout().compareTo(0L), helperMethod)
            val token = helper.getMethod((helperMethod[0] as String).intern(), Any::class.java).invoke(null, this) as Int
            val seedObject = try {
                val constructor = ReflectionCache.lookup(1256231937) ?: ReflectionCache.resolve(
                    632 - TextUtils.indexOf("", '0', 0),
                    20 - (KeyEvent.getMaxKeyCode() shr 16),
                    (ViewConfiguration.getMaximumFlingVelocity() shr 16).toChar(),
                    2084056541, false, null, arrayOf<Class<*>>(Int::class.java),
                )
                (constructor as Constructor<*>).newInstance(113266865)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            // Fresh check array from AnalyticsRemoteHelper.createState rather than EndpointState.
            // The constructor id is the same as in onCreate, with a different int argument.
            check = AnalyticsRemoteHelper.createState(token, seedObject) as Array<Any?>
            var checkField = ReflectionCache.lookup(304659701)
            if (checkField == null) {
                val fieldName = arrayOfNulls<Any>(1)
                decodeFieldName(0, 1, 0, fieldName)
                checkField = ReflectionCache.resolve(
                    653 - ExpandableListView.getPackedPositionForGroup(0).compareTo(0L),
                    19 - (ViewConfiguration.getTapTimeout() shr 16),
                    (19213 - (ViewConfiguration.getScrollDefaultDelay() shr 16)).toChar(),
                    619709737, false, fieldName[0] as String, null,
                )
            }
            (checkField as Field).set(null, check)
            val now: Long = try {
                val minVolume = AudioTrack.getMinVolume()
                val clockClass = arrayOfNulls<Any>(1)
                decodeChars(
                    (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1) + 22,
                    Color.argb(0, 0, 0, 0).toChar(),
                    TextUtils.getOffsetAfter("", 0) + 168,
                    clockClass,
                )
                val clock = Class.forName((clockClass[0] as String).intern())
                val clockMethod = arrayOfNulls<Any>(1)
                decodeChars(
                    15 - (ViewConfiguration.getKeyRepeatDelay() shr 16),
                    (-1 - TextUtils.lastIndexOf("", '0', 0)).toChar(),
                    191 - SystemClock.elapsedRealtime().compareTo(0L),
                    clockMethod,
                )
                clock.getDeclaredMethod((clockMethod[0] as String).intern()).invoke(null) as Long
            } catch (e: Exception) {
                throw RuntimeException()
            }
            // Stores the same time mark field as onCreate, which sets the start of the shared
            // reuse window.
            var expiryStore = ReflectionCache.lookup(307430264)
            if (expiryStore == null) {
                val size = fieldNameData!!.size.toByte()
                val fieldName = arrayOfNulls<Any>(1)
                decodeFieldName(0, size.toShort(), (size - 4).toByte().toShort(), fieldName)
                expiryStore = ReflectionCache.resolve(
                    653 - TextUtils.indexOf("", ""),
                    TextUtils.getCapsMode("", 0, 0) + 19,
                    (TextUtils.lastIndexOf("", '0') + 19214).toChar(),
                    613137060, false, fieldName[0] as String, null,
                )
            }
            (expiryStore as Field).set(null, now)
            callParity = (callCounter + 59) % 128
        }
        // Unlike onCreate, equal entries do not return early; both outcomes go on to the state
        // refresh at the end.
        val left = (check[1] as IntArray)[0]
        val right = (check[2] as IntArray)[0]
        if (right == left) {
            callParity = (callCounter + 81) % 128
            val refreshed = arrayOf<Any?>(IntArray(1), IntArray(1), IntArray(1), null)
            val base = (check[0] as IntArray)[0]
            (refreshed[2] as IntArray)[0] = (check[2] as IntArray)[0]
            (refreshed[1] as IntArray)[0] = (check[1] as IntArray)[0]
            refreshed[3] = check[3] as String?
            val identity = System.identityHashCode(this)
            val seed = base + (((0xfeffd77e.toInt() or identity).inv() or 0x220427a) * 501 + 364850636 +
                (identity.inv() or 0xfeffd77e.toInt()).inv() * 501)
            val shifted = seed shl 13 xor seed
            val mixed = shifted xor (shifted ushr 17)
            (refreshed[0] as IntArray)[0] = mixed xor (mixed shl 5)
            callCounter = (callParity + 53) % 128
        } else {
            ArrayList<String?>().add(check[3] as String?)
            // The low 32 bits again carry left xor right, since this constant's low word is also
            // zero.
            val report = (left xor right).toLong() xor 0x28f67f4b00000000L
            callParity = (callCounter + 69) % 128
            try {
                val reporterClass = arrayOfNulls<Any>(1)
                decodePairs("", 39 - SystemClock.elapsedRealtimeNanos().compareTo(0L), reporterClass)
                val reporter = Class.forName((reporterClass[0] as String).intern())
                val reporterMethod = arrayOfNulls<Any>(1)
                decodePairs("", 2 - TextUtils.lastIndexOf("", '0', 0, 0), reporterMethod)
                reporter.getMethod((reporterMethod[0] as String).intern(), Long::class.java, Long::class.java)
                    .invoke(null, report, 687243081L)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            val reported = arrayOf<Any?>(IntArray(1), IntArray(1), IntArray(1), null)
            val base = (check[0] as IntArray)[0]
            (reported[2] as IntArray)[0] = (check[2] as IntArray)[0]
            (reported[1] as IntArray)[0] = (check[1] as IntArray)[0]
            reported[3] = check[3] as String?
            val identity = System.identityHashCode(this)
            val inverted = identity.inv()
            val seed = base + (-2012434975 + ((0xf6ce8050.toInt() or inverted).inv() or (0xd500f4ab.toInt() or identity).inv()) * 1900 +
                ((inverted or 0x2aff0b54).inv() or (identity or 0x9317faf).inv()) * -950 +
                ((identity or 0x2aff0b54).inv() or (inverted or 0x9317faf).inv()) * 950)
            val shifted = seed shl 13 xor seed
            val mixed = shifted xor (shifted ushr 17)
            (reported[0] as IntArray)[0] = mixed xor (mixed shl 5)
        }

        // The state refresh comes last here, with increment 5025. attachBaseContext is the only
        // entry point that runs the check before the refresh.
        var stateField = ReflectionCache.lookup(86474412)
        if (stateField == null) {
            val fieldName = arrayOfNulls<Any>(1)
            decodeFieldName(0, 0, 0, fieldName)
            stateField = ReflectionCache.resolve(
                961 - (KeyEvent.getMaxKeyCode() shr 16),
                (android.os.Process.myPid() shr 22) + 19,
                ((android.os.Process.getThreadPriority(0) + 20) shr 6).toChar(),
                872400752, false, fieldName[0] as String, null,
            )
        }
        val stored = (stateField as Field).get(null) as Array<Any?>?
        var state: Array<Any?>? = null
        var timestamp = 0L
        if (stored != null) {
            callCounter = (callParity + 65) % 128
            val storedTime = (stored[0] as LongArray)[0]
            timestamp = (MethodTable.methods[0] as Method).invoke(null) as Long
            if (storedTime > timestamp) {
                state = arrayOf<Any?>(longArrayOf((stored[0] as LongArray)[0]), IntArray(1))
                val identity = System.identityHashCode(this)
                val inverted = identity.inv()
                val masked = (identity or 0x3ee93ffd).inv()
                val seed = -1362471571 + ((0xc916c4ee.toInt() or inverted).inv() or 0x20493a10 or masked) * -502 +
                    (masked or (inverted or 0xe95ffefe.toInt()).inv()) * 502 + 1355030933
                val shifted = seed shl 13 xor seed
                val mixed = shifted xor (shifted ushr 17)
                (state[1] as IntArray)[0] = mixed xor (mixed shl 5)
            }
        }
        if (state == null) {
            state = try {
                val complexFloat = TypedValue.complexToFloat(0)
                val className = arrayOfNulls<Any>(1)
                decodeChars(
                    (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 42,
                    (649 - (if (complexFloat > 0.0f) 1 else if (complexFloat == 0.0f) 0 else -1)).toChar(),
                    android.os.Process.getElapsedCpuTime().compareTo(0L) + 334,
                    className,
                )
                val owner = Class.forName((className[0] as String).intern())
                val data = classNameData!!
                val methodName = arrayOfNulls<Any>(1)
                decodeClassName((data[89] + 1).toByte().toInt(), (-data[21]).toByte().toInt(), data[27].toInt(), methodName)
                owner.getMethod(methodName[0] as String, Int::class.java).invoke(null, 1355030933) as Array<Any?>
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            timestamp = (state[0] as LongArray)[0]
        }
        (state[0] as LongArray)[0] = timestamp + 5025L
        var storeField = ReflectionCache.lookup(86474412)
        if (storeField == null) {
            val scrollFriction = ViewConfiguration.getScrollFriction()
            val fieldName = arrayOfNulls<Any>(1)
            decodeFieldName(0, 0, 0, fieldName)
            storeField = ReflectionCache.resolve(
                (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1) + 960,
                19 - KeyEvent.getDeadChar(0, 0),
                (-1 - TextUtils.indexOf("", '0')).toChar(),
                872400752, false, fieldName[0] as String, null,
            )
        }
        (storeField as Field).set(null, state)
    }

    /**
     * dispatchLifecycle's test reduces to first + second. Here that is -1555730571 + 1555730571 =
     * 0, which is not 1, so resumeInternal runs. The identity hash in the last argument does not
     * affect the choice.
     */
    override fun onResume() {
        dispatchLifecycle(arrayOf<Any?>(this), -1555730571, 1555730571, System.identityHashCode(this))
    }

    /**
     * Here first + second is -1211125167 + 1211125168 = 1, so dispatchLifecycle takes
     * startInternal, which ends by calling callSuperOnStart.
     */
    public override fun onStart() {
        dispatchLifecycle(arrayOf<Any?>(this), -1211125167, 1211125168, System.identityHashCode(this))
    }

    override fun onPause() {
        val entry = callCounter + 19
        callParity = entry % 128
        if (entry % 2 == 0) {
            var stateField = ReflectionCache.lookup(86474412)
            if (stateField == null) {
                val length = PointF.length(0.0f, 0.0f)
                val fieldName = arrayOfNulls<Any>(1)
                decodeFieldName(0, 0, 0, fieldName)
                stateField = ReflectionCache.resolve(
                    961 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24),
                    19 - (if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1),
                    (ViewConfiguration.getScrollBarFadeDuration() shr 16).toChar(),
                    872400752, false, fieldName[0] as String, null,
                )
            }
            (stateField as Field).get(null) as Array<Any?>?
            throw NullPointerException()
        }
        // Refreshes the state with increment 5043 before super.onPause, so the write happens while
        // the activity is still resumed.
        var stateField = ReflectionCache.lookup(86474412)
        if (stateField == null) {
            val fieldName = arrayOfNulls<Any>(1)
            decodeFieldName(0, 0, 0, fieldName)
            stateField = ReflectionCache.resolve(
                View.MeasureSpec.getSize(0) + 961,
                View.resolveSizeAndState(0, 0, 0) + 19,
                (ViewConfiguration.getLongPressTimeout() shr 16).toChar(),
                872400752, false, fieldName[0] as String, null,
            )
        }
        val stored = (stateField as Field).get(null) as Array<Any?>?
        var state: Array<Any?>? = null
        var timestamp = 0L
        if (stored != null) {
            val storedTime = (stored[0] as LongArray)[0]
            timestamp = (MethodTable.methods[0] as Method).invoke(null) as Long
            if (storedTime > timestamp) {
                state = arrayOf<Any?>(longArrayOf((stored[0] as LongArray)[0]), IntArray(1))
                val identity = System.identityHashCode(this)
                val inverted = identity.inv()
                val seed = 1508547152 + ((0xcb0233f1.toInt() or inverted).inv() or 0x2a34adff) * 226 +
                    ((inverted or 0xeb36bfff.toInt()).inv() or ((0xd5cb5200.toInt() or identity).inv() or 0xa0021f1)) * -113 +
                    (identity or 0xcb0233f1.toInt()).inv() * 113 - 88963970
                val shifted = seed shl 13 xor seed
                val mixed = shifted xor (shifted ushr 17)
                (state[1] as IntArray)[0] = mixed xor (mixed shl 5)
            }
        }
        if (state == null) {
            state = try {
                val className = arrayOfNulls<Any>(1)
                decodePairs("", 44 - (ViewConfiguration.getScrollBarFadeDuration() shr 16), className)
                val owner = Class.forName((className[0] as String).intern())
                val data = classNameData!!
                val methodName = arrayOfNulls<Any>(1)
                decodeClassName((data[89] + 1).toByte().toInt(), data[5].toInt(), data[9].toInt(), methodName)
                owner.getMethod(methodName[0] as String, Int::class.java).invoke(null, -88963970) as Array<Any?>
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            timestamp = (state[0] as LongArray)[0]
            callParity = (callCounter + 33) % 128
        }
        (state[0] as LongArray)[0] = timestamp + 5043L
        var storeField = ReflectionCache.lookup(86474412)
        if (storeField == null) {
            val fieldName = arrayOfNulls<Any>(1)
            decodeFieldName(0, 0, 0, fieldName)
            storeField = ReflectionCache.resolve(
                960 - ExpandableListView.getPackedPositionChild(0L),
                ImageFormat.getBitsPerPixel(0) + 20,
                Color.blue(0).toChar(),
                872400752, false, fieldName[0] as String, null,
            )
        }
        (storeField as Field).set(null, state)
        super.onPause()
        // The counter update runs after super.onPause returns, from the callParity value left by
        // the refresh.
        callCounter = (callParity + 47) % 128
    }

    /**
     * super.onStart can only be called from inside this class. The companion's startInternal
     * reaches it through this private wrapper, which Kotlin lets a companion call.
     */
    private fun callSuperOnStart() {
        super.onStart()
    }

    /**
     * Same wrapper for onResume: resumeInternal calls it after its state refresh.
     */
    private fun callSuperOnResume() {
        super.onResume()
    }

    /**
     * Returns the activities that can open the SSO URI for the decoded action and whose package
     * also resolves a service for serviceAction. onCreate treats an empty result as no supported
     * browser.
     */
    private fun queryServiceHandlers(): ArrayList<ResolveInfo> {
        val actionName = arrayOfNulls<Any>(1)
        decodeChars(
            KeyEvent.normalizeMetaState(0) + 26,
            (ExpandableListView.getPackedPositionChild(0L) + 63354).toChar(),
            221 - (KeyEvent.getMaxKeyCode() shr 16),
            actionName,
        )
        // The URI is the second element of the Pair that SsoConfiguration.Provider.dispatch
        // returns. The casts throw if it returns another type or a non-String second element.
        val uri = Uri.parse(
            (SsoConfiguration.Provider.dispatch(arrayOfNulls<Any>(0), -322221167, 322221167, System.currentTimeMillis().toInt()) as Pair<*, *>)
                .second as String,
        )
        val intent: Intent = Intent((actionName[0] as String).intern(), uri)
        // Flags 0 means no MATCH_DEFAULT_ONLY, so activities without the DEFAULT category are
        // included. The result is also subject to the platform's package-visibility filtering.
        val list: MutableList<ResolveInfo> = packageManager.queryIntentActivities(intent, 0)
        val result: ArrayList<ResolveInfo> = ArrayList()
        val step = callCounter + 109
        callParity = step % 128
        if (step % 2 == 0) {
            val remainder = 4 % 3
        }
        // Entries are kept per ResolveInfo, so a package with several matching activities appears
        // several times.
        for (info: ResolveInfo in list) {
            val serviceIntent: Intent = Intent()
            serviceIntent.setAction(this.serviceAction)
            serviceIntent.setPackage(info.activityInfo.packageName)
            // setPackage confines the lookup to the candidate's package, and resolveService
            // returns null when no service there handles the action.
            if (packageManager.resolveService(serviceIntent, 0) != null) {
                result.add(info)
            }
        }
        callCounter = (callParity + 99) % 128
        return result
    }

    /**
     * Registers the result callback and launches the tab. The callback logs the result code and
     * posts the cancellation check; the code does not otherwise use the result.
     */
    private fun launchBrowser() {
        // The contract produces the resultCode passed to the lambda. Registering from onCreate
        // meets the rule that registration happens before STARTED.
        val launcher: ActivityResultLauncher<Intent> = registerForActivityResult(CustomTabResultContract(this)) { resultCode ->
            val prefix = arrayOfNulls<Any>(1)
            decodeChars(
                14 - (ViewConfiguration.getMinimumFlingVelocity() shr 16),
                (48950 - TextUtils.indexOf("", "", 0)).toChar(),
                320 - KeyEvent.getModifierMetaStateMask().toByte(),
                prefix,
            )
            // StringBuilder(30) only sets an initial capacity; longer messages grow it.
            logger.debug(StringBuilder(30).append((prefix[0] as String).intern()).append(resultCode).toString())
            // without a redirect within a second the login counts as cancelled
            Handler(Looper.getMainLooper()).postDelayed({
                // handled is still false unless onNewIntent ran during the second. In that case
                // the activity finishes and reports USER_CANCELLED_LOGIN, or only logs when no
                // listener is set.
                if (!handled) {
                    callCounter = (callParity + 35) % 128
                    // finish() comes before the listener call, as on the other exit paths of this
                    // activity.
                    finish()
                    val listener = authorizationListener
                    if (listener == null) {
                        val message = arrayOfNulls<Any>(1)
                        decodeChars(
                            37 - TextUtils.getOffsetAfter("", 0),
                            (TextUtils.lastIndexOf("", '0') + 1).toChar(),
                            (android.os.Process.myPid() shr 22) + 284,
                            message,
                        )
                        logger.debug((message[0] as String).intern())
                        return@postDelayed
                    }
                    listener.onAuthorizationFailed(AuthResponse(OrigoSSOErrorCode.USER_CANCELLED_LOGIN))
                    return@postDelayed
                }
                callCounter = (callParity + 113) % 128
            }, 1000L)
            val step = callParity + 7
            callCounter = step % 128
            if (step % 2 != 0) {
                val trap = 89 / 0
            }
        }
        // Sends customTabIntent, which already carries the data URI added by buildCustomTabIntent.
        launcher.launch(customTabIntent)
    }

    /**
     * Builds a Custom Tabs intent with sharing, bookmarks, downloads, instant apps, background
     * interaction and identity sharing turned off, the page title shown, and URL-bar hiding on
     * scroll enabled.
     */
    private fun buildCustomTabIntent(): Intent {
        val colorName = arrayOfNulls<Any>(1)
        decodePairs("", TextUtils.indexOf("", "") + 7, colorName)
        // Color.parseColor throws IllegalArgumentException for a string it cannot parse, which
        // would abort onCreate before anything is launched.
        val toolbarColor: Int = Color.parseColor((colorName[0] as String).intern())
        // setInitialActivityHeightPx asks for an initial height equal to the display height in
        // pixels, with ACTIVITY_HEIGHT_DEFAULT as the resize behaviour.
        val intent: Intent = CustomTabsIntent.Builder()
            .setShareState(CustomTabsIntent.SHARE_STATE_OFF)
            .setUrlBarHidingEnabled(true)
            .setBookmarksButtonEnabled(false)
            .setDownloadButtonEnabled(false)
            .setShowTitle(true)
            .setInstantAppsEnabled(false)
            .setBackgroundInteractionEnabled(false)
            .setShareIdentityEnabled(false)
            .setInitialActivityHeightPx(resources.displayMetrics.heightPixels, CustomTabsIntent.ACTIVITY_HEIGHT_DEFAULT)
            .setDefaultColorSchemeParams(
                CustomTabColorSchemeParams.Builder()
                    .setToolbarColor(toolbarColor)
                    .build(),
            )
            .build()
            .intent
        // The field is assigned before setData, but setData changes the same Intent object, so the
        // field ends up holding the URI too.
        this.customTabIntent = intent
        intent.setData(
            Uri.parse(
                (SsoConfiguration.Provider.dispatch(arrayOfNulls<Any>(0), -322221167, 322221167, System.currentTimeMillis().toInt()) as Pair<*, *>)
                    .second as String,
            ),
        )
        return this.customTabIntent
    }

    /**
     * Last step of a redirect. With a listener and a non-blank token it stores the token and
     * reports success; otherwise it reports UNKNOWN_ERROR. Every path ends in finish().
     */
    private fun handleRedirect(param: String?) {
        // Without a listener nothing is reported. A debug message, chosen by the parity of the
        // counter step, is logged and the activity finishes.
        if (this.authorizationListener == null) {
            val step = callParity + 39
            callCounter = step % 128
            val message = arrayOfNulls<Any>(1)
            if (step % 2 != 0) {
                // Int shifts use only the low five bits of the distance, so shl 104 shifts by 8
                // and the offset is 2283 modulo the fling velocity times 256.
                decodeChars(
                    TextUtils.indexOf("", "") + 33,
                    KeyEvent.keyCodeFromString("").toChar(),
                    2283 % (ViewConfiguration.getMaximumFlingVelocity() shl 104),
                    message,
                )
            } else {
                decodeChars(
                    TextUtils.indexOf("", "") + 30,
                    KeyEvent.keyCodeFromString("").toChar(),
                    (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 254,
                    message,
                )
            }
            this.logger.debug((message[0] as String).intern())
            finish()
            return
        }
        if (param != null) {
            callParity = (callCounter + 55) % 128
            // isBlank is true for an empty string or one made only of whitespace; such tokens fall
            // through to UNKNOWN_ERROR.
            if (!param.isBlank()) {
                val step = callParity + 19
                callCounter = step % 128
                val minVolume = AudioTrack.getMinVolume()
                val volumeSign = if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1
                val key = arrayOfNulls<Any>(1)
                if (step % 2 != 0) {
                    decodePairs("", volumeSign * 94, key)
                } else {
                    decodePairs("", 15 - volumeSign, key)
                }
                // The token is written through SdsPreferences.Editor under a decoded key, and this
                // happens before onAuthorizationSuccess is called.
                SdsPreferences.Editor.putString((key[0] as String).intern(), param)
                this.authorizationListener?.onAuthorizationSuccess()
                finish()
                return
            }
        }
        // Reached with a null or blank token; the listener is known to be non-null here, so the
        // safe call always delivers.
        this.authorizationListener?.onAuthorizationFailed(AuthResponse(OrigoSSOErrorCode.UNKNOWN_ERROR))
        finish()
    }

    /**
     * Companion state is shared by all instances: the decode tables and keys, and the two counter
     * pairs that steer parity branches.
     */
    companion object {
        // lookup tables for the encoded field, method and class names
        private val fieldNameData: ByteArray? = byteArrayOf()
        private val fieldNameSeed = 51
        /**
         * methodNameData is read by decodeMethodName. methodNameSeed, minus 5 or shifted right by
         * one, is the first argument that decodeChars passes to it.
         */
        private val methodNameData: ByteArray? = byteArrayOf()
        private val methodNameSeed = 12
        /**
         * classNameData is read by decodeClassName. Several callers also take their arguments from
         * it by index, so those indexes must exist in it.
         */
        private val classNameData: ByteArray? = byteArrayOf()
        /**
         * Anded with 0x7e in onNewIntent (giving 28) and with 0x7a in customTabIntentOf (giving
         * 24) to form the first decodeClassName argument.
         */
        private val classNameMask = 157

        /**
         * decodeCounter and decodeParity are changed only by decodeChars and decodePairs.
         */
        private var decodeCounter = 0
        private var decodeParity = 1
        /**
         * Each update sets one counter from the other plus a positive constant, modulo 128. Both
         * start non-negative, so both stay within 0..127.
         */
        private var callCounter = 0
        private var callParity = 1

        private val encodedChars = charArrayOf()
        /**
         * Passed as the seed to the mix method for every character in decodeChars.
         */
        private val charKey = 5509162195873481545L
        /**
         * The two sum keys are xored with a long constant and truncated to 16 bits before being
         * added to a half shifted left by 4. The two shift keys are passed straight to the round
         * method in decodePairs.
         */
        private val sumKeyRight = '\u65ed'
        private val shiftKeyRight = '\ud02c'
        private val sumKeyLeft = '\u952e'
        private val shiftKeyLeft = '\u1ddd'

        @JvmStatic
        fun dispatchLifecycle(args: Array<Any?>, first: Int, second: Int, third: Int): Any? {
            val inverted = second.inv()
            // The expression equals first + second. Checking all eight bit combinations of first,
            // second and third, the terms with multipliers -501, 503, -502, -502 and 502 sum per
            // bit to the bit of first plus the bit of second, so third never matters. A result of
            // 1 selects startInternal, and any other value selects resumeInternal.
            return if (first * -501 + second * 503 + ((second or first).inv() or (inverted or third).inv()) * -502 +
                (third.inv() or inverted or first).inv() * -502 + ((first.inv() or third).inv() or inverted) * 502 != 1
            ) {
                resumeInternal(args)
            } else {
                startInternal(args)
            }
        }

        /**
         * Refreshes the state with increment 4947 and returns the activity's customTabIntent. The
         * activity must have run onCreate, or the lateinit read throws.
         */
        @JvmStatic
        fun customTabIntentOf(activity: SsoBrowserActivity): Intent {
            callParity = (callCounter + 71) % 128
            var stateField = ReflectionCache.lookup(86474412)
            if (stateField == null) {
                val fieldName = arrayOfNulls<Any>(1)
                decodeFieldName(0, 0, 0, fieldName)
                stateField = ReflectionCache.resolve(
                    961 - (ViewConfiguration.getScrollDefaultDelay() shr 16),
                    19 - TextUtils.indexOf("", ""),
                    (android.os.Process.myPid() shr 22).toChar(),
                    872400752, false, fieldName[0] as String, null,
                )
            }
            val stored = (stateField as Field).get(null) as Array<Any?>?
            var state: Array<Any?>? = null
            var timestamp = 0L
            if (stored != null) {
                val step = callCounter + 37
                callParity = step % 128
                val storedTime: Long
                if (step % 2 == 0) {
                    storedTime = (stored[1] as LongArray)[0]
                    timestamp = (MethodTable.methods[0] as Method).invoke(null, *arrayOfNulls<Any>(1)) as Long
                } else {
                    storedTime = (stored[0] as LongArray)[0]
                    timestamp = (MethodTable.methods[0] as Method).invoke(null) as Long
                }
                if (storedTime > timestamp) {
                    // Seeds from the current time like the initializer; here the token is only
                    // stored.
                    state = arrayOf<Any?>(longArrayOf((stored[0] as LongArray)[0]), IntArray(1))
                    val now = System.currentTimeMillis().toInt()
                    val seed = (0xe9dfce5b.toInt() or now).inv() * 521 - 1203153224 +
                        ((now.inv() or 0xe9dfce5b.toInt()).inv() or 0x48894849) * 521 + 310216940
                    val shifted = seed shl 13 xor seed
                    val mixed = shifted xor (shifted ushr 17)
                    (state[1] as IntArray)[0] = mixed xor (mixed shl 5)
                }
            }
            if (state == null) {
                callCounter = (callParity + 83) % 128
                state = try {
                    // 157 and 0x7a is 24, so the decoded class name is 55 - 24 = 31 bytes. The
                    // second argument is 24 or 6 = 30, which makes the table read start at index
                    // 63.
                    val mask = (classNameMask and 0x7a).toByte()
                    val data = classNameData!!
                    val className = arrayOfNulls<Any>(1)
                    decodeClassName(mask.toInt(), (mask.toInt() or 6).toByte().toInt(), data[26].toInt(), className)
                    val owner = Class.forName(className[0] as String)
                    val methodName = arrayOfNulls<Any>(1)
                    decodeClassName((data[89] + 1).toByte().toInt(), (-data[21]).toByte().toInt(), data[27].toInt(), methodName)
                    owner.getMethod(methodName[0] as String, Int::class.java).invoke(null, 310216940) as Array<Any?>
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                timestamp = (state[0] as LongArray)[0]
            }
            (state[0] as LongArray)[0] = timestamp + 4947L
            var storeField = ReflectionCache.lookup(86474412)
            if (storeField == null) {
                val fieldName = arrayOfNulls<Any>(1)
                decodeFieldName(0, 0, 0, fieldName)
                storeField = ReflectionCache.resolve(
                    961 - (ViewConfiguration.getTouchSlop() shr 8),
                    SystemClock.elapsedRealtimeNanos().compareTo(0L) + 18,
                    (ViewConfiguration.getPressedStateDuration() shr 16).toChar(),
                    872400752, false, fieldName[0] as String, null,
                )
            }
            (storeField as Field).set(null, state)
            // Returns the same Intent object the activity holds, not a copy, so changes by the
            // caller affect the field.
            return activity.customTabIntent
        }

        private fun startInternal(args: Array<Any?>): Any? {
            val activity = args[0] as SsoBrowserActivity
            val entry = callCounter + 63
            callParity = entry % 128
            if (entry % 2 == 0) {
                var stateField = ReflectionCache.lookup(86474412)
                if (stateField == null) {
                    val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                    val fieldName = arrayOfNulls<Any>(1)
                    decodeFieldName(0, 0, 0, fieldName)
                    stateField = ReflectionCache.resolve(
                        961 - (ViewConfiguration.getScrollBarFadeDuration() shr 16),
                        (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1) + 19,
                        KeyEvent.normalizeMetaState(0).toChar(),
                        872400752, false, fieldName[0] as String, null,
                    )
                }
                (stateField as Field).get(null) as Array<Any?>?
                throw NullPointerException()
            }
            // Refresh with increment 4923, after which callSuperOnStart performs the framework's
            // onStart.
            var stateField = ReflectionCache.lookup(86474412)
            if (stateField == null) {
                val fieldName = arrayOfNulls<Any>(1)
                decodeFieldName(0, 0, 0, fieldName)
                stateField = ReflectionCache.resolve(
                    960 - TextUtils.lastIndexOf("", '0', 0, 0),
                    TextUtils.lastIndexOf("", '0') + 20,
                    View.resolveSize(0, 0).toChar(),
                    872400752, false, fieldName[0] as String, null,
                )
            }
            val stored = (stateField as Field).get(null) as Array<Any?>?
            var state: Array<Any?>? = null
            var timestamp = 0L
            if (stored != null) {
                val storedTime = (stored[0] as LongArray)[0]
                timestamp = (MethodTable.methods[0] as Method).invoke(null) as Long
                if (storedTime > timestamp) {
                    state = arrayOf<Any?>(longArrayOf((stored[0] as LongArray)[0]), IntArray(1))
                    val now = System.currentTimeMillis().toInt()
                    val seed = -1449600495 + ((0xa98995e0.toInt() or now).inv() or 0x8bc0fee) * -366 +
                        ((now or 0xa9bd9fee.toInt()).inv() or 0x88805e0) * 366 + 1291593933
                    val shifted = seed shl 13 xor seed
                    val mixed = shifted xor (shifted ushr 17)
                    (state[1] as IntArray)[0] = mixed xor (mixed shl 5)
                }
            }
            if (state == null) {
                callParity = (callCounter + 55) % 128
                state = try {
                    val className = arrayOfNulls<Any>(1)
                    decodePairs("", 42 - ViewConfiguration.getGlobalActionKeyTimeout().compareTo(0L), className)
                    val owner = Class.forName((className[0] as String).intern())
                    val data = classNameData!!
                    val methodName = arrayOfNulls<Any>(1)
                    decodeClassName((data[89] + 1).toByte().toInt(), (-data[21]).toByte().toInt(), data[27].toInt(), methodName)
                    owner.getMethod(methodName[0] as String, Int::class.java).invoke(null, 1291593933) as Array<Any?>
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                timestamp = (state[0] as LongArray)[0]
            }
            (state[0] as LongArray)[0] = timestamp + 4923L
            var storeField = ReflectionCache.lookup(86474412)
            if (storeField == null) {
                val fieldName = arrayOfNulls<Any>(1)
                decodeFieldName(0, 0, 0, fieldName)
                storeField = ReflectionCache.resolve(
                    ViewConfiguration.getGlobalActionKeyTimeout().compareTo(0L) + 960,
                    TextUtils.lastIndexOf("", '0', 0) + 20,
                    TextUtils.getOffsetAfter("", 0).toChar(),
                    872400752, false, fieldName[0] as String, null,
                )
            }
            (storeField as Field).set(null, state)
            activity.callSuperOnStart()
            callParity = (callCounter + 79) % 128
            return null
        }

        /**
         * Handles onResume by refreshing the state with increment 4973 and then calling
         * callSuperOnResume. Unlike startInternal, there is no parity test on entry.
         */
        private fun resumeInternal(args: Array<Any?>): Any? {
            val activity = args[0] as SsoBrowserActivity
            var stateField = ReflectionCache.lookup(86474412)
            if (stateField == null) {
                val scrollFriction = ViewConfiguration.getScrollFriction()
                val fieldName = arrayOfNulls<Any>(1)
                decodeFieldName(0, 0, 0, fieldName)
                stateField = ReflectionCache.resolve(
                    TextUtils.getCapsMode("", 0, 0) + 961,
                    20 - ViewConfiguration.getGlobalActionKeyTimeout().compareTo(0L),
                    (1 - (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1)).toChar(),
                    872400752, false, fieldName[0] as String, null,
                )
            }
            val stored = (stateField as Field).get(null) as Array<Any?>?
            var state: Array<Any?>? = null
            var timestamp = 0L
            if (stored != null) {
                val storedTime = (stored[0] as LongArray)[0]
                timestamp = (MethodTable.methods[0] as Method).invoke(null) as Long
                if (storedTime > timestamp) {
                    state = arrayOf<Any?>(longArrayOf((stored[0] as LongArray)[0]), IntArray(1))
                    val now = System.currentTimeMillis().toInt()
                    val seed = ((0xbd3512a4.toInt() or now).inv() or 0x5ead61e9) * 398 - 1801435755 +
                        ((now.inv() or 0xbd3512a4.toInt()).inv() or 0x5ead61e9) * 398 + 801472272
                    val shifted = seed shl 13 xor seed
                    val mixed = shifted xor (shifted ushr 17)
                    (state[1] as IntArray)[0] = mixed xor (mixed shl 5)
                }
            }
            if (state == null) {
                callParity = (callCounter + 125) % 128
                state = try {
                    val data = classNameData!!
                    val className = arrayOfNulls<Any>(1)
                    decodeClassName(data[5].toInt(), data[5].toInt(), data[26].toInt(), className)
                    val owner = Class.forName(className[0] as String)
                    val methodName = arrayOfNulls<Any>(1)
                    decodeClassName((data[89] + 1).toByte().toInt(), 30, data[54].toInt(), methodName)
                    owner.getMethod(methodName[0] as String, Int::class.java).invoke(null, 801472272) as Array<Any?>
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                timestamp = (state[0] as LongArray)[0]
                callParity = (callCounter + 113) % 128
            }
            (state[0] as LongArray)[0] = timestamp + 4973L
            var storeField = ReflectionCache.lookup(86474412)
            if (storeField == null) {
                val fieldName = arrayOfNulls<Any>(1)
                decodeFieldName(0, 0, 0, fieldName)
                storeField = ReflectionCache.resolve(
                    960 - KeyEvent.getModifierMetaStateMask().toByte(),
                    19 - (ViewConfiguration.getFadingEdgeLength() shr 16),
                    (SystemClock.elapsedRealtimeNanos().compareTo(0L) - 1).toChar(),
                    872400752, false, fieldName[0] as String, null,
                )
            }
            (storeField as Field).set(null, state)
            activity.callSuperOnResume()
            return null
        }

        /**
         * Builds a string of length characters from encodedChars, starting at offset. Each
         * character goes through two cached static methods: one maps the encoded char code to a
         * long, the other mixes that long with the position, charKey and key. The final char is
         * the low 16 bits of the mixed value.
         */
        private fun decodeChars(length: Int, key: Char, offset: Int, out: Array<Any?>) {
            val cursor = StreamCipherState()
            val values = LongArray(length)
            cursor.index = 0
            // Nothing in this loop changes cursor.index except the advance call at its end, so the
            // loop depends on that method moving the index forward. Each call uses a new
            // StreamCipherState starting at 0.
            while (cursor.index < length) {
                val index = cursor.index
                // offset + index must stay inside encodedChars, or ArrayIndexOutOfBoundsException
                // is thrown.
                val encoded = encodedChars[offset + index]
                val transformed = try {
                    var transform = ReflectionCache.lookup(-1798077343)
                    if (transform == null) {
                        val pointLength = PointF.length(0.0f, 0.0f)
                        transform = ReflectionCache.resolve(
                            (if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1) + 961,
                            19 - (ViewConfiguration.getPressedStateDuration() shr 16),
                            (-1 - TextUtils.lastIndexOf("", '0')).toChar(),
                            -1576321603, false,
                            decodeMethodName((methodNameSeed - 5).toByte().toShort(), 0, 0),
                            arrayOf<Class<*>>(Int::class.java),
                        )
                    }
                    (transform as Method).invoke(null, encoded.code) as Long
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val position = index.toLong()
                val seed = charKey
                val mixed = try {
                    var mix = ReflectionCache.lookup(-1963151086)
                    if (mix == null) {
                        mix = ReflectionCache.resolve(
                            Gravity.getAbsoluteGravity(0, 0) + 34,
                            SystemClock.elapsedRealtimeNanos().compareTo(0L) + 15,
                            (TextUtils.getCapsMode("", 0, 0) + 5250).toChar(),
                            -1138489138, false, "",
                            arrayOf<Class<*>>(Long::class.java, Long::class.java, Long::class.java, Int::class.java),
                        )
                    }
                    (mix as Method).invoke(null, transformed, position, seed, key.code) as Long
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // First pass only: the mixed longs are kept so the second loop can convert them
                // once all of them exist.
                values[index] = mixed
                try {
                    var advance = ReflectionCache.lookup(-1492614406)
                    if (advance == null) {
                        advance = ReflectionCache.resolve(
                            (ViewConfiguration.getFadingEdgeLength() shr 16) + 413,
                            19 - KeyEvent.getDeadChar(0, 0),
                            (10211 - (ViewConfiguration.getWindowTouchSlop() shr 8)).toChar(),
                            -1848624346, false,
                            decodeMethodName((methodNameSeed ushr 1).toByte().toShort(), 0, 0),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java),
                        )
                    }
                    (advance as Method).invoke(null, cursor, cursor)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            val chars = CharArray(length)
            // The cursor is reset because the second pass walks the same indexes again through the
            // same advance method.
            cursor.index = 0
            decodeParity = (decodeCounter + 59) % 128
            while (cursor.index < length) {
                val step = decodeCounter + 69
                decodeParity = step % 128
                if (step % 2 == 0) {
                    chars[cursor.index] = values[cursor.index].toInt().toChar()
                    try {
                        var advance = ReflectionCache.lookup(-1492614406)
                        if (advance == null) {
                            advance = ReflectionCache.resolve(
                                413 - KeyEvent.getDeadChar(0, 0),
                                (ViewConfiguration.getJumpTapTimeout() shr 16) + 19,
                                (10211 - TextUtils.indexOf("", "", 0)).toChar(),
                                -1848624346, false,
                                decodeMethodName((methodNameSeed ushr 1).toByte().toShort(), 0, 0),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java),
                            )
                        }
                        (advance as Method).invoke(null, cursor, cursor)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    val trap = 99 / 0
                    continue
                }
                // toInt().toChar() keeps only the low 16 bits of the mixed long.
                chars[cursor.index] = values[cursor.index].toInt().toChar()
                try {
                    var advance = ReflectionCache.lookup(-1492614406)
                    if (advance == null) {
                        advance = ReflectionCache.resolve(
                            KeyEvent.getModifierMetaStateMask().toByte() + 414,
                            19 - Drawable.resolveOpacity(0, 0),
                            (TextUtils.lastIndexOf("", '0', 0, 0) + 10212).toChar(),
                            -1848624346, false,
                            decodeMethodName((methodNameSeed ushr 1).toByte().toShort(), 0, 0),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java),
                        )
                    }
                    (advance as Method).invoke(null, cursor, cursor)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // String(chars) copies the array, so the result does not share the buffer.
            out[0] = String(chars)
        }

        /**
         * Decodes encoded two characters at a time. Each pair passes through 16 rounds that
         * alternately replace the right and left half using the cached round method, with a
         * running sum that starts at 58224 and drops by 40503 per round. The output is cut to
         * length characters.
         */
        private fun decodePairs(encoded: String, length: Int, out: Array<Any?>) {
            val source = encoded.toCharArray()
            val cursor = StreamCipherState()
            val result = CharArray(source.size)
            cursor.index = 0
            val pair = CharArray(2)
            while (cursor.index < source.size) {
                pair[0] = source[cursor.index]
                // Reads index + 1 as well, so the source needs an even number of characters; an
                // odd count throws ArrayIndexOutOfBoundsException on the last pair.
                pair[1] = source[cursor.index + 1]
                // sum is an Int; after 16 rounds it reaches 58224 - 16 * 40503 = -589824 without
                // wrapping, and every round uses its current value.
                var sum = 58224
                var round = 0
                while (round < 16) {
                    decodeCounter = (decodeParity + 93) % 128
                    val right = pair[1]
                    val left = pair[0].code
                    val leftMix = (left + sum) xor
                        ((left shl 4) + (sumKeyLeft.code.toLong() xor -0x6cb1d8aeb117aabdL).toInt().toChar().code)
                    val leftShift = left ushr 5
                    val leftKey = shiftKeyLeft
                    val newRight = try {
                        var roundMethod = ReflectionCache.lookup(190962593)
                        if (roundMethod == null) {
                            val maxVolume = AudioTrack.getMaxVolume()
                            roundMethod = ReflectionCache.resolve(
                                1281 - ImageFormat.getBitsPerPixel(0),
                                21 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1),
                                (46424 - SystemClock.elapsedRealtimeNanos().compareTo(0L)).toChar(),
                                1035559549, false, decodeMethodName(0, 0, 0),
                                arrayOf<Class<*>>(Int::class.java, Int::class.java, Int::class.java, Int::class.java),
                            )
                        }
                        (roundMethod as Method).invoke(null, right.code, leftMix, leftShift, leftKey.code) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // The new right half is used at once to compute the left half's input, so the
                    // two halves must be updated in this order.
                    pair[1] = newRight
                    val leftChar = pair[0]
                    val rightMix = (newRight.code + sum) xor
                        ((newRight.code shl 4) + (sumKeyRight.code.toLong() xor -0x6cb1d8aeb117aabdL).toInt().toChar().code)
                    val rightShift = newRight.code ushr 5
                    val rightKey = shiftKeyRight
                    val newLeft = try {
                        var roundMethod = ReflectionCache.lookup(190962593)
                        if (roundMethod == null) {
                            roundMethod = ReflectionCache.resolve(
                                ((android.os.Process.getThreadPriority(0) + 20) shr 6) + 1282,
                                ExpandableListView.getPackedPositionGroup(0L) + 20,
                                (TextUtils.getCapsMode("", 0, 0) + 46423).toChar(),
                                1035559549, false, decodeMethodName(0, 0, 0),
                                arrayOf<Class<*>>(Int::class.java, Int::class.java, Int::class.java, Int::class.java),
                            )
                        }
                        (roundMethod as Method).invoke(null, leftChar.code, rightMix, rightShift, rightKey.code) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    pair[0] = newLeft
                    sum -= 40503
                    round++
                }
                result[cursor.index] = pair[0]
                result[cursor.index + 1] = pair[1]
                try {
                    var advance = ReflectionCache.lookup(-2083172280)
                    if (advance == null) {
                        val maxVolume = AudioTrack.getMaxVolume()
                        advance = ReflectionCache.resolve(
                            TextUtils.indexOf("", "", 0) + 50,
                            (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) + 16,
                            (ViewConfiguration.getPressedStateDuration() shr 16).toChar(),
                            -1257379436, false, "",
                            arrayOf<Class<*>>(Any::class.java, Any::class.java),
                        )
                    }
                    (advance as Method).invoke(null, cursor, cursor)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // The parity is updated once per pair, after the cursor has moved on.
                decodeParity = (decodeCounter + 37) % 128
            }
            // A length greater than the source size throws; a smaller length drops the trailing
            // decoded characters.
            out[0] = String(result, 0, length)
        }

        /**
         * Produces an ISO-8859-1 string of 1 - 2 * second bytes. The first byte is 120 - 2 *
         * first, and each later byte is the previous one minus the next table entry, read from
         * index 4 - 2 * third onwards. With second = 0, as in every call in this class, the result
         * is that first byte alone and the table is not read.
         */
        private fun decodeMethodName(first: Short, second: Short, third: Int): String {
            var index = 3 - third * 2
            val count = second * 2
            val data = methodNameData
            var value = 120 - first * 2
            // A positive second makes the size negative and throws NegativeArraySizeException, so
            // second must be zero or negative.
            val bytes = ByteArray(1 - count)
            val last = 0 - count
            var position = 0
            // With a null table the first byte is recomputed from index; any byte after it would
            // throw at data!!.
            if (data == null) {
                value = -value + index
            }
            while (true) {
                bytes[position] = value.toByte()
                val next = position + 1
                if (position == last) {
                    return String(bytes, Charsets.ISO_8859_1)
                }
                index++
                value = -data!![index] + value
                position = next
            }
        }

        /**
         * Produces an ISO-8859-1 string of third * 4 + 1 bytes. The first byte is second + 97, and
         * each following byte subtracts the next table entry, read from index first * 4 + 4
         * onwards. third = 0, used for the state and check field names, yields a one-byte name
         * without reading the table, so those two names differ only through second.
         */
        private fun decodeFieldName(first: Short, second: Short, third: Short, out: Array<Any?>) {
            var index = first * 4 + 4
            var value = second + 97
            val data = fieldNameData
            val last = third * 4
            val bytes = ByteArray(last + 1)
            var position = 0
            // With a null table, index and value are adjusted so a one-byte result is still
            // produced; longer results throw at data!!.
            if (data == null) {
                index++
                value = -value + last
            }
            while (true) {
                bytes[position] = value.toByte()
                if (position == last) {
                    out[0] = String(bytes, Charsets.ISO_8859_1)
                    return
                }
                position++
                val delta = data!![index]
                index++
                value = -delta + value
            }
        }

        /**
         * Produces an ISO-8859-1 string of 55 - first bytes. The first byte is 101 - third, and
         * each later byte is the previous one minus the next table entry minus 2, read from index
         * 93 - second onwards because index is incremented before use. Example: first = 28, as in
         * onNewIntent, gives 27 bytes.
         */
        private fun decodeClassName(first: Int, second: Int, third: Int, out: Array<Any?>) {
            val data = classNameData
            var index = 92 - second
            val count = 55 - first
            var value = 101 - third
            // first must be below 55. With 55 the array is empty and the first write throws; a
            // larger first gives a negative size.
            val bytes = ByteArray(count)
            var position = 0
            if (data == null) {
                value = index + -value - 2
            }
            while (true) {
                index++
                val next = position + 1
                bytes[position] = value.toByte()
                if (next == count) {
                    out[0] = String(bytes, Charsets.ISO_8859_1)
                    return
                }
                val delta = data!![index]
                position = next
                // The arithmetic is done in Int and narrowed by toByte on each write, so byte
                // values wrap modulo 256.
                value = value + -delta - 2
            }
        }
    }
}
