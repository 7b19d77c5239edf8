/*
 * Builds a POST endpoint whose first and fourth base-constructor arguments are strings produced
 * once at construction by getParameters. That function reads a shared record from a static field
 * resolved through ReflectionCache, either rebuilds it or fetches a new one, advances its stored
 * long by 4869 and writes it back, then decodes the two strings with decodeString. The
 * decodeLiteral helpers rebuild short names from the byte arrays held in the companion fields.
 * decodeString turns a mixed character buffer into text through two reflectively resolved static
 * methods. Reflection failures surface as their underlying cause rather than the wrapper.
 */
package com.selbevia.origo.network.apiendpoint

import com.guard.runtime.ByteMixer
import com.guard.runtime.reflect.MethodTable
import com.guard.runtime.reflect.ReflectionCache
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import java.lang.reflect.Field
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method

/**
 * POST endpoint implementation of OrigoApiEndpoint
 */
class PostApiEndpoint : OrigoApiEndpoint {
    @Throws(
        ClassNotFoundException::class,
        IllegalAccessException::class,
        NoSuchMethodException::class,
        InvocationTargetException::class
    )
    /**
     * Delegates to the private constructor so both array slots come from a single getParameters
     * call; any exception it raises propagates out of construction.
     */
    constructor(requestBody: List<Pair<String, String>>) : this(requestBody, getParameters())

    /**
     * PostApiEndpoint private constructor here (instead of just OrigoApiEndpoint constructor in secondary constructor)
     * allows us to guarantee getParameters is only executed once
     */
    private constructor(requestBody: List<Pair<String, String>>, parameters: Array<String>) : super(
        parameters[0],
        OrigoApiEndpoint.HttpMethod.POST,
        "",
        parameters[1],
        requestBody
    )

