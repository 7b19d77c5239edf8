/*
 * Keeps an install id, named long counters and one JSON payload in a private SharedPreferences
 * file whose name ends with the namespace. The file is opened lazily on first access, and that
 * step writes a random UUID under the id key if none exists, which getId depends on. Counters
 * share the file with the other entries and are told apart by a key prefix that is added on write
 * and stripped on read. The file-name prefix and the key strings are built at construction by
 * companion helpers that call methods obtained through ReflectionCache. Every write uses commit,
 * so it completes before the call returns.
 */
package com.assaabloy.mobilekeys.api.analytics.engine.storage

import com.guard.runtime.StreamCipherState
import com.guard.runtime.reflect.ReflectionCache
import android.content.Context
import android.content.SharedPreferences
import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import java.lang.reflect.Method
import java.util.UUID
import org.json.JSONObject

/**
 * Persists install UUID, counters, and a JSON payload in a dedicated
 * [SharedPreferences] file scoped per [namespace].
 */
final class SharedPrefsStore(
    private val context: Context,
    private val namespace: String
) : EventRecord {

    /**
     * The decoded prefix comes first and the namespace is appended to it, so two stores with
     * different namespaces open different files.
     */
    private val preferencesName: String =
        decodeIndexed(
            (View.getDefaultSize(0, 0) + 49400).toChar(),
            MotionEvent.axisFromString("") + 13,
            ViewConfiguration.getLongPressTimeout() shr 16
        ).intern() + namespace

    private val jsonKey: String =
        decodeWithKey("", (ViewConfiguration.getPressedStateDuration() shr 16) + 24469).intern()

    /**
     * Every counter key is stored as keyPrefix followed by the caller's key, and getCounters keeps
     * only entries that start with it.
     */
    private val keyPrefix: String =
        decodeWithKey("", 9161 - PointF.length(0.0f, 0.0f).let { if (it > 0.0f) 1 else if (it == 0.0f) 0 else -1 }).intern()

    private val uuidKey: String =
        decodeWithKey("", 29023 - Drawable.resolveOpacity(0, 0)).intern()

    /**
     * Kotlin's default lazy is synchronized, so resolvePreferences runs once per instance even if
     * several threads touch the store first.
     */
    private val preferencesLazy = lazy { resolvePreferences(context) }

    override fun getCounters(): Map<String, Long> {
        // The first occurrence of the prefix is removed, and that occurrence is the prefix itself
        // because of the startsWith filter. Each value is read back through toString().toLong(),
        // so an entry stored under keyPrefix + "opens" with value 3 comes back as "opens" -> 3.
        return preferences().all
            .filterKeys { it.startsWith(keyPrefix) }
            .mapKeys { it.key.replaceFirst(keyPrefix, "") }
            .mapValues { it.value.toString().toLong() }
    }

    override fun getId(): String {
        // The id is present because preferences() runs resolvePreferences first, and the !! throws
        // if the entry has since been removed.
        return preferences().getString(uuidKey, null)!!
    }

    override fun setCounter(key: String, value: Long) {
        // The same prefixed form is used here and in removeCounter, so counters round-trip through
        // getCounters under the caller's key.
        preferences().edit().putLong("$keyPrefix$key", value).commit()
    }

    override fun removeCounter(key: String) {
        // Removing a key that does not exist leaves the file unchanged.
        preferences().edit().remove("$keyPrefix$key").commit()
    }

    override fun getPayload(): JSONObject {
        // When nothing is stored under jsonKey, the decoded default string is parsed instead.
        // Stored text that is not a JSON object makes the JSONObject constructor throw
        // JSONException.
        val json = preferences().getString(
            jsonKey,
            decodeWithKey("", 19927 - (ViewConfiguration.getEdgeSlop() shr 16)).intern()
        )!!
        return JSONObject(json)
    }

    override fun setPayload(payload: JSONObject) {
        // The whole payload is replaced; no merge with the earlier value takes place.
        preferences().edit().putString(jsonKey, payload.toString()).commit()
    }

    override fun resetCounter(key: String) {
        // This works on the JSON payload, not on the prefixed counter entries. It reads, removes
        // and writes back in three separate steps, and a key that is absent still causes the
        // unchanged payload to be rewritten.
        val payload = getPayload()
        payload.remove(key)

        setPayload(payload)
    }

    private fun preferences(): SharedPreferences = preferencesLazy.value

    // Opens the preferences file and stores a fresh install UUID on first use.
    private fun resolvePreferences(context: Context): SharedPreferences {
        val prefs = context.getSharedPreferences(preferencesName, Context.MODE_PRIVATE)
        // The UUID is written only when none is stored, so the id stays the same across instances
        // and runs for the same namespace.
        if (prefs.getString(uuidKey, null) == null) {
            prefs.edit().putString(uuidKey, UUID.randomUUID().toString()).commit()
        }
        return prefs
    }

    companion object {

        private val NAME_TABLE: ByteArray? = byteArrayOf()
        private val KEY_CHARS: CharArray = charArrayOf()
        /**
         * MIX_KEY is passed to mixMethod for every character in decodeIndexed.
         */
        private const val MIX_KEY = 5057667295884727037L
        /**
         * XOR_KEY is combined with a second constant and applied to every transformed value in
         * decodeWithKey.
         */
        private const val XOR_KEY = -4574613893637034058L

        // Invokes a reflectively resolved static helper, rethrowing the underlying cause of a failure.
        private fun callResolved(resolve: () -> Any?, vararg args: Any?): Any? {
            // The resolved value is cast to Method and invoked with a null receiver, which makes
            // it a static call. On failure the cause, such as the exception wrapped by
            // InvocationTargetException, is rethrown in place of the wrapper.
            try {
                return (resolve() as Method).invoke(null, *args)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }

        /**
         * Each method getter below first tries ReflectionCache.lookup with a fixed id and calls
         * ReflectionCache.resolve only when that returns null. The last resolve argument gives the
         * parameter types, which here is a single int.
         */
        private fun charToLongMethod(): Any? =
            ReflectionCache.lookup(54395820) ?: run {
                val b: Byte = 0
                val b1: Byte = b
                ReflectionCache.resolve(
                    MotionEvent.axisFromString("") + 1735,
                    (34815 - View.MeasureSpec.getMode(0)).toChar(),
                    18 - ExpandableListView.getPackedPositionChild(0L),
                    -107235204,
                    false,
                    decodeName(b, b1.toShort(), b1.toInt()),
                    arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
                )
            }

        /**
         * The parameter types are three longs and an int, matching the raw value, position,
         * MIX_KEY and seed passed in decodeIndexed.
         */
        private fun mixMethod(): Any? =
            ReflectionCache.lookup(-1788821173) ?: run {
                val b: Byte = 1
                val b1 = (b - 1).toByte()
                ReflectionCache.resolve(
                    (ViewConfiguration.getTapTimeout() shr 16) + 1131,
                    (TextUtils.getOffsetAfter("", 0) + 38425).toChar(),
                    19 - (ViewConfiguration.getScrollBarFadeDuration() shr 16),
                    1875212955,
                    false,
                    decodeName(b, b1.toShort(), b1.toInt()),
                    arrayOf<Class<*>>(
                        Long::class.javaPrimitiveType!!,
                        Long::class.javaPrimitiveType!!,
                        Long::class.javaPrimitiveType!!,
                        Int::class.javaPrimitiveType!!
                    )
                )
            }

        /**
         * Both decode loops pass the state object twice to this method and rely on it to move
         * index forward, because neither loop changes index itself.
         */
        private fun advanceIndexMethod(): Any? =
            ReflectionCache.lookup(1407338989) ?: ReflectionCache.resolve(
                834 - TextUtils.lastIndexOf("", '0', 0, 0),
                (4650 - (ViewConfiguration.getMaximumFlingVelocity() shr 16)).toChar(),
                (ViewConfiguration.getLongPressTimeout() shr 16) + 17,
                -1454902723,
                false,
                "",
                arrayOf<Class<*>>(Any::class.java, Any::class.java)
            )

        /**
         * Here the byte arguments to decodeName are derived from the size of NAME_TABLE instead of
         * literals.
         */
        private fun cursorTransformMethod(): Any? =
            ReflectionCache.lookup(-1616210531) ?: run {
                val b = NAME_TABLE!!.size.toByte()
                val b1 = (b - 4).toByte()
                ReflectionCache.resolve(
                    (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 1522,
                    (View.MeasureSpec.getMode(0) + 57548).toChar(),
                    ImageFormat.getBitsPerPixel(0) + 20,
                    1695493709,
                    false,
                    decodeName(b, b1.toShort(), b1.toInt()),
                    arrayOf<Class<*>>(Int::class.javaPrimitiveType!!, Any::class.java, Any::class.java)
                )
            }

        private fun advanceCursorMethod(): Any? =
            ReflectionCache.lookup(-932564800) ?: run {
                val length = PointF.length(0.0f, 0.0f)
                val b: Byte = 5
                val b1 = (b - 5).toByte()
                ReflectionCache.resolve(
                    1647 - (if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1),
                    (View.getDefaultSize(0, 0) + 19991).toChar(),
                    20 - Color.blue(0),
                    852462352,
                    false,
                    decodeName(b, b1.toShort(), b1.toInt()),
                    arrayOf<Class<*>>(Any::class.java, Any::class.java)
                )
            }

        // Decodes an obfuscated string from the key table, starting at the given offset.
        private fun decodeIndexed(seed: Char, length: Int, offset: Int): String {
            // The loop runs in two passes: the first turns each source character into a long
            // through two resolved calls, and the second narrows each long to a char.
            val holder = StreamCipherState()
            val values = LongArray(length)
            holder.index = 0
            while (holder.index < length) {
                val position = holder.index
                // This reads KEY_CHARS from offset up to offset + length - 1, and an index past
                // the end throws ArrayIndexOutOfBoundsException.
                val ch = KEY_CHARS[offset + position]
                val raw = callResolved({ charToLongMethod() }, ch.code) as Long
                values[position] = callResolved({ mixMethod() }, raw, position.toLong(), MIX_KEY, seed.code) as Long
                callResolved({ advanceIndexMethod() }, holder, holder)
            }
            val decoded = CharArray(length)
            holder.index = 0
            while (holder.index < length) {
                // toInt().toChar() keeps only the low 16 bits of each long.
                decoded[holder.index] = values[holder.index].toInt().toChar()
                callResolved({ advanceIndexMethod() }, holder, holder)
            }
            return String(decoded)
        }

        // Decodes an obfuscated string character by character with the given key.
        private fun decodeWithKey(source: String, key: Int): String {
            val chars = source.toCharArray()
            val cursor = StreamCipherState()
            // key is set before the first transform call so that the resolved transform can read
            // it from the cursor.
            cursor.key = key
            val length = chars.size
            val values = LongArray(length)
            cursor.index = 0
            while (cursor.index < chars.size) {
                val position = cursor.index
                val ch = chars[cursor.index]
                val transformed = callResolved({ cursorTransformMethod() }, ch.code, cursor, cursor) as Long
                values[position] = transformed xor (XOR_KEY xor -0x447a4e92bde85c3eL)
                callResolved({ advanceCursorMethod() }, cursor, cursor)
            }
            val decoded = CharArray(length)
            cursor.index = 0
            while (cursor.index < chars.size) {
                decoded[cursor.index] = values[cursor.index].toInt().toChar()
                callResolved({ advanceCursorMethod() }, cursor, cursor)
            }
            return String(decoded)
        }

        // Decodes a reflective method name from the name table.
        private fun decodeName(b: Byte, s: Short, i: Int): String {
            // Output has s * 4 + 1 bytes. The first byte is b * 2 + 101, and each later byte is
            // the previous value minus the next NAME_TABLE entry, read from index 4 - i * 2
            // onward.
            var value = b * 2 + 101
            val last = s * 4
            var source = 4 - i * 2
            val table = NAME_TABLE
            val out = ByteArray(last + 1)
            var pos = 0
            // When the table is null, the starting value is reflected around last and reading
            // starts one entry later.
            if (table == null) {
                value = -value + last
                source++
            }
            while (true) {
                out[pos] = value.toByte()
                if (pos == last) {
                    // Each byte is masked to 0..255 and used as a char, so no charset decoding is
                    // involved.
                    return String(CharArray(out.size) { (out[it].toInt() and 0xFF).toChar() })
                }
                val next = table!![source]
                pos++
                value = -next + value
                source++
            }
        }
    }
}
