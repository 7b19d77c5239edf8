/*
 * Keeps an elliptic-curve public key as its encoded point inside a BufferCipher and converts
 * between that byte form and BouncyCastle parameters. setParameters and transmit write the point
 * into the buffer, process hands it back out through transformShort, isComplete checks that both
 * the inherited domain parameters and the buffer are ready, and createParameters decodes the
 * stored bytes on the domain's curve. The constructor and every public method first refresh one
 * shared static state array, reached through a reflectively resolved field: a long expiry slot and
 * an int seed, then written back with a later expiry. In most methods the seed then feeds
 * arithmetic that yields an offset, flag or argument for the real work.
 */
package com.app.crypto;

import com.guard.runtime.reflect.MethodTable;
import com.guard.runtime.reflect.ReflectionCache;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import app.crypto2.SeedProvider;
import app.security.CardGuard;
import app.security.ChannelProcessor;

import org.bouncycastle.crypto.CipherParameters;
import org.bouncycastle.crypto.params.ECDomainParameters;
import org.bouncycastle.crypto.params.ECPublicKeyParameters;
import org.bouncycastle.math.ec.ECCurve;
import org.bouncycastle.math.ec.ECPoint;

/**
 * EC public key whose encoded point is kept in a {@link BufferCipher}.
 */
public final class Credentials extends BaseCipher2 implements ChannelProcessor {
    /**
     * Byte table that decodeStr walks and that the reflective fallbacks index directly; its
     * contents are assigned only by initStatics.
     */
    private static byte[] encodedStrings = null;
    /**
     * Masked with constants to form decodeStr arguments; the static block sets it to 0 and
     * initStatics then sets it to 237, so 237 is what the methods read.
     */
    private static int stringKey;
    /**
     * Source table for decodeName; being final, it is assigned in the static block after
     * initStatics has run.
     */
    private static final byte[] charTable;
    private static final int charOffset;
    /**
     * Holds the encoded point: setParameters and transmit write it with transform, process and
     * createParameters read it with transformShort, and isComplete and createParameters test its
     * ready flag before using payload.
     */
    private BufferCipher factory = new BufferCipher();

    static {
        // initStatics runs right after this and overwrites the key, so this zero is never seen by
        // the instance methods.
        stringKey = 0;
        initStatics();
        charTable = new byte[]{};
        charOffset = 63;
    }

    /**
     * A call inside super(...) is the only way to run code before the BaseCipher2 constructor, so
     * the guard refresh happens in the argument expression and type is passed through unchanged.
     */
    public Credentials(byte type, short size) throws ClassNotFoundException, IllegalAccessException,
            NoSuchMethodException, InvocationTargetException {
        super(refreshGuardState(type), size);
    }

