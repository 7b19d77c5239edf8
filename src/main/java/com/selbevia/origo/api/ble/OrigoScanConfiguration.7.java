package com.selbevia.origo.api.ble;
import com.guard.runtime.reflect.MethodTable;
import com.guard.runtime.reflect.ReflectionCache;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;
import com.assaabloy.mobilekeys.api.ble.ReaderConnectionParams;
import com.assaabloy.mobilekeys.api.ble.ReaderScanningParams;
import com.assaabloy.mobilekeys.api.ble.ScanConfiguration;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * Wraps a {@link ScanConfiguration} which determines the behavior of the BLE scanning and
 * connection logic.
 */
public class OrigoScanConfiguration {

    private static final byte[] lookupTable = null;
    private static final int lookupKey = 0;
    private static final byte[] textTable = null;
    private static final byte[] reflectionTable = null;
    private static final int reflectionKey = 0;
    private static final int textKey = 0;
    private static short[] shortTable;
    private static int stateSeed;
    private static int branchCounter;
    private static int flowCounter;
    private static byte[] byteTable;
    private ScanConfiguration scanConfiguration;

    public static class Builder {
        private static byte[] lookupTable = null;
        private static int lookupKey;
        private static byte[] textTable = null;
        private static byte[] reflectionTable = null;
        private static int reflectionKey;
        private static int textKey;
        private static int branchCounter;
        private static int flowCounter;
        private static int[] intTable;
        private OrigoAttemptBlePredicate attemptPredicate;
        private ScanConfiguration.Builder scanConfigurationBuilder;

        /**
         * Set the connection parameters for reader connections.
         *
         * @param readerConnectionParams - the parameters for reader connections
         *
         * @see ScanConfiguration.Builder#setReaderConnectionParams(ReaderConnectionParams)
         *
         * @return the object currently being built
         */
        public Builder setReaderConnectionParams(ReaderConnectionParams readerConnectionParams) {
            try {
                int unusedRemainder = 2 % 2;
                Object timerField = ReflectionCache.lookup(86474412);
                if (timerField == null) {
                    long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                    int firstKey = 962 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1);
                    int secondKey = 19 - View.combineMeasuredStates(0, 0);
                    char keyChar = (char) (ViewConfiguration.getEdgeSlop() >> 16);
                    byte start = (byte) 0;
                    byte length = (byte) start;
                    Object[] nameOut = new Object[1];
                    decodeLookupName(start, length, (byte) length, nameOut);
                    timerField = ReflectionCache.resolve(firstKey, secondKey, keyChar, 872400752, false, (String) nameOut[0], null);
                }
                Object[] savedState = (Object[]) ((Field) timerField).get(null);
                long now;
                Object[] newState;
                stateSet: {
                    needsNewState: {
                        if (savedState != null) {
                            int counter = Builder.branchCounter + 57;
                            flowCounter = counter % 128;
                            if (counter % 2 == 0) {
                                long deadline = ((long[]) savedState[1])[1];
                                now = ((Long) ((Method) MethodTable.methods[0]).invoke(null, new Object[1])).longValue();
                                if (deadline <= now) {
                                    break needsNewState;
                                }
                            } else {
                                long deadline = ((long[]) savedState[0])[0];
                                now = ((Long) ((Method) MethodTable.methods[0]).invoke(null)).longValue();
                                if (deadline <= now) {
                                    break needsNewState;
                                }
                            }
                            // Still valid: copy the deadline and derive a new token from this builder's identity
                            newState = new Object[2];
                            long[] timestamps = (long[]) (newState[0] = new long[1]);
                            newState[1] = new int[1];
                            long deadline = ((long[]) savedState[0])[0];
                            timestamps[0] = deadline;
                            int identity = System.identityHashCode(this);
                            int inverted = ~identity;
                            int mixed = 1584839763 + (~(0x4d90677c | inverted) | 0x10221081) * -108
                                    + (~(inverted | 0x11a21291) | (~(0xee5ded6e | identity) | 0x4c10656c)) * 54
                                    + (identity | 0x4c10656c) * 54 - 693020093;
                            int shifted = mixed << 13 ^ mixed;
                            int folded = shifted ^ shifted >>> 17;
                            ((int[]) newState[1])[0] = folded ^ folded << 5;
                            break stateSet;
                        }
                    }
                    int counter = Builder.branchCounter + 97;
                    int flow = flowCounter = counter % 128;
                    int unusedParity = counter % 2;
                    int nextCounter = flow + 19;
                    Builder.branchCounter = nextCounter % 128;
                    int unusedNextParity = nextCounter % 2;
                    try {
                        Object[] seedArgs = {-693020093};
                        byte[] table = reflectionTable;
                        byte classStart = (byte) -table[29];
                        byte classBase = (byte) table[51];
                        Object[] classNameOut = new Object[1];
                        decodeReflectionName(classStart, classBase, (byte) 33, classNameOut);
                        Class<?> factoryClass = Class.forName((String) classNameOut[0]);
                        byte methodBase = (byte) table[137];
                        byte methodLast = (byte) table[5];
                        Object[] methodNameOut = new Object[1];
                        decodeReflectionName((byte) 28, methodBase, methodLast, methodNameOut);
                        newState = (Object[]) factoryClass.getMethod((String) methodNameOut[0], int.class).invoke(null, seedArgs);
                    } catch (Throwable failure) {
                        Throwable cause = failure.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw failure;
                    }
                    now = ((long[]) newState[0])[0];
                }
                long deadline = now + 5047L;
                ((long[]) newState[0])[0] = deadline;
                Object storedField = ReflectionCache.lookup(86474412);
                if (storedField == null) {
                    int firstKey = (byte) KeyEvent.getModifierMetaStateMask() + 962;
                    int secondKey = (ViewConfiguration.getScrollDefaultDelay() >> 16) + 19;
                    char keyChar = (char) (-1 - MotionEvent.axisFromString(""));
                    byte start = (byte) 0;
                    byte length = (byte) start;
                    Object[] nameOut = new Object[1];
                    decodeLookupName(start, length, (byte) length, nameOut);
                    storedField = ReflectionCache.resolve(firstKey, secondKey, keyChar, 872400752, false, (String) nameOut[0], null);
                }
                ((Field) storedField).set(null, newState);
                scanConfigurationBuilder.setReaderConnectionParams(readerConnectionParams);
                return this;
            } catch (Throwable undeclared) {
                throw sneakyThrow(undeclared);
            }
        }

