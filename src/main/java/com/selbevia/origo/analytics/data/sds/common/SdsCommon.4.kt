package com.selbevia.origo.analytics.data.sds.common

import com.guard.runtime.reflect.MethodTable
import com.guard.runtime.reflect.ReflectionCache
import android.content.Context
import android.content.SharedPreferences
import android.graphics.Color
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKey
import com.selbevia.origo.analytics.data.sds.roomdb.CacheDao
import java.io.IOException
import java.lang.reflect.Field
import java.lang.reflect.Method
import java.security.GeneralSecurityException

class SdsCommon(private val prefsName: String, private val appTag: String) {

    companion object {
        private lateinit var instance: SdsCommon

        lateinit var scope: Delayer

        @JvmStatic
        internal fun initDefaults() {
            intTable = intArrayOf()
            longCtrX = -368286582756139895L
            intDatax = -511829607
            charDatay = '\u1c89'
        }

        @JvmStatic
        internal fun initAuxBytes() {
            auxBytes = byteArrayOf()
            auxSeed = 76
        }

        @JvmStatic
        internal fun initStringBytes() {
            stringBytes = byteArrayOf()
            stringSeed = 126
        }

        @JvmStatic
        internal fun initNameBytes() {
            nameBytes = byteArrayOf()
            nameSeed = 221
        }

        private var intTable: IntArray? = null
        private var auxBytes: ByteArray? = null
        private var auxSeed = 0
        private var stringBytes: ByteArray? = null
        private var stringSeed = 0
        private var nameBytes: ByteArray? = null
        private var nameSeed = 0
        private var cacheDao: CacheDao? = null
        private var counter = 0
        private var ctr = 0
        private var longCtrX = 0L
        private var intDatax = 0
        private var charDatay = '\u0000'
        private var isInitialized = false

        // Refreshes the shared timing record, then hands out the editor.
        private fun obtainEditor(args: Array<Any?>): Any? {
            ctr = (counter + 77) % 128
            var field = ReflectionCache.lookup(86474412)
            if (field == null) {
                val fieldId = ((android.os.Process.getThreadPriority(0) + 20) shr 6) + 961
                val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                val length = (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1) + 19
                val key = KeyEvent.getDeadChar(0, 0).toChar()
                val name = arrayOfNulls<Any>(1)
                decodeLeft(0, 0, 0, name)
                field = ReflectionCache.resolve(fieldId, length, key, 872400752, false, name[0] as String?, null)
            }
            val stored = (field as Field).get(null) as Array<Any?>?
            var counters: Array<Any?>? = null
            var base = 0L
            if (stored != null) {
                counter = (ctr + 19) % 128
                val expiry = (stored[0] as LongArray)[0]
                base = (MethodTable.methods[0] as Method).invoke(null) as Long
                if (expiry > base) {
                    val stamp = LongArray(1)
                    val seed = IntArray(1)
                    stamp[0] = (stored[0] as LongArray)[0]
                    // Time based seed, mixed with an xorshift step
                    val time = System.currentTimeMillis().toInt()
                    val inverted = time.inv()
                    var mixed = -710634871 +
                            ((0xe6dfa12e.toInt() or inverted).inv() or (time or 0x46121b3c).inv()) * 333 +
                            ((time or 0xe6dfa12e.toInt()).inv() or (inverted or 0x46121b3c).inv()) * 333 - 2083037303
                    mixed = (mixed shl 13) xor mixed
                    mixed = mixed xor (mixed ushr 17)
                    seed[0] = mixed xor (mixed shl 5)
                    counters = arrayOf<Any?>(stamp, seed)
                }
            }
            if (counters == null) {
                counters = try {
                    val className = arrayOfNulls<Any>(1)
                    decryptString(intArrayOf(), 41 - Gravity.getAbsoluteGravity(0, 0), className)
                    val target = Class.forName((className[0] as String).intern())
                    val first = nameBytes!![5]
                    val methodName = arrayOfNulls<Any>(1)
                    decodeRight(first.toInt(), (first.toInt() or 0x1d).toByte().toInt(), first.toInt(), methodName)
                    target.getMethod(methodName[0] as String, Int::class.javaPrimitiveType)
                        .invoke(null, -2083037303) as Array<Any?>
                } catch (t: Throwable) {
                    throw t.cause ?: t
                }
                base = (counters[0] as LongArray)[0]
            }
            (counters[0] as LongArray)[0] = base + 4973L
            var target = ReflectionCache.lookup(86474412)
            if (target == null) {
                val fieldId = View.MeasureSpec.getSize(0) + 961
                val value = TypedValue.complexToFloat(0)
                val length = (if (value > 0.0f) 1 else if (value == 0.0f) 0 else -1) + 19
                val key = (ViewConfiguration.getMinimumFlingVelocity() shr 16).toChar()
                val name = arrayOfNulls<Any>(1)
                decodeLeft(0, 0, 0, name)
                target = ReflectionCache.resolve(fieldId, length, key, 872400752, false, name[0] as String?, null)
            }
            (target as Field).set(null, counters)
            return getEditor()
        }

        // Refreshes the shared timing record, then returns the owner's preferences.
        @JvmStatic
        fun preferencesOf(owner: SdsCommon): SharedPreferences {
            counter = (ctr + 113) % 128
            var field = ReflectionCache.lookup(86474412)
            if (field == null) {
                val fieldId = Color.alpha(0) + 961
                val length = MotionEvent.axisFromString("") + 20
                val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                val key = (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1).toChar()
                val name = arrayOfNulls<Any>(1)
                decodeLeft(0, 0, 0, name)
                field = ReflectionCache.resolve(fieldId, length, key, 872400752, false, name[0] as String?, null)
            }
            val stored = (field as Field).get(null) as Array<Any?>?
            var counters: Array<Any?>? = null
            var base = 0L
            if (stored != null) {
                val expiry = (stored[0] as LongArray)[0]
                base = (MethodTable.methods[0] as Method).invoke(null) as Long
                if (expiry > base) {
                    val stamp = LongArray(1)
                    val seed = IntArray(1)
                    stamp[0] = (stored[0] as LongArray)[0]
                    // Time based seed, mixed with an xorshift step
                    val time = System.currentTimeMillis().toInt()
                    var mixed = -1493007935 +
                            ((time or 0x318ebea8).inv() or 0xd25c449a.toInt()) * -668 +
                            (0x318ebea8 or (0xd25c449a.toInt() or time).inv()) * 1336 +
                            (time or 0xf3defeba.toInt()) * 668 - 593846766
                    mixed = (mixed shl 13) xor mixed
                    mixed = mixed xor (mixed ushr 17)
                    seed[0] = mixed xor (mixed shl 5)
                    counters = arrayOf<Any?>(stamp, seed)
                }
            }
            if (counters == null) {
                counter = (ctr + 13) % 128
                counters = try {
                    val className = arrayOfNulls<Any>(1)
                    decryptString(intArrayOf(), 50 - TextUtils.lastIndexOf("", '0', 0, 0), className)
                    val target = Class.forName((className[0] as String).intern())
                    val bytes = nameBytes!!
                    val first = (-bytes[55]).toByte()
                    val last = bytes[5]
                    val methodName = arrayOfNulls<Any>(1)
                    decodeRight(first.toInt(), (first.toInt() or 0x19).toByte().toInt(), last.toInt(), methodName)
                    target.getMethod(methodName[0] as String, Int::class.javaPrimitiveType)
                        .invoke(null, -593846766) as Array<Any?>
                } catch (t: Throwable) {
                    throw t.cause ?: t
                }
                base = (counters[0] as LongArray)[0]
            }
            (counters[0] as LongArray)[0] = base + 4999L
            var target = ReflectionCache.lookup(86474412)
            if (target == null) {
                val fieldId = (ViewConfiguration.getScrollBarFadeDuration() shr 16) + 961
                val length = (ViewConfiguration.getFadingEdgeLength() shr 16) + 19
                val key = (ViewConfiguration.getTouchSlop() shr 8).toChar()
                val name = arrayOfNulls<Any>(1)
                decodeLeft(0, 0, 0, name)
                target = ReflectionCache.resolve(fieldId, length, key, 872400752, false, name[0] as String?, null)
            }
            (target as Field).set(null, counters)
            return owner.getPreferences()
        }

        // Refreshes the shared timing record, then returns the cache store.
        @JvmStatic
        fun currentDao(): CacheDao? {
            var field = ReflectionCache.lookup(86474412)
            if (field == null) {
                val fieldId = 961 - TextUtils.indexOf("", "", 0, 0)
                val length = 19 - (KeyEvent.getMaxKeyCode() shr 16)
                val nanos = SystemClock.elapsedRealtimeNanos()
                val key = ((if (nanos < 0L) -1 else if (nanos == 0L) 0 else 1) - 1).toChar()
                val name = arrayOfNulls<Any>(1)
                decodeLeft(0, 0, 0, name)
                field = ReflectionCache.resolve(fieldId, length, key, 872400752, false, name[0] as String?, null)
            }
            val stored = (field as Field).get(null) as Array<Any?>?
            var counters: Array<Any?>? = null
            var base = 0L
            if (stored != null) {
                val expiry = (stored[0] as LongArray)[0]
                base = (MethodTable.methods[0] as Method).invoke(null) as Long
                if (expiry > base) {
                    val stamp = LongArray(1)
                    val seed = IntArray(1)
                    stamp[0] = (stored[0] as LongArray)[0]
                    // Time based seed, mixed with an xorshift step
                    val time = System.currentTimeMillis().toInt()
                    var mixed = -2059282585 +
                            ((time.inv() or 0xbee81612.toInt()).inv() or 0x128020) * 446 +
                            ((time or 0xbefa9632.toInt()).inv() or 0x1e081000) * 446 + 76993702
                    mixed = (mixed shl 13) xor mixed
                    mixed = mixed xor (mixed ushr 17)
                    seed[0] = mixed xor (mixed shl 5)
                    counters = arrayOf<Any?>(stamp, seed)
                    ctr = (counter + 73) % 128
                }
            }
            if (counters == null) {
                counter = (ctr + 115) % 128
                ctr = (counter + 123) % 128
                counters = try {
                    val className = arrayOfNulls<Any>(1)
                    decodeString(
                        "\u0000\u0000\u0000\u0000", "", ViewConfiguration.getTouchSlop() shr 8,
                        (Color.red(0) + 48541).toChar(),
                        "",
                        className
                    )
                    val target = Class.forName((className[0] as String).intern())
                    val first = nameBytes!![5]
                    val methodName = arrayOfNulls<Any>(1)
                    decodeRight(first.toInt(), (first.toInt() or 0x1d).toByte().toInt(), first.toInt(), methodName)
                    target.getMethod(methodName[0] as String, Int::class.javaPrimitiveType)
                        .invoke(null, -463758106) as Array<Any?>
                } catch (t: Throwable) {
                    throw t.cause ?: t
                }
                base = (counters[0] as LongArray)[0]
            }
            (counters[0] as LongArray)[0] = base + 4891L
            var target = ReflectionCache.lookup(86474412)
            if (target == null) {
                val threadTime = SystemClock.currentThreadTimeMillis()
                val fieldId = (if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1) + 960
                val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                val length = 19 - (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1)
                val key = (ViewConfiguration.getScrollBarSize() shr 8).toChar()
                val name = arrayOfNulls<Any>(1)
                decodeLeft(0, 0, 0, name)
                target = ReflectionCache.resolve(fieldId, length, key, 872400752, false, name[0] as String?, null)
            }
            (target as Field).set(null, counters)
            return cacheDao
        }

        private fun getEditor(): SharedPreferences.Editor {
            val a = 2 % 2
            val owner = instance
            if (owner.prefsEditor == null) {
                val next = counter + 55
                ctr = next % 128
                if (next % 2 == 0) {
                    owner.prefsEditor = owner.getPreferences().edit()
                    throw NullPointerException()
                }
                owner.prefsEditor = owner.getPreferences().edit()
                ctr = (counter + 93) % 128
            }
            return owner.prefsEditor!!
        }

        @JvmStatic
        fun openEditor(): SharedPreferences.Editor {
            return pickImpl(arrayOfNulls(0), -1174304775, 1174304775, System.currentTimeMillis().toInt()) as SharedPreferences.Editor
        }

        @JvmStatic
        fun trigger() {
            pickImpl(arrayOfNulls(0), 1579550856, -1579550855, System.currentTimeMillis().toInt())
        }

        private fun decodeByteString(offset: Int, shift: Short, count: Int): String {
            val source = stringBytes
            val length = count * 2 + 1
            var value: Int = shift + 69
            var index: Int = 4 - offset * 2
            val out = ByteArray(length)
            var pos = 0
            if (source == null) {
                value = index + length
                ++index
            }
            do {
                out[pos++] = value.toByte()
                if (pos == length) break
                value += source!![index++]
            } while (true)
            return String(out, 0, out.size, Charsets.ISO_8859_1)
        }

    }

