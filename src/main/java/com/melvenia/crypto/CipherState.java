/*
 * Gives static access to a timing engine and its credential store. Every entry point first renews
 * a record held in a static field that ReflectionCache resolves, then does its own work. That work
 * is a call to engine, a read of engine.credentials(), or arithmetic on the record's seed. The
 * record is an Object[] whose slot 0 is a one-element long[] deadline and slot 1 a one-element
 * int[] seed. The deadline is compared with a clock read through MethodTable.methods[0]. The
 * static initializer must assign tableData and initKey before any entry point runs, because both
 * name builders and every seed byte read them.
 */
package com.melvenia.crypto;

import com.guard.runtime.reflect.MethodTable;
import com.guard.runtime.reflect.ReflectionCache;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;


import app.crypto2.ByteCodec;
import app.crypto2.ReflectionLoader;
import app.crypto2.ReflectiveKeyStore;
import app.crypto2.SharedInterface;
import app.crypto2.StringDecoder;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Holds only static state plus the engine reference. An instance has no fields of its own, so
 * constructing one matters only for the record it writes into the shared static field.
 */
public final class CipherState {
    /**
     * Source bytes for decodeString. Element 3, minus one and narrowed to a byte, supplies all
     * three arguments of every decodeString call in this class, so its value fixes the field name
     * passed to ReflectionCache.resolve.
     */
    private static byte[] initKey = null;
    private static int initOffset = 0;
    /**
     * Source bytes for decodeName. Several of its entries also serve directly as the length
     * offsets, start positions and first-character bases that the reflective refresh path passes
     * to decodeName.
     */
    private static byte[] tableData = null;
    private static int tableOffset = 0;
    /**
     * Engine that the delegating entry points call once the record has been renewed. It is
     * assigned once, in the static initializer, after both byte arrays.
     */
    private static TimingSource engine;

    static {
        // The order matters. tableData is assigned first, then initKey, and only then is the
        // engine built, so both arrays already hold their values while DefaultTimingSource is
        // being constructed.
        try {
            initTableBytes();
            initSeedBytes();
            engine = new DefaultTimingSource();
        } catch (Throwable failure) {
            // sneakyThrow rethrows the original throwable. The JVM wraps any non-Error exception
            // leaving a static initializer in ExceptionInInitializerError, and later uses of the
            // class then fail with NoClassDefFoundError.
            throw sneakyThrow(failure);
        }
    }

    // Every entry point first refreshes the shared timing record held in a reflected static field.
    public CipherState() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        try {
            // A non-null result is used directly as the Field holding the record. Null sends
            // control into the resolve branch, which builds the lookup arguments from platform
            // calls and a decoded name.
            Object field = ReflectionCache.lookup(86474412);
            if (field == null) {
                // The same first and second values are derived from platform getters. In each
                // entry point they come from different calls, so the expressions differ while the
                // key, the 872400752 constant and the decoded name stay the same.
                int first = 961 - (ViewConfiguration.getFadingEdgeLength() >> 16);
                // Color.red(0) extracts bits 16 to 23 of zero, which is 0, so second is 19 here.
                int second = 19 - Color.red(0);
                long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                // The nested conditional is a three-way sign of elapsedRealtimeNanos. For a
                // positive clock it gives 1, so third is 0. A zero clock would give -1, and the
                // char cast turns that into 65535.
                char third = (char) ((elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) - 1);
                // initKey[3] is promoted to int before the subtraction and then narrowed back. A
                // stored value of -128 becomes -129, which wraps to 127.
                byte seed = (byte) (initKey[3] - 1);
                Object[] nameOut = new Object[1];
                // All three parameters get the same seed, so base, start and length move together.
                // Start sets the first source index as seed*3+4, and the name has seed*4+1
                // characters.
                decodeString(seed, seed, seed, nameOut);
                // The decoded name and the three derived integers go to resolve, whose result is
                // cast to Field below. A resolve result that is not a Field raises
                // ClassCastException, which the outer catch rethrows.
                field = ReflectionCache.resolve(first, second, third, 872400752, false, (String) nameOut[0], null);
            }
            // The field is static, so get takes a null receiver. The value is cast to Object[],
            // and it stays null until some entry point has stored a record.
            Object[] stored = (Object[]) ((Field) field).get(null);
            long now;
            Object[] state;
            // The labelled block lets the fast path leave with break. Both the fast path and the
            // reflective path then reach the deadline update with state and now assigned.
            check: {
                if (stored != null) {
                    // Slot 0 of the stored record is a one-element long[] holding the deadline
                    // that the last entry point wrote.
                    long expiry = ((long[]) stored[0])[0];
                    // methods[0] is invoked as a static method with no arguments, and its boxed
                    // Long result is unboxed. On the fast path this value stays in now and becomes
                    // the base of the new deadline.
                    now = ((Long) ((Method) MethodTable.methods[0]).invoke(null)).longValue();
                    // The comparison is strict. A deadline equal to the clock value counts as
                    // expired and sends control to the reflective path.
                    if (expiry > now) {
                        // A fresh two-slot record is built rather than reusing stored, so the
                        // Field ends up pointing at a new array pair. Readers holding the old
                        // record keep their own copy.
                        state = new Object[2];
                        long[] times = (long[]) (state[0] = new long[1]);
                        state[1] = new int[1];
                        // The old deadline is copied into the new record. The deadline update
                        // after the labelled block then overwrites it with now plus this method's
                        // increment.
                        long storedTime = ((long[]) stored[0])[0];
                        times[0] = storedTime;
                        // The int cast keeps only the low 32 bits of the epoch millisecond count.
                        // The input to the mix therefore repeats roughly every 49.7 days.
                        int millis = (int) System.currentTimeMillis();
                        int inverted = ~millis;
                        // Mixes millis and its complement through fixed masks and multipliers. The
                        // constant subtracted last equals the argument that this method's
                        // reflective path passes, -80230623.
                        int mixed = 1608321458 + (~(0xe114c738 | inverted) | 0x40474146) * 519
                                + (~(inverted | 0xe157c77e) | ~(0x5eef79c7 | millis)) * -519
                                + (~(millis | 0x40474146) | 0x1eeb38c7) * 519 - 80230623;
                        // The three lines after this are a 32-bit xorshift step with shifts 13, 17
                        // and 5. Each step is reversible, and an input of zero stays zero through
                        // all three.
                        int shifted = mixed << 13 ^ mixed;
                        int folded = shifted ^ shifted >>> 17;
                        ((int[]) state[1])[0] = folded ^ folded << 5;
                        // Leaves the block with state holding the new seed and now holding the
                        // clock value, skipping the reflective refresh.
                        break check;
                    }
                }
                // Reached when no record exists yet or its deadline has passed. A replacement
                // record is produced by a static method located by decoded names.
                try {
                    // The single boxed int matches the int.class parameter type used in the
                    // getMethod call below.
                    Object[] args = {-80230623};
                    byte[] table = tableData;
                    // The table byte is negated as an int and narrowed again. A stored -128 gives
                    // 128, which narrows back to -128, so the negation leaves that one value
                    // unchanged.
                    byte classOffset = (byte) -table[189];
                    byte classKey = table[51];
                    Object[] classNameOut = new Object[1];
                    // decodeName makes a name of 55 minus classOffset characters. With start 363
                    // its position begins at 3, so the first step is read from table index 4.
                    decodeName(classOffset, (short) 363, classKey, classNameOut);
                    // forName uses the defining loader of this class. An unknown name raises
                    // ClassNotFoundException, which the catch below rethrows.
                    Class<?> holder = Class.forName((String) classNameOut[0]);
                    byte methodOffset = (byte) -table[225];
                    byte methodKey = table[9];
                    Object[] methodNameOut = new Object[1];
                    decodeName(methodOffset, (short) 337, methodKey, methodNameOut);
                    // getMethod finds only public methods, inherited ones included. invoke with a
                    // null receiver needs the method to be static, and the returned object must be
                    // an Object[] record or a ClassCastException follows.
                    state = (Object[]) holder.getMethod((String) methodNameOut[0], int.class).invoke(null, args);
                } catch (Throwable thrown) {
                    // When the failure carries a cause, as InvocationTargetException does for an
                    // exception raised inside the invoked method, the cause is thrown instead.
                    // Callers then see the invoked method's own exception.
                    Throwable cause = thrown.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    // Failures without a cause, such as a missing method, propagate unchanged to
                    // the outer handler.
                    throw thrown;
                }
                // On this path the base for the new deadline is the deadline inside the record
                // just returned, not a fresh clock read.
                now = ((long[]) state[0])[0];
            }
            // Moves the deadline 5042 clock units past the base. With a base of 1000 the record
            // would hold 6042 until the next entry point compares it with the clock.
            long advanced = now + 5042L;
            ((long[]) state[0])[0] = advanced;
            // The Field is looked up a second time instead of reusing the local from the read.
            // This lookup has its own resolve branch fed by different platform calls.
            Object target = ReflectionCache.lookup(86474412);
            if (target == null) {
                // With the usual small fling velocity, the right shift by 16 yields 0, giving 961
                // as in the read lookup.
                int first = (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 961;
                // An empty string has no offset after 0, so the subtraction leaves 19.
                int second = 19 - TextUtils.getOffsetAfter("", 0);
                char third = (char) (ViewConfiguration.getKeyRepeatDelay() >> 16);
                byte seed = (byte) (initKey[3] - 1);
                Object[] nameOut = new Object[1];
                decodeString(seed, seed, seed, nameOut);
                target = ReflectionCache.resolve(first, second, third, 872400752, false, (String) nameOut[0], null);
            }
            ((Field) target).set(null, state);
        } catch (Throwable failure) {
            // Any throwable from the refresh, checked or not, leaves the constructor as is. The
            // generic rethrow avoids declaring every checked type.
            throw sneakyThrow(failure);
        }
    }

    /**
     * Renews the record and then acts on mode. 1 resets the primary part of the engine's decode
     * state, 2 resets the secondary part, and any other value sends a seed-derived code to
     * ReflectionLoader.decodeText.
     */
    public static void update(byte mode) {
        try {
            Object field = ReflectionCache.lookup(86474412);
            if (field == null) {
                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                // Three-way sign of the process CPU time plus 960. A positive CPU time gives 961.
                int first = (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 960;
                long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                // Compares the thread time against -1 rather than 0. Any value above -1 yields 1,
                // so second is 19 for a normal clock.
                int second = 20 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1);
                char third = (char) (ViewConfiguration.getLongPressTimeout() >> 16);
                byte seed = (byte) (initKey[3] - 1);
                Object[] nameOut = new Object[1];
                decodeString(seed, seed, seed, nameOut);
                field = ReflectionCache.resolve(first, second, third, 872400752, false, (String) nameOut[0], null);
            }
            Object[] stored = (Object[]) ((Field) field).get(null);
            long now;
            Object[] state;
            check: {
                if (stored != null) {
                    long expiry = ((long[]) stored[0])[0];
                    now = ((Long) ((Method) MethodTable.methods[0]).invoke(null)).longValue();
                    if (expiry > now) {
                        state = new Object[2];
                        long[] times = (long[]) (state[0] = new long[1]);
                        state[1] = new int[1];
                        long storedTime = ((long[]) stored[0])[0];
                        times[0] = storedTime;
                        int millis = (int) System.currentTimeMillis();
                        int inverted = ~millis;
                        // Same role as the mix in the constructor, with its own masks and
                        // multiplier 168. It ends by subtracting this method's reflective
                        // argument, -629612682.
                        int mixed = -435003003 + (~(0xe0573402 | inverted) | 0x1f888a10) * 168 + ~(0xe07775ef | millis) * 168
                                + (~(millis | 0xffdfbe12) | (~(inverted | 0xc07651ef) | 0x20012400)) * 168 - 629612682;
                        int shifted = mixed << 13 ^ mixed;
                        int folded = shifted ^ shifted >>> 17;
                        ((int[]) state[1])[0] = folded ^ folded << 5;
                        break check;
                    }
                }
                try {
                    // The int argument for the static method found by name below. Each entry point
                    // passes its own constant.
                    Object[] args = {-629612682};
                    byte[] table = tableData;
                    // Unlike the constructor, this table byte is used without negation as the
                    // class name's length offset.
                    byte classOffset = table[188];
                    byte classKey = table[51];
                    Object[] classNameOut = new Object[1];
                    // Start 337 makes decodeName begin reading at table index 30, since its
                    // position starts at 366 minus start and is incremented before the first read.
                    decodeName(classOffset, (short) 337, classKey, classNameOut);
                    Class<?> holder = Class.forName((String) classNameOut[0]);
                    byte methodOffset = (byte) -table[225];
                    byte methodKey = table[5];
                    Object[] methodNameOut = new Object[1];
                    // The method name starts at index 60 of the table, from start 307, and uses
                    // table[5] as its first-character base.
                    decodeName(methodOffset, (short) 307, methodKey, methodNameOut);
                    state = (Object[]) holder.getMethod((String) methodNameOut[0], int.class).invoke(null, args);
                } catch (Throwable thrown) {
                    Throwable cause = thrown.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw thrown;
                }
                now = ((long[]) state[0])[0];
            }
            // Increment of 4855 for this entry point. Each entry point moves the deadline by its
            // own amount.
            long advanced = now + 4855L;
            ((long[]) state[0])[0] = advanced;
            Object target = ReflectionCache.lookup(86474412);
            if (target == null) {
                int first = 961 - (ViewConfiguration.getLongPressTimeout() >> 16);
                // Color.blue(0) is 0 and Color.green(0) is 0, so second is 19 and third is the
                // zero char.
                int second = 19 - Color.blue(0);
                char third = (char) Color.green(0);
                byte seed = (byte) (initKey[3] - 1);
                Object[] nameOut = new Object[1];
                decodeString(seed, seed, seed, nameOut);
                target = ReflectionCache.resolve(first, second, third, 872400752, false, (String) nameOut[0], null);
            }
            ((Field) target).set(null, state);
            // The decode state is fetched only after the record is stored, so all three branches
            // run with the refreshed record in place.
            DecodeState decodeState = engine.decodeState();
            // Mode 1 skips both inner branches and reaches the primary reset at the end of the try
            // block. Mode 2 resets the secondary part and returns.
            if (mode != 1) {
                if (mode != 2) {
                    // The seed is the int the refresh just wrote to slot 1: the xorshift result on
                    // the fast path, or whatever the reflective method returned.
                    int seed = ((int[]) state[1])[0];
                    // Since ~-x equals x-1, subtracting ~-x and then 1 subtracts x, so square is
                    // seed*seed minus 1020667072*seed, with int overflow wrapping.
                    int square = seed * seed - ~-(1020667072 * seed) - 1;
                    int scaled = -(seed * -954471076);
                    // (a^b) plus twice (a&b) equals a+b, so sum is square plus scaled, computed
                    // modulo 2^32.
                    int sum = (square ^ scaled) + ((scaled & square) << 1);
                    // (a&b)+(a|b) also equals a+b, so biased is sum plus the constant 0xb98dfcc4
                    // with wrapping.
                    int biased = (sum & 0xb98dfcc4) + (0xb98dfcc4 | sum);
                    int top = biased >> 24;
                    // 0xfffffe01 is ~0x1fe, so the bracket equals top minus 511. topPart is
                    // (top-511)/256+1 under Java's truncating division.
                    int topPart = ((top & ~0x1fe) + (top | 0xfffffe01)) / 256 + 1;
                    int high = biased >> 29;
                    // 0xfffffff1 is ~0xe, so the bracket equals high minus 15 before the division
                    // by 8.
                    int highPart = ((high ^ 0xfffffff1) + ((high & ~0xe) << 1)) / 8;
                    // Addition binds tighter than xor, so this is -((biased+topPart) ^
                    // (highPart+1)) + 4.
                    int folded = -((biased ^ topPart) + ((topPart & biased) << 1) ^ (highPart & 1) + (highPart | 1)) + 4;
                    int upper = folded >> 16;
                    // The code passed to decodeText is 684 divided by a seed-derived divisor,
                    // narrowed to short. A zero divisor would raise ArithmeticException, which
                    // leaves through the outer rethrow.
                    ReflectionLoader.decodeText((short) (684 / ((folded & -(((upper & ~0x1fffe) + (upper | 0xfffe0001)) / 65536 + 2)) * 171)));
                    return;
                }
                // Reset target when mode is 2. The method returns right after, so the primary part
                // is left alone.
                DecodeState.reset(decodeState.secondary);
                return;
            }
            // Reset target for mode 1, reached only when mode equals 1.
            DecodeState.reset(decodeState.primary);
        } catch (Throwable failure) {
            throw sneakyThrow(failure);
        }
    }

