/*
 * Builds the APDU that activates or deactivates one ADF, picked by an Oid and an enable flag, and
 * reports that secure messaging is not used. Static helpers turn embedded byte and int tables into
 * strings: decodeByteString and decodeStringFromArray run a running sum over encodedBytesB or
 * encodedBytesA, and decodeIntsToString runs a 16-round Feistel pass whose helper methods are
 * found through ReflectionCache. verifyEnvironment uses those strings as class, method and file
 * names, then returns a four-slot array whose check slot moves away from the seed when a condition
 * is met. The static counters are shared, mutable state that almost every method advances, and the
 * static initializer must fill the tables before any decoding runs.
 */
package com.assaabloy.seos.access.commands;

import com.guard.runtime.BlockState;
import com.guard.runtime.reflect.ReflectionCache;
import android.graphics.Color;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.assaabloy.seos.access.apdu.ApduCommand;
import com.assaabloy.seos.access.apdu.SeosApduFactory;
import com.assaabloy.seos.access.domain.Oid;
import com.assaabloy.seos.access.domain.SelectionResult;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.Reader;
import java.lang.reflect.Method;

/**
 * The Oid and flag are set once by the constructor and never reassigned in the shown code;
 * createCommand, toString and oid() only read them.
 */
public class EnableDisableADFCommand extends VoidResultCommand {
    /**
     * Source bytes for decodeStringFromArray, set by initEncodedBytesA during class
     * initialization; verifyEnvironment also reads its element at index 1 to build that helper's
     * arguments.
     */
    private static byte[] encodedBytesA;
    private static int encodedOffsetA;
    /**
     * Source bytes for decodeByteString, which adds them up one after another; its length is also
     * passed as the third argument when a round helper is resolved inside decodeIntsToString.
     */
    private static byte[] encodedBytesB;
    private static int encodedOffsetB;
    /**
     * Advanced only inside decodeIntsToString; each update adds a positive constant to the other
     * counter and reduces it modulo 128, so both stay in 0..127.
     */
    private static int opCounterA;
    private static int opCounterB;
    /**
     * Shared by the instance methods and verifyEnvironment. Every store has the form (x + k) % 128
     * with x and k not negative, so the values stay in 0..127; only their parity is ever tested.
     */
    private static int cursorA;
    private static int cursorB;
    /**
     * Key words read fresh by every decodeIntsToString call and passed word by word through a
     * reflectively resolved transform before use; because the field is static, changing it affects
     * all later decodes.
     */
    private static int[] cachedKeyWords;

    /**
     * Target ADF identifier; createCommand takes the seos data and relative parts from it.
     */
    private Oid oid;
    /**
     * Selects activation (true) or deactivation (false) in createCommand.
     */
    private boolean enable;

    static {
        // Runs before any static method of the class can be called, so the byte tables and
        // counters are set before verifyEnvironment or any decoder reads them.
        initEncodedBytesB();
        opCounterA = 0;
        opCounterB = 1;
        initEncodedBytesA();
        cursorA = 0;
        cursorB = 1;
        cachedKeyWords = new int[]{};
    }

    /**
     * Package-private, so instances are made from within this package; there is no null check, so
     * a null oid only fails later, when createCommand calls oid.seosData().
     */
    EnableDisableADFCommand(Oid oid, boolean enable) {

        this.oid = oid;
        this.enable = enable;
    }

    /**
     * Returns the activate or deactivate ADF APDU built by SeosApduFactory from the same two Oid
     * parts, so the two commands differ only by the enable flag.
     */
    @Override
    public ApduCommand createCommand(SelectionResult selectionResult) {
        int zero = 2 % 2;
        // The counter step reads cursorA and writes cursorB; with cursorA = 0, counter is 77 and
        // cursorB becomes 77.
        int counter = cursorA + 77;
        int wrapped = counter % 128;
        cursorB = wrapped;
        int counterParity = counter % 2;
        // Only the enable branch moves cursorA further: continuing the example, 77 + 61 = 138, and
        // 138 % 128 = 10 becomes the new cursorA.
        if (this.enable) {
            wrapped += 61;
            cursorA = wrapped % 128;
            int wrappedParity = wrapped % 2;
            return SeosApduFactory.activateAdfCommand(oid.seosData(), oid.relative());
        } else {
            return SeosApduFactory.deactivateAdfCommand(oid.seosData(), oid.relative());
        }
    }

    /**
     * Reports false, so callers treat this command as one sent without secure messaging.
     */
    @Override
    public boolean supportsSecureMessaging() {
        int zero = 2 % 2;
        // cursorA becomes (cursorB + 11) % 128 and cursorB becomes that plus 121, modulo 128; with
        // cursorB = 1, cursorA becomes 12 and cursorB becomes 133 % 128 = 5.
        int counter = cursorB + 11;
        int wrapped = cursorA = counter % 128;
        int counterParity = counter % 2;
        int next = wrapped + 121;
        cursorB = next % 128;
        if (next % 2 == 0) {
            int trap = 79 / 0;
        }
        return false;
    }

