/*
 * Builds the key/value entries for a failed personalization and passes them to StatisticsEvent
 * under the PERSONALIZATION_FAILED type. Before building them, buildEntries reads a shared state
 * array from a static field found through ReflectionCache. If the stored time in that array is
 * still ahead of the current reading, it keeps that state; otherwise it fetches a fresh one by
 * reflection. It then writes the state back with its time moved 5005 ahead. Entry keys are
 * produced at run time by decodeString, and the small decode helpers build the names used for
 * reflective lookups from the static byte arrays. The static initializer must fill those arrays
 * and cipherKey before any event is built, and reflective failures are unwrapped and rethrown
 * unchecked.
 */
package com.selbevia.origo.statistics.decoding;

import com.guard.runtime.StreamCipherState;
import com.guard.runtime.reflect.MethodTable;
import com.guard.runtime.reflect.ReflectionCache;
import android.graphics.Color;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.assaabloy.mobilekeys.api.MobileKeysException;
import com.selbevia.origo.crypto.StringDecoder;
import com.selbevia.origo.statistics.StatisticsEvent;
import com.selbevia.origo.statistics.StatisticsMelEvent;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.AbstractMap;
import java.util.Map;

/**
 * Statistics event reported when personalization fails.
 */
public final class PersonalizationFailedEvent extends StatisticsEvent {
    /**
     * Source bytes for decodeFieldName; its element at index 1 also supplies the base, start and
     * count passed to that decoder.
     */
    private static byte[] fieldNameBytes = null;
    private static int fieldNameOffset = 0;
    /**
     * Source bytes for decodeClassName; element 0 gives the lengths used when decoding the holder
     * class and method names in buildEntries.
     */
    private static byte[] classNameBytes = null;
    /**
     * Set to 2 by initClassNameBytes, so the class index derived from it in buildEntries starts at
     * 0.
     */
    private static int classNameOffset;
    /**
     * Source bytes for decodeMemberName, read only when more than one byte is decoded.
     */
    private static byte[] memberNameBytes;
    private static int memberNameOffset = 0;
    /**
     * Second argument passed to the reflected character transform for every character decodeString
     * produces.
     */
    private static int cipherKey;
    /**
     * tickA and tickB are rolling counters kept below 128 by the modulo; their parity picks
     * branches inside decodeString.
     */
    private static int tickA;
    private static int tickB;
    private static int staticCounter;
    private static int staticStep;

    static {
        classNameOffset = 0;
        memberNameBytes = null;
        // The byte arrays and cipherKey are filled here, before any constructor can run, because
        // buildEntries and decodeString read them on first use.
        initMemberNameBytes();
        tickA = 0;
        tickB = 1;
        initClassNameBytes();
        initFieldNameBytes();
        staticCounter = 0;
        staticStep = 1;
        // cipherKey must hold its value before the first decodeString call, which happens while
        // the first event is constructed.
        initCipherKey();
        // The results of these platform calls are discarded and change no field of this class.
        KeyEvent.getDeadChar(0, 0);
        ViewConfiguration.getMaximumDrawingCacheSize();
        android.os.Process.myTid();
        View.MeasureSpec.makeMeasureSpec(0, 0);
        ViewConfiguration.getPressedStateDuration();
        TextUtils.lastIndexOf("", '0', 0, 0);
        // With staticStep at 1 this gives 100, so staticCounter becomes 100 % 128 = 100.
        int step = staticStep + 99;
        staticCounter = step % 128;
        int parity = step % 2;
    }