        /**
         * Set the scanning parameters for reader scanning.
         *
         * @param readerScanningParams - the parameters for reader scanning
         *
         * @see ScanConfiguration.Builder#setReaderScanningParams(ReaderScanningParams)
         *
         * @return the object currently being built
         */
        public Builder setReaderScanningParams(ReaderScanningParams readerScanningParams) {
            try {
                int unusedRemainder = 2 % 2;
                Object timerField = ReflectionCache.lookup(86474412);
                if (timerField == null) {
                    int firstKey = View.getDefaultSize(0, 0) + 961;
                    int secondKey = 18 - TextUtils.lastIndexOf("", '0');
                    char keyChar = (char) (TextUtils.indexOf("", '0', 0) + 1);
                    byte start = (byte) 0;
                    byte length = (byte) start;
                    Object[] nameOut = new Object[1];
                    decodeLookupName(start, length, (byte) length, nameOut);
                    timerField = ReflectionCache.resolve(firstKey, secondKey, keyChar, 872400752, false, (String) nameOut[0], null);
                }
                Object[] savedState = (Object[]) ((Field) timerField).get(null);
                long now;
                Object[] newState;
                stateSet: {
                    if (savedState != null) {
                        long deadline = ((long[]) savedState[0])[0];
                        now = ((Long) ((Method) MethodTable.methods[0]).invoke(null)).longValue();
                        if (deadline > now) {
                            // Still valid: copy the deadline and derive a new token from this builder's identity
                            newState = new Object[2];
                            long[] timestamps = (long[]) (newState[0] = new long[1]);
                            newState[1] = new int[1];
                            long savedDeadline = ((long[]) savedState[0])[0];
                            timestamps[0] = savedDeadline;
                            int identity = System.identityHashCode(this);
                            int inverted = ~identity;
                            int mixed = 256787696 + (~(0xffbd7fdf | identity) | ~(inverted | 0xbfd68637)) * 497
                                    + (~(identity | 0xbfd68637) | (~(0xe1397fda | inverted) | 0x1e840005)) * 497
                                    + 1542896831;
                            int shifted = mixed << 13 ^ mixed;
                            int folded = shifted ^ shifted >>> 17;
                            ((int[]) newState[1])[0] = folded ^ folded << 5;
                            break stateSet;
                        }
                    }
                    int counter = flowCounter + 63;
                    Builder.branchCounter = counter % 128;
                    int unusedParity = counter % 2;
                    try {
                        Object[] seedArgs = {1542896831};
                        byte[] table = reflectionTable;
                        byte classStart = (byte) table[5];
                        byte classBase = (byte) table[51];
                        byte classLast = (byte) table[138];
                        Object[] classNameOut = new Object[1];
                        decodeReflectionName(classStart, classBase, classLast, classNameOut);
                        Class<?> factoryClass = Class.forName((String) classNameOut[0]);
                        byte methodStart = (byte) table[49];
                        byte methodBase = (byte) table[1];
                        byte methodLast = (byte) table[5];
                        Object[] methodNameOut = new Object[1];
                        decodeReflectionName(methodStart, methodBase, methodLast, methodNameOut);
                        newState = (Object[]) factoryClass.getMethod((String) methodNameOut[0], int.class).invoke(null, seedArgs);
                    } catch (Throwable failure) {
                        Throwable cause = failure.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw failure;
                    }
                    now = ((long[]) newState[0])[0];
                }
                long deadline = now + 4971L;
                ((long[]) newState[0])[0] = deadline;
                Object storedField = ReflectionCache.lookup(86474412);
                if (storedField == null) {
                    int firstKey = 961 - (ViewConfiguration.getScrollDefaultDelay() >> 16);
                    int secondKey = 19 - (android.os.Process.getThreadPriority(0) + 20 >> 6);
                    long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                    char keyChar = (char) ((currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) - 1);
                    byte start = (byte) 0;
                    byte length = (byte) start;
                    Object[] nameOut = new Object[1];
                    decodeLookupName(start, length, (byte) length, nameOut);
                    storedField = ReflectionCache.resolve(firstKey, secondKey, keyChar, 872400752, false, (String) nameOut[0], null);
                }
                ((Field) storedField).set(null, newState);
                scanConfigurationBuilder.setReaderScanningParams(readerScanningParams);
                int exitCounter = Builder.branchCounter + 83;
                flowCounter = exitCounter % 128;
                if (exitCounter % 2 == 0) {
                    throw null;
                }
                return this;
            } catch (Throwable undeclared) {
                throw sneakyThrow(undeclared);
            }
        }

