/*
 * Seven static checks are passed through to the same-named BleSupportHelper methods, and their
 * results are returned unchanged. Before delegating, the public methods share one pattern: they
 * read an Object[] state from a static field found through ReflectionCache and keep a copy of it
 * if its stored time is still ahead of a MethodTable clock value. Otherwise they get a new state
 * from a static method found by reflection, whose class and method names are built by
 * decryptClassName and decodeMethodName. They then add a fixed amount to the state's time and
 * write it back. The static initializer sets the tables and keys that the name builders read.
 */
package com.selbevia.origo.api.ble;

import com.guard.runtime.StreamCipherState;
import com.guard.runtime.reflect.MethodTable;
import com.guard.runtime.reflect.ReflectionCache;
import android.content.Context;
import android.graphics.Color;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.assaabloy.mobilekeys.api.ble.BleSupportHelper;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * Helper class for BLE support checks.
 */
public class OrigoBleSupportHelper {
    /**
     * Delta source for decodeFieldName; assigned by initDecodeTable during static initialization.
     */
    private static byte[] decodeTable = null;
    /**
     * Key offset for the field-name builder: the static initializer ends with it at 2, so every
     * "decodeOffset - 2" call site passes a start key of 0.
     */
    private static int decodeOffset;
    /**
     * Delta source for decodeSymbol, which builds the member names handed to
     * ReflectionCache.resolve inside decryptClassName.
     */
    private static byte[] decodeTableB;
    /**
     * Read both by decodeMethodName as its delta table and by the public methods, which take
     * single entries from it as key bytes.
     */
    private static byte[] decodeTableC;
    private static int decodeSeed;
    /**
     * Only its low five bits are read, in decryptClassName: 229 & 0x1f is 5, so that call site
     * passes valueKey 5 and lengthKey 0 to decodeSymbol.
     */
    private static int decodeMask;
    /**
     * Counter pair stepped by decryptClassName; each is only ever assigned a non-negative sum
     * modulo 128, so both stay within 0..127.
     */
    private static int stateA;
    private static int stateB;
    /**
     * Counter pair stepped by the public methods; like stateA and stateB they only receive values
     * modulo 128 of non-negative sums, so they stay within 0..127.
     */
    private static int cursor;
    private static int cursorAlt;
    /**
     * Source characters for decryptClassName; each entry is mapped through a reflected int-to-char
     * method before being sliced by the layout.
     */
    private static char[] charTable;

    static {
        // Order matters here: decodeOffset and decodeMask are first zeroed, then overwritten by
        // initDecodeTable (to 2) and initDecodeTableB (to 229), so the later calls win.
        decodeOffset = 0;
        decodeTableB = null;
        decodeTableC = null;
        decodeMask = 0;
        initDecodeTableB();
        stateA = 0;
        stateB = 1;
        initDecodeTableC();
        initDecodeTable();
        cursor = 0;
        cursorAlt = 1;
        charTable = new char[]{};
    }

    /**
     * Not instantiable; all behaviour is in static methods.
     */
    private OrigoBleSupportHelper() {
    }

