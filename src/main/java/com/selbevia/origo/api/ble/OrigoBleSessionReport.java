/*
 * Wraps a BleSessionReport and forwards each public call to it, but only after refreshing a
 * two-slot state record kept in a static field that ReflectionCache resolves. Every method reads
 * the old record, and while its stamp is still ahead of the time from MethodTable.methods[0] it
 * copies that stamp and adds a freshly mixed int. Otherwise it gets a new record by invoking a
 * static int-taking method on a class whose names are built at run time. It then moves the stamp
 * forward by a constant between 4850 and 5048, writes the record back and delegates. The three
 * name builders read byte tables filled by the static initializer, and dontCollide rethrows any
 * failure unchecked.
 */
package com.selbevia.origo.api.ble;

import com.guard.runtime.StreamCipherState;
import com.guard.runtime.reflect.MethodTable;
import com.guard.runtime.reflect.ReflectionCache;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.assaabloy.mobilekeys.api.ble.BleSessionReport;
import com.assaabloy.mobilekeys.api.ble.OpeningTriggerAction;
import com.assaabloy.mobilekeys.api.ble.SessionState;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Delegates to a wrapped {@link BleSessionReport}; every call first refreshes a guard state
 * that is kept in a static field reached through reflection.
 */
public class OrigoBleSessionReport {
    /**
     * Step table read by decodeFieldName; each byte is added to the running value to give the next
     * output byte.
     */
    private static byte[] fieldNameBytes = null;
    private static int fieldNameSeed = 0;
    /**
     * Step table read by decodeMethodName, which the string decoder uses to name its reflected
     * helpers.
     */
    private static byte[] methodNameBytes = null;
    /**
     * Step table read by decodeLookupName for the class and method names on the record-fetch path;
     * fixed entries (5, 8, 28, 54, 62, 109, 114, 134) also supply length and base arguments.
     */
    private static byte[] lookupNameBytes = null;
    /**
     * Masked with 0x71 to give a class-name last index: 175 is 0xAF, and 0xAF & 0x71 is 0x21, or
     * 33, so decodeLookupName builds 34 bytes.
     */
    private static int lookupNameSeed;
    private static int methodNameSeed = 0;
    /**
     * Flow counter pair for unscrambleString; each update stores (other counter + constant) % 128,
     * which keeps both values in 0..127.
     */
    private static int decodeFlowLeft;
    private static int decodeFlowRight;
    /**
     * Flow counter pair shared by all instance methods; updated with the same (other + constant) %
     * 128 rule, so values stay in 0..127.
     */
    private static int flowLeft;
    private static int flowRight;
    /**
     * Passed as the second int argument to the reflected per-character decoder for every character
     * unscrambleString handles.
     */
    private static int charKey;
    /**
     * Wrapped report; every public method delegates to it only after the state record has been
     * stored.
     */
    private final BleSessionReport session;

    static {
        // Static initializer statements run in textual order, so this zero is replaced when
        // initLookupNameData runs two lines later; all tables are filled before any constructor or
        // decoder can run.
        lookupNameSeed = 0;
        // Must run before any decoder, since decodeMethodName reads methodNameBytes on the first
        // string decode.
        initMethodNameData();
        decodeFlowLeft = 0;
        decodeFlowRight = 1;
        initLookupNameData();
        initFieldNameData();
        flowLeft = 0;
        flowRight = 1;
        // Set last; unscrambleString reads it for every character, and no static code here decodes
        // a string before this point.
        charKey = 1495356721;
    }

    /**
     * Refreshes the shared state record before it keeps the wrapped report; the record refresh can
     * run again later in every forwarding method.
     */
    public OrigoBleSessionReport(BleSessionReport session) throws ClassNotFoundException, IllegalAccessException,
            NoSuchMethodException, InvocationTargetException {
        try {
            // Cached reflective handle for the static field that holds the record; null means it
            // has not been resolved yet.
            Object stateField = ReflectionCache.lookup(86474412);
            if (stateField == null) {
                long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                // The nested ternary maps a long to -1, 0 or 1 by its sign, so the offset is 962,
                // 961 or 960; getPackedPositionForGroup(0) gives 0 here, so 961.
                int offset = 961 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1);
                int span = (byte) KeyEvent.getModifierMetaStateMask() + 20;
                long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                // getPackedPositionForChild(0, 0) sets the top bit for the child type, so it is
                // negative, its sign is -1, and the seed becomes 0.
                char seed = (char) ((packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 1);
                byte keyByte = (byte) 0;
                byte indexByte = (byte) keyByte;
                Object[] nameOut = new Object[1];
                // Fills nameOut[0] with the field name that ReflectionCache.resolve needs next,
                // together with the offset, span and seed.
                decodeFieldName(keyByte, indexByte, (byte) indexByte, nameOut);
                stateField = ReflectionCache.resolve(offset, span, seed, 872400752, false, (String) nameOut[0], null);
            }
            // Reads the static field with a null receiver; null here means no record has been
            // stored yet, which sends control to the fetch path.
            Object[] previous = (Object[]) ((Field) stateField).get(null);
            long now;
            Object[] state;
            // Breaking out of this block skips the fetch path and keeps the now read from the
            // clock call below.
            resolved: {
                // Reuse the stored stamp while it has not expired yet.
                if (previous != null) {
                    // Slot 0 of a record is a long[1] holding its expiry stamp.
                    long expiry = ((long[]) previous[0])[0];
                    // Current time comes from the first method in MethodTable, invoked statically
                    // with no arguments and unboxed from Long.
                    now = ((Long) ((Method) MethodTable.methods[0]).invoke(null)).longValue();
                    // Strictly greater: a stamp equal to now counts as expired and causes a new
                    // record to be fetched.
                    if (expiry > now) {
                        // A new record is always built rather than mutating the old one, so the
                        // object stored back is a fresh array.
                        state = new Object[2];
                        long[] stamp = (long[]) (state[0] = new long[1]);
                        state[1] = new int[1];
                        // The expiry is carried over unchanged here; it is pushed forward after
                        // the block along with a fetched record's.
                        long previousStamp = ((long[]) previous[0])[0];
                        ((long[]) stamp)[0] = previousStamp;
                        // Low 32 bits of the wall clock are the input to the mixing step in this
                        // method.
                        int time = (int) System.currentTimeMillis();
                        int inverted = ~time;
                        // Combines the input and its complement with fixed masks in weighted sums;
                        // all arithmetic wraps in 32-bit int.
                        int mixed = -281779210 + (~(0xf8ccffe9 | inverted) | ~(0xef73de7f | time) | ~(0xbfbfa79e | time)) * 765
                                + (~(0xe840de69 | inverted) | 0x7330016) * 1530
                                + (~(time | 0xe840de69) | ~(inverted | 0xbfbfa79e)) * 765 - 981710907;
                        // Xorshift step with shifts 13, 17 and 5; for mixed = 1 it gives 8193,
                        // still 8193 after the right shift, then 8193 ^ 262176 = 270369.
                        int shifted = mixed << 13 ^ mixed;
                        int folded = shifted ^ shifted >>> 17;
                        ((int[]) state[1])[0] = folded ^ folded << 5;
                        break resolved;
                    }
                }
                // Fetch path: builds a class name and a method name, then calls that static method
                // with one int and takes its Object[] result as the new record.
                try {
                    Object[] args = {-981710907};
                    // Class-name last index comes from the seed mask, 33, so a 34-character name
                    // is built.
                    byte classLen = (byte) (lookupNameSeed & 0x71);
                    byte[] bytes = lookupNameBytes;
                    byte classBase = (byte) bytes[109];
                    Object[] classNameOut = new Object[1];
                    // classBase | 0x8d sets the offset key, and decodeLookupName starts reading
                    // the table at 147 minus that key.
                    decodeLookupName(classLen, classBase, (short) (classBase | 0x8d), classNameOut);
                    Class<?> target = Class.forName((String) classNameOut[0]);
                    byte methodLen = (byte) bytes[5];
                    byte methodBase = (byte) methodLen;
                    Object[] methodNameOut = new Object[1];
                    // The method name reuses one table byte as both length and base, with the base
                    // OR 0x6e as the offset key.
                    decodeLookupName(methodLen, methodBase, (short) (methodBase | 0x6e), methodNameOut);
                    // getMethod finds only public methods, so the target must expose a public
                    // static method taking one int.
                    state = (Object[]) target.getMethod((String) methodNameOut[0], int.class).invoke(null, args);
                } catch (Throwable error) {
                    // Reflection wraps the target's own exception in InvocationTargetException;
                    // unwrapping its cause rethrows the original, and a throwable with no cause is
                    // rethrown as is.
                    Throwable cause = error.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw error;
                }
                // On this path now is the fetched record's own stamp, not the clock, so the new
                // expiry is measured from it.
                now = ((long[]) state[0])[0];
            }
            // Expiry moves 4850 units past now, in whatever unit the clock method and stamps
            // share.
            long nextExpiry = now + 4850L;
            ((long[]) state[0])[0] = nextExpiry;
            // The field handle is looked up again rather than reused, and resolved again if the
            // cache still has no entry.
            Object storedField = ReflectionCache.lookup(86474412);
            if (storedField == null) {
                int offset = TextUtils.getTrimmedLength("") + 961;
                int span = (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 19;
                long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                char seed = (char) (1 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1));
                byte keyByte = (byte) 0;
                byte indexByte = (byte) keyByte;
                Object[] nameOut = new Object[1];
                decodeFieldName(keyByte, indexByte, (byte) indexByte, nameOut);
                storedField = ReflectionCache.resolve(offset, span, seed, 872400752, false, (String) nameOut[0], null);
            }
            ((Field) storedField).set(null, state);
            // Assigned only after the record is stored; if any earlier step throws, no object is
            // created.
            this.session = session;
        } catch (Throwable thrown) {
            // dontCollide never returns normally; writing throw here tells the compiler this path
            // ends.
            throw dontCollide(thrown);
        }
    }

