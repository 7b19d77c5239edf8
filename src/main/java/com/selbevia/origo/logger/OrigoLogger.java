/*
 * Hands out one shared SLF4J ILoggerFactory, created lazily as a CachedLoggerFactory, but first
 * refreshes a static state array held in a field found through ReflectionCache. That array holds a
 * long[1] and an int[1]. When its stored long is greater than the value returned by the first
 * MethodTable entry, a new array is built with a clock-derived int. Otherwise a replacement comes
 * from a static method on a class loaded by name. Either way the long is set to a base timestamp
 * plus 5040 and written back. The class, method and field names come from private decoders whose
 * tables the static initializer fills before any call.
 */
package com.selbevia.origo.logger;

import com.guard.runtime.StreamCipherState;
import com.guard.runtime.reflect.MethodTable;
import com.guard.runtime.reflect.ReflectionCache;
import android.graphics.Color;
import android.graphics.PointF;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.selbevia.origo.api.logger.CachedLoggerFactory;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import org.slf4j.ILoggerFactory;

/**
 * Provides the SLF4J logger factory.
 *
 */
public class OrigoLogger {
    /**
     * Byte steps read by decodeStringA; each output byte after the first is the previous byte
     * minus the next entry here.
     */
    private static byte[] decodeTableA = null;
    private static int offsetA;
    private static byte[] decodeTableC = null;
    private static byte[] decodeTableD = null;
    private static int offsetD;
    private static int offsetC;
    /**
     * Created on the first getLoggerFactory call that gets past the state refresh, then returned
     * by every later call.
     */
    private static ILoggerFactory loggerFactory;
    /**
     * The two counter pairs both step modulo 128 as control passes through: decodeCounterA/B in
     * decodeChars, flowCounterA/B in getLoggerFactory.
     */
    private static int decodeCounterA;
    private static int decodeCounterB;
    private static int flowCounterA;
    private static int flowCounterB;
    /**
     * Lookup table for decodeChars; each entry is passed through a reflectively resolved method
     * before it is indexed.
     */
    private static char[] charTable;
    /**
     * decodeChars passes this through a reflectively resolved int method to get the value it
     * subtracts from every decoded char.
     */
    private static int charKey;
    /**
     * Choose decodeChars' input: bytes when useByteInput is set, else chars when useCharInput is
     * set, else the int codes; with both set true here, the byte path runs.
     */
    private static boolean useCharInput;
    private static boolean useByteInput;

    static {
        // Fills tables C, D and A, then seeds the counters and decodeChars' settings, all once at
        // class load, before getLoggerFactory can call a decoder.
        initDecodeTableC();
        decodeCounterA = 0;
        decodeCounterB = 1;
        initDecodeTableD();
        initDecodeTableA();
        flowCounterA = 0;
        flowCounterB = 1;
        charTable = new char[]{};
        charKey = 334568232;
        useCharInput = true;
        useByteInput = true;
    }

    /**
     * Private, so the class is used only through getLoggerFactory.
     */
    private OrigoLogger() {
    }

