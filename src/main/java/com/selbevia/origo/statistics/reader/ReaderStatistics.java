/*
 * Computes scan-timing statistics for a BLE Reader from its timestamp history (mean gap, worst
 * gap, standard deviation of gaps), reads a device name from the reader's optional scan response,
 * and formats the last authenticated OID as hex. Every public entry point, directly or through
 * getMaxScanInterval, first refreshes a state array held in a static field resolved through
 * ReflectionCache. The refresh keeps the stored time when it is ahead of a time from MethodTable;
 * otherwise it gets a fresh array from a method whose class and method names are decoded at run
 * time. It then adds a per-method step to that time and writes the array back before computing the
 * result. The names come from decoders over static byte tables, or from decryptString, which uses
 * key chars set at class initialization. The counters phase, cursor, pendingIndex and
 * pendingOffset are shared static state stepped throughout.
 */
package com.selbevia.origo.statistics.reader;

import com.guard.runtime.StreamCipherState;
import com.guard.runtime.reflect.MethodTable;
import com.guard.runtime.reflect.ReflectionCache;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.assaabloy.mobilekeys.api.ble.Reader;
import com.assaabloy.seos.access.domain.AuthenticationInfo;
import com.assaabloy.seos.access.domain.Oid;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.AbstractMap;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

public final class ReaderStatistics {

    static {
        // Class initialization fills the three decode tables and sets the counters and the four
        // key chars before any method can run. Every later decode and decryptString call therefore
        // sees these values.
        ReaderStatistics.initSeedC();
        ReaderStatistics.pendingIndex = 0;
        ReaderStatistics.pendingOffset = 1;
        ReaderStatistics.initSeedD();
        ReaderStatistics.initSeedA();
        ReaderStatistics.cursor = 0;
        ReaderStatistics.phase = 1;
        // keyE and keyD are mixed into each round directly, while keyC and keyB are passed to the
        // resolved round method. Changing any of them changes every decryptString result.
        ReaderStatistics.keyE = (char) 0xa9a5;
        ReaderStatistics.keyB = (char) 0xa88f;
        ReaderStatistics.keyD = (char) 0x842b;
        ReaderStatistics.keyC = (char) 0xdbcb;
    }

    /**
     * Returns calculated timing statistics.
     *
     * @param intervals scan timestamps
     * @return entry with average timing as key and worst timing as value
     */
    private static Map.Entry<Long, Long> computeIntervalStats(final Collection<Long> intervals) {
        int dummy = 2 % 2;
        // cursor ends in 0..127 after this step, and the counter update does not enter the
        // returned numbers.
        int step = phase + 109;
        cursor = step % 128;
        int parity = step % 2;

        // Fewer than two timestamps give no gap, so the result is (0, 0). An empty collection also
        // takes this path.
        if (intervals.size() < 2) {
            AbstractMap.SimpleImmutableEntry<Long, Long> entry = new AbstractMap.SimpleImmutableEntry<>(0L, 0L);
            int emptyStep = phase + 57;
            cursor = emptyStep % 128;
            if (emptyStep % 2 != 0) {
                throw null;
            }
            return entry;
        }

        // generate statistics with raw intervals
        long totalDifference = 0;
        // worstTimingInterval holds the largest absolute gap seen so far. previousInterval holds
        // the last timestamp, with 0 meaning that no previous timestamp has been seen yet.
        long worstTimingInterval = 0;
        long previousInterval = 0;

        Iterator<Long> iterator = intervals.iterator();

        while (iterator.hasNext()) {
            Long interval = iterator.next();

            // The first element only seeds previousInterval. A timestamp equal to 0 also lands
            // here, so the element after it yields no gap, while the divisor below still counts
            // size - 1.
            if (previousInterval == 0) {
                int skipStep = phase + 51;
                cursor = skipStep % 128;
                if (skipStep % 2 != 0) {
                    interval.longValue();
                    ((Object) null).hashCode();
                    throw null;
                }
                previousInterval = interval.longValue();
                continue;
            }

            // Gaps are signed, so out-of-order timestamps give negative gaps. The worst value uses
            // the absolute gap, but the running total keeps the sign.
            long difference = interval.longValue() - previousInterval;
            long absoluteDifference = Math.abs(difference);

            if (absoluteDifference > worstTimingInterval) {
                int worstStep = phase + 51;
                cursor = worstStep % 128;
                if (worstStep % 2 != 0) {
                    ((Object) null).hashCode();
                    throw null;
                }
                worstTimingInterval = absoluteDifference;
            }

            // The signed gaps telescope, so when no timestamp is 0 the total ends equal to the
            // last timestamp minus the first.
            totalDifference += difference;
            previousInterval = interval.longValue();
            int loopStep = phase + 91;
            cursor = loopStep % 128;
            int loopParity = loopStep % 2;
        }

        // mean timing and worst timing
        long meanTimingInterval = totalDifference / (intervals.size() - 1);
        // The key is the mean gap and the value is the worst gap. getMeanScanInterval reads the
        // key and getMaxScanInterval reads the value.
        AbstractMap.SimpleImmutableEntry<Long, Long> entry =
                new AbstractMap.SimpleImmutableEntry<>(meanTimingInterval, worstTimingInterval);
        int endStep = cursor + 47;
        phase = endStep % 128;
        int endParity = endStep % 2;
        return entry;
    }

