package com.selbevia.origo.api.ble;
import com.guard.runtime.reflect.MethodTable;
import com.guard.runtime.reflect.ReflectionCache;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;
import com.assaabloy.mobilekeys.api.ble.ScanConfiguration;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * Wraps a ScanConfiguration. Each public accessor first renews a shared two-slot state array, then
 * delegates. The array lives in the static field that ReflectionCache resolves under id 86474412. Slot
 * 0 is a long[1] expiry and slot 1 is an int[1].
 */
public class OrigoScanConfiguration {
    private static final byte[] encodedBytes = null;
    private static final int encodedOffset;
    private static int cursorA;
    private static int cursorB;
    private static int auxCounter;
    private static int auxSeed;
    private ScanConfiguration scanConfiguration;

    /**
     * Returns the delegate's scan mode mapped through OrigoScanMode.scanMode, after renewing the
     * shared state.
     */
    public OrigoScanMode scanMode() {
        try {
            int zero = 2 % 2;
            int step = cursorB + 43;
            cursorA = step % 128;
            long timestamp;
            Object[] state;
            prepared: {
                lookup: {
                    Object[] stored;
                    if (step % 2 != 0) {
                        Object field = ReflectionCache.lookup(86474412);
                        if (field == null) {
                            int offset = 961 - Color.alpha(0);
                            int length = 19 - (ViewConfiguration.getKeyRepeatDelay() >> 16);
                            char key = (char) (ViewConfiguration.getTouchSlop() >> 8);
                            byte zeroByte = (byte) 0;
                            byte minusOne = (byte) (zeroByte - 1);
                            Object[] nameOut = new Object[1];
                            decodeString(zeroByte, minusOne, (byte) (minusOne + 1), nameOut);
                            field = ReflectionCache.resolve(offset, length, key, 872400752, false, (String) nameOut[0], null);
                        }
                        stored = (Object[]) ((Field) field).get(null);
                        int trap = 3 / 0;
                        if (stored == null) {
                            break lookup;
                        }
                    } else {
                        Object field = ReflectionCache.lookup(86474412);
                        if (field == null) {
                            int offset = TextUtils.indexOf("", "", 0, 0) + 961;
                            int length = (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 19;
                            float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                            char key = (char) (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1);
                            byte zeroByte = (byte) 0;
                            byte minusOne = (byte) (zeroByte - 1);
                            Object[] nameOut = new Object[1];
                            decodeString(zeroByte, minusOne, (byte) (minusOne + 1), nameOut);
                            field = ReflectionCache.resolve(offset, length, key, 872400752, false, (String) nameOut[0], null);
                        }
                        stored = (Object[]) ((Field) field).get(null);
                        if (stored == null) {
                            break lookup;
                        }
                    }
                    long expiry = ((long[]) stored[0])[0];
                    timestamp = ((Long) ((Method) MethodTable.methods[0]).invoke(null)).longValue();
                    // Cached state is reused only while its stored expiry is strictly later than
                    // the time MethodTable.methods[0] returns. An equal value counts as expired,
                    // and a null field also forces the fresh fetch below.
                    if (expiry > timestamp) {
                        state = new Object[2];
                        long[] times = (long[]) (state[0] = new long[1]);
                        state[1] = new int[1];
                        // The copied expiry is overwritten further down with the current time plus
                        // the method's increment, so reuse slides the deadline forward instead of
                        // keeping the old one.
                        long storedTime = ((long[]) stored[0])[0];
                        ((long[]) times)[0] = storedTime;
                        // xorshift scramble of a value derived from the instance hash
                        int identityHashCode = System.identityHashCode(this);
                        // The trailing constant -456634768 is the same int passed as the argument
                        // on the fresh-fetch path below.
                        int seed = -1002751336 + (~(identityHashCode | 0x1f358e58) | 0xc003144a) * -465
                                + (0x1f358e58 | ~(0xc003144a | identityHashCode)) * 930
                                + (identityHashCode | 0xdf379e5a) * 465 - 456634768;
                        // Shifts 13, 17 and 5 are the 32-bit xorshift triple. Because the input
                        // mixes in System.identityHashCode(this), different instances generally
                        // store different values in slot 1.
                        int shift1 = seed ^ seed << 13;
                        int shift2 = shift1 ^ shift1 >>> 17;
                        ((int[]) state[1])[0] = shift2 ^ shift2 << 5;
                        break prepared;
                    }
                }
                // On the fresh-fetch path, a class and a static method taking one int are looked
                // up by name at run time and invoked. The returned array replaces the state, and
                // its slot-0 time becomes the base for the new expiry.
                try {
                    Object[] args = {-456634768};
                    int classOffset = 1573961080 - TextUtils.getOffsetBefore("", 0);
                    int classLength = (ViewConfiguration.getPressedStateDuration() >> 16) - 92;
                    byte classKey = (byte) (35 - TextUtils.lastIndexOf("", '0'));
                    long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                    short classSalt = (short) ((elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) - 93);
                    int classSeed = 416866912 - Color.green(0);
                    Object[] classOut;
                    Object[] className = classOut = new Object[1];
                    decryptString(classOffset, classLength, classKey, classSalt, classSeed, classOut);
                    Class<?> holder = Class.forName(((String) className[0]).intern());
                    byte[] bytes = encodedBytes;
                    byte nameKey = (byte) bytes[5];
                    byte nameSalt = (byte) bytes[114];
                    short nameLength = (short) (encodedOffset + 1);
                    Object[] methodOut = new Object[1];
                    unscrambleString(nameKey, nameSalt, nameLength, methodOut);
                    state = (Object[]) holder.getMethod((String) methodOut[0], int.class).invoke(null, args);
                } catch (Throwable e) {
                    // A reflective invoke wraps the callee's exception in
                    // InvocationTargetException, and throwing getCause() surfaces the original.
                    // Any other throwable that carries a cause is unwrapped the same way.
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                timestamp = ((long[]) state[0])[0];
            }
            // The new expiry is 4935 units past the base, so a base of 1000000 gives 1004935. The
            // other accessors use 5000, 4928 and 4924.
            long updated = timestamp + 4935L;
            ((long[]) state[0])[0] = updated;
            // These resolve arguments match the lookup above, so the write targets the same field
            // that was read.
            Object field = ReflectionCache.lookup(86474412);
            if (field == null) {
                // View.combineMeasuredStates(0, 0) and
                // ExpandableListView.getPackedPositionType(0L) are both 0, so offset and length
                // come to 961 and 19 as in the other lookups.
                int offset = 961 - View.combineMeasuredStates(0, 0);
                int length = ExpandableListView.getPackedPositionType(0L) + 19;
                char key = (char) (android.os.Process.getGidForName("") + 1);
                byte zeroByte = (byte) 0;
                byte minusOne = (byte) (zeroByte - 1);
                Object[] nameOut = new Object[1];
                decodeString(zeroByte, minusOne, (byte) (minusOne + 1), nameOut);
                field = ReflectionCache.resolve(offset, length, key, 872400752, false, (String) nameOut[0], null);
            }
            ((Field) field).set(null, state);
            OrigoScanMode mode = OrigoScanMode.scanMode(scanConfiguration.scanMode());
            int next = cursorB + 23;
            cursorA = next % 128;
            if (next % 2 != 0) {
                ((Object) null).hashCode();
                throw null;
            }
            return mode;
        } catch (Throwable thrown) {
            // Every throwable leaves through rethrow$, including checked reflection exceptions and
            // an unwrapped cause.
            throw rethrow$(thrown);
        }
    }

    /**
     * Renews the shared state, then forwards the mode to the delegate.
     */
    public void setScanMode(OrigoScanMode mode) {
        try {
            int zero = 2 % 2;
            int step = cursorA + 69;
            cursorB = step % 128;
            long timestamp;
            Object[] state;
            prepared: {
                lookup: {
                    Object[] stored;
                    if (step % 2 == 0) {
                        Object field = ReflectionCache.lookup(86474412);
                        if (field == null) {
                            int offset = 961 - (KeyEvent.getMaxKeyCode() >> 16);
                            int length = 19 - Gravity.getAbsoluteGravity(0, 0);
                            char key = (char) (ViewConfiguration.getScrollBarSize() >> 8);
                            byte zeroByte = (byte) 0;
                            byte minusOne = (byte) (zeroByte - 1);
                            Object[] nameOut = new Object[1];
                            decodeString(zeroByte, minusOne, (byte) (minusOne + 1), nameOut);
                            field = ReflectionCache.resolve(offset, length, key, 872400752, false, (String) nameOut[0], null);
                        }
                        stored = (Object[]) ((Field) field).get(null);
                        int trap = 18 / 0;
                        if (stored == null) {
                            break lookup;
                        }
                    } else {
                        Object field = ReflectionCache.lookup(86474412);
                        if (field == null) {
                            int offset = TextUtils.getOffsetAfter("", 0) + 961;
                            int length = (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 19;
                            char key = (char) (KeyEvent.getMaxKeyCode() >> 16);
                            byte zeroByte = (byte) 0;
                            byte minusOne = (byte) (zeroByte - 1);
                            Object[] nameOut = new Object[1];
                            decodeString(zeroByte, minusOne, (byte) (minusOne + 1), nameOut);
                            field = ReflectionCache.resolve(offset, length, key, 872400752, false, (String) nameOut[0], null);
                        }
                        stored = (Object[]) ((Field) field).get(null);
                        if (stored == null) {
                            break lookup;
                        }
                    }
                    long expiry = ((long[]) stored[0])[0];
                    timestamp = ((Long) ((Method) MethodTable.methods[0]).invoke(null)).longValue();
                    if (expiry > timestamp) {
                        state = new Object[2];
                        long[] times = (long[]) (state[0] = new long[1]);
                        state[1] = new int[1];
                        long storedTime = ((long[]) stored[0])[0];
                        ((long[]) times)[0] = storedTime;
                        // xorshift scramble of a value derived from the instance hash
                        int identityHashCode = System.identityHashCode(this);
                        int inverted = ~identityHashCode;
                        // The trailing constant 1529903381 is the same int passed as the argument
                        // on the fresh-fetch path.
                        int seed = -435003003 + (~(0xd9a41c6c | inverted) | 0x20528212) * 168
                                + ~(0xdfad7ded | identityHashCode) * 168
                                + (~(identityHashCode | 0xf9f69e7e) | (~(inverted | 0xc7296985) | 0x18841468)) * 168
                                + 1529903381;
                        int shift1 = seed << 13 ^ seed;
                        int shift2 = shift1 ^ shift1 >>> 17;
                        ((int[]) state[1])[0] = shift2 ^ shift2 << 5;
                        break prepared;
                    }
                }
                int stepTwo = cursorB + 97;
                cursorA = stepTwo % 128;
                int parity = stepTwo % 2;
                try {
                    Object[] args = {1529903381};
                    int classOffset = (ViewConfiguration.getWindowTouchSlop() >> 8) + 1573961080;
                    int classLength = -93 - ExpandableListView.getPackedPositionChild(0L);
                    byte classKey = (byte) (TextUtils.lastIndexOf("", '0', 0) - 59);
                    short classSalt = (short) (TextUtils.getOffsetBefore("", 0) + 33);
                    int classSeed = 416866704 - Color.alpha(0);
                    Object[] classOut;
                    Object[] className = classOut = new Object[1];
                    decryptString(classOffset, classLength, classKey, classSalt, classSeed, classOut);
                    Class<?> holder = Class.forName(((String) className[0]).intern());
                    byte nameKey = (byte) encodedBytes[5];
                    byte nameSalt = (byte) nameKey;
                    Object[] methodOut = new Object[1];
                    unscrambleString(nameKey, nameSalt, (short) nameSalt, methodOut);
                    state = (Object[]) holder.getMethod((String) methodOut[0], int.class).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                timestamp = ((long[]) state[0])[0];
            }
            // The expiry is renewed 5000 units past the base, slightly longer than in the other
            // accessors.
            long updated = timestamp + 5000L;
            ((long[]) state[0])[0] = updated;
            Object field = ReflectionCache.lookup(86474412);
            if (field == null) {
                int offset = 961 - TextUtils.indexOf("", "");
                long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                // getPackedPositionForChild(0, 0) sets the top bit, so the packed value is
                // negative and length is -1 + 20 = 19.
                int length = (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 20;
                char key = (char) (ImageFormat.getBitsPerPixel(0) + 1);
                byte zeroByte = (byte) 0;
                byte minusOne = (byte) (zeroByte - 1);
                Object[] nameOut = new Object[1];
                decodeString(zeroByte, minusOne, (byte) (minusOne + 1), nameOut);
                field = ReflectionCache.resolve(offset, length, key, 872400752, false, (String) nameOut[0], null);
            }
            ((Field) field).set(null, state);
            // The delegate receives mode.getAamsRef() rather than the wrapper. A null mode throws
            // here, after the state has already been renewed.
            scanConfiguration.setScanMode(mode.getAamsRef());
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    /**
     * Renews the shared state, then returns the delegate's background-scanning flag.
     */
    public boolean allowBackgroundScanning() {
        try {
            int zero = 2 % 2;
            int step = cursorA + 89;
            cursorB = step % 128;
            int parity = step % 2;
            Object field = ReflectionCache.lookup(86474412);
            if (field == null) {
                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                // getZoomControlsTimeout() is positive, so its sign is 1 and offset is 961.
                // TextUtils.indexOf("", '0') is -1, so length is 18 + 1 = 19.
                int offset = (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 960;
                int length = 18 - TextUtils.indexOf("", '0');
                char key = (char) View.resolveSize(0, 0);
                byte zeroByte = (byte) 0;
                byte minusOne = (byte) (zeroByte - 1);
                Object[] nameOut = new Object[1];
                decodeString(zeroByte, minusOne, (byte) (minusOne + 1), nameOut);
                field = ReflectionCache.resolve(offset, length, key, 872400752, false, (String) nameOut[0], null);
            }
            Object[] stored = (Object[]) ((Field) field).get(null);
            long timestamp;
            Object[] state;
            prepared: {
                // Here the field is read once before the expiry check. A null value goes straight
                // to the fresh fetch.
                if (stored != null) {
                    long expiry = ((long[]) stored[0])[0];
                    timestamp = ((Long) ((Method) MethodTable.methods[0]).invoke(null)).longValue();
                    if (expiry > timestamp) {
                        state = new Object[2];
                        long[] times = (long[]) (state[0] = new long[1]);
                        state[1] = new int[1];
                        long storedTime = ((long[]) stored[0])[0];
                        ((long[]) times)[0] = storedTime;
                        // xorshift scramble of a value derived from the instance hash
                        int inverted = ~System.identityHashCode(this);
                        // The trailing constant 1808415854 is the same int passed as the argument
                        // on the fresh-fetch path.
                        int seed = 32562645 + (0xef77fe5b | inverted) * 184 + (~(inverted | 0x2b55ec59) | 0xe7769e12) * 184
                                + 1808415854;
                        int shift1 = seed << 13 ^ seed;
                        int shift2 = shift1 ^ shift1 >>> 17;
                        ((int[]) state[1])[0] = shift2 ^ shift2 << 5;
                        break prepared;
                    }
                }
                try {
                    Object[] args = {1808415854};
                    int base = encodedOffset;
                    byte[] bytes = encodedBytes;
                    byte classSalt = (byte) bytes[109];
                    short classLength = (short) bytes[5];
                    Object[] classOut = new Object[1];
                    unscrambleString((byte) (base + 1), classSalt, classLength, classOut);
                    Class<?> holder = Class.forName((String) classOut[0]);
                    byte nameKey = (byte) bytes[5];
                    byte nameSalt = (byte) bytes[114];
                    Object[] methodOut = new Object[1];
                    unscrambleString(nameKey, nameSalt, (short) (base + 1), methodOut);
                    state = (Object[]) holder.getMethod((String) methodOut[0], int.class).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                timestamp = ((long[]) state[0])[0];
                int stepTwo = cursorB + 113;
                cursorA = stepTwo % 128;
                int parityTwo = stepTwo % 2;
            }
            // The expiry is renewed 4928 units past the base.
            long updated = timestamp + 4928L;
            ((long[]) state[0])[0] = updated;
            Object target = ReflectionCache.lookup(86474412);
            if (target == null) {
                int offset = 961 - Color.alpha(0);
                float complexToFloat = TypedValue.complexToFloat(0);
                // TypedValue.complexToFloat(0) is 0.0, so its sign is 0 and length stays 19.
                int length = 19 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1);
                char key = (char) KeyEvent.getDeadChar(0, 0);
                byte zeroByte = (byte) 0;
                byte minusOne = (byte) (zeroByte - 1);
                Object[] nameOut = new Object[1];
                decodeString(zeroByte, minusOne, (byte) (minusOne + 1), nameOut);
                target = ReflectionCache.resolve(offset, length, key, 872400752, false, (String) nameOut[0], null);
            }
            ((Field) target).set(null, state);
            return scanConfiguration.allowBackgroundScanning();
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    /**
     * Renews the shared state, then returns the delegate's connectingToReaderStopsScanning flag.
     */
    public boolean isConnectingToReaderStopsScanning() {
        try {
            int zero = 2 % 2;
            int step = cursorA + 31;
            cursorB = step % 128;
            int parity = step % 2;
            Object field = ReflectionCache.lookup(86474412);
            if (field == null) {
                int offset = KeyEvent.normalizeMetaState(0) + 961;
                int length = 19 - Gravity.getAbsoluteGravity(0, 0);
                char key = (char) ExpandableListView.getPackedPositionGroup(0L);
                byte zeroByte = (byte) 0;
                byte minusOne = (byte) (zeroByte - 1);
                Object[] nameOut = new Object[1];
                decodeString(zeroByte, minusOne, (byte) (minusOne + 1), nameOut);
                field = ReflectionCache.resolve(offset, length, key, 872400752, false, (String) nameOut[0], null);
            }
            Object[] stored = (Object[]) ((Field) field).get(null);
            long timestamp;
            Object[] state;
            prepared: {
                if (stored != null) {
                    int stepTwo = cursorA + 33;
                    cursorB = stepTwo % 128;
                    int parityTwo = stepTwo % 2;
                    long expiry = ((long[]) stored[0])[0];
                    timestamp = ((Long) ((Method) MethodTable.methods[0]).invoke(null)).longValue();
                    if (expiry > timestamp) {
                        state = new Object[2];
                        long[] times = (long[]) (state[0] = new long[1]);
                        state[1] = new int[1];
                        long storedTime = ((long[]) stored[0])[0];
                        ((long[]) times)[0] = storedTime;
                        // xorshift scramble of a value derived from the instance hash
                        int identityHashCode = System.identityHashCode(this);
                        int masked = ~(0xe93eff49 | ~identityHashCode);
                        // The trailing constant 340186259 is the same int passed as the argument
                        // on the fresh-fetch path.
                        int seed = (0x48307941 | masked | ~(0x16c100b6 | identityHashCode)) * -338 - 1355640353
                                + (~(identityHashCode | 0x5ef179f7) | masked) * 338 + 340186259;
                        int shift1 = seed << 13 ^ seed;
                        int shift2 = shift1 ^ shift1 >>> 17;
                        ((int[]) state[1])[0] = shift2 ^ shift2 << 5;
                        break prepared;
                    }
                }
                int stepThree = cursorB + 101;
                cursorA = stepThree % 128;
                int parityThree = stepThree % 2;
                try {
                    Object[] args = {340186259};
                    byte[] bytes = encodedBytes;
                    byte classKey = (byte) -bytes[28];
                    byte classSalt = (byte) bytes[109];
                    short classLength = (short) (encodedOffset + 1);
                    Object[] classOut = new Object[1];
                    unscrambleString(classKey, classSalt, classLength, classOut);
                    Class<?> holder = Class.forName((String) classOut[0]);
                    byte nameKey = (byte) bytes[5];
                    byte nameSalt = (byte) -bytes[54];
                    short nameLength = (short) -bytes[35];
                    Object[] methodOut = new Object[1];
                    unscrambleString(nameKey, nameSalt, nameLength, methodOut);
                    state = (Object[]) holder.getMethod((String) methodOut[0], int.class).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                timestamp = ((long[]) state[0])[0];
            }
            // The expiry is renewed 4924 units past the base.
            long updated = timestamp + 4924L;
            ((long[]) state[0])[0] = updated;
            Object target = ReflectionCache.lookup(86474412);
            if (target == null) {
                int offset = 961 - Color.green(0);
                double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                // convertQuartSecToDecDegrees(0) is 0.0, so length stays 19.
                int length = 19 - (convertQuartSecToDecDegrees > 0.0 ? 1 : convertQuartSecToDecDegrees == 0.0 ? 0 : -1);
                // TextUtils.indexOf on an empty range returns -1, so the key is -1 - (-1) = 0.
                char key = (char) (-1 - TextUtils.indexOf("", '0', 0, 0));
                byte zeroByte = (byte) 0;
                byte minusOne = (byte) (zeroByte - 1);
                Object[] nameOut = new Object[1];
                decodeString(zeroByte, minusOne, (byte) (minusOne + 1), nameOut);
                target = ReflectionCache.resolve(offset, length, key, 872400752, false, (String) nameOut[0], null);
            }
            ((Field) target).set(null, state);
            return scanConfiguration.connectingToReaderStopsScanning();
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }
}