    public static ILoggerFactory getLoggerFactory() {
        try {
            int zero = 2 % 2;
            // With flowCounterA at its initial 0 the sum is 97, which is odd, so control skips
            // this branch and goes to the lookup below.
            int flow = OrigoLogger.flowCounterA + 97;
            flowCounterB = flow % 128;
            if (flow % 2 == 0) {
                Object field = ReflectionCache.lookup(86474412);
                if (field == null) {
                    int first = -16776255 - Color.rgb(0, 0, 0);
                    int second = 19 - (KeyEvent.getMaxKeyCode() >> 16);
                    float length = PointF.length(0.0F, 0.0F);
                    char keyChar = (char) (length > 0.0F ? 1 : length == 0.0F ? 0 : -1);
                    byte zeroByte = (byte) 0;
                    byte sameByte = (byte) zeroByte;
                    Object[] name = new Object[1];
                    decodeStringA(zeroByte, sameByte, (byte) sameByte, name);
                    field = ReflectionCache.resolve(first, second, keyChar, 872400752, false, (String) name[0], null);
                }
                Object[] state = (Object[]) ((Field) field).get(null);
                ((Object) null).hashCode();
                throw null;
            }
            // The state field comes from ReflectionCache by key. On a miss it is resolved from
            // computed arguments and a name rebuilt by decodeStringA, and the result goes into the
            // same local.
            Object field = ReflectionCache.lookup(86474412);
            if (field == null) {
                int first = (ViewConfiguration.getLongPressTimeout() >> 16) + 961;
                long elapsedRealtime = SystemClock.elapsedRealtime();
                int second = (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 18;
                long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                char keyChar = (char) ((packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 1);
                byte zeroByte = (byte) 0;
                byte sameByte = (byte) zeroByte;
                Object[] name = new Object[1];
                decodeStringA(zeroByte, sameByte, (byte) sameByte, name);
                field = ReflectionCache.resolve(first, second, keyChar, 872400752, false, (String) name[0], null);
            }
            // The field is static, so get(null) reads the shared array; a null array sends control
            // to the rebuild path.
            Object[] state = (Object[]) ((Field) field).get(null);
            long timestamp;
            Object[] newState;
            // Both exits leave newState with a long[1] in slot 0 and an int[1] in slot 1, and
            // timestamp holding the base that is advanced below; the break skips the rebuild.
            resolved: {
                if (state != null) {
                    // Reuse needs the stored long to be strictly greater than the first
                    // MethodTable entry's result; an equal or smaller value falls through to a
                    // rebuild.
                    long stored = ((long[]) state[0])[0];
                    timestamp = ((Long) ((Method) MethodTable.methods[0]).invoke(null)).longValue();
                    if (stored > timestamp) {
                        // A new array is built and the old one is left unchanged; the stored value
                        // copied into slot 0 is later replaced by timestamp plus 5040.
                        newState = new Object[2];
                        long[] times = (long[]) (newState[0] = new long[1]);
                        newState[1] = new int[1];
                        long storedAgain = ((long[]) state[0])[0];
                        times[0] = storedAgain;
                        // The low 32 bits of the wall clock go through a fixed bitwise formula,
                        // then one xorshift step with shifts 13, 17 and 5, to fill the int slot.
                        int now = (int) System.currentTimeMillis();
                        int mixed = 1116919823 + (~(0xdfeafde9 | now) | ~(~now | 0x3f1d77f7)) * -318
                                + (~(0x361576d7 | now) | 0x9080120) * -318 + (~(now | 0xc9ea8928) | 0xd6e2fcc9) * 318
                                + 244745019;
                        int shifted = mixed << 13 ^ mixed;
                        int shiftedAgain = shifted ^ shifted >>> 17;
                        ((int[]) newState[1])[0] = shiftedAgain ^ shiftedAgain << 5;
                        int nextFlow = flowCounterB + 99;
                        OrigoLogger.flowCounterA = nextFlow % 128;
                        int parity = nextFlow % 2;
                        break resolved;
                    }
                }
                // Only the rebuild path reaches this point.
                int current = OrigoLogger.flowCounterA;
                int nextFlow = current + 13;
                flowCounterB = nextFlow % 128;
                int parity = nextFlow % 2;
                int otherFlow = current + 73;
                flowCounterB = otherFlow % 128;
                int otherParity = otherFlow % 2;
                try {
                    // The class name is rebuilt by decodeChars with offset 127, that is 127 minus
                    // the sign of a zero length, and the method name by decodeStringD. That static
                    // method is called with 244745019, the same constant that ends the mixing
                    // formula above.
                    Object[] seedArgs = {244745019};
                    float length = PointF.length(0.0F, 0.0F);
                    int offset = 127 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1);
                    Object[] className = new Object[1];
                    decodeChars(offset, null, null,
                            "",
                            className);
                    Class<?> stateClass = Class.forName(((String) className[0]).intern());
                    byte zeroByte = (byte) 0;
                    byte sameByte = (byte) zeroByte;
                    Object[] methodName = new Object[1];
                    decodeStringD(zeroByte, sameByte, (byte) sameByte, methodName);
                    newState = (Object[]) stateClass.getMethod((String) methodName[0], int.class).invoke(null, seedArgs);
                } catch (Throwable e) {
                    // Reflection wraps failures of the invoked method, so the cause is rethrown
                    // when there is one.
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                timestamp = ((long[]) newState[0])[0];
            }
            // Both paths set the long to the base plus 5040 and store the array back into the same
            // static field, so the next call compares against the new value.
            long updated = timestamp + 5040L;
            ((long[]) newState[0])[0] = updated;
            Object stateField = ReflectionCache.lookup(86474412);
            if (stateField == null) {
                // This fallback traces to 961 (sign of a zero length plus 961), 19 (sign of zero
                // degrees plus 19) and char 0 (-1 minus lastIndexOf on an empty string, which is
                // -1).
                float length = PointF.length(0.0F, 0.0F);
                int first = (length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 961;
                double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                int second = (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1) + 19;
                char keyChar = (char) (-1 - TextUtils.lastIndexOf("", '0'));
                byte zeroByte = (byte) 0;
                byte sameByte = (byte) zeroByte;
                Object[] name = new Object[1];
                decodeStringA(zeroByte, sameByte, (byte) sameByte, name);
                stateField = ReflectionCache.resolve(first, second, keyChar, 872400752, false, (String) name[0], null);
            }
            ((Field) stateField).set(null, newState);
            // Created once and reused; the state refresh above still runs on every call.
            if (OrigoLogger.loggerFactory == null) {
                OrigoLogger.loggerFactory = new CachedLoggerFactory();
            }
            return OrigoLogger.loggerFactory;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    // Decodes a string through the char table from bytes, chars or codes.
    private static void decodeChars(int offset, String chars, int[] codes, String bytes, Object[] result) {
        try {
            int zero = 2 % 2;
            // ISO-8859-1 gives one byte per char, but Java bytes are signed, so in the byte path
            // chars above 127 become negative before offset is added.
            byte[] byteInput = bytes != null ? bytes.getBytes("ISO-8859-1") : null;
            char[] charInput = chars != null ? chars.toCharArray() : null;
            StreamCipherState decodeState = new StreamCipherState();
            char[] table = OrigoLogger.charTable;
            Throwable error;
            // Any reflective failure stores its throwable and breaks out of this block, so the
            // code after it runs only on failure.
            failed: {
                // Each table entry is mapped through a reflectively resolved int-to-Character
                // method into a new array; charTable itself stays unchanged, so the mapping is
                // repeated on every call.
                if (table != null) {
                    int length = table.length;
                    char[] decodedTable = new char[length];
                    for (int index = 0; index < length; index++) {
                        char value = table[index];
                        char charValue;
                        try {
                            Object[] args = {(int) value};
                            Object method = ReflectionCache.lookup(1407859033);
                            if (method == null) {
                                int first = (ViewConfiguration.getJumpTapTimeout() >> 16) + 208;
                                int second = 19 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
                                char keyChar = (char) Color.red(0);
                                byte zeroByte = (byte) 0;
                                byte shiftedByte = (byte) (zeroByte + 3);
                                method = ReflectionCache.resolve(first, second, keyChar, 1697808517, false,
                                        decodeStringC(zeroByte, shiftedByte, (byte) (shiftedByte - 3)),
                                        new Class[]{int.class});
                            }
                            charValue = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            error = e;
                            break failed;
                        }
                        decodedTable[index] = charValue;
                    }
                    table = decodedTable;
                }
                // The subtracted key is charKey after a reflective int method, not charKey itself.
                int storedKey = OrigoLogger.charKey;
                int keyValue;
                try {
                    Object[] args = {storedKey};
                    Object method = ReflectionCache.lookup(234821115);
                    if (method == null) {
                        int first = 1162 - TextUtils.lastIndexOf("", '0', 0);
                        int second = (ViewConfiguration.getScrollDefaultDelay() >> 16) + 20;
                        char keyChar = (char) (53157 - TextUtils.getOffsetAfter("", 0));
                        byte zeroByte = (byte) 0;
                        byte sameByte = (byte) zeroByte;
                        method = ReflectionCache.resolve(first, second, keyChar, 992455719, false,
                                decodeStringC(zeroByte, sameByte, (byte) sameByte), new Class[]{int.class});
                    }
                    keyValue = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    error = e;
                    break failed;
                }
                if (useByteInput) {
                    // The byte path needs a non-null bytes argument, as the char and code paths
                    // need chars and codes; the inputs a path does not use may be null.
                    decodeState.length = byteInput.length;
                    char[] decoded = new char[decodeState.length];
                    decodeState.index = 0;
                    while (decodeState.index < decodeState.length) {
                        // Output runs back to front and adds offset before indexing: for three
                        // input bytes, decoded[0] comes from byteInput[2] and decoded[2] from
                        // byteInput[0], each being table[b + offset] minus keyValue.
                        decoded[decodeState.index] = (char) (table[byteInput[decodeState.length - 1 - decodeState.index] + offset] - keyValue);
                        try {
                            // The loop never increments decodeState.index itself; it relies on
                            // this two-argument method, given decodeState in both slots, to move
                            // it forward.
                            Object[] args = new Object[2];
                            args[1] = decodeState;
                            args[0] = decodeState;
                            Object method = ReflectionCache.lookup(-506134966);
                            if (method == null) {
                                int first = 188 - TextUtils.indexOf("", '0');
                                int second = 19 - TextUtils.getOffsetBefore("", 0);
                                char keyChar = (char) (ViewConfiguration.getScrollBarSize() >> 8);
                                byte zeroByte = (byte) 0;
                                byte shiftedByte = (byte) (zeroByte + 2);
                                method = ReflectionCache.resolve(first, second, keyChar, -687061098, false,
                                        decodeStringC(zeroByte, shiftedByte, (byte) (shiftedByte - 2)),
                                        new Class[]{Object.class, Object.class});
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            error = e;
                            break failed;
                        }
                    }
                    result[0] = new String(decoded);
                    return;
                }
                if (useCharInput) {
                    int counter = decodeCounterA + 41;
                    decodeCounterB = counter % 128;
                    int parity = counter % 2;
                    decodeState.length = charInput.length;
                    char[] decoded = new char[decodeState.length];
                    decodeState.index = 0;
                    while (decodeState.index < decodeState.length) {
                        int loopCounter = decodeCounterA + 35;
                        decodeCounterB = loopCounter % 128;
                        int loopParity = loopCounter % 2;
                        // Chars subtract offset before indexing, where bytes add it, and are also
                        // read back to front.
                        decoded[decodeState.index] = (char) (table[charInput[decodeState.length - 1 - decodeState.index] - offset] - keyValue);
                        try {
                            Object[] args = new Object[2];
                            args[1] = decodeState;
                            args[0] = decodeState;
                            Object method = ReflectionCache.lookup(-506134966);
                            if (method == null) {
                                int first = 189 - View.combineMeasuredStates(0, 0);
                                int second = ExpandableListView.getPackedPositionType(0L) + 19;
                                long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                                char keyChar = (char) (packedPositionForGroup < 0L ? -1
                                        : packedPositionForGroup == 0L ? 0 : 1);
                                byte zeroByte = (byte) 0;
                                byte shiftedByte = (byte) (zeroByte + 2);
                                method = ReflectionCache.resolve(first, second, keyChar, -687061098, false,
                                        decodeStringC(zeroByte, shiftedByte, (byte) (shiftedByte - 2)),
                                        new Class[]{Object.class, Object.class});
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            error = e;
                            break failed;
                        }
                    }
                    result[0] = new String(decoded);
                    return;
                }
                // Codes work like chars, but the index is stepped locally with no reflective call
                // in the loop.
                decodeState.length = codes.length;
                char[] decoded = new char[decodeState.length];
                decodeState.index = 0;
                int counter = decodeCounterA + 63;
                decodeCounterB = counter % 128;
                int parity = counter % 2;
                while (decodeState.index < decodeState.length) {
                    decoded[decodeState.index] = (char) (table[codes[decodeState.length - 1 - decodeState.index] - offset] - keyValue);
                    decodeState.index++;
                }
                String decodedString = new String(decoded);
                int finalCounter = decodeCounterA + 47;
                decodeCounterB = finalCounter % 128;
                if (finalCounter % 2 == 0) {
                    throw null;
                }
                result[0] = decodedString;
                return;
            }
            // Reached only after a break out of failed; a wrapped failure is unwrapped by throwing
            // its cause when one exists.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    // Rebuilds a string from the encoded byte table C.
    private static String decodeStringC(short lengthSeed, int valueSeed, short indexSeed) {
        // Output length is 1 - 2 * lengthSeed, so lengthSeed 0 gives one byte and -2 gives five;
        // the first byte is valueSeed + 65 and table reading starts at index 2 * indexSeed + 4.
        int tableIndex = indexSeed * 2 + 4;
        int span = lengthSeed * 2;
        byte[] table = decodeTableC;
        int value = valueSeed + 65;
        byte[] output = new byte[1 - span];
        int last = 0 - span;
        int index;
        if (table == null) {
            value = tableIndex + -value;
            tableIndex++;
            index = 0;
        } else {
            index = 0;
        }
        while (true) {
            // Each step writes the current value, then subtracts the next table byte; the loop
            // returns once the index reaches last, the final slot.
            output[index] = (byte) value;
            if (index == last) {
                // With a high byte of 0, each byte maps to the char of the same unsigned value, 0
                // to 255.
                return new String(output, 0);
            }
            index++;
            value += -table[tableIndex];
            tableIndex++;
        }
    }

    // Rebuilds a string from the encoded byte table A.
    private static void decodeStringA(byte valueSeed, byte indexSeed, short lengthSeed, Object[] result) {
        int tableIndex = 4 - indexSeed * 2;
        byte[] table = decodeTableA;
        // Length is 4 * lengthSeed + 1, the first byte is 97 - 4 * valueSeed and table reading
        // starts at 4 - 2 * indexSeed; for example, lengthSeed 1 gives five bytes and four table
        // reads.
        int length = lengthSeed * 4 + 1;
        int value = 97 - valueSeed * 4;
        byte[] output = new byte[length];
        int index;
        if (table == null) {
            value = tableIndex + -value;
            tableIndex++;
            index = 0;
        } else {
            index = 0;
        }
        while (true) {
            int next = index + 1;
            output[index] = (byte) value;
            if (next == length) {
                result[0] = new String(output, 0);
                return;
            }
            value += -table[tableIndex];
            tableIndex++;
            index = next;
        }
    }

    /**
     * Called from the static initializer, which fills table C, then D, then A.
     */
    static void initDecodeTableA() {
        decodeTableA = new byte[]{};
        offsetA = 72;
    }

    static void initDecodeTableD() {
        decodeTableD = new byte[]{};
        offsetD = 178;
    }

    static void initDecodeTableC() {
        decodeTableC = new byte[]{};
        offsetC = 243;
    }

    // Rebuilds a string from the encoded byte table D.
    private static void decodeStringD(short lengthSeed, short valueSeed, int indexSeed, Object[] result) {
        // Length is 1 - 2 * lengthSeed, the first byte is 97 - 2 * valueSeed and table reading
        // starts at 4 - 3 * indexSeed; the loop otherwise matches decodeStringC.
        int tableIndex = 4 - indexSeed * 3;
        int span = lengthSeed * 2;
        byte[] table = decodeTableD;
        int value = 97 - valueSeed * 2;
        byte[] output = new byte[1 - span];
        int last = 0 - span;
        int index;
        if (table == null) {
            int nextIndex = tableIndex;
            nextIndex++;
            value += -tableIndex;
            tableIndex = nextIndex;
            index = 0;
        } else {
            index = 0;
        }
        while (true) {
            output[index] = (byte) value;
            int next = index + 1;
            if (index == last) {
                result[0] = new String(output, 0);
                return;
            }
            byte step = table[tableIndex];
            tableIndex++;
            value += -step;
            index = next;
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call sites, so checked throwables pass with no
        // throws clause; the return type only lets callers write throw rethrow(...).
        throw (T) thrown;
    }

}
