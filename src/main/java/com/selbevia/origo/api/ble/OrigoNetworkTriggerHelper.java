/*
 * Wraps the platform network checks of the mobile keys SDK's NetworkTriggerHelper, and before each
 * delegated call refreshes a shared state array kept in a static field that is found by
 * reflection. Each public method reads that array and compares its stored time with a clock value
 * from MethodTable. It then either builds a new array that keeps the stored time and a freshly
 * mixed seed, or asks a reflectively loaded static method for a new array. It advances the array's
 * time and writes it back before calling the SDK. The private decoders rebuild the class, method
 * and field names needed for these lookups from the static tables filled by the static
 * initializer.
 */
package com.selbevia.origo.api.ble;

import com.guard.runtime.StreamCipherState;
import com.guard.runtime.reflect.MethodTable;
import com.guard.runtime.reflect.ReflectionCache;
import android.content.Context;
import android.graphics.Color;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.assaabloy.mobilekeys.api.ble.NetworkTriggerHelper;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * Comprises a number of helper methods for accessing network status.
 */
public class OrigoNetworkTriggerHelper {
    /**
     * Table read by decodeFieldName as a run of deltas, one per output character after the first;
     * it is filled only by initFieldNameData.
     */
    private static byte[] fieldNameData = null;
    /**
     * Assigned together with fieldNameData in initFieldNameData.
     */
    private static int fieldNameKey = 0;
    /**
     * Table read by decodeMethodName, whose running value is lowered by each successive entry.
     */
    private static byte[] methodNameData = null;
    /**
     * Read by decodeReflectName and also indexed directly by both public methods, which take the
     * decoder's argument bytes from fixed positions in it.
     */
    private static byte[] reflectNameData = null;
    /**
     * Each key is assigned in the init method of its table, at the same time as the table.
     */
    private static int reflectNameKey = 0;
    private static int methodNameKey = 0;
    /**
     * Written by decodeClassName; every assignment is reduced modulo 128 from a non-negative sum,
     * so both stay in 0..127.
     */
    private static int decodeCounter;
    private static int decodeParity;
    /**
     * Written by the two public methods under the same modulo 128 rule as the decode counters.
     */
    private static int stateCounter;
    private static int stateParity;
    /**
     * Source characters for decodeClassName, which reads the slice from offset to offset + length
     * - 1.
     */
    private static char[] charTable;
    /**
     * Passed unchanged as the third argument of the per-character mixing call in decodeClassName.
     */
    private static long seed;

    static {
        initMethodNameData();
        decodeCounter = 0;
        decodeParity = 1;
        initReflectNameData();
        initFieldNameData();
        stateCounter = 0;
        stateParity = 1;
        charTable = new char[]{};
        seed = 5435251357721263838L;
    }

    /**
     * Only static members are used, so instances are not created.
     */
    private OrigoNetworkTriggerHelper() {
    }

