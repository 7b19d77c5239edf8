/*
 * Models a smart-card response APDU as optional data bytes followed by a two-byte status word. It
 * can be built from raw bytes, from a hex string, or from a status with or without data, and it
 * exposes status predicates, a copy of the data and a bytes/hex re-encoding that equals and
 * hashCode are built on. The raw-bytes constructor takes the last two bytes as the StatusWord and
 * everything before them as the data, and toBytes writes them back in that same order. The static
 * tables, counters and character constants set in the static initializer are used only by the
 * private decodeText and decodeSegment routines. Those routines resolve their helper methods
 * through ReflectionCache by numeric id and unwrap reflective failures before rethrowing them
 * unchecked.
 */
package com.assaabloy.seos.access.apdu;

import com.guard.runtime.StreamCipherState;
import com.guard.runtime.reflect.ReflectionCache;
import android.graphics.Color;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.assaabloy.seos.access.internal.util.ArrayUtils;
import com.assaabloy.seos.access.internal.util.FluentOutputStream;
import com.assaabloy.seos.access.internal.util.HexUtils;
import java.lang.reflect.Method;

/**
 * Response APDU.
 */
public final class ApduResult {

    private static final byte[] nameData = null;
    private static final int nameDataOffset = 0;
    private static final byte[] extraNameData = null;
    /**
     * Set to 0 in the static initializer; decodeSegment masks it with 0xe or 0xf to build the byte
     * arguments it passes to decodeName.
     */
    private static final int nameSeed;

    /**
     * SW1 and SW2 take the final two bytes of every encoded response, so the constructor splits at
     * length minus this value and toBytes appends the status last.
     */
    private static final int STATUS_WORD_LENGTH = 2;

    /**
     * Fallback source that decodeSegment reads only when byteTable is null; initFirstStage sets it
     * to an empty array.
     */
    private static short[] shortTable;

    /**
     * Rolling counters that the decode routines update by adding a constant and taking the
     * remainder mod 128, so from these non-negative starting values they stay within 0..127.
     */
    private static int readCounter;
    private static int writeCounter;
    private static int auxReadCounter;
    private static int auxWriteCounter;

    /**
     * In decodeText each delta is XORed with a long constant and narrowed to char to form part of
     * the mixing term, and each key is passed as the fourth argument to the reflective round
     * function.
     */
    private static char rightDelta;
    private static char rightKey;
    private static char leftDelta;
    private static char leftKey;

    /**
     * decodeSegment either passes these to reflective routines or XORs them with a long constant
     * to form table positions, counts and a hash argument.
     */
    private static int baseIndex;
    private static int sequenceSeed;
    private static int hashSeed;
    /**
     * Primary table for decodeSegment; while it is non-null it is read instead of shortTable.
     */
    private static byte[] byteTable;

    /**
     * Stays null when the byte constructor gets null or fewer than two bytes; toString checks for
     * this before encoding.
     */
    private StatusWord status;
    /**
     * Null means no data; the byte constructor leaves it null when the input holds only a status
     * word, which hasData reports as false.
     */
    private byte[] data;

