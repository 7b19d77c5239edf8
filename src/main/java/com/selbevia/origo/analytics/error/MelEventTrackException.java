/*
 * Defines a checked exception whose constructor also updates a shared state array held in a static
 * field that it reaches through reflection. The constructor looks the field up in ReflectionCache,
 * building its name from a byte table when there is no cached entry, and reads the array. If the
 * stored long is greater than the value returned by the first MethodTable entry, it copies that
 * long into a new two-slot array along with a clock-derived int; otherwise it gets a new array
 * from a class and method whose names are decoded at run time. It then sets the long to the base
 * value plus 5005 and writes the array back. The private helpers turn seeds and byte tables into
 * strings, and rethrow lets checked failures pass up undeclared.
 */
package com.selbevia.origo.analytics.error;

import com.guard.runtime.ByteMixer;
import com.guard.runtime.reflect.MethodTable;
import com.guard.runtime.reflect.ReflectionCache;
import android.graphics.Color;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;


import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * MelE Exception handling
 *
 */

public final class MelEventTrackException extends Exception {
    /**
     * Byte table read by buildStringA, one signed step per character after the first; assigned by
     * initTableA during class initialisation.
     */
    private static byte[] stringTableA = null;
    private static int offsetA = 0;
    /**
     * Byte table read by buildStringC; assigned by initTableC.
     */
    private static byte[] stringTableC = null;
    /**
     * Byte table read by buildStringD; assigned by initTableD.
     */
    private static byte[] stringTableD = null;
    private static int offsetD = 0;
    private static int offsetC = 0;
    /**
     * Updated only in decryptPayload, and each write takes a value modulo 128, so it stays in
     * 0..127 while counterLow stays non-negative.
     */
    private static int counterHigh;
    private static int counterLow;
    /**
     * Key material for decryptPayload: it is XORed with a constant before ByteMixer.mix and passed
     * unchanged to the per-character method.
     */
    private static long seed;

    // Builds the lookup tables and seeds the counters.
    static {
        // Runs once at class load, so the tables and counters are set before the constructor or a
        // helper reads them; seed is assigned last.
        initTableC();
        counterHigh = 0;
        counterLow = 1;
        initTableD();
        initTableA();
        seed = -5834708932706883628L;
    }