    /**
     * Renews the record, then returns a new boolean array whose length comes from the seed
     * arithmetic. The engine's decode state fills it with mode 1.
     */
    public static boolean[] createFlags() {
        try {
            Object field = ReflectionCache.lookup(86474412);
            if (field == null) {
                int first = (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 961;
                // complexToFraction with a zero base yields 0.0, so the sign is 0 and second stays
                // 19.
                float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                int second = 19 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1);
                // The offset after 0 in an empty string is 0, giving the zero char.
                char third = (char) TextUtils.getOffsetAfter("", 0);
                byte seed = (byte) (initKey[3] - 1);
                Object[] nameOut = new Object[1];
                decodeString(seed, seed, seed, nameOut);
                field = ReflectionCache.resolve(first, second, third, 872400752, false, (String) nameOut[0], null);
            }
            Object[] stored = (Object[]) ((Field) field).get(null);
            long now;
            Object[] state;
            check: {
                if (stored != null) {
                    long expiry = ((long[]) stored[0])[0];
                    now = ((Long) ((Method) MethodTable.methods[0]).invoke(null)).longValue();
                    if (expiry > now) {
                        state = new Object[2];
                        long[] times = (long[]) (state[0] = new long[1]);
                        state[1] = new int[1];
                        long storedTime = ((long[]) stored[0])[0];
                        times[0] = storedTime;
                        int millis = (int) System.currentTimeMillis();
                        int inverted = ~millis;
                        // Mix for this entry point. The final added constant, 588332067, equals
                        // the argument of the reflective call below.
                        int mixed = 1993549641 + (~(inverted | 0x3df1f5fb) | 0x21408412) * 220
                                + (~(inverted | 0x35f1e432) | 0x294095db) * -440 + (millis | 0x3df1f5fb) * 220 + 588332067;
                        int shifted = mixed << 13 ^ mixed;
                        int folded = shifted ^ shifted >>> 17;
                        ((int[]) state[1])[0] = folded ^ folded << 5;
                        break check;
                    }
                }
                try {
                    Object[] args = {588332067};
                    byte[] table = tableData;
                    byte classOffset = (byte) -table[4];
                    // The same start, 307, is used for both the class name and the method name, so
                    // both begin reading at table index 60.
                    short nameStart = (short) 307;
                    byte classKey = table[51];
                    Object[] classNameOut = new Object[1];
                    decodeName(classOffset, nameStart, classKey, classNameOut);
                    Class<?> holder = Class.forName((String) classNameOut[0]);
                    byte methodOffset = (byte) -table[225];
                    byte methodKey = table[5];
                    Object[] methodNameOut = new Object[1];
                    decodeName(methodOffset, nameStart, methodKey, methodNameOut);
                    state = (Object[]) holder.getMethod((String) methodNameOut[0], int.class).invoke(null, args);
                } catch (Throwable thrown) {
                    Throwable cause = thrown.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw thrown;
                }
                now = ((long[]) state[0])[0];
            }
            // Increment of 4928 for this entry point.
            long advanced = now + 4928L;
            ((long[]) state[0])[0] = advanced;
            Object target = ReflectionCache.lookup(86474412);
            if (target == null) {
                // lastIndexOf on an empty string finds nothing and returns -1, so first is 961.
                int first = 960 - TextUtils.lastIndexOf("", '0');
                // Color.red(0) is 0, giving 19.
                int second = Color.red(0) + 19;
                char third = (char) (ViewConfiguration.getDoubleTapTimeout() >> 16);
                byte seed = (byte) (initKey[3] - 1);
                Object[] nameOut = new Object[1];
                decodeString(seed, seed, seed, nameOut);
                target = ReflectionCache.resolve(first, second, third, 872400752, false, (String) nameOut[0], null);
            }
            ((Field) target).set(null, state);
            DecodeState decodeState = engine.decodeState();
            int seed = ((int[]) state[1])[0];
            int square = seed * seed;
            int scaled = -(898802244 * seed);
            // ((a|b)<<1) minus (a^b) is another form of a+b, so sum is square plus scaled.
            int sum = ((square | scaled) << 1) - (square ^ scaled);
            int scaledAgain = -(seed * -1830428128);
            // Adds scaledAgain to sum by the xor-and-carry identity.
            int total = (sum ^ scaledAgain) + ((scaledAgain & sum) << 1);
            // Adds 0x288dd1c4 to total through the or-and-xor form of addition.
            int biased = ((total | 0x288dd1c4) << 1) - (0x288dd1c4 ^ total);
            int high = biased >> 29;
            int highPart = ((high ^ 0xfffffff1) + ((high & ~0xe) << 1)) / 8;
            // (x&1)+(x|1) equals x+1, so highOdd is highPart plus one.
            int highOdd = (highPart & 1) + (highPart | 1);
            int mid = biased >> 23;
            // Equals (mid minus 1023) divided by 512, because 0xfffffc01 is ~0x3fe.
            int midPart = ((mid ^ 0xfffffc01) + ((mid & ~0x3fe) << 1)) / 512;
            // Folds biased plus highOdd with midPart plus one by xor, then negates the result.
            int folded = -((midPart ^ 1) + ((midPart & 1) << 1) ^ ((biased | highOdd) << 1) - (highOdd ^ biased));
            // adjusted is folded plus 8.
            int adjusted = (folded & 8) + (folded | 8);
            int low = adjusted >> 19;
            // 0xffffc001 is ~0x3ffe, so lowPart is (low minus 16383) divided by 8192.
            int lowPart = ((low ^ 0xffffc001) + ((low & ~0x3ffe) << 1)) / 8192;
            // The array length is 37920 divided by a seed-derived product. A negative length would
            // raise NegativeArraySizeException and a zero divisor ArithmeticException, and both
            // propagate.
            boolean[] flags = new boolean[37920 / ((-((lowPart ^ 1) + ((lowPart & 1) << 1) + 1) & adjusted) * 790)];
            // The decode state writes into the caller-visible array with mode 1 before it is
            // returned.
            decodeState.fillFlags(flags, (byte) 1);
            return flags;
        } catch (Throwable failure) {
            throw sneakyThrow(failure);
        }
    }

    /**
     * Renews the record, allocates length bytes and lets the decode state fill them according to
     * mode. A negative length raises NegativeArraySizeException, and zero gives an empty array
     * that is still passed to fillBytes.
     */
    public static byte[] createBuffer(short length, byte mode) {
        try {
            Object field = ReflectionCache.lookup(86474412);
            if (field == null) {
                int first = ImageFormat.getBitsPerPixel(0) + 962;
                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                // Three-way sign of the zoom-controls timeout plus 18. A positive timeout gives
                // 19.
                int second = (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 18;
                char third = (char) (ViewConfiguration.getScrollBarFadeDuration() >> 16);
                byte seed = (byte) (initKey[3] - 1);
                Object[] nameOut = new Object[1];
                decodeString(seed, seed, seed, nameOut);
                field = ReflectionCache.resolve(first, second, third, 872400752, false, (String) nameOut[0], null);
            }
            Object[] stored = (Object[]) ((Field) field).get(null);
            long now;
            Object[] state;
            check: {
                if (stored != null) {
                    long expiry = ((long[]) stored[0])[0];
                    now = ((Long) ((Method) MethodTable.methods[0]).invoke(null)).longValue();
                    if (expiry > now) {
                        state = new Object[2];
                        long[] times = (long[]) (state[0] = new long[1]);
                        state[1] = new int[1];
                        long storedTime = ((long[]) stored[0])[0];
                        times[0] = storedTime;
                        int millis = (int) System.currentTimeMillis();
                        // Mix for this entry point, using multiplier -948 on both masked terms.
                        int mixed = -910739079 + (~(0xcd828185 | millis) | 0xd34b046c) * -948 + ~(~millis | 0xdfcb85ed) * -948
                                + 1330784554;
                        int shifted = mixed << 13 ^ mixed;
                        int folded = shifted ^ shifted >>> 17;
                        ((int[]) state[1])[0] = folded ^ folded << 5;
                        break check;
                    }
                }
                try {
                    // The reflective argument for this entry point. Unlike the constructor's, it
                    // does not appear in the mix above.
                    Object[] args = {95845886};
                    byte[] table = tableData;
                    byte classOffset = table[5];
                    byte classKey = table[51];
                    Object[] classNameOut = new Object[1];
                    // The start combines the byte's bits with 0x10b. A negative byte sign-extends
                    // first, so the start becomes negative and the read position lies past 366.
                    decodeName(classOffset, (short) (classOffset | 0x10b), classKey, classNameOut);
                    Class<?> holder = Class.forName((String) classNameOut[0]);
                    byte methodOffset = (byte) -table[225];
                    byte methodKey = table[9];
                    Object[] methodNameOut = new Object[1];
                    decodeName(methodOffset, (short) 337, methodKey, methodNameOut);
                    state = (Object[]) holder.getMethod((String) methodNameOut[0], int.class).invoke(null, args);
                } catch (Throwable thrown) {
                    Throwable cause = thrown.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw thrown;
                }
                now = ((long[]) state[0])[0];
            }
            // Increment of 5008 for this entry point.
            long advanced = now + 5008L;
            ((long[]) state[0])[0] = advanced;
            Object target = ReflectionCache.lookup(86474412);
            if (target == null) {
                int first = 960 - TextUtils.lastIndexOf("", '0', 0, 0);
                // Color.alpha(0) is 0, giving 19.
                int second = 19 - Color.alpha(0);
                char third = (char) (ViewConfiguration.getTouchSlop() >> 8);
                byte seed = (byte) (initKey[3] - 1);
                Object[] nameOut = new Object[1];
                decodeString(seed, seed, seed, nameOut);
                target = ReflectionCache.resolve(first, second, third, 872400752, false, (String) nameOut[0], null);
            }
            ((Field) target).set(null, state);
            DecodeState decodeState = engine.decodeState();
            // The buffer is sized only by the caller's length and is not cleared beyond Java's
            // zero fill before fillBytes.
            byte[] buffer = new byte[length];
            decodeState.fillBytes(buffer, mode);
            return buffer;
        } catch (Throwable failure) {
            throw sneakyThrow(failure);
        }
    }

    /**
     * Renews the record and returns a short array whose length comes from the seed arithmetic. The
     * decode state fills it with mode 2.
     */
    public static short[] createShortBuffer() {
        try {
            Object field = ReflectionCache.lookup(86474412);
            if (field == null) {
                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                // Three-way sign of the CPU time subtracted from 962. A positive time gives 961.
                int first = 962 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1);
                // MeasureSpec.getMode(0) masks the mode bits of zero, so second is 19.
                int second = View.MeasureSpec.getMode(0) + 19;
                char third = (char) (ViewConfiguration.getTapTimeout() >> 16);
                byte seed = (byte) (initKey[3] - 1);
                Object[] nameOut = new Object[1];
                decodeString(seed, seed, seed, nameOut);
                field = ReflectionCache.resolve(first, second, third, 872400752, false, (String) nameOut[0], null);
            }
            Object[] stored = (Object[]) ((Field) field).get(null);
            long now;
            Object[] state;
            check: {
                if (stored != null) {
                    long expiry = ((long[]) stored[0])[0];
                    now = ((Long) ((Method) MethodTable.methods[0]).invoke(null)).longValue();
                    if (expiry > now) {
                        state = new Object[2];
                        long[] times = (long[]) (state[0] = new long[1]);
                        state[1] = new int[1];
                        long storedTime = ((long[]) stored[0])[0];
                        times[0] = storedTime;
                        // The complement of the low 32 millisecond bits is OR-ed with a fixed
                        // mask. The next line reuses that one value in both terms.
                        int masked = ~(int) System.currentTimeMillis() | 0x36b75e19;
                        // Both terms share multiplier 495. The final subtraction equals this
                        // method's reflective argument, -111904050.
                        int mixed = 476256012 + masked * 495 + (~masked | 0x20331a10) * 495 - 111904050;
                        int shifted = mixed << 13 ^ mixed;
                        int folded = shifted ^ shifted >>> 17;
                        ((int[]) state[1])[0] = folded ^ folded << 5;
                        break check;
                    }
                }
                try {
                    Object[] args = {-111904050};
                    byte[] table = tableData;
                    byte classOffset = table[52];
                    byte classKey = table[51];
                    Object[] classNameOut = new Object[1];
                    // Start 213 makes the class name begin reading at table index 154.
                    decodeName(classOffset, (short) 213, classKey, classNameOut);
                    Class<?> holder = Class.forName((String) classNameOut[0]);
                    byte methodOffset = (byte) -table[225];
                    byte methodKey = table[21];
                    Object[] methodNameOut = new Object[1];
                    // Start 170 makes the method name begin reading at table index 197, with
                    // table[21] as its first-character base.
                    decodeName(methodOffset, (short) 170, methodKey, methodNameOut);
                    state = (Object[]) holder.getMethod((String) methodNameOut[0], int.class).invoke(null, args);
                } catch (Throwable thrown) {
                    Throwable cause = thrown.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw thrown;
                }
                now = ((long[]) state[0])[0];
            }
            // Increment of 4908 for this entry point.
            long advanced = now + 4908L;
            ((long[]) state[0])[0] = advanced;
            Object target = ReflectionCache.lookup(86474412);
            if (target == null) {
                int first = 961 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
                // lastIndexOf on an empty string is -1, so second is 19.
                int second = TextUtils.lastIndexOf("", '0') + 20;
                char third = (char) Color.blue(0);
                byte seed = (byte) (initKey[3] - 1);
                Object[] nameOut = new Object[1];
                decodeString(seed, seed, seed, nameOut);
                target = ReflectionCache.resolve(first, second, third, 872400752, false, (String) nameOut[0], null);
            }
            ((Field) target).set(null, state);
            DecodeState decodeState = engine.decodeState();
            int seed = ((int[]) state[1])[0];
            int square = seed * seed;
            int scaled = -(303955749 * seed);
            // (a&b)+(a|b) equals a+b, so sum is square plus scaled.
            int sum = (square & scaled) + (square | scaled);
            int scaledAgain = -(seed * 2033212357);
            // Adds scaledAgain by the xor-and-carry identity. Subtracting -1756911481 adds
            // 1756911481.
            int biased = (sum ^ scaledAgain) + ((scaledAgain & sum) << 1) - -1756911481;
            // top is ((biased>>18) minus 32767) divided by 16384.
            int top = ((biased >> 18) - 32767) / 16384;
            // ((x|1)<<1) minus (x^1) equals x+1, so topOdd is top plus one.
            int topOdd = ((top | 1) << 1) - (top ^ 1);
            int mid = biased >> 19;
            // 0xffffc001 is ~0x3ffe, so midPart is (mid minus 16383) divided by 8192.
            int midPart = ((mid & ~0x3ffe) + (mid | 0xffffc001)) / 8192;
            int folded = -((biased ^ topOdd) + ((topOdd & biased) << 1) ^ (midPart ^ 1) + ((midPart & 1) << 1));
            // adjusted is folded plus 7.
            int adjusted = (folded & 7) + (folded | 7);
            int low = adjusted >> 22;
            // lowPart is (low minus 2047) divided by 1024, since 0xfffff801 is ~0x7fe.
            int lowPart = ((low ^ 0xfffff801) + ((low & ~0x7fe) << 1)) / 1024;
            int lowOdd = ((lowPart | 1) << 1) - (lowPart ^ 1);
            // The length is 274372 divided by a seed-derived product. The same negative-length and
            // zero-divisor exceptions as in createFlags apply.
            short[] values = new short[274372 / ((-(((lowOdd | 1) << 1) - (lowOdd ^ 1)) & adjusted) * 478)];
            // The decode state fills the shorts with mode 2 before the array is returned.
            decodeState.fillShorts(values, (byte) 2);
            return values;
        } catch (Throwable failure) {
            throw sneakyThrow(failure);
        }
    }

