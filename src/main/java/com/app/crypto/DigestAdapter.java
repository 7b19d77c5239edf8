/*
 * Wraps a Bouncy Castle Digest picked by an algorithm byte and exposes it through CipherBase's
 * transform and update. The constructor, transform and update each run the same state step before
 * doing their work. That step reads an Object[] from a static field found through ReflectionCache.
 * It keeps the array's long counter if the counter is still ahead of the value returned by
 * MethodTable.methods[0]; otherwise it gets a new array from a static method looked up by name. It
 * then adds a fixed amount to the counter and writes the array back to the same field. Slot 0 of
 * the array holds a one-element long array, and slot 1 holds a one-element int seed that feeds
 * later arithmetic.
 */
package com.app.crypto;

import com.guard.runtime.reflect.MethodTable;
import com.guard.runtime.reflect.ReflectionCache;
import android.graphics.Color;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import org.bouncycastle.crypto.Digest;
import org.bouncycastle.crypto.digests.MD5Digest;
import org.bouncycastle.crypto.digests.RIPEMD160Digest;
import org.bouncycastle.crypto.digests.SHA1Digest;
import org.bouncycastle.crypto.digests.SHA256Digest;

import app.security.CardGuard;
import app.security.CipherBase;

public final class DigestAdapter extends CipherBase {
    /**
     * Byte source read by decodeName; assigned by initStatics, which the static initializer runs
     * before the final fields below are set.
     */
    private static byte[] stringTable = null;
    private static int tableKey = 0;
    /**
     * Byte source read by decodeString when it rebuilds the name passed to
     * ReflectionCache.resolve.
     */
    private static final byte[] encodedNames;
    private static final int nameKey;
    /**
     * Algorithm code given to the constructor; it is stored before the branch, so even unsupported
     * codes are kept.
     */
    private byte algorithm;
    /**
     * Set by the constructor only for codes 1 to 4; transform and update call through it without a
     * null check.
     */
    private Digest digest;

    static {
        // Runs first so stringTable is ready before any method of this class can read it.
        initStatics();
        encodedNames = new byte[]{};
        nameKey = 180;
    }

    /**
     * Calls prepareState before the private constructor, so the shared counter is advanced and a
     * fresh seed is available to the branch that handles unknown codes.
     */
    public DigestAdapter(byte algorithm) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException,
            InvocationTargetException {
        this(algorithm, prepareState());
    }

    /**
     * Maps code 1 to SHA-1, 2 to MD5, 3 to RIPEMD-160 and 4 to SHA-256; any other code takes the
     * innermost branch and leaves digest unassigned.
     */
    private DigestAdapter(byte algorithm, Object[] state) {
        super();
        try {
            this.algorithm = algorithm;
            if (algorithm != 1) {
                if (algorithm != 2) {
                    if (algorithm != 3) {
                        if (algorithm != 4) {
                            // Opaque arithmetic derived from the shared state seed
                            int value = ((int[]) state[1])[0];
                            int squared = value * value;
                            int firstTerm = -(1471209025 * value);
                            int combined = ((squared | firstTerm) << 1) - (squared ^ firstTerm);
                            int secondTerm = -(value * 756403785);
                            int summed = (combined & secondTerm) + (secondTerm | combined);
                            int biased = ((summed | 0x6a706e99) << 1) - (0x6a706e99 ^ summed);
                            int highQuotient = ((biased >> 23) - 1023) / 512;
                            int highStep = (highQuotient ^ 1) + ((highQuotient & 1) << 1);
                            int lowQuotient = ((biased >> 19) - 16383) / 8192;
                            int folded = -((biased & highStep) + (highStep | biased) ^ ((lowQuotient | 1) << 1) - (lowQuotient ^ 1));
                            int adjusted = (folded ^ 7) + ((folded & 7) << 1);
                            int topBits = adjusted >> 26;
                            int topQuotient = ((topBits ^ 0xffffff81) + ((topBits & ~0x7e) << 1)) / 64;
                            int topStep = (topQuotient ^ 1) + ((topQuotient & 1) << 1);
                            // If the divisor built from the seed is zero, the resulting
                            // ArithmeticException is caught below and rethrown unchanged.
                            CardGuard.enforce((short) (28875 / ((-((topStep ^ 1) + ((topStep & 1) << 1)) & adjusted) * 1375)));
                            return;
                        }
                        this.digest = new SHA256Digest();
                        return;
                    }
                    this.digest = new RIPEMD160Digest();
                    return;
                }
                this.digest = new MD5Digest();
                return;
            }
            this.digest = new SHA1Digest();
        } catch (Throwable thrown) {
            // sneakyThrow rethrows the original throwable without wrapping, so the constructor's
            // callers see the exact exception type.
            throw sneakyThrow(thrown);
        }
    }

