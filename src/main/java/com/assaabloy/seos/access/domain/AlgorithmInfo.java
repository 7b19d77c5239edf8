/*
 * Holds an EncryptionAlgorithm and a HashAlgorithm for callers and, separately, runs a static
 * runtime probe, checkEnvironment, whose outcome is a four-slot array. The static initializer
 * prepares two byte tables and the counters before any method runs. Each accessor and the probe
 * rewrite the shared counters flowCounter and flowSeed, so their values depend on call order. Text
 * the probe needs, such as class names, method names, file paths and expected lines, comes from
 * decryptString, which maps each character through reflectively resolved helpers whose names come
 * from decodeFromTableC and decodeFromTableA. checkEnvironment runs its stages in sequence and
 * returns the first result whose state slot differs from the caller's value, or a result with an
 * unchanged state when none differs.
 */
package com.assaabloy.seos.access.domain;

import com.guard.runtime.StreamCipherState;
import com.guard.runtime.reflect.ReflectionCache;
import android.graphics.Color;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.assaabloy.seos.access.crypto.EncryptionAlgorithm;
import com.assaabloy.seos.access.crypto.HashAlgorithm;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.Reader;
import java.lang.reflect.Method;

/**
 * Instances are plain pairs of algorithms; the static probe never reads the two instance fields.
 */
public class AlgorithmInfo {
    /**
     * Byte table that decodeFromTableA reads by position; it is assigned once in initTableA,
     * called from the static initializer.
     */
    private static byte[] tableA = null;
    private static int offsetA = 0;
    /**
     * Byte table that decodeFromTableC reads by position; it is assigned in initTableC, which the
     * static initializer calls first.
     */
    private static byte[] tableC = null;
    private static int offsetC = 0;
    /**
     * Set to 0 in the static initializer and afterwards only to sums taken modulo 128 in
     * decryptString, once at entry and once per character of the second pass.
     */
    private static int decodeCounter;
    /**
     * Starts at 1; decryptString reads it to derive decodeCounter and, for a non-null input,
     * replaces it with a new value modulo 128.
     */
    private static int decodeSeed;
    // Flow counters updated throughout the class
    private static int flowCounter;
    /**
     * Partner of flowCounter: each update reads one of the two, adds a positive constant and
     * stores the sum modulo 128, so both stay in the range 0 to 127.
     */
    private static int flowSeed;
    /**
     * Combined with a second fixed constant in decryptString to form the 64-bit mask applied to
     * every character value; set once in the static initializer.
     */
    private static long xorKey;
    private EncryptionAlgorithm encryptionAlgorithm;
    private HashAlgorithm hashAlgorithm;

    static {
        // Both tables are assigned here, so once class initialization finishes the decoders always
        // take their non-null branch.
        initTableC();
        decodeCounter = 0;
        decodeSeed = 1;
        initTableA();
        flowCounter = 0;
        flowSeed = 1;
        // xorKey is fixed before any call can reach decryptString, because static methods run only
        // after this block completes.
        xorKey = -4711979391190930633L;
    }

    /**
     * Keeps both references as given, with no null check; the accessors hand back the same
     * objects.
     */
    public AlgorithmInfo(EncryptionAlgorithm encryptionAlgorithm, HashAlgorithm hashAlgorithm) {
        this.encryptionAlgorithm = encryptionAlgorithm;
        this.hashAlgorithm = hashAlgorithm;
    }