        /**
         * Builds the configuration.
         *
         * @return the configuration, or {@code null} if the underlying builder produced none
         */
        public OrigoScanConfiguration build() {
            try {
                int unusedRemainder = 2 % 2;
                int entryCounter = Builder.branchCounter + 35;
                flowCounter = entryCounter % 128;
                if (entryCounter % 2 == 0) {
                    Object timerField = ReflectionCache.lookup(86474412);
                    if (timerField == null) {
                        float scrollFriction = ViewConfiguration.getScrollFriction();
                        int firstKey = 962 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1);
                        float scrollFrictionAgain = ViewConfiguration.getScrollFriction();
                        int secondKey = (scrollFrictionAgain > 0.0F ? 1 : scrollFrictionAgain == 0.0F ? 0 : -1) + 18;
                        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                        char keyChar = (char) ((currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1)
                                - 1);
                        byte start = (byte) 0;
                        byte length = (byte) start;
                        Object[] nameOut = new Object[1];
                        decodeLookupName(start, length, (byte) length, nameOut);
                        timerField = ReflectionCache.resolve(firstKey, secondKey, keyChar, 872400752, false, (String) nameOut[0], null);
                    }
                    Object[] savedState = (Object[]) ((Field) timerField).get(null);
                    ((Object) null).hashCode();
                    throw null;
                }
                Object timerField = ReflectionCache.lookup(86474412);
                if (timerField == null) {
                    int firstKey = 961 - Color.alpha(0);
                    int secondKey = -16777197 - Color.rgb(0, 0, 0);
                    char keyChar = (char) ExpandableListView.getPackedPositionType(0L);
                    byte start = (byte) 0;
                    byte length = (byte) start;
                    Object[] nameOut = new Object[1];
                    decodeLookupName(start, length, (byte) length, nameOut);
                    timerField = ReflectionCache.resolve(firstKey, secondKey, keyChar, 872400752, false, (String) nameOut[0], null);
                }
                Object[] savedState = (Object[]) ((Field) timerField).get(null);
                long now;
                Object[] newState;
                stateSet: {
                    needsNewState: {
                        if (savedState != null) {
                            int counter = Builder.branchCounter + 17;
                            flowCounter = counter % 128;
                            if (counter % 2 == 0) {
                                long deadline = ((long[]) savedState[0])[0];
                                now = ((Long) ((Method) MethodTable.methods[0]).invoke(null, new Object[1])).longValue();
                                if (deadline <= now) {
                                    break needsNewState;
                                }
                            } else {
                                long deadline = ((long[]) savedState[0])[0];
                                now = ((Long) ((Method) MethodTable.methods[0]).invoke(null)).longValue();
                                if (deadline <= now) {
                                    break needsNewState;
                                }
                            }
                            // Still valid: copy the deadline and derive a new token from this builder's identity
                            newState = new Object[2];
                            long[] timestamps = (long[]) (newState[0] = new long[1]);
                            newState[1] = new int[1];
                            long deadline = ((long[]) savedState[0])[0];
                            timestamps[0] = deadline;
                            int identity = System.identityHashCode(this);
                            int mixed = (~(identity | 0x38856462) | 0x26ad15ab) * 56 + 1108972245
                                    + (~(~identity | 0x26ad15ab) | 0x38856462) * 56 - 1986542757;
                            int shifted = mixed << 13 ^ mixed;
                            int folded = shifted ^ shifted >>> 17;
                            ((int[]) newState[1])[0] = folded ^ folded << 5;
                            int nextCounter = flowCounter + 69;
                            Builder.branchCounter = nextCounter % 128;
                            int unusedParity = nextCounter % 2;
                            break stateSet;
                        }
                    }
                    int counter = flowCounter + 39;
                    Builder.branchCounter = counter % 128;
                    int unusedParity = counter % 2;
                    try {
                        Object[] seedArgs = {-1986542757};
                        byte[] table = reflectionTable;
                        byte classStart = (byte) table[49];
                        byte classBase = (byte) table[51];
                        Object[] classNameOut = new Object[1];
                        decodeReflectionName(classStart, classBase, (byte) (classBase | 0x1c), classNameOut);
                        Class<?> factoryClass = Class.forName((String) classNameOut[0]);
                        byte methodBase = (byte) table[137];
                        byte methodLast = (byte) table[5];
                        Object[] methodNameOut = new Object[1];
                        decodeReflectionName((byte) 28, methodBase, methodLast, methodNameOut);
                        newState = (Object[]) factoryClass.getMethod((String) methodNameOut[0], int.class).invoke(null, seedArgs);
                    } catch (Throwable failure) {
                        Throwable cause = failure.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw failure;
                    }
                    now = ((long[]) newState[0])[0];
                }
                long deadline = now + 4923L;
                ((long[]) newState[0])[0] = deadline;
                Object storedField = ReflectionCache.lookup(86474412);
                if (storedField == null) {
                    int firstKey = TextUtils.indexOf("", "", 0) + 961;
                    int secondKey = (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 19;
                    char keyChar = (char) (-1 - ImageFormat.getBitsPerPixel(0));
                    byte start = (byte) 0;
                    byte length = (byte) start;
                    Object[] nameOut = new Object[1];
                    decodeLookupName(start, length, (byte) length, nameOut);
                    storedField = ReflectionCache.resolve(firstKey, secondKey, keyChar, 872400752, false, (String) nameOut[0], null);
                }
                ((Field) storedField).set(null, newState);
                OrigoAttemptBlePredicate predicate = this.attemptPredicate;
                if (predicate != null) {
                    scanConfigurationBuilder.setAttemptBlePredicate(predicate);
                }
                ScanConfiguration configuration = scanConfigurationBuilder.build();
                if (configuration == null) {
                    return null;
                }
                return new OrigoScanConfiguration(configuration);
            } catch (Throwable undeclared) {
                throw sneakyThrow(undeclared);
            }
        }

