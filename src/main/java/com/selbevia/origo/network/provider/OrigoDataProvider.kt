/*
 * Sends pass, reader, push-data, app-name and provisioning requests through NetworkClient and
 * turns their HTTP responses into callback results. The public entry points first refresh a shared
 * guard array held in a static field reached by reflection. They then build an endpoint, often
 * with a header list from dispatch, and pass a lambda that forwards the raw status, response and
 * error text to a companion handler. Handlers parse JSON bodies with Gson and report through the
 * nested callback interfaces; the pass-status path also checks the server time header against the
 * device clock and compares the constructor's token with the one in TokenStore. Header names,
 * preference keys and reflective names come from decoders that read static tables filled by the
 * companion and Defaults initialisers.
 */
package com.selbevia.origo.network.provider

import com.guard.runtime.StreamCipherState
import com.guard.runtime.reflect.MethodTable
import com.guard.runtime.reflect.ReflectionCache
import android.content.Context
import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.Build
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.selbevia.origo.api.OrigoMobileKeysApi
import com.selbevia.origo.api.OrigoMobileKeysApiErrorCode
import com.selbevia.origo.api.sds.internal.SdsPreferences
import com.selbevia.origo.wallet.device.DeviceChecks
import com.selbevia.origo.ip.errors.OrigoInternalIPApiErrorCodes
import com.selbevia.origo.ip.helper.TokenStore
import com.selbevia.origo.ip.time.DateTimeUtil
import com.selbevia.origo.network.NetworkClient
import com.selbevia.origo.network.apiendpoint.AppNameEndpoint
import com.selbevia.origo.network.apiendpoint.ProvisioningEndpoint
import com.selbevia.origo.network.apiendpoint.ip.PassStatusEndpoint
import com.selbevia.origo.network.apiendpoint.ip.PushDataEndpoint
import com.selbevia.origo.network.apiendpoint.ip.ReaderPsnsEndpoint
import com.selbevia.origo.network.apiendpoint.ip.RevokePassEndpoint
import com.selbevia.origo.network.model.AppNameResponse
import com.selbevia.origo.network.model.PassStatusResponse
import com.selbevia.origo.network.model.PushDataResponse
import com.selbevia.origo.network.model.ReaderPsnsResponse
import com.selbevia.origo.network.model.RevokePassResponse
import com.selbevia.origo.provisioning.data.request.Capabilities
import com.selbevia.origo.provisioning.data.request.DeviceProperties
import com.selbevia.origo.provisioning.data.request.IdentityPositioning
import com.selbevia.origo.provisioning.data.request.OrigoSdkProperties
import com.selbevia.origo.provisioning.data.request.PositioningDataRequest
import com.selbevia.origo.provisioning.data.response.OrigoProvisionResponse
import com.selbevia.origo.wallet.checks.WalletChecks
import java.lang.reflect.Field
import java.lang.reflect.Method
import okhttp3.Response

// Every entry point first refreshes a runtime guard object that lives in a reflected static field.
class OrigoDataProvider {
  /**
   * Receives the PushDataResponse that handlePushDataResponse parses for pushData; when its status
   * check fails or there is no response, nothing is delivered.
   */
  interface ResultCallback { fun onResult(result: Any?) }

  /**
   * Result channel for isAppNameValid, provisionDevice and getReaderPsns; their handlers reach it
   * through Defaults.onResponse, which may null the result or blank the error before the call.
   */
  interface ResponseCallback {
    /**
     * statusCode is the API error code mapped from the HTTP status; result is the parsed body on
     * the success path and null on the error path; error is the transport text or an empty string.
     */
    fun onResponse(statusCode: OrigoMobileKeysApiErrorCode?, result: Any?, error: String?)

    // Delivers a response; mask bit 2 drops the result, the computed bit drops the error text.
    object Defaults {
      // Byte table read by decodeGuardField; it and its key are set by initGuardFieldBytes when
      // the object initialises.
      private var guardFieldBytes: ByteArray? = null
      private var guardFieldBytesKey = 0
      // Byte table read by decodeGuardName when onResponse has to fetch a fresh guard array
      // reflectively; set by initGuardNameBytes.
      private var guardNameBytes: ByteArray? = null
      private var guardNameBytesKey = 0
      // Step counters for onResponse; each update takes the other counter plus a constant modulo
      // 128, so both stay in 0..127.
      private var defaultsCounter = 0
      private var defaultsCounterAlt = 0

      // Runs once on first use of Defaults, so both name tables are set before onResponse can
      // decode from them; the counters start at 0 and 1.
      init {
        initGuardNameBytes()
        initGuardFieldBytes()
        defaultsCounter = 0
        defaultsCounterAlt = 1
      }

      // Refreshes the guard array in the same way as the provider's entry points, hashing mask
      // into slot 1, and then calls callback with code unchanged and with the result and error
      // filtered. The callback runs on the calling thread only after the refreshed array has been
      // written back to the field.
      @JvmStatic
      fun onResponse(callback: ResponseCallback, code: OrigoMobileKeysApiErrorCode, result: Any?, error: String?, mask: Int) {
        val zero = 2 % 2
        val flip = defaultsCounterAlt + 39
        defaultsCounter = flip % 128
        val parity = flip % 2
        // Looks up the cached Field under the shared id and resolves it only on a miss, using
        // numbers built from platform calls. Color.alpha(0) is 0, so offset is 961, and a thread
        // priority in -20..19 plus 20, shifted right by 6, is 0, so length is 19.
        var fieldRef = ReflectionCache.lookup(86474412)
        if (fieldRef == null) {
          val offset = 961 - Color.alpha(0)
          val length = ((android.os.Process.getThreadPriority(0) + 20) shr 6) + 19
          val timeout = ViewConfiguration.getGlobalActionKeyTimeout()
          val key = (timeout.compareTo(0L) - 1).toChar()
          val start: Byte = 0
          val count = start
          val name = arrayOfNulls<Any>(1)
          decodeGuardField(start.toShort(), count.toShort(), (count - 1).toByte().toInt(), name)
          fieldRef = ReflectionCache.resolve(offset, length, key, 872400752, false, name[0] as String, null)
        }
        // The handle is used as a static Field, so get(null) here and set(null, ...) below read
        // and write one value shared by every caller.
        val field = fieldRef as Field
        var delivered: Any? = null
        // A null value, such as before the field is first set, skips the expiry test and goes
        // straight to the reflective fallback.
        val state = field.get(null) as Array<Any?>?
        var clock = 0L
        var guard: Array<Any?>? = null
        run {
          if (state != null) {
            // Slot 0 of the stored array is a LongArray whose first entry is an expiry stamp. It
            // is compared with the Long returned by the first entry of MethodTable.methods, which
            // is invoked with no arguments.
            val expiry = (state[0] as LongArray)[0]
            clock = (MethodTable.methods[0] as Method).invoke(null) as Long
            if (expiry > clock) {
              // While the stamp is still ahead of the clock, no outside call is made: a fresh
              // two-slot array copies the stamp into slot 0 and keeps a hash of this call's input
              // in slot 1.
              val created = arrayOfNulls<Any>(2)
              val stamps = LongArray(1)
              created[0] = stamps
              val hashes = IntArray(1)
              created[1] = hashes
              stamps[0] = (state[0] as LongArray)[0]
              // Mixes the caller's mask with fixed constants and then applies one 32-bit xorshift
              // step with shifts 13, 17 and 5, so different masks produce different slot-1 hashes.
              val masked = (mask or 0x1a942337).inv()
              val mixed = (0x5e0a75e1 or masked) * -658 + 864526559 + (masked or 0x440a54c0) * 658 + 712760579
              val shifted = (mixed shl 13) xor mixed
              val folded = shifted xor (shifted ushr 17)
              hashes[0] = folded xor (folded shl 5)
              val next = defaultsCounterAlt + 109
              defaultsCounter = next % 128
              val nextParity = next % 2
              guard = created
              return@run
            }
          }
          // Fallback for an empty field or an expired stamp: a class name and a method name are
          // decoded from guardNameBytes, and that class's static method taking a single int is
          // invoked to produce a new guard array.
          val next = defaultsCounterAlt + 121
          defaultsCounter = next % 128
          val nextParity = next % 2
          try {
            val args = arrayOf<Any?>(712760579)
            val bs = guardNameBytes!!
            val first = bs[8]
            val second = first
            val className = arrayOfNulls<Any>(1)
            decodeGuardName((-first).toByte().toInt(), second, (second + 1).toByte(), className)
            val owner = Class.forName(className[0] as String)
            val third = bs[8]
            val fourth = (third + 1).toByte()
            val methodName = arrayOfNulls<Any>(1)
            decodeGuardName(fourth.toInt(), (fourth.toInt() or 0x1d).toByte(), (-third).toByte(), methodName)
            guard = owner.getMethod(methodName[0] as String, Int::class.javaPrimitiveType).invoke(null, *args) as Array<Any?>?
          } catch (e: Throwable) {
            val cause = e.cause
            if (cause != null) {
              throw cause
            }
            throw e
          }
          // On this path the clock value is taken from the new array's own stamp rather than from
          // the MethodTable call.
          clock = (guard!![0] as LongArray)[0]
        }
        // Moves the stamp to the clock plus 4910 before storing, so the next caller's expiry test
        // compares against that later value.
        val stamped = clock + 4910L
        (guard!![0] as LongArray)[0] = stamped
        // Resolves the same field id again from a different set of platform-derived numbers and
        // writes the refreshed array back, so the next entry point reads it.
        var storeRef = ReflectionCache.lookup(86474412)
        if (storeRef == null) {
          val offset = AndroidCharacter.getMirror('0').code + 913
          val length = View.resolveSizeAndState(0, 0, 0) + 19
          val elapsedCpuTime = android.os.Process.getElapsedCpuTime()
          val key = (1 - elapsedCpuTime.compareTo(0L)).toChar()
          val start: Byte = 0
          val count = start
          val name = arrayOfNulls<Any>(1)
          decodeGuardField(start.toShort(), count.toShort(), (count - 1).toByte().toInt(), name)
          storeRef = ReflectionCache.resolve(offset, length, key, 872400752, false, name[0] as String, null)
        }
        (storeRef as Field).set(null, guard)
        if ((mask and 2) == 0) {
          delivered = result
        }
        // Derives the bits tested against mask from the slot-1 hash through squares, signed shifts
        // and divisions. When the folded term in the divisor comes out as 1, the divisor is 181
        // and the tested bits are 6516 / 181 = 36, so mask 4 blanks the error while mask 2 keeps
        // it.
        val seedValue = (guard!![1] as IntArray)[0]
        val square = seedValue * seedValue
        val scaled = -(111638643 * seedValue)
        val sum = (square and scaled) + (square or scaled)
        val scaled2 = -(seedValue * 1323157625)
        val sum2 = (sum and scaled2) + (scaled2 or sum)
        val mixed = (sum2 and 0x4f6bb664) + (0x4f6bb664 or sum2)
        val high = mixed shr 21
        val highDiv = (((high or 0xfffff001.toInt()) shl 1) - (high xor 0xfffff001.toInt())) / 2048
        val highInc = ((highDiv or 1) shl 1) - (highDiv xor 1)
        val low = mixed shr 22
        val lowDiv = (((low or 0xfffff801.toInt()) shl 1) - (low xor 0xfffff801.toInt())) / 1024
        val folded = -(((lowDiv and 1) + (lowDiv or 1)) xor (((mixed or highInc) shl 1) - (highInc xor mixed)))
        val bumped = (folded and 9) + (folded or 9)
        val top = bumped shr 16
        val topDiv = (((top or 0xfffe0001.toInt()) shl 1) - (top xor 0xfffe0001.toInt())) / 65536
        val topInc = (topDiv xor 1) + ((topDiv and 1) shl 1)
        // When the computed bits meet the mask, the error becomes an empty string, not null;
        // otherwise it is the caller's error, which all shown callers pass as null together with
        // mask 4.
        val message: String?
        if ((mask and (6516 / ((-((topInc and 1) + (topInc or 1)) and bumped) * 181))) != 0) {
          val next = defaultsCounter + 125
          defaultsCounterAlt = next % 128
          val nextParity = next % 2
          message = ""
        } else {
          message = error
        }
        // Only result and error are filtered; code always reaches the callback unchanged.
        callback.onResponse(code, delivered, message)
      }

