/*
 * Builds and throws the card error carrying a short code, but first advances a shared counter pair
 * kept in a static field reached by reflection. enforce reads that field. If its stored long
 * exceeds the value returned by the first MethodTable entry, enforce builds a new pair from the
 * stored long and a time-seeded xorshift value; otherwise it gets a pair from a static method
 * found by reflection. It then adds a fixed step to the pair's long, writes the pair back and
 * throws. Every exception leaves through sneakyThrow, so callers see it unchecked.
 */
package app.security;

import android.graphics.Color;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import app.crypto2.SessionToken;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class CardGuard extends SessionToken {
    /**
     * The constructor is private, so enforce creates every instance; the short code is passed to
     * SessionToken unchanged.
     */
    private CardGuard(short code) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        super(code);
    }

    /**
     * Filled by initStatics; decodeTableString reads its bytes as deltas.
     */
    private static byte[] stringTable = null;
    private static int stringIndex = 0;

    private static final byte[] stringData;
    private static final int stringLength;

    static {
        // initStatics runs before stringData is assigned, so stringTable is in place before any
        // decode call.
        initStatics();
        stringData = new byte[]{};
        stringLength = 146;
    }

    /**
     * Never returns normally. Every path ends by throwing, either the new CardGuard or whatever
     * failed during the counter step, so code placed after a call to enforce does not run.
     */
    public static void enforce(short consequence) {
        try {
            // A null lookup means the Field is not cached yet; the block below resolves it from a
            // computed triple and a decoded name.
            Object cachedField = com.guard.runtime.reflect.ReflectionCache.lookup(86474412);
            if (cachedField == null) {
                // Color.rgb(0,0,0) is 0xFF000000, which is -16777216 as an int, so offset becomes
                // 961; with alpha(0) giving 0, length is 19, and key is 0 for packed position 0.
                // The store lookup below produces the same 961, 19 and 0.
                int offset = Color.rgb(0, 0, 0) + 16778177;
                int length = Color.alpha(0) + 19;
                char key = (char) ExpandableListView.getPackedPositionType(0L);
                byte first = (byte) 0;
                byte second = (byte) first;
                Object[] result = new Object[1];
                decodeString(first, second, (byte) second, result);
                cachedField = com.guard.runtime.reflect.ReflectionCache.resolve(offset, length, key, 872400752, false, (String) result[0], null);
            }
            // The field value is either null or an Object[] whose slot 0 holds a long[1], as read
            // on the next lines.
            Object[] state = (Object[]) ((Field) cachedField).get(null);
            long timestamp;
            Object[] counter;
            resolved: {
                if (state != null) {
                    long stored = ((long[]) state[0])[0];
                    timestamp = ((Long) ((Method) com.guard.runtime.reflect.MethodTable.methods[0]).invoke(null)).longValue();
                    // Reuse path: it runs only when the stored long is strictly greater than the
                    // reference value; equal or smaller values, like a null state, fall through to
                    // the reflective fetch.
                    if (stored > timestamp) {
                        counter = new Object[2];
                        long[] clock = (long[]) (counter[0] = new long[1]);
                        counter[1] = new int[1];
                        long storedTime = ((long[]) state[0])[0];
                        ((long[]) clock)[0] = storedTime;
                        int time = (int) System.currentTimeMillis();
                        int inverted = ~time;
                        int masked = ~(time | 0x12ab140a);
                        // Combines the current millisecond time through masks and multipliers into
                        // one int that seeds the xorshift below.
                        int mixed = -424084523 + (~(0xff7cfbfd | inverted) | ~(0x4c876603 | time)) * 520
                                + (~(0xb37899fc | inverted) | masked) * -1040 + (masked | (~(inverted | 0xed54ebf5) | 0x4c046201)) * 520
                                + 1110353139;
                        // xorshift step
                        int shifted = mixed << 13 ^ mixed;
                        int folded = shifted ^ shifted >>> 17;
                        ((int[]) counter[1])[0] = folded ^ folded << 5;
                        break resolved;
                    }
                }
                // Fallback: the class and method names are decoded from stringTable, then a static
                // method taking one int is invoked, and its Object[] result becomes the counter
                // pair.
                try {
                    Object[] args = {1110353139};
                    byte[] table = stringTable;
                    byte first = table[24];
                    byte second = (byte) table[22];
                    Object[] className = new Object[1];
                    decodeTableString((byte) first, second, (byte) first, className);
                    Class<?> type = Class.forName((String) className[0]);
                    byte third = table[22];
                    byte fourth = (byte) table[24];
                    Object[] methodName = new Object[1];
                    decodeTableString((byte) third, fourth, (byte) third, methodName);
                    counter = (Object[]) type.getMethod((String) methodName[0], int.class).invoke(null, args);
                } catch (Throwable e) {
                    // Reflection wraps failures in InvocationTargetException, so the cause is
                    // rethrown where one exists and the outer exception only otherwise.
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // On this path the timestamp comes from the fetched pair rather than from the
                // MethodTable call.
                timestamp = ((long[]) counter[0])[0];
            }
            // A fixed step of 4959 is added, so a timestamp of 1000 is stored as 5959.
            long updated = timestamp + 4959L;
            ((long[]) counter[0])[0] = updated;
            Object storeField = com.guard.runtime.reflect.ReflectionCache.lookup(86474412);
            // Resolved again only if still uncached; offset is 961 for any scroll delay below
            // 65536, and key is 0 because the packed position of group 0 is 0.
            if (storeField == null) {
                int offset = Color.alpha(0) + 961;
                int length = 19 - (ViewConfiguration.getScrollDefaultDelay() >> 16);
                long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
                char key = (char) (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1);
                byte first = (byte) 0;
                byte second = (byte) first;
                Object[] result = new Object[1];
                decodeString(first, second, (byte) second, result);
                storeField = com.guard.runtime.reflect.ReflectionCache.resolve(offset, length, key, 872400752, false, (String) result[0], null);
            }
            ((Field) storeField).set(null, counter);
            throw new CardGuard(consequence);
        } catch (Throwable thrown) {
            // Also catches the CardGuard thrown just above; sneakyThrow rethrows it as is, without
            // wrapping.
            throw sneakyThrow(thrown);
        }
    }

    // Decodes an obfuscated string from stringData.
    private static void decodeString(int start, short offset, byte count, Object[] out) {
        // count sets the output length as 1 - count*3, so count 0 gives one byte and count -1
        // gives four; each later byte is the previous value minus the next data byte.
        int value = 97 - start * 3;
        int length = 1 - count * 3;
        byte[] data = stringData;
        int index = 3 - offset * 2;
        byte[] chars = new byte[length];
        int position;
        if (data == null) {
            position = 0;
            value = index + -length;
        } else {
            position = 0;
        }
        while (true) {
            int next = position + 1;
            chars[position] = (byte) value;
            if (next == length) {
                // The hibyte constructor builds each char from the byte with a high byte of 0, so
                // every char lies in 0 to 255.
                out[0] = new String(chars, 0);
                return;
            }
            index++;
            byte delta = data[index];
            position = next;
            value += -delta;
        }
    }

    static void initStatics() {
        // Both fields are reassigned each time this runs, so calling it again resets the table.
        stringTable = new byte[]{};
        stringIndex = 115;
    }

    // Decodes an obfuscated string from stringTable.
    private static void decodeTableString(short start, byte offset, int base, Object[] out) {
        byte[] data = stringTable;
        // The output length is 44 - start*43: start 1 gives one byte and start 0 gives 44. Each
        // later value is the previous one minus the next data byte and minus 6.
        int scaled = start * 43;
        int value = 99 - base;
        int index = 46 - offset * 43;
        byte[] chars = new byte[44 - scaled];
        int last = 43 - scaled;
        int position;
        if (data == null) {
            position = 0;
            value = value + -last - 6;
        } else {
            position = 0;
        }
        while (true) {
            chars[position] = (byte) value;
            index++;
            if (position == last) {
                out[0] = new String(chars, 0);
                return;
            }
            byte delta = data[index];
            position++;
            value = value + -delta - 6;
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
