/*
 * Runs a chain of environment checks and reports the outcome as a four-slot array, decoding every
 * name, path and expected value it needs from a character table at run time. decrypt turns a slice
 * of that table into a string through three reflectively resolved helpers, and decoderName and
 * checkName build method names for the resolver from byte tables that the static initializer sets
 * up. checkEnvironment decodes two method names and a class name, then tests a reflected long
 * value, then compares the first lines of up to three files, returning as soon as one step decides
 * the result. A status slot that differs from the caller's code marks which step decided.
 */
package com.assaabloy.mobilekeys.api;

import com.guard.runtime.StreamCipherState;
import com.guard.runtime.reflect.ReflectionCache;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;


import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.Reader;
import java.lang.reflect.Method;

public class EndpointSetupConfiguration$1
{
    /**
     * Delta table read by checkName: after its first byte, each output byte adds the next entry of
     * this array.
     */
    private static byte[] checkNameBytes = null;
    private static int checkNameSeed = 0;
    /**
     * Delta table read by decoderName in the same way, with its own start index and first byte.
     */
    private static byte[] decoderNameBytes = null;
    private static int decoderNameSeed = 0;
    private static int decryptCounter;
    private static int decryptToggle;
    private static int checkCounter;
    private static int checkToggle;
    /**
     * Source characters for decrypt; each call reads length entries on one side of its offset, so
     * callers must pass offsets and lengths that stay inside this array.
     */
    private static char[] encryptedChars;
    /**
     * Passed unchanged to the second decoding helper for every character, together with that
     * character's index and the caller's seed, so any change here changes every decoded string.
     */
    private static long decryptKey;

    static {
        // Fills the byte table that decoderName reads; the static initializer runs before any
        // static method of the class, so the tables are set before a name can be built.
        initDecoderNames();
        decryptCounter = 0;
        decryptToggle = 1;
        initCheckNames();
        checkCounter = 0;
        checkToggle = 1;
        // encryptedChars and decryptKey are assigned here, so they are in place before any outside
        // call can reach decrypt.
        encryptedChars = new char[]{};
        decryptKey = 3226303787107695073L;
    }