      // Builds a string from guardFieldBytes into result[0]. The first byte is 97 - 2*s, and each
      // later byte subtracts the table entry at the next position, starting at shift + 5. The
      // output holds 1 - 2*s1 bytes. The String(byte[], hibyte) constructor with high byte 0 turns
      // each byte into a char equal to its unsigned value.
      private fun decodeGuardField(s: Short, s1: Short, shift: Int, result: Array<Any?>) {
        val bs = guardFieldBytes
        var value = 97 - s * 2
        val doubled = s1 * 2
        var position = shift + 4
        val out = ByteArray(1 - doubled)
        val last = 0 - doubled
        var index = -1
        if (bs == null) {
          value = -value + position
          index = -1
        }
        while (true) {
          index++
          position++
          out[index] = value.toByte()
          if (index == last) {
            result[0] = java.lang.String(out, 0) as String
            return
          }
          value = -bs!![position] + value
        }
      }

      // Uses the same scheme over guardNameBytes: the length is 31 - 30*b2, the first byte is 97 +
      // 2*start, and each later byte subtracts the table entry at positions b1 + 5 onward. For
      // example, b2 = 0 gives 31 bytes and b2 = 1 gives a single byte.
      private fun decodeGuardName(start: Int, b1: Byte, b2: Byte, result: Array<Any?>) {
        val scaled = b2 * 30
        val bs = guardNameBytes
        var position = b1 + 4
        var value = start * 2 + 97
        val out = ByteArray(31 - scaled)
        val last = 30 - scaled
        var index = 0
        if (bs == null) {
          value = -value + position
        }
        while (true) {
          position++
          out[index] = value.toByte()
          if (index == last) {
            result[0] = java.lang.String(out, 0) as String
            return
          }
          index++
          value = -bs!![position] + value
        }
      }

      // Sets the field-name table and its key; called from the object's init before any decode.
      private fun initGuardFieldBytes() {
        guardFieldBytes = byteArrayOf()
        guardFieldBytesKey = 206
      }

      private fun initGuardNameBytes() {
        guardNameBytes = byteArrayOf()
        guardNameBytesKey = 222
      }
    }
  }

  /**
   * Outcome channel for revokePass. handleRevokeResponse reports ORIGO_NO_ERROR when the body
   * status marks the pass as revoked and an error code mapped from the HTTP status otherwise.
   */
  interface ErrorCallback { fun onError(errorResponse: OrigoMobileKeysApiErrorCode) }

  /**
   * Outcome channel for getPassStatus. One response can trigger more than one onInternalError
   * call, for example a clear-all-ingestion signal followed by a pass state.
   */
  interface InternalErrorCallback { fun onInternalError(errorCode: OrigoInternalIPApiErrorCodes) }

  /**
   * Set once in init. handleResponseCodeAndResult compares it with the token held by TokenStore
   * and saves it there when they differ.
   */
  private val token: String

