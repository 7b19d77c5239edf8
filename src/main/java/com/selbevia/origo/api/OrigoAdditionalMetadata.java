package com.selbevia.origo.api;

import com.assaabloy.seos.access.internal.util.HexUtils;

/** Extra data a reader sends along with a scan. */
public final class OrigoAdditionalMetadata {
    private OrigoAdditionalMetadata() {
    }

    /** The bytes as hex, or an empty string where there are none. */
    public static String bytesToHexString(byte[] bytes) {
        return bytes == null ? "" : HexUtils.toHex(bytes);
    }
}
