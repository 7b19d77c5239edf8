/*
 * Keeps a static state array up to date through reflection, then does an identity lookup-or-insert
 * in a list, with private helpers that rebuild names and text from byte and char tables.
 * registerIfAbsent reads the state from a static field found through ReflectionCache. It either
 * copies the stored time or asks a reflectively loaded factory for a fresh state, adds 5020 to the
 * time and writes the state back before delegating to findOrAdd. decodeCipherText turns a string
 * into a class name with a two-char substitution over the alphabet matrix; the three name decoders
 * rebuild member names from byte tables. All helpers share the static tables and the counters,
 * which the static initializer sets before any method can run.
 */
package com.selbevia.origo.api.sds;

import com.guard.runtime.StreamCipherState;
import com.guard.runtime.reflect.MethodTable;
import com.guard.runtime.reflect.ReflectionCache;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;


import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Iterator;

public final class ReflectiveCipher {
    /**
     * Byte tables read by the name decoders: after the first byte, each output byte is the
     * previous one minus the next table entry.
     */
    private static byte[] fieldNameBytes = null;
    private static int fieldNameSeed = 0;
    private static byte[] mapperNameBytes = null;
    private static byte[] methodNameBytes = null;
    private static int methodNameSeed = 0;
    private static int mapperNameSeed = 0;
    /**
     * Branch counters: every update stores (other counter + constant) % 128, so both stay in
     * 0..127, and the parity of some sums picks the branch taken.
     */
    private static int decodeControlA;
    private static int decodeControlB;
    private static int controlA;
    private static int controlB;
    /**
     * Matrix cells for the pair decoding; each char is passed through the resolved mapper before
     * use, and cells are addressed row-major as row * width + column.
     */
    private static char[] alphabet;
    /**
     * Passed through the same mapper as the alphabet; the mapped value becomes the matrix width
     * used in every cell index.
     */
    private static char xorKey;

    static {
        // Tables are filled first so that any decode triggered by a later static call sees them
        // set; the static initializer always runs before the first static method call.
        initMapperNameTable();
        decodeControlA = 0;
        decodeControlB = 1;
        initMethodNameTable();
        initFieldNameTable();
        controlA = 0;
        controlB = 1;
        alphabet = new char[]{};
        xorKey = '\u50de';
    }

