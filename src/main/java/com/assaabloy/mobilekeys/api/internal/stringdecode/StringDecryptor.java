/*
 * Holds a byte array and an int key as a value pair, and provides a character-stream decoder plus
 * an environment check built on it. checkEnvironment turns encoded literals into class names,
 * method names, file paths and expected lines through decode, then runs reflective boolean checks,
 * a reflective long probe and first-line file comparisons in that order, returning early on the
 * first check that changes the status. Every result is a four-slot array: a hash, the caller's
 * code, an optional line, and a status that equals code or code XORed with a flag. decode resolves
 * its per-character steps through ReflectionCache and falls back to ReflectionCache.resolve, using
 * one-character names from decodeLookupName. The static counter pairs are shared by all methods
 * and updated on each guarded step, and the static initializer must fill both name tables before
 * any decoding runs.
 */
package com.assaabloy.mobilekeys.api.internal.stringdecode;

import com.guard.runtime.StreamCipherState;
import com.guard.runtime.reflect.ReflectionCache;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;


import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.Reader;
import java.lang.reflect.Method;

/**
 * Instances only carry data and key; all decoding and checking is static and shares the counter
 * fields below.
 */
public class StringDecryptor {
    /**
     * Delta tables read by decodeMethodName and decodeLookupName; each output byte is the previous
     * byte plus the next table entry.
     */
    private static byte[] methodNameBytes = null;
    private static int methodNameSeed = 0;
    private static byte[] lookupNameBytes = null;
    private static int lookupNameSeed = 0;
    /**
     * The two counter pairs are updated crosswise: each step adds a constant to one field and
     * stores the sum mod 128 in the other, so after the first update both stay in 0..127.
     */
    private static int decodeCounter;
    private static int decodeState;
    private static int accessCounter;
    private static int accessState;
    /**
     * Combined with one fixed 64-bit mask in decode's output step; they are assigned only in the
     * static block, so that term is the same for every decoded character.
     */
    private static long xorKeyLong;
    private static int xorKeyInt;
    private static char xorKeyChar;
    /**
     * Stored by reference; the getters hand back this same array, so a caller's later writes to it
     * show through.
     */
    private final byte[] data;
    private final int key;

    static {
        // Runs first so that lookupNameBytes is set before any decode call asks decodeLookupName
        // for a method name.
        initLookupNames();
        decodeCounter = 0;
        decodeState = 1;
        // Fills methodNameBytes, which checkEnvironment reads through decodeMethodName when it
        // resolves the probe method.
        initMethodNames();
        accessCounter = 0;
        accessState = 1;
        xorKeyLong = -2053564941477159612L;
        xorKeyInt = -468787900;
        xorKeyChar = '\u2f4d';
    }

    /**
     * No validation: a null array or any key value is accepted as is.
     */
    public StringDecryptor(byte[] data, int key) {
        this.data = data;
        this.key = key;
    }

    /**
     * Besides returning the array, moves accessState: with accessCounter 0 the sum is 61, so
     * accessState becomes 61 and the array is returned.
     */
    public final byte[] getData() {
        int ignored = 2 % 2;
        int counter = accessCounter + 61;
        accessState = counter % 128;
        int parity = counter % 2;
        byte[] data = this.data;
        if (parity == 0) {
            int trap = 17 / 0;
        }
        return data;
    }

    /**
     * Same pattern as getData with 121: accessCounter 0 gives accessState 121 before the key is
     * returned.
     */
    public final int getKey() {
        int ignored = 2 % 2;
        int counter = accessCounter + 121;
        accessState = counter % 128;
        int parity = counter % 2;
        int key = this.key;
        if (parity == 0) {
            int trap = 68 / 0;
        }
        return key;
    }

