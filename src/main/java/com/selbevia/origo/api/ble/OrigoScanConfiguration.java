package com.selbevia.origo.api.ble;
import com.guard.runtime.reflect.MethodTable;
import com.guard.runtime.reflect.ReflectionCache;
import android.graphics.Color;
import android.graphics.PointF;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import com.assaabloy.mobilekeys.api.ble.ReaderConnectionParams;
import com.assaabloy.mobilekeys.api.ble.ScanConfiguration;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Wraps a mobilekeys ScanConfiguration. Every public member, the constructor included, first
 * advances a shared counter held in a static field that is reached by reflection, and only then
 * does its own work. The field holds an Object[2]: slot 0 is a long[1] counter and slot 1 is an
 * int[1] seed.
 */
public class OrigoScanConfiguration {
    private static final byte[] byteTableA = null;
    private static final int tableKeyB = 0;
    private static final byte[] byteTableC = null;
    private static final byte[] byteTableD = null;
    private static final int lookupOffset;
    private static final int tableKeyF = 0;
    private static short[] shortTable;
    private static int decodeCounterA;
    private static int decodeCounterB;
    private static int cursorA;
    private static int cursorB;
    private static int seedE;
    private static int seedA;
    private static int seedC;
    private static byte[] encodedTable;
    private ScanConfiguration scanConfiguration;

    static {
        lookupOffset = 0;
        initTwo();
        decodeCounterA = 0;
        decodeCounterB = 1;
        initOne();
        initZero();
        cursorA = 0;
        cursorB = 1;
        seedE = 1999403410;
        seedA = -1878300743;
        seedC = 841229577;
        encodedTable = new byte[]{47, 67, 74, -26, 125, 79, 87, 34, 1, 66, 73, -19, -5, 76, 51, -68, 65, 75, 71, 65, 71, 52, -68,
                125, 79, -9, -126, -78, 79, 68, 79, 70, 65, -21, 65, 87, 52, 6, -5, 69, 44, -66, -78, -84, -113, -82,
                -116, -67, -74, -120, -120, -114, -71, -36, -41, 122, -67, -74, -120, -120, -114, -71, -68, -9, 72,
                -113, -77, -10, 72, -69, -119, -128, -84, -14, 117, -124, -78, -59, 114, -119, -65, 51, 114, -56, 10,
                124, 93, 9, 119, 105, 5, 10, 96, 100, 16, 65, 108, 38, 10, -100, 80, -56, 9, 119, 9, 101, 10, 96, 100,
                16, 97, 76, -42, -103, 96, -103, 98, 99, 61, 99, 113, 80, 34, 13, -97, 45, -65, 65, 117, 66, 122, 120,
                116, 125, 115, 121, 41, -72, 122, 69, 41, -65, 115, -21, 40, -102, 40, -124, 41, -125, -121, 51, -128,
                111, -11, -72, -125, -72, -127, -122, 92, -122, -112, 115, 65, 44, -126, 44, -93, 113, -87, 119, -82,
                102, 97, -80, 100, -69, -72, -34, 120, -100, -78, -90, 94, -97, -119, -97, -69, -100, -74, -70, 102,
                -73, -94, 40, -81, -74, -81, -76, -75, -109, -75, -121, -90, 116, 99, -79, 58, 103, -48, 99, 115, 115,
                -122, -95, -57, -97, -40, -66, -70, -99, 97, 96, 106, 122, 117, -94, -97, 106, -50, -44, 105, -116, 25,
                98, 100, 96, 98, 96, -111, 25, -98, 104, -48, 95, 15, 104, 97, 104, 99, 98, -60, 98, 112, -111, -93,
                -44, 102};
    }

