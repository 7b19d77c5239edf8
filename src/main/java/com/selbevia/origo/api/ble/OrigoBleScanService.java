/*
 * Wraps a BleScanService so that, on their main path, the constructor and the public methods first
 * refresh a two-slot state array kept in a static field reached through reflection, and then
 * forward to the matching BleScanService call. Each of them looks up that field and reads the
 * saved array. It then either rebuilds the array from the saved timestamp plus a xorshift-mixed
 * int, or gets a fresh array from a reflectively loaded factory method. Next it adds a per-method
 * offset to the timestamp and writes the array back. The private decode helpers turn the static
 * byte tables, or an enciphered char string, into the class, method and field names those lookups
 * need. The stepA/stepB and stepF/stepI counters are shared static state, advanced modulo 128, and
 * the static initializer fills the tables before any of this runs.
 */
package com.selbevia.origo.api.ble;

import com.guard.runtime.StreamCipherState;
import com.guard.runtime.reflect.MethodTable;
import com.guard.runtime.reflect.ReflectionCache;
import android.app.Notification;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.assaabloy.mobilekeys.api.ble.BleScanService;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Holds only the delegate as instance state; the tables, counters and keys are static and shared
 * by every instance.
 */
public class OrigoBleScanService {
    /**
     * Byte table that decodeName reads; assigned by initTableA from the static initializer.
     */
    private static byte[] tableA = null;
    private static int lengthB = 0;
    /**
     * Byte table that decodeString reads; assigned by initTableC.
     */
    private static byte[] tableC = null;
    /**
     * Byte table that decodeType reads; the constructor and public methods also take single
     * entries from it as decodeType's arguments.
     */
    private static byte[] tableD = null;
    private static int lengthE = 0;
    private static int lengthF = 0;
    /**
     * stepA and stepB change only inside decodeChars and the static initializer; each update sets
     * one to the other plus a constant, modulo 128, so non-negative values stay within 0..127.
     */
    private static int stepA;
    private static int stepB;
    /**
     * stepF and stepI are the counter pair the public methods advance; they start at 0 and 1, so
     * the first startScanning call computes 1 + 55 = 56 and stores 56 in stepF.
     */
    private static int stepF;
    private static int stepI;
    /**
     * keyB and keyC are XORed with a long constant and narrowed to char, which keeps the low 16
     * bits; keyD and keyE are passed unchanged as the fourth argument of the mixer calls in
     * decodeChars.
     */
    private static char keyC;
    private static char keyD;
    private static char keyB;
    private static char keyE;
    /**
     * Delegate that the constructor stores and that onDestroy and onTaskRemoved forward to; the
     * static methods call BleScanService statics instead.
     */
    private final BleScanService scanService;

    static {
        // A static initializer runs once, before any static method or constructor of this class,
        // so the tables and keys are set before a decode helper can read them.
        initTableC();
        stepA = 0;
        stepB = 1;
        initTableD();
        initTableA();
        stepF = 0;
        stepI = 1;
        keyC = '\u24ab';
        keyD = '\u3e9e';
        keyB = '\u6d50';
        keyE = '\uf66d';
    }