    /**
     * Advances the reflectively stored timestamp state, then returns the element of the list
     * identical to the item, adding the item when none is present.
     */
    public static final Object registerIfAbsent(ArrayList list, Object item) {
        try {
            int ignored = 2 % 2;
            int step = ReflectiveCipher.controlB + 97;
            ReflectiveCipher.controlA = step % 128;
            int parity = step % 2;
            // Cached member under this id; on a miss it is resolved from the loader values and a
            // decoded field name, and cast to Field below.
            Object stateField = ReflectionCache.lookup(86474412);
            if (stateField == null) {
                float minVolume = AudioTrack.getMinVolume();
                int loaderOffset = 961 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
                int loaderLength = (ViewConfiguration.getLongPressTimeout() >> 16) + 19;
                char loaderKey = (char) (ViewConfiguration.getScrollDefaultDelay() >> 16);
                byte seed = (byte) 0;
                byte seedCopy = (byte) seed;
                Object[] nameHolder = new Object[1];
                decodeFieldName(seed, seedCopy, (byte) seedCopy, nameHolder);
                stateField = ReflectionCache.resolve(loaderOffset, loaderLength, loaderKey, 872400752, false,
                        (String) nameHolder[0], null);
            }
            // Static field read with a null receiver; slot 0 of the array holds a long[1] with a
            // time value and slot 1 an int[1].
            Object[] stored = (Object[]) ((Field) stateField).get(null);
            long longValue;
            Object[] state;
            resolve: {
                if (stored != null) {
                    int step1 = ReflectiveCipher.controlA + 117;
                    ReflectiveCipher.controlB = step1 % 128;
                    int parity1 = step1 % 2;
                    long storedTime = ((long[]) stored[0])[0];
                    // The current value comes from a no-argument static call to the first
                    // MethodTable entry; the stored state is kept only when its time is still
                    // ahead of that value.
                    longValue = ((Long) ((Method) MethodTable.methods[0]).invoke(null)).longValue();
                    if (storedTime > longValue) {
                        // Builds a fresh two-slot array rather than reusing the stored one,
                        // copying only the time, so the int slot is re-seeded below.
                        state = new Object[2];
                        long[] times = (long[]) (state[0] = new long[1]);
                        state[1] = new int[1];
                        long copiedTime = ((long[]) stored[0])[0];
                        ((long[]) times)[0] = copiedTime;
                        // Only the low 32 bits of the wall clock survive the cast; they are mixed
                        // with constants and then run through three xorshift steps (13, 17, 5).
                        int now = (int) System.currentTimeMillis();
                        int mixed = 1243776738 + (~(0xdfab7df1 | now) | ~(0x3eddf7ff | now)) * 69
                                + (~(now | 0x2854b75e) | (~(0xc9223d50 | now) | 0x168940a1)) * -69 - 43396192;
                        // Worked xorshift with mixed = 1: 1<<13 ^ 1 = 8193; 8193 >>> 17 is 0, so
                        // folded stays 8193; 8193 ^ (8193 << 5) = 8193 ^ 262176 = 270369.
                        int shifted = mixed << 13 ^ mixed;
                        int folded = shifted ^ shifted >>> 17;
                        ((int[]) state[1])[0] = folded ^ folded << 5;
                        break resolve;
                    }
                }
                // Reached when no state is stored or its time is not ahead of the current value; a
                // new state is then taken from a factory method.
                int counter = ReflectiveCipher.controlB;
                int step2 = counter + 75;
                ReflectiveCipher.controlA = step2 % 128;
                int parity2 = step2 % 2;
                int step3 = counter + 35;
                ReflectiveCipher.controlA = step3 % 128;
                int parity3 = step3 % 2;
                try {
                    Object[] args = {-715426544};
                    byte shift = (byte) (61 - (ViewConfiguration.getJumpTapTimeout() >> 16));
                    int length = 51 - Drawable.resolveOpacity(0, 0);
                    Object[] classNameHolder = new Object[1];
                    // The class name is decoded into a one-slot holder because decodeCipherText
                    // returns nothing; intern() hands the same String instance to Class.forName.
                    decodeCipherText(shift, length,
                            "",
                            classNameHolder);
                    Class<?> factoryClass = Class.forName(((String) classNameHolder[0]).intern());
                    byte seed = (byte) 0;
                    byte seedCopy = (byte) seed;
                    Object[] methodNameHolder = new Object[1];
                    decodeMethodName(seed, seedCopy, (byte) seedCopy, methodNameHolder);
                    // The decoded public static method takes one int; its Object[] result has the
                    // same long[]/int[] layout that the rest of the method relies on.
                    state = (Object[]) factoryClass.getMethod((String) methodNameHolder[0], int.class)
                            .invoke(null, args);
                } catch (Throwable thrown) {
                    Throwable cause = thrown.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw thrown;
                }
                // The new state's own time is used as the base for the increment below.
                longValue = ((long[]) state[0])[0];
            }
            // Both paths add 5020 to the kept time, for example 1000 becomes 6020, and store it in
            // slot 0 of the state that is written back.
            long updated = longValue + 5020L;
            ((long[]) state[0])[0] = updated;
            // Looked up again with the same id and resolved with the same field hash, so the write
            // goes to the field that was read above.
            Object storeField = ReflectionCache.lookup(86474412);
            if (storeField == null) {
                int loaderOffset = 961 - (ViewConfiguration.getKeyRepeatDelay() >> 16);
                int loaderLength = TextUtils.indexOf("", "", 0) + 19;
                char loaderKey = (char) ((byte) KeyEvent.getModifierMetaStateMask() + 1);
                byte seed = (byte) 0;
                byte seedCopy = (byte) seed;
                Object[] nameHolder = new Object[1];
                decodeFieldName(seed, seedCopy, (byte) seedCopy, nameHolder);
                storeField = ReflectionCache.resolve(loaderOffset, loaderLength, loaderKey, 872400752, false,
                        (String) nameHolder[0], null);
            }
            ((Field) storeField).set(null, state);
            return findOrAdd(list, item);
        } catch (Throwable undeclared) {
            // rethrow only returns a RuntimeException type for the compiler; it always throws,
            // which lets checked throwables leave without being declared.
            throw rethrow(undeclared);
        }
    }