    /**
     * Refreshes the state record, mixing this wrapper's identity hash, then forwards the message
     * to the wrapped report's logEvent.
     */
    public void logEvent(String msg) {
        try {
            int unused = 2 % 2;
            Object stateField = ReflectionCache.lookup(86474412);
            if (stateField == null) {
                int offset = 960 - TextUtils.lastIndexOf("", '0', 0, 0);
                int span = 18 - ImageFormat.getBitsPerPixel(0);
                long uptimeMillis = SystemClock.uptimeMillis();
                char seed = (char) ((uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) - 1);
                byte keyByte = (byte) 0;
                byte indexByte = (byte) keyByte;
                Object[] nameOut = new Object[1];
                decodeFieldName(keyByte, indexByte, (byte) indexByte, nameOut);
                stateField = ReflectionCache.resolve(offset, span, seed, 872400752, false, (String) nameOut[0], null);
            }
            Object[] previous = (Object[]) ((Field) stateField).get(null);
            long now;
            Object[] state;
            resolved: {
                if (previous != null) {
                    long expiry = ((long[]) previous[0])[0];
                    now = ((Long) ((Method) MethodTable.methods[0]).invoke(null)).longValue();
                    if (expiry > now) {
                        state = new Object[2];
                        long[] stamp = (long[]) (state[0] = new long[1]);
                        state[1] = new int[1];
                        long previousStamp = ((long[]) previous[0])[0];
                        ((long[]) stamp)[0] = previousStamp;
                        // The identity hash ties the mixed value to this wrapper object rather
                        // than to the time.
                        int identityHashCode = System.identityHashCode(this);
                        int inverted = ~identityHashCode;
                        int mixed = 1508547152 + (~(0xc4ab8cd9 | inverted) | 0x23de06e7) * 226
                                + (~(inverted | 0xe7ff8eff) | (~(0xdc21f918 | identityHashCode) | 0x8a04c1)) * -113
                                + ~(identityHashCode | 0xc4ab8cd9) * 113 - 1902520258;
                        int shifted = mixed << 13 ^ mixed;
                        int folded = shifted ^ shifted >>> 17;
                        ((int[]) state[1])[0] = folded ^ folded << 5;
                        // Counter update on the reuse path; the stored value stays in 0..127.
                        int hitStep = OrigoBleSessionReport.flowLeft + 67;
                        OrigoBleSessionReport.flowRight = hitStep % 128;
                        int hitParity = hitStep % 2;
                        break resolved;
                    }
                }
                // Counter update on the fetch path, made before the reflective call, so it happens
                // even if that call fails.
                int retryStep = OrigoBleSessionReport.flowRight + 67;
                OrigoBleSessionReport.flowLeft = retryStep % 128;
                int retryParity = retryStep % 2;
                try {
                    Object[] args = {-1902520258};
                    byte[] bytes = lookupNameBytes;
                    // Here the class-name length is a negated table byte, not the seed mask the
                    // constructor uses.
                    byte classLen = (byte) -bytes[28];
                    byte classBase = (byte) bytes[109];
                    Object[] classNameOut = new Object[1];
                    decodeLookupName(classLen, classBase, (short) (classBase | 0x6c), classNameOut);
                    Class<?> target = Class.forName((String) classNameOut[0]);
                    byte methodLen = (byte) bytes[5];
                    byte methodBase = (byte) bytes[8];
                    Object[] methodNameOut = new Object[1];
                    // Offset key 84 makes decodeLookupName start at 146 - 84 = 62 and first read
                    // entry 63.
                    decodeLookupName(methodLen, methodBase, (short) 84, methodNameOut);
                    state = (Object[]) target.getMethod((String) methodNameOut[0], int.class).invoke(null, args);
                } catch (Throwable error) {
                    Throwable cause = error.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw error;
                }
                now = ((long[]) state[0])[0];
            }
            // Expiry set 4938 past now; each method uses its own constant.
            long nextExpiry = now + 4938L;
            ((long[]) state[0])[0] = nextExpiry;
            Object storedField = ReflectionCache.lookup(86474412);
            if (storedField == null) {
                int offset = 961 - View.combineMeasuredStates(0, 0);
                int span = 19 - (ViewConfiguration.getScrollDefaultDelay() >> 16);
                char seed = (char) Color.green(0);
                byte keyByte = (byte) 0;
                byte indexByte = (byte) keyByte;
                Object[] nameOut = new Object[1];
                decodeFieldName(keyByte, indexByte, (byte) indexByte, nameOut);
                storedField = ReflectionCache.resolve(offset, span, seed, 872400752, false, (String) nameOut[0], null);
            }
            ((Field) storedField).set(null, state);
            // Forwarded only after the record is stored, so a failed refresh means the wrapped
            // report never sees the event.
            session.logEvent(msg);
            int step = OrigoBleSessionReport.flowLeft + 107;
            OrigoBleSessionReport.flowRight = step % 128;
            if (step % 2 == 0) {
                throw null;
            }
        } catch (Throwable thrown) {
            throw dontCollide(thrown);
        }
    }

