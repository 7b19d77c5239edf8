/*
 * Wraps a DeviceEligibilityException in a checked exception and exposes the message of that
 * exception's cause. Each constructor and getCauseMessage first reads a shared static Object[]
 * state through a Field resolved via ReflectionCache. While that state's stored long is still
 * greater than the value returned by MethodTable.methods[0], the state is copied with a fresh
 * xorshift seed; otherwise a new one is built through a reflectively loaded factory. Either way, a
 * fixed offset is then added to the stored long and the state is written back. The names for these
 * reflective calls come from private routines that rebuild strings from byte tables and counters
 * set up by the static initializer, and every failure leaves unchanged through rethrow.
 */
package com.selbevia.origo.api;

import com.guard.runtime.StreamCipherState;
import com.guard.runtime.reflect.MethodTable;
import com.guard.runtime.reflect.ReflectionCache;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.assaabloy.mobilekeys.api.DeviceEligibilityException;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Checked exception that holds a DeviceEligibilityException. The throws clauses list reflective
 * checked exceptions, but each body sends every throwable out through rethrow instead.
 */
public class OrigoDeviceEligibilityException extends Exception {
    /**
     * Table read by decodeStateFieldName. It is set by initStateFieldBytes in the static
     * initializer, before any constructor can run.
     */
    private static byte[] stateFieldBytes = null;
    private static int stateFieldKey = 0;
    /**
     * Table read by decodeMethodName. decodeString also reads its element 0 to pick the base for
     * each method name it needs.
     */
    private static byte[] methodNameBytes = null;
    /**
     * Table read by decodeLookupName. The constructors and getCauseMessage also index it directly
     * to choose that decoder's arguments.
     */
    private static byte[] lookupNameBytes = null;
    private static int lookupNameKey = 0;
    private static int methodNameKey = 0;
    /**
     * decodeRound and decodeStep form a counter pair that decodeString advances modulo 128. The
     * parity of decodeStep + 125 selects which value transform a call uses.
     */
    private static int decodeRound;
    private static int decodeStep;
    /**
     * Counter pair advanced by getCauseMessage modulo 128, in the same way decodeRound and
     * decodeStep are advanced in decodeString.
     */
    private static int messageRound;
    private static int messageStep;
    /**
     * Mixed into every transformed character value in decodeString, either through a quotient or
     * an XOR depending on the branch.
     */
    private static long decodeKey;
    /**
     * Transient, so Java serialization skips it and a deserialized instance holds null here.
     */
    private final transient DeviceEligibilityException wrappedException;

    static {
        // The tables are filled before any instance exists, because constructors reach the
        // decoders on their first ReflectionCache miss.
        initMethodNameBytes();
        // With these starting values, the first decodeString call on non-null text sets decodeStep
        // to 31 and then decodeRound to 40. Its loop step is 31 + 125 = 156, which is even, so
        // that call takes the XOR branch.
        decodeRound = 0;
        decodeStep = 1;
        initLookupNameBytes();
        initStateFieldBytes();
        messageRound = 0;
        messageStep = 1;
        decodeKey = -3779473583091227904L;
    }

