/*
 * Keeps one reflected static field holding an Object[] state, whose slot 0 is a one-element long[]
 * stamp and slot 1 a one-element int[] mix value, and builds the names used for reflection from
 * byte and char tables. The static initializer fills those tables, then calls initCache and
 * initBuffers2, which refresh that state and replace cacheBytes, dataTable and cacheSeed. raise
 * and resolveFlags perform the same refresh on every call. raise then throws a new ProbeGuard
 * carrying its code. resolveFlags checks the given Context, a set of reflected values and the SDK
 * level, and returns a four-slot result whose output flags either equal the input or differ from
 * it by an XOR. stateIndex and stateCounter are small counters kept modulo 128; resolveFlags
 * advances them, and their parity chooses between branches.
 */
package app.crypto2;

import com.guard.runtime.StreamCipherState;
import com.guard.runtime.reflect.MethodTable;
import com.guard.runtime.reflect.ReflectionCache;
import android.content.Context;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.Build;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;


import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Set;

public class ProbeGuard extends SessionToken {
    /**
     * Byte source for decodeKey; initKeyFields sets it to an empty array during static
     * initialization, before either refresh routine runs.
     */
    private static byte[] keyTable = null;
    private static int keyBase2 = 0;
    /**
     * Byte source for decodeLabel; the refresh routines also read single entries at fixed indices
     * (8, 12, 51, 88, 107, 112, 128) to build decodeLabel's arguments, so it must be filled before
     * initCache runs.
     */
    private static byte[] textTable = null;
    /**
     * Masked with 0xbe in resolveFlags to give a decodeLabel shift; initTextFields sets it to 104,
     * replacing the 0 written first in the static block.
     */
    private static int textOffset;
    /**
     * Byte source for decodeText; element 0 seeds several decodeText calls in resolveFlags, and
     * initBuffers2 replaces it with an empty array after storing the state.
     */
    private static byte[] dataTable;
    /**
     * Only tested for null: decodeName uses 117 - seed while it is null and 118 - seed once
     * initCache has set it.
     */
    private static byte[] cacheBytes;
    /**
     * Written by initBuffers2 from the state's mix value; resolveFlags masks its low bits (& 6, &
     * 7) to seed decodeText.
     */
    private static int cacheSeed;
    /**
     * Counter that resolveFlags sets to a derived sum modulo 128; Java's % keeps the dividend's
     * sign, so a negative sum leaves it between -127 and -1.
     */
    private static int stateIndex;
    /**
     * Second counter, starting at 1; resolveFlags updates it and stateIndex alternately, each from
     * the other plus a constant, and tests the parity of those sums to pick branches.
     */
    private static int stateCounter;
    /**
     * Char source for decryptChars, which maps a copy of it, so decryptChars does not modify the
     * table itself.
     */
    private static char[] charTable;

    static {
        // Defaults are written before the init calls; the 0 in textOffset is replaced at once by
        // initTextFields.
        textOffset = 0;
        dataTable = null;
        cacheBytes = null;
        cacheSeed = 0;
        // Order matters: textTable and keyTable must be filled before initCache and initBuffers2,
        // which index textTable and may call decodeKey while refreshing the state.
        initTextFields();
        initKeyFields();
        // initCache runs before initBuffers2, so cacheBytes is already non-null when dataTable and
        // cacheSeed are set; both store their state through the same reflected field.
        initCache();
        initBuffers2();
        // The counters get their starting values only after both refresh routines, which never
        // read them.
        stateIndex = 0;
        stateCounter = 1;
        charTable = new char[]{};
    }

    /**
     * Instances are created only by raise; the short code goes to the SessionToken constructor,
     * whose checked exceptions are declared here.
     */
    private ProbeGuard(short s) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException,
            InvocationTargetException {
        super(s);
    }