    // Decodes length characters of the encrypted table, starting at offset, into out[0].
    private static void decrypt(int offset, char seed, int length, Object[] out) {
        try {
            int zero = 2 % 2;
            // position is a mutable holder, and its index field is the loop cursor for both
            // passes; the helper cached under key 1407338989 receives it after each character, and
            // nothing else in this method moves index forward, so both loops rely on that call to
            // advance it.
            StreamCipherState position = new StreamCipherState();
            // Decoded values stay as longs until every position is filled, and only then are they
            // narrowed to chars, so a failure part way through never yields a partial string.
            long[] decoded = new long[length];
            position.index = 0;
            Throwable failure;
            decodeLoop: while (true) {
                // Reached once all length positions are decoded; with length 0 it is reached at
                // once and out[0] becomes an empty string.
                if (position.index >= length) {
                    char[] chars = new char[length];
                    position.index = 0;
                    while (position.index < length) {
                        int counter = decryptCounter + 115;
                        decryptToggle = counter % 128;
                        int parity = counter % 2;
                        // The (char)(int) cast keeps only the low 16 bits of each decoded long, so
                        // a value of 0x12345 becomes the char 0x2345.
                        chars[position.index] = (char) (int) decoded[position.index];
                        try {
                            Object[] arguments = new Object[2];
                            arguments[1] = position;
                            arguments[0] = position;
                            // Resolved methods are cached under an int key, and a null lookup is
                            // treated as not resolved yet; the resolver then receives a name
                            // offset, a seed char, a length, an id and the parameter types, and
                            // the Method is invoked with a null receiver as a static call.
                            Object method = ReflectionCache.lookup(1407338989);
                            if (method == null) {
                                long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                                method = ReflectionCache.resolve(835
                                        - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1),
                                        (char) ((ViewConfiguration.getLongPressTimeout() >> 16) + 4650),
                                        16 - MotionEvent.axisFromString(""), -1454902723, false, "",
                                        new Class[]{Object.class, Object.class});
                            }
                            ((Method) method).invoke(null, arguments);
                        } catch (Throwable thrown) {
                            // Any failure here ends both loops; the code after the outer loop
                            // rethrows it.
                            failure = thrown;
                            break decodeLoop;
                        }
                        int nextCounter = decryptToggle + 79;
                        decryptCounter = nextCounter % 128;
                        int nextParity = nextCounter % 2;
                    }
                    // out is a one-slot carrier because the method returns void; every caller
                    // reads out[0] and casts it to String.
                    out[0] = new String(chars);
                    return;
                }
                // The parity of decryptCounter + 63 picks the branch: the even branch reads
                // encryptedChars[offset - index], walking backwards from offset, and the odd
                // branch reads encryptedChars[offset + index], walking forwards. For offset 10 and
                // index 2, the even branch reads entry 8 and the odd branch reads entry 12.
                int counter = decryptCounter + 63;
                decryptToggle = counter % 128;
                if (counter % 2 == 0) {
                    int index = position.index;
                    char encrypted = encryptedChars[offset - index];
                    long charValue;
                    try {
                        // First helper: takes the encrypted char widened to int and returns a
                        // long, which feeds the second helper as its first argument.
                        Object[] arguments = {(int) encrypted};
                        Object method = ReflectionCache.lookup(54395820);
                        if (method == null) {
                            // View.combineMeasuredStates(0, 0) is 0, so the name offset passed to
                            // the resolver is 1734.
                            int nameOffset = 1734 - View.combineMeasuredStates(0, 0);
                            char nameKey = (char) (34815 - KeyEvent.keyCodeFromString(""));
                            int nameLength = 19 - (ViewConfiguration.getScrollDefaultDelay() >> 16);
                            // With offset 0, length 0 and initial 1, decoderName writes a single
                            // byte and returns before reading its table, so this lookup always
                            // gets a one-character name.
                            byte tableOffset = (byte) 0;
                            byte tableLength = (byte) tableOffset;
                            method = ReflectionCache.resolve(nameOffset, nameKey, nameLength, -107235204, false,
                                    decoderName(tableOffset, tableLength, (byte) (tableLength + 1)),
                                    new Class[]{int.class});
                        }
                        // The return value is unboxed as Long; any other return type throws
                        // ClassCastException, which the catch below treats as a failure.
                        charValue = (Long) ((Method) method).invoke(null, arguments);
                    } catch (Throwable thrown) {
                        failure = thrown;
                        break;
                    }
                    long charIndex = index;
                    long key = decryptKey;
                    long decodedValue;
                    try {
                        // Second helper: its arguments are, in order, the first helper's value,
                        // the character's index, decryptKey and the seed widened to int, and it
                        // returns the decoded value for this position.
                        Object[] arguments = new Object[4];
                        arguments[3] = (int) seed;
                        arguments[2] = key;
                        arguments[1] = charIndex;
                        arguments[0] = charValue;
                        Object method = ReflectionCache.lookup(-1788821173);
                        if (method == null) {
                            // Only the constants and the platform calls with fixed arguments set
                            // these resolver inputs; none of them depends on the character being
                            // decoded.
                            int nameOffset = 1131 - TextUtils.indexOf("", "", 0);
                            char nameKey = (char) (38424 - ExpandableListView.getPackedPositionChild(0L));
                            long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                            int nameLength = (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 19;
                            byte tableOffset = (byte) 0;
                            byte tableLength = (byte) tableOffset;
                            // tableLength is 0 here, so decoderName gets initial 0 instead of the
                            // 1 used for the first helper and builds a different one-character
                            // name.
                            method = ReflectionCache.resolve(nameOffset, nameKey, nameLength, 1875212955, false,
                                    decoderName(tableOffset, tableLength, (byte) tableLength),
                                    new Class[]{long.class, long.class, long.class, int.class});
                        }
                        decodedValue = (Long) ((Method) method).invoke(null, arguments);
                    } catch (Throwable thrown) {
                        failure = thrown;
                        break;
                    }
                    // The value is stored by index, so whichever direction the table was read,
                    // decoded[i] holds the value for output position i.
                    decoded[index] = decodedValue;
                    try {
                        Object[] arguments = new Object[2];
                        arguments[1] = position;
                        arguments[0] = position;
                        Object method = ReflectionCache.lookup(1407338989);
                        if (method == null) {
                            // Color.green(0) is 0, so the name offset is 835.
                            method = ReflectionCache.resolve(835 - Color.green(0), (char) (TextUtils.indexOf("", "", 0) + 4650),
                                    (ViewConfiguration.getKeyRepeatDelay() >> 16) + 17, -1454902723, false, "",
                                    new Class[]{Object.class, Object.class});
                        }
                        ((Method) method).invoke(null, arguments);
                        // On success decoding moves on to the next position; a failure falls
                        // through to the break after this branch.
                        continue;
                    } catch (Throwable thrown) {
                        failure = thrown;
                    }
                } else {
                    // Mirror of the branch above except for the read direction; a change to either
                    // decoding helper's arguments has to be made in both branches.
                    int index = position.index;
                    char encrypted = encryptedChars[offset + index];
                    long charValue;
                    try {
                        Object[] arguments = {(int) encrypted};
                        Object method = ReflectionCache.lookup(54395820);
                        if (method == null) {
                            // combineMeasuredStates(0, 0) is 0 here as well, so this offset is
                            // again 1734 for the same helper.
                            int nameOffset = View.combineMeasuredStates(0, 0) + 1734;
                            char nameKey = (char) (34815 - KeyEvent.getDeadChar(0, 0));
                            int nameLength = 19 - TextUtils.indexOf("", "", 0, 0);
                            byte tableOffset = (byte) 0;
                            byte tableLength = (byte) tableOffset;
                            method = ReflectionCache.resolve(nameOffset, nameKey, nameLength, -107235204, false,
                                    decoderName(tableOffset, tableLength, (byte) (tableLength + 1)),
                                    new Class[]{int.class});
                        }
                        charValue = (Long) ((Method) method).invoke(null, arguments);
                    } catch (Throwable thrown) {
                        failure = thrown;
                        break;
                    }
                    long charIndex = index;
                    long key = decryptKey;
                    long decodedValue;
                    try {
                        // Same argument order as the other branch: value, index, key, seed.
                        Object[] arguments = new Object[4];
                        arguments[3] = (int) seed;
                        arguments[2] = key;
                        arguments[1] = charIndex;
                        arguments[0] = charValue;
                        Object method = ReflectionCache.lookup(-1788821173);
                        if (method == null) {
                            // combineMeasuredStates(0, 0) and Color.blue(0) are both 0, so the
                            // offset is 1131 and the seed char is 38425.
                            int nameOffset = 1131 - View.combineMeasuredStates(0, 0);
                            char nameKey = (char) (Color.blue(0) + 38425);
                            int nameLength = (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 19;
                            byte tableOffset = (byte) 0;
                            byte tableLength = (byte) tableOffset;
                            method = ReflectionCache.resolve(nameOffset, nameKey, nameLength, 1875212955, false,
                                    decoderName(tableOffset, tableLength, (byte) tableLength),
                                    new Class[]{long.class, long.class, long.class, int.class});
                        }
                        decodedValue = (Long) ((Method) method).invoke(null, arguments);
                    } catch (Throwable thrown) {
                        failure = thrown;
                        break;
                    }
                    decoded[index] = decodedValue;
                    try {
                        Object[] arguments = new Object[2];
                        arguments[1] = position;
                        arguments[0] = position;
                        Object method = ReflectionCache.lookup(1407338989);
                        if (method == null) {
                            method = ReflectionCache.resolve(835 - KeyEvent.normalizeMetaState(0),
                                    (char) (4650 - (ViewConfiguration.getScrollBarFadeDuration() >> 16)),
                                    17 - TextUtils.getOffsetAfter("", 0), -1454902723, false, "",
                                    new Class[]{Object.class, Object.class});
                        }
                        ((Method) method).invoke(null, arguments);
                        continue;
                    } catch (Throwable thrown) {
                        failure = thrown;
                    }
                }
                break;
            }
            // Reflection wraps a helper's own exception in InvocationTargetException, so its cause
            // is rethrown to show callers the original error; a failure with no cause is rethrown
            // as it is.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable undeclared) {
            // sneakyThrow lets checked throwables leave this method even though it declares none.
            throw sneakyThrow(undeclared);
        }
    }

    // Runs the reflective and file checks; returns {hash, code, first line of the first file or null, status}.
    public static Object[] checkEnvironment(int code, int salt) {
        // Result layout: slot 0 is an int[1] hash, slot 1 an int[1] holding code unchanged, slot 2
        // a String or null, and slot 3 an int[1] status. Status equals code when no step decided;
        // otherwise it is code ^ 1 when a reflected method returned true, ^ 2 when the method
        // check failed, ^ 0xa when the reflected value test passed, or ^ 0x14 when the file checks
        // matched. For code 6 these give 7, 4, 12 and 18.
        try {
            int zero = 2 % 2;
            Object[] result;
            resultReady: {
                checkFailed: {
                    int notCode;
                    int flippedCode;
                    String[] methodNames;
                    int methodIndex;
                    Exception failure;
                    try {
                        // The two method names are decoded first; any exception while decoding
                        // them goes to the failure result with status code ^ 2.
                        methodNames = new String[2];
                        int lastIndexOf = TextUtils.lastIndexOf("", '0', 0, 0);
                        // Throughout this method, ((a | b) << 1) - (a ^ b), (a ^ b) + ((a & b) <<
                        // 1) and (a & b) + (a | b) all equal a + b, -(-x) equals x, and a - ~b - 1
                        // equals a + b. For a = 5 and b = 3, the first form gives 14 - 6 = 8.
                        int step6 = lastIndexOf * -445 - 445;
                        int step7 = ~lastIndexOf;
                        notCode = ~code;
                        int step8 = (~(step7 ^ 0xfffffffe | step7 & ~1) | ~(0xfffffffe ^ notCode | ~1 & notCode)) * 446;
                        int step9 = ((step6 | step8) << 1) - (step8 ^ step6);
                        int step10 = ~(step7 ^ 1 | step7 & 1);
                        int step11 = lastIndexOf & ~1 | 0xfffffffe ^ lastIndexOf;
                        int step12 = ~(step11 & code | step11 ^ code);
                        int step13 = (step10 & step12 | step10 ^ step12) * 446;
                        int step14 = ((step9 | step13) << 1) - (step13 ^ step9);
                        int step15 = -(-(~(step7 | 0xfffffffe) * 446));
                        double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                        char nameKey = (char) (convertQuartSecToDecDegrees > 0.0 ? 1
                                : convertQuartSecToDecDegrees == 0.0 ? 0 : -1);
                        int absoluteGravity = Gravity.getAbsoluteGravity(0, 0);
                        int step16 = absoluteGravity * -244 + 4674;
                        flippedCode = ~code;
                        int step17 = ~(0xffffffec ^ flippedCode | ~0x13 & flippedCode);
                        int step18 = ~(0xffffffec ^ absoluteGravity | ~0x13 & absoluteGravity);
                        int step19 = (step17 ^ step18 | step17 & step18) * -245;
                        int step20 = (step16 ^ step19) + ((step19 & step16) << 1);
                        int step21 = ~(~0x13 & code | 0xffffffec ^ code) * -245;
                        int step22 = ~(0xffffffec ^ code | ~0x13 & code);
                        Object[] decrypted = new Object[1];
                        // The offset, seed and length are computed from code and from platform
                        // calls with fixed arguments instead of literals; editing any term changes
                        // which slice of the table is decoded.
                        decrypt((step14 & step15) + (step15 | step14), nameKey,
                                ((step20 | step21) << 1) - (step21 ^ step20) + (step22 & absoluteGravity | absoluteGravity ^ step22) * 245,
                                decrypted);
                        methodNames[0] = (String) decrypted[0];
                        int step23 = -(-View.MeasureSpec.getSize(0));
                        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                        int step24 = -(packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1);
                        int step25 = -(android.os.Process.myTid() >> 22);
                        int step26 = ~step25;
                        int step27 = ~(step26 & notCode | step26 ^ notCode);
                        int step28 = step25 * 866 - 15552 - ~((0xffffffed ^ step27 | step27 & ~0x12) * -865) - 1;
                        int step29 = ~(step25 ^ code | step25 & code) * 865;
                        int step30 = (step28 & step29) + (step28 | step29);
                        int step31 = ~(0xffffffed | flippedCode);
                        int step32 = ~(step25 & notCode | notCode ^ step25);
                        int step33 = -(-((step32 & step31 | step31 ^ step32) * 865));
                        Object[] decryptedSecond = new Object[1];
                        // By the a + b identity the seed char is step24 + 0x9285, and the offset
                        // is step23 + 0x13.
                        decrypt(((step23 | 0x13) << 1) - (step23 ^ 0x13), (char) ((step24 & 0x9285) + (step24 | 0x9285)),
                                ((step30 | step33) << 1) - (step33 ^ step30), decryptedSecond);
                        methodNames[1] = (String) decryptedSecond[0];
                        // methodIndex walks methodNames from 0; reaching 2 means that neither
                        // method returned true.
                        methodIndex = 0;
                    } catch (Exception thrown) {
                        failure = thrown;
                        break checkFailed;
                    }
                    // Each pass decodes the class name, calls one named method on it and either
                    // moves to the next name or builds the decided result.
                    while (true) {
                        try {
                            // All names were tried and each returned false: status stays equal to
                            // code, so the outcome is still undecided and the later checks run.
                            if (methodIndex >= 2) {
                                result = new Object[4];
                                int[] hash = (int[]) (result[0] = new int[1]);
                                int[] echoed = (int[]) (result[1] = new int[1]);
                                int[] status = (int[]) (result[3] = new int[1]);
                                echoed[0] = code;
                                status[0] = code;
                                result[2] = null;
                                // Every result derives its hash the same way: a branch-specific
                                // value computed from code is added to salt, and the sum is
                                // scrambled on 32 bits with x ^= x << 13, x ^= x >>> 17, x ^= x <<
                                // 5. The different constants give each branch its own hash for the
                                // same code and salt.
                                int step6 = -1838484115 + (code | 0x163bbc85) * -50
                                        + (~(0xffcfdb7f | code) | ~(0xf67bfccd | notCode)) * 50
                                        + (~(0x163bbc85 | notCode) | (~(0xf64bd84d | notCode) | 0x9840332)) * 50;
                                int step7 = step6 * -756;
                                int step8 = notCode * -757;
                                int step9 = ((step7 | step8) << 1) - (step7 ^ step8);
                                int step10 = ~step6;
                                int step11 = -(-(~(step10 | code) * 1514));
                                int step12 = ((step9 | step11) << 1) - (step11 ^ step9);
                                int step13 = ~(0xffffffff ^ step10 | step10);
                                int step14 = ~(step10 & notCode | step10 ^ notCode);
                                int step15 = -(-((step14 & step13 | step13 ^ step14 | ~(step6 ^ code | step6 & code)) * 757));
                                int step16 = salt + (((step12 | step15) << 1) - (step15 ^ step12));
                                int step17 = step16 << 13;
                                int step18 = (step16 | step17) & ~(step16 & step17);
                                int step19 = step18 ^ step18 >>> 17;
                                int step20 = step19 << 5;
                                hash[0] = ~step19 & step20 | ~step20 & step19;
                                // Leaves with status equal to code, so the test after the labelled
                                // block lets execution go on to the reflected value check.
                                break resultReady;
                            }
                        } catch (Exception thrown) {
                            failure = thrown;
                            break;
                        }
                        int toggle = checkToggle;
                        int step6 = ((toggle | 0x65) << 1) - (toggle ^ 0x65);
                        checkCounter = step6 % 128;
                        int step7 = step6 % 2;
                        try {
                            // The class name is decoded again on every pass with the same
                            // arguments, so both method names are looked up on the same class.
                            String methodName = methodNames[methodIndex];
                            // makeMeasureSpec(0, 0) is 0, so this offset is 36 - ~0, which is 37.
                            int step8 = 36 - ~-(-View.MeasureSpec.makeMeasureSpec(0, 0));
                            char nameKey = (char) (View.combineMeasuredStates(0, 0) + 6601);
                            int step9 = -View.MeasureSpec.getSize(0);
                            int step10 = step9 * -432;
                            int step11 = ~step9 | notCode;
                            int step12 = (step10 & 0x1b20) + (step10 | 0x1b20) + ~(step11 ^ 0x10 | step11 & 0x10) * 433;
                            int step13 = ~step9;
                            int step14 = ~(0xffffffef ^ code | ~0x10 & code);
                            int step15 = (step13 ^ step14 | step14 & step13) * -433;
                            int step16 = (step12 & step15) + (step12 | step15);
                            int step17 = ~(step13 ^ code | step13 & code);
                            int step18 = ~(step9 ^ 0x10 | step9 & 0x10);
                            int step19 = -(-((step17 & step18 | step17 ^ step18) * 433));
                            Object[] decrypted = new Object[1];
                            decrypt(step8, nameKey, (step16 ^ step19) + ((step16 & step19) << 1), decrypted);
                            // Class.forName initializes the class if needed; a missing class, a
                            // missing public no-argument method or a null return, which throws
                            // NullPointerException when unboxed, all end in the failure result
                            // through the catch.
                            Class<?> checkClass = Class.forName((String) decrypted[0]);
                            // getMethod finds only a public method with no parameters; the Class
                            // object is passed as the receiver, which reflection ignores for a
                            // static method, and the result must be a Boolean.
                            if (!(Boolean) checkClass.getMethod(methodName).invoke(checkClass, null)) {
                                // The two steps add 10 and then ~8, which is -9, so methodIndex
                                // grows by exactly one: 0 becomes 10 and then 1.
                                int step20 = ((methodIndex | 0xa) << 1) - (methodIndex ^ 0xa);
                                methodIndex = (step20 ^ 0xfffffff7) + ((step20 & ~8) << 1);
                                continue;
                            }
                            result = new Object[4];
                            int[] hash = (int[]) (result[0] = new int[1]);
                            int[] echoed = (int[]) (result[1] = new int[1]);
                            int[] status = (int[]) (result[3] = new int[1]);
                            echoed[0] = code;
                            // code & ~1 | ~code & 1 flips bit 0, so status differs from code and
                            // this result is returned right after the labelled block; code 6 gives
                            // 7.
                            status[0] = code & ~1 | notCode & 1;
                            result[2] = null;
                            int step20 = 713170975 + (~(0xed33b8e3 | notCode) | 0x518) * 168 + ~(0xfffffae7 | code) * 168
                                    + (~(0xf2dc62e4 | notCode) | 0xd239803 | ~(0xed33bdfb | code)) * 168;
                            int step21 = ((step20 | 0x10) << 1) - (step20 ^ 0x10);
                            int step22 = step21 * 471;
                            int step23 = -(-(salt * 471));
                            int step24 = (step22 ^ step23) + ((step22 & step23) << 1) - ~((step21 ^ salt | step21 & salt) * -470) - 1;
                            int step25 = ~step21;
                            int step26 = ~salt;
                            int step27 = ~(step25 & step26 | step25 ^ step26) | ~(step26 | code);
                            int step28 = flippedCode ^ step21 | flippedCode & step21;
                            int step29 = ~(step28 & salt | step28 ^ salt);
                            int step30 = -(-((step27 & step29 | step27 ^ step29) * -470));
                            int step31 = (step24 ^ step30) + ((step30 & step24) << 1);
                            int step32 = ~(step21 & step26 | step26 ^ step21 | code);
                            int step33 = (step32 & step29 | step32 ^ step29) * 470;
                            int step34 = (step31 & step33) + (step33 | step31);
                            int step35 = step34 << 13;
                            int step36 = (step35 | step34) & ~(step34 & step35);
                            int step37 = step36 >>> 17;
                            int step38 = ~step36 & step37 | ~step37 & step36;
                            int step39 = step38 << 5;
                            hash[0] = ~step38 & step39 | ~step39 & step38;
                        } catch (Exception thrown) {
                            failure = thrown;
                            break;
                        }
                        int nextToggle = checkToggle;
                        int step8 = (nextToggle ^ 0xb) + ((nextToggle & 0xb) << 1);
                        checkCounter = step8 % 128;
                        int step9 = step8 % 2;
                        break resultReady;
                    }
                }
                // Failure result for any exception in the method checks: status is code ^ 2, so 6
                // becomes 4, and this result is returned before any later check.
                result = new Object[4];
                int[] hash = (int[]) (result[0] = new int[1]);
                int[] echoed = (int[]) (result[1] = new int[1]);
                int[] status = (int[]) (result[3] = new int[1]);
                echoed[0] = code;
                status[0] = code ^ 2;
                result[2] = null;
                int notCode = ~code;
                int step4 = ~(0xffefd3f7 | code);
                int step5 = -535838281 + (~(0xd65e6d88 | notCode) | 0x20001040 | step4) * -502 + (~(0xf65e7dc8 | notCode) | step4) * 502;
                int step6 = -(-(step5 * 306));
                int step7 = ~(step5 ^ 0x10 | step5 & 0x10);
                int step8 = ~(code ^ 0x10 | code & 0x10);
                int step9 = (0x1582 ^ step6) + ((step6 & 0x1582) << 1) + (step7 & step8 | step7 ^ step8) * 305;
                int step10 = (~(notCode | 0x10) | ~step5) * 305;
                int step11 = salt - ~((step9 ^ step10) + ((step10 & step9) << 1)) - 1;
                int step12 = step11 << 13;
                int step13 = (step11 | step12) & ~(step11 & step12);
                int step14 = step13 >>> 17;
                int step15 = ~step13 & step14 | ~step14 & step13;
                int step16 = step15 << 5;
                hash[0] = ~step15 & step16 | ~step16 & step15;
            }
            // A status that differs from code means an earlier step decided the outcome, and that
            // result is returned as it is.
            if (code != ((int[]) result[3])[0]) {
                int toggle = checkToggle;
                int step3 = (toggle & 0x29) + (toggle | 0x29);
                checkCounter = step3 % 128;
                if (step3 % 2 != 0) {
                    throw null;
                }
                return result;
            }
            long checkValue;
            try {
                // Resolves and calls a no-argument helper that returns a long; its name comes from
                // checkName with length 0, which writes a single byte and so gives a one-character
                // name.
                Object method = ReflectionCache.lookup(-1343707997);
                if (method == null) {
                    int nameOffset = View.combineMeasuredStates(0, 0) + 2153;
                    char nameKey = (char) KeyEvent.getDeadChar(0, 0);
                    int nameLength = (ViewConfiguration.getScrollBarSize() >> 8) + 20;
                    byte tableLength = (byte) 0;
                    byte tableOffset = (byte) tableLength;
                    Object[] resolvedName = new Object[1];
                    checkName(tableLength, tableOffset, (byte) tableOffset, resolvedName);
                    method = ReflectionCache.resolve(nameOffset, nameKey, nameLength, 1431117683, false, (String) resolvedName[0], new Class[0]);
                }
                checkValue = (Long) ((Method) method).invoke(null, null);
            } catch (Throwable thrown) {
                // Unwraps a reflection failure the same way decrypt does, so the helper's own
                // exception reaches the caller.
                Throwable cause = thrown.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw thrown;
            }
            long mask = 759457946;
            long negativeFactor = -103;
            long positiveFactor = 104;
            long allBits = -1;
            // XOR with allBits (-1) is a bitwise not on 64 bits, so invertedValue is ~checkValue.
            long invertedValue = checkValue ^ allBits;
            long codeValue = code;
            // mixed combines the reflected value, code and the mask constant through sums of
            // bitwise terms; only its two 32-bit halves are used by the test below.
            long mixed = negativeFactor * mask + negativeFactor * checkValue + ((mask ^ allBits | invertedValue) ^ allBits | (invertedValue | codeValue) ^ allBits) * positiveFactor
                    + -104 * ((codeValue ^ allBits | mask | checkValue) ^ allBits) + positiveFactor * (mask | codeValue) + 54795079;
            int notCode = ~code;
            int step4 = ~(0xbce080da | code);
            Object[] outcome;
            // The test masks the high half of mixed and the low half with two values computed from
            // code, ORs the results and compares with 1. Because + binds tighter than & and &
            // tighter than |, each mask is the whole sum that follows its &.
            if (((int) (mixed >> 32) & 1687905420 + (~(0x4cd8b025 | notCode) | 0xa28305d0) * -90
                    + (~(0x4cd8b025 | code) | 0x4c58b025) * -45
                    + (0x4cd8b025 | ~(0x5d7cfa2f | code) | ~(notCode | 0xa28305d0)) * 45 | (int) mixed & 818884229
                    + (~(0x431f7f25 | code) | 0xac60005a | ~(0x128ad684 | code)) * -880
                    + (~(0x431f7f25 | notCode) | 0xed75297b | step4) * -880 + step4 * 880) == 1) {
                int step5 = checkCounter + 81;
                checkToggle = step5 % 128;
                int step6 = step5 % 2;
                outcome = new Object[4];
                int[] hash = (int[]) (outcome[0] = new int[1]);
                int[] echoed = (int[]) (outcome[1] = new int[1]);
                int[] status = (int[]) (outcome[3] = new int[1]);
                echoed[0] = code;
                // ~(code & 0xa) & (code | 0xa) is code ^ 0xa, flipping bits 1 and 3; code 6
                // becomes 12, which the test below returns.
                status[0] = ~(code & 0xa) & (code | 0xa);
                outcome[2] = null;
                int step7 = -2022890717 + (~(0xb137a | notCode) | 0x1fe4d0bd) * -328 + (code | 0x1fe4d0bd) * 164
                        + (~(0xfff4ec85 | code) | 0x1038 | ~(0x1fefd3ff | notCode)) * 164;
                int step8 = ((step7 | 0x10) << 1) - (step7 ^ 0x10) + salt;
                int step9 = step8 << 13;
                int step10 = (step8 | step9) & ~(step8 & step9);
                int step11 = step10 >>> 17;
                int step12 = (step10 | step11) & ~(step10 & step11);
                int step13 = step12 << 5;
                hash[0] = (step12 | step13) & ~(step12 & step13);
            } else {
                outcome = new Object[4];
                int[] hash = (int[]) (outcome[0] = new int[1]);
                int[] echoed = (int[]) (outcome[1] = new int[1]);
                int[] status = (int[]) (outcome[3] = new int[1]);
                echoed[0] = code;
                // Status stays equal to code, so the file checks run next.
                status[0] = code;
                outcome[2] = null;
                int step5 = ~(0x1ea4bafe | code);
                int step6 = -401830018 + (~(0x1ea4bafe | notCode) | 0xc14b4001) * -245 + step5 * -245 + (step5 | 0x3e949f36) * 245;
                int step7 = ~salt;
                int step8 = step6 * 989 - ~(salt * -987) - 1 + (~(step7 | notCode | step6) | ~(step6 | salt | code)) * 988;
                int step9 = ~salt;
                int step10 = -(-((step6 ^ step9 | step6 & step9) * -988));
                int step11 = (step8 ^ step10) + ((step8 & step10) << 1);
                int step12 = ~step6;
                int step13 = ~(step12 & step9 | step12 ^ step9);
                int step14 = ~(step7 & code | step7 ^ code);
                int step15 = notCode | step6;
                int step16 = -(-((step13 & step14 | step13 ^ step14 | ~(step15 & salt | step15 ^ salt)) * 988));
                int step17 = (step11 & step16) + (step16 | step11);
                int step18 = step17 << 13;
                int step19 = step18 & ~step17 | ~step18 & step17;
                int step20 = step19 ^ step19 >>> 17;
                int step21 = step20 << 5;
                hash[0] = (step20 | step21) & ~(step20 & step21);
            }
            // Only the code ^ 0xa result leaves here; the other branch keeps status equal to code
            // and falls through.
            if (code != ((int[]) outcome[3])[0]) {
                int toggle = checkToggle;
                int step5 = (toggle ^ 0xb) + ((toggle & 0xb) << 1);
                checkCounter = step5 % 128;
                int step6 = step5 % 2;
                return outcome;
            }
            // firstLine keeps the first file's first line only when that file is readable and the
            // line differs from its decoded expected string; every other path sets it to null.
            String firstLine;
            firstLineKept: {
                firstLineCleared: {
                    firstFileUnreadable: {
                        firstFileFailed: {
                            Reader fileReader;
                            BufferedReader bufferedReader;
                            Exception failure;
                            try {
                                int step5 = ViewConfiguration.getMinimumFlingVelocity() >> 16;
                                int step6 = step5 * -51;
                                int step7 = ~code;
                                int step8 = ~(0xffffffca | notCode);
                                int step9 = ~(~0x35 & step5 | 0xffffffca ^ step5);
                                int step10 = step8 & step9 | step8 ^ step9;
                                int step11 = ~(notCode ^ step5 | notCode & step5);
                                int step12 = ~step5;
                                int step13 = ~(step12 ^ step7 | step12 & step7);
                                int step14 = ~(step12 & 0x35 | step12 ^ 0x35);
                                int step15 = (step6 & 0xaf9) + (step6 | 0xaf9) + ~(step7 ^ step5 | step7 & step5 | 0x35) * 52
                                        + (step10 & step11 | step10 ^ step11) * -52 - ~((step14 & step13 | step13 ^ step14) * 52) - 1;
                                int indexOf = TextUtils.indexOf("", '0', 0, 0);
                                int step16 = indexOf * 217;
                                int step17 = (step16 & ~0x5d1fcd) + (step16 | 0xffa2e032) + ~(indexOf ^ code | indexOf & code) * 216;
                                int step18 = indexOf ^ 0xffff911d | indexOf & ~0x6ee2;
                                int step19 = -(-((step18 & notCode | step18 ^ notCode) * -216));
                                char pathKey = (char) ((step17 ^ step19) + ((step19 & step17) << 1)
                                        + (~(step7 ^ indexOf | indexOf & step7) | 0x6ee2) * 216);
                                int combineMeasuredStates = View.combineMeasuredStates(0, 0);
                                int step20 = combineMeasuredStates * 303;
                                int step21 = ((step20 | 0xffffd0f8) << 1) - (step20 ^ 0xffffd0f8);
                                int step22 = ~combineMeasuredStates;
                                int step23 = ~(step22 ^ notCode | step22 & notCode | 0x28);
                                int step24 = combineMeasuredStates ^ 0x28 | combineMeasuredStates & 0x28;
                                int step25 = ~(step24 & code | step24 ^ code);
                                int step26 = -(-((step23 & step25 | step23 ^ step25) * -302));
                                int step27 = step22 & 0x28 | step22 ^ 0x28;
                                int step28 = (step21 & step26) + (step21 | step26) - ~-(-(~(step27 & code | step27 ^ code) * -604)) - 1;
                                int step29 = ~(~0x28 & combineMeasuredStates | 0xffffffd7 ^ combineMeasuredStates);
                                int step30 = ~(code ^ 0x28 | code & 0x28);
                                int step31 = -(-((step29 & step30 | step29 ^ step30) * 302));
                                Object[] decryptedPath = new Object[1];
                                // Decodes the first file's path from the offset, seed and length
                                // built above.
                                decrypt(step15, pathKey, (step28 & step31) + (step31 | step28), decryptedPath);
                                String path = (String) decryptedPath[0];
                                File file = new File(path);
                                // The 99 and 88 values encode the canRead result: an unreadable
                                // file jumps to the null result.
                                if ((!file.canRead() ? 99 : 88) != 88) {
                                    break firstFileUnreadable;
                                }
                                fileReader = new FileReader(file);
                                bufferedReader = new BufferedReader(fileReader);
                                int matchFlag;
                                try {
                                    // readLine returns null for an empty file; firstLine.equals
                                    // then throws NullPointerException, which closes the readers
                                    // and ends in the null result.
                                    firstLine = bufferedReader.readLine();
                                    int step33 = -(ViewConfiguration.getScrollBarSize() >> 8);
                                    int step34 = step33 * 784;
                                    int step35 = (step34 ^ 0xfffee3ea) + ((step34 & ~0x11c15) << 1);
                                    int step36 = ((step35 | 0x11f82) << 1) - (0x11f82 ^ step35);
                                    int step37 = ~step33;
                                    int step38 = step37 ^ step7 | step37 & step7;
                                    int step39 = -(-(~(step38 & 0x5d | step38 ^ 0x5d) * -783));
                                    int step40 = ~(notCode ^ 0x5d | notCode & 0x5d);
                                    int step41 = (step36 & step39) + (step39 | step36) + (step37 & step40 | step37 ^ step40) * 783;
                                    float length = PointF.length(0.0F, 0.0F);
                                    int step42 = -(length > 0.0F ? 1 : length == 0.0F ? 0 : -1);
                                    int step43 = step42 * 628;
                                    int step44 = (step43 ^ 0xcb5750) + ((step43 & 0xcb5750) << 1);
                                    int step45 = code | 0x52e4;
                                    int step46 = ~step42;
                                    int step47 = -(-((step45 & step46 | step45 ^ step46) * -627));
                                    int step48 = (step44 & step47) + (step47 | step44);
                                    int step49 = (~(0xffffad1b | code) | step42) * -627;
                                    int step50 = ((step48 | step49) << 1) - (step49 ^ step48);
                                    int step51 = ~(step7 ^ 0x52e4 | step7 & 0x52e4);
                                    int step52 = ~(step42 | code);
                                    int step53 = (step52 & step51 | step51 ^ step52) * 627;
                                    char expectedKey = (char) ((step50 & step53) + (step53 | step50));
                                    int step54 = ViewConfiguration.getFadingEdgeLength() >> 16;
                                    int step55 = step54 * -445 - 1335;
                                    int step56 = ~step54;
                                    int step57 = -(-((~(0xfffffffc ^ step7 | step7 & ~3) | ~(step56 ^ 0xfffffffc | step56 & ~3)) * 446));
                                    int step58 = (step55 & step57) + (step57 | step55);
                                    int step59 = ~(step56 | 3);
                                    int step60 = step54 & ~3 | 0xfffffffc ^ step54;
                                    int step61 = ~(step60 & code | step60 ^ code);
                                    int step62 = (step59 & step61 | step59 ^ step61) * 446;
                                    int step63 = (step58 ^ step62) + ((step62 & step58) << 1);
                                    int step64 = -(-(~(step56 ^ 0xfffffffc | ~3 & step56) * 446));
                                    Object[] decryptedExpected = new Object[1];
                                    decrypt(step41, expectedKey, (step63 ^ step64) + ((step64 & step63) << 1), decryptedExpected);
                                    // matchFlag is 19 when the line equals the decoded string and
                                    // 68 when it differs.
                                    matchFlag = !firstLine.equals((String) decryptedExpected[0]) ? 68 : 19;
                                } catch (Throwable thrown) {
                                    // Both readers are closed before the rethrow so a failed read
                                    // or decode does not leave the file open; the outer catch then
                                    // sends control to the null result.
                                    fileReader.close();
                                    bufferedReader.close();
                                    throw thrown;
                                }
                                // A matching line is discarded: the readers are closed and
                                // firstLine becomes null.
                                if (matchFlag == 19) {
                                    fileReader.close();
                                    bufferedReader.close();
                                    break firstLineCleared;
                                }
                            } catch (Exception thrown) {
                                failure = thrown;
                                break firstFileFailed;
                            }
                            int step5 = checkToggle + 49;
                            checkCounter = step5 % 128;
                            int step6 = step5 % 2;
                            // Mismatch path: the line is kept after the readers are closed; if
                            // closing throws, the line is dropped and the null result is used.
                            try {
                                fileReader.close();
                                bufferedReader.close();
                                break firstLineKept;
                            } catch (Exception thrown) {
                                failure = thrown;
                            }
                        }
                        break firstLineCleared;
                    }
                    int toggle = checkToggle;
                    int step5 = (toggle ^ 0x69) + ((toggle & 0x69) << 1);
                    checkCounter = step5 % 128;
                    int step6 = step5 % 2;
                }
                firstLine = null;
            }
            // secondMatches is true only when the second file is readable and its first line
            // equals its decoded string; unreadable, empty or failing files give false.
            boolean secondMatches;
            secondChecked: {
                secondFailed: {
                    try {
                        // '0' has no mirror, so getMirror returns it unchanged and the offset is
                        // -48 + 0x90, which is 96.
                        int step5 = -AndroidCharacter.getMirror('0');
                        char pathKey = (char) View.MeasureSpec.getMode(0);
                        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                        int step6 = zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1;
                        Object[] decryptedPath = new Object[1];
                        decrypt((step5 ^ 0x90) + ((step5 & 0x90) << 1), pathKey, (step6 ^ 0x1e) + ((step6 & 0x1e) << 1), decryptedPath);
                        String path = (String) decryptedPath[0];
                        File file = new File(path);
                        // An unreadable file skips this block and falls through to false.
                        if (file.canRead()) {
                            Reader fileReader = new FileReader(file);
                            BufferedReader bufferedReader = new BufferedReader(fileReader);
                            try {
                                String line = bufferedReader.readLine();
                                // Color.red(0) is 0 and ~0 is -1, so the offset is 126 + 1, which
                                // is 127.
                                int step7 = 126 - ~-(-Color.red(0));
                                float length = PointF.length(0.0F, 0.0F);
                                // PointF.length(0, 0) is 0, so the seed char is 0.
                                char expectedKey = (char) (length > 0.0F ? 1 : length == 0.0F ? 0 : -1);
                                int step8 = -View.MeasureSpec.getMode(0);
                                Object[] decryptedExpected = new Object[1];
                                decrypt(step7, expectedKey, (step8 ^ 1) + ((step8 & 1) << 1), decryptedExpected);
                                secondMatches = line.equals((String) decryptedExpected[0]);
                            } finally {
                                fileReader.close();
                                bufferedReader.close();
                            }
                            break secondChecked;
                        }
                    } catch (Exception ignored) {
                        break secondFailed;
                    }
                    int step5 = checkCounter + 69;
                    checkToggle = step5 % 128;
                    int step6 = step5 % 2;
                }
                secondMatches = false;
            }
            // The third file is checked only when the second one matched.
            if (secondMatches) {
                boolean thirdMatches;
                thirdChecked: {
                    thirdFailed: {
                        thirdFileUnreadable: {
                            try {
                                // '0' is not in the empty string, so indexOf returns -1, ~(-1) is
                                // 0 and the path offset is 128.
                                int step5 = 128 - ~TextUtils.indexOf("", '0');
                                int step6 = -(-KeyEvent.getDeadChar(0, 0));
                                char pathKey = (char) ((step6 ^ 0x970e) + ((step6 & 0x970e) << 1));
                                int step7 = -(ViewConfiguration.getKeyRepeatDelay() >> 16);
                                int step8 = step7 * -919;
                                int step9 = (step8 ^ 0xffff7ec4) + ((step8 & ~0x813b) << 1);
                                int step10 = ~step7;
                                int step11 = step10 | 0xffffffdb;
                                int step12 = ~(step11 & code | step11 ^ code);
                                int step13 = ~0x24 & notCode | 0xffffffdb ^ notCode;
                                int step14 = ~(step13 & step7 | step13 ^ step7);
                                int step15 = (step12 & step14 | step12 ^ step14) * 920;
                                int step16 = ~step7;
                                int step17 = ~code;
                                int step18 = (step9 ^ step15) + ((step15 & step9) << 1)
                                        - ~-(-((~(step16 | 0xffffffdb) | ~(step17 & step10 | step10 ^ step17)) * 920)) - 1;
                                int step19 = step10 & ~0x24 | step10 ^ 0xffffffdb;
                                int step20 = ~(step19 & notCode | step19 ^ notCode);
                                int step21 = ~(step16 & 0x24 | step16 ^ 0x24 | code);
                                int step22 = step20 & step21 | step20 ^ step21;
                                int step23 = step7 & ~0x24 | 0xffffffdb ^ step7;
                                int step24 = ~(step23 & code | step23 ^ code);
                                int step25 = -(-((step24 & step22 | step22 ^ step24) * 920));
                                Object[] decryptedPath = new Object[1];
                                decrypt(step5, pathKey, ((step18 | step25) << 1) - (step25 ^ step18), decryptedPath);
                                String path = (String) decryptedPath[0];
                                File file = new File(path);
                                // An unreadable third file leaves thirdMatches false.
                                if (!file.canRead()) {
                                    break thirdFileUnreadable;
                                }
                                Reader fileReader = new FileReader(file);
                                BufferedReader bufferedReader = new BufferedReader(fileReader);
                                try {
                                    String line = bufferedReader.readLine();
                                    int step26 = -ImageFormat.getBitsPerPixel(0);
                                    int step27 = step26 * -501;
                                    int step28 = (step27 & 0xf792) + (step27 | 0xf792);
                                    int step29 = -(-((~(0xffffff81 ^ code | ~0x7e & code) | ~(step26 | 0x7e)) * -502));
                                    int step30 = ((step28 | step29) << 1) - (step29 ^ step28) - ~-(-(~(0xffffff81 | notCode | step26) * -502))
                                            - 1;
                                    int step31 = -(-((~(~step26 | code) | 0xffffff81) * 502));
                                    int step32 = (step30 & step31) + (step31 | step30);
                                    char expectedKey = (char) Gravity.getAbsoluteGravity(0, 0);
                                    int step33 = -Color.red(0);
                                    int step34 = ~step33;
                                    int step35 = ~(step34 & ~1 | step34 ^ 0xfffffffe);
                                    int step36 = ~step33;
                                    int step37 = ~(step36 | code);
                                    int step38 = step35 & step37 | step35 ^ step37;
                                    int step39 = ~(~1 & code | 0xfffffffe ^ code);
                                    int step40 = ~(step36 | notCode);
                                    int step41 = step40 ^ 1 | step40 & 1;
                                    int step42 = ~(step33 ^ code | step33 & code);
                                    Object[] decryptedExpected = new Object[1];
                                    decrypt(step32, expectedKey,
                                            step33 * 881 + 881 - ~-(-((step38 & step39 | step38 ^ step39) * -880)) - 1
                                            - ~-(-((step41 & step42 | step41 ^ step42) * -880)) - 1 + ~(step33 | code) * 880, decryptedExpected);
                                    // Same rule as the second file: the first line must equal the
                                    // decoded string, and an empty file throws inside the try and
                                    // gives false.
                                    thirdMatches = line.equals((String) decryptedExpected[0]);
                                } finally {
                                    fileReader.close();
                                    bufferedReader.close();
                                }
                            } catch (Exception ignored) {
                                break thirdFailed;
                            }
                            int toggle = checkToggle;
                            int step5 = (toggle ^ 0x1b) + ((toggle & 0x1b) << 1);
                            checkCounter = step5 % 128;
                            int step6 = step5 % 2;
                            break thirdChecked;
                        }
                        int toggle = checkToggle;
                        int step5 = (toggle ^ 0x79) + ((toggle & 0x79) << 1);
                        checkCounter = step5 % 128;
                        int step6 = step5 % 2;
                    }
                    thirdMatches = false;
                }
                // Both later files matching together with a kept first line give the matched
                // result; any other combination falls through to the fallback.
                if (thirdMatches) {
                    int step5 = checkToggle + 125;
                    int step6 = step5 % 128;
                    checkCounter = step6;
                    if ((step5 % 2 != 0 ? 1 : 0) == 1) {
                        throw null;
                    }
                    // firstLine is null when the first file was unreadable, failed or matched its
                    // expected line, and then the fallback is returned.
                    if (firstLine != null) {
                        int step7 = (step6 & 0x6f) + (step6 | 0x6f);
                        int step8 = checkToggle = step7 % 128;
                        int step9 = step7 % 2;
                        Object[] matched = new Object[4];
                        int[] hash = (int[]) (matched[0] = new int[1]);
                        int[] echoed = (int[]) (matched[1] = new int[1]);
                        int[] status = (int[]) (matched[3] = new int[1]);
                        echoed[0] = code;
                        // code ^ 0x14 flips bits 2 and 4, so code 6 gives 18; slot 2 carries the
                        // first file's line to the caller.
                        status[0] = ~(code & 0x14) & (code | 0x14);
                        matched[2] = firstLine;
                        int step10 = -491592426 + (~(notCode | 0x1d8a2f48) | 0x265b4ef) * -1042 + (0x1d8a2f48 | code) * 521
                                + (~(0xfd9a4b10 | code) | 0x2448 | ~(0x1fefbfef | notCode)) * 521;
                        int step11 = ((step10 | 0x10) << 1) - (step10 ^ 0x10);
                        int step12 = step11 * 217 + salt * -215;
                        int step13 = ~(code & step11 | step11 ^ code) * 216;
                        int step14 = ~salt;
                        int step15 = step14 & step11 | step11 ^ step14;
                        int step16 = (step12 ^ step13) + ((step13 & step12) << 1) - ~((step15 & notCode | step15 ^ notCode) * -216) - 1;
                        int step17 = ~(step11 & notCode | notCode ^ step11);
                        int step18 = (step17 & salt | salt ^ step17) * 216;
                        int step19 = ((step16 | step18) << 1) - (step18 ^ step16);
                        int step20 = step19 << 13;
                        int step21 = step20 & ~step19 | ~step20 & step19;
                        int step22 = step21 >>> 17;
                        int step23 = (step21 | step22) & ~(step21 & step22);
                        // Shift binds tighter than ^, so this is step23 ^ (step23 << 5), the last
                        // step of the shared scramble.
                        hash[0] = step23 ^ step23 << 5;
                        int step24 = step8 + 29;
                        checkCounter = step24 % 128;
                        int step25 = step24 % 2;
                        return matched;
                    }
                }
            }
            // Fallback: status equals code and slot 2 is null; it differs from the other undecided
            // result only in the hash constant.
            Object[] fallback = new Object[4];
            int[] hash = (int[]) (fallback[0] = new int[1]);
            int[] echoed = (int[]) (fallback[1] = new int[1]);
            int[] status = (int[]) (fallback[3] = new int[1]);
            echoed[0] = code;
            status[0] = code;
            fallback[2] = null;
            int step5 = -(-(-63816129 + (~(0xc7c5f2c3 | notCode) | 0x20300438 | ~(0x184a2904 | notCode)) * -1136
                    + (~(0xc7c5f2c3 | code) | ~(0x184a2904 | code) | ~(0xffbfdfff | notCode)) * -568
                    + (~(code | 0xdfcffbc7) | (~(notCode | 0xe7b5d6fb) | ~(0x383a0d3c | notCode))) * 568));
            int step6 = (salt ^ step5) + ((step5 & salt) << 1);
            int step7 = step6 << 13;
            int step8 = step7 & ~step6 | ~step7 & step6;
            int step9 = step8 >>> 17;
            int step10 = ~step8 & step9 | ~step9 & step8;
            int step11 = step10 << 5;
            hash[0] = ~step10 & step11 | ~step11 & step10;
            return fallback;
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    // Builds a method name for the resolver from the decoder byte table.
    private static String decoderName(byte offset, byte length, short initial) {
        // The output holds 1 - 2 * length bytes, so callers pass length 0 or below. The first byte
        // is 103 - 2 * initial, and each later byte adds the next table entry, starting at index 4
        // - 2 * offset. For example, length -1 writes 3 bytes and reads two table entries.
        int position = 4 - offset * 2;
        byte[] table = decoderNameBytes;
        int current = 103 - initial * 2;
        int doubled = length * 2;
        byte[] bytes = new byte[1 - doubled];
        int last = 0 - doubled;
        int written;
        if (table == null) {
            position++;
            current += last;
            written = 0;
        } else {
            written = 0;
        }
        while (true) {
            // Each byte is written before the stop test, so length 0 yields exactly one byte and
            // never reads the table.
            bytes[written] = (byte) current;
            int next = written + 1;
            if (written == last) {
                // new String(bytes, 0) uses 0 as the high byte, turning each byte b into the char
                // (b & 0xff).
                return new String(bytes, 0);
            }
            byte delta = table[position];
            position++;
            current += delta;
            written = next;
        }
    }

    // Builds a method name for the resolver from the check byte table into out[0].
    private static void checkName(short length, int offset, short initial, Object[] out) {
        // Same scheme as decoderName with other constants: the first byte is 3 * initial + 101,
        // the table is read from index 2 * offset + 4, and 1 - 2 * length bytes are written. For
        // example, length -2 writes 5 bytes using 4 table entries.
        int position = offset * 2 + 4;
        int current = initial * 3 + 101;
        byte[] table = checkNameBytes;
        int size = 1 - length * 2;
        byte[] bytes = new byte[size];
        int written;
        if (table == null) {
            current += size;
            position++;
            written = 0;
        } else {
            written = 0;
        }
        while (true) {
            int next = written + 1;
            bytes[written] = (byte) current;
            // next == size stops after exactly size bytes; size is at least 1 whenever length is 0
            // or below.
            if (next == size) {
                out[0] = new String(bytes, 0);
                return;
            }
            current += table[position];
            position++;
            written = next;
        }
    }

    /**
     * Sets the table that checkName reads; the static initializer calls it before any name is
     * built.
     */
    static void initCheckNames() {
        checkNameBytes = new byte[]{};
        checkNameSeed = 167;
    }

    /**
     * Sets the table that decoderName reads; the static initializer calls it first, ahead of every
     * other field.
     */
    static void initDecoderNames() {
        decoderNameBytes = new byte[]{};
        decoderNameSeed = 230;
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at each throw sneakyThrow(...) site and the cast is
        // erased, so checked throwables pass through unchanged; the RuntimeException return type
        // lets callers write throw, so the compiler sees control end there.
        throw (T) thrown;
    }
}