    /**
     * Refreshes the shared state first, then builds a DeviceEligibilityException from the message.
     * If the state handling throws, no wrapped exception is created and no instance is returned.
     */
    public OrigoDeviceEligibilityException(String message) throws ClassNotFoundException, IllegalAccessException,
            NoSuchMethodException, InvocationTargetException {
        try {
            // The shared state lives in a static field cached under the fixed id 86474412. On a
            // miss, the field is resolved with a name from decodeStateFieldName; with all-zero
            // arguments that decoder returns a one-byte name without reading stateFieldBytes.
            Object stateField = ReflectionCache.lookup(86474412);
            if (stateField == null) {
                int offset = 961 - TextUtils.getOffsetBefore("", 0);
                int nameLength = 19 - KeyEvent.keyCodeFromString("");
                double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                char key = (char) (convertQuartSecToDecDegrees > 0.0 ? 1 : convertQuartSecToDecDegrees == 0.0 ? 0 : -1);
                byte first = 0;
                byte second = first;
                Object[] decoded = new Object[1];
                decodeStateFieldName(first, second, second, decoded);
                stateField = ReflectionCache.resolve(offset, nameLength, key, 872400752, false, (String) decoded[0], null);
            }
            // Field.get(null) reads a static field. A null value means no state exists yet, so
            // control falls through to the factory path.
            Object[] previous = (Object[]) ((Field) stateField).get(null);
            long stamp;
            Object[] state;
            // Reuse the shared state while it is still valid, otherwise create a new one
            resolved: {
                if (previous != null) {
                    // previous[0] is a long[1] whose single value acts as an expiry, compared
                    // against the current value from MethodTable.methods[0].
                    long expiry = ((long[]) previous[0])[0];
                    stamp = ((Long) ((Method) MethodTable.methods[0]).invoke(null)).longValue();
                    // Only a stored value strictly greater than the current one keeps the old
                    // stamp, while still building a fresh two-slot array. Equal or smaller values
                    // go to the factory path.
                    if (expiry > stamp) {
                        state = new Object[2];
                        long[] stampHolder = (long[]) (state[0] = new long[1]);
                        state[1] = new int[1];
                        long previousStamp = ((long[]) previous[0])[0];
                        stampHolder[0] = previousStamp;
                        // Casting currentTimeMillis to int keeps only its low 32 bits. The masks
                        // and multipliers below mix those bits into the seed with ordinary int
                        // arithmetic, which wraps on overflow.
                        int time = (int) System.currentTimeMillis();
                        int mask = ~(0xfdccb230 | time) | 0x330c0e;
                        int mixed = -312082211 + mask * 992 + (mask | ~(~time | 0x5eff6dff)) * -496 + (time | 0x5cff2c3e) * 496
                                - 1930717816;
                        // xorshift scramble of the seed
                        int shifted = mixed << 13 ^ mixed;
                        // Worked example for mixed = 1: shifted is 8193 (0x2001), folded stays
                        // 8193 because 8193 >>> 17 is 0, and the stored seed is 8193 ^ 262176 =
                        // 270369 (0x42021).
                        int folded = shifted ^ shifted >>> 17;
                        ((int[]) state[1])[0] = folded ^ folded << 5;
                        // Leaving the labeled block skips the factory call and the stamp reload at
                        // its end, so stamp keeps the current value from MethodTable.methods[0].
                        break resolved;
                    }
                }
                try {
                    // The factory is a public static method taking one int, invoked with this
                    // constant. Its result must be an Object[] whose slot 0 is a long[], or the
                    // casts below throw ClassCastException.
                    Object[] seedArgs = {-1930717816};
                    byte[] nameBytes = lookupNameBytes;
                    // The three arguments to decodeLookupName come from fixed positions of
                    // lookupNameBytes, with the first one negated.
                    byte classFirst = (byte) -nameBytes[56];
                    byte classSecond = nameBytes[5];
                    byte classThird = nameBytes[12];
                    Object[] className = new Object[1];
                    decodeLookupName(classFirst, classSecond, classThird, className);
                    // Single-argument Class.forName loads the class with the caller's class loader
                    // and runs its static initializer.
                    Class<?> stateClass = Class.forName((String) className[0]);
                    byte methodFirst = nameBytes[8];
                    byte methodSecond = nameBytes[12];
                    byte methodThird = nameBytes[5];
                    Object[] methodName = new Object[1];
                    decodeLookupName(methodFirst, methodSecond, methodThird, methodName);
                    // getMethod finds only public methods, and invoke(null, ...) works only when
                    // the method is static.
                    state = (Object[]) stateClass.getMethod((String) methodName[0], int.class).invoke(null, seedArgs);
                } catch (Throwable failure) {
                    // Reflective calls wrap the target's own exception in
                    // InvocationTargetException. The cause is therefore rethrown when present so
                    // the original error surfaces; otherwise the throwable itself is rethrown.
                    Throwable cause = failure.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw failure;
                }
                // On the factory path, the stamp is whatever value the factory stored in the new
                // state's long[] slot.
                stamp = ((long[]) state[0])[0];
            }
            // Both paths add 4946 to stamp, so a reused state ends up holding the current value
            // plus 4946. For example, a current value of 1000 stores 5946, and later calls reuse
            // the state only while their current value stays below 5946.
            long updated = stamp + 4946L;
            ((long[]) state[0])[0] = updated;
            // The field is looked up again rather than reusing stateField, and a miss resolves it
            // with differently computed arguments.
            Object storedField = ReflectionCache.lookup(86474412);
            if (storedField == null) {
                int offset = 961 - (ViewConfiguration.getJumpTapTimeout() >> 16);
                int nameLength = Gravity.getAbsoluteGravity(0, 0) + 19;
                char key = (char) (-1 - MotionEvent.axisFromString(""));
                byte first = 0;
                byte second = first;
                Object[] decoded = new Object[1];
                decodeStateFieldName(first, second, second, decoded);
                storedField = ReflectionCache.resolve(offset, nameLength, key, 872400752, false, (String) decoded[0], null);
            }
            ((Field) storedField).set(null, state);
            // The wrapped exception is created only after the state has been stored.
            this.wrappedException = new DeviceEligibilityException(message);
        } catch (Throwable undeclared) {
            // rethrow passes the original throwable through unchanged, so callers can receive
            // unchecked or undeclared checked exceptions despite the throws clause.
            throw rethrow(undeclared);
        }
    }

