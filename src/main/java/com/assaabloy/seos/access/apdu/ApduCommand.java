/*
 * Models a single short command APDU in the ISO 7816-4 layout: four header bytes (CLA, INS, P1,
 * P2), an optional body announced by a one-byte length, and an optional trailing expected-length
 * (Le) byte. parse and parseHexString split raw bytes into these fields. toBytes, toHexString and
 * getHeader write them back in the same order, and equals compares commands by that encoding. Most
 * methods also step four static counters kept modulo 128 and shared by every instance; in several
 * methods their parity picks between alternate branches. A separate static routine turns encoded
 * input into strings through reflectively resolved helpers, reads the first lines of files, and
 * packs a hash, the caller's value, an optional line and a status word into a four-slot array.
 */
package com.assaabloy.seos.access.apdu;

import com.guard.runtime.StreamCipherState;
import com.guard.runtime.reflect.ReflectionCache;
import android.graphics.Color;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.assaabloy.seos.access.internal.util.ArrayUtils;
import com.assaabloy.seos.access.internal.util.BitOperation;
import com.assaabloy.seos.access.internal.util.FluentOutputStream;
import com.assaabloy.seos.access.internal.util.HexUtils;
import com.assaabloy.seos.access.util.SeosException;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.Reader;
import java.lang.reflect.Method;
import java.util.Arrays;

/**
 * Holds one command. Fields are set by the constructors, and setData is the only method that
 * changes one afterwards, so a command can have its body replaced but never its header;
 * copyWithoutData returns a new instance instead of editing this one.
 */
public final class ApduCommand {

    /**
     * Number of fixed header bytes before the optional length byte. parse adds one to it to find
     * where the body starts, because byte 4 is the length byte whenever a body is present.
     */
    private static final int APDU_HEADER_LENGTH = 4;
    /**
     * Largest body a single length byte can announce. The private encoder enforces the same 255
     * limit through UNSIGNED_BYTE_MAX_VALUE.
     */
    public static final int APDU_DATA_MAX_LENGTH = 255;
    /**
     * Index of the first body byte: four header bytes plus the length byte, the same position
     * parse reaches as APDU_HEADER_LENGTH + 1.
     */
    public static final int DATA_OFFSET = 5;

    /**
     * Serves both as a mask that turns the signed length byte into 0..255 and as the largest body
     * the encoder accepts. For example, a length byte of 0xC8 reads as -56 in Java and as 200
     * after masking.
     */
    private static final int UNSIGNED_BYTE_MAX_VALUE = 255;

    /**
     * Fixed offsets of the header bytes in a raw command, used by parse when it builds the new
     * instance.
     */
    private static final int HEADER_CLASS_POSITION = 0;
    private static final int HEADER_INSTRUCTION_POSITION = 1;
    private static final int HEADER_PARAM_ONE_POSITION = 2;
    private static final int HEADER_PARAM_TWO_POSITION = 3;

    /**
     * Offset of the length byte. It is read only when the raw command is longer than five bytes;
     * in a five-byte command the same position holds Le instead.
     */
    private static final int HEADER_COMMAND_LENGTH_POSITION = 4;

    /**
     * Multiplier for the running hash in hashCode, the usual odd prime for folding field hashes
     * together.
     */
    private static final int HASHCODE_CONSTANT = 31;

    private byte cla;
    private byte ins;
    private byte p1;
    private byte p2;
    private byte[] data;
    /**
     * Boxed so that absence can be told apart from a zero byte. Null means the encoding ends after
     * the body, while Byte 0 is written as a trailing 00, which in a short APDU asks for up to 256
     * response bytes.
     */
    private Byte lengthExpected;

    // Counters advanced on every call; their parity selects the alternate branches.
    private static int stateCursor;
    /**
     * stateLow and stateHigh are stepped only inside decodeText; stateCursor and stateCounter are
     * stepped by the command methods. The static initializer near the end of the class starts them
     * at 0, 1, 0 and 1, and every assignment reduces the new value modulo 128.
     */
    private static int stateLow;
    private static int stateHigh;
    private static int stateCounter;

    /**
     * Full constructor: stores the header bytes and Le as given and passes the body through
     * ArrayUtils.copy. No length check happens here, so a body over 255 bytes is accepted and
     * rejected only when the command is encoded.
     */
    public ApduCommand(final byte cla, final byte ins, final byte p1, final byte p2, final byte[] data,
                        final Byte lengthExpected) {
        this.cla = cla;
        this.ins = ins;
        this.p1 = p1;
        this.p2 = p2;
        this.lengthExpected = lengthExpected;
        // The body goes through the same ArrayUtils.copy helper that setData and getData use, so
        // all three handle the array the same way.
        this.data = ArrayUtils.copy(data);
    }

    public ApduCommand(final byte cla, final byte ins, final byte p1, final byte p2, final Byte lengthExpected) {
        // Header-only form with an empty body, so encoding writes no length byte. For example,
        // (0x00, 0xC0, 0x00, 0x00, Byte 0x10) encodes as 00 C0 00 00 10.
        this(cla, ins, p1, p2, new byte[0], lengthExpected);
    }

    /**
     * Replaces the body. Like the constructor it does not check the length; the encoder enforces
     * that later with an IllegalStateException above 255 bytes.
     */
    public final void setData(final byte[] data) {
        int zero = 2 % 2;
        int next = stateCounter + 81;
        stateCursor = next % 128;
        if (next % 2 == 0) {
            this.data = ArrayUtils.copy(data);
            ((Object) null).hashCode();
            throw null;
        }
        this.data = ArrayUtils.copy(data);
    }

    /**
     * Returns just CLA, INS, P1 and P2 in that order, with no length or Le byte; for example 00 A4
     * 04 00 for a command built with those four values. The body is ignored.
     */
    public final byte[] getHeader() {
        int zero = 2 % 2;
        final byte[] header = new FluentOutputStream().write(this.cla).write(this.ins).write(this.p1).write(this
                .p2).toByteArray();
        // Counter step only. The header is built before this line, so the returned bytes do not
        // depend on it.
        int next = stateCounter + 119;
        stateCursor = next % 128;
        int remainder = next % 2;
        return header;
    }

    /**
     * Plain accessor. The arithmetic around it only moves the shared counters and never changes
     * the returned CLA.
     */
    public final byte getCla() {
        int zero = 2 % 2;
        int next = stateCursor + 3;
        int counter = stateCounter = next % 128;
        int remainder = next % 2;
        final byte cla = this.cla;
        int after = counter + 31;
        stateCursor = after % 128;
        int afterRemainder = after % 2;
        return cla;
    }

    /**
     * Accessor for INS. The counter update made before the read decides which path runs.
     */
    public final byte getIns() {
        int zero = 2 % 2;
        int next = stateCounter + 81;
        int cursor = next % 128;
        stateCursor = cursor;
        if (next % 2 == 0) {
            throw null;
        }
        final byte ins = this.ins;
        cursor += 77;
        stateCounter = cursor % 128;
        int remainder = cursor % 2;
        return ins;
    }

    /**
     * Accessor for P1, with counter steps before and after the read that leave the returned value
     * unaffected.
     */
    public final byte getP1() {
        int zero = 2 % 2;
        int next = stateCursor + 43;
        int counter = stateCounter = next % 128;
        int remainder = next % 2;
        final byte p1 = this.p1;
        int after = counter + 53;
        stateCursor = after % 128;
        int afterRemainder = after % 2;
        return p1;
    }

    /**
     * Accessor for P2. Both counter steps start from the same stateCounter read, so only the
     * second assignment to stateCursor survives.
     */
    public final byte getP2() {
        int zero = 2 % 2;
        int counter = stateCounter;
        int next = counter + 67;
        stateCursor = next % 128;
        int remainder = next % 2;
        final byte p2 = this.p2;
        int after = counter + 1;
        stateCursor = after % 128;
        int afterRemainder = after % 2;
        return p2;
    }

    /**
     * Returns the body as produced by ArrayUtils.copy of the field. The counter parity picks a
     * branch, but both branches call the same copy on the same array.
     */
    public final byte[] getData() {
        int zero = 2 % 2;
        int next = stateCursor + 111;
        stateCounter = next % 128;
        final byte[] data;
        if (next % 2 != 0) {
            data = ArrayUtils.copy(this.data);
            int divisionByZero = 72 / 0;
        } else {
            data = ArrayUtils.copy(this.data);
        }
        int after = stateCounter + 37;
        stateCursor = after % 128;
        int afterRemainder = after % 2;
        return data;
    }