    /**
     * Returns standard deviation
     *
     * @param scanHistory scan history
     * @param averageScanInterval average interval
     * @return standard deviation
     */
    private static long computeStdDeviation(final Collection<Long> scanHistory,
                                            final long averageScanInterval) {
        int dummy = 2 % 2;
        int step = phase + 93;
        cursor = step % 128;
        // The minimum history size depends on the parity of the counter step: 4 when the step is
        // odd, 2 when it is even. Below that size the deviation is 0.
        if (step % 2 != 0 ? scanHistory.size() < 4 : scanHistory.size() < 2) {
            return 0L;
        }

        // generate statistics with raw intervals
        long previousInterval = 0;
        long totalDeviation = 0;

        Iterator<Long> iterator = scanHistory.iterator();

        while (iterator.hasNext()) {
            Long interval = iterator.next();

            // As in computeIntervalStats, the first element, or any timestamp of 0, only seeds
            // previousInterval and adds no term.
            if (previousInterval == 0) {
                previousInterval = interval.longValue();
                int skipStep = cursor + 29;
                phase = skipStep % 128;
                int skipParity = skipStep % 2;
                continue;
            }

            long difference = interval.longValue() - previousInterval;
            // Each gap is compared with the mean passed in. getScanDeviation takes that mean from
            // getMeanScanInterval, so both use the same gap definition.
            long deviance = difference - averageScanInterval;
            // Each square is cast to long before it is summed, so fractional parts are dropped per
            // gap. A square beyond the long range saturates at Long.MAX_VALUE in the cast.
            double squaredDeviance = Math.pow(deviance, 2.0);
            totalDeviation += (long) squaredDeviance;
            previousInterval = interval.longValue();
        }
        // The variance uses the sample divisor size - 1 with floating division, and the root is
        // then truncated. For 100, 250, 300 with mean 100, the deviances are 50 and -50, the
        // squares total 5000, the variance is 2500 and the result is 50.
        double variance = (double) totalDeviation / (scanHistory.size() - 1);
        // standard deviation
        double standardDeviation = Math.sqrt(variance);
        return (long) standardDeviation;
    }

    /**
     * Returns maximum interval value
     *
     * @param reader reader object
     * @return maximum interval value
     */
    public static long readMaxScanInterval(Reader reader) {
        // Forwards through invokeDispatch with the reader wrapped in an array. invokeDispatch does
        // not read the two int constants or the clock value, and the boxed long that
        // getMaxScanInterval returns is unboxed here.
        return (Long)  ReaderStatistics
                .invokeDispatch(new Object[]{reader}, -1712038458, 1712038458, (int) System.currentTimeMillis());
    }