    // Reuses the shared state while it is still valid, otherwise fetches a fresh one, then advances its counter
    private static Object[] prepareState() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException,
            InvocationTargetException {
        // A null lookup means the field is not cached yet, so it is resolved. Here
        // View.combineMeasuredStates(0, 0) is 0 and Color.green(0) is 0, giving token 961 and key
        // 0.
        Object cachedField = ReflectionCache.lookup(86474412);
        if (cachedField == null) {
            int fieldToken = View.combineMeasuredStates(0, 0) + 961;
            int fieldLength = (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 19;
            char fieldKey = (char) Color.green(0);
            byte zero = (byte) 0;
            byte zeroCopy = (byte) zero;
            Object[] nameHolder = new Object[1];
            // The decoded name fills the sixth argument of resolve; it is the same at every
            // resolve site because all of them pass zero keys.
            decodeString(zero, zeroCopy, (byte) zeroCopy, nameHolder);
            cachedField = ReflectionCache.resolve(fieldToken, fieldLength, fieldKey, 872400752, false, (String) nameHolder[0], null);
        }
        // Read with a null receiver, so the resolved field has to be static; a null value means no
        // state has been stored yet.
        Object[] previous = (Object[]) ((Field) cachedField).get(null);
        long base;
        Object[] state;
        resolved: {
            if (previous != null) {
                long expiry = ((long[]) previous[0])[0];
                // The first cached method is invoked statically with no arguments and must return
                // a Long; this reading becomes base on the reuse path.
                base = ((Long) ((Method) MethodTable.methods[0]).invoke(null)).longValue();
                if (expiry > base) {
                    // A new two-slot array is built instead of changing the previous one; only its
                    // counter is copied, and that copy is then overwritten with base plus 5042.
                    state = new Object[2];
                    long[] counter = (long[]) (state[0] = new long[1]);
                    state[1] = new int[1];
                    long stored = ((long[]) previous[0])[0];
                    ((long[]) counter)[0] = stored;
                    // The cast keeps only the low 32 bits of the clock, which seed the mixing
                    // below.
                    int time = (int) System.currentTimeMillis();
                    int inverted = ~time;
                    int masked = ~(time | 0x5eeff9ff);
                    int seed = (~(0xb39d7720 | inverted) | 0x42800e | masked) * -252 - 1599567915 + (masked | ~(inverted | 0xb3dff72e)) * 252
                            + 938086375;
                    // Three shift-xor steps (13, 17, 5) scramble the seed; for a seed of 1 they
                    // give 8193, then 8193, then 270369.
                    int shifted = seed << 13 ^ seed;
                    int mixed = shifted ^ shifted >>> 17;
                    ((int[]) state[1])[0] = mixed ^ mixed << 5;
                    // Leaves the labelled block with base still holding the current reading rather
                    // than the stored expiry.
                    break resolved;
                }
            }
            // Reached when there is no stored state or its counter is no longer ahead of the
            // reading. A class and its single-int static method are named from stringTable and
            // invoked with 938086375.
            try {
                Object[] arguments = {938086375};
                byte[] table = stringTable;
                byte classStart = (byte) table[55];
                byte classLength = (byte) table[24];
                byte classOffset = (byte) table[54];
                Object[] classNameHolder = new Object[1];
                decodeName(classStart, classLength, classOffset, classNameHolder);
                Class<?> holder = Class.forName((String) classNameHolder[0]);
                byte methodStart = (byte) table[8];
                byte methodLength = (byte) table[5];
                Object[] methodNameHolder = new Object[1];
                decodeName(methodStart, methodLength, (byte) (methodLength | 0x1d), methodNameHolder);
                state = (Object[]) holder.getMethod((String) methodNameHolder[0], int.class).invoke(null, arguments);
            } catch (Throwable error) {
                Throwable cause = error.getCause();
                if (cause != null) {
                    throw sneakyThrow(cause);
                }
                throw error;
            }
            // On the fetch path the new array's own counter is the base.
            base = ((long[]) state[0])[0];
        }
        // Each of the three sites adds a different amount to the counter: 5042 here, 4969 in
        // transform and 4853 in update.
        long advanced = base + 5042L;
        ((long[]) state[0])[0] = advanced;
        // The field is looked up again with the same key 86474412; if absent it is resolved with
        // the same constant 872400752 and the decoded name.
        Object targetField = ReflectionCache.lookup(86474412);
        if (targetField == null) {
            int fieldToken = TextUtils.indexOf("", "", 0, 0) + 961;
            int fieldLength = 18 - TextUtils.lastIndexOf("", '0');
            char fieldKey = (char) (ViewConfiguration.getDoubleTapTimeout() >> 16);
            byte zero = (byte) 0;
            byte zeroCopy = (byte) zero;
            Object[] nameHolder = new Object[1];
            decodeString(zero, zeroCopy, (byte) zeroCopy, nameHolder);
            targetField = ReflectionCache.resolve(fieldToken, fieldLength, fieldKey, 872400752, false, (String) nameHolder[0], null);
        }
        ((Field) targetField).set(null, state);
        return state;
    }

    /**
     * Runs the state step with increment 4969 and a seed from identityHashCode(this). It then
     * hashes length bytes from offset and returns the digest size: 20 for SHA-1 or RIPEMD-160, 16
     * for MD5, 32 for SHA-256.
     */
    @Override
    public final short transform(byte[] input, short offset, short length, byte[] output, short outputOffset) {
        try {
            Object cachedField = ReflectionCache.lookup(86474412);
            if (cachedField == null) {
                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                // A positive zoom timeout gives a signum of 1, so the token is 961, as at the
                // other sites.
                int fieldToken = (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 960;
                float minVolume = AudioTrack.getMinVolume();
                // AudioTrack.getMinVolume() is 0.0, so the length is 19.
                int fieldLength = (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 19;
                // Thread priorities lie between -20 and 19, so priority plus 20 stays below 64 and
                // the shift gives key 0.
                char fieldKey = (char) (android.os.Process.getThreadPriority(0) + 20 >> 6);
                byte zero = (byte) 0;
                byte zeroCopy = (byte) zero;
                Object[] nameHolder = new Object[1];
                decodeString(zero, zeroCopy, (byte) zeroCopy, nameHolder);
                cachedField = ReflectionCache.resolve(fieldToken, fieldLength, fieldKey, 872400752, false, (String) nameHolder[0], null);
            }
            Object[] previous = (Object[]) ((Field) cachedField).get(null);
            long base;
            Object[] state;
            resolved: {
                if (previous != null) {
                    long expiry = ((long[]) previous[0])[0];
                    base = ((Long) ((Method) MethodTable.methods[0]).invoke(null)).longValue();
                    if (expiry > base) {
                        state = new Object[2];
                        long[] counter = (long[]) (state[0] = new long[1]);
                        state[1] = new int[1];
                        long stored = ((long[]) previous[0])[0];
                        ((long[]) counter)[0] = stored;
                        // Unlike prepareState, the seed comes from the object's identity hash
                        // rather than the clock.
                        int inverted = ~System.identityHashCode(this);
                        int seed = -219496267 + (~(inverted | 0xbdd78b3e) | ~(0xe3fffeff | inverted)) * -184
                                + (0x850226 | ~(0xe37afcd9 | inverted) | ~(0xbd528918 | inverted)) * 184 + 180432638;
                        int shifted = seed << 13 ^ seed;
                        int mixed = shifted ^ shifted >>> 17;
                        ((int[]) state[1])[0] = mixed ^ mixed << 5;
                        break resolved;
                    }
                }
                try {
                    // This site passes -32309002 and decodes the class name with different table
                    // offsets than prepareState.
                    Object[] arguments = {-32309002};
                    byte[] table = stringTable;
                    byte classStart = (byte) table[55];
                    byte classLength = (byte) -table[88];
                    Object[] classNameHolder = new Object[1];
                    decodeName(classStart, classLength, (byte) (classLength | 9), classNameHolder);
                    Class<?> holder = Class.forName((String) classNameHolder[0]);
                    byte methodStart = (byte) table[8];
                    byte methodLength = (byte) table[5];
                    Object[] methodNameHolder = new Object[1];
                    decodeName(methodStart, methodLength, (byte) (methodLength | 0x1d), methodNameHolder);
                    state = (Object[]) holder.getMethod((String) methodNameHolder[0], int.class).invoke(null, arguments);
                } catch (Throwable error) {
                    Throwable cause = error.getCause();
                    if (cause != null) {
                        // Throwing the raw cause compiles because the outer catch takes any
                        // Throwable and passes it to sneakyThrow.
                        throw cause;
                    }
                    throw error;
                }
                base = ((long[]) state[0])[0];
            }
            long advanced = base + 4969L;
            ((long[]) state[0])[0] = advanced;
            Object targetField = ReflectionCache.lookup(86474412);
            if (targetField == null) {
                int fieldToken = KeyEvent.getDeadChar(0, 0) + 961;
                int fieldLength = (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 19;
                char fieldKey = (char) View.resolveSize(0, 0);
                byte zero = (byte) 0;
                byte zeroCopy = (byte) zero;
                Object[] nameHolder = new Object[1];
                decodeString(zero, zeroCopy, (byte) zeroCopy, nameHolder);
                targetField = ReflectionCache.resolve(fieldToken, fieldLength, fieldKey, 872400752, false, (String) nameHolder[0], null);
            }
            ((Field) targetField).set(null, state);
            // The short offset and length widen to int. Bytes fed earlier through update are part
            // of the same message.
            this.digest.update(input, offset, length);
            // Bouncy Castle's doFinal writes the hash at outputOffset and resets the digest, so
            // the next update starts a new message.
            return (short) this.digest.doFinal(output, outputOffset);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Runs the state step with increment 4853 and feeds length bytes to the digest. The start
     * offset is computed from the new seed, not passed in; a zero divisor there throws
     * ArithmeticException, which is rethrown.
     */
    @Override
    public final void update(byte[] input, short length) {
        try {
            Object cachedField = ReflectionCache.lookup(86474412);
            if (cachedField == null) {
                long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                // A packed child position sets the top bit, so the value is negative and the token
                // works out as 960 minus -1, which is 961.
                int fieldToken = 960 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1);
                int fieldLength = 19 - (ViewConfiguration.getLongPressTimeout() >> 16);
                long elapsedRealtime = SystemClock.elapsedRealtime();
                // Elapsed realtime is positive, so the key is 1 minus 1, which is 0.
                char fieldKey = (char) (1 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1));
                byte zero = (byte) 0;
                byte zeroCopy = (byte) zero;
                Object[] nameHolder = new Object[1];
                decodeString(zero, zeroCopy, (byte) zeroCopy, nameHolder);
                cachedField = ReflectionCache.resolve(fieldToken, fieldLength, fieldKey, 872400752, false, (String) nameHolder[0], null);
            }
            Object[] previous = (Object[]) ((Field) cachedField).get(null);
            long base;
            Object[] state;
            resolved: {
                if (previous != null) {
                    long expiry = ((long[]) previous[0])[0];
                    base = ((Long) ((Method) MethodTable.methods[0]).invoke(null)).longValue();
                    if (expiry > base) {
                        state = new Object[2];
                        long[] counter = (long[]) (state[0] = new long[1]);
                        state[1] = new int[1];
                        long stored = ((long[]) previous[0])[0];
                        ((long[]) counter)[0] = stored;
                        // The seed mixes the identity hash with different constants than transform
                        // uses, so the two calls on one object start from different values.
                        int masked = ~(System.identityHashCode(this) | 0x2d9d369e);
                        int seed = (0x1c0875f1 | masked) * -658 + 1279890477 + (masked | 0x10004161) * 658 + 412631693;
                        int shifted = seed << 13 ^ seed;
                        int mixed = shifted ^ shifted >>> 17;
                        ((int[]) state[1])[0] = mixed ^ mixed << 5;
                        break resolved;
                    }
                }
                try {
                    Object[] arguments = {412631693};
                    byte[] table = stringTable;
                    byte classStart = (byte) table[55];
                    byte classLength = (byte) -table[68];
                    byte classOffset = (byte) (table[51] - 1);
                    Object[] classNameHolder = new Object[1];
                    decodeName(classStart, classLength, classOffset, classNameHolder);
                    Class<?> holder = Class.forName((String) classNameHolder[0]);
                    byte methodStart = (byte) table[5];
                    byte methodLength = (byte) methodStart;
                    Object[] methodNameHolder = new Object[1];
                    decodeName(methodStart, methodLength, (byte) (methodLength | 0x7b), methodNameHolder);
                    state = (Object[]) holder.getMethod((String) methodNameHolder[0], int.class).invoke(null, arguments);
                } catch (Throwable error) {
                    Throwable cause = error.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw error;
                }
                base = ((long[]) state[0])[0];
            }
            long advanced = base + 4853L;
            ((long[]) state[0])[0] = advanced;
            Object targetField = ReflectionCache.lookup(86474412);
            if (targetField == null) {
                int fieldToken = 961 - (ViewConfiguration.getKeyRepeatDelay() >> 16);
                long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                // The packed position of group 0 is 0, so the length is 19.
                int fieldLength = (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 19;
                char fieldKey = (char) TextUtils.indexOf("", "");
                byte zero = (byte) 0;
                byte zeroCopy = (byte) zero;
                Object[] nameHolder = new Object[1];
                decodeString(zero, zeroCopy, (byte) zeroCopy, nameHolder);
                targetField = ReflectionCache.resolve(fieldToken, fieldLength, fieldKey, 872400752, false, (String) nameHolder[0], null);
            }
            ((Field) targetField).set(null, state);
            Digest target = this.digest;
            // Opaque arithmetic producing the input offset from the shared state seed
            int value = ((int[]) state[1])[0];
            int squared = value * value;
            int firstTerm = -(1842571280 * value);
            int combined = (squared ^ firstTerm) + ((squared & firstTerm) << 1) - ~-(value * -386560804) - 1;
            int biased = ((combined | 0x8ac4ae64) << 1) - (0x8ac4ae64 ^ combined);
            int highBits = biased >> 24;
            int highQuotient = ((highBits ^ 0xfffffe01) + ((highBits & ~0x1fe) << 1)) / 256;
            int highStep = ((highQuotient | 1) << 1) - (highQuotient ^ 1);
            int midBits = biased >> 21;
            int folded = -(((biased | highStep) << 1) - (highStep ^ biased) ^ ((midBits & ~0xffe) + (midBits | 0xfffff001)) / 2048 + 1);
            int adjusted = (folded ^ 5) + ((folded & 5) << 1);
            int lowBits = adjusted >> 15;
            target.update(input, 91140 / ((-(((lowBits ^ 0xfffc0001) + ((lowBits & ~0x3fffe) << 1)) / 131072 + 2) & adjusted) * 651), length);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Builds a byte array of length 1 - 3 * lengthKey. The first byte is 97 - 2 * start, and each
     * later byte subtracts the next source byte from the previous value, reading from index 4 - 2
     * * offsetKey onward.
     */
    private static void decodeString(int start, short lengthKey, int offsetKey, Object[] out) {
        int index = 3 - offsetKey * 2;
        int scaled = lengthKey * 3;
        byte[] source = encodedNames;
        int value = 97 - start * 2;
        byte[] result = new byte[1 - scaled];
        int last = 0 - scaled;
        int position;
        // When no source array is present the starting value is shifted; both branches start
        // writing at position 0.
        if (source == null) {
            value = -value + last;
            position = 0;
        } else {
            position = 0;
        }
        while (true) {
            index++;
            result[position] = (byte) value;
            int next = position + 1;
            if (position == last) {
                // The hibyte constructor maps each byte to a char in 0 to 255 by putting zero in
                // the upper eight bits.
                out[0] = new String(result, 0);
                return;
            }
            value = -source[index] + value;
            position = next;
        }
    }

    /**
     * Builds 2 * halfLength + 1 bytes. The first is 100 - start, and each later one adds the next
     * stringTable byte minus 2, reading from index offset + 5 onward.
     */
    private static void decodeName(int start, byte halfLength, int offset, Object[] out) {
        int value = 100 - start;
        int last = halfLength * 2;
        byte[] source = stringTable;
        int index = offset + 4;
        byte[] result = new byte[last + 1];
        int position;
        if (source == null) {
            value = index + value - 2;
            position = 0;
        } else {
            position = 0;
        }
        while (true) {
            result[position] = (byte) value;
            index++;
            if (position == last) {
                // Stops after writing the byte at position last, so the string length is exactly 2
                // * halfLength + 1.
                out[0] = new String(result, 0);
                return;
            }
            position++;
            value = value + source[index] - 2;
        }
    }

    /**
     * Package-private and called from the static initializer, so stringTable is set before the
     * final fields that follow.
     */
    static void initStatics() {
        stringTable = new byte[]{};
        tableKey = 171;
    }

    /**
     * T is inferred as RuntimeException at call sites, letting checked throwables escape
     * undeclared. The RuntimeException return type lets callers write throw sneakyThrow(x),
     * although the method never returns.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