    /**
     * Refreshes the shared state array and then returns the SDK's answer unchanged; any Throwable,
     * checked or not, leaves through rethrow.
     */
    public static boolean isNetworkAvailable(Context context) {
        try {
            int i = 2 % 2;
            // A null result means the field has not been resolved yet, so the arguments for
            // ReflectionCache.resolve are built and the field name is decoded first.
            Object stateField = ReflectionCache.lookup(86474412);
            if (stateField == null) {
                int offset = 961 - (ViewConfiguration.getJumpTapTimeout() >> 16);
                int length = ExpandableListView.getPackedPositionChild(0L) + 20;
                char key = (char) Color.green(0);
                byte start = (byte) 0;
                byte shift = (byte) (start - 1);
                Object[] name = new Object[1];
                decodeFieldName(start, shift, (byte) (shift + 1), name);
                stateField = ReflectionCache.resolve(offset, length, key, 872400752, false, (String) name[0], null);
            }
            // Read with a null receiver, so the field is static; slot 0 of the array is a long[1]
            // holding a time and slot 1 is an int[1] holding a seed.
            Object[] storedState = (Object[]) ((Field) stateField).get(null);
            long timestamp;
            Object[] state;
            newState: {
                // With no stored array, as on a first call, control falls through to the
                // fresh-state path below.
                if (storedState != null) {
                    // Counter bookkeeping only; it does not change which path is taken here.
                    int step = OrigoNetworkTriggerHelper.stateCounter + 91;
                    stateParity = step % 128;
                    int parity = step % 2;
                    long storedTime = ((long[]) storedState[0])[0];
                    // Current clock value from the first MethodTable entry, invoked as a static
                    // method with no arguments.
                    timestamp = ((Long) ((Method) MethodTable.methods[0]).invoke(null)).longValue();
                    // A stored time still ahead of the clock is kept. For example, stored 1000 and
                    // clock 900 take this branch, while stored 900 and clock 1000 fetch a new
                    // array.
                    if (storedTime > timestamp) {
                        state = new Object[2];
                        // The assignment both stores a new long[1] in slot 0 and keeps a local
                        // alias to it.
                        long[] times = (long[]) (state[0] = new long[1]);
                        state[1] = new int[1];
                        long previous = ((long[]) storedState[0])[0];
                        times[0] = previous;
                        // The seed is derived from the low 32 bits of the wall clock through fixed
                        // bitwise mixing.
                        int inverted = ~(int) System.currentTimeMillis();
                        int mixed = 1182088217 + (~(inverted | 0x3e9df7fd) | 0x20948210) * -828
                                + (inverted | 0x3e9df7fd) * -828 - 695762531;
                        // These three shift-and-xor steps (13 left, 17 right, 5 left) form the
                        // well-known 32-bit xorshift step applied to the mixed value.
                        int shifted = mixed << 13 ^ mixed;
                        int folded = shifted ^ shifted >>> 17;
                        ((int[]) state[1])[0] = folded ^ folded << 5;
                        // Leaves the block with timestamp still holding the clock reading, not the
                        // stored time.
                        break newState;
                    }
                }
                // Fresh-state path: a static method taking one int is located by decoded class and
                // method names and returns the new array.
                int step = OrigoNetworkTriggerHelper.stateCounter + 71;
                stateParity = step % 128;
                int parity = step % 2;
                try {
                    Object[] args = {1567988517};
                    int length = (ViewConfiguration.getLongPressTimeout() >> 16) + 41;
                    long threadTime = SystemClock.currentThreadTimeMillis();
                    char key = (char) (34845
                            - (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1));
                    int offset = ViewConfiguration.getKeyRepeatTimeout() >> 16;
                    Object[] className = new Object[1];
                    decodeClassName(length, key, offset, className);
                    // The decoded class name is interned before Class.forName loads the class.
                    Class<?> type = Class.forName(((String) className[0]).intern());
                    byte[] data = reflectNameData;
                    byte high = data[26];
                    byte low = (byte) data[5];
                    Object[] methodName = new Object[1];
                    decodeReflectName((byte) -high, low, (byte) -high, methodName);
                    // getMethod finds only public methods; the call uses a null receiver and the
                    // single int argument.
                    state = (Object[]) type.getMethod((String) methodName[0], int.class).invoke(null, args);
                } catch (Throwable error) {
                    Throwable cause = error.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw error;
                }
                // On this path the base time is the new array's own time, not a clock reading.
                timestamp = ((long[]) state[0])[0];
                int advance = stateParity + 79;
                OrigoNetworkTriggerHelper.stateCounter = advance % 128;
                int advanceParity = advance % 2;
            }
            // Reuse case from above: clock 900 gives 5937 written into slot 0, replacing the
            // copied stored time 1000. Fresh case: the array's time t becomes t + 5037.
            long updated = timestamp + 5037L;
            ((long[]) state[0])[0] = updated;
            // The same field id as the read above, looked up again before the write.
            Object targetField = ReflectionCache.lookup(86474412);
            if (targetField == null) {
                int offset = (ViewConfiguration.getScrollBarSize() >> 8) + 961;
                int length = TextUtils.indexOf("", '0') + 20;
                char key = (char) (ViewConfiguration.getDoubleTapTimeout() >> 16);
                byte start = (byte) 0;
                byte shift = (byte) (start - 1);
                Object[] name = new Object[1];
                decodeFieldName(start, shift, (byte) (shift + 1), name);
                targetField = ReflectionCache.resolve(offset, length, key, 872400752, false, (String) name[0], null);
            }
            ((Field) targetField).set(null, state);
            // The returned value comes only from the SDK; the state work above does not affect it.
            return NetworkTriggerHelper.isNetworkAvailable(context);
        } catch (Throwable thrown) {
            // rethrow returns nothing and always throws, so this throw only satisfies the
            // compiler.
            throw rethrow(thrown);
        }
    }

