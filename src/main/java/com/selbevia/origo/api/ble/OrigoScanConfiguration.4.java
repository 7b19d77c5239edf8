package com.selbevia.origo.api.ble;

import com.guard.runtime.reflect.MethodTable;
import com.guard.runtime.reflect.ReflectionCache;
import android.bluetooth.le.ScanFilter;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.assaabloy.mobilekeys.api.ble.BluetoothMode;
import com.assaabloy.mobilekeys.api.ble.ScanConfiguration;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * Each call refreshes a shared state array held in a reflected static field,
 * then delegates to the wrapped {@link ScanConfiguration}.
 */
public class OrigoScanConfiguration {
    private static final byte[] encodedTable = null;
    private static final int lookupOffset;
    private static int cursorA;
    private static int cursorB;
    private static int charSwapKey;
    private static int decodeIndex;
    private static int decodeStep;
    private static byte[] byteTable;
    /**
     * Every public method refreshes the shared state first and only then calls this wrapped
     * configuration.
     */
    private ScanConfiguration scanConfiguration;

    public OrigoBluetoothMode bluetoothMode() {
        try {
            int zero = 2 % 2;
            // The cursors advance by fixed steps modulo 128, so they stay within 0..127 while they
            // are non-negative. The parity of a step picks between branches that read the same
            // field.
            int counter = cursorA + 21;
            cursorB = counter % 128;
            long timestamp;
            Object[] state;
            stored: {
                reload: {
                    Object[] cached;
                    if (counter % 2 == 0) {
                        Object field = ReflectionCache.lookup(86474412);
                        if (field == null) {
                            // Every resolve site in this class pairs with lookup id 86474412 and
                            // passes 872400752 and the same decoded name. The other arguments are
                            // written differently at each site but come to 961, 19 and 0 for
                            // ordinary platform values; for example 961 - Color.argb(0, 0, 0, 0) =
                            // 961.
                            int index = 961 - Color.argb(0, 0, 0, 0);
                            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                            int length = 20 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1);
                            char key = (char) TextUtils.indexOf("", "", 0);
                            byte start = (byte) 0;
                            byte end = (byte) (start - 1);
                            Object[] name = new Object[1];
                            // start is 0, end wraps to (byte) -1 and the third argument is -1 + 1
                            // = 0. Every call site in this class passes this same triple.
                            decodeFieldName(start, end, (byte) (end + 1), name);
                            field = ReflectionCache.resolve(index, length, key, 872400752, false, (String) name[0], null);
                        }
                        // The field is static, so get(null) needs no receiver. A null array means
                        // no state has been stored yet and forces a fresh one.
                        cached = (Object[]) ((Field) field).get(null);
                        int trap = 11 / 0;
                        if (cached == null) {
                            break reload;
                        }
                    } else {
                        Object field = ReflectionCache.lookup(86474412);
                        if (field == null) {
                            int index = (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 961;
                            int length = Color.blue(0) + 19;
                            char key = (char) TextUtils.getTrimmedLength("");
                            byte start = (byte) 0;
                            byte end = (byte) (start - 1);
                            Object[] name = new Object[1];
                            decodeFieldName(start, end, (byte) (end + 1), name);
                            field = ReflectionCache.resolve(index, length, key, 872400752, false, (String) name[0], null);
                        }
                        cached = (Object[]) ((Field) field).get(null);
                        if (cached == null) {
                            break reload;
                        }
                    }
                    // Slot 0 of the cached array must be a long[] whose first entry is the expiry.
                    // Any other shape throws ClassCastException, which leaves through rethrow.
                    long expiry = ((long[]) cached[0])[0];
                    timestamp = ((Long) ((Method) MethodTable.methods[0]).invoke(null)).longValue();
                    // The cached state is reused only while its stored expiry is strictly later
                    // than the current clock reading. An equal reading falls through to a fresh
                    // state.
                    if (expiry > timestamp) {
                        // The fresh two-slot array keeps the layout later calls read: slot 0 is a
                        // one-element long[] stamp and slot 1 a one-element int[] word.
                        state = new Object[2];
                        long[] stamp = (long[]) (state[0] = new long[1]);
                        state[1] = new int[1];
                        long previous = ((long[]) cached[0])[0];
                        stamp[0] = previous;
                        int identityHashCode = System.identityHashCode(this);
                        int inverted = ~identityHashCode;
                        // The per-instance word comes from the identity hash, folded through fixed
                        // masks and multipliers, then one xorshift step with shifts 13, 17 and 5.
                        // The >>> 17 shifts in zeros, so a negative hash does not smear its sign
                        // bit. Equal identity hashes always give equal words.
                        int mixed = -988937267 + (0x10084061 | inverted) * -192 + (~(0xb4186063 | inverted) | 0x3429a10) * -384
                                + (~(identityHashCode | 0x5befdffd)
                                | (~(inverted | 0xb75afa73) | ~(0xfcbd65ef | identityHashCode))) * 192 + 1306861832;
                        int shifted = mixed << 13 ^ mixed;
                        int scrambled = shifted ^ shifted >>> 17;
                        ((int[]) state[1])[0] = scrambled ^ scrambled << 5;
                        break stored;
                    }
                }
                int next = cursorB + 59;
                cursorA = next % 128;
                int parity = next % 2;
                try {
                    Object[] seed = {1306861832};
                    int offset = lookupOffset;
                    byte[] table = encodedTable;
                    byte first = table[109];
                    short length = (short) -table[35];
                    Object[] className = new Object[1];
                    decodeName((byte) (offset - 2), first, length, className);
                    Class<?> type = Class.forName((String) className[0]);
                    byte second = table[5];
                    byte third = table[114];
                    Object[] methodName = new Object[1];
                    decodeName(second, third, (short) (offset + 1), methodName);
                    // The decoded class must have a public static method taking one int, since
                    // invoke(null, ...) fails on an instance method. Its result must be an
                    // Object[] with a long[] in slot 0.
                    state = (Object[]) type.getMethod((String) methodName[0], int.class).invoke(null, seed);
                } catch (Throwable error) {
                    // Any throwable that has a cause is replaced by that cause. This unwraps
                    // reflective invocation wrappers, but it applies to every other throwable with
                    // a cause too. One without a cause is rethrown as is.
                    Throwable cause = error.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw error;
                }
                timestamp = ((long[]) state[0])[0];
            }
            // The stored stamp becomes the last clock reading plus 4930. A reading of 1000 stores
            // 5930, so a later call reuses the state only while its reading stays below that. On
            // the fresh path the reading is the new state's own stamp.
            long updated = timestamp + 4930L;
            ((long[]) state[0])[0] = updated;
            Object stateField = ReflectionCache.lookup(86474412);
            if (stateField == null) {
                int index = (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 961;
                int length = 18 - TextUtils.lastIndexOf("", '0', 0);
                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                char key = (char) (1 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1));
                byte start = (byte) 0;
                byte end = (byte) (start - 1);
                Object[] name = new Object[1];
                decodeFieldName(start, end, (byte) (end + 1), name);
                stateField = ReflectionCache.resolve(index, length, key, 872400752, false, (String) name[0], null);
            }
            ((Field) stateField).set(null, state);
            // The wrapped mode is converted before it is returned.
            return OrigoBluetoothMode.bluetoothMode(scanConfiguration.bluetoothMode());
        } catch (Throwable undeclared) {
            // Every throwable, checked ones from reflection included, goes through rethrow. The
            // method declares no checked exceptions, so the value it throws must be unchecked.
            throw rethrow(undeclared);
        }
    }

