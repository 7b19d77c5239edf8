/*
 * Holds an array of byte chunks and one payload array, each passed through ArrayUtils.copy on the
 * way in and out; the two checks return false when their value is null or empty.
 */
package com.assaabloy.mobilekeys.api.internal.apdu;

import com.assaabloy.seos.access.internal.util.ArrayUtils;

final class Credentials {

    private byte[][] chunks = new byte[0][0];
    private byte[] payload = new byte[0];

    Credentials(byte[][] chunks, byte[] payload) {
        this.chunks = ArrayUtils.copy(chunks);
        this.payload = ArrayUtils.copy(payload);
    }

    final boolean hasChunks() {
        return chunks != null && chunks.length > 0;
    }

    final byte[][] getChunks() {
        return ArrayUtils.copy(chunks);
    }

    final boolean checkPayload() {
        return payload != null && payload.length > 0;
    }

    final byte[] getPayload() {
        return ArrayUtils.copy(payload);
    }
}
