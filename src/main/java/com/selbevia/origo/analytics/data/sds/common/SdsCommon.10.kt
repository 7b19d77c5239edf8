package com.selbevia.origo.analytics.data.sds.common

import com.guard.runtime.reflect.MethodTable
import com.guard.runtime.reflect.ReflectionCache
import android.content.SharedPreferences
import android.text.TextUtils
import android.view.ViewConfiguration
import com.selbevia.origo.analytics.data.sds.roomdb.CacheDao
import java.lang.reflect.Field
import java.lang.reflect.Method
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope

class SdsCommon {
    private var preferences: SharedPreferences? = null
    private val label: String

    companion object Delayer : CoroutineScope {
        private val keyBytes: ByteArray? = null
        private val keyOffset: Int = 0
        private val dataBytes: ByteArray? = null
        private val nameBytes: ByteArray? = null
        private val nameOffset: Int
        private val dataOffset: Int = 0
        private var codeTable: IntArray? = null
        private var cacheDao: CacheDao? = null

        private var fieldNameBytes: ByteArray? = null
        private var fieldNameOffset: Int = 0
        private var textBytes: ByteArray? = null
        private var methodNameBytes: ByteArray? = null
        private var methodNameOffset: Int = 0
        private var textOffset: Int = 0
        private var decodeChars: CharArray? = null
        private var primaryFlag: Boolean = false
        private var secondaryFlag: Boolean = false

        // Loads the shared timing state through reflection, rebuilds it when needed
        // and stores it back with its stamp moved 4942 past the reference time.
        init {
            var stampField = ReflectionCache.lookup(86474412)
            if (stampField == null) {
                val lookupIndex = 961 - TextUtils.indexOf("", "", 0, 0)
                val lookupSize = (android.os.Process.myPid() shr 22) + 19
                val lookupKey = (ViewConfiguration.getPressedStateDuration() shr 16).toChar()
                val start: Byte = 0
                val step: Byte = start
                val fieldName = arrayOfNulls<Any>(1)
                decodeFieldName(start.toShort(), step, step.toInt(), fieldName)
                stampField = ReflectionCache.resolve(lookupIndex, lookupSize, lookupKey, 872400752, false, fieldName[0] as String, null)
            }
            @Suppress("UNCHECKED_CAST")
            val stored = (stampField as Field).get(null) as Array<Any?>?
            var current = 0L
            var state: Array<Any?>? = null
            if (stored != null) {
                val storedTime = (stored[0] as LongArray)[0]
                current = (MethodTable.methods[0] as Method).invoke(null) as Long
                if (storedTime > current) {
                    val fresh = arrayOfNulls<Any>(2)
                    val stamps = LongArray(1)
                    fresh[0] = stamps
                    fresh[1] = IntArray(1)
                    stamps[0] = (stored[0] as LongArray)[0]
                    val seed = System.currentTimeMillis().toInt()
                    val inverted = seed.inv()
                    val masked = (seed or 0xb838c5a).inv()
                    val mixed = -145738027 +
                            ((0xfc7d73ed.toInt() or inverted).inv() or (0x53aeedb3 or seed).inv()) * 520 +
                            ((0xac51124c.toInt() or inverted).inv() or masked) * -1040 +
                            (masked or ((inverted or 0xf47c73a5.toInt()).inv() or 0x502c61a1)) * 520 +
                            605635952
                    val shifted = (mixed shl 13) xor mixed
                    val folded = shifted xor (shifted ushr 17)
                    (fresh[1] as IntArray)[0] = folded xor (folded shl 5)
                    state = fresh
                }
            }
            if (state == null) {
                @Suppress("UNCHECKED_CAST")
                val loaded = try {
                    val args = arrayOf<Any?>(605635952)
                    val nameIndex = 127 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24)
                    val className = arrayOfNulls<Any>(1)
                    decryptString(nameIndex, null, null,
                            "",
                            className)
                    val holder = Class.forName((className[0] as String).intern())
                    val nameSize = methodNameBytes!![5]
                    val nameCopy = nameSize
                    val methodName = arrayOfNulls<Any>(1)
                    decodeMethodName(nameSize.toShort(), nameCopy.toShort(), nameCopy.toInt(), methodName)
                    holder.getMethod(methodName[0] as String, Int::class.javaPrimitiveType).invoke(null, *args) as Array<Any?>
                } catch (e: Throwable) {
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
                current = (loaded[0] as LongArray)[0]
                state = loaded
            }
            (state[0] as LongArray)[0] = current + 4942L
            var targetField = ReflectionCache.lookup(86474412)
            if (targetField == null) {
                val lookupIndex = TextUtils.lastIndexOf("", '0', 0) + 962
                val lookupSize = TextUtils.getCapsMode("", 0, 0) + 19
                val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                val lookupKey = (1 - (if (globalActionKeyTimeout < 0L) -1 else if (globalActionKeyTimeout == 0L) 0 else 1)).toChar()
                val start: Byte = 0
                val step: Byte = start
                val fieldName = arrayOfNulls<Any>(1)
                decodeFieldName(start.toShort(), step, step.toInt(), fieldName)
                targetField = ReflectionCache.resolve(lookupIndex, lookupSize, lookupKey, 872400752, false, fieldName[0] as String, null)
            }
            (targetField as Field).set(null, state)
        }

        @JvmStatic
        suspend fun start(): Unit = suspendCoroutineUninterceptedOrReturn { continuation ->
            dispatchDecode(arrayOf<Any?>(this, continuation), 882752156, -882752155, System.identityHashCode(this))
        }

        @JvmStatic
        suspend fun sendBatch(batch: List<String>): Unit = suspendCoroutineUninterceptedOrReturn { continuation ->
            dispatchDecode(arrayOf<Any?>(this, batch, continuation), -1240790795, 1240790795,
                    System.identityHashCode(this))
        }

        @JvmStatic
        suspend fun sendEvent(event: String): Unit = suspendCoroutineUninterceptedOrReturn { continuation ->
            dispatchDecode(arrayOf<Any?>(this, event, continuation), 1075593927, -1075593925,
                    System.identityHashCode(this))
        }

        // Builds a string from the running sum of textBytes.
        private fun decodeText(start: Byte, count: Int, offset: Byte): String {
            var value = start + 65
            val last = count * 2
            val table = textBytes
            var index = offset + 4
            val bytes = ByteArray(last + 1)
            var position: Int
            if (table == null) {
                position = 0
                value = last + value
            } else {
                position = 0
            }
            while (true) {
                bytes[position] = value.toByte()
                if (position == last) {
                    return String(bytes, Charsets.ISO_8859_1)
                }
                index++
                position++
                value += table!![index]
            }
        }

        // Decodes a field name from fieldNameBytes into out[0].
        private fun decodeFieldName(start: Short, step: Byte, count: Int, out: Array<Any?>) {
            var index = 4 - start * 2
            val size = count * 4 + 1
            var value = 97 - step * 2
            val table = fieldNameBytes
            val bytes = ByteArray(size)
            run decode@{
                var delta: Int
                var position: Int
                if (table == null) {
                    delta = size
                    position = 0
                } else {
                    val first = 0
                    position = first + 1
                    bytes[first] = value.toByte()
                    if (position == size) {
                        return@decode
                    }
                    delta = table[index].toInt()
                }
                while (true) {
                    index++
                    value += -delta
                    val next = position
                    position = next + 1
                    bytes[next] = value.toByte()
                    if (position == size) {
                        break
                    }
                    delta = table!![index].toInt()
                }
            }
            out[0] = String(bytes, Charsets.ISO_8859_1)
        }

        // Decodes a method name from methodNameBytes into out[0].
        private fun decodeMethodName(length: Short, start: Short, offset: Int, out: Array<Any?>) {
            var value = 101 - start
            var index = 147 - offset
            val size = length + 1
            val table = methodNameBytes
            val bytes = ByteArray(size)
            run decode@{
                var delta: Int
                var position: Int
                if (table == null) {
                    delta = size
                    position = 0
                } else {
                    val first = 0
                    position = first + 1
                    bytes[first] = value.toByte()
                    if (position == size) {
                        return@decode
                    }
                    delta = table[index].toInt()
                }
                while (true) {
                    index++
                    value = value + delta - 2
                    val next = position
                    position = next + 1
                    bytes[next] = value.toByte()
                    if (position == size) {
                        break
                    }
                    delta = table!![index].toInt()
                }
            }
            out[0] = String(bytes, Charsets.ISO_8859_1)
        }

        @JvmStatic
        fun initFieldNames() {
            fieldNameBytes = byteArrayOf()
            fieldNameOffset = 117
        }

        @JvmStatic
        fun initMethodNames() {
            methodNameBytes = byteArrayOf()
            methodNameOffset = 1
        }

        @JvmStatic
        fun initText() {
            textBytes = byteArrayOf()
            textOffset = 120
        }

        @Suppress("UNCHECKED_CAST")
        private fun <T : Throwable> rethrow(thrown: Throwable): RuntimeException {
            throw thrown as T
        }
    }
}