    companion object {
        // Byte source for decodeLiteralC, which adds each byte after the first to a running value.
        private var `decodeStringValueArray-2`: ByteArray? = byteArrayOf()
        private var `decodeStringValueStartIndex-2`: Int = 6
        // Read at each decodeString step, but only cycleState is ever written, so within this
        // class it keeps its initial 0.
        private var cycleBase: Int = 0
        private var cycleState: Int = 1
        // Byte source for decodeLiteralB, which subtracts each byte it reads; getParameters also
        // reads its element 8 to derive the call arguments.
        private var `decodeLiteralBValueArray-1`: ByteArray? = byteArrayOf()
        private var `decodeLiteralBValueStartIndex-1`: Int = 201
        // Byte source for decodeLiteralA, whose bytes are subtracted from a running value.
        private var `decodeLiteralAValueArray-0`: ByteArray? = byteArrayOf()
        private var `decodeLiteralAValueStartIndex-0`: Int = 151
        // Key for decodeString: it is XORed with a fixed constant before ByteMixer.mix and passed
        // unchanged to the per-character method.
        private var timeVar: Long = -770749487916488332L

        /**
         * Refreshes the shared record held in a static field and decodes the endpoint arguments
         * @return an Array containing the two decoded string arguments for OrigoApiEndpoint
         */
        private fun getParameters(): Array<String> {
            // The lookup id is cached, so later calls skip resolution; the second lookup below
            // uses the same id, resolve tag and decoded name, so both reach the same field.
            var recordField = ReflectionCache.lookup(86474412)
            if (recordField == null) {
                val nameIndex = TextUtils.lastIndexOf("", '0', 0) + 962
                val nameLength = TextUtils.indexOf("", '0', 0, 0) + 20
                val nameKey = (ViewConfiguration.getMaximumFlingVelocity() shr 16).toChar()
                val fieldName = arrayOfNulls<Any>(1)
                decodeLiteralA(0, 0, 0, fieldName)
                recordField = ReflectionCache.resolve(
                    nameIndex, nameLength, nameKey, 872400752, false, fieldName[0] as String, null
                )
            }
            // Reading with a null receiver requires a static field; a null value means no record
            // exists yet and leads to the fallback fetch below.
            val storedRecord = (recordField as Field).get(null) as Array<*>?
            var encresult: Array<Any?>? = null
            var value9 = 0L
            if (storedRecord != null) {
                val storedTime = (storedRecord[0] as LongArray)[0]
                // The stored long is compared with the value returned by the first MethodTable
                // entry; the record path is kept only when the stored value is strictly greater.
                value9 = (MethodTable.methods[0] as Method).invoke(null) as Long
                if (storedTime > value9) {
                    // Builds a new two-slot record, slot 0 a LongArray and slot 1 an IntArray,
                    // matching the layout the rest of the function casts to.
                    val fresh = arrayOfNulls<Any>(2)
                    val l4 = LongArray(1)
                    fresh[0] = l4
                    val i6 = IntArray(1)
                    fresh[1] = i6
                    l4[0] = (storedRecord[0] as LongArray)[0]
                    val now = System.currentTimeMillis().toInt()
                    // Mixes the low 32 bits of the wall-clock time with fixed masks; Int
                    // arithmetic wraps silently on overflow.
                    val seed = 1942653575 +
                            ((now.inv() or 0xefbffaf3.toInt()).inv() or (0x3bffffed or now).inv()) * -302 +
                            (0xefbffaf3.toInt() or now).inv() * -604 +
                            ((now or 0x2bbffae1).inv() or 0x88d80c1) * 302 - 1920531229
                    // xorshift step over the seed
                    val shifted = (seed shl 13) xor seed
                    // For a seed of 1, shifted is 8193, folded stays 8193 because 8193 ushr 17 is
                    // 0, and the stored value is 8193 xor 262176 = 270369.
                    val folded = shifted xor (shifted ushr 17)
                    i6[0] = folded xor (folded shl 5)
                    encresult = fresh
                }
            }
            // Reached when no record was stored or the stored long was not above the current
            // value; the record then comes from a static method invoked by reflection.
            if (encresult == null) {
                encresult = try {
                    val source = `decodeLiteralBValueArray-1`!!
                    val first = source[8]
                    val negated = (-first).toByte()
                    val className = arrayOfNulls<Any>(1)
                    // The class name and method name are both derived from source element 8 with
                    // different argument transforms.
                    decodeLiteralB(negated.toInt(), (negated - 1).toByte().toShort(), first, className)
                    val second = source[8]
                    val secondNegated = (-second).toByte()
                    val methodName = arrayOfNulls<Any>(1)
                    decodeLiteralB(
                        (second + 1).toByte().toInt(),
                        secondNegated.toShort(),
                        (secondNegated.toInt() or 0x1c).toByte(),
                        methodName
                    )
                    Class.forName(className[0] as String)
                        .getMethod(methodName[0] as String, Int::class.java)
                        .invoke(null, -1920531229) as Array<Any?>
                } catch (t: Throwable) {
                    // Unwraps InvocationTargetException so callers see the invoked method's own
                    // exception.
                    throw t.cause ?: t
                }
                // The fetched record's long becomes the base for the increment that follows.
                value9 = (encresult[0] as LongArray)[0]
            }
            (encresult[0] as LongArray)[0] = value9 + 4869L
            // The updated record is written back to the same field for the next call; for example,
            // if value9 is 1000, the stored long becomes 5869.
            var recordFieldAgain = ReflectionCache.lookup(86474412)
            if (recordFieldAgain == null) {
                val nameIndex = 961 - View.MeasureSpec.getSize(0)
                val complexToFloat = TypedValue.complexToFloat(0)
                val nameLength = (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1) + 19
                val nameKey = (ViewConfiguration.getEdgeSlop() shr 16).toChar()
                val fieldName = arrayOfNulls<Any>(1)
                decodeLiteralA(0, 0, 0, fieldName)
                recordFieldAgain = ReflectionCache.resolve(
                    nameIndex, nameLength, nameKey, 872400752, false, fieldName[0] as String, null
                )
            }
            (recordFieldAgain as Field).set(null, encresult)
            val first = arrayOfNulls<Any>(1)
            // Each call fills a one-slot holder; the two calls differ only in their variance
            // argument.
            decodeString("", -MotionEvent.axisFromString(""), first)
            val second = arrayOfNulls<Any>(1)
            decodeString("", 1 - TextUtils.indexOf("", "", 0), second)
            // Interning makes equal results share one instance.
            return arrayOf((first[0] as String).intern(), (second[0] as String).intern())
        }

        // Writes the decoded text into timeStamp[0]; the first four characters of the mixed buffer
        // act as a repeating key and are dropped from the result.
        private fun decodeString(encString: String?, variance: Int, timeStamp: Array<Any?>) {
            val step = cycleBase + 75
            cycleState = step % 128
            // With cycleBase at its initial 0, step is 75, which is odd, so the throw is not
            // taken.
            if (step % 2 == 0) {
                throw NullPointerException()
            }
            val chars = encString?.toCharArray()
            val decodeMixer = ByteMixer()
            val encRes = ByteMixer.mix(timeVar xor 0x31bb2edd57b8d1e1L, chars, variance)
            decodeMixer.index = 4
            while (decodeMixer.index < encRes.size) {
                decodeMixer.offset = decodeMixer.index - 4
                val position = decodeMixer.index
                // Each character from position 4 onward is XORed with key character index % 4; for
                // example, position 6 uses character 2.
                val mixed = (encRes[decodeMixer.index].code xor encRes[decodeMixer.index % 4].code).toLong()
                val offset = decodeMixer.offset.toLong()
                val key = timeVar
                try {
                    // The per-character method takes the XORed code, the offset into the payload
                    // and timeVar, and returns the replacement character stored at the same
                    // position.
                    var charMethod = ReflectionCache.lookup(77458398)
                    if (charMethod == null) {
                        val nameIndex = 83 - TextUtils.indexOf("", '0', 0)
                        val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                        charMethod = ReflectionCache.resolve(
                            nameIndex,
                            (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1) + 17,
                            (TextUtils.indexOf("", '0', 0) + 1).toChar(),
                            843403778, false, "",
                            arrayOf<Class<*>>(Long::class.java, Long::class.java, Long::class.java)
                        )
                    }
                    encRes[position] = (charMethod as Method).invoke(null, mixed, offset, key) as Char
                } catch (e: Throwable) {
                    // Unwraps the reflective wrapper so the resolved method's own exception
                    // reaches the caller.
                    throw e.cause ?: e
                }
                try {
                    var advanceMethod = ReflectionCache.lookup(2090716693)
                    if (advanceMethod == null) {
                        val nameIndex = 152 - TextUtils.indexOf("", "")
                        val nameLength = 18 - ExpandableListView.getPackedPositionChild(0L)
                        val nameKey = ((ViewConfiguration.getScrollBarSize() shr 8) + 47166).toChar()
                        advanceMethod = ReflectionCache.resolve(
                            nameIndex, nameLength, nameKey, 1246066633, false, decodeLiteralC(0, 0, 0),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    // the resolved method moves decodeMixer on to the next character
                    (advanceMethod as Method).invoke(null, decodeMixer, decodeMixer)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val next = cycleBase + 63
                cycleState = next % 128
            }
            // Skips the four key characters; a buffer of exactly four characters yields an empty
            // string.
            timeStamp[0] = String(encRes, 4, encRes.size - 4)
        }

        // Produces 1 - tag*4 bytes, starting at 118 - header*2 and adding one source byte per
        // further position; called with all zeros, it returns a single byte of value 118 without
        // reading the source.
        private fun decodeLiteralC(header: Int, read: Short, tag: Int): String {
            var base = 118 - header * 2
            val source = `decodeStringValueArray-2`
            val length = 1 - tag * 4
            var index = read * 2 + 4
            val out = ByteArray(length)
            var counter = 0
            if (source == null) {
                base = length + index
                index++
            }
            while (true) {
                out[counter] = base.toByte()
                counter++
                if (counter == length) {
                    return String(out, Charsets.ISO_8859_1)
                }
                base += source!![index]
                index++
            }
        }

        // Produces chrBytes*2+1 bytes, starting at 97 - seed*4 and subtracting one source byte per
        // further position; with all zeros, the output is the single byte 97 and the source is
        // never read.
        private fun decodeLiteralA(seed: Byte, chrBytes: Int, copy: Short, bytez: Array<Any?>) {
            var value = 97 - seed * 4
            val length = chrBytes * 2 + 1
            var index = copy * 3 + 4
            val source = `decodeLiteralAValueArray-0`
            val out = ByteArray(length)
            var count = 0
            if (source == null) {
                value = -value + length
                index++
            }
            while (true) {
                out[count] = value.toByte()
                count++
                if (count == length) {
                    bytez[0] = String(out, Charsets.ISO_8859_1)
                    return
                }
                value = -source!![index] + value
                index++
            }
        }

        // Output length is 31 - length*30, so length 0 gives 31 bytes and length 1 gives one; the
        // first byte is tempo*2+97, and because index advances before each read, the first byte
        // subtracted is source[pop+5].
        private fun decodeLiteralB(tempo: Int, length: Short, pop: Byte, encString: Array<Any?>) {
            var index = pop + 4
            val source = `decodeLiteralBValueArray-1`
            val scaled = length * 30
            var value = tempo * 2 + 97
            val out = ByteArray(31 - scaled)
            val last = 30 - scaled
            var position = -1
            if (source == null) {
                value = last - index
            }
            while (true) {
                position++
                out[position] = value.toByte()
                index++
                if (position == last) {
                    encString[0] = String(out, Charsets.ISO_8859_1)
                    return
                }
                value -= source!![index]
            }
        }
    }
}
