/*
 * Wraps a library ProgressEvent and exposes its progress type, while the constructor and each
 * progressType call first refresh a shared two-slot snapshot kept in a static field reached by
 * reflection. Both follow the same path: look up the field through ReflectionCache, calling
 * resolve with a decoded name when lookup returns null, then read the stored array. Next they
 * either build a snapshot locally from the stored value plus a scrambled int, or get one from a
 * static method found by decoded names and called with one int. The snapshot's slot 0 is then set
 * to the compared time plus 4966 and written back to the same field. progressType also steps a
 * static counter pair modulo 128, and any Throwable leaves unchecked through rethrow.
 */
package com.selbevia.origo.api;

import com.guard.runtime.reflect.MethodTable;
import com.guard.runtime.reflect.ReflectionCache;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.assaabloy.mobilekeys.api.ProgressEvent;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Instances hold only the wrapped event; every other field is static and shared by all instances
 * and all calls.
 */
public class OrigoProgressEvent {
    /**
     * Byte table read by decodeStringA; filled in the static block through initEncodedBytesA,
     * which also sets seedA.
     */
    private static byte[] encodedBytesA = null;
    private static int seedA = 0;
    /**
     * Byte table read by decodeStringB for the fallback class and method names; seedB is also read
     * directly by progressType.
     */
    private static byte[] encodedBytesB = null;
    private static int seedB;
    /**
     * Counter pair stepped by progressType; each stored value is reduced % 128, and the parity of
     * a step picks which stored slot is compared.
     */
    private static int counter;
    private static int nextCounter;
    /**
     * Set once, at the end of the constructor after the snapshot is written; progressType maps its
     * progress type.
     */
    private final ProgressEvent wrappedEvent;

    static {
        seedB = 0;
        // Both tables must be set before any constructor or progressType call, since both decode
        // names from them.
        initEncodedBytesB();
        initEncodedBytesA();
        // counter starts at 0 and nextCounter at 1, the values the first progressType call steps
        // from.
        counter = 0;
        nextCounter = 1;
    }