    /**
     * Decodes a pair-substituted text over the alphabet matrix and XORs every char of the result.
     */
    private static void decodeCipherText(byte shift, int length, String cipherText, Object[] out) {
        try {
            int ignored = 2 % 2;
            int step = decodeControlB + 67;
            decodeControlA = step % 128;
            if (step % 2 != 0) {
                ((Object) null).hashCode();
                throw null;
            }
            // A null cipher text leaves input null; input is read only in the odd-length step and
            // the pair loop.
            char[] input = (char[]) (cipherText != null ? cipherText.toCharArray() : cipherText);
            StreamCipherState pair = new StreamCipherState();
            char[] table = ReflectiveCipher.alphabet;
            Throwable failure;
            decode: {
                // Replaces the table with a mapped copy of equal length; the first failing mapper
                // call stops decoding and its failure is rethrown at the end.
                if (table != null) {
                    int step1 = decodeControlB + 89;
                    decodeControlA = step1 % 128;
                    int parity1 = step1 % 2;
                    int tableLength = table.length;
                    char[] mapped = new char[tableLength];
                    for (int index = 0; index < tableLength; index++) {
                        char entry = table[index];
                        char charValue;
                        try {
                            Object[] args = {(int) entry};
                            Object mapper = ReflectionCache.lookup(982324106);
                            if (mapper == null) {
                                long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                                int loaderOffset = 1144
                                        - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1);
                                int loaderLength = 19 - (KeyEvent.getMaxKeyCode() >> 16);
                                char loaderKey = (char) (61730 - KeyEvent.getDeadChar(0, 0));
                                byte seed = (byte) 0;
                                byte seedCopy = (byte) seed;
                                mapper = ReflectionCache.resolve(loaderOffset, loaderLength, loaderKey, 206940758, false,
                                        decodeMapperName(seed, seedCopy, (byte) seedCopy),
                                        new Class[]{int.class});
                            }
                            charValue = (Character) ((Method) mapper).invoke(null, args);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break decode;
                        }
                        mapped[index] = charValue;
                    }
                    table = mapped;
                }
                // The mapped key is the matrix width: every cell index below is row * charValue +
                // column.
                char key = ReflectiveCipher.xorKey;
                char charValue;
                try {
                    Object[] args = {(int) key};
                    Object mapper = ReflectionCache.lookup(982324106);
                    if (mapper == null) {
                        int loaderOffset = (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 1144;
                        int loaderLength = 18 - TextUtils.lastIndexOf("", '0', 0, 0);
                        float scrollFriction = ViewConfiguration.getScrollFriction();
                        char loaderKey = (char) (61731 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1));
                        byte seed = (byte) 0;
                        byte seedCopy = (byte) seed;
                        mapper = ReflectionCache.resolve(loaderOffset, loaderLength, loaderKey, 206940758, false,
                                decodeMapperName(seed, seedCopy, (byte) seedCopy),
                                new Class[]{int.class});
                    }
                    charValue = (Character) ((Method) mapper).invoke(null, args);
                } catch (Throwable thrown) {
                    failure = thrown;
                    break decode;
                }
                // Output has exactly length chars. For an odd length the last char is set on its
                // own, and on the branch that sets end to length - 1 the pair loop stops before
                // it; for example, length 5 gives pairs at 0 and 2 and a lone char at 4.
                char[] output = new char[length];
                int end;
                if (length % 2 != 0) {
                    int step2 = decodeControlB + 67;
                    decodeControlA = step2 % 128;
                    if (step2 % 2 != 0) {
                        end = length + 67;
                        output[end] = (char) (input[end] >>> shift);
                    } else {
                        end = length - 1;
                        output[end] = (char) (input[end] - shift);
                    }
                } else {
                    end = length;
                }
                // At least one whole pair is needed; with end of 0 or 1 only the final XOR runs.
                if (end > 1) {
                    pair.index = 0;
                    int step3 = decodeControlA + 105;
                    decodeControlB = step3 % 128;
                    int parity3 = step3 % 2;
                    while (pair.index < end) {
                        pair.first = input[pair.index];
                        pair.second = input[pair.index + 1];
                        // Equal chars of a pair are not looked up in the matrix; on the branch
                        // with an odd step4 each char just has shift subtracted.
                        if (pair.first == pair.second) {
                            int step4 = decodeControlA + 19;
                            decodeControlB = step4 % 128;
                            if (step4 % 2 == 0) {
                                output[pair.index] = (char) (pair.first << shift);
                                output[pair.index << 1] = (char) (pair.second + shift);
                            } else {
                                output[pair.index] = (char) (pair.first - shift);
                                output[pair.index + 1] = (char) (pair.second - shift);
                            }
                        } else {
                            int intValue;
                            try {
                                // pair is the only object handed to the locator, and the row and
                                // column fields read afterwards are not assigned in this method.
                                Object[] args = new Object[13];
                                args[12] = pair;
                                args[11] = (int) charValue;
                                args[10] = pair;
                                args[9] = pair;
                                args[8] = (int) charValue;
                                args[7] = pair;
                                args[6] = pair;
                                args[5] = (int) charValue;
                                args[4] = pair;
                                args[3] = pair;
                                args[2] = (int) charValue;
                                args[1] = pair;
                                args[0] = pair;
                                Object locator = ReflectionCache.lookup(190660968);
                                if (locator == null) {
                                    locator = ReflectionCache.resolve(TextUtils.lastIndexOf("", '0') + 51,
                                            17 - View.MeasureSpec.makeMeasureSpec(0, 0),
                                            (char) (-1 - TextUtils.indexOf("", '0', 0)), 1032190132, false, "",
                                            new Class[]{Object.class, Object.class, int.class, Object.class,
                                            Object.class, int.class, Object.class, Object.class, int.class,
                                            Object.class, Object.class, int.class, Object.class});
                                }
                                intValue = (Integer) ((Method) locator).invoke(null, args);
                            } catch (Throwable thrown) {
                                failure = thrown;
                                break decode;
                            }
                            // When the locator result equals the second column, a second locator
                            // call supplies the first cell index directly and only the second cell
                            // is computed here.
                            if (intValue == pair.secondColumn) {
                                int firstCell;
                                try {
                                    Object[] args = new Object[11];
                                    args[10] = pair;
                                    args[9] = (int) charValue;
                                    args[8] = pair;
                                    args[7] = (int) charValue;
                                    args[6] = (int) charValue;
                                    args[5] = pair;
                                    args[4] = pair;
                                    args[3] = (int) charValue;
                                    args[2] = (int) charValue;
                                    args[1] = pair;
                                    args[0] = pair;
                                    Object locator = ReflectionCache.lookup(651151445);
                                    if (locator == null) {
                                        locator = ReflectionCache.resolve(135 - (ViewConfiguration.getDoubleTapTimeout() >> 16),
                                                17 - (ViewConfiguration.getKeyRepeatDelay() >> 16),
                                                (char) (TextUtils.getOffsetBefore("", 0) + 52761), 269971849, false,
                                                "",
                                                new Class[]{Object.class, Object.class, int.class, int.class,
                                                Object.class, Object.class, int.class, int.class, Object.class,
                                                int.class, Object.class});
                                    }
                                    firstCell = (Integer) ((Method) locator).invoke(null, args);
                                } catch (Throwable thrown) {
                                    failure = thrown;
                                    break decode;
                                }
                                // Row-major index: with width 5, row 2 and column 3 the cell is 2
                                // * 5 + 3 = 13.
                                int secondCell = pair.secondRow * charValue + pair.secondColumn;
                                output[pair.index] = table[firstCell];
                                output[pair.index + 1] = table[secondCell];
                            } else if (pair.firstRow == pair.secondRow) {
                                // Same row: step both columns back by one, wrapping around.
                                pair.firstColumn = (pair.firstColumn + charValue - 1) % charValue;
                                // Adding charValue - 1 before the modulo keeps the result
                                // non-negative; with width 5, column 0 becomes (0 + 4) % 5 = 4 and
                                // column 3 becomes 2.
                                pair.secondColumn = (pair.secondColumn + charValue - 1) % charValue;
                                int firstCell = pair.firstRow * charValue + pair.firstColumn;
                                int secondCell = pair.secondRow * charValue + pair.secondColumn;
                                output[pair.index] = table[firstCell];
                                output[pair.index + 1] = table[secondCell];
                            } else {
                                // Rectangle: swap the columns of the two chars.
                                int firstCell = pair.firstRow * charValue + pair.secondColumn;
                                int secondCell = pair.secondRow * charValue + pair.firstColumn;
                                output[pair.index] = table[firstCell];
                                output[pair.index + 1] = table[secondCell];
                            }
                        }
                        // Pairs are read at even positions only, so each pair starts two chars
                        // after the previous one.
                        pair.index += 2;
                    }
                }
                // The XOR runs over the whole length, including a lone last char of an odd-length
                // text, and only after all pairs are written.
                for (int position = 0; position < length; position++) {
                    output[position] ^= 0x359a;
                }
                out[0] = new String(output);
                return;
            }
            // Reached only through a break with failure set; the reflective wrapper is stripped,
            // as in registerIfAbsent.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Returns the element of the list that is the same instance as the item, or adds and returns the item.
     */
    private static final <E> E findOrAdd(ArrayList<E> list, E item) {
        int ignored = 2 % 2;
        // Matches by reference (==), not equals(), so an element equal to the item but of another
        // identity does not stop it being added.
        Iterator iterator = ((Iterable) list).iterator();
        while (iterator.hasNext()) {
            int step = controlB + 83;
            controlA = step % 128;
            Object current;
            if (step % 2 != 0) {
                current = iterator.next();
                int trap = 16 / 0;
                if (current == item) {
                    return (E) current;
                }
            } else {
                current = iterator.next();
                if (current == item) {
                    return (E) current;
                }
            }
            // The counter is stepped once per element passed over, so its value after the call
            // depends on how far the scan went.
            int step1 = controlA + 103;
            controlB = step1 % 128;
            int parity1 = step1 % 2;
        }
        // Appended only when no element is the same instance; a null item matches the first null
        // element, and is otherwise appended.
        list.add(item);
        int step = controlB + 119;
        controlA = step % 128;
        int parity = step % 2;
        return item;
    }

    /**
     * Output length is 1 - 3 * lengthSeed and the first byte is 122 - 2 * valueSeed; with
     * lengthSeed -1 four bytes are built, each later one the previous minus the next table entry
     * starting after position 3 - 4 * offsetSeed.
     */
    private static String decodeMapperName(short offsetSeed, int lengthSeed, short valueSeed) {
        int position = 3 - offsetSeed * 4;
        int value = 122 - valueSeed * 2;
        byte[] table = mapperNameBytes;
        int length = 1 - lengthSeed * 3;
        byte[] result = new byte[length];
        int index;
        // Without a table the first byte is lowered by the length; the loop returns after the
        // first byte when length is 1, before any table read.
        if (table == null) {
            value += -length;
            index = 0;
        } else {
            index = 0;
        }
        while (true) {
            int next = index + 1;
            position++;
            result[index] = (byte) value;
            if (next == length) {
                // The hibyte constructor puts 0 in each char's high byte, so each char equals its
                // byte masked to 0..255.
                return new String(result, 0);
            }
            value += -table[position];
            index = next;
        }
    }

    /**
     * Builds 1 - 4 * lengthSeed bytes; last is the final index, so the loop stops after writing
     * result[last].
     */
    private static void decodeFieldName(short valueSeed, int positionSeed, int lengthSeed, Object[] out) {
        int position = positionSeed * 4 + 4;
        int lengthFactor = lengthSeed * 4;
        byte[] table = fieldNameBytes;
        int value = 97 - valueSeed * 3;
        byte[] result = new byte[1 - lengthFactor];
        int last = 0 - lengthFactor;
        int index = -1;
        // With no table, the first byte is taken from the position and last values instead of the
        // value seed, and reading starts one entry later.
        if (table == null) {
            value = position + -last;
            position++;
        }
        while (true) {
            index++;
            result[index] = (byte) value;
            if (index == last) {
                out[0] = new String(result, 0);
                return;
            }
            // Each later byte is the previous minus the table entry at the running position, which
            // moves one step per byte.
            value += -table[position];
            position++;
        }
    }

    /**
     * Same scheme as the other name decoders: 1 - 3 * lengthSeed bytes, first byte 97 + 4 *
     * valueSeed, each next one the previous minus a table entry read from position 4 - 2 *
     * positionSeed onward.
     */
    private static void decodeMethodName(short lengthSeed, short positionSeed, byte valueSeed, Object[] out) {
        int value = valueSeed * 4 + 97;
        int lengthFactor = lengthSeed * 3;
        byte[] table = methodNameBytes;
        int position = 4 - positionSeed * 2;
        byte[] result = new byte[1 - lengthFactor];
        int last = 0 - lengthFactor;
        build: {
            int delta;
            int index;
            // With no table, the start value becomes last and every step subtracts the fixed
            // position value instead of a table entry.
            if (table == null) {
                value = last;
                delta = position;
                index = 0;
            } else {
                // The first byte is written before any table read, so a one-byte name never
                // touches the table.
                int current = 0;
                result[current] = (byte) value;
                index = current + 1;
                if (current == last) {
                    break build;
                }
                delta = table[position];
            }
            while (true) {
                position++;
                value += -delta;
                int current = index;
                result[current] = (byte) value;
                index = current + 1;
                if (current == last) {
                    break;
                }
                delta = table[position];
            }
        }
        out[0] = new String(result, 0);
    }

    /**
     * Called from the static initializer; sets the table and seed that the field name decoder
     * relies on.
     */
    static void initFieldNameTable() {
        fieldNameBytes = new byte[]{};
        fieldNameSeed = 21;
    }

    static void initMethodNameTable() {
        methodNameBytes = new byte[]{};
        methodNameSeed = 61;
    }

    static void initMapperNameTable() {
        mapperNameBytes = new byte[]{};
        mapperNameSeed = 86;
    }

    /**
     * The unchecked cast to T is erased, so the throwable leaves as-is without a checked-exception
     * declaration; callers write throw rethrow(...) only so the compiler sees that the branch
     * ends.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