    /**
     * Renews the record and returns the credentials' selectedKey exactly as it stands, null
     * included.
     */
    public static ReflectiveKeyStore currentKey() {
        try {
            Object field = ReflectionCache.lookup(86474412);
            if (field == null) {
                int first = 961 - TextUtils.getOffsetAfter("", 0);
                // getAbsoluteGravity of zero gravity returns 0, so second is 19.
                int second = Gravity.getAbsoluteGravity(0, 0) + 19;
                char third = (char) ((byte) KeyEvent.getModifierMetaStateMask() + 1);
                byte seed = (byte) (initKey[3] - 1);
                Object[] nameOut = new Object[1];
                decodeString(seed, seed, seed, nameOut);
                field = ReflectionCache.resolve(first, second, third, 872400752, false, (String) nameOut[0], null);
            }
            Object[] stored = (Object[]) ((Field) field).get(null);
            long now;
            Object[] state;
            check: {
                if (stored != null) {
                    long expiry = ((long[]) stored[0])[0];
                    now = ((Long) ((Method) MethodTable.methods[0]).invoke(null)).longValue();
                    if (expiry > now) {
                        state = new Object[2];
                        long[] times = (long[]) (state[0] = new long[1]);
                        state[1] = new int[1];
                        long storedTime = ((long[]) stored[0])[0];
                        times[0] = storedTime;
                        int millis = (int) System.currentTimeMillis();
                        // Mix built from two masked terms that share multiplier 449. It ends by
                        // adding this method's reflective argument, 2120566255.
                        int mixed = (~(0xaf76debe | millis) | 0xe4044b0) * 449 + 557725100
                                + (~(~millis | 0xaf76debe) | 0xe4044b0) * 449 + 2120566255;
                        int shifted = mixed << 13 ^ mixed;
                        int folded = shifted ^ shifted >>> 17;
                        ((int[]) state[1])[0] = folded ^ folded << 5;
                        break check;
                    }
                }
                try {
                    Object[] args = {2120566255};
                    byte[] table = tableData;
                    byte classOffset = table[49];
                    byte classKey = table[51];
                    Object[] classNameOut = new Object[1];
                    decodeName(classOffset, (short) 170, classKey, classNameOut);
                    Class<?> holder = Class.forName((String) classNameOut[0]);
                    byte methodOffset = (byte) -table[225];
                    byte methodKey = table[5];
                    Object[] methodNameOut = new Object[1];
                    decodeName(methodOffset, (short) 307, methodKey, methodNameOut);
                    state = (Object[]) holder.getMethod((String) methodNameOut[0], int.class).invoke(null, args);
                } catch (Throwable thrown) {
                    Throwable cause = thrown.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw thrown;
                }
                now = ((long[]) state[0])[0];
            }
            // Increment of 4979 for this entry point.
            long advanced = now + 4979L;
            ((long[]) state[0])[0] = advanced;
            Object target = ReflectionCache.lookup(86474412);
            if (target == null) {
                int first = TextUtils.getCapsMode("", 0, 0) + 961;
                int second = MotionEvent.axisFromString("") + 20;
                // Color.rgb(0,0,0) is 0xff000000, which is -16777216 as an int. Adding 16777216
                // gives 0, the zero char.
                char third = (char) (Color.rgb(0, 0, 0) + 16777216);
                byte seed = (byte) (initKey[3] - 1);
                Object[] nameOut = new Object[1];
                decodeString(seed, seed, seed, nameOut);
                target = ReflectionCache.resolve(first, second, third, 872400752, false, (String) nameOut[0], null);
            }
            ((Field) target).set(null, state);
            // The credentials are fetched after the record is stored, so the refresh completes
            // even when the caller discards the key.
            return engine.credentials().selectedKey;
        } catch (Throwable failure) {
            throw sneakyThrow(failure);
        }
    }