    static {
        nameSeed = 0;
        // Runs before the counters and constants are assigned, so shortTable already holds its
        // empty array when initialization finishes.
        initFirstStage();
        readCounter = 0;
        writeCounter = 1;
        initSecondStage();
        auxReadCounter = 0;
        auxWriteCounter = 1;
        rightDelta = '\u16e0';
        rightKey = '\uafce';
        leftDelta = '\u7d06';
        leftKey = '\u9f1a';
        baseIndex = -1277395864;
        sequenceSeed = -1878300710;
        hashSeed = -127048486;
        // Assigned last in the initializer; decodeSegment chooses its byteTable branches by
        // whether this reference is null.
        byteTable = new byte[]{44, 16, 8, 24, 16, -10, 61, -5, 121, 75, -17, 31, -24, 65, 127, -19, -5, 66, 5, -128, 31, 84, 31,
                67, 75, -24, -88, -123, 75, 4, -57, -27, -9, -5, -53, -6, -19, -21, -7, -57, -20, -79, 59, -64, -21, -5,
                -14, -2, -65, 50, -53, -26, -53, -17, -9, -6, -70, 49, -9, 6, -4, 73, -60, -12, 7, 12, -9, 13, -1, 30,
                -16, 12, 58, -60, -12, -14, 13, 48, -74, 6, -10, 8, 55, -63, -30, 2, 59, 44, -9, -61, -9, -8, -49, 55,
                -16, 125, -2, -13, 18, -28, 0, 46, -88, 58, -22, 60, 47, 50, -92, 54, 49, 44, 35, 40, -29, 43, 21, 40,
                -100, 58, 108, 121, 69, 105, -83, 20, 105, 100, 32, 105, 101, 93, 97, 86, 111, 54, 105, -56, 99, 96, -7,
                -100, -19, -100, 106, -100, -1, 40, 4, 44, 58, 58, -113, -66, 57, 40, 85, 51, 114, 85, 119, 125, 68, 68,
                -103, 104, 48, -89, -19, -120, -18, 96, -101, -101, -60, -9, 49, 73, 105, 123, -32, 117, -27, 28, 28,
                75, 120, 53, 120, -23, 116, 123, -23, 115, -30, 66, -22, -25, 116, -29, 120, -24, 46, 20, -28, 48, 54,
                -29, -31, -124, 39, -36, -26, -113, 31, -108, -32, 34, 49, 46, 40, 84, -42, 36, 92, 25, 34, 0, 104, 46,
                106, -54, -93, 45, -103, 5, -101, 6, -103, 3, 58, -89, 107, 101, 81, -95, -103, -110, -104, 97, 83, -94,
                -125, 113, -109, 91, 59, 78, 10, 4, 33, -58, 72, 0, 77, 91, 8, 18, 125, 34, 56, 82, 26, 59, -11, 60,
                -115, 113, 57, 35, 103, 97, 109, 34, 104, 51, 99, 58, 102, -92, 63, 13, 62, 80, 41, 86, 90, 79, 2, 70,
                20, 80, 86, 74, 21, 79, 4, 84, 61, 81, -109, 58, -82, 106, 104, -107, 54, -76, -98, 43, -83, 119, -98,
                110, 101, 105, 43, 55, -73, -5, -11, -34, 63, -74, -4, -89, -9, -82, -6, 56, 51, -78, -18, -24, 60,
                -122, -64, -63, 41, 59, 45, 58, 55, 58, 62, -14, 71, 54, 53, 46, -8, 64, 40, 51, 62, -1, 44, -102, 114,
                107, 32, -25, 49, 127, 73, 65, 101, 116, 8, -66, 86, 70, 50, 47, -1, -20, -96, -4};
    }

    /**
     * Example: {0x01, 0x02, 0x90, 0x00} gives status parsed from {0x90, 0x00} and data {0x01,
     * 0x02}; {0x90, 0x00} gives a status and null data; a single byte or null leaves both fields
     * null.
     */
    public ApduResult(byte[] encoded) {
        if (encoded != null) {
            if (encoded.length >= STATUS_WORD_LENGTH) {
                byte[] statusBytes = new byte[STATUS_WORD_LENGTH];
                // The status word is read from the end of the array, whatever its length, once at
                // least two bytes are present.
                System.arraycopy(encoded, encoded.length - STATUS_WORD_LENGTH, statusBytes, 0, statusBytes.length);
                this.status = StatusWord.parse(statusBytes);
            }

            // Exactly two bytes leaves data null rather than an empty array, so hasData returns
            // false.
            if (encoded.length > STATUS_WORD_LENGTH) { // Data is present
                this.data = new byte[encoded.length - STATUS_WORD_LENGTH];
                // The data is copied from the front of the input up to, but not including, the
                // status word.
                System.arraycopy(encoded, 0, data, 0, data.length);
            }
        }
    }