        private static String decodeString(short base, int length, int start) {
            int current = 72 - base;
            byte[] table = textTable;
            int size = length * 2 + 1;
            int index = start * 4 + 4;
            byte[] result = new byte[size];
            int position;
            if (table == null) {
                int step = index;
                position = 0;
                index++;
                current += step;
            } else {
                position = 0;
            }
            while (true) {
                result[position] = (byte) current;
                if (++position == size) {
                    return new String(result, 0);
                }
                byte delta = table[index];
                index++;
                current += delta;
            }
        }

        private static void decodeLookupName(short start, int length, byte initial, Object[] out) {
            int index = 3 - start * 4;
            int current = initial * 2 + 97;
            byte[] table = lookupTable;
            int size = length * 2 + 1;
            byte[] result = new byte[size];
            int position;
            if (table == null) {
                position = 0;
                current = size + current;
            } else {
                position = 0;
            }
            while (true) {
                result[position] = (byte) current;
                if (++position == size) {
                    out[0] = new String(result, 0);
                    return;
                }
                index++;
                current += table[index];
            }
        }

        private static void decodeReflectionName(byte start, short base, short last, Object[] out) {
            int current = 101 - base;
            byte[] table = reflectionTable;
            int index = start * 2 + 4;
            byte[] result = new byte[last + 1];
            int position = -1;
            if (table == null) {
                int next = index;
                next++;
                position = -1;
                current = current + -index - 2;
                index = next;
            }
            while (true) {
                position++;
                result[position] = (byte) current;
                if (position == last) {
                    out[0] = new String(result, 0);
                    return;
                }
                byte delta = table[index];
                index++;
                current = current + -delta - 2;
            }
        }

        static void initLookupTable() {
            lookupTable = new byte[]{};
            lookupKey = 241;
        }

        static void initReflectionTable() {
            reflectionTable = new byte[]{};
            reflectionKey = 52;
        }

        static void initTextTable() {
            textTable = new byte[]{};
            textKey = 53;
        }

        // Rethrows any throwable without declaring it
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }
}
