/*
 * Wraps a session and its secure element connection so that every delegated call first checks that
 * both are still open. execute, reSelect and selectionResult call ensureOpen and then pass
 * straight to the wrapped session. When the check fails, ensureOpen logs a decoded warning and
 * throws ApiException. close clears the local flag and then closes the session and then the
 * connection. The companion builds the logger and decodes text by calling methods fetched from
 * ReflectionCache by numeric id, falling back to resolve when the cache has no entry.
 */
package com.assaabloy.mobilekeys.api.internal.securesession

import com.guard.runtime.StreamCipherState
import com.guard.runtime.reflect.ReflectionCache
import com.assaabloy.mobilekeys.api.filelogger.Log4KeysLogger
import com.assaabloy.mobilekeys.api.internal.InternalErrorCode
import com.assaabloy.mobilekeys.api.internal.util.ApiException
import com.assaabloy.mobilekeys.api.secureelement.SecureElementConnection
import com.assaabloy.mobilekeys.api.session.SessionBase
import com.assaabloy.seos.access.Session
import com.assaabloy.seos.access.SessionException
import com.assaabloy.seos.access.SessionParameters
import com.assaabloy.seos.access.commands.Command
import com.assaabloy.seos.access.commands.CommandResult
import com.assaabloy.seos.access.domain.SelectionResult
import java.lang.reflect.Method

/**
 * Wraps a session and its secure element connection, refusing any use once the
 * session has been closed and closing both together.
 */
