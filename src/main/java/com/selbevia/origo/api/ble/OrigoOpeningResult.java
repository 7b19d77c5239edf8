/*
 * Wraps an OpeningResult and exposes its opening status, status payload, opening type and text
 * form; the constructor also builds a logger from a name decrypted at run time. Before touching
 * the wrapped result, the constructor and the public methods refresh one static state array held
 * in a field reached through ReflectionCache. Element 0 of that array is a one-slot long array
 * holding a deadline, and element 1 is a one-slot int array holding a token. If the stored
 * deadline is still ahead of a timestamp taken from MethodTable, the deadline is copied and a new
 * token is drawn from a seed. Otherwise a fresh state comes from a static int-taking method,
 * called reflectively on a class whose name is decoded at run time; the deadline is then moved to
 * the timestamp plus a per-method constant and the state is written back. Reflection names come
 * from the private decoders, which read the byte tables that the static initializer fills, so
 * those tables must be set before any decoding runs.
 */
package com.selbevia.origo.api.ble;

import com.guard.runtime.StreamCipherState;
import com.guard.runtime.reflect.MethodTable;
import com.guard.runtime.reflect.ReflectionCache;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.assaabloy.mobilekeys.api.ble.OpeningResult;
import com.selbevia.origo.logger.OrigoLogger;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import org.slf4j.ILoggerFactory;
import org.slf4j.Logger;

public class OrigoOpeningResult {

    /**
     * Table read by decodeFieldName; element 2 also supplies the start, half and base arguments at
     * every site that resolves the shared state field.
     */
    private static byte[] fieldNameBytes = null;
    private static int fieldNameSeed = 0;
    private static byte[] methodNameBytes = null;
    /**
     * Table read by decodeMemberName, both when it is called directly and when call sites pick the
     * first and third arguments from fixed indexes (5, 7, 9, 13, 26, 28, 54), so those indexes
     * must stay in range.
     */
    private static byte[] memberNameBytes = null;
    private static int memberNameSeed = 0;
    private static int methodNameSeed = 0;
    /**
     * decodeTick and decodeTock are updated by decryptString on each pair and each round and are
     * kept in 0..127 by the % 128; the parity of decodeTick picks how a pair is loaded.
     */
    private static int decodeTick;
    private static int decodeTock;
    /**
     * flowTick and flowTock are shared by the public methods, each one stored as a sum modulo 128
     * of the other; their parity picks branches in getOpeningType and toString.
     */
    private static int flowTick;
    private static int flowTock;
    /**
     * Round keys and masks for decryptString; only the low 16 bits of each key XORed with a long
     * constant are added, and each mask is passed to the reflected mixer.
     */
    private static char secondRoundKey;
    private static char secondRoundMask;
    private static char firstRoundKey;
    private static char firstRoundMask;
    /**
     * Built once in the constructor from the decrypted name; getOpeningType writes its debug line
     * through it.
     */
    private final Logger logger;
    /**
     * Wrapped result; each public method delegates to it after refreshing the shared state.
     */
    private final OpeningResult result;

    static {
        // The explicit = null and = 0 initializers on the fields above run before this block
        // because they come first in the source; moving the block above them would wipe the tables
        // it fills. The three init calls must run before any decoder reads a table.
        initMethodNameData();
        decodeTick = 0;
        decodeTock = 1;
        initMemberNameData();
        initFieldNameData();
        flowTick = 0;
        flowTock = 1;
        secondRoundKey = '\u9575';
        secondRoundMask = '\u86e9';
        firstRoundKey = '\u6fcb';
        firstRoundMask = '\ucb89';
    }

