package com.selbevia.origo.api.ble;
import com.guard.runtime.reflect.MethodTable;
import com.guard.runtime.reflect.ReflectionCache;
import android.graphics.Color;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;
import com.assaabloy.mobilekeys.api.ble.OpeningTrigger;
import com.assaabloy.mobilekeys.api.ble.ScanConfiguration;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * OrigoScanConfiguration contains parameters and settings required to scan
 * for Origo BLE devices.
 */
public class OrigoScanConfiguration {
    private static final byte[] keyBytes = null;
    private static short[] keyShorts;
    private static int keyStep;
    private static int keyLength;
    private static int keySeed;
    private static int keyOffset;
    private static byte[] cipherBytes;
    private ScanConfiguration scanConfiguration;

    /**
     * Builder can be used to produce an OrigoScanConfiguration.
     */
    public static class Builder {
        private static byte[] nameBytes = null;
        private static int bufferSelectorA;
        private static int bufferSelectorB;
        private static int[] nameBlocks;
        private OrigoAttemptBlePredicate attemptPredicate;
        private ScanConfiguration.Builder scanConfigurationBuilder;

        public Builder(OrigoOpeningTrigger[] triggers, Integer... integers) throws ClassNotFoundException,
                IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            try {
                Object field = ReflectionCache.lookup(86474412);
                if (field == null) {
                    int offset = TextUtils.indexOf("", "", 0, 0) + 961;
                    long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                    int count = (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) + 18;
                    char key = (char) (ViewConfiguration.getFadingEdgeLength() >> 16);
                    byte first = (byte) 0;
                    byte second = (byte) first;
                    Object[] name = new Object[1];
                    decodeStringA(first, second, (byte) second, name);
                    field = ReflectionCache.resolve(offset, count, key, 872400752, false, (String) name[0], null);
                }
                // The static field holds a shared state array. Element 0 is a one-element long[]
                // holding an expiry time, and element 1 is a one-element int[] holding a token. A
                // null value means nothing has been stored yet, which forces the fresh fetch
                // below.
                Object[] stored = (Object[]) ((Field) field).get(null);
                long timestamp;
                Object[] state;
                // Reuse the stored state while it is still current, otherwise fetch a fresh one.
                resolve: {
                    if (stored != null) {
                        long storedTime = ((long[]) stored[0])[0];
                        timestamp = ((Long) ((Method) MethodTable.methods[0]).invoke(null)).longValue();
                        // Stored state is reused only while its expiry is strictly greater than
                        // the time returned by the first MethodTable entry. An equal or earlier
                        // expiry falls through to the fetch. On reuse a new array is built rather
                        // than editing the stored one, so the field is always replaced as a whole.
                        if (storedTime > timestamp) {
                            state = new Object[2];
                            long[] times = (long[]) (state[0] = new long[1]);
                            state[1] = new int[1];
                            long copiedTime = ((long[]) stored[0])[0];
                            ((long[]) times)[0] = copiedTime;
                            // The constructor seeds the token from the low 32 bits of the wall
                            // clock, because no builder identity is available yet.
                            int seed = (int) System.currentTimeMillis();
                            int inverted = ~seed;
                            int mixed = 1412271475 + (~(0xd4d29033 | seed) | 0xb28658c | ~(0x34050a41 | seed)) * -754
                                    + (~(inverted | 0x3f2d6fcd) | ~(0xf4d79a73 | seed)) * -754 + (inverted | 0xd4d29033) * 754
                                    + 733320704;
                            // This is an xorshift with shifts 13, 17 and 5, which spreads the seed
                            // across all 32 bits. The multiplications above wrap modulo 2^32, as
                            // Java int arithmetic does.
                            int shifted = mixed << 13 ^ mixed;
                            int folded = shifted ^ shifted >>> 17;
                            ((int[]) state[1])[0] = folded ^ folded << 5;
                            break resolve;
                        }
                    }
                    try {
                        Object[] args = {733320704};
                        int[] encoded = {11344924, 1949711537, -1989507715, 302934351, -1851991177, 575936303, 1275437300,
                                -1141210322, -492662422, -429131777, -1816279578, 1154951818, -1648613707, 420072490,
                                -382727132, 1016992339, 1231864222, 1929986967, 1898390349, 1046690736, -219936052,
                                1136990760};
                        int size = (byte) KeyEvent.getModifierMetaStateMask() + 42;
                        Object[] className = new Object[1];
                        decryptBlocks(encoded, size, className);
                        Class<?> target = Class.forName(((String) className[0]).intern());
                        byte[] bytes = nameBytes;
                        byte first = (byte) bytes[137];
                        byte second = (byte) bytes[5];
                        Object[] methodName = new Object[1];
                        decodeStringD((byte) 28, first, second, methodName);
                        state = (Object[]) target.getMethod((String) methodName[0], int.class).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    timestamp = ((long[]) state[0])[0];
                }
                // On the reuse path timestamp is the current time, so the expiry slides forward
                // from now. For example, a current time of 10000 gives an expiry of 14973. On the
                // fetch path it is offset from the fetched state's own time instead.
                long next = timestamp + 4973L;
                ((long[]) state[0])[0] = next;
                Object storeField = ReflectionCache.lookup(86474412);
                if (storeField == null) {
                    int offset = 960 - TextUtils.lastIndexOf("", '0', 0);
                    int count = -16777197 - Color.rgb(0, 0, 0);
                    char key = (char) (-1 - MotionEvent.axisFromString(""));
                    byte first = (byte) 0;
                    byte second = (byte) first;
                    Object[] name = new Object[1];
                    decodeStringA(first, second, (byte) second, name);
                    storeField = ReflectionCache.resolve(offset, count, key, 872400752, false, (String) name[0], null);
                }
                ((Field) storeField).set(null, state);
                attemptPredicate = null;
                // Triggers are converted with getAamsRef and kept in array order. An empty array
                // gives an empty list, and a null array or null element fails here.
                List<OpeningTrigger> list = new ArrayList<>();
                int length = triggers.length;
                int token = ((int[]) state[1])[0];
                int square = token * token;
                int product = -(1531188754 * token);
                int sum = ((square | product) << 1) - (square ^ product);
                int negated = -(token * -798302048);
                int total = (sum & negated) + (negated | sum) - -82617585;
                int high = total >> 20;
                int highPart = ((high ^ 0xffffe001) + ((high & ~0x1ffe) << 1)) / 4096;
                int top = total >> 24;
                int mixed = -(total - ~((highPart & 1) + (highPart | 1)) - 1 ^ (((top | 0xfffffe01) << 1) - (top ^ 0xfffffe01)) / 256 + 1);
                int adjusted = (mixed & 2) + (mixed | 2);
                int guard = ((adjusted >> 20) - 8191) / 4096 + 1;
                for (int index = 0 / ((-((guard ^ 1) + ((guard & 1) << 1)) & adjusted) * 1821); index < length; index++) {
                    list.add(triggers[index].getAamsRef());
                }
                // The varargs integers are forwarded unchanged to ScanConfiguration.Builder.
                scanConfigurationBuilder = new ScanConfiguration.Builder(list, integers);
            } catch (Throwable thrown) {
                // Every failure, checked or unchecked, is routed through rethrow, and whatever it
                // returns is thrown. The constructor therefore never completes normally after a
                // failure.
                throw rethrow(thrown);
            }
        }