    public ApduResult(StatusWord status, byte[] data) {
        // Stores the given array reference directly, and null is accepted, meaning no data.
        this.data = data;
        this.status = status;
    }

    public ApduResult(StatusWord status) {
        this.status = status;
    }

    /**
     * Goes through the byte constructor, so the same split applies; for instance "6A82" gives a
     * status and no data.
     */
    public static ApduResult parseHexString(String hexString) {
        byte[] encoded = HexUtils.toBytes(hexString);
        return new ApduResult(encoded);
    }

    public final boolean isValidStatus() {
        // The constant is the receiver of equals, so a null status is passed in as the argument
        // rather than having a method called on it.
        return StatusWord.NO_ERROR.equals(status);
    }

    /**
     * More data is expected.
     */
    public final boolean isMoreDataStatus() {
        return StatusWord.BYTES_REMAINING.equals(status);
    }

    /**
     * Resend command with correct LE.
     */
    public final boolean isResendWithCorrectLeStatus() {
        return StatusWord.CORRECT_LENGTH.equals(status);
    }

    public final boolean isMoreDataAvailableWarningStatus() {
        return StatusWord.MORE_DATA_WARNING.equals(status);
    }

    public final boolean isFileNotFoundStatus() {
        return StatusWord.FILE_NOT_FOUND.equals(status);
    }

    /**
     * Other than a valid or a more data response.
     */
    public final boolean isErrorStatus() {
        // True for any status that matches neither NO_ERROR nor BYTES_REMAINING, which includes
        // the correct-length, warning and file-not-found statuses.
        return !isValidStatus() && !isMoreDataStatus();
    }

    public final boolean hasData() {
        // An empty array supplied through the two-argument constructor still counts as data here.
        return data != null;
    }

    // Getters

    public final StatusWord status() {
        return status;
    }

    public final byte[] data() {
        // Returns the field passed through ArrayUtils.copy, while dataToHexString and toBytes read
        // the field directly.
        return ArrayUtils.copy(data);
    }

    public final String dataToHexString() {
        // Returns null, not an empty string, when there is no data.
        return hasData() ? HexUtils.toHex(data) : null;
    }

    public final String toHexString() {
        // Hex of toBytes, so the data comes first and the status word last.
        return HexUtils.toHex(toBytes());
    }

    /**
     * Writes the data, then the status, mirroring the byte constructor's split, so parsing the
     * result yields the same data and status whenever the data is non-empty.
     */
    public final byte[] toBytes() {
        FluentOutputStream stream = new FluentOutputStream();

        if (hasData()) {
            stream.write(data);
        }
        // Calls status.toBytes unconditionally, so a status must be present here.
        stream.write(status.toBytes());

        return stream.toByteArray();
    }

    // Object overrides

    @Override
    public final boolean equals(Object instance) {
        if (this == instance) {
            return true;
        } else if (!(instance instanceof ApduResult)) {
            return false;
        } else {
            ApduResult other = (ApduResult) instance;
            // Equality compares full hex encodings, so an instance with an empty data array equals
            // one with null data and the same status, since both encode to just the status word.
            return this.toHexString().equals(other.toHexString());
        }
    }

    /**
     * Uses the same hex encoding as equals, so equal instances produce equal hash codes.
     */
    @Override
    public final int hashCode() {
        return toHexString().hashCode();
    }

    /**
     * Guards the null status because toHexString would otherwise call toBytes on it.
     */
    @Override
    public final String toString() {
        if (this.status != null) {
            return toHexString();
        } else {
            return "ApduResult(status=null)";
        }
    }