    public OrigoScanConfiguration(ScanConfiguration scanConfiguration) throws ClassNotFoundException, IllegalAccessException,
            NoSuchMethodException, InvocationTargetException {
        try {
            // The shared state field holds a counter array and a xorshift seed array.
            Object stateField = ReflectionCache.lookup(86474412);
            if (stateField == null) {
                int start = (KeyEvent.getMaxKeyCode() >> 16) + 961;
                int length = (KeyEvent.getMaxKeyCode() >> 16) + 19;
                char key = (char) (ViewConfiguration.getKeyRepeatTimeout() >> 16);
                byte zero = (byte) 0;
                byte minusOne = (byte) (zero - 1);
                Object[] nameOut = new Object[1];
                decodeStringA(zero, minusOne, (byte) (minusOne + 1), nameOut);
                stateField = ReflectionCache.resolve(start, length, key, 872400752, false, (String) nameOut[0], null);
            }
            // A null here means no state has been published yet. The code then skips the
            // comparison and gets a fresh state from the reflective static call below.
            Object[] state = (Object[]) ((Field) stateField).get(null);
            long current;
            Object[] newState;
            resolved: {
                if (state != null) {
                    long stored = ((long[]) state[0])[0];
                    current = ((Long) ((Method) MethodTable.methods[0]).invoke(null)).longValue();
                    // The stored counter is kept only while it is strictly ahead of the value
                    // returned by MethodTable.methods[0]. Otherwise (equal or behind) the whole
                    // state is replaced by the reflective call, and its counter becomes the base.
                    if (stored > current) {
                        // A new array is built rather than the old one being mutated. Other
                        // readers still holding the previous state see no change until the field
                        // is swapped below.
                        newState = new Object[2];
                        long[] counterSlot = (long[]) (newState[0] = new long[1]);
                        newState[1] = new int[1];
                        long storedCopy = ((long[]) state[0])[0];
                        ((long[]) counterSlot)[0] = storedCopy;
                        int time = (int) System.currentTimeMillis();
                        int masked = ~(time | 0x113f22e2);
                        int mixed = -1665792323 + (~(0xeec0dd1d | time) | 0x1330222 | ~(0xb20ca8d4 | time)) * -880
                                + (~(0xeec0dd1d | ~time) | 0x4df3572b | masked) * -880 + masked * 880 + 2045840158;
                        // xorshift step for the new seed
                        int shifted = mixed << 13 ^ mixed;
                        // The logical shift >>> stops the sign bit from being copied into the top
                        // bits, which keeps this a plain 13/17/5 xorshift for negative inputs too.
                        int shiftedAgain = shifted ^ shifted >>> 17;
                        ((int[]) newState[1])[0] = shiftedAgain ^ shiftedAgain << 5;
                        break resolved;
                    }
                }
                // This path is reached when the state is null or the stored counter has fallen
                // behind. The returned Object[] must follow the same two-slot layout, because slot
                // 0 is read as long[] right after.
                try {
                    Object[] args = {2045840158};
                    int classStart = 1573961080 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
                    int classLength = -92 - TextUtils.indexOf("", "");
                    long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                    byte classByte = (byte) ((elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) - 61);
                    float complexToFloat = TypedValue.complexToFloat(0);
                    short classShort = (short) (33 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1));
                    int classMix = TextUtils.lastIndexOf("", '0') + 416866705;
                    Object[] classNameOut;
                    Object[] classNameRef = classNameOut = new Object[1];
                    decodeString(classStart, classLength, classByte, classShort, classMix, classNameOut);
                    Class<?> target = Class.forName(((String) classNameRef[0]).intern());
                    byte methodStart = (byte) byteTableD[5];
                    byte methodLength = (byte) methodStart;
                    Object[] methodNameOut = new Object[1];
                    decodeStringD(methodStart, methodLength, (short) methodLength, methodNameOut);
                    newState = (Object[]) target.getMethod((String) methodNameOut[0], int.class).invoke(null, args);
                } catch (Throwable thrown) {
                    // Method.invoke wraps anything the target throws in an
                    // InvocationTargetException. Rethrowing the cause lets callers see the
                    // original exception. Other throwables with no cause propagate unchanged.
                    Throwable cause = thrown.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw thrown;
                }
                current = ((long[]) newState[0])[0];
            }
            // Each member adds its own fixed step: 4974 here, 4875 in getAamsRef and 5002 in
            // getReaderConnectionParams. For example, a base of 10000 becomes 14974 after
            // construction.
            long advanced = current + 4974L;
            ((long[]) newState[0])[0] = advanced;
            // The field is looked up again instead of reusing stateField, so the write goes
            // through the current cache entry. At every call site the fallback arguments reduce to
            // start 961, length 19 and key 0, because each platform expression used returns 0 for
            // these inputs.
            Object targetField = ReflectionCache.lookup(86474412);
            if (targetField == null) {
                long elapsedRealtime = SystemClock.elapsedRealtime();
                int start = (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 960;
                int length = 19 - (ViewConfiguration.getTouchSlop() >> 8);
                float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                char key = (char) (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1);
                byte zero = (byte) 0;
                byte minusOne = (byte) (zero - 1);
                Object[] nameOut = new Object[1];
                decodeStringA(zero, minusOne, (byte) (minusOne + 1), nameOut);
                targetField = ReflectionCache.resolve(start, length, key, 872400752, false, (String) nameOut[0], null);
            }
            ((Field) targetField).set(null, newState);
            // The wrapped configuration is stored as given, with no null check. A null here first
            // fails with a NullPointerException in getReaderConnectionParams.
            this.scanConfiguration = scanConfiguration;
        } catch (Throwable undeclared) {
            // Every throwable, checked or not, leaves the constructor through rethrowUnchecked.
            // This includes the ones rethrown from the reflective call.
            throw rethrowUnchecked(undeclared);
        }
    }

