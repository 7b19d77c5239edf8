/*
 * Builds a PERSONALIZATION statistics event and refreshes a shared static state array held in a
 * field located through ReflectionCache. When the stored time is later than the value from the
 * first MethodTable entry, the constructor copies that time into a new array. Otherwise it obtains
 * a new state from a static int method on a class whose class and method names decodeMemberName
 * builds. The time is then advanced by 5035 and the array written back. Class initialization fills
 * the byte tables the name builders read.
 */
package com.selbevia.origo.statistics.decoding;

import com.guard.runtime.reflect.MethodTable;
import com.guard.runtime.reflect.ReflectionCache;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewConfiguration;

import com.selbevia.origo.statistics.StatisticsEvent;
import com.selbevia.origo.statistics.StatisticsMelEvent;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class PersonalizationStatistics extends StatisticsEvent {
    private static byte[] fieldNameTable = null;
    private static int fieldNameSeed = 0;
    private static byte[] memberNameTable = null;
    private static int memberNameSeed = 0;

    static {
        initMemberNameTable();
        initFieldNameTable();
    }

    public PersonalizationStatistics() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException,
            InvocationTargetException {
        super(StatisticsMelEvent.EventType.PERSONALIZATION);
        // first is 961 minus an indexOf on empty strings, which is 0, so it is 961. second is 19
        // minus the key repeat timeout shifted right by 16, so it is 19 for any timeout below
        // 65536.
        Object cachedField = ReflectionCache.lookup(86474412);
        if (cachedField == null) {
            int first = 961 - TextUtils.indexOf("", "", 0, 0);
            int second = 19 - (ViewConfiguration.getKeyRepeatTimeout() >> 16);
            char keyChar = (char) (ViewConfiguration.getWindowTouchSlop() >> 8);
            byte indexSeed = (byte) 0;
            byte valueSeed = (byte) indexSeed;
            Object[] nameOut = new Object[1];
            decodeFieldName(indexSeed, valueSeed, (byte) valueSeed, nameOut);
            cachedField = ReflectionCache.resolve(first, second, keyChar, 872400752, false, (String) nameOut[0], null);
        }
        // As in the other event classes shown, slot 0 of the stored array is a one-element long[]
        // time.
        Object[] stored = (Object[]) ((Field) cachedField).get(null);
        long timestamp;
        Object[] state;
        fetch: {
            if (stored != null) {
                long storedTime = ((long[]) stored[0])[0];
                timestamp = ((Long) ((Method) MethodTable.methods[0]).invoke(null)).longValue();
                // Only a stored time strictly later than the reference is carried over. Otherwise
                // a new state is requested below.
                if (storedTime > timestamp) {
                    state = new Object[2];
                    long[] times = (long[]) (state[0] = new long[1]);
                    state[1] = new int[1];
                    long copiedTime = ((long[]) stored[0])[0];
                    ((long[]) times)[0] = copiedTime;
                    // The int slot is derived from two clock reads through bitwise identities,
                    // such as (a&b)+(a|b) = a+b and ~x&y|~y&x = x^y. It then goes through a
                    // 13/17/5 shift-XOR scramble written with masks.
                    int now = (int) System.currentTimeMillis();
                    int notNow = ~now;
                    int seed = -569343289 + (~(0xa46c29bd | now) | ~(0x5b9ff7cb | notNow)) * -406
                            + ~(0xa7feabff | notNow) * -406
                            + (~(now | 0xfc615c34) | ~(0x5b93d642 | notNow)) * 406;
                    int later = (int) System.currentTimeMillis();
                    int scaled = seed * 53;
                    int doubled = scaled << 1;
                    int negated = -scaled;
                    int sum = (doubled & negated) + (negated | doubled);
                    int notLater = ~later;
                    int notSeed = ~seed;
                    int laterXorSeed = notLater & notSeed | ~notLater & seed;
                    int laterAndSeed = notLater & seed;
                    int term = ~(laterXorSeed & laterAndSeed | laterXorSeed ^ laterAndSeed) * 52;
                    int termXor = ~term & sum | ~sum & term;
                    int termCarry = (sum & term) << 1;
                    int partialSum = (termXor & termCarry) + (termCarry | termXor);
                    int invertedXor = ~notLater & notSeed | ~notSeed & notLater;
                    int invertedAnd = notSeed & notLater;
                    int invertedNor = ~(invertedXor & invertedAnd | invertedXor ^ invertedAnd);
                    int seedMask = ~notSeed & (~notSeed | notSeed);
                    int both = invertedNor & seedMask;
                    int either = (invertedNor | seedMask) & ~both;
                    int secondTerm = -~-(-((either & both | either ^ both | ~notLater) * -52));
                    int runningSum = (partialSum & secondTerm) + (secondTerm | partialSum) - 1;
                    int laterBits = (later | notLater) & ~later;
                    int thirdTerm = -~-(-((~(laterBits | 0xffffffff ^ laterBits) | ~(notSeed | seed)) * 52));
                    int total = ((runningSum | thirdTerm) << 1) - (thirdTerm ^ runningSum);
                    int hash = -720500904 - ~(~total + (total << 1));
                    int shifted = hash << 13 ^ hash;
                    int high = shifted >>> 17;
                    int keepShifted = ~high & shifted;
                    int keepHigh = ~shifted & high;
                    int mixed = keepHigh & keepShifted | keepShifted ^ keepHigh;
                    int mixedShift = mixed << 5;
                    int keepMixed = ~mixedShift & mixed;
                    int keepMixedShift = ~mixed & mixedShift;
                    ((int[]) state[1])[0] = keepMixedShift & keepMixed | keepMixed ^ keepMixedShift;
                    break fetch;
                }
            }
            try {
                // The class name and the method name are both built from seeds taken from
                // table[8]. The resolved method must be public, static and take one int, and it is
                // invoked with -720500903.
                Object[] args = {-720500903};
                byte[] table = memberNameTable;
                byte classSeed = table[8];
                byte negatedClassSeed = (byte) -classSeed;
                Object[] classNameOut = new Object[1];
                decodeMemberName((byte) (classSeed + 1), negatedClassSeed, (byte) (negatedClassSeed - 1), classNameOut);
                Class<?> holder = Class.forName((String) classNameOut[0]);
                byte methodSeed = table[8];
                byte negatedMethodSeed = (byte) -methodSeed;
                Object[] methodNameOut = new Object[1];
                decodeMemberName(negatedMethodSeed, (byte) (negatedMethodSeed - 1), (byte) -methodSeed, methodNameOut);
                state = (Object[]) holder.getMethod((String) methodNameOut[0], int.class).invoke(null, args);
            } catch (Throwable e) {
                // The wrapped cause is rethrown unchecked when present, so callers see the target
                // method's own exception.
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw rethrow(cause);
                }
                throw e;
            }
            timestamp = ((long[]) state[0])[0];
        }
        // timestamp is the reference time when the stored state was kept, otherwise the new
        // state's time. For example, a base of 2000 becomes 7035.
        long updated = timestamp + 5035L;
        ((long[]) state[0])[0] = updated;
        Object targetField = ReflectionCache.lookup(86474412);
        if (targetField == null) {
            // getAbsoluteGravity(0, 0) and getDefaultSize(0, 0) return 0, so first is 961 and
            // second is 19, matching the read lookup above.
            int first = Gravity.getAbsoluteGravity(0, 0) + 961;
            int second = 19 - View.getDefaultSize(0, 0);
            char keyChar = (char) Gravity.getAbsoluteGravity(0, 0);
            byte indexSeed = (byte) 0;
            byte valueSeed = (byte) indexSeed;
            Object[] nameOut = new Object[1];
            decodeFieldName(indexSeed, valueSeed, (byte) valueSeed, nameOut);
            targetField = ReflectionCache.resolve(first, second, keyChar, 872400752, false, (String) nameOut[0], null);
        }
        ((Field) targetField).set(null, state);
    }

    // Builds a field name from the field table by subtracting byte deltas.
    private static void decodeFieldName(short indexSeed, short valueSeed, byte lengthSeed, Object[] out) {
        byte[] table = fieldNameTable;
        int value = 97 - valueSeed * 4;
        int length = lengthSeed * 3 + 1;
        int index = indexSeed * 2 + 4;
        byte[] result = new byte[length];
        int position;
        if (table == null) {
            int next = index;
            next++;
            position = 0;
            value = -index + length;
            index = next;
        } else {
            position = 0;
        }
        while (true) {
            int count = position + 1;
            result[position] = (byte) value;
            if (count == length) {
                out[0] = new String(result, 0);
                return;
            }
            byte delta = table[index];
            index++;
            position = count;
            value = -delta + value;
        }
    }

    // Builds a class or method name from the member table by subtracting byte deltas.
    private static void decodeMemberName(int indexSeed, int valueSeed, short lengthSeed, Object[] out) {
        int length = 31 - lengthSeed * 30;
        int value = valueSeed * 2 + 97;
        byte[] table = memberNameTable;
        int index = indexSeed * 30 + 4;
        byte[] result = new byte[length];
        int position;
        if (table == null) {
            int next = index;
            next++;
            position = 0;
            value = -index + value;
            index = next;
        } else {
            position = 0;
        }
        while (true) {
            int count = position + 1;
            result[position] = (byte) value;
            if (count == length) {
                out[0] = new String(result, 0);
                return;
            }
            byte delta = table[index];
            index++;
            position = count;
            value = -delta + value;
        }
    }

    static void initFieldNameTable() {
        fieldNameTable = new byte[]{};
        fieldNameSeed = 25;
    }

    /**
     * Runs first in the static block, so memberNameTable is set before any constructor reads
     * table[8].
     */
    static void initMemberNameTable() {
        memberNameTable = new byte[]{};
        memberNameSeed = 107;
    }

    /**
     * Throws any Throwable undeclared by casting it to an inferred type parameter. The return type
     * lets callers write throw rethrow(x).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
