/*
 * Wraps an EndpointOptionFlags instance and forwards hexRepresentation, binaryRepresentation and
 * toString to it, but the constructor and each of these three methods first run the same refresh
 * step on a static field reached through ReflectionCache. That step reads a two-slot Object[] from
 * the field, holding a long[] stamp and an int[] check value. It compares the stored stamp with a
 * time value from a MethodTable method, then either rebuilds the array locally or gets a fresh one
 * from a reflectively named static method taking an int. It then adds a fixed offset to the stamp
 * and writes the array back. Class, method and field names come from decoder routines over static
 * byte tables assigned in the static initializer. Checked exceptions leave unwrapped through
 * rethrow.
 */
package com.selbevia.origo.api;

import com.guard.runtime.ByteMixer;
import com.guard.runtime.reflect.MethodTable;
import com.guard.runtime.reflect.ReflectionCache;
import android.graphics.Color;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.assaabloy.mobilekeys.api.EndpointOptionFlags;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class OrigoEndpointOptionFlags {
    /**
     * Delta bytes read by decodeFieldLookupName; assigned in initFieldNameTable.
     */
    private static byte[] fieldNameTable = null;
    private static int lookupTableAKey = 0;
    /**
     * Delta bytes read by decodeLookupChars; assigned in initLookupTableC.
     */
    private static byte[] lookupTableC = null;
    /**
     * Delta bytes read by decodeLookupString; the public methods and the constructor also index it
     * directly to derive that decoder's arguments.
     */
    private static byte[] reflectNameTable = null;
    private static int lookupTableDKey = 0;
    private static int lookupTableCKey = 0;
    /**
     * decryptString reads this counter and writes stringRoundNext, reducing each written value
     * modulo 128.
     */
    private static int stringRound;
    private static int stringRoundNext;
    /**
     * Paired counters the public methods update as (value + k) % 128; toString branches on the
     * parity of flowCounter + 9.
     */
    private static int flowCounter;
    private static int flowCounterNext;
    /**
     * decryptString XORs this key with a constant to seed ByteMixer.mix, and passes it unchanged
     * as the third argument of the per-character method call.
     */
    private static long stringKey;
    /**
     * The wrapped instance; every public method returns the result of the same-named call on it.
     */
    private final EndpointOptionFlags endpointFlags;

    static {
        // The three init methods only assign their own table and key, so their relative order does
        // not matter, but all must finish before any decoder runs.
        initLookupTableC();
        stringRound = 0;
        stringRoundNext = 1;
        initReflectNameTable();
        initFieldNameTable();
        flowCounter = 0;
        flowCounterNext = 1;
        stringKey = -102260256064228570L;
    }

    /**
     * Runs the shared refresh step before storing flags, so a failure while reading or writing the
     * state field aborts construction and no instance is produced.
     */
    public OrigoEndpointOptionFlags(EndpointOptionFlags flags) throws ClassNotFoundException, IllegalAccessException,
            NoSuchMethodException, InvocationTargetException {
        try {
            // Id 86474412 names the state field in every method here; on a cache miss it is
            // resolved from a start, a length, a key char and a decoded name, with a null
            // parameter-type array.
            Object stateField = ReflectionCache.lookup(86474412);
            if (stateField == null) {
                // Color.red(0) is 0, so start is 961; every other fallback for this field also
                // arrives at 961 when its platform expression is zero.
                int start = Color.red(0) + 961;
                int length = TextUtils.getOffsetBefore("", 0) + 19;
                char key = (char) (-1 - TextUtils.indexOf("", '0', 0, 0));
                byte zero = (byte) 0;
                byte zeroCopy = (byte) zero;
                Object[] nameHolder = new Object[1];
                // With all three arguments zero, the output length is 1, so decodeFieldLookupName
                // returns after writing its initial value and never indexes its table.
                decodeFieldLookupName(zero, zeroCopy, (byte) zeroCopy, nameHolder);
                stateField = ReflectionCache.resolve(start, length, key, 872400752, false, (String) nameHolder[0], null);
            }
            // Shared state: a timestamp array and a derived check value
            Object[] previousState = (Object[]) ((Field) stateField).get(null);
            long timestamp;
            Object[] newState;
            check: {
                // A null array skips straight to the reflective rebuild; a non-null one is reused
                // only while its stored stamp is still greater than the current time value.
                if (previousState != null) {
                    long stored = ((long[]) previousState[0])[0];
                    // MethodTable.methods[0] is invoked statically with no arguments and must
                    // return a Long, or the cast throws.
                    timestamp = ((Long) ((Method) MethodTable.methods[0]).invoke(null)).longValue();
                    if (stored > timestamp) {
                        // Reuse path: a new array copies the stored stamp and gets a fresh check
                        // value derived from the clock, then control jumps past the rebuild.
                        newState = new Object[2];
                        long[] stamps = (long[]) (newState[0] = new long[1]);
                        newState[1] = new int[1];
                        long storedStamp = ((long[]) previousState[0])[0];
                        ((long[]) stamps)[0] = storedStamp;
                        // The cast keeps only the low 32 bits of the millisecond clock, which is
                        // all the seed formula needs.
                        int time = (int) System.currentTimeMillis();
                        int mask = ~(time | 0x15a2b7e1);
                        int seed = -1665792323 + (~(0xea5d481e | time) | 0x1828220 | ~(0xb6703dd3 | time)) * -880
                                + (~(0xea5d481e | ~time) | 0x498fc22c | mask) * -880 + mask * 880 - 1406611443;
                        // Three xorshift steps (left 13, unsigned right 17, left 5) spread the
                        // seed bits; for seed 1 they give 8193, then 8193, then 270369.
                        int shifted = seed << 13 ^ seed;
                        int mixed = shifted ^ shifted >>> 17;
                        ((int[]) newState[1])[0] = mixed ^ mixed << 5;
                        break check;
                    }
                }
                try {
                    // The int argument equals the last constant subtracted in the seed formula
                    // above; it is the only argument passed to the static method found below.
                    Object[] args = {-1406611443};
                    byte[] table = reflectNameTable;
                    // Bytes at fixed indexes of reflectNameTable, some negated before the byte
                    // cast, become the start, length and base arguments of decodeLookupString.
                    byte first = (byte) -table[4];
                    byte second = (byte) -table[55];
                    byte third = (byte) table[56];
                    Object[] classNameHolder = new Object[1];
                    decodeLookupString(first, second, third, classNameHolder);
                    // The decoded class name is loaded and searched for a public method with the
                    // decoded name and a single int parameter.
                    Class<?> targetClass = Class.forName((String) classNameHolder[0]);
                    byte methodFirst = (byte) -table[18];
                    byte methodThird = (byte) table[9];
                    Object[] methodNameHolder = new Object[1];
                    decodeLookupString(methodFirst, (byte) methodFirst, methodThird, methodNameHolder);
                    newState = (Object[]) targetClass.getMethod((String) methodNameHolder[0], int.class).invoke(null, args);
                } catch (Throwable error) {
                    Throwable cause = error.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw error;
                }
                // On the rebuild path the stamp comes from the returned array, not from
                // MethodTable.
                timestamp = ((long[]) newState[0])[0];
            }
            // Both paths meet here. On the reuse path timestamp is the MethodTable time, so the
            // copied stamp is replaced by that time plus 5012: a time of 1000 stores 6012, and a
            // later call is reused only while its time value stays below 6012.
            long advanced = timestamp + 5012L;
            ((long[]) newState[0])[0] = advanced;
            // The handle is looked up again instead of reusing the one from the read. Thread
            // priority lies between -20 and 19, so priority + 20 is between 0 and 39 and shifting
            // it right by 6 gives 0, leaving start at 961; a zero coordinate converts to 0.0,
            // leaving length at 19.
            Object stateFieldForWrite = ReflectionCache.lookup(86474412);
            if (stateFieldForWrite == null) {
                int start = 961 - (android.os.Process.getThreadPriority(0) + 20 >> 6);
                double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                int length = (convertQuartSecToDecDegrees > 0.0 ? 1 : convertQuartSecToDecDegrees == 0.0 ? 0 : -1) + 19;
                char key = (char) (ViewConfiguration.getMaximumFlingVelocity() >> 16);
                byte zero = (byte) 0;
                byte zeroCopy = (byte) zero;
                Object[] nameHolder = new Object[1];
                decodeFieldLookupName(zero, zeroCopy, (byte) zeroCopy, nameHolder);
                stateFieldForWrite = ReflectionCache.resolve(start, length, key, 872400752, false, (String) nameHolder[0], null);
            }
            ((Field) stateFieldForWrite).set(null, newState);
            this.endpointFlags = flags;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    // Decrypts an encoded string; the first four characters are a header
    private static void decryptString(String encrypted, int offset, Object[] result) {
        try {
            int unused = 2 % 2;
            char[] chars = (char[]) (encrypted != null ? encrypted.toCharArray() : encrypted);
            ByteMixer mixer = new ByteMixer();
            // ByteMixer.mix takes the derived key, the characters and the offset, and returns the
            // char array the loop below rewrites in place.
            char[] decoded = ByteMixer.mix(OrigoEndpointOptionFlags.stringKey ^ 0x31bb2edd57b8d1e1L, chars, offset);
            // Starting at 4 keeps the four leading characters as keys that are read but never
            // rewritten: each later character is XORed with decoded[position % 4], so position 6
            // uses decoded[2].
            mixer.position = 4;
            while (mixer.position < decoded.length) {
                int round = stringRound + 13;
                stringRoundNext = round % 128;
                int parity = round % 2;
                // offset trails position by four and is passed as the second long argument of the
                // per-character call.
                mixer.offset = mixer.position - 4;
                int index = mixer.position;
                long value = decoded[mixer.position] ^ decoded[mixer.position % 4];
                long previousIndex = mixer.offset;
                long key = OrigoEndpointOptionFlags.stringKey;
                Throwable failure;
                step: {
                    char charValue;
                    try {
                        Object[] args = new Object[3];
                        args[2] = key;
                        args[1] = previousIndex;
                        args[0] = value;
                        // Id 77458398 names a static method taking three longs and returning a
                        // Character; its result replaces the character at index.
                        Object method = ReflectionCache.lookup(77458398);
                        if (method == null) {
                            // Start is 84 while the long-press timeout is below 65536. A packed
                            // child position has its sign bit set, so the length expression gives
                            // 17, and the packed type of 0L is group type 0, so the key char is 0.
                            int start = 84 - (ViewConfiguration.getLongPressTimeout() >> 16);
                            long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                            method = ReflectionCache.resolve(start,
                                    16 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1),
                                    (char) ExpandableListView.getPackedPositionType(0L), 843403778, false, "",
                                    new Class[]{long.class, long.class, long.class});
                        }
                        charValue = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable error) {
                        failure = error;
                        break step;
                    }
                    // index was captured before the call, so the write lands on the character that
                    // was read even if the call changes mixer.
                    decoded[index] = charValue;
                    try {
                        Object[] args = new Object[2];
                        args[1] = mixer;
                        args[0] = mixer;
                        // Nothing else in the loop changes mixer.position, so ending the loop
                        // relies on this call, which receives mixer as both arguments; continue
                        // skips the error handling that follows.
                        Object method = ReflectionCache.lookup(2090716693);
                        if (method == null) {
                            int start = 152 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
                            // Color.green(0) is 0, giving length 19, and complexToFloat(0) is 0.0,
                            // giving the key char 47166.
                            int length = Color.green(0) + 19;
                            float complexToFloat = TypedValue.complexToFloat(0);
                            char keyChar = (char) (47166 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1));
                            byte zero = (byte) 0;
                            byte zeroCopy = (byte) zero;
                            // decodeLookupChars with all arguments zero produces a one-byte name,
                            // since lastIndex is 0 and the loop returns before reading the table.
                            method = ReflectionCache.resolve(start, length, keyChar, 1246066633, false,
                                    decodeLookupChars(zero, zeroCopy, (byte) zeroCopy),
                                    new Class[]{Object.class, Object.class});
                        }
                        ((Method) method).invoke(null, args);
                        continue;
                    } catch (Throwable error) {
                        failure = error;
                    }
                }
                // This is reached only from a failed call; the cause is preferred so that
                // exceptions raised inside the invoked method surface directly.
                Throwable cause = failure.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw failure;
            }
            // Drops the four header characters: a decoded array of 10 characters yields a
            // 6-character string.
            String plain = new String(decoded, 4, decoded.length - 4);
            int round = stringRound + 79;
            stringRoundNext = round % 128;
            if (round % 2 == 0) {
                throw null;
            }
            result[0] = plain;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Runs the refresh step with offset 4860 and a check value seeded from this object's identity
     * hash code, then returns the wrapped object's hex string.
     */
    public String hexRepresentation() {
        try {
            int unused = 2 % 2;
            Object stateField = ReflectionCache.lookup(86474412);
            if (stateField == null) {
                int start = 961 - (ViewConfiguration.getEdgeSlop() >> 16);
                int length = 19 - Color.green(0);
                char key = (char) (ViewConfiguration.getMaximumFlingVelocity() >> 16);
                byte zero = (byte) 0;
                byte zeroCopy = (byte) zero;
                Object[] nameHolder = new Object[1];
                decodeFieldLookupName(zero, zeroCopy, (byte) zeroCopy, nameHolder);
                stateField = ReflectionCache.resolve(start, length, key, 872400752, false, (String) nameHolder[0], null);
            }
            Object[] previousState = (Object[]) ((Field) stateField).get(null);
            long timestamp;
            Object[] newState;
            check: {
                if (previousState != null) {
                    long stored = ((long[]) previousState[0])[0];
                    timestamp = ((Long) ((Method) MethodTable.methods[0]).invoke(null)).longValue();
                    if (stored > timestamp) {
                        newState = new Object[2];
                        long[] stamps = (long[]) (newState[0] = new long[1]);
                        newState[1] = new int[1];
                        long storedStamp = ((long[]) previousState[0])[0];
                        ((long[]) stamps)[0] = storedStamp;
                        // Seeding from identityHashCode ties the check value to this wrapper
                        // instance rather than to the clock.
                        int identityHashCode = System.identityHashCode(this);
                        int mask = ~(0xd026828c | identityHashCode);
                        int inverted = ~identityHashCode;
                        int seed = -1518800711 + (0x810161 | mask) * -280 + (mask | ~(0xd0a70365 | identityHashCode)) * 140
                                + (~(inverted | 0xffff7f77) | (~(0xd0a783ed | identityHashCode) | ~(0xff7efe9e | inverted))) * 140
                                + 888440655;
                        int shifted = seed << 13 ^ seed;
                        int mixed = shifted ^ shifted >>> 17;
                        ((int[]) newState[1])[0] = mixed ^ mixed << 5;
                        break check;
                    }
                }
                // Starting from flowCounter 0, flowCounterNext becomes 107 and flowCounter becomes
                // (107 + 73) % 128 = 52.
                int counter = OrigoEndpointOptionFlags.flowCounter + 107;
                int next = OrigoEndpointOptionFlags.flowCounterNext = counter % 128;
                int parity = counter % 2;
                int followUp = next + 73;
                OrigoEndpointOptionFlags.flowCounter = followUp % 128;
                int followParity = followUp % 2;
                try {
                    Object[] args = {888440655};
                    // Color.argb(0, 0, 0, 0) is 0, so the offset passed to decryptString is 1.
                    int offset = 1 - Color.argb(0, 0, 0, 0);
                    Object[] classNameHolder = new Object[1];
                    decryptString("",
                            offset, classNameHolder);
                    // The decrypted class name arrives in classNameHolder[0] and is interned
                    // before it is loaded.
                    Class<?> targetClass = Class.forName(((String) classNameHolder[0]).intern());
                    byte[] table = reflectNameTable;
                    byte first = (byte) -table[18];
                    byte third = (byte) table[9];
                    Object[] methodNameHolder = new Object[1];
                    decodeLookupString(first, (byte) first, third, methodNameHolder);
                    newState = (Object[]) targetClass.getMethod((String) methodNameHolder[0], int.class).invoke(null, args);
                } catch (Throwable error) {
                    Throwable cause = error.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw error;
                }
                timestamp = ((long[]) newState[0])[0];
            }
            // The stamp offset here is 4860, which differs from the constructor's 5012 and the
            // other methods' offsets.
            long advanced = timestamp + 4860L;
            ((long[]) newState[0])[0] = advanced;
            Object stateFieldForWrite = ReflectionCache.lookup(86474412);
            if (stateFieldForWrite == null) {
                int start = (byte) KeyEvent.getModifierMetaStateMask() + 962;
                // Process IDs stay below 2^22 on Linux, so shifting right by 22 gives 0 and length
                // stays 19.
                int length = 19 - (android.os.Process.myPid() >> 22);
                char key = (char) (ViewConfiguration.getWindowTouchSlop() >> 8);
                byte zero = (byte) 0;
                byte zeroCopy = (byte) zero;
                Object[] nameHolder = new Object[1];
                decodeFieldLookupName(zero, zeroCopy, (byte) zeroCopy, nameHolder);
                stateFieldForWrite = ReflectionCache.resolve(start, length, key, 872400752, false, (String) nameHolder[0], null);
            }
            ((Field) stateFieldForWrite).set(null, newState);
            // The delegate is called only after the refreshed state has been written back.
            String hex = endpointFlags.hexRepresentation();
            int counter = OrigoEndpointOptionFlags.flowCounterNext + 7;
            OrigoEndpointOptionFlags.flowCounter = counter % 128;
            if (counter % 2 != 0) {
                int unusedQuotient = 66 / 0;
            }
            return hex;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Same refresh pattern with offset 5016 and an identity-hash seed; flowCounterNext is updated
     * at entry, and flowCounter only when earlier state exists.
     */
    public String binaryRepresentation() {
        try {
            int unused = 2 % 2;
            int counter = OrigoEndpointOptionFlags.flowCounter + 55;
            OrigoEndpointOptionFlags.flowCounterNext = counter % 128;
            int parity = counter % 2;
            Object stateField = ReflectionCache.lookup(86474412);
            if (stateField == null) {
                int start = 961 - (ViewConfiguration.getTouchSlop() >> 8);
                int length = 19 - (ViewConfiguration.getKeyRepeatDelay() >> 16);
                char key = (char) (ViewConfiguration.getMaximumFlingVelocity() >> 16);
                byte zero = (byte) 0;
                byte zeroCopy = (byte) zero;
                Object[] nameHolder = new Object[1];
                decodeFieldLookupName(zero, zeroCopy, (byte) zeroCopy, nameHolder);
                stateField = ReflectionCache.resolve(start, length, key, 872400752, false, (String) nameHolder[0], null);
            }
            Object[] previousState = (Object[]) ((Field) stateField).get(null);
            long timestamp;
            Object[] newState;
            check: {
                if (previousState != null) {
                    // This counter update runs only when a previous array exists, whether or not
                    // it is reused.
                    int innerCounter = OrigoEndpointOptionFlags.flowCounterNext + 103;
                    OrigoEndpointOptionFlags.flowCounter = innerCounter % 128;
                    int innerParity = innerCounter % 2;
                    long stored = ((long[]) previousState[0])[0];
                    timestamp = ((Long) ((Method) MethodTable.methods[0]).invoke(null)).longValue();
                    if (stored > timestamp) {
                        newState = new Object[2];
                        long[] stamps = (long[]) (newState[0] = new long[1]);
                        newState[1] = new int[1];
                        long storedStamp = ((long[]) previousState[0])[0];
                        ((long[]) stamps)[0] = storedStamp;
                        int identityHashCode = System.identityHashCode(this);
                        int inverted = ~identityHashCode;
                        int seed = -953822188 + (~(0xe23d6613 | inverted) | ~(0xbe901fde | inverted)) * -867 + (~(0xe23d6613
                                | identityHashCode) | 0x1428020 | ~(0xbe901fde | identityHashCode)) * -1734
                                + (~(identityHashCode | 0xbfd29ffe)
                                | (~(inverted | 0xfebd7fdf) | ~(0xe37fe633 | identityHashCode))) * 867 + 762129450;
                        int shifted = seed << 13 ^ seed;
                        int mixed = shifted ^ shifted >>> 17;
                        ((int[]) newState[1])[0] = mixed ^ mixed << 5;
                        break check;
                    }
                }
                // Reached only on the rebuild path, meaning there was no prior state or its stamp
                // was not ahead of the time value.
                int retryCounter = OrigoEndpointOptionFlags.flowCounter + 93;
                OrigoEndpointOptionFlags.flowCounterNext = retryCounter % 128;
                int retryParity = retryCounter % 2;
                try {
                    Object[] args = {762129450};
                    byte[] table = reflectNameTable;
                    byte first = (byte) -table[18];
                    byte second = (byte) table[5];
                    byte third = (byte) table[56];
                    Object[] classNameHolder = new Object[1];
                    decodeLookupString(first, second, third, classNameHolder);
                    Class<?> targetClass = Class.forName((String) classNameHolder[0]);
                    // The same table byte serves as both the start and the base of the method-name
                    // decode, with the negated byte as the length shift.
                    byte repeated = table[5];
                    byte negated = (byte) -table[18];
                    Object[] methodNameHolder = new Object[1];
                    decodeLookupString((byte) repeated, negated, (byte) repeated, methodNameHolder);
                    newState = (Object[]) targetClass.getMethod((String) methodNameHolder[0], int.class).invoke(null, args);
                } catch (Throwable error) {
                    Throwable cause = error.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw error;
                }
                timestamp = ((long[]) newState[0])[0];
            }
            // The stamp offset for this method is 5016.
            long advanced = timestamp + 5016L;
            ((long[]) newState[0])[0] = advanced;
            Object stateFieldForWrite = ReflectionCache.lookup(86474412);
            if (stateFieldForWrite == null) {
                // Start stays 961 while the pressed-state duration is below 65536, and a packed
                // position of 0L has type 0, which makes the key char 0.
                int start = 961 - (ViewConfiguration.getPressedStateDuration() >> 16);
                int length = 19 - (ViewConfiguration.getScrollDefaultDelay() >> 16);
                char key = (char) ExpandableListView.getPackedPositionType(0L);
                byte zero = (byte) 0;
                byte zeroCopy = (byte) zero;
                Object[] nameHolder = new Object[1];
                decodeFieldLookupName(zero, zeroCopy, (byte) zeroCopy, nameHolder);
                stateFieldForWrite = ReflectionCache.resolve(start, length, key, 872400752, false, (String) nameHolder[0], null);
            }
            ((Field) stateFieldForWrite).set(null, newState);
            return endpointFlags.binaryRepresentation();
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Refreshes the state with offset 4955 and returns the wrapped object's toString. Unlike the
     * other methods, it chooses which stamp slot and which MethodTable method to compare by the
     * parity of flowCounter + 9.
     */
    @Override
    public String toString() {
        try {
            int unused = 2 % 2;
            Object stateField = ReflectionCache.lookup(86474412);
            if (stateField == null) {
                int start = View.MeasureSpec.getSize(0) + 961;
                int length = ExpandableListView.getPackedPositionChild(0L) + 20;
                long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                char key = (char) ((packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 1);
                byte zero = (byte) 0;
                byte zeroCopy = (byte) zero;
                Object[] nameHolder = new Object[1];
                decodeFieldLookupName(zero, zeroCopy, (byte) zeroCopy, nameHolder);
                stateField = ReflectionCache.resolve(start, length, key, 872400752, false, (String) nameHolder[0], null);
            }
            Object[] previousState = (Object[]) ((Field) stateField).get(null);
            long timestamp;
            Object[] newState;
            check: {
                // Breaking out of stale goes to the rebuild; falling through to the array creation
                // means the stored stamp was ahead, so the state is reused.
                stale: {
                    if (previousState != null) {
                        int counter = OrigoEndpointOptionFlags.flowCounter + 9;
                        OrigoEndpointOptionFlags.flowCounterNext = counter % 128;
                        // For example, flowCounter 52 gives 61, which is odd, so the slot-0
                        // comparison with methods[0] runs; an even sum reads index 1 of slot 1 and
                        // calls methods[1].
                        if (counter % 2 == 0) {
                            long stored = ((long[]) previousState[1])[1];
                            timestamp = ((Long) ((Method) MethodTable.methods[1]).invoke(null)).longValue();
                            if (stored <= timestamp) {
                                break stale;
                            }
                        } else {
                            long stored = ((long[]) previousState[0])[0];
                            timestamp = ((Long) ((Method) MethodTable.methods[0]).invoke(null)).longValue();
                            if (stored <= timestamp) {
                                break stale;
                            }
                        }
                        newState = new Object[2];
                        long[] stamps = (long[]) (newState[0] = new long[1]);
                        newState[1] = new int[1];
                        // The reuse path always copies the stamp from slot 0, whichever slot was
                        // compared.
                        long storedStamp = ((long[]) previousState[0])[0];
                        ((long[]) stamps)[0] = storedStamp;
                        int mask = ~(~System.identityHashCode(this) | 0x55636ed3);
                        int seed = (0x542064c1 | mask) * -970 + 1508644131 + (mask | 0x1430a12) * 970 - 165953238;
                        int shifted = seed << 13 ^ seed;
                        int mixed = shifted ^ shifted >>> 17;
                        ((int[]) newState[1])[0] = mixed ^ mixed << 5;
                        break check;
                    }
                }
                int counter = OrigoEndpointOptionFlags.flowCounterNext + 5;
                OrigoEndpointOptionFlags.flowCounter = counter % 128;
                int parity = counter % 2;
                try {
                    Object[] args = {-165953238};
                    // The window touch slop is small enough that shifting right by 8 gives 0, so
                    // the offset is 1, as in hexRepresentation.
                    int offset = (ViewConfiguration.getWindowTouchSlop() >> 8) + 1;
                    Object[] classNameHolder = new Object[1];
                    decryptString("",
                            offset, classNameHolder);
                    Class<?> targetClass = Class.forName(((String) classNameHolder[0]).intern());
                    byte[] table = reflectNameTable;
                    byte first = (byte) table[5];
                    byte second = (byte) -table[18];
                    byte third = (byte) table[25];
                    Object[] methodNameHolder = new Object[1];
                    decodeLookupString(first, second, third, methodNameHolder);
                    newState = (Object[]) targetClass.getMethod((String) methodNameHolder[0], int.class).invoke(null, args);
                } catch (Throwable error) {
                    Throwable cause = error.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw error;
                }
                timestamp = ((long[]) newState[0])[0];
            }
            // The stamp offset for this method is 4955.
            long advanced = timestamp + 4955L;
            ((long[]) newState[0])[0] = advanced;
            Object stateFieldForWrite = ReflectionCache.lookup(86474412);
            if (stateFieldForWrite == null) {
                int start = 961 - (ViewConfiguration.getScrollDefaultDelay() >> 16);
                int length = (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 19;
                char key = (char) (ViewConfiguration.getLongPressTimeout() >> 16);
                byte zero = (byte) 0;
                byte zeroCopy = (byte) zero;
                Object[] nameHolder = new Object[1];
                decodeFieldLookupName(zero, zeroCopy, (byte) zeroCopy, nameHolder);
                stateFieldForWrite = ReflectionCache.resolve(start, length, key, 872400752, false, (String) nameHolder[0], null);
            }
            ((Field) stateFieldForWrite).set(null, newState);
            return endpointFlags.toString();
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    // Builds a method name from lookupTableC by accumulating byte deltas
    private static String decodeLookupChars(int count, int position, short base) {
        // The output holds count * 4 + 1 bytes: the first is 118 - base * 4, and each later one
        // adds the next table byte, starting at index position * 3 + 4. For count 2 that is 9
        // bytes using 8 deltas.
        int lastIndex = count * 4;
        int value = 118 - base * 4;
        int tableIndex = position * 3 + 4;
        byte[] table = lookupTableC;
        byte[] output = new byte[lastIndex + 1];
        int outIndex;
        if (table == null) {
            outIndex = 0;
            tableIndex++;
            value = lastIndex + value;
        } else {
            outIndex = 0;
        }
        while (true) {
            output[outIndex] = (byte) value;
            if (outIndex == lastIndex) {
                // The String(byte[], int) constructor with high byte 0 maps each byte to a char
                // from 0 to 255, treating it as unsigned.
                return new String(output, 0);
            }
            byte delta = table[tableIndex];
            outIndex++;
            tableIndex++;
            value += delta;
        }
    }

    // Builds a field name from fieldNameTable by accumulating byte deltas
    private static void decodeFieldLookupName(short shift, byte start, byte lengthFactor, Object[] result) {
        // The first value is start * 3 + 97, and the output has lengthFactor * 2 + 1 bytes. The
        // index is incremented before each read, so the deltas start at 4 - shift * 4: shift 0
        // with lengthFactor 2 gives 5 bytes using deltas at indexes 4 to 7.
        int tableIndex = 3 - shift * 4;
        byte[] table = fieldNameTable;
        int length = lengthFactor * 2 + 1;
        int value = start * 3 + 97;
        byte[] output = new byte[length];
        int outIndex;
        if (table == null) {
            outIndex = 0;
            value = tableIndex + value;
        } else {
            outIndex = 0;
        }
        while (true) {
            int nextIndex = outIndex + 1;
            output[outIndex] = (byte) value;
            tableIndex++;
            if (nextIndex == length) {
                // As in the other decoders, high byte 0 turns each byte into a char from 0 to 255.
                result[0] = new String(output, 0);
                return;
            }
            byte delta = table[tableIndex];
            outIndex = nextIndex;
            value = delta + value;
        }
    }

    // Builds a class or method name from reflectNameTable by subtracting byte deltas
    private static void decodeLookupString(byte start, short lengthShift, short base, Object[] result) {
        // The output has 55 - lengthShift * 6 bytes and starts at 100 - base. Each later byte is
        // the previous value minus the next delta minus 2, read upward from index 88 - start * 6.
        // For example, 100 followed by delta 5 gives 93.
        int step = lengthShift * 6;
        int value = 100 - base;
        byte[] table = reflectNameTable;
        int tableIndex = 88 - start * 6;
        byte[] output = new byte[55 - step];
        int lastIndex = 54 - step;
        int outIndex;
        if (table == null) {
            int adjusted = lastIndex + -tableIndex;
            tableIndex++;
            value = adjusted - 2;
            outIndex = 0;
        } else {
            outIndex = 0;
        }
        while (true) {
            output[outIndex] = (byte) value;
            int nextIndex = outIndex + 1;
            if (outIndex == lastIndex) {
                result[0] = new String(output, 0);
                return;
            }
            byte delta = table[tableIndex];
            tableIndex++;
            // The fixed extra 2 is subtracted at every step, so the same delta table would produce
            // different text without it.
            value = value + -delta - 2;
            outIndex = nextIndex;
        }
    }

    /**
     * Called from the static initializer; it assigns the table decodeFieldLookupName reads,
     * together with its key value.
     */
    static void initFieldNameTable() {
        fieldNameTable = new byte[]{};
        lookupTableAKey = 240;
    }

    /**
     * Called from the static initializer; it assigns the table read by decodeLookupString and
     * indexed by the public methods.
     */
    static void initReflectNameTable() {
        reflectNameTable = new byte[]{};
        lookupTableDKey = 151;
    }

    /**
     * Called from the static initializer; it assigns the table read by decodeLookupChars.
     */
    static void initLookupTableC() {
        lookupTableC = new byte[]{};
        lookupTableCKey = 170;
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // At call sites T is inferred as RuntimeException, so checked throwables pass without a
        // throws clause; the RuntimeException return type lets callers write throw rethrow(...),
        // which tells the compiler the path ends there.
        throw (T) thrown;
    }
}
