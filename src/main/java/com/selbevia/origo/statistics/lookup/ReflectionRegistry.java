/*
 * Builds a key-issued statistics event whose constructor also rewrites a shared static array held
 * in a field that is found by reflection. The field, a factory class and method names, and a label
 * are found at run time: string names come from small running-sum decoders over static byte tables
 * or from a char decoder driven by a seed. The constructor reads the stored Object[] (slot 0 a
 * long[1], slot 1 an int[1]) and keeps a copy with a new token if its long exceeds a fresh value
 * from MethodTable. Otherwise it asks the factory method for a new array. It then sets the long to
 * the compared value plus 4988 and writes the array back.
 */
package com.selbevia.origo.statistics.lookup;

import com.guard.runtime.ByteMixer;
import com.guard.runtime.reflect.MethodTable;
import com.guard.runtime.reflect.ReflectionCache;
import android.graphics.Color;
import android.media.AudioTrack;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.selbevia.origo.statistics.StatisticsEvent;
import com.selbevia.origo.statistics.StatisticsMelEvent;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Collections;
import java.util.Map;

/**
 * Statistics event for an issued key. Creating it also refreshes a shared, reflectively stored timestamp record.
 */
public final class ReflectionRegistry extends StatisticsEvent {
    /**
     * Table read by decodeFieldName, one signed delta per output byte after the first; filled by
     * initFieldNameData in the static initializer.
     */
    private static byte[] fieldNameData = null;
    private static int fieldNameBase = 0;
    private static byte[] methodNameData = null;
    private static int methodNameBase = 0;
    private static byte[] stepNameData = null;
    private static int stepNameBase = 0;
    /**
     * Set once by initSeed; decodeString mixes it with a constant for the whole-array step and
     * passes it unchanged to the per-char method.
     */
    private static long seed;
    /**
     * decodeCounter and decodeStep are updated modulo 128 by decodeString; each is computed from
     * the other, and nothing else reads them.
     */
    private static int decodeCounter;
    private static int decodeStep;
    /**
     * counter is never reassigned after the static initializer, so every update of step starts
     * from 0.
     */
    private static int counter;
    private static int step;
    /**
     * Built per instance by createLabelMap: a singleton map from one decoded label to 1, so it
     * cannot be modified.
     */
    private final Map<String, Number> labelMap = createLabelMap();

    static {
        // Tables and seed are set during class initialization, before any constructor or field
        // initializer can call a decoder.
        initStepNameData();
        decodeCounter = 0;
        decodeStep = 1;
        initMethodNameData();
        initFieldNameData();
        counter = 0;
        step = 1;
        initSeed();
        Gravity.getAbsoluteGravity(0, 0);
        // counter is 0 here, so next is 101: step becomes 101, and since 101 is odd the following
        // branch is not taken.
        int next = counter + 101;
        step = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
    }