    // Decodes text character by character through runtime-resolved helpers
    private static void decodeString(String text, int seed, Object[] result) {
        // Makes two passes over cursor.index. The first turns each input char into a long through
        // a resolved transform method; the second narrows each long back to a char. A resolved
        // advance method is called after every element of both passes.
        try {
            int parity = 2 % 2;
            // Each call writes decodeRound + 31 into decodeStep. For non-null text it also writes
            // decodeStep + 9 back into decodeRound, both modulo 128.
            int round = decodeRound + 31;
            decodeStep = round % 128;
            int roundParity = round % 2;
            Object chars;
            // Null text leaves chars null, so input.length below throws NullPointerException,
            // which leaves through rethrow unchanged.
            if (text != null) {
                chars = text.toCharArray();
                int nextRound = decodeStep + 9;
                decodeRound = nextRound % 128;
                int nextParity = nextRound % 2;
            } else {
                chars = text;
            }
            char[] input = (char[]) chars;
            // The cursor carries the seed and the running index, and it is passed to the resolved
            // methods. Each call gets its own cursor, so calls do not share positions.
            StreamCipherState cursor = new StreamCipherState();
            cursor.seed = seed;
            int length = input.length;
            long[] values = new long[length];
            cursor.index = 0;
            Throwable failure;
            // Neither loop changes cursor.index itself, so progress depends on the resolved
            // advance method. Each loop ends when the index reaches the input length or when a
            // reflective call fails.
            while (true) {
                if (cursor.index >= input.length) {
                    // Second pass: the index is reset, and each stored long is narrowed to a char
                    // by keeping its low 16 bits.
                    char[] output = new char[length];
                    cursor.index = 0;
                    while (true) {
                        if (cursor.index >= input.length) {
                            result[0] = new String(output);
                            return;
                        }
                        output[cursor.index] = (char) (int) values[cursor.index];
                        try {
                            Object[] advanceArgs = new Object[2];
                            advanceArgs[1] = cursor;
                            advanceArgs[0] = cursor;
                            // The advance method is cached under id -890715054. On a miss it is
                            // resolved with a name from decodeMethodName and two Object
                            // parameters, and both parameters receive the same cursor.
                            Object advance = ReflectionCache.lookup(-890715054);
                            if (advance == null) {
                                int offset = 1242 - (android.os.Process.myTid() >> 22);
                                int nameLength = 20 - Color.alpha(0);
                                char key = (char) (ViewConfiguration.getFadingEdgeLength() >> 16);
                                byte first = methodNameBytes[0];
                                byte second = first;
                                advance = ReflectionCache.resolve(offset, nameLength, key, -63930994, false,
                                        decodeMethodName(first, second, second),
                                        new Class[]{Object.class, Object.class});
                            }
                            ((Method) advance).invoke(null, advanceArgs);
                        } catch (Throwable thrown) {
                            // A failing call stops decoding at once; the stored throwable is
                            // unwrapped after the outer loop.
                            failure = thrown;
                            break;
                        }
                    }
                    // Reached only after a failure in the second pass, because a successful end
                    // returns directly.
                    break;
                }
                // decodeStep does not change inside the loop, so step and its parity are the same
                // for every character of one call. On the first call step is 156, which selects
                // the XOR branch.
                int step = decodeStep + 125;
                decodeRound = step % 128;
                if (step % 2 != 0) {
                    int position = cursor.index;
                    char current = input[cursor.index];
                    long transformed;
                    try {
                        Object[] transformArgs = new Object[3];
                        transformArgs[2] = cursor;
                        transformArgs[1] = cursor;
                        transformArgs[0] = (int) current;
                        // The transform is cached under id 1170797338. It takes the char as an int
                        // plus the cursor twice, and its Long result is unboxed.
                        Object transform = ReflectionCache.lookup(1170797338);
                        if (transform == null) {
                            int offset = 301 - (ViewConfiguration.getFadingEdgeLength() >> 16);
                            int nameLength = 19 - (android.os.Process.myTid() >> 22);
                            char key = (char) (ViewConfiguration.getFadingEdgeLength() >> 16);
                            byte first = methodNameBytes[0];
                            byte second = first;
                            // decodeMethodName receives first + 1 here, so the transform name's
                            // first byte is 51 higher than the advance name's.
                            transform = ReflectionCache.resolve(offset, nameLength, key, 1930447558, false,
                                    decodeMethodName((byte) (first + 1), second, second),
                                    new Class[]{int.class, Object.class, Object.class});
                        }
                        transformed = (Long) ((Method) transform).invoke(null, transformArgs);
                    } catch (Throwable thrown) {
                        failure = thrown;
                        break;
                    }
                    // Odd step: the transformed value is multiplied by the integer quotient of
                    // decodeKey and the constant, and the long product wraps on overflow.
                    values[position] = transformed * (OrigoDeviceEligibilityException.decodeKey / 8570126956632699157L);
                    try {
                        Object[] advanceArgs = new Object[2];
                        advanceArgs[1] = cursor;
                        advanceArgs[0] = cursor;
                        Object advance = ReflectionCache.lookup(-890715054);
                        if (advance == null) {
                            int offset = 1242 - (ViewConfiguration.getFadingEdgeLength() >> 16);
                            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                            int nameLength = (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 19;
                            char key = (char) (ViewConfiguration.getScrollBarFadeDuration() >> 16);
                            byte first = methodNameBytes[0];
                            byte second = first;
                            advance = ReflectionCache.resolve(offset, nameLength, key, -63930994, false,
                                    decodeMethodName(first, second, second),
                                    new Class[]{Object.class, Object.class});
                        }
                        ((Method) advance).invoke(null, advanceArgs);
                        // continue keeps the first pass running. Execution falls past the try only
                        // after the advance call has thrown.
                        continue;
                    } catch (Throwable thrown) {
                        failure = thrown;
                    }
                } else {
                    int position = cursor.index;
                    char current = input[cursor.index];
                    long transformed;
                    try {
                        Object[] transformArgs = new Object[3];
                        transformArgs[2] = cursor;
                        transformArgs[1] = cursor;
                        transformArgs[0] = (int) current;
                        Object transform = ReflectionCache.lookup(1170797338);
                        if (transform == null) {
                            int offset = 300 - (byte) KeyEvent.getModifierMetaStateMask();
                            int nameLength = Gravity.getAbsoluteGravity(0, 0) + 19;
                            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                            char key = (char) ((elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) - 1);
                            byte first = methodNameBytes[0];
                            byte second = first;
                            transform = ReflectionCache.resolve(offset, nameLength, key, 1930447558, false,
                                    decodeMethodName((byte) (first + 1), second, second),
                                    new Class[]{int.class, Object.class, Object.class});
                        }
                        transformed = (Long) ((Method) transform).invoke(null, transformArgs);
                    } catch (Throwable thrown) {
                        failure = thrown;
                        break;
                    }
                    // Even step: the transformed value is XORed with decodeKey XOR the constant.
                    values[position] = transformed ^ (OrigoDeviceEligibilityException.decodeKey ^ 0x76ef350f82177115L);
                    try {
                        Object[] advanceArgs = new Object[2];
                        advanceArgs[1] = cursor;
                        advanceArgs[0] = cursor;
                        Object advance = ReflectionCache.lookup(-890715054);
                        if (advance == null) {
                            int offset = 1242 - (ViewConfiguration.getTouchSlop() >> 8);
                            int nameLength = View.resolveSizeAndState(0, 0, 0) + 20;
                            char key = (char) (ViewConfiguration.getScrollBarFadeDuration() >> 16);
                            byte first = methodNameBytes[0];
                            byte second = first;
                            advance = ReflectionCache.resolve(offset, nameLength, key, -63930994, false,
                                    decodeMethodName(first, second, second),
                                    new Class[]{Object.class, Object.class});
                        }
                        ((Method) advance).invoke(null, advanceArgs);
                        continue;
                    } catch (Throwable thrown) {
                        failure = thrown;
                    }
                }
                // Reached only after an advance call in the first pass has failed.
                break;
            }
            // Every path that reaches here has set failure. An InvocationTargetException is
            // unwrapped to the error thrown inside the resolved method.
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
     * Stores the given exception after the same state refresh, adding 4864 to the stamp. Unlike
     * the other constructors, it gets the factory class name from decodeString rather than
     * decodeLookupName.
     */
    public OrigoDeviceEligibilityException(DeviceEligibilityException e) throws ClassNotFoundException,
            IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        try {
            Object stateField = ReflectionCache.lookup(86474412);
            if (stateField == null) {
                double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                int offset = (convertQuartSecToDecDegrees > 0.0 ? 1 : convertQuartSecToDecDegrees == 0.0 ? 0 : -1) + 961;
                int nameLength = (byte) KeyEvent.getModifierMetaStateMask() + 20;
                char key = (char) KeyEvent.getDeadChar(0, 0);
                byte first = 0;
                byte second = first;
                Object[] decoded = new Object[1];
                decodeStateFieldName(first, second, second, decoded);
                stateField = ReflectionCache.resolve(offset, nameLength, key, 872400752, false, (String) decoded[0], null);
            }
            Object[] previous = (Object[]) ((Field) stateField).get(null);
            long stamp;
            Object[] state;
            // Reuse the shared state while it is still valid, otherwise create a new one
            resolved: {
                if (previous != null) {
                    long expiry = ((long[]) previous[0])[0];
                    stamp = ((Long) ((Method) MethodTable.methods[0]).invoke(null)).longValue();
                    if (expiry > stamp) {
                        state = new Object[2];
                        long[] stampHolder = (long[]) (state[0] = new long[1]);
                        state[1] = new int[1];
                        long previousStamp = ((long[]) previous[0])[0];
                        stampHolder[0] = previousStamp;
                        int time = (int) System.currentTimeMillis();
                        // Uses the same xorshift seeding as the message constructor, with
                        // different masks and constants; the int arithmetic wraps on overflow.
                        int mixed = -233131893 + (~(0xffad63e9 | time) | ~(~time | 0x5edfddf7)) * -318
                                + (~(0x1ad6dc56 | time) | 0x440901a1) * -318 + (~(time | 0xe52923a9) | 0xbba46248) * 318
                                - 1086863972;
                        // xorshift scramble of the seed
                        int shifted = mixed << 13 ^ mixed;
                        int folded = shifted ^ shifted >>> 17;
                        ((int[]) state[1])[0] = folded ^ folded << 5;
                        break resolved;
                    }
                }
                try {
                    Object[] seedArgs = {-1086863972};
                    int nameSeed = ImageFormat.getBitsPerPixel(0) + 54710;
                    Object[] className = new Object[1];
                    decodeString("",
                            nameSeed, className);
                    // The text is interned before loading, but Class.forName matches names by
                    // content, so interning does not change which class loads.
                    Class<?> stateClass = Class.forName(((String) className[0]).intern());
                    byte[] nameBytes = lookupNameBytes;
                    byte methodFirst = nameBytes[8];
                    byte methodSecond = nameBytes[12];
                    byte methodThird = nameBytes[5];
                    Object[] methodName = new Object[1];
                    decodeLookupName(methodFirst, methodSecond, methodThird, methodName);
                    state = (Object[]) stateClass.getMethod((String) methodName[0], int.class).invoke(null, seedArgs);
                } catch (Throwable failure) {
                    Throwable cause = failure.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw failure;
                }
                stamp = ((long[]) state[0])[0];
            }
            // This path adds 4864, so a reused state stores the current value plus 4864.
            long updated = stamp + 4864L;
            ((long[]) state[0])[0] = updated;
            Object storedField = ReflectionCache.lookup(86474412);
            if (storedField == null) {
                int offset = (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 961;
                long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                int nameLength = 19 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1);
                char key = (char) (AndroidCharacter.getMirror('0') - 48);
                byte first = 0;
                byte second = first;
                Object[] decoded = new Object[1];
                decodeStateFieldName(first, second, second, decoded);
                storedField = ReflectionCache.resolve(offset, nameLength, key, 872400752, false, (String) decoded[0], null);
            }
            ((Field) storedField).set(null, state);
            // e is stored as given. A null e is accepted here and fails only later, when
            // getCauseMessage calls getCause on it.
            this.wrappedException = e;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Wraps the message and cause in a new DeviceEligibilityException after the same state
     * refresh, adding 4900 to the stamp.
     */
    public OrigoDeviceEligibilityException(String message, Throwable e) throws ClassNotFoundException,
            IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        try {
            Object stateField = ReflectionCache.lookup(86474412);
            if (stateField == null) {
                int offset = Color.alpha(0) + 961;
                float maxVolume = AudioTrack.getMaxVolume();
                int nameLength = (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 18;
                char key = (char) (TextUtils.indexOf("", '0', 0) + 1);
                byte first = 0;
                byte second = first;
                Object[] decoded = new Object[1];
                decodeStateFieldName(first, second, second, decoded);
                stateField = ReflectionCache.resolve(offset, nameLength, key, 872400752, false, (String) decoded[0], null);
            }
            Object[] previous = (Object[]) ((Field) stateField).get(null);
            long stamp;
            Object[] state;
            // Reuse the shared state while it is still valid, otherwise create a new one
            resolved: {
                if (previous != null) {
                    long expiry = ((long[]) previous[0])[0];
                    stamp = ((Long) ((Method) MethodTable.methods[0]).invoke(null)).longValue();
                    if (expiry > stamp) {
                        state = new Object[2];
                        long[] stampHolder = (long[]) (state[0] = new long[1]);
                        state[1] = new int[1];
                        long previousStamp = ((long[]) previous[0])[0];
                        stampHolder[0] = previousStamp;
                        // Here the time is bitwise inverted before mixing, and only two masked
                        // terms feed the seed.
                        int inverted = ~(int) System.currentTimeMillis();
                        int mixed = -1346015937 + (0xe7d5baff | inverted) * 494
                                + (~(inverted | 0x25c41afd) | 0xe355ba12) * 494 - 75483344;
                        // xorshift scramble of the seed
                        int shifted = mixed << 13 ^ mixed;
                        int folded = shifted ^ shifted >>> 17;
                        ((int[]) state[1])[0] = folded ^ folded << 5;
                        break resolved;
                    }
                }
                try {
                    Object[] seedArgs = {-75483344};
                    byte[] nameBytes = lookupNameBytes;
                    // The class-name arguments differ from the message constructor's in the third
                    // byte.
                    byte classFirst = (byte) -nameBytes[56];
                    byte classSecond = nameBytes[12];
                    byte classThird = nameBytes[18];
                    Object[] className = new Object[1];
                    decodeLookupName(classFirst, classSecond, classThird, className);
                    Class<?> stateClass = Class.forName((String) className[0]);
                    byte methodOuter = nameBytes[5];
                    byte methodMiddle = nameBytes[4];
                    Object[] methodName = new Object[1];
                    // The method name is decoded with the same table byte as both first and third
                    // argument.
                    decodeLookupName(methodOuter, methodMiddle, methodOuter, methodName);
                    state = (Object[]) stateClass.getMethod((String) methodName[0], int.class).invoke(null, seedArgs);
                } catch (Throwable failure) {
                    Throwable cause = failure.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw failure;
                }
                stamp = ((long[]) state[0])[0];
            }
            // This path adds 4900, so a reused state stores the current value plus 4900.
            long updated = stamp + 4900L;
            ((long[]) state[0])[0] = updated;
            Object storedField = ReflectionCache.lookup(86474412);
            if (storedField == null) {
                int offset = 961 - Drawable.resolveOpacity(0, 0);
                int nameLength = KeyEvent.normalizeMetaState(0) + 19;
                char key = (char) KeyEvent.getDeadChar(0, 0);
                byte first = 0;
                byte second = first;
                Object[] decoded = new Object[1];
                decodeStateFieldName(first, second, second, decoded);
                storedField = ReflectionCache.resolve(offset, nameLength, key, 872400752, false, (String) decoded[0], null);
            }
            ((Field) storedField).set(null, state);
            this.wrappedException = new DeviceEligibilityException(message, e);
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Returns the message of the wrapped exception's cause when there is one. Otherwise it returns
     * a substring of two decoded strings joined together, starting at an index derived from the
     * refreshed state's seed. The state refresh runs on every call and adds 4990 to the stamp.
     */
    public String getCauseMessage() {
        try {
            int parity = 2 % 2;
            // messageRound starts at 0, so the first call computes round 13. That value is odd, so
            // the branch below is skipped.
            int round = messageRound + 13;
            messageStep = round % 128;
            if (round % 2 == 0) {
                Object stateField = ReflectionCache.lookup(86474412);
                if (stateField == null) {
                    int offset = 960 - TextUtils.indexOf("", '0');
                    int nameLength = (byte) KeyEvent.getModifierMetaStateMask() + 20;
                    char key = (char) (ViewConfiguration.getTouchSlop() >> 8);
                    byte first = 0;
                    byte second = first;
                    Object[] decoded = new Object[1];
                    decodeStateFieldName(first, second, second, decoded);
                    stateField = ReflectionCache.resolve(offset, nameLength, key, 872400752, false, (String) decoded[0], null);
                }
                Object[] previous = (Object[]) ((Field) stateField).get(null);
                ((Object) null).hashCode();
                throw null;
            }
            Object stateField = ReflectionCache.lookup(86474412);
            if (stateField == null) {
                int offset = ExpandableListView.getPackedPositionType(0L) + 961;
                int nameLength = 19 - (ViewConfiguration.getScrollDefaultDelay() >> 16);
                char key = (char) (ViewConfiguration.getTapTimeout() >> 16);
                byte first = 0;
                byte second = first;
                Object[] decoded = new Object[1];
                decodeStateFieldName(first, second, second, decoded);
                stateField = ReflectionCache.resolve(offset, nameLength, key, 872400752, false, (String) decoded[0], null);
            }
            Object[] previous = (Object[]) ((Field) stateField).get(null);
            long stamp;
            Object[] state;
            // Reuse the shared state while it is still valid, otherwise create a new one
            resolved: {
                if (previous != null) {
                    long expiry = ((long[]) previous[0])[0];
                    stamp = ((Long) ((Method) MethodTable.methods[0]).invoke(null)).longValue();
                    if (expiry > stamp) {
                        state = new Object[2];
                        long[] stampHolder = (long[]) (state[0] = new long[1]);
                        state[1] = new int[1];
                        long previousStamp = ((long[]) previous[0])[0];
                        stampHolder[0] = previousStamp;
                        // This path seeds from the identity hash of this instance instead of the
                        // clock, so the seed can differ between instances within the same
                        // millisecond.
                        int identity = ~System.identityHashCode(this);
                        int mixed = -940307137 + (0xffb7ee52 | identity) * 494
                                + (~(identity | 0x3eb5e650) | 0xe1368a12) * 494 + 272918117;
                        // xorshift scramble of the seed
                        int shifted = mixed << 13 ^ mixed;
                        int folded = shifted ^ shifted >>> 17;
                        ((int[]) state[1])[0] = folded ^ folded << 5;
                        break resolved;
                    }
                }
                // Only the factory path advances messageRound, setting it to messageStep + 31
                // modulo 128. After the first call that is (13 + 31) % 128 = 44.
                int nextRound = messageStep + 31;
                messageRound = nextRound % 128;
                int nextParity = nextRound % 2;
                try {
                    Object[] seedArgs = {272918117};
                    int nameSeed = View.combineMeasuredStates(0, 0) + 16183;
                    Object[] className = new Object[1];
                    decodeString("",
                            nameSeed, className);
                    Class<?> stateClass = Class.forName(((String) className[0]).intern());
                    byte[] nameBytes = lookupNameBytes;
                    byte methodFirst = nameBytes[50];
                    byte methodSecond = nameBytes[4];
                    byte methodThird = nameBytes[5];
                    Object[] methodName = new Object[1];
                    decodeLookupName(methodFirst, methodSecond, methodThird, methodName);
                    state = (Object[]) stateClass.getMethod((String) methodName[0], int.class).invoke(null, seedArgs);
                } catch (Throwable failure) {
                    Throwable cause = failure.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw failure;
                }
                stamp = ((long[]) state[0])[0];
            }
            // This path adds 4990, so a reused state stores the current value plus 4990.
            long updated = stamp + 4990L;
            ((long[]) state[0])[0] = updated;
            Object storedField = ReflectionCache.lookup(86474412);
            if (storedField == null) {
                int offset = AndroidCharacter.getMirror('0') + 913;
                int nameLength = Drawable.resolveOpacity(0, 0) + 19;
                char key = (char) (android.os.Process.myTid() >> 22);
                byte first = 0;
                byte second = first;
                Object[] decoded = new Object[1];
                decodeStateFieldName(first, second, second, decoded);
                storedField = ReflectionCache.resolve(offset, nameLength, key, 872400752, false, (String) decoded[0], null);
            }
            ((Field) storedField).set(null, state);
            // getCause is called on wrappedException directly. If the field is null, after
            // deserialization or a null constructor argument, this line throws
            // NullPointerException.
            if (this.wrappedException.getCause() != null) {
                return this.wrappedException.getCause().getMessage();
            }
            // The fallback text is two decoded strings, each interned, joined with concat.
            int prefixSeed = View.resolveSize(0, 0) + 39239;
            Object[] prefix = new Object[1];
            decodeString("", prefixSeed, prefix);
            String head = ((String) prefix[0]).intern();
            int suffixSeed = 17383 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
            Object[] suffix = new Object[1];
            decodeString("", suffixSeed, suffix);
            String joined = head.concat(((String) suffix[0]).intern());
            // Start index of the returned text, derived from the state seed
            int seed = ((int[]) state[1])[0];
            // Every expression of the form ((a | b) << 1) - (a ^ b), and every (a & b) + (a | b),
            // below equals a + b with int wrapping. So sum is seed * seed - 502802493 * seed, and
            // combined adds 1697163297 * seed to it.
            int squared = seed * seed;
            int scaled = -(502802493 * seed);
            int sum = (squared & scaled) + (squared | scaled);
            int scaledAgain = -(seed * -1697163297);
            int combined = ((sum | scaledAgain) << 1) - (scaledAgain ^ sum);
            // total is combined plus 0x2b5900c4, using the same a + b identity.
            int total = (combined & 0x2b5900c4) + (0x2b5900c4 | combined);
            int high15 = total >> 15;
            // 0xfffc0001 is -262143 as an int, and high15 lies in -65536..65535. The truncated
            // quotient is therefore -2 or -1, which makes incremented -1 or 0.
            int quotient = (((high15 | 0xfffc0001) << 1) - (high15 ^ 0xfffc0001)) / 131072;
            int incremented = (quotient & 1) + (quotient | 1);
            int high27 = total >> 27;
            // Java binds ^ more loosely than - and +, so adjusted is 3 minus ((total +
            // incremented) XOR (q + 1)). Here q is (high27 - 63) / 32, which again is -2 or -1.
            int adjusted = -(((total | incremented) << 1) - (incremented ^ total)
                    ^ (((high27 | 0xffffffc1) << 1) - (high27 ^ 0xffffffc1)) / 32 + 1) + 3;
            int high28 = adjusted >> 28;
            // high28 - 31 lies in -39..-24, so sign is -1 when adjusted is non-negative and -2
            // when it is negative. step is sign + 1.
            int sign = (((high28 | 0xffffffe1) << 1) - (high28 ^ 0xffffffe1)) / 16;
            int step = ((sign | 1) << 1) - (sign ^ 1);
            // The mask -(step + 1) is all ones for non-negative adjusted and zero otherwise. Since
            // 6114 is 6 * 1019, adjusted values of 1, 2, 3 and 4 to 6 start the substring at 6, 3,
            // 2 and 1, and larger values without int overflow start it at 0. A zero divisor throws
            // ArithmeticException, and a start beyond the joined length throws
            // StringIndexOutOfBoundsException.
            return joined.substring(6114 / ((adjusted & -((step & 1) + (step | 1))) * 1019));
        } catch (Throwable undeclared) {
            // Any failure, including the arithmetic and index errors above, leaves unchanged
            // through rethrow.
            throw rethrow(undeclared);
        }
    }

    // Rebuilds a name from the method name table
    private static String decodeMethodName(byte base, int count, int start) {
        // Builds count * 3 + 1 bytes. The first is base * 51 + 66 truncated to a byte, and each
        // later byte adds the next table byte, read from position 5 - start * 2 onward, to the
        // running value.
        int current = base * 51 + 66;
        int last = count * 3;
        byte[] source = methodNameBytes;
        int position = 5 - start * 2;
        byte[] output = new byte[last + 1];
        int index;
        // A null table shifts the starting value by position and the read position by one. With a
        // null table, only count 0 returns without reading it.
        if (source == null) {
            current += position;
            position++;
            index = 0;
        } else {
            index = 0;
        }
        while (true) {
            output[index] = (byte) current;
            // With count 0, the single starting byte is returned before any table access.
            if (index == last) {
                // new String(bytes, 0) forms each char from high byte 0 and the byte's unsigned
                // value, so the resulting chars fall in 0..255.
                return new String(output, 0);
            }
            index++;
            current = source[position] + current;
            position++;
        }
    }

    // Rebuilds the name of the shared state field
    private static void decodeStateFieldName(byte base, int count, short start, Object[] result) {
        // Output length is 1 - count * 4, so count must be 0 or negative. Count 0 returns the
        // single byte start * 3 + 97 without reading stateFieldBytes; count -1 reads four table
        // bytes to build a five-byte name.
        int position = 4 - base * 2;
        int span = count * 4;
        int current = start * 3 + 97;
        byte[] source = stateFieldBytes;
        byte[] output = new byte[1 - span];
        int last = 0 - span;
        int index;
        if (source == null) {
            // With a null table, the starting value becomes position minus itself and the read
            // position advances by one.
            current = position++ + -current;
            index = 0;
        } else {
            index = 0;
        }
        while (true) {
            output[index] = (byte) current;
            int next = index + 1;
            if (index == last) {
                result[0] = new String(output, 0);
                return;
            }
            byte delta = source[position];
            position++;
            // Deltas are subtracted here, whereas the other two decoders add them.
            current += -delta;
            index = next;
        }
    }

    // Rebuilds a class or method name from the lookup name table
    private static void decodeLookupName(byte base, short start, short count, Object[] result) {
        // Builds count * 6 + 1 bytes starting from 100 - base. Each step adds the next table byte
        // minus 2, reading from start * 6 + 4; for example, count 1 reads six table bytes to build
        // seven output bytes.
        int last = count * 6;
        int position = start * 6 + 4;
        byte[] source = lookupNameBytes;
        int current = 100 - base;
        byte[] output = new byte[last + 1];
        int index;
        if (source == null) {
            // With a null table, the starting value gains position - 2 and the read position
            // advances by one.
            current = current + position - 2;
            position++;
            index = 0;
        } else {
            index = 0;
        }
        while (true) {
            output[index] = (byte) current;
            int next = index + 1;
            if (index == last) {
                result[0] = new String(output, 0);
                return;
            }
            current = current + source[position] - 2;
            position++;
            index = next;
        }
    }

    /**
     * Sets the state-name table and its key. The static initializer calls this after the
     * method-name and lookup-name tables are set.
     */
    static void initStateFieldBytes() {
        stateFieldBytes = new byte[]{};
        stateFieldKey = 248;
    }

    /**
     * Sets the lookup-name table and its key, which the constructors and getCauseMessage index
     * directly.
     */
    static void initLookupNameBytes() {
        lookupNameBytes = new byte[]{};
        lookupNameKey = 94;
    }

    /**
     * Sets the method-name table and its key. It runs first in the static initializer.
     */
    static void initMethodNameBytes() {
        methodNameBytes = new byte[]{};
        methodNameKey = 228;
    }

    // Throws any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased at run time, so the original throwable propagates
        // unchanged. The declared RuntimeException return type lets callers write throw
        // rethrow(x), so the compiler sees that every path ends.
        throw (T) thrown;
    }
}
