/*
 * Wraps a ScanConfiguration and forwards reads and writes to it, and some methods convert values
 * through getAamsRef or the static factories of the wrapper types. Before delegating, each public
 * method and constructor shown runs the same preamble. It reads an Object[] from a static field
 * found through ReflectionCache id 86474412. If that array's long is greater than what
 * MethodTable.methods[0] returns, it builds a fresh array with a shift-xor scrambled int;
 * otherwise it gets one from a static factory method called reflectively with one int. It then
 * adds a per-method constant to the long and writes the array back to the same field. The nested
 * Builder repeats this preamble while it fills a ScanConfiguration.Builder, and every throwable
 * leaves through rethrow or sneakyThrow unwrapped.
 */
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
import com.guard.runtime.StreamCipherState;
import android.graphics.ImageFormat;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.text.AndroidCharacter;
import android.view.MotionEvent;
import com.assaabloy.mobilekeys.api.ble.ReaderScanningParams;
import com.assaabloy.mobilekeys.api.ble.util.UuidPair;
import java.util.Map;
import android.telephony.cdma.CdmaCellLocation;
import android.view.Gravity;
import android.widget.ExpandableListView;
import android.bluetooth.le.ScanFilter;
import com.assaabloy.mobilekeys.api.ble.BluetoothMode;
import com.guard.runtime.BlockState;
import com.assaabloy.mobilekeys.api.ble.OpeningTrigger;
import java.util.ArrayList;
import java.util.List;
/**
 * Each instance holds a single ScanConfiguration reference. The constructor sets it and
 * setScanConfiguration can replace it. Every other field is static, so the cursor counters and the
 * state field reached through ReflectionCache are shared by all instances and all threads in the
 * process.
 */
public class OrigoScanConfiguration {
    private static final byte[] byteTableA = null;
    private static final int tableKeyB = 0;
    private static final byte[] byteTableC = null;
    private static final byte[] byteTableD = null;
    /**
     * Final, and set to 0 once in the static block. getAamsRef adds 1 to it to build the length
     * argument it passes to decodeStringD.
     */
    private static final int lookupOffset;
    private static final int tableKeyF = 0;
    /**
     * Filled by initZero during class initialisation. decodeString reads it in place of byteTable:
     * the index is offset plus the unmasked tableOffset, and entries are unmasked with the same
     * long constant.
     */
    private static short[] shortTable;
    private static int decodeCounterA;
    private static int decodeCounterB;
    /**
     * cursorA and cursorB are flow counters. Each method sets one of them to the other plus an odd
     * constant, taken mod 128, and some branch on the parity of that sum. They start at 0 and 1
     * and the sums are never negative, so both stay in 0..127.
     */
    private static int cursorA;
    private static int cursorB;
    private static int seedE;
    private static int seedA;
    private static int seedC;
    private static byte[] encodedTable;
    /**
     * The configuration every getter and setter delegates to. It is assigned only after the state
     * preamble has written the field, so a constructor that throws never produces a wrapper.
     */
    private ScanConfiguration scanConfiguration;