    /**
     * Returns the wrapped ScanConfiguration unchanged after advancing the shared counter by 4875.
     */
    public ScanConfiguration getAamsRef() {
        try {
            int parity = 2 % 2;
            // With cursorB at its initial 1, step is 12. That gives cursorA 12, and because 12 is
            // even the branch below is skipped.
            int step = cursorB + 11;
            cursorA = step % 128;
            // When this branch is taken it always ends in a NullPointerException. That exception
            // is caught below and passed to rethrowUnchecked, so nothing is returned.
            if (step % 2 != 0) {
                Object stateField = ReflectionCache.lookup(86474412);
                if (stateField == null) {
                    int start = 961 - TextUtils.indexOf("", "");
                    int length = View.combineMeasuredStates(0, 0) + 19;
                    char key = (char) KeyEvent.normalizeMetaState(0);
                    byte zero = (byte) 0;
                    byte minusOne = (byte) (zero - 1);
                    Object[] nameOut = new Object[1];
                    decodeStringA(zero, minusOne, (byte) (minusOne + 1), nameOut);
                    stateField = ReflectionCache.resolve(start, length, key, 872400752, false, (String) nameOut[0], null);
                }
                Object[] state = (Object[]) ((Field) stateField).get(null);
                ((Object) null).hashCode();
                throw null;
            }
            Object stateField = ReflectionCache.lookup(86474412);
            if (stateField == null) {
                int start = 961 - KeyEvent.normalizeMetaState(0);
                int length = 19 - (ViewConfiguration.getLongPressTimeout() >> 16);
                char key = (char) (ViewConfiguration.getTapTimeout() >> 16);
                byte zero = (byte) 0;
                byte minusOne = (byte) (zero - 1);
                Object[] nameOut = new Object[1];
                decodeStringA(zero, minusOne, (byte) (minusOne + 1), nameOut);
                stateField = ReflectionCache.resolve(start, length, key, 872400752, false, (String) nameOut[0], null);
            }
            Object[] state = (Object[]) ((Field) stateField).get(null);
            long current;
            Object[] newState;
            resolved: {
                if (state != null) {
                    long stored = ((long[]) state[0])[0];
                    current = ((Long) ((Method) MethodTable.methods[0]).invoke(null)).longValue();
                    if (stored > current) {
                        newState = new Object[2];
                        long[] counterSlot = (long[]) (newState[0] = new long[1]);
                        newState[1] = new int[1];
                        long storedCopy = ((long[]) state[0])[0];
                        ((long[]) counterSlot)[0] = storedCopy;
                        // The seed here is mixed from the identity hash of this instance. The
                        // constructor uses the low 32 bits of the wall-clock time instead.
                        int identityHashCode = System.identityHashCode(this);
                        int mixed = -1928382731 + (0xe75e8632 | identityHashCode) * 376
                                + (~(~identityHashCode | 0x3be889e5) | 0xc4160612) * -376
                                + (~(identityHashCode | 0xc417761a) | 0x2349f028) * 376 + 1914667518;
                        // xorshift step for the new seed
                        int shifted = mixed << 13 ^ mixed;
                        int shiftedAgain = shifted ^ shifted >>> 17;
                        ((int[]) newState[1])[0] = shiftedAgain ^ shiftedAgain << 5;
                        break resolved;
                    }
                }
                try {
                    Object[] args = {1914667518};
                    int offset = lookupOffset;
                    byte[] table = byteTableD;
                    byte classLength = (byte) table[109];
                    short classShort = (short) table[5];
                    Object[] classNameOut = new Object[1];
                    decodeStringD((byte) (offset + 1), classLength, classShort, classNameOut);
                    Class<?> target = Class.forName((String) classNameOut[0]);
                    byte methodStart = (byte) table[5];
                    byte methodLength = (byte) table[114];
                    Object[] methodNameOut = new Object[1];
                    decodeStringD(methodStart, methodLength, (short) (offset + 1), methodNameOut);
                    newState = (Object[]) target.getMethod((String) methodNameOut[0], int.class).invoke(null, args);
                } catch (Throwable thrown) {
                    Throwable cause = thrown.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw thrown;
                }
                current = ((long[]) newState[0])[0];
            }
            long advanced = current + 4875L;
            ((long[]) newState[0])[0] = advanced;
            Object targetField = ReflectionCache.lookup(86474412);
            if (targetField == null) {
                int start = View.MeasureSpec.makeMeasureSpec(0, 0) + 961;
                int length = 19 - View.combineMeasuredStates(0, 0);
                char key = (char) (-1 - TextUtils.lastIndexOf("", '0'));
                byte zero = (byte) 0;
                byte minusOne = (byte) (zero - 1);
                Object[] nameOut = new Object[1];
                decodeStringA(zero, minusOne, (byte) (minusOne + 1), nameOut);
                targetField = ReflectionCache.resolve(start, length, key, 872400752, false, (String) nameOut[0], null);
            }
            ((Field) targetField).set(null, newState);
            // The cursor update after this read does not affect the value returned.
            ScanConfiguration scanConfiguration = this.scanConfiguration;
            int nextStep = cursorB + 61;
            cursorA = nextStep % 128;
            int nextParity = nextStep % 2;
            return scanConfiguration;
        } catch (Throwable undeclared) {
            throw rethrowUnchecked(undeclared);
        }
    }