    /**
     * Refreshes the shared state with a deadline offset of 5050 and a token seeded from the clock,
     * then builds the logger and stores the wrapped result; every failure, checked or not, is
     * rethrown unchanged through sneakyThrow.
     */
    public OrigoOpeningResult(OpeningResult openingResult) throws ClassNotFoundException, IllegalAccessException,
            NoSuchMethodException, InvocationTargetException {
        try {
            // The resolved Field is cached under a fixed key, so the name decoding and resolve
            // call below run only on a cache miss.
            Object stateField = ReflectionCache.lookup(86474412);
            if (stateField == null) {
                // These platform calls yield fixed values, so every resolve site for this field
                // passes the same arguments; here a packed position of 0 is a group position,
                // whose child index is -1, giving 960 - (-1) = 961.
                int offset = 960 - ExpandableListView.getPackedPositionChild(0L);
                int length = (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 19;
                char key = (char) (-1 - TextUtils.lastIndexOf("", '0'));
                byte first = (byte) fieldNameBytes[2];
                byte second = (byte) first;
                Object[] out = new Object[1];
                decodeFieldName(first, second, (byte) second, out);
                stateField = ReflectionCache.resolve(offset, length, key, 872400752, false, (String) out[0], null);
            }
            // Static field, so get and set take null as the target; a null value means no state
            // has been stored yet.
            Object[] previous = (Object[]) ((Field) stateField).get(null);
            long timestamp;
            Object[] state;
            // The labelled block lets the still-valid path skip the reflective fallback with break
            // check while both paths leave timestamp and state assigned.
            check: {
                if (previous != null) {
                    long deadline = ((long[]) previous[0])[0];
                    // The timestamp comes from a static no-argument method kept in MethodTable and
                    // must come back as a Long.
                    timestamp = ((Long) ((Method) MethodTable.methods[0]).invoke(null)).longValue();
                    // A deadline equal to the timestamp counts as expired and falls through to the
                    // fallback.
                    if (deadline > timestamp) {
                        // A new array is built instead of mutating the previous one, so the old
                        // state is left as it was and only the later set replaces it.
                        state = new Object[2];
                        long[] times = (long[]) (state[0] = new long[1]);
                        state[1] = new int[1];
                        long stored = ((long[]) previous[0])[0];
                        ((long[]) times)[0] = stored;
                        // Seed from the wall clock; the mix below folds it with constants before
                        // the shift steps.
                        int seed = (int) System.currentTimeMillis();
                        int mixed = -2059282585 + (~(~seed | 0xa3fc28ec) | 0x28212) * 446
                                + (~(seed | 0xa3feaafe) | 0x32c20e8) * 446 + 217404009;
                        // Shifts of 13, 17 and 5 form a standard 32-bit xorshift step, which turns
                        // the mixed seed into the token stored in state[1].
                        int shifted = mixed << 13 ^ mixed;
                        int folded = shifted ^ shifted >>> 17;
                        ((int[]) state[1])[0] = folded ^ folded << 5;
                        break check;
                    }
                }
                // Fallback when there is no state or it has expired: the class and method names
                // are decoded, and the method is looked up by name with a single int parameter and
                // called statically.
                try {
                    Object[] args = {144094989};
                    int nameLength = 41 - TextUtils.indexOf("", "");
                    Object[] className = new Object[1];
                    decryptString("",
                            nameLength, className);
                    // Class.forName uses the decoded name as it is; a wrong decode surfaces as
                    // ClassNotFoundException through the catch below.
                    Class<?> type = Class.forName(((String) className[0]).intern());
                    byte[] data = memberNameBytes;
                    byte first = (byte) -data[7];
                    byte third = (byte) data[9];
                    Object[] methodName = new Object[1];
                    decodeMemberName(first, (byte) (first & 0xe5), third, methodName);
                    // The reflected method must return an Object[] shaped like the state: a
                    // long[1] first and an int[1] second, or the casts that follow fail.
                    state = (Object[]) type.getMethod((String) methodName[0], int.class).invoke(null, args);
                } catch (Throwable failure) {
                    // Reflection wraps exceptions from the target in InvocationTargetException, so
                    // the cause is thrown when present, keeping the original exception type for
                    // callers.
                    Throwable cause = failure.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw failure;
                }
                // In the fallback path the base time is whatever deadline the returned state
                // holds, not a fresh clock read.
                timestamp = ((long[]) state[0])[0];
            }
            // The new deadline is the base time plus 5050; the other methods use their own offsets
            // (4988, 4992, 5008, 4850).
            long adjusted = timestamp + 5050L;
            ((long[]) state[0])[0] = adjusted;
            // Looked up again rather than reusing stateField, because the earlier variable is
            // scoped to the statements above; the cache hit normally avoids a second resolve.
            Object stateFieldAgain = ReflectionCache.lookup(86474412);
            if (stateFieldAgain == null) {
                int offset = View.MeasureSpec.makeMeasureSpec(0, 0) + 961;
                long elapsedRealtime = SystemClock.elapsedRealtime();
                int length = 20 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1);
                long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                char key = (char) ((currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) - 1);
                byte first = (byte) fieldNameBytes[2];
                byte second = (byte) first;
                Object[] out = new Object[1];
                decodeFieldName(first, second, (byte) second, out);
                stateFieldAgain = ReflectionCache.resolve(offset, length, key, 872400752, false, (String) out[0], null);
            }
            ((Field) stateFieldAgain).set(null, state);
            ILoggerFactory loggerFactory = OrigoLogger.getLoggerFactory();
            StringBuilder builder = new StringBuilder();
            // The scroll-bar fade duration shifted right by 16 is 0 for any duration under 65536,
            // so the prefix length works out to 6.
            int prefixLength = (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 6;
            Object[] prefixOut = new Object[1];
            decryptString("", prefixLength, prefixOut);
            String prefix = ((String) prefixOut[0]).intern();
            int suffixLength = Color.argb(0, 0, 0, 0) + 11;
            Object[] suffixOut = new Object[1];
            decryptString("", suffixLength, suffixOut);
            // The logger name is the two decrypted parts joined; the substring below trims a
            // leading part of it based on the token.
            String loggerName = prefix.concat(((String) suffixOut[0]).intern());
            // The substring start is derived from the state token and always evaluates to zero.
            int token = ((int[]) state[1])[0];
            int square = token * token;
            int negLinear = -(678320121 * token);
            int sum = (square & negLinear) + (square | negLinear);
            int linear = -(token * -791511003);
            int combined = ((sum | linear) << 1) - (linear ^ sum);
            int poly = (combined ^ 0xc85ca8e1) + ((0xc85ca8e1 & combined) << 1);
            int top11 = poly >> 21;
            int top11Scaled = ((top11 ^ 0xfffff001) + ((top11 & ~0xffe) << 1)) / 2048;
            int top11Inc = (top11Scaled ^ 1) + ((top11Scaled & 1) << 1);
            int top14 = poly >> 18;
            int top14Scaled = ((top14 ^ 0xffff8001) + ((top14 & ~0x7ffe) << 1)) / 16384;
            int remainder = -((top14Scaled & 1) + (top14Scaled | 1) ^ (poly ^ top11Inc) + ((top11Inc & poly) << 1)) + 7;
            int upper = remainder >> 16;
            int upperScaled = ((upper ^ 0xfffe0001) + ((upper & ~0x1fffe) << 1)) / 65536;
            int upperInc = (upperScaled & 1) + (upperScaled | 1);
            // The builder only wraps the trimmed name; appending an empty string leaves it
            // unchanged.
            this.logger = loggerFactory.getLogger(builder.append(loggerName.substring(64806
                    / ((remainder & -((upperInc & 1) + (upperInc | 1))) * 1543))).append("").toString());
            this.result = openingResult;
        } catch (Throwable undeclared) {
            // sneakyThrow lets checked exceptions leave a constructor that declares only some of
            // them.
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Decrypts an obfuscated string two chars at a time over 16 rounds and stores it in {@code out[0]}.
     */
    private static void decryptString(String encrypted, int resultLength, Object[] out) {
        try {
            int unused = 2 % 2;
            // The output buffer matches the input length, and pairs are written at the cursor
            // index and the one after it, so the input is handled as pairs of chars.
            char[] input = (char[]) (encrypted != null ? encrypted.toCharArray() : encrypted);
            // The cursor carries the read position in a shared object so the reflected advance
            // call below can move it.
            StreamCipherState cursor = new StreamCipherState();
            char[] output = new char[input.length];
            cursor.index = 0;
            char[] block = new char[2];
            // The loop relies on the reflected advance call to move cursor.index forward, since
            // nothing else here changes it after the reset to 0.
            while (cursor.index < input.length) {
                // For example, with decodeTick at 0 the tick is 115, decodeTock becomes 115, and
                // the odd parity loads both chars of the pair.
                int tick = decodeTick + 115;
                decodeTock = tick % 128;
                int tickParity = tick % 2;
                // Round sum starts at 58224 for each pair and drops by 40503 every round.
                int sum = 58224;
                if (tickParity == 0) {
                    block[0] = input[cursor.index];
                    block[0] = input[cursor.index];
                } else {
                    block[0] = input[cursor.index];
                    block[1] = input[cursor.index + 1];
                }
                int round = 0;
                while (true) {
                    Throwable failure;
                    rounds: {
                        // Sixteen rounds per pair; each round updates the right half from the left
                        // and then the left half from the new right.
                        if (round < 16) {
                            char right = block[1];
                            char left = block[0];
                            // Precedence groups this as (left + sum) XOR ((left << 4) + key),
                            // where key is the low 16 bits of firstRoundKey XORed with the long
                            // constant.
                            int mixLeft = left + sum ^ (left << 4) + (char) (int) (firstRoundKey ^ 0x934e27514ee85543L);
                            int shiftedLeft = left >>> 5;
                            char mask = OrigoOpeningResult.firstRoundMask;
                            char newRight;
                            try {
                                Object[] args = new Object[4];
                                args[3] = (int) mask;
                                args[2] = shiftedLeft;
                                args[1] = mixLeft;
                                args[0] = (int) right;
                                // The four-int mixer is cached under its own key and resolved with
                                // an int signature on a miss; its result must unbox to a
                                // Character.
                                Object mixer = ReflectionCache.lookup(190962593);
                                if (mixer == null) {
                                    int offset = 1282 - View.combineMeasuredStates(0, 0);
                                    int nameLength = 20 - KeyEvent.getDeadChar(0, 0);
                                    char key = (char) (TextUtils.getOffsetBefore("", 0) + 46423);
                                    byte first = (byte) 0;
                                    byte second = (byte) first;
                                    mixer = ReflectionCache.resolve(offset, nameLength, key, 1035559549, false,
                                            decodeMethodName(first, second, (byte) second),
                                            new Class[]{int.class, int.class, int.class, int.class});
                                }
                                // Arguments reach the mixer in the order right half, mixed left,
                                // left >>> 5, mask.
                                newRight = (Character) ((Method) mixer).invoke(null, args);
                            } catch (Throwable thrown) {
                                failure = thrown;
                                break rounds;
                            }
                            block[1] = newRight;
                            char currentLeft = block[0];
                            // Same shape as the first half-step, but with the updated right half,
                            // the second key and the second mask.
                            int mixRight = newRight + sum ^ (newRight << 4) + (char) (int) (secondRoundKey ^ 0x934e27514ee85543L);
                            int shiftedRight = newRight >>> 5;
                            char secondMask = OrigoOpeningResult.secondRoundMask;
                            char newLeft;
                            try {
                                Object[] args = new Object[4];
                                args[3] = (int) secondMask;
                                args[2] = shiftedRight;
                                args[1] = mixRight;
                                args[0] = (int) currentLeft;
                                Object mixer = ReflectionCache.lookup(190962593);
                                if (mixer == null) {
                                    long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                                    int offset = (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1)
                                            + 1281;
                                    int nameLength = (android.os.Process.myTid() >> 22) + 20;
                                    char key = (char) (46423 - Drawable.resolveOpacity(0, 0));
                                    byte first = (byte) 0;
                                    byte second = (byte) first;
                                    mixer = ReflectionCache.resolve(offset, nameLength, key, 1035559549, false,
                                            decodeMethodName(first, second, (byte) second),
                                            new Class[]{int.class, int.class, int.class, int.class});
                                }
                                newLeft = (Character) ((Method) mixer).invoke(null, args);
                            } catch (Throwable thrown) {
                                failure = thrown;
                                break rounds;
                            }
                            block[0] = newLeft;
                            // Sum per round: 58224, then 17721, then -22782, going down by 40503
                            // each time over 16 steps.
                            sum -= 40503;
                            round++;
                            // After each round decodeTick becomes (decodeTock + 11) % 128; for
                            // example decodeTock 115 gives 126.
                            int tock = decodeTock + 11;
                            decodeTick = tock % 128;
                            int tockParity = tock % 2;
                            continue;
                        }
                        // Reached once the round counter hits 16; the pair is written back at the
                        // same position it was read from.
                        output[cursor.index] = block[0];
                        output[cursor.index + 1] = block[1];
                        try {
                            Object[] args = new Object[2];
                            args[1] = cursor;
                            args[0] = cursor;
                            // The advance method takes two Objects and is passed the cursor in
                            // both places; the break after it leaves the round loop so the next
                            // pair starts.
                            Object advance = ReflectionCache.lookup(-2083172280);
                            if (advance == null) {
                                int offset = Color.blue(0) + 50;
                                float zeroLength = PointF.length(0.0F, 0.0F);
                                advance = ReflectionCache.resolve(offset,
                                        17 - (zeroLength > 0.0F ? 1 : zeroLength == 0.0F ? 0 : -1),
                                        (char) (ViewConfiguration.getFadingEdgeLength() >> 16), -1257379436, false, "",
                                        new Class[]{Object.class, Object.class});
                            }
                            ((Method) advance).invoke(null, args);
                            break;
                        } catch (Throwable thrown) {
                            failure = thrown;
                        }
                    }
                    // Reached only when a reflected call failed; the wrapped cause is thrown when
                    // present so callers see the original exception.
                    Throwable cause = failure.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw failure;
                }
            }
            // Only the first resultLength chars are kept; new String(char[], int, int) throws
            // StringIndexOutOfBoundsException if resultLength is larger than the decoded length.
            out[0] = new String(output, 0, resultLength);
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Refreshes the shared state with a 4988 offset and a token seeded from this object's identity
     * hash, then maps the wrapped status through OrigoOpeningStatus.openingStatus.
     */
    public OrigoOpeningStatus getOpeningStatus() {
        try {
            int unused = 2 % 2;
            // Counter step with no effect on the result here; it only moves flowTock on by 61
            // modulo 128.
            int tick = flowTick + 61;
            flowTock = tick % 128;
            int tickParity = tick % 2;
            Object stateField = ReflectionCache.lookup(86474412);
            if (stateField == null) {
                int offset = TextUtils.lastIndexOf("", '0') + 962;
                int length = 19 - KeyEvent.normalizeMetaState(0);
                char key = (char) (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
                byte first = (byte) fieldNameBytes[2];
                byte second = (byte) first;
                Object[] out = new Object[1];
                decodeFieldName(first, second, (byte) second, out);
                stateField = ReflectionCache.resolve(offset, length, key, 872400752, false, (String) out[0], null);
            }
            // A null previous state skips the deadline check and goes straight to the reflective
            // fallback.
            Object[] previous = (Object[]) ((Field) stateField).get(null);
            long timestamp;
            Object[] state;
            check: {
                if (previous != null) {
                    int checkTick = flowTock + 71;
                    flowTick = checkTick % 128;
                    int checkParity = checkTick % 2;
                    long deadline = ((long[]) previous[0])[0];
                    timestamp = ((Long) ((Method) MethodTable.methods[0]).invoke(null)).longValue();
                    if (deadline > timestamp) {
                        state = new Object[2];
                        long[] times = (long[]) (state[0] = new long[1]);
                        state[1] = new int[1];
                        long stored = ((long[]) previous[0])[0];
                        ((long[]) times)[0] = stored;
                        // The seed is this instance's identity hash, so separate wrappers that
                        // refresh an unexpired state get different tokens.
                        int identityHashCode = System.identityHashCode(this);
                        int mixed = 153316271
                                + (~(0xfeacf3f1 | identityHashCode) | ~(~identityHashCode | 0x5ddf6dff)) * -318
                                + (~(0x5df4cbf | identityHashCode) | 0x58002140) * -318
                                + (~(identityHashCode | 0xfa20b340) | 0xa6acd2b1) * 318 + 1444715840;
                        int shifted = mixed << 13 ^ mixed;
                        int folded = shifted ^ shifted >>> 17;
                        ((int[]) state[1])[0] = folded ^ folded << 5;
                        break check;
                    }
                }
                try {
                    // The fallback argument here is 1444715840, and the decoded class name is
                    // built with length 51, unlike the constructor's 41.
                    Object[] args = {1444715840};
                    int nameLength = 51 - TextUtils.indexOf("", "", 0, 0);
                    Object[] className = new Object[1];
                    decryptString("",
                            nameLength, className);
                    Class<?> type = Class.forName(((String) className[0]).intern());
                    byte[] data = memberNameBytes;
                    byte first = (byte) -data[7];
                    byte third = (byte) (data[5] - 1);
                    Object[] methodName = new Object[1];
                    decodeMemberName(first, (byte) (first & 0xe5), third, methodName);
                    // The returned array becomes the new state as it is; its deadline slot is then
                    // moved forward by 4988.
                    state = (Object[]) type.getMethod((String) methodName[0], int.class).invoke(null, args);
                } catch (Throwable failure) {
                    Throwable cause = failure.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw failure;
                }
                timestamp = ((long[]) state[0])[0];
                int afterTick = flowTock + 121;
                flowTick = afterTick % 128;
                int afterParity = afterTick % 2;
            }
            long adjusted = timestamp + 4988L;
            ((long[]) state[0])[0] = adjusted;
            Object stateFieldAgain = ReflectionCache.lookup(86474412);
            if (stateFieldAgain == null) {
                int offset = -16776255 - Color.rgb(0, 0, 0);
                int length = 19 - (ViewConfiguration.getLongPressTimeout() >> 16);
                float scrollFriction = ViewConfiguration.getScrollFriction();
                char key = (char) ((scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) - 1);
                byte first = (byte) fieldNameBytes[2];
                byte second = (byte) first;
                Object[] out = new Object[1];
                decodeFieldName(first, second, (byte) second, out);
                stateFieldAgain = ReflectionCache.resolve(offset, length, key, 872400752, false, (String) out[0], null);
            }
            ((Field) stateFieldAgain).set(null, state);
            // The conversion runs only after the refreshed state has been stored, so a failure in
            // it leaves the new deadline in place.
            return OrigoOpeningStatus.openingStatus(result.getOpeningStatus());
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Same refresh as the other accessors, with offset 4992 and fallback argument 191828688, then
     * returns the wrapped result's payload array as that result supplies it.
     */
    public byte[] getStatusPayload() {
        try {
            int unused = 2 % 2;
            int tick = flowTick + 13;
            flowTock = tick % 128;
            int tickParity = tick % 2;
            Object stateField = ReflectionCache.lookup(86474412);
            if (stateField == null) {
                int offset = (ViewConfiguration.getScrollDefaultDelay() >> 16) + 961;
                int length = (ViewConfiguration.getScrollDefaultDelay() >> 16) + 19;
                char key = (char) (-1 - TextUtils.lastIndexOf("", '0', 0));
                byte first = (byte) fieldNameBytes[2];
                byte second = (byte) first;
                Object[] out = new Object[1];
                decodeFieldName(first, second, (byte) second, out);
                stateField = ReflectionCache.resolve(offset, length, key, 872400752, false, (String) out[0], null);
            }
            Object[] previous = (Object[]) ((Field) stateField).get(null);
            long timestamp;
            Object[] state;
            check: {
                if (previous != null) {
                    int checkTick = flowTock + 57;
                    flowTick = checkTick % 128;
                    int checkParity = checkTick % 2;
                    long deadline = ((long[]) previous[0])[0];
                    timestamp = ((Long) ((Method) MethodTable.methods[0]).invoke(null)).longValue();
                    if (deadline > timestamp) {
                        state = new Object[2];
                        long[] times = (long[]) (state[0] = new long[1]);
                        state[1] = new int[1];
                        long stored = ((long[]) previous[0])[0];
                        ((long[]) times)[0] = stored;
                        // Identity-hash seed, mixed with its own constants before the shared
                        // xorshift step.
                        int identityHashCode = System.identityHashCode(this);
                        int inverted = ~identityHashCode;
                        int mixed = -334139019 + (~(0xe42580da | identityHashCode) | ~(0x4357fae8 | inverted)) * -1808
                                + (~(0xfcad85df | identityHashCode) | ~(inverted | 0x5bdfffed)) * 904
                                + (~(identityHashCode | 0xbca80517) | 0x18880505 | ~(0x1bda7f25 | inverted)) * 904 + 191828688;
                        int shifted = mixed << 13 ^ mixed;
                        int folded = shifted ^ shifted >>> 17;
                        ((int[]) state[1])[0] = folded ^ folded << 5;
                        break check;
                    }
                }
                try {
                    Object[] args = {191828688};
                    int nameLength = (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 40;
                    Object[] className = new Object[1];
                    decryptString("",
                            nameLength, className);
                    Class<?> type = Class.forName(((String) className[0]).intern());
                    byte[] data = memberNameBytes;
                    byte first = (byte) -data[7];
                    byte third = (byte) data[9];
                    Object[] methodName = new Object[1];
                    decodeMemberName(first, (byte) (first & 0xe5), third, methodName);
                    state = (Object[]) type.getMethod((String) methodName[0], int.class).invoke(null, args);
                } catch (Throwable failure) {
                    Throwable cause = failure.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw failure;
                }
                timestamp = ((long[]) state[0])[0];
                int afterTick = flowTock + 47;
                flowTick = afterTick % 128;
                int afterParity = afterTick % 2;
            }
            // New deadline is the base time plus 4992.
            long adjusted = timestamp + 4992L;
            ((long[]) state[0])[0] = adjusted;
            Object stateFieldAgain = ReflectionCache.lookup(86474412);
            if (stateFieldAgain == null) {
                int offset = (android.os.Process.getThreadPriority(0) + 20 >> 6) + 961;
                int length = 19 - TextUtils.getOffsetBefore("", 0);
                long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                char key = (char) (-1 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1));
                byte first = (byte) fieldNameBytes[2];
                byte second = (byte) first;
                Object[] out = new Object[1];
                decodeFieldName(first, second, (byte) second, out);
                stateFieldAgain = ReflectionCache.resolve(offset, length, key, 872400752, false, (String) out[0], null);
            }
            ((Field) stateFieldAgain).set(null, state);
            // Nothing here checks the payload; a null or empty array from the wrapped result is
            // passed straight to the caller.
            return result.getStatusPayload();
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Refreshes the shared state with offset 5008, logs the wrapped type's enum name at debug
     * level, then maps the wrapped type through OrigoOpeningType.openingType.
     */
    public OrigoOpeningType getOpeningType() {
        try {
            int unused = 2 % 2;
            // The parity of flowTock + 75 picks the branch; only an even sum reaches the refresh
            // path below.
            int tick = flowTock + 75;
            flowTick = tick % 128;
            if (tick % 2 != 0) {
                Object stateField = ReflectionCache.lookup(86474412);
                if (stateField == null) {
                    int offset = 961 - (ViewConfiguration.getEdgeSlop() >> 16);
                    int length = 19 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
                    char key = (char) View.combineMeasuredStates(0, 0);
                    byte first = (byte) fieldNameBytes[2];
                    byte second = (byte) first;
                    Object[] out = new Object[1];
                    decodeFieldName(first, second, (byte) second, out);
                    stateField = ReflectionCache.resolve(offset, length, key, 872400752, false, (String) out[0], null);
                }
                Object[] previous = (Object[]) ((Field) stateField).get(null);
                ((Object) null).hashCode();
                throw null;
            }
            // Standard path: resolve the state field, using View.MeasureSpec.getSize(0), which is
            // 0, to reach the same 961 and 19 as the other sites.
            Object stateField = ReflectionCache.lookup(86474412);
            if (stateField == null) {
                int offset = View.MeasureSpec.getSize(0) + 961;
                int length = 19 - View.MeasureSpec.getSize(0);
                char key = (char) (ViewConfiguration.getTouchSlop() >> 8);
                byte first = (byte) fieldNameBytes[2];
                byte second = (byte) first;
                Object[] out = new Object[1];
                decodeFieldName(first, second, (byte) second, out);
                stateField = ReflectionCache.resolve(offset, length, key, 872400752, false, (String) out[0], null);
            }
            Object[] previous = (Object[]) ((Field) stateField).get(null);
            long timestamp;
            Object[] state;
            check: {
                if (previous != null) {
                    long deadline = ((long[]) previous[0])[0];
                    timestamp = ((Long) ((Method) MethodTable.methods[0]).invoke(null)).longValue();
                    if (deadline > timestamp) {
                        state = new Object[2];
                        long[] times = (long[]) (state[0] = new long[1]);
                        state[1] = new int[1];
                        long stored = ((long[]) previous[0])[0];
                        ((long[]) times)[0] = stored;
                        // Identity-hash seed mixed with two terms scaled by 449 before the
                        // xorshift step.
                        int identityHashCode = System.identityHashCode(this);
                        int mixed = (~(0xff7feef7 | identityHashCode) | 0x102868e1) * 449 - 791366205
                                + (~(~identityHashCode | 0xff7feef7) | 0x102868e1) * 449 + 500401882;
                        int shifted = mixed << 13 ^ mixed;
                        int folded = shifted ^ shifted >>> 17;
                        ((int[]) state[1])[0] = folded ^ folded << 5;
                        break check;
                    }
                }
                int checkTick = flowTock + 27;
                flowTick = checkTick % 128;
                int checkParity = checkTick % 2;
                try {
                    // Unlike the other methods, both the class name and the method name here come
                    // from decodeMemberName, with the class name's first three arguments taken
                    // from memberNameBytes indexes 7, 5 and 54.
                    Object[] args = {500401882};
                    byte[] data = memberNameBytes;
                    byte first = (byte) -data[7];
                    byte second = (byte) (data[5] - 1);
                    byte third = (byte) data[54];
                    Object[] className = new Object[1];
                    decodeMemberName(first, second, third, className);
                    // No intern call here, unlike the decryptString paths; forName accepts the
                    // decoded name directly.
                    Class<?> type = Class.forName((String) className[0]);
                    byte methodFirst = (byte) -data[7];
                    byte methodThird = (byte) (data[5] - 1);
                    Object[] methodName = new Object[1];
                    decodeMemberName(methodFirst, (byte) (methodFirst & 0xe5), methodThird, methodName);
                    state = (Object[]) type.getMethod((String) methodName[0], int.class).invoke(null, args);
                } catch (Throwable failure) {
                    Throwable cause = failure.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw failure;
                }
                timestamp = ((long[]) state[0])[0];
            }
            // New deadline is the base time plus 5008.
            long adjusted = timestamp + 5008L;
            ((long[]) state[0])[0] = adjusted;
            Object stateFieldAgain = ReflectionCache.lookup(86474412);
            if (stateFieldAgain == null) {
                float complexToFloat = TypedValue.complexToFloat(0);
                int offset = (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 961;
                float zeroLength = PointF.length(0.0F, 0.0F);
                int length = 19 - (zeroLength > 0.0F ? 1 : zeroLength == 0.0F ? 0 : -1);
                char key = (char) (-1 - ImageFormat.getBitsPerPixel(0));
                byte first = (byte) fieldNameBytes[2];
                byte second = (byte) first;
                Object[] out = new Object[1];
                decodeFieldName(first, second, (byte) second, out);
                stateFieldAgain = ReflectionCache.resolve(offset, length, key, 872400752, false, (String) out[0], null);
            }
            ((Field) stateFieldAgain).set(null, state);
            // The enum name is taken before logging so it can fill the slf4j placeholder in the
            // message.
            String typeName = result.getOpeningType().name();
            Logger log = this.logger;
            int prefixLength = Color.green(0) + 8;
            Object[] prefixOut = new Object[1];
            decryptString("", prefixLength, prefixOut);
            String prefix = ((String) prefixOut[0]).intern();
            long elapsedRealtime = SystemClock.elapsedRealtime();
            int suffixLength = 17 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1);
            Object[] suffixOut = new Object[1];
            decryptString("", suffixLength,
                    suffixOut);
            // The message is the two decrypted parts joined; the substring below picks its start
            // from the token.
            String message = prefix.concat(((String) suffixOut[0]).intern());
            // The substring start is derived from the state token and always evaluates to zero.
            int token = ((int[]) state[1])[0];
            int square = token * token;
            int negLinear = -(118161482 * token);
            int sum = (square ^ negLinear) + ((square & negLinear) << 1);
            int linear = -(token * 898622986);
            int combined = (sum & linear) + (linear | sum);
            int poly = (combined & 0x5312c2e4) + (0x5312c2e4 | combined);
            int top3 = poly >> 29;
            int top3Masked = top3 | 0xfffffff1;
            int top3Scaled = ((top3 & ~0xe) + top3Masked) / 8;
            int top3Inc = (top3Scaled & 1) + (top3Scaled | 1);
            int top3Alt = ((top3Masked << 1) - (top3 ^ 0xfffffff1)) / 8;
            int remainder = -((top3Alt & 1) + (top3Alt | 1) ^ ((poly | top3Inc) << 1) - (poly ^ top3Inc));
            int shiftedRemainder = ((remainder | 5) << 1) - (remainder ^ 5);
            int upperScaled = ((shiftedRemainder >> 16) - 131071) / 65536;
            // Logger.debug(String, Object) fills the first placeholder in the message with the
            // type name; slf4j drops the formatting when debug is disabled.
            log.debug(message.substring(36160 / ((-((upperScaled ^ 1) + ((upperScaled & 1) << 1) + 1) & shiftedRemainder) * 904)), typeName);
            // The wrapped type is read a second time here for the conversion instead of reusing
            // the earlier read.
            OrigoOpeningType type = OrigoOpeningType.openingType(result.getOpeningType());
            int afterTick = flowTick + 93;
            flowTock = afterTick % 128;
            int afterParity = afterTick % 2;
            return type;
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Refreshes the shared state with offset 4850 and returns the wrapped result's own text
     * unchanged.
     */
    @Override
    public String toString() {
        try {
            int unused = 2 % 2;
            Object stateField = ReflectionCache.lookup(86474412);
            if (stateField == null) {
                int offset = 961 - (ViewConfiguration.getKeyRepeatDelay() >> 16);
                int length = 19 - (ViewConfiguration.getFadingEdgeLength() >> 16);
                char key = (char) (android.os.Process.getThreadPriority(0) + 20 >> 6);
                byte first = (byte) fieldNameBytes[2];
                byte second = (byte) first;
                Object[] out = new Object[1];
                decodeFieldName(first, second, (byte) second, out);
                stateField = ReflectionCache.resolve(offset, length, key, 872400752, false, (String) out[0], null);
            }
            Object[] previous = (Object[]) ((Field) stateField).get(null);
            long timestamp;
            Object[] state;
            // Two labels: break expired goes to the fallback, while break check skips it after a
            // new token is made.
            check: {
                expired: {
                    if (previous != null) {
                        int checkTick = flowTock + 77;
                        flowTick = checkTick % 128;
                        // The parity of flowTock + 77 chooses which MethodTable entry supplies the
                        // timestamp; for example flowTock 0 gives 77, which is odd, so methods[1]
                        // is used.
                        if (checkTick % 2 != 0) {
                            long deadline = ((long[]) previous[0])[0];
                            timestamp = ((Long) ((Method) MethodTable.methods[1]).invoke(null)).longValue();
                            if (deadline <= timestamp) {
                                break expired;
                            }
                        } else {
                            long deadline = ((long[]) previous[0])[0];
                            timestamp = ((Long) ((Method) MethodTable.methods[0]).invoke(null)).longValue();
                            if (deadline <= timestamp) {
                                break expired;
                            }
                        }
                        state = new Object[2];
                        long[] times = (long[]) (state[0] = new long[1]);
                        state[1] = new int[1];
                        long stored = ((long[]) previous[0])[0];
                        ((long[]) times)[0] = stored;
                        // Identity-hash seed with its own constants, followed by the same xorshift
                        // step.
                        int identityHashCode = System.identityHashCode(this);
                        int mixed = -1928382731 + (0xaff28a12 | identityHashCode) * 376
                                + (~(~identityHashCode | 0x79e83b1) | 0xa8600802) * -376
                                + (~(identityHashCode | 0xf8617c4e) | 0x5793f65c) * 376 + 699981581;
                        int shifted = mixed << 13 ^ mixed;
                        int folded = shifted ^ shifted >>> 17;
                        ((int[]) state[1])[0] = folded ^ folded << 5;
                        break check;
                    }
                }
                // Counter steps on the expired path: flowTock becomes (flowTick + 75) % 128, then
                // flowTick becomes that value plus 39, modulo 128.
                int refreshTick = flowTick + 75;
                int refreshCounter = refreshTick % 128;
                flowTock = refreshCounter;
                if (refreshTick % 2 == 0) {
                    int ignored = 4 / 5;
                }
                refreshCounter += 39;
                flowTick = refreshCounter % 128;
                int refreshParity = refreshCounter % 2;
                try {
                    // Here the class name is decoded from memberNameBytes indexes 28, 13 and 54,
                    // and the method name from indexes 5 and 26 with its second argument ORed with
                    // 0x21, unlike the other methods.
                    Object[] args = {699981581};
                    byte[] data = memberNameBytes;
                    byte first = (byte) (data[28] - 1);
                    byte second = (byte) (data[13] - 1);
                    byte third = (byte) data[54];
                    Object[] className = new Object[1];
                    decodeMemberName(first, second, third, className);
                    Class<?> type = Class.forName((String) className[0]);
                    byte methodFirst = (byte) (data[5] - 1);
                    byte methodThird = (byte) data[26];
                    Object[] methodName = new Object[1];
                    decodeMemberName(methodFirst, (byte) (methodFirst | 0x21), methodThird, methodName);
                    state = (Object[]) type.getMethod((String) methodName[0], int.class).invoke(null, args);
                } catch (Throwable failure) {
                    Throwable cause = failure.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw failure;
                }
                timestamp = ((long[]) state[0])[0];
            }
            // New deadline is the base time plus 4850.
            long adjusted = timestamp + 4850L;
            ((long[]) state[0])[0] = adjusted;
            Object stateFieldAgain = ReflectionCache.lookup(86474412);
            if (stateFieldAgain == null) {
                int offset = 961 - TextUtils.indexOf("", "", 0);
                int length = MotionEvent.axisFromString("") + 20;
                char key = (char) (-1 - MotionEvent.axisFromString(""));
                byte first = (byte) fieldNameBytes[2];
                byte second = (byte) first;
                Object[] out = new Object[1];
                decodeFieldName(first, second, (byte) second, out);
                stateFieldAgain = ReflectionCache.resolve(offset, length, key, 872400752, false, (String) out[0], null);
            }
            ((Field) stateFieldAgain).set(null, state);
            // Whatever text the wrapped result produces is returned as it is.
            String text = result.toString();
            int afterTick = flowTick + 53;
            flowTock = afterTick % 128;
            if (afterTick % 2 == 0) {
                int crash = 0 / 0;
            }
            return text;
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Builds a byte string from a running difference: the first byte is base * 3 + 120, and each
     * later byte is the previous one minus the next entry of methodNameBytes, reading from index 4
     * - start * 4. The result has count * 3 + 1 bytes; for example start 1 and count 1 give 4
     * bytes read from entries 0 through 2.
     */
    private static String decodeMethodName(short start, short count, int base) {
        byte[] data = methodNameBytes;
        int last = count * 3;
        int value = base * 3 + 120;
        // accumulator first holds a table index and is then reused to hold the running byte value
        // once the first entry is read.
        int accumulator = 4 - start * 4;
        byte[] bytes = new byte[last + 1];
        done: {
            int position;
            int delta;
            int index;
            if (data == null) {
                position = accumulator;
                delta = last;
                index = 0;
            } else {
                int current = 0;
                // When count is 0 the array has one byte and decoding stops after writing the base
                // value.
                bytes[current] = (byte) value;
                index = current + 1;
                if (current == last) {
                    break done;
                }
                delta = data[accumulator];
                position = accumulator;
                accumulator = value;
            }
            while (true) {
                position++;
                int current = index;
                accumulator += -delta;
                bytes[current] = (byte) accumulator;
                index = current + 1;
                if (current == last) {
                    break;
                }
                delta = data[position];
            }
        }
        // The hibyte constructor turns each byte into a char with a zero high byte, so negative
        // bytes become chars 128..255.
        return new String(bytes, 0);
    }

    /**
     * Builds half * 2 + 1 bytes by running sum: the first is 97 - base * 4, and each later one
     * adds the next fieldNameBytes entry, from index 4 - start * 4 on; for example start 0 and
     * half 2 give 5 bytes using entries 4 through 7.
     */
    private static void decodeFieldName(int start, byte half, byte base, Object[] out) {
        int last = half * 2;
        byte[] data = fieldNameBytes;
        int value = 97 - base * 4;
        // One below the first index read, because position is incremented before each read.
        int position = 3 - start * 4;
        byte[] bytes = new byte[last + 1];
        int index;
        if (data == null) {
            value += last;
            index = 0;
        } else {
            index = 0;
        }
        while (true) {
            bytes[index] = (byte) value;
            position++;
            int next = index + 1;
            if (index == last) {
                out[0] = new String(bytes, 0);
                return;
            }
            // Byte arithmetic wraps when narrowed into the array, so sums above 127 come out as
            // negative bytes and then as chars 128..255 in the string.
            value += data[position];
            index = next;
        }
    }

    /**
     * Called from the static initializer; replaces the table and seed each time it runs.
     */
    static void initFieldNameData() {
        fieldNameBytes = new byte[]{};
        fieldNameSeed = 93;
    }

    static void initMemberNameData() {
        memberNameBytes = new byte[]{};
        memberNameSeed = 136;
    }

    static void initMethodNameData() {
        methodNameBytes = new byte[]{};
        methodNameSeed = 176;
    }

    /**
     * Builds 34 - shortening bytes: the first is base + 97, and each later one is the previous
     * minus (entry + 1), reading memberNameBytes from index 63 - start onward; for example
     * shortening 0 gives 34 bytes using entries 63 - start through 95 - start.
     */
    private static void decodeMemberName(int start, byte shortening, byte base, Object[] out) {
        byte[] data = memberNameBytes;
        int value = base + 97;
        int position = 63 - start;
        // A shortening above 34 would make the array size negative and throw
        // NegativeArraySizeException, so callers must keep it at 34 or below.
        byte[] bytes = new byte[34 - shortening];
        int last = 33 - shortening;
        int index;
        if (data == null) {
            value = last + -value - 1;
            position++;
            index = 0;
        } else {
            index = 0;
        }
        while (true) {
            bytes[index] = (byte) value;
            if (index == last) {
                out[0] = new String(bytes, 0);
                return;
            }
            index++;
            value = value + -data[position] - 1;
            position++;
        }
    }

    /**
     * The unchecked cast to T is erased at run time, so any Throwable, checked ones included, is
     * thrown as it is; the RuntimeException return type lets callers write throw sneakyThrow(x) so
     * the compiler sees the path end.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