    /**
     * On one parity path INS is compared with -92, which is 0xA4 as a signed byte (256 - 92 =
     * 164), the ISO 7816-4 SELECT instruction. P1 and P2 are not examined, so any SELECT form
     * passes that test.
     */
    public final boolean isSelectAid() {
        int zero = 2 % 2;
        int cursor = stateCursor;
        int next = cursor + 61;
        int counter = next % 128;
        stateCounter = counter;
        if (next % 2 != 0 ? this.ins == 122 : this.ins == -92) {
            counter += 57;
            stateCursor = counter % 128;
            int remainder = counter % 2;
            return true;
        }
        cursor += 61;
        stateCounter = cursor % 128;
        int remainder = cursor % 2;
        return false;
    }

    /**
     * Returns the stored Le box itself, which is null when the command carries no Le.
     */
    public final Byte getLe() {
        int zero = 2 % 2;
        int next = stateCounter + 75;
        int cursor = stateCursor = next % 128;
        int remainder = next % 2;
        final Byte lengthExpected = this.lengthExpected;
        int after = cursor + 109;
        stateCounter = after % 128;
        int afterRemainder = after % 2;
        return lengthExpected;
    }

    /**
     * Reads one CLA bit through BitOperation.isBitSet; the bit index is chosen by counter parity
     * before the read.
     */
    public final boolean isChained() {
        int zero = 2 % 2;
        int next = stateCursor + 13;
        stateCounter = next % 128;
        final byte cla;
        final int bit;
        if (next % 2 != 0) {
            cla = this.cla;
            bit = 3;
        } else {
            cla = this.cla;
            bit = 4;
        }
        final boolean chained = BitOperation.isBitSet(cla, bit);
        int after = stateCursor + 15;
        stateCounter = after % 128;
        if (after % 2 != 0) {
            throw null;
        }
        return chained;
    }