    // Decodes a string: shifts each char, maps it through a reflected decoder, then optionally rotates and reverses.
    private static void unscrambleString(boolean reverse, int delta, int rotation, int length, String source, Object[] out) {
        // Builds length chars: each is the source char plus delta, passed with charKey to a
        // reflected decoder; the array is then optionally rotated left and reversed, and the
        // string goes to out[0].
        try {
            int unused = 2 % 2;
            Object raw;
            // A null source leaves chars null; with length 0 the loop exits at once and yields an
            // empty string, otherwise reading chars throws and is rethrown.
            if (source != null) {
                raw = source.toCharArray();
                int step = decodeFlowRight + 25;
                decodeFlowLeft = step % 128;
                int stepParity = step % 2;
            } else {
                raw = source;
            }
            char[] chars = (char[]) raw;
            // Shared cursor: the reflected advance method receives this object and must move index
            // forward, since nothing else in the loop changes it.
            StreamCipherState state = new StreamCipherState();
            char[] result = new char[length];
            state.index = 0;
            Throwable failure;
            decode: while (true) {
                // Post-processing starts only after all length characters are done.
                if (state.index >= length) {
                    // Rotation left by offset: for length 5 and rotation 2, "abcde" becomes
                    // "cdeab"; a rotation above length makes arraycopy throw.
                    if (rotation > 0) {
                        state.offset = rotation;
                        // A copy is needed because both arraycopy calls write into result while
                        // reading the original order.
                        char[] rotated = new char[length];
                        System.arraycopy(result, 0, rotated, 0, length);
                        System.arraycopy(rotated, 0, result, length - state.offset, state.offset);
                        System.arraycopy(rotated, state.offset, result, 0, length - state.offset);
                        int step = decodeFlowLeft + 87;
                        decodeFlowRight = step % 128;
                        int stepParity = step % 2;
                    }
                    // Reverse runs after rotation, so with both set "abcde" ends as "baedc".
                    if (reverse) {
                        char[] reversed = new char[length];
                        // Reuses the cursor from 0; each pass again depends on the advance call to
                        // move index.
                        state.index = 0;
                        while (state.index < length) {
                            // Mirror index: for length 3, index 0 reads position 2 and index 2
                            // reads position 0.
                            reversed[state.index] = result[length - state.index - 1];
                            try {
                                Object[] advanceArgs = new Object[2];
                                advanceArgs[1] = state;
                                advanceArgs[0] = state;
                                // Same advance method as in the main loop, under the same cache
                                // id, but the resolve arguments are built from different platform
                                // calls.
                                Object advance = ReflectionCache.lookup(-1303977496);
                                if (advance == null) {
                                    int offset = (ViewConfiguration.getEdgeSlop() >> 16) + 1124;
                                    long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                                    int span = 21 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1);
                                    char seed = (char) (61669 - TextUtils.indexOf("", "", 0));
                                    byte keyByte = (byte) 0;
                                    byte indexByte = (byte) keyByte;
                                    advance = ReflectionCache.resolve(offset, span, seed, -2069997516, false,
                                            decodeMethodName(keyByte, indexByte, (byte) indexByte),
                                            new Class[]{Object.class, Object.class});
                                }
                                ((Method) advance).invoke(null, advanceArgs);
                            } catch (Throwable error) {
                                // Leaves the outer loop, skipping the output write, and reaches
                                // the shared failure handling.
                                failure = error;
                                break decode;
                            }
                        }
                        // Swaps in the reversed array only after the whole pass completes.
                        result = reversed;
                    }
                    // Output goes through the out array, so callers read out[0] instead of a
                    // return value.
                    out[0] = new String(result);
                    return;
                }
                // The cursor also holds the current source char, so the advance method can see it.
                state.current = chars[state.index];
                // The sum is cast to char and so wraps mod 65536; for example 'a' (97) plus delta
                // 146 gives 243.
                result[state.index] = (char) (delta + state.current);
                int index = state.index;
                char encoded = result[index];
                // charKey is read for every character rather than once, so a later change to it
                // would apply immediately.
                int key = OrigoBleSessionReport.charKey;
                char charValue;
                try {
                    Object[] decodeArgs = new Object[2];
                    // Argument order is shifted char first, key second, matching the two int
                    // parameters given to resolve.
                    decodeArgs[1] = key;
                    decodeArgs[0] = (int) encoded;
                    Object decoder = ReflectionCache.lookup(-1849096007);
                    if (decoder == null) {
                        int offset = KeyEvent.getDeadChar(0, 0) + 171;
                        int span = 18 - KeyEvent.keyCodeFromString("");
                        char seed = (char) (ViewConfiguration.getJumpTapTimeout() >> 16);
                        byte keyByte = (byte) 0;
                        byte indexByte = (byte) (keyByte + 1);
                        decoder = ReflectionCache.resolve(offset, span, seed, -1492012699, false,
                                decodeMethodName(keyByte, indexByte, (byte) (indexByte - 1)),
                                new Class[]{int.class, int.class});
                    }
                    // The decoder returns a boxed Character, which is unboxed; a null return would
                    // throw here.
                    charValue = (Character) ((Method) decoder).invoke(null, decodeArgs);
                } catch (Throwable error) {
                    failure = error;
                    break;
                }
                // The decoded char overwrites the shifted one in place.
                result[index] = charValue;
                try {
                    Object[] advanceArgs = new Object[2];
                    advanceArgs[1] = state;
                    advanceArgs[0] = state;
                    Object advance = ReflectionCache.lookup(-1303977496);
                    if (advance == null) {
                        int offset = AndroidCharacter.getMirror('0') + 1076;
                        int span = Color.alpha(0) + 20;
                        char seed = (char) (-16715547 - Color.rgb(0, 0, 0));
                        byte keyByte = (byte) 0;
                        byte indexByte = (byte) keyByte;
                        advance = ReflectionCache.resolve(offset, span, seed, -2069997516, false,
                                decodeMethodName(keyByte, indexByte, (byte) indexByte),
                                new Class[]{Object.class, Object.class});
                    }
                    ((Method) advance).invoke(null, advanceArgs);
                    // Only path that keeps looping; any failure in decode or advance ends at the
                    // break below with failure set.
                    continue;
                } catch (Throwable error) {
                    failure = error;
                }
                break;
            }
            // As on the fetch paths, an exception thrown inside the reflected target is unwrapped
            // so its original type propagates.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            throw dontCollide(thrown);
        }
    }

    /**
     * Refreshes the state record, mixing the connection type the caller passed in, then forwards
     * it to the wrapped report.
     */
    public void onConnect(int type) {
        try {
            int unused = 2 % 2;
            // Counter update made at entry, before the field is read, so it happens on every call.
            int step = OrigoBleSessionReport.flowRight + 109;
            OrigoBleSessionReport.flowLeft = step % 128;
            int stepParity = step % 2;
            Object stateField = ReflectionCache.lookup(86474412);
            if (stateField == null) {
                float complexToFloat = TypedValue.complexToFloat(0);
                int offset = 961 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1);
                int span = 19 - (ViewConfiguration.getEdgeSlop() >> 16);
                char seed = (char) TextUtils.getOffsetAfter("", 0);
                byte keyByte = (byte) 0;
                byte indexByte = (byte) keyByte;
                Object[] nameOut = new Object[1];
                decodeFieldName(keyByte, indexByte, (byte) indexByte, nameOut);
                stateField = ReflectionCache.resolve(offset, span, seed, 872400752, false, (String) nameOut[0], null);
            }
            Object[] previous = (Object[]) ((Field) stateField).get(null);
            long now;
            Object[] state;
            resolved: {
                if (previous != null) {
                    long expiry = ((long[]) previous[0])[0];
                    now = ((Long) ((Method) MethodTable.methods[0]).invoke(null)).longValue();
                    if (expiry > now) {
                        state = new Object[2];
                        long[] stamp = (long[]) (state[0] = new long[1]);
                        int[] counter = (int[]) (state[1] = new int[1]);
                        long previousStamp = ((long[]) previous[0])[0];
                        ((long[]) stamp)[0] = previousStamp;
                        // Unlike most methods, the mixed input here is the caller's type argument,
                        // so the stored int varies with it.
                        int inverted = ~type;
                        int mixed = 1469726241 + (0xff36faf7 | type) * -676 + (~(0x2f36da85 | inverted) | 0xc90508) * 676
                                + (~(inverted | 0xd0046077) | 0x2f329a80 | ~(0x2fffdf8d | type)) * 676 - 1267816583;
                        int shifted = mixed << 13 ^ mixed;
                        int folded = shifted ^ shifted >>> 17;
                        ((int[]) counter)[0] = folded ^ folded << 5;
                        break resolved;
                    }
                }
                int retryStep = OrigoBleSessionReport.flowRight + 33;
                OrigoBleSessionReport.flowLeft = retryStep % 128;
                int retryParity = retryStep % 2;
                try {
                    Object[] args = {-1267816583};
                    byte[] bytes = lookupNameBytes;
                    // Class-name length comes from table entry 134 minus one.
                    byte classLen = (byte) (bytes[134] - 1);
                    byte classBase = (byte) bytes[109];
                    Object[] classNameOut = new Object[1];
                    decodeLookupName(classLen, classBase, (short) 84, classNameOut);
                    Class<?> target = Class.forName((String) classNameOut[0]);
                    byte methodLen = (byte) bytes[5];
                    byte methodBase = (byte) methodLen;
                    Object[] methodNameOut = new Object[1];
                    decodeLookupName(methodLen, methodBase, (short) (methodBase | 0x6e), methodNameOut);
                    state = (Object[]) target.getMethod((String) methodNameOut[0], int.class).invoke(null, args);
                } catch (Throwable error) {
                    Throwable cause = error.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw error;
                }
                now = ((long[]) state[0])[0];
            }
            // Expiry set 4970 past now.
            long nextExpiry = now + 4970L;
            ((long[]) state[0])[0] = nextExpiry;
            Object storedField = ReflectionCache.lookup(86474412);
            if (storedField == null) {
                int offset = 961 - (ViewConfiguration.getPressedStateDuration() >> 16);
                int span = Drawable.resolveOpacity(0, 0) + 19;
                char seed = (char) (-1 - TextUtils.indexOf("", '0', 0));
                byte keyByte = (byte) 0;
                byte indexByte = (byte) keyByte;
                Object[] nameOut = new Object[1];
                decodeFieldName(keyByte, indexByte, (byte) indexByte, nameOut);
                storedField = ReflectionCache.resolve(offset, span, seed, 872400752, false, (String) nameOut[0], null);
            }
            ((Field) storedField).set(null, state);
            // Forwarded only after the record is written back.
            session.onConnect(type);
        } catch (Throwable thrown) {
            throw dontCollide(thrown);
        }
    }

    /**
     * Refreshes the state record with this wrapper's identity hash, then forwards the disconnect
     * state.
     */
    public void onDisconnect(SessionState disconnectState) {
        try {
            int unused = 2 % 2;
            int step = OrigoBleSessionReport.flowRight + 55;
            OrigoBleSessionReport.flowLeft = step % 128;
            if (step % 2 != 0) {
                Object stateField = ReflectionCache.lookup(86474412);
                if (stateField == null) {
                    int offset = (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 961;
                    long uptimeMillis = SystemClock.uptimeMillis();
                    int span = (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 18;
                    char seed = (char) View.resolveSizeAndState(0, 0, 0);
                    byte keyByte = (byte) 0;
                    byte indexByte = (byte) keyByte;
                    Object[] nameOut = new Object[1];
                    decodeFieldName(keyByte, indexByte, (byte) indexByte, nameOut);
                    stateField = ReflectionCache.resolve(offset, span, seed, 872400752, false, (String) nameOut[0], null);
                }
                Object[] previous = (Object[]) ((Field) stateField).get(null);
                throw null;
            }
            Object stateField = ReflectionCache.lookup(86474412);
            if (stateField == null) {
                int offset = 961 - View.MeasureSpec.makeMeasureSpec(0, 0);
                int span = 19 - View.MeasureSpec.getMode(0);
                char seed = (char) View.resolveSize(0, 0);
                byte keyByte = (byte) 0;
                byte indexByte = (byte) keyByte;
                Object[] nameOut = new Object[1];
                decodeFieldName(keyByte, indexByte, (byte) indexByte, nameOut);
                stateField = ReflectionCache.resolve(offset, span, seed, 872400752, false, (String) nameOut[0], null);
            }
            Object[] previous = (Object[]) ((Field) stateField).get(null);
            long now;
            Object[] state;
            resolved: {
                expired: {
                    if (previous != null) {
                        int checkStep = OrigoBleSessionReport.flowLeft + 71;
                        OrigoBleSessionReport.flowRight = checkStep % 128;
                        if (checkStep % 2 == 0) {
                            long expiry = ((long[]) previous[1])[0];
                            now = ((Long) ((Method) MethodTable.methods[1]).invoke(null)).longValue();
                            if (expiry <= now) {
                                break expired;
                            }
                        } else {
                            // Odd check step: the usual test of slot 0 against the first clock
                            // method; an expired or equal stamp leaves by break expired and
                            // fetches a new record.
                            long expiry = ((long[]) previous[0])[0];
                            now = ((Long) ((Method) MethodTable.methods[0]).invoke(null)).longValue();
                            if (expiry <= now) {
                                break expired;
                            }
                        }
                        // Reached only when the chosen check found the stamp still ahead of now;
                        // the copied stamp always comes from slot 0.
                        state = new Object[2];
                        long[] stamp = (long[]) (state[0] = new long[1]);
                        state[1] = new int[1];
                        long previousStamp = ((long[]) previous[0])[0];
                        ((long[]) stamp)[0] = previousStamp;
                        int identityHashCode = System.identityHashCode(this);
                        int inverted = ~identityHashCode;
                        int mixed = 1508547152 + (~(0xd62ff101 | inverted) | 0x35626b0f) * 226
                                + (~(inverted | 0xf76ffb0f) | (0x14226101 | ~(0xca9d94f0 | identityHashCode))) * -113
                                + ~(identityHashCode | 0xd62ff101) * 113 - 1219166218;
                        int shifted = mixed << 13 ^ mixed;
                        int folded = shifted ^ shifted >>> 17;
                        ((int[]) state[1])[0] = folded ^ folded << 5;
                        break resolved;
                    }
                }
                int retryStep = OrigoBleSessionReport.flowLeft + 77;
                OrigoBleSessionReport.flowRight = retryStep % 128;
                int retryParity = retryStep % 2;
                try {
                    Object[] args = {-1219166218};
                    // Delta, rotation and count come from small platform-call results; the shifts
                    // by 16 keep only the high half of each value.
                    int delta = 146 - (ViewConfiguration.getScrollDefaultDelay() >> 16);
                    int rotation = 6 - TextUtils.getCapsMode("", 0, 0);
                    int count = Color.alpha(0) + 41;
                    Object[] classNameHolder;
                    // classNameOut and classNameHolder are the same array, so the string written
                    // by unscrambleString is read through classNameOut.
                    Object[] classNameOut = classNameHolder = new Object[1];
                    unscrambleString(true, delta, rotation, count,
                            "",
                            classNameHolder);
                    // The built name is interned before lookup; Class.forName throws if no such
                    // class exists, and that is unwrapped below.
                    Class<?> target = Class.forName(((String) classNameOut[0]).intern());
                    byte methodLen = (byte) lookupNameBytes[5];
                    byte methodBase = (byte) methodLen;
                    Object[] methodNameOut = new Object[1];
                    decodeLookupName(methodLen, methodBase, (short) (methodBase | 0x6e), methodNameOut);
                    state = (Object[]) target.getMethod((String) methodNameOut[0], int.class).invoke(null, args);
                } catch (Throwable error) {
                    Throwable cause = error.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw error;
                }
                now = ((long[]) state[0])[0];
            }
            // Expiry set 4997 past now.
            long nextExpiry = now + 4997L;
            ((long[]) state[0])[0] = nextExpiry;
            Object storedField = ReflectionCache.lookup(86474412);
            if (storedField == null) {
                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                int offset = (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 960;
                int span = (android.os.Process.getThreadPriority(0) + 20 >> 6) + 19;
                char seed = (char) (ViewConfiguration.getFadingEdgeLength() >> 16);
                byte keyByte = (byte) 0;
                byte indexByte = (byte) keyByte;
                Object[] nameOut = new Object[1];
                decodeFieldName(keyByte, indexByte, (byte) indexByte, nameOut);
                storedField = ReflectionCache.resolve(offset, span, seed, 872400752, false, (String) nameOut[0], null);
            }
            ((Field) storedField).set(null, state);
            // Forwarded after the record is stored.
            session.onDisconnect(disconnectState);
            int exitStep = OrigoBleSessionReport.flowRight + 95;
            OrigoBleSessionReport.flowLeft = exitStep % 128;
            if (exitStep % 2 != 0) {
                int trap = 68 / 0;
            }
        } catch (Throwable thrown) {
            throw dontCollide(thrown);
        }
    }

    /**
     * Refreshes the state record, mixing this wrapper's identity hash, then forwards the received
     * fragment unchanged.
     */
    public void fragmentReceived(byte[] fragment) {
        try {
            int unused = 2 % 2;
            int step = OrigoBleSessionReport.flowLeft + 89;
            OrigoBleSessionReport.flowRight = step % 128;
            int stepParity = step % 2;
            Object stateField = ReflectionCache.lookup(86474412);
            if (stateField == null) {
                int offset = 961 - (android.os.Process.myPid() >> 22);
                int span = 19 - View.combineMeasuredStates(0, 0);
                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                char seed = (char) (1 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1));
                byte keyByte = (byte) 0;
                byte indexByte = (byte) keyByte;
                Object[] nameOut = new Object[1];
                decodeFieldName(keyByte, indexByte, (byte) indexByte, nameOut);
                stateField = ReflectionCache.resolve(offset, span, seed, 872400752, false, (String) nameOut[0], null);
            }
            Object[] previous = (Object[]) ((Field) stateField).get(null);
            long now;
            Object[] state;
            resolved: {
                if (previous != null) {
                    long expiry = ((long[]) previous[0])[0];
                    now = ((Long) ((Method) MethodTable.methods[0]).invoke(null)).longValue();
                    if (expiry > now) {
                        state = new Object[2];
                        long[] stamp = (long[]) (state[0] = new long[1]);
                        state[1] = new int[1];
                        long previousStamp = ((long[]) previous[0])[0];
                        ((long[]) stamp)[0] = previousStamp;
                        int identityHashCode = System.identityHashCode(this);
                        int inverted = ~identityHashCode;
                        // Computed once and used in two weighted terms of the mix below.
                        int masked = ~(0xac501ad8 | identityHashCode);
                        int mixed = -1932372262 + (~(0xf47d6b19 | inverted) | masked) * 1150 + (~(0x53afe527 | inverted) | masked) * -575
                                + (~(identityHashCode | 0xf47d6b19) | ~(inverted | 0xb8294e6)) * 575 - 685296349;
                        int shifted = mixed << 13 ^ mixed;
                        int folded = shifted ^ shifted >>> 17;
                        ((int[]) state[1])[0] = folded ^ folded << 5;
                        break resolved;
                    }
                }
                int retryStep = OrigoBleSessionReport.flowLeft + 15;
                OrigoBleSessionReport.flowRight = retryStep % 128;
                int retryParity = retryStep % 2;
                try {
                    Object[] args = {-685296349};
                    byte[] bytes = lookupNameBytes;
                    // Class-name length comes from table entry 62 minus one.
                    byte classLen = (byte) (bytes[62] - 1);
                    byte classBase = (byte) bytes[109];
                    Object[] classNameOut = new Object[1];
                    // classBase | 0x34 sets the start offset for the class name; the method name
                    // uses fixed offset key 84.
                    decodeLookupName(classLen, classBase, (short) (classBase | 0x34), classNameOut);
                    Class<?> target = Class.forName((String) classNameOut[0]);
                    byte methodLen = (byte) bytes[5];
                    byte methodBase = (byte) bytes[8];
                    Object[] methodNameOut = new Object[1];
                    decodeLookupName(methodLen, methodBase, (short) 84, methodNameOut);
                    state = (Object[]) target.getMethod((String) methodNameOut[0], int.class).invoke(null, args);
                } catch (Throwable error) {
                    Throwable cause = error.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw error;
                }
                now = ((long[]) state[0])[0];
            }
            // Expiry set 4863 past now.
            long nextExpiry = now + 4863L;
            ((long[]) state[0])[0] = nextExpiry;
            Object storedField = ReflectionCache.lookup(86474412);
            if (storedField == null) {
                int offset = 1009 - AndroidCharacter.getMirror('0');
                int span = 19 - TextUtils.getOffsetAfter("", 0);
                char seed = (char) (ViewConfiguration.getScrollBarSize() >> 8);
                byte keyByte = (byte) 0;
                byte indexByte = (byte) keyByte;
                Object[] nameOut = new Object[1];
                decodeFieldName(keyByte, indexByte, (byte) indexByte, nameOut);
                storedField = ReflectionCache.resolve(offset, span, seed, 872400752, false, (String) nameOut[0], null);
            }
            ((Field) storedField).set(null, state);
            // The fragment array is passed through as is.
            session.fragmentReceived(fragment);
        } catch (Throwable thrown) {
            throw dontCollide(thrown);
        }
    }

    /**
     * Refreshes the state record, mixing this wrapper's identity hash, then forwards the outgoing
     * fragment.
     */
    public void sendingFragment(byte[] fragment) {
        try {
            int unused = 2 % 2;
            int step = OrigoBleSessionReport.flowRight + 15;
            OrigoBleSessionReport.flowLeft = step % 128;
            if (step % 2 != 0) {
                Object stateField = ReflectionCache.lookup(86474412);
                if (stateField == null) {
                    int offset = MotionEvent.axisFromString("") + 962;
                    int span = 18 - TextUtils.indexOf("", '0', 0);
                    char seed = (char) (ViewConfiguration.getScrollDefaultDelay() >> 16);
                    byte keyByte = (byte) 0;
                    byte indexByte = (byte) keyByte;
                    Object[] nameOut = new Object[1];
                    decodeFieldName(keyByte, indexByte, (byte) indexByte, nameOut);
                    stateField = ReflectionCache.resolve(offset, span, seed, 872400752, false, (String) nameOut[0], null);
                }
                Object[] previous = (Object[]) ((Field) stateField).get(null);
                throw null;
            }
            Object stateField = ReflectionCache.lookup(86474412);
            if (stateField == null) {
                int offset = View.MeasureSpec.getMode(0) + 961;
                int span = (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 19;
                char seed = (char) Drawable.resolveOpacity(0, 0);
                byte keyByte = (byte) 0;
                byte indexByte = (byte) keyByte;
                Object[] nameOut = new Object[1];
                decodeFieldName(keyByte, indexByte, (byte) indexByte, nameOut);
                stateField = ReflectionCache.resolve(offset, span, seed, 872400752, false, (String) nameOut[0], null);
            }
            Object[] previous = (Object[]) ((Field) stateField).get(null);
            long now;
            Object[] state;
            resolved: {
                if (previous != null) {
                    long expiry = ((long[]) previous[0])[0];
                    now = ((Long) ((Method) MethodTable.methods[0]).invoke(null)).longValue();
                    if (expiry > now) {
                        state = new Object[2];
                        long[] stamp = (long[]) (state[0] = new long[1]);
                        state[1] = new int[1];
                        long previousStamp = ((long[]) previous[0])[0];
                        ((long[]) stamp)[0] = previousStamp;
                        int identityHashCode = System.identityHashCode(this);
                        // This mix uses only the hash itself and no complement term before the
                        // xorshift below.
                        int mixed = -1297029947 + (~(0xb8ee503a | identityHashCode) | 0x8a40) * 104
                                + ~(~identityHashCode | 0x5f31efcd) * -104 + (identityHashCode | 0x1820ca48) * 104
                                + 2010735125;
                        int shifted = mixed << 13 ^ mixed;
                        int folded = shifted ^ shifted >>> 17;
                        ((int[]) state[1])[0] = folded ^ folded << 5;
                        break resolved;
                    }
                }
                // Two chained counter updates: the first result feeds the second, and both stay in
                // 0..127.
                int retryStep = OrigoBleSessionReport.flowLeft + 85;
                int retryValue = OrigoBleSessionReport.flowRight = retryStep % 128;
                int retryParity = retryStep % 2;
                int nextStep = retryValue + 123;
                OrigoBleSessionReport.flowLeft = nextStep % 128;
                int nextParity = nextStep % 2;
                try {
                    Object[] args = {2010735125};
                    // The delta here is 144 minus the high half of the pressed-state duration, so
                    // it differs from the other unscramble calls.
                    int delta = 144 - (ViewConfiguration.getPressedStateDuration() >> 16);
                    int rotation = (byte) KeyEvent.getModifierMetaStateMask() + 6;
                    int count = TextUtils.getOffsetBefore("", 0) + 44;
                    Object[] classNameHolder;
                    Object[] classNameOut = classNameHolder = new Object[1];
                    unscrambleString(true, delta, rotation, count,
                            "",
                            classNameHolder);
                    Class<?> target = Class.forName(((String) classNameOut[0]).intern());
                    byte[] bytes = lookupNameBytes;
                    byte methodLen = bytes[5];
                    // Base for the method name is a negated table byte, and the offset key is the
                    // length byte itself.
                    byte methodBase = (byte) -bytes[54];
                    Object[] methodNameOut = new Object[1];
                    decodeLookupName((byte) methodLen, methodBase, (short) methodLen, methodNameOut);
                    state = (Object[]) target.getMethod((String) methodNameOut[0], int.class).invoke(null, args);
                } catch (Throwable error) {
                    Throwable cause = error.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw error;
                }
                now = ((long[]) state[0])[0];
            }
            // Expiry set 4914 past now.
            long nextExpiry = now + 4914L;
            ((long[]) state[0])[0] = nextExpiry;
            Object storedField = ReflectionCache.lookup(86474412);
            if (storedField == null) {
                int offset = 961 - (android.os.Process.myPid() >> 22);
                int span = 19 - (ViewConfiguration.getEdgeSlop() >> 16);
                char seed = (char) Color.alpha(0);
                byte keyByte = (byte) 0;
                byte indexByte = (byte) keyByte;
                Object[] nameOut = new Object[1];
                decodeFieldName(keyByte, indexByte, (byte) indexByte, nameOut);
                storedField = ReflectionCache.resolve(offset, span, seed, 872400752, false, (String) nameOut[0], null);
            }
            ((Field) storedField).set(null, state);
            // Forwarded after the record is stored.
            session.sendingFragment(fragment);
        } catch (Throwable thrown) {
            throw dontCollide(thrown);
        }
    }

    /**
     * Refreshes the state record, mixing this wrapper's identity hash, then forwards the close.
     */
    public void onClose() {
        try {
            int unused = 2 % 2;
            Object stateField = ReflectionCache.lookup(86474412);
            if (stateField == null) {
                int offset = 961 - (ViewConfiguration.getKeyRepeatDelay() >> 16);
                int span = 19 - ExpandableListView.getPackedPositionGroup(0L);
                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                char seed = (char) ((elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) - 1);
                byte keyByte = (byte) 0;
                byte indexByte = (byte) keyByte;
                Object[] nameOut = new Object[1];
                decodeFieldName(keyByte, indexByte, (byte) indexByte, nameOut);
                stateField = ReflectionCache.resolve(offset, span, seed, 872400752, false, (String) nameOut[0], null);
            }
            Object[] previous = (Object[]) ((Field) stateField).get(null);
            long now;
            Object[] state;
            resolved: {
                if (previous != null) {
                    long expiry = ((long[]) previous[0])[0];
                    now = ((Long) ((Method) MethodTable.methods[0]).invoke(null)).longValue();
                    if (expiry > now) {
                        state = new Object[2];
                        long[] stamp = (long[]) (state[0] = new long[1]);
                        state[1] = new int[1];
                        long previousStamp = ((long[]) previous[0])[0];
                        ((long[]) stamp)[0] = previousStamp;
                        int identityHashCode = System.identityHashCode(this);
                        int inverted = ~identityHashCode;
                        int mixed = 1111901690 + (~(0xceb139a6 | inverted) | 0x2de3b3b4) * -602
                                + (~(identityHashCode | 0xceb139a6) | 0x21428210 | ~(0x3deff7fd | inverted)) * -301
                                + ~(inverted | 0x2de3b3b4) * 301 + 101103050;
                        int shifted = mixed << 13 ^ mixed;
                        int folded = shifted ^ shifted >>> 17;
                        ((int[]) state[1])[0] = folded ^ folded << 5;
                        break resolved;
                    }
                }
                int retryStep = OrigoBleSessionReport.flowLeft + 117;
                OrigoBleSessionReport.flowRight = retryStep % 128;
                int retryParity = retryStep % 2;
                try {
                    Object[] args = {101103050};
                    // Here the delta is shifted by 8, not 16, keeping more of the platform value.
                    int delta = 139 - (ViewConfiguration.getWindowTouchSlop() >> 8);
                    int rotation = 8 - ExpandableListView.getPackedPositionGroup(0L);
                    int count = (android.os.Process.getThreadPriority(0) + 20 >> 6) + 42;
                    Object[] classNameHolder;
                    Object[] classNameOut = classNameHolder = new Object[1];
                    // reverse is false, so the class name is only rotated left by the computed
                    // amount.
                    unscrambleString(false, delta, rotation, count,
                            "",
                            classNameHolder);
                    Class<?> target = Class.forName(((String) classNameOut[0]).intern());
                    byte methodLen = (byte) lookupNameBytes[5];
                    byte methodBase = (byte) methodLen;
                    Object[] methodNameOut = new Object[1];
                    decodeLookupName(methodLen, methodBase, (short) (methodBase | 0x6e), methodNameOut);
                    state = (Object[]) target.getMethod((String) methodNameOut[0], int.class).invoke(null, args);
                } catch (Throwable error) {
                    Throwable cause = error.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw error;
                }
                now = ((long[]) state[0])[0];
                // This counter update runs only after a successful fetch, since it follows the
                // reflective call.
                int doneStep = OrigoBleSessionReport.flowRight + 69;
                OrigoBleSessionReport.flowLeft = doneStep % 128;
                int doneParity = doneStep % 2;
            }
            // Expiry set 4918 past now.
            long nextExpiry = now + 4918L;
            ((long[]) state[0])[0] = nextExpiry;
            Object storedField = ReflectionCache.lookup(86474412);
            if (storedField == null) {
                int offset = 961 - (ViewConfiguration.getTapTimeout() >> 16);
                int span = KeyEvent.normalizeMetaState(0) + 19;
                char seed = (char) View.getDefaultSize(0, 0);
                byte keyByte = (byte) 0;
                byte indexByte = (byte) keyByte;
                Object[] nameOut = new Object[1];
                decodeFieldName(keyByte, indexByte, (byte) indexByte, nameOut);
                storedField = ReflectionCache.resolve(offset, span, seed, 872400752, false, (String) nameOut[0], null);
            }
            ((Field) storedField).set(null, state);
            // Forwarded after the record is stored.
            session.onClose();
        } catch (Throwable thrown) {
            throw dontCollide(thrown);
        }
    }

    /**
     * Refreshes the state record with this wrapper's identity hash and returns the wrapped
     * report's timeout type.
     */
    public BleSessionReport.TIMEOUT_TYPE getReaderTimeoutType() {
        try {
            int unused = 2 % 2;
            Object stateField = ReflectionCache.lookup(86474412);
            if (stateField == null) {
                int offset = 960 - TextUtils.indexOf("", '0', 0);
                int span = 19 - TextUtils.indexOf("", "");
                long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                char seed = (char) ((globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) - 1);
                byte keyByte = (byte) 0;
                byte indexByte = (byte) keyByte;
                Object[] nameOut = new Object[1];
                decodeFieldName(keyByte, indexByte, (byte) indexByte, nameOut);
                stateField = ReflectionCache.resolve(offset, span, seed, 872400752, false, (String) nameOut[0], null);
            }
            Object[] previous = (Object[]) ((Field) stateField).get(null);
            long now;
            Object[] state;
            resolved: {
                if (previous != null) {
                    long expiry = ((long[]) previous[0])[0];
                    now = ((Long) ((Method) MethodTable.methods[0]).invoke(null)).longValue();
                    if (expiry > now) {
                        state = new Object[2];
                        long[] stamp = (long[]) (state[0] = new long[1]);
                        state[1] = new int[1];
                        long previousStamp = ((long[]) previous[0])[0];
                        ((long[]) stamp)[0] = previousStamp;
                        int identityHashCode = System.identityHashCode(this);
                        int inverted = ~identityHashCode;
                        int mixed = 1204050054 + (~(inverted | 0x309a928e) | 0x2e97e77f) * -1042
                                + (0x309a928e | identityHashCode) * 521
                                + (~(identityHashCode | 0xd1681880) | 0x2092820e | ~(inverted | 0x3e9ff7ff)) * 521
                                + 1096471426;
                        int shifted = mixed << 13 ^ mixed;
                        int folded = shifted ^ shifted >>> 17;
                        ((int[]) state[1])[0] = folded ^ folded << 5;
                        break resolved;
                    }
                }
                int retryStep = OrigoBleSessionReport.flowRight + 19;
                OrigoBleSessionReport.flowLeft = retryStep % 128;
                int retryParity = retryStep % 2;
                try {
                    Object[] args = {1096471426};
                    long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                    // Sign of a long mapped to -1, 0 or 1, so the delta is 143, 144 or 145.
                    int delta = (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 144;
                    int rotation = 13 - View.MeasureSpec.getMode(0);
                    int count = 41 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
                    Object[] classNameHolder;
                    Object[] classNameOut = classNameHolder = new Object[1];
                    unscrambleString(false, delta, rotation, count,
                            "",
                            classNameHolder);
                    Class<?> target = Class.forName(((String) classNameOut[0]).intern());
                    byte[] bytes = lookupNameBytes;
                    byte methodLen = bytes[5];
                    // Base comes from table entry 114, and the offset key reuses the length byte.
                    byte methodBase = (byte) bytes[114];
                    Object[] methodNameOut = new Object[1];
                    decodeLookupName((byte) methodLen, methodBase, (short) methodLen, methodNameOut);
                    state = (Object[]) target.getMethod((String) methodNameOut[0], int.class).invoke(null, args);
                } catch (Throwable error) {
                    Throwable cause = error.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw error;
                }
                now = ((long[]) state[0])[0];
            }
            // Expiry set 4918 past now.
            long nextExpiry = now + 4918L;
            ((long[]) state[0])[0] = nextExpiry;
            Object storedField = ReflectionCache.lookup(86474412);
            if (storedField == null) {
                int offset = 961 - (KeyEvent.getMaxKeyCode() >> 16);
                long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                int span = (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 18;
                long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                char seed = (char) ((currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) - 1);
                byte keyByte = (byte) 0;
                byte indexByte = (byte) keyByte;
                Object[] nameOut = new Object[1];
                decodeFieldName(keyByte, indexByte, (byte) indexByte, nameOut);
                storedField = ReflectionCache.resolve(offset, span, seed, 872400752, false, (String) nameOut[0], null);
            }
            ((Field) storedField).set(null, state);
            // The result is read before the final counter update and returned unchanged
            // afterwards.
            BleSessionReport.TIMEOUT_TYPE readerTimeoutType = session.getReaderTimeoutType();
            int step = OrigoBleSessionReport.flowLeft + 7;
            OrigoBleSessionReport.flowRight = step % 128;
            int stepParity = step % 2;
            return readerTimeoutType;
        } catch (Throwable thrown) {
            throw dontCollide(thrown);
        }
    }

    /**
     * Refreshes the state record with this wrapper's identity hash, then converts the wrapped
     * report's opening status.
     */
    public OrigoOpeningStatus getOpeningStatus() {
        try {
            int unused = 2 % 2;
            int step = OrigoBleSessionReport.flowRight + 95;
            OrigoBleSessionReport.flowLeft = step % 128;
            int stepParity = step % 2;
            Object stateField = ReflectionCache.lookup(86474412);
            if (stateField == null) {
                int offset = View.resolveSize(0, 0) + 961;
                int span = View.MeasureSpec.makeMeasureSpec(0, 0) + 19;
                float length = PointF.length(0.0F, 0.0F);
                char seed = (char) (length > 0.0F ? 1 : length == 0.0F ? 0 : -1);
                byte keyByte = (byte) 0;
                byte indexByte = (byte) keyByte;
                Object[] nameOut = new Object[1];
                decodeFieldName(keyByte, indexByte, (byte) indexByte, nameOut);
                stateField = ReflectionCache.resolve(offset, span, seed, 872400752, false, (String) nameOut[0], null);
            }
            Object[] previous = (Object[]) ((Field) stateField).get(null);
            long now;
            Object[] state;
            resolved: {
                if (previous != null) {
                    // Counter update only when a previous record exists, before the expiry check.
                    int checkStep = OrigoBleSessionReport.flowLeft + 11;
                    OrigoBleSessionReport.flowRight = checkStep % 128;
                    int checkParity = checkStep % 2;
                    long expiry = ((long[]) previous[0])[0];
                    now = ((Long) ((Method) MethodTable.methods[0]).invoke(null)).longValue();
                    if (expiry > now) {
                        state = new Object[2];
                        long[] stamp = (long[]) (state[0] = new long[1]);
                        state[1] = new int[1];
                        long previousStamp = ((long[]) previous[0])[0];
                        ((long[]) stamp)[0] = previousStamp;
                        int identityHashCode = System.identityHashCode(this);
                        int inverted = ~identityHashCode;
                        int mixed = 1608321458 + (~(0xfc4624c1 | inverted) | 0x5b789ecf) * 519
                                + (~(inverted | 0xff7ebecf) | ~(0x5bf9dfff | identityHashCode)) * -519
                                + (~(identityHashCode | 0x5b789ecf) | 0x3b9db3e) * 519 - 1304147229;
                        int shifted = mixed << 13 ^ mixed;
                        int folded = shifted ^ shifted >>> 17;
                        ((int[]) state[1])[0] = folded ^ folded << 5;
                        break resolved;
                    }
                }
                try {
                    Object[] args = {-1304147229};
                    int delta = 146 - (ViewConfiguration.getEdgeSlop() >> 16);
                    int rotation = TextUtils.getOffsetBefore("", 0) + 18;
                    long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                    // Sign compare against -1: the count is 53, 52 or 51 as the thread time is
                    // below, equal to or above -1.
                    int count = 52 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1);
                    Object[] classNameHolder;
                    Object[] classNameOut = classNameHolder = new Object[1];
                    unscrambleString(false, delta, rotation, count,
                            "",
                            classNameHolder);
                    Class<?> target = Class.forName(((String) classNameOut[0]).intern());
                    byte methodLen = (byte) lookupNameBytes[5];
                    byte methodBase = (byte) methodLen;
                    Object[] methodNameOut = new Object[1];
                    decodeLookupName(methodLen, methodBase, (short) (methodBase | 0x6e), methodNameOut);
                    state = (Object[]) target.getMethod((String) methodNameOut[0], int.class).invoke(null, args);
                } catch (Throwable error) {
                    Throwable cause = error.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw error;
                }
                now = ((long[]) state[0])[0];
            }
            // Expiry set 5032 past now.
            long nextExpiry = now + 5032L;
            ((long[]) state[0])[0] = nextExpiry;
            Object storedField = ReflectionCache.lookup(86474412);
            if (storedField == null) {
                float scrollFriction = ViewConfiguration.getScrollFriction();
                int offset = 962 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1);
                long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                int span = (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) + 18;
                char seed = (char) (ViewConfiguration.getScrollBarFadeDuration() >> 16);
                byte keyByte = (byte) 0;
                byte indexByte = (byte) keyByte;
                Object[] nameOut = new Object[1];
                decodeFieldName(keyByte, indexByte, (byte) indexByte, nameOut);
                storedField = ReflectionCache.resolve(offset, span, seed, 872400752, false, (String) nameOut[0], null);
            }
            ((Field) storedField).set(null, state);
            // The wrapped report's status goes through OrigoOpeningStatus.openingStatus, and its
            // result is returned.
            return OrigoOpeningStatus.openingStatus(session.getOpeningStatus());
        } catch (Throwable thrown) {
            throw dontCollide(thrown);
        }
    }

    /**
     * Refreshes the state record with this wrapper's identity hash and returns the wrapped
     * report's disconnect state.
     */
    public SessionState getDisconnectState() {
        try {
            int unused = 2 % 2;
            Object stateField = ReflectionCache.lookup(86474412);
            if (stateField == null) {
                int offset = Color.green(0) + 961;
                int span = 18 - ImageFormat.getBitsPerPixel(0);
                char seed = (char) (-1 - TextUtils.lastIndexOf("", '0', 0, 0));
                byte keyByte = (byte) 0;
                byte indexByte = (byte) keyByte;
                Object[] nameOut = new Object[1];
                decodeFieldName(keyByte, indexByte, (byte) indexByte, nameOut);
                stateField = ReflectionCache.resolve(offset, span, seed, 872400752, false, (String) nameOut[0], null);
            }
            Object[] previous = (Object[]) ((Field) stateField).get(null);
            long now;
            Object[] state;
            resolved: {
                if (previous != null) {
                    long expiry = ((long[]) previous[0])[0];
                    now = ((Long) ((Method) MethodTable.methods[0]).invoke(null)).longValue();
                    if (expiry > now) {
                        state = new Object[2];
                        long[] stamp = (long[]) (state[0] = new long[1]);
                        state[1] = new int[1];
                        long previousStamp = ((long[]) previous[0])[0];
                        ((long[]) stamp)[0] = previousStamp;
                        int identityHashCode = System.identityHashCode(this);
                        int inverted = ~identityHashCode;
                        int mixed = 1349884422 + (~(inverted | 0x44bdc7ce) | 0x1a74b23f) * -1042
                                + (0x44bdc7ce | identityHashCode) * 521
                                + (~(identityHashCode | 0xe58b4dc0) | 0x34820e | ~(inverted | 0x5efdf7ff)) * 521 + 2110499161;
                        int shifted = mixed << 13 ^ mixed;
                        int folded = shifted ^ shifted >>> 17;
                        ((int[]) state[1])[0] = folded ^ folded << 5;
                        break resolved;
                    }
                }
                int retryStep = OrigoBleSessionReport.flowLeft + 39;
                // Assignment and read in one step; the value stored in flowRight feeds the next
                // update.
                int retryValue = OrigoBleSessionReport.flowRight = retryStep % 128;
                int retryParity = retryStep % 2;
                int nextStep = retryValue + 63;
                OrigoBleSessionReport.flowLeft = nextStep % 128;
                int nextParity = nextStep % 2;
                try {
                    Object[] args = {2110499161};
                    int delta = 145 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
                    // Color.rgb(0, 0, 0) is opaque black, 0xFF000000 or -16777216, so the rotation
                    // is 19.
                    int rotation = Color.rgb(0, 0, 0) + 16777235;
                    int count = (ViewConfiguration.getTouchSlop() >> 8) + 40;
                    Object[] classNameHolder;
                    Object[] classNameOut = classNameHolder = new Object[1];
                    // reverse is true here, so the rotated name is also reversed.
                    unscrambleString(true, delta, rotation, count,
                            "",
                            classNameHolder);
                    Class<?> target = Class.forName(((String) classNameOut[0]).intern());
                    byte[] bytes = lookupNameBytes;
                    byte methodLen = bytes[5];
                    byte methodBase = (byte) bytes[114];
                    Object[] methodNameOut = new Object[1];
                    decodeLookupName((byte) methodLen, methodBase, (short) methodLen, methodNameOut);
                    state = (Object[]) target.getMethod((String) methodNameOut[0], int.class).invoke(null, args);
                } catch (Throwable error) {
                    Throwable cause = error.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw error;
                }
                now = ((long[]) state[0])[0];
            }
            // Expiry set 5029 past now.
            long nextExpiry = now + 5029L;
            ((long[]) state[0])[0] = nextExpiry;
            Object storedField = ReflectionCache.lookup(86474412);
            if (storedField == null) {
                int offset = TextUtils.lastIndexOf("", '0', 0) + 962;
                long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                int span = 20 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1);
                char seed = (char) (ViewConfiguration.getEdgeSlop() >> 16);
                byte keyByte = (byte) 0;
                byte indexByte = (byte) keyByte;
                Object[] nameOut = new Object[1];
                decodeFieldName(keyByte, indexByte, (byte) indexByte, nameOut);
                storedField = ReflectionCache.resolve(offset, span, seed, 872400752, false, (String) nameOut[0], null);
            }
            ((Field) storedField).set(null, state);
            // Returned directly from the wrapped report after the record is stored.
            return session.getDisconnectState();
        } catch (Throwable thrown) {
            throw dontCollide(thrown);
        }
    }

    /**
     * Refreshes the state record with this wrapper's identity hash and returns the wrapped
     * report's opening request.
     */
    public OpeningTriggerAction getOpeningRequest() {
        try {
            int unused = 2 % 2;
            int step = OrigoBleSessionReport.flowLeft + 23;
            OrigoBleSessionReport.flowRight = step % 128;
            long now;
            Object[] state;
            resolved: {
                expired: {
                    Object[] previous;
                    if (step % 2 == 0) {
                        Object stateField = ReflectionCache.lookup(86474412);
                        if (stateField == null) {
                            int offset = 961 - (ViewConfiguration.getKeyRepeatDelay() >> 16);
                            int span = TextUtils.getCapsMode("", 0, 0) + 19;
                            char seed = (char) View.resolveSize(0, 0);
                            byte keyByte = (byte) 0;
                            byte indexByte = (byte) keyByte;
                            Object[] nameOut = new Object[1];
                            decodeFieldName(keyByte, indexByte, (byte) indexByte, nameOut);
                            stateField = ReflectionCache.resolve(offset, span, seed, 872400752, false, (String) nameOut[0], null);
                        }
                        previous = (Object[]) ((Field) stateField).get(null);
                        int trap = 87 / 0;
                        if (previous == null) {
                            break expired;
                        }
                    } else {
                        // Odd step: loads the field and jumps to the fetch path when no record
                        // exists.
                        Object stateField = ReflectionCache.lookup(86474412);
                        if (stateField == null) {
                            int offset = 961 - Color.blue(0);
                            int span = View.MeasureSpec.getMode(0) + 19;
                            char seed = (char) (TextUtils.indexOf("", '0', 0, 0) + 1);
                            byte keyByte = (byte) 0;
                            byte indexByte = (byte) keyByte;
                            Object[] nameOut = new Object[1];
                            decodeFieldName(keyByte, indexByte, (byte) indexByte, nameOut);
                            stateField = ReflectionCache.resolve(offset, span, seed, 872400752, false, (String) nameOut[0], null);
                        }
                        previous = (Object[]) ((Field) stateField).get(null);
                        if (previous == null) {
                            break expired;
                        }
                    }
                    // Shared expiry check for both branches; a stamp not ahead of now falls
                    // through to the fetch path.
                    long expiry = ((long[]) previous[0])[0];
                    now = ((Long) ((Method) MethodTable.methods[0]).invoke(null)).longValue();
                    if (expiry > now) {
                        state = new Object[2];
                        long[] stamp = (long[]) (state[0] = new long[1]);
                        state[1] = new int[1];
                        long previousStamp = ((long[]) previous[0])[0];
                        ((long[]) stamp)[0] = previousStamp;
                        int identityHashCode = System.identityHashCode(this);
                        // Computed once and used in two weighted terms of the mix below.
                        int masked = ~(identityHashCode | 0x5d9f53c);
                        int mixed = -1665792323 + (~(0xfa260ac3 | identityHashCode) | 0x1588410
                                | ~(0xa6a77b2e | identityHashCode)) * -880
                                + (~(0xfa260ac3 | ~identityHashCode) | 0x595884d1 | masked) * -880 + masked * 880 + 1572942074;
                        int shifted = mixed << 13 ^ mixed;
                        int folded = shifted ^ shifted >>> 17;
                        ((int[]) state[1])[0] = folded ^ folded << 5;
                        break resolved;
                    }
                }
                int retryStep = OrigoBleSessionReport.flowRight + 19;
                OrigoBleSessionReport.flowLeft = retryStep % 128;
                int retryParity = retryStep % 2;
                try {
                    Object[] args = {1572942074};
                    // Same class and method name arguments as the constructor, so the same target
                    // is reached.
                    byte classLen = (byte) (lookupNameSeed & 0x71);
                    byte[] bytes = lookupNameBytes;
                    byte classBase = (byte) bytes[109];
                    Object[] classNameOut = new Object[1];
                    decodeLookupName(classLen, classBase, (short) (classBase | 0x8d), classNameOut);
                    Class<?> target = Class.forName((String) classNameOut[0]);
                    byte methodLen = (byte) bytes[5];
                    byte methodBase = (byte) methodLen;
                    Object[] methodNameOut = new Object[1];
                    decodeLookupName(methodLen, methodBase, (short) (methodBase | 0x6e), methodNameOut);
                    state = (Object[]) target.getMethod((String) methodNameOut[0], int.class).invoke(null, args);
                } catch (Throwable error) {
                    Throwable cause = error.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw error;
                }
                now = ((long[]) state[0])[0];
                // Counter update made only after a successful fetch.
                int doneStep = OrigoBleSessionReport.flowRight + 43;
                OrigoBleSessionReport.flowLeft = doneStep % 128;
                int doneParity = doneStep % 2;
            }
            // Expiry set 4964 past now.
            long nextExpiry = now + 4964L;
            ((long[]) state[0])[0] = nextExpiry;
            Object storedField = ReflectionCache.lookup(86474412);
            if (storedField == null) {
                float minVolume = AudioTrack.getMinVolume();
                int offset = 961 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
                float length = PointF.length(0.0F, 0.0F);
                int span = 19 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1);
                char seed = (char) KeyEvent.normalizeMetaState(0);
                byte keyByte = (byte) 0;
                byte indexByte = (byte) keyByte;
                Object[] nameOut = new Object[1];
                decodeFieldName(keyByte, indexByte, (byte) indexByte, nameOut);
                storedField = ReflectionCache.resolve(offset, span, seed, 872400752, false, (String) nameOut[0], null);
            }
            ((Field) storedField).set(null, state);
            // Returned directly after the record is stored.
            return session.getOpeningRequest();
        } catch (Throwable thrown) {
            throw dontCollide(thrown);
        }
    }

    /**
     * Refreshes the state record like every other method, then returns the wrapped report's text,
     * so printing this wrapper shows the wrapped report's description.
     */
    @Override
    public String toString() {
        try {
            int unused = 2 % 2;
            int step = OrigoBleSessionReport.flowLeft + 45;
            OrigoBleSessionReport.flowRight = step % 128;
            int stepParity = step % 2;
            Object stateField = ReflectionCache.lookup(86474412);
            if (stateField == null) {
                int offset = 961 - (android.os.Process.getThreadPriority(0) + 20 >> 6);
                int span = TextUtils.getOffsetAfter("", 0) + 19;
                char seed = (char) ExpandableListView.getPackedPositionType(0L);
                byte keyByte = (byte) 0;
                byte indexByte = (byte) keyByte;
                Object[] nameOut = new Object[1];
                decodeFieldName(keyByte, indexByte, (byte) indexByte, nameOut);
                stateField = ReflectionCache.resolve(offset, span, seed, 872400752, false, (String) nameOut[0], null);
            }
            Object[] previous = (Object[]) ((Field) stateField).get(null);
            long now;
            Object[] state;
            resolved: {
                expired: {
                    if (previous != null) {
                        int checkStep = OrigoBleSessionReport.flowLeft + 35;
                        OrigoBleSessionReport.flowRight = checkStep % 128;
                        if (checkStep % 2 == 0) {
                            long expiry = ((long[]) previous[1])[0];
                            now = ((Long) ((Method) MethodTable.methods[1]).invoke(null)).longValue();
                            if (expiry <= now) {
                                break expired;
                            }
                        } else {
                            // Odd check step: compares slot 0 with the first clock method; expired
                            // or equal stamps leave by break expired to fetch.
                            long expiry = ((long[]) previous[0])[0];
                            now = ((Long) ((Method) MethodTable.methods[0]).invoke(null)).longValue();
                            if (expiry <= now) {
                                break expired;
                            }
                        }
                        state = new Object[2];
                        long[] stamp = (long[]) (state[0] = new long[1]);
                        state[1] = new int[1];
                        long previousStamp = ((long[]) previous[0])[0];
                        ((long[]) stamp)[0] = previousStamp;
                        int identityHashCode = System.identityHashCode(this);
                        int mixed = -1038746161 + (~(0xbbe78e0f | identityHashCode) | 0xa0e58602) * -502
                                + ~(~identityHashCode | 0xbbff8e1f) * -502
                                + (~(identityHashCode | 0xe4e5f7e2) | 0xbbe78e0f) * 502 + 2102863596;
                        int shifted = mixed << 13 ^ mixed;
                        int folded = shifted ^ shifted >>> 17;
                        ((int[]) state[1])[0] = folded ^ folded << 5;
                        break resolved;
                    }
                }
                try {
                    Object[] args = {2102863596};
                    byte[] bytes = lookupNameBytes;
                    // Same class and method name arguments as logEvent.
                    byte classLen = (byte) -bytes[28];
                    byte classBase = (byte) bytes[109];
                    Object[] classNameOut = new Object[1];
                    decodeLookupName(classLen, classBase, (short) (classBase | 0x6c), classNameOut);
                    Class<?> target = Class.forName((String) classNameOut[0]);
                    byte methodLen = (byte) bytes[5];
                    byte methodBase = (byte) bytes[8];
                    Object[] methodNameOut = new Object[1];
                    decodeLookupName(methodLen, methodBase, (short) 84, methodNameOut);
                    state = (Object[]) target.getMethod((String) methodNameOut[0], int.class).invoke(null, args);
                } catch (Throwable error) {
                    Throwable cause = error.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw error;
                }
                now = ((long[]) state[0])[0];
            }
            // Expiry set 4873 past now.
            long nextExpiry = now + 4873L;
            ((long[]) state[0])[0] = nextExpiry;
            Object storedField = ReflectionCache.lookup(86474412);
            if (storedField == null) {
                int offset = TextUtils.lastIndexOf("", '0', 0) + 962;
                int span = 19 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
                char seed = (char) (ViewConfiguration.getMinimumFlingVelocity() >> 16);
                byte keyByte = (byte) 0;
                byte indexByte = (byte) keyByte;
                Object[] nameOut = new Object[1];
                decodeFieldName(keyByte, indexByte, (byte) indexByte, nameOut);
                storedField = ReflectionCache.resolve(offset, span, seed, 872400752, false, (String) nameOut[0], null);
            }
            ((Field) storedField).set(null, state);
            return session.toString();
        } catch (Throwable thrown) {
            throw dontCollide(thrown);
        }
    }

    /**
     * Refreshes the state record with this wrapper's identity hash and returns the wrapped
     * report's report string.
     */
    public String getReport() {
        try {
            int unused = 2 % 2;
            Object stateField = ReflectionCache.lookup(86474412);
            if (stateField == null) {
                long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                // getPackedPositionForChild(0, 0) is negative, its sign -1, so the offset is 961
                // as in the other field lookups.
                int offset = 960 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1);
                int span = View.MeasureSpec.getMode(0) + 19;
                long secondPackedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
                char seed = (char) ((secondPackedPosition < 0L ? -1 : secondPackedPosition == 0L ? 0 : 1) + 1);
                byte keyByte = (byte) 0;
                byte indexByte = (byte) keyByte;
                Object[] nameOut = new Object[1];
                decodeFieldName(keyByte, indexByte, (byte) indexByte, nameOut);
                stateField = ReflectionCache.resolve(offset, span, seed, 872400752, false, (String) nameOut[0], null);
            }
            Object[] previous = (Object[]) ((Field) stateField).get(null);
            long now;
            Object[] state;
            resolved: {
                if (previous != null) {
                    // Counter update only when a previous record exists.
                    int checkStep = OrigoBleSessionReport.flowRight + 51;
                    OrigoBleSessionReport.flowLeft = checkStep % 128;
                    int checkParity = checkStep % 2;
                    long expiry = ((long[]) previous[0])[0];
                    now = ((Long) ((Method) MethodTable.methods[0]).invoke(null)).longValue();
                    if (expiry > now) {
                        state = new Object[2];
                        long[] stamp = (long[]) (state[0] = new long[1]);
                        state[1] = new int[1];
                        long previousStamp = ((long[]) previous[0])[0];
                        ((long[]) stamp)[0] = previousStamp;
                        int identityHashCode = System.identityHashCode(this);
                        int inverted = ~identityHashCode;
                        int mixed = -1758378267 + (~(0xe6319bb2 | inverted) | 0x1440440 | ~(0xba9bea3f | inverted)) * -1136
                                + (~(0xe6319bb2 | identityHashCode) | ~(0xba9bea3f | identityHashCode)
                                | ~(0x5dee75cd | inverted)) * -568
                                + (~(identityHashCode | 0xfebbfbbf) | (~(inverted | 0x456415c0) | ~(0x19ce644d | inverted))) * 568
                                + 2019281569;
                        int shifted = mixed << 13 ^ mixed;
                        int folded = shifted ^ shifted >>> 17;
                        ((int[]) state[1])[0] = folded ^ folded << 5;
                        break resolved;
                    }
                }
                int retryStep = OrigoBleSessionReport.flowLeft + 77;
                OrigoBleSessionReport.flowRight = retryStep % 128;
                int retryParity = retryStep % 2;
                try {
                    Object[] args = {2019281569};
                    byte[] bytes = lookupNameBytes;
                    // Same class and method name arguments as onConnect.
                    byte classLen = (byte) (bytes[134] - 1);
                    byte classBase = (byte) bytes[109];
                    Object[] classNameOut = new Object[1];
                    decodeLookupName(classLen, classBase, (short) 84, classNameOut);
                    Class<?> target = Class.forName((String) classNameOut[0]);
                    byte methodLen = (byte) bytes[5];
                    byte methodBase = (byte) methodLen;
                    Object[] methodNameOut = new Object[1];
                    decodeLookupName(methodLen, methodBase, (short) (methodBase | 0x6e), methodNameOut);
                    state = (Object[]) target.getMethod((String) methodNameOut[0], int.class).invoke(null, args);
                } catch (Throwable error) {
                    Throwable cause = error.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw error;
                }
                now = ((long[]) state[0])[0];
            }
            // Expiry set 5048, the largest of the per-method constants.
            long nextExpiry = now + 5048L;
            ((long[]) state[0])[0] = nextExpiry;
            Object storedField = ReflectionCache.lookup(86474412);
            if (storedField == null) {
                int offset = 961 - KeyEvent.getDeadChar(0, 0);
                float complexToFloat = TypedValue.complexToFloat(0);
                int span = 19 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1);
                char seed = (char) KeyEvent.normalizeMetaState(0);
                byte keyByte = (byte) 0;
                byte indexByte = (byte) keyByte;
                Object[] nameOut = new Object[1];
                decodeFieldName(keyByte, indexByte, (byte) indexByte, nameOut);
                storedField = ReflectionCache.resolve(offset, span, seed, 872400752, false, (String) nameOut[0], null);
            }
            ((Field) storedField).set(null, state);
            // Returned directly after the record is stored.
            return session.getReport();
        } catch (Throwable thrown) {
            throw dontCollide(thrown);
        }
    }

    // Builds a method name from the running sums of methodNameBytes.
    private static String decodeMethodName(byte offsetKey, byte baseKey, int sizeKey) {
        // Returns the name directly: 1 - 2*sizeKey bytes, so sizeKey must be 0 or below; -3 gives
        // 7 bytes with last index 6.
        byte[] bytes = methodNameBytes;
        // Start value is 115 minus 4*baseKey; each later byte adds the table entry at the next
        // position.
        int value = 115 - baseKey * 4;
        // Reading starts at 4 - 2*offsetKey; with steps 2 and -1 there, a start of 115 yields
        // bytes 115, 117, 116.
        int position = 4 - offsetKey * 2;
        int doubled = sizeKey * 2;
        byte[] result = new byte[1 - doubled];
        int last = 0 - doubled;
        int index;
        // With a null table the start value gets the start position added; since the table is read
        // only after the first byte, a one-byte name needs no table.
        if (bytes == null) {
            index = 0;
            value = position++ + value;
        } else {
            index = 0;
        }
        while (true) {
            result[index] = (byte) value;
            if (index == last) {
                // new String(bytes, 0) sets each char's high byte to 0, so each byte maps to a
                // char in 0..255.
                return new String(result, 0);
            }
            byte step = bytes[position];
            index++;
            position++;
            value += step;
        }
    }

    // Builds a field name from the running sums of fieldNameBytes.
    private static void decodeFieldName(short sizeKey, int baseKey, short offsetKey, Object[] out) {
        // Same running-sum scheme as decodeMethodName, but with 1 - 4*sizeKey bytes, start value
        // 97 - 3*baseKey and start position 4 + 2*offsetKey.
        int position = offsetKey * 2 + 4;
        int quadrupled = sizeKey * 4;
        byte[] bytes = fieldNameBytes;
        int value = 97 - baseKey * 3;
        byte[] result = new byte[1 - quadrupled];
        int last = 0 - quadrupled;
        int index;
        // A null table only moves the start value and position; the table is first read after the
        // first byte is written.
        if (bytes == null) {
            int previousPosition = position;
            position++;
            value += previousPosition;
            index = 0;
        } else {
            index = 0;
        }
        while (true) {
            result[index] = (byte) value;
            if (index == last) {
                // Written to out[0] rather than returned, matching how the callers pass a one-slot
                // array.
                out[0] = new String(result, 0);
                return;
            }
            byte step = bytes[position];
            index++;
            position++;
            value = step + value;
        }
    }

    // Builds a class or method name from the running sums of lookupNameBytes.
    private static void decodeLookupName(byte lastIndex, short baseKey, int offsetKey, Object[] out) {
        // Builds lastIndex + 1 bytes from start value baseKey + 97; the position is incremented
        // before each byte, so the first step is read from 147 - offsetKey.
        int position = 146 - offsetKey;
        int value = baseKey + 97;
        byte[] bytes = lookupNameBytes;
        byte[] result = new byte[lastIndex + 1];
        int index;
        // A null table shifts the start value by position - 2; it is read only after the first
        // byte.
        if (bytes == null) {
            value = position + value - 2;
            index = 0;
        } else {
            index = 0;
        }
        while (true) {
            position++;
            result[index] = (byte) value;
            int next = index + 1;
            // The test runs after the write, so lastIndex 0 yields a single byte.
            if (index == lastIndex) {
                out[0] = new String(result, 0);
                return;
            }
            // Each step adds the table byte minus 2: a value of 100 and a table byte of 5 give
            // 103.
            value = value + bytes[position] - 2;
            index = next;
        }
    }

    /**
     * Called from the static initializer; sets the table decodeFieldName reads.
     */
    static void initFieldNameData() {
        fieldNameBytes = new byte[]{};
        fieldNameSeed = 93;
    }

    /**
     * Sets the table and seed used on the record-fetch paths; the seed masked with 0x71 gives
     * length 33.
     */
    static void initLookupNameData() {
        lookupNameBytes = new byte[]{};
        lookupNameSeed = 175;
    }

    /**
     * Sets the step table decodeMethodName reads when the string decoder names its reflected
     * helpers.
     */
    static void initMethodNameData() {
        methodNameBytes = new byte[]{};
        methodNameSeed = 30;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException dontCollide(Throwable thrown) throws T {
        // T is inferred as an unchecked type at each call site and the cast is erased, so checked
        // throwables pass through unchanged; callers write throw dontCollide(x) so the compiler
        // sees the path end.
        throw (T) thrown;
    }
}