    static {
        lookupOffset = 0;
        // The table initialisers run here, before the counters and seeds are set. Static
        // initialisation finishes before any constructor or static method can run, so byteTable
        // and shortTable exist by the time decodeString first reads them.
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

    /**
     * Runs the shared state preamble and then stores the argument. The throws clause lists
     * reflective exceptions, but every throwable leaves through the rethrow at the end, including
     * ones the clause does not list.
     */
    public OrigoScanConfiguration(ScanConfiguration scanConfiguration) throws ClassNotFoundException, IllegalAccessException,
            NoSuchMethodException, InvocationTargetException {
        try {
            // The shared state field holds a counter array and a xorshift seed array.
            Object stateField = ReflectionCache.lookup(86474412);
            // ReflectionCache.lookup gives null when nothing is cached under the id. Only in that
            // case are resolve's arguments computed and a field name decoded. Every call site
            // passes id 86474412 and tag 872400752, so every site looks up the same member.
            if (stateField == null) {
                // Each resolve argument is a fixed number offset by a platform call made on zero
                // or empty input, or by a configuration value shifted right. The lines differ from
                // one call site to the next, but they feed the same three parameters.
                int start = (KeyEvent.getMaxKeyCode() >> 16) + 961;
                int length = (KeyEvent.getMaxKeyCode() >> 16) + 19;
                char key = (char) (ViewConfiguration.getKeyRepeatTimeout() >> 16);
                byte zero = (byte) 0;
                byte minusOne = (byte) (zero - 1);
                Object[] nameOut = new Object[1];
                // decodeStringA writes its result into nameOut[0]. That string is the field name
                // handed to resolve, which returns the member cast to Field just below.
                decodeStringA(zero, minusOne, (byte) (minusOne + 1), nameOut);
                stateField = ReflectionCache.resolve(start, length, key, 872400752, false, (String) nameOut[0], null);
            }
            // The field is static, so get(null) reads it without an instance. A null array means
            // no state has been stored yet, and control then skips to the factory call in the try
            // block.
            Object[] state = (Object[]) ((Field) stateField).get(null);
            long current;
            Object[] newState;
            // Both ways out of this labelled block leave current and newState assigned. Java's
            // definite-assignment rules need that for the write that follows the block.
            resolved: {
                if (state != null) {
                    long stored = ((long[]) state[0])[0];
                    current = ((Long) ((Method) MethodTable.methods[0]).invoke(null)).longValue();
                    // State is reused only when the stored long is strictly greater than the value
                    // MethodTable.methods[0] returns; an equal value falls through to the factory.
                    // Example: stored 9000 with current 8999 is reused, and stored 9000 with
                    // current 9000 is not.
                    if (stored > current) {
                        // A fresh two-slot array is built and the old one is left untouched. Slot
                        // 0 is a one-element long[] and slot 1 a one-element int[], the same shape
                        // the factory result is read with.
                        newState = new Object[2];
                        long[] counterSlot = (long[]) (newState[0] = new long[1]);
                        newState[1] = new int[1];
                        // The copied long is overwritten before the field is written, because the
                        // code after the block stores current plus 4974 into this same slot.
                        long storedCopy = ((long[]) state[0])[0];
                        ((long[]) counterSlot)[0] = storedCopy;
                        // The seed is the low 32 bits of the wall-clock time, mixed with fixed
                        // masks and multipliers. Int overflow in the sum wraps silently, as Java's
                        // int arithmetic defines.
                        int time = (int) System.currentTimeMillis();
                        int masked = ~(time | 0x113f22e2);
                        int mixed = -1665792323 + (~(0xeec0dd1d | time) | 0x1330222 | ~(0xb20ca8d4 | time)) * -880
                                + (~(0xeec0dd1d | ~time) | 0x4df3572b | masked) * -880 + masked * 880 + 2045840158;
                        // xorshift step for the new seed
                        int shifted = mixed << 13 ^ mixed;
                        int shiftedAgain = shifted ^ shifted >>> 17;
                        ((int[]) newState[1])[0] = shiftedAgain ^ shiftedAgain << 5;
                        break resolved;
                    }
                }
                try {
                    // The single int argument is the same constant that ends the time mix above.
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
                    // The first two arguments are ints, so this call resolves to the six-parameter
                    // table decoder rather than the four-parameter byte overload. It fills
                    // classNameOut[0] with the class name.
                    decodeString(classStart, classLength, classByte, classShort, classMix, classNameOut);
                    // The decoded name is interned before Class.forName. The lookup itself depends
                    // only on the string's contents.
                    Class<?> target = Class.forName(((String) classNameRef[0]).intern());
                    byte methodStart = (byte) byteTableD[5];
                    byte methodLength = (byte) methodStart;
                    Object[] methodNameOut = new Object[1];
                    // decodeStringD takes its arguments as length, shift offset and table start.
                    // The same byte therefore goes in as both length and shift offset, and its
                    // short widening as the table start.
                    decodeStringD(methodStart, methodLength, (short) methodLength, methodNameOut);
                    // getMethod looks for a public method that takes one int. invoke(null, args)
                    // calls it statically, and its result must be an Object[] in the state shape
                    // or the cast throws ClassCastException.
                    newState = (Object[]) target.getMethod((String) methodNameOut[0], int.class).invoke(null, args);
                } catch (Throwable thrown) {
                    // Reflection failures are unwrapped one level: when the throwable has a cause,
                    // the cause is thrown, so callers see the factory's own exception rather than
                    // InvocationTargetException. A throwable with no cause is rethrown unchanged.
                    Throwable cause = thrown.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw thrown;
                }
                // On this path the deadline base is the long the factory stored, not the clock
                // value read earlier.
                current = ((long[]) newState[0])[0];
            }
            // Example: a factory long of 1000 becomes 5974. Later callers reuse the state until
            // MethodTable.methods[0] returns at least 5974.
            long advanced = current + 4974L;
            ((long[]) newState[0])[0] = advanced;
            // The member is looked up again rather than reusing stateField. This write therefore
            // goes through the same cache path as the first read, including the resolve fallback.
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
            // Assigned last, so an exception anywhere in the preamble leaves the object
            // unconstructed.
            this.scanConfiguration = scanConfiguration;
        } catch (Throwable undeclared) {
            // Every throwable, checked or not, leaves the constructor through rethrow.
            // This includes the ones rethrown from the reflective call.
            throw rethrow(undeclared);
        }
    }

    /**
     * Returns the wrapped ScanConfiguration itself after the shared refresh. The stored long is
     * advanced by 4875, and the fresh-state seed mixes this wrapper's identity hash.
     */
    public ScanConfiguration getAamsRef() {
        try {
            int parity = 2 % 2;
            // Example: with cursorB at 1, step is 12 and cursorA becomes 12. The step is even, so
            // control skips the branch below and goes to the main refresh.
            int step = cursorB + 11;
            cursorA = step % 128;
            // When this branch is taken it always ends in a NullPointerException. That exception
            // is caught below and passed to rethrow, so nothing is returned.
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
                        // The seed depends on which wrapper object makes the call, not on the
                        // time. The masks and multipliers are specific to this method.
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
                    // Same constant as the one that ends the identity mix above.
                    Object[] args = {1914667518};
                    // lookupOffset is 0 after static initialisation, so offset + 1 passes 1 as
                    // decodeStringD's length argument, which produces a two-byte result.
                    int offset = lookupOffset;
                    byte[] table = byteTableD;
                    byte classLength = (byte) table[109];
                    short classShort = (short) table[5];
                    Object[] classNameOut = new Object[1];
                    // decodeStringD's parameter order is length, shift offset, table start.
                    // classLength is therefore used as the shift offset and classShort as the
                    // table start.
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
            // Example: a clock value of 20000 is stored as 24875.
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
            ScanConfiguration scanConfiguration = this.scanConfiguration;
            // Updated after the state write. Only other methods' branch choices read cursorA.
            int nextStep = cursorB + 61;
            cursorA = nextStep % 128;
            int nextParity = nextStep % 2;
            return scanConfiguration;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Refreshes the shared state, advancing the long by 5002, then wraps the configuration's
     * connection parameters in a new OrigoReaderConnectionParams. It returns null when the wrapped
     * configuration has none.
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
            // step is assigned on both ways out of the block: cursorA + 29 on reuse and cursorB +
            // 25 after the factory. That keeps stepParity below definitely assigned.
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
                        step = cursorA + 29;
                        cursorB = step % 128;
                        break resolved;
                    }
                }
                try {
                    // Here the factory argument, -321650107, is not the constant that ends the
                    // identity mix above (1229656871), unlike most methods in this class.
                    Object[] args = {-321650107};
                    byte[] table = byteTableD;
                    // Negation happens on the int-promoted byte before the cast back to byte. A
                    // table value of -128 therefore becomes 128 and wraps back to -128.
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
            // A null result is passed through as null rather than wrapped, so callers must check
            // for it.
            ReaderConnectionParams readerConnectionParams = scanConfiguration.getReaderConnectionParams();
            if (readerConnectionParams == null) {
                return null;
            }
            // A new wrapper is made on every call. Two results from the same configuration are
            // never the same object, so compare them with something other than ==.
            return new OrigoReaderConnectionParams(readerConnectionParams);
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }
    private static final byte[] nameTable = null;
    private static final int nameSeed = 0;
    private static int decodeFlow;
    private static int decodeParity;
    private static int callFlow;
    private static int callParity;
    private static int tableOffset;
    private static int charBase;
    private static int decodeParam;
    private static byte[] byteTable;

    // Decodes an obfuscated string and stores it in out[0].
    private static void decodeString(int firstCharKey, int encodedLength, byte xorMask, short addend, int offset,
            Object[] out) {
        // Builds the string in builder. The first char comes from a reflective helper; each
        // remaining char is read backwards from byteTable or shortTable and added to the char
        // before it. Any helper failure is caught into failure and rethrown after unwrapping.
        try {
            int zero = 2 % 2;
            // StreamCipherState carries index, current, last and count between the helper and the
            // loop. The first char appended is whatever state.current holds when the helper
            // returns.
            StreamCipherState state = new StreamCipherState();
            StringBuilder builder = new StringBuilder();
            int base = charBase;
            Throwable failure;
            // Each inner catch leaves through break failed with failure set. The normal path
            // returns from inside the block, so the code after it runs only on error.
            failed: {
                int charCount;
                try {
                    Object[] args = new Object[2];
                    args[1] = base;
                    args[0] = encodedLength;
                    Object member = ReflectionCache.lookup(983985381);
                    if (member == null) {
                        int offsetArg = 941 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
                        int lengthArg = 19 - MotionEvent.axisFromString("");
                        char keyArg = (char) (android.os.Process.getThreadPriority(0) + 20 >> 6);
                        byte zeroByte = (byte) 0;
                        byte seedByte = (byte) zeroByte;
                        member = ReflectionCache.resolve(offsetArg, lengthArg, keyArg, 209638713, false,
                                decodeName(zeroByte, seedByte, (byte) (seedByte + 1)),
                                new Class[]{int.class, int.class});
                    }
                    // The helper with id 983985381 turns encodedLength and charBase into the char
                    // count. A result of -1 selects the table-driven count computed below.
                    charCount = (Integer) ((Method) member).invoke(null, args);
                } catch (Throwable t) {
                    failure = t;
                    break failed;
                }
                int tableFlag;
                // tableFlag becomes 1 only for a count of -1. Besides choosing the table path, it
                // adds 1 to the starting index used by the loop.
                if (charCount == -1) {
                    tableFlag = 1;
                } else {
                    tableFlag = 0;
                }
                if (tableFlag != 0) {
                    // When byteTable is present, each of its bytes goes through the helper with id
                    // -1656171005 into a new array of the same size, and the copy then replaces
                    // the local reference.
                    byte[] bytes = byteTable;
                    if (bytes != null) {
                        int flow = decodeFlow + 75;
                        decodeParity = flow % 128;
                        int size;
                        byte[] decoded;
                        if (flow % 2 == 0) {
                            size = bytes.length;
                            decoded = new byte[size];
                        } else {
                            size = bytes.length;
                            decoded = new byte[size];
                        }
                        int idx = 0;
                        while (idx < size) {
                            int step = decodeFlow + 67;
                            decodeParity = step % 128;
                            if (step % 2 == 0) {
                                byte raw = bytes[idx];
                                byte value;
                                try {
                                    Object[] args = {(int) raw};
                                    Object member = ReflectionCache.lookup(-1656171005);
                                    if (member == null) {
                                        long threadTime = SystemClock.currentThreadTimeMillis();
                                        int offsetArg = (threadTime < -1L ? -1
                                                : threadTime == -1L ? 0 : 1) + 1221;
                                        int lengthArg = 20 - (ViewConfiguration.getTouchSlop() >> 8);
                                        char keyArg = (char) (ViewConfiguration.getTouchSlop() >> 8);
                                        byte zeroByte = (byte) 0;
                                        byte seedByte = (byte) zeroByte;
                                        member = ReflectionCache.resolve(offsetArg, lengthArg, keyArg, -1416597537,
                                                false, decodeName(zeroByte, seedByte, (byte) (seedByte + 3)),
                                                new Class[]{int.class});
                                    }
                                    value = (Byte) ((Method) member).invoke(null, args);
                                } catch (Throwable t) {
                                    failure = t;
                                    break failed;
                                }
                                decoded[idx] = value;
                                idx--;
                                continue;
                            }
                            byte raw = bytes[idx];
                            byte value;
                            try {
                                Object[] args = {(int) raw};
                                Object member = ReflectionCache.lookup(-1656171005);
                                if (member == null) {
                                    int offsetArg = View.MeasureSpec.getMode(0) + 1222;
                                    int lengthArg = 19 - ImageFormat.getBitsPerPixel(0);
                                    char keyArg = (char) (-1 - ImageFormat.getBitsPerPixel(0));
                                    byte zeroByte = (byte) 0;
                                    byte seedByte = (byte) zeroByte;
                                    member = ReflectionCache.resolve(offsetArg, lengthArg, keyArg, -1416597537,
                                            false, decodeName(zeroByte, seedByte, (byte) (seedByte + 3)),
                                            new Class[]{int.class});
                                }
                                value = (Byte) ((Method) member).invoke(null, args);
                            } catch (Throwable t) {
                                failure = t;
                                break failed;
                            }
                            decoded[idx] = value;
                            idx++;
                        }
                        bytes = decoded;
                    }
                    // With a byte table, the count is the table byte at a helper-computed index
                    // plus the unmasked charBase. Without one, it is the shortTable entry at
                    // offset plus the unmasked tableOffset, plus charBase.
                    if (bytes != null) {
                        byte[] table = byteTable;
                        int offsetValue = tableOffset;
                        int tableIndex;
                        try {
                            Object[] args = new Object[2];
                            args[1] = offsetValue;
                            args[0] = offset;
                            Object member = ReflectionCache.lookup(983985381);
                            if (member == null) {
                                int offsetArg = 941 - Color.red(0);
                                int lengthArg = 20 - TextUtils.indexOf("", "", 0);
                                char keyArg = (char) (-1 - TextUtils.lastIndexOf("", '0', 0, 0));
                                byte zeroByte = (byte) 0;
                                byte seedByte = (byte) zeroByte;
                                member = ReflectionCache.resolve(offsetArg, lengthArg, keyArg, 209638713, false,
                                        decodeName(zeroByte, seedByte, (byte) (seedByte + 1)),
                                        new Class[]{int.class, int.class});
                            }
                            tableIndex = (Integer) ((Method) member).invoke(null, args);
                        } catch (Throwable t) {
                            failure = t;
                            break failed;
                        }
                        // XOR with the long and a cast to int keeps the low 32 bits, and the byte
                        // cast keeps the low 8. Only the constant's lowest byte therefore changes
                        // the table byte. The sum is cast to byte again, so a count above 127
                        // wraps negative and skips the loop.
                        charCount = (byte) ((byte) (int) (table[tableIndex] ^ 0x8b5df8d5900b67e2L)
                                + (int) (charBase ^ 0x8b5df8d5900b67e2L));
                    } else {
                        charCount = (short) ((short) (int) (shortTable[offset + (int) (tableOffset ^ 0x8b5df8d5900b67e2L)]
                                ^ 0x8b5df8d5900b67e2L) + (int) (charBase ^ 0x8b5df8d5900b67e2L));
                    }
                }
                // A count of zero or less leaves builder empty and stores an empty string. The
                // helper call and the loop run only for positive counts.
                if (charCount > 0) {
                    // The loop reads with state.index-- from high to low, so this start points at
                    // the last entry of the slice. Example: offset 10, charCount 4, unmasked
                    // tableOffset 0 and tableFlag 0 give 12, and the loop reads 12, 11, then 10.
                    state.index = offset + charCount - 2 + (int) (tableOffset ^ 0x8b5df8d5900b67e2L) + tableFlag;
                    int param = decodeParam;
                    Object result;
                    try {
                        Object[] args = new Object[4];
                        args[3] = builder;
                        args[2] = param;
                        args[1] = firstCharKey;
                        args[0] = state;
                        Object member = ReflectionCache.lookup(-285492684);
                        if (member == null) {
                            int offsetArg = 227 - TextUtils.getOffsetAfter("", 0);
                            int lengthArg = 18 - (ViewConfiguration.getPressedStateDuration() >> 16);
                            char keyArg = (char) View.MeasureSpec.getSize(0);
                            byte zeroByte = (byte) 0;
                            byte seedByte = (byte) zeroByte;
                            member = ReflectionCache.resolve(offsetArg, lengthArg, keyArg, -668793880, false,
                                    decodeName(zeroByte, seedByte, (byte) seedByte),
                                    new Class[]{Object.class, int.class, int.class, Object.class});
                        }
                        // The helper with id -285492684 receives state, firstCharKey, decodeParam
                        // and builder. Its return value, cast to StringBuilder, is what
                        // state.current is appended to.
                        result = ((Method) member).invoke(null, args);
                    } catch (Throwable t) {
                        failure = t;
                        break failed;
                    }
                    ((StringBuilder) result).append(state.current);
                    // last must be set before the loop, because each later char is computed
                    // relative to the one before it.
                    state.last = state.current;
                    byte[] bytes = byteTable;
                    if (bytes != null) {
                        int size = bytes.length;
                        byte[] decoded = new byte[size];
                        int idx = 0;
                        while (idx < size) {
                            int flow = decodeFlow + 23;
                            decodeParity = flow % 128;
                            if (flow % 2 == 0) {
                                decoded[idx] = (byte) (int) (bytes[idx] - -8404287733475088414L);
                                continue;
                            }
                            decoded[idx] = (byte) (int) (bytes[idx] ^ 0x8b5df8d5900b67e2L);
                            idx++;
                        }
                        bytes = decoded;
                    }
                    int useBytes;
                    if (bytes != null) {
                        int flow = decodeParity + 37;
                        decodeFlow = flow % 128;
                        int parity = flow % 2;
                        useBytes = 1;
                    } else {
                        useBytes = 0;
                    }
                    // count starts at 1 because the helper already produced the first char.
                    state.count = 1;
                    while (state.count < charCount) {
                        if (useBytes != 0) {
                            int flow = decodeParity + 51;
                            decodeFlow = flow % 128;
                            int parity = flow % 2;
                            byte raw = (byte) (int) (byteTable[state.index--] ^ 0x8b5df8d5900b67e2L);
                            // Each char is the previous char plus ((raw + addend) ^ xorMask), with
                            // the inner sum cast back to byte first. Example: last 100, raw 5,
                            // addend 1 and xorMask 2 give 6 ^ 2 = 4, so current becomes 104.
                            state.current = (char) (state.last + ((byte) (raw + addend) ^ xorMask));
                        } else {
                            short raw = (short) (int) (shortTable[state.index--] ^ 0x8b5df8d5900b67e2L);
                            // On the short path the inner sum is cast to short, so raw values and
                            // addends outside the byte range keep their full 16 bits.
                            state.current = (char) (state.last + ((short) (raw + addend) ^ xorMask));
                        }
                        builder.append(state.current);
                        state.last = state.current;
                        state.count++;
                    }
                }
                out[0] = builder.toString();
                return;
            }
            // Unwraps one level of cause, as the reflective call sites elsewhere in this class do.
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
     * Refreshes the shared state, advancing the long by 4945, then wraps the configuration's
     * scanning parameters. It returns null when there are none.
     */
    public OrigoReaderScanningParams getReaderScanningParams() {
        try {
            int zero = 2 % 2;
            Object member = ReflectionCache.lookup(86474412);
            if (member == null) {
                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                int offsetArg = 962 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1);
                int lengthArg = (ViewConfiguration.getKeyRepeatDelay() >> 16) + 19;
                char keyArg = (char) (android.os.Process.getThreadPriority(0) + 20 >> 6);
                byte zeroByte = (byte) 0;
                byte seedByte = (byte) (zeroByte - 1);
                Object[] nameOut = new Object[1];
                // decodeFieldName is one of the decoders near the end of the class that throw
                // IllegalStateException. This resolve call is therefore reached only after that
                // exception has been thrown, so the method can only get past this point when
                // lookup already returns the field.
                decodeFieldName(zeroByte, seedByte, (byte) (seedByte + 1), nameOut);
                member = ReflectionCache.resolve(offsetArg, lengthArg, keyArg, 872400752, false,
                        (String) nameOut[0], null);
            }
            Object[] cached = (Object[]) ((Field) member).get(null);
            long now;
            Object[] entry;
            ready: {
                expired: {
                    if (cached != null) {
                        int flow = callParity + 19;
                        callFlow = flow % 128;
                        // Both parity branches run the same expiry test. In either case an expiry
                        // not greater than the current value jumps out to the factory call.
                        if (flow % 2 != 0) {
                            long stored = ((long[]) cached[0])[0];
                            now = ((Long) ((Method) MethodTable.methods[0]).invoke(null)).longValue();
                            if (stored <= now) {
                                break expired;
                            }
                        } else {
                            long stored = ((long[]) cached[0])[0];
                            now = ((Long) ((Method) MethodTable.methods[0]).invoke(null)).longValue();
                            if (stored <= now) {
                                break expired;
                            }
                        }
                        entry = new Object[2];
                        long[] stamps = (long[]) (entry[0] = new long[1]);
                        entry[1] = new int[1];
                        long stored = ((long[]) cached[0])[0];
                        ((long[]) stamps)[0] = stored;
                        int identityHashCode = System.identityHashCode(this);
                        // The masks and multipliers mix this wrapper's identity hash, and the
                        // result goes through the same 13, 17, 5 shift-xor steps used across the
                        // class.
                        int hash = -1164767995 + (~(identityHashCode | 0x580c168a) | 0x7266383) * 191
                                + (~(~identityHashCode | 0x580c168a) | 0x7226101) * 191 + 1013659727;
                        int mixed = hash << 13 ^ hash;
                        int shifted = mixed ^ mixed >>> 17;
                        ((int[]) entry[1])[0] = shifted ^ shifted << 5;
                        break ready;
                    }
                }
                try {
                    // Matches the constant that ends the identity mix above.
                    Object[] args = {1013659727};
                    int seed = nameSeed;
                    byte[] table = nameTable;
                    byte first = (byte) table[109];
                    short second = (short) -table[35];
                    Object[] classOut = new Object[1];
                    // decodeSymbol throws an IllegalStateException with no cause. If control
                    // reaches it, the catch below rethrows that exception unchanged.
                    decodeSymbol((byte) (seed - 2), first, second, classOut);
                    Class<?> holder = Class.forName((String) classOut[0]);
                    byte methodFirst = (byte) table[5];
                    byte methodSecond = (byte) table[114];
                    Object[] methodOut = new Object[1];
                    decodeSymbol(methodFirst, methodSecond, (short) (seed + 1), methodOut);
                    entry = (Object[]) holder.getMethod((String) methodOut[0], int.class).invoke(null, args);
                } catch (Throwable t) {
                    Throwable cause = t.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw t;
                }
                now = ((long[]) entry[0])[0];
            }
            // Example: a current value of 3000 is stored as 7945.
            long updated = now + 4945L;
            ((long[]) entry[0])[0] = updated;
            Object fieldMember = ReflectionCache.lookup(86474412);
            if (fieldMember == null) {
                int offsetArg = (ViewConfiguration.getJumpTapTimeout() >> 16) + 961;
                long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                int lengthArg = (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) + 18;
                char keyArg = (char) Color.argb(0, 0, 0, 0);
                byte zeroByte = (byte) 0;
                byte seedByte = (byte) (zeroByte - 1);
                Object[] nameOut = new Object[1];
                decodeFieldName(zeroByte, seedByte, (byte) (seedByte + 1), nameOut);
                fieldMember = ReflectionCache.resolve(offsetArg, lengthArg, keyArg, 872400752, false,
                        (String) nameOut[0], null);
            }
            ((Field) fieldMember).set(null, entry);
            ReaderScanningParams readerScanningParams = scanConfiguration.getReaderScanningParams();
            if (readerScanningParams == null) {
                int flow = callFlow + 45;
                callParity = flow % 128;
                int parity = flow % 2;
                return null;
            }
            return new OrigoReaderScanningParams(readerScanningParams);
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Refreshes the shared state, advancing the long by 4871, then returns the map the wrapped
     * configuration gives, with no conversion.
     */
    public Map<Integer, UuidPair> lockServiceCodeUuids() {
        try {
            int zero = 2 % 2;
            int entryFlow = callFlow + 3;
            callParity = entryFlow % 128;
            int entryParity = entryFlow % 2;
            Object member = ReflectionCache.lookup(86474412);
            if (member == null) {
                int offsetArg = AndroidCharacter.getMirror('0') + 913;
                int lengthArg = 19 - TextUtils.getTrimmedLength("");
                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                char keyArg = (char) (1 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1));
                byte zeroByte = (byte) 0;
                byte seedByte = (byte) (zeroByte - 1);
                Object[] nameOut = new Object[1];
                decodeFieldName(zeroByte, seedByte, (byte) (seedByte + 1), nameOut);
                member = ReflectionCache.resolve(offsetArg, lengthArg, keyArg, 872400752, false,
                        (String) nameOut[0], null);
            }
            Object[] cached = (Object[]) ((Field) member).get(null);
            long now;
            Object[] entry;
            ready: {
                if (cached != null) {
                    int flow = callFlow + 19;
                    callParity = flow % 128;
                    int parity = flow % 2;
                    long stored = ((long[]) cached[0])[0];
                    now = ((Long) ((Method) MethodTable.methods[0]).invoke(null)).longValue();
                    if (stored > now) {
                        entry = new Object[2];
                        long[] stamps = (long[]) (entry[0] = new long[1]);
                        entry[1] = new int[1];
                        long previous = ((long[]) cached[0])[0];
                        ((long[]) stamps)[0] = previous;
                        int identityHashCode = System.identityHashCode(this);
                        int inverted = ~identityHashCode;
                        // This mix combines both the identity hash and its bitwise inverse, with
                        // three weighted terms.
                        int hash = -953822188 + (~(0xc5129936 | inverted) | ~(0xdbbaecbb | inverted)) * -867
                                + (~(0xdbbaecbb | identityHashCode) | 0x20450240
                                | ~(0xc5129936 | identityHashCode)) * -1734
                                + (~(identityHashCode | 0xe5579b76)
                                | (~(0xdfbafdbf | inverted) | ~(0xfbffeefb | identityHashCode))) * 867 - 1254835174;
                        int mixed = hash << 13 ^ hash;
                        int shifted = mixed ^ mixed >>> 17;
                        ((int[]) entry[1])[0] = shifted ^ shifted << 5;
                        break ready;
                    }
                }
                int flow = callFlow + 41;
                callParity = flow % 128;
                int parity = flow % 2;
                try {
                    Object[] args = {-1254835174};
                    // The class name here comes from the six-parameter table decoder, while the
                    // method name a few lines below comes from decodeSymbol.
                    int firstCharKey = 1573961080 - KeyEvent.getDeadChar(0, 0);
                    int encodedLength = -92 - Drawable.resolveOpacity(0, 0);
                    float maxVolume = AudioTrack.getMaxVolume();
                    byte xorMask = (byte) ((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) - 14);
                    short addend = (short) (TextUtils.getCapsMode("", 0, 0) - 94);
                    float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                    int offset = (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 416866744;
                    Object[] classOut;
                    Object[] classResult = classOut = new Object[1];
                    // The first argument is an int, so this resolves to the table decoder, which
                    // reads byteTable or shortTable.
                    decodeString(firstCharKey, encodedLength, xorMask, addend, offset, classOut);
                    Class<?> holder = Class.forName(((String) classResult[0]).intern());
                    byte[] table = nameTable;
                    byte methodFirst = (byte) table[5];
                    byte methodSecond = (byte) table[114];
                    short methodSeed = (short) (nameSeed + 1);
                    Object[] methodOut = new Object[1];
                    decodeSymbol(methodFirst, methodSecond, methodSeed, methodOut);
                    entry = (Object[]) holder.getMethod((String) methodOut[0], int.class).invoke(null, args);
                } catch (Throwable t) {
                    Throwable cause = t.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw t;
                }
                now = ((long[]) entry[0])[0];
                int exitFlow = callParity + 15;
                callFlow = exitFlow % 128;
                int exitParity = exitFlow % 2;
            }
            // Example: 8000 is stored as 12871.
            long updated = now + 4871L;
            ((long[]) entry[0])[0] = updated;
            Object fieldMember = ReflectionCache.lookup(86474412);
            if (fieldMember == null) {
                int offsetArg = 961 - TextUtils.getCapsMode("", 0, 0);
                int lengthArg = 19 - TextUtils.indexOf("", "", 0, 0);
                long uptimeMillis = SystemClock.uptimeMillis();
                char keyArg = (char) ((uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) - 1);
                byte zeroByte = (byte) 0;
                byte seedByte = (byte) (zeroByte - 1);
                Object[] nameOut = new Object[1];
                decodeFieldName(zeroByte, seedByte, (byte) (seedByte + 1), nameOut);
                fieldMember = ReflectionCache.resolve(offsetArg, lengthArg, keyArg, 872400752, false,
                        (String) nameOut[0], null);
            }
            ((Field) fieldMember).set(null, entry);
            return scanConfiguration.lockServiceCodeUuids();
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }
    private static final byte[] encodedBytes = null;
    private static final int encodedOffset = 0;
    private static int auxCounter;
    private static int auxSeed;

    /**
     * Refreshes the shared state, advancing the long by 4935, then converts the wrapped scan mode
     * with OrigoScanMode.scanMode.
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
                            // With four arguments this call resolves to the byte-parameter
                            // decodeString near the end of the class, which throws
                            // IllegalStateException, and not to the six-parameter table decoder.
                            // Java picks an overload by argument count and types.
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
                        long storedTime = ((long[]) stored[0])[0];
                        ((long[]) times)[0] = storedTime;
                        // xorshift scramble of a value derived from the instance hash
                        int identityHashCode = System.identityHashCode(this);
                        // The seed combines this wrapper's identity hash with three masked,
                        // weighted terms before the shift-xor steps below.
                        int seed = -1002751336 + (~(identityHashCode | 0x1f358e58) | 0xc003144a) * -465
                                + (0x1f358e58 | ~(0xc003144a | identityHashCode)) * 930
                                + (identityHashCode | 0xdf379e5a) * 465 - 456634768;
                        int shift1 = seed ^ seed << 13;
                        int shift2 = shift1 ^ shift1 >>> 17;
                        ((int[]) state[1])[0] = shift2 ^ shift2 << 5;
                        break prepared;
                    }
                }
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
                    // decryptString throws IllegalStateException, so on this path the factory is
                    // never reached and that exception leaves through the catch and rethrow.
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
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                timestamp = ((long[]) state[0])[0];
            }
            // Example: 12000 is stored as 16935.
            long updated = timestamp + 4935L;
            ((long[]) state[0])[0] = updated;
            Object field = ReflectionCache.lookup(86474412);
            if (field == null) {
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
            // The conversion runs after the state write, so an exception from the wrapped getter
            // still leaves the refreshed state stored.
            OrigoScanMode mode = OrigoScanMode.scanMode(scanConfiguration.scanMode());
            int next = cursorB + 23;
            cursorA = next % 128;
            if (next % 2 != 0) {
                ((Object) null).hashCode();
                throw null;
            }
            return mode;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Refreshes the shared state, advancing the long by 5000, then hands the mode's getAamsRef
     * value to the wrapped configuration. A null mode fails with NullPointerException at that
     * call, after the state has been written.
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
                // Runs only when the stored state is missing or expired, just before the factory
                // path.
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
                    // A single table byte serves as key, salt and length for the method name.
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
            // Example: 10000 is stored as 15000.
            long updated = timestamp + 5000L;
            ((long[]) state[0])[0] = updated;
            Object field = ReflectionCache.lookup(86474412);
            if (field == null) {
                int offset = 961 - TextUtils.indexOf("", "");
                long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                int length = (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 20;
                char key = (char) (ImageFormat.getBitsPerPixel(0) + 1);
                byte zeroByte = (byte) 0;
                byte minusOne = (byte) (zeroByte - 1);
                Object[] nameOut = new Object[1];
                decodeString(zeroByte, minusOne, (byte) (minusOne + 1), nameOut);
                field = ReflectionCache.resolve(offset, length, key, 872400752, false, (String) nameOut[0], null);
            }
            ((Field) field).set(null, state);
            scanConfiguration.setScanMode(mode.getAamsRef());
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Refreshes the shared state, advancing the long by 4928, and returns the wrapped flag
     * unchanged.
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
                    // unscrambleString throws IllegalStateException with no cause, so this factory
                    // path ends in that exception.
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
            // Example: 1000 is stored as 5928.
            long updated = timestamp + 4928L;
            ((long[]) state[0])[0] = updated;
            Object target = ReflectionCache.lookup(86474412);
            if (target == null) {
                int offset = 961 - Color.alpha(0);
                float complexToFloat = TypedValue.complexToFloat(0);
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
            throw rethrow(thrown);
        }
    }

    /**
     * Refreshes the shared state, advancing the long by 4924, then forwards to the wrapped
     * connectingToReaderStopsScanning, whose name differs from this wrapper's.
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
                        // masked is reused in two terms of the seed below.
                        int masked = ~(0xe93eff49 | ~identityHashCode);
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
                    // Negated before the byte cast, so the table value's sign is flipped in int
                    // and then truncated back to 8 bits.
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
            // Example: 6000 is stored as 10924.
            long updated = timestamp + 4924L;
            ((long[]) state[0])[0] = updated;
            Object target = ReflectionCache.lookup(86474412);
            if (target == null) {
                int offset = 961 - Color.green(0);
                double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                int length = 19 - (convertQuartSecToDecDegrees > 0.0 ? 1 : convertQuartSecToDecDegrees == 0.0 ? 0 : -1);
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
            throw rethrow(thrown);
        }
    }
    /**
     * These two fields feed the decodeName calls in bluetoothMode, attemptBlePredicate,
     * setBluetoothModeIfSupported and scanFilterBuilder.
     */
    private static final byte[] encodedTable_p4 = null;
    private static final int lookupOffset_p4 = 0;
    private static int charSwapKey;
    private static int decodeIndex;
    private static int decodeStep;

    /**
     * Refreshes the shared state, advancing the long by 4930, then converts the wrapped Bluetooth
     * mode with OrigoBluetoothMode.bluetoothMode.
     */
    public OrigoBluetoothMode bluetoothMode() {
        try {
            int zero = 2 % 2;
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
                            int index = 961 - Color.argb(0, 0, 0, 0);
                            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                            int length = 20 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1);
                            char key = (char) TextUtils.indexOf("", "", 0);
                            byte start = (byte) 0;
                            byte end = (byte) (start - 1);
                            Object[] name = new Object[1];
                            decodeFieldName(start, end, (byte) (end + 1), name);
                            field = ReflectionCache.resolve(index, length, key, 872400752, false, (String) name[0], null);
                        }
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
                    int offset = lookupOffset_p4;
                    byte[] table = encodedTable_p4;
                    byte first = table[109];
                    short length = (short) -table[35];
                    Object[] className = new Object[1];
                    // This is the decodeName overload that takes a short and an output array; the
                    // three-byte overload returns a String instead. Both throw
                    // IllegalStateException.
                    decodeName((byte) (offset - 2), first, length, className);
                    Class<?> type = Class.forName((String) className[0]);
                    byte second = table[5];
                    byte third = table[114];
                    Object[] methodName = new Object[1];
                    decodeName(second, third, (short) (offset + 1), methodName);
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
            // Example: 2000 is stored as 6930.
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
            return OrigoBluetoothMode.bluetoothMode(scanConfiguration.bluetoothMode());
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Refreshes the shared state, advancing the long by 4869, then casts the wrapped predicate to
     * OrigoAttemptBlePredicate. A predicate of any other type makes the cast throw
     * ClassCastException, which rethrow passes on.
     */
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
                        // On the reuse path the cursor update sits inside the block, before the
                        // break, so it runs only when the stored state was still current.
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
                    // The factory argument, -89516741, is not the constant that ends the mix above
                    // (842692441).
                    Object[] seed = {-89516741};
                    float minVolume = AudioTrack.getMinVolume();
                    int classKey = 1573961080 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
                    int classOffset = MotionEvent.axisFromString("") - 91;
                    byte classStep = (byte) (-13 - TextUtils.getTrimmedLength(""));
                    short classLength = (short) (TextUtils.indexOf("", "", 0) - 94);
                    int classSeed = 416866743 - TextUtils.lastIndexOf("", '0');
                    Object[] className;
                    Object[] classNameRef = className = new Object[1];
                    // decodeClassName throws IllegalStateException, so this factory path ends
                    // there.
                    decodeClassName(classKey, classOffset, classStep, classLength, classSeed, className);
                    Class<?> type = Class.forName(((String) classNameRef[0]).intern());
                    byte[] table = encodedTable_p4;
                    byte first = table[5];
                    byte second = table[114];
                    short length = (short) (lookupOffset_p4 + 1);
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
            // Example: 4000 is stored as 8869.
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
            return (OrigoAttemptBlePredicate) scanConfiguration.attemptBlePredicate();
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Refreshes the shared state, advancing the long by 5009, then passes the platform
     * BluetoothMode to the wrapped configuration unchanged, with no conversion.
     */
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
                // cursorA is written twice in a row. Only the second value, cursorB + 41 mod 128,
                // is left once this block finishes.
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
                    // Or-ing lookupOffset_p4 with 0x16 gives 22 while the offset is 0.
                    byte first = (byte) (lookupOffset_p4 | 0x16);
                    byte[] table = encodedTable_p4;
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
            // Example: 9000 is stored as 14009.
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
            scanConfiguration.setBluetoothModeIfSupported(mode);
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Refreshes the shared state, advancing the long by 4856, then returns whatever
     * ScanFilter.Builder the wrapped configuration returns.
     */
    public ScanFilter.Builder scanFilterBuilder() {
        try {
            int zero = 2 % 2;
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
                        // Three weighted terms use multipliers 1150, -575 and 575 over masked
                        // forms of the hash and its inverse.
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
                    byte[] table = encodedTable_p4;
                    byte first = table[5];
                    byte second = table[8];
                    Object[] methodName = new Object[1];
                    // second is promoted to int before the or with 0x8c, so a negative table byte
                    // keeps its sign bits in the short.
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
            // Example: 3000 is stored as 7856.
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
  /**
   * These tables and keys are set only inside initStringsA, initEncodedTable and initStringsC.
   * Their decoders read them at call time.
   */
  private static byte[] encodedTable_p5;
  private static int lookupOffset_p5;
  private static int encodedStringsAKey, encodedStringsCKey;
  private static byte[] byteTableC_p5;
  private static byte[] byteTableA_p5;
  private static int initState10, initState11;
  private static int seedA_p5, seedC_p5, seedE_p5;

  /**
   * Builds sLen * 4 + 1 bytes. The first is 110 - sOff, and each later byte adds the table entry
   * at n, which starts at nLen * 4 + 4. Example: sLen 1 gives five bytes and reads four entries in
   * a row.
   */
  private static String decodeStringC(byte nLen, int sLen, short sOff) {
    int n = nLen * 4 + 4;
    int s = sLen * 4 + 1;
    byte[] t = byteTableC_p5;
    int shift = 110 - sOff;
    byte[] str = new byte[s];
    int i = 0;
    // With sLen 0 the loop returns after one byte and never indexes the table.
    if (t == null) {
      shift += n++;
    }
    while (true) {
      str[i++] = (byte) shift;
      if (i == s) {
        // new String(bytes, 0) is the hibyte constructor: each char is (0 << 8) | (b & 0xff).
        // Negative bytes therefore become chars 128 to 255, and no charset is involved.
        return new String(str, 0);
      }
      int delta = t[n++];
      shift += delta;
    }
  }

  /**
   * Sets the key and table that decodeStringA reads from.
   */
  static void initStringsA() {
    encodedStringsAKey = 47;
    byteTableA_p5 = new byte[]{
    };
  }

  static void initEncodedTable() {
    lookupOffset_p5 = 32;
    encodedTable_p5 = new byte[]{
    };
  }

  static void initStringsC() {
    encodedStringsCKey = 79;
    byteTableC_p5 = new byte[]{
    };
  }

  /**
   * Produces sLen + 1 bytes. It starts at 101 - sOff and adds t[n] - 2 for each later byte, with n
   * starting at nLen + 4. Example: sOff 1, sLen 2 and entries 5 and 7 give bytes 100, 103 and 108.
   */
  private static void decodeStringD(int sLen, int sOff, int nLen, Object[] res) {
    int shift = 1 - sOff + 100;
    int n = nLen + 4;
    byte[] t = encodedTable_p5;
    byte[] str = new byte[sLen + 1];
    int i = 0;
    // A null table moves the start by n - 2 before the loop.
    if (t == null) {
      shift = shift + n++ - 2;
    }
    while (true) {
      str[i] = (byte) shift;
      if (i == sLen) {
        res[0] = new String(str, 0);
        return;
      }
      i++;
      int delta = t[n++];
      shift = shift + delta - 2;
    }
  }

  /**
   * Produces sLen * 3 + 1 bytes. The first is sOff * 3 + 97, and each later byte subtracts t[j],
   * with j pre-incremented from nLen + 4. Example: sLen 1, sOff 1, nLen 0 and entries 2, 1, 3 at
   * indexes 5 to 7 give 100, 98, 97 and 94.
   */
  private static void decodeStringA(byte sLen, int nLen, byte sOff, Object[] res) {
    int n = sLen * 3;
    byte[] t = byteTableA_p5;
    int shift = sOff * 3 + 97;
    int j = nLen + 4;
    byte[] str = new byte[n + 1];
    int i = -1;
    if (t == null) {
      shift += -n;
    }
    while (true) {
      str[++i] = (byte) shift;
      if (i == n) {
        res[0] = new String(str, 0);
        return;
      }
      int delta = -t[++j];
      shift += delta;
    }
  }

  /**
   * The cast to T is erased, so the original throwable is thrown as it is, checked or not, with no
   * wrapping. Callers write throw rethrow(x) so the compiler sees every path end in a throw. The
   * RuntimeException return value is never actually produced.
   */
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }

  // The helpers below are in none of the pieces of this class. Their tables are the SDK's hidden
  // strings: the table initialisers leave the tables empty, and each decoder stops with the name
  // of what is hidden instead of producing text.
  static void initZero() {
    // Runs from the outer static block, before any method of the class can read shortTable.
    shortTable = new short[]{};
  }

  static void initOne() {
    // Also run from the static block. decodeString tests byteTable for null to choose between the
    // byte and short paths.
    byteTable = new byte[]{};
  }

  static void initTwo() {
    // its table is among the hidden ones (the static block sets encodedTable itself)
  }

  /**
   * Builds the exception each decoder below throws, with the decoder's name in the message so a
   * failure shows which one was reached. It has no cause, so the reflective call sites rethrow it
   * unchanged.
   */
  private static IllegalStateException hidden(String decoder) {
    return new IllegalStateException("OrigoScanConfiguration." + decoder + ": the SDK's string table is hidden");
  }

  /**
   * Chosen over the six-parameter decodeString whenever four arguments are passed, as in scanMode,
   * setScanMode, allowBackgroundScanning and isConnectingToReaderStopsScanning.
   */
  private static void decodeString(byte a, byte b, byte c, Object[] out) {
    throw hidden("decodeString");
  }

  private static void decodeFieldName(byte a, byte b, byte c, Object[] out) {
    throw hidden("decodeFieldName");
  }

  private static void decodeFieldString(byte a, byte b, byte c, Object[] out) {
    throw hidden("decodeFieldString");
  }

  private static void decodeReflectionString(byte a, byte b, byte c, Object[] out) {
    throw hidden("decodeReflectionString");
  }

  /**
   * Called by Builder.decryptBlocks when a ReflectionCache lookup misses.
   */
  private static String decodeMethodString(byte a, byte b, byte c) {
    throw hidden("decodeMethodString");
  }

  /**
   * This three-byte overload returns a String and is used inside the resolve argument lists of the
   * six-parameter decodeString.
   */
  private static String decodeName(byte a, byte b, byte c) {
    throw hidden("decodeName");
  }

  private static void decodeName(byte a, byte b, short c, Object[] out) {
    throw hidden("decodeName");
  }

  private static void decodeSymbol(byte a, byte b, short c, Object[] out) {
    throw hidden("decodeSymbol");
  }

  private static void unscrambleString(byte a, byte b, short c, Object[] out) {
    throw hidden("unscrambleString");
  }

  private static void decryptString(int a, int b, byte c, short d, int e, Object[] out) {
    throw hidden("decryptString");
  }

  private static void decodeClassName(int a, int b, byte c, short d, int e, Object[] out) {
    throw hidden("decodeClassName");
  }

  /**
   * Refreshes the shared state, advancing the long by 4965, then replaces the wrapped
   * configuration, which later getters on this wrapper then use. A null argument is stored as it
   * is and makes later delegating calls throw NullPointerException.
   */
  public void setScanConfiguration(ScanConfiguration scanConfiguration) {
    try {
      int unused = 2 % 2;
      int counter = cursorB + 119;
      cursorA = counter % 128;
      if (counter % 2 != 0) {
        Object cachedField = ReflectionCache.lookup(86474412);
        if (cachedField == null) {
          int lookupA = KeyEvent.getDeadChar(0, 0) + 961;
          int lookupB = (ViewConfiguration.getScrollDefaultDelay() >> 16) + 19;
          float minVolume = AudioTrack.getMinVolume();
          char lookupC = (char) (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
          byte lenArg = (byte) 0;
          byte offArg = (byte) (lenArg - 1);
          Object[] decoded = new Object[1];
          decodeStringA(lenArg, offArg, (byte) (offArg + 1), decoded);
          cachedField = ReflectionCache.resolve(lookupA, lookupB, lookupC, 872400752, false, (String) decoded[0], null);
        }
        Object[] state = (Object[]) ((Field) cachedField).get(null);
        ((Object) null).hashCode();
        throw null;
      }
      Object cachedField = ReflectionCache.lookup(86474412);
      if (cachedField == null) {
        int lookupA = TextUtils.indexOf("", "", 0, 0) + 961;
        long uptimeMillis = SystemClock.uptimeMillis();
        int lookupB = (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 18;
        char lookupC = (char) TextUtils.indexOf("", "", 0, 0);
        byte lenArg = (byte) 0;
        byte offArg = (byte) (lenArg - 1);
        Object[] decoded = new Object[1];
        decodeStringA(lenArg, offArg, (byte) (offArg + 1), decoded);
        cachedField = ReflectionCache.resolve(lookupA, lookupB, lookupC, 872400752, false, (String) decoded[0], null);
      }
      Object[] state = (Object[]) ((Field) cachedField).get(null);
      long now;
      Object[] res;
      computeState: {
        // Reuse the stored timestamp while it is still ahead of the current time.
        if (state != null) {
          long stored = ((long[]) state[0])[0];
          now = ((Long) ((Method) MethodTable.methods[0]).invoke(null)).longValue();
          if (stored > now) {
            res = new Object[2];
            long[] times = (long[]) (res[0] = new long[1]);
            res[1] = new int[1];
            long copied = ((long[]) state[0])[0];
            times[0] = copied;
            int identityHashCode = System.identityHashCode(this);
            // Mixes this wrapper's identity hash with three masked terms, each weighted by 104 or
            // -104.
            int prng = -1297029947 + (~(0xd4a6d82b | identityHashCode) | 0x23590210) * 104
                + ~(~identityHashCode | 0x3bd977fd) * -104 + (identityHashCode | 0x33d95239) * 104
                - 667856491;
            int mixed = prng << 13 ^ prng;
            int shifted = mixed ^ mixed >>> 17;
            ((int[]) res[1])[0] = shifted ^ shifted << 5;
            break computeState;
          }
        }
        int counter2 = cursorA + 99;
        cursorB = counter2 % 128;
        int parity = counter2 % 2;
        try {
          Object[] args = {-667856491};
          int offset = lookupOffset_p5;
          byte[] table = encodedTable_p5;
          byte shiftArg = (byte) table[109];
          short indexArg = (short) table[5];
          Object[] decodedClass = new Object[1];
          // Argument order is length, shift offset, table start. The byte offset + 1 is the length
          // and shiftArg is the offset.
          decodeStringD((byte) (offset + 1), shiftArg, indexArg, decodedClass);
          Class<?> cls = Class.forName((String) decodedClass[0]);
          byte lenArg = (byte) table[5];
          byte shiftArg2 = (byte) table[114];
          Object[] decodedMethod = new Object[1];
          decodeStringD(lenArg, shiftArg2, (short) (offset + 1), decodedMethod);
          res = (Object[]) cls.getMethod((String) decodedMethod[0], int.class).invoke(null, args);
        } catch (Throwable t) {
          Throwable cause = t.getCause();
          if (cause != null) {
            throw cause;
          }
          throw t;
        }
        now = ((long[]) res[0])[0];
      }
      // Example: 5000 is stored as 9965.
      long updated = now + 4965L;
      ((long[]) res[0])[0] = updated;
      Object cachedField2 = ReflectionCache.lookup(86474412);
      if (cachedField2 == null) {
        int lookupA = AndroidCharacter.getMirror('0') + 913;
        int lookupB = 19 - (ViewConfiguration.getWindowTouchSlop() >> 8);
        char lookupC = (char) (TextUtils.lastIndexOf("", '0', 0) + 1);
        byte lenArg = (byte) 0;
        byte offArg = (byte) (lenArg - 1);
        Object[] decoded = new Object[1];
        decodeStringA(lenArg, offArg, (byte) (offArg + 1), decoded);
        cachedField2 = ReflectionCache.resolve(lookupA, lookupB, lookupC, 872400752, false, (String) decoded[0], null);
      }
      ((Field) cachedField2).set(null, res);
      // Assigned only after the state write, so an exception earlier in the method keeps the
      // previous configuration.
      this.scanConfiguration = scanConfiguration;
    } catch (Throwable undeclared) {
      throw rethrow(undeclared);
    }
  }

  /**
   * Collects triggers, timeouts and optional settings into a wrapped ScanConfiguration.Builder and
   * builds an OrigoScanConfiguration from it. Every setter runs the shared state refresh before
   * changing the wrapped builder and returns this for chaining. The predicate is held aside and
   * only reaches the wrapped builder in build.
   */
  public static class Builder {

    /**
     * Stays null unless setOrigoAttemptBlePredicate is called, and build passes it on only when it
     * is non-null.
     */
    private OrigoAttemptBlePredicate attemptPredicate;
    /**
     * Created by either constructor. The setters and build forward to it.
     */
    private ScanConfiguration.Builder scanConfigurationBuilder;
    private static int encodedBytesCKey;
    private static int bufferSelectorB;
    /**
     * decryptBlocks reads this key table twice: once for the subkey count and once for the subkey
     * values copied into expandedKey.
     */
    private static int[] intTable;
    /**
     * Flow counters like the outer cursors. decryptBlocks updates them on every key, block and
     * round.
     */
    private static int rotatingIndexA;
    private static byte[] builderTableC;
    private static int bufferSelectorA;
    private static byte[] builderTableD;
    private static int encodedBytesAKey, encodedBytesDKey;
    private static int rotatingIndexB;
    private static byte[] builderTableA;

    static {
      // The table initialisers run first. After them the counters are set and intTable becomes an
      // empty array.
      initBuilderTableC();
      rotatingIndexB = 0;
      rotatingIndexA = 1;
      initBuilderTableD();
      initBuilderTableA();
      bufferSelectorA = 0;
      bufferSelectorB = 1;
      intTable = new int[]{};
    }

    static void initBuilderTableA() {
      builderTableA = new byte[]{};
    }

    static void initBuilderTableC() {
      builderTableC = new byte[]{};
    }

    static void initBuilderTableD() {
      builderTableD = new byte[]{};
    }

    /**
     * Reads pairs of ints as 64-bit blocks, runs each through a 16-round Feistel network and
     * writes the first blockCount chars of the output to output[0]. Each int yields two chars,
     * high 16 bits then low 16 bits. The keys come from intTable after each entry passes through
     * the helper with id 1503931642.
     */
    private static void decryptBlocks(int[] data, int blockCount, Object[] output) {
      try {
        int unused = 2 % 2;
        BlockState blockState = new BlockState();
        char[] datachars = new char[4];
        // Sized at two chars per int, so 22 ints give a 44-char buffer, of which blockCount chars
        // are kept.
        char[] res = new char[data.length * 2];
        int[] keys = Builder.intTable;
        Throwable failure;
        decrypt: {
          // Decode the key table through the cached reflective helper.
          if (keys != null) {
            // First pass: each key goes through the reflective helper into decodedKeys, and only
            // the length of the result is used afterwards, to size expandedKey.
            int length = keys.length;
            int[] decodedKeys = new int[length];
            for (int idx = 0; idx < length; idx++) {
              int counter = rotatingIndexA + 15;
              rotatingIndexB = counter % 128;
              int parity = counter % 2;
              int key = keys[idx];
              int value;
              try {
                Object[] args = {key};
                Object cachedMethod = ReflectionCache.lookup(1503931642);
                if (cachedMethod == null) {
                  int lookupA = 227 - View.MeasureSpec.getSize(0);
                  int lookupB = (ViewConfiguration.getDoubleTapTimeout() >> 16) + 18;
                  char lookupC = (char) (KeyEvent.getMaxKeyCode() >> 16);
                  byte lenArg = (byte) 3;
                  byte offArg = (byte) (lenArg - 3);
                  cachedMethod = ReflectionCache.resolve(lookupA, lookupB, lookupC, 1870435622, false,
                      decodeMethodString(lenArg, offArg, (byte) offArg), new Class[]{int.class});
                }
                value = (Integer) ((Method) cachedMethod).invoke(null, args);
              } catch (Throwable t) {
                failure = t;
                break decrypt;
              }
              decodedKeys[idx] = value;
            }
            int counter = rotatingIndexA + 99;
            rotatingIndexB = counter % 128;
            int parity = counter % 2;
            keys = decodedKeys;
          }
          // expandedKey needs at least 18 entries, since the rounds use indexes 0 to 15 and the
          // final step uses 16 and 17.
          int length = keys.length;
          int[] expandedKey = new int[length];
          int[] sourceKeys = Builder.intTable;
          if (sourceKeys != null) {
            int sourceLength = sourceKeys.length;
            int[] decodedKeys = new int[sourceLength];
            for (int idx = 0; idx < sourceLength; idx++) {
              int key = sourceKeys[idx];
              int value;
              try {
                Object[] args = {key};
                Object cachedMethod = ReflectionCache.lookup(1503931642);
                if (cachedMethod == null) {
                  int lookupA = (android.os.Process.getThreadPriority(0) + 20 >> 6) + 227;
                  int lookupB = 18 - View.MeasureSpec.getSize(0);
                  char lookupC = (char) (android.os.Process.getThreadPriority(0) + 20 >> 6);
                  byte lenArg = (byte) 3;
                  byte offArg = (byte) (lenArg - 3);
                  cachedMethod = ReflectionCache.resolve(lookupA, lookupB, lookupC, 1870435622, false,
                      decodeMethodString(lenArg, offArg, (byte) offArg), new Class[]{int.class});
                }
                value = (Integer) ((Method) cachedMethod).invoke(null, args);
              } catch (Throwable t) {
                failure = t;
                break decrypt;
              }
              decodedKeys[idx] = value;
            }
            int counter = rotatingIndexA + 89;
            rotatingIndexB = counter % 128;
            int parity = counter % 2;
            sourceKeys = decodedKeys;
          }
          // Second pass result: the decoded keys are copied into expandedKey, up to the length
          // found in the first pass.
          System.arraycopy(sourceKeys, 0, expandedKey, 0, length);
          blockState.blockIndex = 0;
          blocks: while (true) {
            if (blockState.blockIndex < data.length) {
              int counter = rotatingIndexA + 33;
              rotatingIndexB = counter % 128;
              int parity = counter % 2;
              // Splitting each int into two 16-bit chars and joining them again gives back the
              // same bits. left takes data[i] and right takes data[i + 1], so data must have an
              // even length.
              datachars[0] = (char) (data[blockState.blockIndex] >> 16);
              datachars[1] = (char) data[blockState.blockIndex];
              datachars[2] = (char) (data[blockState.blockIndex + 1] >> 16);
              datachars[3] = (char) data[blockState.blockIndex + 1];
              blockState.left = (datachars[0] << 16) + datachars[1];
              blockState.right = (datachars[2] << 16) + datachars[3];
              // Called here and again after the block. Each block therefore starts from the same
              // arrangement of expandedKey, provided reverseKeys depends only on the array.
              BlockState.reverseKeys(expandedKey);
              for (int round = 0; round < 16; round++) {
                int roundCounter = rotatingIndexB + 75;
                rotatingIndexA = roundCounter % 128;
                int roundParity = roundCounter % 2;
                // Each round XORs left with subkey round and computes BlockState.feistel(left). It
                // passes that to the helper with id 2084710161, then left takes right and right
                // takes the helper's result.
                blockState.left ^= expandedKey[round];
                int mixed = BlockState.feistel(blockState.left);
                int value;
                try {
                  Object[] args = new Object[4];
                  args[3] = blockState;
                  args[2] = blockState;
                  args[1] = mixed;
                  args[0] = blockState;
                  Object cachedMethod = ReflectionCache.lookup(2084710161);
                  if (cachedMethod == null) {
                    int lookupA = 798 - View.resolveSize(0, 0);
                    int lookupB = TextUtils.lastIndexOf("", '0', 0) + 27;
                    char lookupC = (char) (View.resolveSize(0, 0) + 52039);
                    byte lenArg = (byte) 2;
                    byte offArg = (byte) (lenArg - 2);
                    cachedMethod = ReflectionCache.resolve(lookupA, lookupB, lookupC, 1251647181, false,
                        decodeMethodString(lenArg, offArg, (byte) offArg),
                        new Class[]{Object.class, int.class, Object.class, Object.class});
                  }
                  value = (Integer) ((Method) cachedMethod).invoke(null, args);
                } catch (Throwable t) {
                  failure = t;
                  break blocks;
                }
                blockState.left = blockState.right;
                blockState.right = value;
              }
              // The last round's swap is undone here, and then right and left are XORed with
              // subkeys 16 and 17.
              int swap = blockState.left;
              blockState.left = blockState.right;
              blockState.right = swap;
              blockState.right ^= expandedKey[16];
              blockState.left ^= expandedKey[17];
              int leftCopy = blockState.left;
              int rightCopy = blockState.right;
              // Unsigned shifts split the output halves into chars, so sign bits do not leak into
              // the high char.
              datachars[0] = (char) (blockState.left >>> 16);
              datachars[1] = (char) blockState.left;
              datachars[2] = (char) (blockState.right >>> 16);
              datachars[3] = (char) blockState.right;
              BlockState.reverseKeys(expandedKey);
              // The write position is blockIndex * 2 because blockIndex counts ints and each int
              // gives two chars.
              res[blockState.blockIndex * 2] = datachars[0];
              res[blockState.blockIndex * 2 + 1] = datachars[1];
              res[blockState.blockIndex * 2 + 2] = datachars[2];
              res[blockState.blockIndex * 2 + 3] = datachars[3];
              try {
                Object[] args = new Object[2];
                args[1] = blockState;
                args[0] = blockState;
                Object cachedMethod = ReflectionCache.lookup(74711702);
                if (cachedMethod == null) {
                  int lookupA = ExpandableListView.getPackedPositionType(0L) + 672;
                  float maxVolume = AudioTrack.getMaxVolume();
                  int lookupB = (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 25;
                  char lookupC = (char) (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
                  byte lenArg = (byte) 0;
                  byte offArg = (byte) lenArg;
                  cachedMethod = ReflectionCache.resolve(lookupA, lookupB, lookupC, 850180938, false,
                      decodeMethodString(lenArg, offArg, (byte) offArg),
                      new Class[]{Object.class, Object.class});
                }
                // Advances to the next block.
                ((Method) cachedMethod).invoke(null, args);
                // Goes back to the block check. The loop ends only when blockIndex reaches
                // data.length or a helper throws.
                continue;
              } catch (Throwable t) {
                failure = t;
                break;
              }
            }
            // Keeps the first blockCount chars. A blockCount greater than 2 * data.length throws
            // StringIndexOutOfBoundsException.
            output[0] = new String(res, 0, blockCount);
            return;
          }
        }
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
     * Refreshes the shared state, advancing the long by 4851. It then turns each
     * OrigoOpeningTrigger into its getAamsRef value in a new list and creates the wrapped builder
     * from that list and the timeouts. A null list or null element throws NullPointerException
     * after the state write.
     */
    public Builder(List<OrigoOpeningTrigger> triggers, Integer... timeouts) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
      try {
        Object cachedField = ReflectionCache.lookup(86474412);
        if (cachedField == null) {
          float scrollFriction = ViewConfiguration.getScrollFriction();
          int lookupA = (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 960;
          int lookupB = MotionEvent.axisFromString("") + 20;
          char lookupC = (char) View.combineMeasuredStates(0, 0);
          byte lenArg = (byte) 0;
          byte offArg = (byte) lenArg;
          Object[] decoded = new Object[1];
          decodeFieldString(lenArg, offArg, (byte) offArg, decoded);
          cachedField = ReflectionCache.resolve(lookupA, lookupB, lookupC, 872400752, false, (String) decoded[0], null);
        }
        Object[] state = (Object[]) ((Field) cachedField).get(null);
        long now;
        Object[] res;
        computeState: {
          // Reuse the stored timestamp while it is still ahead of the current time.
          if (state != null) {
            long stored = ((long[]) state[0])[0];
            now = ((Long) ((Method) MethodTable.methods[0]).invoke(null)).longValue();
            if (stored > now) {
              res = new Object[2];
              long[] times = (long[]) (res[0] = new long[1]);
              res[1] = new int[1];
              long copied = ((long[]) state[0])[0];
              times[0] = copied;
              // Seeded from the low 32 bits of the wall-clock time, since this builder's seed does
              // not use the identity hash.
              int millis = (int) System.currentTimeMillis();
              int inverted = ~millis;
              int masked = ~(0x29c2efd6 | inverted);
              int prng = -682930551 + (~(0xd63d1029 | millis) | ~(0x356f8a37 | inverted) | masked) * -516
                  + (~(millis | 0xdebd75e9) | ~(0xebd2ffde | inverted)) * 516 + (0x142d0021 | masked) * 516
                  + 464087338;
              int mixed = prng << 13 ^ prng;
              int shifted = mixed ^ mixed >>> 17;
              ((int[]) res[1])[0] = shifted ^ shifted << 5;
              break computeState;
            }
          }
          try {
            // Matches the constant that ends the time mix above.
            Object[] args = {464087338};
            byte[] table = builderTableD;
            byte classArgA = (byte) table[5];
            byte classArgB = (byte) table[51];
            byte classArgC = (byte) table[138];
            Object[] decodedClass = new Object[1];
            // decodeReflectionString throws IllegalStateException with no cause, so this factory
            // path ends there.
            decodeReflectionString(classArgA, classArgB, classArgC, decodedClass);
            Class<?> cls = Class.forName((String) decodedClass[0]);
            byte methodArgA = (byte) table[49];
            byte methodArgB = (byte) table[1];
            byte methodArgC = (byte) table[5];
            Object[] decodedMethod = new Object[1];
            decodeReflectionString(methodArgA, methodArgB, methodArgC, decodedMethod);
            res = (Object[]) cls.getMethod((String) decodedMethod[0], int.class).invoke(null, args);
          } catch (Throwable t) {
            Throwable cause = t.getCause();
            if (cause != null) {
              throw cause;
            }
            throw t;
          }
          now = ((long[]) res[0])[0];
        }
        // Example: 1000 is stored as 5851.
        long updated = now + 4851L;
        ((long[]) res[0])[0] = updated;
        Object cachedField2 = ReflectionCache.lookup(86474412);
        if (cachedField2 == null) {
          int lookupA = 961 - (android.os.Process.getThreadPriority(0) + 20 >> 6);
          int lookupB = (ViewConfiguration.getScrollBarSize() >> 8) + 19;
          float complexToFloat = TypedValue.complexToFloat(0);
          char lookupC = (char) (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1);
          byte lenArg = (byte) 0;
          byte offArg = (byte) lenArg;
          Object[] decoded = new Object[1];
          decodeFieldString(lenArg, offArg, (byte) offArg, decoded);
          cachedField2 = ReflectionCache.resolve(lookupA, lookupB, lookupC, 872400752, false, (String) decoded[0], null);
        }
        ((Field) cachedField2).set(null, res);
        this.attemptPredicate = null;
        // A fresh list, so the caller's list is never handed to the wrapped builder. Later changes
        // to it are not seen through this copy.
        List<OpeningTrigger> lst = new ArrayList<>();
        for (OrigoOpeningTrigger trigger : triggers) {
          lst.add(trigger.getAamsRef());
        }
        // timeouts is forwarded as the varargs array. Calling with no timeouts passes an empty
        // array, not null.
        this.scanConfigurationBuilder = new ScanConfiguration.Builder(lst, timeouts);
      } catch (Throwable undeclared) {
        throw rethrow(undeclared);
      }
    }
        private static byte[] nameBytes = null;
        private static int[] nameBlocks;

        /**
         * Takes the triggers as an array rather than a list and advances the long by 4973. On the
         * factory path the class name comes from decryptBlocks over a fixed int array.
         */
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
                            int seed = (int) System.currentTimeMillis();
                            int inverted = ~seed;
                            int mixed = 1412271475 + (~(0xd4d29033 | seed) | 0xb28658c | ~(0x34050a41 | seed)) * -754
                                    + (~(inverted | 0x3f2d6fcd) | ~(0xf4d79a73 | seed)) * -754 + (inverted | 0xd4d29033) * 754
                                    + 733320704;
                            int shifted = mixed << 13 ^ mixed;
                            int folded = shifted ^ shifted >>> 17;
                            ((int[]) state[1])[0] = folded ^ folded << 5;
                            break resolve;
                        }
                    }
                    try {
                        Object[] args = {733320704};
                        // 22 ints form 11 blocks and a 44-char buffer. size then decides how many
                        // of those chars make up the class name.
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
                        // decodeStringD's first parameter is the length, so 28 gives a 29-byte
                        // name.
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
                // Example: 2000 is stored as 6973.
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
                List<OpeningTrigger> list = new ArrayList<>();
                int length = triggers.length;
                // token is the int slot of the state just written. The arithmetic that follows
                // only feeds the loop's start value.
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
                // The start value is 0 divided by the expression, so it is 0 whenever the
                // expression is nonzero. The loop then converts every trigger in array order.
                for (int index = 0 / ((-((guard ^ 1) + ((guard & 1) << 1)) & adjusted) * 1821); index < length; index++) {
                    list.add(triggers[index].getAamsRef());
                }
                // The integers array is forwarded as it was received.
                scanConfigurationBuilder = new ScanConfiguration.Builder(list, integers);
            } catch (Throwable thrown) {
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
            // Refreshes the shared state, advancing the long by 5024, then only stores the
            // predicate. It reaches the wrapped builder in build, so a later call here replaces an
            // earlier one.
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
                            int inverted = ~System.identityHashCode(this);
                            int masked = ~(0x12027c31 | inverted);
                            // This mix weights two masked forms by 764 and one by -1528, all over
                            // the inverted identity hash.
                            int mixed = 1747575593 + (masked | 0x4d2ffddc) * 764 + (~(inverted | 0x4d2ffddc) | 0x12000021) * -1528
                                    + (0x5f2d81ed | masked) * 764 - 472211980;
                            int shifted = mixed << 13 ^ mixed;
                            int folded = shifted ^ shifted >>> 17;
                            ((int[]) state[1])[0] = folded ^ folded << 5;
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
                        // Or-ing with 0x1c sets bits 2 to 4 of the table-start argument.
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
                // Example: 7000 is stored as 12024.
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
            // Refreshes the shared state, advancing the long by 4944, then forwards the
            // sensitivity's getAamsRef value. A null argument throws NullPointerException at that
            // call, after the state write.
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
                        // Length 28 gives a 29-byte class name, and the table start is the or of
                        // the same byte with 0x34.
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
                // Example: 3000 is stored as 7944.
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
            // Refreshes the shared state, advancing the long by 4982, then sets the mode's
            // getAamsRef value on the wrapped builder.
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
                    int round = bufferSelectorB + 107;
                    bufferSelectorA = round % 128;
                    int parity = round % 2;
                    try {
                        Object[] args = {1701887695};
                        // Its first two ints match those of the array in the array constructor, so
                        // both decrypted names start from the same first block of input.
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
                // Example: 4000 is stored as 8982.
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
                scanConfigurationBuilder.setScanMode(scanMode.getAamsRef());
                return this;
            } catch (Throwable thrown) {
                throw rethrow(thrown);
            }
        }
        /**
         * These fields share their names with fields declared on the outer class. Code inside
         * Builder sees only these, so decodeLookupName, decodeReflectionName and the counters here
         * use them.
         */
        private static byte[] lookupTable = null;
        private static int lookupKey;
        private static byte[] textTable = null;
        private static byte[] reflectionTable = null;
        private static int reflectionKey;
        private static int textKey;
        private static int branchCounter;
        private static int flowCounter;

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
            // Refreshes the shared state, advancing the long by 5047, then forwards the parameters
            // unchanged to the wrapped builder.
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
                            // branchCounter and flowCounter are Builder's own flow counters and
                            // follow the same plus-odd, mod-128 update as the outer cursors.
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
                        // Parameter order is start, base, last. last 33 gives a 34-byte class
                        // name, and base sets the first byte to 101 - base.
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
                // Example: 6000 is stored as 11047.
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
                // Same erased-cast rethrow as the outer class uses, declared inside Builder.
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
            // Refreshes the shared state, advancing the long by 4971, then forwards the scanning
            // parameters unchanged to the wrapped builder.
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
                        // All three arguments come from reflectionTable here, whereas the other
                        // Builder sites pass a fixed 28 or 33.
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
                // Example: 5000 is stored as 9971.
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
            // Refreshes the shared state, advancing the long by 4923, then hands a stored
            // predicate to the wrapped builder, builds, and wraps the result. The wrapper's
            // constructor runs the refresh again.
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
                // Example: 1000 is stored as 5923.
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
                // The predicate is applied at build time, so calling build twice applies it twice
                // to the same wrapped builder.
                OrigoAttemptBlePredicate predicate = this.attemptPredicate;
                if (predicate != null) {
                    scanConfigurationBuilder.setAttemptBlePredicate(predicate);
                }
                ScanConfiguration configuration = scanConfigurationBuilder.build();
                // A null from the wrapped builder is returned as null, not wrapped.
                if (configuration == null) {
                    return null;
                }
                // The constructor refreshes again with its own advance of 4974, so a successful
                // build writes the state field twice.
                return new OrigoScanConfiguration(configuration);
            } catch (Throwable undeclared) {
                throw sneakyThrow(undeclared);
            }
        }

        /**
         * Returns length * 2 + 1 bytes. The first is 72 - base and each later byte adds
         * table[index], with index starting at start * 4 + 4. Example: base 2, length 1 and
         * entries 3 and -1 give 70, 73 and 72.
         */
        private static String decodeString(short base, int length, int start) {
            int current = 72 - base;
            byte[] table = textTable;
            int size = length * 2 + 1;
            int index = start * 4 + 4;
            byte[] result = new byte[size];
            int position;
            // With no table the first byte moves up by the starting index and the index advances.
            // Later bytes still read the table, so only length 0 finishes without it.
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

        /**
         * Produces length * 2 + 1 bytes starting at initial * 2 + 97. Each later byte adds
         * lookupTable at an index pre-incremented from 3 - start * 4. Example: start 0 and length
         * 1 read indexes 4 and 5.
         */
        private static void decodeLookupName(short start, int length, byte initial, Object[] out) {
            int index = 3 - start * 4;
            int current = initial * 2 + 97;
            byte[] table = lookupTable;
            int size = length * 2 + 1;
            byte[] result = new byte[size];
            int position;
            // With no table the first byte grows by the result size. Only length 0 then finishes
            // without reading the table.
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

        /**
         * Produces last + 1 bytes. The first is 101 - base, and each later byte subtracts the
         * table entry plus 2, with index starting at start * 2 + 4. Example: base 1, last 1 and
         * entry 3 give 100, then 95.
         */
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

        /**
         * lookupTable and lookupKey are assigned only in this method.
         */
        static void initLookupTable() {
            lookupTable = new byte[]{};
            lookupKey = 241;
        }

        /**
         * Assigns the table and key that decodeReflectionName reads.
         */
        static void initReflectionTable() {
            reflectionTable = new byte[]{};
            reflectionKey = 52;
        }

        /**
         * Assigns the table and key that Builder.decodeString reads.
         */
        static void initTextTable() {
            textTable = new byte[]{};
            textKey = 53;
        }

        // Rethrows any throwable without declaring it
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            // The cast to T is erased, so the throwable leaves unchanged, checked or not.
            throw (T) thrown;
        }
}
    private static final byte[] keyBytes = null;
    private static short[] keyShorts;
    private static int keyStep;
    private static int keyLength;
    private static int keySeed;
    private static int keyOffset;
    private static byte[] cipherBytes;

    /**
     * Builder declares fields with these same names. Code inside Builder reads its own, never
     * these outer ones.
     */
    private static final byte[] lookupTable = null;
    private static final int lookupKey = 0;
    private static final byte[] textTable = null;
    private static final byte[] reflectionTable = null;
    private static final int reflectionKey = 0;
    private static final int textKey = 0;
    private static int stateSeed;
    private static int branchCounter;
    private static int flowCounter;
}