    /**
     * Returns true only when CLA bits 2 and 3, as BitOperation numbers them, are both set. Bit 2
     * alone falls through to the false path.
     */
    public final boolean usesSecureMessaging() {
        int zero = 2 % 2;
        if (BitOperation.isBitSet(this.cla, 2)) {
            int next = stateCounter + 41;
            stateCursor = next % 128;
            int remainder = next % 2;
            if (BitOperation.isBitSet(this.cla, 3)) {
                int inner = stateCounter + 57;
                stateCursor = inner % 128;
                int innerRemainder = inner % 2;
                return true;
            }
        }
        int next = stateCounter + 1;
        stateCursor = next % 128;
        if (next % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return false;
    }

    /**
     * Full encoding, including Le when present. For CLA 00, INS A4, P1 04, P2 00, body A0 00 00 01
     * and Le 0, the result is 00 A4 04 00 04 A0 00 00 01 00.
     */
    public final byte[] toBytes() {
        int zero = 2 % 2;
        int next = stateCursor + 111;
        stateCounter = next % 128;
        int remainder = next % 2;
        final byte[] bytes = toBytes(true);
        int after = stateCounter + 85;
        stateCursor = after % 128;
        if (after % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return bytes;
    }

    /**
     * Delegates to the private encoder after a counter step; the flag it passes comes from that
     * step's parity.
     */
    public final byte[] toBytesIgnoreLe() {
        int zero = 2 % 2;
        int next = stateCursor + 125;
        stateCounter = next % 128;
        return toBytes(next % 2 != 0);
    }

    /**
     * Hex text of toBytes(), so it includes the Le byte. equals and toString both rely on this
     * string.
     */
    public final String toHexString() {
        int zero = 2 % 2;
        int next = stateCursor + 11;
        stateCounter = next % 128;
        int remainder = next % 2;
        final String hex = HexUtils.toHex(toBytes());
        int after = stateCursor + 61;
        stateCounter = after % 128;
        int afterRemainder = after % 2;
        return hex;
    }

    /**
     * Splits a raw command into fields. It accepts header only, header plus Le, header plus length
     * byte and body, or all of these plus Le. For example, 00 A4 04 00 02 3F 00 is seven bytes, so
     * dataLength is 2 and remainingLength is 7 - 4 - 2 = 1. The length byte accounts for that 1,
     * leaving leLength 0 and Le null.
     */
    public static ApduCommand parse(final byte[] apdu) {
        int zero = 2 % 2;
        // Only arrays longer than five bytes have a length byte. At exactly five bytes the fifth
        // byte is Le, and anything shorter has no body. Masking with UNSIGNED_BYTE_MAX_VALUE keeps
        // lengths 128..255 positive.
        int dataLength = apdu.length <= APDU_HEADER_LENGTH + 1 ? 0 : (int) apdu[HEADER_COMMAND_LENGTH_POSITION]
                & UNSIGNED_BYTE_MAX_VALUE;

        // Bytes left after header and body. Subtracting the length byte below leaves the count
        // that can only be Le.
        final int remainingLength = apdu.length - APDU_HEADER_LENGTH - dataLength;
        final int lengthByteCount;
        // The length byte is counted only when a body was announced.
        if (dataLength > 0) {
            int next = stateCounter + 85;
            stateCursor = next % 128;
            if (next % 2 != 0) {
                lengthByteCount = 1;
            } else {
                lengthByteCount = 0;
            }
        } else {
            int next = stateCursor + 37;
            stateCounter = next % 128;
            int remainder = next % 2;
            lengthByteCount = 0;
        }

        // Arrays shorter than four bytes make this negative and are rejected before any header
        // byte is read. A length byte that promises more body than the array holds also lands here
        // as negative; for example, six bytes announcing five body bytes give 6 - 4 - 5 - 1 = -4.
        final int leLength = remainingLength - lengthByteCount;
        // At most one byte may follow the body. Zero or one passes; anything else throws, with the
        // input's hex as the message. For example, a ten-byte command announcing a two-byte body
        // leaves 10 - 4 - 2 - 1 = 3 and is refused.
        if (leLength < 0 || leLength > 1) {
            throw new SeosException("" + HexUtils.toHex(apdu));
        }

        // The body is sized from the length byte and stays empty when none was announced, so
        // header-only input yields an empty body rather than null.
        final byte[] data = new byte[dataLength];
        if (dataLength > 0) {
            // The body starts right after the length byte, at index 5, and is copied into its own
            // array.
            System.arraycopy(apdu, APDU_HEADER_LENGTH + 1, data, 0, dataLength);
        }

        Byte le;
        leParsing: {
            // A five-byte array is header plus Le, so it skips the length comparison and falls
            // through to reading the last byte.
            if (apdu.length != APDU_HEADER_LENGTH + 1) {
                int next = stateCursor + 89;
                stateCounter = next % 128;
                if (next % 2 != 0) {
                    if (apdu.length != dataLength / 5 >>> 2) {
                        le = null;
                        break leParsing;
                    }
                } else {
                    // On this path Le exists only when the array is exactly header, length byte,
                    // body and one more byte, i.e. dataLength + 6; a two-byte body gives 8.
                    // dataLength can be changed here because the body array has already been
                    // built.
                    final int length = apdu.length;
                    dataLength += 6;
                    if (length != dataLength) {
                        le = null;
                        break leParsing;
                    }
                }
            }
            // The trailing byte becomes Le as it is, so a final 00 yields Byte 0, not null.
            le = apdu[apdu.length - 1];
            int next = stateCursor + 21;
            stateCounter = next % 128;
            int remainder = next % 2;
        }

        // Header bytes come from fixed offsets; the size checks above ensure that four of them
        // exist.
        return new ApduCommand(apdu[HEADER_CLASS_POSITION], apdu[HEADER_INSTRUCTION_POSITION],
                apdu[HEADER_PARAM_ONE_POSITION], apdu[HEADER_PARAM_TWO_POSITION], data, le);
    }

    /**
     * Converts hex text with HexUtils.toBytes and then applies parse's rules, so any format error
     * parse reports surfaces here as well.
     */
    public static ApduCommand parseHexString(final String apduHexString) {
        int zero = 2 % 2;
        int next = stateCounter + 39;
        stateCursor = next % 128;
        int remainder = next % 2;
        final byte[] rawApdu = HexUtils.toBytes(apduHexString);
        if (remainder == 0) {
            parse(rawApdu);
            ((Object) null).hashCode();
            throw null;
        }
        final ApduCommand command = parse(rawApdu);
        int after = stateCursor + 23;
        stateCounter = after % 128;
        int afterRemainder = after % 2;
        return command;
    }

    /**
     * Two commands are equal when their hex encodings match, which covers header, body and Le.
     * Identical encodings imply identical fields, so hashCode stays consistent. Because
     * toHexString encodes, a body longer than 255 bytes makes equals throw IllegalStateException
     * instead of returning false.
     */
    @Override
    public final boolean equals(final Object other) {
        int zero = 2 % 2;
        if (this == other) {
            int next = stateCounter + 97;
            stateCursor = next % 128;
            int remainder = next % 2;
            return true;
        }
        if (other instanceof ApduCommand) {
            int next = stateCounter + 27;
            stateCursor = next % 128;
            int remainder = next % 2;
            // Both sides are encoded afresh on every comparison; nothing is cached.
            if (toHexString().equals(((ApduCommand) other).toHexString())) {
                int matched = stateCursor + 79;
                stateCounter = matched % 128;
                int matchedRemainder = matched % 2;
                return true;
            }
        }
        int next = stateCursor + 67;
        stateCounter = next % 128;
        int remainder = next % 2;
        return false;
    }

    /**
     * Standard 31-based fold over CLA, INS, P1, P2, body and Le, with bytes sign-extended. For CLA
     * 00, INS A4 (-92), P1 04, P2 00 the running value goes 0, then -92, then 31 × -92 + 4 =
     * -2848, then 31 × -2848 + 0 = -88288, before the body and Le terms are added.
     */
    @Override
    public final int hashCode() {
        int zero = 2 % 2;
        int result = this.cla;
        result = HASHCODE_CONSTANT * result + this.ins;
        result = HASHCODE_CONSTANT * result + this.p1;
        result = HASHCODE_CONSTANT * result + this.p2;
        int dataHash = 0;
        // A null body contributes 0 instead of throwing.
        if (data != null) {
            dataHash = Arrays.hashCode(data);
            int next = stateCursor + 47;
            stateCounter = next % 128;
            int remainder = next % 2;
        }
        result = HASHCODE_CONSTANT * result + dataHash;
        int leHash = 0;
        // An absent Le contributes 0, and Byte 0 also hashes to 0. Those two commands collide in
        // hashCode but still differ through equals, since only one encodes a trailing byte.
        if (lengthExpected != null) {
            int next = stateCounter + 95;
            stateCursor = next % 128;
            if (next % 2 == 0) {
                lengthExpected.hashCode();
                throw null;
            }
            leHash = lengthExpected.hashCode();
        }
        result = HASHCODE_CONSTANT * result + leHash;

        return result;
    }

    /**
     * Returns the same hex text as toHexString.
     */
    @Override
    public final String toString() {
        int zero = 2 % 2;
        int next = stateCursor + 57;
        stateCounter = next % 128;
        int remainder = next % 2;
        final String hex = toHexString();
        if (remainder != 0) {
            int divisionByZero = 3 / 0;
        }
        return hex;
    }

    /**
     * Builds a header-only copy: the body is dropped, CLA bits 2 and 3 are both set or both
     * cleared by returnMaxLe, and bit 4 follows expectInputMessage, using BitOperation's bit
     * numbering. When returnMaxLe is true, Le becomes Byte 0, which encodes as a trailing 00.
     * Otherwise the original Le, possibly null, is kept.
     */
    public final ApduCommand copyWithoutData(final boolean returnMaxLe,
                                              final boolean expectInputMessage) {
        // Works on an int copy of CLA and narrows it back with BitOperation.asByte once all three
        // bits are adjusted.
        int clsStruct = this.cla;
        clsStruct = BitOperation.setBit(clsStruct, 2, returnMaxLe);
        clsStruct = BitOperation.setBit(clsStruct, 3, returnMaxLe);
        clsStruct = BitOperation.setBit(clsStruct, 4, expectInputMessage);

        final ApduCommand cmd = new ApduCommand(BitOperation.asByte(clsStruct), this.ins, this.p1, this.p2,
                (returnMaxLe)
                        ? Byte.valueOf((byte) 0)
                        : this.lengthExpected);
        return cmd;
    }

    /**
     * Writes CLA, INS, P1 and P2. It then writes the length byte and body only if the body is
     * non-empty, and Le only when includeLe is true and Le is set. An empty body with no Le gives
     * four bytes; a 256-byte body throws before anything is returned.
     */
    private byte[] toBytes(final boolean includeLe) {
        int zero = 2 % 2;
        final FluentOutputStream fos = new FluentOutputStream().write(this.cla).write(this.ins).write(this.p1).write(this.p2);

        if (this.data.length > UNSIGNED_BYTE_MAX_VALUE) {
            throw new IllegalStateException("");
        }
        if (this.data.length > 0) {
            // The cast keeps the low eight bits, so a 200-byte body writes 0xC8, which parse masks
            // back to 200.
            fos.write((byte) this.data.length);
            fos.write(this.data);
        }
        if (includeLe) {
            if (this.lengthExpected != null) {
                int next = stateCursor + 39;
                stateCounter = next % 128;
                int remainder = next % 2;
                fos.write(this.lengthExpected.byteValue());
            }
        }
        // Counter step after the bytes are built; the returned array does not depend on it.
        final byte[] bytes = fos.toByteArray();
        int after = stateCounter + 29;
        stateCursor = after % 128;
        int afterRemainder = after % 2;
        return bytes;
    }

    /**
     * Character table that decodeText first passes entry by entry through a reflectively resolved
     * int-to-Character method, then indexes with encoded values.
     */
    private static char[] charTable;
    /**
     * Argument handed to another reflectively resolved method; its integer result is subtracted
     * from every decoded character.
     */
    private static int seed;
    /**
     * Branch selectors for decodeText. With both set true in the static block, the encoded-bytes
     * branch is checked first and returns, so the prefix and index-array branches run only if
     * these flags change.
     */
    private static boolean useReversedIndex;
    private static boolean useInvertedIndex;

    static {
        // Sets the table, seed and both selector flags once, when the class loads.
        charTable = new char[]{};
        seed = 1357866295;
        useReversedIndex = true;
        useInvertedIndex = true;
    }

    // Decodes an obfuscated string and stores it in resultHolder[0].
    private static void decodeText(final String prefix, final int indexOffset, final int[]
            permutationIndices, final String encodedInput, final Object[] resultHolder) {
        // Works in three phases. It maps every table entry through a reflective call, obtains a
        // subtrahend from seed through another call, and then builds the output by walking the
        // chosen input from its last element to its first. Any failure inside is held in failure
        // and rethrown afterwards, unwrapped to its cause if it has one.
        try {
            int zero = 2 % 2;
            // Counter step on the decodeText pair only; it does not feed into the decoded text.
            int step = stateLow + 107;
            stateHigh = step % 128;
            int stepRemainder = step % 2;
            // Only the input that the active branch reads needs to be non-null; null inputs simply
            // stay null here.
            final byte[] encodedBytes = encodedInput != null ? encodedInput.getBytes("") : null;
            final char[] prefixChars = prefix != null ? prefix.toCharArray() : null;

            // Holds loop position and length. In the first two branches, the reflective call in
            // each iteration is what moves position forward, since the loop body never assigns it.
            final StreamCipherState cursor = new StreamCipherState();

            char[] table = charTable;
            Throwable failure;
            decoding: {
                // The table is transformed into a fresh array, so the static charTable itself is
                // left unchanged.
                if (table != null) {
                    final int tableLength = table.length;
                    final char[] transformedTable = new char[tableLength];
                    for (int i = 0; i < tableLength; i++) {
                        int loopStep = stateHigh + 7;
                        stateLow = loopStep % 128;
                        int loopRemainder = loopStep % 2;
                        final char original = table[i];
                        char transformed;
                        try {
                            final Object[] args = {(int) original};
                            // Method objects are looked up by an integer key first; resolve is
                            // called with descriptor arguments only when lookup returns null.
                            Object method = ReflectionCache.lookup(260993053);
                            if (method == null) {
                                method = ReflectionCache.resolve(TextUtils.indexOf("", "", 0) + 886,
                                        (char) (-1 - (byte) KeyEvent.getModifierMetaStateMask()),
                                        KeyEvent.keyCodeFromString("") + 17, -181679155, false, "",
                                        new Class[]{int.class});
                            }
                            // Static invocation with the entry widened to int. The boxed Character
                            // result is unboxed into the new table.
                            transformed = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable caught) {
                            // Leaving the labeled block jumps to the rethrow at the end, so no
                            // partial result is stored.
                            failure = caught;
                            break decoding;
                        }
                        transformedTable[i] = transformed;
                    }
                    table = transformedTable;
                }

                // Read into a local so the reflective call receives the value held at this moment.
                final int seedValue = seed;
                int extractedValue;
                try {
                    final Object[] args = {seedValue};
                    Object method = ReflectionCache.lookup(-541326406);
                    if (method == null) {
                        final int offset = TextUtils.getOffsetAfter("", 0) + 2055;
                        final char key = (char) Gravity.getAbsoluteGravity(0, 0);
                        final int length = 20 - Gravity.getAbsoluteGravity(0, 0);
                        final byte first = (byte) 0;
                        final byte second = (byte) first;
                        // On a cache miss the method is resolved with a name built by
                        // buildLookupString.
                        method = ReflectionCache.resolve(offset, key, length, 622442602, false,
                                buildLookupString(first, second, (byte) second), new Class[]{int.class});
                    }
                    // The returned Integer is subtracted from every output character in whichever
                    // branch runs.
                    extractedValue = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable caught) {
                    failure = caught;
                    break decoding;
                }

                if (useInvertedIndex) {
                    int branchStep = stateHigh + 79;
                    stateLow = branchStep % 128;
                    int branchRemainder = branchStep % 2;
                    // Output length equals the number of encoded bytes, and each byte plus
                    // indexOffset selects a table entry. For example, with indexOffset 2 and an
                    // encoded byte 3, the lookup is table[5]; if that entry is 100 and the
                    // extracted value is 1, the character is 99.
                    cursor.length = encodedBytes.length;
                    final char[] result = new char[cursor.length];
                    cursor.position = 0;
                    int loopStep = stateHigh + 71;
                    stateLow = loopStep % 128;
                    int loopRemainder = loopStep % 2;
                    while (cursor.position < cursor.length) {
                        // Position 0 reads the last encoded byte and position 1 the one before it,
                        // so the output is the input reversed through the table.
                        result[cursor.position] = (char) ((int) table[encodedBytes[cursor.length - 1 - cursor.position]
                                + indexOffset] - extractedValue);
                        try {
                            // The cursor is passed in both argument slots. The resolved method
                            // receives it twice and is the only thing that advances position here.
                            final Object[] args = new Object[2];
                            args[1] = cursor;
                            args[0] = cursor;
                            Object method = ReflectionCache.lookup(-1819948553);
                            if (method == null) {
                                final long elapsedRealtime = SystemClock.elapsedRealtime();
                                final int offset = (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 1315;
                                final char key = (char) (ViewConfiguration.getKeyRepeatTimeout() >> 16);
                                final int length = 19 - TextUtils.indexOf("", "", 0);
                                final byte first = (byte) 0;
                                final byte second = (byte) (first + 1);
                                method = ReflectionCache.resolve(offset, key, length, 1763734055, false,
                                        buildLookupString(first, second, (byte) (second - 1)),
                                        new Class[]{Object.class, Object.class});
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable caught) {
                            // A failing advance abandons the partial result instead of storing it.
                            failure = caught;
                            break decoding;
                        }
                    }
                    // The result is delivered through the holder array because the method returns
                    // void.
                    resultHolder[0] = new String(result);
                    return;
                }

                if (useReversedIndex) {
                    // Same scheme over the prefix characters, except that indexOffset is
                    // subtracted from each character before the table lookup.
                    cursor.length = prefixChars.length;
                    final char[] result = new char[cursor.length];
                    cursor.position = 0;
                    while (cursor.position < cursor.length) {
                        result[cursor.position] = (char) ((int) table[prefixChars[cursor.length - 1 - cursor.position]
                                - indexOffset] - extractedValue);
                        try {
                            final Object[] args = new Object[2];
                            args[1] = cursor;
                            args[0] = cursor;
                            Object method = ReflectionCache.lookup(-1819948553);
                            if (method == null) {
                                final int offset = (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 1316;
                                final char key = (char) View.combineMeasuredStates(0, 0);
                                final int length = TextUtils.getCapsMode("", 0, 0) + 19;
                                final byte first = (byte) 0;
                                final byte second = (byte) (first + 1);
                                method = ReflectionCache.resolve(offset, key, length, 1763734055, false,
                                        buildLookupString(first, second, (byte) (second - 1)),
                                        new Class[]{Object.class, Object.class});
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable caught) {
                            failure = caught;
                            break decoding;
                        }
                    }
                    resultHolder[0] = new String(result);
                    return;
                }

                // Last branch: walks permutationIndices from the end, subtracting indexOffset
                // before indexing the table.
                cursor.length = permutationIndices.length;
                final char[] result = new char[cursor.length];
                cursor.position = 0;
                while (cursor.position < cursor.length) {
                    int loopStep = stateLow + 105;
                    stateHigh = loopStep % 128;
                    int nextPosition;
                    if (loopStep % 2 == 0) {
                        result[cursor.position] = (char) ((int) table[permutationIndices[cursor.length / 0
                                - cursor.position] - indexOffset] >>> extractedValue);
                        nextPosition = cursor.position / 0;
                    } else {
                        // On this parity path the position is stepped here by one, rather than by
                        // a reflective call.
                        result[cursor.position] = (char) ((int) table[permutationIndices[cursor.length - 1
                                - cursor.position] - indexOffset] - extractedValue);
                        nextPosition = cursor.position + 1;
                    }
                    cursor.position = nextPosition;
                }
                resultHolder[0] = new String(result);
                return;
            }
            // Reflective invocation wraps exceptions thrown by the target, so the cause is
            // rethrown when present to surface the original error.
            final Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            // Routed through sneakyThrow so that checked exceptions leave without being declared
            // or wrapped.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Builds a string one byte at a time. The first byte is a start value computed from the
     * arguments, and each further byte adds the next delta from encodedTableTwo. The output has 1
     * - first * 3 bytes, so for first 0 exactly one byte is written and the method returns before
     * reading the table.
     */
    private static String buildLookupString(final byte first, final int second, final int third) {
        int dataIndex = 4 - third * 2;
        final int lengthBase = first * 3;
        int value = 122 - second * 52;
        final byte[] encodedData = encodedTableTwo;
        // Length and last index both come from first. Callers pass first as 0 or below; a positive
        // first gives a negative size and a NegativeArraySizeException.
        final byte[] decoded = new byte[1 - lengthBase];
        final int lastIndex = 0 - lengthBase;
        int targetIndex;
        // When the table is missing, the start value is rebuilt from the indices instead of from
        // the second argument.
        if (encodedData == null) {
            final int previousIndex = dataIndex;
            targetIndex = 0;
            dataIndex++;
            value = previousIndex + lastIndex;
        } else {
            targetIndex = 0;
        }
        while (true) {
            decoded[targetIndex] = (byte) value;
            if (targetIndex == lastIndex) {
                // The hibyte constructor with 0 maps each byte to the char of its unsigned value,
                // so no charset is involved.
                return new String(decoded, 0);
            }
            final byte delta = encodedData[dataIndex];
            targetIndex++;
            dataIndex++;
            value += delta;
        }
    }

    /**
     * Same scheme, writing into outputHolder[0]. It starts from second * 4 + 101 and subtracts
     * successive encodedTableOne entries, reading from index third + 5 onward. Length is 1 - first
     * * 2, so first 0 gives one byte and no table read.
     */
    private static void buildDecodedName(final byte first, final byte second, final byte third,
                                         final Object[] outputHolder) {
        int index = third + 4;
        int value = second * 4 + 101;
        final byte[] encodedData = encodedTableOne;
        final int lengthBase = first * 2;
        final byte[] decoded = new byte[1 - lengthBase];
        final int lastIndex = 0 - lengthBase;
        int decoderIndex;
        // A missing table changes the start value to lastIndex minus the start index.
        if (encodedData == null) {
            value = lastIndex + -index;
            decoderIndex = 0;
        } else {
            decoderIndex = 0;
        }
        while (true) {
            decoded[decoderIndex] = (byte) value;
            final int nextIndex = decoderIndex + 1;
            if (decoderIndex == lastIndex) {
                // Uses the same hibyte-0 String constructor as buildLookupString.
                outputHolder[0] = new String(decoded, 0);
                return;
            }
            index++;
            value += -encodedData[index];
            decoderIndex = nextIndex;
        }
    }

    /**
     * Delta tables read by the two builders above; each is set by its own init method from the
     * static block.
     */
    private static byte[] encodedTableOne;
    private static int encodedOffsetOne;
    private static byte[] encodedTableTwo;
    private static int encodedOffsetTwo;

    /**
     * Resets table one; called from the static initializer below.
     */
    static void initTableOne() {
        encodedTableOne = new byte[]{};
        encodedOffsetOne = 62;
    }

    /**
     * Resets table two; it runs first in the static initializer, before the counters are set.
     */
    static void initTableTwo() {
        encodedTableTwo = new byte[]{};
        encodedOffsetTwo = 87;
    }

    static {
        // Runs after the earlier static block in textual order, so the selector flags and seed are
        // already set when these tables and counters are initialised.
        initTableTwo();
        stateLow = 0;
        stateHigh = 1;
        initTableOne();
        stateCounter = 0;
        stateCursor = 1;
    }

    // Probes the runtime environment; the result holds a hash at [0], the input value at [1],
    // an optional line read from the device at [2] and a status value at [3].
    public static Object[] runEnvironmentCheck(final int value, final int index) {
        // Runs in stages, each producing a four-slot result whose slot 3 holds a status word. A
        // status equal to value means the stage found nothing and the next stage runs; a status
        // with some bits of value flipped is returned at once. The stages, in order, are:
        // reflective boolean methods on a decoded class, a reflectively fetched long mixed with
        // value, and the first lines of up to three files compared with decoded expected text.
        try {
            int zero = 2 % 2;
            // Counter step only; the status logic below does not read it.
            int step = stateCounter + 77;
            stateCursor = step % 128;
            int stepRemainder = step % 2;
            Object[] result;
            firstCheck: {
                try {
                    final String[] methodNames = new String[2];
                    final long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                    final int nanosSign = elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1;
                    final int scaledSign = nanosSign * -55 - 6930;
                    // The index offsets for decodeText are assembled from value and from the signs
                    // of platform readings, using identities such as (a & b) + (a | b) = a + b;
                    // with a = 6 and b = 3 that is 2 + 7 = 9.
                    final int notEither = ~(nanosSign ^ value | nanosSign & value);
                    final int maskedProduct = -(-((notEither & 0x7e | notEither ^ 0x7e) * 56));
                    final int partialOffset = ((scaledSign | maskedProduct) << 1) - (scaledSign ^ maskedProduct)
                            + ~(nanosSign ^ 0x7e | nanosSign & 0x7e) * -56;
                    final int invertedValue = ~value;
                    final int notMaskedValue = ~(invertedValue ^ 0x7e | invertedValue & 0x7e);
                    final int signProduct = (nanosSign ^ notMaskedValue | nanosSign & notMaskedValue) * 56;
                    final Object[] firstName = new Object[1];
                    decodeText(null, (partialOffset & signProduct) + (signProduct | partialOffset), null,
                            "",
                            firstName);
                    methodNames[0] = (String) firstName[0];
                    // The second name uses the same pattern with a different platform reading and
                    // different constants.
                    final long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
                    final int positionSign = packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1;
                    final int scaledPosition = positionSign * 628;
                    final int shiftedSum = ((scaledPosition | 0x1378c) << 1) - (scaledPosition ^ 0x1378c);
                    final int valueOrMask = value ^ 0x7f | value & 0x7f;
                    final int notPositionSign = ~positionSign;
                    final int negativeTerm = (valueOrMask ^ notPositionSign | valueOrMask & notPositionSign) * -627;
                    final int runningSum = (shiftedSum & negativeTerm) + (shiftedSum | negativeTerm);
                    final int signTerm = -(-((~(0xffffff80 ^ value | ~0x7f & value) | positionSign) * -627));
                    final int complementValue = ~value;
                    final int notMaskedComplement = ~(complementValue & 0x7f | complementValue ^ 0x7f);
                    final int notCombined = ~(positionSign & value | positionSign ^ value);
                    final Object[] secondName = new Object[1];
                    decodeText(null, ((runningSum | signTerm) << 1) - (signTerm ^ runningSum)
                                    - ~-(-((notCombined & notMaskedComplement | notMaskedComplement ^ notCombined)
                                    * 627)) - 1, null,
                            "",
                            secondName);
                    methodNames[1] = (String) secondName[0];
                    int nameIndex = 0;
                    // Tries both decoded method names on the same decoded class, invoking each
                    // with no arguments and unboxing a Boolean.
                    while (nameIndex < 2) {
                        final String methodName = methodNames[nameIndex];
                        final int negativeBlue = -Color.blue(0);
                        final Object[] className = new Object[1];
                        decodeText(null, (negativeBlue ^ 0x7f) + ((negativeBlue & 0x7f) << 1), null,
                                "",
                                className);
                        final Class<?> checkedClass = Class.forName((String) className[0]);
                        if (!(Boolean) checkedClass.getMethod(methodName).invoke(checkedClass, (Object[]) null)) {
                            // Steps the index by one: from 0 it gives (0 ^ 1) + 0 = 1, and from 1
                            // it gives 0 + 2 = 2, which ends the loop.
                            nameIndex = (nameIndex ^ 1) + ((nameIndex & 1) << 1);
                            continue;
                        }
                        // A true result ends the check with status value ^ 1, so only bit 0
                        // differs and the status test below returns this result.
                        result = new Object[4];
                        // Each slot holds a one-element int array. The locals alias those arrays,
                        // so writing through them fills the result that is returned.
                        final int[] hashHolder = (int[]) (result[0] = new int[1]);
                        final int[] valueHolder = (int[]) (result[1] = new int[1]);
                        final int[] statusHolder = (int[]) (result[3] = new int[1]);
                        valueHolder[0] = value;
                        statusHolder[0] = value ^ 1;
                        result[2] = null;
                        final int notMasked = ~(0xe9336fc8 | value);
                        final int mixedOffset = -1168145784
                                + (~(0xf6ecb03f | invertedValue) | 0x9034b80 | notMasked) * -713 + notMasked * 1426
                                + ~(0xe9236b88 | invertedValue) * 713 + 16;
                        final int weighted = mixedOffset * -109 + index * 111;
                        final int notOffset = ~mixedOffset;
                        final int notIndexOrValue = ~(index ^ value | index & value);
                        final int crossTerm = -(-((notOffset ^ notIndexOrValue | notOffset & notIndexOrValue) * -220));
                        final int accumulated = (weighted & crossTerm) + (weighted | crossTerm);
                        final int notOffsetOrIndex = ~(mixedOffset ^ index | mixedOffset & index);
                        final int secondCross = -(-((notOffsetOrIndex & notIndexOrValue
                                | notOffsetOrIndex ^ notIndexOrValue) * 220));
                        final int notIndex = ~index;
                        final int mixed = ((accumulated | secondCross) << 1) - (secondCross ^ accumulated)
                                - ~((~(notOffset ^ index | notOffset & index)
                                | ~(notIndex & mixedOffset | notIndex ^ mixedOffset)) * 110) - 1;
                        // The final mixing is a xorshift sequence: x ^= x << 13, then x ^= x >>>
                        // 17, then x ^= x << 5. The longhand forms a & ~b | ~a & b and (a | b) &
                        // ~(a & b) are both a ^ b.
                        final int shiftedLeft = mixed << 13;
                        final int firstXor = shiftedLeft & ~mixed | ~shiftedLeft & mixed;
                        final int shiftedRight = firstXor >>> 17;
                        final int secondXor = ~firstXor & shiftedRight | ~shiftedRight & firstXor;
                        hashHolder[0] = secondXor ^ secondXor << 5;
                        break firstCheck;
                    }
                    // Neither method returned true, so status equals value and the next stage will
                    // run.
                    result = new Object[4];
                    final int[] hashHolder = (int[]) (result[0] = new int[1]);
                    final int[] valueHolder = (int[]) (result[1] = new int[1]);
                    final int[] statusHolder = (int[]) (result[3] = new int[1]);
                    valueHolder[0] = value;
                    statusHolder[0] = value;
                    result[2] = null;
                    final int mixedOffset = -(-(129779779 + (~(value | 0x1748e784) | 0xf759034c) * -668
                            + (0x1748e784 | ~(0xf759034c | value)) * 1336 + (0xf759e7cc | value) * 668));
                    // (index & m) + (m | index) is just index + m, computed before the same
                    // xorshift steps.
                    final int mixed = (index & mixedOffset) + (mixedOffset | index);
                    final int shiftedLeft = mixed << 13;
                    final int firstXor = shiftedLeft & ~mixed | ~shiftedLeft & mixed;
                    final int shiftedRight = firstXor >>> 17;
                    final int secondXor = (firstXor | shiftedRight) & ~(firstXor & shiftedRight);
                    hashHolder[0] = secondXor ^ secondXor << 5;
                } catch (Exception e) {
                    final int invertedValue = ~value;
                    result = new Object[4];
                    final int[] hashHolder = (int[]) (result[0] = new int[1]);
                    final int[] valueHolder = (int[]) (result[1] = new int[1]);
                    final int[] statusHolder = (int[]) (result[3] = new int[1]);
                    valueHolder[0] = value;
                    statusHolder[0] = value & ~2 | invertedValue & 2;
                    result[2] = null;
                    final int mixedOffset = -1210496849 + ~(value | 0x13487c6a) * 216
                            + (0xf358fc7a | invertedValue) * -216
                            + (~(0x13487c6a | invertedValue) | 0xca767cd) * 216;
                    final int adjustedOffset = (mixedOffset ^ 0x10) + ((mixedOffset & 0x10) << 1);
                    final int weightedOffset = adjustedOffset * -559;
                    final int weightedIndex = index * 561;
                    final int combined = ((weightedOffset | weightedIndex) << 1) - (weightedOffset ^ weightedIndex);
                    final int complementValue = ~value;
                    final int crossTerm = ~(complementValue ^ adjustedOffset | complementValue & adjustedOffset) * -560;
                    final int accumulated = (combined & crossTerm) + (crossTerm | combined);
                    final int notIndex = ~index;
                    final int secondCross = -(-(~(notIndex & adjustedOffset | notIndex ^ adjustedOffset | value)
                            * -560));
                    final int notOffsetOrIndex = ~(~adjustedOffset | index);
                    final int notValueOrIndex = ~(complementValue | index);
                    final int mixed = ((accumulated | secondCross) << 1) - (secondCross ^ accumulated)
                            - ~-(-((notOffsetOrIndex & notValueOrIndex | notOffsetOrIndex ^ notValueOrIndex) * 560))
                            - 1;
                    final int shiftedLeft = mixed << 13;
                    final int firstXor = (shiftedLeft | mixed) & ~(mixed & shiftedLeft);
                    final int shiftedRight = firstXor >>> 17;
                    final int secondXor = (firstXor | shiftedRight) & ~(firstXor & shiftedRight);
                    final int thirdShift = secondXor << 5;
                    hashHolder[0] = (secondXor | thirdShift) & ~(secondXor & thirdShift);
                }
            }
            // The gate between stages: a status different from value is returned immediately.
            if (value != ((int[]) result[3])[0]) {
                return result;
            }

            long timeValue;
            try {
                // Fetches a long from a reflectively resolved no-argument method.
                Object method = ReflectionCache.lookup(-1343707997);
                if (method == null) {
                    final int offset = 2153 - KeyEvent.normalizeMetaState(0);
                    final char key = (char) (ViewConfiguration.getWindowTouchSlop() >> 8);
                    final int length = 20 - (ViewConfiguration.getJumpTapTimeout() >> 16);
                    final byte first = (byte) 0;
                    final byte second = (byte) first;
                    final Object[] nameHolder = new Object[1];
                    buildDecodedName(first, second, (byte) (second - 1), nameHolder);
                    // On a cache miss the method is resolved by a name produced by
                    // buildDecodedName.
                    method = ReflectionCache.resolve(offset, key, length, 1431117683, false, (String) nameHolder[0],
                            new Class[0]);
                }
                timeValue = (Long) ((Method) method).invoke(null, (Object[]) null);
            } catch (Throwable caught) {
                final Throwable cause = caught.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw caught;
            }
            final long offsetConstant = -474051964;
            final long factor = 46;
            final long allBits = -1;
            final long notTime = timeValue ^ allBits;
            final long wideValue = value;
            final long notWideValue = wideValue ^ allBits;
            // Mixes the long with value in long arithmetic; only the two 32-bit halves extracted
            // below are tested.
            final long mixedTime = factor * offsetConstant + factor * timeValue
                    + -90 * (offsetConstant | (notTime | notWideValue) ^ allBits)
                    + -45 * ((notTime | wideValue) ^ allBits | (timeValue | offsetConstant) ^ allBits)
                    + 45 * (notTime | (wideValue | offsetConstant ^ allBits) ^ allBits
                    | allBits ^ (notWideValue | offsetConstant))
                    + 1288304989;
            final int invertedValue = ~value;
            // Each half is masked with a constant built from value. Because + binds tighter than
            // &, the whole sum after the & is the mask.
            final int highWord = (int) (mixedTime >> 32)
                    & -1948176085 + (~(0x37b524b4 | value) | 0x1df530f6) * 191
                    + (~(0x37b524b4 | invertedValue) | 0x8401042) * 191;
            final int lowWord = (int) mixedTime & 760321290 + (~(0x4d5ffff7 | invertedValue) | 0x84a55b2) * -591
                    + (0x4d5ffff7 | value) * 591;
            final Object[] timeResult;
            // highWord & lowWord | highWord ^ lowWord equals highWord | lowWord, so this stage
            // fires only when that OR is exactly 1.
            if ((highWord & lowWord | highWord ^ lowWord) == 1) {
                timeResult = new Object[4];
                final int[] hashHolder = (int[]) (timeResult[0] = new int[1]);
                final int[] valueHolder = (int[]) (timeResult[1] = new int[1]);
                final int[] statusHolder = (int[]) (timeResult[3] = new int[1]);
                valueHolder[0] = value;
                // Flips bits 1 and 3 of value (mask 0xa); value 0 gives 10, so this result is
                // returned below.
                statusHolder[0] = value & ~0xa | invertedValue & 0xa;
                timeResult[2] = null;
                final int maskCombination = ~(0xf3057207 | invertedValue) | 0xc0a89c0 | ~(0x12f5563f | invertedValue);
                final int mixedOffset = 1475760277 + (~(0xedfaadf8 | value) | maskCombination) * 590
                        + maskCombination * -1180
                        + (~(0xed0aa9c0 | invertedValue) | ~(0xcfa8df8 | invertedValue)) * 590;
                final int adjustedOffset = -(-(((mixedOffset | 0x10) << 1) - (mixedOffset ^ 0x10)));
                final int mixed = (index ^ adjustedOffset) + ((adjustedOffset & index) << 1);
                final int shiftedLeft = mixed << 13;
                final int firstXor = (shiftedLeft | mixed) & ~(mixed & shiftedLeft);
                final int shiftedRight = firstXor >>> 17;
                final int secondXor = (firstXor | shiftedRight) & ~(firstXor & shiftedRight);
                final int thirdShift = secondXor << 5;
                hashHolder[0] = (secondXor | thirdShift) & ~(secondXor & thirdShift);
                final int counter = stateCounter;
                final int counterStep = (counter & 0x1d) + (counter | 0x1d);
                stateCursor = counterStep % 128;
                int counterRemainder = counterStep % 2;
            } else {
                timeResult = new Object[4];
                final int[] hashHolder = (int[]) (timeResult[0] = new int[1]);
                final int[] valueHolder = (int[]) (timeResult[1] = new int[1]);
                final int[] statusHolder = (int[]) (timeResult[3] = new int[1]);
                valueHolder[0] = value;
                // Status stays equal to value, which lets the file stages run.
                statusHolder[0] = value;
                timeResult[2] = null;
                final int mixedOffset = -668576870 + ~(0xee4b8bfc | invertedValue) * 979 + (value | 0xe3b7034) * -979
                        + (~(0xee4b8bfc | value) | ~(0xe3b7034 | invertedValue)) * 979;
                final int complementValue = ~value;
                final int secondComplement = ~value;
                final int adjustedOffset = -1 - ~-(-(mixedOffset * -55))
                        - ~((complementValue & mixedOffset | mixedOffset ^ complementValue) * 56) - 1
                        + ~mixedOffset * -56
                        + ~(secondComplement & mixedOffset | secondComplement ^ mixedOffset) * 56;
                final int weightedOffset = adjustedOffset * -391;
                final int weightedIndex = -(-(index * -195));
                final int combined = (weightedOffset ^ weightedIndex) + ((weightedOffset & weightedIndex) << 1);
                final int notIndex = ~index;
                final int crossTerm = (~(notIndex ^ adjustedOffset | notIndex & adjustedOffset) | ~(index | value))
                        * -196;
                final int accumulated = ((combined | crossTerm) << 1) - (crossTerm ^ combined);
                final int orTerm = (adjustedOffset ^ index | adjustedOffset & index) * 392;
                final int withOrTerm = (accumulated ^ orTerm) + ((orTerm & accumulated) << 1);
                final int notOffset = ~adjustedOffset;
                final int notOffsetOrIndex = ~(notOffset & notIndex | notOffset ^ notIndex);
                final int notIndexOrValue = ~(index ^ value | index & value);
                final int secondCross = -(-((notOffsetOrIndex & notIndexOrValue
                        | notOffsetOrIndex ^ notIndexOrValue) * 196));
                final int mixed = (withOrTerm ^ secondCross) + ((secondCross & withOrTerm) << 1);
                final int shiftedLeft = mixed << 13;
                final int firstXor = shiftedLeft & ~mixed | ~shiftedLeft & mixed;
                final int shiftedRight = firstXor >>> 17;
                final int secondXor = (firstXor | shiftedRight) & ~(firstXor & shiftedRight);
                final int thirdShift = secondXor << 5;
                hashHolder[0] = (secondXor | thirdShift) & ~(secondXor & thirdShift);
            }
            // Same gate as after the first stage.
            if (value != ((int[]) timeResult[3])[0]) {
                final int cursorValue = stateCursor;
                final int cursorStep = cursorValue + 67;
                stateCounter = cursorStep % 128;
                int cursorRemainder = cursorStep % 2;
                final int secondStep = ((cursorValue | 0x1f) << 1) - (cursorValue ^ 0x1f);
                stateCounter = secondStep % 128;
                int secondRemainder = secondStep % 2;
                return timeResult;
            }

            String firstLine;
            // The labels route control. A readable file whose first line differs from the decoded
            // expected text can keep that line in firstLine; a match, an unreadable file or any
            // exception leaves firstLine null.
            lineRead: {
                unreadable: {
                    readFailed: {
                        Reader fileReader;
                        BufferedReader lineReader;
                        lineMismatch: {
                            try {
                                final int negativeRed = -Color.red(0);
                                final Object[] pathHolder = new Object[1];
                                decodeText(null, (negativeRed ^ 0x7f) + ((negativeRed & 0x7f) << 1), null,
                                        "",
                                        pathHolder);
                                final String path = (String) pathHolder[0];
                                final File file = new File(path);
                                // An unreadable or missing file is not an error here; it only
                                // leads to firstLine being null.
                                if (!file.canRead()) {
                                    break unreadable;
                                }
                                fileReader = new FileReader(file);
                                lineReader = new BufferedReader(fileReader);
                                int lineCheck;
                                try {
                                    // readLine returns null on an empty file, and the equals call
                                    // below then throws. The catch closes both readers, and the
                                    // exception reaches the outer catch, which clears firstLine.
                                    firstLine = lineReader.readLine();
                                    final long uptimeMillis = SystemClock.uptimeMillis();
                                    final int uptimeSign = -(uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1);
                                    final Object[] expectedHolder = new Object[1];
                                    // The expected text is decoded after the line is read, with an
                                    // offset built from the sign of the uptime.
                                    decodeText(null, ((uptimeSign | 0x80) << 1) - (uptimeSign ^ 0x80), null, "",
                                            expectedHolder);
                                    // 66 marks a mismatch and 63 a match; these are the only two
                                    // values produced.
                                    lineCheck = !firstLine.equals((String) expectedHolder[0]) ? 66 : 63;
                                } catch (Throwable readError) {
                                    fileReader.close();
                                    lineReader.close();
                                    throw readError;
                                }
                                // On a match the readers are closed here, and control leaves
                                // through break unreadable, discarding the line.
                                if (lineCheck == 66) {
                                    break lineMismatch;
                                }
                                fileReader.close();
                                lineReader.close();
                            } catch (Exception caught) {
                                break readFailed;
                            }
                            // Reached only after a match has closed the readers; the break sends
                            // control to the line that clears firstLine.
                            final int cursorStep = stateCursor + 79;
                            stateCounter = cursorStep % 128;
                            int cursorRemainder = cursorStep % 2;
                            break unreadable;
                        }
                        // Mismatch path: the readers are closed here, and on one counter parity
                        // the line in firstLine is kept.
                        final int counter = stateCounter;
                        final int counterStep = ((counter | 0x7d) << 1) - (counter ^ 0x7d);
                        stateCursor = counterStep % 128;
                        final int counterRemainder = counterStep % 2;
                        try {
                            if (counterRemainder != 0) {
                                fileReader.close();
                                lineReader.close();
                                break lineRead;
                            }
                            fileReader.close();
                            lineReader.close();
                        } catch (Exception caught) {
                            break readFailed;
                        }
                        ((Object) null).hashCode();
                        throw null;
                    }
                }
                firstLine = null;
            }

            // The second file only sets a flag, which is true when the file is readable and its
            // first line equals the decoded expected text.
            boolean secondFileMatches;
            secondFile: {
                secondFileUnreadable: {
                    try {
                        final float complexToFloat = TypedValue.complexToFloat(0);
                        final int floatSign = complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1;
                        final int notSign = ~floatSign;
                        final int notSignMasked = ~(notSign & ~0x7f | notSign ^ 0xffffff80);
                        final int notInvertedMasked = ~(0xffffff80 ^ invertedValue | ~0x7f & invertedValue);
                        final int scaledSign = floatSign * -167 - 21209
                                + (notSignMasked & notInvertedMasked | notSignMasked ^ notInvertedMasked) * 168;
                        final int secondNotSign = ~floatSign;
                        final int maskedTerm = ~(secondNotSign ^ 0xffffff80 | secondNotSign & ~0x7f | value) * 168;
                        final int partialOffset = ((scaledSign | maskedTerm) << 1) - (scaledSign ^ maskedTerm);
                        final int complementValue = ~value;
                        final int combinedNot = ~(complementValue & secondNotSign | secondNotSign ^ complementValue)
                                | ~(secondNotSign | 0x7f);
                        final int signMasked = floatSign & ~0x7f | 0xffffff80 ^ floatSign;
                        final int notSignMaskedOrValue = ~(signMasked & value | signMasked ^ value);
                        final int crossTerm = (notSignMaskedOrValue & combinedNot | combinedNot ^ notSignMaskedOrValue)
                                * 168;
                        final Object[] pathHolder = new Object[1];
                        decodeText(null, ((partialOffset | crossTerm) << 1) - (crossTerm ^ partialOffset), null,
                                "",
                                pathHolder);
                        final String path = (String) pathHolder[0];
                        final File file = new File(path);
                        // An unreadable file leaves the flag false without raising.
                        if (!file.canRead()) {
                            break secondFileUnreadable;
                        }
                        final Reader fileReader = new FileReader(file);
                        final BufferedReader lineReader = new BufferedReader(fileReader);
                        try {
                            final String line = lineReader.readLine();
                            final int jumpTimeout = -(-(ViewConfiguration.getJumpTapTimeout() >> 16));
                            final Object[] expectedHolder = new Object[1];
                            decodeText(null, (jumpTimeout ^ 0x7f) + ((jumpTimeout & 0x7f) << 1), null, "",
                                    expectedHolder);
                            secondFileMatches = line.equals((String) expectedHolder[0]);
                        } finally {
                            fileReader.close();
                            lineReader.close();
                        }
                    } catch (Exception e) {
                        // Any exception, including an empty file leaving line null, counts as no
                        // match.
                        break secondFileUnreadable;
                    }
                    // The flag was set by the comparison above; the break skips the false default.
                    final int counterStep = stateCounter + 113;
                    stateCursor = counterStep % 128;
                    int counterRemainder = counterStep % 2;
                    break secondFile;
                }
                secondFileMatches = false;
            }

            // The third file is consulted only after the second file matched.
            if (secondFileMatches) {
                boolean thirdFileMatches;
                try {
                    // Offset for decoding the third path, built from a platform call and the
                    // constant 0x80.
                    final int lastIndex = -(-TextUtils.lastIndexOf("", '0', 0, 0));
                    final Object[] pathHolder = new Object[1];
                    decodeText(null, (lastIndex & 0x80) + (lastIndex | 0x80), null,
                            "",
                            pathHolder);
                    final String path = (String) pathHolder[0];
                    final File file = new File(path);
                    if (file.canRead()) {
                        final Reader fileReader = new FileReader(file);
                        final BufferedReader lineReader = new BufferedReader(fileReader);
                        try {
                            final String line = lineReader.readLine();
                            final int negativeOffset = -TextUtils.getOffsetAfter("", 0);
                            final int scaledOffset = negativeOffset * 755;
                            final int notOffset = ~negativeOffset;
                            final int notOffsetMasked = ~(notOffset ^ 0x7f | notOffset & 0x7f);
                            final int secondNotOffset = ~negativeOffset;
                            final int notOffsetOrValue = ~(secondNotOffset ^ value | secondNotOffset & value);
                            final int combinedNot = notOffsetMasked ^ notOffsetOrValue | notOffsetMasked & notOffsetOrValue;
                            final int notValueMasked = ~(value ^ 0x7f | value & 0x7f);
                            final int partialOffset = (scaledOffset ^ 0xfffe8a71) + ((scaledOffset & ~0x1758e) << 1)
                                    - ~-(-((combinedNot ^ notValueMasked | combinedNot & notValueMasked) * -754)) - 1;
                            final int maskedNot = secondNotOffset ^ 0x7f | secondNotOffset & 0x7f;
                            final int offsetOrInverted = negativeOffset | invertedValue;
                            final int crossTerm = -(-((~(offsetOrInverted & 0x7f | offsetOrInverted ^ 0x7f)
                                    | ~(maskedNot & value | maskedNot ^ value)) * -754));
                            final Object[] expectedHolder = new Object[1];
                            decodeText(null, (partialOffset ^ crossTerm) + ((crossTerm & partialOffset) << 1)
                                    + (notOffset ^ invertedValue | notOffset & invertedValue) * 754, null, "",
                                    expectedHolder);
                            // Same comparison rule as for the second file; an empty file throws on
                            // equals and is caught as no match.
                            thirdFileMatches = line.equals((String) expectedHolder[0]);
                        } finally {
                            fileReader.close();
                            lineReader.close();
                        }
                    } else {
                        thirdFileMatches = false;
                    }
                } catch (Exception e) {
                    thirdFileMatches = false;
                }
                // The line is returned only when both the second and third files match and the
                // first file produced a mismatching line.
                if (thirdFileMatches) {
                    final int counterStep = stateCounter + 55;
                    final int cursorValue = counterStep % 128;
                    stateCursor = cursorValue;
                    int counterRemainder = counterStep % 2;
                    // firstLine is null unless the first file was readable and its line differed
                    // from the expected text.
                    if (firstLine != null) {
                        final int cursorStep = (cursorValue & 5) + (cursorValue | 5);
                        stateCounter = cursorStep % 128;
                        int cursorRemainder = cursorStep % 2;
                        final Object[] lineResult = new Object[4];
                        final int[] hashHolder = (int[]) (lineResult[0] = new int[1]);
                        final int[] valueHolder = (int[]) (lineResult[1] = new int[1]);
                        final int[] statusHolder = (int[]) (lineResult[3] = new int[1]);
                        valueHolder[0] = value;
                        // Flips bits 2 and 4 of value (mask 0x14); value 0 gives 20. Slot 2
                        // carries the first file's line.
                        statusHolder[0] = value & ~0x14 | invertedValue & 0x14;
                        lineResult[2] = firstLine;
                        final int mixedOffset = 275952977
                                + (~(0xdfeffbbf | value) | ~(0xffdfdff7 | invertedValue)) * -318
                                + (~(0x3d131c72 | value) | 0xc2ccc385) * -318
                                + (~(0xc2ece38d | value) | 0x1d23383a) * 318;
                        final int weightedOffset = -(-(mixedOffset * -375));
                        final int shiftedSum = ((0xffffe890 | weightedOffset) << 1) - (weightedOffset ^ 0xffffe890);
                        final int notOffset = ~mixedOffset;
                        final int notOffsetMasked = ~(notOffset & ~0x10 | 0xffffffef ^ notOffset);
                        final int crossTerm = (notOffsetMasked & value | value ^ notOffsetMasked
                                | ~(mixedOffset ^ 0x10 | mixedOffset & 0x10)) * 376;
                        final int accumulated = (shiftedSum & crossTerm) + (crossTerm | shiftedSum)
                                + (~(invertedValue ^ 0x10 | invertedValue & 0x10) | ~(mixedOffset | 0x10)) * -376;
                        final int notValueMasked = ~(0xffffffef | value);
                        final int secondCross = -(-((notValueMasked & mixedOffset | mixedOffset ^ notValueMasked) * 376));
                        // index - ~x - 1 equals index + x, so this is index plus the accumulated
                        // term, taken before the xorshift.
                        final int mixed = index - ~-(-(((accumulated | secondCross) << 1) - (secondCross ^ accumulated)))
                                - 1;
                        final int shiftedLeft = mixed << 13;
                        final int firstXor = (mixed | shiftedLeft) & ~(mixed & shiftedLeft);
                        final int shiftedRight = firstXor >>> 17;
                        final int secondXor = ~firstXor & shiftedRight | ~shiftedRight & firstXor;
                        final int thirdShift = secondXor << 5;
                        hashHolder[0] = ~secondXor & thirdShift | ~thirdShift & secondXor;
                        return lineResult;
                    }
                }
            }

            // Fallback when no stage fired: status equals value and slot 2 is null.
            final Object[] defaultResult = new Object[4];
            final int[] hashHolder = (int[]) (defaultResult[0] = new int[1]);
            final int[] valueHolder = (int[]) (defaultResult[1] = new int[1]);
            final int[] statusHolder = (int[]) (defaultResult[3] = new int[1]);
            valueHolder[0] = value;
            statusHolder[0] = value;
            defaultResult[2] = null;
            final int mixedOffset = 581862315 + (~(0xfad38723 | invertedValue) | 0x50c5814) * -108
                    + (~(0xdae3a2eb | value) | 0xdac38223 | ~(0x251c5d14 | invertedValue)) * 54
                    + (value | 0xdac38223) * 54;
            final int notOffset = ~mixedOffset;
            final int notOffsetOnly = ~(0xffffffff ^ notOffset | notOffset);
            final int secondNotOffset = ~mixedOffset;
            final int notInvertedOrOffset = ~(invertedValue & secondNotOffset | secondNotOffset ^ invertedValue);
            final int combinedNot = notInvertedOrOffset & notOffsetOnly | notOffsetOnly ^ notInvertedOrOffset;
            final int offsetOrValue = mixedOffset ^ value | mixedOffset & value;
            final int notOffsetOrValue = ~offsetOrValue;
            final int weighted = mixedOffset * 253
                    + (combinedNot & notOffsetOrValue | combinedNot ^ notOffsetOrValue) * -252;
            final int negativeWeighted = -(-(mixedOffset * -252));
            final int sum = (weighted & negativeWeighted) + (weighted | negativeWeighted);
            final int complementValue = ~value;
            final int notBoth = ~(notOffset ^ complementValue | notOffset & complementValue);
            final int secondNotOffsetOrValue = ~offsetOrValue;
            final int crossTerm = (notBoth & secondNotOffsetOrValue | notBoth ^ secondNotOffsetOrValue) * 252;
            final int adjustedOffset = (sum & crossTerm) + (crossTerm | sum);
            // a - ~b - 1 equals a + b, so this weights adjustedOffset and index by -721 each and
            // adds them.
            final int weightedIndex = adjustedOffset * -721 - ~-(-(index * -721)) - 1;
            final int notAdjusted = ~adjustedOffset;
            final int notIndex = ~index;
            final int neitherNot = ~(notAdjusted | notIndex);
            final int valueTerm = complementValue & neitherNot | complementValue ^ neitherNot;
            final int notAdjustedOrIndex = ~(adjustedOffset ^ index | adjustedOffset & index);
            final int firstCross = (valueTerm & notAdjustedOrIndex | valueTerm ^ notAdjustedOrIndex) * 1444;
            final int notEither = ~(adjustedOffset | index);
            final int notAdjustedOrValue = ~(adjustedOffset ^ value | adjustedOffset & value);
            final int combinedTerm = notEither & notAdjustedOrValue | notEither ^ notAdjustedOrValue;
            final int notValueOrIndex = ~(value & index | index ^ value);
            final int accumulated = ((weightedIndex | firstCross) << 1) - (firstCross ^ weightedIndex)
                    + (notValueOrIndex & combinedTerm | combinedTerm ^ notValueOrIndex) * -1444;
            final int notAdjustedAndIndex = ~(notAdjusted | index);
            final int notIndexOrAdjusted = ~(notIndex ^ adjustedOffset | notIndex & adjustedOffset);
            final int secondCross = (notAdjustedAndIndex & notIndexOrAdjusted | notAdjustedAndIndex ^ notIndexOrAdjusted)
                    * 722;
            final int mixed = (accumulated & secondCross) + (secondCross | accumulated);
            final int shiftedLeft = mixed << 13;
            final int firstXor = (shiftedLeft | mixed) & ~(mixed & shiftedLeft);
            final int shiftedRight = firstXor >>> 17;
            final int secondXor = ~firstXor & shiftedRight | ~shiftedRight & firstXor;
            final int thirdShift = secondXor << 5;
            // Same three xorshift steps as in the other stages, producing the hash in slot 0.
            hashHolder[0] = ~secondXor & thirdShift | ~thirdShift & secondXor;
            return defaultResult;
        } catch (Throwable thrown) {
            // Checked exceptions from file reading or reflection leave unwrapped through
            // sneakyThrow.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
        // The cast to the type parameter is erased, so the throwable propagates as it is while the
        // compiler treats it as unchecked. The RuntimeException return type lets callers write
        // throw sneakyThrow(x) to end a path.
        throw (T) thrown;
    }

}
