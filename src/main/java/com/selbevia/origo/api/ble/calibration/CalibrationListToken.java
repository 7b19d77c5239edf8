/*
 * A Gson TypeToken for a list of Calibration subtypes whose constructor also reads and rewrites a
 * two-slot state array kept in a static field reached by reflection. The field comes from
 * ReflectionCache by id; when it is not cached, it is resolved using a name that decodeStringA
 * builds from tableA. If the stored array's timestamp is later than the value returned by the
 * first MethodTable method, a new array copies it and adds a time-mixed int. Otherwise a new array
 * is fetched from a static method whose class and method names decodeStringB builds from tableD.
 * In both cases the timestamp becomes 4929 past the current value and the array is written back to
 * the same field.
 */
package com.selbevia.origo.api.ble.calibration;

import com.guard.runtime.reflect.MethodTable;
import com.guard.runtime.reflect.ReflectionCache;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.ViewConfiguration;

import com.google.gson.reflect.TypeToken;
import com.selbevia.origo.api.ble.calibration.data.Calibration;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;

/**
 * Gson reads the List<? extends Calibration> type argument from this supertype; instances carry no
 * fields of their own.
 */
public final class CalibrationListToken extends TypeToken<List<? extends Calibration>> {
    private static byte[] tableA;
    private static int seedA;
    private static byte[] tableD;
    private static int seedD;

    static {
        // Both tables must be assigned before any constructor runs, because the decoders and the
        // constructor index into them.
        initTableD();
        initTableA();
    }

    // Decodes a string from tableD into result[0].
    private static void decodeStringB(short start, byte length, int seed, Object[] result) {
        // With length 1 the output holds 55 bytes, and the first table byte read is at 58 -
        // seed*54.
        int pos = 58 - seed * 54;
        int size = length * 54 + 1;
        int state = 100 - start;
        byte[] table = tableD;
        byte[] chars = new byte[size];
        int idx;
        // Without a table, the starting value is shifted by pos - 2 and pos moves on by one.
        if (table == null) {
            int temp = pos;
            pos++;
            state = temp + state - 2;
            idx = 0;
        }
        else {
            idx = 0;
        }
        while (true) {
            // Each output byte is the running state, so every character equals the previous one
            // plus the table byte minus 2; the first character is the start value unchanged.
            chars[idx] = (byte) state;
            if (++idx == size) {
                // String(byte[], hibyte) sets each char's high byte to 0, so each byte maps to one
                // char in 0..255; the result is returned through result[0].
                result[0] = new String(chars, 0);
                return;
            }
            byte delta = table[pos];
            pos++;
            state = state + delta - 2;
        }
    }

    // Decodes a string from tableA into result[0].
    private static void decodeStringA(short length, byte offset, int seed, Object[] result) {
        // Length 2 gives 9 output bytes.
        int size = length * 4 + 1;
        int state = seed * 3 + 97;
        byte[] table = tableA;
        int index = offset + 4;
        byte[] chars = new byte[size];
        int pos;
        if (table == null) {
            state = -state + size;
            pos = 0;
        }
        else {
            pos = 0;
        }
        while (true) {
            int next = pos + 1;
            chars[pos] = (byte) state;
            // The index is bumped before the first read, so the first table byte subtracted is the
            // one at offset + 5.
            index++;
            if (next == size) {
                result[0] = new String(chars, 0);
                return;
            }
            state += -table[index];
            pos = next;
        }
    }