    /**
     * The checked exceptions come from the reflective field and method calls it makes.
     */
    public ReflectionRegistry() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException,
            InvocationTargetException {
        super(StatisticsMelEvent.EventType.KEY_ISSUED);

        // Cached handle for the shared static field, looked up by id; on a miss it is resolved
        // from arguments derived partly from platform values.
        Object f = ReflectionCache.lookup(86474412);
        if (f == null) {
            int start = (ViewConfiguration.getKeyRepeatDelay() >> 16) + 961;
            int length = TextUtils.lastIndexOf("", '0', 0, 0) + 20;
            float minVolume = AudioTrack.getMinVolume();
            // Maps the sign of the minimum volume to 1, 0 or -1; the cast turns -1 into the char
            // 0xFFFF.
            char key = (char) (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
            byte first = (byte) 0;
            byte second = (byte) first;
            Object[] nameHolder = new Object[1];
            // With all three arguments 0 the decoder's output has length 1, so it writes one byte
            // and returns without reading its table.
            decodeFieldName(first, second, (byte) second, nameHolder);
            f = ReflectionCache.resolve(start, length, key, 872400752, false, (String) nameHolder[0], null);
        }
        // The field is static, hence get(null); a null result means nothing has been stored yet
        // and leads to the factory branch.
        Object[] old = (Object[]) ((Field) f).get(null);

        long now;
        Object[] _a;
        stored: {
            if (old != null) {
                long previous = ((long[]) old[0])[0];
                // Invokes a static no-argument method from MethodTable; its Long result is what
                // the stored long is compared against.
                now = ((Long) ((Method) MethodTable.methods[0]).invoke(null)).longValue();
                if (previous > now) {
                    // Still valid: copy the stored value and attach a fresh pseudo-random token
                    _a = new Object[2];
                    long[] times = (long[]) (_a[0] = new long[1]);
                    _a[1] = new int[1];
                    long copied = ((long[]) old[0])[0];
                    times[0] = copied;
                    int time = (int) System.currentTimeMillis();
                    // The masked terms fold the low 32 bits of the clock into one int before
                    // mixing.
                    int v = -1928382731 + (0xe0d3fa12 | time) * 376 + (~(~time | 0x212f3ab5) | 0xc0d0c002) * -376
                            + (~(time | 0xded0c54a) | 0x3e033f58) * 376 + 1719667332;
                    // Shifts of 13, 17 and 5 with xor are the xorshift32 steps; the result becomes
                    // the token in slot 1.
                    int shifted = v << 13 ^ v;
                    int folded = shifted ^ shifted >>> 17;
                    ((int[]) _a[1])[0] = folded ^ folded << 5;
                    break stored;
                }
            }
            try {
                // The single int argument passed to the factory method, boxed for invoke.
                Object[] arguments = {1719667332};
                int red = Color.red(0);
                Object[] classNameHolder = new Object[1];
                decodeString("",
                        red, classNameHolder);
                Class<?> c = Class.forName(((String) classNameHolder[0]).intern());
                byte first = (byte) 0;
                byte second = (byte) first;
                Object[] methodNameHolder = new Object[1];
                decodeMethodName(first, second, (byte) second, methodNameHolder);
                // The factory must return an Object[] shaped like the stored one, since slot 0 is
                // read as a long[] right after.
                _a = (Object[]) c.getMethod((String) methodNameHolder[0], int.class).invoke(null, arguments);
            } catch (Throwable t) {
                // For an InvocationTargetException this unwraps the factory's own exception, so
                // callers see that instead of the wrapper.
                Throwable cause = t.getCause();
                if (cause != null) {
                    throw rethrow(cause);
                }
                throw rethrow(t);
            }
            now = ((long[]) _a[0])[0];
        }

        // Applied on both paths, so a copied value is overwritten: with previous 10000 and now
        // 9000, the copy holds 10000 and is then set to 13988.
        long updated = now + 4988L;
        ((long[]) _a[0])[0] = updated;
        // Same field id as above; on a miss it is resolved again with differently derived
        // arguments.
        Object target = ReflectionCache.lookup(86474412);
        if (target == null) {
            int start = (ViewConfiguration.getEdgeSlop() >> 16) + 961;
            int length = (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 19;
            char key = (char) View.MeasureSpec.getMode(0);
            byte first = (byte) 0;
            byte second = (byte) first;
            Object[] nameHolder = new Object[1];
            decodeFieldName(first, second, (byte) second, nameHolder);
            target = ReflectionCache.resolve(start, length, key, 872400752, false, (String) nameHolder[0], null);
        }
        ((Field) target).set(null, _a);
    }

    /**
     * Mixes text's chars with ByteMixer.mix, then from index 4 onward replaces each char using a
     * cached method given the char xored with one of the first four chars, the offset and the
     * seed. The result leaves out the first four chars, and any failure is rethrown unchecked.
     */
    private static void decodeString(String text, int variant, Object[] result) {
        try {
            int zero = 2 % 2;
            int next = decodeStep + 23;
            int counterValue = next % 128;
            decodeCounter = counterValue;
            int parity = next % 2;
            Object source;
            if (text != null) {
                counterValue += 55;
                decodeStep = counterValue % 128;
                int sourceParity = counterValue % 2;
                source = text.toCharArray();
            } else {
                source = text;
            }
            char[] chars = (char[]) source;
            ByteMixer mixer = new ByteMixer();
            char[] decoded = ByteMixer.mix(seed ^ 0x31bb2edd57b8d1e1L, chars, variant);
            // mixer serves only as the loop cursor; index starts at 4, so the first four mixed
            // chars act as keys.
            mixer.index = 4;
            while (mixer.index < decoded.length) {
                int loopStep = decodeCounter + 33;
                decodeStep = loopStep % 128;
                int loopParity = loopStep % 2;
                mixer.offset = mixer.index - 4;
                int position = mixer.index;
                // index % 4 picks the key: at index 6 the char is xored with decoded[2].
                long value = decoded[mixer.index] ^ decoded[mixer.index % 4];
                long offset = mixer.offset;
                long key = seed;
                char charValue;
                try {
                    Object[] arguments = new Object[3];
                    arguments[2] = key;
                    arguments[1] = offset;
                    arguments[0] = value;
                    Object method = ReflectionCache.lookup(77458398);
                    if (method == null) {
                        method = ReflectionCache.resolve(TextUtils.indexOf("", "", 0, 0) + 84,
                                (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 17,
                                (char) (ViewConfiguration.getFadingEdgeLength() >> 16), 843403778, false, "",
                                new Class[]{long.class, long.class, long.class});
                    }
                    // position was captured before these calls, so the returned char goes into the
                    // slot just processed.
                    charValue = (Character) ((Method) method).invoke(null, arguments);
                } catch (Throwable t) {
                    Throwable cause = t.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw t;
                }
                decoded[position] = charValue;
                try {
                    Object[] arguments = new Object[2];
                    arguments[1] = mixer;
                    arguments[0] = mixer;
                    // Cached method given the mixer twice.
                    Object method = ReflectionCache.lookup(2090716693);
                    if (method == null) {
                        int start = View.MeasureSpec.getMode(0) + 152;
                        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                        int length = 19 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1);
                        char keyChar = (char) ((ViewConfiguration.getLongPressTimeout() >> 16) + 47166);
                        byte first = (byte) 0;
                        byte second = (byte) first;
                        method = ReflectionCache.resolve(start, length, keyChar, 1246066633, false,
                                decodeStepName(first, second, (byte) second),
                                new Class[]{Object.class, Object.class});
                    }
                    // Advances the mixer to the next position
                    ((Method) method).invoke(null, arguments);
                } catch (Throwable t) {
                    Throwable cause = t.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw t;
                }
            }
            // Requires at least four mixed chars; with fewer the count is negative and the String
            // constructor throws.
            result[0] = new String(decoded, 4, decoded.length - 4);
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    private static Map<String, Number> createLabelMap() {
        int zero = 2 % 2;
        int next = counter + 95;
        step = next % 128;
        int parity = next % 2;
        // Shifting the timeout right by 16 gives the variant passed to the decoder.
        int variant = ViewConfiguration.getDoubleTapTimeout() >> 16;
        Object[] labelHolder = new Object[1];
        decodeString("", variant, labelHolder);
        // intern() makes the key the canonical String instance for its contents.
        Map<String, Number> map = Collections.singletonMap(((String) labelHolder[0]).intern(), 1);
        int after = counter + 81;
        step = after % 128;
        if (after % 2 == 0) {
            int unreachable = 74 / 0;
        }
        return map;
    }

    static void initSeed() {
        seed = -730999519661475651L;
    }

    /**
     * Running-sum decoder: output length is 1 - 3*count, the first byte is base*4 + 118, and each
     * later byte adds the next table delta, read first at 4 - 3*startIndex.
     */
    private static String decodeStepName(int startIndex, int base, byte count) {
        int scaled = count * 3;
        byte[] data = stepNameData;
        int value = base * 4 + 118;
        int position = 3 - startIndex * 3;
        // A positive count gives a negative size and throws NegativeArraySizeException.
        byte[] out = new byte[1 - scaled];
        int last = 0 - scaled;
        int index;
        if (data == null) {
            index = 0;
            value += last;
        } else {
            index = 0;
        }
        while (true) {
            out[index] = (byte) value;
            position++;
            if (index == last) {
                return new String(out, 0);
            }
            byte delta = data[position];
            index++;
            value += delta;
        }
    }

    /**
     * Same running-sum scheme as decodeStepName with factor 2: start value 97 - 2*base, length 1 -
     * 2*count, first delta read at 4 - 2*startIndex.
     */
    private static void decodeFieldName(short count, short base, byte startIndex, Object[] result) {
        byte[] data = fieldNameData;
        int scaled = count * 2;
        int value = 97 - base * 2;
        int position = 4 - startIndex * 2;
        byte[] out = new byte[1 - scaled];
        int last = 0 - scaled;
        int index;
        if (data == null) {
            int saved = position;
            index = 0;
            position++;
            value = saved + last;
        } else {
            index = 0;
        }
        while (true) {
            out[index] = (byte) value;
            if (index == last) {
                result[0] = new String(out, 0);
                return;
            }
            index++;
            byte delta = data[position];
            position++;
            value += delta;
        }
    }

    /**
     * Like the other decoders, but the first byte is 97 + 2*base and position is advanced before
     * each read, so the first delta comes from 4 - 4*startIndex.
     */
    private static void decodeMethodName(int startIndex, int base, int count, Object[] result) {
        int size = 1 - count * 2;
        byte[] data = methodNameData;
        int value = base * 2 + 97;
        int position = 3 - startIndex * 4;
        byte[] out = new byte[size];
        int index;
        if (data == null) {
            value += size;
            index = 0;
        } else {
            index = 0;
        }
        while (true) {
            position++;
            int next = index + 1;
            out[index] = (byte) value;
            // Tests the index after the write against size, so exactly size bytes are produced.
            if (next == size) {
                result[0] = new String(out, 0);
                return;
            }
            value += data[position];
            index = next;
        }
    }

    /**
     * Runs from the static initializer before initMethodNameData's and initStepNameData's tables
     * are first read.
     */
    static void initFieldNameData() {
        fieldNameData = new byte[]{};
        fieldNameBase = 191;
    }

    static void initMethodNameData() {
        methodNameData = new byte[]{};
        methodNameBase = 252;
    }

    static void initStepNameData() {
        stepNameData = new byte[]{};
        stepNameBase = 192;
    }

    // Throws any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