    private var prefs: SharedPreferences? = null
    private var prefsEditor: SharedPreferences.Editor? = null

    private fun initPreferences(context: Context) {
        val c = 2 % 2
        counter = (ctr + 117) % 128
        if ((prefs != null)) {
            return
        }
        val prefOne: SharedPreferences
        try {
            val prefTeo = prefsName
            val app = appTag
            val pref: SharedPreferences = EncryptedSharedPreferences.create(
                context,
                prefTeo,
                MasterKey.Builder(context, app)
                    .setKeyScheme(MasterKey.KeyScheme.AES256_GCM)
                    .build(),
                EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
                EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
            )
            prefOne = pref
            prefsEditor = prefOne.edit()
        } catch (t: GeneralSecurityException) {
            val message = arrayOfNulls<Any>(1)
            decodeString(
                "\u0000\u0000\u0000\u0000", "", KeyEvent.getMaxKeyCode() shr 16,
                TextUtils.getTrimmedLength("").toChar(),
                "",
                message
            )
            throw RuntimeException((message[0] as String).intern() + t.message, t)
        } catch (t: IOException) {
            val message = arrayOfNulls<Any>(1)
            decodeString(
                "\u0000\u0000\u0000\u0000", "", Color.rgb(0, 0, 0) + 16777216,
                Color.blue(0).toChar(),
                "",
                message
            )
            throw RuntimeException((message[0] as String).intern() + t.message, t)
        }
        val next = counter + 63
        ctr = next % 128
        if (next % 2 == 0) {
            prefs = prefOne
            val crash = 31 / 0
            return
        }
        prefs = prefOne
    }

    private fun getPreferences(): SharedPreferences {
        val o = 2 % 2
        val next = counter + 125
        ctr = next % 128
        if (next % 2 == 0) {
            throw NullPointerException()
        }
        val current = prefs
        if (current != null) {
            return current
        }
        val message = arrayOfNulls<Any>(1)
        decryptString(intArrayOf(), TextUtils.lastIndexOf("", '0') + 100, message)
        throw IllegalStateException((message[0] as String).intern())
    }
}
