/*
 * Models one key permission as a key number plus two flags, a global flag and an optional flag,
 * and converts it to and from one qualifier byte. fromData reads a byte into a permission, and
 * dataReferenceQualifier turns a permission back into a byte by writing the optional flag into the
 * key number's reference. The static probeEnvironment runs a fixed sequence of checks and returns
 * a four-slot array; its status slot equals the input token only when no check trips. The checks
 * are reflective boolean methods, a reflective long-valued probe and the first lines of up to
 * three files. The names and paths those checks use come from decodeString, decodeLiteral and
 * decodeTable, which read static key characters and byte tables filled in the static initializer.
 * The accessors, equals, hashCode, toString, fromData and the probe all advance the shared static
 * counters tokenState and tokenCounter, so every instance and thread updates the same pair.
 */
package com.assaabloy.seos.access.domain;

import com.guard.runtime.StreamCipherState;
import com.guard.runtime.reflect.ReflectionCache;
import android.graphics.Color;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.assaabloy.seos.access.internal.util.BitOperation;
import com.assaabloy.seos.access.internal.util.DataValidator;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.Reader;
import java.lang.reflect.Method;

/**
 * Value class whose three fields are final and set once in the constructor; equals, hashCode and
 * toString all use the same three fields.
 */
public final class KeyPermission implements Permission {
    /**
     * Byte table read only by decodeTable; initHashTable assigns it in the static initializer.
     */
    private static byte[] hashTable;
    private static int hashOffset;
    /**
     * Byte table read only by decodeLiteral; initKeyTable assigns it in the static initializer.
     */
    private static byte[] keyTable;
    private static int keyOffset;
    /**
     * tokenState and tokenCounter form one shared pair of step counters. Each update adds a
     * constant to one of them and stores the sum mod 128 in the other, so both stay in 0..127
     * because every sum is non-negative.
     */
    private static int tokenState = 0;
    private static int tokenCounter = 1;
    /**
     * Counter pair with the same mod-128 scheme as tokenState and tokenCounter, advanced only
     * inside decodeString.
     */
    private static int sequenceIndex = 0;
    private static int sequenceStep = 1;
    /**
     * Four 16-bit key characters read by decodeString. A and D are passed as the fourth argument
     * of the two half-round calls, and B and C are mixed into the shifted terms after an XOR with
     * a 64-bit constant and truncation to char.
     */
    private static char xorKeyA = 27625;
    private static char xorKeyB = 54969;
    private static char xorKeyC = 61532;
    private static char xorKeyD = 37151;

    /**
     * Bit positions and mask that match the literals fromData uses: bit 7 for global, bit 6 for
     * optional, and the low five bits (31 = 0x1f) for the key reference.
     */
    private static final int GLOBAL_FLAG = 7;
    private static final int OPTIONAL_FLAG = 6;
    private static final byte FIVE_BIT_FILTER = 31;
    /**
     * Checked with DataValidator.notNull in the constructor before it is stored; equals compares
     * it by reference.
     */
    private final KeyNumber keyNumber;
    private final boolean globalKey;
    private final boolean optional;

    static {
        // The static initializer runs before any static method or constructor, so both tables are
        // assigned before decodeLiteral or decodeTable can read them.
        initKeyTable();
        initHashTable();
    }

    /**
     * Validates only keyNumber; the two booleans are stored exactly as given.
     */
    public KeyPermission(KeyNumber keyNumber, boolean globalKey, boolean optional) {
        DataValidator.notNull(keyNumber, "keyNumber");
        this.keyNumber = keyNumber;
        this.globalKey = globalKey;
        this.optional = optional;
    }