    /**
     * Creates a new instance of this class, with the detail message specified.
     *
     * @param detailMessage The detail message.
     */
    public MelEventTrackException(String detailMessage) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {

        super(detailMessage);
        // The same cache key is looked up again before the write below, so both reads and writes
        // go through one resolved Field.
        Object stateField = ReflectionCache.lookup(86474412);
        if (stateField == null) {
            int start = (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 961;
            int length = 18 - TextUtils.lastIndexOf("", '0', 0, 0);
            // Color.rgb(0, 0, 0) is opaque black, 0xFF000000, which is -16777216, so key is 0.
            char key = (char) (-16777216 - Color.rgb(0, 0, 0));
            byte first = (byte) 0;
            byte second = (byte) (first - 1);
            Object[] nameHolder = new Object[1];
            buildStringA(first, second, (byte) (second + 1), nameHolder);
            // Passes null for the parameter types, whereas the method lookups in decryptPayload
            // pass a Class array.
            stateField = ReflectionCache.resolve(start, length, key, 872400752, false, (String) nameHolder[0], null);
        }
        // The field is static, so get takes null; slot 0 of the array holds a one-element long[],
        // and arrays built here also hold a one-element int[] in slot 1.
        Object[] state = (Object[]) ((Field) stateField).get(null);
        long base;
        Object[] updated;
        // On the fast path the block breaks out with updated filled in; otherwise it falls through
        // to the reflective factory. Either way, base and updated are both set after it.
        resolve: {
            if (state != null) {
                long stored = ((long[]) state[0])[0];
                // Invokes the zero-argument static method at MethodTable.methods[0]; the stored
                // value is reused only when it is strictly greater than the result.
                base = ((Long) ((Method) MethodTable.methods[0]).invoke(null)).longValue();
                if (stored > base) {
                    // A new array is built rather than the one read being mutated, so state keeps
                    // its old contents.
                    updated = new Object[2];
                    long[] values = (long[]) (updated[0] = new long[1]);
                    updated[1] = new int[1];
                    long previous = ((long[]) state[0])[0];
                    values[0] = previous;
                    // Truncates the clock to its low 32 bits and mixes it with constants; the
                    // xorshift steps by 13, 17 and 5 below give the int stored in slot 1.
                    int time = (int) System.currentTimeMillis();
                    int mixed = -1789886179 + (~(0xd85713f6 | time) | 0xc87671fb) * -964
                            + (~(~time | 0xd85713f6) | 0x206009) * -964 + 1086615330;
                    int shifted = mixed << 13 ^ mixed;
                    int folded = shifted ^ shifted >>> 17;
                    ((int[]) updated[1])[0] = folded ^ folded << 5;
                    break resolve;
                }
            }
            // Gets a new state array from a static method with one int parameter on a class whose
            // name decryptPayload decodes; the argument is the same constant used in the mix
            // above.
            try {
                Object[] args = {1086615330};
                int offset = -TextUtils.indexOf("", '0');
                Object[] classNameHolder = new Object[1];
                decryptPayload("", offset, classNameHolder);
                Class<?> target = Class.forName(((String) classNameHolder[0]).intern());
                byte first = (byte) 0;
                byte second = (byte) first;
                Object[] methodNameHolder = new Object[1];
                buildStringD(first, second, (byte) second, methodNameHolder);
                updated = (Object[]) target.getMethod((String) methodNameHolder[0], int.class).invoke(null, args);
            } catch (Throwable failure) {
                Throwable cause = failure.getCause();
                if (cause != null) {
                    throw rethrow(cause);
                }
                throw rethrow(failure);
            }
            // Here base is the long from the new array, whereas the fast path keeps the
            // MethodTable result as base.
            base = ((long[]) updated[0])[0];
        }
        // For example, with a stored value of 20000 and 10000 returned by MethodTable, the new
        // array first copies 20000 and then holds 15005.
        long next = base + 5005L;
        ((long[]) updated[0])[0] = next;
        Object targetField = ReflectionCache.lookup(86474412);
        if (targetField == null) {
            int start = TextUtils.lastIndexOf("", '0') + 962;
            int length = 19 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
            char key = (char) View.resolveSizeAndState(0, 0, 0);
            byte first = (byte) 0;
            byte second = (byte) (first - 1);
            Object[] nameHolder = new Object[1];
            buildStringA(first, second, (byte) (second + 1), nameHolder);
            targetField = ReflectionCache.resolve(start, length, key, 872400752, false, (String) nameHolder[0], null);
        }
        ((Field) targetField).set(null, updated);
    }

    /**
     * Decodes str into result[0]. Its chars are mixed by ByteMixer.mix, then each char from index
     * 4 on is XORed with one of the first four and passed through a method resolved by reflection
     * that takes three longs. A second resolved method is handed the mixer after each char, and
     * the loop ends only if that call moves mixer.position forward. The first four chars are left
     * out of the result.
     */
    private static void decryptPayload(String str, int offset, Object[] result) {
        try {
            int zero = 2 % 2;
            // The counter updates keep both counters in 0..127 through % 128.
            int step = counterLow + 107;
            int next = step % 128;
            counterHigh = next;
            int parity = step % 2;
            Object source;
            if (str != null) {
                next += 7;
                counterLow = next % 128;
                if (next % 2 == 0) {
                    str.toCharArray();
                    ((Object) null).hashCode();
                    throw null;
                }
                source = str.toCharArray();
            } else {
                source = str;
            }
            char[] chars = (char[]) source;
            ByteMixer mixer = new ByteMixer();
            // mix receives seed XORed with a constant and the caller's offset; its output is
            // rewritten in place below.
            char[] decoded = ByteMixer.mix(MelEventTrackException.seed ^ 0x31bb2edd57b8d1e1L, chars, offset);
            // Starting at 4 skips the first four chars, which act as the XOR key for the rest
            // through position % 4.
            mixer.position = 4;
            int counter = counterHigh + 7;
            counterLow = counter % 128;
            int counterParity = counter % 2;
            while (mixer.position < decoded.length) {
                int loopCounter = counterHigh + 31;
                counterLow = loopCounter % 128;
                int loopParity = loopCounter % 2;
                mixer.index = mixer.position - 4;
                int target = mixer.position;
                // For example, at position 9 the char is XORed with decoded[1] and index is 5.
                long value = decoded[mixer.position] ^ decoded[mixer.position % 4];
                long position = mixer.index;
                long key = MelEventTrackException.seed;
                Throwable failure;
                decodeChar: {
                    char charValue;
                    try {
                        Object[] args = new Object[3];
                        args[2] = key;
                        args[1] = position;
                        args[0] = value;
                        Object method = ReflectionCache.lookup(77458398);
                        if (method == null) {
                            int start = 84 - (ViewConfiguration.getMinimumFlingVelocity() >> 16);
                            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                            method = ReflectionCache.resolve(start, 18 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1),
                                    (char) KeyEvent.keyCodeFromString(""), 843403778, false, "",
                                    new Class[]{long.class, long.class, long.class});
                        }
                        // The result is unboxed from Character; a failure here skips both the
                        // write and the advance call.
                        charValue = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        failure = e;
                        break decodeChar;
                    }
                    decoded[target] = charValue;
                    try {
                        Object[] args = new Object[2];
                        args[1] = mixer;
                        args[0] = mixer;
                        Object method = ReflectionCache.lookup(2090716693);
                        if (method == null) {
                            int start = (ViewConfiguration.getFadingEdgeLength() >> 16) + 152;
                            int length = 19 - ExpandableListView.getPackedPositionType(0L);
                            long elapsedRealtime = SystemClock.elapsedRealtime();
                            char mask = (char) (47167 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1));
                            byte first = (byte) 0;
                            byte second = (byte) (first - 1);
                            method = ReflectionCache.resolve(start, length, mask, 1246066633, false, buildStringC(first, second, (byte) (second + 1)),
                                    new Class[]{Object.class, Object.class});
                        }
                        ((Method) method).invoke(null, args);
                        // The loop test runs again only after both calls succeed; any failure
                        // breaks out to the throw below.
                        continue;
                    } catch (Throwable e) {
                        failure = e;
                    }
                }
                // Unwraps InvocationTargetException when there is a cause, as in the constructor.
                Throwable cause = failure.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw failure;
            }
            // A decoded array of exactly four chars yields an empty string.
            String text = new String(decoded, 4, decoded.length - 4);
            int last = counterLow + 101;
            counterHigh = last % 128;
            if (last % 2 != 0) {
                ((Object) null).hashCode();
                throw null;
            }
            result[0] = text;
        } catch (Throwable undeclared) {
            // Passes any Throwable up, because this method declares no checked exceptions.
            throw rethrow(undeclared);
        }
    }

    /**
     * Builds last+1 bytes. The first is valueSeed*2 + 118, and each later byte adds a table entry.
     * index is incremented before each read, so the first read is at offsetSeed+5. new String(out,
     * 0) maps each byte to a char with high byte zero.
     */
    private static String buildStringC(byte lengthSeed, short offsetSeed, byte valueSeed) {
        int value = valueSeed * 2 + 118;
        int index = offsetSeed + 4;
        int last = lengthSeed * 4;
        byte[] table = stringTableC;
        byte[] out = new byte[last + 1];
        int pos;
        if (table == null) {
            pos = 0;
            value = index + last;
        } else {
            pos = 0;
        }
        while (true) {
            index++;
            out[pos] = (byte) value;
            int nextPos = pos + 1;
            if (pos == last) {
                return new String(out, 0);
            }
            byte delta = table[index];
            pos = nextPos;
            value += delta;
        }
    }

    /**
     * Builds 1 - lengthSeed*2 bytes, so a lengthSeed of -1 gives three. The first byte is 97 -
     * valueSeed*2, and each later byte adds the table entry after an incremented index, starting
     * at offsetSeed+5.
     */
    private static void buildStringA(byte lengthSeed, int offsetSeed, byte valueSeed, Object[] result) {
        int index = offsetSeed + 4;
        byte[] table = stringTableA;
        int length = 1 - lengthSeed * 2;
        int value = 97 - valueSeed * 2;
        byte[] out = new byte[length];
        int pos;
        if (table == null) {
            value = index + value;
            pos = 0;
        } else {
            pos = 0;
        }
        while (true) {
            int nextPos = pos + 1;
            out[pos] = (byte) value;
            if (nextPos == length) {
                result[0] = new String(out, 0);
                return;
            }
            index++;
            value += table[index];
            pos = nextPos;
        }
    }

    /**
     * Builds 1 - lengthSeed*3 bytes, starting from 97 - valueSeed*4. Unlike buildStringA, it reads
     * the table before incrementing, so the first step comes from index 4 - offsetSeed*3.
     */
    private static void buildStringD(int valueSeed, byte offsetSeed, byte lengthSeed, Object[] result) {
        int index = 4 - offsetSeed * 3;
        int value = 97 - valueSeed * 4;
        byte[] table = stringTableD;
        int length = 1 - lengthSeed * 3;
        byte[] out = new byte[length];
        int pos;
        if (table == null) {
            value = length + index;
            index++;
            pos = 0;
        } else {
            pos = 0;
        }
        while (true) {
            int nextPos = pos + 1;
            out[pos] = (byte) value;
            if (nextPos == length) {
                result[0] = new String(out, 0);
                return;
            }
            value += table[index];
            index++;
            pos = nextPos;
        }
    }

    /**
     * Assigns the table used by buildStringA and sets offsetA; called from the static initialiser.
     */
    static void initTableA() {
        stringTableA = new byte[]{};
        offsetA = 84;
    }

    /**
     * Assigns the table used by buildStringD and sets offsetD; called from the static initialiser.
     */
    static void initTableD() {
        stringTableD = new byte[]{};
        offsetD = 123;
    }

    /**
     * Assigns the table used by buildStringC and sets offsetC; called first in the static
     * initialiser.
     */
    static void initTableC() {
        stringTableC = new byte[]{};
        offsetC = 27;
    }

    // Throws a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original Throwable is thrown unchanged; the
        // RuntimeException return type lets callers write throw rethrow(x) to end a branch.
        throw (T) thrown;
    }
}