    // Refreshes the runtime check state kept in a cached static field.
    CalibrationListToken() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException,
            InvocationTargetException {
        // super() is what lets TypeToken capture the generic type from this class's superclass.
        super();
        Object field = ReflectionCache.lookup(86474412);
        if (field == null) {
            // The right shift by 16 turns any value below 65536 into 0, which leaves 961, 19 and
            // char 0.
            int offset = 961 - (ViewConfiguration.getScrollDefaultDelay() >> 16);
            int length = 19 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
            char key = (char) (ViewConfiguration.getKeyRepeatDelay() >> 16);
            byte first = tableA[0];
            byte negated = (byte) -first;
            Object[] name = new Object[1];
            decodeStringA((byte) (first - 1), negated, (byte) (negated + 1), name);
            field = ReflectionCache.resolve(offset, length, key, 872400752, false, (String) name[0], null);
        }
        // The field is static, so get(null) is used; it holds null or an Object[] whose slot 0 is
        // a long[1] and whose slot 1 is an int[1].
        Object[] stored = (Object[]) ((Field) field).get(null);
        long now;
        Object[] state;
        check: {
            if (stored != null) {
                long storedTime = ((long[]) stored[0])[0];
                now = ((Long) ((Method) MethodTable.methods[0]).invoke(null)).longValue();
                // Only a stored time strictly later than now keeps the stored timestamp path;
                // equal or earlier falls through to the fetch below.
                if (storedTime > now) {
                    // A new array is built instead of changing the stored one, and its copied
                    // timestamp is replaced further down by now + 4929.
                    state = new Object[2];
                    long[] times = (long[]) (state[0] = new long[1]);
                    state[1] = new int[1];
                    long storedCopy = ((long[]) stored[0])[0];
                    times[0] = storedCopy;
                    int timeA = (int) System.currentTimeMillis();
                    // All int arithmetic here wraps on overflow, so any reading of the millisecond
                    // clock gives a defined result.
                    int seed = -1359699809 + (~(0xa9d1ea33 | timeA) | 0xa0d18a32) * -502 + ~(~timeA | 0xa9d5ee73) * -502
                            + (~(timeA | 0xf6fb9bbe) | 0xa9d1ea33) * 502;
                    int seedDoubled = seed << 1;
                    int seedNegated = -seed;
                    int seedSum = (seedDoubled ^ seedNegated) + ((seedDoubled & seedNegated) << 1);
                    int timeB = (int) System.currentTimeMillis();
                    int scaled = seedSum * -432;
                    int scaledOr = scaled | 0xd892dbe0;
                    int scaledOrDoubled = scaledOr << 1;
                    int scaledXorNegated = -(~(scaled & 0xd892dbe0) & scaledOr);
                    int termA = ((scaledOrDoubled | scaledXorNegated) << 1) - (scaledXorNegated ^ scaledOrDoubled);
                    int notSeed = ~seedSum;
                    int notSeedCopy = ~seedSum;
                    int maskedSeed = (notSeedCopy | seedSum) & notSeed;
                    int notTime = ~timeB & (~timeB | timeB);
                    int combined = maskedSeed & notTime | maskedSeed ^ notTime;
                    int combinedAnd = combined & 0x34682770;
                    int combinedXor = (combined | 0x34682770) & ~combinedAnd;
                    int termB = ~(combinedXor & combinedAnd | combinedXor ^ combinedAnd) * 433;
                    int partial = (~termB & termA | ~termA & termB) - ~((termA & termB) << 1) - 1;
                    int timeMask = ~(0xcb97d88f & timeB | 0xcb97d88f ^ timeB);
                    int maskXor = ~timeMask & notSeed | ~notSeed & timeMask;
                    int maskAnd = notSeed & timeMask;
                    int termC = -~-(-((maskAnd & maskXor | maskXor ^ maskAnd) * -433));
                    int norTime = ~(timeB & notSeedCopy | notSeedCopy ^ timeB);
                    int norSeed = ~(0x34682770 | seedSum);
                    int norAnd = norTime & norSeed;
                    int norXor = (norTime | norSeed) & ~norAnd;
                    int mixed = (partial ^ termC) + ((termC & partial) << 1) - 1 - ~((norXor & norAnd | norXor ^ norAnd) * 433) - 1;
                    // The last steps form an xorshift: x ^= x << 13, x ^= x >>> 17, x ^= x << 5,
                    // where each (~a & b | ~b & a) is a XOR of a and b.
                    int shifted13 = mixed << 13 ^ mixed;
                    int high17 = shifted13 >>> 17;
                    int onlyLow = ~high17 & shifted13;
                    int onlyHigh = ~shifted13 & high17;
                    int shifted17 = onlyHigh & onlyLow | onlyLow ^ onlyHigh;
                    int high5 = shifted17 << 5;
                    ((int[]) state[1])[0] = ~shifted17 & high5 | ~high5 & shifted17;
                    break check;
                }
            }
            // This path is reached when no array is stored or its time has already passed.
            try {
                Object[] args = {879241072};
                byte[] table = tableD;
                byte classSeed = (byte) -table[26];
                byte classLength = (byte) classSeed;
                Object[] className = new Object[1];
                decodeStringB(classSeed, classLength, (byte) classLength, className);
                Class<?> type = Class.forName((String) className[0]);
                byte methodSeed = (byte) table[5];
                byte methodLength = (byte) methodSeed;
                Object[] methodName = new Object[1];
                decodeStringB(methodSeed, methodLength, (byte) methodLength, methodName);
                // The named method must be static, take an int, and return an array laid out the
                // same way, because its slot 0 is read as long[] below.
                state = (Object[]) type.getMethod((String) methodName[0], int.class).invoke(null, args);
            }
            catch (Throwable e) {
                // Reflection wraps the callee's exception, so the cause is rethrown unchecked to
                // surface the original error.
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw rethrow(cause);
                }

                throw e;
            }
            now = ((long[]) state[0])[0];
        }
        // For example, now = 1000 stores 5929.
        long updated = now + 4929L;
        ((long[]) state[0])[0] = updated;
        // The cache is checked again and, if the field is still missing, resolved with the same
        // id, hash and decoded name as before.
        Object target = ReflectionCache.lookup(86474412);
        if (target == null) {
            int offset = (ViewConfiguration.getLongPressTimeout() >> 16) + 961;
            int length = 19 - TextUtils.getOffsetAfter("", 0);
            char key = (char) Color.green(0);
            byte first = tableA[0];
            byte negated = (byte) -first;
            Object[] name = new Object[1];
            decodeStringA((byte) (first - 1), negated, (byte) (negated + 1), name);
            target = ReflectionCache.resolve(offset, length, key, 872400752, false, (String) name[0], null);
        }

        ((Field) target).set(null, state);
    }

    static void initTableA() {
        tableA = new byte[]{};
        seedA = 127;
    }

    static void initTableD() {
        tableD = new byte[]{};
        seedD = 72;
    }

    /**
     * The cast to T is erased, so any Throwable, checked or not, is thrown; the RuntimeException
     * return type lets callers write throw rethrow(e).
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
