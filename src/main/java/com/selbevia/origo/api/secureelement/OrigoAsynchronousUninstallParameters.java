/*
 * Wraps an SDK AsynchronousUninstallParameters object and passes url() and content() through to
 * it. Before it delegates, the constructor and each accessor read a shared static stamp array from
 * a field that ReflectionCache finds under one fixed key. Each compares the stamp's stored time
 * with the value returned by the first MethodTable method. If the stamp is still ahead, it is
 * copied with a freshly mixed check value; otherwise a reflectively loaded class builds a new
 * stamp. The stamp time is then moved forward by a per-method amount and written back to the same
 * field, so every call leaves a later stamp for the next one. The private static decode helpers
 * turn byte tables and char arrays, filled by the static initializer, into the names these
 * reflective lookups need.
 */
package com.selbevia.origo.api.secureelement;

import com.guard.runtime.StreamCipherState;
import com.guard.runtime.reflect.MethodTable;
import com.guard.runtime.reflect.ReflectionCache;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.assaabloy.mobilekeys.api.secureelement.AsynchronousUninstallParameters;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class OrigoAsynchronousUninstallParameters {
    /**
     * Delta table read by decodeFieldName: each byte it reads is added to a running value, and
     * each value becomes one output character.
     */
    private static byte[] fieldNameData = null;
    private static int fieldNameSeed = 0;
    private static byte[] cacheNameData = null;
    private static byte[] methodNameData = null;
    private static int methodNameSeed = 0;
    private static int cacheNameSeed = 0;
    /**
     * These four counters are bumped by fixed steps and reduced modulo 128 as decodeClassName and
     * the accessors run; they are shared by every instance and thread without synchronization.
     */
    private static int decodeState;
    private static int decodeStep;
    private static int callState;
    private static int callStep;
    /**
     * Source characters for decodeClassName, which maps each one through a reflected method and
     * then cuts out the slice given by its layout argument.
     */
    private static char[] encodedChars;
    /**
     * Assigned only after the stamp has been written back, so if any earlier reflective step
     * fails, construction ends with that throwable and no wrapper is created.
     */
    private final AsynchronousUninstallParameters delegate;

    static {
        // The static initializer fills every table before any constructor or accessor can call a
        // decode helper, because class initialization finishes before instance code runs.
        initCacheNames();
        decodeState = 0;
        decodeStep = 1;
        initMethodNames();
        initFieldNames();
        callState = 0;
        callStep = 1;
        encodedChars = new char[]{};
    }

    public OrigoAsynchronousUninstallParameters(AsynchronousUninstallParameters sdkAsynchronousUninstallParameters)
            throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException,
            InvocationTargetException {
        try {
            // Looks up the cached Field for the shared stamp; on a cache miss it is resolved from
            // computed arguments and a name built by decodeFieldName.
            Object stampField = ReflectionCache.lookup(86474412);
            if (stampField == null) {
                // AndroidCharacter.getMirror returns a character unchanged when it has no mirror
                // form, so '0' stays 48 and the offset is 961, the same value the other resolve
                // sites compute.
                int offset = AndroidCharacter.getMirror('0') + 913;
                long elapsedRealtime = SystemClock.elapsedRealtime();
                // The sign of elapsedRealtime is 1 once the device has been up for any time,
                // giving a length of 19.
                int length = (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 18;
                // Thread priorities lie in -20..19, so adding 20 gives 0..39, and shifting right
                // by 6 always yields a key of 0.
                char key = (char) (android.os.Process.getThreadPriority(0) + 20 >> 6);
                byte first = (byte) 0;
                byte second = (byte) first;
                Object[] nameOut = new Object[1];
                // decodeFieldName makes a string of 1 - countIndex*3 bytes, so passing 0 asks for
                // a one-character name.
                decodeFieldName(first, second, (byte) second, nameOut);
                stampField = ReflectionCache.resolve(offset, length, key, 872400752, false, (String) nameOut[0], null);
            }
            // The field is static, hence get(null). Slot 0 holds a long[1] time and slot 1 holds
            // an int[1] check value.
            Object[] stamp = (Object[]) ((Field) stampField).get(null);
            long now;
            Object[] newStamp;
            check: {
                if (stamp != null) {
                    long expiry = ((long[]) stamp[0])[0];
                    // The first MethodTable entry is called with no arguments and must return a
                    // Long. It supplies the time that is compared with the stamp and later
                    // advanced.
                    now = ((Long) ((Method) MethodTable.methods[0]).invoke(null)).longValue();
                    // Stamp still valid: copy it and derive a fresh check value
                    if (expiry > now) {
                        newStamp = new Object[2];
                        long[] times = (long[]) (newStamp[0] = new long[1]);
                        newStamp[1] = new int[1];
                        long previous = ((long[]) stamp[0])[0];
                        ((long[]) times)[0] = previous;
                        // Only the low 32 bits of the wall-clock time survive this cast; they seed
                        // the check value.
                        int seed = (int) System.currentTimeMillis();
                        int mixed = -1476967501 + (~(0xdfeb7ddf | seed) | ~(~seed | 0x3f1df7ed)) * -318
                                + (~(0x2f14e760 | seed) | 0x1009108d) * -318
                                + (~(seed | 0xd0eb189f) | 0xcfe26d52) * 318
                                - 1351372265;
                        // Shifting left 13, right 17 (unsigned) and left 5, each step XORed back
                        // in, is the xorshift32 step, which spreads the mixed seed across all 32
                        // bits.
                        int shifted = mixed << 13 ^ mixed;
                        int shuffled = shifted ^ shifted >>> 17;
                        ((int[]) newStamp[1])[0] = shuffled ^ shuffled << 5;
                        // Leaving the labeled block skips the rebuild path, so now keeps the
                        // MethodTable time and the copied stamp is what gets advanced.
                        break check;
                    }
                }
                // Reached when there is no stamp or its time is not past now: a static method
                // taking one int, on a class named by decodeClassName, returns a brand-new stamp
                // array.
                try {
                    Object[] args = {-1351372265};
                    int[] layout = {};
                    Object[] classNameOut = new Object[1];
                    decodeClassName(false, "",
                            layout, classNameOut);
                    // Class.forName needs the fully qualified name, so any decode error in that
                    // name shows up here as ClassNotFoundException.
                    Class<?> factory = Class.forName(((String) classNameOut[0]).intern());
                    byte first = (byte) 1;
                    byte second = (byte) (first - 1);
                    Object[] methodNameOut = new Object[1];
                    decodeMethodName(first, second, (byte) (second - 1), methodNameOut);
                    newStamp = (Object[]) factory.getMethod((String) methodNameOut[0], int.class).invoke(null, args);
                } catch (Throwable failure) {
                    // Method.invoke wraps the target's own exception in InvocationTargetException.
                    // Unwrapping it lets the original throwable escape, and a reflection failure
                    // with no cause is rethrown as is.
                    Throwable cause = failure.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw failure;
                }
                // On this path the base time comes from the new stamp itself rather than from
                // MethodTable.
                now = ((long[]) newStamp[0])[0];
            }
            // The constructor advances by 4869, url by 4988 and content by 4968. For example, now
            // 1000 becomes 5869 here.
            long updated = now + 4869L;
            ((long[]) newStamp[0])[0] = updated;
            Object targetField = ReflectionCache.lookup(86474412);
            if (targetField == null) {
                // Timeout values are small millisecond counts (a 300 ms double-tap timeout shifted
                // right 16 is 0), so offset 961, length 19 and key 0 match the first resolve.
                int offset = 961 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
                int length = 19 - (ViewConfiguration.getKeyRepeatTimeout() >> 16);
                char key = (char) (ViewConfiguration.getLongPressTimeout() >> 16);
                byte first = (byte) 0;
                byte second = (byte) first;
                Object[] nameOut = new Object[1];
                decodeFieldName(first, second, (byte) second, nameOut);
                targetField = ReflectionCache.resolve(offset, length, key, 872400752, false, (String) nameOut[0], null);
            }
            ((Field) targetField).set(null, newStamp);
            this.delegate = sdkAsynchronousUninstallParameters;
        } catch (Throwable undeclared) {
            // Every failure from the block above, checked or not, leaves the constructor unchanged
            // through sneakyThrow. The throw keyword only satisfies the compiler.
            throw sneakyThrow(undeclared);
        }
    }

    public String url() {
        try {
            int zero = 2 % 2;
            Object stampField = ReflectionCache.lookup(86474412);
            if (stampField == null) {
                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                // getElapsedCpuTime is positive for a running process, so the sign term is 1 and
                // the offset is 961.
                int offset = 962 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1);
                // Searching an empty string for an empty string returns 0, so the length is 19.
                // The char search on the next line finds nothing and returns -1, so the key is 0.
                int length = TextUtils.indexOf("", "") + 19;
                char key = (char) (TextUtils.indexOf("", '0', 0, 0) + 1);
                byte first = (byte) 0;
                byte second = (byte) first;
                Object[] nameOut = new Object[1];
                decodeFieldName(first, second, (byte) second, nameOut);
                stampField = ReflectionCache.resolve(offset, length, key, 872400752, false, (String) nameOut[0], null);
            }
            Object[] stamp = (Object[]) ((Field) stampField).get(null);
            long now;
            Object[] newStamp;
            check: {
                if (stamp != null) {
                    long expiry = ((long[]) stamp[0])[0];
                    now = ((Long) ((Method) MethodTable.methods[0]).invoke(null)).longValue();
                    if (expiry > now) {
                        newStamp = new Object[2];
                        long[] times = (long[]) (newStamp[0] = new long[1]);
                        newStamp[1] = new int[1];
                        long previous = ((long[]) stamp[0])[0];
                        ((long[]) times)[0] = previous;
                        // url and content seed the check value with this object's identity hash;
                        // the constructor uses the clock instead.
                        int identityHashCode = System.identityHashCode(this);
                        int mixed = (~(0xeff7be12 | identityHashCode) | 0x4c053000) * 501 + 954369340
                                + ~(~identityHashCode | 0xeff7be12) * 501 + 1475009994;
                        int shifted = mixed << 13 ^ mixed;
                        int shuffled = shifted ^ shifted >>> 17;
                        ((int[]) newStamp[1])[0] = shuffled ^ shuffled << 5;
                        break check;
                    }
                }
                // Advances the shared counter; parity is computed from it but does not affect
                // which path runs.
                int step = callState + 69;
                callStep = step % 128;
                int parity = step % 2;
                try {
                    Object[] args = {1475009994};
                    int[] layout = {};
                    Object[] classNameOut = new Object[1];
                    decodeClassName(false, "",
                            layout, classNameOut);
                    Class<?> factory = Class.forName(((String) classNameOut[0]).intern());
                    byte first = (byte) 0;
                    byte second = (byte) first;
                    Object[] methodNameOut = new Object[1];
                    // url passes base 0 to decodeMethodName, where the constructor and content
                    // pass 1, so its starting value is 4 higher (101 - base*4).
                    decodeMethodName(first, second, (byte) (second - 1), methodNameOut);
                    newStamp = (Object[]) factory.getMethod((String) methodNameOut[0], int.class).invoke(null, args);
                } catch (Throwable failure) {
                    Throwable cause = failure.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw failure;
                }
                now = ((long[]) newStamp[0])[0];
                int nextStep = callState + 91;
                callStep = nextStep % 128;
                if (nextStep % 2 == 0) {
                    int one = 3 / 2;
                }
            }
            // Whichever branch ran, the advanced time is stored back into the same stamp that is
            // written below.
            long updated = now + 4988L;
            ((long[]) newStamp[0])[0] = updated;
            Object targetField = ReflectionCache.lookup(86474412);
            if (targetField == null) {
                // Priority plus 20 shifted right 6 is 0 for every valid priority, so the offset
                // stays 961.
                int offset = (android.os.Process.getThreadPriority(0) + 20 >> 6) + 961;
                int length = (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 19;
                char key = (char) KeyEvent.keyCodeFromString("");
                byte first = (byte) 0;
                byte second = (byte) first;
                Object[] nameOut = new Object[1];
                decodeFieldName(first, second, (byte) second, nameOut);
                targetField = ReflectionCache.resolve(offset, length, key, 872400752, false, (String) nameOut[0], null);
            }
            ((Field) targetField).set(null, newStamp);
            // The stamp is written before delegating, so it stays advanced even when
            // delegate.url() throws.
            return delegate.url();
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Builds a string in out[0] from encodedChars in stages. First every character goes through a
     * reflected int-to-char method. Next layout[0] (offset) and layout[1] (length) cut a slice. A
     * reflected two-argument method, chosen per position by the mask byte, then rewrites each char
     * using the previous output char. Finally rotation by layout[3], optional reversal, and
     * subtraction of layout[2] are applied in that order.
     */
    private static void decodeClassName(boolean reverse, String mask, int[] layout, Object[] out) {
        try {
            Object maskSource = mask;
            int zero = 2 % 2;
            if (mask != null) {
                int step = decodeStep + 21;
                decodeState = step % 128;
                int parity = step % 2;
                maskSource = mask.getBytes("");
            }
            byte[] maskBytes = (byte[]) maskSource;
            // The cursor's position drives the mask loop and is also handed to a reflected method
            // that moves it forward, so the index lives in an object both sides can change.
            StreamCipherState cursor = new StreamCipherState();
            // layout is read by fixed index, so it must hold at least four ints: offset, length,
            // shift and rotation.
            int offset = layout[0];
            int length = layout[1];
            int shift = layout[2];
            int rotation = layout[3];
            char[] source = OrigoAsynchronousUninstallParameters.encodedChars;
            Throwable failure;
            decode: {
                if (source != null) {
                    int step = decodeStep + 119;
                    decodeState = step % 128;
                    int parity = step % 2;
                    int sourceLength = source.length;
                    char[] decoded = new char[sourceLength];
                    // Both branches convert the same character with the same cached method key.
                    // They differ only in the expressions that compute resolve arguments on a
                    // cache miss, and the counter's parity picks between them.
                    for (int index = 0; index < sourceLength; index++) {
                        int loopStep = decodeStep + 5;
                        decodeState = loopStep % 128;
                        if (loopStep % 2 != 0) {
                            char encoded = source[index];
                            char plain;
                            try {
                                Object[] args = {(int) encoded};
                                Object method = ReflectionCache.lookup(-32255198);
                                if (method == null) {
                                    // For common values such as a 100 ms tap timeout, 100 >> 16 is
                                    // 0, and a drawing cache of a few megabytes shifted right 24
                                    // is 0, giving offset 798 and length 26.
                                    int methodOffset = 798 - (ViewConfiguration.getTapTimeout() >> 16);
                                    int methodLength = 26 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
                                    char key = (char) ((ViewConfiguration.getFadingEdgeLength() >> 16) + 52039);
                                    byte first = (byte) 0;
                                    byte second = (byte) (first + 3);
                                    method = ReflectionCache.resolve(methodOffset, methodLength, key, -926192898, false,
                                            decodeCacheName(first, second, (byte) (second - 3)),
                                            new Class[]{int.class});
                                }
                                plain = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                // The failure is saved and the labeled block is left, so control
                                // jumps straight to the cause-unwrapping code after it and no
                                // partial string is stored.
                                failure = thrown;
                                break decode;
                            }
                            decoded[index] = plain;
                        } else {
                            char encoded = source[index];
                            char plain;
                            try {
                                Object[] args = {(int) encoded};
                                Object method = ReflectionCache.lookup(-32255198);
                                if (method == null) {
                                    int methodOffset = 798 - Color.argb(0, 0, 0, 0);
                                    int methodLength = 26 - (ViewConfiguration.getTapTimeout() >> 16);
                                    char key = (char) (52039 - (ViewConfiguration.getLongPressTimeout() >> 16));
                                    byte first = (byte) 0;
                                    byte second = (byte) (first + 3);
                                    method = ReflectionCache.resolve(methodOffset, methodLength, key, -926192898, false,
                                            decodeCacheName(first, second, (byte) (second - 3)),
                                            new Class[]{int.class});
                                }
                                plain = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                failure = thrown;
                                break decode;
                            }
                            decoded[index] = plain;
                        }
                    }
                    // Only the local reference changes; the static encodedChars array keeps its
                    // original characters for later calls.
                    source = decoded;
                }
                char[] chars = new char[length];
                // arraycopy throws IndexOutOfBoundsException if offset plus length runs past the
                // converted source.
                System.arraycopy(source, offset, chars, 0, length);
                if (maskBytes != null) {
                    char[] masked = new char[length];
                    cursor.position = 0;
                    char previous = '\0';
                    // The cursor is advanced by the reflected call at the end of each pass
                    while (cursor.position < length) {
                        // A mask byte of 1 selects the method cached under 1030998105; any other
                        // byte value selects the one under -1809886381. Both receive the current
                        // char and the previously produced char.
                        if (maskBytes[cursor.position] == 1) {
                            int position = cursor.position;
                            char current = chars[cursor.position];
                            char plain;
                            try {
                                Object[] args = new Object[2];
                                args[1] = (int) previous;
                                args[0] = (int) current;
                                Object method = ReflectionCache.lookup(1030998105);
                                if (method == null) {
                                    long elapsedRealtime = SystemClock.elapsedRealtime();
                                    int methodOffset = (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 595;
                                    int methodLength = (ViewConfiguration.getDoubleTapTimeout() >> 16) + 18;
                                    char key = (char) (-1 - TextUtils.lastIndexOf("", '0'));
                                    byte first = (byte) 0;
                                    byte second = (byte) (first + 5);
                                    method = ReflectionCache.resolve(methodOffset, methodLength, key, 195785093, false,
                                            decodeCacheName(first, second, (byte) (second - 5)),
                                            new Class[]{int.class, int.class});
                                }
                                plain = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                failure = thrown;
                                break decode;
                            }
                            masked[position] = plain;
                        } else {
                            int position = cursor.position;
                            char current = chars[cursor.position];
                            char plain;
                            try {
                                Object[] args = new Object[2];
                                args[1] = (int) previous;
                                args[0] = (int) current;
                                Object method = ReflectionCache.lookup(-1809886381);
                                if (method == null) {
                                    method = ReflectionCache.resolve((byte) KeyEvent.getModifierMetaStateMask() + 1447,
                                            33 - ExpandableListView.getPackedPositionGroup(0L),
                                            (char) ((ViewConfiguration.getTouchSlop() >> 8) + 2755), -1563956593, false,
                                            "", new Class[]{int.class, int.class});
                                }
                                plain = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                failure = thrown;
                                break decode;
                            }
                            masked[position] = plain;
                        }
                        // The char just produced becomes the previous input for the next position,
                        // chaining each output to the one before it.
                        previous = masked[cursor.position];
                        // The reflected call receives the cursor as both arguments. If it does not
                        // move position forward, the while loop keeps revisiting the same index.
                        try {
                            Object[] args = new Object[2];
                            args[1] = cursor;
                            args[0] = cursor;
                            Object method = ReflectionCache.lookup(1057215793);
                            if (method == null) {
                                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                                int methodOffset = 1283 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1);
                                int methodLength = (ViewConfiguration.getDoubleTapTimeout() >> 16) + 20;
                                char key = (char) (46423 - KeyEvent.normalizeMetaState(0));
                                byte first = (byte) 0;
                                byte second = (byte) first;
                                method = ReflectionCache.resolve(methodOffset, methodLength, key, 165375213, false,
                                        decodeCacheName(first, second, (byte) second),
                                        new Class[]{Object.class, Object.class});
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break decode;
                        }
                    }
                    chars = masked;
                }
                if (rotation > 0) {
                    int step = decodeState + 87;
                    decodeStep = step % 128;
                    if (step % 2 == 0) {
                        char[] copy = new char[length];
                        System.arraycopy(chars, 0, copy, 0, length);
                        System.arraycopy(copy, 1, chars, length * rotation, rotation);
                        System.arraycopy(copy, rotation, chars, 1, length - rotation);
                    } else {
                        // Left rotation by rotation places: the first rotation chars move to the
                        // end. For example, length 5, rotation 2 turns abcde into cdeab.
                        char[] copy = new char[length];
                        System.arraycopy(chars, 0, copy, 0, length);
                        int tail = length - rotation;
                        System.arraycopy(copy, 0, chars, tail, rotation);
                        System.arraycopy(copy, rotation, chars, 0, tail);
                    }
                }
                // Only content() asks for reversal; the constructor and url() pass false.
                if (reverse) {
                    char[] reversed = new char[length];
                    cursor.position = 0;
                    while (cursor.position < length) {
                        reversed[cursor.position] = chars[length - cursor.position - 1];
                        cursor.position++;
                    }
                    chars = reversed;
                }
                if (shift > 0) {
                    int next = 0;
                    while (true) {
                        cursor.position = next;
                        if (cursor.position >= length) {
                            break;
                        }
                        // Subtracts the shift from each char code, so with a shift of 3 'd'
                        // becomes 'a'.
                        chars[cursor.position] = (char) (chars[cursor.position] - layout[2]);
                        next = cursor.position + 1;
                    }
                }
                out[0] = new String(chars);
                return;
            }
            // Reached only through break decode: the reflection wrapper is peeled off so the
            // method's own exception propagates.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    public String content() {
        try {
            int zero = 2 % 2;
            // content steps callState from callStep, the reverse direction of the updates made on
            // the rebuild path.
            int entryStep = OrigoAsynchronousUninstallParameters.callStep + 31;
            callState = entryStep % 128;
            int entryParity = entryStep % 2;
            Object stampField = ReflectionCache.lookup(86474412);
            if (stampField == null) {
                int offset = 961 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
                int length = Drawable.resolveOpacity(0, 0) + 19;
                // Thread ids are far below 2^22, so shifting right by 22 gives a key of 0.
                char key = (char) (android.os.Process.myTid() >> 22);
                byte first = (byte) 0;
                byte second = (byte) first;
                Object[] nameOut = new Object[1];
                decodeFieldName(first, second, (byte) second, nameOut);
                stampField = ReflectionCache.resolve(offset, length, key, 872400752, false, (String) nameOut[0], null);
            }
            Object[] stamp = (Object[]) ((Field) stampField).get(null);
            long now;
            Object[] newStamp;
            check: {
                if (stamp != null) {
                    long expiry = ((long[]) stamp[0])[0];
                    now = ((Long) ((Method) MethodTable.methods[0]).invoke(null)).longValue();
                    if (expiry > now) {
                        newStamp = new Object[2];
                        long[] times = (long[]) (newStamp[0] = new long[1]);
                        newStamp[1] = new int[1];
                        long previous = ((long[]) stamp[0])[0];
                        ((long[]) times)[0] = previous;
                        // Setting bits with OR on the complemented identity hash feeds the same
                        // mixing and xorshift steps used in the other methods.
                        int masked = ~System.identityHashCode(this) | 0x847ccdb;
                        int mixed = -561666770 + masked * 495 + (~masked | 0x428c12) * 495 - 2135478798;
                        int shifted = mixed << 13 ^ mixed;
                        int shuffled = shifted ^ shifted >>> 17;
                        ((int[]) newStamp[1])[0] = shuffled ^ shuffled << 5;
                        break check;
                    }
                }
                int step = callState + 21;
                OrigoAsynchronousUninstallParameters.callStep = step % 128;
                int parity = step % 2;
                try {
                    Object[] args = {-2135478798};
                    int[] layout = {};
                    Object[] classNameOut = new Object[1];
                    // Unlike the other two rebuild paths, this one asks decodeClassName to reverse
                    // its characters before shift is applied.
                    decodeClassName(true, "",
                            layout, classNameOut);
                    Class<?> factory = Class.forName(((String) classNameOut[0]).intern());
                    byte first = (byte) 1;
                    byte second = (byte) (first - 1);
                    Object[] methodNameOut = new Object[1];
                    decodeMethodName(first, second, (byte) (second - 1), methodNameOut);
                    newStamp = (Object[]) factory.getMethod((String) methodNameOut[0], int.class).invoke(null, args);
                } catch (Throwable failure) {
                    Throwable cause = failure.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw failure;
                }
                now = ((long[]) newStamp[0])[0];
            }
            long updated = now + 4968L;
            ((long[]) newStamp[0])[0] = updated;
            Object targetField = ReflectionCache.lookup(86474412);
            if (targetField == null) {
                // getDefaultSize(0, 0) returns 0 and axisFromString returns -1 for an unknown
                // name, which gives offset 961 and length 19.
                int offset = 961 - View.getDefaultSize(0, 0);
                int length = MotionEvent.axisFromString("") + 20;
                char key = (char) (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
                byte first = (byte) 0;
                byte second = (byte) first;
                Object[] nameOut = new Object[1];
                decodeFieldName(first, second, (byte) second, nameOut);
                targetField = ReflectionCache.resolve(offset, length, key, 872400752, false, (String) nameOut[0], null);
            }
            ((Field) targetField).set(null, newStamp);
            // Delegation happens only after the advanced stamp is stored, matching url().
            String content = delegate.content();
            int exitStep = callState + 47;
            OrigoAsynchronousUninstallParameters.callStep = exitStep % 128;
            if (exitStep % 2 == 0) {
                int trap = 90 / 0;
            }
            return content;
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Walks cacheNameData as a running sum that starts at 104 - base, producing 1 - countIndex*4
     * bytes from index 4 - startIndex*2. Each byte becomes a char via the String(byte[], hibyte)
     * constructor with high byte 0, so the codes fall in 0..255.
     */
    private static String decodeCacheName(byte countIndex, short base, byte startIndex) {
        int value = 104 - base;
        byte[] data = cacheNameData;
        int index = 4 - startIndex * 2;
        int length = 1 - countIndex * 4;
        byte[] result = new byte[length];
        int written;
        // Without a table, the start value becomes index plus length and the read index moves one
        // place forward.
        if (data == null) {
            int next = index;
            next++;
            written = 0;
            value = index + length;
            index = next;
        } else {
            written = 0;
        }
        while (true) {
            int count = written + 1;
            result[written] = (byte) value;
            // The count is checked before the next table read, so a length of 1 returns right
            // after the first byte without touching data.
            if (count == length) {
                return new String(result, 0);
            }
            byte delta = data[index];
            index++;
            written = count;
            value += delta;
        }
    }

    /**
     * Same running-sum scheme as decodeCacheName, but the start is 97 - base*2, the length 1 -
     * countIndex*3, and reading begins at startIndex*4 + 4. The string is returned through out[0].
     */
    private static void decodeFieldName(short countIndex, byte base, int startIndex, Object[] out) {
        byte[] data = fieldNameData;
        int length = 1 - countIndex * 3;
        int index = startIndex * 4 + 4;
        int value = 97 - base * 2;
        byte[] result = new byte[length];
        int written;
        if (data == null) {
            value += index;
            index++;
            written = 0;
        } else {
            written = 0;
        }
        while (true) {
            int count = written + 1;
            result[written] = (byte) value;
            if (count == length) {
                out[0] = new String(result, 0);
                return;
            }
            value += data[index];
            index++;
            written = count;
        }
    }

    /**
     * Here each table byte is subtracted from the running value, which starts at 101 - base*4. The
     * result has countIndex*4 + 1 bytes, and index is incremented before each read, so reading
     * begins one past startIndex + 4.
     */
    private static void decodeMethodName(short base, byte countIndex, int startIndex, Object[] out) {
        int value = 101 - base * 4;
        int index = startIndex + 4;
        int last = countIndex * 4;
        byte[] data = methodNameData;
        byte[] result = new byte[last + 1];
        int written;
        if (data == null) {
            value += -index;
            written = 0;
        } else {
            written = 0;
        }
        while (true) {
            index++;
            result[written] = (byte) value;
            // Written is compared with the last slot before any table read, so countIndex 0 yields
            // a single byte whatever startIndex is.
            if (written == last) {
                out[0] = new String(result, 0);
                return;
            }
            written++;
            value += -data[index];
        }
    }

    static void initFieldNames() {
        // Called from the static initializer before initFieldNames' table is ever read by
        // decodeFieldName.
        fieldNameData = new byte[]{};
        fieldNameSeed = 82;
    }

    static void initMethodNames() {
        methodNameData = new byte[]{};
        methodNameSeed = 180;
    }

    static void initCacheNames() {
        cacheNameData = new byte[]{};
        cacheNameSeed = 136;
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original throwable propagates with its type
        // intact. Callers write throw sneakyThrow(x) only because the compiler needs a throw; this
        // method never returns.
        throw (T) thrown;
    }
}
