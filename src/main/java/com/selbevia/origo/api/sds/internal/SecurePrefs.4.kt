package com.selbevia.origo.api.sds.internal

class SecurePrefs {

    companion object {
        // Byte tables and offsets of the outer class; they are filled and read elsewhere in the class.
        private var auxiliaryTable: ByteArray? = null
        private var primaryTable: ByteArray? = null
        private var primaryOffset = 0
        private var auxiliaryOffset = 0
    }

    class Accessor {
        companion object {
            // Byte tables and offsets set by the init helpers below.
            private var secondTable: ByteArray? = null
            private var encodedData: ByteArray? = null
            private var firstOffset = 0
            private var secondOffset = 0

            internal fun initFirst() {
                encodedData = byteArrayOf()
                firstOffset = 152
            }

            internal fun initSecond() {
                secondTable = byteArrayOf()
                secondOffset = 248
            }

            // Throws the given throwable unchanged; the return type only lets callers write "throw rethrow(e)".
            @Suppress("UNCHECKED_CAST")
            private fun <T : Throwable> rethrow(thrown: Throwable): RuntimeException {
                throw thrown as T
            }
        }
    }
}