  /**
   * Refreshes the guard array with the current time as hash input and 5021 as the stamp step, then
   * derives token from two decoded strings and the new slot-1 hash. Any exception from the
   * reflective fallback escapes the constructor, so construction fails and no provider is created.
   */
  init {
    var fieldRef = ReflectionCache.lookup(86474412)
    if (fieldRef == null) {
      // AudioTrack.getMaxVolume() returns 1.0f, whose sign is 1, so on a miss the lookup key is
      // char 0.
      val elapsedCpuTime = android.os.Process.getElapsedCpuTime()
      val offset = elapsedCpuTime.compareTo(0L) + 960
      val length = 19 - (android.os.Process.myTid() shr 22)
      val maxVolume = AudioTrack.getMaxVolume()
      val key = ((if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) - 1).toChar()
      val start: Byte = -1
      val count = (start + 1).toByte()
      val name = arrayOfNulls<Any>(1)
      decodeFieldName(start.toInt(), count.toShort(), count.toShort(), name)
      fieldRef = ReflectionCache.resolve(offset, length, key, 872400752, false, name[0] as String, null)
    }
    val state = (fieldRef as Field).get(null) as Array<Any?>?
    var clock = 0L
    var guard: Array<Any?>? = null
    run {
      if (state != null) {
        val expiry = (state[0] as LongArray)[0]
        clock = (MethodTable.methods[0] as Method).invoke(null) as Long
        if (expiry > clock) {
          val created = arrayOfNulls<Any>(2)
          val stamps = LongArray(1)
          created[0] = stamps
          created[1] = IntArray(1)
          stamps[0] = (state[0] as LongArray)[0]
          // The low 32 bits of the wall-clock time seed the slot-1 hash here, so its value depends
          // on the moment of construction.
          val seed = System.currentTimeMillis().toInt()
          val inverted = seed.inv()
          val mixed = 454159958 + ((0xd9d8b9be.toInt() or inverted).inv() or 0x390b33cc) * -90 +
            ((0xd9d8b9be.toInt() or seed).inv() or 0xc0d08832.toInt()) * -45 +
            ((seed or 0xc6f4cc33.toInt()).inv() or 0xd9d8b9be.toInt() or (inverted or 0x390b33cc).inv()) * 45 - 1439532088
          val shifted = mixed xor (mixed shl 13)
          val folded = shifted xor (shifted ushr 17)
          (created[1] as IntArray)[0] = folded xor (folded shl 5)
          guard = created
          return@run
        }
      }
      try {
        val args = arrayOf<Any?>(-1439532088)
        // getPackedPositionForChild(0, 0) sets the sign bit that marks a child position, so
        // compareTo gives -1 and the decoder offset is 127.
        val packedPosition = ExpandableListView.getPackedPositionForChild(0, 0)
        val offset = packedPosition.compareTo(0L) + 128
        val className = arrayOfNulls<Any>(1)
        decodeAlphabetString(offset, null, null, "", className)
        val owner = Class.forName((className[0] as String).intern())
        val bs = classNameBytes!!
        val first = bs[5]
        val third = (-bs[7]).toByte()
        val methodName = arrayOfNulls<Any>(1)
        decodeReflectionName(first.toInt(), (first - 1).toByte().toShort(), third, methodName)
        // The returned array must hold a LongArray in slot 0 and an IntArray in slot 1, because
        // both are read below without checks.
        guard = owner.getMethod(methodName[0] as String, Int::class.javaPrimitiveType).invoke(null, *args) as Array<Any?>?
      } catch (e: Throwable) {
        val cause = e.cause
        if (cause != null) {
          throw cause
        }
        throw e
      }
      clock = (guard!![0] as LongArray)[0]
    }
    val stamped = clock + 5021L
    (guard!![0] as LongArray)[0] = stamped
    var storeRef = ReflectionCache.lookup(86474412)
    if (storeRef == null) {
      val elapsedRealtime = SystemClock.elapsedRealtime()
      val offset = elapsedRealtime.compareTo(0L) + 960
      val length = (ViewConfiguration.getLongPressTimeout() shr 16) + 19
      val key = Color.blue(0).toChar()
      val start: Byte = -1
      val count = (start + 1).toByte()
      val name = arrayOfNulls<Any>(1)
      decodeFieldName(start.toInt(), count.toShort(), count.toShort(), name)
      storeRef = ReflectionCache.resolve(offset, length, key, 872400752, false, name[0] as String, null)
    }
    (storeRef as Field).set(null, guard)
    // Builds the token from a head produced by decryptString and a tail produced by
    // decodeAlphabetString; the two are joined and interned, and a suffix is kept.
    val maxVolume = AudioTrack.getMaxVolume()
    val shift = -1958046703 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1)
    val keyChar = (Color.green(0) + 37107).toChar()
    val head = arrayOfNulls<Any>(1)
    decryptString("", "", shift, keyChar, "", head)
    val headText = (head[0] as String).intern()
    // Packed position 0 is a group position, so getPackedPositionChild returns -1 and the tail
    // offset is 127.
    val tailOffset = ExpandableListView.getPackedPositionChild(0L) + 128
    val tail = arrayOfNulls<Any>(1)
    decodeAlphabetString(tailOffset, null, null, "", tail)
    val combined = headText + (tail[0] as String).intern()
    // Folds the slot-1 hash through mixed adds, signed shifts and divisions into one term; the
    // substring start is 14436 divided by 1604 times that term. When the term is 1, the start is 9
    // and the first nine characters of combined are dropped.
    val seedValue = (guard!![1] as IntArray)[0]
    val square = seedValue * seedValue
    val scaled = -(1694505450 * seedValue)
    val sum = ((square or scaled) shl 1) - (square xor scaled)
    val scaled2 = -(seedValue * 1933285642)
    val sum2 = (sum and scaled2) + (scaled2 or sum)
    val mixed = (sum2 xor 0xee640e24.toInt()) + ((0xee640e24.toInt() and sum2) shl 1)
    val high = ((mixed shr 18) - 32767) / 16384
    val highInc = ((high or 1) shl 1) - (high xor 1)
    val low = ((mixed shr 17) - 65535) / 32768
    val folded = -(((mixed xor highInc) + ((highInc and mixed) shl 1)) xor ((low and 1) + (low or 1))) + 3
    val top = folded shr 19
    val topDiv = ((top and 0x3ffe.inv()) + (top or 0xffffc001.toInt())) / 8192
    val topInc = ((topDiv or 1) shl 1) - (topDiv xor 1)
    token = combined.substring(14436 / ((folded and -((topInc xor 1) + ((topInc and 1) shl 1))) * 1604))
  }

  /**
   * Refreshes the guard array with this object's identity hash as hash input and 4908 as the stamp
   * step, then sends s to AppNameEndpoint with no extra headers. The outcome is delivered through
   * handleAppNameResponse from the lambda.
   */
  fun isAppNameValid(s: String, callback: ResponseCallback) {
    val zero = 2 % 2
    // Performs the same lookup-then-resolve of the shared field id as the constructor; the
    // fallback numbers come from different platform calls but reach ReflectionCache.resolve with
    // the same id argument.
    var fieldRef = ReflectionCache.lookup(86474412)
    if (fieldRef == null) {
      val offset = 961 - TextUtils.indexOf("", "", 0)
      val length = TextUtils.getCapsMode("", 0, 0) + 19
      val key = View.resolveSize(0, 0).toChar()
      val start: Byte = -1
      val count = (start + 1).toByte()
      val name = arrayOfNulls<Any>(1)
      decodeFieldName(start.toInt(), count.toShort(), count.toShort(), name)
      fieldRef = ReflectionCache.resolve(offset, length, key, 872400752, false, name[0] as String, null)
    }
    val state = (fieldRef as Field).get(null) as Array<Any?>?
    var clock = 0L
    var guard: Array<Any?>? = null
    run {
      if (state != null) {
        val flip = flowCounter + 7
        flowCounterAlt = flip % 128
        val valid: Boolean
        if (flip % 2 == 0) {
          val expiry = (state[0] as LongArray)[1]
          clock = (MethodTable.methods[0] as Method).invoke(null) as Long
          valid = expiry > clock
        } else {
          val expiry = (state[0] as LongArray)[0]
          clock = (MethodTable.methods[0] as Method).invoke(null) as Long
          valid = expiry > clock
        }
        if (valid) {
          val created = arrayOfNulls<Any>(2)
          val stamps = LongArray(1)
          created[0] = stamps
          created[1] = IntArray(1)
          stamps[0] = (state[0] as LongArray)[0]
          // This provider's identity hash seeds the slot-1 hash, which ties the refreshed value to
          // the instance making the call.
          val hash = System.identityHashCode(this)
          val inverted = hash.inv()
          val mixed = 1287583035 + ((0xf6ab5ef4.toInt() or hash).inv() or 0xaa2226fd.toInt()) * -318 +
            ((0xaa2226fd.toInt() or hash).inv() or (inverted or 0x5dddf90b).inv()) * 318 +
            ((hash or 0x5dddf90b).inv() or (0xab76a7ff.toInt() or inverted).inv()) * 318 + 1785847455
          val shifted = (mixed shl 13) xor mixed
          val folded = shifted xor (shifted ushr 17)
          (created[1] as IntArray)[0] = folded xor (folded shl 5)
          guard = created
          return@run
        }
      }
      val next = flowCounterAlt + 77
      flowCounter = next % 128
      val parity = next % 2
      try {
        // In the fallback, the class name comes from decryptString and the method name from
        // decodeReflectionName over classNameBytes; the method is invoked with this method's own
        // int constant.
        val args = arrayOf<Any?>(1785847455)
        val packedPosition = ExpandableListView.getPackedPositionForGroup(0)
        val shift = packedPosition.compareTo(0L)
        val keyChar = (View.resolveSize(0, 0) + 64803).toChar()
        val className = arrayOfNulls<Any>(1)
        decryptString("", "", shift, keyChar, "", className)
        val owner = Class.forName((className[0] as String).intern())
        val bs = classNameBytes!!
        val first = (bs[5] - 1).toByte()
        val third = (-bs[7]).toByte()
        val methodName = arrayOfNulls<Any>(1)
        decodeReflectionName(first.toInt(), first.toShort(), third, methodName)
        guard = owner.getMethod(methodName[0] as String, Int::class.javaPrimitiveType).invoke(null, *args) as Array<Any?>?
      } catch (e: Throwable) {
        val cause = e.cause
        if (cause != null) {
          throw cause
        }
        throw e
      }
      clock = (guard!![0] as LongArray)[0]
    }
    val stamped = clock + 4908L
    (guard!![0] as LongArray)[0] = stamped
    var storeRef = ReflectionCache.lookup(86474412)
    if (storeRef == null) {
      val packedPosition = ExpandableListView.getPackedPositionForGroup(0)
      val offset = 961 - packedPosition.compareTo(0L)
      val packedPosition2 = ExpandableListView.getPackedPositionForGroup(0)
      val length = packedPosition2.compareTo(0L) + 19
      val key = (TextUtils.lastIndexOf("", '0', 0) + 1).toChar()
      val start: Byte = -1
      val count = (start + 1).toByte()
      val name = arrayOfNulls<Any>(1)
      decodeFieldName(start.toInt(), count.toShort(), count.toShort(), name)
      storeRef = ReflectionCache.resolve(offset, length, key, 872400752, false, name[0] as String, null)
    }
    (storeRef as Field).set(null, guard)
    // The lambda captures this provider and the caller's callback and passes the status, response
    // and error text unchanged to handleAppNameResponse.
    NetworkClient.getInstance().execute(AppNameEndpoint(s)) { code: Int, response: Response?, error: String? ->
      handleAppNameResponse(callback, this, code, response, error)
    }
  }

  /**
   * Refreshes the guard array with a stamp step of 4968, gathers SDK, device and identity data
   * into a PositioningDataRequest, serialises it with Gson and posts it to ProvisioningEndpoint
   * with the one-header list from buildHeaders. appVersion and deviceVersion go into the request
   * unchanged; context is used only for the device and wallet checks.
   */
  fun provisionDevice(context: Context, appVersion: String, deviceVersion: String, callback: ResponseCallback) {
    val zero = 2 % 2
    var fieldRef = ReflectionCache.lookup(86474412)
    if (fieldRef == null) {
      // AndroidCharacter.getMirror('0') returns '0', code 48, so on a miss the lookup key is char
      // 0.
      val elapsedRealtime = SystemClock.elapsedRealtime()
      val offset = elapsedRealtime.compareTo(0L) + 960
      val length = 19 - TextUtils.getOffsetBefore("", 0)
      val key = (AndroidCharacter.getMirror('0').code - 48).toChar()
      val start: Byte = -1
      val count = (start + 1).toByte()
      val name = arrayOfNulls<Any>(1)
      decodeFieldName(start.toInt(), count.toShort(), count.toShort(), name)
      fieldRef = ReflectionCache.resolve(offset, length, key, 872400752, false, name[0] as String, null)
    }
    val state = (fieldRef as Field).get(null) as Array<Any?>?
    var clock = 0L
    var guard: Array<Any?>? = null
    run {
      if (state != null) {
        val flip = flowCounter + 57
        flowCounterAlt = flip % 128
        val valid: Boolean
        if (flip % 2 == 0) {
          val expiry = (state[1] as LongArray)[0]
          clock = (MethodTable.methods[0] as Method).invoke(null) as Long
          valid = expiry > clock
        } else {
          val expiry = (state[0] as LongArray)[0]
          clock = (MethodTable.methods[0] as Method).invoke(null) as Long
          valid = expiry > clock
        }
        if (valid) {
          val created = arrayOfNulls<Any>(2)
          val stamps = LongArray(1)
          created[0] = stamps
          created[1] = IntArray(1)
          stamps[0] = (state[0] as LongArray)[0]
          // The identity hash is masked with a constant before mixing; the mix then ends with the
          // same xorshift step used elsewhere.
          val masked = (System.identityHashCode(this) or 0x300a3426).inv()
          val mixed = -1069098721 + (0xd0d7ba18.toInt() or masked) * -220 + (masked or 0xc0d58a18.toInt()) * 220 - 446921620
          val shifted = (mixed shl 13) xor mixed
          val folded = shifted xor (shifted ushr 17)
          (created[1] as IntArray)[0] = folded xor (folded shl 5)
          guard = created
          return@run
        }
      }
      val next = flowCounter + 53
      flowCounterAlt = next % 128
      val parity = next % 2
      try {
        val args = arrayOf<Any?>(-2070961282)
        // Color.argb(0, 0, 0, 0) is 0, so the fallback decoder offset is 127.
        val offset = Color.argb(0, 0, 0, 0) + 127
        val className = arrayOfNulls<Any>(1)
        decodeAlphabetString(offset, null, null, "", className)
        val owner = Class.forName((className[0] as String).intern())
        val bs = classNameBytes!!
        val first = bs[9]
        val third = (-bs[7]).toByte()
        val methodName = arrayOfNulls<Any>(1)
        decodeReflectionName(first.toInt(), (first - 4).toByte().toShort(), third, methodName)
        guard = owner.getMethod(methodName[0] as String, Int::class.javaPrimitiveType).invoke(null, *args) as Array<Any?>?
      } catch (e: Throwable) {
        val cause = e.cause
        if (cause != null) {
          throw cause
        }
        throw e
      }
      clock = (guard!![0] as LongArray)[0]
    }
    val stamped = clock + 4968L
    (guard!![0] as LongArray)[0] = stamped
    var storeRef = ReflectionCache.lookup(86474412)
    if (storeRef == null) {
      val offset = 961 - TextUtils.getTrimmedLength("")
      val timeout = ViewConfiguration.getGlobalActionKeyTimeout()
      val length = 20 - timeout.compareTo(0L)
      val key = KeyEvent.getDeadChar(0, 0).toChar()
      val start: Byte = -1
      val count = (start + 1).toByte()
      val name = arrayOfNulls<Any>(1)
      decodeFieldName(start.toInt(), count.toShort(), count.toShort(), name)
      storeRef = ReflectionCache.resolve(offset, length, key, 872400752, false, name[0] as String, null)
    }
    (storeRef as Field).set(null, guard)
    // The SDK version read here goes into the request body; buildHeaders reads it again for its
    // single header.
    val origoVersion = OrigoMobileKeysApi.getInstance().getOrigoVersion()
    val sdkProperties = OrigoSdkProperties(origoVersion)
    // Each check runs against context at call time, and the results are fixed into Capabilities
    // for this request only.
    val deviceSupported = DeviceChecks.isSupported(context)
    val deviceAvailable = DeviceChecks.isAvailable(context)
    val walletSupported = WalletChecks.isSupported(context)
    val walletAvailable = WalletChecks.isAvailable(context)
    val walletAvailableAgain = WalletChecks.isAvailable(context)
    val capabilities = Capabilities(deviceSupported, deviceAvailable, walletSupported, walletAvailable, walletAvailableAgain)
    val platformShift = -1 - ImageFormat.getBitsPerPixel(0)
    val zoomTimeout = ViewConfiguration.getZoomControlsTimeout()
    val platformKey = (zoomTimeout.compareTo(0L) + 50839).toChar()
    val platformOut = arrayOfNulls<Any>(1)
    decryptString("", "", platformShift, platformKey, "", platformOut)
    val platform = (platformOut[0] as String).intern()
    // Manufacturer and model come directly from Build. The OS version is the numeric API level
    // written as a decimal string, not a release name.
    val manufacturer = Build.MANUFACTURER
    val model = Build.MODEL
    val osVersion = Build.VERSION.SDK_INT.toString()
    val deviceProperties = DeviceProperties(capabilities, platform, manufacturer, model, osVersion)
    // Both identity parts are decoded strings, one from the alphabet decoder and one from
    // decryptString; neither depends on the caller's arguments.
    val identityOffset = (ViewConfiguration.getScrollDefaultDelay() shr 16) + 127
    val identityOut = arrayOfNulls<Any>(1)
    decodeAlphabetString(identityOffset, null, null, "", identityOut)
    val identityFirst = (identityOut[0] as String).intern()
    val identityShift = TextUtils.indexOf("", "", 0, 0)
    val identityKey = (23904 - TextUtils.getTrimmedLength("")).toChar()
    val identityOut2 = arrayOfNulls<Any>(1)
    decryptString("", "", identityShift, identityKey, "", identityOut2)
    val identitySecond = (identityOut2[0] as String).intern()
    val identity = IdentityPositioning(identityFirst, identitySecond)
    val positioningDataRequest = PositioningDataRequest(appVersion, deviceVersion, sdkProperties, deviceProperties, identity)
    val client = NetworkClient.getInstance()
    // The endpoint receives the serialised JSON string, not the request object, so later changes
    // to the request do not reach the network.
    val json = createPositioningDataJsonString(positioningDataRequest)
    val headers: List<Pair<String, String>> = buildHeaders()
    // The response lambda forwards to onProvisionResult, which packs the five values into an array
    // for dispatch and passes the status code as the seed.
    client.execute(ProvisioningEndpoint(json, headers)) { code: Int, response: Response?, error: String? ->
      onProvisionResult(callback, this, code, response, error)
    }
  }

  /**
   * Refreshes the guard array with a stamp step of 4977 and requests the reader list for s,
   * attaching the header list built by dispatch; the outcome goes through onReaderPsnsResult.
   */
  fun getReaderPsns(s: String, callback: ResponseCallback) {
    val zero = 2 % 2
    var fieldRef = ReflectionCache.lookup(86474412)
    if (fieldRef == null) {
      val offset = (ViewConfiguration.getFadingEdgeLength() shr 16) + 961
      val length = (ViewConfiguration.getTouchSlop() shr 8) + 19
      val key = KeyEvent.getDeadChar(0, 0).toChar()
      val start: Byte = -1
      val count = (start + 1).toByte()
      val name = arrayOfNulls<Any>(1)
      decodeFieldName(start.toInt(), count.toShort(), count.toShort(), name)
      fieldRef = ReflectionCache.resolve(offset, length, key, 872400752, false, name[0] as String, null)
    }
    val state = (fieldRef as Field).get(null) as Array<Any?>?
    var clock = 0L
    var guard: Array<Any?>? = null
    run {
      if (state != null) {
        val expiry = (state[0] as LongArray)[0]
        clock = (MethodTable.methods[0] as Method).invoke(null) as Long
        if (expiry > clock) {
          val created = arrayOfNulls<Any>(2)
          val stamps = LongArray(1)
          created[0] = stamps
          created[1] = IntArray(1)
          stamps[0] = (state[0] as LongArray)[0]
          val hash = System.identityHashCode(this)
          val inverted = hash.inv()
          val partial = (0x5eb087a7 or inverted).inv()
          val mixed = 890720529 + ((0xa14f7858.toInt() or hash).inv() or (0x81f266 or inverted).inv() or partial) * -516 +
            ((hash or 0xff7f7dd9.toInt()).inv() or (0xfffe8fbf.toInt() or inverted).inv()) * 516 + (0x17040 or partial) * 516 -
            717701450
          val shifted = mixed xor (mixed shl 13)
          val folded = shifted xor (shifted ushr 17)
          (created[1] as IntArray)[0] = folded xor (folded shl 5)
          val next = flowCounter + 45
          flowCounterAlt = next % 128
          val parity = next % 2
          guard = created
          return@run
        }
      }
      val next = flowCounter + 81
      flowCounterAlt = next % 128
      val parity = next % 2
      try {
        val args = arrayOf<Any?>(-717701450)
        val shift = 1125458470 - (ViewConfiguration.getKeyRepeatDelay() shr 16)
        val keyChar = Drawable.resolveOpacity(0, 0).toChar()
        val className = arrayOfNulls<Any>(1)
        decryptString("", "", shift, keyChar, "", className)
        val owner = Class.forName((className[0] as String).intern())
        val bs = classNameBytes!!
        val first = (bs[5] - 1).toByte()
        val third = (-bs[7]).toByte()
        val methodName = arrayOfNulls<Any>(1)
        decodeReflectionName(first.toInt(), first.toShort(), third, methodName)
        guard = owner.getMethod(methodName[0] as String, Int::class.javaPrimitiveType).invoke(null, *args) as Array<Any?>?
      } catch (e: Throwable) {
        val cause = e.cause
        if (cause != null) {
          throw cause
        }
        throw e
      }
      clock = (guard!![0] as LongArray)[0]
    }
    val stamped = clock + 4977L
    (guard!![0] as LongArray)[0] = stamped
    var storeRef = ReflectionCache.lookup(86474412)
    if (storeRef == null) {
      val offset = 960 - TextUtils.lastIndexOf("", '0', 0)
      val length = 19 - View.resolveSizeAndState(0, 0, 0)
      val threadTime = SystemClock.currentThreadTimeMillis()
      val key = (threadTime.compareTo(-1L) - 1).toChar()
      val start: Byte = -1
      val count = (start + 1).toByte()
      val name = arrayOfNulls<Any>(1)
      decodeFieldName(start.toInt(), count.toShort(), count.toShort(), name)
      storeRef = ReflectionCache.resolve(offset, length, key, 872400752, false, name[0] as String, null)
    }
    (storeRef as Field).set(null, guard)
    // dispatch gets an empty array here, so the cast to a header list holds only when its selector
    // evaluates to 1; the handler branches index into os and need five entries.
    NetworkClient.getInstance().execute(
      ReaderPsnsEndpoint(s,
        dispatch(arrayOfNulls(0), -536986419, 536986420, System.currentTimeMillis().toInt()) as ArrayList<Pair<String, String>>)
    ) { code: Int, response: Response?, error: String? ->
      onReaderPsnsResult(callback, this, code, response, error)
    }
    val last = flowCounterAlt + 93
    flowCounter = last % 128
    if (last % 2 != 0) {
      throw NullPointerException()
    }
  }

  /**
   * Refreshes the guard array with a stamp step of 4981 and asks RevokePassEndpoint to revoke s,
   * using the same dispatch-built header list; the outcome reaches an ErrorCallback.
   */
  fun revokePass(s: String, callback: ErrorCallback) {
    val zero = 2 % 2
    val flip = flowCounter + 59
    flowCounterAlt = flip % 128
    val flipParity = flip % 2
    var fieldRef = ReflectionCache.lookup(86474412)
    if (fieldRef == null) {
      val offset = MotionEvent.axisFromString("") + 962
      val length = 18 - ExpandableListView.getPackedPositionChild(0L)
      val key = (ViewConfiguration.getTouchSlop() shr 8).toChar()
      val start: Byte = -1
      val count = (start + 1).toByte()
      val name = arrayOfNulls<Any>(1)
      decodeFieldName(start.toInt(), count.toShort(), count.toShort(), name)
      fieldRef = ReflectionCache.resolve(offset, length, key, 872400752, false, name[0] as String, null)
    }
    val state = (fieldRef as Field).get(null) as Array<Any?>?
    var clock = 0L
    var guard: Array<Any?>? = null
    run {
      if (state != null) {
        val next = flowCounter + 1
        flowCounterAlt = next % 128
        val valid: Boolean
        if (next % 2 == 0) {
          val expiry = (state[1] as LongArray)[0]
          clock = (MethodTable.methods[0] as Method).invoke(null) as Long
          valid = expiry > clock
        } else {
          val expiry = (state[0] as LongArray)[0]
          clock = (MethodTable.methods[0] as Method).invoke(null) as Long
          valid = expiry > clock
        }
        if (valid) {
          val created = arrayOfNulls<Any>(2)
          val stamps = LongArray(1)
          created[0] = stamps
          created[1] = IntArray(1)
          stamps[0] = (state[0] as LongArray)[0]
          val hash = System.identityHashCode(this)
          val mixed = 909882473 + ((0xa86add34.toInt() or hash).inv() or 0x79d5742) * -366 +
            ((hash or 0xafffdf76.toInt()).inv() or 0x85500) * 366 - 1316301712
          val shifted = (mixed shl 13) xor mixed
          val folded = shifted xor (shifted ushr 17)
          (created[1] as IntArray)[0] = folded xor (folded shl 5)
          guard = created
          return@run
        }
      }
      val next = flowCounter + 1
      flowCounterAlt = next % 128
      val parity = next % 2
      try {
        val args = arrayOf<Any?>(-1316301712)
        val minVolume = AudioTrack.getMinVolume()
        // AudioTrack.getMinVolume() returns 0.0f, so the sign term, and with it the decryptString
        // shift, is 0.
        val shift = if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1
        val keyChar = (KeyEvent.normalizeMetaState(0) + 28734).toChar()
        val className = arrayOfNulls<Any>(1)
        decryptString("", "", shift, keyChar, "", className)
        val owner = Class.forName((className[0] as String).intern())
        val bs = classNameBytes!!
        val first = bs[9]
        val third = (-bs[7]).toByte()
        val methodName = arrayOfNulls<Any>(1)
        decodeReflectionName(first.toInt(), (first - 4).toByte().toShort(), third, methodName)
        guard = owner.getMethod(methodName[0] as String, Int::class.javaPrimitiveType).invoke(null, *args) as Array<Any?>?
      } catch (e: Throwable) {
        val cause = e.cause
        if (cause != null) {
          throw cause
        }
        throw e
      }
      clock = (guard!![0] as LongArray)[0]
    }
    val stamped = clock + 4981L
    (guard!![0] as LongArray)[0] = stamped
    var storeRef = ReflectionCache.lookup(86474412)
    if (storeRef == null) {
      val offset = TextUtils.getOffsetBefore("", 0) + 961
      val length = 19 - ((android.os.Process.getThreadPriority(0) + 20) shr 6)
      val zoomTimeout = ViewConfiguration.getZoomControlsTimeout()
      val key = (zoomTimeout.compareTo(0L) - 1).toChar()
      val start: Byte = -1
      val count = (start + 1).toByte()
      val name = arrayOfNulls<Any>(1)
      decodeFieldName(start.toInt(), count.toShort(), count.toShort(), name)
      storeRef = ReflectionCache.resolve(offset, length, key, 872400752, false, name[0] as String, null)
    }
    (storeRef as Field).set(null, guard)
    NetworkClient.getInstance().execute(
      RevokePassEndpoint(s,
        dispatch(arrayOfNulls(0), -536986419, 536986420, System.currentTimeMillis().toInt()) as ArrayList<Pair<String, String>>)
    ) { code: Int, response: Response?, error: String? ->
      handleRevokeResponse(this, callback, code, response, error)
    }
  }

  /**
   * Refreshes the guard array with a stamp step of 4994 and queries PassStatusEndpoint for s.
   * handlePassStatusResponse checks the server time header first and only then interprets the
   * body.
   */
  fun getPassStatus(s: String, callback: InternalErrorCallback) {
    val zero = 2 % 2
    var fieldRef = ReflectionCache.lookup(86474412)
    if (fieldRef == null) {
      // The packed child position is negative, so offset becomes 961; a maximum fling velocity
      // below 65536 shifts to 0, leaving length 19 and key char 0.
      val packedPosition = ExpandableListView.getPackedPositionForChild(0, 0)
      val offset = packedPosition.compareTo(0L) + 962
      val length = (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 19
      val key = (ViewConfiguration.getMaximumFlingVelocity() shr 16).toChar()
      val start: Byte = -1
      val count = (start + 1).toByte()
      val name = arrayOfNulls<Any>(1)
      decodeFieldName(start.toInt(), count.toShort(), count.toShort(), name)
      fieldRef = ReflectionCache.resolve(offset, length, key, 872400752, false, name[0] as String, null)
    }
    val state = (fieldRef as Field).get(null) as Array<Any?>?
    var clock = 0L
    var guard: Array<Any?>? = null
    run {
      if (state != null) {
        val expiry = (state[0] as LongArray)[0]
        clock = (MethodTable.methods[0] as Method).invoke(null) as Long
        if (expiry > clock) {
          val created = arrayOfNulls<Any>(2)
          val stamps = LongArray(1)
          created[0] = stamps
          created[1] = IntArray(1)
          stamps[0] = (state[0] as LongArray)[0]
          val hash = System.identityHashCode(this)
          val inverted = hash.inv()
          val mixed = ((inverted or 0x5aea831b).inv() or ((0xfbb8090d.toInt() or inverted).inv() or 0x40574e0)) * -397 -
            928456936 + (hash or 0x5ead75e9) * 397 - 276158526
          val shifted = (mixed shl 13) xor mixed
          val folded = shifted xor (shifted ushr 17)
          (created[1] as IntArray)[0] = folded xor (folded shl 5)
          guard = created
          return@run
        }
      }
      val next = flowCounter + 121
      flowCounterAlt = next % 128
      val parity = next % 2
      try {
        val args = arrayOf<Any?>(-276158526)
        val bs = classNameBytes!!
        val first = bs[54]
        val third = (-bs[7]).toByte()
        val className = arrayOfNulls<Any>(1)
        decodeReflectionName(first.toInt(), 33.toShort(), third, className)
        val owner = Class.forName(className[0] as String)
        val methodFirst = (bs[5] - 1).toByte()
        val methodThird = (-bs[7]).toByte()
        val methodName = arrayOfNulls<Any>(1)
        decodeReflectionName(methodFirst.toInt(), methodFirst.toShort(), methodThird, methodName)
        guard = owner.getMethod(methodName[0] as String, Int::class.javaPrimitiveType).invoke(null, *args) as Array<Any?>?
      } catch (e: Throwable) {
        val cause = e.cause
        if (cause != null) {
          throw cause
        }
        throw e
      }
      clock = (guard!![0] as LongArray)[0]
      val after = flowCounter + 75
      flowCounterAlt = after % 128
      val afterParity = after % 2
    }
    val stamped = clock + 4994L
    (guard!![0] as LongArray)[0] = stamped
    var storeRef = ReflectionCache.lookup(86474412)
    if (storeRef == null) {
      val offset = ExpandableListView.getPackedPositionChild(0L) + 962
      val length = ExpandableListView.getPackedPositionChild(0L) + 20
      val key = Color.green(0).toChar()
      val start: Byte = -1
      val count = (start + 1).toByte()
      val name = arrayOfNulls<Any>(1)
      decodeFieldName(start.toInt(), count.toShort(), count.toShort(), name)
      storeRef = ReflectionCache.resolve(offset, length, key, 872400752, false, name[0] as String, null)
    }
    (storeRef as Field).set(null, guard)
    NetworkClient.getInstance().execute(
      PassStatusEndpoint(s,
        dispatch(arrayOfNulls(0), -536986419, 536986420, System.currentTimeMillis().toInt()) as ArrayList<Pair<String, String>>)
    ) { code: Int, response: Response?, error: String? ->
      handlePassStatusResponse(this, callback, code, response, error)
    }
    val last = flowCounter + 109
    flowCounterAlt = last % 128
    val lastParity = last % 2
  }

  /**
   * Turns a pass-status body into internal signals, but only for HTTP 200; any other status
   * reports nothing. Status 615 and 622 report PASS_REVOKED and stop, 607 and 620 go on to the
   * token check, and any other value returns without a signal.
   */
  private fun handleResponseCodeAndResult(statusCode: Int, result: PassStatusResponse, callback: InternalErrorCallback) {
    val zero = 2 % 2
    val flip = flowCounter + 109
    flowCounterAlt = flip % 128
    val parity = flip % 2
    if (statusCode == 200) {
      val status = result.status
      if (status != 607) {
        if (status == 615) {
          callback.onInternalError(OrigoInternalIPApiErrorCodes.ORIGO_INTERNAL_IP_PASS_REVOKED)
          return
        }
        if (status != 620) {
          if (status != 622) {
            return
          }
          callback.onInternalError(OrigoInternalIPApiErrorCodes.ORIGO_INTERNAL_IP_PASS_REVOKED)
          return
        }
      }
      // Before the token comparison, an empty token in TokenStore is reported as
      // CLEAR_ALL_INGESTION_DATA. Processing then continues, so another signal can follow in the
      // same response.
      clearIngestionIfEmpty(callback)
      // If the constructor's token equals the stored one, 607 reports PASS_ACTIVE and 620 reports
      // PASS_UPDATED. If they differ, the new token is saved first and PASS_UPDATED is reported
      // for either status. For example, 607 with a matching token gives only PASS_ACTIVE, while
      // 607 after the token changed rewrites TokenStore and gives PASS_UPDATED.
      val currentToken = this.token
      if (currentToken == (TokenStore.dispatch(arrayOfNulls(0), -1098310445, 1098310446,
          System.currentTimeMillis().toInt()) as String?)) {
        val current = result.status
        if (current != 607) {
          if (current == 620) {
            callback.onInternalError(OrigoInternalIPApiErrorCodes.ORIGO_INTERNAL_IP_PASS_UPDATED)
            return
          }
        } else {
          callback.onInternalError(OrigoInternalIPApiErrorCodes.ORIGO_INTERNAL_IP_PASS_ACTIVE)
        }
      } else {
        val next = flowCounterAlt + 3
        flowCounter = next % 128
        val nextParity = next % 2
        TokenStore.saveToken(this.token)
        callback.onInternalError(OrigoInternalIPApiErrorCodes.ORIGO_INTERNAL_IP_PASS_UPDATED)
      }
    }
  }

  /**
   * Refreshes the guard array with a stamp step of 4896 and posts sessionId to PushDataEndpoint
   * with the dispatch-built header list; any parsed body reaches a ResultCallback.
   */
  fun pushData(sessionId: String, callback: ResultCallback) {
    val zero = 2 % 2
    val flip = flowCounterAlt + 67
    flowCounter = flip % 128
    if (flip % 2 != 0) {
      var fieldRef = ReflectionCache.lookup(86474412)
      if (fieldRef == null) {
        val offset = View.MeasureSpec.makeMeasureSpec(0, 0) + 961
        val length = 19 - (ViewConfiguration.getMinimumFlingVelocity() shr 16)
        val key = (ExpandableListView.getPackedPositionChild(0L) + 1).toChar()
        val start: Byte = -1
        val count = (start + 1).toByte()
        val name = arrayOfNulls<Any>(1)
        decodeFieldName(start.toInt(), count.toShort(), count.toShort(), name)
        fieldRef = ReflectionCache.resolve(offset, length, key, 872400752, false, name[0] as String, null)
      }
      val state = (fieldRef as Field).get(null) as Array<Any?>?
      throw NullPointerException()
    }
    var fieldRef = ReflectionCache.lookup(86474412)
    if (fieldRef == null) {
      val offset = (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 961
      val length = TextUtils.indexOf("", "", 0) + 19
      val key = Color.green(0).toChar()
      val start: Byte = -1
      val count = (start + 1).toByte()
      val name = arrayOfNulls<Any>(1)
      decodeFieldName(start.toInt(), count.toShort(), count.toShort(), name)
      fieldRef = ReflectionCache.resolve(offset, length, key, 872400752, false, name[0] as String, null)
    }
    val state = (fieldRef as Field).get(null) as Array<Any?>?
    var clock = 0L
    var guard: Array<Any?>? = null
    run {
      if (state != null) {
        val expiry = (state[0] as LongArray)[0]
        clock = (MethodTable.methods[0] as Method).invoke(null) as Long
        if (expiry > clock) {
          val created = arrayOfNulls<Any>(2)
          val stamps = LongArray(1)
          created[0] = stamps
          created[1] = IntArray(1)
          stamps[0] = (state[0] as LongArray)[0]
          val hash = System.identityHashCode(this)
          val mixed = -452851073 + ((hash.inv() or 0xed3470bb.toInt()).inv() or 0x4c66eac9) * -235 +
            ((0xed3470bb.toInt() or hash).inv() or 0x4c66eac9) * -470 +
            ((hash or 0xed76fafb.toInt()).inv() or 0x4c246089) * 235 + 643808521
          val shifted = mixed xor (mixed shl 13)
          val folded = shifted xor (shifted ushr 17)
          (created[1] as IntArray)[0] = folded xor (folded shl 5)
          guard = created
          return@run
        }
      }
      try {
        val args = arrayOf<Any?>(643808521)
        // The fallback decodes both the owner class name and the method name from classNameBytes
        // with decodeReflectionName, using the bytes at indexes 54 and 26 as parameters.
        val bs = classNameBytes!!
        val first = bs[54]
        val second = (first.toInt() or 0x18).toByte()
        val className = arrayOfNulls<Any>(1)
        decodeReflectionName(first.toInt(), second.toShort(), second, className)
        val owner = Class.forName(className[0] as String)
        val methodFirst = bs[26]
        val methodSecond = (methodFirst - 3).toByte()
        val methodName = arrayOfNulls<Any>(1)
        decodeReflectionName(methodFirst.toInt(), methodSecond.toShort(), methodSecond, methodName)
        guard = owner.getMethod(methodName[0] as String, Int::class.javaPrimitiveType).invoke(null, *args) as Array<Any?>?
      } catch (e: Throwable) {
        val cause = e.cause
        if (cause != null) {
          throw cause
        }
        throw e
      }
      clock = (guard!![0] as LongArray)[0]
      val after = flowCounter + 63
      flowCounterAlt = after % 128
      val afterParity = after % 2
    }
    val stamped = clock + 4896L
    (guard!![0] as LongArray)[0] = stamped
    var storeRef = ReflectionCache.lookup(86474412)
    if (storeRef == null) {
      val offset = 961 - TextUtils.getOffsetAfter("", 0)
      val length = 19 - (ViewConfiguration.getWindowTouchSlop() shr 8)
      val threadTime = SystemClock.currentThreadTimeMillis()
      val key = (threadTime.compareTo(-1L) - 1).toChar()
      val start: Byte = -1
      val count = (start + 1).toByte()
      val name = arrayOfNulls<Any>(1)
      decodeFieldName(start.toInt(), count.toShort(), count.toShort(), name)
      storeRef = ReflectionCache.resolve(offset, length, key, 872400752, false, name[0] as String, null)
    }
    (storeRef as Field).set(null, guard)
    NetworkClient.getInstance().execute(
      PushDataEndpoint(sessionId,
        dispatch(arrayOfNulls(0), -536986419, 536986420, System.currentTimeMillis().toInt()) as ArrayList<Pair<String, String>>)
    ) { code: Int, response: Response?, error: String? ->
      handlePushDataResponse(callback, this, code, response, error)
    }
  }

  /**
   * Holds the decoding tables, step counters and XOR masks, plus the static handlers that the
   * request lambdas call. These fields are class-wide, so every provider instance reads and
   * updates the same counters.
   */
  companion object {
    /**
     * Byte tables and keys for decodeFieldName, decodeReflectionName and decodeMethodName, in that
     * order; the entry points also read classNameBytes directly to build decoder parameters.
     */
    private var fieldNameBytes: ByteArray? = null
    private var fieldNameBytesKey = 0
    private var classNameBytes: ByteArray? = null
    private var classNameBytesKey = 0
    private var methodNameBytes: ByteArray? = null
    private var methodNameBytesKey = 0
    /**
     * Step counters for decryptString and decodeAlphabetString; each update is the other counter
     * plus a constant modulo 128, which keeps both in 0..127.
     */
    private var decoderCounter = 0
    private var decoderCounterAlt = 0
    /**
     * Step counters shared by the entry points and handlers, kept in 0..127 in the same way.
     */
    private var flowCounter = 0
    private var flowCounterAlt = 0
    /**
     * Character table and key for decodeAlphabetString. The key goes to a reflected method whose
     * result is subtracted from every output char.
     */
    private var alphabet: CharArray? = null
    private var alphabetKey = 0
    /**
     * Mode flags for decodeAlphabetString: byte input is used whenever decodeFromBytes is true.
     * Only the companion init writes them, and it sets both to true.
     */
    private var decodeFromChars = false
    private var decodeFromBytes = false
    /**
     * Masks for decryptString's output step. Each is XORed there with the same 64-bit constant and
     * then narrowed, so only its low bits reach the char.
     */
    private var xorMaskLong = 0L
    private var xorMaskInt = 0
    private var xorMaskChar = '\u0000'

    /**
     * Runs on first use of the class and sets the method, class and field tables before the
     * counters, alphabet, flags and masks, ahead of any decoder or handler call.
     */
    init {
      initMethodNameBytes()
      decoderCounter = 0
      decoderCounterAlt = 1
      initClassNameBytes()
      initFieldNameBytes()
      flowCounter = 0
      flowCounterAlt = 1
      alphabet = charArrayOf()
      alphabetKey = 334568320
      decodeFromChars = true
      decodeFromBytes = true
      xorMaskLong = -368286582756139895L
      xorMaskInt = -481878903
      xorMaskChar = '\ub724'
    }

    // Routes to a response handler or a header builder, chosen from the two selector keys.
    @JvmStatic
    fun dispatch(os: Array<Any?>, key: Int, offset: Int, seed: Int): Any? {
      val notKey = key.inv()
      val notSeed = seed.inv()
      // The selector is a weighted sum of key, offset and bitwise combinations of key, offset and
      // seed, computed in wrapping 32-bit arithmetic; call sites pass the current time or the HTTP
      // status as seed.
      val selector = key * -563 + offset * 565 + ((offset.inv() or notSeed).inv() or notKey or (offset or seed).inv()) * -564 +
        (seed or (notKey or offset)).inv() * 1128 + ((key or offset).inv() or (notKey or notSeed).inv()) * 564
      // Selector 1 returns buildAppHeaders' list, 2 runs handleProvisionResponse, and any other
      // value runs handleReaderPsnsResponse. Both handlers read five slots of os and return null.
      return if (selector != 1) (if (selector != 2) handleReaderPsnsResponse(os) else handleProvisionResponse(os)) else buildAppHeaders(os)
    }

    /**
     * Decodes dataText into result[0] with a keyed stream. Working copies of the key and table
     * chars are changed by keyChar and shift, and each data char is XORed with a key char that
     * reflected helpers choose and rewrite as the cursor moves. Only the copies are changed, never
     * the input strings.
     */
    private fun decryptString(tableText: String?, keyText: String?, shift: Int, keyChar: Char, dataText: String?, result: Array<Any?>) {
      val zero = 2 % 2
      val flip = decoderCounterAlt + 41
      decoderCounter = flip % 128
      if (flip % 2 != 0) {
        throw NullPointerException()
      }
      // keyText, tableText and dataText all pass through !! below, so a null in any of them ends
      // in a NullPointerException.
      val data = dataText?.toCharArray()
      val keyChars: CharArray?
      if (keyText != null) {
        keyChars = keyText.toCharArray()
        val next = decoderCounterAlt + 15
        decoderCounter = next % 128
        val parity = next % 2
      } else {
        keyChars = null
      }
      val tableChars: CharArray?
      if (tableText != null) {
        val next = decoderCounterAlt + 35
        decoderCounter = next % 128
        if (next % 2 != 0) {
          tableText.toCharArray()
          throw NullPointerException()
        }
        tableChars = tableText.toCharArray()
      } else {
        tableChars = null
      }
      val cursor = StreamCipherState()
      val keyLength = keyChars!!.size
      val key = CharArray(keyLength)
      val tableLength = tableChars!!.size
      val table = CharArray(tableLength)
      System.arraycopy(keyChars, 0, key, 0, keyLength)
      System.arraycopy(tableChars, 0, table, 0, tableLength)
      // keyChar is XORed into the first key char and shift is added to table[2], so the key needs
      // at least one char and the table at least three. Shift goes through toChar, so only its low
      // 16 bits count; for example, 65537 adds 1.
      key[0] = (key[0].code xor keyChar.code).toChar()
      table[2] = (table[2].code + shift.toChar().code).toChar()
      val dataLength = data!!.size
      val out = CharArray(dataLength)
      cursor.index = 0
      // Produces one output char per data char. cursor.index is also the output position and is
      // advanced only at the end of the loop body.
      while (cursor.index < dataLength) {
        var tableIndex = 0
        var keyIndex = 0
        try {
          val args = arrayOf<Any?>(cursor)
          // Two reflected helpers, each taking the cursor as its only argument, return this step's
          // table index and key index. Lookups are cached by id, so each helper is resolved only
          // on a cache miss.
          var method = ReflectionCache.lookup(71185194)
          if (method == null) {
            val offset = 1000 - Color.alpha(0)
            val length = 19 - (ViewConfiguration.getWindowTouchSlop() shr 8)
            val lookupKey = TextUtils.getOffsetBefore("", 0).toChar()
            val seed: Byte = 0
            method = ReflectionCache.resolve(offset, length, lookupKey, 853969654, false,
              decodeMethodName(seed, (seed.toInt() or 0x2f).toByte().toShort(), seed.toInt()),
              arrayOf<Class<*>>(Any::class.java))
          }
          tableIndex = (method as Method).invoke(null, *args) as Int
          val args2 = arrayOf<Any?>(cursor)
          var method2 = ReflectionCache.lookup(-1480737049)
          if (method2 == null) {
            val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
            val offset = elapsedRealtimeNanos.compareTo(0L) + 282
            val length = 18 - (ViewConfiguration.getDoubleTapTimeout() shr 16)
            val lookupKey = Color.red(0).toChar()
            val seed: Byte = 0
            method2 = ReflectionCache.resolve(offset, length, lookupKey, -1855649989, false,
              decodeMethodName(seed, (seed.toInt() or 0x31).toByte().toShort(), seed.toInt()),
              arrayOf<Class<*>>(Any::class.java))
          }
          keyIndex = (method2 as Method).invoke(null, *args2) as Int
        } catch (e: Throwable) {
          val cause = e.cause
          if (cause != null) {
            throw cause
          }
          throw e
        }
        // A third helper updates the cursor from key[index mod 4] times 32718 and the table char
        // at tableIndex. The key cycles over its first four chars, so it needs at least four.
        val scrambled = key[cursor.index % 4].code * 32718
        val tableChar = table[tableIndex]
        try {
          val args = arrayOfNulls<Any>(3)
          args[2] = tableChar.code
          args[1] = scrambled
          args[0] = cursor
          var method = ReflectionCache.lookup(-637463068)
          if (method == null) {
            val offset = (android.os.Process.myTid() shr 22) + 377
            val length = TextUtils.indexOf("", '0', 0, 0) + 19
            val lookupKey = TextUtils.indexOf("", "", 0).toChar()
            val seed: Byte = 0
            method = ReflectionCache.resolve(offset, length, lookupKey, -321278920, false,
              decodeMethodName(seed, (seed.toInt() or 0x33).toByte().toShort(), seed.toInt()),
              arrayOf<Class<*>>(Any::class.java, Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!))
          }
          (method as Method).invoke(null, *args)
        } catch (e: Throwable) {
          val cause = e.cause
          if (cause != null) {
            throw cause
          }
          throw e
        }
        // A fourth helper combines key[keyIndex] times 32718 with the table char and returns the
        // replacement stored in table[keyIndex]; key[keyIndex] then takes the cursor's value, so
        // later steps see both changes.
        val scrambled2 = key[keyIndex].code * 32718
        val tableChar2 = table[tableIndex]
        var replaced = '\u0000'
        try {
          val args = arrayOfNulls<Any>(2)
          args[1] = tableChar2.code
          args[0] = scrambled2
          var method = ReflectionCache.lookup(-777083547)
          if (method == null) {
            val offset = 339 - View.getDefaultSize(0, 0)
            val zoomTimeout = ViewConfiguration.getZoomControlsTimeout()
            val length = 20 - zoomTimeout.compareTo(0L)
            val lookupKey = ((ViewConfiguration.getDoubleTapTimeout() shr 16) + 19653).toChar()
            val seed: Byte = 0
            method = ReflectionCache.resolve(offset, length, lookupKey, -411689799, false,
              decodeMethodName(seed, (seed.toInt() or 0x30).toByte().toShort(), seed.toInt()),
              arrayOf<Class<*>>(Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!))
          }
          replaced = (method as Method).invoke(null, *args) as Char
        } catch (e: Throwable) {
          val cause = e.cause
          if (cause != null) {
            throw cause
          }
          throw e
        }
        table[keyIndex] = replaced
        key[keyIndex] = cursor.value
        val position = cursor.index
        // The output is the data char XOR the updated key char XOR two masks, each first XORed
        // with the shared 64-bit constant. The int mask keeps 32 bits and the char mask 16 bits,
        // and the final char conversion keeps the low 16 bits of the result.
        val mixed = (data[cursor.index].code xor key[keyIndex].code).toLong() xor (xorMaskLong xor -0x51c6ab21cb8e377L)
        out[position] = ((xorMaskInt.toLong() xor -0x51c6ab21cb8e377L).toInt().toLong() xor mixed xor
          (xorMaskChar.code.toLong() xor -0x51c6ab21cb8e377L).toInt().toChar().code.toLong()).toInt().toChar()
        cursor.index++
      }
      // String(CharArray) takes each char as it is, with no charset involved.
      result[0] = String(out)
    }

    /**
     * Decodes bytes, chars or ints, chosen by the mode flags, into result[0] in reverse order.
     * Each input value, moved by offset, indexes the remapped alphabet, and the reflected shift
     * derived from alphabetKey is subtracted from the char found there.
     */
    private fun decodeAlphabetString(offset: Int, charsText: String?, ints: IntArray?, bytesText: String?, result: Array<Any?>) {
      val zero = 2 % 2
      val bytes = if (bytesText != null) (bytesText as java.lang.String).getBytes("") else null
      val chars = charsText?.toCharArray()
      val state = StreamCipherState()
      var table = alphabet
      // The alphabet is first remapped char by char through a reflected int-to-char method into a
      // new array, so the static table itself is never changed.
      if (table != null) {
        val length = table.size
        val mapped = CharArray(length)
        var index = 0
        while (index < length) {
          val flip = decoderCounter + 91
          decoderCounterAlt = flip % 128
          if (flip % 2 == 0) {
            val source = table[index]
            var mappedChar = '\u0000'
            try {
              val args = arrayOf<Any?>(source.code)
              var method = ReflectionCache.lookup(1407859033)
              if (method == null) {
                val lookupOffset = (ViewConfiguration.getTouchSlop() shr 8) + 208
                val lookupLength = (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 19
                val lookupKey = (TextUtils.indexOf("", '0', 0) + 1).toChar()
                val seed: Byte = 0
                val step = (seed + 3).toByte()
                method = ReflectionCache.resolve(lookupOffset, lookupLength, lookupKey, 1697808517, false,
                  decodeMethodName(seed, step.toShort(), (step - 3).toByte().toInt()),
                  arrayOf<Class<*>>(Int::class.javaPrimitiveType!!))
              }
              mappedChar = (method as Method).invoke(null, *args) as Char
            } catch (e: Throwable) {
              val cause = e.cause
              if (cause != null) {
                throw cause
              }
              throw e
            }
            mapped[index] = mappedChar
            index--
            continue
          }
          val source = table[index]
          var mappedChar = '\u0000'
          try {
            val args = arrayOf<Any?>(source.code)
            var method = ReflectionCache.lookup(1407859033)
            if (method == null) {
              val lookupOffset = 208 - View.MeasureSpec.getSize(0)
              val lookupLength = 19 - Color.alpha(0)
              val lookupKey = ((android.os.Process.getThreadPriority(0) + 20) shr 6).toChar()
              val seed: Byte = 0
              val step = (seed + 3).toByte()
              method = ReflectionCache.resolve(lookupOffset, lookupLength, lookupKey, 1697808517, false,
                decodeMethodName(seed, step.toShort(), (step - 3).toByte().toInt()),
                arrayOf<Class<*>>(Int::class.javaPrimitiveType!!))
            }
            mappedChar = (method as Method).invoke(null, *args) as Char
          } catch (e: Throwable) {
            val cause = e.cause
            if (cause != null) {
              throw cause
            }
            throw e
          }
          mapped[index] = mappedChar
          index++
        }
        table = mapped
      }
      // The shift subtracted from every output char comes from a reflected method applied to
      // alphabetKey.
      val keyValue = alphabetKey
      var shift = 0
      try {
        val args = arrayOf<Any?>(keyValue)
        var method = ReflectionCache.lookup(234821115)
        if (method == null) {
          val lookupOffset = TextUtils.getTrimmedLength("") + 1163
          val lookupLength = (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 20
          val lookupKey = (53157 - ExpandableListView.getPackedPositionGroup(0L)).toChar()
          val seed: Byte = 0
          method = ReflectionCache.resolve(lookupOffset, lookupLength, lookupKey, 992455719, false,
            decodeMethodName(seed, seed.toShort(), seed.toInt()),
            arrayOf<Class<*>>(Int::class.javaPrimitiveType!!))
        }
        shift = (method as Method).invoke(null, *args) as Int
      } catch (e: Throwable) {
        val cause = e.cause
        if (cause != null) {
          throw cause
        }
        throw e
      }
      // Byte input is handled further down when decodeFromBytes is set; otherwise chars are used
      // if decodeFromChars is set, and ints last.
      if (!decodeFromBytes) {
        if (decodeFromChars) {
          // Input is read from the end: out[i] comes from chars[size - 1 - i] minus offset, used
          // as an alphabet index. The loop has no increment of its own, so it ends only because
          // the reflected helper called with state advances state.index.
          state.size = chars!!.size
          val out = CharArray(state.size)
          state.index = 0
          while (state.index < state.size) {
            out[state.index] = (table!![chars[state.size - 1 - state.index].code - offset].code - shift).toChar()
            try {
              val args = arrayOfNulls<Any>(2)
              args[1] = state
              args[0] = state
              var method = ReflectionCache.lookup(-506134966)
              if (method == null) {
                val lookupOffset = Drawable.resolveOpacity(0, 0) + 189
                val lookupLength = 19 - (ViewConfiguration.getWindowTouchSlop() shr 8)
                val lookupKey = (ViewConfiguration.getEdgeSlop() shr 16).toChar()
                val seed: Byte = 0
                val step = (seed + 2).toByte()
                method = ReflectionCache.resolve(lookupOffset, lookupLength, lookupKey, -687061098, false,
                  decodeMethodName(seed, step.toShort(), (step - 2).toByte().toInt()),
                  arrayOf<Class<*>>(Any::class.java, Any::class.java))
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
          result[0] = String(out)
          return
        }
        var next = 0
        state.size = ints!!.size
        val out = CharArray(state.size)
        while (true) {
          state.index = next
          if (state.index >= state.size) {
            break
          }
          val flip = decoderCounterAlt + 91
          decoderCounter = flip % 128
          if (flip % 2 != 0) {
            out[state.index] = (table!![ints[(state.size % 0) shl state.index] / offset].code ushr shift).toChar()
            next = state.index shr 1
            continue
          }
          // Int input is reversed in the same way, with offset subtracted before indexing the
          // alphabet.
          out[state.index] = (table!![ints[state.size - 1 - state.index] - offset].code - shift).toChar()
          next = state.index + 1
        }
        result[0] = String(out)
        return
      }
      val flip = decoderCounter + 23
      decoderCounterAlt = flip % 128
      val parity = flip % 2
      // Byte input adds offset rather than subtracting it; with offset 127, a byte of -120 selects
      // alphabet entry 7. As on the char path, out[0] comes from the last byte, and only the
      // reflected helper advances state.index.
      state.size = bytes!!.size
      val out = CharArray(state.size)
      state.index = 0
      while (true) {
        if (state.index >= state.size) {
          result[0] = String(out)
          return
        }
        out[state.index] = (table!![bytes[state.size - 1 - state.index] + offset].code - shift).toChar()
        try {
          val args = arrayOfNulls<Any>(2)
          args[1] = state
          args[0] = state
          var method = ReflectionCache.lookup(-506134966)
          if (method == null) {
            val lookupOffset = MotionEvent.axisFromString("") + 190
            val threadTime = SystemClock.currentThreadTimeMillis()
            val lookupLength = threadTime.compareTo(-1L) + 18
            val lookupKey = (KeyEvent.getMaxKeyCode() shr 16).toChar()
            val seed: Byte = 0
            val step = (seed + 2).toByte()
            method = ReflectionCache.resolve(lookupOffset, lookupLength, lookupKey, -687061098, false,
              decodeMethodName(seed, step.toShort(), (step - 2).toByte().toInt()),
              arrayOf<Class<*>>(Any::class.java, Any::class.java))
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
    }

    /**
     * Maps the HTTP status with origoApiErrorCodeForIsAppNameValid on both paths. With a response,
     * the body is parsed into AppNameResponse and delivered with mask 4 and a null error; without
     * one, the error text goes out with mask 2 and no result.
     */
    private fun handleAppNameResponse(callback: ResponseCallback, provider: OrigoDataProvider, statusCode: Int, response: Response?, error: String?) {
      val zero = 2 % 2
      val flip = flowCounterAlt + 7
      flowCounter = flip % 128
      val parity = flip % 2
      if (response != null) {
        val code = OrigoMobileKeysApiErrorCode.origoApiErrorCodeForIsAppNameValid(statusCode)
        // body!! requires the response to carry a body, and string() consumes it, so the body
        // cannot be read a second time.
        val body = response.body!!
        val json = body.string()
        ResponseCallback.Defaults.onResponse(callback, code,
          GsonBuilder().serializeNulls().create().fromJson(json, AppNameResponse::class.java), null, 4)
        return
      }
      val code = OrigoMobileKeysApiErrorCode.origoApiErrorCodeForIsAppNameValid(statusCode)
      // error!! means a missing response must come with error text; a null here ends in a
      // NullPointerException before the callback runs.
      ResponseCallback.Defaults.onResponse(callback, code, null, error!!, 2)
      val next = flowCounter + 121
      flowCounterAlt = next % 128
      if (next % 2 == 0) {
        val crash = 58 / 0
      }
    }

    /**
     * Unpacks callback, provider, status, response and error from os in the order
     * onProvisionResult packs them. A created status with a response is parsed into
     * OrigoProvisionResponse and delivered with mask 4; any other status delivers the error text
     * with mask 2. Either way, the code comes from origoApiErrorCodeForRedeemIssuanceToken.
     */
    private fun handleProvisionResponse(os: Array<Any?>): Any? {
      val callback = os[0] as ResponseCallback
      val provider = os[1] as OrigoDataProvider
      // The status arrives boxed in the array, so it is read as a Number and converted back to
      // Int.
      val statusCode = (os[2] as Number).toInt()
      val response = os[3] as Response?
      val error = os[4] as String?
      val zero = 2 % 2
      val flip = flowCounter + 61
      flowCounterAlt = flip % 128
      val created = if (flip % 2 == 0) statusCode == 20128 else statusCode == 201
      if (created) {
        if (response != null) {
          val code = OrigoMobileKeysApiErrorCode.origoApiErrorCodeForRedeemIssuanceToken(statusCode)
          val body = response.body!!
          val json = body.string()
          ResponseCallback.Defaults.onResponse(callback, code,
            GsonBuilder().serializeNulls().create().fromJson(json, OrigoProvisionResponse::class.java), null, 4)
          return null
        }
      } else {
        val code = OrigoMobileKeysApiErrorCode.origoApiErrorCodeForRedeemIssuanceToken(statusCode)
        ResponseCallback.Defaults.onResponse(callback, code, null, error!!, 2)
        val next = flowCounterAlt + 83
        flowCounter = next % 128
        val parity = next % 2
      }
      val last = flowCounter + 97
      flowCounterAlt = last % 128
      if (last % 2 == 0) {
        throw NullPointerException()
      }
      return null
    }

    /**
     * Uses the same slot order as handleProvisionResponse. Any response, whatever its status, is
     * parsed into ReaderPsnsResponse and delivered with mask 4; only a missing response takes the
     * error path with mask 2. The code from origoApiErrorCodeForReaderPSNs is what lets the
     * callback tell success from failure.
     */
    private fun handleReaderPsnsResponse(os: Array<Any?>): Any? {
      val callback = os[0] as ResponseCallback
      val provider = os[1] as OrigoDataProvider
      val statusCode = (os[2] as Number).toInt()
      val response = os[3] as Response?
      val error = os[4] as String?
      val zero = 2 % 2
      val flip = flowCounter + 83
      flowCounterAlt = flip % 128
      if (flip % 2 == 0) {
        val crash = 28 / 0
      }
      if (response != null) {
        val code = OrigoMobileKeysApiErrorCode.origoApiErrorCodeForReaderPSNs(statusCode)
        val body = response.body!!
        val json = body.string()
        ResponseCallback.Defaults.onResponse(callback, code,
          GsonBuilder().serializeNulls().create().fromJson(json, ReaderPsnsResponse::class.java), null, 4)
        val next = flowCounter + 125
        flowCounterAlt = next % 128
        if (next % 2 == 0) {
          throw NullPointerException()
        }
        return null
      }
      val code = OrigoMobileKeysApiErrorCode.origoApiErrorCodeForReaderPSNs(statusCode)
      ResponseCallback.Defaults.onResponse(callback, code, null, error!!, 2)
      val next = flowCounter + 69
      flowCounterAlt = next % 128
      if (next % 2 == 0) {
        val crash = 81 / 0
      }
      return null
    }

    /**
     * Parses the body into RevokePassResponse. A body status of 615, the value
     * handleResponseCodeAndResult reports as PASS_REVOKED, counts as success and reports
     * ORIGO_NO_ERROR. Any other body status, or a missing response, reports the code mapped from
     * the HTTP status.
     */
    private fun handleRevokeResponse(provider: OrigoDataProvider, callback: ErrorCallback, statusCode: Int, response: Response?, error: String?) {
      val zero = 2 % 2
      val flip = flowCounterAlt + 69
      flowCounter = flip % 128
      val parity = flip % 2
      if (response != null) {
        val body = response.body!!
        val json = body.string()
        if (GsonBuilder().serializeNulls().create().fromJson(json, RevokePassResponse::class.java).status == 615) {
          val next = flowCounterAlt + 121
          flowCounter = next % 128
          if (next % 2 != 0) {
            callback.onError(OrigoMobileKeysApiErrorCode.ORIGO_NO_ERROR)
            val crash = 39 / 0
            return
          }
          callback.onError(OrigoMobileKeysApiErrorCode.ORIGO_NO_ERROR)
          return
        }
        val code = OrigoMobileKeysApiErrorCode.origoApiErrorCode(statusCode)
        callback.onError(code)
        val next = flowCounter + 13
        flowCounterAlt = next % 128
        if (next % 2 == 0) {
          throw NullPointerException()
        }
        return
      }
      val code = OrigoMobileKeysApiErrorCode.origoApiErrorCode(statusCode)
      callback.onError(code)
    }

    /**
     * With a response, the server time check runs first; if it reports a mismatch, the body is
     * never read. Otherwise the body becomes a PassStatusResponse for handleResponseCodeAndResult
     * on the provider that made the request.
     */
    private fun handlePassStatusResponse(provider: OrigoDataProvider, callback: InternalErrorCallback, statusCode: Int, response: Response?, error: String?) {
      val zero = 2 % 2
      if (response != null) {
        val flip = flowCounter + 101
        flowCounterAlt = flip % 128
        val parity = flip % 2
        if (getDateTimeFromResponseHeaders(response, callback)) {
          return
        }
        val body = response.body!!
        val json = body.string()
        provider.handleResponseCodeAndResult(statusCode,
          GsonBuilder().serializeNulls().create().fromJson(json, PassStatusResponse::class.java), callback)
        return
      }
      val codes: OrigoInternalIPApiErrorCodes
      // Without a response, a status of -1 reads a boolean preference: false gives NETWORK_ERROR
      // and ends here, otherwise the code falls through to INVALID_DATE_TIME.
      if (statusCode == -1) {
        val flip = flowCounterAlt + 1
        flowCounter = flip % 128
        if (flip % 2 != 0) {
          val offset = 45 shr (ViewConfiguration.getMaximumFlingVelocity() / 78)
          val key = arrayOfNulls<Any>(1)
          decodeAlphabetString(offset, null, null, "", key)
          if (!SdsPreferences.getBoolean((key[0] as String).intern(), true, 4)) {
            callback.onInternalError(OrigoInternalIPApiErrorCodes.ORIGO_INTERNAL_IP_NETWORK_ERROR)
            return
          }
        } else {
          val offset = 127 - (ViewConfiguration.getMaximumFlingVelocity() shr 16)
          val key = arrayOfNulls<Any>(1)
          decodeAlphabetString(offset, null, null, "", key)
          if (!SdsPreferences.getBoolean((key[0] as String).intern(), false, 2)) {
            callback.onInternalError(OrigoInternalIPApiErrorCodes.ORIGO_INTERNAL_IP_NETWORK_ERROR)
            return
          }
        }
        codes = OrigoInternalIPApiErrorCodes.ORIGO_INTERNAL_IP_INVALID_DATE_TIME
        val next = flowCounter + 123
        flowCounterAlt = next % 128
        val parity = next % 2
      } else {
        // Any other status without a response is reported as SERVER_ERROR.
        codes = OrigoInternalIPApiErrorCodes.ORIGO_INTERNAL_IP_SERVER_ERROR
      }
      callback.onInternalError(codes)
    }

    // Checks the server time header against the device clock within the stored tolerance.
    private fun getDateTimeFromResponseHeaders(response: Response, callback: InternalErrorCallback): Boolean {
      val zero = 2 % 2
      val flip = flowCounterAlt + 77
      flowCounter = flip % 128
      val parity = flip % 2
      // Scans every header and checks only those whose name matches the decoded name, ignoring
      // case as HTTP header names require. A header inside the tolerance clears the flag and the
      // scan continues, so a later matching header can still fail; the first failure returns true
      // at once.
      for (pair in response.headers) {
        val first = pair.first
        val shift = ViewConfiguration.getDoubleTapTimeout() shr 16
        val keyChar = (40316 - ExpandableListView.getPackedPositionChild(0L)).toChar()
        val headerName = arrayOfNulls<Any>(1)
        decryptString("", "", shift, keyChar, "", headerName)
        if (first.equals((headerName[0] as String).intern(), ignoreCase = true)) {
          // The header value is normalised by DateTimeUtil, parsed to milliseconds with a decoded
          // pattern, and compared with DateTimeUtil.now().
          val value = DateTimeUtil.normalize(pair.second)
          val packedPosition = ExpandableListView.getPackedPositionForGroup(0)
          val patternShift = packedPosition.compareTo(0L)
          val patternKey = ExpandableListView.getPackedPositionGroup(0L).toChar()
          val pattern = arrayOfNulls<Any>(1)
          decryptString("", "", patternShift, patternKey, "", pattern)
          val headerTime = DateTimeUtil.parseMillis(value, (pattern[0] as String).intern())
          val now = DateTimeUtil.now()
          val toleranceOffset = 127 - (ViewConfiguration.getDoubleTapTimeout() shr 16)
          val toleranceArgs = arrayOfNulls<Any>(2)
          val toleranceKey = arrayOfNulls<Any>(1)
          decodeAlphabetString(toleranceOffset, null, null, "", toleranceKey)
          toleranceArgs[0] = (toleranceKey[0] as String).intern()
          toleranceArgs[1] = 600000L
          // The tolerance in milliseconds comes from SdsPreferences.dispatch, with the decoded key
          // and 600000 in its argument array.
          val tolerance = SdsPreferences.dispatch(toleranceArgs, -2075702695, 2075702696,
            System.currentTimeMillis().toInt()) as Long
          // A header is accepted when headerTime - tolerance <= now <= headerTime + tolerance.
          // With a tolerance of 600000 and a headerTime of 1000000, now may run from 400000 to
          // 1600000, so 1700000 fails.
          val lower = headerTime - tolerance
          if (now <= tolerance + headerTime) {
            var counter = flowCounterAlt
            val check = counter + 115
            flowCounter = check % 128
            if (check % 2 != 0) {
              throw NullPointerException()
            }
            if (lower <= now) {
              counter += 83
              flowCounter = counter % 128
              val current = flowCounter
              val counterParity = counter % 2
              val next = current + 63
              flowCounterAlt = next % 128
              if (next % 2 == 0) {
                val quotient = 3 / 4
              }
              val flagOffset = (ViewConfiguration.getLongPressTimeout() shr 16) + 127
              val flagKey = arrayOfNulls<Any>(1)
              decodeAlphabetString(flagOffset, null, null, "", flagKey)
              SdsPreferences.putBoolean((flagKey[0] as String).intern(), false)
              continue
            }
          }
          // Outside the tolerance, the flag is set to true. An event text made of a decoded
          // prefix, the header time, a decoded separator and the device time goes to
          // handleIPInvalidDateTimeEvent, then INVALID_DATE_TIME is reported and true is returned.
          val minVolume = AudioTrack.getMinVolume()
          val flagOffset = (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1) + 127
          val flagKey = arrayOfNulls<Any>(1)
          decodeAlphabetString(flagOffset, null, null, "", flagKey)
          SdsPreferences.putBoolean((flagKey[0] as String).intern(), true)
          val api = OrigoMobileKeysApi.getInstance()
          val builder = StringBuilder(64)
          val prefixOffset = 126 - TextUtils.lastIndexOf("", '0', 0)
          val prefix = arrayOfNulls<Any>(1)
          decodeAlphabetString(prefixOffset, null, null, "", prefix)
          val withHeaderTime = builder.append((prefix[0] as String).intern()).append(headerTime)
          val separatorShift = -1654367998 - ExpandableListView.getPackedPositionType(0L)
          val separatorKey = (Color.blue(0) + 25741).toChar()
          val separator = arrayOfNulls<Any>(1)
          decryptString("", "", separatorShift, separatorKey, "", separator)
          api.handleIPInvalidDateTimeEvent(withHeaderTime.append((separator[0] as String).intern()).append(now).toString())
          callback.onInternalError(OrigoInternalIPApiErrorCodes.ORIGO_INTERNAL_IP_INVALID_DATE_TIME)
          return true
        }
      }
      // false means no matching header failed, including when there was no matching header at all,
      // so the caller goes on to parse the body.
      return false
    }

    /**
     * Reads the stored token through TokenStore.dispatch, which must return a non-null value
     * because of the !!, and reports CLEAR_ALL_INGESTION_DATA when the token is empty.
     */
    private fun clearIngestionIfEmpty(callback: InternalErrorCallback) {
      val zero = 2 % 2
      val flip = flowCounter + 31
      flowCounterAlt = flip % 128
      val parity = flip % 2
      var empty = 0
      val stored = (TokenStore.dispatch(arrayOfNulls(0), -1098310445, 1098310446,
        System.currentTimeMillis().toInt()) as String?)!!
      if (stored.length == 0) {
        val next = flowCounterAlt + 37
        flowCounter = next % 128
        val nextParity = next % 2
        empty = 1
      }
      if (empty == 1) {
        callback.onInternalError(OrigoInternalIPApiErrorCodes.ORIGO_INTERNAL_IP_CLEAR_ALL_INGESTION_DATA)
      }
      val last = flowCounter + 81
      flowCounterAlt = last % 128
      if (last % 2 == 0) {
        throw NullPointerException()
      }
    }

    /**
     * Delivers a parsed PushDataResponse only when the status check passes and a response is
     * present; otherwise it returns without calling callback.
     */
    private fun handlePushDataResponse(callback: ResultCallback, provider: OrigoDataProvider, statusCode: Int, response: Response?, error: String?) {
      val zero = 2 % 2
      val flip = flowCounter + 105
      flowCounterAlt = flip % 128
      if (flip % 2 == 0) {
        if (statusCode != 7372) {
          return
        }
      } else {
        if (statusCode != 200) {
          return
        }
      }
      if (response != null) {
        val body = response.body!!
        val json = body.string()
        callback.onResult(GsonBuilder().serializeNulls().create().fromJson(json, PushDataResponse::class.java))
        val next = flowCounterAlt + 73
        flowCounter = next % 128
        val parity = next % 2
      }
    }

    /**
     * Serialises the whole request with a default Gson, so field names and null handling follow
     * Gson defaults, which leave null fields out.
     */
    private fun createPositioningDataJsonString(request: PositioningDataRequest): String {
      val zero = 2 % 2
      val json = Gson().toJson(request).toString()
      val flip = flowCounter + 49
      flowCounterAlt = flip % 128
      if (flip % 2 == 0) {
        throw NullPointerException()
      }
      return json
    }

    /**
     * Returns a fresh one-entry list that pairs a decoded header name with the SDK version;
     * provisionDevice is its only caller.
     */
    private fun buildHeaders(): ArrayList<Pair<String, String>> {
      val zero = 2 % 2
      val list = ArrayList<Pair<String, String>>()
      val shift = ExpandableListView.getPackedPositionGroup(0L) + 536940684
      val keyChar = ExpandableListView.getPackedPositionType(0L).toChar()
      val name = arrayOfNulls<Any>(1)
      decryptString("", "", shift, keyChar, "", name)
      val headerName = (name[0] as String).intern()
      val origoVersion = OrigoMobileKeysApi.getInstance().getOrigoVersion()
      list.add(Pair(headerName, origoVersion))
      val flip = flowCounter + 13
      flowCounterAlt = flip % 128
      val parity = flip % 2
      return list
    }

    /**
     * Builds a fresh three-entry header list: the application id under a decoded name, then two
     * pairs whose names and values are both decoded. os is ignored, and the list is returned as
     * Any so dispatch can pass it through.
     */
    private fun buildAppHeaders(os: Array<Any?>): Any? {
      val zero = 2 % 2
      val collection = ArrayList<Pair<String, String>>()
      val appShift = TextUtils.indexOf("", "")
      val appKey = ((ViewConfiguration.getKeyRepeatDelay() shr 16) + 17925).toChar()
      val appName = arrayOfNulls<Any>(1)
      decryptString("", "", appShift, appKey, "", appName)
      val appHeader = (appName[0] as String).intern()
      val applicationId = OrigoMobileKeysApi.getInstance().getApplicationId()
      collection.add(Pair(appHeader, applicationId))
      // Thread priority plus 20, shifted right by 6, is 0, so only the constant remains in this
      // shift.
      val secondShift = ((android.os.Process.getThreadPriority(0) + 20) shr 6) - 164227652
      val secondKey = Color.argb(0, 0, 0, 0).toChar()
      val secondName = arrayOfNulls<Any>(1)
      decryptString("", "", secondShift, secondKey, "", secondName)
      val secondHeader = (secondName[0] as String).intern()
      val secondOffset = 127 - KeyEvent.normalizeMetaState(0)
      val secondValue = arrayOfNulls<Any>(1)
      decodeAlphabetString(secondOffset, null, null, "", secondValue)
      val secondText = (secondValue[0] as String).intern()
      collection.add(Pair(secondHeader, secondText))
      // getMaxVolume() is 1.0f, so thirdShift is 0, and convertQuartSecToDecDegrees(0) is 0.0, so
      // thirdKey is char 0.
      val maxVolume = AudioTrack.getMaxVolume()
      val thirdShift = (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) - 1
      val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
      val thirdKey = (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1).toChar()
      val thirdName = arrayOfNulls<Any>(1)
      decryptString("", "", thirdShift, thirdKey, "", thirdName)
      val thirdHeader = (thirdName[0] as String).intern()
      val thirdOffset = TextUtils.getOffsetBefore("", 0) + 127
      val thirdValue = arrayOfNulls<Any>(1)
      decodeAlphabetString(thirdOffset, null, null, "", thirdValue)
      val thirdText = (thirdValue[0] as String).intern()
      collection.add(Pair(thirdHeader, thirdText))
      val flip = flowCounter + 27
      flowCounterAlt = flip % 128
      if (flip % 2 == 0) {
        throw NullPointerException()
      }
      return collection
    }

    /**
     * Packs the lambda's values into the five-slot array the handlers expect, in handler slot
     * order, and passes the status code as the seed; the return value is discarded.
     */
    private fun onReaderPsnsResult(callback: ResponseCallback, provider: OrigoDataProvider, statusCode: Int, response: Response?, error: String?) {
      dispatch(arrayOf(callback, provider, statusCode, response, error), -775511559, 775511559, statusCode)
    }

    /**
     * Same packing as onReaderPsnsResult, with the key and offset pair used for the provisioning
     * result.
     */
    private fun onProvisionResult(callback: ResponseCallback, provider: OrigoDataProvider, statusCode: Int, response: Response?, error: String?) {
      dispatch(arrayOf(callback, provider, statusCode, response, error), -1073211056, 1073211058, statusCode)
    }

    /**
     * Makes the same dispatch call that the request sites make inline and types the result as a
     * header list.
     */
    private fun appHeaders(): ArrayList<Pair<String, String>> {
      return dispatch(arrayOfNulls(0), -536986419, 536986420, System.currentTimeMillis().toInt()) as ArrayList<Pair<String, String>>
    }

    /**
     * Returns 2*b1 + 1 bytes built from methodNameBytes. The first byte is s + 65, and each later
     * byte subtracts the table entry at the next position, starting at 4 - 2*shift.
     */
    private fun decodeMethodName(b1: Byte, s: Short, shift: Int): String {
      val bs = methodNameBytes
      var value = s + 65
      val size = b1 * 2 + 1
      var position = 3 - shift * 2
      val out = ByteArray(size)
      var index = 0
      if (bs == null) {
        value += -position
      }
      while (true) {
        position++
        out[index] = value.toByte()
        if (++index == size) {
          return java.lang.String(out, 0) as String
        }
        value += -bs!![position]
      }
    }

    /**
     * Sets fieldNameBytes and its key; the companion init calls it after the method and class
     * tables are set.
     */
    private fun initFieldNameBytes() {
      fieldNameBytes = byteArrayOf()
      fieldNameBytesKey = 63
    }

    private fun initClassNameBytes() {
      classNameBytes = byteArrayOf()
      classNameBytesKey = 80
    }

    private fun initMethodNameBytes() {
      methodNameBytes = byteArrayOf()
      methodNameBytesKey = 134
    }

    /**
     * Builds 2*s + 1 bytes from fieldNameBytes into result[0]. The first byte is 97 - 4*s1, and
     * each later byte adds, rather than subtracts, the table entry at the next position, starting
     * at start + 5. start only moves the read position; it does not change the first byte.
     */
    private fun decodeFieldName(start: Int, s: Short, s1: Short, result: Array<Any?>) {
      var position = start + 4
      val bs = fieldNameBytes
      val last = s * 2
      var value = 97 - s1 * 4
      val out = ByteArray(last + 1)
      var index = -1
      if (bs == null) {
        index = -1
        value = position + last
      }
      while (true) {
        index++
        out[index] = value.toByte()
        position++
        if (index == last) {
          result[0] = java.lang.String(out, 0) as String
          return
        }
        value = bs!![position] + value
      }
    }

    /**
     * Builds s + 1 bytes from classNameBytes into result[0]. The first byte is start + 97, and
     * each later byte is the previous one minus the table entry minus 1, reading upward from
     * position 63 - b1. The entry points use it for fallback method names and, in getPassStatus
     * and pushData, class names too.
     */
    private fun decodeReflectionName(start: Int, s: Short, b1: Byte, result: Array<Any?>) {
      val bs = classNameBytes
      var position = 62 - b1
      var value = start + 97
      val out = ByteArray(s + 1)
      var index = 0
      if (bs == null) {
        value = value + -position - 1
      }
      while (true) {
        position++
        out[index] = value.toByte()
        if (index == s.toInt()) {
          result[0] = java.lang.String(out, 0) as String
          return
        }
        val step = bs!![position]
        index++
        value = value + -step - 1
      }
    }
  }
}