    /**
     * Same refresh-then-delegate flow as isNetworkAvailable, with a different clock choice, a
     * different advance of 4952 and the SDK's Wi-Fi check.
     */
    public static boolean isWifiConnected(Context context) {
        try {
            int i = 2 % 2;
            // The parity of this sum picks the branch below.
            int entry = stateParity + 73;
            OrigoNetworkTriggerHelper.stateCounter = entry % 128;
            if (entry % 2 != 0) {
                Object stateField = ReflectionCache.lookup(86474412);
                if (stateField == null) {
                    int offset = (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 961;
                    int length = Color.blue(0) + 19;
                    char key = (char) View.getDefaultSize(0, 0);
                    byte start = (byte) 0;
                    byte shift = (byte) (start - 1);
                    Object[] name = new Object[1];
                    decodeFieldName(start, shift, (byte) (shift + 1), name);
                    stateField = ReflectionCache.resolve(offset, length, key, 872400752, false, (String) name[0], null);
                }
                Object[] storedState = (Object[]) ((Field) stateField).get(null);
                throw null;
            }
            // Main path: resolve the shared field if needed and read the stored array.
            Object stateField = ReflectionCache.lookup(86474412);
            if (stateField == null) {
                int offset = KeyEvent.normalizeMetaState(0) + 961;
                int length = ExpandableListView.getPackedPositionChild(0L) + 20;
                char key = (char) (ViewConfiguration.getMaximumFlingVelocity() >> 16);
                byte start = (byte) 0;
                byte shift = (byte) (start - 1);
                Object[] name = new Object[1];
                decodeFieldName(start, shift, (byte) (shift + 1), name);
                stateField = ReflectionCache.resolve(offset, length, key, 872400752, false, (String) name[0], null);
            }
            Object[] storedState = (Object[]) ((Field) stateField).get(null);
            long timestamp;
            Object[] state;
            newState: {
                reload: {
                    if (storedState != null) {
                        int step = OrigoNetworkTriggerHelper.stateCounter + 71;
                        stateParity = step % 128;
                        // The parity of the counter sum selects both the slot compared and the
                        // MethodTable clock used for the comparison.
                        if (step % 2 == 0) {
                            long storedTime = ((long[]) storedState[1])[0];
                            // The second clock entry is invoked with a one-element argument array
                            // holding null.
                            timestamp = ((Long) ((Method) MethodTable.methods[1]).invoke(null, new Object[1])).longValue();
                            // A stored time at or below the clock goes to the fresh-state path; a
                            // larger one falls through to rebuild the array around it.
                            if (storedTime <= timestamp) {
                                break reload;
                            }
                        } else {
                            long storedTime = ((long[]) storedState[0])[0];
                            timestamp = ((Long) ((Method) MethodTable.methods[0]).invoke(null)).longValue();
                            if (storedTime <= timestamp) {
                                break reload;
                            }
                        }
                        // The rebuild always copies slot 0's time, even when slot 1 was compared.
                        state = new Object[2];
                        long[] times = (long[]) (state[0] = new long[1]);
                        state[1] = new int[1];
                        long previous = ((long[]) storedState[0])[0];
                        times[0] = previous;
                        // Seed mixing as in isNetworkAvailable, with different constants, followed
                        // by the same xorshift step.
                        int now = (int) System.currentTimeMillis();
                        int inverted = ~now;
                        int mixed = -1128984209 + (~(0xd93f6d08 | inverted) | ~(0xc78e18e9 | now)) * 210
                                + (~(now | 0xf97fef1e) | ~(inverted | 0xe7ce9aff)) * 210 + 505519508;
                        int shifted = mixed << 13 ^ mixed;
                        int folded = shifted ^ shifted >>> 17;
                        ((int[]) state[1])[0] = folded ^ folded << 5;
                        break newState;
                    }
                }
                // Fresh-state path: both the class name and the method name come from
                // decodeReflectName, with argument bytes picked from reflectNameData.
                int step = stateParity + 47;
                OrigoNetworkTriggerHelper.stateCounter = step % 128;
                int parity = step % 2;
                try {
                    Object[] args = {505519508};
                    byte[] data = reflectNameData;
                    byte classStart = (byte) -data[26];
                    byte classBase = (byte) data[20];
                    byte classSize = (byte) data[5];
                    Object[] className = new Object[1];
                    decodeReflectName(classStart, classBase, classSize, className);
                    Class<?> type = Class.forName((String) className[0]);
                    byte methodStart = (byte) data[5];
                    byte methodBase = (byte) data[8];
                    byte methodSize = (byte) -data[26];
                    Object[] methodName = new Object[1];
                    decodeReflectName(methodStart, methodBase, methodSize, methodName);
                    // As in isNetworkAvailable, a public static method taking one int returns the
                    // new array.
                    state = (Object[]) type.getMethod((String) methodName[0], int.class).invoke(null, args);
                } catch (Throwable error) {
                    Throwable cause = error.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw error;
                }
                // The base time is the new array's own time.
                timestamp = ((long[]) state[0])[0];
            }
            // Example: a base time of 900 is written back as 5852.
            long updated = timestamp + 4952L;
            ((long[]) state[0])[0] = updated;
            Object targetField = ReflectionCache.lookup(86474412);
            if (targetField == null) {
                int offset = 961 - Color.argb(0, 0, 0, 0);
                int length = 19 - (ViewConfiguration.getScrollBarFadeDuration() >> 16);
                char key = (char) ExpandableListView.getPackedPositionGroup(0L);
                byte start = (byte) 0;
                byte shift = (byte) (start - 1);
                Object[] name = new Object[1];
                decodeFieldName(start, shift, (byte) (shift + 1), name);
                targetField = ReflectionCache.resolve(offset, length, key, 872400752, false, (String) name[0], null);
            }
            ((Field) targetField).set(null, state);
            // The result is the SDK's Wi-Fi check, unchanged.
            return NetworkTriggerHelper.isWifiConnected(context);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Decodes a class name from the character table into result[0].
     */
    private static void decodeClassName(int length, char key, int offset, Object[] result) {
        // Builds the string in two passes over a shared cursor. The first pass turns each table
        // character into a long through two reflective calls and stores it in values. The second
        // pass narrows those longs to chars. A failure in any reflective call breaks out with
        // failure set, and the cause is unwrapped below.
        try {
            int i = 2 % 2;
            // counter.index is the cursor for both passes; nothing in this method increments it,
            // so each loop ends only if the reflective call that receives counter advances it.
            StreamCipherState counter = new StreamCipherState();
            long[] values = new long[length];
            counter.index = 0;
            int step = decodeCounter + 103;
            Throwable failure;
            while (true) {
                decodeParity = step % 128;
                int parity = step % 2;
                if (counter.index < length) {
                    int index = counter.index;
                    // Precondition: offset + length must not exceed charTable.length, or the array
                    // read throws.
                    char encoded = OrigoNetworkTriggerHelper.charTable[offset + index];
                    long decoded;
                    try {
                        Object[] args = {(int) encoded};
                        // The first call maps the character's code to a long.
                        Object method = ReflectionCache.lookup(-1798077343);
                        if (method == null) {
                            int lookupOffset = Gravity.getAbsoluteGravity(0, 0) + 961;
                            long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
                            int lookupLength = (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1) + 20;
                            char lookupKey = (char) (android.os.Process.myPid() >> 22);
                            byte start = (byte) 0;
                            byte count = (byte) start;
                            method = ReflectionCache.resolve(lookupOffset, lookupLength, lookupKey, -1576321603, false,
                                    decodeMethodName(start, count, (byte) count), new Class[]{int.class});
                        }
                        decoded = (Long) ((Method) method).invoke(null, args);
                    } catch (Throwable error) {
                        failure = error;
                        break;
                    }
                    long position = index;
                    long mask = OrigoNetworkTriggerHelper.seed;
                    long mixed;
                    try {
                        // The arguments are filled from last to first: the mapped value, its
                        // position, seed and key.
                        Object[] args = new Object[4];
                        args[3] = (int) key;
                        args[2] = mask;
                        args[1] = position;
                        args[0] = decoded;
                        Object method = ReflectionCache.lookup(-1963151086);
                        if (method == null) {
                            method = ReflectionCache.resolve(34 - (ViewConfiguration.getKeyRepeatDelay() >> 16),
                                    15 - TextUtils.lastIndexOf("", '0', 0, 0),
                                    (char) ((byte) KeyEvent.getModifierMetaStateMask() + 5251), -1138489138, false, "",
                                    new Class[]{long.class, long.class, long.class, int.class});
                        }
                        mixed = (Long) ((Method) method).invoke(null, args);
                    } catch (Throwable error) {
                        failure = error;
                        break;
                    }
                    // Slot index receives the mixed value for the character at that index.
                    values[index] = mixed;
                    // This call receives counter in both argument slots and is the only step that
                    // can move the cursor forward.
                    try {
                        Object[] args = new Object[2];
                        args[1] = counter;
                        args[0] = counter;
                        Object method = ReflectionCache.lookup(-1492614406);
                        if (method == null) {
                            int lookupOffset = 413 - (android.os.Process.myPid() >> 22);
                            int lookupLength = TextUtils.getCapsMode("", 0, 0) + 19;
                            char lookupKey = (char) (10210 - ExpandableListView.getPackedPositionChild(0L));
                            byte start = (byte) 0;
                            byte count = (byte) start;
                            method = ReflectionCache.resolve(lookupOffset, lookupLength, lookupKey, -1848624346, false,
                                    decodeMethodName(start, count, (byte) (count + 1)),
                                    new Class[]{Object.class, Object.class});
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable error) {
                        failure = error;
                        break;
                    }
                    step = decodeCounter + 37;
                    continue;
                }
                // Second pass: each long is cast through int to char, keeping its low 16 bits; for
                // example 65601 (0x10041) becomes char 65.
                char[] chars = new char[length];
                // The cursor is reset so that the second pass starts from slot 0 again.
                counter.index = 0;
                while (true) {
                    // Once the cursor reaches length, every slot has been converted and the string
                    // is published in result[0].
                    if (counter.index >= length) {
                        String text = new String(chars);
                        int done = decodeParity + 81;
                        decodeCounter = done % 128;
                        if (done % 2 != 0) {
                            int trap = 60 / 0;
                            result[0] = text;
                            return;
                        }
                        result[0] = text;
                        return;
                    }
                    // The parity of the decode counter sum picks one of two conversion branches.
                    int next = decodeCounter + 101;
                    decodeParity = next % 128;
                    if (next % 2 == 0) {
                        chars[counter.index] = (char) (int) values[counter.index];
                        try {
                            Object[] args = new Object[2];
                            args[1] = counter;
                            args[0] = counter;
                            Object method = ReflectionCache.lookup(-1492614406);
                            if (method == null) {
                                int lookupOffset = 412 - (byte) KeyEvent.getModifierMetaStateMask();
                                int lookupLength = (android.os.Process.myTid() >> 22) + 19;
                                char lookupKey = (char) ((ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 10211);
                                byte start = (byte) 0;
                                byte count = (byte) start;
                                method = ReflectionCache.resolve(lookupOffset, lookupLength, lookupKey, -1848624346, false,
                                        decodeMethodName(start, count, (byte) (count + 1)),
                                        new Class[]{Object.class, Object.class});
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable error) {
                            failure = error;
                            break;
                        }
                        throw null;
                    }
                    // Conversion followed by the same cursor-advancing call as in the first pass.
                    chars[counter.index] = (char) (int) values[counter.index];
                    try {
                        Object[] args = new Object[2];
                        args[1] = counter;
                        args[0] = counter;
                        Object method = ReflectionCache.lookup(-1492614406);
                        if (method == null) {
                            int lookupOffset = 413 - View.getDefaultSize(0, 0);
                            int lookupLength = 19 - (ViewConfiguration.getTapTimeout() >> 16);
                            char lookupKey = (char) (10211 - ExpandableListView.getPackedPositionGroup(0L));
                            byte start = (byte) 0;
                            byte count = (byte) start;
                            method = ReflectionCache.resolve(lookupOffset, lookupLength, lookupKey, -1848624346, false,
                                    decodeMethodName(start, count, (byte) (count + 1)),
                                    new Class[]{Object.class, Object.class});
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable error) {
                        failure = error;
                        break;
                    }
                }
                break;
            }
            // Reached only through a break that set failure; the cause is rethrown when present,
            // otherwise the failure itself.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Decodes a method name used for reflective lookups.
     */
    private static String decodeMethodName(byte start, int count, int base) {
        // The output holds count * 2 + 1 bytes, and last is the final index; with count 0, as in
        // every call here, one byte is written and the table is never read.
        int last = count * 2;
        byte[] data = methodNameData;
        // The starting table position depends on start.
        int position = start * 3 + 4;
        int value = base * 2 + 106;
        byte[] bytes = new byte[last + 1];
        int index = -1;
        // A null table shifts the first value and the position but leaves the loop unchanged.
        if (data == null) {
            value += -last;
            position++;
        }
        while (true) {
            index++;
            bytes[index] = (byte) value;
            if (index == last) {
                // String(byte[], int hibyte) with hibyte 0 maps each byte b to the char b & 0xff.
                return new String(bytes, 0);
            }
            // Each later byte is the previous value minus the next table entry.
            value += -data[position];
            position++;
        }
    }

    /**
     * Decodes a field name used for reflective lookups into result[0].
     */
    private static void decodeFieldName(int start, short shift, byte base, Object[] result) {
        // With the arguments used here (0, -1, 0), position starts at 3, last is 0 and the array
        // has one byte, so the loop returns after the first write and fieldNameData is never read.
        int position = shift + 4;
        byte[] data = fieldNameData;
        int scaled = start * 3;
        int value = 97 - base * 3;
        // The output length is 1 - 3 * start, so only start values of 0 or below give a usable
        // array.
        byte[] bytes = new byte[1 - scaled];
        int last = 0 - scaled;
        int index;
        if (data == null) {
            index = 0;
            // When the table is null, the first value is derived from the position and last
            // instead of from base.
            value = position + last;
        } else {
            index = 0;
        }
        while (true) {
            position++;
            bytes[index] = (byte) value;
            if (index == last) {
                result[0] = new String(bytes, 0);
                return;
            }
            // Each later byte adds the next table delta to the running value.
            byte delta = data[position];
            index++;
            value += delta;
        }
    }

    /**
     * Decodes a class or method name used for reflective calls into result[0].
     */
    private static void decodeReflectName(byte start, short base, short size, Object[] result) {
        byte[] data = reflectNameData;
        // The length depends on size: 1 gives 1 byte and 0 gives 55 bytes.
        int length = 55 - size * 54;
        int value = base + 97;
        // Each unit of start moves the starting position back by 54.
        int position = 57 - start * 54;
        byte[] bytes = new byte[length];
        int index;
        if (data == null) {
            // With a null table, the first value is shifted by the length.
            value = length + value - 2;
            index = 0;
        } else {
            index = 0;
        }
        while (true) {
            position++;
            int next = index + 1;
            bytes[index] = (byte) value;
            if (next == length) {
                result[0] = new String(bytes, 0);
                return;
            }
            // Each next value adds a table entry and subtracts 2.
            value = value + data[position] - 2;
            index = next;
        }
    }

    /**
     * Called from the static initializer; it sets the table and its key in one step, and the other
     * two init methods do the same for their tables.
     */
    static void initFieldNameData() {
        fieldNameData = new byte[]{};
        fieldNameKey = 196;
    }

    static void initReflectNameData() {
        reflectNameData = new byte[]{};
        reflectNameKey = 54;
    }

    static void initMethodNameData() {
        methodNameData = new byte[]{};
        methodNameKey = 142;
    }

    /**
     * Rethrows any throwable without declaring it.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast lets T be inferred as RuntimeException at call sites, so checked
        // throwables pass through undeclared, and the RuntimeException return type lets callers
        // write throw rethrow(...).
        throw (T) thrown;
    }
}
