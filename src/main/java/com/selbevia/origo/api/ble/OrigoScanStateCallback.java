/*
 * Subclasses ScanStateCallback so that each construction, after handing the context to the parent,
 * updates a static state array reached through a Field resolved by ReflectionCache. The
 * constructor either copies the stored long from that array into a fresh two-slot buffer with a
 * time-derived int, or gets a new buffer from a static method found by a class name and method
 * name built at runtime. It then adds a fixed step to the buffer's long and writes the buffer back
 * through the same cache key. The names and signatures come from buildStringA, buildStringC,
 * buildStringD and decryptString, which expand the byte tables and character array set up by the
 * static initializer. Reflective failures are unwrapped to their cause and rethrown through
 * sneakyThrow.
 */
package com.selbevia.origo.api.ble;

import com.guard.runtime.StreamCipherState;
import com.guard.runtime.reflect.MethodTable;
import com.guard.runtime.reflect.ReflectionCache;
import android.content.Context;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.assaabloy.mobilekeys.api.ble.ScanStateCallback;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class OrigoScanStateCallback extends ScanStateCallback {

    /**
     * Byte tables and seeds used by the string builders; the static initializer sets every table
     * to an empty array, and each seed is only ever XORed with itself, so it never changes the
     * builders' arguments.
     */
    private static byte[] stringTableA;
    private static int tableSeedA;

    private static byte[] stringTableC;
    private static byte[] stringTableD;
    private static int tableSeedD;
    private static int tableSeedC;
    /**
     * cursorA and cursorB are rewritten from each other in decryptString, always as a sum taken
     * modulo 128, so they stay within 0..127 while they start nonnegative.
     */
    private static int cursorA = 0;
    private static int cursorB = 1;
    private static char[] encodedChars;

    static {
        initStringTableC();
        initStringTableD();
        initStringTableA();
        encodedChars = new char[]{};
    }

    /**
     * Each construction reads the shared static state, possibly replaces it, and stores the result
     * back, so the state carries over between instances.
     */
    public OrigoScanStateCallback(Context context) throws java.lang.ClassNotFoundException,
            java.lang.IllegalAccessException,
            java.lang.reflect.InvocationTargetException,
            java.lang.NoSuchMethodException {
        super(context);

        // The key is looked up first, and a Field is resolved only on a miss; the same key is used
        // again before the write below.
        Object cached = ReflectionCache.lookup(86474412);
        if (cached == null) {
            // These resolve arguments come from platform calls on zero or empty inputs, so they do
            // not depend on user data.
            long packedPos = ExpandableListView.getPackedPositionForChild(0, 0);
            int idx = 960 - ((packedPos < 0L) ? -1 : ((packedPos == 0L) ? 0 : 1));
            int offset = 18 - TextUtils.lastIndexOf("", (char) 48, 0);
            char hashChar = (char) (TextUtils.indexOf("", (char) 48, 0) + 1);
            // Any value XORed with itself is zero, so both builder arguments are 0 whatever
            // tableSeedA holds.
            byte s1 = (byte) (tableSeedA ^ tableSeedA);
            byte s2 = (byte) (tableSeedA ^ tableSeedA);
            Object[] out = new Object[1];
            buildStringA(s1, s2, (byte) s2, out);
            String sig = (String) out[0];
            cached = ReflectionCache.resolve(idx, offset, hashChar, 872400752, false, sig, null);
        }
        // The field is static, so it is read with a null receiver; slot 0 of the array it holds is
        // expected to be a long[] whose first element is the stored value.
        Object[] state = (Object[]) ((Field) cached).get(null);

        Object[] buffer;
        long value;
        // Reuse the stored state while its timestamp is still ahead of the current time, otherwise create a new one
        stateCheck: {
            if (state != null) {
                long stored = ((long[]) state[0])[0];
                // The first MethodTable entry is invoked statically with no arguments and must
                // return a Long; that value is compared against the stored one.
                value = ((Long) ((Method) MethodTable.methods[0]).invoke(null)).longValue();
                if (stored > value) {
                    // The new buffer has the same layout the rest of the constructor expects: slot
                    // 0 a long[1] holding the stored value, slot 1 an int[1].
                    buffer = new Object[2];
                    long[] outer = new long[1];
                    buffer[0] = outer;
                    buffer[1] = new int[1];
                    outer[0] = ((long[]) state[0])[0];
                    // Only the low 32 bits of the wall-clock milliseconds seed the mix, so the int
                    // in slot 1 changes from call to call.
                    int seed = (int) System.currentTimeMillis();
                    int result = ~seed;
                    int mix = -953822188 + (~(0xc533917d | result) | ~(0xdb99f474 | result)) * -867
                            + (~(0xc533917d | seed) | 0x20440a82 | ~(0xdb99f474 | seed)) * -1734
                            + (~(seed | 0xfbddfef6) | (~(result | 0xdfbbf57d) | ~(0xe5779bff | seed))) * 867
                            + 1540110175;
                    // The shift-left 13, shift-right 17 and shift-left 5 XOR steps are the
                    // xorshift32 scramble, applied to the mixed value before it is stored.
                    int shiftA = mix << 13 ^ mix;
                    int shiftB = shiftA ^ shiftA >>> 17;
                    ((int[]) buffer[1])[0] = shiftB ^ shiftB << 5;
                    // Leaving the labelled block skips the branch that builds a fresh buffer, so
                    // value keeps the current reading taken above.
                    break stateCheck;
                }
            }
            try {
                Object[] args = new Object[]{1540110175};
                int[] shifts = new int[]{};
                Object[] out = new Object[1];
                decryptString(false, "", shifts, out);
                String cls = (String) out[0];
                // The decoded class name is interned before lookup; Class.forName loads the class
                // through the caller's class loader.
                Class<?> target = Class.forName(cls.intern());
                byte s1 = (byte) (tableSeedD ^ tableSeedD);
                byte s2 = (byte) (tableSeedD ^ tableSeedD);
                Object[] outName = new Object[1];
                buildStringD(s1, s2, (byte) (s2 - 1), outName);
                String methodName = (String) outName[0];
                // The method is looked up as a public static method taking one int, and its result
                // must be an Object[] whose slot 0 is a long[].
                buffer = (Object[]) target.getMethod(methodName, int.class).invoke(null, args);
            } catch (Throwable t) {
                // Reflection wraps exceptions thrown by the target in InvocationTargetException,
                // so the cause is rethrown when present to surface the original error.
                Throwable cause = t.getCause();
                if (cause != null) {
                    throw sneakyThrow(cause);
                }
                throw sneakyThrow(t);
            }
            // On this path the step below is added to the value the new buffer already holds
            // rather than to the current reading.
            value = ((long[]) buffer[0])[0];
        }
        // For example, a value of 1000 becomes 5948, which is written into the buffer before the
        // buffer is stored.
        long next = value + 4948;
        ((long[]) buffer[0])[0] = next;

        Object cacheB = ReflectionCache.lookup(86474412);
        if (cacheB == null) {
            // The arguments are computed with different calls than the first lookup but use the
            // same key and signature string.
            int idx = 961 + View.combineMeasuredStates(0, 0);
            int offset = 19 - TextUtils.getOffsetBefore("", 0);
            char hashChar = (char) (Color.green(0) + 0);
            byte s1 = (byte) (tableSeedA ^ tableSeedA);
            byte s2 = (byte) (tableSeedA ^ tableSeedA);
            Object[] out = new Object[1];
            buildStringA(s1, s2, (byte) s2, out);
            String sig = (String) out[0];
            cacheB = ReflectionCache.resolve(idx, offset, hashChar, 872400752, false, sig, null);
        }
        ((Field) cacheB).set(null, buffer);
    }

    /**
     * Rebuilds a string from encodedChars in stages: map each character through a resolved helper,
     * take params[1] characters from offset params[0], chain-decode them when encoded is non-null,
     * rotate left by params[3], reverse when reverseBytes is set, and subtract params[2] from each
     * character. params must hold at least four entries.
     */
    private static void decryptString(boolean reverseBytes, String encoded, int[] params, Object[] out) {
        try {
            int mode = 2 % 2;
            int tmp = cursorB + 105;
            cursorA = tmp % 128;
            int parity = tmp % 2;
            byte[] data;
            if (encoded != null) {
                // Each character of encoded becomes one byte under ISO-8859-1, and that byte later
                // selects which helper decodes the character at the same position.
                data = encoded.getBytes("ISO-8859-1");
            } else {
                data = null;
            }

            StreamCipherState cursor = new StreamCipherState();
            int start = params[0];
            int length = params[1];
            int shift = params[2];
            int rotateSize = params[3];

            // When encodedChars is non-null, every character is replaced by the result of a
            // single-int helper before the window below is copied.
            char[] transformed = encodedChars;
            if (transformed != null) {
                int n = transformed.length;
                char[] outChars = new char[n];

                int index = 0;
                while (index < n) {
                    tmp = cursorA + 97;
                    cursorB = tmp % 128;
                    if (tmp % 2 == 0) {
                        char c = transformed[index];
                        char decoded;
                        try {
                            Object methodHolder = ReflectionCache.lookup(-32255198);
                            if (methodHolder == null) {
                                int a1 = 798 - Color.blue(0);
                                int a2 = (byte) KeyEvent.getModifierMetaStateMask() + 27;
                                long t = ExpandableListView.getPackedPositionForChild(0, 0);
                                char a3 = (char) (52040 + ((t < 0L) ? -1 : ((t == 0L) ? 0 : 1)));
                                byte s1 = (byte) (tableSeedC ^ tableSeedC);
                                byte s2 = (byte) (tableSeedC ^ tableSeedC);
                                String sig = buildStringC(s1, s2, (byte) (s2 + 2));
                                methodHolder = ReflectionCache.resolve(a1, a2, a3, -926192898, false, sig, new Class[] { int.class });
                            }

                            // The character is passed as its int code, and the helper must return
                            // a Character.
                            Object result = ((Method) methodHolder).invoke(null, (int) c);
                            decoded = ((Character) result).charValue();
                        } catch (Throwable thrown) {
                            Throwable cause = thrown.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw thrown;
                        }
                        outChars[index] = decoded;
                        index >>>= 1;
                    } else {
                        char c = transformed[index];
                        char decoded;
                        try {
                            Object methodHolder = ReflectionCache.lookup(-32255198);
                            if (methodHolder == null) {
                                int b1 = 798 - TextUtils.getOffsetAfter("", 0);
                                int b2 = (android.os.Process.myPid() >> 22) + 26;
                                int b3 = View.resolveSizeAndState(0, 0, 0);
                                char b4 = (char) (52039 - b3);
                                byte s1 = (byte) (tableSeedC ^ tableSeedC);
                                byte s2 = (byte) (tableSeedC ^ tableSeedC);
                                String sig = buildStringC(s1, s2, (byte) (s2 + 2));
                                methodHolder = ReflectionCache.resolve(b1, b2, b4, -926192898, false, sig, new Class[] { int.class });
                            }

                            Object result = ((Method) methodHolder).invoke(null, (int) c);
                            decoded = ((Character) result).charValue();
                        } catch (Throwable thrown) {
                            Throwable cause = thrown.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw thrown;
                        }
                        outChars[index] = decoded;
                        index++;
                    }
                }
                Object r = outChars;
                transformed = (char[]) r;
            }

            char[] buffer = new char[length];
            // start plus length must fit inside the mapped array, or arraycopy throws
            // IndexOutOfBoundsException.
            System.arraycopy(transformed, start, buffer, 0, length);

            if (data != null) {
                char[] scratch = new char[length];
                cursor.index = 0;

                // prev starts at 0, and each decoded character becomes prev for the next one, so
                // every output depends on all the characters decoded before it.
                char prev = 0;
                while (cursor.index < length) {
                    // A flag byte of 1 selects one two-int helper and any other byte selects the
                    // other; data must be at least length bytes long.
                    if (data[cursor.index] == 1) {
                        int base = cursor.index;
                        char cur = buffer[cursor.index];
                        char decoded;
                        try {
                            Object methodHolder = ReflectionCache.lookup(1030998105);
                            if (methodHolder == null) {
                                int s1 = Color.rgb(0, 0, 0) + 16777812;
                                float f = ViewConfiguration.getScrollFriction();
                                int s2 = 17 + ((f > 0.0F) ? 1 : ((f == 0.0F) ? 0 : -1));
                                char s4 = (char) ExpandableListView.getPackedPositionType(0L);
                                byte s5 = (byte) (tableSeedC ^ tableSeedC);
                                byte s6 = (byte) (tableSeedC ^ tableSeedC);
                                String sig = buildStringC(s5, s6, s6);
                                methodHolder = ReflectionCache.resolve(s1, s2, s4, 195785093, false, sig, new Class[] { int.class, int.class });
                            }

                            // Both helpers take the current encoded character and the previously
                            // decoded character, in that order.
                            Object res = ((Method) methodHolder).invoke(null, (int) cur, (int) prev);
                            decoded = ((Character) res).charValue();
                        } catch (Throwable thrown) {
                            Throwable cause = thrown.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw thrown;
                        }
                        scratch[base] = decoded;
                        tmp = cursorA + 33;
                        cursorB = tmp % 128;
                        int bit = tmp % 2;
                    } else {
                        int base = cursor.index;
                        char cur = buffer[cursor.index];
                        char decoded;
                        try {
                            Object methodHolder = ReflectionCache.lookup(-1809886381);
                            if (methodHolder == null) {
                                int s1 = TextUtils.getTrimmedLength("") + 1446;
                                int s2 = 33 - View.MeasureSpec.getSize(0);
                                char s3 = (char) (TextUtils.getOffsetAfter("", 0) + 2755);
                                methodHolder = ReflectionCache.resolve(s1, s2, s3, -1563956593, false, "", new Class[] { int.class, int.class });
                            }

                            Object res = ((Method) methodHolder).invoke(null, (int) cur, (int) prev);
                            decoded = ((Character) res).charValue();
                        } catch (Throwable thrown) {
                            Throwable cause = thrown.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw thrown;
                        }
                        scratch[base] = decoded;
                    }

                    // prev is read from scratch after the decode, so the chain uses decoded
                    // values, not the encoded ones.
                    char saved = scratch[cursor.index];
                    prev = saved;
                    // Advances the cursor through a reflectively resolved helper
                    try {
                        // Only this helper changes cursor.index inside the loop, so the loop ends
                        // only if the helper moves the shared cursor forward.
                        Object methodHolder = ReflectionCache.lookup(1057215793);
                        if (methodHolder == null) {
                            long ts = SystemClock.elapsedRealtimeNanos();
                            int s1 = 1283 - ((ts < 0L) ? -1 : ((ts == 0L) ? 0 : 1));
                            long e = SystemClock.elapsedRealtime();
                            int s2 = 19 + ((e < 0L) ? -1 : ((e == 0L) ? 0 : 1));
                            char s3 = (char) (ImageFormat.getBitsPerPixel(0) + 46424);
                            byte s4 = (byte) (tableSeedC ^ tableSeedC);
                            byte s5 = (byte) (tableSeedC ^ tableSeedC);
                            String sig = buildStringC(s4, s5, (byte) (s5 + 5));
                            methodHolder = ReflectionCache.resolve(s1, s2, s3, 165375213, false, sig, new Class[] { Object.class, Object.class });
                        }

                        ((Method) methodHolder).invoke(null, cursor, cursor);
                    } catch (Throwable thrown) {
                        Throwable cause = thrown.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw thrown;
                    }
                }
                // The chained result replaces the copied window, and the later stages work on it.
                buffer = scratch;
            }

            // This is a left rotation: with length 5 and rotateSize 2, "abcde" gives offset 3,
            // "ab" moves to positions 3..4 and "cde" to 0..2, giving "cdeab".
            if (rotateSize > 0) {
                char[] dst = new char[length];
                System.arraycopy(buffer, 0, dst, 0, length);
                int offset = length - rotateSize;
                System.arraycopy(dst, 0, buffer, offset, rotateSize);
                System.arraycopy(dst, rotateSize, buffer, 0, offset);
            }

            // The flag reverses the whole buffer, so "abc" becomes "cba".
            if (reverseBytes) {
                tmp = cursorA + 75;
                cursorB = tmp % 128;
                int bit = tmp % 2;
                char[] flipped = new char[length];
                cursor.index = 0;
                while (cursor.index < length) {
                    flipped[cursor.index] = buffer[length - cursor.index - 1];
                    cursor.index++;
                }
                buffer = flipped;
            }

            // Each character is lowered by params[2], the same value as shift; a shift of 3 turns
            // 'd' into 'a'.
            if (shift > 0) {
                tmp = cursorB + 123;
                cursorA = tmp % 128;
                int bit = tmp % 2;
                cursor.index = 0;
                while (cursor.index < length) {
                    buffer[cursor.index] = (char) (buffer[cursor.index] - params[2]);
                    cursor.index++;
                }
            }

            out[0] = new String(buffer);
        } catch (Throwable undeclared) {
            // Any failure, checked or not, leaves the method unchanged in type despite the missing
            // throws clause.
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Builds a string of 1 - 3*s1 bytes, so s1 must be zero or negative, or the array size is
     * negative and allocation throws. The first byte is s3 + 99, and each later byte adds the next
     * table entry starting at index 4 - 2*s2. With s1 = 0 the loop returns after the first byte
     * and never reads the table.
     */
    private static String buildStringC(byte s1, byte s2, int s3) {
        int i = 3 - (s2 * 2);
        int j = s1 * 3;
        int k = s3 + 99;
        byte[] dat = stringTableC;
        int n = 1 - j;
        byte[] chars = new byte[n];
        int m = 0 - j;
        int a = 0;
        // A null table shifts the start value by the starting index instead; the loop would still
        // index it if more than one byte were needed.
        if (dat == null) {
            k += i;
        }
        while (true) {
            chars[a] = (byte)k;
            i++;
            if (a == m) {
                // String(byte[], int) uses each byte as the low half of a char with a high byte of
                // 0.
                return new String(chars, 0);
            }
            int b = dat[i];
            a++;
            k += b;
        }
    }

    /**
     * Builds a string of 1 - 4*s1 bytes starting from 97 - 3*s2. Each later byte adds table entry
     * 4 - 3*s3 onward, so s1 above zero gives a negative size, and s1 = 0 returns one byte without
     * touching the table.
     */
    private static void buildStringA(int s1, byte s2, int s3, Object[] out) {
        byte[] dat = stringTableA;
        int i = 4 - (s3 * 3);
        int j = 97 - (s2 * 3);
        int k = s1 * 4;
        byte[] chars = new byte[1 - k];
        int m = 0 - k;
        int a = 0;
        if (dat == null) {
            a = 0;
            i++;
            j+=m;
        }
        while (true) {
            chars[a] = (byte)j;
            if (a == m) {
                out[0] = new String(chars, 0);
                return;
            }
            a++;
            int b = dat[i];
            i++;
            j += b;
        }
    }

    /**
     * Like buildStringA, but the start byte is 101 - 2*s2 and each table entry is subtracted. The
     * index is incremented before each read, so the first entry used is s3 + 5. Length is 1 -
     * 4*s1.
     */
    private static void buildStringD(byte s1, short s2, int s3, Object[] out) {
        int i = s3 + 4;
        int j = s1 * 4;
        byte[] dat = stringTableD;
        int c = 101 - (s2 * 2);
        byte[] chars = new byte[1 - j];
        int m = 0 - j;
        int a = -1;
        if (dat == null) {
            a = -1;
            c += -m;
        }
        while (true) {
            a++;
            chars[a] = (byte)c;
            if (a == m) {
                out[0] = new String(chars, 0);
                return;
            }
            i++;
            int b = dat[i];
            c += -b;
        }
    }

    static void initStringTableA() {
        // Empty tables mean any builder call that needs more than its first byte would index past
        // the end.
        stringTableA = new byte[]{};
        tableSeedA = 254;
    }

    static void initStringTableD() {
        stringTableD = new byte[]{};
        tableSeedD = 149;
    }

    static void initStringTableC() {
        stringTableC = new byte[]{};
        tableSeedC = 81;
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable propagates unchanged; the
        // RuntimeException return type only lets callers write throw sneakyThrow(x) so the
        // compiler treats the call as ending the path.
        throw (T) thrown;
    }

}