    /**
     * Sets flowCounter to (flowSeed + 45) % 128 before handing back the stored encryption
     * algorithm; with flowSeed 1, next is 46 and flowCounter becomes 46. The returned field does
     * not depend on the counter.
     */
    public EncryptionAlgorithm encryptionAlgorithm() {
        int zero = 2 % 2;
        int next = flowSeed + 45;
        flowCounter = next % 128;
        if (next % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return encryptionAlgorithm;
    }

    /**
     * Whichever branch runs reads the same field, so the counters only change as a side effect.
     * With flowCounter 46, next is 91, the else branch is taken and flowSeed ends as (46 + 57) %
     * 128 = 103.
     */
    public HashAlgorithm hashAlgorithm() {
        int zero = 2 % 2;
        int counter = flowCounter;
        int next = counter + 45;
        flowSeed = next % 128;
        HashAlgorithm hashAlgorithm;
        if (next % 2 == 0) {
            hashAlgorithm = this.hashAlgorithm;
            int unused = 48 / 0;
        } else {
            hashAlgorithm = this.hashAlgorithm;
        }
        // counter still holds the flowCounter read at entry, so this second sum starts from that
        // value and overwrites the flowSeed written just above.
        counter += 57;
        flowSeed = counter % 128;
        int parity = counter % 2;
        return hashAlgorithm;
    }

    // Decodes an obfuscated string; the result is stored in out[0]
    private static void decryptString(String str, int key, Object[] out) {
        // The whole body sits in one try so that any Throwable, including checked exceptions from
        // reflection, leaves through rethrow unchanged.
        try {
            int zero = 2 % 2;
            int next = decodeSeed + 87;
            int counter = next % 128;
            decodeCounter = counter;
            int parity = next % 2;
            Object chars;
            // For a non-null input decodeSeed is advanced from the decodeCounter value just
            // computed before the characters are taken from the string.
            if (str != null) {
                counter += 67;
                decodeSeed = counter % 128;
                if (counter % 2 == 0) {
                    str.toCharArray();
                    ((Object) null).hashCode();
                    throw null;
                }
                chars = str.toCharArray();
            } else {
                chars = str;
            }
            char[] str_chars = (char[]) chars;
            // The cursor carries the key and the current index and is passed to every helper call;
            // its index drives both passes.
            StreamCipherState cursor = new StreamCipherState();
            cursor.key = key;
            int length = str_chars.length;
            // The first pass stores one long per input character here, so the output string always
            // has the same length as the input.
            long[] values = new long[length];
            cursor.index = 0;
            Throwable error;
            // Two passes share this label: the first maps each character to a masked long, the
            // second narrows those longs to chars; a Throwable from any helper breaks out to the
            // handling after the loop.
            decode: while (true) {
                // Reaching this branch means the first pass has covered every character; the index
                // is reset so the second pass walks the array again from 0.
                if (cursor.index >= str_chars.length) {
                    char[] values_char = new char[length];
                    cursor.index = 0;
                    while (cursor.index < str_chars.length) {
                        // The cast to int and then char keeps only the low 16 bits of each masked
                        // long.
                        values_char[cursor.index] = (char) (int) values[cursor.index];
                        try {
                            Object[] args = new Object[2];
                            args[1] = cursor;
                            args[0] = cursor;
                            // The helper is fetched from ReflectionCache by key and resolved only
                            // when that lookup yields null; the resolve arguments are computed
                            // from platform calls on each miss.
                            Object method = ReflectionCache.lookup(-932564800);
                            if (method == null) {
                                int id = 1647 - TextUtils.getOffsetAfter("", 0);
                                char tag = (char) (TextUtils.getCapsMode("", 0, 0) + 19991);
                                long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                                int size = (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) + 19;
                                byte zeroByte = (byte) 0;
                                byte nameKey = (byte) zeroByte;
                                // The helper name comes from decodeFromTableC, and the declared
                                // parameter types are two Objects, matching the two-slot args
                                // array built above.
                                method = ReflectionCache.resolve(id, tag, size, 852462352, false,
                                        decodeFromTableC(zeroByte, nameKey, (byte) (nameKey + 1)),
                                        new Class[]{Object.class, Object.class});
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            error = thrown;
                            break decode;
                        }
                        // decodeCounter is refreshed once per character of the second pass.
                        int step = decodeSeed + 91;
                        decodeCounter = step % 128;
                        int stepParity = step % 2;
                    }
                    // The result is handed back through out[0] instead of a return value, so
                    // callers pass a one-element array and read slot 0.
                    out[0] = new String(values_char);
                    return;
                }
                // The index is saved before any helper call because the helpers receive the cursor
                // and may move its index before values is written.
                int position = cursor.index;
                char current = str_chars[cursor.index];
                long longValue;
                try {
                    Object[] args = new Object[3];
                    args[2] = cursor;
                    args[1] = cursor;
                    args[0] = (int) current;
                    // Resolves the three-argument helper, which takes the character as an int plus
                    // the cursor twice and must return a Long.
                    Object method = ReflectionCache.lookup(-1616210531);
                    if (method == null) {
                        int id = 1522 - View.resolveSize(0, 0);
                        float minVolume = AudioTrack.getMinVolume();
                        char tag = (char) ((minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 57548);
                        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                        int size = 20 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1);
                        byte zeroByte = (byte) 0;
                        byte nameKey = (byte) zeroByte;
                        method = ReflectionCache.resolve(id, tag, size, 1695493709, false,
                                decodeFromTableC(zeroByte, nameKey, (byte) nameKey),
                                new Class[]{int.class, Object.class, Object.class});
                    }
                    // A non-Long result fails the cast and a null one fails the unboxing; either
                    // lands in the catch below and ends decoding.
                    longValue = (Long) ((Method) method).invoke(null, args);
                } catch (Throwable thrown) {
                    error = thrown;
                    break;
                }
                // Each value is XORed with the same mask, xorKey XOR a constant, so the mask does
                // not vary with position.
                values[position] = longValue ^ (xorKey ^ 0xbb85b16d4217a3c2L);
                // The loop itself never increments cursor.index, so moving to the next character
                // is left to this helper call after each element.
                try {
                    Object[] args = new Object[2];
                    args[1] = cursor;
                    args[0] = cursor;
                    // Same lookup key as in the second pass, so once resolved this helper is
                    // shared by both passes.
                    Object method = ReflectionCache.lookup(-932564800);
                    if (method == null) {
                        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                        int id = 1648 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1);
                        char tag = (char) (19991 - (ViewConfiguration.getPressedStateDuration() >> 16));
                        int size = (ViewConfiguration.getWindowTouchSlop() >> 8) + 20;
                        byte zeroByte = (byte) 0;
                        byte nameKey = (byte) zeroByte;
                        method = ReflectionCache.resolve(id, tag, size, 852462352, false,
                                decodeFromTableC(zeroByte, nameKey, (byte) (nameKey + 1)),
                                new Class[]{Object.class, Object.class});
                    }
                    ((Method) method).invoke(null, args);
                    // Normal path back to the loop head, either for the next character or for the
                    // switch to the second pass.
                    continue;
                } catch (Throwable thrown) {
                    error = thrown;
                }
                break;
            }
            // Reflection wraps a helper's own exception in InvocationTargetException, so the cause
            // is thrown when present and the wrapper only otherwise.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable undeclared) {
            // rethrow throws its argument itself, so the outer throw is never reached and only
            // marks the path as ending.
            throw rethrow(undeclared);
        }
    }

    /**
     * Assigns the table read by decodeFromTableC together with its offset; calling it again
     * replaces both.
     */
    static void initTableC() {
        tableC = new byte[]{};
        offsetC = 206;
    }

    // Returns {hash, input, detail, state}; callers compare state with the input value
    public static Object[] checkEnvironment(int stateWhenRunning, int profileid) {
        // Stages run in a fixed order: a reflective boolean check, a reflective long check, then
        // up to three file reads, with an early return after each of the first two when the state
        // slot differs from stateWhenRunning. Every result is a new Object[4]: slot 0 an int[1]
        // hash, slot 1 an int[1] holding stateWhenRunning, slot 2 a detail string or null, slot 3
        // an int[1] state.
        try {
            int zero = 2 % 2;
            int seed = flowSeed;
            // ((a | b) << 1) - (a ^ b) equals a + b, so flowCounter becomes (flowSeed + 0x73) %
            // 128; for flowSeed 103 that is 218 % 128 = 90. The same sum idioms, (a ^ b) + ((a &
            // b) << 1) and (a & b) + (a | b), recur below, as does a - ~b - 1 for a + b.
            int t3 = ((seed | 0x73) << 1) - (seed ^ 0x73);
            flowCounter = t3 % 128;
            int t4 = t3 % 2;
            Object[] result;
            // Reaching the end of the failed block means the first stage threw, while break
            // computed skips that handling with result already built.
            computed: {
                failed: {
                    int inverted;
                    String[] methodNames;
                    int index;
                    Exception error;
                    try {
                        // Both method names are decoded before the loop starts; an exception here
                        // goes straight to the failure result.
                        methodNames = new String[2];
                        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                        int t7 = -(-(currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1));
                        Object[] firstName = new Object[1];
                        decryptString("",
                                (t7 ^ 0xee20) + ((t7 & 0xee20) << 1), firstName);
                        methodNames[0] = (String) firstName[0];
                        int t8 = ViewConfiguration.getKeyRepeatDelay() >> 16;
                        // inverted holds ~stateWhenRunning for the rest of the method and feeds
                        // the key and hash arithmetic of later stages.
                        inverted = ~stateWhenRunning;
                        int t9 = t8 * -661 - 11740021 + (~(~t8 | 0xffffba9e) | inverted) * 1324;
                        int t10 = ~(t8 ^ stateWhenRunning | t8 & stateWhenRunning);
                        int t11 = ~(stateWhenRunning | 0x4561);
                        int t12 = (t10 ^ t11 | t10 & t11) * -1324;
                        int t13 = ~t8;
                        int t14 = ~(t13 & 0x4561 | t13 ^ 0x4561);
                        int t15 = ~(~0x4561 & t8 | 0xffffba9e ^ t8);
                        Object[] secondName = new Object[1];
                        decryptString("",
                                ((t9 | t12) << 1) - (t12 ^ t9) + (t14 & t15 | t14 ^ t15) * 662, secondName);
                        methodNames[1] = (String) secondName[0];
                        index = 0;
                    } catch (Exception caught) {
                        error = caught;
                        break failed;
                    }
                    while (true) {
                        try {
                            // When both names have been tried and neither returned true, the
                            // result keeps the input as state, so the caller's comparison sees no
                            // change.
                            if (index >= 2) {
                                result = new Object[4];
                                int[] hash = (int[]) (result[0] = new int[1]);
                                int[] original = (int[]) (result[1] = new int[1]);
                                int[] state = (int[]) (result[3] = new int[1]);
                                original[0] = stateWhenRunning;
                                state[0] = stateWhenRunning;
                                result[2] = null;
                                // Like every result in this method, the hash is a value mixed from
                                // stateWhenRunning and profileid and then passed through the 13,
                                // 17, 5 shift triple of a 32-bit xorshift; (a | b) & ~(a & b) and
                                // ~a & b | ~b & a are both XOR.
                                int t7 = 1150052505 + (~(0xc1d505a7 | stateWhenRunning) | 0x1e2a1200 | ~(0xe1c4e9df | stateWhenRunning)) * -754
                                        + (~(0xe1d5edff | stateWhenRunning) | ~(0xffeefbdf | inverted)) * -754 + (0xc1d505a7 | inverted) * 754;
                                int t8 = t7 * 273 + profileid * -271;
                                int t9 = ~t7;
                                int t10 = ~profileid | t9;
                                int t11 = ~(t10 & inverted | t10 ^ inverted);
                                int t12 = ~(t7 ^ profileid | t7 & profileid | stateWhenRunning);
                                int t13 = (t11 & t12 | t11 ^ t12) * -272;
                                int t14 = ~t7;
                                int t15 = ~(t14 & profileid | t14 ^ profileid);
                                int t16 = ~(t9 & stateWhenRunning | t9 ^ stateWhenRunning);
                                int t17 = (t8 & t13) + (t8 | t13) - ~((t15 & t16 | t15 ^ t16) * -272) - 1;
                                int t18 = ~(t7 ^ stateWhenRunning | t7 & stateWhenRunning);
                                int t19 = (t18 & profileid | profileid ^ t18) * 272;
                                int t20 = (t17 ^ t19) + ((t19 & t17) << 1);
                                // Here t22 = t20 ^ (t20 << 13), t24 = t22 ^ (t22 >>> 17) and the
                                // hash is t24 ^ (t24 << 5); the unsigned shift keeps the sign bit
                                // from spreading.
                                int t21 = t20 << 13;
                                int t22 = (t21 | t20) & ~(t20 & t21);
                                int t23 = t22 >>> 17;
                                int t24 = (t22 | t23) & ~(t22 & t23);
                                int t25 = t24 << 5;
                                hash[0] = ~t24 & t25 | ~t25 & t24;
                                break computed;
                            }
                        } catch (Exception caught) {
                            error = caught;
                            break;
                        }
                        // flowSeed becomes (flowCounter + 0x17) % 128 once for each name tried.
                        int counter = flowCounter;
                        int t7 = (counter ^ 0x17) + ((counter & 0x17) << 1);
                        flowSeed = t7 % 128;
                        int t8 = t7 % 2;
                        try {
                            String methodName = methodNames[index];
                            int t9 = -TextUtils.indexOf("", "", 0, 0);
                            int t10 = t9 * -665;
                            int t11 = (t10 ^ 0x13b83e6) + ((t10 & 0x13b83e6) << 1);
                            int t12 = ~t9 * -333;
                            int t13 = ~t9;
                            int t14 = (t11 & t12) + (t11 | t12)
                                    + (~(stateWhenRunning ^ 0xf1d5 | stateWhenRunning & 0xf1d5) | ~(t13 ^ inverted | t13 & inverted)) * 333;
                            int t15 = ~(t13 | stateWhenRunning);
                            int t16 = ~(inverted ^ 0xf1d5 | inverted & 0xf1d5);
                            int t17 = (t15 & t16 | t15 ^ t16) * 333;
                            Object[] className = new Object[1];
                            // The class name is decoded again on every iteration, with a key built
                            // from stateWhenRunning, inverted and platform calls.
                            decryptString("",
                                    (t14 & t17) + (t17 | t14), className);
                            // Class.forName throws ClassNotFoundException for an unknown name,
                            // which ends the stage through the failure result.
                            Class<?> cls = Class.forName((String) className[0]);
                            // getMethod finds only public methods with no parameters, and the
                            // receiver is ignored when the method is static. A false result moves
                            // on to the next name, while true leaves the loop for the flagged
                            // result below; a null return fails the Boolean unboxing and is
                            // handled as an exception.
                            if (!(Boolean) cls.getMethod(methodName).invoke(cls, (Object[]) null)) {
                                index++;
                                continue;
                            }
                        } catch (Exception caught) {
                            error = caught;
                            break;
                        }
                        int current = flowSeed;
                        int t9 = (current & 0x57) + (current | 0x57);
                        int t10 = t9 % 128;
                        flowCounter = t10;
                        int t11 = t9 % 2;
                        // Keeps every bit of stateWhenRunning except bit 0, which comes from
                        // inverted, so the lowest bit is flipped: 6 becomes 7 and 7 becomes 6.
                        // That difference makes the early return below fire.
                        int t12 = stateWhenRunning & ~1 | inverted & 1;
                        try {
                            result = new Object[4];
                            int[] hash = (int[]) (result[0] = new int[1]);
                            int[] original = (int[]) (result[1] = new int[1]);
                            int[] state = (int[]) (result[3] = new int[1]);
                            original[0] = stateWhenRunning;
                            state[0] = t12;
                            result[2] = null;
                            int t13 = ~(0xffbf7bef | stateWhenRunning);
                            int t14 = 1054630247 + (~(0xdf4296b1 | inverted) | 0x20306848 | t13) * -502
                                    + (~(0xff72fef9 | inverted) | t13) * 502;
                            int t15 = ((t14 | 0x10) << 1) - (t14 ^ 0x10) + profileid;
                            int t16 = t15 << 13;
                            int t17 = ~t15 & t16 | ~t16 & t15;
                            int t18 = t17 >>> 17;
                            int t19 = (t17 | t18) & ~(t17 & t18);
                            int t20 = t19 << 5;
                            hash[0] = ~t19 & t20 | ~t20 & t19;
                        } catch (Exception caught) {
                            error = caught;
                            break;
                        }
                        int t13 = (t10 & 0x37) + (t10 | 0x37);
                        flowSeed = t13 % 128;
                        int t14 = t13 % 2;
                        // Leaves with the flagged result; when the first name returns true the
                        // second is not tried.
                        break computed;
                    }
                }
                // Failure result, reached only when decoding, class lookup, invocation or hashing
                // in the first stage threw an Exception; its state is stateWhenRunning with bit 1
                // flipped, so 6 becomes 4.
                result = new Object[4];
                int[] hash = (int[]) (result[0] = new int[1]);
                int[] original = (int[]) (result[1] = new int[1]);
                int[] state = (int[]) (result[3] = new int[1]);
                original[0] = stateWhenRunning;
                state[0] = stateWhenRunning ^ 2;
                result[2] = null;
                int t5 = (~(0xbba0e3 | stateWhenRunning) | 0xdfefda07) * 398 + 303958819
                        + (~(0xbba0e3 | ~stateWhenRunning) | 0xdfefda07) * 398 + 16;
                int t6 = t5 * 530 + 1058 + profileid * 530;
                int t7 = ~(~stateWhenRunning | t5);
                int t8 = ~(t5 | profileid);
                int t9 = -(-((t7 & t8 | t7 ^ t8) * 529));
                int t10 = (t6 & t9) + (t6 | t9) + (~profileid | ~(t5 & stateWhenRunning | t5 ^ stateWhenRunning)) * 529;
                int t11 = t10 << 13 ^ t10;
                int t12 = t11 >>> 17;
                int t13 = ~t11 & t12 | ~t12 & t11;
                int t14 = t13 << 5;
                hash[0] = (t13 | t14) & ~(t13 & t14);
            }
            // Early return whenever the first stage changed the state; only an unchanged state
            // continues to the second stage.
            if (stateWhenRunning != ((int[]) result[3])[0]) {
                int current = flowSeed;
                int t5 = (current ^ 0x31) + ((current & 0x31) << 1);
                flowCounter = t5 % 128;
                int t6 = t5 % 2;
                return result;
            }
            long longValue;
            try {
                // The second stage asks a no-argument reflective helper for a long; its name comes
                // from decodeFromTableA, and any failure, unwrapped from InvocationTargetException
                // when possible, propagates out of the method.
                Object method = ReflectionCache.lookup(-1343707997);
                if (method == null) {
                    long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                    int id = 2154 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1);
                    char tag = (char) Color.red(0);
                    int size = View.resolveSize(0, 0) + 20;
                    byte zeroByte = (byte) 0;
                    byte nameKey = (byte) zeroByte;
                    Object[] lookupName = new Object[1];
                    decodeFromTableA(zeroByte, nameKey, (byte) (nameKey - 1), lookupName);
                    method = ReflectionCache.resolve(id, tag, size, 1431117683, false, (String) lookupName[0], new Class[0]);
                }
                // Method.invoke accepts a null argument array for a method with no parameters.
                longValue = (Long) ((Method) method).invoke(null, (Object[]) null);
            } catch (Throwable thrown) {
                Throwable cause = thrown.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw thrown;
            }
            long base = 732023840;
            long factor = 306;
            long factor2 = 305;
            long allBits = -1;
            long input = stateWhenRunning;
            // mixed is computed in 64-bit arithmetic, so the products with longValue do not wrap
            // at 32 bits before the halves are taken.
            long mixed = 610 + factor * base + factor * longValue + ((base | longValue) ^ allBits | (base | input) ^ allBits) * factor2
                    + factor2 * ((input ^ allBits | base) ^ allBits | longValue ^ allBits) + 82229185;
            int inverted = ~stateWhenRunning;
            // Because + binds tighter than &, high is the upper 32 bits of mixed ANDed with the
            // whole sum to its right, and low below is the lower 32 bits ANDed with its own sum.
            int high = (int) (mixed >> 32) & 190804474 + (0xfbf6affb | inverted) * 184
                    + (~(0x29608553 | inverted) | 0xfad6aafb) * 184;
            int low = (int) mixed & -817278 + ~(0xbbbb55fb | inverted) * 433
                    + (~(0x4c6effb6 | stateWhenRunning) | 0x93b55f3) * -433
                    + (~(0x93b55f3 | stateWhenRunning) | 0x82a55b2) * 433;
            Object[] secondResult;
            // high & low | high ^ low equals high | low, so this branch runs only when the OR of
            // the two masked halves is exactly 1.
            if ((high & low | high ^ low) == 1) {
                secondResult = new Object[4];
                int[] hash = (int[]) (secondResult[0] = new int[1]);
                int[] original = (int[]) (secondResult[1] = new int[1]);
                int[] state = (int[]) (secondResult[3] = new int[1]);
                original[0] = stateWhenRunning;
                // ~(a & b) & (a | b) is a ^ b, so the state is stateWhenRunning ^ 0xa: 6 becomes
                // 12.
                state[0] = ~(stateWhenRunning & 0xa) & (stateWhenRunning | 0xa);
                secondResult[2] = null;
                int t8 = 1143892087 + (~(0xf4bdbd34 | stateWhenRunning) | 0x48) * 576
                        + (~(0xf4bdbd7c | inverted) | 0x14ada124) * 576 + 41472;
                int t9 = -(-(t8 * -721));
                int t10 = (~0x2d0f & t9) + (t9 | 0xffffd2f0);
                int t11 = ~t8;
                int t12 = t8 ^ 0x10 | t8 & 0x10;
                int t13 = -(-((~(0xffffffef ^ t11 | ~0x10 & t11) | inverted | ~t12) * 1444));
                int t14 = ~t12;
                int t15 = ~(stateWhenRunning ^ 0x10 | stateWhenRunning & 0x10);
                int t16 = t14 & t15 | t14 ^ t15;
                int t17 = ~(t8 ^ stateWhenRunning | t8 & stateWhenRunning);
                int t18 = ~(t8 & ~0x10 | 0xffffffef ^ t8);
                int t19 = ~(t11 & 0x10 | t11 ^ 0x10);
                int t20 = -(-((t10 & t13) + (t10 | t13) - ~((t16 & t17 | t16 ^ t17) * -1444) - 1
                        + (t19 & t18 | t18 ^ t19) * 722));
                int t21 = (profileid & t20) + (t20 | profileid);
                int t22 = t21 << 13 ^ t21;
                int t23 = t22 ^ t22 >>> 17;
                int t24 = t23 << 5;
                hash[0] = (t23 | t24) & ~(t23 & t24);
            } else {
                secondResult = new Object[4];
                int[] hash = (int[]) (secondResult[0] = new int[1]);
                int[] original = (int[]) (secondResult[1] = new int[1]);
                int[] state = (int[]) (secondResult[3] = new int[1]);
                original[0] = stateWhenRunning;
                // Unchanged state, so the method goes on to the file checks.
                state[0] = stateWhenRunning;
                secondResult[2] = null;
                int t8 = ~(0x16a0093c | inverted);
                int t9 = -1700346301 + (~(0xf6b02504 | inverted) | 0x838 | ~(0xe95ff6c3 | inverted) | ~(0x1fefdbff | stateWhenRunning)) * -84
                        + (~(0xe95ff6c3 | stateWhenRunning) | 0x94fdafb | t8) * -84 + (0xe0102400 | t8) * 84;
                int t10 = t9 * 192;
                int t11 = (t10 & 0xbf) + (t10 | 0xbf) - ~(~(t9 ^ stateWhenRunning | t9 & stateWhenRunning) * 191) - 1;
                int t12 = ~(0xffffffff ^ t9 | t9);
                int t13 = ~(inverted ^ t9 | t9 & inverted);
                int t14 = -(-((t12 & t13 | t12 ^ t13) * 191));
                int t15 = (t11 ^ t14) + ((t14 & t11) << 1);
                int t16 = t15 * 303;
                int t17 = profileid * -301;
                int t18 = (t16 & t17) + (t16 | t17);
                int t19 = ~t15;
                int t20 = ~stateWhenRunning;
                int t21 = t19 & t20 | t19 ^ t20;
                int t22 = ~(t21 & profileid | t21 ^ profileid);
                int t23 = ~(t15 | profileid | stateWhenRunning);
                int t24 = (t22 & t23 | t22 ^ t23) * -302;
                int t25 = ~t15;
                int t26 = t25 & profileid | t25 ^ profileid;
                int t27 = ~(~profileid | t15);
                int t28 = ~(profileid | stateWhenRunning);
                int t29 = ((t18 | t24) << 1) - (t24 ^ t18) - ~-(-(~(t26 & stateWhenRunning | t26 ^ stateWhenRunning) * -604)) - 1
                        + (t27 & t28 | t27 ^ t28) * 302;
                int t30 = t29 << 13;
                int t31 = (t30 | t29) & ~(t29 & t30);
                int t32 = t31 >>> 17;
                int t33 = (t31 | t32) & ~(t31 & t32);
                int t34 = t33 << 5;
                hash[0] = ~t33 & t34 | ~t34 & t33;
                int current = flowSeed;
                int t35 = (current ^ 0x63) + ((current & 0x63) << 1);
                flowCounter = t35 % 128;
                int t36 = t35 % 2;
            }
            // Second early return, taken only after the branch above that flips bits 1 and 3.
            if (stateWhenRunning != ((int[]) secondResult[3])[0]) {
                return secondResult;
            }
            // Labels for the first file: break firstFile keeps the line just read, while every
            // other exit, whether matched, unreadable or failed, falls through to firstLine =
            // null.
            String firstLine;
            firstFile: {
                unreadable: {
                    matched: {
                        readFailed: {
                            Reader reader;
                            BufferedReader bufferedReader;
                            Exception error;
                            try {
                                int t8 = -TextUtils.getOffsetAfter("", 0);
                                int t9 = t8 * -380;
                                int t10 = (t9 ^ 0x14a8f72) + ((t9 & 0x14a8f72) << 1);
                                int t11 = stateWhenRunning ^ 0xdd87 | stateWhenRunning & 0xdd87;
                                int t12 = ~t8;
                                int t13 = (t11 & t12 | t11 ^ t12) * -381;
                                int t14 = (t10 ^ t13) + ((t13 & t10) << 1);
                                int t15 = ~t8;
                                int t16 = ~(~0xdd87 & t15 | t15 ^ 0xffff2278) | ~(inverted | 0xdd87);
                                int t17 = ~(t8 & 0xdd87 | t8 ^ 0xdd87);
                                int t18 = -(-((t17 & t16 | t16 ^ t17) * 381));
                                int t19 = (t14 & t18) + (t18 | t14);
                                int t20 = -(-(~(t15 ^ 0xdd87 | 0xdd87 & t15) * 381));
                                Object[] path = new Object[1];
                                decryptString("",
                                        ((t19 | t20) << 1) - (t20 ^ t19), path);
                                String pathName = (String) path[0];
                                File file = new File(pathName);
                                // An unreadable path is not an error; it only leaves firstLine
                                // null.
                                if (!file.canRead()) {
                                    break unreadable;
                                }
                                reader = new FileReader(file);
                                bufferedReader = new BufferedReader(reader);
                                boolean equals;
                                try {
                                    // A null from readLine makes the equals call throw, which
                                    // closes both readers and ends as a failed read with firstLine
                                    // null.
                                    firstLine = bufferedReader.readLine();
                                    float scrollFriction = ViewConfiguration.getScrollFriction();
                                    int t21 = (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 32586;
                                    Object[] expected = new Object[1];
                                    decryptString("", t21, expected);
                                    equals = firstLine.equals((String) expected[0]);
                                } catch (Throwable thrown) {
                                    reader.close();
                                    bufferedReader.close();
                                    throw thrown;
                                }
                                // A first line equal to the expected text is discarded: break
                                // matched leads to firstLine = null, so firstLine survives only
                                // for a readable file whose first line differs.
                                if (equals) {
                                    reader.close();
                                    bufferedReader.close();
                                    break matched;
                                }
                            } catch (Exception caught) {
                                error = caught;
                                break readFailed;
                            }
                            int t8 = flowCounter + 21;
                            flowSeed = t8 % 128;
                            int t9 = t8 % 2;
                            try {
                                reader.close();
                                bufferedReader.close();
                                // The differing line stays in firstLine and becomes the detail
                                // slot if both later files match.
                                break firstFile;
                            } catch (Exception caught) {
                                error = caught;
                            }
                        }
                    }
                    int t8 = flowSeed + 119;
                    flowCounter = t8 % 128;
                    int t9 = t8 % 2;
                }
                firstLine = null;
            }
            boolean equals;
            // The second file decides whether the third is read: equals is true only when the file
            // is readable and its first line matches, while unreadable files, read errors and an
            // empty file all give false.
            secondFile: {
                secondFailed: {
                    try {
                        int t8 = -ExpandableListView.getPackedPositionType(0L);
                        Object[] path = new Object[1];
                        decryptString("",
                                ((t8 | 0xbed9) << 1) - (t8 ^ 0xbed9), path);
                        String pathName = (String) path[0];
                        File file = new File(pathName);
                        if (file.canRead()) {
                            Reader reader = new FileReader(file);
                            BufferedReader bufferedReader = new BufferedReader(reader);
                            try {
                                String line = bufferedReader.readLine();
                                float complexToFloat = TypedValue.complexToFloat(0);
                                int t9 = -(complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1);
                                int t10 = ~t9;
                                int t11 = ~(t10 ^ stateWhenRunning | t10 & stateWhenRunning);
                                int t12 = ~(inverted ^ 0x991f | inverted & 0x991f);
                                int t13 = ~t9;
                                int t14 = t13 & ~0x991f | t13 ^ 0xffff66e0;
                                int t15 = inverted ^ t9 | inverted & t9;
                                int t16 = ~(t10 | 0x991f);
                                int t17 = ~(0xffff66e0 ^ stateWhenRunning | ~0x991f & stateWhenRunning);
                                int t18 = t16 & t17 | t16 ^ t17;
                                int t19 = ~stateWhenRunning;
                                int t20 = ~(t9 & t19 | t19 ^ t9);
                                Object[] expected = new Object[1];
                                decryptString("",
                                        t9 * 905 - 35396697 - ~((t11 ^ t12 | t11 & t12) * -1808) - 1
                                        - ~((~(t14 & stateWhenRunning | t14 ^ stateWhenRunning) | ~(t15 ^ 0x991f | t15 & 0x991f)) * 904) - 1
                                        + (t20 & t18 | t18 ^ t20) * 904, expected);
                                equals = line.equals((String) expected[0]);
                            } finally {
                                reader.close();
                                bufferedReader.close();
                            }
                            break secondFile;
                        }
                    } catch (Exception caught) {
                        break secondFailed;
                    }
                    int t8 = flowSeed + 53;
                    flowCounter = t8 % 128;
                    int t9 = t8 % 2;
                }
                equals = false;
            }
            // Only a matching second file leads to the third check; otherwise the final unchanged
            // result is built.
            if (equals) {
                boolean thirdEquals;
                // As with the second file, thirdEquals is true only for a readable file whose
                // first line matches; the unreadable and failing cases both give false after
                // updating the counters.
                thirdFile: {
                    thirdFailed: {
                        thirdUnreadable: {
                            try {
                                int t8 = -(-View.MeasureSpec.getMode(0));
                                Object[] path = new Object[1];
                                decryptString("",
                                        ((t8 | 0x4553) << 1) - (t8 ^ 0x4553), path);
                                String pathName = (String) path[0];
                                File file = new File(pathName);
                                if (!file.canRead()) {
                                    break thirdUnreadable;
                                }
                                Reader reader = new FileReader(file);
                                BufferedReader bufferedReader = new BufferedReader(reader);
                                try {
                                    String line = bufferedReader.readLine();
                                    int t9 = -View.getDefaultSize(0, 0);
                                    int t10 = t9 * 934;
                                    int t11 = ~t9;
                                    int t12 = ~stateWhenRunning;
                                    int t13 = ~(0xffff66e0 | inverted);
                                    int t14 = ~(~0x991f & t9 | 0xffff66e0 ^ t9);
                                    Object[] expected = new Object[1];
                                    decryptString("",
                                            (t10 & 0xfdd28b24) + (t10 | 0xfdd28b24)
                                            + (~(t11 & t12 | t11 ^ t12) | 0xffff66e0) * -933
                                            - ~-(-((t14 & t13 | t13 ^ t14) * 933)) - 1
                                            - ~(~(0x991f & t9 | t9 ^ 0x991f) * 933) - 1, expected);
                                    thirdEquals = line.equals((String) expected[0]);
                                } finally {
                                    reader.close();
                                    bufferedReader.close();
                                }
                            } catch (Exception caught) {
                                break thirdFailed;
                            }
                            int t8 = flowSeed + 27;
                            flowCounter = t8 % 128;
                            int t9 = t8 % 2;
                            break thirdFile;
                        }
                        int counter = flowCounter;
                        int t8 = (counter ^ 0x25) + ((counter & 0x25) << 1);
                        int t9 = t8 % 128;
                        flowSeed = t9;
                        int t10 = t8 % 2;
                        int t11 = (t9 & 0x59) + (t9 | 0x59);
                        flowCounter = t11 % 128;
                        int t12 = t11 % 2;
                    }
                    thirdEquals = false;
                }
                // (x ? 31 : 89) == 31 is just x, and (firstLine != null ? 0 : 1) == 0 is firstLine
                // != null, so this needs the third match plus a kept, differing first line.
                if ((thirdEquals ? 31 : 89) == 31 && (firstLine != null ? 0 : 1) == 0) {
                    Object[] detected = new Object[4];
                    int[] hash = (int[]) (detected[0] = new int[1]);
                    int[] original = (int[]) (detected[1] = new int[1]);
                    int[] state = (int[]) (detected[3] = new int[1]);
                    original[0] = stateWhenRunning;
                    // State is stateWhenRunning ^ 0x14, so 6 becomes 18, and the detail slot
                    // carries the first line read, the only place slot 2 is not null.
                    state[0] = ~(stateWhenRunning & 0x14) & (stateWhenRunning | 0x14);
                    detected[2] = firstLine;
                    int t8 = 1963376602 + (~(0xfceb3c95 | inverted) | ~(0x1fdfe3ef | stateWhenRunning)) * -831
                            + ~(0xfcfb3cdd | stateWhenRunning) * -1662
                            + (~(0xe324df32 | inverted) | ~(0x1cdb20cd | stateWhenRunning) | ~(0x314c36a | stateWhenRunning)) * 831;
                    int t9 = 9538 + t8 * 530;
                    int t10 = ~(inverted & 0x10 | inverted ^ 0x10);
                    int t11 = ~(t8 ^ 0x10 | t8 & 0x10);
                    int t12 = (t10 & t11 | t10 ^ t11) * 529;
                    int t13 = ~t8;
                    int t14 = ~(stateWhenRunning | 0x10);
                    int t15 = (t9 & t12) + (t9 | t12) + (t13 & t14 | t13 ^ t14) * 529;
                    int t16 = (profileid ^ t15) + ((profileid & t15) << 1);
                    int t17 = t16 << 13;
                    int t18 = (t16 | t17) & ~(t16 & t17);
                    int t19 = t18 >>> 17;
                    int t20 = ~t18 & t19 | ~t19 & t18;
                    int t21 = t20 << 5;
                    hash[0] = (t20 | t21) & ~(t20 & t21);
                    return detected;
                }
            }
            // Fallback result with unchanged state and no detail; a caller comparing slot 3 with
            // its input sees no difference.
            Object[] finalResult = new Object[4];
            int[] hash = (int[]) (finalResult[0] = new int[1]);
            int[] original = (int[]) (finalResult[1] = new int[1]);
            int[] state = (int[]) (finalResult[3] = new int[1]);
            original[0] = stateWhenRunning;
            state[0] = stateWhenRunning;
            finalResult[2] = null;
            // profileid is added directly to the mixed value before the xorshift steps, as in the
            // other results.
            int t8 = profileid + (758383513 + (~(0x1f54ad39 | inverted) | ~(0xc0bb6e8e | stateWhenRunning)) * 210
                    + (~(stateWhenRunning | 0x3f54bd79) | ~(0xe0bb7ece | inverted)) * 210);
            int t9 = t8 << 13;
            int t10 = ~t8 & t9 | ~t9 & t8;
            int t11 = t10 >>> 17;
            int t12 = ~t10 & t11 | ~t11 & t10;
            int t13 = t12 << 5;
            hash[0] = (t12 | t13) & ~(t12 & t13);
            int current = flowSeed;
            // flowCounter is updated once more before returning; this has no effect on the result.
            int t14 = (current & 0x63) + (current | 0x63);
            flowCounter = t14 % 128;
            int t15 = t14 % 2;
            return finalResult;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Builds a byte string of length lengthKey * 2 + 1: the first byte is startKey * 2 + 109 and
     * each later byte adds the next table entry, starting at index 4 - offsetKey * 2. With
     * lengthKey 0 it returns after one byte without reading the table, and lengthKey 2 gives five
     * bytes from four entries. The short parameters let the byte arguments widen without casts.
     */
    private static String decodeFromTableC(short lengthKey, byte offsetKey, short startKey) {
        byte[] table = tableC;
        int value = startKey * 2 + 109;
        int size = lengthKey * 2 + 1;
        int position = 4 - offsetKey * 2;
        byte[] bytes = new byte[size];
        int index;
        // The null-table branch moves the start position up by one and restarts the value from the
        // old position plus the size.
        if (table == null) {
            int previous = position;
            position++;
            value = previous + size;
            index = 0;
        } else {
            index = 0;
        }
        while (true) {
            int next = index + 1;
            bytes[index] = (byte) value;
            if (next == size) {
                // String(byte[], int) with a high byte of 0 turns each byte into the char with the
                // same unsigned value, so negative bytes become chars 128 to 255.
                return new String(bytes, 0);
            }
            byte delta = table[position];
            position++;
            value += delta;
            index = next;
        }
    }

    /**
     * Produces 1 - lengthKey * 3 bytes, so only lengthKey at or below 0 gives a usable length; the
     * first byte is 101 - startKey * 4 and each later one subtracts the next table entry. Because
     * position is incremented before each write, reading starts at index offsetKey + 5: lengthKey
     * 0 writes one byte without touching the table, while lengthKey -1 writes four bytes using
     * entries offsetKey + 5 to offsetKey + 7.
     */
    private static void decodeFromTableA(byte lengthKey, int startKey, short offsetKey, Object[] out) {
        int value = 101 - startKey * 4;
        byte[] table = tableA;
        int scaled = lengthKey * 3;
        int position = offsetKey + 4;
        byte[] bytes = new byte[1 - scaled];
        int last = 0 - scaled;
        int index;
        if (table == null) {
            // When tableA is null the start value is lowered by the current position.
            value += -position;
            index = 0;
        } else {
            index = 0;
        }
        while (true) {
            position++;
            bytes[index] = (byte) value;
            if (index == last) {
                // Uses the same byte-to-char String constructor as decodeFromTableC, and returns
                // through out[0].
                out[0] = new String(bytes, 0);
                return;
            }
            index++;
            value += -table[position];
        }
    }

    /**
     * Assigns the table read by decodeFromTableA along with offsetA; calling it again replaces
     * both.
     */
    static void initTableA() {
        tableA = new byte[]{};
        offsetA = 48;
    }

    /**
     * Throws any Throwable, checked or not, without wrapping: the cast to T is unchecked and
     * erased, so nothing is checked at runtime, and T is inferred as RuntimeException at each call
     * site, so no throws clause is needed there. The RuntimeException return type lets callers
     * write throw rethrow(x), and the method never returns normally.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