    /**
     * Refreshes the shared state with offset 4995 and only then stores bleScanService; if any step
     * throws, the original throwable propagates through rethrowUnchecked and no instance results.
     */
    public OrigoBleScanService(BleScanService bleScanService) throws ClassNotFoundException, IllegalAccessException,
            NoSuchMethodException, InvocationTargetException {
        try {
            // The lookup result is used as a java.lang.reflect.Field; when lookup returns null,
            // ReflectionCache.resolve is asked for it with id 872400752 and a name built by
            // decodeName.
            Object stateField = ReflectionCache.lookup(86474412);
            if (stateField == null) {
                // View.resolveSizeAndState(0, 0, 0) returns 0, so offset comes to 961; each
                // fallback for this field reaches 961 through a different zero- or sign-valued
                // platform call.
                int offset = View.resolveSizeAndState(0, 0, 0) + 961;
                int length = (android.os.Process.myPid() >> 22) + 19;
                char key = (char) (-1 - TextUtils.lastIndexOf("", '0', 0, 0));
                byte zero = (byte) 0;
                byte zeroCopy = (byte) zero;
                Object[] nameOut = new Object[1];
                // decodeName writes its result into nameOut[0]; the one-slot array serves as an
                // out parameter.
                decodeName(zero, zeroCopy, (byte) zeroCopy, nameOut);
                stateField = ReflectionCache.resolve(offset, length, key, 872400752, false, (String) nameOut[0], null);
            }
            // Field.get(null) reads a static field; a null result means no state has been stored
            // yet, and control goes to the factory branch.
            Object[] savedState = (Object[]) ((Field) stateField).get(null);
            long timestamp;
            Object[] newState;
            // Either copies the saved state or asks the factory for a fresh one
            stateReady: {
                if (savedState != null) {
                    // Slot 0 of the state is a one-element long[] holding a timestamp; slot 1 is a
                    // one-element int[].
                    long savedTime = ((long[]) savedState[0])[0];
                    // MethodTable.methods[0] is invoked as a static no-argument method and its
                    // Long result is unboxed; a saved time later than this reading keeps the saved
                    // state, while an equal or earlier one falls through to the factory.
                    timestamp = ((Long) ((Method) MethodTable.methods[0]).invoke(null)).longValue();
                    if (savedTime > timestamp) {
                        // A new array is built instead of writing into savedState, so the object
                        // already held by the field is not changed in place.
                        newState = new Object[2];
                        long[] times = (long[]) (newState[0] = new long[1]);
                        newState[1] = new int[1];
                        long copiedTime = ((long[]) savedState[0])[0];
                        ((long[]) times)[0] = copiedTime;
                        // Only the low 32 bits of the wall-clock time feed the seed, combined
                        // through fixed masks and multipliers in int arithmetic that wraps on
                        // overflow.
                        int now = (int) System.currentTimeMillis();
                        int notNow = ~now;
                        int seed = -288763336 + (0x121a5a56 | notNow) * -757 + ~(0xb2fffa5e | now) * 1514
                                + (~(now | 0x5f1a5ff7) | (~(notNow | 0xb2e7e048) | 0x181a16)) * 757 + 1194959222;
                        // This and the next two lines apply one xorshift round: left 13, unsigned
                        // right 17, left 5. For example, seed 1 gives 8193, then 8193 again, then
                        // 8193 ^ 262176 = 270369.
                        int mixed = seed << 13 ^ seed;
                        int shifted = mixed ^ mixed >>> 17;
                        ((int[]) newState[1])[0] = shifted ^ shifted << 5;
                        // Leaving the block skips the factory; timestamp still holds the
                        // MethodTable reading, not the saved time.
                        break stateReady;
                    }
                }
                try {
                    // The single int argument is boxed into an Object[] for Method.invoke; the
                    // same constant also appears as a term in the seed sum above.
                    Object[] factoryArgs = {1194959222};
                    byte[] table = tableD;
                    // Three tableD entries become decodeType's arguments for the factory class
                    // name; two of the same entries give the method name below.
                    byte first = (byte) table[2];
                    byte second = (byte) table[26];
                    byte third = (byte) table[5];
                    Object[] classNameOut = new Object[1];
                    decodeType(first, second, third, classNameOut);
                    // Class.forName loads the factory by the decoded name; getMethod then finds a
                    // public method taking one int, and invoke with a null receiver calls it
                    // statically, so its Object[] result becomes the new state.
                    Class<?> factoryClass = Class.forName((String) classNameOut[0]);
                    byte fourth = table[26];
                    byte fifth = (byte) table[5];
                    Object[] methodNameOut = new Object[1];
                    decodeType((byte) fourth, fifth, (byte) fourth, methodNameOut);
                    newState = (Object[]) factoryClass.getMethod((String) methodNameOut[0], int.class).invoke(null, factoryArgs);
                } catch (Throwable e) {
                    // Method.invoke wraps the target's exception in InvocationTargetException, so
                    // the cause is rethrown to surface the original; a throwable without a cause
                    // is rethrown as is.
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // On this path the factory's own timestamp is the base for the offset below.
                timestamp = ((long[]) newState[0])[0];
            }
            // The timestamp from whichever branch ran is raised by 4995 and written to slot 0,
            // replacing any copied saved time; a reading of 1000 stores 5995.
            long updatedTime = timestamp + 4995L;
            ((long[]) newState[0])[0] = updatedTime;
            // The field is looked up again for the write, with its own fallback arguments;
            // ViewConfiguration.getZoomControlsTimeout() is positive, so offset is 962 − 1 = 961,
            // matching the read path.
            Object stateTarget = ReflectionCache.lookup(86474412);
            if (stateTarget == null) {
                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                int offset = 962 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1);
                int length = 19 - KeyEvent.normalizeMetaState(0);
                long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                char key = (char) (1 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1));
                byte zero = (byte) 0;
                byte zeroCopy = (byte) zero;
                Object[] nameOut = new Object[1];
                decodeName(zero, zeroCopy, (byte) zeroCopy, nameOut);
                stateTarget = ReflectionCache.resolve(offset, length, key, 872400752, false, (String) nameOut[0], null);
            }
            ((Field) stateTarget).set(null, newState);
            this.scanService = bleScanService;
        } catch (Throwable t) {
            // rethrowUnchecked never returns; the throw keyword marks the path as ending here, so
            // the final scanService field needs no assignment on it.
            throw rethrowUnchecked(t);
        }
    }

    // Decodes a pair-wise enciphered string into out[0]
    private static void decodeChars(String encoded, int length, Object[] out) {
        try {
            int remainder = 2 % 2;
            // stepA becomes (stepB + 55) mod 128; with stepB at its initial 1, step is 56 and the
            // even branch runs. Both branches turn encoded into its char array.
            int step = stepB + 55;
            stepA = step % 128;
            Object source;
            if (step % 2 != 0) {
                int trap = 70 / 0;
                if (encoded == null) {
                    source = encoded;
                } else {
                    source = encoded.toCharArray();
                }
            } else if (encoded == null) {
                source = encoded;
            } else {
                source = encoded.toCharArray();
            }
            // Output has the same length as the input, and pairs are processed at the positions
            // they came from, so a char must exist at cursor.pos + 1 whenever cursor.pos is in
            // range.
            char[] chars = (char[]) source;
            // StreamCipherState is used here only through its pos field and as the argument of the
            // advance method below.
            StreamCipherState cursor = new StreamCipherState();
            char[] result = new char[chars.length];
            cursor.pos = 0;
            char[] pair = new char[2];
            while (cursor.pos < chars.length) {
                // Each pair advances stepB from stepA by 75, modulo 128.
                int loopStep = stepA + 75;
                stepB = loopStep % 128;
                int loopParity = loopStep % 2;
                pair[0] = chars[cursor.pos];
                pair[1] = chars[cursor.pos + 1];
                // Each pair gets 16 rounds; sum starts at 58224 and drops by 40503 per round,
                // reaching 58224 − 16 × 40503 = −589824 after the last.
                int sum = 58224;
                int round = 0;
                while (true) {
                    Throwable e;
                    failed: {
                        // While rounds remain, a round updates pair[1] from pair[0] and then
                        // pair[0] from the new pair[1]; after the 16th round, control falls
                        // through to store the pair.
                        if (round < 16) {
                            char high = pair[1];
                            char low = pair[0];
                            // + binds tighter than ^, so mixA is (low + sum) XOR ((low << 4) + the
                            // low 16 bits of keyB XOR the long constant).
                            int mixA = low + sum ^ (low << 4) + (char) (int) (keyB ^ 0x934e27514ee85543L);
                            int shiftA = low >>> 5;
                            char keyEValue = keyE;
                            char charValue;
                            try {
                                // The four values go to a reflected static method that takes four
                                // ints and returns a Character, which becomes the new pair[1].
                                Object[] args = new Object[4];
                                args[3] = (int) keyEValue;
                                args[2] = shiftA;
                                args[1] = mixA;
                                args[0] = (int) high;
                                // The mixer is found by lookup id 190962593, falling back to
                                // resolve with a name from decodeString and a four-int signature.
                                Object mixer = ReflectionCache.lookup(190962593);
                                if (mixer == null) {
                                    // getKeyRepeatDelay() and getMinimumFlingVelocity() are small,
                                    // so shifting right by 16 gives 0 and the arguments stay 1282,
                                    // 20 and 46423; the second fallback reaches the same three
                                    // values through other calls.
                                    int offset = (ViewConfiguration.getKeyRepeatDelay() >> 16) + 1282;
                                    int nameLength = 20 - (ViewConfiguration.getMinimumFlingVelocity() >> 16);
                                    char key = (char) (46423 - TextUtils.getOffsetAfter("", 0));
                                    byte zero = (byte) 0;
                                    byte zeroCopy = (byte) zero;
                                    mixer = ReflectionCache.resolve(offset, nameLength, key, 1035559549, false,
                                            decodeString(zero, zeroCopy, (byte) zeroCopy),
                                            new Class[]{int.class, int.class, int.class, int.class});
                                }
                                charValue = (Character) ((Method) mixer).invoke(null, args);
                            } catch (Throwable e2) {
                                // On failure the throwable is kept in e and the labeled block is
                                // left, reaching the shared unwrap-and-rethrow code after it.
                                e = e2;
                                break failed;
                            }
                            pair[1] = charValue;
                            char lowNow = pair[0];
                            // mixB mirrors mixA, using the new pair[1] and keyC, and the second
                            // mixer call, with keyD, yields the new pair[0].
                            int mixB = charValue + sum
                                    ^ (charValue << 4) + (char) (int) (keyC ^ 0x934e27514ee85543L);
                            int shiftB = charValue >>> 5;
                            char keyDValue = keyD;
                            char charValue1;
                            try {
                                Object[] args = new Object[4];
                                args[3] = (int) keyDValue;
                                args[2] = shiftB;
                                args[1] = mixB;
                                args[0] = (int) lowNow;
                                Object mixer = ReflectionCache.lookup(190962593);
                                if (mixer == null) {
                                    int offset = 1282 - (ViewConfiguration.getScrollDefaultDelay() >> 16);
                                    int nameLength = (ViewConfiguration.getKeyRepeatDelay() >> 16) + 20;
                                    char key = (char) ((ViewConfiguration.getMinimumFlingVelocity() >> 16) + 46423);
                                    byte zero = (byte) 0;
                                    byte zeroCopy = (byte) zero;
                                    mixer = ReflectionCache.resolve(offset, nameLength, key, 1035559549, false,
                                            decodeString(zero, zeroCopy, (byte) zeroCopy),
                                            new Class[]{int.class, int.class, int.class, int.class});
                                }
                                charValue1 = (Character) ((Method) mixer).invoke(null, args);
                            } catch (Throwable e2) {
                                e = e2;
                                break failed;
                            }
                            pair[0] = charValue1;
                            // sum drops only after both halves are updated, so both mixer calls in
                            // one round see the same sum.
                            sum -= 40503;
                            round++;
                            continue;
                        }
                        // The finished pair is written at the same positions it was read from.
                        result[cursor.pos] = pair[0];
                        result[cursor.pos + 1] = pair[1];
                        try {
                            // Both arguments are the same cursor; the outer while ends only once
                            // this invoked method moves cursor.pos to chars.length or beyond,
                            // since nothing else here changes pos.
                            Object[] args = new Object[2];
                            args[1] = cursor;
                            args[0] = cursor;
                            Object advance = ReflectionCache.lookup(-2083172280);
                            if (advance == null) {
                                // Gravity.getAbsoluteGravity(0, 0) is 0, giving offset 50, and
                                // AudioTrack.getMinVolume() is 0.0, so the length argument is 17.
                                int offset = 50 - Gravity.getAbsoluteGravity(0, 0);
                                float minVolume = AudioTrack.getMinVolume();
                                advance = ReflectionCache.resolve(offset, (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 17,
                                        (char) (ViewConfiguration.getPressedStateDuration() >> 16), -1257379436, false,
                                        "", new Class[]{Object.class, Object.class});
                            }
                            ((Method) advance).invoke(null, args);
                            // Breaking out of the round loop after a successful advance lets the
                            // outer loop move on to the next pair.
                            break;
                        } catch (Throwable e1) {
                            e = e1;
                        }
                    }
                    // Reached only after a failed reflective call; the wrapped cause is thrown in
                    // preference to the InvocationTargetException itself.
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            }
            // Only the first length chars become the string, so length must not exceed the input
            // length, or String throws StringIndexOutOfBoundsException.
            out[0] = new String(result, 0, length);
        } catch (Throwable t) {
            throw rethrowUnchecked(t);
        }
    }

    /**
     * Refreshes the shared state with offset 4959 and then calls
     * BleScanService.startForegroundScanning with a null notification, whereas
     * startForegroundScanning below passes its notification on.
     */
    public static void startScanning(Context context) {
        try {
            int remainder = 2 % 2;
            // stepF becomes (stepI + 55) mod 128; from the initial stepI of 1 that is 56, which is
            // even, so the main path below runs.
            int step = stepI + 55;
            stepF = step % 128;
            if (step % 2 != 0) {
                Object stateField = ReflectionCache.lookup(86474412);
                if (stateField == null) {
                    float complexToFloat = TypedValue.complexToFloat(0);
                    int offset = (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 961;
                    int length = 19 - (ViewConfiguration.getScrollBarFadeDuration() >> 16);
                    char key = (char) View.resolveSizeAndState(0, 0, 0);
                    byte zero = (byte) 0;
                    byte zeroCopy = (byte) zero;
                    Object[] nameOut = new Object[1];
                    decodeName(zero, zeroCopy, (byte) zeroCopy, nameOut);
                    stateField = ReflectionCache.resolve(offset, length, key, 872400752, false, (String) nameOut[0], null);
                }
                Object[] savedState = (Object[]) ((Field) stateField).get(null);
                ((Object) null).hashCode();
                throw null;
            }
            Object stateField = ReflectionCache.lookup(86474412);
            if (stateField == null) {
                // TextUtils.getTrimmedLength("") is 0, so offset is 961, as on the other lookups
                // of this field.
                int offset = 961 - TextUtils.getTrimmedLength("");
                int length = 19 - (ViewConfiguration.getWindowTouchSlop() >> 8);
                char key = (char) TextUtils.getOffsetAfter("", 0);
                byte zero = (byte) 0;
                byte zeroCopy = (byte) zero;
                Object[] nameOut = new Object[1];
                decodeName(zero, zeroCopy, (byte) zeroCopy, nameOut);
                stateField = ReflectionCache.resolve(offset, length, key, 872400752, false, (String) nameOut[0], null);
            }
            Object[] savedState = (Object[]) ((Field) stateField).get(null);
            long timestamp;
            Object[] newState;
            // The read, copy-or-create and write steps match the constructor's; only the seed
            // formula, the factory argument and the 4959 offset differ.
            stateReady: {
                if (savedState != null) {
                    long savedTime = ((long[]) savedState[0])[0];
                    timestamp = ((Long) ((Method) MethodTable.methods[0]).invoke(null)).longValue();
                    if (savedTime > timestamp) {
                        newState = new Object[2];
                        long[] times = (long[]) (newState[0] = new long[1]);
                        newState[1] = new int[1];
                        long copiedTime = ((long[]) savedState[0])[0];
                        ((long[]) times)[0] = copiedTime;
                        int now = (int) System.currentTimeMillis();
                        // Here the seed combines the time with two masks and a multiplier of 262
                        // before the same xorshift round.
                        int seed = (~(0xc9eca66e | now) | 0x1f0c79ed) * 262 - 29960047
                                + (~(~now | 0xc9eca66e) | 0x1f0c79ed) * 262 - 1628603622;
                        int mixed = seed << 13 ^ seed;
                        int shifted = mixed ^ mixed >>> 17;
                        ((int[]) newState[1])[0] = shifted ^ shifted << 5;
                        // On the copy path, stepI becomes (stepF + 95) mod 128; stepF 56 gives 151
                        // mod 128 = 23.
                        int next = stepF + 95;
                        stepI = next % 128;
                        int parity = next % 2;
                        break stateReady;
                    }
                }
                try {
                    Object[] factoryArgs = {-1628603622};
                    // Here the factory class name comes from decodeChars, which keeps the first
                    // nameLength chars, and is interned before Class.forName.
                    int nameLength = 44 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
                    Object[] classNameOut = new Object[1];
                    decodeChars("",
                            nameLength, classNameOut);
                    Class<?> factoryClass = Class.forName(((String) classNameOut[0]).intern());
                    byte[] table = tableD;
                    byte first = (byte) table[9];
                    byte second = (byte) table[5];
                    byte third = (byte) table[26];
                    Object[] methodNameOut = new Object[1];
                    decodeType(first, second, third, methodNameOut);
                    newState = (Object[]) factoryClass.getMethod((String) methodNameOut[0], int.class).invoke(null, factoryArgs);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                timestamp = ((long[]) newState[0])[0];
                // On the factory path, stepI becomes (stepF + 85) mod 128 instead.
                int next = stepF + 85;
                stepI = next % 128;
                int parity = next % 2;
            }
            // The timestamp from either branch is raised by 4959 before the write.
            long updatedTime = timestamp + 4959L;
            ((long[]) newState[0])[0] = updatedTime;
            Object stateTarget = ReflectionCache.lookup(86474412);
            if (stateTarget == null) {
                // Process.myPid() is below 2^22, so shifting right by 22 gives 0 and offset stays
                // 961.
                int offset = (android.os.Process.myPid() >> 22) + 961;
                int length = TextUtils.lastIndexOf("", '0', 0, 0) + 20;
                char key = (char) View.resolveSize(0, 0);
                byte zero = (byte) 0;
                byte zeroCopy = (byte) zero;
                Object[] nameOut = new Object[1];
                decodeName(zero, zeroCopy, (byte) zeroCopy, nameOut);
                stateTarget = ReflectionCache.resolve(offset, length, key, 872400752, false, (String) nameOut[0], null);
            }
            ((Field) stateTarget).set(null, newState);
            // Scanning starts only after the field write; a failure above propagates through
            // rethrowUnchecked and scanning does not start.
            BleScanService.startForegroundScanning(context, null);
        } catch (Throwable t) {
            throw rethrowUnchecked(t);
        }
    }

    /**
     * Refreshes the shared state with offset 4865, then calls BleScanService.stopScanning with the
     * same context.
     */
    public static void stopScanning(Context context) {
        try {
            int remainder = 2 % 2;
            // stepI becomes (stepF + 31) mod 128; with stepF still 0 that is 31, which is odd, and
            // since the branch below tests for even, the main path runs.
            int step = stepF + 31;
            stepI = step % 128;
            if (step % 2 == 0) {
                Object stateField = ReflectionCache.lookup(86474412);
                if (stateField == null) {
                    int offset = 961 - TextUtils.indexOf("", "", 0);
                    long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                    int length = (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) + 18;
                    char key = (char) (Color.rgb(0, 0, 0) + 16777216);
                    byte zero = (byte) 0;
                    byte zeroCopy = (byte) zero;
                    Object[] nameOut = new Object[1];
                    decodeName(zero, zeroCopy, (byte) zeroCopy, nameOut);
                    stateField = ReflectionCache.resolve(offset, length, key, 872400752, false, (String) nameOut[0], null);
                }
                Object[] savedState = (Object[]) ((Field) stateField).get(null);
                ((Object) null).hashCode();
                throw null;
            }
            Object stateField = ReflectionCache.lookup(86474412);
            if (stateField == null) {
                long elapsedRealtime = SystemClock.elapsedRealtime();
                // elapsedRealtime() is positive, so its sign adds 1 and offset is 961; myTid() >>
                // 22 is 0, so length is 19.
                int offset = (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 960;
                int length = (android.os.Process.myTid() >> 22) + 19;
                long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                char key = (char) ((elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) - 1);
                byte zero = (byte) 0;
                byte zeroCopy = (byte) zero;
                Object[] nameOut = new Object[1];
                decodeName(zero, zeroCopy, (byte) zeroCopy, nameOut);
                stateField = ReflectionCache.resolve(offset, length, key, 872400752, false, (String) nameOut[0], null);
            }
            Object[] savedState = (Object[]) ((Field) stateField).get(null);
            long timestamp;
            Object[] newState;
            stateReady: {
                if (savedState != null) {
                    long savedTime = ((long[]) savedState[0])[0];
                    timestamp = ((Long) ((Method) MethodTable.methods[0]).invoke(null)).longValue();
                    if (savedTime > timestamp) {
                        newState = new Object[2];
                        long[] times = (long[]) (newState[0] = new long[1]);
                        newState[1] = new int[1];
                        long copiedTime = ((long[]) savedState[0])[0];
                        ((long[]) times)[0] = copiedTime;
                        // masked holds, inverted, only the time bits outside 0x3fffaa03, with
                        // every bit inside that mask cleared; the formula then adds fixed terms
                        // before the xorshift round.
                        int masked = ~((int) System.currentTimeMillis() | 0x3fffaa03);
                        int seed = (0x20cd7a09 | masked) * -658 - 1366789985 + (masked | 0x5008) * 658 - 169804038;
                        int mixed = seed << 13 ^ seed;
                        int shifted = mixed ^ mixed >>> 17;
                        ((int[]) newState[1])[0] = shifted ^ shifted << 5;
                        break stateReady;
                    }
                }
                // Before a fresh state is built, stepI becomes (stepF + 49) mod 128.
                int next = stepF + 49;
                stepI = next % 128;
                int parity = next % 2;
                try {
                    Object[] factoryArgs = {-169804038};
                    int nameLength = 42 - (ViewConfiguration.getScrollBarFadeDuration() >> 16);
                    Object[] classNameOut = new Object[1];
                    decodeChars("",
                            nameLength, classNameOut);
                    Class<?> factoryClass = Class.forName(((String) classNameOut[0]).intern());
                    byte[] table = tableD;
                    // The first decodeType argument is the negation of tableD[25], narrowed back
                    // to a byte.
                    byte first = (byte) -table[25];
                    byte second = (byte) table[5];
                    byte third = (byte) table[26];
                    Object[] methodNameOut = new Object[1];
                    decodeType(first, second, third, methodNameOut);
                    newState = (Object[]) factoryClass.getMethod((String) methodNameOut[0], int.class).invoke(null, factoryArgs);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                timestamp = ((long[]) newState[0])[0];
            }
            // The timestamp from either branch is raised by 4865 before the write.
            long updatedTime = timestamp + 4865L;
            ((long[]) newState[0])[0] = updatedTime;
            Object stateTarget = ReflectionCache.lookup(86474412);
            if (stateTarget == null) {
                // ExpandableListView.getPackedPositionGroup(0L) is 0, so offset is 961.
                int offset = ExpandableListView.getPackedPositionGroup(0L) + 961;
                int length = 19 - (ViewConfiguration.getScrollBarFadeDuration() >> 16);
                long uptimeMillis = SystemClock.uptimeMillis();
                char key = (char) (1 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1));
                byte zero = (byte) 0;
                byte zeroCopy = (byte) zero;
                Object[] nameOut = new Object[1];
                decodeName(zero, zeroCopy, (byte) zeroCopy, nameOut);
                stateTarget = ReflectionCache.resolve(offset, length, key, 872400752, false, (String) nameOut[0], null);
            }
            ((Field) stateTarget).set(null, newState);
            // The underlying stop runs only after the state write has succeeded.
            BleScanService.stopScanning(context);
        } catch (Throwable t) {
            throw rethrowUnchecked(t);
        }
    }

    /**
     * Refreshes the shared state with offset 4920, then forwards context and notification to
     * BleScanService.startForegroundScanning.
     */
    public static void startForegroundScanning(Context context, Notification notification) {
        try {
            int remainder = 2 % 2;
            Object stateField = ReflectionCache.lookup(86474412);
            if (stateField == null) {
                long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                // A packed child position has its top bit set, so it is negative; its sign is −1
                // and offset is 960 + 1 = 961.
                int offset = 960 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1);
                int length = 19 - TextUtils.getOffsetAfter("", 0);
                char key = (char) Color.alpha(0);
                byte zero = (byte) 0;
                byte zeroCopy = (byte) zero;
                Object[] nameOut = new Object[1];
                decodeName(zero, zeroCopy, (byte) zeroCopy, nameOut);
                stateField = ReflectionCache.resolve(offset, length, key, 872400752, false, (String) nameOut[0], null);
            }
            Object[] savedState = (Object[]) ((Field) stateField).get(null);
            long timestamp;
            Object[] newState;
            stateReady: {
                if (savedState != null) {
                    // This counter step runs only when saved state exists: stepF becomes (stepI +
                    // 125) mod 128, so stepI 1 gives 126.
                    int next = stepI + 125;
                    stepF = next % 128;
                    int parity = next % 2;
                    long savedTime = ((long[]) savedState[0])[0];
                    timestamp = ((Long) ((Method) MethodTable.methods[0]).invoke(null)).longValue();
                    if (savedTime > timestamp) {
                        newState = new Object[2];
                        long[] times = (long[]) (newState[0] = new long[1]);
                        newState[1] = new int[1];
                        long copiedTime = ((long[]) savedState[0])[0];
                        ((long[]) times)[0] = copiedTime;
                        int now = (int) System.currentTimeMillis();
                        int seed = -1928382731 + (0xe1529e72 | now) * 376 + (~(~now | 0x2ac6ec40) | 0xc1101232) * -376
                                + (~(now | 0xd53913bf) | 0x346b8dcd) * 376 - 1574198828;
                        int mixed = seed << 13 ^ seed;
                        int shifted = mixed ^ mixed >>> 17;
                        ((int[]) newState[1])[0] = shifted ^ shifted << 5;
                        break stateReady;
                    }
                }
                // Before a fresh state is built, stepI becomes (stepF + 73) mod 128.
                int next = stepF + 73;
                stepI = next % 128;
                int parity = next % 2;
                try {
                    Object[] factoryArgs = {-1574198828};
                    int nameLength = 41 - (ViewConfiguration.getTapTimeout() >> 16);
                    Object[] classNameOut = new Object[1];
                    decodeChars("",
                            nameLength, classNameOut);
                    Class<?> factoryClass = Class.forName(((String) classNameOut[0]).intern());
                    byte[] table = tableD;
                    byte first = (byte) table[5];
                    byte second = (byte) table[26];
                    Object[] methodNameOut = new Object[1];
                    // decodeType receives tableD[5] twice, as classIdx and classIdxDelta, with
                    // tableD[26] as classIdxAlt.
                    decodeType(first, (byte) first, second, methodNameOut);
                    newState = (Object[]) factoryClass.getMethod((String) methodNameOut[0], int.class).invoke(null, factoryArgs);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                timestamp = ((long[]) newState[0])[0];
            }
            long updatedTime = timestamp + 4920L;
            ((long[]) newState[0])[0] = updatedTime;
            Object stateTarget = ReflectionCache.lookup(86474412);
            if (stateTarget == null) {
                long elapsedRealtime = SystemClock.elapsedRealtime();
                // elapsedRealtime() is positive, so offset is 961, and the negative packed child
                // position makes length 18 + 1 = 19.
                int offset = 962 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1);
                long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                int length = 18 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1);
                char key = (char) View.getDefaultSize(0, 0);
                byte zero = (byte) 0;
                byte zeroCopy = (byte) zero;
                Object[] nameOut = new Object[1];
                decodeName(zero, zeroCopy, (byte) zeroCopy, nameOut);
                stateTarget = ReflectionCache.resolve(offset, length, key, 872400752, false, (String) nameOut[0], null);
            }
            ((Field) stateTarget).set(null, newState);
            BleScanService.startForegroundScanning(context, notification);
        } catch (Throwable t) {
            throw rethrowUnchecked(t);
        }
    }

    /**
     * Refreshes the shared state with offset 4900, then calls onDestroy on the wrapped service.
     */
    public void onDestroy() {
        try {
            int remainder = 2 % 2;
            Object stateField = ReflectionCache.lookup(86474412);
            if (stateField == null) {
                long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                // getPackedPositionForGroup(0) is 0, so offset is 961, and indexOf on an empty
                // string returns −1, so length is 19.
                int offset = (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 961;
                int length = TextUtils.indexOf("", '0', 0, 0) + 20;
                char key = (char) (ViewConfiguration.getMaximumFlingVelocity() >> 16);
                byte zero = (byte) 0;
                byte zeroCopy = (byte) zero;
                Object[] nameOut = new Object[1];
                decodeName(zero, zeroCopy, (byte) zeroCopy, nameOut);
                stateField = ReflectionCache.resolve(offset, length, key, 872400752, false, (String) nameOut[0], null);
            }
            Object[] savedState = (Object[]) ((Field) stateField).get(null);
            long timestamp;
            Object[] newState;
            int step;
            stateReady: {
                createState: {
                    if (savedState != null) {
                        // The parity of stepI + 71 picks the clock: odd uses
                        // MethodTable.methods[1], even uses methods[0]; stepI 1 gives 72, even, so
                        // methods[0]. Either way, a saved time not later than the reading leads to
                        // the factory.
                        int branchStep = stepI + 71;
                        stepF = branchStep % 128;
                        if (branchStep % 2 != 0) {
                            long savedTime = ((long[]) savedState[0])[0];
                            timestamp = ((Long) ((Method) MethodTable.methods[1]).invoke(null)).longValue();
                            if (savedTime <= timestamp) {
                                break createState;
                            }
                        } else {
                            long savedTime = ((long[]) savedState[0])[0];
                            timestamp = ((Long) ((Method) MethodTable.methods[0]).invoke(null)).longValue();
                            if (savedTime <= timestamp) {
                                break createState;
                            }
                        }
                        newState = new Object[2];
                        long[] times = (long[]) (newState[0] = new long[1]);
                        newState[1] = new int[1];
                        long copiedTime = ((long[]) savedState[0])[0];
                        ((long[]) times)[0] = copiedTime;
                        // Here the seed comes from System.identityHashCode(this) instead of the
                        // clock, so it depends on this wrapper object.
                        int identityHashCode = System.identityHashCode(this);
                        int inverted = ~identityHashCode;
                        int seed = 434212303 + (~(0xbaf8cf56 | inverted) | ~(0xe5d4b69b | identityHashCode)) * 1900
                                + (~(identityHashCode | 0x450730a9) | ~(inverted | 0x1a2b4964)) * -950
                                + (~(inverted | 0x450730a9) | ~(identityHashCode | 0x1a2b4964)) * 950 - 1047779717;
                        int mixed = seed << 13 ^ seed;
                        int shifted = mixed ^ mixed >>> 17;
                        ((int[]) newState[1])[0] = shifted ^ shifted << 5;
                        // step is assigned on both paths, so the parity computed after the block
                        // always has a value; the copy path advances stepI from stepF by 27, and
                        // the factory path advances stepF from stepI by 7.
                        step = stepF + 27;
                        stepI = step % 128;
                        break stateReady;
                    }
                }
                try {
                    Object[] factoryArgs = {-1047779717};
                    // As in the other public methods, the factory class name comes from
                    // decodeChars and is interned before loading.
                    int nameLength = 51 - (ViewConfiguration.getTouchSlop() >> 8);
                    Object[] classNameOut = new Object[1];
                    decodeChars("",
                            nameLength, classNameOut);
                    Class<?> factoryClass = Class.forName(((String) classNameOut[0]).intern());
                    byte[] table = tableD;
                    byte first = (byte) -table[25];
                    byte second = (byte) table[5];
                    byte third = (byte) table[26];
                    Object[] methodNameOut = new Object[1];
                    decodeType(first, second, third, methodNameOut);
                    newState = (Object[]) factoryClass.getMethod((String) methodNameOut[0], int.class).invoke(null, factoryArgs);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                timestamp = ((long[]) newState[0])[0];
                step = stepI + 7;
                stepF = step % 128;
            }
            int parity = step % 2;
            ((long[]) newState[0])[0] = timestamp + 4900L;
            Object stateTarget = ReflectionCache.lookup(86474412);
            if (stateTarget == null) {
                int offset = TextUtils.getTrimmedLength("") + 961;
                int length = 19 - (ViewConfiguration.getEdgeSlop() >> 16);
                char key = (char) (ViewConfiguration.getKeyRepeatTimeout() >> 16);
                byte zero = (byte) 0;
                byte zeroCopy = (byte) zero;
                Object[] nameOut = new Object[1];
                decodeName(zero, zeroCopy, (byte) zeroCopy, nameOut);
                stateTarget = ReflectionCache.resolve(offset, length, key, 872400752, false, (String) nameOut[0], null);
            }
            ((Field) stateTarget).set(null, newState);
            // The wrapped service is torn down only after the state write succeeds.
            this.scanService.onDestroy();
        } catch (Throwable t) {
            throw rethrowUnchecked(t);
        }
    }

    /**
     * Refreshes the shared state with offset 4873, then passes the intent to the wrapped service's
     * onTaskRemoved.
     */
    public void onTaskRemoved(Intent intent) {
        try {
            int remainder = 2 % 2;
            Object stateField = ReflectionCache.lookup(86474412);
            if (stateField == null) {
                long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                // getGlobalActionKeyTimeout() is positive, so offset is 961, and getCapsMode on an
                // empty string is 0, so length is 19.
                int offset = (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 960;
                int length = 19 - TextUtils.getCapsMode("", 0, 0);
                char key = (char) Color.argb(0, 0, 0, 0);
                byte zero = (byte) 0;
                byte zeroCopy = (byte) zero;
                Object[] nameOut = new Object[1];
                decodeName(zero, zeroCopy, (byte) zeroCopy, nameOut);
                stateField = ReflectionCache.resolve(offset, length, key, 872400752, false, (String) nameOut[0], null);
            }
            Object[] savedState = (Object[]) ((Field) stateField).get(null);
            long timestamp;
            Object[] newState;
            stateReady: {
                if (savedState != null) {
                    long savedTime = ((long[]) savedState[0])[0];
                    timestamp = ((Long) ((Method) MethodTable.methods[0]).invoke(null)).longValue();
                    if (savedTime > timestamp) {
                        newState = new Object[2];
                        long[] times = (long[]) (newState[0] = new long[1]);
                        newState[1] = new int[1];
                        long copiedTime = ((long[]) savedState[0])[0];
                        ((long[]) times)[0] = copiedTime;
                        // The seed is built from this object's identity hash, through masks and a
                        // multiplier of 464, before the xorshift round.
                        int identityHashCode = System.identityHashCode(this);
                        int inverted = ~identityHashCode;
                        int seed = -1952868931 + (~(inverted | 0x2f5edde2) | (~(0xd02c63d4 | inverted) | 0x810009)) * 464
                                + (0xd0ad63dd | identityHashCode) * -464
                                + (~(identityHashCode | 0x2f5edde2) | 0x810009) * 464 - 729444524;
                        int mixed = seed << 13 ^ seed;
                        int shifted = mixed ^ mixed >>> 17;
                        ((int[]) newState[1])[0] = shifted ^ shifted << 5;
                        // The copy path advances stepI from stepF by 65, while the factory path
                        // below advances stepF from stepI by 89.
                        int next = stepF + 65;
                        stepI = next % 128;
                        int parity = next % 2;
                        break stateReady;
                    }
                }
                int next = stepI + 89;
                stepF = next % 128;
                int parity = next % 2;
                try {
                    Object[] factoryArgs = {-729444524};
                    int nameLength = 40 - (ViewConfiguration.getKeyRepeatDelay() >> 16);
                    Object[] classNameOut = new Object[1];
                    decodeChars("",
                            nameLength, classNameOut);
                    Class<?> factoryClass = Class.forName(((String) classNameOut[0]).intern());
                    byte[] table = tableD;
                    byte first = (byte) table[5];
                    byte second = (byte) table[26];
                    Object[] methodNameOut = new Object[1];
                    // decodeType gets tableD[5] as both of its first two arguments and tableD[26]
                    // as the length selector.
                    decodeType(first, (byte) first, second, methodNameOut);
                    newState = (Object[]) factoryClass.getMethod((String) methodNameOut[0], int.class).invoke(null, factoryArgs);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                timestamp = ((long[]) newState[0])[0];
            }
            // The timestamp from either branch is raised by 4873 before the write.
            long updatedTime = timestamp + 4873L;
            ((long[]) newState[0])[0] = updatedTime;
            Object stateTarget = ReflectionCache.lookup(86474412);
            if (stateTarget == null) {
                float complexToFloat = TypedValue.complexToFloat(0);
                // complexToFloat(0) is 0.0, so offset is 961, and indexOf("", '0') returns −1, so
                // length is 19.
                int offset = 961 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1);
                int length = 18 - TextUtils.indexOf("", '0');
                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                char key = (char) ((elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) - 1);
                byte zero = (byte) 0;
                byte zeroCopy = (byte) zero;
                Object[] nameOut = new Object[1];
                decodeName(zero, zeroCopy, (byte) zeroCopy, nameOut);
                stateTarget = ReflectionCache.resolve(offset, length, key, 872400752, false, (String) nameOut[0], null);
            }
            ((Field) stateTarget).set(null, newState);
            // The intent is forwarded only after the state write succeeds.
            this.scanService.onTaskRemoved(intent);
        } catch (Throwable t) {
            throw rethrowUnchecked(t);
        }
    }

    /**
     * Builds a string one byte per char: the first byte is classIdxDelta × 3 + 120, and each later
     * byte is the previous one minus the tableC entry at a running index whose first read position
     * is 4 − indexSeed × 3.
     */
    private static String decodeString(byte indexSeed, short classIdxDelta, byte classIdx) {
        int index = 3 - indexSeed * 3;
        // The buffer holds 1 − 2 × classIdx bytes, and the loop stops after writing position −2 ×
        // classIdx, so classIdx must be zero or negative; classIdx −2 gives 5 bytes, and a
        // positive value makes the array size negative.
        int doubled = classIdx * 2;
        int classIdxDecoded = classIdxDelta * 3 + 120;
        byte[] refTable = tableC;
        byte[] decodeBuffer = new byte[1 - doubled];
        int decodeLen = 0 - doubled;
        int destIdx;
        if (refTable == null) {
            classIdxDecoded = -classIdxDecoded + decodeLen;
            destIdx = 0;
        } else {
            destIdx = 0;
        }
        while (true) {
            decodeBuffer[destIdx] = (byte) classIdxDecoded;
            if (destIdx == decodeLen) {
                // new String(bytes, 0) sets each char's high byte to 0 and its low byte to the
                // stored byte, so values map to chars 0–255.
                return new String(decodeBuffer, 0);
            }
            index++;
            destIdx++;
            classIdxDecoded = -refTable[index] + classIdxDecoded;
        }
    }

    /**
     * The first byte is 97 − nameLenA × 3, the length is nameLenB × 3 + 1, and each later byte
     * subtracts tableA[index] from the previous value, with index starting at classIdxDelta × 3 +
     * 4.
     */
    private static void decodeName(byte nameLenA, byte nameLenB, byte classIdxDelta, Object[] out) {
        int value = classIdxDelta * 3 + 4;
        int nameLength = nameLenB * 3 + 1;
        byte[] refTable = tableA;
        int start = 97 - nameLenA * 3;
        byte[] decodeBuffer = new byte[nameLength];
        decoded: {
            int delta;
            int index;
            int destIdx;
            if (refTable == null) {
                delta = nameLength;
                index = value;
                destIdx = 0;
            } else {
                // With a table present, the first byte is written before any table read; nameLenB
                // 1 and classIdxDelta 1 give 4 bytes, built from tableA[7], [8] and [9].
                int slot = 0;
                index = value;
                value = start;
                destIdx = slot + 1;
                decodeBuffer[slot] = (byte) value;
                // A length of 1 stops after the first byte without touching the table.
                if (destIdx == nameLength) {
                    break decoded;
                }
                delta = refTable[index];
            }
            while (true) {
                value += -delta;
                index++;
                int slot = destIdx;
                destIdx = slot + 1;
                decodeBuffer[slot] = (byte) value;
                if (destIdx == nameLength) {
                    break;
                }
                delta = refTable[index];
            }
        }
        // Bytes become chars 0–255 through the same high-byte-zero String constructor as in
        // decodeString.
        out[0] = new String(decodeBuffer, 0);
    }

    /**
     * The first byte is 101 − classIdx; each later byte is the previous one minus the tableD entry
     * minus 2, reading upward from index 58 − classIdxDelta × 54.
     */
    private static void decodeType(int classIdx, byte classIdxDelta, int classIdxAlt, Object[] out) {
        int value = 101 - classIdx;
        // The length depends on classIdxAlt: 55 − 54 × classIdxAlt bytes, so 0 gives 55, 1 gives
        // one byte, and larger values make the size negative.
        int span = classIdxAlt * 54;
        int index = 58 - classIdxDelta * 54;
        byte[] refTable = tableD;
        byte[] decodeBuffer = new byte[55 - span];
        int decodeLen = 54 - span;
        decoded: {
            int delta;
            int destIdx;
            if (refTable == null) {
                delta = index;
                destIdx = 0;
            } else {
                int slot = 0;
                decodeBuffer[slot] = (byte) value;
                destIdx = slot + 1;
                // The check compares the slot just written with decodeLen, so decodeLen + 1 bytes
                // are written, exactly filling the buffer.
                if (slot == decodeLen) {
                    break decoded;
                }
                delta = refTable[index];
            }
            while (true) {
                index++;
                value = value + -delta - 2;
                int slot = destIdx;
                decodeBuffer[slot] = (byte) value;
                destIdx = slot + 1;
                if (slot == decodeLen) {
                    break;
                }
                delta = refTable[index];
            }
        }
        out[0] = new String(decodeBuffer, 0);
    }

    /**
     * Called from the static initializer after initTableD; sets the table decodeName reads and
     * records its length in lengthB.
     */
    static void initTableA() {
        tableA = new byte[]{};
        lengthB = 24;
    }

    /**
     * Sets the table decodeType reads, whose entries 2, 5, 9, 25 and 26 the constructor and public
     * methods also read directly; records its length in lengthE.
     */
    static void initTableD() {
        tableD = new byte[]{};
        lengthE = 244;
    }

    /**
     * Runs first in the static initializer; sets the table decodeString reads, which decodeChars
     * reaches through its mixer fallback, and records its length in lengthF.
     */
    static void initTableC() {
        tableC = new byte[]{};
        lengthF = 116;
    }

    // Throws any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable throwable) throws T {
        // At a call site T is inferred as RuntimeException, and the cast is erased, so a checked
        // throwable leaves methods that do not declare it, with no wrapping.
        throw (T) throwable;
    }
}
