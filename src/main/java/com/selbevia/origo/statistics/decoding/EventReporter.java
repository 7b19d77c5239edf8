/*
 * Builds a statistics event of a given type and also refreshes a shared static state array held in
 * a field that is found by reflection. The constructor reads that field and keeps its stored time
 * when that time is later than the value returned by the first MethodTable entry. Otherwise it
 * asks a reflectively loaded static method for a fresh state. Either way it advances the time by
 * 5008 and writes the array back. Class, method and field names are built by private routines from
 * byte tables or a character keystream, so the static block must fill those tables before the
 * constructor runs.
 */
package com.selbevia.origo.statistics.decoding;

import com.guard.runtime.StreamCipherState;
import com.guard.runtime.reflect.MethodTable;
import com.guard.runtime.reflect.ReflectionCache;
import android.graphics.Color;
import android.media.AudioTrack;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.selbevia.origo.statistics.StatisticsEvent;
import com.selbevia.origo.statistics.StatisticsMelEvent;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class EventReporter extends StatisticsEvent {
    /**
     * Byte delta table read by decodeFieldName; it is assigned by initFieldNameTable during class
     * initialization.
     */
    private static byte[] fieldNameTable = null;
    private static int fieldNameSeed = 0;
    private static byte[] methodNameTable = null;
    private static int methodNameSeed = 0;
    private static byte[] lookupNameTable = null;
    private static int lookupNameSeed = 0;
    /**
     * decodeString updates flowState and flowStateNext each time it converts a non-null string,
     * and the modulo keeps each one in 0..127.
     */
    private static int flowState;
    private static int flowStateNext;
    /**
     * longKey, intKey and charKey are folded into every character that decodeString produces, each
     * first XORed with the same 64-bit constant.
     */
    private static long longKey;
    private static int intKey;
    private static char charKey;

    static {
        // The tables are assigned here, before any instance exists, because every name lookup in
        // the constructor and in decodeString indexes them.
        initLookupNameTable();
        flowState = 0;
        flowStateNext = 1;
        initMethodNameTable();
        initFieldNameTable();
        longKey = -368286582756139895L;
        intKey = -481878903;
        charKey = '\u7ca5';
    }

    /**
     * Passes type to the superclass, then refreshes the shared state. The field handle comes from
     * ReflectionCache by key, falling back to resolve with a built field name when the cache has
     * no entry.
     */
    public EventReporter(StatisticsMelEvent.EventType type) throws ClassNotFoundException, IllegalAccessException,
            NoSuchMethodException, InvocationTargetException {
        super(type);
        Object cachedField = ReflectionCache.lookup(86474412);
        if (cachedField == null) {
            // Color.rgb(0,0,0) is 0xFF000000, or -16777216 as an int, so first is -16777216 +
            // 16778177 = 961. second is 18 plus the sign of the elapsed CPU time, so it is 19 when
            // that time is positive.
            int first = Color.rgb(0, 0, 0) + 16778177;
            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
            int second = (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 18;
            char keyChar = (char) (-1 - android.os.Process.getGidForName(""));
            byte lengthSeed = (byte) (fieldNameTable[3] - 1);
            byte offsetSeed = (byte) lengthSeed;
            Object[] nameOut = new Object[1];
            decodeFieldName(lengthSeed, offsetSeed, (byte) offsetSeed, nameOut);
            cachedField = ReflectionCache.resolve(first, second, keyChar, 872400752, false, (String) nameOut[0], null);
        }
        // The field holds null or a two-slot array: slot 0 is a one-element long[] carrying a
        // time, and slot 1 is a one-element int[].
        Object[] stored = (Object[]) ((Field) cachedField).get(null);
        long timestamp;
        Object[] state;
        // Every normal exit from this block leaves both state and timestamp assigned. The break
        // skips the reflective creation path.
        fetch: {
            if (stored != null) {
                long storedTime = ((long[]) stored[0])[0];
                // The reference time comes from invoking the first MethodTable entry as a static
                // method with no arguments.
                timestamp = ((Long) ((Method) MethodTable.methods[0]).invoke(null)).longValue();
                // A stored time is kept only when it is strictly later than the reference time. An
                // equal or earlier time falls through to creating a new state.
                if (storedTime > timestamp) {
                    // A new array is built rather than reusing stored, so the write-back at the
                    // end swaps in a different object. timestamp still holds the reference time,
                    // so the later addition overwrites the copied time with the reference time
                    // plus 5008.
                    state = new Object[2];
                    long[] times = (long[]) (state[0] = new long[1]);
                    state[1] = new int[1];
                    long copiedTime = ((long[]) stored[0])[0];
                    ((long[]) times)[0] = copiedTime;
                    // Derives the int slot from the low 32 bits of the wall clock: masked
                    // arithmetic first, then an xorshift-style scramble using shifts of 13, 17 and
                    // 5. The slot value therefore varies with the current time.
                    int now = (int) System.currentTimeMillis();
                    int masked = ~(0xdeb130d9 | ~now);
                    int mixed = (0x1ca120c1 | masked | ~(0x214ecf26 | now)) * -338 + 737130719
                            + (~(now | 0x3defefe7) | masked) * 338 + 793342963;
                    int shifted = mixed << 13 ^ mixed;
                    int folded = shifted ^ shifted >>> 17;
                    ((int[]) state[1])[0] = folded ^ folded << 5;
                    break fetch;
                }
            }
            // Reached when there is no stored state or its time is not later. A class and its
            // static method taking one int are found by built names, then invoked with 793342963,
            // and the returned array becomes the state.
            try {
                Object[] args = {793342963};
                double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                // convertQuartSecToDecDegrees(0) is 0.0, so shift is 0. mask is 53095 plus the
                // sign of the maximum volume, for example 53096 when that volume is positive.
                int shift = convertQuartSecToDecDegrees > 0.0 ? 1 : convertQuartSecToDecDegrees == 0.0 ? 0 : -1;
                float maxVolume = AudioTrack.getMaxVolume();
                char mask = (char) ((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 53095);
                Object[] classNameOut;
                Object[] classNameResult = classNameOut = new Object[1];
                decodeString("\0\0\0\0", "", shift, mask,
                        "",
                        classNameOut);
                Class<?> holder = Class.forName(((String) classNameResult[0]).intern());
                byte valueSeed = (byte) 0;
                byte lengthSeed = (byte) valueSeed;
                Object[] methodNameOut = new Object[1];
                decodeMethodName(valueSeed, lengthSeed, (byte) lengthSeed, methodNameOut);
                state = (Object[]) holder.getMethod((String) methodNameOut[0], int.class).invoke(null, args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw rethrow(cause);
                }
                throw e;
            }
            // On this path the base time is whatever the freshly created state carries.
            timestamp = ((long[]) state[0])[0];
        }
        // Each construction moves the shared time forward by 5008 from the chosen base; for
        // example, a base of 1000 is stored as 6008.
        long updated = timestamp + 5008L;
        ((long[]) state[0])[0] = updated;
        // The handle is fetched again with the same key and resolve arguments used for the read.
        // Here second is -16777197 - (-16777216) = 19, matching the value computed for the read.
        Object targetField = ReflectionCache.lookup(86474412);
        if (targetField == null) {
            int first = android.os.Process.getGidForName("") + 962;
            int second = -16777197 - Color.rgb(0, 0, 0);
            char keyChar = (char) (ViewConfiguration.getMaximumFlingVelocity() >> 16);
            byte lengthSeed = (byte) (fieldNameTable[3] - 1);
            byte offsetSeed = (byte) lengthSeed;
            Object[] nameOut = new Object[1];
            decodeFieldName(lengthSeed, offsetSeed, (byte) offsetSeed, nameOut);
            targetField = ReflectionCache.resolve(first, second, keyChar, 872400752, false, (String) nameOut[0], null);
        }
        ((Field) targetField).set(null, state);
    }

    // Decodes the data characters using a keystream driven by the reflected cursor helpers.
    private static void decodeString(String key, String seed, int shift, char mask, String data, Object[] out) {
        // Works on copies of key and seed so the input arrays stay unchanged. mask is XORed into
        // seed char 0 and shift is added to key char 2, so seed needs at least one char and key at
        // least three.
        try {
            int parity = 2 % 2;
            Object dataChars;
            if (data != null) {
                dataChars = data.toCharArray();
                int next = flowState + 101;
                flowStateNext = next % 128;
                int nextParity = next % 2;
            } else {
                dataChars = data;
            }
            char[] input = (char[]) dataChars;
            char[] seedChars = (char[]) (seed != null ? seed.toCharArray() : seed);
            Object keyCharsValue;
            if (key != null) {
                keyCharsValue = key.toCharArray();
                int next = flowStateNext + 85;
                flowState = next % 128;
                int nextParity = next % 2;
            } else {
                keyCharsValue = key;
            }
            char[] keyChars = (char[]) keyCharsValue;
            StreamCipherState cursor = new StreamCipherState();
            int seedLength = seedChars.length;
            char[] seedCopy = new char[seedLength];
            int keyLength = keyChars.length;
            char[] keyCopy = new char[keyLength];
            System.arraycopy(seedChars, 0, seedCopy, 0, seedLength);
            System.arraycopy(keyChars, 0, keyCopy, 0, keyLength);
            seedCopy[0] ^= mask;
            keyCopy[2] += (char) shift;
            int length = input.length;
            char[] output = new char[length];
            cursor.position = 0;
            // Each pass produces the output char at cursor.position. Two reflective helpers read a
            // key index and a slot from the cursor, a third advances the cursor, and a fourth
            // combines a seed char and a key char into a new key char.
            while (cursor.position < length) {
                Throwable failure;
                // A failure in any reflective call leaves this labeled block with failure set.
                // Below it, the loop throws that failure's cause, or the failure itself when it
                // has no cause.
                step: {
                    int keyIndex;
                    int slot;
                    try {
                        Object[] cursorArgs = {cursor};
                        Object keyIndexMethod = ReflectionCache.lookup(71185194);
                        if (keyIndexMethod == null) {
                            int first = TextUtils.getOffsetAfter("", 0) + 1000;
                            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                            int second = (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 18;
                            char keyChar = (char) (ViewConfiguration.getTouchSlop() >> 8);
                            byte start = (byte) -1;
                            byte base = (byte) (start + 1);
                            keyIndexMethod = ReflectionCache.resolve(first, second, keyChar, 853969654, false,
                                    decodeName(start, base, (byte) base), new Class[]{Object.class});
                        }
                        keyIndex = (Integer) ((Method) keyIndexMethod).invoke(null, cursorArgs);
                        Object[] slotArgs = {cursor};
                        Object slotMethod = ReflectionCache.lookup(-1480737049);
                        if (slotMethod == null) {
                            int first = 283 - (android.os.Process.getThreadPriority(0) + 20 >> 6);
                            int second = 18 - ExpandableListView.getPackedPositionGroup(0L);
                            float complexToFloat = TypedValue.complexToFloat(0);
                            char keyChar = (char) (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1);
                            byte start = (byte) -1;
                            byte base = (byte) (start + 3);
                            slotMethod = ReflectionCache.resolve(first, second, keyChar, -1855649989, false,
                                    decodeName(start, base, (byte) (base - 2)), new Class[]{Object.class});
                        }
                        slot = (Integer) ((Method) slotMethod).invoke(null, slotArgs);
                    } catch (Throwable t) {
                        failure = t;
                        break step;
                    }
                    // position % 4 cycles through seed chars 0 to 3, so the seed copy must hold at
                    // least four chars. Each char is scaled by 32718 before it is passed on.
                    int scaledSeed = seedCopy[cursor.position % 4] * 32718;
                    char keyValue = keyCopy[keyIndex];
                    try {
                        // The arguments are ordered as cursor, scaled seed and key char to match
                        // the advance method's (Object, int, int) parameter list.
                        Object[] advanceArgs = new Object[3];
                        advanceArgs[2] = (int) keyValue;
                        advanceArgs[1] = scaledSeed;
                        advanceArgs[0] = cursor;
                        Object advanceMethod = ReflectionCache.lookup(-637463068);
                        if (advanceMethod == null) {
                            int first = TextUtils.indexOf("", "") + 377;
                            int second = (ViewConfiguration.getLongPressTimeout() >> 16) + 18;
                            char keyChar = (char) Color.green(0);
                            byte base = (byte) lookupNameTable.length;
                            advanceMethod = ReflectionCache.resolve(first, second, keyChar, -321278920, false,
                                    decodeName((byte) -1, base, (byte) (base - 4)),
                                    new Class[]{Object.class, int.class, int.class});
                        }
                        ((Method) advanceMethod).invoke(null, advanceArgs);
                    } catch (Throwable t) {
                        failure = t;
                        break step;
                    }
                    int scaledSlot = seedCopy[slot] * 32718;
                    char keyAtIndex = keyCopy[keyIndex];
                    char combined;
                    try {
                        Object[] combineArgs = new Object[2];
                        combineArgs[1] = (int) keyAtIndex;
                        combineArgs[0] = scaledSlot;
                        Object combineMethod = ReflectionCache.lookup(-777083547);
                        if (combineMethod == null) {
                            int first = 339 - Color.blue(0);
                            int second = (KeyEvent.getMaxKeyCode() >> 16) + 19;
                            char keyChar = (char) ((ViewConfiguration.getFadingEdgeLength() >> 16) + 19653);
                            byte start = (byte) -1;
                            byte base = (byte) -start;
                            combineMethod = ReflectionCache.resolve(first, second, keyChar, -411689799, false,
                                    decodeName(start, base, (byte) (base - 1)), new Class[]{int.class, int.class});
                        }
                        combined = (Character) ((Method) combineMethod).invoke(null, combineArgs);
                    } catch (Throwable t) {
                        failure = t;
                        break step;
                    }
                    // The combined char replaces the key char at slot, and the cursor's value
                    // replaces the seed char there. Each later position therefore depends on every
                    // earlier one.
                    keyCopy[slot] = combined;
                    seedCopy[slot] = cursor.value;
                    int position = cursor.position;
                    char dataChar = input[cursor.position];
                    // The output char XORs the updated seed char, the input char and the three
                    // static keys after each is XORed with the constant. The final char cast keeps
                    // only the low 16 bits.
                    output[position] = (char) (int) (seedCopy[slot] ^ dataChar ^ (longKey ^ 0xfae3954de3471c89L)
                            ^ (int) (intKey ^ 0xfae3954de3471c89L) ^ (char) (int) (charKey ^ 0xfae3954de3471c89L));
                    cursor.position++;
                    continue;
                }
                Throwable cause = failure.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw failure;
            }
            out[0] = new String(output);
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    // Builds a name from the lookup table by accumulating byte deltas.
    private static String decodeName(byte start, int base, int lengthSeed) {
        byte[] table = lookupNameTable;
        int index = start + 4;
        int value = base + 112;
        int scaled = lengthSeed * 4;
        byte[] result = new byte[1 - scaled];
        int last = 0 - scaled;
        int position = -1;
        if (table == null) {
            value = index + last;
        }
        while (true) {
            position++;
            result[position] = (byte) value;
            if (position == last) {
                return new String(result, 0);
            }
            index++;
            value += table[index];
        }
    }

    // Builds a field name from the field table by subtracting byte deltas.
    private static void decodeFieldName(int lengthSeed, byte valueSeed, byte indexSeed, Object[] out) {
        int index = indexSeed * 3 + 4;
        int value = valueSeed * 4 + 97;
        byte[] table = fieldNameTable;
        int last = lengthSeed * 3;
        byte[] result = new byte[last + 1];
        int position;
        if (table == null) {
            value += -index;
            index++;
            position = 0;
        } else {
            position = 0;
        }
        while (true) {
            result[position] = (byte) value;
            if (position == last) {
                out[0] = new String(result, 0);
                return;
            }
            position++;
            value += -table[index];
            index++;
        }
    }

    // Builds a method name from the method table by subtracting byte deltas.
    private static void decodeMethodName(short valueSeed, byte lengthSeed, short indexSeed, Object[] out) {
        byte[] table = methodNameTable;
        int last = lengthSeed * 3;
        int index = indexSeed * 3 + 4;
        int value = 101 - valueSeed * 3;
        byte[] result = new byte[last + 1];
        int position;
        if (table == null) {
            int previous = index;
            position = 0;
            index++;
            value = previous + -last;
        } else {
            position = 0;
        }
        while (true) {
            result[position] = (byte) value;
            if (position == last) {
                out[0] = new String(result, 0);
                return;
            }
            position++;
            byte delta = table[index];
            index++;
            value += -delta;
        }
    }

    /**
     * Called from the static initializer, so fieldNameTable is assigned before any constructor
     * builds a field name.
     */
    static void initFieldNameTable() {
        fieldNameTable = new byte[]{};
        fieldNameSeed = 95;
    }

    static void initMethodNameTable() {
        methodNameTable = new byte[]{};
        methodNameSeed = 247;
    }

    static void initLookupNameTable() {
        lookupNameTable = new byte[]{};
        lookupNameSeed = 14;
    }

    /**
     * Throws any Throwable undeclared by casting it to an inferred type parameter. The
     * RuntimeException return type lets callers write throw rethrow(x), so the statement visibly
     * ends control flow.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