    // Advances the shared state stored in the resolved field, then throws a new ProbeGuard.
    public static void raise(short code) throws ProbeGuard {
        try {
            // Id 86474412 names the shared state field in ReflectionCache; when no entry is cached
            // yet, the field is resolved from the computed id, length, key and a name built by
            // decodeKey.
            Object stateField = ReflectionCache.lookup(86474412);
            if (stateField == null) {
                long threadTime = SystemClock.currentThreadTimeMillis();
                // The chained comparison maps the thread CPU time to -1, 0 or 1, so a reading
                // above zero gives id 961; combineMeasuredStates(0, 0) returns 0, making length 19
                // and key 0.
                int id = (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1) + 960;
                int length = View.combineMeasuredStates(0, 0) + 19;
                char key = (char) View.combineMeasuredStates(0, 0);
                byte seed = (byte) 0;
                byte count = (byte) seed;
                Object[] nameOut = new Object[1];
                // With seed, count and shift all zero, decodeKey emits a single byte from its
                // starting accumulator and reads nothing from keyTable.
                decodeKey(seed, count, (byte) count, nameOut);
                stateField = ReflectionCache.resolve(id, length, key, 872400752, false, (String) nameOut[0], null);
            }
            // The field is static, so get receives null as its target; a null result means no
            // state exists yet and leads to the fresh-state path below.
            Object[] previous = (Object[]) ((Field) stateField).get(null);
            long now;
            Object[] state;
            // The labelled block produces state and now in one of two ways; break update skips the
            // reflective construction.
            update: {
                if (previous != null) {
                    long expiry = ((long[]) previous[0])[0];
                    now = ((Long) ((Method) MethodTable.methods[0]).invoke(null)).longValue();
                    // The previous stamp is kept only while it is later than the clock value
                    // returned by MethodTable.methods[0]; otherwise a fresh state is requested.
                    if (expiry > now) {
                        state = new Object[2];
                        // The new state gets its own long[] and int[] rather than sharing the
                        // previous arrays, and only the stamp value is copied across.
                        long[] stamps = (long[]) (state[0] = new long[1]);
                        state[1] = new int[1];
                        long saved = ((long[]) previous[0])[0];
                        ((long[]) stamps)[0] = saved;
                        // The new mix starts from the low 32 bits of the wall clock and ends with
                        // three xorshift steps (left 13, unsigned right 17, left 5), so calls made
                        // while the stamp is still valid get differing mix values.
                        int t1 = ~((int) System.currentTimeMillis() | 0x23cb986b);
                        int t2 = (0x891849 | t1) * -196 - 918620183 + (t1 | 0x23428022) * 196 - 1277727261;
                        int t3 = t2 << 13 ^ t2;
                        int t4 = t3 ^ t3 >>> 17;
                        ((int[]) state[1])[0] = t4 ^ t4 << 5;
                        break update;
                    }
                }
                // Fresh path: a class and a public static method taking one int are named by
                // decodeLabel from textTable entries; the returned Object[] must carry a long[] in
                // slot 0 and an int[] in slot 1, which later lines cast.
                try {
                    Object[] seedArgs = {-1277727261};
                    byte[] table = textTable;
                    byte classShift = (byte) table[51];
                    byte classMix = (byte) table[8];
                    Object[] className = new Object[1];
                    decodeLabel((byte) 89, classShift, classMix, className);
                    // Class.forName loads the named class with the caller's loader and initializes
                    // it if needed.
                    Class<?> owner = Class.forName((String) className[0]);
                    byte methodSeed = (byte) (table[88] + 1);
                    byte methodMix = (byte) table[12];
                    Object[] methodName = new Object[1];
                    decodeLabel(methodSeed, (byte) (methodSeed & 0xee), methodMix, methodName);
                    // getMethod finds only public methods, and invoke with a null receiver works
                    // only for a static method.
                    state = (Object[]) owner.getMethod((String) methodName[0], int.class).invoke(null, seedArgs);
                } catch (Throwable error) {
                    // Reflection wraps a target's exception in InvocationTargetException;
                    // rethrowing the cause passes the original throwable on, and a throwable with
                    // no cause is rethrown as is.
                    Throwable cause = error.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw error;
                }
                // On this path now is the new state's own stamp rather than a clock reading, so
                // the increment below is added to that stamp.
                now = ((long[]) state[0])[0];
            }
            // Whichever path ran, the stamp is pushed forward by a fixed step; each routine uses
            // its own step (4897 here, 4976 in initCache, 5024 in resolveFlags, 4869 in
            // initBuffers2).
            long advanced = now + 4897L;
            ((long[]) state[0])[0] = advanced;
            // The field is looked up again before writing, and the new state replaces the previous
            // one in the static field.
            Object stateTarget = ReflectionCache.lookup(86474412);
            if (stateTarget == null) {
                float distance = PointF.length(0.0F, 0.0F);
                int id = (distance > 0.0F ? 1 : distance == 0.0F ? 0 : -1) + 961;
                int length = 18 - TextUtils.indexOf("", '0');
                long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                char key = (char) (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1);
                byte seed = (byte) 0;
                byte count = (byte) seed;
                Object[] nameOut = new Object[1];
                decodeKey(seed, count, (byte) count, nameOut);
                stateTarget = ReflectionCache.resolve(id, length, key, 872400752, false, (String) nameOut[0], null);
            }
            ((Field) stateTarget).set(null, state);
            // Several steps here are additions written with bitwise identities: (a & b) + (a | b),
            // ((a | b) << 1) - (a ^ b) and (a ^ b) + ((a & b) << 1) each equal a + b, so t4 = t2 +
            // t3, t6 = t4 + t5 and t7 = t6 + 0x9330a2b9.
            int t1 = ((int[]) state[1])[0];
            int t2 = t1 * t1;
            int t3 = -(1071227464 * t1);
            int t4 = (t2 & t3) + (t2 | t3);
            int t5 = -(t1 * 1647984782);
            int t6 = ((t4 | t5) << 1) - (t5 ^ t4);
            int t7 = (t6 ^ 0x9330a2b9) + ((0x9330a2b9 & t6) << 1);
            int t8 = t7 >> 21;
            int t9 = ((t8 & ~0xffe) + (t8 | 0xfffff001)) / 2048 + 1;
            int t10 = t7 >> 19;
            int t11 = ((t10 ^ 0xffffc001) + ((t10 & ~0x3ffe) << 1)) / 8192;
            int t12 = -(((t7 | t9) << 1) - (t9 ^ t7) ^ ((t11 | 1) << 1) - (t11 ^ 1));
            int t13 = (t12 & 2) + (t12 | 2);
            int t14 = ((t13 >> 15) - 262143) / 131072;
            int t15 = ((t14 | 1) << 1) - (t14 ^ 1);
            // The divisor of the last division comes from the mix value; if it is zero, the
            // ArithmeticException is thrown instead of the ProbeGuard and leaves through the catch
            // below.
            int t16 = 2 % (3464 / ((-((t15 ^ 1) + ((t15 & 1) << 1)) & t13) * 866));
            // ProbeGuard is itself throwable, as the throws clause of raise shows; this is how
            // raise normally ends.
            throw new ProbeGuard(code);
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    // Decodes a string from dataTable into out[0].
    private static void decodeText(short seed, byte shift, int count, Object[] out) {
        // The first output byte is seed + 97 and each later byte adds the next table byte, so the
        // result is a running sum read from index shift * 4 + 4 of dataTable.
        int acc = seed + 97;
        int pos = shift * 4 + 4;
        byte[] data = ProbeGuard.dataTable;
        int doubled = count * 2;
        // The buffer holds 1 - 2 * count bytes, so count must be zero or negative; for count -2 it
        // has 5 bytes, end is 4, and four table bytes are read after the first value.
        byte[] buf = new byte[1 - doubled];
        int end = 0 - doubled;
        int idx;
        if (data == null) {
            int start = pos;
            pos++;
            acc = start + end;
            idx = 0;
        } else {
            idx = 0;
        }
        while (true) {
            buf[idx] = (byte) acc;
            int nextIdx = idx + 1;
            // The end test comes after the write, so index end is filled and the loop stops
            // without reading a table byte for it.
            if (idx == end) {
                // new String(bytes, 0) makes each char from one byte with a zero high byte, so
                // every output char lies in 0..255.
                out[0] = new String(buf, 0);
                return;
            }
            byte step = data[pos];
            pos++;
            acc += step;
            idx = nextIdx;
        }
    }

    /**
     * Runs the same shared-state refresh as raise, with a 4976 step and its own class-name
     * arguments, then sets cacheBytes to an empty array, after which decodeName switches from 117
     * - seed to 118 - seed.
     */
    static void initCache() {
        try {
            Object stateField = ReflectionCache.lookup(86474412);
            if (stateField == null) {
                int id = android.os.Process.getGidForName("") + 962;
                long elapsedRealtime = SystemClock.elapsedRealtime();
                // elapsedRealtime counts up from boot, so its sign term is 1 once the device is
                // running and length becomes 19; MeasureSpec.getSize(0) is 0, giving key 0.
                int length = (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 18;
                char key = (char) View.MeasureSpec.getSize(0);
                byte seed = (byte) 0;
                byte count = (byte) seed;
                Object[] nameOut = new Object[1];
                decodeKey(seed, count, (byte) count, nameOut);
                stateField = ReflectionCache.resolve(id, length, key, 872400752, false, (String) nameOut[0], null);
            }
            Object[] previous = (Object[]) ((Field) stateField).get(null);
            long now;
            Object[] state;
            update: {
                if (previous != null) {
                    long expiry = ((long[]) previous[0])[0];
                    now = ((Long) ((Method) MethodTable.methods[0]).invoke(null)).longValue();
                    if (expiry > now) {
                        state = new Object[2];
                        long[] stamps = (long[]) (state[0] = new long[1]);
                        state[1] = new int[1];
                        long saved = ((long[]) previous[0])[0];
                        ((long[]) stamps)[0] = saved;
                        // The clock mix here differs from raise only in its constants and also
                        // ends with the 13, 17, 5 xorshift steps.
                        int t1 = (int) System.currentTimeMillis();
                        int t2 = -2016188444 + (0xeb3bf7de | t1) * -627 + (~(0xb6c40e23 | t1) | 0x15f68831) * -627
                                + (~(t1 | 0x15f68831) | ~(~t1 | 0x493bf1dc)) * 627 - 1762465604;
                        int t3 = t2 << 13 ^ t2;
                        int t4 = t3 ^ t3 >>> 17;
                        ((int[]) state[1])[0] = t4 ^ t4 << 5;
                        break update;
                    }
                }
                try {
                    Object[] seedArgs = {-1762465604};
                    byte[] table = textTable;
                    byte classShift = (byte) table[107];
                    byte classMix = (byte) table[8];
                    Object[] className = new Object[1];
                    // The class name is built with table[107] as both seed and shift, while the
                    // method name uses the same arguments as in raise.
                    decodeLabel(classShift, (byte) classShift, classMix, className);
                    Class<?> owner = Class.forName((String) className[0]);
                    byte methodSeed = (byte) (table[88] + 1);
                    byte methodMix = (byte) table[12];
                    Object[] methodName = new Object[1];
                    decodeLabel(methodSeed, (byte) (methodSeed & 0xee), methodMix, methodName);
                    state = (Object[]) owner.getMethod((String) methodName[0], int.class).invoke(null, seedArgs);
                } catch (Throwable error) {
                    Throwable cause = error.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw error;
                }
                now = ((long[]) state[0])[0];
            }
            long advanced = now + 4976L;
            ((long[]) state[0])[0] = advanced;
            Object stateTarget = ReflectionCache.lookup(86474412);
            if (stateTarget == null) {
                // Color.rgb(0, 0, 0) is opaque black, 0xFF000000 as an int (-16777216), so id is
                // 961; Color.green(0) is 0, so length is 19.
                int id = Color.rgb(0, 0, 0) + 16778177;
                int length = Color.green(0) + 19;
                char key = (char) (-1 - MotionEvent.axisFromString(""));
                byte seed = (byte) 0;
                byte count = (byte) seed;
                Object[] nameOut = new Object[1];
                decodeKey(seed, count, (byte) count, nameOut);
                stateTarget = ReflectionCache.resolve(id, length, key, 872400752, false, (String) nameOut[0], null);
            }
            ((Field) stateTarget).set(null, state);
            // Other methods only test cacheBytes for null, so an empty array is enough to switch
            // decodeName to its second formula.
            cacheBytes = new byte[]{};
            // t4 equals t2 + t3 - t1 * 231346176, because x - ~y - 1 is x + y; t5, t7 and t11 are
            // further additions written with the same bitwise identities.
            int t1 = ((int[]) state[1])[0];
            int t2 = t1 * t1;
            int t3 = -(504959534 * t1);
            int t4 = ((t2 | t3) << 1) - (t2 ^ t3) - ~-(t1 * 231346176) - 1;
            int t5 = ((t4 | 0x45891011) << 1) - (0x45891011 ^ t4);
            int t6 = ((t5 >> 23) - 1023) / 512;
            int t7 = (t6 & 1) + (t6 | 1);
            int t8 = t5 >> 18;
            int t9 = ((t8 & ~0x7ffe) + (t8 | 0xffff8001)) / 16384;
            int t10 = -(((t5 | t7) << 1) - (t7 ^ t5) ^ (t9 & 1) + (t9 | 1));
            int t11 = ((t10 | 2) << 1) - (t10 ^ 2);
            int t12 = t11 >> 16;
            int t13 = ((t12 & ~0x1fffe) + (t12 | 0xfffe0001)) / 65536;
            int t14 = (t13 & 1) + (t13 | 1);
            int t15 = 241902 / ((-((t14 ^ 1) + ((t14 & 1) << 1)) & t11) * 801);
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    // Decodes a slice of charTable described by params into out[0].
    private static void decryptChars(int[] params, String encoded, boolean flag, Object[] out) {
        try {
            // The encoded string only supplies a selector byte for each position; a null string
            // leaves bytes null, which skips the chained mapping step entirely.
            Object obj = encoded;
            int z = 2 % 2;
            if (encoded != null) {
                int z1 = 37 % 128;
                int z2 = 37 % 2;
                obj = encoded.getBytes("");
            }
            byte[] bytes = (byte[]) obj;
            StreamCipherState cipher = new StreamCipherState();
            // params must hold at least four ints: the start index into the table, the output
            // length, an offset to subtract and a rotation amount.
            int start = params[0];
            int len = params[1];
            int offset = params[2];
            int shift = params[3];
            char[] table = ProbeGuard.charTable;
            Throwable failure;
            decode: {
                // When charTable exists, every char is first passed through a reflected static
                // method taking one int and written into a new array; any failure jumps to the
                // shared rethrow code after the decode block.
                if (table != null) {
                    int size = table.length;
                    char[] adjusted = new char[size];
                    for (int idx = 0; idx < size; idx++) {
                        char ch = table[idx];
                        char mapped;
                        try {
                            Object[] args = {(int) ch};
                            Object method = ReflectionCache.lookup(209366210);
                            if (method == null) {
                                method = ReflectionCache.resolve(1503 - Drawable.resolveOpacity(0, 0), (char) Color.green(0),
                                        19 - View.MeasureSpec.makeMeasureSpec(0, 0), -153151726, false,
                                        decodeName((short) 1), new Class[]{int.class});
                            }
                            mapped = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            failure = e;
                            break decode;
                        }
                        adjusted[idx] = mapped;
                    }
                    int z3 = 41 % 128;
                    int z4 = 41 % 2;
                    table = adjusted;
                }
                char[] slice = new char[len];
                // Only the len chars from start onward are used; start + len must not exceed the
                // table length, or arraycopy throws.
                System.arraycopy(table, start, slice, 0, len);
                if (bytes != null) {
                    char[] gated = new char[len];
                    cipher.index = 0;
                    // prev carries the previous output char into each mapping call, starting at
                    // '\0', so every output char depends on the one produced before it.
                    char prev = '\0';
                    while (cipher.index < len) {
                        // A selector byte of exactly 1 picks one reflected two-int method; any
                        // other value picks the other method.
                        if (bytes[cipher.index] == 1) {
                            int at = cipher.index;
                            char current = slice[cipher.index];
                            char mapped;
                            try {
                                Object[] args = new Object[2];
                                args[1] = (int) prev;
                                args[0] = (int) current;
                                Object method = ReflectionCache.lookup(-1244144078);
                                if (method == null) {
                                    method = ReflectionCache.resolve(TextUtils.lastIndexOf("", '0') + 937,
                                            (char) View.getDefaultSize(0, 0), 17 - KeyEvent.keyCodeFromString(""),
                                            1332897250, false, "", new Class[]{int.class, int.class});
                                }
                                mapped = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                failure = e;
                                break decode;
                            }
                            gated[at] = mapped;
                        } else {
                            int at = cipher.index;
                            char current = slice[cipher.index];
                            char mapped;
                            try {
                                Object[] args = new Object[2];
                                args[1] = (int) prev;
                                args[0] = (int) current;
                                Object method = ReflectionCache.lookup(-1696334617);
                                if (method == null) {
                                    method = ReflectionCache.resolve(TextUtils.indexOf("", "", 0) + 1316,
                                            (char) (TextUtils.lastIndexOf("", '0', 0) + 1),
                                            18 - MotionEvent.axisFromString(""), 1615218487, false,
                                            decodeName((short) 0), new Class[]{int.class, int.class});
                                }
                                mapped = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                failure = e;
                                break decode;
                            }
                            gated[at] = mapped;
                        }
                        // Nothing in this loop body increments cipher.index, so the loop relies on
                        // the reflected call, which receives the cipher object as both arguments,
                        // to move it on.
                        prev = gated[cipher.index];
                        try {
                            Object[] args = new Object[2];
                            args[1] = cipher;
                            args[0] = cipher;
                            Object method = ReflectionCache.lookup(-1914131034);
                            if (method == null) {
                                method = ReflectionCache.resolve((ViewConfiguration.getKeyRepeatDelay() >> 16) + 1039,
                                        (char) (android.os.Process.getGidForName("") + 42217),
                                        19 - View.combineMeasuredStates(0, 0), 2001540726, false,
                                        decodeName((short) 52), new Class[]{Object.class, Object.class});
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            failure = e;
                            break decode;
                        }
                    }
                    slice = gated;
                }
                // A positive shift rotates the chars left by that many places: with len 5 and
                // shift 2, abcde becomes cdeab; shift must not exceed len.
                if (shift > 0) {
                    char[] tail = new char[len];
                    System.arraycopy(slice, 0, tail, 0, len);
                    int split = len - shift;
                    System.arraycopy(tail, 0, slice, split, shift);
                    System.arraycopy(tail, shift, slice, 0, split);
                    int z5 = 35 % 128;
                    int z6 = 35 % 2;
                }
                // The reversal happens after the rotation, so a flagged call rotates first and
                // then reverses.
                if (flag) {
                    char[] reversed = new char[len];
                    cipher.index = 0;
                    while (cipher.index < len) {
                        reversed[cipher.index] = slice[len - cipher.index - 1];
                        cipher.index++;
                    }
                    slice = reversed;
                }
                // The test reads offset, and the same value, params[2], is subtracted from every
                // char, wrapping modulo 65536 through the char cast.
                if (offset > 0) {
                    cipher.index = 0;
                    while (cipher.index < len) {
                        int z7 = 33 % 128;
                        int z8 = 33 % 2;
                        slice[cipher.index] = (char) (slice[cipher.index] - params[2]);
                        cipher.index++;
                    }
                }
                out[0] = new String(slice);
                return;
            }
            // Reached only through a break decode, and it applies the same cause unwrapping as the
            // other reflective calls.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Builds a one-char string from one byte, 117 - seed while cacheBytes is null and 118 - seed
     * after initCache has set it; decryptChars calls it with seeds 0, 1 and 52.
     */
    private static String decodeName(short seed) {
        byte b = (byte) (cacheBytes == null ? 117 - seed : 118 - seed);
        byte[] buf = {b};
        return new String(buf, 0);
    }

    // Returns {int[] hash, int[] input flags, null, int[] output flags}.
    public static Object[] resolveFlags(Context ctx, int flags, int mask, int extra) {
        try {
            // The method opens with the same shared-state refresh as raise, here with a 5024 step.
            Object stateField = ReflectionCache.lookup(86474412);
            if (stateField == null) {
                int id = View.MeasureSpec.getSize(0) + 961;
                int length = (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 19;
                float maxVolume = AudioTrack.getMaxVolume();
                char key = (char) (1 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1));
                byte seed = (byte) 0;
                byte count = (byte) seed;
                Object[] nameOut = new Object[1];
                decodeKey(seed, count, (byte) count, nameOut);
                stateField = ReflectionCache.resolve(id, length, key, 872400752, false, (String) nameOut[0], null);
            }
            Object[] previous = (Object[]) ((Field) stateField).get(null);
            long now;
            Object[] state;
            update: {
                if (previous != null) {
                    long expiry = ((long[]) previous[0])[0];
                    now = ((Long) ((Method) MethodTable.methods[0]).invoke(null)).longValue();
                    if (expiry > now) {
                        state = new Object[2];
                        long[] stamps = (long[]) (state[0] = new long[1]);
                        int[] mixes = (int[]) (state[1] = new int[1]);
                        long saved = ((long[]) previous[0])[0];
                        ((long[]) stamps)[0] = saved;
                        // Unlike the other routines, the reuse path here derives the new mix from
                        // the caller's flags rather than the clock, so on this path equal flags
                        // produce equal mix values.
                        int t4 = ~flags;
                        int t5 = 1055630945 + ~(0xf3de7bb6 | t4) * -783 + (~(t4 | 0x52d07ba2) | 0xf39e0194) * 783
                                + 1765695224;
                        int t6 = t5 << 13 ^ t5;
                        int t7 = t6 ^ t6 >>> 17;
                        ((int[]) mixes)[0] = t7 ^ t7 << 5;
                        break update;
                    }
                }
                try {
                    Object[] seedArgs = {1765695224};
                    byte[] table = textTable;
                    byte classSeed = (byte) (table[88] + 1);
                    byte classShift = (byte) table[112];
                    byte classMix = (byte) table[8];
                    Object[] className = new Object[1];
                    decodeLabel(classSeed, classShift, classMix, className);
                    Class<?> owner = Class.forName((String) className[0]);
                    // The method name here is built from different inputs than in the other
                    // refreshes: seed from table[128], shift from textOffset & 0xbe and mix from
                    // table[107].
                    byte methodSeed = (byte) (table[128] + 1);
                    byte methodShift = (byte) (textOffset & 0xbe);
                    byte methodMix = (byte) table[107];
                    Object[] methodName = new Object[1];
                    decodeLabel(methodSeed, methodShift, methodMix, methodName);
                    state = (Object[]) owner.getMethod((String) methodName[0], int.class).invoke(null, seedArgs);
                } catch (Throwable error) {
                    Throwable cause = error.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw error;
                }
                now = ((long[]) state[0])[0];
            }
            long advanced = now + 5024L;
            ((long[]) state[0])[0] = advanced;
            Object stateTarget = ReflectionCache.lookup(86474412);
            if (stateTarget == null) {
                float minVolume = AudioTrack.getMinVolume();
                int id = 961 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
                int length = KeyEvent.normalizeMetaState(0) + 19;
                char key = (char) (ViewConfiguration.getPressedStateDuration() >> 16);
                byte seed = (byte) 0;
                byte count = (byte) seed;
                Object[] nameOut = new Object[1];
                decodeKey(seed, count, (byte) count, nameOut);
                stateTarget = ReflectionCache.resolve(id, length, key, 872400752, false, (String) nameOut[0], null);
            }
            ((Field) stateTarget).set(null, state);
            int t4 = 2 % 2;
            // counter holds stateCounter as it was on entry; the null-context fallback at the end
            // uses it.
            int counter = stateCounter;
            int t5 = ((int[]) state[1])[0];
            int t6 = t5 * t5;
            int t7 = -(1354203649 * t5);
            // By the same identities as in raise, t8 = t6 + t7, t10 = t8 + t9 and t11 = t10 +
            // 0x66d82a9.
            int t8 = ((t6 | t7) << 1) - (t6 ^ t7);
            int t9 = -(t5 * 569149465);
            int t10 = (t8 & t9) + (t9 | t8);
            int t11 = ((t10 | 0x66d82a9) << 1) - (0x66d82a9 ^ t10);
            int t12 = ((t11 >> 20) - 8191) / 4096;
            int t13 = t11 >> 15;
            int t14 = -(t11 - ~(((t12 | 1) << 1) - (t12 ^ 1)) - 1
                    ^ ((0xfffc0001 ^ t13) + ((t13 & ~0x3fffe) << 1)) / 131072 + 1);
            int t15 = (t14 & 6) + (t14 | 6);
            int t16 = ((t15 >> 17) - 65535) / 32768;
            int t17 = (t16 ^ 1) + ((t16 & 1) << 1);
            // The mix-derived quotient is added to counter, so stateIndex depends on both the
            // state's mix value and the stateCounter seen on entry.
            int t18 = 64086 / ((-((t17 & 1) + (t17 | 1)) & t15) * 971) + counter;
            // Java's % keeps the dividend's sign, so a negative t18 leaves stateIndex between -127
            // and -1, and t19 would be -1 rather than 1.
            ProbeGuard.stateIndex = t18 % 128;
            int t19 = t18 % 2;
            // A null Context skips every check and goes to the fallback result at the end, whose
            // output flags equal the input.
            if (ctx != null) {
                Object contextInfo;
                // An accessor on ctx, named by decryptChars from charTable, returns the object
                // whose int field is tested next.
                try {
                    int[] ownerParams = {};
                    Object[] ownerName = new Object[1];
                    decryptChars(ownerParams, "", true, ownerName);
                    Class<?> ownerClass = Class.forName((String) ownerName[0]);
                    int[] getterParams = {};
                    Object[] getterName = new Object[1];
                    decryptChars(getterParams, "", false, getterName);
                    // getMethod with a null parameter array finds the no-argument accessor, and
                    // invoke runs it on ctx with no arguments.
                    contextInfo = ownerClass.getMethod((String) getterName[0], null).invoke(ctx, null);
                } catch (Throwable error) {
                    Throwable cause = error.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw error;
                }
                int[] classParams = {};
                Object[] className = new Object[1];
                decryptChars(classParams, null, true, className);
                // getField finds only public fields, and getInt then reads that field from the
                // object the accessor returned.
                Class<?> infoClass = Class.forName((String) className[0]);
                int[] fieldParams = {};
                Object[] fieldName = new Object[1];
                decryptChars(fieldParams, "", true, fieldName);
                Object[] result;
                check: {
                    // Only the bit with value 2 decides this branch; when it is clear, or the
                    // parity test below fails, the ordinary result with unchanged flags is built
                    // after the block.
                    if ((infoClass.getField((String) fieldName[0]).getInt(contextInfo) & 2) != 0) {
                        int current = stateCounter;
                        // (a & b) + (a | b) is a + b, so t20 is stateCounter + 99; starting from
                        // stateCounter 1 it is 100, which is even, so the altered result is
                        // produced.
                        int t20 = (current & 0x63) + (current | 0x63);
                        int t21 = t20 % 128;
                        ProbeGuard.stateIndex = t21;
                        if (t20 % 2 == 0) {
                            int t22 = ~flags;
                            result = new Object[4];
                            int[] hashSlot = (int[]) (result[0] = new int[1]);
                            int[] inputSlot = (int[]) (result[1] = new int[1]);
                            // The output slot gets flags & ~1 | ~flags & 1, which keeps every bit
                            // but inverts bit 0, the same as flags ^ 1: flags 6 gives 7 and flags
                            // 7 gives 6.
                            int[] outputSlot = (int[]) (result[3] = new int[1]);
                            ((int[]) inputSlot)[0] = flags;
                            ((int[]) outputSlot)[0] = flags & ~1 | t22 & 1;
                            result[2] = null;
                            int t23 = ~(0x385e9be | t22);
                            int t24 = (0x1c69fa79 | t23) * 764 + 184972551 + (~(0x1c69fa79 | t22) | 0x3840186) * -1528
                                    + (t23 | 0x1fec13c7) * 764;
                            int t25 = t24 * -163 + 2640;
                            int t26 = ~(t22 | t24);
                            int t27 = (t26 & 0x10 | t26 ^ 0x10) * -328;
                            int t28 = (t25 & t27) + (t25 | t27) + (flags ^ 0x10 | flags & 0x10) * 164;
                            int t29 = ~t24;
                            int t30 = ~(t29 ^ 0xffffffef | t29 & ~0x10);
                            int t31 = ~(t29 ^ flags | t29 & flags);
                            int t32 = ~flags;
                            int t33 = t32 ^ 0x10 | t32 & 0x10;
                            int t34 = -(-((t30 ^ t31 | t31 & t30 | ~(t33 ^ t24 | t24 & t33)) * 164));
                            int t35 = extra + ((t28 ^ t34) + ((t34 & t28) << 1));
                            // The hash ends with xorshift steps: (a | b) & ~(a & b) and ~a & b |
                            // ~b & a both equal a ^ b, so t37 is t35 ^ t35 << 13, t39 is t37 ^ t37
                            // >>> 17, and the slot gets t39 ^ t39 << 5.
                            int t36 = t35 << 13;
                            int t37 = ~t35 & t36 | ~t36 & t35;
                            int t38 = t37 >>> 17;
                            int t39 = (t37 | t38) & ~(t37 & t38);
                            ((int[]) hashSlot)[0] = t39 ^ t39 << 5;
                            // t40 is t21 + 67 by the ((a | b) << 1) - (a ^ b) identity, and
                            // stateCounter takes it modulo 128.
                            int t40 = ((t21 | 0x43) << 1) - (t21 ^ 0x43);
                            stateCounter = t40 % 128;
                            int t41 = t40 % 2;
                            break check;
                        }
                    }
                    // Reached when the bit is clear or t20 was odd: the input and output flags are
                    // equal, and the hash mixes flags and extra and ends with the same xorshift.
                    result = new Object[4];
                    int[] hashSlot = (int[]) (result[0] = new int[1]);
                    int[] inputSlot = (int[]) (result[1] = new int[1]);
                    int[] outputSlot = (int[]) (result[3] = new int[1]);
                    ((int[]) inputSlot)[0] = flags;
                    ((int[]) outputSlot)[0] = flags;
                    result[2] = null;
                    int t20 = ~flags;
                    int t21 = (~(0xf43176ed | t20) | ~(0xffefbff7 | flags)) * -302 - 829318963
                            + ~(0xf43176ed | flags) * -604 + (~(0xf42136e5 | flags) | 0xd42112a5) * 302;
                    int t22 = t21 * 217;
                    int t23 = -(-(extra * -215));
                    int t24 = (t22 ^ t23) + ((t23 & t22) << 1) - ~(~(t21 ^ flags | t21 & flags) * 216) - 1;
                    int t25 = ~extra;
                    int t26 = t25 & t21 | t21 ^ t25;
                    int t27 = ~flags;
                    int t28 = (t26 ^ t27 | t26 & t27) * -216;
                    int t29 = ((t24 | t28) << 1) - (t24 ^ t28);
                    int t30 = ~(t20 | t21);
                    int t31 = (t30 & extra | extra ^ t30) * 216;
                    int t32 = (t29 ^ t31) + ((t31 & t29) << 1);
                    int t33 = t32 << 13;
                    int t34 = (t33 | t32) & ~(t32 & t33);
                    int t35 = t34 >>> 17;
                    int t36 = (t34 | t35) & ~(t34 & t35);
                    int t37 = t36 << 5;
                    ((int[]) hashSlot)[0] = ~t36 & t37 | ~t37 & t36;
                }
                // Only the altered result, with output flags ^ 1, is returned here; a result with
                // unchanged flags is dropped, and the checks below decide the outcome.
                if (((int[]) result[3])[0] != flags) {
                    return result;
                }
                Set whitelist;
                try {
                    // A reflected static no-argument method supplies the Set used for the
                    // membership tests below; its name is built by decodeText from dataTable.
                    Object method = ReflectionCache.lookup(-368062102);
                    if (method == null) {
                        int id = 1850 - (byte) KeyEvent.getModifierMetaStateMask();
                        char key = (char) (25163 - Color.red(0));
                        int length = 18 - ImageFormat.getBitsPerPixel(0);
                        byte seed = (byte) dataTable[0];
                        byte shift = (byte) (seed - 1);
                        Object[] nameOut = new Object[1];
                        decodeText(seed, shift, (byte) shift, nameOut);
                        method = ReflectionCache.resolve(id, key, length, 279603898, false, (String) nameOut[0],
                                new Class[0]);
                    }
                    // invoke with a null argument array calls the method with no arguments, and
                    // the result is used as a raw Set.
                    whitelist = (Set) ((Method) method).invoke(null, null);
                } catch (Throwable error) {
                    Throwable cause = error.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw error;
                }
                // The value of a reflected static field is tested for membership in the set; when
                // it is absent, a second field's value may be tested too.
                Object firstField = ReflectionCache.lookup(-1518845680);
                if (firstField == null) {
                    int id = 1851 - (ViewConfiguration.getTapTimeout() >> 16);
                    char key = (char) (25163 - Gravity.getAbsoluteGravity(0, 0));
                    int length = 18 - TextUtils.lastIndexOf("", '0');
                    byte seed = (byte) (cacheSeed & 6);
                    byte shift = (byte) (seed - 2);
                    Object[] nameOut = new Object[1];
                    decodeText(seed, shift, (byte) shift, nameOut);
                    firstField = ReflectionCache.resolve(id, key, length, 1608383168, false, (String) nameOut[0], null);
                }
                listed: {
                    // If the first value is in the set, control goes straight to the SDK test;
                    // otherwise stateIndex + 37 becomes stateCounter, and the parity of that sum
                    // picks the path.
                    if (!whitelist.contains(((Field) firstField).get(null))) {
                        int t20 = ProbeGuard.stateIndex + 37;
                        stateCounter = t20 % 128;
                        // On the even path the second membership result is discarded and a
                        // NullPointerException is thrown explicitly, which the outer catch passes
                        // to the caller.
                        if (t20 % 2 == 0) {
                            Object secondField = ReflectionCache.lookup(-1517922159);
                            if (secondField == null) {
                                float scrollFriction = ViewConfiguration.getScrollFriction();
                                int id = (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 1850;
                                char key = (char) (25163 - (android.os.Process.myPid() >> 22));
                                float distance = PointF.length(0.0F, 0.0F);
                                int length = 19 - (distance > 0.0F ? 1 : distance == 0.0F ? 0 : -1);
                                byte seed = (byte) (cacheSeed & 7);
                                byte shift = (byte) (seed - 3);
                                Object[] nameOut = new Object[1];
                                decodeText(seed, shift, (byte) shift, nameOut);
                                secondField = ReflectionCache.resolve(id, key, length, 1596187457, false,
                                        (String) nameOut[0], null);
                            }
                            whitelist.contains(((Field) secondField).get(null));
                            throw new NullPointerException();
                        }
                        Object secondField = ReflectionCache.lookup(-1517922159);
                        if (secondField == null) {
                            int id = 1850 - TextUtils.indexOf("", '0');
                            char key = (char) (25163 - (ViewConfiguration.getKeyRepeatDelay() >> 16));
                            int length = 19 - TextUtils.getOffsetBefore("", 0);
                            byte seed = (byte) (cacheSeed & 7);
                            byte shift = (byte) (seed - 3);
                            Object[] nameOut = new Object[1];
                            decodeText(seed, shift, (byte) shift, nameOut);
                            secondField = ReflectionCache.resolve(id, key, length, 1596187457, false,
                                    (String) nameOut[0], null);
                        }
                        // On the odd path, a second value missing from the set skips the SDK test
                        // and moves on to the mask test.
                        if (!whitelist.contains(((Field) secondField).get(null))) {
                            break listed;
                        }
                    }
                    // When either value was in the set and SDK_INT is exactly 30, a result with
                    // unchanged flags is returned at once; any other level falls through to the
                    // mask test.
                    if (Build.VERSION.SDK_INT == 30) {
                        int t20 = stateCounter + 21;
                        int t21 = t20 % 128;
                        ProbeGuard.stateIndex = t21;
                        int t22 = t20 % 2;
                        Object[] outcome = new Object[4];
                        int[] hashSlot = (int[]) (outcome[0] = new int[1]);
                        int[] inputSlot = (int[]) (outcome[1] = new int[1]);
                        int[] outputSlot = (int[]) (outcome[3] = new int[1]);
                        ((int[]) inputSlot)[0] = flags;
                        ((int[]) outputSlot)[0] = flags;
                        outcome[2] = null;
                        int t23 = ~(0xec35ff5e | flags);
                        int t24 = ~flags;
                        int t25 = (0xc25e316 | t23) * -476 - 355928637 + t23 * 952 + ~(0xec35ff5e | t24) * 476;
                        int t26 = -(-(t25 * 370));
                        int t27 = (t26 << 1) - t26 + (~flags | t25) * -369;
                        int t28 = (~(~t24 | t24) | t25) * -369;
                        int t29 = ~~t25;
                        int t30 = ~flags;
                        int t31 = t30 & t29 | t29 ^ t30;
                        int t32 = t24 | ~t24;
                        int t33 = ~(t32 & t25 | t32 ^ t25);
                        int t34 = -(-((t27 ^ t28) + ((t28 & t27) << 1) - ~((t31 & t33 | t31 ^ t33) * 369) - 1));
                        int t35 = ((extra | t34) << 1) - (extra ^ t34);
                        int t36 = t35 << 13;
                        int t37 = t36 & ~t35 | ~t36 & t35;
                        int t38 = t37 >>> 17;
                        int t39 = ~t37 & t38 | ~t38 & t37;
                        int t40 = t39 << 5;
                        ((int[]) hashSlot)[0] = (t39 | t40) & ~(t39 & t40);
                        int t41 = (t21 & 1) + (1 | t21);
                        stateCounter = t41 % 128;
                        int t42 = t41 % 2;
                        return outcome;
                    }
                }
                // A set 0x20 bit in mask skips the probe below and leads straight to the final
                // result with unchanged flags.
                if ((mask & 0x20) == 0) {
                    boolean matched;
                    // The nested labels give three exits: break decided keeps the matched value
                    // set inside, while break mismatch and break failed both fall through to
                    // matched = false, so a swallowed exception counts as a mismatch.
                    decided: {
                        mismatch: {
                            failed: {
                                Exception swallowed;
                                legacyCheck: {
                                    try {
                                        // SDK levels up to 33 take the string comparison; higher
                                        // levels break out of legacyCheck to the numeric checks
                                        // below.
                                        if ((Build.VERSION.SDK_INT <= 33 ? 0 : 1) != 0) {
                                            break legacyCheck;
                                        }
                                        int[] queryParams = {};
                                        Object[] queryOut = new Object[1];
                                        decryptChars(queryParams, "", true, queryOut);
                                        String query = (String) queryOut[0];
                                        Object value;
                                        try {
                                            Object[] args = {query};
                                            Object method = ReflectionCache.lookup(1126506292);
                                            if (method == null) {
                                                int id = 2055 - Color.argb(0, 0, 0, 0);
                                                char key = (char) (AndroidCharacter.getMirror('0') - 48);
                                                long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0,
                                                        0);
                                                int length = 19 - (packedPositionForChild < 0L ? -1
                                                        : packedPositionForChild == 0L ? 0 : 1);
                                                byte seed = (byte) (dataTable[0] - 1);
                                                byte shift = (byte) seed;
                                                Object[] nameOut = new Object[1];
                                                decodeText(seed, shift, (byte) shift, nameOut);
                                                method = ReflectionCache.resolve(id, key, length, -1182751516, false,
                                                        (String) nameOut[0], new Class[]{String.class});
                                            }
                                            // The reflected method takes the decoded query string
                                            // and returns an object, which is then compared with a
                                            // second string from decryptChars.
                                            value = ((Method) method).invoke(null, args);
                                        } catch (Throwable error) {
                                            Throwable cause = error.getCause();
                                            if (cause != null) {
                                                throw cause;
                                            }
                                            throw error;
                                        }
                                        int[] expectedParams = {};
                                        Object[] expectedOut = new Object[1];
                                        decryptChars(expectedParams, "", true, expectedOut);
                                        // equals is called on the reflected result, so a null
                                        // result raises NullPointerException, which the Exception
                                        // catch turns into a mismatch.
                                        matched = value.equals((String) expectedOut[0]);
                                    } catch (Exception e) {
                                        swallowed = e;
                                        break failed;
                                    }
                                    // (a & b) + (a | b) makes t20 stateIndex + 27 before it
                                    // becomes stateCounter modulo 128.
                                    int index = ProbeGuard.stateIndex;
                                    int t20 = (index & 0x1b) + (index | 0x1b);
                                    stateCounter = t20 % 128;
                                    int t21 = t20 % 2;
                                    break decided;
                                }
                                int index = ProbeGuard.stateIndex;
                                // (a ^ b) + ((a & b) << 1) is a + b, so t20 is stateIndex + 33; an
                                // even sum runs the first numeric check, and an odd sum, positive
                                // or negative, runs the second.
                                int t20 = (index ^ 0x21) + ((index & 0x21) << 1);
                                stateCounter = t20 % 128;
                                int t21 = t20 % 2;
                                try {
                                    if ((t21 != 0 ? 0 : 1) != 0) {
                                        int[] queryParams = {};
                                        Object[] queryOut = new Object[1];
                                        decryptChars(queryParams, "", true, queryOut);
                                        String query = (String) queryOut[0];
                                        int verdict;
                                        try {
                                            Object[] args = {query};
                                            Object method = ReflectionCache.lookup(-906032258);
                                            if (method == null) {
                                                float distance = PointF.length(0.0F, 0.0F);
                                                int id = (distance > 0.0F ? 1 : distance == 0.0F ? 0 : -1) + 1831;
                                                char key = (char) (android.os.Process.myPid() >> 22);
                                                int length = 16777236 + Color.rgb(0, 0, 0);
                                                byte seed = (byte) (dataTable[0] - 1);
                                                byte shift = (byte) seed;
                                                Object[] nameOut = new Object[1];
                                                decodeText(seed, shift, (byte) shift, nameOut);
                                                method = ReflectionCache.resolve(id, key, length, 861581486, false,
                                                        (String) nameOut[0], new Class[]{String.class});
                                            }
                                            // The reflected method takes the query string and
                                            // returns a long; that reading and flags are folded
                                            // into verdict 13 or 9, and only 13 counts as a
                                            // mismatch.
                                            long reading = ((Long) ((Method) method).invoke(null, args)).longValue();
                                            long inverted = ~reading;
                                            long masked = ~(~(long) flags | reading);
                                            long folded = 971L * reading + 1300904720164L
                                                    + (~(inverted | 0xffffffffd802a534L) | masked) * -970L
                                                    + ~(0x27fd5acbL | reading) * 1940L
                                                    + (masked | ~(0x27fd5acbL | inverted)) * 970L + 1632561612L;
                                            // Java uses only the low six bits of a long shift
                                            // count, so << 84 shifts by 20; & binds more loosely
                                            // than the arithmetic, so it masks with the whole sum
                                            // that follows.
                                            int t23 = (int) (folded << 84) & ~(~flags | 0xafdffafb) * 433 - 556399370
                                                    + (~(0xfd364fa4 | flags) | 0xad1f5ab0) * -433
                                                    + (~(0xad1f5ab0 | flags) | 0xad164aa0) * 433;
                                            int t24 = ~(0x898fcaa0 | flags);
                                            int t25 = (int) folded
                                                    & (0x890a0000 | t24) * -196 + 797870037 + (t24 | 0x85caa0) * 196;
                                            // t23 & t25 | t23 ^ t25 equals t23 | t25, so the
                                            // verdict is 13 whenever either masked part is
                                            // non-zero.
                                            verdict = (t23 & t25 | t23 ^ t25) != 0 ? 13 : 9;
                                        } catch (Throwable error) {
                                            Throwable cause = error.getCause();
                                            if (cause != null) {
                                                throw cause;
                                            }
                                            throw error;
                                        }
                                        if (verdict == 13) {
                                            break mismatch;
                                        }
                                    } else {
                                        int[] queryParams = {};
                                        Object[] queryOut = new Object[1];
                                        decryptChars(queryParams, "", false, queryOut);
                                        String query = (String) queryOut[0];
                                        int verdict;
                                        try {
                                            Object[] args = {query};
                                            Object method = ReflectionCache.lookup(-906032258);
                                            if (method == null) {
                                                int id = 1831 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
                                                float scrollFriction = ViewConfiguration.getScrollFriction();
                                                char key = (char) (1
                                                        - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1));
                                                int length = 20 - View.MeasureSpec.getMode(0);
                                                byte seed = (byte) (dataTable[0] - 1);
                                                byte shift = (byte) seed;
                                                Object[] nameOut = new Object[1];
                                                decodeText(seed, shift, (byte) shift, nameOut);
                                                method = ReflectionCache.resolve(id, key, length, 861581486, false,
                                                        (String) nameOut[0], new Class[]{String.class});
                                            }
                                            // The second check folds the same kind of long reading
                                            // with other constants and counts only verdict 77 as a
                                            // match.
                                            long reading = ((Long) ((Method) method).invoke(null, args)).longValue();
                                            long wideFlags = flags;
                                            long masked = ~(0x28288767L | reading);
                                            long inverted = ~reading;
                                            long invertedFlags = ~wideFlags;
                                            long folded = -613L * reading + -414353017560L
                                                    + (~(inverted | 0xffffffffd7d77898L) | (wideFlags | masked)) * 614L
                                                    + (~(0x28288767L | invertedFlags) | masked | ~(invertedFlags | reading))
                                                    * -1228L
                                                    + (~(reading | (invertedFlags | 0xffffffffd7d77898L))
                                                    | ~(0x28288767L | inverted | invertedFlags)) * 614L + 1635391080L;
                                            int t23 = ~flags;
                                            // folded >> 32 supplies the high word and (int) folded
                                            // the low word, and each is masked by a sum derived
                                            // from flags.
                                            int t24 = (int) (folded >> 32) & (~(0xdf0ae149 | t23) | 0x34b536f4) * 226
                                                    - 2055567968
                                                    + (~(0xcb4ac90b | flags) | 0x14002040 | ~(0xffbff7fd | t23)) * -113
                                                    + ~(0xdf0ae149 | flags) * 113;
                                            int t25 = (int) folded & ~(0x82d72ee5 | flags) * 420 + 2114000429
                                                    + (~(t23 | 0x82d72ee5) | 0x2562a60) * 420;
                                            // t24 & t25 | t24 ^ t25 is t24 | t25, so the verdict
                                            // is 77 only when that OR is exactly 1.
                                            verdict = (t24 & t25 | t24 ^ t25) != 1 ? 45 : 77;
                                        } catch (Throwable error) {
                                            Throwable cause = error.getCause();
                                            if (cause != null) {
                                                throw cause;
                                            }
                                            throw error;
                                        }
                                        if (verdict != 77) {
                                            break mismatch;
                                        }
                                    }
                                } catch (Exception e) {
                                    swallowed = e;
                                    break failed;
                                }
                                // t22 is stateCounter + 39 by the sum identity and sets stateIndex
                                // just before matched becomes true.
                                int current = stateCounter;
                                int t22 = (current & 0x27) + (current | 0x27);
                                ProbeGuard.stateIndex = t22 % 128;
                                int t23 = t22 % 2;
                                matched = true;
                                break decided;
                            }
                        }
                        matched = false;
                    }
                    // A match returns output flags XORed with 0xa, which flips bits 1 and 3: flags
                    // 0 gives 10 and flags 15 gives 5.
                    if ((!matched ? 16 : 65) != 16) {
                        // stateIndex becomes stateCounter + 119 modulo 128 before the altered
                        // result is built.
                        int t20 = stateCounter + 119;
                        ProbeGuard.stateIndex = t20 % 128;
                        int t21 = t20 % 2;
                        Object[] outcome = new Object[4];
                        int[] hashSlot = (int[]) (outcome[0] = new int[1]);
                        int[] inputSlot = (int[]) (outcome[1] = new int[1]);
                        int[] outputSlot = (int[]) (outcome[3] = new int[1]);
                        ((int[]) inputSlot)[0] = flags;
                        ((int[]) outputSlot)[0] = flags ^ 0xa;
                        outcome[2] = null;
                        int t22 = (~(0x6ac64b5 | flags) | 0xdfcfd3a7) * 398 + 1556932867
                                + (~(~flags | 0x6ac64b5) | 0xdfcfd3a7) * 398;
                        int t23 = extra + ((t22 & 0x10) + (t22 | 0x10));
                        int t24 = t23 << 13;
                        int t25 = (t23 | t24) & ~(t23 & t24);
                        int t26 = t25 >>> 17;
                        int t27 = ~t25 & t26 | ~t26 & t25;
                        int t28 = t27 << 5;
                        ((int[]) hashSlot)[0] = (t27 | t28) & ~(t27 & t28);
                        return outcome;
                    }
                }
                // Default result when no earlier return fires: the output flags equal the input,
                // and the hash is another mix of flags and extra that ends in the same xorshift.
                Object[] outcome = new Object[4];
                int[] hashSlot = (int[]) (outcome[0] = new int[1]);
                int[] inputSlot = (int[]) (outcome[1] = new int[1]);
                int[] outputSlot = (int[]) (outcome[3] = new int[1]);
                ((int[]) inputSlot)[0] = flags;
                ((int[]) outputSlot)[0] = flags;
                outcome[2] = null;
                int t20 = (~(0x1587299e | flags) | 0xdf0fdbb7) * 262 + 1490407459
                        + (~(0x1587299e | ~flags) | 0xdf0fdbb7) * 262;
                int t21 = ~t20;
                int t22 = ~extra;
                int t23 = ~(t21 & t22 | t21 ^ t22);
                int t24 = ~extra;
                int t25 = ~flags;
                int t26 = ~(t24 & t25 | t24 ^ t25);
                int t27 = ~t20;
                int t28 = ~(extra & t27 | t27 ^ extra);
                int t29 = t20 & t22 | t22 ^ t20;
                int t30 = ~(flags & t29 | t29 ^ flags);
                int t31 = t20 * -445 - ~(extra * -445) - 1 - ~((t23 & t26 | t23 ^ t26) * 446) - 1
                        + (t30 & t28 | t28 ^ t30) * 446;
                int t32 = -(-(~(t27 ^ t22 | t27 & t22) * 446));
                int t33 = (t31 ^ t32) + ((t32 & t31) << 1);
                int t34 = t33 << 13;
                int t35 = t34 & ~t33 | ~t34 & t33;
                int t36 = t35 >>> 17;
                int t37 = ~t35 & t36 | ~t36 & t35;
                int t38 = t37 << 5;
                ((int[]) hashSlot)[0] = ~t37 & t38 | ~t38 & t37;
                return outcome;
            }
            // Null-context path: (a & b) + (a | b) makes t20 counter + 39, where counter is the
            // stateCounter read on entry.
            int t20 = (counter & 0x27) + (counter | 0x27);
            ProbeGuard.stateIndex = t20 % 128;
            int t21 = t20 % 2;
            // The fallback has equal input and output flags, so a caller comparing slots 1 and 3
            // sees no change.
            Object[] fallback = new Object[4];
            int[] hashSlot = (int[]) (fallback[0] = new int[1]);
            int[] inputSlot = (int[]) (fallback[1] = new int[1]);
            int[] outputSlot = (int[]) (fallback[3] = new int[1]);
            ((int[]) inputSlot)[0] = flags;
            ((int[]) outputSlot)[0] = flags;
            fallback[2] = null;
            int t22 = ~flags;
            int t23 = (~(0x2e349cce | t22) | ~(0xffdfe3b7 | flags)) * 988 + 961412923
                    + (~(0xe249c4e | flags) | 0x20100080 | ~(0xffdfe3b7 | t22)) * 988;
            int t24 = -(-(t23 * -657));
            int t25 = ~(~t23 | t23);
            int t26 = ~t23;
            int t27 = ~t26;
            int t28 = t25 & t27 | t25 ^ t27;
            int t29 = ~flags;
            int t30 = (t28 & t29 | t28 ^ t29) * -658;
            int t31 = (t24 & t30) + (t24 | t30) - ~(~t26 * 658) - 1;
            int t32 = ~~t23;
            int t33 = (t32 & t29 | t32 ^ t29) * 658;
            int t34 = (t31 & t33) + (t33 | t31);
            int t35 = t34 * -337;
            int t36 = -(-(extra * 339));
            int t37 = (t35 ^ t36) + ((t35 & t36) << 1);
            int t38 = ~t34;
            int t39 = ~(t22 & t38 | t38 ^ t22) | ~(~extra | t34);
            int t40 = ~(t34 ^ flags | t34 & flags);
            int t41 = (t39 & t40 | t39 ^ t40) * -338;
            int t42 = (t37 ^ t41) + ((t41 & t37) << 1);
            int t43 = ~(~t34 | extra) * 338;
            int t44 = (t42 ^ t43) + ((t43 & t42) << 1);
            int t45 = ~flags;
            int t46 = ~(t45 & t38 | t38 ^ t45);
            int t47 = extra | t34;
            int t48 = ~(flags & t47 | t47 ^ flags);
            int t49 = -(-((t48 & t46 | t46 ^ t48) * 338));
            int t50 = ((t44 | t49) << 1) - (t49 ^ t44);
            // As in the other results, the hash finishes with x ^ x << 13, x ^ x >>> 17 and x ^ x
            // << 5, each XOR written through a bitwise identity.
            int t51 = t50 << 13;
            int t52 = (t51 | t50) & ~(t50 & t51);
            int t53 = t52 >>> 17;
            int t54 = ~t52 & t53 | ~t53 & t52;
            int t55 = t54 << 5;
            ((int[]) hashSlot)[0] = ~t54 & t55 | ~t55 & t54;
            return fallback;
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Runs the shared-state refresh with a 4869 step, building the class name from table[128],
     * then replaces dataTable with an empty array and derives cacheSeed from the new mix value.
     */
    static void initBuffers2() {
        try {
            Object stateField = ReflectionCache.lookup(86474412);
            if (stateField == null) {
                float complexToFloat = TypedValue.complexToFloat(0);
                // complexToFloat(0) is 0.0, so the sign term is 0 and id is 961.
                int id = 961 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1);
                int length = 18 - TextUtils.indexOf("", '0', 0, 0);
                char key = (char) (ViewConfiguration.getScrollDefaultDelay() >> 16);
                byte seed = (byte) 0;
                byte count = (byte) seed;
                Object[] nameOut = new Object[1];
                decodeKey(seed, count, (byte) count, nameOut);
                stateField = ReflectionCache.resolve(id, length, key, 872400752, false, (String) nameOut[0], null);
            }
            Object[] previous = (Object[]) ((Field) stateField).get(null);
            long now;
            Object[] state;
            update: {
                if (previous != null) {
                    long expiry = ((long[]) previous[0])[0];
                    now = ((Long) ((Method) MethodTable.methods[0]).invoke(null)).longValue();
                    if (expiry > now) {
                        state = new Object[2];
                        long[] stamps = (long[]) (state[0] = new long[1]);
                        state[1] = new int[1];
                        long saved = ((long[]) previous[0])[0];
                        ((long[]) stamps)[0] = saved;
                        // The reuse path again mixes the wall clock and ends with xorshift steps
                        // 13, 17 and 5.
                        int t1 = ~((int) System.currentTimeMillis() | 0x4be97b9e);
                        int t2 = -1272429505 + (0xecb70190 | t1) * -220 + (t1 | 0xa4160000) * 220 + 562083845;
                        int t3 = t2 << 13 ^ t2;
                        int t4 = t3 ^ t3 >>> 17;
                        ((int[]) state[1])[0] = t4 ^ t4 << 5;
                        break update;
                    }
                }
                try {
                    Object[] seedArgs = {202975863};
                    byte[] table = textTable;
                    byte classSeed = (byte) (table[128] + 1);
                    byte classMix = (byte) table[8];
                    Object[] className = new Object[1];
                    decodeLabel(classSeed, (byte) (classSeed & 0x2b), classMix, className);
                    Class<?> owner = Class.forName((String) className[0]);
                    byte methodSeed = (byte) (table[88] + 1);
                    byte methodMix = (byte) table[12];
                    Object[] methodName = new Object[1];
                    decodeLabel(methodSeed, (byte) (methodSeed & 0xee), methodMix, methodName);
                    state = (Object[]) owner.getMethod((String) methodName[0], int.class).invoke(null, seedArgs);
                } catch (Throwable error) {
                    Throwable cause = error.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw error;
                }
                now = ((long[]) state[0])[0];
            }
            long advanced = now + 4869L;
            ((long[]) state[0])[0] = advanced;
            Object stateTarget = ReflectionCache.lookup(86474412);
            if (stateTarget == null) {
                int id = 961 - ExpandableListView.getPackedPositionType(0L);
                int length = 19 - KeyEvent.getDeadChar(0, 0);
                char key = (char) (ViewConfiguration.getScrollBarSize() >> 8);
                byte seed = (byte) 0;
                byte count = (byte) seed;
                Object[] nameOut = new Object[1];
                decodeKey(seed, count, (byte) count, nameOut);
                stateTarget = ReflectionCache.resolve(id, length, key, 872400752, false, (String) nameOut[0], null);
            }
            ((Field) stateTarget).set(null, state);
            // dataTable is replaced only after the new state has been stored in the shared field.
            dataTable = new byte[]{};
            int t1 = ((int[]) state[1])[0];
            int t2 = t1 * t1;
            int t3 = -(624786452 * t1);
            // The sums here are additions written with bitwise identities, so t7 = t1 * t1 -
            // 624786452 * t1 + 1539370882 * t1 + 0x6fa800d1, all modulo 2^32.
            int t4 = (t2 & t3) + (t2 | t3);
            int t5 = -(t1 * -1539370882);
            int t6 = (t4 & t5) + (t5 | t4);
            int t7 = (t6 & 0x6fa800d1) + (0x6fa800d1 | t6);
            int t8 = t7 >> 29;
            int t9 = (((t8 | 0xfffffff1) << 1) - (t8 ^ 0xfffffff1)) / 8;
            int t10 = ((t9 | 1) << 1) - (t9 ^ 1);
            int t11 = t7 >> 15;
            int t12 = ((t11 & ~0x3fffe) + (t11 | 0xfffc0001)) / 131072;
            int t13 = -((t12 ^ 1) + ((t12 & 1) << 1) ^ ((t7 | t10) << 1) - (t10 ^ t7));
            int t14 = (t13 & 5) + (t13 | 5);
            int t15 = t14 >> 29;
            int t16 = ((t15 & ~0xe) + (t15 | 0xfffffff1)) / 8;
            int t17 = (t16 ^ 1) + ((t16 & 1) << 1);
            // cacheSeed is 830205 divided by a divisor derived from the mix; a zero divisor raises
            // ArithmeticException, which leaves through the catch below.
            cacheSeed = 830205 / ((-((t17 & 1) + (t17 | 1)) & t14) * 971);
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Sets keyTable to an empty array and keyBase2 to 46; the static block calls it before either
     * refresh routine.
     */
    static void initKeyFields() {
        keyTable = new byte[]{};
        keyBase2 = 46;
    }

    /**
     * Sets textTable to an empty array and textOffset to 104, which resolveFlags later masks with
     * 0xbe.
     */
    static void initTextFields() {
        textTable = new byte[]{};
        textOffset = 104;
    }

    // Decodes a string from keyTable into out[0].
    private static void decodeKey(short seed, int count, short shift, Object[] out) {
        // Output length is 1 - 4 * count, so count must be zero or negative; with count 0 only the
        // starting byte is produced and keyTable is not read.
        int scaled = count * 4;
        byte[] data = keyTable;
        // Reading starts at index 4 - 2 * shift, and the first output byte is seed * 4 + 97.
        int pos = 4 - shift * 2;
        int acc = seed * 4 + 97;
        byte[] buf = new byte[1 - scaled];
        int end = 0 - scaled;
        int idx;
        if (data == null) {
            acc = pos + -acc;
            pos++;
            idx = 0;
        } else {
            idx = 0;
        }
        while (true) {
            buf[idx] = (byte) acc;
            if (idx == end) {
                out[0] = new String(buf, 0);
                return;
            }
            idx++;
            // Unlike decodeText and decodeLabel, each step subtracts the table byte from the
            // running value instead of adding it.
            acc += -data[pos];
            pos++;
        }
    }

    // Decodes a string from textTable into out[0].
    private static void decodeLabel(short seed, byte shift, short mix, Object[] out) {
        byte[] data = textTable;
        // len = 41 - shift must be at least 1, so shift may be at most 40; the first byte is 100 -
        // mix, and reading starts at index 93 - seed.
        int len = 41 - shift;
        int acc = 100 - mix;
        int pos = 93 - seed;
        byte[] buf = new byte[len];
        int idx = 0;
        if (data == null) {
            acc = pos + acc;
            pos++;
        }
        while (true) {
            int nextIdx = idx + 1;
            buf[idx] = (byte) acc;
            // The end test uses the next index, so len bytes are written and len - 1 table bytes
            // are read; for shift 38, len is 3 and two bytes are read.
            if (nextIdx == len) {
                out[0] = new String(buf, 0);
                return;
            } else {
                acc += data[pos];
                pos++;
                idx = nextIdx;
            }
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the throwable is thrown unchanged. With T
        // inferred as RuntimeException at call sites, callers need no throws clause, and the
        // RuntimeException return type lets them write throw sneakyThrow(e) even though the method
        // never returns.
        throw (T) thrown;
    }
}