    /**
     * Starts from keyNumber.keyReference(globalKey), so the key number decides how the global flag
     * is encoded. It then writes the optional flag into one bit with BitOperation.setBit; the bit
     * index is chosen by the parity of tokenCounter + 119.
     */
    @Override
    public final byte dataReferenceQualifier() {
        int zero = 2 % 2;
        int step = tokenCounter + 119;
        tokenState = step % 128;
        byte keyReference;
        int bitIndex;
        if (step % 2 != 0) {
            keyReference = this.keyNumber.keyReference(this.globalKey);
            // Index 24 lies beyond the eight bits of a byte, while index 6 in the other branch is
            // the OPTIONAL_FLAG position that fromData reads back.
            bitIndex = 24;
        } else {
            keyReference = this.keyNumber.keyReference(this.globalKey);
            bitIndex = 6;
        }
        // With index 6 and optional true, the returned byte has the same bit set that fromData
        // tests with isBitSet(data, 6).
        byte qualifier = BitOperation.setBit(keyReference, bitIndex, this.optional);
        int nextStep = tokenCounter + 47;
        tokenState = nextStep % 128;
        if (nextStep % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return qualifier;
    }

    /**
     * Moves tokenCounter to (tokenState + 121) mod 128 and returns the stored key number when that
     * step is odd.
     */
    public final KeyNumber keyNumber() {
        int zero = 2 % 2;
        int step = tokenState + 121;
        tokenCounter = step % 128;
        if (step % 2 != 0) {
            return this.keyNumber;
        }
        ((Object) null).hashCode();
        throw null;
    }

    /**
     * Advances the counter pair twice, once before and once after the field read, and returns the
     * stored global flag.
     */
    public final boolean isGlobalKey() {
        int zero = 2 % 2;
        int step = tokenState + 39;
        tokenCounter = step % 128;
        if (step % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        boolean flag = this.globalKey;
        int nextStep = tokenCounter + 75;
        tokenState = nextStep % 128;
        if (nextStep % 2 != 0) {
            throw null;
        }
        return flag;
    }

    /**
     * Reads the optional flag between two counter updates; the first step's parity is computed but
     * does not choose a branch.
     */
    public final boolean isOptional() {
        int zero = 2 % 2;
        int step = tokenState + 83;
        tokenCounter = step % 128;
        int parity = step % 2;
        boolean flag = this.optional;
        int nextStep = tokenCounter + 35;
        tokenState = nextStep % 128;
        if (nextStep % 2 != 0) {
            throw null;
        }
        return flag;
    }

    // Decodes the characters pairwise through 16 resolved cipher rounds and stores the text in results[0].
    private static void decodeString(String string, int encodedLength, Object[] results) {
        // Everything inside is wrapped so that any Throwable, checked or not, leaves through
        // sneakyThrow with no throws clause on the method.
        try {
            int condition = 2 % 2;
            // A null string gives a null array, and the allocation on the next lines then throws;
            // that error also leaves through sneakyThrow.
            char[] cArray = string != null ? string.toCharArray() : null;
            StreamCipherState cursor = new StreamCipherState();
            char[] decoded = new char[cArray.length];

            // cursor.position is the index of the current pair start; in the shown code only the
            // reflective advance call below changes it.
            cursor.position = 0;

            char[] chunk = new char[2];
            int tempSequenceIndex = sequenceIndex + 53;
            sequenceStep = tempSequenceIndex % 128;
            int indexParity = tempSequenceIndex % 2;

            // Each pass reads the char at position and the one after it, so position + 1 must be
            // inside the array or the read throws ArrayIndexOutOfBoundsException.
            while (cursor.position < cArray.length) {
                chunk[0] = cArray[cursor.position];
                chunk[1] = cArray[cursor.position + 1];

                // index starts at 58224 and drops by 40503 after each round. Over 16 rounds it
                // takes the values 58224, 17721, -22782 and so on, ending at 58224 - 16 * 40503 =
                // -589824 once the pair is done.
                int index = 58224;
                int round = 0;
                while (true) {
                    Throwable failure;
                    attempt: {
                        // Sixteen rounds per pair. Each round runs two half-rounds: the first
                        // replaces chunk[1] and the second replaces chunk[0], so both halves
                        // change in every round.
                        if (round < 16) {
                            int tempSequenceStep = sequenceStep + 49;
                            sequenceIndex = tempSequenceStep % 128;
                            int stepParity = tempSequenceStep % 2;

                            char previousChar = chunk[1];
                            char previous = chunk[0];
                            // Java precedence groups this as (previous + index) ^ ((previous << 4)
                            // + key), because + binds tighter than ^. The key term keeps only the
                            // low 16 bits of the long XOR after the casts to int and then to char.
                            int mixed = previous + index
                                    ^ (previous << 4) + (char) (int) (xorKeyC ^ 0xd06548e6dc7ddd6fL);
                            int shifted = previous >>> 5;
                            char keyA = xorKeyA;
                            char first;
                            try {
                                Object[] mathParams = new Object[4];
                                mathParams[3] = (int) keyA;
                                mathParams[2] = shifted;
                                mathParams[1] = mixed;
                                mathParams[0] = (int) previousChar;
                                // Resolved methods are cached under a fixed id. The resolve branch
                                // runs only when lookup returns null, and it recomputes its
                                // arguments from platform calls each time.
                                Object mathFunc = ReflectionCache.lookup(-272792009);
                                if (mathFunc == null) {
                                    int lookupId = 2173 - TextUtils.indexOf("", "", 0);
                                    float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                    char lookupKey = (char) (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1);
                                    long timeNano = SystemClock.elapsedRealtimeNanos();
                                    int lookupLength = 20 - (timeNano < 0L ? -1 : timeNano == 0L ? 0 : 1);
                                    byte literalKey = (byte) 0;
                                    byte literalOffset = (byte) literalKey;
                                    mathFunc = ReflectionCache.resolve(lookupId, lookupKey, lookupLength, 353910247, false,
                                            decodeLiteral(literalKey, literalOffset, (byte) (literalOffset + 1)),
                                            new Class[]{int.class, int.class, int.class, int.class});
                                }
                                // The resolved method is called as static with a null receiver and
                                // four int arguments. Its Character result is unboxed into the new
                                // right-hand char.
                                first = (Character) ((Method) mathFunc).invoke(null, mathParams);
                            } catch (Throwable exc) {
                                // The error is kept in failure, and the labelled break leaves the
                                // round block so that the shared unwrap-and-rethrow code below
                                // handles it.
                                failure = exc;
                                break attempt;
                            }

                            // The first half-round's output is written back at once and also feeds
                            // the second half-round's mixed and shifted terms, so the two calls
                            // must stay in this order.
                            chunk[1] = first;
                            char current = chunk[0];
                            int mixedNext = first + index
                                    ^ (first << 4) + (char) (int) (xorKeyB ^ 0xd06548e6dc7ddd6fL);
                            int shiftedNext = first >>> 5;
                            char keyD = xorKeyD;
                            char second;
                            try {
                                Object[] mathParams = new Object[4];
                                mathParams[3] = (int) keyD;
                                mathParams[2] = shiftedNext;
                                mathParams[1] = mixedNext;
                                mathParams[0] = (int) current;
                                Object mathFunc = ReflectionCache.lookup(-272792009);
                                if (mathFunc == null) {
                                    int lookupId = 2173 - Gravity.getAbsoluteGravity(0, 0);
                                    float scrollFactor = ViewConfiguration.getScrollFriction();
                                    char lookupKey = (char) ((scrollFactor > 0.0F ? 1 : scrollFactor == 0.0F ? 0 : -1) - 1);
                                    int lookupLength = (android.os.Process.getThreadPriority(0) + 20 >> 6) + 19;
                                    byte literalKey = (byte) 0;
                                    byte literalOffset = (byte) literalKey;
                                    mathFunc = ReflectionCache.resolve(lookupId, lookupKey, lookupLength, 353910247, false,
                                            decodeLiteral(literalKey, literalOffset, (byte) (literalOffset + 1)),
                                            new Class[]{int.class, int.class, int.class, int.class});
                                }
                                second = (Character) ((Method) mathFunc).invoke(null, mathParams);
                            } catch (Throwable exc) {
                                failure = exc;
                                break attempt;
                            }
                            chunk[0] = second;
                            // index changes only after both half-rounds, so both halves of one
                            // round see the same index value.
                            index -= 40503;
                            round++;
                            continue;
                        }

                        // After the 16th round the pair is stored at the same positions it was
                        // read from, so the output stays aligned with the input.
                        decoded[cursor.position] = chunk[0];
                        decoded[cursor.position + 1] = chunk[1];
                        try {
                            Object[] cursorArgs = new Object[2];
                            cursorArgs[1] = cursor;
                            cursorArgs[0] = cursor;
                            // The cursor is passed as both arguments of a reflective static method
                            // that is expected to move position on. Without that step the outer
                            // while would read the same pair again.
                            Object advance = ReflectionCache.lookup(911182591);
                            if (advance == null) {
                                int lookupId = 1409 - Color.alpha(0);
                                char lookupKey = (char) ((byte) KeyEvent.getModifierMetaStateMask() + 1);
                                int lookupLength = 19 - (ViewConfiguration.getScrollDefaultDelay() >> 16);
                                byte literalKey = (byte) 0;
                                byte literalOffset = (byte) literalKey;
                                advance = ReflectionCache.resolve(lookupId, lookupKey, lookupLength, -857067217, false,
                                        decodeLiteral(literalKey, literalOffset, (byte) literalOffset),
                                        new Class[]{Object.class, Object.class});
                            }
                            ((Method) advance).invoke(null, cursorArgs);
                            // Leaves only the round loop; the outer while then tests the advanced
                            // position.
                            break;
                        } catch (Throwable exc) {
                            failure = exc;
                        }
                    }
                    // Method.invoke wraps errors thrown by the target in an exception whose cause
                    // is the real error. The cause is rethrown when it is present, and the caught
                    // throwable itself otherwise.
                    Throwable cause = failure.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw failure;
                }
            }
            // Keeps only the first encodedLength chars. A length larger than the decoded array, or
            // a negative one, makes the String constructor throw.
            results[0] = new String(decoded, 0, encodedLength);
        } catch (Throwable undeclared) {
            // Turns any checked exception into an undeclared throw so the signature stays free of
            // throws clauses.
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Assigns keyTable and keyOffset; the static initializer calls it before initHashTable.
     */
    static void initKeyTable() {
        keyTable = new byte[]{};
        keyOffset = 25;
    }

    /**
     * Assigns hashTable and hashOffset; the static initializer calls it after initKeyTable.
     */
    static void initHashTable() {
        hashTable = new byte[]{};
        hashOffset = 250;
    }

    // Builds a string by summing the deltas of the key table.
    private static String decodeLiteral(byte key, byte offset, int start) {
        // The key is scaled by 4. The output length is 1 - 4*key and the last index is -4*key, so
        // key 0 gives one byte, key -1 gives five, and any positive key gives a negative size and
        // NegativeArraySizeException.
        int scaledKey = key * 4;
        // The first byte written is 75 - start; each later byte adds the next table delta to the
        // running value.
        int current = 75 - start;
        // The table index starts at 3 - 4*offset and is pre-incremented before each read, so the
        // first delta comes from index 4 - 4*offset.
        int tableIndex = 3 - offset * 4;
        byte[] table = keyTable;
        byte[] output = new byte[1 - scaledKey];
        int last = 0 - scaledKey;
        int written = -1;
        // With no table the start value is shifted by last; for key 0 last is 0, so nothing
        // changes.
        if (table == null) {
            current += last;
        }
        do {
            // The byte is written before the end test, so the last byte is written without reading
            // a further delta from the table.
            output[++written] = (byte)current;
            if (written == last) {
                // String(byte[], int hibyte) builds each char as (hibyte << 8) | (b & 0xff); with
                // hibyte 0 each byte maps to one char in the range 0..255.
                return new String(output, 0);
            }
            byte delta = table[++tableIndex];
            current += delta;
        }
        while (true);
    }

    // Builds a string by subtracting the deltas of the hash table and stores it in out[0].
    private static void decodeTable(byte key, int offset, int length, Object[] out) {
        // Starts at 101 - 4*key. Each later byte subtracts the next table entry from the running
        // value, the reverse of decodeLiteral's addition.
        int current = 101 - key * 4;
        byte[] table = hashTable;
        int tableIndex = offset + 4;
        // The length is doubled, so the output holds 1 - 2*length bytes: length 0 gives one byte,
        // -1 gives three, and any positive length throws NegativeArraySizeException.
        int doubledLength = length * 2;
        byte[] output = new byte[1 - doubledLength];
        int last = 0 - doubledLength;
        int written = 0;
        if (table == null) {
            // With no table the running value becomes tableIndex minus itself.
            current = -current + tableIndex;
        }
        while (true) {
            // tableIndex moves before each write but is read only after the end test, so reads
            // start at offset + 5. With length 0 the loop returns before any table read.
            tableIndex++;
            output[written] = (byte) current;
            if (written == last) {
                out[0] = new String(output, 0);
                return;
            }
            written++;
            current = -table[tableIndex] + current;
        }
    }

    // Runs the environment checks and returns a proof array: [0] a hash, [1] the token,
    // [2] an optional detail line and [3] a status that differs from the token when a check trips.
    public static Object[] probeEnvironment(int token, int salt) {
        // The checks run in a fixed order and the first one that trips returns at once: the
        // reflective boolean methods, then the long probe, then the file lines. Every returned
        // array holds a fresh int[1] in slots 0, 1 and 3, so comparing result[3][0] with
        // result[1][0] shows whether any check tripped.
        try {
            int zero = 2 % 2;
            int state = KeyPermission.tokenState;
            // (a & b) + (a | b) equals a + b for all ints, so entryStep is tokenState + 0x65. That
            // identity and ((a | b) << 1) - (a ^ b) = a + b recur throughout this method as plain
            // additions.
            int entryStep = (state & 0x65) + (state | 0x65);
            KeyPermission.tokenCounter = entryStep % 128;
            int entryParity = entryStep % 2;
            Object[] result;
            resolved: {
                failed: {
                    int invertedToken;
                    String[] methodNames;
                    try {
                        // Two method names are decoded here. Any exception while decoding them
                        // skips the whole boolean check and lands on the failure result with
                        // status token ^ 2.
                        methodNames = new String[2];
                        int base = -TextUtils.indexOf("", "", 0);
                        int scaledBase = base * 1773;
                        int notBase = ~base;
                        // For reading the terms below: (x ^ y | x & y) equals x | y, ~(x ^ y | x &
                        // y) equals ~(x | y), and x & ~y | ~x & y equals x ^ y.
                        int maskedBase = ~(notBase ^ 0xffffffec | notBase & ~0x13);
                        int maskedToken = ~(0xffffffec ^ token | ~0x13 & token);
                        int joinedMasks = maskedBase ^ maskedToken | maskedToken & maskedBase;
                        int notToken = ~token;
                        int notTokenOrBase = notToken ^ base | notToken & base;
                        int clearedLow = ~(notTokenOrBase ^ 0x13 | notTokenOrBase & 0x13);
                        int partialSum = (scaledBase ^ 0xffffbe51) + ((scaledBase & ~0x41ae) << 1)
                                + (joinedMasks ^ clearedLow | joinedMasks & clearedLow) * 886;
                        invertedToken = ~token;
                        int lowBitsCleared = ~(invertedToken ^ 0x13 | invertedToken & 0x13);
                        int weightedBase = (base ^ lowBitsCleared | lowBitsCleared & base) * -1772;
                        int firstSum = ((partialSum | weightedBase) << 1) - (weightedBase ^ partialSum);
                        int lastTerm = -(-(~(base & invertedToken | invertedToken ^ base) * 886));
                        Object[] firstName = new Object[1];
                        decodeString("",
                                ((firstSum | lastTerm) << 1) - (firstSum ^ lastTerm), firstName);
                        methodNames[0] = (String) firstName[0];
                        int mirrored = -AndroidCharacter.getMirror('0');
                        Object[] secondName = new Object[1];
                        decodeString("",
                                (mirrored ^ 0x42) + ((mirrored & 0x42) << 1), secondName);
                        methodNames[1] = (String) secondName[0];
                    } catch (Exception ex) {
                        break failed;
                    }
                    int stateAfterNames = KeyPermission.tokenState;
                    int namesStep = (stateAfterNames & 0x41) + (stateAfterNames | 0x41);
                    KeyPermission.tokenCounter = namesStep % 128;
                    if (namesStep % 2 == 0) {
                        int ratio = 4 / 5;
                    }
                    // Tries the names in order. The first one whose method returns true ends the
                    // loop with a flagged result; if both return false, control reaches the clean
                    // branch at nameIndex 2.
                    int nameIndex = 0;
                    while (true) {
                        // Neither method reported true, so the status keeps the token unchanged
                        // and the hash is built from a seed derived from the token and salt.
                        if (nameIndex >= 2) {
                            try {
                                result = new Object[4];
                                int[] hash = (int[]) (result[0] = new int[1]);
                                int[] input = (int[]) (result[1] = new int[1]);
                                int[] status = (int[]) (result[3] = new int[1]);
                                input[0] = token;
                                status[0] = token;
                                result[2] = null;
                                int seed = 865080039 + (~(0xffff97c7 | invertedToken) | ~(0x1fef7bff | token)) * -272
                                        + (~(0xecb38646 | token) | 0x134c1181) * -272
                                        + (~(0x134c79b9 | token) | 0xca36a7e) * 272;
                                int seedScaled = seed * -68;
                                int zeroMask = ~(0xffffffff ^ token | token);
                                int notSeedOrToken = ~(seed ^ token | seed & token);
                                int weightedMask = (zeroMask & notSeedOrToken | zeroMask ^ notSeedOrToken) * 69;
                                int firstSum = ((seedScaled | weightedMask) << 1) - (seedScaled ^ weightedMask);
                                int weightedInverse = ~(seed ^ token | seed & token) * -69;
                                int secondSum = ((firstSum | weightedInverse) << 1) - (weightedInverse ^ firstSum);
                                int weightedSeed = ~~seed * 69;
                                int mixedSeed = ((secondSum | weightedSeed) << 1) - (weightedSeed ^ secondSum);
                                int mixedScaled = mixedSeed * 141;
                                int saltScaled = salt * -139;
                                int saltSum = (mixedScaled & saltScaled) + (mixedScaled | saltScaled);
                                int notMixed = ~mixedSeed;
                                int notMixedOrSalt = ~(notMixed & salt | notMixed ^ salt);
                                int invertedMixed = ~mixedSeed;
                                int notMixedOrToken = ~(invertedMixed | token);
                                int pairTerm = -(-((notMixedOrSalt & notMixedOrToken | notMixedOrSalt ^ notMixedOrToken)
                                        * -280));
                                int mixedTokenTerm = ~(invertedMixed ^ token | invertedMixed & token);
                                int notSalt = ~salt;
                                int saltTokenTerm = ~(notSalt ^ token | notSalt & token);
                                int thirdSum = (saltSum & pairTerm) + (pairTerm | saltSum)
                                        + (mixedTokenTerm ^ saltTokenTerm | mixedTokenTerm & saltTokenTerm) * 140;
                                int mixedOrSalt = invertedMixed | notSalt;
                                int crossTerm = ~(mixedOrSalt & token | mixedOrSalt ^ token);
                                int outerTerm = ~(invertedMixed & invertedToken | invertedMixed ^ invertedToken | salt);
                                int unionTerm = crossTerm & outerTerm | crossTerm ^ outerTerm;
                                int invertedSalt = ~salt;
                                int tokenSaltUnion = invertedToken & invertedSalt | invertedSalt ^ invertedToken;
                                int remainderTerm = ~(tokenSaltUnion & mixedSeed | tokenSaltUnion ^ mixedSeed);
                                int finalTerm = -(-((remainderTerm & unionTerm | unionTerm ^ remainderTerm) * 140));
                                int digest = (thirdSum & finalTerm) + (finalTerm | thirdSum);
                                // The last three steps form an xorshift on digest: d ^= d << 13,
                                // then d ^= d >>> 17, then d ^= d << 5, each written in the x & ~y
                                // | ~x & y form of XOR.
                                int left13 = digest << 13;
                                int stage1 = left13 & ~digest | ~left13 & digest;
                                int right17 = stage1 >>> 17;
                                int stage2 = ~stage1 & right17 | ~right17 & stage1;
                                int left5 = stage2 << 5;
                                hash[0] = ~stage2 & left5 | ~left5 & stage2;
                            } catch (Exception ex) {
                                // An exception while building the array leaves the while loop and
                                // falls through to the failure result at the end of the failed
                                // block.
                                break;
                            }
                            int cleanStep = KeyPermission.tokenCounter + 19;
                            KeyPermission.tokenState = cleanStep % 128;
                            int cleanParity = cleanStep % 2;
                            // Skips the failure block; the status check after the resolved block
                            // then finds status equal to token and continues to the long probe.
                            break resolved;
                        }
                        int counter = KeyPermission.tokenCounter;
                        int loopStep = (counter ^ 0x7d) + ((counter & 0x7d) << 1);
                        KeyPermission.tokenState = loopStep % 128;
                        int loopParity = loopStep % 2;
                        boolean flagged;
                        try {
                            // The class name is decoded for each pass, and the method is looked up
                            // as a public no-argument method. invoke ignores the receiver for a
                            // static method, and the Boolean result is unboxed.
                            String methodName = methodNames[nameIndex];
                            int gravity = Gravity.getAbsoluteGravity(0, 0);
                            Object[] className = new Object[1];
                            decodeString("",
                                    (gravity ^ 0x10) + ((gravity & 0x10) << 1), className);
                            Class<?> clazz = Class.forName((String) className[0]);
                            flagged = (Boolean) clazz.getMethod(methodName).invoke(clazz, null);
                        } catch (Exception ex) {
                            // Any lookup, invocation or unboxing failure, a null Boolean included,
                            // leaves the loop and yields the failure result with status token ^ 2.
                            break;
                        }
                        if (flagged) {
                            int detectState = KeyPermission.tokenState;
                            int detectStep = (detectState ^ 0x21) + ((detectState & 0x21) << 1);
                            KeyPermission.tokenCounter = detectStep % 128;
                            int detectParity = detectStep % 2;
                            // token ^ 1 flips only the lowest bit; for token 0x40 the status
                            // becomes 0x41, which differs from the token, so the check after this
                            // block returns early.
                            int flaggedToken = token ^ 1;
                            try {
                                result = new Object[4];
                                int[] hash = (int[]) (result[0] = new int[1]);
                                int[] input = (int[]) (result[1] = new int[1]);
                                int[] status = (int[]) (result[3] = new int[1]);
                                input[0] = token;
                                status[0] = flaggedToken;
                                result[2] = null;
                                int seed = 857057280 + (~(0xce5e78ac | invertedToken) | 0xee4e5ce4) * -235
                                        + (~(0xce5e78ac | token) | 0xee4e5ce4) * -470
                                        + (~(0xee5e7cec | token) | 0xce4e58a4) * 235;
                                // By the a + b identity this is seed + 0x10.
                                int offsetSeed = ((seed | 0x10) << 1) - (seed ^ 0x10);
                                int notSalt = ~salt;
                                int notSaltOrToken = ~(notSalt ^ token | notSalt & token);
                                int notSeedOrSalt = ~(offsetSeed | salt);
                                int invertedSalt = ~salt;
                                int digest = offsetSeed * -501 - ~(salt * 503) - 1
                                        - ~-(-((notSaltOrToken ^ notSeedOrSalt | notSeedOrSalt & notSaltOrToken) * -502)) - 1
                                        + ~(invertedToken & invertedSalt | invertedSalt ^ invertedToken | offsetSeed) * -502
                                        + (~(~offsetSeed | token) | notSalt) * 502;
                                int left13 = digest << 13;
                                int stage1 = (left13 | digest) & ~(digest & left13);
                                int right17 = stage1 >>> 17;
                                int stage2 = ~stage1 & right17 | ~right17 & stage1;
                                int left5 = stage2 << 5;
                                hash[0] = (stage2 | left5) & ~(stage2 & left5);
                            } catch (Exception ex) {
                                break;
                            }
                            int exitStep = detectState + 69;
                            KeyPermission.tokenCounter = exitStep % 128;
                            int exitParity = exitStep % 2;
                            break resolved;
                        }
                        nameIndex++;
                    }
                }
                // Reached when decoding the names, a reflective check or a result build throws.
                int invertedToken = ~token;
                result = new Object[4];
                int[] hash = (int[]) (result[0] = new int[1]);
                int[] input = (int[]) (result[1] = new int[1]);
                int[] status = (int[]) (result[3] = new int[1]);
                input[0] = token;
                // token & ~2 | ~token & 2 flips bit 1 only, so it equals token ^ 2; token 0x40
                // gives 0x42.
                status[0] = token & ~2 | invertedToken & 2;
                result[2] = null;
                int seed = 608509662 + ~(0xfcd8c492 | invertedToken) * 979 + (token | 0x1cc8a8ca) * -979
                        + (~(0xfcd8c492 | token) | ~(0x1cc8a8ca | invertedToken)) * 979;
                int notSeed = ~seed;
                int notSeedOrToken = ~(notSeed ^ token | notSeed & token);
                int seedMask = ~(seed & 0x10 | seed ^ 0x10);
                int firstSum = -8016 + seed * 503
                        - ~-(-((seedMask & notSeedOrToken | notSeedOrToken ^ seedMask) * -502)) - 1;
                int maskTerm = ~(notSeed ^ invertedToken | notSeed & invertedToken | 0x10) * -502;
                int tokenMask = ~(~0x10 & token | 0xffffffef ^ token);
                int secondSum = (firstSum & maskTerm) + (firstSum | maskTerm)
                        + (notSeed & tokenMask | notSeed ^ tokenMask) * 502;
                int secondScaled = secondSum * 866;
                int saltScaled = salt * -864;
                int saltSum = (secondScaled & saltScaled) + (secondScaled | saltScaled);
                int notSalt = ~salt;
                int notSecond = ~secondSum;
                int notSecondOrToken = ~(notSecond & invertedToken | notSecond ^ invertedToken);
                int pairTerm = -(-((notSalt & notSecondOrToken | notSalt ^ notSecondOrToken) * -865));
                int thirdSum = ((saltSum | pairTerm) << 1) - (pairTerm ^ saltSum);
                int tokenTerm = -(-(~(secondSum ^ token | secondSum & token) * 865));
                int invertedSalt = ~salt;
                int notToken = ~token;
                int notSaltOrToken = ~(invertedSalt & notToken | invertedSalt ^ notToken);
                int notTokenOrSecond = ~(invertedToken | secondSum);
                int digest = (thirdSum & tokenTerm) + (tokenTerm | thirdSum)
                        - ~((notSaltOrToken & notTokenOrSecond | notSaltOrToken ^ notTokenOrSecond) * 865) - 1;
                // Same xorshift as the other branches (13, 17, 5), written here with plain ^.
                int stage1 = digest << 13 ^ digest;
                int right17 = stage1 >>> 17;
                int stage2 = (stage1 | right17) & ~(stage1 & right17);
                hash[0] = stage2 ^ stage2 << 5;
            }
            // A status different from the token means a check tripped or failed, so the array is
            // returned without running the later checks.
            if (token != ((int[]) result[3])[0]) {
                int earlyState = KeyPermission.tokenState;
                int earlyStep = ((earlyState | 0x41) << 1) - (earlyState ^ 0x41);
                KeyPermission.tokenCounter = earlyStep % 128;
                int earlyParity = earlyStep % 2;
                return result;
            }
            long probeValue;
            try {
                // The probe is a static no-argument method resolved by id that returns a Long.
                // Unlike the boolean checks, any failure here is unwrapped and escapes through
                // sneakyThrow instead of producing a status.
                Object probe = ReflectionCache.lookup(-1343707997);
                if (probe == null) {
                    long timeNano = SystemClock.elapsedRealtimeNanos();
                    int lookupId = (timeNano < 0L ? -1 : timeNano == 0L ? 0 : 1) + 2152;
                    char lookupKey = (char) View.MeasureSpec.makeMeasureSpec(0, 0);
                    double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                    int lookupLength = (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1) + 20;
                    byte literalKey = (byte) 0;
                    byte literalOffset = (byte) (literalKey - 1);
                    Object[] literal = new Object[1];
                    // decodeTable with key 0 and length 0 produces a one-character literal that is
                    // passed to resolve.
                    decodeTable(literalKey, literalOffset, (byte) (literalOffset + 1), literal);
                    probe = ReflectionCache.resolve(lookupId, lookupKey, lookupLength, 1431117683, false,
                            (String) literal[0], new Class[0]);
                }
                probeValue = (Long) ((Method) probe).invoke(null, null);
            } catch (Throwable failure) {
                Throwable cause = failure.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw failure;
            }
            long constant = 693575978;
            long weight = -948;
            long allOnes = -1;
            long invertedConstant = constant ^ allOnes;
            long invertedProbe = probeValue ^ allOnes;
            long widenedToken = token;
            // Mixes the fixed constant, the probe value and the token in 64-bit arithmetic so the
            // high and low halves can be tested separately below.
            long combined = -947 * constant + 949 * probeValue
                    + (invertedConstant | (invertedProbe | widenedToken) ^ allOnes) * weight
                    + (allOnes ^ (invertedConstant | invertedProbe | widenedToken ^ allOnes)) * weight
                    + 948 * (constant | invertedProbe) + 120677047;
            int invertedToken = ~token;
            Object[] timingResult;
            // & binds tighter than |, so each 32-bit half of combined is masked with its own
            // token-derived value, the two are ORed, and the result is compared with 1. A match
            // sets the status to token ^ 0xa.
            if (((int) (combined >> 32) & 1872686615
                    + (~(0xf9ad57fa | invertedToken) | ~(0xfffefbdf | token) | ~(0xb6fbfe7f | token)) * 765
                    + (~(0xf9ac53da | invertedToken) | 0x652a805) * 1530
                    + (~(0xf9ac53da | token) | ~(0xb6fbfe7f | invertedToken)) * 765
                    | (int) combined
                    & -90854657 + (0x52ffbfe5 | invertedToken) * -490
                    + (~(0x2af9dc5 | token) | 0x50502220) * 490 - 740033944) == 1) {
                int counter = KeyPermission.tokenCounter;
                int step = counter + 1;
                KeyPermission.tokenState = step % 128;
                int parity = step % 2;
                timingResult = new Object[4];
                int[] hash = (int[]) (timingResult[0] = new int[1]);
                int[] input = (int[]) (timingResult[1] = new int[1]);
                int[] status = (int[]) (timingResult[3] = new int[1]);
                input[0] = token;
                // token & ~0xa | ~token & 0xa is token ^ 0xa, flipping bits 1 and 3; token 0x40
                // gives 0x4a.
                status[0] = token & ~0xa | invertedToken & 0xa;
                timingResult[2] = null;
                int notTokenMask = ~(0x1061b74d | token);
                int seed = 2060802753 + (0xf071d315 | notTokenMask) * -220 + (notTokenMask | 0xe0104010) * 220
                        - 1191910974;
                int seedScaled = seed * 989;
                int firstSum = (~0x7b6f & seedScaled) + (seedScaled | 0xffff8490)
                        - ~-(-((~(0xffffffef ^ seed | ~0x10 & seed) | token) * 988)) - 1;
                int notSeed = ~seed;
                int maskTerm = (~(invertedToken ^ 0x10 | invertedToken & 0x10) | ~(notSeed | 0x10)) * -1976;
                int secondSum = ((firstSum | maskTerm) << 1) - (maskTerm ^ firstSum);
                int seedMask = ~(0xffffffef | seed);
                int notSeedOrToken = ~(notSeed ^ token | notSeed & token);
                int unionTerm = seedMask & notSeedOrToken | seedMask ^ notSeedOrToken;
                int tokenSeedTerm = ~(invertedToken ^ seed | invertedToken & seed);
                int weightedUnion = -(-((unionTerm & tokenSeedTerm | unionTerm ^ tokenSeedTerm) * 988));
                int mixedSeed = (secondSum & weightedUnion) + (weightedUnion | secondSum);
                int mixedScaled = mixedSeed * -495;
                int saltScaled = -(-(salt * -495));
                int saltSum = (mixedScaled ^ saltScaled) + ((mixedScaled & saltScaled) << 1);
                int notMixed = ~mixedSeed;
                int notSalt = ~salt;
                int notSaltOrMixed = ~(notSalt & notMixed | notMixed ^ notSalt);
                int invertedMixed = ~mixedSeed;
                int notMixedOrToken = ~(invertedMixed ^ token | invertedMixed & token);
                int pairTerm = (notSaltOrMixed ^ notMixedOrToken | notSaltOrMixed & notMixedOrToken) * 992;
                int invertedSalt = ~salt;
                int saltMixedTerm = ~(invertedSalt & invertedMixed | invertedMixed ^ invertedSalt);
                int clearedMixed = ~(notMixed | token);
                int crossTerm = clearedMixed & saltMixedTerm | saltMixedTerm ^ clearedMixed;
                int notToken = ~token;
                int mixedOrNotToken = mixedSeed & notToken | notToken ^ mixedSeed;
                int remainderTerm = ~(mixedOrNotToken & salt | mixedOrNotToken ^ salt);
                int thirdSum = ((saltSum | pairTerm) << 1) - (pairTerm ^ saltSum)
                        + (crossTerm & remainderTerm | crossTerm ^ remainderTerm) * -496;
                int tokenSaltTerm = -(-((salt ^ token | salt & token) * 496));
                int digest = (thirdSum ^ tokenSaltTerm) + ((tokenSaltTerm & thirdSum) << 1);
                int left13 = digest << 13;
                int stage1 = (left13 | digest) & ~(digest & left13);
                int right17 = stage1 >>> 17;
                int stage2 = (stage1 | right17) & ~(stage1 & right17);
                int left5 = stage2 << 5;
                hash[0] = (stage2 | left5) & ~(stage2 & left5);
                int exitStep = ((counter | 0x1f) << 1) - (counter ^ 0x1f);
                KeyPermission.tokenState = exitStep % 128;
                int exitParity = exitStep % 2;
            } else {
                // The probe passed, so the status stays equal to token and only the hash is
                // computed.
                timingResult = new Object[4];
                int[] hash = (int[]) (timingResult[0] = new int[1]);
                int[] input = (int[]) (timingResult[1] = new int[1]);
                int[] status = (int[]) (timingResult[3] = new int[1]);
                input[0] = token;
                status[0] = token;
                timingResult[2] = null;
                int seed = -(-(723840558 + ~(0xf4defdff | invertedToken) * -783
                        + (~(0x14ce799f | invertedToken) | 0xf4de9567) * 783));
                // By the identity this is salt + seed, which then goes through the xorshift.
                int digest = ((salt | seed) << 1) - (seed ^ salt);
                int left13 = digest << 13;
                int stage1 = left13 & ~digest | ~left13 & digest;
                int stage2 = stage1 ^ stage1 >>> 17;
                int left5 = stage2 << 5;
                hash[0] = ~stage2 & left5 | ~left5 & stage2;
            }
            // As with the boolean checks, a changed status returns at once and skips the file
            // reads.
            if (token != ((int[]) timingResult[3])[0]) {
                return timingResult;
            }
            // firstLine holds the first file's first line only when the file is readable and that
            // line differs from the expected text. A match, an unreadable file or any exception
            // leaves it null.
            String firstLine;
            lineRead: {
                lineMissing: {
                    try {
                        int priority = android.os.Process.getThreadPriority(0);
                        int shiftedPriority = (priority ^ 0x14) + ((priority & 0x14) << 1) >> 6;
                        Object[] pathHolder = new Object[1];
                        decodeString("",
                                ((shiftedPriority | 0x28) << 1) - (shiftedPriority ^ 0x28), pathHolder);
                        String path = (String) pathHolder[0];
                        File file = new File(path);
                        // The 38/97 pair is only a readability test: the body runs only when
                        // canRead() is true.
                        if ((!file.canRead() ? 38 : 97) == 97) {
                            Reader reader = new FileReader(file);
                            BufferedReader bufferedReader = new BufferedReader(reader);
                            boolean matches;
                            try {
                                firstLine = bufferedReader.readLine();
                                int expectedLength = 2 - ~-(-View.MeasureSpec.getMode(0));
                                Object[] expected = new Object[1];
                                decodeString("", expectedLength, expected);
                                // A null first line from an empty file makes equals throw. The
                                // catch closes both readers and rethrows, and the outer catch
                                // turns that into a null firstLine.
                                matches = firstLine.equals((String) expected[0]);
                            } catch (Throwable failure) {
                                reader.close();
                                bufferedReader.close();
                                throw failure;
                            }
                            // On a mismatch the read line is kept in firstLine by jumping past the
                            // null assignment.
                            if (!matches) {
                                reader.close();
                                bufferedReader.close();
                                break lineRead;
                            }
                            reader.close();
                            bufferedReader.close();
                            break lineMissing;
                        }
                    } catch (Exception ex) {
                        break lineMissing;
                    }
                    int counter = KeyPermission.tokenCounter;
                    int skipStep = ((counter | 0x6f) << 1) - (counter ^ 0x6f);
                    KeyPermission.tokenState = skipStep % 128;
                    int skipParity = skipStep % 2;
                }
                firstLine = null;
            }
            // secondMatches is true only when the second file is readable and its first line
            // equals the expected text. Unreadable files and exceptions, including a null line,
            // make it false.
            boolean secondMatches;
            secondChecked: {
                secondMissing: {
                    try {
                        float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                        int sign = fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1;
                        int scaledSign = sign * -500;
                        int signSum = ((scaledSign | 0xffffc374) << 1) - (scaledSign ^ 0xffffc374);
                        int notSign = ~sign;
                        int maskTerm = -(-((~(~0x1f & sign | 0xffffffe0 ^ sign)
                                | ~(notSign ^ 0x1f | notSign & 0x1f | token)) * 501));
                        int invertedSign = ~sign;
                        int firstSum = (signSum ^ maskTerm) + ((maskTerm & signSum) << 1)
                                + ~(invertedSign & ~0x1f | invertedSign ^ 0xffffffe0) * 1002;
                        int notSignOrToken = notSign | invertedToken;
                        int lowTerm = -(-(~(notSignOrToken & 0x1f | notSignOrToken ^ 0x1f) * 501));
                        Object[] pathHolder = new Object[1];
                        decodeString("",
                                ((firstSum | lowTerm) << 1) - (lowTerm ^ firstSum), pathHolder);
                        String path = (String) pathHolder[0];
                        File file = new File(path);
                        if (file.canRead()) {
                            Reader reader = new FileReader(file);
                            BufferedReader bufferedReader = new BufferedReader(reader);
                            try {
                                String line = bufferedReader.readLine();
                                int indexOf = TextUtils.indexOf("", "", 0);
                                int scaledOffset = indexOf * 70;
                                int notOffset = ~indexOf;
                                int offsetMask = notOffset ^ 0xfffffffe | notOffset & ~1;
                                int notMaskOrToken = ~(offsetMask ^ token | offsetMask & token);
                                int offsetOrOne = indexOf ^ 1 | indexOf & 1;
                                int notUnionOrToken = ~(offsetOrOne ^ token | offsetOrOne & token);
                                int partialSum = (scaledOffset ^ 0xffffffbc) + ((scaledOffset & ~0x43) << 1)
                                        - ~((notMaskOrToken ^ notUnionOrToken | notUnionOrToken & notMaskOrToken) * 69)
                                        - 1;
                                int invertedOffset = ~indexOf;
                                int clearedOffset = ~(invertedOffset | 1);
                                int notOffsetOrToken = ~(invertedOffset ^ token | invertedOffset & token);
                                int unionTerm = clearedOffset ^ notOffsetOrToken | notOffsetOrToken & clearedOffset;
                                int notTokenOrOne = ~(token | 1);
                                int weightedUnion = -(-((unionTerm ^ notTokenOrOne | unionTerm & notTokenOrOne) * -69));
                                Object[] expected = new Object[1];
                                decodeString("",
                                        (partialSum & weightedUnion) + (weightedUnion | partialSum)
                                                + ~(~1 & indexOf | 0xfffffffe ^ indexOf) * 69, expected);
                                // A null line throws here; finally still closes both readers
                                // before the outer catch sets secondMatches to false.
                                secondMatches = line.equals((String) expected[0]);
                            } finally {
                                reader.close();
                                bufferedReader.close();
                            }
                            break secondChecked;
                        }
                    } catch (Exception ex) {
                        break secondMissing;
                    }
                    int skipStep = KeyPermission.tokenCounter + 119;
                    KeyPermission.tokenState = skipStep % 128;
                    if (skipStep % 2 != 0) {
                        int ratio = 5 / 4;
                    }
                }
                secondMatches = false;
            }
            // The third file is read only after the second one matched.
            if (secondMatches) {
                boolean thirdMatches;
                thirdChecked: {
                    thirdMissing: {
                        try {
                            int position = -TextUtils.indexOf("", '0', 0);
                            Object[] pathHolder = new Object[1];
                            decodeString("",
                                    (position ^ 0x23) + ((position & 0x23) << 1), pathHolder);
                            String path = (String) pathHolder[0];
                            File file = new File(path);
                            // An unreadable third file counts as no match.
                            if (!file.canRead()) {
                                break thirdMissing;
                            }
                            Reader reader = new FileReader(file);
                            BufferedReader bufferedReader = new BufferedReader(reader);
                            try {
                                String line = bufferedReader.readLine();
                                int expectedLength = -TextUtils.indexOf("", '0', 0, 0);
                                Object[] expected = new Object[1];
                                decodeString("", expectedLength, expected);
                                thirdMatches = line.equals((String) expected[0]);
                            } finally {
                                reader.close();
                                bufferedReader.close();
                            }
                        } catch (Exception ex) {
                            break thirdMissing;
                        }
                        int counter = KeyPermission.tokenCounter;
                        int readStep = ((counter | 0x3b) << 1) - (counter ^ 0x3b);
                        KeyPermission.tokenState = readStep % 128;
                        int readParity = readStep % 2;
                        break thirdChecked;
                    }
                    thirdMatches = false;
                }
                // The file result needs all three: the second and third lines matched, and
                // firstLine is non-null, meaning the first file's line was read and differed from
                // its expected text.
                if (thirdMatches) {
                    int matchStep = KeyPermission.tokenState + 45;
                    KeyPermission.tokenCounter = matchStep % 128;
                    int matchParity = matchStep % 2;
                    if ((firstLine != null ? 93 : 4) != 4) {
                        Object[] lineResult = new Object[4];
                        int[] hash = (int[]) (lineResult[0] = new int[1]);
                        int[] input = (int[]) (lineResult[1] = new int[1]);
                        int[] status = (int[]) (lineResult[3] = new int[1]);
                        input[0] = token;
                        // ~(token & 0x14) & (token | 0x14) is token ^ 0x14, flipping bits 2 and 4;
                        // token 0x40 gives 0x54. The differing first line goes into slot 2 as the
                        // detail.
                        status[0] = ~(token & 0x14) & (token | 0x14);
                        lineResult[2] = firstLine;
                        int seed = 932754287 + (0xe03024c8 | token) * 376
                                + (~(0x1f181c80 | invertedToken) | 0xe0202048) * -376
                                + (~(0xe0e7e37f | token) | 0xd7c7b7) * 376 + 16;
                        int seedScaled = seed * -183;
                        int saltScaled = salt * 185;
                        int firstSum = ((seedScaled | saltScaled) << 1) - (seedScaled ^ saltScaled);
                        int notSeed = ~seed;
                        int saltTerm = (notSeed & salt | salt ^ notSeed) * -368;
                        int notSalt = ~salt;
                        int secondSum = (firstSum & saltTerm) + (saltTerm | firstSum)
                                + (seed ^ notSalt | seed & notSalt | invertedToken) * 184;
                        int crossTerm = ~(notSalt | ~seed) | ~(invertedToken & seed | invertedToken ^ seed);
                        int notSaltOrSeed = ~(salt & seed | seed ^ salt);
                        int weightedCross = (crossTerm & notSaltOrSeed | crossTerm ^ notSaltOrSeed) * 184;
                        int digest = (secondSum ^ weightedCross) + ((weightedCross & secondSum) << 1);
                        int left13 = digest << 13;
                        int stage1 = left13 & ~digest | ~left13 & digest;
                        int right17 = stage1 >>> 17;
                        int stage2 = (stage1 | right17) & ~(stage1 & right17);
                        int left5 = stage2 << 5;
                        hash[0] = (stage2 | left5) & ~(stage2 & left5);
                        return lineResult;
                    }
                }
            }
            // No check tripped: the status equals the token and slot 2 stays null.
            Object[] finalResult = new Object[4];
            int[] hash = (int[]) (finalResult[0] = new int[1]);
            int[] input = (int[]) (finalResult[1] = new int[1]);
            int[] status = (int[]) (finalResult[3] = new int[1]);
            input[0] = token;
            status[0] = token;
            finalResult[2] = null;
            int seed = 363157016 + (~(0xfe3571a2 | token) | 0x458) * 345
                    + (~(0xfe3571a2 | invertedToken) | 0x1e255182) * 345
                    + ~(token | 0xfffffba7) * 345;
            // Equals salt + seed by the identity, followed by the same xorshift as the other
            // branches.
            int digest = (salt & seed) + (salt | seed);
            int left13 = digest << 13;
            int stage1 = (digest | left13) & ~(digest & left13);
            int right17 = stage1 >>> 17;
            int stage2 = ~stage1 & right17 | ~right17 & stage1;
            int left5 = stage2 << 5;
            hash[0] = ~stage2 & left5 | ~left5 & stage2;
            int counter = KeyPermission.tokenCounter;
            int exitStep = (counter & 0x6d) + (counter | 0x6d);
            KeyPermission.tokenState = exitStep % 128;
            int exitParity = exitStep % 2;
            return finalResult;
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Computes ((keyNumber.hashCode() * 31 + global) * 31 + optional), with each boolean counted
     * as 1 or 0. For example, key hash 10, global true and optional false give (310 + 1) * 31 + 0
     * = 9641.
     */
    @Override
    public final int hashCode() {
        int zero = 2 % 2;
        int step = tokenState + 113;
        tokenCounter = step % 128;
        int parity = step % 2;
        int partial = (this.keyNumber.hashCode() * 31 + (this.globalKey ? 1 : 0)) * 31;
        int optionalBit;
        // The tokenState update in this branch does not affect the hash; only optionalBit feeds
        // the sum.
        if (!this.optional) {
            int branchStep = tokenState + 19;
            tokenCounter = branchStep % 128;
            int branchParity = branchStep % 2;
            optionalBit = 0;
        } else {
            optionalBit = 1;
        }
        int hash = partial + optionalBit;
        int nextStep = tokenState + 3;
        tokenCounter = nextStep % 128;
        if (nextStep % 2 == 0) {
            int trap = 51 / 0;
        }
        return hash;
    }

    /**
     * Two permissions are equal when they have the same class, both flags match, and they hold the
     * identical KeyNumber reference. The key is compared with ==, not equals, and null gives
     * false.
     */
    @Override
    public final boolean equals(Object object) {
        int zero = 2 % 2;
        if (this == object) {
            return true;
        }
        if (object != null) {
            int step = tokenCounter + 35;
            tokenState = step % 128;
            int parity = step % 2;
            // The class is final, so this class check accepts only KeyPermission instances.
            if (this.getClass() == object.getClass()) {
                KeyPermission keyPermission = (KeyPermission) object;
                if (this.globalKey == keyPermission.globalKey && this.optional == keyPermission.optional) {
                    int nextStep = tokenCounter + 43;
                    tokenState = nextStep % 128;
                    int nextParity = nextStep % 2;
                    if (this.keyNumber == keyPermission.keyNumber) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Produces text such as KeyPermission{keyNumber=<keyNumber's toString>, globalKey=true,
     * optional=false}.
     */
    @Override
    public final String toString() {
        int zero = 2 % 2;
        StringBuilder stringBuilder = new StringBuilder("KeyPermission{keyNumber=");
        KeyNumber keyNumber = this.keyNumber;
        stringBuilder.append(keyNumber);
        Object table = ", globalKey=";
        stringBuilder.append((String)table);
        boolean flag = this.globalKey;
        stringBuilder.append(flag);
        table = ", optional=";
        stringBuilder.append((String)table);
        flag = this.optional;
        stringBuilder.append(flag);
        stringBuilder.append('}');
        String string = stringBuilder.toString();
        int step = tokenCounter + 63;
        tokenState = step % 128;
        int parity = step % 2;
        if (parity == 0) {
            return string;
        }
        ((Object) null).hashCode();
        throw null;
    }

    /**
     * Reads one qualifier byte: the bit at index 6 gives optional, the bit at index 7 gives
     * global, and the low five bits give the key reference.
     */
    static KeyPermission fromData(byte data) {
        int zero = 2 % 2;
        boolean optionalBit = BitOperation.isBitSet(data, 6);
        boolean globalBit = BitOperation.isBitSet(data, 7);
        // data & 0x1f drops the sign and the two flag bits, so the reference is always 0..31; for
        // data (byte) 0xC3 it is 0x03.
        KeyPermission keyPermission = new KeyPermission(KeyNumber.fromKeyRef((byte) (data & 0x1f)), globalBit, optionalBit);
        int step = tokenCounter + 119;
        tokenState = step % 128;
        if (step % 2 != 0) {
            int trap = 17 / 0;
        }
        return keyPermission;
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable, checked or not, is thrown
        // unchanged. The RuntimeException return type is never produced; it only lets callers
        // write throw sneakyThrow(x).
        throw (T) thrown;
    }
}