    /**
     * Text is the Oid's own string form followed by the flag, for example "<oid text>,
     * enable=true}".
     */
    @Override
    public String toString() {
        int zero = 2 % 2;
        final StringBuilder sb = new StringBuilder("");
        sb.append(oid);
        sb.append(", enable=").append(enable);
        sb.append('}');
        String text = sb.toString();
        // Writes cursorB from cursorA + 47 after the text is built, so building the string has no
        // effect on the counters until the text is ready.
        int counter = cursorA + 47;
        cursorB = counter % 128;
        if (counter % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return text;
    }

    /**
     * Package-private accessor for the target Oid, so other commands in the package can read which
     * ADF this one addresses.
     */
    Oid oid() {
        int zero = 2 % 2;
        int counter = EnableDisableADFCommand.cursorA;
        int next = counter + 123;
        cursorB = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        Oid oid = this.oid;
        counter += 25;
        cursorB = counter % 128;
        int counterParity = counter % 2;
        return oid;
    }

    // Builds a string from the encoded bytes; the first character comes from off2, the rest from encodedBytesB.
    private static String decodeByteString(short off0, short off1, short off2) {
        // offC starts at 4*off0 + 4 and is the read position in encodedBytesB; offE holds the
        // running value written for each character.
        int offC = off0 * 4 + 4;
        int offD = off1 * 4;
        int offE = off2 + 115;
        byte[] source = encodedBytesB;
        byte[] output = new byte[1 - offD];
        // last is the index of the final output byte, so the loop ends after writing output[last].
        int last = 0 - offD;
        int index;
        // When the table is absent, the start value and read position are moved before the loop;
        // otherwise both start as computed above.
        if (source == null) {
            index = 0;
            offE += last;
            offC++;
        } else {
            index = 0;
        }
        while (true) {
            // The current running value is written first, so output[0] depends only on off2 and
            // the sums added so far.
            output[index] = (byte) offE;
            if (index == last) {
                return new String(output, 0);
            }
            index++;
            // Each later character is the previous value plus the next table byte, so the table
            // holds differences between characters rather than the characters themselves.
            offE += source[offC];
            offC++;
        }
    }

    // Builds a string from encodedBytesA and stores it in dst[0].
    private static void decodeStringFromArray(int off0, short off1, int off2, Object[] dst) {
        // offC is the running character value, starting at 101 - 2*off0; offD is the table
        // position, starting at off1 + 4 and incremented before each read.
        int offC = 101 - off0 * 2;
        int offD = off1 + 4;
        int offE = off2 * 2 + 1;
        byte[] source = encodedBytesA;
        // The output always has an odd length of 2*off2 + 1 bytes; off2 must be at least 0, or the
        // array allocation throws.
        byte[] output = new byte[offE];
        int index;
        if (source == null) {
            offC += -offD;
            index = 0;
        } else {
            index = 0;
        }
        while (true) {
            int next = index + 1;
            output[index] = (byte) offC;
            offD++;
            if (next == offE) {
                dst[0] = new String(output, 0);
                return;
            }
            // Subtracting the table byte produces the next character, so the table holds negated
            // differences; byte arithmetic wraps, because only the low eight bits are stored.
            offC += -source[offD];
            index = next;
        }
    }

    // Decrypts pairs of packed ints into characters and stores the first length characters in tmp[0].
    private static void decodeIntsToString(final int[] bytes, final int length, Object[] tmp) {
        try {
            int zero = 2 % 2;
            // BlockState carries the block position and the two 32-bit halves between this loop
            // and the reflectively called round and advance helpers.
            BlockState cipher = new BlockState();
            char[] result = new char[4];
            char[] temp = new char[bytes.length * 2];
            // A copy of the reference is taken once; the loop below replaces it with the
            // transformed words and does not change the field itself.
            int[] keyWords = cachedKeyWords;
            Throwable error;
            failed: {
                if (keyWords != null) {
                    int keyCount = keyWords.length;
                    int[] transformed = new int[keyCount];
                    for (int index = 0; index < keyCount; index++) {
                        int word = keyWords[index];
                        int decodedWord;
                        try {
                            Object[] args = {word};
                            Object method = ReflectionCache.lookup(1195423100);
                            if (method == null) {
                                int offset = 1168 - (ViewConfiguration.getKeyRepeatTimeout() >> 16);
                                char key = (char) ((ViewConfiguration.getEdgeSlop() >> 16) + 30809);
                                int size = View.MeasureSpec.makeMeasureSpec(0, 0) + 18;
                                byte zeroByte = 0;
                                byte copy = zeroByte;
                                method = ReflectionCache.resolve(offset, key, size, -1109061972, false,
                                        decodeByteString(zeroByte, copy, copy), new Class[]{int.class});
                            }
                            decodedWord = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            error = e;
                            break failed;
                        }
                        transformed[index] = decodedWord;
                    }
                    keyWords = transformed;
                }
                // keyCount comes from the first transformed array and sets the size of the working
                // key array.
                int keyCount = keyWords.length;
                int[] expandedKeyWords = new int[keyCount];
                // The field is read again and transformed a second time; this second result is
                // what gets copied into expandedKeyWords, and the first pass only sets its size.
                int[] sourceKeyWords = cachedKeyWords;
                if (sourceKeyWords != null) {
                    int sourceCount = sourceKeyWords.length;
                    int[] transformed = new int[sourceCount];
                    for (int index = 0; index < sourceCount; index++) {
                        int word = sourceKeyWords[index];
                        int decodedWord;
                        try {
                            Object[] args = {word};
                            Object method = ReflectionCache.lookup(1195423100);
                            if (method == null) {
                                int offset = KeyEvent.normalizeMetaState(0) + 1168;
                                long elapsedRealtime = SystemClock.elapsedRealtime();
                                char key = (char) ((elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 30808);
                                int size = (ViewConfiguration.getScrollDefaultDelay() >> 16) + 18;
                                byte zeroByte = 0;
                                byte copy = zeroByte;
                                method = ReflectionCache.resolve(offset, key, size, -1109061972, false,
                                        decodeByteString(zeroByte, copy, copy), new Class[]{int.class});
                            }
                            decodedWord = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            error = e;
                            break failed;
                        }
                        transformed[index] = decodedWord;
                    }
                    int step = opCounterA + 89;
                    opCounterB = step % 128;
                    int stepParity = step % 2;
                    sourceKeyWords = transformed;
                }
                // Copies keyCount words; it throws if the second transformed array is shorter,
                // which can only happen if the field changed between the two reads.
                System.arraycopy(sourceKeyWords, 0, expandedKeyWords, 0, keyCount);
                cipher.blockIndex = 0;
                blocks: while (true) {
                    if (cipher.blockIndex < bytes.length) {
                        int step = opCounterA + 95;
                        opCounterB = step % 128;
                        int stepParity = step % 2;
                        // Each int splits into two 16-bit chars: 0x12345678 gives 0x1234 and
                        // 0x5678. The char cast drops the bits that the sign-extending shift
                        // copies in.
                        result[0] = (char) (bytes[cipher.blockIndex] >> 16);
                        result[1] = (char) (bytes[cipher.blockIndex]);
                        result[2] = (char) (bytes[cipher.blockIndex + 1] >> 16);
                        result[3] = (char) (bytes[cipher.blockIndex + 1]);
                        // Rebuilds the same ints from the chars: (0x1234 << 16) + 0x5678 =
                        // 0x12345678.
                        cipher.left = (result[0] << 16) + result[1];
                        cipher.right = (result[2] << 16) + result[3];
                        // Called once before the rounds and once after them for every block; the
                        // rounds read expandedKeyWords[0..15] and the final step reads [16] and
                        // [17], so the key array needs at least 18 words.
                        BlockState.reverseKeys(expandedKeyWords);
                        // Each of the 16 rounds mixes a key word into the left half, feeds
                        // feistel's output through the helper cached under id 1608059311, and then
                        // shifts the halves: the old right becomes left and the helper's result
                        // becomes right.
                        for (int round = 0; round < 16; round++) {
                            cipher.left ^= expandedKeyWords[round];
                            int roundValue = BlockState.feistel(cipher.left);
                            int mixed;
                            try {
                                Object[] args = new Object[4];
                                args[3] = cipher;
                                args[2] = cipher;
                                args[1] = roundValue;
                                args[0] = cipher;
                                Object method = ReflectionCache.lookup(1608059311);
                                if (method == null) {
                                    float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                    // complexToFraction(0, 0, 0) is 0, so the sign term is 0 and
                                    // offset is 1909.
                                    int offset = 1909 - (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1);
                                    char key = (char) (TextUtils.getTrimmedLength("") + 5393);
                                    int size = (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 20;
                                    byte zeroByte = 0;
                                    method = ReflectionCache.resolve(offset, key, size, -1518554497, false,
                                            decodeByteString(zeroByte, zeroByte, (byte) encodedBytesB.length),
                                            new Class[]{Object.class, int.class, Object.class, Object.class});
                                }
                                mixed = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                error = e;
                                break blocks;
                            }
                            cipher.left = cipher.right;
                            cipher.right = mixed;
                        }
                        int swapped = cipher.left;
                        cipher.left = cipher.right;
                        cipher.right = swapped;
                        // The last two key words are XORed into the swapped halves after the
                        // rounds.
                        cipher.right ^= expandedKeyWords[16];
                        cipher.left ^= expandedKeyWords[17];
                        int leftCopy = cipher.left;
                        int rightCopy = cipher.right;
                        // The halves are split back into four 16-bit chars in the same
                        // high-then-low order used on input.
                        result[0] = (char) (cipher.left >>> 16);
                        result[1] = (char) (cipher.left);
                        result[2] = (char) (cipher.right >>> 16);
                        result[3] = (char) (cipher.right);
                        BlockState.reverseKeys(expandedKeyWords);
                        // A block at blockIndex writes temp[2*blockIndex .. 2*blockIndex + 3]; if
                        // the index moves by 2 per block, block 2 fills temp[4..7] and the buffer,
                        // two chars per input int, is filled without gaps.
                        temp[2 * cipher.blockIndex] = result[0];
                        temp[2 * cipher.blockIndex + 1] = result[1];
                        temp[2 * cipher.blockIndex + 2] = result[2];
                        temp[2 * cipher.blockIndex + 3] = result[3];
                        try {
                            Object[] args = new Object[2];
                            args[1] = cipher;
                            args[0] = cipher;
                            Object method = ReflectionCache.lookup(1250143397);
                            if (method == null) {
                                int offset = android.os.Process.getGidForName("") + 1668;
                                char key = (char) (android.os.Process.myPid() >> 22);
                                int size = (ViewConfiguration.getJumpTapTimeout() >> 16) + 28;
                                byte zeroByte = 0;
                                byte copy = zeroByte;
                                method = ReflectionCache.resolve(offset, key, size, -1339680907, false,
                                        decodeByteString(zeroByte, copy, (byte) (copy + 5)),
                                        new Class[]{Object.class, Object.class});
                            }
                            ((Method) method).invoke(null, args);
                            continue;
                        } catch (Throwable e) {
                            error = e;
                            break;
                        }
                    }
                    // Reached once blockIndex is no longer below bytes.length; only the first
                    // length chars are kept, and a length larger than temp.length makes the String
                    // constructor throw.
                    String decoded = new String(temp, 0, length);
                    // opCounterA advances from opCounterB + 83, modulo 128, before the string is
                    // handed back through tmp[0].
                    int step = opCounterB + 83;
                    opCounterA = step % 128;
                    if (step % 2 != 0) {
                        throw null;
                    }
                    tmp[0] = decoded;
                    return;
                }
            }
            // Reflective failures are usually wrappers, so the underlying cause is rethrown when
            // present and the wrapper itself otherwise.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable undeclared) {
            // rethrow lets checked throwables leave this method without a throws clause.
            throw rethrow(undeclared);
        }
    }

    // Result layout: [0] derived hash, [1] seed, [2] detail or null, [3] check value.
    public static Object[] verifyEnvironment(int seed, int data) {
        try {
            int zero = 2 % 2;
            // cursorA is advanced from cursorB at entry; the value takes no part in the result.
            int counter = EnableDisableADFCommand.cursorB + 41;
            EnableDisableADFCommand.cursorA = counter % 128;
            int counterParity = counter % 2;
            Object[] result;
            resolved: {
                confirmed: {
                    failed: {
                        String[] names;
                        Exception error;
                        try {
                            // Two method names are decoded first; they are used later as names of
                            // public no-argument methods of a class whose name is decoded in the
                            // loop.
                            names = new String[2];
                            int[] firstEncoded = {};
                            int fade = -(ViewConfiguration.getFadingEdgeLength() >> 16);
                            int notFade = ~fade;
                            int head = fade * 71 - 1311 + (~(notFade | 0x13) | ~(seed ^ 0x13 | seed & 0x13)) * -140;
                            int tail = ~(fade | 0x13 | seed) * 70;
                            int left = ~(notFade ^ 0x13 | notFade & 0x13);
                            int right = ~(~0x13 & fade | 0xffffffec ^ fade);
                            int merged = left & right | left ^ right;
                            int rest = ~(fade & seed | fade ^ seed);
                            Object[] decodedFirst = new Object[1];
                            decodeIntsToString(firstEncoded, ((head | tail) << 1) - (tail ^ head) + (merged & rest | merged ^ rest) * 70, decodedFirst);
                            names[0] = (String) decodedFirst[0];
                            int[] secondEncoded = {};
                            // The sign of convertQuartSecToDecDegrees(0) enters the second name's
                            // length, in the same way the fading edge term entered the first.
                            double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                            int sign = -(degrees > 0.0 ? 1
                                    : degrees == 0.0 ? 0 : -1);
                            int base = sign * -300 + 5436;
                            int withMask = sign ^ 0x12 | sign & 0x12;
                            int scaled = -(-(~(withMask & seed | withMask ^ seed) * -301));
                            int sum = ((base | scaled) << 1) - (base ^ scaled);
                            int seedMask = ~(~0x12 & seed | 0xffffffed ^ seed);
                            int notSeed = ~seed;
                            int signMask = ~(notSeed & sign | notSeed ^ sign);
                            int scaledMask = -(-((seedMask & signMask | seedMask ^ signMask) * -301));
                            int total = (sum ^ scaledMask) + ((scaledMask & sum) << 1);
                            int signOnly = ~(~sign | seed);
                            int scaledSign = -(-((signOnly & ~0x12 | 0xffffffed ^ signOnly) * 301));
                            Object[] decodedSecond = new Object[1];
                            decodeIntsToString(secondEncoded, ((total | scaledSign) << 1) - (scaledSign ^ total), decodedSecond);
                            names[1] = (String) decodedSecond[0];
                        } catch (Exception e) {
                            error = e;
                            break failed;
                        }
                        int current = EnableDisableADFCommand.cursorA;
                        int step = ((current | 0x59) << 1) - (current ^ 0x59);
                        EnableDisableADFCommand.cursorB = step % 128;
                        int stepParity = step % 2;
                        // Tries names[0] and then names[1]; the first whose method returns true
                        // produces a result with check slot seed ^ 1.
                        int nameIndex = 0;
                        while (true) {
                            // Once nameIndex reaches 2, no named method returned true, and a
                            // result whose check slot equals the seed is built; break resolved
                            // then skips the other builders.
                            if ((nameIndex < 2 ? 0 : 1) != 0) {
                                try {
                                    result = new Object[4];
                                    // Every result shares one layout: slots 0, 1 and 3 are fresh
                                    // one-element int arrays, so callers read values as ((int[])
                                    // r[i])[0].
                                    int[] hashSlot = (int[]) (result[0] = new int[1]);
                                    int[] seedSlot = (int[]) (result[1] = new int[1]);
                                    int[] checkSlot = (int[]) (result[3] = new int[1]);
                                    seedSlot[0] = seed;
                                    checkSlot[0] = seed;
                                    result[2] = null;
                                    int notSeed = ~seed;
                                    int highMask = ~(0x1fefdbf7 | seed);
                                    int mixed = 536875447 + (~(0xe830b68f | notSeed) | 0x840 | highMask) * -502
                                            + (~(0xe830becf | notSeed) | highMask) * 502;
                                    int scaledMixed = mixed * -344;
                                    int scaledData = data * -344;
                                    int notMixed = ~mixed;
                                    int notData = ~data;
                                    int both = ~(notMixed ^ notData | notMixed & notData);
                                    int seedBoth = ~(notMixed ^ seed | notMixed & seed);
                                    int partial = ((scaledMixed | scaledData) << 1) - (scaledMixed ^ scaledData) + (both ^ seedBoth | seedBoth & both) * 345;
                                    int seedMixed = ~(notSeed & notMixed | notMixed ^ notSeed);
                                    int invertedData = ~data;
                                    int dataMixed = ~(invertedData & mixed | invertedData ^ mixed);
                                    int scaledPair = -(-((seedMixed & dataMixed | seedMixed ^ dataMixed) * 345));
                                    int sum = ((partial | scaledPair) << 1) - (scaledPair ^ partial);
                                    int invertedMixed = ~mixed;
                                    int union = invertedMixed & notData | invertedMixed ^ notData;
                                    int scaledUnion = -(-(~(union & seed | union ^ seed) * 345));
                                    int hash = ((sum | scaledUnion) << 1) - (scaledUnion ^ sum);
                                    // The hash ends with the xorshift sequence x ^= x << 13, x ^=
                                    // x >>> 17, x ^= x << 5, written here with OR-and-NAND forms
                                    // that equal XOR.
                                    int shifted = hash << 13;
                                    int folded = (shifted | hash) & ~(hash & shifted);
                                    int shiftedRight = folded >>> 17;
                                    int refolded = (folded | shiftedRight) & ~(folded & shiftedRight);
                                    hashSlot[0] = refolded ^ refolded << 5;
                                    break resolved;
                                } catch (Exception e) {
                                    error = e;
                                    break;
                                }
                            }
                            // cursorB advances from cursorA + 57 on each attempt, before the class
                            // name is decoded.
                            int next = EnableDisableADFCommand.cursorA + 57;
                            EnableDisableADFCommand.cursorB = next % 128;
                            int nextParity = next % 2;
                            int notSeedValue;
                            boolean available;
                            try {
                                String methodName = names[nameIndex];
                                int[] classEncoded = {};
                                int slop = -(ViewConfiguration.getWindowTouchSlop() >> 8);
                                int notSlop = ~slop;
                                notSeedValue = ~seed;
                                int both = ~(notSlop ^ notSeedValue | notSlop & notSeedValue);
                                int head = slop * -518 - 8288 - ~-(-((both ^ 0x10 | both & 0x10) * 519)) - 1;
                                int union = notSlop | notSeedValue;
                                int unionMask = ~(union & 0x10 | union ^ 0x10);
                                int slopMask = slop | 0x10;
                                int seedBits = ~(slopMask ^ seed | slopMask & seed);
                                int scaled = -(-((unionMask ^ seedBits | unionMask & seedBits) * -519));
                                int sum = ((head | scaled) << 1) - (head ^ scaled);
                                int tail = -(-((slop | ~(seed ^ 0x10 | seed & 0x10)) * 519));
                                Object[] decodedClass = new Object[1];
                                // The pattern (a & b) + (a | b) equals a + b; the sum of the seed
                                // terms gives the class name's length.
                                decodeIntsToString(classEncoded, (sum & tail) + (tail | sum), decodedClass);
                                Class<?> target = Class.forName((String) decodedClass[0]);
                                // getMethod finds only public methods with no parameters; the
                                // target passed as receiver is ignored for a static method, and a
                                // non-Boolean result fails the cast and lands in the fallback.
                                available = (Boolean) target.getMethod(methodName).invoke(target, (Object[]) null);
                            } catch (Exception e) {
                                error = e;
                                break;
                            }
                            if (available) {
                                int currentValue = EnableDisableADFCommand.cursorA;
                                int bumped = (currentValue ^ 0xd) + ((currentValue & 0xd) << 1);
                                EnableDisableADFCommand.cursorB = bumped % 128;
                                int bumpedParity = bumped % 2;
                                int flipped = seed ^ 1;
                                try {
                                    result = new Object[4];
                                    int[] hashSlot = (int[]) (result[0] = new int[1]);
                                    int[] seedSlot = (int[]) (result[1] = new int[1]);
                                    int[] checkSlot = (int[]) (result[3] = new int[1]);
                                    seedSlot[0] = seed;
                                    checkSlot[0] = flipped;
                                    result[2] = null;
                                    int mixed = 658749231 + ~(seed | 0x7b06fa2) * 216 + (0xe7f0efea | notSeedValue) * -216
                                            + (~(0x7b06fa2 | notSeedValue) | 0x183f7495) * 216;
                                    int scaledMixed = -(-(mixed * -755));
                                    int offsetMixed = ((0xffffd0d0 | scaledMixed) << 1) - (scaledMixed ^ 0xffffd0d0);
                                    int notMixed = ~mixed;
                                    int lowTerm = ~(0xffffffef ^ notMixed | ~0x10 & notMixed) * 1512;
                                    int lowMask = ~(notMixed | 0xffffffef);
                                    int withBit = mixed ^ 0x10 | mixed & 0x10;
                                    int seedBit = ~(withBit ^ seed | withBit & seed);
                                    int partial = ((offsetMixed | lowTerm) << 1) - (offsetMixed ^ lowTerm) - ~-(-((lowMask & seedBit | lowMask ^ seedBit) * -756))
                                            - 1;
                                    int notSeedTerm = -(-((withBit ^ notSeedValue | withBit & notSeedValue) * 756));
                                    int combined = ((partial | notSeedTerm) << 1) - (notSeedTerm ^ partial);
                                    int scaledCombined = combined * -751;
                                    int scaledData = -(-(data * -751));
                                    int notCombined = ~combined;
                                    int notData = ~data;
                                    int both = ~(notCombined ^ notData | notCombined & notData);
                                    int seedCombined = ~(notCombined | seed);
                                    int dataCombined = notCombined & data | notCombined ^ data;
                                    int sum = (scaledCombined ^ scaledData) + ((scaledCombined & scaledData) << 1) + (both & seedCombined | both ^ seedCombined) * 1504
                                            + ~(dataCombined ^ seed | dataCombined & seed) * -1504;
                                    int correction = (~dataCombined | ~(combined & notData | notData ^ combined)) * 752;
                                    int hash = ((sum | correction) << 1) - (correction ^ sum);
                                    int shifted = hash << 13;
                                    int folded = (shifted | hash) & ~(hash & shifted);
                                    int refolded = folded ^ folded >>> 17;
                                    int shiftedLeft = refolded << 5;
                                    hashSlot[0] = (refolded | shiftedLeft) & ~(refolded & shiftedLeft);
                                    break confirmed;
                                } catch (Exception e) {
                                    error = e;
                                    break;
                                }
                            }
                            // (n & 32) + (n | 32) equals n + 32, so this adds 1: 0 becomes 1 and 1
                            // becomes 2.
                            nameIndex = (nameIndex & 0x20) + (nameIndex | 0x20) - 31;
                            int currentB = EnableDisableADFCommand.cursorB;
                            int advanced = ((currentB | 0x19) << 1) - (currentB ^ 0x19);
                            EnableDisableADFCommand.cursorA = advanced % 128;
                            if (advanced % 2 != 0) {
                                int one = 3 / 3;
                            }
                        }
                    }
                    // Reached only through a failure while decoding the names, resolving the class
                    // or invoking the method.
                    result = new Object[4];
                    int[] hashSlot = (int[]) (result[0] = new int[1]);
                    int[] seedSlot = (int[]) (result[1] = new int[1]);
                    int[] checkSlot = (int[]) (result[3] = new int[1]);
                    seedSlot[0] = seed;
                    // ~(seed & 2) & (seed | 2) is seed ^ 2; for seed 5 the check slot becomes 7.
                    checkSlot[0] = ~(seed & 2) & (seed | 2);
                    result[2] = null;
                    int notSeed = ~seed;
                    int mixed = ~(0xe01afd6b | seed) * 521 + 561829064 + (~(0xe01afd6b | notSeed) | 0xa8123) * 521;
                    int notMixed = ~mixed;
                    int seedMixed = ~(~seed | notMixed);
                    int seedBit = ~(seed ^ 0x10 | seed & 0x10);
                    int invertedMixed = ~mixed;
                    int hash = data + (15359 - ~-(-(mixed * -1917)) - ~((seedMixed & seedBit | seedMixed ^ seedBit) * 959) - 1 + notMixed * -959
                            + (~(invertedMixed & seed | invertedMixed ^ seed) | ~(notSeed & 0x10 | notSeed ^ 0x10)) * 959);
                    int shifted = hash << 13;
                    int folded = ~hash & shifted | ~shifted & hash;
                    int shiftedRight = folded >>> 17;
                    int refolded = ~folded & shiftedRight | ~shiftedRight & folded;
                    hashSlot[0] = refolded ^ refolded << 5;
                }
            }
            // The check slot differs from the seed only for the seed ^ 1 and seed ^ 2 results, so
            // those are returned and the remaining checks are skipped.
            if (seed != ((int[]) result[3])[0]) {
                return result;
            }
            long resolvedValue;
            try {
                // A no-argument static method cached under id -1343707997 supplies a long that the
                // next step mixes with the seed.
                Object method = ReflectionCache.lookup(-1343707997);
                if (method == null) {
                    int offset = 2153 - KeyEvent.normalizeMetaState(0);
                    char key = (char) (-1 - android.os.Process.getGidForName(""));
                    float minVolume = AudioTrack.getMinVolume();
                    int size = 20 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
                    // Three helper arguments are built from encodedBytesA[1]: the byte minus 1,
                    // its negation, and its negation plus 1.
                    byte first = encodedBytesA[1];
                    byte negated = (byte) -first;
                    Object[] decodedName = new Object[1];
                    decodeStringFromArray((byte) (first - 1), negated, (byte) (negated + 1), decodedName);
                    method = ReflectionCache.resolve(offset, key, size, 1431117683, false, (String) decodedName[0], new Class[0]);
                }
                // A null argument array is accepted by Method.invoke for a method with no
                // parameters; a non-Long result fails the cast.
                resolvedValue = (Long) ((Method) method).invoke(null, (Object[]) null);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            // The long arithmetic mixes the resolved value with a constant and the seed, and wraps
            // modulo 2^64.
            long constant = -464363794;
            long allOnes = -1;
            long inverted = constant ^ allOnes;
            long seedLong = seed;
            long mask = (inverted | seedLong ^ allOnes) ^ allOnes;
            long factor = 338;
            long mixedLong = -337 * constant + 339 * resolvedValue + -338 * (mask | (resolvedValue ^ allOnes | constant) ^ allOnes | (constant | seedLong) ^ allOnes)
                    + ((inverted | resolvedValue) ^ allOnes) * factor + factor * (mask | allOnes ^ (seedLong | (resolvedValue | constant))) + 1278616819;
            int absentCode = 32;
            int invertedSeed = ~seed;
            int seedMask = ~(0xe5fd3745 | invertedSeed);
            int high = (int) (mixedLong >> 32) & 1189422762 + (0xa000820 | seedMask) * -712
                    + (~(0xf5fff7df | invertedSeed) | ~(0xeffd3f65 | seed)) * -712 + (seedMask | 0x9052e19a) * 712;
            int low = (int) mixedLong
                    & (~(0xfefafa7b | seed) | 0x24100001) * 449 + 1617361487 + (0x24100001 | ~(0xfefafa7b | invertedSeed)) * 449;
            Object[] outcome;
            // (a & b | a ^ b) equals a | b, so this branch runs only when the OR of the two masked
            // halves is exactly 1.
            if ((high & low | high ^ low) == 1) {
                int bump = EnableDisableADFCommand.cursorA + 85;
                EnableDisableADFCommand.cursorB = bump % 128;
                int bumpParity = bump % 2;
                outcome = new Object[4];
                int[] hashSlot = (int[]) (outcome[0] = new int[1]);
                int[] seedSlot = (int[]) (outcome[1] = new int[1]);
                int[] checkSlot = (int[]) (outcome[3] = new int[1]);
                seedSlot[0] = seed;
                checkSlot[0] = seed & ~0xa | invertedSeed & 0xa;
                outcome[2] = null;
                int mixed = 713170975 + (~(0x46db2ae | invertedSeed) | 0x20100440) * 168 + ~(0xdfeffbbf | seed) * 168
                        + (~(0xdba26919 | invertedSeed) | 0x44d92a6 | ~(0x247db6ee | seed)) * 168;
                // (m ^ 16) + ((m & 16) << 1) equals m + 16, the same add-by-parts form used
                // throughout.
                int adjusted = (mixed ^ 0x10) + ((mixed & 0x10) << 1);
                int partial = adjusted * 236 - ~-(-(data * 471)) - 1;
                int notAdjusted = ~adjusted;
                int dataTerm = (~(notAdjusted ^ invertedSeed | notAdjusted & invertedSeed) | data) * -235;
                int sum = (partial & dataTerm) + (partial | dataTerm);
                int invertedAdjusted = ~adjusted;
                int seedTerm = (~(invertedAdjusted & seed | invertedAdjusted ^ seed) | data) * -470;
                int notData = ~data;
                int adjustedData = ~(adjusted & notData | notData ^ adjusted);
                int union = notAdjusted ^ data | notAdjusted & data;
                int seedUnion = ~(union & seed | union ^ seed);
                int hash = (sum ^ seedTerm) + ((seedTerm & sum) << 1) + (adjustedData & seedUnion | adjustedData ^ seedUnion) * 235;
                int shifted = hash << 13;
                int folded = (shifted | hash) & ~(hash & shifted);
                int shiftedRight = folded >>> 17;
                int refolded = ~folded & shiftedRight | ~shiftedRight & folded;
                int shiftedLeft = refolded << 5;
                hashSlot[0] = ~refolded & shiftedLeft | ~shiftedLeft & refolded;
            } else {
                // The other case keeps the check slot equal to the seed and goes on to the file
                // checks.
                outcome = new Object[4];
                int[] hashSlot = (int[]) (outcome[0] = new int[1]);
                int[] seedSlot = (int[]) (outcome[1] = new int[1]);
                int[] checkSlot = (int[]) (outcome[3] = new int[1]);
                seedSlot[0] = seed;
                checkSlot[0] = seed;
                outcome[2] = null;
                int mixed = (~(0x25f8eddb | invertedSeed) | ~(0xfeffdfaf | seed)) * 988 - 1311264857
                        + (~(0x508e953 | seed) | 0x20f00488 | ~(0xfeffdfaf | invertedSeed)) * 988 + data;
                int folded = mixed ^ mixed << 13;
                int shiftedRight = folded >>> 17;
                int refolded = ~folded & shiftedRight | ~shiftedRight & folded;
                int shiftedLeft = refolded << 5;
                hashSlot[0] = (refolded | shiftedLeft) & ~(refolded & shiftedLeft);
            }
            // The outcome is returned only when the OR test matched, since that is the only branch
            // that changes the check slot.
            if (seed != ((int[]) outcome[3])[0]) {
                int bump = EnableDisableADFCommand.cursorA + 25;
                EnableDisableADFCommand.cursorB = bump % 128;
                if (bump % 2 == 0) {
                    ((Object) null).hashCode();
                    throw null;
                }
                return outcome;
            }
            String firstLine;
            done: {
                cleared: {
                    closed: {
                        failedOpen: {
                            Exception openError;
                            unreadable: {
                                Reader reader;
                                BufferedReader bufferedReader;
                                try {
                                    // The path comes from decodeIntsToString with a length built
                                    // from the seed and Color.blue(0), which is 0.
                                    int[] pathEncoded = {};
                                    int blue = Color.blue(0);
                                    int scaledBlue = blue * 50;
                                    int offsetBlue = (scaledBlue & ~0xf27) + (scaledBlue | 0xfffff0d8);
                                    int seedBits = ~(0xffffffd7 ^ invertedSeed | ~0x28 & invertedSeed);
                                    int blueBits = ~(0xffffffd7 ^ blue | ~0x28 & blue);
                                    int bitTerm = (seedBits & blueBits | seedBits ^ blueBits) * 98;
                                    int blueSeed = 0xffffffd7 | ~(~blue | ~seed);
                                    int neither = ~(blue ^ seed | blue & seed);
                                    int sum = (offsetBlue ^ bitTerm) + ((offsetBlue & bitTerm) << 1) + (blueSeed & neither | blueSeed ^ neither) * -49;
                                    int correction = -(-((~(~0x28 & seed | 0xffffffd7 ^ seed) | ~(blue & 0x28 | blue ^ 0x28)) * 49));
                                    Object[] decodedPath = new Object[1];
                                    decodeIntsToString(pathEncoded, ((sum | correction) << 1) - (correction ^ sum), decodedPath);
                                    String path = (String) decodedPath[0];
                                    File file = new File(path);
                                    if (!file.canRead()) {
                                        break unreadable;
                                    }
                                    reader = new FileReader(file);
                                    bufferedReader = new BufferedReader(reader);
                                } catch (Exception e) {
                                    openError = e;
                                    break failedOpen;
                                }
                                readFailed: {
                                    int outcomeCode;
                                    Exception closeError;
                                    try {
                                        // If readLine returns null at end of file, equals throws;
                                        // the catch closes both readers and the path ends with
                                        // firstLine set to null.
                                        firstLine = bufferedReader.readLine();
                                        int[] expectedEncoded = {-1911967023, 59297706};
                                        int expectedLength = 3 - TextUtils.getOffsetAfter("", 0);
                                        Object[] decodedExpected = new Object[1];
                                        decodeIntsToString(expectedEncoded, expectedLength, decodedExpected);
                                        // 99 marks a line that differs from the expected text and
                                        // 79 one that matches; only 99 keeps the line, through
                                        // break done.
                                        outcomeCode = !firstLine.equals((String) decodedExpected[0]) ? 99 : 79;
                                    } catch (Throwable e) {
                                        try {
                                            reader.close();
                                            bufferedReader.close();
                                            throw e;
                                        } catch (Exception ex) {
                                            closeError = ex;
                                            break readFailed;
                                        }
                                    }
                                    // The readers are closed before leaving; a close failure goes
                                    // through readFailed and so clears firstLine.
                                    if (outcomeCode == 99) {
                                        int currentA = EnableDisableADFCommand.cursorA;
                                        int bumped = (currentA ^ 0x43) + ((currentA & 0x43) << 1);
                                        EnableDisableADFCommand.cursorB = bumped % 128;
                                        int bumpedParity = bumped % 2;
                                        try {
                                            reader.close();
                                            bufferedReader.close();
                                        } catch (Exception e) {
                                            closeError = e;
                                            break readFailed;
                                        }
                                        int after = EnableDisableADFCommand.cursorB + 95;
                                        EnableDisableADFCommand.cursorA = after % 128;
                                        int afterParity = after % 2;
                                        break done;
                                    }
                                    // A matching line still closes both readers before falling
                                    // through to the null assignment.
                                    try {
                                        reader.close();
                                        bufferedReader.close();
                                    } catch (Exception e) {
                                        closeError = e;
                                    }
                                }
                                break closed;
                            }
                            // Reached when the file could not be read; both outcomes of the parity
                            // test go on to set firstLine to null.
                            int currentB = EnableDisableADFCommand.cursorB;
                            int advanced = ((currentB | 0x1d) << 1) - (currentB ^ 0x1d);
                            EnableDisableADFCommand.cursorA = advanced % 128;
                            if ((advanced % 2 != 0 ? 11 : 14) != 11) {
                                break cleared;
                            }
                            try {
                                try {
                                    int trap = 56 / 0;
                                    break cleared;
                                } catch (Exception e) {
                                    openError = e;
                                }
                            } catch (Throwable e) {
                                throw e;
                            }
                        }
                    }
                    int settled = EnableDisableADFCommand.cursorB + 11;
                    EnableDisableADFCommand.cursorA = settled % 128;
                    int settledParity = settled % 2;
                }
                firstLine = null;
            }
            // A second file's first line is compared with the decoded expected text; any
            // exception, an unreadable file or a null line counts as no match.
            boolean firstFileMatches;
            try {
                int[] pathEncoded = {};
                int touch = -(ViewConfiguration.getTouchSlop() >> 8);
                int scaledTouch = touch * 141;
                int offsetTouch = (scaledTouch & ~0x21c8) + (scaledTouch | 0xffffde37);
                int seedTerm = -(-((seed | 0x1f) * 140));
                int notTouch = ~touch;
                int touchMask = ~(notTouch ^ 0x1f | notTouch & 0x1f);
                int seedBits = ~(invertedSeed | 0x1f);
                int sum = (offsetTouch & seedTerm) + (seedTerm | offsetTouch) + (touchMask & seedBits | touchMask ^ seedBits) * -280;
                int lowTouch = ~(0xffffffe0 | touch);
                int touchSeed = ~(touch | invertedSeed);
                int merged = touchSeed & lowTouch | lowTouch ^ touchSeed;
                int union = notTouch | 0x1f;
                int seedUnion = ~(union & seed | union ^ seed);
                int correction = (merged & seedUnion | merged ^ seedUnion) * 140;
                Object[] decodedPath = new Object[1];
                decodeIntsToString(pathEncoded, ((sum | correction) << 1) - (correction ^ sum), decodedPath);
                String path = (String) decodedPath[0];
                File file = new File(path);
                if (file.canRead()) {
                    Reader reader = new FileReader(file);
                    BufferedReader bufferedReader = new BufferedReader(reader);
                    try {
                        String line = bufferedReader.readLine();
                        int[] expectedEncoded = {-248569908, 1474555947};
                        // The expected length depends on the thread id shifted right by 22, so it
                        // is 1 whenever myTid() is below 2^22.
                        int expectedLength = 1 - (android.os.Process.myTid() >> 22);
                        Object[] decodedExpected = new Object[1];
                        decodeIntsToString(expectedEncoded, expectedLength, decodedExpected);
                        firstFileMatches = line.equals((String) decodedExpected[0]);
                    } finally {
                        // The finally block closes both readers even when readLine or the
                        // comparison throws.
                        reader.close();
                        bufferedReader.close();
                    }
                } else {
                    firstFileMatches = false;
                }
            } catch (Exception e) {
                firstFileMatches = false;
            }
            // The third check runs only when the second file matched.
            if (firstFileMatches) {
                boolean secondFileMatches;
                try {
                    int[] pathEncoded = {};
                    int priority = android.os.Process.getThreadPriority(0);
                    int shiftedPriority = -((priority ^ 0x14) + ((priority & 0x14) << 1) >> 6);
                    Object[] decodedPath = new Object[1];
                    decodeIntsToString(pathEncoded, (shiftedPriority & 0x24) + (shiftedPriority | 0x24), decodedPath);
                    String path = (String) decodedPath[0];
                    File file = new File(path);
                    if (file.canRead()) {
                        Reader reader = new FileReader(file);
                        BufferedReader bufferedReader = new BufferedReader(reader);
                        try {
                            String line = bufferedReader.readLine();
                            int[] expectedEncoded = {-248569908, 1474555947};
                            int expectedLength = -android.os.Process.getGidForName("");
                            Object[] decodedExpected = new Object[1];
                            decodeIntsToString(expectedEncoded, expectedLength, decodedExpected);
                            secondFileMatches = line.equals((String) decodedExpected[0]);
                        } finally {
                            reader.close();
                            bufferedReader.close();
                        }
                    } else {
                        secondFileMatches = false;
                    }
                } catch (Exception e) {
                    secondFileMatches = false;
                }
                // Comparing the ternary result with 77 is the same as firstLine != null, so all
                // three file conditions must hold.
                if (secondFileMatches && (firstLine != null ? 77 : absentCode) == 77) {
                    int bump = EnableDisableADFCommand.cursorA + 93;
                    EnableDisableADFCommand.cursorB = bump % 128;
                    int bumpParity = bump % 2;
                    Object[] matched = new Object[4];
                    int[] hashSlot = (int[]) (matched[0] = new int[1]);
                    int[] seedSlot = (int[]) (matched[1] = new int[1]);
                    int[] checkSlot = (int[]) (matched[3] = new int[1]);
                    seedSlot[0] = seed;
                    // ~(seed & 0x14) & (seed | 0x14) is seed ^ 0x14; for seed 0 the check slot is
                    // 20.
                    checkSlot[0] = ~(seed & 0x14) & (seed | 0x14);
                    // Only this result carries a non-null slot 2: the first line read from the
                    // first file.
                    matched[2] = firstLine;
                    int mixed = 713170975 + (~(0xe4c5c6b7 | seed) | 0x302848) * 336 + (~(seed | 0x4b5aaef) | 0xe0404410) * -168
                            + (0xe4c5c6b7 | ~(0x4b5aaef | invertedSeed)) * 168;
                    int scaledMixed = -(-(mixed * 949));
                    int offsetMixed = ((0xffffc4d0 | scaledMixed) << 1) - (scaledMixed ^ 0xffffc4d0);
                    int notMixed = ~mixed;
                    int seedMixed = ~(seed & notMixed | notMixed ^ seed);
                    int seedTerm = -(-((seedMixed & ~0x10 | 0xffffffef ^ seedMixed) * -948));
                    int invertedMixed = ~mixed;
                    int combined = -(-(((offsetMixed | seedTerm) << 1) - (seedTerm ^ offsetMixed) - ~-(-(~(notMixed | 0xffffffef | invertedSeed) * -948)) - 1
                            + (invertedMixed & 0x10 | invertedMixed ^ 0x10) * 948));
                    // Adds data to the seed-derived value before the xorshift steps, so the same
                    // seed with a different data gives a different hash.
                    int hash = ((data | combined) << 1) - (combined ^ data);
                    int folded = hash << 13 ^ hash;
                    int refolded = folded ^ folded >>> 17;
                    int shiftedLeft = refolded << 5;
                    hashSlot[0] = (refolded | shiftedLeft) & ~(refolded & shiftedLeft);
                    return matched;
                }
            }
            // Fallback when no check matched: the check slot equals the seed and slot 2 is null.
            Object[] fallbackResult = new Object[4];
            int[] hashSlot = (int[]) (fallbackResult[0] = new int[1]);
            int[] seedSlot = (int[]) (fallbackResult[1] = new int[1]);
            int[] checkSlot = (int[]) (fallbackResult[3] = new int[1]);
            seedSlot[0] = seed;
            checkSlot[0] = seed;
            fallbackResult[2] = null;
            int mixed = 638463981 + (~(0xc8222d6a | seed) | 0x17cdc215 | ~(0xe81211a2 | seed)) * -754
                    + (~(seed | 0xe8323dea) | ~(0xffdfd3b7 | invertedSeed)) * -754 + (0xc8222d6a | invertedSeed) * 754;
            // As in the other builders, data is added to a seed-derived constant and the sum is
            // passed through xorshift 13, 17, 5.
            int hash = ((data | mixed) << 1) - (data ^ mixed);
            int folded = hash ^ hash << 13;
            int shiftedRight = folded >>> 17;
            int refolded = ~folded & shiftedRight | ~shiftedRight & folded;
            int shiftedLeft = refolded << 5;
            hashSlot[0] = ~refolded & shiftedLeft | ~shiftedLeft & refolded;
            return fallbackResult;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Sets the table and offset for decodeStringFromArray; called only from the static
     * initializer.
     */
    static void initEncodedBytesA() {
        encodedBytesA = new byte[]{};
        encodedOffsetA = 105;
    }

    /**
     * Sets the table and offset for decodeByteString; the static initializer calls it before
     * initEncodedBytesA.
     */
    static void initEncodedBytesB() {
        encodedBytesB = new byte[]{};
        encodedOffsetB = 247;
    }

    // Throws any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