    /**
     * Refreshes the shared snapshot and then keeps the event; any failure inside, checked or not,
     * leaves through rethrow, so exceptions beyond the declared ones can pass.
     */
    public OrigoProgressEvent(ProgressEvent progressEvent) throws ClassNotFoundException, IllegalAccessException,
            NoSuchMethodException, InvocationTargetException {
        try {
            // Key 86474412 is used for both the read here and the write below, so both reach the
            // same field whenever lookup finds it.
            Object progressField = ReflectionCache.lookup(86474412);
            if (progressField == null) {
                float complexToFloat = TypedValue.complexToFloat(0);
                // complexToFloat(0) is 0.0, so the sign term is 0 and fieldIndex is 961; the fling
                // velocity shifted right by 16 is 0 for any value below 65536, giving fieldLength
                // 19.
                int fieldIndex = (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 961;
                int fieldLength = (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 19;
                // Color.rgb(0, 0, 0) is 0xFF000000, which equals -16777216, so fieldKey is 0.
                char fieldKey = (char) (-16777216 - Color.rgb(0, 0, 0));
                byte lengthArg = (byte) 0;
                byte startArg = (byte) lengthArg;
                Object[] fieldName = new Object[1];
                decodeStringA(lengthArg, startArg, (byte) startArg, fieldName);
                progressField = ReflectionCache.resolve(fieldIndex, fieldLength, fieldKey, 872400752, false,
                        (String) fieldName[0], null);
            }
            // The field is static, hence get(null); slot 0 of the array it holds is read as a
            // long[].
            Object[] progress = (Object[]) ((Field) progressField).get(null);
            long timestamp;
            Object[] snapshot;
            // break update skips the fallback call and jumps to the adjustment with timestamp and
            // snapshot both set.
            update: {
                if (progress != null) {
                    long stored = ((long[]) progress[0])[0];
                    // The first MethodTable entry is invoked as a static no-argument method, and
                    // its Long result is what the stored value is compared with.
                    timestamp = ((Long) ((Method) MethodTable.methods[0]).invoke(null)).longValue();
                    // Only when the stored value is greater is a snapshot built locally;
                    // otherwise, or when the field holds null, the reflective fallback supplies
                    // it.
                    if (stored > timestamp) {
                        // Snapshot layout: slot 0 a one-element long[] holding the copied stored
                        // value, slot 1 a one-element int[] holding the scrambled number.
                        snapshot = new Object[2];
                        long[] timestampHolder = (long[]) (snapshot[0] = new long[1]);
                        snapshot[1] = new int[1];
                        long copied = ((long[]) progress[0])[0];
                        timestampHolder[0] = copied;
                        // xorshift-style scramble of a time-derived seed
                        int time = (int) System.currentTimeMillis();
                        int notTime = ~time;
                        // The seed comes from the millisecond clock cut to int; every operation
                        // wraps in 32 bits, so overflow is expected.
                        int seed = -47745927 + (~(0x4f1df475 | notTime) | 0x10148598) * -328 + (time | 0x10148598) * 164
                                + (~(time | 0xb0e20b8a) | 0x148410 | ~(notTime | 0x5f1df5fd)) * 164;
                        int seedCopy = (seed << 1) - seed;
                        // A second clock read, which can differ from the first, feeds the later
                        // terms.
                        int clock = (int) System.currentTimeMillis();
                        int scaledSeed = seedCopy * -183 - -116541756;
                        int notSeed = ~seedCopy;
                        int allBits = notSeed | seedCopy;
                        int notSeedMasked = ~seedCopy & allBits;
                        int notClock = ~clock;
                        int notSeedOrNotClock = notSeedMasked & notClock | notSeedMasked ^ notClock;
                        int keyedNotSeed = notSeedOrNotClock & 0xf35f335c | notSeedOrNotClock ^ 0xf35f335c;
                        int invertedClock = ~clock;
                        int invertedClockMasked = (clock | invertedClock) & notClock;
                        int clockXorKey = 0xca0cca3 ^ invertedClockMasked;
                        int clockAndKey = invertedClockMasked & 0xca0cca3;
                        int clockOrKey = clockXorKey ^ clockAndKey | clockXorKey & clockAndKey;
                        int firstTerm = -(-(((~keyedNotSeed | keyedNotSeed) & ~keyedNotSeed
                                | ~(clockOrKey & notSeed | ~clockOrKey & seedCopy | clockOrKey & seedCopy)) * -184));
                        int firstCarry = scaledSeed & firstTerm;
                        int firstSum = firstCarry - ~-(-(firstTerm ^ scaledSeed | firstCarry)) - 1;
                        int notSeedAndKey = notSeed & 0xca0cca3;
                        int notSeedXorKey = ~notSeedAndKey & (notSeed | 0xca0cca3);
                        int seedNorKey = ~(notSeedAndKey & notSeedXorKey | notSeedXorKey ^ notSeedAndKey);
                        int notSeedMaskedAgain = ~seedCopy & allBits;
                        int seedClockXor = notSeedMaskedAgain ^ notClock;
                        int seedClockAnd = notSeedMaskedAgain & notClock;
                        int seedClockNor = ~(seedClockAnd & seedClockXor | seedClockXor ^ seedClockAnd);
                        int norAnd = seedNorKey & seedClockNor;
                        int norXor = (seedNorKey | seedClockNor) & ~norAnd;
                        int norOr = norXor & norAnd | norXor ^ norAnd;
                        int keyedClock = ~invertedClock & 0xca0cca3 | invertedClock & 0xf35f335c;
                        int keyAndClock = 0xca0cca3 & invertedClock;
                        int keyedClockOr = keyedClock & keyAndClock | keyedClock ^ keyAndClock;
                        int keyedClockCleared = (keyedClockOr | ~keyedClockOr) & ~keyedClockOr;
                        int secondSum = firstSum
                                - ~-(-((norOr & keyedClockCleared | norOr ^ keyedClockCleared) * 184)) - 1;
                        int seedAndMask = seedCopy & 0xf35f335c;
                        int seedXorMask = (seedCopy | 0xf35f335c) & ~seedAndMask;
                        int thirdTerm = -(-((seedAndMask & seedXorMask | seedXorMask ^ seedAndMask) * 184));
                        // sumXor is thirdTerm ^ secondSum and sumCarry is twice their common bits,
                        // so total is plain thirdTerm + secondSum, since (a & b) + (a | b) equals
                        // a + b.
                        int sumXor = ~thirdTerm & secondSum | ~secondSum & thirdTerm;
                        int sumCarry = (thirdTerm & secondSum) << 1;
                        int total = (sumXor & sumCarry) + (sumCarry | sumXor);
                        // Three xorshift steps follow: left by 13, unsigned right by 17, left by
                        // 5, each combined by xor.
                        int shiftedLeft13 = total << 13;
                        int onlyTotal13 = ~shiftedLeft13 & total;
                        int onlyShifted13 = shiftedLeft13 & ~total;
                        // onlyShifted13 and onlyTotal13 share no bits, so this or-form is total ^
                        // shiftedLeft13; e.g. total 1 gives 8193.
                        int mixed13 = onlyShifted13 & onlyTotal13 | onlyTotal13 ^ onlyShifted13;
                        // >>> fills the top with zeros, so the sign bit cannot spread; for 8193
                        // the shift yields 0 and mixed17 stays 8193.
                        int shiftedRight17 = mixed13 >>> 17;
                        int mixed17 = (mixed13 | shiftedRight17) & ~(mixed13 & shiftedRight17);
                        // The last xor goes into slot 1 of the snapshot; continuing the example,
                        // 8193 ^ 262176 is 270369.
                        int shiftedLeft5 = mixed17 << 5;
                        ((int[]) snapshot[1])[0] = (mixed17 | shiftedLeft5) & ~(mixed17 & shiftedLeft5);
                        break update;
                    }
                }
                // Fallback: the class and method names are decoded from encodedBytesB, and the
                // static method taking one int is called; its Object[] result becomes the
                // snapshot.
                try {
                    Object[] args = {-211864740};
                    byte[] table = encodedBytesB;
                    byte classStart = (byte) (table[5] - 1);
                    byte classOffset = (byte) table[21];
                    Object[] className = new Object[1];
                    decodeStringB(classStart, classOffset, (byte) classOffset, className);
                    Class<?> holderClass = Class.forName((String) className[0]);
                    byte methodStart = (byte) -table[4];
                    byte methodOffset = (byte) table[51];
                    Object[] methodName = new Object[1];
                    decodeStringB(methodStart, methodOffset, (byte) (methodOffset | 0xc), methodName);
                    snapshot = (Object[]) holderClass.getMethod((String) methodName[0], int.class).invoke(null, args);
                } catch (Throwable thrown) {
                    // Reflection wraps the target's exception in InvocationTargetException, so
                    // throwing getCause passes on the original; failures with no cause, such as a
                    // missing class, propagate unchanged.
                    Throwable cause = thrown.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw thrown;
                }
                // timestamp is read from the returned slot 0, so both paths reach the adjustment
                // with it set.
                timestamp = ((long[]) snapshot[0])[0];
            }
            // Both paths add 4966 to timestamp; in the local path that is the MethodTable result,
            // which replaces the copied stored value, e.g. 1000 is stored as 5966.
            long adjusted = timestamp + 4966L;
            ((long[]) snapshot[0])[0] = adjusted;
            Object storeField = ReflectionCache.lookup(86474412);
            if (storeField == null) {
                long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                // currentThreadTimeMillis is not negative, so the sign test gives 1 and fieldIndex
                // 961, matching the read above.
                int fieldIndex = (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) + 960;
                // lastIndexOf on the empty string returns -1, so fieldLength is 19;
                // resolveOpacity(0, 0) returns 0 for equal arguments, so fieldKey is 0.
                int fieldLength = TextUtils.lastIndexOf("", '0') + 20;
                char fieldKey = (char) Drawable.resolveOpacity(0, 0);
                byte lengthArg = (byte) 0;
                byte startArg = (byte) lengthArg;
                Object[] fieldName = new Object[1];
                decodeStringA(lengthArg, startArg, (byte) startArg, fieldName);
                storeField = ReflectionCache.resolve(fieldIndex, fieldLength, fieldKey, 872400752, false,
                        (String) fieldName[0], null);
            }
            ((Field) storeField).set(null, snapshot);
            // Assigned only after the snapshot is written, so any failure above leaves no
            // instance.
            this.wrappedEvent = progressEvent;
        } catch (Throwable thrown) {
            // rethrow never returns normally; the throw keyword only satisfies the compiler that
            // this path ends.
            throw rethrow(thrown);
        }
    }

    /**
     * Refreshes the shared snapshot in the same way as the constructor, then returns the wrapped
     * event's type mapped through OrigoProgressType.
     */
    public OrigoProgressType progressType() {
        try {
            int padding = 2 % 2;
            // These steps add 0x4d: doubled is 2(s | 77) and negated is -(s ^ 77), whose sum is s
            // + 77; from the initial nextCounter 1, counter becomes 78.
            int startCounter = OrigoProgressEvent.nextCounter;
            int shared = startCounter & 0x4d;
            int doubled = (startCounter ^ 0x4d | shared) << 1;
            int negated = -((startCounter | 0x4d) & ~shared);
            int next = ((doubled | negated) << 1) - (negated ^ doubled);
            OrigoProgressEvent.counter = next % 128;
            int nextParity = next % 2;
            Object progressField = ReflectionCache.lookup(86474412);
            if (progressField == null) {
                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                int fieldIndex = (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 960;
                int fieldLength = View.combineMeasuredStates(0, 0) + 19;
                char fieldKey = (char) TextUtils.indexOf("", "", 0, 0);
                byte lengthArg = (byte) 0;
                byte startArg = (byte) lengthArg;
                Object[] fieldName = new Object[1];
                decodeStringA(lengthArg, startArg, (byte) startArg, fieldName);
                progressField = ReflectionCache.resolve(fieldIndex, fieldLength, fieldKey, 872400752, false,
                        (String) fieldName[0], null);
            }
            Object[] progress = (Object[]) ((Field) progressField).get(null);
            long timestamp;
            Object[] snapshot;
            update: {
                // break stale skips the local build and lands on the fallback call below.
                stale: {
                    if (progress != null) {
                        int counterValue = OrigoProgressEvent.counter;
                        // step is (c & 63) + (c | 63), which is c + 63; counter 78 gives 141, so
                        // nextCounter is 13 and the odd branch runs.
                        int low = counterValue & 0x3f;
                        int mixed = counterValue ^ 0x3f | low;
                        int step = (low & mixed) + (mixed | low);
                        OrigoProgressEvent.nextCounter = step % 128;
                        // An even step compares slot 1 of the stored long[], an odd step slot 0;
                        // either way a stored value not greater than the MethodTable result goes
                        // to the fallback.
                        if (step % 2 == 0) {
                            long stored = ((long[]) progress[0])[1];
                            timestamp = ((Long) ((Method) MethodTable.methods[0]).invoke(null)).longValue();
                            if (stored <= timestamp) {
                                break stale;
                            }
                        } else {
                            long stored = ((long[]) progress[0])[0];
                            timestamp = ((Long) ((Method) MethodTable.methods[0]).invoke(null)).longValue();
                            if (stored <= timestamp) {
                                break stale;
                            }
                        }
                        // Same snapshot layout as in the constructor, but the scramble is seeded
                        // from this object's identity hash rather than the clock.
                        snapshot = new Object[2];
                        long[] timestampHolder = (long[]) (snapshot[0] = new long[1]);
                        snapshot[1] = new int[1];
                        long copied = ((long[]) progress[0])[0];
                        timestampHolder[0] = copied;
                        // xorshift-style scramble of a seed derived from this object's identity hash
                        int maskedHash = ~(System.identityHashCode(this) | 0x3f976630);
                        int seed = 496884151 + (0xe064ec22 | maskedHash) * -220 + (maskedHash | 0xc0608802) * 220
                                - 983913514;
                        int identityHashCode = System.identityHashCode(this);
                        int scaledSeed = -(-(seed * 503));
                        int notSeed = ~seed;
                        int notSeedAndHash = notSeed & identityHashCode;
                        int notSeedXorHash = ~notSeedAndHash & (notSeed | identityHashCode);
                        int notHash = ~identityHashCode;
                        int seedNorHash = ~(notSeedXorHash ^ notSeedAndHash | notSeedAndHash & notSeedXorHash);
                        int invertedSeed = ~seed;
                        int norAnd = seedNorHash & invertedSeed;
                        int norXor = (seedNorHash | invertedSeed) & ~norAnd;
                        int firstTerm = -~((norXor & norAnd | norXor ^ norAnd) * -502);
                        // (a & b) + (a | b) - 1 is a + b - 1, so firstSum is scaledSeed +
                        // firstTerm - 1.
                        int firstSum = (scaledSeed & firstTerm) + (firstTerm | scaledSeed) - 1;
                        int notHashMasked = ~identityHashCode & (notHash | identityHashCode);
                        int secondTerm = ~(notHashMasked & notSeed
                                | (~notHashMasked & notSeed | ~notSeed & notHashMasked)) * -502;
                        int secondCarry = firstSum & secondTerm;
                        int secondOr = secondTerm ^ firstSum | secondCarry;
                        // secondOr reduces to firstSum | secondTerm, so secondSum is firstSum +
                        // secondTerm.
                        int secondSum = (secondCarry & secondOr) + (secondOr | secondCarry);
                        int noBits = ~(notHash & identityHashCode | notHash ^ identityHashCode);
                        int notSeedXorNone = notSeed ^ noBits;
                        int notSeedAndNone = noBits & notSeed;
                        int thirdTerm = -(-((notSeedAndNone & notSeedXorNone | notSeedXorNone ^ notSeedAndNone) * 502));
                        int totalCarry = secondSum & thirdTerm;
                        int total = ((thirdTerm | secondSum) & ~totalCarry) - ~-(-(totalCarry << 1)) - 1;
                        // Adds the constant 0xcd28639 to total before the same 13, 17, 5 xorshift
                        // steps as in the constructor.
                        int salted = (total & 0xcd28639) + (total | 0xcd28639);
                        int shiftedLeft13 = salted << 13;
                        int overlap13 = salted & shiftedLeft13;
                        int mixed13 = (shiftedLeft13 ^ salted | overlap13) & ~overlap13;
                        int shiftedRight17 = mixed13 >>> 17;
                        int overlap17 = mixed13 & shiftedRight17;
                        int mixed17 = (mixed13 ^ shiftedRight17 | overlap17) & ~overlap17;
                        int shiftedLeft5 = mixed17 << 5;
                        int onlyUnshifted = ~shiftedLeft5 & mixed17;
                        int onlyShifted = ~mixed17 & shiftedLeft5;
                        ((int[]) snapshot[1])[0] = onlyShifted & onlyUnshifted | onlyUnshifted ^ onlyShifted;
                        int latestCounter = OrigoProgressEvent.nextCounter;
                        // advanced is latestCounter + 67, e.g. nextCounter 13 gives counter 80.
                        int advanced = ((latestCounter | 0x43) << 1) - (latestCounter ^ 0x43);
                        OrigoProgressEvent.counter = advanced % 128;
                        int advancedParity = advanced % 2;
                        break update;
                    }
                }
                // Stale path: stepped is staleCounter + 119, then reStepped, staleCounter + 57,
                // overwrites counter; from 13 the first gives 4 (132 % 128) and the second leaves
                // 70.
                int staleCounter = OrigoProgressEvent.nextCounter;
                int flipped = staleCounter ^ 0x77;
                int stepped = ((staleCounter & 0x77 | flipped) << 1) - ~-flipped - 1;
                OrigoProgressEvent.counter = stepped % 128;
                int steppedParity = stepped % 2;
                int reStepped = (staleCounter & ~0x39 | ~staleCounter & 0x39) + ((staleCounter & 0x39) << 1);
                OrigoProgressEvent.counter = reStepped % 128;
                int reSteppedParity = reStepped % 2;
                try {
                    // Same fallback pattern as the constructor, with a different int argument and
                    // different decode arguments; methodStart uses seedB | 8, which is 28 after
                    // the static block.
                    Object[] args = {215123513};
                    byte[] table = encodedBytesB;
                    byte classStart = (byte) -table[4];
                    byte classOffset = (byte) table[21];
                    Object[] className = new Object[1];
                    decodeStringB(classStart, classOffset, (byte) (classOffset - 2), className);
                    Class<?> holderClass = Class.forName((String) className[0]);
                    byte methodStart = (byte) (seedB | 8);
                    byte methodOffset = (byte) (table[5] - 1);
                    Object[] methodName = new Object[1];
                    decodeStringB(methodStart, methodOffset, (byte) (methodOffset | 0xf), methodName);
                    snapshot = (Object[]) holderClass.getMethod((String) methodName[0], int.class).invoke(null, args);
                } catch (Throwable thrown) {
                    // The original exception from the invoked method is passed on; other
                    // reflective failures propagate unchanged.
                    Throwable cause = thrown.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw thrown;
                }
                timestamp = ((long[]) snapshot[0])[0];
                int afterCounter = OrigoProgressEvent.counter;
                // incremented is afterCounter + 6, and ~x + 2x is x - 1, so nextCounter becomes
                // afterCounter + 5, e.g. 70 gives 75.
                int incremented = ((afterCounter | 6) << 1) - (afterCounter ^ 6);
                int decremented = ~incremented + (incremented << 1);
                OrigoProgressEvent.nextCounter = decremented % 128;
                if (decremented % 2 == 0) {
                    int filler = 4 % 5;
                }
            }
            // Same +4966 adjustment as in the constructor, written back under the same key.
            long adjusted = timestamp + 4966L;
            ((long[]) snapshot[0])[0] = adjusted;
            Object storeField = ReflectionCache.lookup(86474412);
            if (storeField == null) {
                // keyCodeFromString returns 0 for an unknown name, so fieldIndex is 961.
                int fieldIndex = KeyEvent.keyCodeFromString("") + 961;
                long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                // getPackedPositionForGroup(0) packs to 0, so fieldLength is 19; the maximum
                // drawing cache size shifted right by 24 is 0 while it stays below 16777216,
                // giving fieldKey 0.
                int fieldLength = 19 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1);
                char fieldKey = (char) (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
                byte lengthArg = (byte) 0;
                byte startArg = (byte) lengthArg;
                Object[] fieldName = new Object[1];
                decodeStringA(lengthArg, startArg, (byte) startArg, fieldName);
                storeField = ReflectionCache.resolve(fieldIndex, fieldLength, fieldKey, 872400752, false,
                        (String) fieldName[0], null);
            }
            ((Field) storeField).set(null, snapshot);
            // The mapped value depends only on wrappedEvent; the snapshot work above does not
            // touch it.
            OrigoProgressType type = OrigoProgressType.progressType(this.wrappedEvent.progressType());
            int finalCounter = OrigoProgressEvent.nextCounter;
            // finalStep is finalCounter + 15, e.g. nextCounter 75 leaves counter at 90.
            int doubledFinal = (finalCounter ^ 0xf | finalCounter & 0xf) << 1;
            int negatedFinal = -(~finalCounter & 0xf | finalCounter & ~0xf);
            int finalStep = (doubledFinal & negatedFinal) + (negatedFinal | doubledFinal);
            OrigoProgressEvent.counter = finalStep % 128;
            int finalParity = finalStep % 2;
            return type;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Builds a string from the encoded byte table encodedBytesA.
    private static void decodeStringA(int length, byte start, short seed, Object[] out) {
        // The first byte is seed * 3 + 97, and each later byte subtracts the next table byte from
        // the previous one, reading from position start * 3 + 4.
        int value = seed * 3 + 97;
        byte[] table = encodedBytesA;
        int position = start * 3 + 4;
        int twice = length * 2;
        // The result has 1 - 2 * length bytes, so length must be 0 or negative; with 0 the loop
        // writes one byte and returns before reading the table.
        byte[] result = new byte[1 - twice];
        int lastIndex = 0 - twice;
        int index;
        // A null table moves the start position by one and sets value to lastIndex - value before
        // the loop.
        if (table == null) {
            position++;
            value = -value + lastIndex;
            index = 0;
        } else {
            index = 0;
        }
        while (true) {
            result[index] = (byte) value;
            if (index == lastIndex) {
                // The String(byte[], int hibyte) constructor with hibyte 0 turns each byte into
                // the char with those low 8 bits and a zero high byte.
                out[0] = new String(result, 0);
                return;
            }
            index++;
            byte delta = table[position];
            position++;
            value = -delta + value;
        }
    }

    // Builds a string from the encoded byte table encodedBytesB.
    private static void decodeStringB(byte start, int offset, int length, Object[] out) {
        byte[] table = encodedBytesB;
        // The first byte is offset + 97; table reads start at start * 2 + 4.
        int value = offset + 97;
        int twice = length * 2;
        int current = start * 2 + 4;
        // The result has 31 - 2 * length bytes, ending at index 30 - 2 * length; e.g. length 12
        // gives 7 bytes with lastIndex 6.
        byte[] result = new byte[31 - twice];
        int lastIndex = 30 - twice;
        decode: {
            int readPosition;
            int delta;
            int nextIndex;
            // With a null table the first byte stays 0 and the loop starts at index 0 using
            // lastIndex as the delta.
            if (table == null) {
                readPosition = current;
                delta = lastIndex;
                nextIndex = 0;
            } else {
                int index = 0;
                result[index] = (byte) value;
                nextIndex = index + 1;
                if (index == lastIndex) {
                    break decode;
                }
                delta = table[current];
                readPosition = current;
                // From here current holds the running byte value, and readPosition tracks the
                // table index.
                current = value;
            }
            while (true) {
                readPosition++;
                int index = nextIndex;
                // Each next byte is the previous one minus delta minus 1.
                current = current + -delta - 1;
                result[index] = (byte) current;
                nextIndex = index + 1;
                if (index == lastIndex) {
                    break;
                }
                delta = table[readPosition];
            }
        }
        out[0] = new String(result, 0);
    }

    /**
     * Sets an empty table and seedA to 17; called once from the static block.
     */
    static void initEncodedBytesA() {
        encodedBytesA = new byte[]{};
        seedA = 17;
    }

    /**
     * Sets an empty table and seedB to 20, the value progressType reads for methodStart.
     */
    static void initEncodedBytesB() {
        encodedBytesB = new byte[]{};
        seedB = 20;
    }

    // Throws any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable is thrown unchanged, checked or not;
        // no value is ever returned, which lets callers write throw rethrow(...).
        throw (T) thrown;
    }
}
