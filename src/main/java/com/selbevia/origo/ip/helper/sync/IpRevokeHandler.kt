package com.selbevia.origo.ip.helper.sync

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
import com.selbevia.origo.api.OrigoMobileKeysApi
import com.selbevia.origo.api.sds.internal.FieldCache
import com.selbevia.origo.ip.helper.KeyRevokeState
import com.selbevia.origo.logger.OrigoLogger
import java.lang.reflect.Field
import java.lang.reflect.Method
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Intrinsics
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.slf4j.ILoggerFactory
import org.slf4j.Logger

/**
 * Constructor arguments go through the init block rather than straight into properties, so
 * sdsClient can be checked for null and the shared state refreshed before any field is set.
 * Implementing CoroutineScope lets start call launch with the context returned by
 * coroutineContext.
 */
class IpRevokeHandler(
    sdsClient: FieldCache,
    mobileKeysApi: OrigoMobileKeysApi,
    keyManager: KeyRevokeState
) : CoroutineScope {

    /**
     * Receives the list of two credential names in notifySds; a failure there is logged but not
     * passed on.
     */
    private val sdsClient: FieldCache
    /**
     * Used by revokeKeys both to report the revoke event and to fetch the mobile keys whose
     * location handle is then stopped.
     */
    private val mobileKeysApi: OrigoMobileKeysApi
    /**
     * Its shouldRevoke result decides whether start's coroutine revokes anything, and markRevoked
     * is called right after the API reports the revoke event. Code inside the launched coroutine
     * reaches it through keyManagerOf in the companion.
     */
    private val keyManager: KeyRevokeState
    /**
     * Named by a decoded prefix followed by the class's simple name; read from the coroutine
     * through loggerOf.
     */
    private val logger: Logger
    /**
     * A var because start swaps in a new Job once the old one is no longer active;
     * coroutineContext combines whichever job is current with Dispatchers.IO, so cancelling it in
     * stop cancels work launched by start.
     */
    private var job: Job

    /**
     * Refreshes the shared state array first, then derives the name used in the null check of
     * sdsClient from that array's integer, assigns the three fields, builds the logger and creates
     * the first Job. The key is read from the same array that was just written back, so the
     * refresh has to come first.
     */
    init {
        // Every state read and write in this class uses this same lookup id; resolve runs only on
        // a cache miss, and its result is used as the static Field that holds the array.
        var stateField = ReflectionCache.lookup(86474412)
        if (stateField == null) {
            // The base, length and key handed to resolve come from platform calls with fixed
            // arguments instead of literals; each method repeats this with different calls.
            val nameBase = 1009 - AndroidCharacter.getMirror('0').code
            val nameLength = 19 - Drawable.resolveOpacity(0, 0)
            val nameKey = (ViewConfiguration.getFadingEdgeLength() shr 16).toChar()
            val zero: Byte = 0
            val zeroCopy: Byte = zero
            val fieldName = arrayOfNulls<Any>(1)
            // decodeFieldName returns through fieldName[0]; its output has quarter * 4 + 1
            // characters, so the quarter argument alone fixes the name's length.
            decodeFieldName(zero.toInt(), zeroCopy, (zeroCopy - 1).toByte().toShort(), fieldName)
            stateField = ReflectionCache.resolve(nameBase, nameLength, nameKey, 872400752, false, fieldName[0] as String, null)
        }
        // Field.get with a null receiver reads a static field; a null array means no state has
        // been stored yet, and the code then goes straight to asking the state class for a fresh
        // array.
        val previous = (stateField as Field).get(null) as Array<Any?>?
        var clock = 0L
        var created: Array<Any?>? = null
        if (previous != null) {
            // The stored time sits in the first element of the LongArray at index 0 of the array.
            val stored = (previous[0] as LongArray)[0]
            // MethodTable.methods[0] is invoked statically with no arguments and its result cast
            // to Long; this is the clock the stored time is measured against.
            clock = (MethodTable.methods[0] as Method).invoke(null) as Long
            // A new array is built locally only when the stored time is ahead of the clock; when
            // the clock has reached or passed it, the array comes from the state class instead.
            if (stored > clock) {
                // An array built here has two slots: a one-element LongArray carrying the previous
                // stored time forward, and a one-element IntArray holding the integer later used
                // as the key.
                created = arrayOfNulls(2)
                val times = LongArray(1)
                created[0] = times
                created[1] = IntArray(1)
                times[0] = (previous[0] as LongArray)[0]
                // The seed is the current time in milliseconds truncated to Int, so only its low
                // 32 bits take part in the mix.
                val seed = System.currentTimeMillis().toInt()
                val mixed = 765451469 + ((0xa96c5f6f.toInt() or seed).inv() or 0x928010) * 576 +
                        ((seed.inv() or 0xa9fedf7f.toInt()).inv() or 0x80c596d) * 576 + 906148104
                // Shifts of 13, 17 and 5 form a xorshift32 step. Traced for an input of 1: 1 xor
                // 8192 gives 8193, the unsigned shift by 17 of 8193 is 0 so 8193 is kept, and 8193
                // xor 262176 gives 270369, which becomes the key.
                val x1 = (mixed shl 13) xor mixed
                val x2 = x1 xor (x1 ushr 17)
                (created[1] as IntArray)[0] = x2 xor (x2 shl 5)
            }
        }
        // Chosen between the array built above and one returned by the state class; the casts
        // below need slot 0 to be a LongArray and slot 1 an IntArray, whichever source it came
        // from.
        val next: Array<Any?>
        if (created != null) {
            next = created
        } else {
            next = try {
                // The class and method names are built from entries of guardNameBytes, which also
                // supplies the starting values handed to decodeGuardName.
                val table = guardNameBytes
                val className = arrayOfNulls<Any>(1)
                // decodeGuardName writes a name of 55 - 2 * half characters into className[0],
                // starting from the byte passed as base.
                decodeGuardName(table!![5].toInt(), table[4].toShort(), table[76], className)
                val guardClass = Class.forName(className[0] as String)
                val methodName = arrayOfNulls<Any>(1)
                decodeGuardName(table[53].toInt(), 27.toShort(), table[8], methodName)
                // The method is looked up as a public static taking one int and invoked with a
                // constant; each caller passes its own constant, and the result is cast to an
                // array of the two-slot layout.
                guardClass.getMethod(methodName[0] as String, Int::class.javaPrimitiveType)
                    .invoke(null, -329083640) as Array<Any?>
            } catch (e: Throwable) {
                // Reflective calls wrap the callee's exception in InvocationTargetException;
                // rethrowing the cause hands the original error to the caller, and a throwable
                // without a cause is rethrown as it is.
                throw e.cause ?: e
            }
            // The time is taken from the fetched array so the step added next applies to its own
            // stored value.
            clock = (next[0] as LongArray)[0]
        }
        (next[0] as LongArray)[0] = clock + 5033L
        // The stored time has just been advanced by this method's fixed step; the same field is
        // resolved again and the array written back, so the next reader sees it as its previous
        // state.
        var storeField = ReflectionCache.lookup(86474412)
        if (storeField == null) {
            val nameBase = 961 - ExpandableListView.getPackedPositionType(0L)
            val nameLength = Drawable.resolveOpacity(0, 0) + 19
            val nameKey = (-1 - TextUtils.indexOf("", '0', 0, 0)).toChar()
            val zero: Byte = 0
            val zeroCopy: Byte = zero
            val fieldName = arrayOfNulls<Any>(1)
            decodeFieldName(zero.toInt(), zeroCopy, (zeroCopy - 1).toByte().toShort(), fieldName)
            storeField = ReflectionCache.resolve(nameBase, nameLength, nameKey, 872400752, false, fieldName[0] as String, null)
        }
        (storeField as Field).set(null, next)

        // The parameter name used in the null check is joined from a reversed head and an
        // unreversed tail, both produced by decodeShifted.
        val headName = arrayOfNulls<Any>(1)
        decodeShifted(
            true,
            View.resolveSize(0, 0) + 280,
            2 - (ViewConfiguration.getLongPressTimeout() shr 16),
            TextUtils.lastIndexOf("", '0') + 6,
            "",
            headName
        )
        // Strings built by the decoders are interned before use, so equal names share one
        // instance.
        val head = (headName[0] as String).intern()
        val maxVolume = AudioTrack.getMaxVolume()
        // The sign of the maximum volume, as -1, 0 or 1, is subtracted from the tail's base; the
        // same sign test repeats for the length below.
        val tailBase = 305 - (if (maxVolume > 0.0F) 1 else if (maxVolume == 0.0F) 0 else -1)
        val tailShift = 7 - ExpandableListView.getPackedPositionType(0L)
        val maxVolumeAgain = AudioTrack.getMaxVolume()
        val tailLength = 18 - (if (maxVolumeAgain > 0.0F) 1 else if (maxVolumeAgain == 0.0F) 0 else -1)
        val tailName = arrayOfNulls<Any>(1)
        decodeShifted(false, tailBase, tailShift, tailLength, "", tailName)
        // paramNames holds the text from which the checked name is cut; the index computed below
        // picks where that substring starts.
        val paramNames = head + (tailName[0] as String).intern()

        // The substring index is derived from the integrity key.
        val k0 = (next[1] as IntArray)[0]
        // All arithmetic wraps on overflow. Since inv(x) is -x - 1, this line reduces to k0 * k0 -
        // 1988219500 * k0, and the next gives k2 as k0 * 761827984.
        val k1 = k0 * k0 - (-(1988219500 * k0)).inv() - 1
        val k2 = -(k0 * -761827984)
        // Each of (a or b) shl 1 - (a xor b), (a xor b) + ((a and b) shl 1) and (a and b) + (a or
        // b) equals a + b, so k3 is k1 + k2 and k4 is k3 + 0x40398144.
        val k3 = ((k1 or k2) shl 1) - (k2 xor k1)
        val k4 = (k3 xor 0x40398144) + ((0x40398144 and k3) shl 1)
        // Arithmetic right shifts keep the sign, so k5 and k8 are negative whenever k4 is, and the
        // divisions that follow truncate toward zero.
        val k5 = k4 shr 17
        val k6 = ((k5 and 0xfffe.inv()) + (k5 or 0xffff0001.toInt())) / 32768
        val k7 = (k6 and 1) + (k6 or 1)
        val k8 = k4 shr 20
        val k9 = (((k8 or 0xffffe001.toInt()) shl 1) - (k8 xor 0xffffe001.toInt())) / 4096
        val k10 = -((((k9 or 1) shl 1) - (k9 xor 1)) xor ((k4 and k7) + (k7 or k4)))
        val k11 = ((k10 or 7) shl 1) - (k10 xor 7)
        val k12 = k11 shr 28
        val k13 = ((k12 xor 0xffffffe1.toInt()) + ((k12 and 0x1e.inv()) shl 1)) / 16
        val k14 = ((k13 or 1) shl 1) - (k13 xor 1)
        // checkNotNullParameter throws a NullPointerException naming the given parameter when
        // sdsClient is null; the fields are assigned only after it passes.
        Intrinsics.checkNotNullParameter(
            sdsClient,
            paramNames.substring(51555 / ((-((k14 xor 1) + ((k14 and 1) shl 1)) and k11) * 1473))
        )
        this.sdsClient = sdsClient
        this.mobileKeysApi = mobileKeysApi
        this.keyManager = keyManager
        // The logger factory supplies the logger; its name is the decoded prefix followed by the
        // simple class name, and the StringBuilder's 27 is only an initial capacity.
        val loggerFactory: ILoggerFactory = OrigoLogger.getLoggerFactory()
        val simpleName = IpRevokeHandler::class.simpleName
        val builder = StringBuilder(27)
        val prefix = arrayOfNulls<Any>(1)
        decodeDelta(
            385712371 - TextUtils.getTrimmedLength(""),
            -13 - TextUtils.getOffsetAfter("", 0),
            (117 - SystemClock.elapsedRealtime().compareTo(0L)).toByte(),
            Color.argb(0, 0, 0, 0).toShort(),
            -2097113518 - (ViewConfiguration.getFadingEdgeLength() shr 16),
            prefix
        )
        logger = loggerFactory.getLogger(builder.append((prefix[0] as String).intern()).append(simpleName).toString())
        // Each handler starts with its own active Job, which has no parent.
        job = Job()
    }

    /**
     * Read when launch needs the scope's context, so each launch also refreshes the shared state
     * array. Because job is read at the end, a Job replaced in start just before launch is the one
     * the new coroutine joins.
     */
    override val coroutineContext: CoroutineContext
        get() {
            // flowCounterA and flowCounterB stay between 0 and 127; each method moves them by a
            // fixed amount on entry and exit, and here the entry value's parity picks one of two
            // ways to read the state field.
            val entryStep = flowCounterA + 125
            flowCounterB = entryStep % 128
            val previous: Array<Any?>?
            if (entryStep % 2 == 0) {
                var stateField = ReflectionCache.lookup(86474412)
                if (stateField == null) {
                    val maxVolume = AudioTrack.getMaxVolume()
                    val nameBase = (if (maxVolume > 0.0F) 1 else if (maxVolume == 0.0F) 0 else -1) + 960
                    val nameLength = ((Process.getThreadPriority(0) + 20) shr 6) + 19
                    val scrollFriction = ViewConfiguration.getScrollFriction()
                    val nameKey = (1 - (if (scrollFriction > 0.0F) 1 else if (scrollFriction == 0.0F) 0 else -1)).toChar()
                    val zero: Byte = 0
                    val zeroCopy: Byte = zero
                    val fieldName = arrayOfNulls<Any>(1)
                    decodeFieldName(zero.toInt(), zeroCopy, (zeroCopy - 1).toByte().toShort(), fieldName)
                    stateField = ReflectionCache.resolve(nameBase, nameLength, nameKey, 872400752, false, fieldName[0] as String, null)
                }
                previous = (stateField as Field).get(null) as Array<Any?>?
                val trap = 87 / 0
            } else {
                var stateField = ReflectionCache.lookup(86474412)
                if (stateField == null) {
                    // compareTo returns -1, 0 or 1, so subtracting it shifts the base by at most
                    // one.
                    val nameBase = 962 - SystemClock.currentThreadTimeMillis().compareTo(-1L)
                    val nameLength = 19 - KeyEvent.getDeadChar(0, 0)
                    val nameKey = (ViewConfiguration.getMaximumFlingVelocity() shr 16).toChar()
                    val zero: Byte = 0
                    val zeroCopy: Byte = zero
                    val fieldName = arrayOfNulls<Any>(1)
                    decodeFieldName(zero.toInt(), zeroCopy, (zeroCopy - 1).toByte().toShort(), fieldName)
                    stateField = ReflectionCache.resolve(nameBase, nameLength, nameKey, 872400752, false, fieldName[0] as String, null)
                }
                previous = (stateField as Field).get(null) as Array<Any?>?
            }
            var clock = 0L
            var created: Array<Any?>? = null
            if (previous != null) {
                val stored = (previous[0] as LongArray)[0]
                clock = (MethodTable.methods[0] as Method).invoke(null) as Long
                if (stored > clock) {
                    created = arrayOfNulls(2)
                    val times = LongArray(1)
                    created[0] = times
                    created[1] = IntArray(1)
                    times[0] = (previous[0] as LongArray)[0]
                    // Here the seed is the identity hash of this handler rather than the clock, so
                    // two handlers refreshing at the same moment mix different values.
                    val identity = System.identityHashCode(this)
                    val inverted = identity.inv()
                    // blend is used twice below, once scaled by 590 and once by -1180.
                    val blend = (0xb91486b8.toInt() or inverted).inv() or 0x46a87901 or (0x184700c6 or inverted).inv()
                    val mixed = -566217893 + ((identity or 0xe7fbff7f.toInt()).inv() or blend) * 590 + blend * -1180 +
                            ((0xe7b8ff39.toInt() or inverted).inv() or (inverted or 0x46eb7947).inv()) * 590 + 1666761093
                    val x1 = (mixed shl 13) xor mixed
                    val x2 = x1 xor (x1 ushr 17)
                    (created[1] as IntArray)[0] = x2 xor (x2 shl 5)
                }
            }
            val next: Array<Any?>
            if (created != null) {
                next = created
            } else {
                next = try {
                    val table = guardNameBytes
                    val className = arrayOfNulls<Any>(1)
                    // Same kind of lookup as in the constructor, but with different table indices
                    // for the class name and a different constant for the call.
                    decodeGuardName(table!![53].toInt(), table[95].toShort(), table[76], className)
                    val guardClass = Class.forName(className[0] as String)
                    val nameStart: Byte = 28
                    val methodName = arrayOfNulls<Any>(1)
                    decodeGuardName(nameStart.toInt(), (nameStart - 1).toByte().toShort(), table[5], methodName)
                    guardClass.getMethod(methodName[0] as String, Int::class.javaPrimitiveType)
                        .invoke(null, 1666761093) as Array<Any?>
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                clock = (next[0] as LongArray)[0]
            }
            (next[0] as LongArray)[0] = clock + 4991L
            var storeField = ReflectionCache.lookup(86474412)
            if (storeField == null) {
                val nameBase = (KeyEvent.getMaxKeyCode() shr 16) + 961
                val nameLength = (ViewConfiguration.getScrollBarSize() shr 8) + 19
                val nameKey = TextUtils.getOffsetBefore("", 0).toChar()
                val zero: Byte = 0
                val zeroCopy: Byte = zero
                val fieldName = arrayOfNulls<Any>(1)
                decodeFieldName(zero.toInt(), zeroCopy, (zeroCopy - 1).toByte().toShort(), fieldName)
                storeField = ReflectionCache.resolve(nameBase, nameLength, nameKey, 872400752, false, fieldName[0] as String, null)
            }
            (storeField as Field).set(null, next)
            // Combining the job with Dispatchers.IO makes launched coroutines children of job that
            // run on the IO thread pool.
            val context = job.plus(Dispatchers.IO)
            val exitStep = flowCounterA + 69
            flowCounterB = exitStep % 128
            return context
        }

    /**
     * Logs a start message, launches one coroutine and returns at once; the callback later gets
     * true after a completed revocation, and false when the revocation throws or the key state
     * says nothing is to be revoked. A null callback fails the parameter check before anything is
     * launched.
     */
    fun start(function: (Boolean) -> Unit) {
        val entryStep = flowCounterB + 27
        flowCounterA = entryStep % 128
        var stateField = ReflectionCache.lookup(86474412)
        if (stateField == null) {
            val nameBase = TextUtils.indexOf("", '0') + 962
            val nameLength = 19 - (ViewConfiguration.getTouchSlop() shr 8)
            val nameKey = ExpandableListView.getPackedPositionGroup(0L).toChar()
            val zero: Byte = 0
            val zeroCopy: Byte = zero
            val fieldName = arrayOfNulls<Any>(1)
            decodeFieldName(zero.toInt(), zeroCopy, (zeroCopy - 1).toByte().toShort(), fieldName)
            stateField = ReflectionCache.resolve(nameBase, nameLength, nameKey, 872400752, false, fieldName[0] as String, null)
        }
        val previous = (stateField as Field).get(null) as Array<Any?>?
        var clock = 0L
        var created: Array<Any?>? = null
        if (previous != null) {
            // The counter step on this path runs only when a previous state exists.
            val flowStep = flowCounterA + 13
            flowCounterB = flowStep % 128
            val stored = (previous[0] as LongArray)[0]
            clock = (MethodTable.methods[0] as Method).invoke(null) as Long
            if (stored > clock) {
                created = arrayOfNulls(2)
                val times = LongArray(1)
                created[0] = times
                created[1] = IntArray(1)
                times[0] = (previous[0] as LongArray)[0]
                val identity = System.identityHashCode(this)
                val inverted = identity.inv()
                // Mixes the identity hash of the handler with fixed masks before the xorshift step
                // below.
                val mixed = 454159958 + ((0xa34e4b8b.toInt() or inverted).inv() or 0x280c599) * -90 +
                        ((0xa34e4b8b.toInt() or identity).inv() or 0xa14e0a02.toInt()) * -45 +
                        ((identity or 0xfd7f3a66.toInt()).inv() or 0xa34e4b8b.toInt() or (inverted or 0x280c599).inv()) * 45 -
                        609418572
                val x1 = mixed xor (mixed shl 13)
                val x2 = x1 xor (x1 ushr 17)
                (created[1] as IntArray)[0] = x2 xor (x2 shl 5)
            }
        }
        val next: Array<Any?>
        if (created != null) {
            next = created
        } else {
            next = try {
                // Unlike the constructor, the state class name comes from decodeDelta here, while
                // the method name still comes from decodeGuardName.
                val classBase = 385712379 - TextUtils.indexOf("", "")
                val classLength = TextUtils.getTrimmedLength("") + 17
                val classMask = ((ViewConfiguration.getDoubleTapTimeout() shr 16) - 112).toByte()
                val classBias = (Process.getElapsedCpuTime().compareTo(0L) - 1).toShort()
                val classOffset = -2097113508 - ExpandableListView.getPackedPositionForGroup(0).compareTo(0L)
                val className = arrayOfNulls<Any>(1)
                decodeDelta(classBase, classLength, classMask, classBias, classOffset, className)
                // Class.forName throws ClassNotFoundException if the decoded name does not
                // resolve; that error passes through the catch below like any other.
                val guardClass = Class.forName((className[0] as String).intern())
                val nameStart: Byte = 28
                val methodName = arrayOfNulls<Any>(1)
                decodeGuardName(nameStart.toInt(), (nameStart - 1).toByte().toShort(), guardNameBytes!![5], methodName)
                guardClass.getMethod(methodName[0] as String, Int::class.javaPrimitiveType)
                    .invoke(null, -609418572) as Array<Any?>
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            clock = (next[0] as LongArray)[0]
        }
        (next[0] as LongArray)[0] = clock + 4931L
        // Written back with this method's own step added to the time.
        var storeField = ReflectionCache.lookup(86474412)
        if (storeField == null) {
            val nameBase = 961 - Color.green(0)
            val nameLength = ExpandableListView.getPackedPositionForChild(0, 0).compareTo(0L) + 20
            val nameKey = (1 - ViewConfiguration.getZoomControlsTimeout().compareTo(0L)).toChar()
            val zero: Byte = 0
            val zeroCopy: Byte = zero
            val fieldName = arrayOfNulls<Any>(1)
            decodeFieldName(zero.toInt(), zeroCopy, (zeroCopy - 1).toByte().toShort(), fieldName)
            storeField = ReflectionCache.resolve(nameBase, nameLength, nameKey, 872400752, false, fieldName[0] as String, null)
        }
        (storeField as Field).set(null, next)

        // The names for the callback's null check are again a reversed head joined to an
        // unreversed tail.
        val headBase = View.resolveSizeAndState(0, 0, 0) + 247
        val convert = CdmaCellLocation.convertQuartSecToDecDegrees(0)
        val headShift = (if (convert > 0.0) 1 else if (convert == 0.0) 0 else -1) + 7
        val headLength = ExpandableListView.getPackedPositionForGroup(0).compareTo(0L) + 8
        val headName = arrayOfNulls<Any>(1)
        decodeShifted(true, headBase, headShift, headLength, "", headName)
        val head = (headName[0] as String).intern()
        val tailName = arrayOfNulls<Any>(1)
        decodeShifted(
            false,
            ExpandableListView.getPackedPositionChild(0L) + 304,
            9 - Color.blue(0),
            10 - TextUtils.getTrimmedLength(""),
            "",
            tailName
        )
        val paramNames = head + (tailName[0] as String).intern()

        // The substring index is derived from the integrity key.
        val k0 = (next[1] as IntArray)[0]
        // Reduces to k0 * k0 - 337470791 * k0; k2 is k0 * 416903427, and k3 adds the two and
        // subtracts 953521020.
        val k1 = k0 * k0 - (-(337470791 * k0)).inv() - 1
        val k2 = -(k0 * -416903427)
        val k3 = (k1 xor k2) + ((k2 and k1) shl 1) - 953521020
        val k4 = k3 shr 15
        val k5 = ((k4 and 0x3fffe.inv()) + (0xfffc0001.toInt() or k4)) / 131072 + 1
        val k6 = (k4 - 262143) / 131072
        val k7 = -(((k3 xor k5) + ((k3 and k5) shl 1)) xor ((k6 xor 1) + ((k6 and 1) shl 1)))
        val k8 = (k7 xor 1) + ((k7 and 1) shl 1)
        val k9 = k8 shr 24
        // (a or b) shl 1 - (a xor b) is a + b again, so k10 is (k9 - 511) / 256, truncated toward
        // zero.
        val k10 = (((k9 or 0xfffffe01.toInt()) shl 1) - (k9 xor 0xfffffe01.toInt())) / 256
        val k11 = (k10 and 1) + (k10 or 1)
        // Fails with a NullPointerException naming the callback parameter when function is null,
        // before any logging or launch.
        Intrinsics.checkNotNullParameter(
            function,
            paramNames.substring(1568 / ((-(((k11 or 1) shl 1) - (k11 xor 1)) and k8) * 196))
        )
        // Logged at info level on the caller's thread, before the coroutine is launched.
        val startLogger = logger
        val length = PointF.length(0.0F, 0.0F)
        val messageBase = (if (length > 0.0F) 1 else if (length == 0.0F) 0 else -1) + 301
        val messageShift = 3 - ExpandableListView.getPackedPositionChild(0L)
        val messageLength = ExpandableListView.getPackedPositionForChild(0, 0).compareTo(0L) + 28
        val startMessage = arrayOfNulls<Any>(1)
        decodeShifted(true, messageBase, messageShift, messageLength, "", startMessage)
        startLogger.info((startMessage[0] as String).intern())

        // A cancelled Job stays cancelled, and a coroutine launched into it is cancelled before
        // its body starts, so a new Job replaces it after stop; a Job still active is reused, so
        // repeated calls share it and one stop cancels them all.
        if (!job.isActive) job = Job()
        // Runs inside this scope, so the block executes on Dispatchers.IO as a child of job; each
        // use of this@IpRevokeHandler goes through a companion accessor that refreshes the shared
        // state first.
        launch {
            // These counters belong to StartRevokeText and are separate from the companion's
            // counters of the same names.
            val taskStep = StartRevokeText.flowCounterB + 87
            StartRevokeText.flowCounterA = taskStep % 128
            // shouldRevoke decides the branch; the key state is fetched through keyManagerOf
            // rather than read directly.
            if (keyManagerOf(this@IpRevokeHandler).shouldRevoke()) {
                val taskLogger = loggerOf(this@IpRevokeHandler)
                val revokeMessage = arrayOfNulls<Any>(1)
                // StartRevokeText.decode fills revokeMessage[0] with the text logged before
                // revocation begins.
                StartRevokeText.decode(true, null, intArrayOf(), revokeMessage)
                taskLogger.info((revokeMessage[0] as String).intern())
                // revokeKeys logs and rethrows its own failures, so a failed revocation is logged
                // there with its message and again here with the exception.
                try {
                    revokeKeysOf(this@IpRevokeHandler)
                    // Reached only after revokeKeysOf returns normally, which includes the case
                    // where notifySds swallowed its own failure.
                    function(true)
                } catch (exception: Exception) {
                    val errorLogger = loggerOf(this@IpRevokeHandler)
                    val errorMessage = arrayOfNulls<Any>(1)
                    StartRevokeText.decode(true, "", intArrayOf(), errorMessage)
                    errorLogger.error((errorMessage[0] as String).intern(), exception)
                    // Called with false after the error is logged, so the caller hears of each
                    // Exception thrown by revokeKeysOf.
                    function(false)
                }
            } else {
                // No revocation is attempted when shouldRevoke is false; a warning is logged and
                // the callback gets false without touching the keys or the SDS client.
                val warnLogger = loggerOf(this@IpRevokeHandler)
                val warnMessage = arrayOfNulls<Any>(1)
                StartRevokeText.decode(true, "", intArrayOf(), warnMessage)
                warnLogger.warn((warnMessage[0] as String).intern())
                function(false)
                val warnStep = StartRevokeText.flowCounterB + 19
                StartRevokeText.flowCounterA = warnStep % 128
            }
            val doneStep = StartRevokeText.flowCounterB + 5
            StartRevokeText.flowCounterA = doneStep % 128
        }
        // Counter step on exit, reached as soon as launch returns, which can be before the
        // coroutine has run.
        val exitStep = flowCounterB + 27
        flowCounterA = exitStep % 128
    }

    /**
     * Refreshes the shared state array, then cancels the current job and with it any coroutine
     * start launched into it; the job stays cancelled until the next start replaces it. Cancelling
     * does not suspend, so stop returns without waiting for the coroutine to finish.
     */
    fun stop() {
        var stateField = ReflectionCache.lookup(86474412)
        if (stateField == null) {
            val nameBase = 961 - Color.alpha(0)
            val nameLength = 19 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24)
            val nameKey = ExpandableListView.getPackedPositionForGroup(0).compareTo(0L).toChar()
            val zero: Byte = 0
            val zeroCopy: Byte = zero
            val fieldName = arrayOfNulls<Any>(1)
            decodeFieldName(zero.toInt(), zeroCopy, (zeroCopy - 1).toByte().toShort(), fieldName)
            stateField = ReflectionCache.resolve(nameBase, nameLength, nameKey, 872400752, false, fieldName[0] as String, null)
        }
        val previous = (stateField as Field).get(null) as Array<Any?>?
        var clock = 0L
        var created: Array<Any?>? = null
        if (previous != null) {
            // Here the counter's parity picks which slot of the previous array and which
            // MethodTable entry give the stored time and the clock.
            val flowStep = flowCounterB + 59
            flowCounterA = flowStep % 128
            val stored: Long
            if (flowStep % 2 != 0) {
                stored = (previous[1] as LongArray)[1]
                clock = (MethodTable.methods[1] as Method).invoke(null) as Long
            } else {
                stored = (previous[0] as LongArray)[0]
                clock = (MethodTable.methods[0] as Method).invoke(null) as Long
            }
            if (stored > clock) {
                created = arrayOfNulls(2)
                val times = LongArray(1)
                created[0] = times
                created[1] = IntArray(1)
                times[0] = (previous[0] as LongArray)[0]
                // Seeded from the identity hash of the handler, as in start and coroutineContext.
                val identity = System.identityHashCode(this)
                val inverted = identity.inv()
                val mixed = 1508547152 + ((0xdc33480a.toInt() or inverted).inv() or 0x3b65c218) * 226 +
                        (0x18214008 or (0xc49a3de7.toInt() or identity).inv() or (inverted or 0xff77ca1a.toInt()).inv()) * -113 +
                        (identity or 0xdc33480a.toInt()).inv() * 113 + 1410319380
                val x1 = (mixed shl 13) xor mixed
                val x2 = x1 xor (x1 ushr 17)
                (created[1] as IntArray)[0] = x2 xor (x2 shl 5)
            }
        }
        val next: Array<Any?>
        if (created != null) {
            next = created
        } else {
            next = try {
                val table = guardNameBytes
                val className = arrayOfNulls<Any>(1)
                // The class name is built with a fixed start of 28 and a table byte as half.
                decodeGuardName(28, table!![5].toShort(), table[76], className)
                val guardClass = Class.forName(className[0] as String)
                val methodName = arrayOfNulls<Any>(1)
                decodeGuardName(table[53].toInt(), 27.toShort(), table[8], methodName)
                guardClass.getMethod(methodName[0] as String, Int::class.javaPrimitiveType)
                    .invoke(null, 1410319380) as Array<Any?>
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            clock = (next[0] as LongArray)[0]
            val afterStep = flowCounterA + 123
            flowCounterB = afterStep % 128
        }
        (next[0] as LongArray)[0] = clock + 4859L
        var storeField = ReflectionCache.lookup(86474412)
        if (storeField == null) {
            val nameBase = SystemClock.elapsedRealtimeNanos().compareTo(0L) + 960
            val nameLength = (ViewConfiguration.getJumpTapTimeout() shr 16) + 19
            val nameKey = View.resolveSizeAndState(0, 0, 0).toChar()
            val zero: Byte = 0
            val zeroCopy: Byte = zero
            val fieldName = arrayOfNulls<Any>(1)
            decodeFieldName(zero.toInt(), zeroCopy, (zeroCopy - 1).toByte().toShort(), fieldName)
            storeField = ReflectionCache.resolve(nameBase, nameLength, nameKey, 872400752, false, fieldName[0] as String, null)
        }
        (storeField as Field).set(null, next)
        // The current job is captured before the key-derived mask is computed, so the job
        // cancelled is the one held when this point was reached.
        val currentJob = job
        val k0 = (next[1] as IntArray)[0]
        val k1 = k0 * k0 - (-(1084325258 * k0)).inv() - 1
        val k2 = -(k0 * -2014031174)
        val k3 = (k1 and k2) + (k2 or k1)
        val k4 = (k3 and 0x9625a484.toInt()) + (0x9625a484.toInt() or k3)
        val k5 = k4 shr 25
        val k6 = (((k5 or 0xffffff01.toInt()) shl 1) - (k5 xor 0xffffff01.toInt())) / 128
        val k7 = k4 shr 27
        val k8 = -((k4 - (((k6 or 1) shl 1) - (k6 xor 1)).inv() - 1) xor
                (((k7 xor 0xffffffc1.toInt()) + ((k7 and 0x3e.inv()) shl 1)) / 32 + 1))
        val k9 = (k8 xor 5) + ((k8 and 5) shl 1)
        val k10 = k9 shr 17
        val k11 = ((k10 xor 0xffff0001.toInt()) + ((k10 and 0xfffe.inv()) shl 1)) / 32768
        val k12 = (k11 and 1) + (k11 or 1)
        // Key-derived argument mask; the division throws when the key yields zero.
        val cancelMask = 270 / ((-(((k12 or 1) shl 1) - (k12 xor 1)) and k9) * 54)
        // Cancelling a Job with no parent affects only it and its children; the IO dispatcher
        // itself is untouched.
        currentJob.cancel()
        val exitStep = flowCounterB + 25
        flowCounterA = exitStep % 128
    }

    /**
     * Runs the revocation steps in a fixed order: report the revoke event to the mobile keys API,
     * mark the key state revoked, notify the SDS client, then stop the location handle of the
     * mobile keys and log completion. Any Exception is logged with its message appended and
     * rethrown to the coroutine in start.
     */
    private suspend fun revokeKeys() {
        try {
            // Reported first; if this throws, nothing is marked and the later steps are skipped.
            mobileKeysApi.handleIPKeyRevokeEvent()
            // Marked before the SDS notice and the location stop, so a failure in the location
            // stop still leaves the state marked revoked while start's callback gets false.
            keyManager.markRevoked()
            // notifySds catches its own Exceptions, so a failed notice does not keep the location
            // handle from being stopped.
            notifySds()
            // The mobile keys are fetched at this point rather than kept in a field, and their
            // location handle is stopped as the last API step.
            mobileKeysApi.getMobileKeys().origoLocationHandle.stop()
            val doneMessage = arrayOfNulls<Any>(1)
            decodeShifted(
                false,
                (ViewConfiguration.getScrollBarFadeDuration() shr 16) + 301,
                30 - Gravity.getAbsoluteGravity(0, 0),
                ViewConfiguration.getZoomControlsTimeout().compareTo(0L) + 39,
                "",
                doneMessage
            )
            logger.info((doneMessage[0] as String).intern())
        } catch (exception: Exception) {
            val message = exception.message
            val builder = StringBuilder(49)
            val failMessage = arrayOfNulls<Any>(1)
            decodeShifted(
                false,
                (ViewConfiguration.getFadingEdgeLength() shr 16) + 296,
                (Process.myTid() shr 22) + 22,
                33 - ExpandableListView.getPackedPositionType(0L),
                "",
                failMessage
            )
            // The builder's 49 is only an initial capacity; a null exception message is appended
            // as the text null.
            logger.error(builder.append((failMessage[0] as String).intern()).append(message).toString(), exception)
            // Rethrown after logging so revokeKeysOf and start's coroutine see the failure.
            throw exception
        }
        val exitStep = flowCounterA + 1
        flowCounterB = exitStep % 128
        if (exitStep % 2 == 0) {
            val trap = 70 / 0
        }
    }

    /**
     * Builds two credential names, hands them to the SDS client as a two-element list and logs
     * success; any Exception is logged with its message and then dropped, so the caller continues
     * as if the notice had gone through.
     */
    private suspend fun notifySds() {
        try {
            val firstName = arrayOfNulls<Any>(1)
            decodeDelta(
                KeyEvent.keyCodeFromString("") + 385712397,
                -8 - Color.red(0),
                (19 - TextUtils.indexOf("", "", 0, 0)).toByte(),
                (SystemClock.elapsedRealtimeNanos().compareTo(0L) - 1).toShort(),
                ViewConfiguration.getZoomControlsTimeout().compareTo(0L) - 2097113423,
                firstName
            )
            val first = (firstName[0] as String).intern()
            val secondBase = 385712392 - Gravity.getAbsoluteGravity(0, 0)
            val secondLength = -9 - TextUtils.getTrimmedLength("")
            val secondMask = (39 - TextUtils.lastIndexOf("", '0')).toByte()
            val secondBias = Drawable.resolveOpacity(0, 0).toShort()
            val maxVolume = AudioTrack.getMaxVolume()
            val secondOffset = -2097113406 - (if (maxVolume > 0.0F) 1 else if (maxVolume == 0.0F) 0 else -1)
            val secondName = arrayOfNulls<Any>(1)
            decodeDelta(secondBase, secondLength, secondMask, secondBias, secondOffset, secondName)
            val second = (secondName[0] as String).intern()
            // Both names are interned and kept in the order they were built, which listOf
            // preserves.
            val names = listOf(first, second)
            // The only call to the SDS client in this class; its failure lands in the catch below.
            sdsClient.notifyCredentials(names)
            val doneMessage = arrayOfNulls<Any>(1)
            decodeDelta(
                385712363 - ExpandableListView.getPackedPositionForGroup(0).compareTo(0L),
                (ViewConfiguration.getFadingEdgeLength() shr 16) + 4,
                (-56 - Color.alpha(0)).toByte(),
                (ViewConfiguration.getJumpTapTimeout() shr 16).toShort(),
                -2097113394 - ExpandableListView.getPackedPositionChild(0L),
                doneMessage
            )
            logger.info((doneMessage[0] as String).intern())
        } catch (exception: Exception) {
            val message = exception.message
            val builder = StringBuilder(48)
            val failMessage = arrayOfNulls<Any>(1)
            decodeDelta(
                385712349 - ExpandableListView.getPackedPositionType(0L),
                7 - MotionEvent.axisFromString(""),
                ((ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 100).toByte(),
                (1 - Process.getElapsedCpuTime().compareTo(0L)).toShort(),
                KeyEvent.getDeadChar(0, 0) - 2097113366,
                failMessage
            )
            // Logged at error level with the exception attached; nothing is rethrown, which is
            // what lets revokeKeys go on.
            logger.error(builder.append((failMessage[0] as String).intern()).append(message).toString(), exception)
        }
    }

    /**
     * Holds the text table and counters used to build the messages logged inside start's
     * coroutine. As a Kotlin object it is initialized once, on first access, which happens inside
     * the launched coroutine when its counters are first read.
     */
    private object StartRevokeText {
        /**
         * Byte table read by decodeName; set by initNames.
         */
        private var nameBytes: ByteArray? = null
        /**
         * Seed whose low four bits feed decodeName when the first mapping method is resolved.
         */
        private var nameSeed = 0
        private var decodeCounterA = 0
        private var decodeCounterB = 0
        /**
         * Public so start's coroutine can step them; they are separate from the companion's
         * counters.
         */
        var flowCounterA = 0
        var flowCounterB = 0
        /**
         * Character table that decode maps, slices and transforms; set once in init.
         */
        private var cipherChars: CharArray? = null

        /**
         * initNames runs after nameSeed is cleared and overwrites it, so nameSeed ends with the
         * value initNames sets.
         */
        init {
            nameSeed = 0
            initNames()
            decodeCounterA = 0
            decodeCounterB = 1
            flowCounterA = 0
            flowCounterB = 1
            cipherChars = charArrayOf()
        }

        /**
         * Produces a string into out[0] from cipherChars. params supplies, in order, the slice
         * start, the slice length, an amount subtracted from each character and a left rotation.
         * Each table character is first mapped through a reflectively resolved method; the slice
         * is then remapped per character using the source bytes when source is non-null, rotated,
         * reversed if asked, and shifted down by the subtract amount.
         */
        fun decode(reverse: Boolean, source: String?, params: IntArray, out: Array<Any?>) {
            var encoded: Any? = source
            var step = decodeCounterB
            val entryStep = step + 3
            decodeCounterA = entryStep % 128
            // A non-null source is turned into bytes; each byte later picks which of two mapping
            // methods handles the character at the same index.
            if (source != null) {
                step += 115
                decodeCounterA = step % 128
                encoded = source.toByteArray(charset(""))
            }
            val bytes = encoded as ByteArray?
            val cursor = StreamCipherState()
            // params is read by position and must hold at least four values.
            val start = params[0]
            val length = params[1]
            val subtract = params[2]
            val rotation = params[3]
            // The whole table is mapped before slicing, so each entry passes through the mapper
            // even when only part of it is used.
            var table = cipherChars
            if (table != null) {
                val size = table.size
                val decoded = CharArray(size)
                var index = 0
                while (index < size) {
                    val value = table[index]
                    val mapped = try {
                        var mapper = ReflectionCache.lookup(-32255198)
                        if (mapper == null) {
                            val methodBase = 799 - SystemClock.elapsedRealtime().compareTo(0L)
                            val methodLength = ViewConfiguration.getZoomControlsTimeout().compareTo(0L) + 25
                            val methodKey = ((ViewConfiguration.getScrollBarSize() shr 8) + 52039).toChar()
                            // Only the low four bits of nameSeed reach decodeName, and the two
                            // following arguments are derived from them.
                            val seedBits = (nameSeed and 0xf).toByte()
                            val lower = (seedBits - 2).toByte()
                            mapper = ReflectionCache.resolve(
                                methodBase, methodLength, methodKey, -926192898, false,
                                decodeName(seedBits.toInt(), lower.toInt(), (lower - 1).toByte()),
                                arrayOf<Class<*>?>(Int::class.javaPrimitiveType)
                            )
                        }
                        (mapper as Method).invoke(null, value.code) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    decoded[index] = mapped
                    index++
                    val loopStep = decodeCounterA + 19
                    decodeCounterB = loopStep % 128
                }
                table = decoded
            }
            // System.arraycopy throws if start + length runs past the mapped table.
            var chars = CharArray(length)
            System.arraycopy(table, start, chars, 0, length)
            if (bytes != null) {
                val mixed = CharArray(length)
                cursor.index = 0
                var previous = '\u0000'
                while (cursor.index < length) {
                    val pickStep = decodeCounterB + 1
                    decodeCounterA = pickStep % 128
                    // A byte equal to 1 selects the first mapper and any other value the second;
                    // both take the current character and the previous output character.
                    if (bytes[cursor.index] == 1.toByte()) {
                        val position = cursor.index
                        val current = chars[cursor.index]
                        val mapped = try {
                            var mapper = ReflectionCache.lookup(1030998105)
                            if (mapper == null) {
                                val methodBase = 595 - KeyEvent.getModifierMetaStateMask().toByte()
                                val methodLength = View.resolveSizeAndState(0, 0, 0) + 18
                                val methodKey = (1 - SystemClock.elapsedRealtimeNanos().compareTo(0L)).toChar()
                                val zero: Byte = 0
                                val zeroCopy: Byte = zero
                                mapper = ReflectionCache.resolve(
                                    methodBase, methodLength, methodKey, 195785093, false,
                                    decodeName(zero.toInt(), zeroCopy.toInt(), (zeroCopy - 1).toByte()),
                                    arrayOf<Class<*>?>(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                                )
                            }
                            (mapper as Method).invoke(null, current.code, previous.code) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        mixed[position] = mapped
                        val mixStep = decodeCounterA + 107
                        decodeCounterB = mixStep % 128
                    } else {
                        val position = cursor.index
                        val current = chars[cursor.index]
                        val mapped = try {
                            var mapper = ReflectionCache.lookup(-1809886381)
                            if (mapper == null) {
                                val methodBase = 1446 - TextUtils.indexOf("", "", 0)
                                mapper = ReflectionCache.resolve(
                                    methodBase,
                                    34 - SystemClock.elapsedRealtime().compareTo(0L),
                                    (TextUtils.indexOf("", '0', 0, 0) + 2756).toChar(), -1563956593,
                                    false, "", arrayOf<Class<*>?>(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                                )
                            }
                            (mapper as Method).invoke(null, current.code, previous.code) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        mixed[position] = mapped
                    }
                    // Feeding each output character into the next mapping chains them, so each
                    // mapping depends on the one before it.
                    previous = mixed[cursor.index]
                    // This loop has no increment of its own; the reflective advance method, given
                    // the cursor twice, is what moves cursor.index forward, so the loop ends only
                    // if that call advances it.
                    try {
                        var advance = ReflectionCache.lookup(1057215793)
                        if (advance == null) {
                            val methodBase = 1281 - TextUtils.indexOf("", '0', 0)
                            val methodLength = (ViewConfiguration.getTapTimeout() shr 16) + 20
                            val methodKey = (46423 - Color.red(0)).toChar()
                            val five: Byte = 5
                            val zero = (five - 5).toByte()
                            advance = ReflectionCache.resolve(
                                methodBase, methodLength, methodKey, 165375213, false,
                                decodeName(five.toInt(), zero.toInt(), (zero - 1).toByte()),
                                arrayOf<Class<*>?>(Any::class.java, Any::class.java)
                            )
                        }
                        (advance as Method).invoke(null, cursor, cursor)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                chars = mixed
            }
            // Left rotation by rotation places. With length 5 and rotation 2 on abcde, the first
            // two characters are copied to the end and the other three to the front, giving cdeab.
            // A rotation larger than length makes cut negative and arraycopy throws.
            if (rotation > 0) {
                val copy = CharArray(length)
                System.arraycopy(chars, 0, copy, 0, length)
                val cut = length - rotation
                System.arraycopy(copy, 0, chars, cut, rotation)
                System.arraycopy(copy, rotation, chars, 0, cut)
            }
            // Reverses the characters by reading from the far end; this loop increments
            // cursor.index itself.
            if (reverse) {
                val reversed = CharArray(length)
                cursor.index = 0
                val reverseStep = decodeCounterA + 119
                decodeCounterB = reverseStep % 128
                while (cursor.index < length) {
                    val loopStep = decodeCounterA + 45
                    decodeCounterB = loopStep % 128
                    reversed[cursor.index] = chars[length - cursor.index - 1]
                    cursor.index++
                }
                chars = reversed
            }
            // Subtracts params[2] from each character starting at index 1 or 0, chosen by the
            // counter's parity; starting at 1 leaves the first character unchanged. Char minus Int
            // wraps within the 16-bit range.
            if (subtract > 0) {
                val subtractStep = decodeCounterB + 49
                decodeCounterA = subtractStep % 128
                var from = if (subtractStep % 2 != 0) 1 else 0
                while (true) {
                    cursor.index = from
                    if (cursor.index >= length) {
                        break
                    }
                    chars[cursor.index] = chars[cursor.index] - params[2]
                    from = cursor.index + 1
                }
            }
            out[0] = String(chars)
        }

        /**
         * Builds 1 - half * 4 bytes, so half must be zero or negative; the first byte is base +
         * 99, plus size when the table is null, and each later byte adds the next table byte, read
         * from offset + 5 upward since position is incremented before each read. For example, half
         * of -1 gives five characters.
         */
        private fun decodeName(base: Int, half: Int, offset: Byte): String {
            var position = offset + 4
            var value = base + 99
            val size = 1 - half * 4
            val table = nameBytes
            val bytes = ByteArray(size)
            var index: Int
            if (table == null) {
                value = size + value
                index = 0
            } else {
                index = 0
            }
            while (true) {
                val following = index + 1
                bytes[index] = value.toByte()
                if (following == size) {
                    // Widening through and 0xff keeps bytes above 127 as characters 128 to 255
                    // instead of negative codes.
                    return String(CharArray(bytes.size) { (bytes[it].toInt() and 0xff).toChar() })
                }
                position++
                value += table!![position]
                index = following
            }
        }

        /**
         * Sets the table read by decodeName and the seed used by decode.
         */
        private fun initNames() {
            nameBytes = byteArrayOf()
            nameSeed = 66
        }
    }

    /**
     * Holds the name tables and decode helpers shared by all handlers, plus the accessors the
     * launched coroutine uses to reach private members; its init fills the tables and keys before
     * any of them run.
     */
    companion object {
        // Mask applied to the encoded table entries.
        private const val XOR_KEY = -0x74a2072a6ff4981eL

        /**
         * Table read by decodeMethodName; decodeShifted also passes its size to that function.
         */
        private var methodNameBytes: ByteArray? = null
        private var methodNameSeed = 0
        /**
         * Table read by decodeGuardName and indexed directly by callers for the start, half and
         * base arguments.
         */
        private var guardNameBytes: ByteArray? = null
        private var guardNameSeed = 0
        /**
         * Table read by decodeFieldName when building the state field's name.
         */
        private var fieldNameBytes: ByteArray? = null
        private var fieldNameSeed = 0
        /**
         * Entries used by decodeDelta when byteTable is null; each is xored with XOR_KEY and
         * truncated to 16 bits.
         */
        private var shortTable: ShortArray? = null
        private var decodeCounterA = 0
        private var decodeCounterB = 0
        /**
         * Entry and exit counters of the outer class's methods, kept between 0 and 127.
         */
        private var flowCounterA = 0
        private var flowCounterB = 0
        /**
         * Passed with each character to the mapping method in decodeShifted.
         */
        private var charKey = 0
        /**
         * offsetKey, lengthKey and stepKey feed decodeDelta: lengthKey with lengthSeed gives the
         * character count, offsetKey with offsetSeed gives the table position, and stepKey goes to
         * the method that emits the first character.
         */
        private var offsetKey = 0
        private var lengthKey = 0
        private var stepKey = 0
        /**
         * Byte table for decodeDelta; whether it is null decides between the byte and short paths.
         */
        private var byteTable: ByteArray? = null

        /**
         * Tables are set before the keys; the decode counters start at 0 and 1, like the flow
         * counters.
         */
        init {
            initMethodNames()
            decodeCounterA = 0
            decodeCounterB = 1
            initGuardNames()
            initFieldNames()
            flowCounterA = 0
            flowCounterB = 1
            charKey = 1495356870
            offsetKey = -319549876
            lengthKey = -1878300678
            stepKey = 2030639242
            byteTable = byteArrayOf()
        }

        /**
         * JVM-static entry that returns the key state of the handler in args[0]; keyManagerOf
         * calls it with a one-element array.
         */
        @JvmStatic
        fun dispatchKeyManager(args: Array<Any?>, tag: Int, negatedTag: Int, time: Int): Any? {
            return keyManagerFromArgs(args)
        }

        /**
         * args[0] must be an IpRevokeHandler, or the cast throws ClassCastException. After
         * refreshing the shared state array it returns that handler's keyManager field.
         */
        private fun keyManagerFromArgs(args: Array<Any?>): Any? {
            val handler = args[0] as IpRevokeHandler
            var stateField = ReflectionCache.lookup(86474412)
            if (stateField == null) {
                val nameBase = 961 - Drawable.resolveOpacity(0, 0)
                val nameLength = 19 - (ViewConfiguration.getTouchSlop() shr 8)
                val nameKey = TextUtils.getOffsetBefore("", 0).toChar()
                val zero: Byte = 0
                val zeroCopy: Byte = zero
                val fieldName = arrayOfNulls<Any>(1)
                decodeFieldName(zero.toInt(), zeroCopy, (zeroCopy - 1).toByte().toShort(), fieldName)
                stateField = ReflectionCache.resolve(nameBase, nameLength, nameKey, 872400752, false, fieldName[0] as String, null)
            }
            val previous = (stateField as Field).get(null) as Array<Any?>?
            var clock = 0L
            var created: Array<Any?>? = null
            if (previous != null) {
                val flowStep = flowCounterB + 29
                flowCounterA = flowStep % 128
                val stored: Long
                // The counter's parity picks the slot read as the stored time and whether the
                // clock method is invoked with one null argument or none.
                if (flowStep % 2 != 0) {
                    stored = (previous[1] as LongArray)[1]
                    clock = (MethodTable.methods[0] as Method).invoke(null, *arrayOfNulls<Any>(1)) as Long
                } else {
                    stored = (previous[0] as LongArray)[0]
                    clock = (MethodTable.methods[0] as Method).invoke(null) as Long
                }
                if (stored > clock) {
                    created = arrayOfNulls(2)
                    val times = LongArray(1)
                    created[0] = times
                    created[1] = IntArray(1)
                    times[0] = (previous[0] as LongArray)[0]
                    // Seeded from the clock, like the constructor, not from a handler's identity
                    // hash.
                    val seed = System.currentTimeMillis().toInt()
                    val inverted = seed.inv()
                    val mixed = 1654861957 + ((0x376a3433 or inverted).inv() or 0x8041c8) * -108 +
                            ((inverted or 0x27c845da).inv() or ((0xd837ba25.toInt() or seed).inv() or 0x10223021)) * 54 +
                            (seed or 0x10223021) * 54 + 1746116046
                    val x1 = (mixed shl 13) xor mixed
                    val x2 = x1 xor (x1 ushr 17)
                    (created[1] as IntArray)[0] = x2 xor (x2 shl 5)
                }
            }
            val next: Array<Any?>
            if (created != null) {
                next = created
            } else {
                val lateStep = flowCounterA + 19
                flowCounterB = lateStep % 128
                next = try {
                    val convert = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                    // The class name comes from decodeDelta, with the base moved by the sign of a
                    // platform conversion of zero.
                    val classBase = (if (convert > 0.0) 1 else if (convert == 0.0) 0 else -1) + 385712379
                    val classLength = (Process.myPid() shr 22) + 20
                    val classMask = (112 - (ViewConfiguration.getKeyRepeatTimeout() shr 16)).toByte()
                    val classBias = View.combineMeasuredStates(0, 0).toShort()
                    val classOffset = TextUtils.lastIndexOf("", '0', 0) - 2097113334
                    val className = arrayOfNulls<Any>(1)
                    decodeDelta(classBase, classLength, classMask, classBias, classOffset, className)
                    val guardClass = Class.forName((className[0] as String).intern())
                    val table = guardNameBytes
                    // The method name's start and base come from table entries; half is start
                    // shifted right by one without sign, and decodeGuardName makes the name 55 - 2
                    // * half characters long.
                    val nameStart = table!![29]
                    val nameEnd = (-table[21]).toByte()
                    val methodName = arrayOfNulls<Any>(1)
                    decodeGuardName(nameStart.toInt(), (nameStart.toInt() ushr 1).toByte().toShort(), nameEnd, methodName)
                    guardClass.getMethod(methodName[0] as String, Int::class.javaPrimitiveType)
                        .invoke(null, 1746116046) as Array<Any?>
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                clock = (next[0] as LongArray)[0]
            }
            (next[0] as LongArray)[0] = clock + 4905L
            var storeField = ReflectionCache.lookup(86474412)
            if (storeField == null) {
                val nameBase = 962 - SystemClock.elapsedRealtimeNanos().compareTo(0L)
                val nameLength = 20 - ViewConfiguration.getZoomControlsTimeout().compareTo(0L)
                val nameKey = (ViewConfiguration.getKeyRepeatTimeout() shr 16).toChar()
                val zero: Byte = 0
                val zeroCopy: Byte = zero
                val fieldName = arrayOfNulls<Any>(1)
                decodeFieldName(zero.toInt(), zeroCopy, (zeroCopy - 1).toByte().toShort(), fieldName)
                storeField = ReflectionCache.resolve(nameBase, nameLength, nameKey, 872400752, false, fieldName[0] as String, null)
            }
            (storeField as Field).set(null, next)
            // Read directly as a private field, which the companion may do because it is nested in
            // the class.
            val keyManager = handler.keyManager
            val exitStep = flowCounterB + 101
            flowCounterA = exitStep % 128
            return keyManager
        }

        /**
         * For each index up to length, takes the source character, adds offset, maps it with
         * charKey through a reflectively resolved method and advances the cursor through another;
         * it then rotates the result left by rotation, reverses it when reverse is true, and
         * writes the string to out[0].
         */
        private fun decodeShifted(reverse: Boolean, offset: Int, rotation: Int, length: Int, source: String?, out: Array<Any?>) {
            val entryStep = decodeCounterA + 51
            decodeCounterB = entryStep % 128
            if (entryStep % 2 == 0) {
                throw NullPointerException()
            }
            val chars = source?.toCharArray()
            val cursor = StreamCipherState()
            // result holds length characters, and source is read at the same indices, so it needs
            // at least that many.
            var result = CharArray(length)
            cursor.index = 0
            while (true) {
                // The loop ends once the advance method has moved cursor.index to length;
                // rotation, reversal and the return all sit inside this check.
                if (cursor.index >= length) {
                    if (rotation > 0) {
                        val rotateStep = decodeCounterB + 111
                        decodeCounterA = rotateStep % 128
                        // Same left rotation as in StartRevokeText.decode, with the amount held in
                        // cursor.shift.
                        cursor.shift = rotation
                        val copy = CharArray(length)
                        System.arraycopy(result, 0, copy, 0, length)
                        System.arraycopy(copy, 0, result, length - cursor.shift, cursor.shift)
                        System.arraycopy(copy, cursor.shift, result, 0, length - cursor.shift)
                    }
                    if (reverse) {
                        val reversed = CharArray(length)
                        cursor.index = 0
                        val reverseStep = decodeCounterA + 53
                        decodeCounterB = reverseStep % 128
                        // This reverse loop also relies on the reflective advance call, not an
                        // increment of its own, to end.
                        while (cursor.index < length) {
                            reversed[cursor.index] = result[length - cursor.index - 1]
                            try {
                                var advance = ReflectionCache.lookup(-1303977496)
                                if (advance == null) {
                                    val fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F)
                                    val methodBase = (if (fraction > 0.0F) 1 else if (fraction == 0.0F) 0 else -1) + 1124
                                    val methodLength = (ViewConfiguration.getKeyRepeatDelay() shr 16) + 20
                                    val methodKey = ((ViewConfiguration.getJumpTapTimeout() shr 16) + 61669).toChar()
                                    val zero: Byte = 0
                                    val zeroCopy: Byte = zero
                                    advance = ReflectionCache.resolve(
                                        methodBase, methodLength, methodKey, -2069997516, false,
                                        decodeMethodName(zero, zeroCopy.toInt(), zeroCopy.toInt()),
                                        arrayOf<Class<*>?>(Any::class.java, Any::class.java)
                                    )
                                }
                                (advance as Method).invoke(null, cursor, cursor)
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                        }
                        result = reversed
                    }
                    out[0] = String(result)
                    return
                }
                cursor.current = chars!![cursor.index]
                // offset is added to the source code unit before mapping; toChar keeps the low 16
                // bits.
                result[cursor.index] = (offset + cursor.current.code).toChar()
                val position = cursor.index
                val current = result[position]
                val key = charKey
                val mapped = try {
                    var mapper = ReflectionCache.lookup(-1849096007)
                    if (mapper == null) {
                        val methodBase = 171 - View.getDefaultSize(0, 0)
                        val methodLength = (ViewConfiguration.getEdgeSlop() shr 16) + 18
                        val methodKey = View.resolveSizeAndState(0, 0, 0).toChar()
                        val zero: Byte = 0
                        // The resolved method takes two ints; decodeMethodName gets the size of
                        // methodNameBytes as its base.
                        mapper = ReflectionCache.resolve(
                            methodBase, methodLength, methodKey, -1492012699, false,
                            decodeMethodName(zero, zero.toInt(), methodNameBytes!!.size.toByte().toInt()),
                            arrayOf<Class<*>?>(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                        )
                    }
                    (mapper as Method).invoke(null, current.code, key) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // The mapped character replaces the shifted one in place before the cursor
                // advances.
                result[position] = mapped
                try {
                    var advance = ReflectionCache.lookup(-1303977496)
                    if (advance == null) {
                        val methodBase = 1125 - SystemClock.elapsedRealtimeNanos().compareTo(0L)
                        val methodLength = ImageFormat.getBitsPerPixel(0) + 21
                        val complexToFloat = TypedValue.complexToFloat(0)
                        val methodKey = ((if (complexToFloat > 0.0F) 1 else if (complexToFloat == 0.0F) 0 else -1) + 61669).toChar()
                        val zero: Byte = 0
                        val zeroCopy: Byte = zero
                        advance = ReflectionCache.resolve(
                            methodBase, methodLength, methodKey, -2069997516, false,
                            decodeMethodName(zero, zeroCopy.toInt(), zeroCopy.toInt()),
                            arrayOf<Class<*>?>(Any::class.java, Any::class.java)
                        )
                    }
                    (advance as Method).invoke(null, cursor, cursor)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
        }

        /**
         * JVM-static accessor for the private logger, used inside start's coroutine; it refreshes
         * the shared state array first, then returns handler.logger.
         */
        @JvmStatic
        fun loggerOf(handler: IpRevokeHandler): Logger {
            var stateField = ReflectionCache.lookup(86474412)
            if (stateField == null) {
                val nameBase = Color.red(0) + 961
                val nameLength = 20 - SystemClock.elapsedRealtimeNanos().compareTo(0L)
                val nameKey = (ViewConfiguration.getZoomControlsTimeout().compareTo(0L) - 1).toChar()
                val zero: Byte = 0
                val zeroCopy: Byte = zero
                val fieldName = arrayOfNulls<Any>(1)
                decodeFieldName(zero.toInt(), zeroCopy, (zeroCopy - 1).toByte().toShort(), fieldName)
                stateField = ReflectionCache.resolve(nameBase, nameLength, nameKey, 872400752, false, fieldName[0] as String, null)
            }
            val previous = (stateField as Field).get(null) as Array<Any?>?
            var clock = 0L
            var created: Array<Any?>? = null
            if (previous != null) {
                val flowStep = flowCounterB + 21
                flowCounterA = flowStep % 128
                val stored: Long
                if (flowStep % 2 != 0) {
                    stored = (previous[1] as LongArray)[0]
                    clock = (MethodTable.methods[0] as Method).invoke(null, *arrayOfNulls<Any>(1)) as Long
                } else {
                    stored = (previous[0] as LongArray)[0]
                    clock = (MethodTable.methods[0] as Method).invoke(null) as Long
                }
                if (stored > clock) {
                    created = arrayOfNulls(2)
                    val times = LongArray(1)
                    created[0] = times
                    created[1] = IntArray(1)
                    times[0] = (previous[0] as LongArray)[0]
                    val seed = System.currentTimeMillis().toInt()
                    val inverted = seed.inv()
                    // Clock-seeded mix whose result goes through the same xorshift step as
                    // elsewhere.
                    val mixed = ((0xbdedfefe.toInt() or inverted).inv() or (0x5ef25fcb or seed).inv()) * 988 - 642057527 +
                            ((seed or 0xbdade4bc.toInt()).inv() or 0x401a42 or (inverted or 0x5ef25fcb).inv()) * 988 + 1833889510
                    val x1 = (mixed shl 13) xor mixed
                    val x2 = x1 xor (x1 ushr 17)
                    (created[1] as IntArray)[0] = x2 xor (x2 shl 5)
                }
            }
            val next: Array<Any?>
            if (created != null) {
                next = created
            } else {
                val lateStep = flowCounterB + 35
                flowCounterA = lateStep % 128
                next = try {
                    // The class name here comes from decodeShifted without reversal.
                    val classBase = 289 - TextUtils.lastIndexOf("", '0')
                    val classShift = TextUtils.getTrimmedLength("") + 23
                    val classLength = 42 - (Process.myTid() shr 22)
                    val className = arrayOfNulls<Any>(1)
                    decodeShifted(false, classBase, classShift, classLength, "", className)
                    val guardClass = Class.forName((className[0] as String).intern())
                    val nameStart: Byte = 28
                    val methodName = arrayOfNulls<Any>(1)
                    decodeGuardName(nameStart.toInt(), (nameStart - 1).toByte().toShort(), guardNameBytes!![5], methodName)
                    guardClass.getMethod(methodName[0] as String, Int::class.javaPrimitiveType)
                        .invoke(null, 1833889510) as Array<Any?>
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                clock = (next[0] as LongArray)[0]
            }
            (next[0] as LongArray)[0] = clock + 4958L
            var storeField = ReflectionCache.lookup(86474412)
            if (storeField == null) {
                val nameBase = 961 - View.MeasureSpec.getSize(0)
                val fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F)
                val nameLength = 19 - (if (fraction > 0.0F) 1 else if (fraction == 0.0F) 0 else -1)
                val nameKey = Color.blue(0).toChar()
                val zero: Byte = 0
                val zeroCopy: Byte = zero
                val fieldName = arrayOfNulls<Any>(1)
                decodeFieldName(zero.toInt(), zeroCopy, (zeroCopy - 1).toByte().toShort(), fieldName)
                storeField = ReflectionCache.resolve(nameBase, nameLength, nameKey, 872400752, false, fieldName[0] as String, null)
            }
            (storeField as Field).set(null, next)
            // Direct read of the private field from the companion.
            val logger = handler.logger
            val exitStep = flowCounterB + 109
            flowCounterA = exitStep % 128
            return logger
        }

        /**
         * Builds a string of count characters, where count comes from a reflective method of
         * lengthSeed and lengthKey; a result of -1 means count is read from byteTable or
         * shortTable instead. The first character is emitted through a reflective method given the
         * cursor, base, stepKey and the builder; each later one is the previous character plus
         * (entry + bias) xor mask, with entries read downward through the table. A count of zero
         * or less yields an empty string.
         */
        private fun decodeDelta(base: Int, lengthSeed: Int, mask: Byte, bias: Short, offsetSeed: Int, out: Array<Any?>) {
            val cursor = StreamCipherState()
            val builder = StringBuilder()
            val lengthKeyValue = lengthKey
            var count = try {
                var lookup = ReflectionCache.lookup(983985381)
                if (lookup == null) {
                    val methodBase = 940 - TextUtils.lastIndexOf("", '0', 0)
                    val convert = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                    val methodLength = (if (convert > 0.0) 1 else if (convert == 0.0) 0 else -1) + 20
                    val methodKey = (-1 - TextUtils.indexOf("", '0', 0)).toChar()
                    val zero: Byte = 0
                    val zeroCopy: Byte = zero
                    lookup = ReflectionCache.resolve(
                        methodBase, methodLength, methodKey, 209638713, false,
                        decodeMethodName(zero, zeroCopy.toInt(), (zeroCopy.toInt() or 6).toByte().toInt()),
                        arrayOf<Class<*>?>(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                    )
                }
                (lookup as Method).invoke(null, lengthSeed, lengthKeyValue) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            // fromTable records that the count came from a table; it later adds one to the start
            // position.
            val fromTable = if (count == -1) 1 else 0
            if (fromTable == 1) {
                val tableStep = decodeCounterB + 35
                decodeCounterA = tableStep % 128
                var table = byteTable
                // When byteTable exists, each entry is mapped through a one-int method into a new
                // array; the count below reads the unmapped byteTable at the computed position.
                if (table != null) {
                    val size = table.size
                    val decoded = ByteArray(size)
                    for (index in 0 until size) {
                        val value = table[index]
                        val mapped = try {
                            var mapper = ReflectionCache.lookup(-1656171005)
                            if (mapper == null) {
                                val methodBase = 1222 - View.MeasureSpec.getMode(0)
                                val maxVolume = AudioTrack.getMaxVolume()
                                val methodLength = 21 - (if (maxVolume > 0.0F) 1 else if (maxVolume == 0.0F) 0 else -1)
                                val methodKey = (ViewConfiguration.getKeyRepeatDelay() shr 16).toChar()
                                val zero: Byte = 0
                                val zeroCopy: Byte = zero
                                mapper = ReflectionCache.resolve(
                                    methodBase, methodLength, methodKey, -1416597537, false,
                                    decodeMethodName(zero, zeroCopy.toInt(), (zeroCopy.toInt() or 8).toByte().toInt()),
                                    arrayOf<Class<*>?>(Int::class.javaPrimitiveType)
                                )
                            }
                            (mapper as Method).invoke(null, value.toInt()) as Byte
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        decoded[index] = mapped
                    }
                    table = decoded
                }
                if (table != null) {
                    val raw = byteTable
                    val offsetKeyValue = offsetKey
                    val position = try {
                        var lookup = ReflectionCache.lookup(983985381)
                        if (lookup == null) {
                            val methodBase = TextUtils.indexOf("", "", 0) + 941
                            val convert = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                            val methodLength = (if (convert > 0.0) 1 else if (convert == 0.0) 0 else -1) + 20
                            val methodKey = (Process.getElapsedCpuTime().compareTo(0L) - 1).toChar()
                            val zero: Byte = 0
                            val zeroCopy: Byte = zero
                            lookup = ReflectionCache.resolve(
                                methodBase, methodLength, methodKey, 209638713, false,
                                decodeMethodName(zero, zeroCopy.toInt(), (zeroCopy.toInt() or 6).toByte().toInt()),
                                arrayOf<Class<*>?>(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                            )
                        }
                        (lookup as Method).invoke(null, offsetSeed, offsetKeyValue) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // xor with XOR_KEY followed by toInt and toByte keeps only the low 8 bits of
                    // the key, so each byte flips by the key's lowest byte; the sum is cut to a
                    // byte, so count lies between -128 and 127.
                    count = ((raw!![position].toLong() xor XOR_KEY).toInt().toByte() +
                            (lengthKey.toLong() xor XOR_KEY).toInt()).toByte().toInt()
                } else {
                    // Short path: the same idea with 16-bit truncation, indexed by offsetSeed plus
                    // offsetKey xor XOR_KEY.
                    count = ((shortTable!![offsetSeed + (offsetKey.toLong() xor XOR_KEY).toInt()].toLong() xor XOR_KEY).toInt().toShort() +
                            (lengthKey.toLong() xor XOR_KEY).toInt()).toShort().toInt()
                }
            }
            if (count > 0) {
                val countStep = decodeCounterB + 1
                decodeCounterA = countStep % 128
                val start: Int
                val extra: Int
                // The counter's parity chooses between two formulas for the start position; both
                // then add extra, which is 1 when the count came from a table.
                if (countStep % 2 != 0) {
                    start = ((offsetSeed shl count) % 4) shr (offsetKey.toLong() / -8404287733475088414L).toInt()
                    extra = if (fromTable == 0) 0 else 1
                } else {
                    start = offsetSeed + count - 2 + (offsetKey.toLong() xor XOR_KEY).toInt()
                    extra = if (fromTable == 0) 0 else 1
                }
                // position is where table reading begins; it is decremented after each read, so
                // characters come from the table in descending order.
                cursor.position = start + extra
                val stepKeyValue = stepKey
                // The reflective method receives the cursor, base, stepKey and the builder and
                // returns a StringBuilder, to which cursor.current is then appended as the first
                // character.
                val appended = try {
                    var first = ReflectionCache.lookup(-285492684)
                    if (first == null) {
                        val methodBase = 227 - ExpandableListView.getPackedPositionForGroup(0).compareTo(0L)
                        val methodLength = Color.alpha(0) + 18
                        val methodKey = Color.blue(0).toChar()
                        val zero: Byte = 0
                        val zeroCopy: Byte = zero
                        first = ReflectionCache.resolve(
                            methodBase, methodLength, methodKey, -668793880, false,
                            decodeMethodName(zero, zeroCopy.toInt(), (zeroCopy + 5).toByte().toInt()),
                            arrayOf<Class<*>?>(Any::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Any::class.java)
                        )
                    }
                    (first as Method).invoke(null, cursor, base, stepKeyValue, builder)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                (appended as StringBuilder).append(cursor.current)
                // Each later character is built as an offset from the one before it, so previous
                // starts as the first character.
                cursor.previous = cursor.current
                var plain = byteTable
                if (plain != null) {
                    val size = plain.size
                    val decoded = ByteArray(size)
                    var index = 0
                    while (index < size) {
                        val loopStep = decodeCounterB + 37
                        decodeCounterA = loopStep % 128
                        if (loopStep % 2 != 0) {
                            decoded[index] = (plain[index].toLong() or XOR_KEY).toInt().toByte()
                            index /= 0
                            continue
                        }
                        decoded[index] = (plain[index].toLong() xor XOR_KEY).toInt().toByte()
                        index++
                    }
                    plain = decoded
                }
                // A non-null byteTable means byte entries; otherwise entries come from shortTable.
                val useBytes = if (plain != null) 1 else 0
                cursor.index = 1
                // Starts at 1 because the first character is already in the builder; count - 1
                // more characters follow.
                while (cursor.index < count) {
                    if (useBytes != 0) {
                        val byteStep = decodeCounterA + 111
                        decodeCounterB = byteStep % 128
                        val entry = (byteTable!![cursor.position--].toLong() xor XOR_KEY).toInt().toByte()
                        // Example: previous a (97), entry 3, bias 0 and mask 0 give 97 + (3 xor 0)
                        // = 100, which is d. entry + bias is cut to a byte first, so 127 + 1 wraps
                        // to -128 before the xor.
                        cursor.current = (cursor.previous.code + ((entry + bias).toByte().toInt() xor mask.toInt())).toChar()
                    } else {
                        val entry = (shortTable!![cursor.position--].toLong() xor XOR_KEY).toInt().toShort()
                        cursor.current = (cursor.previous.code + ((entry + bias).toShort().toInt() xor mask.toInt())).toChar()
                    }
                    builder.append(cursor.current)
                    cursor.previous = cursor.current
                    cursor.index++
                }
            }
            // Written even when count is zero or less, as an empty string.
            out[0] = builder.toString()
        }

        /**
         * JVM-static bridge into the private revokeKeys, called from start's coroutine after the
         * shared state array is refreshed; exceptions from revokeKeys pass through unchanged.
         */
        @JvmStatic
        suspend fun revokeKeysOf(handler: IpRevokeHandler) {
            var stateField = ReflectionCache.lookup(86474412)
            if (stateField == null) {
                val nameBase = 961 - View.MeasureSpec.makeMeasureSpec(0, 0)
                val nameLength = 19 - (ViewConfiguration.getLongPressTimeout() shr 16)
                val nameKey = (ViewConfiguration.getLongPressTimeout() shr 16).toChar()
                val zero: Byte = 0
                val zeroCopy: Byte = zero
                val fieldName = arrayOfNulls<Any>(1)
                decodeFieldName(zero.toInt(), zeroCopy, (zeroCopy - 1).toByte().toShort(), fieldName)
                stateField = ReflectionCache.resolve(nameBase, nameLength, nameKey, 872400752, false, fieldName[0] as String, null)
            }
            val previous = (stateField as Field).get(null) as Array<Any?>?
            var clock = 0L
            var created: Array<Any?>? = null
            if (previous != null) {
                val flowStep = flowCounterB + 53
                flowCounterA = flowStep % 128
                val stored: Long
                if (flowStep % 2 != 0) {
                    // The counter's parity chooses which element of the stored LongArray is
                    // compared with the clock.
                    stored = (previous[0] as LongArray)[1]
                    clock = (MethodTable.methods[0] as Method).invoke(null, *arrayOfNulls<Any>(1)) as Long
                } else {
                    stored = (previous[0] as LongArray)[0]
                    clock = (MethodTable.methods[0] as Method).invoke(null) as Long
                }
                if (stored > clock) {
                    created = arrayOfNulls(2)
                    val times = LongArray(1)
                    created[0] = times
                    created[1] = IntArray(1)
                    times[0] = (previous[0] as LongArray)[0]
                    val seed = System.currentTimeMillis().toInt()
                    // Clock-seeded mix with fixed masks; the xorshift below turns it into the new
                    // key.
                    val mixed = ((0xf7cfefbf.toInt() or seed).inv() or 0x16016989) * 501 + 1214194608 +
                            (seed.inv() or 0xf7cfefbf.toInt()).inv() * 501 + 590543243
                    val x1 = (mixed shl 13) xor mixed
                    val x2 = x1 xor (x1 ushr 17)
                    (created[1] as IntArray)[0] = x2 xor (x2 shl 5)
                }
            }
            val next: Array<Any?>
            if (created != null) {
                next = created
            } else {
                val lateStep = flowCounterB + 113
                flowCounterA = lateStep % 128
                next = try {
                    val classBase = 296 - Gravity.getAbsoluteGravity(0, 0)
                    val convert = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                    val classShift = 38 - (if (convert > 0.0) 1 else if (convert == 0.0) 0 else -1)
                    val classLength = 41 - TextUtils.getOffsetAfter("", 0)
                    val className = arrayOfNulls<Any>(1)
                    // Class name from decodeShifted; method name from decodeGuardName with start
                    // and base taken from table entries.
                    decodeShifted(false, classBase, classShift, classLength, "", className)
                    val guardClass = Class.forName((className[0] as String).intern())
                    val table = guardNameBytes
                    val nameStart = table!![29]
                    val methodName = arrayOfNulls<Any>(1)
                    decodeGuardName(nameStart.toInt(), (nameStart.toInt() ushr 1).toByte().toShort(), table[81], methodName)
                    guardClass.getMethod(methodName[0] as String, Int::class.javaPrimitiveType)
                        .invoke(null, 590543243) as Array<Any?>
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                clock = (next[0] as LongArray)[0]
                val afterStep = flowCounterA + 123
                flowCounterB = afterStep % 128
            }
            (next[0] as LongArray)[0] = clock + 4854L
            var storeField = ReflectionCache.lookup(86474412)
            if (storeField == null) {
                val maxVolume = AudioTrack.getMaxVolume()
                val nameBase = 962 - (if (maxVolume > 0.0F) 1 else if (maxVolume == 0.0F) 0 else -1)
                val nameLength = TextUtils.indexOf("", "", 0, 0) + 19
                val nameKey = (KeyEvent.getMaxKeyCode() shr 16).toChar()
                val zero: Byte = 0
                val zeroCopy: Byte = zero
                val fieldName = arrayOfNulls<Any>(1)
                decodeFieldName(zero.toInt(), zeroCopy, (zeroCopy - 1).toByte().toShort(), fieldName)
                storeField = ReflectionCache.resolve(nameBase, nameLength, nameKey, 872400752, false, fieldName[0] as String, null)
            }
            (storeField as Field).set(null, next)
            // Returns revokeKeys' result after the state is written back, so the refresh happens
            // before any revocation step.
            return handler.revokeKeys()
        }

        /**
         * Bridge into the private notifySds, with the same state refresh first.
         */
        @JvmStatic
        suspend fun notifySdsOf(handler: IpRevokeHandler) {
            var stateField = ReflectionCache.lookup(86474412)
            if (stateField == null) {
                val nameBase = 961 - TextUtils.indexOf("", "", 0)
                val nameLength = (Process.myPid() shr 22) + 19
                val nameKey = Color.argb(0, 0, 0, 0).toChar()
                val zero: Byte = 0
                val zeroCopy: Byte = zero
                val fieldName = arrayOfNulls<Any>(1)
                decodeFieldName(zero.toInt(), zeroCopy, (zeroCopy - 1).toByte().toShort(), fieldName)
                stateField = ReflectionCache.resolve(nameBase, nameLength, nameKey, 872400752, false, fieldName[0] as String, null)
            }
            val previous = (stateField as Field).get(null) as Array<Any?>?
            var clock = 0L
            var created: Array<Any?>? = null
            if (previous != null) {
                val flowStep = flowCounterA + 51
                flowCounterB = flowStep % 128
                val stored: Long
                // Here even parity selects the second element and MethodTable.methods[1].
                if (flowStep % 2 == 0) {
                    stored = (previous[0] as LongArray)[1]
                    clock = (MethodTable.methods[1] as Method).invoke(null) as Long
                } else {
                    stored = (previous[0] as LongArray)[0]
                    clock = (MethodTable.methods[0] as Method).invoke(null) as Long
                }
                if (stored > clock) {
                    created = arrayOfNulls(2)
                    val times = LongArray(1)
                    created[0] = times
                    created[1] = IntArray(1)
                    times[0] = (previous[0] as LongArray)[0]
                    val seed = System.currentTimeMillis().toInt()
                    val mixed = -1581315961 + (0xdf7bf3ed.toInt() or seed.inv()) * -490 +
                            ((seed or 0xc753930d.toInt()).inv() or 0x182860e0) * 490 + 546588716
                    val x1 = (mixed shl 13) xor mixed
                    val x2 = x1 xor (x1 ushr 17)
                    (created[1] as IntArray)[0] = x2 xor (x2 shl 5)
                    // This counter step runs only when a new array was built locally.
                    val createdStep = flowCounterA + 29
                    flowCounterB = createdStep % 128
                }
            }
            val next: Array<Any?>
            if (created != null) {
                next = created
            } else {
                val lateStep = flowCounterB + 107
                flowCounterA = lateStep % 128
                next = try {
                    val classBase = SystemClock.elapsedRealtimeNanos().compareTo(0L) + 385712378
                    val classLength = (ViewConfiguration.getScrollBarFadeDuration() shr 16) + 27
                    val classMask = (-62 - ((Process.getThreadPriority(0) + 20) shr 6)).toByte()
                    val classBias = (ViewConfiguration.getScrollDefaultDelay() shr 16).toShort()
                    val classOffset = ExpandableListView.getPackedPositionChild(0L) - 2097113291
                    val className = arrayOfNulls<Any>(1)
                    decodeDelta(classBase, classLength, classMask, classBias, classOffset, className)
                    val guardClass = Class.forName((className[0] as String).intern())
                    val nameStart: Byte = 28
                    val methodName = arrayOfNulls<Any>(1)
                    decodeGuardName(nameStart.toInt(), (nameStart - 1).toByte().toShort(), guardNameBytes!![5], methodName)
                    guardClass.getMethod(methodName[0] as String, Int::class.javaPrimitiveType)
                        .invoke(null, -584491068) as Array<Any?>
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                clock = (next[0] as LongArray)[0]
            }
            (next[0] as LongArray)[0] = clock + 4920L
            var storeField = ReflectionCache.lookup(86474412)
            if (storeField == null) {
                val nameBase = (Process.myPid() shr 22) + 961
                val length = PointF.length(0.0F, 0.0F)
                val nameLength = 19 - (if (length > 0.0F) 1 else if (length == 0.0F) 0 else -1)
                val minVolume = AudioTrack.getMinVolume()
                val nameKey = (if (minVolume > 0.0F) 1 else if (minVolume == 0.0F) 0 else -1).toChar()
                val zero: Byte = 0
                val zeroCopy: Byte = zero
                val fieldName = arrayOfNulls<Any>(1)
                decodeFieldName(zero.toInt(), zeroCopy, (zeroCopy - 1).toByte().toShort(), fieldName)
                storeField = ReflectionCache.resolve(nameBase, nameLength, nameKey, 872400752, false, fieldName[0] as String, null)
            }
            (storeField as Field).set(null, next)
            // notifySds swallows its own Exceptions, so this call also returns normally after a
            // failed notice.
            return handler.notifySds()
        }

        /**
         * Wraps the handler in a one-element array for dispatchKeyManager and casts the result to
         * KeyRevokeState; the other arguments are fixed values and the current time truncated to
         * Int.
         */
        @JvmStatic
        fun keyManagerOf(handler: IpRevokeHandler): KeyRevokeState {
            return dispatchKeyManager(
                arrayOf(handler), 1760965384, -1760965384,
                System.currentTimeMillis().toInt()
            ) as KeyRevokeState
        }

        /**
         * Builds half * 2 + 1 bytes: the first is 115 - base, and each later byte subtracts the
         * next table entry, read from position 4 - start * 4 upward. Bytes are widened as 0 to
         * 255, one character each; for instance half 2 gives five characters.
         */
        private fun decodeMethodName(half: Byte, start: Int, base: Int): String {
            var value = 115 - base
            var position = 4 - start * 4
            val size = half * 2 + 1
            val table = methodNameBytes
            val bytes = ByteArray(size)
            var index: Int
            if (table == null) {
                var following = position
                following++
                index = 0
                value = -position + size
                position = following
            } else {
                index = 0
            }
            while (true) {
                val following = index + 1
                bytes[index] = value.toByte()
                if (following == size) {
                    return String(CharArray(bytes.size) { (bytes[it].toInt() and 0xff).toChar() })
                }
                val entry = table!![position]
                position++
                index = following
                value = -entry + value
            }
        }

        /**
         * Sets the table and seed read by decodeFieldName.
         */
        private fun initFieldNames() {
            fieldNameBytes = byteArrayOf()
            fieldNameSeed = 27
        }

        /**
         * Sets the table and seed used by decodeGuardName and by the callers that index the table.
         */
        private fun initGuardNames() {
            guardNameBytes = byteArrayOf()
            guardNameSeed = 79
        }

        /**
         * Sets the table and seed read by decodeMethodName.
         */
        private fun initMethodNames() {
            methodNameBytes = byteArrayOf()
            methodNameSeed = 112
        }

        /**
         * Writes a string of quarter * 4 + 1 characters to out[0]; the first is base * 3 + 97 and
         * each later one subtracts the next table entry, read from offset + 5 upward because
         * position is incremented before each read. For example, quarter 1 gives five characters.
         */
        private fun decodeFieldName(base: Int, quarter: Byte, offset: Short, out: Array<Any?>) {
            var position = offset + 4
            val last = quarter * 4
            var value = base * 3 + 97
            val table = fieldNameBytes
            val bytes = ByteArray(last + 1)
            var index = -1
            if (table == null) {
                value = last + -position
                index = -1
            }
            while (true) {
                index++
                position++
                bytes[index] = value.toByte()
                if (index == last) {
                    out[0] = String(CharArray(bytes.size) { (bytes[it].toInt() and 0xff).toChar() })
                    return
                }
                value += -table!![position]
            }
        }

        /**
         * Writes a string of 55 - 2 * half characters: the first is base + 97, and each later one
         * adds the next table entry minus 2, read from start * 2 + 4 upward. half must stay at or
         * below 27 for the array size to be positive.
         */
        private fun decodeGuardName(start: Int, half: Short, base: Byte, out: Array<Any?>) {
            var value = base + 97
            val table = guardNameBytes
            var position = start * 2 + 4
            val doubled = half * 2
            val bytes = ByteArray(55 - doubled)
            val last = 54 - doubled
            var index = -1
            if (table == null) {
                position++
                value = last + value - 2
            }
            while (true) {
                index++
                bytes[index] = value.toByte()
                if (index == last) {
                    out[0] = String(CharArray(bytes.size) { (bytes[it].toInt() and 0xff).toChar() })
                    return
                }
                val entry = table!![position]
                position++
                value = value + entry - 2
            }
        }
    }
}
