package com.assaabloy.seos.access.internal.tlv;

import java.util.Arrays;

import com.assaabloy.seos.access.internal.util.FluentOutputStream;

/** A BER-TLV data object with an empty value, and the parser of TLV sequences. */
public final class ClientFactory {
    /** ISO 7816-4 dynamic authentication template. */
    public static final int TAG = 0x7C;

    private final int tag;

    public ClientFactory(int tag) {
        this.tag = tag;
    }

    /** The tag followed by a zero length. */
    public byte[] encode() {
        FluentOutputStream out = new FluentOutputStream();
        if (tag > 0xff) {
            out.write((byte) (tag >> 8));
        }
        return out.write((byte) tag).writeLength(0).toByteArray();
    }

    /** Splits {@code data} into its top-level TLV objects. */
    public static TagMap parse(byte[] data) {
        TagMap map = new TagMap();
        int position = 0;
        while (position < data.length) {
            int tag = data[position++] & 0xff;
            if ((tag & 0x1f) == 0x1f) {
                tag = (tag << 8) | (data[position++] & 0xff);
            }
            int length = data[position++] & 0xff;
            if (length > 0x80) {
                int count = length & 0x7f;
                length = 0;
                for (int i = 0; i < count; i++) {
                    length = (length << 8) | (data[position++] & 0xff);
                }
            }
            map.put(tag, Arrays.copyOfRange(data, position, position + length));
            position += length;
        }
        return map;
    }
}
