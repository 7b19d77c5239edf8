/*
 * Converts an OpeningTriggerAction into an OrigoOpeningTriggerAction through toOrigoAction, which
 * calls create, which in turn forwards only its array to createOrigoAction. Before wrapping,
 * createOrigoAction reads a two-slot state array from a static field found through ReflectionCache
 * id 86474412. It either builds a fresh copy carrying a time-mixed int, when the stored timestamp
 * is later than a MethodTable clock, or fetches a new array from a method named by decodeStringD.
 * It then writes the array back with its timestamp 4850 past the current value. Along the way the
 * static position and counter values are updated modulo 128, and their parity selects branches. A
 * null action is not wrapped, and any Throwable leaves unchecked.
 */
package com.selbevia.origo.api.trigger;

import com.guard.runtime.reflect.MethodTable;
import com.guard.runtime.reflect.ReflectionCache;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.assaabloy.mobilekeys.api.ble.OpeningTriggerAction;
import com.selbevia.origo.api.ble.OrigoOpeningTriggerAction;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public final class OpeningTriggerFactory {
    private static byte[] tableA;
    private static int seedA;
    private static byte[] tableD;
    private static int seedD;
    /**
     * position and counter always stay in 0..127, because they start at 0 and 1 and every update
     * adds a positive constant to the other before taking % 128.
     */
    private static int position;
    private static int counter;

    static {
        OpeningTriggerFactory.initTableD();
        OpeningTriggerFactory.initTableA();
        OpeningTriggerFactory.position = 0;
        OpeningTriggerFactory.counter = 1;
    }

    static void initTableA() {
        OpeningTriggerFactory.tableA = new byte[]{};
        OpeningTriggerFactory.seedA = 251;
    }

    static void initTableD() {
        OpeningTriggerFactory.tableD = new byte[]{};
        OpeningTriggerFactory.seedD = 55;
    }

    /**
     * The three int parameters are not read; toOrigoAction passes a constant, its negation and the
     * truncated clock.
     */
    public static Object create(Object[] args, int check, int negatedCheck, int time) {
        return OpeningTriggerFactory.createOrigoAction(args);
    }

    // Decodes a string from tableD into result[0].
    private static void decodeStringD(short length, short start, byte seed, Object[] result) {
        // With length 1 the output holds 31 bytes.
        int state = seed * 2 + 97;
        byte[] table = OpeningTriggerFactory.tableD;
        int size = length * 30;
        int pos = 33 - start * 30;
        byte[] chars = new byte[size + 1];
        int idx = -1;
        if (table == null) {
            idx = -1;
            state = pos + size;
        }

        while (true) {
            // idx and pos are both advanced before use, so the first byte goes to chars[0] and the
            // first table byte read is at 34 - start*30.
            idx++;
            pos++;
            chars[idx] = (byte) state;
            if (idx == size) {
                result[0] = new String(chars, 0);
                return;
            }

            // Each character equals the previous one plus the next table byte, with no offset.
            state = table[pos] + state;
        }
    }

    // Decodes a string from tableA into result[0].
    private static void decodeStringC(int length, byte offset, byte seed, Object[] result) {
        // With the all-zero arguments used in this class, size is 0, so the loop writes one byte
        // and returns before reading the table.
        int size = seed * 3;
        byte[] table = OpeningTriggerFactory.tableA;
        int state = offset * 4 + 97;
        int index = length * 2 + 4;
        byte[] chars = new byte[size + 1];
        int pos;
        // Without a table, the starting value is raised by the index and the index moves on by
        // one.
        if (table == null) {
            int nextIndex = index;
            nextIndex++;
            pos = 0;
            state = index + state;
            index = nextIndex;
        } else {
            pos = 0;
        }

        while (true) {
            chars[pos] = (byte) state;
            int nextPos = pos + 1;
            if (pos == size) {
                result[0] = new String(chars, 0);
                return;
            }

            byte delta = table[index];
            index++;
            pos = nextPos;
            state += delta;
        }
    }

    /**
     * The cast holds because createOrigoAction returns either a new OrigoOpeningTriggerAction or
     * null.
     */
    public static OrigoOpeningTriggerAction toOrigoAction(OpeningTriggerAction action) {
        return (OrigoOpeningTriggerAction) OpeningTriggerFactory.create(new Object[] {action}, 712635611, -712635611,
                (int) System.currentTimeMillis());
    }

    // Refreshes the runtime check state kept in a cached static field, then wraps the action.
    private static Object createOrigoAction(Object[] args) {
        try {
            OpeningTriggerAction action = (OpeningTriggerAction) args[0];
            int zero = 2 % 2;
            int entryCount = OpeningTriggerFactory.counter;
            int entryAnd = entryCount & 0x39;
            // Because (a & b) - ~(a | b) - 1 equals a + b, entrySum is counter + 57; with the
            // initial counter of 1 it is 58, which is even, so this branch is skipped.
            int entrySum = entryAnd - ~(entryCount ^ 0x39 | entryAnd) - 1;
            OpeningTriggerFactory.position = entrySum % 128;
            if (entrySum % 2 != 0) {
                Object field = ReflectionCache.lookup(86474412);
                if (field == null) {
                    int offset = 961 - Gravity.getAbsoluteGravity(0, 0);
                    int length = MotionEvent.axisFromString("") + 20;
                    char key = (char) TextUtils.indexOf("", "", 0);
                    byte first = (byte) 0;
                    byte second = (byte) first;
                    Object[] name = new Object[1];
                    decodeStringC(first, second, (byte) second, name);
                    field = ReflectionCache.resolve(offset, length, key, 872400752, false, (String) name[0], null);
                }
                Object[] stored = (Object[]) ((Field) field).get(null);
                ((Object) null).hashCode();
                throw null;
            }

            // The field is static, so get(null) is used; it holds null or an Object[] with a
            // long[1] timestamp in slot 0 and an int[1] in slot 1.
            Object field = ReflectionCache.lookup(86474412);
            if (field == null) {
                int offset = KeyEvent.normalizeMetaState(0) + 961;
                int length = TextUtils.indexOf("", "") + 19;
                char key = (char) View.MeasureSpec.getSize(0);
                byte first = (byte) 0;
                byte second = (byte) first;
                Object[] name = new Object[1];
                decodeStringC(first, second, (byte) second, name);
                field = ReflectionCache.resolve(offset, length, key, 872400752, false, (String) name[0], null);
            }
            Object[] stored = (Object[]) ((Field) field).get(null);
            long now;
            Object[] state;
            int next;
            resolved: {
                expired: {
                    if (stored != null) {
                        // The parity of counter + 29 selects which MethodTable clock is used,
                        // methods[1] when odd and methods[0] when even; for example, counter 1
                        // gives 30 and so methods[0].
                        int branch = OpeningTriggerFactory.counter + 29;
                        OpeningTriggerFactory.position = branch % 128;
                        if (branch % 2 != 0) {
                            long storedTime = ((long[]) stored[0])[0];
                            now = ((Long) ((Method) MethodTable.methods[1]).invoke(null)).longValue();
                            // A stored time that is not strictly later than now falls through to
                            // the fetch path.
                            if (storedTime <= now) {
                                break expired;
                            }
                        } else {
                            long storedTime = ((long[]) stored[0])[0];
                            now = ((Long) ((Method) MethodTable.methods[0]).invoke(null)).longValue();
                            if (storedTime <= now) {
                                break expired;
                            }
                        }
                        // A new array is built rather than changing the stored one, and its copied
                        // timestamp is replaced by now + 4850 below.
                        state = new Object[2];
                        long[] times = (long[]) (state[0] = new long[1]);
                        state[1] = new int[1];
                        long storedTime = ((long[]) stored[0])[0];
                        times[0] = storedTime;
                        int timeA = (int) System.currentTimeMillis();
                        int seed = (~(0xba7a789b | timeA) | 0x5c2975cd) * 398 + 1917182689
                                + (~(~timeA | 0xba7a789b) | 0x5c2975cd) * 398;
                        int timeB = (int) System.currentTimeMillis();
                        int scaled = seed * -667;
                        int notSeed = ~seed;
                        int notSeedCopy = ~seed;
                        int seedOr = seed | notSeedCopy;
                        int maskedSeed = notSeed & seedOr;
                        int notTime = ~timeB;
                        int termA = -(-((~notTime & maskedSeed | ~maskedSeed & notTime | maskedSeed & notTime) * -668));
                        int sum = (scaled & termA) + (termA | scaled);
                        int maskedSeedCopy = notSeed & seedOr;
                        int termB = -~(~(maskedSeedCopy & timeB | (~timeB & maskedSeedCopy | ~maskedSeedCopy & timeB)) * 1336);
                        int mixed = 465453406
                                - ~-(-(((sum | termB) << 1) - (termB ^ sum) - 1 - ~-~-(-((timeB ^ notSeedCopy | timeB & notSeedCopy) * 668)) - 2));
                        // Because ~m equals -m - 1, adjusted is mixed - 1; the next steps are the
                        // xorshift x ^= x << 13, x ^= x >>> 17, x ^= x << 5, written as XOR
                        // identities.
                        int adjusted = ~mixed + (mixed << 1);
                        int shift13 = adjusted << 13;
                        int xor13 = (adjusted | shift13) & ~(adjusted & shift13);
                        int high17 = xor13 >>> 17;
                        int onlyLow = ~high17 & xor13;
                        int onlyHigh = ~xor13 & high17;
                        int xor17 = onlyHigh & onlyLow | onlyLow ^ onlyHigh;
                        int shift5 = xor17 << 5;
                        int lowFive = ~shift5 & xor17;
                        int highFive = ~xor17 & shift5;
                        ((int[]) state[1])[0] = highFive & lowFive | lowFive ^ highFive;
                        int count = OpeningTriggerFactory.counter;
                        int xorPart = count ^ 0x45;
                        int orDoubled = (count & 0x45 | xorPart) << 1;
                        int negXor = -xorPart;
                        // This reduces to counter + 69, since 2(c | k) - (c ^ k) equals c + k.
                        next = (orDoubled ^ negXor) + ((orDoubled & negXor) << 1);
                        OpeningTriggerFactory.position = next % 128;
                        break resolved;
                    }
                }
                int current = OpeningTriggerFactory.position;
                // The two sums reduce to position + 77 and position + 45, and counter keeps only
                // the second, modulo 128.
                int sumA = (current & 0x4d) + (current | 0x4d);
                OpeningTriggerFactory.counter = sumA % 128;
                int parityA = sumA % 2;
                int sumB = current + 45;
                OpeningTriggerFactory.counter = sumB % 128;
                int parityB = sumB % 2;
                try {
                    // The argument matches the constant added in the mixing step above; the named
                    // method must be static, take an int, and return an array shaped like the
                    // stored one.
                    Object[] methodArgs = {465453406};
                    byte[] table = OpeningTriggerFactory.tableD;
                    byte classSeed = (byte) table[8];
                    byte classLength = (byte) classSeed;
                    Object[] className = new Object[1];
                    decodeStringD(classSeed, classLength, (byte) classLength, className);
                    Class<?> type = Class.forName((String) className[0]);
                    byte methodSeed = (byte) (table[8] - 1);
                    byte methodLength = (byte) methodSeed;
                    Object[] methodName = new Object[1];
                    decodeStringD(methodSeed, methodLength, (byte) methodLength, methodName);
                    state = (Object[]) type.getMethod((String) methodName[0], int.class).invoke(null, methodArgs);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                now = ((long[]) state[0])[0];
                int latest = OpeningTriggerFactory.position;
                int andPart = latest & 0xd;
                int orDoubled = (latest ^ 0xd | andPart) << 1;
                int negXor = -((latest | 0xd) & ~andPart);
                // Using the same identity, next is position + 13.
                next = ((orDoubled | negXor) << 1) - (negXor ^ orDoubled);
                OpeningTriggerFactory.counter = next % 128;
            }
            int parity = next % 2;
            ((long[]) state[0])[0] = now + 4850L;
            // The cache is checked again and, if the field is still missing, resolved with the
            // same id, hash and decoded name.
            Object target = ReflectionCache.lookup(86474412);
            if (target == null) {
                int offset = TextUtils.getOffsetAfter("", 0) + 961;
                long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                int length = (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 19;
                char key = (char) (ViewConfiguration.getMinimumFlingVelocity() >> 16);
                byte first = (byte) 0;
                byte second = (byte) first;
                Object[] name = new Object[1];
                decodeStringC(first, second, (byte) second, name);
                target = ReflectionCache.resolve(offset, length, key, 872400752, false, (String) name[0], null);
            }

            ((Field) target).set(null, state);
            if (action == null) {
                int count = OpeningTriggerFactory.counter;
                int andPart = count & 0x3b;
                int orPart = -(-(count ^ 0x3b | andPart));
                // sum reduces to counter + 59 and nextCount to position + 49, since ~-(-x) equals
                // ~x and -~x - 1 equals x.
                int sum = (andPart & orPart) + (orPart | andPart);
                int mod = sum % 128;
                OpeningTriggerFactory.position = mod;
                if (sum % 2 != 0) {
                    int trap = 38 / 0;
                }
                int nextCount = (mod & ~0x31 | ~mod & 0x31) - ~-(-((mod & 0x31) << 1)) - 1;
                OpeningTriggerFactory.counter = nextCount % 128;
                if (nextCount % 2 == 0) {
                    int trap = 16 / 0;
                    return null;
                }

                return null;
            }

            // Wrapping happens only after the state array has been written back, so the refresh
            // runs for every call that reaches this point.
            OrigoOpeningTriggerAction origoAction = new OrigoOpeningTriggerAction(action);
            int current = OpeningTriggerFactory.position;
            int andPart = current & 0x71;
            // This reduces to position + 113, taken modulo 128.
            int result = ((current ^ 0x71 | andPart) << 1) - ((current | 0x71) & ~andPart);
            OpeningTriggerFactory.counter = result % 128;
            if (result % 2 == 0) {
                int trap = 34 / 0;
            }

            return origoAction;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * The cast to T is erased, so any Throwable is thrown unchecked; the RuntimeException return
     * type lets callers write throw rethrow(e).
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