    // Decodes character pairs in 16 rounds each, resolving the round function reflectively.
    private static void decodeText(String encoded, int length, Object[] out) {
        // Treats the input as char pairs and runs 16 rounds on each pair, alternately updating the
        // right and then the left char through a reflective round function. After the rounds it
        // writes the pair to output and calls a second reflective routine that receives the
        // cursor. Null input fails at input.length, and an odd length fails when reading position
        // + 1. Both failures, like all others, are rethrown through sneakyThrow.
        try {
            int modulo = 2 % 2;
            Object source;
            if (encoded != null) {
                int step = readCounter + 73;
                writeCounter = step % 128;
                int parity = step % 2;
                source = encoded.toCharArray();
            } else {
                source = encoded;
            }
            char[] input = (char[]) source;
            StreamCipherState cursor = new StreamCipherState();
            char[] output = new char[input.length];
            // The only code in this loop that changes cursor.position is the reflective call after
            // the rounds, so each pair's progress depends on that call.
            cursor.position = 0;
            char[] pair = new char[2];
            while (cursor.position < input.length) {
                int step = readCounter + 43;
                writeCounter = step % 128;
                int parity = step % 2;
                pair[0] = input[cursor.position];
                pair[1] = input[cursor.position + 1];
                // The round sum starts at 58224 and drops by 40503 per round, reaching 58224 - 16
                // * 40503 = -589824 after the last round.
                int sum = 58224;
                int round = 0;
                while (true) {
                    Throwable failure;
                    invokeFailed: {
                        if (round < 16) {
                            int roundStep = writeCounter + 97;
                            readCounter = roundStep % 128;
                            int roundParity = roundStep % 2;
                            char right = pair[1];
                            char left = pair[0];
                            // Addition binds tighter than XOR, so this is (left + sum) XOR ((left
                            // << 4) + narrowed delta).
                            int leftMixed = left + sum ^ (left << 4) + (char) (int) (leftDelta ^ 0x934e27514ee85543L);
                            int leftShifted = left >>> 5;
                            char firstKey = ApduResult.leftKey;
                            char newRight;
                            try {
                                Object[] args = new Object[4];
                                args[3] = (int) firstKey;
                                args[2] = leftShifted;
                                args[1] = leftMixed;
                                args[0] = (int) right;
                                // On a cache miss, resolve is called with decodeName as an
                                // argument, and decodeName always throws before resolve runs; the
                                // catch then records that exception as the failure.
                                Object method = ReflectionCache.lookup(190962593);
                                if (method == null) {
                                    int offset = 1282 - (ViewConfiguration.getTouchSlop() >> 8);
                                    int size = 20 - TextUtils.getTrimmedLength("");
                                    char key = (char) ((ViewConfiguration.getFadingEdgeLength() >> 16) + 46423);
                                    byte zero = (byte) 0;
                                    method = ReflectionCache.resolve(offset, size, key, 1035559549, false,
                                            decodeName((byte) 13, zero, (byte) zero),
                                            new Class[]{int.class, int.class, int.class, int.class});
                                }
                                newRight = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                failure = thrown;
                                break invokeFailed;
                            }
                            // The right char is updated first, and the left half below mixes this
                            // new value, so swapping the two halves changes every result.
                            pair[1] = newRight;
                            char currentLeft = pair[0];
                            int rightMixed = newRight + sum ^ (newRight << 4) + (char) (int) (rightDelta ^ 0x934e27514ee85543L);
                            int rightShifted = newRight >>> 5;
                            char secondKey = ApduResult.rightKey;
                            char newLeft;
                            try {
                                Object[] args = new Object[4];
                                args[3] = (int) secondKey;
                                args[2] = rightShifted;
                                args[1] = rightMixed;
                                args[0] = (int) currentLeft;
                                Object method = ReflectionCache.lookup(190962593);
                                if (method == null) {
                                    int offset = 1282 - Color.blue(0);
                                    long elapsedRealtime = SystemClock.elapsedRealtime();
                                    int size = 21 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1);
                                    char key = (char) (KeyEvent.normalizeMetaState(0) + 46423);
                                    byte zero = (byte) 0;
                                    method = ReflectionCache.resolve(offset, size, key, 1035559549, false,
                                            decodeName((byte) 13, zero, (byte) zero),
                                            new Class[]{int.class, int.class, int.class, int.class});
                                }
                                newLeft = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                failure = thrown;
                                break invokeFailed;
                            }
                            pair[0] = newLeft;
                            // The sum changes only once both halves are done, so each round uses a
                            // single sum value for both updates.
                            sum -= 40503;
                            round++;
                            int nextStep = writeCounter + 81;
                            readCounter = nextStep % 128;
                            int nextParity = nextStep % 2;
                            continue;
                        }
                        // Output is written only after all 16 rounds, at the same two positions
                        // the pair was read from.
                        output[cursor.position] = pair[0];
                        output[cursor.position + 1] = pair[1];
                        try {
                            Object[] args = new Object[2];
                            args[1] = cursor;
                            args[0] = cursor;
                            // Receives the cursor in both argument slots; a normal return breaks
                            // out of the inner loop and moves the outer loop on to the next pair.
                            Object method = ReflectionCache.lookup(-2083172280);
                            if (method == null) {
                                method = ReflectionCache.resolve(49 - ExpandableListView.getPackedPositionChild(0L),
                                        TextUtils.indexOf("", '0', 0, 0) + 18, (char) Color.alpha(0), -1257379436,
                                        false, "w", new Class[]{Object.class, Object.class});
                            }
                            ((Method) method).invoke(null, args);
                            break;
                        } catch (Throwable thrown) {
                            failure = thrown;
                        }
                    }
                    // Method.invoke wraps exceptions from the target in InvocationTargetException,
                    // so the cause is rethrown when present, and otherwise the exception itself.
                    Throwable cause = failure.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw failure;
                }
            }
            // Keeps only the first length chars of the processed text, so length cannot exceed the
            // input length.
            out[0] = new String(output, 0, length);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Decodes a string from the byte table (or the short table when no byte table is set).
    private static void decodeSegment(int start, int marker, byte xorKey, short seed, int length, Object[] out) {
        // Gets a count from a reflective routine given marker and sequenceSeed. A result of -1
        // selects the table path, where the count is rebuilt from byteTable, or from shortTable
        // when byteTable is null. When the count is positive, a reflective routine receives the
        // state, length, hashSeed and builder and returns the builder that the first char is
        // appended to. Each later char is then derived from the previous one while table entries
        // are read downward. A count of zero or less yields an empty string.
        try {
            int modulo = 2 % 2;
            StreamCipherState state = new StreamCipherState();
            StringBuilder sb = new StringBuilder();
            int bias = sequenceSeed;
            Throwable failure;
            invokeFailed: {
                int count;
                try {
                    Object[] args = new Object[2];
                    args[1] = bias;
                    args[0] = marker;
                    Object method = ReflectionCache.lookup(983985381);
                    if (method == null) {
                        int offset = 940 - ExpandableListView.getPackedPositionChild(0L);
                        int size = TextUtils.indexOf("", "") + 20;
                        char key = (char) (TextUtils.indexOf("", '0', 0, 0) + 1);
                        byte nameKey = (byte) (nameSeed & 0xe);
                        byte nameShift = (byte) (nameKey - 2);
                        method = ReflectionCache.resolve(offset, size, key, 209638713, false,
                                decodeName(nameKey, nameShift, (byte) nameShift),
                                new Class[]{int.class, int.class});
                    }
                    count = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable thrown) {
                    failure = thrown;
                    break invokeFailed;
                }
                int mapped;
                // mapped records whether the table path was taken; it also adds 1 to the starting
                // index set below.
                if (count == -1) {
                    mapped = 1;
                } else {
                    mapped = 0;
                }
                if (mapped != 0) {
                    int counter = writeCounter;
                    int step = counter + 9;
                    readCounter = step % 128;
                    int parity = step % 2;
                    byte[] table = ApduResult.byteTable;
                    if (table != null) {
                        counter += 117;
                        readCounter = counter % 128;
                        int counterParity = counter % 2;
                        int tableLength = table.length;
                        byte[] decoded = new byte[tableLength];
                        // Each table byte passes through a one-argument reflective routine into a
                        // fresh local array, which the following null check then tests.
                        for (int k = 0; k < tableLength; k++) {
                            byte value = table[k];
                            byte byteValue;
                            try {
                                Object[] args = {(int) value};
                                Object method = ReflectionCache.lookup(-1656171005);
                                if (method == null) {
                                    long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                                    int offset = 1222
                                            - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1);
                                    int size = View.MeasureSpec.getSize(0) + 20;
                                    char key = (char) (-16777216 - Color.rgb(0, 0, 0));
                                    byte nameKey = (byte) 0;
                                    byte nameShift = (byte) nameKey;
                                    method = ReflectionCache.resolve(offset, size, key, -1416597537, false,
                                            decodeName(nameKey, nameShift, (byte) nameShift),
                                            new Class[]{int.class});
                                }
                                byteValue = (Byte) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                failure = thrown;
                                break invokeFailed;
                            }
                            decoded[k] = byteValue;
                        }
                        table = decoded;
                    }
                    if (table != null) {
                        byte[] fieldTable = ApduResult.byteTable;
                        int offsetValue = ApduResult.baseIndex;
                        int position;
                        try {
                            Object[] args = new Object[2];
                            args[1] = offsetValue;
                            args[0] = start;
                            Object method = ReflectionCache.lookup(983985381);
                            if (method == null) {
                                int offset = 941 - TextUtils.indexOf("", "", 0);
                                int size = 20 - TextUtils.indexOf("", "", 0);
                                char key = (char) (ViewConfiguration.getJumpTapTimeout() >> 16);
                                byte nameKey = (byte) (nameSeed & 0xe);
                                byte nameShift = (byte) (nameKey - 2);
                                method = ReflectionCache.resolve(offset, size, key, 209638713, false,
                                        decodeName(nameKey, nameShift, (byte) nameShift),
                                        new Class[]{int.class, int.class});
                            }
                            // The table position is computed reflectively from start and
                            // baseIndex, and the byte stored there becomes the new count.
                            position = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break invokeFailed;
                        }
                        // Both operands are XORed with the same long constant before being added,
                        // and the sum is narrowed to a byte, so this count lies in -128..127.
                        count = (byte) ((byte) (int) (fieldTable[position] ^ 0x8b5df8d5900b67e2L)
                                + (int) (sequenceSeed ^ 0x8b5df8d5900b67e2L));
                    } else {
                        // Used only when byteTable is null; the index is start plus the
                        // XOR-adjusted baseIndex, and the sum is narrowed to a short.
                        count = (short) ((short) (int) (shortTable[start + (int) (ApduResult.baseIndex ^ 0x8b5df8d5900b67e2L)]
                                ^ 0x8b5df8d5900b67e2L) + (int) (sequenceSeed ^ 0x8b5df8d5900b67e2L));
                        int shortStep = readCounter + 59;
                        writeCounter = shortStep % 128;
                        int shortParity = shortStep % 2;
                    }
                }
                if (count > 0) {
                    // The walk starts here and moves downward by one entry per char, covering
                    // count - 1 entries after the first char.
                    state.index = start + count - 2 + (int) (ApduResult.baseIndex ^ 0x8b5df8d5900b67e2L) + mapped;
                    int hash = ApduResult.hashSeed;
                    Object result;
                    try {
                        Object[] args = new Object[4];
                        args[3] = sb;
                        args[2] = hash;
                        args[1] = length;
                        args[0] = state;
                        // The routine gets the shared state, so the state.current appended just
                        // below is the first char it produced.
                        Object method = ReflectionCache.lookup(-285492684);
                        if (method == null) {
                            int offset = (ViewConfiguration.getScrollDefaultDelay() >> 16) + 227;
                            float maxVolume = AudioTrack.getMaxVolume();
                            int size = (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 17;
                            char key = (char) (AndroidCharacter.getMirror('0') - 48);
                            byte nameKey = (byte) (nameSeed & 0xf);
                            byte nameShift = (byte) (nameKey - 3);
                            method = ReflectionCache.resolve(offset, size, key, -668793880, false,
                                    decodeName(nameKey, nameShift, (byte) nameShift),
                                    new Class[]{Object.class, int.class, int.class, Object.class});
                        }
                        result = ((Method) method).invoke(null, args);
                    } catch (Throwable thrown) {
                        failure = thrown;
                        break invokeFailed;
                    }
                    ((StringBuilder) result).append(state.current);
                    // previous always holds the last appended char, because every later char is
                    // computed relative to it.
                    state.previous = state.current;
                    byte[] table = ApduResult.byteTable;
                    if (table != null) {
                        int step = writeCounter + 65;
                        readCounter = step % 128;
                        int parity = step % 2;
                        int tableLength = table.length;
                        byte[] decoded = new byte[tableLength];
                        int k = 0;
                        while (k < tableLength) {
                            int loopStep = writeCounter + 13;
                            readCounter = loopStep % 128;
                            if (loopStep % 2 != 0) {
                                decoded[k] = (byte) (int) (table[k] % -8404287733475088414L);
                                k >>= 1;
                                continue;
                            }
                            decoded[k] = (byte) (int) (table[k] ^ 0x8b5df8d5900b67e2L);
                            k++;
                        }
                        table = decoded;
                    }
                    // Decides once, before the loop, whether the loop reads byteTable or
                    // shortTable.
                    int hasTable = table != null ? 1 : 0;
                    state.count = 1;
                    // count starts at 1 because the first char was already appended, so a count of
                    // 1 yields one char.
                    while (state.count < count) {
                        if (hasTable != 0) {
                            byte value = (byte) (int) (ApduResult.byteTable[state.index--] ^ 0x8b5df8d5900b67e2L);
                            // Each char is the previous char plus ((entry + seed) XOR xorKey); for
                            // example, a previous char of 65 and a combined term of 3 give char
                            // 68.
                            state.current = (char) (state.previous + ((byte) (value + seed) ^ xorKey));
                        } else {
                            short value = (short) (int) (shortTable[state.index--] ^ 0x8b5df8d5900b67e2L);
                            state.current = (char) (state.previous + ((short) (value + seed) ^ xorKey));
                            int step = readCounter + 35;
                            writeCounter = step % 128;
                            int parity = step % 2;
                        }
                        // Chars are appended in order, each one immediately becoming the base for
                        // the next.
                        sb.append(state.current);
                        state.previous = state.current;
                        state.count++;
                    }
                }
                // The caller receives the string through out[0], since the method returns void.
                out[0] = sb.toString();
                return;
            }
            // Same unwrapping as in decodeText: rethrows the cause of a reflective wrapper if it
            // has one, otherwise the caught exception.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Called from the static initializer before the counters are set, and leaves shortTable as an
     * empty array.
     */
    static void initFirstStage() {
        shortTable = new short[]{};
    }

    static void initSecondStage() {
        // the remaining tables are set in the static block
    }

    // The name tables are the obfuscator's hidden part: no name is decoded here.
    private static String decodeName(byte key, byte shift, byte length) {
        // Arguments are evaluated before a call starts, so every resolve call in this class throws
        // this exception first, and it is caught as a reflective failure with no cause.
        throw new IllegalStateException("hidden name");
    }

    /**
     * T is inferred as RuntimeException at each call site, so the unchecked cast lets checked
     * throwables escape undeclared. The RuntimeException return type lets callers write throw
     * sneakyThrow(...) even though the method never returns normally.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /** The runtime's state factory under this class's obfuscated name; it is in no piece, and its name is hidden. */
    public static Object[] c$485ffb31(int seed, Object holder) {
        // Ignores both arguments and always throws, so it never returns an array.
        throw new IllegalStateException("ApduResult.c$485ffb31: hidden runtime member");
    }
}