    /**
     * Refreshes the shared state, then returns BleSupportHelper.hardwareSupportsBle for the same
     * context; the state work does not change the returned value.
     */
    public static boolean hardwareSupportsBle(Context context) {
        try {
            int zero = 2 % 2;
            // The static field holding the state is fetched under a fixed key; it is resolved by
            // name only when the lookup yields null.
            Object stateField = ReflectionCache.lookup(86474412);
            if (stateField == null) {
                int index = View.getDefaultSize(0, 0) + 961;
                int size = (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 19;
                char tag = (char) (-1 - ExpandableListView.getPackedPositionChild(0L));
                // With decodeOffset at 2 this key is 0, and the same byte is reused as value and
                // length key for decodeFieldName.
                byte startKey = (byte) (decodeOffset - 2);
                byte valueKey = (byte) startKey;
                Object[] nameHolder = new Object[1];
                decodeFieldName(startKey, valueKey, (byte) valueKey, nameHolder);
                // The resolved member is treated as a Field below, so resolve must yield a
                // java.lang.reflect.Field for this name.
                stateField = ReflectionCache.resolve(index, size, tag, 872400752, false, (String) nameHolder[0], null);
            }
            // get(null) reads a static field; a null result means no state has been stored yet,
            // which sends control to the reflective fallback.
            Object[] saved = (Object[]) ((Field) stateField).get(null);
            long timestamp;
            Object[] state;
            resolved: {
                if (saved != null) {
                    // Counter step; cursor stays within 0..127 because cursorAlt is non-negative.
                    int step = cursorAlt + 31;
                    cursor = step % 128;
                    int parity = step % 2;
                    // The state's time lives in a one-element long[] in slot 0, and a second slot
                    // holds an int[] seed.
                    long savedTime = ((long[]) saved[0])[0];
                    timestamp = ((Long) ((Method) MethodTable.methods[0]).invoke(null)).longValue();
                    // The saved state is reused only while its time is strictly ahead of the clock
                    // value; equal or earlier times fall through to the fallback.
                    if (savedTime > timestamp) {
                        // A new array is built rather than editing the saved one, so the object
                        // still held by the field is left untouched until the set below.
                        state = new Object[2];
                        long[] times = (long[]) (state[0] = new long[1]);
                        state[1] = new int[1];
                        long copied = ((long[]) saved[0])[0];
                        times[0] = copied;
                        // The low 32 bits of the wall-clock millis feed the seed, so two calls in
                        // the same millisecond give the same seed.
                        int now = (int) System.currentTimeMillis();
                        // The constant mix of AND/OR terms is applied to the current time before
                        // shifting; all arithmetic wraps in 32-bit int.
                        int mixed = 579149272 + (~(0xde6d85f1 | now) | ~(0x3d9fffff | now)) * 69
                                + (~(now | 0x359a7e9f) | (~(0xd6680491 | now) | 0x8058160)) * -69 - 1882710456;
                        // These three lines apply one round of the 13/17/5 xorshift: left 13,
                        // unsigned right 17, left 5, each XORed back in; for example, input 1
                        // gives 8193 after the first step.
                        int shifted = mixed << 13 ^ mixed;
                        int folded = shifted ^ shifted >>> 17;
                        ((int[]) state[1])[0] = folded ^ folded << 5;
                        // Skips the fallback while keeping the copied time as the base for the
                        // update below.
                        break resolved;
                    }
                }
                // Reached when no state is stored or its time has run out; it builds a fresh state
                // via a reflected static int-to-Object[] method.
                int step = cursorAlt + 29;
                cursor = step % 128;
                int parity = step % 2;
                try {
                    // The single int argument passed to the reflected factory method; each public
                    // method passes its own constant.
                    Object[] args = {698278707};
                    int[] layout = {};
                    Object[] classHolder = new Object[1];
                    // The class name comes from decryptClassName with reversal on; its empty
                    // layout and mask are passed as they stand.
                    decryptClassName(true, "", layout, classHolder);
                    // The name is interned before Class.forName; lookup failures surface as the
                    // thrown Throwable and are unwrapped below.
                    Class<?> helperClass = Class.forName(((String) classHolder[0]).intern());
                    byte[] table = decodeTableC;
                    byte key = table[26];
                    byte valueKey = (byte) table[5];
                    Object[] methodHolder = new Object[1];
                    // The method name is built from table bytes: the negated entry 26 is the start
                    // key, entry 5 the value key, and entry 26 the length key.
                    decodeMethodName((byte) -key, valueKey, (byte) key, methodHolder);
                    // getMethod only finds public methods taking a single int, and the result must
                    // be an Object[] whose slot 0 is a long[].
                    state = (Object[]) helperClass.getMethod((String) methodHolder[0], int.class).invoke(null, args);
                } catch (Throwable failure) {
                    // An InvocationTargetException carries the factory's own exception as its
                    // cause, so the cause is thrown to show the real failure.
                    Throwable cause = failure.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw failure;
                }
                // On the fallback path the base time is the one the new state already carries, not
                // the clock value.
                timestamp = ((long[]) state[0])[0];
            }
            // A later call takes the copy branch only while its clock value is below this sum.
            long updated = timestamp + 4897L;
            ((long[]) state[0])[0] = updated;
            // The field is looked up again rather than reused, so writing works even though the
            // read path above may have resolved it through a different branch.
            Object storedField = ReflectionCache.lookup(86474412);
            if (storedField == null) {
                int index = TextUtils.getOffsetBefore("", 0) + 961;
                int size = (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 19;
                char tag = (char) (android.os.Process.myTid() >> 22);
                byte startKey = (byte) (decodeOffset - 2);
                byte valueKey = (byte) startKey;
                Object[] nameHolder = new Object[1];
                decodeFieldName(startKey, valueKey, (byte) valueKey, nameHolder);
                storedField = ReflectionCache.resolve(index, size, tag, 872400752, false, (String) nameHolder[0], null);
            }
            ((Field) storedField).set(null, state);
            // The delegate's result is returned directly; the state refresh only affects what
            // later calls see.
            return BleSupportHelper.hardwareSupportsBle(context);
        } catch (Throwable undeclared) {
            // rethrow lets checked exceptions from the reflective calls escape a method that
            // declares none.
            throw rethrow(undeclared);
        }
    }

    /**
     * Same refresh-then-delegate flow as hardwareSupportsBle, but the fallback builds the class
     * name with decodeMethodName instead of decryptClassName, and the time advance is 4978.
     */
    public static boolean supportsBle(Context context) {
        try {
            int zero = 2 % 2;
            int entryStep = cursorAlt + 35;
            cursor = entryStep % 128;
            int entryParity = entryStep % 2;
            Object stateField = ReflectionCache.lookup(86474412);
            if (stateField == null) {
                int index = MotionEvent.axisFromString("") + 962;
                int size = View.combineMeasuredStates(0, 0) + 19;
                char tag = (char) ExpandableListView.getPackedPositionGroup(0L);
                byte startKey = (byte) (decodeOffset - 2);
                byte valueKey = (byte) startKey;
                Object[] nameHolder = new Object[1];
                decodeFieldName(startKey, valueKey, (byte) valueKey, nameHolder);
                stateField = ReflectionCache.resolve(index, size, tag, 872400752, false, (String) nameHolder[0], null);
            }
            Object[] saved = (Object[]) ((Field) stateField).get(null);
            long timestamp;
            Object[] state;
            resolved: {
                if (saved != null) {
                    long savedTime = ((long[]) saved[0])[0];
                    timestamp = ((Long) ((Method) MethodTable.methods[0]).invoke(null)).longValue();
                    if (savedTime > timestamp) {
                        state = new Object[2];
                        long[] times = (long[]) (state[0] = new long[1]);
                        state[1] = new int[1];
                        long copied = ((long[]) saved[0])[0];
                        times[0] = copied;
                        int now = (int) System.currentTimeMillis();
                        // Both now and its complement feed the mixing expression; the result then
                        // goes through the same xorshift round.
                        int inverted = ~now;
                        int mixed = -200108849 + (~(0xdd738638 | inverted) | ~(0xc359ffb9 | now)) * 210
                                + (~(now | 0xfdf7867e) | ~(inverted | 0xe3ddffff)) * 210 - 1049445519;
                        int shifted = mixed << 13 ^ mixed;
                        int folded = shifted ^ shifted >>> 17;
                        ((int[]) state[1])[0] = folded ^ folded << 5;
                        int step = cursorAlt + 23;
                        cursor = step % 128;
                        int parity = step % 2;
                        break resolved;
                    }
                }
                int step = cursorAlt + 43;
                cursor = step % 128;
                int parity = step % 2;
                try {
                    Object[] args = {-1049445519};
                    byte[] table = decodeTableC;
                    // Three table entries form the class-name keys: negated entry 26 as start,
                    // negated entry 20 as value, entry 5 as length.
                    byte startKey = (byte) -table[26];
                    byte valueKey = (byte) -table[20];
                    byte lengthKey = (byte) table[5];
                    Object[] classHolder = new Object[1];
                    decodeMethodName(startKey, valueKey, lengthKey, classHolder);
                    // Unlike the other methods, this name is not interned before the Class.forName
                    // call.
                    Class<?> helperClass = Class.forName((String) classHolder[0]);
                    // The method-name keys are table entry 10 plus one for the start, entry 9 for
                    // the value, and entry 26 for the length.
                    byte methodStart = (byte) (table[10] + 1);
                    byte methodValue = (byte) table[9];
                    byte methodLength = (byte) table[26];
                    Object[] methodHolder = new Object[1];
                    decodeMethodName(methodStart, methodValue, methodLength, methodHolder);
                    state = (Object[]) helperClass.getMethod((String) methodHolder[0], int.class).invoke(null, args);
                } catch (Throwable failure) {
                    Throwable cause = failure.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw failure;
                }
                timestamp = ((long[]) state[0])[0];
            }
            // The fixed advance applied to whichever base time was chosen above before the state
            // is stored.
            long updated = timestamp + 4978L;
            ((long[]) state[0])[0] = updated;
            Object storedField = ReflectionCache.lookup(86474412);
            if (storedField == null) {
                int index = (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 961;
                int size = 19 - View.MeasureSpec.getSize(0);
                char tag = (char) TextUtils.getOffsetBefore("", 0);
                byte startKey = (byte) (decodeOffset - 2);
                byte valueKey = (byte) startKey;
                Object[] nameHolder = new Object[1];
                decodeFieldName(startKey, valueKey, (byte) valueKey, nameHolder);
                storedField = ReflectionCache.resolve(index, size, tag, 872400752, false, (String) nameHolder[0], null);
            }
            ((Field) storedField).set(null, state);
            // Returned as is from the delegate.
            return BleSupportHelper.supportsBle(context);
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    // Builds a string from the character table as described by layout and stores it in out[0].
    private static void decryptClassName(boolean reverse, String mask, int[] layout, Object[] out) {
        // Builds its result in stages, each optional except the slice: map each charTable char
        // through a reflected method, slice layout[1] chars from layout[0], chain-transform them
        // under the mask, rotate left by layout[3], optionally reverse, then subtract layout[2]
        // from every char.
        try {
            int zero = 2 % 2;
            int entryStep = stateA + 103;
            stateB = entryStep % 128;
            int entryParity = entryStep % 2;
            // A null mask skips the masked chaining stage entirely; otherwise its bytes select,
            // per position, which of two reflected transforms is applied.
            byte[] maskBytes = (byte[]) (mask != null ? mask.getBytes("") : mask);
            // Shared cursor for the mask and reverse loops; its index field is the loop position
            // and is also handed to a reflected method.
            StreamCipherState walker = new StreamCipherState();
            // Layout order is offset, length, shift, rotation; all four slots are read, so the
            // array needs at least four entries.
            int offset = layout[0];
            int length = layout[1];
            int shift = layout[2];
            int rotation = layout[3];
            // A null charTable skips the per-char mapping, and the slice below then reads the
            // table as it stands.
            char[] table = charTable;
            Throwable failure;
            decode: {
                if (table != null) {
                    int tableLength = table.length;
                    char[] decoded = new char[tableLength];
                    for (int i = 0; i < tableLength; i++) {
                        int loopStep = stateB + 115;
                        stateA = loopStep % 128;
                        int loopParity = loopStep % 2;
                        char source = table[i];
                        char charValue;
                        try {
                            // Each source char is boxed as an int and mapped by a reflected static
                            // int-to-Character method, found by key or resolved with a
                            // decodeSymbol name.
                            Object[] args = {(int) source};
                            Object method = ReflectionCache.lookup(-32255198);
                            if (method == null) {
                                long uptimeMillis = SystemClock.uptimeMillis();
                                int index = 799 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1);
                                int size = (ViewConfiguration.getJumpTapTimeout() >> 16) + 26;
                                char tag = (char) (TextUtils.getCapsMode("", 0, 0) + 52039);
                                byte valueKey = (byte) 2;
                                byte lengthKey = (byte) (valueKey - 2);
                                method = ReflectionCache.resolve(index, size, tag, -926192898, false,
                                        decodeSymbol(valueKey, lengthKey, (byte) lengthKey), new Class[]{int.class});
                            }
                            charValue = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            // Any failure in the mapping exits the labelled block and is rethrown
                            // after cause unwrapping at the end.
                            failure = thrown;
                            break decode;
                        }
                        decoded[i] = charValue;
                    }
                    table = decoded;
                }
                // System.arraycopy throws if offset plus length runs past the mapped table, or if
                // length is negative.
                char[] chars = new char[length];
                System.arraycopy(table, offset, chars, 0, length);
                if (maskBytes != null) {
                    int maskStep = stateA + 19;
                    stateB = maskStep % 128;
                    char[] mixed;
                    int start;
                    // The counter parity chooses whether the masked stage starts at position 0 or
                    // 1; with start 1, position 0 of the result keeps its default char.
                    if (maskStep % 2 == 0) {
                        mixed = new char[length];
                        start = 1;
                    } else {
                        mixed = new char[length];
                        start = 0;
                    }
                    walker.index = start;
                    // Each transform takes the current char and the previously produced char,
                    // which starts as '\0', so output at each position depends on all earlier
                    // output.
                    char previous = '\0';
                    while (walker.index < length) {
                        int charStep = stateA + 79;
                        stateB = charStep % 128;
                        // A mask byte of exactly 1 selects the first transform, and any other
                        // value selects the second; the two parity arms test the same condition.
                        if (charStep % 2 == 0 ? maskBytes[walker.index] == 1 : maskBytes[walker.index] == 1) {
                            int target = walker.index;
                            char current = chars[walker.index];
                            char charValue;
                            try {
                                Object[] args = new Object[2];
                                args[1] = (int) previous;
                                args[0] = (int) current;
                                Object method = ReflectionCache.lookup(1030998105);
                                if (method == null) {
                                    int index = TextUtils.indexOf("", '0', 0, 0) + 597;
                                    int size = (ViewConfiguration.getEdgeSlop() >> 16) + 18;
                                    char tag = (char) (ViewConfiguration.getEdgeSlop() >> 16);
                                    byte valueKey = (byte) 0;
                                    byte lengthKey = (byte) valueKey;
                                    method = ReflectionCache.resolve(index, size, tag, 195785093, false,
                                            decodeSymbol(valueKey, lengthKey, (byte) lengthKey),
                                            new Class[]{int.class, int.class});
                                }
                                charValue = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                failure = thrown;
                                break decode;
                            }
                            mixed[target] = charValue;
                        } else {
                            int target = walker.index;
                            char current = chars[walker.index];
                            char charValue;
                            try {
                                Object[] args = new Object[2];
                                args[1] = (int) previous;
                                args[0] = (int) current;
                                Object method = ReflectionCache.lookup(-1809886381);
                                if (method == null) {
                                    method = ReflectionCache.resolve(View.MeasureSpec.getMode(0) + 1446,
                                            ExpandableListView.getPackedPositionGroup(0L) + 33,
                                            (char) (2755 - (android.os.Process.myTid() >> 22)), -1563956593, false, "",
                                            new Class[]{int.class, int.class});
                                }
                                charValue = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                failure = thrown;
                                break decode;
                            }
                            mixed[target] = charValue;
                        }
                        // The freshly written output char becomes the chaining input for the next
                        // position.
                        previous = mixed[walker.index];
                        // The loop has no increment of its own, so it ends only if this reflected
                        // call, which receives the walker twice, advances walker.index.
                        try {
                            Object[] args = new Object[2];
                            args[1] = walker;
                            args[0] = walker;
                            Object method = ReflectionCache.lookup(1057215793);
                            if (method == null) {
                                int index = 1281 - android.os.Process.getGidForName("");
                                int size = 20 - (ViewConfiguration.getJumpTapTimeout() >> 16);
                                char tag = (char) ((ViewConfiguration.getJumpTapTimeout() >> 16) + 46423);
                                byte valueKey = (byte) (decodeMask & 0x1f);
                                byte lengthKey = (byte) (valueKey - 5);
                                method = ReflectionCache.resolve(index, size, tag, 165375213, false,
                                        decodeSymbol(valueKey, lengthKey, (byte) lengthKey),
                                        new Class[]{Object.class, Object.class});
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break decode;
                        }
                    }
                    int endStep = stateB + 41;
                    stateA = endStep % 128;
                    int endParity = endStep % 2;
                    // From here on the chained result replaces the plain slice.
                    chars = mixed;
                }
                // Rotation is applied only for positive values; zero or negative leaves the chars
                // in place.
                if (rotation > 0) {
                    int rotateStep = stateA + 61;
                    stateB = rotateStep % 128;
                    if (rotateStep % 2 == 0) {
                        char[] copy = new char[length];
                        System.arraycopy(chars, 1, copy, 1, length);
                        System.arraycopy(copy, 0, chars, length >>> rotation, rotation);
                        System.arraycopy(copy, rotation, chars, 1, length << rotation);
                    } else {
                        // Rotates left by rotation places: with length 5 and rotation 2, "abcde"
                        // becomes "cdeab" since copy[2..5) goes to the front and copy[0..2) to the
                        // end.
                        char[] copy = new char[length];
                        System.arraycopy(chars, 0, copy, 0, length);
                        int split = length - rotation;
                        System.arraycopy(copy, 0, chars, split, rotation);
                        System.arraycopy(copy, rotation, chars, 0, split);
                    }
                }
                // Reverses the buffer: with length 3, "abc" becomes "cba" as position i takes
                // chars[length - i - 1].
                if (reverse) {
                    char[] reversed = new char[length];
                    walker.index = 0;
                    while (walker.index < length) {
                        int reverseStep = stateA + 97;
                        stateB = reverseStep % 128;
                        int reverseParity = reverseStep % 2;
                        reversed[walker.index] = chars[length - walker.index - 1];
                        walker.index++;
                    }
                    chars = reversed;
                }
                // Subtracts the shift from every char with wraparound in char range; for example,
                // a shift of 3 turns code 100 into 97.
                if (shift > 0) {
                    int next = 0;
                    while (true) {
                        walker.index = next;
                        if (walker.index >= length) {
                            break;
                        }
                        chars[walker.index] = (char) (chars[walker.index] - layout[2]);
                        next = walker.index + 1;
                    }
                }
                // The result is delivered through out[0] rather than returned.
                out[0] = new String(chars);
                return;
            }
            // Reached only through a break from a failed reflective call; the underlying cause is
            // preferred over the reflection wrapper.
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
     * Refreshes the shared state like the other checks, then returns
     * BleSupportHelper.isBleEnabled; the counter parity picks which of two lookup blocks reads the
     * field.
     */
    public static boolean isBleEnabled(Context context) {
        try {
            int zero = 2 % 2;
            int entryStep = cursorAlt + 37;
            cursor = entryStep % 128;
            long timestamp;
            Object[] state;
            resolved: {
                stale: {
                    Object[] saved;
                    if (entryStep % 2 != 0) {
                        Object stateField = ReflectionCache.lookup(86474412);
                        if (stateField == null) {
                            int index = (ViewConfiguration.getFadingEdgeLength() >> 16) + 961;
                            float minVolume = AudioTrack.getMinVolume();
                            int size = 19 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
                            long uptimeMillis = SystemClock.uptimeMillis();
                            char tag = (char) (1 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1));
                            byte startKey = (byte) (decodeOffset - 2);
                            byte valueKey = (byte) startKey;
                            Object[] nameHolder = new Object[1];
                            decodeFieldName(startKey, valueKey, (byte) valueKey, nameHolder);
                            stateField = ReflectionCache.resolve(index, size, tag, 872400752, false, (String) nameHolder[0], null);
                        }
                        saved = (Object[]) ((Field) stateField).get(null);
                        int division = 36 / 0;
                        if (saved == null) {
                            break stale;
                        }
                    } else {
                        Object stateField = ReflectionCache.lookup(86474412);
                        if (stateField == null) {
                            int index = 961 - KeyEvent.normalizeMetaState(0);
                            int size = (ViewConfiguration.getWindowTouchSlop() >> 8) + 19;
                            char tag = (char) (ViewConfiguration.getKeyRepeatTimeout() >> 16);
                            byte startKey = (byte) (decodeOffset - 2);
                            byte valueKey = (byte) startKey;
                            Object[] nameHolder = new Object[1];
                            decodeFieldName(startKey, valueKey, (byte) valueKey, nameHolder);
                            stateField = ReflectionCache.resolve(index, size, tag, 872400752, false, (String) nameHolder[0], null);
                        }
                        // On this path a null field value breaks to the fallback, which builds a
                        // new state.
                        saved = (Object[]) ((Field) stateField).get(null);
                        if (saved == null) {
                            break stale;
                        }
                    }
                    // Both lookup branches converge here when a saved state exists, comparing its
                    // time to the clock value.
                    long savedTime = ((long[]) saved[0])[0];
                    timestamp = ((Long) ((Method) MethodTable.methods[0]).invoke(null)).longValue();
                    if (savedTime > timestamp) {
                        state = new Object[2];
                        long[] times = (long[]) (state[0] = new long[1]);
                        state[1] = new int[1];
                        long copied = ((long[]) saved[0])[0];
                        times[0] = copied;
                        int now = (int) System.currentTimeMillis();
                        int masked = ~(0x2dbe95fd | now);
                        // The masked term is shared by two parts of the mix; the total then goes
                        // through the usual xorshift round.
                        int mixed = -1972296441 + (0x10416000 | masked) * -814 + (masked | (~(~now | 0xce8c1bef) | 0xc8c11ed)) * 407
                                + (~(now | 0x3173e410) | (~(0xd2416a02 | now) | 0xc8c11ed)) * 407 - 1320330198;
                        int shifted = mixed << 13 ^ mixed;
                        int folded = shifted ^ shifted >>> 17;
                        ((int[]) state[1])[0] = folded ^ folded << 5;
                        break resolved;
                    }
                }
                // The fallback steps both counters in turn: cursor from cursorAlt, then cursorAlt
                // from the new cursor.
                int step = cursorAlt + 37;
                int next = cursor = step % 128;
                int parity = step % 2;
                int nextStep = next + 113;
                cursorAlt = nextStep % 128;
                int nextParity = nextStep % 2;
                try {
                    Object[] args = {-1320330198};
                    int[] layout = {};
                    Object[] classHolder = new Object[1];
                    // The class name is built with reversal on, as in hardwareSupportsBle.
                    decryptClassName(true, "", layout, classHolder);
                    Class<?> helperClass = Class.forName(((String) classHolder[0]).intern());
                    byte[] table = decodeTableC;
                    // Method-name keys here are entry 10 plus one as start, with entry 26 used as
                    // both value and length key.
                    byte startKey = (byte) (table[10] + 1);
                    byte valueKey = (byte) table[26];
                    Object[] methodHolder = new Object[1];
                    decodeMethodName(startKey, valueKey, (byte) valueKey, methodHolder);
                    state = (Object[]) helperClass.getMethod((String) methodHolder[0], int.class).invoke(null, args);
                } catch (Throwable failure) {
                    Throwable cause = failure.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw failure;
                }
                timestamp = ((long[]) state[0])[0];
            }
            // A later call reuses this state only while its clock value is below this sum.
            long updated = timestamp + 5029L;
            ((long[]) state[0])[0] = updated;
            Object storedField = ReflectionCache.lookup(86474412);
            if (storedField == null) {
                int index = (ViewConfiguration.getWindowTouchSlop() >> 8) + 961;
                int size = TextUtils.getOffsetAfter("", 0) + 19;
                char tag = (char) TextUtils.getOffsetAfter("", 0);
                byte startKey = (byte) (decodeOffset - 2);
                byte valueKey = (byte) startKey;
                Object[] nameHolder = new Object[1];
                decodeFieldName(startKey, valueKey, (byte) valueKey, nameHolder);
                storedField = ReflectionCache.resolve(index, size, tag, 872400752, false, (String) nameHolder[0], null);
            }
            ((Field) storedField).set(null, state);
            // The boolean comes straight from the delegate.
            return BleSupportHelper.isBleEnabled(context);
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    public static boolean supportsGyro(Context context) {
        try {
            int zero = 2 % 2;
            int entryStep = cursorAlt + 13;
            cursor = entryStep % 128;
            if (entryStep % 2 != 0) {
                Object stateField = ReflectionCache.lookup(86474412);
                if (stateField == null) {
                    int index = 961 - Color.blue(0);
                    int size = (ViewConfiguration.getWindowTouchSlop() >> 8) + 19;
                    char tag = (char) View.getDefaultSize(0, 0);
                    byte startKey = (byte) (decodeOffset - 2);
                    byte valueKey = (byte) startKey;
                    Object[] nameHolder = new Object[1];
                    decodeFieldName(startKey, valueKey, (byte) valueKey, nameHolder);
                    stateField = ReflectionCache.resolve(index, size, tag, 872400752, false, (String) nameHolder[0], null);
                }
                Object[] saved = (Object[]) ((Field) stateField).get(null);
                ((Object) null).hashCode();
                throw null;
            }
            // Normal path: the field is located the same way as in the other methods, and the
            // refresh proceeds from here.
            Object stateField = ReflectionCache.lookup(86474412);
            if (stateField == null) {
                int index = (android.os.Process.myPid() >> 22) + 961;
                int size = TextUtils.indexOf("", '0', 0, 0) + 20;
                char tag = (char) (ViewConfiguration.getKeyRepeatDelay() >> 16);
                byte startKey = (byte) (decodeOffset - 2);
                byte valueKey = (byte) startKey;
                Object[] nameHolder = new Object[1];
                decodeFieldName(startKey, valueKey, (byte) valueKey, nameHolder);
                stateField = ReflectionCache.resolve(index, size, tag, 872400752, false, (String) nameHolder[0], null);
            }
            Object[] saved = (Object[]) ((Field) stateField).get(null);
            long timestamp;
            Object[] state;
            resolved: {
                if (saved != null) {
                    long savedTime = ((long[]) saved[0])[0];
                    timestamp = ((Long) ((Method) MethodTable.methods[0]).invoke(null)).longValue();
                    if (savedTime > timestamp) {
                        state = new Object[2];
                        long[] times = (long[]) (state[0] = new long[1]);
                        state[1] = new int[1];
                        long copied = ((long[]) saved[0])[0];
                        times[0] = copied;
                        int now = (int) System.currentTimeMillis();
                        // Mixes the current time and its complement with one mask before the
                        // xorshift round.
                        int mixed = -1997895565 + (~(now | 0x45271f93) | 0x1a0b5a7a) * 191
                                + (~(~now | 0x45271f93) | 0x1a084068) * 191 - 1319662908;
                        int shifted = mixed << 13 ^ mixed;
                        int folded = shifted ^ shifted >>> 17;
                        ((int[]) state[1])[0] = folded ^ folded << 5;
                        break resolved;
                    }
                }
                int step = cursorAlt + 97;
                cursor = step % 128;
                int parity = step % 2;
                try {
                    // The fallback factory argument; the class and method names use the same keys
                    // as hardwareSupportsBle.
                    Object[] args = {-1319662908};
                    int[] layout = {};
                    Object[] classHolder = new Object[1];
                    decryptClassName(true, "", layout, classHolder);
                    Class<?> helperClass = Class.forName(((String) classHolder[0]).intern());
                    byte[] table = decodeTableC;
                    byte key = table[26];
                    byte valueKey = (byte) table[5];
                    Object[] methodHolder = new Object[1];
                    decodeMethodName((byte) -key, valueKey, (byte) key, methodHolder);
                    state = (Object[]) helperClass.getMethod((String) methodHolder[0], int.class).invoke(null, args);
                } catch (Throwable failure) {
                    Throwable cause = failure.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw failure;
                }
                timestamp = ((long[]) state[0])[0];
            }
            // Fixed advance for this method before the state is written back.
            long updated = timestamp + 4973L;
            ((long[]) state[0])[0] = updated;
            Object storedField = ReflectionCache.lookup(86474412);
            if (storedField == null) {
                int index = TextUtils.indexOf("", "", 0) + 961;
                // Packed-position values from ExpandableListView supply the size and tag arguments
                // through their sign.
                long childPosition = ExpandableListView.getPackedPositionForChild(0, 0);
                int size = (childPosition < 0L ? -1 : childPosition == 0L ? 0 : 1) + 20;
                long childPositionForTag = ExpandableListView.getPackedPositionForChild(0, 0);
                char tag = (char) ((childPositionForTag < 0L ? -1 : childPositionForTag == 0L ? 0 : 1) + 1);
                byte startKey = (byte) (decodeOffset - 2);
                byte valueKey = (byte) startKey;
                Object[] nameHolder = new Object[1];
                decodeFieldName(startKey, valueKey, (byte) valueKey, nameHolder);
                storedField = ReflectionCache.resolve(index, size, tag, 872400752, false, (String) nameHolder[0], null);
            }
            ((Field) storedField).set(null, state);
            // Delegate result returned directly.
            return BleSupportHelper.supportsGyro(context);
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Same refresh pattern, but the saved-state check uses MethodTable.methods[1] or methods[0]
     * depending on counter parity, and its class name is built without reversal.
     */
    public static boolean hasBlePermission(Context context) {
        try {
            int zero = 2 % 2;
            int entryStep = cursorAlt + 71;
            cursor = entryStep % 128;
            int entryParity = entryStep % 2;
            Object stateField = ReflectionCache.lookup(86474412);
            if (stateField == null) {
                double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                int index = (convertQuartSecToDecDegrees > 0.0 ? 1 : convertQuartSecToDecDegrees == 0.0 ? 0 : -1) + 961;
                int size = View.MeasureSpec.getSize(0) + 19;
                char tag = (char) (ViewConfiguration.getTouchSlop() >> 8);
                byte startKey = (byte) (decodeOffset - 2);
                byte valueKey = (byte) startKey;
                Object[] nameHolder = new Object[1];
                decodeFieldName(startKey, valueKey, (byte) valueKey, nameHolder);
                stateField = ReflectionCache.resolve(index, size, tag, 872400752, false, (String) nameHolder[0], null);
            }
            Object[] saved = (Object[]) ((Field) stateField).get(null);
            long timestamp;
            Object[] state;
            resolved: {
                stale: {
                    if (saved != null) {
                        int step = cursorAlt + 85;
                        cursor = step % 128;
                        // The counter parity chooses which MethodTable entry gives the clock
                        // value; in both arms an equal or earlier saved time goes to the fallback.
                        if (step % 2 != 0) {
                            long savedTime = ((long[]) saved[0])[0];
                            timestamp = ((Long) ((Method) MethodTable.methods[1]).invoke(null)).longValue();
                            if (savedTime <= timestamp) {
                                break stale;
                            }
                        } else {
                            long savedTime = ((long[]) saved[0])[0];
                            timestamp = ((Long) ((Method) MethodTable.methods[0]).invoke(null)).longValue();
                            if (savedTime <= timestamp) {
                                break stale;
                            }
                        }
                        // Shared copy path for both parity arms; the time copied is always slot 0
                        // of the saved array.
                        state = new Object[2];
                        long[] times = (long[]) (state[0] = new long[1]);
                        state[1] = new int[1];
                        long copied = ((long[]) saved[0])[0];
                        times[0] = copied;
                        int now = (int) System.currentTimeMillis();
                        int mixed = (~(0xb8500946 | now) | 0x502d75ed) * 398 + 1693554753
                                + (~(~now | 0xb8500946) | 0x502d75ed) * 398 + 309744640;
                        int shifted = mixed << 13 ^ mixed;
                        int folded = shifted ^ shifted >>> 17;
                        ((int[]) state[1])[0] = folded ^ folded << 5;
                        // Steps cursorAlt from the updated cursor on the copy path only.
                        int exitStep = cursor + 75;
                        cursorAlt = exitStep % 128;
                        int exitParity = exitStep % 2;
                        break resolved;
                    }
                }
                int step = cursorAlt + 53;
                cursor = step % 128;
                int parity = step % 2;
                try {
                    Object[] args = {309744640};
                    int[] layout = {};
                    Object[] classHolder = new Object[1];
                    // reverse is false here, so the reversal stage of decryptClassName is skipped.
                    decryptClassName(false, "", layout, classHolder);
                    Class<?> helperClass = Class.forName(((String) classHolder[0]).intern());
                    byte[] table = decodeTableC;
                    byte startKey = (byte) (table[10] + 1);
                    // The value key is the negated table entry 25; start and length keys match the
                    // other decodeMethodName calls.
                    byte valueKey = (byte) -table[25];
                    byte lengthKey = (byte) table[26];
                    Object[] methodHolder = new Object[1];
                    decodeMethodName(startKey, valueKey, lengthKey, methodHolder);
                    state = (Object[]) helperClass.getMethod((String) methodHolder[0], int.class).invoke(null, args);
                } catch (Throwable failure) {
                    Throwable cause = failure.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw failure;
                }
                timestamp = ((long[]) state[0])[0];
            }
            // Fixed advance for this method before the write-back.
            long updated = timestamp + 4977L;
            ((long[]) state[0])[0] = updated;
            Object storedField = ReflectionCache.lookup(86474412);
            if (storedField == null) {
                int index = 961 - (ViewConfiguration.getTouchSlop() >> 8);
                int size = (ViewConfiguration.getPressedStateDuration() >> 16) + 19;
                char tag = (char) (ViewConfiguration.getMaximumFlingVelocity() >> 16);
                byte startKey = (byte) (decodeOffset - 2);
                byte valueKey = (byte) startKey;
                Object[] nameHolder = new Object[1];
                decodeFieldName(startKey, valueKey, (byte) valueKey, nameHolder);
                storedField = ReflectionCache.resolve(index, size, tag, 872400752, false, (String) nameHolder[0], null);
            }
            ((Field) storedField).set(null, state);
            // Returns the delegate's answer for the context.
            return BleSupportHelper.hasBlePermission(context);
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Refreshes the shared state, then fetches the adapter state int from BleSupportHelper and
     * returns it.
     */
    public static int getBleAdapterState(Context context) {
        try {
            int zero = 2 % 2;
            Object stateField = ReflectionCache.lookup(86474412);
            if (stateField == null) {
                float scrollFriction = ViewConfiguration.getScrollFriction();
                // The sign of the scroll friction and of the action-key timeout set the index and
                // size passed to resolve.
                int index = 962 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1);
                long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                int size = 20 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1);
                char tag = (char) (ViewConfiguration.getKeyRepeatTimeout() >> 16);
                byte startKey = (byte) (decodeOffset - 2);
                byte valueKey = (byte) startKey;
                Object[] nameHolder = new Object[1];
                decodeFieldName(startKey, valueKey, (byte) valueKey, nameHolder);
                stateField = ReflectionCache.resolve(index, size, tag, 872400752, false, (String) nameHolder[0], null);
            }
            Object[] saved = (Object[]) ((Field) stateField).get(null);
            long timestamp;
            Object[] state;
            resolved: {
                if (saved != null) {
                    int step = cursorAlt + 35;
                    cursor = step % 128;
                    int parity = step % 2;
                    long savedTime = ((long[]) saved[0])[0];
                    timestamp = ((Long) ((Method) MethodTable.methods[0]).invoke(null)).longValue();
                    if (savedTime > timestamp) {
                        state = new Object[2];
                        long[] times = (long[]) (state[0] = new long[1]);
                        state[1] = new int[1];
                        long copied = ((long[]) saved[0])[0];
                        times[0] = copied;
                        int now = (int) System.currentTimeMillis();
                        int inverted = ~now;
                        int masked = ~(now | 0x5defeffd);
                        // Complement and mask terms are combined with opposite-sign multipliers,
                        // then run through the xorshift round.
                        int mixed = -676514451 + (~(0xee91356e | inverted) | 0x1428a10 | masked) * -502
                                + (masked | ~(inverted | 0xefd3bf7e)) * 502 + 1535319923;
                        int shifted = mixed << 13 ^ mixed;
                        int folded = shifted ^ shifted >>> 17;
                        ((int[]) state[1])[0] = folded ^ folded << 5;
                        int exitStep = cursor + 85;
                        cursorAlt = exitStep % 128;
                        int exitParity = exitStep % 2;
                        break resolved;
                    }
                }
                // Unlike the other methods, this fallback does not step a counter before calling
                // the factory.
                try {
                    Object[] args = {1535319923};
                    int[] layout = {};
                    Object[] classHolder = new Object[1];
                    decryptClassName(false, "", layout, classHolder);
                    Class<?> helperClass = Class.forName(((String) classHolder[0]).intern());
                    byte[] table = decodeTableC;
                    byte key = table[26];
                    byte valueKey = (byte) table[5];
                    Object[] methodHolder = new Object[1];
                    decodeMethodName((byte) -key, valueKey, (byte) key, methodHolder);
                    state = (Object[]) helperClass.getMethod((String) methodHolder[0], int.class).invoke(null, args);
                } catch (Throwable failure) {
                    Throwable cause = failure.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw failure;
                }
                timestamp = ((long[]) state[0])[0];
            }
            // Fixed advance for this method before the write-back.
            long updated = timestamp + 4961L;
            ((long[]) state[0])[0] = updated;
            Object storedField = ReflectionCache.lookup(86474412);
            if (storedField == null) {
                int index = Gravity.getAbsoluteGravity(0, 0) + 961;
                float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                int size = (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 19;
                char tag = (char) (ViewConfiguration.getKeyRepeatDelay() >> 16);
                byte startKey = (byte) (decodeOffset - 2);
                byte valueKey = (byte) startKey;
                Object[] nameHolder = new Object[1];
                decodeFieldName(startKey, valueKey, (byte) valueKey, nameHolder);
                storedField = ReflectionCache.resolve(index, size, tag, 872400752, false, (String) nameHolder[0], null);
            }
            ((Field) storedField).set(null, state);
            // The delegate's result is kept in a local because a counter step follows before the
            // return.
            int bleAdapterState = BleSupportHelper.getBleAdapterState(context);
            int exitStep = cursorAlt + 57;
            cursor = exitStep % 128;
            if (exitStep % 2 != 0) {
                ((Object) null).hashCode();
                throw null;
            }
            // Returns the adapter state as given by the delegate.
            return bleAdapterState;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Same refresh pattern with the counters' roles swapped: cursorAlt is derived from cursor on
     * entry, and the permission string is only passed on to the delegate.
     */
    public static boolean hasPermission(Context context, String permission) {
        try {
            int zero = 2 % 2;
            int entryStep = cursor + 33;
            cursorAlt = entryStep % 128;
            int entryParity = entryStep % 2;
            Object stateField = ReflectionCache.lookup(86474412);
            if (stateField == null) {
                int index = (ViewConfiguration.getDoubleTapTimeout() >> 16) + 961;
                int size = TextUtils.lastIndexOf("", '0', 0) + 20;
                long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                char tag = (char) ((packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 1);
                byte startKey = (byte) (decodeOffset - 2);
                byte valueKey = (byte) startKey;
                Object[] nameHolder = new Object[1];
                decodeFieldName(startKey, valueKey, (byte) valueKey, nameHolder);
                stateField = ReflectionCache.resolve(index, size, tag, 872400752, false, (String) nameHolder[0], null);
            }
            Object[] saved = (Object[]) ((Field) stateField).get(null);
            long timestamp;
            Object[] state;
            resolved: {
                stale: {
                    if (saved != null) {
                        // The counter parity picks the clock source, as in hasBlePermission; equal
                        // or earlier saved times go to the fallback.
                        int step = cursor + 7;
                        cursorAlt = step % 128;
                        if (step % 2 == 0) {
                            long savedTime = ((long[]) saved[0])[1];
                            timestamp = ((Long) ((Method) MethodTable.methods[1]).invoke(null, new Object[1])).longValue();
                            if (savedTime <= timestamp) {
                                break stale;
                            }
                        } else {
                            long savedTime = ((long[]) saved[0])[0];
                            timestamp = ((Long) ((Method) MethodTable.methods[0]).invoke(null)).longValue();
                            if (savedTime <= timestamp) {
                                break stale;
                            }
                        }
                        state = new Object[2];
                        long[] times = (long[]) (state[0] = new long[1]);
                        state[1] = new int[1];
                        // Whichever arm was compared, the new state copies slot 0 of the saved
                        // time array.
                        long copied = ((long[]) saved[0])[0];
                        times[0] = copied;
                        int now = (int) System.currentTimeMillis();
                        // Masks the time and its complement with one constant, scales both by 521,
                        // then applies the xorshift round.
                        int mixed = ~(0xffffeb3b | now) * 521 - 619087176 + (~(~now | 0xffffeb3b) | 0x40216129) * 521
                                + 882341530;
                        int shifted = mixed << 13 ^ mixed;
                        int folded = shifted ^ shifted >>> 17;
                        ((int[]) state[1])[0] = folded ^ folded << 5;
                        int exitStep = cursorAlt + 117;
                        cursor = exitStep % 128;
                        int exitParity = exitStep % 2;
                        break resolved;
                    }
                }
                int step = cursor + 123;
                cursorAlt = step % 128;
                int parity = step % 2;
                try {
                    Object[] args = {882341530};
                    int[] layout = {};
                    Object[] classHolder = new Object[1];
                    decryptClassName(true, "", layout, classHolder);
                    Class<?> helperClass = Class.forName(((String) classHolder[0]).intern());
                    byte[] table = decodeTableC;
                    byte startKey = (byte) (table[10] + 1);
                    byte valueKey = (byte) -table[25];
                    byte lengthKey = (byte) table[26];
                    Object[] methodHolder = new Object[1];
                    decodeMethodName(startKey, valueKey, lengthKey, methodHolder);
                    state = (Object[]) helperClass.getMethod((String) methodHolder[0], int.class).invoke(null, args);
                } catch (Throwable failure) {
                    Throwable cause = failure.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw failure;
                }
                timestamp = ((long[]) state[0])[0];
            }
            // Fixed advance for this method before the write-back.
            long updated = timestamp + 4976L;
            ((long[]) state[0])[0] = updated;
            Object storedField = ReflectionCache.lookup(86474412);
            if (storedField == null) {
                int index = TextUtils.indexOf("", '0', 0) + 962;
                int size = 19 - View.MeasureSpec.getSize(0);
                char tag = (char) TextUtils.getCapsMode("", 0, 0);
                byte startKey = (byte) (decodeOffset - 2);
                byte valueKey = (byte) startKey;
                Object[] nameHolder = new Object[1];
                decodeFieldName(startKey, valueKey, (byte) valueKey, nameHolder);
                storedField = ReflectionCache.resolve(index, size, tag, 872400752, false, (String) nameHolder[0], null);
            }
            ((Field) storedField).set(null, state);
            // Passes the caller's permission string through unchanged and returns the delegate's
            // answer.
            return BleSupportHelper.hasPermission(context, permission);
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    // Builds a string from decodeTableB by accumulating byte deltas.
    private static String decodeSymbol(short valueKey, short lengthKey, int startKey) {
        // Writes lengthKey*2 + 1 bytes: the first is valueKey + 99, and each later one adds the
        // next table byte, starting at index 4 - startKey*2; for example, lengthKey 1 gives three
        // bytes.
        byte[] table = decodeTableB;
        int value = valueKey + 99;
        int index = 4 - startKey * 2;
        int last = lengthKey * 2;
        byte[] bytes = new byte[last + 1];
        int position;
        // With no table the first byte is shifted by last and the read index moves on by one.
        if (table == null) {
            value = last + value;
            index++;
            position = 0;
        } else {
            position = 0;
        }
        while (true) {
            bytes[position] = (byte) value;
            int next = position + 1;
            // Stops after writing position last, so the delta after the final byte is never read.
            if (position == last) {
                // The hibyte constructor sets each char's high byte to 0, so byte b becomes char b
                // & 0xff.
                return new String(bytes, 0);
            }
            value += table[index];
            index++;
            position = next;
        }
    }

    // Builds a string from decodeTable by accumulating byte deltas and stores it in out[0].
    private static void decodeFieldName(int startKey, int valueKey, short lengthKey, Object[] out) {
        // Writes 1 - lengthKey*2 bytes: the first is 97 - valueKey*2, and each next one adds the
        // table byte at index 4 - startKey*2 onward; for example, lengthKey -1 gives three bytes.
        int index = 4 - startKey * 2;
        int value = 97 - valueKey * 2;
        byte[] table = decodeTable;
        // lengthKey 0 gives length 1, so only the start value is written and no table byte is
        // read.
        int length = 1 - lengthKey * 2;
        byte[] bytes = new byte[length];
        int position;
        // With no table the start value also gets the start index added, and reading starts one
        // place later.
        if (table == null) {
            int nextIndex = index;
            nextIndex++;
            position = 0;
            value = index + value;
            index = nextIndex;
        } else {
            position = 0;
        }
        while (true) {
            bytes[position] = (byte) value;
            // The position check comes before the delta read, so exactly length - 1 table bytes
            // are consumed.
            if (++position == length) {
                out[0] = new String(bytes, 0);
                return;
            }
            byte delta = table[index];
            index++;
            value = delta + value;
        }
    }

    // Builds a string from decodeTableC by subtracting byte deltas and stores it in out[0].
    private static void decodeMethodName(int startKey, short valueKey, short lengthKey, Object[] out) {
        // Starts at valueKey + 97; each later byte subtracts the next table byte plus 2, reading
        // from index startKey + 5 onward.
        int value = valueKey + 97;
        byte[] table = decodeTableC;
        // Length is 55 - lengthKey*54: lengthKey 1 gives one byte, and lengthKey 0 gives 55.
        int length = 55 - lengthKey * 54;
        int index = startKey + 4;
        byte[] bytes = new byte[length];
        int position;
        // With no table the start value also drops by startKey + 6, that is the start index plus
        // 2.
        if (table == null) {
            position = 0;
            value = value + -index - 2;
        } else {
            position = 0;
        }
        while (true) {
            // The index moves before each write, so the first delta comes from startKey + 5 rather
            // than startKey + 4.
            index++;
            bytes[position] = (byte) value;
            if (++position == length) {
                out[0] = new String(bytes, 0);
                return;
            }
            // For example, a value of 120 with a table byte of 3 gives 120 - 3 - 2 = 115 as the
            // next byte.
            value = value + -table[index] - 2;
        }
    }

    /**
     * Called last in the static initializer; leaving decodeOffset at 2 makes the field-name start
     * key 0.
     */
    static void initDecodeTable() {
        decodeTable = new byte[]{};
        decodeOffset = 2;
    }

    /**
     * Sets the table used by decodeMethodName and by the key bytes read in the public methods.
     */
    static void initDecodeTableC() {
        decodeTableC = new byte[]{};
        decodeSeed = 93;
    }

    /**
     * Must follow the zeroing of decodeMask in the static block so that 229 is the value
     * decryptClassName masks.
     */
    static void initDecodeTableB() {
        decodeTableB = new byte[]{};
        decodeMask = 229;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable propagates as is; the
        // RuntimeException return type lets callers write "throw rethrow(x)".
        throw (T) thrown;
    }
}
