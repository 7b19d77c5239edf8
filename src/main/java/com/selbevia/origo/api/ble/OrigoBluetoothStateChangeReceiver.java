/*
 * Adapts Bluetooth state callbacks from an inner BluetoothStateChangeReceiver to an
 * OrigoBluetoothStateChangedListener, and wraps that receiver's register and unRegister calls.
 * Before it forwards anything, each public method and the constructor refresh a record stored in a
 * static field reached by reflection. That record is an Object[] holding a one-element long[] and
 * a one-element int[]. If the stored long is greater than a value returned by
 * MethodTable.methods[0], a new record is built with a scrambled int. Otherwise a static factory
 * method, found by decoded class and method names, supplies a new record. Each caller then adds
 * its own fixed step to the long and writes the record back. Names come from three byte-table
 * decoders plus decodeString, and all throwables escape unchecked through sneakyThrow.
 */
package com.selbevia.origo.api.ble;

import com.guard.runtime.ByteMixer;
import com.guard.runtime.reflect.MethodTable;
import com.guard.runtime.reflect.ReflectionCache;
import android.content.Context;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.assaabloy.mobilekeys.api.ble.BluetoothStateChangeReceiver;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class OrigoBluetoothStateChangeReceiver implements com.assaabloy.mobilekeys.api.ble.BluetoothStateChangeReceiver.BluetoothStateChangedListener {
    /**
     * Delta table read by decodeFieldName; initFieldNames fills it during class initialization.
     */
    private static byte[] fieldNameBytes = null;
    private static int fieldNameSeed;
    /**
     * Delta table read by decodeMethodName; initMethodNames fills it.
     */
    private static byte[] methodNameBytes = null;
    /**
     * Delta table read by decodeLookupName; the public methods also pick single bytes from it to
     * use as decoder seeds.
     */
    private static byte[] lookupNameBytes = null;
    private static int lookupNameSeed;
    private static int methodNameSeed;
    /**
     * Counters used only in decodeString, each kept below 128 by a modulo. Each one is computed
     * from the other's last value, so they advance in turn across calls.
     */
    private static int decodeStep;
    private static int decodeStepNext;
    /**
     * flowIndex and flowState are static, so every instance shares them. Each update adds a fixed
     * amount to the other counter modulo 128, and in some methods the parity of that sum picks a
     * branch. flowState starts at 1 and only register writes it, so the parity checks in the other
     * methods see the same flowState until register runs again.
     */
    private static int flowIndex;
    private static int flowState;
    /**
     * Key for decodeString: it is XORed with a constant before ByteMixer.mix and also passed as-is
     * to the per-character reflected call.
     */
    private static long cipherKey;
    /**
     * Target of every forwarded event. The constructor sets it only after the state record has
     * been refreshed.
     */
    private final OrigoBluetoothStateChangedListener listener;
    /**
     * Built with this object as its listener, so its callbacks arrive at the on... methods below;
     * register and unRegister delegate to it.
     */
    private final BluetoothStateChangeReceiver receiver;

    static {
        // Runs once at class initialization, before any constructor or static method, so the
        // tables, counters and key are set before the first name is decoded.
        initMethodNames();
        decodeStep = 0;
        decodeStepNext = 1;
        initLookupNames();
        initFieldNames();
        flowIndex = 0;
        flowState = 1;
        cipherKey = 8747989955127982620L;
    }

    @Override
    public void onBluetoothEnabled() {
        // Refreshes the shared record with a step of 4915, then forwards the enabled event. If any
        // reflective step throws, the throwable escapes through sneakyThrow and the listener is
        // not called.
        try {
            int ignored = 2 % 2;
            // Looks for a cached Field under this id. On a miss, the field is resolved from its
            // decoded name and the fixed key below. Every public method and the constructor reach
            // the record through this same id.
            Object stateField = ReflectionCache.lookup(86474412);
            if (stateField == null) {
                // start, count and salt are computed from platform calls and only passed on to
                // ReflectionCache.resolve with the decoded name.
                int start = (ViewConfiguration.getEdgeSlop() >> 16) + 961;
                int count = 19 - TextUtils.indexOf("", "", 0);
                char salt = (char) (AndroidCharacter.getMirror('0') - 48);
                byte base = (byte) 0;
                byte shift = (byte) base;
                Object[] name = new Object[1];
                decodeFieldName(base, shift, (byte) shift, name);
                stateField = ReflectionCache.resolve(start, count, salt, 872400752, false, (String) name[0], null);
            }
            // get with a null receiver reads a static field. Records written by this class keep a
            // long[] in slot 0 and an int[] in slot 1.
            Object[] current = (Object[]) ((Field) stateField).get(null);
            long longValue;
            Object[] updated;
            // Copy the stored record while its value is ahead of the current one; otherwise obtain a new record.
            prepared: {
                expired: {
                    if (current != null) {
                        // flowIndex is recomputed from flowState, and the parity of that sum picks
                        // which comparison runs.
                        int step = OrigoBluetoothStateChangeReceiver.flowState + 49;
                        flowIndex = step % 128;
                        if (step % 2 != 0) {
                            long stored = ((long[]) current[1])[0];
                            longValue = ((Long) ((Method) MethodTable.methods[1]).invoke(null, new Object[1])).longValue();
                            if (stored <= longValue) {
                                break expired;
                            }
                        } else {
                            long stored = ((long[]) current[0])[0];
                            // MethodTable.methods[0] is invoked as a static no-argument method
                            // that returns a Long. Its result is the bound for the comparison and,
                            // when a record is built here, the base for the new stored long.
                            longValue = ((Long) ((Method) MethodTable.methods[0]).invoke(null)).longValue();
                            if (stored <= longValue) {
                                break expired;
                            }
                        }
                        // The stored long is ahead of the current value, so a fresh two-slot
                        // record is built. The copied long in slot 0 is overwritten after the
                        // block by the current value plus the step.
                        updated = new Object[2];
                        long[] times = (long[]) (updated[0] = new long[1]);
                        updated[1] = new int[1];
                        long stored = ((long[]) current[0])[0];
                        ((long[]) times)[0] = stored;
                        // The seed depends only on this object's identity hash and fixed masks. It
                        // ends with the same constant that the factory call below receives as its
                        // argument.
                        int identityHashCode = System.identityHashCode(this);
                        int inverted = ~identityHashCode;
                        int masked = ~(0x31d5c847 | inverted);
                        int seed = 1665390097 + (~(0xce2a37b8 | identityHashCode) | ~(0x2d5cb1c6 | inverted) | masked) * -516
                                + (~(identityHashCode | 0xdeab7fb9) | ~(0xf3f7ce7f | inverted)) * 516 + (0xc083180 | masked) * 516
                                - 283205813;
                        // Shifting left by 13, unsigned right by 17, then left by 5, each time
                        // XORing with the running value, is the 32-bit xorshift scramble. A zero
                        // seed stays zero.
                        int shifted = seed << 13 ^ seed;
                        int mixed = shifted ^ shifted >>> 17;
                        ((int[]) updated[1])[0] = mixed ^ mixed << 5;
                        break prepared;
                    }
                }
                // Reached when there is no record, or when its stored long is not ahead of the
                // current value.
                int state = OrigoBluetoothStateChangeReceiver.flowState;
                int refreshStep = state + 89;
                flowIndex = refreshStep % 128;
                int refreshParity = refreshStep % 2;
                int nextStep = state + 11;
                flowIndex = nextStep % 128;
                int nextParity = nextStep % 2;
                // The factory is a static method with a single int parameter. It is found by a
                // class name and a method name decoded from lookupNameBytes, and its return value
                // is cast to the record array.
                try {
                    Object[] args = {-283205813};
                    // Bytes picked from the table serve as decoder seeds, so both decoded names
                    // depend on the table's contents.
                    byte[] data = lookupNameBytes;
                    byte first = (byte) data[5];
                    byte second = (byte) data[20];
                    byte third = (byte) data[3];
                    Object[] className = new Object[1];
                    decodeLookupName(first, second, third, className);
                    Class<?> type = Class.forName((String) className[0]);
                    byte fourth = (byte) data[3];
                    byte fifth = (byte) data[5];
                    Object[] methodName = new Object[1];
                    decodeLookupName(fourth, (byte) fourth, fifth, methodName);
                    updated = (Object[]) type.getMethod((String) methodName[0], int.class).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // On this path the base is the new record's own long, not the MethodTable result.
                longValue = ((long[]) updated[0])[0];
            }
            // Example: a stored 2000 with a current 1200 builds a record here, and its slot 0
            // becomes 1200 + 4915 = 6115. A stored 1000 with a current 1200 takes the factory path
            // instead; if the factory's long is 500, slot 0 ends at 5415.
            long advanced = longValue + 4915L;
            ((long[]) updated[0])[0] = advanced;
            // The field is looked up again through the same cache id rather than reusing
            // stateField, so the read and the write share one lookup path.
            Object targetField = ReflectionCache.lookup(86474412);
            if (targetField == null) {
                int start = 961 - (ViewConfiguration.getScrollBarFadeDuration() >> 16);
                int count = (ViewConfiguration.getScrollBarSize() >> 8) + 19;
                long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                char salt = (char) ((packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 1);
                byte base = (byte) 0;
                byte shift = (byte) base;
                Object[] name = new Object[1];
                decodeFieldName(base, shift, (byte) shift, name);
                targetField = ReflectionCache.resolve(start, count, salt, 872400752, false, (String) name[0], null);
            }
            ((Field) targetField).set(null, updated);
            this.listener.onBluetoothEnabled();
        } catch (Throwable thrown) {
            // sneakyThrow always throws; the throw keyword here only satisfies the compiler's flow
            // checks.
            throw sneakyThrow(thrown);
        }
    }

    // Decodes an encoded string; the first four characters of the decoded buffer are skipped.
    private static void decodeString(String encoded, int variant, Object[] out) {
        // Positions 0 to 3 of the mixed buffer act as a rolling key. Each later character is XORed
        // with the one at its index modulo 4 before the per-character call.
        try {
            int ignored = 2 % 2;
            Object chars;
            // A null input stays null and is handed to ByteMixer.mix unchanged. Only a non-null
            // input advances decodeStepNext.
            if (encoded != null) {
                chars = encoded.toCharArray();
                int step = decodeStep + 47;
                decodeStepNext = step % 128;
                int parity = step % 2;
            } else {
                chars = encoded;
            }
            char[] source = (char[]) chars;
            ByteMixer mixer = new ByteMixer();
            // The mix key is cipherKey XORed with a fixed constant; variant is passed through
            // unchanged.
            char[] decoded = ByteMixer.mix(OrigoBluetoothStateChangeReceiver.cipherKey ^ 0x31bb2edd57b8d1e1L, source, variant);
            // Starting at 4 leaves the first four mixed characters in place to serve as the
            // rolling key.
            mixer.index = 4;
            int step = decodeStepNext + 111;
            decodeStep = step % 128;
            int parity = step % 2;
            // Nothing in this loop body increments mixer.index. Progress depends on the second
            // reflected call, which receives the mixer in both of its argument slots.
            while (mixer.index < decoded.length) {
                // offset counts from zero at the first decoded position, so index 7 gives offset
                // 3.
                mixer.offset = mixer.index - 4;
                int position = mixer.index;
                // Example: at index 9 the character is XORed with the one at index 1 (9 % 4), and
                // the result is widened to long for the reflected call.
                long value = decoded[mixer.index] ^ decoded[mixer.index % 4];
                long offset = mixer.offset;
                long key = OrigoBluetoothStateChangeReceiver.cipherKey;
                Throwable failure;
                failed: {
                    char charValue;
                    try {
                        Object[] args = new Object[3];
                        args[2] = key;
                        args[1] = offset;
                        args[0] = value;
                        // The per-character method takes three longs (value, offset, key) and
                        // returns a Character. It is cached under its own id and resolved by its
                        // parameter types on a miss.
                        Object method = ReflectionCache.lookup(77458398);
                        if (method == null) {
                            int start = ExpandableListView.getPackedPositionChild(0L) + 85;
                            long elapsedRealtime = SystemClock.elapsedRealtime();
                            method = ReflectionCache.resolve(start, (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 16,
                                    (char) KeyEvent.getDeadChar(0, 0), 843403778, false, "",
                                    new Class[]{long.class, long.class, long.class});
                        }
                        charValue = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        failure = e;
                        break failed;
                    }
                    // The result replaces the character in place. Position is always 4 or more and
                    // index % 4 is below 4, so later XORs still read the untouched key characters.
                    decoded[position] = charValue;
                    try {
                        Object[] args = new Object[2];
                        args[1] = mixer;
                        args[0] = mixer;
                        // The second method takes two Objects, and on a cache miss its name comes
                        // from decodeMethodName.
                        Object method = ReflectionCache.lookup(2090716693);
                        if (method == null) {
                            int start = 152 - View.resolveSizeAndState(0, 0, 0);
                            int count = View.combineMeasuredStates(0, 0) + 19;
                            char salt = (char) (47166 - TextUtils.indexOf("", ""));
                            byte base = (byte) 0;
                            byte shift = (byte) base;
                            method = ReflectionCache.resolve(start, count, salt, 1246066633, false, decodeMethodName(base, shift, (byte) shift),
                                    new Class[]{Object.class, Object.class});
                        }
                        ((Method) method).invoke(null, args);
                        // On success the loop restarts, so only a failure falls through to the
                        // unwrap-and-rethrow code below.
                        continue;
                    } catch (Throwable e) {
                        failure = e;
                    }
                }
                // A failure in either reflected call lands here and is rethrown as its cause when
                // it has one.
                Throwable cause = failure.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw failure;
            }
            out[0] = new String(decoded, 4, decoded.length - 4);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public void onBluetoothDisabled() {
        // Same refresh-then-forward sequence as onBluetoothEnabled, with a step of 5030.
        try {
            int ignored = 2 % 2;
            int step = flowState + 11;
            flowIndex = step % 128;
            if (step % 2 != 0) {
                Object stateField = ReflectionCache.lookup(86474412);
                if (stateField == null) {
                    int start = (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 961;
                    int count = ImageFormat.getBitsPerPixel(0) + 20;
                    char salt = (char) (-1 - TextUtils.indexOf("", '0', 0));
                    byte base = (byte) 0;
                    byte shift = (byte) base;
                    Object[] name = new Object[1];
                    decodeFieldName(base, shift, (byte) shift, name);
                    stateField = ReflectionCache.resolve(start, count, salt, 872400752, false, (String) name[0], null);
                }
                Object[] current = (Object[]) ((Field) stateField).get(null);
                ((Object) null).hashCode();
                throw null;
            }
            // Main path, taken when flowState + 11 is even.
            Object stateField = ReflectionCache.lookup(86474412);
            if (stateField == null) {
                int start = (ViewConfiguration.getJumpTapTimeout() >> 16) + 961;
                float maxVolume = AudioTrack.getMaxVolume();
                int count = (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 18;
                char salt = (char) (-16777216 - Color.rgb(0, 0, 0));
                byte base = (byte) 0;
                byte shift = (byte) base;
                Object[] name = new Object[1];
                decodeFieldName(base, shift, (byte) shift, name);
                stateField = ReflectionCache.resolve(start, count, salt, 872400752, false, (String) name[0], null);
            }
            Object[] current = (Object[]) ((Field) stateField).get(null);
            long longValue;
            Object[] updated;
            prepared: {
                // The record is kept only when its stored long is strictly greater than the
                // current value. Example: stored 1200 and current 1200 falls through to the
                // factory.
                if (current != null) {
                    long stored = ((long[]) current[0])[0];
                    longValue = ((Long) ((Method) MethodTable.methods[0]).invoke(null)).longValue();
                    if (stored > longValue) {
                        updated = new Object[2];
                        long[] times = (long[]) (updated[0] = new long[1]);
                        updated[1] = new int[1];
                        long copied = ((long[]) current[0])[0];
                        ((long[]) times)[0] = copied;
                        int identityHashCode = System.identityHashCode(this);
                        // The seed mixes the identity hash with masks and ends with the constant
                        // passed to the factory below.
                        int seed = -900340244 + (~(identityHashCode | 0x32024c4a) | 0xc0cd9234) * 305
                                + (~(~identityHashCode | 0x32024c4a) | 0xd2cfd23c) * 305 + 2068502251;
                        int shifted = seed << 13 ^ seed;
                        int mixed = shifted ^ shifted >>> 17;
                        ((int[]) updated[1])[0] = mixed ^ mixed << 5;
                        break prepared;
                    }
                }
                int refreshStep = flowState + 81;
                flowIndex = refreshStep % 128;
                int refreshParity = refreshStep % 2;
                try {
                    // Here the class name comes from decodeString and is interned before
                    // Class.forName; the method name still comes from decodeLookupName.
                    Object[] args = {2068502251};
                    // variant is computed from a platform call and is only passed to decodeString.
                    int variant = 1 - (ViewConfiguration.getScrollDefaultDelay() >> 16);
                    Object[] className = new Object[1];
                    decodeString("", variant, className);
                    Class<?> type = Class.forName(((String) className[0]).intern());
                    byte[] data = lookupNameBytes;
                    byte first = (byte) data[3];
                    byte second = (byte) data[8];
                    byte third = (byte) data[5];
                    Object[] methodName = new Object[1];
                    decodeLookupName(first, second, third, methodName);
                    updated = (Object[]) type.getMethod((String) methodName[0], int.class).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                longValue = ((long[]) updated[0])[0];
            }
            // Example: a record built from a current value of 1200 ends at 1200 + 5030 = 6230.
            long advanced = longValue + 5030L;
            ((long[]) updated[0])[0] = advanced;
            Object targetField = ReflectionCache.lookup(86474412);
            if (targetField == null) {
                int start = (android.os.Process.myTid() >> 22) + 961;
                int count = 18 - MotionEvent.axisFromString("");
                char salt = (char) (MotionEvent.axisFromString("") + 1);
                byte base = (byte) 0;
                byte shift = (byte) base;
                Object[] name = new Object[1];
                decodeFieldName(base, shift, (byte) shift, name);
                targetField = ReflectionCache.resolve(start, count, salt, 872400752, false, (String) name[0], null);
            }
            ((Field) targetField).set(null, updated);
            // Runs only after the write-back succeeds.
            this.listener.onBluetoothDisabled();
            // Updates flowIndex after forwarding. Only register reads flowIndex, so this affects
            // the parity that register sees next.
            int exitStep = flowState + 101;
            flowIndex = exitStep % 128;
            int exitParity = exitStep % 2;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public void onBluetoothDisabling() {
        // Same pattern with a step of 4998, ending in the listener's onBluetoothDisabling, whose
        // interface default does nothing.
        try {
            int ignored = 2 % 2;
            int step = flowState + 3;
            flowIndex = step % 128;
            int parity = step % 2;
            Object stateField = ReflectionCache.lookup(86474412);
            if (stateField == null) {
                long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                int start = 962 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1);
                int count = (ViewConfiguration.getFadingEdgeLength() >> 16) + 19;
                char salt = (char) (-1 - TextUtils.indexOf("", '0', 0, 0));
                byte base = (byte) 0;
                byte shift = (byte) base;
                Object[] name = new Object[1];
                decodeFieldName(base, shift, (byte) shift, name);
                stateField = ReflectionCache.resolve(start, count, salt, 872400752, false, (String) name[0], null);
            }
            Object[] current = (Object[]) ((Field) stateField).get(null);
            long longValue;
            Object[] updated;
            prepared: {
                expired: {
                    if (current != null) {
                        // The parity of flowState + 47 picks which comparison runs.
                        int checkStep = flowState + 47;
                        flowIndex = checkStep % 128;
                        if (checkStep % 2 != 0) {
                            long stored = ((long[]) current[1])[0];
                            longValue = ((Long) ((Method) MethodTable.methods[0]).invoke(null, new Object[1])).longValue();
                            if (stored <= longValue) {
                                break expired;
                            }
                        } else {
                            long stored = ((long[]) current[0])[0];
                            // As in the other methods, the current value comes from
                            // MethodTable.methods[0], and an equal or greater value sends control
                            // to the factory.
                            longValue = ((Long) ((Method) MethodTable.methods[0]).invoke(null)).longValue();
                            if (stored <= longValue) {
                                break expired;
                            }
                        }
                        updated = new Object[2];
                        long[] times = (long[]) (updated[0] = new long[1]);
                        updated[1] = new int[1];
                        long stored = ((long[]) current[0])[0];
                        ((long[]) times)[0] = stored;
                        // This seed is derived from the inverted identity hash and ends with the
                        // factory argument's constant.
                        int inverted = ~System.identityHashCode(this);
                        int seed = 1926290165 + (0xeffbdefe | inverted) * 184 + (~(inverted | 0x27fbccfa) | 0xef329e16) * 184
                                - 1720837674;
                        int shifted = seed << 13 ^ seed;
                        int mixed = shifted ^ shifted >>> 17;
                        ((int[]) updated[1])[0] = mixed ^ mixed << 5;
                        break prepared;
                    }
                }
                try {
                    Object[] args = {-1720837674};
                    // variant is computed from a platform call and only feeds decodeString.
                    int variant = Color.alpha(0) + 1;
                    Object[] className = new Object[1];
                    decodeString("", variant, className);
                    Class<?> type = Class.forName(((String) className[0]).intern());
                    byte[] data = lookupNameBytes;
                    byte first = (byte) data[3];
                    byte second = (byte) data[25];
                    byte third = (byte) data[5];
                    Object[] methodName = new Object[1];
                    decodeLookupName(first, second, third, methodName);
                    updated = (Object[]) type.getMethod((String) methodName[0], int.class).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                longValue = ((long[]) updated[0])[0];
            }
            // Example: if the factory returns a long of 500, slot 0 ends at 500 + 4998 = 5498.
            long advanced = longValue + 4998L;
            ((long[]) updated[0])[0] = advanced;
            Object targetField = ReflectionCache.lookup(86474412);
            if (targetField == null) {
                int start = ImageFormat.getBitsPerPixel(0) + 962;
                int count = 19 - Drawable.resolveOpacity(0, 0);
                char salt = (char) (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
                byte base = (byte) 0;
                byte shift = (byte) base;
                Object[] name = new Object[1];
                decodeFieldName(base, shift, (byte) shift, name);
                targetField = ReflectionCache.resolve(start, count, salt, 872400752, false, (String) name[0], null);
            }
            ((Field) targetField).set(null, updated);
            this.listener.onBluetoothDisabling();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public OrigoBluetoothStateChangeReceiver(OrigoBluetoothStateChangedListener origoBluetoothStateChangedListener, Context context) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // The record is refreshed before the final fields are assigned. If that fails, the
        // throwable escapes through sneakyThrow and no inner receiver is created.
        try {
            Object stateField = ReflectionCache.lookup(86474412);
            if (stateField == null) {
                int start = 960 - android.os.Process.getGidForName("");
                long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                int count = 20 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1);
                char salt = (char) (ViewConfiguration.getMaximumFlingVelocity() >> 16);
                byte base = (byte) 0;
                byte shift = (byte) base;
                Object[] name = new Object[1];
                decodeFieldName(base, shift, (byte) shift, name);
                stateField = ReflectionCache.resolve(start, count, salt, 872400752, false, (String) name[0], null);
            }
            Object[] current = (Object[]) ((Field) stateField).get(null);
            long longValue;
            Object[] updated;
            prepared: {
                if (current != null) {
                    long stored = ((long[]) current[0])[0];
                    longValue = ((Long) ((Method) MethodTable.methods[0]).invoke(null)).longValue();
                    if (stored > longValue) {
                        updated = new Object[2];
                        long[] times = (long[]) (updated[0] = new long[1]);
                        updated[1] = new int[1];
                        long copied = ((long[]) current[0])[0];
                        ((long[]) times)[0] = copied;
                        // No identity hash is used here. The seed comes from the low 32 bits of
                        // the wall-clock time, so it differs between constructions made at
                        // different moments.
                        int masked = ~((int) System.currentTimeMillis() | 0x37c55eee);
                        int seed = (0x10a845f1 | masked) * -658 - 924614195 + (masked | 0x280111) * 658 + 1464863693;
                        int shifted = seed << 13 ^ seed;
                        int mixed = shifted ^ shifted >>> 17;
                        ((int[]) updated[1])[0] = mixed ^ mixed << 5;
                        break prepared;
                    }
                }
                try {
                    Object[] args = {1464863693};
                    int variant = KeyEvent.normalizeMetaState(0) + 1;
                    Object[] className = new Object[1];
                    decodeString("", variant, className);
                    Class<?> type = Class.forName(((String) className[0]).intern());
                    byte[] data = lookupNameBytes;
                    byte first = (byte) data[3];
                    byte second = (byte) data[5];
                    Object[] methodName = new Object[1];
                    decodeLookupName(first, second, (byte) second, methodName);
                    updated = (Object[]) type.getMethod((String) methodName[0], int.class).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                longValue = ((long[]) updated[0])[0];
            }
            // Example: a record built from a current value of 1200 ends at 1200 + 5035 = 6235.
            long advanced = longValue + 5035L;
            ((long[]) updated[0])[0] = advanced;
            Object targetField = ReflectionCache.lookup(86474412);
            if (targetField == null) {
                int start = 961 - (ViewConfiguration.getMinimumFlingVelocity() >> 16);
                int count = -16777197 - Color.rgb(0, 0, 0);
                char salt = (char) ExpandableListView.getPackedPositionGroup(0L);
                byte base = (byte) 0;
                byte shift = (byte) base;
                Object[] name = new Object[1];
                decodeFieldName(base, shift, (byte) shift, name);
                targetField = ReflectionCache.resolve(start, count, salt, 872400752, false, (String) name[0], null);
            }
            ((Field) targetField).set(null, updated);
            // Assigned after the record write. The record logic above never reads listener, so
            // this ordering does not affect it.
            this.listener = origoBluetoothStateChangedListener;
            // Passing this makes the inner receiver call back into the on... methods, which
            // forward to listener.
            this.receiver = new BluetoothStateChangeReceiver(this, context);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public void register() {
        // Refreshes the record with a step of 4963, then registers the inner receiver.
        try {
            int ignored = 2 % 2;
            // This is the only method that reads flowIndex and writes flowState, so it links the
            // two counters.
            int step = flowIndex + 111;
            flowState = step % 128;
            if (step % 2 == 0) {
                Object stateField = ReflectionCache.lookup(86474412);
                if (stateField == null) {
                    int start = 961 - (android.os.Process.getThreadPriority(0) + 20 >> 6);
                    double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                    int count = (convertQuartSecToDecDegrees > 0.0 ? 1 : convertQuartSecToDecDegrees == 0.0 ? 0 : -1) + 19;
                    char salt = (char) (TextUtils.indexOf("", '0') + 1);
                    byte base = (byte) 0;
                    byte shift = (byte) base;
                    Object[] name = new Object[1];
                    decodeFieldName(base, shift, (byte) shift, name);
                    stateField = ReflectionCache.resolve(start, count, salt, 872400752, false, (String) name[0], null);
                }
                Object[] current = (Object[]) ((Field) stateField).get(null);
                ((Object) null).hashCode();
                throw null;
            }
            // Main path, taken when flowIndex + 111 is odd.
            Object stateField = ReflectionCache.lookup(86474412);
            if (stateField == null) {
                int start = (android.os.Process.myPid() >> 22) + 961;
                int count = View.combineMeasuredStates(0, 0) + 19;
                char salt = (char) TextUtils.getOffsetAfter("", 0);
                byte base = (byte) 0;
                byte shift = (byte) base;
                Object[] name = new Object[1];
                decodeFieldName(base, shift, (byte) shift, name);
                stateField = ReflectionCache.resolve(start, count, salt, 872400752, false, (String) name[0], null);
            }
            Object[] current = (Object[]) ((Field) stateField).get(null);
            long longValue;
            Object[] updated;
            prepared: {
                if (current != null) {
                    long stored = ((long[]) current[0])[0];
                    longValue = ((Long) ((Method) MethodTable.methods[0]).invoke(null)).longValue();
                    // A record is built here only when the stored long is strictly greater than
                    // the current value.
                    if (stored > longValue) {
                        updated = new Object[2];
                        long[] times = (long[]) (updated[0] = new long[1]);
                        updated[1] = new int[1];
                        long copied = ((long[]) current[0])[0];
                        ((long[]) times)[0] = copied;
                        int identityHashCode = System.identityHashCode(this);
                        int inverted = ~identityHashCode;
                        int seed = (~(0xcaf6fbdd | inverted) | ~(identityHashCode | 0x2a2975eb)) * 959 - 1547911741
                                + (~(identityHashCode | 0xcaf6fbdd) | ~(inverted | 0x2a2975eb)) * 959 + 1539478513;
                        int shifted = seed << 13 ^ seed;
                        int mixed = shifted ^ shifted >>> 17;
                        ((int[]) updated[1])[0] = mixed ^ mixed << 5;
                        // Only this branch moves flowState a second time; the factory path instead
                        // sets flowIndex from flowState.
                        int exitStep = flowIndex + 109;
                        flowState = exitStep % 128;
                        int exitParity = exitStep % 2;
                        break prepared;
                    }
                }
                int refreshStep = flowState + 13;
                flowIndex = refreshStep % 128;
                int refreshParity = refreshStep % 2;
                try {
                    Object[] args = {1539478513};
                    int variant = 1 - TextUtils.getCapsMode("", 0, 0);
                    Object[] className = new Object[1];
                    decodeString("", variant, className);
                    Class<?> type = Class.forName(((String) className[0]).intern());
                    byte[] data = lookupNameBytes;
                    byte first = (byte) data[3];
                    byte second = (byte) data[25];
                    byte third = (byte) data[5];
                    Object[] methodName = new Object[1];
                    decodeLookupName(first, second, third, methodName);
                    updated = (Object[]) type.getMethod((String) methodName[0], int.class).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                longValue = ((long[]) updated[0])[0];
            }
            // Example: a record built from a current value of 1200 ends at 1200 + 4963 = 6163.
            long advanced = longValue + 4963L;
            ((long[]) updated[0])[0] = advanced;
            Object targetField = ReflectionCache.lookup(86474412);
            if (targetField == null) {
                int start = 961 - (ViewConfiguration.getTouchSlop() >> 8);
                int count = KeyEvent.keyCodeFromString("") + 19;
                char salt = (char) TextUtils.indexOf("", "", 0, 0);
                byte base = (byte) 0;
                byte shift = (byte) base;
                Object[] name = new Object[1];
                decodeFieldName(base, shift, (byte) shift, name);
                targetField = ReflectionCache.resolve(start, count, salt, 872400752, false, (String) name[0], null);
            }
            ((Field) targetField).set(null, updated);
            // Runs only after the record has been written.
            this.receiver.register();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public void unRegister() {
        // Refreshes the record with a step of 4924, then asks the inner receiver to unregister.
        try {
            int ignored = 2 % 2;
            int step = flowState + 29;
            flowIndex = step % 128;
            if (step % 2 != 0) {
                Object stateField = ReflectionCache.lookup(86474412);
                if (stateField == null) {
                    int start = 960 - TextUtils.indexOf("", '0');
                    int count = KeyEvent.getDeadChar(0, 0) + 19;
                    char salt = (char) (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
                    byte base = (byte) 0;
                    byte shift = (byte) base;
                    Object[] name = new Object[1];
                    decodeFieldName(base, shift, (byte) shift, name);
                    stateField = ReflectionCache.resolve(start, count, salt, 872400752, false, (String) name[0], null);
                }
                Object[] current = (Object[]) ((Field) stateField).get(null);
                ((Object) null).hashCode();
                throw null;
            }
            // Main path, taken when flowState + 29 is even.
            Object stateField = ReflectionCache.lookup(86474412);
            if (stateField == null) {
                int start = Color.red(0) + 961;
                int count = 19 - (ViewConfiguration.getKeyRepeatDelay() >> 16);
                long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                char salt = (char) ((elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) - 1);
                byte base = (byte) 0;
                byte shift = (byte) base;
                Object[] name = new Object[1];
                decodeFieldName(base, shift, (byte) shift, name);
                stateField = ReflectionCache.resolve(start, count, salt, 872400752, false, (String) name[0], null);
            }
            Object[] current = (Object[]) ((Field) stateField).get(null);
            long longValue;
            Object[] updated;
            prepared: {
                expired: {
                    if (current != null) {
                        // The parity of flowState + 49 picks which comparison runs.
                        int checkStep = flowState + 49;
                        flowIndex = checkStep % 128;
                        if (checkStep % 2 != 0) {
                            long stored = ((long[]) current[0])[1];
                            longValue = ((Long) ((Method) MethodTable.methods[1]).invoke(null)).longValue();
                            if (stored <= longValue) {
                                break expired;
                            }
                        } else {
                            long stored = ((long[]) current[0])[0];
                            // The current value comes from MethodTable.methods[0]. A stored long
                            // that is equal or smaller sends control to the factory.
                            longValue = ((Long) ((Method) MethodTable.methods[0]).invoke(null)).longValue();
                            if (stored <= longValue) {
                                break expired;
                            }
                        }
                        updated = new Object[2];
                        long[] times = (long[]) (updated[0] = new long[1]);
                        updated[1] = new int[1];
                        long stored = ((long[]) current[0])[0];
                        ((long[]) times)[0] = stored;
                        // The seed is built from the identity hash and its inverse with masks, and
                        // ends with the factory argument's constant.
                        int identityHashCode = System.identityHashCode(this);
                        int inverted = ~identityHashCode;
                        int seed = -435003003 + (~(0xbfdb440a | inverted) | 0x4ba10) * 168
                                + ~(0xfffb45ef | identityHashCode) * 168
                                + (~(identityHashCode | 0xbfdffe1a) | (~(inverted | 0xe0f241e7) | 0x1f090408)) * 168
                                + 502458863;
                        int shifted = seed << 13 ^ seed;
                        int mixed = shifted ^ shifted >>> 17;
                        ((int[]) updated[1])[0] = mixed ^ mixed << 5;
                        break prepared;
                    }
                }
                try {
                    Object[] args = {502458863};
                    int variant = 1 - View.resolveSize(0, 0);
                    Object[] className = new Object[1];
                    decodeString("", variant, className);
                    Class<?> type = Class.forName(((String) className[0]).intern());
                    byte[] data = lookupNameBytes;
                    byte first = (byte) data[3];
                    byte second = (byte) data[5];
                    Object[] methodName = new Object[1];
                    decodeLookupName(first, second, (byte) second, methodName);
                    updated = (Object[]) type.getMethod((String) methodName[0], int.class).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                longValue = ((long[]) updated[0])[0];
            }
            // Example: if the factory returns a long of 500, slot 0 ends at 500 + 4924 = 5424.
            long advanced = longValue + 4924L;
            ((long[]) updated[0])[0] = advanced;
            Object targetField = ReflectionCache.lookup(86474412);
            if (targetField == null) {
                int start = (byte) KeyEvent.getModifierMetaStateMask() + 962;
                int count = 18 - TextUtils.indexOf("", '0', 0, 0);
                char salt = (char) TextUtils.getOffsetAfter("", 0);
                byte base = (byte) 0;
                byte shift = (byte) base;
                Object[] name = new Object[1];
                decodeFieldName(base, shift, (byte) shift, name);
                targetField = ReflectionCache.resolve(start, count, salt, 872400752, false, (String) name[0], null);
            }
            ((Field) targetField).set(null, updated);
            this.receiver.unRegister();
            // Updates flowIndex after unregistering, which affects the parity that register sees
            // next.
            int exitStep = flowState + 11;
            flowIndex = exitStep % 128;
            int exitParity = exitStep % 2;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Builds a method name from the delta-encoded bytes in methodNameBytes.
    private static String decodeMethodName(byte lengthSeed, int offsetSeed, byte valueSeed) {
        // Unlike the other two table decoders, it subtracts each delta and returns the string
        // instead of filling an out array.
        byte[] data = methodNameBytes;
        int value = valueSeed * 4 + 118;
        int length = lengthSeed * 3;
        int position = offsetSeed * 4 + 4;
        // Example: lengthSeed -2 gives length -6, a 7-byte buffer, and a last index of 6. The loop
        // writes indexes 0 to 6 and reads 6 deltas.
        byte[] result = new byte[1 - length];
        int last = 0 - length;
        int index;
        if (data == null) {
            int next = position;
            next++;
            index = 0;
            value = -position + value;
            position = next;
        } else {
            index = 0;
        }
        while (true) {
            // Each byte is the running value truncated to 8 bits. The check comes after the write,
            // so the last slot is filled before the method returns.
            result[index] = (byte) value;
            if (index == last) {
                // String(byte[], int) with a high byte of 0 turns each byte into one char in the
                // range 0 to 255. All three table decoders build their result this way.
                return new String(result, 0);
            }
            index++;
            byte delta = data[position];
            position++;
            value = -delta + value;
        }
    }

    // Builds a field name from the delta-encoded bytes in fieldNameBytes.
    private static void decodeFieldName(short positionSeed, int valueSeed, int sizeSeed, Object[] out) {
        // Example: sizeSeed 2 gives size 8, a 9-byte buffer, and 8 deltas read from position 4 -
        // positionSeed * 4 onward.
        int size = sizeSeed * 4;
        byte[] data = fieldNameBytes;
        int value = 97 - valueSeed * 2;
        int position = 4 - positionSeed * 4;
        byte[] result = new byte[size + 1];
        int index = -1;
        if (data == null) {
            value += size;
            position++;
        }
        while (true) {
            index++;
            // Each byte is written before the size check, so index size is filled before the
            // string is built.
            result[index] = (byte) value;
            if (index == size) {
                out[0] = new String(result, 0);
                return;
            }
            // Deltas are added here, whereas decodeMethodName subtracts them.
            value += data[position];
            position++;
        }
    }

    // Builds a class or method name from the delta-encoded bytes in lookupNameBytes.
    private static void decodeLookupName(byte positionSeed, int valueSeed, int sizeSeed, Object[] out) {
        // Seeds are scaled by 54. Example: positionSeed 1 and sizeSeed 1 give 55 bytes built from
        // 54 deltas read at positions 58 through 111.
        int position = positionSeed * 54 + 4;
        byte[] data = lookupNameBytes;
        int value = 101 - valueSeed;
        int size = sizeSeed * 54;
        byte[] result = new byte[size + 1];
        decode: {
            int delta;
            int index;
            // Without a table, the first delta is the start value and the running value restarts
            // from size.
            if (data == null) {
                delta = value;
                value = size;
                index = 0;
            } else {
                // The first byte is written before any delta is read, so a size of 0 yields a
                // one-byte result.
                int current = 0;
                result[current] = (byte) value;
                index = current + 1;
                if (current == size) {
                    break decode;
                }
                delta = data[position];
            }
            while (true) {
                position++;
                // Each step adds the delta minus 2, so a delta of 2 repeats the previous byte.
                value = value + delta - 2;
                int current = index;
                result[current] = (byte) value;
                index = current + 1;
                if (current == size) {
                    break;
                }
                delta = data[position];
            }
        }
        out[0] = new String(result, 0);
    }

    /**
     * Called from the static initializer; sets the table that decodeFieldName reads.
     */
    static void initFieldNames() {
        fieldNameBytes = new byte[]{};
        fieldNameSeed = 38;
    }

    /**
     * Called from the static initializer; sets the table used both by decodeLookupName and for the
     * seed bytes picked in the public methods.
     */
    static void initLookupNames() {
        lookupNameBytes = new byte[]{};
        lookupNameSeed = 112;
    }

    /**
     * Called first in the static initializer; sets the table that decodeMethodName reads.
     */
    static void initMethodNames() {
        methodNameBytes = new byte[]{};
        methodNameSeed = 75;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable, checked or not, is thrown unchanged.
        // Call sites infer T as RuntimeException and need no throws clause.
        throw (T) thrown;
    }

    /**
     * Receives the events forwarded by the outer receiver, each only after the shared record has
     * been written back.
     */
    public interface OrigoBluetoothStateChangedListener {
        /**
         * Empty default, so implementers need only the disabled and enabled callbacks.
         */
        default void onBluetoothDisabling() {
            int ignored = 2 % 2;
        }

        void onBluetoothDisabled();

        void onBluetoothEnabled();
    }
}