    /**
     * Returns null when the wrapped configuration has no reader connection parameters. Otherwise
     * it returns a new OrigoReaderConnectionParams wrapping them, so a fresh wrapper is created on
     * each call.
     */
    public OrigoReaderConnectionParams getReaderConnectionParams() {
        try {
            int parity = 2 % 2;
            Object stateField = ReflectionCache.lookup(86474412);
            if (stateField == null) {
                int start = View.resolveSize(0, 0) + 961;
                int length = 19 - Color.green(0);
                char key = (char) TextUtils.getTrimmedLength("");
                byte zero = (byte) 0;
                byte minusOne = (byte) (zero - 1);
                Object[] nameOut = new Object[1];
                decodeStringA(zero, minusOne, (byte) (minusOne + 1), nameOut);
                stateField = ReflectionCache.resolve(start, length, key, 872400752, false, (String) nameOut[0], null);
            }
            Object[] state = (Object[]) ((Field) stateField).get(null);
            long current;
            Object[] newState;
            // step is assigned on both paths out of the labelled block. This keeps it definitely
            // assigned for the parity computation after the block.
            int step;
            resolved: {
                if (state != null) {
                    long stored = ((long[]) state[0])[0];
                    current = ((Long) ((Method) MethodTable.methods[0]).invoke(null)).longValue();
                    if (stored > current) {
                        newState = new Object[2];
                        long[] counterSlot = (long[]) (newState[0] = new long[1]);
                        newState[1] = new int[1];
                        long storedCopy = ((long[]) state[0])[0];
                        ((long[]) counterSlot)[0] = storedCopy;
                        int identityHashCode = System.identityHashCode(this);
                        int mixed = -489275037 + (~identityHashCode | 0xa1339a36) * 1444 + (~(identityHashCode | 0x54770f6b)
                                | (~(0xabb6aa2 | identityHashCode) | 0xa1009014)) * -1444 + 1229656871;
                        // xorshift step for the new seed
                        int shifted = mixed << 13 ^ mixed;
                        int shiftedAgain = shifted ^ shifted >>> 17;
                        ((int[]) newState[1])[0] = shiftedAgain ^ shiftedAgain << 5;
                        // On the kept-state path, cursorB is updated from cursorA. On the
                        // replaced-state path, cursorA is updated from cursorB instead. For
                        // example, cursorA 12 gives step 41 and cursorB 41.
                        step = cursorA + 29;
                        cursorB = step % 128;
                        break resolved;
                    }
                }
                try {
                    // Unlike the other two members, the argument passed here does not equal the
                    // constant added in the mixing expression above.
                    Object[] args = {-321650107};
                    byte[] table = byteTableD;
                    byte classStart = (byte) -table[28];
                    byte classLength = (byte) table[109];
                    short classShort = (short) (lookupOffset + 1);
                    Object[] classNameOut = new Object[1];
                    decodeStringD(classStart, classLength, classShort, classNameOut);
                    Class<?> target = Class.forName((String) classNameOut[0]);
                    byte methodStart = (byte) table[5];
                    byte methodLength = (byte) -table[54];
                    short methodShort = (short) -table[35];
                    Object[] methodNameOut = new Object[1];
                    decodeStringD(methodStart, methodLength, methodShort, methodNameOut);
                    newState = (Object[]) target.getMethod((String) methodNameOut[0], int.class).invoke(null, args);
                } catch (Throwable thrown) {
                    Throwable cause = thrown.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw thrown;
                }
                current = ((long[]) newState[0])[0];
                step = cursorB + 25;
                cursorA = step % 128;
            }
            int stepParity = step % 2;
            ((long[]) newState[0])[0] = current + 5002L;
            Object targetField = ReflectionCache.lookup(86474412);
            if (targetField == null) {
                float length = PointF.length(0.0F, 0.0F);
                int start = (length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 961;
                int nameLength = View.resolveSize(0, 0) + 19;
                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                char key = (char) (1 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1));
                byte zero = (byte) 0;
                byte minusOne = (byte) (zero - 1);
                Object[] nameOut = new Object[1];
                decodeStringA(zero, minusOne, (byte) (minusOne + 1), nameOut);
                targetField = ReflectionCache.resolve(start, nameLength, key, 872400752, false, (String) nameOut[0], null);
            }
            ((Field) targetField).set(null, newState);
            // This dereferences the stored scanConfiguration, so it relies on the constructor
            // having received a non-null configuration.
            ReaderConnectionParams readerConnectionParams = scanConfiguration.getReaderConnectionParams();
            if (readerConnectionParams == null) {
                return null;
            }
            return new OrigoReaderConnectionParams(readerConnectionParams);
        } catch (Throwable undeclared) {
            throw rethrowUnchecked(undeclared);
        }
    }
}