    // Decodes input with a key and a table whose mixing steps are resolved reflectively; the result goes into result[0].
    private static void decode(int tableShift, String input, char keySeed, String tableText, String keyText, Object[] result) {
        // The whole body sits in one try so that any throwable, checked or not, leaves through
        // rethrow unchanged and the method needs no throws clause.
        try {
            int ignored = 2 % 2;
            Object keyObject;
            // A null keyText leaves keyChars null, so keyChars.length below throws
            // NullPointerException, which propagates through rethrow; the same holds for a null
            // table or input.
            if (keyText != null) {
                int counter = decodeCounter + 51;
                decodeState = counter % 128;
                if (counter % 2 == 0) {
                    keyObject = keyText.toCharArray();
                    int trap = 38 / 0;
                } else {
                    keyObject = keyText.toCharArray();
                }
            } else {
                keyObject = keyText;
            }
            char[] keyChars = (char[]) keyObject;
            Object tableObject;
            if (tableText != null) {
                int counter = decodeCounter + 79;
                decodeState = counter % 128;
                if (counter % 2 == 0) {
                    tableText.toCharArray();
                    ((Object) null).hashCode();
                    throw null;
                }
                tableObject = tableText.toCharArray();
            } else {
                tableObject = tableText;
            }
            char[] tableChars = (char[]) tableObject;
            Object inputObject;
            if (input != null) {
                int counter = decodeCounter + 123;
                decodeState = counter % 128;
                if (counter % 2 == 0) {
                    input.toCharArray();
                    throw null;
                }
                inputObject = input.toCharArray();
            } else {
                inputObject = input;
            }
            char[] inputChars = (char[]) inputObject;
            // Shared cursor: index drives the loop and output position, and current is read back
            // after the reflective calls, because this loop never writes it itself.
            StreamCipherState cursor = new StreamCipherState();
            int keyLength = keyChars.length;
            // Working copies are mutated each round, so the key and table state evolves across
            // characters while the caller's strings stay untouched.
            char[] keyCopy = new char[keyLength];
            int tableLength = tableChars.length;
            char[] tableCopy = new char[tableLength];
            System.arraycopy(keyChars, 0, keyCopy, 0, keyLength);
            System.arraycopy(tableChars, 0, tableCopy, 0, tableLength);
            // Seeds the copies: the key needs at least one character and the table at least three,
            // or these writes throw ArrayIndexOutOfBoundsException.
            keyCopy[0] ^= keySeed;
            tableCopy[2] += (char) tableShift;
            int inputLength = inputChars.length;
            char[] output = new char[inputLength];
            cursor.index = 0;
            // One round per input character; every round reads and rewrites the key and table
            // copies, so each output character depends on all earlier rounds.
            while (cursor.index < inputLength) {
                int counter = decodeCounter + 13;
                decodeState = counter % 128;
                int parity = counter % 2;
                Throwable failure;
                failed: {
                    int firstIndex;
                    int secondIndex;
                    try {
                        Object[] firstArgs = {cursor};
                        // Cached lookup by numeric id; only on a miss is the method resolved,
                        // after which later rounds take the cached entry.
                        Object firstMethod = ReflectionCache.lookup(873914129);
                        if (firstMethod == null) {
                            // combineMeasuredStates(0, 0) is 0, and shifting the touch slop right
                            // by 8 gives 0 for any slop below 256.
                            int nameOffset = View.combineMeasuredStates(0, 0) + 2173;
                            char nameKey = (char) (ViewConfiguration.getWindowTouchSlop() >> 8);
                            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                            // The sign of the CPU time (-1, 0 or 1) is subtracted, so the length
                            // passed is 21, 20 or 19.
                            int nameLength = 20 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1);
                            byte zero = (byte) 0;
                            byte zeroCopy = (byte) zero;
                            // decodeLookupName is called with count 0 here and at the other three
                            // resolve sites, so each gets a one-character name that differs only
                            // through its base argument.
                            firstMethod = ReflectionCache.resolve(nameOffset, nameKey, nameLength, -827104063, false,
                                    decodeLookupName(zero, zeroCopy, (byte) zeroCopy), new Class[]{Object.class});
                        }
                        // The returned Integer indexes tableCopy below, so it must lie in 0 to
                        // table length minus 1, or the round throws.
                        firstIndex = (Integer) ((Method) firstMethod).invoke(null, firstArgs);
                        Object[] secondArgs = {cursor};
                        Object secondMethod = ReflectionCache.lookup(-1039370225);
                        if (secondMethod == null) {
                            long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                            int nameOffset = 1336
                                    - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1);
                            float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                            char nameKey = (char) (13446
                                    - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1));
                            int nameLength = TextUtils.lastIndexOf("", '0', 0, 0) + 20;
                            byte zero = (byte) 0;
                            secondMethod = ReflectionCache.resolve(nameOffset, nameKey, nameLength, 950649823, false,
                                    decodeLookupName(zero, (byte) zero, (byte) lookupNameBytes.length),
                                    new Class[]{Object.class});
                        }
                        // secondIndex indexes both keyCopy and tableCopy, so it must be valid for
                        // the shorter of the two.
                        secondIndex = (Integer) ((Method) secondMethod).invoke(null, secondArgs);
                    } catch (Throwable caught) {
                        failure = caught;
                        break failed;
                    }
                    // Cycles through the first four key characters, so inputs longer than three
                    // characters need a key of at least four. The product cannot overflow: 65535 ×
                    // 32718 = 2,144,174,130, just under Integer.MAX_VALUE.
                    int keyProduct = keyCopy[cursor.index % 4] * 32718;
                    char tableChar = tableCopy[firstIndex];
                    try {
                        // Arguments are filled in reverse order but end up as (cursor, keyProduct,
                        // tableChar), matching the parameter types given to resolve.
                        Object[] stepArgs = new Object[3];
                        stepArgs[2] = (int) tableChar;
                        stepArgs[1] = keyProduct;
                        stepArgs[0] = cursor;
                        Object stepMethod = ReflectionCache.lookup(-1601527265);
                        if (stepMethod == null) {
                            double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                            int nameOffset = (convertQuartSecToDecDegrees > 0.0 ? 1
                                    : convertQuartSecToDecDegrees == 0.0 ? 0 : -1) + 1949;
                            long elapsedRealtime = SystemClock.elapsedRealtime();
                            char nameKey = (char) ((elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 48515);
                            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                            int nameLength = 21 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1);
                            byte zero = (byte) 0;
                            byte zeroCopy = (byte) zero;
                            stepMethod = ReflectionCache.resolve(nameOffset, nameKey, nameLength, 1513036239, false,
                                    decodeLookupName(zero, zeroCopy, (byte) (zeroCopy + 2)),
                                    new Class[]{Object.class, int.class, int.class});
                        }
                        ((Method) stepMethod).invoke(null, stepArgs);
                    } catch (Throwable caught) {
                        failure = caught;
                        break failed;
                    }
                    // Unlike the step above, this uses keyCopy at secondIndex rather than the
                    // index-mod-4 position.
                    int mixKeyProduct = keyCopy[secondIndex] * 32718;
                    char mixTableChar = tableCopy[firstIndex];
                    char mixedChar;
                    try {
                        Object[] mixArgs = new Object[2];
                        mixArgs[1] = (int) mixTableChar;
                        mixArgs[0] = mixKeyProduct;
                        Object mixMethod = ReflectionCache.lookup(-1818741584);
                        if (mixMethod == null) {
                            int nameOffset = 1567 - (ViewConfiguration.getScrollDefaultDelay() >> 16);
                            long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                            char nameKey = (char) (57246
                                    - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1));
                            int nameLength = 27 - View.resolveSize(0, 0);
                            byte zero = (byte) 0;
                            byte zeroCopy = (byte) zero;
                            mixMethod = ReflectionCache.resolve(nameOffset, nameKey, nameLength, 1765642080, false,
                                    decodeLookupName(zero, zeroCopy, (byte) (zeroCopy + 3)),
                                    new Class[]{int.class, int.class});
                        }
                        // The mix method must return a Character; any other type fails the cast
                        // and is rethrown as the round's failure.
                        mixedChar = (Character) ((Method) mixMethod).invoke(null, mixArgs);
                    } catch (Throwable caught) {
                        failure = caught;
                        break failed;
                    }
                    // Feeds the next round: the table slot takes the mixed character and the key
                    // slot takes cursor.current, so both copies change at secondIndex every round.
                    tableCopy[secondIndex] = mixedChar;
                    keyCopy[secondIndex] = cursor.current;
                    int outputIndex = cursor.index;
                    char inputChar = inputChars[cursor.index];
                    // Output is the evolved key character XOR the input character XOR three masked
                    // constants; since the constants never change, only the low 16 bits of their
                    // combination matter after the char cast.
                    output[outputIndex] = (char) (int) (keyCopy[secondIndex] ^ inputChar ^ (StringDecryptor.xorKeyLong ^ 0xe3804590e40edd44L)
                            ^ (int) (xorKeyInt ^ 0xe3804590e40edd44L) ^ (char) (int) (StringDecryptor.xorKeyChar ^ 0xe3804590e40edd44L));
                    cursor.index++;
                    continue;
                }
                // Reflective invoke wraps errors from the target in an exception whose cause is
                // the real error; unwrapping rethrows that error rather than the wrapper.
                Throwable cause = failure.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw failure;
            }
            // Written only after every character is processed; if any round fails, result[0] is
            // left unchanged.
            result[0] = new String(output);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Runs the environment checks and returns {hash, code, first line or null, status}.
    public static Object[] checkEnvironment(int code, int seed) {
        // Slot layout of every returned array: [0] int[1] hash, [1] int[1] holding code, [2] a
        // line or null, [3] int[1] status; callers compare the status with code to see which check
        // fired.
        try {
            int ignored = 2 % 2;
            Object[] result;
            resolved: {
                failed: {
                    String[] methodNames;
                    int nameIndex;
                    Exception failure;
                    try {
                        // Both method names are decoded before the loop; if either decode throws,
                        // control jumps to the code ^ 2 result.
                        methodNames = new String[2];
                        int firstShift = 1584513945 - (KeyEvent.getMaxKeyCode() >> 16);
                        char firstSeed = (char) (40605 - TextUtils.indexOf("", "", 0));
                        Object[] firstDecoded = new Object[1];
                        decode(firstShift, "",
                                firstSeed, "\0\0\0\0", "", firstDecoded);
                        methodNames[0] = ((String) firstDecoded[0]).intern();
                        int secondShift = -1 - TextUtils.lastIndexOf("", '0', 0);
                        char secondSeed = (char) (View.MeasureSpec.makeMeasureSpec(0, 0) + 8058);
                        Object[] secondDecoded = new Object[1];
                        decode(secondShift, "",
                                secondSeed, "\0\0\0\0", "", secondDecoded);
                        methodNames[1] = ((String) secondDecoded[0]).intern();
                        nameIndex = 0;
                    } catch (Exception caught) {
                        failure = caught;
                        break failed;
                    }
                    // Tries the two method names in turn on the same decoded class; the first one
                    // whose static no-argument method returns true gives status code ^ 1, and if
                    // both return false the status stays equal to code.
                    while (true) {
                        try {
                            if (nameIndex >= 2) {
                                result = new Object[4];
                                int[] hash = (int[]) (result[0] = new int[1]);
                                int[] codeHolder = (int[]) (result[1] = new int[1]);
                                int[] statusHolder = (int[]) (result[3] = new int[1]);
                                ((int[]) codeHolder)[0] = code;
                                ((int[]) statusHolder)[0] = code;
                                result[2] = null;
                                // The mixed value goes through xorshift steps of 13, 17 and 5. For
                                // mixed = 1: step1 = 1 ^ 8192 = 8193, step2 = 8193 because 8193
                                // >>> 17 is 0, and the hash is 8193 ^ 262176 = 270369.
                                int mixed = seed + (-723754741 + (~(0xffeefc2f | code) | 0x2000e808) * -756
                                        + (0xffeefc2f | ~code) * 756);
                                int step1 = mixed ^ mixed << 13;
                                int step2 = step1 ^ step1 >>> 17;
                                ((int[]) hash)[0] = step2 ^ step2 << 5;
                                break resolved;
                            }
                        } catch (Exception caught) {
                            failure = caught;
                            break;
                        }
                        int counter = accessState + 81;
                        accessCounter = counter % 128;
                        int parity = counter % 2;
                        try {
                            String methodName = methodNames[nameIndex];
                            int shift = (byte) KeyEvent.getModifierMetaStateMask() + 1;
                            char keySeed = (char) (Color.rgb(0, 0, 0) + 16811846);
                            Object[] decoded = new Object[1];
                            decode(shift, "",
                                    keySeed, "\0\0\0\0", "", decoded);
                            // The class name is decoded with the same arguments on every pass, so
                            // both method names are looked up on one class; a missing class or
                            // method throws and leads to the code ^ 2 result.
                            Class checkClass = Class.forName(((String) decoded[0]).intern());
                            // The result is unboxed, so a null or non-Boolean return throws and is
                            // treated like any other failure (status code ^ 2).
                            if ((((Boolean) checkClass.getMethod(methodName).invoke(checkClass, null)).booleanValue() ? 50 : 11) != 50) {
                                nameIndex++;
                                continue;
                            }
                            result = new Object[4];
                            int[] hash = (int[]) (result[0] = new int[1]);
                            int[] codeHolder = (int[]) (result[1] = new int[1]);
                            int[] statusHolder = (int[]) (result[3] = new int[1]);
                            ((int[]) codeHolder)[0] = code;
                            ((int[]) statusHolder)[0] = code ^ 1;
                            result[2] = null;
                            int inverted = ~(0x1a92149e | code);
                            int mixed = seed + (731341330 + (0x54dcb01 | inverted) * -814
                                    + (inverted | (~(~code | 0xfaa23066) | 0x1a821006)) * 407
                                    + (~(0xe56deb61 | code) | 0x1a821006 | ~(0x55dcf99 | code)) * 407 + 16);
                            int step1 = mixed ^ mixed << 13;
                            int step2 = step1 ^ step1 >>> 17;
                            ((int[]) hash)[0] = step2 ^ step2 << 5;
                            break resolved;
                        } catch (Exception caught) {
                            failure = caught;
                            break;
                        }
                    }
                }
                // Reached through the failed label when name decoding, class loading or the
                // reflective call throws; status becomes code ^ 2.
                result = new Object[4];
                int[] hash = (int[]) (result[0] = new int[1]);
                int[] codeHolder = (int[]) (result[1] = new int[1]);
                int[] statusHolder = (int[]) (result[3] = new int[1]);
                ((int[]) codeHolder)[0] = code;
                ((int[]) statusHolder)[0] = code ^ 2;
                result[2] = null;
                int inverted = ~(0x7b4fd78 | code);
                int mixed = seed + (605473360 + (0x180a0287 | inverted) * -814 + (inverted | (~(~code | 0xe7c51940) | 0x7841940)) * 407
                        + (~(0xf84b0287 | code) | 0x7841940 | ~(0x183ae6bf | code)) * 407 + 16);
                int step1 = mixed ^ mixed << 13;
                int step2 = step1 ^ step1 >>> 17;
                ((int[]) hash)[0] = step2 ^ step2 << 5;
            }
            // Only the path where neither boolean check fired keeps status equal to code and goes
            // on to the probe; every other status returns at once.
            if (code != ((int[]) result[3])[0]) {
                return result;
            }
            long probeValue;
            try {
                // The probe takes no parameters and must return a Long; unlike the decode calls, a
                // missing cache entry takes its name from decodeMethodName.
                Object probeMethod = ReflectionCache.lookup(-1343707997);
                if (probeMethod == null) {
                    long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                    int nameOffset = (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 2152;
                    char nameKey = (char) (TextUtils.indexOf("", '0', 0) + 1);
                    int nameLength = 20 - (ViewConfiguration.getJumpTapTimeout() >> 16);
                    byte zero = (byte) 0;
                    byte zeroCopy = (byte) zero;
                    Object[] decodedName = new Object[1];
                    decodeMethodName(zero, zeroCopy, (byte) zeroCopy, decodedName);
                    probeMethod = ReflectionCache.resolve(nameOffset, nameKey, nameLength, 1431117683, false, (String) decodedName[0], new Class[0]);
                }
                probeValue = (Long) ((Method) probeMethod).invoke(null, null);
            } catch (Throwable thrown) {
                Throwable cause = thrown.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw thrown;
            }
            // combined mixes the probe value with code and fixed constants in 64-bit arithmetic,
            // so overflow wraps silently and the result depends on all three inputs.
            long constantA = -897224893;
            long weight = -272;
            long allOnes = -1;
            long invertedA = constantA ^ allOnes;
            long codeLong = code;
            long combined = 273 * constantA + -271 * probeValue
                    + ((invertedA | probeValue ^ allOnes | codeLong ^ allOnes) ^ allOnes | (constantA | probeValue | codeLong) ^ allOnes) * weight
                    + weight * ((invertedA | probeValue) ^ allOnes | (invertedA | codeLong) ^ allOnes) + 272 * ((codeLong | constantA) ^ allOnes | probeValue) + 1711477918;
            int notCode = ~code;
            int maskLow = ~(0xecaef0eb | code);
            Object[] probeResult;
            // Operator precedence matters here: each + chain binds before &, and & before |, so
            // the test is (high word & mask1) | (low word & mask2) == 1, with both masks derived
            // from code alone.
            if (((int) (combined >> 32) & 282998416 + (0x1defbf9c | notCode) * -757 + ~(0xddeffffd | code) * 1514
                    + (~(0xc84569f1 | notCode) | 0x15aa960c | ~(0x3fffbf9e | code)) * 757 | (int) combined
                    & -1618967740 + (~(0xecaef0eb | notCode) | 0x510414) * -245 + maskLow * -245 + (maskLow | 0x97049b41) * 245) == 1) {
                int counter = accessState + 117;
                accessCounter = counter % 128;
                int parity = counter % 2;
                probeResult = new Object[4];
                int[] hash = (int[]) (probeResult[0] = new int[1]);
                int[] codeHolder = (int[]) (probeResult[1] = new int[1]);
                int[] statusHolder = (int[]) (probeResult[3] = new int[1]);
                ((int[]) codeHolder)[0] = code;
                ((int[]) statusHolder)[0] = code ^ 0xa;
                probeResult[2] = null;
                int mixed = seed + (991297804 + (~(notCode | 0x11e86e65) | 0xe0775d2) * -1042 + (0x11e86e65 | code) * 521
                        + (~(0xf1f88a2d | code) | 0x6440 | ~(0x1fef7ff7 | notCode)) * 521 + 16);
                int step1 = mixed ^ mixed << 13;
                int step2 = step1 ^ step1 >>> 17;
                ((int[]) hash)[0] = step2 ^ step2 << 5;
            } else {
                probeResult = new Object[4];
                int[] hash = (int[]) (probeResult[0] = new int[1]);
                int[] codeHolder = (int[]) (probeResult[1] = new int[1]);
                int[] statusHolder = (int[]) (probeResult[3] = new int[1]);
                ((int[]) codeHolder)[0] = code;
                ((int[]) statusHolder)[0] = code;
                probeResult[2] = null;
                int inverted = ~(0x1031d490 | notCode);
                int mixed = seed + (-1700346301
                        + (~(0xf041f058 | notCode) | 0x300480 | ~(0xefce2b6f | notCode) | ~(0x1fbfdfb7 | code)) * -84
                        + (~(0xefce2b6f | code) | 0xfbe0fa7 | inverted) * -84 + (0xe0402048 | inverted) * 84);
                int step1 = mixed ^ mixed << 13;
                int step2 = step1 ^ step1 >>> 17;
                ((int[]) hash)[0] = step2 ^ step2 << 5;
            }
            // Only the non-hit branch, whose status stays equal to code, reaches the file checks.
            if (code != ((int[]) probeResult[3])[0]) {
                return probeResult;
            }
            String firstLine;
            // Leaves firstLine as the file's first line only when the decoded path is readable and
            // that line differs from the expected text; an unreadable file, a matching line or any
            // exception leaves it null.
            readDone: {
                noLine: {
                    readFailed: {
                        Reader fileReader;
                        BufferedReader lineReader;
                        Exception failure;
                        try {
                            int shift = -16777216 - Color.rgb(0, 0, 0);
                            char keySeed = (char) (5711 - KeyEvent.normalizeMetaState(0));
                            Object[] decoded = new Object[1];
                            decode(shift, "",
                                    keySeed, "\0\0\0\0", "", decoded);
                            String path = ((String) decoded[0]).intern();
                            File file = new File(path);
                            if (!file.canRead()) {
                                break noLine;
                            }
                            fileReader = new FileReader(file);
                            lineReader = new BufferedReader(fileReader);
                            boolean matches;
                            try {
                                // readLine returns null for an empty file; equals then throws, the
                                // readers are closed and the error is rethrown, so firstLine ends
                                // up null.
                                firstLine = lineReader.readLine();
                                int expectedShift = -699077798 - (ViewConfiguration.getWindowTouchSlop() >> 8);
                                char expectedSeed = (char) ((ViewConfiguration.getScrollDefaultDelay() >> 16) + 27327);
                                Object[] expected = new Object[1];
                                decode(expectedShift, "", expectedSeed, "\0\0\0\0", "", expected);
                                matches = firstLine.equals(((String) expected[0]).intern());
                            } catch (Throwable thrown) {
                                fileReader.close();
                                lineReader.close();
                                throw thrown;
                            }
                            if (matches) {
                                fileReader.close();
                                lineReader.close();
                                break noLine;
                            }
                        } catch (Exception caught) {
                            failure = caught;
                            break readFailed;
                        }
                        // Reached only when the first line did not match; the readers are closed
                        // and firstLine is kept as read.
                        int counter = accessState + 17;
                        accessCounter = counter % 128;
                        int parity = counter % 2;
                        try {
                            fileReader.close();
                            lineReader.close();
                            break readDone;
                        } catch (Exception caught) {
                            failure = caught;
                        }
                    }
                }
                firstLine = null;
            }
            boolean firstMatches;
            // firstMatches is true only when the second decoded path is readable and its first
            // line equals the expected text; an unreadable file or any exception, including a null
            // line, gives false.
            checked: {
                unchecked: {
                    try {
                        int shift = 824543612 - ExpandableListView.getPackedPositionChild(0L);
                        char keySeed = (char) (21676 - TextUtils.indexOf("", ""));
                        Object[] decoded = new Object[1];
                        decode(shift, "",
                                keySeed, "\0\0\0\0", "", decoded);
                        String path = ((String) decoded[0]).intern();
                        File file = new File(path);
                        if (file.canRead()) {
                            Reader fileReader = new FileReader(file);
                            BufferedReader lineReader = new BufferedReader(fileReader);
                            try {
                                String line = lineReader.readLine();
                                long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                                int expectedShift = 1277137850
                                        - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1);
                                long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                                char expectedSeed = (char) ((elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1)
                                        + 32484);
                                Object[] expected = new Object[1];
                                decode(expectedShift, "", expectedSeed, "\0\0\0\0", "", expected);
                                firstMatches = line.equals(((String) expected[0]).intern());
                            } finally {
                                fileReader.close();
                                lineReader.close();
                            }
                            break checked;
                        }
                    } catch (Exception caught) {
                        break unchecked;
                    }
                    // Reached only when the file could not be read, because a readable file leaves
                    // through break checked and an exception through break unchecked.
                    int counter = accessState + 87;
                    accessCounter = counter % 128;
                    int parity = counter % 2;
                }
                firstMatches = false;
            }
            if (firstMatches) {
                boolean secondMatches;
                try {
                    // Same read-and-compare pattern for a third path; its result matters only when
                    // the second file matched.
                    int shift = ViewConfiguration.getMaximumDrawingCacheSize() >> 24;
                    char keySeed = (char) (-1 - ImageFormat.getBitsPerPixel(0));
                    Object[] decoded = new Object[1];
                    decode(shift, "",
                            keySeed, "\0\0\0\0", "", decoded);
                    String path = ((String) decoded[0]).intern();
                    File file = new File(path);
                    if (file.canRead()) {
                        Reader fileReader = new FileReader(file);
                        BufferedReader lineReader = new BufferedReader(fileReader);
                        try {
                            String line = lineReader.readLine();
                            double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                            int expectedShift = 1277137849 - (convertQuartSecToDecDegrees > 0.0 ? 1
                                    : convertQuartSecToDecDegrees == 0.0 ? 0 : -1);
                            char expectedSeed = (char) (32485 - (ViewConfiguration.getEdgeSlop() >> 16));
                            Object[] expected = new Object[1];
                            decode(expectedShift, "", expectedSeed, "\0\0\0\0", "", expected);
                            secondMatches = line.equals(((String) expected[0]).intern());
                        } finally {
                            fileReader.close();
                            lineReader.close();
                        }
                    } else {
                        secondMatches = false;
                    }
                } catch (Exception caught) {
                    secondMatches = false;
                }
                // Fires only when the second and third files both match and the first file held a
                // non-matching line; that line is returned in slot 2 with status code ^ 0x14.
                if ((secondMatches ? 14 : 63) == 14 && firstLine != null) {
                    int counter = accessCounter + 121;
                    accessState = counter % 128;
                    int parity = counter % 2;
                    Object[] lineResult = new Object[4];
                    int[] hash = (int[]) (lineResult[0] = new int[1]);
                    int[] codeHolder = (int[]) (lineResult[1] = new int[1]);
                    int[] statusHolder = (int[]) (lineResult[3] = new int[1]);
                    ((int[]) codeHolder)[0] = code;
                    ((int[]) statusHolder)[0] = code ^ 0x14;
                    lineResult[2] = firstLine;
                    int mixed = seed + (~(code | 0xed32a31b) * 420 + 2017571527 + (~(0xed32a31b | notCode) | 0x20300118) * 420 + 16);
                    int step1 = mixed ^ mixed << 13;
                    int step2 = step1 ^ step1 >>> 17;
                    ((int[]) hash)[0] = step2 ^ step2 << 5;
                    return lineResult;
                }
            }
            // Every check passed without firing: status equals code, slot 2 is null, and only the
            // hash distinguishes this result.
            Object[] cleanResult = new Object[4];
            int[] hash = (int[]) (cleanResult[0] = new int[1]);
            int[] codeHolder = (int[]) (cleanResult[1] = new int[1]);
            int[] statusHolder = (int[]) (cleanResult[3] = new int[1]);
            ((int[]) codeHolder)[0] = code;
            ((int[]) statusHolder)[0] = code;
            cleanResult[2] = null;
            int mixed = seed + ((~(0x24fafe4f | notCode) | ~(0xffdfdff7 | code)) * 988 - 1630446825
                    + (~(code | 0x4eafa0f) | 0x20100440 | ~(notCode | 0xffdfdff7)) * 988);
            int step1 = mixed ^ mixed << 13;
            int step2 = step1 ^ step1 >>> 17;
            ((int[]) hash)[0] = step2 ^ step2 << 5;
            return cleanResult;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Builds a string of count × 2 + 1 bytes: the first byte is 116 - base, and each later byte
     * adds the next delta from lookupNameBytes, starting at index start × 3 + 4.
     */
    private static String decodeLookupName(int count, byte start, short base) {
        int length = count * 2 + 1;
        int value = 116 - base;
        int position = start * 3 + 4;
        byte[] table = lookupNameBytes;
        byte[] output = new byte[length];
        int written;
        // Without a table, the first byte is length plus the starting position instead of the
        // base-derived value.
        if (table == null) {
            int previous = position;
            position++;
            value = length + previous;
            written = 0;
        } else {
            written = 0;
        }
        while (true) {
            int next = written + 1;
            output[written] = (byte) value;
            // With count 0 the length is 1, so the method returns after writing the first byte and
            // never reads the table.
            if (next == length) {
                // The hibyte constructor maps each byte b to the character (b & 0xff), so every
                // character falls in 0..255.
                return new String(output, 0);
            }
            byte delta = table[position];
            position++;
            value += delta;
            written = next;
        }
    }

    /**
     * Same delta scheme with a step of four: count × 4 + 1 bytes, starting value 101 - base × 4,
     * and table index 4 - start × 3; the result goes into result[0].
     */
    private static void decodeMethodName(int base, int start, short count, Object[] result) {
        int lastIndex = count * 4;
        int value = 101 - base * 4;
        int position = 4 - start * 3;
        byte[] table = methodNameBytes;
        byte[] output = new byte[lastIndex + 1];
        int written;
        if (table == null) {
            int nextPosition = position;
            nextPosition++;
            written = 0;
            value = position + lastIndex;
            position = nextPosition;
        } else {
            written = 0;
        }
        while (true) {
            output[written] = (byte) value;
            int next = written + 1;
            // With count 0, lastIndex is 0, so one byte is written and the method returns before
            // touching the table, which is how checkEnvironment calls it.
            if (written == lastIndex) {
                result[0] = new String(output, 0);
                return;
            }
            byte delta = table[position];
            position++;
            written = next;
            value += delta;
        }
    }

    /**
     * Must run before decodeMethodName reads methodNameBytes; the static initializer calls it.
     */
    static void initMethodNames() {
        methodNameBytes = new byte[]{};
        methodNameSeed = 131;
    }

    /**
     * Must run before decodeLookupName reads lookupNameBytes; the static initializer calls it
     * before anything else.
     */
    static void initLookupNames() {
        lookupNameBytes = new byte[]{};
        lookupNameSeed = 124;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable leaves unchanged; the declared
        // RuntimeException return is never produced and only lets callers write throw rethrow(...)
        // to end a path.
        throw (T) thrown;
    }
}
