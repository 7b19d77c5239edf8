/*
 * Loads a tag group and, unless its name equals a string rebuilt at runtime, subscribes to that
 * name's updates on a scope supplied by the batcher. The rebuilt string comes from decode, which
 * shifts each char, passes it through a method looked up by reflection, then optionally rotates
 * and reverses the result. The helper methods found by reflection are cached in ReflectionCache,
 * and their names come from methodName. resetStatus returns a callback that sets the batcher's
 * status to 0.
 */
package com.selbevia.origo.analytics.batch

import com.guard.runtime.StreamCipherState
import com.guard.runtime.reflect.ReflectionCache
import android.graphics.Color
import android.graphics.PointF
import android.media.AudioTrack
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.ViewConfiguration

import com.selbevia.origo.analytics.data.sds.common.SdsCommon

import java.lang.reflect.Method

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * Passed as the second int argument to the per-char method that decode resolves.
 */
private const val DECODE_SEED = 1495356853

/**
 * Per-step deltas that methodName adds to its running byte value after the first byte.
 */
private val NAME_BYTES = byteArrayOf()

/**
 * Loads the tag group with the given id and, unless its name matches the encoded
 * constant, observes updates for it.
 */
internal fun EventBatcher.collectTagGroup(groupId: Int): suspend CoroutineScope.() -> Unit = {
    val group = SdsCommon.load(groupId)
    val name = group.name
    val entries = group.entries
    val output = arrayOfNulls<Any>(1)
    decode(
        true,
        Color.red(0) + 272,
        1 - TextUtils.lastIndexOf("", '0', 0, 0),
        AndroidCharacter.getMirror('0') - 46,
        "",
        output
    )
    if (name != (output[0] as String).intern()) {
        // Each update is handed to handleUpdate together with the group's entries, and collection
        // runs on the scope from scopeProvider rather than the caller's scope.
        source.observe(name)
            .onEach { update -> handleUpdate(entries, update) }
            .launchIn(scopeProvider.scope())
    }
}

/**
 * Returns a callback instead of acting at once, so the caller chooses when the status is cleared.
 */
internal fun EventBatcher.resetStatus(): () -> Unit = {
    setStatus(0)
}

/**
 * Decodes [encoded] into `output[0]`: each char is shifted by [offset] and transformed
 * through a reflectively resolved method, then the result is rotated by [rotation] and
 * optionally reversed.
 */
private fun decode(
    reverse: Boolean,
    offset: Int,
    rotation: Int,
    length: Int,
    encoded: String,
    output: Array<Any?>
) {
    val source = encoded.toCharArray()
    val state = StreamCipherState()
    var chars = CharArray(length)
    state.index = 0
    while (state.index < length) {
        state.current = source[state.index]
        // The sum is cut to 16 bits by toChar, so a large offset wraps around instead of failing.
        chars[state.index] = (offset + state.current.code).toChar()
        val position = state.index
        val shifted = chars[position]
        chars[position] = try {
            // The cache is checked first, so the resolve arguments below are computed only when
            // the cache has no entry for this key.
            var method = ReflectionCache.lookup(-1849096007)
            if (method == null) {
                val x = (ViewConfiguration.getFadingEdgeLength() shr 16) + 171
                val y = TextUtils.indexOf("", "", 0) + 18
                val minVolume = AudioTrack.getMinVolume()
                val tag = (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1).toChar()
                method = ReflectionCache.resolve(
                    x, y, tag, -1492012699, false, methodName(0, 1, 0),
                    arrayOf<Class<*>>(Int::class.java, Int::class.java)
                )
            }
            (method as Method).invoke(null, shifted.code, DECODE_SEED) as Char
        } catch (e: Throwable) {
            // Rethrowing the cause unwraps the InvocationTargetException that Method.invoke adds,
            // so callers see the original exception.
            throw e.cause ?: e
        }
        // advances state.index
        try {
            var method = ReflectionCache.lookup(-1303977496)
            if (method == null) {
                val x = (ViewConfiguration.getTouchSlop() shr 8) + 1124
                val y = Color.rgb(0, 0, 0) + 16777236
                val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                val tag = ((if (elapsedRealtimeNanos < 0L) -1 else if (elapsedRealtimeNanos == 0L) 0 else 1) + 61668).toChar()
                method = ReflectionCache.resolve(
                    x, y, tag, -2069997516, false, methodName(0, 0, 0),
                    arrayOf<Class<*>>(Any::class.java, Any::class.java)
                )
            }
            (method as Method).invoke(null, state, state)
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
    }
    // This rotates left by rotation. For "abcde" with rotation 2, copy[0..1] goes to positions
    // 3..4 and copy[2..4] goes to 0..2, giving "cdeab". A rotation larger than length makes
    // arraycopy throw.
    if (rotation > 0) {
        state.rotation = rotation
        // The copy is needed because the writes overlap the source array.
        val copy = CharArray(length)
        System.arraycopy(chars, 0, copy, 0, length)
        System.arraycopy(copy, 0, chars, length - state.rotation, state.rotation)
        System.arraycopy(copy, state.rotation, chars, 0, length - state.rotation)
    }
    if (reverse) {
        val reversed = CharArray(length)
        state.index = 0
        while (state.index < length) {
            // Reads from the end, so index 0 gets the last char.
            reversed[state.index] = chars[length - state.index - 1]
            // advances state.index
            try {
                var method = ReflectionCache.lookup(-1303977496)
                if (method == null) {
                    val maxVolume = AudioTrack.getMaxVolume()
                    val x = 1125 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1)
                    val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                    val y = (if (elapsedRealtimeNanos < 0L) -1 else if (elapsedRealtimeNanos == 0L) 0 else 1) + 19
                    val pointLength = PointF.length(0.0f, 0.0f)
                    val tag = (61669 - (if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1)).toChar()
                    method = ReflectionCache.resolve(
                        x, y, tag, -2069997516, false, methodName(0, 0, 0),
                        arrayOf<Class<*>>(Any::class.java, Any::class.java)
                    )
                }
                (method as Method).invoke(null, state, state)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }
        chars = reversed
    }
    // The function returns Unit, so the result is passed back through the caller's one-slot array.
    output[0] = String(chars)
}

/** Builds the name of a reflectively resolved method from [NAME_BYTES]. */
private fun methodName(first: Int, second: Short, third: Byte): String {
    // last is the final index, so the result holds third * 3 + 1 bytes.
    val last = third * 3
    val bytes = NAME_BYTES
    var value = 115 - second * 4
    var position = 4 - first * 2
    val result = ByteArray(last + 1)
    var index = 0
    while (true) {
        result[index] = value.toByte()
        // With third 0 the loop returns after writing one byte, so NAME_BYTES is never read. That
        // byte is 115 - second * 4.
        if (index == last) {
            return String(result, Charsets.ISO_8859_1)
        }
        // Every later byte is the previous byte plus the next delta, read from NAME_BYTES starting
        // at 4 - first * 2.
        value += bytes[position]
        position++
        index++
    }
}
