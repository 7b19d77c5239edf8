/*
 * Shared base for writable Seos objects. It keeps its own copy of the value, hands out copies, and
 * builds the TLV that PUT DATA sends. Equality covers only class, tag and value, so objects that
 * differ only in writeEmpty or priority compare equal.
 */
package com.assaabloy.seos.access.domain;

import java.util.Arrays;

import com.assaabloy.seos.access.internal.util.ArrayUtils;
import com.assaabloy.seos.access.internal.util.FluentOutputStream;
import com.assaabloy.seos.access.internal.util.HexUtils;

/** A writable Seos object: tag, value, whether an empty value is written, and its request priority. */
public abstract class WritableSeosObjectBase implements WritableSeosObject {
    private final SeosTag seosTag;
    private final byte[] data;
    private final boolean writeEmpty;
    private final AmrObjectPriority amrObjectPriority;

    protected WritableSeosObjectBase(SeosTag seosTag, byte[] data, boolean writeEmpty, AmrObjectPriority amrObjectPriority) {
        this.seosTag = seosTag;
        // A null value stays null rather than becoming an empty array, since ArrayUtils.copy
        // returns null for null.
        this.data = ArrayUtils.copy(data);
        this.writeEmpty = writeEmpty;
        this.amrObjectPriority = amrObjectPriority;
    }

    @Override
    public SeosTag seosTag() {
        return seosTag;
    }

    @Override
    public byte[] seosData() {
        return ArrayUtils.copy(data);
    }

    @Override
    public boolean writeEmpty() {
        return writeEmpty;
    }

    @Override
    public AmrObjectPriority amrObjectPriority() {
        return amrObjectPriority;
    }

    /** Tag, BER length and value. */
    @Override
    public byte[] tlvEncode() {
        byte[] value = data == null ? new byte[0] : data;
        // A null value is written as the tag plus a zero length. A 200-byte value under tag 0x7C
        // gives 7C 81 C8 and then the 200 bytes.
        return new FluentOutputStream().write(seosTag.toBytes()).writeLength(value.length).write(value).toByteArray();
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Comparing classes rather than using instanceof keeps two subclasses with the same tag
        // and value unequal.
        if (other == null || other.getClass() != getClass()) {
            return false;
        }
        WritableSeosObjectBase that = (WritableSeosObjectBase) other;
        return seosTag.equals(that.seosTag) && Arrays.equals(data, that.data);
    }

    @Override
    public int hashCode() {
        // Arrays.hashCode gives 0 for null, so a null value hashes as 31 times the tag's hash.
        return 31 * seosTag.hashCode() + Arrays.hashCode(data);
    }

    @Override
    public String toString() {
        // HexUtils.toHex returns null for a null value, so the text then ends in "null".
        return seosTag.toHexString() + ":" + HexUtils.toHex(data);
    }
}