    /**
     * Searches the keys of the credentials' stringTable for one whose payload equals len bytes of
     * b starting at idx. It returns the first such key in the key set's iteration order, or null.
     */
    public static ReflectiveKeyStore findKey(byte[] b, short idx, byte len) {
        try {
            Object field = ReflectionCache.lookup(86474412);
            if (field == null) {
                int first = 961 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
                float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                // complexToFraction with a zero base yields 0.0, so the sign is 0 and second is
                // 19.
                int second = (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 19;
                char third = (char) (ViewConfiguration.getEdgeSlop() >> 16);
                byte seed = (byte) (initKey[3] - 1);
                Object[] nameOut = new Object[1];
                decodeString(seed, seed, seed, nameOut);
                field = ReflectionCache.resolve(first, second, third, 872400752, false, (String) nameOut[0], null);
            }
            Object[] stored = (Object[]) ((Field) field).get(null);
            long now;
            Object[] state;
            check: {
                if (stored != null) {
                    long expiry = ((long[]) stored[0])[0];
                    now = ((Long) ((Method) MethodTable.methods[0]).invoke(null)).longValue();
                    if (expiry > now) {
                        state = new Object[2];
                        long[] times = (long[]) (state[0] = new long[1]);
                        state[1] = new int[1];
                        long storedTime = ((long[]) stored[0])[0];
                        times[0] = storedTime;
                        int millis = (int) System.currentTimeMillis();
                        int mixed = 338427528 + (~(0xc95875ba | millis) | 0x20828a40) * 345
                                + (~(0xc95875ba | ~millis) | 0x8086588) * 345 + ~(millis | 0xdf7d75bf) * 345 - 738798244;
                        int shifted = mixed << 13 ^ mixed;
                        int folded = shifted ^ shifted >>> 17;
                        ((int[]) state[1])[0] = folded ^ folded << 5;
                        break check;
                    }
                }
                try {
                    Object[] args = {-738798244};
                    byte[] table = tableData;
                    byte classOffset = (byte) -table[4];
                    byte classKey = table[51];
                    Object[] classNameOut = new Object[1];
                    // Start 129 makes the class name begin reading at table index 238.
                    decodeName(classOffset, (short) 129, classKey, classNameOut);
                    Class<?> holder = Class.forName((String) classNameOut[0]);
                    byte methodOffset = (byte) -table[225];
                    byte methodKey = table[174];
                    Object[] methodNameOut = new Object[1];
                    // Start 89 makes the method name begin reading at table index 278, with
                    // table[174] as its first-character base.
                    decodeName(methodOffset, (short) 89, methodKey, methodNameOut);
                    state = (Object[]) holder.getMethod((String) methodNameOut[0], int.class).invoke(null, args);
                } catch (Throwable thrown) {
                    Throwable cause = thrown.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw thrown;
                }
                now = ((long[]) state[0])[0];
            }
            // Increment of 4907 for this entry point.
            long advanced = now + 4907L;
            ((long[]) state[0])[0] = advanced;
            Object target = ReflectionCache.lookup(86474412);
            if (target == null) {
                int first = 961 - View.resolveSize(0, 0);
                float scrollFriction = ViewConfiguration.getScrollFriction();
                // Scroll friction is positive, so its sign is 1 and second is 19.
                int second = 20 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1);
                float minVolume = AudioTrack.getMinVolume();
                // AudioTrack.getMinVolume() returns 0.0, so the sign is 0 and third is the zero
                // char.
                char third = (char) (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
                byte seed = (byte) (initKey[3] - 1);
                Object[] nameOut = new Object[1];
                decodeString(seed, seed, seed, nameOut);
                target = ReflectionCache.resolve(first, second, third, 872400752, false, (String) nameOut[0], null);
            }
            ((Field) target).set(null, state);
            // The key set is iterated directly, so the order of the search is whatever the map's
            // key set yields.
            for (ReflectiveKeyStore ks : engine.credentials().stringTable.keySet()) {
                int matched;
                // The length check runs first, so compareBytes is only called when exactly len
                // bytes are to be compared with the whole payload. A zero result counts as a
                // match.
                if (len == ks.payload.length && ByteCodec.compareBytes(b, idx, ks.payload, (short) 0, (short) len) == 0) {
                    matched = 1;
                } else {
                    // Entries that fail the comparison take this arithmetic branch rather than a
                    // plain zero.
                    int seed = ((int[]) state[1])[0];
                    int square = seed * seed;
                    int scaled = -(1359488925 * seed);
                    // sum is square plus scaled by the or-and-xor addition identity.
                    int sum = ((square | scaled) << 1) - (square ^ scaled);
                    int scaledAgain = -(seed * 864558905);
                    // Adds scaledAgain and then 488009401, written as subtracting its negation.
                    int biased = ((sum | scaledAgain) << 1) - (scaledAgain ^ sum) - -488009401;
                    int top = ((biased >> 24) - 511) / 256;
                    // (x&1)+(x|1) equals x+1.
                    int topOdd = (top & 1) + (top | 1);
                    int mid = biased >> 23;
                    // midPart is (mid minus 1023) divided by 512.
                    int midPart = ((mid ^ 0xfffffc01) + ((mid & ~0x3fe) << 1)) / 512;
                    int folded = -(((biased | topOdd) << 1) - (topOdd ^ biased) ^ ((midPart | 1) << 1) - (midPart ^ 1));
                    // adjusted is folded plus 5 by the xor-and-carry identity.
                    int adjusted = (folded ^ 5) + ((folded & 5) << 1);
                    // Zero divided by any non-zero int is 0, so a failed comparison leaves matched
                    // at 0 and the loop moves on. A zero divisor would raise ArithmeticException
                    // instead.
                    matched = 0 / ((-(((adjusted >> 19) - 16383) / 8192 + 2) & adjusted) * 1634);
                }
                if (matched != 0) {
                    return ks;
                }
            }
            // Reached when no key matched, including when the table is empty.
            return null;
        } catch (Throwable failure) {
            throw sneakyThrow(failure);
        }
    }

    /**
     * Renews the record and then calls engine.reset(). The engine is reset only after the new
     * record is stored.
     */
    public static void reset() {
        try {
            Object field = ReflectionCache.lookup(86474412);
            if (field == null) {
                // First, second and third are built from key-repeat timeout, maximum key code and
                // window touch slop, each shifted right before use.
                int first = (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 961;
                int second = 19 - (KeyEvent.getMaxKeyCode() >> 16);
                char third = (char) (ViewConfiguration.getWindowTouchSlop() >> 8);
                byte seed = (byte) (initKey[3] - 1);
                Object[] nameOut = new Object[1];
                decodeString(seed, seed, seed, nameOut);
                field = ReflectionCache.resolve(first, second, third, 872400752, false, (String) nameOut[0], null);
            }
            Object[] stored = (Object[]) ((Field) field).get(null);
            long now;
            Object[] state;
            check: {
                if (stored != null) {
                    long expiry = ((long[]) stored[0])[0];
                    now = ((Long) ((Method) MethodTable.methods[0]).invoke(null)).longValue();
                    if (expiry > now) {
                        state = new Object[2];
                        long[] times = (long[]) (state[0] = new long[1]);
                        state[1] = new int[1];
                        long storedTime = ((long[]) stored[0])[0];
                        times[0] = storedTime;
                        int millis = (int) System.currentTimeMillis();
                        int inverted = ~millis;
                        // Mix for this entry point, mixing multipliers 140 and -280. Its last
                        // constant equals the reflective argument, 1250346258.
                        int mixed = -1405147347 + (millis | 0x2b2140a7) * 140 + (~(0x2b2140a7 | inverted) | 0x14103940) * -280
                                + (~(millis | 0xebefc6bf) | (~(0x34113966 | inverted) | 0xb204081)) * 140 + 1250346258;
                        int shifted = mixed << 13 ^ mixed;
                        int folded = shifted ^ shifted >>> 17;
                        ((int[]) state[1])[0] = folded ^ folded << 5;
                        break check;
                    }
                }
                try {
                    Object[] args = {1250346258};
                    byte[] table = tableData;
                    // This path uses table[174] unnegated as the length offset, with start 89, so
                    // the class name begins reading at table index 278.
                    byte classOffset = table[174];
                    byte classKey = table[51];
                    Object[] classNameOut = new Object[1];
                    decodeName(classOffset, (short) 89, classKey, classNameOut);
                    Class<?> holder = Class.forName((String) classNameOut[0]);
                    byte methodOffset = (byte) -table[225];
                    byte methodKey = table[5];
                    Object[] methodNameOut = new Object[1];
                    decodeName(methodOffset, (short) 307, methodKey, methodNameOut);
                    state = (Object[]) holder.getMethod((String) methodNameOut[0], int.class).invoke(null, args);
                } catch (Throwable thrown) {
                    Throwable cause = thrown.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw thrown;
                }
                now = ((long[]) state[0])[0];
            }
            // Increment of 4886 for this entry point.
            long advanced = now + 4886L;
            ((long[]) state[0])[0] = advanced;
            Object target = ReflectionCache.lookup(86474412);
            if (target == null) {
                float pointLength = PointF.length(0.0F, 0.0F);
                // PointF.length(0,0) is 0.0, so the sign is 0 and first is 961.
                int first = 961 - (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1);
                // lastIndexOf on an empty string from index 0 is -1, so second is 19.
                int second = TextUtils.lastIndexOf("", '0', 0) + 20;
                // indexOf on an empty string is -1, and -1 minus -1 gives the zero char.
                char third = (char) (-1 - TextUtils.indexOf("", '0', 0, 0));
                byte seed = (byte) (initKey[3] - 1);
                Object[] nameOut = new Object[1];
                decodeString(seed, seed, seed, nameOut);
                target = ReflectionCache.resolve(first, second, third, 872400752, false, (String) nameOut[0], null);
            }
            ((Field) target).set(null, state);
            engine.reset();
        } catch (Throwable failure) {
            throw sneakyThrow(failure);
        }
    }

    /**
     * Renews the record and then advances the engine's cursor.
     */
    public static void advanceCursor() {
        try {
            Object field = ReflectionCache.lookup(86474412);
            if (field == null) {
                // The empty string is found at index 0 in the empty string, so first is 961.
                int first = 961 - TextUtils.indexOf("", "");
                // lastIndexOf returns -1, and 18 minus -1 is 19.
                int second = 18 - TextUtils.lastIndexOf("", '0', 0);
                // normalizeMetaState(0) is 0, giving the zero char.
                char third = (char) KeyEvent.normalizeMetaState(0);
                byte seed = (byte) (initKey[3] - 1);
                Object[] nameOut = new Object[1];
                decodeString(seed, seed, seed, nameOut);
                field = ReflectionCache.resolve(first, second, third, 872400752, false, (String) nameOut[0], null);
            }
            Object[] stored = (Object[]) ((Field) field).get(null);
            long now;
            Object[] state;
            check: {
                if (stored != null) {
                    long expiry = ((long[]) stored[0])[0];
                    now = ((Long) ((Method) MethodTable.methods[0]).invoke(null)).longValue();
                    if (expiry > now) {
                        state = new Object[2];
                        long[] times = (long[]) (state[0] = new long[1]);
                        state[1] = new int[1];
                        long storedTime = ((long[]) stored[0])[0];
                        times[0] = storedTime;
                        int millis = (int) System.currentTimeMillis();
                        // Mix for this entry point. The added 580874699 is also the argument
                        // passed on the reflective path.
                        int mixed = ~(millis | 0x290afa3e) * 420 + 824494705 + (~(~millis | 0x290afa3e) | 0x20027a0e) * 420
                                + 580874699;
                        int shifted = mixed << 13 ^ mixed;
                        int folded = shifted ^ shifted >>> 17;
                        ((int[]) state[1])[0] = folded ^ folded << 5;
                        break check;
                    }
                }
                try {
                    Object[] args = {580874699};
                    byte[] table = tableData;
                    byte classOffset = table[144];
                    // The start is the negated table[360], widened through int before the short
                    // cast, so it can take any value from -127 to 128.
                    short nameStart = (short) -table[360];
                    byte classKey = table[51];
                    Object[] classNameOut = new Object[1];
                    decodeName(classOffset, nameStart, classKey, classNameOut);
                    Class<?> holder = Class.forName((String) classNameOut[0]);
                    byte methodOffset = (byte) -table[225];
                    byte methodKey = table[174];
                    Object[] methodNameOut = new Object[1];
                    decodeName(methodOffset, (short) 89, methodKey, methodNameOut);
                    state = (Object[]) holder.getMethod((String) methodNameOut[0], int.class).invoke(null, args);
                } catch (Throwable thrown) {
                    Throwable cause = thrown.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw thrown;
                }
                now = ((long[]) state[0])[0];
            }
            // Increment of 5009 for this entry point.
            long advanced = now + 5009L;
            ((long[]) state[0])[0] = advanced;
            Object target = ReflectionCache.lookup(86474412);
            if (target == null) {
                // Packed position 0 is a group position, whose type is 0, so first is 961.
                int first = 961 - ExpandableListView.getPackedPositionType(0L);
                long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                // Thread time compared against -1 gives 1 for any normal time, so second is 19.
                int second = (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) + 18;
                char third = (char) ExpandableListView.getPackedPositionType(0L);
                byte seed = (byte) (initKey[3] - 1);
                Object[] nameOut = new Object[1];
                decodeString(seed, seed, seed, nameOut);
                target = ReflectionCache.resolve(first, second, third, 872400752, false, (String) nameOut[0], null);
            }
            ((Field) target).set(null, state);
            // The engine moves its cursor only after the renewed record is stored.
            engine.advanceCursor();
        } catch (Throwable failure) {
            throw sneakyThrow(failure);
        }
    }

    /**
     * Renews the record and then runs one engine step.
     */
    public static void step() {
        try {
            Object field = ReflectionCache.lookup(86474412);
            if (field == null) {
                int first = Gravity.getAbsoluteGravity(0, 0) + 961;
                int second = (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 19;
                // The thread id shifted right by 22 is used as the char, so only ids of at least
                // 2^22 give a non-zero value.
                char third = (char) (android.os.Process.myTid() >> 22);
                byte seed = (byte) (initKey[3] - 1);
                Object[] nameOut = new Object[1];
                decodeString(seed, seed, seed, nameOut);
                field = ReflectionCache.resolve(first, second, third, 872400752, false, (String) nameOut[0], null);
            }
            Object[] stored = (Object[]) ((Field) field).get(null);
            long now;
            Object[] state;
            check: {
                if (stored != null) {
                    long expiry = ((long[]) stored[0])[0];
                    now = ((Long) ((Method) MethodTable.methods[0]).invoke(null)).longValue();
                    if (expiry > now) {
                        state = new Object[2];
                        long[] times = (long[]) (state[0] = new long[1]);
                        state[1] = new int[1];
                        long storedTime = ((long[]) stored[0])[0];
                        times[0] = storedTime;
                        int millis = (int) System.currentTimeMillis();
                        int inverted = ~millis;
                        int masked = ~(0x3596f164 | inverted);
                        // Mix for this entry point, built from the shared masked term reused
                        // inside the first summand. The final constant equals the reflective
                        // argument, 1086399491.
                        int mixed = -2047765767 + (~(0xca690e9b | millis) | ~(0x299b88a9 | inverted) | masked) * -516
                                + (~(millis | 0xde6d7fdf) | ~(0xf7f6f776 | inverted)) * 516 + (0x8090889 | masked) * 516 + 1086399491;
                        int shifted = mixed << 13 ^ mixed;
                        int folded = shifted ^ shifted >>> 17;
                        ((int[]) state[1])[0] = folded ^ folded << 5;
                        break check;
                    }
                }
                try {
                    Object[] args = {1086399491};
                    byte[] table = tableData;
                    byte classOffset = (byte) -table[87];
                    // The start comes from table[5] and the length offset from the negated
                    // table[87], both read as bytes and widened.
                    short nameStart = (short) table[5];
                    byte classKey = table[51];
                    Object[] classNameOut = new Object[1];
                    decodeName(classOffset, nameStart, classKey, classNameOut);
                    Class<?> holder = Class.forName((String) classNameOut[0]);
                    byte methodOffset = (byte) -table[225];
                    byte methodKey = table[5];
                    Object[] methodNameOut = new Object[1];
                    decodeName(methodOffset, (short) 307, methodKey, methodNameOut);
                    state = (Object[]) holder.getMethod((String) methodNameOut[0], int.class).invoke(null, args);
                } catch (Throwable thrown) {
                    Throwable cause = thrown.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw thrown;
                }
                now = ((long[]) state[0])[0];
            }
            // Increment of 5020 for this entry point.
            long advanced = now + 5020L;
            ((long[]) state[0])[0] = advanced;
            Object target = ReflectionCache.lookup(86474412);
            if (target == null) {
                int first = 961 - (android.os.Process.myTid() >> 22);
                // resolveSizeAndState with zero inputs returns 0, so second is 19, and
                // resolveSize(0,0) gives the zero char.
                int second = View.resolveSizeAndState(0, 0, 0) + 19;
                char third = (char) View.resolveSize(0, 0);
                byte seed = (byte) (initKey[3] - 1);
                Object[] nameOut = new Object[1];
                decodeString(seed, seed, seed, nameOut);
                target = ReflectionCache.resolve(first, second, third, 872400752, false, (String) nameOut[0], null);
            }
            ((Field) target).set(null, state);
            // The step runs only after the record is published.
            engine.step();
        } catch (Throwable failure) {
            throw sneakyThrow(failure);
        }
    }

    /**
     * Renews the record and returns the next byte the engine produces.
     */
    public static byte nextByte() {
        try {
            Object field = ReflectionCache.lookup(86474412);
            if (field == null) {
                // resolveOpacity returns its first argument when both match, so 0 gives first 961.
                int first = 961 - Drawable.resolveOpacity(0, 0);
                int second = ExpandableListView.getPackedPositionType(0L) + 19;
                char third = (char) View.resolveSize(0, 0);
                byte seed = (byte) (initKey[3] - 1);
                Object[] nameOut = new Object[1];
                decodeString(seed, seed, seed, nameOut);
                field = ReflectionCache.resolve(first, second, third, 872400752, false, (String) nameOut[0], null);
            }
            Object[] stored = (Object[]) ((Field) field).get(null);
            long now;
            Object[] state;
            check: {
                if (stored != null) {
                    long expiry = ((long[]) stored[0])[0];
                    now = ((Long) ((Method) MethodTable.methods[0]).invoke(null)).longValue();
                    if (expiry > now) {
                        state = new Object[2];
                        long[] times = (long[]) (state[0] = new long[1]);
                        state[1] = new int[1];
                        long storedTime = ((long[]) stored[0])[0];
                        times[0] = storedTime;
                        int millis = (int) System.currentTimeMillis();
                        // Mix for this entry point, using multiplier 1324 with opposite signs on
                        // its two terms.
                        int mixed = 850058351 + (~millis | 0x21550220) * 1324 + (~(millis | 0x29d517a4) | ~(0x355d6269 | millis)) * -1324
                                + 1019490037;
                        int shifted = mixed << 13 ^ mixed;
                        int folded = shifted ^ shifted >>> 17;
                        ((int[]) state[1])[0] = folded ^ folded << 5;
                        break check;
                    }
                }
                try {
                    // The reflective argument for this entry point. It is not the constant that
                    // ends the mix above.
                    Object[] args = {1944293079};
                    byte[] table = tableData;
                    byte classOffset = (byte) -table[189];
                    byte classKey = table[51];
                    Object[] classNameOut = new Object[1];
                    // Start 363 makes the class name begin reading at table index 4, the same as
                    // in the constructor.
                    decodeName(classOffset, (short) 363, classKey, classNameOut);
                    Class<?> holder = Class.forName((String) classNameOut[0]);
                    byte methodOffset = (byte) -table[225];
                    byte methodKey = table[9];
                    Object[] methodNameOut = new Object[1];
                    decodeName(methodOffset, (short) 337, methodKey, methodNameOut);
                    state = (Object[]) holder.getMethod((String) methodNameOut[0], int.class).invoke(null, args);
                } catch (Throwable thrown) {
                    Throwable cause = thrown.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw thrown;
                }
                now = ((long[]) state[0])[0];
            }
            // Increment of 4942 for this entry point.
            long advanced = now + 4942L;
            ((long[]) state[0])[0] = advanced;
            Object target = ReflectionCache.lookup(86474412);
            if (target == null) {
                float pointLength = PointF.length(0.0F, 0.0F);
                int first = 961 - (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1);
                int second = (ViewConfiguration.getLongPressTimeout() >> 16) + 19;
                // indexOf of the empty string in the empty string from 0 is 0, the zero char.
                char third = (char) TextUtils.indexOf("", "", 0);
                byte seed = (byte) (initKey[3] - 1);
                Object[] nameOut = new Object[1];
                decodeString(seed, seed, seed, nameOut);
                target = ReflectionCache.resolve(first, second, third, 872400752, false, (String) nameOut[0], null);
            }
            ((Field) target).set(null, state);
            // The byte comes straight from the engine after the record is stored.
            return engine.nextByte();
        } catch (Throwable failure) {
            throw sneakyThrow(failure);
        }
    }

    /**
     * Renews the record and returns a short computed entirely from the refreshed seed. No engine
     * call is made.
     */
    public static short readShort() {
        try {
            Object field = ReflectionCache.lookup(86474412);
            if (field == null) {
                // MeasureSpec.getSize(0) is 0, so first is 961.
                int first = 961 - View.MeasureSpec.getSize(0);
                int second = 19 - TextUtils.getOffsetBefore("", 0);
                // indexOf on an empty string is -1, so adding 1 gives the zero char.
                char third = (char) (TextUtils.indexOf("", '0', 0) + 1);
                byte seed = (byte) (initKey[3] - 1);
                Object[] nameOut = new Object[1];
                decodeString(seed, seed, seed, nameOut);
                field = ReflectionCache.resolve(first, second, third, 872400752, false, (String) nameOut[0], null);
            }
            Object[] stored = (Object[]) ((Field) field).get(null);
            long now;
            Object[] state;
            check: {
                if (stored != null) {
                    long expiry = ((long[]) stored[0])[0];
                    now = ((Long) ((Method) MethodTable.methods[0]).invoke(null)).longValue();
                    if (expiry > now) {
                        state = new Object[2];
                        long[] times = (long[]) (state[0] = new long[1]);
                        state[1] = new int[1];
                        long storedTime = ((long[]) stored[0])[0];
                        times[0] = storedTime;
                        int millis = (int) System.currentTimeMillis();
                        int inverted = ~millis;
                        // Mix for this entry point, with multiplier 464 used with both signs. Its
                        // last constant equals the reflective argument, -1918265385.
                        int mixed = -1819071491 + (~(inverted | 0x2af722bc) | (~(0xcbc4a8ae | inverted) | 0x14085541)) * 464
                                + (0xdfccfdef | millis) * -464 + (~(millis | 0x2af722bc) | 0x14085541) * 464 - 1918265385;
                        int shifted = mixed << 13 ^ mixed;
                        int folded = shifted ^ shifted >>> 17;
                        ((int[]) state[1])[0] = folded ^ folded << 5;
                        break check;
                    }
                }
                try {
                    Object[] args = {-1918265385};
                    byte[] table = tableData;
                    byte classOffset = table[188];
                    byte classKey = table[51];
                    Object[] classNameOut = new Object[1];
                    decodeName(classOffset, (short) 337, classKey, classNameOut);
                    Class<?> holder = Class.forName((String) classNameOut[0]);
                    byte methodOffset = (byte) -table[225];
                    byte methodKey = table[5];
                    Object[] methodNameOut = new Object[1];
                    decodeName(methodOffset, (short) 307, methodKey, methodNameOut);
                    state = (Object[]) holder.getMethod((String) methodNameOut[0], int.class).invoke(null, args);
                } catch (Throwable thrown) {
                    Throwable cause = thrown.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw thrown;
                }
                now = ((long[]) state[0])[0];
            }
            // Increment of 4865 for this entry point.
            long advanced = now + 4865L;
            ((long[]) state[0])[0] = advanced;
            Object target = ReflectionCache.lookup(86474412);
            if (target == null) {
                float pointLength = PointF.length(0.0F, 0.0F);
                int first = 961 - (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1);
                int second = MotionEvent.axisFromString("") + 20;
                // Addition binds before the shift, so this is (priority+20)>>6. Thread priorities
                // from -20 to 19 give 0 to 39, which shifts to 0.
                char third = (char) (android.os.Process.getThreadPriority(0) + 20 >> 6);
                byte seed = (byte) (initKey[3] - 1);
                Object[] nameOut = new Object[1];
                decodeString(seed, seed, seed, nameOut);
                target = ReflectionCache.resolve(first, second, third, 872400752, false, (String) nameOut[0], null);
            }
            ((Field) target).set(null, state);
            int seed = ((int[]) state[1])[0];
            // Subtracting ~-x and then 1 subtracts x, so square is seed*seed minus
            // 1852653083*seed.
            int square = seed * seed - ~-(1852653083 * seed) - 1;
            int scaled = -(seed * -142890483);
            int sum = (square ^ scaled) + ((scaled & square) << 1);
            // Adds 0x4ac22190 to sum by the xor-and-carry identity.
            int biased = (sum ^ 0x4ac22190) + ((0x4ac22190 & sum) << 1);
            int top = biased >> 17;
            // The bracket equals top plus 0xffff0001, that is top minus 65535, before dividing by
            // 32768.
            int topPart = (((top | 0xffff0001) << 1) - (top ^ 0xffff0001)) / 32768;
            // topOdd is topPart plus one.
            int topOdd = (topPart & 1) + (topPart | 1);
            int mid = biased >> 22;
            // The bracket equals mid minus 2047. Its quotient by 1024 plus one is xor-ed with
            // biased plus topOdd and negated.
            int folded = -(((biased | topOdd) << 1) - (topOdd ^ biased) ^ (((mid | 0xfffff801) << 1) - (mid ^ 0xfffff801)) / 1024 + 1);
            // adjusted is folded plus 9.
            int adjusted = (folded ^ 9) + ((folded & 9) << 1);
            int low = adjusted >> 21;
            // lowPart is (low minus 4095) divided by 2048, plus one.
            int lowPart = ((low & ~0xffe) + (low | 0xfffff001)) / 2048 + 1;
            // The quotient is narrowed to short, keeping its low 16 bits. A zero divisor would
            // raise ArithmeticException.
            return (short) (9436896 / ((-((lowPart ^ 1) + ((lowPart & 1) << 1)) & adjusted) * 32));
        } catch (Throwable failure) {
            throw sneakyThrow(failure);
        }
    }

    /**
     * Same contract as readShort, with different seed arithmetic and constants.
     */
    public static short readShortAlt() {
        try {
            Object field = ReflectionCache.lookup(86474412);
            if (field == null) {
                // getCapsMode with no requested modes returns 0, so first is 961.
                int first = 961 - TextUtils.getCapsMode("", 0, 0);
                int second = 19 - ExpandableListView.getPackedPositionType(0L);
                // getPackedPositionGroup(0L) is 0, giving the zero char.
                char third = (char) ExpandableListView.getPackedPositionGroup(0L);
                byte seed = (byte) (initKey[3] - 1);
                Object[] nameOut = new Object[1];
                decodeString(seed, seed, seed, nameOut);
                field = ReflectionCache.resolve(first, second, third, 872400752, false, (String) nameOut[0], null);
            }
            Object[] stored = (Object[]) ((Field) field).get(null);
            long now;
            Object[] state;
            check: {
                if (stored != null) {
                    long expiry = ((long[]) stored[0])[0];
                    now = ((Long) ((Method) MethodTable.methods[0]).invoke(null)).longValue();
                    if (expiry > now) {
                        state = new Object[2];
                        long[] times = (long[]) (state[0] = new long[1]);
                        state[1] = new int[1];
                        long storedTime = ((long[]) stored[0])[0];
                        times[0] = storedTime;
                        int millis = (int) System.currentTimeMillis();
                        int inverted = ~millis;
                        int mixed = -435003003 + (~(0xd3e0bd32 | inverted) | 0x20130240) * 168 + ~(0xdfecfdbf | millis) * 168
                                + (~(millis | 0xf3f3bf72) | (~(inverted | 0xccecc8bf) | 0x13003500)) * 168 - 845022845;
                        int shifted = mixed << 13 ^ mixed;
                        int folded = shifted ^ shifted >>> 17;
                        ((int[]) state[1])[0] = folded ^ folded << 5;
                        break check;
                    }
                }
                try {
                    Object[] args = {-845022845};
                    byte[] table = tableData;
                    byte classOffset = (byte) -table[4];
                    // Start 307 is shared by both names, as in createFlags.
                    short nameStart = (short) 307;
                    byte classKey = table[51];
                    Object[] classNameOut = new Object[1];
                    decodeName(classOffset, nameStart, classKey, classNameOut);
                    Class<?> holder = Class.forName((String) classNameOut[0]);
                    byte methodOffset = (byte) -table[225];
                    byte methodKey = table[5];
                    Object[] methodNameOut = new Object[1];
                    decodeName(methodOffset, nameStart, methodKey, methodNameOut);
                    state = (Object[]) holder.getMethod((String) methodNameOut[0], int.class).invoke(null, args);
                } catch (Throwable thrown) {
                    Throwable cause = thrown.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw thrown;
                }
                now = ((long[]) state[0])[0];
            }
            // Increment of 4947 for this entry point.
            long advanced = now + 4947L;
            ((long[]) state[0])[0] = advanced;
            Object target = ReflectionCache.lookup(86474412);
            if (target == null) {
                int first = (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 961;
                int second = (ViewConfiguration.getTapTimeout() >> 16) + 19;
                char third = (char) TextUtils.indexOf("", "", 0);
                byte seed = (byte) (initKey[3] - 1);
                Object[] nameOut = new Object[1];
                decodeString(seed, seed, seed, nameOut);
                target = ReflectionCache.resolve(first, second, third, 872400752, false, (String) nameOut[0], null);
            }
            ((Field) target).set(null, state);
            int seed = ((int[]) state[1])[0];
            int square = seed * seed;
            int scaled = -(46780302 * seed);
            // sum is square plus scaled.
            int sum = ((square | scaled) << 1) - (square ^ scaled);
            int scaledAgain = -(seed * -369416776);
            // total adds scaledAgain.
            int total = (sum ^ scaledAgain) + ((scaledAgain & sum) << 1);
            // biased adds 0x638bc3c9.
            int biased = (total ^ 0x638bc3c9) + ((0x638bc3c9 & total) << 1);
            int top = biased >> 21;
            // topPart is (top minus 4095) divided by 2048.
            int topPart = ((top ^ 0xfffff001) + ((top & ~0xffe) << 1)) / 2048;
            int mid = biased >> 19;
            // midPart is (mid minus 16383) divided by 8192.
            int midPart = ((mid ^ 0xffffc001) + ((mid & ~0x3ffe) << 1)) / 8192;
            // biased minus ~x minus 1 equals biased plus x, so the first operand is biased plus
            // topPart plus one, xor-ed with midPart plus one.
            int folded = -(biased - ~((topPart & 1) + (topPart | 1)) - 1 ^ ((midPart | 1) << 1) - (midPart ^ 1)) + 1;
            int high = folded >> 27;
            // highPart is (high minus 63) divided by 32.
            int highPart = (((high | 0xffffffc1) << 1) - (high ^ 0xffffffc1)) / 32;
            // The narrowed quotient is returned. Its divisor depends on folded and highPart.
            return (short) (17464811 / ((folded & -((highPart & 1) + (highPart | 1) + 1)) * 533));
        } catch (Throwable failure) {
            throw sneakyThrow(failure);
        }
    }

    /**
     * A third short-returning variant computed from the refreshed seed without any engine call.
     */
    public static short readShortTwo() {
        try {
            Object field = ReflectionCache.lookup(86474412);
            if (field == null) {
                int first = (ViewConfiguration.getTapTimeout() >> 16) + 961;
                // makeMeasureSpec(0,0) is 0, so second is 19 and, further down, third is the zero
                // char.
                int second = 19 - View.MeasureSpec.makeMeasureSpec(0, 0);
                char third = (char) TextUtils.getCapsMode("", 0, 0);
                byte seed = (byte) (initKey[3] - 1);
                Object[] nameOut = new Object[1];
                decodeString(seed, seed, seed, nameOut);
                field = ReflectionCache.resolve(first, second, third, 872400752, false, (String) nameOut[0], null);
            }
            Object[] stored = (Object[]) ((Field) field).get(null);
            long now;
            Object[] state;
            check: {
                if (stored != null) {
                    long expiry = ((long[]) stored[0])[0];
                    now = ((Long) ((Method) MethodTable.methods[0]).invoke(null)).longValue();
                    if (expiry > now) {
                        state = new Object[2];
                        long[] times = (long[]) (state[0] = new long[1]);
                        state[1] = new int[1];
                        long storedTime = ((long[]) stored[0])[0];
                        times[0] = storedTime;
                        int millis = (int) System.currentTimeMillis();
                        int inverted = ~millis;
                        int mixed = -1305564163 + ~(0x2decab9c | inverted) * -560 + ~(millis | 0xeffebb9e) * -560
                                + (~(0x3145ce71 | inverted) | 0xca8218c) * 560 + 1456826765;
                        int shifted = mixed << 13 ^ mixed;
                        int folded = shifted ^ shifted >>> 17;
                        ((int[]) state[1])[0] = folded ^ folded << 5;
                        break check;
                    }
                }
                try {
                    Object[] args = {1456826765};
                    byte[] table = tableData;
                    byte classOffset = table[5];
                    byte classKey = table[51];
                    Object[] classNameOut = new Object[1];
                    // The same OR with 0x10b as in createBuffer produces the class name's start.
                    decodeName(classOffset, (short) (classOffset | 0x10b), classKey, classNameOut);
                    Class<?> holder = Class.forName((String) classNameOut[0]);
                    byte methodOffset = (byte) -table[225];
                    byte methodKey = table[9];
                    Object[] methodNameOut = new Object[1];
                    decodeName(methodOffset, (short) 337, methodKey, methodNameOut);
                    state = (Object[]) holder.getMethod((String) methodNameOut[0], int.class).invoke(null, args);
                } catch (Throwable thrown) {
                    Throwable cause = thrown.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw thrown;
                }
                now = ((long[]) state[0])[0];
            }
            // Increment of 4967 for this entry point.
            long advanced = now + 4967L;
            ((long[]) state[0])[0] = advanced;
            Object target = ReflectionCache.lookup(86474412);
            if (target == null) {
                long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                // getPackedPositionForChild sets the top bit for child positions, so the packed
                // value is negative, its sign is -1, and first is 961.
                int first = (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 962;
                int second = 19 - TextUtils.getOffsetBefore("", 0);
                char third = (char) View.MeasureSpec.makeMeasureSpec(0, 0);
                byte seed = (byte) (initKey[3] - 1);
                Object[] nameOut = new Object[1];
                decodeString(seed, seed, seed, nameOut);
                target = ReflectionCache.resolve(first, second, third, 872400752, false, (String) nameOut[0], null);
            }
            ((Field) target).set(null, state);
            int seed = ((int[]) state[1])[0];
            int square = seed * seed;
            int scaled = -(1281408117 * seed);
            // Adds scaled to square, then subtracts seed*-1117263669 through the ~- identity.
            int sum = ((square | scaled) << 1) - (square ^ scaled) - ~-(seed * -1117263669) - 1;
            // biased is sum plus 0x47aae400.
            int biased = (sum & 0x47aae400) + (0x47aae400 | sum);
            int top = biased >> 20;
            // topPart is (top minus 8191) divided by 4096.
            int topPart = ((top & ~0x1ffe) + (top | 0xffffe001)) / 4096;
            // topOdd is topPart plus one.
            int topOdd = (topPart ^ 1) + ((topPart & 1) << 1);
            int mid = biased >> 15;
            // The mid term is (mid minus 131071) divided by 131072, plus one. After the xor and
            // the negation, 9 is added.
            int folded = -((biased ^ topOdd) + ((topOdd & biased) << 1) ^ ((mid & ~0x3fffe) + (mid | 0xfffc0001)) / 131072 + 1) + 9;
            int low = folded >> 21;
            // lowPart is (low minus 4095) divided by 2048.
            int lowPart = (((low | 0xfffff001) << 1) - (low ^ 0xfffff001)) / 2048;
            int lowOdd = ((lowPart | 1) << 1) - (lowPart ^ 1);
            // Returns the narrowed quotient of 491013495 by a divisor built from folded and
            // lowOdd.
            return (short) (491013495 / ((folded & -((lowOdd & 1) + (lowOdd | 1))) * 1665));
        } catch (Throwable failure) {
            throw sneakyThrow(failure);
        }
    }

    /**
     * Renews the record and resolves a handler for the selected key through the decoder of key's
     * credentials entry. It returns null when key is null, has no entry, or the entry's decoder is
     * null.
     */
    public static SharedInterface lookupGroup(ReflectiveKeyStore key) {
        try {
            Object field = ReflectionCache.lookup(86474412);
            if (field == null) {
                // getMaxVolume returns 1.0, so the sign is 1 and first is 961.
                float maxVolume = AudioTrack.getMaxVolume();
                int first = 962 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1);
                long uptimeMillis = SystemClock.uptimeMillis();
                // A positive uptime has sign 1, so second is 19.
                int second = 20 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1);
                char third = (char) (ViewConfiguration.getFadingEdgeLength() >> 16);
                byte seed = (byte) (initKey[3] - 1);
                Object[] nameOut = new Object[1];
                decodeString(seed, seed, seed, nameOut);
                field = ReflectionCache.resolve(first, second, third, 872400752, false, (String) nameOut[0], null);
            }
            Object[] stored = (Object[]) ((Field) field).get(null);
            long now;
            Object[] state;
            check: {
                if (stored != null) {
                    long expiry = ((long[]) stored[0])[0];
                    now = ((Long) ((Method) MethodTable.methods[0]).invoke(null)).longValue();
                    if (expiry > now) {
                        state = new Object[2];
                        long[] times = (long[]) (state[0] = new long[1]);
                        state[1] = new int[1];
                        long storedTime = ((long[]) stored[0])[0];
                        times[0] = storedTime;
                        int millis = (int) System.currentTimeMillis();
                        int inverted = ~millis;
                        int mixed = (~(inverted | 0x2f3f5564) | (~(0xd00cdb56 | inverted) | 0xc02089)) * -397 + 1276670873
                                + (millis | 0xcc71cd) * 397 - 1222989000;
                        int shifted = mixed << 13 ^ mixed;
                        int folded = shifted ^ shifted >>> 17;
                        ((int[]) state[1])[0] = folded ^ folded << 5;
                        break check;
                    }
                }
                try {
                    Object[] args = {-1222989000};
                    byte[] table = tableData;
                    byte classOffset = table[52];
                    byte classKey = table[51];
                    Object[] classNameOut = new Object[1];
                    decodeName(classOffset, (short) 213, classKey, classNameOut);
                    Class<?> holder = Class.forName((String) classNameOut[0]);
                    byte methodOffset = (byte) -table[225];
                    byte methodKey = table[21];
                    Object[] methodNameOut = new Object[1];
                    decodeName(methodOffset, (short) 170, methodKey, methodNameOut);
                    state = (Object[]) holder.getMethod((String) methodNameOut[0], int.class).invoke(null, args);
                } catch (Throwable thrown) {
                    Throwable cause = thrown.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw thrown;
                }
                now = ((long[]) state[0])[0];
            }
            // Increment of 4912 for this entry point.
            long advanced = now + 4912L;
            ((long[]) state[0])[0] = advanced;
            Object target = ReflectionCache.lookup(86474412);
            if (target == null) {
                int first = 961 - Gravity.getAbsoluteGravity(0, 0);
                // The process id shifted right by 22 is 0 for ids below 2^22.
                int second = 19 - (android.os.Process.myPid() >> 22);
                float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                char third = (char) (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1);
                byte seed = (byte) (initKey[3] - 1);
                Object[] nameOut = new Object[1];
                decodeString(seed, seed, seed, nameOut);
                target = ReflectionCache.resolve(first, second, third, 872400752, false, (String) nameOut[0], null);
            }
            ((Field) target).set(null, state);
            Credentials credentials = engine.credentials();
            Credentials.WriterThread entry;
            StringDecoder decoder;
            // The null check comes first, so entryFor is never called with a null key.
            if (key != null && (entry = credentials.entryFor(key)) != null) {
                decoder = entry.decoder;
            } else {
                decoder = null;
            }
            if (decoder != null) {
                // The selected key is read from a second engine.credentials() call rather than
                // from the local credentials.
                return decoder.resolveHandler(engine.credentials().selectedKey);
            }
            return null;
        } catch (Throwable failure) {
            throw sneakyThrow(failure);
        }
    }

    /**
     * Only renews the record and does nothing else. Callers use it for the deadline and seed
     * update alone.
     */
    public static void flushState() {
        try {
            Object field = ReflectionCache.lookup(86474412);
            if (field == null) {
                int first = (android.os.Process.myPid() >> 22) + 961;
                int second = TextUtils.lastIndexOf("", '0', 0) + 20;
                // Color.argb(0,0,0,0) is 0, the zero char.
                char third = (char) Color.argb(0, 0, 0, 0);
                byte seed = (byte) (initKey[3] - 1);
                Object[] nameOut = new Object[1];
                decodeString(seed, seed, seed, nameOut);
                field = ReflectionCache.resolve(first, second, third, 872400752, false, (String) nameOut[0], null);
            }
            Object[] stored = (Object[]) ((Field) field).get(null);
            long now;
            Object[] state;
            check: {
                if (stored != null) {
                    long expiry = ((long[]) stored[0])[0];
                    now = ((Long) ((Method) MethodTable.methods[0]).invoke(null)).longValue();
                    if (expiry > now) {
                        state = new Object[2];
                        long[] times = (long[]) (state[0] = new long[1]);
                        state[1] = new int[1];
                        long storedTime = ((long[]) stored[0])[0];
                        times[0] = storedTime;
                        int millis = (int) System.currentTimeMillis();
                        int mixed = (~(0xef55be77 | millis) | 0xe000405) * 449 + 143094011
                                + (~(~millis | 0xef55be77) | 0xe000405) * 449 - 1745749531;
                        int shifted = mixed << 13 ^ mixed;
                        int folded = shifted ^ shifted >>> 17;
                        ((int[]) state[1])[0] = folded ^ folded << 5;
                        break check;
                    }
                }
                try {
                    Object[] args = {-1745749531};
                    byte[] table = tableData;
                    byte classOffset = table[49];
                    byte classKey = table[51];
                    Object[] classNameOut = new Object[1];
                    decodeName(classOffset, (short) 170, classKey, classNameOut);
                    Class<?> holder = Class.forName((String) classNameOut[0]);
                    byte methodOffset = (byte) -table[225];
                    byte methodKey = table[5];
                    Object[] methodNameOut = new Object[1];
                    decodeName(methodOffset, (short) 307, methodKey, methodNameOut);
                    state = (Object[]) holder.getMethod((String) methodNameOut[0], int.class).invoke(null, args);
                } catch (Throwable thrown) {
                    Throwable cause = thrown.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw thrown;
                }
                now = ((long[]) state[0])[0];
            }
            // Increment of 4964 for this entry point.
            long advanced = now + 4964L;
            ((long[]) state[0])[0] = advanced;
            Object target = ReflectionCache.lookup(86474412);
            if (target == null) {
                int first = 961 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
                // The child index of a group position is -1, so second is 18 minus -1, or 19.
                int second = 18 - ExpandableListView.getPackedPositionChild(0L);
                char third = (char) (Color.rgb(0, 0, 0) + 16777216);
                byte seed = (byte) (initKey[3] - 1);
                Object[] nameOut = new Object[1];
                decodeString(seed, seed, seed, nameOut);
                target = ReflectionCache.resolve(first, second, third, 872400752, false, (String) nameOut[0], null);
            }
            ((Field) target).set(null, state);
        } catch (Throwable failure) {
            throw sneakyThrow(failure);
        }
    }

    /**
     * Renews the record, then copies idx bytes of b into the credentials' writeBuffer at
     * writeOffset. Whatever copyBytes returns becomes the new writeOffset.
     */
    public static void writeChunk(byte[] b, short idx) {
        try {
            Object field = ReflectionCache.lookup(86474412);
            if (field == null) {
                long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                // The child packed position is negative, so first is 960 minus -1, or 961.
                int first = 960 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1);
                int second = (ViewConfiguration.getDoubleTapTimeout() >> 16) + 19;
                char third = (char) Color.red(0);
                byte seed = (byte) (initKey[3] - 1);
                Object[] nameOut = new Object[1];
                decodeString(seed, seed, seed, nameOut);
                field = ReflectionCache.resolve(first, second, third, 872400752, false, (String) nameOut[0], null);
            }
            Object[] stored = (Object[]) ((Field) field).get(null);
            long now;
            Object[] state;
            check: {
                if (stored != null) {
                    long expiry = ((long[]) stored[0])[0];
                    now = ((Long) ((Method) MethodTable.methods[0]).invoke(null)).longValue();
                    if (expiry > now) {
                        state = new Object[2];
                        long[] times = (long[]) (state[0] = new long[1]);
                        state[1] = new int[1];
                        long storedTime = ((long[]) stored[0])[0];
                        times[0] = storedTime;
                        int millis = (int) System.currentTimeMillis();
                        // Mix for this entry point, with multiplier 756 used with both signs. Its
                        // last constant equals the reflective argument, -170254037.
                        int mixed = 1291720185 + (~(0x5f2ff5fb | millis) | 0x28412) * -756 + (~millis | 0x5f2ff5fb) * 756 - 170254037;
                        int shifted = mixed << 13 ^ mixed;
                        int folded = shifted ^ shifted >>> 17;
                        ((int[]) state[1])[0] = folded ^ folded << 5;
                        break check;
                    }
                }
                try {
                    Object[] args = {-170254037};
                    byte[] table = tableData;
                    byte classOffset = (byte) -table[4];
                    byte classKey = table[51];
                    Object[] classNameOut = new Object[1];
                    decodeName(classOffset, (short) 129, classKey, classNameOut);
                    Class<?> holder = Class.forName((String) classNameOut[0]);
                    byte methodOffset = (byte) -table[225];
                    byte methodKey = table[174];
                    Object[] methodNameOut = new Object[1];
                    decodeName(methodOffset, (short) 89, methodKey, methodNameOut);
                    state = (Object[]) holder.getMethod((String) methodNameOut[0], int.class).invoke(null, args);
                } catch (Throwable thrown) {
                    Throwable cause = thrown.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw thrown;
                }
                now = ((long[]) state[0])[0];
            }
            // Increment of 4978 for this entry point.
            long advanced = now + 4978L;
            ((long[]) state[0])[0] = advanced;
            Object target = ReflectionCache.lookup(86474412);
            if (target == null) {
                int first = 961 - (ViewConfiguration.getScrollBarFadeDuration() >> 16);
                float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                int second = (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 19;
                float minVolume = AudioTrack.getMinVolume();
                char third = (char) (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
                byte seed = (byte) (initKey[3] - 1);
                Object[] nameOut = new Object[1];
                decodeString(seed, seed, seed, nameOut);
                target = ReflectionCache.resolve(first, second, third, 872400752, false, (String) nameOut[0], null);
            }
            ((Field) target).set(null, state);
            // The credentials are captured before the arithmetic. writeBuffer and writeOffset are
            // both read from this one object.
            Credentials credentials = engine.credentials();
            int seed = ((int[]) state[1])[0];
            int square = seed * seed;
            int scaled = -(249410698 * seed);
            // sum is square plus scaled.
            int sum = (square & scaled) + (square | scaled);
            int scaledAgain = -(seed * 122437328);
            int total = (sum ^ scaledAgain) + ((scaledAgain & sum) << 1);
            // Adds 0xd489fee9 to total by the or-and-xor form of addition.
            int biased = ((total | 0xd489fee9) << 1) - (0xd489fee9 ^ total);
            int high = biased >> 29;
            // highPart is (high minus 15) divided by 8.
            int highPart = (((high | 0xfffffff1) << 1) - (high ^ 0xfffffff1)) / 8;
            int highOdd = (highPart ^ 1) + ((highPart & 1) << 1);
            // midPart is ((biased>>15) minus 262143) divided by 131072.
            int midPart = ((biased >> 15) - 262143) / 131072;
            int folded = -(((biased | highOdd) << 1) - (highOdd ^ biased) ^ (midPart ^ 1) + ((midPart & 1) << 1));
            // adjusted is folded plus 9.
            int adjusted = (folded & 9) + (folded | 9);
            int low = adjusted >> 28;
            // lowPart is (low minus 31) divided by 16, since 0xffffffe1 is ~0x1e.
            int lowPart = ((low ^ 0xffffffe1) + ((low & ~0x1e) << 1)) / 16;
            int lowOdd = ((lowPart | 1) << 1) - (lowPart ^ 1);
            // The source offset divides zero, so it is 0 whenever its divisor is non-zero. The
            // copy therefore starts at b[0], and idx is passed in the length position.
            credentials.writeOffset = ByteCodec.copyBytes(b, (short) (0 / ((-((lowOdd & 1) + (lowOdd | 1)) & adjusted) * 1174)),
                    credentials.writeBuffer, credentials.writeOffset, idx);
        } catch (Throwable failure) {
            throw sneakyThrow(failure);
        }
    }

    /**
     * Renews the record and checks one seed-indexed byte of the credentials' buffer. When that
     * byte is zero it returns 0. Otherwise it copies everything after the first five buffer bytes
     * into outBuf at the same offsets and returns the copied count.
     */
    public static short readLength(byte[] outBuf) {
        try {
            Object field = ReflectionCache.lookup(86474412);
            if (field == null) {
                int first = 961 - (ViewConfiguration.getEdgeSlop() >> 16);
                float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                // complexToFraction of a zero base is 0.0, so second is 19.
                int second = 19 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1);
                char third = (char) (ViewConfiguration.getKeyRepeatDelay() >> 16);
                byte seed = (byte) (initKey[3] - 1);
                Object[] nameOut = new Object[1];
                decodeString(seed, seed, seed, nameOut);
                field = ReflectionCache.resolve(first, second, third, 872400752, false, (String) nameOut[0], null);
            }
            Object[] stored = (Object[]) ((Field) field).get(null);
            long now;
            Object[] state;
            check: {
                if (stored != null) {
                    long expiry = ((long[]) stored[0])[0];
                    now = ((Long) ((Method) MethodTable.methods[0]).invoke(null)).longValue();
                    if (expiry > now) {
                        state = new Object[2];
                        long[] times = (long[]) (state[0] = new long[1]);
                        state[1] = new int[1];
                        long storedTime = ((long[]) stored[0])[0];
                        times[0] = storedTime;
                        int millis = (int) System.currentTimeMillis();
                        int inverted = ~millis;
                        // Mix for this entry point, with multipliers 988 and -1976. Its last
                        // constant equals the reflective argument, -645298584.
                        int mixed = -197679363 + (millis | 0x20c2001) * 988 + (~(0x20eaa23 | inverted) | 0x5d2145c8) * -1976
                                + (~(millis | 0xa2dc3015) | 0x20c2001 | ~(0x5d23cfea | inverted)) * 988 - 645298584;
                        int shifted = mixed << 13 ^ mixed;
                        int folded = shifted ^ shifted >>> 17;
                        ((int[]) state[1])[0] = folded ^ folded << 5;
                        break check;
                    }
                }
                try {
                    Object[] args = {-645298584};
                    byte[] table = tableData;
                    byte classOffset = table[174];
                    byte classKey = table[51];
                    Object[] classNameOut = new Object[1];
                    decodeName(classOffset, (short) 89, classKey, classNameOut);
                    Class<?> holder = Class.forName((String) classNameOut[0]);
                    byte methodOffset = (byte) -table[225];
                    byte methodKey = table[5];
                    Object[] methodNameOut = new Object[1];
                    decodeName(methodOffset, (short) 307, methodKey, methodNameOut);
                    state = (Object[]) holder.getMethod((String) methodNameOut[0], int.class).invoke(null, args);
                } catch (Throwable thrown) {
                    Throwable cause = thrown.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw thrown;
                }
                now = ((long[]) state[0])[0];
            }
            // Increment of 4898 for this entry point.
            long advanced = now + 4898L;
            ((long[]) state[0])[0] = advanced;
            Object target = ReflectionCache.lookup(86474412);
            if (target == null) {
                int first = 961 - View.MeasureSpec.getMode(0);
                long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                int second = 20 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1);
                char third = (char) (ViewConfiguration.getEdgeSlop() >> 16);
                byte seed = (byte) (initKey[3] - 1);
                Object[] nameOut = new Object[1];
                decodeString(seed, seed, seed, nameOut);
                target = ReflectionCache.resolve(first, second, third, 872400752, false, (String) nameOut[0], null);
            }
            ((Field) target).set(null, state);
            Credentials credentials = engine.credentials();
            // The local alias is used only for the zero check. The copy further down reads
            // credentials.buffer again.
            byte[] buffer = credentials.buffer;
            int seed = ((int[]) state[1])[0];
            // square is seed*seed minus 406882080*seed.
            int square = seed * seed - ~-(406882080 * seed) - 1;
            int scaled = -(seed * 1167748152);
            // Adds scaled, then 1380715408, written as subtracting its negation.
            int biased = (square ^ scaled) + ((scaled & square) << 1) - -1380715408;
            // topPart is ((biased>>16) minus 131071) divided by 65536.
            int topPart = ((biased >> 16) - 131071) / 65536;
            int topOdd = (topPart ^ 1) + ((topPart & 1) << 1);
            int high = biased >> 26;
            // The high term is (high minus 127) divided by 64, plus one.
            int folded = -((biased ^ topOdd) + ((topOdd & biased) << 1) ^ ((high & ~0x7e) + (high | 0xffffff81)) / 64 + 1);
            // adjusted is folded plus 4.
            int adjusted = (folded ^ 4) + ((folded & 4) << 1);
            int low = adjusted >> 19;
            // lowPart is (low minus 16383) divided by 8192.
            int lowPart = ((low ^ 0xffffc001) + ((low & ~0x3ffe) << 1)) / 8192;
            // The index is 7648 divided by a seed-derived product. It must lie inside buffer, or
            // an ArrayIndexOutOfBoundsException leaves through the outer rethrow.
            if (buffer[7648 / ((-((lowPart ^ 1) + ((lowPart & 1) << 1) + 1) & adjusted) * 478)] == 0) {
                return 0;
            }
            // Copies buffer.length minus 5 bytes from offset 5 into outBuf at offset 5, so outBuf
            // must be at least as long as the buffer. For a 20-byte buffer, 15 bytes land in
            // outBuf[5..19].
            ByteCodec.copyBytes(credentials.buffer, (short) 5, outBuf, (short) 5, (short) (credentials.buffer.length - 5));
            // Returns the same count that was copied, 15 in that example.
            return (short) (credentials.buffer.length - 5);
        } catch (Throwable failure) {
            throw sneakyThrow(failure);
        }
    }

    /**
     * Renews the record, finds the credentials entry for the key spelled by length bytes of buffer
     * at offset, and assigns stringDecoder to it. A missing entry raises ReflectionLoader with a
     * seed-derived code.
     */
    public static void dispatchPacket(StringDecoder stringDecoder, byte[] buffer, short offset, byte length) throws ReflectionLoader {
        try {
            Object field = ReflectionCache.lookup(86474412);
            if (field == null) {
                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                int first = 962 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1);
                int second = 19 - KeyEvent.getDeadChar(0, 0);
                char third = (char) Color.red(0);
                byte seed = (byte) (initKey[3] - 1);
                Object[] nameOut = new Object[1];
                decodeString(seed, seed, seed, nameOut);
                field = ReflectionCache.resolve(first, second, third, 872400752, false, (String) nameOut[0], null);
            }
            Object[] stored = (Object[]) ((Field) field).get(null);
            long now;
            Object[] state;
            check: {
                if (stored != null) {
                    long expiry = ((long[]) stored[0])[0];
                    now = ((Long) ((Method) MethodTable.methods[0]).invoke(null)).longValue();
                    if (expiry > now) {
                        state = new Object[2];
                        long[] times = (long[]) (state[0] = new long[1]);
                        state[1] = new int[1];
                        long storedTime = ((long[]) stored[0])[0];
                        times[0] = storedTime;
                        int masked = ~((int) System.currentTimeMillis() | 0x2ad3ecca);
                        // Mix for this entry point, with multiplier 220 used with both signs.
                        int mixed = 1168213519 + (0xcba172bc | masked) * -220 + (masked | 0xc1201234) * 220 + 495520349;
                        int shifted = mixed << 13 ^ mixed;
                        int folded = shifted ^ shifted >>> 17;
                        ((int[]) state[1])[0] = folded ^ folded << 5;
                        break check;
                    }
                }
                try {
                    // The reflective argument for this entry point, separate from the constants in
                    // the mix above.
                    Object[] args = {-53927553};
                    byte[] table = tableData;
                    byte classOffset = table[144];
                    short nameStart = (short) -table[360];
                    byte classKey = table[51];
                    Object[] classNameOut = new Object[1];
                    decodeName(classOffset, nameStart, classKey, classNameOut);
                    Class<?> holder = Class.forName((String) classNameOut[0]);
                    byte methodOffset = (byte) -table[225];
                    byte methodKey = table[174];
                    Object[] methodNameOut = new Object[1];
                    decodeName(methodOffset, (short) 89, methodKey, methodNameOut);
                    state = (Object[]) holder.getMethod((String) methodNameOut[0], int.class).invoke(null, args);
                } catch (Throwable thrown) {
                    Throwable cause = thrown.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw thrown;
                }
                now = ((long[]) state[0])[0];
            }
            // Increment of 4992 for this entry point.
            long advanced = now + 4992L;
            ((long[]) state[0])[0] = advanced;
            Object target = ReflectionCache.lookup(86474412);
            if (target == null) {
                int first = 961 - (KeyEvent.getMaxKeyCode() >> 16);
                int second = (android.os.Process.myPid() >> 22) + 19;
                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                // A positive zoom timeout has sign 1, so subtracting 1 gives the zero char.
                char third = (char) ((zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) - 1);
                byte seed = (byte) (initKey[3] - 1);
                Object[] nameOut = new Object[1];
                decodeString(seed, seed, seed, nameOut);
                target = ReflectionCache.resolve(first, second, third, 872400752, false, (String) nameOut[0], null);
            }
            ((Field) target).set(null, state);
            Credentials credentials = engine.credentials();
            // A new key object wraps the caller's bytes for each call. entryFor receives that
            // object, not the raw array.
            Credentials.WriterThread entry = credentials.entryFor(new ReflectiveKeyStore(buffer, offset, length));
            if (entry == null) {
                int seed = ((int[]) state[1])[0];
                // square is seed*seed minus 738306576*seed.
                int square = seed * seed - ~-(738306576 * seed) - 1;
                int scaled = -(seed * 1201030082);
                int sum = (square & scaled) + (scaled | square);
                // biased is sum plus 0x45aaa011.
                int biased = (sum & 0x45aaa011) + (0x45aaa011 | sum);
                // topPart is ((biased>>26) minus 127) divided by 64.
                int topPart = ((biased >> 26) - 127) / 64;
                int top = biased >> 25;
                // highPart is (top minus 255) divided by 128, since 0xffffff01 is ~0xfe.
                int highPart = ((top ^ 0xffffff01) + ((top & ~0xfe) << 1)) / 128;
                // The first operand is biased plus topPart plus one. It is xor-ed with highPart
                // plus one, negated, and 5 is added.
                int folded = -(biased - ~((topPart ^ 1) + ((topPart & 1) << 1)) - 1 ^ ((highPart | 1) << 1) - (highPart ^ 1)) + 5;
                int low = folded >> 28;
                // lowPart is (low minus 31) divided by 16, plus one.
                int lowPart = ((low & ~0x1e) + (low | 0xffffffe1)) / 16 + 1;
                // The thrown ReflectionLoader passes through the outer catch and sneakyThrow
                // unchanged, so callers still receive that exact object.
                throw new ReflectionLoader((short) (33240 / ((folded & -(((lowPart | 1) << 1) - (lowPart ^ 1))) * 1662)));
            }
            // The decoder is assigned before pending is cleared, so the entry already carries its
            // decoder when pending becomes null.
            entry.decoder = stringDecoder;
            credentials.pending = null;
        } catch (Throwable failure) {
            throw sneakyThrow(failure);
        }
    }

    /**
     * Renews the record and returns the credentials' response for ks.
     */
    static AppletResponse findEntry(ReflectiveKeyStore ks) {
        try {
            Object field = ReflectionCache.lookup(86474412);
            if (field == null) {
                int first = 961 - ExpandableListView.getPackedPositionType(0L);
                // The scroll bar size shifted right by 8 is 0 for sizes below 256, making second
                // 19.
                int second = 19 - (ViewConfiguration.getScrollBarSize() >> 8);
                char third = (char) TextUtils.indexOf("", "", 0, 0);
                byte seed = (byte) (initKey[3] - 1);
                Object[] nameOut = new Object[1];
                decodeString(seed, seed, seed, nameOut);
                field = ReflectionCache.resolve(first, second, third, 872400752, false, (String) nameOut[0], null);
            }
            Object[] stored = (Object[]) ((Field) field).get(null);
            long now;
            Object[] state;
            check: {
                if (stored != null) {
                    long expiry = ((long[]) stored[0])[0];
                    now = ((Long) ((Method) MethodTable.methods[0]).invoke(null)).longValue();
                    if (expiry > now) {
                        state = new Object[2];
                        long[] times = (long[]) (state[0] = new long[1]);
                        state[1] = new int[1];
                        long storedTime = ((long[]) stored[0])[0];
                        times[0] = storedTime;
                        int millis = (int) System.currentTimeMillis();
                        int masked = ~(millis | 0xadd62890);
                        int mixed = -2013657582 + (~(~millis | 0xadd62890) | 0x52215561) * -245 + masked * -245
                                + (masked | 0xd08a29e) * 245 + 1850586336;
                        int shifted = mixed << 13 ^ mixed;
                        int folded = shifted ^ shifted >>> 17;
                        ((int[]) state[1])[0] = folded ^ folded << 5;
                        break check;
                    }
                }
                try {
                    Object[] args = {1850586336};
                    byte[] table = tableData;
                    byte classOffset = (byte) -table[87];
                    short nameStart = (short) table[5];
                    byte classKey = table[51];
                    Object[] classNameOut = new Object[1];
                    decodeName(classOffset, nameStart, classKey, classNameOut);
                    Class<?> holder = Class.forName((String) classNameOut[0]);
                    byte methodOffset = (byte) -table[225];
                    byte methodKey = table[5];
                    Object[] methodNameOut = new Object[1];
                    decodeName(methodOffset, (short) 307, methodKey, methodNameOut);
                    state = (Object[]) holder.getMethod((String) methodNameOut[0], int.class).invoke(null, args);
                } catch (Throwable thrown) {
                    Throwable cause = thrown.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw thrown;
                }
                now = ((long[]) state[0])[0];
            }
            // Increment of 4954 for this entry point.
            long advanced = now + 4954L;
            ((long[]) state[0])[0] = advanced;
            Object target = ReflectionCache.lookup(86474412);
            if (target == null) {
                // indexOf on an empty string is -1, so first is 961.
                int first = 960 - TextUtils.indexOf("", '0', 0, 0);
                int second = ExpandableListView.getPackedPositionType(0L) + 19;
                char third = (char) TextUtils.getOffsetAfter("", 0);
                byte seed = (byte) (initKey[3] - 1);
                Object[] nameOut = new Object[1];
                decodeString(seed, seed, seed, nameOut);
                target = ReflectionCache.resolve(first, second, third, 872400752, false, (String) nameOut[0], null);
            }
            ((Field) target).set(null, state);
            // The response comes directly from the credentials after the record is stored.
            return engine.credentials().responseForKey(ks);
        } catch (Throwable failure) {
            throw sneakyThrow(failure);
        }
    }

    /**
     * Renews the record and returns the credentials' response for cmd.
     */
    static AppletResponse getFor(ApduCommand2 cmd) {
        try {
            Object field = ReflectionCache.lookup(86474412);
            if (field == null) {
                float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                int first = (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 961;
                int second = 19 - Color.alpha(0);
                long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                // The child packed position is negative, so -1 minus -1 gives the zero char.
                char third = (char) (-1 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1));
                byte seed = (byte) (initKey[3] - 1);
                Object[] nameOut = new Object[1];
                decodeString(seed, seed, seed, nameOut);
                field = ReflectionCache.resolve(first, second, third, 872400752, false, (String) nameOut[0], null);
            }
            Object[] stored = (Object[]) ((Field) field).get(null);
            long now;
            Object[] state;
            check: {
                if (stored != null) {
                    long expiry = ((long[]) stored[0])[0];
                    now = ((Long) ((Method) MethodTable.methods[0]).invoke(null)).longValue();
                    if (expiry > now) {
                        state = new Object[2];
                        long[] times = (long[]) (state[0] = new long[1]);
                        state[1] = new int[1];
                        long storedTime = ((long[]) stored[0])[0];
                        times[0] = storedTime;
                        int millis = (int) System.currentTimeMillis();
                        int inverted = ~millis;
                        int mixed = 1240122706 + (0x3bc2478f | inverted) * -757 + ~(0xffcfcf8f | millis) * 1514
                                + (~(millis | 0x3bf277ff) | (~(inverted | 0xdc8fcd81) | 0x2340020e)) * 757 - 1122184226;
                        int shifted = mixed << 13 ^ mixed;
                        int folded = shifted ^ shifted >>> 17;
                        ((int[]) state[1])[0] = folded ^ folded << 5;
                        break check;
                    }
                }
                try {
                    Object[] args = {-1122184226};
                    byte[] table = tableData;
                    byte classOffset = (byte) -table[189];
                    byte classKey = table[51];
                    Object[] classNameOut = new Object[1];
                    decodeName(classOffset, (short) 363, classKey, classNameOut);
                    Class<?> holder = Class.forName((String) classNameOut[0]);
                    byte methodOffset = (byte) -table[225];
                    byte methodKey = table[9];
                    Object[] methodNameOut = new Object[1];
                    decodeName(methodOffset, (short) 337, methodKey, methodNameOut);
                    state = (Object[]) holder.getMethod((String) methodNameOut[0], int.class).invoke(null, args);
                } catch (Throwable thrown) {
                    Throwable cause = thrown.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw thrown;
                }
                now = ((long[]) state[0])[0];
            }
            // Increment of 5001 for this entry point.
            long advanced = now + 5001L;
            ((long[]) state[0])[0] = advanced;
            Object target = ReflectionCache.lookup(86474412);
            if (target == null) {
                int first = 961 - View.resolveSize(0, 0);
                int second = 18 - (byte) KeyEvent.getModifierMetaStateMask();
                char third = (char) (android.os.Process.getGidForName("") + 1);
                byte seed = (byte) (initKey[3] - 1);
                Object[] nameOut = new Object[1];
                decodeString(seed, seed, seed, nameOut);
                target = ReflectionCache.resolve(first, second, third, 872400752, false, (String) nameOut[0], null);
            }
            ((Field) target).set(null, state);
            // Looked up by command rather than by key. Otherwise this follows findEntry.
            return engine.credentials().responseForCommand(cmd);
        } catch (Throwable failure) {
            throw sneakyThrow(failure);
        }
    }

    /**
     * Renews the record and tests whether stringDecoder is the very object held as activeDecoder.
     * An equal but distinct decoder, or null, is not treated as a match.
     */
    public static boolean matchesState(StringDecoder stringDecoder) {
        try {
            Object field = ReflectionCache.lookup(86474412);
            if (field == null) {
                int first = 961 - (ViewConfiguration.getFadingEdgeLength() >> 16);
                int second = View.resolveSize(0, 0) + 19;
                char third = (char) (-1 - MotionEvent.axisFromString(""));
                byte seed = (byte) (initKey[3] - 1);
                Object[] nameOut = new Object[1];
                decodeString(seed, seed, seed, nameOut);
                field = ReflectionCache.resolve(first, second, third, 872400752, false, (String) nameOut[0], null);
            }
            Object[] stored = (Object[]) ((Field) field).get(null);
            long now;
            Object[] state;
            check: {
                if (stored != null) {
                    long expiry = ((long[]) stored[0])[0];
                    now = ((Long) ((Method) MethodTable.methods[0]).invoke(null)).longValue();
                    if (expiry > now) {
                        state = new Object[2];
                        long[] times = (long[]) (state[0] = new long[1]);
                        state[1] = new int[1];
                        long storedTime = ((long[]) stored[0])[0];
                        times[0] = storedTime;
                        int millis = (int) System.currentTimeMillis();
                        // Mix for this entry point, with multiplier 627 used with both signs. Its
                        // last constant equals the reflective argument, -161570665.
                        int mixed = -2016188444 + (0xfffd9f7e | millis) * -627 + (~(0xc013e6b9 | millis) | 0x1f4660c7) * -627
                                + (~(millis | 0x1f4660c7) | ~(~millis | 0x3fec1946)) * 627 - 161570665;
                        int shifted = mixed << 13 ^ mixed;
                        int folded = shifted ^ shifted >>> 17;
                        ((int[]) state[1])[0] = folded ^ folded << 5;
                        break check;
                    }
                }
                try {
                    Object[] args = {-161570665};
                    byte[] table = tableData;
                    byte classOffset = table[188];
                    byte classKey = table[51];
                    Object[] classNameOut = new Object[1];
                    decodeName(classOffset, (short) 337, classKey, classNameOut);
                    Class<?> holder = Class.forName((String) classNameOut[0]);
                    byte methodOffset = (byte) -table[225];
                    byte methodKey = table[5];
                    Object[] methodNameOut = new Object[1];
                    decodeName(methodOffset, (short) 307, methodKey, methodNameOut);
                    state = (Object[]) holder.getMethod((String) methodNameOut[0], int.class).invoke(null, args);
                } catch (Throwable thrown) {
                    Throwable cause = thrown.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw thrown;
                }
                now = ((long[]) state[0])[0];
            }
            // Increment of 4874 for this entry point.
            long advanced = now + 4874L;
            ((long[]) state[0])[0] = advanced;
            Object target = ReflectionCache.lookup(86474412);
            if (target == null) {
                int first = 961 - TextUtils.indexOf("", "", 0);
                // Color.alpha(0) is 0, so second is 19, and Color.blue(0) gives the zero char.
                int second = Color.alpha(0) + 19;
                char third = (char) Color.blue(0);
                byte seed = (byte) (initKey[3] - 1);
                Object[] nameOut = new Object[1];
                decodeString(seed, seed, seed, nameOut);
                target = ReflectionCache.resolve(first, second, third, 872400752, false, (String) nameOut[0], null);
            }
            ((Field) target).set(null, state);
            // Reference comparison, so equals on the decoder is never consulted.
            if (stringDecoder == engine.credentials().activeDecoder) {
                int seed = ((int[]) state[1])[0];
                int square = seed * seed;
                int scaled = -(1824896581 * seed);
                int sum = (square & scaled) + (square | scaled);
                int scaledAgain = -(seed * -266503225);
                // total is sum plus scaledAgain.
                int total = ((sum | scaledAgain) << 1) - (scaledAgain ^ sum);
                // biased is total plus 0x9ac42c24.
                int biased = ((total | 0x9ac42c24) << 1) - (0x9ac42c24 ^ total);
                // topPart is ((biased>>20) minus 8191) divided by 4096.
                int topPart = ((biased >> 20) - 8191) / 4096;
                int high = biased >> 27;
                // highPart is (high minus 63) divided by 32.
                int highPart = ((high ^ 0xffffffc1) + ((high & ~0x3e) << 1)) / 32;
                // The first operand is biased plus topPart plus one. It is xor-ed with highPart
                // plus one and negated.
                int folded = -(biased - ~((topPart ^ 1) + ((topPart & 1) << 1)) - 1 ^ (highPart & 1) + (highPart | 1));
                // adjusted is folded plus 9.
                int adjusted = (folded ^ 9) + ((folded & 9) << 1);
                int low = adjusted >> 15;
                // The result is true only when the quotient is odd. Its divisor uses (low minus
                // 262143) divided by 131072, plus 2.
                return (15624 / ((-((((low | 0xfffc0001) << 1) - (low ^ 0xfffc0001)) / 131072 + 2) & adjusted) * 1736) & 1)
                        != 0;
            }
            // Returned for any decoder other than the active one, without touching the seed.
            return false;
        } catch (Throwable failure) {
            throw sneakyThrow(failure);
        }
    }

    /**
     * Renews the record and returns the engine's credentials object itself, so callers share its
     * fields.
     */
    public static Credentials getCredentials() {
        try {
            Object field = ReflectionCache.lookup(86474412);
            if (field == null) {
                int first = KeyEvent.getDeadChar(0, 0) + 961;
                int second = 19 - (ViewConfiguration.getScrollBarSize() >> 8);
                char third = (char) (ViewConfiguration.getMaximumFlingVelocity() >> 16);
                byte seed = (byte) (initKey[3] - 1);
                Object[] nameOut = new Object[1];
                decodeString(seed, seed, seed, nameOut);
                field = ReflectionCache.resolve(first, second, third, 872400752, false, (String) nameOut[0], null);
            }
            Object[] stored = (Object[]) ((Field) field).get(null);
            long now;
            Object[] state;
            check: {
                if (stored != null) {
                    long expiry = ((long[]) stored[0])[0];
                    now = ((Long) ((Method) MethodTable.methods[0]).invoke(null)).longValue();
                    if (expiry > now) {
                        state = new Object[2];
                        long[] times = (long[]) (state[0] = new long[1]);
                        state[1] = new int[1];
                        long storedTime = ((long[]) stored[0])[0];
                        times[0] = storedTime;
                        // The complement of the low millisecond bits is OR-ed with a mask, then
                        // reused in both terms of the mix.
                        int masked = ~(int) System.currentTimeMillis() | 0xe772987;
                        // Both terms use multiplier 495. The final subtraction equals the
                        // reflective argument, -2101048898.
                        int mixed = -57378590 + masked * 495 + (~masked | 0x330086) * 495 - 2101048898;
                        int shifted = mixed << 13 ^ mixed;
                        int folded = shifted ^ shifted >>> 17;
                        ((int[]) state[1])[0] = folded ^ folded << 5;
                        break check;
                    }
                }
                try {
                    Object[] args = {-2101048898};
                    byte[] table = tableData;
                    byte classOffset = (byte) -table[4];
                    short nameStart = (short) 307;
                    byte classKey = table[51];
                    Object[] classNameOut = new Object[1];
                    decodeName(classOffset, nameStart, classKey, classNameOut);
                    Class<?> holder = Class.forName((String) classNameOut[0]);
                    byte methodOffset = (byte) -table[225];
                    byte methodKey = table[5];
                    Object[] methodNameOut = new Object[1];
                    decodeName(methodOffset, nameStart, methodKey, methodNameOut);
                    state = (Object[]) holder.getMethod((String) methodNameOut[0], int.class).invoke(null, args);
                } catch (Throwable thrown) {
                    Throwable cause = thrown.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw thrown;
                }
                now = ((long[]) state[0])[0];
            }
            // Increment of 4951 for this entry point.
            long advanced = now + 4951L;
            ((long[]) state[0])[0] = advanced;
            Object target = ReflectionCache.lookup(86474412);
            if (target == null) {
                int first = (ViewConfiguration.getFadingEdgeLength() >> 16) + 961;
                int second = 19 - Color.red(0);
                char third = (char) (ViewConfiguration.getDoubleTapTimeout() >> 16);
                byte seed = (byte) (initKey[3] - 1);
                Object[] nameOut = new Object[1];
                decodeString(seed, seed, seed, nameOut);
                target = ReflectionCache.resolve(first, second, third, 872400752, false, (String) nameOut[0], null);
            }
            ((Field) target).set(null, state);
            // The credentials are returned only after the record is stored.
            return engine.credentials();
        } catch (Throwable failure) {
            throw sneakyThrow(failure);
        }
    }

    /**
     * Renews the record and then advances the engine by amount.
     */
    public static void advanceBy(byte amount) {
        try {
            Object field = ReflectionCache.lookup(86474412);
            if (field == null) {
                int first = (byte) KeyEvent.getModifierMetaStateMask() + 962;
                float maxVolume = AudioTrack.getMaxVolume();
                // getMaxVolume is positive, so the sign is 1 and second is 19.
                int second = (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 18;
                char third = (char) (ViewConfiguration.getLongPressTimeout() >> 16);
                byte seed = (byte) (initKey[3] - 1);
                Object[] nameOut = new Object[1];
                decodeString(seed, seed, seed, nameOut);
                field = ReflectionCache.resolve(first, second, third, 872400752, false, (String) nameOut[0], null);
            }
            Object[] stored = (Object[]) ((Field) field).get(null);
            long now;
            Object[] state;
            check: {
                if (stored != null) {
                    long expiry = ((long[]) stored[0])[0];
                    now = ((Long) ((Method) MethodTable.methods[0]).invoke(null)).longValue();
                    if (expiry > now) {
                        state = new Object[2];
                        long[] times = (long[]) (state[0] = new long[1]);
                        state[1] = new int[1];
                        long storedTime = ((long[]) stored[0])[0];
                        times[0] = storedTime;
                        int millis = (int) System.currentTimeMillis();
                        int inverted = ~millis;
                        // Mix for this entry point, with multipliers 98, -49 and 49. Its last
                        // constant equals the reflective argument, 178779111.
                        int mixed = 523953031 + (~(0xd1e6862e | inverted) | 0xe0079c1) * 98
                                + (~(inverted | 0xcee6ffc3) | 0xd1e6862e | ~(0x3119003c | millis)) * -49
                                + (~(millis | 0xd1e6862e) | 0xc0e68602) * 49 + 178779111;
                        int shifted = mixed << 13 ^ mixed;
                        int folded = shifted ^ shifted >>> 17;
                        ((int[]) state[1])[0] = folded ^ folded << 5;
                        break check;
                    }
                }
                try {
                    Object[] args = {178779111};
                    byte[] table = tableData;
                    byte classOffset = table[5];
                    byte classKey = table[51];
                    Object[] classNameOut = new Object[1];
                    decodeName(classOffset, (short) (classOffset | 0x10b), classKey, classNameOut);
                    Class<?> holder = Class.forName((String) classNameOut[0]);
                    byte methodOffset = (byte) -table[225];
                    byte methodKey = table[9];
                    Object[] methodNameOut = new Object[1];
                    decodeName(methodOffset, (short) 337, methodKey, methodNameOut);
                    state = (Object[]) holder.getMethod((String) methodNameOut[0], int.class).invoke(null, args);
                } catch (Throwable thrown) {
                    Throwable cause = thrown.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw thrown;
                }
                now = ((long[]) state[0])[0];
            }
            // Increment of 4865, the same amount readShort uses.
            long advanced = now + 4865L;
            ((long[]) state[0])[0] = advanced;
            Object target = ReflectionCache.lookup(86474412);
            if (target == null) {
                // indexOf of the empty string in the empty string is 0, so first is 961.
                int first = TextUtils.indexOf("", "") + 961;
                int second = 19 - (android.os.Process.myTid() >> 22);
                char third = (char) TextUtils.getOffsetBefore("", 0);
                byte seed = (byte) (initKey[3] - 1);
                Object[] nameOut = new Object[1];
                decodeString(seed, seed, seed, nameOut);
                target = ReflectionCache.resolve(first, second, third, 872400752, false, (String) nameOut[0], null);
            }
            ((Field) target).set(null, state);
            // amount is passed to the engine unchanged, negative bytes included.
            engine.advanceBy(amount);
        } catch (Throwable failure) {
            throw sneakyThrow(failure);
        }
    }

    /**
     * Renews the record and returns the engine's byte value.
     */
    public static byte readByteValue() {
        try {
            Object field = ReflectionCache.lookup(86474412);
            if (field == null) {
                // The jump-tap timeout shifted right by 16 supplies both first and second.
                int first = (ViewConfiguration.getJumpTapTimeout() >> 16) + 961;
                int second = (ViewConfiguration.getJumpTapTimeout() >> 16) + 19;
                char third = (char) (ViewConfiguration.getKeyRepeatTimeout() >> 16);
                byte seed = (byte) (initKey[3] - 1);
                Object[] nameOut = new Object[1];
                decodeString(seed, seed, seed, nameOut);
                field = ReflectionCache.resolve(first, second, third, 872400752, false, (String) nameOut[0], null);
            }
            Object[] stored = (Object[]) ((Field) field).get(null);
            long now;
            Object[] state;
            check: {
                if (stored != null) {
                    long expiry = ((long[]) stored[0])[0];
                    now = ((Long) ((Method) MethodTable.methods[0]).invoke(null)).longValue();
                    if (expiry > now) {
                        state = new Object[2];
                        long[] times = (long[]) (state[0] = new long[1]);
                        state[1] = new int[1];
                        long storedTime = ((long[]) stored[0])[0];
                        times[0] = storedTime;
                        int millis = (int) System.currentTimeMillis();
                        int inverted = ~millis;
                        // Mix for this entry point, with multipliers -108 and 54. Its last
                        // constant equals the reflective argument, 1242598619.
                        int mixed = -1938841519 + (~(0x3f0ede2d | inverted) | 0x2101c0) * -108
                                + (~(inverted | 0x20239be0) | (~(0xdfdc641f | millis) | 0x1f0c440d)) * 54 + (millis | 0x1f0c440d) * 54
                                + 1242598619;
                        int shifted = mixed << 13 ^ mixed;
                        int folded = shifted ^ shifted >>> 17;
                        ((int[]) state[1])[0] = folded ^ folded << 5;
                        break check;
                    }
                }
                try {
                    Object[] args = {1242598619};
                    byte[] table = tableData;
                    byte classOffset = table[52];
                    byte classKey = table[51];
                    Object[] classNameOut = new Object[1];
                    decodeName(classOffset, (short) 213, classKey, classNameOut);
                    Class<?> holder = Class.forName((String) classNameOut[0]);
                    byte methodOffset = (byte) -table[225];
                    byte methodKey = table[21];
                    Object[] methodNameOut = new Object[1];
                    decodeName(methodOffset, (short) 170, methodKey, methodNameOut);
                    state = (Object[]) holder.getMethod((String) methodNameOut[0], int.class).invoke(null, args);
                } catch (Throwable thrown) {
                    Throwable cause = thrown.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw thrown;
                }
                now = ((long[]) state[0])[0];
            }
            // Increment of 5042, the same amount the constructor uses.
            long advanced = now + 5042L;
            ((long[]) state[0])[0] = advanced;
            Object target = ReflectionCache.lookup(86474412);
            if (target == null) {
                // Color.blue(0) is 0, so first is 961. The offset after 0 in an empty string is
                // also 0, so second is 19.
                int first = Color.blue(0) + 961;
                int second = TextUtils.getOffsetAfter("", 0) + 19;
                char third = (char) TextUtils.indexOf("", "", 0, 0);
                byte seed = (byte) (initKey[3] - 1);
                Object[] nameOut = new Object[1];
                decodeString(seed, seed, seed, nameOut);
                target = ReflectionCache.resolve(first, second, third, 872400752, false, (String) nameOut[0], null);
            }
            ((Field) target).set(null, state);
            // The value comes straight from the engine after the record is stored.
            return engine.readByteValue();
        } catch (Throwable failure) {
            throw sneakyThrow(failure);
        }
    }

    /**
     * Assigns initKey and initOffset. The static initializer calls it after initTableBytes, and a
     * later call would replace the bytes every decodeString and seed read uses.
     */
    static void initSeedBytes() {
        initKey = new byte[]{};
        initOffset = 82;
    }

    /**
     * Assigns tableData and tableOffset. It runs first in the static initializer, so decodeName
     * has its source before any entry point runs.
     */
    static void initTableBytes() {
        tableData = new byte[]{};
        tableOffset = 228;
    }

    // Builds a name by running additive steps over the seed bytes.
    private static void decodeString(int base, int start, byte length, Object[] nameOut) {
        // The source index starts at start*3+4, so a start of 2 reads its first step from index
        // 10.
        int position = start * 3 + 4;
        // The first character is base*2+97. Each later character adds one source byte to the
        // running value, with int arithmetic narrowed when stored.
        int value = base * 2 + 97;
        // The output holds last+1 characters. A length of 2 gives 9 characters and reads 8 source
        // bytes.
        int last = length * 4;
        byte[] source = initKey;
        byte[] chars = new byte[last + 1];
        int written = -1;
        if (source == null) {
            // With no source array the position and starting value are shifted before the loop.
            position++;
            value = last + value;
        }
        while (true) {
            written++;
            chars[written] = (byte) value;
            // The check follows the write, so the character at index last is stored before the
            // method returns without reading further.
            if (written == last) {
                // The hibyte constructor builds each char as zero in the high byte and the stored
                // byte in the low byte, so every character lies in 0 to 255.
                nameOut[0] = new String(chars, 0);
                return;
            }
            byte step = source[position];
            position++;
            value += step;
        }
    }

    // Builds a name by running subtractive steps over the table bytes.
    private static void decodeName(byte lengthOffset, int start, short base, Object[] nameOut) {
        // The first character is base+97. Each later one subtracts a source byte plus 2 from the
        // running value.
        int value = base + 97;
        // The position is incremented before each read, so a start of 363 reads its first step
        // from table index 4, and 307 from index 60.
        int position = 366 - start;
        // The name has 55 minus lengthOffset characters. An offset of 50 gives a 5-character name
        // that reads 4 table bytes.
        int size = 55 - lengthOffset;
        byte[] source = tableData;
        byte[] chars = new byte[size];
        int written;
        if (source == null) {
            written = 0;
            // With no table the starting value drops by position plus 2 before the loop.
            value = value + -position - 2;
        } else {
            written = 0;
        }
        while (true) {
            position++;
            int next = written + 1;
            chars[written] = (byte) value;
            // Stops once size characters are written, so the last character comes from the running
            // value without another read.
            if (next == size) {
                nameOut[0] = new String(chars, 0);
                return;
            }
            byte step = source[position];
            written = next;
            // The next character is the previous value minus the step minus 2, narrowed only when
            // stored.
            value = value + -step - 2;
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so any throwable, checked or not, leaves without being
        // declared. The RuntimeException return type lets callers write throw on the call, and the
        // method never returns normally.
        throw (T) thrown;
    }
}
