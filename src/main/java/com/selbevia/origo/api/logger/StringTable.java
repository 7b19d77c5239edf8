/*
 * A SparseArray<String> that fills keys 0 to 4 in its constructor, after first refreshing the
 * frame field looked up under the same id that ResourceStrings.getStrings uses, here advancing its
 * time by 5011. Keys 0 to 3 each come from one decodeChars call with its own base; key 4 is two
 * decoded strings joined and cut at an index derived from the frame's int slot. decodeChars maps
 * charTable through a reflected per-character method, takes a shift from a reflected method
 * applied to charKey, then reads its input back to front. The dataA, dataC and dataD helpers build
 * the names handed to ReflectionCache and reflection.
 */
package com.selbevia.origo.api.logger;

import com.guard.runtime.StreamCipherState;
import com.guard.runtime.reflect.MethodTable;
import com.guard.runtime.reflect.ReflectionCache;
import android.graphics.Color;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;


import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class StringTable extends SparseArray<String> {
    private static byte[] dataA = null;
    private static int offsetA = 0;
    private static byte[] dataC = null;
    private static byte[] dataD = null;
    private static int offsetD = 0;
    private static int offsetC = 0;
    private static int rotation;
    private static int rotationSeed;
    /**
     * Source table for decodeChars; each call maps a local copy of it, so decoding never changes
     * this array.
     */
    private static char[] charTable;
    private static int charKey;
    /**
     * Both flags are set true in the static block and not changed anywhere in this class, so
     * decodeChars takes its byte-input branch; the char and int branches run only if useByteInput
     * is cleared.
     */
    private static boolean useCharInput;
    private static boolean useByteInput;

    static {
        // Runs before any constructor call, so the byte tables, charTable and charKey are ready
        // when the constructor decodes names and entries.
        initDataC();
        rotation = 0;
        rotationSeed = 1;
        initDataD();
        initDataA();
        charTable = new char[]{};
        charKey = 334568263;
        useCharInput = true;
        useByteInput = true;
    }

    StringTable() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // Initial capacity 5 matches the five entries the constructor appends.
        super(5);
        try {
            // Same refresh as ResourceStrings.getStrings but without the parity choice: a previous
            // frame is kept, as a copy with a fresh slot 1 value, only when its stored time is
            // ahead of the time from MethodTable.methods[0].
            Object cached = ReflectionCache.lookup(86474412);
            if (cached == null) {
                int member = (KeyEvent.getMaxKeyCode() >> 16) + 961;
                int nameLength = 19 - TextUtils.getOffsetAfter("", 0);
                float pointLength = PointF.length(0.0F, 0.0F);
                char key = (char) (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1);
                byte count = (byte) -1;
                byte offset = (byte) (count + 1);
                Object[] name = new Object[1];
                decodeFromDataA(count, offset, (byte) offset, name);
                cached = ReflectionCache.resolve(member, nameLength, key, 872400752, false, (String) name[0], null);
            }
            Object[] previousFrame = (Object[]) ((Field) cached).get(null);
            long timestamp;
            Object[] frame;
            resolved: {
                if (previousFrame != null) {
                    long stored = ((long[]) previousFrame[0])[0];
                    timestamp = ((Long) ((Method) MethodTable.methods[0]).invoke(null)).longValue();
                    if (stored > timestamp) {
                        frame = new Object[2];
                        long[] times = (long[]) (frame[0] = new long[1]);
                        frame[1] = new int[1];
                        long storedTime = ((long[]) previousFrame[0])[0];
                        ((long[]) times)[0] = storedTime;
                        int now = (int) System.currentTimeMillis();
                        int inverted = ~now;
                        // Same scheme as getStrings with other constants: truncated current
                        // milliseconds are scrambled, then xorshifted by 13, 17 and 5.
                        int mixed = 1089868958 + (now | 0x26e49c8) * -859 + (~(0xffbbffbf | now) | ~(0x26e49c8 | inverted)) * 859
                                + (~(0xa33bcfba | inverted) | 0x5c803005) * 859 + 586189293;
                        int shifted = mixed ^ mixed << 13;
                        int folded = shifted ^ shifted >>> 17;
                        ((int[]) frame[1])[0] = folded ^ folded << 5;
                        break resolved;
                    }
                }
                try {
                    // On the factory path the class name comes from decodeChars and is interned,
                    // and the method name from decodeFromDataD; the static int method's Object[]
                    // result becomes the frame.
                    Object[] args = {586189293};
                    int classBase = View.MeasureSpec.getSize(0) + 127;
                    Object[] className = new Object[1];
                    decodeChars(classBase, null, null,
                            "",
                            className);
                    Class<?> frameClass = Class.forName(((String) className[0]).intern());
                    byte count = (byte) 0;
                    byte offset = (byte) count;
                    Object[] methodName = new Object[1];
                    decodeFromDataD(count, offset, (byte) offset, methodName);
                    frame = (Object[]) frameClass.getMethod((String) methodName[0], int.class).invoke(null, args);
                } catch (Throwable failure) {
                    Throwable cause = failure.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw failure;
                }
                timestamp = ((long[]) frame[0])[0];
            }
            // Adds 5011 to the MethodTable time on the kept path, or to the factory frame's own
            // time otherwise. Writing the frame back below lets the next refresh, here or in
            // getStrings, compare against it.
            long updated = timestamp + 5011L;
            ((long[]) frame[0])[0] = updated;
            Object cachedField = ReflectionCache.lookup(86474412);
            if (cachedField == null) {
                float minVolume = AudioTrack.getMinVolume();
                int member = (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 961;
                int nameLength = 19 - TextUtils.indexOf("", "");
                char key = (char) (ViewConfiguration.getScrollBarFadeDuration() >> 16);
                byte count = (byte) -1;
                byte offset = (byte) (count + 1);
                Object[] name = new Object[1];
                decodeFromDataA(count, offset, (byte) offset, name);
                cachedField = ReflectionCache.resolve(member, nameLength, key, 872400752, false, (String) name[0], null);
            }
            ((Field) cachedField).set(null, frame);

            // Each base is 127 or 128 shifted by a term taken from a platform call (a sign or a
            // high-bits shift); decodeChars uses it as an offset into the mapped table.
            int firstBase = 127 - (ViewConfiguration.getTapTimeout() >> 16);
            Object[] first = new Object[1];
            decodeChars(firstBase, null, null, "", first);
            // Keys are appended in ascending order 0 to 4; SparseArray.append is cheapest when
            // each new key is larger than all existing ones.
            append(0, ((String) first[0]).intern());
            float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
            int secondBase = (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 127;
            Object[] second = new Object[1];
            decodeChars(secondBase, null, null, "", second);
            append(1, ((String) second[0]).intern());
            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
            int thirdBase = 128 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1);
            Object[] third = new Object[1];
            decodeChars(thirdBase, null, null, "", third);
            append(2, ((String) third[0]).intern());
            int fourthBase = KeyEvent.normalizeMetaState(0) + 127;
            Object[] fourth = new Object[1];
            decodeChars(fourthBase, null, null, "", fourth);
            append(3, ((String) fourth[0]).intern());
            int prefixBase = 127 - ExpandableListView.getPackedPositionGroup(0L);
            Object[] prefix = new Object[1];
            decodeChars(prefixBase, null, null, "", prefix);
            // Head and suffix are decoded separately, interned and joined; key 4 stores only a
            // tail of the joined string.
            String head = ((String) prefix[0]).intern();
            int suffixBase = ExpandableListView.getPackedPositionGroup(0L) + 127;
            Object[] suffix = new Object[1];
            decodeChars(suffixBase, null, null, "", suffix);
            String joined = head.concat(((String) suffix[0]).intern());
            // seed is the frame's slot 1 value, so key 4's cut point depends on the frame in
            // effect after the refresh above.
            int seed = ((int[]) frame[1])[0];
            int square = seed * seed;
            int scaled = -(1095975444 * seed);
            // (a & b) + (a | b) and (a ^ b) + ((a & b) << 1) each equal a + b, so sum is seed² -
            // 1095975444·seed and mixed below is seed² - 1404358824·seed - 1047241840, all modulo
            // 2^32.
            int sum = (square & scaled) + (square | scaled);
            int offsetTerm = -(seed * 308383380);
            int mixed = (sum ^ offsetTerm) + ((offsetTerm & sum) << 1) - 1047241840;
            int high = mixed >> 19;
            // ~0x3ffe equals 0xffffc001, so the numerator is high - 16383, and Java's integer
            // division truncates toward zero. middlePart follows the same pattern with 0x3ffff and
            // 131072.
            int highPart = ((high ^ 0xffffc001) + ((high & ~0x3ffe) << 1)) / 8192;
            // (x & 1) + (x | 1) is x + 1, so highBits is highPart + 1.
            int highBits = (highPart & 1) + (highPart | 1);
            int middle = mixed >> 15;
            int middlePart = ((middle ^ 0xfffc0001) + ((middle & ~0x3fffe) << 1)) / 131072;
            // By the same identities, combined is -((middlePart + 1) ^ (mixed + highBits)).
            int combined = -((middlePart ^ 1) + ((middlePart & 1) << 1) ^ ((mixed | highBits) << 1) - (highBits ^ mixed));
            // ((x | 2) << 1) - (x ^ 2) equals x + 2, so adjusted is combined + 2.
            int adjusted = ((combined | 2) << 1) - (combined ^ 2);
            int top = adjusted >> 22;
            // (x & ~0x7fe) + (x | 0xfffff801) is x - 2047, then divided by 1024 with truncation.
            int topPart = ((top & ~0x7fe) + (top | 0xfffff801)) / 1024;
            // The divisor is (-(topPart + 2) & adjusted) * 559 and the start index is 10062
            // divided by it. A zero divisor throws ArithmeticException and an index outside 0 to
            // joined.length() throws StringIndexOutOfBoundsException; either leaves the
            // constructor through rethrow.
            append(4, joined.substring(10062 / ((-(((topPart | 1) << 1) - (topPart ^ 1) - -1) & adjusted) * 559)));
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    // Maps the input through charTable in reverse order, shifted by base and a looked-up key.
    private static void decodeChars(int base, String charInput, int[] intInput, String byteInput, Object[] out) {
        // base is an index offset and charInput, intInput and byteInput are alternative inputs;
        // which input is read is decided by useByteInput and useCharInput, not by which argument
        // is non-null, so the selected input must be present.
        try {
            int ignored = 2 % 2;
            // A null byteInput or charInput stays null rather than being converted.
            byte[] bytes = (byte[]) (byteInput != null ? byteInput.getBytes("") : byteInput);
            Object chars;
            if (charInput != null) {
                int step = rotationSeed + 77;
                rotation = step % 128;
                int unusedParity = step % 2;
                chars = charInput.toCharArray();
            } else {
                chars = charInput;
            }
            char[] inputChars = (char[]) chars;
            // state holds the loop index and length, kept there so the reflected step method can
            // read and move them.
            StreamCipherState state = new StreamCipherState();
            char[] table = StringTable.charTable;
            Throwable failure;
            failed: {
                // Each charTable entry is passed as an int to a reflected static method returning
                // a Character, and the results fill mapped; both parity branches look that method
                // up under the same id.
                if (table != null) {
                    int length = table.length;
                    char[] mapped = new char[length];
                    int position = 0;
                    while (position < length) {
                        int step = rotationSeed + 91;
                        rotation = step % 128;
                        if (step % 2 != 0) {
                            char original = table[position];
                            char charValue;
                            try {
                                Object[] args = {(int) original};
                                Object method = ReflectionCache.lookup(1407859033);
                                if (method == null) {
                                    long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                                    int member = 209 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1);
                                    float maxVolume = AudioTrack.getMaxVolume();
                                    int nameLength = (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 18;
                                    float maxVolumeAgain = AudioTrack.getMaxVolume();
                                    char key = (char) ((maxVolumeAgain > 0.0F ? 1 : maxVolumeAgain == 0.0F ? 0 : -1) - 1);
                                    byte count = (byte) 0;
                                    byte offset = (byte) count;
                                    method = ReflectionCache.resolve(member, nameLength, key, 1697808517, false, decodeFromDataC(count, offset, (byte) offset),
                                            new Class[]{int.class});
                                }
                                charValue = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable lookupFailure) {
                                failure = lookupFailure;
                                break failed;
                            }
                            mapped[position] = charValue;
                            continue;
                        }
                        char original = table[position];
                        char charValue;
                        try {
                            Object[] args = {(int) original};
                            Object method = ReflectionCache.lookup(1407859033);
                            if (method == null) {
                                int member = 208 - TextUtils.getOffsetBefore("", 0);
                                int nameLength = (ViewConfiguration.getEdgeSlop() >> 16) + 19;
                                char key = (char) View.MeasureSpec.makeMeasureSpec(0, 0);
                                byte count = (byte) 0;
                                byte offset = (byte) count;
                                method = ReflectionCache.resolve(member, nameLength, key, 1697808517, false, decodeFromDataC(count, offset, (byte) offset),
                                        new Class[]{int.class});
                            }
                            charValue = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable lookupFailure) {
                            failure = lookupFailure;
                            break failed;
                        }
                        mapped[position] = charValue;
                        position++;
                    }
                    // Only the local reference moves to the mapped copy; charTable keeps its
                    // contents for the next call.
                    table = mapped;
                }
                // shift comes from a reflected static int method applied to charKey and is
                // subtracted from every output character.
                int seedKey = charKey;
                int shift;
                try {
                    Object[] args = {seedKey};
                    Object method = ReflectionCache.lookup(234821115);
                    if (method == null) {
                        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                        int member = (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 1163;
                        float complexToFloat = TypedValue.complexToFloat(0);
                        int nameLength = 20 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1);
                        char key = (char) (View.MeasureSpec.getSize(0) + 53157);
                        byte count = (byte) 0;
                        byte offset = (byte) count;
                        method = ReflectionCache.resolve(member, nameLength, key, 992455719, false, decodeFromDataC(count, offset, (byte) (offset + 3)),
                                new Class[]{int.class});
                    }
                    shift = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable lookupFailure) {
                    failure = lookupFailure;
                    break failed;
                }
                // Byte branch: output length equals the byte count, and the parity of rotationSeed
                // + 85 sets the starting index.
                if (StringTable.useByteInput) {
                    int step = rotationSeed + 85;
                    rotation = step % 128;
                    char[] decoded;
                    if (step % 2 != 0) {
                        state.length = bytes.length;
                        decoded = new char[state.length];
                        state.index = 1;
                    } else {
                        state.length = bytes.length;
                        decoded = new char[state.length];
                        state.index = 0;
                    }
                    while (state.index < state.length) {
                        int loopStep = rotationSeed + 17;
                        rotation = loopStep % 128;
                        int unusedParity = loopStep % 2;
                        // Input is read back to front: output position i uses input byte length -
                        // 1 - i, plus base, as the index into the mapped table; an index below
                        // zero or past the table's end throws ArrayIndexOutOfBoundsException.
                        decoded[state.index] = (char) (table[bytes[state.length - 1 - state.index] + base] - shift);
                        try {
                            Object[] args = new Object[2];
                            args[1] = state;
                            args[0] = state;
                            // The loop has no increment of its own; it ends only if this reflected
                            // method, given state in both argument slots, advances state.index.
                            Object method = ReflectionCache.lookup(-506134966);
                            if (method == null) {
                                long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                                int member = (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1)
                                        + 188;
                                int nameLength = TextUtils.indexOf("", "", 0) + 19;
                                char key = (char) Color.red(0);
                                byte count = (byte) 0;
                                byte offset = (byte) count;
                                method = ReflectionCache.resolve(member, nameLength, key, -687061098, false, decodeFromDataC(count, offset, (byte) (offset + 1)),
                                        new Class[]{Object.class, Object.class});
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable lookupFailure) {
                            failure = lookupFailure;
                            break failed;
                        }
                    }
                    out[0] = new String(decoded);
                    return;
                }
                // Char branch: same reversed reading, but base is subtracted from each input char
                // instead of added, and the index again advances through the reflected method.
                if (useCharInput) {
                    state.length = inputChars.length;
                    char[] decoded = new char[state.length];
                    state.index = 0;
                    while (state.index < state.length) {
                        int step = rotationSeed + 57;
                        rotation = step % 128;
                        int unusedParity = step % 2;
                        decoded[state.index] = (char) (table[inputChars[state.length - 1 - state.index] - base] - shift);
                        try {
                            Object[] args = new Object[2];
                            args[1] = state;
                            args[0] = state;
                            Object method = ReflectionCache.lookup(-506134966);
                            if (method == null) {
                                long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                                int member = (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 190;
                                int nameLength = 19 - Gravity.getAbsoluteGravity(0, 0);
                                float maxVolume = AudioTrack.getMaxVolume();
                                char key = (char) ((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) - 1);
                                byte count = (byte) 0;
                                byte offset = (byte) count;
                                method = ReflectionCache.resolve(member, nameLength, key, -687061098, false, decodeFromDataC(count, offset, (byte) (offset + 1)),
                                        new Class[]{Object.class, Object.class});
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable lookupFailure) {
                            failure = lookupFailure;
                            break failed;
                        }
                    }
                    String result = new String(decoded);
                    int step = rotation + 103;
                    rotationSeed = step % 128;
                    int unusedParity = step % 2;
                    out[0] = result;
                    return;
                }
                // Int branch, reached only when both flags are false; it advances the index itself
                // instead of calling the reflected method.
                state.length = intInput.length;
                char[] decoded = new char[state.length];
                state.index = 0;
                while (state.index < state.length) {
                    decoded[state.index] = (char) (table[intInput[state.length - 1 - state.index] - base] - shift);
                    state.index++;
                }
                out[0] = new String(decoded);
                return;
            }
            // Any resolution or invocation failure above breaks out to here; an
            // InvocationTargetException's cause is thrown in place of the wrapper.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    // Builds a string from dataC starting at the given offset.
    private static String decodeFromDataC(short count, byte offset, int base) {
        // Produces 1 - count * 3 bytes, so count must be zero or negative: the first byte is 68 -
        // base and each later one adds the next dataC byte, read from 4 - offset * 3 onward.
        int position = 4 - offset * 3;
        int length = 1 - count * 3;
        byte[] data = dataC;
        int value = 68 - base;
        byte[] decoded = new byte[length];
        int index;
        if (data == null) {
            value += length;
            position++;
            index = 0;
        } else {
            index = 0;
        }
        while (true) {
            int next = index + 1;
            decoded[index] = (byte) value;
            if (next == length) {
                return new String(decoded, 0);
            }
            value += data[position];
            position++;
            index = next;
        }
    }

    // Builds a string from dataA starting at the given offset.
    private static void decodeFromDataA(int offset, short count, int base, Object[] out) {
        // Produces 1 - count * 4 bytes starting from base * 4 + 97, each later byte subtracting
        // the next dataA byte; position is incremented before every read, so the first byte read
        // is at offset + 5, not offset + 4.
        int length = 1 - count * 4;
        int position = offset + 4;
        byte[] data = dataA;
        int value = base * 4 + 97;
        byte[] decoded = new byte[length];
        int index;
        if (data == null) {
            index = 0;
            value = position + -length;
        } else {
            index = 0;
        }
        while (true) {
            position++;
            int next = index + 1;
            decoded[index] = (byte) value;
            if (next == length) {
                out[0] = new String(decoded, 0);
                return;
            }
            byte delta = data[position];
            index = next;
            value += -delta;
        }
    }

    // Builds a string from dataD starting at the given offset.
    private static void decodeFromDataD(byte base, byte offset, short count, Object[] out) {
        // Produces 1 - count * 4 bytes starting from base * 3 + 98, each later byte subtracting
        // the next dataD byte; position is incremented before each read, so reading starts at 4 -
        // offset * 2.
        int value = base * 3 + 98;
        byte[] data = dataD;
        int scaledCount = count * 4;
        int position = 3 - offset * 2;
        byte[] decoded = new byte[1 - scaledCount];
        int last = 0 - scaledCount;
        int index;
        if (data == null) {
            value += -last;
            index = 0;
        } else {
            index = 0;
        }
        while (true) {
            decoded[index] = (byte) value;
            position++;
            int next = index + 1;
            // The check uses the index just written, so the loop stops right after filling
            // decoded[last], the array's final slot.
            if (index == last) {
                out[0] = new String(decoded, 0);
                return;
            }
            value += -data[position];
            index = next;
        }
    }

    static void initDataA() {
        dataA = new byte[]{};
        offsetA = 43;
    }

    static void initDataD() {
        dataD = new byte[]{};
        offsetD = 49;
    }

    static void initDataC() {
        dataC = new byte[]{};
        offsetC = 79;
    }

    /**
     * Unchecked cast to the type parameter, so the original throwable, checked or not, is thrown
     * unchanged; the return type only lets callers write throw rethrow(...).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