    public OrigoAttemptBlePredicate attemptBlePredicate() {
        try {
            int zero = 2 % 2;
            Object field = ReflectionCache.lookup(86474412);
            if (field == null) {
                int index = 960 - MotionEvent.axisFromString("");
                float scrollFriction = ViewConfiguration.getScrollFriction();
                int length = (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 18;
                char key = (char) TextUtils.getCapsMode("", 0, 0);
                byte start = (byte) 0;
                byte end = (byte) (start - 1);
                Object[] name = new Object[1];
                decodeFieldName(start, end, (byte) (end + 1), name);
                field = ReflectionCache.resolve(index, length, key, 872400752, false, (String) name[0], null);
            }
            // Unlike bluetoothMode, the field is read once up front with no parity branch. A null
            // array goes straight to the fresh path.
            Object[] cached = (Object[]) ((Field) field).get(null);
            long timestamp;
            Object[] state;
            stored: {
                if (cached != null) {
                    long expiry = ((long[]) cached[0])[0];
                    timestamp = ((Long) ((Method) MethodTable.methods[0]).invoke(null)).longValue();
                    if (expiry > timestamp) {
                        state = new Object[2];
                        long[] stamp = (long[]) (state[0] = new long[1]);
                        state[1] = new int[1];
                        long previous = ((long[]) cached[0])[0];
                        stamp[0] = previous;
                        int inverted = ~(System.identityHashCode(this) | 0x223a3093);
                        int mixed = -511457589 + (0xc307b685 | inverted) * -220 + (inverted | 0xc1058604) * 220 + 842692441;
                        int shifted = mixed << 13 ^ mixed;
                        int scrambled = shifted ^ shifted >>> 17;
                        ((int[]) state[1])[0] = scrambled ^ scrambled << 5;
                        int next = cursorA + 67;
                        cursorB = next % 128;
                        if (next % 2 == 0) {
                            int one = 3 / 3;
                        }
                        break stored;
                    }
                }
                int next = cursorA + 1;
                cursorB = next % 128;
                if (next % 2 == 0) {
                    int two = 5 / 2;
                }
                try {
                    Object[] seed = {-89516741};
                    float minVolume = AudioTrack.getMinVolume();
                    int classKey = 1573961080 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
                    int classOffset = MotionEvent.axisFromString("") - 91;
                    byte classStep = (byte) (-13 - TextUtils.getTrimmedLength(""));
                    short classLength = (short) (TextUtils.indexOf("", "", 0) - 94);
                    int classSeed = 416866743 - TextUtils.lastIndexOf("", '0');
                    Object[] className;
                    Object[] classNameRef = className = new Object[1];
                    decodeClassName(classKey, classOffset, classStep, classLength, classSeed, className);
                    Class<?> type = Class.forName(((String) classNameRef[0]).intern());
                    byte[] table = encodedTable;
                    byte first = table[5];
                    byte second = table[114];
                    short length = (short) (lookupOffset + 1);
                    Object[] methodName = new Object[1];
                    decodeName(first, second, length, methodName);
                    state = (Object[]) type.getMethod((String) methodName[0], int.class).invoke(null, seed);
                } catch (Throwable error) {
                    Throwable cause = error.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw error;
                }
                timestamp = ((long[]) state[0])[0];
                int after = cursorB + 31;
                cursorA = after % 128;
                int parity = after % 2;
            }
            // The step here is 4869, so a reading of 1000 stores 5869.
            long updated = timestamp + 4869L;
            ((long[]) state[0])[0] = updated;
            Object stateField = ReflectionCache.lookup(86474412);
            if (stateField == null) {
                int index = (android.os.Process.getThreadPriority(0) + 20 >> 6) + 961;
                int length = View.combineMeasuredStates(0, 0) + 19;
                char key = (char) Color.red(0);
                byte start = (byte) 0;
                byte end = (byte) (start - 1);
                Object[] name = new Object[1];
                decodeFieldName(start, end, (byte) (end + 1), name);
                stateField = ReflectionCache.resolve(index, length, key, 872400752, false, (String) name[0], null);
            }
            ((Field) stateField).set(null, state);
            // The wrapped predicate is cast, not converted. An object of another type throws
            // ClassCastException, which leaves through rethrow.
            return (OrigoAttemptBlePredicate) scanConfiguration.attemptBlePredicate();
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    public void setBluetoothModeIfSupported(BluetoothMode mode) {
        try {
            int zero = 2 % 2;
            Object field = ReflectionCache.lookup(86474412);
            if (field == null) {
                double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                int index = 961 - (convertQuartSecToDecDegrees > 0.0 ? 1 : convertQuartSecToDecDegrees == 0.0 ? 0 : -1);
                int length = 19 - View.resolveSizeAndState(0, 0, 0);
                char key = (char) TextUtils.getOffsetAfter("", 0);
                byte start = (byte) 0;
                byte end = (byte) (start - 1);
                Object[] name = new Object[1];
                decodeFieldName(start, end, (byte) (end + 1), name);
                field = ReflectionCache.resolve(index, length, key, 872400752, false, (String) name[0], null);
            }
            Object[] cached = (Object[]) ((Field) field).get(null);
            long timestamp;
            Object[] state;
            stored: {
                reload: {
                    if (cached != null) {
                        int next = cursorA + 23;
                        cursorB = next % 128;
                        if (next % 2 == 0) {
                            // On an even step the expiry comes from slot 1 of the stamp array, and
                            // the clock comes from methods[1] called with one null argument. On an
                            // odd step slot 0 and methods[0] are used. Either way the stamp copied
                            // below is taken from slot 0.
                            long expiry = ((long[]) cached[0])[1];
                            timestamp = ((Long) ((Method) MethodTable.methods[1]).invoke(null, new Object[1])).longValue();
                            if (expiry <= timestamp) {
                                break reload;
                            }
                        } else {
                            long expiry = ((long[]) cached[0])[0];
                            timestamp = ((Long) ((Method) MethodTable.methods[0]).invoke(null)).longValue();
                            if (expiry <= timestamp) {
                                break reload;
                            }
                        }
                        state = new Object[2];
                        long[] stamp = (long[]) (state[0] = new long[1]);
                        state[1] = new int[1];
                        long previous = ((long[]) cached[0])[0];
                        stamp[0] = previous;
                        int inverted = ~System.identityHashCode(this);
                        int mixed = 253604787 + ~(0xf1528e16 | inverted) * -783 + (~(inverted | 0x50428614) | 0xf1100c06) * 783
                                - 564126692;
                        int shifted = mixed << 13 ^ mixed;
                        int scrambled = shifted ^ shifted >>> 17;
                        ((int[]) state[1])[0] = scrambled ^ scrambled << 5;
                        break stored;
                    }
                }
                // Two steps are taken from the same starting value, and the second assignment to
                // cursorA replaces the first.
                int counter = cursorB;
                int next = counter + 91;
                cursorA = next % 128;
                if (next % 2 != 0) {
                    int one = 5 / 5;
                }
                counter += 41;
                cursorA = counter % 128;
                int parity = counter % 2;
                try {
                    Object[] seed = {-564126692};
                    byte first = (byte) (lookupOffset | 0x16);
                    byte[] table = encodedTable;
                    byte second = table[109];
                    Object[] className = new Object[1];
                    decodeName(first, second, (short) 89, className);
                    Class<?> type = Class.forName((String) className[0]);
                    byte third = table[5];
                    byte fourth = (byte) -table[54];
                    short length = (short) -table[35];
                    Object[] methodName = new Object[1];
                    decodeName(third, fourth, length, methodName);
                    state = (Object[]) type.getMethod((String) methodName[0], int.class).invoke(null, seed);
                } catch (Throwable error) {
                    Throwable cause = error.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw error;
                }
                timestamp = ((long[]) state[0])[0];
            }
            // The step here is 5009, so a reading of 1000 stores 6009.
            long updated = timestamp + 5009L;
            ((long[]) state[0])[0] = updated;
            Object stateField = ReflectionCache.lookup(86474412);
            if (stateField == null) {
                int index = 961 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
                int length = (ViewConfiguration.getEdgeSlop() >> 16) + 19;
                long elapsedRealtime = SystemClock.elapsedRealtime();
                char key = (char) ((elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) - 1);
                byte start = (byte) 0;
                byte end = (byte) (start - 1);
                Object[] name = new Object[1];
                decodeFieldName(start, end, (byte) (end + 1), name);
                stateField = ReflectionCache.resolve(index, length, key, 872400752, false, (String) name[0], null);
            }
            ((Field) stateField).set(null, state);
            // The mode is passed through unchanged after the state is stored.
            scanConfiguration.setBluetoothModeIfSupported(mode);
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    public ScanFilter.Builder scanFilterBuilder() {
        try {
            int zero = 2 % 2;
            // This step runs before the field is read, and a second step follows on whichever path
            // is taken.
            int counter = cursorB + 47;
            cursorA = counter % 128;
            int parity = counter % 2;
            Object field = ReflectionCache.lookup(86474412);
            if (field == null) {
                float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                int index = (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 961;
                int length = 19 - (android.os.Process.getThreadPriority(0) + 20 >> 6);
                char key = (char) (TextUtils.indexOf("", '0', 0) + 1);
                byte start = (byte) 0;
                byte end = (byte) (start - 1);
                Object[] name = new Object[1];
                decodeFieldName(start, end, (byte) (end + 1), name);
                field = ReflectionCache.resolve(index, length, key, 872400752, false, (String) name[0], null);
            }
            Object[] cached = (Object[]) ((Field) field).get(null);
            long timestamp;
            Object[] state;
            stored: {
                if (cached != null) {
                    int next = cursorB + 97;
                    cursorA = next % 128;
                    int check = next % 2;
                    long expiry = ((long[]) cached[0])[0];
                    timestamp = ((Long) ((Method) MethodTable.methods[0]).invoke(null)).longValue();
                    if (expiry > timestamp) {
                        state = new Object[2];
                        long[] stamp = (long[]) (state[0] = new long[1]);
                        state[1] = new int[1];
                        long previous = ((long[]) cached[0])[0];
                        stamp[0] = previous;
                        int identityHashCode = System.identityHashCode(this);
                        int inverted = ~identityHashCode;
                        int masked = ~(0xd237f11d | identityHashCode);
                        int mixed = -1932372262 + (~(0xce9594d4 | inverted) | masked) * 1150 + (~(0x2dc80ee2 | inverted) | masked) * -575
                                + (~(identityHashCode | 0xce9594d4) | ~(inverted | 0x316a6b2b)) * 575 + 1414544467;
                        int shifted = mixed << 13 ^ mixed;
                        int scrambled = shifted ^ shifted >>> 17;
                        ((int[]) state[1])[0] = scrambled ^ scrambled << 5;
                        break stored;
                    }
                }
                int next = cursorB + 81;
                cursorA = next % 128;
                int check = next % 2;
                try {
                    Object[] seed = {1414544467};
                    int classKey = (ViewConfiguration.getDoubleTapTimeout() >> 16) + 1573961080;
                    int classOffset = -92 - (ViewConfiguration.getWindowTouchSlop() >> 8);
                    byte classStep = (byte) (-55 - (ViewConfiguration.getMinimumFlingVelocity() >> 16));
                    short classLength = (short) (72 - (KeyEvent.getMaxKeyCode() >> 16));
                    int classSeed = 416866785 + View.MeasureSpec.getMode(0);
                    Object[] className;
                    Object[] classNameRef = className = new Object[1];
                    decodeClassName(classKey, classOffset, classStep, classLength, classSeed, className);
                    Class<?> type = Class.forName(((String) classNameRef[0]).intern());
                    byte[] table = encodedTable;
                    byte first = table[5];
                    byte second = table[8];
                    Object[] methodName = new Object[1];
                    decodeName(first, second, (short) (second | 0x8c), methodName);
                    state = (Object[]) type.getMethod((String) methodName[0], int.class).invoke(null, seed);
                } catch (Throwable error) {
                    Throwable cause = error.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw error;
                }
                timestamp = ((long[]) state[0])[0];
            }
            // The step here is 4856, so a reading of 1000 stores 5856.
            long updated = timestamp + 4856L;
            ((long[]) state[0])[0] = updated;
            Object stateField = ReflectionCache.lookup(86474412);
            if (stateField == null) {
                int index = 960 - ImageFormat.getBitsPerPixel(0);
                int length = TextUtils.lastIndexOf("", '0', 0) + 20;
                char key = (char) (android.os.Process.getGidForName("") + 1);
                byte start = (byte) 0;
                byte end = (byte) (start - 1);
                Object[] name = new Object[1];
                decodeFieldName(start, end, (byte) (end + 1), name);
                stateField = ReflectionCache.resolve(index, length, key, 872400752, false, (String) name[0], null);
            }
            ((Field) stateField).set(null, state);
            return scanConfiguration.scanFilterBuilder();
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }
}