        /**
         * Specify the OrigoAttemptBlePredicate to use.
         *
         * @param attemptPredicate the OrigoAttemptBlePredicate to use.
         * @return this Builder object to allow for chaining of method calls.
         */
        public Builder setOrigoAttemptBlePredicate(OrigoAttemptBlePredicate attemptPredicate) {
            try {
                int i = 2 % 2;
                Object field = ReflectionCache.lookup(86474412);
                if (field == null) {
                    int offset = 961 - Color.blue(0);
                    int count = 19 - (android.os.Process.myPid() >> 22);
                    char key = (char) (ViewConfiguration.getScrollBarFadeDuration() >> 16);
                    byte first = (byte) 0;
                    byte second = (byte) first;
                    Object[] name = new Object[1];
                    decodeStringA(first, second, (byte) second, name);
                    field = ReflectionCache.resolve(offset, count, key, 872400752, false, (String) name[0], null);
                }
                Object[] stored = (Object[]) ((Field) field).get(null);
                long timestamp;
                Object[] state;
                // Reuse the stored state while it is still current, otherwise fetch a fresh one.
                resolve: {
                    if (stored != null) {
                        long storedTime = ((long[]) stored[0])[0];
                        timestamp = ((Long) ((Method) MethodTable.methods[0]).invoke(null)).longValue();
                        if (storedTime > timestamp) {
                            state = new Object[2];
                            long[] times = (long[]) (state[0] = new long[1]);
                            state[1] = new int[1];
                            long copiedTime = ((long[]) stored[0])[0];
                            ((long[]) times)[0] = copiedTime;
                            // The setters seed the token from this builder's identity hash code
                            // instead of the clock.
                            int inverted = ~System.identityHashCode(this);
                            int masked = ~(0x12027c31 | inverted);
                            int mixed = 1747575593 + (masked | 0x4d2ffddc) * 764 + (~(inverted | 0x4d2ffddc) | 0x12000021) * -1528
                                    + (0x5f2d81ed | masked) * 764 - 472211980;
                            int shifted = mixed << 13 ^ mixed;
                            int folded = shifted ^ shifted >>> 17;
                            ((int[]) state[1])[0] = folded ^ folded << 5;
                            // bufferSelectorA and bufferSelectorB are static, so all Builder
                            // instances share them. Each update takes % 128 of a small positive
                            // sum, which keeps both values in 0 to 127.
                            int round = bufferSelectorA + 11;
                            bufferSelectorB = round % 128;
                            int parity = round % 2;
                            break resolve;
                        }
                    }
                    int round = bufferSelectorA + 117;
                    bufferSelectorB = round % 128;
                    int parity = round % 2;
                    try {
                        Object[] args = {-472211980};
                        byte[] bytes = nameBytes;
                        byte first = (byte) bytes[49];
                        byte second = (byte) bytes[51];
                        Object[] className = new Object[1];
                        decodeStringD(first, second, (byte) (second | 0x1c), className);
                        Class<?> target = Class.forName((String) className[0]);
                        byte third = (byte) bytes[137];
                        byte fourth = (byte) bytes[5];
                        Object[] methodName = new Object[1];
                        decodeStringD((byte) 28, third, fourth, methodName);
                        state = (Object[]) target.getMethod((String) methodName[0], int.class).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    timestamp = ((long[]) state[0])[0];
                }
                // This is the same expiry refresh as in the constructor, but with a step of 5024.
                // For example, a timestamp of 10000 gives 15024.
                long next = timestamp + 5024L;
                ((long[]) state[0])[0] = next;
                Object storeField = ReflectionCache.lookup(86474412);
                if (storeField == null) {
                    int offset = 961 - (ViewConfiguration.getMinimumFlingVelocity() >> 16);
                    int count = 18 - TextUtils.lastIndexOf("", '0', 0, 0);
                    char key = (char) (-1 - ExpandableListView.getPackedPositionChild(0L));
                    byte first = (byte) 0;
                    byte second = (byte) first;
                    Object[] name = new Object[1];
                    decodeStringA(first, second, (byte) second, name);
                    storeField = ReflectionCache.resolve(offset, count, key, 872400752, false, (String) name[0], null);
                }
                ((Field) storeField).set(null, state);
                // The predicate is stored as given. Passing null clears any earlier choice,
                // matching the constructor's default of null.
                this.attemptPredicate = attemptPredicate;
                int round = bufferSelectorB + 5;
                bufferSelectorA = round % 128;
                int parity = round % 2;
                return this;
            } catch (Throwable thrown) {
                throw rethrow(thrown);
            }
        }

        /**
         * Specify the OrigoRssiSensitivity to use.
         *
         * @param rssiSensitivity The OrigoRssiSensitivity to use.
         * @return this Builder object to allow for chaining of method calls.
         */
        public Builder setRssiSensitivity(OrigoRssiSensitivity rssiSensitivity) {
            try {
                int i = 2 % 2;
                int branch = bufferSelectorB + 49;
                bufferSelectorA = branch % 128;
                if (branch % 2 != 0) {
                    Object field = ReflectionCache.lookup(86474412);
                    if (field == null) {
                        int offset = 961 - KeyEvent.getDeadChar(0, 0);
                        int count = TextUtils.getCapsMode("", 0, 0) + 19;
                        char key = (char) View.MeasureSpec.getMode(0);
                        byte first = (byte) 0;
                        byte second = (byte) first;
                        Object[] name = new Object[1];
                        decodeStringA(first, second, (byte) second, name);
                        field = ReflectionCache.resolve(offset, count, key, 872400752, false, (String) name[0], null);
                    }
                    Object[] stored = (Object[]) ((Field) field).get(null);
                    ((Object) null).hashCode();
                    throw null;
                }
                Object field = ReflectionCache.lookup(86474412);
                if (field == null) {
                    int offset = 961 - (ViewConfiguration.getEdgeSlop() >> 16);
                    long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                    int count = 20 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1);
                    char key = (char) (ViewConfiguration.getDoubleTapTimeout() >> 16);
                    byte first = (byte) 0;
                    byte second = (byte) first;
                    Object[] name = new Object[1];
                    decodeStringA(first, second, (byte) second, name);
                    field = ReflectionCache.resolve(offset, count, key, 872400752, false, (String) name[0], null);
                }
                Object[] stored = (Object[]) ((Field) field).get(null);
                long timestamp;
                Object[] state;
                // Reuse the stored state while it is still current, otherwise fetch a fresh one.
                resolve: {
                    if (stored != null) {
                        long storedTime = ((long[]) stored[0])[0];
                        timestamp = ((Long) ((Method) MethodTable.methods[0]).invoke(null)).longValue();
                        if (storedTime > timestamp) {
                            state = new Object[2];
                            long[] times = (long[]) (state[0] = new long[1]);
                            state[1] = new int[1];
                            long copiedTime = ((long[]) stored[0])[0];
                            ((long[]) times)[0] = copiedTime;
                            int identityHashCode = System.identityHashCode(this);
                            int inverted = ~identityHashCode;
                            int mixed = 1209584175 + (identityHashCode | 0x15c48063) * -50
                                    + (~(0xfebb7fdd | identityHashCode) | ~(0xb7d68677 | inverted)) * 50
                                    + (~(inverted | 0x15c48063) | (~(0xb6920655 | inverted) | 0x48297988)) * 50 - 1625711242;
                            int shifted = mixed << 13 ^ mixed;
                            int folded = shifted ^ shifted >>> 17;
                            ((int[]) state[1])[0] = folded ^ folded << 5;
                            break resolve;
                        }
                    }
                    int round = bufferSelectorA + 111;
                    bufferSelectorB = round % 128;
                    int parity = round % 2;
                    try {
                        Object[] args = {-1625711242};
                        byte[] bytes = nameBytes;
                        byte first = (byte) bytes[51];
                        Object[] className = new Object[1];
                        decodeStringD((byte) 28, first, (byte) (first | 0x34), className);
                        Class<?> target = Class.forName((String) className[0]);
                        byte second = (byte) bytes[49];
                        byte third = (byte) bytes[1];
                        byte fourth = (byte) bytes[5];
                        Object[] methodName = new Object[1];
                        decodeStringD(second, third, fourth, methodName);
                        state = (Object[]) target.getMethod((String) methodName[0], int.class).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    timestamp = ((long[]) state[0])[0];
                }
                // This is the same expiry refresh with a step of 4944. For example, a timestamp of
                // 10000 gives 14944.
                long next = timestamp + 4944L;
                ((long[]) state[0])[0] = next;
                Object storeField = ReflectionCache.lookup(86474412);
                if (storeField == null) {
                    int offset = (ViewConfiguration.getLongPressTimeout() >> 16) + 961;
                    int count = 19 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
                    char key = (char) TextUtils.getOffsetAfter("", 0);
                    byte first = (byte) 0;
                    byte second = (byte) first;
                    Object[] name = new Object[1];
                    decodeStringA(first, second, (byte) second, name);
                    storeField = ReflectionCache.resolve(offset, count, key, 872400752, false, (String) name[0], null);
                }
                ((Field) storeField).set(null, state);
                // rssiSensitivity must be non-null, and its getAamsRef value goes to the wrapped
                // builder. This runs only after the shared state has been refreshed and stored.
                scanConfigurationBuilder.setRssiSensitivity(rssiSensitivity.getAamsRef());
                return this;
            } catch (Throwable thrown) {
                throw rethrow(thrown);
            }
        }

        /**
         * Specify the OrigoScanMode to use.
         *
         * @param scanMode the OrigoScanMode to use.
         * @return this Builder object to allow for chaining of method calls.
         */
        public Builder setScanMode(OrigoScanMode scanMode) {
            try {
                int i = 2 % 2;
                int branch = bufferSelectorA + 119;
                bufferSelectorB = branch % 128;
                if (branch % 2 == 0) {
                    Object field = ReflectionCache.lookup(86474412);
                    if (field == null) {
                        int offset = (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 961;
                        int count = 18 - TextUtils.indexOf("", '0', 0, 0);
                        char key = (char) (android.os.Process.myPid() >> 22);
                        byte first = (byte) 0;
                        byte second = (byte) first;
                        Object[] name = new Object[1];
                        decodeStringA(first, second, (byte) second, name);
                        field = ReflectionCache.resolve(offset, count, key, 872400752, false, (String) name[0], null);
                    }
                    Object[] stored = (Object[]) ((Field) field).get(null);
                    throw null;
                }
                Object field = ReflectionCache.lookup(86474412);
                if (field == null) {
                    int offset = 961 - (ViewConfiguration.getLongPressTimeout() >> 16);
                    int count = TextUtils.indexOf("", "") + 19;
                    long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                    char key = (char) ((currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) - 1);
                    byte first = (byte) 0;
                    byte second = (byte) first;
                    Object[] name = new Object[1];
                    decodeStringA(first, second, (byte) second, name);
                    field = ReflectionCache.resolve(offset, count, key, 872400752, false, (String) name[0], null);
                }
                Object[] stored = (Object[]) ((Field) field).get(null);
                long timestamp;
                Object[] state;
                // Reuse the stored state while it is still current, otherwise fetch a fresh one.
                resolve: {
                    if (stored != null) {
                        // Unlike the other methods, this counter update happens only when stored
                        // state exists, before the expiry check.
                        int round = bufferSelectorB + 93;
                        bufferSelectorA = round % 128;
                        int parity = round % 2;
                        long storedTime = ((long[]) stored[0])[0];
                        timestamp = ((Long) ((Method) MethodTable.methods[0]).invoke(null)).longValue();
                        if (storedTime > timestamp) {
                            state = new Object[2];
                            long[] times = (long[]) (state[0] = new long[1]);
                            state[1] = new int[1];
                            long copiedTime = ((long[]) stored[0])[0];
                            ((long[]) times)[0] = copiedTime;
                            int identityHashCode = System.identityHashCode(this);
                            int inverted = ~identityHashCode;
                            int masked = ~(identityHashCode | 0xf7779eb6);
                            int mixed = 123458396 + (~(0xca89eb4d | inverted) | 0x144210a0 | masked) * -713 + masked * 1426
                                    + ~(0xd6439aa4 | inverted) * 713 + 1701887695;
                            int shifted = mixed << 13 ^ mixed;
                            int folded = shifted ^ shifted >>> 17;
                            ((int[]) state[1])[0] = folded ^ folded << 5;
                            break resolve;
                        }
                    }
                    // The fetch path advances the shared counter by 107 before the reflective
                    // call, so the counter changes even if the fetch then fails.
                    int round = bufferSelectorB + 107;
                    bufferSelectorA = round % 128;
                    int parity = round % 2;
                    try {
                        Object[] args = {1701887695};
                        int[] encoded = {11344924, 1949711537, -684064813, 1347524148, -205193207, -1177304960, -589402313,
                                -91005584, -1636956630, 656398150, -864549683, 1842364619, 985068256, 889443222,
                                798167750, -1995182263, -1879669645, -1741472351, -2128121426, 1362819253, 1530555334,
                                2070542605};
                        int size = 44 - KeyEvent.keyCodeFromString("");
                        Object[] className = new Object[1];
                        decryptBlocks(encoded, size, className);
                        Class<?> target = Class.forName(((String) className[0]).intern());
                        byte[] bytes = nameBytes;
                        byte first = (byte) -bytes[29];
                        byte second = (byte) bytes[9];
                        byte third = (byte) bytes[5];
                        Object[] methodName = new Object[1];
                        decodeStringD(first, second, third, methodName);
                        state = (Object[]) target.getMethod((String) methodName[0], int.class).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    timestamp = ((long[]) state[0])[0];
                }
                // This is the same expiry refresh with a step of 4982. For example, a timestamp of
                // 10000 gives 14982.
                long next = timestamp + 4982L;
                ((long[]) state[0])[0] = next;
                Object storeField = ReflectionCache.lookup(86474412);
                if (storeField == null) {
                    float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                    int offset = 961 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1);
                    int count = MotionEvent.axisFromString("") + 20;
                    char key = (char) TextUtils.getCapsMode("", 0, 0);
                    byte first = (byte) 0;
                    byte second = (byte) first;
                    Object[] name = new Object[1];
                    decodeStringA(first, second, (byte) second, name);
                    storeField = ReflectionCache.resolve(offset, count, key, 872400752, false, (String) name[0], null);
                }
                ((Field) storeField).set(null, state);
                // scanMode must be non-null, and its getAamsRef value goes to the wrapped builder
                // after the state refresh.
                scanConfigurationBuilder.setScanMode(scanMode.getAamsRef());
                return this;
            } catch (Throwable thrown) {
                throw rethrow(thrown);
            }
        }
    }
}