    /**
     * Refreshes the shared guard state before the superclass constructor runs and hands the type through.
     */
    private static byte refreshGuardState(byte type) throws ClassNotFoundException, IllegalAccessException,
            NoSuchMethodException, InvocationTargetException {
        // The same id, 86474412, is used by every method in this class, so they all read and write
        // one shared static field; a null result means the field must be resolved by name below.
        Object stateField = ReflectionCache.lookup(86474412);
        if (stateField == null) {
            // These arguments come from platform calls on zero or empty input:
            // combineMeasuredStates(0, 0) is 0, giving 961; PointF.length(0, 0) is 0, giving 19;
            // TextUtils.indexOf("", '0', 0) is -1, giving marker 0.
            int first = 961 - View.combineMeasuredStates(0, 0);
            float length = PointF.length(0.0F, 0.0F);
            int second = (length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 19;
            char marker = (char) (-1 - TextUtils.indexOf("", '0', 0));
            byte zero = (byte) 0;
            byte zeroCopy = (byte) zero;
            Object[] name = new Object[1];
            // decodeName writes its result into name[0], which resolve then uses as the field
            // name.
            decodeName(zero, zeroCopy, (byte) zeroCopy, name);
            stateField = ReflectionCache.resolve(first, second, marker, 872400752, false, (String) name[0], null);
        }
        // The stored state is an Object[] whose slot 0 is a long[1] expiry and slot 1 an int[1]
        // seed; it is null until some method has stored one.
        Object[] previous = (Object[]) ((Field) stateField).get(null);
        long stamp;
        Object[] state;
        resolve: {
            if (previous != null) {
                // The stored expiry is compared with the stamp returned by the static method at
                // MethodTable.methods[0]; only while the expiry is still later is the state
                // rebuilt locally instead of fetched.
                long expiry = ((long[]) previous[0])[0];
                stamp = ((Long) ((Method) MethodTable.methods[0]).invoke(null)).longValue();
                if (expiry > stamp) {
                    state = new Object[2];
                    // A fresh array is built rather than editing the stored one; the copied expiry
                    // in slot 0 is overwritten a few lines below with the new stamp plus an
                    // increment.
                    long[] times = (long[]) (state[0] = new long[1]);
                    state[1] = new int[1];
                    long copied = ((long[]) previous[0])[0];
                    times[0] = copied;
                    // No instance exists yet during construction, so the seed is derived from the
                    // inverted wall-clock time, whereas the instance methods use
                    // System.identityHashCode(this).
                    int inverted = ~(int) System.currentTimeMillis();
                    int seed = (~(0xd90a52e1 | inverted) | 0x20348c0e) * -241 + 283459434
                            + (~(inverted | 0xf93edeef) | 0x180840e1) * 241 + 1399686715;
                    // Three xorshift steps (left 13, unsigned right 17, left 5) scramble the seed
                    // before it is stored in slot 1.
                    int shifted = seed << 13 ^ seed;
                    int mixed = shifted ^ shifted >>> 17;
                    ((int[]) state[1])[0] = mixed ^ mixed << 5;
                    // Leaving the labelled block here skips the reflective fetch, and stamp keeps
                    // the value returned by MethodTable.methods[0].
                    break resolve;
                }
            }
            // Reached when no state is stored or it has expired: a class and a static method
            // taking one int, both named by decodeStr, are loaded and called to produce a new
            // state array.
            try {
                Object[] args = {1399686715};
                int key = stringKey;
                byte[] table = encodedStrings;
                // The byte at index 179 becomes decodeStr's second argument, which is the starting
                // byte value, not a length.
                byte lengthByte = (byte) table[179];
                Object[] className = new Object[1];
                // With stringKey 237, the offset is 237 & 0x3f7 = 229, so decoding starts at table
                // index 233 - 229 = 4, and the count is 237 & 0x3b = 41, giving 42 output bytes.
                decodeStr((short) (key & 0x3f7), lengthByte, (byte) (key & 0x3b), className);
                Class<?> cls = Class.forName((String) className[0]);
                byte methodByte = (byte) table[224];
                Object[] methodName = new Object[1];
                decodeStr((short) 188, methodByte, (byte) methodByte, methodName);
                state = (Object[]) cls.getMethod((String) methodName[0], int.class).invoke(null, args);
            } catch (Throwable error) {
                // Method.invoke wraps failures from the called method in
                // InvocationTargetException, so the cause is rethrown to surface the original
                // error; a throwable without a cause is rethrown as it is.
                Throwable cause = error.getCause();
                if (cause != null) {
                    throw sneakyThrow(cause);
                }
                throw error;
            }
            // On this path the stamp comes from the slot 0 value of the state that was just
            // returned.
            stamp = ((long[]) state[0])[0];
        }
        // Moves the expiry 5015 ahead of the stamp; each method adds its own increment (5043,
        // 4962, 4869, 4878 or 4909), so the next caller sees a state valid until then.
        long updated = stamp + 5015L;
        ((long[]) state[0])[0] = updated;
        // The field is looked up again by the same id and resolved the same way if absent, then
        // the new state is stored in it.
        Object target = ReflectionCache.lookup(86474412);
        if (target == null) {
            int first = -16776255 - Color.rgb(0, 0, 0);
            int second = TextUtils.indexOf("", "", 0, 0) + 19;
            char marker = (char) KeyEvent.keyCodeFromString("");
            byte zero = (byte) 0;
            byte zeroCopy = (byte) zero;
            Object[] name = new Object[1];
            decodeName(zero, zeroCopy, (byte) zeroCopy, name);
            target = ReflectionCache.resolve(first, second, marker, 872400752, false, (String) name[0], null);
        }
        ((Field) target).set(null, state);
        // The byte is returned untouched; the only lasting effect is the state written into the
        // shared static field.
        return type;
    }

    /**
     * Stores the uncompressed encoding of the given public point.
     */
    @Override
    public final void setParameters(CipherParameters parameters) {
        try {
            // Same state refresh as in refreshGuardState, except the seed comes from this
            // instance's identity hash and the fallback decodes different names.
            Object stateField = ReflectionCache.lookup(86474412);
            if (stateField == null) {
                // complexToFloat(0) is 0.0, so first is 961; TextUtils.getTrimmedLength("") is 0,
                // so the marker is 0.
                float complexToFloat = TypedValue.complexToFloat(0);
                int first = (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 961;
                int second = 18 - (byte) KeyEvent.getModifierMetaStateMask();
                char marker = (char) TextUtils.getTrimmedLength("");
                byte zero = (byte) 0;
                byte zeroCopy = (byte) zero;
                Object[] name = new Object[1];
                decodeName(zero, zeroCopy, (byte) zeroCopy, name);
                stateField = ReflectionCache.resolve(first, second, marker, 872400752, false, (String) name[0], null);
            }
            Object[] previous = (Object[]) ((Field) stateField).get(null);
            long stamp;
            Object[] state;
            resolve: {
                if (previous != null) {
                    long expiry = ((long[]) previous[0])[0];
                    stamp = ((Long) ((Method) MethodTable.methods[0]).invoke(null)).longValue();
                    if (expiry > stamp) {
                        state = new Object[2];
                        long[] times = (long[]) (state[0] = new long[1]);
                        state[1] = new int[1];
                        long copied = ((long[]) previous[0])[0];
                        times[0] = copied;
                        // Seeding from the identity hash gives each instance its own seed value
                        // even when the expiry is shared.
                        int identityHashCode = System.identityHashCode(this);
                        int inverted = ~identityHashCode;
                        int seed = -1477634495 + (0xf1fadbfb | identityHashCode) * -676
                                + (~(0x312acbe9 | inverted) | 0xe052404) * 676
                                + (~(identityHashCode | 0x3f2fefed) | (~(inverted | 0xd1f851db) | 0x20028a20)) * 676
                                - 1247634883;
                        int shifted = seed << 13 ^ seed;
                        int mixed = shifted ^ shifted >>> 17;
                        ((int[]) state[1])[0] = mixed ^ mixed << 5;
                        break resolve;
                    }
                }
                try {
                    Object[] args = {-1247634883};
                    byte[] table = encodedStrings;
                    byte lengthByte = (byte) table[179];
                    // Unlike refreshGuardState, the count here is the negated byte at index 167
                    // rather than a masked stringKey.
                    byte countByte = (byte) -table[167];
                    Object[] className = new Object[1];
                    decodeStr((short) 188, lengthByte, countByte, className);
                    Class<?> cls = Class.forName((String) className[0]);
                    byte methodByte = (byte) table[22];
                    byte methodCount = (byte) table[224];
                    Object[] methodName = new Object[1];
                    decodeStr((short) 148, methodByte, methodCount, methodName);
                    state = (Object[]) cls.getMethod((String) methodName[0], int.class).invoke(null, args);
                } catch (Throwable error) {
                    Throwable cause = error.getCause();
                    if (cause != null) {
                        // Any throwable is rethrown as is; the outer catch then passes it through
                        // sneakyThrow so checked exceptions need not be declared.
                        throw cause;
                    }
                    throw error;
                }
                stamp = ((long[]) state[0])[0];
            }
            long updated = stamp + 5043L;
            ((long[]) state[0])[0] = updated;
            Object target = ReflectionCache.lookup(86474412);
            if (target == null) {
                int first = 960 - ImageFormat.getBitsPerPixel(0);
                float minVolume = AudioTrack.getMinVolume();
                int second = (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 19;
                char marker = (char) (-1 - ExpandableListView.getPackedPositionChild(0L));
                byte zero = (byte) 0;
                byte zeroCopy = (byte) zero;
                Object[] name = new Object[1];
                decodeName(zero, zeroCopy, (byte) zeroCopy, name);
                target = ReflectionCache.resolve(first, second, marker, 872400752, false, (String) name[0], null);
            }
            ((Field) target).set(null, state);
            BufferCipher buffer = factory;
            // parameters must be an ECPublicKeyParameters or the cast throws ClassCastException;
            // getEncoded(false) gives the uncompressed form, a 0x04 prefix followed by the X and Y
            // coordinates.
            byte[] encoded = ((ECPublicKeyParameters) parameters).getQ().getEncoded(false);
            // Seed stored in slot 1 of the state refreshed above, used only to derive the
            // transform offset.
            int seed = ((int[]) state[1])[0];
            // ~-x equals x - 1, so each "- ~-(...) - 1" pair is a plain subtraction of the
            // product; all arithmetic wraps modulo 2^32.
            int term1 = seed * seed - ~-(1968383504 * seed) - 1 - ~-(seed * -2039963208) - 360307953;
            int term2 = term1 >> 23;
            // 0xfffffc01 is ~0x3fe, and (a & b) + (a | b) equals a + b, so this is (term2 - 1023)
            // / 512 + 1.
            int term3 = ((term2 & ~0x3fe) + (term2 | 0xfffffc01)) / 512 + 1;
            int term4 = term1 >> 25;
            int term5 = -(((term1 | term3) << 1) - (term3 ^ term1) ^ (((term4 | 0xffffff01) << 1) - (term4 ^ 0xffffff01)) / 128 + 1);
            // (a | b) << 1 minus a ^ b equals a + b, so term6 is term5 + 9.
            int term6 = ((term5 | 9) << 1) - (term5 ^ 9);
            int term7 = term6 >> 24;
            int term8 = ((term7 ^ 0xfffffe01) + ((term7 & ~0x1fe) << 1)) / 256;
            // The offset is 0 divided by a seed-derived int, which is 0 for any nonzero divisor,
            // so the whole encoding from its first byte is handed to transform.
            buffer.transform(encoded, (short) (0 / ((-((term8 & 1) + (1 | term8) + 1) & term6) * 1188)), (short) encoded.length);
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Stores the encoded point held in the first {@code length} bytes of {@code data}.
     */
    @Override
    public final void transmit(byte[] data, short length) throws CardGuard {
        try {
            Object stateField = ReflectionCache.lookup(86474412);
            if (stateField == null) {
                long uptimeMillis = SystemClock.uptimeMillis();
                // uptimeMillis is positive on a running device, so first is 962 - 1 = 961;
                // Color.argb(0, 0, 0, 0) is 0, so second is 19.
                int first = 962 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1);
                int second = Color.argb(0, 0, 0, 0) + 19;
                char marker = (char) View.MeasureSpec.getMode(0);
                byte zero = (byte) 0;
                byte zeroCopy = (byte) zero;
                Object[] name = new Object[1];
                decodeName(zero, zeroCopy, (byte) zeroCopy, name);
                stateField = ReflectionCache.resolve(first, second, marker, 872400752, false, (String) name[0], null);
            }
            Object[] previous = (Object[]) ((Field) stateField).get(null);
            long stamp;
            Object[] state;
            resolve: {
                if (previous != null) {
                    long expiry = ((long[]) previous[0])[0];
                    stamp = ((Long) ((Method) MethodTable.methods[0]).invoke(null)).longValue();
                    if (expiry > stamp) {
                        state = new Object[2];
                        long[] times = (long[]) (state[0] = new long[1]);
                        state[1] = new int[1];
                        long copied = ((long[]) previous[0])[0];
                        times[0] = copied;
                        // Seed again taken from this instance's identity hash, mixed with this
                        // method's own constants.
                        int identityHashCode = System.identityHashCode(this);
                        int inverted = ~identityHashCode;
                        int seed = -285093089 + (~(0xc5f35b30 | identityHashCode) | 0x1a0820c1
                                | ~(0x2525d53e | identityHashCode)) * -754
                                + (~(0xe5f7df3e | identityHashCode) | ~(0x3f2df5ff | inverted)) * -754
                                + (inverted | 0xc5f35b30) * 754 - 1766788748;
                        int shifted = seed << 13 ^ seed;
                        int mixed = shifted ^ shifted >>> 17;
                        ((int[]) state[1])[0] = mixed ^ mixed << 5;
                        break resolve;
                    }
                }
                try {
                    Object[] args = {-1766788748};
                    byte[] table = encodedStrings;
                    byte lengthByte = (byte) table[179];
                    Object[] className = new Object[1];
                    // The count is the starting byte ORed with 0x30, so it is at least 48 and the
                    // decoded name is at least 49 bytes.
                    decodeStr((short) 148, lengthByte, (byte) (lengthByte | 0x30), className);
                    Class<?> cls = Class.forName((String) className[0]);
                    byte methodByte = (byte) table[224];
                    Object[] methodName = new Object[1];
                    decodeStr((short) 188, methodByte, (byte) methodByte, methodName);
                    state = (Object[]) cls.getMethod((String) methodName[0], int.class).invoke(null, args);
                } catch (Throwable error) {
                    Throwable cause = error.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw error;
                }
                stamp = ((long[]) state[0])[0];
            }
            long updated = stamp + 4962L;
            ((long[]) state[0])[0] = updated;
            Object target = ReflectionCache.lookup(86474412);
            if (target == null) {
                int first = TextUtils.getTrimmedLength("") + 961;
                float scrollFriction = ViewConfiguration.getScrollFriction();
                int second = 20 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1);
                char marker = (char) TextUtils.getOffsetAfter("", 0);
                byte zero = (byte) 0;
                byte zeroCopy = (byte) zero;
                Object[] name = new Object[1];
                decodeName(zero, zeroCopy, (byte) zeroCopy, name);
                target = ReflectionCache.resolve(first, second, marker, 872400752, false, (String) name[0], null);
            }
            ((Field) target).set(null, state);
            BufferCipher buffer = factory;
            // From here the seed only shapes the offset passed to transform; term3 and term5 use
            // the identity (a ^ b) + ((a & b) << 1) = a + b.
            int seed = ((int[]) state[1])[0];
            int term1 = seed * seed;
            int term2 = -(1381244541 * seed);
            int term3 = (term1 ^ term2) + ((term1 & term2) << 1);
            int term4 = -(seed * -1013719277);
            int term5 = (term3 ^ term4) + ((term4 & term3) << 1);
            int term6 = ((term5 | 0x4d417c40) << 1) - (0x4d417c40 ^ term5);
            int term7 = term6 >> 17;
            int term8 = (((term7 | 0xffff0001) << 1) - (term7 ^ 0xffff0001)) / 32768;
            int term9 = term6 >> 26;
            int term10 = (((term9 | 0xffffff81) << 1) - (term9 ^ 0xffffff81)) / 64;
            int term11 = -(term6 - ~(((term8 | 1) << 1) - (term8 ^ 1)) - 1 ^ ((term10 | 1) << 1) - (term10 ^ 1)) + 6;
            int term12 = term11 >> 21;
            int term13 = (((term12 | 0xfffff001) << 1) - (term12 ^ 0xfffff001)) / 2048;
            int term14 = ((term13 | 1) << 1) - (term13 ^ 1);
            // length is passed through unchanged, while the offset is again 0 divided by a
            // seed-derived value, so it is zero whenever that divisor is nonzero.
            buffer.transform(data, (short) (0 / ((-(((term14 | 1) << 1) - (1 ^ term14)) & term11) * 1190)), length);
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Copies the stored encoded point into {@code input} at {@code offset}.
     */
    @Override
    public final short process(byte[] input, short offset) throws CardGuard {
        try {
            Object stateField = ReflectionCache.lookup(86474412);
            if (stateField == null) {
                long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                int first = (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 961;
                // The state refresh repeats with this method's own resolve arguments, seed
                // constants and decodeStr offsets.
                int second = 19 - (ViewConfiguration.getMinimumFlingVelocity() >> 16);
                char marker = (char) (ViewConfiguration.getPressedStateDuration() >> 16);
                byte zero = (byte) 0;
                byte zeroCopy = (byte) zero;
                Object[] name = new Object[1];
                decodeName(zero, zeroCopy, (byte) zeroCopy, name);
                stateField = ReflectionCache.resolve(first, second, marker, 872400752, false, (String) name[0], null);
            }
            Object[] previous = (Object[]) ((Field) stateField).get(null);
            long stamp;
            Object[] state;
            resolve: {
                if (previous != null) {
                    long expiry = ((long[]) previous[0])[0];
                    stamp = ((Long) ((Method) MethodTable.methods[0]).invoke(null)).longValue();
                    if (expiry > stamp) {
                        state = new Object[2];
                        long[] times = (long[]) (state[0] = new long[1]);
                        state[1] = new int[1];
                        long copied = ((long[]) previous[0])[0];
                        times[0] = copied;
                        // Identity-hash seed as in the other instance methods, with different
                        // constants.
                        int identityHashCode = System.identityHashCode(this);
                        int seed = 765451469 + (~(0xc46805a1 | identityHashCode) | 0x23927a0e) * 576
                                + (~(~identityHashCode | 0xe7fa7faf) | 0x805a1) * 576 + 1915235728;
                        int shifted = seed << 13 ^ seed;
                        int mixed = shifted ^ shifted >>> 17;
                        ((int[]) state[1])[0] = mixed ^ mixed << 5;
                        break resolve;
                    }
                }
                try {
                    Object[] args = {1754631696};
                    byte[] table = encodedStrings;
                    byte lengthByte = (byte) table[179];
                    // Count is the negated byte at index 124, and decoding starts at table index
                    // 233 - 98 = 135.
                    byte countByte = (byte) -table[124];
                    Object[] className = new Object[1];
                    decodeStr((short) 98, lengthByte, countByte, className);
                    Class<?> cls = Class.forName((String) className[0]);
                    byte methodByte = (byte) table[22];
                    byte methodCount = (byte) table[224];
                    Object[] methodName = new Object[1];
                    decodeStr((short) 148, methodByte, methodCount, methodName);
                    state = (Object[]) cls.getMethod((String) methodName[0], int.class).invoke(null, args);
                } catch (Throwable error) {
                    Throwable cause = error.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw error;
                }
                stamp = ((long[]) state[0])[0];
            }
            long updated = stamp + 4869L;
            ((long[]) state[0])[0] = updated;
            Object target = ReflectionCache.lookup(86474412);
            if (target == null) {
                int first = TextUtils.indexOf("", "", 0) + 961;
                int second = TextUtils.getTrimmedLength("") + 19;
                char marker = (char) View.MeasureSpec.getSize(0);
                byte zero = (byte) 0;
                byte zeroCopy = (byte) zero;
                Object[] name = new Object[1];
                decodeName(zero, zeroCopy, (byte) zeroCopy, name);
                target = ReflectionCache.resolve(first, second, marker, 872400752, false, (String) name[0], null);
            }
            ((Field) target).set(null, state);
            // No seed arithmetic follows here; the result is whatever transformShort returns for
            // the given array and offset.
            return factory.transformShort(input, offset);
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Tells whether both the domain parameters and the point are set.
     */
    @Override
    public final boolean isComplete() {
        try {
            Object stateField = ReflectionCache.lookup(86474412);
            if (stateField == null) {
                // TextUtils.indexOf("", '0', 0, 0) is -1, so first is 961; getMinVolume is 0.0, so
                // second is 19; getMaxVolume is 1.0, so the marker is 1 - 1 = 0.
                int first = TextUtils.indexOf("", '0', 0, 0) + 962;
                float minVolume = AudioTrack.getMinVolume();
                int second = (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 19;
                float maxVolume = AudioTrack.getMaxVolume();
                char marker = (char) (1 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1));
                byte zero = (byte) 0;
                byte zeroCopy = (byte) zero;
                Object[] name = new Object[1];
                decodeName(zero, zeroCopy, (byte) zeroCopy, name);
                stateField = ReflectionCache.resolve(first, second, marker, 872400752, false, (String) name[0], null);
            }
            Object[] previous = (Object[]) ((Field) stateField).get(null);
            long stamp;
            Object[] state;
            resolve: {
                if (previous != null) {
                    long expiry = ((long[]) previous[0])[0];
                    stamp = ((Long) ((Method) MethodTable.methods[0]).invoke(null)).longValue();
                    if (expiry > stamp) {
                        state = new Object[2];
                        long[] times = (long[]) (state[0] = new long[1]);
                        state[1] = new int[1];
                        long copied = ((long[]) previous[0])[0];
                        times[0] = copied;
                        int identityHashCode = System.identityHashCode(this);
                        int inverted = ~identityHashCode;
                        int seed = 857470076 + (0x2a53e5b0 | inverted) * -757 + ~(0xeb73efb2 | identityHashCode) * 1514
                                + (~(identityHashCode | 0x3edff5fd) | (~(inverted | 0xcb216ba2) | 0x20528410)) * 757
                                + 1604134777;
                        int shifted = seed << 13 ^ seed;
                        int mixed = shifted ^ shifted >>> 17;
                        ((int[]) state[1])[0] = mixed ^ mixed << 5;
                        break resolve;
                    }
                }
                try {
                    Object[] args = {1604134777};
                    byte[] table = encodedStrings;
                    short start = (short) table[81];
                    byte lengthByte = (byte) table[179];
                    // With stringKey 237, 237 & 0x33 = 33, so 34 bytes are decoded, starting at
                    // the position derived from the byte at index 81.
                    byte countByte = (byte) (stringKey & 0x33);
                    Object[] className = new Object[1];
                    decodeStr(start, lengthByte, countByte, className);
                    Class<?> cls = Class.forName((String) className[0]);
                    byte methodByte = (byte) table[224];
                    Object[] methodName = new Object[1];
                    decodeStr((short) 188, methodByte, (byte) methodByte, methodName);
                    state = (Object[]) cls.getMethod((String) methodName[0], int.class).invoke(null, args);
                } catch (Throwable error) {
                    Throwable cause = error.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw error;
                }
                stamp = ((long[]) state[0])[0];
            }
            long updated = stamp + 4878L;
            ((long[]) state[0])[0] = updated;
            Object target = ReflectionCache.lookup(86474412);
            if (target == null) {
                int first = 961 - TextUtils.indexOf("", "", 0, 0);
                int second = (android.os.Process.myTid() >> 22) + 19;
                char marker = (char) View.resolveSizeAndState(0, 0, 0);
                byte zero = (byte) 0;
                byte zeroCopy = (byte) zero;
                Object[] name = new Object[1];
                decodeName(zero, zeroCopy, (byte) zeroCopy, name);
                target = ReflectionCache.resolve(first, second, marker, 872400752, false, (String) name[0], null);
            }
            ((Field) target).set(null, state);
            // Complete only when the inherited domain is set and the buffer reports ready; either
            // missing sends control to the arithmetic below.
            if (isDomainSet() && factory.ready) {
                return true;
            }
            int seed = ((int[]) state[1])[0];
            int term1 = seed * seed - ~-(1924073949 * seed) - 1;
            int term2 = -(seed * -1216303659);
            // term3 is term1 + term2 and term4 is term3 plus a constant, by the (a | b) << 1 minus
            // a ^ b identity.
            int term3 = ((term1 | term2) << 1) - (term2 ^ term1);
            int term4 = ((term3 | 0xd7cafdf1) << 1) - (0xd7cafdf1 ^ term3);
            int term5 = term4 >> 19;
            int term6 = ((term5 & ~0x3ffe) + (term5 | 0xffffc001)) / 8192;
            int term7 = ((term6 | 1) << 1) - (term6 ^ 1);
            int term8 = term4 >> 16;
            int term9 = ((term8 ^ 0xfffe0001) + ((term8 & ~0x1fffe) << 1)) / 65536;
            int term10 = -(((term9 | 1) << 1) - (term9 ^ 1) ^ ((term4 | term7) << 1) - (term7 ^ term4));
            int term11 = (term10 & 9) + (term10 | 9);
            int term12 = term11 >> 18;
            int term13 = ((term12 & ~0x7ffe) + (term12 | 0xffff8001)) / 16384;
            int term14 = (term13 & 1) + (term13 | 1);
            // 0 divided by any nonzero value is 0, and 0 & 1 is 0, so this path yields false
            // whenever the divisor is nonzero.
            return (0 / ((-(((term14 | 1) << 1) - (term14 ^ 1)) & term11) * 128) & 1) != 0;
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Builds BouncyCastle public key parameters from the stored point and the domain parameters.
     */
    @Override
    public final CipherParameters createParameters() {
        try {
            Object stateField = ReflectionCache.lookup(86474412);
            if (stateField == null) {
                int first = 961 - (ViewConfiguration.getWindowTouchSlop() >> 8);
                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                int second = 20 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1);
                float maxVolume = AudioTrack.getMaxVolume();
                char marker = (char) ((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) - 1);
                byte zero = (byte) 0;
                byte zeroCopy = (byte) zero;
                Object[] name = new Object[1];
                decodeName(zero, zeroCopy, (byte) zeroCopy, name);
                stateField = ReflectionCache.resolve(first, second, marker, 872400752, false, (String) name[0], null);
            }
            Object[] previous = (Object[]) ((Field) stateField).get(null);
            long stamp;
            Object[] state;
            resolve: {
                if (previous != null) {
                    long expiry = ((long[]) previous[0])[0];
                    stamp = ((Long) ((Method) MethodTable.methods[0]).invoke(null)).longValue();
                    if (expiry > stamp) {
                        state = new Object[2];
                        long[] times = (long[]) (state[0] = new long[1]);
                        state[1] = new int[1];
                        long copied = ((long[]) previous[0])[0];
                        times[0] = copied;
                        int identityHashCode = System.identityHashCode(this);
                        int masked = ~(0x4b0041 | identityHashCode);
                        int seed = 1387941555 + (0x5ea4798c | masked) * -814
                                + (masked | (~(~identityHashCode | 0xa1188633) | 0x80001)) * 407 + (~(identityHashCode
                                | 0x5ee779cc) | (~(0xffb4ffbe | identityHashCode) | 0x80001)) * 407 - 259913135;
                        int shifted = seed << 13 ^ seed;
                        int mixed = shifted ^ shifted >>> 17;
                        ((int[]) state[1])[0] = mixed ^ mixed << 5;
                        break resolve;
                    }
                }
                try {
                    Object[] args = {-259913135};
                    byte[] table = encodedStrings;
                    short start = (short) (table[198] + 1);
                    byte lengthByte = (byte) table[179];
                    Object[] className = new Object[1];
                    decodeStr(start, lengthByte, (byte) (lengthByte | 0x18), className);
                    Class<?> cls = Class.forName((String) className[0]);
                    byte methodStart = table[224];
                    byte methodByte = (byte) table[24];
                    Object[] methodName = new Object[1];
                    decodeStr((short) methodStart, methodByte, (byte) methodStart, methodName);
                    state = (Object[]) cls.getMethod((String) methodName[0], int.class).invoke(null, args);
                } catch (Throwable error) {
                    Throwable cause = error.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw error;
                }
                stamp = ((long[]) state[0])[0];
            }
            long updated = stamp + 4909L;
            ((long[]) state[0])[0] = updated;
            Object target = ReflectionCache.lookup(86474412);
            if (target == null) {
                int first = 961 - TextUtils.indexOf("", "");
                long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                int second = 20 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1);
                char marker = (char) View.MeasureSpec.makeMeasureSpec(0, 0);
                byte zero = (byte) 0;
                byte zeroCopy = (byte) zero;
                Object[] name = new Object[1];
                decodeName(zero, zeroCopy, (byte) zeroCopy, name);
                target = ReflectionCache.resolve(first, second, marker, 872400752, false, (String) name[0], null);
            }
            ((Field) target).set(null, state);
            // CardGuard.enforce is called with code 2 when the domain or the point is missing; the
            // code after it runs only if that call returns.
            if (!isDomainSet() || !factory.ready) {
                CardGuard.enforce((short) 2);
            }
            // The curve comes from the inherited domain parameters, which the check above requires
            // to be set.
            ECDomainParameters parameters = getDomainParameters();
            ECCurve curve = parameters.getCurve();
            BufferCipher buffer = factory;
            // Buffer readiness is checked once more on the local reference before its payload
            // length is read.
            if (!buffer.ready) {
                CardGuard.enforce((short) 2);
            }
            // The size of the stored payload sets the length of the array requested just below.
            short size = (short) buffer.payload.length;
            int seed = ((int[]) state[1])[0];
            // As in the other methods, the chain of (a | b) << 1 minus a ^ b and (a & b) + (a | b)
            // forms are additions, here producing the second argument to loadBlock.
            int term1 = seed * seed;
            int term2 = -(1942587053 * seed);
            int term3 = (term1 ^ term2) + ((term1 & term2) << 1) - ~-(seed * -34922219) - 1;
            int term4 = ((term3 | 0x66afabc1) << 1) - (0x66afabc1 ^ term3);
            int term5 = ((term4 >> 28) - 31) / 16;
            int term6 = ((term5 | 1) << 1) - (term5 ^ 1);
            int term7 = term4 >> 18;
            int term8 = (((term7 | 0xffff8001) << 1) - (term7 ^ 0xffff8001)) / 16384;
            int term9 = -((term4 ^ term6) + ((term6 & term4) << 1) ^ (term8 & 1) + (term8 | 1));
            int term10 = (term9 & 8) + (term9 | 8);
            int term11 = term10 >> 22;
            int term12 = (((term11 | 0xfffff801) << 1) - (term11 ^ 0xfffff801)) / 1024;
            int term13 = (term12 ^ 1) + ((term12 & 1) << 1);
            // SeedProvider.loadBlock is asked for an array of the payload's size, with a second
            // argument computed from the seed through term10 and term13.
            byte[] encoded = SeedProvider.loadBlock(size, (byte) (3112 / ((-((term13 & 1) + (1 | term13)) & term10) * 389)));
            // The stored point bytes go into the new array from offset 0, the same call process
            // makes with a caller-supplied array.
            buffer.transformShort(encoded, (short) 0);
            // BouncyCastle decodePoint parses the encoding on this curve and rejects encodings
            // that do not describe a valid point with an exception, which the catch below
            // rethrows.
            ECPoint point = curve.decodePoint(encoded);
            // The decoded point is paired with the same domain parameters it was decoded against.
            return new ECPublicKeyParameters(point, parameters);
        } catch (Throwable t) {
            // Every failure, checked or not, leaves the method unchanged through sneakyThrow.
            throw sneakyThrow(t);
        }
    }

    /**
     * Called from the static block before charTable is assigned, and the only place encodedStrings
     * and stringKey get their working values.
     */
    static void initStatics() {
        encodedStrings = new byte[]{};
        stringKey = 237;
    }

    /**
     * Decodes a string from {@link #charTable} by subtracting successive table bytes from a running value.
     */
    private static void decodeName(int start, short count, int base, Object[] out) {
        // The read position starts at start * 4 + 4 in charTable, and the first output byte is
        // base * 2 + 97.
        int current = start * 4 + 4;
        // Output length is 1 - count * 3; with count 0 it is 1, so the starting value is the only
        // byte and the table is never read.
        int length = 1 - count * 3;
        byte[] table = charTable;
        int value = base * 2 + 97;
        byte[] result = new byte[length];
        decode: {
            int position;
            int delta;
            int written;
            // With a table present, the starting value is written first and each later byte is the
            // previous one minus the next table byte.
            if (table == null) {
                position = current;
                delta = length;
                written = 0;
            } else {
                int next = 0;
                position = current;
                current = value;
                written = next + 1;
                result[next] = (byte) current;
                if (written == length) {
                    break decode;
                }
                delta = table[position];
            }
            while (true) {
                // Running subtraction: each byte depends on all table bytes read before it, so the
                // table entries cannot be edited one at a time.
                current += -delta;
                position++;
                int next = written;
                written = next + 1;
                result[next] = (byte) current;
                if (written == length) {
                    break;
                }
                delta = table[position];
            }
        }
        // The String(byte[], int hibyte) constructor with hibyte 0 maps each byte to one char in 0
        // to 255, treating the byte as unsigned.
        out[0] = new String(result, 0);
    }

    /**
     * Decodes a string from {@link #encodedStrings} starting at {@code 233 - offset}.
     */
    private static void decodeStr(int offset, short base, short count, Object[] out) {
        // The first output byte is base + 97, and reading starts at index 233 - offset, so offsets
        // 188, 148 and 98 start at 45, 85 and 135.
        int value = base + 97;
        int position = 233 - offset;
        byte[] table = encodedStrings;
        // count + 1 bytes are produced, so a negative count below -1 fails when the array is
        // created.
        int length = count + 1;
        byte[] result = new byte[length];
        int written;
        if (table == null) {
            int next = position;
            next++;
            written = 0;
            value = length + -position - 3;
            position = next;
        } else {
            written = 0;
        }
        while (true) {
            // Each byte written keeps only the low 8 bits of the running value.
            result[written] = (byte) value;
            if (++written == length) {
                out[0] = new String(result, 0);
                return;
            }
            // Each later byte is the previous value minus the next table byte minus 3, so the
            // offset picks which run of the table is walked.
            byte delta = table[position];
            position++;
            value = value + -delta - 3;
        }
    }

    /**
     * Rethrows any throwable without declaring it.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased at run time, so the throwable leaves as it is; the
        // RuntimeException return type lets callers write throw sneakyThrow(t) and satisfy the
        // compiler that control ends there.
        throw (T) thrown;
    }
}