    /**
     * Returns mean scan interval
     *
     * @param reader reader object
     * @return mean scan interval
     */
    public static long getMeanScanInterval(Reader reader) {
        try {
            int dummy = 2 % 2;
            // Looks up the static Field that holds the shared state array. On a cache miss it
            // resolves the field by id, using a name built by decodeFieldName from seedTableA; the
            // platform calls here only feed arguments to resolve.
            Object cached = ReflectionCache.lookup(86474412);
            if (cached == null) {
                int offset = ExpandableListView.getPackedPositionGroup(0L) + 961;
                int length = (android.os.Process.myTid() >> 22) + 19;
                char key = (char) Drawable.resolveOpacity(0, 0);
                byte seed = (byte) seedTableA[2];
                byte seedCopy = (byte) seed;
                Object[] nameHolder = new Object[1];
                decodeFieldName(seed, seedCopy, (byte) seedCopy, nameHolder);
                cached = ReflectionCache.resolve(offset, length, key, 872400752, false, (String) nameHolder[0], null);
            }
            // The field is static, so get(null) reads it. A null value means no state exists yet
            // and goes straight to the fallback below.
            Object[] scanHistory = (Object[]) ((Field) cached).get(null);
            long timestamp;
            Object[] state;
            stateReady: {
                if (scanHistory != null) {
                    int step = cursor + 103;
                    phase = step % 128;
                    int parity = step % 2;
                    // The state layout is a long[1] time in slot 0 and an int[1] in slot 1. The
                    // stored time is compared with the value returned by the first method in
                    // MethodTable, which is invoked with no arguments.
                    long stored = ((long[]) scanHistory[0])[0];
                    timestamp = ((Long) ((Method) MethodTable.methods[0]).invoke(null)).longValue();
                    // The stored time is kept only when it is strictly ahead of the returned time.
                    // Equal or earlier times fall through to a fresh state from the fallback.
                    if (stored > timestamp) {
                        // A new two-slot array is built rather than changing the one read, and the
                        // stored time is copied into it.
                        state = new Object[2];
                        long[] times = (long[]) (state[0] = new long[1]);
                        state[1] = new int[1];
                        long storedCopy = ((long[]) scanHistory[0])[0];
                        times[0] = storedCopy;
                        int now = (int) System.currentTimeMillis();
                        // The int slot is derived from the millisecond clock truncated to int and
                        // mixed with fixed masks. It is then passed through one xorshift step with
                        // shifts 13, 17 and 5, so it changes from call to call.
                        int mixed = (~(now | 0x23a59ae9) | 0x3b8cdf24) * 56 - 1708080315
                                + (~(~now | 0x3b8cdf24) | 0x23a59ae9) * 56 - 158951788;
                        int shifted = mixed << 13 ^ mixed;
                        int folded = shifted ^ shifted >>> 17;
                        ((int[]) state[1])[0] = folded ^ folded << 5;
                        break stateReady;
                    }
                }
                // In the fallback, the class name comes from decryptString and the method name
                // from decodeMemberName. That method takes one int and returns the new state
                // array.
                int step = phase + 85;
                cursor = step % 128;
                int parity = step % 2;
                try {
                    Object[] args = {-158951788};
                    int nameLength = 41 - TextUtils.getOffsetAfter("", 0);
                    Object[] classHolder = new Object[1];
                    decryptString("",
                            nameLength, classHolder);
                    Class<?> holder = Class.forName(((String) classHolder[0]).intern());
                    byte seed = (byte) seedTableD[2];
                    byte seedCopy = (byte) seed;
                    Object[] methodHolder = new Object[1];
                    decodeMemberName(seed, seedCopy, (byte) seedCopy, methodHolder);
                    state = (Object[]) holder.getMethod((String) methodHolder[0], int.class).invoke(null, args);
                } catch (Throwable e) {
                    // Method.invoke wraps a thrown exception in InvocationTargetException.
                    // Rethrowing its cause, when present, surfaces the original failure.
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // On this path the time comes from the fresh state itself, not from MethodTable.
                timestamp = ((long[]) state[0])[0];
                int endStep = phase + 121;
                cursor = endStep % 128;
                int endParity = endStep % 2;
            }
            // Whichever path ran, slot 0 becomes the chosen timestamp plus this method's fixed
            // step. For example, 1000 is written back as 5937, which replaces the stored copy set
            // on the first path.
            long updated = timestamp + 4937L;
            ((long[]) state[0])[0] = updated;
            // The field is looked up again before the write, using the same cache id and name seed
            // as the read above.
            Object target = ReflectionCache.lookup(86474412);
            if (target == null) {
                int offset = View.MeasureSpec.getSize(0) + 961;
                int length = View.getDefaultSize(0, 0) + 19;
                char key = (char) (ViewConfiguration.getTouchSlop() >> 8);
                byte seed = (byte) seedTableA[2];
                byte seedCopy = (byte) seed;
                Object[] nameHolder = new Object[1];
                decodeFieldName(seed, seedCopy, (byte) seedCopy, nameHolder);
                target = ReflectionCache.resolve(offset, length, key, 872400752, false, (String) nameHolder[0], null);
            }
            ((Field) target).set(null, state);
            // The statistics run only after the state write succeeds, because any earlier failure
            // propagates and skips them. The result is the key of the entry, the mean gap.
            return ((Long) computeIntervalStats(reader.scanHistory()).getKey()).longValue();
        } catch (Throwable undeclared) {
            // rethrow lets checked exceptions from reflection leave this method unchanged without
            // a throws clause.
            throw rethrow(undeclared);
        }
    }

    /**
     * Runs the same state refresh as getMeanScanInterval with a step of 4877, then returns the
     * worst gap boxed as an Object for invokeDispatch.
     */
    private static Object getMaxScanInterval(Object[] array) {
        try {
            Reader reader = (Reader) array[0];
            int dummy = 2 % 2;
            int entryStep = cursor + 83;
            phase = entryStep % 128;
            int entryParity = entryStep % 2;
            Object cached = ReflectionCache.lookup(86474412);
            if (cached == null) {
                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                int offset = (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 960;
                int length = 18 - TextUtils.indexOf("", '0');
                char key = (char) KeyEvent.keyCodeFromString("");
                byte seed = (byte) seedTableA[2];
                byte seedCopy = (byte) seed;
                Object[] nameHolder = new Object[1];
                decodeFieldName(seed, seedCopy, (byte) seedCopy, nameHolder);
                cached = ReflectionCache.resolve(offset, length, key, 872400752, false, (String) nameHolder[0], null);
            }
            // As above, a null field value skips the comparison and goes to the fallback.
            Object[] scanHistory = (Object[]) ((Field) cached).get(null);
            long timestamp;
            Object[] state;
            stateReady: {
                if (scanHistory != null) {
                    int step = phase + 59;
                    cursor = step % 128;
                    int parity = step % 2;
                    long stored = ((long[]) scanHistory[0])[0];
                    timestamp = ((Long) ((Method) MethodTable.methods[0]).invoke(null)).longValue();
                    // A stored time strictly ahead of the MethodTable time is kept in a rebuilt
                    // array with a new clock-derived int. Otherwise the fallback supplies the
                    // state.
                    if (stored > timestamp) {
                        state = new Object[2];
                        long[] times = (long[]) (state[0] = new long[1]);
                        state[1] = new int[1];
                        long storedCopy = ((long[]) scanHistory[0])[0];
                        times[0] = storedCopy;
                        int now = (int) System.currentTimeMillis();
                        int inverted = ~(0xf14c6266 | now);
                        int negated = ~now;
                        int mixed = 1678514761 + (0xe810189 | inverted) * -280 + (inverted | ~(0xaf81238b | now)) * 140
                                + (~(negated | 0xafb3bf9b) | (~(0xffcd63ef | now) | ~(0xf17efe76 | negated))) * 140 + 1121636692;
                        int shifted = mixed << 13 ^ mixed;
                        int folded = shifted ^ shifted >>> 17;
                        ((int[]) state[1])[0] = folded ^ folded << 5;
                        break stateReady;
                    }
                }
                int step = phase + 19;
                cursor = step % 128;
                int parity = step % 2;
                try {
                    Object[] args = {1121636692};
                    // Here the class name also comes from decodeMemberName, with seedTableD bytes
                    // serving as index, count and offset, rather than from decryptString.
                    byte[] table = seedTableD;
                    byte classSeed = (byte) table[2];
                    byte classCount = (byte) -table[26];
                    byte classOffset = (byte) table[20];
                    Object[] classHolder = new Object[1];
                    decodeMemberName(classSeed, classCount, classOffset, classHolder);
                    Class<?> holder = Class.forName((String) classHolder[0]);
                    byte methodSeed = (byte) -table[26];
                    byte methodCount = (byte) table[2];
                    byte methodOffset = (byte) table[8];
                    Object[] methodHolder = new Object[1];
                    decodeMemberName(methodSeed, methodCount, methodOffset, methodHolder);
                    // The resolved method takes one int and returns the new state array, read in
                    // the same two-slot layout.
                    state = (Object[]) holder.getMethod((String) methodHolder[0], int.class).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                timestamp = ((long[]) state[0])[0];
            }
            // Example: a timestamp of 1000 becomes 5877 in slot 0 before the array is written
            // back.
            long updated = timestamp + 4877L;
            ((long[]) state[0])[0] = updated;
            Object target = ReflectionCache.lookup(86474412);
            if (target == null) {
                int offset = 961 - View.MeasureSpec.getSize(0);
                int length = 19 - (android.os.Process.myTid() >> 22);
                char key = (char) (ImageFormat.getBitsPerPixel(0) + 1);
                byte seed = (byte) seedTableA[2];
                byte seedCopy = (byte) seed;
                Object[] nameHolder = new Object[1];
                decodeFieldName(seed, seedCopy, (byte) seedCopy, nameHolder);
                target = ReflectionCache.resolve(offset, length, key, 872400752, false, (String) nameHolder[0], null);
            }
            ((Field) target).set(null, state);
            // The value of the entry is the largest absolute gap between consecutive timestamps,
            // which is returned boxed.
            long maxInterval = ((Long) computeIntervalStats(reader.scanHistory()).getValue()).longValue();
            int exitStep = cursor + 29;
            phase = exitStep % 128;
            int exitParity = exitStep % 2;
            return maxInterval;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    // Decrypts pairs of characters in 16 rounds and stores the first length characters in out[0]
    private static void decryptString(String encrypted, int length, Object[] out) {
        try {
            int dummy = 2 % 2;
            Object source;
            if (encrypted != null) {
                int step = pendingOffset + 115;
                pendingIndex = step % 128;
                int parity = step % 2;
                source = encrypted.toCharArray();
                int nextStep = pendingOffset + 101;
                pendingIndex = nextStep % 128;
                int nextParity = nextStep % 2;
            } else {
                source = encrypted;
            }
            // Each char of the string is processed; the output array has the same length as the
            // input.
            char[] input = (char[]) source;
            StreamCipherState cursorState = new StreamCipherState();
            char[] output = new char[input.length];
            cursorState.position = 0;
            char[] pair = new char[2];
            // The loop reads position and position + 1, so the input length must be even.
            // cursorState.position is advanced by the resolved method called after each pair, not
            // by this loop.
            while (cursorState.position < input.length) {
                pair[0] = input[cursorState.position];
                pair[1] = input[cursorState.position + 1];
                // sum starts at 58224 and drops by 40503 after every round, wrapping as an int, so
                // each of the 16 rounds mixes differently.
                int sum = 58224;
                int round = 0;
                while (true) {
                    Throwable error;
                    failed: {
                        if (round < 16) {
                            int step = pendingIndex + 87;
                            pendingOffset = step % 128;
                            int parity = step % 2;
                            char high = pair[1];
                            char low = pair[0];
                            // By operator precedence this is (low + sum) XOR ((low << 4) + k).
                            // Here k keeps only the low 16 bits of keyD XORed with the long
                            // constant.
                            int mixedLow = low + sum ^ (low << 4) + (char) (int) (keyD ^ 0x934e27514ee85543L);
                            int shiftedLow = low >>> 5;
                            char keyC = ReaderStatistics.keyC;
                            char decodedHigh;
                            try {
                                Object[] cipherArgs = new Object[4];
                                cipherArgs[3] = (int) keyC;
                                cipherArgs[2] = shiftedLow;
                                cipherArgs[1] = mixedLow;
                                cipherArgs[0] = (int) high;
                                // The round function is a static method taking four ints and
                                // returning a Character, resolved under its cache id. On a miss
                                // its name is built by decodeStringA.
                                Object cipher = ReflectionCache.lookup(190962593);
                                if (cipher == null) {
                                    int offset = 1282 - Color.alpha(0);
                                    int nameLength = MotionEvent.axisFromString("") + 21;
                                    char key = (char) ((ViewConfiguration.getMinimumFlingVelocity() >> 16) + 46423);
                                    byte seed = (byte) 0;
                                    byte seedCopy = (byte) seed;
                                    cipher = ReflectionCache.resolve(offset, nameLength, key, 1035559549, false,
                                            decodeStringA(seed, seedCopy, (byte) seedCopy),
                                            new Class[]{int.class, int.class, int.class, int.class});
                                }
                                // The result replaces the high char, and that new value is mixed
                                // in the second half of the round, so the two halves must run in
                                // this order.
                                decodedHigh = (Character) ((Method) cipher).invoke(null, cipherArgs);
                            } catch (Throwable e) {
                                error = e;
                                break failed;
                            }
                            pair[1] = decodedHigh;
                            char lowCopy = pair[0];
                            // Applies the same mixing with keyE to the freshly decoded high char,
                            // and produces the new low char.
                            int mixedHigh = decodedHigh + sum ^ (decodedHigh << 4)
                                    + (char) (int) (ReaderStatistics.keyE ^ 0x934e27514ee85543L);
                            int shiftedHigh = decodedHigh >>> 5;
                            char keyB = ReaderStatistics.keyB;
                            char decodedLow;
                            try {
                                Object[] cipherArgs = new Object[4];
                                cipherArgs[3] = (int) keyB;
                                cipherArgs[2] = shiftedHigh;
                                cipherArgs[1] = mixedHigh;
                                cipherArgs[0] = (int) lowCopy;
                                Object cipher = ReflectionCache.lookup(190962593);
                                if (cipher == null) {
                                    int offset = 1282 - (ViewConfiguration.getEdgeSlop() >> 16);
                                    int nameLength = (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 20;
                                    char key = (char) (46423 - Color.alpha(0));
                                    byte seed = (byte) 0;
                                    byte seedCopy = (byte) seed;
                                    cipher = ReflectionCache.resolve(offset, nameLength, key, 1035559549, false,
                                            decodeStringA(seed, seedCopy, (byte) seedCopy),
                                            new Class[]{int.class, int.class, int.class, int.class});
                                }
                                decodedLow = (Character) ((Method) cipher).invoke(null, cipherArgs);
                            } catch (Throwable e) {
                                error = e;
                                break failed;
                            }
                            // After this assignment both chars of the pair have been updated once;
                            // sixteen such rounds finish the pair.
                            pair[0] = decodedLow;
                            sum -= 40503;
                            round++;
                            continue;
                        }
                        // The decoded pair is stored at the same positions it was read from.
                        output[cursorState.position] = pair[0];
                        output[cursorState.position + 1] = pair[1];
                        try {
                            Object[] advanceArgs = new Object[2];
                            advanceArgs[1] = cursorState;
                            advanceArgs[0] = cursorState;
                            // The advance method receives cursorState in both argument slots. It
                            // must move position forward, or the outer loop cannot end.
                            Object advance = ReflectionCache.lookup(-2083172280);
                            if (advance == null) {
                                long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                                advance = ReflectionCache.resolve((globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1)
                                        + 49, (ViewConfiguration.getTouchSlop() >> 8) + 17,
                                        (char) (ViewConfiguration.getFadingEdgeLength() >> 16), -1257379436, false, "",
                                        new Class[]{Object.class, Object.class});
                            }
                            ((Method) advance).invoke(null, advanceArgs);
                        } catch (Throwable e) {
                            error = e;
                            break failed;
                        }
                        int step = pendingOffset + 95;
                        pendingIndex = step % 128;
                        int parity = step % 2;
                        break;
                    }
                    // A failure in any resolved call is unwrapped to its cause, as in the public
                    // methods, and then rethrown.
                    Throwable cause = error.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw error;
                }
            }
            // Only the first length chars are kept, so length must not exceed the input length.
            out[0] = new String(output, 0, length);
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Returns scan history deviation
     *
     * @param reader reader object
     * @return scan history deviation
     */
    public static long getScanDeviation(Reader reader) {
        // Refreshes the shared state with a step of 4924, then computes the spread of the gaps
        // around their mean.
        try {
            int dummy = 2 % 2;
            Object cached = ReflectionCache.lookup(86474412);
            if (cached == null) {
                int offset = 961 - TextUtils.indexOf("", "", 0);
                float scrollFriction = ViewConfiguration.getScrollFriction();
                int length = 20 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1);
                float maxVolume = AudioTrack.getMaxVolume();
                char key = (char) (1 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1));
                byte seed = (byte) seedTableA[2];
                byte seedCopy = (byte) seed;
                Object[] nameHolder = new Object[1];
                decodeFieldName(seed, seedCopy, (byte) seedCopy, nameHolder);
                cached = ReflectionCache.resolve(offset, length, key, 872400752, false, (String) nameHolder[0], null);
            }
            Object[] scanHistory = (Object[]) ((Field) cached).get(null);
            long timestamp;
            Object[] state;
            stateReady: {
                stale: {
                    if (scanHistory != null) {
                        // Both parity branches do the same read and comparison. Only the stale
                        // label decides between keeping the stored time and taking the fallback.
                        int step = ReaderStatistics.cursor + 109;
                        phase = step % 128;
                        if (step % 2 == 0) {
                            long stored = ((long[]) scanHistory[0])[0];
                            timestamp = ((Long) ((Method) MethodTable.methods[0]).invoke(null)).longValue();
                            if (stored <= timestamp) {
                                break stale;
                            }
                        } else {
                            long stored = ((long[]) scanHistory[0])[0];
                            timestamp = ((Long) ((Method) MethodTable.methods[0]).invoke(null)).longValue();
                            if (stored <= timestamp) {
                                break stale;
                            }
                        }
                        // Reached only when the stored time is ahead: the array is rebuilt with
                        // the stored time and a new clock-derived int.
                        state = new Object[2];
                        long[] times = (long[]) (state[0] = new long[1]);
                        state[1] = new int[1];
                        long storedCopy = ((long[]) scanHistory[0])[0];
                        times[0] = storedCopy;
                        int now = (int) System.currentTimeMillis();
                        int mixed = (~(0xca451df9 | now) | 0x1ccd7a01) * 262 + 1894627805
                                + (~(~now | 0xca451df9) | 0x1ccd7a01) * 262 + 1440865211;
                        int shifted = mixed << 13 ^ mixed;
                        int folded = shifted ^ shifted >>> 17;
                        ((int[]) state[1])[0] = folded ^ folded << 5;
                        break stateReady;
                    }
                }
                // The counter is updated twice from the same cursor value, and only the second
                // phase value remains.
                int currentCursor = ReaderStatistics.cursor;
                int step = currentCursor + 91;
                phase = step % 128;
                int parity = step % 2;
                int nextStep = currentCursor + 71;
                phase = nextStep % 128;
                int nextParity = nextStep % 2;
                try {
                    Object[] args = {1440865211};
                    int nameLength = View.MeasureSpec.getSize(0) + 44;
                    Object[] classHolder = new Object[1];
                    decryptString("",
                            nameLength, classHolder);
                    Class<?> holder = Class.forName(((String) classHolder[0]).intern());
                    byte[] table = seedTableD;
                    byte seed = (byte) table[2];
                    byte methodOffset = (byte) -table[26];
                    Object[] methodHolder = new Object[1];
                    // The method name is decoded with the seed byte as both index and count and a
                    // negated table byte as offset.
                    decodeMemberName(seed, (byte) seed, methodOffset, methodHolder);
                    state = (Object[]) holder.getMethod((String) methodHolder[0], int.class).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                timestamp = ((long[]) state[0])[0];
            }
            // Example: a timestamp of 1000 becomes 5924 in slot 0.
            long updated = timestamp + 4924L;
            ((long[]) state[0])[0] = updated;
            Object target = ReflectionCache.lookup(86474412);
            if (target == null) {
                int offset = ImageFormat.getBitsPerPixel(0) + 962;
                int length = 18 - android.os.Process.getGidForName("");
                float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                char key = (char) (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1);
                byte seed = (byte) seedTableA[2];
                byte seedCopy = (byte) seed;
                Object[] nameHolder = new Object[1];
                decodeFieldName(seed, seedCopy, (byte) seedCopy, nameHolder);
                target = ReflectionCache.resolve(offset, length, key, 872400752, false, (String) nameHolder[0], null);
            }
            ((Field) target).set(null, state);
            // getMeanScanInterval runs its own state refresh, so one call here writes the shared
            // field twice, and the last write uses the 4937 step.
            return computeStdDeviation(reader.scanHistory(), getMeanScanInterval(reader));
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Name of the device
     *
     * @param reader reader object
     * @return device name from the scan response, or an empty string
     */
    public static String getDeviceName(Reader reader) {
        try {
            int dummy = 2 % 2;
            int step = cursor + 37;
            phase = step % 128;
            if (step % 2 == 0) {
                Object cached = ReflectionCache.lookup(86474412);
                if (cached == null) {
                    long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                    int offset = (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 960;
                    int length = 19 - (android.os.Process.getThreadPriority(0) + 20 >> 6);
                    float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                    char key = (char) (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1);
                    byte seed = (byte) seedTableA[2];
                    byte seedCopy = (byte) seed;
                    Object[] nameHolder = new Object[1];
                    decodeFieldName(seed, seedCopy, (byte) seedCopy, nameHolder);
                    cached = ReflectionCache.resolve(offset, length, key, 872400752, false, (String) nameHolder[0], null);
                }
                Object[] scanHistory = (Object[]) ((Field) cached).get(null);
                ((Object) null).hashCode();
                throw null;
            }
            // Applies the same state refresh as the other public methods, with a step of 4855.
            Object cached = ReflectionCache.lookup(86474412);
            if (cached == null) {
                int offset = 960 - ExpandableListView.getPackedPositionChild(0L);
                int length = ExpandableListView.getPackedPositionChild(0L) + 20;
                char key = (char) (ViewConfiguration.getWindowTouchSlop() >> 8);
                byte seed = (byte) seedTableA[2];
                byte seedCopy = (byte) seed;
                Object[] nameHolder = new Object[1];
                decodeFieldName(seed, seedCopy, (byte) seedCopy, nameHolder);
                cached = ReflectionCache.resolve(offset, length, key, 872400752, false, (String) nameHolder[0], null);
            }
            Object[] scanHistory = (Object[]) ((Field) cached).get(null);
            long timestamp;
            Object[] state;
            stateReady: {
                if (scanHistory != null) {
                    long stored = ((long[]) scanHistory[0])[0];
                    timestamp = ((Long) ((Method) MethodTable.methods[0]).invoke(null)).longValue();
                    // A stored time ahead of the MethodTable time is kept in a rebuilt array;
                    // otherwise the fallback below supplies a fresh state.
                    if (stored > timestamp) {
                        state = new Object[2];
                        long[] times = (long[]) (state[0] = new long[1]);
                        state[1] = new int[1];
                        long storedCopy = ((long[]) scanHistory[0])[0];
                        times[0] = storedCopy;
                        int now = (int) System.currentTimeMillis();
                        int mixed = -37012428 + (~(0xfebd7dbf | now) | ~(0x5deff7cd | now)) * 69
                                + (~(now | 0x5567e649) | (~(0xf6356c3b | now) | 0x8881184)) * -69 - 1336165880;
                        int shifted = mixed << 13 ^ mixed;
                        int folded = shifted ^ shifted >>> 17;
                        ((int[]) state[1])[0] = folded ^ folded << 5;
                        break stateReady;
                    }
                }
                int fallbackStep = phase + 83;
                cursor = fallbackStep % 128;
                int fallbackParity = fallbackStep % 2;
                try {
                    Object[] args = {38257563};
                    int nameLength = Drawable.resolveOpacity(0, 0) + 42;
                    Object[] classHolder = new Object[1];
                    decryptString("",
                            nameLength, classHolder);
                    Class<?> holder = Class.forName(((String) classHolder[0]).intern());
                    byte seed = (byte) seedTableD[2];
                    byte seedCopy = (byte) seed;
                    Object[] methodHolder = new Object[1];
                    decodeMemberName(seed, seedCopy, (byte) seedCopy, methodHolder);
                    state = (Object[]) holder.getMethod((String) methodHolder[0], int.class).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                timestamp = ((long[]) state[0])[0];
            }
            // Example: a timestamp of 1000 becomes 5855 in slot 0.
            long updated = timestamp + 4855L;
            ((long[]) state[0])[0] = updated;
            Object target = ReflectionCache.lookup(86474412);
            if (target == null) {
                long uptimeMillis = SystemClock.uptimeMillis();
                int offset = 962 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1);
                int length = TextUtils.getOffsetBefore("", 0) + 19;
                char key = (char) ExpandableListView.getPackedPositionGroup(0L);
                byte seed = (byte) seedTableA[2];
                byte seedCopy = (byte) seed;
                Object[] nameHolder = new Object[1];
                decodeFieldName(seed, seedCopy, (byte) seedCopy, nameHolder);
                target = ReflectionCache.resolve(offset, length, key, 872400752, false, (String) nameHolder[0], null);
            }
            ((Field) target).set(null, state);
            // The name comes only from the scan response bytes; the state refresh above does not
            // change it but must succeed first.
            return readDeviceName(reader);
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Returns last authenticated OID data as hex
     *
     * @param info authentication info
     * @return last authenticated OID, or an empty string
     */
    public static String getLastAuthenticatedOid(AuthenticationInfo info) {
        try {
            int dummy = 2 % 2;
            int entryStep = phase + 19;
            cursor = entryStep % 128;
            int entryParity = entryStep % 2;
            // Resolves the same shared field as the other entry points, through cache id 86474412.
            Object cached = ReflectionCache.lookup(86474412);
            if (cached == null) {
                int offset = 961 - View.resolveSizeAndState(0, 0, 0);
                int length = 19 - View.getDefaultSize(0, 0);
                long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                char key = (char) (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1);
                byte seed = (byte) seedTableA[2];
                byte seedCopy = (byte) seed;
                Object[] nameHolder = new Object[1];
                decodeFieldName(seed, seedCopy, (byte) seedCopy, nameHolder);
                cached = ReflectionCache.resolve(offset, length, key, 872400752, false, (String) nameHolder[0], null);
            }
            Object[] scanHistory = (Object[]) ((Field) cached).get(null);
            long timestamp;
            Object[] state;
            stateReady: {
                if (scanHistory != null) {
                    long stored = ((long[]) scanHistory[0])[0];
                    timestamp = ((Long) ((Method) MethodTable.methods[0]).invoke(null)).longValue();
                    // As in the other entry points, only a stored time strictly ahead of the
                    // MethodTable time is kept.
                    if (stored > timestamp) {
                        state = new Object[2];
                        long[] times = (long[]) (state[0] = new long[1]);
                        state[1] = new int[1];
                        long storedCopy = ((long[]) scanHistory[0])[0];
                        times[0] = storedCopy;
                        int now = (int) System.currentTimeMillis();
                        int negated = ~now;
                        int mixed = -953822188 + (~(0xf47f4730 | negated) | ~(0xac4e3ec1 | negated)) * -867
                                + (~(0xf47f4730 | now) | 0x380800e | ~(0xac4e3ec1 | now)) * -1734
                                + (~(now | 0xafcebecf) | (~(negated | 0xfc7f7ff1) | ~(0xf7ffc73e | now))) * 867 - 1767964853;
                        int shifted = mixed << 13 ^ mixed;
                        int folded = shifted ^ shifted >>> 17;
                        ((int[]) state[1])[0] = folded ^ folded << 5;
                        break stateReady;
                    }
                }
                int step = phase + 21;
                cursor = step % 128;
                int parity = step % 2;
                try {
                    Object[] args = {-1767964853};
                    int nameLength = 41 - TextUtils.getCapsMode("", 0, 0);
                    Object[] classHolder = new Object[1];
                    decryptString("",
                            nameLength, classHolder);
                    Class<?> holder = Class.forName(((String) classHolder[0]).intern());
                    byte[] table = seedTableD;
                    byte seed = (byte) table[2];
                    byte methodOffset = (byte) table[25];
                    Object[] methodHolder = new Object[1];
                    // The method name is decoded with the seed byte as index and count and another
                    // seedTableD byte as offset.
                    decodeMemberName(seed, (byte) seed, methodOffset, methodHolder);
                    state = (Object[]) holder.getMethod((String) methodHolder[0], int.class).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                timestamp = ((long[]) state[0])[0];
            }
            // Example: a timestamp of 1000 becomes 5890 in slot 0.
            long updated = timestamp + 4890L;
            ((long[]) state[0])[0] = updated;
            Object target = ReflectionCache.lookup(86474412);
            if (target == null) {
                int offset = 961 - (ViewConfiguration.getPressedStateDuration() >> 16);
                int length = (ViewConfiguration.getWindowTouchSlop() >> 8) + 19;
                long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                char key = (char) ((currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) - 1);
                byte seed = (byte) seedTableA[2];
                byte seedCopy = (byte) seed;
                Object[] nameHolder = new Object[1];
                decodeFieldName(seed, seedCopy, (byte) seedCopy, nameHolder);
                target = ReflectionCache.resolve(offset, length, key, 872400752, false, (String) nameHolder[0], null);
            }
            ((Field) target).set(null, state);
            // The hex text depends only on the authentication info. If the refresh above fails, an
            // exception replaces the result.
            return lastOidAsHex(info);
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Ignores key, check and seed and passes the array to getMaxScanInterval, whose first element
     * must be a Reader.
     */
    public static Object invokeDispatch(Object[] args, int key, int check, int seed) {
        return getMaxScanInterval(args);
    }

    private static String lastOidAsHex(AuthenticationInfo authenticationInfo) {
        int dummy = 2 % 2;
        int step = cursor + 59;
        phase = step % 128;
        if (step % 2 == 0) {
            authenticationInfo.lastAuthenticatedOid();
            ((Object) null).hashCode();
            throw null;
        }
        // A null OID means the info reports none, and the result is then an empty string instead
        // of null.
        Oid oid = authenticationInfo.lastAuthenticatedOid();
        if (oid != null) {
            String hex = oid.dataAsHex();
            int nextStep = cursor + 25;
            phase = nextStep % 128;
            if (nextStep % 2 == 0) {
                throw null;
            }
            return hex;
        }
        return "";
    }

    // Looks for the entry of type 2 in the scan response; the high nibble is the type, the low nibble the length
    private static String readDeviceName(Reader reader) {
        int dummy = 2 % 2;
        // A reader without optional scan response data gives an empty name.
        byte[] scanResponse = reader.getOptionalScanResponseData();
        if (scanResponse == null) {
            return "";
        }
        // The loop treats each byte it reads as a header: the high nibble is the type and the low
        // nibble is the length of the payload that follows.
        ByteBuffer buffer = ByteBuffer.wrap(scanResponse);
        while (buffer.hasRemaining()) {
            byte header = buffer.get();
            // The header byte is sign-extended to int before masking, so only headers 0x20 through
            // 0x2F match type 2. A header with its top bit set never matches.
            if ((byte) ((header & ~0xf) >>> 4) == 2) {
                ByteBuffer entry = buffer.slice();
                // The length nibble is clipped to the bytes left, so a truncated entry yields only
                // the bytes present. For example, header 0x25 followed by three bytes gives a
                // 3-byte name.
                int length = Math.min(entry.limit(), (byte) (header & 0xf));
                ((Buffer) entry).limit(length);
                ((Buffer) buffer).position(buffer.position() + length);
                byte[] bytes = new byte[entry.remaining()];
                entry.get(bytes);
                // Bytes are turned into text with the platform default charset, and the first
                // type-2 entry wins.
                return new String(bytes);
            }
            ((Buffer) buffer).position(buffer.position() + Math.min(buffer.remaining(), header & 0xf));
            int step = phase + 97;
            cursor = step % 128;
            int parity = step % 2;
        }
        int step = phase + 45;
        cursor = step % 128;
        int parity = step % 2;
        // No type-2 entry in the data gives an empty name, the same as missing data.
        return "";
    }

    /**
     * Fills the table that decodeMemberName reads; class initialization calls it second.
     */
    static void initSeedD() {
        seedTableD = new byte[]{};
        sizeE = 51;
    }

    private static int sizeB;
    private static byte[] seedTableA;
    private static int pendingOffset;

    /**
     * Fills the table that decodeFieldName reads; class initialization calls it last.
     */
    static void initSeedA() {
        seedTableA = new byte[]{};
        sizeB = 88;
    }

    /**
     * Builds count * 54 + 1 bytes. The first byte is offset + 97, and each next one adds
     * table[position] - 2 to the previous, reading the table from index * 54 + 4 onward. Example:
     * offset 3 starts at 100, and a table byte of 5 makes the next byte 103.
     */
    private static void decodeMemberName(short index, int count, int offset, Object[] out) {
        int last = count * 54;
        int position = index * 54 + 4;
        int value = offset + 97;
        byte[] table = seedTableD;
        byte[] decoded = new byte[last + 1];
        int current;
        if (table == null) {
            current = 0;
            value = position + last - 2;
            position++;
        } else {
            current = 0;
        }
        while (true) {
            decoded[current] = (byte) value;
            if (current == last) {
                // String(byte[], int) with high byte 0 maps each byte to the char with the same
                // unsigned value, so each char is in the range 0 to 255.
                out[0] = new String(decoded, 0);
                return;
            }
            current++;
            value = value + table[position] - 2;
            position++;
        }
    }

    /**
     * Builds 1 - 2 * index bytes, so index must be 0 or negative; for example, index -1 gives 3
     * bytes. The first byte is offset * 3 + 120, and each next adds a table byte, reading from 4 -
     * shift * 4 onward because position is incremented before each use.
     */
    private static String decodeStringA(int index, byte offset, short shift) {
        int position = 3 - shift * 4;
        int value = offset * 3 + 120;
        int doubled = index * 2;
        byte[] table = seedTableC;
        byte[] decoded = new byte[1 - doubled];
        int last = 0 - doubled;
        int current;
        if (table == null) {
            value += position;
            current = 0;
        } else {
            current = 0;
        }
        while (true) {
            position++;
            decoded[current] = (byte) value;
            if (current == last) {
                return new String(decoded, 0);
            }
            current++;
            value += table[position];
        }
    }

    /**
     * Builds count * 4 + 1 bytes. The first byte is offset * 2 + 97, and each next adds
     * table[position], starting at 4 - index * 2. Example: count 1 gives 5 bytes, using four table
     * entries.
     */
    private static void decodeFieldName(int index, short offset, byte count, Object[] out) {
        byte[] table = seedTableA;
        int value = offset * 2 + 97;
        int position = 4 - index * 2;
        int last = count * 4;
        byte[] decoded = new byte[last + 1];
        int current;
        if (table == null) {
            current = 0;
            value += last;
            position++;
        } else {
            current = 0;
        }
        while (true) {
            decoded[current] = (byte) value;
            if (current == last) {
                out[0] = new String(decoded, 0);
                return;
            }
            byte delta = table[position];
            current++;
            value += delta;
            position++;
        }
    }

    private static byte[] seedTableD;
    private static int pendingIndex;
    private static int sizeE;

    /**
     * Fills the table that decodeStringA reads; class initialization calls it first.
     */
    static void initSeedC() {
        seedTableC = new byte[]{};
        sizeF = 200;
    }

    // Throws any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so any throwable leaves without a checked-exception
        // check. The RuntimeException return type only lets callers write throw rethrow(e) so the
        // compiler sees the method end.
        throw (T) thrown;
    }

    /**
     * phase and cursor are counters shared by the statistics and helper methods, each kept in
     * 0..127 by % 128.
     */
    private static int phase;
    private static byte[] seedTableC;
    private static int sizeF;
    /**
     * The four key chars are set once in the static initializer and read only by decryptString.
     */
    private static char keyD;
    private static char keyC;
    private static char keyE;
    private static char keyB;
    private static int cursor;
}