    /**
     * The entries come from a static helper because the super call must come first, and building
     * them needs no instance state.
     */
    public PersonalizationFailedEvent(String onboardingCode, MobileKeysException exception) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        super(StatisticsMelEvent.EventType.PERSONALIZATION_FAILED, buildEntries(onboardingCode, exception));
    }

    // Refreshes the shared timing state held in a reflected field, then builds the two event entries.
    private static Map.Entry<String, String>[] buildEntries(String onboardingCode, MobileKeysException exception) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // The shared state field is looked up by a fixed id; if none is found, it is resolved from
        // arguments derived just below.
        Object cachedField = ReflectionCache.lookup(86474412);
        if (cachedField == null) {
            float maxVolume = AudioTrack.getMaxVolume();
            // For a positive maximum volume the comparison yields 1, so the position is 961, the
            // same value the later store lookup derives.
            int position = 962 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1);
            int length = 19 - View.resolveSizeAndState(0, 0, 0);
            char seed = (char) ((byte) KeyEvent.getModifierMetaStateMask() + 1);
            byte nameIndex = (byte) fieldNameBytes[1];
            byte nameLength = (byte) nameIndex;
            Object[] fieldName = new Object[1];
            decodeFieldName(nameIndex, nameLength, (byte) nameLength, fieldName);
            cachedField = ReflectionCache.resolve(position, length, seed, 872400752, false, (String) fieldName[0], null);
        }
        // The field is static, so get(null) reads it; a null token means no state has been stored
        // yet and the fresh path is taken.
        Object[] token = (Object[]) ((Field) cachedField).get(null);
        long timestamp;
        Object[] state;
        reuse: {
            if (token != null) {
                // token[0] is a one-element long array holding the stored expiry time.
                long expiry = ((long[]) token[0])[0];
                // The current reading comes from invoking the first entry of MethodTable.methods
                // statically and unboxing its Long result.
                timestamp = ((Long) ((Method) MethodTable.methods[0]).invoke(null)).longValue();
                // Only a stored expiry still ahead of the reading is reused; an equal or earlier
                // one falls through to fetching fresh state.
                if (expiry > timestamp) {
                    state = new Object[2];
                    // The reused state is a new array with the same layout: index 0 is a long[1]
                    // time and index 1 is an int[1] seed.
                    long[] times = (long[]) (state[0] = new long[1]);
                    state[1] = new int[1];
                    long stored = ((long[]) token[0])[0];
                    ((long[]) times)[0] = stored;
                    int inverted = ~(int) System.currentTimeMillis();
                    // The inverted wall-clock time is mixed with constants, and the next three
                    // lines apply xorshift steps of 13, 17 and 5 bits to scramble it into the
                    // seed.
                    int noise = 1182088217 + (~(inverted | 0x3dae5ff7) | 0x21841a16) * -828 + (inverted | 0x3dae5ff7) * -828 + 1512895759;
                    int shifted = noise << 13 ^ noise;
                    int folded = shifted ^ shifted >>> 17;
                    ((int[]) state[1])[0] = folded ^ folded << 5;
                    break reuse;
                }
            }
            // The fresh path invokes a static method, found by decoded class and method names,
            // with one int argument and expects back the same two-slot state layout.
            try {
                Object[] args = {-634692817};
                // With classNameOffset at 2 after static init, this index is 0.
                byte classIndex = (byte) (classNameOffset - 2);
                byte[] bytes = classNameBytes;
                byte classLength = (byte) bytes[0];
                Object[] className = new Object[1];
                decodeClassName(classIndex, classLength, (byte) classLength, className);
                Class<?> holder = Class.forName((String) className[0]);
                byte methodIndex = (byte) bytes[0];
                byte methodLength = (byte) (methodIndex - 1);
                Object[] methodName = new Object[1];
                decodeClassName(methodIndex, methodLength, (byte) methodLength, methodName);
                // getMethod finds only public methods taking a single int; the boxed argument in
                // args is unboxed by invoke.
                state = (Object[]) holder.getMethod((String) methodName[0], int.class).invoke(null, args);
            } catch (Throwable error) {
                // Reflective calls wrap failures in InvocationTargetException, so the cause is
                // rethrown when present and the caller sees the original error.
                Throwable cause = error.getCause();
                if (cause != null) {
                    throw rethrow(cause);
                }
                throw rethrow(error);
            }
            // On the fresh path the base time is whatever the returned state already holds.
            timestamp = ((long[]) state[0])[0];
        }
        // On the reuse path the base is the current reading, so a reading of 10000 stores 15005;
        // on the fresh path the state's own time is pushed 5005 ahead.
        long expiry = timestamp + 5005L;
        ((long[]) state[0])[0] = expiry;
        // The field is looked up again by the same id and resolved the same way if the lookup
        // returns null.
        Object storeField = ReflectionCache.lookup(86474412);
        if (storeField == null) {
            int position = (ViewConfiguration.getKeyRepeatDelay() >> 16) + 961;
            int length = 19 - View.MeasureSpec.getSize(0);
            char seed = (char) View.getDefaultSize(0, 0);
            byte nameIndex = (byte) fieldNameBytes[1];
            byte nameLength = (byte) nameIndex;
            Object[] fieldName = new Object[1];
            decodeFieldName(nameIndex, nameLength, (byte) nameLength, fieldName);
            storeField = ReflectionCache.resolve(position, length, seed, 872400752, false, (String) fieldName[0], null);
        }
        ((Field) storeField).set(null, state);

        Map.Entry[] entries = new Map.Entry[2];
        // Each value shifted right by 16 is 0 for any duration under 65536 ms, giving offset 211,
        // shift 5 and length 10 for the first part.
        int firstOffset = (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 211;
        int firstShift = (ViewConfiguration.getKeyRepeatDelay() >> 16) + 5;
        int firstLength = (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 10;
        Object[] firstPart = new Object[1];
        decodeString(true, firstOffset, firstShift, firstLength, "", firstPart);
        String first = ((String) firstPart[0]).intern();
        // The second part uses offset 231 when the resolve call returns 0, with shift 5 and length
        // 10 under the same conditions.
        int secondOffset = 231 - View.resolveSizeAndState(0, 0, 0);
        int secondShift = 5 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
        int secondLength = 10 - TextUtils.indexOf("", "", 0, 0);
        Object[] secondPart = new Object[1];
        decodeString(true, secondOffset, secondShift, secondLength, "", secondPart);
        // The key source is both decoded parts joined, 20 characters when each part is 10 long;
        // the key is a suffix of it.
        String joined = first.concat(((String) secondPart[0]).intern());

        // The substring start is derived from the stored seed.
        int seedValue = ((int[]) state[1])[0];
        // The expressions below are sums written bitwise: ((a|b)<<1)-(a^b), (a^b)+((a&b)<<1) and
        // (a&b)+(a|b) each equal a+b, so sum is square plus scaled.
        int square = seedValue * seedValue;
        int scaled = -(564688769 * seedValue);
        int sum = (square ^ scaled) + ((square & scaled) << 1);
        int offsetTerm = -(seedValue * -674717119);
        int total = (sum & offsetTerm) + (offsetTerm | sum);
        int mixed = ((total | 0xc8f6ddc1) << 1) - (0xc8f6ddc1 ^ total);
        int high20 = mixed >> 20;
        // The same a+b identity applies to each shifted high part before it is divided and has 1
        // added.
        int high20Scaled = (((high20 | 0xffffe001) << 1) - (high20 ^ 0xffffe001)) / 4096;
        int high20Term = ((high20Scaled | 1) << 1) - (high20Scaled ^ 1);
        int high26 = mixed >> 26;
        int high26Scaled = ((high26 ^ 0xffffff81) + ((high26 & ~0x7e) << 1)) / 64;
        int start = -(((high26Scaled | 1) << 1) - (high26Scaled ^ 1) ^ ((mixed | high20Term) << 1) - (high20Term ^ mixed)) + 5;
        int high16 = start >> 16;
        int high16Scaled = ((high16 ^ 0xfffe0001) + ((high16 & ~0x1fffe) << 1)) / 65536;
        // The start index is 72000 divided by the masked start times 1440; a mask result of 1
        // gives 72000 / 1440 = 50.
        String key = joined.substring(72000 / ((start & -((high16Scaled ^ 1) + ((high16Scaled & 1) << 1) + 1)) * 1440));
        // The entry's value is the hashHex result for the onboarding code, paired with the derived
        // key.
        String value = StringDecoder.hashHex(onboardingCode);
        entries[0] = new AbstractMap.SimpleEntry<>(key, value);

        // Absolute gravity of 0 is 0, so the offset is 237.
        int nameOffset = Gravity.getAbsoluteGravity(0, 0) + 237;
        // Color.rgb(0, 0, 0) is 0xFF000000, which is -16777216, so the shift is -16777210 +
        // 16777216 = 6.
        int nameShift = -16777210 - Color.rgb(0, 0, 0);
        long elapsedRealtime = SystemClock.elapsedRealtime();
        // Elapsed realtime is positive on a running device, so the length is 1 + 8 = 9.
        int nameLength = (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 8;
        Object[] namePart = new Object[1];
        // The reverse flag is false here, so the error key is only offset, transformed and
        // rotated.
        decodeString(false, nameOffset, nameShift, nameLength, "", namePart);
        String errorKey = ((String) namePart[0]).intern();
        // The second entry's value is the enum constant name of the exception's error code.
        String errorCode = exception.getErrorCode().name();
        entries[1] = new AbstractMap.SimpleEntry<>(errorKey, errorCode);
        return entries;
    }

    // Decodes an encoded string: shifts each char, rotates the result and optionally reverses it.
    private static void decodeString(boolean reverse, int offset, int shift, int length, String source, Object[] result) {
        // Every failure, including ones thrown by reflected calls, ends in the outer catch and is
        // rethrown unchecked through rethrow.
        try {
            int unused = 2 % 2;
            Object chars;
            if (source != null) {
                int step = tickA + 7;
                tickB = step % 128;
                if (step % 2 == 0) {
                    source.toCharArray();
                    ((Object) null).hashCode();
                    throw null;
                }
                chars = source.toCharArray();
            } else {
                chars = source;
            }
            char[] input = (char[]) chars;
            // charState carries the loop index, the current input character and the rotation shift
            // between this method and the reflected advance call.
            StreamCipherState charState = new StreamCipherState();
            char[] output = new char[length];
            charState.index = 0;
            Throwable failure;
            decode: while (true) {
                // The main loop ends only when the index reaches length; inside it, only the
                // reflected advance call can move the index.
                if (charState.index >= length) {
                    // The output is rotated left by shift: for abcde and shift 2, the first two
                    // characters move to the end, giving cdeab.
                    if (shift > 0) {
                        int step = tickB + 93;
                        tickA = step % 128;
                        int parity = step % 2;
                        charState.shift = shift;
                        char[] copy = new char[length];
                        System.arraycopy(output, 0, copy, 0, length);
                        // The first shift characters of the copy go to the tail of output.
                        System.arraycopy(copy, 0, output, length - charState.shift, charState.shift);
                        // The remaining length minus shift characters fill output from position 0.
                        System.arraycopy(copy, charState.shift, output, 0, length - charState.shift);
                    }
                    // Reversal writes into a new array, so output is not overwritten while it is
                    // still being read.
                    if (reverse) {
                        int step = tickB + 91;
                        tickA = step % 128;
                        int parity = step % 2;
                        char[] reversed = new char[length];
                        charState.index = 0;
                        while (charState.index < length) {
                            int loopStep = tickA + 1;
                            tickB = loopStep % 128;
                            if (loopStep % 2 == 0) {
                                reversed[charState.index] = output[length << charState.index];
                                try {
                                    Object[] args = new Object[2];
                                    args[1] = charState;
                                    args[0] = charState;
                                    Object advance = ReflectionCache.lookup(-1303977496);
                                    if (advance == null) {
                                        int tablePosition = (ViewConfiguration.getDoubleTapTimeout() >> 16) + 1124;
                                        int nameLength = View.resolveSizeAndState(0, 0, 0) + 20;
                                        char seed = (char) (TextUtils.getOffsetAfter("", 0) + 61669);
                                        byte nameIndex = (byte) 0;
                                        byte nameSize = (byte) nameIndex;
                                        advance = ReflectionCache.resolve(tablePosition, nameLength, seed, -2069997516, false, decodeMemberName(nameIndex, nameSize, (byte) nameSize),
                                                new Class[]{Object.class, Object.class});
                                    }
                                    ((Method) advance).invoke(null, args);
                                } catch (Throwable error) {
                                    failure = error;
                                    break decode;
                                }
                            } else {
                                // Character i takes output[length - i - 1]; continuing the
                                // example, cdeab becomes baedc.
                                reversed[charState.index] = output[length - charState.index - 1];
                                try {
                                    Object[] args = new Object[2];
                                    args[1] = charState;
                                    args[0] = charState;
                                    Object advance = ReflectionCache.lookup(-1303977496);
                                    if (advance == null) {
                                        int tablePosition = 1124 - TextUtils.indexOf("", "", 0);
                                        int nameLength = 19 - MotionEvent.axisFromString("");
                                        char seed = (char) ((ViewConfiguration.getMinimumFlingVelocity() >> 16) + 61669);
                                        byte nameIndex = (byte) 0;
                                        byte nameSize = (byte) nameIndex;
                                        advance = ReflectionCache.resolve(tablePosition, nameLength, seed, -2069997516, false, decodeMemberName(nameIndex, nameSize, (byte) nameSize),
                                                new Class[]{Object.class, Object.class});
                                    }
                                    ((Method) advance).invoke(null, args);
                                } catch (Throwable error) {
                                    failure = error;
                                    break decode;
                                }
                            }
                        }
                        // The reversed array replaces output, so the string below is built from
                        // it.
                        output = reversed;
                    }
                    // The decoded string is returned through result[0]; callers in buildEntries
                    // intern it.
                    result[0] = new String(output);
                    return;
                }
                charState.currentChar = input[charState.index];
                // Each character is first raised by offset; for example, offset 211 and an input
                // value of 10 give 221 before the transform.
                output[charState.index] = (char) (offset + charState.currentChar);
                int position = charState.index;
                char encoded = output[position];
                int key = cipherKey;
                char charValue;
                try {
                    Object[] args = new Object[2];
                    args[1] = key;
                    args[0] = (int) encoded;
                    // The transform is a static method taking two ints, the raised character and
                    // cipherKey, and returning a boxed Character.
                    Object transform = ReflectionCache.lookup(-1849096007);
                    if (transform == null) {
                        int tablePosition = (ViewConfiguration.getScrollDefaultDelay() >> 16) + 171;
                        int nameLength = 18 - (ViewConfiguration.getJumpTapTimeout() >> 16);
                        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                        char seed = (char) (1 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1));
                        byte nameIndex = (byte) 1;
                        byte nameSize = (byte) (nameIndex - 1);
                        transform = ReflectionCache.resolve(tablePosition, nameLength, seed, -1492012699, false, decodeMemberName(nameIndex, nameSize, (byte) nameSize),
                                new Class[]{int.class, int.class});
                    }
                    // The Character result is unboxed and replaces the raised value at the same
                    // position.
                    charValue = (Character) ((Method) transform).invoke(null, args);
                } catch (Throwable error) {
                    failure = error;
                    break;
                }
                output[position] = charValue;
                try {
                    Object[] args = new Object[2];
                    args[1] = charState;
                    args[0] = charState;
                    // The advance method is invoked with charState as both arguments; it is
                    // resolved by id again whenever the lookup returns null.
                    Object advance = ReflectionCache.lookup(-1303977496);
                    if (advance == null) {
                        int tablePosition = 1124 - (ViewConfiguration.getPressedStateDuration() >> 16);
                        int nameLength = 20 - View.MeasureSpec.makeMeasureSpec(0, 0);
                        char seed = (char) (61668 - TextUtils.lastIndexOf("", '0', 0, 0));
                        byte nameIndex = (byte) 0;
                        byte nameSize = (byte) nameIndex;
                        advance = ReflectionCache.resolve(tablePosition, nameLength, seed, -2069997516, false, decodeMemberName(nameIndex, nameSize, (byte) nameSize),
                                new Class[]{Object.class, Object.class});
                    }
                    ((Method) advance).invoke(null, args);
                    // A successful advance restarts the loop at the index check, so every
                    // character runs through offset, transform and advance in turn.
                    continue;
                } catch (Throwable error) {
                    failure = error;
                }
                break;
            }
            // A failure from a reflected call usually arrives wrapped, so its cause is thrown in
            // preference to the wrapper.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable error) {
            throw rethrow(error);
        }
    }

    static void initCipherKey() {
        // Called once from the static initializer, so every decode after class loading uses this
        // key.
        cipherKey = 1495356802;
    }

    /**
     * Builds count * 2 + 1 bytes: the first is 115 - base * 4, and each later byte adds the next
     * memberNameBytes value, starting at index start * 2 + 4.
     */
    private static String decodeMemberName(int base, short start, int count) {
        byte[] bytes = memberNameBytes;
        int position = start * 2 + 4;
        int current = 115 - base * 4;
        // With count 0 the length is 1, so the loop returns after one byte without reading the
        // array; base 0 gives 115 and base 1 gives 111.
        int length = count * 2 + 1;
        byte[] decoded = new byte[length];
        int written;
        if (bytes == null) {
            current += length;
            position++;
            written = 0;
        } else {
            written = 0;
        }
        while (true) {
            int next = written + 1;
            decoded[written] = (byte) current;
            if (next == length) {
                // The String(byte[], int) constructor with high byte 0 turns each byte into a char
                // whose upper 8 bits are zero.
                return new String(decoded, 0);
            }
            current += bytes[position];
            position++;
            written = next;
        }
    }

    /**
     * Builds count * 4 + 1 bytes, starting from 97 - start * 4 and subtracting successive
     * fieldNameBytes values read from index 4 - base * 3 onward; the String goes out through
     * result[0].
     */
    private static void decodeFieldName(byte base, byte start, int count, Object[] result) {
        int position = 3 - base * 3;
        byte[] bytes = fieldNameBytes;
        int current = 97 - start * 4;
        int last = count * 4;
        byte[] decoded = new byte[last + 1];
        int written = -1;
        if (bytes == null) {
            written = -1;
            current = -position + last;
        }
        while (true) {
            written++;
            decoded[written] = (byte) current;
            position++;
            // The check runs after each write, so exactly last + 1 bytes are filled before
            // returning.
            if (written == last) {
                result[0] = new String(decoded, 0);
                return;
            }
            current = -bytes[position] + current;
        }
    }

    /**
     * Builds count * 26 + 1 bytes: the first is 100 - start, and each later byte is the previous
     * one minus the next classNameBytes value minus 1, so 100 followed by a delta of 2 gives 97.
     */
    private static void decodeClassName(byte base, byte start, short count, Object[] result) {
        int last = count * 26;
        int first = 100 - start;
        int value = base * 26 + 4;
        byte[] bytes = classNameBytes;
        byte[] decoded = new byte[last + 1];
        done: {
            int delta;
            int written;
            int cursor;
            if (bytes == null) {
                delta = first;
                written = -1;
                cursor = value;
            } else {
                written = -1;
                written++;
                decoded[written] = (byte) first;
                if (written == last) {
                    break done;
                }
                // Deltas are read from index base * 26 + 4 onward, and value switches to being the
                // last written byte from here.
                delta = bytes[value];
                cursor = value;
                value = first;
            }
            while (true) {
                cursor++;
                value = value + -delta - 1;
                written++;
                decoded[written] = (byte) value;
                // Stopping at written == last means a count of 0 yields a single-byte string.
                if (written == last) {
                    break;
                }
                delta = bytes[cursor];
            }
        }
        result[0] = new String(decoded, 0);
    }

    static void initFieldNameBytes() {
        fieldNameBytes = new byte[]{};
        // fieldNameOffset is set here alongside the array; decodeFieldName reads only the array.
        fieldNameOffset = 14;
    }

    static void initClassNameBytes() {
        classNameBytes = new byte[]{};
        // Setting this to 2 makes the class index in buildEntries 0.
        classNameOffset = 2;
    }

    static void initMemberNameBytes() {
        memberNameBytes = new byte[]{};
        memberNameOffset = 78;
    }

    // Throws any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to the type parameter is erased, so nothing is checked at run time and checked
        // exceptions pass undeclared; the RuntimeException return type only lets callers write
        // throw rethrow(...), and the method never returns normally.
        throw (T) thrown;
    }
}