internal open class GuardedSession(
    private val connection: SecureElementConnection,
    private val session: Session,
) : SessionBase, Session {

    /**
     * Any exception from the wrapped session's execute reaches the caller unchanged.
     */
    override fun <T> execute(
        command: Command<T>,
    ): CommandResult<T> {
        ensureOpen()
        return session.execute(
            command,
        )
    }

    /**
     * SessionException comes only from the wrapped session; a closed wrapper throws ApiException
     * before the session is reached.
     */
    @Throws(SessionException::class)
    override fun reSelect(
        parameters: SessionParameters,
    ) {
        ensureOpen()
        session.reSelect(
            parameters,
        )
    }

    override fun selectionResult(
    ): SelectionResult {
        ensureOpen()
        return session.selectionResult(
        )
    }

    override fun close(
    ) {
        // The flag is cleared before either close call, so a second close does nothing. If
        // session.close throws, connection.close is not reached, and later calls do not retry it.
        if (open) {
            open = false
            session.close()
            connection.close()
        }
    }

    override fun isOpen(
    ): Boolean = isSessionOpen(
    )

    /**
     * Both conditions matter: the flag tracks this wrapper's close, while the session can also
     * report itself closed independently.
     */
    override fun isSessionOpen(
    ): Boolean = open && session.isOpen(
    )

    private fun ensureOpen() {
        if (!isSessionOpen()) {
            // The warning text is decoded at call time and interned, then logged before the
            // exception is thrown.
            logger.warn(decodeString(127, null, null, "").intern())
            throw ApiException(InternalErrorCode.API_SESSION_CLOSED)
        }
    }

    /**
     * Starts true and is set false only by close; nothing sets it back.
     */
    private var open = true

    companion object {
        // Seed bytes for the lookup names passed to the method resolver
        private val lookupBytes = ByteArray(0)

        private val lookupSeed = 6

        // Substitution table and key for the encoded strings
        private val cipherTable = CharArray(0)

        private val cipherKey = 1357866008

        private val useCharInput = true

        private val useByteInput = true

        /**
         * Built once when the companion initializes: a method is found by id, resolved if not
         * cached, and invoked statically with GuardedSession's class to obtain the logger.
         */
        private val logger: Log4KeysLogger = try {
            val method = ReflectionCache.lookup(1473855045)
                ?: ReflectionCache.resolve(750, '\u0000', 42, -1384348267, false, "",
                    arrayOf<Class<*>>(Class::class.java))
            (method as Method).invoke(null, GuardedSession::class.java) as Log4KeysLogger
        } catch (e: Throwable) {
            // Rethrowing the cause surfaces the error raised inside the invoked method instead of
            // the reflective wrapper. A failure here fails class initialization.
            throw e.cause ?: e
        }

        /**
         * Decodes a string through the substitution table, reading the input in reverse
         * from the byte, char or code form depending on the configured mode.
         */
        private fun decodeString(offset: Int, codes: IntArray?, chars: String?, bytes: String?): String {
            // ISO_8859_1 maps each char to exactly one byte.
            val byteInput = bytes?.toByteArray(Charsets.ISO_8859_1)
            val charInput = chars?.toCharArray()
            // The cursor carries the index and length, and the byte and char loops hand it to a
            // resolved method each step.
            val cursor = StreamCipherState()
            var table = cipherTable
            try {
                // Each table entry is passed by code through a resolved method. The result
                // replaces table only for this call; cipherTable itself is left unchanged.
                val decodedTable = CharArray(table.size)
                for (index in table.indices) {
                    val method = ReflectionCache.lookup(260993053)
                        ?: ReflectionCache.resolve(886, '\u0000', 17, -181679155, false, "",
                            arrayOf<Class<*>>(Integer.TYPE))
                    decodedTable[index] = (method as Method).invoke(null, table[index].code) as Char
                }
                table = decodedTable

                val keyMethod = ReflectionCache.lookup(-541326406)
                    ?: ReflectionCache.resolve(2055, '\u0000', 20, 622442602, false,
                        decodeLookupName(0, 0, 0), arrayOf<Class<*>>(Integer.TYPE))
                // The subtracted key is derived by invoking a resolved method on cipherKey rather
                // than by using cipherKey directly.
                val key = (keyMethod as Method).invoke(null, cipherKey) as Int

                // Byte input is checked first, then char input, then the code array, and the first
                // enabled branch returns.
                if (useByteInput) {
                    cursor.length = byteInput!!.size
                    val result = CharArray(cursor.length)
                    cursor.index = 0
                    while (cursor.index < cursor.length) {
                        // Input is read back to front: with length 3, output position 0 takes
                        // input element 2. A byte of 5 with offset 127 selects table[132].
                        result[cursor.index] = table[byteInput[cursor.length - 1 - cursor.index] + offset] - key
                        // The resolved method advances the cursor
                        val advance = ReflectionCache.lookup(-1819948553)
                            ?: ReflectionCache.resolve(1316, '\u0000', 19, 1763734055, false,
                                decodeLookupName(0, 1, 0), arrayOf<Class<*>>(Any::class.java, Any::class.java))
                        (advance as Method).invoke(null, cursor, cursor)
                    }
                    return String(result)
                }

                if (useCharInput) {
                    cursor.length = charInput!!.size
                    val result = CharArray(cursor.length)
                    cursor.index = 0
                    while (cursor.index < cursor.length) {
                        // Unlike the byte branch, the char branch subtracts offset from the input
                        // value.
                        result[cursor.index] = table[charInput[cursor.length - 1 - cursor.index].code - offset] - key
                        // The resolved method advances the cursor
                        val advance = ReflectionCache.lookup(-1819948553)
                            ?: ReflectionCache.resolve(1316, '\u0000', 19, 1763734055, false,
                                decodeLookupName(0, 1, 0), arrayOf<Class<*>>(Any::class.java, Any::class.java))
                        (advance as Method).invoke(null, cursor, cursor)
                    }
                    return String(result)
                }

                cursor.length = codes!!.size
                val result = CharArray(cursor.length)
                cursor.index = 0
                while (cursor.index < cursor.length) {
                    // Here the index is advanced directly instead of through a resolved method.
                    result[cursor.index] = table[codes[cursor.length - 1 - cursor.index] - offset] - key
                    cursor.index++
                }
                return String(result)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }

        /** Builds a lookup name from the seed bytes. */
        private fun decodeLookupName(b: Byte, s: Short, i: Int): String {
            // The output length is 1 - 3b, so b = 0 writes the starting value once and returns at
            // index 0 without reading the seed bytes.
            val count = b * 3
            var value = 122 - s * 52
            var position = i * 2 + 4
            val source = lookupBytes
            val out = ByteArray(1 - count)
            val last = 0 - count
            var index = 0
            while (true) {
                out[index] = value.toByte()
                if (index == last) {
                    return String(out, Charsets.ISO_8859_1)
                }
                index++
                value -= source[position]
                position++
            }
        }
    }
}
