/*
 * Decodes one BER-TLV object from the array and hands it to the first of its two parsers, Oid then
 * SeosHotp, that accepts it. Each call reads on from where the last one stopped.
 */
package com.assaabloy.seos.access.domain;

import java.util.Arrays;

import com.assaabloy.seos.access.util.SeosException;

/** Reads BER-TLV encoded Seos objects, each built by the first parser that accepts its tag. */
public final class SeosInputStream {
    private static final Parsable[] PARSERS = {new Oid.Parser(), new SeosHotp.Parser()};
    private final byte[] encoded;
    private int position;

    public SeosInputStream(byte[] encoded) {
        this.encoded = encoded;
    }

    public SeosObject readObject() {
        int tag = encoded[position++] & 0xff;
        // All five low bits set mark a two-byte tag, so 5F then 10 yields 0x5F10.
        if ((tag & 0x1f) == 0x1f) {
            tag = (tag << 8) | (encoded[position++] & 0xff);
        }
        int length = encoded[position++] & 0xff;
        // The low bits give the count of length bytes that follow: 82 01 00 gives 256.
        if (length > 0x80) {
            int count = length & 0x7f;
            length = 0;
            for (int i = 0; i < count; i++) {
                length = (length << 8) | (encoded[position++] & 0xff);
            }
        }
        byte[] value = Arrays.copyOfRange(encoded, position, position + length);
        position += length;
        SeosTag seosTag = new SeosTag(tag);
        for (Parsable parser : PARSERS) {
            if (parser.canParse(seosTag, null, value)) {
                return parser.parse(seosTag, null, value);
            }
        }
        // No parent tag is passed, so parsers see each object as top level; a tag neither accepts
        // throws SeosException.
        throw new SeosException("no parser for tag " + seosTag.toHexString());
    }
}
